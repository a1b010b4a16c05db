/*
 * Holds one protocol-buffer message type with three optional nested sub-message fields, numbered
 * 1, 2 and 3, plus any unknown fields read from the wire. The type exists as an immutable message,
 * a mutable Builder and a read-only interface that both of them implement. The outer class's
 * static block must run first, because it builds the file descriptor and the field accessor table
 * that reflective access in both classes reads. Bytes enter through the static parseFrom
 * overloads, which pass them to PARSER and then to the stream-reading constructor. Presence of
 * each field is tracked by one bit of bitField0_ (0x1, 0x2, 0x4) in both the message and the
 * Builder, and buildPartial copies only the set fields and their bits from the Builder to the
 * message.
 */
package com.zoho.shapes;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.zoho.common.ProtoExtensionsProtos;
import com.zoho.shapes.NonVisualDrawingPropsProtos.NonVisualDrawingProps;
import com.zoho.shapes.NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder;
import com.zoho.shapes.NonVisualPropsProtos.NonVisualProps;
import com.zoho.shapes.NonVisualPropsProtos.NonVisualPropsOrBuilder;
import com.zoho.shapes.NonVisualShapeDrawingPropsProtos.NonVisualShapeDrawingProps;
import com.zoho.shapes.NonVisualShapeDrawingPropsProtos.NonVisualShapeDrawingPropsOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer holder for the descriptor state and the nested types; its constructor is private, so it
 * cannot be instantiated from outside and is used only for its static members.
 */
public final class NonVisualShapePropsProtos {
  /**
   * Descriptor of the single message type, taken as entry 0 of the file descriptor's message types
   * in the static block; both the message and its Builder return it from getDescriptor.
   */
  private static final Descriptors.Descriptor
      internal_static_com_zoho_shapes_NonVisualShapeProps_descriptor;
  /**
   * Reflection table that maps the descriptor's fields to accessor methods on the message and the
   * Builder; it is bound to those classes lazily through ensureFieldAccessorsInitialized on first
   * use.
   */
  private static final GeneratedMessageV3.FieldAccessorTable
      internal_static_com_zoho_shapes_NonVisualShapeProps_fieldAccessorTable;

  /**
   * The body is empty, so calling it leaves the given registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Casts up to the lite registry type and forwards, so both overloads have the same effect.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Returns the file descriptor built in the static block; the message-type lookup and the
   * accessor table below go through it, so it must be assigned before they run.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor content, handed to the builder call below together with the dependency
    // descriptors it refers to.
    String[] descriptorData = {
      "",
    };
    // Builds this file's descriptor and resolves its references to the nested message types
    // against the listed dependency descriptors; each dependency's static setup runs as its
    // getDescriptor() is evaluated here.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
          NonVisualShapeDrawingPropsProtos.getDescriptor(),
          NonVisualDrawingPropsProtos.getDescriptor(),
          NonVisualPropsProtos.getDescriptor(),
          ProtoExtensionsProtos.meetingType,
        });
    // Index 0 selects the first message type in the file, which is the one
    // NonVisualShapeProps.getDescriptor returns.
    internal_static_com_zoho_shapes_NonVisualShapeProps_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The column names are the camel-case field names that the reflection table uses to find the
    // has, get and set accessors on the message and Builder classes.
    internal_static_com_zoho_shapes_NonVisualShapeProps_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_NonVisualShapeProps_descriptor,
        new String[] { "NvDProps", "", "NvProps", "NvDProps", "", "NvProps", });
    // A registry that holds the shared extension is needed so that options in this descriptor
    // which use that extension are re-read as typed values instead of being left as unknown
    // fields.
    com.google.protobuf.ExtensionRegistry registry =
        com.google.protobuf.ExtensionRegistry.newInstance();
    registry.add(ProtoExtensionsProtos.extension);
    // Re-parses the descriptor's options against the registry just filled; it must come after the
    // add call above, or the extension would not be recognized.
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    // These calls touch each dependency class so that its static descriptor setup has run before
    // this class is used.
    NonVisualShapeDrawingPropsProtos.getDescriptor();
    NonVisualDrawingPropsProtos.getDescriptor();
    NonVisualPropsProtos.getDescriptor();
    Descriptors.FileDescriptor extensionsDescriptor = ProtoExtensionsProtos.meetingType;
  }

  // @@protoc_insertion_point(outer_class_scope)
  private NonVisualShapePropsProtos() {}
  /**
   * Protobuf type {@code com.zoho.shapes.NonVisualShapeProps}
   */
  public static final class NonVisualShapeProps extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:com.zoho.shapes.NonVisualShapeProps)
      NonVisualShapePropsOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use NonVisualShapeProps.newBuilder() to construct.
    private NonVisualShapeProps(GeneratedMessageV3.Builder<?> builder) {
      // The base constructor takes the builder's unknown fields; buildPartial assigns the field
      // values and presence bits afterwards.
      super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE and as the start of stream parsing: all three fields stay null and
     * bitField0_ stays 0, so every has-method returns false.
     */
    private NonVisualShapeProps() {
    }

    /**
     * Lets the base class create a fresh empty instance without a public constructor; the
     * parameter only selects this overload.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new NonVisualShapeProps();
    }

    /**
     * Returns the wire fields whose tags matched none of the three known cases; they are kept so
     * that writeTo can write them back out unchanged.
     */
    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tags until the end of input or an end-group tag and dispatches each tag to its field.
     * A tag combines the field number and the wire type as number << 3 | 2 for length-delimited
     * messages, so 10, 18 and 26 mean fields 1, 2 and 3. A null registry is rejected before any
     * input is read.
     */
    private NonVisualShapeProps(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Collects unrecognized fields during the loop; the finally block builds them into
      // this.unknownFields whether or not parsing succeeds.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // A tag of 0 means the input is exhausted, and the loop ends normally.
            case 0:
              done = true;
              break;
            // Field 1: if it was already read earlier in the same input, the new occurrence is
            // merged into the earlier one instead of replacing it, as the wire format requires for
            // singular message fields. Example: two field-1 records on the wire yield one value
            // that combines both.
            case 10: {
              NonVisualDrawingProps.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) != 0)) {
                subBuilder = nvDProps_.toBuilder();
              }
              nvDProps_ = input.readMessage(NonVisualDrawingProps.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(nvDProps_);
                nvDProps_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Field 2 follows the same merge-on-repeat rule as field 1 and is tracked by bit 0x2.
            case 18: {
              NonVisualShapeDrawingProps.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = nvODProps_.toBuilder();
              }
              nvODProps_ = input.readMessage(NonVisualShapeDrawingProps.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(nvODProps_);
                nvODProps_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            // Field 3 is merged on repeat like fields 1 and 2 and is tracked by bit 0x4.
            case 26: {
              NonVisualProps.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) != 0)) {
                subBuilder = nvProps_.toBuilder();
              }
              nvProps_ = input.readMessage(NonVisualProps.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(nvProps_);
                nvProps_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            // Any other tag is kept in unknownFields; parseUnknownField returns false on an
            // end-group tag, which stops the loop.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the partly built message so that a caller can inspect what was read before the
        // error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are wrapped so that callers see a single exception type, which also
        // carries the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even an unfinished message has its unknown
        // fields set and its extensions made immutable.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * Static access to the type descriptor, the same value the Builder's getDescriptor returns.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return NonVisualShapePropsProtos.internal_static_com_zoho_shapes_NonVisualShapeProps_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the shared table to this class and to Builder on the first call; later calls reuse
      // the binding.
      return NonVisualShapePropsProtos.internal_static_com_zoho_shapes_NonVisualShapeProps_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              NonVisualShapeProps.class, Builder.class);
    }

    /**
     * Presence bits for the three fields: 0x1 for field 1, 0x2 for field 2 and 0x4 for field 3. In
     * the message they are set only by the stream constructor and by buildPartial.
     */
    private int bitField0_;
    /**
     * Wire field numbers; they match the case labels in the stream constructor and the numbers
     * passed to writeMessage and computeMessageSize.
     */
    public static final int NVDPROPS_FIELD_NUMBER = 1;
    private NonVisualDrawingProps nvDProps_;
    /**
     * optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;
     * @return Whether the nvDProps field is set.
     */
    @Override
    public boolean hasNvDProps() {
      // Presence comes from the bit alone, not from whether the field is non-null.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;
     * @return The nvDProps.
     */
    @Override
    public NonVisualDrawingProps getNvDProps() {
      // Never returns null: an unset field reads as the sub-type's default instance, so callers
      // must use hasNvDProps to tell an unset field from an empty one.
      return nvDProps_ == null ? NonVisualDrawingProps.getDefaultInstance() : nvDProps_;
    }
    /**
     * optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;
     */
    @Override
    public NonVisualDrawingPropsOrBuilder getNvDPropsOrBuilder() {
      // Returns the same value as getNvDProps, typed as the read-only interface so that message
      // and builder views can be handled alike.
      return nvDProps_ == null ? NonVisualDrawingProps.getDefaultInstance() : nvDProps_;
    }

    public static final int NVODPROPS_FIELD_NUMBER = 2;
    private NonVisualShapeDrawingProps nvODProps_;
    /**
     * optional .com.zoho.shapes.NonVisualShapeDrawingProps NvODProps = 2;
     * @return Whether the nvODProps field is set.
     */
    @Override
    public boolean hasNvODProps() {
      // Bit 0x2 marks field 2 as present.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * optional .com.zoho.shapes.NonVisualShapeDrawingProps NvODProps = 2;
     * @return The nvODProps.
     */
    @Override
    public NonVisualShapeDrawingProps getNvODProps() {
      // Falls back to the default instance when the field is unset, like the getters of the other
      // two fields.
      return nvODProps_ == null ? NonVisualShapeDrawingProps.getDefaultInstance() : nvODProps_;
    }
    /**
     * optional .com.zoho.shapes.NonVisualShapeDrawingProps NvODProps = 2;
     */
    @Override
    public NonVisualShapeDrawingPropsOrBuilder getNvODPropsOrBuilder() {
      return nvODProps_ == null ? NonVisualShapeDrawingProps.getDefaultInstance() : nvODProps_;
    }

    public static final int NVPROPS_FIELD_NUMBER = 3;
    private NonVisualProps nvProps_;
    /**
     * optional .com.zoho.shapes.NonVisualProps NvProps = 3;
     * @return Whether the nvProps field is set.
     */
    @Override
    public boolean hasNvProps() {
      // Bit 0x4 marks field 3 as present.
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * optional .com.zoho.shapes.NonVisualProps NvProps = 3;
     * @return The nvProps.
     */
    @Override
    public NonVisualProps getNvProps() {
      // Returns the default instance rather than null when field 3 is unset.
      return nvProps_ == null ? NonVisualProps.getDefaultInstance() : nvProps_;
    }
    /**
     * optional .com.zoho.shapes.NonVisualProps NvProps = 3;
     */
    @Override
    public NonVisualPropsOrBuilder getNvPropsOrBuilder() {
      return nvProps_ == null ? NonVisualProps.getDefaultInstance() : nvProps_;
    }

    /**
     * Caches the result of isInitialized: -1 means not yet computed, 0 means false and 1 means
     * true. The cache stays valid because the message does not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Checks only fields 1 and 3, and only when they are present; an absent field counts as
     * initialized, and field 2 is not consulted. The first call stores its outcome, and later
     * calls return it at once.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (hasNvDProps()) {
        if (!getNvDProps().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasNvProps()) {
        if (!getNvProps().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the set fields in ascending field-number order, each as a length-delimited
     * sub-message, and then appends the unknown fields so that they survive a round trip.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getNvDProps());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getNvODProps());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeMessage(3, getNvProps());
      }
      unknownFields.writeTo(output);
    }

    /**
     * The size must match what writeTo produces: each present field adds its tag, its length
     * prefix and its sub-message size, and then the unknown fields are added. memoizedSize holds
     * -1 until the first call computes and stores the total.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, getNvDProps());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getNvODProps());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getNvProps());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Two messages are equal when each field has the same presence and, where present, equal
     * values, and when their unknown fields are equal. An object of another type falls back to the
     * base comparison.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof NonVisualShapeProps)) {
        return super.equals(obj);
      }
      NonVisualShapeProps other = (NonVisualShapeProps) obj;

      // Presence is compared first, so an unset field and a field explicitly set to an empty
      // message are not equal.
      if (hasNvDProps() != other.hasNvDProps()) return false;
      if (hasNvDProps()) {
        if (!getNvDProps()
            .equals(other.getNvDProps())) return false;
      }
      if (hasNvODProps() != other.hasNvODProps()) return false;
      if (hasNvODProps()) {
        if (!getNvODProps()
            .equals(other.getNvODProps())) return false;
      }
      if (hasNvProps() != other.hasNvProps()) return false;
      if (hasNvProps()) {
        if (!getNvProps()
            .equals(other.getNvProps())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Combines the descriptor, then the number and value hash of each present field, then the
     * unknown fields, using fixed multipliers. Example: with only field 2 set, hash starts at 41
     * and becomes 19*41 + descriptor hash, then 37*h + 2, then 53*h + field hash, then 29*h +
     * unknown-field hash.
     */
    @Override
    public int hashCode() {
      int hash = memoizedHashCode;
      // 0 means not yet computed; a computed result is stored in memoizedHashCode and reused by
      // later calls.
      if (hash != 0) {
        return hash;
      }
      hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasNvDProps()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getNvDProps().hashCode();
      }
      if (hasNvODProps()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getNvODProps().hashCode();
      }
      if (hasNvProps()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getNvProps().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The byte-oriented overloads below all delegate to PARSER, which parses the input and then
     * rejects a message whose isInitialized check fails.
     */
    public static NonVisualShapeProps parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NonVisualShapeProps parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NonVisualShapeProps parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NonVisualShapeProps parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NonVisualShapeProps parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NonVisualShapeProps parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads use the base helper, which rethrows the underlying IOException instead
     * of a protocol-buffer exception wrapping it.
     */
    public static NonVisualShapeProps parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static NonVisualShapeProps parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, so several
     * messages can share a stream; returns null when the stream is already at its end.
     */
    public static NonVisualShapeProps parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static NonVisualShapeProps parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static NonVisualShapeProps parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static NonVisualShapeProps parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * newBuilderForType and newBuilder both start from the default instance and so give an empty
     * Builder.
     */
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts empty and merges the prototype in, so the Builder begins with the prototype's set
     * fields.
     */
    public static Builder newBuilder(NonVisualShapeProps prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance has nothing to copy, so the merge is skipped and a bare Builder is
     * returned.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a Builder attached to a parent builder, so that edits made here notify the parent
     * through onChanged.
     */
    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.zoho.shapes.NonVisualShapeProps}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.zoho.shapes.NonVisualShapeProps)
        NonVisualShapePropsOrBuilder {
      /**
       * Returns the same descriptor as the message's getDescriptor; both read the outer class's
       * static field.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return NonVisualShapePropsProtos.internal_static_com_zoho_shapes_NonVisualShapeProps_descriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NonVisualShapePropsProtos.internal_static_com_zoho_shapes_NonVisualShapeProps_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                NonVisualShapeProps.class, Builder.class);
      }

      // Construct using NonVisualShapeProps.newBuilder()
      private Builder() {
        // Runs in both constructors, so the eager field-builder option applies however the Builder
        // is made.
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library flag alwaysUseFieldBuilders is set, all three nested field builders are
       * created up front instead of on the first getXBuilder call.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getNvDPropsFieldBuilder();
          getNvODPropsFieldBuilder();
          getNvPropsFieldBuilder();
        }
      }
      /**
       * Resets every field and presence bit. A field held in a nested field builder is cleared
       * inside that builder instead, so the nested builder stays attached.
       */
      @Override
      public Builder clear() {
        super.clear();
        if (nvDPropsBuilder_ == null) {
          nvDProps_ = null;
        } else {
          nvDPropsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (nvODPropsBuilder_ == null) {
          nvODProps_ = null;
        } else {
          nvODPropsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (nvPropsBuilder_ == null) {
          nvProps_ = null;
        } else {
          nvPropsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return NonVisualShapePropsProtos.internal_static_com_zoho_shapes_NonVisualShapeProps_descriptor;
      }

      @Override
      public NonVisualShapeProps getDefaultInstanceForType() {
        return NonVisualShapeProps.getDefaultInstance();
      }

      /**
       * Works like buildPartial but refuses a result whose isInitialized check fails, throwing the
       * library's uninitialized-message exception.
       */
      @Override
      public NonVisualShapeProps build() {
        NonVisualShapeProps result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies only the fields whose bit is set, taking each from its nested field builder if one
       * exists and from the plain field otherwise, and then sets the message's bits to match.
       * Example: bitField0_ = 0x5 copies fields 1 and 3 and gives the message bits 0x5.
       */
      @Override
      public NonVisualShapeProps buildPartial() {
        NonVisualShapeProps result = new NonVisualShapeProps(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          if (nvDPropsBuilder_ == null) {
            result.nvDProps_ = nvDProps_;
          } else {
            result.nvDProps_ = nvDPropsBuilder_.build();
          }
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          if (nvODPropsBuilder_ == null) {
            result.nvODProps_ = nvODProps_;
          } else {
            result.nvODProps_ = nvODPropsBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          if (nvPropsBuilder_ == null) {
            result.nvProps_ = nvProps_;
          } else {
            result.nvProps_ = nvPropsBuilder_.build();
          }
          to_bitField0_ |= 0x00000004;
        }
        result.bitField0_ = to_bitField0_;
        // Marks the builder as built for the base class's change tracking.
        onBuilt();
        return result;
      }

      /**
       * This override and the ones down to addRepeatedField only narrow the return type to this
       * Builder; the behaviour is the base class's.
       */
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
       * Uses the typed field-by-field merge when the argument is this message type; any other
       * message goes through the base class's reflective merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof NonVisualShapeProps) {
          return mergeFrom((NonVisualShapeProps)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges rather than replaces: each field present in other is merged into this builder's
       * value for that field, and other's unknown fields are appended. Merging the default
       * instance returns at once because nothing in it is set.
       */
      public Builder mergeFrom(NonVisualShapeProps other) {
        if (other == NonVisualShapeProps.getDefaultInstance()) return this;
        if (other.hasNvDProps()) {
          mergeNvDProps(other.getNvDProps());
        }
        if (other.hasNvODProps()) {
          mergeNvODProps(other.getNvODProps());
        }
        if (other.hasNvProps()) {
          mergeNvProps(other.getNvProps());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Applies the same rule as the message's isInitialized but does not cache, because the
       * builder can change between calls.
       */
      @Override
      public final boolean isInitialized() {
        if (hasNvDProps()) {
          if (!getNvDProps().isInitialized()) {
            return false;
          }
        }
        if (hasNvProps()) {
          if (!getNvProps().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Parses a full message from the stream and then merges it in. If parsing fails, the finally
       * block still merges whatever was read before the failure, and then the exception
       * propagates, so the builder can be left partly updated.
       */
      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        NonVisualShapeProps parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (NonVisualShapeProps) e.getUnfinishedMessage();
          // unwrapIOException rethrows the underlying IOException when the error wraps one, and
          // otherwise rethrows the protocol-buffer exception itself.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The Builder's presence bits, with the same layout as the message's bitField0_;
       * buildPartial copies them across.
       */
      private int bitField0_;

      /**
       * Field 1 is held in the plain field nvDProps_ until a nested field builder is created; from
       * then on it is held only in nvDPropsBuilder_, and nvDProps_ is null.
       */
      private NonVisualDrawingProps nvDProps_;
      private com.google.protobuf.SingleFieldBuilderV3<
          NonVisualDrawingProps, NonVisualDrawingProps.Builder, NonVisualDrawingPropsOrBuilder> nvDPropsBuilder_;
      /**
       * optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;
       * @return Whether the nvDProps field is set.
       */
      public boolean hasNvDProps() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;
       * @return The nvDProps.
       */
      public NonVisualDrawingProps getNvDProps() {
        // Reads from the nested field builder when one exists, because the plain field is null
        // from then on.
        if (nvDPropsBuilder_ == null) {
          return nvDProps_ == null ? NonVisualDrawingProps.getDefaultInstance()
              : nvDProps_;
        } else {
          return nvDPropsBuilder_.getMessage();
        }
      }
      /**
       * optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;
       */
      public Builder setNvDProps(NonVisualDrawingProps value) {
        // Null is rejected in the plain-field path before anything is stored.
        if (nvDPropsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          nvDProps_ = value;
          onChanged();
        } else {
          nvDPropsBuilder_.setMessage(value);
        }
        // Setting always marks the field present, even when the value is the default instance.
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;
       */
      public Builder setNvDProps(
          NonVisualDrawingProps.Builder builderForValue) {
        // The given builder is built at once, so later edits to it do not reach this message;
        // build() throws if that value is not initialized.
        if (nvDPropsBuilder_ == null) {
          nvDProps_ = builderForValue.build();
          onChanged();
        } else {
          nvDPropsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;
       */
      public Builder mergeNvDProps(NonVisualDrawingProps value) {
        // Merges into the existing value only when one is present and is not the default instance;
        // otherwise the argument is stored as is. Example: with field 1 unset, mergeNvDProps(v)
        // just stores v and sets bit 0x1.
        if (nvDPropsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0) &&
            nvDProps_ != null &&
            nvDProps_ != NonVisualDrawingProps.getDefaultInstance()) {
            nvDProps_ =
              NonVisualDrawingProps.newBuilder(nvDProps_).mergeFrom(value).buildPartial();
          } else {
            nvDProps_ = value;
          }
          onChanged();
        } else {
          nvDPropsBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;
       */
      public Builder clearNvDProps() {
        // Clears the value and its presence bit; a nested field builder, if one exists, is emptied
        // but kept.
        if (nvDPropsBuilder_ == null) {
          nvDProps_ = null;
          onChanged();
        } else {
          nvDPropsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;
       */
      public NonVisualDrawingProps.Builder getNvDPropsBuilder() {
        // Handing out the nested builder marks the field present at once, so the field is
        // serialized even if the caller never changes it.
        bitField0_ |= 0x00000001;
        onChanged();
        return getNvDPropsFieldBuilder().getBuilder();
      }
      /**
       * optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;
       */
      public NonVisualDrawingPropsOrBuilder getNvDPropsOrBuilder() {
        // Returns the live nested builder view when one exists, so reads see edits made through
        // getNvDPropsBuilder.
        if (nvDPropsBuilder_ != null) {
          return nvDPropsBuilder_.getMessageOrBuilder();
        } else {
          return nvDProps_ == null ?
              NonVisualDrawingProps.getDefaultInstance() : nvDProps_;
        }
      }
      /**
       * optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          NonVisualDrawingProps, NonVisualDrawingProps.Builder, NonVisualDrawingPropsOrBuilder>
          getNvDPropsFieldBuilder() {
        // The nested builder is created lazily and seeded with the current value, the parent for
        // change notifications and the clean state. The plain field is then cleared because the
        // nested builder now owns the value.
        if (nvDPropsBuilder_ == null) {
          nvDPropsBuilder_ = new com.google.protobuf
              .SingleFieldBuilderV3<
              NonVisualDrawingProps, NonVisualDrawingProps.Builder, NonVisualDrawingPropsOrBuilder>(
                  getNvDProps(),
                  getParentForChildren(),
                  isClean());
          nvDProps_ = null;
        }
        return nvDPropsBuilder_;
      }

      /**
       * Field 2 uses the same plain-field or nested-builder storage as field 1, with presence bit
       * 0x2.
       */
      private NonVisualShapeDrawingProps nvODProps_;
      private com.google.protobuf.SingleFieldBuilderV3<
          NonVisualShapeDrawingProps, NonVisualShapeDrawingProps.Builder, NonVisualShapeDrawingPropsOrBuilder> nvODPropsBuilder_;
      /**
       * optional .com.zoho.shapes.NonVisualShapeDrawingProps NvODProps = 2;
       * @return Whether the nvODProps field is set.
       */
      public boolean hasNvODProps() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * optional .com.zoho.shapes.NonVisualShapeDrawingProps NvODProps = 2;
       * @return The nvODProps.
       */
      public NonVisualShapeDrawingProps getNvODProps() {
        if (nvODPropsBuilder_ == null) {
          return nvODProps_ == null ? NonVisualShapeDrawingProps.getDefaultInstance()
              : nvODProps_;
        } else {
          return nvODPropsBuilder_.getMessage();
        }
      }
      /**
       * optional .com.zoho.shapes.NonVisualShapeDrawingProps NvODProps = 2;
       */
      public Builder setNvODProps(NonVisualShapeDrawingProps value) {
        // Null is rejected in the plain-field path, and presence bit 0x2 is set on success.
        if (nvODPropsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          nvODProps_ = value;
          onChanged();
        } else {
          nvODPropsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * optional .com.zoho.shapes.NonVisualShapeDrawingProps NvODProps = 2;
       */
      public Builder setNvODProps(
          NonVisualShapeDrawingProps.Builder builderForValue) {
        // The argument builder is built now, so later changes to it are not seen here.
        if (nvODPropsBuilder_ == null) {
          nvODProps_ = builderForValue.build();
          onChanged();
        } else {
          nvODPropsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * optional .com.zoho.shapes.NonVisualShapeDrawingProps NvODProps = 2;
       */
      public Builder mergeNvODProps(NonVisualShapeDrawingProps value) {
        // Merges into an existing non-default value and otherwise stores the argument directly; in
        // both cases field 2 is then marked present.
        if (nvODPropsBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
            nvODProps_ != null &&
            nvODProps_ != NonVisualShapeDrawingProps.getDefaultInstance()) {
            nvODProps_ =
              NonVisualShapeDrawingProps.newBuilder(nvODProps_).mergeFrom(value).buildPartial();
          } else {
            nvODProps_ = value;
          }
          onChanged();
        } else {
          nvODPropsBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * optional .com.zoho.shapes.NonVisualShapeDrawingProps NvODProps = 2;
       */
      public Builder clearNvODProps() {
        // Drops the value and clears bit 0x2.
        if (nvODPropsBuilder_ == null) {
          nvODProps_ = null;
          onChanged();
        } else {
          nvODPropsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * optional .com.zoho.shapes.NonVisualShapeDrawingProps NvODProps = 2;
       */
      public NonVisualShapeDrawingProps.Builder getNvODPropsBuilder() {
        // Marks field 2 present before returning its nested builder.
        bitField0_ |= 0x00000002;
        onChanged();
        return getNvODPropsFieldBuilder().getBuilder();
      }
      /**
       * optional .com.zoho.shapes.NonVisualShapeDrawingProps NvODProps = 2;
       */
      public NonVisualShapeDrawingPropsOrBuilder getNvODPropsOrBuilder() {
        if (nvODPropsBuilder_ != null) {
          return nvODPropsBuilder_.getMessageOrBuilder();
        } else {
          return nvODProps_ == null ?
              NonVisualShapeDrawingProps.getDefaultInstance() : nvODProps_;
        }
      }
      /**
       * optional .com.zoho.shapes.NonVisualShapeDrawingProps NvODProps = 2;
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          NonVisualShapeDrawingProps, NonVisualShapeDrawingProps.Builder, NonVisualShapeDrawingPropsOrBuilder>
          getNvODPropsFieldBuilder() {
        // Creates the nested builder lazily from the current value and then nulls the plain field,
        // which is not read again after that.
        if (nvODPropsBuilder_ == null) {
          nvODPropsBuilder_ = new com.google.protobuf
              .SingleFieldBuilderV3<
              NonVisualShapeDrawingProps, NonVisualShapeDrawingProps.Builder, NonVisualShapeDrawingPropsOrBuilder>(
                  getNvODProps(),
                  getParentForChildren(),
                  isClean());
          nvODProps_ = null;
        }
        return nvODPropsBuilder_;
      }

      /**
       * Field 3 uses the same storage scheme as fields 1 and 2, with presence bit 0x4.
       */
      private NonVisualProps nvProps_;
      private com.google.protobuf.SingleFieldBuilderV3<
          NonVisualProps, NonVisualProps.Builder, NonVisualPropsOrBuilder> nvPropsBuilder_;
      /**
       * optional .com.zoho.shapes.NonVisualProps NvProps = 3;
       * @return Whether the nvProps field is set.
       */
      public boolean hasNvProps() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * optional .com.zoho.shapes.NonVisualProps NvProps = 3;
       * @return The nvProps.
       */
      public NonVisualProps getNvProps() {
        if (nvPropsBuilder_ == null) {
          return nvProps_ == null ? NonVisualProps.getDefaultInstance() : nvProps_;
        } else {
          return nvPropsBuilder_.getMessage();
        }
      }
      /**
       * optional .com.zoho.shapes.NonVisualProps NvProps = 3;
       */
      public Builder setNvProps(NonVisualProps value) {
        // Null is rejected in the plain-field path before bit 0x4 is set.
        if (nvPropsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          nvProps_ = value;
          onChanged();
        } else {
          nvPropsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * optional .com.zoho.shapes.NonVisualProps NvProps = 3;
       */
      public Builder setNvProps(
          NonVisualProps.Builder builderForValue) {
        if (nvPropsBuilder_ == null) {
          nvProps_ = builderForValue.build();
          onChanged();
        } else {
          nvPropsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * optional .com.zoho.shapes.NonVisualProps NvProps = 3;
       */
      public Builder mergeNvProps(NonVisualProps value) {
        // Uses the same merge rule as the other fields: the argument is combined with an existing
        // non-default value and is otherwise stored as is.
        if (nvPropsBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
            nvProps_ != null &&
            nvProps_ != NonVisualProps.getDefaultInstance()) {
            nvProps_ =
              NonVisualProps.newBuilder(nvProps_).mergeFrom(value).buildPartial();
          } else {
            nvProps_ = value;
          }
          onChanged();
        } else {
          nvPropsBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * optional .com.zoho.shapes.NonVisualProps NvProps = 3;
       */
      public Builder clearNvProps() {
        // Clears field 3 and bit 0x4 and leaves the other fields untouched.
        if (nvPropsBuilder_ == null) {
          nvProps_ = null;
          onChanged();
        } else {
          nvPropsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * optional .com.zoho.shapes.NonVisualProps NvProps = 3;
       */
      public NonVisualProps.Builder getNvPropsBuilder() {
        // Field 3 counts as present as soon as its nested builder is requested.
        bitField0_ |= 0x00000004;
        onChanged();
        return getNvPropsFieldBuilder().getBuilder();
      }
      /**
       * optional .com.zoho.shapes.NonVisualProps NvProps = 3;
       */
      public NonVisualPropsOrBuilder getNvPropsOrBuilder() {
        if (nvPropsBuilder_ != null) {
          return nvPropsBuilder_.getMessageOrBuilder();
        } else {
          return nvProps_ == null ?
              NonVisualProps.getDefaultInstance() : nvProps_;
        }
      }
      /**
       * optional .com.zoho.shapes.NonVisualProps NvProps = 3;
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          NonVisualProps, NonVisualProps.Builder, NonVisualPropsOrBuilder>
          getNvPropsFieldBuilder() {
        // Performs the same lazy hand-over as for fields 1 and 2; after this, the nested builder
        // alone holds field 3.
        if (nvPropsBuilder_ == null) {
          nvPropsBuilder_ = new com.google.protobuf
              .SingleFieldBuilderV3<
              NonVisualProps, NonVisualProps.Builder, NonVisualPropsOrBuilder>(
                  getNvProps(),
                  getParentForChildren(),
                  isClean());
          nvProps_ = null;
        }
        return nvPropsBuilder_;
      }
      /**
       * Both unknown-field overrides only narrow the return type to this Builder.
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


      // @@protoc_insertion_point(builder_scope:com.zoho.shapes.NonVisualShapeProps)
    }

    // @@protoc_insertion_point(class_scope:com.zoho.shapes.NonVisualShapeProps)
    private static final NonVisualShapeProps DEFAULT_INSTANCE;
    static {
      // The shared empty instance, with no fields set and all bits 0; newBuilder starts from it,
      // and mergeFrom and toBuilder compare against it.
      DEFAULT_INSTANCE = new NonVisualShapeProps();
    }

    /**
     * Always returns the same object, so identity checks such as the one in mergeFrom work.
     */
    public static NonVisualShapeProps getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The single parser for this type; parsePartialFrom runs the stream constructor without the
     * initialization check, which AbstractParser's parseFrom methods add afterwards.
     */
    private static final com.google.protobuf.Parser<NonVisualShapeProps>
        PARSER = new com.google.protobuf.AbstractParser<NonVisualShapeProps>() {
      @Override
      public NonVisualShapeProps parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new NonVisualShapeProps(input, extensionRegistry);
      }
    };

    /**
     * Exposes PARSER for code that reads this type as a nested field, in the same way that the
     * stream constructor here uses the other types' parser() methods.
     */
    public static com.google.protobuf.Parser<NonVisualShapeProps> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<NonVisualShapeProps> getParserForType() {
      return PARSER;
    }

    @Override
    public NonVisualShapeProps getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view implemented by both the message and its Builder, so code that only reads the
   * three fields and their presence can accept either.
   */
  public interface NonVisualShapePropsOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.zoho.shapes.NonVisualShapeProps)
      com.google.protobuf.MessageOrBuilder {

    /**
     * optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;
     * @return Whether the nvDProps field is set.
     */
    boolean hasNvDProps();
    /**
     * optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;
     * @return The nvDProps.
     */
    NonVisualDrawingProps getNvDProps();
    /**
     * optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;
     */
    NonVisualDrawingPropsOrBuilder getNvDPropsOrBuilder();

    /**
     * optional .com.zoho.shapes.NonVisualShapeDrawingProps NvODProps = 2;
     * @return Whether the nvODProps field is set.
     */
    boolean hasNvODProps();
    /**
     * optional .com.zoho.shapes.NonVisualShapeDrawingProps NvODProps = 2;
     * @return The nvODProps.
     */
    NonVisualShapeDrawingProps getNvODProps();
    /**
     * optional .com.zoho.shapes.NonVisualShapeDrawingProps NvODProps = 2;
     */
    NonVisualShapeDrawingPropsOrBuilder getNvODPropsOrBuilder();

    /**
     * optional .com.zoho.shapes.NonVisualProps NvProps = 3;
     * @return Whether the nvProps field is set.
     */
    boolean hasNvProps();
    /**
     * optional .com.zoho.shapes.NonVisualProps NvProps = 3;
     * @return The nvProps.
     */
    NonVisualProps getNvProps();
    /**
     * optional .com.zoho.shapes.NonVisualProps NvProps = 3;
     */
    NonVisualPropsOrBuilder getNvPropsOrBuilder();
  }
}
