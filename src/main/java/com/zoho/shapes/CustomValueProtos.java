/*
 * Defines the protobuf message CustomValue: an id string, a type number and up to five optional
 * sub-messages (rich text, picture, hyperlink, color, and a nested UIElementValue that holds up to
 * six input sub-messages). The static block must run first, because every descriptor lookup,
 * accessor table and enum descriptor below reads the fields it fills. Parsing runs from PARSER
 * into a private stream constructor, which sets field values and a presence bit mask.
 * Serialization, equality and hashing then walk the same bits in field-number order. Builders keep
 * mutable state, move a sub-message into a lazily created SingleFieldBuilderV3 once a nested
 * builder is requested, and copy values and bits into a new immutable message in buildPartial.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.shapes.ColorProtos.Color;
import com.zoho.shapes.ColorProtos.ColorOrBuilder;
import com.zoho.shapes.HyperLinkProtos.HyperLink;
import com.zoho.shapes.HyperLinkProtos.HyperLinkOrBuilder;
import com.zoho.shapes.PictureValueProtos.PictureValue;
import com.zoho.shapes.PictureValueProtos.PictureValueOrBuilder;
import com.zoho.shapes.TextBodyProtos.TextBody;
import com.zoho.shapes.TextBodyProtos.TextBodyOrBuilder;

import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Static holder for the file descriptor and the two message descriptors and accessor tables; the
 * private constructor prevents instances, so everything is reached through static members and the
 * nested types.
 */
public final class CustomValueProtos {
    /**
     * Assigned once in the static block; getDescriptor returns it, and both message descriptors
     * below are taken out of it, so it must be set before they are read.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * Descriptor and reflection table for the nested UIElementValue; they are filled after the
     * CustomValue pair because the nested descriptor is found among CustomValue's nested types,
     * not among the file's top-level types.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_CustomValue_UIElementValue_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_CustomValue_UIElementValue_fieldAccessorTable;
    /**
     * Descriptor and reflection table for CustomValue itself; read by CustomValue.getDescriptor,
     * by both builders' getDescriptorForType and by internalGetFieldAccessorTable.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_CustomValue_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_CustomValue_fieldAccessorTable;

    static {
        // Builds the file descriptor from its encoded form plus the descriptors of the twelve
        // files it depends on; evaluating each getDescriptor call for this array loads and
        // initializes that dependency's class first.
        Descriptors.FileDescriptor buildFrom = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[]{TextBodyProtos.getDescriptor(), PictureValueProtos.getDescriptor(), HyperLinkProtos.getDescriptor(), ColorProtos.getDescriptor(), ColorTweaksProtos.getDescriptor(), SliderInputProtos.getDescriptor(), LabelElementProtos.getDescriptor(), CalendarInputProtos.getDescriptor(), ToggleInputProtos.getDescriptor(), StepperInputProtos.getDescriptor(), RatingInputProtos.getDescriptor(), ListInputProtos.getDescriptor()});
        // Stored before the next statement runs, because getDescriptor reads this field and would
        // otherwise return null there.
        descriptor = buildFrom;
        // CustomValue is taken as message type 0 of the file, so its position in the descriptor
        // must stay first for this lookup to hit the right type.
        internal_static_com_zoho_shapes_CustomValue_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        // The accessor table pairs the descriptor with camel-case names used to find the
        // reflective getters and setters; the method lookup itself is deferred until
        // ensureFieldAccessorsInitialized is first called.
        internal_static_com_zoho_shapes_CustomValue_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_CustomValue_descriptor, new String[]{"", "Type", "RichText", "Picture", "Hyperlink", "Color", "UiElement", "", "Type", "RichText", "Picture", "Hyperlink", "Color", "UiElement"});
        // UIElementValue is nested type 0 inside CustomValue, which is why it is read from the
        // outer message descriptor rather than from the file descriptor.
        internal_static_com_zoho_shapes_CustomValue_UIElementValue_descriptor = (Descriptors.Descriptor) internal_static_com_zoho_shapes_CustomValue_descriptor.getNestedTypes().get(0);
        // Same deferred reflection table for UIElementValue; binding to the UIElementValue and
        // Builder classes happens on first reflective access.
        internal_static_com_zoho_shapes_CustomValue_UIElementValue_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_CustomValue_UIElementValue_descriptor, new String[]{"Type", "ListInput", "SliderInput", "CalendarInput", "ToggleInput", "StepperInput", "RatingInput", "Type", "ListInput", "SliderInput", "CalendarInput", "ToggleInput", "StepperInput", "RatingInput"});
        TextBodyProtos.getDescriptor();
        PictureValueProtos.getDescriptor();
        HyperLinkProtos.getDescriptor();
        ColorProtos.getDescriptor();
        ColorTweaksProtos.getDescriptor();
        SliderInputProtos.getDescriptor();
        LabelElementProtos.getDescriptor();
        CalendarInputProtos.getDescriptor();
        ToggleInputProtos.getDescriptor();
        StepperInputProtos.getDescriptor();
        RatingInputProtos.getDescriptor();
        ListInputProtos.getDescriptor();
    }

    private CustomValueProtos() {
    }

    /**
     * The body is empty, so the registry passed in is left unchanged by either overload.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Forwards the full registry to the lite overload, so both entry points behave identically.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    /**
     * Returns the descriptor built in the static block; any call from outside triggers class
     * initialization first, so the value is set by the time it returns.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Immutable message. Presence of each of the seven fields is one bit in bitField0_, with bit
     * value 1 << (field number - 1): 1 id, 2 type, 4 rich text, 8 picture, 16 hyperlink, 32 color,
     * 64 UI element. Getters of absent sub-messages return the type's default instance, never
     * null.
     */
    public static final class CustomValue extends GeneratedMessageV3 implements CustomValueOrBuilder {
        /**
         * Field numbers as written on the wire; the parse constructor matches tags of the form
         * (number << 3) | wire type, so COLOR 6 as a length-delimited field arrives as (6 << 3) |
         * 2 = 50.
         */
        public static final int COLOR_FIELD_NUMBER = 6;
        public static final int HYPERLINK_FIELD_NUMBER = 5;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int PICTURE_FIELD_NUMBER = 4;
        public static final int RICHTEXT_FIELD_NUMBER = 3;
        public static final int TYPE_FIELD_NUMBER = 2;
        public static final int UIELEMENT_FIELD_NUMBER = 7;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty message made by the no-argument constructor; toBuilder and
         * Builder.mergeFrom compare against it by identity to skip work.
         */
        private static final CustomValue DEFAULT_INSTANCE = new CustomValue();
        /**
         * Every parse creates a new message through the stream constructor; parsePartialFrom does
         * not check isInitialized, whereas the AbstractParser parseFrom wrappers used below do.
         */
        private static final Parser<CustomValue> PARSER = new AbstractParser<CustomValue>() {
            @Override
            public CustomValue parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new CustomValue(codedInputStream, extensionRegistryLite);
            }
        };
        /**
         * Cache for isInitialized, with -1 meaning not yet computed, 0 false and 1 true; safe to
         * cache because the message cannot change.
         */
        private byte memoizedIsInitialized;
        /**
         * Holds either a String or a UTF-8 ByteString; getId and getIdBytes convert on demand and
         * write the converted form back, and volatile makes that replacement visible to other
         * threads reading the same message.
         */
        private volatile Object id_;
        /**
         * Raw enum number, kept even when no CustomValueType constant matches, so an unknown
         * number read from input is written back out unchanged.
         */
        private int type_;
        /**
         * Presence bits; writeTo, getSerializedSize, equals and hashCode decide field by field
         * from these bits alone, not by comparing a value with its default.
         */
        private int bitField0_;
        /**
         * The sub-message fields stay null while absent; each getter below swaps null for the
         * type's default instance.
         */
        private TextBodyProtos.TextBody richText_;
        private PictureValueProtos.PictureValue picture_;
        private HyperLinkProtos.HyperLink hyperlink_;
        private ColorProtos.Color color_;
        private UIElementValue uiElement_;

        /**
         * Used by Builder.buildPartial; the superclass takes the builder's unknown fields, and
         * buildPartial assigns the field values and bit mask afterwards.
         */
        private CustomValue(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static CustomValue getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Reads the static descriptor held by CustomValueProtos, whose static block has run by the
         * time this returns.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return CustomValueProtos.internal_static_com_zoho_shapes_CustomValue_descriptor;
        }

        public static Parser<CustomValue> parser() {
            return PARSER;
        }

        /**
         * parseWithIOException runs PARSER and, if the failure was an IOException wrapped in
         * InvalidProtocolBufferException, rethrows the plain IOException instead.
         */
        public static CustomValue parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (CustomValue) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static CustomValue parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (CustomValue) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another on one stream; returns null when the stream is already at its end.
         */
        public static CustomValue parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (CustomValue) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static CustomValue parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (CustomValue) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        /**
         * The ByteString, ByteBuffer and byte array overloads parse the whole input and throw
         * InvalidProtocolBufferException if it is malformed or the parsed message fails
         * isInitialized.
         */
        public static CustomValue parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (CustomValue) PARSER.parseFrom(byteString);
        }

        public static CustomValue parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CustomValue) PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static CustomValue parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (CustomValue) PARSER.parseFrom(byteBuffer);
        }

        public static CustomValue parseFrom(InputStream inputStream) throws IOException {
            return (CustomValue) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static CustomValue parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (CustomValue) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static CustomValue parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CustomValue) PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static CustomValue parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (CustomValue) PARSER.parseFrom(bArr);
        }

        public static CustomValue parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CustomValue) PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        /**
         * Goes through toBuilder on the default instance, which returns a fresh empty Builder
         * without merging anything.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts empty and merges the given message, so every present field and the unknown fields
         * of the prototype are copied into the new builder.
         */
        public static Builder newBuilder(CustomValue customValue) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(customValue);
        }

        /**
         * Messages are equal only when every field has the same presence and, where present, the
         * same value, compared in field-number order; type is compared by raw number, so two
         * different unrecognized numbers are unequal, and unknown fields must match too.
         */
        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof CustomValue)) {
                // Any other class goes to the superclass, which compares through descriptors and
                // field values instead of the fields here.
                return super.equals(object);
            }
            CustomValue customValue = (CustomValue) object;
            // Only the last field, the UI element, uses this flag; every earlier field returns
            // false as soon as it differs.
            boolean z = true;
            if (hasId() != customValue.hasId()) {
                return false;
            }
            if (hasId() && !getId().equals(customValue.getId())) {
                return false;
            }
            if (hasType() != customValue.hasType()) {
                return false;
            }
            // Compares raw numbers rather than getType results, because getType maps every unknown
            // number to the same UNRECOGNIZED constant.
            if (hasType() && this.type_ != customValue.type_) {
                return false;
            }
            if (hasRichText() != customValue.hasRichText()) {
                return false;
            }
            if (hasRichText() && !getRichText().equals(customValue.getRichText())) {
                return false;
            }
            if (hasPicture() != customValue.hasPicture()) {
                return false;
            }
            if (hasPicture() && !getPicture().equals(customValue.getPicture())) {
                return false;
            }
            if (hasHyperlink() != customValue.hasHyperlink()) {
                return false;
            }
            if (hasHyperlink() && !getHyperlink().equals(customValue.getHyperlink())) {
                return false;
            }
            if (hasColor() != customValue.hasColor()) {
                return false;
            }
            if (hasColor() && !getColor().equals(customValue.getColor())) {
                return false;
            }
            if (hasUiElement() != customValue.hasUiElement()) {
                return false;
            }
            if (hasUiElement()) {
                z = getUiElement().equals(customValue.getUiElement());
            }
            return z && this.unknownFields.equals(customValue.unknownFields);
        }

        /**
         * Never returns null: an unset color yields Color's default instance, so callers must use
         * hasColor to tell an absent color from an empty one.
         */
        @Override
        public ColorProtos.Color getColor() {
            ColorProtos.Color color = this.color_;
            return color == null ? ColorProtos.Color.getDefaultInstance() : color;
        }

        /**
         * On the immutable message the OrBuilder view is simply the message, or the default
         * instance when the color is absent.
         */
        @Override
        public ColorProtos.ColorOrBuilder getColorOrBuilder() {
            ColorProtos.Color color = this.color_;
            return color == null ? ColorProtos.Color.getDefaultInstance() : color;
        }

        @Override
        public CustomValue getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Absent hyperlinks come back as HyperLink's default instance; hasHyperlink is what
         * reveals whether field 5 was set.
         */
        @Override
        public HyperLinkProtos.HyperLink getHyperlink() {
            HyperLinkProtos.HyperLink hyperLink = this.hyperlink_;
            return hyperLink == null ? HyperLinkProtos.HyperLink.getDefaultInstance() : hyperLink;
        }

        @Override
        public HyperLinkProtos.HyperLinkOrBuilder getHyperlinkOrBuilder() {
            HyperLinkProtos.HyperLink hyperLink = this.hyperlink_;
            return hyperLink == null ? HyperLinkProtos.HyperLink.getDefaultInstance() : hyperLink;
        }

        /**
         * If the id is held as bytes, decodes them as UTF-8 and stores the String back into id_,
         * so later calls return the same object without decoding again; the stream constructor
         * already stores a String.
         */
        @Override
        public String getId() {
            Object obj = this.id_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String str = ((ByteString) obj).toString(Internal.UTF_8);
            this.id_ = str;
            return str;
        }

        /**
         * Mirror of getId: encodes a String id once as UTF-8 and caches the ByteString in id_, so
         * repeated calls return the same ByteString.
         */
        @Override
        public ByteString getIdBytes() {
            Object obj = this.id_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.id_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public Parser<CustomValue> getParserForType() {
            return PARSER;
        }

        /**
         * Returns PictureValue's default instance when no picture is present; presence is read
         * from bit 8 via hasPicture.
         */
        @Override
        public PictureValueProtos.PictureValue getPicture() {
            PictureValueProtos.PictureValue pictureValue = this.picture_;
            return pictureValue == null ? PictureValueProtos.PictureValue.getDefaultInstance() : pictureValue;
        }

        @Override
        public PictureValueProtos.PictureValueOrBuilder getPictureOrBuilder() {
            PictureValueProtos.PictureValue pictureValue = this.picture_;
            return pictureValue == null ? PictureValueProtos.PictureValue.getDefaultInstance() : pictureValue;
        }

        /**
         * An absent rich text yields TextBody's default instance instead of null, keeping callers
         * free of null checks.
         */
        @Override
        public TextBodyProtos.TextBody getRichText() {
            TextBodyProtos.TextBody textBody = this.richText_;
            return textBody == null ? TextBodyProtos.TextBody.getDefaultInstance() : textBody;
        }

        @Override
        public TextBodyProtos.TextBodyOrBuilder getRichTextOrBuilder() {
            TextBodyProtos.TextBody textBody = this.richText_;
            return textBody == null ? TextBodyProtos.TextBody.getDefaultInstance() : textBody;
        }

        /**
         * Sums tag, length and payload sizes for each present field, in field-number order, plus
         * unknown fields, and caches the total in memoizedSize, where -1 means not yet computed.
         * For id "ab" and type 2, the id costs 1 tag + 1 length + 2 bytes = 4 and the type 1 tag +
         * 1 varint byte = 2, giving 6.
         */
        @Override
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            // The running sum starts at zero; an absent id contributes nothing, not even its tag
            // byte.
            int computeStringSize = (this.bitField0_ & 1) != 0 ? GeneratedMessageV3.computeStringSize(1, this.id_) + 0 : 0;
            if ((this.bitField0_ & 2) != 0) {
                computeStringSize += CodedOutputStream.computeEnumSize(2, this.type_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // computeMessageSize counts the tag, the nested message's length prefix and its
                // body, and the same getter is used as in writeTo so the size matches what is
                // written.
                computeStringSize += CodedOutputStream.computeMessageSize(3, getRichText());
            }
            if ((this.bitField0_ & 8) != 0) {
                computeStringSize += CodedOutputStream.computeMessageSize(4, getPicture());
            }
            if ((this.bitField0_ & 16) != 0) {
                computeStringSize += CodedOutputStream.computeMessageSize(5, getHyperlink());
            }
            if ((this.bitField0_ & 32) != 0) {
                computeStringSize += CodedOutputStream.computeMessageSize(6, getColor());
            }
            if ((this.bitField0_ & 64) != 0) {
                computeStringSize += CodedOutputStream.computeMessageSize(7, getUiElement());
            }
            // Unknown fields kept from parsing are written back out by writeTo, so their size is
            // part of the total.
            int serializedSize = computeStringSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        /**
         * Maps the raw number through valueOf; a number with no constant, for example 9, yields
         * UNRECOGNIZED while getTypeValue still returns 9.
         */
        @Override
        public CustomValueType getType() {
            CustomValueType valueOf = CustomValueType.valueOf(this.type_);
            return valueOf == null ? CustomValueType.UNRECOGNIZED : valueOf;
        }

        @Override
        public int getTypeValue() {
            return this.type_;
        }

        /**
         * Falls back to UIElementValue's default instance, so nested reads such as
         * getUiElement().getListInput() never meet null.
         */
        @Override
        public UIElementValue getUiElement() {
            UIElementValue uIElementValue = this.uiElement_;
            return uIElementValue == null ? UIElementValue.getDefaultInstance() : uIElementValue;
        }

        @Override
        public UIElementValueOrBuilder getUiElementOrBuilder() {
            UIElementValue uIElementValue = this.uiElement_;
            return uIElementValue == null ? UIElementValue.getDefaultInstance() : uIElementValue;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Each has* method tests one presence bit; because getters return defaults for absent
         * fields, these bits are the way to tell unset from set-to-default.
         */
        @Override
        public boolean hasColor() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override
        public boolean hasHyperlink() {
            return (this.bitField0_ & 16) != 0;
        }

        /**
         * Bit 1; an id explicitly set to its default value still reports true, since presence
         * comes from the bit rather than the content.
         */
        @Override
        public boolean hasId() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public boolean hasPicture() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public boolean hasRichText() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public boolean hasType() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public boolean hasUiElement() {
            return (this.bitField0_ & 64) != 0;
        }

        /**
         * Seeds with the descriptor's hash plus 779; for each present field, passes the running
         * value, 37, the field number and 53 to HashCombiner.combine and adds the field's own
         * hash; unknown fields enter through a final multiply by 29. The result is cached in
         * memoizedHashCode, where 0 means not computed, so a hash that is truly 0 is recomputed on
         * each call.
         */
        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasId()) {
                hashCode = HashCombiner.combine(hashCode, 37, 1, 53) + getId().hashCode();
            }
            if (hasType()) {
                // The type contributes its raw number, matching equals, which also compares raw
                // numbers.
                hashCode = HashCombiner.combine(hashCode, 37, 2, 53) + this.type_;
            }
            if (hasRichText()) {
                hashCode = HashCombiner.combine(hashCode, 37, 3, 53) + getRichText().hashCode();
            }
            if (hasPicture()) {
                hashCode = HashCombiner.combine(hashCode, 37, 4, 53) + getPicture().hashCode();
            }
            if (hasHyperlink()) {
                hashCode = HashCombiner.combine(hashCode, 37, 5, 53) + getHyperlink().hashCode();
            }
            if (hasColor()) {
                hashCode = HashCombiner.combine(hashCode, 37, 6, 53) + getColor().hashCode();
            }
            if (hasUiElement()) {
                hashCode = HashCombiner.combine(hashCode, 37, 7, 53) + getUiElement().hashCode();
            }
            // Unknown fields take part in the hash because equals also compares them; leaving them
            // out would still be consistent but would collide more.
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        /**
         * Binds the accessor table to the message and builder classes on first use; reflective
         * getField and setField calls go through it.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CustomValueProtos.internal_static_com_zoho_shapes_CustomValue_fieldAccessorTable.ensureFieldAccessorsInitialized(CustomValue.class, Builder.class);
        }

        /**
         * Checks the present sub-messages rich text, hyperlink, color and UI element in that order
         * and caches the outcome in memoizedIsInitialized; picture and the two scalars are not
         * consulted, and an absent sub-message counts as initialized.
         */
        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            if (hasRichText() && !getRichText().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (hasHyperlink() && !getHyperlink().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (hasColor() && !getColor().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasUiElement() || getUiElement().isInitialized()) {
                this.memoizedIsInitialized = 1;
                return true;
            } else {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Creates a builder attached to a parent, so edits made through it reach that parent
         * through onChanged.
         */
        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        /**
         * The default instance has nothing to copy, so an empty Builder is returned directly; any
         * other message is merged into a new Builder and stays unchanged itself.
         */
        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        /**
         * Lets the library create a fresh empty message; the unused parameter only restricts which
         * code can call it.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedParameter) {
            return new CustomValue();
        }

        /**
         * Writes the present fields in ascending field number, the same set and order as
         * getSerializedSize, then the unknown fields; the two must stay in step because
         * writeMessage uses each nested message's size as its length prefix.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                // writeString accepts id_ in either of its forms, String or ByteString, so no
                // conversion is forced here.
                GeneratedMessageV3.writeString(codedOutputStream, 1, this.id_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputStream.writeEnum(2, this.type_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputStream.writeMessage(3, getRichText());
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputStream.writeMessage(4, getPicture());
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputStream.writeMessage(5, getHyperlink());
            }
            if ((this.bitField0_ & 32) != 0) {
                codedOutputStream.writeMessage(6, getColor());
            }
            if ((this.bitField0_ & 64) != 0) {
                codedOutputStream.writeMessage(7, getUiElement());
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Used for DEFAULT_INSTANCE, for newInstance and as the first step of the stream
         * constructor; all presence bits start clear.
         */
        private CustomValue() {
            this.memoizedIsInitialized = -1;
            this.id_ = "";
            this.type_ = 0;
        }

        /**
         * Reads tags until end of input or an end-group tag, filling fields and presence bits;
         * each tag is (field << 3) | wire type, so 10 is field 1 length-delimited, 16 is field 2
         * as a varint, and 26, 34, 42, 50, 58 are fields 3 to 7 length-delimited. Unrecognized
         * tags are collected into the unknown field set.
         */
        private CustomValue(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            // Throws NullPointerException for a null registry before any byte is read.
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        // readTag returns 0 at the end of input, which ends the loop normally.
                        if (readTag == 0) {
                            z = true;
                        } else if (readTag == 10) {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // invalid UTF-8, so an id read here is stored as a String.
                            String readStringRequireUtf8 = codedInputStream.readStringRequireUtf8();
                            this.bitField0_ |= 1;
                            this.id_ = readStringRequireUtf8;
                        } else if (readTag == 16) {
                            // readEnum keeps any number, known or not; if the type tag appears
                            // twice, the later value overwrites the earlier one.
                            int readEnum = codedInputStream.readEnum();
                            this.bitField0_ |= 2;
                            this.type_ = readEnum;
                        } else if (readTag == 26) {
                            // When rich text already appeared earlier in the same input, its
                            // builder is taken first so the new occurrence is merged into it
                            // rather than replacing it, as protobuf specifies for a repeated
                            // singular message field.
                            TextBodyProtos.TextBody.Builder builder = (this.bitField0_ & 4) != 0 ? this.richText_.toBuilder() : null;
                            TextBodyProtos.TextBody textBody = codedInputStream.readMessage(TextBodyProtos.TextBody.parser(), extensionRegistryLite);
                            this.richText_ = textBody;
                            if (builder != null) {
                                builder.mergeFrom(textBody);
                                // buildPartial skips the initialization check, which is left to
                                // whoever called the parser.
                                this.richText_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 4;
                        } else if (readTag == 34) {
                            // Same merge-on-repeat handling for the picture: a second field 4 in
                            // the input merges into the first.
                            PictureValueProtos.PictureValue.Builder builder = (this.bitField0_ & 8) != 0 ? this.picture_.toBuilder() : null;
                            PictureValueProtos.PictureValue pictureValue = codedInputStream.readMessage(PictureValueProtos.PictureValue.parser(), extensionRegistryLite);
                            this.picture_ = pictureValue;
                            if (builder != null) {
                                builder.mergeFrom(pictureValue);
                                this.picture_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 8;
                        } else if (readTag == 42) {
                            // Hyperlink uses the HyperLink.PARSER field directly instead of a
                            // parser() method; a repeated field 5 is merged the same way.
                            HyperLinkProtos.HyperLink.Builder builder = (this.bitField0_ & 16) != 0 ? this.hyperlink_.toBuilder() : null;
                            HyperLinkProtos.HyperLink hyperLink = codedInputStream.readMessage(HyperLinkProtos.HyperLink.PARSER, extensionRegistryLite);
                            this.hyperlink_ = hyperLink;
                            if (builder != null) {
                                builder.mergeFrom(hyperLink);
                                this.hyperlink_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 16;
                        } else if (readTag == 50) {
                            // A repeated color tag merges into the color already read, keeping
                            // fields set only by the first occurrence.
                            ColorProtos.Color.Builder builder = (this.bitField0_ & 32) != 0 ? this.color_.toBuilder() : null;
                            ColorProtos.Color color = codedInputStream.readMessage(ColorProtos.Color.PARSER, extensionRegistryLite);
                            this.color_ = color;
                            if (builder != null) {
                                builder.mergeFrom(color);
                                this.color_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 32;
                        } else if (readTag == 58) {
                            // The nested UI element is read with UIElementValue's own parser,
                            // which runs that class's stream constructor on the length-delimited
                            // bytes.
                            UIElementValue.Builder builder = (this.bitField0_ & 64) != 0 ? this.uiElement_.toBuilder() : null;
                            UIElementValue uIElementValue = codedInputStream.readMessage(UIElementValue.parser(), extensionRegistryLite);
                            this.uiElement_ = uIElementValue;
                            if (builder != null) {
                                builder.mergeFrom(uIElementValue);
                                this.uiElement_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 64;
                        } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception so
                        // Builder.mergeFrom can keep what was read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Plain I/O errors are wrapped so that every failure leaves with the
                        // unfinished message attached.
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // On normal completion the unknown fields are fixed and extensions made immutable,
            // after which the message no longer changes.
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        /**
         * Read-only view implemented by both UIElementValue and its Builder, so code can inspect
         * either one without building first.
         */
        public interface UIElementValueOrBuilder extends MessageOrBuilder {
            CalendarInputProtos.CalendarInput getCalendarInput();

            CalendarInputProtos.CalendarInputOrBuilder getCalendarInputOrBuilder();

            ListInputProtos.ListInput getListInput();

            ListInputProtos.ListInputOrBuilder getListInputOrBuilder();

            RatingInputProtos.RatingInput getRatingInput();

            RatingInputProtos.RatingInputOrBuilder getRatingInputOrBuilder();

            SliderInputProtos.SliderInput getSliderInput();

            SliderInputProtos.SliderInputOrBuilder getSliderInputOrBuilder();

            StepperInputProtos.StepperInput getStepperInput();

            StepperInputProtos.StepperInputOrBuilder getStepperInputOrBuilder();

            ToggleInputProtos.ToggleInput getToggleInput();

            ToggleInputProtos.ToggleInputOrBuilder getToggleInputOrBuilder();

            UIElementValue.UIElementValueType getType();

            int getTypeValue();

            boolean hasCalendarInput();

            boolean hasListInput();

            boolean hasRatingInput();

            boolean hasSliderInput();

            boolean hasStepperInput();

            boolean hasToggleInput();

            boolean hasType();
        }

        /**
         * Nested message carried in CustomValue field 7: a type number plus up to six input
         * sub-messages, with presence bits 1 type, 2 list, 4 slider, 8 calendar, 16 toggle, 32
         * stepper and 64 rating.
         */
        public static final class UIElementValue extends GeneratedMessageV3 implements UIElementValueOrBuilder {
            /**
             * Field numbers; each presence bit is 1 << (number - 1), so slider, field 3, uses bit
             * 4, and its tag on the wire is (3 << 3) | 2 = 26.
             */
            public static final int CALENDARINPUT_FIELD_NUMBER = 4;
            public static final int LISTINPUT_FIELD_NUMBER = 2;
            public static final int RATINGINPUT_FIELD_NUMBER = 7;
            public static final int SLIDERINPUT_FIELD_NUMBER = 3;
            public static final int STEPPERINPUT_FIELD_NUMBER = 6;
            public static final int TOGGLEINPUT_FIELD_NUMBER = 5;
            public static final int TYPE_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0;
            /**
             * Empty UIElementValue returned by CustomValue.getUiElement whenever field 7 is
             * absent, and compared by identity in toBuilder and mergeFrom.
             */
            private static final UIElementValue DEFAULT_INSTANCE = new UIElementValue();
            /**
             * Used by the static parse methods here and by CustomValue's stream constructor when
             * it reads field 7.
             */
            private static final Parser<UIElementValue> PARSER = new AbstractParser<UIElementValue>() {
                @Override
                public UIElementValue parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new UIElementValue(codedInputStream, extensionRegistryLite);
                }
            };
            /**
             * Same -1/0/1 cache encoding as in CustomValue, filled by isInitialized.
             */
            private byte memoizedIsInitialized;
            private int bitField0_;
            /**
             * Raw UIElementValueType number, stored even when no constant matches.
             */
            private int type_;
            /**
             * Six sub-message slots, null while absent; their getters substitute default
             * instances.
             */
            private ListInputProtos.ListInput listInput_;
            private SliderInputProtos.SliderInput sliderInput_;
            private CalendarInputProtos.CalendarInput calendarInput_;
            private ToggleInputProtos.ToggleInput toggleInput_;
            private StepperInputProtos.StepperInput stepperInput_;
            private RatingInputProtos.RatingInput ratingInput_;

            /**
             * Used by this message's Builder.buildPartial, which sets the fields right after this
             * constructor returns.
             */
            private UIElementValue(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
            }

            public static UIElementValue getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return CustomValueProtos.internal_static_com_zoho_shapes_CustomValue_UIElementValue_descriptor;
            }

            public static Parser<UIElementValue> parser() {
                return PARSER;
            }

            /**
             * The same family of parse entry points as on CustomValue, producing a standalone
             * UIElementValue.
             */
            public static UIElementValue parseFrom(CodedInputStream codedInputStream) throws IOException {
                return (UIElementValue) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
            }

            public static UIElementValue parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (UIElementValue) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
            }

            /**
             * Length-prefixed read, so a UIElementValue can be one of several messages on a
             * stream; returns null at end of stream.
             */
            public static UIElementValue parseDelimitedFrom(InputStream inputStream) throws IOException {
                return (UIElementValue) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
            }

            public static UIElementValue parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (UIElementValue) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
            }

            public static UIElementValue parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return (UIElementValue) PARSER.parseFrom(byteString);
            }

            public static UIElementValue parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (UIElementValue) PARSER.parseFrom(byteString, extensionRegistryLite);
            }

            public static UIElementValue parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return (UIElementValue) PARSER.parseFrom(byteBuffer);
            }

            public static UIElementValue parseFrom(InputStream inputStream) throws IOException {
                return (UIElementValue) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
            }

            public static UIElementValue parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (UIElementValue) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
            }

            public static UIElementValue parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (UIElementValue) PARSER.parseFrom(byteBuffer, extensionRegistryLite);
            }

            public static UIElementValue parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
                return (UIElementValue) PARSER.parseFrom(bArr);
            }

            public static UIElementValue parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (UIElementValue) PARSER.parseFrom(bArr, extensionRegistryLite);
            }

            /**
             * Empty builder obtained from the default instance without any merge.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * New builder pre-filled by merging every present field of the given message.
             */
            public static Builder newBuilder(UIElementValue uIElementValue) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(uIElementValue);
            }

            /**
             * Compares presence and value for type, then the list, slider, calendar, toggle,
             * stepper and rating inputs, then unknown fields; type is compared by raw number.
             */
            @Override
            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                }
                if (!(object instanceof UIElementValue)) {
                    return super.equals(object);
                }
                UIElementValue uIElementValue = (UIElementValue) object;
                boolean z = true;
                if (hasType() != uIElementValue.hasType()) {
                    return false;
                }
                if (hasType() && this.type_ != uIElementValue.type_) {
                    return false;
                }
                if (hasListInput() != uIElementValue.hasListInput()) {
                    return false;
                }
                if (hasListInput() && !getListInput().equals(uIElementValue.getListInput())) {
                    return false;
                }
                if (hasSliderInput() != uIElementValue.hasSliderInput()) {
                    return false;
                }
                if (hasSliderInput() && !getSliderInput().equals(uIElementValue.getSliderInput())) {
                    return false;
                }
                if (hasCalendarInput() != uIElementValue.hasCalendarInput()) {
                    return false;
                }
                if (hasCalendarInput() && !getCalendarInput().equals(uIElementValue.getCalendarInput())) {
                    return false;
                }
                if (hasToggleInput() != uIElementValue.hasToggleInput()) {
                    return false;
                }
                if (hasToggleInput() && !getToggleInput().equals(uIElementValue.getToggleInput())) {
                    return false;
                }
                if (hasStepperInput() != uIElementValue.hasStepperInput()) {
                    return false;
                }
                if (hasStepperInput() && !getStepperInput().equals(uIElementValue.getStepperInput())) {
                    return false;
                }
                if (hasRatingInput() != uIElementValue.hasRatingInput()) {
                    return false;
                }
                // Only the rating input sets the flag; each earlier mismatch returns immediately.
                if (hasRatingInput()) {
                    z = getRatingInput().equals(uIElementValue.getRatingInput());
                }
                return z && this.unknownFields.equals(uIElementValue.unknownFields);
            }

            /**
             * Substitutes CalendarInput's default instance when absent; use hasCalendarInput, bit
             * 8, to detect presence.
             */
            @Override
            public CalendarInputProtos.CalendarInput getCalendarInput() {
                CalendarInputProtos.CalendarInput calendarInput = this.calendarInput_;
                return calendarInput == null ? CalendarInputProtos.CalendarInput.getDefaultInstance() : calendarInput;
            }

            @Override
            public CalendarInputProtos.CalendarInputOrBuilder getCalendarInputOrBuilder() {
                CalendarInputProtos.CalendarInput calendarInput = this.calendarInput_;
                return calendarInput == null ? CalendarInputProtos.CalendarInput.getDefaultInstance() : calendarInput;
            }

            @Override
            public UIElementValue getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Returns ListInput's default instance when no list input is present; bit 2 records
             * presence.
             */
            @Override
            public ListInputProtos.ListInput getListInput() {
                ListInputProtos.ListInput listInput = this.listInput_;
                return listInput == null ? ListInputProtos.ListInput.getDefaultInstance() : listInput;
            }

            @Override
            public ListInputProtos.ListInputOrBuilder getListInputOrBuilder() {
                ListInputProtos.ListInput listInput = this.listInput_;
                return listInput == null ? ListInputProtos.ListInput.getDefaultInstance() : listInput;
            }

            @Override
            public Parser<UIElementValue> getParserForType() {
                return PARSER;
            }

            /**
             * Falls back to RatingInput's default instance; bit 64 records whether field 7 was
             * set.
             */
            @Override
            public RatingInputProtos.RatingInput getRatingInput() {
                RatingInputProtos.RatingInput ratingInput3 = this.ratingInput_;
                return ratingInput3 == null ? RatingInputProtos.RatingInput.getDefaultInstance() : ratingInput3;
            }

            @Override
            public RatingInputProtos.RatingInputOrBuilder getRatingInputOrBuilder() {
                RatingInputProtos.RatingInput ratingInput3 = this.ratingInput_;
                return ratingInput3 == null ? RatingInputProtos.RatingInput.getDefaultInstance() : ratingInput3;
            }

            /**
             * Same scheme as CustomValue: sizes of present fields in number order plus unknown
             * fields, cached in memoizedSize. A message holding only type 3 costs 1 tag byte plus
             * 1 varint byte, 2 in total.
             */
            @Override
            public int getSerializedSize() {
                int i = this.memoizedSize;
                if (i != -1) {
                    return i;
                }
                // Type is field 1 as a varint; computeEnumSize takes the raw number, so a negative
                // number costs ten bytes like any negative int32.
                int computeEnumSize = (this.bitField0_ & 1) != 0 ? CodedOutputStream.computeEnumSize(1, this.type_) + 0 : 0;
                if ((this.bitField0_ & 2) != 0) {
                    computeEnumSize += CodedOutputStream.computeMessageSize(2, getListInput());
                }
                if ((this.bitField0_ & 4) != 0) {
                    computeEnumSize += CodedOutputStream.computeMessageSize(3, getSliderInput());
                }
                if ((this.bitField0_ & 8) != 0) {
                    computeEnumSize += CodedOutputStream.computeMessageSize(4, getCalendarInput());
                }
                if ((this.bitField0_ & 16) != 0) {
                    computeEnumSize += CodedOutputStream.computeMessageSize(5, getToggleInput());
                }
                if ((this.bitField0_ & 32) != 0) {
                    computeEnumSize += CodedOutputStream.computeMessageSize(6, getStepperInput());
                }
                if ((this.bitField0_ & 64) != 0) {
                    computeEnumSize += CodedOutputStream.computeMessageSize(7, getRatingInput());
                }
                int serializedSize = computeEnumSize + this.unknownFields.getSerializedSize();
                this.memoizedSize = serializedSize;
                return serializedSize;
            }

            /**
             * Absent slider input comes back as SliderInput's default instance, with bit 4 marking
             * presence.
             */
            @Override
            public SliderInputProtos.SliderInput getSliderInput() {
                SliderInputProtos.SliderInput sliderInput = this.sliderInput_;
                return sliderInput == null ? SliderInputProtos.SliderInput.getDefaultInstance() : sliderInput;
            }

            @Override
            public SliderInputProtos.SliderInputOrBuilder getSliderInputOrBuilder() {
                SliderInputProtos.SliderInput sliderInput = this.sliderInput_;
                return sliderInput == null ? SliderInputProtos.SliderInput.getDefaultInstance() : sliderInput;
            }

            /**
             * Returns StepperInput's default instance when bit 32 is clear and the field is null.
             */
            @Override
            public StepperInputProtos.StepperInput getStepperInput() {
                StepperInputProtos.StepperInput stepperInput = this.stepperInput_;
                return stepperInput == null ? StepperInputProtos.StepperInput.getDefaultInstance() : stepperInput;
            }

            @Override
            public StepperInputProtos.StepperInputOrBuilder getStepperInputOrBuilder() {
                StepperInputProtos.StepperInput stepperInput = this.stepperInput_;
                return stepperInput == null ? StepperInputProtos.StepperInput.getDefaultInstance() : stepperInput;
            }

            /**
             * Returns ToggleInput's default instance when the toggle input is absent, so callers
             * test hasToggleInput for presence.
             */
            @Override
            public ToggleInputProtos.ToggleInput getToggleInput() {
                ToggleInputProtos.ToggleInput toggleInput = this.toggleInput_;
                return toggleInput == null ? ToggleInputProtos.ToggleInput.getDefaultInstance() : toggleInput;
            }

            @Override
            public ToggleInputProtos.ToggleInputOrBuilder getToggleInputOrBuilder() {
                ToggleInputProtos.ToggleInput toggleInput = this.toggleInput_;
                return toggleInput == null ? ToggleInputProtos.ToggleInput.getDefaultInstance() : toggleInput;
            }

            /**
             * Numbers 0 to 6 map to constants; any other stored number becomes UNRECOGNIZED, while
             * getTypeValue keeps returning the raw number.
             */
            @Override
            public UIElementValueType getType() {
                UIElementValueType valueOf = UIElementValueType.valueOf(this.type_);
                return valueOf == null ? UIElementValueType.UNRECOGNIZED : valueOf;
            }

            @Override
            public int getTypeValue() {
                return this.type_;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Each has* method here reads one bit of bitField0_: 8 calendar, 2 list, 64 rating, 4
             * slider, 32 stepper, 16 toggle, 1 type.
             */
            @Override
            public boolean hasCalendarInput() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public boolean hasListInput() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public boolean hasRatingInput() {
                return (this.bitField0_ & 64) != 0;
            }

            @Override
            public boolean hasSliderInput() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public boolean hasStepperInput() {
                return (this.bitField0_ & 32) != 0;
            }

            @Override
            public boolean hasToggleInput() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override
            public boolean hasType() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Built like CustomValue.hashCode, over this message's seven fields; the same
             * 0-means-uncomputed cache applies.
             */
            @Override
            public int hashCode() {
                int i = this.memoizedHashCode;
                if (i != 0) {
                    return i;
                }
                int hashCode = getDescriptor().hashCode() + 779;
                if (hasType()) {
                    hashCode = HashCombiner.combine(hashCode, 37, 1, 53) + this.type_;
                }
                if (hasListInput()) {
                    hashCode = HashCombiner.combine(hashCode, 37, 2, 53) + getListInput().hashCode();
                }
                if (hasSliderInput()) {
                    hashCode = HashCombiner.combine(hashCode, 37, 3, 53) + getSliderInput().hashCode();
                }
                if (hasCalendarInput()) {
                    hashCode = HashCombiner.combine(hashCode, 37, 4, 53) + getCalendarInput().hashCode();
                }
                if (hasToggleInput()) {
                    hashCode = HashCombiner.combine(hashCode, 37, 5, 53) + getToggleInput().hashCode();
                }
                if (hasStepperInput()) {
                    hashCode = HashCombiner.combine(hashCode, 37, 6, 53) + getStepperInput().hashCode();
                }
                if (hasRatingInput()) {
                    hashCode = HashCombiner.combine(hashCode, 37, 7, 53) + getRatingInput().hashCode();
                }
                int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hashCode2;
                return hashCode2;
            }

            /**
             * Binds the UIElementValue accessor table to this class and its Builder on first
             * reflective use.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CustomValueProtos.internal_static_com_zoho_shapes_CustomValue_UIElementValue_fieldAccessorTable.ensureFieldAccessorsInitialized(UIElementValue.class, Builder.class);
            }

            /**
             * Only the list input is checked; the other five inputs are never consulted, so the
             * message is initialized whenever list input is absent or is itself initialized. The
             * answer is cached with the same -1/0/1 encoding.
             */
            @Override
            public final boolean isInitialized() {
                byte b = this.memoizedIsInitialized;
                if (b == 1) {
                    return true;
                }
                if (b == 0) {
                    return false;
                }
                if (!hasListInput() || getListInput().isInitialized()) {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
                this.memoizedIsInitialized = 0;
                return false;
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
                return new Builder(builderParent);
            }

            /**
             * Returns an empty Builder for the default instance; any other message is copied into
             * a new Builder by merging.
             */
            @Override
            public Builder toBuilder() {
                if (this == DEFAULT_INSTANCE) {
                    return new Builder();
                }
                return new Builder().mergeFrom(this);
            }

            /**
             * Fresh empty UIElementValue for the library's reflective creation.
             */
            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedParameter) {
                return new UIElementValue();
            }

            /**
             * Writes present fields 1 to 7 and then unknown fields, matching getSerializedSize,
             * whose result the enclosing writeMessage uses as the length prefix.
             */
            @Override
            public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    codedOutputStream.writeEnum(1, this.type_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    codedOutputStream.writeMessage(2, getListInput());
                }
                if ((this.bitField0_ & 4) != 0) {
                    codedOutputStream.writeMessage(3, getSliderInput());
                }
                if ((this.bitField0_ & 8) != 0) {
                    codedOutputStream.writeMessage(4, getCalendarInput());
                }
                if ((this.bitField0_ & 16) != 0) {
                    codedOutputStream.writeMessage(5, getToggleInput());
                }
                if ((this.bitField0_ & 32) != 0) {
                    codedOutputStream.writeMessage(6, getStepperInput());
                }
                if ((this.bitField0_ & 64) != 0) {
                    codedOutputStream.writeMessage(7, getRatingInput());
                }
                this.unknownFields.writeTo(codedOutputStream);
            }

            /**
             * Enum for the UI element type field; UNRECOGNIZED stands for numbers read from data
             * that match no constant, and getNumber throws for it rather than returning its -1.
             */
            public enum UIElementValueType implements ProtocolMessageEnum {
                DEFAULT_UIELEMENT_TYPE(0),
                LIST(1),
                SLIDER(2),
                CALENDAR(3),
                TOGGLE(4),
                STEPPER(5),
                RATING(6),
                UNRECOGNIZED(-1);

                /**
                 * Int forms of the constants, usable in switch statements and with setTypeValue.
                 */
                public static final int CALENDAR_VALUE = 3;
                public static final int DEFAULT_UIELEMENT_TYPE_VALUE = 0;
                public static final int LIST_VALUE = 1;
                public static final int RATING_VALUE = 6;
                public static final int SLIDER_VALUE = 2;
                public static final int STEPPER_VALUE = 5;
                public static final int TOGGLE_VALUE = 4;
                /**
                 * Number-to-constant lookup exposed through internalGetValueMap; it delegates to
                 * forNumber and so yields null for unknown numbers.
                 */
                private static final Internal.EnumLiteMap<UIElementValueType> internalValueMap = new Internal.EnumLiteMap<UIElementValueType>() {
                    @Override
                    public UIElementValueType findValueByNumber(int i) {
                        return UIElementValueType.forNumber(i);
                    }
                };
                /**
                 * Cached values() array indexed by descriptor index in
                 * valueOf(EnumValueDescriptor), which relies on the constants being declared in
                 * descriptor order.
                 */
                private static final UIElementValueType[] VALUES = values();
                private final int value;

                private UIElementValueType(int i) {
                    this.value = i;
                }

                /**
                 * Returns null, not UNRECOGNIZED, for numbers outside 0 to 6; getType in the
                 * message and builder turns that null into UNRECOGNIZED.
                 */
                public static UIElementValueType forNumber(int i) {
                    switch (i) {
                        case 0:
                            return DEFAULT_UIELEMENT_TYPE;
                        case 1:
                            return LIST;
                        case 2:
                            return SLIDER;
                        case 3:
                            return CALENDAR;
                        case 4:
                            return TOGGLE;
                        case 5:
                            return STEPPER;
                        case 6:
                            return RATING;
                        default:
                            return null;
                    }
                }

                /**
                 * Takes enum type 0 of UIElementValue's descriptor, so this enum must stay the
                 * first one declared inside that message.
                 */
                public static final Descriptors.EnumDescriptor getDescriptor() {
                    return UIElementValue.getDescriptor().getEnumTypes().get(0);
                }

                public static Internal.EnumLiteMap<UIElementValueType> internalGetValueMap() {
                    return internalValueMap;
                }

                /**
                 * Same result as forNumber, including null for unknown numbers.
                 */
                @Deprecated
                public static UIElementValueType valueOf(int i) {
                    return forNumber(i);
                }

                /**
                 * Rejects descriptors belonging to another enum type; an index of -1 marks an
                 * unknown value and maps to UNRECOGNIZED, other indexes pick from VALUES.
                 */
                public static UIElementValueType valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
                    if (enumValueDescriptor.getType() == getDescriptor()) {
                        return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[enumValueDescriptor.getIndex()];
                    }
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }

                @Override
                public final Descriptors.EnumDescriptor getDescriptorForType() {
                    return getDescriptor();
                }

                /**
                 * UNRECOGNIZED has no number of its own, so asking for one throws; this is why
                 * setType cannot store UNRECOGNIZED.
                 */
                @Override
                public final int getNumber() {
                    if (this != UNRECOGNIZED) {
                        return this.value;
                    }
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }

                /**
                 * Uses ordinal as the index into the descriptor's values, again requiring
                 * declaration order to match the descriptor.
                 */
                @Override
                public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                    if (this != UNRECOGNIZED) {
                        return getDescriptor().getValues().get(ordinal());
                    }
                    throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
                }
            }

            /**
             * Used for DEFAULT_INSTANCE, newInstance and the stream constructor; presence bits
             * start clear and type at 0.
             */
            private UIElementValue() {
                this.memoizedIsInitialized = -1;
                this.type_ = 0;
            }

            /**
             * Recognizes tag 8 (field 1 as a varint) and tags 18, 26, 34, 42, 50, 58 (fields 2 to
             * 7 length-delimited); a repeated sub-message merges into the earlier value, and a
             * repeated type overwrites it.
             */
            private UIElementValue(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                this();
                // A null registry fails here with NullPointerException, before the stream is
                // touched.
                extensionRegistryLite.getClass();
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                boolean z = false;
                while (!z) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            // A zero tag signals end of input and ends the loop.
                            if (readTag == 0) {
                                z = true;
                            } else if (readTag == 8) {
                                int readEnum = codedInputStream.readEnum();
                                this.bitField0_ |= 1;
                                this.type_ = readEnum;
                            } else if (readTag == 18) {
                                // An existing list input is turned into a builder first, so a
                                // second field 2 in the input merges into the first instead of
                                // replacing it.
                                ListInputProtos.ListInput.Builder builder = (this.bitField0_ & 2) != 0 ? this.listInput_.toBuilder() : null;
                                ListInputProtos.ListInput listInput2 = codedInputStream.readMessage(ListInputProtos.ListInput.parser(), extensionRegistryLite);
                                this.listInput_ = listInput2;
                                if (builder != null) {
                                    builder.mergeFrom(listInput2);
                                    this.listInput_ = builder.buildPartial();
                                }
                                this.bitField0_ |= 2;
                            } else if (readTag == 26) {
                                // Slider input, field 3, follows the same merge-on-repeat rule;
                                // buildPartial leaves the initialization check to the caller.
                                SliderInputProtos.SliderInput.Builder builder = (this.bitField0_ & 4) != 0 ? this.sliderInput_.toBuilder() : null;
                                SliderInputProtos.SliderInput sliderInput2 = codedInputStream.readMessage(SliderInputProtos.SliderInput.parser(), extensionRegistryLite);
                                this.sliderInput_ = sliderInput2;
                                if (builder != null) {
                                    builder.mergeFrom(sliderInput2);
                                    this.sliderInput_ = builder.buildPartial();
                                }
                                this.bitField0_ |= 4;
                            } else if (readTag == 34) {
                                // Calendar input, field 4, merges a repeated occurrence into the
                                // value already held.
                                CalendarInputProtos.CalendarInput.Builder builder = (this.bitField0_ & 8) != 0 ? this.calendarInput_.toBuilder() : null;
                                CalendarInputProtos.CalendarInput calendarInput2 = codedInputStream.readMessage(CalendarInputProtos.CalendarInput.parser(), extensionRegistryLite);
                                this.calendarInput_ = calendarInput2;
                                if (builder != null) {
                                    builder.mergeFrom(calendarInput2);
                                    this.calendarInput_ = builder.buildPartial();
                                }
                                this.bitField0_ |= 8;
                            } else if (readTag == 42) {
                                // Toggle input, field 5, is read through ToggleInput's parser and
                                // merged with any earlier occurrence.
                                ToggleInputProtos.ToggleInput.Builder builder = (this.bitField0_ & 16) != 0 ? this.toggleInput_.toBuilder() : null;
                                ToggleInputProtos.ToggleInput toggleInput2 = codedInputStream.readMessage(ToggleInputProtos.ToggleInput.parser(), extensionRegistryLite);
                                this.toggleInput_ = toggleInput2;
                                if (builder != null) {
                                    builder.mergeFrom(toggleInput2);
                                    this.toggleInput_ = builder.buildPartial();
                                }
                                this.bitField0_ |= 16;
                            } else if (readTag == 50) {
                                // Stepper input, field 6, merges into a previous occurrence when
                                // one exists.
                                StepperInputProtos.StepperInput.Builder builder = (this.bitField0_ & 32) != 0 ? this.stepperInput_.toBuilder() : null;
                                StepperInputProtos.StepperInput stepperInput2 = codedInputStream.readMessage(StepperInputProtos.StepperInput.parser(), extensionRegistryLite);
                                this.stepperInput_ = stepperInput2;
                                if (builder != null) {
                                    builder.mergeFrom(stepperInput2);
                                    this.stepperInput_ = builder.buildPartial();
                                }
                                this.bitField0_ |= 32;
                            } else if (readTag == 58) {
                                // Rating input, field 7, is the last recognized field; later tags
                                // fall through to the unknown-field branch.
                                RatingInputProtos.RatingInput.Builder builder = (this.bitField0_ & 64) != 0 ? this.ratingInput_.toBuilder() : null;
                                RatingInputProtos.RatingInput ratingInput3 = codedInputStream.readMessage(RatingInputProtos.RatingInput.parser(), extensionRegistryLite);
                                this.ratingInput_ = ratingInput3;
                                if (builder != null) {
                                    builder.mergeFrom(ratingInput3);
                                    this.ratingInput_ = builder.buildPartial();
                                }
                                this.bitField0_ |= 64;
                            } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                z = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partially read message so a caller such as
                            // Builder.mergeFrom can keep its fields.
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = newBuilder.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
            }

            /**
             * Mutable counterpart of UIElementValue. Each sub-message lives either in its plain
             * field or, once a nested builder has been requested, only in its
             * SingleFieldBuilderV3, and the presence bits use the same values as the message so
             * buildPartial can copy them.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements UIElementValueOrBuilder {
                private int bitField0_;
                private SingleFieldBuilderV3<CalendarInputProtos.CalendarInput, CalendarInputProtos.CalendarInput.Builder, CalendarInputProtos.CalendarInputOrBuilder> calendarInputBuilder_;
                private CalendarInputProtos.CalendarInput calendarInput_;
                private SingleFieldBuilderV3<ListInputProtos.ListInput, ListInputProtos.ListInput.Builder, ListInputProtos.ListInputOrBuilder> listInputBuilder_;
                private ListInputProtos.ListInput listInput_;
                private SingleFieldBuilderV3<RatingInputProtos.RatingInput, RatingInputProtos.RatingInput.Builder, RatingInputProtos.RatingInputOrBuilder> ratingInputBuilder_;
                private RatingInputProtos.RatingInput ratingInput_;
                private SingleFieldBuilderV3<SliderInputProtos.SliderInput, SliderInputProtos.SliderInput.Builder, SliderInputProtos.SliderInputOrBuilder> sliderInputBuilder_;
                private SliderInputProtos.SliderInput sliderInput_;
                private SingleFieldBuilderV3<StepperInputProtos.StepperInput, StepperInputProtos.StepperInput.Builder, StepperInputProtos.StepperInputOrBuilder> stepperInputBuilder_;
                private StepperInputProtos.StepperInput stepperInput_;
                private SingleFieldBuilderV3<ToggleInputProtos.ToggleInput, ToggleInputProtos.ToggleInput.Builder, ToggleInputProtos.ToggleInputOrBuilder> toggleInputBuilder_;
                private ToggleInputProtos.ToggleInput toggleInput_;
                private int type_;

                /**
                 * Standalone builder with no parent; the field builders are created up front only
                 * when the library's alwaysUseFieldBuilders flag is set.
                 */
                private Builder() {
                    this.type_ = 0;
                    maybeForceBuilderInitialization();
                }

                /**
                 * Nested builder whose changes reach builderParent through onChanged.
                 */
                private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                    super(builderParent);
                    this.type_ = 0;
                    maybeForceBuilderInitialization();
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return CustomValueProtos.internal_static_com_zoho_shapes_CustomValue_UIElementValue_descriptor;
                }

                /**
                 * Creates the field builder on first call, seeded with the current value or the
                 * default instance, then nulls calendarInput_ so the field builder becomes the
                 * single holder; isClean passes on this builder's current clean state.
                 */
                private SingleFieldBuilderV3<CalendarInputProtos.CalendarInput, CalendarInputProtos.CalendarInput.Builder, CalendarInputProtos.CalendarInputOrBuilder> getCalendarInputFieldBuilder() {
                    if (this.calendarInputBuilder_ == null) {
                        this.calendarInputBuilder_ = new SingleFieldBuilderV3<>(getCalendarInput(), getParentForChildren(), isClean());
                        this.calendarInput_ = null;
                    }
                    return this.calendarInputBuilder_;
                }

                /**
                 * Same hand-over for the list input: once this has run, listInput_ stays null and
                 * every list-input read and write goes through listInputBuilder_.
                 */
                private SingleFieldBuilderV3<ListInputProtos.ListInput, ListInputProtos.ListInput.Builder, ListInputProtos.ListInputOrBuilder> getListInputFieldBuilder() {
                    if (this.listInputBuilder_ == null) {
                        this.listInputBuilder_ = new SingleFieldBuilderV3<>(getListInput(), getParentForChildren(), isClean());
                        this.listInput_ = null;
                    }
                    return this.listInputBuilder_;
                }

                /**
                 * After the rating field builder exists, ratingInput_ is left null and ignored by
                 * every accessor.
                 */
                private SingleFieldBuilderV3<RatingInputProtos.RatingInput, RatingInputProtos.RatingInput.Builder, RatingInputProtos.RatingInputOrBuilder> getRatingInputFieldBuilder() {
                    if (this.ratingInputBuilder_ == null) {
                        this.ratingInputBuilder_ = new SingleFieldBuilderV3<>(getRatingInput(), getParentForChildren(), isClean());
                        this.ratingInput_ = null;
                    }
                    return this.ratingInputBuilder_;
                }

                /**
                 * Lazily creates the slider field builder from getSliderInput's current result, so
                 * an absent slider starts from SliderInput's default instance.
                 */
                private SingleFieldBuilderV3<SliderInputProtos.SliderInput, SliderInputProtos.SliderInput.Builder, SliderInputProtos.SliderInputOrBuilder> getSliderInputFieldBuilder() {
                    if (this.sliderInputBuilder_ == null) {
                        this.sliderInputBuilder_ = new SingleFieldBuilderV3<>(getSliderInput(), getParentForChildren(), isClean());
                        this.sliderInput_ = null;
                    }
                    return this.sliderInputBuilder_;
                }

                /**
                 * The stepper field builder is created once and reused; its parent link comes from
                 * getParentForChildren.
                 */
                private SingleFieldBuilderV3<StepperInputProtos.StepperInput, StepperInputProtos.StepperInput.Builder, StepperInputProtos.StepperInputOrBuilder> getStepperInputFieldBuilder() {
                    if (this.stepperInputBuilder_ == null) {
                        this.stepperInputBuilder_ = new SingleFieldBuilderV3<>(getStepperInput(), getParentForChildren(), isClean());
                        this.stepperInput_ = null;
                    }
                    return this.stepperInputBuilder_;
                }

                /**
                 * Moves the toggle input into a new field builder on first use and clears the
                 * plain field so the two never disagree.
                 */
                private SingleFieldBuilderV3<ToggleInputProtos.ToggleInput, ToggleInputProtos.ToggleInput.Builder, ToggleInputProtos.ToggleInputOrBuilder> getToggleInputFieldBuilder() {
                    if (this.toggleInputBuilder_ == null) {
                        this.toggleInputBuilder_ = new SingleFieldBuilderV3<>(getToggleInput(), getParentForChildren(), isClean());
                        this.toggleInput_ = null;
                    }
                    return this.toggleInputBuilder_;
                }

                /**
                 * When the library's alwaysUseFieldBuilders flag is on, creates all six field
                 * builders at construction, so only the field-builder branches of the accessors
                 * run.
                 */
                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        getListInputFieldBuilder();
                        getSliderInputFieldBuilder();
                        getCalendarInputFieldBuilder();
                        getToggleInputFieldBuilder();
                        getStepperInputFieldBuilder();
                        getRatingInputFieldBuilder();
                    }
                }

                /**
                 * This and the other reflective overrides only narrow the return type to this
                 * Builder for chaining.
                 */
                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                    return (Builder) super.addRepeatedField(fieldDescriptor, obj);
                }

                /**
                 * Builds without checks first, then throws UninitializedMessageException if
                 * isInitialized fails, which here depends only on the list input.
                 */
                @Override
                public UIElementValue build() {
                    UIElementValue buildPartial = buildPartial();
                    if (buildPartial.isInitialized()) {
                        return buildPartial;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                }

                /**
                 * Copies type and each present sub-message into a new message and rebuilds the
                 * mask from this builder's bits, taking a sub-message from its field builder when
                 * one exists; absent sub-messages stay null in the message, and its getters turn
                 * them into defaults.
                 */
                @Override
                public UIElementValue buildPartial() {
                    UIElementValue uIElementValue = new UIElementValue(this);
                    int i = this.bitField0_;
                    int i2 = 0;
                    if ((i & 1) != 0) {
                        i2 = 1;
                    }
                    // Copied unconditionally; only the mask decides whether hasType reports it.
                    uIElementValue.type_ = this.type_;
                    if ((i & 2) != 0) {
                        SingleFieldBuilderV3<ListInputProtos.ListInput, ListInputProtos.ListInput.Builder, ListInputProtos.ListInputOrBuilder> singleFieldBuilderV3 = this.listInputBuilder_;
                        if (singleFieldBuilderV3 == null) {
                            uIElementValue.listInput_ = this.listInput_;
                        } else {
                            // Building through the field builder also marks it clean, so later
                            // edits through it notify this builder again.
                            uIElementValue.listInput_ = singleFieldBuilderV3.build();
                        }
                        i2 |= 2;
                    }
                    if ((i & 4) != 0) {
                        SingleFieldBuilderV3<SliderInputProtos.SliderInput, SliderInputProtos.SliderInput.Builder, SliderInputProtos.SliderInputOrBuilder> singleFieldBuilderV32 = this.sliderInputBuilder_;
                        if (singleFieldBuilderV32 == null) {
                            uIElementValue.sliderInput_ = this.sliderInput_;
                        } else {
                            uIElementValue.sliderInput_ = singleFieldBuilderV32.build();
                        }
                        i2 |= 4;
                    }
                    if ((i & 8) != 0) {
                        SingleFieldBuilderV3<CalendarInputProtos.CalendarInput, CalendarInputProtos.CalendarInput.Builder, CalendarInputProtos.CalendarInputOrBuilder> singleFieldBuilderV33 = this.calendarInputBuilder_;
                        if (singleFieldBuilderV33 == null) {
                            uIElementValue.calendarInput_ = this.calendarInput_;
                        } else {
                            uIElementValue.calendarInput_ = singleFieldBuilderV33.build();
                        }
                        i2 |= 8;
                    }
                    if ((i & 16) != 0) {
                        SingleFieldBuilderV3<ToggleInputProtos.ToggleInput, ToggleInputProtos.ToggleInput.Builder, ToggleInputProtos.ToggleInputOrBuilder> singleFieldBuilderV34 = this.toggleInputBuilder_;
                        if (singleFieldBuilderV34 == null) {
                            uIElementValue.toggleInput_ = this.toggleInput_;
                        } else {
                            uIElementValue.toggleInput_ = singleFieldBuilderV34.build();
                        }
                        i2 |= 16;
                    }
                    if ((i & 32) != 0) {
                        SingleFieldBuilderV3<StepperInputProtos.StepperInput, StepperInputProtos.StepperInput.Builder, StepperInputProtos.StepperInputOrBuilder> singleFieldBuilderV35 = this.stepperInputBuilder_;
                        if (singleFieldBuilderV35 == null) {
                            uIElementValue.stepperInput_ = this.stepperInput_;
                        } else {
                            uIElementValue.stepperInput_ = singleFieldBuilderV35.build();
                        }
                        i2 |= 32;
                    }
                    if ((i & 64) != 0) {
                        SingleFieldBuilderV3<RatingInputProtos.RatingInput, RatingInputProtos.RatingInput.Builder, RatingInputProtos.RatingInputOrBuilder> singleFieldBuilderV36 = this.ratingInputBuilder_;
                        if (singleFieldBuilderV36 == null) {
                            uIElementValue.ratingInput_ = this.ratingInput_;
                        } else {
                            uIElementValue.ratingInput_ = singleFieldBuilderV36.build();
                        }
                        i2 |= 64;
                    }
                    // The message gets a mask holding only the bits tested above, with the same
                    // values as in this builder.
                    uIElementValue.bitField0_ = i2;
                    // onBuilt resets this builder's change tracking so the next edit is reported
                    // to a parent again.
                    onBuilt();
                    return uIElementValue;
                }

                /**
                 * Resets unknown fields through the superclass, returns type to 0 and empties
                 * every sub-message, clearing each bit with a mask such as -2 (every bit but 1) or
                 * -65 (every bit but 64); existing field builders are cleared in place, not
                 * discarded.
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    this.type_ = 0;
                    this.bitField0_ &= -2;
                    SingleFieldBuilderV3<ListInputProtos.ListInput, ListInputProtos.ListInput.Builder, ListInputProtos.ListInputOrBuilder> singleFieldBuilderV3 = this.listInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.listInput_ = null;
                    } else {
                        singleFieldBuilderV3.clear();
                    }
                    this.bitField0_ &= -3;
                    SingleFieldBuilderV3<SliderInputProtos.SliderInput, SliderInputProtos.SliderInput.Builder, SliderInputProtos.SliderInputOrBuilder> singleFieldBuilderV32 = this.sliderInputBuilder_;
                    if (singleFieldBuilderV32 == null) {
                        this.sliderInput_ = null;
                    } else {
                        singleFieldBuilderV32.clear();
                    }
                    this.bitField0_ &= -5;
                    SingleFieldBuilderV3<CalendarInputProtos.CalendarInput, CalendarInputProtos.CalendarInput.Builder, CalendarInputProtos.CalendarInputOrBuilder> singleFieldBuilderV33 = this.calendarInputBuilder_;
                    if (singleFieldBuilderV33 == null) {
                        this.calendarInput_ = null;
                    } else {
                        singleFieldBuilderV33.clear();
                    }
                    this.bitField0_ &= -9;
                    SingleFieldBuilderV3<ToggleInputProtos.ToggleInput, ToggleInputProtos.ToggleInput.Builder, ToggleInputProtos.ToggleInputOrBuilder> singleFieldBuilderV34 = this.toggleInputBuilder_;
                    if (singleFieldBuilderV34 == null) {
                        this.toggleInput_ = null;
                    } else {
                        singleFieldBuilderV34.clear();
                    }
                    this.bitField0_ &= -17;
                    SingleFieldBuilderV3<StepperInputProtos.StepperInput, StepperInputProtos.StepperInput.Builder, StepperInputProtos.StepperInputOrBuilder> singleFieldBuilderV35 = this.stepperInputBuilder_;
                    if (singleFieldBuilderV35 == null) {
                        this.stepperInput_ = null;
                    } else {
                        singleFieldBuilderV35.clear();
                    }
                    this.bitField0_ &= -33;
                    SingleFieldBuilderV3<RatingInputProtos.RatingInput, RatingInputProtos.RatingInput.Builder, RatingInputProtos.RatingInputOrBuilder> singleFieldBuilderV36 = this.ratingInputBuilder_;
                    if (singleFieldBuilderV36 == null) {
                        this.ratingInput_ = null;
                    } else {
                        singleFieldBuilderV36.clear();
                    }
                    this.bitField0_ &= -65;
                    return this;
                }

                /**
                 * The plain path nulls the field and reports the change itself; the field-builder
                 * path leaves reporting to SingleFieldBuilderV3.clear. -9 removes only bit 8.
                 */
                public Builder clearCalendarInput() {
                    SingleFieldBuilderV3<CalendarInputProtos.CalendarInput, CalendarInputProtos.CalendarInput.Builder, CalendarInputProtos.CalendarInputOrBuilder> singleFieldBuilderV3 = this.calendarInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.calendarInput_ = null;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.clear();
                    }
                    this.bitField0_ &= -9;
                    return this;
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                    return (Builder) super.clearField(fieldDescriptor);
                }

                /**
                 * -3 removes bit 2, so hasListInput turns false even though the list field
                 * builder, if any, remains.
                 */
                public Builder clearListInput() {
                    SingleFieldBuilderV3<ListInputProtos.ListInput, ListInputProtos.ListInput.Builder, ListInputProtos.ListInputOrBuilder> singleFieldBuilderV3 = this.listInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.listInput_ = null;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.clear();
                    }
                    this.bitField0_ &= -3;
                    return this;
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                    return (Builder) super.clearOneof(oneofDescriptor);
                }

                /**
                 * -65 clears bit 64 after the rating value has been dropped or its field builder
                 * reset.
                 */
                public Builder clearRatingInput() {
                    SingleFieldBuilderV3<RatingInputProtos.RatingInput, RatingInputProtos.RatingInput.Builder, RatingInputProtos.RatingInputOrBuilder> singleFieldBuilderV3 = this.ratingInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.ratingInput_ = null;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.clear();
                    }
                    this.bitField0_ &= -65;
                    return this;
                }

                /**
                 * Drops the slider input and clears bit 4 with the mask -5.
                 */
                public Builder clearSliderInput() {
                    SingleFieldBuilderV3<SliderInputProtos.SliderInput, SliderInputProtos.SliderInput.Builder, SliderInputProtos.SliderInputOrBuilder> singleFieldBuilderV3 = this.sliderInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.sliderInput_ = null;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.clear();
                    }
                    this.bitField0_ &= -5;
                    return this;
                }

                /**
                 * Clears bit 32 with -33 once the stepper value or its field builder has been
                 * reset.
                 */
                public Builder clearStepperInput() {
                    SingleFieldBuilderV3<StepperInputProtos.StepperInput, StepperInputProtos.StepperInput.Builder, StepperInputProtos.StepperInputOrBuilder> singleFieldBuilderV3 = this.stepperInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.stepperInput_ = null;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.clear();
                    }
                    this.bitField0_ &= -33;
                    return this;
                }

                /**
                 * Resets the toggle input and removes bit 16 via -17.
                 */
                public Builder clearToggleInput() {
                    SingleFieldBuilderV3<ToggleInputProtos.ToggleInput, ToggleInputProtos.ToggleInput.Builder, ToggleInputProtos.ToggleInputOrBuilder> singleFieldBuilderV3 = this.toggleInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.toggleInput_ = null;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.clear();
                    }
                    this.bitField0_ &= -17;
                    return this;
                }

                /**
                 * Resets the raw number to 0 and drops bit 1 with -2.
                 */
                public Builder clearType() {
                    this.bitField0_ &= -2;
                    this.type_ = 0;
                    onChanged();
                    return this;
                }

                /**
                 * The superclass copy rebuilds a new builder from buildPartial, so the clone
                 * shares no field builders with this one.
                 */
                @Override
                public Builder clone() {
                    return (Builder) super.clone();
                }

                /**
                 * With a field builder, returns its current message, built from its nested builder
                 * if one is open; otherwise the plain field or the default instance.
                 */
                @Override
                public CalendarInputProtos.CalendarInput getCalendarInput() {
                    SingleFieldBuilderV3<CalendarInputProtos.CalendarInput, CalendarInputProtos.CalendarInput.Builder, CalendarInputProtos.CalendarInputOrBuilder> singleFieldBuilderV3 = this.calendarInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        CalendarInputProtos.CalendarInput calendarInput = this.calendarInput_;
                        return calendarInput == null ? CalendarInputProtos.CalendarInput.getDefaultInstance() : calendarInput;
                    }
                    return singleFieldBuilderV3.getMessage();
                }

                /**
                 * Sets bit 8 and reports a change before handing out the nested builder, so the
                 * field counts as present even if the caller never edits it; from then on the
                 * field builder owns the value.
                 */
                public CalendarInputProtos.CalendarInput.Builder getCalendarInputBuilder() {
                    this.bitField0_ |= 8;
                    onChanged();
                    return getCalendarInputFieldBuilder().getBuilder();
                }

                /**
                 * Prefers the field builder's live view, which may be the open nested builder, so
                 * nothing is built just to read.
                 */
                @Override
                public CalendarInputProtos.CalendarInputOrBuilder getCalendarInputOrBuilder() {
                    SingleFieldBuilderV3<CalendarInputProtos.CalendarInput, CalendarInputProtos.CalendarInput.Builder, CalendarInputProtos.CalendarInputOrBuilder> singleFieldBuilderV3 = this.calendarInputBuilder_;
                    if (singleFieldBuilderV3 != null) {
                        return singleFieldBuilderV3.getMessageOrBuilder();
                    }
                    CalendarInputProtos.CalendarInput calendarInput = this.calendarInput_;
                    return calendarInput == null ? CalendarInputProtos.CalendarInput.getDefaultInstance() : calendarInput;
                }

                @Override
                public UIElementValue getDefaultInstanceForType() {
                    return UIElementValue.getDefaultInstance();
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return CustomValueProtos.internal_static_com_zoho_shapes_CustomValue_UIElementValue_descriptor;
                }

                /**
                 * Reads through listInputBuilder_ once it exists; before that, a null field yields
                 * ListInput's default instance.
                 */
                @Override
                public ListInputProtos.ListInput getListInput() {
                    SingleFieldBuilderV3<ListInputProtos.ListInput, ListInputProtos.ListInput.Builder, ListInputProtos.ListInputOrBuilder> singleFieldBuilderV3 = this.listInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        ListInputProtos.ListInput listInput2 = this.listInput_;
                        return listInput2 == null ? ListInputProtos.ListInput.getDefaultInstance() : listInput2;
                    }
                    return singleFieldBuilderV3.getMessage();
                }

                /**
                 * Marks list input present with bit 2 on request; a later build then checks that
                 * nested value through isInitialized.
                 */
                public ListInputProtos.ListInput.Builder getListInputBuilder() {
                    this.bitField0_ |= 2;
                    onChanged();
                    return getListInputFieldBuilder().getBuilder();
                }

                /**
                 * Returns the nested list builder itself when one is open, letting callers read
                 * pending edits without a build.
                 */
                @Override
                public ListInputProtos.ListInputOrBuilder getListInputOrBuilder() {
                    SingleFieldBuilderV3<ListInputProtos.ListInput, ListInputProtos.ListInput.Builder, ListInputProtos.ListInputOrBuilder> singleFieldBuilderV3 = this.listInputBuilder_;
                    if (singleFieldBuilderV3 != null) {
                        return singleFieldBuilderV3.getMessageOrBuilder();
                    }
                    ListInputProtos.ListInput listInput2 = this.listInput_;
                    return listInput2 == null ? ListInputProtos.ListInput.getDefaultInstance() : listInput2;
                }

                /**
                 * The rating getter follows the same two-path lookup: field builder message if
                 * present, else plain field or default.
                 */
                @Override
                public RatingInputProtos.RatingInput getRatingInput() {
                    SingleFieldBuilderV3<RatingInputProtos.RatingInput, RatingInputProtos.RatingInput.Builder, RatingInputProtos.RatingInputOrBuilder> singleFieldBuilderV3 = this.ratingInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        RatingInputProtos.RatingInput ratingInput2 = this.ratingInput_;
                        return ratingInput2 == null ? RatingInputProtos.RatingInput.getDefaultInstance() : ratingInput2;
                    }
                    return singleFieldBuilderV3.getMessage();
                }

                /**
                 * Asking for the rating builder sets bit 64 immediately, so an unedited request
                 * still yields a present, default-valued rating input.
                 */
                public RatingInputProtos.RatingInput.Builder getRatingInputBuilder() {
                    this.bitField0_ |= 64;
                    onChanged();
                    return getRatingInputFieldBuilder().getBuilder();
                }

                /**
                 * Live view of the rating input; no message is built when the field builder is
                 * active.
                 */
                @Override
                public RatingInputProtos.RatingInputOrBuilder getRatingInputOrBuilder() {
                    SingleFieldBuilderV3<RatingInputProtos.RatingInput, RatingInputProtos.RatingInput.Builder, RatingInputProtos.RatingInputOrBuilder> singleFieldBuilderV3 = this.ratingInputBuilder_;
                    if (singleFieldBuilderV3 != null) {
                        return singleFieldBuilderV3.getMessageOrBuilder();
                    }
                    RatingInputProtos.RatingInput ratingInput2 = this.ratingInput_;
                    return ratingInput2 == null ? RatingInputProtos.RatingInput.getDefaultInstance() : ratingInput2;
                }

                /**
                 * Slider input is read from its field builder when one exists, otherwise from the
                 * plain field with a default fallback.
                 */
                @Override
                public SliderInputProtos.SliderInput getSliderInput() {
                    SingleFieldBuilderV3<SliderInputProtos.SliderInput, SliderInputProtos.SliderInput.Builder, SliderInputProtos.SliderInputOrBuilder> singleFieldBuilderV3 = this.sliderInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        SliderInputProtos.SliderInput sliderInput2 = this.sliderInput_;
                        return sliderInput2 == null ? SliderInputProtos.SliderInput.getDefaultInstance() : sliderInput2;
                    }
                    return singleFieldBuilderV3.getMessage();
                }

                /**
                 * Requesting the slider builder sets bit 4 and switches the field to its field
                 * builder for good.
                 */
                public SliderInputProtos.SliderInput.Builder getSliderInputBuilder() {
                    this.bitField0_ |= 4;
                    onChanged();
                    return getSliderInputFieldBuilder().getBuilder();
                }

                /**
                 * Returns the open slider builder or the stored message, never null.
                 */
                @Override
                public SliderInputProtos.SliderInputOrBuilder getSliderInputOrBuilder() {
                    SingleFieldBuilderV3<SliderInputProtos.SliderInput, SliderInputProtos.SliderInput.Builder, SliderInputProtos.SliderInputOrBuilder> singleFieldBuilderV3 = this.sliderInputBuilder_;
                    if (singleFieldBuilderV3 != null) {
                        return singleFieldBuilderV3.getMessageOrBuilder();
                    }
                    SliderInputProtos.SliderInput sliderInput2 = this.sliderInput_;
                    return sliderInput2 == null ? SliderInputProtos.SliderInput.getDefaultInstance() : sliderInput2;
                }

                /**
                 * Stepper input is looked up in the field builder first, then in the plain field,
                 * defaulting when both are empty.
                 */
                @Override
                public StepperInputProtos.StepperInput getStepperInput() {
                    SingleFieldBuilderV3<StepperInputProtos.StepperInput, StepperInputProtos.StepperInput.Builder, StepperInputProtos.StepperInputOrBuilder> singleFieldBuilderV3 = this.stepperInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        StepperInputProtos.StepperInput stepperInput2 = this.stepperInput_;
                        return stepperInput2 == null ? StepperInputProtos.StepperInput.getDefaultInstance() : stepperInput2;
                    }
                    return singleFieldBuilderV3.getMessage();
                }

                /**
                 * Sets bit 32 and notifies before exposing the stepper builder, so the field
                 * becomes present on request.
                 */
                public StepperInputProtos.StepperInput.Builder getStepperInputBuilder() {
                    this.bitField0_ |= 32;
                    onChanged();
                    return getStepperInputFieldBuilder().getBuilder();
                }

                /**
                 * Read-only view of the stepper input that avoids building when a nested builder
                 * is open.
                 */
                @Override
                public StepperInputProtos.StepperInputOrBuilder getStepperInputOrBuilder() {
                    SingleFieldBuilderV3<StepperInputProtos.StepperInput, StepperInputProtos.StepperInput.Builder, StepperInputProtos.StepperInputOrBuilder> singleFieldBuilderV3 = this.stepperInputBuilder_;
                    if (singleFieldBuilderV3 != null) {
                        return singleFieldBuilderV3.getMessageOrBuilder();
                    }
                    StepperInputProtos.StepperInput stepperInput2 = this.stepperInput_;
                    return stepperInput2 == null ? StepperInputProtos.StepperInput.getDefaultInstance() : stepperInput2;
                }

                /**
                 * Toggle input comes from its field builder when created, otherwise from the plain
                 * field or ToggleInput's default.
                 */
                @Override
                public ToggleInputProtos.ToggleInput getToggleInput() {
                    SingleFieldBuilderV3<ToggleInputProtos.ToggleInput, ToggleInputProtos.ToggleInput.Builder, ToggleInputProtos.ToggleInputOrBuilder> singleFieldBuilderV3 = this.toggleInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        ToggleInputProtos.ToggleInput toggleInput2 = this.toggleInput_;
                        return toggleInput2 == null ? ToggleInputProtos.ToggleInput.getDefaultInstance() : toggleInput2;
                    }
                    return singleFieldBuilderV3.getMessage();
                }

                /**
                 * Marks toggle input present with bit 16 and returns a nested builder whose edits
                 * flow back into this one.
                 */
                public ToggleInputProtos.ToggleInput.Builder getToggleInputBuilder() {
                    this.bitField0_ |= 16;
                    onChanged();
                    return getToggleInputFieldBuilder().getBuilder();
                }

                /**
                 * Returns whichever view of the toggle input is current, the open builder or the
                 * stored message.
                 */
                @Override
                public ToggleInputProtos.ToggleInputOrBuilder getToggleInputOrBuilder() {
                    SingleFieldBuilderV3<ToggleInputProtos.ToggleInput, ToggleInputProtos.ToggleInput.Builder, ToggleInputProtos.ToggleInputOrBuilder> singleFieldBuilderV3 = this.toggleInputBuilder_;
                    if (singleFieldBuilderV3 != null) {
                        return singleFieldBuilderV3.getMessageOrBuilder();
                    }
                    ToggleInputProtos.ToggleInput toggleInput2 = this.toggleInput_;
                    return toggleInput2 == null ? ToggleInputProtos.ToggleInput.getDefaultInstance() : toggleInput2;
                }

                /**
                 * Mirrors the message's getType: numbers without a constant read back as
                 * UNRECOGNIZED.
                 */
                @Override
                public UIElementValueType getType() {
                    UIElementValueType valueOf = UIElementValueType.valueOf(this.type_);
                    return valueOf == null ? UIElementValueType.UNRECOGNIZED : valueOf;
                }

                @Override
                public int getTypeValue() {
                    return this.type_;
                }

                /**
                 * The builder's has* methods read the same bit values as the message, which
                 * buildPartial relies on to copy the mask.
                 */
                @Override
                public boolean hasCalendarInput() {
                    return (this.bitField0_ & 8) != 0;
                }

                @Override
                public boolean hasListInput() {
                    return (this.bitField0_ & 2) != 0;
                }

                @Override
                public boolean hasRatingInput() {
                    return (this.bitField0_ & 64) != 0;
                }

                @Override
                public boolean hasSliderInput() {
                    return (this.bitField0_ & 4) != 0;
                }

                @Override
                public boolean hasStepperInput() {
                    return (this.bitField0_ & 32) != 0;
                }

                @Override
                public boolean hasToggleInput() {
                    return (this.bitField0_ & 16) != 0;
                }

                @Override
                public boolean hasType() {
                    return (this.bitField0_ & 1) != 0;
                }

                /**
                 * Shares the message's accessor table, bound for both UIElementValue and this
                 * Builder.
                 */
                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return CustomValueProtos.internal_static_com_zoho_shapes_CustomValue_UIElementValue_fieldAccessorTable.ensureFieldAccessorsInitialized(UIElementValue.class, Builder.class);
                }

                /**
                 * Not cached, unlike the message version, because the builder can change between
                 * calls; only the list input is examined.
                 */
                @Override
                public final boolean isInitialized() {
                    if (!hasListInput() || getListInput().isInitialized()) {
                        return true;
                    }
                    return false;
                }

                /**
                 * Without a field builder, replaces the value when calendar input is absent, null
                 * or the shared default instance, and otherwise merges field by field into a fresh
                 * copy; with a field builder the merge happens there. Either way bit 8 ends up
                 * set.
                 */
                public Builder mergeCalendarInput(CalendarInputProtos.CalendarInput calendarInput2) {
                    CalendarInputProtos.CalendarInput calendarInput3;
                    SingleFieldBuilderV3<CalendarInputProtos.CalendarInput, CalendarInputProtos.CalendarInput.Builder, CalendarInputProtos.CalendarInputOrBuilder> singleFieldBuilderV3 = this.calendarInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if ((this.bitField0_ & 8) == 0 || (calendarInput3 = this.calendarInput_) == null || calendarInput3 == CalendarInputProtos.CalendarInput.getDefaultInstance()) {
                            this.calendarInput_ = calendarInput2;
                        } else {
                            this.calendarInput_ = CalendarInputProtos.CalendarInput.newBuilder(this.calendarInput_).mergeFrom(calendarInput2).buildPartial();
                        }
                        onChanged();
                    } else {
                        singleFieldBuilderV3.mergeFrom(calendarInput2);
                    }
                    this.bitField0_ |= 8;
                    return this;
                }

                /**
                 * Typed merge for UIElementValue; any other Message goes through the superclass's
                 * descriptor-driven merge.
                 */
                @Override
                public Builder mergeFrom(Message message) {
                    if (message instanceof UIElementValue) {
                        return mergeFrom((UIElementValue) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                /**
                 * Merging the shared default instance does nothing. Otherwise each present field
                 * of the argument is applied: type overwrites, sub-messages merge through the
                 * merge methods, and unknown fields are appended.
                 */
                public Builder mergeFrom(UIElementValue uIElementValue) {
                    if (uIElementValue == UIElementValue.getDefaultInstance()) {
                        return this;
                    }
                    if (uIElementValue.hasType()) {
                        setType(uIElementValue.getType());
                    }
                    if (uIElementValue.hasListInput()) {
                        mergeListInput(uIElementValue.getListInput());
                    }
                    if (uIElementValue.hasSliderInput()) {
                        mergeSliderInput(uIElementValue.getSliderInput());
                    }
                    if (uIElementValue.hasCalendarInput()) {
                        mergeCalendarInput(uIElementValue.getCalendarInput());
                    }
                    if (uIElementValue.hasToggleInput()) {
                        mergeToggleInput(uIElementValue.getToggleInput());
                    }
                    if (uIElementValue.hasStepperInput()) {
                        mergeStepperInput(uIElementValue.getStepperInput());
                    }
                    if (uIElementValue.hasRatingInput()) {
                        mergeRatingInput(uIElementValue.getRatingInput());
                    }
                    mergeUnknownFields(uIElementValue.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Parses a whole UIElementValue without the initialization check and merges it; on
                 * a parse error the fields read before the failure are merged first, then the
                 * error is rethrown with any wrapped IOException unwrapped.
                 */
                @Override
                public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    UIElementValue unfinished = null;
                    UIElementValue parsed;
                    try {
                        try {
                            parsed = PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                        } catch (InvalidProtocolBufferException e) {
                            unfinished = (UIElementValue) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        if (unfinished != null) {
                            mergeFrom(unfinished);
                        }
                        throw th;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                }

                /**
                 * Replaces an absent, null or default list input outright and otherwise merges
                 * into a copy built from the current value; bit 2 is set afterwards in both
                 * branches.
                 */
                public Builder mergeListInput(ListInputProtos.ListInput listInput2) {
                    ListInputProtos.ListInput listInput3;
                    SingleFieldBuilderV3<ListInputProtos.ListInput, ListInputProtos.ListInput.Builder, ListInputProtos.ListInputOrBuilder> singleFieldBuilderV3 = this.listInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if ((this.bitField0_ & 2) == 0 || (listInput3 = this.listInput_) == null || listInput3 == ListInputProtos.ListInput.getDefaultInstance()) {
                            this.listInput_ = listInput2;
                        } else {
                            this.listInput_ = ListInputProtos.ListInput.newBuilder(this.listInput_).mergeFrom(listInput2).buildPartial();
                        }
                        onChanged();
                    } else {
                        singleFieldBuilderV3.mergeFrom(listInput2);
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Rating input merges the same way: a held non-default value is combined with the
                 * argument through a fresh RatingInput builder.
                 */
                public Builder mergeRatingInput(RatingInputProtos.RatingInput ratingInput2) {
                    RatingInputProtos.RatingInput ratingInput3;
                    SingleFieldBuilderV3<RatingInputProtos.RatingInput, RatingInputProtos.RatingInput.Builder, RatingInputProtos.RatingInputOrBuilder> singleFieldBuilderV3 = this.ratingInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if ((this.bitField0_ & 64) == 0 || (ratingInput3 = this.ratingInput_) == null || ratingInput3 == RatingInputProtos.RatingInput.getDefaultInstance()) {
                            this.ratingInput_ = ratingInput2;
                        } else {
                            this.ratingInput_ = RatingInputProtos.RatingInput.newBuilder(this.ratingInput_).mergeFrom(ratingInput2).buildPartial();
                        }
                        onChanged();
                    } else {
                        singleFieldBuilderV3.mergeFrom(ratingInput2);
                    }
                    this.bitField0_ |= 64;
                    return this;
                }

                /**
                 * Final overrides that only narrow the return type; the superclass does the
                 * unknown-field work.
                 */
                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                    return (Builder) super.mergeUnknownFields(unknownFieldSet);
                }

                @Override
                public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                    return (Builder) super.setUnknownFields(unknownFieldSet);
                }

                /**
                 * Slider merge: replace when nothing meaningful is held, combine field by field
                 * otherwise, and set bit 4.
                 */
                public Builder mergeSliderInput(SliderInputProtos.SliderInput sliderInput2) {
                    SliderInputProtos.SliderInput sliderInput3;
                    SingleFieldBuilderV3<SliderInputProtos.SliderInput, SliderInputProtos.SliderInput.Builder, SliderInputProtos.SliderInputOrBuilder> singleFieldBuilderV3 = this.sliderInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if ((this.bitField0_ & 4) == 0 || (sliderInput3 = this.sliderInput_) == null || sliderInput3 == SliderInputProtos.SliderInput.getDefaultInstance()) {
                            this.sliderInput_ = sliderInput2;
                        } else {
                            this.sliderInput_ = SliderInputProtos.SliderInput.newBuilder(this.sliderInput_).mergeFrom(sliderInput2).buildPartial();
                        }
                        onChanged();
                    } else {
                        singleFieldBuilderV3.mergeFrom(sliderInput2);
                    }
                    this.bitField0_ |= 4;
                    return this;
                }

                /**
                 * Stepper merge follows the same rule, leaving bit 32 set whether it replaced or
                 * combined.
                 */
                public Builder mergeStepperInput(StepperInputProtos.StepperInput stepperInput2) {
                    StepperInputProtos.StepperInput stepperInput3;
                    SingleFieldBuilderV3<StepperInputProtos.StepperInput, StepperInputProtos.StepperInput.Builder, StepperInputProtos.StepperInputOrBuilder> singleFieldBuilderV3 = this.stepperInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if ((this.bitField0_ & 32) == 0 || (stepperInput3 = this.stepperInput_) == null || stepperInput3 == StepperInputProtos.StepperInput.getDefaultInstance()) {
                            this.stepperInput_ = stepperInput2;
                        } else {
                            this.stepperInput_ = StepperInputProtos.StepperInput.newBuilder(this.stepperInput_).mergeFrom(stepperInput2).buildPartial();
                        }
                        onChanged();
                    } else {
                        singleFieldBuilderV3.mergeFrom(stepperInput2);
                    }
                    this.bitField0_ |= 32;
                    return this;
                }

                /**
                 * Toggle merge replaces or combines as the other merges do and always ends with
                 * bit 16 set.
                 */
                public Builder mergeToggleInput(ToggleInputProtos.ToggleInput toggleInput2) {
                    ToggleInputProtos.ToggleInput toggleInput3;
                    SingleFieldBuilderV3<ToggleInputProtos.ToggleInput, ToggleInputProtos.ToggleInput.Builder, ToggleInputProtos.ToggleInputOrBuilder> singleFieldBuilderV3 = this.toggleInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if ((this.bitField0_ & 16) == 0 || (toggleInput3 = this.toggleInput_) == null || toggleInput3 == ToggleInputProtos.ToggleInput.getDefaultInstance()) {
                            this.toggleInput_ = toggleInput2;
                        } else {
                            this.toggleInput_ = ToggleInputProtos.ToggleInput.newBuilder(this.toggleInput_).mergeFrom(toggleInput2).buildPartial();
                        }
                        onChanged();
                    } else {
                        singleFieldBuilderV3.mergeFrom(toggleInput2);
                    }
                    this.bitField0_ |= 16;
                    return this;
                }

                /**
                 * Replaces rather than merges and sets bit 8; on the plain path getClass throws
                 * NullPointerException for a null argument.
                 */
                public Builder setCalendarInput(CalendarInputProtos.CalendarInput calendarInput2) {
                    SingleFieldBuilderV3<CalendarInputProtos.CalendarInput, CalendarInputProtos.CalendarInput.Builder, CalendarInputProtos.CalendarInputOrBuilder> singleFieldBuilderV3 = this.calendarInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        calendarInput2.getClass();
                        this.calendarInput_ = calendarInput2;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(calendarInput2);
                    }
                    this.bitField0_ |= 8;
                    return this;
                }

                /**
                 * Calls build on the given builder, so an uninitialized calendar input throws
                 * here, and later edits to that builder do not reach this one.
                 */
                public Builder setCalendarInput(CalendarInputProtos.CalendarInput.Builder builder) {
                    SingleFieldBuilderV3<CalendarInputProtos.CalendarInput, CalendarInputProtos.CalendarInput.Builder, CalendarInputProtos.CalendarInputOrBuilder> singleFieldBuilderV3 = this.calendarInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.calendarInput_ = builder.build();
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(builder.build());
                    }
                    this.bitField0_ |= 8;
                    return this;
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                    return (Builder) super.setField(fieldDescriptor, obj);
                }

                /**
                 * Stores the given list input as the whole new value, throwing
                 * NullPointerException for null on the plain path.
                 */
                public Builder setListInput(ListInputProtos.ListInput listInput2) {
                    SingleFieldBuilderV3<ListInputProtos.ListInput, ListInputProtos.ListInput.Builder, ListInputProtos.ListInputOrBuilder> singleFieldBuilderV3 = this.listInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        listInput2.getClass();
                        this.listInput_ = listInput2;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(listInput2);
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Takes a snapshot of the list builder through build, which checks that the list
                 * input is initialized.
                 */
                public Builder setListInput(ListInputProtos.ListInput.Builder builder) {
                    SingleFieldBuilderV3<ListInputProtos.ListInput, ListInputProtos.ListInput.Builder, ListInputProtos.ListInputOrBuilder> singleFieldBuilderV3 = this.listInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.listInput_ = builder.build();
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(builder.build());
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Replaces the rating input and marks bit 64; null is rejected on the plain path.
                 */
                public Builder setRatingInput(RatingInputProtos.RatingInput ratingInput2) {
                    SingleFieldBuilderV3<RatingInputProtos.RatingInput, RatingInputProtos.RatingInput.Builder, RatingInputProtos.RatingInputOrBuilder> singleFieldBuilderV3 = this.ratingInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        ratingInput2.getClass();
                        this.ratingInput_ = ratingInput2;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(ratingInput2);
                    }
                    this.bitField0_ |= 64;
                    return this;
                }

                /**
                 * Builds the rating builder once and stores the result; the caller's builder stays
                 * independent afterwards.
                 */
                public Builder setRatingInput(RatingInputProtos.RatingInput.Builder builder) {
                    SingleFieldBuilderV3<RatingInputProtos.RatingInput, RatingInputProtos.RatingInput.Builder, RatingInputProtos.RatingInputOrBuilder> singleFieldBuilderV3 = this.ratingInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.ratingInput_ = builder.build();
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(builder.build());
                    }
                    this.bitField0_ |= 64;
                    return this;
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                    return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
                }

                /**
                 * Sets the slider input outright, discarding any previous slider value instead of
                 * merging.
                 */
                public Builder setSliderInput(SliderInputProtos.SliderInput sliderInput2) {
                    SingleFieldBuilderV3<SliderInputProtos.SliderInput, SliderInputProtos.SliderInput.Builder, SliderInputProtos.SliderInputOrBuilder> singleFieldBuilderV3 = this.sliderInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        sliderInput2.getClass();
                        this.sliderInput_ = sliderInput2;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(sliderInput2);
                    }
                    this.bitField0_ |= 4;
                    return this;
                }

                /**
                 * Stores a built snapshot of the slider builder and sets bit 4.
                 */
                public Builder setSliderInput(SliderInputProtos.SliderInput.Builder builder) {
                    SingleFieldBuilderV3<SliderInputProtos.SliderInput, SliderInputProtos.SliderInput.Builder, SliderInputProtos.SliderInputOrBuilder> singleFieldBuilderV3 = this.sliderInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.sliderInput_ = builder.build();
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(builder.build());
                    }
                    this.bitField0_ |= 4;
                    return this;
                }

                /**
                 * Replaces the stepper input and sets bit 32, rejecting null on the plain path.
                 */
                public Builder setStepperInput(StepperInputProtos.StepperInput stepperInput2) {
                    SingleFieldBuilderV3<StepperInputProtos.StepperInput, StepperInputProtos.StepperInput.Builder, StepperInputProtos.StepperInputOrBuilder> singleFieldBuilderV3 = this.stepperInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        stepperInput2.getClass();
                        this.stepperInput_ = stepperInput2;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(stepperInput2);
                    }
                    this.bitField0_ |= 32;
                    return this;
                }

                /**
                 * Snapshots the stepper builder through build and stores it as the new value.
                 */
                public Builder setStepperInput(StepperInputProtos.StepperInput.Builder builder) {
                    SingleFieldBuilderV3<StepperInputProtos.StepperInput, StepperInputProtos.StepperInput.Builder, StepperInputProtos.StepperInputOrBuilder> singleFieldBuilderV3 = this.stepperInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.stepperInput_ = builder.build();
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(builder.build());
                    }
                    this.bitField0_ |= 32;
                    return this;
                }

                /**
                 * Replaces the toggle input with the given message and sets bit 16.
                 */
                public Builder setToggleInput(ToggleInputProtos.ToggleInput toggleInput2) {
                    SingleFieldBuilderV3<ToggleInputProtos.ToggleInput, ToggleInputProtos.ToggleInput.Builder, ToggleInputProtos.ToggleInputOrBuilder> singleFieldBuilderV3 = this.toggleInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        toggleInput2.getClass();
                        this.toggleInput_ = toggleInput2;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(toggleInput2);
                    }
                    this.bitField0_ |= 16;
                    return this;
                }

                /**
                 * Stores a built toggle input; build throws if that input is not initialized.
                 */
                public Builder setToggleInput(ToggleInputProtos.ToggleInput.Builder builder) {
                    SingleFieldBuilderV3<ToggleInputProtos.ToggleInput, ToggleInputProtos.ToggleInput.Builder, ToggleInputProtos.ToggleInputOrBuilder> singleFieldBuilderV3 = this.toggleInputBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.toggleInput_ = builder.build();
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(builder.build());
                    }
                    this.bitField0_ |= 16;
                    return this;
                }

                /**
                 * Stores the enum's number and sets bit 1; UNRECOGNIZED throws
                 * IllegalArgumentException from getNumber, and null throws NullPointerException.
                 */
                public Builder setType(UIElementValueType uIElementValueType) {
                    uIElementValueType.getClass();
                    this.bitField0_ |= 1;
                    this.type_ = uIElementValueType.getNumber();
                    onChanged();
                    return this;
                }

                /**
                 * Accepts any int, including numbers without a constant; getType then reports
                 * UNRECOGNIZED while the raw number is written out as is.
                 */
                public Builder setTypeValue(int i) {
                    this.bitField0_ |= 1;
                    this.type_ = i;
                    onChanged();
                    return this;
                }
            }
        }

        /**
         * Kind of value a CustomValue carries, numbered 0 to 5; the type number and the
         * sub-message presence bits are stored independently, so setting one does not set the
         * other.
         */
        public enum CustomValueType implements ProtocolMessageEnum {
            DEFAULT_CUSTOM_VALUE(0),
            RICH_TEXT(1),
            PICTURE(2),
            HYPERLINK(3),
            COLOR(4),
            UIELEMENT(5),
            UNRECOGNIZED(-1);

            /**
             * Int forms of the constants for switch statements and setTypeValue.
             */
            public static final int COLOR_VALUE = 4;
            public static final int DEFAULT_CUSTOM_VALUE_VALUE = 0;
            public static final int HYPERLINK_VALUE = 3;
            public static final int PICTURE_VALUE = 2;
            public static final int RICH_TEXT_VALUE = 1;
            public static final int UIELEMENT_VALUE = 5;
            /**
             * Lookup handed out by internalGetValueMap; it delegates to forNumber and returns null
             * for unknown numbers.
             */
            private static final Internal.EnumLiteMap<CustomValueType> internalValueMap = new Internal.EnumLiteMap<CustomValueType>() {
                @Override
                public CustomValueType findValueByNumber(int i) {
                    return CustomValueType.forNumber(i);
                }
            };
            /**
             * values() cached for valueOf(EnumValueDescriptor), which indexes it by descriptor
             * position and so needs declaration order to match the descriptor.
             */
            private static final CustomValueType[] VALUES = values();
            private final int value;

            private CustomValueType(int i) {
                this.value = i;
            }

            /**
             * A chain of comparisons: 0 to 4 map directly, 5 returns UIELEMENT and every other
             * number returns null, so forNumber(6) is null.
             */
            public static CustomValueType forNumber(int i) {
                if (i == 0) {
                    return DEFAULT_CUSTOM_VALUE;
                }
                if (i == 1) {
                    return RICH_TEXT;
                }
                if (i == 2) {
                    return PICTURE;
                }
                if (i == 3) {
                    return HYPERLINK;
                }
                if (i == 4) {
                    return COLOR;
                }
                if (i != 5) {
                    return null;
                }
                return UIELEMENT;
            }

            /**
             * Enum type 0 of CustomValue's descriptor, so this must stay the first enum declared
             * inside that message.
             */
            public static final Descriptors.EnumDescriptor getDescriptor() {
                return CustomValue.getDescriptor().getEnumTypes().get(0);
            }

            public static Internal.EnumLiteMap<CustomValueType> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Gives the same result as forNumber, including null for unknown numbers.
             */
            @Deprecated
            public static CustomValueType valueOf(int i) {
                return forNumber(i);
            }

            /**
             * Descriptors of another enum type are rejected; index -1 maps to UNRECOGNIZED, any
             * other index picks from VALUES.
             */
            public static CustomValueType valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
                if (enumValueDescriptor.getType() == getDescriptor()) {
                    return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[enumValueDescriptor.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * Throws for UNRECOGNIZED, which has no wire number of its own; this is what makes
             * setType reject that constant.
             */
            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            /**
             * Indexes the descriptor's values by ordinal, so the constants' order must match the
             * descriptor.
             */
            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                if (this != UNRECOGNIZED) {
                    return getDescriptor().getValues().get(ordinal());
                }
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
        }

        /**
         * Mutable form of CustomValue. The scalars id and type live in plain fields; each
         * sub-message lives either in its plain field or, after its field builder is created, only
         * in that SingleFieldBuilderV3. Presence bits use the same values as the message, and
         * buildPartial copies them directly.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CustomValueOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<Color, Color.Builder, ColorOrBuilder> colorBuilder_;
            private Color color_;
            private SingleFieldBuilderV3<HyperLink, HyperLink.Builder, HyperLinkOrBuilder> hyperlinkBuilder_;
            private HyperLink hyperlink_;
            /**
             * Holds a String or a ByteString already checked as UTF-8 by setIdBytes; getId and
             * getIdBytes swap it to whichever form was last requested.
             */
            private Object id_;
            private SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> pictureBuilder_;
            private PictureValue picture_;
            private SingleFieldBuilderV3<TextBody, TextBody.Builder, TextBodyOrBuilder> richTextBuilder_;
            private TextBody richText_;
            private int type_;
            private SingleFieldBuilderV3<UIElementValue, UIElementValue.Builder, UIElementValueOrBuilder> uiElementBuilder_;
            private UIElementValue uiElement_;

            /**
             * Starts with the same defaults as the message's empty constructor and no presence
             * bits set.
             */
            private Builder() {
                this.id_ = "";
                this.type_ = 0;
                maybeForceBuilderInitialization();
            }

            /**
             * Nested builder reporting its changes to builderParent, so an enclosing builder sees
             * edits made here.
             */
            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.id_ = "";
                this.type_ = 0;
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return CustomValueProtos.internal_static_com_zoho_shapes_CustomValue_descriptor;
            }

            /**
             * Creates the color field builder on first call from getColor's current result and
             * nulls color_, leaving the field builder as the only holder of the value.
             */
            private SingleFieldBuilderV3<Color, Color.Builder, ColorOrBuilder> getColorFieldBuilder() {
                if (this.colorBuilder_ == null) {
                    this.colorBuilder_ = new SingleFieldBuilderV3<>(getColor(), getParentForChildren(), isClean());
                    this.color_ = null;
                }
                return this.colorBuilder_;
            }

            /**
             * Hyperlink hand-over: after this runs, hyperlink_ stays null and every hyperlink
             * accessor routes through hyperlinkBuilder_.
             */
            private SingleFieldBuilderV3<HyperLink, HyperLink.Builder, HyperLinkOrBuilder> getHyperlinkFieldBuilder() {
                if (this.hyperlinkBuilder_ == null) {
                    this.hyperlinkBuilder_ = new SingleFieldBuilderV3<>(getHyperlink(), getParentForChildren(), isClean());
                    this.hyperlink_ = null;
                }
                return this.hyperlinkBuilder_;
            }

            /**
             * Lazily wraps the current picture, or PictureValue's default instance, in a field
             * builder tied to this builder's parent link.
             */
            private SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> getPictureFieldBuilder() {
                if (this.pictureBuilder_ == null) {
                    this.pictureBuilder_ = new SingleFieldBuilderV3<>(getPicture(), getParentForChildren(), isClean());
                    this.picture_ = null;
                }
                return this.pictureBuilder_;
            }

            /**
             * Rich text moves into its field builder on first request; the clean flag passed in
             * tells it whether this builder has unreported changes.
             */
            private SingleFieldBuilderV3<TextBody, TextBody.Builder, TextBodyOrBuilder> getRichTextFieldBuilder() {
                if (this.richTextBuilder_ == null) {
                    this.richTextBuilder_ = new SingleFieldBuilderV3<>(getRichText(), getParentForChildren(), isClean());
                    this.richText_ = null;
                }
                return this.richTextBuilder_;
            }

            /**
             * Creates the UI element field builder once; a UIElementValue.Builder handed out from
             * it reports back through this builder.
             */
            private SingleFieldBuilderV3<UIElementValue, UIElementValue.Builder, UIElementValueOrBuilder> getUiElementFieldBuilder() {
                if (this.uiElementBuilder_ == null) {
                    this.uiElementBuilder_ = new SingleFieldBuilderV3<>(getUiElement(), getParentForChildren(), isClean());
                    this.uiElement_ = null;
                }
                return this.uiElementBuilder_;
            }

            /**
             * With the library's alwaysUseFieldBuilders flag on, all five field builders exist
             * from construction, so only the field-builder branches run.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getRichTextFieldBuilder();
                    getPictureFieldBuilder();
                    getHyperlinkFieldBuilder();
                    getColorFieldBuilder();
                    getUiElementFieldBuilder();
                }
            }

            /**
             * This and the other reflective overrides only narrow the return type for chaining.
             */
            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.addRepeatedField(fieldDescriptor, obj);
            }

            /**
             * Throws UninitializedMessageException if a present rich text, hyperlink, color or UI
             * element is itself not initialized.
             */
            @Override
            public CustomValue build() {
                CustomValue buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            /**
             * Creates the message, copies id and type unconditionally, takes each present
             * sub-message from its field builder or plain field, and sets the message's mask from
             * this builder's bits, so a cleared field is absent even if a stale value is still
             * held.
             */
            @Override
            public CustomValue buildPartial() {
                CustomValue customValue = new CustomValue(this);
                int i = this.bitField0_;
                int i2 = 0;
                if ((i & 1) != 0) {
                    i2 = 1;
                }
                // id_ is handed over in whichever form it currently has; both forms are immutable
                // objects, so the message and builder can hold the same one.
                customValue.id_ = this.id_;
                if ((i & 2) != 0) {
                    i2 |= 2;
                }
                customValue.type_ = this.type_;
                if ((i & 4) != 0) {
                    SingleFieldBuilderV3<TextBody, TextBody.Builder, TextBodyOrBuilder> singleFieldBuilderV3 = this.richTextBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        customValue.richText_ = this.richText_;
                    } else {
                        // Building through the field builder marks it clean, so subsequent edits
                        // notify this builder again.
                        customValue.richText_ = singleFieldBuilderV3.build();
                    }
                    i2 |= 4;
                }
                if ((i & 8) != 0) {
                    SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> singleFieldBuilderV32 = this.pictureBuilder_;
                    if (singleFieldBuilderV32 == null) {
                        customValue.picture_ = this.picture_;
                    } else {
                        customValue.picture_ = singleFieldBuilderV32.build();
                    }
                    i2 |= 8;
                }
                if ((i & 16) != 0) {
                    SingleFieldBuilderV3<HyperLink, HyperLink.Builder, HyperLinkOrBuilder> singleFieldBuilderV33 = this.hyperlinkBuilder_;
                    if (singleFieldBuilderV33 == null) {
                        customValue.hyperlink_ = this.hyperlink_;
                    } else {
                        customValue.hyperlink_ = singleFieldBuilderV33.build();
                    }
                    i2 |= 16;
                }
                if ((i & 32) != 0) {
                    SingleFieldBuilderV3<Color, Color.Builder, ColorOrBuilder> singleFieldBuilderV34 = this.colorBuilder_;
                    if (singleFieldBuilderV34 == null) {
                        customValue.color_ = this.color_;
                    } else {
                        customValue.color_ = singleFieldBuilderV34.build();
                    }
                    i2 |= 32;
                }
                if ((i & 64) != 0) {
                    SingleFieldBuilderV3<UIElementValue, UIElementValue.Builder, UIElementValueOrBuilder> singleFieldBuilderV35 = this.uiElementBuilder_;
                    if (singleFieldBuilderV35 == null) {
                        customValue.uiElement_ = this.uiElement_;
                    } else {
                        customValue.uiElement_ = singleFieldBuilderV35.build();
                    }
                    i2 |= 64;
                }
                customValue.bitField0_ = i2;
                // Resets change tracking so the next edit after this build is reported to a
                // parent.
                onBuilt();
                return customValue;
            }

            /**
             * -4 removes bits 1 and 2, id and type, in one step; each sub-message bit is then
             * removed with its own mask after the value or field builder is reset.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.id_ = "";
                this.type_ = 0;
                this.bitField0_ &= -4;
                SingleFieldBuilderV3<TextBody, TextBody.Builder, TextBodyOrBuilder> singleFieldBuilderV3 = this.richTextBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.richText_ = null;
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -5;
                SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> singleFieldBuilderV32 = this.pictureBuilder_;
                if (singleFieldBuilderV32 == null) {
                    this.picture_ = null;
                } else {
                    singleFieldBuilderV32.clear();
                }
                this.bitField0_ &= -9;
                SingleFieldBuilderV3<HyperLink, HyperLink.Builder, HyperLinkOrBuilder> singleFieldBuilderV33 = this.hyperlinkBuilder_;
                if (singleFieldBuilderV33 == null) {
                    this.hyperlink_ = null;
                } else {
                    singleFieldBuilderV33.clear();
                }
                this.bitField0_ &= -17;
                SingleFieldBuilderV3<Color, Color.Builder, ColorOrBuilder> singleFieldBuilderV34 = this.colorBuilder_;
                if (singleFieldBuilderV34 == null) {
                    this.color_ = null;
                } else {
                    singleFieldBuilderV34.clear();
                }
                this.bitField0_ &= -33;
                SingleFieldBuilderV3<UIElementValue, UIElementValue.Builder, UIElementValueOrBuilder> singleFieldBuilderV35 = this.uiElementBuilder_;
                if (singleFieldBuilderV35 == null) {
                    this.uiElement_ = null;
                } else {
                    singleFieldBuilderV35.clear();
                }
                this.bitField0_ &= -65;
                return this;
            }

            /**
             * Nulls the color or clears its field builder in place, then removes bit 32 with -33.
             */
            public Builder clearColor() {
                SingleFieldBuilderV3<Color, Color.Builder, ColorOrBuilder> singleFieldBuilderV3 = this.colorBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.color_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -33;
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            /**
             * -17 drops bit 16 after the hyperlink value or its field builder has been reset.
             */
            public Builder clearHyperlink() {
                SingleFieldBuilderV3<HyperLink, HyperLink.Builder, HyperLinkOrBuilder> singleFieldBuilderV3 = this.hyperlinkBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.hyperlink_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * Restores the id from the default instance and drops bit 1; onChanged notifies a
             * parent builder.
             */
            public Builder clearId() {
                this.bitField0_ &= -2;
                this.id_ = CustomValue.getDefaultInstance().getId();
                onChanged();
                return this;
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            /**
             * Resets the picture and clears bit 8 with -9.
             */
            public Builder clearPicture() {
                SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> singleFieldBuilderV3 = this.pictureBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.picture_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -9;
                return this;
            }

            /**
             * Drops the rich text and clears bit 4 with -5.
             */
            public Builder clearRichText() {
                SingleFieldBuilderV3<TextBody, TextBody.Builder, TextBodyOrBuilder> singleFieldBuilderV3 = this.richTextBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.richText_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Resets type to 0 and removes bit 2 with -3.
             */
            public Builder clearType() {
                this.bitField0_ &= -3;
                this.type_ = 0;
                onChanged();
                return this;
            }

            /**
             * Drops the UI element and clears bit 64 with -65; an existing field builder is kept
             * but emptied.
             */
            public Builder clearUiElement() {
                SingleFieldBuilderV3<UIElementValue, UIElementValue.Builder, UIElementValueOrBuilder> singleFieldBuilderV3 = this.uiElementBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.uiElement_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -65;
                return this;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * Returns the field builder's message once it exists, building an open nested builder
             * if needed; otherwise the plain field or Color's default.
             */
            @Override
            public Color getColor() {
                SingleFieldBuilderV3<Color, Color.Builder, ColorOrBuilder> singleFieldBuilderV3 = this.colorBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Color color = this.color_;
                    return color == null ? Color.getDefaultInstance() : color;
                }
                return singleFieldBuilderV3.getMessage();
            }

            /**
             * Sets bit 32 and reports a change before returning the nested builder, so merely
             * asking makes the color present; build then yields at least a default Color.
             */
            public Color.Builder getColorBuilder() {
                this.bitField0_ |= 32;
                onChanged();
                return getColorFieldBuilder().getBuilder();
            }

            /**
             * Returns the live nested builder when one is open, so reading does not force a build.
             */
            @Override
            public ColorOrBuilder getColorOrBuilder() {
                SingleFieldBuilderV3<Color, Color.Builder, ColorOrBuilder> singleFieldBuilderV3 = this.colorBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                Color color = this.color_;
                return color == null ? Color.getDefaultInstance() : color;
            }

            @Override
            public CustomValue getDefaultInstanceForType() {
                return CustomValue.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return CustomValueProtos.internal_static_com_zoho_shapes_CustomValue_descriptor;
            }

            /**
             * Hyperlink is read from its field builder when present, else from the plain field
             * with a default fallback.
             */
            @Override
            public HyperLink getHyperlink() {
                SingleFieldBuilderV3<HyperLink, HyperLink.Builder, HyperLinkOrBuilder> singleFieldBuilderV3 = this.hyperlinkBuilder_;
                if (singleFieldBuilderV3 == null) {
                    HyperLink hyperLink = this.hyperlink_;
                    return hyperLink == null ? HyperLink.getDefaultInstance() : hyperLink;
                }
                return singleFieldBuilderV3.getMessage();
            }

            /**
             * Marks hyperlink present with bit 16 as soon as its builder is requested.
             */
            public HyperLink.Builder getHyperlinkBuilder() {
                this.bitField0_ |= 16;
                onChanged();
                return getHyperlinkFieldBuilder().getBuilder();
            }

            /**
             * Current view of the hyperlink without building: the open builder, the stored
             * message, or the default.
             */
            @Override
            public HyperLinkOrBuilder getHyperlinkOrBuilder() {
                SingleFieldBuilderV3<HyperLink, HyperLink.Builder, HyperLinkOrBuilder> singleFieldBuilderV3 = this.hyperlinkBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                HyperLink hyperLink = this.hyperlink_;
                return hyperLink == null ? HyperLink.getDefaultInstance() : hyperLink;
            }

            /**
             * Decodes a ByteString id on demand and keeps the String; bytes set through setIdBytes
             * were validated as UTF-8 first.
             */
            @Override
            public String getId() {
                Object obj = this.id_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String str = ((ByteString) obj).toString(Internal.UTF_8);
                this.id_ = str;
                return str;
            }

            /**
             * Encodes a String id once and keeps the ByteString, so repeated calls return the same
             * object.
             */
            @Override
            public ByteString getIdBytes() {
                Object obj = this.id_;
                if (!(obj instanceof String)) {
                    return (ByteString) obj;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.id_ = copyFromUtf8;
                return copyFromUtf8;
            }

            /**
             * Picture comes from its field builder when created; otherwise a null field reads as
             * PictureValue's default instance.
             */
            @Override
            public PictureValue getPicture() {
                SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> singleFieldBuilderV3 = this.pictureBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PictureValue pictureValue = this.picture_;
                    return pictureValue == null ? PictureValue.getDefaultInstance() : pictureValue;
                }
                return singleFieldBuilderV3.getMessage();
            }

            /**
             * Requesting the picture builder sets bit 8 and hands the value over to the field
             * builder.
             */
            public PictureValue.Builder getPictureBuilder() {
                this.bitField0_ |= 8;
                onChanged();
                return getPictureFieldBuilder().getBuilder();
            }

            /**
             * Returns the open picture builder or the stored picture, never null.
             */
            @Override
            public PictureValueOrBuilder getPictureOrBuilder() {
                SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> singleFieldBuilderV3 = this.pictureBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                PictureValue pictureValue = this.picture_;
                return pictureValue == null ? PictureValue.getDefaultInstance() : pictureValue;
            }

            /**
             * Rich text lookup: field builder message first, then the plain field, then TextBody's
             * default instance.
             */
            @Override
            public TextBody getRichText() {
                SingleFieldBuilderV3<TextBody, TextBody.Builder, TextBodyOrBuilder> singleFieldBuilderV3 = this.richTextBuilder_;
                if (singleFieldBuilderV3 == null) {
                    TextBody textBody = this.richText_;
                    return textBody == null ? TextBody.getDefaultInstance() : textBody;
                }
                return singleFieldBuilderV3.getMessage();
            }

            /**
             * Sets bit 4 on request, so an unedited rich text builder still produces a present,
             * default TextBody.
             */
            public TextBody.Builder getRichTextBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return getRichTextFieldBuilder().getBuilder();
            }

            /**
             * Lets callers read pending rich-text edits without building them.
             */
            @Override
            public TextBodyOrBuilder getRichTextOrBuilder() {
                SingleFieldBuilderV3<TextBody, TextBody.Builder, TextBodyOrBuilder> singleFieldBuilderV3 = this.richTextBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                TextBody textBody = this.richText_;
                return textBody == null ? TextBody.getDefaultInstance() : textBody;
            }

            /**
             * Unknown stored numbers read back as UNRECOGNIZED, exactly as in the message.
             */
            @Override
            public CustomValueType getType() {
                CustomValueType valueOf = CustomValueType.valueOf(this.type_);
                return valueOf == null ? CustomValueType.UNRECOGNIZED : valueOf;
            }

            @Override
            public int getTypeValue() {
                return this.type_;
            }

            /**
             * UI element is taken from its field builder when it exists, otherwise from the plain
             * field or the default instance.
             */
            @Override
            public UIElementValue getUiElement() {
                SingleFieldBuilderV3<UIElementValue, UIElementValue.Builder, UIElementValueOrBuilder> singleFieldBuilderV3 = this.uiElementBuilder_;
                if (singleFieldBuilderV3 == null) {
                    UIElementValue uIElementValue = this.uiElement_;
                    return uIElementValue == null ? UIElementValue.getDefaultInstance() : uIElementValue;
                }
                return singleFieldBuilderV3.getMessage();
            }

            /**
             * Asking for the UI element builder sets bit 64 and routes later edits of the nested
             * message through this builder.
             */
            public UIElementValue.Builder getUiElementBuilder() {
                this.bitField0_ |= 64;
                onChanged();
                return getUiElementFieldBuilder().getBuilder();
            }

            /**
             * Returns the open UIElementValue builder or the stored message as a read-only view.
             */
            @Override
            public UIElementValueOrBuilder getUiElementOrBuilder() {
                SingleFieldBuilderV3<UIElementValue, UIElementValue.Builder, UIElementValueOrBuilder> singleFieldBuilderV3 = this.uiElementBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                UIElementValue uIElementValue = this.uiElement_;
                return uIElementValue == null ? UIElementValue.getDefaultInstance() : uIElementValue;
            }

            /**
             * The builder's has* methods test the same bit values the message uses, which
             * buildPartial copies unchanged.
             */
            @Override
            public boolean hasColor() {
                return (this.bitField0_ & 32) != 0;
            }

            @Override
            public boolean hasHyperlink() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override
            public boolean hasId() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public boolean hasPicture() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public boolean hasRichText() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public boolean hasType() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public boolean hasUiElement() {
                return (this.bitField0_ & 64) != 0;
            }

            /**
             * Shares the message's accessor table, bound for both CustomValue and this Builder.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CustomValueProtos.internal_static_com_zoho_shapes_CustomValue_fieldAccessorTable.ensureFieldAccessorsInitialized(CustomValue.class, Builder.class);
            }

            /**
             * Evaluated on every call rather than cached, because the builder can change; checks
             * the same four sub-messages as the message version.
             */
            @Override
            public final boolean isInitialized() {
                if (hasRichText() && !getRichText().isInitialized()) {
                    return false;
                }
                if (hasHyperlink() && !getHyperlink().isInitialized()) {
                    return false;
                }
                if (!hasColor() || getColor().isInitialized()) {
                    return !hasUiElement() || getUiElement().isInitialized();
                }
                return false;
            }

            /**
             * Without a field builder, replaces the color when it is absent, null or the shared
             * default, and otherwise merges into a copy built from the current color; with a field
             * builder the merge happens there. Bit 32 is set in both cases.
             */
            public Builder mergeColor(Color color2) {
                Color color3;
                SingleFieldBuilderV3<Color, Color.Builder, ColorOrBuilder> singleFieldBuilderV3 = this.colorBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 32) == 0 || (color3 = this.color_) == null || color3 == Color.getDefaultInstance()) {
                        this.color_ = color2;
                    } else {
                        this.color_ = Color.newBuilder(this.color_).mergeFrom(color2).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(color2);
                }
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Typed merge for CustomValue; other Message types go through the superclass's
             * reflective merge.
             */
            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof CustomValue) {
                    return mergeFrom((CustomValue) message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Parses a whole CustomValue without the initialization check and merges it; on
             * failure the fields read so far are merged first, then the error is rethrown with any
             * wrapped IOException unwrapped.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                CustomValue unfinished = null;
                CustomValue parsed;
                try {
                    try {
                        parsed = PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (CustomValue) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw th;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            /**
             * Hyperlink merge: replace when nothing meaningful is held, otherwise combine field by
             * field through a HyperLink builder, then set bit 16.
             */
            public Builder mergeHyperlink(HyperLink hyperLink) {
                HyperLink hyperLink2;
                SingleFieldBuilderV3<HyperLink, HyperLink.Builder, HyperLinkOrBuilder> singleFieldBuilderV3 = this.hyperlinkBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 16) == 0 || (hyperLink2 = this.hyperlink_) == null || hyperLink2 == HyperLink.getDefaultInstance()) {
                        this.hyperlink_ = hyperLink;
                    } else {
                        this.hyperlink_ = HyperLink.newBuilder(this.hyperlink_).mergeFrom(hyperLink).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(hyperLink);
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Picture merge replaces an absent or default picture and otherwise combines through a
             * new PictureValue builder, leaving bit 8 set.
             */
            public Builder mergePicture(PictureValue pictureValue) {
                PictureValue pictureValue2;
                SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> singleFieldBuilderV3 = this.pictureBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 8) == 0 || (pictureValue2 = this.picture_) == null || pictureValue2 == PictureValue.getDefaultInstance()) {
                        this.picture_ = pictureValue;
                    } else {
                        this.picture_ = PictureValue.newBuilder(this.picture_).mergeFrom(pictureValue).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(pictureValue);
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Rich text merge follows the same replace-or-combine rule and sets bit 4 afterwards.
             */
            public Builder mergeRichText(TextBody textBody) {
                TextBody textBody2;
                SingleFieldBuilderV3<TextBody, TextBody.Builder, TextBodyOrBuilder> singleFieldBuilderV3 = this.richTextBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 4) == 0 || (textBody2 = this.richText_) == null || textBody2 == TextBody.getDefaultInstance()) {
                        this.richText_ = textBody;
                    } else {
                        this.richText_ = TextBody.newBuilder(this.richText_).mergeFrom(textBody).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(textBody);
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Merging the default instance does nothing. Otherwise the id is copied in its stored
             * form without conversion, type overwrites, each present sub-message merges through
             * its merge method, and unknown fields are appended.
             */
            public Builder mergeFrom(CustomValue customValue) {
                if (customValue == CustomValue.getDefaultInstance()) {
                    return this;
                }
                if (customValue.hasId()) {
                    this.bitField0_ |= 1;
                    this.id_ = customValue.id_;
                    onChanged();
                }
                if (customValue.hasType()) {
                    setType(customValue.getType());
                }
                if (customValue.hasRichText()) {
                    mergeRichText(customValue.getRichText());
                }
                if (customValue.hasPicture()) {
                    mergePicture(customValue.getPicture());
                }
                if (customValue.hasHyperlink()) {
                    mergeHyperlink(customValue.getHyperlink());
                }
                if (customValue.hasColor()) {
                    mergeColor(customValue.getColor());
                }
                if (customValue.hasUiElement()) {
                    mergeUiElement(customValue.getUiElement());
                }
                mergeUnknownFields(customValue.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            /**
             * Merging into an existing non-default UI element goes through
             * UIElementValue.Builder.mergeFrom, so its own sub-messages merge recursively.
             */
            public Builder mergeUiElement(UIElementValue uIElementValue) {
                UIElementValue uIElementValue2;
                SingleFieldBuilderV3<UIElementValue, UIElementValue.Builder, UIElementValueOrBuilder> singleFieldBuilderV3 = this.uiElementBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 64) == 0 || (uIElementValue2 = this.uiElement_) == null || uIElementValue2 == UIElementValue.getDefaultInstance()) {
                        this.uiElement_ = uIElementValue;
                    } else {
                        this.uiElement_ = UIElementValue.newBuilder(this.uiElement_).mergeFrom(uIElementValue).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(uIElementValue);
                }
                this.bitField0_ |= 64;
                return this;
            }

            /**
             * Replaces the color outright and sets bit 32; the plain path throws
             * NullPointerException for null.
             */
            public Builder setColor(Color color2) {
                SingleFieldBuilderV3<Color, Color.Builder, ColorOrBuilder> singleFieldBuilderV3 = this.colorBuilder_;
                if (singleFieldBuilderV3 == null) {
                    color2.getClass();
                    this.color_ = color2;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(color2);
                }
                this.bitField0_ |= 32;
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder) super.setField(fieldDescriptor, obj);
            }

            /**
             * Stores the given hyperlink as the whole new value rather than merging it.
             */
            public Builder setHyperlink(HyperLink hyperLink) {
                SingleFieldBuilderV3<HyperLink, HyperLink.Builder, HyperLinkOrBuilder> singleFieldBuilderV3 = this.hyperlinkBuilder_;
                if (singleFieldBuilderV3 == null) {
                    hyperLink.getClass();
                    this.hyperlink_ = hyperLink;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(hyperLink);
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Throws NullPointerException for null and stores the String as is, leaving encoding
             * to getIdBytes or serialization.
             */
            public Builder setId(String str) {
                str.getClass();
                this.bitField0_ |= 1;
                this.id_ = str;
                onChanged();
                return this;
            }

            /**
             * Rejects bytes that are not valid UTF-8 with IllegalArgumentException from
             * checkByteStringIsUtf8 before storing them, so later decoding in getId cannot lose
             * data.
             */
            public Builder setIdBytes(ByteString byteString) {
                byteString.getClass();
                AbstractMessageLite.checkByteStringIsUtf8(byteString);
                this.bitField0_ |= 1;
                this.id_ = byteString;
                onChanged();
                return this;
            }

            /**
             * Replaces the picture and sets bit 8, rejecting null on the plain path.
             */
            public Builder setPicture(PictureValue pictureValue) {
                SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> singleFieldBuilderV3 = this.pictureBuilder_;
                if (singleFieldBuilderV3 == null) {
                    pictureValue.getClass();
                    this.picture_ = pictureValue;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(pictureValue);
                }
                this.bitField0_ |= 8;
                return this;
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
            }

            /**
             * Sets the rich text outright, discarding any earlier rich text instead of merging.
             */
            public Builder setRichText(TextBody textBody) {
                SingleFieldBuilderV3<TextBody, TextBody.Builder, TextBodyOrBuilder> singleFieldBuilderV3 = this.richTextBuilder_;
                if (singleFieldBuilderV3 == null) {
                    textBody.getClass();
                    this.richText_ = textBody;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(textBody);
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Stores the enum's number and sets bit 2; UNRECOGNIZED throws
             * IllegalArgumentException from getNumber, and null throws NullPointerException.
             */
            public Builder setType(CustomValueType customValueType) {
                customValueType.getClass();
                this.bitField0_ |= 2;
                this.type_ = customValueType.getNumber();
                onChanged();
                return this;
            }

            /**
             * Accepts any int, so a number with no CustomValueType constant can be stored; getType
             * then reports UNRECOGNIZED while the raw number is serialized.
             */
            public Builder setTypeValue(int i) {
                this.bitField0_ |= 2;
                this.type_ = i;
                onChanged();
                return this;
            }

            /**
             * Replaces the UI element with the given message and sets bit 64.
             */
            public Builder setUiElement(UIElementValue uIElementValue) {
                SingleFieldBuilderV3<UIElementValue, UIElementValue.Builder, UIElementValueOrBuilder> singleFieldBuilderV3 = this.uiElementBuilder_;
                if (singleFieldBuilderV3 == null) {
                    uIElementValue.getClass();
                    this.uiElement_ = uIElementValue;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(uIElementValue);
                }
                this.bitField0_ |= 64;
                return this;
            }

            /**
             * Builds the given UIElementValue builder, which throws if its list input is not
             * initialized, and stores the snapshot.
             */
            public Builder setUiElement(UIElementValue.Builder builder) {
                SingleFieldBuilderV3<UIElementValue, UIElementValue.Builder, UIElementValueOrBuilder> singleFieldBuilderV3 = this.uiElementBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.uiElement_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 64;
                return this;
            }

            /**
             * Stores a built Color; later edits to the passed builder do not reach this one.
             */
            public Builder setColor(Color.Builder builder) {
                SingleFieldBuilderV3<Color, Color.Builder, ColorOrBuilder> singleFieldBuilderV3 = this.colorBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.color_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Snapshots the hyperlink builder through build, which fails if the hyperlink is not
             * initialized.
             */
            public Builder setHyperlink(HyperLink.Builder builder) {
                SingleFieldBuilderV3<HyperLink, HyperLink.Builder, HyperLinkOrBuilder> singleFieldBuilderV3 = this.hyperlinkBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.hyperlink_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Builds the picture builder once and stores the result as the new picture.
             */
            public Builder setPicture(PictureValue.Builder builder) {
                SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> singleFieldBuilderV3 = this.pictureBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.picture_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Stores a built TextBody; build throws if the rich text is not initialized.
             */
            public Builder setRichText(TextBody.Builder builder) {
                SingleFieldBuilderV3<TextBody, TextBody.Builder, TextBodyOrBuilder> singleFieldBuilderV3 = this.richTextBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.richText_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 4;
                return this;
            }
        }
    }

    /**
     * Read-only accessors implemented by both CustomValue and CustomValue.Builder; in both, each
     * getter for a message-typed field returns a default instance when the field is absent.
     */
    public interface CustomValueOrBuilder extends MessageOrBuilder {
        ColorProtos.Color getColor();

        ColorProtos.ColorOrBuilder getColorOrBuilder();

        HyperLinkProtos.HyperLink getHyperlink();

        HyperLinkProtos.HyperLinkOrBuilder getHyperlinkOrBuilder();

        String getId();

        ByteString getIdBytes();

        PictureValueProtos.PictureValue getPicture();

        PictureValueProtos.PictureValueOrBuilder getPictureOrBuilder();

        TextBodyProtos.TextBody getRichText();

        TextBodyProtos.TextBodyOrBuilder getRichTextOrBuilder();

        CustomValue.CustomValueType getType();

        int getTypeValue();

        CustomValue.UIElementValue getUiElement();

        CustomValue.UIElementValueOrBuilder getUiElementOrBuilder();

        boolean hasColor();

        boolean hasHyperlink();

        boolean hasId();

        boolean hasPicture();

        boolean hasRichText();

        boolean hasType();

        boolean hasUiElement();
    }
}
