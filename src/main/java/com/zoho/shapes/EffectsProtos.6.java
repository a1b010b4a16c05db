package com.zoho.shapes;

import Show.Fields;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EffectsProtos {

  public interface EffectsOrBuilder extends MessageOrBuilder {

    boolean hasReflection();
    EffectsProtos.Effects.Reflection getReflection();
    EffectsProtos.Effects.ReflectionOrBuilder getReflectionOrBuilder();

    boolean hasShadow();
    EffectsProtos.Effects.Shadow getShadow();
    EffectsProtos.Effects.ShadowOrBuilder getShadowOrBuilder();

   List<EffectsProtos.Effects.Shadow> 
        getShadowsList();
    EffectsProtos.Effects.Shadow getShadows(int index);
    int getShadowsCount();
   List<? extends EffectsProtos.Effects.ShadowOrBuilder> 
        getShadowsOrBuilderList();
    EffectsProtos.Effects.ShadowOrBuilder getShadowsOrBuilder(
        int index);
  }
  
  public  static final class Effects extends
      GeneratedMessageV3 implements
      EffectsOrBuilder {

    public interface ReflectionOrBuilder extends MessageOrBuilder {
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

    private int bitField0_;
    private EffectsProtos.Effects.Reflection reflection_;
    private EffectsProtos.Effects.Shadow shadow_;
    private List<EffectsProtos.Effects.Shadow> shadows_;

    public static final class Shadow extends
        GeneratedMessageV3 implements
        ShadowOrBuilder {
      private int type_;
      private int preset_;
      private int useParentProps_;
      private int bitField0_;
      private boolean hidden_;

      public static final class Builder extends
          GeneratedMessageV3.Builder<Shadow.Builder> implements
          ShadowOrBuilder {
        private int bitField0_;
        private boolean hidden_;
        private int type_ = 0;
        private int preset_ = 0;
        private int useParentProps_ = 0;

        public Shadow.Builder setHidden(boolean value) {
          // Shadow presence bits are 0x1 type, 0x10 preset, 0x80 useParentProps, 0x100 hidden.
          bitField0_ |= 0x00000100;
          hidden_ = value;
          onChanged();
          return this;
        }

        /**
         * Stores only the enum's wire number; null is refused instead of clearing the field.
         */
        public Shadow.Builder setPreset(PresetPropsProtos.PresetProps value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000010;
          preset_ = value.getNumber();
          onChanged();
          return this;
        }

        /**
         * Accepts any int, including numbers that match no PresetProps constant, and marks the
         * field present.
         */
        public Shadow.Builder setPresetValue(int value) {
          bitField0_ |= 0x00000010;
          preset_ = value;
          onChanged();
          return this;
        }

        public Shadow.Builder setType(Fields.EffectsField.ShadowType value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000001;
          type_ = value.getNumber();
          onChanged();
          return this;
        }

        /**
         * Accepts any int, including numbers that match no ShadowType constant, and marks the
         * field present.
         */
        public Shadow.Builder setTypeValue(int value) {
          bitField0_ |= 0x00000001;
          type_ = value;
          onChanged();
          return this;
        }

        public Shadow.Builder setUseParentProps(Fields.CommonField.UseParentProps value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000080;
          useParentProps_ = value.getNumber();
          onChanged();
          return this;
        }

        /**
         * Accepts any int, including numbers that match no UseParentProps constant, and marks the
         * field present.
         */
        public Shadow.Builder setUseParentPropsValue(int value) {
          bitField0_ |= 0x00000080;
          useParentProps_ = value;
          onChanged();
          return this;
        }
      }
    }

    public  static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        EffectsProtos.EffectsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return EffectsProtos.getEffectsDescriptor();
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * With alwaysUseFieldBuilders set, all nested field builders are created at once instead of
       * on first use.
       */
      private void maybeForceBuilderInitialization() {
        if (EffectsProtos.Effects.alwaysUseFieldBuilders) {
          getReflectionFieldBuilder();
          getShadowFieldBuilder();
          getShadowsFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        if (reflectionBuilder_ == null) {
          reflection_ = null;
        } else {
          reflectionBuilder_.clear();
        }
        // Reflection and shadow presence live in bits 0x1 and 0x2; the shadow list's ownership bit
        // 0x4 is cleared only on the plain-list path.
        bitField0_ = (bitField0_ & ~0x00000001);
        if (shadowBuilder_ == null) {
          shadow_ = null;
        } else {
          shadowBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (shadowsBuilder_ == null) {
          // Resets to the shared empty list; bit 0x4 is cleared so the next edit allocates a fresh
          // ArrayList instead of writing into it.
          shadows_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          shadowsBuilder_.clear();
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return EffectsProtos.getEffectsDescriptor();
      }

      @Override
      public EffectsProtos.Effects getDefaultInstanceForType() {
        return EffectsProtos.Effects.getDefaultInstance();
      }

      @Override
      public EffectsProtos.Effects build() {
        EffectsProtos.Effects result = buildPartial();
        // Throws when required fields are unset; buildPartial skips this check.
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public EffectsProtos.Effects buildPartial() {
        EffectsProtos.Effects result = new EffectsProtos.Effects(this);
        // Snapshot of the presence bits; the repeated field below reads and clears bitField0_
        // itself, so the two must not be confused.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          if (reflectionBuilder_ == null) {
            result.reflection_ = reflection_;
          } else {
            result.reflection_ = reflectionBuilder_.build();
          }
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          if (shadowBuilder_ == null) {
            result.shadow_ = shadow_;
          } else {
            result.shadow_ = shadowBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        // Without a field builder, the list is handed to the message directly; when this builder
        // owns a mutable copy (bit 0x4), it is wrapped unmodifiable and the bit dropped, so a
        // later add copies again instead of changing the built message.
        if (shadowsBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            // After this, the built message and the builder share one read-only list;
            // ensureShadowsIsMutable must copy before any edit.
            shadows_ = Collections.unmodifiableList(shadows_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.shadows_ = shadows_;
        } else {
          result.shadows_ = shadowsBuilder_.build();
        }
        // Only bits 0x1 and 0x2 carry into the message, as presence of reflection and shadow; bit
        // 0x4 is builder-only ownership state and is never copied.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof EffectsProtos.Effects) {
          return mergeFrom((EffectsProtos.Effects)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(EffectsProtos.Effects other) {
        // Merging the shared default instance would change nothing, so it returns early.
        if (other == EffectsProtos.Effects.getDefaultInstance()) return this;
        if (other.hasReflection()) {
          mergeReflection(other.getReflection());
        }
        if (other.hasShadow()) {
          mergeShadow(other.getShadow());
        }
        // Exactly one of shadows_ and shadowsBuilder_ holds the list at any time; every list
        // method branches on which one is active.
        if (shadowsBuilder_ == null) {
          if (!other.shadows_.isEmpty()) {
            // When this list is empty, the other message's immutable list is adopted without
            // copying, and bit 0x4 is cleared so the first local edit copies it first.
            if (shadows_.isEmpty()) {
              shadows_ = other.shadows_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              // A non-empty local list is appended to, so it must first become this builder's own
              // mutable copy.
              ensureShadowsIsMutable();
              shadows_.addAll(other.shadows_);
            }
            onChanged();
          }
        } else {
          if (!other.shadows_.isEmpty()) {
            // An empty field builder is thrown away so the other list can be adopted by reference,
            // the same as the plain-list path; it is recreated only when alwaysUseFieldBuilders
            // forces builders.
            if (shadowsBuilder_.isEmpty()) {
              shadowsBuilder_.dispose();
              shadowsBuilder_ = null;
              shadows_ = other.shadows_;
              bitField0_ = (bitField0_ & ~0x00000004);
              shadowsBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getShadowsFieldBuilder() : null;
            } else {
              // Merging into a non-empty builder appends, so repeated merges keep every shadow in
              // order.
              shadowsBuilder_.addAllMessages(other.shadows_);
            }
          }
        }
        // Unknown fields from the other message are kept, so data from fields this code does not
        // know about survives a merge.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        EffectsProtos.Effects parsedMessage = null;
        try {
          parsedMessage = (EffectsProtos.Effects) EffectsProtos.Effects.parser().parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse failure, whatever was read before the error is still merged in the finally
          // block, and then the exception is rethrown; the builder can end up holding a partial
          // message.
          parsedMessage = (EffectsProtos.Effects) e.getUnfinishedMessage();
          // Rethrows the underlying IOException when one caused the failure, so stream errors
          // reach the caller as IO errors.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private EffectsProtos.Effects.Reflection reflection_ = null;
      private com.google.protobuf.SingleFieldBuilderV3<
          EffectsProtos.Effects.Reflection, EffectsProtos.Effects.Reflection.Builder, EffectsProtos.Effects.ReflectionOrBuilder> reflectionBuilder_;
      public EffectsProtos.Effects.Reflection getReflection() {
        if (reflectionBuilder_ == null) {
          return reflection_ == null ? EffectsProtos.Effects.Reflection.getDefaultInstance() : reflection_;
        } else {
          return reflectionBuilder_.getMessage();
        }
      }
      public Builder setReflection(EffectsProtos.Effects.Reflection value) {
        if (reflectionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          reflection_ = value;
          onChanged();
        } else {
          reflectionBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setReflection(
          EffectsProtos.Effects.Reflection.Builder builderForValue) {
        if (reflectionBuilder_ == null) {
          // The given builder is built at once, so later changes to it are not seen here.
          reflection_ = builderForValue.build();
          onChanged();
        } else {
          reflectionBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearReflection() {
        if (reflectionBuilder_ == null) {
          reflection_ = null;
          onChanged();
        } else {
          reflectionBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * Asking for the nested builder marks reflection as present even if nothing is then set on
       * it.
       */
      public EffectsProtos.Effects.Reflection.Builder getReflectionBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getReflectionFieldBuilder().getBuilder();
      }
      public EffectsProtos.Effects.ReflectionOrBuilder getReflectionOrBuilder() {
        if (reflectionBuilder_ != null) {
          return reflectionBuilder_.getMessageOrBuilder();
        } else {
          return reflection_ == null ?
              EffectsProtos.Effects.Reflection.getDefaultInstance() : reflection_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          EffectsProtos.Effects.Reflection, EffectsProtos.Effects.Reflection.Builder, EffectsProtos.Effects.ReflectionOrBuilder>
          getReflectionFieldBuilder() {
        if (reflectionBuilder_ == null) {
          reflectionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              EffectsProtos.Effects.Reflection, EffectsProtos.Effects.Reflection.Builder, EffectsProtos.Effects.ReflectionOrBuilder>(
                  getReflection(),
                  getParentForChildren(),
                  isClean());
          // Once the field builder exists it owns the value; reflection_ stays null, and getters
          // read through the builder from then on.
          reflection_ = null;
        }
        return reflectionBuilder_;
      }

      private EffectsProtos.Effects.Shadow shadow_ = null;
      private com.google.protobuf.SingleFieldBuilderV3<
          EffectsProtos.Effects.Shadow, EffectsProtos.Effects.Shadow.Builder, EffectsProtos.Effects.ShadowOrBuilder> shadowBuilder_;
      public EffectsProtos.Effects.Shadow getShadow() {
        if (shadowBuilder_ == null) {
          return shadow_ == null ? EffectsProtos.Effects.Shadow.getDefaultInstance() : shadow_;
        } else {
          return shadowBuilder_.getMessage();
        }
      }
      public Builder setShadow(EffectsProtos.Effects.Shadow value) {
        if (shadowBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          shadow_ = value;
          onChanged();
        } else {
          shadowBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setShadow(
          EffectsProtos.Effects.Shadow.Builder builderForValue) {
        if (shadowBuilder_ == null) {
          // The given builder is built at once, so later changes to it are not seen here.
          shadow_ = builderForValue.build();
          onChanged();
        } else {
          shadowBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearShadow() {
        if (shadowBuilder_ == null) {
          shadow_ = null;
          onChanged();
        } else {
          shadowBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * Asking for the nested builder marks shadow as present even if nothing is then set on it.
       */
      public EffectsProtos.Effects.Shadow.Builder getShadowBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getShadowFieldBuilder().getBuilder();
      }
      public EffectsProtos.Effects.ShadowOrBuilder getShadowOrBuilder() {
        if (shadowBuilder_ != null) {
          return shadowBuilder_.getMessageOrBuilder();
        } else {
          return shadow_ == null ?
              EffectsProtos.Effects.Shadow.getDefaultInstance() : shadow_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          EffectsProtos.Effects.Shadow, EffectsProtos.Effects.Shadow.Builder, EffectsProtos.Effects.ShadowOrBuilder>
          getShadowFieldBuilder() {
        if (shadowBuilder_ == null) {
          shadowBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              EffectsProtos.Effects.Shadow, EffectsProtos.Effects.Shadow.Builder, EffectsProtos.Effects.ShadowOrBuilder>(
                  getShadow(),
                  getParentForChildren(),
                  isClean());
          // Once the field builder exists it owns the value; shadow_ stays null.
          shadow_ = null;
        }
        return shadowBuilder_;
      }

      private List<EffectsProtos.Effects.Shadow> shadows_ =
        Collections.emptyList();
      // Bit 0x4 of bitField0_ marks shadows_ as this builder's own mutable copy.
      private void ensureShadowsIsMutable() {
        if (!((bitField0_ & 0x00000004) != 0)) {
          shadows_ = new ArrayList<EffectsProtos.Effects.Shadow>(shadows_);
          bitField0_ |= 0x00000004;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilderV3<
          EffectsProtos.Effects.Shadow, EffectsProtos.Effects.Shadow.Builder, EffectsProtos.Effects.ShadowOrBuilder> shadowsBuilder_;

      public int getShadowsCount() {
        if (shadowsBuilder_ == null) {
          return shadows_.size();
        } else {
          return shadowsBuilder_.getCount();
        }
      }
      public EffectsProtos.Effects.Shadow getShadows(int index) {
        if (shadowsBuilder_ == null) {
          // Index must be in range 0 to count minus 1, or the list throws.
          return shadows_.get(index);
        } else {
          return shadowsBuilder_.getMessage(index);
        }
      }
      public Builder setShadows(
          int index, EffectsProtos.Effects.Shadow value) {
        if (shadowsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureShadowsIsMutable();
          shadows_.set(index, value);
          onChanged();
        } else {
          shadowsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setShadows(
          int index, EffectsProtos.Effects.Shadow.Builder builderForValue) {
        if (shadowsBuilder_ == null) {
          ensureShadowsIsMutable();
          shadows_.set(index, builderForValue.build());
          onChanged();
        } else {
          shadowsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addShadows(EffectsProtos.Effects.Shadow value) {
        if (shadowsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureShadowsIsMutable();
          shadows_.add(value);
          onChanged();
        } else {
          shadowsBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addShadows(
          int index, EffectsProtos.Effects.Shadow value) {
        if (shadowsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureShadowsIsMutable();
          // Index may range from 0 to the current count; equal to the count appends.
          shadows_.add(index, value);
          onChanged();
        } else {
          shadowsBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addShadows(
          EffectsProtos.Effects.Shadow.Builder builderForValue) {
        if (shadowsBuilder_ == null) {
          ensureShadowsIsMutable();
          shadows_.add(builderForValue.build());
          onChanged();
        } else {
          shadowsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addShadows(
          int index, EffectsProtos.Effects.Shadow.Builder builderForValue) {
        if (shadowsBuilder_ == null) {
          ensureShadowsIsMutable();
          shadows_.add(index, builderForValue.build());
          onChanged();
        } else {
          shadowsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllShadows(
          Iterable<? extends EffectsProtos.Effects.Shadow> values) {
        if (shadowsBuilder_ == null) {
          ensureShadowsIsMutable();
          // Each element is checked for null while being added; this can throw partway through
          // after some values are already appended.
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, shadows_);
          onChanged();
        } else {
          shadowsBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearShadows() {
        if (shadowsBuilder_ == null) {
          // Resets to the shared immutable empty list and gives up ownership, so no copy made
          // earlier is reused.
          shadows_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          shadowsBuilder_.clear();
        }
        return this;
      }
      /**
       * Calling this switches the list over to a field builder for good; shadows_ is then null and
       * all access goes through shadowsBuilder_.
       */
      public EffectsProtos.Effects.Shadow.Builder getShadowsBuilder(
          int index) {
        return getShadowsFieldBuilder().getBuilder(index);
      }
      public EffectsProtos.Effects.Shadow.Builder addShadowsBuilder() {
        return getShadowsFieldBuilder().addBuilder(
            EffectsProtos.Effects.Shadow.getDefaultInstance());
      }
      public EffectsProtos.Effects.Shadow.Builder addShadowsBuilder(
          int index) {
        return getShadowsFieldBuilder().addBuilder(
            index, EffectsProtos.Effects.Shadow.getDefaultInstance());
      }
      public List<EffectsProtos.Effects.Shadow.Builder> 
           getShadowsBuilderList() {
        return getShadowsFieldBuilder().getBuilderList();
      }
      private com.google.protobuf.RepeatedFieldBuilderV3<
          EffectsProtos.Effects.Shadow, EffectsProtos.Effects.Shadow.Builder, EffectsProtos.Effects.ShadowOrBuilder> 
          getShadowsFieldBuilder() {
        if (shadowsBuilder_ == null) {
          // The ownership bit tells the field builder whether the passed list is already a private
          // mutable copy or must be copied before editing.
          shadowsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              EffectsProtos.Effects.Shadow, EffectsProtos.Effects.Shadow.Builder, EffectsProtos.Effects.ShadowOrBuilder>(
                  shadows_,
                  ((bitField0_ & 0x00000004) != 0),
                  getParentForChildren(),
                  isClean());
          // From here on shadowsBuilder_ alone holds the elements.
          shadows_ = null;
        }
        return shadowsBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }
  }

}
