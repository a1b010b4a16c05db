/*
 * Defines the immutable message Shape, which holds up to five optional sub-messages: non-visual
 * properties, properties, a theme reference, a text body and an edit block. It also defines the
 * Builder that assembles a Shape, the parser that decodes one from bytes, and the static
 * descriptor setup that reflection relies on. Bytes go through PARSER into the private stream
 * constructor, which reads tags one at a time and sets presence bits in bitField0_. A Builder
 * keeps the same bit layout and copies its fields into a new Shape in buildPartial. A built Shape
 * caches its size, hash and initialization result, because its fields do not change after
 * construction. The static block at the end must finish before getDescriptor or the accessor table
 * is used.
 */
package com.zoho.shapes;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.zoho.common.ProtoExtensionsProtos;

/**
 * Holds the Shape message, its builder and its file descriptor; the private constructor prevents
 * instances, so everything is reached through static members.
 */
public final class ShapeProtos {
  private ShapeProtos() {}
  /**
   * The body is empty, so calling this adds nothing to the registry; the Shape file declares no
   * extensions of its own to register here.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Accepts the full registry type and forwards to the lite overload, so both overloads register
   * the same set, which is nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the ExtensionRegistryLite overload rather than calling this method again
    // recursively.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by Shape and Shape.Builder, so code that only reads fields can take
   * either one. For each field, hasX reports presence, while getX returns the type's default
   * instance when the field is unset rather than null.
   */
  public interface ShapeOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    boolean hasNvOProps();
    NonVisualShapePropsProtos.NonVisualShapeProps getNvOProps();
    NonVisualShapePropsProtos.NonVisualShapePropsOrBuilder getNvOPropsOrBuilder();

    boolean hasProps();
    PropertiesProtos.Properties getProps();
    PropertiesProtos.PropertiesOrBuilder getPropsOrBuilder();

    boolean hasThemeRef();
    ThemeReferenceProtos.ThemeReference getThemeRef();
    ThemeReferenceProtos.ThemeReferenceOrBuilder getThemeRefOrBuilder();

    boolean hasTextBody();
    TextBodyProtos.TextBody getTextBody();
    TextBodyProtos.TextBodyOrBuilder getTextBodyOrBuilder();

    boolean hasEdit();
    EditorCompatibleProtos.EditorCompatible getEdit();
    EditorCompatibleProtos.EditorCompatibleOrBuilder getEditOrBuilder();
  }
  /**
   * Protobuf type {@code com.zoho.shapes.Shape}
   */
  public static final class Shape extends
      GeneratedMessageV3 implements
      ShapeOrBuilder {
    /**
     * Fixed serial version for Java serialization of the message class.
     */
    private static final long serialVersionUID = 0L;
    // Use Shape.newBuilder() to construct.
    private Shape(GeneratedMessageV3.Builder<?> builder) {
      // The base constructor takes the builder's unknown fields; buildPartial then copies the set
      // fields and the presence bits into the new object.
      super(builder);
    }
    /**
     * Leaves every field null and bitField0_ at zero; this is how DEFAULT_INSTANCE and newInstance
     * get an empty Shape.
     */
    private Shape() {
    }

    @Override
    public Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      // Called reflectively by the protobuf runtime to obtain a fresh empty Shape.
      return new Shape();
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      // Returns the fields whose tags this message does not know; they were collected during
      // parsing and are written back out by writeTo.
      return this.unknownFields;
    }
    // Reads fields until the end tag or an unknown field that cannot be kept.
    private Shape(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Runs the no-argument constructor first, so all fields start null and bitField0_ starts at
      // zero before any tag is applied.
      this();
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Unknown tags are gathered in this local builder and attached in the finally block, so a
      // parse that fails partway still keeps what it had collected.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs the field number and the wire type as (number << 3) | type. readTag
          // returns 0 at the end of input or at the current length limit, and that ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Any tag not listed below ends up here. parseUnknownField stores the field in
            // unknownFields and returns true, or returns false on an end-group tag, which stops
            // this message. The position of default among the case labels has no effect on which
            // tag matches.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // 10 is (1 << 3) | 2, meaning field 1 with length-delimited encoding; this is
            // nvOProps.
            case 10: {
              NonVisualShapePropsProtos.NonVisualShapeProps.Builder subBuilder = null;
              // If field 1 was already read, the existing value is turned into a builder, so that
              // a repeated occurrence is merged into the earlier one rather than replacing it.
              if (((bitField0_ & 0x00000001) != 0)) {
                subBuilder = nvOProps_.toBuilder();
              }
              // Reads a length prefix and then decodes exactly that many bytes with the
              // sub-message's own parser.
              nvOProps_ = input.readMessage(NonVisualShapePropsProtos.NonVisualShapeProps.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(nvOProps_);
                // buildPartial is used so that an inner message lacking required fields does not
                // throw in the middle of the outer parse; the initialization check happens later,
                // when build or parseFrom asks for it.
                nvOProps_ = subBuilder.buildPartial();
              }
              // The presence bit is set even when the decoded sub-message is empty, so hasNvOProps
              // reports true and the field is written back out.
              bitField0_ |= 0x00000001;
              break;
            }
            // 18 is (2 << 3) | 2, field 2 (props); the steps are the same as for field 1,
            // including merging a repeated occurrence.
            case 18: {
              PropertiesProtos.Properties.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = props_.toBuilder();
              }
              props_ = input.readMessage(PropertiesProtos.Properties.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(props_);
                props_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            // 26 is (3 << 3) | 2, field 3 (themeRef), with presence bit 0x04.
            case 26: {
              ThemeReferenceProtos.ThemeReference.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) != 0)) {
                subBuilder = themeRef_.toBuilder();
              }
              themeRef_ = input.readMessage(ThemeReferenceProtos.ThemeReference.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(themeRef_);
                themeRef_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            // 34 is (4 << 3) | 2, field 4 (textBody), with presence bit 0x08.
            case 34: {
              TextBodyProtos.TextBody.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) != 0)) {
                subBuilder = textBody_.toBuilder();
              }
              textBody_ = input.readMessage(TextBodyProtos.TextBody.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(textBody_);
                textBody_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            // 42 is (5 << 3) | 2, field 5 (edit), with presence bit 0x10.
            case 42: {
              EditorCompatibleProtos.EditorCompatible.Builder subBuilder = null;
              if (((bitField0_ & 0x00000010) != 0)) {
                subBuilder = edit_.toBuilder();
              }
              edit_ = input.readMessage(EditorCompatibleProtos.EditorCompatible.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(edit_);
                edit_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000010;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The exception carries this partially filled message, so a caller such as
        // Builder.mergeFrom can recover the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped in the protobuf exception type, and the partial message
        // is attached to it as well.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so the partial message attached to an exception also
        // carries its unknown fields.
        this.unknownFields = unknownFields.build();
        // Makes any extension storage of the base class immutable before the message is handed
        // out.
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor that the static block of ShapeProtos fills in; it is null until that
     * block has run.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ShapeProtos.getShapeDescriptor();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // On first use, binds the reflective accessors to the Shape and Builder classes; later calls
      // return the same table.
      return ShapeProtos.getShapeFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              Shape.class, Builder.class);
    }

    /**
     * Presence bits for the five fields: 0x01 nvOProps, 0x02 props, 0x04 themeRef, 0x08 textBody,
     * 0x10 edit. For example, a Shape with only nvOProps and textBody set holds 0x09.
     */
    private int bitField0_;
    /**
     * Field numbers 1 to 5 match the tags 10, 18, 26, 34 and 42 that the parsing constructor
     * switches on.
     */
    public static final int NVOPROPS_FIELD_NUMBER = 1;
    private NonVisualShapePropsProtos.NonVisualShapeProps nvOProps_;
    @Override
    public boolean hasNvOProps() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public NonVisualShapePropsProtos.NonVisualShapeProps getNvOProps() {
      // The null check covers a Shape where this field was never set, such as DEFAULT_INSTANCE;
      // callers receive an empty message instead of null.
      return nvOProps_ == null ? NonVisualShapePropsProtos.NonVisualShapeProps.getDefaultInstance() : nvOProps_;
    }
    @Override
    public NonVisualShapePropsProtos.NonVisualShapePropsOrBuilder getNvOPropsOrBuilder() {
      // Returns the same object as getNvOProps; a built Shape has no separate builder view.
      return nvOProps_ == null ? NonVisualShapePropsProtos.NonVisualShapeProps.getDefaultInstance() : nvOProps_;
    }

    public static final int PROPS_FIELD_NUMBER = 2;
    private PropertiesProtos.Properties props_;
    @Override
    public boolean hasProps() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public PropertiesProtos.Properties getProps() {
      return props_ == null ? PropertiesProtos.Properties.getDefaultInstance() : props_;
    }
    @Override
    public PropertiesProtos.PropertiesOrBuilder getPropsOrBuilder() {
      return props_ == null ? PropertiesProtos.Properties.getDefaultInstance() : props_;
    }

    public static final int THEMEREF_FIELD_NUMBER = 3;
    private ThemeReferenceProtos.ThemeReference themeRef_;
    @Override
    public boolean hasThemeRef() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @Override
    public ThemeReferenceProtos.ThemeReference getThemeRef() {
      return themeRef_ == null ? ThemeReferenceProtos.ThemeReference.getDefaultInstance() : themeRef_;
    }
    @Override
    public ThemeReferenceProtos.ThemeReferenceOrBuilder getThemeRefOrBuilder() {
      return themeRef_ == null ? ThemeReferenceProtos.ThemeReference.getDefaultInstance() : themeRef_;
    }

    public static final int TEXTBODY_FIELD_NUMBER = 4;
    private TextBodyProtos.TextBody textBody_;
    @Override
    public boolean hasTextBody() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    @Override
    public TextBodyProtos.TextBody getTextBody() {
      return textBody_ == null ? TextBodyProtos.TextBody.getDefaultInstance() : textBody_;
    }
    @Override
    public TextBodyProtos.TextBodyOrBuilder getTextBodyOrBuilder() {
      return textBody_ == null ? TextBodyProtos.TextBody.getDefaultInstance() : textBody_;
    }

    public static final int EDIT_FIELD_NUMBER = 5;
    private EditorCompatibleProtos.EditorCompatible edit_;
    @Override
    public boolean hasEdit() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    @Override
    public EditorCompatibleProtos.EditorCompatible getEdit() {
      return edit_ == null ? EditorCompatibleProtos.EditorCompatible.getDefaultInstance() : edit_;
    }
    @Override
    public EditorCompatibleProtos.EditorCompatibleOrBuilder getEditOrBuilder() {
      return edit_ == null ? EditorCompatibleProtos.EditorCompatible.getDefaultInstance() : edit_;
    }

    /**
     * Caches the result of isInitialized: -1 means not yet computed, 0 means false and 1 means
     * true. The cache stays valid because a built Shape's fields are not reassigned afterwards.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Only nvOProps, props, themeRef and textBody are checked, and only when present; an unset
      // field never makes the message uninitialized.
      if (hasNvOProps()) {
        if (!getNvOProps().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasProps()) {
        if (!getProps().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasThemeRef()) {
        if (!getThemeRef().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasTextBody()) {
        if (!getTextBody().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Reached only when every checked sub-message passed, so later calls return true at once.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes the present fields in ascending field-number order and then the unknown fields.
      // getSerializedSize must count exactly these same parts, or length prefixes written by
      // enclosing messages will not match the bytes.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getNvOProps());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getProps());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeMessage(3, getThemeRef());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeMessage(4, getTextBody());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeMessage(5, getEdit());
      }
      // Unknown fields from parsing are written back, so a round trip keeps tags this class does
      // not recognize.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is -1 until it is first computed; after that the stored value is returned.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // computeMessageSize counts the tag, the length varint and the body. For example, a body
        // of 3 bytes under field 1 adds 1 + 1 + 3 = 5 bytes.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getNvOProps());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getProps());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getThemeRef());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, getTextBody());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getEdit());
      }
      // Unknown fields add their encoded size, matching the last write in writeTo.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects that are not Shapes are passed to the base-class comparison instead of being
      // rejected here.
      if (!(obj instanceof Shape)) {
        return super.equals(obj);
      }
      Shape other = (Shape) obj;

      // Presence is compared before contents, so a Shape with a field explicitly set to an empty
      // message differs from one where the field is unset.
      if (hasNvOProps() != other.hasNvOProps()) return false;
      if (hasNvOProps()) {
        if (!getNvOProps()
            .equals(other.getNvOProps())) return false;
      }
      if (hasProps() != other.hasProps()) return false;
      if (hasProps()) {
        if (!getProps()
            .equals(other.getProps())) return false;
      }
      if (hasThemeRef() != other.hasThemeRef()) return false;
      if (hasThemeRef()) {
        if (!getThemeRef()
            .equals(other.getThemeRef())) return false;
      }
      if (hasTextBody() != other.hasTextBody()) return false;
      if (hasTextBody()) {
        if (!getTextBody()
            .equals(other.getTextBody())) return false;
      }
      if (hasEdit() != other.hasEdit()) return false;
      if (hasEdit()) {
        if (!getEdit()
            .equals(other.getEdit())) return false;
      }
      // Two Shapes with identical known fields but different unknown fields are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A memoized value of 0 means not computed; a hash that really comes out as 0 is simply
      // recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from the descriptor's hash, then mixes in each present field's number together with
      // its value's hash. The field number keeps the same sub-message under two different fields
      // from hashing alike.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasNvOProps()) {
        hash = (37 * hash) + NVOPROPS_FIELD_NUMBER;
        hash = (53 * hash) + getNvOProps().hashCode();
      }
      if (hasProps()) {
        hash = (37 * hash) + PROPS_FIELD_NUMBER;
        hash = (53 * hash) + getProps().hashCode();
      }
      if (hasThemeRef()) {
        hash = (37 * hash) + THEMEREF_FIELD_NUMBER;
        hash = (53 * hash) + getThemeRef().hashCode();
      }
      if (hasTextBody()) {
        hash = (37 * hash) + TEXTBODY_FIELD_NUMBER;
        hash = (53 * hash) + getTextBody().hashCode();
      }
      if (hasEdit()) {
        hash = (37 * hash) + EDIT_FIELD_NUMBER;
        hash = (53 * hash) + getEdit().hashCode();
      }
      // Unknown fields also contribute, which keeps hashCode consistent with equals.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The byte-based parseFrom overloads all delegate to PARSER and throw
     * InvalidProtocolBufferException if the data is malformed or the resulting message is not
     * initialized.
     */
    public static Shape parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Shape parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Shape parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Shape parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Shape parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Shape parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads go through parseWithIOException, so a failure of the stream itself surfaces
     * as a plain IOException rather than a wrapped protobuf exception.
     */
    public static Shape parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Shape parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then only that many bytes, so several Shapes can be
     * read one after another from the same stream.
     */
    public static Shape parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Shape parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from a CodedInputStream the caller already holds; parsing continues from the stream's
     * current position.
     */
    public static Shape parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Shape parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starting from DEFAULT_INSTANCE takes the branch in toBuilder that returns an empty
      // Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Shape prototype) {
      // Returns a new Builder holding a merged copy of prototype, so changes to the builder do not
      // touch prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it skips mergeFrom; any other Shape is merged
      // field by field into a fresh Builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      // The parent is notified through onChanged whenever this nested builder changes, which lets
      // an enclosing builder know its cached message is out of date.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.zoho.shapes.Shape}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        ShapeOrBuilder {
      /**
       * Same descriptor as Shape.getDescriptor; the Builder exposes it for reflection.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ShapeProtos.getShapeDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ShapeProtos.getShapeFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                Shape.class, Builder.class);
      }

      // Construct using com.zoho.shapes.ShapeProtos.Shape.newBuilder()
      private Builder() {
        // Builders are otherwise created with plain fields only; their field builders are made
        // lazily, on the first call to getXBuilder.
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When this runtime flag is set, all five field builders are created up front, so every
        // field is held in its SingleFieldBuilderV3 from the start.
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          getNvOPropsFieldBuilder();
          getPropsFieldBuilder();
          getThemeRefFieldBuilder();
          getTextBodyFieldBuilder();
          getEditFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // Each field is reset through its field builder when one exists, so a nested builder
        // handed out earlier stays attached and is emptied rather than orphaned.
        super.clear();
        if (nvOPropsBuilder_ == null) {
          nvOProps_ = null;
        } else {
          nvOPropsBuilder_.clear();
        }
        // Clearing the bit makes hasNvOProps false; the bit is cleared whichever branch above ran.
        bitField0_ = (bitField0_ & ~0x00000001);
        if (propsBuilder_ == null) {
          props_ = null;
        } else {
          propsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (themeRefBuilder_ == null) {
          themeRef_ = null;
        } else {
          themeRefBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        if (textBodyBuilder_ == null) {
          textBody_ = null;
        } else {
          textBodyBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        if (editBuilder_ == null) {
          edit_ = null;
        } else {
          editBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ShapeProtos.getShapeDescriptor();
      }

      @Override
      public Shape getDefaultInstanceForType() {
        return Shape.getDefaultInstance();
      }

      @Override
      public Shape build() {
        // buildPartial does no checking; this adds the initialization check and throws if a
        // present sub-message checked by isInitialized is incomplete.
        Shape result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Shape buildPartial() {
        // Passing this to the constructor hands over the unknown fields; the known fields are
        // copied below.
        Shape result = new Shape(this);
        // The builder and the message use the same bit layout, so each present bit is copied
        // across unchanged. For example, a builder holding 0x12 yields a Shape holding 0x12.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          if (nvOPropsBuilder_ == null) {
            result.nvOProps_ = nvOProps_;
          } else {
            // When a field builder exists, it holds the current value, and the plain field is
            // null.
            result.nvOProps_ = nvOPropsBuilder_.build();
          }
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          if (propsBuilder_ == null) {
            result.props_ = props_;
          } else {
            result.props_ = propsBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          if (themeRefBuilder_ == null) {
            result.themeRef_ = themeRef_;
          } else {
            result.themeRef_ = themeRefBuilder_.build();
          }
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          if (textBodyBuilder_ == null) {
            result.textBody_ = textBody_;
          } else {
            result.textBody_ = textBodyBuilder_.build();
          }
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          if (editBuilder_ == null) {
            result.edit_ = edit_;
          } else {
            result.edit_ = editBuilder_.build();
          }
          to_bitField0_ |= 0x00000010;
        }
        // Fields whose bit is clear are left null in the result, and its getters fall back to
        // default instances.
        result.bitField0_ = to_bitField0_;
        // Tells the base builder that a message has been produced from its current state.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        // Produces an independent Builder with the same content, through the base-class copy.
        return super.clone();
      }

      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        // The reflective setters and clearers are passed straight to the base class, which routes
        // them through the accessor table to the typed methods below.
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
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Another Shape goes to the typed merge below; any other message type falls back to the
        // reflective merge of the base class.
        if (other instanceof Shape) {
          return mergeFrom((Shape)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Shape other) {
        // Merging the shared default instance would change nothing, so it returns at once without
        // calling onChanged.
        if (other == Shape.getDefaultInstance()) return this;
        // Only fields present in other are merged, and each goes through its mergeX method, so a
        // sub-message present on both sides is combined rather than replaced.
        if (other.hasNvOProps()) {
          mergeNvOProps(other.getNvOProps());
        }
        if (other.hasProps()) {
          mergeProps(other.getProps());
        }
        if (other.hasThemeRef()) {
          mergeThemeRef(other.getThemeRef());
        }
        if (other.hasTextBody()) {
          mergeTextBody(other.getTextBody());
        }
        if (other.hasEdit()) {
          mergeEdit(other.getEdit());
        }
        // Unknown fields from other are added to this builder's own rather than replacing them.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Unlike Shape.isInitialized, this is not cached, because the builder's contents can change
       * between calls.
       */
      @Override
      public final boolean isInitialized() {
        if (hasNvOProps()) {
          if (!getNvOProps().isInitialized()) {
            return false;
          }
        }
        if (hasProps()) {
          if (!getProps().isInitialized()) {
            return false;
          }
        }
        if (hasThemeRef()) {
          if (!getThemeRef().isInitialized()) {
            return false;
          }
        }
        if (hasTextBody()) {
          if (!getTextBody().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // The input is first parsed into a separate Shape, which is then merged into this builder.
        Shape parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // On a parse error, the fields read so far are still merged in the finally block before
          // the error is rethrown. unwrapIOException hands back the original IOException if the
          // failure came from the stream.
          parsedMessage = (Shape) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          // parsedMessage stays null only if the parse failed before any partial message was
          // attached, and then nothing is merged.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same presence-bit layout as Shape.bitField0_; buildPartial copies it directly.
       */
      private int bitField0_;

      /**
       * Each field lives either in this plain field or, once getNvOPropsFieldBuilder has run, in
       * nvOPropsBuilder_. Creating the field builder nulls the plain field, so only one of the two
       * holds the value at a time.
       */
      private NonVisualShapePropsProtos.NonVisualShapeProps nvOProps_;
      private com.google.protobuf.SingleFieldBuilderV3<
          NonVisualShapePropsProtos.NonVisualShapeProps, NonVisualShapePropsProtos.NonVisualShapeProps.Builder, NonVisualShapePropsProtos.NonVisualShapePropsOrBuilder> nvOPropsBuilder_;
      public boolean hasNvOProps() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * Reads from whichever holder is active; an unset field yields the default instance instead
       * of null.
       */
      public NonVisualShapePropsProtos.NonVisualShapeProps getNvOProps() {
        if (nvOPropsBuilder_ == null) {
          return nvOProps_ == null ? NonVisualShapePropsProtos.NonVisualShapeProps.getDefaultInstance() : nvOProps_;
        } else {
          return nvOPropsBuilder_.getMessage();
        }
      }
      /**
       * The plain-field branch rejects null explicitly; when a field builder exists, the value
       * goes to it instead.
       */
      public Builder setNvOProps(NonVisualShapePropsProtos.NonVisualShapeProps value) {
        if (nvOPropsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          nvOProps_ = value;
          onChanged();
        } else {
          nvOPropsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * builderForValue.build() can throw if that message is not initialized; on success, the
       * presence bit is set as in the other setter.
       */
      public Builder setNvOProps(
          NonVisualShapePropsProtos.NonVisualShapeProps.Builder builderForValue) {
        if (nvOPropsBuilder_ == null) {
          nvOProps_ = builderForValue.build();
          onChanged();
        } else {
          nvOPropsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * If the field is already set to a non-default value, the two messages are combined through
       * a fresh builder. Otherwise value is stored as it is; for example, merging into an unset
       * field leaves the field equal to value.
       */
      public Builder mergeNvOProps(NonVisualShapePropsProtos.NonVisualShapeProps value) {
        if (nvOPropsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0) &&
            nvOProps_ != null &&
            nvOProps_ != NonVisualShapePropsProtos.NonVisualShapeProps.getDefaultInstance()) {
            nvOProps_ =
              NonVisualShapePropsProtos.NonVisualShapeProps.newBuilder(nvOProps_).mergeFrom(value).buildPartial();
          } else {
            // Storing value directly is enough when there is nothing earlier to combine it with.
            nvOProps_ = value;
          }
          onChanged();
        } else {
          nvOPropsBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Clearing empties the value and drops the presence bit, so buildPartial leaves this field
       * null in the result.
       */
      public Builder clearNvOProps() {
        if (nvOPropsBuilder_ == null) {
          nvOProps_ = null;
          onChanged();
        } else {
          nvOPropsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * Sets the presence bit before anything is edited, so calling this alone makes hasNvOProps
       * true, and the result writes an empty field 1.
       */
      public NonVisualShapePropsProtos.NonVisualShapeProps.Builder getNvOPropsBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getNvOPropsFieldBuilder().getBuilder();
      }
      /**
       * With a field builder active, this returns its live view, which can reflect later edits
       * made through getNvOPropsBuilder.
       */
      public NonVisualShapePropsProtos.NonVisualShapePropsOrBuilder getNvOPropsOrBuilder() {
        if (nvOPropsBuilder_ != null) {
          return nvOPropsBuilder_.getMessageOrBuilder();
        } else {
          return nvOProps_ == null ?
              NonVisualShapePropsProtos.NonVisualShapeProps.getDefaultInstance() : nvOProps_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          NonVisualShapePropsProtos.NonVisualShapeProps, NonVisualShapePropsProtos.NonVisualShapeProps.Builder, NonVisualShapePropsProtos.NonVisualShapePropsOrBuilder>
          getNvOPropsFieldBuilder() {
        // Created lazily and seeded with the current value, this builder's parent for change
        // notices, and the builder's clean state.
        if (nvOPropsBuilder_ == null) {
          nvOPropsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              NonVisualShapePropsProtos.NonVisualShapeProps, NonVisualShapePropsProtos.NonVisualShapeProps.Builder, NonVisualShapePropsProtos.NonVisualShapePropsOrBuilder>(
                  getNvOProps(),
                  getParentForChildren(),
                  isClean());
          // From here on, nvOPropsBuilder_ holds the value; leaving nvOProps_ set as well would
          // give two copies that could drift apart.
          nvOProps_ = null;
        }
        return nvOPropsBuilder_;
      }

      /**
       * props is held the same way as nvOProps: either in props_ or, after getPropsFieldBuilder,
       * in propsBuilder_, with presence bit 0x02.
       */
      private PropertiesProtos.Properties props_;
      private com.google.protobuf.SingleFieldBuilderV3<
          PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder> propsBuilder_;
      public boolean hasProps() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      public PropertiesProtos.Properties getProps() {
        if (propsBuilder_ == null) {
          return props_ == null ? PropertiesProtos.Properties.getDefaultInstance() : props_;
        } else {
          return propsBuilder_.getMessage();
        }
      }
      /**
       * Throws NullPointerException for null while no field builder exists; otherwise replaces the
       * value and marks the field present.
       */
      public Builder setProps(PropertiesProtos.Properties value) {
        if (propsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          props_ = value;
          onChanged();
        } else {
          propsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setProps(
          PropertiesProtos.Properties.Builder builderForValue) {
        if (propsBuilder_ == null) {
          props_ = builderForValue.build();
          onChanged();
        } else {
          propsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * When the field is already set to a non-default value, combining it with value is delegated
       * to the shared helper below, rather than done through newBuilder(...).mergeFrom as the
       * other fields do.
       */
      public Builder mergeProps(PropertiesProtos.Properties value) {
        if (propsBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
            props_ != null &&
            props_ != PropertiesProtos.Properties.getDefaultInstance()) {
            // Whatever protoutil.MessageFieldMerger.merge returns becomes the new props_; the
            // presence bit is set afterwards in either case.
            props_ =
              protoutil.MessageFieldMerger.merge(props_, value);
          } else {
            props_ = value;
          }
          onChanged();
        } else {
          // With a field builder active, the merge goes into it, so handed-out nested builders see
          // the combined value.
          propsBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearProps() {
        if (propsBuilder_ == null) {
          props_ = null;
          onChanged();
        } else {
          propsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * As with the other fields, simply asking for this builder marks props as present.
       */
      public PropertiesProtos.Properties.Builder getPropsBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getPropsFieldBuilder().getBuilder();
      }
      public PropertiesProtos.PropertiesOrBuilder getPropsOrBuilder() {
        if (propsBuilder_ != null) {
          return propsBuilder_.getMessageOrBuilder();
        } else {
          return props_ == null ?
              PropertiesProtos.Properties.getDefaultInstance() : props_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder>
          getPropsFieldBuilder() {
        // The same lazy setup as for nvOProps: the field builder is seeded from getProps, and
        // props_ is then nulled so only one holder remains.
        if (propsBuilder_ == null) {
          propsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder>(
                  getProps(),
                  getParentForChildren(),
                  isClean());
          props_ = null;
        }
        return propsBuilder_;
      }

      /**
       * themeRef follows the same two-holder scheme, with presence bit 0x04 and field number 3.
       */
      private ThemeReferenceProtos.ThemeReference themeRef_;
      private com.google.protobuf.SingleFieldBuilderV3<
          ThemeReferenceProtos.ThemeReference, ThemeReferenceProtos.ThemeReference.Builder, ThemeReferenceProtos.ThemeReferenceOrBuilder> themeRefBuilder_;
      public boolean hasThemeRef() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      public ThemeReferenceProtos.ThemeReference getThemeRef() {
        if (themeRefBuilder_ == null) {
          return themeRef_ == null ? ThemeReferenceProtos.ThemeReference.getDefaultInstance() : themeRef_;
        } else {
          return themeRefBuilder_.getMessage();
        }
      }
      /**
       * Throws NullPointerException for null while no field builder exists, and sets bit 0x04 on
       * success.
       */
      public Builder setThemeRef(ThemeReferenceProtos.ThemeReference value) {
        if (themeRefBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          themeRef_ = value;
          onChanged();
        } else {
          themeRefBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setThemeRef(
          ThemeReferenceProtos.ThemeReference.Builder builderForValue) {
        if (themeRefBuilder_ == null) {
          themeRef_ = builderForValue.build();
          onChanged();
        } else {
          themeRefBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Combines with an existing non-default theme reference through a fresh builder; otherwise
       * value is stored as it is.
       */
      public Builder mergeThemeRef(ThemeReferenceProtos.ThemeReference value) {
        if (themeRefBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
            themeRef_ != null &&
            themeRef_ != ThemeReferenceProtos.ThemeReference.getDefaultInstance()) {
            themeRef_ =
              ThemeReferenceProtos.ThemeReference.newBuilder(themeRef_).mergeFrom(value).buildPartial();
          } else {
            themeRef_ = value;
          }
          onChanged();
        } else {
          themeRefBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearThemeRef() {
        if (themeRefBuilder_ == null) {
          themeRef_ = null;
          onChanged();
        } else {
          themeRefBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * Marks themeRef present before any edit is made through the returned builder.
       */
      public ThemeReferenceProtos.ThemeReference.Builder getThemeRefBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getThemeRefFieldBuilder().getBuilder();
      }
      public ThemeReferenceProtos.ThemeReferenceOrBuilder getThemeRefOrBuilder() {
        if (themeRefBuilder_ != null) {
          return themeRefBuilder_.getMessageOrBuilder();
        } else {
          return themeRef_ == null ?
              ThemeReferenceProtos.ThemeReference.getDefaultInstance() : themeRef_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          ThemeReferenceProtos.ThemeReference, ThemeReferenceProtos.ThemeReference.Builder, ThemeReferenceProtos.ThemeReferenceOrBuilder>
          getThemeRefFieldBuilder() {
        // Seeds the new field builder from getThemeRef, then nulls themeRef_ so the field builder
        // alone holds the value.
        if (themeRefBuilder_ == null) {
          themeRefBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              ThemeReferenceProtos.ThemeReference, ThemeReferenceProtos.ThemeReference.Builder, ThemeReferenceProtos.ThemeReferenceOrBuilder>(
                  getThemeRef(),
                  getParentForChildren(),
                  isClean());
          themeRef_ = null;
        }
        return themeRefBuilder_;
      }

      /**
       * textBody follows the same two-holder scheme, with presence bit 0x08 and field number 4.
       */
      private TextBodyProtos.TextBody textBody_;
      private com.google.protobuf.SingleFieldBuilderV3<
          TextBodyProtos.TextBody, TextBodyProtos.TextBody.Builder, TextBodyProtos.TextBodyOrBuilder> textBodyBuilder_;
      public boolean hasTextBody() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      public TextBodyProtos.TextBody getTextBody() {
        if (textBodyBuilder_ == null) {
          return textBody_ == null ? TextBodyProtos.TextBody.getDefaultInstance() : textBody_;
        } else {
          return textBodyBuilder_.getMessage();
        }
      }
      /**
       * Throws NullPointerException for null while no field builder exists, and sets bit 0x08 on
       * success.
       */
      public Builder setTextBody(TextBodyProtos.TextBody value) {
        if (textBodyBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          textBody_ = value;
          onChanged();
        } else {
          textBodyBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder setTextBody(
          TextBodyProtos.TextBody.Builder builderForValue) {
        if (textBodyBuilder_ == null) {
          textBody_ = builderForValue.build();
          onChanged();
        } else {
          textBodyBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Combines with an existing non-default text body through a fresh builder; otherwise value
       * is stored as it is.
       */
      public Builder mergeTextBody(TextBodyProtos.TextBody value) {
        if (textBodyBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0) &&
            textBody_ != null &&
            textBody_ != TextBodyProtos.TextBody.getDefaultInstance()) {
            textBody_ =
              TextBodyProtos.TextBody.newBuilder(textBody_).mergeFrom(value).buildPartial();
          } else {
            textBody_ = value;
          }
          onChanged();
        } else {
          textBodyBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder clearTextBody() {
        if (textBodyBuilder_ == null) {
          textBody_ = null;
          onChanged();
        } else {
          textBodyBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      /**
       * Marks textBody present before any edit is made through the returned builder.
       */
      public TextBodyProtos.TextBody.Builder getTextBodyBuilder() {
        bitField0_ |= 0x00000008;
        onChanged();
        return getTextBodyFieldBuilder().getBuilder();
      }
      public TextBodyProtos.TextBodyOrBuilder getTextBodyOrBuilder() {
        if (textBodyBuilder_ != null) {
          return textBodyBuilder_.getMessageOrBuilder();
        } else {
          return textBody_ == null ?
              TextBodyProtos.TextBody.getDefaultInstance() : textBody_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          TextBodyProtos.TextBody, TextBodyProtos.TextBody.Builder, TextBodyProtos.TextBodyOrBuilder>
          getTextBodyFieldBuilder() {
        // Seeds the new field builder from getTextBody, then nulls textBody_ so the field builder
        // alone holds the value.
        if (textBodyBuilder_ == null) {
          textBodyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              TextBodyProtos.TextBody, TextBodyProtos.TextBody.Builder, TextBodyProtos.TextBodyOrBuilder>(
                  getTextBody(),
                  getParentForChildren(),
                  isClean());
          textBody_ = null;
        }
        return textBodyBuilder_;
      }

      /**
       * edit follows the same two-holder scheme, with presence bit 0x10 and field number 5; it is
       * not among the fields that isInitialized checks.
       */
      private EditorCompatibleProtos.EditorCompatible edit_;
      private com.google.protobuf.SingleFieldBuilderV3<
          EditorCompatibleProtos.EditorCompatible, EditorCompatibleProtos.EditorCompatible.Builder, EditorCompatibleProtos.EditorCompatibleOrBuilder> editBuilder_;
      public boolean hasEdit() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      public EditorCompatibleProtos.EditorCompatible getEdit() {
        if (editBuilder_ == null) {
          return edit_ == null ? EditorCompatibleProtos.EditorCompatible.getDefaultInstance() : edit_;
        } else {
          return editBuilder_.getMessage();
        }
      }
      /**
       * Throws NullPointerException for null while no field builder exists, and sets bit 0x10 on
       * success.
       */
      public Builder setEdit(EditorCompatibleProtos.EditorCompatible value) {
        if (editBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          edit_ = value;
          onChanged();
        } else {
          editBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder setEdit(
          EditorCompatibleProtos.EditorCompatible.Builder builderForValue) {
        if (editBuilder_ == null) {
          edit_ = builderForValue.build();
          onChanged();
        } else {
          editBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * Combines with an existing non-default edit block through a fresh builder; otherwise value
       * is stored as it is.
       */
      public Builder mergeEdit(EditorCompatibleProtos.EditorCompatible value) {
        if (editBuilder_ == null) {
          if (((bitField0_ & 0x00000010) != 0) &&
            edit_ != null &&
            edit_ != EditorCompatibleProtos.EditorCompatible.getDefaultInstance()) {
            edit_ =
              EditorCompatibleProtos.EditorCompatible.newBuilder(edit_).mergeFrom(value).buildPartial();
          } else {
            edit_ = value;
          }
          onChanged();
        } else {
          editBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder clearEdit() {
        if (editBuilder_ == null) {
          edit_ = null;
          onChanged();
        } else {
          editBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
      /**
       * Marks edit present before any edit is made through the returned builder.
       */
      public EditorCompatibleProtos.EditorCompatible.Builder getEditBuilder() {
        bitField0_ |= 0x00000010;
        onChanged();
        return getEditFieldBuilder().getBuilder();
      }
      public EditorCompatibleProtos.EditorCompatibleOrBuilder getEditOrBuilder() {
        if (editBuilder_ != null) {
          return editBuilder_.getMessageOrBuilder();
        } else {
          return edit_ == null ?
              EditorCompatibleProtos.EditorCompatible.getDefaultInstance() : edit_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          EditorCompatibleProtos.EditorCompatible, EditorCompatibleProtos.EditorCompatible.Builder, EditorCompatibleProtos.EditorCompatibleOrBuilder>
          getEditFieldBuilder() {
        // Seeds the new field builder from getEdit, then nulls edit_ so the field builder alone
        // holds the value.
        if (editBuilder_ == null) {
          editBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              EditorCompatibleProtos.EditorCompatible, EditorCompatibleProtos.EditorCompatible.Builder, EditorCompatibleProtos.EditorCompatibleOrBuilder>(
                  getEdit(),
                  getParentForChildren(),
                  isClean());
          edit_ = null;
        }
        return editBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Replaces the whole unknown-field set, whereas mergeUnknownFields below adds to it; both
        // defer to the base builder.
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * The shared empty Shape: getters fall back to it, newBuilder starts from it, and mergeFrom
     * treats it as a no-op by identity.
     */
    private static final Shape DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Shape();
    }

    public static Shape getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom runs the stream constructor without an initialization check; the parseFrom
     * methods inherited from AbstractParser perform that check afterwards.
     */
    private static final com.google.protobuf.Parser<Shape>
        PARSER = new com.google.protobuf.AbstractParser<Shape>() {
      @Override
      public Shape parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Shape(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<Shape> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<Shape> getParserForType() {
      return PARSER;
    }

    @Override
    public Shape getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both static fields below are filled by the static block of ShapeProtos and read through the
   * two getters that follow.
   */
  private static final Descriptors.Descriptor
    internal_static_com_zoho_shapes_Shape_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_com_zoho_shapes_Shape_fieldAccessorTable;

  /**
   * Returns the Shape message descriptor; Shape.getDescriptor and Builder.getDescriptor both
   * delegate here.
   */
  public static Descriptors.Descriptor getShapeDescriptor() {
    return internal_static_com_zoho_shapes_Shape_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getShapeFieldAccessorTable() {
    return internal_static_com_zoho_shapes_Shape_fieldAccessorTable;
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Set once by the static block; getDescriptor returns null if it is reached before that block
   * has finished.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized description of the Shape file, which is decoded together with the dependency
    // descriptors listed on the next line.
    String[] descriptorData = {
      "",};
    // The dependency descriptors are requested here, which forces those classes to initialize
    // first, so Shape's field types can be resolved against them.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
      new Descriptors.FileDescriptor[] { PropertiesProtos.getDescriptor(),NonVisualShapePropsProtos.getDescriptor(),ThemeReferenceProtos.getDescriptor(),TextBodyProtos.getDescriptor(),EditorCompatibleProtos.getDescriptor(),ProtoExtensionsProtos.descriptor, });
    // Shape is the first message type declared in this file descriptor, at index 0.
    internal_static_com_zoho_shapes_Shape_descriptor = getDescriptor().getMessageTypes().get(0);
    // These camel-case names are used to find the generated hasX, getX and setX methods by
    // reflection when the accessor table is initialized.
    internal_static_com_zoho_shapes_Shape_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_Shape_descriptor,
        new String[] { "NvOProps", "Props", "ThemeRef", "TextBody", "Edit", "NvOProps", "Props", "ThemeRef", "TextBody", "Edit", });
    // The registry holds the extension from ProtoExtensionsProtos, and
    // internalUpdateFileDescriptor then re-reads the descriptor's options with it, so those custom
    // options become readable as typed values.
    com.google.protobuf.ExtensionRegistry registry = com.google.protobuf.ExtensionRegistry.newInstance();
    registry.add(ProtoExtensionsProtos.extension);
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    // Touches each dependency's descriptor again after the update, keeping those classes
    // initialized before Shape is used.
    PropertiesProtos.getDescriptor();
    NonVisualShapePropsProtos.getDescriptor();
    ThemeReferenceProtos.getDescriptor();
    TextBodyProtos.getDescriptor();
    EditorCompatibleProtos.getDescriptor();
    Descriptors.FileDescriptor extensionsDescriptor = ProtoExtensionsProtos.descriptor;
  }

}
