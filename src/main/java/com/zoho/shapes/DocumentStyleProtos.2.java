package com.zoho.shapes;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;

public final class DocumentStyleProtos {
  public static final class DocumentStyle extends
      com.google.protobuf.GeneratedMessageV3 implements
      DocumentStyleOrBuilder {
    // Static field setters, used to fill in a message from outside the instance.
    public static void setBitField0(DocumentStyle documentStyle, int n) {
      // Presence of every field is read only from this mask, never from whether the field value is
      // null. Bit 0x1 is id, 0x2 name, 0x4 type, 0x8 layerPropsStyle, 0x10 textPropsStyle, 0x20
      // fillStyle, 0x40 versionId, 0x80 layerStyle, 0x100 fillsStyle, 0x200 strokesStyle, 0x400
      // effectsStyle and 0x800 paraStyle. For example, 0x21 marks id and fillStyle as present.
      documentStyle.bitField0_ = n;
    }
    public static void setEffectsStyle(DocumentStyle documentStyle, EffectsStyleProtos.EffectsStyle effectsStyle) {
      // The setters below store a value and leave the mask as it is, so has*() reports a field
      // only once its bit is also set. They do not clear the cached size, hash or initialization
      // result, so fields should be filled in before any of those are first computed.
      documentStyle.effectsStyle_ = effectsStyle;
    }
    public static void setFillStyle(DocumentStyle documentStyle, FillProtos.Fill fill) {
      documentStyle.fillStyle_ = fill;
    }

    public static void setFillsStyle(DocumentStyle documentStyle, FillStyleProtos.FillsStyle fillsStyle) {
      documentStyle.fillsStyle_ = fillsStyle;
    }
    public static void setId(DocumentStyle documentStyle, Object object) {
      // The id must be a String or a ByteString, because the getters cast anything that is not a
      // String to ByteString.
      documentStyle.id_ = object;
    }
    public static void setLayerPropsStyle(DocumentStyle documentStyle, PropertiesProtos.Properties properties) {
      documentStyle.layerPropsStyle_ = properties;
    }
    public static void setLayerStyle(DocumentStyle documentStyle, LayerStyleProtos.LayerStyle layerStyle) {
      documentStyle.layerStyle_ = layerStyle;
    }
    public static void setName(DocumentStyle documentStyle, Object object) {
      // The name must be a String or a ByteString, for the same reason as the id.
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
    public static void setType(DocumentStyle documentStyle, int n) {
      // The type is stored as the raw enum number, so values with no matching constant are still
      // kept and serialized.
      documentStyle.type_ = n;
    }
    public static void setVersionId(DocumentStyle documentStyle, Object object) {
      // The versionId must be a String or a ByteString, like the id and the name.
      documentStyle.versionId_ = object;
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new DocumentStyle();
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return DocumentStyleProtos.documentStyleDescriptor();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return DocumentStyleProtos.documentStyleFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              DocumentStyle.class, Builder.class);
    }

    public interface TextStylePropsOrBuilder extends com.google.protobuf.MessageOrBuilder {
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
    @Override
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    // The id is kept either as a String or as UTF-8 bytes; each form is cached once converted.
    @Override
    public String getId() {
      // The field is read once into a local so the check and the cast act on the same object while
      // another thread may swap the cached form.
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        // Bytes that are not valid UTF-8 still produce a String here, and that String replaces the
        // bytes. After that, getIdBytes re-encodes the String, which may differ from the bytes
        // originally read.
        String s = bs.toString(com.google.protobuf.Internal.UTF_8);
        id_ = s;
        return s;
      }
    }
    @Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      Object ref = id_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        // The encoded bytes replace the String, so the next getId decodes again. Calls that
        // alternate between the two getters convert on every call.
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
    @Override public StyleType getType() {
      // A number with no matching constant maps to UNRECOGNIZED instead of null. Use getTypeValue
      // to see the stored number.
      StyleType result = StyleType.valueOf(type_);
      return result == null ? StyleType.UNRECOGNIZED : result;
    }
    @Override public int getTypeValue() {
      return type_;
    }

    private PropertiesProtos.Properties layerPropsStyle_;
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
      // An unset field reads as the shared default instance, never as null. Callers therefore
      // cannot tell unset from empty without calling hasLayerPropsStyle.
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

    @Override
    public final boolean isInitialized() {
      // The cached value is -1 when not yet computed, 0 when false and 1 when true. A false result
      // is cached as firmly as a true one.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Only present sub-messages are checked. Absent ones, and the string and enum fields, never
      // make the message uninitialized.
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

    @Override
    public int getSerializedSize() {
      // A value of -1 means not yet computed. The first result is reused for the life of the
      // instance.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Only fields whose presence bit is set are counted, which matches the fields compared in
      // equals and mixed into hashCode. A field holding its default value but with its bit set
      // still counts.
      if (((bitField0_ & 0x00000001) != 0)) {
        // The id may be held as a String or as bytes, and the size is computed from whichever form
        // is currently cached.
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
      // Unknown fields kept from parsing are counted too, so they survive a round trip.
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof DocumentStyleProtos.DocumentStyle)) {
        // A non-DocumentStyle argument falls back to the generic message comparison instead of
        // returning false outright.
        return super.equals(obj);
      }
      DocumentStyleProtos.DocumentStyle other = (DocumentStyleProtos.DocumentStyle) obj;

      // Presence must match before values are compared, so an unset field and a field explicitly
      // set to its default are not equal.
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
        // The raw numbers are compared, so two different unrecognized values are unequal even
        // though both getters return UNRECOGNIZED.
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
      // Messages that differ only in unknown fields are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero doubles as "not yet computed", so a message whose hash happens to be 0 is rehashed on
      // every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each set field mixes in its field number and its value's hash.
      int hash = 41;
      // The descriptor's hash seeds the value so that messages of other types with the same fields
      // tend to hash differently.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasId()) {
        hash = (37 * hash) + 1;
        // The decoded String is hashed, which caches the String form of the id as a side effect.
        hash = (53 * hash) + getId().hashCode();
      }
      if (hasName()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getName().hashCode();
      }
      if (hasType()) {
        hash = (37 * hash) + 3;
        // The raw stored number is used, consistent with equals.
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
      // Unknown fields take part in the hash, matching equals.
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    private static final DocumentStyleProtos.DocumentStyle DEFAULT_INSTANCE;
    static {
      // This is built with nothing set, so every has*() returns false and every getter returns its
      // default. This is the instance the unset-field getters fall back to.
      DEFAULT_INSTANCE = new DocumentStyleProtos.DocumentStyle();
    }

    public static DocumentStyleProtos.DocumentStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<DocumentStyle> parser() {
      return PARSER;
    }

    /**
     * This returns the same parser as parser() but without the type parameter.
     */
    public static com.google.protobuf.Parser rawParser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<DocumentStyle> getParserForType() {
      return PARSER;
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

  }

}
