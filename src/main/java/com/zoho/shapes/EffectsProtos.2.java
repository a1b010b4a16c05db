package com.zoho.shapes;

import Show.Fields;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;

import java.io.IOException;
import java.util.List;

public final class EffectsProtos {

  public interface EffectsOrBuilder extends com.google.protobuf.MessageOrBuilder {
    Effects.Reflection getReflection();

    Effects.ReflectionOrBuilder getReflectionOrBuilder();

    Effects.Shadow getShadow();

    Effects.ShadowOrBuilder getShadowOrBuilder();

    Effects.Shadow getShadows(int index);

    int getShadowsCount();

    List<Effects.Shadow> getShadowsList();

    Effects.ShadowOrBuilder getShadowsOrBuilder(int index);

    List<? extends Effects.ShadowOrBuilder> getShadowsOrBuilderList();

    boolean hasReflection();

    boolean hasShadow();
  }

  /**
   * Effects message holding an optional reflection, an optional single shadow and a repeated list
   * of shadows.
   */
  public static final class Effects extends GeneratedMessageV3 implements EffectsOrBuilder {
    private int bitField0_;

    public interface DistanceOrBuilder extends com.google.protobuf.MessageOrBuilder {
      float getAngle();

      float getRadius();

      boolean hasAngle();

      boolean hasRadius();
    }

    public interface ReflectionOrBuilder extends com.google.protobuf.MessageOrBuilder {
      Reflection.Range getAlpha();

      Reflection.RangeOrBuilder getAlphaOrBuilder();

      Distance getDistance();

      DistanceOrBuilder getDistanceOrBuilder();

      boolean getHidden();

      Reflection.Range getPos();

      Reflection.RangeOrBuilder getPosOrBuilder();

      PresetPropsProtos.PresetProps getPreset();

      int getPresetValue();

      ScaleProtos.Scale getScale();

      ScaleProtos.ScaleOrBuilder getScaleOrBuilder();

      Fields.CommonField.UseParentProps getUseParentProps();

      int getUseParentPropsValue();

      boolean hasAlpha();

      boolean hasDistance();

      boolean hasHidden();

      boolean hasPos();

      boolean hasPreset();

      boolean hasScale();

      boolean hasUseParentProps();
    }

    /**
     * Reflection message: four nested message fields plus preset, useParentProps and hidden, each
     * with a presence bit in bitField0_.
     */
    public static final class Reflection extends GeneratedMessageV3 implements ReflectionOrBuilder {
      private int preset_;
      private int useParentProps_;
      private int bitField0_;
      private boolean hidden_;
      private ScaleProtos.Scale scale_;
      private Distance distance_;
      private Range pos_;
      private Range alpha_;

      public interface RangeOrBuilder extends com.google.protobuf.MessageOrBuilder {
        float getEnd();

        float getSt();

        boolean hasEnd();

        boolean hasSt();
      }

      /**
       * Mutable builder for Reflection; each message field lives either in its plain field or in
       * its nested field builder, never both at once.
       */
      public static final class Builder extends GeneratedMessageV3.Builder<Reflection.Builder>
          implements ReflectionOrBuilder {
        private com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_;
        private Range alpha_;
        private int bitField0_;
        private com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_;
        private Distance distance_;
        private boolean hidden_;
        private com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_;
        private Range pos_;
        private com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_;
        private ScaleProtos.Scale scale_;
        private int preset_ = 0;
        private int useParentProps_ = 0;

        /**
         * A null value is rejected only on the plain-field path; with a nested builder the null
         * check is left to setMessage.
         */
        public Reflection.Builder setAlpha(Range value) {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_ = this.alphaBuilder_;
          if (alphaBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            this.alpha_ = value;
            onChanged();
          } else {
            alphaBuilder_.setMessage(value);
          }
          bitField0_ |= 1;
          return this;
        }

        /**
         * Sets bit 4, the distance presence bit; the nested builder, if present, takes the value
         * instead of distance_.
         */
        public Reflection.Builder setDistance(Distance value) {
          com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_ = this.distanceBuilder_;
          if (distanceBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            this.distance_ = value;
            onChanged();
          } else {
            distanceBuilder_.setMessage(value);
          }
          bitField0_ |= 4;
          return this;
        }

        /**
         * Sets bit 2, the pos presence bit, by the same rules as setAlpha.
         */
        public Reflection.Builder setPos(Range value) {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_ = this.posBuilder_;
          if (posBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            this.pos_ = value;
            onChanged();
          } else {
            posBuilder_.setMessage(value);
          }
          bitField0_ |= 2;
          return this;
        }

        /**
         * Sets bit 8, the scale presence bit, by the same rules as setAlpha.
         */
        public Reflection.Builder setScale(ScaleProtos.Scale value) {
          com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_ = this.scaleBuilder_;
          if (scaleBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            this.scale_ = value;
            onChanged();
          } else {
            scaleBuilder_.setMessage(value);
          }
          bitField0_ |= 8;
          return this;
        }

        public Builder(ConstructorMarker3 marker) {
          this();
        }

        private Builder() {
          maybeForceBuilderInitialization();
        }

        @Override
        public Reflection.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
          return super.addRepeatedField(field, value);
        }

        @Override
        public Reflection build() {
          Reflection result = buildPartial();
          // Throws when a required field is unset, unlike buildPartial, which returns the message
          // regardless.
          if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
          }
          return result;
        }

        // Copies the builder's fields into a new message and records which ones were set.
        @Override
        public Reflection buildPartial() {
          // Bits 1, 2, 4 and 8 mark alpha, pos, distance and scale, 0x10 preset, 0x20
          // useParentProps and 0x40 hidden; each is copied to the result only when set here.
          Reflection result = new Reflection(this, null);
          int fromBitField0_ = this.bitField0_;
          int toBitField0_;
          if ((fromBitField0_ & 1) != 0) {
            com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_ = this.alphaBuilder_;
            if (alphaBuilder_ == null) {
              Reflection.assignAlpha(result, alpha_);
            } else {
              Reflection.assignAlpha(result, alphaBuilder_.build());
            }
            toBitField0_ = 1;
          } else {
            toBitField0_ = 0;
          }
          if ((fromBitField0_ & 2) != 0) {
            com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_ = this.posBuilder_;
            if (posBuilder_ == null) {
              Reflection.assignPos(result, pos_);
            } else {
              Reflection.assignPos(result, posBuilder_.build());
            }
            toBitField0_ |= 2;
          }
          if ((fromBitField0_ & 4) != 0) {
            com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_ = this.distanceBuilder_;
            if (distanceBuilder_ == null) {
              Reflection.assignDistance(result, distance_);
            } else {
              Reflection.assignDistance(result, distanceBuilder_.build());
            }
            toBitField0_ |= 4;
          }
          if ((fromBitField0_ & 8) != 0) {
            com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_ = this.scaleBuilder_;
            if (scaleBuilder_ == null) {
              Reflection.assignScale(result, scale_);
            } else {
              Reflection.assignScale(result, scaleBuilder_.build());
            }
            toBitField0_ |= 8;
          }
          if ((fromBitField0_ & 0x10) != 0) {
            toBitField0_ |= 0x10;
          }
          // Preset is assigned even when bit 0x10 is clear, so an unset preset reaches the message
          // as its default 0 but without its presence bit.
          Reflection.assignPreset(result, preset_);
          if ((fromBitField0_ & 0x20) != 0) {
            toBitField0_ |= 0x20;
          }
          // UseParentProps is assigned unconditionally too; only the 0x20 bit tells the message
          // whether it was set.
          Reflection.assignUseParentProps(result, useParentProps_);
          // Hidden is copied only when its bit is set, so an unset hidden keeps the message's own
          // initial value.
          if ((fromBitField0_ & 0x40) != 0) {
            Reflection.assignHidden(result, hidden_);
            toBitField0_ |= 0x40;
          }
          Reflection.assignBitField(result, toBitField0_);
          onBuilt();
          return result;
        }

        @Override
        public Reflection.Builder clearField(Descriptors.FieldDescriptor field) {
          return super.clearField(field);
        }

        @Override
        public Reflection getDefaultInstanceForType() {
          return Reflection.getDefaultInstance();
        }

        @Override
        public Reflection.Builder setField(Descriptors.FieldDescriptor field, Object value) {
          return super.setField(field, value);
        }

        @Override
        public Reflection.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
          return super.setRepeatedField(field, index, value);
        }

        @Override
        public final Reflection.Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
          return super.setUnknownFields(unknownFields);
        }

        @Override
        public Reflection.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
          return super.clearOneof(oneof);
        }

        @Override
        public final Reflection.Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
          return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public Reflection.Builder clear() {
          super.clear();
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_ = this.alphaBuilder_;
          if (alphaBuilder_ == null) {
            alpha_ = null;
          } else {
            alphaBuilder_.clear();
          }
          // Clearing the presence bit after the value keeps hasAlpha false while the cleared
          // builder still returns a default message.
          this.bitField0_ &= ~1;
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_ = this.posBuilder_;
          if (posBuilder_ == null) {
            pos_ = null;
          } else {
            posBuilder_.clear();
          }
          this.bitField0_ &= ~2;
          com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_ = this.distanceBuilder_;
          if (distanceBuilder_ == null) {
            distance_ = null;
          } else {
            distanceBuilder_.clear();
          }
          this.bitField0_ &= ~4;
          com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_ = this.scaleBuilder_;
          if (scaleBuilder_ == null) {
            scale_ = null;
          } else {
            scaleBuilder_.clear();
          }
          // The local copy is taken before the scalar resets so the masked write below clears bits
          // 8, 0x10, 0x20 and 0x40 together: 0x78 is 8 | 0x10 | 0x20 | 0x40.
          int bitField0_ = this.bitField0_;
          preset_ = 0;
          useParentProps_ = 0;
          hidden_ = false;
          this.bitField0_ = bitField0_ & ~0x78;
          return this;
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }

        @Override
        public Reflection.Builder clone() {
          return super.clone();
        }

        @Override
        public Reflection.Builder mergeFrom(Message other) {
          // Another Reflection takes the typed field-by-field merge; any other message falls back
          // to the reflective merge of the base class.
          if (other instanceof Reflection) {
            return mergeFrom((Reflection) other);
          }
          super.mergeFrom(other);
          return this;
        }

        /**
         * The given builder is built at once, so later edits to it do not reach this field.
         */
        public Reflection.Builder setAlpha(Range.Builder builderForValue) {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_ = this.alphaBuilder_;
          if (alphaBuilder_ == null) {
            alpha_ = builderForValue.build();
            onChanged();
          } else {
            alphaBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 1;
          return this;
        }

        public Reflection.Builder setDistance(Distance.Builder builderForValue) {
          com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_ = this.distanceBuilder_;
          if (distanceBuilder_ == null) {
            distance_ = builderForValue.build();
            onChanged();
          } else {
            distanceBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 4;
          return this;
        }

        public Reflection.Builder setPos(Range.Builder builderForValue) {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_ = this.posBuilder_;
          if (posBuilder_ == null) {
            pos_ = builderForValue.build();
            onChanged();
          } else {
            posBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 2;
          return this;
        }

        public Reflection.Builder setScale(ScaleProtos.Scale.Builder builderForValue) {
          com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_ = this.scaleBuilder_;
          if (scaleBuilder_ == null) {
            scale_ = builderForValue.build();
            onChanged();
          } else {
            scaleBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 8;
          return this;
        }

        public Reflection.Builder mergeFrom(Reflection other) {
          // Merging the shared default instance is a no-op, so the check skips all field work for
          // it.
          if (other == Reflection.getDefaultInstance()) {
            return this;
          }
          // Message fields are merged field by field into any existing value, while scalar fields
          // below overwrite it.
          if (other.hasAlpha()) {
            mergeAlpha(other.getAlpha());
          }
          if (other.hasPos()) {
            mergePos(other.getPos());
          }
          if (other.hasDistance()) {
            mergeDistance(other.getDistance());
          }
          if (other.hasScale()) {
            mergeScale(other.getScale());
          }
          if (other.hasPreset()) {
            setPreset(other.getPreset());
          }
          if (other.hasUseParentProps()) {
            setUseParentProps(other.getUseParentProps());
          }
          if (other.hasHidden()) {
            setHidden(other.getHidden());
          }
          // Unknown fields from the other message are kept rather than dropped, so round-tripping
          // preserves data this schema does not name.
          mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        // Whatever was parsed is merged, also when parsing stops with an error.
        @Override
        public Reflection.Builder mergeFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
          Reflection parsedMessage = null;
          try {
            // A partial parse is accepted here; required-field checks are left to build(), not
            // done while reading.
            parsedMessage = (Reflection) Reflection.parserInstance().parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partially read message is kept so the finally block still merges what arrived
            // before the error, then the cause is rethrown as an IOException.
            parsedMessage = (Reflection) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            // Null when the failure left no unfinished message, in which case nothing is merged.
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        /**
         * Once the nested builder exists it owns the value, so the plain field is nulled and later
         * reads and writes must go through alphaBuilder_.
         */
        private com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> getAlphaFieldBuilder() {
          if (alphaBuilder_ == null) {
            alphaBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
                getAlpha(),
                getParentForChildren(),
                isClean());
            alpha_ = null;
          }
          return alphaBuilder_;
        }

        public static final Descriptors.Descriptor getDescriptor() {
          return EffectsProtos.getReflectionDescriptor();
        }

        /**
         * Same hand-over as alpha: after creation distance_ is null and distanceBuilder_ holds the
         * value.
         */
        private com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> getDistanceFieldBuilder() {
          if (distanceBuilder_ == null) {
            distanceBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
                getDistance(),
                getParentForChildren(),
                isClean());
            distance_ = null;
          }
          return distanceBuilder_;
        }

        /**
         * Same hand-over as alpha: after creation pos_ is null and posBuilder_ holds the value.
         */
        private com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> getPosFieldBuilder() {
          if (posBuilder_ == null) {
            posBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
                getPos(),
                getParentForChildren(),
                isClean());
            pos_ = null;
          }
          return posBuilder_;
        }

        /**
         * Same hand-over as alpha: after creation scale_ is null and scaleBuilder_ holds the
         * value.
         */
        private com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> getScaleFieldBuilder() {
          if (scaleBuilder_ == null) {
            scaleBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
                getScale(),
                getParentForChildren(),
                isClean());
            scale_ = null;
          }
          return scaleBuilder_;
        }

        /**
         * When field builders are forced, all four nested builders are created up front, so the
         * plain message fields stay null from then on.
         */
        private void maybeForceBuilderInitialization() {
          if (Reflection.shouldUseFieldBuilders()) {
            getAlphaFieldBuilder();
            getPosFieldBuilder();
            getDistanceFieldBuilder();
            getScaleFieldBuilder();
          }
        }

        /**
         * With a nested builder in place it is cleared, not discarded, so builders handed out
         * earlier stay attached.
         */
        public Reflection.Builder clearAlpha() {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_ = this.alphaBuilder_;
          if (alphaBuilder_ == null) {
            alpha_ = null;
            onChanged();
          } else {
            alphaBuilder_.clear();
          }
          bitField0_ &= ~1;
          return this;
        }

        public Reflection.Builder clearDistance() {
          com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_ = this.distanceBuilder_;
          if (distanceBuilder_ == null) {
            distance_ = null;
            onChanged();
          } else {
            distanceBuilder_.clear();
          }
          bitField0_ &= ~4;
          return this;
        }

        /**
         * Resets hidden to false and drops its 0x40 presence bit, so hasHidden reads false
         * afterwards.
         */
        public Reflection.Builder clearHidden() {
          bitField0_ &= ~0x40;
          hidden_ = false;
          onChanged();
          return this;
        }

        public Reflection.Builder clearPos() {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_ = this.posBuilder_;
          if (posBuilder_ == null) {
            pos_ = null;
            onChanged();
          } else {
            posBuilder_.clear();
          }
          bitField0_ &= ~2;
          return this;
        }

        /**
         * Resets preset to 0 and drops its 0x10 presence bit.
         */
        public Reflection.Builder clearPreset() {
          bitField0_ &= ~0x10;
          preset_ = 0;
          onChanged();
          return this;
        }

        public Reflection.Builder clearScale() {
          com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_ = this.scaleBuilder_;
          if (scaleBuilder_ == null) {
            scale_ = null;
            onChanged();
          } else {
            scaleBuilder_.clear();
          }
          bitField0_ &= ~8;
          return this;
        }

        /**
         * Resets useParentProps to 0 and drops its 0x20 presence bit.
         */
        public Reflection.Builder clearUseParentProps() {
          bitField0_ &= ~0x20;
          useParentProps_ = 0;
          onChanged();
          return this;
        }

        @Override
        public Range getAlpha() {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_ = this.alphaBuilder_;
          if (alphaBuilder_ == null) {
            Range alpha_ = this.alpha_;
            // An unset field reads as the default instance, never null, so hasAlpha is the only
            // way to tell unset from empty.
            return alpha_ == null ? Range.getDefaultInstance() : alpha_;
          }
          return alphaBuilder_.getMessage();
        }

        /**
         * Asking for the nested builder marks alpha present even if nothing is then written to it.
         */
        public Range.Builder getAlphaBuilder() {
          bitField0_ |= 1;
          onChanged();
          return getAlphaFieldBuilder().getBuilder();
        }

        @Override
        public RangeOrBuilder getAlphaOrBuilder() {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_ = this.alphaBuilder_;
          if (alphaBuilder_ != null) {
            return alphaBuilder_.getMessageOrBuilder();
          }
          Range alpha_ = this.alpha_;
          return alpha_ == null ? Range.getDefaultInstance() : alpha_;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
          return EffectsProtos.getReflectionDescriptor();
        }

        @Override
        public Distance getDistance() {
          com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_ = this.distanceBuilder_;
          if (distanceBuilder_ == null) {
            Distance distance_ = this.distance_;
            return distance_ == null ? Distance.getDefaultInstance() : distance_;
          }
          return distanceBuilder_.getMessage();
        }

        /**
         * Marks distance present (bit 4) as soon as its builder is requested.
         */
        public Distance.Builder getDistanceBuilder() {
          bitField0_ |= 4;
          onChanged();
          return getDistanceFieldBuilder().getBuilder();
        }

        @Override
        public DistanceOrBuilder getDistanceOrBuilder() {
          com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_ = this.distanceBuilder_;
          if (distanceBuilder_ != null) {
            return distanceBuilder_.getMessageOrBuilder();
          }
          Distance distance_ = this.distance_;
          return distance_ == null ? Distance.getDefaultInstance() : distance_;
        }

        @Override
        public boolean getHidden() {
          return hidden_;
        }

        @Override
        public Range getPos() {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_ = this.posBuilder_;
          if (posBuilder_ == null) {
            Range pos_ = this.pos_;
            return pos_ == null ? Range.getDefaultInstance() : pos_;
          }
          return posBuilder_.getMessage();
        }

        /**
         * Marks pos present (bit 2) as soon as its builder is requested.
         */
        public Range.Builder getPosBuilder() {
          bitField0_ |= 2;
          onChanged();
          return getPosFieldBuilder().getBuilder();
        }

        @Override
        public RangeOrBuilder getPosOrBuilder() {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_ = this.posBuilder_;
          if (posBuilder_ != null) {
            return posBuilder_.getMessageOrBuilder();
          }
          Range pos_ = this.pos_;
          return pos_ == null ? Range.getDefaultInstance() : pos_;
        }

        @Override
        public PresetPropsProtos.PresetProps getPreset() {
          // A stored number with no matching enum constant maps to UNRECOGNIZED; getPresetValue
          // still returns the raw number.
          PresetPropsProtos.PresetProps result = PresetPropsProtos.PresetProps.valueOf(preset_);
          return result == null ? PresetPropsProtos.PresetProps.UNRECOGNIZED : result;
        }

        @Override
        public int getPresetValue() {
          return preset_;
        }

        @Override
        public ScaleProtos.Scale getScale() {
          com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_ = this.scaleBuilder_;
          if (scaleBuilder_ == null) {
            ScaleProtos.Scale scale_ = this.scale_;
            return scale_ == null ? ScaleProtos.Scale.getDefaultInstance() : scale_;
          }
          return scaleBuilder_.getMessage();
        }

        /**
         * Marks scale present (bit 8) as soon as its builder is requested.
         */
        public ScaleProtos.Scale.Builder getScaleBuilder() {
          bitField0_ |= 8;
          onChanged();
          return getScaleFieldBuilder().getBuilder();
        }
      }
    }
  }
}
