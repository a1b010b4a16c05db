/*
 * Defines a Protocol Buffers message with two optional fields, a nested Locks message as field 1
 * and a boolean textbox as field 2, together with its builder, parser and descriptor wiring. Which
 * fields are present is tracked by the bits of bitField0_, with 0x1 for locks and 0x2 for textbox,
 * in both the immutable message and its builder. Bytes enter through the static parseFrom methods,
 * which hand them to PARSER and then to the private parsing constructor. Builders collect values
 * and copy them into a new message in buildPartial. The outer class's static block must build the
 * file descriptor and the field accessor table before getDescriptor or reflection-based access on
 * the message can work.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class NonVisualShapeDrawingPropsProtos {
  /**
   * The private constructor keeps the class from being instantiated, so it acts only as a holder
   * for the message type and its static descriptor state.
   */
  private NonVisualShapeDrawingPropsProtos() {
  }

  /**
   * No extensions are declared for this message, so this overload adds nothing to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The cast picks the Lite overload, so both public entry points share one body.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * Both the immutable message and its Builder implement this interface, so read-only code can
   * accept either without building first.
   */
  public interface NonVisualShapeDrawingPropsOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.zoho.shapes.NonVisualShapeDrawingProps)
      MessageOrBuilder {

    /**
     * <code>optional bool textbox = 2;</code>
     * @return Whether the textbox field is set.
     */
    boolean hasTextbox();
    /**
     * <code>optional bool textbox = 2;</code>
     * @return The textbox.
     */
    boolean getTextbox();

    /**
     * <code>optional .com.zoho.shapes.Locks locks = 1;</code>
     * @return Whether the locks field is set.
     */
    boolean hasLocks();
    /**
     * <code>optional .com.zoho.shapes.Locks locks = 1;</code>
     * @return The locks.
     */
    LocksProtos.Locks getLocks();
    /**
     * <code>optional .com.zoho.shapes.Locks locks = 1;</code>
     */
    LocksProtos.LocksOrBuilder getLocksOrBuilder();
  }
  /**
   * Protobuf type {@code com.zoho.shapes.NonVisualShapeDrawingProps}
   */
  public static final class NonVisualShapeDrawingProps extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:com.zoho.shapes.NonVisualShapeDrawingProps)
      NonVisualShapeDrawingPropsOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use NonVisualShapeDrawingProps.newBuilder() to construct.
    private NonVisualShapeDrawingProps(GeneratedMessageV3.Builder<?> builder) {
      // The base class takes over the builder's state; buildPartial then copies the declared
      // fields and presence bits into the new instance.
      super(builder);
    }
    /**
     * Leaves every field at its Java default with bitField0_ at zero, meaning nothing is set;
     * DEFAULT_INSTANCE and the parsing constructor both start from this state.
     */
    private NonVisualShapeDrawingProps() {
    }

    @Override
    public Object newInstance(
        UnusedPrivateParameter unused) {
      // Lets the base class create fresh empty instances reflectively without a public
      // constructor.
      return new NonVisualShapeDrawingProps();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private NonVisualShapeDrawingProps(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Starts from the empty state so any field that never appears in the input stays unset.
      this();
      // The registry is rejected up front so a null never reaches nested message parsing halfway
      // through the input.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, and that ends the loop; each tag packs the
          // field number with the wire type as (number << 3) | type.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with wire type 2, a length-delimited nested Locks message.
            case 10: {
              LocksProtos.Locks.Builder subBuilder = null;
              // If locks has already been seen, a later occurrence is merged into the earlier
              // value instead of replacing it, following protobuf's rule for repeated singular
              // message fields.
              if (((bitField0_ & 0x00000001) != 0)) {
                subBuilder = locks_.toBuilder();
              }
              locks_ = input.readMessage(LocksProtos.Locks.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(locks_);
                locks_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 16 is field 2 with wire type 0, a varint read as a boolean.
            case 16: {
              bitField0_ |= 0x00000002;
              textbox_ = input.readBool();
              break;
            }
            default: {
              // Unrecognized tags are stored in unknownFields so they survive a re-serialization;
              // a false return, such as on an end-group tag, stops parsing.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The half-filled message is attached to the exception so callers such as
        // Builder.mergeFrom can recover the fields read so far.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are wrapped so every caller sees a single exception type, still
        // carrying the partial message.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs even when parsing fails, so the partial message always has its unknown fields set
        // and is left immutable.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptor
        getDescriptor() {
      return NonVisualShapeDrawingPropsProtos.internal_static_com_zoho_shapes_NonVisualShapeDrawingProps_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NonVisualShapeDrawingPropsProtos.internal_static_com_zoho_shapes_NonVisualShapeDrawingProps_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              NonVisualShapeDrawingProps.class, Builder.class);
    }

    /**
     * Bit 0x1 records that locks is set and bit 0x2 that textbox is set; this is how a textbox
     * explicitly set to false is told apart from one never set.
     */
    private int bitField0_;
    public static final int TEXTBOX_FIELD_NUMBER = 2;
    private boolean textbox_;
    /**
     * <code>optional bool textbox = 2;</code>
     * @return Whether the textbox field is set.
     */
    @Override
    public boolean hasTextbox() {
      // Presence comes only from the bit; textbox_ alone cannot show whether false was set or is
      // just the default.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional bool textbox = 2;</code>
     * @return The textbox.
     */
    @Override
    public boolean getTextbox() {
      return textbox_;
    }

    public static final int LOCKS_FIELD_NUMBER = 1;
    private LocksProtos.Locks locks_;
    /**
     * <code>optional .com.zoho.shapes.Locks locks = 1;</code>
     * @return Whether the locks field is set.
     */
    @Override
    public boolean hasLocks() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional .com.zoho.shapes.Locks locks = 1;</code>
     * @return The locks.
     */
    @Override
    public LocksProtos.Locks getLocks() {
      // Never returns null: an unset field reads as the shared default Locks instance, so callers
      // must use hasLocks to test presence.
      return locks_ == null ? LocksProtos.Locks.getDefaultInstance() : locks_;
    }
    /**
     * <code>optional .com.zoho.shapes.Locks locks = 1;</code>
     */
    @Override
    public LocksProtos.LocksOrBuilder getLocksOrBuilder() {
      return locks_ == null ? LocksProtos.Locks.getDefaultInstance() : locks_;
    }

    /**
     * Caches the check as -1 for not yet computed, 1 for true and 0 for false; with no required
     * fields the check always ends at 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Fields are written in field-number order, locks then textbox, and only when their presence
      // bit is set, so a textbox set to false is still written.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getLocks());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeBool(2, textbox_);
      }
      // Unknown fields kept from parsing are written last, so data this type does not recognize
      // makes the round trip.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize of -1 means not yet computed; caching is sound because the message cannot
      // change after it is built.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream.computeMessageSize(1, getLocks());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        // For example, with only textbox set, the bool costs one tag byte plus one value byte, so
        // size is 2 when there are no unknown fields.
        size += CodedOutputStream.computeBoolSize(2, textbox_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof NonVisualShapeDrawingProps)) {
        // Objects of another type are left to the base class's comparison instead of returning
        // false directly.
        return super.equals(obj);
      }
      NonVisualShapeDrawingProps other = (NonVisualShapeDrawingProps) obj;

      // Presence is compared before values, so a message with textbox set to false does not equal
      // one where textbox is unset.
      if (hasLocks() != other.hasLocks()) return false;
      if (hasLocks()) {
        if (!getLocks()
            .equals(other.getLocks())) return false;
      }
      if (hasTextbox() != other.hasTextbox()) return false;
      if (hasTextbox()) {
        if (getTextbox()
            != other.getTextbox()) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // Zero means not yet computed, so a hash that truly comes out as 0 is recomputed on every
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes the descriptor, each present field's number and its value with different primes, so
      // the same value in a different field gives a different hash.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasLocks()) {
        hash = (37 * hash) + LOCKS_FIELD_NUMBER;
        hash = (53 * hash) + getLocks().hashCode();
      }
      if (hasTextbox()) {
        hash = (37 * hash) + TEXTBOX_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(getTextbox());
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static NonVisualShapeDrawingProps parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Each parseFrom overload hands its input to PARSER, which runs the parsing constructor;
      // only the input source and the optional registry differ.
      return PARSER.parseFrom(data);
    }
    public static NonVisualShapeDrawingProps parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NonVisualShapeDrawingProps parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NonVisualShapeDrawingProps parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NonVisualShapeDrawingProps parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NonVisualShapeDrawingProps parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NonVisualShapeDrawingProps parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Stream-based variants go through a helper that rethrows underlying I/O errors as
      // IOException instead of wrapping them.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static NonVisualShapeDrawingProps parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static NonVisualShapeDrawingProps parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The delimited form first reads a varint length prefix and then parses exactly that many
      // bytes, so several messages can share one stream.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static NonVisualShapeDrawingProps parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static NonVisualShapeDrawingProps parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static NonVisualShapeDrawingProps parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starting from the default instance means toBuilder skips the merge and returns a plain
      // empty builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(NonVisualShapeDrawingProps prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so the merge is skipped for it.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // A builder with a parent notifies that parent through onChanged, which lets nested builders
      // mark the enclosing builder as changed.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.zoho.shapes.NonVisualShapeDrawingProps}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.zoho.shapes.NonVisualShapeDrawingProps)
        NonVisualShapeDrawingPropsOrBuilder {
      public static final Descriptor
          getDescriptor() {
        return NonVisualShapeDrawingPropsProtos.internal_static_com_zoho_shapes_NonVisualShapeDrawingProps_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NonVisualShapeDrawingPropsProtos.internal_static_com_zoho_shapes_NonVisualShapeDrawingProps_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                NonVisualShapeDrawingProps.class, Builder.class);
      }

      // Construct using com.zoho.shapes.NonVisualShapeDrawingPropsProtos.NonVisualShapeDrawingProps.newBuilder()
      private Builder() {
        // Both constructors run this hook so the nested locks builder is created eagerly whenever
        // the base class asks for it.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the base class flag is set, the field builder for locks is created up front instead
        // of on first use through getLocksBuilder.
        if (NonVisualShapeDrawingProps
                .alwaysUseFieldBuilders) {
          getLocksFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // The locks value lives either in locks_ or in locksBuilder_, so each storage is reset
        // according to which one is in use.
        super.clear();
        if (locksBuilder_ == null) {
          locks_ = null;
        } else {
          locksBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        textbox_ = false;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      public Descriptor
          getDescriptorForType() {
        return NonVisualShapeDrawingPropsProtos.internal_static_com_zoho_shapes_NonVisualShapeDrawingProps_descriptor;
      }

      @Override
      public NonVisualShapeDrawingProps getDefaultInstanceForType() {
        return NonVisualShapeDrawingProps.getDefaultInstance();
      }

      @Override
      public NonVisualShapeDrawingProps build() {
        // isInitialized is always true for this type, so the check here never throws.
        NonVisualShapeDrawingProps result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public NonVisualShapeDrawingProps buildPartial() {
        // Copies only the fields whose presence bits are set, and builds the result's bitField0_
        // from scratch so it mirrors the builder exactly.
        NonVisualShapeDrawingProps result = new NonVisualShapeDrawingProps(this);
        int to_bitField0_ = 0;
        int from_bitField0_ = bitField0_;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          if (locksBuilder_ == null) {
            result.locks_ = locks_;
          } else {
            // When a nested builder is in use its current content is built into a message here, so
            // later edits to that builder do not change this result.
            result.locks_ = locksBuilder_.build();
          }
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.textbox_ = textbox_;
          to_bitField0_ |= 0x00000002;
        }
        result.bitField0_ = to_bitField0_;
        // Tells the base class a message was built, so a later change can notify a parent again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          FieldDescriptor field,
          int index,
          Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // Messages of the same type take the typed merge below; any other Message is merged field
        // by field through reflection in the base class.
        if (other instanceof NonVisualShapeDrawingProps) {
          return mergeFrom((NonVisualShapeDrawingProps)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(NonVisualShapeDrawingProps other) {
        // Merging the default instance would change nothing, so it returns at once.
        if (other == NonVisualShapeDrawingProps.getDefaultInstance()) return this;
        if (other.hasLocks()) {
          // locks is merged into any existing value, while textbox is overwritten: if this builder
          // has textbox set to false and other has it unset, it stays false; if other has true, it
          // becomes true.
          mergeLocks(other.getLocks());
        }
        if (other.hasTextbox()) {
          setTextbox(other.getTextbox());
        }
        // Unknown fields from other are combined with this builder's own instead of replacing
        // them.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        NonVisualShapeDrawingProps parsedMessage = null;
        try {
          // Parses partially so that missing fields are not treated as an error at this step.
          parsedMessage = NonVisualShapeDrawingProps.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On failure the fields read so far are kept and merged in by the finally block before
          // the error is rethrown.
          parsedMessage = (NonVisualShapeDrawingProps) e.getUnfinishedMessage();
          // If the failure came from an underlying IOException, that exception is rethrown instead
          // of the protobuf wrapper.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private boolean textbox_ ;
      /**
       * <code>optional bool textbox = 2;</code>
       * @return Whether the textbox field is set.
       */
      @Override
      public boolean hasTextbox() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional bool textbox = 2;</code>
       * @return The textbox.
       */
      @Override
      public boolean getTextbox() {
        return textbox_;
      }
      /**
       * <code>optional bool textbox = 2;</code>
       * @param value The textbox to set.
       * @return This builder for chaining.
       */
      public Builder setTextbox(boolean value) {
        // The presence bit is set along with the value, so hasTextbox returns true even when the
        // value is false.
        bitField0_ |= 0x00000002;
        textbox_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool textbox = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTextbox() {
        // Clearing resets both the bit and the value so that getTextbox returns false again
        // afterwards.
        bitField0_ = (bitField0_ & ~0x00000002);
        textbox_ = false;
        onChanged();
        return this;
      }

      private LocksProtos.Locks locks_;
      private SingleFieldBuilderV3<
          LocksProtos.Locks, LocksProtos.Locks.Builder, LocksProtos.LocksOrBuilder> locksBuilder_;
      /**
       * <code>optional .com.zoho.shapes.Locks locks = 1;</code>
       * @return Whether the locks field is set.
       */
      public boolean hasLocks() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional .com.zoho.shapes.Locks locks = 1;</code>
       * @return The locks.
       */
      public LocksProtos.Locks getLocks() {
        // Once a nested builder exists it holds the only copy of the value, because
        // getLocksFieldBuilder sets locks_ to null.
        if (locksBuilder_ == null) {
          return locks_ == null ? LocksProtos.Locks.getDefaultInstance() : locks_;
        } else {
          return locksBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .com.zoho.shapes.Locks locks = 1;</code>
       */
      public Builder setLocks(LocksProtos.Locks value) {
        if (locksBuilder_ == null) {
          // A null is rejected only on the direct path; in the other branch the nested builder
          // takes the value.
          if (value == null) {
            throw new NullPointerException();
          }
          locks_ = value;
          onChanged();
        } else {
          locksBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .com.zoho.shapes.Locks locks = 1;</code>
       */
      public Builder setLocks(
          LocksProtos.Locks.Builder builderForValue) {
        if (locksBuilder_ == null) {
          // The supplied builder is built right away, so later changes to it do not reach this
          // message.
          locks_ = builderForValue.build();
          onChanged();
        } else {
          locksBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .com.zoho.shapes.Locks locks = 1;</code>
       */
      public Builder mergeLocks(LocksProtos.Locks value) {
        if (locksBuilder_ == null) {
          // Merges field by field only when a non-default value is already set; otherwise the
          // incoming value is stored as it is, for example on a first call with no prior locks.
          if (((bitField0_ & 0x00000001) != 0)
            && locks_ != null
            && locks_ != LocksProtos.Locks.getDefaultInstance()) {
            locks_ =
              LocksProtos.Locks.newBuilder(locks_).mergeFrom(value).buildPartial();
          } else {
            locks_ = value;
          }
          onChanged();
        } else {
          locksBuilder_.mergeFrom(value);
        }
        // The field counts as set after any merge, even when the merged value is the default
        // instance.
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * <code>optional .com.zoho.shapes.Locks locks = 1;</code>
       */
      public Builder clearLocks() {
        if (locksBuilder_ == null) {
          // With no nested builder the value is dropped; otherwise the nested builder is emptied
          // so that an existing reference to it stays valid.
          locks_ = null;
          onChanged();
        } else {
          locksBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * <code>optional .com.zoho.shapes.Locks locks = 1;</code>
       */
      public LocksProtos.Locks.Builder getLocksBuilder() {
        // Requesting the builder marks locks as set even if the caller never changes it, so a
        // default Locks will be serialized.
        bitField0_ |= 0x00000001;
        onChanged();
        // From here on the value is stored in the nested builder instead of locks_.
        return getLocksFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .com.zoho.shapes.Locks locks = 1;</code>
       */
      public LocksProtos.LocksOrBuilder getLocksOrBuilder() {
        if (locksBuilder_ != null) {
          return locksBuilder_.getMessageOrBuilder();
        } else {
          return locks_ == null ?
              LocksProtos.Locks.getDefaultInstance() : locks_;
        }
      }
      /**
       * <code>optional .com.zoho.shapes.Locks locks = 1;</code>
       */
      private SingleFieldBuilderV3<
          LocksProtos.Locks, LocksProtos.Locks.Builder, LocksProtos.LocksOrBuilder>
          getLocksFieldBuilder() {
        if (locksBuilder_ == null) {
          // The nested builder starts from the current value, or from the default when it is
          // unset, and receives this builder as its parent so its edits call onChanged here.
          locksBuilder_ = new SingleFieldBuilderV3<
              LocksProtos.Locks, LocksProtos.Locks.Builder, LocksProtos.LocksOrBuilder>(
                  getLocks(),
                  getParentForChildren(),
                  isClean());
          // Clearing locks_ leaves locksBuilder_ as the single source of the value, which every
          // locks accessor relies on.
          locks_ = null;
        }
        return locksBuilder_;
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


      // @@protoc_insertion_point(builder_scope:com.zoho.shapes.NonVisualShapeDrawingProps)
    }

    // @@protoc_insertion_point(class_scope:com.zoho.shapes.NonVisualShapeDrawingProps)
    private static final NonVisualShapeDrawingProps DEFAULT_INSTANCE;
    static {
      // The shared empty instance has no bits set; builders and getDefaultInstance hand it out,
      // and merges compare against it by identity.
      DEFAULT_INSTANCE = new NonVisualShapeDrawingProps();
    }

    public static NonVisualShapeDrawingProps getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<NonVisualShapeDrawingProps>
        PARSER = new AbstractParser<NonVisualShapeDrawingProps>() {
      @Override
      public NonVisualShapeDrawingProps parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each parse creates a new message through the parsing constructor, which fills fields and
        // unknown fields from the stream.
        return new NonVisualShapeDrawingProps(input, extensionRegistry);
      }
    };

    /**
     * The same parser instance is returned on each call, so callers can reuse it.
     */
    public static Parser<NonVisualShapeDrawingProps> parser() {
      return PARSER;
    }

    @Override
    public Parser<NonVisualShapeDrawingProps> getParserForType() {
      return PARSER;
    }

    @Override
    public NonVisualShapeDrawingProps getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both static fields are set once in the static block below and read by getDescriptor and
   * internalGetFieldAccessorTable on the message and builder.
   */
  private static final Descriptor
    internal_static_com_zoho_shapes_NonVisualShapeDrawingProps_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_NonVisualShapeDrawingProps_fieldAccessorTable;

  public static FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      ""
    };
    // The file descriptor is built with the Locks descriptor as a dependency so that the type of
    // field 1 can be resolved.
    descriptor = FileDescriptor.internalBuildGeneratedFileFrom(
      descriptorData, new FileDescriptor[] {
        LocksProtos.getDescriptor(),
      });
    // The message descriptor is taken as the first message type in the file.
    internal_static_com_zoho_shapes_NonVisualShapeDrawingProps_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The accessor table maps the field names to getter and setter methods so reflective access
    // such as setField can reach the typed fields.
    internal_static_com_zoho_shapes_NonVisualShapeDrawingProps_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_NonVisualShapeDrawingProps_descriptor,
        new String[] { "Locks", "Textbox", "Locks", "Textbox", });
    LocksProtos.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
