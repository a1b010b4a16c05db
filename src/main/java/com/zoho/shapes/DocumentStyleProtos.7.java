package com.zoho.shapes;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import merging.FillMerger;
import merging.MessageFieldMerger;

public final class DocumentStyleProtos {

    /**
     * Each bit in bitField0_ records that a field was set: id 1, name 2, type 4, layerPropsStyle
     * 8, textPropsStyle 16, fillStyle 32, versionId 64, layerStyle 128, fillsStyle 256,
     * strokesStyle 512, effectsStyle 1024, paraStyle 2048. versionId takes 64, between fillStyle
     * and layerStyle, so masks do not follow field order.
     */
    public static final class DocumentStyle extends GeneratedMessageV3 implements DocumentStyleOrBuilder {
        /**
         * The string fields hold either a String or a ByteString, depending on which setter stored
         * them last.
         */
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

        public static final class Builder extends GeneratedMessageV3.Builder<DocumentStyle.Builder> implements DocumentStyleOrBuilder {
            private int bitField0_;
            /**
             * The string fields start as empty strings rather than null, so reading an unset field
             * never yields null.
             */
            private Object id_ = "";
            private Object name_ = "";
            private int type_ = 0;
            private Object versionId_ = "";
            private PropertiesProtos.Properties layerPropsStyle_;
            /**
             * Once a nested builder exists for a message field, it owns the value and the plain
             * field beside it is no longer consulted by the merge methods.
             */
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
             * A null value throws before any state changes, so the presence bit is never set
             * without a value.
             */
            public DocumentStyle.Builder setId(String value) {
                if(value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.id_ = value;
                    // onChanged runs after the bit and value are both written, so any listener
                    // sees a consistent builder.
                    this.onChanged();
                    return this;
                }
            }

            /**
             * The UTF-8 check runs before the bit is set. Invalid bytes throw and leave the
             * builder as it was.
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
             * No check against StyleType is made here, so a number with no matching constant is
             * stored exactly as given.
             */
            public Builder setTypeValue(int value) {
                this.bitField0_ |= 4;
                this.type_ = value;
                this.onChanged();
                return this;
            }

            /**
             * The versionId setters use mask 64, not the next power of two after type's 4.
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
             * Combines the value only when this field is already present and differs from the
             * default instance. Otherwise the incoming value replaces the field outright. This
             * method uses MessageFieldMerger, unlike the builder-based merges below.
             */
            @Deprecated
            public Builder mergeLayerPropsStyle(PropertiesProtos.Properties value) {
                // When a nested builder exists, the merge goes through it instead, and onChanged
                // is left to that builder.
                if(this.layerPropsStyleBuilder_ == null) {
                    // The default instance is compared by identity, so an equal but distinct empty
                    // message still takes the merge path.
                    if((this.bitField0_ & 8) == 8 && this.layerPropsStyle_ != null && this.layerPropsStyle_ != PropertiesProtos.Properties.getDefaultInstance()) {
                        this.layerPropsStyle_ = MessageFieldMerger.mergeFrom(this.layerPropsStyle_, value);
                    } else {
                        this.layerPropsStyle_ = value;
                    }
                    this.onChanged();
                } else {
                    this.layerPropsStyleBuilder_.mergeFrom(value);
                }

                // The presence bit is set on both paths, so a merge always marks the field as
                // present.
                this.bitField0_ |= 8;
                return this;
            }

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
             * fillStyle is combined through FillMerger rather than through a protobuf builder
             * merge, so merge rules for fills come from that class.
             */
            public Builder mergeFillStyle(FillProtos.Fill value) {
                if(this.fillStyleBuilder_ == null) {
                    // Mask 32 marks fillStyle. The field must be set, non-null and not the default
                    // instance before the two fills are combined.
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
             * layerStyle and the message fields after it all follow the same pattern: combine
             * through a fresh builder when a real value is present, otherwise replace, then set
             * the bit.
             */
            public Builder mergeLayerStyle(LayerStyleProtos.LayerStyle value) {
                if(this.layerStyleBuilder_ == null) {
                    if((this.bitField0_ & 128) == 128 && this.layerStyle_ != null && this.layerStyle_ != LayerStyleProtos.LayerStyle.getDefaultInstance()) {
                        // buildPartial is used so the combined message is built without an
                        // initialization check.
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

        /**
         * The declaration order must match the order of values in the descriptor, because
         * getValueDescriptor indexes by ordinal(). UNRECOGNIZED comes last, so it does not shift
         * the others.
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
             * Lookup from wire number to constant. It delegates to forNumber, so unknown numbers
             * map to null here as well.
             */
            private static final Internal.EnumLiteMap<StyleType> internalValueMap = new Internal.EnumLiteMap<StyleType>() {
                @Override
                public StyleType findValueByNumber(int number) {
                    return StyleType.forNumber(number);
                }
            };
            /**
             * values() is cached because each call to it clones the array.
             */
            private static final StyleType[] VALUES = values();
            private final int value;

            /**
             * Kept for older callers; it behaves exactly like forNumber.
             */
            @Deprecated
            public static StyleType valueOf(int number) {
                return forNumber(number);
            }

            public static StyleType valueOf(Descriptors.EnumValueDescriptor desc) {
                // A descriptor from another enum type is rejected, so its index cannot be misread
                // as an index into VALUES.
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
             * Returns null, not UNRECOGNIZED, for any number outside 0 to 8, so callers must
             * handle null.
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
             * This relies on StyleType being the first enum nested in DocumentStyle. Declaring
             * another enum ahead of it would change which descriptor index 0 returns.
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

            @Override
            public final int getNumber() {
                // UNRECOGNIZED has no wire number of its own. Its stored -1 is never returned;
                // asking for it throws instead.
                if(this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }
                return value;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                // UNRECOGNIZED has no descriptor entry, and its ordinal would index past the
                // descriptor's values.
                if(this == UNRECOGNIZED) {
                    throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
                }
                return getDescriptor().getValues().get(ordinal());
            }
        }

        /**
         * Read access for TextStyleProps. Each message field has a has- method, so presence can be
         * told apart from a default value.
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
        }
    }

    /**
     * Read access shared by DocumentStyle and its Builder. The deprecated accessors belong to
     * layerPropsStyle and textPropsStyle, whose merge methods are deprecated as well.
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
