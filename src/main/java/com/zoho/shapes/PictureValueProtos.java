/*
 * Defines a protocol-buffer message with ten optional fields (six strings, one enum and three
 * nested messages), a nested message with two enums, a long and two sub-messages, and a further
 * nested message with one string and two sub-messages. Each message keeps a bit mask of which
 * fields are set, is filled from a coded stream by a private constructor that the shared PARSER
 * calls, and writes, sizes, compares and hashes only the fields whose bits are set. Builders
 * gather changes in their own fields and bit mask, then copy them into a fresh message in
 * buildPartial; a nested message is held either as a plain reference or, once asked for, through a
 * lazily created single-field builder. The static block at the end assigns the descriptors and
 * accessor tables that every getDescriptor and internalGetFieldAccessorTable call reads, so it
 * runs when the holder class is initialized, before any reflective access.
 */
package com.zoho.shapes;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.zoho.common.ProtoExtensionsProtos;
import com.zoho.common.URLProtos;

import java.nio.ByteBuffer;

/**
 * Holder for the file-level descriptor and the nested message types; the private constructor means
 * it is never instantiated and is used only through its static members.
 */
public final class PictureValueProtos {
  private PictureValueProtos() {}

  /**
   * The body is empty because this file declares no extensions of its own, so a registry passed
   * here is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The full registry is a subtype of the lite one, so this overload narrows the argument and
   * forwards it, ending in the same empty method.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Read-only view shared by the immutable message and its Builder, so code that only reads can
   * accept either. For each field, has reports whether it was explicitly set, while get returns
   * the stored value, or the type's default when the field is unset; string fields also offer a
   * Bytes variant.
   */
  public interface PictureValueOrBuilder extends com.google.protobuf.MessageOrBuilder {

    boolean hasId();

    String getId();

    ByteString getIdBytes();

    boolean hasType();

    int getTypeValue();

    PictureValue.PictureType getType();

    boolean hasUrl();

    String getUrl();

    ByteString getUrlBytes();

    boolean hasPictureName();

    String getPictureName();

    ByteString getPictureNameBytes();

    boolean hasRelId();

    String getRelId();

    ByteString getRelIdBytes();

    boolean hasLicense();

    PictureValue.LicenseDetails getLicense();

    PictureValue.LicenseDetailsOrBuilder getLicenseOrBuilder();

    boolean hasPictureUrl();

    URLProtos.URL getPictureUrl();

    URLProtos.URLOrBuilder getPictureUrlOrBuilder();

    boolean hasStaticUrl();

    URLProtos.URL getStaticUrl();

    URLProtos.URLOrBuilder getStaticUrlOrBuilder();

    boolean hasClientKey();

    String getClientKey();

    ByteString getClientKeyBytes();

    boolean hasAltText();

    String getAltText();

    ByteString getAltTextBytes();
  }

  /**
   * Immutable message. Its field values live in private fields plus one bit mask, and instances
   * come from the builder, the parsing constructor or the shared default instance; nothing here
   * changes a field after construction, apart from swapping a string field between its String and
   * ByteString forms.
   */
  public static final class PictureValue extends
      com.google.protobuf.GeneratedMessageV3 implements
      PictureValueOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * Used only by Builder.buildPartial, which assigns every field and the bit mask directly on
     * the returned object right after this call.
     */
    private PictureValue(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Gives every string field an empty string and the enum the number 0, so an unset field reads
     * as its default without null checks. Both DEFAULT_INSTANCE and the parsing constructor start
     * from this state.
     */
    private PictureValue() {
      id_ = "";
      type_ = 0;
      url_ = "";
      pictureName_ = "";
      relId_ = "";
      clientKey_ = "";
      altText_ = "";
    }

    /**
     * Hook the protobuf runtime calls to get a blank instance of this type; the result has the
     * same field values as the default instance but is a distinct object.
     */
    @Override
    public Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new PictureValue();
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one message from the stream, tag by tag, until a tag of 0 or a tag that
     * parseUnknownField refuses to consume. A field that appears more than once overwrites an
     * earlier string or enum value, while a repeated sub-message is merged into the one already
     * read.
     */
    private PictureValue(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Runs the no-argument constructor first so every field not present in the stream keeps its
      // default value.
      this();
      // A null registry is rejected before any byte is consumed, so the stream position is
      // untouched on this failure.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Collects every field whose tag matches no case below, so those bytes are kept and written
      // out again by writeTo instead of being dropped.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.i();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.Z();
          switch (tag) {
            // A tag of 0 is not a valid field tag in the protobuf wire format, so it ends the
            // loop.
            case 0:
              done = true;
              break;
            // Although default is written first, Java still tries every case label before falling
            // back to it, so only tags not listed below reach it. When parseUnknownField returns
            // false the loop stops and the message ends at that tag.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Each tag is the field number times eight plus the wire type; 10 is field 1 with wire
            // type 2, a length-delimited string. Setting bit 0x1 makes hasId true even when the
            // string read is empty.
            case 10: {
              String s = input.Y();
              bitField0_ |= 0x00000001;
              id_ = s;
              break;
            }
            // Tag 16 is field 2 with wire type 0, a varint. The raw number is stored with no check
            // against PictureType, so a number such as 9 survives a parse and re-serialization,
            // and only getType reports it as UNRECOGNIZED.
            case 16: {
              int rawValue = input.A();
              bitField0_ |= 0x00000002;
              type_ = rawValue;
              break;
            }
            // Tag 26 is field 3 with wire type 2; the string and bit 0x4 are set as for the first
            // field.
            case 26: {
              String s = input.Y();
              bitField0_ |= 0x00000004;
              url_ = s;
              break;
            }
            // Tag 34 is field 4 with wire type 2 and sets bit 0x8.
            case 34: {
              String s = input.Y();
              bitField0_ |= 0x00000008;
              pictureName_ = s;
              break;
            }
            // Tag 42 is field 5 with wire type 2 and sets bit 0x10.
            case 42: {
              String s = input.Y();
              bitField0_ |= 0x00000010;
              relId_ = s;
              break;
            }
            // Tag 50 is field 6 with wire type 2, an embedded message. If bit 0x20 is already set,
            // the earlier value is taken into a builder and the new one merged into it, so two
            // occurrences combine: a first with field 1 set and a second with field 2 set yield a
            // value holding both.
            case 50: {
              LicenseDetails.Builder subBuilder = null;
              if (((bitField0_ & 0x00000020) != 0)) {
                subBuilder = license_.toBuilder();
              }
              // The new value is parsed on its own first; the merge with any earlier value happens
              // afterwards through subBuilder.
              license_ = input.readMessage(LicenseDetails.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(license_);
                license_ = subBuilder.buildPartial();
              }
              // The bit is set only after a successful read, so a failure inside the nested
              // message leaves bit 0x20 as it was before this tag.
              bitField0_ |= 0x00000020;
              break;
            }
            // Tag 58 is field 7 with wire type 2; repeated occurrences are merged in the same way
            // as the sixth field, under bit 0x40.
            case 58: {
              URLProtos.URL.Builder subBuilder = null;
              if (((bitField0_ & 0x00000040) != 0)) {
                subBuilder = pictureUrl_.toBuilder();
              }
              pictureUrl_ = input.readMessage(URLProtos.URL.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(pictureUrl_);
                pictureUrl_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000040;
              break;
            }
            // Tag 66 is field 8 with wire type 2, merged on repetition like the other embedded
            // messages, under bit 0x80.
            case 66: {
              URLProtos.URL.Builder subBuilder = null;
              if (((bitField0_ & 0x00000080) != 0)) {
                subBuilder = staticUrl_.toBuilder();
              }
              staticUrl_ = input.readMessage(URLProtos.URL.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(staticUrl_);
                staticUrl_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000080;
              break;
            }
            // Tag 74 is field 9 with wire type 2 and sets bit 0x100.
            case 74: {
              String s = input.Y();
              bitField0_ |= 0x00000100;
              clientKey_ = s;
              break;
            }
            // Tag 82 is field 10 with wire type 2 and sets bit 0x200, the highest bit this message
            // uses.
            case 82: {
              String s = input.Y();
              bitField0_ |= 0x00000200;
              altText_ = s;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception, so a caller can still inspect
        // every field read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped, so this constructor only ever throws
        // InvalidProtocolBufferException, as the parser contract requires.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even a partial message attached to an exception
        // carries the unknown fields gathered so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads a static field that the outer class's static initializer assigns, so it depends on
     * that block having run.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PictureValueProtos.internal_static_com_zoho_shapes_PictureValue_descriptor;
    }

    /**
     * The accessor table is bound to this class and its Builder on first use; reflective calls
     * such as setField and getField go through it.
     */
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PictureValueProtos.internal_static_com_zoho_shapes_PictureValue_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PictureValue.class, Builder.class);
    }

    /**
     * Bit n-1 marks field n as set: 0x1 for field 1 up to 0x200 for field 10. The has methods,
     * writeTo, getSerializedSize, equals and hashCode all test these same masks, so a new field
     * must take the next free bit in every one of them.
     */
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. Each getter converts on demand and stores the
     * converted form back, which is why the field is volatile: it can change after construction.
     */
    private volatile Object id_;

    @Override
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * When the field holds bytes, they are decoded once and the resulting String replaces them, so
     * later calls take the fast path. After a getIdBytes call it holds bytes again, so alternating
     * the two getters converts on each call.
     */
    @Override
    public String getId() {
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toString(Internal.b);
        id_ = s;
        return s;
      }
    }

    /**
     * The mirror of getId: a String is encoded as UTF-8 and the ByteString is cached in its place,
     * which writeString and computeStringSize can then use as they are.
     */
    @Override
    public ByteString
        getIdBytes() {
      Object ref = id_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int TYPE_FIELD_NUMBER = 2;
    /**
     * Kept as the raw wire number rather than an enum constant, so numbers unknown to PictureType
     * are not lost.
     */
    private int type_;

    @Override
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public int getTypeValue() {
      return type_;
    }

    /**
     * Maps the stored number through PictureType; a number with no constant, such as 9, gives null
     * from valueOf and is reported as UNRECOGNIZED, while getTypeValue still returns 9.
     */
    @Override
    public PictureType getType() {
      PictureType result = PictureType.valueOf(type_);
      return result == null ? PictureType.UNRECOGNIZED : result;
    }

    public static final int URL_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString storage and conversion rules as the first field.
     */
    private volatile Object url_;

    @Override
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    @Override
    public String getUrl() {
      Object ref = url_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toString(Internal.b);
        url_ = s;
        return s;
      }
    }

    @Override
    public ByteString
        getUrlBytes() {
      Object ref = url_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        url_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PICTURENAME_FIELD_NUMBER = 4;
    /**
     * Same dual storage as the other string fields.
     */
    private volatile Object pictureName_;

    @Override
    public boolean hasPictureName() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    @Override
    public String getPictureName() {
      Object ref = pictureName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toString(Internal.b);
        pictureName_ = s;
        return s;
      }
    }

    @Override
    public ByteString
        getPictureNameBytes() {
      Object ref = pictureName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        pictureName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int RELID_FIELD_NUMBER = 5;
    /**
     * Same dual storage as the other string fields.
     */
    private volatile Object relId_;

    @Override
    public boolean hasRelId() {
      return ((bitField0_ & 0x00000010) != 0);
    }

    @Override
    public String getRelId() {
      Object ref = relId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toString(Internal.b);
        relId_ = s;
        return s;
      }
    }

    @Override
    public ByteString
        getRelIdBytes() {
      Object ref = relId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        relId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int LICENSE_FIELD_NUMBER = 6;
    /**
     * Null while the field has never been read or set; both getters below substitute the default
     * instance, so callers never receive null.
     */
    private LicenseDetails license_;

    @Override
    public boolean hasLicense() {
      return ((bitField0_ & 0x00000020) != 0);
    }

    /**
     * Returns the default instance when unset, so the result alone cannot tell an empty set value
     * from an unset one; hasLicense makes that distinction.
     */
    @Override
    public LicenseDetails getLicense() {
      return license_ == null ? LicenseDetails.getDefaultInstance() : license_;
    }

    /**
     * The message itself implements the OrBuilder interface, so the same object is returned as
     * from getLicense.
     */
    @Override
    public LicenseDetailsOrBuilder getLicenseOrBuilder() {
      return license_ == null ? LicenseDetails.getDefaultInstance() : license_;
    }

    public static final int PICTUREURL_FIELD_NUMBER = 7;
    /**
     * Null until set, with the same default-instance substitution in its getters as the sixth
     * field.
     */
    private URLProtos.URL pictureUrl_;

    @Override
    public boolean hasPictureUrl() {
      return ((bitField0_ & 0x00000040) != 0);
    }

    @Override
    public URLProtos.URL getPictureUrl() {
      return pictureUrl_ == null ? URLProtos.URL.getDefaultInstance() : pictureUrl_;
    }

    @Override
    public URLProtos.URLOrBuilder getPictureUrlOrBuilder() {
      return pictureUrl_ == null ? URLProtos.URL.getDefaultInstance() : pictureUrl_;
    }

    public static final int STATICURL_FIELD_NUMBER = 8;
    /**
     * Null until set, with the same default-instance substitution in its getters as the sixth
     * field.
     */
    private URLProtos.URL staticUrl_;

    @Override
    public boolean hasStaticUrl() {
      return ((bitField0_ & 0x00000080) != 0);
    }

    @Override
    public URLProtos.URL getStaticUrl() {
      return staticUrl_ == null ? URLProtos.URL.getDefaultInstance() : staticUrl_;
    }

    @Override
    public URLProtos.URLOrBuilder getStaticUrlOrBuilder() {
      return staticUrl_ == null ? URLProtos.URL.getDefaultInstance() : staticUrl_;
    }

    public static final int CLIENTKEY_FIELD_NUMBER = 9;
    /**
     * Same dual storage as the other string fields.
     */
    private volatile Object clientKey_;

    @Override
    public boolean hasClientKey() {
      return ((bitField0_ & 0x00000100) != 0);
    }

    @Override
    public String getClientKey() {
      Object ref = clientKey_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toString(Internal.b);
        clientKey_ = s;
        return s;
      }
    }

    @Override
    public ByteString
        getClientKeyBytes() {
      Object ref = clientKey_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        clientKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ALTTEXT_FIELD_NUMBER = 10;
    /**
     * Same dual storage as the other string fields.
     */
    private volatile Object altText_;

    @Override
    public boolean hasAltText() {
      return ((bitField0_ & 0x00000200) != 0);
    }

    @Override
    public String getAltText() {
      Object ref = altText_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toString(Internal.b);
        altText_ = s;
        return s;
      }
    }

    @Override
    public ByteString
        getAltTextBytes() {
      Object ref = altText_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        altText_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * -1 means not yet checked, 1 means initialized. No field of this message is required, so the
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
     * Writes each set field in ascending field-number order and then the preserved unknown fields;
     * an unset field emits nothing at all, not even a default.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        // writeString accepts either stored form of the field, so writing does not force a
        // conversion.
        GeneratedMessageV3.writeString(output, 1, id_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.h(2, type_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        GeneratedMessageV3.writeString(output, 3, url_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        GeneratedMessageV3.writeString(output, 4, pictureName_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        GeneratedMessageV3.writeString(output, 5, relId_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        // Nested messages are written through the getters, which never return null, so a set field
        // always has a value to write.
        output.L1(6, getLicense());
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.L1(7, getPictureUrl());
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        output.L1(8, getStaticUrl());
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        GeneratedMessageV3.writeString(output, 9, clientKey_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        GeneratedMessageV3.writeString(output, 10, altText_);
      }
      // Unknown fields go last, so a message parsed with extra fields re-serializes with those
      // fields after the known ones.
      unknownFields.writeTo(output);
    }

    /**
     * Must add up the same fields under the same bit tests as writeTo; callers such as delimited
     * writing use this value as a length prefix, so any mismatch corrupts the output.
     */
    @Override
    public int getSerializedSize() {
      // memoizedSize of -1 means not yet computed; the message is immutable, so the first result
      // is cached and reused.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += GeneratedMessageV3.computeStringSize(1, id_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .k0(2, type_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += GeneratedMessageV3.computeStringSize(3, url_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += GeneratedMessageV3.computeStringSize(4, pictureName_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += GeneratedMessageV3.computeStringSize(5, relId_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .F0(6, getLicense());
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .F0(7, getPictureUrl());
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .F0(8, getStaticUrl());
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        size += GeneratedMessageV3.computeStringSize(9, clientKey_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        size += GeneratedMessageV3.computeStringSize(10, altText_);
      }
      // Unknown fields count toward the size, since writeTo emits them.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Two messages are equal only if the same fields are set and each set field has an equal
     * value; an unset field equals an unset field whatever its stored default. Setting the enum
     * explicitly to 0 therefore makes a message unequal to one where it is unset, although both
     * read 0.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of another class are handed to the superclass implementation rather than answered
      // false here.
      if (!(obj instanceof PictureValue)) {
        return super.equals(obj);
      }
      PictureValue other = (PictureValue) obj;

      if (hasId() != other.hasId()) return false;
      if (hasId()) {
        if (!getId()
            .equals(other.getId())) return false;
      }
      if (hasType() != other.hasType()) return false;
      if (hasType()) {
        // Compares raw numbers, so two different unrecognized values are unequal even though both
        // read as UNRECOGNIZED.
        if (type_ != other.type_) return false;
      }
      if (hasUrl() != other.hasUrl()) return false;
      if (hasUrl()) {
        if (!getUrl()
            .equals(other.getUrl())) return false;
      }
      if (hasPictureName() != other.hasPictureName()) return false;
      if (hasPictureName()) {
        if (!getPictureName()
            .equals(other.getPictureName())) return false;
      }
      if (hasRelId() != other.hasRelId()) return false;
      if (hasRelId()) {
        if (!getRelId()
            .equals(other.getRelId())) return false;
      }
      if (hasLicense() != other.hasLicense()) return false;
      if (hasLicense()) {
        if (!getLicense()
            .equals(other.getLicense())) return false;
      }
      if (hasPictureUrl() != other.hasPictureUrl()) return false;
      if (hasPictureUrl()) {
        if (!getPictureUrl()
            .equals(other.getPictureUrl())) return false;
      }
      if (hasStaticUrl() != other.hasStaticUrl()) return false;
      if (hasStaticUrl()) {
        if (!getStaticUrl()
            .equals(other.getStaticUrl())) return false;
      }
      if (hasClientKey() != other.hasClientKey()) return false;
      if (hasClientKey()) {
        if (!getClientKey()
            .equals(other.getClientKey())) return false;
      }
      if (hasAltText() != other.hasAltText()) return false;
      if (hasAltText()) {
        if (!getAltText()
            .equals(other.getAltText())) return false;
      }
      // Unknown fields take part, so messages differing only in extra preserved fields are
      // unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Starts from the descriptor's hash and folds in each set field together with its field
     * number, then the unknown fields; the result is cached in memoizedHashCode, where 0 means not
     * yet computed.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixing in the descriptor hash gives messages of different types different starting values.
      int hash = 779 + this.getDescriptor().hashCode();
      if (hasId()) {
        hash = util.HashCombiner.combine(hash, 37, 1, 53) + getId().hashCode();
      }
      if (hasType()) {
        // The raw enum number is added directly, matching equals, which also compares raw numbers.
        hash = util.HashCombiner.combine(hash, 37, 2, 53) + type_;
      }
      if (hasUrl()) {
        hash = util.HashCombiner.combine(hash, 37, 3, 53) + getUrl().hashCode();
      }
      if (hasPictureName()) {
        hash = util.HashCombiner.combine(hash, 37, 4, 53) + getPictureName().hashCode();
      }
      if (hasRelId()) {
        hash = util.HashCombiner.combine(hash, 37, 5, 53) + getRelId().hashCode();
      }
      if (hasLicense()) {
        hash = util.HashCombiner.combine(hash, 37, 6, 53) + getLicense().hashCode();
      }
      if (hasPictureUrl()) {
        hash = util.HashCombiner.combine(hash, 37, 7, 53) + getPictureUrl().hashCode();
      }
      if (hasStaticUrl()) {
        hash = util.HashCombiner.combine(hash, 37, 8, 53) + getStaticUrl().hashCode();
      }
      if (hasClientKey()) {
        hash = util.HashCombiner.combine(hash, 37, 9, 53) + getClientKey().hashCode();
      }
      if (hasAltText()) {
        hash = util.HashCombiner.combine(hash, 37, 10, 53) + getAltText().hashCode();
      }
      // The unknown fields are folded in last, consistent with equals, which also compares them.
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every static parse entry point delegates to PARSER; the byte-based forms report malformed
     * input as InvalidProtocolBufferException.
     */
    public static PictureValue parseFrom(
        ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PictureValue parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PictureValue parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PictureValue parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PictureValue parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PictureValue parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream-based forms go through parseWithIOException, so genuine I/O failures surface as
     * IOException instead of being wrapped.
     */
    public static PictureValue parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PictureValue parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The delimited forms first read a varint length prefix and parse only that many bytes, so
     * several messages can follow one another in one stream.
     */
    public static PictureValue parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static PictureValue parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PictureValue parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static PictureValue parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * A fresh builder comes from the default instance, which toBuilder turns into an empty Builder
     * without merging anything.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The prototype's set fields are merged into an empty builder, so the result starts with the
     * same set fields and unknown fields.
     */
    public static Builder newBuilder(PictureValue prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance has nothing set, so it skips the merge; any other instance is copied
     * into the new builder field by field.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * A builder made with a parent reports its changes to that parent, which is how a nested
     * builder keeps the enclosing builder informed.
     */
    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of the message. It keeps its own bit mask with the same bit layout and
     * may hold nested messages either as plain references or through lazily created single-field
     * builders; build and buildPartial copy the current state into a new message, leaving the
     * builder usable afterwards.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        PictureValueOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PictureValueProtos.internal_static_com_zoho_shapes_PictureValue_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PictureValueProtos.internal_static_com_zoho_shapes_PictureValue_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PictureValue.class, Builder.class);
      }

      /**
       * Constructors are private; builders are obtained through newBuilder, toBuilder or
       * newBuilderForType.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Only when the runtime flag alwaysUseFieldBuilders is set are the three nested field
       * builders created up front; otherwise each is made on first request.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getLicenseFieldBuilder();
          getPictureUrlFieldBuilder();
          getStaticUrlFieldBuilder();
        }
      }
      /**
       * Restores the state of a fresh builder: each string back to empty, the enum to 0, and every
       * bit cleared.
       */
      @Override
      public Builder clear() {
        super.clear();
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        pictureName_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        relId_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        // Nested fields are dropped directly when no field builder exists, otherwise through that
        // builder, because once it exists the plain field is no longer used.
        if (licenseBuilder_ == null) {
          license_ = null;
        } else {
          licenseBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        if (pictureUrlBuilder_ == null) {
          pictureUrl_ = null;
        } else {
          pictureUrlBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        if (staticUrlBuilder_ == null) {
          staticUrl_ = null;
        } else {
          staticUrlBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        clientKey_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        altText_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return PictureValueProtos.internal_static_com_zoho_shapes_PictureValue_descriptor;
      }

      @Override
      public PictureValue getDefaultInstanceForType() {
        return PictureValue.getDefaultInstance();
      }

      /**
       * Because isInitialized always returns true for this type, the exception branch is never
       * taken and build behaves like buildPartial.
       */
      @Override
      public PictureValue build() {
        PictureValue result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the builder's state into a new message. String and enum fields are copied whatever
       * their bit, so an unset field carries its default value; nested messages are copied only
       * when their bit is set.
       */
      @Override
      public PictureValue buildPartial() {
        PictureValue result = new PictureValue(this);
        // from_bitField0_ is a snapshot of the builder's mask; to_bitField0_ is rebuilt bit by bit
        // and becomes the message's mask at the end.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        // The stored object is shared as it is, String or ByteString, which is possible because
        // both are immutable.
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000004;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          to_bitField0_ |= 0x00000008;
        }
        result.pictureName_ = pictureName_;
        if (((from_bitField0_ & 0x00000010) != 0)) {
          to_bitField0_ |= 0x00000010;
        }
        result.relId_ = relId_;
        // With bit 0x20 clear the result keeps a null license_, and its getter returns the default
        // instance.
        if (((from_bitField0_ & 0x00000020) != 0)) {
          // Without a field builder the plain reference is shared; otherwise the value is taken
          // from licenseBuilder_.
          if (licenseBuilder_ == null) {
            result.license_ = license_;
          } else {
            result.license_ = licenseBuilder_.b();
          }
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          if (pictureUrlBuilder_ == null) {
            result.pictureUrl_ = pictureUrl_;
          } else {
            result.pictureUrl_ = pictureUrlBuilder_.b();
          }
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          if (staticUrlBuilder_ == null) {
            result.staticUrl_ = staticUrl_;
          } else {
            result.staticUrl_ = staticUrlBuilder_.b();
          }
          to_bitField0_ |= 0x00000080;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          to_bitField0_ |= 0x00000100;
        }
        result.clientKey_ = clientKey_;
        if (((from_bitField0_ & 0x00000200) != 0)) {
          to_bitField0_ |= 0x00000200;
        }
        result.altText_ = altText_;
        result.bitField0_ = to_bitField0_;
        // Lets the runtime know a message was built from this builder, before the result is
        // returned.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      /**
       * These overrides only narrow the return type to Builder so calls can be chained; the
       * behaviour is the superclass's.
       */
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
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
      /**
       * Takes the typed path for another PictureValue and the reflective superclass path for any
       * other message type.
       */
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof PictureValue) {
          return mergeFrom((PictureValue)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merge rules: each scalar or string field set in other overwrites this builder's value,
       * each set nested message is merged recursively, unset fields leave this builder untouched,
       * and unknown fields are merged. For example, merging a message with only field 3 set
       * changes only field 3 here.
       */
      public Builder mergeFrom(PictureValue other) {
        // The default instance has no set fields and no unknown fields, so merging it would change
        // nothing.
        if (other == PictureValue.getDefaultInstance()) return this;
        if (other.hasId()) {
          bitField0_ |= 0x00000001;
          // The other message's stored object is copied as it is, so no decode or encode happens
          // during the merge.
          id_ = other.id_;
          onChanged();
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasUrl()) {
          bitField0_ |= 0x00000004;
          url_ = other.url_;
          onChanged();
        }
        if (other.hasPictureName()) {
          bitField0_ |= 0x00000008;
          pictureName_ = other.pictureName_;
          onChanged();
        }
        if (other.hasRelId()) {
          bitField0_ |= 0x00000010;
          relId_ = other.relId_;
          onChanged();
        }
        if (other.hasLicense()) {
          // Goes through mergeLicense, so an existing value here combines with the other's rather
          // than being replaced.
          mergeLicense(other.getLicense());
        }
        if (other.hasPictureUrl()) {
          mergePictureUrl(other.getPictureUrl());
        }
        if (other.hasStaticUrl()) {
          mergeStaticUrl(other.getStaticUrl());
        }
        if (other.hasClientKey()) {
          bitField0_ |= 0x00000100;
          clientKey_ = other.clientKey_;
          onChanged();
        }
        if (other.hasAltText()) {
          bitField0_ |= 0x00000200;
          altText_ = other.altText_;
          onChanged();
        }
        // Unknown fields are merged even when no known field was set in other.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Always true because no field of this message is required.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message from the stream and merges it into this builder, so fields already
       * set here and absent from the stream survive.
       */
      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        PictureValue parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Whatever e.b() yields is kept in parsedMessage so the finally block below merges it
          // before the exception from e.o() leaves the method; fields read before the failure thus
          // reach this builder.
          parsedMessage = (PictureValue) e.b();
          throw e.o();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message: bit n-1 marks field n.
       */
      private int bitField0_;

      /**
       * Starts as an empty string so getters need no null check; like the message field it may
       * hold a String or a ByteString.
       */
      private Object id_ = "";

      public boolean hasId() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      /**
       * Same conversion and caching as the message getter, with the test written the other way
       * round.
       */
      public String getId() {
        Object ref = id_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toString(Internal.b);
          id_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
          getIdBytes() {
        Object ref = id_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          id_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * A null argument throws before anything changes. An empty string is accepted and still sets
       * bit 0x1, so hasId becomes true and field 1 is written as an empty string.
       */
      public Builder setId(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }

      /**
       * Clears the bit and takes the default instance's value, an empty string, so the builder
       * matches a fresh one for this field.
       */
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = getDefaultInstance().getId();
        onChanged();
        return this;
      }

      /**
       * Stores the bytes unconverted. checkByteStringIsUtf8 throws IllegalArgumentException for
       * bytes that are not valid UTF-8, and it runs before the bit is set, so a rejected call
       * leaves the builder unchanged.
       */
      public Builder setIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }

      /**
       * Raw enum number, 0 in a fresh builder, matching the message's default.
       */
      private int type_ = 0;

      public boolean hasType() {
        return ((bitField0_ & 0x00000002) != 0);
      }

      public int getTypeValue() {
        return type_;
      }

      /**
       * Accepts any int without checking it against PictureType; storing 42 marks the field set
       * and getType then reports UNRECOGNIZED.
       */
      public Builder setTypeValue(int value) {
        bitField0_ |= 0x00000002;
        type_ = value;
        onChanged();
        return this;
      }

      /**
       * Reports UNRECOGNIZED for any stored number that has no PictureType constant.
       */
      public PictureType getType() {
        PictureType result = PictureType.valueOf(type_);
        return result == null ? PictureType.UNRECOGNIZED : result;
      }

      /**
       * Null throws. Passing UNRECOGNIZED also throws, from getNumber, and that happens before the
       * bit is set, so the builder stays unchanged.
       */
      public Builder setType(PictureType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        type_ = value.getNumber();
        onChanged();
        return this;
      }

      /**
       * Clears the bit and stores 0, the same number a fresh builder holds.
       */
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        type_ = 0;
        onChanged();
        return this;
      }

      /**
       * Same storage and setter rules as the first string field, under bit 0x4.
       */
      private Object url_ = "";

      public boolean hasUrl() {
        return ((bitField0_ & 0x00000004) != 0);
      }

      public String getUrl() {
        Object ref = url_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toString(Internal.b);
          url_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
          getUrlBytes() {
        Object ref = url_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          url_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Same null rejection and empty-string behaviour as setId, for field 3.
       */
      public Builder setUrl(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000004;
        url_ = value;
        onChanged();
        return this;
      }

      public Builder clearUrl() {
        bitField0_ = (bitField0_ & ~0x00000004);
        url_ = getDefaultInstance().getUrl();
        onChanged();
        return this;
      }

      /**
       * Same UTF-8 check and ordering as setIdBytes, for field 3.
       */
      public Builder setUrlBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        bitField0_ |= 0x00000004;
        url_ = value;
        onChanged();
        return this;
      }

      /**
       * Same storage and setter rules as the first string field, under bit 0x8.
       */
      private Object pictureName_ = "";

      public boolean hasPictureName() {
        return ((bitField0_ & 0x00000008) != 0);
      }

      public String getPictureName() {
        Object ref = pictureName_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toString(Internal.b);
          pictureName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
          getPictureNameBytes() {
        Object ref = pictureName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          pictureName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setPictureName(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000008;
        pictureName_ = value;
        onChanged();
        return this;
      }

      public Builder clearPictureName() {
        bitField0_ = (bitField0_ & ~0x00000008);
        pictureName_ = getDefaultInstance().getPictureName();
        onChanged();
        return this;
      }

      public Builder setPictureNameBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        bitField0_ |= 0x00000008;
        pictureName_ = value;
        onChanged();
        return this;
      }

      /**
       * Same storage and setter rules as the first string field, under bit 0x10.
       */
      private Object relId_ = "";

      public boolean hasRelId() {
        return ((bitField0_ & 0x00000010) != 0);
      }

      public String getRelId() {
        Object ref = relId_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toString(Internal.b);
          relId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
          getRelIdBytes() {
        Object ref = relId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          relId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setRelId(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000010;
        relId_ = value;
        onChanged();
        return this;
      }

      public Builder clearRelId() {
        bitField0_ = (bitField0_ & ~0x00000010);
        relId_ = getDefaultInstance().getRelId();
        onChanged();
        return this;
      }

      public Builder setRelIdBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        bitField0_ |= 0x00000010;
        relId_ = value;
        onChanged();
        return this;
      }

      /**
       * license_ and licenseBuilder_ are never both in use: once getLicenseFieldBuilder creates
       * the builder it nulls license_, and every accessor below checks licenseBuilder_ first.
       */
      private LicenseDetails license_;
      private com.google.protobuf.SingleFieldBuilderV3<
          LicenseDetails, LicenseDetails.Builder, LicenseDetailsOrBuilder> licenseBuilder_;
      public boolean hasLicense() {
        return ((bitField0_ & 0x00000020) != 0);
      }

      /**
       * Without a field builder a null reference reads as the default instance; with one, the
       * value is taken from licenseBuilder_.
       */
      public LicenseDetails getLicense() {
        if (licenseBuilder_ == null) {
          return license_ == null ? LicenseDetails.getDefaultInstance() : license_;
        } else {
          return licenseBuilder_.f();
        }
      }

      /**
       * On the direct path a null value throws; on the field-builder path the value is handed to
       * licenseBuilder_. In both cases bit 0x20 is set afterwards.
       */
      public Builder setLicense(LicenseDetails value) {
        if (licenseBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          license_ = value;
          onChanged();
        } else {
          licenseBuilder_.j(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }

      /**
       * The given builder is built at once, so later changes to builderForValue do not reach this
       * field.
       */
      public Builder setLicense(
          LicenseDetails.Builder builderForValue) {
        if (licenseBuilder_ == null) {
          license_ = builderForValue.build();
          onChanged();
        } else {
          licenseBuilder_.j(builderForValue.build());
        }
        bitField0_ |= 0x00000020;
        return this;
      }

      /**
       * Merges instead of replacing only when a real, non-default value is already set here;
       * otherwise value simply becomes the field. For example, an existing value with field 1 set
       * merged with a value that sets only field 2 ends with both fields set.
       */
      public Builder mergeLicense(LicenseDetails value) {
        if (licenseBuilder_ == null) {
          if (((bitField0_ & 0x00000020) != 0) &&
            license_ != null &&
            license_ != LicenseDetails.getDefaultInstance()) {
            license_ =
              LicenseDetails.newBuilder(license_).mergeFrom(value).buildPartial();
          } else {
            license_ = value;
          }
          onChanged();
        } else {
          licenseBuilder_.h(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }

      /**
       * Drops the value and clears bit 0x20, so hasLicense becomes false and the field is no
       * longer serialized.
       */
      public Builder clearLicense() {
        if (licenseBuilder_ == null) {
          license_ = null;
          onChanged();
        } else {
          licenseBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      /**
       * Marks the field set before returning, so merely asking for the nested builder makes
       * hasLicense true and causes an empty message to be written for field 6 even if nothing is
       * changed in it.
       */
      public LicenseDetails.Builder getLicenseBuilder() {
        bitField0_ |= 0x00000020;
        onChanged();
        return getLicenseFieldBuilder().e();
      }

      /**
       * Returns a live view through the field builder when one exists, so the result may reflect
       * later edits; otherwise the stored value or the default.
       */
      public LicenseDetailsOrBuilder getLicenseOrBuilder() {
        if (licenseBuilder_ != null) {
          return licenseBuilder_.g();
        } else {
          return license_ == null ?
              LicenseDetails.getDefaultInstance() : license_;
        }
      }

      /**
       * Creates the field builder on first use, seeded with the current value (the default when
       * unset), linked to this builder through getParentForChildren so nested edits propagate, and
       * told whether this builder is clean.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          LicenseDetails, LicenseDetails.Builder, LicenseDetailsOrBuilder> 
          getLicenseFieldBuilder() {
        if (licenseBuilder_ == null) {
          licenseBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              LicenseDetails, LicenseDetails.Builder, LicenseDetailsOrBuilder>(
                  getLicense(),
                  getParentForChildren(),
                  isClean());
          // The field builder now owns the value; nulling license_ keeps the two from drifting
          // apart.
          license_ = null;
        }
        return licenseBuilder_;
      }

      /**
       * Same paired plain-reference and field-builder storage as the license field, under bit
       * 0x40.
       */
      private URLProtos.URL pictureUrl_;
      private com.google.protobuf.SingleFieldBuilderV3<
          URLProtos.URL, URLProtos.URL.Builder, URLProtos.URLOrBuilder> pictureUrlBuilder_;
      public boolean hasPictureUrl() {
        return ((bitField0_ & 0x00000040) != 0);
      }

      public URLProtos.URL getPictureUrl() {
        if (pictureUrlBuilder_ == null) {
          return pictureUrl_ == null ? URLProtos.URL.getDefaultInstance() : pictureUrl_;
        } else {
          return pictureUrlBuilder_.f();
        }
      }

      public Builder setPictureUrl(URLProtos.URL value) {
        if (pictureUrlBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          pictureUrl_ = value;
          onChanged();
        } else {
          pictureUrlBuilder_.j(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }

      public Builder setPictureUrl(
          URLProtos.URL.Builder builderForValue) {
        if (pictureUrlBuilder_ == null) {
          pictureUrl_ = builderForValue.build();
          onChanged();
        } else {
          pictureUrlBuilder_.j(builderForValue.build());
        }
        bitField0_ |= 0x00000040;
        return this;
      }

      /**
       * Same merge-or-replace rule as mergeLicense: merges only into an already set, non-null,
       * non-default value.
       */
      public Builder mergePictureUrl(URLProtos.URL value) {
        if (pictureUrlBuilder_ == null) {
          if (((bitField0_ & 0x00000040) != 0) &&
            pictureUrl_ != null &&
            pictureUrl_ != URLProtos.URL.getDefaultInstance()) {
            pictureUrl_ =
              URLProtos.URL.newBuilder(pictureUrl_).mergeFrom(value).buildPartial();
          } else {
            pictureUrl_ = value;
          }
          onChanged();
        } else {
          pictureUrlBuilder_.h(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }

      public Builder clearPictureUrl() {
        if (pictureUrlBuilder_ == null) {
          pictureUrl_ = null;
          onChanged();
        } else {
          pictureUrlBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      /**
       * As with getLicenseBuilder, asking for the nested builder sets bit 0x40 even if it is never
       * modified.
       */
      public URLProtos.URL.Builder getPictureUrlBuilder() {
        bitField0_ |= 0x00000040;
        onChanged();
        return getPictureUrlFieldBuilder().e();
      }

      public URLProtos.URLOrBuilder getPictureUrlOrBuilder() {
        if (pictureUrlBuilder_ != null) {
          return pictureUrlBuilder_.g();
        } else {
          return pictureUrl_ == null ?
              URLProtos.URL.getDefaultInstance() : pictureUrl_;
        }
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          URLProtos.URL, URLProtos.URL.Builder, URLProtos.URLOrBuilder> 
          getPictureUrlFieldBuilder() {
        if (pictureUrlBuilder_ == null) {
          pictureUrlBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              URLProtos.URL, URLProtos.URL.Builder, URLProtos.URLOrBuilder>(
                  getPictureUrl(),
                  getParentForChildren(),
                  isClean());
          pictureUrl_ = null;
        }
        return pictureUrlBuilder_;
      }

      /**
       * Same paired storage as the other nested fields, under bit 0x80.
       */
      private URLProtos.URL staticUrl_;
      private com.google.protobuf.SingleFieldBuilderV3<
          URLProtos.URL, URLProtos.URL.Builder, URLProtos.URLOrBuilder> staticUrlBuilder_;
      public boolean hasStaticUrl() {
        return ((bitField0_ & 0x00000080) != 0);
      }

      public URLProtos.URL getStaticUrl() {
        if (staticUrlBuilder_ == null) {
          return staticUrl_ == null ? URLProtos.URL.getDefaultInstance() : staticUrl_;
        } else {
          return staticUrlBuilder_.f();
        }
      }

      public Builder setStaticUrl(URLProtos.URL value) {
        if (staticUrlBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          staticUrl_ = value;
          onChanged();
        } else {
          staticUrlBuilder_.j(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }

      public Builder setStaticUrl(
          URLProtos.URL.Builder builderForValue) {
        if (staticUrlBuilder_ == null) {
          staticUrl_ = builderForValue.build();
          onChanged();
        } else {
          staticUrlBuilder_.j(builderForValue.build());
        }
        bitField0_ |= 0x00000080;
        return this;
      }

      /**
       * Same merge-or-replace rule as the other nested fields.
       */
      public Builder mergeStaticUrl(URLProtos.URL value) {
        if (staticUrlBuilder_ == null) {
          if (((bitField0_ & 0x00000080) != 0) &&
            staticUrl_ != null &&
            staticUrl_ != URLProtos.URL.getDefaultInstance()) {
            staticUrl_ =
              URLProtos.URL.newBuilder(staticUrl_).mergeFrom(value).buildPartial();
          } else {
            staticUrl_ = value;
          }
          onChanged();
        } else {
          staticUrlBuilder_.h(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }

      public Builder clearStaticUrl() {
        if (staticUrlBuilder_ == null) {
          staticUrl_ = null;
          onChanged();
        } else {
          staticUrlBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      /**
       * Sets bit 0x80 on request, so field 8 is written even if the returned builder is left
       * untouched.
       */
      public URLProtos.URL.Builder getStaticUrlBuilder() {
        bitField0_ |= 0x00000080;
        onChanged();
        return getStaticUrlFieldBuilder().e();
      }

      public URLProtos.URLOrBuilder getStaticUrlOrBuilder() {
        if (staticUrlBuilder_ != null) {
          return staticUrlBuilder_.g();
        } else {
          return staticUrl_ == null ?
              URLProtos.URL.getDefaultInstance() : staticUrl_;
        }
      }

      private com.google.protobuf.SingleFieldBuilderV3<
          URLProtos.URL, URLProtos.URL.Builder, URLProtos.URLOrBuilder> 
          getStaticUrlFieldBuilder() {
        if (staticUrlBuilder_ == null) {
          staticUrlBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              URLProtos.URL, URLProtos.URL.Builder, URLProtos.URLOrBuilder>(
                  getStaticUrl(),
                  getParentForChildren(),
                  isClean());
          staticUrl_ = null;
        }
        return staticUrlBuilder_;
      }

      /**
       * Same storage and setter rules as the first string field, under bit 0x100.
       */
      private Object clientKey_ = "";

      public boolean hasClientKey() {
        return ((bitField0_ & 0x00000100) != 0);
      }

      public String getClientKey() {
        Object ref = clientKey_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toString(Internal.b);
          clientKey_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
          getClientKeyBytes() {
        Object ref = clientKey_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          clientKey_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setClientKey(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000100;
        clientKey_ = value;
        onChanged();
        return this;
      }

      public Builder clearClientKey() {
        bitField0_ = (bitField0_ & ~0x00000100);
        clientKey_ = getDefaultInstance().getClientKey();
        onChanged();
        return this;
      }

      public Builder setClientKeyBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        bitField0_ |= 0x00000100;
        clientKey_ = value;
        onChanged();
        return this;
      }

      /**
       * Same storage and setter rules as the first string field, under bit 0x200.
       */
      private Object altText_ = "";

      public boolean hasAltText() {
        return ((bitField0_ & 0x00000200) != 0);
      }

      public String getAltText() {
        Object ref = altText_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toString(Internal.b);
          altText_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
          getAltTextBytes() {
        Object ref = altText_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          altText_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setAltText(
          String value) {
        if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000200;
        altText_ = value;
        onChanged();
        return this;
      }

      public Builder clearAltText() {
        bitField0_ = (bitField0_ & ~0x00000200);
        altText_ = getDefaultInstance().getAltText();
        onChanged();
        return this;
      }

      public Builder setAltTextBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        checkByteStringIsUtf8(value);
        bitField0_ |= 0x00000200;
        altText_ = value;
        onChanged();
        return this;
      }
    }

    /**
     * Shared parser for this type. parsePartialFrom runs the stream constructor; the
     * AbstractParser parseFrom methods built on it also check isInitialized, which always passes
     * here.
     */
    private static final com.google.protobuf.Parser<PictureValue>
        PARSER = new com.google.protobuf.AbstractParser<PictureValue>() {
      @Override
      public PictureValue parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new PictureValue(input, extensionRegistry);
      }
    };

    /**
     * Also used when this message is embedded in another, where readMessage is handed this parser.
     */
    public static com.google.protobuf.Parser<PictureValue> parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<PictureValue> getParserForType() {
      return PARSER;
    }

    @Override
    public PictureValue getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created once when the class initializes, with every field unset; getDefaultInstance, the
     * null-field fallbacks and newBuilder all use this one object.
     */
    private static final PictureValue DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PictureValue();
    }

    public static PictureValue getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    /**
     * Read-only view shared by the nested message and its Builder, with the same has/get
     * conventions as the outer interface.
     */
    public interface LicenseDetailsOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

      boolean hasFrom();

      int getFromValue();

      LicenseDetails.SearchedFrom getFrom();

      boolean hasType();

      int getTypeValue();

      LicenseDetails.CreativeCommonsLicense getType();

      boolean hasDate();

      long getDate();

      boolean hasUrl();

      URLProtos.URL getUrl();

      URLProtos.URLOrBuilder getUrlOrBuilder();

      boolean hasOwner();

      LicenseDetails.OwnerInfo getOwner();

      LicenseDetails.OwnerInfoOrBuilder getOwnerOrBuilder();
    }

    /**
     * Nested message with two enum fields, one 64-bit integer and two nested messages, built and
     * parsed by the same scheme as the outer message under its own five-bit mask.
     */
    public static final class LicenseDetails extends
        com.google.protobuf.GeneratedMessageV3 implements
        LicenseDetailsOrBuilder {

      private static final long serialVersionUID = 0L;

      private LicenseDetails(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      /**
       * Both enum numbers start at 0; the long and the two messages take Java's defaults, 0 and
       * null.
       */
      private LicenseDetails() {
        from_ = 0;
        type_ = 0;
      }

      @Override
      public Object newInstance(
          GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new LicenseDetails();
      }

      @Override
      public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
        return this.unknownFields;
      }
      /**
       * Parses tags 8, 16 and 24 (fields 1 to 3, varints) and 34 and 42 (fields 4 and 5, embedded
       * messages), with the same unknown-field handling and error wrapping as the outer parsing
       * constructor.
       */
      private LicenseDetails(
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
              default: {
                if (!parseUnknownField(input, unknownFields,
                                       extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              // Tag 8 is field 1 with wire type 0. The raw number is kept without checking it
              // against SearchedFrom.
              case 8: {
                int rawValue = input.A();
                bitField0_ |= 0x00000001;
                from_ = rawValue;
                break;
              }
              // Tag 16 is field 2 with wire type 0, stored raw like field 1 and checked only when
              // read through getType.
              case 16: {
                int rawValue = input.A();
                bitField0_ |= 0x00000002;
                type_ = rawValue;
                break;
              }
              // Tag 24 is field 3 with wire type 0; the value goes straight into the long field
              // and bit 0x4 is set just before.
              case 24: {
                bitField0_ |= 0x00000004;
                date_ = input.H();
                break;
              }
              // Tag 34 is field 4, an embedded message; a second occurrence is merged into the
              // first, as in the outer message.
              case 34: {
                URLProtos.URL.Builder subBuilder = null;
                if (((bitField0_ & 0x00000008) != 0)) {
                  subBuilder = url_.toBuilder();
                }
                url_ = input.readMessage(URLProtos.URL.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(url_);
                  url_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000008;
                break;
              }
              // Tag 42 is field 5, an embedded message, merged on repetition under bit 0x10.
              case 42: {
                OwnerInfo.Builder subBuilder = null;
                if (((bitField0_ & 0x00000010) != 0)) {
                  subBuilder = owner_.toBuilder();
                }
                owner_ = input.readMessage(OwnerInfo.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(owner_);
                  owner_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000010;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(
              e).setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      /**
       * Reads a descriptor assigned in the outer class's static block.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return PictureValueProtos.internal_static_com_zoho_shapes_PictureValue_LicenseDetails_descriptor;
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PictureValueProtos.internal_static_com_zoho_shapes_PictureValue_LicenseDetails_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                LicenseDetails.class, Builder.class);
      }

      /**
       * Seven constants numbered 0 to 6, plus UNRECOGNIZED for stored numbers that match none of
       * them.
       */
      public enum SearchedFrom
          implements com.google.protobuf.ProtocolMessageEnum {

        DEF_IMAGE_DOMAIN(0),

        FLICKR(1),

        GOOGLE(2),

        PICASA(3),

        UNSPLASH(4),

        PEXELS(5),

        PIXABAY(6),
        /**
         * UNRECOGNIZED carries -1 only as a marker; getNumber and getValueDescriptor refuse it
         * rather than returning that number.
         */
        UNRECOGNIZED(-1);

        public static final int DEF_IMAGE_DOMAIN_VALUE = 0;

        public static final int FLICKR_VALUE = 1;

        public static final int GOOGLE_VALUE = 2;

        public static final int PICASA_VALUE = 3;

        public static final int UNSPLASH_VALUE = 4;

        public static final int PEXELS_VALUE = 5;

        public static final int PIXABAY_VALUE = 6;

        /**
         * Throws for UNRECOGNIZED, so a number can be obtained only from a real constant; setters
         * that call this therefore reject UNRECOGNIZED.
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
         * Finds the descriptor by ordinal(), so the constants must stay declared in the
         * descriptor's value order, with UNRECOGNIZED last, where the check above keeps it out.
         */
        @Override
        public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
          if (this == UNRECOGNIZED) {
            throw new IllegalStateException(
                "Can't get the descriptor of an unrecognized enum value.");
          }
          return (Descriptors.EnumValueDescriptor) getDescriptor().n().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor
            getDescriptorForType() {
          return getDescriptor();
        }

        /**
         * This enum sits at index 0 among the enums declared in the enclosing message, before the
         * license enum at index 1.
         */
        public static final Descriptors.EnumDescriptor
            getDescriptor() {
          return (Descriptors.EnumDescriptor) LicenseDetails.getDescriptor().m().get(0);
        }

        /**
         * Lookup object the protobuf runtime uses to turn a wire number into a constant; it
         * forwards to forNumber, so unknown numbers yield null.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
            SearchedFrom> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<SearchedFrom>() {
                @Override
                public SearchedFrom findValueByNumber(int number) {
                  return SearchedFrom.forNumber(number);
                }
              };

        public static com.google.protobuf.Internal.EnumLiteMap<SearchedFrom> internalGetValueMap() {
          return internalValueMap;
        }

        /**
         * Kept only as a deprecated alias of forNumber; the getters in this file still call it.
         */
        @Deprecated
        public static SearchedFrom valueOf(int value) {
          return forNumber(value);
        }

        /**
         * Returns null rather than throwing for numbers outside 0 to 6; for example, 7 gives null,
         * which callers turn into UNRECOGNIZED.
         */
        public static SearchedFrom forNumber(int value) {
          switch (value) {
            case 0: return DEF_IMAGE_DOMAIN;
            case 1: return FLICKR;
            case 2: return GOOGLE;
            case 3: return PICASA;
            case 4: return UNSPLASH;
            case 5: return PEXELS;
            case 6: return PIXABAY;
            default: return null;
          }
        }

        /**
         * Throws when desc.d is not this enum's descriptor, maps desc.a of -1 to UNRECOGNIZED, and
         * otherwise returns the entry of VALUES at index desc.a, so declaration order matters here
         * as well.
         */
        public static SearchedFrom valueOf(Descriptors.EnumValueDescriptor desc) {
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
         * values() returns a new array on each call, so it is called once and kept.
         */
        private static final SearchedFrom[] VALUES = values();

        private final int value;
        private SearchedFrom(int value) {
          this.value = value;
        }
      }

      /**
       * Eight constants numbered 0 to 7, plus UNRECOGNIZED for numbers outside that range.
       */
      public enum CreativeCommonsLicense
          implements com.google.protobuf.ProtocolMessageEnum {

        DEF_CC_LICENSE(0),

        ANCS(1),

        ANC(2),

        ANN(3),

        A(4),

        AS(5),

        AN(6),

        NO_ATT(7),
        UNRECOGNIZED(-1);

        public static final int DEF_CC_LICENSE_VALUE = 0;

        public static final int ANCS_VALUE = 1;

        public static final int ANC_VALUE = 2;

        public static final int ANN_VALUE = 3;

        public static final int A_VALUE = 4;

        public static final int AS_VALUE = 5;

        public static final int AN_VALUE = 6;

        public static final int NO_ATT_VALUE = 7;

        /**
         * Refuses UNRECOGNIZED in the same way as the other enum's getNumber.
         */
        @Override
        public final int getNumber() {
          if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
          }
          return value;
        }

        @Override
        public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
          if (this == UNRECOGNIZED) {
            throw new IllegalStateException(
                "Can't get the descriptor of an unrecognized enum value.");
          }
          return (Descriptors.EnumValueDescriptor) getDescriptor().n().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor
            getDescriptorForType() {
          return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
            getDescriptor() {
          // Index 1 among the enclosing message's enums, after the enum at index 0.
          return (Descriptors.EnumDescriptor) LicenseDetails.getDescriptor().m().get(1);
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
            CreativeCommonsLicense> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<CreativeCommonsLicense>() {
                @Override
                public CreativeCommonsLicense findValueByNumber(int number) {
                  return CreativeCommonsLicense.forNumber(number);
                }
              };

        public static com.google.protobuf.Internal.EnumLiteMap<CreativeCommonsLicense> internalGetValueMap() {
          return internalValueMap;
        }

        @Deprecated
        public static CreativeCommonsLicense valueOf(int value) {
          return forNumber(value);
        }

        /**
         * Returns null for any number outside 0 to 7; for example, 8 gives null.
         */
        public static CreativeCommonsLicense forNumber(int value) {
          switch (value) {
            case 0: return DEF_CC_LICENSE;
            case 1: return ANCS;
            case 2: return ANC;
            case 3: return ANN;
            case 4: return A;
            case 5: return AS;
            case 6: return AN;
            case 7: return NO_ATT;
            default: return null;
          }
        }

        /**
         * Same descriptor checks and VALUES lookup as the other enum's valueOf.
         */
        public static CreativeCommonsLicense valueOf(Descriptors.EnumValueDescriptor desc) {
          if (desc.d != getDescriptor()) {
            throw new IllegalArgumentException(
              "EnumValueDescriptor is not for this type.");
          }
          if (desc.a == -1) {
            return UNRECOGNIZED;
          }
          return VALUES[desc.a];
        }
        private static final CreativeCommonsLicense[] VALUES = values();

        private final int value;
        private CreativeCommonsLicense(int value) {
          this.value = value;
        }
      }

      /**
       * Read-only view shared by the innermost message and its Builder.
       */
      public interface OwnerInfoOrBuilder extends
          com.google.protobuf.MessageOrBuilder {

        boolean hasName();

        String getName();

        ByteString getNameBytes();

        boolean hasProfileUrl();

        URLProtos.URL getProfileUrl();

        URLProtos.URLOrBuilder getProfileUrlOrBuilder();

        boolean hasAlbumUrl();

        URLProtos.URL getAlbumUrl();

        URLProtos.URLOrBuilder getAlbumUrlOrBuilder();
      }

      /**
       * Innermost message with one string and two embedded URL messages, handled by the same
       * parse, write, size, equality and hash scheme as its enclosing types under a three-bit
       * mask.
       */
      public static final class OwnerInfo extends
          com.google.protobuf.GeneratedMessageV3 implements
          OwnerInfoOrBuilder {

        private static final long serialVersionUID = 0L;

        private OwnerInfo(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
          super(builder);
        }
        /**
         * Only the string needs an explicit default; the two message fields stay null until set.
         */
        private OwnerInfo() {
          name_ = "";
        }

        @Override
        public Object newInstance(
            GeneratedMessageV3.UnusedPrivateParameter unused) {
          return new OwnerInfo();
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
          return this.unknownFields;
        }
        /**
         * Parses tag 10 (field 1, string) and tags 18 and 26 (fields 2 and 3, embedded messages),
         * keeping unknown tags and wrapping errors as the other parsing constructors do.
         */
        private OwnerInfo(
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
                default: {
                  if (!parseUnknownField(input, unknownFields,
                                         extensionRegistry, tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with wire type 2 and sets bit 0x1.
                case 10: {
                  String s = input.Y();
                  bitField0_ |= 0x00000001;
                  name_ = s;
                  break;
                }
                // Tag 18 is field 2 with wire type 2; a repeated occurrence is merged into the
                // earlier value.
                case 18: {
                  URLProtos.URL.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) != 0)) {
                    subBuilder = profileUrl_.toBuilder();
                  }
                  profileUrl_ = input.readMessage(URLProtos.URL.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(profileUrl_);
                    profileUrl_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                // Tag 26 is field 3 with wire type 2, merged on repetition under bit 0x4.
                case 26: {
                  URLProtos.URL.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000004) != 0)) {
                    subBuilder = albumUrl_.toBuilder();
                  }
                  albumUrl_ = input.readMessage(URLProtos.URL.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(albumUrl_);
                    albumUrl_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
          } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
          } finally {
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
          }
        }
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return PictureValueProtos.internal_static_com_zoho_shapes_PictureValue_LicenseDetails_OwnerInfo_descriptor;
        }

        @Override
        public FieldAccessorTable
            internalGetFieldAccessorTable() {
          return PictureValueProtos.internal_static_com_zoho_shapes_PictureValue_LicenseDetails_OwnerInfo_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  OwnerInfo.class, Builder.class);
        }

        /**
         * Bit 0x1 marks field 1, 0x2 field 2 and 0x4 field 3.
         */
        private int bitField0_;
        public static final int NAME_FIELD_NUMBER = 1;
        /**
         * Holds a String or a ByteString and is converted and cached by the getters, like the
         * outer string fields.
         */
        private volatile Object name_;

        @Override
        public boolean hasName() {
          return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public String getName() {
          Object ref = name_;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            ByteString bs = 
                (ByteString) ref;
            String s = bs.toString(Internal.b);
            name_ = s;
            return s;
          }
        }

        @Override
        public ByteString
            getNameBytes() {
          Object ref = name_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        public static final int PROFILEURL_FIELD_NUMBER = 2;
        /**
         * Null until set; the getters return the default URL instance instead of null.
         */
        private URLProtos.URL profileUrl_;

        @Override
        public boolean hasProfileUrl() {
          return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public URLProtos.URL getProfileUrl() {
          return profileUrl_ == null ? URLProtos.URL.getDefaultInstance() : profileUrl_;
        }

        @Override
        public URLProtos.URLOrBuilder getProfileUrlOrBuilder() {
          return profileUrl_ == null ? URLProtos.URL.getDefaultInstance() : profileUrl_;
        }

        public static final int ALBUMURL_FIELD_NUMBER = 3;
        private URLProtos.URL albumUrl_;

        @Override
        public boolean hasAlbumUrl() {
          return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public URLProtos.URL getAlbumUrl() {
          return albumUrl_ == null ? URLProtos.URL.getDefaultInstance() : albumUrl_;
        }

        @Override
        public URLProtos.URLOrBuilder getAlbumUrlOrBuilder() {
          return albumUrl_ == null ? URLProtos.URL.getDefaultInstance() : albumUrl_;
        }

        /**
         * No field here is required, so this always settles on 1 and returns true.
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
         * Writes the set fields in field-number order and then the unknown fields.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                            throws java.io.IOException {
          if (((bitField0_ & 0x00000001) != 0)) {
            GeneratedMessageV3.writeString(output, 1, name_);
          }
          if (((bitField0_ & 0x00000002) != 0)) {
            output.L1(2, getProfileUrl());
          }
          if (((bitField0_ & 0x00000004) != 0)) {
            output.L1(3, getAlbumUrl());
          }
          unknownFields.writeTo(output);
        }

        /**
         * Must mirror writeTo exactly; cached after the first call because the message cannot
         * change.
         */
        @Override
        public int getSerializedSize() {
          int size = memoizedSize;
          if (size != -1) return size;

          size = 0;
          if (((bitField0_ & 0x00000001) != 0)) {
            size += GeneratedMessageV3.computeStringSize(1, name_);
          }
          if (((bitField0_ & 0x00000002) != 0)) {
            size += com.google.protobuf.CodedOutputStream
              .F0(2, getProfileUrl());
          }
          if (((bitField0_ & 0x00000004) != 0)) {
            size += com.google.protobuf.CodedOutputStream
              .F0(3, getAlbumUrl());
          }
          size += unknownFields.getSerializedSize();
          memoizedSize = size;
          return size;
        }

        /**
         * Same has-then-value comparison as the outer equals, over three fields plus unknown
         * fields.
         */
        @Override
        public boolean equals(final Object obj) {
          if (obj == this) {
           return true;
          }
          if (!(obj instanceof OwnerInfo)) {
            return super.equals(obj);
          }
          OwnerInfo other = (OwnerInfo) obj;

          if (hasName() != other.hasName()) return false;
          if (hasName()) {
            if (!getName()
                .equals(other.getName())) return false;
          }
          if (hasProfileUrl() != other.hasProfileUrl()) return false;
          if (hasProfileUrl()) {
            if (!getProfileUrl()
                .equals(other.getProfileUrl())) return false;
          }
          if (hasAlbumUrl() != other.hasAlbumUrl()) return false;
          if (hasAlbumUrl()) {
            if (!getAlbumUrl()
                .equals(other.getAlbumUrl())) return false;
          }
          if (!unknownFields.equals(other.unknownFields)) return false;
          return true;
        }

        /**
         * Same seeding and caching as the outer hashCode, over three fields.
         */
        @Override
        public int hashCode() {
          if (memoizedHashCode != 0) {
            return memoizedHashCode;
          }
          int hash = 779 + this.getDescriptor().hashCode();
          if (hasName()) {
            hash = util.HashCombiner.combine(hash, 37, 1, 53) + getName().hashCode();
          }
          if (hasProfileUrl()) {
            hash = util.HashCombiner.combine(hash, 37, 2, 53) + getProfileUrl().hashCode();
          }
          if (hasAlbumUrl()) {
            hash = util.HashCombiner.combine(hash, 37, 3, 53) + getAlbumUrl().hashCode();
          }
          hash = (29 * hash) + unknownFields.hashCode();
          memoizedHashCode = hash;
          return hash;
        }

        /**
         * Static parse entry points delegating to PARSER, with the same error behaviour as the
         * outer message's overloads.
         */
        public static OwnerInfo parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }
        public static OwnerInfo parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }
        public static OwnerInfo parseFrom(
            ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }
        public static OwnerInfo parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }
        public static OwnerInfo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }
        public static OwnerInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }
        public static OwnerInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
          return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
        }
        public static OwnerInfo parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static OwnerInfo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
          return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input);
        }
        public static OwnerInfo parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static OwnerInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
          return GeneratedMessageV3
              .parseWithIOException(PARSER, input);
        }
        public static OwnerInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          return GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(OwnerInfo prototype) {
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * The default instance yields an empty builder; any other instance is merged into a new
         * one.
         */
        @Override
        public Builder toBuilder() {
          return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
            BuilderParent parent) {
          Builder builder = new Builder(parent);
          return builder;
        }

        /**
         * Builder for the innermost message, with the same field-builder scheme for its two URL
         * fields.
         */
        public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            OwnerInfoOrBuilder {
          public static final com.google.protobuf.Descriptors.Descriptor
              getDescriptor() {
            return PictureValueProtos.internal_static_com_zoho_shapes_PictureValue_LicenseDetails_OwnerInfo_descriptor;
          }

          @Override
          public FieldAccessorTable
              internalGetFieldAccessorTable() {
            return PictureValueProtos.internal_static_com_zoho_shapes_PictureValue_LicenseDetails_OwnerInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    OwnerInfo.class, Builder.class);
          }

          private Builder() {
            maybeForceBuilderInitialization();
          }

          private Builder(
              BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
          }
          /**
           * Creates both URL field builders up front only when the runtime flag is set.
           */
          private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
              getProfileUrlFieldBuilder();
              getAlbumUrlFieldBuilder();
            }
          }
          /**
           * Resets the string, drops both URL values through whichever storage is active, and
           * clears all three bits.
           */
          @Override
          public Builder clear() {
            super.clear();
            name_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            if (profileUrlBuilder_ == null) {
              profileUrl_ = null;
            } else {
              profileUrlBuilder_.c();
            }
            bitField0_ = (bitField0_ & ~0x00000002);
            if (albumUrlBuilder_ == null) {
              albumUrl_ = null;
            } else {
              albumUrlBuilder_.c();
            }
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
          }

          @Override
          public com.google.protobuf.Descriptors.Descriptor
              getDescriptorForType() {
            return PictureValueProtos.internal_static_com_zoho_shapes_PictureValue_LicenseDetails_OwnerInfo_descriptor;
          }

          @Override
          public OwnerInfo getDefaultInstanceForType() {
            return OwnerInfo.getDefaultInstance();
          }

          @Override
          public OwnerInfo build() {
            OwnerInfo result = buildPartial();
            if (!result.isInitialized()) {
              throw newUninitializedMessageException(result);
            }
            return result;
          }

          /**
           * The string is copied whatever its bit; the two URL fields only when their bits are
           * set, otherwise the result keeps null and reads as the default.
           */
          @Override
          public OwnerInfo buildPartial() {
            OwnerInfo result = new OwnerInfo(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
              to_bitField0_ |= 0x00000001;
            }
            result.name_ = name_;
            if (((from_bitField0_ & 0x00000002) != 0)) {
              if (profileUrlBuilder_ == null) {
                result.profileUrl_ = profileUrl_;
              } else {
                result.profileUrl_ = profileUrlBuilder_.b();
              }
              to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
              if (albumUrlBuilder_ == null) {
                result.albumUrl_ = albumUrl_;
              } else {
                result.albumUrl_ = albumUrlBuilder_.b();
              }
              to_bitField0_ |= 0x00000004;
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
              com.google.protobuf.Descriptors.FieldDescriptor field,
              Object value) {
            return super.setField(field, value);
          }
          @Override
          public Builder clearField(
              com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
          }
          @Override
          public Builder clearOneof(
              com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
          }
          @Override
          public Builder setRepeatedField(
              com.google.protobuf.Descriptors.FieldDescriptor field,
              int index, Object value) {
            return super.setRepeatedField(field, index, value);
          }
          @Override
          public Builder addRepeatedField(
              com.google.protobuf.Descriptors.FieldDescriptor field,
              Object value) {
            return super.addRepeatedField(field, value);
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
          @Override
          public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof OwnerInfo) {
              return mergeFrom((OwnerInfo)other);
            } else {
              super.mergeFrom(other);
              return this;
            }
          }

          /**
           * Overwrites the name if set in other and merges each set URL recursively, then merges
           * unknown fields.
           */
          public Builder mergeFrom(OwnerInfo other) {
            if (other == OwnerInfo.getDefaultInstance()) return this;
            if (other.hasName()) {
              bitField0_ |= 0x00000001;
              name_ = other.name_;
              onChanged();
            }
            if (other.hasProfileUrl()) {
              mergeProfileUrl(other.getProfileUrl());
            }
            if (other.hasAlbumUrl()) {
              mergeAlbumUrl(other.getAlbumUrl());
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
           * Parses from the stream and merges into this builder; fields read before a failure are
           * still merged by the finally block.
           */
          @Override
          public Builder mergeFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
            OwnerInfo parsedMessage = null;
            try {
              parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              parsedMessage = (OwnerInfo) e.b();
              throw e.o();
            } finally {
              if (parsedMessage != null) {
                mergeFrom(parsedMessage);
              }
            }
            return this;
          }
          private int bitField0_;

          private Object name_ = "";

          public boolean hasName() {
            return ((bitField0_ & 0x00000001) != 0);
          }

          public String getName() {
            Object ref = name_;
            if (!(ref instanceof String)) {
              ByteString bs =
                  (ByteString) ref;
              String s = bs.toString(Internal.b);
              name_ = s;
              return s;
            } else {
              return (String) ref;
            }
          }

          public ByteString
              getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
              ByteString b = 
                  ByteString.copyFromUtf8((String) ref);
              name_ = b;
              return b;
            } else {
              return (ByteString) ref;
            }
          }

          /**
           * Null throws; an empty string sets bit 0x1 all the same.
           */
          public Builder setName(
              String value) {
            if (value == null) { throw new NullPointerException(); }
            bitField0_ |= 0x00000001;
            name_ = value;
            onChanged();
            return this;
          }

          public Builder clearName() {
            bitField0_ = (bitField0_ & ~0x00000001);
            name_ = getDefaultInstance().getName();
            onChanged();
            return this;
          }

          /**
           * Invalid UTF-8 throws before the bit is set, leaving the builder unchanged.
           */
          public Builder setNameBytes(
              ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            checkByteStringIsUtf8(value);
            bitField0_ |= 0x00000001;
            name_ = value;
            onChanged();
            return this;
          }

          /**
           * Paired plain-reference and field-builder storage; only one is in use at a time.
           */
          private URLProtos.URL profileUrl_;
          private com.google.protobuf.SingleFieldBuilderV3<
              URLProtos.URL, URLProtos.URL.Builder, URLProtos.URLOrBuilder> profileUrlBuilder_;
          public boolean hasProfileUrl() {
            return ((bitField0_ & 0x00000002) != 0);
          }

          public URLProtos.URL getProfileUrl() {
            if (profileUrlBuilder_ == null) {
              return profileUrl_ == null ? URLProtos.URL.getDefaultInstance() : profileUrl_;
            } else {
              return profileUrlBuilder_.f();
            }
          }

          public Builder setProfileUrl(URLProtos.URL value) {
            if (profileUrlBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              profileUrl_ = value;
              onChanged();
            } else {
              profileUrlBuilder_.j(value);
            }
            bitField0_ |= 0x00000002;
            return this;
          }

          public Builder setProfileUrl(
              URLProtos.URL.Builder builderForValue) {
            if (profileUrlBuilder_ == null) {
              profileUrl_ = builderForValue.build();
              onChanged();
            } else {
              profileUrlBuilder_.j(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            return this;
          }

          /**
           * Merges only into an already set, non-null, non-default value; otherwise value becomes
           * the field.
           */
          public Builder mergeProfileUrl(URLProtos.URL value) {
            if (profileUrlBuilder_ == null) {
              if (((bitField0_ & 0x00000002) != 0) &&
                profileUrl_ != null &&
                profileUrl_ != URLProtos.URL.getDefaultInstance()) {
                profileUrl_ =
                  URLProtos.URL.newBuilder(profileUrl_).mergeFrom(value).buildPartial();
              } else {
                profileUrl_ = value;
              }
              onChanged();
            } else {
              profileUrlBuilder_.h(value);
            }
            bitField0_ |= 0x00000002;
            return this;
          }

          public Builder clearProfileUrl() {
            if (profileUrlBuilder_ == null) {
              profileUrl_ = null;
              onChanged();
            } else {
              profileUrlBuilder_.c();
            }
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
          }

          /**
           * Sets bit 0x2 on request, so field 2 is written even if the returned builder is never
           * modified.
           */
          public URLProtos.URL.Builder getProfileUrlBuilder() {
            bitField0_ |= 0x00000002;
            onChanged();
            return getProfileUrlFieldBuilder().e();
          }

          public URLProtos.URLOrBuilder getProfileUrlOrBuilder() {
            if (profileUrlBuilder_ != null) {
              return profileUrlBuilder_.g();
            } else {
              return profileUrl_ == null ?
                  URLProtos.URL.getDefaultInstance() : profileUrl_;
            }
          }

          /**
           * Seeds the field builder with the current value, links it to this builder and nulls the
           * plain reference.
           */
          private com.google.protobuf.SingleFieldBuilderV3<
              URLProtos.URL, URLProtos.URL.Builder, URLProtos.URLOrBuilder> 
              getProfileUrlFieldBuilder() {
            if (profileUrlBuilder_ == null) {
              profileUrlBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                  URLProtos.URL, URLProtos.URL.Builder, URLProtos.URLOrBuilder>(
                      getProfileUrl(),
                      getParentForChildren(),
                      isClean());
              profileUrl_ = null;
            }
            return profileUrlBuilder_;
          }

          /**
           * Same paired storage as the profile field, under bit 0x4.
           */
          private URLProtos.URL albumUrl_;
          private com.google.protobuf.SingleFieldBuilderV3<
              URLProtos.URL, URLProtos.URL.Builder, URLProtos.URLOrBuilder> albumUrlBuilder_;
          public boolean hasAlbumUrl() {
            return ((bitField0_ & 0x00000004) != 0);
          }

          public URLProtos.URL getAlbumUrl() {
            if (albumUrlBuilder_ == null) {
              return albumUrl_ == null ? URLProtos.URL.getDefaultInstance() : albumUrl_;
            } else {
              return albumUrlBuilder_.f();
            }
          }

          public Builder setAlbumUrl(URLProtos.URL value) {
            if (albumUrlBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }
              albumUrl_ = value;
              onChanged();
            } else {
              albumUrlBuilder_.j(value);
            }
            bitField0_ |= 0x00000004;
            return this;
          }

          public Builder setAlbumUrl(
              URLProtos.URL.Builder builderForValue) {
            if (albumUrlBuilder_ == null) {
              albumUrl_ = builderForValue.build();
              onChanged();
            } else {
              albumUrlBuilder_.j(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            return this;
          }

          /**
           * Same merge-or-replace rule as the profile field.
           */
          public Builder mergeAlbumUrl(URLProtos.URL value) {
            if (albumUrlBuilder_ == null) {
              if (((bitField0_ & 0x00000004) != 0) &&
                albumUrl_ != null &&
                albumUrl_ != URLProtos.URL.getDefaultInstance()) {
                albumUrl_ =
                  URLProtos.URL.newBuilder(albumUrl_).mergeFrom(value).buildPartial();
              } else {
                albumUrl_ = value;
              }
              onChanged();
            } else {
              albumUrlBuilder_.h(value);
            }
            bitField0_ |= 0x00000004;
            return this;
          }

          public Builder clearAlbumUrl() {
            if (albumUrlBuilder_ == null) {
              albumUrl_ = null;
              onChanged();
            } else {
              albumUrlBuilder_.c();
            }
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
          }

          /**
           * Sets bit 0x4 on request, so field 3 is written even if unchanged.
           */
          public URLProtos.URL.Builder getAlbumUrlBuilder() {
            bitField0_ |= 0x00000004;
            onChanged();
            return getAlbumUrlFieldBuilder().e();
          }

          public URLProtos.URLOrBuilder getAlbumUrlOrBuilder() {
            if (albumUrlBuilder_ != null) {
              return albumUrlBuilder_.g();
            } else {
              return albumUrl_ == null ?
                  URLProtos.URL.getDefaultInstance() : albumUrl_;
            }
          }

          /**
           * Seeds the field builder with the current value and nulls the plain reference, like the
           * profile field.
           */
          private com.google.protobuf.SingleFieldBuilderV3<
              URLProtos.URL, URLProtos.URL.Builder, URLProtos.URLOrBuilder> 
              getAlbumUrlFieldBuilder() {
            if (albumUrlBuilder_ == null) {
              albumUrlBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                  URLProtos.URL, URLProtos.URL.Builder, URLProtos.URLOrBuilder>(
                      getAlbumUrl(),
                      getParentForChildren(),
                      isClean());
              albumUrl_ = null;
            }
            return albumUrlBuilder_;
          }
        }

        /**
         * Parser for the innermost message; readMessage in the enclosing message's constructor
         * uses it through parser().
         */
        @SuppressWarnings("serial")
        private static final com.google.protobuf.Parser<OwnerInfo>
            PARSER = new com.google.protobuf.AbstractParser<OwnerInfo>() {
          @Override
          public OwnerInfo parsePartialFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
            return new OwnerInfo(input, extensionRegistry);
          }
        };

        public static com.google.protobuf.Parser<OwnerInfo> parser() {
          return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<OwnerInfo> getParserForType() {
          return PARSER;
        }

        @Override
        public OwnerInfo getDefaultInstanceForType() {
          return DEFAULT_INSTANCE;
        }

        /**
         * Shared instance with nothing set, used as the fallback for unset fields that hold this
         * type.
         */
        private static final OwnerInfo DEFAULT_INSTANCE;
        static {
          DEFAULT_INSTANCE = new OwnerInfo();
        }

        public static OwnerInfo getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }
      }
      /**
       * Bit 0x1 marks field 1 up to 0x10 for field 5.
       */
      private int bitField0_;
      public static final int FROM_FIELD_NUMBER = 1;
      /**
       * Raw enum number, kept even when no SearchedFrom constant matches it.
       */
      private int from_;

      @Override
      public boolean hasFrom() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      @Override
      public int getFromValue() {
        return from_;
      }

      /**
       * Unknown numbers come back as UNRECOGNIZED, while getFromValue still exposes the raw
       * number.
       */
      @Override
      public SearchedFrom getFrom() {
        SearchedFrom result = SearchedFrom.valueOf(from_);
        return result == null ? SearchedFrom.UNRECOGNIZED : result;
      }

      public static final int TYPE_FIELD_NUMBER = 2;
      /**
       * Raw number for the license enum, checked only when read through getType.
       */
      private int type_;

      @Override
      public boolean hasType() {
        return ((bitField0_ & 0x00000002) != 0);
      }

      @Override
      public int getTypeValue() {
        return type_;
      }

      /**
       * A stored number such as 8, outside 0 to 7, is reported as UNRECOGNIZED.
       */
      @Override
      public CreativeCommonsLicense getType() {
        CreativeCommonsLicense result = CreativeCommonsLicense.valueOf(type_);
        return result == null ? CreativeCommonsLicense.UNRECOGNIZED : result;
      }

      public static final int DATE_FIELD_NUMBER = 3;
      /**
       * Plain 64-bit value with no range check anywhere in this file; 0 when unset.
       */
      private long date_;

      @Override
      public boolean hasDate() {
        return ((bitField0_ & 0x00000004) != 0);
      }

      @Override
      public long getDate() {
        return date_;
      }

      public static final int URL_FIELD_NUMBER = 4;
      /**
       * Null until set; both getters fall back to the default URL instance.
       */
      private URLProtos.URL url_;

      @Override
      public boolean hasUrl() {
        return ((bitField0_ & 0x00000008) != 0);
      }

      @Override
      public URLProtos.URL getUrl() {
        return url_ == null ? URLProtos.URL.getDefaultInstance() : url_;
      }

      @Override
      public URLProtos.URLOrBuilder getUrlOrBuilder() {
        return url_ == null ? URLProtos.URL.getDefaultInstance() : url_;
      }

      public static final int OWNER_FIELD_NUMBER = 5;
      /**
       * Null until set; the getters fall back to the innermost message's default instance.
       */
      private LicenseDetails.OwnerInfo owner_;

      @Override
      public boolean hasOwner() {
        return ((bitField0_ & 0x00000010) != 0);
      }

      @Override
      public LicenseDetails.OwnerInfo getOwner() {
        return owner_ == null ? OwnerInfo.getDefaultInstance() : owner_;
      }

      @Override
      public LicenseDetails.OwnerInfoOrBuilder getOwnerOrBuilder() {
        return owner_ == null ? OwnerInfo.getDefaultInstance() : owner_;
      }

      /**
       * No field is required, so this always returns true.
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
       * Writes each of the five fields whose bit is set, in field-number order, then the unknown
       * fields.
       */
      @Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
          output.h(1, from_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          output.h(2, type_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
          // The long is written only when bit 0x4 is set, so an explicit 0 is written while an
          // unset value is not.
          output.f(3, date_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
          output.L1(4, getUrl());
        }
        if (((bitField0_ & 0x00000010) != 0)) {
          output.L1(5, getOwner());
        }
        unknownFields.writeTo(output);
      }

      /**
       * Adds the same five fields under the same bit tests as writeTo, and caches the total.
       */
      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .k0(1, from_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .k0(2, type_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .y0(3, date_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .F0(4, getUrl());
        }
        if (((bitField0_ & 0x00000010) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .F0(5, getOwner());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
      }

      /**
       * Compares has-bits first and then values of set fields; the enums are compared as raw
       * numbers.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof LicenseDetails)) {
          return super.equals(obj);
        }
        LicenseDetails other = (LicenseDetails) obj;

        if (hasFrom() != other.hasFrom()) return false;
        if (hasFrom()) {
          if (from_ != other.from_) return false;
        }
        if (hasType() != other.hasType()) return false;
        if (hasType()) {
          if (type_ != other.type_) return false;
        }
        if (hasDate() != other.hasDate()) return false;
        if (hasDate()) {
          if (getDate()
              != other.getDate()) return false;
        }
        if (hasUrl() != other.hasUrl()) return false;
        if (hasUrl()) {
          if (!getUrl()
              .equals(other.getUrl())) return false;
        }
        if (hasOwner() != other.hasOwner()) return false;
        if (hasOwner()) {
          if (!getOwner()
              .equals(other.getOwner())) return false;
        }
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
      }

      /**
       * Same seeding and caching scheme as the other hashCode methods.
       */
      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 779 + this.getDescriptor().hashCode();
        if (hasFrom()) {
          hash = util.HashCombiner.combine(hash, 37, 1, 53) + from_;
        }
        if (hasType()) {
          hash = util.HashCombiner.combine(hash, 37, 2, 53) + type_;
        }
        // Internal.hashLong folds the 64-bit value into an int before it is added to the running
        // hash.
        if (hasDate()) {
          hash = util.HashCombiner.combine(hash, 37, 3, 53)
              + com.google.protobuf.Internal.hashLong(
                  getDate());
        }
        if (hasUrl()) {
          hash = util.HashCombiner.combine(hash, 37, 4, 53) + getUrl().hashCode();
        }
        if (hasOwner()) {
          hash = util.HashCombiner.combine(hash, 37, 5, 53) + getOwner().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * Static parse entry points delegating to PARSER, with the same error behaviour as the outer
       * message.
       */
      public static LicenseDetails parseFrom(
          ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static LicenseDetails parseFrom(
          ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static LicenseDetails parseFrom(
          ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static LicenseDetails parseFrom(
          ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static LicenseDetails parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static LicenseDetails parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static LicenseDetails parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static LicenseDetails parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }
      public static LicenseDetails parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }
      public static LicenseDetails parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static LicenseDetails parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static LicenseDetails parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(LicenseDetails prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      /**
       * The default instance yields an empty builder; any other instance is merged into a new one.
       */
      @Override
      public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      @Override
      public Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }

      /**
       * Builder for the nested message; its two message fields use the same field-builder scheme
       * as the outer builder.
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
          LicenseDetailsOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return PictureValueProtos.internal_static_com_zoho_shapes_PictureValue_LicenseDetails_descriptor;
        }

        @Override
        public FieldAccessorTable
            internalGetFieldAccessorTable() {
          return PictureValueProtos.internal_static_com_zoho_shapes_PictureValue_LicenseDetails_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  LicenseDetails.class, Builder.class);
        }

        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        /**
         * Creates both nested field builders eagerly only under the runtime flag.
         */
        private void maybeForceBuilderInitialization() {
          if (com.google.protobuf.GeneratedMessageV3
                  .alwaysUseFieldBuilders) {
            getUrlFieldBuilder();
            getOwnerFieldBuilder();
          }
        }
        /**
         * Resets both enums and the long to 0, drops the two messages through whichever storage is
         * active, and clears all five bits.
         */
        @Override
        public Builder clear() {
          super.clear();
          from_ = 0;
          bitField0_ = (bitField0_ & ~0x00000001);
          type_ = 0;
          bitField0_ = (bitField0_ & ~0x00000002);
          date_ = 0L;
          bitField0_ = (bitField0_ & ~0x00000004);
          if (urlBuilder_ == null) {
            url_ = null;
          } else {
            urlBuilder_.c();
          }
          bitField0_ = (bitField0_ & ~0x00000008);
          if (ownerBuilder_ == null) {
            owner_ = null;
          } else {
            ownerBuilder_.c();
          }
          bitField0_ = (bitField0_ & ~0x00000010);
          return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return PictureValueProtos.internal_static_com_zoho_shapes_PictureValue_LicenseDetails_descriptor;
        }

        @Override
        public LicenseDetails getDefaultInstanceForType() {
          return LicenseDetails.getDefaultInstance();
        }

        @Override
        public LicenseDetails build() {
          LicenseDetails result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies the builder's state into a new message under a rebuilt bit mask.
         */
        @Override
        public LicenseDetails buildPartial() {
          LicenseDetails result = new LicenseDetails(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            to_bitField0_ |= 0x00000001;
          }
          result.from_ = from_;
          if (((from_bitField0_ & 0x00000002) != 0)) {
            to_bitField0_ |= 0x00000002;
          }
          result.type_ = type_;
          // Unlike the two enum numbers, which are copied whatever their bits, the long is copied
          // only when set; an unset one reads 0 in the new message anyway.
          if (((from_bitField0_ & 0x00000004) != 0)) {
            result.date_ = date_;
            to_bitField0_ |= 0x00000004;
          }
          if (((from_bitField0_ & 0x00000008) != 0)) {
            if (urlBuilder_ == null) {
              result.url_ = url_;
            } else {
              result.url_ = urlBuilder_.b();
            }
            to_bitField0_ |= 0x00000008;
          }
          if (((from_bitField0_ & 0x00000010) != 0)) {
            if (ownerBuilder_ == null) {
              result.owner_ = owner_;
            } else {
              result.owner_ = ownerBuilder_.b();
            }
            to_bitField0_ |= 0x00000010;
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
            com.google.protobuf.Descriptors.FieldDescriptor field,
            Object value) {
          return super.setField(field, value);
        }
        @Override
        public Builder clearField(
            com.google.protobuf.Descriptors.FieldDescriptor field) {
          return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
            com.google.protobuf.Descriptors.OneofDescriptor oneof) {
          return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
            com.google.protobuf.Descriptors.FieldDescriptor field,
            int index, Object value) {
          return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
            com.google.protobuf.Descriptors.FieldDescriptor field,
            Object value) {
          return super.addRepeatedField(field, value);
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
        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof LicenseDetails) {
            return mergeFrom((LicenseDetails)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Enums and the long set in other overwrite the values here through the typed setters; the
         * two messages are merged recursively. For example, if this builder holds date 5 and other
         * has date 9 set, the result holds 9.
         */
        public Builder mergeFrom(LicenseDetails other) {
          if (other == LicenseDetails.getDefaultInstance()) return this;
          if (other.hasFrom()) {
            setFrom(other.getFrom());
          }
          if (other.hasType()) {
            setType(other.getType());
          }
          if (other.hasDate()) {
            setDate(other.getDate());
          }
          if (other.hasUrl()) {
            mergeUrl(other.getUrl());
          }
          if (other.hasOwner()) {
            mergeOwner(other.getOwner());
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
         * Parses from the stream and merges; a partial result is merged in the finally block
         * before the exception leaves.
         */
        @Override
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          LicenseDetails parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            parsedMessage = (LicenseDetails) e.b();
            throw e.o();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        /**
         * Same layout as the message's mask: bit 0x1 for field 1 up to 0x10 for field 5.
         */
        private int bitField0_;

        private int from_ = 0;

        public boolean hasFrom() {
          return ((bitField0_ & 0x00000001) != 0);
        }

        public int getFromValue() {
          return from_;
        }

        /**
         * Accepts any int without checking it; a number with no constant reads back as
         * UNRECOGNIZED from getFrom.
         */
        public Builder setFromValue(int value) {
          bitField0_ |= 0x00000001;
          from_ = value;
          onChanged();
          return this;
        }

        public SearchedFrom getFrom() {
          SearchedFrom result = SearchedFrom.valueOf(from_);
          return result == null ? SearchedFrom.UNRECOGNIZED : result;
        }

        /**
         * Null throws, and UNRECOGNIZED throws from getNumber before the bit is set.
         */
        public Builder setFrom(SearchedFrom value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000001;
          from_ = value.getNumber();
          onChanged();
          return this;
        }

        /**
         * Clears the bit and restores the number 0 held by a fresh builder.
         */
        public Builder clearFrom() {
          bitField0_ = (bitField0_ & ~0x00000001);
          from_ = 0;
          onChanged();
          return this;
        }

        private int type_ = 0;

        public boolean hasType() {
          return ((bitField0_ & 0x00000002) != 0);
        }

        public int getTypeValue() {
          return type_;
        }

        /**
         * Stores any int unchecked and marks field 2 set.
         */
        public Builder setTypeValue(int value) {
          bitField0_ |= 0x00000002;
          type_ = value;
          onChanged();
          return this;
        }

        public CreativeCommonsLicense getType() {
          CreativeCommonsLicense result = CreativeCommonsLicense.valueOf(type_);
          return result == null ? CreativeCommonsLicense.UNRECOGNIZED : result;
        }

        /**
         * Null and UNRECOGNIZED both throw before the builder changes.
         */
        public Builder setType(CreativeCommonsLicense value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000002;
          type_ = value.getNumber();
          onChanged();
          return this;
        }

        public Builder clearType() {
          bitField0_ = (bitField0_ & ~0x00000002);
          type_ = 0;
          onChanged();
          return this;
        }

        /**
         * 0 in a fresh builder, matching the message default.
         */
        private long date_;

        public boolean hasDate() {
          return ((bitField0_ & 0x00000004) != 0);
        }

        public long getDate() {
          return date_;
        }

        /**
         * Any long is accepted, negative values included, and bit 0x4 is set even for 0, so an
         * explicit 0 is serialized.
         */
        public Builder setDate(long value) {
          bitField0_ |= 0x00000004;
          date_ = value;
          onChanged();
          return this;
        }

        /**
         * Clears the bit and stores 0, so hasDate becomes false and field 3 is no longer written.
         */
        public Builder clearDate() {
          bitField0_ = (bitField0_ & ~0x00000004);
          date_ = 0L;
          onChanged();
          return this;
        }

        /**
         * Paired plain-reference and field-builder storage for field 4; only one is in use at a
         * time.
         */
        private URLProtos.URL url_;
        private com.google.protobuf.SingleFieldBuilderV3<
            URLProtos.URL, URLProtos.URL.Builder, URLProtos.URLOrBuilder> urlBuilder_;
        public boolean hasUrl() {
          return ((bitField0_ & 0x00000008) != 0);
        }

        public URLProtos.URL getUrl() {
          if (urlBuilder_ == null) {
            return url_ == null ? URLProtos.URL.getDefaultInstance() : url_;
          } else {
            return urlBuilder_.f();
          }
        }

        public Builder setUrl(URLProtos.URL value) {
          if (urlBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            url_ = value;
            onChanged();
          } else {
            urlBuilder_.j(value);
          }
          bitField0_ |= 0x00000008;
          return this;
        }

        public Builder setUrl(
            URLProtos.URL.Builder builderForValue) {
          if (urlBuilder_ == null) {
            url_ = builderForValue.build();
            onChanged();
          } else {
            urlBuilder_.j(builderForValue.build());
          }
          bitField0_ |= 0x00000008;
          return this;
        }

        /**
         * Merges into an already set, non-null, non-default value; otherwise value becomes the
         * field.
         */
        public Builder mergeUrl(URLProtos.URL value) {
          if (urlBuilder_ == null) {
            if (((bitField0_ & 0x00000008) != 0) &&
              url_ != null &&
              url_ != URLProtos.URL.getDefaultInstance()) {
              url_ =
                URLProtos.URL.newBuilder(url_).mergeFrom(value).buildPartial();
            } else {
              url_ = value;
            }
            onChanged();
          } else {
            urlBuilder_.h(value);
          }
          bitField0_ |= 0x00000008;
          return this;
        }

        public Builder clearUrl() {
          if (urlBuilder_ == null) {
            url_ = null;
            onChanged();
          } else {
            urlBuilder_.c();
          }
          bitField0_ = (bitField0_ & ~0x00000008);
          return this;
        }

        /**
         * Sets bit 0x8 on request, so field 4 is written even if the returned builder is never
         * modified.
         */
        public URLProtos.URL.Builder getUrlBuilder() {
          bitField0_ |= 0x00000008;
          onChanged();
          return getUrlFieldBuilder().e();
        }

        public URLProtos.URLOrBuilder getUrlOrBuilder() {
          if (urlBuilder_ != null) {
            return urlBuilder_.g();
          } else {
            return url_ == null ?
                URLProtos.URL.getDefaultInstance() : url_;
          }
        }

        /**
         * Seeds the field builder with the current value, links it to this builder and nulls the
         * plain reference.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
            URLProtos.URL, URLProtos.URL.Builder, URLProtos.URLOrBuilder> 
            getUrlFieldBuilder() {
          if (urlBuilder_ == null) {
            urlBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                URLProtos.URL, URLProtos.URL.Builder, URLProtos.URLOrBuilder>(
                    getUrl(),
                    getParentForChildren(),
                    isClean());
            url_ = null;
          }
          return urlBuilder_;
        }

        /**
         * Paired storage for field 5, holding the innermost message type.
         */
        private LicenseDetails.OwnerInfo owner_;
        private com.google.protobuf.SingleFieldBuilderV3<
            LicenseDetails.OwnerInfo, LicenseDetails.OwnerInfo.Builder, LicenseDetails.OwnerInfoOrBuilder> ownerBuilder_;
        public boolean hasOwner() {
          return ((bitField0_ & 0x00000010) != 0);
        }

        public LicenseDetails.OwnerInfo getOwner() {
          if (ownerBuilder_ == null) {
            return owner_ == null ? OwnerInfo.getDefaultInstance() : owner_;
          } else {
            return ownerBuilder_.f();
          }
        }

        public Builder setOwner(LicenseDetails.OwnerInfo value) {
          if (ownerBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            owner_ = value;
            onChanged();
          } else {
            ownerBuilder_.j(value);
          }
          bitField0_ |= 0x00000010;
          return this;
        }

        public Builder setOwner(
            LicenseDetails.OwnerInfo.Builder builderForValue) {
          if (ownerBuilder_ == null) {
            owner_ = builderForValue.build();
            onChanged();
          } else {
            ownerBuilder_.j(builderForValue.build());
          }
          bitField0_ |= 0x00000010;
          return this;
        }

        /**
         * Same merge-or-replace rule as the other nested fields, using the innermost message's
         * builder for the merge.
         */
        public Builder mergeOwner(LicenseDetails.OwnerInfo value) {
          if (ownerBuilder_ == null) {
            if (((bitField0_ & 0x00000010) != 0) &&
              owner_ != null &&
              owner_ != OwnerInfo.getDefaultInstance()) {
              owner_ =
                OwnerInfo.newBuilder(owner_).mergeFrom(value).buildPartial();
            } else {
              owner_ = value;
            }
            onChanged();
          } else {
            ownerBuilder_.h(value);
          }
          bitField0_ |= 0x00000010;
          return this;
        }

        public Builder clearOwner() {
          if (ownerBuilder_ == null) {
            owner_ = null;
            onChanged();
          } else {
            ownerBuilder_.c();
          }
          bitField0_ = (bitField0_ & ~0x00000010);
          return this;
        }

        /**
         * Sets bit 0x10 on request, so field 5 is written even if left unchanged.
         */
        public LicenseDetails.OwnerInfo.Builder getOwnerBuilder() {
          bitField0_ |= 0x00000010;
          onChanged();
          return getOwnerFieldBuilder().e();
        }

        public LicenseDetails.OwnerInfoOrBuilder getOwnerOrBuilder() {
          if (ownerBuilder_ != null) {
            return ownerBuilder_.g();
          } else {
            return owner_ == null ?
                OwnerInfo.getDefaultInstance() : owner_;
          }
        }

        /**
         * Seeds the field builder with the current owner value, links it to this builder and nulls
         * the plain reference.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
            LicenseDetails.OwnerInfo, LicenseDetails.OwnerInfo.Builder, LicenseDetails.OwnerInfoOrBuilder> 
            getOwnerFieldBuilder() {
          if (ownerBuilder_ == null) {
            ownerBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                LicenseDetails.OwnerInfo, LicenseDetails.OwnerInfo.Builder, LicenseDetails.OwnerInfoOrBuilder>(
                    getOwner(),
                    getParentForChildren(),
                    isClean());
            owner_ = null;
          }
          return ownerBuilder_;
        }
      }

      /**
       * Parser for the nested message; the outer parsing constructor reaches it through parser()
       * when it meets tag 50.
       */
      @SuppressWarnings("serial")
      private static final com.google.protobuf.Parser<LicenseDetails>
          PARSER = new com.google.protobuf.AbstractParser<LicenseDetails>() {
        @Override
        public LicenseDetails parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          return new LicenseDetails(input, extensionRegistry);
        }
      };

      public static com.google.protobuf.Parser<LicenseDetails> parser() {
        return PARSER;
      }

      @Override
      public com.google.protobuf.Parser<LicenseDetails> getParserForType() {
        return PARSER;
      }

      @Override
      public LicenseDetails getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Shared instance with nothing set, returned by the outer getters while field 6 is unset.
       */
      private static final LicenseDetails DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new LicenseDetails();
      }

      public static LicenseDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }
    }
    /**
     * Six constants numbered 0 to 5, plus UNRECOGNIZED for stored numbers outside that range.
     */
    public enum PictureType
        implements com.google.protobuf.ProtocolMessageEnum {

      USERDEFINED(0),

      THEMEBG(1),

      CLIPART(2),

      TEXTURE(3),

      EXTERNAL(4),

      PLACEHOLDER(5),
      UNRECOGNIZED(-1);

      public static final int USERDEFINED_VALUE = 0;

      public static final int THEMEBG_VALUE = 1;

      public static final int CLIPART_VALUE = 2;

      public static final int TEXTURE_VALUE = 3;

      public static final int EXTERNAL_VALUE = 4;

      public static final int PLACEHOLDER_VALUE = 5;

      /**
       * Throws for UNRECOGNIZED, so Builder.setType rejects that constant.
       */
      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      @Override
      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        if (this == UNRECOGNIZED) {
          throw new IllegalStateException(
              "Can't get the descriptor of an unrecognized enum value.");
        }
        // Indexes by ordinal(), so the constants must keep the descriptor's order, with
        // UNRECOGNIZED last.
        return (Descriptors.EnumValueDescriptor) getDescriptor().n().get(ordinal());
      }

      @Override
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }

      /**
       * This enum sits at index 0 among the enums declared in the outer message.
       */
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        return (Descriptors.EnumDescriptor) PictureValue.getDescriptor().m().get(0);
      }

      /**
       * Runtime lookup from wire number to constant, forwarding to forNumber.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
          PictureType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<PictureType>() {
              @Override
              public PictureType findValueByNumber(int number) {
                return PictureType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumLiteMap<PictureType> internalGetValueMap() {
        return internalValueMap;
      }

      @Deprecated
      public static PictureType valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null for numbers outside 0 to 5; for example, 6 gives null, which the getters
       * report as UNRECOGNIZED.
       */
      public static PictureType forNumber(int value) {
        switch (value) {
          case 0: return USERDEFINED;
          case 1: return THEMEBG;
          case 2: return CLIPART;
          case 3: return TEXTURE;
          case 4: return EXTERNAL;
          case 5: return PLACEHOLDER;
          default: return null;
        }
      }

      /**
       * Same descriptor check and VALUES lookup as the nested enums' valueOf.
       */
      public static PictureType valueOf(Descriptors.EnumValueDescriptor desc) {
        if (desc.d != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        if (desc.a == -1) {
          return UNRECOGNIZED;
        }
        return VALUES[desc.a];
      }
      private static final PictureType[] VALUES = values();

      private final int value;
      private PictureType(int value) {
        this.value = value;
      }
    }

  }

  /**
   * Assigned once in the static block below; the message classes read them through their
   * getDescriptor and internalGetFieldAccessorTable methods.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_zoho_shapes_PictureValue_descriptor;
  private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_PictureValue_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_zoho_shapes_PictureValue_LicenseDetails_descriptor;
  private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_PictureValue_LicenseDetails_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_zoho_shapes_PictureValue_LicenseDetails_OwnerInfo_descriptor;
  private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_PictureValue_LicenseDetails_OwnerInfo_fieldAccessorTable;

  /**
   * Returns the file descriptor assigned in the static block, which the message descriptors are
   * taken from.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Builds the file descriptor, then the three message descriptors and accessor tables, in
    // dependency order: each nested descriptor is taken from its parent's, so the parent must be
    // assigned first.
    String[] descriptorData = {
      ""
    };
    // The two dependency files' descriptors are passed in, so those classes must be loadable
    // before this one finishes initializing.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          URLProtos.getDescriptor(),
          ProtoExtensionsProtos.getDescriptor(),
        });
    // The outer message descriptor is taken at index 0 of the file's messages.
    internal_static_com_zoho_shapes_PictureValue_descriptor =
      (Descriptors.Descriptor) getDescriptor().t().get(0);
    // The accessor table is paired with the outer descriptor and a list of names that the runtime
    // uses to find the accessor methods reflectively, position by position.
    internal_static_com_zoho_shapes_PictureValue_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_PictureValue_descriptor,
        new String[] { "", "Type", "Url", "PictureName", "", "License", "PictureUrl", "StaticUrl", "ClientKey",
            "", "", "Type", "Url", "PictureName", "", "License", "PictureUrl", "StaticUrl",
            "ClientKey", "", });
    // The nested message's descriptor is taken at index 0 of the outer descriptor's nested types,
    // and the innermost one below at index 0 of the nested one's.
    internal_static_com_zoho_shapes_PictureValue_LicenseDetails_descriptor =
      (Descriptors.Descriptor) internal_static_com_zoho_shapes_PictureValue_descriptor.q()
            .get(0);
    internal_static_com_zoho_shapes_PictureValue_LicenseDetails_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_PictureValue_LicenseDetails_descriptor,
        new String[] { "From", "Type", "Date", "Url", "Owner", "From", "Type", "Date", "Url", "Owner", });
    internal_static_com_zoho_shapes_PictureValue_LicenseDetails_OwnerInfo_descriptor =
      (Descriptors.Descriptor) internal_static_com_zoho_shapes_PictureValue_LicenseDetails_descriptor.q()
            .get(0);
    internal_static_com_zoho_shapes_PictureValue_LicenseDetails_OwnerInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_PictureValue_LicenseDetails_OwnerInfo_descriptor,
        new String[] { "Name", "ProfileUrl", "AlbumUrl", "Name", "ProfileUrl", "AlbumUrl", });
    // The extension declared in ProtoExtensionsProtos goes into a fresh registry, which
    // internalUpdateFileDescriptor then applies to this file's descriptor.
    com.google.protobuf.ExtensionRegistry registry =
        new com.google.protobuf.ExtensionRegistry();
    registry.k(ProtoExtensionsProtos.protoExtension);
    Descriptors.FileDescriptor
      .internalUpdateFileDescriptor(descriptor, registry);
    // These calls force both dependency classes to finish their own static initialization.
    URLProtos.getDescriptor();
    ProtoExtensionsProtos.getDescriptor();
  }

}
