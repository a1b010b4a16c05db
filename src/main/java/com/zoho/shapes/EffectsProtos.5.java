package com.zoho.shapes;

import Show.Fields;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import java.util.List;

public final class EffectsProtos {

    public static final class Effects extends GeneratedMessageV3 implements EffectsOrBuilder {
        /**
         * Presence bits for Effects' optional fields.
         */
        private int bitField0_;

        public interface ShadowBlurOrBuilder extends MessageOrBuilder {
            float getRadius();

            boolean hasRadius();
        }

        public interface SkewOrBuilder extends MessageOrBuilder {
            float getXAngle();

            float getYAngle();

            boolean hasXAngle();

            boolean hasYAngle();
        }

        public interface DistanceOrBuilder extends MessageOrBuilder {
            float getAngle();

            float getRadius();

            boolean hasAngle();

            boolean hasRadius();
        }

        public static final class Shadow extends GeneratedMessageV3 implements ShadowOrBuilder {
            private int type_;
            private int preset_;
            private int useParentProps_;
            /**
             * Presence bits, one per optional field: type 1, color 2, distance 4, scale 8, preset
             * 16, skew 32, blur 64, useParentProps 128, hidden 256.
             */
            private int bitField0_;
            private boolean hidden_;
            private ShadowBlur blur_;
            private Skew skew_;
            private ScaleProtos.Scale scale_;
            private Distance distance_;
            private ColorProtos.Color color_;

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ShadowOrBuilder {
                /**
                 * Uses the same bit layout as Shadow.bitField0_, so has* checks line up between
                 * the builder and the built message.
                 */
                private int bitField0_;
                private SingleFieldBuilderV3<ShadowBlur, ShadowBlur.Builder, ShadowBlurOrBuilder> blurBuilder_;
                private ShadowBlur blur_;
                private SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder_;
                private ColorProtos.Color color_;
                private SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_;
                private Distance distance_;
                private boolean hidden_;
                private SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_;
                private ScaleProtos.Scale scale_;
                private SingleFieldBuilderV3<Skew, Skew.Builder, SkewOrBuilder> skewBuilder_;
                private Skew skew_;
                /**
                 * Enum fields are stored as raw ints, so values this code does not know are kept
                 * instead of being lost.
                 */
                private int type_ = 0;
                private int preset_ = 0;
                private int useParentProps_ = 0;

                /**
                 * Builds the given builder right away; later changes to that builder do not reach
                 * this field.
                 */
                public Builder setScale(ScaleProtos.Scale.Builder builder) {
                    SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder = this.scaleBuilder_;
                    if (scaleBuilder == null) {
                        this.scale_ = builder.build();
                        onChanged();
                    } else {
                        scaleBuilder.j(builder.build());
                    }
                    // Sets bit 8, so hasScale becomes true.
                    this.bitField0_ |= 8;
                    return this;
                }

                public Builder setSkew(Skew.Builder builder) {
                    SingleFieldBuilderV3<Skew, Skew.Builder, SkewOrBuilder> skewBuilder = this.skewBuilder_;
                    if (skewBuilder == null) {
                        this.skew_ = builder.build();
                        onChanged();
                    } else {
                        skewBuilder.j(builder.build());
                    }
                    // Sets bit 32, so hasSkew becomes true.
                    this.bitField0_ |= 32;
                    return this;
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                public Builder mergeFrom(Shadow shadow) {
                    // Merging the shared default instance would change nothing, so it returns at
                    // once; this also skips the onChanged notification.
                    if (shadow == Shadow.getDefaultInstance()) {
                        return this;
                    }
                    // Scalar and enum fields from the source overwrite this builder's values,
                    // while message fields such as color or distance are merged field by field
                    // into what is already here.
                    if (shadow.hasType()) {
                        setType(shadow.getType());
                    }
                    if (shadow.hasColor()) {
                        mergeColor(shadow.getColor());
                    }
                    if (shadow.hasDistance()) {
                        mergeDistance(shadow.getDistance());
                    }
                    if (shadow.hasScale()) {
                        mergeScale(shadow.getScale());
                    }
                    if (shadow.hasPreset()) {
                        setPreset(shadow.getPreset());
                    }
                    if (shadow.hasSkew()) {
                        mergeSkew(shadow.getSkew());
                    }
                    if (shadow.hasBlur()) {
                        mergeBlur(shadow.getBlur());
                    }
                    if (shadow.hasUseParentProps()) {
                        setUseParentProps(shadow.getUseParentProps());
                    }
                    if (shadow.hasHidden()) {
                        setHidden(shadow.getHidden());
                    }
                    // Unknown fields from the source are kept, so data from a newer schema
                    // survives a merge.
                    mergeUnknownFields(shadow.unknownFields);
                    onChanged();
                    return this;
                }

                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    Shadow shadow = null;
                    Shadow parsed;
                    try {
                        try {
                            // Parse into a fresh message first, so a failure partway never leaves
                            // this builder with a half-merged state from the stream itself.
                            parsed = (Shadow) Shadow.parserInstance().parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            // keep whatever was read before the failure
                            shadow = (Shadow) e.b();
                            // The unwrapped exception is rethrown after the partial message is
                            // merged in the outer catch, so the caller still sees the failure
                            // while the builder keeps every field that was read before it.
                            throw e.o();
                        }
                    } catch (Throwable e) {
                        // Null when the failure was not an InvalidProtocolBufferException, or when
                        // it carried no partial message; nothing is merged in that case.
                        if (shadow != null) {
                            mergeFrom(shadow);
                        }
                        throw e;
                    }
                    // Reached only when parsing finished without throwing.
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                }

                /**
                 * Lazily creates the nested builder, seeded with the current value. blur_ is then
                 * cleared, so the field builder is the only owner of the value from here on.
                 */
                private SingleFieldBuilderV3<ShadowBlur, ShadowBlur.Builder, ShadowBlurOrBuilder> getBlurFieldBuilder() {
                    if (this.blurBuilder_ == null) {
                        this.blurBuilder_ = new SingleFieldBuilderV3<>(getBlur(), getParentForChildren(), isClean());
                        this.blur_ = null;
                    }
                    return this.blurBuilder_;
                }

                private SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> getColorFieldBuilder() {
                    if (this.colorBuilder_ == null) {
                        this.colorBuilder_ = new SingleFieldBuilderV3<>(getColor(), getParentForChildren(), isClean());
                        this.color_ = null;
                    }
                    return this.colorBuilder_;
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return EffectsProtos.getShadowDescriptor();
                }

                private SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> getDistanceFieldBuilder() {
                    if (this.distanceBuilder_ == null) {
                        this.distanceBuilder_ = new SingleFieldBuilderV3<>(getDistance(), getParentForChildren(), isClean());
                        this.distance_ = null;
                    }
                    return this.distanceBuilder_;
                }

                private SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> getScaleFieldBuilder() {
                    if (this.scaleBuilder_ == null) {
                        this.scaleBuilder_ = new SingleFieldBuilderV3<>(getScale(), getParentForChildren(), isClean());
                        this.scale_ = null;
                    }
                    return this.scaleBuilder_;
                }

                private SingleFieldBuilderV3<Skew, Skew.Builder, SkewOrBuilder> getSkewFieldBuilder() {
                    if (this.skewBuilder_ == null) {
                        this.skewBuilder_ = new SingleFieldBuilderV3<>(getSkew(), getParentForChildren(), isClean());
                        this.skew_ = null;
                    }
                    return this.skewBuilder_;
                }

                /**
                 * When the runtime asks for field builders, all nested builders are created at
                 * once, so parent change notifications are wired in from the start.
                 */
                private void maybeForceBuilderInitialization() {
                    if (Shadow.shouldUseFieldBuilders()) {
                        getColorFieldBuilder();
                        getDistanceFieldBuilder();
                        getScaleFieldBuilder();
                        getSkewFieldBuilder();
                        getBlurFieldBuilder();
                    }
                }

                public Builder clearBlur() {
                    SingleFieldBuilderV3<ShadowBlur, ShadowBlur.Builder, ShadowBlurOrBuilder> blurBuilder = this.blurBuilder_;
                    if (blurBuilder == null) {
                        this.blur_ = null;
                        onChanged();
                    } else {
                        blurBuilder.c();
                    }
                    // -65 is ~64: clears only the blur presence bit.
                    this.bitField0_ &= -65;
                    return this;
                }

                public Builder clearColor() {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder == null) {
                        this.color_ = null;
                        onChanged();
                    } else {
                        colorBuilder.c();
                    }
                    // -3 is ~2: clears only the color presence bit.
                    this.bitField0_ &= -3;
                    return this;
                }

                public Builder clearDistance() {
                    SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder = this.distanceBuilder_;
                    if (distanceBuilder == null) {
                        this.distance_ = null;
                        onChanged();
                    } else {
                        distanceBuilder.c();
                    }
                    // -5 is ~4: clears only the distance presence bit.
                    this.bitField0_ &= -5;
                    return this;
                }

                public Builder clearHidden() {
                    // -257 is ~256: clears only the hidden presence bit; hidden_ itself goes back
                    // to false.
                    this.bitField0_ &= -257;
                    this.hidden_ = false;
                    onChanged();
                    return this;
                }

                public Builder clearPreset() {
                    // -17 is ~16: clears the preset bit, and the value returns to enum number 0.
                    this.bitField0_ &= -17;
                    this.preset_ = 0;
                    onChanged();
                    return this;
                }

                public Builder clearScale() {
                    SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder = this.scaleBuilder_;
                    if (scaleBuilder == null) {
                        this.scale_ = null;
                        onChanged();
                    } else {
                        scaleBuilder.c();
                    }
                    // -9 is ~8: clears only the scale presence bit.
                    this.bitField0_ &= -9;
                    return this;
                }

                public Builder clearSkew() {
                    SingleFieldBuilderV3<Skew, Skew.Builder, SkewOrBuilder> skewBuilder = this.skewBuilder_;
                    if (skewBuilder == null) {
                        this.skew_ = null;
                        onChanged();
                    } else {
                        skewBuilder.c();
                    }
                    // -33 is ~32: clears only the skew presence bit.
                    this.bitField0_ &= -33;
                    return this;
                }

                public Builder clearType() {
                    // -2 is ~1: clears the type bit, and the value returns to enum number 0.
                    this.bitField0_ &= -2;
                    this.type_ = 0;
                    onChanged();
                    return this;
                }

                public Builder clearUseParentProps() {
                    // -129 is ~128: clears the useParentProps bit, and the value returns to enum
                    // number 0.
                    this.bitField0_ &= -129;
                    this.useParentProps_ = 0;
                    onChanged();
                    return this;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public ShadowBlur getBlur() {
                    SingleFieldBuilderV3<ShadowBlur, ShadowBlur.Builder, ShadowBlurOrBuilder> blurBuilder = this.blurBuilder_;
                    if (blurBuilder == null) {
                        ShadowBlur shadowBlur = this.blur_;
                        // Never returns null; an unset blur reads as the shared default instance,
                        // so use hasBlur to tell whether it is set.
                        return shadowBlur == null ? ShadowBlur.getDefaultInstance() : shadowBlur;
                    }
                    return blurBuilder.f();
                }

                /**
                 * Asking for the mutable builder marks blur present before any edit is made, so an
                 * untouched builder still makes hasBlur true.
                 */
                public ShadowBlur.Builder getBlurBuilder() {
                    this.bitField0_ |= 64;
                    onChanged();
                    return getBlurFieldBuilder().e();
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public ShadowBlurOrBuilder getBlurOrBuilder() {
                    SingleFieldBuilderV3<ShadowBlur, ShadowBlur.Builder, ShadowBlurOrBuilder> blurBuilder = this.blurBuilder_;
                    if (blurBuilder != null) {
                        return blurBuilder.g();
                    }
                    ShadowBlur shadowBlur = this.blur_;
                    return shadowBlur == null ? ShadowBlur.getDefaultInstance() : shadowBlur;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public ColorProtos.Color getColor() {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder == null) {
                        ColorProtos.Color color = this.color_;
                        return color == null ? ColorProtos.Color.getDefaultInstance() : color;
                    }
                    return colorBuilder.f();
                }

                /**
                 * Marks color present (bit 2) as soon as the builder is handed out.
                 */
                public ColorProtos.Color.Builder getColorBuilder() {
                    this.bitField0_ |= 2;
                    onChanged();
                    return getColorFieldBuilder().e();
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public ColorProtos.ColorOrBuilder getColorOrBuilder() {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder != null) {
                        return colorBuilder.g();
                    }
                    ColorProtos.Color color = this.color_;
                    return color == null ? ColorProtos.Color.getDefaultInstance() : color;
                }

                @Override // com.google.protobuf.MessageOrBuilder
                public Descriptors.Descriptor getDescriptorForType() {
                    return EffectsProtos.getShadowDescriptor();
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public Distance getDistance() {
                    SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder = this.distanceBuilder_;
                    if (distanceBuilder == null) {
                        Distance distance = this.distance_;
                        return distance == null ? Distance.getDefaultInstance() : distance;
                    }
                    return distanceBuilder.f();
                }

                /**
                 * Marks distance present (bit 4) as soon as the builder is handed out.
                 */
                public Distance.Builder getDistanceBuilder() {
                    this.bitField0_ |= 4;
                    onChanged();
                    return getDistanceFieldBuilder().e();
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public DistanceOrBuilder getDistanceOrBuilder() {
                    SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder = this.distanceBuilder_;
                    if (distanceBuilder != null) {
                        return distanceBuilder.g();
                    }
                    Distance distance = this.distance_;
                    return distance == null ? Distance.getDefaultInstance() : distance;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean getHidden() {
                    return this.hidden_;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public PresetPropsProtos.PresetProps getPreset() {
                    // Numbers missing from the enum map to UNRECOGNIZED; getPresetValue still
                    // returns the raw number.
                    PresetPropsProtos.PresetProps val = PresetPropsProtos.PresetProps.valueOf(this.preset_);
                    return val == null ? PresetPropsProtos.PresetProps.UNRECOGNIZED : val;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public int getPresetValue() {
                    return this.preset_;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public ScaleProtos.Scale getScale() {
                    SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder = this.scaleBuilder_;
                    if (scaleBuilder == null) {
                        ScaleProtos.Scale scale = this.scale_;
                        return scale == null ? ScaleProtos.Scale.getDefaultInstance() : scale;
                    }
                    return scaleBuilder.f();
                }

                /**
                 * Marks scale present (bit 8) as soon as the builder is handed out.
                 */
                public ScaleProtos.Scale.Builder getScaleBuilder() {
                    this.bitField0_ |= 8;
                    onChanged();
                    return getScaleFieldBuilder().e();
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public ScaleProtos.ScaleOrBuilder getScaleOrBuilder() {
                    SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder = this.scaleBuilder_;
                    if (scaleBuilder != null) {
                        return scaleBuilder.g();
                    }
                    ScaleProtos.Scale scale = this.scale_;
                    return scale == null ? ScaleProtos.Scale.getDefaultInstance() : scale;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public Skew getSkew() {
                    SingleFieldBuilderV3<Skew, Skew.Builder, SkewOrBuilder> skewBuilder = this.skewBuilder_;
                    if (skewBuilder == null) {
                        Skew skew = this.skew_;
                        return skew == null ? Skew.getDefaultInstance() : skew;
                    }
                    return skewBuilder.f();
                }

                /**
                 * Marks skew present (bit 32) as soon as the builder is handed out.
                 */
                public Skew.Builder getSkewBuilder() {
                    this.bitField0_ |= 32;
                    onChanged();
                    return getSkewFieldBuilder().e();
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public SkewOrBuilder getSkewOrBuilder() {
                    SingleFieldBuilderV3<Skew, Skew.Builder, SkewOrBuilder> skewBuilder = this.skewBuilder_;
                    if (skewBuilder != null) {
                        return skewBuilder.g();
                    }
                    Skew skew = this.skew_;
                    return skew == null ? Skew.getDefaultInstance() : skew;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public Fields.EffectsField.ShadowType getType() {
                    // Numbers missing from the enum map to UNRECOGNIZED; the raw number stays
                    // available through getTypeValue.
                    Fields.EffectsField.ShadowType val = Fields.EffectsField.ShadowType.valueOf(this.type_);
                    return val == null ? Fields.EffectsField.ShadowType.UNRECOGNIZED : val;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public int getTypeValue() {
                    return this.type_;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public Fields.CommonField.UseParentProps getUseParentProps() {
                    // Numbers missing from the enum map to UNRECOGNIZED; the raw number stays
                    // available through getUseParentPropsValue.
                    Fields.CommonField.UseParentProps val = Fields.CommonField.UseParentProps.valueOf(this.useParentProps_);
                    return val == null ? Fields.CommonField.UseParentProps.UNRECOGNIZED : val;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public int getUseParentPropsValue() {
                    return this.useParentProps_;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasBlur() {
                    return (this.bitField0_ & 64) != 0;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasColor() {
                    return (this.bitField0_ & 2) != 0;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasDistance() {
                    return (this.bitField0_ & 4) != 0;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasHidden() {
                    return (this.bitField0_ & 256) != 0;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasPreset() {
                    return (this.bitField0_ & 16) != 0;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasScale() {
                    return (this.bitField0_ & 8) != 0;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasSkew() {
                    return (this.bitField0_ & 32) != 0;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasType() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasUseParentProps() {
                    return (this.bitField0_ & 128) != 0;
                }

                @Override // com.google.protobuf.GeneratedMessageV3.Builder
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = EffectsProtos.getShadowFieldAccessorTable();
                    // Reflection accessors are set up on first use, and the call is repeated on
                    // every request.
                    table.ensureFieldAccessorsInitialized(Shadow.class, Builder.class);
                    return table;
                }

                @Override
                public final boolean isInitialized() {
                    // Only color is checked for required content; an unset color counts as
                    // initialized.
                    return !hasColor() || getColor().isInitialized();
                }

                public Builder mergeBlur(ShadowBlur shadowBlur) {
                    SingleFieldBuilderV3<ShadowBlur, ShadowBlur.Builder, ShadowBlurOrBuilder> blurBuilder = this.blurBuilder_;
                    if (blurBuilder == null) {
                        ShadowBlur shadowBlur2;
                        // Only a blur that is set, present and not the shared default is merged
                        // into; otherwise the incoming value replaces it outright, because merging
                        // into an empty value would give the same result with an extra copy.
                        if ((this.bitField0_ & 64) != 0 && (shadowBlur2 = this.blur_) != null
                                && shadowBlur2 != ShadowBlur.getDefaultInstance()) {
                            // buildPartial is used so a merged value is stored even if it is not
                            // fully initialized; isInitialized is checked later, at build time.
                            this.blur_ = ShadowBlur.newBuilder(this.blur_).mergeFrom(shadowBlur).buildPartial();
                        } else {
                            this.blur_ = shadowBlur;
                        }
                        onChanged();
                    } else {
                        // Once a field builder exists it owns the value and blur_ stays null, so
                        // every change must go through the builder.
                        blurBuilder.h(shadowBlur);
                    }
                    // Bit 64 marks blur as present even when the merged message is empty, so
                    // hasBlur stays true.
                    this.bitField0_ |= 64;
                    return this;
                }

                public Builder mergeColor(ColorProtos.Color color) {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder == null) {
                        ColorProtos.Color color2;
                        // Same rule as for blur: an existing non-default color is merged into;
                        // otherwise the incoming color replaces it.
                        if ((this.bitField0_ & 2) != 0 && (color2 = this.color_) != null
                                && color2 != ColorProtos.Color.getDefaultInstance()) {
                            this.color_ = ColorProtos.Color.newBuilder(this.color_).mergeFrom(color).buildPartial();
                        } else {
                            this.color_ = color;
                        }
                        onChanged();
                    } else {
                        colorBuilder.h(color);
                    }
                    // Bit 2 marks color as present.
                    this.bitField0_ |= 2;
                    return this;
                }

                public Builder mergeDistance(Distance distance) {
                    SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder = this.distanceBuilder_;
                    if (distanceBuilder == null) {
                        Distance distance2;
                        // An existing non-default distance is merged into; otherwise the incoming
                        // distance replaces it.
                        if ((this.bitField0_ & 4) != 0 && (distance2 = this.distance_) != null
                                && distance2 != Distance.getDefaultInstance()) {
                            this.distance_ = Distance.newBuilder(this.distance_).mergeFrom(distance).buildPartial();
                        } else {
                            this.distance_ = distance;
                        }
                        onChanged();
                    } else {
                        distanceBuilder.h(distance);
                    }
                    // Bit 4 marks distance as present.
                    this.bitField0_ |= 4;
                    return this;
                }

                public Builder mergeScale(ScaleProtos.Scale scale) {
                    SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder = this.scaleBuilder_;
                    if (scaleBuilder == null) {
                        ScaleProtos.Scale scale2;
                        // An existing non-default scale is merged into; otherwise the incoming
                        // scale replaces it.
                        if ((this.bitField0_ & 8) != 0 && (scale2 = this.scale_) != null
                                && scale2 != ScaleProtos.Scale.getDefaultInstance()) {
                            this.scale_ = ScaleProtos.Scale.newBuilder(this.scale_).mergeFrom(scale).buildPartial();
                        } else {
                            this.scale_ = scale;
                        }
                        onChanged();
                    } else {
                        scaleBuilder.h(scale);
                    }
                    // Bit 8 marks scale as present.
                    this.bitField0_ |= 8;
                    return this;
                }

                public Builder mergeSkew(Skew skew) {
                    SingleFieldBuilderV3<Skew, Skew.Builder, SkewOrBuilder> skewBuilder = this.skewBuilder_;
                    if (skewBuilder == null) {
                        Skew skew2;
                        // An existing non-default skew is merged into; otherwise the incoming skew
                        // replaces it.
                        if ((this.bitField0_ & 32) != 0 && (skew2 = this.skew_) != null
                                && skew2 != Skew.getDefaultInstance()) {
                            this.skew_ = Skew.newBuilder(this.skew_).mergeFrom(skew).buildPartial();
                        } else {
                            this.skew_ = skew;
                        }
                        onChanged();
                    } else {
                        skewBuilder.h(skew);
                    }
                    // Bit 32 marks skew as present.
                    this.bitField0_ |= 32;
                    return this;
                }
            }
        }
    }

    public interface EffectsOrBuilder extends MessageOrBuilder {
        Effects.Reflection getReflection();
        Effects.ReflectionOrBuilder getReflectionOrBuilder();
        Effects.Shadow getShadow();
        Effects.ShadowOrBuilder getShadowOrBuilder();
        /**
         * Indexed access to the repeated shadows list, separate from the single shadow field.
         */
        Effects.Shadow getShadows(int i);
        int getShadowsCount();
        List<Effects.Shadow> getShadowsList();
        Effects.ShadowOrBuilder getShadowsOrBuilder(int i);
        List<? extends Effects.ShadowOrBuilder> getShadowsOrBuilderList();
        boolean hasReflection();
        boolean hasShadow();
    }
}
