/*
 * Defines the protocol buffer message for a table cell's style, made of three optional
 * sub-messages (a Fill, a Reference named FillRef and a TableCellBorders), together with its
 * Builder and the descriptor objects the runtime uses for reflection. The outer class builds the
 * file descriptor once at class load, links it to the descriptors of the three dependency files,
 * and exposes the message descriptor and field accessor table that both the message and its
 * Builder read. Data comes in through the parsing constructor, which PARSER and every parseFrom
 * overload reach, or through Builder setters and merges. buildPartial copies the builder's values
 * and presence bits into an immutable message, which writes them out in field-number order. In
 * both classes each field's presence is one bit in bitField0_.
 */
package com.zoho.shapes;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder class with no instances; its static state is set in declaration order, so the descriptor
 * field below is assigned before the static block reads it.
 */
public final class TableCellStyleProtos {
  /**
   * Descriptor of the single message type in this file, taken as entry 0 of the file's message
   * types; returned by both TableCellStyle.getDescriptor and Builder.getDescriptorForType.
   */
  private static final Descriptors.Descriptor internal_static_com_zoho_shapes_TableCellStyle_descriptor;
  /**
   * Reflection table mapping descriptor fields to the hasX/getX/setX accessors; it is built here
   * unbound and only tied to the concrete classes when internalGetFieldAccessorTable first calls
   * ensureFieldAccessorsInitialized.
   */
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_TableCellStyle_fieldAccessorTable;
  /**
   * The file descriptor is built from the serialized descriptor data together with the three
   * dependency file descriptors, so loading this class first loads FillProtos, ReferenceProtos and
   * TableCellBordersProtos.
   */
  private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
      new String[] {
      ""
    }, new Descriptors.FileDescriptor[] {
      FillProtos.getDescriptor(),
      ReferenceProtos.getDescriptor(),
      TableCellBordersProtos.getDescriptor(),
    });
  static {
    // Index 0 is used because this file declares exactly one message type; adding a type ahead of
    // it would shift this lookup.
    internal_static_com_zoho_shapes_TableCellStyle_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The accessor names are the camel-case field names, which the table resolves to methods such
    // as hasFill and getFillRef through reflection.
    internal_static_com_zoho_shapes_TableCellStyle_fieldAccessorTable =
      new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_TableCellStyle_descriptor,
        new String[] { "Fill", "FillRef", "Borders", "Fill", "FillRef", "Borders", });
    // These calls have no use for their return value; they force the dependency classes to finish
    // their own static setup before this descriptor is handed out.
    FillProtos.getDescriptor();
    ReferenceProtos.getDescriptor();
    TableCellBordersProtos.getDescriptor();
  }

  /**
   * Private so the class only serves as a namespace for static members and nested types.
   */
  private TableCellStyleProtos() { }

  /**
   * The file declares no extensions, so registering it adds nothing to the registry.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Forwards the full registry to the lite overload so both registry kinds take the same path.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Used by the message and the Builder so both report the same descriptor instance.
   */
  public static Descriptors.Descriptor
      getTableCellStyleDescriptor() {
    return internal_static_com_zoho_shapes_TableCellStyle_descriptor;
  }

  /**
   * Returns the unbound table; callers bind it through ensureFieldAccessorsInitialized before
   * using it.
   */
  public static GeneratedMessageV3.FieldAccessorTable
      getFieldAccessorTable() {
    return internal_static_com_zoho_shapes_TableCellStyle_fieldAccessorTable;
  }

  /**
   * Entry point for the runtime and for other files that depend on this one; the value is fixed
   * once class loading finishes.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  /**
   * Protobuf type {@code TableCellStyle}
   */
  public static final class TableCellStyle extends
      com.google.protobuf.GeneratedMessageV3 implements
      TableCellStyleOrBuilder {
    /**
     * Fixed serialization id for Java serialization of the message object.
     */
    private static final long serialVersionUID = 0L;
    // Use TableCellStyle.newBuilder() to construct.
    private TableCellStyle(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // Takes over the builder's unknown fields through the superclass; the field values are
      // copied afterwards by Builder.buildPartial.
      super(builder);
    }
    /**
     * No-argument form used for DEFAULT_INSTANCE and newInstance; every sub-message reference
     * stays null and bitField0_ stays 0, so all three has methods report false.
     */
    private TableCellStyle() {
    }

    /**
     * Reflection hook the runtime calls to get a blank instance; the parameter only restricts who
     * can call it.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new TableCellStyle();
    }

    /**
     * Exposes the fields read from the wire that this message type does not declare, so they
     * survive a parse and re-serialize round trip.
     */
    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor that PARSER reaches; it reads tags until the end of input or an
     * end-group tag, fills the three fields and collects everything else as unknown fields.
     */
    private TableCellStyle(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Starts from the empty state so that unset fields keep null references and zero presence
      // bits.
      this();
      // A null registry is rejected up front rather than failing later inside a nested
      // readMessage.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Unknown fields are gathered in a local builder and only stored in the finally block, so
      // even a failed parse leaves a consistent unknown-field set on the partial message.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        // Loops until tag 0 (end of input) or until parseUnknownField reports an end-group tag.
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type; all three fields use wire type 2
          // (length-delimited), giving 1*8+2=10, 2*8+2=18 and 3*8+2=26 for the cases below.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at end of input, which ends the message normally.
            case 0:
              done = true;
              break;
            // Field 1, Fill. When the field appears more than once in the input, the later copy is
            // merged onto the earlier one instead of replacing it, as protobuf requires for
            // singular message fields.
            case 10: {
              FillProtos.Fill.Builder subBuilder = null;
              // The presence bit shows a previous occurrence in this same parse; only then is the
              // old value kept in a builder for merging.
              if (((bitField0_ & 0x00000001) != 0)) {
                subBuilder = fill_.toBuilder();
              }
              // The nested message is read with its own parser and the same extension registry, so
              // its own unknown fields are kept inside it.
              fill_ = input.readMessage(FillProtos.Fill.PARSER, extensionRegistry);
              // With a previous value present, the new occurrence is merged over it; buildPartial
              // skips the initialization check, which is deferred to the caller.
              if (subBuilder != null) {
                subBuilder.mergeFrom(fill_);
                fill_ = subBuilder.buildPartial();
              }
              // Marks Fill as present whether this was the first or a repeated occurrence.
              bitField0_ |= 0x00000001;
              break;
            }
            case 18: {
              ReferenceProtos.Reference.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = fillRef_.toBuilder();
              }
              fillRef_ = input.readMessage(ReferenceProtos.Reference.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(fillRef_);
                fillRef_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 26: {
              TableCellBordersProtos.TableCellBorders.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) != 0)) {
                subBuilder = borders_.toBuilder();
              }
              borders_ = input.readMessage(TableCellBordersProtos.TableCellBorders.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(borders_);
                borders_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            // Any other tag, including the known field numbers sent with a different wire type,
            // goes to the unknown-field set.
            default: {
              // parseUnknownField returns false for an end-group tag, which ends this message's
              // data inside an enclosing group.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partially filled message is attached to the exception so callers such as
        // Builder.mergeFrom can recover the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped so every caller of this constructor only sees
        // InvalidProtocolBufferException, still carrying the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, fixing the unknown fields and sealing extensions
        // before the object escapes.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Static form of the descriptor lookup; it delegates to the outer class so message and builder
     * share one instance.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return TableCellStyleProtos.getTableCellStyleDescriptor();
    }

    /**
     * Binds the shared accessor table to this class and its Builder on first use; later calls
     * return the same bound table.
     */
    @Override
    public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return TableCellStyleProtos.getFieldAccessorTable()
          .ensureFieldAccessorsInitialized(TableCellStyle.class, Builder.class);
    }

    /**
     * Presence bits: 0x1 is Fill, 0x2 is FillRef, 0x4 is Borders. A field counts as set only
     * through its bit, not through its reference being non-null.
     */
    private int bitField0_;
    public static final int FILL_FIELD_NUMBER = 1;
    /**
     * Null when Fill is unset; the getters replace null with the Fill default instance so callers
     * never receive null.
     */
    private FillProtos.Fill fill_;
    /**
     * <code>optional Fill Fill = 1;</code>
     * @return Whether the fill field is set.
     */
    @Override
    public boolean hasFill() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional Fill Fill = 1;</code>
     * @return The fill.
     */
    @Override
    public FillProtos.Fill getFill() {
      // An unset field reads as the default instance, so reading a field cannot tell
      // set-to-default from unset; hasFill is the only presence test.
      return fill_ == null ? FillProtos.Fill.getDefaultInstance() : fill_;
    }
    /**
     * <code>optional Fill Fill = 1;</code>
     */
    @Override
    public FillProtos.FillOrBuilder getFillOrBuilder() {
      return fill_ == null ? FillProtos.Fill.getDefaultInstance() : fill_;
    }

    public static final int FILLREF_FIELD_NUMBER = 2;
    private ReferenceProtos.Reference fillRef_;
    /**
     * <code>optional Reference FillRef = 2;</code>
     * @return Whether the fillRef field is set.
     */
    @Override
    public boolean hasFillRef() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional Reference FillRef = 2;</code>
     * @return The fillRef.
     */
    @Override
    public ReferenceProtos.Reference getFillRef() {
      return fillRef_ == null ? ReferenceProtos.Reference.getDefaultInstance() : fillRef_;
    }
    /**
     * <code>optional Reference FillRef = 2;</code>
     */
    @Override
    public ReferenceProtos.ReferenceOrBuilder getFillRefOrBuilder() {
      return fillRef_ == null ? ReferenceProtos.Reference.getDefaultInstance() : fillRef_;
    }

    public static final int BORDERS_FIELD_NUMBER = 3;
    private TableCellBordersProtos.TableCellBorders borders_;
    /**
     * <code>optional TableCellBorders Borders = 3;</code>
     * @return Whether the borders field is set.
     */
    @Override
    public boolean hasBorders() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional TableCellBorders Borders = 3;</code>
     * @return The borders.
     */
    @Override
    public TableCellBordersProtos.TableCellBorders getBorders() {
      return borders_ == null ? TableCellBordersProtos.TableCellBorders.getDefaultInstance() : borders_;
    }
    /**
     * <code>optional TableCellBorders Borders = 3;</code>
     */
    @Override
    public TableCellBordersProtos.TableCellBordersOrBuilder getBordersOrBuilder() {
      return borders_ == null ? TableCellBordersProtos.TableCellBorders.getDefaultInstance() : borders_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true. The message does not
     * change after construction, so the first answer holds for its lifetime.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * This message has no required fields of its own, so the answer depends only on whether each
     * present sub-message is itself initialized.
     */
    @Override
    public final boolean isInitialized() {
      // Local copy so the cache field is read once per call.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Unset fields are skipped; only a present Fill that reports missing required data makes the
      // whole message uninitialized.
      if (hasFill()) {
        if (!getFill().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasFillRef()) {
        if (!getFillRef().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasBorders()) {
        if (!getBorders().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // Reached only when all present sub-messages passed, so the true result is cached.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in ascending field-number order, then the preserved unknown fields, so
     * a parsed message re-serializes with its unknown data intact.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Presence is tested through the bit, not through getFill, because getFill returns a default
      // instance for an unset field and that must not be written.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getFill());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getFillRef());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeMessage(3, getBorders());
      }
      // Unknown fields go last, after the declared fields.
      unknownFields.writeTo(output);
    }

    /**
     * Computes the encoded byte length with the same presence rules as writeTo and caches it in
     * memoizedSize.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      // -1 marks a size not yet computed; once computed it is reused because the message is not
      // modified afterwards.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getFill());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getFillRef());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getBorders());
      }
      // Unknown fields add their own encoded length so the total matches what writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Two styles are equal when each field has the same presence on both sides, each present field
     * is equal, and the unknown fields match.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Any other type is handed to the superclass comparison rather than answered false here.
      if (!(obj instanceof TableCellStyle)) {
        return super.equals(obj);
      }
      TableCellStyle other = (TableCellStyle) obj;

      // A presence mismatch alone decides inequality, so an unset Fill differs from a Fill set to
      // its default value.
      if (hasFill() != other.hasFill()) return false;
      if (hasFill()) {
        if (!getFill()
            .equals(other.getFill())) return false;
      }
      if (hasFillRef() != other.hasFillRef()) return false;
      if (hasFillRef()) {
        if (!getFillRef()
            .equals(other.getFillRef())) return false;
      }
      if (hasBorders() != other.hasBorders()) return false;
      if (hasBorders()) {
        if (!getBorders()
            .equals(other.getBorders())) return false;
      }
      // Unknown fields take part in equality, so two messages with the same known fields but
      // different unrecognized data are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Hash mixes the descriptor, each present field's number and value, and the unknown fields,
     * using the same presence rules as equals so equal messages hash alike.
     */
    @Override
    public int hashCode() {
      // 0 means not yet computed; a hash that happens to come out as 0 is recomputed on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Start value 41, then each step multiplies and adds, e.g. with only Fill set: h=41,
      // h=19*h+descriptorHash, h=37*h+1, h=53*h+fillHash, h=29*h+unknownHash.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Folding in the field number as well as the value keeps equal sub-messages in different
      // fields from hashing the same.
      if (hasFill()) {
        hash = (37 * hash) + FILL_FIELD_NUMBER;
        hash = (53 * hash) + getFill().hashCode();
      }
      if (hasFillRef()) {
        hash = (37 * hash) + FILLREF_FIELD_NUMBER;
        hash = (53 * hash) + getFillRef().hashCode();
      }
      if (hasBorders()) {
        hash = (37 * hash) + BORDERS_FIELD_NUMBER;
        hash = (53 * hash) + getBorders().hashCode();
      }
      // Unknown fields are folded in last, matching their use in equals.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload delegates to PARSER, which runs the parsing
     * constructor and then checks initialization.
     */
    public static TableCellStyle parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TableCellStyle parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TableCellStyle parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TableCellStyle parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TableCellStyle parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static TableCellStyle parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants go through parseWithIOException so an I/O error reaches the caller as
     * IOException rather than wrapped in a protocol exception.
     */
    public static TableCellStyle parseFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static TableCellStyle parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The delimited form reads a varint length prefix first and parses only that many bytes, so
     * several messages can be read in turn from one stream.
     */
    public static TableCellStyle parseDelimitedFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static TableCellStyle parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static TableCellStyle parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static TableCellStyle parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Instance-level factory used by reflection code that only holds a message of this type.
     */
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starting from DEFAULT_INSTANCE makes toBuilder skip the merge and return an empty Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Builder pre-filled with a copy of the prototype's present fields and unknown fields.
     */
    public static Builder newBuilder(TableCellStyle prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance has nothing to copy, so it gets a bare Builder; any other message is
     * merged into a fresh one.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder attached to a parent builder, so edits to it mark the parent as changed when it is
     * nested.
     */
    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code TableCellStyle}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        TableCellStyleOrBuilder {
      /**
       * Mutable counterpart of TableCellStyle; each field is held either as a plain message
       * reference or, once a nested builder is requested, inside a SingleFieldBuilderV3, never
       * both at once.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return TableCellStyleProtos.getTableCellStyleDescriptor();
      }

      @Override
      public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return TableCellStyleProtos.getFieldAccessorTable()
            .ensureFieldAccessorsInitialized(TableCellStyle.class, Builder.class);
      }

      /**
       * The parentless Builder, used by newBuilder and toBuilder.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the runtime flag alwaysUseFieldBuilders is on, all three nested field builders are
       * created up front instead of on first demand.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getFillFieldBuilder();
          getFillRefFieldBuilder();
          getBordersFieldBuilder();
        }
      }
      /**
       * Resets all three fields and their presence bits; a field already in builder mode keeps its
       * field builder and only clears its content.
       */
      @Override
      public Builder clear() {
        super.clear();
        if (fillBuilder_ == null) {
          fill_ = null;
        } else {
          fillBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (fillRefBuilder_ == null) {
          fillRef_ = null;
        } else {
          fillRefBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (bordersBuilder_ == null) {
          borders_ = null;
        } else {
          bordersBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return TableCellStyleProtos.getTableCellStyleDescriptor();
      }

      @Override
      public TableCellStyle getDefaultInstanceForType() {
        return TableCellStyle.getDefaultInstance();
      }

      /**
       * Same as buildPartial but throws when a present sub-message is not initialized, so a
       * finished message always passes isInitialized.
       */
      @Override
      public TableCellStyle build() {
        TableCellStyle result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the builder's state into a new message without checking initialization; parsing and
       * merging rely on this to carry incomplete data.
       */
      @Override
      public TableCellStyle buildPartial() {
        TableCellStyle result = new TableCellStyle(this);
        // Only bits for fields copied below are set on the result, so presence in the message
        // matches presence in the builder.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // In builder mode the nested builder is built into a message; otherwise the stored
        // reference is shared with the result as-is.
        if (((from_bitField0_ & 0x00000001) != 0)) {
          if (fillBuilder_ == null) {
            result.fill_ = fill_;
          } else {
            result.fill_ = fillBuilder_.build();
          }
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          if (fillRefBuilder_ == null) {
            result.fillRef_ = fillRef_;
          } else {
            result.fillRef_ = fillRefBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          if (bordersBuilder_ == null) {
            result.borders_ = borders_;
          } else {
            result.borders_ = bordersBuilder_.build();
          }
          to_bitField0_ |= 0x00000004;
        }
        // The result's presence bits are set after all fields are assigned.
        result.bitField0_ = to_bitField0_;
        // Tells the superclass a message was built, so later edits notify the parent again.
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
      /**
       * A TableCellStyle takes the field-by-field merge below; any other Message goes through the
       * superclass's reflection-based merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof TableCellStyle) {
          return mergeFrom((TableCellStyle)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges only the fields present in other: sub-messages are merged recursively, and unset
       * fields in other leave this builder's values alone.
       */
      public Builder mergeFrom(TableCellStyle other) {
        // Identity test with the default instance; it has no fields or unknown data, so merging it
        // would change nothing.
        if (other == TableCellStyle.getDefaultInstance()) return this;
        if (other.hasFill()) {
          mergeFill(other.getFill());
        }
        if (other.hasFillRef()) {
          mergeFillRef(other.getFillRef());
        }
        if (other.hasBorders()) {
          mergeBorders(other.getBorders());
        }
        // Unknown fields from other are appended to this builder's set.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Same rule as the message's isInitialized but recomputed on every call, since the builder
       * can change between calls.
       */
      @Override
      public final boolean isInitialized() {
        if (hasFill()) {
          if (!getFill().isInitialized()) {
            return false;
          }
        }
        if (hasFillRef()) {
          if (!getFillRef().isInitialized()) {
            return false;
          }
        }
        if (hasBorders()) {
          if (!getBorders().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Parses from the stream and merges the result into this builder; on a parse error the
       * fields read before the failure are merged too.
       */
      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        TableCellStyle parsedMessage = null;
        try {
          // parsePartialFrom skips the initialization check, so incomplete input can still be
          // merged.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Recovers the partial message the parsing constructor attached, and rethrows the
          // underlying IOException when the failure was an I/O error.
          parsedMessage = (TableCellStyle) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          // Runs on success and failure alike, so whatever was parsed is merged before the
          // exception leaves this method.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder's own presence bits, with the same layout as the message's bitField0_.
       */
      private int bitField0_;

      /**
       * Plain storage for Fill, used only while fillBuilder_ is null; once the field builder
       * exists this is set to null and the field builder owns the value.
       */
      private FillProtos.Fill fill_;
      /**
       * Created lazily by getFillFieldBuilder; while non-null it is the only source of the Fill
       * value.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder> fillBuilder_;
      /**
       * <code>optional Fill Fill = 1;</code>
       * @return Whether the fill field is set.
       */
      public boolean hasFill() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional Fill Fill = 1;</code>
       * @return The fill.
       */
      public FillProtos.Fill getFill() {
        // Reads from whichever storage is active; an unset field yields the Fill default instance.
        if (fillBuilder_ == null) {
          return fill_ == null ? FillProtos.Fill.getDefaultInstance() : fill_;
        } else {
          return fillBuilder_.getMessage();
        }
      }
      /**
       * <code>optional Fill Fill = 1;</code>
       */
      public Builder setFill(FillProtos.Fill value) {
        // Null is rejected explicitly only in plain mode; in builder mode the value goes straight
        // to setMessage.
        if (fillBuilder_ == null) {
          // Without this check a null would be stored while the presence bit is set, and writeTo
          // would later fail.
          if (value == null) {
            throw new NullPointerException();
          }
          fill_ = value;
          onChanged();
        } else {
          fillBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional Fill Fill = 1;</code>
       */
      public Builder setFill(
          FillProtos.Fill.Builder builderForValue) {
        // Builds the given builder at call time, so later edits to that builder do not reach this
        // field.
        if (fillBuilder_ == null) {
          fill_ = builderForValue.build();
          onChanged();
        } else {
          fillBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional Fill Fill = 1;</code>
       */
      public Builder mergeFill(FillProtos.Fill value) {
        // Merges a Fill into the current one; when Fill is unset, null or the default instance,
        // the incoming value replaces it instead.
        if (fillBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0) &&
            fill_ != null &&
            fill_ != FillProtos.Fill.getDefaultInstance()) {
            // The merge of two present Fills is delegated to merge.FillMerger.merge rather than
            // the standard builder mergeFrom used for the other two fields.
            fill_ = merge.FillMerger.merge(fill_, value);
          } else {
            fill_ = value;
          }
          onChanged();
        } else {
          // In builder mode the merge goes through fillBuilder_.mergeFrom, so FillMerger is not
          // called on this path.
          fillBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional Fill Fill = 1;</code>
       */
      public Builder clearFill() {
        // Clears whichever storage is active; in builder mode the field builder is kept and only
        // emptied.
        if (fillBuilder_ == null) {
          fill_ = null;
          onChanged();
        } else {
          fillBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * <code>optional Fill Fill = 1;</code>
       */
      public FillProtos.Fill.Builder getFillBuilder() {
        // Marks Fill present before handing out the nested builder, so calling this alone makes
        // the field count as set even if nothing is changed.
        bitField0_ |= 0x00000001;
        onChanged();
        return (FillProtos.Fill.Builder) getFillFieldBuilder().getBuilder();
      }
      /**
       * <code>optional Fill Fill = 1;</code>
       */
      public FillProtos.FillOrBuilder getFillOrBuilder() {
        // Lets callers read the current value without forcing the switch to builder mode.
        if (fillBuilder_ != null) {
          return fillBuilder_.getMessageOrBuilder();
        } else {
          return fill_ == null ?
              FillProtos.Fill.getDefaultInstance() : fill_;
        }
      }
      /**
       * <code>optional Fill Fill = 1;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder>
          getFillFieldBuilder() {
        // Switches Fill to builder mode on first call, seeding the field builder with the current
        // value, this builder as parent and the current change state.
        if (fillBuilder_ == null) {
          fillBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder>(
                  getFill(),
                  getParentForChildren(),
                  isClean());
          // Drops the plain reference so the field builder stays the single holder of the value.
          fill_ = null;
        }
        return fillBuilder_;
      }

      /**
       * Plain storage for FillRef with the same two-mode rule as fill_.
       */
      private ReferenceProtos.Reference fillRef_;
      private com.google.protobuf.SingleFieldBuilderV3<
          ReferenceProtos.Reference, ReferenceProtos.Reference.Builder, ReferenceProtos.ReferenceOrBuilder> fillRefBuilder_;
      /**
       * <code>optional Reference FillRef = 2;</code>
       * @return Whether the fillRef field is set.
       */
      public boolean hasFillRef() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional Reference FillRef = 2;</code>
       * @return The fillRef.
       */
      public ReferenceProtos.Reference getFillRef() {
        if (fillRefBuilder_ == null) {
          return fillRef_ == null ? ReferenceProtos.Reference.getDefaultInstance() : fillRef_;
        } else {
          return fillRefBuilder_.getMessage();
        }
      }
      /**
       * <code>optional Reference FillRef = 2;</code>
       */
      public Builder setFillRef(ReferenceProtos.Reference value) {
        if (fillRefBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          fillRef_ = value;
          onChanged();
        } else {
          fillRefBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional Reference FillRef = 2;</code>
       */
      public Builder setFillRef(
          ReferenceProtos.Reference.Builder builderForValue) {
        if (fillRefBuilder_ == null) {
          fillRef_ = builderForValue.build();
          onChanged();
        } else {
          fillRefBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional Reference FillRef = 2;</code>
       */
      public Builder mergeFillRef(ReferenceProtos.Reference value) {
        // Merges a Reference into the current FillRef; an unset, null or default current value is
        // replaced instead of merged.
        if (fillRefBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
            fillRef_ != null &&
            fillRef_ != ReferenceProtos.Reference.getDefaultInstance()) {
            // Two present values are combined by copying the current one into a new builder,
            // merging the incoming one over it and building without an initialization check.
            fillRef_ = ReferenceProtos.Reference.newBuilder(fillRef_).mergeFrom(value).buildPartial();
          } else {
            fillRef_ = value;
          }
          onChanged();
        } else {
          fillRefBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional Reference FillRef = 2;</code>
       */
      public Builder clearFillRef() {
        if (fillRefBuilder_ == null) {
          fillRef_ = null;
          onChanged();
        } else {
          fillRefBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * <code>optional Reference FillRef = 2;</code>
       */
      public ReferenceProtos.Reference.Builder getFillRefBuilder() {
        // Like getFillBuilder, this marks FillRef present before returning its nested builder.
        bitField0_ |= 0x00000002;
        onChanged();
        return (ReferenceProtos.Reference.Builder) getFillRefFieldBuilder().getBuilder();
      }
      /**
       * <code>optional Reference FillRef = 2;</code>
       */
      public ReferenceProtos.ReferenceOrBuilder getFillRefOrBuilder() {
        if (fillRefBuilder_ != null) {
          return fillRefBuilder_.getMessageOrBuilder();
        } else {
          return fillRef_ == null ?
              ReferenceProtos.Reference.getDefaultInstance() : fillRef_;
        }
      }
      /**
       * <code>optional Reference FillRef = 2;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          ReferenceProtos.Reference, ReferenceProtos.Reference.Builder, ReferenceProtos.ReferenceOrBuilder>
          getFillRefFieldBuilder() {
        // Switches FillRef to builder mode on first use and then drops the plain reference, as for
        // Fill.
        if (fillRefBuilder_ == null) {
          fillRefBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              ReferenceProtos.Reference, ReferenceProtos.Reference.Builder, ReferenceProtos.ReferenceOrBuilder>(
                  getFillRef(),
                  getParentForChildren(),
                  isClean());
          fillRef_ = null;
        }
        return fillRefBuilder_;
      }

      /**
       * Plain storage for Borders with the same two-mode rule as fill_.
       */
      private TableCellBordersProtos.TableCellBorders borders_;
      private com.google.protobuf.SingleFieldBuilderV3<
          TableCellBordersProtos.TableCellBorders, TableCellBordersProtos.TableCellBorders.Builder, TableCellBordersProtos.TableCellBordersOrBuilder> bordersBuilder_;
      /**
       * <code>optional TableCellBorders Borders = 3;</code>
       * @return Whether the borders field is set.
       */
      public boolean hasBorders() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>optional TableCellBorders Borders = 3;</code>
       * @return The borders.
       */
      public TableCellBordersProtos.TableCellBorders getBorders() {
        if (bordersBuilder_ == null) {
          return borders_ == null ? TableCellBordersProtos.TableCellBorders.getDefaultInstance() : borders_;
        } else {
          return bordersBuilder_.getMessage();
        }
      }
      /**
       * <code>optional TableCellBorders Borders = 3;</code>
       */
      public Builder setBorders(TableCellBordersProtos.TableCellBorders value) {
        if (bordersBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          borders_ = value;
          onChanged();
        } else {
          bordersBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional TableCellBorders Borders = 3;</code>
       */
      public Builder setBorders(
          TableCellBordersProtos.TableCellBorders.Builder builderForValue) {
        if (bordersBuilder_ == null) {
          borders_ = builderForValue.build();
          onChanged();
        } else {
          bordersBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional TableCellBorders Borders = 3;</code>
       */
      public Builder mergeBorders(TableCellBordersProtos.TableCellBorders value) {
        // Merges a TableCellBorders into the current Borders; an unset, null or default current
        // value is replaced.
        if (bordersBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
            borders_ != null &&
            borders_ != TableCellBordersProtos.TableCellBorders.getDefaultInstance()) {
            borders_ = TableCellBordersProtos.TableCellBorders.newBuilder(borders_).mergeFrom(value).buildPartial();
          } else {
            borders_ = value;
          }
          onChanged();
        } else {
          bordersBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * <code>optional TableCellBorders Borders = 3;</code>
       */
      public Builder clearBorders() {
        if (bordersBuilder_ == null) {
          borders_ = null;
          onChanged();
        } else {
          bordersBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * <code>optional TableCellBorders Borders = 3;</code>
       */
      public TableCellBordersProtos.TableCellBorders.Builder getBordersBuilder() {
        // Marks Borders present and switches the field to builder mode before returning the nested
        // builder.
        bitField0_ |= 0x00000004;
        onChanged();
        return (TableCellBordersProtos.TableCellBorders.Builder) getBordersFieldBuilder().getBuilder();
      }
      /**
       * <code>optional TableCellBorders Borders = 3;</code>
       */
      public TableCellBordersProtos.TableCellBordersOrBuilder getBordersOrBuilder() {
        if (bordersBuilder_ != null) {
          return bordersBuilder_.getMessageOrBuilder();
        } else {
          return borders_ == null ?
              TableCellBordersProtos.TableCellBorders.getDefaultInstance() : borders_;
        }
      }
      /**
       * <code>optional TableCellBorders Borders = 3;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          TableCellBordersProtos.TableCellBorders, TableCellBordersProtos.TableCellBorders.Builder, TableCellBordersProtos.TableCellBordersOrBuilder>
          getBordersFieldBuilder() {
        // Creates the Borders field builder on first demand from the current value, then drops the
        // plain reference.
        if (bordersBuilder_ == null) {
          bordersBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              TableCellBordersProtos.TableCellBorders, TableCellBordersProtos.TableCellBorders.Builder, TableCellBordersProtos.TableCellBordersOrBuilder>(
                  getBorders(),
                  getParentForChildren(),
                  isClean());
          borders_ = null;
        }
        return bordersBuilder_;
      }
      /**
       * Both unknown-field overrides only forward to the superclass; they are final so subclasses
       * cannot change that.
       */
      @Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared empty message with no fields set; returned by getDefaultInstance and by the getters
     * of enclosing messages when this field is unset.
     */
    private static final TableCellStyle DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TableCellStyle();
    }

    /**
     * Callers compare against this instance by identity, as mergeFrom does, so there must be only
     * one.
     */
    public static TableCellStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The single parser instance behind every parseFrom overload, parser() and getParserForType.
     */
    private static final com.google.protobuf.Parser<TableCellStyle>
        PARSER = new com.google.protobuf.b_2<TableCellStyle>(0) {
      // Returns the message straight from the parsing constructor without an initialization check;
      // the non-partial parse methods add that check.
      @Override
      public TableCellStyle parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new TableCellStyle(input, extensionRegistry);
      }
    };

    /**
     * Static access to the parser for code that parses this type without an instance.
     */
    public static com.google.protobuf.Parser<TableCellStyle> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<TableCellStyle> getParserForType() {
      return PARSER;
    }

    @Override
    public TableCellStyle getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by the message and its Builder, so code can read fields from either
   * without knowing which one it holds.
   */
  public interface TableCellStyleOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>optional Fill Fill = 1;</code>
     * @return Whether the fill field is set.
     */
    boolean hasFill();
    /**
     * <code>optional Fill Fill = 1;</code>
     * @return The fill.
     */
    FillProtos.Fill getFill();
    /**
     * <code>optional Fill Fill = 1;</code>
     */
    FillProtos.FillOrBuilder getFillOrBuilder();

    /**
     * <code>optional Reference FillRef = 2;</code>
     * @return Whether the fillRef field is set.
     */
    boolean hasFillRef();
    /**
     * <code>optional Reference FillRef = 2;</code>
     * @return The fillRef.
     */
    ReferenceProtos.Reference getFillRef();
    /**
     * <code>optional Reference FillRef = 2;</code>
     */
    ReferenceProtos.ReferenceOrBuilder getFillRefOrBuilder();

    /**
     * <code>optional TableCellBorders Borders = 3;</code>
     * @return Whether the borders field is set.
     */
    boolean hasBorders();
    /**
     * <code>optional TableCellBorders Borders = 3;</code>
     * @return The borders.
     */
    TableCellBordersProtos.TableCellBorders getBorders();
    /**
     * <code>optional TableCellBorders Borders = 3;</code>
     */
    TableCellBordersProtos.TableCellBordersOrBuilder getBordersOrBuilder();
  }
}
