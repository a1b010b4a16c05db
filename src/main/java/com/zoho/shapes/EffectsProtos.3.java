package com.zoho.shapes;

import Show.Fields;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Container for the effect messages shown here: Effects, its nested Reflection and Shadow, and
 * their OrBuilder views.
 */
public final class EffectsProtos {

    public interface EffectsOrBuilder extends
            MessageOrBuilder {

        List<Effects.Shadow>
        getShadowsList();

        Effects.Shadow getShadows(int index);

        int getShadowsCount();

        List<? extends Effects.ShadowOrBuilder>
        getShadowsOrBuilderList();

        Effects.ShadowOrBuilder getShadowsOrBuilder(
                int index);

        boolean hasReflection();

        Effects.Reflection getReflection();

        Effects.ReflectionOrBuilder getReflectionOrBuilder();

        boolean hasShadow();

        Effects.Shadow getShadow();

        Effects.ShadowOrBuilder getShadowOrBuilder();
    }

    /**
     * Effects holds a repeated shadows list, plus optional singular reflection and shadow fields.
     * Presence is tracked in bitField0_.
     */
    public static final class Effects extends
            GeneratedMessageV3 implements
            EffectsOrBuilder {
        private static final Effects DEFAULT_INSTANCE = new Effects();
        /**
         * A shared parser; each call builds a new Effects straight from the stream.
         */
        private static final Parser<Effects> PARSER = new com.google.protobuf.b_2<Effects>(0) {
            @Override
            public Effects parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Effects(input, extensionRegistry);
            }
        };
        private int bitField0_;

        public interface ShadowBlurOrBuilder extends
                MessageOrBuilder {

            boolean hasRadius();

            float getRadius();
        }

        public interface DistanceOrBuilder extends
                MessageOrBuilder {

            boolean hasRadius();

            float getRadius();

            boolean hasAngle();

            float getAngle();
        }

        public interface ReflectionOrBuilder extends
                MessageOrBuilder {

            boolean hasAlpha();

            Reflection.Range getAlpha();

            Reflection.RangeOrBuilder getAlphaOrBuilder();

            boolean hasPos();

            Reflection.Range getPos();

            Reflection.RangeOrBuilder getPosOrBuilder();

            boolean hasDistance();

            Distance getDistance();

            DistanceOrBuilder getDistanceOrBuilder();

            boolean hasScale();

            ScaleProtos.Scale getScale();

            ScaleProtos.ScaleOrBuilder getScaleOrBuilder();

            boolean hasPreset();

            int getPresetValue();

            PresetPropsProtos.PresetProps getPreset();

            boolean hasUseParentProps();

            int getUseParentPropsValue();

            Fields.CommonField.UseParentProps getUseParentProps();

            boolean hasHidden();

            boolean getHidden();
        }

        /**
         * Reflection message. Every field is optional and tracked by presence bits, so an unset
         * field and a field set to its default are told apart.
         */
        public static final class Reflection extends
                GeneratedMessageV3 implements
                ReflectionOrBuilder {
            private int bitField0_;
            private Range alpha_;
            private Range pos_;
            private Distance distance_;
            private ScaleProtos.Scale scale_;
            private int preset_;
            private int useParentProps_;
            private boolean hidden_;

            public static final class Builder extends
                    GeneratedMessageV3.Builder<Builder> implements
                    ReflectionOrBuilder {
                // Presence bits: 0x01 alpha, 0x02 pos, 0x04 distance, 0x08 scale,
                // 0x10 preset, 0x20 useParentProps, 0x40 hidden.
                private int bitField0_;
                private Range alpha_;
                private SingleFieldBuilderV3<
                        Range, Range.Builder, RangeOrBuilder> alphaBuilder_;
                private Range pos_;
                private SingleFieldBuilderV3<
                        Range, Range.Builder, RangeOrBuilder> posBuilder_;
                private Distance distance_;
                private SingleFieldBuilderV3<
                        Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_;
                private ScaleProtos.Scale scale_;
                private SingleFieldBuilderV3<
                        ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_;
                private int preset_ = 0;
                private int useParentProps_ = 0;
                private boolean hidden_;

                /**
                 * The accessor table has to be initialized for these two classes before reflective
                 * field access runs, so it is ensured on every call before it is returned.
                 */
                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = EffectsProtos.getReflectionFieldAccessorTable();
                    table.ensureFieldAccessorsInitialized(Reflection.class, Reflection.Builder.class);
                    return table;
                }

                /**
                 * No field is required, so a builder is always initialized. A partially filled
                 * Reflection can still be built.
                 */
                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public boolean hasAlpha() {
                    return ((bitField0_ & 0x00000001) != 0);
                }

                @Override
                public boolean hasPos() {
                    return ((bitField0_ & 0x00000002) != 0);
                }

                /**
                 * Merge rule. If alpha is already set to a non-default value, the incoming fields
                 * are merged into it. Otherwise the incoming value replaces it. The check against
                 * the default instance is by identity, so an equal but distinct empty Range still
                 * takes the merge path. Once a nested builder exists, the value goes to it
                 * instead. Either way the presence bit ends up set.
                 */
                public Builder mergeAlpha(Range value) {
                    if (alphaBuilder_ == null) {
                        if (((bitField0_ & 0x00000001) != 0) &&
                                alpha_ != null &&
                                alpha_ !=
                                        Range.getDefaultInstance()) {
                            alpha_ = Range.newBuilder(alpha_).mergeFrom(value).buildPartial();
                        } else {
                            alpha_ = value;
                        }
                        onChanged();
                    } else {
                        alphaBuilder_.h(value);
                    }
                    // The bit is set even when value held no fields, so hasAlpha() reports true
                    // after any merge.
                    bitField0_ |= 0x00000001;

                    return this;
                }

                /**
                 * Same merge-or-replace rule as mergeAlpha, for pos and bit 0x02.
                 */
                public Builder mergePos(Range value) {
                    if (posBuilder_ == null) {
                        if (((bitField0_ & 0x00000002) != 0) &&
                                pos_ != null &&
                                pos_ !=
                                        Range.getDefaultInstance()) {
                            pos_ = Range.newBuilder(pos_).mergeFrom(value).buildPartial();
                        } else {
                            pos_ = value;
                        }
                        onChanged();
                    } else {
                        posBuilder_.h(value);
                    }
                    bitField0_ |= 0x00000002;

                    return this;
                }

                @Override
                public boolean hasDistance() {
                    return ((bitField0_ & 0x00000004) != 0);
                }

                /**
                 * Same merge-or-replace rule, for distance and bit 0x04.
                 */
                public Builder mergeDistance(Distance value) {
                    if (distanceBuilder_ == null) {
                        if (((bitField0_ & 0x00000004) != 0) &&
                                distance_ != null &&
                                distance_ !=
                                        Distance.getDefaultInstance()) {
                            distance_ = Distance.newBuilder(distance_).mergeFrom(value).buildPartial();
                        } else {
                            distance_ = value;
                        }
                        onChanged();
                    } else {
                        distanceBuilder_.h(value);
                    }
                    bitField0_ |= 0x00000004;

                    return this;
                }

                @Override
                public boolean hasScale() {
                    return ((bitField0_ & 0x00000008) != 0);
                }

                /**
                 * Returns the nested builder's view while one exists, so callers see edits made
                 * through it. Otherwise it returns the stored message, or the default instance
                 * when nothing is stored. It never returns null.
                 */
                @Override
                public ScaleProtos.ScaleOrBuilder getScaleOrBuilder() {
                    if (scaleBuilder_ != null) {
                        return scaleBuilder_.g();
                    } else {
                        return scale_ == null ? ScaleProtos.Scale.getDefaultInstance() : scale_;
                    }
                }

                /**
                 * Same merge-or-replace rule, for scale and bit 0x08.
                 */
                public Builder mergeScale(ScaleProtos.Scale value) {
                    if (scaleBuilder_ == null) {
                        if (((bitField0_ & 0x00000008) != 0) &&
                                scale_ != null &&
                                scale_ !=
                                        ScaleProtos.Scale.getDefaultInstance()) {
                            scale_ = ScaleProtos.Scale.newBuilder(scale_).mergeFrom(value).buildPartial();
                        } else {
                            scale_ = value;
                        }
                        onChanged();
                    } else {
                        scaleBuilder_.h(value);
                    }
                    bitField0_ |= 0x00000008;

                    return this;
                }

                @Override
                public boolean hasPreset() {
                    return ((bitField0_ & 0x00000010) != 0);
                }

                /**
                 * Any int is stored as given, including numbers with no PresetProps constant.
                 * Marks preset as present.
                 */
                public Builder setPresetValue(int value) {
                    bitField0_ |= 0x00000010;
                    preset_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Rejects null before touching any state, so a failed call leaves the builder
                 * unchanged.
                 */
                public Builder setPreset(PresetPropsProtos.PresetProps value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000010;
                    preset_ = value.getNumber();
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasUseParentProps() {
                    return ((bitField0_ & 0x00000020) != 0);
                }

                @Override
                public int getUseParentPropsValue() {
                    return useParentProps_;
                }

                /**
                 * Stores the raw number without checking it. getUseParentProps() later maps
                 * unknown numbers to UNRECOGNIZED.
                 */
                public Builder setUseParentPropsValue(int value) {
                    bitField0_ |= 0x00000020;
                    useParentProps_ = value;
                    onChanged();
                    return this;
                }

                @Override
                public Fields.CommonField.UseParentProps getUseParentProps() {
                    // valueOf yields null for a number with no constant. That case becomes
                    // UNRECOGNIZED rather than null, but the raw number is still kept in
                    // useParentProps_.
                    @SuppressWarnings("deprecation")
                    Fields.CommonField.UseParentProps result = Fields.CommonField.UseParentProps.valueOf(useParentProps_);
                    return result == null ? Fields.CommonField.UseParentProps.UNRECOGNIZED : result;
                }

                public Builder setUseParentProps(Fields.CommonField.UseParentProps value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000020;
                    useParentProps_ = value.getNumber();
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasHidden() {
                    return ((bitField0_ & 0x00000040) != 0);
                }

                /**
                 * Marks hidden as present even when value is false, so setHidden(false) is
                 * distinguishable from never setting it.
                 */
                public Builder setHidden(boolean value) {
                    bitField0_ |= 0x00000040;
                    hidden_ = value;
                    onChanged();
                    return this;
                }
            }

            public interface RangeOrBuilder extends
                    MessageOrBuilder {

                boolean hasSt();

                float getSt();

                boolean hasEnd();

                float getEnd();
            }
        }

        /**
         * Shadow message. Presence bits follow declaration order, not field number. For example
         * useParentProps is field 11 but bit 0x80, and hidden is field 8 but bit 0x100.
         */
        public static final class Shadow extends
                GeneratedMessageV3 implements
                ShadowOrBuilder {
            /**
             * Field numbers determine the wire tags in the parsing constructor: tag = number << 3
             * | wire type. For example BLUR 7 gives 7 << 3 | 2 = 58, and USEPARENTPROPS 11 gives
             * 11 << 3 | 0 = 88.
             */
            public static final int BLUR_FIELD_NUMBER = 7;
            public static final int COLOR_FIELD_NUMBER = 2;
            public static final int DISTANCE_FIELD_NUMBER = 3;
            public static final int HIDDEN_FIELD_NUMBER = 8;
            public static final int PRESET_FIELD_NUMBER = 5;
            public static final int SCALE_FIELD_NUMBER = 4;
            public static final int SKEW_FIELD_NUMBER = 6;
            public static final int TYPE_FIELD_NUMBER = 1;
            public static final int USEPARENTPROPS_FIELD_NUMBER = 11;
            private static final long serialVersionUID = 0;
            /**
             * A single shared empty instance. toBuilder() and newBuilder() compare against it by
             * identity.
             */
            private static final Shadow DEFAULT_INSTANCE = new Shadow();
            private static final Parser<Shadow> PARSER = new com.google.protobuf.b_2<Shadow>(0) {
                @Override
                public Shadow parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Shadow(input, extensionRegistry);
                }
            };
            /**
             * -1 means the initialization check has not been computed yet.
             */
            private byte memoizedIsInitialized = -1;
            // Presence bits: 0x01 type, 0x02 color, 0x04 distance, 0x08 scale, 0x10 preset,
            // 0x20 skew, 0x40 blur, 0x80 useParentProps, 0x100 hidden.
            private int bitField0_;
            private int type_;
            private ColorProtos.Color color_;
            private Distance distance_;
            private ScaleProtos.Scale scale_;
            private int preset_;
            private Skew skew_;
            private ShadowBlur blur_;
            private int useParentProps_;
            private boolean hidden_;

            private Shadow(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            /**
             * Enum fields start at number 0 and no presence bits are set, so this instance reports
             * every has* as false.
             */
            private Shadow() {
                type_ = 0;
                preset_ = 0;
                useParentProps_ = 0;
            }

            // Reads fields until end of input; tag = (field number << 3) | wire type.
            private Shadow(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Runs the no-arg constructor first so that fields missing from the input keep
                // their defaults.
                this();
                // A null registry is rejected before any byte is read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.i();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.Z();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1 as a varint. The enum number is stored without
                            // validation, so values unknown to this code survive a round trip.
                            case 8: {
                                int rawValue = input.A();
                                bitField0_ |= 0x00000001;
                                type_ = rawValue;
                                break;
                            }
                            // Tag 18 is field 2, length-delimited. If color appears more than
                            // once, each later copy is merged into the earlier one instead of
                            // replacing it. The bit is tested before the read so that the first
                            // copy is not merged with itself.
                            case 18: {
                                ColorProtos.Color.Builder subBuilder = null;
                                if (((bitField0_ & 0x00000002) != 0)) {
                                    subBuilder = color_.toBuilder();
                                }
                                color_ = input.readMessage(ColorProtos.Color.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(color_);
                                    color_ = subBuilder.buildPartial();
                                }
                                bitField0_ |= 0x00000002;
                                break;
                            }
                            // Same repeated-occurrence merge, for distance (field 3).
                            case 26: {
                                Distance.Builder subBuilder = null;
                                if (((bitField0_ & 0x00000004) != 0)) {
                                    subBuilder = distance_.toBuilder();
                                }
                                distance_ = input.readMessage(Distance.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(distance_);
                                    distance_ = subBuilder.buildPartial();
                                }
                                bitField0_ |= 0x00000004;
                                break;
                            }
                            // Same repeated-occurrence merge, for scale (field 4).
                            case 34: {
                                ScaleProtos.Scale.Builder subBuilder = null;
                                if (((bitField0_ & 0x00000008) != 0)) {
                                    subBuilder = scale_.toBuilder();
                                }
                                scale_ = input.readMessage(ScaleProtos.Scale.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(scale_);
                                    scale_ = subBuilder.buildPartial();
                                }
                                bitField0_ |= 0x00000008;
                                break;
                            }
                            // Tag 40 is field 5 as a varint. The raw enum number is kept as is.
                            case 40: {
                                int rawValue = input.A();
                                bitField0_ |= 0x00000010;
                                preset_ = rawValue;
                                break;
                            }
                            // Same repeated-occurrence merge, for skew (field 6).
                            case 50: {
                                Skew.Builder subBuilder = null;
                                if (((bitField0_ & 0x00000020) != 0)) {
                                    subBuilder = skew_.toBuilder();
                                }
                                skew_ = input.readMessage(Skew.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(skew_);
                                    skew_ = subBuilder.buildPartial();
                                }
                                bitField0_ |= 0x00000020;
                                break;
                            }
                            // Same repeated-occurrence merge, for blur (field 7).
                            case 58: {
                                ShadowBlur.Builder subBuilder = null;
                                if (((bitField0_ & 0x00000040) != 0)) {
                                    subBuilder = blur_.toBuilder();
                                }
                                blur_ = input.readMessage(ShadowBlur.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(blur_);
                                    blur_ = subBuilder.buildPartial();
                                }
                                bitField0_ |= 0x00000040;
                                break;
                            }
                            // Tag 64 is field 8 as a varint. Its presence bit is 0x100, not 0x80.
                            case 64: {
                                bitField0_ |= 0x00000100;
                                hidden_ = input.v();
                                break;
                            }
                            // Tag 88 is field 11 as a varint. Its presence bit is 0x80.
                            case 88: {
                                int rawValue = input.A();
                                bitField0_ |= 0x00000080;
                                useParentProps_ = rawValue;
                                break;
                            }
                            // Unrecognized tags are kept in unknownFields so that re-serializing
                            // preserves them. A false return ends the loop, as for an end-group
                            // tag.
                            default: {
                                if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the fields read so far, so a caller can inspect the partial
                    // message.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Other I/O failures are wrapped so that callers see one exception type, and
                    // the partial message is attached here too.
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                    wrapped.a = this;
                    throw wrapped;
                } finally {
                    // Runs on success and on failure alike, so unknownFields is never left unset
                    // on a returned or attached message.
                    unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return EffectsProtos.getShadowDescriptor();
            }

            public static Shadow parseFrom(ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Shadow parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Shadow parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Shadow parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Shadow parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Shadow parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * Unlike the byte-based overloads, stream variants can throw plain IOException from
             * the underlying stream.
             */
            public static Shadow parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Shadow parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Reads a length prefix first and parses only that many bytes, so several messages can
             * share one stream.
             */
            public static Shadow parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static Shadow parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static Shadow parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Shadow parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder() {
                // Starts from the default instance, which toBuilder() turns into a fresh empty
                // Builder.
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Copies only the fields set in prototype into an empty builder.
             */
            public static Builder newBuilder(Shadow prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            @Override
            public Builder toBuilder() {
                // Skips the merge for the default instance, since it has nothing to copy.
                return this == DEFAULT_INSTANCE
                        ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static Shadow getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<Shadow> parser() {
                return PARSER;
            }

            @Override
            public Shadow getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Presence is compared before values, so an unset field and one set to its default
             * value are unequal. Unknown fields also take part. A non-Shadow argument falls
             * through to the superclass comparison.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Shadow)) {
                    return super.equals(obj);
                }
                Shadow other = (Shadow) obj;

                if (hasType() != other.hasType()) return false;
                if (hasType()) {
                    // Enums are compared by raw number, so two distinct unrecognized numbers are
                    // unequal.
                    if (type_ != other.type_) return false;
                }
                if (hasColor() != other.hasColor()) return false;
                if (hasColor()) {
                    if (!getColor().equals(other.getColor())) return false;
                }
                if (hasDistance() != other.hasDistance()) return false;
                if (hasDistance()) {
                    if (!getDistance().equals(other.getDistance())) return false;
                }
                if (hasScale() != other.hasScale()) return false;
                if (hasScale()) {
                    if (!getScale().equals(other.getScale())) return false;
                }
                if (hasPreset() != other.hasPreset()) return false;
                if (hasPreset()) {
                    if (preset_ != other.preset_) return false;
                }
                if (hasSkew() != other.hasSkew()) return false;
                if (hasSkew()) {
                    if (!getSkew().equals(other.getSkew())) return false;
                }
                if (hasBlur() != other.hasBlur()) return false;
                if (hasBlur()) {
                    if (!getBlur().equals(other.getBlur())) return false;
                }
                if (hasUseParentProps() != other.hasUseParentProps()) return false;
                if (hasUseParentProps()) {
                    if (useParentProps_ != other.useParentProps_) return false;
                }
                if (hasHidden() != other.hasHidden()) return false;
                if (hasHidden()) {
                    if (getHidden() != other.getHidden()) return false;
                }
                // Two messages with the same known fields but different preserved unknown bytes
                // are unequal.
                if (!unknownFields.equals(other.unknownFields)) return false;
                return true;
            }

            /**
             * Never returns null. An absent blur reads as the default instance, so check hasBlur()
             * to tell absent from empty.
             */
            @Override
            public ShadowBlur getBlur() {
                return blur_ == null ? ShadowBlur.getDefaultInstance() : blur_;
            }

            @Override
            public ShadowBlurOrBuilder getBlurOrBuilder() {
                return blur_ == null ? ShadowBlur.getDefaultInstance() : blur_;
            }
        }
    }
}
