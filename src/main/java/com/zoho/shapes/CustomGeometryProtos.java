/*
 * Defines the CustomGeometry protocol buffer message, which holds a list of Path entries, a
 * repeated float textbox, an optional enum type and an optional Corner, along with its nested Path
 * message of optional width, optional height and repeated PathObject entries. Static
 * initialization builds the file descriptor from descriptorData and three dependency descriptors,
 * then derives the message descriptors and reflection accessor tables that both messages and their
 * builders read. Data enters through the parsing constructors, which read a CodedInputStream tag
 * by tag, or through a Builder, whose buildPartial copies values and remaps presence bits into a
 * new message. Output goes through writeTo, which depends on getSerializedSize having cached sizes
 * first.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.ProtoExtensionsProtos;
import com.zoho.shapes.CornerProtos.Corner;
import com.zoho.shapes.CornerProtos.CornerOrBuilder;
import com.zoho.shapes.PathObjectProtos.PathObject;
import com.zoho.shapes.PathObjectProtos.PathObjectOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;

/**
 * Holds the descriptor state shared by both messages; the static block must finish before any
 * descriptor or accessor table is read, which Java class initialization ensures on first use of
 * this class.
 */
public final class CustomGeometryProtos {
  /**
   * Descriptor for CustomGeometry, taken in the static block as entry 0 of the file descriptor's
   * t() list.
   */
  private static final Descriptors.Descriptor
    internal_static_com_zoho_shapes_CustomGeometry_descriptor;
  /**
   * Reflection table for CustomGeometry, read by internalGetFieldAccessorTable in both the message
   * and its Builder.
   */
  private static final
    GeneratedMessageV3.FieldAccessorTable
    internal_static_com_zoho_shapes_CustomGeometry_fieldAccessorTable;
  /**
   * Descriptor for the nested Path message, taken as entry 0 of the CustomGeometry descriptor's
   * q() list, so it can only be set after the CustomGeometry descriptor is.
   */
  private static final Descriptors.Descriptor
    internal_static_com_zoho_shapes_CustomGeometry_Path_descriptor;
  /**
   * Reflection table for Path, shared by Path and Path.Builder.
   */
  private static final
    GeneratedMessageV3.FieldAccessorTable
    internal_static_com_zoho_shapes_CustomGeometry_Path_fieldAccessorTable;

  static {
    // Serialized descriptor data handed to A together with the dependency array below.
    String[] descriptorData = {
      ""
    };
    // The dependency array lists the PathObjectProtos, CornerProtos and ProtoExtensionsProtos
    // descriptors, so building this file's descriptor first initializes those classes.
    descriptor = Descriptors.FileDescriptor.A(descriptorData,
                                             new Descriptors.FileDescriptor[] {
      PathObjectProtos.getDescriptor(),
      CornerProtos.getDescriptor(),
      ProtoExtensionsProtos.descriptor,
                                             });
    // Index 0 selects the first message declared in the file; the cast assumes that entry is a
    // message descriptor.
    internal_static_com_zoho_shapes_CustomGeometry_descriptor = (Descriptors.Descriptor) getDescriptor().t().get(0);
    // The first four names follow field numbers 1 to 4 of CustomGeometry: PathList, Textbox, Type
    // and Corner.
    internal_static_com_zoho_shapes_CustomGeometry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_CustomGeometry_descriptor,
        new String[] {"PathList", "Textbox", "Type", "Corner", "Type", "Corner"});
    internal_static_com_zoho_shapes_CustomGeometry_Path_descriptor = (Descriptors.Descriptor) internal_static_com_zoho_shapes_CustomGeometry_descriptor.q().get(0);
    // Width, Height and Path follow field numbers 1 to 3 of Path.
    internal_static_com_zoho_shapes_CustomGeometry_Path_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_CustomGeometry_Path_descriptor,
        new String[] {"Width", "Height", "Path", "Width", "Height"});
    // A fresh registry holding ProtoExtensionsProtos.extension is passed to E together with this
    // file's descriptor.
    ExtensionRegistry registry = new ExtensionRegistry();
    registry.k(ProtoExtensionsProtos.extension);
    Descriptors.FileDescriptor
      .E(CustomGeometryProtos.descriptor, registry);
    // Calling the dependencies' static accessors again makes sure their classes are initialized
    // once this file's descriptor exists.
    PathObjectProtos.getDescriptor();
    CornerProtos.getDescriptor();
    Descriptors.FileDescriptor extensionsDescriptor = ProtoExtensionsProtos.descriptor;
  }

  /**
   * This file declares no extensions of its own, so nothing is added to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Widens the full registry to the lite type so both overloads end in the same body.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * Immutable message built by the parsing constructor, by Builder.buildPartial, or shared as
   * DEFAULT_INSTANCE. Presence of type and corner is kept in bitField0_ bits 0x1 and 0x2, while
   * the two repeated fields count as present whenever they are non-empty.
   */
  public  static final class CustomGeometry extends
      GeneratedMessageV3 implements
      CustomGeometryOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use CustomGeometry.newBuilder() to construct.
    private CustomGeometry(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and as the start of parsing: the lists begin as shared empty lists
     * and are replaced only when parsing finds elements.
     */
    private CustomGeometry() {
      pathList_ = Collections.emptyList();
      textbox_ = emptyFloatList();
      type_ = 0;
    }

    /**
     * Called by the runtime when it needs a blank instance; the parameter only selects this
     * overload.
     */
    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new CustomGeometry();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Reads fields until tag 0, or until parseUnknownField returns false. Repeated fields collect
     * into lists whose allocation is tracked in the local mutable_bitField0_, kept apart from
     * bitField0_, which records presence of the singular type and corner fields.
     */
    private CustomGeometry(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 1 marks that pathList_ got its own ArrayList and bit 2 that textbox_ got its own list;
      // the finally block only freezes lists marked here.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.i();
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left three bits plus the wire type: 10 is field 1
          // length-delimited, 21 is field 2 as a fixed 32-bit value, 18 is field 2
          // length-delimited, 24 is field 3 varint and 34 is field 4 length-delimited.
          int tag = input.Z();
          switch (tag) {
            // Tag 0 marks the end of the input.
            case 0:
              done = true;
              break;
            // Each occurrence of field 1 appends one nested Path; the first one replaces the
            // shared empty list with a new ArrayList.
            case 10: {
              if (!((mutable_bitField0_ & 1) != 0)) {
                pathList_ = new java.util.ArrayList<Path>();
                mutable_bitField0_ |= 1;
              }
              pathList_.add(
                  input.I(Path.parser(), extensionRegistry));
              break;
            }
            // Unpacked form of field 2: one float per tag, appended in arrival order.
            case 21: {
              if (!((mutable_bitField0_ & 2) != 0)) {
                textbox_ = newFloatList();
                mutable_bitField0_ |= 2;
              }
              textbox_.K(input.D());
              break;
            }
            // Packed form of field 2: the length from O() is passed to u(), floats are appended
            // while g() is positive, and t(length) is called after the loop. Packed and unpacked
            // runs may both appear in one input, and all values land in the same list in arrival
            // order.
            case 18: {
              int length = input.u(input.O());
              // The list is only allocated when data remains, so an empty packed run leaves the
              // shared empty list in place.
              if (!((mutable_bitField0_ & 2) != 0) && input.g() > 0) {
                textbox_ = newFloatList();
                mutable_bitField0_ |= 2;
              }
              while (input.g() > 0) {
                textbox_.K(input.D());
              }
              input.t(length);
              break;
            }
            // The raw number is stored without checking it against CustomGeometryType, so a value
            // such as 7 is kept by getTypeValue while getType reports UNRECOGNIZED.
            case 24: {
              int rawValue = input.A();

                bitField0_ |= 0x00000001;
                type_ = rawValue;

              break;
            }
            // A repeated field 4 merges rather than replaces: when a Corner was already read, the
            // new one is merged into a builder made from the earlier one.
            case 34: {
              Corner.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = corner_.toBuilder();
              }
              corner_ =
                  input.I(Corner.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(corner_);
                corner_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            // Tags not handled above go to parseUnknownField, which keeps them in unknownFields; a
            // false result ends the loop.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Rethrows the exception returned by l(this).
        throw e.l(this);
      } catch (IOException e) {
        // Any other I/O failure is wrapped in InvalidProtocolBufferException with this instance
        // stored in its a field, so callers see a single exception type.
        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
        wrapped.a = this;
        throw wrapped;
      } finally {
        // Runs on success and failure alike, so a partly parsed message still ends with frozen
        // lists and built unknown fields.
        if (((mutable_bitField0_ & 1) != 0)) {
          pathList_ = Collections.unmodifiableList(pathList_);
        }
        if (((mutable_bitField0_ & 2) != 0)) {
          textbox_.N();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return CustomGeometryProtos.internal_static_com_zoho_shapes_CustomGeometry_descriptor;
    }

    /**
     * Returns the shared table after passing it the message and builder classes through d; the
     * Builder uses the same table.
     */
    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = CustomGeometryProtos.internal_static_com_zoho_shapes_CustomGeometry_fieldAccessorTable;
      table.d(CustomGeometry.class, CustomGeometry.Builder.class);
      return table;
    }

    /**
     * Values for the type field with wire numbers 0 to 3; UNRECOGNIZED carries -1 and stands for
     * any number read from input outside that range.
     */
    public  enum CustomGeometryType
        implements ProtocolMessageEnum {
      UNKNOWN_CUSTOM(0),
      PENCIL(1),
      SKETCH(2),
      HIGHLIGHTER(3),
      UNRECOGNIZED(-1),
      ;

      public static final int UNKNOWN_CUSTOM_VALUE = 0;
      public static final int PENCIL_VALUE = 1;
      public static final int SKETCH_VALUE = 2;
      public static final int HIGHLIGHTER_VALUE = 3;


      /**
       * Throws for UNRECOGNIZED, so code that may hold an unknown type should read getTypeValue on
       * the message instead.
       */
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
      public static CustomGeometryType valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static CustomGeometryType forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN_CUSTOM;
          case 1: return PENCIL;
          case 2: return SKETCH;
          case 3: return HIGHLIGHTER;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<CustomGeometryType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup used by the runtime; it delegates to forNumber, so unknown numbers map to null here
       * as well.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
          CustomGeometryType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<CustomGeometryType>() {
              @Override
              public CustomGeometryType findValueByNumber(int number) {
                return CustomGeometryType.forNumber(number);
              }
            };

      /**
       * Indexes the n() list of the enum descriptor by ordinal(), so reordering the Java constants
       * changes which entry comes back; UNRECOGNIZED has no entry and throws instead.
       */
      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        if (this == UNRECOGNIZED) {
          throw new IllegalStateException(
              "Can't get the descriptor of an unrecognized enum value.");
        }
        return (Descriptors.EnumValueDescriptor) getDescriptor().n().get(ordinal());
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // The enum descriptor is entry 0 of CustomGeometry's m() list.
        return (Descriptors.EnumDescriptor) CustomGeometry.getDescriptor().m().get(0);
      }

      /**
       * Cached once because values() returns a new array on every call; valueOf(desc) indexes into
       * it.
       */
      private static final CustomGeometryType[] VALUES = values();

      /**
       * Rejects a descriptor whose d differs from this enum's descriptor, maps an a of -1 to
       * UNRECOGNIZED, and otherwise uses a as the index into VALUES.
       */
      public static CustomGeometryType valueOf(
          Descriptors.EnumValueDescriptor desc) {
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
       * Wire number given in each constant's declaration.
       */
      private final int value;

      CustomGeometryType(int value) {
        this.value = value;
      }
    }

    /**
     * Read-only view shared by Path and Path.Builder, so readers can take either.
     */
    public interface PathOrBuilder extends com.google.protobuf.MessageOrBuilder {

      boolean hasWidth();
      float getWidth();

      boolean hasHeight();
      float getHeight();

      java.util.List<PathObject>
          getPathList();
      PathObject getPath(int index);
      int getPathCount();
      java.util.List<? extends PathObjectOrBuilder>
          getPathOrBuilderList();
      PathObjectOrBuilder getPathOrBuilder(
          int index);
    }

    /**
     * Nested message holding an optional width, an optional height and a repeated list of
     * PathObject. Width presence is bit 0x1 and height presence bit 0x2 of bitField0_, so a width
     * explicitly set to 0 differs from an unset one in equals, hashCode and writeTo.
     */
    public  static final class Path extends
        GeneratedMessageV3
        implements PathOrBuilder {
    private static final long serialVersionUID = 0L;
      // Use Path.newBuilder() to construct.
      private Path(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      /**
       * Starts with the shared empty list; parsing swaps in an ArrayList only when field 3
       * appears.
       */
      private Path() {
        path_ = Collections.emptyList();
      }

      @Override
      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Path();
      }

      @Override
      public final UnknownFieldSet
      getUnknownFields() {
        return this.unknownFields;
      }
      /**
       * Same loop shape as the CustomGeometry constructor: tag 13 is field 1 as a fixed 32-bit
       * float, 21 is field 2 likewise, and 26 is field 3 as a length-delimited PathObject. A
       * repeated width or height tag overwrites the earlier value, so only the last one read is
       * kept.
       */
      private Path(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.i();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.Z();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 13: {
                bitField0_ |= 0x00000001;
                width_ = input.D();
                break;
              }
              case 21: {
                bitField0_ |= 0x00000002;
                height_ = input.D();
                break;
              }
              case 26: {
                // Bit 4 of the local mask marks that path_ already holds its own ArrayList.
                if (!((mutable_bitField0_ & 4) != 0)) {
                  path_ = new java.util.ArrayList<PathObject>();
                  mutable_bitField0_ |= 4;
                }
                path_.add(
                    input.I(PathObject.parser(), extensionRegistry));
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
        } catch (InvalidProtocolBufferException e) {
          throw e.l(this);
        } catch (IOException e) {
          InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
          wrapped.a = this;
          throw wrapped;
        } finally {
          // Freezes path_ even when parsing fails, so a partial message does not expose an
          // editable list.
          if (((mutable_bitField0_ & 4) != 0)) {
            path_ = Collections.unmodifiableList(path_);
          }
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }

      public static final Descriptors.Descriptor
          getDescriptor() {
        return CustomGeometryProtos.internal_static_com_zoho_shapes_CustomGeometry_Path_descriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = CustomGeometryProtos.internal_static_com_zoho_shapes_CustomGeometry_Path_fieldAccessorTable;
        table.d(Path.class, Path.Builder.class);
        return table;
      }

      /**
       * Presence bits for width (0x1) and height (0x2); the repeated path field has no bit and is
       * present when non-empty.
       */
      private int bitField0_;
      public static final int WIDTH_FIELD_NUMBER = 1;
      private float width_;
      public boolean hasWidth() {
        return (((bitField0_) & 0x00000001) != 0);
      }
      public float getWidth() {
        return width_;
      }

      public static final int HEIGHT_FIELD_NUMBER = 2;
      private float height_;
      public boolean hasHeight() {
        return (((bitField0_) & 0x00000002) != 0);
      }
      public float getHeight() {
        return height_;
      }

      public static final int PATH_FIELD_NUMBER = 3;
      private java.util.List<PathObject> path_;
      /**
       * Returns the stored list without wrapping; it is either the shared empty list or a list
       * frozen by the parser or by Builder.buildPartial.
       */
      public java.util.List<PathObject> getPathList() {
        return path_;
      }
      public java.util.List<? extends PathObjectOrBuilder>
          getPathOrBuilderList() {
        return path_;
      }
      public int getPathCount() {
        return path_.size();
      }
      public PathObject getPath(int index) {
        return path_.get(index);
      }
      public PathObjectOrBuilder getPathOrBuilder(
          int index) {
        return path_.get(index);
      }

      /**
       * Cache of the initialization check, where -1 means not computed, 1 true and 0 false; this
       * message has no required fields, so only 1 is ever stored.
       */
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Writes in field-number order: present width, present height, every path entry, then the
       * unknown fields unchanged.
       */
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
          output.J(1, width_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          output.J(2, height_);
        }
        for (int i = 0; i < path_.size(); i++) {
          output.L1(3, path_.get(i));
        }
        unknownFields.writeTo(output);
      }

      /**
       * Cached in memoizedSize, where -1 means not yet computed; the cache holds because fields
       * are only assigned during construction and buildPartial.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          // A present width or height adds q0's size for its field number, and each path entry
          // adds F0's size for field 3.
          size += CodedOutputStream
            .q0(1, width_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          size += CodedOutputStream
            .q0(2, height_);
        }
        for (int i = 0; i < path_.size(); i++) {
          size += CodedOutputStream
            .F0(3, path_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
      }

      /**
       * Other types fall back to super.equals; for two Paths presence must match first, and floats
       * compare by bit pattern, so two NaN widths are equal while 0.0 and -0.0 are not.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof Path)) {
          return super.equals(obj);
        }
        Path other = (Path) obj;

        if (hasWidth() != other.hasWidth()) return false;
        if (hasWidth()) {
          if (Float.floatToIntBits(getWidth())
              != Float.floatToIntBits(
                  other.getWidth())) return false;
        }
        if (hasHeight() != other.hasHeight()) return false;
        if (hasHeight()) {
          if (Float.floatToIntBits(getHeight())
              != Float.floatToIntBits(
                  other.getHeight())) return false;
        }
        if (!getPathList()
            .equals(other.getPathList())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
      }

      /**
       * Cached in memoizedHashCode with 0 meaning not computed, so a hash that happens to be 0 is
       * recomputed on each call. Each present field mixes its number times 37 and its value times
       * 53; with only width 1.0f set the steps are 19*41 plus the descriptor hash, then times 37
       * plus 1, then times 53 plus floatToIntBits(1.0f), then the unknown fields term.
       */
      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasWidth()) {
          hash = (37 * hash) + 1;
          hash = (53 * hash) + Float.floatToIntBits(
              getWidth());
        }
        if (hasHeight()) {
          hash = (37 * hash) + 2;
          hash = (53 * hash) + Float.floatToIntBits(
              getHeight());
        }
        if (getPathCount() > 0) {
          hash = (37 * hash) + 3;
          hash = (53 * hash) + getPathList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * Every parseFrom overload goes through PARSER; the InputStream and CodedInputStream forms
       * use parseWithIOException so plain I/O errors surface as IOException.
       */
      public static Path parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Path parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Path parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Path parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Path parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Path parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Path parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static Path parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads a varint length prefix and then exactly that many bytes as one Path, which lets
       * several messages follow each other in one stream.
       */
      public static Path parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }

      public static Path parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static Path parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static Path parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Builder newBuilderForType() { return newBuilder(); }

      /**
       * Use {@code CustomGeometry.Path.newBuilder()} to construct.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Copies each present field of prototype into a fresh builder through mergeFrom(Path).
       */
      public static Builder newBuilder(Path prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @Override
      public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      /**
       * A builder created with a parent reports its changes to the enclosing builder through the
       * runtime's parent link.
       */
      @Override
      public Builder newBuilderForType(
          GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }

      /**
       * Mutable counterpart of Path. The path entries live either in path_ or, once
       * getPathFieldBuilder has run, in pathBuilder_; every list method checks pathBuilder_ first,
       * so only one of the two stores is in use. Bit 0x4 of bitField0_ marks that path_ is a
       * private ArrayList this builder may edit in place.
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder>
          implements PathOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return CustomGeometryProtos.internal_static_com_zoho_shapes_CustomGeometry_Path_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
          GeneratedMessageV3.FieldAccessorTable table = CustomGeometryProtos.internal_static_com_zoho_shapes_CustomGeometry_Path_fieldAccessorTable;
          table.d(Path.class, Path.Builder.class);
          return table;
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
          // With the runtime flag alwaysUseFieldBuilders set, the field builder is created up
          // front instead of on first need.
          if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            getPathFieldBuilder();
          }
        }
        /**
         * Resets each value with its presence bit; the path list is emptied in whichever store is
         * active.
         */
        @Override
        public Builder clear() {
          super.clear();
          width_ = 0F;
          bitField0_ = (bitField0_ & ~0x00000001);
          height_ = 0F;
          bitField0_ = (bitField0_ & ~0x00000002);
          if (pathBuilder_ == null) {
            path_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            pathBuilder_.h();
          }
          return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return CustomGeometryProtos.internal_static_com_zoho_shapes_CustomGeometry_Path_descriptor;
        }

        @Override
        public Path getDefaultInstanceForType() {
          return Path.getDefaultInstance();
        }

        /**
         * isInitialized on Path returns true in every case, so build gives the same result as
         * buildPartial.
         */
        @Override
        public Path build() {
          Path result = buildPartial();
          if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies width and height only when their presence bits are set, rebuilding the message's
         * own mask. The path list is frozen and handed over, and the mutable bit is cleared so a
         * later edit copies the list instead of changing the built message.
         */
        @Override
        public Path buildPartial() {
          Path result = new Path(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            result.width_ = width_;
            to_bitField0_ |= 0x00000001;
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.height_ = height_;
            to_bitField0_ |= 0x00000002;
          }
          if (pathBuilder_ == null) {
            if (((bitField0_ & 0x00000004) != 0)) {
              path_ = Collections.unmodifiableList(path_);
              bitField0_ = (bitField0_ & ~0x00000004);
            }
            result.path_ = path_;
          } else {
            result.path_ = pathBuilder_.g();
          }
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
          return clone_2();
        }
        @Override
        public Builder clone_2() {
          return super.clone_2();
        }
        /**
         * The reflective setters and clearers defer to the superclass, which works through the
         * field accessor table.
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
         * Uses the typed merge when other is a Path and the generic reflective merge otherwise.
         */
        @Override
        public Builder mergeFrom(Message other) {
          if (other instanceof Path) {
            return mergeFrom((Path)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Present singular fields overwrite; path entries are appended after the existing ones. An
         * empty own list adopts other's list and clears the mutable bit, so the shared list is
         * copied before the first edit; merging a Path with two entries into an empty builder
         * shares that list, and a following addPath copies it into a new ArrayList of three.
         */
        public Builder mergeFrom(Path other) {
          if (other == Path.getDefaultInstance()) return this;
          if (other.hasWidth()) {
            setWidth(other.getWidth());
          }
          if (other.hasHeight()) {
            setHeight(other.getHeight());
          }
          if (pathBuilder_ == null) {
            if (!other.path_.isEmpty()) {
              if (path_.isEmpty()) {
                path_ = other.path_;
                bitField0_ = (bitField0_ & ~0x00000004);
              } else {
                ensurePathIsMutable();
                path_.addAll(other.path_);
              }
              onChanged();
            }
          } else {
            if (!other.path_.isEmpty()) {
              // When u() is true the field builder is released through i() and replaced by other's
              // list, recreated only if alwaysUseFieldBuilders asks for it; otherwise other's
              // entries go to b.
              if (pathBuilder_.u()) {
                pathBuilder_.i();
                pathBuilder_ = null;
                path_ = other.path_;
                bitField0_ = (bitField0_ & ~0x00000004);
                pathBuilder_ =
                  GeneratedMessageV3.alwaysUseFieldBuilders ?
                     getPathFieldBuilder() : null;
              } else {
                pathBuilder_.b(other.path_);
              }
            }
          }
          // Unknown fields from other are merged too, so fields this code does not declare still
          // pass through.
          mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        @Override
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Parses a whole Path and merges it. On a parse error the message from e.b() is still
         * merged by the finally block before the exception from e.o() propagates, so the builder
         * may keep data read before the error.
         */
        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          Path parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Path) e.b();
            throw e.o();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        /**
         * Bits: 0x1 width set, 0x2 height set, 0x4 path_ is a private mutable list.
         */
        private int bitField0_;

        private float width_ ;
        public boolean hasWidth() {
          return (((bitField0_) & 0x00000001) != 0);
        }
        public float getWidth() {
          return width_;
        }
        /**
         * Sets the value with its presence bit; onChanged notifies a parent builder, if any, of
         * the edit.
         */
        public Builder setWidth(float value) {
          bitField0_ |= 0x00000001;
          width_ = value;
          onChanged();
          return this;
        }
        /**
         * Clears presence and restores 0, so hasWidth reads false again.
         */
        public Builder clearWidth() {
          bitField0_ = (bitField0_ & ~0x00000001);
          width_ = 0F;
          onChanged();
          return this;
        }

        private float height_ ;
        public boolean hasHeight() {
          return (((bitField0_) & 0x00000002) != 0);
        }
        public float getHeight() {
          return height_;
        }
        public Builder setHeight(float value) {
          bitField0_ |= 0x00000002;
          height_ = value;
          onChanged();
          return this;
        }
        public Builder clearHeight() {
          bitField0_ = (bitField0_ & ~0x00000002);
          height_ = 0F;
          onChanged();
          return this;
        }

        private java.util.List<PathObject> path_ =
          Collections.emptyList();
        /**
         * Copies path_ into a new ArrayList the first time an edit needs it, because path_ may be
         * the shared empty list, a list handed to a built message, or a merged source's list.
         */
        private void ensurePathIsMutable() {
          if (!((bitField0_ & 0x00000004) != 0)) {
            path_ = new java.util.ArrayList<PathObject>(path_);
            bitField0_ |= 0x00000004;
           }
        }

        /**
         * Null until getPathFieldBuilder runs; from then on it holds the entries and path_ is
         * null.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
            PathObject, PathObject.Builder, PathObjectOrBuilder> pathBuilder_;

        /**
         * Returns a read-only view so callers cannot change path_ without going through
         * ensurePathIsMutable.
         */
        public java.util.List<PathObject> getPathList() {
          if (pathBuilder_ == null) {
            return Collections.unmodifiableList(path_);
          } else {
            return pathBuilder_.q();
          }
        }
        public int getPathCount() {
          if (pathBuilder_ == null) {
            return path_.size();
          } else {
            return pathBuilder_.n();
          }
        }
        public PathObject getPath(int index) {
          if (pathBuilder_ == null) {
            return path_.get(index);
          } else {
            return pathBuilder_.o(index);
          }
        }
        /**
         * Replaces the entry at index after rejecting null; an index outside the list throws from
         * the list.
         */
        public Builder setPath(
            int index, PathObject value) {
          if (pathBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensurePathIsMutable();
            path_.set(index, value);
            onChanged();
          } else {
            pathBuilder_.x(index, value);
          }
          return this;
        }
        /**
         * builderForValue is built at call time, so later edits to that builder do not reach this
         * list.
         */
        public Builder setPath(
            int index, PathObject.Builder builderForValue) {
          if (pathBuilder_ == null) {
            ensurePathIsMutable();
            path_.set(index, builderForValue.build());
            onChanged();
          } else {
            pathBuilder_.x(index, builderForValue.build());
          }
          return this;
        }
        public Builder addPath(PathObject value) {
          if (pathBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensurePathIsMutable();
            path_.add(value);
            onChanged();
          } else {
            pathBuilder_.f(value);
          }
          return this;
        }
        /**
         * Inserts at index and shifts later entries; an index equal to the count appends.
         */
        public Builder addPath(
            int index, PathObject value) {
          if (pathBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensurePathIsMutable();
            path_.add(index, value);
            onChanged();
          } else {
            pathBuilder_.e(index, value);
          }
          return this;
        }
        public Builder addPath(
            PathObject.Builder builderForValue) {
          if (pathBuilder_ == null) {
            ensurePathIsMutable();
            path_.add(builderForValue.build());
            onChanged();
          } else {
            pathBuilder_.f(builderForValue.build());
          }
          return this;
        }
        public Builder addPath(
            int index, PathObject.Builder builderForValue) {
          if (pathBuilder_ == null) {
            ensurePathIsMutable();
            path_.add(index, builderForValue.build());
            onChanged();
          } else {
            pathBuilder_.e(index, builderForValue.build());
          }
          return this;
        }
        /**
         * Makes path_ private, then appends the values through AbstractMessageLite.Builder.addAll.
         */
        public Builder addAllPath(
            Iterable<? extends PathObject> values) {
          if (pathBuilder_ == null) {
            ensurePathIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                values, path_);
            onChanged();
          } else {
            pathBuilder_.b(values);
          }
          return this;
        }
        /**
         * Swaps in the shared empty list rather than clearing in place, since path_ may be shared
         * with a built message.
         */
        public Builder clearPath() {
          if (pathBuilder_ == null) {
            path_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000004);
            onChanged();
          } else {
            pathBuilder_.h();
          }
          return this;
        }
        public Builder removePath(int index) {
          if (pathBuilder_ == null) {
            ensurePathIsMutable();
            path_.remove(index);
            onChanged();
          } else {
            pathBuilder_.w(index);
          }
          return this;
        }
        /**
         * Forces the switch to the field builder, so after this call every list operation goes
         * through pathBuilder_.
         */
        public PathObject.Builder getPathBuilder(
            int index) {
          return (PathObject.Builder) getPathFieldBuilder()
              .l(index);
        }
        public PathObjectOrBuilder getPathOrBuilder(
            int index) {
          if (pathBuilder_ == null) {
            return path_.get(index);  } else {
            return pathBuilder_.r(index);
          }
        }
        public java.util.List<? extends PathObjectOrBuilder>
             getPathOrBuilderList() {
          if (pathBuilder_ != null) {
            return pathBuilder_.s();
          } else {
            return Collections.unmodifiableList(path_);
          }
        }
        /**
         * Also switches to the field builder; the new entry starts as the default PathObject.
         */
        public PathObject.Builder addPathBuilder() {
          return (PathObject.Builder) getPathFieldBuilder().d(
              PathObject.getDefaultInstance());
        }
        public PathObject.Builder addPathBuilder(
            int index) {
          return (PathObject.Builder) getPathFieldBuilder().c(
              index, PathObject.getDefaultInstance());
        }
        public java.util.List<PathObject.Builder>
             getPathBuilderList() {
          return getPathFieldBuilder().m();
        }
        /**
         * Creates the field builder from the current list, passing whether path_ is private, then
         * nulls path_ so no method reads the old list again.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
            PathObject, PathObject.Builder, PathObjectOrBuilder>
            getPathFieldBuilder() {
          if (pathBuilder_ == null) {
            pathBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                PathObject, PathObject.Builder, PathObjectOrBuilder>(
                    path_,
                    ((bitField0_ & 0x00000004) != 0),
                    getParentForChildren(),
                    isClean());
            path_ = null;
          }
          return pathBuilder_;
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
       * Shared empty Path returned by getDefaultInstance and used as the starting point of
       * newBuilder.
       */
      private static final Path DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Path();
      }

      public static Path getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
      public Path getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Instance of b_2 whose parsePartialFrom runs the parsing constructor; parser(),
       * getParserForType and every static parse method use it.
       */
      private static final com.google.protobuf.Parser<Path>
          PARSER = new com.google.protobuf.b_2<Path>(0) {
        @Override
        public Path parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new Path(input, extensionRegistry);
        }
      };

      public static com.google.protobuf.Parser<Path> parser() {
        return PARSER;
      }

      @Override
      public com.google.protobuf.Parser<Path> getParserForType() {
        return PARSER;
      }

    }

    /**
     * Presence bits 0x1 for type and 0x2 for corner; the Builder keeps these at 0x4 and 0x8, and
     * buildPartial moves them here.
     */
    private int bitField0_;
    public static final int PATHLIST_FIELD_NUMBER = 1;
    private java.util.List<Path> pathList_;
    /**
     * Returns the stored list without wrapping; it is the shared empty list or one frozen by the
     * parser or by Builder.buildPartial.
     */
    public java.util.List<Path> getPathListList() {
      return pathList_;
    }
    public java.util.List<? extends PathOrBuilder>
        getPathListOrBuilderList() {
      return pathList_;
    }
    public int getPathListCount() {
      return pathList_.size();
    }
    public Path getPathList(int index) {
      return pathList_.get(index);
    }
    public PathOrBuilder getPathListOrBuilder(
        int index) {
      return pathList_.get(index);
    }

    public static final int TEXTBOX_FIELD_NUMBER = 2;
    /**
     * Float list for field 2; values may arrive packed or unpacked, but writeTo always writes them
     * packed.
     */
    private com.google.protobuf.Internal.FloatList textbox_;
    public java.util.List<Float>
        getTextboxList() {
      return textbox_;
    }
    public int getTextboxCount() {
      return textbox_.size();
    }
    public float getTextbox(int index) {
      return textbox_.getFloat(index);
    }
    /**
     * Byte count of the packed textbox data, set by getSerializedSize and read by writeTo, so
     * sizing has to happen before writing.
     */
    private int textboxMemoizedSerializedSize = -1;

    public static final int TYPE_FIELD_NUMBER = 3;
    /**
     * Raw wire number of the type, kept even when it lies outside the enum.
     */
    private int type_;
    public boolean hasType() {
      return (((bitField0_) & 0x00000001) != 0);
    }
    public int getTypeValue() {
      return type_;
    }
    /**
     * Maps through the deprecated valueOf(int) and turns its null into UNRECOGNIZED; type_ 2 gives
     * SKETCH and type_ 9 gives UNRECOGNIZED.
     */
    public CustomGeometryType getType() {
      @SuppressWarnings("deprecation")
      CustomGeometryType result = CustomGeometryType.valueOf(type_);
      return result == null ? CustomGeometryType.UNRECOGNIZED : result;
    }

    public static final int CORNER_FIELD_NUMBER = 4;
    private Corner corner_;
    public boolean hasCorner() {
      return (((bitField0_) & 0x00000002) != 0);
    }
    /**
     * Returns the default Corner when none is stored, so callers never get null; hasCorner tells
     * an absent corner from a default one.
     */
    public Corner getCorner() {
      return corner_ == null ? Corner.getDefaultInstance() : corner_;
    }
    public CornerOrBuilder getCornerOrBuilder() {
      return corner_ == null ? Corner.getDefaultInstance() : corner_;
    }

    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * getSerializedSize runs first so textboxMemoizedSerializedSize holds the packed length before
     * it is written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      for (int i = 0; i < pathList_.size(); i++) {
        output.L1(1, pathList_.get(i));
      }
      // For a non-empty textbox, tag 18 (field 2, length-delimited) and the byte length go to h2
      // once, then each float goes to E1 with no further tags; two floats give a length of 8.
      if (getTextboxList().size() > 0) {
        output.h2(18);
        output.h2(textboxMemoizedSerializedSize);
      }
      for (int i = 0; i < textbox_.size(); i++) {
        output.E1(textbox_.getFloat(i));
      }
      // Type is written only when set, and then even if its value is 0.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.h(3, type_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.L1(4, getCorner());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSize like Path's size. Textbox counts four bytes per float plus, when
     * non-empty, one tag byte and x0's size for the length; three floats add 12 + 1 + x0(12). The
     * data size is stored even for an empty list, so writeTo reads a current value after this
     * call.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < pathList_.size(); i++) {
        size += CodedOutputStream
          .F0(1, pathList_.get(i));
      }
      {
        int dataSize = 0;
        dataSize = 4 * getTextboxList().size();
        size += dataSize;
        if (!getTextboxList().isEmpty()) {
          size += 1;
          size += CodedOutputStream
              .x0(dataSize);
        }
        textboxMemoizedSerializedSize = dataSize;
      }
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream
          .k0(3, type_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream
          .F0(4, getCorner());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Lists compare element by element, type compares raw numbers so two different unknown values
     * are unequal, and corners compare only when both sides have one.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof CustomGeometry)) {
        return super.equals(obj);
      }
      CustomGeometry other = (CustomGeometry) obj;

      if (!getPathListList()
          .equals(other.getPathListList())) return false;
      if (!getTextboxList()
          .equals(other.getTextboxList())) return false;
      if (hasType() != other.hasType()) return false;
      if (hasType()) {
        if (type_ != other.type_) return false;
      }
      if (hasCorner() != other.hasCorner()) return false;
      if (hasCorner()) {
        if (!getCorner()
            .equals(other.getCorner())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Mixes in only non-empty lists and present fields, each as field number after a multiply by
     * 37 and value after a multiply by 53, so an empty list hashes the same as an absent one.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getPathListCount() > 0) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getPathListList().hashCode();
      }
      if (getTextboxCount() > 0) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getTextboxList().hashCode();
      }
      if (hasType()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + type_;
      }
      if (hasCorner()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getCorner().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload goes through PARSER; the stream forms use parseWithIOException so
     * plain I/O errors surface as IOException.
     */
    public static CustomGeometry parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CustomGeometry parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CustomGeometry parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CustomGeometry parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CustomGeometry parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CustomGeometry parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CustomGeometry parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static CustomGeometry parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then that many bytes as one CustomGeometry.
     */
    public static CustomGeometry parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static CustomGeometry parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static CustomGeometry parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static CustomGeometry parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the default instance, which toBuilder turns into an empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(CustomGeometry prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it skips the merge.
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
     * Mutable counterpart of CustomGeometry. bitField0_ bits: 0x1 pathList_ is private and
     * mutable, 0x2 textbox_ is private and mutable, 0x4 type set, 0x8 corner set. pathList_ with
     * pathListBuilder_, and corner_ with cornerBuilder_, are alternative stores: once a field
     * builder exists the plain field is null.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder>
        implements CustomGeometryOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CustomGeometryProtos.internal_static_com_zoho_shapes_CustomGeometry_descriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = CustomGeometryProtos.internal_static_com_zoho_shapes_CustomGeometry_fieldAccessorTable;
        table.d(CustomGeometry.class, CustomGeometry.Builder.class);
        return table;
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
        // With alwaysUseFieldBuilders set, both field builders are created up front instead of on
        // first need.
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          getPathListFieldBuilder();
          getCornerFieldBuilder();
        }
      }
      /**
       * Resets every field to its empty value and clears its bit; the corner bit is cleared
       * whichever corner store is active.
       */
      @Override
      public Builder clear() {
        super.clear();
        if (pathListBuilder_ == null) {
          pathList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          pathListBuilder_.h();
        }
        textbox_ = emptyFloatList();
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        if (cornerBuilder_ == null) {
          corner_ = null;
        } else {
          cornerBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return CustomGeometryProtos.internal_static_com_zoho_shapes_CustomGeometry_descriptor;
      }

      @Override
      public CustomGeometry getDefaultInstanceForType() {
        return CustomGeometry.getDefaultInstance();
      }

      @Override
      public CustomGeometry build() {
        // isInitialized returns true in every case, so build gives the same result as
        // buildPartial.
        CustomGeometry result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Type and corner presence move from builder bits 0x4 and 0x8 to message bits 0x1 and 0x2; a
       * builder mask of 0xC yields 0x3. Both lists are shared with the result and their mutable
       * bits cleared, so later edits copy first. type_ is copied even when unset, where it is 0.
       */
      @Override
      public CustomGeometry buildPartial() {
        CustomGeometry result = new CustomGeometry(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (pathListBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)) {
            pathList_ = Collections.unmodifiableList(pathList_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.pathList_ = pathList_;
        } else {
          result.pathList_ = pathListBuilder_.g();
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          // N is called on textbox_ before it is shared with the result, and the cleared bit sends
          // the next edit through mutableCopy.
          textbox_.N();
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.textbox_ = textbox_;
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          // The corner comes from cornerBuilder_ when one exists and from corner_ otherwise.
          if (cornerBuilder_ == null) {
            result.corner_ = corner_;
          } else {
            result.corner_ = cornerBuilder_.b();
          }
          to_bitField0_ |= 0x00000002;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        return clone_2();
      }
      @Override
      public Builder clone_2() {
        return super.clone_2();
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
        // Uses the typed merge when other is a CustomGeometry and the generic reflective merge
        // otherwise.
        if (other instanceof CustomGeometry) {
          return mergeFrom((CustomGeometry)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends pathList and textbox entries, overwrites type when other has it set, and merges
       * the corner field by field. An empty own list adopts other's list and clears its mutable
       * bit, so the shared list is copied before the first edit.
       */
      public Builder mergeFrom(CustomGeometry other) {
        if (other == CustomGeometry.getDefaultInstance()) return this;
        if (pathListBuilder_ == null) {
          if (!other.pathList_.isEmpty()) {
            if (pathList_.isEmpty()) {
              pathList_ = other.pathList_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensurePathListIsMutable();
              pathList_.addAll(other.pathList_);
            }
            onChanged();
          }
        } else {
          if (!other.pathList_.isEmpty()) {
            // When u() is true the field builder is released through i() and replaced by other's
            // list, recreated only under alwaysUseFieldBuilders; otherwise other's entries go to
            // b.
            if (pathListBuilder_.u()) {
              pathListBuilder_.i();
              pathListBuilder_ = null;
              pathList_ = other.pathList_;
              bitField0_ = (bitField0_ & ~0x00000001);
              pathListBuilder_ =
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getPathListFieldBuilder() : null;
            } else {
              pathListBuilder_.b(other.pathList_);
            }
          }
        }
        // The textbox follows the same rule: adopt other's list when empty, otherwise copy to a
        // private list and append.
        if (!other.textbox_.isEmpty()) {
          if (textbox_.isEmpty()) {
            textbox_ = other.textbox_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureTextboxIsMutable();
            textbox_.addAll(other.textbox_);
          }
          onChanged();
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasCorner()) {
          mergeCorner(other.getCorner());
        }
        // Unknown fields from other are merged as well, so undeclared fields pass through.
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole CustomGeometry and merges it. On a parse error the message from e.b() is
       * still merged in the finally block before the exception from e.o() propagates, so data read
       * before the error stays in the builder.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        CustomGeometry parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CustomGeometry) e.b();
          throw e.o();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private java.util.List<Path> pathList_ =
        Collections.emptyList();
      /**
       * Copies pathList_ into a new ArrayList the first time an edit needs it, since it may be
       * shared with a built message or a merged source.
       */
      private void ensurePathListIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          pathList_ = new java.util.ArrayList<Path>(pathList_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null until getPathListFieldBuilder runs; afterwards it holds the entries and pathList_ is
       * null.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          Path, Path.Builder, PathOrBuilder> pathListBuilder_;

      /**
       * Returns a read-only view so callers cannot change pathList_ without going through
       * ensurePathListIsMutable.
       */
      public java.util.List<Path> getPathListList() {
        if (pathListBuilder_ == null) {
          return Collections.unmodifiableList(pathList_);
        } else {
          return pathListBuilder_.q();
        }
      }
      public int getPathListCount() {
        if (pathListBuilder_ == null) {
          return pathList_.size();
        } else {
          return pathListBuilder_.n();
        }
      }
      public Path getPathList(int index) {
        if (pathListBuilder_ == null) {
          return pathList_.get(index);
        } else {
          return pathListBuilder_.o(index);
        }
      }
      /**
       * Replaces the entry at index after rejecting null; an index outside the list throws from
       * the list.
       */
      public Builder setPathList(
          int index, Path value) {
        if (pathListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePathListIsMutable();
          pathList_.set(index, value);
          onChanged();
        } else {
          pathListBuilder_.x(index, value);
        }
        return this;
      }
      /**
       * builderForValue is built at call time, so later edits to it do not reach this list.
       */
      public Builder setPathList(
          int index, Path.Builder builderForValue) {
        if (pathListBuilder_ == null) {
          ensurePathListIsMutable();
          pathList_.set(index, builderForValue.build());
          onChanged();
        } else {
          pathListBuilder_.x(index, builderForValue.build());
        }
        return this;
      }
      public Builder addPathList(Path value) {
        if (pathListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePathListIsMutable();
          pathList_.add(value);
          onChanged();
        } else {
          pathListBuilder_.f(value);
        }
        return this;
      }
      /**
       * Inserts at index and shifts later entries; an index equal to the count appends.
       */
      public Builder addPathList(
          int index, Path value) {
        if (pathListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePathListIsMutable();
          pathList_.add(index, value);
          onChanged();
        } else {
          pathListBuilder_.e(index, value);
        }
        return this;
      }
      public Builder addPathList(
          Path.Builder builderForValue) {
        if (pathListBuilder_ == null) {
          ensurePathListIsMutable();
          pathList_.add(builderForValue.build());
          onChanged();
        } else {
          pathListBuilder_.f(builderForValue.build());
        }
        return this;
      }
      public Builder addPathList(
          int index, Path.Builder builderForValue) {
        if (pathListBuilder_ == null) {
          ensurePathListIsMutable();
          pathList_.add(index, builderForValue.build());
          onChanged();
        } else {
          pathListBuilder_.e(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Makes pathList_ private, then appends the values through
       * AbstractMessageLite.Builder.addAll.
       */
      public Builder addAllPathList(
          Iterable<? extends Path> values) {
        if (pathListBuilder_ == null) {
          ensurePathListIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, pathList_);
          onChanged();
        } else {
          pathListBuilder_.b(values);
        }
        return this;
      }
      /**
       * Swaps in the shared empty list rather than clearing in place, since pathList_ may be
       * shared with a built message.
       */
      public Builder clearPathList() {
        if (pathListBuilder_ == null) {
          pathList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          pathListBuilder_.h();
        }
        return this;
      }
      public Builder removePathList(int index) {
        if (pathListBuilder_ == null) {
          ensurePathListIsMutable();
          pathList_.remove(index);
          onChanged();
        } else {
          pathListBuilder_.w(index);
        }
        return this;
      }
      /**
       * Forces the switch to the field builder, after which every list operation goes through
       * pathListBuilder_.
       */
      public Path.Builder getPathListBuilder(
          int index) {
        return (Path.Builder) getPathListFieldBuilder()
            .l(index);
      }
      public PathOrBuilder getPathListOrBuilder(
          int index) {
        if (pathListBuilder_ == null) {
          return pathList_.get(index);  } else {
          return pathListBuilder_.r(index);
        }
      }
      public java.util.List<? extends PathOrBuilder>
           getPathListOrBuilderList() {
        if (pathListBuilder_ != null) {
          return pathListBuilder_.s();
        } else {
          return Collections.unmodifiableList(pathList_);
        }
      }
      /**
       * Also switches to the field builder; the new entry starts as the default Path.
       */
      public Path.Builder addPathListBuilder() {
        return (Path.Builder) getPathListFieldBuilder().d(
            Path.getDefaultInstance());
      }
      public Path.Builder addPathListBuilder(
          int index) {
        return (Path.Builder) getPathListFieldBuilder().c(
            index, Path.getDefaultInstance());
      }
      public java.util.List<Path.Builder>
           getPathListBuilderList() {
        return getPathListFieldBuilder().m();
      }
      /**
       * Creates the field builder from the current list, passing whether pathList_ is private,
       * then nulls pathList_ so the old list is not read again.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          Path, Path.Builder, PathOrBuilder>
          getPathListFieldBuilder() {
        if (pathListBuilder_ == null) {
          pathListBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              Path, Path.Builder, PathOrBuilder>(
                  pathList_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          pathList_ = null;
        }
        return pathListBuilder_;
      }

      /**
       * Starts as the shared empty float list; ensureTextboxIsMutable replaces it with mutableCopy
       * before the first edit.
       */
      private com.google.protobuf.Internal.FloatList textbox_ = emptyFloatList();
      private void ensureTextboxIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          textbox_ = mutableCopy(textbox_);
          bitField0_ |= 0x00000002;
         }
      }
      /**
       * While the builder owns an editable list it hands out an unmodifiable view; otherwise it
       * returns the shared list itself.
       */
      public java.util.List<Float>
          getTextboxList() {
        return ((bitField0_ & 0x00000002) != 0) ?
                 Collections.unmodifiableList(textbox_) : textbox_;
      }
      public int getTextboxCount() {
        return textbox_.size();
      }
      public float getTextbox(int index) {
        return textbox_.getFloat(index);
      }
      /**
       * Replaces the float at index through q after making the list private.
       */
      public Builder setTextbox(
          int index, float value) {
        ensureTextboxIsMutable();
        textbox_.q(index, value);
        onChanged();
        return this;
      }
      public Builder addTextbox(float value) {
        ensureTextboxIsMutable();
        textbox_.K(value);
        onChanged();
        return this;
      }
      public Builder addAllTextbox(
          Iterable<? extends Float> values) {
        ensureTextboxIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, textbox_);
        onChanged();
        return this;
      }
      /**
       * Swaps in the shared empty float list and clears the private bit rather than emptying the
       * current list.
       */
      public Builder clearTextbox() {
        textbox_ = emptyFloatList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }

      private int type_ = 0;
      public boolean hasType() {
        return (((bitField0_) & 0x00000004) != 0);
      }
      public int getTypeValue() {
        return type_;
      }
      /**
       * Accepts any int, including numbers outside the enum, and marks type as set.
       */
      public Builder setTypeValue(int value) {
        bitField0_ |= 0x00000004;
        type_ = value;
        onChanged();
        return this;
      }
      public CustomGeometryType getType() {
        @SuppressWarnings("deprecation")
        CustomGeometryType result = CustomGeometryType.valueOf(type_);
        return result == null ? CustomGeometryType.UNRECOGNIZED : result;
      }
      /**
       * Rejects null; UNRECOGNIZED throws from getNumber, so only the four numbered constants can
       * be stored this way.
       */
      public Builder setType(CustomGeometryType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        type_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores 0, so the type is not written.
       */
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        type_ = 0;
        onChanged();
        return this;
      }

      /**
       * Used until getCornerFieldBuilder runs, after which it stays null and cornerBuilder_ holds
       * the corner.
       */
      private Corner corner_;
      private com.google.protobuf.SingleFieldBuilderV3<
          Corner, Corner.Builder, CornerOrBuilder> cornerBuilder_;
      public boolean hasCorner() {
        return (((bitField0_) & 0x00000008) != 0);
      }
      public Corner getCorner() {
        if (cornerBuilder_ == null) {
          return corner_ == null ? Corner.getDefaultInstance() : corner_;
        } else {
          return cornerBuilder_.f();
        }
      }
      /**
       * Stores the corner and marks it present; null is rejected when no field builder exists.
       */
      public Builder setCorner(Corner value) {
        if (cornerBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          corner_ = value;
          onChanged();
        } else {
          cornerBuilder_.j(value);
        }

        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * builderForValue is built at call time, so later edits to it do not change this corner.
       */
      public Builder setCorner(
          Corner.Builder builderForValue) {
        if (cornerBuilder_ == null) {
          corner_ = builderForValue.build();
          onChanged();
        } else {
          cornerBuilder_.j(builderForValue.build());
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * When a non-default corner is already set, value is merged into it so value's present
       * fields win; otherwise value replaces it. The corner becomes present either way, so merging
       * into an unset builder just stores value.
       */
      public Builder mergeCorner(Corner value) {
        if (cornerBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0) &&
              corner_ != null &&
              corner_ != Corner.getDefaultInstance()) {
            corner_ =
              Corner.newBuilder(corner_).mergeFrom(value).buildPartial();
          } else {
            corner_ = value;
          }
          onChanged();
        } else {
          cornerBuilder_.h(value);
        }
        bitField0_ |= 0x00000008;
        return this;
      }
      /**
       * Drops the corner in whichever store is active and clears its presence bit.
       */
      public Builder clearCorner() {
        if (cornerBuilder_ == null) {
          corner_ = null;
          onChanged();
        } else {
          cornerBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      /**
       * Marks the corner present before returning the nested builder, so merely asking for it
       * makes hasCorner true and buildPartial include a corner.
       */
      public Corner.Builder getCornerBuilder() {
        bitField0_ |= 0x00000008;
        onChanged();
        return (Corner.Builder) getCornerFieldBuilder().e();
      }
      /**
       * Reads from the field builder when one exists, else falls back to the default Corner when
       * corner_ is null.
       */
      public CornerOrBuilder getCornerOrBuilder() {
        if (cornerBuilder_ != null) {
          return cornerBuilder_.g();
        } else {
          return corner_ == null ?
              Corner.getDefaultInstance() : corner_;
        }
      }
      /**
       * Seeds the field builder with getCorner(), which is the default instance when unset, then
       * nulls corner_ so later reads go through cornerBuilder_.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          Corner, Corner.Builder, CornerOrBuilder>
          getCornerFieldBuilder() {
        if (cornerBuilder_ == null) {
          cornerBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              Corner, Corner.Builder, CornerOrBuilder>(
                  getCorner(),
                  getParentForChildren(),
                  isClean());
          corner_ = null;
        }
        return cornerBuilder_;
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
     * Shared empty CustomGeometry returned by getDefaultInstance and used as the starting point of
     * newBuilder.
     */
    private static final CustomGeometry DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CustomGeometry();
    }

    public static CustomGeometry getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public CustomGeometry getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Instance of b_2 whose parsePartialFrom runs the parsing constructor; parser(),
     * getParserForType and every static parse method use it.
     */
    private static final com.google.protobuf.Parser<CustomGeometry>
        PARSER = new com.google.protobuf.b_2<CustomGeometry>(0) {
      @Override
      public CustomGeometry parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new CustomGeometry(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<CustomGeometry> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<CustomGeometry> getParserForType() {
      return PARSER;
    }

  }

  /**
   * Read-only accessors shared by CustomGeometry and its Builder, so readers can accept either.
   */
  public interface CustomGeometryOrBuilder extends com.google.protobuf.MessageOrBuilder {

    java.util.List<CustomGeometry.Path> 
        getPathListList();
    CustomGeometry.Path getPathList(int index);
    int getPathListCount();
    java.util.List<? extends CustomGeometry.PathOrBuilder> 
        getPathListOrBuilderList();
    CustomGeometry.PathOrBuilder getPathListOrBuilder(
        int index);

    java.util.List<Float> getTextboxList();
    int getTextboxCount();
    float getTextbox(int index);

    boolean hasType();
    int getTypeValue();
    CustomGeometry.CustomGeometryType getType();

    boolean hasCorner();
    Corner getCorner();
    CornerOrBuilder getCornerOrBuilder();
  }

  /**
   * Private so the class is never instantiated; it only holds static descriptor state and nested
   * types.
   */
  private CustomGeometryProtos() {}

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Has no initializer, so the value assigned in the earlier static block is not reset when this
   * declaration is reached.
   */
  private static Descriptors.FileDescriptor
      descriptor;
}
