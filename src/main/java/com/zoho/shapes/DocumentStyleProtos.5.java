package com.zoho.shapes;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

public final class DocumentStyleProtos {
  public  static final class DocumentStyle extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:DocumentStyle)
      DocumentStyleOrBuilder {
    /**
     * Message state is set only by Builder.buildPartial, which writes these fields and then the
     * presence word bitField0_.
     */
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

    public interface TextStylePropsOrBuilder extends
        // @@protoc_insertion_point(interface_extends:DocumentStyle.TextStyleProps)
        MessageOrBuilder {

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

    /**
     * Nested message that groups paragraph style, portion props and text box props; has* methods
     * report whether each was set.
     */
    public static final class TextStyleProps extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:DocumentStyle.TextStyleProps)
        TextStylePropsOrBuilder {
      private int bitField0_;
      private TextBoxPropsProtos.TextBoxProps textboxProps_;

      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder
         > implements
          // @@protoc_insertion_point(builder_implements:DocumentStyle.TextStyleProps)
          TextStylePropsOrBuilder {
        private int bitField0_;

        private TextBoxPropsProtos.TextBoxProps textboxProps_;
        private SingleFieldBuilderV3<
            TextBoxPropsProtos.TextBoxProps, TextBoxPropsProtos.TextBoxProps.Builder, TextBoxPropsProtos.TextBoxPropsOrBuilder> textboxPropsBuilder_;

        /**
         * Merges a text box props message into this field; when a nested field builder exists, the
         * work is handed to it and the local copy is not touched.
         */
        public Builder mergeTextboxProps(TextBoxPropsProtos.TextBoxProps value) {
          if (textboxPropsBuilder_ == null) {
            // A plain merge only happens when the field is already present and holds a non-default
            // message; otherwise the incoming value replaces it outright, so merging into an unset
            // field is the same as setting it.
            if (((bitField0_ & 0x00000001) != 0) &&
              textboxProps_ != null &&
              textboxProps_ != TextBoxPropsProtos.TextBoxProps.getDefaultInstance()) {
              // Merging goes through a fresh builder seeded with the current value, so the stored
              // message is replaced by a new one rather than changed in place.
              textboxProps_ =
                TextBoxPropsProtos.TextBoxProps.newBuilder(textboxProps_).mergeFrom(value).buildPartial();
            } else {
              textboxProps_ = value;
            }
            onChanged();
          } else {
            textboxPropsBuilder_.h(value);
          }
          // Presence is marked even when the merge goes through the nested builder, so a later
          // buildPartial copies this field.
          bitField0_ |= 0x00000001;
          return this;
        }
      }
    }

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
      /**
       * String fields are typed Object and start as empty strings, so buildPartial can copy them
       * without a null check.
       */
      private Object id_ = "";
      private Object name_ = "";
      private int type_ = 0;
      private Object versionId_ = "";

      /**
       * Each setter follows one rule: without a field builder a null value is refused with a
       * NullPointerException and stored directly; with one, the value is handed to that builder.
       * Either way the field's presence bit is set.
       */
      public Builder setEffectsStyle(EffectsStyleProtos.EffectsStyle value) {
        if (effectsStyleBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          effectsStyle_ = value;
          // onChanged is called only on the direct-store path, since the field builder reports its
          // own changes.
          onChanged();
        } else {
          effectsStyleBuilder_.j(value);
        }
        // 0x400 is the effectsStyle presence bit, the same bit buildPartial checks before copying
        // the field.
        bitField0_ |= 0x00000400;
        return this;
      }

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
        // 0x20 marks fillStyle, the single Fill, which is kept apart from fillsStyle at 0x100.
        bitField0_ |= 0x00000020;
        return this;
      }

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
        // 0x100 marks fillsStyle, which is a FillsStyle and must not be mixed up with fillStyle.
        bitField0_ |= 0x00000100;
        return this;
      }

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
        // 0x8 marks layerPropsStyle.
        bitField0_ |= 0x00000008;
        return this;
      }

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
        // 0x80 marks layerStyle.
        bitField0_ |= 0x00000080;
        return this;
      }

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
        // 0x800 marks paraStyle, the highest bit in use, so every presence bit fits below 0x1000.
        bitField0_ |= 0x00000800;
        return this;
      }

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
        // 0x200 marks strokesStyle.
        bitField0_ |= 0x00000200;
        return this;
      }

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
        // 0x10 marks textPropsStyle.
        bitField0_ |= 0x00000010;
        return this;
      }

      /**
       * Builders are only made from inside the class; creating one may set up nested field
       * builders right away.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public DocumentStyle build() {
        DocumentStyle result = buildPartial();
        // build differs from buildPartial only in refusing a message that reports itself as not
        // initialized.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public DocumentStyle buildPartial() {
        DocumentStyle result = new DocumentStyle(this);
        // Presence bits are copied one by one instead of as a whole word, so only the twelve known
        // field bits reach the result.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Scalar and string fields are copied to the result whether or not their presence bit is
        // set; only the bit decides whether they count as present. Message fields below are copied
        // only when their bit is set, so an unset message stays null in the result.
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
            // When a nested field builder exists it owns the current value, and the local field
            // may be stale, so the value must come from the builder.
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
        // The result's presence word is written last, after every field it describes has been
        // filled in.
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
       * Resets every field to its default and clears its presence bit, leaving the builder as if
       * freshly made. Field builders are reset in place rather than dropped, so anything already
       * linked to them keeps the same builder.
       */
      @Override
      public Builder clear() {
        super.clear();
        // Each field is paired with its own bit: id 0x1, name 0x2, type 0x4, layerPropsStyle 0x8,
        // textPropsStyle 0x10, fillStyle 0x20, versionId 0x40, layerStyle 0x80, fillsStyle 0x100,
        // strokesStyle 0x200, effectsStyle 0x400, paraStyle 0x800. The setters and buildPartial
        // must use the same mapping.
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
    }

  }

}
