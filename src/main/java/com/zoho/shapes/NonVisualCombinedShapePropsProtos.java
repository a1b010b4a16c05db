/*
 * Defines the NonVisualCombinedShapeProps protobuf message, with three optional message fields
 * (numbers 1, 2 and 3), and a nested NonVisualCombinedShapeDrawingProps message holding one
 * optional locks field (number 1). The static blocks build a file descriptor from descriptorData
 * and its dependency descriptors, then build reflection accessor tables from the message
 * descriptors found in it. Each message is immutable and is filled either by its stream-reading
 * constructor, reached through PARSER, or by its Builder's buildPartial. Field presence lives in
 * bitField0_ bits, and the set fields are written in field-number order followed by unknown
 * fields. Java runs these static initializers in textual order, so the descriptor is assigned
 * before the descriptor lookups that follow it.
 */
package com.zoho.shapes;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.ProtoExtensionsProtos;
import util.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Static holder for the schema objects that both message classes ask for through the accessors
 * below. The private constructor keeps it from being instantiated, and every field is written once
 * during class initialization.
 */
public final class NonVisualCombinedShapePropsProtos {
  /**
   * Assigned once by the first static block and returned by getDescriptor(). Every nested
   * descriptor and accessor table in this class is derived from it.
   */
  private static Descriptors.FileDescriptor descriptor;

  static {
    // Serialized schema data that is handed unchanged to the descriptor builder below. Its content
    // is read only by the protobuf runtime.
    String[] descriptorData = {
      "",
    };
    // Links the schema data to the descriptors it depends on. Calling each dependency's
    // getDescriptor() here forces those classes to initialize first, so their types can be
    // resolved while this file's descriptor is built.
    descriptor =
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
          descriptorData,
          new Descriptors.FileDescriptor[] {
            NonVisualDrawingPropsProtos.getDescriptor(),
            NonVisualPropsProtos.getDescriptor(),
            LocksProtos.getDescriptor(),
            com.zoho.common.ProtoExtensionsProtos.meetingType,
          }
        );
  }

  /**
   * The top-level message is message type 0 of this file's descriptor. This initializer runs after
   * the static block above only because it comes later in the text, so moving it above that block
   * would make getDescriptor() return null here.
   */
  private static final Descriptors.Descriptor
    internal_static_com_zoho_shapes_NonVisualCombinedShapeProps_descriptor = getDescriptor()
      .getMessageTypes()
      .get(0);
  /**
   * Reflection table for the outer message. It is assigned in the next static block and only bound
   * to concrete classes when ensureFieldAccessorsInitialized is first called.
   */
  private static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_zoho_shapes_NonVisualCombinedShapeProps_fieldAccessorTable;
  /**
   * Descriptor of the nested drawing-props message, taken as nested type 0 of the outer
   * descriptor.
   */
  private static final Descriptors.Descriptor
    internal_static_com_zoho_shapes_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_zoho_shapes_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps_fieldAccessorTable;

  static {
    // Pairs the outer descriptor with the field-name list given here. Binding those names to
    // getter and setter methods is deferred to ensureFieldAccessorsInitialized, which the message
    // and Builder call on each reflective access.
    internal_static_com_zoho_shapes_NonVisualCombinedShapeProps_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_com_zoho_shapes_NonVisualCombinedShapeProps_descriptor,
      new String[] { "NvDProps", "", "NvProps", "NvDProps", "", "NvProps" }
    );
    // Must run after the outer descriptor is set, because it indexes into that descriptor's nested
    // types.
    internal_static_com_zoho_shapes_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps_descriptor = internal_static_com_zoho_shapes_NonVisualCombinedShapeProps_descriptor
      .getNestedTypes()
      .get(0);
    // Reflection table for the nested message. It is bound lazily in the same way as the outer
    // table.
    internal_static_com_zoho_shapes_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_com_zoho_shapes_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps_descriptor,
      new String[] { "Locks", "Locks" }
    );
    // Builds a registry containing ProtoExtensionsProtos.extension and passes it to
    // internalUpdateFileDescriptor. That call re-reads the descriptor's options against the
    // registry, so options defined by that extension can be read as typed values.
    ExtensionRegistry registry = new ExtensionRegistry();
    registry.add(com.zoho.common.ProtoExtensionsProtos.extension);
    Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
    // Touches each dependency descriptor again so that those classes have finished initializing by
    // the time this class is usable.
    NonVisualDrawingPropsProtos.getDescriptor();
    NonVisualPropsProtos.getDescriptor();
    LocksProtos.getDescriptor();
    Descriptors.FileDescriptor meetingType =
      com.zoho.common.ProtoExtensionsProtos.meetingType;
  }

  /**
   * Nothing is registered here, so both overloads leave the registry unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  /**
   * Delegates to the lite overload, so both registry types get the same behaviour.
   */
  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  private NonVisualCombinedShapePropsProtos() {}

  /**
   * These four accessors expose the descriptors and accessor tables built above. The message and
   * Builder classes use them for getDescriptor(), getDescriptorForType() and
   * internalGetFieldAccessorTable().
   */
  public static Descriptors.Descriptor getNonVisualCombinedShapeDrawingPropsDescriptor() {
    return internal_static_com_zoho_shapes_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getNonVisualCombinedShapeDrawingPropsFieldAccessorTable() {
    return internal_static_com_zoho_shapes_NonVisualCombinedShapeProps_NonVisualCombinedShapeDrawingProps_fieldAccessorTable;
  }

  public static Descriptors.Descriptor getNonVisualCombinedShapePropsDescriptor() {
    return internal_static_com_zoho_shapes_NonVisualCombinedShapeProps_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getNonVisualCombinedShapePropsFieldAccessorTable() {
    return internal_static_com_zoho_shapes_NonVisualCombinedShapeProps_fieldAccessorTable;
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Read-only view shared by the message and its Builder, so that code which only reads fields can
   * accept either one. Each has* method reports a presence bit, and each getter returns a default
   * instance when the field is absent.
   */
  public interface NonVisualCombinedShapePropsOrBuilder
    extends MessageOrBuilder {
    boolean hasNvDProps();

    NonVisualDrawingPropsProtos.NonVisualDrawingProps getNvDProps();

    NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder getNvDPropsOrBuilder();

    boolean hasNvODProps();

    NonVisualCombinedShapeProps.NonVisualCombinedShapeDrawingProps getNvODProps();

    NonVisualCombinedShapeProps.NonVisualCombinedShapeDrawingPropsOrBuilder getNvODPropsOrBuilder();

    boolean hasNvProps();

    NonVisualPropsProtos.NonVisualProps getNvProps();

    NonVisualPropsProtos.NonVisualPropsOrBuilder getNvPropsOrBuilder();
  }

  /**
   * Immutable outer message. Its field values come either from Builder.buildPartial or from the
   * stream constructor, and presence is tracked in bitField0_ rather than by null checks.
   */
  public static final class NonVisualCombinedShapeProps
    extends GeneratedMessageV3
    implements NonVisualCombinedShapePropsOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Used by Builder.buildPartial, which fills in the fields and bits itself afterwards. The base
     * constructor takes the builder's unknown fields.
     */
    private NonVisualCombinedShapeProps(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Creates an empty message with every field null and no presence bits set. DEFAULT_INSTANCE
     * and newInstance are built this way.
     */
    private NonVisualCombinedShapeProps() {}

    // Reads the fields from the stream; unrecognized tags go to unknownFields.
    private NonVisualCombinedShapeProps(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are read, so the stream is left untouched.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type. For example, 10 = (1 << 3) | 2, 18 = (2 <<
          // 3) | 2 and 26 = (3 << 3) | 2 are fields 1, 2 and 3 sent as length-delimited messages.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the loop normally.
            case 0:
              done = true;
              break;
            case 10:
              {
                NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder subBuilder = null;
                // If field 1 has already appeared in the stream, the new occurrence is merged into
                // the earlier value instead of replacing it. For example, two chunks that each set
                // different subfields end up as one combined nvDProps.
                if (((bitField0_ & 0x00000001) != 0)) {
                  subBuilder = nvDProps_.toBuilder();
                }
                nvDProps_ = input.readMessage(NonVisualDrawingPropsProtos.NonVisualDrawingProps.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(nvDProps_);
                  // buildPartial is used so that a submessage with missing required parts can
                  // still be stored; the initialization check is left to build() or the parser.
                  nvDProps_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000001;
                break;
              }
            // Field 2 is the nested NonVisualCombinedShapeDrawingProps and follows the same
            // merge-on-repeat rule as field 1.
            case 18:
              {
                NonVisualCombinedShapeDrawingProps.Builder subBuilder = null;
                if (((bitField0_ & 0x00000002) != 0)) {
                  subBuilder = nvODProps_.toBuilder();
                }
                nvODProps_ = input.readMessage(NonVisualCombinedShapeDrawingProps.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(nvODProps_);
                  nvODProps_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000002;
                break;
              }
            // Field 3 (nvProps) uses presence bit 0x4 and the same merge-on-repeat rule.
            case 26:
              {
                NonVisualPropsProtos.NonVisualProps.Builder subBuilder = null;
                if (((bitField0_ & 0x00000004) != 0)) {
                  subBuilder = nvProps_.toBuilder();
                }
                nvProps_ = input.readMessage(NonVisualPropsProtos.NonVisualProps.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(nvProps_);
                  nvProps_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000004;
                break;
              }
            // Unrecognized tags are kept so that they are written back out by writeTo.
            // parseUnknownField returns false on an end-group tag, which stops the loop.
            default:
              {
                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly read message to the exception, so that Builder.mergeFrom can still
        // merge whatever was parsed before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is wrapped so that callers only have to handle
        // InvalidProtocolBufferException, with the partial message attached.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so the partial message attached to an exception still
        // has its unknown fields set and its extensions frozen.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * Called by the protobuf runtime when it needs a fresh empty instance. The parameter exists
     * only to select this overload.
     */
    @Override
    @SuppressWarnings({ "unused" })
    public Object newInstance(UnusedPrivateParameter unused) {
      return new NonVisualCombinedShapeProps();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return NonVisualCombinedShapePropsProtos.getNonVisualCombinedShapePropsDescriptor();
    }

    /**
     * Binds the shared table to this class and its Builder on first use. Later calls find it
     * already bound and return the same table.
     */
    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
      FieldAccessorTable table = NonVisualCombinedShapePropsProtos.getNonVisualCombinedShapePropsFieldAccessorTable();
      table.ensureFieldAccessorsInitialized(
        NonVisualCombinedShapeProps.class,
        Builder.class
      );
      return table;
    }

    /**
     * Read view of the nested message, shared by it and its Builder. It has a single optional
     * locks field.
     */
    public interface NonVisualCombinedShapeDrawingPropsOrBuilder
      extends MessageOrBuilder {
      boolean hasLocks();

      LocksProtos.Locks getLocks();

      LocksProtos.LocksOrBuilder getLocksOrBuilder();
    }

    /**
     * Nested message with one optional locks field (field number 1, presence bit 0x1). The outer
     * message stores it as its nvODProps field.
     */
    public static final class NonVisualCombinedShapeDrawingProps
      extends GeneratedMessageV3
      implements NonVisualCombinedShapeDrawingPropsOrBuilder {
      private static final long serialVersionUID = 0L;

      private NonVisualCombinedShapeDrawingProps(
        GeneratedMessageV3.Builder<?> builder
      ) {
        super(builder);
      }

      private NonVisualCombinedShapeDrawingProps() {}

      /**
       * Reads the same way as the outer constructor, but only tag 10 (field 1, locks) is
       * recognized. A repeated locks field is merged into the earlier value, and every other tag
       * is kept as unknown.
       */
      private NonVisualCombinedShapeDrawingProps(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry
      ) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                {
                  LocksProtos.Locks.Builder subBuilder = null;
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
              default:
                {
                  if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                  }
                  break;
                }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }

      @Override
      @SuppressWarnings({ "unused" })
      public Object newInstance(UnusedPrivateParameter unused) {
        return new NonVisualCombinedShapeDrawingProps();
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return NonVisualCombinedShapePropsProtos.getNonVisualCombinedShapeDrawingPropsDescriptor();
      }

      @Override
      public FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable table = NonVisualCombinedShapePropsProtos.getNonVisualCombinedShapeDrawingPropsFieldAccessorTable();
        table.ensureFieldAccessorsInitialized(
          NonVisualCombinedShapeDrawingProps.class,
          Builder.class
        );
        return table;
      }

      /**
       * Bit 0x1 records whether locks was set. A null locks_ with the bit clear means the field is
       * absent.
       */
      private int bitField0_;
      /**
       * Field number used for both the tag in writeTo and the hash step.
       */
      public static final int LOCKS_FIELD_NUMBER = 1;
      private LocksProtos.Locks locks_;

      @Override
      public boolean hasLocks() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      @Override
      public LocksProtos.Locks getLocks() {
        // Null-safe read: when locks_ was never set, the shared Locks default instance is
        // returned, so callers never see null.
        return locks_ == null
          ? LocksProtos.Locks.getDefaultInstance()
          : locks_;
      }

      @Override
      public LocksProtos.LocksOrBuilder getLocksOrBuilder() {
        return locks_ == null
          ? LocksProtos.Locks.getDefaultInstance()
          : locks_;
      }

      /**
       * Cache of the initialization check: -1 means not yet computed, 0 means false and 1 means
       * true.
       */
      private byte memoizedIsInitialized = -1;

      /**
       * This type checks no fields, so the first call stores 1 and every later call returns true
       * from the cache.
       */
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Writes locks as field 1 only when its bit is set, so an absent field costs no bytes.
       * Unknown fields are written last, as read.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
          output.writeMessage(1, getLocks());
        }
        unknownFields.writeTo(output);
      }

      /**
       * memoizedSize is -1 until the first call. Caching is valid because the message does not
       * change after it is built. The size counts the tag, the length prefix and the body of each
       * set field, plus the unknown fields.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          size += CodedOutputStream.computeMessageSize(1, getLocks());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
      }

      /**
       * A non-matching type is passed to the base equals. Otherwise two messages are equal only
       * when locks has the same presence and value in both and their unknown fields match, so an
       * explicitly set default Locks differs from an absent one.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
          return true;
        }
        if (
          !(
            obj instanceof
              NonVisualCombinedShapeProps.NonVisualCombinedShapeDrawingProps
          )
        ) {
          return super.equals(obj);
        }
        NonVisualCombinedShapeDrawingProps other =
          (NonVisualCombinedShapeDrawingProps) obj;

        if (hasLocks() != other.hasLocks()) return false;
        if (hasLocks()) {
          if (!getLocks().equals(other.getLocks())) return false;
        }
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
      }

      /**
       * 0 means "not yet computed", so a hash that really equals 0 is recomputed on every call.
       * The seed mixes in the descriptor's hash; a step is added only for a present field, using
       * field number 1 and the hash of locks, and the unknown fields are folded in last.
       */
      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = getDescriptor().hashCode() + 779;
        if (hasLocks()) {
          hash = HashCombiner.combine(hash, 37, 1, 53) + getLocks().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * Every parseFrom overload delegates to PARSER, which reads the whole input as one message
       * through the stream constructor.
       */
      public static NonVisualCombinedShapeDrawingProps parseFrom(
        ByteBuffer data
      ) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static NonVisualCombinedShapeDrawingProps parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry
      ) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static NonVisualCombinedShapeDrawingProps parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static NonVisualCombinedShapeDrawingProps parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry
      ) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static NonVisualCombinedShapeDrawingProps parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static NonVisualCombinedShapeDrawingProps parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry
      ) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * The stream variants go through parseWithIOException, so an underlying I/O error reaches
       * the caller as an IOException rather than wrapped in a protocol exception.
       */
      public static NonVisualCombinedShapeDrawingProps parseFrom(
        InputStream input
      ) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static NonVisualCombinedShapeDrawingProps parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry
      ) throws IOException {
        return GeneratedMessageV3.parseWithIOException(
          PARSER,
          input,
          extensionRegistry
        );
      }

      /**
       * Reads a varint length prefix first and then exactly that many bytes, so several messages
       * can be read one after another from one stream.
       */
      public static NonVisualCombinedShapeDrawingProps parseDelimitedFrom(
        InputStream input
      ) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static NonVisualCombinedShapeDrawingProps parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry
      ) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(
          PARSER,
          input,
          extensionRegistry
        );
      }

      public static NonVisualCombinedShapeDrawingProps parseFrom(
        CodedInputStream input
      ) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static NonVisualCombinedShapeDrawingProps parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry
      ) throws IOException {
        return GeneratedMessageV3.parseWithIOException(
          PARSER,
          input,
          extensionRegistry
        );
      }

      @Override
      public Builder newBuilderForType() {
        return newBuilder();
      }

      /**
       * Starts from the empty default instance. toBuilder returns a plain new Builder for it, so
       * no merge happens.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Copies the prototype's set fields and unknown fields into a new Builder.
       */
      public static Builder newBuilder(
        NonVisualCombinedShapeDrawingProps prototype
      ) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * The default instance has nothing to copy, so it skips the merge. Any other instance
       * returns a Builder merged with all of its set fields.
       */
      @Override
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
          ? new Builder()
          : new Builder().mergeFrom(this);
      }

      /**
       * The parent builder passed here is notified through onChanged when this Builder changes
       * while nested inside an outer Builder.
       */
      @Override
      public Builder newBuilderForType(BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }

      /**
       * Mutable builder for the nested message. The locks value lives either in locks_ or, once
       * getLocksFieldBuilder has run, in locksBuilder_. The two are never used at the same time,
       * and bit 0x1 tracks presence in both cases.
       */
      public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements NonVisualCombinedShapeDrawingPropsOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
          return NonVisualCombinedShapePropsProtos.getNonVisualCombinedShapeDrawingPropsDescriptor();
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
          FieldAccessorTable table = NonVisualCombinedShapePropsProtos.getNonVisualCombinedShapeDrawingPropsFieldAccessorTable();
          table.ensureFieldAccessorsInitialized(
            NonVisualCombinedShapeDrawingProps.class,
            Builder.class
          );
          return table;
        }

        // Construct using com.zoho.shapes.NonVisualCombinedShapePropsProtos.NonVisualCombinedShapeProps.NonVisualCombinedShapeDrawingProps.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }

        /**
         * When the runtime flag alwaysUseFieldBuilders is set, the field builder is created up
         * front instead of on first getLocksBuilder().
         */
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            getLocksFieldBuilder();
          }
        }

        /**
         * Resets the base state, then empties whichever holder currently owns locks and clears its
         * presence bit.
         */
        @Override
        public Builder clear() {
          super.clear();
          if (locksBuilder_ == null) {
            locks_ = null;
          } else {
            locksBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000001);
          return this;
        }

        @Override
        public Builder clone() {
          return super.clone();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
          return NonVisualCombinedShapePropsProtos.getNonVisualCombinedShapeDrawingPropsDescriptor();
        }

        @Override
        public NonVisualCombinedShapeDrawingProps getDefaultInstanceForType() {
          return NonVisualCombinedShapeDrawingProps.getDefaultInstance();
        }

        /**
         * Same as buildPartial plus an initialization check that throws if it fails. For this type
         * the check always passes.
         */
        @Override
        public NonVisualCombinedShapeDrawingProps build() {
          NonVisualCombinedShapeDrawingProps result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies locks into a new message only when its bit is set, taking it from the field
         * builder when one exists. The result's bits are rebuilt from scratch, so stale bits never
         * leak. onBuilt then tells the base that the Builder has produced a message.
         */
        @Override
        public NonVisualCombinedShapeDrawingProps buildPartial() {
          NonVisualCombinedShapeDrawingProps result =
            new NonVisualCombinedShapeDrawingProps(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            result.locks_ =
              locksBuilder_ == null ? locks_ : locksBuilder_.build();
            to_bitField0_ |= 0x00000001;
          }
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        @Override
        public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value
        ) {
          return super.addRepeatedField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
          return super.clearField(field);
        }

        @Override
        public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value
        ) {
          return super.setField(field, value);
        }

        @Override
        public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index,
          Object value
        ) {
          return super.setRepeatedField(field, index, value);
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
          return super.setUnknownFields(unknownFields);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
          return super.clearOneof(oneof);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
          return super.mergeUnknownFields(unknownFields);
        }

        /**
         * A message of the same type takes the typed merge below; any other Message is merged
         * reflectively by the base class.
         */
        @Override
        public Builder mergeFrom(Message other) {
          if (
            other instanceof NonVisualCombinedShapeDrawingProps
          ) {
            return mergeFrom(
              (NonVisualCombinedShapeDrawingProps) other
            );
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Merging the default instance is a no-op. Otherwise locks is merged, not replaced, and
         * the other message's unknown fields are added to this Builder's own.
         */
        public Builder mergeFrom(
          NonVisualCombinedShapeDrawingProps other
        ) {
          if (
            other ==
            NonVisualCombinedShapeDrawingProps.getDefaultInstance()
          ) return this;
          if (other.hasLocks()) {
            mergeLocks(other.getLocks());
          }
          this.mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        /**
         * No field of this type is required, so a Builder is always ready to build.
         */
        @Override
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Parses a complete message and then merges it. On a parse error, the partly read message
         * is still merged in the finally block before the underlying exception is rethrown.
         */
        @Override
        public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry
        ) throws IOException {
          NonVisualCombinedShapeDrawingProps parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (NonVisualCombinedShapeDrawingProps) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        /**
         * Presence bits for this Builder, separate from the bits of any message it builds.
         */
        private int bitField0_;

        /**
         * Plain holder of locks, used until a field builder is created. After that it is set to
         * null.
         */
        private LocksProtos.Locks locks_;
        private SingleFieldBuilderV3<
            LocksProtos.Locks,
            LocksProtos.Locks.Builder,
            LocksProtos.LocksOrBuilder
          > locksBuilder_;

        /**
         * @return Whether the locks field is set.
         */
        @Override
        public boolean hasLocks() {
          return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * @return The locks.
         */
        @Override
        public LocksProtos.Locks getLocks() {
          if (locksBuilder_ == null) {
            return locks_ == null
              ? LocksProtos.Locks.getDefaultInstance()
              : locks_;
          } else {
            return locksBuilder_.getMessage();
          }
        }

        /**
         * A null value is rejected in the plain-field branch. Either way the bit is set and the
         * previous value is replaced, not merged.
         */
        public Builder setLocks(LocksProtos.Locks value) {
          if (locksBuilder_ == null) {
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
         * The given builder is built immediately, so later edits to that builder do not reach this
         * field.
         */
        public Builder setLocks(LocksProtos.Locks.Builder builderForValue) {
          if (locksBuilder_ == null) {
            locks_ = builderForValue.build();
            onChanged();
          } else {
            locksBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 0x00000001;
          return this;
        }

        /**
         * If locks is already set to a non-default value, value is merged into it; otherwise value
         * is stored as is. For example, with the bit clear, mergeLocks(v) leaves locks_ == v.
         */
        public Builder mergeLocks(LocksProtos.Locks value) {
          if (locksBuilder_ == null) {
            if (
              ((bitField0_ & 0x00000001) != 0) &&
              locks_ != null &&
              locks_ != LocksProtos.Locks.getDefaultInstance()
            ) {
              locks_ =
                LocksProtos.Locks.newBuilder(locks_).mergeFrom(value).buildPartial();
            } else {
              locks_ = value;
            }
            onChanged();
          } else {
            locksBuilder_.mergeFrom(value);
          }
          bitField0_ |= 0x00000001;
          return this;
        }

        /**
         * Empties whichever holder is active and clears bit 0x1, so hasLocks() returns false and
         * getLocks() returns the default instance.
         */
        public Builder clearLocks() {
          if (locksBuilder_ == null) {
            locks_ = null;
            onChanged();
          } else {
            locksBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000001);
          return this;
        }

        /**
         * Marks locks present even if the caller never edits the returned builder. Edits made
         * through it are picked up at the next buildPartial.
         */
        public LocksProtos.Locks.Builder getLocksBuilder() {
          bitField0_ |= 0x00000001;
          onChanged();
          return getLocksFieldBuilder().getBuilder();
        }

        /**
         * Reads through the field builder when it exists, so the caller sees edits that have not
         * been built yet.
         */
        @Override
        public LocksProtos.LocksOrBuilder getLocksOrBuilder() {
          if (locksBuilder_ != null) {
            return locksBuilder_.getMessageOrBuilder();
          } else {
            return locks_ == null
              ? LocksProtos.Locks.getDefaultInstance()
              : locks_;
          }
        }

        /**
         * Created at most once and seeded with the current locks value. locks_ is then nulled so
         * the field builder is the only holder, and isClean() tells it whether this Builder has
         * pending changes.
         */
        private SingleFieldBuilderV3<
            LocksProtos.Locks,
            LocksProtos.Locks.Builder,
            LocksProtos.LocksOrBuilder
          > getLocksFieldBuilder() {
          if (locksBuilder_ == null) {
            locksBuilder_ =
              new SingleFieldBuilderV3<
                LocksProtos.Locks,
                LocksProtos.Locks.Builder,
                LocksProtos.LocksOrBuilder
              >(getLocks(), getParentForChildren(), isClean());
            locks_ = null;
          }
          return locksBuilder_;
        }
      }

      /**
       * Shared empty message, returned for absent fields and used as the base of newBuilder().
       */
      private static final NonVisualCombinedShapeDrawingProps DEFAULT_INSTANCE;

      static {
        DEFAULT_INSTANCE = new NonVisualCombinedShapeDrawingProps();
      }

      public static NonVisualCombinedShapeDrawingProps getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
      public NonVisualCombinedShapeDrawingProps getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      /**
       * The runtime parser for this type. parsePartialFrom builds the message through the stream
       * constructor, and the parseFrom overloads above all go through it.
       */
      private static final Parser<NonVisualCombinedShapeDrawingProps> PARSER =
        new com.google.protobuf.b_2<NonVisualCombinedShapeDrawingProps>(0) {

          @Override
          public NonVisualCombinedShapeDrawingProps parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry
          ) throws InvalidProtocolBufferException {
            return new NonVisualCombinedShapeDrawingProps(input, extensionRegistry);
          }
        };

      public static Parser<NonVisualCombinedShapeDrawingProps> parser() {
        return PARSER;
      }

      @Override
      public Parser<NonVisualCombinedShapeDrawingProps> getParserForType() {
        return PARSER;
      }
    }

    /**
     * Presence bits of the outer message: 0x1 for nvDProps, 0x2 for nvODProps and 0x4 for nvProps.
     * For example, 0x5 means fields 1 and 3 are present.
     */
    private int bitField0_;
    public static final int NVDPROPS_FIELD_NUMBER = 1;
    /**
     * Null when field 1 was never set. The getters below turn that into the default instance.
     */
    private NonVisualDrawingPropsProtos.NonVisualDrawingProps nvDProps_;

    @Override
    public boolean hasNvDProps() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public NonVisualDrawingPropsProtos.NonVisualDrawingProps getNvDProps() {
      return nvDProps_ == null
        ? NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance()
        : nvDProps_;
    }

    @Override
    public NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder getNvDPropsOrBuilder() {
      return nvDProps_ == null
        ? NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance()
        : nvDProps_;
    }

    public static final int NVODPROPS_FIELD_NUMBER = 2;
    /**
     * Holds field 2 as the nested type declared above. It uses bit 0x2.
     */
    private NonVisualCombinedShapeDrawingProps nvODProps_;

    @Override
    public boolean hasNvODProps() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public NonVisualCombinedShapeDrawingProps getNvODProps() {
      return nvODProps_ == null
        ? NonVisualCombinedShapeDrawingProps.getDefaultInstance()
        : nvODProps_;
    }

    @Override
    public NonVisualCombinedShapeDrawingPropsOrBuilder getNvODPropsOrBuilder() {
      return nvODProps_ == null
        ? NonVisualCombinedShapeDrawingProps.getDefaultInstance()
        : nvODProps_;
    }

    public static final int NVPROPS_FIELD_NUMBER = 3;
    /**
     * Holds field 3 and uses bit 0x4.
     */
    private NonVisualPropsProtos.NonVisualProps nvProps_;

    @Override
    public boolean hasNvProps() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    @Override
    public NonVisualPropsProtos.NonVisualProps getNvProps() {
      return nvProps_ == null
        ? NonVisualPropsProtos.NonVisualProps.getDefaultInstance()
        : nvProps_;
    }

    @Override
    public NonVisualPropsProtos.NonVisualPropsOrBuilder getNvPropsOrBuilder() {
      return nvProps_ == null
        ? NonVisualPropsProtos.NonVisualProps.getDefaultInstance()
        : nvProps_;
    }

    /**
     * Cache of the initialization check: -1 means not yet computed, 0 means false and 1 means
     * true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * A present nvDProps or nvProps whose own check fails makes the message uninitialized, and
     * that result is cached as 0. nvODProps is not consulted here. Absent fields are skipped.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (hasNvDProps() && !getNvDProps().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (hasNvProps() && !getNvProps().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields in number order 1, 2, 3, followed by the unknown fields. For
     * bitField0_ = 0x5, only fields 1 and 3 are emitted.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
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
     * Computed once and cached in memoizedSize. Each present field adds its tag, length prefix and
     * body, and the unknown fields are added last.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream.computeMessageSize(1, getNvDProps());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream.computeMessageSize(2, getNvODProps());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += CodedOutputStream.computeMessageSize(3, getNvProps());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * A non-matching type falls back to the base equals. Otherwise presence is compared before
     * value for each of the three fields in turn, then the unknown fields, and the first mismatch
     * returns false.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (
        !(obj instanceof NonVisualCombinedShapeProps)
      ) {
        return super.equals(obj);
      }
      NonVisualCombinedShapeProps other =
        (NonVisualCombinedShapeProps) obj;

      if (hasNvDProps() != other.hasNvDProps()) return false;
      if (hasNvDProps()) {
        if (!getNvDProps().equals(other.getNvDProps())) return false;
      }
      if (hasNvODProps() != other.hasNvODProps()) return false;
      if (hasNvODProps()) {
        if (!getNvODProps().equals(other.getNvODProps())) return false;
      }
      if (hasNvProps() != other.hasNvProps()) return false;
      if (hasNvProps()) {
        if (!getNvProps().equals(other.getNvProps())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * The cached value 0 means "not computed", so a genuine hash of 0 is recomputed each time. For
     * each present field the running hash is passed to HashCombiner.combine with 37, that field's
     * number (1, 2 or 3) and 53, and then the field's own hash is added.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = getDescriptor().hashCode() + 779;
      if (hasNvDProps()) {
        hash = HashCombiner.combine(hash, 37, 1, 53) + getNvDProps().hashCode();
      }
      if (hasNvODProps()) {
        hash = HashCombiner.combine(hash, 37, 2, 53) + getNvODProps().hashCode();
      }
      if (hasNvProps()) {
        hash = HashCombiner.combine(hash, 37, 3, 53) + getNvProps().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * All parseFrom overloads delegate to PARSER. The ByteBuffer, ByteString and byte[] forms
     * report failures as InvalidProtocolBufferException.
     */
    public static NonVisualCombinedShapeProps parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static NonVisualCombinedShapeProps parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NonVisualCombinedShapeProps parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static NonVisualCombinedShapeProps parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NonVisualCombinedShapeProps parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static NonVisualCombinedShapeProps parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream forms use parseWithIOException, so a stream failure
     * surfaces as a plain IOException.
     */
    public static NonVisualCombinedShapeProps parseFrom(InputStream input)
      throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static NonVisualCombinedShapeProps parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry
    ) throws IOException {
      return GeneratedMessageV3.parseWithIOException(
        PARSER,
        input,
        extensionRegistry
      );
    }

    /**
     * Reads a varint length prefix and then that many bytes, which allows several messages to be
     * read from one stream in turn.
     */
    public static NonVisualCombinedShapeProps parseDelimitedFrom(
      InputStream input
    ) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static NonVisualCombinedShapeProps parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry
    ) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(
        PARSER,
        input,
        extensionRegistry
      );
    }

    public static NonVisualCombinedShapeProps parseFrom(
      CodedInputStream input
    ) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static NonVisualCombinedShapeProps parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry
    ) throws IOException {
      return GeneratedMessageV3.parseWithIOException(
        PARSER,
        input,
        extensionRegistry
      );
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Starts from the default instance, whose toBuilder returns an empty Builder without merging.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Returns a Builder holding a merged copy of the prototype's present fields and unknown
     * fields.
     */
    public static Builder newBuilder(
      NonVisualCombinedShapeProps prototype
    ) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy. Any other message produces a Builder merged with
     * all of its present fields.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
        ? new Builder()
        : new Builder().mergeFrom(this);
    }

    /**
     * Attaches the new Builder to a parent builder, which receives change notifications when this
     * Builder changes.
     */
    @Override
    public Builder newBuilderForType(BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable builder for the outer message. Each of the three fields lives in either a plain
     * field or a lazily created SingleFieldBuilderV3, never both, and bits 0x1, 0x2 and 0x4 track
     * presence in either case.
     */
    public static final class Builder
      extends GeneratedMessageV3.Builder<Builder>
      implements NonVisualCombinedShapePropsOrBuilder {

      public static final Descriptors.Descriptor getDescriptor() {
        return NonVisualCombinedShapePropsProtos.getNonVisualCombinedShapePropsDescriptor();
      }

      @Override
      public FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable table = NonVisualCombinedShapePropsProtos.getNonVisualCombinedShapePropsFieldAccessorTable();
        table.ensureFieldAccessorsInitialized(
          NonVisualCombinedShapeProps.class,
          Builder.class
        );
        return table;
      }

      // Construct using com.zoho.shapes.NonVisualCombinedShapePropsProtos.NonVisualCombinedShapeProps.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * When the runtime flag alwaysUseFieldBuilders is set, all three field builders are created
       * eagerly.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          getNvDPropsFieldBuilder();
          getNvODPropsFieldBuilder();
          getNvPropsFieldBuilder();
        }
      }

      /**
       * For each field in turn, empties its active holder and clears its bit. After this call
       * every has* method returns false.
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
      public Builder clone() {
        return super.clone();
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return NonVisualCombinedShapePropsProtos.getNonVisualCombinedShapePropsDescriptor();
      }

      @Override
      public NonVisualCombinedShapeProps getDefaultInstanceForType() {
        return NonVisualCombinedShapeProps.getDefaultInstance();
      }

      /**
       * Throws when a present nvDProps or nvProps fails its own initialization check; otherwise
       * returns the buildPartial result.
       */
      @Override
      public NonVisualCombinedShapeProps build() {
        NonVisualCombinedShapeProps result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies only the fields whose bits are set, building any nested field builder into an
       * immutable value, and rebuilds the result's bits from scratch. For bits 0x3, the result has
       * nvDProps and nvODProps and keeps nvProps null.
       */
      @Override
      public NonVisualCombinedShapeProps buildPartial() {
        NonVisualCombinedShapeProps result =
          new NonVisualCombinedShapeProps(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.nvDProps_ =
            nvDPropsBuilder_ == null ? nvDProps_ : nvDPropsBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.nvODProps_ =
            nvODPropsBuilder_ == null ? nvODProps_ : nvODPropsBuilder_.build();
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.nvProps_ =
            nvPropsBuilder_ == null ? nvProps_ : nvPropsBuilder_.build();
          to_bitField0_ |= 0x00000004;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value
      ) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value
      ) {
        return super.setField(field, value);
      }

      @Override
      public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index,
        Object value
      ) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      /**
       * A message of the same type is merged field by field below; any other Message goes through
       * the base class's reflective merge.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof NonVisualCombinedShapeProps) {
          return mergeFrom((NonVisualCombinedShapeProps) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merging the default instance changes nothing. Otherwise each field present in the other
       * message is merged into this Builder's field rather than replacing it, and the unknown
       * fields are appended.
       */
      public Builder mergeFrom(NonVisualCombinedShapeProps other) {
        if (
          other ==
          NonVisualCombinedShapeProps.getDefaultInstance()
        ) return this;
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
       * Uses the same rule as the message's isInitialized, but is not cached because a Builder can
       * still change.
       */
      @Override
      public final boolean isInitialized() {
        if (hasNvDProps() && !getNvDProps().isInitialized()) {
          return false;
        }
        if (hasNvProps() && !getNvProps().isInitialized()) {
          return false;
        }
        return true;
      }

      /**
       * Parses a whole message first and then merges it. If parsing fails, whatever was read
       * before the error is still merged in the finally block, and then the underlying exception
       * is thrown.
       */
      @Override
      public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry
      ) throws IOException {
        NonVisualCombinedShapeProps parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (NonVisualCombinedShapeProps) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * This Builder's own presence bits. buildPartial copies them into the message it builds.
       */
      private int bitField0_;

      /**
       * Plain holder for field 1. It is set to null once nvDPropsBuilder_ takes over.
       */
      private NonVisualDrawingPropsProtos.NonVisualDrawingProps nvDProps_;
      private SingleFieldBuilderV3<
          NonVisualDrawingPropsProtos.NonVisualDrawingProps,
          NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder,
          NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder
        > nvDPropsBuilder_;

      /**
       * @return Whether the nvDProps field is set.
       */
      @Override
      public boolean hasNvDProps() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      /**
       * @return The nvDProps.
       */
      @Override
      public NonVisualDrawingPropsProtos.NonVisualDrawingProps getNvDProps() {
        if (nvDPropsBuilder_ == null) {
          return nvDProps_ == null
            ? NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance()
            : nvDProps_;
        } else {
          return nvDPropsBuilder_.getMessage();
        }
      }

      /**
       * Replaces field 1 outright and sets bit 0x1. In the plain-field branch a null value throws
       * NullPointerException before any state changes.
       */
      public Builder setNvDProps(
        NonVisualDrawingPropsProtos.NonVisualDrawingProps value
      ) {
        if (nvDPropsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          nvDProps_ = value;
          onChanged();
        } else {
          nvDPropsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }

      /**
       * Builds the given builder at call time, so changes made to it afterwards are not seen here.
       */
      public Builder setNvDProps(
        NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder builderForValue
      ) {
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
       * When field 1 already holds a non-default value A, the new value B is merged into a copy of
       * A, so B's set subfields override A's and A's other subfields remain. Otherwise B is stored
       * directly. The bit is set in both cases.
       */
      public Builder mergeNvDProps(
        NonVisualDrawingPropsProtos.NonVisualDrawingProps value
      ) {
        if (nvDPropsBuilder_ == null) {
          if (
            ((bitField0_ & 0x00000001) != 0) &&
            nvDProps_ != null &&
            nvDProps_ !=
            NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance()
          ) {
            nvDProps_ =
              NonVisualDrawingPropsProtos.NonVisualDrawingProps.newBuilder(nvDProps_)
                .mergeFrom(value)
                .buildPartial();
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
       * After this call hasNvDProps() is false and getNvDProps() returns the default instance.
       */
      public Builder clearNvDProps() {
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
       * Sets the presence bit immediately and hands out the field builder's mutable child. Changes
       * made through it appear at the next buildPartial.
       */
      public NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder getNvDPropsBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getNvDPropsFieldBuilder().getBuilder();
      }

      /**
       * Prefers the field builder's live view, so the caller sees edits that have not been built
       * yet.
       */
      @Override
      public NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder getNvDPropsOrBuilder() {
        if (nvDPropsBuilder_ != null) {
          return nvDPropsBuilder_.getMessageOrBuilder();
        } else {
          return nvDProps_ == null
            ? NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance()
            : nvDProps_;
        }
      }

      /**
       * Lazily creates the field builder, seeded with the current value and linked to this Builder
       * as its parent. nvDProps_ is then nulled so only one holder is active.
       */
      private SingleFieldBuilderV3<
          NonVisualDrawingPropsProtos.NonVisualDrawingProps,
          NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder,
          NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder
        > getNvDPropsFieldBuilder() {
        if (nvDPropsBuilder_ == null) {
          nvDPropsBuilder_ =
            new SingleFieldBuilderV3<
              NonVisualDrawingPropsProtos.NonVisualDrawingProps,
              NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder,
              NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder
            >(getNvDProps(), getParentForChildren(), isClean());
          nvDProps_ = null;
        }
        return nvDPropsBuilder_;
      }

      /**
       * Plain holder for field 2, whose type is the nested drawing-props message. It uses bit 0x2.
       */
      private NonVisualCombinedShapeDrawingProps nvODProps_;
      private SingleFieldBuilderV3<
          NonVisualCombinedShapeDrawingProps,
          NonVisualCombinedShapeDrawingProps.Builder,
          NonVisualCombinedShapeDrawingPropsOrBuilder
        > nvODPropsBuilder_;

      /**
       * @return Whether the nvODProps field is set.
       */
      @Override
      public boolean hasNvODProps() {
        return ((bitField0_ & 0x00000002) != 0);
      }

      /**
       * @return The nvODProps.
       */
      @Override
      public NonVisualCombinedShapeDrawingProps getNvODProps() {
        if (nvODPropsBuilder_ == null) {
          return nvODProps_ == null
            ? NonVisualCombinedShapeDrawingProps.getDefaultInstance()
            : nvODProps_;
        } else {
          return nvODPropsBuilder_.getMessage();
        }
      }

      /**
       * Stores field 2 and sets bit 0x2. A null value is rejected when no field builder exists.
       */
      public Builder setNvODProps(NonVisualCombinedShapeDrawingProps value) {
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
       * Snapshots builderForValue with build() at call time.
       */
      public Builder setNvODProps(
        NonVisualCombinedShapeDrawingProps.Builder builderForValue
      ) {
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
       * Merges into an existing non-default nvODProps, so a locks value in the argument overrides
       * the current one and an absent locks keeps the current one. Otherwise the argument is
       * stored as is.
       */
      public Builder mergeNvODProps(
        NonVisualCombinedShapeDrawingProps value
      ) {
        if (nvODPropsBuilder_ == null) {
          if (
            ((bitField0_ & 0x00000002) != 0) &&
            nvODProps_ != null &&
            nvODProps_ !=
            NonVisualCombinedShapeDrawingProps.getDefaultInstance()
          ) {
            nvODProps_ =
              NonVisualCombinedShapeDrawingProps.newBuilder(nvODProps_)
                .mergeFrom(value)
                .buildPartial();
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
       * Empties field 2 in whichever holder owns it and clears bit 0x2.
       */
      public Builder clearNvODProps() {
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
       * Marks field 2 present and returns an editable nested Builder that is owned by this
       * Builder's field builder.
       */
      public NonVisualCombinedShapeDrawingProps.Builder getNvODPropsBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getNvODPropsFieldBuilder().getBuilder();
      }

      /**
       * Returns the field builder's live view when one exists, and otherwise the stored value or
       * the default instance.
       */
      @Override
      public NonVisualCombinedShapeDrawingPropsOrBuilder getNvODPropsOrBuilder() {
        if (nvODPropsBuilder_ != null) {
          return nvODPropsBuilder_.getMessageOrBuilder();
        } else {
          return nvODProps_ == null
            ? NonVisualCombinedShapeDrawingProps.getDefaultInstance()
            : nvODProps_;
        }
      }

      /**
       * Creates the field builder once from getNvODProps() and then drops the plain reference, so
       * later reads go through the field builder.
       */
      private SingleFieldBuilderV3<
          NonVisualCombinedShapeDrawingProps,
          NonVisualCombinedShapeDrawingProps.Builder,
          NonVisualCombinedShapeDrawingPropsOrBuilder
        > getNvODPropsFieldBuilder() {
        if (nvODPropsBuilder_ == null) {
          nvODPropsBuilder_ =
            new SingleFieldBuilderV3<
              NonVisualCombinedShapeDrawingProps,
              NonVisualCombinedShapeDrawingProps.Builder,
              NonVisualCombinedShapeDrawingPropsOrBuilder
            >(getNvODProps(), getParentForChildren(), isClean());
          nvODProps_ = null;
        }
        return nvODPropsBuilder_;
      }

      /**
       * Plain holder for field 3. It uses bit 0x4 and is nulled when nvPropsBuilder_ is created.
       */
      private NonVisualPropsProtos.NonVisualProps nvProps_;
      private SingleFieldBuilderV3<
          NonVisualPropsProtos.NonVisualProps,
          NonVisualPropsProtos.NonVisualProps.Builder,
          NonVisualPropsProtos.NonVisualPropsOrBuilder
        > nvPropsBuilder_;

      /**
       * @return Whether the nvProps field is set.
       */
      @Override
      public boolean hasNvProps() {
        return ((bitField0_ & 0x00000004) != 0);
      }

      /**
       * @return The nvProps.
       */
      @Override
      public NonVisualPropsProtos.NonVisualProps getNvProps() {
        if (nvPropsBuilder_ == null) {
          return nvProps_ == null
            ? NonVisualPropsProtos.NonVisualProps.getDefaultInstance()
            : nvProps_;
        } else {
          return nvPropsBuilder_.getMessage();
        }
      }

      /**
       * Stores field 3 and sets bit 0x4. In the plain-field branch a null value throws before
       * anything changes.
       */
      public Builder setNvProps(NonVisualPropsProtos.NonVisualProps value) {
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
       * The value is built from builderForValue now, so edits made to it later are not reflected.
       */
      public Builder setNvProps(
        NonVisualPropsProtos.NonVisualProps.Builder builderForValue
      ) {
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
       * When field 3 already holds a non-default value, the argument is merged over a copy of it;
       * otherwise the argument replaces the field. Either way bit 0x4 ends up set.
       */
      public Builder mergeNvProps(NonVisualPropsProtos.NonVisualProps value) {
        if (nvPropsBuilder_ == null) {
          if (
            ((bitField0_ & 0x00000004) != 0) &&
            nvProps_ != null &&
            nvProps_ !=
            NonVisualPropsProtos.NonVisualProps.getDefaultInstance()
          ) {
            nvProps_ =
              NonVisualPropsProtos.NonVisualProps.newBuilder(nvProps_)
                .mergeFrom(value)
                .buildPartial();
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
       * Clears field 3 in its active holder and drops bit 0x4, so the next build leaves nvProps
       * absent.
       */
      public Builder clearNvProps() {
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
       * Sets bit 0x4 before returning the mutable child, so field 3 is written even if the child
       * is never changed.
       */
      public NonVisualPropsProtos.NonVisualProps.Builder getNvPropsBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getNvPropsFieldBuilder().getBuilder();
      }

      /**
       * Reads the field builder's current state when one exists, and otherwise the stored value or
       * the default instance.
       */
      @Override
      public NonVisualPropsProtos.NonVisualPropsOrBuilder getNvPropsOrBuilder() {
        if (nvPropsBuilder_ != null) {
          return nvPropsBuilder_.getMessageOrBuilder();
        } else {
          return nvProps_ == null
            ? NonVisualPropsProtos.NonVisualProps.getDefaultInstance()
            : nvProps_;
        }
      }

      /**
       * Created on first use from the current nvProps value. After creation nvProps_ stays null
       * and the field builder owns the value.
       */
      private SingleFieldBuilderV3<
          NonVisualPropsProtos.NonVisualProps,
          NonVisualPropsProtos.NonVisualProps.Builder,
          NonVisualPropsProtos.NonVisualPropsOrBuilder
        > getNvPropsFieldBuilder() {
        if (nvPropsBuilder_ == null) {
          nvPropsBuilder_ =
            new SingleFieldBuilderV3<
              NonVisualPropsProtos.NonVisualProps,
              NonVisualPropsProtos.NonVisualProps.Builder,
              NonVisualPropsProtos.NonVisualPropsOrBuilder
            >(getNvProps(), getParentForChildren(), isClean());
          nvProps_ = null;
        }
        return nvPropsBuilder_;
      }
    }

    /**
     * Shared empty instance. Absent fields in other messages return it, and newBuilder() starts
     * from it.
     */
    private static final NonVisualCombinedShapeProps DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new NonVisualCombinedShapeProps();
    }

    public static NonVisualCombinedShapeProps getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public NonVisualCombinedShapeProps getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Runtime parser for the outer message. Each parse creates a new instance through the stream
     * constructor, and every static parseFrom overload uses it.
     */
    private static final Parser<NonVisualCombinedShapeProps> PARSER =
      new com.google.protobuf.b_2<NonVisualCombinedShapeProps>(0) {

        @Override
        public NonVisualCombinedShapeProps parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry
        ) throws InvalidProtocolBufferException {
          return new NonVisualCombinedShapeProps(input, extensionRegistry);
        }
      };

    /**
     * Exposes the parser so that other messages can read this type as a submessage with
     * input.readMessage.
     */
    public static Parser<NonVisualCombinedShapeProps> parser() {
      return PARSER;
    }

    @Override
    public Parser<NonVisualCombinedShapeProps> getParserForType() {
      return PARSER;
    }
  }
}
