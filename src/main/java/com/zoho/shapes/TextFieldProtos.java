/*
 * Holds the protobuf runtime classes for a text-field message, TextField, and its nested
 * EmojiField. TextField carries an enum-coded type number plus optional date-time and slide-number
 * enum codes, user, tag and smart sub-messages, a data-field id string and an EmojiField that
 * wraps one string. Built messages do not change after they are made: they come either from the
 * static PARSER, which runs a stream constructor over tagged wire data, or from a Builder whose
 * buildPartial copies its values and presence bits into a new instance. Each message records which
 * fields were set in a bitField0_ mask, and equals, hashCode, writeTo and getSerializedSize all
 * test those same bits. The outer class's static blocks build the file descriptor from its
 * dependencies first and then derive the message descriptors and reflection accessor tables, so
 * their order matters.
 */
package com.zoho.shapes;

import Show.Fields;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.zoho.common.ProtoExtensionsProtos;
import com.zoho.common.TagFieldProtos;
import com.zoho.common.UserFieldProtos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer holder class. Its static initializers at the bottom build the descriptors, and both
 * message classes reach them through the static getters defined just above those blocks.
 */
public final class TextFieldProtos {
    /**
     * Private so the holder is never instantiated; every member is static.
     */
    private TextFieldProtos() {
    }

    /**
     * Overload for the full registry. The cast routes the call to the lite overload, so both entry
     * points share one body.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * The body is empty, so a registry passed here comes back unchanged and nothing is added to it
     * by this class.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view implemented by both TextField and TextField.Builder, so code that only
     * inspects values can accept either a finished message or one still being assembled.
     */
    public interface TextFieldOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * Each hasX reports the matching presence bit. The getters in both implementations still
         * return a default (0, the enum's zero constant, an empty id or a sub-message default
         * instance) when the bit is clear, so presence must be tested with hasX rather than by
         * comparing values.
         */
        boolean hasType();

        TextField.FieldType getType();

        /**
         * Raw stored number, kept even when it matches no FieldType constant. getType maps such
         * numbers to UNRECOGNIZED, so this accessor is the one that round-trips unknown codes.
         */
        int getTypeValue();

        boolean hasDatetime();

        Fields.PortionField.DateTimeField getDatetime();

        /**
         * Raw date-time code; like getTypeValue it keeps numbers that the enum does not list.
         */
        int getDatetimeValue();

        boolean hasSlidenum();

        Fields.PortionField.SlideNumberField getSlidenum();

        int getSlidenumValue();

        boolean hasUser();

        UserFieldProtos.UserField getUser();

        /**
         * The OrBuilder variants let a Builder hand out its nested builder's live view without
         * forcing a build; on a finished message they return the same object as the plain getter.
         */
        UserFieldProtos.UserFieldOrBuilder getUserOrBuilder();

        boolean hasTag();

        TagFieldProtos.TagField getTag();

        TagFieldProtos.TagFieldOrBuilder getTagOrBuilder();

        boolean hasSmart();

        SmartTextFieldProtos.SmartTextField getSmart();

        SmartTextFieldProtos.SmartTextFieldOrBuilder getSmartOrBuilder();

        boolean hasDatafieldId();

        String getDatafieldId();

        /**
         * Same text as getDatafieldId but as bytes. Both implementations cache whichever form was
         * produced last, so calling either getter can swap the stored form.
         */
        ByteString
        getDatafieldIdBytes();

        boolean hasEmoji();

        TextField.EmojiField getEmoji();

        TextField.EmojiFieldOrBuilder getEmojiOrBuilder();
    }

    /**
     * Protobuf type {@code com.zoho.shapes.TextField}
     */
    public static final class TextField extends
            com.google.protobuf.GeneratedMessageV3 implements
            TextFieldOrBuilder {
        // Use TextField.newBuilder() to construct.
        private TextField(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            // Used by Builder.buildPartial. The base constructor takes over the builder's unknown
            // fields, and buildPartial then copies the field values and presence bits into the new
            // instance.
            super(builder);
        }

        /**
         * Empty-message constructor used for DEFAULT_INSTANCE, for newInstance and as the first
         * step of parsing. Enum codes start at 0, the id starts empty and the sub-message fields
         * stay null, which the getters turn into default instances.
         */
        private TextField() {
            type_ = 0;
            datetime_ = 0;
            slidenum_ = 0;
            datafieldId_ = "";
            // -1 marks the initialization check as not yet computed; isInitialized replaces it
            // with 1 on its first call.
            memoizedIsInitialized = -1;
        }

        /**
         * Runtime hook that returns a fresh empty TextField, distinct from the shared
         * DEFAULT_INSTANCE.
         */
        @Override
        public Object newInstance(UnusedPrivateParameter unused) {
            return new TextField();
        }

        /**
         * Holds fields that the parsing switch did not handle, so they survive a parse-then-write
         * round trip; writeTo appends them after the known fields.
         */
        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Stream constructor behind PARSER.parsePartialFrom. It reads tags until a zero tag or a
         * stop signal from parseUnknownField, filling fields and presence bits as it goes;
         * Builder.mergeFrom(CodedInputStream) reaches it through the parser too.
         */
        private TextField(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Start from the defaults so that every field absent from the input keeps its zero or
            // empty value.
            this();
            // A null registry is refused with NullPointerException before any input is consumed.
            if (extensionRegistry == null) {
                throw new java.lang.NullPointerException();
            }
            // Collects the fields that the switch below does not handle; it is built into
            // this.unknownFields in the finally block.
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.i();
            try {
                boolean done = false;
                while (!done) {
                    // Per the protobuf wire format, a tag packs (fieldNumber << 3) | wireType, and
                    // the case labels below are precomputed that way.
                    int tag = input.Z();
                    switch (tag) {
                        // Field number 0 is not valid in the wire format, so a zero tag ends the
                        // loop.
                        case 0:
                            done = true;
                            break;
                        // Tags for undeclared field numbers, or declared numbers arriving with an
                        // unexpected wire type, land here. For example, field 9 as a varint is tag
                        // 72, and field 1 sent length-delimited is tag 10. They are copied into
                        // unknownFields, and a false return stops the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 = (1 << 3) | 0: field 1, the type, as a varint. The number is
                        // stored without a range check, so a value such as 12 is kept; getType
                        // later reports it as UNRECOGNIZED while getTypeValue still returns 12.
                        case 8: {
                            int rawValue = input.A();
                            // Setting the bit is what makes hasType true even when the value read
                            // is 0, the same as the default.
                            bitField0_ |= 0x00000001;
                            type_ = rawValue;
                            break;
                        }
                        // Tag 16 = (2 << 3) | 0: field 2, the date-time code, handled like the
                        // type under presence bit 0x02.
                        case 16: {
                            int rawValue = input.A();
                            bitField0_ |= 0x00000002;
                            datetime_ = rawValue;
                            break;
                        }
                        // Tag 24 = (3 << 3) | 0: field 3, the slide-number code, under presence
                        // bit 0x04.
                        case 24: {
                            int rawValue = input.A();
                            bitField0_ |= 0x00000004;
                            slidenum_ = rawValue;
                            break;
                        }
                        // Tag 34 = (4 << 3) | 2: field 4, the user sub-message, length-delimited.
                        case 34: {
                            UserFieldProtos.UserField.Builder subBuilder = null;
                            // If field 4 already appeared earlier in the same input, the new
                            // occurrence is merged into the earlier one instead of replacing it,
                            // following protobuf's rule for a singular message field seen twice.
                            // Scalar fields above simply keep the last value read.
                            if (((bitField0_ & 0x00000008) != 0)) {
                                subBuilder = user_.toBuilder();
                            }
                            user_ = input.readMessage(UserFieldProtos.UserField.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(user_);
                                user_ = subBuilder.buildPartial();
                            }
                            // The bit is set after the read, so the check above only sees it on a
                            // later occurrence of the same field.
                            bitField0_ |= 0x00000008;
                            break;
                        }
                        // Tag 42 = (5 << 3) | 2: field 5, the tag sub-message, with the same
                        // merge-on-repeat handling under bit 0x10.
                        case 42: {
                            TagFieldProtos.TagField.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000010) != 0)) {
                                subBuilder = tag_.toBuilder();
                            }
                            tag_ = input.readMessage(TagFieldProtos.TagField.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(tag_);
                                tag_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000010;
                            break;
                        }
                        // Tag 50 = (6 << 3) | 2: field 6, the smart sub-message, merged on repeat
                        // under bit 0x20.
                        case 50: {
                            SmartTextFieldProtos.SmartTextField.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000020) != 0)) {
                                subBuilder = smart_.toBuilder();
                            }
                            smart_ = input.readMessage(SmartTextFieldProtos.SmartTextField.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(smart_);
                                smart_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000020;
                            break;
                        }
                        // Tag 58 = (7 << 3) | 2: field 7, the data-field id, stored as a String; a
                        // later occurrence overwrites an earlier one, and getDatafieldIdBytes
                        // converts on demand.
                        case 58: {
                            String s = input.Y();
                            bitField0_ |= 0x00000040;
                            datafieldId_ = s;
                            break;
                        }
                        // Tag 66 = (8 << 3) | 2: field 8, the nested EmojiField, merged on repeat
                        // under bit 0x80 like the other sub-messages.
                        case 66: {
                            EmojiField.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000080) != 0)) {
                                subBuilder = emoji_.toBuilder();
                            }
                            emoji_ = input.readMessage(EmojiField.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(emoji_);
                                emoji_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000080;
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaching this partly filled message lets the caller see what was read before
                // the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are wrapped so that callers deal with one exception type,
                // again with the partial message attached.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so a partial message still carries the
                // unknown fields read so far.
                this.unknownFields = unknownFields.build();
                // Kept in the finally block so the base class's end-of-parse step also happens
                // when parsing fails.
                makeExtensionsImmutable();
            }
        }

        /**
         * Message descriptor owned by the outer class; it is assigned during TextFieldProtos'
         * static initialization, so any call here first forces that class to load.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return TextFieldProtos.getTextFieldDescriptor();
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The reflective accessor table is bound to TextField and its Builder lazily, on first
            // use; descriptor-based calls such as getField and setField go through it.
            return TextFieldProtos.getTextFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            TextField.class, Builder.class);
        }

        /**
         * <pre>
         * * Enum for type of the text field
         * </pre>
         * <p>
         * Protobuf enum {@code com.zoho.shapes.TextField.FieldType}
         */
        public enum FieldType
                implements com.google.protobuf.ProtocolMessageEnum {
            /**
             * <code>DEF_TEXT_FIELD_TYPE = 0;</code>
             */
            DEF_TEXT_FIELD_TYPE(0),
            /**
             * <code>DATETIME = 1;</code>
             */
            DATETIME(1),
            /**
             * <code>SLIDENUM = 2;</code>
             */
            SLIDENUM(2),
            /**
             * <code>USER = 3;</code>
             */
            USER(3),
            /**
             * <code>TAG = 4;</code>
             */
            TAG(4),
            /**
             * <code>SMART = 5;</code>
             */
            SMART(5),
            /**
             * <code>DATAFIELD = 6;</code>
             */
            DATAFIELD(6),
            /**
             * <code>EMOJI = 7;</code>
             */
            EMOJI(7),
            /**
             * Represents any number outside 0 to 7 found in data. Its -1 is not a wire value, and
             * getNumber refuses to return it.
             */
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>DEF_TEXT_FIELD_TYPE = 0;</code>
             */
            public static final int DEF_TEXT_FIELD_TYPE_VALUE = 0;
            /**
             * <code>DATETIME = 1;</code>
             */
            public static final int DATETIME_VALUE = 1;
            /**
             * <code>SLIDENUM = 2;</code>
             */
            public static final int SLIDENUM_VALUE = 2;
            /**
             * <code>USER = 3;</code>
             */
            public static final int USER_VALUE = 3;
            /**
             * <code>TAG = 4;</code>
             */
            public static final int TAG_VALUE = 4;
            /**
             * <code>SMART = 5;</code>
             */
            public static final int SMART_VALUE = 5;
            /**
             * <code>DATAFIELD = 6;</code>
             */
            public static final int DATAFIELD_VALUE = 6;
            /**
             * <code>EMOJI = 7;</code>
             */
            public static final int EMOJI_VALUE = 7;


            @Override
            public final int getNumber() {
                // UNRECOGNIZED has no real number, so asking for one throws
                // IllegalArgumentException instead of handing out -1.
                if (this == UNRECOGNIZED) {
                    throw new java.lang.IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static FieldType valueOf(int value) {
                // Delegates to forNumber, so it returns null rather than UNRECOGNIZED for an
                // unknown number; the message getters convert that null themselves.
                return forNumber(value);
            }

            /**
             * Maps a wire number to its constant, for example 5 to SMART and 7 to EMOJI. Any other
             * number, such as 8 or -1, yields null.
             */
            public static FieldType forNumber(int value) {
                switch (value) {
                    case 0:
                        return DEF_TEXT_FIELD_TYPE;
                    case 1:
                        return DATETIME;
                    case 2:
                        return SLIDENUM;
                    case 3:
                        return USER;
                    case 4:
                        return TAG;
                    case 5:
                        return SMART;
                    case 6:
                        return DATAFIELD;
                    case 7:
                        return EMOJI;
                    default:
                        return null;
                }
            }

            /**
             * Exposes the number-to-constant lookup to the runtime for enum fields of this type.
             */
            public static com.google.protobuf.Internal.EnumLiteMap<FieldType>
            internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Lookup object backed by forNumber, so it shares the null result for unknown numbers.
             */
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    FieldType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<FieldType>() {
                        @Override
                        public FieldType findValueByNumber(int number) {
                            return FieldType.forNumber(number);
                        }
                    };

            @Override
            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                // UNRECOGNIZED has no value descriptor, so it throws IllegalStateException here
                // rather than indexing past the real constants.
                if (this == UNRECOGNIZED) {
                    throw new java.lang.IllegalStateException(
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
                // Resolved through TextField's descriptor, so it needs the outer class's static
                // setup to have finished.
                return TextField.getDescriptor().m().get(0);
            }

            /**
             * Cached copy of values(). Java's values() clones the array on every call, so valueOf
             * reuses this one.
             */
            private static final FieldType[] VALUES = values();

            /**
             * Reflective counterpart of forNumber. A descriptor from another type is refused with
             * the IllegalArgumentException below; otherwise the constant is taken from VALUES, or
             * UNRECOGNIZED in the -1 case.
             */
            public static FieldType valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.d != getDescriptor()) {
                    throw new java.lang.IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                if (desc.a == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.a];
            }

            /**
             * Wire number given in each constant's declaration; -1 only for UNRECOGNIZED.
             */
            private final int value;

            private FieldType(int value) {
                this.value = value;
            }
        }

        /**
         * Read-only view shared by EmojiField and its Builder. The single text field can be read
         * as a String or as bytes.
         */
        public interface EmojiFieldOrBuilder extends
                com.google.protobuf.MessageOrBuilder {

            boolean hasUnicode();

            String getUnicode();

            ByteString
            getUnicodeBytes();
        }

        /**
         * Protobuf type {@code com.zoho.shapes.TextField.EmojiField}
         */
        public static final class EmojiField extends
                com.google.protobuf.GeneratedMessageV3 implements
                EmojiFieldOrBuilder {
            // Use EmojiField.newBuilder() to construct.
            private EmojiField(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
                // Used by EmojiField.Builder.buildPartial, which fills in the text and presence
                // bit after the base constructor takes the builder's unknown fields.
                super(builder);
            }

            /**
             * Empty instance: the text starts empty and no presence bit is set.
             */
            private EmojiField() {
                unicode_ = "";
                memoizedIsInitialized = -1;
            }

            @Override
            public Object newInstance(UnusedPrivateParameter unused) {
                return new EmojiField();
            }

            @Override
            public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Stream constructor behind EmojiField's PARSER. It uses the same loop as TextField's,
             * but with only one known tag.
             */
            private EmojiField(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                this();
                // A null registry is refused before any input is consumed.
                if (extensionRegistry == null) {
                    throw new java.lang.NullPointerException();
                }
                com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                        com.google.protobuf.UnknownFieldSet.i();
                try {
                    boolean done = false;
                    while (!done) {
                        // Only tag 10 is handled by name; every other nonzero tag goes to
                        // unknownFields.
                        int tag = input.Z();
                        switch (tag) {
                            // A zero tag ends the message.
                            case 0:
                                done = true;
                                break;
                            // Unknown tags are preserved; a false return from parseUnknownField
                            // stops the loop.
                            default: {
                                if (!parseUnknownField(input, unknownFields,
                                        extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 = (1 << 3) | 2: field 1, the unicode text, length-delimited.
                            // A later occurrence overwrites an earlier one.
                            case 10: {
                                String s = input.Y();
                                bitField0_ |= 0x00000001;
                                unicode_ = s;
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // The partially read EmojiField travels with the exception.
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    // Non-protobuf I/O errors are wrapped into the protobuf exception type with
                    // the partial message attached.
                    throw new com.google.protobuf.InvalidProtocolBufferException(
                            e).setUnfinishedMessage(this);
                } finally {
                    // Runs on every exit path, so even a failed parse keeps the unknown fields
                    // read so far.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            /**
             * All parseFrom overloads delegate to PARSER. The byte-based ones throw only
             * InvalidProtocolBufferException, while the stream-based ones go through
             * parseWithIOException and can also throw plain IOException.
             */
            public static EmojiField parseFrom(ByteBuffer data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static EmojiField parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static EmojiField parseFrom(ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static EmojiField parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static EmojiField parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static EmojiField parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static EmojiField parseFrom(InputStream input)
                    throws java.io.IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            /**
             * The delimited form reads a varint length prefix first, so several messages can share
             * one stream; it pairs with writeDelimitedTo on the writing side.
             */
            public static EmojiField parseDelimitedFrom(InputStream input)
                    throws java.io.IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static EmojiField parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static EmojiField parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static EmojiField parseFrom(com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static EmojiField parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Descriptor held by the outer class, available once its static blocks have run.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return TextFieldProtos.getEmojiFieldDescriptor();
            }

            @Override
            public boolean hasUnicode() {
                // True only when the text was set by parsing, a setter or a merge, even if that
                // text is empty.
                return ((bitField0_ & 0x00000001) != 0);
            }

            /**
             * unicode_ holds either a String or a ByteString. Bytes are decoded on the first
             * String access, and the String is cached back into the field so later calls skip the
             * decoding.
             */
            @Override
            public String getUnicode() {
                Object ref = unicode_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toString(com.google.protobuf.Internal.b);
                    unicode_ = s;
                    return s;
                }
            }

            @Override
            public ByteString
            getUnicodeBytes() {
                // Reverse conversion: a String is encoded with copyFromUtf8 and the ByteString
                // replaces it, so a later write can reuse those bytes.
                Object ref = unicode_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    unicode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return TextFieldProtos.getEmojiFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                EmojiField.class, Builder.class);
            }

            /**
             * Equal when presence matches, the text matches when present, and the unknown fields
             * match; any other object falls back to the base class's comparison.
             */
            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof EmojiField)) {
                    return super.equals(obj);
                }
                EmojiField other = (EmojiField) obj;

                // Presence is compared first, so an unset text and one explicitly set to an empty
                // value are not equal.
                if (hasUnicode() != other.hasUnicode())
                    return false;
                if (hasUnicode()) {
                    if (!getUnicode()
                            .equals(other.getUnicode()))
                        return false;
                }
                if (!unknownFields.equals(other.unknownFields))
                    return false;
                return true;
            }

            @Override
            public int hashCode() {
                // Cached in memoizedHashCode, with 0 as the not-yet-computed marker, so a hash
                // that happens to come out as 0 is recomputed on each call.
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                // Trace for text "a": start at 41, then 19*41 + D where D is the descriptor's
                // hash, then 37*h + 1 for the field number, then 53*h + 97 for "a".hashCode(),
                // then 29*h plus the unknown-field hash. Int overflow wraps silently.
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (hasUnicode()) {
                    hash = (37 * hash) + UNICODE_FIELD_NUMBER;
                    hash = (53 * hash) + getUnicode().hashCode();
                }
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            @Override
            public final boolean isInitialized() {
                // There are no required fields, so the first call records 1 and every later call
                // returns the cached true.
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1)
                    return true;
                if (isInitialized == 0)
                    return false;

                memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(com.google.protobuf.CodedOutputStream output)
                    throws java.io.IOException {
                // The text is written as field 1 only when its presence bit is set, and unknown
                // fields follow so they round-trip.
                if (((bitField0_ & 0x00000001) != 0)) {
                    GeneratedMessageV3.writeString(output, 1, unicode_);
                }
                unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                // Memoized with -1 as the unset marker. The same presence test as writeTo keeps
                // the computed size in agreement with the bytes actually written.
                int size = memoizedSize;
                if (size != -1)
                    return size;

                size = 0;
                if (((bitField0_ & 0x00000001) != 0)) {
                    size += GeneratedMessageV3.computeStringSize(1, unicode_);
                }
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }

            @Override
            public Builder newBuilderForType() {
                // Every new builder starts from the default instance.
                return newBuilder();
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Starts from an empty builder, then merges the given message's present text and
             * unknown fields in.
             */
            public static Builder newBuilder(EmojiField prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            @Override
            public Builder toBuilder() {
                // The default instance skips the merge, since there would be nothing to copy.
                return this == DEFAULT_INSTANCE
                        ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType(
                    BuilderParent parent) {
                // A builder tied to a parent builder, used when this message is edited inside an
                // enclosing Builder so that changes are reported upward.
                Builder builder = new Builder(parent);
                return builder;
            }

            /**
             * Protobuf type {@code com.zoho.shapes.TextField.EmojiField}
             */
            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                    EmojiFieldOrBuilder {
                public static final Descriptors.Descriptor
                getDescriptor() {
                    return TextFieldProtos.getEmojiFieldDescriptor();
                }

                @Override
                public FieldAccessorTable
                internalGetFieldAccessorTable() {
                    // Binds the reflection table to the nested message and builder classes on
                    // first use.
                    return TextFieldProtos.getEmojiFieldAccessorTable()
                            .ensureFieldAccessorsInitialized(
                                    TextField.EmojiField.class, TextField.EmojiField.Builder.class);
                }

                private Builder() {
                    // maybeForceBuilderInitialization has nothing to create here because
                    // EmojiField has no sub-message fields.
                    maybeForceBuilderInitialization();
                }

                private Builder(
                        BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                /**
                 * The flag is checked, but with no sub-message fields there are no nested builders
                 * to create.
                 */
                private void maybeForceBuilderInitialization() {
                    if (com.google.protobuf.GeneratedMessageV3
                            .alwaysUseFieldBuilders) {
                    }
                }

                @Override
                public Builder clear() {
                    // The base clear resets unknown fields; the text and its presence bit are
                    // reset after it.
                    super.clear();
                    unicode_ = "";
                    bitField0_ = (bitField0_ & ~0x00000001);
                    return this;
                }

                @Override
                public Descriptors.Descriptor
                getDescriptorForType() {
                    return TextFieldProtos.getEmojiFieldDescriptor();
                }

                @Override
                public TextField.EmojiField getDefaultInstanceForType() {
                    return TextField.EmojiField.getDefaultInstance();
                }

                @Override
                public TextField.EmojiField build() {
                    // The initialization check always passes because nothing is required, so build
                    // returns the same result as buildPartial.
                    TextField.EmojiField result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public TextField.EmojiField buildPartial() {
                    // The new message receives the text whether or not it is set; presence travels
                    // only through to_bitField0_. The builder stays usable afterwards.
                    TextField.EmojiField result = new TextField.EmojiField(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) != 0)) {
                        to_bitField0_ |= 0x00000001;
                    }
                    result.unicode_ = unicode_;
                    result.bitField0_ = to_bitField0_;
                    onBuilt();
                    return result;
                }

                @Override
                public Builder clone() {
                    // The casts in these overrides only narrow the return type so chained calls
                    // keep returning this Builder.
                    return (Builder) super.clone();
                }

                @Override
                public Builder setField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return (Builder) super.setField(field, value);
                }

                @Override
                public Builder clearField(
                        Descriptors.FieldDescriptor field) {
                    return (Builder) super.clearField(field);
                }

                @Override
                public Builder clearOneof(
                        Descriptors.OneofDescriptor oneof) {
                    return (Builder) super.clearOneof(oneof);
                }

                @Override
                public Builder setRepeatedField(
                        Descriptors.FieldDescriptor field,
                        int index, Object value) {
                    return (Builder) super.setRepeatedField(field, index, value);
                }

                @Override
                public Builder addRepeatedField(
                        Descriptors.FieldDescriptor field,
                        Object value) {
                    return (Builder) super.addRepeatedField(field, value);
                }

                @Override
                public Builder mergeFrom(Message other) {
                    // Uses the typed merge when possible; any other Message goes through the base
                    // class's descriptor-based merge.
                    if (other instanceof TextField.EmojiField) {
                        return mergeFrom((TextField.EmojiField) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                public Builder mergeFrom(TextField.EmojiField other) {
                    // Merging the default instance is a no-op. Otherwise a present text in other
                    // replaces this builder's text, in whichever form (String or ByteString) other
                    // holds it.
                    if (other == TextField.EmojiField.getDefaultInstance())
                        return this;
                    if (other.hasUnicode()) {
                        bitField0_ |= 0x00000001;
                        unicode_ = other.unicode_;
                        onChanged();
                    }
                    // Unknown fields are merged, not replaced.
                    this.mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public Builder mergeFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    // Parses a whole EmojiField from the stream and merges it in. The finally
                    // block merges parsedMessage whenever it is non-null, which includes the
                    // failure path where the catch assigns it before rethrowing.
                    TextField.EmojiField parsedMessage = null;
                    try {
                        parsedMessage = TextField.EmojiField.parser().parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsedMessage = (TextField.EmojiField) e.b();
                        throw e.o();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                /**
                 * Builder presence bits; 0x01 tracks the text.
                 */
                private int bitField0_;

                /**
                 * Holds either a String or a ByteString, converting lazily like the message field.
                 */
                private Object unicode_ = "";

                @Override
                public boolean hasUnicode() {
                    return ((bitField0_ & 0x00000001) != 0);
                }

                @Override
                public String getUnicode() {
                    // Same lazy decode-and-cache as the message getter.
                    Object ref = unicode_;
                    if (!(ref instanceof String)) {
                        ByteString bs =
                                (ByteString) ref;
                        String s = bs.toString(com.google.protobuf.Internal.b);
                        unicode_ = s;
                        return s;
                    } else {
                        return (String) ref;
                    }
                }

                @Override
                public ByteString
                getUnicodeBytes() {
                    // Encodes a String once and keeps the resulting bytes in place of it.
                    Object ref = unicode_;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String) ref);
                        unicode_ = b;
                        return b;
                    } else {
                        return (ByteString) ref;
                    }
                }

                public Builder setUnicode(
                        String value) {
                    // Null is rejected with NullPointerException before the presence bit or value
                    // changes; the String is stored as given and encoded only when bytes are
                    // requested.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000001;
                    unicode_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearUnicode() {
                    // Clears presence and resets the text to the default instance's value.
                    bitField0_ = (bitField0_ & ~0x00000001);
                    unicode_ = getDefaultInstance().getUnicode();
                    onChanged();
                    return this;
                }

                public Builder setUnicodeBytes(
                        ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // The bytes must be valid UTF-8; checkByteStringIsUtf8 throws
                    // IllegalArgumentException otherwise, before the presence bit is touched.
                    checkByteStringIsUtf8(value);
                    bitField0_ |= 0x00000001;
                    unicode_ = value;
                    onChanged();
                    return this;
                }

                @Override
                public final Builder setUnknownFields(
                        final com.google.protobuf.UnknownFieldSet unknownFields) {
                    // These overrides narrow the return type so chained calls keep returning this
                    // Builder.
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(
                        final com.google.protobuf.UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
            }

            /**
             * Shared empty EmojiField returned by getDefaultInstance and used as the base for
             * newBuilder.
             */
            private static final TextField.EmojiField DEFAULT_INSTANCE;

            static {
                DEFAULT_INSTANCE = new TextField.EmojiField();
            }

            public static TextField.EmojiField getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Parser whose parsePartialFrom runs the stream constructor. The parseFrom helpers
             * inherited from AbstractParser add the initialization check on top.
             */
            private static final com.google.protobuf.Parser<EmojiField>
                    PARSER = new com.google.protobuf.AbstractParser<EmojiField>() {
                @Override
                public EmojiField parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new EmojiField(input, extensionRegistry);
                }
            };

            public static com.google.protobuf.Parser<EmojiField> parser() {
                return PARSER;
            }

            @Override
            public com.google.protobuf.Parser<EmojiField> getParserForType() {
                return PARSER;
            }

            @Override
            public EmojiField getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Presence bits of a finished message, assigned by the stream constructor or by
             * buildPartial.
             */
            private int bitField0_;
            /**
             * Field number used on the wire and mixed into hashCode.
             */
            public static final int UNICODE_FIELD_NUMBER = 1;
            /**
             * Holds a String or a ByteString; volatile so that a conversion cached by one thread
             * is seen whole by others.
             */
            private volatile Object unicode_;
            private byte memoizedIsInitialized = -1;
            private static final long serialVersionUID = 0L;
        }

        /**
         * Presence bits in bitField0_: 0x01 type, 0x02 datetime, 0x04 slidenum, 0x08 user, 0x10
         * tag, 0x20 smart, 0x40 datafieldId, 0x80 emoji.
         */
        @Override
        public boolean hasType() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public FieldType getType() {
            // Converts the raw number through the deprecated valueOf, which is forNumber. A null
            // result for an unknown number becomes UNRECOGNIZED, so this getter never returns
            // null.
            FieldType result = FieldType.valueOf(type_);
            return result == null ? FieldType.UNRECOGNIZED : result;
        }

        @Override
        public int getTypeValue() {
            return type_;
        }

        @Override
        public boolean hasDatetime() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public Fields.PortionField.DateTimeField getDatetime() {
            // Same conversion for the date-time code, using that enum's own UNRECOGNIZED for
            // numbers it does not list.
            Fields.PortionField.DateTimeField result = Fields.PortionField.DateTimeField.valueOf(datetime_);
            return result == null ? Fields.PortionField.DateTimeField.UNRECOGNIZED : result;
        }

        @Override
        public int getDatetimeValue() {
            return datetime_;
        }

        @Override
        public boolean hasSlidenum() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public Fields.PortionField.SlideNumberField getSlidenum() {
            // Same conversion for the slide-number code.
            Fields.PortionField.SlideNumberField result = Fields.PortionField.SlideNumberField.valueOf(slidenum_);
            return result == null ? Fields.PortionField.SlideNumberField.UNRECOGNIZED : result;
        }

        @Override
        public int getSlidenumValue() {
            return slidenum_;
        }

        @Override
        public boolean hasUser() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public UserFieldProtos.UserField getUser() {
            // Never returns null: a missing sub-message reads as UserField's default instance,
            // which is why hasUser, not a null check, tells whether it was set.
            return user_ == null ? UserFieldProtos.UserField.getDefaultInstance() : user_;
        }

        @Override
        public UserFieldProtos.UserFieldOrBuilder getUserOrBuilder() {
            return user_ == null ? UserFieldProtos.UserField.getDefaultInstance() : user_;
        }

        @Override
        public boolean hasTag() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        @Override
        public TagFieldProtos.TagField getTag() {
            // Same default-instance rule as getUser, for the tag sub-message.
            return tag_ == null ? TagFieldProtos.TagField.getDefaultInstance() : tag_;
        }

        @Override
        public TagFieldProtos.TagFieldOrBuilder getTagOrBuilder() {
            return tag_ == null ? TagFieldProtos.TagField.getDefaultInstance() : tag_;
        }

        @Override
        public boolean hasSmart() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        @Override
        public SmartTextFieldProtos.SmartTextField getSmart() {
            // Same default-instance rule for the smart sub-message.
            return smart_ == null ? SmartTextFieldProtos.SmartTextField.getDefaultInstance() : smart_;
        }

        @Override
        public SmartTextFieldProtos.SmartTextFieldOrBuilder getSmartOrBuilder() {
            return smart_ == null ? SmartTextFieldProtos.SmartTextField.getDefaultInstance() : smart_;
        }

        @Override
        public boolean hasDatafieldId() {
            return ((bitField0_ & 0x00000040) != 0);
        }

        @Override
        public String getDatafieldId() {
            // Lazy String conversion of the id, cached back into the volatile field in the same
            // way as EmojiField.getUnicode.
            Object ref = datafieldId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toString(com.google.protobuf.Internal.b);
                datafieldId_ = s;
                return s;
            }
        }

        @Override
        public ByteString
        getDatafieldIdBytes() {
            // Encodes a String id once with copyFromUtf8 and keeps the bytes in its place.
            Object ref = datafieldId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                datafieldId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public boolean hasEmoji() {
            return ((bitField0_ & 0x00000080) != 0);
        }

        @Override
        public TextField.EmojiField getEmoji() {
            // Returns EmojiField's default instance when no emoji was set.
            return emoji_ == null ? TextField.EmojiField.getDefaultInstance() : emoji_;
        }

        @Override
        public TextField.EmojiFieldOrBuilder getEmojiOrBuilder() {
            return emoji_ == null ? TextField.EmojiField.getDefaultInstance() : emoji_;
        }

        @Override
        public boolean equals(final Object obj) {
            // Compares field by field in field-number order: presence must match, and values must
            // match when present. Enum fields compare raw numbers, so two different unknown codes
            // are unequal even though both read back as UNRECOGNIZED.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TextField)) {
                return super.equals(obj);
            }
            TextField other = (TextField) obj;

            if (hasType() != other.hasType())
                return false;
            if (hasType()) {
                if (type_ != other.type_)
                    return false;
            }
            if (hasDatetime() != other.hasDatetime())
                return false;
            if (hasDatetime()) {
                if (datetime_ != other.datetime_)
                    return false;
            }
            if (hasSlidenum() != other.hasSlidenum())
                return false;
            if (hasSlidenum()) {
                if (slidenum_ != other.slidenum_)
                    return false;
            }
            if (hasUser() != other.hasUser())
                return false;
            if (hasUser()) {
                if (!getUser()
                        .equals(other.getUser()))
                    return false;
            }
            if (hasTag() != other.hasTag())
                return false;
            if (hasTag()) {
                if (!getTag()
                        .equals(other.getTag()))
                    return false;
            }
            if (hasSmart() != other.hasSmart())
                return false;
            if (hasSmart()) {
                if (!getSmart()
                        .equals(other.getSmart()))
                    return false;
            }
            if (hasDatafieldId() != other.hasDatafieldId())
                return false;
            if (hasDatafieldId()) {
                if (!getDatafieldId()
                        .equals(other.getDatafieldId()))
                    return false;
            }
            if (hasEmoji() != other.hasEmoji())
                return false;
            if (hasEmoji()) {
                if (!getEmoji()
                        .equals(other.getEmoji()))
                    return false;
            }
            // Unknown fields take part too, so two messages that differ only in fields this class
            // does not handle are not equal.
            if (!unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Same memoization as EmojiField.hashCode, with 0 meaning not yet computed.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasType()) {
                // Each present field adds 37*h plus its field number, then 53*h plus its value.
                // Enum fields use the raw number, so type SLIDENUM adds 37*h + 1 and then 53*h +
                // 2; this keeps hashCode consistent with equals.
                hash = (37 * hash) + TYPE_FIELD_NUMBER;
                hash = (53 * hash) + type_;
            }
            if (hasDatetime()) {
                hash = (37 * hash) + DATETIME_FIELD_NUMBER;
                hash = (53 * hash) + datetime_;
            }
            if (hasSlidenum()) {
                hash = (37 * hash) + SLIDENUM_FIELD_NUMBER;
                hash = (53 * hash) + slidenum_;
            }
            if (hasUser()) {
                hash = (37 * hash) + USER_FIELD_NUMBER;
                hash = (53 * hash) + getUser().hashCode();
            }
            if (hasTag()) {
                hash = (37 * hash) + TAG_FIELD_NUMBER;
                hash = (53 * hash) + getTag().hashCode();
            }
            if (hasSmart()) {
                hash = (37 * hash) + SMART_FIELD_NUMBER;
                hash = (53 * hash) + getSmart().hashCode();
            }
            if (hasDatafieldId()) {
                hash = (37 * hash) + DATAFIELDID_FIELD_NUMBER;
                hash = (53 * hash) + getDatafieldId().hashCode();
            }
            if (hasEmoji()) {
                hash = (37 * hash) + EMOJI_FIELD_NUMBER;
                hash = (53 * hash) + getEmoji().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            // With no required fields the check always succeeds, and the first call caches 1.
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Fields go to the stream in field-number order 1 to 8, each only when its presence
            // bit is set; sub-messages are taken through their getters. Unknown fields come last.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.h(1, type_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.h(2, datetime_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.h(3, slidenum_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                output.L1(4, getUser());
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                output.L1(5, getTag());
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                output.L1(6, getSmart());
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                GeneratedMessageV3.writeString(output, 7, datafieldId_);
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                output.L1(8, getEmoji());
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Memoized with -1 as the unset marker. Each term uses the same presence bit as
            // writeTo, so a field changed in one method must be changed in the other.
            int size = memoizedSize;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .k0(1, type_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .k0(2, datetime_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .k0(3, slidenum_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .F0(4, getUser());
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .F0(5, getTag());
            }
            if (((bitField0_ & 0x00000020) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .F0(6, getSmart());
            }
            if (((bitField0_ & 0x00000040) != 0)) {
                size += GeneratedMessageV3.computeStringSize(7, datafieldId_);
            }
            if (((bitField0_ & 0x00000080) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .F0(8, getEmoji());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * All parseFrom overloads delegate to PARSER; the stream-based ones can also throw plain
         * IOException.
         */
        public static TextField parseFrom(ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TextField parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TextField parseFrom(ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TextField parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TextField parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TextField parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TextField parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TextField parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The delimited variants expect a varint length prefix before the message bytes.
         */
        public static TextField parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static TextField parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TextField parseFrom(com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TextField parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Every new builder starts from the shared default instance.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TextField prototype) {
            // Starts empty, then merges in each present field of the prototype and its unknown
            // fields.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance gets a plain new builder, since merging it would change
            // nothing.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // A builder tied to a parent builder, so edits made while this message is nested in
            // another builder are reported upward.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code com.zoho.shapes.TextField}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                TextFieldOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return TextFieldProtos.getTextFieldDescriptor();
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Binds the reflective table to TextField and this Builder on first use.
                return TextFieldProtos.getTextFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                TextField.class, TextField.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // When the runtime's alwaysUseFieldBuilders flag is on, the four nested field
                // builders are created at once; otherwise each appears only on the first call that
                // needs it.
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getUserFieldBuilder();
                    getTagFieldBuilder();
                    getSmartFieldBuilder();
                    getEmojiFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                // Resets every field and presence bit after the base class clears unknown fields.
                // For a sub-message already moved into a nested field builder, the reset goes
                // through that builder instead of nulling the plain field.
                super.clear();
                type_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                datetime_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                slidenum_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                if (userBuilder_ == null) {
                    user_ = null;
                } else {
                    userBuilder_.c();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                if (tagBuilder_ == null) {
                    tag_ = null;
                } else {
                    tagBuilder_.c();
                }
                bitField0_ = (bitField0_ & ~0x00000010);
                if (smartBuilder_ == null) {
                    smart_ = null;
                } else {
                    smartBuilder_.c();
                }
                bitField0_ = (bitField0_ & ~0x00000020);
                datafieldId_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                if (emojiBuilder_ == null) {
                    emoji_ = null;
                } else {
                    emojiBuilder_.c();
                }
                bitField0_ = (bitField0_ & ~0x00000080);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return TextFieldProtos.getTextFieldDescriptor();
            }

            @Override
            public TextField getDefaultInstanceForType() {
                return TextField.getDefaultInstance();
            }

            @Override
            public TextField build() {
                // Nothing is required, so the initialization check always passes and build returns
                // what buildPartial made.
                TextField result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public TextField buildPartial() {
                // Scalars and the id are copied whether or not they are set, with presence carried
                // by to_bitField0_. Sub-messages are copied only when present, from the nested
                // builder when one exists; otherwise they stay null and the message getters return
                // defaults.
                TextField result = new TextField(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.type_ = type_;
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.datetime_ = datetime_;
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.slidenum_ = slidenum_;
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    if (userBuilder_ == null) {
                        result.user_ = user_;
                    } else {
                        // With a nested builder active, the value comes from it instead of from
                        // the plain user_ field, which that builder leaves null.
                        result.user_ = userBuilder_.b();
                    }
                    to_bitField0_ |= 0x00000008;
                }
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    if (tagBuilder_ == null) {
                        result.tag_ = tag_;
                    } else {
                        result.tag_ = tagBuilder_.b();
                    }
                    to_bitField0_ |= 0x00000010;
                }
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    if (smartBuilder_ == null) {
                        result.smart_ = smart_;
                    } else {
                        result.smart_ = smartBuilder_.b();
                    }
                    to_bitField0_ |= 0x00000020;
                }
                if (((from_bitField0_ & 0x00000040) != 0)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.datafieldId_ = datafieldId_;
                if (((from_bitField0_ & 0x00000080) != 0)) {
                    if (emojiBuilder_ == null) {
                        result.emoji_ = emoji_;
                    } else {
                        result.emoji_ = emojiBuilder_.b();
                    }
                    to_bitField0_ |= 0x00000080;
                }
                // The finished message's presence bits, built up bit by bit from this builder's
                // bits.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                // The casts in these overrides only narrow the return type so chained calls keep
                // returning this Builder.
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Uses the typed merge when possible; any other Message goes through the base
                // class's descriptor-based merge.
                if (other instanceof TextField) {
                    return mergeFrom((TextField) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(TextField other) {
                // Merging the default instance is a no-op, since nothing in it is present.
                if (other == TextField.getDefaultInstance())
                    return this;
                if (other.hasType()) {
                    // Copies the raw number, so an unknown type in other keeps its original value
                    // instead of making setType throw on UNRECOGNIZED.
                    setTypeValue(other.getTypeValue());
                }
                if (other.hasDatetime()) {
                    setDatetimeValue(other.getDatetimeValue());
                }
                if (other.hasSlidenum()) {
                    setSlidenumValue(other.getSlidenumValue());
                }
                if (other.hasUser()) {
                    // A present sub-message is merged field by field into any existing value, not
                    // swapped in whole.
                    mergeUser(other.getUser());
                }
                if (other.hasTag()) {
                    mergeTag(other.getTag());
                }
                if (other.hasSmart()) {
                    mergeSmart(other.getSmart());
                }
                if (other.hasDatafieldId()) {
                    bitField0_ |= 0x00000040;
                    // The String-or-ByteString object is taken as is; both forms are accepted by
                    // the getters.
                    datafieldId_ = other.datafieldId_;
                    onChanged();
                }
                if (other.hasEmoji()) {
                    mergeEmoji(other.getEmoji());
                }
                // Unknown fields are merged, then listeners are notified once more for the whole
                // merge.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Parses a whole TextField and merges it in. parsedMessage is merged in the
                // finally block whenever it is non-null, which includes the failure path where the
                // catch assigns it before rethrowing.
                TextField parsedMessage = null;
                try {
                    parsedMessage = TextField.parser().parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (TextField) e.b();
                    throw e.o();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence bits, using the same bit layout as the message.
             */
            private int bitField0_;

            private int type_ = 0;

            @Override
            public boolean hasType() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            @Override
            public FieldType getType() {
                // Converts through valueOf, that is forNumber, with null mapped to UNRECOGNIZED.
                @SuppressWarnings("deprecation")
                FieldType result = FieldType.valueOf(type_);
                return result == null ? FieldType.UNRECOGNIZED : result;
            }

            /**
             * Stores the constant's number. getNumber throws IllegalArgumentException for
             * UNRECOGNIZED, so numbers outside the enum must go through setTypeValue.
             */
            public Builder setType(FieldType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                type_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Clears presence and returns the number to 0; afterwards hasType is false, while
             * getType still answers DEF_TEXT_FIELD_TYPE.
             */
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
             * Accepts any int without a range check: for example, 42 is stored and written, and
             * getType later reports it as UNRECOGNIZED.
             */
            public Builder setTypeValue(int value) {
                bitField0_ |= 0x00000001;
                type_ = value;
                onChanged();
                return this;
            }

            private int datetime_ = 0;

            @Override
            public boolean hasDatetime() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            @Override
            public Fields.PortionField.DateTimeField getDatetime() {
                @SuppressWarnings("deprecation")
                Fields.PortionField.DateTimeField result = Fields.PortionField.DateTimeField.valueOf(datetime_);
                return result == null ? Fields.PortionField.DateTimeField.UNRECOGNIZED : result;
            }

            /**
             * Same rules as setType, for the date-time code under bit 0x02.
             */
            public Builder setDatetime(Fields.PortionField.DateTimeField value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                datetime_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Clears presence and resets the code to 0.
             */
            public Builder clearDatetime() {
                bitField0_ = (bitField0_ & ~0x00000002);
                datetime_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getDatetimeValue() {
                return datetime_;
            }

            /**
             * Stores any int unchecked, like setTypeValue.
             */
            public Builder setDatetimeValue(int value) {
                bitField0_ |= 0x00000002;
                datetime_ = value;
                onChanged();
                return this;
            }

            private int slidenum_ = 0;

            @Override
            public boolean hasSlidenum() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            @Override
            public Fields.PortionField.SlideNumberField getSlidenum() {
                @SuppressWarnings("deprecation")
                Fields.PortionField.SlideNumberField result = Fields.PortionField.SlideNumberField.valueOf(slidenum_);
                return result == null ? Fields.PortionField.SlideNumberField.UNRECOGNIZED : result;
            }

            /**
             * Same rules as setType, for the slide-number code under bit 0x04.
             */
            public Builder setSlidenum(Fields.PortionField.SlideNumberField value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                slidenum_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearSlidenum() {
                bitField0_ = (bitField0_ & ~0x00000004);
                slidenum_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getSlidenumValue() {
                return slidenum_;
            }

            /**
             * Stores any int unchecked; unknown numbers read back as that enum's UNRECOGNIZED.
             */
            public Builder setSlidenumValue(int value) {
                bitField0_ |= 0x00000004;
                slidenum_ = value;
                onChanged();
                return this;
            }

            /**
             * The sub-message lives in one of two places: in user_ until a nested field builder is
             * created, then in userBuilder_, with user_ set to null. Each accessor below therefore
             * checks userBuilder_ first.
             */
            private UserFieldProtos.UserField user_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    UserFieldProtos.UserField, UserFieldProtos.UserField.Builder, UserFieldProtos.UserFieldOrBuilder> userBuilder_;

            @Override
            public boolean hasUser() {
                return ((bitField0_ & 0x00000008) != 0);
            }

            @Override
            public UserFieldProtos.UserField getUser() {
                // Reads from whichever holder is active; a null user_ reads as the default
                // instance.
                if (userBuilder_ == null) {
                    return user_ == null ? UserFieldProtos.UserField.getDefaultInstance() : user_;
                } else {
                    return userBuilder_.f();
                }
            }

            /**
             * Replaces the sub-message. On the plain path null throws NullPointerException; with a
             * nested builder the value is handed to it. Either way the presence bit ends up set.
             */
            public Builder setUser(UserFieldProtos.UserField value) {
                if (userBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    user_ = value;
                    onChanged();
                } else {
                    userBuilder_.j(value);
                }
                bitField0_ |= 0x00000008;
                return this;
            }

            /**
             * The given builder is built at once, so later changes to it do not reach this
             * message.
             */
            public Builder setUser(
                    UserFieldProtos.UserField.Builder builderForValue) {
                if (userBuilder_ == null) {
                    user_ = builderForValue.build();
                    onChanged();
                } else {
                    userBuilder_.j(builderForValue.build());
                }
                bitField0_ |= 0x00000008;
                return this;
            }

            /**
             * Merging into a value that is already set and not the default combines the two field
             * by field; otherwise the new value is simply stored. For example, merging into an
             * unset field stores value unchanged.
             */
            public Builder mergeUser(UserFieldProtos.UserField value) {
                if (userBuilder_ == null) {
                    if (((bitField0_ & 0x00000008) != 0) &&
                            user_ != null &&
                            user_ != UserFieldProtos.UserField.getDefaultInstance()) {
                        user_ = UserFieldProtos.UserField.newBuilder(user_).mergeFrom(value).buildPartial();
                    } else {
                        user_ = value;
                    }
                    onChanged();
                } else {
                    userBuilder_.h(value);
                }
                bitField0_ |= 0x00000008;
                return this;
            }

            /**
             * Drops the sub-message and its presence bit; an active nested builder is reset
             * through that builder.
             */
            public Builder clearUser() {
                if (userBuilder_ == null) {
                    user_ = null;
                    onChanged();
                } else {
                    userBuilder_.c();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            public UserFieldProtos.UserField.Builder getUserBuilder() {
                // Marks the field present before returning the nested builder, so asking for it is
                // enough to make hasUser true and to get the field written, even if nothing is set
                // on it.
                bitField0_ |= 0x00000008;
                onChanged();
                return getUserFieldBuilder().e();
            }

            @Override
            public UserFieldProtos.UserFieldOrBuilder getUserOrBuilder() {
                // Returns the nested builder's view when one exists, so reads see edits made
                // through getUserBuilder without a build.
                if (userBuilder_ != null) {
                    return userBuilder_.g();
                } else {
                    return user_ == null ?
                            UserFieldProtos.UserField.getDefaultInstance() : user_;
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    UserFieldProtos.UserField, UserFieldProtos.UserField.Builder, UserFieldProtos.UserFieldOrBuilder>
            getUserFieldBuilder() {
                // Created lazily from the current value, this builder's parent link for change
                // notices and its clean state. user_ is then nulled, so the nested builder becomes
                // the only holder.
                if (userBuilder_ == null) {
                    userBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            UserFieldProtos.UserField, UserFieldProtos.UserField.Builder, UserFieldProtos.UserFieldOrBuilder>(
                            getUser(),
                            getParentForChildren(),
                            isClean());
                    user_ = null;
                }
                return userBuilder_;
            }

            /**
             * Same two-holder scheme as user: tag_ until tagBuilder_ exists, then tagBuilder_
             * alone.
             */
            private TagFieldProtos.TagField tag_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    TagFieldProtos.TagField, TagFieldProtos.TagField.Builder, TagFieldProtos.TagFieldOrBuilder> tagBuilder_;

            @Override
            public boolean hasTag() {
                return ((bitField0_ & 0x00000010) != 0);
            }

            @Override
            public TagFieldProtos.TagField getTag() {
                if (tagBuilder_ == null) {
                    return tag_ == null ? TagFieldProtos.TagField.getDefaultInstance() : tag_;
                } else {
                    return tagBuilder_.f();
                }
            }

            /**
             * Same rules as setUser, under presence bit 0x10.
             */
            public Builder setTag(TagFieldProtos.TagField value) {
                if (tagBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    tag_ = value;
                    onChanged();
                } else {
                    tagBuilder_.j(value);
                }
                bitField0_ |= 0x00000010;
                return this;
            }

            public Builder setTag(
                    TagFieldProtos.TagField.Builder builderForValue) {
                if (tagBuilder_ == null) {
                    tag_ = builderForValue.build();
                    onChanged();
                } else {
                    tagBuilder_.j(builderForValue.build());
                }
                bitField0_ |= 0x00000010;
                return this;
            }

            /**
             * Same merge rule as mergeUser: field-by-field merge into a set, non-default tag;
             * otherwise the value is stored as is.
             */
            public Builder mergeTag(TagFieldProtos.TagField value) {
                if (tagBuilder_ == null) {
                    if (((bitField0_ & 0x00000010) != 0) &&
                            tag_ != null &&
                            tag_ != TagFieldProtos.TagField.getDefaultInstance()) {
                        tag_ = TagFieldProtos.TagField.newBuilder(tag_).mergeFrom(value).buildPartial();
                    } else {
                        tag_ = value;
                    }
                    onChanged();
                } else {
                    tagBuilder_.h(value);
                }
                bitField0_ |= 0x00000010;
                return this;
            }

            public Builder clearTag() {
                if (tagBuilder_ == null) {
                    tag_ = null;
                    onChanged();
                } else {
                    tagBuilder_.c();
                }
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            /**
             * Like getUserBuilder, asking for this builder marks the tag present.
             */
            public TagFieldProtos.TagField.Builder getTagBuilder() {
                bitField0_ |= 0x00000010;
                onChanged();
                return getTagFieldBuilder().e();
            }

            @Override
            public TagFieldProtos.TagFieldOrBuilder getTagOrBuilder() {
                if (tagBuilder_ != null) {
                    return tagBuilder_.g();
                } else {
                    return tag_ == null ? TagFieldProtos.TagField.getDefaultInstance() : tag_;
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    TagFieldProtos.TagField, TagFieldProtos.TagField.Builder, TagFieldProtos.TagFieldOrBuilder>
            getTagFieldBuilder() {
                // Created from the current tag, after which tag_ is nulled.
                if (tagBuilder_ == null) {
                    tagBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            TagFieldProtos.TagField, TagFieldProtos.TagField.Builder, TagFieldProtos.TagFieldOrBuilder>(
                            getTag(),
                            getParentForChildren(),
                            isClean());
                    tag_ = null;
                }
                return tagBuilder_;
            }

            /**
             * Same two-holder scheme for the smart sub-message.
             */
            private SmartTextFieldProtos.SmartTextField smart_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    SmartTextFieldProtos.SmartTextField, SmartTextFieldProtos.SmartTextField.Builder, SmartTextFieldProtos.SmartTextFieldOrBuilder> smartBuilder_;

            @Override
            public boolean hasSmart() {
                return ((bitField0_ & 0x00000020) != 0);
            }

            @Override
            public SmartTextFieldProtos.SmartTextField getSmart() {
                if (smartBuilder_ == null) {
                    return smart_ == null ? SmartTextFieldProtos.SmartTextField.getDefaultInstance() : smart_;
                } else {
                    return smartBuilder_.f();
                }
            }

            /**
             * Same rules as setUser, under presence bit 0x20.
             */
            public Builder setSmart(SmartTextFieldProtos.SmartTextField value) {
                if (smartBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    smart_ = value;
                    onChanged();
                } else {
                    smartBuilder_.j(value);
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            public Builder setSmart(
                    SmartTextFieldProtos.SmartTextField.Builder builderForValue) {
                if (smartBuilder_ == null) {
                    smart_ = builderForValue.build();
                    onChanged();
                } else {
                    smartBuilder_.j(builderForValue.build());
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            /**
             * Field-by-field merge into a set, non-default value; otherwise the value is stored as
             * is.
             */
            public Builder mergeSmart(SmartTextFieldProtos.SmartTextField value) {
                if (smartBuilder_ == null) {
                    if (((bitField0_ & 0x00000020) != 0) &&
                            smart_ != null &&
                            smart_ != SmartTextFieldProtos.SmartTextField.getDefaultInstance()) {
                        smart_ = SmartTextFieldProtos.SmartTextField.newBuilder(smart_).mergeFrom(value).buildPartial();
                    } else {
                        smart_ = value;
                    }
                    onChanged();
                } else {
                    smartBuilder_.h(value);
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            public Builder clearSmart() {
                if (smartBuilder_ == null) {
                    smart_ = null;
                    onChanged();
                } else {
                    smartBuilder_.c();
                }
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            /**
             * Marks the smart field present before handing out its nested builder.
             */
            public SmartTextFieldProtos.SmartTextField.Builder getSmartBuilder() {
                bitField0_ |= 0x00000020;
                onChanged();
                return getSmartFieldBuilder().e();
            }

            @Override
            public SmartTextFieldProtos.SmartTextFieldOrBuilder getSmartOrBuilder() {
                if (smartBuilder_ != null) {
                    return smartBuilder_.g();
                } else {
                    return smart_ == null ?
                            SmartTextFieldProtos.SmartTextField.getDefaultInstance() : smart_;
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    SmartTextFieldProtos.SmartTextField, SmartTextFieldProtos.SmartTextField.Builder, SmartTextFieldProtos.SmartTextFieldOrBuilder>
            getSmartFieldBuilder() {
                // Created lazily from the current smart value, after which smart_ is nulled.
                if (smartBuilder_ == null) {
                    smartBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            SmartTextFieldProtos.SmartTextField, SmartTextFieldProtos.SmartTextField.Builder, SmartTextFieldProtos.SmartTextFieldOrBuilder>(
                            getSmart(),
                            getParentForChildren(),
                            isClean());
                    smart_ = null;
                }
                return smartBuilder_;
            }

            /**
             * Holds either a String or a ByteString, converting lazily in the getters below.
             */
            private Object datafieldId_ = "";

            @Override
            public boolean hasDatafieldId() {
                return ((bitField0_ & 0x00000040) != 0);
            }

            @Override
            public String getDatafieldId() {
                // Decodes bytes on first String access and caches the String in their place.
                Object ref = datafieldId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toString(com.google.protobuf.Internal.b);
                    datafieldId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString
            getDatafieldIdBytes() {
                Object ref = datafieldId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    datafieldId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null throws NullPointerException before any state changes; the String is stored as
             * given.
             */
            public Builder setDatafieldId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                datafieldId_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears presence and resets the id to the default instance's value.
             */
            public Builder clearDatafieldId() {
                bitField0_ = (bitField0_ & ~0x00000040);
                datafieldId_ = getDefaultInstance().getDatafieldId();
                onChanged();
                return this;
            }

            /**
             * The bytes must be valid UTF-8; checkByteStringIsUtf8 throws IllegalArgumentException
             * otherwise, before presence is set.
             */
            public Builder setDatafieldIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                bitField0_ |= 0x00000040;
                datafieldId_ = value;
                onChanged();
                return this;
            }

            /**
             * Same two-holder scheme for the nested EmojiField.
             */
            private TextField.EmojiField emoji_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    TextField.EmojiField, TextField.EmojiField.Builder, TextField.EmojiFieldOrBuilder> emojiBuilder_;

            @Override
            public boolean hasEmoji() {
                return ((bitField0_ & 0x00000080) != 0);
            }

            @Override
            public TextField.EmojiField getEmoji() {
                if (emojiBuilder_ == null) {
                    return emoji_ == null ? TextField.EmojiField.getDefaultInstance() : emoji_;
                } else {
                    return emojiBuilder_.f();
                }
            }

            /**
             * Same rules as setUser, under presence bit 0x80.
             */
            public Builder setEmoji(TextField.EmojiField value) {
                if (emojiBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    emoji_ = value;
                    onChanged();
                } else {
                    emojiBuilder_.j(value);
                }
                bitField0_ |= 0x00000080;
                return this;
            }

            public Builder setEmoji(
                    TextField.EmojiField.Builder builderForValue) {
                if (emojiBuilder_ == null) {
                    emoji_ = builderForValue.build();
                    onChanged();
                } else {
                    emojiBuilder_.j(builderForValue.build());
                }
                bitField0_ |= 0x00000080;
                return this;
            }

            /**
             * Field-by-field merge into a set, non-default emoji; otherwise the value is stored as
             * is. Merging an emoji that has text into one that has none gives the incoming text.
             */
            public Builder mergeEmoji(TextField.EmojiField value) {
                if (emojiBuilder_ == null) {
                    if (((bitField0_ & 0x00000080) != 0) &&
                            emoji_ != null &&
                            emoji_ != TextField.EmojiField.getDefaultInstance()) {
                        emoji_ = TextField.EmojiField.newBuilder(emoji_).mergeFrom(value).buildPartial();
                    } else {
                        emoji_ = value;
                    }
                    onChanged();
                } else {
                    emojiBuilder_.h(value);
                }
                bitField0_ |= 0x00000080;
                return this;
            }

            public Builder clearEmoji() {
                if (emojiBuilder_ == null) {
                    emoji_ = null;
                    onChanged();
                } else {
                    emojiBuilder_.c();
                }
                bitField0_ = (bitField0_ & ~0x00000080);
                return this;
            }

            /**
             * Marks the emoji present before returning its nested builder, so the field is written
             * even if left empty.
             */
            public TextField.EmojiField.Builder getEmojiBuilder() {
                bitField0_ |= 0x00000080;
                onChanged();
                return getEmojiFieldBuilder().e();
            }

            @Override
            public TextField.EmojiFieldOrBuilder getEmojiOrBuilder() {
                if (emojiBuilder_ != null) {
                    return emojiBuilder_.g();
                } else {
                    return emoji_ == null ?
                            TextField.EmojiField.getDefaultInstance() : emoji_;
                }
            }

            private com.google.protobuf.SingleFieldBuilderV3<
                    TextField.EmojiField, TextField.EmojiField.Builder, TextField.EmojiFieldOrBuilder>
            getEmojiFieldBuilder() {
                // Created lazily from the current emoji, after which emoji_ is nulled.
                if (emojiBuilder_ == null) {
                    emojiBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            TextField.EmojiField, TextField.EmojiField.Builder, TextField.EmojiFieldOrBuilder>(
                            getEmoji(),
                            getParentForChildren(),
                            isClean());
                    emoji_ = null;
                }
                return emojiBuilder_;
            }

            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                // These overrides narrow the return type so chained calls keep returning this
                // Builder.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared empty TextField returned by getDefaultInstance and used as the base for every
         * newBuilder call.
         */
        private static final TextField DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new TextField();
        }

        public static TextField getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parser whose parsePartialFrom runs the stream constructor; the parseFrom helpers
         * inherited from AbstractParser add the initialization check.
         */
        private static final com.google.protobuf.Parser<TextField>
                PARSER = new com.google.protobuf.AbstractParser<TextField>() {
            @Override
            public TextField parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new TextField(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.Parser<TextField> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<TextField> getParserForType() {
            return PARSER;
        }

        @Override
        public TextField getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Presence bits of a finished message, assigned by the stream constructor or by
         * buildPartial.
         */
        private int bitField0_;
        /**
         * Field numbers used on the wire and mixed into hashCode; they match the case labels in
         * the stream constructor, for example 4 for user and tag 34.
         */
        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;
        public static final int DATETIME_FIELD_NUMBER = 2;
        private int datetime_;
        public static final int SLIDENUM_FIELD_NUMBER = 3;
        private int slidenum_;
        public static final int USER_FIELD_NUMBER = 4;
        private UserFieldProtos.UserField user_;
        public static final int TAG_FIELD_NUMBER = 5;
        private TagFieldProtos.TagField tag_;
        public static final int SMART_FIELD_NUMBER = 6;
        private SmartTextFieldProtos.SmartTextField smart_;
        public static final int DATAFIELDID_FIELD_NUMBER = 7;
        /**
         * Holds a String or a ByteString; volatile so that a conversion cached by one thread is
         * seen whole by others.
         */
        private volatile Object datafieldId_;
        public static final int EMOJI_FIELD_NUMBER = 8;
        private EmojiField emoji_;
        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;
    }

    /**
     * These getters let the message classes reach descriptors and tables that are assigned in the
     * static blocks below.
     */
    public static Descriptors.Descriptor
    getEmojiFieldDescriptor() {
        return internal_static_com_zoho_shapes_TextField_EmojiField_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getEmojiFieldAccessorTable() {
        return internal_static_com_zoho_shapes_TextField_EmojiField_fieldAccessorTable;
    }

    public static Descriptors.Descriptor
    getTextFieldDescriptor() {
        return internal_static_com_zoho_shapes_TextField_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getTextFieldAccessorTable() {
        return internal_static_com_zoho_shapes_TextField_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Assigned once by the static block below; every descriptor lookup in this class starts from
     * it.
     */
    private static Descriptors.FileDescriptor descriptor;

    // The file descriptor has to be built before the message descriptors below read from it.
    static {
        String[] descriptorData = {
                "",
        };
        // Passing the dependencies' descriptors makes their classes initialize before this file
        // descriptor is built.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
                        Fields.getDescriptor(),
                        UserFieldProtos.getDescriptor(),
                        TagFieldProtos.getDescriptor(),
                        SmartTextFieldProtos.getDescriptor(),
                        ProtoExtensionsProtos.descriptor,
                });
    }

    /**
     * Static initializers run in textual order, so this lookup needs the block above to have
     * assigned descriptor first; placed above that block, it would see null and class
     * initialization would fail.
     */
    private static final Descriptors.Descriptor
            internal_static_com_zoho_shapes_TextField_descriptor = getDescriptor().t().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_TextField_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_com_zoho_shapes_TextField_EmojiField_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_TextField_EmojiField_fieldAccessorTable;

    static {
        // The table is created here, but it is bound to the message classes only later, by
        // ensureFieldAccessorsInitialized on first reflective use.
        internal_static_com_zoho_shapes_TextField_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_zoho_shapes_TextField_descriptor,
                new String[]{"Type", "Datetime", "Slidenum", "User", "Tag", "Smart", "DatafieldId", "",
                        "Type", "Datetime", "Slidenum", "User", "Tag", "Smart", "DatafieldId", ""});
        // Read from the TextField descriptor assigned above, so this statement must stay after
        // that assignment.
        internal_static_com_zoho_shapes_TextField_EmojiField_descriptor = internal_static_com_zoho_shapes_TextField_descriptor.q().get(0);
        internal_static_com_zoho_shapes_TextField_EmojiField_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_zoho_shapes_TextField_EmojiField_descriptor,
                new String[]{"Unicode", "Unicode"});
        // The registry carries the extension declared in ProtoExtensionsProtos, and
        // internalUpdateFileDescriptor re-reads this file's options against it so that custom
        // options resolve.
        com.google.protobuf.ExtensionRegistry registry = new com.google.protobuf.ExtensionRegistry();
        registry.add(ProtoExtensionsProtos.extension);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        // Touching each dependency's descriptor makes those classes finish static initialization
        // while this one loads.
        Fields.getDescriptor();
        UserFieldProtos.getDescriptor();
        TagFieldProtos.getDescriptor();
        SmartTextFieldProtos.getDescriptor();
        Descriptors.FileDescriptor protoExtensionsDescriptor = ProtoExtensionsProtos.descriptor;
    }
}
