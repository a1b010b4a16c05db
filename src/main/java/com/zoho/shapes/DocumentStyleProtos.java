/*
 * Defines the DocumentStyle protocol buffer message, its nested TextStyleProps message and its
 * StyleType enum, along with their builders, parsers and the descriptor setup that links them to
 * the protobuf runtime. DocumentStyle holds three strings (id, name, version id), an enum type and
 * eight optional sub-messages for layer, text, fill, stroke, effect and paragraph styling. A
 * single int of presence bits decides which of these are reported, compared, hashed and written.
 * Messages come either from the parseFrom overloads, which pass the input to a constructor that
 * reads it tag by tag, or from a Builder whose buildPartial copies the set fields into a fresh
 * message. The descriptors and accessor tables live in static fields of the outer class, so that
 * class has to finish initializing before the messages are used reflectively.
 */
package com.zoho.shapes;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import hashing.HashCombiner;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;
import merging.FillMerger;
import merging.MessageFieldMerger;

public final class DocumentStyleProtos {
    /**
     * The file descriptor is built from a serialized-descriptor string array and the file
     * descriptors of the nine files this one depends on, which are built first as arguments. The
     * fields declared below read it, and Java runs static initializers in textual order, so this
     * declaration has to stay above them.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""},
            new Descriptors.FileDescriptor[]{TextBoxPropsProtos.getDescriptor(), PortionPropsProtos.getDescriptor(),
            ParaStyleProtos.getDescriptor(), PropertiesProtos.getDescriptor(), FillProtos.getDescriptor(),
            LayerStyleProtos.getDescriptor(), FillStyleProtos.getDescriptor(), StrokesStyleProtos.getDescriptor(),
            EffectsStyleProtos.getDescriptor()});
    /**
     * The DocumentStyle message type is taken as the first message type of the file, index 0. This
     * line runs right after the descriptor field above. If the two declarations swapped places,
     * getDescriptor() would still return null here and the lookup would fail.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_DocumentStyle_descriptor = getDescriptor()
            .getMessageTypes().get(0);
    /**
     * Assigned in the static block below rather than inline, because the table needs both the
     * descriptor above and the name array built in that block.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_DocumentStyle_fieldAccessorTable;
    /**
     * TextStyleProps is the first nested type of DocumentStyle. It is looked up in the static
     * block once the outer message descriptor exists.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_DocumentStyle_TextStyleProps_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_DocumentStyle_TextStyleProps_fieldAccessorTable;

    static {
        // Each accessor table pairs a descriptor with camel-case field names. The protobuf runtime
        // later finds the getter and setter methods from these names by reflection, so a name here
        // must match the accessor methods on the message and on its Builder.
        String[] fieldNames = {"", "Name", "Type", "LayerPropsStyle", "TextPropsStyle", "FillStyle", "VersionId",
                "LayerStyle", "FillsStyle", "StrokesStyle", "EffectsStyle", "ParaStyle", "", "Name", "Type",
                "LayerPropsStyle", "TextPropsStyle", "FillStyle", "VersionId", "LayerStyle", "FillsStyle",
                "StrokesStyle", "EffectsStyle", "ParaStyle"};
        // Only the table object is created here. Method lookup happens later, when
        // internalGetFieldAccessorTable calls ensureFieldAccessorsInitialized with the concrete
        // message and builder classes.
        internal_static_com_zoho_shapes_DocumentStyle_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_DocumentStyle_descriptor,
                fieldNames);
        internal_static_com_zoho_shapes_DocumentStyle_TextStyleProps_descriptor = internal_static_com_zoho_shapes_DocumentStyle_descriptor.getNestedTypes()
                .get(0);
        // Names for the three TextStyleProps fields, in the same camel-case form the runtime
        // expects.
        String[] textStylePropsFieldNames = {"TextboxProps", "ParaStyle", "Props", "TextboxProps", "ParaStyle", "Props"};
        internal_static_com_zoho_shapes_DocumentStyle_TextStyleProps_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_DocumentStyle_TextStyleProps_descriptor,
                textStylePropsFieldNames);
        // Calling getDescriptor on each dependency makes that outer class run its own static
        // initialization now, so its message types are ready as soon as this class is.
        TextBoxPropsProtos.getDescriptor();
        PortionPropsProtos.getDescriptor();
        ParaStyleProtos.getDescriptor();
        PropertiesProtos.getDescriptor();
        FillProtos.getDescriptor();
        LayerStyleProtos.getDescriptor();
        FillStyleProtos.getDescriptor();
        StrokesStyleProtos.getDescriptor();
        EffectsStyleProtos.getDescriptor();
    }

    /**
     * No extensions are declared in this file, so registering adds nothing to the registry.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}

    /**
     * The cast selects the lite overload above. Without it the call would resolve to this same
     * method, because ExtensionRegistry is the more specific type, and it would recurse.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Private constructor: the class only holds static descriptor state and the nested types, so
     * it is never instantiated.
     */
    private DocumentStyleProtos() {}

    /**
     * Plain accessors over the static descriptor fields. TextStyleProps and the builders read
     * their descriptors and accessor tables through these.
     */
    public static Descriptors.Descriptor getTextStylePropsDescriptor() {
        return internal_static_com_zoho_shapes_DocumentStyle_TextStyleProps_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getTextStylePropsFieldAccessorTable() {
        return internal_static_com_zoho_shapes_DocumentStyle_TextStyleProps_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getDocumentStyleDescriptor() {
        return internal_static_com_zoho_shapes_DocumentStyle_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getDocumentStyleFieldAccessorTable() {
        return internal_static_com_zoho_shapes_DocumentStyle_fieldAccessorTable;
    }

    /**
     * Returns the file descriptor built when this class was initialized; the message and enum
     * descriptors are looked up from it.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Immutable message with twelve optional fields: three strings, one enum and eight
     * sub-messages. Instances come from the parsing constructor, from Builder.buildPartial, or
     * from the shared empty default instance. Presence is tracked in bitField0_, and the getter
     * for an unset sub-message returns that type's default instance instead of null.
     */
    public static final class DocumentStyle extends GeneratedMessageV3 implements DocumentStyleOrBuilder {
        /**
         * Field numbers as written on the wire. Each maps to a presence bit of 1 << (number - 1):
         * for example, EFFECTSSTYLE_FIELD_NUMBER 11 uses bit 0x400 and PARASTYLE_FIELD_NUMBER 12
         * uses bit 0x800.
         */
        public static final int EFFECTSSTYLE_FIELD_NUMBER = 11;
        public static final int FILLSSTYLE_FIELD_NUMBER = 9;
        public static final int FILLSTYLE_FIELD_NUMBER = 6;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int LAYERPROPSSTYLE_FIELD_NUMBER = 4;
        public static final int LAYERSTYLE_FIELD_NUMBER = 8;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int PARASTYLE_FIELD_NUMBER = 12;
        public static final int STROKESSTYLE_FIELD_NUMBER = 10;
        public static final int TEXTPROPSSTYLE_FIELD_NUMBER = 5;
        public static final int TYPE_FIELD_NUMBER = 3;
        public static final int VERSIONID_FIELD_NUMBER = 7;
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty message. newBuilder starts from it, and toBuilder checks for it by identity
         * so it can skip a merge.
         */
        private static final DocumentStyle DEFAULT_INSTANCE = new DocumentStyle();
        /**
         * Parser used by every parseFrom and parseDelimitedFrom overload of this class. Its one
         * method builds the message through the stream-reading constructor, passing null for the
         * marker argument.
         */
        private static final com.google.protobuf.Parser<DocumentStyle> PARSER = new com.google.protobuf.b_2<DocumentStyle>(0) {
            @Override
            public DocumentStyle parsePartialFrom(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new DocumentStyle(input, extensionRegistry, null);
            }
        };
        /**
         * Cached result of isInitialized: -1 means not computed yet, 0 means false and 1 means
         * true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Holds either a String or a ByteString of UTF-8 text. It is volatile so that a converted
         * form written by one thread's getter is visible to other threads.
         */
        private volatile Object id_;
        private volatile Object name_;
        /**
         * Raw enum number as read or set. It is kept even when no StyleType constant matches it,
         * so the value survives a round trip.
         */
        private int type_;
        private volatile Object versionId_;
        private ParaStyleProtos.ParaStyle paraStyle_;
        // Presence bits of the optional fields, in field-number order.
        private int bitField0_;
        private EffectsStyleProtos.EffectsStyle effectsStyle_;
        private StrokesStyleProtos.StrokesStyle strokesStyle_;
        private FillStyleProtos.FillsStyle fillsStyle_;
        private LayerStyleProtos.LayerStyle layerStyle_;
        private FillProtos.Fill fillStyle_;
        private TextStyleProps textPropsStyle_;
        private PropertiesProtos.Properties layerPropsStyle_;

        // The marker parameter only tells this constructor apart from the private one.
        public DocumentStyle(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry, AccessMarker marker)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        /**
         * Starts from the default instance, whose toBuilder returns an empty Builder without
         * merging anything.
         */
        public static DocumentStyle.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, so several
         * messages can sit back to back in one stream.
         */
        public static DocumentStyle parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream);
        }

        public static DocumentStyle parseFrom(ByteBuffer buffer) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(buffer);
        }

        // The marker parameter only tells this constructor apart from the private one.
        public DocumentStyle(GeneratedMessageV3.Builder builder, AccessMarker marker) {
            this(builder);
        }

        /**
         * Copies the prototype's present fields into a fresh builder through mergeFrom.
         */
        public static DocumentStyle.Builder newBuilder(DocumentStyle prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static DocumentStyle parseFrom(ByteBuffer buffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(buffer, extensionRegistry);
        }

        /**
         * Only sets up the base class from the builder. Builder.buildPartial fills in the fields
         * and presence bits right after this returns.
         */
        private DocumentStyle(
                com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {

            super(builder);
        }

        public static DocumentStyle parseDelimitedFrom(InputStream stream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
        }

        public static DocumentStyle parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public DocumentStyle getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public DocumentStyle.Builder toBuilder() {
            // The default instance has nothing to copy, so it gets a bare Builder. Any other
            // instance is merged into a new builder, so later edits to the builder never touch
            // this message.
            if (this == DEFAULT_INSTANCE) {
                return new DocumentStyle.Builder((AccessMarker) null);
            }
            return new DocumentStyle.Builder((AccessMarker) null).mergeFrom(this);
        }

        public static DocumentStyle parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public DocumentStyle.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Strings start empty and type starts at 0, which forNumber maps to NO_STYLETYPE.
         * Sub-message fields stay null, and their getters substitute default instances.
         */
        private DocumentStyle() {
            id_ = "";
            name_ = "";
            type_ = 0;
            versionId_ = "";
        }

        public static DocumentStyle parseFrom(
                byte[] data)

                throws com.google.protobuf.InvalidProtocolBufferException {

            return PARSER.parseFrom(data);

        }

        @Override
        public DocumentStyle.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new DocumentStyle.Builder(parent, null);
        }

        public static DocumentStyle parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The InputStream and CodedInputStream variants go through parseWithIOException, so I/O
         * failures reach the caller as IOException.
         */
        public static DocumentStyle parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, stream);
        }

        public static DocumentStyle parseFrom(InputStream stream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, stream, extensionRegistry);
        }

        /**
         * Reads fields until readTag returns 0 at the end of input, or until parseUnknownField
         * reports an end-group tag. Each tag is (field number << 3) | wire type, so tag 10 is
         * field 1 with wire type 2 (length-delimited) and tag 24 is field 3 with wire type 0
         * (varint). A string read again for the same field replaces the earlier one. A repeated
         * sub-message field is merged into the earlier value. Any tag not listed below is kept in
         * unknownFields.
         */
        private DocumentStyle(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)

                throws com.google.protobuf.InvalidProtocolBufferException {

            this();

            // A null registry is rejected before any byte is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            // Collects tags this message does not know, so writeTo can write them back out
            // unchanged and equals and hashCode can take them into account.
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =

                    com.google.protobuf.UnknownFieldSet.newBuilder();

            try {

                boolean done = false;

                while (!done) {

                    int tag = input.readTag();

                    switch (tag) {

                        case 0:

                            done = true;

                            break;

                        // Tag 10: field 1, the id. readStringRequireUtf8 rejects bytes that are
                        // not valid UTF-8 with InvalidProtocolBufferException instead of storing
                        // them.
                        case 10: {

                            String s = input.readStringRequireUtf8();

                            bitField0_ = (bitField0_ | 0x00000001);

                            id_ = s;

                            break;

                        }

                        // Tag 18: field 2, the name. A second occurrence overwrites the first.
                        case 18: {

                            String s = input.readStringRequireUtf8();

                            bitField0_ |= 0x00000002;

                            name_ = s;

                            break;

                        }

                        // Tag 24: field 3, read as a varint. The number is stored without being
                        // checked against StyleType, so a value such as 9 survives the parse;
                        // getType then reports it as UNRECOGNIZED and getTypeValue as 9.
                        case 24: {

                            int rawValue = input.readEnum();

                            bitField0_ |= 0x00000004;

                            type_ = rawValue;

                            break;

                        }

                        // Tag 34: field 4. If the field was already seen, the earlier value's
                        // builder absorbs the new one. Two occurrences therefore combine, as
                        // protobuf merge rules require, instead of the last one winning.
                        case 34: {
                            PropertiesProtos.Properties.Builder subBuilder = null;

                            // The presence bit, not a null check, marks an earlier occurrence. On
                            // the first occurrence subBuilder stays null and the parsed value is
                            // stored as it is.
                            if ((bitField0_ & 0x00000008) != 0) {
                                subBuilder =
                                        layerPropsStyle_.toBuilder();
                            }

                            layerPropsStyle_ = input.readMessage(
                                    PropertiesProtos.Properties.parser(),
                                    extensionRegistry);

                            if (subBuilder != null) {

                                subBuilder.mergeFrom( layerPropsStyle_ );

                                // buildPartial skips the initialization check, so a merged value
                                // with missing required sub-fields is still accepted here; only
                                // isInitialized reports it.
                                layerPropsStyle_ = subBuilder.buildPartial();

                            }

                            bitField0_ |= 0x00000008;

                            break;

                        }

                        // Tag 42: field 5, the nested TextStyleProps. It is merged with any
                        // earlier occurrence in the same way, under bit 0x10.
                        case 42: {
                            TextStyleProps.Builder subBuilder = null;

                            if ((bitField0_ & 0x00000010) != 0) {

                                subBuilder =

                                        textPropsStyle_.toBuilder();

                            }

                            textPropsStyle_ = input.readMessage(TextStyleProps.parser(), extensionRegistry);

                            if (subBuilder != null) {

                                subBuilder.mergeFrom(textPropsStyle_);

                                textPropsStyle_ = subBuilder.buildPartial();
                            }

                            bitField0_ |= 0x00000010;

                            break;
                        }

                        // Tag 50: field 6. It is parsed through Fill's PARSER field rather than a
                        // parser() method; the merge rule is the same, under bit 0x20.
                        case 50: {
                            FillProtos.Fill.Builder subBuilder = null;

                            if ((bitField0_ & 0x00000020) != 0) {
                                subBuilder = fillStyle_.toBuilder();
                            }

                            fillStyle_ = input.readMessage(FillProtos.Fill.PARSER, extensionRegistry);

                            if (subBuilder != null) {
                                subBuilder.mergeFrom(fillStyle_);
                                fillStyle_ = subBuilder.buildPartial();
                            }

                            bitField0_ |= 0x00000020;
                            break;
                        }
                        // Tag 58: field 7, the version id. As with the other strings, the last
                        // occurrence wins.
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            bitField0_ |= 0x00000040;

                            versionId_ = s;

                            break;

                        }

                        // Tags 66, 74, 82, 90 and 98 carry fields 8 to 12 with wire type 2. Each
                        // case below repeats the merge-on-repeat pattern with its own presence
                        // bit, from 0x80 up to 0x800.
                        case 66: {

                            LayerStyleProtos.LayerStyle.Builder subBuilder = null;

                            if ((bitField0_ & 0x00000080) != 0) {

                                subBuilder =

                                        layerStyle_.toBuilder();

                            }

                            layerStyle_ = input.readMessage(

                                    LayerStyleProtos.LayerStyle.parser(),

                                    extensionRegistry);

                            if (subBuilder != null) {

                                subBuilder.mergeFrom(layerStyle_);

                                layerStyle_ = subBuilder.buildPartial();

                            }

                            bitField0_ |= 0x00000080;

                            break;

                        }

                        // Tag 74: field 9, the FillsStyle, under bit 0x100.
                        case 74: {

                            FillStyleProtos.FillsStyle.Builder subBuilder = null;

                            if ((bitField0_ & 0x00000100) != 0) {

                                subBuilder =

                                        fillsStyle_.toBuilder();

                            }

                            fillsStyle_ = input.readMessage(

                                    FillStyleProtos.FillsStyle.parser(),

                                    extensionRegistry);

                            if (subBuilder != null) {

                                subBuilder.mergeFrom(fillsStyle_);

                                fillsStyle_ = subBuilder.buildPartial();

                            }

                            bitField0_ |= 0x00000100;

                            break;

                        }

                        // Tag 82: field 10, the StrokesStyle, under bit 0x200.
                        case 82: {

                            StrokesStyleProtos.StrokesStyle.Builder subBuilder = null;

                            if ((bitField0_ & 0x00000200) != 0) {

                                subBuilder =

                                        strokesStyle_.toBuilder();

                            }

                            strokesStyle_ = input.readMessage(

                                    StrokesStyleProtos.StrokesStyle.parser(),

                                    extensionRegistry);

                            if (subBuilder != null) {

                                subBuilder.mergeFrom(strokesStyle_);

                                strokesStyle_ = subBuilder.buildPartial();

                            }

                            bitField0_ |= 0x00000200;

                            break;

                        }

                        // Tag 90: field 11, the EffectsStyle, under bit 0x400.
                        case 90: {

                            EffectsStyleProtos.EffectsStyle.Builder subBuilder = null;

                            if ((bitField0_ & 0x00000400) != 0) {

                                subBuilder =

                                        effectsStyle_.toBuilder();

                            }

                            effectsStyle_ = input.readMessage(

                                    EffectsStyleProtos.EffectsStyle.parser(),

                                    extensionRegistry);

                            if (subBuilder != null) {

                                subBuilder.mergeFrom(effectsStyle_);

                                effectsStyle_ = subBuilder.buildPartial();

                            }

                            bitField0_ |= 0x00000400;

                            break;

                        }

                        // Tag 98: field 12, the last known field. ParaStyle is read through its
                        // PARSER field, under bit 0x800.
                        case 98: {

                            ParaStyleProtos.ParaStyle.Builder subBuilder = null;

                            if ((bitField0_ & 0x00000800) != 0) {

                                subBuilder =

                                        paraStyle_.toBuilder();

                            }

                            paraStyle_ = input.readMessage(ParaStyleProtos.ParaStyle.PARSER,
                                    extensionRegistry);

                            if (subBuilder != null) {

                                subBuilder.mergeFrom(paraStyle_);

                                paraStyle_ = subBuilder.buildPartial();

                            }

                            bitField0_ |= 0x00000800;

                            break;

                        }

                        // Unknown tags are stored in unknownFields. parseUnknownField returns
                        // false only for an end-group tag, and that ends this message.
                        default: {

                            if (!parseUnknownField(

                                    input, unknownFields,

                                    extensionRegistry, tag)) {

                                done = true;
                            }

                            break;

                        }

                    }

                }

            } catch (com.google.protobuf.InvalidProtocolBufferException e) {

                // The partly filled message is attached to the exception, so callers can recover
                // the fields read before the failure.
                throw e.setUnfinishedMessage(

                        this);

            } catch (java.io.IOException e) {

                // Other I/O failures are wrapped so that callers see one exception type, which
                // also carries the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(

                        e).setUnfinishedMessage(this);

            } finally {

                // Runs on success and failure alike, so even a partial message ends up with its
                // unknown fields set and its extensions frozen.
                this.unknownFields = unknownFields.build();

                makeExtensionsImmutable();

            }

        }

        public static DocumentStyle parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DocumentStyle parseFrom(com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reports the runtime's static flag. When it is true, builders create their nested field
         * builders eagerly instead of on first use.
         */
        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        /**
         * Throws IllegalArgumentException when the bytes are not valid UTF-8. The three check
         * helpers share the same test.
         */
        public static void checkIdUtf8(ByteString value) throws IllegalArgumentException {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        }

        public static void checkNameUtf8(ByteString value) throws IllegalArgumentException {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        }

        public static void checkVersionIdUtf8(ByteString value) throws IllegalArgumentException {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        }

        /**
         * Returns the stored object as it is, either a String or a ByteString, without the
         * conversion and caching that getId performs.
         */
        public static Object rawId(DocumentStyle style) {
            return style.id_;
        }

        public static Object rawName(DocumentStyle style) {
            return style.name_;
        }

        public static Object rawVersionId(DocumentStyle style) {
            return style.versionId_;
        }
    // Static field setters, used to fill in a message from outside the instance.
    public static void setBitField0(DocumentStyle documentStyle, int n) {
      documentStyle.bitField0_ = n;
    }
    public static void setEffectsStyle(DocumentStyle documentStyle, EffectsStyleProtos.EffectsStyle effectsStyle) {
      documentStyle.effectsStyle_ = effectsStyle;
    }
    public static void setFillStyle(DocumentStyle documentStyle, FillProtos.Fill fill) {
      documentStyle.fillStyle_ = fill;
    }

    public static void setFillsStyle(DocumentStyle documentStyle, FillStyleProtos.FillsStyle fillsStyle) {
      documentStyle.fillsStyle_ = fillsStyle;
    }
    /**
     * The object must be a String or a ByteString, because getId and getIdBytes cast to one of
     * those two and throw ClassCastException for anything else. The same holds for setName and
     * setVersionId.
     */
    public static void setId(DocumentStyle documentStyle, Object object) {
      documentStyle.id_ = object;
    }
    public static void setLayerPropsStyle(DocumentStyle documentStyle, PropertiesProtos.Properties properties) {
      documentStyle.layerPropsStyle_ = properties;
    }
    public static void setLayerStyle(DocumentStyle documentStyle, LayerStyleProtos.LayerStyle layerStyle) {
      documentStyle.layerStyle_ = layerStyle;
    }
    public static void setName(DocumentStyle documentStyle, Object object) {
      documentStyle.name_ = object;
    }
    public static void setParaStyle(DocumentStyle documentStyle, ParaStyleProtos.ParaStyle paraStyle) {
      documentStyle.paraStyle_ = paraStyle;
    }
    public static void setStrokesStyle(DocumentStyle documentStyle, StrokesStyleProtos.StrokesStyle strokesStyle) {
      documentStyle.strokesStyle_ = strokesStyle;
    }
    public static void setTextPropsStyle(DocumentStyle documentStyle, TextStyleProps textStyleProps) {
      documentStyle.textPropsStyle_ = textStyleProps;
    }
    /**
     * Any int is accepted. A number with no StyleType constant reads back as UNRECOGNIZED from
     * getType.
     */
    public static void setType(DocumentStyle documentStyle, int n) {
      documentStyle.type_ = n;
    }
    public static void setVersionId(DocumentStyle documentStyle, Object object) {
      documentStyle.versionId_ = object;
    }

    /**
     * Gives the runtime a fresh empty instance; the parameter only selects this overload.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new DocumentStyle();
    }

    /**
     * Delegates to the outer class for the message descriptor. StyleType.getDescriptor reads its
     * enum type from this one.
     */
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return DocumentStyleProtos.documentStyleDescriptor();
    }

    /**
     * Binds the shared accessor table to this class and its Builder on first use; later calls find
     * it already bound.
     */
    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return DocumentStyleProtos.documentStyleFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              DocumentStyle.class, Builder.class);
    }

    /**
     * Read view shared by TextStyleProps and its Builder. Each has-method tests a presence bit,
     * and in both implementations each getter returns the sub-message's default instance when the
     * field is unset, so callers never receive null.
     */
    public interface TextStylePropsOrBuilder extends MessageOrBuilder {
      ParaStyleProtos.ParaStyle getParaStyle();

      ParaStyleProtos.ParaStyleOrBuilder getParaStyleOrBuilder();

      PortionPropsProtos.PortionProps getProps();

      PortionPropsProtos.PortionPropsOrBuilder getPropsOrBuilder();

      TextBoxPropsProtos.TextBoxProps getTextboxProps();

      TextBoxPropsProtos.TextBoxPropsOrBuilder getTextboxPropsOrBuilder();

      boolean hasParaStyle();

      boolean hasProps();

      boolean hasTextboxProps();

      /**
       * @return Whether the textboxProps field is set.
       */
      boolean hasTextboxProps();
      /**
       * @return The textboxProps.
       */
      TextBoxPropsProtos.TextBoxProps getTextboxProps();
      TextBoxPropsProtos.TextBoxPropsOrBuilder getTextboxPropsOrBuilder();

      /**
       * @return Whether the paraStyle field is set.
       */
      boolean hasParaStyle();
      /**
       * @return The paraStyle.
       */
      ParaStyleProtos.ParaStyle getParaStyle();
      ParaStyleProtos.ParaStyleOrBuilder getParaStyleOrBuilder();

      /**
       * @return Whether the props field is set.
       */
      boolean hasProps();
      /**
       * @return The props.
       */
      PortionPropsProtos.PortionProps getProps();
      PortionPropsProtos.PortionPropsOrBuilder getPropsOrBuilder();
            ParaStyleProtos.ParaStyle getParaStyle();

            ParaStyleProtos.ParaStyleOrBuilder getParaStyleOrBuilder();

            PortionPropsProtos.PortionProps getProps();

            PortionPropsProtos.PortionPropsOrBuilder getPropsOrBuilder();

            TextBoxPropsProtos.TextBoxProps getTextboxProps();

            TextBoxPropsProtos.TextBoxPropsOrBuilder getTextboxPropsOrBuilder();

            boolean hasParaStyle();

            boolean hasProps();

            boolean hasTextboxProps();

      ParaStyleProtos.ParaStyle getParaStyle();

      ParaStyleProtos.ParaStyleOrBuilder getParaStyleOrBuilder();

      PortionPropsProtos.PortionProps getProps();

      PortionPropsProtos.PortionPropsOrBuilder getPropsOrBuilder();

      TextBoxPropsProtos.TextBoxProps getTextboxProps();

      TextBoxPropsProtos.TextBoxPropsOrBuilder getTextboxPropsOrBuilder();

      boolean hasParaStyle();

      boolean hasProps();

      boolean hasTextboxProps();

      boolean hasProps();

      PortionPropsProtos.PortionProps getProps();

      PortionPropsProtos.PortionPropsOrBuilder getPropsOrBuilder();

      boolean hasParaStyle();

      ParaStyleProtos.ParaStyle getParaStyle();

      ParaStyleProtos.ParaStyleOrBuilder getParaStyleOrBuilder();

      boolean hasTextboxProps();

      TextBoxPropsProtos.TextBoxProps getTextboxProps();

      TextBoxPropsProtos.TextBoxPropsOrBuilder getTextboxPropsOrBuilder();
            ParaStyleProtos.ParaStyle getParaStyle();

            ParaStyleProtos.ParaStyleOrBuilder getParaStyleOrBuilder();

            PortionPropsProtos.PortionProps getProps();

            PortionPropsProtos.PortionPropsOrBuilder getPropsOrBuilder();

            TextBoxPropsProtos.TextBoxProps getTextboxProps();

            TextBoxPropsProtos.TextBoxPropsOrBuilder getTextboxPropsOrBuilder();

            boolean hasParaStyle();

            boolean hasProps();

            boolean hasTextboxProps();

    }

    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    private volatile Object id_;
    /**
     * Bit 0x1 is set by parsing tag 10, or copied from a builder where setId or setIdBytes was
     * called. An id explicitly set to its default value still reports true.
     */
    @Override
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    // The id is kept either as a String or as UTF-8 bytes; each form is cached once converted.
    @Override
    public String getId() {
      // A parsed message already holds a String, so this returns at once. Bytes copied from a
      // builder after setIdBytes are decoded here. A later getIdBytes call swaps the cached form
      // back to bytes, with the same text either way.
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toString(com.google.protobuf.Internal.UTF_8);
        id_ = s;
        return s;
      }
    }
    @Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      // Encodes the String once and keeps the bytes, so repeated calls reuse them until getId
      // converts back.
      Object ref = id_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        id_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private volatile Object name_;
    @Override
    public boolean hasName() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public String getName() {
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toString(com.google.protobuf.Internal.UTF_8);
        name_ = s;
        return s;
      }
    }
    @Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      Object ref = name_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        name_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private int type_;
    @Override public boolean hasType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * valueOf(int) returns null for unknown numbers, and that null is turned into UNRECOGNIZED so
     * callers never get null. getTypeValue still gives the raw number.
     */
    @Override public StyleType getType() {
      StyleType result = StyleType.valueOf(type_);
      return result == null ? StyleType.UNRECOGNIZED : result;
    }
    /**
     * For a stored 9, getType returns UNRECOGNIZED while this returns 9, and writeTo writes out
     * the raw 9 unchanged.
     */
    @Override public int getTypeValue() {
      return type_;
    }

    private PropertiesProtos.Properties layerPropsStyle_;
    /**
     * Field 4 is marked deprecated, but it is still parsed, written, compared and hashed like the
     * other fields.
     */
    @SuppressWarnings("deprecation")
    @Deprecated
    @Override
    public boolean hasLayerPropsStyle() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    @SuppressWarnings("deprecation")
    @Deprecated
    @Override
    public PropertiesProtos.Properties getLayerPropsStyle() {
      // A null field means unset, and the default instance is returned in its place. The OrBuilder
      // variant below returns the same object.
      return layerPropsStyle_ == null ? PropertiesProtos.Properties.getDefaultInstance() : layerPropsStyle_;
    }
    @SuppressWarnings("deprecation")
    @Deprecated
    @Override
    public PropertiesProtos.PropertiesOrBuilder getLayerPropsStyleOrBuilder() {
      return layerPropsStyle_ == null ? PropertiesProtos.Properties.getDefaultInstance() : layerPropsStyle_;
    }

    private TextStyleProps textPropsStyle_;
    @SuppressWarnings("deprecation")
    @Deprecated
    @Override
    public boolean hasTextPropsStyle() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    @SuppressWarnings("deprecation")
    @Deprecated 
    @Override
    public TextStyleProps getTextPropsStyle() {
      return textPropsStyle_ == null ? TextStyleProps.getDefaultInstance() : textPropsStyle_;
    }
    @SuppressWarnings("deprecation")
    @Deprecated 
    @Override
    public TextStylePropsOrBuilder getTextPropsStyleOrBuilder() {
      return textPropsStyle_ == null ? TextStyleProps.getDefaultInstance() : textPropsStyle_;
    }

    private FillProtos.Fill fillStyle_;
    @Override
    public boolean hasFillStyle() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    @Override
    public FillProtos.Fill getFillStyle() {
      return fillStyle_ == null ? FillProtos.Fill.getDefaultInstance() : fillStyle_;
    }
    @Override
    public FillProtos.FillOrBuilder getFillStyleOrBuilder() {
      return fillStyle_ == null ? FillProtos.Fill.getDefaultInstance() : fillStyle_;
    }

    private volatile Object versionId_;
    @Override
    public boolean hasVersionId() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    @Override
    public String getVersionId() {
      Object ref = versionId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toString(com.google.protobuf.Internal.UTF_8);
        versionId_ = s;
        return s;
      }
    }
    @Override
    public com.google.protobuf.ByteString
        getVersionIdBytes() {
      Object ref = versionId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        versionId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private LayerStyleProtos.LayerStyle layerStyle_;
    @Override
    public boolean hasLayerStyle() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    @Override
    public LayerStyleProtos.LayerStyle getLayerStyle() {
      return layerStyle_ == null ? LayerStyleProtos.LayerStyle.getDefaultInstance() : layerStyle_;
    }
    @Override
    public LayerStyleProtos.LayerStyleOrBuilder getLayerStyleOrBuilder() {
      return layerStyle_ == null ? LayerStyleProtos.LayerStyle.getDefaultInstance() : layerStyle_;
    }

    private FillStyleProtos.FillsStyle fillsStyle_;
    @Override
    public boolean hasFillsStyle() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    @Override
    public FillStyleProtos.FillsStyle getFillsStyle() {
      return fillsStyle_ == null ? FillStyleProtos.FillsStyle.getDefaultInstance() : fillsStyle_;
    }
    @Override
    public FillStyleProtos.FillsStyleOrBuilder getFillsStyleOrBuilder() {
      return fillsStyle_ == null ? FillStyleProtos.FillsStyle.getDefaultInstance() : fillsStyle_;
    }

    private StrokesStyleProtos.StrokesStyle strokesStyle_;
    @Override
    public boolean hasStrokesStyle() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    @Override
    public StrokesStyleProtos.StrokesStyle getStrokesStyle() {
      return strokesStyle_ == null ? StrokesStyleProtos.StrokesStyle.getDefaultInstance() : strokesStyle_;
    }
    @Override
    public StrokesStyleProtos.StrokesStyleOrBuilder getStrokesStyleOrBuilder() {
      return strokesStyle_ == null ? StrokesStyleProtos.StrokesStyle.getDefaultInstance() : strokesStyle_;
    }

    private EffectsStyleProtos.EffectsStyle effectsStyle_;
    @Override
    public boolean hasEffectsStyle() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    @Override
    public EffectsStyleProtos.EffectsStyle getEffectsStyle() {
      return effectsStyle_ == null ? EffectsStyleProtos.EffectsStyle.getDefaultInstance() : effectsStyle_;
    }
    @Override
    public EffectsStyleProtos.EffectsStyleOrBuilder getEffectsStyleOrBuilder() {
      return effectsStyle_ == null ? EffectsStyleProtos.EffectsStyle.getDefaultInstance() : effectsStyle_;
    }

    private ParaStyleProtos.ParaStyle paraStyle_;
    @Override
    public boolean hasParaStyle() {
      return ((bitField0_ & 0x00000800) != 0);
    }
    @Override
    public ParaStyleProtos.ParaStyle getParaStyle() {
      return paraStyle_ == null ? ParaStyleProtos.ParaStyle.getDefaultInstance() : paraStyle_;
    }
    @Override
    public ParaStyleProtos.ParaStyleOrBuilder getParaStyleOrBuilder() {
      return paraStyle_ == null ? ParaStyleProtos.ParaStyle.getDefaultInstance() : paraStyle_;
    }

    /**
     * The message has no required fields of its own, so the result depends only on the
     * sub-messages that are present. The first one that fails stops the scan and caches 0. Unset
     * fields are skipped, even though their getters would return default instances.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (hasLayerPropsStyle()) {
        if (!getLayerPropsStyle().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasTextPropsStyle()) {
        if (!getTextPropsStyle().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasFillStyle()) {
        if (!getFillStyle().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasLayerStyle()) {
        if (!getLayerStyle().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasFillsStyle()) {
        if (!getFillsStyle().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasStrokesStyle()) {
        if (!getStrokesStyle().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasEffectsStyle()) {
        if (!getEffectsStyle().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasParaStyle()) {
        if (!getParaStyle().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * A memoizedSize of -1 means not computed yet. The total is cached, which works because the
     * message does not change after it is built. Each present field adds the size of its tag and
     * payload, with computeStringSize accepting either stored string form. Unknown fields are
     * counted last, matching what writeTo emits.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, id_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, name_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .k0(3, type_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .F0(4, getLayerPropsStyle());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .F0(5, getTextPropsStyle());
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .F0(6, getFillStyle());
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, versionId_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .F0(8, getLayerStyle());
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .F0(9, getFillsStyle());
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .F0(10, getStrokesStyle());
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .F0(11, getEffectsStyle());
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .F0(12, getParaStyle());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Presence must match field by field before values are compared, so an unset field differs
     * from one explicitly set to its default value. Strings are compared after decoding, so a
     * String and a ByteString holding the same text are equal. Objects of any other type go to the
     * base class comparison.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof DocumentStyleProtos.DocumentStyle)) {
        return super.equals(obj);
      }
      DocumentStyleProtos.DocumentStyle other = (DocumentStyleProtos.DocumentStyle) obj;

      if (hasId() != other.hasId()) return false;
      if (hasId()) {
        if (!getId()
            .equals(other.getId())) return false;
      }
      if (hasName() != other.hasName()) return false;
      if (hasName()) {
        if (!getName()
            .equals(other.getName())) return false;
      }
      if (hasType() != other.hasType()) return false;
      if (hasType()) {
        if (type_ != other.type_) return false;
      }
      if (hasLayerPropsStyle() != other.hasLayerPropsStyle()) return false;
      if (hasLayerPropsStyle()) {
        if (!getLayerPropsStyle()
            .equals(other.getLayerPropsStyle())) return false;
      }
      if (hasTextPropsStyle() != other.hasTextPropsStyle()) return false;
      if (hasTextPropsStyle()) {
        if (!getTextPropsStyle()
            .equals(other.getTextPropsStyle())) return false;
      }
      if (hasFillStyle() != other.hasFillStyle()) return false;
      if (hasFillStyle()) {
        if (!getFillStyle()
            .equals(other.getFillStyle())) return false;
      }
      if (hasVersionId() != other.hasVersionId()) return false;
      if (hasVersionId()) {
        if (!getVersionId()
            .equals(other.getVersionId())) return false;
      }
      if (hasLayerStyle() != other.hasLayerStyle()) return false;
      if (hasLayerStyle()) {
        if (!getLayerStyle()
            .equals(other.getLayerStyle())) return false;
      }
      if (hasFillsStyle() != other.hasFillsStyle()) return false;
      if (hasFillsStyle()) {
        if (!getFillsStyle()
            .equals(other.getFillsStyle())) return false;
      }
      if (hasStrokesStyle() != other.hasStrokesStyle()) return false;
      if (hasStrokesStyle()) {
        if (!getStrokesStyle()
            .equals(other.getStrokesStyle())) return false;
      }
      if (hasEffectsStyle() != other.hasEffectsStyle()) return false;
      if (hasEffectsStyle()) {
        if (!getEffectsStyle()
            .equals(other.getEffectsStyle())) return false;
      }
      if (hasParaStyle() != other.hasParaStyle()) return false;
      if (hasParaStyle()) {
        if (!getParaStyle()
            .equals(other.getParaStyle())) return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    /**
     * A memoizedHashCode of 0 means not computed yet, so a hash that happens to come out as 0 is
     * recomputed on each call. With only the name set, the result is 29 * (53 * (37 * (19 * 41 +
     * d) + 2) + n) + u, where d is the descriptor's hash, n the name's hash and u the unknown
     * fields' hash.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each set field mixes in its field number and its value's hash.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasId()) {
        hash = (37 * hash) + 1;
        // The decoded string's hash is used, so the stored form does not change the result, and
        // hashCode stays consistent with equals.
        hash = (53 * hash) + getId().hashCode();
      }
      if (hasName()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getName().hashCode();
      }
      if (hasType()) {
        hash = (37 * hash) + 3;
        // The raw number is mixed in, so two unrecognized values with different numbers hash
        // differently.
        hash = (53 * hash) + type_;
      }
      if (hasLayerPropsStyle()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getLayerPropsStyle().hashCode();
      }
      if (hasTextPropsStyle()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getTextPropsStyle().hashCode();
      }
      if (hasFillStyle()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getFillStyle().hashCode();
      }
      if (hasVersionId()) {
        hash = (37 * hash) + 7;
        hash = (53 * hash) + getVersionId().hashCode();
      }
      if (hasLayerStyle()) {
        hash = (37 * hash) + 8;
        hash = (53 * hash) + getLayerStyle().hashCode();
      }
      if (hasFillsStyle()) {
        hash = (37 * hash) + 9;
        hash = (53 * hash) + getFillsStyle().hashCode();
      }
      if (hasStrokesStyle()) {
        hash = (37 * hash) + 10;
        hash = (53 * hash) + getStrokesStyle().hashCode();
      }
      if (hasEffectsStyle()) {
        hash = (37 * hash) + 11;
        hash = (53 * hash) + getEffectsStyle().hashCode();
      }
      if (hasParaStyle()) {
        hash = (37 * hash) + 12;
        hash = (53 * hash) + getParaStyle().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    private static final DocumentStyleProtos.DocumentStyle DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new DocumentStyleProtos.DocumentStyle();
    }

    /**
     * The shared empty message: all its getters return defaults, and every has-method returns
     * false because its bitField0_ is 0.
     */
    public static DocumentStyleProtos.DocumentStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<DocumentStyle> parser() {
      return PARSER;
    }

    /**
     * The same parser, exposed without its type parameter.
     */
    public static com.google.protobuf.Parser rawParser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<DocumentStyle> getParserForType() {
      return PARSER;
    }

    /**
     * Holds the fields the parsing constructor read but did not recognize; writeTo, equals and
     * hashCode all include them.
     */
    @Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }
    private static final DocumentStyle DEFAULT_INSTANCE = new DocumentStyle();
    private byte memoizedIsInitialized = -1;
    private volatile Object id_;
    private volatile Object name_;
    private int type_;
    private volatile Object versionId_;
    private ParaStyleProtos.ParaStyle paraStyle_;
    private int bitField0_;

    /**
     * Nested message with three optional sub-messages: field 1 textboxProps, field 2 paraStyle and
     * field 3 props, under presence bits 0x1, 0x2 and 0x4. It is carried in DocumentStyle field 5
     * and follows the same parsing, merging and default-instance rules.
     */
    public static final class TextStyleProps extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:DocumentStyle.TextStyleProps)
        TextStylePropsOrBuilder {
    private static final long serialVersionUID = 0L;
      private static final TextStyleProps DEFAULT_INSTANCE = new TextStyleProps();
      /**
       * Builds each message through the private stream-reading constructor; every static parseFrom
       * and parseDelimitedFrom of TextStyleProps goes through it.
       */
      private static final com.google.protobuf.Parser<TextStyleProps> PARSER =
          new com.google.protobuf.AbstractParser<TextStyleProps>() {
            @Override
            public TextStyleProps parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
              return new TextStyleProps(input, extensionRegistry);
            }
          };

      // Use TextStyleProps.newBuilder() to construct.
      private TextStyleProps(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      /**
       * Leaves all three fields null, so the getters return default instances.
       */
      private TextStyleProps() {
      }

      @Override
      @SuppressWarnings({"unused"})
      public Object newInstance(
          UnusedPrivateParameter unused) {
        return new TextStyleProps();
      }

      @Override
      public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
        return this.unknownFields;
      }
      /**
       * Same read loop as DocumentStyle's. The default branch comes before the numbered cases, but
       * a Java switch matches by value, not by position. Tags 10, 18 and 26 therefore still reach
       * their own cases, and only other tags go to parseUnknownField.
       */
      private TextStyleProps(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
            com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!parseUnknownField(
                    input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10: field 1, length-delimited. A repeated occurrence is merged into the
              // earlier TextBoxProps rather than replacing it.
              case 10: {
                TextBoxPropsProtos.TextBoxProps.Builder subBuilder = null;
                if (((bitField0_ & 0x00000001) != 0)) {
                  subBuilder = textboxProps_.toBuilder();
                }
                textboxProps_ = input.readMessage(TextBoxPropsProtos.TextBoxProps.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(textboxProps_);
                  textboxProps_ = subBuilder.buildPartial();
                }

                bitField0_ |= 0x00000001;
                break;
              }
              // Tag 18: field 2, merged the same way, under bit 0x2.
              case 18: {
                ParaStyleProtos.ParaStyle.Builder subBuilder = null;
                if (((bitField0_ & 0x00000002) != 0)) {
                  subBuilder = paraStyle_.toBuilder();
                }
                paraStyle_ = input.readMessage(ParaStyleProtos.ParaStyle.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(paraStyle_);
                  paraStyle_ = subBuilder.buildPartial();
                }

                bitField0_ |= 0x00000002;
                break;
              }
              // Tag 26: field 3, the PortionProps, under bit 0x4.
              case 26: {
                PortionPropsProtos.PortionProps.Builder subBuilder = null;
                if (((bitField0_ & 0x00000004) != 0)) {
                  subBuilder = props_.toBuilder();
                }
                props_ = input.readMessage(PortionPropsProtos.PortionProps.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(props_);
                  props_ = subBuilder.buildPartial();
                }

                bitField0_ |= 0x00000004;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Attaches what was read so far to the exception, as DocumentStyle does.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(
              e).setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        return DocumentStyleProtos.getTextStylePropsDescriptor();
      }

      /**
       * Fetches the shared table and binds it to this class and its Builder. The binding is done
       * once and then reused.
       */
      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = DocumentStyleProtos.getTextStylePropsFieldAccessorTable();
        table.ensureFieldAccessorsInitialized(
            TextStyleProps.class, TextStyleProps.Builder.class);
        return table;
      }

      private int bitField0_;
      public static final int TEXTBOXPROPS_FIELD_NUMBER = 1;
      private TextBoxPropsProtos.TextBoxProps textboxProps_;
      /**
       * @return Whether the textboxProps field is set.
       */
      @Override
      public boolean hasTextboxProps() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * @return The textboxProps.
       */
      @Override
      public TextBoxPropsProtos.TextBoxProps getTextboxProps() {
        return textboxProps_ == null ? TextBoxPropsProtos.TextBoxProps.getDefaultInstance() : textboxProps_;
      }
      @Override
      public TextBoxPropsProtos.TextBoxPropsOrBuilder getTextboxPropsOrBuilder() {
        return textboxProps_ == null ? TextBoxPropsProtos.TextBoxProps.getDefaultInstance() : textboxProps_;
      }

      public static final int PARASTYLE_FIELD_NUMBER = 2;
      private ParaStyleProtos.ParaStyle paraStyle_;
      /**
       * @return Whether the paraStyle field is set.
       */
      @Override
      public boolean hasParaStyle() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * @return The paraStyle.
       */
      @Override
      public ParaStyleProtos.ParaStyle getParaStyle() {
        return paraStyle_ == null ? ParaStyleProtos.ParaStyle.getDefaultInstance() : paraStyle_;
      }
      @Override
      public ParaStyleProtos.ParaStyleOrBuilder getParaStyleOrBuilder() {
        return paraStyle_ == null ? ParaStyleProtos.ParaStyle.getDefaultInstance() : paraStyle_;
      }

      public static final int PROPS_FIELD_NUMBER = 3;
      private PortionPropsProtos.PortionProps props_;
      /**
       * @return Whether the props field is set.
       */
      @Override
      public boolean hasProps() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * @return The props.
       */
      @Override
      public PortionPropsProtos.PortionProps getProps() {
        return props_ == null ? PortionPropsProtos.PortionProps.getDefaultInstance() : props_;
      }
      @Override
      public PortionPropsProtos.PortionPropsOrBuilder getPropsOrBuilder() {
        return props_ == null ? PortionPropsProtos.PortionProps.getDefaultInstance() : props_;
      }

      /**
       * isInitialized caches 1 or 0 here; -1 means not checked yet.
       */
      private byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (hasTextboxProps()) {
          if (!getTextboxProps().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        if (hasParaStyle()) {
          if (!getParaStyle().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        if (hasProps()) {
          if (!getProps().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Writes present fields in field-number order, then unknown fields. getSerializedSize counts
       * exactly the same parts, and the two must agree, because the size becomes the length prefix
       * when this message is written inside another.
       */
      @Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
          output.writeMessage(1, getTextboxProps());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          output.writeMessage(2, getParaStyle());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
          output.writeMessage(3, getProps());
        }
        unknownFields.writeTo(output);
      }

      /**
       * Cached after the first call; -1 marks it as not computed. Each present field adds
       * computeMessageSize for its number, which covers the tag, the length prefix and the body.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getTextboxProps());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getParaStyle());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
          size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getProps());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
      }

      /**
       * Compares presence first, then values, then unknown fields. An absent field never equals a
       * present one, even a present one holding the default value.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof TextStyleProps)) {
          return super.equals(obj);
        }
        TextStyleProps other = (TextStyleProps) obj;

        if (hasTextboxProps() != other.hasTextboxProps()) return false;
        if (hasTextboxProps()) {
          if (!getTextboxProps()
              .equals(other.getTextboxProps())) return false;
        }
        if (hasParaStyle() != other.hasParaStyle()) return false;
        if (hasParaStyle()) {
          if (!getParaStyle()
              .equals(other.getParaStyle())) return false;
        }
        if (hasProps() != other.hasProps()) return false;
        if (hasProps()) {
          if (!getProps()
              .equals(other.getProps())) return false;
        }
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
      }

      /**
       * Starts from 779 plus the descriptor's hash. For each present field, the running hash, the
       * multiplier 37, the field number and the multiplier 53 go to HashCombiner.combine, and the
       * field's own hash is added to the result. Unknown fields are mixed in last. The outcome is
       * cached, but a result of 0 reads as not computed and is worked out again on the next call.
       */
      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 779;
        hash += getDescriptor().hashCode();
        if (hasTextboxProps()) {
          hash = HashCombiner.combine(hash, 37, 1, 53) + getTextboxProps().hashCode();
        }
        if (hasParaStyle()) {
          hash = HashCombiner.combine(hash, 37, 2, 53) + getParaStyle().hashCode();
        }
        if (hasProps()) {
          hash = HashCombiner.combine(hash, 37, 3, 53) + getProps().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * These overloads differ only in input type. ByteBuffer, ByteString and byte[] input fails
       * with InvalidProtocolBufferException, while stream input fails with IOException.
       */
      public static TextStyleProps parseFrom(ByteBuffer buffer)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(buffer);
      }
      public static TextStyleProps parseFrom(
          ByteBuffer buffer,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(buffer, extensionRegistry);
      }
      public static TextStyleProps parseFrom(ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static TextStyleProps parseFrom(
          ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static TextStyleProps parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static TextStyleProps parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static TextStyleProps parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }
      public static TextStyleProps parseFrom(
          InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }
      /**
       * Delimited parsing reads a varint length first, so messages written one after another with
       * writeDelimitedTo can be read back in turn.
       */
      public static TextStyleProps parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }
      public static TextStyleProps parseDelimitedFrom(
          InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static TextStyleProps parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }
      public static TextStyleProps parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public TextStyleProps.Builder newBuilderForType() { return newBuilder(); }
      /**
       * Returns an empty builder; newBuilder(prototype) also merges in the prototype's present
       * fields.
       */
      public static TextStyleProps.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static TextStyleProps.Builder newBuilder(TextStyleProps prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      /**
       * The default instance needs no merge. Any other instance is merged into a new builder, so
       * editing that builder never changes this message.
       */
      @Override
      public TextStyleProps.Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
          return new TextStyleProps.Builder();
        }
        return new TextStyleProps.Builder().mergeFrom(this);
      }

      /**
       * Creates a builder nested under a parent builder, which is told through onChanged when this
       * builder's content changes.
       */
      @Override
      public TextStyleProps.Builder newBuilderForType(
          GeneratedMessageV3.BuilderParent parent) {
        return new TextStyleProps.Builder(parent);
      }

      public static TextStyleProps getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static com.google.protobuf.Parser<TextStyleProps> parser() {
        return PARSER;
      }

      @Override
      public com.google.protobuf.Parser<TextStyleProps> getParserForType() {
        return PARSER;
      }

      @Override
      public TextStyleProps getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Builder for TextStyleProps. Each sub-message lives either in its plain field or, once
       * created, in a SingleFieldBuilderV3. Creating the field builder sets the plain field to
       * null, so from then on every read and write for that field goes through the field builder.
       * Presence bits use the same layout as the message.
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder
         > implements
          // @@protoc_insertion_point(builder_implements:DocumentStyle.TextStyleProps)
          TextStylePropsOrBuilder {
        private int bitField0_;
        private com.google.protobuf.SingleFieldBuilderV3<
            ParaStyleProtos.ParaStyle, ParaStyleProtos.ParaStyle.Builder, ParaStyleProtos.ParaStyleOrBuilder> paraStyleBuilder_;
        private ParaStyleProtos.ParaStyle paraStyle_;
        private com.google.protobuf.SingleFieldBuilderV3<
            PortionPropsProtos.PortionProps, PortionPropsProtos.PortionProps.Builder, PortionPropsProtos.PortionPropsOrBuilder> propsBuilder_;
        private PortionPropsProtos.PortionProps props_;
        private com.google.protobuf.SingleFieldBuilderV3<
            TextBoxPropsProtos.TextBoxProps, TextBoxPropsProtos.TextBoxProps.Builder, TextBoxPropsProtos.TextBoxPropsOrBuilder> textboxPropsBuilder_;
        private TextBoxPropsProtos.TextBoxProps textboxProps_;

        // Construct using com.zoho.shapes.DocumentStyleProtos.DocumentStyle.TextStyleProps.newBuilder()
        private Builder() {
          // May create all three field builders up front, depending on the runtime flag read in
          // maybeForceBuilderInitialization.
          maybeForceBuilderInitialization();
        }

        /**
         * Replaces paraStyle outright, unlike mergeParaStyle, and marks it present. On the plain
         * path, null is rejected and onChanged notifies any parent builder.
         */
        public Builder setParaStyle(ParaStyleProtos.ParaStyle value) {
          if (paraStyleBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            paraStyle_ = value;
            onChanged();
          } else {
            paraStyleBuilder_.setMessage(value);
          }
          bitField0_ |= 0x00000002;
          return this;
        }

        /**
         * Replaces props outright and sets bit 0x4; null is rejected when no field builder exists.
         */
        public Builder setProps(PortionPropsProtos.PortionProps value) {
          if (propsBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            props_ = value;
            onChanged();
          } else {
            propsBuilder_.setMessage(value);
          }
          bitField0_ |= 0x00000004;
          return this;
        }

        /**
         * Replaces textboxProps outright and sets bit 0x1; null is rejected when no field builder
         * exists.
         */
        public Builder setTextboxProps(TextBoxPropsProtos.TextBoxProps value) {
          if (textboxPropsBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            textboxProps_ = value;
            onChanged();
          } else {
            textboxPropsBuilder_.setMessage(value);
          }
          bitField0_ |= 0x00000001;
          return this;
        }

        /**
         * Reflective operations are handed to the base class. TextStyleProps declares no repeated
         * fields of its own.
         */
        @Override
        public Builder addRepeatedField(
            Descriptors.FieldDescriptor field, Object value) {
          return super.addRepeatedField(field, value);
        }

        /**
         * Unlike buildPartial, refuses a result whose present sub-messages are not initialized,
         * and throws the exception built by newUninitializedMessageException.
         */
        @Override
        public TextStyleProps build() {
          TextStyleProps result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

                // Presence bits: 1 = textboxProps, 2 = paraStyle, 4 = props.
                private int bitField0_;

                private SingleFieldBuilderV3<
                        ParaStyleProtos.ParaStyle, ParaStyleProtos.ParaStyle.Builder, ParaStyleProtos.ParaStyleOrBuilder> paraStyleBuilder_;

                private ParaStyleProtos.ParaStyle paraStyle_;

                private SingleFieldBuilderV3<
                        PortionPropsProtos.PortionProps, PortionPropsProtos.PortionProps.Builder, PortionPropsProtos.PortionPropsOrBuilder> propsBuilder_;

                private PortionPropsProtos.PortionProps props_;

                private SingleFieldBuilderV3<
                        TextBoxPropsProtos.TextBoxProps, TextBoxPropsProtos.TextBoxProps.Builder, TextBoxPropsProtos.TextBoxPropsOrBuilder> textboxPropsBuilder_;

                private TextBoxPropsProtos.TextBoxProps textboxProps_;

                /**
                 * Copies only the fields whose presence bit is set, taking each from its field
                 * builder when one exists and from the plain field otherwise. The same bits are
                 * gathered into toBitField0_ for the result. For example, with bits 0x1 and 0x4
                 * set, textboxProps and props are passed on and the result gets 0x5, while
                 * paraStyle stays unset.
                 */
                @java.lang.Override
                public TextStyleProps buildPartial() {
                    TextStyleProps result = new TextStyleProps(this);
                    int fromBitField0_ = bitField0_;
                    int toBitField0_ = 0;
                    if ((fromBitField0_ & 1) != 0) {
                        if (textboxPropsBuilder_ == null) {
                            TextStyleProps.assignTextboxProps(result, textboxProps_);
                        } else {
                            TextStyleProps.assignTextboxProps(result, textboxPropsBuilder_.build());
                        }
                        toBitField0_ |= 1;
                    }
                    if ((fromBitField0_ & 2) != 0) {
                        if (paraStyleBuilder_ == null) {
                            TextStyleProps.assignParaStyle(result, paraStyle_);
                        } else {
                            TextStyleProps.assignParaStyle(result, paraStyleBuilder_.build());
                        }
                        toBitField0_ |= 2;
                    }
                    if ((fromBitField0_ & 4) != 0) {
                        if (propsBuilder_ == null) {
                            TextStyleProps.assignProps(result, props_);
                        } else {
                            TextStyleProps.assignProps(result, propsBuilder_.build());
                        }
                        toBitField0_ |= 4;
                    }
                    TextStyleProps.assignBitField0(result, toBitField0_);
                    onBuilt();
                    return result;
                }

                /**
                 * The reflective setters and clearers below forward to the base implementation,
                 * which works through the field accessor table.
                 */
                @java.lang.Override
                public Builder clearField(
                        Descriptors.FieldDescriptor
                                field) {
                    return super.clearField(field);
                }

                @java.lang.Override
                public TextStyleProps getDefaultInstanceForType() {
                    return TextStyleProps.getDefaultInstance();
                }

                @java.lang.Override
                public Builder setField(
                        Descriptors.FieldDescriptor field,
                        java.lang.Object value) {
                    return super.setField(field, value);
                }

                @java.lang.Override
                public Builder setRepeatedField(
                        Descriptors.FieldDescriptor field,
                        int index, java.lang.Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @java.lang.Override
                public final Builder setUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @java.lang.Override
                public Builder clearOneof(
                        Descriptors.OneofDescriptor
                                oneof) {
                    return super.clearOneof(oneof);
                }

                @java.lang.Override
                public final Builder mergeUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * Child builder constructor: the parent passed here is notified through onChanged
                 * whenever this builder's content changes.
                 */
                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                /**
                 * Resets every field and clears its bit. An existing field builder is cleared in
                 * place and kept, not dropped.
                 */
                @java.lang.Override
                public Builder clear() {
                    super.clear();
                    if (textboxPropsBuilder_ == null) {
                        textboxProps_ = null;
                    } else {
                        textboxPropsBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~1);
                    if (paraStyleBuilder_ == null) {
                        paraStyle_ = null;
                    } else {
                        paraStyleBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~2);
                    if (propsBuilder_ == null) {
                        props_ = null;
                    } else {
                        propsBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~4);
                    return this;
                }

                @java.lang.Override
                public Builder clone() {
                    return super.clone();
                }

                /**
                 * A TextStyleProps goes to the typed merge below; any other message is merged
                 * reflectively by the base class.
                 */
                @java.lang.Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof TextStyleProps) {
                        return mergeFrom((TextStyleProps)other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                /**
                 * The given builder is built right away, so later edits to it are not seen by this
                 * builder.
                 */
                public Builder setParaStyle(
                        ParaStyleProtos.ParaStyle.Builder builderForValue) {
                    if (paraStyleBuilder_ == null) {
                        paraStyle_ = builderForValue.build();
                        onChanged();
                    } else {
                        paraStyleBuilder_.setMessage(builderForValue.build());
                    }
                    bitField0_ |= 2;
                    return this;
                }

                public Builder setProps(
                        PortionPropsProtos.PortionProps.Builder builderForValue) {
                    if (propsBuilder_ == null) {
                        props_ = builderForValue.build();
                        onChanged();
                    } else {
                        propsBuilder_.setMessage(builderForValue.build());
                    }
                    bitField0_ |= 4;
                    return this;
                }

                public Builder setTextboxProps(
                        TextBoxPropsProtos.TextBoxProps.Builder builderForValue) {
                    if (textboxPropsBuilder_ == null) {
                        textboxProps_ = builderForValue.build();
                        onChanged();
                    } else {
                        textboxPropsBuilder_.setMessage(builderForValue.build());
                    }
                    bitField0_ |= 1;
                    return this;
                }

                /**
                 * Merges rather than replaces: each field present in other is combined with this
                 * builder's current value, and absent fields leave this builder unchanged. The
                 * default instance is skipped without even calling onChanged.
                 */
                public Builder mergeFrom(TextStyleProps other) {
                    if (other == TextStyleProps.getDefaultInstance()) return this;
                    if (other.hasTextboxProps()) {
                        mergeTextboxProps(other.getTextboxProps());
                    }
                    if (other.hasParaStyle()) {
                        mergeParaStyle(other.getParaStyle());
                    }
                    if (other.hasProps()) {
                        mergeProps(other.getProps());
                    }
                    this.mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Parses a whole message and merges it in. If parsing fails, the partly read
                 * message is still merged in the finally block before the exception is rethrown,
                 * unwrapped to its I/O cause when it has one. The builder therefore keeps every
                 * field read before the error.
                 */
                @java.lang.Override
                public Builder mergeFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    TextStyleProps parsedMessage = null;
                    try {
                        parsedMessage = (TextStyleProps) TextStyleProps.getParserInstance().parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (TextStyleProps) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return DocumentStyleProtos.getTextStylePropsDescriptor();
                }

                /**
                 * Created the first time it is needed and seeded with the current value; after
                 * that, paraStyle_ is set to null and the field builder holds the only copy.
                 */
                private SingleFieldBuilderV3<
                        ParaStyleProtos.ParaStyle, ParaStyleProtos.ParaStyle.Builder, ParaStyleProtos.ParaStyleOrBuilder>
                getParaStyleFieldBuilder() {
                    if (paraStyleBuilder_ == null) {
                        paraStyleBuilder_ = new SingleFieldBuilderV3<>(
                                getParaStyle(),
                                getParentForChildren(),
                                isClean());
                        paraStyle_ = null;
                    }
                    return paraStyleBuilder_;
                }

                private SingleFieldBuilderV3<
                        PortionPropsProtos.PortionProps, PortionPropsProtos.PortionProps.Builder, PortionPropsProtos.PortionPropsOrBuilder>
                getPropsFieldBuilder() {
                    if (propsBuilder_ == null) {
                        propsBuilder_ = new SingleFieldBuilderV3<>(
                                getProps(),
                                getParentForChildren(),
                                isClean());
                        props_ = null;
                    }
                    return propsBuilder_;
                }

                private SingleFieldBuilderV3<
                        TextBoxPropsProtos.TextBoxProps, TextBoxPropsProtos.TextBoxProps.Builder, TextBoxPropsProtos.TextBoxPropsOrBuilder>
                getTextboxPropsFieldBuilder() {
                    if (textboxPropsBuilder_ == null) {
                        textboxPropsBuilder_ = new SingleFieldBuilderV3<>(
                                getTextboxProps(),
                                getParentForChildren(),
                                isClean());
                        textboxProps_ = null;
                    }
                    return textboxPropsBuilder_;
                }

                /**
                 * When the runtime flag is on, all three field builders exist from construction,
                 * so the plain fields are never used.
                 */
                private void maybeForceBuilderInitialization() {
                    if (TextStyleProps.useFieldBuilders()) {
                        getTextboxPropsFieldBuilder();
                        getParaStyleFieldBuilder();
                        getPropsFieldBuilder();
                    }
                }

                /**
                 * Drops paraStyle and clears its bit, so a later getParaStyle returns the default
                 * instance.
                 */
                public Builder clearParaStyle() {
                    if (paraStyleBuilder_ == null) {
                        paraStyle_ = null;
                        onChanged();
                    } else {
                        paraStyleBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~2);
                    return this;
                }

                public Builder clearProps() {
                    if (propsBuilder_ == null) {
                        props_ = null;
                        onChanged();
                    } else {
                        propsBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~4);
                    return this;
                }

                public Builder clearTextboxProps() {
                    if (textboxPropsBuilder_ == null) {
                        textboxProps_ = null;
                        onChanged();
                    } else {
                        textboxPropsBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~1);
                    return this;
                }

                @java.lang.Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return DocumentStyleProtos.getTextStylePropsDescriptor();
                }

                /**
                 * Reads from the field builder when one exists, otherwise from the plain field,
                 * with the default instance in place of null.
                 */
                @java.lang.Override
                public ParaStyleProtos.ParaStyle getParaStyle() {
                    if (paraStyleBuilder_ == null) {
                        return paraStyle_ == null ? ParaStyleProtos.ParaStyle.getDefaultInstance() : paraStyle_;
                    } else {
                        return paraStyleBuilder_.getMessage();
                    }
                }

                /**
                 * Sets the presence bit before returning, so just asking for the nested builder
                 * makes paraStyle present, even if nothing is changed on it. The field builder is
                 * created here if it does not exist yet.
                 */
                public ParaStyleProtos.ParaStyle.Builder getParaStyleBuilder() {
                    bitField0_ |= 2;
                    onChanged();
                    return getParaStyleFieldBuilder().getBuilder();
                }

                /**
                 * Returns the field builder's current view without building a message; the plain
                 * path falls back to the default instance.
                 */
                @java.lang.Override
                public ParaStyleProtos.ParaStyleOrBuilder getParaStyleOrBuilder() {
                    if (paraStyleBuilder_ != null) {
                        return paraStyleBuilder_.getMessageOrBuilder();
                    } else {
                        return paraStyle_ == null ?
                                ParaStyleProtos.ParaStyle.getDefaultInstance() : paraStyle_;
                    }
                }

                @java.lang.Override
                public PortionPropsProtos.PortionProps getProps() {
                    if (propsBuilder_ == null) {
                        return props_ == null ? PortionPropsProtos.PortionProps.getDefaultInstance() : props_;
                    } else {
                        return propsBuilder_.getMessage();
                    }
                }

                public PortionPropsProtos.PortionProps.Builder getPropsBuilder() {
                    bitField0_ |= 4;
                    onChanged();
                    return getPropsFieldBuilder().getBuilder();
                }

                @java.lang.Override
                public PortionPropsProtos.PortionPropsOrBuilder getPropsOrBuilder() {
                    if (propsBuilder_ != null) {
                        return propsBuilder_.getMessageOrBuilder();
                    } else {
                        return props_ == null ?
                                PortionPropsProtos.PortionProps.getDefaultInstance() : props_;
                    }
                }

                @java.lang.Override
                public TextBoxPropsProtos.TextBoxProps getTextboxProps() {
                    if (textboxPropsBuilder_ == null) {
                        return textboxProps_ == null ? TextBoxPropsProtos.TextBoxProps.getDefaultInstance() : textboxProps_;
                    } else {
                        return textboxPropsBuilder_.getMessage();
                    }
                }

                public TextBoxPropsProtos.TextBoxProps.Builder getTextboxPropsBuilder() {
                    bitField0_ |= 1;
                    onChanged();
                    return getTextboxPropsFieldBuilder().getBuilder();
                }

                @java.lang.Override
                public TextBoxPropsProtos.TextBoxPropsOrBuilder getTextboxPropsOrBuilder() {
                    if (textboxPropsBuilder_ != null) {
                        return textboxPropsBuilder_.getMessageOrBuilder();
                    } else {
                        return textboxProps_ == null ?
                                TextBoxPropsProtos.TextBoxProps.getDefaultInstance() : textboxProps_;
                    }
                }

                @java.lang.Override
                public boolean hasParaStyle() {
                    return ((bitField0_ & 2) != 0);
                }

                @java.lang.Override
                public boolean hasProps() {
                    return ((bitField0_ & 4) != 0);
                }

                @java.lang.Override
                public boolean hasTextboxProps() {
                    return ((bitField0_ & 1) != 0);
                }

                @java.lang.Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = DocumentStyleProtos.getTextStylePropsFieldAccessorTable();
                    table.ensureFieldAccessorsInitialized(TextStyleProps.class, TextStyleProps.Builder.class);
                    return table;
                }

                /**
                 * Not memoized, because the builder can change between calls. It checks the same
                 * present sub-messages as the message's isInitialized.
                 */
                @java.lang.Override
                public final boolean isInitialized() {
                    if (hasTextboxProps()) {
                        if (!getTextboxProps().isInitialized()) {
                            return false;
                        }
                    }
                    if (hasParaStyle()) {
                        if (!getParaStyle().isInitialized()) {
                            return false;
                        }
                    }
                    return !hasProps() || getProps().isInitialized();
                }

                /**
                 * Combines with the current value only when paraStyle is present, non-null and not
                 * the shared default instance; otherwise value is stored as given, by reference.
                 * So merging X into a present Y yields a new ParaStyle with X's set fields laid
                 * over Y's, while merging into an unset field just keeps X itself.
                 */
                public Builder mergeParaStyle(ParaStyleProtos.ParaStyle value) {
                    if (paraStyleBuilder_ == null) {
                        if (((bitField0_ & 2) != 0) &&
                                paraStyle_ != null &&
                                paraStyle_ != ParaStyleProtos.ParaStyle.getDefaultInstance()) {
                            paraStyle_ =
                                    ParaStyleProtos.ParaStyle.newBuilder(paraStyle_).mergeFrom(value).buildPartial();
                        } else {
                            paraStyle_ = value;
                        }
                        onChanged();
                    } else {
                        paraStyleBuilder_.mergeFrom(value);
                    }
                    bitField0_ |= 2;
                    return this;
                }

                /**
                 * Same merge rule for props, under bit 0x4.
                 */
                public Builder mergeProps(PortionPropsProtos.PortionProps value) {
                    if (propsBuilder_ == null) {
                        if (((bitField0_ & 4) != 0) &&
                                props_ != null &&
                                props_ != PortionPropsProtos.PortionProps.getDefaultInstance()) {
                            props_ =
                                    PortionPropsProtos.PortionProps.newBuilder(props_).mergeFrom(value).buildPartial();
                        } else {
                            props_ = value;
                        }
                        onChanged();
                    } else {
                        propsBuilder_.mergeFrom(value);
                    }
                    bitField0_ |= 4;
                    return this;
                }
        private int bitField0_;

        private TextBoxPropsProtos.TextBoxProps textboxProps_;
        private SingleFieldBuilderV3<
            TextBoxPropsProtos.TextBoxProps, TextBoxPropsProtos.TextBoxProps.Builder, TextBoxPropsProtos.TextBoxPropsOrBuilder> textboxPropsBuilder_;

        /**
         * Same merge rule for textboxProps, under bit 0x1. When a field builder exists, value is
         * passed to it instead.
         */
        public Builder mergeTextboxProps(TextBoxPropsProtos.TextBoxProps value) {
          if (textboxPropsBuilder_ == null) {
            if (((bitField0_ & 0x00000001) != 0) &&
              textboxProps_ != null &&
              textboxProps_ != TextBoxPropsProtos.TextBoxProps.getDefaultInstance()) {
              textboxProps_ =
                TextBoxPropsProtos.TextBoxProps.newBuilder(textboxProps_).mergeFrom(value).buildPartial();
            } else {
              textboxProps_ = value;
            }
            onChanged();
          } else {
            textboxPropsBuilder_.h(value);
          }
          bitField0_ |= 0x00000001;
          return this;
        }

      }
            private PortionPropsProtos.PortionProps props_;
            private int bitField0_;
            private ParaStyleProtos.ParaStyle paraStyle_;
            private TextBoxPropsProtos.TextBoxProps textboxProps_;
      private int bitField0_;
      private TextBoxPropsProtos.TextBoxProps textboxProps_;

    }

    /**
     * Writes present fields in field-number order, strings through writeString, which accepts
     * either stored form, and then the unknown fields kept from parsing. getSerializedSize must
     * count the same fields so that length prefixes are right when this message is written inside
     * another.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        GeneratedMessageV3.writeString(output, 1, id_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        GeneratedMessageV3.writeString(output, 2, name_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeEnum(3, type_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeMessage(4, getLayerPropsStyle());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeMessage(5, getTextPropsStyle());
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.writeMessage(6, getFillStyle());
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        GeneratedMessageV3.writeString(output, 7, versionId_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        output.writeMessage(8, getLayerStyle());
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        output.writeMessage(9, getFillsStyle());
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        output.writeMessage(10, getStrokesStyle());
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        output.writeMessage(11, getEffectsStyle());
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        output.writeMessage(12, getParaStyle());
      }
      unknownFields.writeTo(output);
    }
        private ParaStyleProtos.ParaStyle paraStyle_;
        private int bitField0_;
    private volatile Object id_;
    private volatile Object name_;
    private int type_;
    private volatile Object versionId_;
    private ParaStyleProtos.ParaStyle paraStyle_;
    private int bitField0_;
    private EffectsStyleProtos.EffectsStyle effectsStyle_;
    private StrokesStyleProtos.StrokesStyle strokesStyle_;
    private FillStyleProtos.FillsStyle fillsStyle_;
    private LayerStyleProtos.LayerStyle layerStyle_;
    private FillProtos.Fill fillStyle_;
    private TextStyleProps textPropsStyle_;
    private PropertiesProtos.Properties layerPropsStyle_;

    /**
     * Builder for DocumentStyle. String fields start empty and type starts at 0. Each sub-message
     * uses either a plain field or a SingleFieldBuilderV3, and presence bits use the same layout
     * as the message.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder
       > implements
        // @@protoc_insertion_point(builder_implements:DocumentStyle)
        DocumentStyleOrBuilder {
      private int bitField0_;
      private SingleFieldBuilderV3<
          EffectsStyleProtos.EffectsStyle, EffectsStyleProtos.EffectsStyle.Builder, EffectsStyleProtos.EffectsStyleOrBuilder> effectsStyleBuilder_;
      private EffectsStyleProtos.EffectsStyle effectsStyle_;
      private SingleFieldBuilderV3<
          FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder> fillStyleBuilder_;
      private FillProtos.Fill fillStyle_;
      private SingleFieldBuilderV3<
          FillStyleProtos.FillsStyle, FillStyleProtos.FillsStyle.Builder, FillStyleProtos.FillsStyleOrBuilder> fillsStyleBuilder_;
      private FillStyleProtos.FillsStyle fillsStyle_;
      private SingleFieldBuilderV3<
          PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder> layerPropsStyleBuilder_;
      private PropertiesProtos.Properties layerPropsStyle_;
      private SingleFieldBuilderV3<
          LayerStyleProtos.LayerStyle, LayerStyleProtos.LayerStyle.Builder, LayerStyleProtos.LayerStyleOrBuilder> layerStyleBuilder_;
      private LayerStyleProtos.LayerStyle layerStyle_;
      private SingleFieldBuilderV3<
          ParaStyleProtos.ParaStyle, ParaStyleProtos.ParaStyle.Builder, ParaStyleProtos.ParaStyleOrBuilder> paraStyleBuilder_;
      private ParaStyleProtos.ParaStyle paraStyle_;
      private SingleFieldBuilderV3<
          StrokesStyleProtos.StrokesStyle, StrokesStyleProtos.StrokesStyle.Builder, StrokesStyleProtos.StrokesStyleOrBuilder> strokesStyleBuilder_;
      private StrokesStyleProtos.StrokesStyle strokesStyle_;
      private SingleFieldBuilderV3<
          TextStyleProps, TextStyleProps.Builder, TextStylePropsOrBuilder> textPropsStyleBuilder_;
      private TextStyleProps textPropsStyle_;
      private Object id_ = "";
      private Object name_ = "";
      private int type_ = 0;
      private Object versionId_ = "";

      /**
       * Replaces effectsStyle outright and sets bit 0x400. Null is rejected on the plain path;
       * when a field builder is in place, the value is passed to it instead.
       */
      public Builder setEffectsStyle(EffectsStyleProtos.EffectsStyle value) {
        if (effectsStyleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          effectsStyle_ = value;
          onChanged();
        } else {
          effectsStyleBuilder_.j(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }

      /**
       * Replaces fillStyle outright and sets bit 0x20, with the same null rule.
       */
      public Builder setFillStyle(FillProtos.Fill value) {
        if (fillStyleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          fillStyle_ = value;
          onChanged();
        } else {
          fillStyleBuilder_.j(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }

      /**
       * Replaces fillsStyle outright and sets bit 0x100.
       */
      public Builder setFillsStyle(FillStyleProtos.FillsStyle value) {
        if (fillsStyleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          fillsStyle_ = value;
          onChanged();
        } else {
          fillsStyleBuilder_.j(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }

      /**
       * Deprecated field 4; it still replaces the value and sets bit 0x8.
       */
      @Deprecated
      public Builder setLayerPropsStyle(PropertiesProtos.Properties value) {
        if (layerPropsStyleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          layerPropsStyle_ = value;
          onChanged();
        } else {
          layerPropsStyleBuilder_.j(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }

      /**
       * Replaces layerStyle outright and sets bit 0x80.
       */
      public Builder setLayerStyle(LayerStyleProtos.LayerStyle value) {
        if (layerStyleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          layerStyle_ = value;
          onChanged();
        } else {
          layerStyleBuilder_.j(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }

      /**
       * Replaces paraStyle outright and sets bit 0x800.
       */
      public Builder setParaStyle(ParaStyleProtos.ParaStyle value) {
        if (paraStyleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          paraStyle_ = value;
          onChanged();
        } else {
          paraStyleBuilder_.j(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }

      /**
       * Replaces strokesStyle outright and sets bit 0x200.
       */
      public Builder setStrokesStyle(StrokesStyleProtos.StrokesStyle value) {
        if (strokesStyleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          strokesStyle_ = value;
          onChanged();
        } else {
          strokesStyleBuilder_.j(value);
        }
        bitField0_ |= 0x00000200;
        return this;
      }

      /**
       * Deprecated field 5; it replaces the TextStyleProps and sets bit 0x10.
       */
      @Deprecated
      public Builder setTextPropsStyle(TextStyleProps value) {
        if (textPropsStyleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          textPropsStyle_ = value;
          onChanged();
        } else {
          textPropsStyleBuilder_.j(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }

      /**
       * Throws if any present sub-message is not initialized; buildPartial on its own skips that
       * check.
       */
      @Override
      public DocumentStyle build() {
        DocumentStyle result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Strings and the type are copied whatever their bits, while each sub-message is copied only
       * when its bit is set, from the field builder if one exists. to_bitField0_ collects exactly
       * the set bits. For example, a builder where only setName was called gives a message whose
       * hasName is true and whose other has-methods all return false.
       */
      @Override
      public DocumentStyle buildPartial() {
        DocumentStyle result = new DocumentStyle(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000004;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          if (layerPropsStyleBuilder_ == null) {
            result.layerPropsStyle_ = layerPropsStyle_;
          } else {
            result.layerPropsStyle_ = layerPropsStyleBuilder_.b();
          }
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          if (textPropsStyleBuilder_ == null) {
            result.textPropsStyle_ = textPropsStyle_;
          } else {
            result.textPropsStyle_ = textPropsStyleBuilder_.b();
          }
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          if (fillStyleBuilder_ == null) {
            result.fillStyle_ = fillStyle_;
          } else {
            result.fillStyle_ = fillStyleBuilder_.b();
          }
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          to_bitField0_ |= 0x00000040;
        }
        result.versionId_ = versionId_;
        if (((from_bitField0_ & 0x00000080) != 0)) {
          if (layerStyleBuilder_ == null) {
            result.layerStyle_ = layerStyle_;
          } else {
            result.layerStyle_ = layerStyleBuilder_.b();
          }
          to_bitField0_ |= 0x00000080;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          if (fillsStyleBuilder_ == null) {
            result.fillsStyle_ = fillsStyle_;
          } else {
            result.fillsStyle_ = fillsStyleBuilder_.b();
          }
          to_bitField0_ |= 0x00000100;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          if (strokesStyleBuilder_ == null) {
            result.strokesStyle_ = strokesStyle_;
          } else {
            result.strokesStyle_ = strokesStyleBuilder_.b();
          }
          to_bitField0_ |= 0x00000200;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          if (effectsStyleBuilder_ == null) {
            result.effectsStyle_ = effectsStyle_;
          } else {
            result.effectsStyle_ = effectsStyleBuilder_.b();
          }
          to_bitField0_ |= 0x00000400;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          if (paraStyleBuilder_ == null) {
            result.paraStyle_ = paraStyle_;
          } else {
            result.paraStyle_ = paraStyleBuilder_.b();
          }
          to_bitField0_ |= 0x00000800;
        }
        // The result's presence bits are replaced as a whole by the collected set.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public DocumentStyle getDefaultInstanceForType() {
        return DocumentStyle.getDefaultInstance();
      }

      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }

      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      /**
       * Restores the initial values and clears all twelve presence bits. Sub-message slots with no
       * field builder go back to null, while an existing field builder is kept rather than
       * dropped.
       */
      @Override
      public Builder clear() {
        super.clear();
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        if (layerPropsStyleBuilder_ == null) {
          layerPropsStyle_ = null;
        } else {
          layerPropsStyleBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        if (textPropsStyleBuilder_ == null) {
          textPropsStyle_ = null;
        } else {
          textPropsStyleBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        if (fillStyleBuilder_ == null) {
          fillStyle_ = null;
        } else {
          fillStyleBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        versionId_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        if (layerStyleBuilder_ == null) {
          layerStyle_ = null;
        } else {
          layerStyleBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        if (fillsStyleBuilder_ == null) {
          fillsStyle_ = null;
        } else {
          fillsStyleBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        if (strokesStyleBuilder_ == null) {
          strokesStyle_ = null;
        } else {
          strokesStyleBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000200);
        if (effectsStyleBuilder_ == null) {
          effectsStyle_ = null;
        } else {
          effectsStyleBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        if (paraStyleBuilder_ == null) {
          paraStyle_ = null;
        } else {
          paraStyleBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }
      private int bitField0_;
      private SingleFieldBuilderV3<
          EffectsStyleProtos.EffectsStyle, EffectsStyleProtos.EffectsStyle.Builder, EffectsStyleProtos.EffectsStyleOrBuilder> effectsStyleBuilder_;
      private EffectsStyleProtos.EffectsStyle effectsStyle_;
      private SingleFieldBuilderV3<
          FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder> fillStyleBuilder_;
      private FillProtos.Fill fillStyle_;
      private SingleFieldBuilderV3<
          FillStyleProtos.FillsStyle, FillStyleProtos.FillsStyle.Builder, FillStyleProtos.FillsStyleOrBuilder> fillsStyleBuilder_;
      private FillStyleProtos.FillsStyle fillsStyle_;
      private SingleFieldBuilderV3<
          PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder> layerPropsStyleBuilder_;
      private PropertiesProtos.Properties layerPropsStyle_;
      private SingleFieldBuilderV3<
          LayerStyleProtos.LayerStyle, LayerStyleProtos.LayerStyle.Builder, LayerStyleProtos.LayerStyleOrBuilder> layerStyleBuilder_;
      private LayerStyleProtos.LayerStyle layerStyle_;
      private SingleFieldBuilderV3<
          ParaStyleProtos.ParaStyle, ParaStyleProtos.ParaStyle.Builder, ParaStyleProtos.ParaStyleOrBuilder> paraStyleBuilder_;
      private ParaStyleProtos.ParaStyle paraStyle_;
      private SingleFieldBuilderV3<
          StrokesStyleProtos.StrokesStyle, StrokesStyleProtos.StrokesStyle.Builder, StrokesStyleProtos.StrokesStyleOrBuilder> strokesStyleBuilder_;
      private StrokesStyleProtos.StrokesStyle strokesStyle_;
      private SingleFieldBuilderV3<
          TextStyleProps, TextStyleProps.Builder, TextStylePropsOrBuilder> textPropsStyleBuilder_;
      private TextStyleProps textPropsStyle_;
      private Object id_ = "";
      private Object name_ = "";
      private int type_ = 0;
      private Object versionId_ = "";

      @Override
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      /**
       * Uses the same String or ByteString storage as the message; setIdBytes checks bytes as
       * UTF-8 before storing them.
       */
      @Override
      public String getId() {
        Object ref = id_;
        if (!(ref instanceof String)) {
          // Decode the stored bytes once and keep the string for later calls
          ByteString bs = (ByteString) ref;
          String s = bs.toString(Internal.UTF_8);
          id_ = s;
          return s;
        }
        return (String) ref;
      }

      /**
       * Converts the String to bytes and caches them; a later getId converts back.
       */
      @Override
      public ByteString getIdBytes() {
        Object ref = id_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          id_ = b;
          return b;
        }
        return (ByteString) ref;
      }

      @Override
      public boolean hasName() {
        return ((bitField0_ & 0x00000002) != 0);
      }

      @Override
      public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toString(Internal.UTF_8);
          name_ = s;
          return s;
        }
        return (String) ref;
      }

      @Override
      public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          name_ = b;
          return b;
        }
        return (ByteString) ref;
      }

      @Override
      public boolean hasType() {
        return ((bitField0_ & 0x00000004) != 0);
      }

      /**
       * Maps unknown numbers to UNRECOGNIZED, as the message does.
       */
      @Override
      public StyleType getType() {
        StyleType result = StyleType.valueOf(type_);
        return result == null ? StyleType.UNRECOGNIZED : result;
      }

      @Override
      public int getTypeValue() {
        return type_;
      }

      @Override
      public boolean hasVersionId() {
        return ((bitField0_ & 0x00000040) != 0);
      }

      @Override
      public String getVersionId() {
        Object ref = versionId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toString(Internal.UTF_8);
          versionId_ = s;
          return s;
        }
        return (String) ref;
      }

      @Override
      public ByteString getVersionIdBytes() {
        Object ref = versionId_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          versionId_ = b;
          return b;
        }
        return (ByteString) ref;
      }

      @Override
      @Deprecated public boolean hasLayerPropsStyle() {
        return ((bitField0_ & 0x00000008) != 0);
      }

      @Override
      @Deprecated
      public PropertiesProtos.Properties getLayerPropsStyle() {
        if (layerPropsStyleBuilder_ == null) {
          return layerPropsStyle_ == null ? PropertiesProtos.Properties.getDefaultInstance() : layerPropsStyle_;
        } else {
          return layerPropsStyleBuilder_.getMessage();
        }
      }

      /**
       * Sets bit 0x8 before handing out the nested builder, so the field counts as present once
       * this is called.
       */
      @Deprecated
      public PropertiesProtos.Properties.Builder getLayerPropsStyleBuilder() {
        bitField0_ |= 0x00000008;
        onChanged();
        return getLayerPropsStyleFieldBuilder().getBuilder();
      }

      @Override
      @Deprecated
      public PropertiesProtos.PropertiesOrBuilder getLayerPropsStyleOrBuilder() {
        // Reads the field builder's view when one exists, without building a message.
        if (layerPropsStyleBuilder_ != null) {
          return layerPropsStyleBuilder_.getMessageOrBuilder();
        } else {
          return layerPropsStyle_ == null ? PropertiesProtos.Properties.getDefaultInstance() : layerPropsStyle_;
        }
      }

      @Override
      @Deprecated public boolean hasTextPropsStyle() {
        return ((bitField0_ & 0x00000010) != 0);
      }

      @Override
      @Deprecated
      public TextStyleProps getTextPropsStyle() {
        if (textPropsStyleBuilder_ == null) {
          return textPropsStyle_ == null ? TextStyleProps.getDefaultInstance() : textPropsStyle_;
        } else {
          return textPropsStyleBuilder_.getMessage();
        }
      }

      @Deprecated
      public TextStyleProps.Builder getTextPropsStyleBuilder() {
        bitField0_ |= 0x00000010;
        onChanged();
        return getTextPropsStyleFieldBuilder().getBuilder();
      }

      @Override
      @Deprecated
      public TextStylePropsOrBuilder getTextPropsStyleOrBuilder() {
        if (textPropsStyleBuilder_ != null) {
          return textPropsStyleBuilder_.getMessageOrBuilder();
        } else {
          return textPropsStyle_ == null ? TextStyleProps.getDefaultInstance() : textPropsStyle_;
        }
      }

      @Override
      public boolean hasFillStyle() {
        return ((bitField0_ & 0x00000020) != 0);
      }

      @Override
      public FillProtos.Fill getFillStyle() {
        if (fillStyleBuilder_ == null) {
          return fillStyle_ == null ? FillProtos.Fill.getDefaultInstance() : fillStyle_;
        } else {
          return fillStyleBuilder_.getMessage();
        }
      }

      /**
       * As with the other get-builder methods, calling this marks fillStyle present, under bit
       * 0x20.
       */
      public FillProtos.Fill.Builder getFillStyleBuilder() {
        bitField0_ |= 0x00000020;
        onChanged();
        return getFillStyleFieldBuilder().getBuilder();
      }

      @Override
      public FillProtos.FillOrBuilder getFillStyleOrBuilder() {
        if (fillStyleBuilder_ != null) {
          return fillStyleBuilder_.getMessageOrBuilder();
        } else {
          return fillStyle_ == null ? FillProtos.Fill.getDefaultInstance() : fillStyle_;
        }
      }

      @Override
      public boolean hasLayerStyle() {
        return ((bitField0_ & 0x00000080) != 0);
      }

      @Override
      public LayerStyleProtos.LayerStyle getLayerStyle() {
        if (layerStyleBuilder_ == null) {
          return layerStyle_ == null ? LayerStyleProtos.LayerStyle.getDefaultInstance() : layerStyle_;
        } else {
          return layerStyleBuilder_.getMessage();
        }
      }

      public LayerStyleProtos.LayerStyle.Builder getLayerStyleBuilder() {
        bitField0_ |= 0x00000080;
        onChanged();
        return getLayerStyleFieldBuilder().getBuilder();
      }

      @Override
      public LayerStyleProtos.LayerStyleOrBuilder getLayerStyleOrBuilder() {
        if (layerStyleBuilder_ != null) {
          return layerStyleBuilder_.getMessageOrBuilder();
        } else {
          return layerStyle_ == null ? LayerStyleProtos.LayerStyle.getDefaultInstance() : layerStyle_;
        }
      }

      @Override
      public boolean hasFillsStyle() {
        return ((bitField0_ & 0x00000100) != 0);
      }

      @Override
      public FillStyleProtos.FillsStyle getFillsStyle() {
        if (fillsStyleBuilder_ == null) {
          return fillsStyle_ == null ? FillStyleProtos.FillsStyle.getDefaultInstance() : fillsStyle_;
        } else {
          return fillsStyleBuilder_.getMessage();
        }
      }

      public FillStyleProtos.FillsStyle.Builder getFillsStyleBuilder() {
        bitField0_ |= 0x00000100;
        onChanged();
        return getFillsStyleFieldBuilder().getBuilder();
      }

      @Override
      public FillStyleProtos.FillsStyleOrBuilder getFillsStyleOrBuilder() {
        if (fillsStyleBuilder_ != null) {
          return fillsStyleBuilder_.getMessageOrBuilder();
        } else {
          return fillsStyle_ == null ? FillStyleProtos.FillsStyle.getDefaultInstance() : fillsStyle_;
        }
      }

      @Override
      public boolean hasStrokesStyle() {
        return ((bitField0_ & 0x00000200) != 0);
      }

      @Override
      public StrokesStyleProtos.StrokesStyle getStrokesStyle() {
        if (strokesStyleBuilder_ == null) {
          return strokesStyle_ == null ? StrokesStyleProtos.StrokesStyle.getDefaultInstance() : strokesStyle_;
        } else {
          return strokesStyleBuilder_.getMessage();
        }
      }

      public StrokesStyleProtos.StrokesStyle.Builder getStrokesStyleBuilder() {
        bitField0_ |= 0x00000200;
        onChanged();
        return getStrokesStyleFieldBuilder().getBuilder();
      }

      @Override
      public StrokesStyleProtos.StrokesStyleOrBuilder getStrokesStyleOrBuilder() {
        if (strokesStyleBuilder_ != null) {
          return strokesStyleBuilder_.getMessageOrBuilder();
        } else {
          return strokesStyle_ == null ? StrokesStyleProtos.StrokesStyle.getDefaultInstance() : strokesStyle_;
        }
      }

      @Override
      public boolean hasEffectsStyle() {
        return ((bitField0_ & 0x00000400) != 0);
      }

      @Override
      public EffectsStyleProtos.EffectsStyle getEffectsStyle() {
        if (effectsStyleBuilder_ == null) {
          return effectsStyle_ == null ? EffectsStyleProtos.EffectsStyle.getDefaultInstance() : effectsStyle_;
        } else {
          return effectsStyleBuilder_.getMessage();
        }
      }

      public EffectsStyleProtos.EffectsStyle.Builder getEffectsStyleBuilder() {
        bitField0_ |= 0x00000400;
        onChanged();
        return getEffectsStyleFieldBuilder().getBuilder();
      }

      @Override
      public EffectsStyleProtos.EffectsStyleOrBuilder getEffectsStyleOrBuilder() {
        if (effectsStyleBuilder_ != null) {
          return effectsStyleBuilder_.getMessageOrBuilder();
        } else {
          return effectsStyle_ == null ? EffectsStyleProtos.EffectsStyle.getDefaultInstance() : effectsStyle_;
        }
      }

      @Override
      public boolean hasParaStyle() {
        return ((bitField0_ & 0x00000800) != 0);
      }

      @Override
      public ParaStyleProtos.ParaStyle getParaStyle() {
        if (paraStyleBuilder_ == null) {
          return paraStyle_ == null ? ParaStyleProtos.ParaStyle.getDefaultInstance() : paraStyle_;
        } else {
          return paraStyleBuilder_.getMessage();
        }
      }

      public ParaStyleProtos.ParaStyle.Builder getParaStyleBuilder() {
        bitField0_ |= 0x00000800;
        onChanged();
        return getParaStyleFieldBuilder().getBuilder();
      }

      @Override
      public ParaStyleProtos.ParaStyleOrBuilder getParaStyleOrBuilder() {
        if (paraStyleBuilder_ != null) {
          return paraStyleBuilder_.getMessageOrBuilder();
        } else {
          return paraStyle_ == null ? ParaStyleProtos.ParaStyle.getDefaultInstance() : paraStyle_;
        }
      }

      /**
       * Uses the same shared table as the message, bound to DocumentStyle and this Builder.
       */
      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = DocumentStyleProtos.getDocumentStyleFieldAccessorTable();
        table.ensureFieldAccessorsInitialized(DocumentStyle.class, DocumentStyle.Builder.class);
        return table;
      }

      /**
       * Recomputed on each call, since the builder's contents can change between calls.
       */
      @Override
      public final boolean isInitialized() {
        // Every sub-message that is present must itself be initialized
        if (hasLayerPropsStyle() && !getLayerPropsStyle().isInitialized()) {
          return false;
        }
        if (hasTextPropsStyle() && !getTextPropsStyle().isInitialized()) {
          return false;
        }
        if (hasFillStyle() && !getFillStyle().isInitialized()) {
          return false;
        }
        if (hasLayerStyle() && !getLayerStyle().isInitialized()) {
          return false;
        }
        if (hasFillsStyle() && !getFillsStyle().isInitialized()) {
          return false;
        }
        if (hasStrokesStyle() && !getStrokesStyle().isInitialized()) {
          return false;
        }
        if (hasEffectsStyle() && !getEffectsStyle().isInitialized()) {
          return false;
        }
        if (hasParaStyle() && !getParaStyle().isInitialized()) {
          return false;
        }
        return true;
      }
            private int bitField0_;
            private Object id_ = "";
            private Object name_ = "";
            private int type_ = 0;
            private Object versionId_ = "";
            private PropertiesProtos.Properties layerPropsStyle_;
            private SingleFieldBuilderV3<PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder> layerPropsStyleBuilder_;
            private TextStyleProps textPropsStyle_;
            private SingleFieldBuilderV3<TextStyleProps, TextStyleProps.Builder, DocumentStyle.TextStylePropsOrBuilder> textPropsStyleBuilder_;
            private FillProtos.Fill fillStyle_;
            private SingleFieldBuilderV3<FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder> fillStyleBuilder_;
            private LayerStyleProtos.LayerStyle layerStyle_;
            private SingleFieldBuilderV3<LayerStyleProtos.LayerStyle, LayerStyleProtos.LayerStyle.Builder, LayerStyleProtos.LayerStyleOrBuilder> layerStyleBuilder_;
            private FillStyleProtos.FillsStyle fillsStyle_;
            private SingleFieldBuilderV3<FillStyleProtos.FillsStyle, FillStyleProtos.FillsStyle.Builder, FillStyleProtos.FillsStyleOrBuilder> fillsStyleBuilder_;
            private StrokesStyleProtos.StrokesStyle strokesStyle_;
            private SingleFieldBuilderV3<StrokesStyleProtos.StrokesStyle, StrokesStyleProtos.StrokesStyle.Builder, StrokesStyleProtos.StrokesStyleOrBuilder> strokesStyleBuilder_;
            private EffectsStyleProtos.EffectsStyle effectsStyle_;
            private SingleFieldBuilderV3<EffectsStyleProtos.EffectsStyle, EffectsStyleProtos.EffectsStyle.Builder, EffectsStyleProtos.EffectsStyleOrBuilder> effectsStyleBuilder_;
            private ParaStyleProtos.ParaStyle paraStyle_;
            private SingleFieldBuilderV3<ParaStyleProtos.ParaStyle, ParaStyleProtos.ParaStyle.Builder, ParaStyleProtos.ParaStyleOrBuilder> paraStyleBuilder_;

            /**
             * Rejects null, then stores the String and sets bit 0x1; onChanged tells any parent
             * builder.
             */
            public DocumentStyle.Builder setId(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.id_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * The UTF-8 check runs before anything is stored, so invalid bytes throw
             * IllegalArgumentException and leave the builder unchanged.
             */
            public Builder setIdBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    DocumentStyle.checkByteStringIsUtf8(value);
                    this.bitField0_ |= 1;
                    this.id_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder setName(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.name_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder setNameBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    DocumentStyle.checkByteStringIsUtf8(value);
                    this.bitField0_ |= 2;
                    this.name_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Stores the constant's number and sets bit 0x4. getNumber throws
             * IllegalArgumentException for UNRECOGNIZED, which has no number, so only the numbered
             * constants belong here.
             */
            public Builder setType(StyleType value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.type_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Stores any int without checking it. For example, setTypeValue(42) makes getType
             * return UNRECOGNIZED and getTypeValue return 42, and writeTo writes out 42 unchanged.
             */
            public Builder setTypeValue(int value) {
                this.bitField0_ |= 4;
                this.type_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Bit 64 is 0x40, the presence bit of field 7.
             */
            public Builder setVersionId(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 64;
                    this.versionId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder setVersionIdBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    DocumentStyle.checkByteStringIsUtf8(value);
                    this.bitField0_ |= 64;
                    this.versionId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * When a real earlier value is present, the two are combined by
             * MessageFieldMerger.mergeFrom; otherwise value is stored as given. The test
             * (bitField0_ & 8) == 8 is the same presence check used elsewhere.
             */
            @Deprecated
            public Builder mergeLayerPropsStyle(PropertiesProtos.Properties value) {
                if(this.layerPropsStyleBuilder_ == null) {
                    if((this.bitField0_ & 8) == 8 && this.layerPropsStyle_ != null && this.layerPropsStyle_ != PropertiesProtos.Properties.getDefaultInstance()) {
                        this.layerPropsStyle_ = MessageFieldMerger.mergeFrom(this.layerPropsStyle_, value);
                    } else {
                        this.layerPropsStyle_ = value;
                    }
                    this.onChanged();
                } else {
                    this.layerPropsStyleBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Combines with an existing non-default TextStyleProps through a new TextStyleProps
             * builder, whose typed mergeFrom lays value's present fields over the current ones.
             */
            @Deprecated
            public Builder mergeTextPropsStyle(TextStyleProps value) {
                if(this.textPropsStyleBuilder_ == null) {
                    if((this.bitField0_ & 16) == 16 && this.textPropsStyle_ != null && this.textPropsStyle_ != TextStyleProps.getDefaultInstance()) {
                        this.textPropsStyle_ = TextStyleProps.newBuilder(this.textPropsStyle_).mergeFrom(value).buildPartial();
                    } else {
                        this.textPropsStyle_ = value;
                    }

                    this.onChanged();
                } else {
                    this.textPropsStyleBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Combines with an existing fill through FillMerger.mergeFrom; an unset or default
             * current value is simply replaced.
             */
            public Builder mergeFillStyle(FillProtos.Fill value) {
                if(this.fillStyleBuilder_ == null) {
                    if((this.bitField0_ & 32) == 32 && this.fillStyle_ != null && this.fillStyle_ != FillProtos.Fill.getDefaultInstance()) {
                        this.fillStyle_ = FillMerger.mergeFrom(this.fillStyle_, value);
                    } else {
                        this.fillStyle_ = value;
                    }

                    this.onChanged();
                } else {
                    this.fillStyleBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Standard merge for layerStyle under bit 128, which is 0x80. The same shape repeats
             * below for fillsStyle (256), strokesStyle (512), effectsStyle (1024) and paraStyle
             * (2048).
             */
            public Builder mergeLayerStyle(LayerStyleProtos.LayerStyle value) {
                if(this.layerStyleBuilder_ == null) {
                    if((this.bitField0_ & 128) == 128 && this.layerStyle_ != null && this.layerStyle_ != LayerStyleProtos.LayerStyle.getDefaultInstance()) {
                        this.layerStyle_ = LayerStyleProtos.LayerStyle.newBuilder(this.layerStyle_).mergeFrom(value).buildPartial();
                    } else {
                        this.layerStyle_ = value;
                    }

                    this.onChanged();
                } else {
                    this.layerStyleBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 128;
                return this;
            }

            /**
             * Bit 256 is 0x100, the presence bit of field 9.
             */
            public Builder mergeFillsStyle(FillStyleProtos.FillsStyle value) {
                if(this.fillsStyleBuilder_ == null) {
                    if((this.bitField0_ & 256) == 256 && this.fillsStyle_ != null && this.fillsStyle_ != FillStyleProtos.FillsStyle.getDefaultInstance()) {
                        this.fillsStyle_ = FillStyleProtos.FillsStyle.newBuilder(this.fillsStyle_).mergeFrom(value).buildPartial();
                    } else {
                        this.fillsStyle_ = value;
                    }

                    this.onChanged();
                } else {
                    this.fillsStyleBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 256;
                return this;
            }

            /**
             * Bit 512 is 0x200, the presence bit of field 10.
             */
            public Builder mergeStrokesStyle(StrokesStyleProtos.StrokesStyle value) {
                if(this.strokesStyleBuilder_ == null) {
                    if((this.bitField0_ & 512) == 512 && this.strokesStyle_ != null && this.strokesStyle_ != StrokesStyleProtos.StrokesStyle.getDefaultInstance()) {
                        this.strokesStyle_ = StrokesStyleProtos.StrokesStyle.newBuilder(this.strokesStyle_).mergeFrom(value).buildPartial();
                    } else {
                        this.strokesStyle_ = value;
                    }

                    this.onChanged();
                } else {
                    this.strokesStyleBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 512;
                return this;
            }

            /**
             * Bit 1024 is 0x400, the presence bit of field 11.
             */
            public Builder mergeEffectsStyle(EffectsStyleProtos.EffectsStyle value) {
                if(this.effectsStyleBuilder_ == null) {
                    if((this.bitField0_ & 1024) == 1024 && this.effectsStyle_ != null && this.effectsStyle_ != EffectsStyleProtos.EffectsStyle.getDefaultInstance()) {
                        this.effectsStyle_ = EffectsStyleProtos.EffectsStyle.newBuilder(this.effectsStyle_).mergeFrom(value).buildPartial();
                    } else {
                        this.effectsStyle_ = value;
                    }

                    this.onChanged();
                } else {
                    this.effectsStyleBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 1024;
                return this;
            }

            /**
             * Bit 2048 is 0x800, the presence bit of field 12, the highest field.
             */
            public Builder mergeParaStyle(ParaStyleProtos.ParaStyle value) {
                if(this.paraStyleBuilder_ == null) {
                    if((this.bitField0_ & 2048) == 2048 && this.paraStyle_ != null && this.paraStyle_ != ParaStyleProtos.ParaStyle.getDefaultInstance()) {
                        this.paraStyle_ = ParaStyleProtos.ParaStyle.newBuilder(this.paraStyle_).mergeFrom(value).buildPartial();
                    } else {
                        this.paraStyle_ = value;
                    }

                    this.onChanged();
                } else {
                    this.paraStyleBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 2048;
                return this;
            }

    }
    private volatile Object id_;
    private volatile Object name_;
    private int type_;
    private volatile Object versionId_;
    private ParaStyleProtos.ParaStyle paraStyle_;
    private int bitField0_;
    private EffectsStyleProtos.EffectsStyle effectsStyle_;
    private StrokesStyleProtos.StrokesStyle strokesStyle_;
    private FillStyleProtos.FillsStyle fillsStyle_;
    private LayerStyleProtos.LayerStyle layerStyle_;
    private FillProtos.Fill fillStyle_;
    private TextStyleProps textPropsStyle_;
    private PropertiesProtos.Properties layerPropsStyle_;
        private volatile Object id_;
        private volatile Object name_;
        private int type_;
        private volatile Object versionId_;
        private int bitField0_;
        private PropertiesProtos.Properties layerPropsStyle_;
        private TextStyleProps textPropsStyle_;
        private FillProtos.Fill fillStyle_;
        private LayerStyleProtos.LayerStyle layerStyle_;
        private FillStyleProtos.FillsStyle fillsStyle_;
        private StrokesStyleProtos.StrokesStyle strokesStyle_;
        private EffectsStyleProtos.EffectsStyle effectsStyle_;
        private ParaStyleProtos.ParaStyle paraStyle_;

        /**
         * Values for the type field. The numbers 0 to 8 map to constants. UNRECOGNIZED stands for
         * any other number read from the wire or set through setTypeValue, and it has no number or
         * descriptor of its own.
         */
        public enum StyleType implements ProtocolMessageEnum {
            NO_STYLETYPE(0),
            LAYER_PROPSSTYLE(1),
            TEXT_PROPSSTYLE(2),
            FILLSTYLE(3),
            LAYERSTYLE(4),
            FILLSSTYLE(5),
            STROKESSTYLE(6),
            EFFECTSSTYLE(7),
            PARASTYLE(8),
            UNRECOGNIZED(-1);

            /**
             * Number constants that match the constants above, so they can be used in switch
             * statements.
             */
            public static final int EFFECTSSTYLE_VALUE = 7;
            public static final int FILLSSTYLE_VALUE = 5;
            public static final int FILLSTYLE_VALUE = 3;
            public static final int LAYERSTYLE_VALUE = 4;
            public static final int LAYER_PROPSSTYLE_VALUE = 1;
            public static final int NO_STYLETYPE_VALUE = 0;
            public static final int PARASTYLE_VALUE = 8;
            public static final int STROKESSTYLE_VALUE = 6;
            public static final int TEXT_PROPSSTYLE_VALUE = 2;
            /**
             * Lets the runtime map numbers to constants; like forNumber, it returns null for
             * numbers outside 0 to 8.
             */
            private static final Internal.EnumLiteMap<StyleType> internalValueMap = new Internal.EnumLiteMap<StyleType>() {
                @Override
                public StyleType findValueByNumber(int number) {
                    return StyleType.forNumber(number);
                }
            };
            /**
             * values() returns a new array on each call, so one copy is kept for index lookups.
             */
            private static final StyleType[] VALUES = values();
            private final int value;

            /**
             * Older name for forNumber; it returns null, not UNRECOGNIZED, for unknown numbers.
             */
            @Deprecated
            public static StyleType valueOf(int number) {
                return forNumber(number);
            }

            /**
             * Rejects a value descriptor that belongs to another enum type. Otherwise the
             * descriptor's index selects from VALUES, which relies on the constants being declared
             * in the descriptor's order.
             */
            public static StyleType valueOf(Descriptors.EnumValueDescriptor desc) {
                if(desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
                // An index of -1 marks a value this version does not know.
                int index = desc.getIndex();
                if(index == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[index];
            }

            StyleType(int value) {
                this.value = value;
            }

            /**
             * Returns null for any number outside 0 to 8, including -1, so this method never
             * produces UNRECOGNIZED; getType turns the null into UNRECOGNIZED.
             */
            public static StyleType forNumber(int number) {
                switch(number) {
                    case 0:
                        return NO_STYLETYPE;
                    case 1:
                        return LAYER_PROPSSTYLE;
                    case 2:
                        return TEXT_PROPSSTYLE;
                    case 3:
                        return FILLSTYLE;
                    case 4:
                        return LAYERSTYLE;
                    case 5:
                        return FILLSSTYLE;
                    case 6:
                        return STROKESSTYLE;
                    case 7:
                        return EFFECTSSTYLE;
                    case 8:
                        return PARASTYLE;
                    default:
                        return null;
                }
            }

            /**
             * The first enum type declared inside DocumentStyle's descriptor.
             */
            public static final Descriptors.EnumDescriptor getDescriptor() {
                return DocumentStyle.getDescriptor().getEnumTypes().get(0);
            }

            public static Internal.EnumLiteMap<StyleType> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * UNRECOGNIZED holds -1 only as a placeholder, so asking for its number throws instead
             * of returning it.
             */
            @Override
            public final int getNumber() {
                if(this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * Looks up the value descriptor by ordinal, which follows declaration order.
             * UNRECOGNIZED is declared last and has no matching entry, hence the guard.
             */
            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                if(this == UNRECOGNIZED) {
                    throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
                }
                return getDescriptor().getValues().get(ordinal());
            }
        }

    }

    /**
     * Read-only view implemented by both DocumentStyle and its Builder, so code that only reads
     * can accept either. In both implementations, getters never return null: unset sub-messages
     * come back as default instances and an unknown type as UNRECOGNIZED.
     */
    public interface DocumentStyleOrBuilder extends MessageOrBuilder {
        EffectsStyleProtos.EffectsStyle getEffectsStyle();

        EffectsStyleProtos.EffectsStyleOrBuilder getEffectsStyleOrBuilder();

        FillProtos.Fill getFillStyle();

        FillProtos.FillOrBuilder getFillStyleOrBuilder();

        FillStyleProtos.FillsStyle getFillsStyle();

        FillStyleProtos.FillsStyleOrBuilder getFillsStyleOrBuilder();

        String getId();

        ByteString getIdBytes();

        @Deprecated
        PropertiesProtos.Properties getLayerPropsStyle();

        @Deprecated
        PropertiesProtos.PropertiesOrBuilder getLayerPropsStyleOrBuilder();

        LayerStyleProtos.LayerStyle getLayerStyle();

        LayerStyleProtos.LayerStyleOrBuilder getLayerStyleOrBuilder();

        String getName();

        ByteString getNameBytes();

        ParaStyleProtos.ParaStyle getParaStyle();

        ParaStyleProtos.ParaStyleOrBuilder getParaStyleOrBuilder();

        StrokesStyleProtos.StrokesStyle getStrokesStyle();

        StrokesStyleProtos.StrokesStyleOrBuilder getStrokesStyleOrBuilder();

        @Deprecated
        DocumentStyle.TextStyleProps getTextPropsStyle();

        @Deprecated
        DocumentStyle.TextStylePropsOrBuilder getTextPropsStyleOrBuilder();

        DocumentStyle.StyleType getType();

        int getTypeValue();

        String getVersionId();

        ByteString getVersionIdBytes();

        boolean hasEffectsStyle();

        boolean hasFillStyle();

        boolean hasFillsStyle();

        boolean hasId();

        @Deprecated
        boolean hasLayerPropsStyle();

        boolean hasLayerStyle();

        boolean hasName();

        boolean hasParaStyle();

        boolean hasStrokesStyle();

        @Deprecated
        boolean hasTextPropsStyle();

        boolean hasType();

        boolean hasVersionId();
    }
}
