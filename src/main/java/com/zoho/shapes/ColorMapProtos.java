/*
 * Holds a message of twelve required enum fields, each storing one ColorSchemeIndex number, along
 * with its enum, builder, parser and the descriptor wiring used for reflection. Bytes become a
 * message through PARSER, which runs the private stream constructor to read tag and value pairs.
 * Code builds one by calling Builder setters and then build(), which throws when any field was
 * never set. Message and builder each keep a bitField0_ word in which bit n-1 records that field n
 * was set, and writeTo, getSerializedSize, equals, hashCode and isInitialized all test those bits
 * rather than the raw values. The static block at the end fills the descriptor fields that every
 * getDescriptor method reads.
 */
package com.zoho.shapes;

/**
 * The private constructor prevents instances, so this class only serves as a namespace for the
 * nested message, its read interface and the file-level descriptor statics.
 */
public final class ColorMapProtos {
  private ColorMapProtos() {}

  /**
   * The body is empty, so registering extensions through either overload leaves the registry
   * unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the lite overload instead of recursing into this method, because
    // ExtensionRegistry is a subtype of ExtensionRegistryLite.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Protobuf type {@code com.zoho.shapes.ColorMap}
   */
  public  static final class ColorMap extends
      com.google.protobuf.GeneratedMessageV3 implements
      ColorMapOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use ColorMap.newBuilder() to construct.
    private ColorMap(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // The superclass takes the builder's unknown fields; buildPartial, the only caller, then
      // copies each field value and the presence bits into the new object.
      super(builder);
    }
    /**
     * Each field starts at the number its getter also falls back to: bg1 2, tx1 3, bg2 0, tx2 1,
     * a1 to a6 4 to 9, hlink 10 and followhlink 11. No presence bit is set here, so an object made
     * only by this constructor, such as DEFAULT_INSTANCE, answers false to every has method and
     * fails isInitialized.
     */
    private ColorMap() {
      bg1_ = 2;
      tx1_ = 3;
      bg2_ = 0;
      tx2_ = 1;
      a1_ = 4;
      a2_ = 5;
      a3_ = 6;
      a4_ = 7;
      a5_ = 8;
      a6_ = 9;
      hlink_ = 10;
      followhlink_ = 11;
    }

    /**
     * Library hook for creating an empty message; it ignores its marker argument and uses the
     * no-argument constructor, so the result has default numbers and no presence bits.
     */
    @java.lang.Override
    public Object newInstance(
        com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ColorMap();
    }

    /**
     * Returns the set captured at parse or build time; the stream constructor assigns it in its
     * finally block even when parsing fails.
     */
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Called by PARSER.parsePartialFrom. It starts from the default numbers through this(), then,
     * for each known enum number read, overwrites the field and sets its bit, so a field that
     * appears twice in the input keeps its last value. It does not check that the required fields
     * arrived; that check happens in isInitialized, which parseFrom and build call.
     */
    private ColorMap(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any byte is read; the registry is otherwise only passed
      // on to parseUnknownField.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      // Collects everything the switch cannot place: unrecognised tags, and enum numbers outside 0
      // to 11 for known fields. The finished set is attached to the message when parsing ends.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs the field number and wire type as number times 8 plus type; these enum
          // fields use type 0, so field 1 arrives as tag 8 and field 12 as tag 96.
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input or of the current limit, which ends the
            // loop normally.
            case 0:
              done = true;
              break;
            // Java matches case labels by value, so placing default before the numbered cases does
            // not change which branch runs. parseUnknownField stores an unmatched field in
            // unknownFields and returns false on an end-group tag, which also stops the loop.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1. valueOf maps the raw number to a constant or to null; a number such as 42
            // is kept as an unknown varint under field 1 and bit 0x1 stays clear, so hasBg1 is
            // false and the message later fails isInitialized even though bytes for bg1 were
            // present.
            case 8: {
              int rawValue = input.readEnum();
              @SuppressWarnings("deprecation")
              com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                bg1_ = rawValue;
              }
              break;
            }
            // Field 2, tag 16; a number from 0 to 11 sets bit 0x2 and tx1_, any other is kept as
            // unknown field 2.
            case 16: {
              int rawValue = input.readEnum();
              @SuppressWarnings("deprecation")
              com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(2, rawValue);
              } else {
                bitField0_ |= 0x00000002;
                tx1_ = rawValue;
              }
              break;
            }
            // Field 3, tag 24, mask 0x4 for bg2_; unrecognised numbers go to unknown field 3.
            case 24: {
              int rawValue = input.readEnum();
              @SuppressWarnings("deprecation")
              com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(3, rawValue);
              } else {
                bitField0_ |= 0x00000004;
                bg2_ = rawValue;
              }
              break;
            }
            // Field 4, tag 32, mask 0x8 for tx2_.
            case 32: {
              int rawValue = input.readEnum();
              @SuppressWarnings("deprecation")
              com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(4, rawValue);
              } else {
                bitField0_ |= 0x00000008;
                tx2_ = rawValue;
              }
              break;
            }
            // Field 5, tag 40, mask 0x10 for a1_; from here each mask doubles, so field n uses 1
            // shifted left by n minus 1.
            case 40: {
              int rawValue = input.readEnum();
              @SuppressWarnings("deprecation")
              com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(5, rawValue);
              } else {
                bitField0_ |= 0x00000010;
                a1_ = rawValue;
              }
              break;
            }
            // Field 6, tag 48, mask 0x20 for a2_.
            case 48: {
              int rawValue = input.readEnum();
              @SuppressWarnings("deprecation")
              com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(6, rawValue);
              } else {
                bitField0_ |= 0x00000020;
                a2_ = rawValue;
              }
              break;
            }
            // Field 7, tag 56, mask 0x40 for a3_.
            case 56: {
              int rawValue = input.readEnum();
              @SuppressWarnings("deprecation")
              com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(7, rawValue);
              } else {
                bitField0_ |= 0x00000040;
                a3_ = rawValue;
              }
              break;
            }
            // Field 8, tag 64, mask 0x80 for a4_.
            case 64: {
              int rawValue = input.readEnum();
              @SuppressWarnings("deprecation")
              com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(8, rawValue);
              } else {
                bitField0_ |= 0x00000080;
                a4_ = rawValue;
              }
              break;
            }
            // Field 9, tag 72, mask 0x100 for a5_.
            case 72: {
              int rawValue = input.readEnum();
              @SuppressWarnings("deprecation")
              com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(9, rawValue);
              } else {
                bitField0_ |= 0x00000100;
                a5_ = rawValue;
              }
              break;
            }
            // Field 10, tag 80, mask 0x200 for a6_.
            case 80: {
              int rawValue = input.readEnum();
              @SuppressWarnings("deprecation")
              com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(10, rawValue);
              } else {
                bitField0_ |= 0x00000200;
                a6_ = rawValue;
              }
              break;
            }
            // Field 11, tag 88, mask 0x400 for hlink_.
            case 88: {
              int rawValue = input.readEnum();
              @SuppressWarnings("deprecation")
              com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(11, rawValue);
              } else {
                bitField0_ |= 0x00000400;
                hlink_ = rawValue;
              }
              break;
            }
            // Field 12, tag 96, mask 0x800 for followhlink_, the highest bit this message uses in
            // bitField0_.
            case 96: {
              int rawValue = input.readEnum();
              @SuppressWarnings("deprecation")
              com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(12, rawValue);
              } else {
                bitField0_ |= 0x00000800;
                followhlink_ = rawValue;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // A failed parse still hands back the partly filled message, which Builder.mergeFrom uses
        // to keep the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Stream failures are wrapped into the protobuf exception type so parsing throws a single
        // checked type, again carrying the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so even a partial message carries its unknown fields
        // as a built set.
        this.unknownFields = unknownFields.build();
        // The library expects this call at the end of parsing; this class declares no extension
        // fields of its own.
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Reads the field the outer static block assigns; touching it triggers initialization of the
      // outer class, so the block has run by the time this returns.
      return com.zoho.shapes.ColorMapProtos.internal_static_com_zoho_shapes_ColorMap_descriptor;
    }

    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the table to the message and builder classes the
      // first time it is needed; reflective get, set and has calls go through this table.
      return com.zoho.shapes.ColorMapProtos.internal_static_com_zoho_shapes_ColorMap_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.zoho.shapes.ColorMapProtos.ColorMap.class, com.zoho.shapes.ColorMapProtos.ColorMap.Builder.class);
    }

    /**
     * Protobuf enum {@code com.zoho.shapes.ColorMap.ColorSchemeIndex}
     */
    public enum ColorSchemeIndex
        implements com.google.protobuf.ProtocolMessageEnum {
      /**
       * <code>DARK1 = 0;</code>
       */
      DARK1(0),
      /**
       * <code>LIGHT1 = 1;</code>
       */
      LIGHT1(1),
      /**
       * <code>DARK2 = 2;</code>
       */
      DARK2(2),
      /**
       * <code>LIGHT2 = 3;</code>
       */
      LIGHT2(3),
      /**
       * <code>ACCENT1 = 4;</code>
       */
      ACCENT1(4),
      /**
       * <code>ACCENT2 = 5;</code>
       */
      ACCENT2(5),
      /**
       * <code>ACCENT3 = 6;</code>
       */
      ACCENT3(6),
      /**
       * <code>ACCENT4 = 7;</code>
       */
      ACCENT4(7),
      /**
       * <code>ACCENT5 = 8;</code>
       */
      ACCENT5(8),
      /**
       * <code>ACCENT6 = 9;</code>
       */
      ACCENT6(9),
      /**
       * <code>HLINK = 10;</code>
       */
      HLINK(10),
      /**
       * <code>FOLLOWHLINK = 11;</code>
       */
      FOLLOWHLINK(11),
      /**
       * Each constant carries its wire number, which here equals its declaration position 0 to 11;
       * valueOf(EnumValueDescriptor) and getValueDescriptor index by position, so the declaration
       * order must match the order of values in the enum descriptor.
       */
      ;

      /**
       * <code>DARK1 = 0;</code>
       */
      public static final int DARK1_VALUE = 0;
      /**
       * <code>LIGHT1 = 1;</code>
       */
      public static final int LIGHT1_VALUE = 1;
      /**
       * <code>DARK2 = 2;</code>
       */
      public static final int DARK2_VALUE = 2;
      /**
       * <code>LIGHT2 = 3;</code>
       */
      public static final int LIGHT2_VALUE = 3;
      /**
       * <code>ACCENT1 = 4;</code>
       */
      public static final int ACCENT1_VALUE = 4;
      /**
       * <code>ACCENT2 = 5;</code>
       */
      public static final int ACCENT2_VALUE = 5;
      /**
       * <code>ACCENT3 = 6;</code>
       */
      public static final int ACCENT3_VALUE = 6;
      /**
       * <code>ACCENT4 = 7;</code>
       */
      public static final int ACCENT4_VALUE = 7;
      /**
       * <code>ACCENT5 = 8;</code>
       */
      public static final int ACCENT5_VALUE = 8;
      /**
       * <code>ACCENT6 = 9;</code>
       */
      public static final int ACCENT6_VALUE = 9;
      /**
       * <code>HLINK = 10;</code>
       */
      public static final int HLINK_VALUE = 10;
      /**
       * <code>FOLLOWHLINK = 11;</code>
       */
      public static final int FOLLOWHLINK_VALUE = 11;


      /**
       * Returns the wire number, not the ordinal; the setters store this number in the int fields.
       */
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ColorSchemeIndex valueOf(int value) {
        // Alias of forNumber; parsing and the getters call it under a deprecation suppression and
        // depend on its null result for numbers outside 0 to 11.
        return forNumber(value);
      }

      /**
       * Only the twelve known numbers map to constants; anything else, including negatives and 12,
       * yields null rather than throwing, and callers treat that as an unknown value.
       */
      public static ColorSchemeIndex forNumber(int value) {
        switch (value) {
          case 0: return DARK1;
          case 1: return LIGHT1;
          case 2: return DARK2;
          case 3: return LIGHT2;
          case 4: return ACCENT1;
          case 5: return ACCENT2;
          case 6: return ACCENT3;
          case 7: return ACCENT4;
          case 8: return ACCENT5;
          case 9: return ACCENT6;
          case 10: return HLINK;
          case 11: return FOLLOWHLINK;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ColorSchemeIndex>
          internalGetValueMap() {
        // Exposes the number-to-constant lookup in the lite map form the library uses when it
        // handles this enum generically.
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          ColorSchemeIndex> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ColorSchemeIndex>() {
              public ColorSchemeIndex findValueByNumber(int number) {
                // Delegates to forNumber, so this map also returns null for numbers it does not
                // know.
                return ColorSchemeIndex.forNumber(number);
              }
            };

      public final com.google.protobuf.Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        // Looks up the value descriptor by ordinal, e.g. ACCENT1 at ordinal 4 gets the fifth entry
        // of the descriptor's value list.
        return getDescriptor().getValues().get(ordinal());
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptor() {
        // This enum is taken as the first nested enum type, index 0, of the message descriptor.
        return com.zoho.shapes.ColorMapProtos.ColorMap.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached copy of values(), so each descriptor lookup below avoids allocating a fresh array.
       */
      private static final ColorSchemeIndex[] VALUES = values();

      public static ColorSchemeIndex valueOf(
          com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        // A descriptor from any other enum type is refused, since its index would select an
        // unrelated constant here.
        if (desc.getType() != getDescriptor()) {
          throw new java.lang.IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        // desc.getIndex() is the value's position in its type, so index 4 returns ACCENT1 and
        // index 11 returns FOLLOWHLINK.
        return VALUES[desc.getIndex()];
      }

      private final int value;

      private ColorSchemeIndex(int value) {
        // The number is fixed at declaration and final, so a constant's wire number never changes.
        this.value = value;
      }
    }

    /**
     * Presence bits for all twelve fields, 0x1 for field 1 up to 0x800 for field 12; set during
     * parsing or copied in by buildPartial, and not changed after the constructor returns.
     */
    private int bitField0_;
    /**
     * Field numbers match the tag arithmetic in the parser: tag equals number times 8, so 1 gives
     * tag 8.
     */
    public static final int BG1_FIELD_NUMBER = 1;
    /**
     * Raw enum number for field 1; it defaults to 2 and counts as present only when bit 0x1 is
     * set.
     */
    private int bg1_;
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex bg1 = 1;</code>
     */
    public boolean hasBg1() {
      // True only when bg1 was read from input or set on a builder; holding the default number 2
      // does not make it true.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex bg1 = 1;</code>
     */
    public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getBg1() {
      @SuppressWarnings("deprecation")
      com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(bg1_);
      // Converts the stored number to a constant; a null from valueOf falls back to DARK2, number
      // 2, the same as the field's default, so an unset bg1 reads as DARK2.
      return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.DARK2 : result;
    }

    public static final int TX1_FIELD_NUMBER = 2;
    private int tx1_;
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex tx1 = 2;</code>
     */
    public boolean hasTx1() {
      // Tests bit 0x2; in a parsed message it is set only when tag 16 carried a number from 0 to
      // 11.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex tx1 = 2;</code>
     */
    public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getTx1() {
      @SuppressWarnings("deprecation")
      com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(tx1_);
      // Falls back to LIGHT2, number 3, which is also tx1_'s default.
      return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.LIGHT2 : result;
    }

    public static final int BG2_FIELD_NUMBER = 3;
    private int bg2_;
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex bg2 = 3;</code>
     */
    public boolean hasBg2() {
      // Tests bit 0x4, the presence bit for field 3.
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex bg2 = 3;</code>
     */
    public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getBg2() {
      @SuppressWarnings("deprecation")
      com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(bg2_);
      // Falls back to DARK1, number 0, matching bg2_'s default of 0.
      return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.DARK1 : result;
    }

    public static final int TX2_FIELD_NUMBER = 4;
    private int tx2_;
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex tx2 = 4;</code>
     */
    public boolean hasTx2() {
      // Tests bit 0x8, the presence bit for field 4.
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex tx2 = 4;</code>
     */
    public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getTx2() {
      @SuppressWarnings("deprecation")
      com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(tx2_);
      // Falls back to LIGHT1, number 1, matching tx2_'s default of 1.
      return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.LIGHT1 : result;
    }

    public static final int A1_FIELD_NUMBER = 5;
    private int a1_;
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a1 = 5;</code>
     */
    public boolean hasA1() {
      // Tests bit 0x10, the presence bit for field 5.
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a1 = 5;</code>
     */
    public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getA1() {
      @SuppressWarnings("deprecation")
      com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(a1_);
      // Falls back to ACCENT1, number 4, matching a1_'s default of 4.
      return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.ACCENT1 : result;
    }

    public static final int A2_FIELD_NUMBER = 6;
    private int a2_;
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a2 = 6;</code>
     */
    public boolean hasA2() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a2 = 6;</code>
     */
    public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getA2() {
      @SuppressWarnings("deprecation")
      com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(a2_);
      // Falls back to ACCENT2, number 5, matching a2_'s default.
      return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.ACCENT2 : result;
    }

    public static final int A3_FIELD_NUMBER = 7;
    private int a3_;
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a3 = 7;</code>
     */
    public boolean hasA3() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a3 = 7;</code>
     */
    public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getA3() {
      @SuppressWarnings("deprecation")
      com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(a3_);
      // Falls back to ACCENT3, number 6, matching a3_'s default.
      return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.ACCENT3 : result;
    }

    public static final int A4_FIELD_NUMBER = 8;
    private int a4_;
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a4 = 8;</code>
     */
    public boolean hasA4() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a4 = 8;</code>
     */
    public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getA4() {
      @SuppressWarnings("deprecation")
      com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(a4_);
      // Falls back to ACCENT4, number 7, matching a4_'s default.
      return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.ACCENT4 : result;
    }

    public static final int A5_FIELD_NUMBER = 9;
    private int a5_;
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a5 = 9;</code>
     */
    public boolean hasA5() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a5 = 9;</code>
     */
    public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getA5() {
      @SuppressWarnings("deprecation")
      com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(a5_);
      // Falls back to ACCENT5, number 8, matching a5_'s default.
      return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.ACCENT5 : result;
    }

    public static final int A6_FIELD_NUMBER = 10;
    private int a6_;
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a6 = 10;</code>
     */
    public boolean hasA6() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a6 = 10;</code>
     */
    public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getA6() {
      @SuppressWarnings("deprecation")
      com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(a6_);
      // Falls back to ACCENT6, number 9, matching a6_'s default.
      return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.ACCENT6 : result;
    }

    public static final int HLINK_FIELD_NUMBER = 11;
    private int hlink_;
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex hlink = 11;</code>
     */
    public boolean hasHlink() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex hlink = 11;</code>
     */
    public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getHlink() {
      @SuppressWarnings("deprecation")
      com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(hlink_);
      // Falls back to HLINK, number 10, matching hlink_'s default.
      return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.HLINK : result;
    }

    public static final int FOLLOWHLINK_FIELD_NUMBER = 12;
    private int followhlink_;
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex followhlink = 12;</code>
     */
    public boolean hasFollowhlink() {
      return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex followhlink = 12;</code>
     */
    public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getFollowhlink() {
      @SuppressWarnings("deprecation")
      com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(followhlink_);
      // Falls back to FOLLOWHLINK, number 11, matching followhlink_'s default.
      return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.FOLLOWHLINK : result;
    }

    /**
     * Cached result of the required-field check: -1 means not yet computed, 0 false, 1 true;
     * caching works because a message's bits do not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Returns false at the first missing field, checking in field order from bg1 to followhlink,
     * and stores the outcome so later calls return at once. DEFAULT_INSTANCE, with no bits set,
     * fails at hasBg1.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasBg1()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTx1()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasBg2()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTx2()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasA1()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasA2()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasA3()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasA4()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasA5()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasA6()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasHlink()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFollowhlink()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only fields whose bit is set, in field-number order 1 to 12, then the kept unknown
     * fields, so an unrecognised enum number read earlier is written out again under its field
     * number after the known fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeEnum(1, bg1_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeEnum(2, tx1_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeEnum(3, bg2_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeEnum(4, tx2_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeEnum(5, a1_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.writeEnum(6, a2_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.writeEnum(7, a3_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        output.writeEnum(8, a4_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        output.writeEnum(9, a5_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        output.writeEnum(10, a6_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        output.writeEnum(11, hlink_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        output.writeEnum(12, followhlink_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      // memoizedSize, held by the superclass, caches the result; any value other than -1 is
      // returned as is.
      int size = memoizedSize;
      if (size != -1) return size;

      // Each present field costs its tag varint plus the value varint; bg1 holding 2 takes one
      // byte for tag 8 and one for the value, so 2 bytes, and all twelve set with numbers 0 to 11
      // take 24 bytes before unknown fields.
      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(1, bg1_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, tx1_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(3, bg2_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, tx2_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(5, a1_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(6, a2_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(7, a3_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(8, a4_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(9, a5_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(10, a6_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(11, hlink_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(12, followhlink_);
      }
      // Unknown fields are counted last, matching the order writeTo uses.
      size += unknownFields.getSerializedSize();
      // Caching is valid because the message's fields do not change after construction.
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.zoho.shapes.ColorMapProtos.ColorMap)) {
        // Any other kind of object, such as a builder or a different message class, goes to the
        // superclass comparison instead of the field checks below.
        return super.equals(obj);
      }
      com.zoho.shapes.ColorMapProtos.ColorMap other = (com.zoho.shapes.ColorMapProtos.ColorMap) obj;

      // Presence must match first; raw numbers are compared only when both sides have the field,
      // so two messages lacking bg1 are equal on it whatever numbers they store.
      if (hasBg1() != other.hasBg1()) return false;
      if (hasBg1()) {
        if (bg1_ != other.bg1_) return false;
      }
      if (hasTx1() != other.hasTx1()) return false;
      if (hasTx1()) {
        if (tx1_ != other.tx1_) return false;
      }
      if (hasBg2() != other.hasBg2()) return false;
      if (hasBg2()) {
        if (bg2_ != other.bg2_) return false;
      }
      if (hasTx2() != other.hasTx2()) return false;
      if (hasTx2()) {
        if (tx2_ != other.tx2_) return false;
      }
      if (hasA1() != other.hasA1()) return false;
      if (hasA1()) {
        if (a1_ != other.a1_) return false;
      }
      if (hasA2() != other.hasA2()) return false;
      if (hasA2()) {
        if (a2_ != other.a2_) return false;
      }
      if (hasA3() != other.hasA3()) return false;
      if (hasA3()) {
        if (a3_ != other.a3_) return false;
      }
      if (hasA4() != other.hasA4()) return false;
      if (hasA4()) {
        if (a4_ != other.a4_) return false;
      }
      if (hasA5() != other.hasA5()) return false;
      if (hasA5()) {
        if (a5_ != other.a5_) return false;
      }
      if (hasA6() != other.hasA6()) return false;
      if (hasA6()) {
        if (a6_ != other.a6_) return false;
      }
      if (hasHlink() != other.hasHlink()) return false;
      if (hasHlink()) {
        if (hlink_ != other.hlink_) return false;
      }
      if (hasFollowhlink() != other.hasFollowhlink()) return false;
      if (hasFollowhlink()) {
        if (followhlink_ != other.followhlink_) return false;
      }
      // Unknown fields count too, so two messages differing only in an unrecognised enum number
      // kept for some field are unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // 0 marks an uncomputed hash, so a hash that happens to come out as 0 is recomputed on each
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // Seeding with 41 and the descriptor hash keeps the result tied to this message type as well
      // as to its field values.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasBg1()) {
        // For each present field, the running hash, the constants 37 and 53 and the field number
        // go to HashCombiner.combine and the raw enum number is added to its result; absent fields
        // add nothing, which agrees with equals ignoring values of absent fields.
        hash = hashing.HashCombiner.combine(hash, 37, 1, 53) + bg1_;
      }
      if (hasTx1()) {
        hash = hashing.HashCombiner.combine(hash, 37, 2, 53) + tx1_;
      }
      if (hasBg2()) {
        hash = hashing.HashCombiner.combine(hash, 37, 3, 53) + bg2_;
      }
      if (hasTx2()) {
        hash = hashing.HashCombiner.combine(hash, 37, 4, 53) + tx2_;
      }
      if (hasA1()) {
        hash = hashing.HashCombiner.combine(hash, 37, 5, 53) + a1_;
      }
      if (hasA2()) {
        hash = hashing.HashCombiner.combine(hash, 37, 6, 53) + a2_;
      }
      if (hasA3()) {
        hash = hashing.HashCombiner.combine(hash, 37, 7, 53) + a3_;
      }
      if (hasA4()) {
        hash = hashing.HashCombiner.combine(hash, 37, 8, 53) + a4_;
      }
      if (hasA5()) {
        hash = hashing.HashCombiner.combine(hash, 37, 9, 53) + a5_;
      }
      if (hasA6()) {
        hash = hashing.HashCombiner.combine(hash, 37, 10, 53) + a6_;
      }
      if (hasHlink()) {
        hash = hashing.HashCombiner.combine(hash, 37, 11, 53) + hlink_;
      }
      if (hasFollowhlink()) {
        hash = hashing.HashCombiner.combine(hash, 37, 12, 53) + followhlink_;
      }
      // Unknown fields are folded in with multiplier 29, keeping hashCode in step with equals,
      // which also compares them.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static com.zoho.shapes.ColorMapProtos.ColorMap parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parseFrom overload goes through PARSER; the library's parseFrom runs the stream
      // constructor and then throws if isInitialized is false, so input missing a required field
      // fails here although parsePartialFrom accepts it.
      return PARSER.parseFrom(data);
    }
    public static com.zoho.shapes.ColorMapProtos.ColorMap parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // The registry is handed through to the stream constructor, which throws on null.
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.zoho.shapes.ColorMapProtos.ColorMap parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // A ByteString source is read the same way; the two-argument form below differs only in
      // passing a registry.
      return PARSER.parseFrom(data);
    }
    public static com.zoho.shapes.ColorMapProtos.ColorMap parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.zoho.shapes.ColorMapProtos.ColorMap parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // A byte array is parsed whole; trailing bytes that form valid fields are read as more
      // fields of the same message.
      return PARSER.parseFrom(data);
    }
    public static com.zoho.shapes.ColorMapProtos.ColorMap parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.zoho.shapes.ColorMapProtos.ColorMap parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // The library helper lets an IOException from the stream surface as an IOException rather
      // than wrapped in the protobuf exception.
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.zoho.shapes.ColorMapProtos.ColorMap parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.zoho.shapes.ColorMapProtos.ColorMap parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix before the message, so several messages can be read one after
      // another from one stream; returns null when the stream is already at its end.
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.zoho.shapes.ColorMapProtos.ColorMap parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.zoho.shapes.ColorMapProtos.ColorMap parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      // Reads fields until readTag returns 0, so the stream must end or be limited where this
      // message's bytes end.
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.zoho.shapes.ColorMapProtos.ColorMap parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starting from DEFAULT_INSTANCE makes toBuilder take its branch that returns an empty
      // Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.zoho.shapes.ColorMapProtos.ColorMap prototype) {
      // The builder receives each field the prototype has set, plus its unknown fields; fields the
      // prototype lacks keep their defaults and stay unset.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it skips the merge; any other message is
      // merged field by field into a new builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    public Builder newBuilderForType(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      // A builder with a parent lets onChanged notify that parent, which keeps an enclosing
      // builder's cached state current.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.zoho.shapes.ColorMap}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        com.zoho.shapes.ColorMapProtos.ColorMapOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor as the message, so reflection on a builder sees the same twelve fields.
        return com.zoho.shapes.ColorMapProtos.internal_static_com_zoho_shapes_ColorMap_descriptor;
      }

      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Uses the same table as the message; ensureFieldAccessorsInitialized binds it once,
        // whichever side asks first.
        return com.zoho.shapes.ColorMapProtos.internal_static_com_zoho_shapes_ColorMap_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.zoho.shapes.ColorMapProtos.ColorMap.class, com.zoho.shapes.ColorMapProtos.ColorMap.Builder.class);
      }

      // Construct using com.zoho.shapes.ColorMapProtos.ColorMap.newBuilder()
      private Builder() {
        // No field needs a nested builder, so this call has no effect for this message.
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        // The parent is kept by the superclass and notified through onChanged after each edit.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // The check on alwaysUseFieldBuilders has an empty body here, since all twelve fields are
        // plain numbers.
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Restores each field to its default number and clears its bit, the same as calling every
       * clear method; super.clear also drops the unknown fields.
       */
      public Builder clear() {
        super.clear();
        bg1_ = 2;
        bitField0_ = (bitField0_ & ~0x00000001);
        tx1_ = 3;
        bitField0_ = (bitField0_ & ~0x00000002);
        bg2_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        tx2_ = 1;
        bitField0_ = (bitField0_ & ~0x00000008);
        a1_ = 4;
        bitField0_ = (bitField0_ & ~0x00000010);
        a2_ = 5;
        bitField0_ = (bitField0_ & ~0x00000020);
        a3_ = 6;
        bitField0_ = (bitField0_ & ~0x00000040);
        a4_ = 7;
        bitField0_ = (bitField0_ & ~0x00000080);
        a5_ = 8;
        bitField0_ = (bitField0_ & ~0x00000100);
        a6_ = 9;
        bitField0_ = (bitField0_ & ~0x00000200);
        hlink_ = 10;
        bitField0_ = (bitField0_ & ~0x00000400);
        followhlink_ = 11;
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.zoho.shapes.ColorMapProtos.internal_static_com_zoho_shapes_ColorMap_descriptor;
      }

      public com.zoho.shapes.ColorMapProtos.ColorMap getDefaultInstanceForType() {
        // Reports the shared empty message as this builder's default.
        return com.zoho.shapes.ColorMapProtos.ColorMap.getDefaultInstance();
      }

      public com.zoho.shapes.ColorMapProtos.ColorMap build() {
        // buildPartial copies the state; build then throws an UninitializedMessageException if any
        // presence bit is clear, so callers must set all twelve fields first.
        com.zoho.shapes.ColorMapProtos.ColorMap result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every raw value whether or not it is set, but copies only the bits that are set, so
       * an unset field reaches the message with its default number and still reads as absent.
       */
      public com.zoho.shapes.ColorMapProtos.ColorMap buildPartial() {
        com.zoho.shapes.ColorMapProtos.ColorMap result = new com.zoho.shapes.ColorMapProtos.ColorMap(this);
        // from and to keep builder and message bits apart; with the same layout on both sides, the
        // result equals the builder's bits limited to the low twelve, e.g. 0x3 stays 0x3.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.bg1_ = bg1_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        result.tx1_ = tx1_;
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000004;
        }
        result.bg2_ = bg2_;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          to_bitField0_ |= 0x00000008;
        }
        result.tx2_ = tx2_;
        if (((from_bitField0_ & 0x00000010) != 0)) {
          to_bitField0_ |= 0x00000010;
        }
        result.a1_ = a1_;
        if (((from_bitField0_ & 0x00000020) != 0)) {
          to_bitField0_ |= 0x00000020;
        }
        result.a2_ = a2_;
        if (((from_bitField0_ & 0x00000040) != 0)) {
          to_bitField0_ |= 0x00000040;
        }
        result.a3_ = a3_;
        if (((from_bitField0_ & 0x00000080) != 0)) {
          to_bitField0_ |= 0x00000080;
        }
        result.a4_ = a4_;
        if (((from_bitField0_ & 0x00000100) != 0)) {
          to_bitField0_ |= 0x00000100;
        }
        result.a5_ = a5_;
        if (((from_bitField0_ & 0x00000200) != 0)) {
          to_bitField0_ |= 0x00000200;
        }
        result.a6_ = a6_;
        if (((from_bitField0_ & 0x00000400) != 0)) {
          to_bitField0_ |= 0x00000400;
        }
        result.hlink_ = hlink_;
        if (((from_bitField0_ & 0x00000800) != 0)) {
          to_bitField0_ |= 0x00000800;
        }
        result.followhlink_ = followhlink_;
        result.bitField0_ = to_bitField0_;
        // Marks the builder clean for its parent, so the next change notifies the parent again.
        onBuilt();
        return result;
      }

      public Builder clone() {
        // This and the overrides below only narrow the return type to Builder so chained calls
        // keep the concrete type; each one delegates straight to the superclass.
        return super.clone();
      }
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // A ColorMap takes the typed merge below, which reads presence and values directly; any
        // other message goes through the superclass's descriptor-based merge.
        if (other instanceof com.zoho.shapes.ColorMapProtos.ColorMap) {
          return mergeFrom((com.zoho.shapes.ColorMapProtos.ColorMap)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.zoho.shapes.ColorMapProtos.ColorMap other) {
        // Merging the shared empty message would change nothing, so it returns at once.
        if (other == com.zoho.shapes.ColorMapProtos.ColorMap.getDefaultInstance()) return this;
        if (other.hasBg1()) {
          // Only fields present in other overwrite this builder, through the setters so bits and
          // change notices are handled; a field other lacks leaves this builder's value and bit as
          // they were.
          setBg1(other.getBg1());
        }
        if (other.hasTx1()) {
          setTx1(other.getTx1());
        }
        if (other.hasBg2()) {
          setBg2(other.getBg2());
        }
        if (other.hasTx2()) {
          setTx2(other.getTx2());
        }
        if (other.hasA1()) {
          setA1(other.getA1());
        }
        if (other.hasA2()) {
          setA2(other.getA2());
        }
        if (other.hasA3()) {
          setA3(other.getA3());
        }
        if (other.hasA4()) {
          setA4(other.getA4());
        }
        if (other.hasA5()) {
          setA5(other.getA5());
        }
        if (other.hasA6()) {
          setA6(other.getA6());
        }
        if (other.hasHlink()) {
          setHlink(other.getHlink());
        }
        if (other.hasFollowhlink()) {
          setFollowhlink(other.getFollowhlink());
        }
        // Unknown fields from other are added to this builder's own, then onChanged runs so a
        // parent hears even when only unknown fields changed.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Same twelve checks as the message's isInitialized, but not cached, because a builder's
       * bits change with each setter or clear call.
       */
      public final boolean isInitialized() {
        if (!hasBg1()) {
          return false;
        }
        if (!hasTx1()) {
          return false;
        }
        if (!hasBg2()) {
          return false;
        }
        if (!hasTx2()) {
          return false;
        }
        if (!hasA1()) {
          return false;
        }
        if (!hasA2()) {
          return false;
        }
        if (!hasA3()) {
          return false;
        }
        if (!hasA4()) {
          return false;
        }
        if (!hasA5()) {
          return false;
        }
        if (!hasA6()) {
          return false;
        }
        if (!hasHlink()) {
          return false;
        }
        if (!hasFollowhlink()) {
          return false;
        }
        return true;
      }

      /**
       * Parses a message from the stream and merges it; on a parse error the partial message
       * carried by the exception is still merged in the finally block before the error is
       * rethrown, so fields read before the failure remain in this builder.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.zoho.shapes.ColorMapProtos.ColorMap parsedMessage = null;
        try {
          // parsePartialFrom skips the required-field check, so input missing fields merges
          // without error and only build() later rejects it.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (com.zoho.shapes.ColorMapProtos.ColorMap) e.getUnfinishedMessage();
          // When the failure came from the stream itself, unwrapIOException rethrows that
          // underlying IOException instead of the protobuf exception.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's own presence bits, laid out like the message's so buildPartial can copy them
       * bit for bit.
       */
      private int bitField0_;

      /**
       * Starts at 2, the same default as the message, so a fresh builder's getBg1 returns DARK2
       * with hasBg1 false.
       */
      private int bg1_ = 2;
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex bg1 = 1;</code>
       */
      public boolean hasBg1() {
        // Tests the builder's own bit 0x1, which setBg1 sets and clearBg1 or clear removes.
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex bg1 = 1;</code>
       */
      public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getBg1() {
        @SuppressWarnings("deprecation")
        com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(bg1_);
        // Falls back to DARK2 like the message getter, so builder and message read the same for an
        // unset field.
        return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.DARK2 : result;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex bg1 = 1;</code>
       */
      public Builder setBg1(com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value) {
        // Null is refused before any state changes; otherwise the bit is set and the number
        // stored, 2 for DARK2, and onChanged notifies any parent builder.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        bg1_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex bg1 = 1;</code>
       */
      public Builder clearBg1() {
        // Clearing restores 2, the default used by the constructor and clear(), so getBg1 still
        // returns DARK2 while hasBg1 is false.
        bitField0_ = (bitField0_ & ~0x00000001);
        bg1_ = 2;
        onChanged();
        return this;
      }

      private int tx1_ = 3;
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex tx1 = 2;</code>
       */
      public boolean hasTx1() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex tx1 = 2;</code>
       */
      public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getTx1() {
        @SuppressWarnings("deprecation")
        com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(tx1_);
        return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.LIGHT2 : result;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex tx1 = 2;</code>
       */
      public Builder setTx1(com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value) {
        // Null is refused; a valid value sets bit 0x2 and stores its number, e.g. 3 for LIGHT2.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        tx1_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex tx1 = 2;</code>
       */
      public Builder clearTx1() {
        // Clears bit 0x2 and restores 3, so getTx1 then reads LIGHT2 again.
        bitField0_ = (bitField0_ & ~0x00000002);
        tx1_ = 3;
        onChanged();
        return this;
      }

      private int bg2_ = 0;
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex bg2 = 3;</code>
       */
      public boolean hasBg2() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex bg2 = 3;</code>
       */
      public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getBg2() {
        @SuppressWarnings("deprecation")
        com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(bg2_);
        return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.DARK1 : result;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex bg2 = 3;</code>
       */
      public Builder setBg2(com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value) {
        // Null is refused; a valid value sets bit 0x4 and stores its number, e.g. 0 for DARK1.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        bg2_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex bg2 = 3;</code>
       */
      public Builder clearBg2() {
        // Clears bit 0x4 and restores 0, so getBg2 then reads DARK1.
        bitField0_ = (bitField0_ & ~0x00000004);
        bg2_ = 0;
        onChanged();
        return this;
      }

      private int tx2_ = 1;
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex tx2 = 4;</code>
       */
      public boolean hasTx2() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex tx2 = 4;</code>
       */
      public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getTx2() {
        @SuppressWarnings("deprecation")
        com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(tx2_);
        return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.LIGHT1 : result;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex tx2 = 4;</code>
       */
      public Builder setTx2(com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value) {
        // Null is refused; a valid value sets bit 0x8 and stores its number.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        tx2_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex tx2 = 4;</code>
       */
      public Builder clearTx2() {
        // Clears bit 0x8 and restores 1, so getTx2 then reads LIGHT1.
        bitField0_ = (bitField0_ & ~0x00000008);
        tx2_ = 1;
        onChanged();
        return this;
      }

      private int a1_ = 4;
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a1 = 5;</code>
       */
      public boolean hasA1() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a1 = 5;</code>
       */
      public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getA1() {
        @SuppressWarnings("deprecation")
        com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(a1_);
        return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.ACCENT1 : result;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a1 = 5;</code>
       */
      public Builder setA1(com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value) {
        // Null is refused; a valid value sets bit 0x10 and stores its number, 4 for ACCENT1.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        a1_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a1 = 5;</code>
       */
      public Builder clearA1() {
        // Clears bit 0x10 and restores 4, matching the constructor default.
        bitField0_ = (bitField0_ & ~0x00000010);
        a1_ = 4;
        onChanged();
        return this;
      }

      private int a2_ = 5;
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a2 = 6;</code>
       */
      public boolean hasA2() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a2 = 6;</code>
       */
      public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getA2() {
        @SuppressWarnings("deprecation")
        com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(a2_);
        return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.ACCENT2 : result;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a2 = 6;</code>
       */
      public Builder setA2(com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value) {
        // Null is refused; a valid value sets bit 0x20 and stores its number.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        a2_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a2 = 6;</code>
       */
      public Builder clearA2() {
        // Clears bit 0x20 and restores 5.
        bitField0_ = (bitField0_ & ~0x00000020);
        a2_ = 5;
        onChanged();
        return this;
      }

      private int a3_ = 6;
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a3 = 7;</code>
       */
      public boolean hasA3() {
        return ((bitField0_ & 0x00000040) != 0);
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a3 = 7;</code>
       */
      public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getA3() {
        @SuppressWarnings("deprecation")
        com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(a3_);
        return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.ACCENT3 : result;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a3 = 7;</code>
       */
      public Builder setA3(com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value) {
        // Null is refused; a valid value sets bit 0x40 and stores its number.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        a3_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a3 = 7;</code>
       */
      public Builder clearA3() {
        // Clears bit 0x40 and restores 6.
        bitField0_ = (bitField0_ & ~0x00000040);
        a3_ = 6;
        onChanged();
        return this;
      }

      private int a4_ = 7;
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a4 = 8;</code>
       */
      public boolean hasA4() {
        return ((bitField0_ & 0x00000080) != 0);
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a4 = 8;</code>
       */
      public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getA4() {
        @SuppressWarnings("deprecation")
        com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(a4_);
        return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.ACCENT4 : result;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a4 = 8;</code>
       */
      public Builder setA4(com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value) {
        // Null is refused; a valid value sets bit 0x80 and stores its number.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        a4_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a4 = 8;</code>
       */
      public Builder clearA4() {
        // Clears bit 0x80 and restores 7.
        bitField0_ = (bitField0_ & ~0x00000080);
        a4_ = 7;
        onChanged();
        return this;
      }

      private int a5_ = 8;
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a5 = 9;</code>
       */
      public boolean hasA5() {
        return ((bitField0_ & 0x00000100) != 0);
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a5 = 9;</code>
       */
      public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getA5() {
        @SuppressWarnings("deprecation")
        com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(a5_);
        return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.ACCENT5 : result;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a5 = 9;</code>
       */
      public Builder setA5(com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value) {
        // Null is refused; a valid value sets bit 0x100 and stores its number.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        a5_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a5 = 9;</code>
       */
      public Builder clearA5() {
        // Clears bit 0x100 and restores 8.
        bitField0_ = (bitField0_ & ~0x00000100);
        a5_ = 8;
        onChanged();
        return this;
      }

      private int a6_ = 9;
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a6 = 10;</code>
       */
      public boolean hasA6() {
        return ((bitField0_ & 0x00000200) != 0);
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a6 = 10;</code>
       */
      public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getA6() {
        @SuppressWarnings("deprecation")
        com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(a6_);
        return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.ACCENT6 : result;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a6 = 10;</code>
       */
      public Builder setA6(com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value) {
        // Null is refused; a valid value sets bit 0x200 and stores its number.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000200;
        a6_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex a6 = 10;</code>
       */
      public Builder clearA6() {
        // Clears bit 0x200 and restores 9.
        bitField0_ = (bitField0_ & ~0x00000200);
        a6_ = 9;
        onChanged();
        return this;
      }

      private int hlink_ = 10;
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex hlink = 11;</code>
       */
      public boolean hasHlink() {
        return ((bitField0_ & 0x00000400) != 0);
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex hlink = 11;</code>
       */
      public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getHlink() {
        @SuppressWarnings("deprecation")
        com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(hlink_);
        return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.HLINK : result;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex hlink = 11;</code>
       */
      public Builder setHlink(com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value) {
        // Null is refused; a valid value sets bit 0x400 and stores its number, 10 for HLINK.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000400;
        hlink_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex hlink = 11;</code>
       */
      public Builder clearHlink() {
        // Clears bit 0x400 and restores 10.
        bitField0_ = (bitField0_ & ~0x00000400);
        hlink_ = 10;
        onChanged();
        return this;
      }

      private int followhlink_ = 11;
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex followhlink = 12;</code>
       */
      public boolean hasFollowhlink() {
        return ((bitField0_ & 0x00000800) != 0);
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex followhlink = 12;</code>
       */
      public com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex getFollowhlink() {
        @SuppressWarnings("deprecation")
        com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex result = com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.valueOf(followhlink_);
        return result == null ? com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex.FOLLOWHLINK : result;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex followhlink = 12;</code>
       */
      public Builder setFollowhlink(com.zoho.shapes.ColorMapProtos.ColorMap.ColorSchemeIndex value) {
        // Null is refused; a valid value sets bit 0x800, the highest bit used, and stores its
        // number.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000800;
        followhlink_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>required .com.zoho.shapes.ColorMap.ColorSchemeIndex followhlink = 12;</code>
       */
      public Builder clearFollowhlink() {
        // Clears bit 0x800 and restores 11, so getFollowhlink then reads FOLLOWHLINK.
        bitField0_ = (bitField0_ & ~0x00000800);
        followhlink_ = 11;
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // setUnknownFields replaces the builder's whole unknown set, while mergeUnknownFields
        // below adds to it; both only narrow the return type.
        return super.setUnknownFields(unknownFields);
      }
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared empty message with every field at its default and no bits set, so it fails
     * isInitialized; newBuilder starts from it and the typed mergeFrom compares against it by
     * identity.
     */
    private static final com.zoho.shapes.ColorMapProtos.ColorMap DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.zoho.shapes.ColorMapProtos.ColorMap();
    }

    public static com.zoho.shapes.ColorMapProtos.ColorMap getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The parser every parse path uses; parsePartialFrom returns the constructed message without
     * the required-field check, which the library's parseFrom adds.
     */
    @java.lang.Deprecated
    public static final com.google.protobuf.Parser<ColorMap>
        PARSER = new com.google.protobuf.AbstractParser<ColorMap>() {
      @java.lang.Override
      public ColorMap parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        // Each call builds a new message from the stream, so parsed messages share no state.
        return new ColorMap(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<ColorMap> parser() {
      // Accessor for the same parser object as the PARSER field.
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<ColorMap> getParserForType() {
      // Lets generic library code reach this message's parser from an instance.
      return PARSER;
    }

    public com.zoho.shapes.ColorMapProtos.ColorMap getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view that both ColorMap and its Builder implement, so code can read presence and
   * values from either without knowing which one it holds.
   */
  public interface ColorMapOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    ColorMap.ColorSchemeIndex getA1();

    ColorMap.ColorSchemeIndex getA2();

    ColorMap.ColorSchemeIndex getA3();

    ColorMap.ColorSchemeIndex getA4();

    ColorMap.ColorSchemeIndex getA5();

    ColorMap.ColorSchemeIndex getA6();

    ColorMap.ColorSchemeIndex getBg1();

    ColorMap.ColorSchemeIndex getBg2();

    ColorMap.ColorSchemeIndex getFollowhlink();

    ColorMap.ColorSchemeIndex getHlink();

    ColorMap.ColorSchemeIndex getTx1();

    ColorMap.ColorSchemeIndex getTx2();

    boolean hasA1();

    boolean hasA2();

    boolean hasA3();

    boolean hasA4();

    boolean hasA5();

    boolean hasA6();

    boolean hasBg1();

    boolean hasBg2();

    boolean hasFollowhlink();

    boolean hasHlink();

    boolean hasTx1();

    boolean hasTx2();
  }

  /**
   * Assigned once in the static block below and read by both ColorMap and its Builder.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_zoho_shapes_ColorMap_descriptor;
  /**
   * Built in the static block with the message descriptor; its class binding happens later through
   * ensureFieldAccessorsInitialized.
   */
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_zoho_shapes_ColorMap_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final because it is assigned inside the static block; callers read it through
   * getDescriptor.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized descriptor data is turned into a file descriptor that depends on no other
    // files.
    String[] descriptorData = {
      ""
    };
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // The message descriptor is taken as the first message type in the file, index 0.
    internal_static_com_zoho_shapes_ColorMap_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The accessor table is created with one name entry per field, twelve in all, and is bound to
    // classes lazily by ensureFieldAccessorsInitialized.
    internal_static_com_zoho_shapes_ColorMap_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_ColorMap_descriptor,
        new String[] { "", "", "", "", "", "", "", "", "", "", "", "", });
  }
}
