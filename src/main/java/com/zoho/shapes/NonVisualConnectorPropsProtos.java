/*
 * Defines an immutable protocol buffer message with three optional sub-message fields, numbered 1
 * to 3, along with its mutable Builder and the static descriptors that drive reflection. Bytes
 * enter through the static parseFrom methods or PARSER, which run the private stream constructor;
 * it fills the fields and a presence bit set, bitField0_, where bits 0x1, 0x2 and 0x4 stand for
 * fields 1, 2 and 3. The Builder keeps its own copy of those bits and values, and buildPartial
 * copies only the fields whose bits are set into a new message. getDescriptor and
 * internalGetFieldAccessorTable read fields assigned in the outer class's static block, so that
 * block runs before any reflective access.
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder class that is never instantiated, since its constructor is private; it owns the file
 * descriptor and the one message type's descriptor and accessor table.
 */
public final class NonVisualConnectorPropsProtos {
  private NonVisualConnectorPropsProtos() {}

   /**
    * The body is empty, so a registry passed here gains no entries; the overload below funnels the
    * full registry into this one.
    */
   public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    // ExtensionRegistry extends ExtensionRegistryLite, so the cast selects the overload above
    // rather than recursing into this one.
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  /**
   * Read-only view shared by the message and its Builder, so callers can read either one without
   * building; each field has a presence test, a value getter and an OrBuilder getter.
   */
  public interface NonVisualConnectorPropsOrBuilder extends
      MessageOrBuilder {

    boolean hasNvDProps();
    NonVisualDrawingPropsProtos.NonVisualDrawingProps getNvDProps();
    NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder getNvDPropsOrBuilder();

    boolean hasNvODProps();
    NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps getNvODProps();
    NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingPropsOrBuilder getNvODPropsOrBuilder();

    boolean hasNvProps();
    NonVisualPropsProtos.NonVisualProps getNvProps();
    NonVisualPropsProtos.NonVisualPropsOrBuilder getNvPropsOrBuilder();
  }

  /**
   * Immutable once built; its fields are written only by the parsing constructor and by
   * Builder.buildPartial, then read by the accessors, the serializers and equals/hashCode.
   */
  public static final class NonVisualConnectorProps extends
      GeneratedMessageV3 implements
      NonVisualConnectorPropsOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Used by buildPartial. The superclass constructor takes over the builder's unknown fields,
     * and buildPartial then fills in the three fields and the presence bits.
     */
    private NonVisualConnectorProps(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Leaves every field null and bitField0_ at zero; it serves DEFAULT_INSTANCE and is the first
     * step of the parsing constructor.
     */
    private NonVisualConnectorProps() {
    }

    @Override
    public Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new NonVisualConnectorProps();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tag/value pairs until tag 0 (end of input) or until parseUnknownField returns false.
     * Each tag is the field number shifted left by three, OR'ed with wire type 2 for
     * length-delimited data: field 1 gives 1*8+2=10, field 2 gives 18 and field 3 gives 26. Any
     * other tag goes into the unknown-field set, so it survives a later writeTo.
     */
    private NonVisualConnectorProps(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Placing this branch before the numbered cases has no effect, because a switch picks
            // its branch by value. A false return means the tag closed an enclosing group, so
            // parsing stops here.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // When field 1 appears twice on the wire, the second occurrence is merged into the
              // first instead of replacing it. The earlier value becomes a builder, the new value
              // is read, and mergeFrom combines the two. For example, if the first occurrence sets
              // sub-field A and the second sets only B, the result holds both A and B.
              NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) != 0)) {
                subBuilder = nvDProps_.toBuilder();
              }
              nvDProps_ = input.readMessage(NonVisualDrawingPropsProtos.NonVisualDrawingProps.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(nvDProps_);
                nvDProps_ = subBuilder.buildPartial();
              }
              // The presence bit is set even for a zero-length payload, so hasNvDProps becomes
              // true for an empty sub-message on the wire.
              bitField0_ |= 0x00000001;
              break;
            }
            case 18: {
              // Same merge-on-repeat rule as field 1, keyed on presence bit 0x2.
              NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = nvODProps_.toBuilder();
              }
              nvODProps_ = input.readMessage(NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(nvODProps_);
                nvODProps_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 26: {
              // Same merge-on-repeat rule, keyed on presence bit 0x4.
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
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message, so callers can inspect what was read before the
        // error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are wrapped, so this constructor only throws
        // InvalidProtocolBufferException, still carrying the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even the partial message handed out above has
        // its unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Delegates to the outer class; this descriptor is the first message type in the file
      // descriptor built by the static block.
      return NonVisualConnectorPropsProtos.getConnectorPropsDescriptor();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The reflection table behind getField/setField style access;
      // ensureFieldAccessorsInitialized binds it to this class and Builder on first use.
      return NonVisualConnectorPropsProtos.getFieldAccessorTable()
              .ensureFieldAccessorsInitialized(
                  NonVisualConnectorProps.class, Builder.class);
    }

    /**
     * Presence bits: 0x1 for nvDProps, 0x2 for nvODProps and 0x4 for nvProps. A null field with
     * its bit clear reads as the default instance.
     */
    private int bitField0_;
    public static final int NVDPROPS_FIELD_NUMBER = 1;
    private NonVisualDrawingPropsProtos.NonVisualDrawingProps nvDProps_;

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
      // Never returns null, because an unset field reads as the sub-message's default instance.
      // Use hasNvDProps to tell an unset field from one that is set but empty.
      return nvDProps_ == null ? NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance() : nvDProps_;
    }
    @Override
    public NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder getNvDPropsOrBuilder() {
      // The message is its own read-only view, so this returns the same value as getNvDProps.
      return nvDProps_ == null ? NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance() : nvDProps_;
    }

    public static final int NVODPROPS_FIELD_NUMBER = 2;
    private NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps nvODProps_;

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
    public NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps getNvODProps() {
      // An unset field reads as the default instance, as with field 1; pair this with hasNvODProps
      // to detect presence.
      return nvODProps_ == null ? NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.getDefaultInstance() : nvODProps_;
    }
    @Override
    public NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingPropsOrBuilder getNvODPropsOrBuilder() {
      return nvODProps_ == null ? NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.getDefaultInstance() : nvODProps_;
    }

    public static final int NVPROPS_FIELD_NUMBER = 3;
    private NonVisualPropsProtos.NonVisualProps nvProps_;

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
      // An unset field reads as the default instance; pair this with hasNvProps to detect
      // presence.
      return nvProps_ == null ? NonVisualPropsProtos.NonVisualProps.getDefaultInstance() : nvProps_;
    }
    @Override
    public NonVisualPropsProtos.NonVisualPropsOrBuilder getNvPropsOrBuilder() {
      return nvProps_ == null ? NonVisualPropsProtos.NonVisualProps.getDefaultInstance() : nvProps_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true. The
     * message never changes, so the first answer holds for good.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Only nvDProps and nvProps are checked here, and only when set; nvODProps is not consulted.
      // An unset field therefore never makes this message uninitialized.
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

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Writes the set fields in field-number order 1, 2, 3, each as a length-prefixed
      // sub-message. The unknown fields are then replayed, so bytes this code cannot interpret are
      // kept on a round trip.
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
      // memoizedSize starts at -1. The first call caches the total, which stays valid because the
      // message never changes.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each set field adds its tag, its length prefix and its body, and computeMessageSize counts
      // all three. Unset fields add nothing, so an empty message has size 0 plus any unknown-field
      // bytes.
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(1, getNvDProps());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(2, getNvODProps());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(3, getNvProps());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Two messages are equal only when each field has the same presence, their present values
      // are equal, and their unknown fields match. A set field holding the default instance
      // differs from an unset one, because presence is compared first.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof NonVisualConnectorProps)) {
        // Objects of other types are handed to the superclass comparison rather than being
        // rejected directly.
        return super.equals(obj);
      }
      NonVisualConnectorProps other = (NonVisualConnectorProps) obj;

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

    @Override
    public int hashCode() {
      // Zero marks a hash that has not been computed, so the first call fills the cache and later
      // calls return it.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Seeds the hash with the descriptor's hash, then folds in each present field. For each one
      // it passes the field number (1, 2 or 3) to qa.HashCombiner.combine and adds the field's own
      // hash. Unset fields are skipped, in step with equals.
      int hash = 779 + getDescriptor().hashCode();
      if (hasNvDProps()) {
        hash = qa.HashCombiner.combine(hash, 37, 1, 53) + getNvDProps().hashCode();
      }
      if (hasNvODProps()) {
        hash = qa.HashCombiner.combine(hash, 37, 2, 53) + getNvODProps().hashCode();
      }
      if (hasNvProps()) {
        hash = qa.HashCombiner.combine(hash, 37, 3, 53) + getNvProps().hashCode();
      }
      // Unknown fields are folded in last, matching equals, which also compares them.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static NonVisualConnectorProps parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Each parseFrom overload hands its input to PARSER, which builds the message through the
      // stream constructor. The ExtensionRegistryLite variants pass their registry down to
      // sub-message parsing.
      return PARSER.parseFrom(data);
    }
    public static NonVisualConnectorProps parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NonVisualConnectorProps parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NonVisualConnectorProps parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NonVisualConnectorProps parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static NonVisualConnectorProps parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static NonVisualConnectorProps parseFrom(InputStream input)
        throws IOException {
      // The InputStream and CodedInputStream forms use parseWithIOException, which rethrows a
      // plain IOException from the stream instead of the protobuf wrapper.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static NonVisualConnectorProps parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static NonVisualConnectorProps parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix first and parses only that many bytes, so several messages
      // can be read one after another from one stream.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static NonVisualConnectorProps parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static NonVisualConnectorProps parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static NonVisualConnectorProps parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the empty default instance, so every field begins unset.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(NonVisualConnectorProps prototype) {
      // Copies every set field of prototype into a fresh builder; prototype itself is not changed.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it gets a bare Builder; any other message is
      // merged into a new Builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      // Used when this message sits inside another builder; the parent is told of changes, so the
      // outer builder can rebuild.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of the message. Each field lives in one of two places: in the plain
     * field (nvDProps_ and so on) until a nested field builder is requested, and after that only
     * in the SingleFieldBuilderV3, with the plain field set to null. Every accessor checks which
     * holder is active before it reads or writes.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        NonVisualConnectorPropsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return NonVisualConnectorPropsProtos.getConnectorPropsDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NonVisualConnectorPropsProtos.getFieldAccessorTable()
                .ensureFieldAccessorsInitialized(
                    NonVisualConnectorProps.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the runtime flag alwaysUseFieldBuilders is on, all three nested builders are
        // created up front, so every later access takes the field-builder path.
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                  getNvDPropsFieldBuilder();
                  getNvODPropsFieldBuilder();
                  getNvPropsFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        // super.clear resets the unknown fields. Then each field is reset in whichever holder is
        // active and its presence bit is dropped.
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
        return NonVisualConnectorPropsProtos.getConnectorPropsDescriptor();
      }

      @Override
      public NonVisualConnectorProps getDefaultInstanceForType() {
        return NonVisualConnectorProps.getDefaultInstance();
      }

      @Override
      public NonVisualConnectorProps build() {
        // build rejects, with an exception, a result whose nvDProps or nvProps is uninitialized;
        // buildPartial skips that check.
        NonVisualConnectorProps result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public NonVisualConnectorProps buildPartial() {
        // Copies only the fields whose bit is set; an unset field stays null in the result and
        // reads there as the default instance. When a nested field builder is active, its current
        // value is built, because the plain field is null in that state.
        NonVisualConnectorProps result = new NonVisualConnectorProps(this);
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
        // The presence bits are copied one by one, so the result reports as set exactly the fields
        // that were set here.
        result.bitField0_ = to_bitField0_;
        // Marks the builder clean, so the next change reports to a parent builder, if there is
        // one.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        // This override and the ones through addRepeatedField only narrow the return type to this
        // Builder; the superclass does the work through the field accessor table.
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
        // A message of this exact type takes the typed merge below; any other Message goes through
        // the reflective superclass merge.
        if (other instanceof NonVisualConnectorProps) {
          return mergeFrom((NonVisualConnectorProps)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(NonVisualConnectorProps other) {
        // Merging the default instance changes nothing, so this returns at once. Otherwise each
        // field set in other is merged, not replaced, into this builder, and fields unset in other
        // leave this builder's values untouched.
        if (other == NonVisualConnectorProps.getDefaultInstance()) return this;
        if (other.hasNvDProps()) {
          mergeNvDProps(other.getNvDProps());
        }
        if (other.hasNvODProps()) {
          mergeNvODProps(other.getNvODProps());
        }
        if (other.hasNvProps()) {
          mergeNvProps(other.getNvProps());
        }
        // Unknown fields from other are merged in as well, then onChanged tells any parent
        // builder.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Applies the same rule as the message's isInitialized but without a cache, since the
        // builder can still change.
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

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parses a whole message from the stream and merges it in. If parsing fails, the partly
        // read message is still merged in the finally block before the underlying IOException is
        // rethrown. The builder can therefore hold some fields from a failed read.
        NonVisualConnectorProps parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (NonVisualConnectorProps) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's own presence bits, laid out like the message's: 0x1, 0x2 and 0x4.
       */
      private int bitField0_;

      /**
       * Holds field 1 while nvDPropsBuilder_ is null; once that builder exists, this field is set
       * to null and ignored.
       */
      private NonVisualDrawingPropsProtos.NonVisualDrawingProps nvDProps_;
      private SingleFieldBuilderV3<
          NonVisualDrawingPropsProtos.NonVisualDrawingProps, NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder, NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder> nvDPropsBuilder_;

      /**
       * @return Whether the nvDProps field is set.
       */
      public boolean hasNvDProps() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * @return The nvDProps.
       */
      public NonVisualDrawingPropsProtos.NonVisualDrawingProps getNvDProps() {
        // Reads from whichever holder is active; an absent value reads as the default instance.
        if (nvDPropsBuilder_ == null) {
          return nvDProps_ == null ? NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance() : nvDProps_;
        } else {
          return nvDPropsBuilder_.getMessage();
        }
      }
      public Builder setNvDProps(NonVisualDrawingPropsProtos.NonVisualDrawingProps value) {
        // Replaces any earlier value outright, unlike mergeNvDProps. When no field builder exists,
        // null is refused here with a NullPointerException.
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
      public Builder setNvDProps(
          NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder builderForValue) {
        // Stores builderForValue.build(), which is a snapshot: later edits to builderForValue are
        // not seen here. build() throws if that sub-message is uninitialized.
        if (nvDPropsBuilder_ == null) {
          nvDProps_ = builderForValue.build();
          onChanged();
        } else {
          nvDPropsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeNvDProps(NonVisualDrawingPropsProtos.NonVisualDrawingProps value) {
        if (nvDPropsBuilder_ == null) {
          // A field-by-field merge happens only when a real earlier value exists: the bit is set,
          // the value is non-null and it is not the default instance. Otherwise value is stored as
          // is. For example, if the stored value sets sub-fields A and B and value sets B and C,
          // the result keeps A and takes B and C from value.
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
        // The presence bit is set even when value is the default instance, so merging an empty
        // message still marks the field present.
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearNvDProps() {
        // Unsets the field in whichever holder is active and clears its bit, so hasNvDProps
        // becomes false and getNvDProps returns the default instance.
        if (nvDPropsBuilder_ == null) {
          nvDProps_ = null;
          onChanged();
        } else {
          nvDPropsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      public NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder getNvDPropsBuilder() {
        // Marks the field present before anything is edited, so merely asking for this builder
        // makes hasNvDProps true. Edits made through the returned builder appear in later
        // buildPartial calls.
        bitField0_ |= 0x00000001;
        onChanged();
        return getNvDPropsFieldBuilder().getBuilder();
      }
      public NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder getNvDPropsOrBuilder() {
        // With a field builder active, the returned view follows later edits made through that
        // builder.
        if (nvDPropsBuilder_ != null) {
          return nvDPropsBuilder_.getMessageOrBuilder();
        } else {
          return nvDProps_ == null ?
              NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance() : nvDProps_;
        }
      }
      private SingleFieldBuilderV3<
          NonVisualDrawingPropsProtos.NonVisualDrawingProps, NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder, NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder>
          getNvDPropsFieldBuilder() {
        // Created on first need and seeded with the current value (or the default instance), the
        // parent for change notices and the clean state. nvDProps_ is nulled right after, so the
        // field builder becomes the only holder of field 1.
        if (nvDPropsBuilder_ == null) {
          nvDPropsBuilder_ = new SingleFieldBuilderV3<
              NonVisualDrawingPropsProtos.NonVisualDrawingProps, NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder, NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder>(
                  getNvDProps(),
                  getParentForChildren(),
                  isClean());
          nvDProps_ = null;
        }
        return nvDPropsBuilder_;
      }

      /**
       * Field 2 follows the same two-holder scheme as field 1, with presence bit 0x2.
       */
      private NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps nvODProps_;
      private SingleFieldBuilderV3<
          NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps, NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.Builder, NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingPropsOrBuilder> nvODPropsBuilder_;

      /**
       * @return Whether the nvODProps field is set.
       */
      public boolean hasNvODProps() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * @return The nvODProps.
       */
      public NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps getNvODProps() {
        if (nvODPropsBuilder_ == null) {
          return nvODProps_ == null ? NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.getDefaultInstance() : nvODProps_;
        } else {
          return nvODPropsBuilder_.getMessage();
        }
      }
      public Builder setNvODProps(NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps value) {
        // Replaces field 2 outright; null is refused when no field builder exists.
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
      public Builder setNvODProps(
          NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.Builder builderForValue) {
        if (nvODPropsBuilder_ == null) {
          nvODProps_ = builderForValue.build();
          onChanged();
        } else {
          nvODPropsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergeNvODProps(NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps value) {
        // Merges into an existing non-default value and otherwise stores value; bit 0x2 is set
        // either way.
        if (nvODPropsBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
            nvODProps_ != null &&
            nvODProps_ != NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.getDefaultInstance()) {
            nvODProps_ =
              NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.newBuilder(nvODProps_).mergeFrom(value).buildPartial();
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
      public NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.Builder getNvODPropsBuilder() {
        // Sets bit 0x2 before handing out the nested builder, so requesting it alone marks field 2
        // present.
        bitField0_ |= 0x00000002;
        onChanged();
        return getNvODPropsFieldBuilder().getBuilder();
      }
      public NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingPropsOrBuilder getNvODPropsOrBuilder() {
        if (nvODPropsBuilder_ != null) {
          return nvODPropsBuilder_.getMessageOrBuilder();
        } else {
          return nvODProps_ == null ?
              NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.getDefaultInstance() : nvODProps_;
        }
      }
      private SingleFieldBuilderV3<
          NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps, NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.Builder, NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingPropsOrBuilder>
          getNvODPropsFieldBuilder() {
        // Created on first need, like field 1's builder; nvODProps_ is nulled once it exists.
        if (nvODPropsBuilder_ == null) {
          nvODPropsBuilder_ = new SingleFieldBuilderV3<
              NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps, NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingProps.Builder, NonVisualConnectorDrawingPropsProtos.NonVisualConnectorDrawingPropsOrBuilder>(
                  getNvODProps(),
                  getParentForChildren(),
                  isClean());
          nvODProps_ = null;
        }
        return nvODPropsBuilder_;
      }

      /**
       * Field 3 follows the same two-holder scheme, with presence bit 0x4.
       */
      private NonVisualPropsProtos.NonVisualProps nvProps_;
      private SingleFieldBuilderV3<
          NonVisualPropsProtos.NonVisualProps, NonVisualPropsProtos.NonVisualProps.Builder, NonVisualPropsProtos.NonVisualPropsOrBuilder> nvPropsBuilder_;

      /**
       * @return Whether the nvProps field is set.
       */
      public boolean hasNvProps() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * @return The nvProps.
       */
      public NonVisualPropsProtos.NonVisualProps getNvProps() {
        if (nvPropsBuilder_ == null) {
          return nvProps_ == null ? NonVisualPropsProtos.NonVisualProps.getDefaultInstance() : nvProps_;
        } else {
          return nvPropsBuilder_.getMessage();
        }
      }
      public Builder setNvProps(NonVisualPropsProtos.NonVisualProps value) {
        // Replaces field 3 outright; null is refused when no field builder exists.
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
      public Builder setNvProps(
          NonVisualPropsProtos.NonVisualProps.Builder builderForValue) {
        if (nvPropsBuilder_ == null) {
          nvProps_ = builderForValue.build();
          onChanged();
        } else {
          nvPropsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder mergeNvProps(NonVisualPropsProtos.NonVisualProps value) {
        // Merges into an existing non-default value and otherwise stores value; bit 0x4 is set
        // either way.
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
      public NonVisualPropsProtos.NonVisualProps.Builder getNvPropsBuilder() {
        // Sets bit 0x4 before handing out the nested builder, so requesting it alone marks field 3
        // present.
        bitField0_ |= 0x00000004;
        onChanged();
        return getNvPropsFieldBuilder().getBuilder();
      }
      public NonVisualPropsProtos.NonVisualPropsOrBuilder getNvPropsOrBuilder() {
        if (nvPropsBuilder_ != null) {
          return nvPropsBuilder_.getMessageOrBuilder();
        } else {
          return nvProps_ == null ?
              NonVisualPropsProtos.NonVisualProps.getDefaultInstance() : nvProps_;
        }
      }
      private SingleFieldBuilderV3<
          NonVisualPropsProtos.NonVisualProps, NonVisualPropsProtos.NonVisualProps.Builder, NonVisualPropsProtos.NonVisualPropsOrBuilder>
          getNvPropsFieldBuilder() {
        // Created on first need and seeded with the current value; nvProps_ is nulled once it
        // exists.
        if (nvPropsBuilder_ == null) {
          nvPropsBuilder_ = new SingleFieldBuilderV3<
              NonVisualPropsProtos.NonVisualProps, NonVisualPropsProtos.NonVisualProps.Builder, NonVisualPropsProtos.NonVisualPropsOrBuilder>(
                  getNvProps(),
                  getParentForChildren(),
                  isClean());
          nvProps_ = null;
        }
        return nvPropsBuilder_;
      }
      /**
       * This override and the next only narrow the return type; the superclass stores or merges
       * the set and notifies any parent.
       */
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

    /**
     * Shared empty instance with every field unset and bitField0_ at zero. It is what the getters
     * return for unset fields, and it is the starting point for newBuilder.
     */
    private static final NonVisualConnectorProps DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new NonVisualConnectorProps();
    }

    public static NonVisualConnectorProps getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The single parser behind every parseFrom overload. parsePartialFrom runs the stream
     * constructor, which itself performs no isInitialized check.
     */
    private static final Parser<NonVisualConnectorProps>
        PARSER = new com.google.protobuf.b_2<NonVisualConnectorProps>(0) {
      @Override
      public NonVisualConnectorProps parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new NonVisualConnectorProps(input, extensionRegistry);
      }
    };

    /**
     * Exposed so an enclosing message can read this type as a sub-message field, the way the
     * stream constructor here uses its own sub-messages' parsers.
     */
    public static Parser<NonVisualConnectorProps> parser() {
      return PARSER;
    }

    @Override
    public Parser<NonVisualConnectorProps> getParserForType() {
      return PARSER;
    }

    @Override
    public NonVisualConnectorProps getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both fields are assigned once in the static block below and read through the two getters that
   * follow.
   */
  private static final Descriptors.Descriptor
    internal_static_com_zoho_shapes_NonVisualConnectorProps_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_com_zoho_shapes_NonVisualConnectorProps_fieldAccessorTable;

  public static Descriptors.Descriptor
      getConnectorPropsDescriptor() {
    // Descriptor for the NonVisualConnectorProps message type, returned by getDescriptor and
    // getDescriptorForType in the message and the Builder.
    return internal_static_com_zoho_shapes_NonVisualConnectorProps_descriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable
      getFieldAccessorTable() {
    // Accessor table that drives the reflective field methods; the message and the Builder bind it
    // to their classes on first use.
    return internal_static_com_zoho_shapes_NonVisualConnectorProps_fieldAccessorTable;
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    // File-level descriptor, which the descriptors of files that import this one can refer to.
    return descriptor;
  }

  private static Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      ""
    };
    // Builds the file descriptor from descriptorData, resolving references against the four
    // dependency descriptors listed. Those classes are initialized first as a side effect of these
    // calls.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          NonVisualConnectorDrawingPropsProtos.getDescriptor(),
          NonVisualDrawingPropsProtos.getDescriptor(),
          NonVisualPropsProtos.getDescriptor(),
          ProtoExtensionsProtos.descriptor,
        });
    // The file's first message type, at index 0, is taken as this message's descriptor.
    internal_static_com_zoho_shapes_NonVisualConnectorProps_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names passed to the accessor table are camel-case field names, which the table uses to
    // find the has, get and set methods by reflection.
    internal_static_com_zoho_shapes_NonVisualConnectorProps_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
          internal_static_com_zoho_shapes_NonVisualConnectorProps_descriptor,
          new String[] { "NvDProps", "NvODProps", "NvProps", "NvDProps", "NvODProps", "NvProps", });
    // A registry holding the extension from ProtoExtensionsProtos lets
    // internalUpdateFileDescriptor reparse the descriptor's options, so custom option values
    // become readable.
    ExtensionRegistry extensionRegistry = ExtensionRegistry.newInstance();
    extensionRegistry.add(ProtoExtensionsProtos.extension);
    Descriptors.FileDescriptor
      .internalUpdateFileDescriptor(descriptor,
          extensionRegistry);
    // These calls touch each dependency's descriptor to make sure those classes are initialized;
    // the returned values are not kept.
    NonVisualConnectorDrawingPropsProtos.getDescriptor();
    NonVisualDrawingPropsProtos.getDescriptor();
    NonVisualPropsProtos.getDescriptor();
    // Reads the extensions file descriptor; the value is not used.
    Descriptors.FileDescriptor extensionsDescriptor = ProtoExtensionsProtos.descriptor;
  }
}
