/*
 * Defines the Viewport protocol buffer message, which holds up to three optional nested messages
 * (a position, a dimension and a scroll), along with the builder, parser and descriptor wiring
 * that the protobuf runtime needs. Bytes come in through the static parseFrom methods, which pass
 * a CodedInputStream to PARSER and on to the private parsing constructor. That constructor fills
 * the fields and sets one presence bit per field in bitField0_. The immutable Viewport reads the
 * values, writes them back in field-number order and caches its size, hash and initialization
 * check, while Builder holds a mutable copy as plain references or as lazily created nested field
 * builders. The file descriptor and accessor table are built once in a static block that both the
 * message and the builder read.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.DimensionProtos;
import com.zoho.common.PositionProtos;
import util.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder class for the Viewport type and its descriptors; the private constructor keeps it from
 * being instantiated.
 */
public final class ViewportProtos {
  private ViewportProtos() {}
  /**
   * No extensions are declared for this message, so registering adds nothing to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // ExtensionRegistry extends ExtensionRegistryLite, so this overload just forwards to the lite
    // one.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by Viewport and its Builder, so code can read a finished message or a
   * builder in progress through one type. Each field has a presence check plus getters that return
   * the nested type's default instance when the field is unset.
   */
  public interface ViewportOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    /**
     * @return Whether the pos field is set.
     */
    boolean hasPos();
    /**
     * @return The pos.
     */
    PositionProtos.Position getPos();
    PositionProtos.PositionOrBuilder getPosOrBuilder();

    /**
     * @return Whether the dim field is set.
     */
    boolean hasDim();
    /**
     * @return The dim.
     */
    DimensionProtos.Dimension getDim();
    DimensionProtos.DimensionOrBuilder getDimOrBuilder();

    /**
     * @return Whether the scroll field is set.
     */
    boolean hasScroll();
    /**
     * @return The scroll.
     */
    ScrollProtos.Scroll getScroll();
    ScrollProtos.ScrollOrBuilder getScrollOrBuilder();
  }
  /**
   * Protobuf type {@code com.zoho.shapes.Viewport}
   */
  public  static final class Viewport extends
      GeneratedMessageV3 implements
      ViewportOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Viewport.newBuilder() to construct.
    private Viewport(GeneratedMessageV3.Builder<?> builder) {
      // The superclass takes the builder's unknown fields; buildPartial assigns the known fields
      // and presence bits afterwards.
      super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE and by the parsing constructor; fields start null and bitField0_
     * zero, so every has method returns false until something is set.
     */
    private Viewport() {
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      // Called by the protobuf runtime to obtain a blank instance; the parameter type only limits
      // who can call it.
      return new Viewport();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private Viewport(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Fields whose tags are not matched below are collected here rather than dropped, so writeTo
      // can emit them again.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which ends the loop; any other tag is the field
          // number shifted left three bits plus the wire type.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), the length-delimited encoding
            // used for nested messages.
            case 10: {
              PositionProtos.Position.Builder subBuilder = null;
              // If pos already appeared earlier in the stream, the new occurrence is merged into
              // it instead of replacing it: fields set only in the first copy survive, and fields
              // set in both take the later value.
              if (((bitField0_ & 0x00000001) != 0)) {
                subBuilder = pos.toBuilder();
              }
              pos = input.readMessage(PositionProtos.Position.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(pos);
                pos = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 18 is field 2 (2 << 3 | 2 = 18); a repeated occurrence merges into the earlier
            // one the same way as pos.
            case 18: {
              DimensionProtos.Dimension.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = dim.toBuilder();
              }
              dim = input.readMessage(DimensionProtos.Dimension.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(dim);
                dim = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            // Tag 26 is field 3 (3 << 3 | 2 = 26), merged like the other two.
            case 26: {
              ScrollProtos.Scroll.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) != 0)) {
                subBuilder = scroll.toBuilder();
              }
              scroll = input.readMessage(ScrollProtos.Scroll.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(scroll);
                scroll = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            default: {
              // parseUnknownField stores the field and returns true; a false result, such as on an
              // end-group tag, stops parsing this message.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so that callers such as Builder.mergeFrom can keep
        // what was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped so the constructor throws only
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even an unfinished message carries the unknown fields
        // read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return getViewportDescriptor();
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the reflective accessors to Viewport and Builder on
      // first use.
      return getViewportFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              Viewport.class, Builder.class);
    }

    /**
     * Presence bits: 0x1 for pos, 0x2 for dim, 0x4 for scroll. The has methods read only these
     * bits, not the field references.
     */
    private int bitField0_;
    public static final int POS_FIELD_NUMBER = 1;
    private PositionProtos.Position pos;
    /**
     * @return Whether the pos field is set.
     */
    @Override
    public boolean hasPos() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The pos.
     */
    @Override
    public PositionProtos.Position getPos() {
      // An unset pos reads as the shared default Position and never as null, so only hasPos can
      // tell unset apart from set-to-default.
      return pos == null ? PositionProtos.Position.getDefaultInstance() : pos;
    }
    @Override
    public PositionProtos.PositionOrBuilder getPosOrBuilder() {
      return pos == null ? PositionProtos.Position.getDefaultInstance() : pos;
    }

    public static final int DIM_FIELD_NUMBER = 2;
    private DimensionProtos.Dimension dim;
    /**
     * @return Whether the dim field is set.
     */
    @Override
    public boolean hasDim() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The dim.
     */
    @Override
    public DimensionProtos.Dimension getDim() {
      return dim == null ? DimensionProtos.Dimension.getDefaultInstance() : dim;
    }
    @Override
    public DimensionProtos.DimensionOrBuilder getDimOrBuilder() {
      return dim == null ? DimensionProtos.Dimension.getDefaultInstance() : dim;
    }

    public static final int SCROLL_FIELD_NUMBER = 3;
    private ScrollProtos.Scroll scroll;
    /**
     * @return Whether the scroll field is set.
     */
    @Override
    public boolean hasScroll() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The scroll.
     */
    @Override
    public ScrollProtos.Scroll getScroll() {
      return scroll == null ? ScrollProtos.Scroll.getDefaultInstance() : scroll;
    }
    @Override
    public ScrollProtos.ScrollOrBuilder getScrollOrBuilder() {
      return scroll == null ? ScrollProtos.Scroll.getDefaultInstance() : scroll;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true. The message cannot
     * change once built, so a stored answer stays valid.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Only pos and scroll are checked here; dim is not consulted, so the dim value never affects
      // the result.
      if (hasPos()) {
        if (!getPos().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasScroll()) {
        if (!getScroll().isInitialized()) {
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
      // Fields are written in ascending field-number order and only when their presence bit is
      // set, so an unset field costs no bytes.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getPos());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getDim());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeMessage(3, getScroll());
      }
      // Unknown fields kept from parsing are appended after the known ones.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize stays -1 until the first call; after that the cached total is returned, which
      // is valid because the message is immutable.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // computeMessageSize counts the tag, the length prefix and the nested bytes; the sum must
        // equal exactly what writeTo emits, since callers use it to size buffers and length
        // prefixes.
        size += CodedOutputStream
          .computeMessageSize(1, getPos());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(2, getDim());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(3, getScroll());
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
      // An object that is not a Viewport falls back to the superclass comparison.
      if (!(obj instanceof Viewport)) {
        return super.equals(obj);
      }
      Viewport other = (Viewport) obj;

      // Presence is compared before value, so a Viewport whose pos is set to the default Position
      // is not equal to one whose pos is unset.
      if (hasPos() != other.hasPos()) return false;
      if (hasPos()) {
        if (!getPos()
            .equals(other.getPos())) return false;
      }
      if (hasDim() != other.hasDim()) return false;
      if (hasDim()) {
        if (!getDim()
            .equals(other.getDim())) return false;
      }
      if (hasScroll() != other.hasScroll()) return false;
      if (hasScroll()) {
        if (!getScroll()
            .equals(other.getScroll())) return false;
      }
      // Unknown fields take part as well, so two messages that differ only in unrecognized data
      // are unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // A cached value of 0 means not yet computed; a hash that really is 0 is recomputed on each
      // call but stays the same.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Starts from a fixed seed plus the descriptor hash, then for each set field combines in its
      // field number through HashCombiner.combine and adds the field's own hash. Unset fields add
      // nothing, which matches how equals treats them.
      int hash = 779;
      hash = hash + getDescriptor().hashCode();
      if (hasPos()) {
        hash = HashCombiner.combine(hash, 37, POS_FIELD_NUMBER, 53) + getPos().hashCode();
      }
      if (hasDim()) {
        hash = HashCombiner.combine(hash, 37, DIM_FIELD_NUMBER, 53) + getDim().hashCode();
      }
      if (hasScroll()) {
        hash = HashCombiner.combine(hash, 37, SCROLL_FIELD_NUMBER, 53) + getScroll().hashCode();
      }
      // Unknown fields are folded in last, consistent with equals comparing them.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads report malformed data as
     * InvalidProtocolBufferException; the stream overloads below can also throw the underlying
     * IOException.
     */
    public static Viewport parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Viewport parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Viewport parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Viewport parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Viewport parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Viewport parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Viewport parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Viewport parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from a single stream.
     */
    public static Viewport parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static Viewport parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Viewport parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Viewport parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Builders start from the default instance, so every field begins unset.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Viewport prototype) {
      // Copies the prototype's set fields and unknown fields into a fresh builder; fields unset in
      // the prototype stay unset.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so a bare Builder is returned without a merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      // The parent is notified when this builder changes, which lets a builder nested inside an
      // enclosing builder mark that one as changed.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.zoho.shapes.Viewport}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        ViewportOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ViewportProtos.getViewportDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ViewportProtos.getViewportFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                Viewport.class, Builder.class);
      }

      // Construct using com.zoho.shapes.ViewportProtos.Viewport.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // alwaysUseFieldBuilders is a runtime-wide flag; when it is on, all three nested field
        // builders are created here instead of on the first getXxxBuilder call.
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getPosFieldBuilder();
          getDimFieldBuilder();
          getScrollFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        // Each field is reset where it currently lives: the plain reference when no field builder
        // exists, otherwise the field builder. Its presence bit is cleared either way.
        if (posBuilder == null) {
          pos = null;
        } else {
          posBuilder.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (dimBuilder == null) {
          dim = null;
        } else {
          dimBuilder.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (scrollBuilder == null) {
          scroll = null;
        } else {
          scrollBuilder.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ViewportProtos.getViewportDescriptor();
      }

      @Override
      public Viewport getDefaultInstanceForType() {
        return Viewport.getDefaultInstance();
      }

      @Override
      public Viewport build() {
        // build rejects a result that fails isInitialized; buildPartial performs no such check.
        Viewport result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Viewport buildPartial() {
        Viewport result = new Viewport(this);
        // Bits are copied one field at a time, so the message gets a bit only for a field it
        // actually receives.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          if (posBuilder == null) {
            result.pos = pos;
          } else {
            // Once a field builder exists it holds the current value and the plain field is null,
            // so the built message from the field builder is used.
            result.pos = posBuilder.build();
          }
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          if (dimBuilder == null) {
            result.dim = dim;
          } else {
            result.dim = dimBuilder.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          if (scrollBuilder == null) {
            result.scroll = scroll;
          } else {
            result.scroll = scrollBuilder.build();
          }
          to_bitField0_ |= 0x00000004;
        }
        result.bitField0_ = to_bitField0_;
        // onBuilt marks this builder clean, so the next change will notify a parent again.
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
      @Override
      public Builder mergeFrom(Message other) {
        // A Viewport takes the typed merge below; any other message type goes through the
        // superclass's descriptor-based merge.
        if (other instanceof Viewport) {
          return mergeFrom((Viewport)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Viewport other) {
        // Merging the default instance would change nothing, so the method returns at once.
        if (other == Viewport.getDefaultInstance()) return this;
        // Only fields set in other are merged, and each merge folds into any existing value rather
        // than replacing it.
        if (other.hasPos()) {
          mergePos(other.getPos());
        }
        if (other.hasDim()) {
          mergeDim(other.getDim());
        }
        if (other.hasScroll()) {
          mergeScroll(other.getScroll());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Same rule as Viewport.isInitialized, but without caching, because a builder's contents
        // can still change.
        if (hasPos()) {
          if (!getPos().isInitialized()) {
            return false;
          }
        }
        if (hasScroll()) {
          if (!getScroll().isInitialized()) {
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
        Viewport parsedMessage = null;
        try {
          // parsePartialFrom skips the initialization check, so a message lacking required nested
          // data can still be merged.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error the partial message carried by the exception is still merged in the
          // finally block before the unwrapped error is thrown, so the builder keeps whatever was
          // read.
          parsedMessage = (Viewport) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as Viewport.bitField0_; buildPartial copies it across.
       */
      private int bitField0_;

      private PositionProtos.Position pos;
      /**
       * Once posBuilder exists it owns the value and pos is kept null; every pos accessor checks
       * posBuilder first.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          PositionProtos.Position, PositionProtos.Position.Builder, PositionProtos.PositionOrBuilder> posBuilder;
      /**
       * @return Whether the pos field is set.
       */
      public boolean hasPos() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * @return The pos.
       */
      public PositionProtos.Position getPos() {
        // Reads through posBuilder when it exists; otherwise returns the plain reference, or the
        // default Position when that is null.
        if (posBuilder == null) {
          return pos == null ? PositionProtos.Position.getDefaultInstance() : pos;
        } else {
          return posBuilder.getMessage();
        }
      }
      public Builder setPos(PositionProtos.Position value) {
        // Null is rejected here only on the plain-field path; the presence bit is raised on both
        // paths.
        if (posBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          pos = value;
          onChanged();
        } else {
          posBuilder.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setPos(
          PositionProtos.Position.Builder builderForValue) {
        if (posBuilder == null) {
          // The given builder is built immediately, so later edits to it do not reach this
          // Viewport, and its build can throw if that value is not initialized.
          pos = builderForValue.build();
          onChanged();
        } else {
          posBuilder.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergePos(PositionProtos.Position value) {
        if (posBuilder == null) {
          // Merges field by field only when a real, non-default pos is already set; otherwise
          // value simply replaces it. For example, with pos unset, mergePos(p) leaves pos equal to
          // p; with pos set, fields set in p overwrite those in pos and the rest are kept.
          if (((bitField0_ & 0x00000001) != 0) &&
            pos != null &&
            pos != PositionProtos.Position.getDefaultInstance()) {
            pos =
              PositionProtos.Position.newBuilder(pos).mergeFrom(value).buildPartial();
          } else {
            pos = value;
          }
          onChanged();
        } else {
          posBuilder.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearPos() {
        if (posBuilder == null) {
          // Dropping the reference together with the bit below makes getPos return the default
          // Position again.
          pos = null;
          onChanged();
        } else {
          posBuilder.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      public PositionProtos.Position.Builder getPosBuilder() {
        // The presence bit is raised before the caller edits anything, so just asking for the
        // builder marks pos as set, even if its value stays empty.
        bitField0_ |= 0x00000001;
        onChanged();
        return getPosFieldBuilder().getBuilder();
      }
      public PositionProtos.PositionOrBuilder getPosOrBuilder() {
        if (posBuilder != null) {
          return posBuilder.getMessageOrBuilder();
        } else {
          return pos == null ?
              PositionProtos.Position.getDefaultInstance() : pos;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          PositionProtos.Position, PositionProtos.Position.Builder, PositionProtos.PositionOrBuilder>
          getPosFieldBuilder() {
        if (posBuilder == null) {
          // The field builder is seeded with the current value, linked to this builder as parent
          // and told whether this builder is clean; pos is then nulled so the value has a single
          // owner.
          posBuilder = new com.google.protobuf.SingleFieldBuilderV3<
              PositionProtos.Position, PositionProtos.Position.Builder, PositionProtos.PositionOrBuilder>(
                  getPos(),
                  getParentForChildren(),
                  isClean());
          pos = null;
        }
        return posBuilder;
      }

      /**
       * dim follows the same plain-reference-or-field-builder scheme as pos, using presence bit
       * 0x2.
       */
      private DimensionProtos.Dimension dim;
      private com.google.protobuf.SingleFieldBuilderV3<
          DimensionProtos.Dimension, DimensionProtos.Dimension.Builder, DimensionProtos.DimensionOrBuilder> dimBuilder;
      /**
       * @return Whether the dim field is set.
       */
      public boolean hasDim() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * @return The dim.
       */
      public DimensionProtos.Dimension getDim() {
        if (dimBuilder == null) {
          return dim == null ? DimensionProtos.Dimension.getDefaultInstance() : dim;
        } else {
          return dimBuilder.getMessage();
        }
      }
      public Builder setDim(DimensionProtos.Dimension value) {
        if (dimBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          dim = value;
          onChanged();
        } else {
          dimBuilder.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setDim(
          DimensionProtos.Dimension.Builder builderForValue) {
        if (dimBuilder == null) {
          dim = builderForValue.build();
          onChanged();
        } else {
          dimBuilder.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder mergeDim(DimensionProtos.Dimension value) {
        if (dimBuilder == null) {
          // Same merge rule as mergePos: field-wise merge into an existing non-default dim,
          // otherwise plain replacement.
          if (((bitField0_ & 0x00000002) != 0) &&
            dim != null &&
            dim != DimensionProtos.Dimension.getDefaultInstance()) {
            dim =
              DimensionProtos.Dimension.newBuilder(dim).mergeFrom(value).buildPartial();
          } else {
            dim = value;
          }
          onChanged();
        } else {
          dimBuilder.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearDim() {
        if (dimBuilder == null) {
          dim = null;
          onChanged();
        } else {
          dimBuilder.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      public DimensionProtos.Dimension.Builder getDimBuilder() {
        // As with pos, requesting the nested builder marks dim as set before any edit.
        bitField0_ |= 0x00000002;
        onChanged();
        return getDimFieldBuilder().getBuilder();
      }
      public DimensionProtos.DimensionOrBuilder getDimOrBuilder() {
        if (dimBuilder != null) {
          return dimBuilder.getMessageOrBuilder();
        } else {
          return dim == null ?
              DimensionProtos.Dimension.getDefaultInstance() : dim;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          DimensionProtos.Dimension, DimensionProtos.Dimension.Builder, DimensionProtos.DimensionOrBuilder>
          getDimFieldBuilder() {
        // Seeds the dim field builder with the current value, then nulls dim so that only the
        // field builder holds it.
        if (dimBuilder == null) {
          dimBuilder = new com.google.protobuf.SingleFieldBuilderV3<
              DimensionProtos.Dimension, DimensionProtos.Dimension.Builder, DimensionProtos.DimensionOrBuilder>(
                  getDim(),
                  getParentForChildren(),
                  isClean());
          dim = null;
        }
        return dimBuilder;
      }

      /**
       * scroll follows the same scheme again, using presence bit 0x4.
       */
      private ScrollProtos.Scroll scroll;
      private com.google.protobuf.SingleFieldBuilderV3<
          ScrollProtos.Scroll, ScrollProtos.Scroll.Builder, ScrollProtos.ScrollOrBuilder> scrollBuilder;
      /**
       * @return Whether the scroll field is set.
       */
      public boolean hasScroll() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * @return The scroll.
       */
      public ScrollProtos.Scroll getScroll() {
        if (scrollBuilder == null) {
          return scroll == null ? ScrollProtos.Scroll.getDefaultInstance() : scroll;
        } else {
          return scrollBuilder.getMessage();
        }
      }
      public Builder setScroll(ScrollProtos.Scroll value) {
        if (scrollBuilder == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          scroll = value;
          onChanged();
        } else {
          scrollBuilder.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setScroll(
          ScrollProtos.Scroll.Builder builderForValue) {
        if (scrollBuilder == null) {
          scroll = builderForValue.build();
          onChanged();
        } else {
          scrollBuilder.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder mergeScroll(ScrollProtos.Scroll value) {
        if (scrollBuilder == null) {
          // Same merge rule as mergePos, applied to scroll.
          if (((bitField0_ & 0x00000004) != 0) &&
            scroll != null &&
            scroll != ScrollProtos.Scroll.getDefaultInstance()) {
            scroll =
              ScrollProtos.Scroll.newBuilder(scroll).mergeFrom(value).buildPartial();
          } else {
            scroll = value;
          }
          onChanged();
        } else {
          scrollBuilder.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearScroll() {
        if (scrollBuilder == null) {
          scroll = null;
          onChanged();
        } else {
          scrollBuilder.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      public ScrollProtos.Scroll.Builder getScrollBuilder() {
        // Requesting the nested builder marks scroll as set before any edit.
        bitField0_ |= 0x00000004;
        onChanged();
        return getScrollFieldBuilder().getBuilder();
      }
      public ScrollProtos.ScrollOrBuilder getScrollOrBuilder() {
        if (scrollBuilder != null) {
          return scrollBuilder.getMessageOrBuilder();
        } else {
          return scroll == null ?
              ScrollProtos.Scroll.getDefaultInstance() : scroll;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          ScrollProtos.Scroll, ScrollProtos.Scroll.Builder, ScrollProtos.ScrollOrBuilder>
          getScrollFieldBuilder() {
        // Seeds the scroll field builder with the current value, then nulls scroll so that only
        // the field builder holds it.
        if (scrollBuilder == null) {
          scrollBuilder = new com.google.protobuf.SingleFieldBuilderV3<
              ScrollProtos.Scroll, ScrollProtos.Scroll.Builder, ScrollProtos.ScrollOrBuilder>(
                  getScroll(),
                  getParentForChildren(),
                  isClean());
          scroll = null;
        }
        return scrollBuilder;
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

    }

    /**
     * Shared empty message with every field unset; getters on it return nested defaults, and
     * newBuilder starts from it.
     */
    private static final Viewport DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Viewport();
    }

    public static Viewport getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<Viewport>
        PARSER = new com.google.protobuf.b_2<Viewport>(0) {
      @Override
      public Viewport parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Viewport(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<Viewport> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<Viewport> getParserForType() {
      return PARSER;
    }

    @Override
    public Viewport getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private static final Descriptors.Descriptor
    internal_static_com_zoho_shapes_Viewport_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Viewport_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      ""
    };
    // Builds the file descriptor from the serialized descriptor data, resolving its references
    // against the Position, Dimension and Scroll file descriptors.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(
          descriptorData,
        new Descriptors.FileDescriptor[] {
          PositionProtos.getDescriptor(), DimensionProtos.getDescriptor(), ScrollProtos.getDescriptor(),
        });
    // Viewport is taken as message type 0 of this file; getViewportDescriptor and the accessor
    // table both depend on that index.
    internal_static_com_zoho_shapes_Viewport_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_com_zoho_shapes_Viewport_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_Viewport_descriptor,
        new String[] { "Pos", "", "Scroll", "Pos", "", "Scroll", });
    PositionProtos.getDescriptor();
    DimensionProtos.getDescriptor();
    ScrollProtos.getDescriptor();
  }

  /**
   * @return The parent descriptor for {@link Viewport}.
   */
  public static Descriptors.Descriptor
      getViewportDescriptor(){
    // Returns the descriptor set in the static block; it does not change after class loading.
    return internal_static_com_zoho_shapes_Viewport_descriptor;
  }
  /**
   * @return FieldAccessorTable for {@link Viewport}.
   */
  public static GeneratedMessageV3.FieldAccessorTable
      getViewportFieldAccessorTable(){
    // Returns the accessor table built in the static block; callers bind it to concrete classes
    // through ensureFieldAccessorsInitialized.
    return internal_static_com_zoho_shapes_Viewport_fieldAccessorTable;
  }

}
