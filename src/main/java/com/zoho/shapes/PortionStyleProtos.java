/*
 * Defines the PortionStyle protocol buffer message and its reflection metadata: an immutable
 * message with three optional sub-message fields (character style as field 1, layer style as field
 * 2, category as field 3) and a mutable Builder that produces it. The static block builds the file
 * descriptor from its three dependency descriptors, then derives the message descriptor and the
 * accessor table that the reflective API uses. Presence of each field is tracked in a bit mask
 * with bits 1, 2 and 4, and a field's reference stays null until it is set. The stream constructor
 * fills those fields from wire data, and Builder.buildPartial fills them through static assign
 * helpers. Serialization, size, equality and hashing look only at fields whose bit is set, plus
 * any unknown fields kept from parsing; size and hash are cached after the first computation.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.zoho.common.ElementCategoryProtos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Static holder for the generated descriptors; the private constructor keeps it from being
 * instantiated, so everything is reached through the static getters.
 */
public final class PortionStyleProtos {
    /**
     * Descriptor of the PortionStyle message itself, shared by the message class and its Builder
     * through getPortionStyleDescriptor.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_PortionStyle_descriptor;
    /**
     * Reflection table that maps field names to the has/get/set methods of PortionStyle and
     * Builder; it is completed lazily in internalGetFieldAccessorTable.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_PortionStyle_fieldAccessorTable;
    /**
     * File-level descriptor, assigned once in the static block and exposed through getDescriptor
     * so dependent files can list it as a dependency.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // The dependency array lists character style, layer style and element category
        // descriptors, so those classes must be initialized before this file descriptor can be
        // built.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""},
                new Descriptors.FileDescriptor[]{CharacterStyleProtos.getDescriptor(), LayerStyleProtos.getDescriptor(), ElementCategoryProtos.micMuted});
        // The message descriptor can only be obtained once the file descriptor above is assigned,
        // which is why this step comes second.
        internal_static_com_zoho_shapes_PortionStyle_descriptor = (Descriptors.Descriptor) getDescriptor().t().get(0);
        // The protobuf runtime resolves accessors by prefixing these names with get/has/set, so
        // each entry must match a method suffix on PortionStyle and Builder exactly.
        internal_static_com_zoho_shapes_PortionStyle_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_PortionStyle_descriptor, new String[]{"CharacterStyle", "LayerStyle", "Category", "CharacterStyle", "LayerStyle", "Category"});
        // Touching the dependency descriptors makes sure their classes are initialized.
        CharacterStyleProtos.getDescriptor();
        LayerStyleProtos.getDescriptor();
        Descriptors.FileDescriptor elementCategoryDescriptor = ElementCategoryProtos.micMuted;
    }

    /**
     * Private so that no instance exists; all members are static.
     */
    private PortionStyleProtos() {
    }

    /**
     * No extensions are declared for this message, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    }

    /**
     * A full ExtensionRegistry is a subclass of ExtensionRegistryLite, so this overload just
     * forwards to the lite version.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Returns the descriptor resolved in the static block; it is already set by the time any
     * caller can reach this class.
     */
    public static Descriptors.Descriptor getPortionStyleDescriptor() {
        return internal_static_com_zoho_shapes_PortionStyle_descriptor;
    }

    /**
     * Returns the accessor table as built; callers that need working reflective accessors go
     * through internalGetFieldAccessorTable, which initializes them first.
     */
    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_com_zoho_shapes_PortionStyle_fieldAccessorTable;
    }

    /**
     * Returns the file descriptor assigned in the static block.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Read-only view shared by PortionStyle and its Builder, so code that only inspects a portion
     * style can accept either an immutable message or one still under construction.
     */
    public interface PortionStyleOrBuilder extends com.google.protobuf.MessageOrBuilder {
        boolean hasCharacterStyle();

        CharacterStyleProtos.CharacterStyle getCharacterStyle();

        CharacterStyleProtos.CharacterStyleOrBuilder getCharacterStyleOrBuilder();

        boolean hasLayerStyle();

        LayerStyleProtos.LayerStyle getLayerStyle();

        LayerStyleProtos.LayerStyleOrBuilder getLayerStyleOrBuilder();

        boolean hasCategory();

        ElementCategoryProtos.ElementCategory getCategory();

        ElementCategoryProtos.ElementCategoryOrBuilder getCategoryOrBuilder();
    }

    /**
     * Immutable message: after construction its fields change only through the assign helpers used
     * by Builder.buildPartial, and each getter returns a default instance when its field is null.
     */
    public static final class PortionStyle extends GeneratedMessageV3 implements PortionStyleOrBuilder {
        /**
         * Field numbers combine with wire type 2 (length-delimited) into the tags the parse
         * constructor checks: 1<<3|2 = 10, 2<<3|2 = 18, 3<<3|2 = 26.
         */
        public static final int CHARACTERSTYLE_FIELD_NUMBER = 1;
        public static final int LAYERSTYLE_FIELD_NUMBER = 2;
        public static final int CATEGORY_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        /**
         * Instance with no fields set; toBuilder and mergeFrom compare against it by identity to
         * skip work.
         */
        private static final PortionStyle DEFAULT_INSTANCE = new PortionStyle();
        /**
         * Every parseFrom overload and Builder.mergeFrom(CodedInputStream) end up here, which
         * hands the stream to the parsing constructor.
         */
        private static final com.google.protobuf.Parser<PortionStyle> PARSER = new com.google.protobuf.b_2<PortionStyle>(0) {
            public PortionStyle parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return new PortionStyle(input, extensionRegistry, (ShapeMarkerTwo) null);
            }
        };
        /**
         * Presence mask: bit 1 marks character style, bit 2 layer style, bit 4 category; a field
         * whose bit is clear is skipped by writeTo, getSerializedSize, equals and hashCode.
         */
        private int bitField0_;
        private CharacterStyleProtos.CharacterStyle characterStyle_;
        private LayerStyleProtos.LayerStyle layerStyle_;
        private ElementCategoryProtos.ElementCategory category_;
        /**
         * Cached result of isInitialized: -1 means not yet computed, 0 means false, 1 means true.
         */
        private byte memoizedIsInitialized;

        /**
         * Used by buildPartial; the field values and presence bits are filled in afterwards
         * through the assign helpers.
         */
        private PortionStyle(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Creates an empty message; used for DEFAULT_INSTANCE and newInstance.
         */
        private PortionStyle() {
            this.memoizedIsInitialized = -1;
        }

        /**
         * Public entry to the private parsing constructor, used by PARSER; the marker argument
         * only selects this overload.
         */
        public PortionStyle(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry, ShapeMarkerTwo marker) throws com.google.protobuf.InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        /**
         * Public entry to the private builder constructor, used by Builder.buildPartial, which
         * passes a null marker.
         */
        public PortionStyle(GeneratedMessageV3.Builder builder, ShapeMarkerTwo marker) {
            this(builder);
        }

        /**
         * Reads tag after tag until a zero tag or until parseUnknownField returns false, storing
         * each known sub-message and setting its presence bit; anything else is kept as an unknown
         * field.
         */
        private PortionStyle(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // The registry is handed to every nested readMessage call, so a null one is rejected
            // up front rather than partway through the stream.
            Objects.requireNonNull(extensionRegistry);
            // Collects fields with unrecognized tags so they survive a parse/serialize round trip
            // through writeTo.
            com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSet.i();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag of zero ends the loop, which is how the end of the message is
                        // reached.
                        int tag = input.Z();
                        if (tag != 0) {
                            ElementCategoryProtos.ElementCategory.Builder builder = null;
                            LayerStyleProtos.LayerStyle.Builder builder2 = null;
                            CharacterStyleProtos.CharacterStyle.Builder builder3 = null;
                            // Tag 10 is field 1 (character style) with length-delimited wire type.
                            if (tag == 10) {
                                // When the field already appeared earlier in the stream, the new
                                // occurrence is merged into the earlier value rather than
                                // replacing it: if the first copy sets sub-field A and the second
                                // sets sub-field B, the stored value has both A and B.
                                if ((this.bitField0_ & 1) != 0) {
                                    builder3 = this.characterStyle_.toBuilder();
                                }
                                CharacterStyleProtos.CharacterStyle characterStyle = input.readMessage(CharacterStyleProtos.CharacterStyle.parser(), extensionRegistry);
                                this.characterStyle_ = characterStyle;
                                if (builder3 != null) {
                                    builder3.mergeFrom((Message) characterStyle);
                                    this.characterStyle_ = builder3.buildPartial();
                                }
                                // The bit is set whether or not a merge happened, so
                                // hasCharacterStyle reports true after any occurrence.
                                this.bitField0_ |= 1;
                            } else if (tag == 18) {
                                if ((this.bitField0_ & 2) != 0) {
                                    builder2 = this.layerStyle_.toBuilder();
                                }
                                LayerStyleProtos.LayerStyle layerStyle = input.readMessage(LayerStyleProtos.LayerStyle.parser(), extensionRegistry);
                                this.layerStyle_ = layerStyle;
                                if (builder2 != null) {
                                    builder2.mergeFrom((Message) layerStyle);
                                    this.layerStyle_ = builder2.buildPartial();
                                }
                                this.bitField0_ |= 2;
                            } else if (tag != 26) {
                                if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                // Tag 26 is field 3 (category); a repeated occurrence is merged
                                // into the previous one, as for the other two fields.
                                if ((this.bitField0_ & 4) != 0) {
                                    builder = this.category_.toBuilder();
                                }
                                ElementCategoryProtos.ElementCategory elementCategory = input.readMessage(ElementCategoryProtos.ElementCategory.parser(), extensionRegistry);
                                this.category_ = elementCategory;
                                if (builder != null) {
                                    builder.mergeFrom((Message) elementCategory);
                                    this.category_ = builder.buildPartial();
                                }
                                this.bitField0_ |= 4;
                            }
                        } else {
                            done = true;
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Attaching this partly filled message lets
                        // Builder.mergeFrom(CodedInputStream) keep the fields read before the
                        // error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException ioException) {
                        // Other I/O failures are rethrown as InvalidProtocolBufferException so
                        // callers of the parser see a single exception type.
                        com.google.protobuf.InvalidProtocolBufferException exception = new com.google.protobuf.InvalidProtocolBufferException(ioException);
                        exception.a = this;
                        throw exception;
                    }
                } catch (Throwable th) {
                    // Even when parsing fails, the unknown fields collected so far are frozen into
                    // the message before the exception leaves, so the partial message is complete
                    // enough to merge.
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // On normal completion the collected unknown fields become part of the finished
            // message.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        /**
         * The CodedInputStream and InputStream overloads declare IOException, while the byte-based
         * overloads below declare only InvalidProtocolBufferException.
         */
        public static PortionStyle parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return (PortionStyle) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PortionStyle parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PortionStyle) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * ByteBuffer, ByteString and byte-array overloads call PARSER directly; the registry
         * variants let nested messages resolve extensions.
         */
        public static PortionStyle parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
            return (PortionStyle) PARSER.parseFrom(byteBuffer);
        }

        public static PortionStyle parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return (PortionStyle) PARSER.parseFrom(byteBuffer, extensionRegistry);
        }

        public static PortionStyle parseFrom(ByteString byteString) throws com.google.protobuf.InvalidProtocolBufferException {
            return (PortionStyle) PARSER.parseFrom(byteString);
        }

        public static PortionStyle parseFrom(ByteString byteString, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return (PortionStyle) PARSER.parseFrom(byteString, extensionRegistry);
        }

        public static PortionStyle parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return (PortionStyle) PARSER.parseFrom(data);
        }

        public static PortionStyle parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return (PortionStyle) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PortionStyle parseFrom(InputStream inputStream) throws IOException {
            return (PortionStyle) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static PortionStyle parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PortionStyle) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
        }

        /**
         * Expects a varint length prefix before the message bytes, so several messages can be read
         * one after another from the same stream.
         */
        public static PortionStyle parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (PortionStyle) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static PortionStyle parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PortionStyle) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        /**
         * Same descriptor the outer class resolved in its static block.
         */
        public static Descriptors.Descriptor getDescriptor() {
            return PortionStyleProtos.getPortionStyleDescriptor();
        }

        /**
         * Shared empty instance; all getters on it return default sub-messages and all has methods
         * return false.
         */
        public static PortionStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<PortionStyle> parser() {
            return PARSER;
        }

        public static com.google.protobuf.Parser rawParser() {
            return PARSER;
        }

        /**
         * When the library flag is set, each new Builder creates all three nested field builders
         * eagerly in maybeForceBuilderInitialization.
         */
        public static boolean usesFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        /**
         * Goes through toBuilder on the default instance, which takes the shortcut that skips
         * merging.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts empty and merges the argument, so only the fields set on portionStyle are copied.
         */
        public static Builder newBuilder(PortionStyle portionStyle) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(portionStyle);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default instance has nothing to copy, so a fresh Builder is returned without calling
         * mergeFrom.
         */
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder((ShapeMarkerTwo) null);
            }
            return new Builder((ShapeMarkerTwo) null).mergeFrom(this);
        }

        /**
         * ensureFieldAccessorsInitialized binds the reflective accessors for both classes on first
         * use, so this must be called before the table is used for reflection.
         */
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = PortionStyleProtos.getFieldAccessorTable();
            table.ensureFieldAccessorsInitialized(PortionStyle.class, Builder.class);
            return table;
        }

        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Presence comes only from the bit mask, not from whether characterStyle_ is null.
         */
        public boolean hasCharacterStyle() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Returns the default CharacterStyle instead of null when the field was never set, so
         * callers can chain getters without null checks.
         */
        public CharacterStyleProtos.CharacterStyle getCharacterStyle() {
            CharacterStyleProtos.CharacterStyle characterStyle = this.characterStyle_;
            return characterStyle == null ? CharacterStyleProtos.CharacterStyle.getDefaultInstance() : characterStyle;
        }

        public CharacterStyleProtos.CharacterStyleOrBuilder getCharacterStyleOrBuilder() {
            CharacterStyleProtos.CharacterStyle characterStyle = this.characterStyle_;
            return characterStyle == null ? CharacterStyleProtos.CharacterStyle.getDefaultInstance() : characterStyle;
        }

        public boolean hasLayerStyle() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Null field yields the default LayerStyle, matching the character style getter.
         */
        public LayerStyleProtos.LayerStyle getLayerStyle() {
            LayerStyleProtos.LayerStyle layerStyle = this.layerStyle_;
            return layerStyle == null ? LayerStyleProtos.LayerStyle.getDefaultInstance() : layerStyle;
        }

        public LayerStyleProtos.LayerStyleOrBuilder getLayerStyleOrBuilder() {
            LayerStyleProtos.LayerStyle layerStyle = this.layerStyle_;
            return layerStyle == null ? LayerStyleProtos.LayerStyle.getDefaultInstance() : layerStyle;
        }

        public boolean hasCategory() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * Null field yields the default ElementCategory.
         */
        public ElementCategoryProtos.ElementCategory getCategory() {
            ElementCategoryProtos.ElementCategory elementCategory = this.category_;
            return elementCategory == null ? ElementCategoryProtos.ElementCategory.getDefaultInstance() : elementCategory;
        }

        public ElementCategoryProtos.ElementCategoryOrBuilder getCategoryOrBuilder() {
            ElementCategoryProtos.ElementCategory elementCategory = this.category_;
            return elementCategory == null ? ElementCategoryProtos.ElementCategory.getDefaultInstance() : elementCategory;
        }

        /**
         * Only the layer style is checked: the message counts as initialized when that field is
         * absent or reports itself initialized. The answer is cached, so after a false result (0)
         * later calls return false at once without rechecking.
         */
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            if (!hasLayerStyle() || getLayerStyle().isInitialized()) {
                this.memoizedIsInitialized = 1;
                return true;
            }
            this.memoizedIsInitialized = 0;
            return false;
        }

        /**
         * Only fields whose presence bit is set reach the output, in ascending field-number order
         * 1, 2, 3, followed by the unknown fields kept from parsing.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.L1(1, getCharacterStyle());
            }
            if ((this.bitField0_ & 2) != 0) {
                output.L1(2, getLayerStyle());
            }
            if ((this.bitField0_ & 4) != 0) {
                output.L1(3, getCategory());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * The size is cached in memoizedSize, where -1 means not yet computed; this is valid
         * because the message does not change after it is built.
         */
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            // Starts at zero, so a message with no fields set and no unknown fields has size 0.
            int i2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                i2 = 0 + com.google.protobuf.CodedOutputStream.F0(1, getCharacterStyle());
            }
            if ((this.bitField0_ & 2) != 0) {
                i2 += com.google.protobuf.CodedOutputStream.F0(2, getLayerStyle());
            }
            if ((this.bitField0_ & 4) != 0) {
                i2 += com.google.protobuf.CodedOutputStream.F0(3, getCategory());
            }
            // Unknown fields are included so the size matches exactly what writeTo emits.
            int serializedSize = i2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        /**
         * Two messages are equal when each field has the same presence and, where present, equal
         * values, and their unknown fields are equal; a non-PortionStyle argument is handed to the
         * superclass comparison.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PortionStyle)) {
                return super.equals(obj);
            }
            PortionStyle portionStyle = (PortionStyle) obj;
            if (hasCharacterStyle() != portionStyle.hasCharacterStyle()) {
                return false;
            }
            if (hasCharacterStyle() && !getCharacterStyle().equals(portionStyle.getCharacterStyle())) {
                return false;
            }
            if (hasLayerStyle() != portionStyle.hasLayerStyle()) {
                return false;
            }
            if (hasLayerStyle() && !getLayerStyle().equals(portionStyle.getLayerStyle())) {
                return false;
            }
            if (hasCategory() != portionStyle.hasCategory()) {
                return false;
            }
            // If neither side has a category the value comparison is skipped, and the unknown
            // fields decide the result.
            if (!hasCategory() || getCategory().equals(portionStyle.getCategory())) {
                return this.unknownFields.equals(portionStyle.unknownFields);
            }
            return false;
        }

        /**
         * Cached in memoizedHashCode with 0 meaning not computed, so a hash that happens to
         * compute to 0 is recalculated on every call.
         */
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // Each present field folds in as h = (h*37 + fieldNumber)*53 + fieldHash. For example,
            // with only the category set, h starts as descriptorHash + 779, becomes ((h*37) +
            // 3)*53 + categoryHash, and the result is h*29 + unknownFieldsHash, with int overflow
            // wrapping.
            int descriptorForType = getDescriptor().hashCode() + 779;
            if (hasCharacterStyle()) {
                descriptorForType = (((descriptorForType * 37) + 1) * 53) + getCharacterStyle().hashCode();
            }
            if (hasLayerStyle()) {
                descriptorForType = (((descriptorForType * 37) + 2) * 53) + getLayerStyle().hashCode();
            }
            if (hasCategory()) {
                descriptorForType = (((descriptorForType * 37) + 3) * 53) + getCategory().hashCode();
            }
            // Unknown fields take part in the hash, so equal messages (which also compare unknown
            // fields) hash alike.
            int hashCode = (descriptorForType * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        /**
         * Creates a Builder attached to a parent builder, so edits made through it are reported to
         * that parent.
         */
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, (ShapeMarkerTwo) null);
        }

        public PortionStyle getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Gives the runtime a fresh empty message when it needs to create one of this type.
         */
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new PortionStyle();
        }

        public com.google.protobuf.Parser<PortionStyle> getParserForType() {
            return PARSER;
        }

        // Field setters used by Builder.buildPartial().
        public static void assignBitField0(PortionStyle portionStyle, int i) {
            // Sets the whole mask at once; buildPartial passes exactly the bits of the fields it
            // assigned.
            portionStyle.bitField0_ = i;
        }

        public static void assignCategory(PortionStyle portionStyle, ElementCategoryProtos.ElementCategory elementCategory) {
            // Direct field writes from the builder; they bypass presence bits, which
            // assignBitField0 sets separately.
            portionStyle.category_ = elementCategory;
        }

        public static void assignCharacterStyle(PortionStyle portionStyle, CharacterStyleProtos.CharacterStyle characterStyle) {
            portionStyle.characterStyle_ = characterStyle;
        }

        public static void assignLayerStyle(PortionStyle portionStyle, LayerStyleProtos.LayerStyle layerStyle) {
            portionStyle.layerStyle_ = layerStyle;
        }

        /**
         * Mutable builder. Each field is held either as a plain value or, once a nested builder
         * has been asked for, in a SingleFieldBuilderV3; after that switch the plain reference is
         * null and every read and write of that field goes through the field builder.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PortionStyleOrBuilder {
            /**
             * Same bit layout as the message: bit 1 character style, bit 2 layer style, bit 4
             * category.
             */
            private int bitField0_;
            private CharacterStyleProtos.CharacterStyle characterStyle_;
            /**
             * Created lazily by getCharacterStyleFieldBuilder; while it is null, characterStyle_
             * holds the value.
             */
            private com.google.protobuf.SingleFieldBuilderV3<CharacterStyleProtos.CharacterStyle, CharacterStyleProtos.CharacterStyle.Builder, CharacterStyleProtos.CharacterStyleOrBuilder> characterStyleBuilder_;
            private LayerStyleProtos.LayerStyle layerStyle_;
            private com.google.protobuf.SingleFieldBuilderV3<LayerStyleProtos.LayerStyle, LayerStyleProtos.LayerStyle.Builder, LayerStyleProtos.LayerStyleOrBuilder> layerStyleBuilder_;
            private ElementCategoryProtos.ElementCategory category_;
            private com.google.protobuf.SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> categoryBuilder_;

            public static Descriptors.Descriptor getDescriptor() {
                return PortionStyleProtos.getPortionStyleDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = PortionStyleProtos.getFieldAccessorTable();
                table.ensureFieldAccessorsInitialized(PortionStyle.class, Builder.class);
                return table;
            }

            /**
             * Both private constructors run maybeForceBuilderInitialization so the library flag is
             * honoured however the builder is created.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Public forms of the private constructors, used by PortionStyle.toBuilder and
             * newBuilderForType with a null marker.
             */
            public Builder(GeneratedMessageV3.BuilderParent parent, ShapeMarkerTwo marker) {
                this(parent);
            }

            public Builder(ShapeMarkerTwo marker) {
                this();
            }

            /**
             * When the library flag is set, the three nested field builders are created up front
             * instead of on first request.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getCharacterStyleFieldBuilder();
                    getLayerStyleFieldBuilder();
                    getCategoryFieldBuilder();
                }
            }

            /**
             * Resets each field through whichever storage it currently uses, then clears its bit.
             * The masks are complements: -2 is ~1, -3 is ~2 and -5 is ~4, so each one clears only
             * its own presence bit.
             */
            public Builder clear() {
                super.clear();
                com.google.protobuf.SingleFieldBuilderV3<CharacterStyleProtos.CharacterStyle, CharacterStyleProtos.CharacterStyle.Builder, CharacterStyleProtos.CharacterStyleOrBuilder> characterStyleFieldBuilder = this.characterStyleBuilder_;
                if (characterStyleFieldBuilder == null) {
                    this.characterStyle_ = null;
                } else {
                    characterStyleFieldBuilder.c();
                }
                this.bitField0_ &= -2;
                com.google.protobuf.SingleFieldBuilderV3<LayerStyleProtos.LayerStyle, LayerStyleProtos.LayerStyle.Builder, LayerStyleProtos.LayerStyleOrBuilder> layerStyleFieldBuilder = this.layerStyleBuilder_;
                if (layerStyleFieldBuilder == null) {
                    this.layerStyle_ = null;
                } else {
                    layerStyleFieldBuilder.c();
                }
                this.bitField0_ &= -3;
                com.google.protobuf.SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> categoryFieldBuilder = this.categoryBuilder_;
                if (categoryFieldBuilder == null) {
                    this.category_ = null;
                } else {
                    categoryFieldBuilder.c();
                }
                this.bitField0_ &= -5;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return PortionStyleProtos.getPortionStyleDescriptor();
            }

            public PortionStyle getDefaultInstanceForType() {
                return PortionStyle.getDefaultInstance();
            }

            /**
             * Rejects a result whose layer style is present but not initialized; buildPartial
             * skips this check.
             */
            public PortionStyle build() {
                PortionStyle buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            /**
             * Copies every present field from its plain value or its field builder into a new
             * message, and builds the new presence mask from scratch. For example, with bitField0_
             * = 5, character style and category are copied and the result's mask is 1|4 = 5.
             */
            public PortionStyle buildPartial() {
                PortionStyle portionStyle = new PortionStyle(this, (ShapeMarkerTwo) null);
                int i = this.bitField0_;
                int i2 = 0;
                if ((i & 1) != 0) {
                    com.google.protobuf.SingleFieldBuilderV3<CharacterStyleProtos.CharacterStyle, CharacterStyleProtos.CharacterStyle.Builder, CharacterStyleProtos.CharacterStyleOrBuilder> characterStyleFieldBuilder = this.characterStyleBuilder_;
                    if (characterStyleFieldBuilder == null) {
                        PortionStyle.assignCharacterStyle(portionStyle, this.characterStyle_);
                    } else {
                        PortionStyle.assignCharacterStyle(portionStyle, characterStyleFieldBuilder.b());
                    }
                    i2 = 1;
                }
                if ((i & 2) != 0) {
                    com.google.protobuf.SingleFieldBuilderV3<LayerStyleProtos.LayerStyle, LayerStyleProtos.LayerStyle.Builder, LayerStyleProtos.LayerStyleOrBuilder> layerStyleFieldBuilder = this.layerStyleBuilder_;
                    if (layerStyleFieldBuilder == null) {
                        PortionStyle.assignLayerStyle(portionStyle, this.layerStyle_);
                    } else {
                        PortionStyle.assignLayerStyle(portionStyle, layerStyleFieldBuilder.b());
                    }
                    i2 |= 2;
                }
                if ((i & 4) != 0) {
                    com.google.protobuf.SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> categoryFieldBuilder = this.categoryBuilder_;
                    if (categoryFieldBuilder == null) {
                        PortionStyle.assignCategory(portionStyle, this.category_);
                    } else {
                        PortionStyle.assignCategory(portionStyle, categoryFieldBuilder.b());
                    }
                    i2 |= 4;
                }
                PortionStyle.assignBitField0(portionStyle, i2);
                // Notifies the base builder that a message was produced from it.
                onBuilt();
                return portionStyle;
            }

            /**
             * These overrides only narrow the return type to Builder so calls can be chained.
             */
            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object obj) {
                return (Builder) super.setField(field, obj);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int i, Object obj) {
                return (Builder) super.setRepeatedField(field, i, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object obj) {
                return (Builder) super.addRepeatedField(field, obj);
            }

            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            /**
             * Another PortionStyle is merged field by field; any other message type goes through
             * the generic reflective merge of the superclass.
             */
            public Builder mergeFrom(Message message) {
                if (message instanceof PortionStyle) {
                    return mergeFrom((PortionStyle) message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Only fields that are present in the argument are merged, so an absent field in the
             * argument never clears one that is set here; the default instance is skipped entirely
             * since nothing in it is set.
             */
            public Builder mergeFrom(PortionStyle portionStyle) {
                if (portionStyle == PortionStyle.getDefaultInstance()) {
                    return this;
                }
                if (portionStyle.hasCharacterStyle()) {
                    mergeCharacterStyle(portionStyle.getCharacterStyle());
                }
                if (portionStyle.hasLayerStyle()) {
                    mergeLayerStyle(portionStyle.getLayerStyle());
                }
                if (portionStyle.hasCategory()) {
                    mergeCategory(portionStyle.getCategory());
                }
                // Unknown fields from the source are merged as well, and onChanged then tells any
                // parent builder that this one was modified.
                mergeUnknownFields(portionStyle.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Same rule as PortionStyle.isInitialized, but not cached, because builder contents
             * can still change.
             */
            public final boolean isInitialized() {
                return !hasLayerStyle() || getLayerStyle().isInitialized();
            }

            /**
             * Parses a whole message from the stream and merges it in. On a parse error, the
             * partial message obtained from the exception is merged before the error propagates,
             * so fields read before the failure are not lost.
             */
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                PortionStyle portionStyle = null;
                try {
                    try {
                        PortionStyle portionStyle2 = (PortionStyle) PortionStyle.parser().parsePartialFrom(input, extensionRegistry);
                        if (portionStyle2 != null) {
                            mergeFrom(portionStyle2);
                        }
                        return this;
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        portionStyle = (PortionStyle) e.b();
                        throw e.o();
                    }
                } catch (Throwable th) {
                    if (portionStyle != null) {
                        mergeFrom(portionStyle);
                    }
                    throw th;
                }
            }

            public boolean hasCharacterStyle() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Reads from the field builder when one exists, otherwise from the plain field,
             * falling back to the default instance when that is null.
             */
            public CharacterStyleProtos.CharacterStyle getCharacterStyle() {
                com.google.protobuf.SingleFieldBuilderV3<CharacterStyleProtos.CharacterStyle, CharacterStyleProtos.CharacterStyle.Builder, CharacterStyleProtos.CharacterStyleOrBuilder> fieldBuilder = this.characterStyleBuilder_;
                if (fieldBuilder == null) {
                    CharacterStyleProtos.CharacterStyle characterStyle = this.characterStyle_;
                    return characterStyle == null ? CharacterStyleProtos.CharacterStyle.getDefaultInstance() : characterStyle;
                }
                return fieldBuilder.f();
            }

            /**
             * A null argument is rejected on the plain path; in both paths the presence bit is set
             * afterwards.
             */
            public Builder setCharacterStyle(CharacterStyleProtos.CharacterStyle characterStyle) {
                com.google.protobuf.SingleFieldBuilderV3<CharacterStyleProtos.CharacterStyle, CharacterStyleProtos.CharacterStyle.Builder, CharacterStyleProtos.CharacterStyleOrBuilder> fieldBuilder = this.characterStyleBuilder_;
                if (fieldBuilder == null) {
                    Objects.requireNonNull(characterStyle);
                    this.characterStyle_ = characterStyle;
                    onChanged();
                } else {
                    fieldBuilder.j(characterStyle);
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * The nested builder is built at the time of this call, so changes made to it
             * afterwards do not reach this builder.
             */
            public Builder setCharacterStyle(CharacterStyleProtos.CharacterStyle.Builder builder) {
                com.google.protobuf.SingleFieldBuilderV3<CharacterStyleProtos.CharacterStyle, CharacterStyleProtos.CharacterStyle.Builder, CharacterStyleProtos.CharacterStyleOrBuilder> fieldBuilder = this.characterStyleBuilder_;
                if (fieldBuilder == null) {
                    this.characterStyle_ = builder.build();
                    onChanged();
                } else {
                    fieldBuilder.j(builder.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Replaces the value when the field is unset, null or the default instance; otherwise
             * merges the argument into the current value. For example, current value with
             * sub-field A set, merged with an argument setting B, gives a value with A and B.
             */
            public Builder mergeCharacterStyle(CharacterStyleProtos.CharacterStyle characterStyle) {
                com.google.protobuf.SingleFieldBuilderV3<CharacterStyleProtos.CharacterStyle, CharacterStyleProtos.CharacterStyle.Builder, CharacterStyleProtos.CharacterStyleOrBuilder> fieldBuilder = this.characterStyleBuilder_;
                if (fieldBuilder == null) {
                    CharacterStyleProtos.CharacterStyle characterStyle2 = this.characterStyle_;
                    if ((this.bitField0_ & 1) == 0 || characterStyle2 == null || characterStyle2 == CharacterStyleProtos.CharacterStyle.getDefaultInstance()) {
                        this.characterStyle_ = characterStyle;
                    } else {
                        this.characterStyle_ = CharacterStyleProtos.CharacterStyle.newBuilder(characterStyle2).mergeFrom(characterStyle).buildPartial();
                    }
                    onChanged();
                } else {
                    fieldBuilder.h(characterStyle);
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Clears the value and the presence bit; later getters return the default instance.
             */
            public Builder clearCharacterStyle() {
                com.google.protobuf.SingleFieldBuilderV3<CharacterStyleProtos.CharacterStyle, CharacterStyleProtos.CharacterStyle.Builder, CharacterStyleProtos.CharacterStyleOrBuilder> fieldBuilder = this.characterStyleBuilder_;
                if (fieldBuilder == null) {
                    this.characterStyle_ = null;
                    onChanged();
                } else {
                    fieldBuilder.c();
                }
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Marks the field present before handing out the nested builder, so hasCharacterStyle
             * is true even if the caller never edits it. This also switches the field to
             * field-builder storage for the rest of the builder's life.
             */
            public CharacterStyleProtos.CharacterStyle.Builder getCharacterStyleBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return (CharacterStyleProtos.CharacterStyle.Builder) getCharacterStyleFieldBuilder().e();
            }

            /**
             * Returns a live view through the field builder when one exists, otherwise the stored
             * value or the default instance.
             */
            public CharacterStyleProtos.CharacterStyleOrBuilder getCharacterStyleOrBuilder() {
                com.google.protobuf.SingleFieldBuilderV3<CharacterStyleProtos.CharacterStyle, CharacterStyleProtos.CharacterStyle.Builder, CharacterStyleProtos.CharacterStyleOrBuilder> fieldBuilder = this.characterStyleBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.g();
                }
                CharacterStyleProtos.CharacterStyle characterStyle = this.characterStyle_;
                return characterStyle == null ? CharacterStyleProtos.CharacterStyle.getDefaultInstance() : characterStyle;
            }

            /**
             * Seeds the new field builder with the current value and this builder's parent and
             * clean state, then nulls the plain field so only one copy of the value exists.
             */
            private com.google.protobuf.SingleFieldBuilderV3<CharacterStyleProtos.CharacterStyle, CharacterStyleProtos.CharacterStyle.Builder, CharacterStyleProtos.CharacterStyleOrBuilder> getCharacterStyleFieldBuilder() {
                if (this.characterStyleBuilder_ == null) {
                    this.characterStyleBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getCharacterStyle(), getParentForChildren(), isClean());
                    this.characterStyle_ = null;
                }
                return this.characterStyleBuilder_;
            }

            /**
             * Presence of the layer style is the only input to isInitialized and build's check.
             */
            public boolean hasLayerStyle() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * Same two-storage read as for character style, defaulting to the default LayerStyle.
             */
            public LayerStyleProtos.LayerStyle getLayerStyle() {
                com.google.protobuf.SingleFieldBuilderV3<LayerStyleProtos.LayerStyle, LayerStyleProtos.LayerStyle.Builder, LayerStyleProtos.LayerStyleOrBuilder> fieldBuilder = this.layerStyleBuilder_;
                if (fieldBuilder == null) {
                    LayerStyleProtos.LayerStyle layerStyle = this.layerStyle_;
                    return layerStyle == null ? LayerStyleProtos.LayerStyle.getDefaultInstance() : layerStyle;
                }
                return fieldBuilder.f();
            }

            /**
             * Setting a layer style that is not initialized is accepted here, but build will then
             * throw, since isInitialized checks this field.
             */
            public Builder setLayerStyle(LayerStyleProtos.LayerStyle layerStyle) {
                com.google.protobuf.SingleFieldBuilderV3<LayerStyleProtos.LayerStyle, LayerStyleProtos.LayerStyle.Builder, LayerStyleProtos.LayerStyleOrBuilder> fieldBuilder = this.layerStyleBuilder_;
                if (fieldBuilder == null) {
                    Objects.requireNonNull(layerStyle);
                    this.layerStyle_ = layerStyle;
                    onChanged();
                } else {
                    fieldBuilder.j(layerStyle);
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * The nested builder's build may itself fail if the layer style it describes is not
             * initialized.
             */
            public Builder setLayerStyle(LayerStyleProtos.LayerStyle.Builder builder) {
                com.google.protobuf.SingleFieldBuilderV3<LayerStyleProtos.LayerStyle, LayerStyleProtos.LayerStyle.Builder, LayerStyleProtos.LayerStyleOrBuilder> fieldBuilder = this.layerStyleBuilder_;
                if (fieldBuilder == null) {
                    this.layerStyle_ = builder.build();
                    onChanged();
                } else {
                    fieldBuilder.j(builder.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Merges into an existing non-default layer style, otherwise replaces it; the presence
             * bit is set in every path.
             */
            public Builder mergeLayerStyle(LayerStyleProtos.LayerStyle layerStyle) {
                com.google.protobuf.SingleFieldBuilderV3<LayerStyleProtos.LayerStyle, LayerStyleProtos.LayerStyle.Builder, LayerStyleProtos.LayerStyleOrBuilder> fieldBuilder = this.layerStyleBuilder_;
                if (fieldBuilder == null) {
                    LayerStyleProtos.LayerStyle layerStyle2 = this.layerStyle_;
                    if ((this.bitField0_ & 2) == 0 || layerStyle2 == null || layerStyle2 == LayerStyleProtos.LayerStyle.getDefaultInstance()) {
                        this.layerStyle_ = layerStyle;
                    } else {
                        this.layerStyle_ = LayerStyleProtos.LayerStyle.newBuilder(layerStyle2).mergeFrom(layerStyle).buildPartial();
                    }
                    onChanged();
                } else {
                    fieldBuilder.h(layerStyle);
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * After clearing, isInitialized no longer depends on the layer style.
             */
            public Builder clearLayerStyle() {
                com.google.protobuf.SingleFieldBuilderV3<LayerStyleProtos.LayerStyle, LayerStyleProtos.LayerStyle.Builder, LayerStyleProtos.LayerStyleOrBuilder> fieldBuilder = this.layerStyleBuilder_;
                if (fieldBuilder == null) {
                    this.layerStyle_ = null;
                    onChanged();
                } else {
                    fieldBuilder.c();
                }
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Marks the layer style present, so the nested builder's contents then count toward
             * isInitialized.
             */
            public LayerStyleProtos.LayerStyle.Builder getLayerStyleBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return (LayerStyleProtos.LayerStyle.Builder) getLayerStyleFieldBuilder().e();
            }

            /**
             * Live view through the field builder when it exists, otherwise the stored or default
             * value.
             */
            public LayerStyleProtos.LayerStyleOrBuilder getLayerStyleOrBuilder() {
                com.google.protobuf.SingleFieldBuilderV3<LayerStyleProtos.LayerStyle, LayerStyleProtos.LayerStyle.Builder, LayerStyleProtos.LayerStyleOrBuilder> fieldBuilder = this.layerStyleBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.g();
                }
                LayerStyleProtos.LayerStyle layerStyle = this.layerStyle_;
                return layerStyle == null ? LayerStyleProtos.LayerStyle.getDefaultInstance() : layerStyle;
            }

            /**
             * Lazily moves the layer style into field-builder storage, carrying the current value
             * over and nulling the plain field.
             */
            private com.google.protobuf.SingleFieldBuilderV3<LayerStyleProtos.LayerStyle, LayerStyleProtos.LayerStyle.Builder, LayerStyleProtos.LayerStyleOrBuilder> getLayerStyleFieldBuilder() {
                if (this.layerStyleBuilder_ == null) {
                    this.layerStyleBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getLayerStyle(), getParentForChildren(), isClean());
                    this.layerStyle_ = null;
                }
                return this.layerStyleBuilder_;
            }

            /**
             * Bit 4 of the mask records whether a category has been set.
             */
            public boolean hasCategory() {
                return (this.bitField0_ & 4) != 0;
            }

            /**
             * Returns the default ElementCategory when nothing is stored.
             */
            public ElementCategoryProtos.ElementCategory getCategory() {
                com.google.protobuf.SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> fieldBuilder = this.categoryBuilder_;
                if (fieldBuilder == null) {
                    ElementCategoryProtos.ElementCategory elementCategory = this.category_;
                    return elementCategory == null ? ElementCategoryProtos.ElementCategory.getDefaultInstance() : elementCategory;
                }
                return fieldBuilder.f();
            }

            /**
             * A null argument is rejected on the plain path; the presence bit is set in both
             * paths.
             */
            public Builder setCategory(ElementCategoryProtos.ElementCategory elementCategory) {
                com.google.protobuf.SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> fieldBuilder = this.categoryBuilder_;
                if (fieldBuilder == null) {
                    Objects.requireNonNull(elementCategory);
                    this.category_ = elementCategory;
                    onChanged();
                } else {
                    fieldBuilder.j(elementCategory);
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Takes a snapshot of the nested builder at the time of the call.
             */
            public Builder setCategory(ElementCategoryProtos.ElementCategory.Builder builder) {
                com.google.protobuf.SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> fieldBuilder = this.categoryBuilder_;
                if (fieldBuilder == null) {
                    this.category_ = builder.build();
                    onChanged();
                } else {
                    fieldBuilder.j(builder.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Replaces an unset, null or default category; otherwise merges the argument into the
             * current one field by field.
             */
            public Builder mergeCategory(ElementCategoryProtos.ElementCategory elementCategory) {
                com.google.protobuf.SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> fieldBuilder = this.categoryBuilder_;
                if (fieldBuilder == null) {
                    ElementCategoryProtos.ElementCategory elementCategory2 = this.category_;
                    if ((this.bitField0_ & 4) == 0 || elementCategory2 == null || elementCategory2 == ElementCategoryProtos.ElementCategory.getDefaultInstance()) {
                        this.category_ = elementCategory;
                    } else {
                        this.category_ = ElementCategoryProtos.ElementCategory.newBuilder(elementCategory2).mergeFrom(elementCategory).buildPartial();
                    }
                    onChanged();
                } else {
                    fieldBuilder.h(elementCategory);
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Clears the category and bit 4; the getters then return the default instance.
             */
            public Builder clearCategory() {
                com.google.protobuf.SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> fieldBuilder = this.categoryBuilder_;
                if (fieldBuilder == null) {
                    this.category_ = null;
                    onChanged();
                } else {
                    fieldBuilder.c();
                }
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Sets bit 4 and switches category storage to the field builder before returning the
             * nested builder for in-place edits.
             */
            public ElementCategoryProtos.ElementCategory.Builder getCategoryBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return (ElementCategoryProtos.ElementCategory.Builder) getCategoryFieldBuilder().e();
            }

            /**
             * Prefers the field builder's view when it exists; otherwise returns the stored
             * category or the default one.
             */
            public ElementCategoryProtos.ElementCategoryOrBuilder getCategoryOrBuilder() {
                com.google.protobuf.SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> fieldBuilder = this.categoryBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.g();
                }
                ElementCategoryProtos.ElementCategory elementCategory = this.category_;
                return elementCategory == null ? ElementCategoryProtos.ElementCategory.getDefaultInstance() : elementCategory;
            }

            /**
             * Creates the category field builder from the current value on first use and nulls the
             * plain field, so later reads and writes of the category go through it.
             */
            private com.google.protobuf.SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> getCategoryFieldBuilder() {
                if (this.categoryBuilder_ == null) {
                    this.categoryBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getCategory(), getParentForChildren(), isClean());
                    this.category_ = null;
                }
                return this.categoryBuilder_;
            }
        }
    }
}
