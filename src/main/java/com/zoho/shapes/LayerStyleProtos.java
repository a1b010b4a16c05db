/*
 * Defines the LayerStyle protocol buffer message, which groups four optional sub-messages: fills,
 * strokes, effects and an element category. The static initializer builds the file descriptor from
 * its four dependency descriptors, and reflection later reads LayerStyle's layout from it. Parsing
 * runs through PARSER into a private constructor that reads wire tags one by one, while writeTo
 * and getSerializedSize emit the present fields in field-number order followed by any unknown
 * fields. Both the message and its Builder record presence in a private bitField0_ using bits 1,
 * 2, 4 and 8 for fields 1 to 4. Builder.buildPartial copies values and presence bits into a fresh
 * message through the static setters near the end of LayerStyle.
 */
package com.zoho.shapes;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.ElementCategoryProtos;
import com.zoho.common.ElementCategoryProtos.ElementCategory;
import com.zoho.common.ElementCategoryProtos.ElementCategoryOrBuilder;
import com.zoho.shapes.EffectsStyleProtos.EffectsStyle;
import com.zoho.shapes.EffectsStyleProtos.EffectsStyleOrBuilder;
import com.zoho.shapes.FillStyleProtos.FillsStyle;
import com.zoho.shapes.StrokesStyleProtos.StrokesStyle;
import com.zoho.shapes.StrokesStyleProtos.StrokesStyleOrBuilder;
import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder class for the file-level descriptor and for the LayerStyle message, its Builder and its
 * read interface; the private constructor keeps it from being instantiated.
 */
public final class LayerStyleProtos {

    /**
     * Returns the message descriptor that the static initializer picked out, so it is only
     * meaningful after class initialization has finished.
     */
    public static Descriptors.Descriptor getLayerStyleDescriptor() {
        return internal_static_com_zoho_shapes_LayerStyle_descriptor;
    }

    /**
     * Shared reflection table for LayerStyle; callers must run ensureFieldAccessorsInitialized on
     * it before use, as internalGetFieldAccessorTable does.
     */
    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_com_zoho_shapes_LayerStyle_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Casts to the lite registry and forwards, so both overloads behave the same; the lite
     * overload's body is empty and registers nothing.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    private LayerStyleProtos() {
    }

    /**
     * Assigned once in the static initializer; the order of assignments there matters because each
     * step reads the previous one.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_LayerStyle_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_LayerStyle_fieldAccessorTable;
    /**
     * Not final because it is assigned inside the static block, but it is never reassigned after
     * that.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized descriptor payload handed to the protobuf runtime to build this file's
        // descriptor.
        String[] descriptorData = new String[]{""};
        // Dependency descriptors must be passed in so that field types naming fills, strokes,
        // effects and category can be resolved while the file descriptor is built.
        Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[]{FillStyleProtos.getDescriptor(), StrokesStyleProtos.getDescriptor(), EffectsStyleProtos.getDescriptor(), ElementCategoryProtos.descriptor};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
        // LayerStyle is read as the first message type in the file; adding a message type before
        // it would change what index 0 refers to.
        internal_static_com_zoho_shapes_LayerStyle_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        // The accessor table pairs the LayerStyle descriptor with camel-case field names, which
        // reflection uses to find the generated has, get and set methods; the list repeats the
        // four names.
        internal_static_com_zoho_shapes_LayerStyle_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_LayerStyle_descriptor, new String[]{"FillsStyle", "StrokesStyle", "EffectsStyle", "Category", "FillsStyle", "StrokesStyle", "EffectsStyle", "Category"});
        // Each call forces the named dependency class to finish its static initialization before
        // LayerStyle is used.
        FillStyleProtos.getDescriptor();
        StrokesStyleProtos.getDescriptor();
        EffectsStyleProtos.getDescriptor();
        Descriptors.FileDescriptor elementCategoryDescriptor = ElementCategoryProtos.descriptor;
    }

    /**
     * Immutable message value; an instance comes from the parsing constructor, from
     * Builder.buildPartial, or is the shared DEFAULT_INSTANCE.
     */
    public static final class LayerStyle extends GeneratedMessageV3 implements LayerStyleProtos.LayerStyleOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Presence mask: bit 1 fills, 2 strokes, 4 effects, 8 category. For example, the value 9
         * means fills and category are set and strokes and effects are absent.
         */
        private int bitField0_;
        public static final int FILLSSTYLE_FIELD_NUMBER = 1;
        private FillsStyle fillsStyle_;
        public static final int STROKESSTYLE_FIELD_NUMBER = 2;
        private StrokesStyle strokesStyle_;
        public static final int EFFECTSSTYLE_FIELD_NUMBER = 3;
        private EffectsStyle effectsStyle_;
        public static final int CATEGORY_FIELD_NUMBER = 4;
        private ElementCategory category_;
        /**
         * Cached result of isInitialized: -1 not computed yet, 0 false, 1 true. A message's fields
         * do not change after construction, so the cache stays valid.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Empty instance with no bits set, returned by getDefaultInstance and used as the starting
         * point for new builders.
         */
        private static final LayerStyle DEFAULT_INSTANCE = new LayerStyle();
        /**
         * Shared parser that every parseFrom overload and Builder.mergeFrom(CodedInputStream)
         * delegate to; parsePartialFrom builds through the parsing constructor and does not run
         * the isInitialized check.
         */
        private static final Parser<LayerStyle> PARSER = new com.google.protobuf.b_2<LayerStyle>(0) {
            @Override
            public LayerStyle parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new LayerStyle(input, extensionRegistry, null);
            }
        };

        /**
         * Used by buildPartial; the superclass takes the builder's unknown fields, while the four
         * fields and the bit mask are filled in afterwards by the static setters.
         */
        private LayerStyle(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Leaves all fields null and the mask at 0, which is the state of DEFAULT_INSTANCE and the
         * starting state of the parsing constructor.
         */
        private LayerStyle() {
        }

        /**
         * Reads fields until the end of input or an end-group tag, storing each known sub-message,
         * merging repeated occurrences and keeping unrecognised fields in unknownFields.
         */
        private LayerStyle(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before anything is read, so no partial message exists in
            // that case.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            // Gathers fields whose numbers are not 1 to 4 so that they survive a parse and
            // re-serialize round trip.
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // A tag packs the field number and wire type as number * 8 + type; the four
                    // fields are length-delimited (type 2), so fields 1 to 4 arrive as tags 10,
                    // 18, 26 and 34. A tag of 0 means input is exhausted.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        FillsStyle.Builder subBuilder = null;
                        // If fills already appeared earlier in the same input, the new occurrence
                        // is merged into the old one rather than replacing it; for example, two
                        // fills records are combined field by field, with the later one winning on
                        // scalar fields.
                        if ((this.bitField0_ & 1) != 0) {
                            subBuilder = this.fillsStyle_.toBuilder();
                        }

                        // Reads a length-prefixed sub-message with the nested type's own parser,
                        // passing the same extension registry down.
                        this.fillsStyle_ = input.readMessage(FillsStyle.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.fillsStyle_);
                            this.fillsStyle_ = subBuilder.buildPartial();
                        }

                        // The bit is set after the value is stored, so a later tag 10 sees the
                        // field as present and takes the merge path.
                        this.bitField0_ |= 1;
                    } else if (tag == 18) {
                        // Same read-and-merge pattern as fills, for strokes under bit 2.
                        StrokesStyle.Builder subBuilder = null;
                        if ((this.bitField0_ & 2) != 0) {
                            subBuilder = this.strokesStyle_.toBuilder();
                        }

                        this.strokesStyle_ = input.readMessage(StrokesStyle.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.strokesStyle_);
                            this.strokesStyle_ = subBuilder.buildPartial();
                        }

                        this.bitField0_ |= 2;
                    } else if (tag == 26) {
                        // Same pattern for effects under bit 4.
                        EffectsStyle.Builder subBuilder = null;
                        if ((this.bitField0_ & 4) != 0) {
                            subBuilder = this.effectsStyle_.toBuilder();
                        }

                        this.effectsStyle_ = input.readMessage(EffectsStyle.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.effectsStyle_);
                            this.effectsStyle_ = subBuilder.buildPartial();
                        }

                        this.bitField0_ |= 4;
                    } else if (tag == 34) {
                        // Same pattern for category under bit 8.
                        ElementCategory.Builder subBuilder = null;
                        if ((this.bitField0_ & 8) != 0) {
                            subBuilder = this.category_.toBuilder();
                        }

                        this.category_ = input.readMessage(ElementCategory.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.category_);
                            this.category_ = subBuilder.buildPartial();
                        }

                        this.bitField0_ |= 8;
                    } else if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partially filled message travels with the exception, so Builder.mergeFrom
                // can still merge what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped so that callers only see
                // InvalidProtocolBufferException, again carrying the partial message.
                InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e);
                exception.unfinishedMessage = this;
                throw exception;
            } finally {
                // Runs on success and on failure alike, so even a partial message has its unknown
                // fields set.
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LayerStyleProtos.getLayerStyleDescriptor();
        }

        /**
         * Ensures the accessor table is bound to LayerStyle and its Builder before reflection uses
         * it; that step happens once per table, and later calls return the table as it is.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = LayerStyleProtos.getFieldAccessorTable();
            table.ensureFieldAccessorsInitialized(LayerStyle.class, Builder.class);
            return table;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new LayerStyle();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Presence depends only on the mask bit, not on whether the stored value is null or equal
         * to the default.
         */
        @Override
        public boolean hasFillsStyle() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Never returns null: when the field is absent, the shared default FillsStyle stands in,
         * so callers cannot tell unset from explicitly empty without hasFillsStyle.
         */
        @Override
        public FillsStyle getFillsStyle() {
            return this.fillsStyle_ == null ? FillsStyle.getDefaultInstance() : this.fillsStyle_;
        }

        /**
         * A message is its own OrBuilder view, so this returns the same object as getFillsStyle.
         */
        @Override
        public FillStyleProtos.FillsStyleOrBuilder getFillsStyleOrBuilder() {
            return this.fillsStyle_ == null ? FillsStyle.getDefaultInstance() : this.fillsStyle_;
        }

        /**
         * Strokes use bit 2; the getters below follow the same null-to-default rule as fills.
         */
        @Override
        public boolean hasStrokesStyle() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public StrokesStyle getStrokesStyle() {
            return this.strokesStyle_ == null ? StrokesStyle.getDefaultInstance() : this.strokesStyle_;
        }

        @Override
        public StrokesStyleOrBuilder getStrokesStyleOrBuilder() {
            return this.strokesStyle_ == null ? StrokesStyle.getDefaultInstance() : this.strokesStyle_;
        }

        /**
         * Effects use bit 4 and the same default fallback.
         */
        @Override
        public boolean hasEffectsStyle() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public EffectsStyle getEffectsStyle() {
            return this.effectsStyle_ == null ? EffectsStyle.getDefaultInstance() : this.effectsStyle_;
        }

        @Override
        public EffectsStyleOrBuilder getEffectsStyleOrBuilder() {
            return this.effectsStyle_ == null ? EffectsStyle.getDefaultInstance() : this.effectsStyle_;
        }

        /**
         * Category uses bit 8 and the same default fallback.
         */
        @Override
        public boolean hasCategory() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public ElementCategory getCategory() {
            return this.category_ == null ? ElementCategory.getDefaultInstance() : this.category_;
        }

        @Override
        public ElementCategoryOrBuilder getCategoryOrBuilder() {
            return this.category_ == null ? ElementCategory.getDefaultInstance() : this.category_;
        }

        /**
         * A present fills, strokes or effects sub-message that is itself uninitialized makes this
         * message uninitialized; category is not consulted, and absent fields always pass.
         */
        @Override
        public final boolean isInitialized() {
            // Reading the cached byte first means the sub-message checks run at most once per
            // instance.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (this.hasFillsStyle() && !this.getFillsStyle().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasStrokesStyle() && !this.getStrokesStyle().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasEffectsStyle() && !this.getEffectsStyle().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                // Reached only when every checked present sub-message reported initialized, or no
                // such field is present.
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes the present fields in ascending field-number order, then the unknown fields;
         * absent fields produce no bytes at all.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(1, this.getFillsStyle());
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeMessage(2, this.getStrokesStyle());
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeMessage(3, this.getEffectsStyle());
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeMessage(4, this.getCategory());
            }

            // Unknown fields go last, so fields from an unrecognised layout are re-emitted
            // unchanged after the known ones.
            this.unknownFields.writeTo(output);
        }

        /**
         * Computes the encoded byte length and caches it in memoizedSize, which holds -1 until the
         * first call.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    // computeMessageSize counts the tag, the length prefix and the nested bytes;
                    // for example, a 5-byte fills message costs 1 + 1 + 5 = 7 bytes.
                    size += CodedOutputStream.computeMessageSize(1, this.getFillsStyle());
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeMessageSize(2, this.getStrokesStyle());
                }

                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputStream.computeMessageSize(3, this.getEffectsStyle());
                }

                if ((this.bitField0_ & 8) != 0) {
                    size += CodedOutputStream.computeMessageSize(4, this.getCategory());
                }

                // Unknown fields are part of the output, so their size is included.
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Two LayerStyles are equal when each field has the same presence and, where present,
         * equal values, and their unknown fields are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof LayerStyle)) {
                // Objects of another class are handed to the superclass's equals.
                return super.equals(obj);
            } else {
                LayerStyle other = (LayerStyle) obj;
                // Presence is compared first, so an absent field and a present default-valued
                // field count as different.
                if (this.hasFillsStyle() != other.hasFillsStyle()) {
                    return false;
                } else if (this.hasFillsStyle() && !this.getFillsStyle().equals(other.getFillsStyle())) {
                    return false;
                } else if (this.hasStrokesStyle() != other.hasStrokesStyle()) {
                    return false;
                } else if (this.hasStrokesStyle() && !this.getStrokesStyle().equals(other.getStrokesStyle())) {
                    return false;
                } else if (this.hasEffectsStyle() != other.hasEffectsStyle()) {
                    return false;
                } else if (this.hasEffectsStyle() && !this.getEffectsStyle().equals(other.getEffectsStyle())) {
                    return false;
                } else if (this.hasCategory() != other.hasCategory()) {
                    return false;
                } else if (this.hasCategory() && !this.getCategory().equals(other.getCategory())) {
                    return false;
                } else {
                    // Reached only after all four fields match; unknown fields decide the rest.
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        /**
         * Hashes the descriptor, each present field and the unknown fields, caching the result in
         * memoizedHashCode.
         */
        @Override
        public int hashCode() {
            // Zero means not yet computed, so a hash that truly equals 0 is recomputed on every
            // call, with the same result.
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                // Seeding with the descriptor's hash keeps messages of other types with the same
                // contents from hashing alike.
                int hash = getDescriptor().hashCode() + 779;
                if (this.hasFillsStyle()) {
                    // The running hash, the constants 37 and 53 and the field number go into
                    // HashCombiner.combine, and the field's own hash is added; including the field
                    // number separates equal values held in different fields.
                    hash = HashCombiner.combine(hash, 37, 1, 53) + this.getFillsStyle().hashCode();
                }

                if (this.hasStrokesStyle()) {
                    hash = HashCombiner.combine(hash, 37, 2, 53) + this.getStrokesStyle().hashCode();
                }

                if (this.hasEffectsStyle()) {
                    hash = HashCombiner.combine(hash, 37, 3, 53) + this.getEffectsStyle().hashCode();
                }

                if (this.hasCategory()) {
                    hash = HashCombiner.combine(hash, 37, 4, 53) + this.getCategory().hashCode();
                }

                // Unknown fields are folded in last, in line with equals, which also compares
                // them.
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * Parses a complete message from the buffer's remaining bytes; the parser rejects an
         * uninitialized result with InvalidProtocolBufferException.
         */
        public static LayerStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LayerStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LayerStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LayerStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LayerStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LayerStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream variants go through parseWithIOException, which lets a stream's own IOException
         * through rather than wrapping it.
         */
        public static LayerStyle parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LayerStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can sit one after another on one stream.
         */
        public static LayerStyle parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static LayerStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Parses from a coded stream the caller already holds, leaving the stream positioned after
         * the consumed bytes.
         */
        public static LayerStyle parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LayerStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Returns a fresh empty builder, the same as the static newBuilder.
         */
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Goes through toBuilder on the default instance, which skips the merge step and returns
         * an empty builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts empty and merges the prototype in, so the builder begins with the prototype's
         * present fields and unknown fields.
         */
        public static Builder newBuilder(LayerStyle prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance has nothing to copy, so it gets a plain new builder; any other
         * instance is merged into a new one.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((AccessMarker) null) : (new Builder((AccessMarker) null)).mergeFrom(this);
        }

        /**
         * Used when this message is nested in a parent builder; the parent is told of changes made
         * through the child.
         */
        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }

        /**
         * Shared, immutable empty message; all four has-methods return false on it.
         */
        public static LayerStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LayerStyle> parser() {
            return PARSER;
        }

        @Override
        public Parser<LayerStyle> getParserForType() {
            return PARSER;
        }

        @Override
        public LayerStyle getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Public entry that ignores the marker and delegates to the private builder constructor.
         */
        public LayerStyle(GeneratedMessageV3.Builder<?> builder, AccessMarker marker) {
            this(builder);
        }

        /**
         * Lets PARSER reach the private parsing constructor; the marker argument is ignored.
         */
        public LayerStyle(CodedInputStream input, ExtensionRegistryLite extensionRegistry, AccessMarker marker) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        /**
         * Reports the runtime flag that makes builders create field builders eagerly; see
         * maybeForceBuilderInitialization.
         */
        public static boolean usesFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        /**
         * Raw-typed access to the same PARSER, used by Builder.mergeFrom with a cast back to
         * LayerStyle.
         */
        public static Parser getParser() {
            return PARSER;
        }

        /**
         * Writes the field directly without touching the mask; buildPartial pairs these calls with
         * setBitField0, so the value and its bit stay consistent.
         */
        public static void setFillsStyle3(LayerStyle style, FillsStyle fillsStyle) {
            style.fillsStyle_ = fillsStyle;
        }

        public static void setStrokesStyle3(LayerStyle style, StrokesStyle strokesStyle) {
            style.strokesStyle_ = strokesStyle;
        }

        public static void setEffectsStyle3(LayerStyle style, EffectsStyle effectsStyle) {
            style.effectsStyle_ = effectsStyle;
        }

        public static void setCategory5(LayerStyle style, ElementCategory category) {
            style.category_ = category;
        }

        /**
         * Replaces the whole presence mask at once; buildPartial calls it after all four values
         * are stored.
         */
        public static void setBitField0(LayerStyle style, int bitField0) {
            style.bitField0_ = bitField0;
        }

        /**
         * Mutable counterpart of LayerStyle. Each field lives either in a plain value field or,
         * once requested, in a SingleFieldBuilderV3, never in both; presence uses the same bit
         * layout as the message.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LayerStyleProtos.LayerStyleOrBuilder {
            /**
             * Builder-side presence mask, with the same bit values as LayerStyle.bitField0_;
             * buildPartial copies it bit by bit.
             */
            private int bitField0_;
            private FillsStyle fillsStyle_;
            /**
             * Created lazily by getFillsStyleFieldBuilder; from then on fillsStyle_ is null and
             * every read and write goes through this builder.
             */
            private SingleFieldBuilderV3<FillsStyle, FillsStyle.Builder, FillStyleProtos.FillsStyleOrBuilder> fillsStyleBuilder_;
            private StrokesStyle strokesStyle_;
            private SingleFieldBuilderV3<StrokesStyle, StrokesStyle.Builder, StrokesStyleOrBuilder> strokesStyleBuilder_;
            private EffectsStyle effectsStyle_;
            private SingleFieldBuilderV3<EffectsStyle, EffectsStyle.Builder, EffectsStyleOrBuilder> effectsStyleBuilder_;
            private ElementCategory category_;
            private SingleFieldBuilderV3<ElementCategory, ElementCategory.Builder, ElementCategoryOrBuilder> categoryBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return LayerStyleProtos.getLayerStyleDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = LayerStyleProtos.getFieldAccessorTable();
                table.ensureFieldAccessorsInitialized(LayerStyle.class, Builder.class);
                return table;
            }

            /**
             * Both constructors may create field builders eagerly, depending on the runtime flag.
             */
            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            /**
             * When alwaysUseFieldBuilders is set, all four field builders are made up front so
             * that every code path below takes its field-builder branch.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getFillsStyleFieldBuilder();
                    this.getStrokesStyleFieldBuilder();
                    this.getEffectsStyleFieldBuilder();
                    this.getCategoryFieldBuilder();
                }

            }

            /**
             * Resets all four fields and their presence bits after the superclass clears unknown
             * fields; a field builder is cleared in place so that children already handed out stay
             * attached.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (this.fillsStyleBuilder_ == null) {
                    this.fillsStyle_ = null;
                } else {
                    this.fillsStyleBuilder_.clear();
                }

                // ANDing with -2 (all bits but 1) clears only the fills bit; -3, -5 and -9 below
                // clear bits 2, 4 and 8. For example, 11 & -3 gives 9.
                this.bitField0_ &= -2;
                if (this.strokesStyleBuilder_ == null) {
                    this.strokesStyle_ = null;
                } else {
                    this.strokesStyleBuilder_.clear();
                }

                this.bitField0_ &= -3;
                if (this.effectsStyleBuilder_ == null) {
                    this.effectsStyle_ = null;
                } else {
                    this.effectsStyleBuilder_.clear();
                }

                this.bitField0_ &= -5;
                if (this.categoryBuilder_ == null) {
                    this.category_ = null;
                } else {
                    this.categoryBuilder_.clear();
                }

                this.bitField0_ &= -9;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return LayerStyleProtos.getLayerStyleDescriptor();
            }

            @Override
            public LayerStyle getDefaultInstanceForType() {
                return LayerStyleProtos.LayerStyle.getDefaultInstance();
            }

            /**
             * Like buildPartial but throws if a present fills, strokes or effects sub-message is
             * uninitialized.
             */
            @Override
            public LayerStyle build() {
                LayerStyleProtos.LayerStyle result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Creates a new message and copies each present field into it, taking a field
             * builder's built value when one exists, then sets the matching mask; absent fields
             * stay null in the result.
             */
            @Override
            public LayerStyle buildPartial() {
                // The builder is passed so the superclass constructor can take over the unknown
                // fields; the four fields are filled in afterwards.
                LayerStyleProtos.LayerStyle result = new LayerStyleProtos.LayerStyle(this, null);
                int toBitField0 = 0;
                int fromBitField0 = this.bitField0_;
                if ((fromBitField0 & 1) != 0) {
                    // With no field builder, the stored value is shared as is, which works because
                    // messages are immutable.
                    if (this.fillsStyleBuilder_ == null) {
                        LayerStyle.setFillsStyle3(result, this.fillsStyle_);
                    } else {
                        // A live field builder is built now, so later edits to it do not reach the
                        // returned message.
                        LayerStyle.setFillsStyle3(result, this.fillsStyleBuilder_.build());
                    }

                    toBitField0 |= 1;
                }

                if ((fromBitField0 & 2) != 0) {
                    if (this.strokesStyleBuilder_ == null) {
                        LayerStyle.setStrokesStyle3(result, this.strokesStyle_);
                    } else {
                        LayerStyle.setStrokesStyle3(result, this.strokesStyleBuilder_.build());
                    }

                    toBitField0 |= 2;
                }

                if ((fromBitField0 & 4) != 0) {
                    if (this.effectsStyleBuilder_ == null) {
                        LayerStyle.setEffectsStyle3(result, this.effectsStyle_);
                    } else {
                        LayerStyle.setEffectsStyle3(result, this.effectsStyleBuilder_.build());
                    }

                    toBitField0 |= 4;
                }

                if ((fromBitField0 & 8) != 0) {
                    if (this.categoryBuilder_ == null) {
                        LayerStyle.setCategory5(result, this.category_);
                    } else {
                        LayerStyle.setCategory5(result, this.categoryBuilder_.build());
                    }

                    toBitField0 |= 8;
                }

                // The mask is assembled from the same checks that copied values, so the message
                // has exactly the builder's present fields.
                LayerStyle.setBitField0(result, toBitField0);
                // Notifies the runtime that a build happened; after this, changes made through
                // child builders again reach a parent.
                this.onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            /**
             * Takes the typed merge path when given a LayerStyle; other message types fall back to
             * the reflective merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof LayerStyleProtos.LayerStyle) {
                    return this.mergeFrom((LayerStyleProtos.LayerStyle) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges each field that is present in other into this builder, leaving absent ones
             * untouched, and appends other's unknown fields.
             */
            public Builder mergeFrom(LayerStyleProtos.LayerStyle other) {
                // Merging the default instance would change nothing, so it returns early without
                // calling onChanged.
                if (other == LayerStyleProtos.LayerStyle.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasFillsStyle()) {
                        this.mergeFillsStyle(other.getFillsStyle());
                    }

                    if (other.hasStrokesStyle()) {
                        this.mergeStrokesStyle(other.getStrokesStyle());
                    }

                    if (other.hasEffectsStyle()) {
                        this.mergeEffectsStyle(other.getEffectsStyle());
                    }

                    if (other.hasCategory()) {
                        this.mergeCategory(other.getCategory());
                    }

                    // Unknown fields are merged rather than replaced, so those already in the
                    // builder are kept.
                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Same rule as the message version (present fills, strokes and effects must be
             * initialized, category is not checked) but not cached, since a builder keeps
             * changing.
             */
            @Override
            public final boolean isInitialized() {
                if (this.hasFillsStyle() && !this.getFillsStyle().isInitialized()) {
                    return false;
                } else if (this.hasStrokesStyle() && !this.getStrokesStyle().isInitialized()) {
                    return false;
                } else {
                    return !this.hasEffectsStyle() || this.getEffectsStyle().isInitialized();
                }
            }

            /**
             * Parses a whole LayerStyle from the stream and merges it; on failure, whatever was
             * read is merged before the exception propagates.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                LayerStyleProtos.LayerStyle parsedMessage = null;

                try {
                    parsedMessage = (LayerStyleProtos.LayerStyle) LayerStyleProtos.LayerStyle.getParser().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The parsing constructor attached its partial message to the exception, so
                    // this recovers it for the finally block.
                    parsedMessage = (LayerStyleProtos.LayerStyle) e.getUnfinishedMessage();
                    // Rethrows the underlying IOException if the parse error wrapped one,
                    // otherwise the parse error itself.
                    throw e.unwrapIOException();
                } finally {
                    // parsedMessage is null only when no partial message was recovered, in which
                    // case the builder is left as it was.
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * Reflects only the bit; getFillsStyleBuilder sets it even before anything is written
             * into the returned builder.
             */
            @Override
            public boolean hasFillsStyle() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Reads from the field builder if one exists, otherwise from the plain field, with the
             * default instance standing in for null.
             */
            @Override
            public FillsStyle getFillsStyle() {
                if (this.fillsStyleBuilder_ == null) {
                    return this.fillsStyle_ == null ? FillsStyle.getDefaultInstance() : this.fillsStyle_;
                } else {
                    return this.fillsStyleBuilder_.getMessage();
                }
            }

            /**
             * Replaces any existing fills value wholesale and marks it present; unlike
             * mergeFillsStyle, nothing of the previous value survives.
             */
            public Builder setFillsStyle(FillsStyle value) {
                if (this.fillsStyleBuilder_ == null) {
                    // A null value is rejected only on the plain-field path; with a field builder
                    // the check is left to setMessage.
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.fillsStyle_ = value;
                    this.onChanged();
                } else {
                    this.fillsStyleBuilder_.setMessage(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Builds the passed builder right away, so later edits to builderForValue do not
             * affect this builder.
             */
            public Builder setFillsStyle(FillsStyle.Builder builderForValue) {
                if (this.fillsStyleBuilder_ == null) {
                    this.fillsStyle_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.fillsStyleBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Combines value with the current fills: if one is present and not the default,
             * value's set fields are merged over it; otherwise value is taken whole.
             */
            public Builder mergeFillsStyle(FillsStyle value) {
                if (this.fillsStyleBuilder_ == null) {
                    // Merging into the default instance would equal value anyway, so that case
                    // takes the cheaper replace path; for example, merging into an absent field
                    // simply stores value.
                    if ((this.bitField0_ & 1) != 0 && this.fillsStyle_ != null && this.fillsStyle_ != FillsStyle.getDefaultInstance()) {
                        this.fillsStyle_ = (FillsStyle.newBuilder(this.fillsStyle_)).mergeFrom(value).buildPartial();
                    } else {
                        this.fillsStyle_ = value;
                    }

                    this.onChanged();
                } else {
                    this.fillsStyleBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Drops the value and clears bit 1; a field builder is cleared rather than discarded,
             * so existing references to it remain valid.
             */
            public Builder clearFillsStyle() {
                if (this.fillsStyleBuilder_ == null) {
                    this.fillsStyle_ = null;
                    this.onChanged();
                } else {
                    this.fillsStyleBuilder_.clear();
                }

                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Marks fills present and returns a live nested builder; edits to it show up in this
             * builder's later buildPartial calls.
             */
            public FillsStyle.Builder getFillsStyleBuilder() {
                this.bitField0_ |= 1;
                this.onChanged();
                return (FillsStyle.Builder) this.getFillsStyleFieldBuilder().getBuilder();
            }

            /**
             * Returns the live builder's view if one exists so that callers see unbuilt edits;
             * otherwise the stored message or the default.
             */
            @Override
            public FillStyleProtos.FillsStyleOrBuilder getFillsStyleOrBuilder() {
                if (this.fillsStyleBuilder_ != null) {
                    return this.fillsStyleBuilder_.getMessageOrBuilder();
                } else {
                    return this.fillsStyle_ == null ? FillsStyle.getDefaultInstance() : this.fillsStyle_;
                }
            }

            /**
             * Switches fills to field-builder storage on first use, seeding it with the current
             * value, or with the default when absent.
             */
            private SingleFieldBuilderV3<FillsStyle, FillsStyle.Builder, FillStyleProtos.FillsStyleOrBuilder> getFillsStyleFieldBuilder() {
                if (this.fillsStyleBuilder_ == null) {
                    // getParentForChildren links the nested builder to this one so its edits mark
                    // this builder changed; isClean passes on whether this builder has unreported
                    // changes.
                    this.fillsStyleBuilder_ = new SingleFieldBuilderV3<>(this.getFillsStyle(), this.getParentForChildren(), this.isClean());
                    // The plain field is cleared because from now on the field builder holds the
                    // only copy of the value.
                    this.fillsStyle_ = null;
                }

                return this.fillsStyleBuilder_;
            }

            @Override
            public boolean hasStrokesStyle() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * Same storage rule as fills: field builder first, then plain field, then the default
             * instance.
             */
            @Override
            public StrokesStyle getStrokesStyle() {
                if (this.strokesStyleBuilder_ == null) {
                    return this.strokesStyle_ == null ? StrokesStyle.getDefaultInstance() : this.strokesStyle_;
                } else {
                    return this.strokesStyleBuilder_.getMessage();
                }
            }

            /**
             * Whole replacement of strokes with a null check on the plain-field path; sets bit 2.
             */
            public Builder setStrokesStyle(StrokesStyle value) {
                if (this.strokesStyleBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.strokesStyle_ = value;
                    this.onChanged();
                } else {
                    this.strokesStyleBuilder_.setMessage(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Builds builderForValue immediately, so later edits to it are not seen here.
             */
            public Builder setStrokesStyle(StrokesStyle.Builder builderForValue) {
                if (this.strokesStyleBuilder_ == null) {
                    this.strokesStyle_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.strokesStyleBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Merges value over existing non-default strokes, otherwise stores value as is; sets
             * bit 2.
             */
            public Builder mergeStrokesStyle(StrokesStyle value) {
                if (this.strokesStyleBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 0 && this.strokesStyle_ != null && this.strokesStyle_ != StrokesStyle.getDefaultInstance()) {
                        this.strokesStyle_ = (StrokesStyle.newBuilder(this.strokesStyle_)).mergeFrom(value).buildPartial();
                    } else {
                        this.strokesStyle_ = value;
                    }

                    this.onChanged();
                } else {
                    this.strokesStyleBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Clears strokes and bit 2, keeping any field builder attached but empty.
             */
            public Builder clearStrokesStyle() {
                if (this.strokesStyleBuilder_ == null) {
                    this.strokesStyle_ = null;
                    this.onChanged();
                } else {
                    this.strokesStyleBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Marks strokes present and hands out the live nested builder.
             */
            public StrokesStyle.Builder getStrokesStyleBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return (StrokesStyle.Builder) this.getStrokesStyleFieldBuilder().getBuilder();
            }

            @Override
            public StrokesStyleOrBuilder getStrokesStyleOrBuilder() {
                if (this.strokesStyleBuilder_ != null) {
                    return this.strokesStyleBuilder_.getMessageOrBuilder();
                } else {
                    return this.strokesStyle_ == null ? StrokesStyle.getDefaultInstance() : this.strokesStyle_;
                }
            }

            /**
             * Moves strokes into field-builder storage on first request, seeded with the current
             * or default value, and nulls the plain field.
             */
            private SingleFieldBuilderV3<StrokesStyle, StrokesStyle.Builder, StrokesStyleOrBuilder> getStrokesStyleFieldBuilder() {
                if (this.strokesStyleBuilder_ == null) {
                    this.strokesStyleBuilder_ = new SingleFieldBuilderV3<>(this.getStrokesStyle(), this.getParentForChildren(), this.isClean());
                    this.strokesStyle_ = null;
                }

                return this.strokesStyleBuilder_;
            }

            @Override
            public boolean hasEffectsStyle() {
                return (this.bitField0_ & 4) != 0;
            }

            /**
             * Effects follow the same lookup order: field builder, plain field, default.
             */
            @Override
            public EffectsStyle getEffectsStyle() {
                if (this.effectsStyleBuilder_ == null) {
                    return this.effectsStyle_ == null ? EffectsStyle.getDefaultInstance() : this.effectsStyle_;
                } else {
                    return this.effectsStyleBuilder_.getMessage();
                }
            }

            /**
             * Replaces effects wholesale, rejecting null on the plain-field path; sets bit 4.
             */
            public Builder setEffectsStyle(EffectsStyle value) {
                if (this.effectsStyleBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.effectsStyle_ = value;
                    this.onChanged();
                } else {
                    this.effectsStyleBuilder_.setMessage(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Effects set from a builder, built at call time.
             */
            public Builder setEffectsStyle(EffectsStyle.Builder builderForValue) {
                if (this.effectsStyleBuilder_ == null) {
                    this.effectsStyle_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.effectsStyleBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Merges value over existing non-default effects, otherwise stores it; sets bit 4.
             */
            public Builder mergeEffectsStyle(EffectsStyle value) {
                if (this.effectsStyleBuilder_ == null) {
                    if ((this.bitField0_ & 4) != 0 && this.effectsStyle_ != null && this.effectsStyle_ != EffectsStyle.getDefaultInstance()) {
                        this.effectsStyle_ = (EffectsStyle.newBuilder(this.effectsStyle_)).mergeFrom(value).buildPartial();
                    } else {
                        this.effectsStyle_ = value;
                    }

                    this.onChanged();
                } else {
                    this.effectsStyleBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Clears effects and bit 4.
             */
            public Builder clearEffectsStyle() {
                if (this.effectsStyleBuilder_ == null) {
                    this.effectsStyle_ = null;
                    this.onChanged();
                } else {
                    this.effectsStyleBuilder_.clear();
                }

                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Marks effects present and returns the live nested builder.
             */
            public EffectsStyle.Builder getEffectsStyleBuilder() {
                this.bitField0_ |= 4;
                this.onChanged();
                return (EffectsStyle.Builder) this.getEffectsStyleFieldBuilder().getBuilder();
            }

            @Override
            public EffectsStyleOrBuilder getEffectsStyleOrBuilder() {
                if (this.effectsStyleBuilder_ != null) {
                    return this.effectsStyleBuilder_.getMessageOrBuilder();
                } else {
                    return this.effectsStyle_ == null ? EffectsStyle.getDefaultInstance() : this.effectsStyle_;
                }
            }

            /**
             * Lazily switches effects to field-builder storage, seeded with the current or default
             * value.
             */
            private SingleFieldBuilderV3<EffectsStyle, EffectsStyle.Builder, EffectsStyleOrBuilder> getEffectsStyleFieldBuilder() {
                if (this.effectsStyleBuilder_ == null) {
                    this.effectsStyleBuilder_ = new SingleFieldBuilderV3<>(this.getEffectsStyle(), this.getParentForChildren(), this.isClean());
                    this.effectsStyle_ = null;
                }

                return this.effectsStyleBuilder_;
            }

            @Override
            public boolean hasCategory() {
                return (this.bitField0_ & 8) != 0;
            }

            /**
             * Category follows the same lookup order as the other three fields.
             */
            @Override
            public ElementCategory getCategory() {
                if (this.categoryBuilder_ == null) {
                    return this.category_ == null ? ElementCategory.getDefaultInstance() : this.category_;
                } else {
                    return this.categoryBuilder_.getMessage();
                }
            }

            /**
             * Replaces category wholesale, rejecting null on the plain-field path; sets bit 8.
             */
            public Builder setCategory(ElementCategory value) {
                if (this.categoryBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.category_ = value;
                    this.onChanged();
                } else {
                    this.categoryBuilder_.setMessage(value);
                }

                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Category set from a builder, built at call time.
             */
            public Builder setCategory(ElementCategory.Builder builderForValue) {
                if (this.categoryBuilder_ == null) {
                    this.category_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.categoryBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Merges value over existing non-default category, otherwise stores it; sets bit 8.
             */
            public Builder mergeCategory(ElementCategory value) {
                if (this.categoryBuilder_ == null) {
                    if ((this.bitField0_ & 8) != 0 && this.category_ != null && this.category_ != ElementCategory.getDefaultInstance()) {
                        this.category_ = (ElementCategory.newBuilder(this.category_)).mergeFrom(value).buildPartial();
                    } else {
                        this.category_ = value;
                    }

                    this.onChanged();
                } else {
                    this.categoryBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Clears category and bit 8.
             */
            public Builder clearCategory() {
                if (this.categoryBuilder_ == null) {
                    this.category_ = null;
                    this.onChanged();
                } else {
                    this.categoryBuilder_.clear();
                }

                this.bitField0_ &= -9;
                return this;
            }

            /**
             * Marks category present and returns the live nested builder.
             */
            public ElementCategory.Builder getCategoryBuilder() {
                this.bitField0_ |= 8;
                this.onChanged();
                return (ElementCategory.Builder) this.getCategoryFieldBuilder().getBuilder();
            }

            @Override
            public ElementCategoryOrBuilder getCategoryOrBuilder() {
                if (this.categoryBuilder_ != null) {
                    return this.categoryBuilder_.getMessageOrBuilder();
                } else {
                    return this.category_ == null ? ElementCategory.getDefaultInstance() : this.category_;
                }
            }

            /**
             * Lazily switches category to field-builder storage, seeded with the current or
             * default value.
             */
            private SingleFieldBuilderV3<ElementCategory, ElementCategory.Builder, ElementCategoryOrBuilder> getCategoryFieldBuilder() {
                if (this.categoryBuilder_ == null) {
                    this.categoryBuilder_ = new SingleFieldBuilderV3<>(this.getCategory(), this.getParentForChildren(), this.isClean());
                    this.category_ = null;
                }

                return this.categoryBuilder_;
            }

            /**
             * Public entry points that ignore the marker and delegate to the private constructors,
             * so outside code such as toBuilder and newBuilderForType can create builders.
             */
            public Builder(GeneratedMessageV3.BuilderParent parent, AccessMarker marker) {
                this(parent);
            }

            public Builder(AccessMarker marker) {
                this();
            }
        }
    }

    /**
     * Read-only view shared by LayerStyle and its Builder, so code that only inspects fields can
     * accept either; each getter returns the default instance rather than null when the field is
     * absent.
     */
    public interface LayerStyleOrBuilder extends MessageOrBuilder {
        boolean hasFillsStyle();

        FillsStyle getFillsStyle();

        FillStyleProtos.FillsStyleOrBuilder getFillsStyleOrBuilder();

        boolean hasStrokesStyle();

        StrokesStyle getStrokesStyle();

        StrokesStyleOrBuilder getStrokesStyleOrBuilder();

        boolean hasEffectsStyle();

        EffectsStyle getEffectsStyle();

        EffectsStyleOrBuilder getEffectsStyleOrBuilder();

        boolean hasCategory();

        ElementCategory getCategory();

        ElementCategoryOrBuilder getCategoryOrBuilder();
    }
}
