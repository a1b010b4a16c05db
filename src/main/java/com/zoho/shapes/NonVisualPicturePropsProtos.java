/*
 * Defines an immutable protocol buffer message with three optional sub-message fields, NvDProps
 * (field 1), NvODProps (field 2) and NvProps (field 3), along with its descriptors, parser and
 * mutable Builder. Static initialization builds the file descriptor on top of the dependency
 * files' descriptors, then derives the message descriptor and the reflection accessor table that
 * both the message and the Builder look up. Bytes come in through PARSER, which runs the
 * stream-reading constructor, and leave through writeTo and getSerializedSize. Builders produce
 * messages through buildPartial, which copies only the fields marked as set. In both the message
 * and the Builder, each field's presence is one bit of bitField0_, and the has, write, size,
 * equals and hashCode paths test that bit rather than whether the field is null.
 */
package com.zoho.shapes;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.zoho.common.ProtoExtensionsProtos;
import qa.HashCombiner;

import java.io.IOException;

/**
 * Holder for the file-level descriptor state; the private constructor below means it is only used
 * through its static members and nested types.
 */
public final class NonVisualPicturePropsProtos {

  /**
   * Reflection table that maps the message's field names to accessor methods; it is built in the
   * static block and its accessors are resolved lazily by ensureFieldAccessorsInitialized.
   */
  private static final GeneratedMessageV3.FieldAccessorTable
    internal_static_com_zoho_shapes_NonVisualPictureProps_fieldAccessorTable;
  /**
   * Descriptor of the single message type, taken as entry 0 of the file's message types once the
   * file descriptor exists.
   */
  private static final Descriptors.Descriptor internal_static_com_zoho_shapes_NonVisualPictureProps_descriptor;
  /**
   * Built from the string array and the four dependency file descriptors; calling each
   * dependency's getDescriptor here forces that class to initialize first, so type references
   * across files can be resolved while this file is being built.
   */
  private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {
      "",
    }, new Descriptors.FileDescriptor[] {
      NonVisualPictureDrawingPropsProtos.getDescriptor(),
      NonVisualDrawingPropsProtos.getDescriptor(),
      NonVisualPropsProtos.getDescriptor(),
      ProtoExtensionsProtos.fileDescriptor,
    });

  static {  internal_static_com_zoho_shapes_NonVisualPictureProps_descriptor =
        (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
    // Each name is matched against the has, get and set methods of NonVisualPictureProps and its
    // Builder when the table is first used through ensureFieldAccessorsInitialized, so renaming an
    // accessor without updating this array breaks reflective access.
    internal_static_com_zoho_shapes_NonVisualPictureProps_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_NonVisualPictureProps_descriptor,
        new String[] { "NvDProps", "NvODProps", "NvProps", "NvDProps", "NvODProps", "NvProps", }
      );
    // The registry carries the extension from ProtoExtensionsProtos; internalUpdateFileDescriptor
    // re-reads this file's descriptor options with it, so option values that use that extension
    // can be read as typed values instead of unknown fields.
    com.google.protobuf.ExtensionRegistry registry =
      com.google.protobuf.ExtensionRegistry.newInstance();
    registry.add(ProtoExtensionsProtos.extension);
    Descriptors.FileDescriptor
      .internalUpdateFileDescriptor(descriptor, registry);
    // touch the dependency descriptors so their classes are initialized
    NonVisualPictureDrawingPropsProtos.getDescriptor();
    NonVisualDrawingPropsProtos.getDescriptor();
    NonVisualPropsProtos.getDescriptor();
    Descriptors.FileDescriptor extensionsDescriptor = ProtoExtensionsProtos.fileDescriptor;
  }
  /**
   * Adds nothing to the given registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Narrows to the lite overload, so this variant adds nothing as well.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Prevents instantiation; all state here is static.
   */
  private NonVisualPicturePropsProtos() {
  }

  /**
   * Read-only view shared by the message and its Builder, so code that only reads the three fields
   * can accept either one.
   */
  public interface NonVisualPicturePropsOrBuilder extends
      com.google.protobuf.MessageOrBuilder {
    boolean hasNvDProps();
    NonVisualDrawingPropsProtos.NonVisualDrawingProps getNvDProps();
    NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder getNvDPropsOrBuilder();
    boolean hasNvODProps();
    NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps getNvODProps();
    NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingPropsOrBuilder getNvODPropsOrBuilder();
    boolean hasNvProps();
    NonVisualPropsProtos.NonVisualProps getNvProps();
    NonVisualPropsProtos.NonVisualPropsOrBuilder getNvPropsOrBuilder();
  }
  /**
   * Once constructed, a message is not changed through its public API, which is what allows the
   * size and hash caches below to be stored permanently.
   */
  public static final class NonVisualPictureProps extends
      GeneratedMessageV3 implements
      NonVisualPicturePropsOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Every static parseFrom and parseDelimitedFrom path funnels through this parser;
     * AbstractParser calls parsePartialFrom and, in its non-partial entry points, throws if the
     * result fails isInitialized.
     */
    @SuppressWarnings("serial")
    private static final com.google.protobuf.Parser<NonVisualPictureProps>
        PARSER = new com.google.protobuf.AbstractParser<NonVisualPictureProps>() {
      @Override
      public NonVisualPictureProps parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Parsing is done entirely by the stream constructor; a failure surfaces as an exception
        // that carries the partially read message.
        return new NonVisualPictureProps(input, extensionRegistry);
      }
    };
    /**
     * Used only by Builder.buildPartial; the field values and presence bits are filled in
     * afterwards by buildPartial0.
     */
    private NonVisualPictureProps(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Leaves every field null and bitField0_ zero, which is exactly the state of DEFAULT_INSTANCE.
     */
    private NonVisualPictureProps() {
    }

    /**
     * Hook used by the protobuf runtime to create a fresh empty instance without calling the
     * private constructor directly.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new NonVisualPictureProps();
    }
    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tag/value pairs until end of input or an end-group tag, storing known fields and
     * collecting everything else as unknown fields.
     */
    private NonVisualPictureProps(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Unknown fields are gathered here rather than dropped, so they are written back out
      // unchanged by writeTo.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input or of the current length limit, which ends
          // the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
            case 10: {
              NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder subBuilder = null;
              // If field 1 has already been read, the new occurrence is merged into the earlier
              // value instead of replacing it; for example, two field-1 records that set different
              // sub-fields produce one value holding both.
              if (((bitField0_ & 0x00000001) != 0)) {
                subBuilder = nvDProps_.toBuilder();
              }
              nvDProps_ = input.readMessage(
                  NonVisualDrawingPropsProtos.NonVisualDrawingProps.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(nvDProps_);
                nvDProps_ = subBuilder.buildPartial();
                }
                // The presence bit is set only after the sub-message is read, so a read that
                // throws leaves the field marked unset.
                bitField0_ |= 0x00000001;
                break;
              }
            // Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18; repeated occurrences merge
            // just as for field 1.
            case 18: {
              NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = nvODProps_.toBuilder();
              }
              nvODProps_ = input.readMessage(
                  NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(nvODProps_);
                nvODProps_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000002;
                break;
              }
            // Tag 26 is field 3 with wire type 2: (3 << 3) | 2 = 26; repeated occurrences merge
            // just as for field 1.
            case 26: {
              NonVisualPropsProtos.NonVisualProps.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) != 0)) {
                subBuilder = nvProps_.toBuilder();
              }
              nvProps_ = input.readMessage(
                  NonVisualPropsProtos.NonVisualProps.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(nvProps_);
                nvProps_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000004;
                break;
              }
            // Any other tag, including a known field number sent with a different wire type, is
            // kept as an unknown field; parseUnknownField returns false on an end-group tag, which
            // stops parsing.
            default: {
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      }
      catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaching this half-filled message lets callers such as Builder.mergeFrom keep whatever
        // was read before the error.
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e) {
        // Plain I/O failures are wrapped so that every parse error reaches callers as
        // InvalidProtocolBufferException carrying the unfinished message.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      }
      finally {
        // Runs on success and on failure alike, so even an unfinished message has its unknown
        // fields frozen.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return NonVisualPicturePropsProtos.internal_static_com_zoho_shapes_NonVisualPictureProps_descriptor;
    }

    /**
     * The accessor table is shared by all instances and resolves its reflective accessors once, on
     * the first call that needs them.
     */
    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NonVisualPicturePropsProtos.internal_static_com_zoho_shapes_NonVisualPictureProps_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              NonVisualPictureProps.class, Builder.class);
    }

    /**
     * Presence bits: 0x1 for NvDProps, 0x2 for NvODProps, 0x4 for NvProps; a bit is set only when
     * that field was read or built as set.
     */
    private int bitField0_;
    /**
     * Field numbers as used on the wire; hashCode also feeds them into HashCombiner.combine.
     */
    public static final int NVDPROPS_FIELD_NUMBER = 1;
    private NonVisualDrawingPropsProtos.NonVisualDrawingProps nvDProps_;
    /**
     * <code>optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;</code>
     * @return Whether the nvDProps field is set.
     */
    @Override
    public boolean hasNvDProps() {
      return ((bitField0_ & 0x00000001) != 0);
    }
            /**
     * <code>optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;</code>
     * @return The nvDProps.
     */
    @Override
    public NonVisualDrawingPropsProtos.NonVisualDrawingProps getNvDProps() {
      // Never returns null: an unset field yields the sub-message's default instance, so only
      // hasNvDProps can tell unset from set-to-empty.
      return nvDProps_ == null ? NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance() : nvDProps_;
    }
            /**
     * <code>optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;</code>
     */
    @Override
    public NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder getNvDPropsOrBuilder() {
      // The stored message is itself the read-only view; the message holds no nested builder.
      return nvDProps_ == null ? NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance() : nvDProps_;
    }

    public static final int NVODPROPS_FIELD_NUMBER = 2;
    private NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps nvODProps_;
    /**
     * <code>optional .com.zoho.shapes.NonVisualPictureDrawingProps NvODProps = 2;</code>
     * @return Whether the nvODProps field is set.
     */
    @Override
    public boolean hasNvODProps() {
      return ((bitField0_ & 0x00000002) != 0);
    }
            /**
     * <code>optional .com.zoho.shapes.NonVisualPictureDrawingProps NvODProps = 2;</code>
     * @return The nvODProps.
     */
    @Override
    public NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps getNvODProps() {
      // Same rule as getNvDProps: the default instance stands in when the field is null.
      return nvODProps_ == null ? NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps.getDefaultInstance() : nvODProps_;
    }
            /**
     * <code>optional .com.zoho.shapes.NonVisualPictureDrawingProps NvODProps = 2;</code>
     */
    @Override
    public NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingPropsOrBuilder getNvODPropsOrBuilder() {
      return nvODProps_ == null ? NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps.getDefaultInstance() : nvODProps_;
    }

    public static final int NVPROPS_FIELD_NUMBER = 3;
    private NonVisualPropsProtos.NonVisualProps nvProps_;
    /**
     * <code>optional .com.zoho.shapes.NonVisualProps NvProps = 3;</code>
     * @return Whether the nvProps field is set.
     */
    @Override
    public boolean hasNvProps() {
      return ((bitField0_ & 0x00000004) != 0);
    }
            /**
     * <code>optional .com.zoho.shapes.NonVisualProps NvProps = 3;</code>
     * @return The nvProps.
     */
    @Override
    public NonVisualPropsProtos.NonVisualProps getNvProps() {
      // Same rule as getNvDProps: the default instance stands in when the field is null.
      return nvProps_ == null ? NonVisualPropsProtos.NonVisualProps.getDefaultInstance() : nvProps_;
    }
            /**
     * <code>optional .com.zoho.shapes.NonVisualProps NvProps = 3;</code>
     */
    @Override
    public NonVisualPropsProtos.NonVisualPropsOrBuilder getNvPropsOrBuilder() {
      return nvProps_ == null ? NonVisualPropsProtos.NonVisualProps.getDefaultInstance() : nvProps_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte initialized = memoizedIsInitialized;
      if (initialized == 1) return true;
      if (initialized == 0) return false;

      // Only sub-messages that are set are checked, so an unset field never makes this message
      // uninitialized; the check covers NvDProps and NvProps.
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
     * Writes set fields in field-number order and then the unknown fields; the bytes written must
     * total what getSerializedSize reports, since length prefixes of enclosing messages rely on
     * it.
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

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1 (not computed); the cached value stays valid because the message
      // does not change after construction.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // computeMessageSize covers the tag, the length prefix and the sub-message body.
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

    @Override
    public boolean equals(final Object obj) {
      // The identity check short-circuits the field-by-field comparison.
      if (obj == this) {
       return true;
      }
      // For any object that is not this message type, the decision is left to the superclass.
      if (!(obj instanceof NonVisualPictureProps)) {
        return super.equals(obj);
      }
      NonVisualPictureProps other = (NonVisualPictureProps) obj;

      // Presence is compared before values, so a field set to an empty sub-message differs from an
      // unset field even though both getters return equal default instances.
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
      // Two messages with equal known fields but different unknown fields are not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A memoized value of 0 means not computed; a hash that really comes out as 0 is recomputed
      // on every call but stays correct.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Seed 41, then the descriptor's hash is folded in, so messages of different types with the
      // same contents are unlikely to collide.
      int hash = 41;

      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasNvDProps()) {
        // For each set field, the running hash, the field number and the constants 37 and 53 go to
        // HashCombiner.combine and the sub-message's hash is added; unset fields leave the hash
        // unchanged.
        hash = HashCombiner.combine(hash, 37, NVDPROPS_FIELD_NUMBER, 53) + getNvDProps().hashCode();
      }
      if (hasNvODProps()) {
        hash = HashCombiner.combine(hash, 37, NVODPROPS_FIELD_NUMBER, 53) + getNvODProps().hashCode();
      }
      if (hasNvProps()) {
        hash = HashCombiner.combine(hash, 37, NVPROPS_FIELD_NUMBER, 53) + getNvProps().hashCode();
      }
      // Unknown fields are folded in last, matching equals, which compares them too.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Like every overload below, this throws InvalidProtocolBufferException both for malformed
     * bytes and for a parsed result that fails isInitialized.
     */
    public static NonVisualPictureProps parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NonVisualPictureProps parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NonVisualPictureProps parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NonVisualPictureProps parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NonVisualPictureProps parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NonVisualPictureProps parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The InputStream and CodedInputStream variants report stream failures as IOException instead
     * of wrapping them.
     */
    public static NonVisualPictureProps parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static NonVisualPictureProps parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from a single stream.
     */
    public static NonVisualPictureProps parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static NonVisualPictureProps parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static NonVisualPictureProps parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static NonVisualPictureProps parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starting from the default instance takes the toBuilder shortcut and yields an empty
      // Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(NonVisualPictureProps prototype) {
      // The prototype's set fields are merged into an empty Builder, so the Builder begins as a
      // copy of the prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so a bare Builder is returned and the merge is
      // skipped.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is nested inside another builder; the parent is notified through
     * onChanged whenever this Builder changes.
     */
    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.zoho.shapes.NonVisualPictureProps}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        NonVisualPicturePropsOrBuilder {
      /**
       * Same descriptor the message class returns; the Builder and the message share one
       * descriptor.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return NonVisualPicturePropsProtos.internal_static_com_zoho_shapes_NonVisualPictureProps_descriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NonVisualPicturePropsProtos.internal_static_com_zoho_shapes_NonVisualPictureProps_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                NonVisualPictureProps.class, Builder.class);
      }
      /**
       * A top-level Builder with no parent to notify of changes.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * GeneratedMessageV3.alwaysUseFieldBuilders forces nested field builders to be created up
       * front instead of on first use.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          getNvDPropsFieldBuilder();
          getNvODPropsFieldBuilder();
          getNvPropsFieldBuilder();
        }
      }
      /**
       * Each field is reset whether it is held as a plain value or through a nested builder, and
       * its presence bit is cleared.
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
        return NonVisualPicturePropsProtos.internal_static_com_zoho_shapes_NonVisualPictureProps_descriptor;
      }

      @Override
      public NonVisualPictureProps getDefaultInstanceForType() {
        return NonVisualPictureProps.getDefaultInstance();
      }

      /**
       * Unlike buildPartial, refuses to return a message that fails isInitialized and throws an
       * UninitializedMessageException instead.
       */
      @Override
      public NonVisualPictureProps build() {
        NonVisualPictureProps result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public NonVisualPictureProps buildPartial() {
        // When no bit is set, the copy step is skipped and the result keeps all fields null,
        // matching an empty message.
        NonVisualPictureProps result = new NonVisualPictureProps(this);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Copies only the fields whose bits are set, taking a nested builder's built message when
       * one exists, and rebuilds the result's bits from the copied fields; for example, bitField0_
       * = 0x5 copies NvDProps and NvProps and leaves NvODProps null.
       */
      private void buildPartial0(NonVisualPictureProps result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.nvDProps_ = nvDPropsBuilder_ == null
              ? nvDProps_
              : nvDPropsBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.nvODProps_ = nvODPropsBuilder_ == null
              ? nvODProps_
              : nvODPropsBuilder_.build();
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.nvProps_ = nvPropsBuilder_ == null
              ? nvProps_
              : nvPropsBuilder_.build();
          to_bitField0_ |= 0x00000004;
        }
        result.bitField0_ = to_bitField0_;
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
       * A message of this exact type takes the typed merge below; any other message goes through
       * the reflective merge in the superclass.
       */
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof NonVisualPictureProps) {
          return mergeFrom((NonVisualPictureProps)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(NonVisualPictureProps other) {
        // Merging the default instance is a no-op, detected by identity.
        if (other == NonVisualPictureProps.getDefaultInstance()) return this;
        // Set fields are merged into existing values rather than replacing them, so sub-fields
        // already set here survive unless the other message sets them too.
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
       * Not memoized, because a Builder can change between calls.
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
       * Even when parsing fails, whatever was read before the error is merged into this Builder in
       * the finally block, and then the underlying IOException is rethrown.
       */
      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        NonVisualPictureProps parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (NonVisualPictureProps) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The same bit layout as the message's bitField0_: 0x1, 0x2 and 0x4 for the three fields.
       */
      private int bitField0_;

      /**
       * A field is held either in this plain value or, once getNvDPropsFieldBuilder has run, in
       * nvDPropsBuilder_; the plain value is nulled at that point, so only one of them is ever
       * current.
       */
      private NonVisualDrawingPropsProtos.NonVisualDrawingProps nvDProps_;
      private com.google.protobuf.SingleFieldBuilderV3<
          NonVisualDrawingPropsProtos.NonVisualDrawingProps, NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder, NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder> nvDPropsBuilder_;
      /**
       * <code>optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;</code>
       * @return Whether the nvDProps field is set.
       */
      @Override
      public boolean hasNvDProps() {
        return ((bitField0_ & 0x00000001) != 0);
      }
                  /**
       * <code>optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;</code>
       * @return The nvDProps.
       */
      @Override
      public NonVisualDrawingPropsProtos.NonVisualDrawingProps getNvDProps() {
        // Reads from whichever holder is current, falling back to the default instance when
        // nothing is stored.
        if (nvDPropsBuilder_ == null) {
          return nvDProps_ == null ? NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance() : nvDProps_;
        } else {
          return nvDPropsBuilder_.getMessage();
        }
      }
    /**
     * <code>optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;</code>
     */
    public Builder setNvDProps(NonVisualDrawingPropsProtos.NonVisualDrawingProps value) {
      // On the plain-value path a null value is rejected here; on the nested-builder path the
      // value goes straight to setMessage.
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
     * <code>optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;</code>
     */
    public Builder setNvDProps(
        NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder builderForValue) {
      // The given builder is built at once, so later changes to it are not seen by this Builder.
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
     * <code>optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;</code>
     */
    public Builder mergeNvDProps(NonVisualDrawingPropsProtos.NonVisualDrawingProps value) {
      if (nvDPropsBuilder_ == null) {
        // A real merge happens only when a non-default value is already set; otherwise the
        // incoming value simply becomes the field. For example, merging into an unset field stores
        // the argument object itself.
        if (((bitField0_ & 0x00000001) != 0) &&
          nvDProps_ != null &&
          nvDProps_ != NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance()) {
          nvDProps_ =
            NonVisualDrawingPropsProtos.NonVisualDrawingProps.newBuilder(nvDProps_).mergeFrom(value).buildPartial();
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
     * <code>optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;</code>
     */
    public Builder clearNvDProps() {
      // Clears the value in whichever holder is current and drops the presence bit.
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
     * <code>optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;</code>
     */
    public NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder getNvDPropsBuilder() {
      // Marks the field as set before returning the nested builder, so hasNvDProps is true after
      // this call even if the returned builder is never touched.
      bitField0_ |= 0x00000001;
      onChanged();
      return getNvDPropsFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;</code>
     */
    @Override
    public NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder getNvDPropsOrBuilder() {
      // Prefers the nested builder's live view so callers see edits that have not yet been built.
      if (nvDPropsBuilder_ != null) {
        return nvDPropsBuilder_.getMessageOrBuilder();
      } else {
        return nvDProps_ == null ?
            NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance() : nvDProps_;
      }
    }
    /**
     * <code>optional .com.zoho.shapes.NonVisualDrawingProps NvDProps = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        NonVisualDrawingPropsProtos.NonVisualDrawingProps, NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder, NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder>
        getNvDPropsFieldBuilder() {
      // Created lazily; the current value moves into the new field builder, which notifies this
      // Builder's parent of changes, and isClean tells it whether this Builder has unsaved
      // changes.
      if (nvDPropsBuilder_ == null) {
        nvDPropsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            NonVisualDrawingPropsProtos.NonVisualDrawingProps, NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder, NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder>(
                getNvDProps(),
                getParentForChildren(),
                isClean());
        // Nulled so that the field builder is the only holder of the value from here on.
        nvDProps_ = null;
      }
      return nvDPropsBuilder_;
    }

    /**
     * Follows the same plain-value or nested-builder rule as nvDProps_.
     */
    private NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps nvODProps_;
    private com.google.protobuf.SingleFieldBuilderV3<
        NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps, NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps.Builder, NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingPropsOrBuilder> nvODPropsBuilder_;
    /**
     * <code>optional .com.zoho.shapes.NonVisualPictureDrawingProps NvODProps = 2;</code>
     * @return Whether the nvODProps field is set.
     */
    @Override
    public boolean hasNvODProps() {
      return ((bitField0_ & 0x00000002) != 0);
    }
            /**
     * <code>optional .com.zoho.shapes.NonVisualPictureDrawingProps NvODProps = 2;</code>
     * @return The nvODProps.
     */
    @Override
    public NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps getNvODProps() {
      // Reads from whichever holder is current, with the default instance for an unset field.
      if (nvODPropsBuilder_ == null) {
        return nvODProps_ == null ? NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps.getDefaultInstance() : nvODProps_;
      } else {
        return nvODPropsBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .com.zoho.shapes.NonVisualPictureDrawingProps NvODProps = 2;</code>
     */
    public Builder setNvODProps(NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps value) {
      // Null is rejected on the plain-value path; otherwise the nested builder receives the value.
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
     * <code>optional .com.zoho.shapes.NonVisualPictureDrawingProps NvODProps = 2;</code>
     */
    public Builder setNvODProps(
        NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps.Builder builderForValue) {
      // The builder argument is built immediately, so later edits to it have no effect here.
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
     * <code>optional .com.zoho.shapes.NonVisualPictureDrawingProps NvODProps = 2;</code>
     */
    public Builder mergeNvODProps(NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps value) {
      // A real merge happens only over an existing, non-default value; otherwise the argument
      // replaces the field.
      if (nvODPropsBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0) &&
          nvODProps_ != null &&
          nvODProps_ != NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps.getDefaultInstance()) {
          nvODProps_ =
            NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps.newBuilder(nvODProps_).mergeFrom(value).buildPartial();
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
     * <code>optional .com.zoho.shapes.NonVisualPictureDrawingProps NvODProps = 2;</code>
     */
    public Builder clearNvODProps() {
      // Resets whichever holder is current and clears bit 0x2.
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
     * <code>optional .com.zoho.shapes.NonVisualPictureDrawingProps NvODProps = 2;</code>
     */
    public NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps.Builder getNvODPropsBuilder() {
      // Sets bit 0x2 before handing out the nested builder, so the field counts as present from
      // then on.
      bitField0_ |= 0x00000002;
      onChanged();
      return getNvODPropsFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .com.zoho.shapes.NonVisualPictureDrawingProps NvODProps = 2;</code>
     */
    @Override
    public NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingPropsOrBuilder getNvODPropsOrBuilder() {
      // The nested builder's view is preferred when it exists, so unbuilt edits are visible.
      if (nvODPropsBuilder_ != null) {
        return nvODPropsBuilder_.getMessageOrBuilder();
      } else {
        return nvODProps_ == null ?
            NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps.getDefaultInstance() : nvODProps_;
      }
    }
    /**
     * <code>optional .com.zoho.shapes.NonVisualPictureDrawingProps NvODProps = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps, NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps.Builder, NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingPropsOrBuilder>
        getNvODPropsFieldBuilder() {
      // Lazily moves the current value into a field builder linked to this Builder's parent, then
      // nulls the plain field.
      if (nvODPropsBuilder_ == null) {
        nvODPropsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps, NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingProps.Builder, NonVisualPictureDrawingPropsProtos.NonVisualPictureDrawingPropsOrBuilder>(
                getNvODProps(),
                getParentForChildren(),
                isClean());
        nvODProps_ = null;
      }
      return nvODPropsBuilder_;
    }

    /**
     * Follows the same plain-value or nested-builder rule as nvDProps_.
     */
    private NonVisualPropsProtos.NonVisualProps nvProps_;
    private com.google.protobuf.SingleFieldBuilderV3<
        NonVisualPropsProtos.NonVisualProps, NonVisualPropsProtos.NonVisualProps.Builder, NonVisualPropsProtos.NonVisualPropsOrBuilder> nvPropsBuilder_;
    /**
     * <code>optional .com.zoho.shapes.NonVisualProps NvProps = 3;</code>
     * @return Whether the nvProps field is set.
     */
    @Override
    public boolean hasNvProps() {
      return ((bitField0_ & 0x00000004) != 0);
    }
            /**
     * <code>optional .com.zoho.shapes.NonVisualProps NvProps = 3;</code>
     * @return The nvProps.
     */
    @Override
    public NonVisualPropsProtos.NonVisualProps getNvProps() {
      // Reads from whichever holder is current, with the default instance for an unset field.
      if (nvPropsBuilder_ == null) {
        return nvProps_ == null ? NonVisualPropsProtos.NonVisualProps.getDefaultInstance() : nvProps_;
      } else {
        return nvPropsBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .com.zoho.shapes.NonVisualProps NvProps = 3;</code>
     */
    public Builder setNvProps(NonVisualPropsProtos.NonVisualProps value) {
      // Null is rejected on the plain-value path; otherwise the nested builder receives the value.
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
     * <code>optional .com.zoho.shapes.NonVisualProps NvProps = 3;</code>
     */
    public Builder setNvProps(
        NonVisualPropsProtos.NonVisualProps.Builder builderForValue) {
      // The builder argument is built immediately, so later edits to it have no effect here.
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
     * <code>optional .com.zoho.shapes.NonVisualProps NvProps = 3;</code>
     */
    public Builder mergeNvProps(NonVisualPropsProtos.NonVisualProps value) {
      // A real merge happens only over an existing, non-default value; otherwise the argument
      // replaces the field.
      if (nvPropsBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0) &&
          nvProps_ != null &&
          nvProps_ != NonVisualPropsProtos.NonVisualProps.getDefaultInstance()) {
          nvProps_ =
            NonVisualPropsProtos.NonVisualProps.newBuilder(nvProps_).mergeFrom(value).buildPartial();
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
     * <code>optional .com.zoho.shapes.NonVisualProps NvProps = 3;</code>
     */
    public Builder clearNvProps() {
      // Resets whichever holder is current and clears bit 0x4.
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
     * <code>optional .com.zoho.shapes.NonVisualProps NvProps = 3;</code>
     */
    public NonVisualPropsProtos.NonVisualProps.Builder getNvPropsBuilder() {
      // Sets bit 0x4 before handing out the nested builder, so the field counts as present from
      // then on.
      bitField0_ |= 0x00000004;
      onChanged();
      return getNvPropsFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .com.zoho.shapes.NonVisualProps NvProps = 3;</code>
     */
    @Override
    public NonVisualPropsProtos.NonVisualPropsOrBuilder getNvPropsOrBuilder() {
      // The nested builder's view is preferred when it exists, so unbuilt edits are visible.
      if (nvPropsBuilder_ != null) {
        return nvPropsBuilder_.getMessageOrBuilder();
      } else {
        return nvProps_ == null ?
            NonVisualPropsProtos.NonVisualProps.getDefaultInstance() : nvProps_;
      }
    }
    /**
     * <code>optional .com.zoho.shapes.NonVisualProps NvProps = 3;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        NonVisualPropsProtos.NonVisualProps, NonVisualPropsProtos.NonVisualProps.Builder, NonVisualPropsProtos.NonVisualPropsOrBuilder>
        getNvPropsFieldBuilder() {
      // Lazily moves the current value into a field builder linked to this Builder's parent, then
      // nulls the plain field.
      if (nvPropsBuilder_ == null) {
        nvPropsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            NonVisualPropsProtos.NonVisualProps, NonVisualPropsProtos.NonVisualProps.Builder, NonVisualPropsProtos.NonVisualPropsOrBuilder>(
                getNvProps(),
                getParentForChildren(),
                isClean());
        nvProps_ = null;
      }
      return nvPropsBuilder_;
    }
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
     * The shared empty message, with all fields null and no bits set; several paths compare
     * against it by identity, so it must remain a single instance.
     */
    private static final NonVisualPictureProps DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new NonVisualPictureProps();
    }

    public static NonVisualPictureProps getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The same PARSER instance that every static parse method uses.
     */
    public static com.google.protobuf.Parser<NonVisualPictureProps>
        parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<NonVisualPictureProps> getParserForType() {
      return PARSER;
    }

    @Override
    public NonVisualPictureProps getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Gives the same message descriptor that NonVisualPictureProps.getDescriptor returns.
   */
  public static Descriptors.Descriptor
      getNonVisualPicturePropsDescriptor() {
    return internal_static_com_zoho_shapes_NonVisualPictureProps_descriptor;
  }

  /**
   * Exposes the shared table without resolving its accessors; resolution happens on the message's
   * or Builder's first reflective use.
   */
  public static GeneratedMessageV3.FieldAccessorTable
      getFieldAccessorTable() {
    return internal_static_com_zoho_shapes_NonVisualPictureProps_fieldAccessorTable;
  }

  /**
   * The file descriptor that the static initializer built and then updated with the extension
   * registry.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

}
