/*
 * Defines protocol buffer message classes for a blur setting: three nested parameter messages and
 * an enum that names the blur kind, all backed by reflection descriptors that the static
 * initializer builds once. A Blur holds an enum-valued type, up to six nested parameter messages
 * and a hidden flag. Four of those messages are BaseBlur with a single radius, one is a MotionBlur
 * with radius and angle, and one is a ZoomBlur with a Position center and a distance. Each field
 * has its own presence bit in bitField0_. Bytes come in through the static parseFrom methods or a
 * builder's mergeFrom, which both end in a private constructor that reads tagged fields in a loop,
 * and go out through writeTo, which emits only fields whose bit is set. Messages with field values
 * come from a builder's buildPartial or from that parsing constructor. Every reflective lookup
 * reads descriptors and accessor tables from the outer class's static fields, so the outer class's
 * initializer always runs first.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.zoho.common.PositionProtos;
import com.zoho.common.ProtoExtensionsProtos;

import java.io.IOException;

/**
 * Cannot be instantiated. It carries the file descriptor, one descriptor and one accessor table
 * per message type, and the message types nested inside it.
 */
public final class BlurProtos {
  private BlurProtos() {}

  /**
   * Each message type gets a descriptor and a field accessor table. They are filled once in the
   * static block below and read by that message's getDescriptor and internalGetFieldAccessorTable.
   * Being final, every one of them must be assigned in that block or the class will not compile.
   */
  private static final Descriptors.Descriptor internal_static_com_zoho_shapes_Blur_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Blur_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_com_zoho_shapes_Blur_BaseBlur_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Blur_BaseBlur_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_com_zoho_shapes_Blur_MotionBlur_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Blur_MotionBlur_fieldAccessorTable;
  private static final Descriptors.Descriptor internal_static_com_zoho_shapes_Blur_ZoomBlur_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Blur_ZoomBlur_fieldAccessorTable;
  /**
   * Returned by getDescriptor. It is assigned at the start of the static block, before the lookups
   * that call getDescriptor, so the build step has to stay first.
   */
  private static Descriptors.FileDescriptor descriptor;
  static {
    String[] descriptorData = { "" };
    // Builds the file descriptor from descriptorData, with the Position and extension files as
    // dependencies. The dependency descriptors are fetched as arguments before the build runs,
    // which initializes those classes if they were not already.
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
          PositionProtos.getFileDescriptor(), ProtoExtensionsProtos.getFileDescriptor()});
    // Index 0 here, and the indices 0, 1 and 2 for the nested types below, are bound by position.
    // Reordering the message declarations behind this descriptor would attach each class to the
    // wrong message.
    internal_static_com_zoho_shapes_Blur_descriptor =
      getDescriptor().t().get(0);
    // The table pairs the Blur descriptor with accessor methods found by the property names in the
    // array. Those methods are resolved later, on first use, by ensureFieldAccessorsInitialized,
    // so a misspelled name only shows up when reflection is first used.
    internal_static_com_zoho_shapes_Blur_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_Blur_descriptor,
        new String[] { "Type", "Box", "Disc", "Gaussian", "Motion", "Zoom", "Masked", "Hidden", "Type", "Box", "Disc", "Gaussian", "Motion", "Zoom", "Masked", "Hidden", });
    internal_static_com_zoho_shapes_Blur_BaseBlur_descriptor =
      internal_static_com_zoho_shapes_Blur_descriptor.q().get(0);
    // BaseBlur exposes a single property, Radius, to reflection.
    internal_static_com_zoho_shapes_Blur_BaseBlur_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_Blur_BaseBlur_descriptor,
        new String[] { "Radius", "Radius", });
    internal_static_com_zoho_shapes_Blur_MotionBlur_descriptor =
      internal_static_com_zoho_shapes_Blur_descriptor.q().get(1);
    // MotionBlur exposes Radius and Angle, in field-number order.
    internal_static_com_zoho_shapes_Blur_MotionBlur_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_Blur_MotionBlur_descriptor,
        new String[] { "Radius", "Angle", "Radius", "Angle", });
    internal_static_com_zoho_shapes_Blur_ZoomBlur_descriptor =
      internal_static_com_zoho_shapes_Blur_descriptor.q().get(2);
    // ZoomBlur exposes Center, a nested Position, and Distance.
    internal_static_com_zoho_shapes_Blur_ZoomBlur_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_Blur_ZoomBlur_descriptor,
        new String[] { "Center", "Distance", "Center", "Distance", });
    // A new registry, handed ProtoExtensionsProtos.extension through k, is passed to
    // internalUpdateFileDescriptor together with the finished descriptor. This step therefore has
    // to come after the descriptor is built.
    com.google.protobuf.ExtensionRegistry registry = new com.google.protobuf.ExtensionRegistry();
    registry.k(ProtoExtensionsProtos.extension);
    Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
    // Reading these makes sure the dependency classes are initialized.
    Descriptors.FileDescriptor positionDescriptor = PositionProtos.fileDescriptor;
    Descriptors.FileDescriptor protoExtensionsDescriptor = ProtoExtensionsProtos.fileDescriptor;
  }

  /**
   * The body is empty, so no extensions are registered from here.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Casts to the lite registry type and forwards, so both overloads behave the same.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Returns the descriptor set up in the static block. Calling this static method initializes the
   * class first if needed, so the value is never read before it is assigned.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Read-only view shared by Blur and Blur.Builder, so code can read a finished message and a
   * builder in progress the same way. Each optional field has a has-method that reports its
   * presence bit and a getter that yields a default value when the field is absent.
   */
  public interface BlurOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    boolean hasType();
    /**
     * getType maps the stored number to a constant and yields UNRECOGNIZED for numbers outside 0
     * through 6. getTypeValue returns the raw number unchanged, so it is the way to see an
     * unrecognized value.
     */
    Blur.BlurType getType();
    int getTypeValue();

    boolean hasBox();
    Blur.BaseBlur getBox();
    /**
     * The OrBuilder getters let a builder return its nested builder without building it. On a
     * finished message they return the same object as the plain getter.
     */
    Blur.BaseBlurOrBuilder getBoxOrBuilder();

    boolean hasDisc();
    Blur.BaseBlur getDisc();
    Blur.BaseBlurOrBuilder getDiscOrBuilder();

    boolean hasGaussian();
    Blur.BaseBlur getGaussian();
    Blur.BaseBlurOrBuilder getGaussianOrBuilder();

    boolean hasMotion();
    Blur.MotionBlur getMotion();
    Blur.MotionBlurOrBuilder getMotionOrBuilder();

    boolean hasZoom();
    Blur.ZoomBlur getZoom();
    Blur.ZoomBlurOrBuilder getZoomOrBuilder();

    boolean hasMasked();
    Blur.BaseBlur getMasked();
    Blur.BaseBlurOrBuilder getMaskedOrBuilder();

    /**
     * <code>optional bool hidden = 8;</code>
     * @return Whether the hidden field is set.
     */
    boolean hasHidden();
    /**
     * <code>optional bool hidden = 8;</code>
     * @return The hidden.
     */
    boolean getHidden();
  }

  /**
   * Immutable message. bitField0_ holds one presence bit per field, and writeTo,
   * getSerializedSize, equals and hashCode all test those bits rather than the field values. A
   * field set to its default therefore still counts as present.
   */
  public static final class Blur extends
      GeneratedMessageV3 implements
      BlurOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use Blur.newBuilder() to construct.
    private Blur(GeneratedMessageV3.Builder<?> builder) {
      // Called only from Builder.buildPartial, which assigns the fields and presence bits directly
      // once this returns.
      super(builder);
    }
    private Blur() {
      // type_ starts at 0, the UNKNOWN_TYPE number, so a fresh or default Blur reports that
      // constant from getType even though hasType is false.
      type_ = 0;
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      // Gives the library an empty Blur when it creates instances reflectively. The parameter
      // exists only to select this overload.
      return new Blur();
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      // Fields from the wire that this class does not know are kept here and written back by
      // writeTo, so data this class does not understand survives a parse and re-serialize round
      // trip.
      return this.unknownFields;
    }
    private Blur(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Starts from the empty state of the no-argument constructor and fills fields as their tags
      // arrive. A null extensionRegistry is rejected before any input is read.
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Collects unrecognized fields during the loop. It is built into this.unknownFields in the
      // finally block, so a parse that fails partway still leaves a complete object for
      // setUnfinishedMessage.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.i();
      try {
        boolean done = false;
        // Loops until the tag read is 0 or parseUnknownField returns false. Each known case sets
        // the field's presence bit, and fields may arrive in any order.
        while (!done) {
          int tag = input.Z();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). The raw enum number is stored
            // without checking it against BlurType. A value such as 9 is kept, later written back
            // unchanged, and reported by getType as UNRECOGNIZED.
            case 8: {
              int rawValue = input.A();
              bitField0_ |= 0x00000001;
              type_ = rawValue;
              break;
            }
            // Tag 18 is field 2, length-delimited (2 << 3 | 2). If a box was already read, the new
            // one is merged into it rather than replacing it. A first box with radius 2 followed
            // by a second with no radius leaves radius 2, while a second box with radius 5 gives
            // 5.
            case 18: {
              Blur.BaseBlur.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                // toBuilder is taken before readMessage overwrites box_, so the earlier value is
                // still available to merge into.
                subBuilder = box_.toBuilder();
              }
              box_ = input.readMessage(Blur.BaseBlur.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(box_);
                // buildPartial skips the initialization check, which is never needed for BaseBlur
                // because it has nothing that can be missing.
                box_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            // Tag 26 is field 3 (3 << 3 | 2), the disc parameters, with the same merge-on-repeat
            // rule as box.
            case 26: {
              Blur.BaseBlur.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) != 0)) {
                subBuilder = disc_.toBuilder();
              }
              disc_ = input.readMessage(Blur.BaseBlur.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(disc_);
                disc_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            // Tag 34 is field 4 (4 << 3 | 2), the gaussian parameters, merged the same way when
            // the field appears more than once.
            case 34: {
              Blur.BaseBlur.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) != 0)) {
                subBuilder = gaussian_.toBuilder();
              }
              gaussian_ = input.readMessage(Blur.BaseBlur.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(gaussian_);
                gaussian_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            // Tag 42 is field 5 (5 << 3 | 2) and holds a MotionBlur. When it repeats, a later copy
            // overrides only the radius or angle that it actually carries.
            case 42: {
              Blur.MotionBlur.Builder subBuilder = null;
              if (((bitField0_ & 0x00000010) != 0)) {
                subBuilder = motion_.toBuilder();
              }
              motion_ = input.readMessage(Blur.MotionBlur.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(motion_);
                motion_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000010;
              break;
            }
            // Tag 50 is field 6 (6 << 3 | 2) and holds a ZoomBlur. On a repeat, ZoomBlur's own
            // merge runs, which in turn merges the two Position centers.
            case 50: {
              Blur.ZoomBlur.Builder subBuilder = null;
              if (((bitField0_ & 0x00000020) != 0)) {
                subBuilder = zoom_.toBuilder();
              }
              zoom_ = input.readMessage(Blur.ZoomBlur.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(zoom_);
                zoom_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000020;
              break;
            }
            // Tag 58 is field 7 (7 << 3 | 2), a BaseBlur held under masked, merged on repeat like
            // the other parameter messages.
            case 58: {
              Blur.BaseBlur.Builder subBuilder = null;
              if (((bitField0_ & 0x00000040) != 0)) {
                subBuilder = masked_.toBuilder();
              }
              masked_ = input.readMessage(Blur.BaseBlur.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(masked_);
                masked_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000040;
              break;
            }
            // Tag 64 is field 8 with wire type 0 (8 << 3 | 0). A repeated hidden simply keeps the
            // last value read.
            case 64: {
              bitField0_ |= 0x00000080;
              hidden_ = input.v();
              break;
            }
            // Any other tag goes to parseUnknownField, which keeps it in unknownFields. That
            // includes a known field number arriving with an unexpected wire type, such as type
            // sent length-delimited as tag 10. A false return ends the loop.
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
        // The partly filled message is attached to the exception, so the fields read before the
        // failure remain reachable from the caller's catch block.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped so callers see only InvalidProtocolBufferException, again
        // carrying the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so unknownFields is never left as an unbuilt
        // builder.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Static, so it can be used without an instance. It reads the outer class's field, which
     * forces BlurProtos' static block to have run.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return BlurProtos.internal_static_com_zoho_shapes_Blur_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized resolves the reflective accessors against Blur and
     * Blur.Builder on the first call and returns the same table on later calls.
     */
    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BlurProtos.internal_static_com_zoho_shapes_Blur_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Blur.class, Blur.Builder.class);
    }

    /**
     * Read-only view of a message holding only a radius. Box, disc, gaussian and masked all use
     * this one type.
     */
    public interface BaseBlurOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

      /**
       * <code>optional float radius = 1;</code>
       * @return Whether the radius field is set.
       */
      boolean hasRadius();
      /**
       * <code>optional float radius = 1;</code>
       * @return The radius.
       */
      float getRadius();
    }

    /**
     * Holds a single optional float radius. It has no required content, so its isInitialized
     * always returns true, and it never blocks build or parse on its own.
     */
    public static final class BaseBlur extends
        GeneratedMessageV3 implements
        BaseBlurOrBuilder {
      private static final long serialVersionUID = 0L;
      // Use BaseBlur.newBuilder() to construct.
      private BaseBlur(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      private BaseBlur() {
      }

      @Override
      @SuppressWarnings({"unused"})
      public Object newInstance(
          GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new BaseBlur();
      }

      @Override
      public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
        return this.unknownFields;
      }
      /**
       * Same loop as Blur's parsing constructor, but with a single known tag. Everything else
       * becomes an unknown field.
       */
      private BaseBlur(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
            com.google.protobuf.UnknownFieldSet.i();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.Z();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 13 is field 1 with wire type 5, the fixed 32-bit form used for float (1 << 3 |
              // 5). A later radius overwrites an earlier one.
              case 13: {
                bitField0_ |= 0x00000001;
                radius_ = input.D();
                break;
              }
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
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(
              e).setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        return BlurProtos.internal_static_com_zoho_shapes_Blur_BaseBlur_descriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return BlurProtos.internal_static_com_zoho_shapes_Blur_BaseBlur_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                BaseBlur.class, BaseBlur.Builder.class);
      }

      /**
       * Bit 0x01 records whether radius was present. A radius explicitly set to 0 still counts as
       * present and is serialized.
       */
      private int bitField0_;
      public static final int RADIUS_FIELD_NUMBER = 1;
      private float radius_;
      /**
       * <code>optional float radius = 1;</code>
       * @return Whether the radius field is set.
       */
      @Override
      public boolean hasRadius() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional float radius = 1;</code>
       * @return The radius.
       */
      @Override
      public float getRadius() {
        return radius_;
      }

      /**
       * -1 means not yet computed, 0 means false and 1 means true. The answer can be cached
       * because fields are assigned only before the message is handed out.
       */
      private byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // There is nothing to check, so the first call stores 1 and returns true.
        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Emits radius only when its bit is set, then the unknown fields. An absent radius costs no
       * bytes, while one that is set to 0 does.
       */
      @Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
          output.writeFloat(1, radius_);
        }
        unknownFields.writeTo(output);
      }

      /**
       * Cached in memoizedSize, where -1 means not yet computed. A set radius costs five bytes,
       * one for the tag and four for the float.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .computeFloatSize(1, radius_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
      }

      /**
       * An object that is not a BaseBlur is compared by the superclass. Presence must match before
       * values are compared, so an unset radius differs from a radius set to 0.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof BaseBlur)) {
          return super.equals(obj);
        }
        BaseBlur other = (BaseBlur) obj;

        if (hasRadius() != other.hasRadius()) return false;
        if (hasRadius()) {
          // Comparing float bit patterns makes NaN equal to NaN and keeps 0.0 and -0.0 apart,
          // which matches how hashCode mixes the same bits.
          if (Float.floatToIntBits(getRadius())
              != Float.floatToIntBits(
                  other.getRadius())) return false;
        }
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
      }

      /**
       * Mixes in the descriptor's hash, then each present field's number and value using fixed
       * multipliers, then the unknown fields. 0 marks "not computed", so a hash that comes out as
       * 0 is recomputed on every call.
       */
      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasRadius()) {
          hash = (37 * hash) + RADIUS_FIELD_NUMBER;
          hash = (53 * hash) + Float.floatToIntBits(
              getRadius());
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * These overloads go through PARSER, whose parseFrom checks isInitialized after parsing. For
       * BaseBlur that check always passes, so only malformed bytes raise
       * InvalidProtocolBufferException.
       */
      public static BaseBlur parseFrom(java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static BaseBlur parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static BaseBlur parseFrom(com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static BaseBlur parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static BaseBlur parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static BaseBlur parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      /**
       * The stream overloads use parseWithIOException, which lets a plain IOException from the
       * stream reach the caller unwrapped.
       */
      public static BaseBlur parseFrom(java.io.InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static BaseBlur parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads a varint length prefix and then exactly that many bytes, so several messages written
       * with writeDelimitedTo can be read back one after another from one stream.
       */
      public static BaseBlur parseDelimitedFrom(java.io.InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }

      public static BaseBlur parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static BaseBlur parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static BaseBlur parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        // toBuilder treats the default instance specially, so this yields a fresh, empty builder
        // without copying anything.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(BaseBlur prototype) {
        // Copies every present field of prototype into a new builder. Absent fields stay unset
        // rather than being set to defaults.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() {
        // The default instance has nothing to copy, so a bare Builder is enough. Any other message
        // is merged in, so the builder starts with the same presence bits and unknown fields.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      public Builder newBuilderForType(
          GeneratedMessageV3.BuilderParent parent) {
        // The base class keeps the parent so that this builder's onChanged calls can notify it.
        Builder builder = new Builder(parent);
        return builder;
      }

      /**
       * Mutable counterpart with its own presence bits. buildPartial copies the set fields into a
       * new BaseBlur, and later changes to the builder do not reach messages it already built.
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          BaseBlurOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return BlurProtos.internal_static_com_zoho_shapes_Blur_BaseBlur_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return BlurProtos.internal_static_com_zoho_shapes_Blur_BaseBlur_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  BaseBlur.class, BaseBlur.Builder.class);
        }

        // Construct using Blur.BaseBlur.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            GeneratedMessageV3.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessageV3
                  .alwaysUseFieldBuilders) {
          }
        }
        /**
         * The base class resets the unknown fields first. Then radius returns to 0 and its
         * presence bit is dropped.
         */
        @Override
        public Builder clear() {
          super.clear();
          radius_ = 0F;
          bitField0_ = (bitField0_ & ~0x00000001);
          return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return BlurProtos.internal_static_com_zoho_shapes_Blur_BaseBlur_descriptor;
        }

        @Override
        public BaseBlur getDefaultInstanceForType() {
          return BaseBlur.getDefaultInstance();
        }

        /**
         * Unlike buildPartial, this rejects a result that fails isInitialized by throwing
         * UninitializedMessageException. For BaseBlur the check always passes.
         */
        @Override
        public BaseBlur build() {
          BaseBlur result = buildPartial();
          if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies a field only when its bit is set and rebuilds the result's bits from scratch, so
         * the message carries exactly the builder's presence state. onBuilt then tells the base
         * class that a message was produced.
         */
        @Override
        public BaseBlur buildPartial() {
          BaseBlur result = new BaseBlur(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            result.radius_ = radius_;
            to_bitField0_ |= 0x00000001;
          }
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        @Override
        public Builder clone() {
          return super.clone();
        }
        /**
         * These overrides only narrow the return type to Builder for chaining. The behavior is the
         * base class's descriptor-driven one.
         */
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
         * A BaseBlur takes the typed path below. Any other message is merged by the base class
         * through descriptors.
         */
        @Override
        public Builder mergeFrom(Message other) {
          if (other instanceof BaseBlur) {
            return mergeFrom((BaseBlur)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Returns at once for the shared default instance, since it has nothing to add. Otherwise
         * a present radius overwrites this builder's radius and the other message's unknown fields
         * are merged in. A builder holding radius 3, merged with a message that has no radius,
         * keeps 3.
         */
        public Builder mergeFrom(BaseBlur other) {
          if (other == BaseBlur.getDefaultInstance()) return this;
          if (other.hasRadius()) {
            setRadius(other.getRadius());
          }
          this.mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        /**
         * With no required fields, a BaseBlur builder is always ready to build.
         */
        @Override
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Parses a whole BaseBlur first and merges it afterwards. If parsing throws, the catch
         * assigns parsedMessage from the exception before rethrowing, and the finally block merges
         * it whenever it is non-null, so part of the input can still be applied.
         */
        @Override
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
          BaseBlur parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            parsedMessage = (BaseBlur) e.b();
            throw e.o();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        /**
         * The builder's own presence bits, with the same layout as the message's.
         */
        private int bitField0_;

        /**
         * Holds 0 while unset. hasRadius, not this value, tells an unset radius from a zero one.
         */
        private float radius_ ;
        /**
         * <code>optional float radius = 1;</code>
         * @return Whether the radius field is set.
         */
        @Override
        public boolean hasRadius() {
          return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional float radius = 1;</code>
         * @return The radius.
         */
        @Override
        public float getRadius() {
          return radius_;
        }
        /**
         * <code>optional float radius = 1;</code>
         * @param value The radius to set.
         * @return This builder for chaining.
         */
        public Builder setRadius(float value) {
          bitField0_ |= 0x00000001;
          radius_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>optional float radius = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearRadius() {
          // Drops the bit and restores 0, so hasRadius is false again and buildPartial leaves
          // radius out of the result.
          bitField0_ = (bitField0_ & ~0x00000001);
          radius_ = 0F;
          onChanged();
          return this;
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

      @Override
      public BaseBlur getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      /**
       * A single shared empty BaseBlur. Getters on enclosing messages return it in place of null,
       * and the merge methods compare against it by identity to skip useless work.
       */
      private static final BaseBlur DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new BaseBlur();
      }

      public static BaseBlur getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Each parse runs the private parsing constructor, so every call builds a new message.
       * AbstractParser adds the byte array, ByteString and stream entry points on top of
       * parsePartialFrom, plus the initialization check in its parseFrom methods.
       */
      private static final com.google.protobuf.Parser<BaseBlur>
          PARSER = new com.google.protobuf.AbstractParser<BaseBlur>() {
        @Override
        public BaseBlur parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return new BaseBlur(input, extensionRegistry);
        }
      };

      /**
       * Returns the parser for this message.
       */
      public static com.google.protobuf.Parser<BaseBlur> parser() {
        // The same PARSER instance that Blur's parsing constructor passes to readMessage for box,
        // disc, gaussian and masked.
        return PARSER;
      }

      @Override
      public com.google.protobuf.Parser<BaseBlur> getParserForType() {
        return PARSER;
      }

    }

    /**
     * Read-only view of a radius and an angle, each tracked by its own presence bit.
     */
    public interface MotionBlurOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

      /**
       * <code>optional float radius = 1;</code>
       * @return Whether the radius field is set.
       */
      boolean hasRadius();
      /**
       * <code>optional float radius = 1;</code>
       * @return The radius.
       */
      float getRadius();

      /**
       * <code>optional float angle = 2;</code>
       * @return Whether the angle field is set.
       */
      boolean hasAngle();
      /**
       * <code>optional float angle = 2;</code>
       * @return The angle.
       */
      float getAngle();
    }

    /**
     * Same shape as BaseBlur with a second float. Bit 0x01 is radius and 0x02 is angle, and
     * neither depends on the other.
     */
    public static final class MotionBlur extends
        GeneratedMessageV3 implements
        MotionBlurOrBuilder {
      private static final long serialVersionUID = 0L;
      // Use MotionBlur.newBuilder() to construct.
      private MotionBlur(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      private MotionBlur() {
      }

      @Override
      @SuppressWarnings({"unused"})
      public Object newInstance(
          GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new MotionBlur();
      }

      @Override
      public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
        return this.unknownFields;
      }
      /**
       * Reads radius and angle in whatever order they arrive. Any other tag, or either field with
       * a different wire type, becomes an unknown field.
       */
      private MotionBlur(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
            com.google.protobuf.UnknownFieldSet.i();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.Z();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 13 is field 1 as a fixed 32-bit float (1 << 3 | 5). A later radius overwrites
              // an earlier one.
              case 13: {
                bitField0_ |= 0x00000001;
                radius_ = input.D();
                break;
              }
              // Tag 21 is field 2 with the same wire type (2 << 3 | 5) and sets only the angle's
              // bit.
              case 21: {
                bitField0_ |= 0x00000002;
                angle_ = input.D();
                break;
              }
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
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(
              e).setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        return BlurProtos.internal_static_com_zoho_shapes_Blur_MotionBlur_descriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return BlurProtos.internal_static_com_zoho_shapes_Blur_MotionBlur_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MotionBlur.class, MotionBlur.Builder.class);
      }

      /**
       * Bit 0x01 marks radius and 0x02 marks angle. buildPartial in the builder fills these bits
       * from scratch.
       */
      private int bitField0_;
      public static final int RADIUS_FIELD_NUMBER = 1;
      private float radius_;
      /**
       * <code>optional float radius = 1;</code>
       * @return Whether the radius field is set.
       */
      @Override
      public boolean hasRadius() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional float radius = 1;</code>
       * @return The radius.
       */
      @Override
      public float getRadius() {
        return radius_;
      }

      public static final int ANGLE_FIELD_NUMBER = 2;
      private float angle_;
      /**
       * <code>optional float angle = 2;</code>
       * @return Whether the angle field is set.
       */
      @Override
      public boolean hasAngle() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional float angle = 2;</code>
       * @return The angle.
       */
      @Override
      public float getAngle() {
        return angle_;
      }

      /**
       * Cached as in BaseBlur. With no required fields, the first call stores 1.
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

      /**
       * Writes radius before angle, in field-number order, and only those whose bit is set, then
       * the unknown fields.
       */
      @Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
          output.writeFloat(1, radius_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          output.writeFloat(2, angle_);
        }
        unknownFields.writeTo(output);
      }

      /**
       * With both floats set the size is ten bytes, five for each tagged value, plus whatever the
       * unknown fields need. The result is cached in memoizedSize.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .computeFloatSize(1, radius_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .computeFloatSize(2, angle_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
      }

      /**
       * Radius and angle are compared independently, each gated by presence. A message with only
       * angle 5 never equals one with only radius 5.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof MotionBlur)) {
          return super.equals(obj);
        }
        MotionBlur other = (MotionBlur) obj;

        if (hasRadius() != other.hasRadius()) return false;
        if (hasRadius()) {
          if (Float.floatToIntBits(getRadius())
              != Float.floatToIntBits(
                  other.getRadius())) return false;
        }
        if (hasAngle() != other.hasAngle()) return false;
        if (hasAngle()) {
          if (Float.floatToIntBits(getAngle())
              != Float.floatToIntBits(
                  other.getAngle())) return false;
        }
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
      }

      /**
       * The field numbers enter the mix before each value, so the same float in radius or in angle
       * hashes differently.
       */
      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasRadius()) {
          hash = (37 * hash) + RADIUS_FIELD_NUMBER;
          hash = (53 * hash) + Float.floatToIntBits(
              getRadius());
        }
        if (hasAngle()) {
          hash = (37 * hash) + ANGLE_FIELD_NUMBER;
          hash = (53 * hash) + Float.floatToIntBits(
              getAngle());
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * The byte-based overloads report malformed input as InvalidProtocolBufferException. Since
       * MotionBlur is always initialized, nothing else fails here.
       */
      public static MotionBlur parseFrom(java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static MotionBlur parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static MotionBlur parseFrom(com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static MotionBlur parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static MotionBlur parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static MotionBlur parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      /**
       * Uses parseWithIOException so a failing stream surfaces as its own IOException.
       */
      public static MotionBlur parseFrom(java.io.InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static MotionBlur parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Expects a varint length prefix before the message bytes, as written by writeDelimitedTo.
       */
      public static MotionBlur parseDelimitedFrom(java.io.InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }

      public static MotionBlur parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static MotionBlur parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static MotionBlur parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        // Returns a fresh empty builder, because toBuilder of the default instance skips merging.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(MotionBlur prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() {
        // Any instance other than the default is copied field by field into the new builder
        // through mergeFrom.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      public Builder newBuilderForType(
          GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }

      /**
       * Setters mark presence and call onChanged, so an owning Blur.Builder that handed out this
       * builder is told about each change.
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          MotionBlurOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return BlurProtos.internal_static_com_zoho_shapes_Blur_MotionBlur_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return BlurProtos.internal_static_com_zoho_shapes_Blur_MotionBlur_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  MotionBlur.class, MotionBlur.Builder.class);
        }

        // Construct using Blur.MotionBlur.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            GeneratedMessageV3.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessageV3
                  .alwaysUseFieldBuilders) {
          }
        }
        /**
         * Resets both values to 0, then clears both presence bits at once with the mask 0x03.
         */
        @Override
        public Builder clear() {
          super.clear();
          radius_ = 0F;
          angle_ = 0F;
          bitField0_ = (bitField0_ & ~0x00000003);
          return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return BlurProtos.internal_static_com_zoho_shapes_Blur_MotionBlur_descriptor;
        }

        @Override
        public MotionBlur getDefaultInstanceForType() {
          return MotionBlur.getDefaultInstance();
        }

        /**
         * Never throws for MotionBlur, since isInitialized is always true.
         */
        @Override
        public MotionBlur build() {
          MotionBlur result = buildPartial();
          if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * A builder with only angle set to 45 yields a message whose bits are 0x02. That message
         * reports hasRadius false and writes no radius.
         */
        @Override
        public MotionBlur buildPartial() {
          MotionBlur result = new MotionBlur(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            result.radius_ = radius_;
            to_bitField0_ |= 0x00000001;
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.angle_ = angle_;
            to_bitField0_ |= 0x00000002;
          }
          result.bitField0_ = to_bitField0_;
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
         * A MotionBlur is merged through the typed method below, and other messages through the
         * base class's descriptor path.
         */
        @Override
        public Builder mergeFrom(Message other) {
          if (other instanceof MotionBlur) {
            return mergeFrom((MotionBlur)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Copies each present field separately. Merging {angle 45} into a builder holding {radius
         * 2, angle 10} gives {radius 2, angle 45}.
         */
        public Builder mergeFrom(MotionBlur other) {
          if (other == MotionBlur.getDefaultInstance()) return this;
          if (other.hasRadius()) {
            setRadius(other.getRadius());
          }
          if (other.hasAngle()) {
            setAngle(other.getAngle());
          }
          this.mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        @Override
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Fields are applied only after a full parse. On failure, whatever parsedMessage was
         * assigned from the exception is merged before the exception escapes.
         */
        @Override
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
          MotionBlur parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            parsedMessage = (MotionBlur) e.b();
            throw e.o();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        private int bitField0_;

        private float radius_ ;
        /**
         * <code>optional float radius = 1;</code>
         * @return Whether the radius field is set.
         */
        @Override
        public boolean hasRadius() {
          return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional float radius = 1;</code>
         * @return The radius.
         */
        @Override
        public float getRadius() {
          return radius_;
        }
        /**
         * <code>optional float radius = 1;</code>
         * @param value The radius to set.
         * @return This builder for chaining.
         */
        public Builder setRadius(float value) {
          // Marks the field present before storing the value. Both happen before onChanged
          // notifies any parent.
          bitField0_ |= 0x00000001;
          radius_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>optional float radius = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearRadius() {
          // After this, buildPartial leaves radius out of the result and writeTo emits nothing for
          // it.
          bitField0_ = (bitField0_ & ~0x00000001);
          radius_ = 0F;
          onChanged();
          return this;
        }

        private float angle_ ;
        /**
         * <code>optional float angle = 2;</code>
         * @return Whether the angle field is set.
         */
        @Override
        public boolean hasAngle() {
          return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>optional float angle = 2;</code>
         * @return The angle.
         */
        @Override
        public float getAngle() {
          return angle_;
        }
        /**
         * <code>optional float angle = 2;</code>
         * @param value The angle to set.
         * @return This builder for chaining.
         */
        public Builder setAngle(float value) {
          // Any float is accepted. The angle is stored as given and not normalized.
          bitField0_ |= 0x00000002;
          angle_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>optional float angle = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearAngle() {
          // Drops the bit and restores 0, leaving radius untouched.
          bitField0_ = (bitField0_ & ~0x00000002);
          angle_ = 0F;
          onChanged();
          return this;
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

      @Override
      public MotionBlur getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      /**
       * The shared empty MotionBlur that Blur's getMotion returns when no motion field is set.
       */
      private static final MotionBlur DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new MotionBlur();
      }

      public static MotionBlur getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Runs the private parsing constructor for every message read, including when Blur reads its
       * motion field.
       */
      private static final com.google.protobuf.Parser<MotionBlur>
          PARSER = new com.google.protobuf.AbstractParser<MotionBlur>() {
        @Override
        public MotionBlur parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return new MotionBlur(input, extensionRegistry);
        }
      };

      /**
       * Returns the parser for this message.
       */
      public static com.google.protobuf.Parser<MotionBlur> parser() {
        return PARSER;
      }

      @Override
      public com.google.protobuf.Parser<MotionBlur> getParserForType() {
        return PARSER;
      }

    }

    /**
     * center is a nested Position message, so it follows the same presence-plus-default-instance
     * pattern as Blur's parameter fields.
     */
    public interface ZoomBlurOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

      boolean hasCenter();
      PositionProtos.Position getCenter();
      PositionProtos.PositionOrBuilder getCenterOrBuilder();

      /**
       * <code>optional float distance = 2;</code>
       * @return Whether the distance field is set.
       */
      boolean hasDistance();
      /**
       * <code>optional float distance = 2;</code>
       * @return The distance.
       */
      float getDistance();
    }

    /**
     * The only nested type here with content that can be incomplete: its Position center. The
     * center's check decides ZoomBlur's isInitialized, and through it Blur's.
     */
    public static final class ZoomBlur extends
        GeneratedMessageV3 implements
        ZoomBlurOrBuilder {
      private static final long serialVersionUID = 0L;
      // Use ZoomBlur.newBuilder() to construct.
      private ZoomBlur(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      private ZoomBlur() {
      }

      @Override
      @SuppressWarnings({"unused"})
      public Object newInstance(
          GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ZoomBlur();
      }

      @Override
      public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
        return this.unknownFields;
      }
      /**
       * Reads center and distance in any order. Unknown tags are kept for re-serialization.
       */
      private ZoomBlur(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
            com.google.protobuf.UnknownFieldSet.i();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.Z();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1, length-delimited (1 << 3 | 2). A repeated center is merged into
              // the earlier one through Position's builder rather than replacing it.
              case 10: {
                PositionProtos.Position.Builder subBuilder = null;
                if (((bitField0_ & 0x00000001) != 0)) {
                  subBuilder = center_.toBuilder();
                }
                center_ = input.readMessage(PositionProtos.Position.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(center_);
                  center_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000001;
                break;
              }
              // Tag 21 is field 2 as a fixed 32-bit float (2 << 3 | 5). The last distance read
              // wins.
              case 21: {
                bitField0_ |= 0x00000002;
                distance_ = input.D();
                break;
              }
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
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(
              e).setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        return BlurProtos.internal_static_com_zoho_shapes_Blur_ZoomBlur_descriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return BlurProtos.internal_static_com_zoho_shapes_Blur_ZoomBlur_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ZoomBlur.class, ZoomBlur.Builder.class);
      }

      private int bitField0_;
      public static final int CENTER_FIELD_NUMBER = 1;
      /**
       * Null until a center is parsed or built in. Both getters substitute Position's default
       * instance, so callers never receive null.
       */
      private PositionProtos.Position center_;
      @Override
      public boolean hasCenter() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      @Override
      public PositionProtos.Position getCenter() {
        return center_ == null ? PositionProtos.Position.getDefaultInstance() : center_;
      }
      @Override
      public PositionProtos.PositionOrBuilder getCenterOrBuilder() {
        return center_ == null ? PositionProtos.Position.getDefaultInstance() : center_;
      }

      public static final int DISTANCE_FIELD_NUMBER = 2;
      private float distance_;
      /**
       * <code>optional float distance = 2;</code>
       * @return Whether the distance field is set.
       */
      @Override
      public boolean hasDistance() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional float distance = 2;</code>
       * @return The distance.
       */
      @Override
      public float getDistance() {
        return distance_;
      }

      /**
       * Only a present center is checked, and an absent one passes. Whichever answer comes out,
       * true or false, is cached.
       */
      private byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (hasCenter()) {
          if (!getCenter().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws IOException {
        // Present fields go to the output in field-number order, center before distance, followed
        // by the unknown fields.
        if (((bitField0_ & 0x00000001) != 0)) {
          output.L1(1, getCenter());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          output.writeFloat(2, distance_);
        }
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .F0(1, getCenter());
        }
        // A set distance adds five bytes, one for the tag and four for the float. The total is
        // cached like the other sizes.
        if (((bitField0_ & 0x00000002) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .computeFloatSize(2, distance_);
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
        if (!(obj instanceof ZoomBlur)) {
          return super.equals(obj);
        }
        ZoomBlur other = (ZoomBlur) obj;

        // Centers are compared with Position's equals, which is reached only when both sides have
        // the field.
        if (hasCenter() != other.hasCenter()) return false;
        if (hasCenter()) {
          if (!getCenter()
              .equals(other.getCenter())) return false;
        }
        if (hasDistance() != other.hasDistance()) return false;
        if (hasDistance()) {
          if (Float.floatToIntBits(getDistance())
              != Float.floatToIntBits(
                  other.getDistance())) return false;
        }
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
      }

      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // The center contributes through its own hashCode, so two equal centers give equal
        // ZoomBlur hashes.
        if (hasCenter()) {
          hash = (37 * hash) + CENTER_FIELD_NUMBER;
          hash = (53 * hash) + getCenter().hashCode();
        }
        if (hasDistance()) {
          hash = (37 * hash) + DISTANCE_FIELD_NUMBER;
          hash = (53 * hash) + Float.floatToIntBits(
              getDistance());
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      public static ZoomBlur parseFrom(java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static ZoomBlur parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static ZoomBlur parseFrom(com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static ZoomBlur parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static ZoomBlur parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static ZoomBlur parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static ZoomBlur parseFrom(java.io.InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static ZoomBlur parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ZoomBlur parseDelimitedFrom(java.io.InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }

      public static ZoomBlur parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static ZoomBlur parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static ZoomBlur parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(ZoomBlur prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      public Builder newBuilderForType(
          GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }

      /**
       * Keeps center either as a plain Position in center_ or inside centerBuilder_. Once
       * centerBuilder_ exists, center_ stays null and every accessor goes through centerBuilder_.
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          ZoomBlurOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return BlurProtos.internal_static_com_zoho_shapes_Blur_ZoomBlur_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return BlurProtos.internal_static_com_zoho_shapes_Blur_ZoomBlur_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  ZoomBlur.class, ZoomBlur.Builder.class);
        }

        // Construct using Blur.ZoomBlur.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            GeneratedMessageV3.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        /**
         * When the library flag alwaysUseFieldBuilders is on, the center's field builder is
         * created up front instead of on the first getCenterBuilder call.
         */
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessageV3
                  .alwaysUseFieldBuilders) {
            getCenterFieldBuilder();
          }
        }
        /**
         * center is reset through whichever holder is active. Then both presence bits are dropped,
         * one after the other.
         */
        @Override
        public Builder clear() {
          super.clear();
          if (centerBuilder_ == null) {
            center_ = null;
          } else {
            centerBuilder_.c();
          }
          bitField0_ = (bitField0_ & ~0x00000001);
          distance_ = 0F;
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return BlurProtos.internal_static_com_zoho_shapes_Blur_ZoomBlur_descriptor;
        }

        @Override
        public ZoomBlur getDefaultInstanceForType() {
          return ZoomBlur.getDefaultInstance();
        }

        /**
         * Throws UninitializedMessageException when a present center fails its own check. An
         * absent center never causes this.
         */
        @Override
        public ZoomBlur build() {
          ZoomBlur result = buildPartial();
          if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * A center held in centerBuilder_ is taken from it. Otherwise the center_ reference is
         * placed in the result directly.
         */
        @Override
        public ZoomBlur buildPartial() {
          ZoomBlur result = new ZoomBlur(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            if (centerBuilder_ == null) {
              result.center_ = center_;
            } else {
              result.center_ = centerBuilder_.b();
            }
            to_bitField0_ |= 0x00000001;
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.distance_ = distance_;
            to_bitField0_ |= 0x00000002;
          }
          result.bitField0_ = to_bitField0_;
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
          if (other instanceof ZoomBlur) {
            return mergeFrom((ZoomBlur)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * center goes through mergeCenter, so merging happens field by field inside Position.
         * distance is simply overwritten when the other message has it.
         */
        public Builder mergeFrom(ZoomBlur other) {
          if (other == ZoomBlur.getDefaultInstance()) return this;
          if (other.hasCenter()) {
            mergeCenter(other.getCenter());
          }
          if (other.hasDistance()) {
            setDistance(other.getDistance());
          }
          this.mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        /**
         * Checks the current center on every call without caching, since the builder can still
         * change between calls.
         */
        @Override
        public final boolean isInitialized() {
          if (hasCenter()) {
            if (!getCenter().isInitialized()) {
              return false;
            }
          }
          return true;
        }

        @Override
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
          ZoomBlur parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            parsedMessage = (ZoomBlur) e.b();
            throw e.o();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        private int bitField0_;

        private PositionProtos.Position center_;
        private com.google.protobuf.SingleFieldBuilderV3<
            PositionProtos.Position, PositionProtos.Position.Builder, PositionProtos.PositionOrBuilder> centerBuilder_;
        @Override
        public boolean hasCenter() {
          return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public PositionProtos.Position getCenter() {
          if (centerBuilder_ == null) {
            return center_ == null ? PositionProtos.Position.getDefaultInstance() : center_;
          } else {
            return centerBuilder_.f();
          }
        }
        /**
         * Without a field builder, a null value throws NullPointerException here. With one, the
         * value goes to centerBuilder_ instead. Either way, the presence bit is set afterwards.
         */
        public Builder setCenter(PositionProtos.Position value) {
          if (centerBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            center_ = value;
            onChanged();
          } else {
            centerBuilder_.j(value);
          }
          bitField0_ |= 0x00000001;
          return this;
        }
        /**
         * build() is called on the given builder, so an incomplete Position throws at this point
         * rather than when the ZoomBlur is built.
         */
        public Builder setCenter(
            PositionProtos.Position.Builder builderForValue) {
          if (centerBuilder_ == null) {
            center_ = builderForValue.build();
            onChanged();
          } else {
            centerBuilder_.j(builderForValue.build());
          }
          bitField0_ |= 0x00000001;
          return this;
        }
        /**
         * Merges only when a non-default center is already present. With no center, or with the
         * shared default instance, value simply replaces it. Otherwise the fields that value
         * carries override the existing ones and the rest are kept.
         */
        public Builder mergeCenter(PositionProtos.Position value) {
          if (centerBuilder_ == null) {
            if (((bitField0_ & 0x00000001) != 0) &&
              center_ != null &&
              center_ != PositionProtos.Position.getDefaultInstance()) {
              center_ =
                PositionProtos.Position.newBuilder(center_).mergeFrom(value).buildPartial();
            } else {
              center_ = value;
            }
            onChanged();
          } else {
            centerBuilder_.h(value);
          }
          bitField0_ |= 0x00000001;
          return this;
        }
        /**
         * Drops the presence bit as well. A field builder that was already created stays in place,
         * and later accessors keep going through it.
         */
        public Builder clearCenter() {
          if (centerBuilder_ == null) {
            center_ = null;
            onChanged();
          } else {
            centerBuilder_.c();
          }
          bitField0_ = (bitField0_ & ~0x00000001);
          return this;
        }
        /**
         * Marks center present before returning the nested builder. Calling this alone makes
         * hasCenter true, and an empty center is then written.
         */
        public PositionProtos.Position.Builder getCenterBuilder() {
          bitField0_ |= 0x00000001;
          onChanged();
          return getCenterFieldBuilder().e();
        }
        /**
         * Reads through centerBuilder_ when it exists. Otherwise it returns center_, or the
         * default instance when center_ is null.
         */
        @Override
        public PositionProtos.PositionOrBuilder getCenterOrBuilder() {
          if (centerBuilder_ != null) {
            return centerBuilder_.g();
          } else {
            return center_ == null ?
                PositionProtos.Position.getDefaultInstance() : center_;
          }
        }
        /**
         * Created lazily and seeded with the current center, the parent used for change notices,
         * and isClean(). center_ is set to null right after, so the value lives in only one place.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
            PositionProtos.Position, PositionProtos.Position.Builder, PositionProtos.PositionOrBuilder>
            getCenterFieldBuilder() {
          if (centerBuilder_ == null) {
            centerBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                PositionProtos.Position, PositionProtos.Position.Builder, PositionProtos.PositionOrBuilder>(
                    getCenter(),
                    getParentForChildren(),
                    isClean());
            center_ = null;
          }
          return centerBuilder_;
        }

        private float distance_ ;
        /**
         * <code>optional float distance = 2;</code>
         * @return Whether the distance field is set.
         */
        @Override
        public boolean hasDistance() {
          return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>optional float distance = 2;</code>
         * @return The distance.
         */
        @Override
        public float getDistance() {
          return distance_;
        }
        /**
         * <code>optional float distance = 2;</code>
         * @param value The distance to set.
         * @return This builder for chaining.
         */
        public Builder setDistance(float value) {
          // Marks distance present, even when the value is 0.
          bitField0_ |= 0x00000002;
          distance_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>optional float distance = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearDistance() {
          // Drops the bit and restores 0, without touching center.
          bitField0_ = (bitField0_ & ~0x00000002);
          distance_ = 0F;
          onChanged();
          return this;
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

      @Override
      public ZoomBlur getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      /**
       * The shared empty ZoomBlur. Its lack of a center is why it passes isInitialized.
       */
      private static final ZoomBlur DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new ZoomBlur();
      }

      public static ZoomBlur getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Used by Blur's parsing constructor to read field 6. Its parseFrom methods check that a
       * present center is complete.
       */
      private static final com.google.protobuf.Parser<ZoomBlur>
          PARSER = new com.google.protobuf.AbstractParser<ZoomBlur>() {
        @Override
        public ZoomBlur parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return new ZoomBlur(input, extensionRegistry);
        }
      };

      /**
       * Returns the parser for this message.
       */
      public static com.google.protobuf.Parser<ZoomBlur> parser() {
        return PARSER;
      }

      @Override
      public com.google.protobuf.Parser<ZoomBlur> getParserForType() {
        return PARSER;
      }

    }

    /**
     * Bits in field order: 0x01 type, 0x02 box, 0x04 disc, 0x08 gaussian, 0x10 motion, 0x20 zoom,
     * 0x40 masked and 0x80 hidden.
     */
    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    @Override
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * valueOf delegates to forNumber, which returns null outside 0 through 6, and that null
     * becomes UNRECOGNIZED. A type_ of 9 gives UNRECOGNIZED, while getTypeValue still returns 9.
     */
    @Override public BlurType getType() {
      BlurType result = BlurType.valueOf(type_);
      return result == null ? BlurType.UNRECOGNIZED : result;
    }
    @Override
    public int getTypeValue() {
      return type_;
    }

    public static final int BOX_FIELD_NUMBER = 2;
    /**
     * Null when absent, while getBox and getBoxOrBuilder return BaseBlur's default instance
     * instead. Use hasBox to tell an absent box from an empty one.
     */
    private Blur.BaseBlur box_;
    @Override
    public boolean hasBox() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public Blur.BaseBlur getBox() {
      return box_ == null ? Blur.BaseBlur.getDefaultInstance() : box_;
    }
    @Override
    public Blur.BaseBlurOrBuilder getBoxOrBuilder() {
      return box_ == null ? Blur.BaseBlur.getDefaultInstance() : box_;
    }

    public static final int DISC_FIELD_NUMBER = 3;
    /**
     * Same null-or-default pattern as box, under presence bit 0x04.
     */
    private Blur.BaseBlur disc_;
    @Override
    public boolean hasDisc() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @Override
    public Blur.BaseBlur getDisc() {
      return disc_ == null ? Blur.BaseBlur.getDefaultInstance() : disc_;
    }
    @Override
    public Blur.BaseBlurOrBuilder getDiscOrBuilder() {
      return disc_ == null ? Blur.BaseBlur.getDefaultInstance() : disc_;
    }

    public static final int GAUSSIAN_FIELD_NUMBER = 4;
    /**
     * Same pattern under bit 0x08. Radius-only, like box and disc.
     */
    private Blur.BaseBlur gaussian_;
    @Override
    public boolean hasGaussian() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    @Override
    public Blur.BaseBlur getGaussian() {
      return gaussian_ == null ? Blur.BaseBlur.getDefaultInstance() : gaussian_;
    }
    @Override
    public Blur.BaseBlurOrBuilder getGaussianOrBuilder() {
      return gaussian_ == null ? Blur.BaseBlur.getDefaultInstance() : gaussian_;
    }

    public static final int MOTION_FIELD_NUMBER = 5;
    /**
     * A MotionBlur under bit 0x10. An absent one reads as MotionBlur's default instance, with
     * radius and angle both 0.
     */
    private Blur.MotionBlur motion_;
    @Override
    public boolean hasMotion() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    @Override
    public Blur.MotionBlur getMotion() {
      return motion_ == null ? Blur.MotionBlur.getDefaultInstance() : motion_;
    }
    @Override
    public Blur.MotionBlurOrBuilder getMotionOrBuilder() {
      return motion_ == null ? Blur.MotionBlur.getDefaultInstance() : motion_;
    }

    public static final int ZOOM_FIELD_NUMBER = 6;
    /**
     * A ZoomBlur under bit 0x20. It is the one field that can make Blur uninitialized.
     */
    private Blur.ZoomBlur zoom_;
    @Override
    public boolean hasZoom() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    @Override
    public Blur.ZoomBlur getZoom() {
      return zoom_ == null ? Blur.ZoomBlur.getDefaultInstance() : zoom_;
    }
    @Override
    public Blur.ZoomBlurOrBuilder getZoomOrBuilder() {
      return zoom_ == null ? Blur.ZoomBlur.getDefaultInstance() : zoom_;
    }

    public static final int MASKED_FIELD_NUMBER = 7;
    /**
     * A BaseBlur under bit 0x40, handled exactly like box.
     */
    private Blur.BaseBlur masked_;
    @Override
    public boolean hasMasked() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    @Override
    public Blur.BaseBlur getMasked() {
      return masked_ == null ? Blur.BaseBlur.getDefaultInstance() : masked_;
    }
    @Override
    public Blur.BaseBlurOrBuilder getMaskedOrBuilder() {
      return masked_ == null ? Blur.BaseBlur.getDefaultInstance() : masked_;
    }

    public static final int HIDDEN_FIELD_NUMBER = 8;
    /**
     * false when absent. getHidden cannot tell that apart from an explicit false, but hasHidden
     * can.
     */
    private boolean hidden_;
    /**
     * <code>optional bool hidden = 8;</code>
     * @return Whether the hidden field is set.
     */
    @Override
    public boolean hasHidden() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional bool hidden = 8;</code>
     * @return The hidden.
     */
    @Override
    public boolean getHidden() {
      return hidden_;
    }

    /**
     * Only zoom can fail, because box, disc, gaussian, masked and motion use types whose
     * isInitialized always returns true. A zoom with an incomplete center makes the whole Blur
     * uninitialized, and then build and PARSER.parseFrom throw.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (hasZoom()) {
        if (!getZoom().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Fields go out in field-number order, 1 through 8, each only when its bit is set, then the
      // unknown fields. type is written as its raw number, so an unrecognized value round-trips
      // unchanged.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.h(1, type_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.L1(2, getBox());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.L1(3, getDisc());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.L1(4, getGaussian());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.L1(5, getMotion());
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.L1(6, getZoom());
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.L1(7, getMasked());
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        output.writeBool(8, hidden_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Sums the same present fields that writeTo emits and caches the total. A Blur with only
     * hidden set to true needs two bytes, tag 64 and the value byte, plus any unknown fields.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .k0(1, type_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .F0(2, getBox());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .F0(3, getDisc());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .F0(4, getGaussian());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .F0(5, getMotion());
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .F0(6, getZoom());
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .F0(7, getMasked());
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(8, hidden_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * type is compared by raw number, so two unrecognized types are equal only when their numbers
     * match. Each nested message is compared with its own equals, after the presence check.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Blur)) {
        return super.equals(obj);
      }
      Blur other = (Blur) obj;

      if (hasType() != other.hasType()) return false;
      if (hasType()) {
        if (type_ != other.type_) return false;
      }
      if (hasBox() != other.hasBox()) return false;
      if (hasBox()) {
        if (!getBox()
            .equals(other.getBox())) return false;
      }
      if (hasDisc() != other.hasDisc()) return false;
      if (hasDisc()) {
        if (!getDisc()
            .equals(other.getDisc())) return false;
      }
      if (hasGaussian() != other.hasGaussian()) return false;
      if (hasGaussian()) {
        if (!getGaussian()
            .equals(other.getGaussian())) return false;
      }
      if (hasMotion() != other.hasMotion()) return false;
      if (hasMotion()) {
        if (!getMotion()
            .equals(other.getMotion())) return false;
      }
      if (hasZoom() != other.hasZoom()) return false;
      if (hasZoom()) {
        if (!getZoom()
            .equals(other.getZoom())) return false;
      }
      if (hasMasked() != other.hasMasked()) return false;
      if (hasMasked()) {
        if (!getMasked()
            .equals(other.getMasked())) return false;
      }
      if (hasHidden() != other.hasHidden()) return false;
      if (hasHidden()) {
        if (getHidden()
            != other.getHidden()) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * type mixes in its raw number, and hidden goes through Internal.hashBoolean. The field
     * numbers keep equal values in different fields apart.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasType()) {
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + type_;
      }
      if (hasBox()) {
        hash = (37 * hash) + BOX_FIELD_NUMBER;
        hash = (53 * hash) + getBox().hashCode();
      }
      if (hasDisc()) {
        hash = (37 * hash) + DISC_FIELD_NUMBER;
        hash = (53 * hash) + getDisc().hashCode();
      }
      if (hasGaussian()) {
        hash = (37 * hash) + GAUSSIAN_FIELD_NUMBER;
        hash = (53 * hash) + getGaussian().hashCode();
      }
      if (hasMotion()) {
        hash = (37 * hash) + MOTION_FIELD_NUMBER;
        hash = (53 * hash) + getMotion().hashCode();
      }
      if (hasZoom()) {
        hash = (37 * hash) + ZOOM_FIELD_NUMBER;
        hash = (53 * hash) + getZoom().hashCode();
      }
      if (hasMasked()) {
        hash = (37 * hash) + MASKED_FIELD_NUMBER;
        hash = (53 * hash) + getMasked().hashCode();
      }
      if (hasHidden()) {
        hash = (37 * hash) + HIDDEN_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
            getHidden());
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * A byte parse that succeeds but leaves zoom's center incomplete still throws, because
     * PARSER.parseFrom checks isInitialized after parsePartialFrom returns.
     */
    public static Blur parseFrom(java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Blur parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Blur parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Blur parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Blur parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Blur parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException lets a plain stream failure reach the caller as IOException rather than
     * wrapping it.
     */
    public static Blur parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Blur parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Expects a varint length before the message. Use it to read Blur messages written one after
     * another with writeDelimitedTo.
     */
    public static Blur parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static Blur parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Blur parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Blur parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Returns a fresh empty builder, whose type starts at 0 with no presence bits set.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Blur prototype) {
      // Copies only the fields present in prototype, including an unrecognized type number and the
      // unknown fields.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance needs no copying. Any other Blur is merged into a new builder, nested
      // messages included.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      // The parent is kept by the base class so this builder's changes are reported upward.
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Each nested message field has a plain slot, such as box_, and a lazily created
     * SingleFieldBuilderV3. Once the field builder exists, the plain slot stays null and every
     * accessor uses the field builder.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        BlurOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return BlurProtos.internal_static_com_zoho_shapes_Blur_descriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return BlurProtos.internal_static_com_zoho_shapes_Blur_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Blur.class, Blur.Builder.class);
      }

      // Construct using Blur.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Under the library flag alwaysUseFieldBuilders, all six nested field builders are created
       * immediately instead of lazily.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getBoxFieldBuilder();
          getDiscFieldBuilder();
          getGaussianFieldBuilder();
          getMotionFieldBuilder();
          getZoomFieldBuilder();
          getMaskedFieldBuilder();
        }
      }
      /**
       * Resets every field through whichever holder is active and removes each presence bit,
       * ending with bitField0_ at zero and type_ at 0.
       */
      @Override
      public Builder clear() {
        super.clear();
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (boxBuilder_ == null) {
          box_ = null;
        } else {
          boxBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (discBuilder_ == null) {
          disc_ = null;
        } else {
          discBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        if (gaussianBuilder_ == null) {
          gaussian_ = null;
        } else {
          gaussianBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        if (motionBuilder_ == null) {
          motion_ = null;
        } else {
          motionBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        if (zoomBuilder_ == null) {
          zoom_ = null;
        } else {
          zoomBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        if (maskedBuilder_ == null) {
          masked_ = null;
        } else {
          maskedBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        hidden_ = false;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return BlurProtos.internal_static_com_zoho_shapes_Blur_descriptor;
      }

      @Override
      public Blur getDefaultInstanceForType() {
        return Blur.getDefaultInstance();
      }

      /**
       * Fails only when a present zoom has an incomplete center. Use buildPartial to get the
       * message regardless.
       */
      @Override
      public Blur build() {
        Blur result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Nested fields held in a field builder are taken from it, and plain slots are placed in the
       * result directly. Presence bits are rebuilt from the ones set in the builder.
       */
      @Override
      public Blur buildPartial() {
        Blur result = new Blur(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        // Copied even when its bit is clear. In that case the value is 0, because the field starts
        // at 0 and both clear and clearType reset it, so the result matches a Blur with no type.
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          if (boxBuilder_ == null) {
            result.box_ = box_;
          } else {
            result.box_ = boxBuilder_.b();
          }
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          if (discBuilder_ == null) {
            result.disc_ = disc_;
          } else {
            result.disc_ = discBuilder_.b();
          }
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          if (gaussianBuilder_ == null) {
            result.gaussian_ = gaussian_;
          } else {
            result.gaussian_ = gaussianBuilder_.b();
          }
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          if (motionBuilder_ == null) {
            result.motion_ = motion_;
          } else {
            result.motion_ = motionBuilder_.b();
          }
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          if (zoomBuilder_ == null) {
            result.zoom_ = zoom_;
          } else {
            result.zoom_ = zoomBuilder_.b();
          }
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          if (maskedBuilder_ == null) {
            result.masked_ = masked_;
          } else {
            result.masked_ = maskedBuilder_.b();
          }
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.hidden_ = hidden_;
          to_bitField0_ |= 0x00000080;
        }
        result.bitField0_ = to_bitField0_;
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
       * A Blur goes to the typed merge below. Other message types are merged by the base class
       * through descriptors.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof Blur) {
          return mergeFrom((Blur)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * type is copied with setTypeValue rather than setType, so an unrecognized number survives
       * the merge instead of making getNumber throw. Nested messages are merged field by field,
       * and hidden is overwritten.
       */
      public Builder mergeFrom(Blur other) {
        if (other == Blur.getDefaultInstance()) return this;
        if (other.hasType()) {
          setTypeValue(other.getTypeValue());
        }
        if (other.hasBox()) {
          mergeBox(other.getBox());
        }
        if (other.hasDisc()) {
          mergeDisc(other.getDisc());
        }
        if (other.hasGaussian()) {
          mergeGaussian(other.getGaussian());
        }
        if (other.hasMotion()) {
          mergeMotion(other.getMotion());
        }
        if (other.hasZoom()) {
          mergeZoom(other.getZoom());
        }
        if (other.hasMasked()) {
          mergeMasked(other.getMasked());
        }
        if (other.hasHidden()) {
          setHidden(other.getHidden());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Rechecks a present zoom on every call without caching, since the builder's contents can
       * still change.
       */
      @Override
      public final boolean isInitialized() {
        if (hasZoom()) {
          if (!getZoom().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Parses a complete Blur before merging it in. On failure, the message assigned from the
       * exception is merged in the finally block before the exception propagates.
       */
      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Blur parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (Blur) e.b();
          throw e.o();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message's bitField0_, from 0x01 for type up to 0x80 for hidden.
       */
      private int bitField0_;

      /**
       * Starts at 0, the number of UNKNOWN_TYPE, and goes back to 0 on clear or clearType.
       */
      private int type_ = 0;
      @Override public boolean hasType() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      @Override
      public BlurType getType() {
        BlurType result = BlurType.valueOf(type_);
        return result == null ? BlurType.UNRECOGNIZED : result;
      }
      @Override
      public int getTypeValue() {
        return type_;
      }
      /**
       * A null value throws NullPointerException. UNRECOGNIZED cannot be stored this way, because
       * getNumber throws IllegalArgumentException for it, so use setTypeValue for raw numbers.
       */
      public Builder setType(BlurType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        type_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * Stores any int without checking it. setTypeValue(3) makes getType return GAUSSIAN, while
       * setTypeValue(42) makes it return UNRECOGNIZED and keeps 42 on the wire.
       */
      public Builder setTypeValue(int value) {
        bitField0_ |= 0x00000001;
        type_ = value;
        onChanged();
        return this;
      }
      /**
       * Drops the bit and restores 0. getType then reports UNKNOWN_TYPE while hasType is false.
       */
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = 0;
        onChanged();
        return this;
      }

      /**
       * Plain slot for box until getBoxFieldBuilder moves the value into boxBuilder_.
       */
      private Blur.BaseBlur box_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Blur.BaseBlur, Blur.BaseBlur.Builder, Blur.BaseBlurOrBuilder> boxBuilder_;
      @Override
      public boolean hasBox() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      @Override
      public Blur.BaseBlur getBox() {
        if (boxBuilder_ == null) {
          return box_ == null ? Blur.BaseBlur.getDefaultInstance() : box_;
        } else {
          return boxBuilder_.f();
        }
      }
      /**
       * Without boxBuilder_, a null value throws NullPointerException. With it, the value goes to
       * boxBuilder_. The presence bit is set in both cases.
       */
      public Builder setBox(Blur.BaseBlur value) {
        if (boxBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          box_ = value;
          onChanged();
        } else {
          boxBuilder_.j(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * build() on a BaseBlur builder always succeeds, since BaseBlur has no required content.
       */
      public Builder setBox(
          Blur.BaseBlur.Builder builderForValue) {
        if (boxBuilder_ == null) {
          box_ = builderForValue.build();
          onChanged();
        } else {
          boxBuilder_.j(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Merges only into a present, non-default box. Holding {radius 2}, merging {} keeps radius 2
       * and merging {radius 5} gives 5. With no box yet, value is stored as given.
       */
      public Builder mergeBox(Blur.BaseBlur value) {
        if (boxBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
            box_ != null &&
            box_ != Blur.BaseBlur.getDefaultInstance()) {
            box_ =
              Blur.BaseBlur.newBuilder(box_).mergeFrom(value).buildPartial();
          } else {
            box_ = value;
          }
          onChanged();
        } else {
          boxBuilder_.h(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Drops presence as well. An existing boxBuilder_ stays and keeps serving later accessors.
       */
      public Builder clearBox() {
        if (boxBuilder_ == null) {
          box_ = null;
          onChanged();
        } else {
          boxBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * Marks box present before handing out its nested builder. Calling this alone therefore
       * writes an empty box on the next build.
       */
      public Blur.BaseBlur.Builder getBoxBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getBoxFieldBuilder().e();
      }
      /**
       * Reads through boxBuilder_ when it exists. Otherwise it returns box_, or the default
       * instance when box_ is null.
       */
      @Override
      public Blur.BaseBlurOrBuilder getBoxOrBuilder() {
        if (boxBuilder_ != null) {
          return boxBuilder_.g();
        } else {
          return box_ == null ?
              Blur.BaseBlur.getDefaultInstance() : box_;
        }
      }
      /**
       * Seeds the field builder with the current box, the parent for change notices and isClean(),
       * then sets box_ to null so the value has one owner.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          Blur.BaseBlur, Blur.BaseBlur.Builder, Blur.BaseBlurOrBuilder>
          getBoxFieldBuilder() {
        if (boxBuilder_ == null) {
          boxBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              Blur.BaseBlur, Blur.BaseBlur.Builder, Blur.BaseBlurOrBuilder>(
                  getBox(),
                  getParentForChildren(),
                  isClean());
          box_ = null;
        }
        return boxBuilder_;
      }

      /**
       * Plain slot for disc, replaced by discBuilder_ once getDiscFieldBuilder runs.
       */
      private Blur.BaseBlur disc_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Blur.BaseBlur, Blur.BaseBlur.Builder, Blur.BaseBlurOrBuilder> discBuilder_;
      @Override
      public boolean hasDisc() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      @Override
      public Blur.BaseBlur getDisc() {
        if (discBuilder_ == null) {
          return disc_ == null ? Blur.BaseBlur.getDefaultInstance() : disc_;
        } else {
          return discBuilder_.f();
        }
      }
      /**
       * Same null rule as setBox: it is checked only while no field builder exists.
       */
      public Builder setDisc(Blur.BaseBlur value) {
        if (discBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          disc_ = value;
          onChanged();
        } else {
          discBuilder_.j(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setDisc(
          Blur.BaseBlur.Builder builderForValue) {
        if (discBuilder_ == null) {
          disc_ = builderForValue.build();
          onChanged();
        } else {
          discBuilder_.j(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Same merge rule as mergeBox, under presence bit 0x04.
       */
      public Builder mergeDisc(Blur.BaseBlur value) {
        if (discBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
            disc_ != null &&
            disc_ != Blur.BaseBlur.getDefaultInstance()) {
            disc_ =
              Blur.BaseBlur.newBuilder(disc_).mergeFrom(value).buildPartial();
          } else {
            disc_ = value;
          }
          onChanged();
        } else {
          discBuilder_.h(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Removes disc from the next build. An existing field builder is reused afterwards.
       */
      public Builder clearDisc() {
        if (discBuilder_ == null) {
          disc_ = null;
          onChanged();
        } else {
          discBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * Marks disc present, so even an untouched nested builder makes hasDisc true.
       */
      public Blur.BaseBlur.Builder getDiscBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getDiscFieldBuilder().e();
      }
      @Override
      public Blur.BaseBlurOrBuilder getDiscOrBuilder() {
        if (discBuilder_ != null) {
          return discBuilder_.g();
        } else {
          return disc_ == null ?
              Blur.BaseBlur.getDefaultInstance() : disc_;
        }
      }
      /**
       * Lazily creates discBuilder_ and empties disc_, so only one holder carries the value.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          Blur.BaseBlur, Blur.BaseBlur.Builder, Blur.BaseBlurOrBuilder>
          getDiscFieldBuilder() {
        if (discBuilder_ == null) {
          discBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              Blur.BaseBlur, Blur.BaseBlur.Builder, Blur.BaseBlurOrBuilder>(
                  getDisc(),
                  getParentForChildren(),
                  isClean());
          disc_ = null;
        }
        return discBuilder_;
      }

      /**
       * Plain slot for gaussian, replaced by gaussianBuilder_ once getGaussianFieldBuilder runs.
       */
      private Blur.BaseBlur gaussian_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Blur.BaseBlur, Blur.BaseBlur.Builder, Blur.BaseBlurOrBuilder> gaussianBuilder_;
      @Override
      public boolean hasGaussian() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      @Override
      public Blur.BaseBlur getGaussian() {
        if (gaussianBuilder_ == null) {
          return gaussian_ == null ? Blur.BaseBlur.getDefaultInstance() : gaussian_;
        } else {
          return gaussianBuilder_.f();
        }
      }
      /**
       * Null is rejected only on the plain-slot path. Presence bit 0x08 is set afterwards.
       */
      public Builder setGaussian(Blur.BaseBlur value) {
        if (gaussianBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          gaussian_ = value;
          onChanged();
        } else {
          gaussianBuilder_.j(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder setGaussian(
          Blur.BaseBlur.Builder builderForValue) {
        if (gaussianBuilder_ == null) {
          gaussian_ = builderForValue.build();
          onChanged();
        } else {
          gaussianBuilder_.j(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * A present, non-default gaussian is merged field by field, and otherwise value takes its
       * place.
       */
      public Builder mergeGaussian(Blur.BaseBlur value) {
        if (gaussianBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0) &&
            gaussian_ != null &&
            gaussian_ != Blur.BaseBlur.getDefaultInstance()) {
            gaussian_ =
              Blur.BaseBlur.newBuilder(gaussian_).mergeFrom(value).buildPartial();
          } else {
            gaussian_ = value;
          }
          onChanged();
        } else {
          gaussianBuilder_.h(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Drops bit 0x08 so gaussian is left out of builds and of the serialized form.
       */
      public Builder clearGaussian() {
        if (gaussianBuilder_ == null) {
          gaussian_ = null;
          onChanged();
        } else {
          gaussianBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      /**
       * Marks gaussian present before returning its nested builder.
       */
      public Blur.BaseBlur.Builder getGaussianBuilder() {
        bitField0_ |= 0x00000008;
        onChanged();
        return getGaussianFieldBuilder().e();
      }
      @Override
      public Blur.BaseBlurOrBuilder getGaussianOrBuilder() {
        if (gaussianBuilder_ != null) {
          return gaussianBuilder_.g();
        } else {
          return gaussian_ == null ?
              Blur.BaseBlur.getDefaultInstance() : gaussian_;
        }
      }
      /**
       * Moves the current gaussian into a new field builder and nulls the plain slot.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          Blur.BaseBlur, Blur.BaseBlur.Builder, Blur.BaseBlurOrBuilder>
          getGaussianFieldBuilder() {
        if (gaussianBuilder_ == null) {
          gaussianBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              Blur.BaseBlur, Blur.BaseBlur.Builder, Blur.BaseBlurOrBuilder>(
                  getGaussian(),
                  getParentForChildren(),
                  isClean());
          gaussian_ = null;
        }
        return gaussianBuilder_;
      }

      /**
       * Plain slot for motion, replaced by motionBuilder_ once getMotionFieldBuilder runs.
       */
      private Blur.MotionBlur motion_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Blur.MotionBlur, Blur.MotionBlur.Builder, Blur.MotionBlurOrBuilder> motionBuilder_;
      @Override
      public boolean hasMotion() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      @Override
      public Blur.MotionBlur getMotion() {
        if (motionBuilder_ == null) {
          return motion_ == null ? Blur.MotionBlur.getDefaultInstance() : motion_;
        } else {
          return motionBuilder_.f();
        }
      }
      /**
       * Null is rejected only while motionBuilder_ is absent. Presence bit 0x10 is set afterwards.
       */
      public Builder setMotion(Blur.MotionBlur value) {
        if (motionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          motion_ = value;
          onChanged();
        } else {
          motionBuilder_.j(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * build() on a MotionBlur builder always succeeds, since MotionBlur is always initialized.
       */
      public Builder setMotion(
          Blur.MotionBlur.Builder builderForValue) {
        if (motionBuilder_ == null) {
          motion_ = builderForValue.build();
          onChanged();
        } else {
          motionBuilder_.j(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * Merging {angle 45} into a present motion {radius 2} gives {radius 2, angle 45}. With no
       * motion yet, value is stored as given.
       */
      public Builder mergeMotion(Blur.MotionBlur value) {
        if (motionBuilder_ == null) {
          if (((bitField0_ & 0x00000010) != 0) &&
            motion_ != null &&
            motion_ != Blur.MotionBlur.getDefaultInstance()) {
            motion_ =
              Blur.MotionBlur.newBuilder(motion_).mergeFrom(value).buildPartial();
          } else {
            motion_ = value;
          }
          onChanged();
        } else {
          motionBuilder_.h(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * Drops bit 0x10. Any motion field builder stays for later use.
       */
      public Builder clearMotion() {
        if (motionBuilder_ == null) {
          motion_ = null;
          onChanged();
        } else {
          motionBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
      /**
       * Marks motion present, then returns the nested MotionBlur builder through the lazily
       * created field builder.
       */
      public Blur.MotionBlur.Builder getMotionBuilder() {
        bitField0_ |= 0x00000010;
        onChanged();
        return getMotionFieldBuilder().e();
      }
      @Override
      public Blur.MotionBlurOrBuilder getMotionOrBuilder() {
        if (motionBuilder_ != null) {
          return motionBuilder_.g();
        } else {
          return motion_ == null ?
              Blur.MotionBlur.getDefaultInstance() : motion_;
        }
      }
      /**
       * Moves the current motion into a new field builder and nulls motion_.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          Blur.MotionBlur, Blur.MotionBlur.Builder, Blur.MotionBlurOrBuilder>
          getMotionFieldBuilder() {
        if (motionBuilder_ == null) {
          motionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              Blur.MotionBlur, Blur.MotionBlur.Builder, Blur.MotionBlurOrBuilder>(
                  getMotion(),
                  getParentForChildren(),
                  isClean());
          motion_ = null;
        }
        return motionBuilder_;
      }

      /**
       * Plain slot for zoom. It is the only nested field whose content can fail Blur's
       * initialization check.
       */
      private Blur.ZoomBlur zoom_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Blur.ZoomBlur, Blur.ZoomBlur.Builder, Blur.ZoomBlurOrBuilder> zoomBuilder_;
      @Override
      public boolean hasZoom() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      @Override
      public Blur.ZoomBlur getZoom() {
        if (zoomBuilder_ == null) {
          return zoom_ == null ? Blur.ZoomBlur.getDefaultInstance() : zoom_;
        } else {
          return zoomBuilder_.f();
        }
      }
      /**
       * Null is rejected only while zoomBuilder_ is absent. An incomplete center is accepted here,
       * and only build reports it.
       */
      public Builder setZoom(Blur.ZoomBlur value) {
        if (zoomBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          zoom_ = value;
          onChanged();
        } else {
          zoomBuilder_.j(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * build() on the given ZoomBlur builder throws when its center is incomplete, so the error
       * surfaces here rather than later.
       */
      public Builder setZoom(
          Blur.ZoomBlur.Builder builderForValue) {
        if (zoomBuilder_ == null) {
          zoom_ = builderForValue.build();
          onChanged();
        } else {
          zoomBuilder_.j(builderForValue.build());
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * When zoom is already present and not the default, ZoomBlur.Builder.mergeFrom runs, merging
       * centers through mergeCenter and overwriting distance if value carries one.
       */
      public Builder mergeZoom(Blur.ZoomBlur value) {
        if (zoomBuilder_ == null) {
          if (((bitField0_ & 0x00000020) != 0) &&
            zoom_ != null &&
            zoom_ != Blur.ZoomBlur.getDefaultInstance()) {
            zoom_ =
              Blur.ZoomBlur.newBuilder(zoom_).mergeFrom(value).buildPartial();
          } else {
            zoom_ = value;
          }
          onChanged();
        } else {
          zoomBuilder_.h(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * Drops bit 0x20, which also removes zoom from Blur's initialization check.
       */
      public Builder clearZoom() {
        if (zoomBuilder_ == null) {
          zoom_ = null;
          onChanged();
        } else {
          zoomBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }
      /**
       * Marks zoom present. An empty ZoomBlur has no center, so it still passes isInitialized.
       */
      public Blur.ZoomBlur.Builder getZoomBuilder() {
        bitField0_ |= 0x00000020;
        onChanged();
        return getZoomFieldBuilder().e();
      }
      @Override
      public Blur.ZoomBlurOrBuilder getZoomOrBuilder() {
        if (zoomBuilder_ != null) {
          return zoomBuilder_.g();
        } else {
          return zoom_ == null ?
              Blur.ZoomBlur.getDefaultInstance() : zoom_;
        }
      }
      /**
       * Moves the current zoom into a new field builder and nulls zoom_.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          Blur.ZoomBlur, Blur.ZoomBlur.Builder, Blur.ZoomBlurOrBuilder>
          getZoomFieldBuilder() {
        if (zoomBuilder_ == null) {
          zoomBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              Blur.ZoomBlur, Blur.ZoomBlur.Builder, Blur.ZoomBlurOrBuilder>(
                  getZoom(),
                  getParentForChildren(),
                  isClean());
          zoom_ = null;
        }
        return zoomBuilder_;
      }

      /**
       * Plain slot for masked, handled exactly like box under bit 0x40.
       */
      private Blur.BaseBlur masked_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Blur.BaseBlur, Blur.BaseBlur.Builder, Blur.BaseBlurOrBuilder> maskedBuilder_;
      @Override
      public boolean hasMasked() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      @Override
      public Blur.BaseBlur getMasked() {
        if (maskedBuilder_ == null) {
          return masked_ == null ? Blur.BaseBlur.getDefaultInstance() : masked_;
        } else {
          return maskedBuilder_.f();
        }
      }
      /**
       * Null is rejected only on the plain-slot path, then bit 0x40 is set.
       */
      public Builder setMasked(Blur.BaseBlur value) {
        if (maskedBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          masked_ = value;
          onChanged();
        } else {
          maskedBuilder_.j(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      public Builder setMasked(
          Blur.BaseBlur.Builder builderForValue) {
        if (maskedBuilder_ == null) {
          masked_ = builderForValue.build();
          onChanged();
        } else {
          maskedBuilder_.j(builderForValue.build());
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * Merges into a present, non-default masked, and otherwise stores value.
       */
      public Builder mergeMasked(Blur.BaseBlur value) {
        if (maskedBuilder_ == null) {
          if (((bitField0_ & 0x00000040) != 0) &&
            masked_ != null &&
            masked_ != Blur.BaseBlur.getDefaultInstance()) {
            masked_ =
              Blur.BaseBlur.newBuilder(masked_).mergeFrom(value).buildPartial();
          } else {
            masked_ = value;
          }
          onChanged();
        } else {
          maskedBuilder_.h(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * Drops bit 0x40 so masked is left out of builds.
       */
      public Builder clearMasked() {
        if (maskedBuilder_ == null) {
          masked_ = null;
          onChanged();
        } else {
          maskedBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }
      /**
       * Marks masked present before returning its nested builder.
       */
      public Blur.BaseBlur.Builder getMaskedBuilder() {
        bitField0_ |= 0x00000040;
        onChanged();
        return getMaskedFieldBuilder().e();
      }
      @Override
      public Blur.BaseBlurOrBuilder getMaskedOrBuilder() {
        if (maskedBuilder_ != null) {
          return maskedBuilder_.g();
        } else {
          return masked_ == null ?
              Blur.BaseBlur.getDefaultInstance() : masked_;
        }
      }
      /**
       * Moves the current masked into a new field builder and nulls masked_.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          Blur.BaseBlur, Blur.BaseBlur.Builder, Blur.BaseBlurOrBuilder>
          getMaskedFieldBuilder() {
        if (maskedBuilder_ == null) {
          maskedBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              Blur.BaseBlur, Blur.BaseBlur.Builder, Blur.BaseBlurOrBuilder>(
                  getMasked(),
                  getParentForChildren(),
                  isClean());
          masked_ = null;
        }
        return maskedBuilder_;
      }

      /**
       * false while unset. The presence bit 0x80 decides whether it is written.
       */
      private boolean hidden_ ;
      /**
       * <code>optional bool hidden = 8;</code>
       * @return Whether the hidden field is set.
       */
      @Override
      public boolean hasHidden() {
        return ((bitField0_ & 0x00000080) != 0);
      }
      /**
       * <code>optional bool hidden = 8;</code>
       * @return The hidden.
       */
      @Override
      public boolean getHidden() {
        return hidden_;
      }
      /**
       * <code>optional bool hidden = 8;</code>
       * @param value The hidden to set.
       * @return This builder for chaining.
       */
      public Builder setHidden(boolean value) {
        // Sets the bit even for false, so an explicit false is serialized and hasHidden reports
        // true.
        bitField0_ |= 0x00000080;
        hidden_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool hidden = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearHidden() {
        // Drops bit 0x80 and resets to false, so hidden is not written at all.
        bitField0_ = (bitField0_ & ~0x00000080);
        hidden_ = false;
        onChanged();
        return this;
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
     * Built with the no-argument constructor, so its type_ is 0 and none of its bits are set.
     * merge and toBuilder compare against it by identity.
     */
    private static final Blur DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Blur();
    }

    public static Blur getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every call runs the private parsing constructor on the given stream and registry.
     */
    private static final com.google.protobuf.Parser<Blur>
        PARSER = new com.google.protobuf.AbstractParser<Blur>() {
      @Override
      public Blur parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new Blur(input, extensionRegistry);
      }
    };

    /**
     * Returns the same PARSER that backs the static parseFrom methods.
     */
    public static com.google.protobuf.Parser<Blur> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<Blur> getParserForType() {
      return PARSER;
    }

    @Override
    public Blur getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Constants 0 through 6 carry the wire numbers. UNRECOGNIZED, with -1, represents any stored
     * number outside that range and has no number or descriptor of its own.
     */
    public enum BlurType
        implements com.google.protobuf.ProtocolMessageEnum {
      /**
       * <code>UNKNOWN_TYPE = 0;</code>
       */
      UNKNOWN_TYPE(0),
      /**
       * <code>BOX = 1;</code>
       */
      BOX(1),
      /**
       * <code>DISC = 2;</code>
       */
      DISC(2),
      /**
       * <code>GAUSSIAN = 3;</code>
       */
      GAUSSIAN(3),
      /**
       * <code>MOTION = 4;</code>
       */
      MOTION(4),
      /**
       * <code>ZOOM = 5;</code>
       */
      ZOOM(5),
      /**
       * <code>MASKED = 6;</code>
       */
      MASKED(6),
      /**
       * getType returns it for numbers without a constant. Its -1 never reaches the wire, because
       * writeTo sends type_ rather than a constant's number.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>UNKNOWN_TYPE = 0;</code>
       */
      public static final int UNKNOWN_TYPE_VALUE = 0;
      /**
       * <code>BOX = 1;</code>
       */
      public static final int BOX_VALUE = 1;
      /**
       * <code>DISC = 2;</code>
       */
      public static final int DISC_VALUE = 2;
      /**
       * <code>GAUSSIAN = 3;</code>
       */
      public static final int GAUSSIAN_VALUE = 3;
      /**
       * <code>MOTION = 4;</code>
       */
      public static final int MOTION_VALUE = 4;
      /**
       * <code>ZOOM = 5;</code>
       */
      public static final int ZOOM_VALUE = 5;
      /**
       * <code>MASKED = 6;</code>
       */
      public static final int MASKED_VALUE = 6;

      /**
       * Throws IllegalArgumentException for UNRECOGNIZED, which is why setType cannot store that
       * constant.
       */
      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static BlurType valueOf(int value) {
        // Gives the same result as forNumber, including null for numbers without a constant.
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static BlurType forNumber(int value) {
        // Returns null, not UNRECOGNIZED, for any other value such as -1 or 7. getType turns that
        // null into UNRECOGNIZED itself.
        switch (value) {
          case 0: return UNKNOWN_TYPE;
          case 1: return BOX;
          case 2: return DISC;
          case 3: return GAUSSIAN;
          case 4: return MOTION;
          case 5: return ZOOM;
          case 6: return MASKED;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<
          BlurType> internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lets the library look up constants by number through forNumber, with the same null result
       * for unknown numbers.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
          BlurType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<BlurType>() {
              @Override
              public BlurType findValueByNumber(int number) {
                return BlurType.forNumber(number);
              }
            };

      @Override
      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        // UNRECOGNIZED is rejected first, since it has no descriptor entry. The lookup then
        // indexes by ordinal(), so the order of the constants above matters.
        if (this == UNRECOGNIZED) {
          throw new IllegalStateException(
              "Can't get the descriptor of an unrecognized enum value.");
        }
        return getDescriptor().n().get(ordinal());
      }
      @Override
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // Takes entry 0 of m() on Blur's descriptor, which ties this enum to that position.
        return Blur.getDescriptor().m().get(0);
      }

      /**
       * values() returns a new array on every call, so the array is created once for
       * valueOf(EnumValueDescriptor) to index.
       */
      private static final BlurType[] VALUES = values();

      public static BlurType valueOf(
          Descriptors.EnumValueDescriptor desc) {
        // Rejects a descriptor whose d field differs from this enum's descriptor. An a of -1 maps
        // to UNRECOGNIZED, and any other a indexes VALUES.
        if (desc.d != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        if (desc.a == -1) {
          return UNRECOGNIZED;
        }
        return VALUES[desc.a];
      }

      /**
       * The wire number passed to the constructor, -1 for UNRECOGNIZED. getNumber returns it for
       * every constant except UNRECOGNIZED.
       */
      private final int value;

      private BlurType(int value) {
        this.value = value;
      }
    }

  }

}
