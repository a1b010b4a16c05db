package com.zoho.shapes;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DocumentStyleProtos {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""},
            new Descriptors.FileDescriptor[]{TextBoxPropsProtos.getDescriptor(), PortionPropsProtos.getDescriptor(),
            ParaStyleProtos.getDescriptor(), PropertiesProtos.getDescriptor(), FillProtos.getDescriptor(),
            LayerStyleProtos.getDescriptor(), FillStyleProtos.getDescriptor(), StrokesStyleProtos.getDescriptor(),
            EffectsStyleProtos.getDescriptor()});
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_DocumentStyle_descriptor = getDescriptor()
            .getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_DocumentStyle_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_DocumentStyle_TextStyleProps_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_DocumentStyle_TextStyleProps_fieldAccessorTable;

    static {
        String[] fieldNames = {"", "Name", "Type", "LayerPropsStyle", "TextPropsStyle", "FillStyle", "VersionId",
                "LayerStyle", "FillsStyle", "StrokesStyle", "EffectsStyle", "ParaStyle", "", "Name", "Type",
                "LayerPropsStyle", "TextPropsStyle", "FillStyle", "VersionId", "LayerStyle", "FillsStyle",
                "StrokesStyle", "EffectsStyle", "ParaStyle"};
        internal_static_com_zoho_shapes_DocumentStyle_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_DocumentStyle_descriptor,
                fieldNames);
        internal_static_com_zoho_shapes_DocumentStyle_TextStyleProps_descriptor = internal_static_com_zoho_shapes_DocumentStyle_descriptor.getNestedTypes()
                .get(0);
        String[] textStylePropsFieldNames = {"TextboxProps", "ParaStyle", "Props", "TextboxProps", "ParaStyle", "Props"};
        internal_static_com_zoho_shapes_DocumentStyle_TextStyleProps_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_DocumentStyle_TextStyleProps_descriptor,
                textStylePropsFieldNames);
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

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    private DocumentStyleProtos() {}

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

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class DocumentStyle extends
            GeneratedMessageV3 implements
            DocumentStyleOrBuilder {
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
        private static final DocumentStyle DEFAULT_INSTANCE = new DocumentStyle();
        private static final com.google.protobuf.Parser<DocumentStyle> PARSER = new com.google.protobuf.b_2<DocumentStyle>(0) {
            @Override
            public DocumentStyle parsePartialFrom(com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new DocumentStyle(input, extensionRegistry, null);
            }
        };
        private byte memoizedIsInitialized = -1;
        private volatile Object id_;
        private volatile Object name_;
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

        public static DocumentStyle.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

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

        public static DocumentStyle.Builder newBuilder(DocumentStyle prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static DocumentStyle parseFrom(ByteBuffer buffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(buffer, extensionRegistry);
        }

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

        public static DocumentStyle parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, stream);
        }

        public static DocumentStyle parseFrom(InputStream stream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, stream, extensionRegistry);
        }

        private DocumentStyle(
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

                        case 10: {

                            String s = input.readStringRequireUtf8();

                            bitField0_ = (bitField0_ | 0x00000001);

                            id_ = s;

                            break;

                        }

                        case 18: {

                            String s = input.readStringRequireUtf8();

                            bitField0_ |= 0x00000002;

                            name_ = s;

                            break;

                        }

                        case 24: {

                            int rawValue = input.readEnum();

                            bitField0_ |= 0x00000004;

                            type_ = rawValue;

                            break;

                        }

                        case 34: {
                            PropertiesProtos.Properties.Builder subBuilder = null;

                            if ((bitField0_ & 0x00000008) != 0) {
                                subBuilder =
                                        layerPropsStyle_.toBuilder();
                            }

                            layerPropsStyle_ = input.readMessage(
                                    PropertiesProtos.Properties.parser(),
                                    extensionRegistry);

                            if (subBuilder != null) {

                                subBuilder.mergeFrom( layerPropsStyle_ );

                                layerPropsStyle_ = subBuilder.buildPartial();

                            }

                            bitField0_ |= 0x00000008;

                            break;

                        }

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
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            bitField0_ |= 0x00000040;

                            versionId_ = s;

                            break;

                        }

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

                throw e.setUnfinishedMessage(

                        this);

            } catch (java.io.IOException e) {

                throw new com.google.protobuf.InvalidProtocolBufferException(

                        e).setUnfinishedMessage(this);

            } finally {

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

        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        public static void checkIdUtf8(ByteString value) throws IllegalArgumentException {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        }

        public static void checkNameUtf8(ByteString value) throws IllegalArgumentException {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        }

        public static void checkVersionIdUtf8(ByteString value) throws IllegalArgumentException {
            com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        }

        public static Object rawId(DocumentStyle style) {
            return style.id_;
        }

        public static Object rawName(DocumentStyle style) {
            return style.name_;
        }

        public static Object rawVersionId(DocumentStyle style) {
            return style.versionId_;
        }
    }
}
