/*
 * Defines the protocol buffer message TableCellBorders, which holds eight optional CellBorder
 * sub-messages (left, top, right, bottom, blToTr, tlToBr, inHor, inVer), and its nested message
 * CellBorder, which holds an optional Stroke border and an optional Reference ref. Built messages
 * are not changed by their own methods; a Builder gathers values and records presence in a
 * bitField0_ int, one bit per field, which buildPartial copies into the result. Bytes come in
 * through the static parseFrom methods, which pass a CodedInputStream to PARSER and from there to
 * a private constructor that reads one tagged field at a time. writeTo and getSerializedSize emit
 * set fields in field-number order, then unknown fields. A static initializer builds the
 * descriptors and reflection tables both messages read.
 */
package com.zoho.shapes;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Outer holder class: it has no instance state, only the two message types, their builders and the
 * static descriptor objects they share.
 */
public final class TableCellBordersProtos {
  /**
   * Private so the holder is never instantiated; every member used from outside is static.
   */
  private TableCellBordersProtos() {}
  /**
   * The body is empty, so passing a registry here leaves it unchanged; the overload exists so
   * callers can register every file the same way.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Accepts the full registry type and forwards it, cast to the lite type, to the overload above,
   * so both entry points behave the same.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by TableCellBorders and its Builder, so code that only reads borders can
   * take either object; each field has a has-method for presence and a getter that never returns
   * null.
   */
  public interface TableCellBordersOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    /**
     * @return Whether the left field is set.
     */
    boolean hasLeft();
    /**
     * @return The left.
     */
    com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getLeft();
    /**
     * On a built message this returns the stored CellBorder itself; on a Builder it can return a
     * live nested builder, so the returned view may change if the builder is edited later.
     */
    com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getLeftOrBuilder();

    /**
     * @return Whether the top field is set.
     */
    boolean hasTop();
    /**
     * @return The top.
     */
    com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getTop();
    /**
     * top is field 2, read from tag 18 and tracked by presence bit 0x02; the getter falls back to
     * the shared empty CellBorder when unset.
     */
    com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getTopOrBuilder();

    /**
     * @return Whether the right field is set.
     */
    boolean hasRight();
    /**
     * @return The right.
     */
    com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getRight();
    /**
     * right is field 3, read from tag 26 and tracked by presence bit 0x04.
     */
    com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getRightOrBuilder();

    /**
     * @return Whether the bottom field is set.
     */
    boolean hasBottom();
    /**
     * @return The bottom.
     */
    com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getBottom();
    /**
     * bottom is field 4, read from tag 34 and tracked by presence bit 0x08.
     */
    com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getBottomOrBuilder();

    /**
     * @return Whether the blToTr field is set.
     */
    boolean hasBlToTr();
    /**
     * @return The blToTr.
     */
    com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getBlToTr();
    /**
     * blToTr is field 5, read from tag 42 and tracked by presence bit 0x10.
     */
    com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getBlToTrOrBuilder();

    /**
     * @return Whether the tlToBr field is set.
     */
    boolean hasTlToBr();
    /**
     * @return The tlToBr.
     */
    com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getTlToBr();
    /**
     * tlToBr is field 6, read from tag 50 and tracked by presence bit 0x20.
     */
    com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getTlToBrOrBuilder();

    /**
     * @return Whether the inHor field is set.
     */
    boolean hasInHor();
    /**
     * @return The inHor.
     */
    com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getInHor();
    /**
     * inHor is field 7, read from tag 58 and tracked by presence bit 0x40.
     */
    com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getInHorOrBuilder();

    /**
     * @return Whether the inVer field is set.
     */
    boolean hasInVer();
    /**
     * @return The inVer.
     */
    com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getInVer();
    /**
     * inVer is field 8, read from tag 66 and tracked by presence bit 0x80, the highest bit in use
     * in bitField0_.
     */
    com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getInVerOrBuilder();
  }
  /**
   * Protobuf type {@code com.zoho.shapes.TableCellBorders}
   */
  public static final class TableCellBorders extends
      com.google.protobuf.GeneratedMessageV3 implements
      TableCellBordersOrBuilder {
  /**
   * Fixed version id for Java serialization of the message object.
   */
  private static final long serialVersionUID = 0L;
    // Use TableCellBorders.newBuilder() to construct.
    private TableCellBorders(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // Used only by Builder.buildPartial; the base constructor takes the builder's unknown
      // fields, and buildPartial then fills the field slots and the presence bits.
      super(builder);
    }
    /**
     * Leaves every field null and bitField0_ zero; used for DEFAULT_INSTANCE, for newInstance, and
     * as the first step of the stream constructor.
     */
    private TableCellBorders() {
    }

    /**
     * Hook the protobuf runtime calls to get a fresh, empty instance without going through a
     * builder.
     */
    @SuppressWarnings({"unused"})
    @java.lang.Override
    public Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new TableCellBorders();
    }

    /**
     * Holds tags this message did not recognise while parsing; writeTo and getSerializedSize
     * include them, so unknown data survives a parse-and-write round trip.
     */
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    // Reads fields from the stream until its end or an unhandled tag.
    private TableCellBorders(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Starts from an empty message so every field is null and no presence bit is set before the
      // first tag is read.
      this();
      // A null registry is rejected before any byte is consumed, so a failed call leaves the
      // stream untouched.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      // Collects unrecognised fields during the loop; it is turned into this.unknownFields in the
      // finally block whether parsing succeeds or fails.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        // Each pass reads one tag, whose low three bits are the wire type and the rest the field
        // number, and dispatches on the whole value.
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input or of the current length limit, which ends
            // the message normally.
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 (left) with wire type 2, since (1 << 3) | 2 = 10; the value is a
            // length-prefixed CellBorder.
            case 10: {
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder subBuilder = null;
              // If left was already read earlier in the same stream, its current value is turned
              // into a builder so the new occurrence is merged into it instead of replacing it.
              if (((bitField0_ & 0x00000001) != 0)) {
                subBuilder = left_.toBuilder();
              }
              // Reads the length prefix and parses exactly that many bytes as a CellBorder with
              // its own private stream constructor.
              left_ = input.readMessage(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.parser(), extensionRegistry);
              // Merge step for a repeated occurrence: fields set in the later copy overwrite or
              // merge into those from the earlier one, and buildPartial skips the initialization
              // check.
              if (subBuilder != null) {
                subBuilder.mergeFrom(left_);
                left_ = subBuilder.buildPartial();
              }
              // Marks left as present; hasLeft, writeTo and equals all read this bit, not the null
              // state of left_.
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 18 is field 2 (top): (2 << 3) | 2 = 18; handled the same way as left, with
            // presence bit 0x02.
            case 18: {
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = top_.toBuilder();
              }
              top_ = input.readMessage(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(top_);
                top_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            // Tag 26 is field 3 (right): (3 << 3) | 2 = 26; a repeated occurrence merges into the
            // earlier value, presence bit 0x04.
            case 26: {
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) != 0)) {
                subBuilder = right_.toBuilder();
              }
              right_ = input.readMessage(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(right_);
                right_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            // Tag 34 is field 4 (bottom): (4 << 3) | 2 = 34; presence bit 0x08.
            case 34: {
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) != 0)) {
                subBuilder = bottom_.toBuilder();
              }
              bottom_ = input.readMessage(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(bottom_);
                bottom_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            // Tag 42 is field 5 (blToTr): (5 << 3) | 2 = 42; presence bit 0x10.
            case 42: {
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder subBuilder = null;
              if (((bitField0_ & 0x00000010) != 0)) {
                subBuilder = blToTr_.toBuilder();
              }
              blToTr_ = input.readMessage(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(blToTr_);
                blToTr_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000010;
              break;
            }
            // Tag 50 is field 6 (tlToBr): (6 << 3) | 2 = 50; presence bit 0x20.
            case 50: {
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder subBuilder = null;
              if (((bitField0_ & 0x00000020) != 0)) {
                subBuilder = tlToBr_.toBuilder();
              }
              tlToBr_ = input.readMessage(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(tlToBr_);
                tlToBr_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000020;
              break;
            }
            // Tag 58 is field 7 (inHor): (7 << 3) | 2 = 58; presence bit 0x40.
            case 58: {
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder subBuilder = null;
              if (((bitField0_ & 0x00000040) != 0)) {
                subBuilder = inHor_.toBuilder();
              }
              inHor_ = input.readMessage(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(inHor_);
                inHor_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000040;
              break;
            }
            // Tag 66 is field 8 (inVer): (8 << 3) | 2 = 66; presence bit 0x80.
            case 66: {
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder subBuilder = null;
              if (((bitField0_ & 0x00000080) != 0)) {
                subBuilder = inVer_.toBuilder();
              }
              inVer_ = input.readMessage(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(inVer_);
                inVer_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000080;
              break;
            }
            // Any other tag, including a known field number sent with a different wire type, is
            // stored in unknownFields; parseUnknownField returns false on an end-group tag, which
            // also ends the loop.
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
        // Attaches the partly filled message to the exception so a caller such as
        // Builder.mergeFrom can keep what was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Plain I/O failures from the stream are wrapped in the protobuf exception type, again
        // carrying the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even the partial message attached to an exception has
        // its unknown fields in place.
        this.unknownFields = unknownFields.build();
        // Lets the base class freeze any extension data; this message declares no extension fields
        // of its own.
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the message type descriptor that the outer static initializer looked up; reflection
     * and the accessor table are built on it.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.zoho.shapes.TableCellBordersProtos.internal_static_com_zoho_shapes_TableCellBorders_descriptor;
    }

    /**
     * Reflection table mapping descriptor fields to the accessor methods of this class and its
     * Builder; ensureFieldAccessorsInitialized binds the methods on first use and returns the same
     * table afterwards.
     */
    @java.lang.Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.zoho.shapes.TableCellBordersProtos.internal_static_com_zoho_shapes_TableCellBorders_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.class, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.Builder.class);
    }

    /**
     * Read-only view shared by CellBorder and its Builder, with a has-method and a never-null
     * getter for each of the two fields.
     */
    public interface CellBorderOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

      /**
       * @return Whether the border field is set.
       */
      boolean hasBorder();
      /**
       * @return The border.
       */
      com.zoho.shapes.StrokeProtos.Stroke getBorder();
      /**
       * border is field 1 of CellBorder (tag 10, presence bit 0x01); on a Builder this may return
       * a live nested Stroke builder.
       */
      com.zoho.shapes.StrokeProtos.StrokeOrBuilder getBorderOrBuilder();

      /**
       * @return Whether the ref field is set.
       */
      boolean hasRef();
      /**
       * @return The ref.
       */
      com.zoho.shapes.ReferenceProtos.Reference getRef();
      /**
       * ref is field 2 of CellBorder (tag 18, presence bit 0x02); on a Builder this may return a
       * live nested Reference builder.
       */
      com.zoho.shapes.ReferenceProtos.ReferenceOrBuilder getRefOrBuilder();
    }
    /**
     * Protobuf type {@code com.zoho.shapes.TableCellBorders.CellBorder}
     */
    public static final class CellBorder extends
        com.google.protobuf.GeneratedMessageV3 implements
        CellBorderOrBuilder {
    /**
     * Fixed version id for Java serialization of CellBorder objects.
     */
    private static final long serialVersionUID = 0L;
      // Use CellBorder.newBuilder() to construct.
      private CellBorder(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // Used by CellBorder.Builder.buildPartial, which then copies the border and ref values and
        // the presence bits.
        super(builder);
      }
      /**
       * Leaves border_ and ref_ null with no presence bits; used for DEFAULT_INSTANCE, newInstance
       * and the stream constructor.
       */
      private CellBorder() {
      }

      @SuppressWarnings({"unused"})
      @java.lang.Override
      public Object newInstance(
          GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Runtime hook returning a fresh empty CellBorder.
        return new CellBorder();
      }

      @java.lang.Override
      public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
        // Unrecognised tags kept from parsing; they are written back out by writeTo after border
        // and ref.
        return this.unknownFields;
      }
      // Reads fields from the stream until its end or an unhandled tag.
      private CellBorder(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Begins from the empty state so a stream with no fields yields a message equal to the
        // default instance.
        this();
        // Rejects a null registry before reading, as the outer message's stream constructor does.
        if (extensionRegistry == null) {
          throw new java.lang.NullPointerException();
        }
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
            com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          // One tag per pass; the loop stops on tag 0 or on an end-group tag handed to
          // parseUnknownField.
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              // End of input or of the enclosing length limit set by the outer readMessage call.
              case 0:
                done = true;
                break;
              // Tag 10 is CellBorder field 1 (border), a length-prefixed Stroke message.
              case 10: {
                com.zoho.shapes.StrokeProtos.Stroke.Builder subBuilder = null;
                // A second border in the same stream is merged into the first through a Stroke
                // builder rather than replacing it.
                if (((bitField0_ & 0x00000001) != 0)) {
                  subBuilder = border_.toBuilder();
                }
                // The Stroke is read within its length prefix using Stroke's parser.
                border_ = input.readMessage(com.zoho.shapes.StrokeProtos.Stroke.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(border_);
                  border_ = subBuilder.buildPartial();
                }
                // Records border as present so hasBorder and writeTo see it.
                bitField0_ |= 0x00000001;
                break;
              }
              // Tag 18 is CellBorder field 2 (ref): (2 << 3) | 2 = 18, a length-prefixed Reference
              // message.
              case 18: {
                com.zoho.shapes.ReferenceProtos.Reference.Builder subBuilder = null;
                // As with border, a repeated ref is merged into the value already read.
                if (((bitField0_ & 0x00000002) != 0)) {
                  subBuilder = ref_.toBuilder();
                }
                ref_ = input.readMessage(com.zoho.shapes.ReferenceProtos.Reference.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(ref_);
                  ref_ = subBuilder.buildPartial();
                }
                // Records ref as present with bit 0x02.
                bitField0_ |= 0x00000002;
                break;
              }
              // Unknown tags are kept in the unknown field set; an end-group tag makes
              // parseUnknownField return false and stops the loop.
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
          // Passes the partial CellBorder along with the error so it can still be merged by a
          // builder.
          throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
          // Wraps stream I/O errors in the protobuf exception type with the partial message
          // attached.
          throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
          // Always builds the unknown field set, even when an exception is on its way out.
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      /**
       * Descriptor for CellBorder, found in the outer static initializer as the first nested type
       * of TableCellBorders.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return com.zoho.shapes.TableCellBordersProtos.internal_static_com_zoho_shapes_TableCellBorders_CellBorder_descriptor;
      }

      /**
       * Reflection table for CellBorder and its Builder, bound to their methods on first use.
       */
      @java.lang.Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.zoho.shapes.TableCellBordersProtos.internal_static_com_zoho_shapes_TableCellBorders_CellBorder_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.class, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder.class);
      }

      /**
       * Presence bits: 0x01 means border was set, 0x02 means ref was set; the other bits stay
       * zero.
       */
      private int bitField0_;
      /**
       * Wire field number of border; hashCode mixes it in so a value in border and the same value
       * elsewhere hash differently.
       */
      public static final int BORDER_FIELD_NUMBER = 1;
      /**
       * Null on messages where border was never set; getters substitute the Stroke default
       * instance.
       */
      private com.zoho.shapes.StrokeProtos.Stroke border_;
      /**
       * @return Whether the border field is set.
       */
      public boolean hasBorder() {
        // Presence comes from the bit, not from border_ being non-null, so a border explicitly set
        // to an empty Stroke still counts as present.
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * @return The border.
       */
      public com.zoho.shapes.StrokeProtos.Stroke getBorder() {
        // Returns the shared empty Stroke when unset, so callers can chain reads without a null
        // check.
        return border_ == null ? com.zoho.shapes.StrokeProtos.Stroke.getDefaultInstance() : border_;
      }
      public com.zoho.shapes.StrokeProtos.StrokeOrBuilder getBorderOrBuilder() {
        // A built message has no nested builder, so the OrBuilder view is the stored Stroke or the
        // default.
        return border_ == null ? com.zoho.shapes.StrokeProtos.Stroke.getDefaultInstance() : border_;
      }

      /**
       * Wire field number of ref, used by hashCode in the same way as BORDER_FIELD_NUMBER.
       */
      public static final int REF_FIELD_NUMBER = 2;
      /**
       * Null when ref was never set; getters return the Reference default instance instead.
       */
      private com.zoho.shapes.ReferenceProtos.Reference ref_;
      /**
       * @return Whether the ref field is set.
       */
      public boolean hasRef() {
        // True only when bit 0x02 was set by parsing or by a builder.
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * @return The ref.
       */
      public com.zoho.shapes.ReferenceProtos.Reference getRef() {
        // Never returns null; an unset ref reads as the empty Reference.
        return ref_ == null ? com.zoho.shapes.ReferenceProtos.Reference.getDefaultInstance() : ref_;
      }
      public com.zoho.shapes.ReferenceProtos.ReferenceOrBuilder getRefOrBuilder() {
        return ref_ == null ? com.zoho.shapes.ReferenceProtos.Reference.getDefaultInstance() : ref_;
      }

      /**
       * Caches the result of isInitialized: -1 means not yet computed, 0 means false, 1 means
       * true; a built message is not changed by its methods, so the answer cannot change.
       */
      private byte memoizedIsInitialized = -1;
      @java.lang.Override
      public final boolean isInitialized() {
        // A cached value answers at once; the field checks run at most once per message unless the
        // first result is never cached.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Only present sub-messages are checked; an unset border cannot make the message
        // uninitialized.
        if (hasBorder()) {
          if (!getBorder().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        if (hasRef()) {
          if (!getRef().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        // Both present sub-messages passed, so true is cached for later calls.
        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Writes border then ref, in field-number order, each as tag, length and body, and only when
       * its presence bit is set.
       */
      @java.lang.Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
          output.writeMessage(1, getBorder());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          output.writeMessage(2, getRef());
        }
        // Unknown fields are appended after the known ones, so their original relative order among
        // themselves is kept.
        unknownFields.writeTo(output);
      }

      @java.lang.Override
      public int getSerializedSize() {
        // memoizedSize starts at -1 in the base class, so any other value is a size already
        // computed for this message.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          // computeMessageSize counts the tag, the length varint and the body; an empty Stroke in
          // border adds 1 + 1 + 0 = 2 bytes.
          size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getBorder());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getRef());
        }
        size += unknownFields.getSerializedSize();
        // Cached so writeTo and outer messages that embed this one do not recompute the size.
        memoizedSize = size;
        return size;
      }

      /**
       * Two CellBorders are equal when the same fields are present, present fields are equal, and
       * unknown fields match.
       */
      @java.lang.Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        // For any other type, falls back to the base class comparison.
        if (!(obj instanceof com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder)) {
          return super.equals(obj);
        }
        com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder other = (com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder) obj;

        // Presence must match first: a CellBorder with border set to an empty Stroke is not equal
        // to one with border unset, though both getters return an empty Stroke.
        if (hasBorder() != other.hasBorder()) return false;
        if (hasBorder()) {
          if (!getBorder()
              .equals(other.getBorder())) return false;
        }
        if (hasRef() != other.hasRef()) return false;
        if (hasRef()) {
          if (!getRef()
              .equals(other.getRef())) return false;
        }
        // Unknown fields take part in equality, so two messages with equal known fields but
        // different unknown data differ.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
      }

      @java.lang.Override
      public int hashCode() {
        // memoizedHashCode starts at 0, which marks the hash as not yet computed.
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        // Starts at 41, mixes in the descriptor, then for each present field its number and its
        // value hash, then the unknown fields; unset fields contribute nothing, matching equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasBorder()) {
          // With only ref set, the steps are 41, then 19*41 plus the descriptor hash, then 37*that
          // + 2, then 53*that plus the ref hash, then 29*that plus the unknown-fields hash.
          hash = (37 * hash) + BORDER_FIELD_NUMBER;
          hash = (53 * hash) + getBorder().hashCode();
        }
        if (hasRef()) {
          hash = (37 * hash) + REF_FIELD_NUMBER;
          hash = (53 * hash) + getRef().hashCode();
        }
        // Unknown fields are mixed in last, consistent with their part in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * The parseFrom overloads all go through PARSER, which parses the whole input and throws
       * InvalidProtocolBufferException if the data is malformed or the result fails isInitialized.
       */
      public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      /**
       * For stream input, parseWithIOException rethrows plain I/O failures as IOException instead
       * of wrapping them.
       */
      public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }
      /**
       * Reads a varint length first and then exactly that many bytes, so several messages can be
       * read in turn from one stream; returns null if the stream ends before the first byte.
       */
      public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }
      public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      /**
       * Parses from an already-open CodedInputStream, continuing at its current position.
       */
      public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @java.lang.Override
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * A builder from the default instance starts empty, since toBuilder returns a fresh Builder
       * for DEFAULT_INSTANCE.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Starts empty and merges the prototype, so the builder begins with a copy of the
       * prototype's present fields and unknown fields.
       */
      public static Builder newBuilder(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @java.lang.Override
      public Builder toBuilder() {
        // Skipping the merge for the default instance avoids copying a message that has nothing to
        // copy.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @java.lang.Override
      public Builder newBuilderForType(
          GeneratedMessageV3.BuilderParent parent) {
        // A builder made with a parent reports its changes to that parent; the runtime uses this
        // when CellBorder is edited as a nested field of TableCellBorders.Builder.
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code com.zoho.shapes.TableCellBorders.CellBorder}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder {
        /**
         * Same descriptor the message class returns, exposed for code that holds only the builder
         * class.
         */
        public static final Descriptors.Descriptor
            getDescriptor() {
          return com.zoho.shapes.TableCellBordersProtos.internal_static_com_zoho_shapes_TableCellBorders_CellBorder_descriptor;
        }

        @java.lang.Override
        public FieldAccessorTable
            internalGetFieldAccessorTable() {
          // Shares the message's accessor table, which is bound to both the message and Builder
          // classes.
          return com.zoho.shapes.TableCellBordersProtos.internal_static_com_zoho_shapes_TableCellBorders_CellBorder_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.class, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder.class);
        }

        // Construct using com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.newBuilder()
        private Builder() {
          // Plain builders have no parent to notify; nested field builders are created only if the
          // runtime flag asks for it.
          maybeForceBuilderInitialization();
        }

        private Builder(
            com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
          // The parent is stored by the base class and is notified through onChanged whenever this
          // builder is edited.
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          // When the runtime's alwaysUseFieldBuilders flag is on, both nested field builders are
          // created up front instead of on first getBorderBuilder or getRefBuilder call.
          if (com.google.protobuf.GeneratedMessageV3
                  .alwaysUseFieldBuilders) {
            getBorderFieldBuilder();
            getRefFieldBuilder();
          }
        }
        /**
         * Resets to the empty state while keeping any nested field builders, which are cleared in
         * place so views handed out earlier stay linked to this builder.
         */
        @java.lang.Override
        public Builder clear() {
          super.clear();
          // Without a nested builder the plain field is dropped; with one, the nested builder is
          // cleared instead, keeping the rule that only one of the two holds the value.
          if (borderBuilder_ == null) {
            border_ = null;
          } else {
            borderBuilder_.clear();
          }
          // Clearing the presence bit is what makes hasBorder false; the value slot alone does not
          // decide presence.
          bitField0_ = (bitField0_ & ~0x00000001);
          if (refBuilder_ == null) {
            ref_ = null;
          } else {
            refBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }

        @java.lang.Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return com.zoho.shapes.TableCellBordersProtos.internal_static_com_zoho_shapes_TableCellBorders_CellBorder_descriptor;
        }

        @java.lang.Override
        public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getDefaultInstanceForType() {
          return com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance();
        }

        /**
         * Builds the message and then checks it; throws UninitializedMessageException instead of
         * returning a message that fails isInitialized.
         */
        @java.lang.Override
        public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder build() {
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Creates the message without the initialization check, copying each present field and its
         * presence bit.
         */
        @java.lang.Override
        public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder buildPartial() {
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder result = new com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder(this);
          // Reads this builder's bits once and builds the result's bits from zero, so only bits
          // for fields actually copied end up set.
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            // The value comes from the plain field or, once a nested builder exists, from building
            // that nested builder.
            if (borderBuilder_ == null) {
              result.border_ = border_;
            } else {
              // Building the nested builder gives a message that is not affected by later edits
              // made through that builder.
              result.border_ = borderBuilder_.build();
            }
            to_bitField0_ |= 0x00000001;
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            if (refBuilder_ == null) {
              result.ref_ = ref_;
            } else {
              result.ref_ = refBuilder_.build();
            }
            to_bitField0_ |= 0x00000002;
          }
          // The result gets a bit mask with exactly the copied fields, for example 0x03 when both
          // border and ref are present.
          result.bitField0_ = to_bitField0_;
          // Tells the base class a message was built, so later edits report changes to the parent
          // again.
          onBuilt();
          return result;
        }

        /**
         * These overrides only call the base class; they exist so the methods return this Builder
         * type for chaining.
         */
        @java.lang.Override
        public Builder clone() {
          return super.clone();
        }
        @java.lang.Override
        public Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
          return super.setField(field, value);
        }
        @java.lang.Override
        public Builder clearField(
            Descriptors.FieldDescriptor field) {
          return super.clearField(field);
        }
        @java.lang.Override
        public Builder clearOneof(
            Descriptors.OneofDescriptor oneof) {
          return super.clearOneof(oneof);
        }
        @java.lang.Override
        public Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, Object value) {
          return super.setRepeatedField(field, index, value);
        }
        @java.lang.Override
        public Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
          return super.addRepeatedField(field, value);
        }
        /**
         * A CellBorder argument takes the typed merge below; any other message goes through the
         * base class's descriptor-based merge.
         */
        @java.lang.Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder) {
            return mergeFrom((com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Copies every field present in other into this builder, merging sub-messages field by
         * field; fields absent from other are left as they are.
         */
        public Builder mergeFrom(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder other) {
          // Merging the default instance would change nothing, so it returns at once without
          // notifying the parent.
          if (other == com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance()) return this;
          // Uses mergeBorder rather than setBorder, so a border already in this builder is
          // combined with the incoming one rather than replaced.
          if (other.hasBorder()) {
            mergeBorder(other.getBorder());
          }
          if (other.hasRef()) {
            mergeRef(other.getRef());
          }
          // Unknown fields of other are added to this builder's own.
          this.mergeUnknownFields(other.unknownFields);
          // Marks the builder as changed so a parent builder sees the edit.
          onChanged();
          return this;
        }

        /**
         * Unlike the message version, the result is not cached, since the builder's contents can
         * still change.
         */
        @java.lang.Override
        public final boolean isInitialized() {
          if (hasBorder()) {
            if (!getBorder().isInitialized()) {
              return false;
            }
          }
          if (hasRef()) {
            if (!getRef().isInitialized()) {
              return false;
            }
          }
          return true;
        }

        /**
         * Parses a whole CellBorder from the stream and merges it into this builder, rather than
         * reading fields straight into the builder.
         */
        @java.lang.Override
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder parsedMessage = null;
          try {
            // parsePartialFrom skips the initialization check, so data missing nested required
            // fields still merges and only build would reject it.
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // On a parse error the fields read so far are taken from the exception, so they are
            // merged before the error is rethrown.
            parsedMessage = (com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder) e.getUnfinishedMessage();
            // Rethrows the original IOException when the failure came from the stream, or the
            // protobuf exception otherwise.
            throw e.unwrapIOException();
          } finally {
            // Runs on success and on failure; after a failed call the builder holds whatever was
            // read before the error.
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        /**
         * Builder-side presence bits with the same layout as the message: 0x01 for border, 0x02
         * for ref.
         */
        private int bitField0_;

        /**
         * Holds the border value only while borderBuilder_ is null; once the nested builder exists
         * this is set to null and the builder owns the value.
         */
        private com.zoho.shapes.StrokeProtos.Stroke border_;
        private com.google.protobuf.SingleFieldBuilderV3<
            com.zoho.shapes.StrokeProtos.Stroke, com.zoho.shapes.StrokeProtos.Stroke.Builder, com.zoho.shapes.StrokeProtos.StrokeOrBuilder> borderBuilder_;
        /**
         * @return Whether the border field is set.
         */
        public boolean hasBorder() {
          return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * @return The border.
         */
        public com.zoho.shapes.StrokeProtos.Stroke getBorder() {
          // Reads from whichever slot currently owns the value; an empty slot yields the Stroke
          // default instance.
          if (borderBuilder_ == null) {
            return border_ == null ? com.zoho.shapes.StrokeProtos.Stroke.getDefaultInstance() : border_;
          } else {
            return borderBuilder_.getMessage();
          }
        }
        /**
         * Replaces border and marks it present; a null value throws NullPointerException on the
         * plain-field path.
         */
        public Builder setBorder(com.zoho.shapes.StrokeProtos.Stroke value) {
          if (borderBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            border_ = value;
            onChanged();
          } else {
            borderBuilder_.setMessage(value);
          }
          bitField0_ |= 0x00000001;
          return this;
        }
        /**
         * Builds the given Stroke builder immediately, so later changes to that builder do not
         * reach this one.
         */
        public Builder setBorder(
            com.zoho.shapes.StrokeProtos.Stroke.Builder builderForValue) {
          if (borderBuilder_ == null) {
            border_ = builderForValue.build();
            onChanged();
          } else {
            borderBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 0x00000001;
          return this;
        }
        /**
         * Combines value with the current border: if a non-default border is already present,
         * fields of value are merged over it; otherwise value simply becomes the border.
         */
        public Builder mergeBorder(com.zoho.shapes.StrokeProtos.Stroke value) {
          if (borderBuilder_ == null) {
            // All three conditions must hold to merge; a border that is absent, null or the shared
            // default is replaced outright, since merging into it would give value anyway.
            if (((bitField0_ & 0x00000001) != 0) &&
              border_ != null &&
              border_ != com.zoho.shapes.StrokeProtos.Stroke.getDefaultInstance()) {
              // Copies the current border into a fresh Stroke builder, merges value over it and
              // stores the result without an initialization check.
              border_ = com.zoho.shapes.StrokeProtos.Stroke.newBuilder(border_).mergeFrom(value).buildPartial();
            } else {
              // Example: with no border present, mergeBorder(s) leaves border equal to s, and
              // hasBorder becomes true.
              border_ = value;
            }
            onChanged();
          } else {
            // Once a nested builder exists, merging goes to it so open views of that builder see
            // the change.
            borderBuilder_.mergeFrom(value);
          }
          bitField0_ |= 0x00000001;
          return this;
        }
        /**
         * Drops the border and its presence bit; getBorder then returns the empty Stroke.
         */
        public Builder clearBorder() {
          if (borderBuilder_ == null) {
            border_ = null;
            onChanged();
          } else {
            borderBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000001);
          return this;
        }
        /**
         * Sets the presence bit before handing out the nested builder, so even an untouched
         * returned builder makes hasBorder true and writeTo emits an empty border.
         */
        public com.zoho.shapes.StrokeProtos.Stroke.Builder getBorderBuilder() {
          bitField0_ |= 0x00000001;
          onChanged();
          return getBorderFieldBuilder().getBuilder();
        }
        /**
         * Returns a live view when a nested builder exists, otherwise the stored value or the
         * default.
         */
        public com.zoho.shapes.StrokeProtos.StrokeOrBuilder getBorderOrBuilder() {
          if (borderBuilder_ != null) {
            return borderBuilder_.getMessageOrBuilder();
          } else {
            return border_ == null ?
                com.zoho.shapes.StrokeProtos.Stroke.getDefaultInstance() : border_;
          }
        }
        /**
         * Creates the nested builder on first call, seeding it with the current border and linking
         * it to this builder so edits through it call this builder's onChanged.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
            com.zoho.shapes.StrokeProtos.Stroke, com.zoho.shapes.StrokeProtos.Stroke.Builder, com.zoho.shapes.StrokeProtos.StrokeOrBuilder>
            getBorderFieldBuilder() {
          if (borderBuilder_ == null) {
            borderBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                com.zoho.shapes.StrokeProtos.Stroke, com.zoho.shapes.StrokeProtos.Stroke.Builder, com.zoho.shapes.StrokeProtos.StrokeOrBuilder>(
                    getBorder(),
                    getParentForChildren(),
                    isClean());
            // After the value moves into the nested builder, the plain field is nulled so the
            // value has a single owner.
            border_ = null;
          }
          return borderBuilder_;
        }

        /**
         * Holds ref only until refBuilder_ is created; after that refBuilder_ owns the value and
         * this stays null.
         */
        private com.zoho.shapes.ReferenceProtos.Reference ref_;
        private com.google.protobuf.SingleFieldBuilderV3<
            com.zoho.shapes.ReferenceProtos.Reference, com.zoho.shapes.ReferenceProtos.Reference.Builder, com.zoho.shapes.ReferenceProtos.ReferenceOrBuilder> refBuilder_;
        /**
         * @return Whether the ref field is set.
         */
        public boolean hasRef() {
          return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * @return The ref.
         */
        public com.zoho.shapes.ReferenceProtos.Reference getRef() {
          // Reads ref from the owning slot, defaulting to the empty Reference.
          if (refBuilder_ == null) {
            return ref_ == null ? com.zoho.shapes.ReferenceProtos.Reference.getDefaultInstance() : ref_;
          } else {
            return refBuilder_.getMessage();
          }
        }
        /**
         * Replaces ref and sets bit 0x02; null is rejected on the plain-field path.
         */
        public Builder setRef(com.zoho.shapes.ReferenceProtos.Reference value) {
          if (refBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ref_ = value;
            onChanged();
          } else {
            refBuilder_.setMessage(value);
          }
          bitField0_ |= 0x00000002;
          return this;
        }
        /**
         * The given Reference builder is built now; its later edits are not seen here.
         */
        public Builder setRef(
            com.zoho.shapes.ReferenceProtos.Reference.Builder builderForValue) {
          if (refBuilder_ == null) {
            ref_ = builderForValue.build();
            onChanged();
          } else {
            refBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 0x00000002;
          return this;
        }
        /**
         * Same merge rule as mergeBorder: a present, non-null, non-default ref is merged into,
         * anything else is replaced by value.
         */
        public Builder mergeRef(com.zoho.shapes.ReferenceProtos.Reference value) {
          if (refBuilder_ == null) {
            if (((bitField0_ & 0x00000002) != 0) &&
              ref_ != null &&
              ref_ != com.zoho.shapes.ReferenceProtos.Reference.getDefaultInstance()) {
              // Field-by-field merge of value over the existing ref through a temporary Reference
              // builder.
              ref_ = com.zoho.shapes.ReferenceProtos.Reference.newBuilder(ref_).mergeFrom(value).buildPartial();
            } else {
              ref_ = value;
            }
            onChanged();
          } else {
            refBuilder_.mergeFrom(value);
          }
          bitField0_ |= 0x00000002;
          return this;
        }
        /**
         * Removes ref and clears bit 0x02 so hasRef returns false.
         */
        public Builder clearRef() {
          if (refBuilder_ == null) {
            ref_ = null;
            onChanged();
          } else {
            refBuilder_.clear();
          }
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }
        /**
         * Marks ref present before returning the nested builder, even if the caller then changes
         * nothing.
         */
        public com.zoho.shapes.ReferenceProtos.Reference.Builder getRefBuilder() {
          bitField0_ |= 0x00000002;
          onChanged();
          return getRefFieldBuilder().getBuilder();
        }
        /**
         * Live nested view if one exists, else the stored Reference or the default.
         */
        public com.zoho.shapes.ReferenceProtos.ReferenceOrBuilder getRefOrBuilder() {
          if (refBuilder_ != null) {
            return refBuilder_.getMessageOrBuilder();
          } else {
            return ref_ == null ?
                com.zoho.shapes.ReferenceProtos.Reference.getDefaultInstance() : ref_;
          }
        }
        /**
         * Creates refBuilder_ lazily from the current ref and moves ownership of the value into
         * it.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
            com.zoho.shapes.ReferenceProtos.Reference, com.zoho.shapes.ReferenceProtos.Reference.Builder, com.zoho.shapes.ReferenceProtos.ReferenceOrBuilder>
            getRefFieldBuilder() {
          if (refBuilder_ == null) {
            refBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                com.zoho.shapes.ReferenceProtos.Reference, com.zoho.shapes.ReferenceProtos.Reference.Builder, com.zoho.shapes.ReferenceProtos.ReferenceOrBuilder>(
                    getRef(),
                    getParentForChildren(),
                    isClean());
            // Clears the plain slot so ref and refBuilder_ never both hold the value.
            ref_ = null;
          }
          return refBuilder_;
        }
        /**
         * These overrides only call the base class and narrow the return type to this Builder.
         */
        @java.lang.Override
        public final Builder setUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
          return super.setUnknownFields(unknownFields);
        }

        @java.lang.Override
        public final Builder mergeUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
          return super.mergeUnknownFields(unknownFields);
        }

      }

      /**
       * The shared empty CellBorder: no fields set and no unknown fields; getters of unset
       * CellBorder fields in TableCellBorders return it.
       */
      private static final com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder DEFAULT_INSTANCE;
      static {
        // Created once when the class initializes, through the no-argument constructor.
        DEFAULT_INSTANCE = new com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder();
      }

      /**
       * Callers compare against this instance by reference, as mergeFrom does to skip empty
       * merges.
       */
      public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Parser whose parsePartialFrom runs the private stream constructor; the base class adds the
       * full-parse methods with the initialization check.
       */
      private static final com.google.protobuf.Parser<CellBorder>
          PARSER = new com.google.protobuf.AbstractParser<CellBorder>() {
        @java.lang.Override
        public CellBorder parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          // Each call creates a new CellBorder that reads the stream until its end or an end-group
          // tag.
          return new CellBorder(input, extensionRegistry);
        }
      };

      /**
       * The parser instance used by the outer message's stream constructor to read each of its
       * eight border fields.
       */
      public static com.google.protobuf.Parser<CellBorder> parser() {
        return PARSER;
      }

      @java.lang.Override
      public com.google.protobuf.Parser<CellBorder> getParserForType() {
        return PARSER;
      }

      @java.lang.Override
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

    /**
     * Presence bits for the eight borders: 0x01 left, 0x02 top, 0x04 right, 0x08 bottom, 0x10
     * blToTr, 0x20 tlToBr, 0x40 inHor, 0x80 inVer.
     */
    private int bitField0_;
    /**
     * Wire field number of left; hashCode mixes it in before left's value hash.
     */
    public static final int LEFT_FIELD_NUMBER = 1;
    /**
     * Null when left was never set; left_ being null and bit 0x01 being clear go together on
     * messages made by this file's code.
     */
    private com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder left_;
    /**
     * @return Whether the left field is set.
     */
    public boolean hasLeft() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The left.
     */
    public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getLeft() {
      // Returns the shared empty CellBorder for an unset left, so reads need no null check.
      return left_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : left_;
    }
    public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getLeftOrBuilder() {
      // On a built message the OrBuilder view is just the stored CellBorder or the default.
      return left_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : left_;
    }

    /**
     * Field numbers 1 to 8 follow the order of the presence bits, so field n uses bit 1 << (n -
     * 1); top is 2 and bit 0x02.
     */
    public static final int TOP_FIELD_NUMBER = 2;
    private com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder top_;
    /**
     * @return Whether the top field is set.
     */
    public boolean hasTop() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The top.
     */
    public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getTop() {
      return top_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : top_;
    }
    public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getTopOrBuilder() {
      return top_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : top_;
    }

    public static final int RIGHT_FIELD_NUMBER = 3;
    /**
     * Null when right is unset; getRight then returns the empty CellBorder.
     */
    private com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder right_;
    /**
     * @return Whether the right field is set.
     */
    public boolean hasRight() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The right.
     */
    public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getRight() {
      return right_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : right_;
    }
    public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getRightOrBuilder() {
      return right_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : right_;
    }

    public static final int BOTTOM_FIELD_NUMBER = 4;
    /**
     * Null when bottom is unset; presence is read from bit 0x08.
     */
    private com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder bottom_;
    /**
     * @return Whether the bottom field is set.
     */
    public boolean hasBottom() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * @return The bottom.
     */
    public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getBottom() {
      return bottom_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : bottom_;
    }
    public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getBottomOrBuilder() {
      return bottom_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : bottom_;
    }

    /**
     * blToTr is field 5, so its bit is 1 << 4 = 0x10.
     */
    public static final int BLTOTR_FIELD_NUMBER = 5;
    private com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder blToTr_;
    /**
     * @return Whether the blToTr field is set.
     */
    public boolean hasBlToTr() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * @return The blToTr.
     */
    public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getBlToTr() {
      return blToTr_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : blToTr_;
    }
    public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getBlToTrOrBuilder() {
      return blToTr_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : blToTr_;
    }

    public static final int TLTOBR_FIELD_NUMBER = 6;
    /**
     * tlToBr is field 6, so its bit is 1 << 5 = 0x20.
     */
    private com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder tlToBr_;
    /**
     * @return Whether the tlToBr field is set.
     */
    public boolean hasTlToBr() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * @return The tlToBr.
     */
    public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getTlToBr() {
      return tlToBr_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : tlToBr_;
    }
    public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getTlToBrOrBuilder() {
      return tlToBr_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : tlToBr_;
    }

    /**
     * inHor is field 7, so its bit is 1 << 6 = 0x40.
     */
    public static final int INHOR_FIELD_NUMBER = 7;
    private com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder inHor_;
    /**
     * @return Whether the inHor field is set.
     */
    public boolean hasInHor() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * @return The inHor.
     */
    public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getInHor() {
      return inHor_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : inHor_;
    }
    public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getInHorOrBuilder() {
      return inHor_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : inHor_;
    }

    /**
     * inVer is field 8, so its bit is 1 << 7 = 0x80.
     */
    public static final int INVER_FIELD_NUMBER = 8;
    private com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder inVer_;
    /**
     * @return Whether the inVer field is set.
     */
    public boolean hasInVer() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * @return The inVer.
     */
    public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getInVer() {
      return inVer_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : inVer_;
    }
    public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getInVerOrBuilder() {
      return inVer_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : inVer_;
    }

    /**
     * Cache for isInitialized: -1 not computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // A cached result returns without visiting the eight sub-messages again.
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Each present border must itself be initialized, which in turn checks its border and ref;
      // the first failure caches false and stops.
      if (hasLeft()) {
        if (!getLeft().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasTop()) {
        if (!getTop().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasRight()) {
        if (!getRight().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasBottom()) {
        if (!getBottom().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasBlToTr()) {
        if (!getBlToTr().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasTlToBr()) {
        if (!getTlToBr().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasInHor()) {
        if (!getInHor().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasInVer()) {
        if (!getInVer().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // All present borders passed, so true is cached.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present borders in field-number order 1 to 8, each as a tag, a length and the
     * CellBorder bytes, then the unknown fields.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Example: with only left present and empty, the output is the two bytes 0x0A 0x00, the tag
      // for field 1 and a zero length.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getLeft());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getTop());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeMessage(3, getRight());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeMessage(4, getBottom());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeMessage(5, getBlToTr());
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.writeMessage(6, getTlToBr());
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.writeMessage(7, getInHor());
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        output.writeMessage(8, getInVer());
      }
      // Unknown fields kept from parsing are written after all known fields.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // Returns the size cached by an earlier call, which is valid because a built message does
      // not change.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // Each present border adds tag plus length varint plus body; an empty left adds 1 + 1 + 0
        // = 2.
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getLeft());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getTop());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getRight());
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getBottom());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getBlToTr());
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, getTlToBr());
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, getInHor());
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(8, getInVer());
      }
      // Unknown field bytes are counted too, matching what writeTo emits.
      size += unknownFields.getSerializedSize();
      // The cached size is also what writeMessage uses when this message is embedded inside
      // another.
      memoizedSize = size;
      return size;
    }

    /**
     * Equal when the same borders are present, each present pair is equal, and unknown fields
     * match.
     */
    @java.lang.Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Other types go to the base class comparison.
      if (!(obj instanceof com.zoho.shapes.TableCellBordersProtos.TableCellBorders)) {
        return super.equals(obj);
      }
      com.zoho.shapes.TableCellBordersProtos.TableCellBorders other = (com.zoho.shapes.TableCellBordersProtos.TableCellBorders) obj;

      // Presence is compared before values, so an unset left and a left set to an empty CellBorder
      // make two messages unequal.
      if (hasLeft() != other.hasLeft()) return false;
      if (hasLeft()) {
        if (!getLeft()
            .equals(other.getLeft())) return false;
      }
      if (hasTop() != other.hasTop()) return false;
      if (hasTop()) {
        if (!getTop()
            .equals(other.getTop())) return false;
      }
      if (hasRight() != other.hasRight()) return false;
      if (hasRight()) {
        if (!getRight()
            .equals(other.getRight())) return false;
      }
      if (hasBottom() != other.hasBottom()) return false;
      if (hasBottom()) {
        if (!getBottom()
            .equals(other.getBottom())) return false;
      }
      if (hasBlToTr() != other.hasBlToTr()) return false;
      if (hasBlToTr()) {
        if (!getBlToTr()
            .equals(other.getBlToTr())) return false;
      }
      if (hasTlToBr() != other.hasTlToBr()) return false;
      if (hasTlToBr()) {
        if (!getTlToBr()
            .equals(other.getTlToBr())) return false;
      }
      if (hasInHor() != other.hasInHor()) return false;
      if (hasInHor()) {
        if (!getInHor()
            .equals(other.getInHor())) return false;
      }
      if (hasInVer() != other.hasInVer()) return false;
      if (hasInVer()) {
        if (!getInVer()
            .equals(other.getInVer())) return false;
      }
      // Unknown fields count for equality as well.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // Zero marks the hash as not yet computed; any other value is returned at once.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes 41, the descriptor hash, then for each present border 37*hash + its field number and
      // 53*hash + its hash, then 29*hash + the unknown-fields hash.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasLeft()) {
        hash = (37 * hash) + LEFT_FIELD_NUMBER;
        hash = (53 * hash) + getLeft().hashCode();
      }
      if (hasTop()) {
        hash = (37 * hash) + TOP_FIELD_NUMBER;
        hash = (53 * hash) + getTop().hashCode();
      }
      if (hasRight()) {
        hash = (37 * hash) + RIGHT_FIELD_NUMBER;
        hash = (53 * hash) + getRight().hashCode();
      }
      if (hasBottom()) {
        hash = (37 * hash) + BOTTOM_FIELD_NUMBER;
        hash = (53 * hash) + getBottom().hashCode();
      }
      if (hasBlToTr()) {
        hash = (37 * hash) + BLTOTR_FIELD_NUMBER;
        hash = (53 * hash) + getBlToTr().hashCode();
      }
      if (hasTlToBr()) {
        hash = (37 * hash) + TLTOBR_FIELD_NUMBER;
        hash = (53 * hash) + getTlToBr().hashCode();
      }
      if (hasInHor()) {
        hash = (37 * hash) + INHOR_FIELD_NUMBER;
        hash = (53 * hash) + getInHor().hashCode();
      }
      if (hasInVer()) {
        hash = (37 * hash) + INVER_FIELD_NUMBER;
        hash = (53 * hash) + getInVer().hashCode();
      }
      // Unknown fields enter last, in line with equals comparing them.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * All parseFrom overloads delegate to PARSER and throw InvalidProtocolBufferException for
     * malformed input or a result that fails isInitialized.
     */
    public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream input goes through parseWithIOException so stream I/O errors arrive as IOException.
     */
    public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes; returns null if the stream ends
     * before the first byte.
     */
    public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Continues reading an already-open CodedInputStream from its current position.
     */
    public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Generic factory hook returning a new empty builder.
     */
    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Empty builder, because toBuilder on DEFAULT_INSTANCE skips the merge.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.zoho.shapes.TableCellBordersProtos.TableCellBorders prototype) {
      // Begins from the prototype: every present border and the unknown fields are merged into the
      // new builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // For any other instance the builder starts with a copy of this message's present fields.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      // Builder used when TableCellBorders is edited as a nested field of some other message
      // builder; edits notify that parent.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.zoho.shapes.TableCellBorders}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        com.zoho.shapes.TableCellBordersProtos.TableCellBordersOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor as the message class, for code holding only the builder type.
        return com.zoho.shapes.TableCellBordersProtos.internal_static_com_zoho_shapes_TableCellBorders_descriptor;
      }

      @java.lang.Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Shares the message's accessor table bound to both classes.
        return com.zoho.shapes.TableCellBordersProtos.internal_static_com_zoho_shapes_TableCellBorders_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.zoho.shapes.TableCellBordersProtos.TableCellBorders.class, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.Builder.class);
      }

      // Construct using com.zoho.shapes.TableCellBordersProtos.TableCellBorders.newBuilder()
      private Builder() {
        // A top-level builder has no parent; nested field builders are created only if the runtime
        // flag requires it.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        // The parent is kept by the base class and receives onChanged calls.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // With the runtime's alwaysUseFieldBuilders flag on, all eight nested border builders are
        // created at construction.
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getLeftFieldBuilder();
          getTopFieldBuilder();
          getRightFieldBuilder();
          getBottomFieldBuilder();
          getBlToTrFieldBuilder();
          getTlToBrFieldBuilder();
          getInHorFieldBuilder();
          getInVerFieldBuilder();
        }
      }
      /**
       * Resets every border and presence bit; existing nested builders are cleared in place rather
       * than discarded, so views already handed out stay connected.
       */
      @java.lang.Override
      public Builder clear() {
        super.clear();
        // Same pattern for each of the eight borders: drop the plain value, or clear the nested
        // builder that owns it, then clear that border's bit.
        if (leftBuilder_ == null) {
          left_ = null;
        } else {
          leftBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (topBuilder_ == null) {
          top_ = null;
        } else {
          topBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (rightBuilder_ == null) {
          right_ = null;
        } else {
          rightBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        if (bottomBuilder_ == null) {
          bottom_ = null;
        } else {
          bottomBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        if (blToTrBuilder_ == null) {
          blToTr_ = null;
        } else {
          blToTrBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        if (tlToBrBuilder_ == null) {
          tlToBr_ = null;
        } else {
          tlToBrBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        if (inHorBuilder_ == null) {
          inHor_ = null;
        } else {
          inHorBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        if (inVerBuilder_ == null) {
          inVer_ = null;
        } else {
          inVerBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      @java.lang.Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.zoho.shapes.TableCellBordersProtos.internal_static_com_zoho_shapes_TableCellBorders_descriptor;
      }

      @java.lang.Override
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders getDefaultInstanceForType() {
        return com.zoho.shapes.TableCellBordersProtos.TableCellBorders.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when a present border fails isInitialized;
       * buildPartial skips this check.
       */
      @java.lang.Override
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders build() {
        com.zoho.shapes.TableCellBordersProtos.TableCellBorders result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Creates the message and copies each border whose presence bit is set, along with its bit.
       */
      @java.lang.Override
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders buildPartial() {
        com.zoho.shapes.TableCellBordersProtos.TableCellBorders result = new com.zoho.shapes.TableCellBordersProtos.TableCellBorders(this);
        // The result's bits start at zero and gain one bit per copied border, so they match
        // exactly what was copied.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          // The value is taken from the plain slot or, when a nested builder owns it, built from
          // that nested builder.
          if (leftBuilder_ == null) {
            result.left_ = left_;
          } else {
            result.left_ = leftBuilder_.build();
          }
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          if (topBuilder_ == null) {
            result.top_ = top_;
          } else {
            result.top_ = topBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          if (rightBuilder_ == null) {
            result.right_ = right_;
          } else {
            result.right_ = rightBuilder_.build();
          }
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          if (bottomBuilder_ == null) {
            result.bottom_ = bottom_;
          } else {
            result.bottom_ = bottomBuilder_.build();
          }
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          if (blToTrBuilder_ == null) {
            result.blToTr_ = blToTr_;
          } else {
            result.blToTr_ = blToTrBuilder_.build();
          }
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          if (tlToBrBuilder_ == null) {
            result.tlToBr_ = tlToBr_;
          } else {
            result.tlToBr_ = tlToBrBuilder_.build();
          }
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          if (inHorBuilder_ == null) {
            result.inHor_ = inHor_;
          } else {
            result.inHor_ = inHorBuilder_.build();
          }
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          if (inVerBuilder_ == null) {
            result.inVer_ = inVer_;
          } else {
            result.inVer_ = inVerBuilder_.build();
          }
          to_bitField0_ |= 0x00000080;
        }
        // For example, with left and inVer present the result receives 0x01 | 0x80 = 0x81.
        result.bitField0_ = to_bitField0_;
        // Signals a completed build so later edits report changes to the parent again.
        onBuilt();
        return result;
      }

      /**
       * These overrides only forward to the base class so chained calls keep this Builder type.
       */
      @java.lang.Override
      public Builder clone() {
        return super.clone();
      }
      @java.lang.Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @java.lang.Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @java.lang.Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @java.lang.Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @java.lang.Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * A TableCellBorders argument uses the typed merge; other message types go through
       * descriptor-based merging in the base class.
       */
      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.zoho.shapes.TableCellBordersProtos.TableCellBorders) {
          return mergeFrom((com.zoho.shapes.TableCellBordersProtos.TableCellBorders)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges each border present in other into this builder, using the merge methods so existing
       * borders are combined, not overwritten; absent borders are left alone.
       */
      public Builder mergeFrom(com.zoho.shapes.TableCellBordersProtos.TableCellBorders other) {
        // Merging the default instance is a no-op, so it returns without calling onChanged.
        if (other == com.zoho.shapes.TableCellBordersProtos.TableCellBorders.getDefaultInstance()) return this;
        // Example: this has left with border set and other has left with only ref set; after
        // merging, left has both border and ref.
        if (other.hasLeft()) {
          mergeLeft(other.getLeft());
        }
        if (other.hasTop()) {
          mergeTop(other.getTop());
        }
        if (other.hasRight()) {
          mergeRight(other.getRight());
        }
        if (other.hasBottom()) {
          mergeBottom(other.getBottom());
        }
        if (other.hasBlToTr()) {
          mergeBlToTr(other.getBlToTr());
        }
        if (other.hasTlToBr()) {
          mergeTlToBr(other.getTlToBr());
        }
        if (other.hasInHor()) {
          mergeInHor(other.getInHor());
        }
        if (other.hasInVer()) {
          mergeInVer(other.getInVer());
        }
        // Unknown fields from other are added to this builder's unknown fields.
        this.mergeUnknownFields(other.unknownFields);
        // Reports the change to a parent builder, if there is one.
        onChanged();
        return this;
      }

      /**
       * Not cached, because the builder can still be edited; each call checks every present border
       * again.
       */
      @java.lang.Override
      public final boolean isInitialized() {
        if (hasLeft()) {
          if (!getLeft().isInitialized()) {
            return false;
          }
        }
        if (hasTop()) {
          if (!getTop().isInitialized()) {
            return false;
          }
        }
        if (hasRight()) {
          if (!getRight().isInitialized()) {
            return false;
          }
        }
        if (hasBottom()) {
          if (!getBottom().isInitialized()) {
            return false;
          }
        }
        if (hasBlToTr()) {
          if (!getBlToTr().isInitialized()) {
            return false;
          }
        }
        if (hasTlToBr()) {
          if (!getTlToBr().isInitialized()) {
            return false;
          }
        }
        if (hasInHor()) {
          if (!getInHor().isInitialized()) {
            return false;
          }
        }
        if (hasInVer()) {
          if (!getInVer().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Parses a complete TableCellBorders from the stream and then merges it into this builder.
       */
      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.zoho.shapes.TableCellBordersProtos.TableCellBorders parsedMessage = null;
        try {
          // parsePartialFrom skips the initialization check, leaving that to build.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // On error, the fields read before the failure are taken from the exception so they can
          // still be merged.
          parsedMessage = (com.zoho.shapes.TableCellBordersProtos.TableCellBorders) e.getUnfinishedMessage();
          // Rethrows the stream's own IOException when that caused the failure, else the protobuf
          // exception.
          throw e.unwrapIOException();
        } finally {
          // The merge runs on both paths, so a failed call still leaves the partial data in this
          // builder.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits with the same layout as the message's bitField0_, 0x01 for left up
       * to 0x80 for inVer.
       */
      private int bitField0_;

      /**
       * Holds left only while leftBuilder_ is null; creating the nested builder moves the value
       * there and nulls this slot.
       */
      private com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder left_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder> leftBuilder_;
      /**
       * @return Whether the left field is set.
       */
      public boolean hasLeft() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * @return The left.
       */
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getLeft() {
        // Reads left from whichever slot owns it, returning the empty CellBorder when unset.
        if (leftBuilder_ == null) {
          return left_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : left_;
        } else {
          return leftBuilder_.getMessage();
        }
      }
      /**
       * Replaces left and sets bit 0x01; null throws NullPointerException on the plain-field path.
       */
      public Builder setLeft(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder value) {
        if (leftBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          left_ = value;
          onChanged();
        } else {
          leftBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * The passed builder is built at once, so it must be initialized and its later edits do not
       * reach this builder.
       */
      public Builder setLeft(
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder builderForValue) {
        if (leftBuilder_ == null) {
          left_ = builderForValue.build();
          onChanged();
        } else {
          leftBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Combines value with the current left: a present, non-null, non-default left is merged into
       * field by field; otherwise value becomes left.
       */
      public Builder mergeLeft(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder value) {
        if (leftBuilder_ == null) {
          // Checking against the shared default avoids copying an empty CellBorder only to merge
          // value over it.
          if (((bitField0_ & 0x00000001) != 0) &&
            left_ != null &&
            left_ != com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance()) {
            // The existing left is copied into a fresh CellBorder builder, value merged over it,
            // and the result built without the initialization check.
            left_ = com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.newBuilder(left_).mergeFrom(value).buildPartial();
          } else {
            // Example: if left was unset, mergeLeft(c) stores c itself and sets bit 0x01.
            left_ = value;
          }
          onChanged();
        } else {
          // With a nested builder present the merge goes there, keeping any handed-out view in
          // step.
          leftBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Removes left and clears bit 0x01, so hasLeft is false and getLeft returns the empty
       * CellBorder.
       */
      public Builder clearLeft() {
        if (leftBuilder_ == null) {
          left_ = null;
          onChanged();
        } else {
          leftBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * Marks left present before returning the nested builder, so hasLeft is true afterwards even
       * if the caller edits nothing.
       */
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder getLeftBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getLeftFieldBuilder().getBuilder();
      }
      /**
       * Live view through the nested builder when it exists, else the stored value or the default.
       */
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getLeftOrBuilder() {
        if (leftBuilder_ != null) {
          return leftBuilder_.getMessageOrBuilder();
        } else {
          return left_ == null ?
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : left_;
        }
      }
      /**
       * Creates leftBuilder_ on first use, seeded with the current left and linked to this builder
       * so edits through it mark this builder changed.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder>
          getLeftFieldBuilder() {
        if (leftBuilder_ == null) {
          leftBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder>(
                  getLeft(),
                  getParentForChildren(),
                  isClean());
          // Nulls the plain slot once the nested builder owns the value, so the two are never both
          // in use.
          left_ = null;
        }
        return leftBuilder_;
      }

      /**
       * Holds top until topBuilder_ is created, then stays null.
       */
      private com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder top_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder> topBuilder_;
      /**
       * @return Whether the top field is set.
       */
      public boolean hasTop() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * @return The top.
       */
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getTop() {
        // top is read from the owning slot, with the empty CellBorder as fallback.
        if (topBuilder_ == null) {
          return top_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : top_;
        } else {
          return topBuilder_.getMessage();
        }
      }
      /**
       * Sets top and bit 0x02, rejecting null on the plain-field path.
       */
      public Builder setTop(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder value) {
        if (topBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          top_ = value;
          onChanged();
        } else {
          topBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setTop(
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder builderForValue) {
        if (topBuilder_ == null) {
          top_ = builderForValue.build();
          onChanged();
        } else {
          topBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Same merge rule as mergeLeft, applied to top and bit 0x02.
       */
      public Builder mergeTop(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder value) {
        if (topBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
            top_ != null &&
            top_ != com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance()) {
            top_ = com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.newBuilder(top_).mergeFrom(value).buildPartial();
          } else {
            top_ = value;
          }
          onChanged();
        } else {
          topBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Clears top and bit 0x02.
       */
      public Builder clearTop() {
        if (topBuilder_ == null) {
          top_ = null;
          onChanged();
        } else {
          topBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * Sets bit 0x02 before returning the nested builder, so calling it alone makes top present.
       */
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder getTopBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getTopFieldBuilder().getBuilder();
      }
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getTopOrBuilder() {
        if (topBuilder_ != null) {
          return topBuilder_.getMessageOrBuilder();
        } else {
          return top_ == null ?
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : top_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder>
          getTopFieldBuilder() {
        // Lazily moves top into a nested builder linked to this one.
        if (topBuilder_ == null) {
          topBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder>(
                  getTop(),
                  getParentForChildren(),
                  isClean());
          top_ = null;
        }
        return topBuilder_;
      }

      /**
       * Holds right until rightBuilder_ takes over the value.
       */
      private com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder right_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder> rightBuilder_;
      /**
       * @return Whether the right field is set.
       */
      public boolean hasRight() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * @return The right.
       */
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getRight() {
        if (rightBuilder_ == null) {
          return right_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : right_;
        } else {
          return rightBuilder_.getMessage();
        }
      }
      /**
       * Sets right and bit 0x04; null is rejected without a nested builder.
       */
      public Builder setRight(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder value) {
        if (rightBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          right_ = value;
          onChanged();
        } else {
          rightBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setRight(
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder builderForValue) {
        if (rightBuilder_ == null) {
          right_ = builderForValue.build();
          onChanged();
        } else {
          rightBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Merges into a present, non-default right, otherwise replaces it, then sets bit 0x04.
       */
      public Builder mergeRight(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder value) {
        if (rightBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
            right_ != null &&
            right_ != com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance()) {
            right_ = com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.newBuilder(right_).mergeFrom(value).buildPartial();
          } else {
            right_ = value;
          }
          onChanged();
        } else {
          rightBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Clears right and bit 0x04.
       */
      public Builder clearRight() {
        if (rightBuilder_ == null) {
          right_ = null;
          onChanged();
        } else {
          rightBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * Marks right present with bit 0x04 before handing out its nested builder.
       */
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder getRightBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getRightFieldBuilder().getBuilder();
      }
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getRightOrBuilder() {
        if (rightBuilder_ != null) {
          return rightBuilder_.getMessageOrBuilder();
        } else {
          return right_ == null ?
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : right_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder>
          getRightFieldBuilder() {
        // Creates rightBuilder_ from the current right and nulls the plain slot.
        if (rightBuilder_ == null) {
          rightBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder>(
                  getRight(),
                  getParentForChildren(),
                  isClean());
          right_ = null;
        }
        return rightBuilder_;
      }

      /**
       * Holds bottom until bottomBuilder_ takes over.
       */
      private com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder bottom_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder> bottomBuilder_;
      /**
       * @return Whether the bottom field is set.
       */
      public boolean hasBottom() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * @return The bottom.
       */
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getBottom() {
        if (bottomBuilder_ == null) {
          return bottom_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : bottom_;
        } else {
          return bottomBuilder_.getMessage();
        }
      }
      /**
       * Sets bottom and bit 0x08.
       */
      public Builder setBottom(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder value) {
        if (bottomBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          bottom_ = value;
          onChanged();
        } else {
          bottomBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      public Builder setBottom(
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder builderForValue) {
        if (bottomBuilder_ == null) {
          bottom_ = builderForValue.build();
          onChanged();
        } else {
          bottomBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Merge rule for bottom: combine with a present non-default value, else replace; bit 0x08 is
       * set either way.
       */
      public Builder mergeBottom(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder value) {
        if (bottomBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0) &&
            bottom_ != null &&
            bottom_ != com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance()) {
            bottom_ = com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.newBuilder(bottom_).mergeFrom(value).buildPartial();
          } else {
            bottom_ = value;
          }
          onChanged();
        } else {
          bottomBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Clears bottom and bit 0x08.
       */
      public Builder clearBottom() {
        if (bottomBuilder_ == null) {
          bottom_ = null;
          onChanged();
        } else {
          bottomBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      /**
       * Getting the nested builder sets bit 0x08 at once.
       */
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder getBottomBuilder() {
        bitField0_ |= 0x00000008;
        onChanged();
        return getBottomFieldBuilder().getBuilder();
      }
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getBottomOrBuilder() {
        if (bottomBuilder_ != null) {
          return bottomBuilder_.getMessageOrBuilder();
        } else {
          return bottom_ == null ?
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : bottom_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder>
          getBottomFieldBuilder() {
        // Lazily moves bottom into a nested builder that reports edits here.
        if (bottomBuilder_ == null) {
          bottomBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder>(
                  getBottom(),
                  getParentForChildren(),
                  isClean());
          bottom_ = null;
        }
        return bottomBuilder_;
      }

      /**
       * Holds blToTr until blToTrBuilder_ takes over.
       */
      private com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder blToTr_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder> blToTrBuilder_;
      /**
       * @return Whether the blToTr field is set.
       */
      public boolean hasBlToTr() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * @return The blToTr.
       */
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getBlToTr() {
        if (blToTrBuilder_ == null) {
          return blToTr_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : blToTr_;
        } else {
          return blToTrBuilder_.getMessage();
        }
      }
      /**
       * Sets blToTr and bit 0x10.
       */
      public Builder setBlToTr(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder value) {
        if (blToTrBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          blToTr_ = value;
          onChanged();
        } else {
          blToTrBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      public Builder setBlToTr(
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder builderForValue) {
        if (blToTrBuilder_ == null) {
          blToTr_ = builderForValue.build();
          onChanged();
        } else {
          blToTrBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * Merge rule for blToTr, ending with bit 0x10 set.
       */
      public Builder mergeBlToTr(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder value) {
        if (blToTrBuilder_ == null) {
          if (((bitField0_ & 0x00000010) != 0) &&
            blToTr_ != null &&
            blToTr_ != com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance()) {
            blToTr_ = com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.newBuilder(blToTr_).mergeFrom(value).buildPartial();
          } else {
            blToTr_ = value;
          }
          onChanged();
        } else {
          blToTrBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000010;
        return this;
      }
      /**
       * Clears blToTr and bit 0x10.
       */
      public Builder clearBlToTr() {
        if (blToTrBuilder_ == null) {
          blToTr_ = null;
          onChanged();
        } else {
          blToTrBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }
      /**
       * Getting the nested builder sets bit 0x10 at once.
       */
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder getBlToTrBuilder() {
        bitField0_ |= 0x00000010;
        onChanged();
        return getBlToTrFieldBuilder().getBuilder();
      }
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getBlToTrOrBuilder() {
        if (blToTrBuilder_ != null) {
          return blToTrBuilder_.getMessageOrBuilder();
        } else {
          return blToTr_ == null ?
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : blToTr_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder>
          getBlToTrFieldBuilder() {
        // Lazily moves blToTr into a nested builder linked to this one.
        if (blToTrBuilder_ == null) {
          blToTrBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder>(
                  getBlToTr(),
                  getParentForChildren(),
                  isClean());
          blToTr_ = null;
        }
        return blToTrBuilder_;
      }

      /**
       * Holds tlToBr until tlToBrBuilder_ takes over.
       */
      private com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder tlToBr_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder> tlToBrBuilder_;
      /**
       * @return Whether the tlToBr field is set.
       */
      public boolean hasTlToBr() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * @return The tlToBr.
       */
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getTlToBr() {
        if (tlToBrBuilder_ == null) {
          return tlToBr_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : tlToBr_;
        } else {
          return tlToBrBuilder_.getMessage();
        }
      }
      /**
       * Sets tlToBr and bit 0x20.
       */
      public Builder setTlToBr(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder value) {
        if (tlToBrBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          tlToBr_ = value;
          onChanged();
        } else {
          tlToBrBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      public Builder setTlToBr(
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder builderForValue) {
        if (tlToBrBuilder_ == null) {
          tlToBr_ = builderForValue.build();
          onChanged();
        } else {
          tlToBrBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * Merge rule for tlToBr, ending with bit 0x20 set.
       */
      public Builder mergeTlToBr(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder value) {
        if (tlToBrBuilder_ == null) {
          if (((bitField0_ & 0x00000020) != 0) &&
            tlToBr_ != null &&
            tlToBr_ != com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance()) {
            tlToBr_ = com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.newBuilder(tlToBr_).mergeFrom(value).buildPartial();
          } else {
            tlToBr_ = value;
          }
          onChanged();
        } else {
          tlToBrBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }
      /**
       * Clears tlToBr and bit 0x20.
       */
      public Builder clearTlToBr() {
        if (tlToBrBuilder_ == null) {
          tlToBr_ = null;
          onChanged();
        } else {
          tlToBrBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }
      /**
       * Getting the nested builder sets bit 0x20 at once.
       */
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder getTlToBrBuilder() {
        bitField0_ |= 0x00000020;
        onChanged();
        return getTlToBrFieldBuilder().getBuilder();
      }
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getTlToBrOrBuilder() {
        if (tlToBrBuilder_ != null) {
          return tlToBrBuilder_.getMessageOrBuilder();
        } else {
          return tlToBr_ == null ?
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : tlToBr_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder>
          getTlToBrFieldBuilder() {
        // Lazily moves tlToBr into a nested builder linked to this one.
        if (tlToBrBuilder_ == null) {
          tlToBrBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder>(
                  getTlToBr(),
                  getParentForChildren(),
                  isClean());
          tlToBr_ = null;
        }
        return tlToBrBuilder_;
      }

      /**
       * Holds inHor until inHorBuilder_ takes over.
       */
      private com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder inHor_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder> inHorBuilder_;
      /**
       * @return Whether the inHor field is set.
       */
      public boolean hasInHor() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      /**
       * @return The inHor.
       */
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getInHor() {
        if (inHorBuilder_ == null) {
          return inHor_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : inHor_;
        } else {
          return inHorBuilder_.getMessage();
        }
      }
      /**
       * Sets inHor and bit 0x40.
       */
      public Builder setInHor(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder value) {
        if (inHorBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          inHor_ = value;
          onChanged();
        } else {
          inHorBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      public Builder setInHor(
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder builderForValue) {
        if (inHorBuilder_ == null) {
          inHor_ = builderForValue.build();
          onChanged();
        } else {
          inHorBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * Merge rule for inHor, ending with bit 0x40 set.
       */
      public Builder mergeInHor(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder value) {
        if (inHorBuilder_ == null) {
          if (((bitField0_ & 0x00000040) != 0) &&
            inHor_ != null &&
            inHor_ != com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance()) {
            inHor_ = com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.newBuilder(inHor_).mergeFrom(value).buildPartial();
          } else {
            inHor_ = value;
          }
          onChanged();
        } else {
          inHorBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * Clears inHor and bit 0x40.
       */
      public Builder clearInHor() {
        if (inHorBuilder_ == null) {
          inHor_ = null;
          onChanged();
        } else {
          inHorBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }
      /**
       * Getting the nested builder sets bit 0x40 at once.
       */
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder getInHorBuilder() {
        bitField0_ |= 0x00000040;
        onChanged();
        return getInHorFieldBuilder().getBuilder();
      }
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getInHorOrBuilder() {
        if (inHorBuilder_ != null) {
          return inHorBuilder_.getMessageOrBuilder();
        } else {
          return inHor_ == null ?
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : inHor_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder>
          getInHorFieldBuilder() {
        // Lazily moves inHor into a nested builder linked to this one.
        if (inHorBuilder_ == null) {
          inHorBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder>(
                  getInHor(),
                  getParentForChildren(),
                  isClean());
          inHor_ = null;
        }
        return inHorBuilder_;
      }

      /**
       * Holds inVer until inVerBuilder_ takes over.
       */
      private com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder inVer_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder> inVerBuilder_;
      /**
       * @return Whether the inVer field is set.
       */
      public boolean hasInVer() {
        return ((bitField0_ & 0x00000080) != 0);
      }
      /**
       * @return The inVer.
       */
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder getInVer() {
        if (inVerBuilder_ == null) {
          return inVer_ == null ? com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : inVer_;
        } else {
          return inVerBuilder_.getMessage();
        }
      }
      /**
       * Sets inVer and bit 0x80.
       */
      public Builder setInVer(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder value) {
        if (inVerBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          inVer_ = value;
          onChanged();
        } else {
          inVerBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      public Builder setInVer(
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder builderForValue) {
        if (inVerBuilder_ == null) {
          inVer_ = builderForValue.build();
          onChanged();
        } else {
          inVerBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * Merge rule for inVer, ending with bit 0x80 set.
       */
      public Builder mergeInVer(com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder value) {
        if (inVerBuilder_ == null) {
          if (((bitField0_ & 0x00000080) != 0) &&
            inVer_ != null &&
            inVer_ != com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance()) {
            inVer_ = com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.newBuilder(inVer_).mergeFrom(value).buildPartial();
          } else {
            inVer_ = value;
          }
          onChanged();
        } else {
          inVerBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      /**
       * Clears inVer and bit 0x80.
       */
      public Builder clearInVer() {
        if (inVerBuilder_ == null) {
          inVer_ = null;
          onChanged();
        } else {
          inVerBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }
      /**
       * Getting the nested builder sets bit 0x80 at once.
       */
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder getInVerBuilder() {
        bitField0_ |= 0x00000080;
        onChanged();
        return getInVerFieldBuilder().getBuilder();
      }
      public com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder getInVerOrBuilder() {
        if (inVerBuilder_ != null) {
          return inVerBuilder_.getMessageOrBuilder();
        } else {
          return inVer_ == null ?
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.getDefaultInstance() : inVer_;
        }
      }
      private com.google.protobuf.SingleFieldBuilderV3<
          com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder>
          getInVerFieldBuilder() {
        // Lazily moves inVer into a nested builder, the last of the eight, and nulls the plain
        // slot.
        if (inVerBuilder_ == null) {
          inVerBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorder.Builder, com.zoho.shapes.TableCellBordersProtos.TableCellBorders.CellBorderOrBuilder>(
                  getInVer(),
                  getParentForChildren(),
                  isClean());
          inVer_ = null;
        }
        return inVerBuilder_;
      }
      /**
       * These overrides only call the base class and return this Builder type.
       */
      @java.lang.Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * The shared empty TableCellBorders: no borders set, no unknown fields.
     */
    private static final com.zoho.shapes.TableCellBordersProtos.TableCellBorders DEFAULT_INSTANCE;
    static {
      // Built once at class initialization through the no-argument constructor.
      DEFAULT_INSTANCE = new com.zoho.shapes.TableCellBordersProtos.TableCellBorders();
    }

    /**
     * Compared by reference in mergeFrom and toBuilder to skip needless copying.
     */
    public static com.zoho.shapes.TableCellBordersProtos.TableCellBorders getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parser for TableCellBorders; its parsePartialFrom runs the private stream constructor, and
     * the base class adds full parsing with the initialization check.
     */
    private static final com.google.protobuf.Parser<TableCellBorders>
        PARSER = new com.google.protobuf.AbstractParser<TableCellBorders>() {
      @java.lang.Override
      public TableCellBorders parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Each call reads a new message from the stream until its end or an end-group tag.
        return new TableCellBorders(input, extensionRegistry);
      }
    };

    /**
     * Static access to the parser for code that reads TableCellBorders values itself.
     */
    public static com.google.protobuf.Parser<TableCellBorders> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<TableCellBorders> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public com.zoho.shapes.TableCellBordersProtos.TableCellBorders getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Descriptor and accessor table for each message type, filled in by the static initializer below
   * and read by getDescriptor and internalGetFieldAccessorTable.
   */
  private static final Descriptors.Descriptor
    internal_static_com_zoho_shapes_TableCellBorders_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_TableCellBorders_fieldAccessorTable;
  private static final Descriptors.Descriptor
    internal_static_com_zoho_shapes_TableCellBorders_CellBorder_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_TableCellBorders_CellBorder_fieldAccessorTable;

  /**
   * File-level descriptor covering both message types; set once by the static initializer.
   */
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
    // Builds the file descriptor with the Stroke and Reference file descriptors as dependencies,
    // so the border and ref fields can resolve their message types.
    descriptor = Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
          new Descriptors.FileDescriptor[] {
            com.zoho.shapes.StrokeProtos.getDescriptor(),
            com.zoho.shapes.ReferenceProtos.getDescriptor(),
          });
    // TableCellBorders is looked up as the file's first message type.
    internal_static_com_zoho_shapes_TableCellBorders_descriptor =
      ((Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0));
    // Accessor table for TableCellBorders; it is bound to the message and builder methods later,
    // by ensureFieldAccessorsInitialized.
    internal_static_com_zoho_shapes_TableCellBorders_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_TableCellBorders_descriptor,
        new String[] { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", });
    // CellBorder is looked up as the first nested type inside TableCellBorders.
    internal_static_com_zoho_shapes_TableCellBorders_CellBorder_descriptor =
      ((Descriptors.Descriptor) internal_static_com_zoho_shapes_TableCellBorders_descriptor.getNestedTypes().get(0));
    // Accessor table for CellBorder, bound on first reflective use through
    // ensureFieldAccessorsInitialized.
    internal_static_com_zoho_shapes_TableCellBorders_CellBorder_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_TableCellBorders_CellBorder_descriptor,
        new String[] { "Border", "Ref", "Border", "Ref", });
    // Calling these static methods makes the JVM initialize the Stroke and Reference descriptor
    // classes; the returned values are not kept.
    com.zoho.shapes.StrokeProtos.getDescriptor();
    com.zoho.shapes.ReferenceProtos.getDescriptor();
  }

}
