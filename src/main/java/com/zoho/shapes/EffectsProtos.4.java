package com.zoho.shapes;

import Show.Fields;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import util.HashCombiner;

import java.io.IOException;
import java.util.List;

/**
 * Holder for the Effects message and its nested Shadow type; the nested types rely on this class
 * for field accessor tables.
 */
public final class EffectsProtos {

    public interface EffectsOrBuilder
    extends
    com.google.protobuf.MessageOrBuilder {
        Effects.Reflection getReflection();

        Effects.ReflectionOrBuilder getReflectionOrBuilder();

        Effects.Shadow getShadow();

        Effects.ShadowOrBuilder getShadowOrBuilder();

        Effects.Shadow getShadows(
            int v);

        int getShadowsCount();

        List<Effects.Shadow> getShadowsList();

        Effects.ShadowOrBuilder getShadowsOrBuilder(
            int v);

        List<? extends Effects.ShadowOrBuilder> getShadowsOrBuilderList();

        boolean hasReflection();

        boolean hasShadow();
    }

    public static final class Effects extends
    com.google.protobuf.GeneratedMessageV3 implements EffectsOrBuilder {
        /**
         * Parsing goes through the Effects stream constructor, which reads every field straight
         * from the input; parsePartialFrom does not check required sub-messages, so callers that
         * need that check must do it afterwards.
         */
        private static final com.google.protobuf.Parser<Effects> PARSER = new com.google.protobuf.b_2<Effects>(0) {
            public Effects parsePartialFrom(com.google.protobuf.CodedInputStream input,
                                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
                return new Effects(input, extensionRegistry);
            }
        };
        /**
         * Three-state cache: -1 means not yet checked, 0 means a check failed, 1 means a check
         * passed.
         */
        private byte memoizedIsInitialized = (byte) -1;
        /**
         * Presence bits for the optional fields of Effects.
         */
        private int bitField0_;

        public interface ShadowBlurOrBuilder extends com.google.protobuf.MessageOrBuilder {
            float getRadius();

            boolean hasRadius();
        }

        public interface SkewOrBuilder extends com.google.protobuf.MessageOrBuilder {
            float getXAngle();

            float getYAngle();

            boolean hasXAngle();

            boolean hasYAngle();
        }

        public interface DistanceOrBuilder extends com.google.protobuf.MessageOrBuilder {
            float getAngle();

            float getRadius();

            boolean hasAngle();

            boolean hasRadius();
        }

        /**
         * One shadow effect. Each optional field has a presence bit in bitField0_; getters on
         * sub-messages return the default instance when the field is unset, so they never return
         * null.
         */
        public static final class Shadow extends
        com.google.protobuf.GeneratedMessageV3 implements ShadowOrBuilder {
            private byte memoizedIsInitialized = (byte) -1;
            /**
             * Raw enum number, kept as is so values this build does not know survive a read and
             * rewrite.
             */
            private int type_;
            private ColorProtos.Color color_;
            private Distance distance_;
            private ScaleProtos.Scale scale_;
            private int preset_;
            private Skew skew_;
            private ShadowBlur blur_;
            /**
             * Bit 0x80 marks this field as present even though its field number (11) is higher
             * than that of hidden (8, bit 0x100); bits follow declaration order, not field
             * numbers.
             */
            private int useParentProps_;
            private int bitField0_;
            private boolean hidden_;

            public Skew getSkew() {
                return skew_ == null ? Skew.getDefaultInstance() : skew_;
            }

            public SkewOrBuilder getSkewOrBuilder() {
                return skew_ == null ? Skew.getDefaultInstance() : skew_;
            }

            /**
             * Returns the raw number even when getType maps it to UNRECOGNIZED.
             */
            public int getTypeValue() {
                return type_;
            }

            /**
             * Numbers with no matching constant come back as UNRECOGNIZED instead of null, so
             * callers can switch on the result without a null check.
             */
            public Fields.EffectsField.ShadowType getType() {
                Fields.EffectsField.ShadowType result = Fields.EffectsField.ShadowType.valueOf(type_);
                return result == null ? Fields.EffectsField.ShadowType.UNRECOGNIZED : result;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return EffectsProtos.getShadowFieldAccessorTable().ensureFieldAccessorsInitialized(
                        Shadow.class, Builder.class);
            }

            public ColorProtos.Color getColor() {
                return color_ == null ? ColorProtos.Color.getDefaultInstance() : color_;
            }

            public ColorProtos.ColorOrBuilder getColorOrBuilder() {
                return color_ == null ? ColorProtos.Color.getDefaultInstance() : color_;
            }

            public Distance getDistance() {
                return distance_ == null ? Distance.getDefaultInstance() : distance_;
            }

            public DistanceOrBuilder getDistanceOrBuilder() {
                return distance_ == null ? Distance.getDefaultInstance() : distance_;
            }

            public int getPresetValue() {
                return preset_;
            }

            /**
             * Same mapping as getType: unknown numbers become UNRECOGNIZED, and getPresetValue
             * still gives the raw number.
             */
            public PresetPropsProtos.PresetProps getPreset() {
                PresetPropsProtos.PresetProps result = PresetPropsProtos.PresetProps.valueOf(preset_);
                return result == null ? PresetPropsProtos.PresetProps.UNRECOGNIZED : result;
            }

            public ScaleProtos.Scale getScale() {
                return scale_ == null ? ScaleProtos.Scale.getDefaultInstance() : scale_;
            }

            public ScaleProtos.ScaleOrBuilder getScaleOrBuilder() {
                return scale_ == null ? ScaleProtos.Scale.getDefaultInstance() : scale_;
            }

            public boolean getHidden() {
                return hidden_;
            }

            public com.google.protobuf.Parser<Shadow> getParserForType() {
                return PARSER;
            }

            /**
             * The size is cached in memoizedSize, where -1 means not yet computed. This is valid
             * only because a built message is never changed again. Each field is counted only when
             * its presence bit is set, so a field explicitly set to 0 or false is still written
             * and still counted.
             */
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) {
                    return size;
                }

                size = 0;
                if (((bitField0_ & 0x00000001) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .k0(1, type_);
                }
                if (((bitField0_ & 0x00000002) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .F0(2, getColor());
                }
                if (((bitField0_ & 0x00000004) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .F0(3, getDistance());
                }
                if (((bitField0_ & 0x00000008) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .F0(4, getScale());
                }
                if (((bitField0_ & 0x00000010) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .k0(5, preset_);
                }
                if (((bitField0_ & 0x00000020) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .F0(6, getSkew());
                }
                if (((bitField0_ & 0x00000040) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .F0(7, getBlur());
                }
                // Hidden uses bit 0x100 and useParentProps uses bit 0x80, so the bit checks are
                // not in ascending order here. The order of the terms does not affect the sum, but
                // it must agree with writeTo about which bit goes with which field.
                if (((bitField0_ & 0x00000100) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeBoolSize(8, hidden_);
                }
                if (((bitField0_ & 0x00000080) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .k0(11, useParentProps_);
                }
                // Fields read from the wire that this type does not know are kept and counted, so
                // a round trip does not drop them.
                size += unknownFields.getSerializedSize();
                return memoizedSize = size;
            }

            public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            /**
             * Unknown numbers map to UNRECOGNIZED, as with getType.
             */
            public Fields.CommonField.UseParentProps getUseParentProps() {
                Fields.CommonField.UseParentProps result = Fields.CommonField.UseParentProps.valueOf(useParentProps_);
                return result == null ? Fields.CommonField.UseParentProps.UNRECOGNIZED : result;
            }

            public int getUseParentPropsValue() {
                return useParentProps_;
            }

            public boolean hasBlur() {
                return ((bitField0_ & 0x00000040) != 0);
            }

            public boolean hasColor() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            public boolean hasDistance() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            public boolean hasHidden() {
                return ((bitField0_ & 0x00000100) != 0);
            }

            public boolean hasPreset() {
                return ((bitField0_ & 0x00000010) != 0);
            }

            public boolean hasScale() {
                return ((bitField0_ & 0x00000008) != 0);
            }

            public boolean hasSkew() {
                return ((bitField0_ & 0x00000020) != 0);
            }

            public boolean hasType() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            public boolean hasUseParentProps() {
                return ((bitField0_ & 0x00000080) != 0);
            }

            /**
             * Only the color sub-message can make a Shadow invalid; the other sub-messages are not
             * checked. The result is cached after the first call.
             */
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                // An unset color is never checked, because the check only applies when hasColor is
                // true.
                if (hasColor() && !getColor().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
                memoizedIsInitialized = 1;
                return true;
            }

            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new Shadow();
            }

            /**
             * Fields are written in ascending field-number order, so hidden (8) comes before
             * useParentProps (11) even though their bits run the other way. Writing the known
             * fields first and then the unknown fields keeps the output the same as what
             * getSerializedSize counted.
             */
            public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                if (((bitField0_ & 0x00000001) != 0)) {
                    output.h(1, type_);
                }
                if (((bitField0_ & 0x00000002) != 0)) {
                    output.L1(2, getColor());
                }
                if (((bitField0_ & 0x00000004) != 0)) {
                    output.L1(3, getDistance());
                }
                if (((bitField0_ & 0x00000008) != 0)) {
                    output.L1(4, getScale());
                }
                if (((bitField0_ & 0x00000010) != 0)) {
                    output.h(5, preset_);
                }
                if (((bitField0_ & 0x00000020) != 0)) {
                    output.L1(6, getSkew());
                }
                if (((bitField0_ & 0x00000040) != 0)) {
                    output.L1(7, getBlur());
                }
                if (((bitField0_ & 0x00000100) != 0)) {
                    output.writeBool(8, hidden_);
                }
                if (((bitField0_ & 0x00000080) != 0)) {
                    output.h(11, useParentProps_);
                }
                unknownFields.writeTo(output);
            }

            /**
             * The result is cached in memoizedHashCode, where 0 means not yet computed. A hash
             * that really works out to 0 is therefore recomputed on every call, which is slower
             * but gives the same answer. Only fields that are present are mixed in, each one
             * tagged with its field number, so an unset field and a field set to its default give
             * different hashes.
             */
            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                // Mixing in the descriptor keeps messages of different types that have equal field
                // values from hashing alike.
                hash = (19 * hash) + getDescriptor().hashCode();
                if (hasType()) {
                    hash = HashCombiner.combine(hash, 37, 1, 53) + type_;
                }
                if (hasColor()) {
                    hash = HashCombiner.combine(hash, 37, 2, 53) + getColor().hashCode();
                }
                if (hasDistance()) {
                    hash = HashCombiner.combine(hash, 37, 3, 53) + getDistance().hashCode();
                }
                if (hasScale()) {
                    hash = HashCombiner.combine(hash, 37, 4, 53) + getScale().hashCode();
                }
                if (hasPreset()) {
                    hash = HashCombiner.combine(hash, 37, 5, 53) + preset_;
                }
                if (hasSkew()) {
                    hash = HashCombiner.combine(hash, 37, 6, 53) + getSkew().hashCode();
                }
                if (hasBlur()) {
                    hash = HashCombiner.combine(hash, 37, 7, 53) + getBlur().hashCode();
                }
                if (hasUseParentProps()) {
                    hash = HashCombiner.combine(hash, 37, 11, 53) + useParentProps_;
                }
                // Hidden is mixed in after useParentProps, which is a different order from
                // writeTo. Equal messages still hash alike, but changing this order changes every
                // hash value.
                if (hasHidden()) {
                    hash = HashCombiner.combine(hash, 37, 8, 53) + com.google.protobuf.Internal
                            .hashBoolean(getHidden());
                }
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            /**
             * Builder for Shadow. Each sub-message is held either as a plain value (for example
             * color_) or, once a nested builder exists, only in its SingleFieldBuilderV3; every
             * method checks which of the two is in use.
             */
            public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements ShadowOrBuilder {
                private int type_ = 0;
                private int bitField0_;
                private ColorProtos.Color color_;
                private com.google.protobuf.SingleFieldBuilderV3<
                        ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder_;
                private Distance distance_;
                private com.google.protobuf.SingleFieldBuilderV3<
                        Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_;
                private ScaleProtos.Scale scale_;
                private com.google.protobuf.SingleFieldBuilderV3<
                        ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_;
                private int preset_ = 0;
                private Skew skew_;
                private com.google.protobuf.SingleFieldBuilderV3<
                        Skew, Skew.Builder, SkewOrBuilder> skewBuilder_;
                private ShadowBlur blur_;
                private com.google.protobuf.SingleFieldBuilderV3<
                        ShadowBlur, ShadowBlur.Builder, ShadowBlurOrBuilder> blurBuilder_;
                private int useParentProps_ = 0;
                private boolean hidden_;

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                /**
                 * Passing a null value throws only on the plain-value path; the nested builder
                 * path hands the value on without checking it here. Both paths set the presence
                 * bit.
                 */
                public Builder setBlur(ShadowBlur value) {
                    if (blurBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        blur_ = value;
                        onChanged();
                    } else {
                        blurBuilder_.j(value);
                    }
                    bitField0_ |= 0x00000040;
                    return this;
                }

                public Builder setColor(ColorProtos.Color value) {
                    if (colorBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        color_ = value;
                        onChanged();
                    } else {
                        colorBuilder_.j(value);
                    }
                    bitField0_ |= 0x00000002;
                    return this;
                }

                public Builder setDistance(Distance value) {
                    if (distanceBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        distance_ = value;
                        onChanged();
                    } else {
                        distanceBuilder_.j(value);
                    }
                    bitField0_ |= 0x00000004;
                    return this;
                }

                public Builder setScale(ScaleProtos.Scale value) {
                    if (scaleBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        scale_ = value;
                        onChanged();
                    } else {
                        scaleBuilder_.j(value);
                    }
                    bitField0_ |= 0x00000008;
                    return this;
                }

                public Builder setSkew(Skew value) {
                    if (skewBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        skew_ = value;
                        onChanged();
                    } else {
                        skewBuilder_.j(value);
                    }
                    bitField0_ |= 0x00000020;
                    return this;
                }

                /**
                 * The builder passed in is built immediately, so later changes to that builder do
                 * not reach this one.
                 */
                public Builder setBlur(ShadowBlur.Builder builderForValue) {
                    if (blurBuilder_ == null) {
                        blur_ = builderForValue.build();
                        onChanged();
                    } else {
                        blurBuilder_.j(builderForValue.build());
                    }
                    bitField0_ |= 0x00000040;
                    return this;
                }

                public Builder setColor(ColorProtos.Color.Builder builderForValue) {
                    if (colorBuilder_ == null) {
                        color_ = builderForValue.build();
                        onChanged();
                    } else {
                        colorBuilder_.j(builderForValue.build());
                    }
                    bitField0_ |= 0x00000002;
                    return this;
                }

                public Builder setDistance(Distance.Builder builderForValue) {
                    if (distanceBuilder_ == null) {
                        distance_ = builderForValue.build();
                        onChanged();
                    } else {
                        distanceBuilder_.j(builderForValue.build());
                    }
                    bitField0_ |= 0x00000004;
                    return this;
                }

                public Shadow.Builder addRepeatedField(
                        com.google.protobuf.Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.addRepeatedField(field, value);
                }

                public Shadow.Builder clearField(
                        com.google.protobuf.Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                /**
                 * Throws if the color sub-message is not fully initialized; use buildPartial to
                 * skip that check.
                 */
                public Shadow build() {
                    Shadow result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public Shadow getDefaultInstanceForType() {
                    return Shadow.getDefaultInstance();
                }

                public Shadow.Builder setField(
                        com.google.protobuf.Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.setField(field, value);
                }

                public Shadow.Builder setRepeatedField(
                        com.google.protobuf.Descriptors.FieldDescriptor field,
                        int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                public final Shadow.Builder setUnknownFields(
                        final com.google.protobuf.UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                public final Shadow.Builder mergeUnknownFields(
                        final com.google.protobuf.UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * Resets every field and clears its presence bit. Nested builders are cleared
                 * rather than dropped, so anyone holding one still sees the change.
                 */
                public Shadow.Builder clear() {
                    super.clear();
                    type_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    if (colorBuilder_ == null) {
                        color_ = null;
                    } else {
                        colorBuilder_.c();
                    }
                    bitField0_ = (bitField0_ & ~0x00000002);
                    if (distanceBuilder_ == null) {
                        distance_ = null;
                    } else {
                        distanceBuilder_.c();
                    }
                    bitField0_ = (bitField0_ & ~0x00000004);
                    if (scaleBuilder_ == null) {
                        scale_ = null;
                    } else {
                        scaleBuilder_.c();
                    }
                    // Like type_, preset_ is reset to 0 while its bit is cleared separately, so
                    // hasPreset turns false.
                    preset_ = 0;
                    // clears the scale and preset bits
                    bitField0_ = (bitField0_ & ~0x00000018);
                    if (skewBuilder_ == null) {
                        skew_ = null;
                    } else {
                        skewBuilder_.c();
                    }
                    bitField0_ = (bitField0_ & ~0x00000020);
                    if (blurBuilder_ == null) {
                        blur_ = null;
                    } else {
                        blurBuilder_.c();
                    }
                    useParentProps_ = 0;
                    hidden_ = false;
                    // clears the blur, useParentProps and hidden bits
                    bitField0_ = (bitField0_ & ~0x000001c0);
                    return this;
                }

                public Shadow.Builder clearOneof(
                        final com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                /**
                 * Scalar values are copied over whether or not they were set, but their presence
                 * bits are copied only when set. An unset field therefore reads as 0 and hasX
                 * returns false. Hidden is the exception: its value is copied only when its bit is
                 * set.
                 */
                public Shadow buildPartial() {
                    Shadow result = new Shadow(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) != 0)) {
                        to_bitField0_ |= 0x00000001;
                    }
                    // Copied unconditionally; when the bit is clear, type_ holds the reset value
                    // 0.
                    Shadow.setType15(result, type_);
                    if (((from_bitField0_ & 0x00000002) != 0)) {
                        if (colorBuilder_ == null) {
                            Shadow.setColor3(result, color_);
                        } else {
                            Shadow.setColor3(result, colorBuilder_.b());
                        }
                        to_bitField0_ |= 0x00000002;
                    }
                    if (((from_bitField0_ & 0x00000004) != 0)) {
                        if (distanceBuilder_ == null) {
                            Shadow.setDistance4(result, distance_);
                        } else {
                            Shadow.setDistance4(result, distanceBuilder_.b());
                        }
                        to_bitField0_ |= 0x00000004;
                    }
                    if (((from_bitField0_ & 0x00000008) != 0)) {
                        if (scaleBuilder_ == null) {
                            Shadow.setScale3(result, scale_);
                        } else {
                            Shadow.setScale3(result, scaleBuilder_.b());
                        }
                        to_bitField0_ |= 0x00000008;
                    }
                    if (((from_bitField0_ & 0x00000010) != 0)) {
                        to_bitField0_ |= 0x00000010;
                    }
                    Shadow.setPreset3(result, preset_);
                    if (((from_bitField0_ & 0x00000020) != 0)) {
                        if (skewBuilder_ == null) {
                            Shadow.setSkew2(result, skew_);
                        } else {
                            Shadow.setSkew2(result, skewBuilder_.b());
                        }
                        to_bitField0_ |= 0x00000020;
                    }
                    if (((from_bitField0_ & 0x00000040) != 0)) {
                        if (blurBuilder_ == null) {
                            Shadow.setBlur2(result, blur_);
                        } else {
                            Shadow.setBlur2(result, blurBuilder_.b());
                        }
                        to_bitField0_ |= 0x00000040;
                    }
                    if (((from_bitField0_ & 0x00000080) != 0)) {
                        to_bitField0_ |= 0x00000080;
                    }
                    Shadow.setUseParentProps3(result, useParentProps_);
                    if (((from_bitField0_ & 0x00000100) != 0)) {
                        Shadow.setHidden4(result, hidden_);
                        to_bitField0_ |= 0x00000100;
                    }
                    // The presence bits are set last, after every value has been copied into the
                    // result.
                    Shadow.setBitField0(result, to_bitField0_);
                    onBuilt();
                    return result;
                }

                /**
                 * A Shadow goes through the field-by-field merge; any other message type goes to
                 * the generic descriptor-based merge.
                 */
                public Builder mergeFrom(Message other) {
                    if (other instanceof Shadow) {
                        return mergeFrom((Shadow) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                public Builder clone() {
                    return super.clone();
                }
            }
        }
    }
}
