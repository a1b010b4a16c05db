/*
 * Defines two protocol buffer message types, PathObject and its nested EllipticalArc, plus the
 * PathType enum, together with the static descriptors and reflection tables they share. A
 * PathObject holds an enum number, single Point fields m, l, h and v, four repeated Point lists
 * cc, qc, scc and sqc, two booleans and an optional EllipticalArc; an EllipticalArc holds four
 * floats and an end Point. Bytes come in through the static parseFrom overloads, which pass a
 * CodedInputStream to PARSER and on to a private constructor that reads tags until the input ends.
 * Messages go out through writeTo, which emits the set fields in field-number order. A built
 * message is never changed afterwards; changes go through a Builder, which collects values, tracks
 * set fields in its own bit mask and copies them into a fresh message in buildPartial. The outer
 * class's static initializer must run before any descriptor or reflection call, because every
 * getDescriptor path reads the fields it fills.
 */
package com.zoho.shapes;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.zoho.common.ProtoExtensionsProtos;
import com.zoho.shapes.PointProtos.Point;
import com.zoho.shapes.PointProtos.PointOrBuilder;
import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only static state: the file descriptor, the two message descriptors and their field
 * accessor tables, all assigned once in the static block below. The private constructor means it
 * is never instantiated.
 */
public final class PathObjectProtos {
  /**
   * Descriptor of PathObject, taken as the first message type of the file descriptor;
   * PathObject.getDescriptor and its Builder return this same object.
   */
  private static final Descriptors.Descriptor
    internal_static_com_zoho_shapes_PathObject_descriptor;
  /**
   * Reflection table mapping field names to accessor methods; it is bound to the concrete classes
   * lazily by ensureFieldAccessorsInitialized the first time internalGetFieldAccessorTable is
   * called.
   */
  private static final GeneratedMessageV3.FieldAccessorTable
      internal_static_com_zoho_shapes_PathObject_fieldAccessorTable;
  /**
   * Descriptor of EllipticalArc, found as the first nested type inside PathObject's descriptor
   * rather than as a top-level message of the file.
   */
  private static final Descriptors.Descriptor
    internal_static_com_zoho_shapes_PathObject_EllipticalArc_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
      internal_static_com_zoho_shapes_PathObject_EllipticalArc_fieldAccessorTable;

  /**
   * Returns the file descriptor assigned in the static block; PathType reaches its enum descriptor
   * through here, so the result is only meaningful once class initialization has finished.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  /**
   * Not final because it is assigned inside the static block; it is written there once and only
   * read afterwards.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Input to internalBuildGeneratedFileFrom; the message, field and enum descriptors that
    // reflection and the accessor tables rely on all come from parsing this data.
    String[] descriptorData = {
      ""
    };
    // Builds the file descriptor against its two dependencies, the Point file and the extensions
    // file; calling PointProtos.getDescriptor() inside the array makes sure that class is
    // initialized before its descriptor is needed.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          PointProtos.getDescriptor(),
          ProtoExtensionsProtos.descriptor,
        });
    // Index 0 picks the first message declared in the file; the nested type and enum lookups below
    // also use index 0, so reordering declarations in the descriptor data would shift all of them.
    internal_static_com_zoho_shapes_PathObject_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The string array supplies the accessor names the table turns into method lookups on
    // PathObject and its Builder when ensureFieldAccessorsInitialized first runs.
    internal_static_com_zoho_shapes_PathObject_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_PathObject_descriptor,
        new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", });
    internal_static_com_zoho_shapes_PathObject_EllipticalArc_descriptor =
      internal_static_com_zoho_shapes_PathObject_descriptor.getNestedTypes().get(0);
    // Each name is turned into method names such as getXRadius and hasXRadius, which must exist on
    // EllipticalArc and its Builder, so renaming those accessors breaks reflective access.
    internal_static_com_zoho_shapes_PathObject_EllipticalArc_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_PathObject_EllipticalArc_descriptor,
        new String[] { "XRadius", "YRadius", "StAngle", "SwAngle", "End", "XRadius", "YRadius", "StAngle", "SwAngle", "End", });
    // A registry holding the messageSessionIgnore extension is passed to
    // internalUpdateFileDescriptor, so options in the descriptor that use that extension are
    // parsed as typed values instead of being kept as unknown fields.
    com.google.protobuf.ExtensionRegistry registry =
        com.google.protobuf.ExtensionRegistry.newInstance();
    registry.add(ProtoExtensionsProtos.messageSessionIgnore);
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    PointProtos.getDescriptor();
    Descriptors.FileDescriptor protoExtensionsDescriptor = ProtoExtensionsProtos.descriptor;
  }

  /**
   * Adds nothing to the registry; the body is empty, so any registry passed in, including null, is
   * left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Upcasts and forwards to the lite overload, so both overloads behave the same.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  private PathObjectProtos() {}

  /**
   * Read view shared by PathObject and PathObject.Builder, so code can read from a built message
   * or an unfinished builder alike. For singular message fields the get methods never return null:
   * they return the default Point or EllipticalArc when unset, and only the has methods tell an
   * unset field from a default one.
   */
  public interface PathObjectOrBuilder
      extends com.google.protobuf.MessageOrBuilder {

    boolean getC();

    /**
     * The index must lie in 0..getCcCount()-1; the message delegates straight to List.get, which
     * throws IndexOutOfBoundsException outside that range.
     */
    Point getCc(int index);

    int getCcCount();

    List<Point> getCcList();

    PointOrBuilder getCcOrBuilder(int index);

    List<? extends PointOrBuilder> getCcOrBuilderList();

    PathObject.EllipticalArc getEa();

    PathObject.EllipticalArcOrBuilder getEaOrBuilder();

    boolean getEditControlPoint();

    Point getH();

    PointOrBuilder getHOrBuilder();

    Point getL();

    PointOrBuilder getLOrBuilder();

    Point getM();

    PointOrBuilder getMOrBuilder();

    Point getQc(int index);

    int getQcCount();

    List<Point> getQcList();

    PointOrBuilder getQcOrBuilder(int index);

    List<? extends PointOrBuilder> getQcOrBuilderList();

    Point getScc(int index);

    int getSccCount();

    List<Point> getSccList();

    PointOrBuilder getSccOrBuilder(int index);

    List<? extends PointOrBuilder> getSccOrBuilderList();

    Point getSqc(int index);

    int getSqcCount();

    List<Point> getSqcList();

    PointOrBuilder getSqcOrBuilder(int index);

    List<? extends PointOrBuilder> getSqcOrBuilderList();

    /**
     * Returns UNRECOGNIZED instead of null when the stored number has no PathType constant, so an
     * unknown number still yields an enum here while getTypeValue keeps the raw number.
     */
    PathObject.PathType getType();

    int getTypeValue();

    Point getV();

    PointOrBuilder getVOrBuilder();

    /**
     * Only singular fields have has methods; the four Point lists report presence through their
     * counts, where zero means absent.
     */
    boolean hasC();

    boolean hasEa();

    boolean hasEditControlPoint();

    boolean hasH();

    boolean hasL();

    boolean hasM();

    boolean hasType();

    boolean hasV();
  }

  /**
   * Message class whose instances are not changed after construction. Parsed values are stored
   * directly, bitField0_ records which singular fields were present, and lists are wrapped
   * unmodifiable when parsing ends; that fixed state is what lets getSerializedSize and hashCode
   * cache their results.
   */
  public static final class PathObject extends
      GeneratedMessageV3 implements
      PathObjectOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use PathObject.newBuilder() to construct.
    private PathObject(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets the defaults that the parse constructor then overwrites: type number 0 and the shared
     * empty list for each repeated field, so list getters never meet null even when a list field
     * never appears in the input.
     */
    private PathObject() {
      type_ = 0;
      cc_ = Collections.emptyList();
      qc_ = Collections.emptyList();
      scc_ = Collections.emptyList();
      sqc_ = Collections.emptyList();
    }

    /**
     * Hook the protobuf runtime uses to create an empty instance; the unused parameter only
     * restricts who can call it.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new PathObject();
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one message tag by tag until readTag returns 0 or parseUnknownField refuses a tag. A
     * tag is the field number shifted left three bits plus the wire type, so 8 = 1<<3|0 is field 1
     * as a varint, 18 = 2<<3|2 is field 2 length-delimited and 48 = 6<<3|0 is field 6 as a varint.
     */
    private PathObject(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      // Dereferences the registry so a null argument fails at once with NullPointerException
      // instead of later inside a nested readMessage.
      extensionRegistry.getClass();
      // Local mask of which lists have already been swapped for a private ArrayList during this
      // parse. It is separate from bitField0_, the presence mask of the finished message, and the
      // two use the same bit values for different fields: 0x08 means cc here but c in bitField0_.
      int mutable_bitField0_ = 0;
      // Collects fields whose numbers this class does not handle, so writeTo can emit them again
      // unchanged and equals and hashCode take them into account.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input or of the length limit of an enclosing
            // message, which ends the loop.
            case 0:
              done = true;
              break;
            // The enum is stored as its raw number without checking it against PathType, so a
            // number such as 42 is kept, written back unchanged and read as UNRECOGNIZED by
            // getType.
            case 8: {
              int rawValue = input.readEnum();
              bitField0_ |= 0x00000001;
              type_ = rawValue;
              break;
            }
            // If field 2 occurs more than once, the later copy is merged into the earlier one
            // rather than replacing it: the existing m_ is turned back into a builder, the new
            // Point is read, and mergeFrom combines them, so fields set only in the first copy
            // survive.
            case 18: {
            Point.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = m_.toBuilder();
              }
              m_ =
                  input.readMessage(
                      PointProtos.Point.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(m_);
                m_ = subBuilder.buildPartial();
              }
              // The presence bit is set only after the read succeeds, so if readMessage throws,
              // the unfinished message attached to the exception reports hasM false.
              bitField0_ |= 0x00000002;
              break;
            }
            // Field 3 (tag 26 = 3<<3|2) gets the same merge-on-repeat handling as field 2, using
            // presence bit 0x04 for l_.
            case 26: {
            Point.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) != 0)) {
                subBuilder = l_.toBuilder();
              }
              l_ =
                  input.readMessage(
                      PointProtos.Point.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(l_);
                l_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            // The first occurrence of field 4 replaces the shared empty list with a private
            // ArrayList and records that in mutable_bitField0_; each later occurrence appends, so
            // elements keep their wire order. Three field-4 entries on the wire create one
            // ArrayList holding all three points.
            case 34: {
              if (!((mutable_bitField0_ & 0x00000008) != 0)) {
                cc_ =
                    new ArrayList<Point>();
                mutable_bitField0_ |= 0x00000008;
              }
              cc_.add(
                  input.readMessage(
                      PointProtos.Point.parser(), extensionRegistry));
              break;
            }
            // Field 5 (tag 42) fills qc_ the same way, tracked with mutable bit 0x10.
            case 42: {
              if (!((mutable_bitField0_ & 0x00000010) != 0)) {
                qc_ =
                    new ArrayList<Point>();
                mutable_bitField0_ |= 0x00000010;
              }
              qc_.add(
                  input.readMessage(
                      PointProtos.Point.parser(), extensionRegistry));
              break;
            }
            // For a boolean field a later occurrence simply overwrites an earlier one, so the last
            // value on the wire wins.
            case 48: {
              bitField0_ |= 0x00000008;
              c_ = input.readBool();
              break;
            }
            // Field 7 holds an EllipticalArc and merges across repeats like the Point fields. Its
            // presence bit is 0x10 in this message, while the Builder keeps the same field under
            // 0x40; buildPartial translates between the two.
            case 58: {
              EllipticalArc.Builder subBuilder = null;
              if (((bitField0_ & 0x00000010) != 0)) {
                subBuilder = ea_.toBuilder();
              }
              ea_ =
                  input.readMessage(
                      EllipticalArc.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(ea_);
                ea_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000010;
              break;
            }
            // Field 8 (tag 66) fills scc_ like cc_, using mutable bit 0x80, which in bitField0_
            // would mean v instead.
            case 66: {
              if (!((mutable_bitField0_ & 0x00000080) != 0)) {
                scc_ =
                    new ArrayList<Point>();
                mutable_bitField0_ |= 0x00000080;
              }
              scc_.add(
                  input.readMessage(
                      PointProtos.Point.parser(), extensionRegistry));
              break;
            }
            // Field 9 (tag 74) fills sqc_ like cc_, using mutable bit 0x100, a bit bitField0_
            // never uses.
            case 74: {
              if (!((mutable_bitField0_ & 0x00000100) != 0)) {
                sqc_ =
                    new ArrayList<Point>();
                mutable_bitField0_ |= 0x00000100;
              }
              sqc_.add(
                  input.readMessage(
                      PointProtos.Point.parser(), extensionRegistry));
              break;
            }
            // Field 10 (tag 80 = 10<<3|0) is a boolean; last value wins and presence goes to bit
            // 0x20.
            case 80: {
              bitField0_ |= 0x00000020;
              editControlPoint_ = input.readBool();
              break;
            }
            // Field 11 (tag 90) merges across repeats like field 2, with presence bit 0x40.
            case 90: {
            Point.Builder subBuilder = null;
              if (((bitField0_ & 0x00000040) != 0)) {
                subBuilder = h_.toBuilder();
              }
              h_ =
                  input.readMessage(
                      PointProtos.Point.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(h_);
                h_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000040;
              break;
            }
            // Field 12 (tag 98) merges across repeats like field 2, with presence bit 0x80.
            case 98: {
            Point.Builder subBuilder = null;
              if (((bitField0_ & 0x00000080) != 0)) {
                subBuilder = v_.toBuilder();
              }
              v_ =
                  input.readMessage(
                      PointProtos.Point.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(v_);
                v_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000080;
              break;
            }
            // Any other tag, including a known field number with an unexpected wire type, goes to
            // unknownFields. parseUnknownField returns false only for an end-group tag, which ends
            // this message.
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
        // Attaches the partly filled message to the exception, so Builder.mergeFrom can still
        // merge whatever was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // A plain I/O error is wrapped so callers see one exception type, again carrying the
        // partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even a partial message never exposes a mutable list.
        // Lists that never received a private ArrayList are still the immutable empty list and
        // need no wrapping.
        if (((mutable_bitField0_ & 0x00000008) != 0)) {
          cc_ = Collections.unmodifiableList(cc_);
        }
        if (((mutable_bitField0_ & 0x00000010) != 0)) {
          qc_ = Collections.unmodifiableList(qc_);
        }
        if (((mutable_bitField0_ & 0x00000080) != 0)) {
          scc_ = Collections.unmodifiableList(scc_);
        }
        if (((mutable_bitField0_ & 0x00000100) != 0)) {
          sqc_ = Collections.unmodifiableList(sqc_);
        }
        // Unknown fields are frozen here as well, so a partial message handed out through an
        // exception is internally consistent.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads the descriptor stored in the outer class; the first such access triggers
     * PathObjectProtos' static initializer if it has not run yet.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PathObjectProtos.internal_static_com_zoho_shapes_PathObject_descriptor;
    }

    /**
     * Binds the shared table to PathObject and its Builder on the first call; later calls return
     * the table already bound.
     */
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PathObjectProtos.internal_static_com_zoho_shapes_PathObject_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PathObject.class, Builder.class);
    }

    /**
     * Read view shared by EllipticalArc and its Builder. Float getters return 0 when unset, so the
     * has methods are the only way to tell an explicit 0 from an absent value.
     */
    public interface EllipticalArcOrBuilder
        extends com.google.protobuf.MessageOrBuilder {

      boolean hasXRadius();
      float getXRadius();

      boolean hasYRadius();
      float getYRadius();

      boolean hasStAngle();
      float getStAngle();

      boolean hasSwAngle();
      float getSwAngle();

      boolean hasEnd();
      Point getEnd();
      PointOrBuilder getEndOrBuilder();
    }
    /**
     * Nested message with four optional floats and one optional Point. Like PathObject it is not
     * changed after construction, and presence is kept in bitField0_ using bits 0x01 to 0x10 in
     * field-number order, the same layout its Builder uses.
     */
    public static final class EllipticalArc extends
        GeneratedMessageV3 implements
        EllipticalArcOrBuilder {
    private static final long serialVersionUID = 0L;
      // Use EllipticalArc.newBuilder() to construct.
      private EllipticalArc(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      /**
       * Leaves every float at 0 and end_ null; getEnd maps the null to Point's default instance.
       */
      private EllipticalArc() {
      }

      @Override
      @SuppressWarnings({"unused"})
      public Object newInstance(
          GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new EllipticalArc();
      }

      @Override
      public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
        return this.unknownFields;
      }
      /**
       * Float fields use wire type 5 (fixed 32-bit), so their tags are 13 = 1<<3|5, 21 = 2<<3|5,
       * 29 = 3<<3|5 and 37 = 4<<3|5; tag 42 = 5<<3|2 is the length-delimited end Point.
       */
      private EllipticalArc(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        this();
        extensionRegistry.getClass();
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
            com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // A repeated occurrence of a float field overwrites the earlier value, so the last
              // one on the wire wins; the presence bit is set before the read.
              case 13: {
                bitField0_ |= 0x00000001;
                xRadius_ = input.readFloat();
                break;
              }
              case 21: {
                bitField0_ |= 0x00000002;
                yRadius_ = input.readFloat();
                break;
              }
              case 29: {
                bitField0_ |= 0x00000004;
                stAngle_ = input.readFloat();
                break;
              }
              case 37: {
                bitField0_ |= 0x00000008;
                swAngle_ = input.readFloat();
                break;
              }
              // A second copy of the end Point is merged into the first, keeping fields that only
              // the first copy set.
              case 42: {
                Point.Builder subBuilder = null;
                if (((bitField0_ & 0x00000010) != 0)) {
                  subBuilder = end_.toBuilder();
                }
                end_ =
                    input.readMessage(
                        PointProtos.Point.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(end_);
                  end_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000010;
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
          // Freezes unknown fields on both success and failure; this message has no lists to wrap.
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PathObjectProtos.internal_static_com_zoho_shapes_PathObject_EllipticalArc_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PathObjectProtos.internal_static_com_zoho_shapes_PathObject_EllipticalArc_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                EllipticalArc.class, Builder.class);
      }

      /**
       * Static access to the shared parser; PathObject's parse constructor uses it to read field
       * 7.
       */
      public static com.google.protobuf.Parser<EllipticalArc> parser() {
        return PARSER;
      }

      @Override
      public com.google.protobuf.Parser<EllipticalArc> getParserForType() {
        return PARSER;
      }

      /**
       * Presence mask: 0x01 xRadius, 0x02 yRadius, 0x04 stAngle, 0x08 swAngle, 0x10 end.
       */
      private int bitField0_;
      public static final int XRADIUS_FIELD_NUMBER = 1;
      private float xRadius_;
      @Override
      public boolean hasXRadius() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      @Override
      public float getXRadius() {
        return xRadius_;
      }

      public static final int YRADIUS_FIELD_NUMBER = 2;
      private float yRadius_;
      @Override
      public boolean hasYRadius() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      @Override
      public float getYRadius() {
        return yRadius_;
      }

      public static final int STANGLE_FIELD_NUMBER = 3;
      private float stAngle_;
      @Override
      public boolean hasStAngle() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      @Override
      public float getStAngle() {
        return stAngle_;
      }

      public static final int SWANGLE_FIELD_NUMBER = 4;
      private float swAngle_;
      @Override
      public boolean hasSwAngle() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      @Override
      public float getSwAngle() {
        return swAngle_;
      }

      public static final int END_FIELD_NUMBER = 5;
      /**
       * Null when end was never set; getEnd and getEndOrBuilder substitute Point's default
       * instance, so callers never receive null.
       */
      private Point end_;
      @Override
      public boolean hasEnd() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      @Override
      public Point getEnd() {
        return end_ == null ? PointProtos.Point.getDefaultInstance() : end_;
      }
      @Override
      public PointOrBuilder getEndOrBuilder() {
        return end_ == null ? PointProtos.Point.getDefaultInstance() : end_;
      }

      /**
       * Cache for isInitialized: -1 not yet computed, 0 false, 1 true. No field is checked, so the
       * first call stores 1 and every call returns true.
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
       * Writes only fields whose presence bit is set, in field-number order, then the preserved
       * unknown fields. An explicit 0 is still written, because presence and not value decides.
       */
      @Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
          output.writeFloat(1, xRadius_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          output.writeFloat(2, yRadius_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
          output.writeFloat(3, stAngle_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
          output.writeFloat(4, swAngle_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
          // getEnd replaces a null end_ with the default Point, so this call never passes null to
          // writeMessage.
          output.writeMessage(5, getEnd());
        }
        unknownFields.writeTo(output);
      }

      /**
       * Mirrors writeTo field by field and caches the total in memoizedSize, which starts at -1.
       * The two methods must stay in step, or the length prefix a parent message writes will
       * disagree with the bytes. Each present float costs 5 bytes: one tag byte plus four data
       * bytes.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .computeFloatSize(1, xRadius_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .computeFloatSize(2, yRadius_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .computeFloatSize(3, stAngle_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .computeFloatSize(4, swAngle_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(5, getEnd());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
      }

      /**
       * Compares presence first, then values. Floats are compared through floatToIntBits, which
       * maps every NaN to one pattern, so two NaNs are equal while 0.0f and -0.0f are not.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof EllipticalArc)) {
          // Objects of other types fall back to the base class comparison instead of returning
          // false directly.
          return super.equals(obj);
        }
        EllipticalArc other = (EllipticalArc) obj;

        if (hasXRadius() != other.hasXRadius()) return false;
        if (hasXRadius()) {
          if (Float.floatToIntBits(getXRadius())
              != Float.floatToIntBits(
                  other.getXRadius())) return false;
        }
        if (hasYRadius() != other.hasYRadius()) return false;
        if (hasYRadius()) {
          if (Float.floatToIntBits(getYRadius())
              != Float.floatToIntBits(
                  other.getYRadius())) return false;
        }
        if (hasStAngle() != other.hasStAngle()) return false;
        if (hasStAngle()) {
          if (Float.floatToIntBits(getStAngle())
              != Float.floatToIntBits(
                  other.getStAngle())) return false;
        }
        if (hasSwAngle() != other.hasSwAngle()) return false;
        if (hasSwAngle()) {
          if (Float.floatToIntBits(getSwAngle())
              != Float.floatToIntBits(
                  other.getSwAngle())) return false;
        }
        if (hasEnd() != other.hasEnd()) return false;
        if (hasEnd()) {
          if (!getEnd()
              .equals(other.getEnd())) return false;
        }
        // Unknown fields count too, so two arcs with the same known fields but different extra
        // wire data are unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
      }

      /**
       * Cached in memoizedHashCode, where 0 means not yet computed, so a hash that happens to be 0
       * is recomputed on each call. Only present fields contribute, and floats add their int bits,
       * which matches the bit-pattern test in equals so equal arcs hash alike.
       */
      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasXRadius()) {
          hash = HashCombiner.combine(hash, 37, 1, 53)
              + Float.floatToIntBits(getXRadius());
        }
        if (hasYRadius()) {
          hash = HashCombiner.combine(hash, 37, 2, 53)
              + Float.floatToIntBits(getYRadius());
        }
        if (hasStAngle()) {
          hash = HashCombiner.combine(hash, 37, 3, 53)
              + Float.floatToIntBits(getStAngle());
        }
        if (hasSwAngle()) {
          hash = HashCombiner.combine(hash, 37, 4, 53)
              + Float.floatToIntBits(getSwAngle());
        }
        if (hasEnd()) {
          hash = HashCombiner.combine(hash, 37, 5, 53) + getEnd().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * All byte-based overloads delegate to PARSER and throw InvalidProtocolBufferException for
       * malformed data; the stream-based ones below use parseWithIOException, which rethrows an
       * I/O failure of the stream as its original IOException.
       */
      public static EllipticalArc parseFrom(
          ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static EllipticalArc parseFrom(
          ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static EllipticalArc parseFrom(
          ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static EllipticalArc parseFrom(
          ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static EllipticalArc parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static EllipticalArc parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static EllipticalArc parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }
      public static EllipticalArc parseFrom(
          InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads a varint length prefix and then exactly that many bytes, so several messages can be
       * read one after another from one stream; at end of stream it returns null instead of a
       * message.
       */
      public static EllipticalArc parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }
      public static EllipticalArc parseDelimitedFrom(
          InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static EllipticalArc parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }
      public static EllipticalArc parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * Starts from the default instance, whose toBuilder yields an empty Builder.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Copies the prototype's set fields into a new Builder; the prototype itself is not changed.
       */
      public static Builder newBuilder(EllipticalArc prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      /**
       * The default instance has nothing to copy, so it gets a bare Builder; any other instance is
       * merged in field by field.
       */
      @Override
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      /**
       * Builder tied to a parent builder, which onChanged notifies when this one is modified;
       * PathObject.Builder uses this path when editing field 7 in place.
       */
      @Override
      public Builder newBuilderForType(
          GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Mutable counterpart of EllipticalArc with the same bit layout as the message. The end
       * value lives either in end_ or, once getEndBuilder or the field builder has been used, in
       * endBuilder_; each accessor checks endBuilder_ to decide which one is current.
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          EllipticalArcOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return PathObjectProtos.internal_static_com_zoho_shapes_PathObject_EllipticalArc_descriptor;
        }

        @Override
        public FieldAccessorTable
            internalGetFieldAccessorTable() {
          return PathObjectProtos.internal_static_com_zoho_shapes_PathObject_EllipticalArc_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  EllipticalArc.class, Builder.class);
        }

        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            GeneratedMessageV3.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        /**
         * Only when the runtime flag alwaysUseFieldBuilders is on does this create the end field
         * builder up front; otherwise it is made lazily on first request.
         */
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            getEndFieldBuilder();
          }
        }
        /**
         * Resets every field to its default and clears its presence bit; an existing end field
         * builder is cleared in place rather than dropped.
         */
        @Override
        public Builder clear() {
          super.clear();
          xRadius_ = 0F;
          bitField0_ = (bitField0_ & ~0x00000001);
          yRadius_ = 0F;
          bitField0_ = (bitField0_ & ~0x00000002);
          stAngle_ = 0F;
          bitField0_ = (bitField0_ & ~0x00000004);
          swAngle_ = 0F;
          bitField0_ = (bitField0_ & ~0x00000008);
          if (endBuilder_ == null) {
            end_ = null;
          } else {
            endBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000010);
          return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return PathObjectProtos.internal_static_com_zoho_shapes_PathObject_EllipticalArc_descriptor;
        }

        @Override
        public EllipticalArc getDefaultInstanceForType() {
          return EllipticalArc.getDefaultInstance();
        }

        /**
         * isInitialized on this message always ends up true, so build never throws here and
         * returns the same result as buildPartial.
         */
        @Override
        public EllipticalArc build() {
          EllipticalArc result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies only fields whose bits are set and rebuilds the presence mask from them. With the
         * end field builder active the Point is built from it at this moment, so later edits to
         * this builder do not reach the returned message.
         */
        @Override
        public EllipticalArc buildPartial() {
          EllipticalArc result = new EllipticalArc(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            result.xRadius_ = xRadius_;
            to_bitField0_ |= 0x00000001;
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.yRadius_ = yRadius_;
            to_bitField0_ |= 0x00000002;
          }
          if (((from_bitField0_ & 0x00000004) != 0)) {
            result.stAngle_ = stAngle_;
            to_bitField0_ |= 0x00000004;
          }
          if (((from_bitField0_ & 0x00000008) != 0)) {
            result.swAngle_ = swAngle_;
            to_bitField0_ |= 0x00000008;
          }
          if (((from_bitField0_ & 0x00000010) != 0)) {
            if (endBuilder_ == null) {
              result.end_ = end_;
            } else {
              result.end_ = endBuilder_.build();
            }
            to_bitField0_ |= 0x00000010;
          }
          result.bitField0_ = to_bitField0_;
          // Marks the builder clean, so the next change notifies a parent builder again.
          onBuilt();
          return result;
        }

        @Override
        public Builder clone() {
          return super.clone();
        }
        @Override
        public Builder 
            setField(
                Descriptors.FieldDescriptor field,
                Object value) {
          return super.setField(field, value);
        }
        @Override
        public Builder
            clearField(
                Descriptors.FieldDescriptor field) {
          return super.clearField(field);
        }
        @Override
        public Builder
            clearOneof(
                Descriptors.OneofDescriptor oneof) {
          return super.clearOneof(oneof);
        }
        @Override
        public Builder
            setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
          return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder
            addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
          return super.addRepeatedField(field, value);
        }
        /**
         * Uses the typed merge when the other message is an EllipticalArc and the base class's
         * descriptor-driven merge for any other message type.
         */
        @Override
        public Builder mergeFrom(Message other) {
          if (other instanceof EllipticalArc) {
            return mergeFrom((EllipticalArc)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Set floats in other overwrite this builder's values, end is merged recursively, and
         * fields unset in other are left alone. Merging the default instance returns at once
         * because it has nothing set. Example: this {xRadius 2} merged with other {yRadius 3,
         * xRadius 5} gives {xRadius 5, yRadius 3}.
         */
        public Builder mergeFrom(EllipticalArc other) {
          if (other == EllipticalArc.getDefaultInstance()) return this;
          if (other.hasXRadius()) {
            setXRadius(other.getXRadius());
          }
          if (other.hasYRadius()) {
            setYRadius(other.getYRadius());
          }
          if (other.hasStAngle()) {
            setStAngle(other.getStAngle());
          }
          if (other.hasSwAngle()) {
            setSwAngle(other.getSwAngle());
          }
          if (other.hasEnd()) {
            mergeEnd(other.getEnd());
          }
          // Unknown fields from other are added to this builder's set rather than replacing it.
          this.mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        @Override
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Parses a whole EllipticalArc first and then merges it, so the builder's current values
         * act as the base. On a parse error the partly read message is still merged in the finally
         * block before the exception, unwrapped to its IOException cause if there is one,
         * propagates.
         */
        @Override
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
          EllipticalArc parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            parsedMessage = (EllipticalArc) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        /**
         * Presence mask with the same layout as the message: 0x01 xRadius through 0x10 end.
         */
        private int bitField0_;

        private float xRadius_ ;
        @Override
        public boolean hasXRadius() {
          return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public float getXRadius() {
          return xRadius_;
        }
        /**
         * Sets the presence bit even for 0, so an explicit zero is serialized; onChanged notifies
         * a parent builder if there is one.
         */
        public Builder setXRadius(float value) {
          bitField0_ |= 0x00000001;
          xRadius_ = value;
          onChanged();
          return this;
        }
        /**
         * Clears the bit and restores 0, so the field is neither written nor reported by
         * hasXRadius.
         */
        public Builder clearXRadius() {
          bitField0_ = (bitField0_ & ~0x00000001);
          xRadius_ = 0F;
          onChanged();
          return this;
        }

        private float yRadius_ ;
        @Override
        public boolean hasYRadius() {
          return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public float getYRadius() {
          return yRadius_;
        }
        public Builder setYRadius(float value) {
          bitField0_ |= 0x00000002;
          yRadius_ = value;
          onChanged();
          return this;
        }
        public Builder clearYRadius() {
          bitField0_ = (bitField0_ & ~0x00000002);
          yRadius_ = 0F;
          onChanged();
          return this;
        }

        private float stAngle_ ;
        @Override
        public boolean hasStAngle() {
          return ((bitField0_ & 0x00000004) != 0);
        }
        @Override
        public float getStAngle() {
          return stAngle_;
        }
        public Builder setStAngle(float value) {
          bitField0_ |= 0x00000004;
          stAngle_ = value;
          onChanged();
          return this;
        }
        public Builder clearStAngle() {
          bitField0_ = (bitField0_ & ~0x00000004);
          stAngle_ = 0F;
          onChanged();
          return this;
        }

        private float swAngle_ ;
        @Override
        public boolean hasSwAngle() {
          return ((bitField0_ & 0x00000008) != 0);
        }
        @Override
        public float getSwAngle() {
          return swAngle_;
        }
        public Builder setSwAngle(float value) {
          bitField0_ |= 0x00000008;
          swAngle_ = value;
          onChanged();
          return this;
        }
        public Builder clearSwAngle() {
          bitField0_ = (bitField0_ & ~0x00000008);
          swAngle_ = 0F;
          onChanged();
          return this;
        }

        /**
         * Plain storage for end, used while endBuilder_ is null; after getEndFieldBuilder moves
         * the value into endBuilder_ this stays null.
         */
        private Point end_;
        private com.google.protobuf.SingleFieldBuilderV3<
            Point, Point.Builder, PointOrBuilder> endBuilder_;
        @Override
        public boolean hasEnd() {
          return ((bitField0_ & 0x00000010) != 0);
        }
        @Override
        public Point getEnd() {
          if (endBuilder_ == null) {
            return end_ == null ? PointProtos.Point.getDefaultInstance() : end_;
          } else {
            return endBuilder_.getMessage();
          }
        }
        /**
         * Replaces any previous end entirely, unlike mergeEnd. On the plain path a null value is
         * rejected with NullPointerException before anything changes.
         */
        public Builder setEnd(Point value) {
          if (endBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            end_ = value;
            onChanged();
          } else {
            endBuilder_.setMessage(value);
          }
          bitField0_ |= 0x00000010;
          return this;
        }
        /**
         * Builds the given builder immediately, so later changes to builderForValue do not reach
         * this field.
         */
        public Builder setEnd(
            Point.Builder builderForValue) {
          if (endBuilder_ == null) {
            end_ = builderForValue.build();
            onChanged();
          } else {
            endBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 0x00000010;
          return this;
        }
        /**
         * Merges only when a non-default end is already present; otherwise the value is stored as
         * it is. The reference comparison with the default instance avoids copying into a builder
         * when there is nothing to keep, and the presence bit is set in both cases.
         */
        public Builder mergeEnd(Point value) {
          if (endBuilder_ == null) {
            if (((bitField0_ & 0x00000010) != 0) &&
              end_ != null &&
              end_ != PointProtos.Point.getDefaultInstance()) {
              end_ =
                  Point.newBuilder(end_).mergeFrom(value).buildPartial();
            } else {
              end_ = value;
            }
            onChanged();
          } else {
            endBuilder_.mergeFrom(value);
          }
          bitField0_ |= 0x00000010;
          return this;
        }
        /**
         * Clears the value or the field builder's contents and the presence bit, so hasEnd is
         * false and end is not written.
         */
        public Builder clearEnd() {
          if (endBuilder_ == null) {
            end_ = null;
            onChanged();
          } else {
            endBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000010);
          return this;
        }
        /**
         * Marks end present before returning the nested builder, so merely asking for it makes
         * hasEnd true and end serialized, even if no field is then set on it.
         */
        public Point.Builder getEndBuilder() {
          bitField0_ |= 0x00000010;
          onChanged();
          return getEndFieldBuilder().getBuilder();
        }
        @Override
        public PointOrBuilder getEndOrBuilder() {
          if (endBuilder_ != null) {
            return endBuilder_.getMessageOrBuilder();
          } else {
            return end_ == null ?
                PointProtos.Point.getDefaultInstance() : end_;
          }
        }
        /**
         * Moves the current value, default Point when unset, into a SingleFieldBuilderV3 on first
         * use and nulls end_; from then on all reads and writes go through endBuilder_, which is
         * never moved back.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
            Point, Point.Builder, PointOrBuilder> 
            getEndFieldBuilder() {
          if (endBuilder_ == null) {
            endBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                Point, Point.Builder, PointOrBuilder>(
                    getEnd(),
                    getParentForChildren(),
                    isClean());
            end_ = null;
          }
          return endBuilder_;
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
       * Shared empty instance returned by getDefaultInstance and by getters of unset fields;
       * identity checks against it let mergeFrom and toBuilder skip work.
       */
      private static final EllipticalArc DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new EllipticalArc();
      }

      public static EllipticalArc getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Every parse path ends here: parsePartialFrom runs the private stream constructor, and
       * AbstractParser adds input wrapping and the isInitialized check for the non-partial entry
       * points.
       */
      private static final com.google.protobuf.Parser<EllipticalArc>
          PARSER = new com.google.protobuf.AbstractParser<EllipticalArc>() {
        @Override
        public EllipticalArc parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return new EllipticalArc(input, extensionRegistry);
        }
      };

      @Override
      public EllipticalArc getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    /**
     * Values for PathObject's type field, numbered 0 to 9, plus UNRECOGNIZED, which getType
     * returns for any stored number outside that range.
     */
    public enum PathType implements com.google.protobuf.ProtocolMessageEnum {
      M(0),
      L(1),
      CC(2),
      QC(3),
      C(4),
      EA(5),
      SCC(6),
      SQC(7),
      H(8),
      V(9),
      /**
       * Carries -1 only as a marker: getNumber throws for this constant, so it is never written
       * and must not be passed to Builder.setType.
       */
      UNRECOGNIZED(-1),
      ;

      public static final int M_VALUE = 0;
      public static final int L_VALUE = 1;
      public static final int CC_VALUE = 2;
      public static final int QC_VALUE = 3;
      public static final int C_VALUE = 4;
      public static final int EA_VALUE = 5;
      public static final int SCC_VALUE = 6;
      public static final int SQC_VALUE = 7;
      public static final int H_VALUE = 8;
      public static final int V_VALUE = 9;


      /**
       * Throws IllegalArgumentException for UNRECOGNIZED, which has no wire number; every other
       * constant returns its declared number, e.g. QC returns 3.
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
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static PathType valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null, not UNRECOGNIZED, for an unknown number such as 10 or -1; getType in
       * PathObject and its Builder turns that null into UNRECOGNIZED.
       */
      public static PathType forNumber(int value) {
        switch (value) {
          case 0: return M;
          case 1: return L;
          case 2: return CC;
          case 3: return QC;
          case 4: return C;
          case 5: return EA;
          case 6: return SCC;
          case 7: return SQC;
          case 8: return H;
          case 9: return V;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<PathType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Number-to-constant lookup handed to the runtime; it delegates to forNumber and shares its
       * null result for unknown numbers.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
          PathType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<PathType>() {
              @Override
              public PathType findValueByNumber(int number) {
                return PathType.forNumber(number);
              }
            };

      /**
       * Indexes the descriptor's value list by ordinal, which relies on the constants being
       * declared in the same order as the values in the descriptor; UNRECOGNIZED is declared last
       * and has no entry, hence the exception.
       */
      @Override
      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        if (this == UNRECOGNIZED) {
          throw new IllegalStateException(
              "Can't get the descriptor of an unrecognized enum value.");
        }
        return getDescriptor().getValues().get(ordinal());
      }
      @Override
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // The enum is nested in PathObject, so its descriptor is PathObject's first enum type
        // rather than a file-level one.
        return PathObject.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached copy of values(), since each values() call allocates a new array.
       */
      private static final PathType[] VALUES = values();

      /**
       * Maps a descriptor back to a constant by its index, after rejecting descriptors of other
       * enum types; an index of -1 maps to UNRECOGNIZED.
       */
      public static PathType valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        if (desc.getIndex() == -1) {
          return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
      }

      private final int value;

      PathType(int value) {
        this.value = value;
      }

    }

    /**
     * Presence mask for the eight singular fields: 0x01 type, 0x02 m, 0x04 l, 0x08 c, 0x10 ea,
     * 0x20 editControlPoint, 0x40 h, 0x80 v. Lists take no bit here; the Builder uses a wider
     * layout that buildPartial translates into this one.
     */
    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    @Override
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * Goes through the deprecated valueOf(int), which forwards to forNumber, and maps its null to
     * UNRECOGNIZED. With type_ 3 this returns QC; with 42 it returns UNRECOGNIZED while
     * getTypeValue still returns 42.
     */
    @Override
    public PathType getType() {
      @SuppressWarnings("deprecation")
      PathType result = PathType.valueOf(type_);
      return result == null ? PathType.UNRECOGNIZED : result;
    }
    @Override
    public int getTypeValue() {
      return type_;
    }

    public static final int M_FIELD_NUMBER = 2;
    private Point m_;
    @Override
    public boolean hasM() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public Point getM() {
      return m_ == null ? PointProtos.Point.getDefaultInstance() : m_;
    }
    @Override
    public PointOrBuilder getMOrBuilder() {
      return m_ == null ? PointProtos.Point.getDefaultInstance() : m_;
    }

    public static final int L_FIELD_NUMBER = 3;
    private Point l_;
    @Override
    public boolean hasL() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @Override
    public Point getL() {
      return l_ == null ? PointProtos.Point.getDefaultInstance() : l_;
    }
    @Override
    public PointOrBuilder getLOrBuilder() {
      return l_ == null ? PointProtos.Point.getDefaultInstance() : l_;
    }

    public static final int CC_FIELD_NUMBER = 4;
    /**
     * Either the shared empty list or an unmodifiable list made at the end of parsing or by the
     * Builder, so the list getters hand it out directly and callers cannot change the message
     * through it.
     */
    private List<Point> cc_;
    @Override
    public List<Point> getCcList() {
      return cc_;
    }
    @Override
    public List<? extends PointOrBuilder> 
        getCcOrBuilderList() {
      return cc_;
    }
    @Override
    public int getCcCount() {
      return cc_.size();
    }
    @Override
    public Point getCc(int index) {
      return cc_.get(index);
    }
    @Override
    public PointOrBuilder getCcOrBuilder(
        int index) {
      return cc_.get(index);
    }

    public static final int QC_FIELD_NUMBER = 5;
    private List<Point> qc_;
    @Override
    public List<Point> getQcList() {
      return qc_;
    }
    @Override
    public List<? extends PointOrBuilder> 
        getQcOrBuilderList() {
      return qc_;
    }
    @Override
    public int getQcCount() {
      return qc_.size();
    }
    @Override
    public Point getQc(int index) {
      return qc_.get(index);
    }
    @Override
    public PointOrBuilder getQcOrBuilder(
        int index) {
      return qc_.get(index);
    }

    public static final int C_FIELD_NUMBER = 6;
    private boolean c_;
    @Override
    public boolean hasC() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    @Override
    public boolean getC() {
      return c_;
    }

    public static final int EA_FIELD_NUMBER = 7;
    /**
     * Null until parsed or set; getEa and getEaOrBuilder fall back to EllipticalArc's default
     * instance.
     */
    private EllipticalArc ea_;
    @Override
    public boolean hasEa() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    @Override
    public EllipticalArc getEa() {
      return ea_ == null ? EllipticalArc.getDefaultInstance() : ea_;
    }
    @Override
    public EllipticalArcOrBuilder getEaOrBuilder() {
      return ea_ == null ? EllipticalArc.getDefaultInstance() : ea_;
    }

    public static final int SCC_FIELD_NUMBER = 8;
    private List<Point> scc_;
    @Override
    public List<Point> getSccList() {
      return scc_;
    }
    @Override
    public List<? extends PointOrBuilder>
        getSccOrBuilderList() {
      return scc_;
    }
    @Override
    public int getSccCount() {
      return scc_.size();
    }
    @Override
    public Point getScc(int index) {
      return scc_.get(index);
    }
    @Override
    public PointOrBuilder getSccOrBuilder(
        int index) {
      return scc_.get(index);
    }

    public static final int SQC_FIELD_NUMBER = 9;
    private List<Point> sqc_;
    @Override
    public List<Point> getSqcList() {
      return sqc_;
    }
    @Override
    public List<? extends PointOrBuilder>
        getSqcOrBuilderList() {
      return sqc_;
    }
    @Override
    public int getSqcCount() {
      return sqc_.size();
    }
    @Override
    public Point getSqc(int index) {
      return sqc_.get(index);
    }
    @Override
    public PointOrBuilder getSqcOrBuilder(
        int index) {
      return sqc_.get(index);
    }

    public static final int EDITCONTROLPOINT_FIELD_NUMBER = 10;
    private boolean editControlPoint_;
    @Override
    public boolean hasEditControlPoint() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    @Override
    public boolean getEditControlPoint() {
      return editControlPoint_;
    }

    public static final int H_FIELD_NUMBER = 11;
    private Point h_;
    @Override
    public boolean hasH() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    @Override
    public Point getH() {
      return h_ == null ? PointProtos.Point.getDefaultInstance() : h_;
    }
    @Override
    public PointOrBuilder getHOrBuilder() {
      return h_ == null ? PointProtos.Point.getDefaultInstance() : h_;
    }

    public static final int V_FIELD_NUMBER = 12;
    private Point v_;
    @Override
    public boolean hasV() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    @Override
    public Point getV() {
      return v_ == null ? PointProtos.Point.getDefaultInstance() : v_;
    }
    @Override
    public PointOrBuilder getVOrBuilder() {
      return v_ == null ? PointProtos.Point.getDefaultInstance() : v_;
    }

    /**
     * Same three-state cache as in EllipticalArc; no field, nested ones included, is checked here,
     * so the first call stores 1 and every call returns true.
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
     * Writes fields in field-number order. Each list element becomes its own tag plus
     * length-delimited Point, so a cc list of three points produces three field-4 entries in list
     * order; unset singular fields and empty lists write nothing.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeEnum(1, type_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getM());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeMessage(3, getL());
      }
      for (int i = 0; i < cc_.size(); i++) {
        output.writeMessage(4, cc_.get(i));
      }
      for (int i = 0; i < qc_.size(); i++) {
        output.writeMessage(5, qc_.get(i));
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeBool(6, c_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeMessage(7, getEa());
      }
      for (int i = 0; i < scc_.size(); i++) {
        output.writeMessage(8, scc_.get(i));
      }
      for (int i = 0; i < sqc_.size(); i++) {
        output.writeMessage(9, sqc_.get(i));
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.writeBool(10, editControlPoint_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.writeMessage(11, getH());
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        output.writeMessage(12, getV());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Must add up exactly what writeTo emits; the total is cached after the first call, which
     * holds only because the message never changes. A present boolean such as field 6 costs 2
     * bytes, one tag byte and one value byte.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, type_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getM());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, getL());
      }
      for (int i = 0; i < cc_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, cc_.get(i));
      }
      for (int i = 0; i < qc_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, qc_.get(i));
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(6, c_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, getEa());
      }
      for (int i = 0; i < scc_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, scc_.get(i));
      }
      for (int i = 0; i < sqc_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, sqc_.get(i));
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(10, editControlPoint_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(11, getH());
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(12, getV());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Singular fields compare by presence and then value; lists compare with List.equals, so the
     * same points in a different order make two messages unequal.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof PathObject)) {
        return super.equals(obj);
      }
      PathObject other = (PathObject) obj;

      if (hasType() != other.hasType()) return false;
      if (hasType()) {
        // Compares raw numbers, so two different unknown numbers such as 20 and 21 are unequal
        // even though both read as UNRECOGNIZED.
        if (type_ != other.type_) return false;
      }
      if (hasM() != other.hasM()) return false;
      if (hasM()) {
        if (!getM()
            .equals(other.getM())) return false;
      }
      if (hasL() != other.hasL()) return false;
      if (hasL()) {
        if (!getL()
            .equals(other.getL())) return false;
      }
      if (!getCcList()
          .equals(other.getCcList())) return false;
      if (!getQcList()
          .equals(other.getQcList())) return false;
      if (hasC() != other.hasC()) return false;
      if (hasC()) {
        if (getC()
            != other.getC()) return false;
      }
      if (hasEa() != other.hasEa()) return false;
      if (hasEa()) {
        if (!getEa()
            .equals(other.getEa())) return false;
      }
      if (!getSccList()
          .equals(other.getSccList())) return false;
      if (!getSqcList()
          .equals(other.getSqcList())) return false;
      if (hasEditControlPoint() != other.hasEditControlPoint()) return false;
      if (hasEditControlPoint()) {
        if (getEditControlPoint()
            != other.getEditControlPoint()) return false;
      }
      if (hasH() != other.hasH()) return false;
      if (hasH()) {
        if (!getH()
            .equals(other.getH())) return false;
      }
      if (hasV() != other.hasV()) return false;
      if (hasV()) {
        if (!getV()
            .equals(other.getV())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Starts from 41 and the descriptor's hash, adds each present field or non-empty list, then
     * the unknown fields, and caches the result. Skipping absent fields keeps the hash consistent
     * with equals, which also ignores values whose presence bit is clear.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // combine(hash, 37, n, 53) mixes in the number n of each present field
      if (hasType()) {
        hash = HashCombiner.combine(hash, 37, 1, 53) + type_;
      }
      if (hasM()) {
        hash = HashCombiner.combine(hash, 37, 2, 53) + getM().hashCode();
      }
      if (hasL()) {
        hash = HashCombiner.combine(hash, 37, 3, 53) + getL().hashCode();
      }
      // Lists count only when non-empty, matching equals, where any two empty lists are equal.
      if (getCcCount() > 0) {
        hash = HashCombiner.combine(hash, 37, 4, 53) + getCcList().hashCode();
      }
      if (getQcCount() > 0) {
        hash = HashCombiner.combine(hash, 37, 5, 53) + getQcList().hashCode();
      }
      if (hasC()) {
        hash = HashCombiner.combine(hash, 37, 6, 53)
            + com.google.protobuf.Internal.hashBoolean(getC());
      }
      if (hasEa()) {
        hash = HashCombiner.combine(hash, 37, 7, 53) + getEa().hashCode();
      }
      if (getSccCount() > 0) {
        hash = HashCombiner.combine(hash, 37, 8, 53) + getSccList().hashCode();
      }
      if (getSqcCount() > 0) {
        hash = HashCombiner.combine(hash, 37, 9, 53) + getSqcList().hashCode();
      }
      if (hasEditControlPoint()) {
        hash = HashCombiner.combine(hash, 37, 10, 53)
            + com.google.protobuf.Internal.hashBoolean(getEditControlPoint());
      }
      if (hasH()) {
        hash = HashCombiner.combine(hash, 37, 11, 53) + getH().hashCode();
      }
      if (hasV()) {
        hash = HashCombiner.combine(hash, 37, 12, 53) + getV().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Same delegation pattern as EllipticalArc's overloads: each reads the whole input as one
     * PathObject, while parseDelimitedFrom below reads one length-prefixed message from a stream.
     */
    public static PathObject parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PathObject parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PathObject parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PathObject parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PathObject parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PathObject parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PathObject parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static PathObject parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PathObject parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static PathObject parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PathObject parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static PathObject parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, whose toBuilder yields an empty Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PathObject prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance has nothing to copy, so it gets a bare Builder; any other instance is
     * merged in, which shares its unmodifiable lists instead of copying them.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder tied to a parent builder, which onChanged notifies when this one is modified, for
     * editing a PathObject nested in another message.
     */
    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of PathObject. Its mask gives every field its own bit in field-number
     * order, 0x01 type through 0x800 v; for the four lists the bit means the list is a private
     * ArrayList this builder may change, not that the field is present. Each Point, arc or list
     * field lives either in its plain member or, after a get...Builder call, in a field builder,
     * and accessors check the field builder first.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        PathObjectOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PathObjectProtos.internal_static_com_zoho_shapes_PathObject_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PathObjectProtos.internal_static_com_zoho_shapes_PathObject_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PathObject.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Only when the runtime flag alwaysUseFieldBuilders is on does this create every field
       * builder up front; otherwise each one is made lazily on first request.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          getMFieldBuilder();
          getLFieldBuilder();
          getCcFieldBuilder();
          getQcFieldBuilder();
          getEaFieldBuilder();
          getSccFieldBuilder();
          getSqcFieldBuilder();
          getHFieldBuilder();
          getVFieldBuilder();
        }
      }
      /**
       * Resets every field and its bit. For a list the bit is cleared only on the plain path,
       * because a list field builder tracks its own mutability and is cleared in place.
       */
      @Override
      public Builder clear() {
        super.clear();
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (mBuilder_ == null) {
          m_ = null;
        } else {
          mBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (lBuilder_ == null) {
          l_ = null;
        } else {
          lBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        if (ccBuilder_ == null) {
          // Points back to the shared immutable empty list; the next add copies it into a new
          // ArrayList through ensureCcIsMutable.
          cc_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
        } else {
          ccBuilder_.clear();
        }
        if (qcBuilder_ == null) {
          qc_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
        } else {
          qcBuilder_.clear();
        }
        c_ = false;
        bitField0_ = (bitField0_ & ~0x00000020);
        if (eaBuilder_ == null) {
          ea_ = null;
        } else {
          eaBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        if (sccBuilder_ == null) {
          scc_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000080);
        } else {
          sccBuilder_.clear();
        }
        if (sqcBuilder_ == null) {
          sqc_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000100);
        } else {
          sqcBuilder_.clear();
        }
        editControlPoint_ = false;
        bitField0_ = (bitField0_ & ~0x00000200);
        if (hBuilder_ == null) {
          h_ = null;
        } else {
          hBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        if (vBuilder_ == null) {
          v_ = null;
        } else {
          vBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return PathObjectProtos.internal_static_com_zoho_shapes_PathObject_descriptor;
      }

      @Override
      public PathObject getDefaultInstanceForType() {
        return PathObject.getDefaultInstance();
      }

      /**
       * isInitialized on PathObject always ends up true, so build never throws here and returns
       * the same result as buildPartial.
       */
      @Override
      public PathObject build() {
        PathObject result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Translates the builder's bit layout into the message's: builder bits 0x20, 0x40, 0x200,
       * 0x400 and 0x800 become message bits 0x08, 0x10, 0x20, 0x40 and 0x80, because the message
       * gives lists no bits. A builder with type and c set (0x21) yields a message mask of 0x09.
       */
      @Override
      public PathObject buildPartial() {
        PathObject result = new PathObject(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        // type_ is copied whether or not its bit is set; clear, clearType and the field default
        // all leave it 0 when the bit is clear, and hasType on the result follows the bit alone.
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          if (mBuilder_ == null) {
            result.m_ = m_;
          } else {
            result.m_ = mBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          if (lBuilder_ == null) {
            result.l_ = l_;
          } else {
            result.l_ = lBuilder_.build();
          }
          to_bitField0_ |= 0x00000004;
        }
        // On the plain path the list is wrapped unmodifiable and its bit cleared before being
        // shared with the message, so a later add on this builder copies the list first instead of
        // changing the built message.
        if (ccBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0)) {
            cc_ = Collections.unmodifiableList(cc_);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          result.cc_ = cc_;
        } else {
          // With a field builder, build() produces the message's list from the element builders'
          // current contents.
          result.cc_ = ccBuilder_.build();
        }
        if (qcBuilder_ == null) {
          if (((bitField0_ & 0x00000010) != 0)) {
            qc_ = Collections.unmodifiableList(qc_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.qc_ = qc_;
        } else {
          result.qc_ = qcBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.c_ = c_;
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          if (eaBuilder_ == null) {
            result.ea_ = ea_;
          } else {
            result.ea_ = eaBuilder_.build();
          }
          to_bitField0_ |= 0x00000010;
        }
        if (sccBuilder_ == null) {
          if (((bitField0_ & 0x00000080) != 0)) {
            scc_ = Collections.unmodifiableList(scc_);
            bitField0_ = (bitField0_ & ~0x00000080);
          }
          result.scc_ = scc_;
        } else {
          result.scc_ = sccBuilder_.build();
        }
        if (sqcBuilder_ == null) {
          if (((bitField0_ & 0x00000100) != 0)) {
            sqc_ = Collections.unmodifiableList(sqc_);
            bitField0_ = (bitField0_ & ~0x00000100);
          }
          result.sqc_ = sqc_;
        } else {
          result.sqc_ = sqcBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.editControlPoint_ = editControlPoint_;
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          if (hBuilder_ == null) {
            result.h_ = h_;
          } else {
            result.h_ = hBuilder_.build();
          }
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          if (vBuilder_ == null) {
            result.v_ = v_;
          } else {
            result.v_ = vBuilder_.build();
          }
          to_bitField0_ |= 0x00000080;
        }
        result.bitField0_ = to_bitField0_;
        // Marks the builder clean, so the next change notifies a parent builder again.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder 
          setField(
              Descriptors.FieldDescriptor field,
              Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder
          clearField(
              Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder
          clearOneof(
              Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder
          setRepeatedField(
              Descriptors.FieldDescriptor field,
              int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder
          addRepeatedField(
              Descriptors.FieldDescriptor field,
              Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Uses the typed merge when the other message is a PathObject and the base class's
       * descriptor-driven merge for any other message type.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof PathObject) {
          return mergeFrom((PathObject)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Set scalar fields in other overwrite, message fields merge recursively, and list elements
       * are appended after this builder's own; unset fields in other change nothing. Merging cc
       * [p1] into a builder whose cc is [p0] gives [p0, p1].
       */
      public Builder mergeFrom(PathObject other) {
        if (other == PathObject.getDefaultInstance()) return this;
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasM()) {
          mergeM(other.getM());
        }
        if (other.hasL()) {
          mergeL(other.getL());
        }
        // When this list is still empty, other's unmodifiable list is shared instead of copied and
        // the mutable bit cleared, so the first later change copies it; otherwise
        // ensureCcIsMutable makes a private list and the elements are appended.
        if (ccBuilder_ == null) {
          if (!other.cc_.isEmpty()) {
            if (cc_.isEmpty()) {
              cc_ = other.cc_;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              ensureCcIsMutable();
              cc_.addAll(other.cc_);
            }
            onChanged();
          }
        } else {
          // When a list field builder exists but is empty, it is disposed and other's list adopted
          // the same way; a new field builder is made again only when alwaysUseFieldBuilders is
          // set, otherwise the plain path takes over.
          if (!other.cc_.isEmpty()) {
            if (ccBuilder_.isEmpty()) {
              ccBuilder_.dispose();
              ccBuilder_ = null;
              cc_ = other.cc_;
              bitField0_ = (bitField0_ & ~0x00000008);
              ccBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getCcFieldBuilder() : null;
            } else {
              ccBuilder_.addAllMessages(other.cc_);
            }
          }
        }
        // Same share-or-append handling as cc, for qc with bit 0x10.
        if (qcBuilder_ == null) {
          if (!other.qc_.isEmpty()) {
            if (qc_.isEmpty()) {
              qc_ = other.qc_;
              bitField0_ = (bitField0_ & ~0x00000010);
            } else {
              ensureQcIsMutable();
              qc_.addAll(other.qc_);
            }
            onChanged();
          }
        } else {
          if (!other.qc_.isEmpty()) {
            if (qcBuilder_.isEmpty()) {
              qcBuilder_.dispose();
              qcBuilder_ = null;
              qc_ = other.qc_;
              bitField0_ = (bitField0_ & ~0x00000010);
              qcBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getQcFieldBuilder() : null;
            } else {
              qcBuilder_.addAllMessages(other.qc_);
            }
          }
        }
        if (other.hasC()) {
          setC(other.getC());
        }
        if (other.hasEa()) {
          mergeEa(other.getEa());
        }
        // Same share-or-append handling as cc, for scc with bit 0x80.
        if (sccBuilder_ == null) {
          if (!other.scc_.isEmpty()) {
            if (scc_.isEmpty()) {
              scc_ = other.scc_;
              bitField0_ = (bitField0_ & ~0x00000080);
            } else {
              ensureSccIsMutable();
              scc_.addAll(other.scc_);
            }
            onChanged();
          }
        } else {
          if (!other.scc_.isEmpty()) {
            if (sccBuilder_.isEmpty()) {
              sccBuilder_.dispose();
              sccBuilder_ = null;
              scc_ = other.scc_;
              bitField0_ = (bitField0_ & ~0x00000080);
              sccBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getSccFieldBuilder() : null;
            } else {
              sccBuilder_.addAllMessages(other.scc_);
            }
          }
        }
        // Same share-or-append handling as cc, for sqc with bit 0x100.
        if (sqcBuilder_ == null) {
          if (!other.sqc_.isEmpty()) {
            if (sqc_.isEmpty()) {
              sqc_ = other.sqc_;
              bitField0_ = (bitField0_ & ~0x00000100);
            } else {
              ensureSqcIsMutable();
              sqc_.addAll(other.sqc_);
            }
            onChanged();
          }
        } else {
          if (!other.sqc_.isEmpty()) {
            if (sqcBuilder_.isEmpty()) {
              sqcBuilder_.dispose();
              sqcBuilder_ = null;
              sqc_ = other.sqc_;
              bitField0_ = (bitField0_ & ~0x00000100);
              sqcBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getSqcFieldBuilder() : null;
            } else {
              sqcBuilder_.addAllMessages(other.sqc_);
            }
          }
        }
        if (other.hasEditControlPoint()) {
          setEditControlPoint(other.getEditControlPoint());
        }
        if (other.hasH()) {
          mergeH(other.getH());
        }
        if (other.hasV()) {
          mergeV(other.getV());
        }
        // Unknown fields from other are added to this builder's set, then a parent builder is
        // notified once for the whole merge.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole PathObject first and then merges it, so existing values act as the base and
       * lists get appended. On failure the partly read message is still merged in the finally
       * block before the exception propagates.
       */
      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        PathObject parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (PathObject) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder mask: 0x01 type, 0x02 m, 0x04 l, 0x08 cc mutable, 0x10 qc mutable, 0x20 c, 0x40
       * ea, 0x80 scc mutable, 0x100 sqc mutable, 0x200 editControlPoint, 0x400 h, 0x800 v.
       */
      private int bitField0_;

      private int type_ = 0;
      @Override
      public boolean hasType() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      @Override
      public PathType getType() {
        @SuppressWarnings("deprecation")
        PathType result = PathType.valueOf(type_);
        return result == null ? PathType.UNRECOGNIZED : result;
      }
      /**
       * Stores the constant's number; passing UNRECOGNIZED makes getNumber throw
       * IllegalArgumentException, and setTypeValue is the way to store a number that has no
       * constant.
       */
      public Builder setType(PathType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        type_ = value.getNumber();
        onChanged();
        return this;
      }
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = 0;
        onChanged();
        return this;
      }
      @Override
      public int getTypeValue() {
        return type_;
      }
      /**
       * Accepts any int without checking it, e.g. 42, which is then written as it is and read back
       * as UNRECOGNIZED by getType.
       */
      public Builder setTypeValue(int value) {
        bitField0_ |= 0x00000001;
        type_ = value;
        onChanged();
        return this;
      }

      /**
       * Plain storage for m, used while mBuilder_ is null; getMFieldBuilder moves the value into
       * mBuilder_ and leaves this null.
       */
      private Point m_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Point, Point.Builder, PointOrBuilder> mBuilder_;
      @Override
      public boolean hasM() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      @Override
      public Point getM() {
        if (mBuilder_ == null) {
          return m_ == null ? PointProtos.Point.getDefaultInstance() : m_;
        } else {
          return mBuilder_.getMessage();
        }
      }
      /**
       * Replaces any previous m entirely; on the plain path null is rejected with
       * NullPointerException before anything changes.
       */
      public Builder setM(Point value) {
        if (mBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          m_ = value;
          onChanged();
        } else {
          mBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Builds the given builder immediately, so later changes to builderForValue do not reach
       * this field.
       */
      public Builder setM(
          Point.Builder builderForValue) {
        if (mBuilder_ == null) {
          m_ = builderForValue.build();
          onChanged();
        } else {
          mBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * When m already holds a non-default Point, value's set fields are merged into a copy of it;
       * otherwise value simply replaces it. The presence bit is set in both cases.
       */
      public Builder mergeM(Point value) {
        if (mBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
            m_ != null &&
            m_ != PointProtos.Point.getDefaultInstance()) {
            m_ =
                Point.newBuilder(m_).mergeFrom(value).buildPartial();
          } else {
            m_ = value;
          }
          onChanged();
        } else {
          mBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearM() {
        if (mBuilder_ == null) {
          m_ = null;
          onChanged();
        } else {
          mBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * Marks m present before returning the nested builder, so asking for it alone makes hasM
       * true and m serialized.
       */
      public Point.Builder getMBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getMFieldBuilder().getBuilder();
      }
      @Override
      public PointOrBuilder getMOrBuilder() {
        if (mBuilder_ != null) {
          return mBuilder_.getMessageOrBuilder();
        } else {
          return m_ == null ?
              PointProtos.Point.getDefaultInstance() : m_;
        }
      }
      /**
       * Moves the current value, default Point when unset, into a SingleFieldBuilderV3 on first
       * use and nulls m_; the builder is never moved back.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          Point, Point.Builder, PointOrBuilder> 
          getMFieldBuilder() {
        if (mBuilder_ == null) {
          mBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              Point, Point.Builder, PointOrBuilder>(
                  getM(),
                  getParentForChildren(),
                  isClean());
          m_ = null;
        }
        return mBuilder_;
      }

      private Point l_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Point, Point.Builder, PointOrBuilder> lBuilder_;
      @Override
      public boolean hasL() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      @Override
      public Point getL() {
        if (lBuilder_ == null) {
          return l_ == null ? PointProtos.Point.getDefaultInstance() : l_;
        } else {
          return lBuilder_.getMessage();
        }
      }
      public Builder setL(Point value) {
        if (lBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          l_ = value;
          onChanged();
        } else {
          lBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setL(
          Point.Builder builderForValue) {
        if (lBuilder_ == null) {
          l_ = builderForValue.build();
          onChanged();
        } else {
          lBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Same merge rule as mergeM, for l with bit 0x04.
       */
      public Builder mergeL(Point value) {
        if (lBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
            l_ != null &&
            l_ != PointProtos.Point.getDefaultInstance()) {
            l_ =
                Point.newBuilder(l_).mergeFrom(value).buildPartial();
          } else {
            l_ = value;
          }
          onChanged();
        } else {
          lBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearL() {
        if (lBuilder_ == null) {
          l_ = null;
          onChanged();
        } else {
          lBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * Marks l present before returning the nested builder, as getMBuilder does for m.
       */
      public Point.Builder getLBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getLFieldBuilder().getBuilder();
      }
      @Override
      public PointOrBuilder getLOrBuilder() {
        if (lBuilder_ != null) {
          return lBuilder_.getMessageOrBuilder();
        } else {
          return l_ == null ?
              PointProtos.Point.getDefaultInstance() : l_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          Point, Point.Builder, PointOrBuilder> 
          getLFieldBuilder() {
        if (lBuilder_ == null) {
          lBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              Point, Point.Builder, PointOrBuilder>(
                  getL(),
                  getParentForChildren(),
                  isClean());
          l_ = null;
        }
        return lBuilder_;
      }

      /**
       * Starts as the shared immutable empty list; bit 0x08 says whether cc_ is a private
       * ArrayList that may be changed in place.
       */
      private List<Point> cc_ =
        Collections.emptyList();
      /**
       * Copies the current list into a new ArrayList before the first change, so a list shared
       * with a built message or with other's message in mergeFrom is never modified; later calls
       * see the bit and do nothing.
       */
      private void ensureCcIsMutable() {
        if (!((bitField0_ & 0x00000008) != 0)) {
          cc_ = new ArrayList<Point>(cc_);
          bitField0_ |= 0x00000008;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilderV3<
          Point, Point.Builder, PointOrBuilder> ccBuilder_;

      /**
       * Returns a read-only view of the builder's own list, so it reflects later adds but cannot
       * be used to change the builder.
       */
      public List<Point> getCcList() {
        if (ccBuilder_ == null) {
          return Collections.unmodifiableList(cc_);
        } else {
          return ccBuilder_.getMessageList();
        }
      }
      @Override
      public int getCcCount() {
        if (ccBuilder_ == null) {
          return cc_.size();
        } else {
          return ccBuilder_.getCount();
        }
      }
      @Override
      public Point getCc(int index) {
        if (ccBuilder_ == null) {
          return cc_.get(index);
        } else {
          return ccBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces the element at index; on the plain path an index outside 0..size-1 makes List.set
       * throw IndexOutOfBoundsException.
       */
      public Builder setCc(
          int index, Point value) {
        if (ccBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCcIsMutable();
          cc_.set(index, value);
          onChanged();
        } else {
          ccBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setCc(
          int index, Point.Builder builderForValue) {
        if (ccBuilder_ == null) {
          ensureCcIsMutable();
          cc_.set(index, builderForValue.build());
          onChanged();
        } else {
          ccBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addCc(Point value) {
        if (ccBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCcIsMutable();
          cc_.add(value);
          onChanged();
        } else {
          ccBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Inserts at index and shifts later elements right; index may equal the current size to
       * append.
       */
      public Builder addCc(
          int index, Point value) {
        if (ccBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCcIsMutable();
          cc_.add(index, value);
          onChanged();
        } else {
          ccBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addCc(
          Point.Builder builderForValue) {
        if (ccBuilder_ == null) {
          ensureCcIsMutable();
          cc_.add(builderForValue.build());
          onChanged();
        } else {
          ccBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addCc(
          int index, Point.Builder builderForValue) {
        if (ccBuilder_ == null) {
          ensureCcIsMutable();
          cc_.add(index, builderForValue.build());
          onChanged();
        } else {
          ccBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Makes the list mutable, then uses the library addAll helper, which rejects null elements
       * with NullPointerException.
       */
      public Builder addAllCc(
          Iterable<? extends Point> values) {
        if (ccBuilder_ == null) {
          ensureCcIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, cc_);
          onChanged();
        } else {
          ccBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Points back to the shared empty list instead of clearing in place, which leaves any list
       * already shared with a built message untouched.
       */
      public Builder clearCc() {
        if (ccBuilder_ == null) {
          cc_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
          onChanged();
        } else {
          ccBuilder_.clear();
        }
        return this;
      }
      /**
       * Removes the element at index and shifts later ones left; an out-of-range index throws.
       */
      public Builder removeCc(int index) {
        if (ccBuilder_ == null) {
          ensureCcIsMutable();
          cc_.remove(index);
          onChanged();
        } else {
          ccBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Switches cc to its field builder and returns a live builder for that element; its edits
       * show up in the next build.
       */
      public Point.Builder getCcBuilder(
          int index) {
        return getCcFieldBuilder().getBuilder(index);
      }
      @Override
      public PointOrBuilder getCcOrBuilder(
          int index) {
        if (ccBuilder_ == null) {
          return cc_.get(index);  } else {
          return ccBuilder_.getMessageOrBuilder(index);
        }
      }
      @Override
      public List<? extends PointOrBuilder> 
           getCcOrBuilderList() {
        if (ccBuilder_ != null) {
          return ccBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(cc_);
        }
      }
      /**
       * Appends a default Point through the field builder and returns its builder for editing in
       * place.
       */
      public Point.Builder addCcBuilder() {
        return getCcFieldBuilder().addBuilder(
            PointProtos.Point.getDefaultInstance());
      }
      public Point.Builder addCcBuilder(
          int index) {
        return getCcFieldBuilder().addBuilder(
            index, PointProtos.Point.getDefaultInstance());
      }
      public List<Point.Builder> 
           getCcBuilderList() {
        return getCcFieldBuilder().getBuilderList();
      }
      /**
       * Hands the current list and its mutability bit to a RepeatedFieldBuilderV3 and nulls cc_;
       * from then on every cc accessor takes the field builder branch.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          Point, Point.Builder, PointOrBuilder> 
          getCcFieldBuilder() {
        if (ccBuilder_ == null) {
          ccBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              Point, Point.Builder, PointOrBuilder>(
                  cc_,
                  ((bitField0_ & 0x00000008) != 0),
                  getParentForChildren(),
                  isClean());
          cc_ = null;
        }
        return ccBuilder_;
      }

      private List<Point> qc_ =
        Collections.emptyList();
      /**
       * Same copy-before-first-change rule as ensureCcIsMutable, for qc with bit 0x10.
       */
      private void ensureQcIsMutable() {
        if (!((bitField0_ & 0x00000010) != 0)) {
          qc_ = new ArrayList<Point>(qc_);
          bitField0_ |= 0x00000010;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilderV3<
          Point, Point.Builder, PointOrBuilder> qcBuilder_;

      public List<Point> getQcList() {
        if (qcBuilder_ == null) {
          return Collections.unmodifiableList(qc_);
        } else {
          return qcBuilder_.getMessageList();
        }
      }
      @Override
      public int getQcCount() {
        if (qcBuilder_ == null) {
          return qc_.size();
        } else {
          return qcBuilder_.getCount();
        }
      }
      @Override
      public Point getQc(int index) {
        if (qcBuilder_ == null) {
          return qc_.get(index);
        } else {
          return qcBuilder_.getMessage(index);
        }
      }
      public Builder setQc(
          int index, Point value) {
        if (qcBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureQcIsMutable();
          qc_.set(index, value);
          onChanged();
        } else {
          qcBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setQc(
          int index, Point.Builder builderForValue) {
        if (qcBuilder_ == null) {
          ensureQcIsMutable();
          qc_.set(index, builderForValue.build());
          onChanged();
        } else {
          qcBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addQc(Point value) {
        if (qcBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureQcIsMutable();
          qc_.add(value);
          onChanged();
        } else {
          qcBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addQc(
          int index, Point value) {
        if (qcBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureQcIsMutable();
          qc_.add(index, value);
          onChanged();
        } else {
          qcBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addQc(
          Point.Builder builderForValue) {
        if (qcBuilder_ == null) {
          ensureQcIsMutable();
          qc_.add(builderForValue.build());
          onChanged();
        } else {
          qcBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addQc(
          int index, Point.Builder builderForValue) {
        if (qcBuilder_ == null) {
          ensureQcIsMutable();
          qc_.add(index, builderForValue.build());
          onChanged();
        } else {
          qcBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllQc(
          Iterable<? extends Point> values) {
        if (qcBuilder_ == null) {
          ensureQcIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, qc_);
          onChanged();
        } else {
          qcBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearQc() {
        if (qcBuilder_ == null) {
          qc_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
          onChanged();
        } else {
          qcBuilder_.clear();
        }
        return this;
      }
      public Builder removeQc(int index) {
        if (qcBuilder_ == null) {
          ensureQcIsMutable();
          qc_.remove(index);
          onChanged();
        } else {
          qcBuilder_.remove(index);
        }
        return this;
      }
      public Point.Builder getQcBuilder(
          int index) {
        return getQcFieldBuilder().getBuilder(index);
      }
      @Override
      public PointOrBuilder getQcOrBuilder(
          int index) {
        if (qcBuilder_ == null) {
          return qc_.get(index);  } else {
          return qcBuilder_.getMessageOrBuilder(index);
        }
      }
      @Override
      public List<? extends PointOrBuilder> 
           getQcOrBuilderList() {
        if (qcBuilder_ != null) {
          return qcBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(qc_);
        }
      }
      public Point.Builder addQcBuilder() {
        return getQcFieldBuilder().addBuilder(
            PointProtos.Point.getDefaultInstance());
      }
      public Point.Builder addQcBuilder(
          int index) {
        return getQcFieldBuilder().addBuilder(
            index, PointProtos.Point.getDefaultInstance());
      }
      public List<Point.Builder> 
           getQcBuilderList() {
        return getQcFieldBuilder().getBuilderList();
      }
      /**
       * Hands qc_ and its mutability bit to a RepeatedFieldBuilderV3 and nulls qc_, as
       * getCcFieldBuilder does for cc.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          Point, Point.Builder, PointOrBuilder> 
          getQcFieldBuilder() {
        if (qcBuilder_ == null) {
          qcBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              Point, Point.Builder, PointOrBuilder>(
                  qc_,
                  ((bitField0_ & 0x00000010) != 0),
                  getParentForChildren(),
                  isClean());
          qc_ = null;
        }
        return qcBuilder_;
      }

      private boolean c_ ;
      @Override
      public boolean hasC() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      @Override
      public boolean getC() {
        return c_;
      }
      /**
       * Sets presence bit 0x20 even for false, so an explicit false is written; buildPartial maps
       * that bit to 0x08 in the message.
       */
      public Builder setC(boolean value) {
        bitField0_ |= 0x00000020;
        c_ = value;
        onChanged();
        return this;
      }
      public Builder clearC() {
        bitField0_ = (bitField0_ & ~0x00000020);
        c_ = false;
        onChanged();
        return this;
      }

      private EllipticalArc ea_;
      private com.google.protobuf.SingleFieldBuilderV3<
          EllipticalArc, EllipticalArc.Builder, EllipticalArcOrBuilder> eaBuilder_;
      @Override
      public boolean hasEa() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      @Override
      public EllipticalArc getEa() {
        if (eaBuilder_ == null) {
          return ea_ == null ? EllipticalArc.getDefaultInstance() : ea_;
        } else {
          return eaBuilder_.getMessage();
        }
      }
      public Builder setEa(EllipticalArc value) {
        if (eaBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ea_ = value;
          onChanged();
        } else {
          eaBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      public Builder setEa(
          EllipticalArc.Builder builderForValue) {
        if (eaBuilder_ == null) {
          ea_ = builderForValue.build();
          onChanged();
        } else {
          eaBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * Follows the same rule as the Point fields: with a non-default arc present, value's set
       * floats overwrite and its end merges recursively through EllipticalArc.Builder.mergeFrom;
       * otherwise value replaces the arc.
       */
      public Builder mergeEa(EllipticalArc value) {
        if (eaBuilder_ == null) {
          if (((bitField0_ & 0x00000040) != 0) &&
            ea_ != null &&
            ea_ != EllipticalArc.getDefaultInstance()) {
            ea_ =
                EllipticalArc.newBuilder(ea_).mergeFrom(value).buildPartial();
          } else {
            ea_ = value;
          }
          onChanged();
        } else {
          eaBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      public Builder clearEa() {
        if (eaBuilder_ == null) {
          ea_ = null;
          onChanged();
        } else {
          eaBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }
      /**
       * Marks ea present before returning the nested EllipticalArc.Builder, so asking for it alone
       * makes hasEa true.
       */
      public EllipticalArc.Builder getEaBuilder() {
        bitField0_ |= 0x00000040;
        onChanged();
        return getEaFieldBuilder().getBuilder();
      }
      @Override
      public EllipticalArcOrBuilder getEaOrBuilder() {
        if (eaBuilder_ != null) {
          return eaBuilder_.getMessageOrBuilder();
        } else {
          return ea_ == null ?
              EllipticalArc.getDefaultInstance() : ea_;
        }
      }
      /**
       * Moves the current arc, default instance when unset, into a SingleFieldBuilderV3 on first
       * use and nulls ea_; the builder is never moved back.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          EllipticalArc, EllipticalArc.Builder, EllipticalArcOrBuilder> 
          getEaFieldBuilder() {
        if (eaBuilder_ == null) {
          eaBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              EllipticalArc, EllipticalArc.Builder, EllipticalArcOrBuilder>(
                  getEa(),
                  getParentForChildren(),
                  isClean());
          ea_ = null;
        }
        return eaBuilder_;
      }

      private List<Point> scc_ =
        Collections.emptyList();
      /**
       * Same copy-before-first-change rule as ensureCcIsMutable, for scc with bit 0x80.
       */
      private void ensureSccIsMutable() {
        if (!((bitField0_ & 0x00000080) != 0)) {
          scc_ = new ArrayList<Point>(scc_);
          bitField0_ |= 0x00000080;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilderV3<
          Point, Point.Builder, PointOrBuilder> sccBuilder_;

      public List<Point> getSccList() {
        if (sccBuilder_ == null) {
          return Collections.unmodifiableList(scc_);
        } else {
          return sccBuilder_.getMessageList();
        }
      }
      @Override
      public int getSccCount() {
        if (sccBuilder_ == null) {
          return scc_.size();
        } else {
          return sccBuilder_.getCount();
        }
      }
      @Override
      public Point getScc(int index) {
        if (sccBuilder_ == null) {
          return scc_.get(index);
        } else {
          return sccBuilder_.getMessage(index);
        }
      }
      public Builder setScc(
          int index, Point value) {
        if (sccBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSccIsMutable();
          scc_.set(index, value);
          onChanged();
        } else {
          sccBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setScc(
          int index, Point.Builder builderForValue) {
        if (sccBuilder_ == null) {
          ensureSccIsMutable();
          scc_.set(index, builderForValue.build());
          onChanged();
        } else {
          sccBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addScc(Point value) {
        if (sccBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSccIsMutable();
          scc_.add(value);
          onChanged();
        } else {
          sccBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addScc(
          int index, Point value) {
        if (sccBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSccIsMutable();
          scc_.add(index, value);
          onChanged();
        } else {
          sccBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addScc(
          Point.Builder builderForValue) {
        if (sccBuilder_ == null) {
          ensureSccIsMutable();
          scc_.add(builderForValue.build());
          onChanged();
        } else {
          sccBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addScc(
          int index, Point.Builder builderForValue) {
        if (sccBuilder_ == null) {
          ensureSccIsMutable();
          scc_.add(index, builderForValue.build());
          onChanged();
        } else {
          sccBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllScc(
          Iterable<? extends Point> values) {
        if (sccBuilder_ == null) {
          ensureSccIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, scc_);
          onChanged();
        } else {
          sccBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearScc() {
        if (sccBuilder_ == null) {
          scc_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000080);
          onChanged();
        } else {
          sccBuilder_.clear();
        }
        return this;
      }
      public Builder removeScc(int index) {
        if (sccBuilder_ == null) {
          ensureSccIsMutable();
          scc_.remove(index);
          onChanged();
        } else {
          sccBuilder_.remove(index);
        }
        return this;
      }
      public Point.Builder getSccBuilder(
          int index) {
        return getSccFieldBuilder().getBuilder(index);
      }
      @Override
      public PointOrBuilder getSccOrBuilder(
          int index) {
        if (sccBuilder_ == null) {
          return scc_.get(index);  } else {
          return sccBuilder_.getMessageOrBuilder(index);
        }
      }
      @Override
      public List<? extends PointOrBuilder> 
           getSccOrBuilderList() {
        if (sccBuilder_ != null) {
          return sccBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(scc_);
        }
      }
      public Point.Builder addSccBuilder() {
        return getSccFieldBuilder().addBuilder(
            PointProtos.Point.getDefaultInstance());
      }
      public Point.Builder addSccBuilder(
          int index) {
        return getSccFieldBuilder().addBuilder(
            index, PointProtos.Point.getDefaultInstance());
      }
      public List<Point.Builder> 
           getSccBuilderList() {
        return getSccFieldBuilder().getBuilderList();
      }
      /**
       * Hands scc_ and its mutability bit to a RepeatedFieldBuilderV3 and nulls scc_, as
       * getCcFieldBuilder does for cc.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          Point, Point.Builder, PointOrBuilder> 
          getSccFieldBuilder() {
        if (sccBuilder_ == null) {
          sccBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              Point, Point.Builder, PointOrBuilder>(
                  scc_,
                  ((bitField0_ & 0x00000080) != 0),
                  getParentForChildren(),
                  isClean());
          scc_ = null;
        }
        return sccBuilder_;
      }

      private List<Point> sqc_ =
        Collections.emptyList();
      /**
       * Same copy-before-first-change rule as ensureCcIsMutable, for sqc with bit 0x100.
       */
      private void ensureSqcIsMutable() {
        if (!((bitField0_ & 0x00000100) != 0)) {
          sqc_ = new ArrayList<Point>(sqc_);
          bitField0_ |= 0x00000100;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilderV3<
          Point, Point.Builder, PointOrBuilder> sqcBuilder_;

      public List<Point> getSqcList() {
        if (sqcBuilder_ == null) {
          return Collections.unmodifiableList(sqc_);
        } else {
          return sqcBuilder_.getMessageList();
        }
      }
      @Override
      public int getSqcCount() {
        if (sqcBuilder_ == null) {
          return sqc_.size();
        } else {
          return sqcBuilder_.getCount();
        }
      }
      @Override
      public Point getSqc(int index) {
        if (sqcBuilder_ == null) {
          return sqc_.get(index);
        } else {
          return sqcBuilder_.getMessage(index);
        }
      }
      public Builder setSqc(
          int index, Point value) {
        if (sqcBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSqcIsMutable();
          sqc_.set(index, value);
          onChanged();
        } else {
          sqcBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setSqc(
          int index, Point.Builder builderForValue) {
        if (sqcBuilder_ == null) {
          ensureSqcIsMutable();
          sqc_.set(index, builderForValue.build());
          onChanged();
        } else {
          sqcBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addSqc(Point value) {
        if (sqcBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSqcIsMutable();
          sqc_.add(value);
          onChanged();
        } else {
          sqcBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addSqc(
          int index, Point value) {
        if (sqcBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSqcIsMutable();
          sqc_.add(index, value);
          onChanged();
        } else {
          sqcBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addSqc(
          Point.Builder builderForValue) {
        if (sqcBuilder_ == null) {
          ensureSqcIsMutable();
          sqc_.add(builderForValue.build());
          onChanged();
        } else {
          sqcBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addSqc(
          int index, Point.Builder builderForValue) {
        if (sqcBuilder_ == null) {
          ensureSqcIsMutable();
          sqc_.add(index, builderForValue.build());
          onChanged();
        } else {
          sqcBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllSqc(
          Iterable<? extends Point> values) {
        if (sqcBuilder_ == null) {
          ensureSqcIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, sqc_);
          onChanged();
        } else {
          sqcBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearSqc() {
        if (sqcBuilder_ == null) {
          sqc_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000100);
          onChanged();
        } else {
          sqcBuilder_.clear();
        }
        return this;
      }
      public Builder removeSqc(int index) {
        if (sqcBuilder_ == null) {
          ensureSqcIsMutable();
          sqc_.remove(index);
          onChanged();
        } else {
          sqcBuilder_.remove(index);
        }
        return this;
      }
      public Point.Builder getSqcBuilder(
          int index) {
        return getSqcFieldBuilder().getBuilder(index);
      }
      @Override
      public PointOrBuilder getSqcOrBuilder(
          int index) {
        if (sqcBuilder_ == null) {
          return sqc_.get(index);  } else {
          return sqcBuilder_.getMessageOrBuilder(index);
        }
      }
      @Override
      public List<? extends PointOrBuilder> 
           getSqcOrBuilderList() {
        if (sqcBuilder_ != null) {
          return sqcBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(sqc_);
        }
      }
      public Point.Builder addSqcBuilder() {
        return getSqcFieldBuilder().addBuilder(
            PointProtos.Point.getDefaultInstance());
      }
      public Point.Builder addSqcBuilder(
          int index) {
        return getSqcFieldBuilder().addBuilder(
            index, PointProtos.Point.getDefaultInstance());
      }
      public List<Point.Builder> 
           getSqcBuilderList() {
        return getSqcFieldBuilder().getBuilderList();
      }
      /**
       * Hands sqc_ and its mutability bit to a RepeatedFieldBuilderV3 and nulls sqc_, as
       * getCcFieldBuilder does for cc.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          Point, Point.Builder, PointOrBuilder> 
          getSqcFieldBuilder() {
        if (sqcBuilder_ == null) {
          sqcBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              Point, Point.Builder, PointOrBuilder>(
                  sqc_,
                  ((bitField0_ & 0x00000100) != 0),
                  getParentForChildren(),
                  isClean());
          sqc_ = null;
        }
        return sqcBuilder_;
      }

      private boolean editControlPoint_ ;
      @Override
      public boolean hasEditControlPoint() {
        return ((bitField0_ & 0x00000200) != 0);
      }
      @Override
      public boolean getEditControlPoint() {
        return editControlPoint_;
      }
      /**
       * Sets presence bit 0x200 even for false; buildPartial maps it to 0x20 in the message.
       */
      public Builder setEditControlPoint(boolean value) {
        bitField0_ |= 0x00000200;
        editControlPoint_ = value;
        onChanged();
        return this;
      }
      public Builder clearEditControlPoint() {
        bitField0_ = (bitField0_ & ~0x00000200);
        editControlPoint_ = false;
        onChanged();
        return this;
      }

      private Point h_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Point, Point.Builder, PointOrBuilder> hBuilder_;
      @Override
      public boolean hasH() {
        return ((bitField0_ & 0x00000400) != 0);
      }
      @Override
      public Point getH() {
        if (hBuilder_ == null) {
          return h_ == null ? PointProtos.Point.getDefaultInstance() : h_;
        } else {
          return hBuilder_.getMessage();
        }
      }
      public Builder setH(Point value) {
        if (hBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          h_ = value;
          onChanged();
        } else {
          hBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      public Builder setH(
          Point.Builder builderForValue) {
        if (hBuilder_ == null) {
          h_ = builderForValue.build();
          onChanged();
        } else {
          hBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      /**
       * Same merge rule as mergeM, for h with bit 0x400.
       */
      public Builder mergeH(Point value) {
        if (hBuilder_ == null) {
          if (((bitField0_ & 0x00000400) != 0) &&
            h_ != null &&
            h_ != PointProtos.Point.getDefaultInstance()) {
            h_ =
                Point.newBuilder(h_).mergeFrom(value).buildPartial();
          } else {
            h_ = value;
          }
          onChanged();
        } else {
          hBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000400;
        return this;
      }
      public Builder clearH() {
        if (hBuilder_ == null) {
          h_ = null;
          onChanged();
        } else {
          hBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000400);
        return this;
      }
      public Point.Builder getHBuilder() {
        bitField0_ |= 0x00000400;
        onChanged();
        return getHFieldBuilder().getBuilder();
      }
      @Override
      public PointOrBuilder getHOrBuilder() {
        if (hBuilder_ != null) {
          return hBuilder_.getMessageOrBuilder();
        } else {
          return h_ == null ?
              PointProtos.Point.getDefaultInstance() : h_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          Point, Point.Builder, PointOrBuilder> 
          getHFieldBuilder() {
        if (hBuilder_ == null) {
          hBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              Point, Point.Builder, PointOrBuilder>(
                  getH(),
                  getParentForChildren(),
                  isClean());
          h_ = null;
        }
        return hBuilder_;
      }

      private Point v_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Point, Point.Builder, PointOrBuilder> vBuilder_;
      @Override
      public boolean hasV() {
        return ((bitField0_ & 0x00000800) != 0);
      }
      @Override
      public Point getV() {
        if (vBuilder_ == null) {
          return v_ == null ? PointProtos.Point.getDefaultInstance() : v_;
        } else {
          return vBuilder_.getMessage();
        }
      }
      public Builder setV(Point value) {
        if (vBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          v_ = value;
          onChanged();
        } else {
          vBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      public Builder setV(
          Point.Builder builderForValue) {
        if (vBuilder_ == null) {
          v_ = builderForValue.build();
          onChanged();
        } else {
          vBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      /**
       * Same merge rule as mergeM, for v with bit 0x800.
       */
      public Builder mergeV(Point value) {
        if (vBuilder_ == null) {
          if (((bitField0_ & 0x00000800) != 0) &&
            v_ != null &&
            v_ != PointProtos.Point.getDefaultInstance()) {
            v_ =
                Point.newBuilder(v_).mergeFrom(value).buildPartial();
          } else {
            v_ = value;
          }
          onChanged();
        } else {
          vBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }
      public Builder clearV() {
        if (vBuilder_ == null) {
          v_ = null;
          onChanged();
        } else {
          vBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }
      /**
       * Marks v present before returning the nested builder, as getMBuilder does for m.
       */
      public Point.Builder getVBuilder() {
        bitField0_ |= 0x00000800;
        onChanged();
        return getVFieldBuilder().getBuilder();
      }
      @Override
      public PointOrBuilder getVOrBuilder() {
        if (vBuilder_ != null) {
          return vBuilder_.getMessageOrBuilder();
        } else {
          return v_ == null ?
              PointProtos.Point.getDefaultInstance() : v_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          Point, Point.Builder, PointOrBuilder> 
          getVFieldBuilder() {
        if (vBuilder_ == null) {
          vBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              Point, Point.Builder, PointOrBuilder>(
                  getV(),
                  getParentForChildren(),
                  isClean());
          v_ = null;
        }
        return vBuilder_;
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
     * Made with the no-argument constructor, so all bits are clear and every list is the shared
     * empty list; getters of unset PathObject fields elsewhere return this instance.
     */
    private static final PathObject DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PathObject();
    }

    public static PathObject getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom runs the private stream constructor; the non-partial parseFrom methods of
     * AbstractParser then also check isInitialized, which always passes for this message.
     */
    private static final com.google.protobuf.Parser<PathObject>
        PARSER = new com.google.protobuf.AbstractParser<PathObject>() {
      @Override
      public PathObject parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new PathObject(input, extensionRegistry);
      }
    };

    /**
     * Static access to the shared parser, for code that needs a Parser object rather than the
     * parseFrom helpers.
     */
    public static com.google.protobuf.Parser<PathObject> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<PathObject> getParserForType() {
      return PARSER;
    }

    @Override
    public PathObject getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

}
