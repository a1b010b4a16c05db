package com.zoho.shapes;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

public final class DocumentStyleProtos {
  public static final class DocumentStyle extends GeneratedMessageV3 implements
      DocumentStyleOrBuilder {
    /**
     * The string fields are Object so they can hold either the decoded String or the raw
     * ByteString; volatile lets a lazily converted value become visible to other threads.
     */
    private volatile Object id_;
    private volatile Object name_;
    private int type_;
    private volatile Object versionId_;
    private ParaStyleProtos.ParaStyle paraStyle_;
    /**
     * Presence bits for the optional fields, one mask per field as read by the has methods.
     */
    private int bitField0_;
    private EffectsStyleProtos.EffectsStyle effectsStyle_;
    private StrokesStyleProtos.StrokesStyle strokesStyle_;
    private FillStyleProtos.FillsStyle fillsStyle_;
    private LayerStyleProtos.LayerStyle layerStyle_;
    private FillProtos.Fill fillStyle_;
    private TextStyleProps textPropsStyle_;
    private PropertiesProtos.Properties layerPropsStyle_;

    /**
     * Read view of the text style properties message: portion properties, paragraph style and text
     * box properties, each with a has method to tell an unset field from a default one.
     */
    public interface TextStylePropsOrBuilder extends MessageOrBuilder {

      boolean hasProps();

      PortionPropsProtos.PortionProps getProps();

      PortionPropsProtos.PortionPropsOrBuilder getPropsOrBuilder();

      boolean hasParaStyle();

      ParaStyleProtos.ParaStyle getParaStyle();

      ParaStyleProtos.ParaStyleOrBuilder getParaStyleOrBuilder();

      boolean hasTextboxProps();

      TextBoxPropsProtos.TextBoxProps getTextboxProps();

      TextBoxPropsProtos.TextBoxPropsOrBuilder getTextboxPropsOrBuilder();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
        implements DocumentStyleOrBuilder {
      /**
       * Presence bits for this builder: 0x01 id, 0x02 name, 0x04 type, 0x08 layer properties, 0x10
       * text properties, 0x20 fill, 0x40 version id, 0x80 layer, 0x100 fills, 0x200 strokes, 0x400
       * effects, 0x800 paragraph style.
       */
      private int bitField0_;
      /**
       * Each message field has a plain value slot and a lazily created SingleFieldBuilderV3; only
       * one of the two is in use at a time.
       */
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
       * The string defaults are empty and type defaults to 0, so an unset field reads the same as
       * one set to these values unless the has method is checked.
       */
      private Object id_ = "";
      private Object name_ = "";
      private int type_ = 0;
      private Object versionId_ = "";

      @Override
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      @Override
      public String getId() {
        // id_ holds either a String or a ByteString; any other type would fail the cast below.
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

      @Override
      public ByteString getIdBytes() {
        Object ref = id_;
        // Caches the UTF-8 bytes in place of the string, so a later getId() decodes them again;
        // id_ switches between String and ByteString depending on which getter ran last.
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
        // Same lazy conversion as getId(): the bytes are decoded once and the String replaces them
        // in name_.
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
        // Replaces the stored String with its UTF-8 bytes; repeated calls return the same
        // ByteString without encoding again.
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

      @Override
      public StyleType getType() {
        // An int set from the wire that matches no StyleType constant maps to UNRECOGNIZED instead
        // of null; getTypeValue() still gives the raw number, so callers can keep unknown values.
        StyleType result = StyleType.valueOf(type_);
        return result == null ? StyleType.UNRECOGNIZED : result;
      }

      @Override
      public int getTypeValue() {
        return type_;
      }

      @Override
      public boolean hasVersionId() {
        // The version id uses bit 0x40, not the next bit after type; the bit order here does not
        // follow field order, so check the mask of each field rather than counting positions when
        // adding or moving fields.
        return ((bitField0_ & 0x00000040) != 0);
      }

      @Override
      public String getVersionId() {
        // Decodes stored bytes on first use and keeps the String in versionId_.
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
        // Encodes the stored String once and keeps the ByteString in versionId_.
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
        // Once a field builder exists it holds the current value and layerPropsStyle_ is no longer
        // read; with neither builder nor value, the shared default instance is returned rather
        // than null.
        if (layerPropsStyleBuilder_ == null) {
          return layerPropsStyle_ == null ? PropertiesProtos.Properties.getDefaultInstance() : layerPropsStyle_;
        } else {
          return layerPropsStyleBuilder_.getMessage();
        }
      }

      @Deprecated
      public PropertiesProtos.Properties.Builder getLayerPropsStyleBuilder() {
        // The presence bit is set before the nested builder is handed out, so asking for the
        // builder alone makes hasLayerPropsStyle() true even if the caller never sets anything on
        // it.
        bitField0_ |= 0x00000008;
        onChanged();
        return getLayerPropsStyleFieldBuilder().getBuilder();
      }

      @Override
      @Deprecated
      public PropertiesProtos.PropertiesOrBuilder getLayerPropsStyleOrBuilder() {
        // The check order is the reverse of the getter, but the outcome is the same: the builder
        // wins when it exists, otherwise the stored message or the default instance.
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
        // Never returns null: an unset field gives the TextStyleProps default instance.
        if (textPropsStyleBuilder_ == null) {
          return textPropsStyle_ == null ? TextStyleProps.getDefaultInstance() : textPropsStyle_;
        } else {
          return textPropsStyleBuilder_.getMessage();
        }
      }

      @Deprecated
      public TextStyleProps.Builder getTextPropsStyleBuilder() {
        // Marks text properties as present before returning the nested builder, even if nothing is
        // then set on it.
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

      public FillProtos.Fill.Builder getFillStyleBuilder() {
        // Marks the fill as present before returning the nested builder; the field counts as set
        // from this call on.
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
        // Marks the layer style as present before returning the nested builder.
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
        // Marks the fills style as present before returning the nested builder.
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
        // Marks the strokes style as present before returning the nested builder.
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
        // Marks the effects style as present before returning the nested builder.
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
        // Marks the paragraph style as present before returning the nested builder.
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

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table is shared; ensureFieldAccessorsInitialized binds it to these classes
        // before reflection-based access uses it.
        GeneratedMessageV3.FieldAccessorTable table = DocumentStyleProtos.getDocumentStyleFieldAccessorTable();
        table.ensureFieldAccessorsInitialized(DocumentStyle.class, DocumentStyle.Builder.class);
        return table;
      }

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
    }
  }
}
