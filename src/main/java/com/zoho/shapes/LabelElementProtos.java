/*
 * Defines the protocol-buffer message types for a label element, together with their builders,
 * enums and the descriptor data that runtime reflection uses. A LabelElement carries a type number
 * and a text, and optionally a BGLabel holding a color and a StatusLabel holding a color and a
 * StatusSymbol; the StatusSymbol holds a symbol type number and color tweaks. Builders collect
 * values and presence bits in bitField0_, and buildPartial copies them into a new message through
 * static setter helpers. After construction, only those setters change a message. Parsing goes
 * through each class's PARSER, which runs a tag-loop constructor, and writeTo and
 * getSerializedSize emit the set fields in field-number order, then the unknown fields. The static
 * initializer at the bottom fills the descriptor and accessor-table fields by position, and it
 * must run before any getter for those fields is used.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.a0_2;
import com.google.protobuf.f3_2;
import com.google.protobuf.k0_2;
import com.google.protobuf.o2_2;
import com.google.protobuf.t3_2;
import com.google.protobuf.t_2;
import com.google.protobuf.v_2;
import com.google.protobuf.x0_2;

import hashing.HashMixer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LabelElementProtos {
    /**
     * Private, so the holder class is never instantiated. All access goes through its static
     * members, and loading the class runs the static initializer that fills the descriptor fields
     * the nested message classes read.
     */
    private LabelElementProtos() {
    }

    /**
     * The body is empty because nothing is registered here. Callers that register extensions for
     * every file can still call it without a special case.
     */
    public static void registerAllExtensions(com.google.protobuf.k0_2 extensionRegistry) {
    }

    /**
     * The cast succeeds only when the given registry is also a k0_2; otherwise the Java cast
     * throws ClassCastException before the other overload runs.
     */
    public static void registerAllExtensions(com.google.protobuf.i0_2 registry) {
        registerAllExtensions((com.google.protobuf.k0_2) registry);
    }

    /**
     * Read-only view shared by LabelElement and its Builder, so code that only inspects values can
     * take either a finished message or one still being assembled.
     */
    public interface LabelElementOrBuilder extends com.google.protobuf.y1_2 {
        LabelElement.BGLabel getBgLabel();

        LabelElement.BGLabelOrBuilder getBgLabelOrBuilder();

        LabelElement.StatusLabel getStatusLabel();

        LabelElement.StatusLabelOrBuilder getStatusLabelOrBuilder();

        String getText();

        ByteString getTextBytes();

        /**
         * Returns the enum constant for the stored number, or UNRECOGNIZED when no constant has
         * that number. getTypeValue below gives the raw number in every case.
         */
        LabelElement.LabelElementType getType();

        int getTypeValue();

        /**
         * Presence is tracked apart from the value. Each has method reports one bit of bitField0_,
         * so a field explicitly set to its default value still reports true.
         */
        boolean hasBgLabel();

        boolean hasStatusLabel();

        boolean hasText();

        boolean hasType();
    }

    /**
     * Message with four fields, each with its own presence bit. Instances come from the tag-loop
     * constructor when parsing, from Builder.buildPartial when building, or are the shared
     * DEFAULT_INSTANCE.
     */
    public static final class LabelElement extends GeneratedMessageV3 implements LabelElementOrBuilder {
        /**
         * Field numbers as they appear on the wire. A tag is the field number shifted left three
         * bits and ORed with the wire type, so bgLabel (3, length-delimited wire type 2) reads as
         * 3<<3|2 = 26 in the parsing constructor, and statusLabel (4) reads as 34.
         */
        public static final int BGLABEL_FIELD_NUMBER = 3;
        public static final int STATUSLABEL_FIELD_NUMBER = 4;
        public static final int TEXT_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty message. getDefaultInstance returns it, the sub-message getters substitute
         * it when nothing is stored, newBuilder starts from it, and toBuilder recognises it by
         * identity.
         */
        private static final LabelElement DEFAULT_INSTANCE = new LabelElement();
        /**
         * Single parser instance for this type. parsePartialFrom hands the reader to the parsing
         * constructor; every static parseFrom overload uses this object, and parser(),
         * internalParser() and getParserForType() return it.
         */
        private static final com.google.protobuf.j2_2<LabelElement> PARSER = new com.google.protobuf.b_2<LabelElement>(0) {
            @Override
            public LabelElement parsePartialFrom(t_2 input, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
                // The null AttachmentStorage only selects the public three-argument constructor,
                // which ignores it and forwards to the private parsing constructor.
                return new LabelElement(input, extensionRegistry, (AttachmentStorage) null);
            }
        };
        private BGLabel bgLabel_;
        /**
         * Presence bits: 1 for type, 2 for text, 4 for bgLabel and 8 for statusLabel. The has
         * methods, writeTo, getSerializedSize, equals and hashCode all read these bits rather than
         * testing the field values.
         */
        private int bitField0_;
        /**
         * Cached result of isInitialized: -1 means not yet computed, 0 means false and 1 means
         * true. Both message constructors set it to -1.
         */
        private byte memoizedIsInitialized;
        private StatusLabel statusLabel_;
        /**
         * Holds either a String or a ByteString. getText and getTextBytes each swap in the form
         * they produce, and the field is volatile so a swapped reference is visible to other
         * threads reading the same message.
         */
        private volatile Object text_;
        /**
         * Raw enum number. Any int read from the wire or stored by the builder is kept, including
         * numbers that LabelElementType has no constant for.
         */
        private int type_;

        /**
         * Used by buildPartial. The field values and bitField0_ are written right afterwards
         * through the static setters, so this constructor only resets the initialization cache.
         */
        private LabelElement(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Builds the empty state used for DEFAULT_INSTANCE and newInstance, and as the starting
         * point of the parsing constructor: type number 0, text at its literal default, no
         * sub-messages and no presence bits.
         */
        private LabelElement() {
            this.memoizedIsInitialized = (byte) -1;
            this.type_ = 0;
            this.text_ = "";
        }

        /**
         * Reads tags until the input ends or parseUnknownField asks to stop, storing each known
         * field and setting its presence bit. Anything unrecognised is kept in unknownFields, so
         * writeTo later writes it back out.
         */
        private LabelElement(t_2 input, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
            this();
            // Calling getClass on a null registry throws NullPointerException, so a missing
            // registry fails here before any input is read.
            extensionRegistry.getClass();
            // Collects unrecognised fields while parsing. It becomes this.unknownFields on both
            // the normal exit and the failing exit.
            t3_2.b_2 unknownFieldsBuilder = t3_2.i();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag of 0 skips every branch below and reaches done = true. The
                        // protobuf wire format never uses 0 as a real tag, so it marks the end of
                        // the input.
                        int tag = input.Z();
                        if (tag != 0) {
                            // Tag 8 is field 1 with the varint wire type (1<<3|0). The presence
                            // bit is set and the number is stored as read, so a later occurrence
                            // of the same tag overwrites an earlier one.
                            if (tag == 8) {
                                int type = input.A();
                                this.bitField0_ = 1 | this.bitField0_;
                                this.type_ = type;
                                continue;
                            }
                            // Tag 18 is field 2, length-delimited (2<<3|2). The value is stored in
                            // the form the reader returns, and getText or getTextBytes convert it
                            // when asked.
                            if (tag == 18) {
                                this.text_ = input.Y();
                                this.bitField0_ |= 2;
                                continue;
                            }
                            // Tag 26 is field 3 (3<<3|2). When a bgLabel was already read, the
                            // stored value becomes a builder and the new one is merged into it, so
                            // two occurrences of field 3 combine instead of the second replacing
                            // the first.
                            if (tag == 26) {
                                BGLabel.Builder builder;
                                // Bit 4 set means an earlier occurrence of field 3 was stored, so
                                // bgLabel_ is non-null here and toBuilder can be called on it.
                                if ((this.bitField0_ & 4) != 0) {
                                    builder = this.bgLabel_.toBuilder();
                                } else {
                                    builder = null;
                                }
                                BGLabel bGLabel = input.I(BGLabel.parser(), extensionRegistry);
                                this.bgLabel_ = bGLabel;
                                // Only on a repeated occurrence: the value just read is merged
                                // onto the earlier one, and the combined result replaces the
                                // assignment made just above.
                                if (builder != null) {
                                    builder.mergeFrom(bGLabel);
                                    this.bgLabel_ = builder.buildPartial();
                                }
                                this.bitField0_ |= 4;
                                continue;
                            }
                            // Tag 34 is field 4 (4<<3|2). It is handled like field 3, but against
                            // bit 8 and statusLabel_.
                            if (tag == 34) {
                                StatusLabel.Builder builder;
                                if ((this.bitField0_ & 8) != 0) {
                                    builder = this.statusLabel_.toBuilder();
                                } else {
                                    builder = null;
                                }
                                StatusLabel statusLabel = input.I(StatusLabel.parser(), extensionRegistry);
                                this.statusLabel_ = statusLabel;
                                if (builder != null) {
                                    builder.mergeFrom(statusLabel);
                                    this.statusLabel_ = builder.buildPartial();
                                }
                                this.bitField0_ |= 8;
                                continue;
                            }
                            // Unrecognised tags are stored in unknownFieldsBuilder. When
                            // parseUnknownField returns false, the loop ends exactly as if tag 0
                            // had been read.
                            if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (com.google.protobuf.y0_2 e) {
                        throw e.l(this);
                    } catch (IOException e2) {
                        // Other I/O failures are wrapped in a new instance of the parser's
                        // exception type that also gets a reference to this message, so both kinds
                        // of failure reach callers as one exception type.
                        com.google.protobuf.y0_2 exception = new com.google.protobuf.y0_2(e2);
                        exception.a = this;
                        throw exception;
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Normal exit. The finishing steps are the same as on the failure path, so a fully
            // parsed message and a partial one end in the same state.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        /**
         * Static lookup into the holder's descriptor field, which the static initializer at the
         * end of LabelElementProtos must already have set.
         */
        public static final a0_2.b_2 getDescriptor() {
            return LabelElementProtos.getLabelElementDescriptor();
        }

        /**
         * Returns the one shared empty instance; identity checks in toBuilder and in
         * Builder.mergeFrom compare against this object.
         */
        public static LabelElement getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Goes through toBuilder on DEFAULT_INSTANCE, which takes the short path and returns an
         * empty builder without merging anything.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts empty and merges the prototype. The result holds only the fields whose presence
         * bits are set in labelElement, plus its unknown fields.
         */
        public static Builder newBuilder(LabelElement labelElement) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(labelElement);
        }

        /**
         * Delimited parsing reads a length prefix before the message body, so several messages
         * written one after another can be read back from a single stream.
         */
        public static LabelElement parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (LabelElement) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static LabelElement parseDelimitedFrom(InputStream inputStream, k0_2 extensionRegistry) throws IOException {
            return (LabelElement) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        /**
         * The ByteBuffer, ByteString and byte-array overloads call PARSER directly and declare
         * only the parser exception. The stream and reader overloads go through the
         * GeneratedMessageV3 helpers and may also raise IOException.
         */
        public static LabelElement parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.y0_2 {
            return (LabelElement) PARSER.parseFrom(byteBuffer);
        }

        public static LabelElement parseFrom(ByteBuffer byteBuffer, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
            return (LabelElement) PARSER.parseFrom(byteBuffer, extensionRegistry);
        }

        public static LabelElement parseFrom(ByteString byteString) throws com.google.protobuf.y0_2 {
            return (LabelElement) PARSER.parseFrom(byteString);
        }

        public static LabelElement parseFrom(ByteString byteString, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
            return (LabelElement) PARSER.parseFrom(byteString, extensionRegistry);
        }

        public static LabelElement parseFrom(byte[] bArr) throws com.google.protobuf.y0_2 {
            return (LabelElement) PARSER.parseFrom(bArr);
        }

        public static LabelElement parseFrom(byte[] bArr, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
            return (LabelElement) PARSER.parseFrom(bArr, extensionRegistry);
        }

        /**
         * Unlike parseDelimitedFrom, this reads no length prefix; the message runs to the end of
         * the stream.
         */
        public static LabelElement parseFrom(InputStream inputStream) throws IOException {
            return (LabelElement) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static LabelElement parseFrom(InputStream inputStream, k0_2 extensionRegistry) throws IOException {
            return (LabelElement) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static LabelElement parseFrom(t_2 input) throws IOException {
            return (LabelElement) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LabelElement parseFrom(t_2 input, k0_2 extensionRegistry) throws IOException {
            return (LabelElement) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Same object as internalParser and getParserForType. The typed return type spares callers
         * a cast.
         */
        public static com.google.protobuf.j2_2<LabelElement> parser() {
            return PARSER;
        }

        public static com.google.protobuf.j2_2 internalParser() {
            return PARSER;
        }

        /**
         * Returns whichever form text_ holds, String or ByteString, so Builder.mergeFrom can copy
         * the text without forcing a conversion.
         */
        public static Object getRawText(LabelElement labelElement) {
            return labelElement.text_;
        }

        /**
         * These static setters write private fields directly and leave bitField0_ alone.
         * buildPartial calls them, then sets all presence bits at once through setBitField0.
         */
        public static void setBgLabel2(LabelElement labelElement, BGLabel bgLabel) {
            labelElement.bgLabel_ = bgLabel;
        }

        /**
         * Replaces the whole presence word, so callers pass every bit they want kept; for example,
         * 4|8 = 12 marks a message that has only the two sub-labels.
         */
        public static void setBitField0(LabelElement labelElement, int bitField0) {
            labelElement.bitField0_ = bitField0;
        }

        public static void setStatusLabel2(LabelElement labelElement, StatusLabel statusLabel) {
            labelElement.statusLabel_ = statusLabel;
        }

        /**
         * Accepts either String or ByteString. getText and getTextBytes handle both, so no
         * conversion is needed here.
         */
        public static void setText2(LabelElement labelElement, Object text) {
            labelElement.text_ = text;
        }

        /**
         * Stores any int without checking it against LabelElementType.
         */
        public static void setType17(LabelElement labelElement, int type) {
            labelElement.type_ = type;
        }

        /**
         * Fetches the shared accessor table from the holder and passes it the message and builder
         * classes before returning it. Reflective field access goes through this table.
         */
        public GeneratedMessageV3.d_2 internalGetFieldAccessorTable() {
            GeneratedMessageV3.d_2 labelElementFieldAccessorTable = LabelElementProtos.getLabelElementFieldAccessorTable();
            labelElementFieldAccessorTable.d(LabelElement.class, Builder.class);
            return labelElementFieldAccessorTable;
        }

        /**
         * Two LabelElement objects are equal when every field has the same presence and, where
         * present, the same value, and their unknown fields are equal. An argument that is not a
         * LabelElement goes to the superclass comparison.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LabelElement)) {
                return super.equals(obj);
            }
            LabelElement labelElement = (LabelElement) obj;
            // Presence must match first. A message whose type was explicitly set to 0 differs from
            // one whose type was never set, although getTypeValue returns 0 for both.
            if (hasType() != labelElement.hasType()) {
                return false;
            }
            // Raw numbers are compared, so two messages holding the same unknown number are equal
            // even though getType returns UNRECOGNIZED for both.
            if (hasType() && this.type_ != labelElement.type_) {
                return false;
            }
            if (hasText() != labelElement.hasText()) {
                return false;
            }
            // Goes through getText, which may replace a stored ByteString with its String form on
            // either message as a side effect.
            if (hasText() && !getText().equals(labelElement.getText())) {
                return false;
            }
            if (hasBgLabel() != labelElement.hasBgLabel()) {
                return false;
            }
            // Delegates to BGLabel.equals, so nested colors and the label's own unknown fields
            // take part in the comparison.
            if (hasBgLabel() && !getBgLabel().equals(labelElement.getBgLabel())) {
                return false;
            }
            if (hasStatusLabel() != labelElement.hasStatusLabel()) {
                return false;
            }
            // Status labels are compared only when both are present, and the unknown fields must
            // also match for the result to be true.
            if ((!hasStatusLabel() || getStatusLabel().equals(labelElement.getStatusLabel())) && this.unknownFields.equals(labelElement.unknownFields)) {
                return true;
            }
            return false;
        }

        /**
         * Instance-level access to the same shared empty message that getDefaultInstance returns.
         */
        public LabelElement getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the shared empty BGLabel when nothing is stored. That result says nothing about
         * presence, so use hasBgLabel to tell an absent field from an empty one.
         */
        public BGLabel getBgLabel() {
            BGLabel bGLabel = this.bgLabel_;
            if (bGLabel == null) {
                return BGLabel.getDefaultInstance();
            }
            return bGLabel;
        }

        /**
         * Same fallback as getBgLabel. A built message has no nested builder, so the stored
         * BGLabel itself serves as the read-only view.
         */
        public BGLabelOrBuilder getBgLabelOrBuilder() {
            BGLabel bGLabel = this.bgLabel_;
            if (bGLabel == null) {
                return BGLabel.getDefaultInstance();
            }
            return bGLabel;
        }

        /**
         * Returns the class-wide PARSER, letting generic runtime code parse more messages of this
         * type.
         */
        public com.google.protobuf.j2_2<LabelElement> getParserForType() {
            return PARSER;
        }

        /**
         * The computed size is cached in memoizedSize, with -1 meaning not yet computed. Later
         * calls return the cached value without walking the fields again.
         */
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            // Only fields whose presence bit is set add to the size, in field-number order, which
            // matches what writeTo emits. An unset type adds 0 bytes even if type_ holds a number.
            int size = (this.bitField0_ & 1) != 0 ? v_2.k0(1, this.type_) : 0;
            if ((this.bitField0_ & 2) != 0) {
                size += GeneratedMessageV3.computeStringSize(2, this.text_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // Sub-message sizes come through getBgLabel and getStatusLabel, and each
                // sub-message caches its own getSerializedSize.
                size += v_2.F0(3, getBgLabel());
            }
            if ((this.bitField0_ & 8) != 0) {
                i2 = size + v_2.F0(4, getStatusLabel());
            } else {
                i2 = size;
            }
            // Unknown fields kept from parsing are added last, in step with writeTo, which writes
            // them after the known fields.
            int serializedSize = this.unknownFields.getSerializedSize() + i2;
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        /**
         * Falls back to the shared empty StatusLabel when nothing is stored; hasStatusLabel tells
         * absence apart.
         */
        public StatusLabel getStatusLabel() {
            StatusLabel statusLabel = this.statusLabel_;
            if (statusLabel == null) {
                return StatusLabel.getDefaultInstance();
            }
            return statusLabel;
        }

        public StatusLabelOrBuilder getStatusLabelOrBuilder() {
            StatusLabel statusLabel = this.statusLabel_;
            if (statusLabel == null) {
                return StatusLabel.getDefaultInstance();
            }
            return statusLabel;
        }

        /**
         * Converts a stored ByteString to a String once and keeps the String in text_, so repeated
         * calls return the same String without converting again.
         */
        public String getText() {
            Object obj = this.text_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String str = ((ByteString) obj).z0(x0_2.b);
            this.text_ = str;
            return str;
        }

        /**
         * The reverse of getText: a stored String becomes a ByteString once and is cached in
         * text_. Alternating calls to the two getters therefore keep swapping the stored form.
         */
        public ByteString getTextBytes() {
            Object obj = this.text_;
            if (obj instanceof String) {
                ByteString bytes = ByteString.E((String) obj);
                this.text_ = bytes;
                return bytes;
            }
            return (ByteString) obj;
        }

        /**
         * Numbers with no constant map to UNRECOGNIZED instead of null, so callers never receive
         * null. getTypeValue keeps the actual number: a stored 7 gives UNRECOGNIZED here and 7
         * there.
         */
        public LabelElementType getType() {
            LabelElementType valueOf = LabelElementType.valueOf(this.type_);
            if (valueOf == null) {
                return LabelElementType.UNRECOGNIZED;
            }
            return valueOf;
        }

        public int getTypeValue() {
            return this.type_;
        }

        /**
         * Unknown fields collected by the parsing constructor, or taken over from the builder when
         * built; an empty set when nothing was unrecognised.
         */
        public final t3_2 getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Bit 4 of bitField0_. It is set by parsing field 3 or by the builder's bgLabel setters
         * and merges.
         */
        public boolean hasBgLabel() {
            if ((this.bitField0_ & 4) != 0) {
                return true;
            }
            return false;
        }

        /**
         * Bit 8, the status-label counterpart of hasBgLabel.
         */
        public boolean hasStatusLabel() {
            if ((this.bitField0_ & 8) != 0) {
                return true;
            }
            return false;
        }

        /**
         * Bit 2. It is set whenever text was read or assigned, even when the value equals the
         * default text.
         */
        public boolean hasText() {
            if ((this.bitField0_ & 2) != 0) {
                return true;
            }
            return false;
        }

        /**
         * Bit 1. It is set for any type number read or assigned, recognised or not.
         */
        public boolean hasType() {
            if ((this.bitField0_ & 1) != 0) {
                return true;
            }
            return false;
        }

        /**
         * Cached in memoizedHashCode, where 0 means not yet computed, so a hash that comes out as
         * exactly 0 is recomputed on every call.
         */
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // Seeded from the descriptor's hash plus the constant 779, so the message type takes
            // part in the result.
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasType()) {
                // Each present field is folded in with its field number through HashMixer.mix, and
                // the field's own hash is added (for type, the raw number). Absent fields leave
                // the running value unchanged, as equals ignores their stored values.
                hashCode = this.type_ + HashMixer.mix(hashCode, 37, 1, 53);
            }
            if (hasText()) {
                hashCode = getText().hashCode() + HashMixer.mix(hashCode, 37, 2, 53);
            }
            if (hasBgLabel()) {
                hashCode = getBgLabel().hashCode() + HashMixer.mix(hashCode, 37, 3, 53);
            }
            if (hasStatusLabel()) {
                hashCode = getStatusLabel().hashCode() + HashMixer.mix(hashCode, 37, 4, 53);
            }
            // Unknown fields are folded in last, after the running value is multiplied by 29. The
            // result is then cached.
            int hashCode2 = this.unknownFields.hashCode() + (hashCode * 29);
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        /**
         * Only the sub-messages can make this false, since type and text have no requirement. The
         * check recurses into bgLabel and statusLabel when present and caches the verdict.
         */
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            // An absent sub-message is never inspected, so a message with neither label is always
            // initialized.
            if (hasBgLabel() && !getBgLabel().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasStatusLabel() || getStatusLabel().isInitialized()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            } else {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }

        /**
         * Same as the static newBuilder: an empty builder, not a copy of this message.
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Returns a fresh empty message; the argument is not used.
         */
        public Object newInstance(GeneratedMessageV3.e_2 unused) {
            return new LabelElement();
        }

        /**
         * Builder attached to a parent, so that changes made through nested builders are reported
         * upward through getParentForChildren.
         */
        public Builder newBuilderForType(GeneratedMessageV3.b_2 parent) {
            return new Builder(parent, (AttachmentStorage) null);
        }

        /**
         * The default instance has nothing to copy, so it gets a plain empty builder. Any other
         * message is merged into a new builder field by field.
         */
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder((AttachmentStorage) null);
            }
            return new Builder((AttachmentStorage) null).mergeFrom(this);
        }

        /**
         * Emits only the fields whose presence bit is set, in field-number order 1 to 4, then the
         * unknown fields. getSerializedSize must stay in step with this method.
         */
        public void writeTo(v_2 output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.h(1, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                GeneratedMessageV3.writeString(output, 2, this.text_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // getBgLabel substitutes the empty BGLabel when bgLabel_ is null, so a set bit 4
                // always produces a field 3 entry.
                output.L1(3, getBgLabel());
            }
            if ((this.bitField0_ & 8) != 0) {
                output.L1(4, getStatusLabel());
            }
            // Unknown fields go last, so data that was not understood while parsing is written
            // back out.
            this.unknownFields.writeTo(output);
        }

        /**
         * Read view of BGLabel shared with its builder: a single optional color.
         */
        public interface BGLabelOrBuilder extends com.google.protobuf.y1_2 {
            ColorProtos.Color getColor();

            ColorProtos.ColorOrBuilder getColorOrBuilder();

            boolean hasColor();
        }

        /**
         * Read view of StatusLabel shared with its builder: an optional color and an optional
         * symbol.
         */
        public interface StatusLabelOrBuilder extends com.google.protobuf.y1_2 {
            ColorProtos.Color getColor();

            ColorProtos.ColorOrBuilder getColorOrBuilder();

            StatusLabel.StatusSymbol getSymbol();

            StatusLabel.StatusSymbolOrBuilder getSymbolOrBuilder();

            boolean hasColor();

            boolean hasSymbol();
        }

        /**
         * Label kinds carried in LabelElement field 1. The wire value is each constant's number,
         * not its position.
         */
        public enum LabelElementType implements o2_2 {
            DEFAULT_LABEL_ELEMENT(0),
            BG(1),
            STATUS(2),
            /**
             * Stands for any number outside 0 to 2. It has no number of its own, so getNumber and
             * getValueDescriptor throw for it.
             */
            UNRECOGNIZED(-1);

            public static final int BG_VALUE = 1;
            public static final int DEFAULT_LABEL_ELEMENT_VALUE = 0;
            public static final int STATUS_VALUE = 2;
            /**
             * Maps numbers to constants for the runtime. It delegates to forNumber, so unknown
             * numbers give null here too.
             */
            private static final x0_2.d_2<LabelElementType> internalValueMap = new x0_2.d_2<LabelElementType>() {
                public LabelElementType findValueByNumber(int i) {
                    return LabelElementType.forNumber(i);
                }
            };
            /**
             * Copy of values() made once, so valueOf(descriptor) can index it without building a
             * new array on every call.
             */
            private static final LabelElementType[] VALUES = values();
            private final int value;

            private LabelElementType(int i) {
                this.value = i;
            }

            /**
             * Takes the entry at index 0 of a list from LabelElement's descriptor, so it depends
             * on this enum staying first in that list.
             */
            public static final a0_2.e_2 getDescriptor() {
                return (a0_2.e_2) LabelElement.getDescriptor().m().get(0);
            }

            public static x0_2.d_2<LabelElementType> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Same as forNumber: returns null, not UNRECOGNIZED, for an unknown number.
             */
            @Deprecated
            public static LabelElementType valueOf(int i) {
                return forNumber(i);
            }

            public final a0_2.e_2 getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * Builder.setType calls this, so passing UNRECOGNIZED there throws and type_ keeps its
             * old number.
             */
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            /**
             * Indexes the descriptor's value list by ordinal. That works only while the constants
             * stay declared in number order 0, 1, 2 with UNRECOGNIZED last; reordering them would
             * return the wrong descriptor.
             */
            public final a0_2.f_2 getValueDescriptor() {
                if (this != UNRECOGNIZED) {
                    return (a0_2.f_2) getDescriptor().n().get(ordinal());
                }
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }

            /**
             * Plain mapping from number to constant: 0 gives DEFAULT_LABEL_ELEMENT, 1 gives BG, 2
             * gives STATUS, and any other number, negatives included, gives null.
             */
            public static LabelElementType forNumber(int i) {
                if (i == 0) {
                    return DEFAULT_LABEL_ELEMENT;
                }
                if (i == 1) {
                    return BG;
                }
                if (i != 2) {
                    return null;
                }
                return STATUS;
            }

            /**
             * Accepts only descriptors that belong to this enum and throws
             * IllegalArgumentException for others. It returns UNRECOGNIZED or the VALUES entry
             * that the descriptor selects.
             */
            public static LabelElementType valueOf(a0_2.f_2 valueDescriptor) {
                if (valueDescriptor.d == getDescriptor()) {
                    int i = valueDescriptor.a;
                    if (i == -1) {
                        return UNRECOGNIZED;
                    }
                    return VALUES[i];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }
        }

        /**
         * Background-label message with a single optional color (field 1, bit 1). Parsing,
         * building, comparison and hashing follow the same pattern as LabelElement, reduced to one
         * field.
         */
        public static final class BGLabel extends GeneratedMessageV3 implements BGLabelOrBuilder {
            /**
             * Color is field 1 and length-delimited, so its tag is 1<<3|2 = 10.
             */
            public static final int COLOR_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0;
            private static final BGLabel DEFAULT_INSTANCE = new BGLabel();
            /**
             * Shared parser; each parse runs the tag-loop constructor below.
             */
            private static final com.google.protobuf.j2_2<BGLabel> PARSER = new com.google.protobuf.b_2<BGLabel>(0) {
                @Override
                public BGLabel parsePartialFrom(t_2 input, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
                    return new BGLabel(input, extensionRegistry, (AttachmentStorage) null);
                }
            };
            /**
             * Only bit 1 is used, marking color as present.
             */
            private int bitField0_;
            private ColorProtos.Color color_;
            /**
             * -1 until isInitialized first runs, then 0 or 1, as in LabelElement.
             */
            private byte memoizedIsInitialized;

            /**
             * Builder path: buildPartial writes color_ and bitField0_ afterwards through setColor5
             * and setBitField0.
             */
            private BGLabel(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = (byte) -1;
            }

            /**
             * Empty state: no color and no presence bit. It is used for DEFAULT_INSTANCE and as
             * the starting point for parsing.
             */
            private BGLabel() {
                this.memoizedIsInitialized = (byte) -1;
            }

            /**
             * Same tag loop as LabelElement's parser, but with one known tag; every other tag goes
             * to the unknown fields.
             */
            private BGLabel(t_2 input, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
                this();
                // A null registry fails here, through getClass, before the input is touched.
                extensionRegistry.getClass();
                t3_2.b_2 unknownFieldsBuilder = t3_2.i();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.Z();
                            if (tag != 0) {
                                // Tag 10 is field 1. A second occurrence is merged into the first
                                // color rather than replacing it.
                                if (tag == 10) {
                                    ColorProtos.Color.Builder builder;
                                    if ((this.bitField0_ & 1) != 0) {
                                        builder = this.color_.toBuilder();
                                    } else {
                                        builder = null;
                                    }
                                    ColorProtos.Color color = input.I(ColorProtos.Color.PARSER, extensionRegistry);
                                    this.color_ = color;
                                    if (builder != null) {
                                        builder.mergeFrom(color);
                                        this.color_ = builder.buildPartial();
                                    }
                                    this.bitField0_ |= 1;
                                    continue;
                                }
                                // Unknown tags are kept; a false result ends the loop.
                                if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (com.google.protobuf.y0_2 e) {
                            throw e.l(this);
                        } catch (IOException e2) {
                            // An IOException becomes the parser's exception type, which also gets
                            // this message.
                            com.google.protobuf.y0_2 exception = new com.google.protobuf.y0_2(e2);
                            exception.a = this;
                            throw exception;
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFieldsBuilder.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                // Normal completion: unknown fields are attached and extensions made immutable.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }

            /**
             * Resolved through the holder, so the holder's static initializer must already have
             * run.
             */
            public static final a0_2.b_2 getDescriptor() {
                return LabelElementProtos.getBGLabelDescriptor();
            }

            /**
             * The shared empty BGLabel. LabelElement.getBgLabel returns it when no background
             * label is stored.
             */
            public static BGLabel getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Empty builder; the default instance's toBuilder skips merging.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Copies every present field of the argument, and its unknown fields, into a fresh
             * builder.
             */
            public static Builder newBuilder(BGLabel bGLabel) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(bGLabel);
            }

            /**
             * Length-prefixed read, for streams that hold several BGLabel messages back to back.
             */
            public static BGLabel parseDelimitedFrom(InputStream inputStream) throws IOException {
                return (BGLabel) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
            }

            public static BGLabel parseDelimitedFrom(InputStream inputStream, k0_2 extensionRegistry) throws IOException {
                return (BGLabel) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
            }

            /**
             * Direct PARSER calls for input already in memory; only the parser exception is
             * declared.
             */
            public static BGLabel parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.y0_2 {
                return (BGLabel) PARSER.parseFrom(byteBuffer);
            }

            public static BGLabel parseFrom(ByteBuffer byteBuffer, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
                return (BGLabel) PARSER.parseFrom(byteBuffer, extensionRegistry);
            }

            public static BGLabel parseFrom(ByteString byteString) throws com.google.protobuf.y0_2 {
                return (BGLabel) PARSER.parseFrom(byteString);
            }

            public static BGLabel parseFrom(ByteString byteString, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
                return (BGLabel) PARSER.parseFrom(byteString, extensionRegistry);
            }

            public static BGLabel parseFrom(byte[] bArr) throws com.google.protobuf.y0_2 {
                return (BGLabel) PARSER.parseFrom(bArr);
            }

            public static BGLabel parseFrom(byte[] bArr, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
                return (BGLabel) PARSER.parseFrom(bArr, extensionRegistry);
            }

            /**
             * Stream overloads may also fail with IOException from the stream itself.
             */
            public static BGLabel parseFrom(InputStream inputStream) throws IOException {
                return (BGLabel) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
            }

            public static BGLabel parseFrom(InputStream inputStream, k0_2 extensionRegistry) throws IOException {
                return (BGLabel) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
            }

            public static BGLabel parseFrom(t_2 input) throws IOException {
                return (BGLabel) GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static BGLabel parseFrom(t_2 input, k0_2 extensionRegistry) throws IOException {
                return (BGLabel) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Same instance as internalParser and getParserForType. LabelElement's parsing
             * constructor passes it to the reader for field 3.
             */
            public static com.google.protobuf.j2_2<BGLabel> parser() {
                return PARSER;
            }

            public static com.google.protobuf.j2_2 internalParser() {
                return PARSER;
            }

            /**
             * Overwrites the whole presence word; buildPartial passes either 0 or 1.
             */
            public static void setBitField0(BGLabel bGLabel, int bitField0) {
                bGLabel.bitField0_ = bitField0;
            }

            /**
             * Writes color_ without touching the presence bit, so setBitField0 must follow for
             * hasColor to report it.
             */
            public static void setColor5(BGLabel bGLabel, ColorProtos.Color color) {
                bGLabel.color_ = color;
            }

            /**
             * Shared reflection table for BGLabel, given the message and builder classes before it
             * is returned.
             */
            public GeneratedMessageV3.d_2 internalGetFieldAccessorTable() {
                GeneratedMessageV3.d_2 bGLabelFieldAccessorTable = LabelElementProtos.getBGLabelFieldAccessorTable();
                bGLabelFieldAccessorTable.d(BGLabel.class, Builder.class);
                return bGLabelFieldAccessorTable;
            }

            /**
             * Equal when color presence matches, the colors are equal where present, and the
             * unknown fields match.
             */
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof BGLabel)) {
                    return super.equals(obj);
                }
                BGLabel bGLabel = (BGLabel) obj;
                // An explicitly set empty color and an absent color are not equal, although
                // getColor returns an empty color for both.
                if (hasColor() != bGLabel.hasColor()) {
                    return false;
                }
                if ((!hasColor() || getColor().equals(bGLabel.getColor())) && this.unknownFields.equals(bGLabel.unknownFields)) {
                    return true;
                }
                return false;
            }

            public BGLabel getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Falls back to Color's default instance when nothing is stored; use hasColor to
             * detect absence.
             */
            public ColorProtos.Color getColor() {
                ColorProtos.Color color = this.color_;
                if (color == null) {
                    return ColorProtos.Color.getDefaultInstance();
                }
                return color;
            }

            public ColorProtos.ColorOrBuilder getColorOrBuilder() {
                ColorProtos.Color color = this.color_;
                if (color == null) {
                    return ColorProtos.Color.getDefaultInstance();
                }
                return color;
            }

            public com.google.protobuf.j2_2<BGLabel> getParserForType() {
                return PARSER;
            }

            /**
             * Cached in memoizedSize after the first call. The color counts only when bit 1 is
             * set.
             */
            public int getSerializedSize() {
                int i = this.memoizedSize;
                if (i != -1) {
                    return i;
                }
                int size = (this.bitField0_ & 1) != 0 ? v_2.F0(1, getColor()) : 0;
                int serializedSize = this.unknownFields.getSerializedSize() + size;
                this.memoizedSize = serializedSize;
                return serializedSize;
            }

            public final t3_2 getUnknownFields() {
                return this.unknownFields;
            }

            public boolean hasColor() {
                if ((this.bitField0_ & 1) != 0) {
                    return true;
                }
                return false;
            }

            /**
             * Cached in memoizedHashCode. The color is folded in with field number 1 only when
             * present, then the unknown fields after a multiply by 29.
             */
            public int hashCode() {
                int i = this.memoizedHashCode;
                if (i != 0) {
                    return i;
                }
                int hashCode = getDescriptor().hashCode() + 779;
                if (hasColor()) {
                    hashCode = getColor().hashCode() + HashMixer.mix(hashCode, 37, 1, 53);
                }
                int hashCode2 = this.unknownFields.hashCode() + (hashCode * 29);
                this.memoizedHashCode = hashCode2;
                return hashCode2;
            }

            /**
             * Depends only on the color: a present color must itself be initialized. The verdict
             * is cached as 0 or 1.
             */
            public final boolean isInitialized() {
                byte b = this.memoizedIsInitialized;
                if (b == 1) {
                    return true;
                }
                if (b == 0) {
                    return false;
                }
                if (hasColor() && !getColor().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }

            public Builder newBuilderForType() {
                return newBuilder();
            }

            public Object newInstance(GeneratedMessageV3.e_2 unused) {
                return new BGLabel();
            }

            public Builder newBuilderForType(GeneratedMessageV3.b_2 parent) {
                return new Builder(parent, (AttachmentStorage) null);
            }

            /**
             * The default instance yields a blank builder; any other BGLabel is merged into a new
             * one.
             */
            public Builder toBuilder() {
                if (this == DEFAULT_INSTANCE) {
                    return new Builder((AttachmentStorage) null);
                }
                return new Builder((AttachmentStorage) null).mergeFrom(this);
            }

            /**
             * Writes field 1 if present, then the unknown fields, matching getSerializedSize.
             */
            public void writeTo(v_2 output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.L1(1, getColor());
                }
                this.unknownFields.writeTo(output);
            }

            /**
             * Mutable counterpart of BGLabel. The color lives in color_ or, once a nested builder
             * has been asked for, in colorBuilder_; every accessor checks colorBuilder_ first, so
             * the two never both act as the source.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements BGLabelOrBuilder {
                private int bitField0_;
                /**
                 * Created lazily by getColorFieldBuilder. Once it is non-null, color_ stays null
                 * and all reads and writes go through it.
                 */
                private f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder_;
                private ColorProtos.Color color_;

                /**
                 * The AttachmentStorage argument is ignored; it only gives a public entry point to
                 * the private parent constructor.
                 */
                public Builder(GeneratedMessageV3.b_2 parent, AttachmentStorage attachmentStorage) {
                    this(parent);
                }

                /**
                 * Public entry to the private no-argument constructor; used by toBuilder and the
                 * PARSER path through newBuilder.
                 */
                public Builder(AttachmentStorage attachmentStorage) {
                    this();
                }

                public final Builder setUnknownFields(t3_2 unknownFieldSet) {
                    return (Builder) super.setUnknownFields(unknownFieldSet);
                }

                /**
                 * On first use, seeds the nested builder with the current color (or the empty
                 * color) and sets color_ to null, so the value is not held in two places.
                 */
                private f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> getColorFieldBuilder() {
                    if (this.colorBuilder_ == null) {
                        this.colorBuilder_ = new f3_2<>(getColor(), getParentForChildren(), isClean());
                        this.color_ = null;
                    }
                    return this.colorBuilder_;
                }

                public static final a0_2.b_2 getDescriptor() {
                    return LabelElementProtos.getBGLabelDescriptor();
                }

                /**
                 * When GeneratedMessageV3.alwaysUseFieldBuilders is set, the nested builder is
                 * created up front instead of when first asked for.
                 */
                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        getColorFieldBuilder();
                    }
                }

                public Builder addRepeatedField(a0_2.g_2 field, Object obj) {
                    return (Builder) super.addRepeatedField(field, obj);
                }

                /**
                 * Like buildPartial, but throws the uninitialized-message exception when the
                 * result fails isInitialized, that is, when a present color is not itself
                 * initialized.
                 */
                public BGLabel build() {
                    BGLabel buildPartial = buildPartial();
                    if (buildPartial.isInitialized()) {
                        return buildPartial;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                }

                /**
                 * Copies the color only when bit 1 is set, taking it from the nested builder when
                 * one exists. The presence word is rebuilt from scratch: 1 when color is present,
                 * 0 otherwise.
                 */
                public BGLabel buildPartial() {
                    int i;
                    BGLabel bGLabel = new BGLabel(this, (AttachmentStorage) null);
                    int i2 = this.bitField0_;
                    if ((i2 & 1) != 0) {
                        f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                        if (colorBuilder == null) {
                            BGLabel.setColor5(bGLabel, this.color_);
                        } else {
                            BGLabel.setColor5(bGLabel, colorBuilder.b());
                        }
                        i = 1;
                    } else {
                        i = 0;
                    }
                    BGLabel.setBitField0(bGLabel, i);
                    // Tells the base builder that a message was built from it.
                    onBuilt();
                    return bGLabel;
                }

                public Builder clearField(a0_2.g_2 field) {
                    return (Builder) super.clearField(field);
                }

                public Builder clearOneof(a0_2.l_2 oneof) {
                    return (Builder) super.clearOneof(oneof);
                }

                /**
                 * Delegates to clone_2, which returns the builder copy typed as this Builder.
                 */
                public Object clone() throws CloneNotSupportedException {
                    return clone_2();
                }

                public BGLabel getDefaultInstanceForType() {
                    return BGLabel.getDefaultInstance();
                }

                public a0_2.b_2 getDescriptorForType() {
                    return LabelElementProtos.getBGLabelDescriptor();
                }

                public boolean hasColor() {
                    if ((this.bitField0_ & 1) != 0) {
                        return true;
                    }
                    return false;
                }

                public GeneratedMessageV3.d_2 internalGetFieldAccessorTable() {
                    GeneratedMessageV3.d_2 bGLabelFieldAccessorTable = LabelElementProtos.getBGLabelFieldAccessorTable();
                    bGLabelFieldAccessorTable.d(BGLabel.class, Builder.class);
                    return bGLabelFieldAccessorTable;
                }

                /**
                 * Mirrors BGLabel.isInitialized, but without caching, since the builder's contents
                 * can still change.
                 */
                public final boolean isInitialized() {
                    if (!hasColor() || getColor().isInitialized()) {
                        return true;
                    }
                    return false;
                }

                public final Builder mergeUnknownFields(t3_2 unknownFieldSet) {
                    return (Builder) super.mergeUnknownFields(unknownFieldSet);
                }

                public Builder setField(a0_2.g_2 field, Object obj) {
                    return (Builder) super.setField(field, obj);
                }

                public Builder setRepeatedField(a0_2.g_2 field, int i, Object obj) {
                    return (Builder) super.setRepeatedField(field, i, obj);
                }

                private Builder(GeneratedMessageV3.b_2 parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                /**
                 * Resets the base builder, then the color wherever it is held, and clears bit 1.
                 * -2 is ~1 in two's complement, so only bit 1 is cleared.
                 */
                public Builder clear() {
                    super.clear();
                    f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder == null) {
                        this.color_ = null;
                    } else {
                        colorBuilder.c();
                    }
                    this.bitField0_ &= -2;
                    return this;
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                public Builder clone_2() {
                    return (Builder) super.clone_2();
                }

                /**
                 * A BGLabel argument takes the typed merge below; any other message goes to the
                 * generic reflective merge in the superclass.
                 */
                public Builder mergeFrom(Message message) {
                    if (message instanceof BGLabel) {
                        return mergeFrom((BGLabel) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                /**
                 * Parses a whole BGLabel from the input and merges it in. On a parse failure, the
                 * partial message carried by the exception is merged before the rethrow, so fields
                 * read before the error still reach this builder.
                 */
                public Builder mergeFrom(t_2 input, k0_2 extensionRegistry) throws IOException {
                    BGLabel bGLabel = null;
                    BGLabel bGLabel2;
                    try {
                        try {
                            bGLabel2 = (BGLabel) BGLabel.internalParser().parsePartialFrom(input, extensionRegistry);
                        } catch (com.google.protobuf.y0_2 e) {
                            bGLabel = (BGLabel) e.b();
                            throw e.o();
                        }
                    } catch (Throwable th) {
                        if (bGLabel != null) {
                            mergeFrom(bGLabel);
                        }
                        throw th;
                    }
                    if (bGLabel2 != null) {
                        mergeFrom(bGLabel2);
                    }
                    return this;
                }

                /**
                 * Merging the default instance does nothing, by an identity check. Otherwise a
                 * present color is merged, not replaced, and the unknown fields are appended.
                 */
                public Builder mergeFrom(BGLabel bGLabel) {
                    if (bGLabel == BGLabel.getDefaultInstance()) {
                        return this;
                    }
                    if (bGLabel.hasColor()) {
                        mergeColor(bGLabel.getColor());
                    }
                    mergeUnknownFields(bGLabel.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Merges a color field by field into the one already held, or simply stores it
                 * when there is nothing meaningful to merge into. Bit 1 is set in either case.
                 */
                public Builder mergeColor(ColorProtos.Color color) {
                    ColorProtos.Color color2;
                    f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder == null) {
                        // Plain assignment when the color is absent, null or the shared empty
                        // color, since merging into an empty value gives the argument back.
                        // Otherwise the current color is copied into a builder and the argument
                        // merged over it.
                        if ((this.bitField0_ & 1) == 0 || (color2 = this.color_) == null || color2 == ColorProtos.Color.getDefaultInstance()) {
                            this.color_ = color;
                        } else {
                            this.color_ = ColorProtos.Color.newBuilder(this.color_).mergeFrom(color).buildPartial();
                        }
                        onChanged();
                    } else {
                        colorBuilder.h(color);
                    }
                    this.bitField0_ |= 1;
                    return this;
                }

                /**
                 * Stores the result of builder.build(), so later changes to that builder do not
                 * affect this one.
                 */
                public Builder setColor(ColorProtos.Color.Builder builder) {
                    f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder == null) {
                        this.color_ = builder.build();
                        onChanged();
                    } else {
                        colorBuilder.j(builder.build());
                    }
                    this.bitField0_ |= 1;
                    return this;
                }

                /**
                 * getClass rejects null before anything changes. When a nested builder exists, the
                 * value is passed to it instead.
                 */
                public Builder setColor(ColorProtos.Color color) {
                    f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder == null) {
                        color.getClass();
                        this.color_ = color;
                        onChanged();
                    } else {
                        colorBuilder.j(color);
                    }
                    this.bitField0_ |= 1;
                    return this;
                }

                /**
                 * Drops the color from wherever it is held and clears bit 1 only.
                 */
                public Builder clearColor() {
                    f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder == null) {
                        this.color_ = null;
                        onChanged();
                    } else {
                        colorBuilder.c();
                    }
                    this.bitField0_ &= -2;
                    return this;
                }

                /**
                 * Marks the color present and returns the nested builder, created from the current
                 * color if needed. Edits made through it show up in this builder.
                 */
                public ColorProtos.Color.Builder getColorBuilder() {
                    this.bitField0_ |= 1;
                    onChanged();
                    return (ColorProtos.Color.Builder) getColorFieldBuilder().e();
                }

                /**
                 * The nested builder, when present, is the only source; otherwise the stored
                 * color, or the empty color when none is stored.
                 */
                public ColorProtos.Color getColor() {
                    f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder != null) {
                        return (ColorProtos.Color) colorBuilder.f();
                    }
                    ColorProtos.Color color = this.color_;
                    if (color == null) {
                        return ColorProtos.Color.getDefaultInstance();
                    }
                    return color;
                }

                /**
                 * Same precedence as getColor, returning a view from the nested builder when one
                 * exists.
                 */
                public ColorProtos.ColorOrBuilder getColorOrBuilder() {
                    f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder != null) {
                        return (ColorProtos.ColorOrBuilder) colorBuilder.g();
                    }
                    ColorProtos.Color color = this.color_;
                    if (color == null) {
                        return ColorProtos.Color.getDefaultInstance();
                    }
                    return color;
                }
            }

            /**
             * Public forwarding constructor used by PARSER; the AttachmentStorage argument is
             * ignored.
             */
            public BGLabel(t_2 input, k0_2 extensionRegistry, AttachmentStorage attachmentStorage) throws com.google.protobuf.y0_2 {
                this(input, extensionRegistry);
            }

            /**
             * Public forwarding constructor used by Builder.buildPartial; the AttachmentStorage
             * argument is ignored.
             */
            public BGLabel(GeneratedMessageV3.Builder builder, AttachmentStorage attachmentStorage) {
                this(builder);
            }
        }

        /**
         * Status-label message with an optional color (field 1, bit 1) and an optional
         * StatusSymbol (field 2, bit 2). Parsing, equality, hashing and serialization visit the
         * two fields in that order.
         */
        public static final class StatusLabel extends GeneratedMessageV3 implements StatusLabelOrBuilder {
            /**
             * The tags derived from these numbers are 10 for color and 18 for symbol, both
             * length-delimited.
             */
            public static final int COLOR_FIELD_NUMBER = 1;
            public static final int SYMBOL_FIELD_NUMBER = 2;
            private static final long serialVersionUID = 0;
            private static final StatusLabel DEFAULT_INSTANCE = new StatusLabel();
            /**
             * Shared parser, which runs the tag-loop constructor below.
             */
            private static final com.google.protobuf.j2_2<StatusLabel> PARSER = new com.google.protobuf.b_2<StatusLabel>(0) {
                @Override
                public StatusLabel parsePartialFrom(t_2 input, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
                    return new StatusLabel(input, extensionRegistry, (AttachmentStorage) null);
                }
            };
            /**
             * Bit 1 marks the color present, bit 2 the symbol.
             */
            private int bitField0_;
            private ColorProtos.Color color_;
            private byte memoizedIsInitialized;
            private StatusSymbol symbol_;

            private StatusLabel(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = (byte) -1;
            }

            /**
             * Empty state with neither field present; DEFAULT_INSTANCE is built from it.
             */
            private StatusLabel() {
                this.memoizedIsInitialized = (byte) -1;
            }

            /**
             * Tag loop with two known tags, each merging repeated occurrences into the earlier
             * value. Unrecognised tags go to the unknown fields.
             */
            private StatusLabel(t_2 input, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
                this();
                extensionRegistry.getClass();
                t3_2.b_2 unknownFieldsBuilder = t3_2.i();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.Z();
                            if (tag != 0) {
                                // Tag 10 is the color, merged into a color read earlier when bit 1
                                // is already set.
                                if (tag == 10) {
                                    ColorProtos.Color.Builder builder;
                                    if ((this.bitField0_ & 1) != 0) {
                                        builder = this.color_.toBuilder();
                                    } else {
                                        builder = null;
                                    }
                                    ColorProtos.Color color = input.I(ColorProtos.Color.PARSER, extensionRegistry);
                                    this.color_ = color;
                                    if (builder != null) {
                                        builder.mergeFrom(color);
                                        this.color_ = builder.buildPartial();
                                    }
                                    this.bitField0_ |= 1;
                                    continue;
                                }
                                // Tag 18 is the symbol. With bit 2 already set, the earlier symbol
                                // becomes a builder and the new one is merged into it.
                                if (tag == 18) {
                                    StatusSymbol.Builder builder;
                                    if ((this.bitField0_ & 2) != 0) {
                                        builder = this.symbol_.toBuilder();
                                    } else {
                                        builder = null;
                                    }
                                    StatusSymbol statusSymbol = input.I(StatusSymbol.parser(), extensionRegistry);
                                    this.symbol_ = statusSymbol;
                                    if (builder != null) {
                                        builder.mergeFrom(statusSymbol);
                                        this.symbol_ = builder.buildPartial();
                                    }
                                    this.bitField0_ |= 2;
                                    continue;
                                }
                                // Unknown fields are kept; a false result stops the loop.
                                if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (com.google.protobuf.y0_2 e) {
                            throw e.l(this);
                        } catch (IOException e2) {
                            // Stream failures are wrapped in the parser exception type along with
                            // this message.
                            com.google.protobuf.y0_2 exception = new com.google.protobuf.y0_2(e2);
                            exception.a = this;
                            throw exception;
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFieldsBuilder.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }

            /**
             * Resolved from the holder's static fields.
             */
            public static final a0_2.b_2 getDescriptor() {
                return LabelElementProtos.getStatusLabelDescriptor();
            }

            public static StatusLabel getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Fresh builder with the argument's present fields and unknown fields merged in.
             */
            public static Builder newBuilder(StatusLabel statusLabel) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(statusLabel);
            }

            /**
             * Length-prefixed reads, for messages written back to back in one stream.
             */
            public static StatusLabel parseDelimitedFrom(InputStream inputStream) throws IOException {
                return (StatusLabel) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
            }

            public static StatusLabel parseDelimitedFrom(InputStream inputStream, k0_2 extensionRegistry) throws IOException {
                return (StatusLabel) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
            }

            /**
             * Overloads for input in memory, going through PARSER.
             */
            public static StatusLabel parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.y0_2 {
                return (StatusLabel) PARSER.parseFrom(byteBuffer);
            }

            public static StatusLabel parseFrom(ByteBuffer byteBuffer, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
                return (StatusLabel) PARSER.parseFrom(byteBuffer, extensionRegistry);
            }

            public static StatusLabel parseFrom(ByteString byteString) throws com.google.protobuf.y0_2 {
                return (StatusLabel) PARSER.parseFrom(byteString);
            }

            public static StatusLabel parseFrom(ByteString byteString, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
                return (StatusLabel) PARSER.parseFrom(byteString, extensionRegistry);
            }

            public static StatusLabel parseFrom(byte[] bArr) throws com.google.protobuf.y0_2 {
                return (StatusLabel) PARSER.parseFrom(bArr);
            }

            public static StatusLabel parseFrom(byte[] bArr, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
                return (StatusLabel) PARSER.parseFrom(bArr, extensionRegistry);
            }

            /**
             * Stream overloads, going through the GeneratedMessageV3 helpers.
             */
            public static StatusLabel parseFrom(InputStream inputStream) throws IOException {
                return (StatusLabel) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
            }

            public static StatusLabel parseFrom(InputStream inputStream, k0_2 extensionRegistry) throws IOException {
                return (StatusLabel) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
            }

            public static StatusLabel parseFrom(t_2 input) throws IOException {
                return (StatusLabel) GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static StatusLabel parseFrom(t_2 input, k0_2 extensionRegistry) throws IOException {
                return (StatusLabel) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static com.google.protobuf.j2_2<StatusLabel> parser() {
                return PARSER;
            }

            public static com.google.protobuf.j2_2 internalParser() {
                return PARSER;
            }

            /**
             * Writes the whole word. buildPartial passes a value from 0 to 3, for example 3 when
             * both fields are present.
             */
            public static void setBitField0(StatusLabel statusLabel, int bitField0) {
                statusLabel.bitField0_ = bitField0;
            }

            /**
             * Raw field writes for buildPartial; presence is set separately.
             */
            public static void setColor6(StatusLabel statusLabel, ColorProtos.Color color) {
                statusLabel.color_ = color;
            }

            public static void setSymbol2(StatusLabel statusLabel, StatusSymbol symbol) {
                statusLabel.symbol_ = symbol;
            }

            public GeneratedMessageV3.d_2 internalGetFieldAccessorTable() {
                GeneratedMessageV3.d_2 statusLabelFieldAccessorTable = LabelElementProtos.getStatusLabelFieldAccessorTable();
                statusLabelFieldAccessorTable.d(StatusLabel.class, Builder.class);
                return statusLabelFieldAccessorTable;
            }

            /**
             * Compares presence, then value, field by field, then the unknown fields.
             */
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof StatusLabel)) {
                    return super.equals(obj);
                }
                StatusLabel statusLabel = (StatusLabel) obj;
                if (hasColor() != statusLabel.hasColor()) {
                    return false;
                }
                if (hasColor() && !getColor().equals(statusLabel.getColor())) {
                    return false;
                }
                // Symbol presence must match even when the colors already compared equal.
                if (hasSymbol() != statusLabel.hasSymbol()) {
                    return false;
                }
                if ((!hasSymbol() || getSymbol().equals(statusLabel.getSymbol())) && this.unknownFields.equals(statusLabel.unknownFields)) {
                    return true;
                }
                return false;
            }

            public StatusLabel getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Empty Color when none is stored.
             */
            public ColorProtos.Color getColor() {
                ColorProtos.Color color = this.color_;
                if (color == null) {
                    return ColorProtos.Color.getDefaultInstance();
                }
                return color;
            }

            public ColorProtos.ColorOrBuilder getColorOrBuilder() {
                ColorProtos.Color color = this.color_;
                if (color == null) {
                    return ColorProtos.Color.getDefaultInstance();
                }
                return color;
            }

            public com.google.protobuf.j2_2<StatusLabel> getParserForType() {
                return PARSER;
            }

            /**
             * Cached after the first call. Each present field adds its size, color first and then
             * symbol, and the unknown fields come last.
             */
            public int getSerializedSize() {
                int i = this.memoizedSize;
                if (i != -1) {
                    return i;
                }
                int i2 = 0;
                int size = (this.bitField0_ & 1) != 0 ? v_2.F0(1, getColor()) : 0;
                if ((this.bitField0_ & 2) != 0) {
                    i2 = size + v_2.F0(2, getSymbol());
                } else {
                    i2 = size;
                }
                int serializedSize = this.unknownFields.getSerializedSize() + i2;
                this.memoizedSize = serializedSize;
                return serializedSize;
            }

            /**
             * Falls back to the shared empty StatusSymbol; hasSymbol tells absence apart.
             */
            public StatusSymbol getSymbol() {
                StatusSymbol statusSymbol = this.symbol_;
                if (statusSymbol == null) {
                    return StatusSymbol.getDefaultInstance();
                }
                return statusSymbol;
            }

            public StatusSymbolOrBuilder getSymbolOrBuilder() {
                StatusSymbol statusSymbol = this.symbol_;
                if (statusSymbol == null) {
                    return StatusSymbol.getDefaultInstance();
                }
                return statusSymbol;
            }

            public final t3_2 getUnknownFields() {
                return this.unknownFields;
            }

            public boolean hasColor() {
                if ((this.bitField0_ & 1) != 0) {
                    return true;
                }
                return false;
            }

            public boolean hasSymbol() {
                if ((this.bitField0_ & 2) != 0) {
                    return true;
                }
                return false;
            }

            /**
             * The color is folded in with field number 1 and the symbol with 2, each only when
             * present, then the unknown fields after a multiply by 29. The result is cached in
             * memoizedHashCode.
             */
            public int hashCode() {
                int i = this.memoizedHashCode;
                if (i != 0) {
                    return i;
                }
                int hashCode = getDescriptor().hashCode() + 779;
                if (hasColor()) {
                    hashCode = getColor().hashCode() + HashMixer.mix(hashCode, 37, 1, 53);
                }
                if (hasSymbol()) {
                    hashCode = getSymbol().hashCode() + HashMixer.mix(hashCode, 37, 2, 53);
                }
                int hashCode2 = this.unknownFields.hashCode() + (hashCode * 29);
                this.memoizedHashCode = hashCode2;
                return hashCode2;
            }

            /**
             * Only a present color is checked, and the result is cached; the symbol is not
             * consulted.
             */
            public final boolean isInitialized() {
                byte b = this.memoizedIsInitialized;
                if (b == 1) {
                    return true;
                }
                if (b == 0) {
                    return false;
                }
                if (hasColor() && !getColor().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }

            public Builder newBuilderForType() {
                return newBuilder();
            }

            public Object newInstance(GeneratedMessageV3.e_2 unused) {
                return new StatusLabel();
            }

            public Builder newBuilderForType(GeneratedMessageV3.b_2 parent) {
                return new Builder(parent, (AttachmentStorage) null);
            }

            /**
             * The default instance yields a blank builder.
             */
            public Builder toBuilder() {
                if (this == DEFAULT_INSTANCE) {
                    return new Builder((AttachmentStorage) null);
                }
                return new Builder((AttachmentStorage) null).mergeFrom(this);
            }

            /**
             * Writes field 1 and then field 2, each only when present, followed by the unknown
             * fields.
             */
            public void writeTo(v_2 output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.L1(1, getColor());
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.L1(2, getSymbol());
                }
                this.unknownFields.writeTo(output);
            }

            /**
             * Read view shared by StatusSymbol and its builder: a symbol type number and optional
             * color tweaks.
             */
            public interface StatusSymbolOrBuilder extends com.google.protobuf.y1_2 {
                ColorTweaksProtos.ColorTweaks getTweaks();

                ColorTweaksProtos.ColorTweaksOrBuilder getTweaksOrBuilder();

                StatusSymbol.StatusSymbolType getType();

                int getTypeValue();

                boolean hasTweaks();

                boolean hasType();
            }

            /**
             * Symbol inside a status label: a raw symbol type number (field 1, bit 1) and optional
             * ColorTweaks (field 2, bit 2).
             */
            public static final class StatusSymbol extends GeneratedMessageV3 implements StatusSymbolOrBuilder {
                /**
                 * Type travels as a varint with tag 1<<3|0 = 8, tweaks as a length-delimited
                 * message with tag 2<<3|2 = 18.
                 */
                public static final int TWEAKS_FIELD_NUMBER = 2;
                public static final int TYPE_FIELD_NUMBER = 1;
                private static final long serialVersionUID = 0;
                private static final StatusSymbol DEFAULT_INSTANCE = new StatusSymbol();
                private static final com.google.protobuf.j2_2<StatusSymbol> PARSER = new com.google.protobuf.b_2<StatusSymbol>(0) {
                    @Override
                    public StatusSymbol parsePartialFrom(t_2 input, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
                        return new StatusSymbol(input, extensionRegistry, (AttachmentStorage) null);
                    }
                };
                /**
                 * Bit 1 marks the type present, bit 2 the tweaks.
                 */
                private int bitField0_;
                /**
                 * Starts at -1, and isInitialized only ever stores 1 in it.
                 */
                private byte memoizedIsInitialized;
                private ColorTweaksProtos.ColorTweaks tweaks_;
                /**
                 * Raw StatusSymbolType number, kept even when no constant has it.
                 */
                private int type_;

                private StatusSymbol(GeneratedMessageV3.Builder<?> builder) {
                    super(builder);
                    this.memoizedIsInitialized = (byte) -1;
                }

                /**
                 * Empty state: type number 0, no tweaks and no presence bits.
                 */
                private StatusSymbol() {
                    this.memoizedIsInitialized = (byte) -1;
                    this.type_ = 0;
                }

                /**
                 * Tag loop with a varint tag for the type and a message tag for the tweaks.
                 * Unrecognised tags are kept in the unknown fields.
                 */
                private StatusSymbol(t_2 input, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
                    this();
                    extensionRegistry.getClass();
                    t3_2.b_2 unknownFieldsBuilder = t3_2.i();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.Z();
                                if (tag != 0) {
                                    // Tag 8: the type number is stored as read, and a repeated tag
                                    // overwrites it.
                                    if (tag == 8) {
                                        int type = input.A();
                                        this.bitField0_ = 1 | this.bitField0_;
                                        this.type_ = type;
                                        continue;
                                    }
                                    // Tag 18: the tweaks, merged into earlier tweaks when bit 2 is
                                    // already set.
                                    if (tag == 18) {
                                        ColorTweaksProtos.ColorTweaks.Builder builder;
                                        if ((this.bitField0_ & 2) != 0) {
                                            builder = this.tweaks_.toBuilder();
                                        } else {
                                            builder = null;
                                        }
                                        ColorTweaksProtos.ColorTweaks colorTweaks = input.I(ColorTweaksProtos.ColorTweaks.parser(), extensionRegistry);
                                        this.tweaks_ = colorTweaks;
                                        if (builder != null) {
                                            builder.mergeFrom(colorTweaks);
                                            this.tweaks_ = builder.buildPartial();
                                        }
                                        this.bitField0_ |= 2;
                                        continue;
                                    }
                                    // A false result from parseUnknownField ends the loop.
                                    if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (com.google.protobuf.y0_2 e) {
                                // The partial StatusSymbol goes along with the rethrown parser
                                // exception.
                                throw e.l(this);
                            } catch (IOException e2) {
                                // An IOException is turned into the parser exception type, which
                                // also gets this message.
                                com.google.protobuf.y0_2 exception = new com.google.protobuf.y0_2(e2);
                                exception.a = this;
                                throw exception;
                            }
                        } catch (Throwable th) {
                            this.unknownFields = unknownFieldsBuilder.build();
                            makeExtensionsImmutable();
                            throw th;
                        }
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }

                /**
                 * Descriptor from the holder's static fields.
                 */
                public static final a0_2.b_2 getDescriptor() {
                    return LabelElementProtos.getStatusSymbolDescriptor();
                }

                public static StatusSymbol getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static Builder newBuilder() {
                    return DEFAULT_INSTANCE.toBuilder();
                }

                /**
                 * Fresh builder holding the argument's present fields.
                 */
                public static Builder newBuilder(StatusSymbol statusSymbol) {
                    return DEFAULT_INSTANCE.toBuilder().mergeFrom(statusSymbol);
                }

                /**
                 * Length-prefixed reads.
                 */
                public static StatusSymbol parseDelimitedFrom(InputStream inputStream) throws IOException {
                    return (StatusSymbol) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
                }

                public static StatusSymbol parseDelimitedFrom(InputStream inputStream, k0_2 extensionRegistry) throws IOException {
                    return (StatusSymbol) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
                }

                /**
                 * Parsing from memory through PARSER.
                 */
                public static StatusSymbol parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.y0_2 {
                    return (StatusSymbol) PARSER.parseFrom(byteBuffer);
                }

                public static StatusSymbol parseFrom(ByteBuffer byteBuffer, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
                    return (StatusSymbol) PARSER.parseFrom(byteBuffer, extensionRegistry);
                }

                public static StatusSymbol parseFrom(ByteString byteString) throws com.google.protobuf.y0_2 {
                    return (StatusSymbol) PARSER.parseFrom(byteString);
                }

                public static StatusSymbol parseFrom(ByteString byteString, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
                    return (StatusSymbol) PARSER.parseFrom(byteString, extensionRegistry);
                }

                public static StatusSymbol parseFrom(byte[] bArr) throws com.google.protobuf.y0_2 {
                    return (StatusSymbol) PARSER.parseFrom(bArr);
                }

                public static StatusSymbol parseFrom(byte[] bArr, k0_2 extensionRegistry) throws com.google.protobuf.y0_2 {
                    return (StatusSymbol) PARSER.parseFrom(bArr, extensionRegistry);
                }

                /**
                 * Stream parsing through GeneratedMessageV3.
                 */
                public static StatusSymbol parseFrom(InputStream inputStream) throws IOException {
                    return (StatusSymbol) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
                }

                public static StatusSymbol parseFrom(InputStream inputStream, k0_2 extensionRegistry) throws IOException {
                    return (StatusSymbol) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
                }

                public static StatusSymbol parseFrom(t_2 input) throws IOException {
                    return (StatusSymbol) GeneratedMessageV3.parseWithIOException(PARSER, input);
                }

                public static StatusSymbol parseFrom(t_2 input, k0_2 extensionRegistry) throws IOException {
                    return (StatusSymbol) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
                }

                public static com.google.protobuf.j2_2<StatusSymbol> parser() {
                    return PARSER;
                }

                public static com.google.protobuf.j2_2 internalParser() {
                    return PARSER;
                }

                /**
                 * Writes the whole presence word, 0 to 3.
                 */
                public static void setBitField0(StatusSymbol statusSymbol, int bitField0) {
                    statusSymbol.bitField0_ = bitField0;
                }

                public static void setTweaks4(StatusSymbol statusSymbol, ColorTweaksProtos.ColorTweaks tweaks) {
                    statusSymbol.tweaks_ = tweaks;
                }

                /**
                 * Stores any number, without checking it against StatusSymbolType.
                 */
                public static void setType18(StatusSymbol statusSymbol, int type) {
                    statusSymbol.type_ = type;
                }

                public GeneratedMessageV3.d_2 internalGetFieldAccessorTable() {
                    GeneratedMessageV3.d_2 statusSymbolFieldAccessorTable = LabelElementProtos.getStatusSymbolFieldAccessorTable();
                    statusSymbolFieldAccessorTable.d(StatusSymbol.class, Builder.class);
                    return statusSymbolFieldAccessorTable;
                }

                /**
                 * Compares the type as raw numbers when both are present, then the tweaks, then
                 * the unknown fields.
                 */
                public boolean equals(Object obj) {
                    if (obj == this) {
                        return true;
                    }
                    if (!(obj instanceof StatusSymbol)) {
                        return super.equals(obj);
                    }
                    StatusSymbol statusSymbol = (StatusSymbol) obj;
                    if (hasType() != statusSymbol.hasType()) {
                        return false;
                    }
                    if (hasType() && this.type_ != statusSymbol.type_) {
                        return false;
                    }
                    if (hasTweaks() != statusSymbol.hasTweaks()) {
                        return false;
                    }
                    if ((!hasTweaks() || getTweaks().equals(statusSymbol.getTweaks())) && this.unknownFields.equals(statusSymbol.unknownFields)) {
                        return true;
                    }
                    return false;
                }

                public StatusSymbol getDefaultInstanceForType() {
                    return DEFAULT_INSTANCE;
                }

                public com.google.protobuf.j2_2<StatusSymbol> getParserForType() {
                    return PARSER;
                }

                /**
                 * Cached. The type adds its size when bit 1 is set, the tweaks add their message
                 * size when bit 2 is set.
                 */
                public int getSerializedSize() {
                    int i = this.memoizedSize;
                    if (i != -1) {
                        return i;
                    }
                    int i2 = 0;
                    int size = (this.bitField0_ & 1) != 0 ? v_2.k0(1, this.type_) : 0;
                    if ((this.bitField0_ & 2) != 0) {
                        i2 = size + v_2.F0(2, getTweaks());
                    } else {
                        i2 = size;
                    }
                    int serializedSize = this.unknownFields.getSerializedSize() + i2;
                    this.memoizedSize = serializedSize;
                    return serializedSize;
                }

                /**
                 * Empty ColorTweaks when nothing is stored.
                 */
                public ColorTweaksProtos.ColorTweaks getTweaks() {
                    ColorTweaksProtos.ColorTweaks colorTweaks = this.tweaks_;
                    if (colorTweaks == null) {
                        return ColorTweaksProtos.ColorTweaks.getDefaultInstance();
                    }
                    return colorTweaks;
                }

                public ColorTweaksProtos.ColorTweaksOrBuilder getTweaksOrBuilder() {
                    ColorTweaksProtos.ColorTweaks colorTweaks = this.tweaks_;
                    if (colorTweaks == null) {
                        return ColorTweaksProtos.ColorTweaks.getDefaultInstance();
                    }
                    return colorTweaks;
                }

                /**
                 * Unknown numbers become UNRECOGNIZED: a stored 9 reads as UNRECOGNIZED here and
                 * as 9 from getTypeValue.
                 */
                public StatusSymbolType getType() {
                    StatusSymbolType valueOf = StatusSymbolType.valueOf(this.type_);
                    if (valueOf == null) {
                        return StatusSymbolType.UNRECOGNIZED;
                    }
                    return valueOf;
                }

                public int getTypeValue() {
                    return this.type_;
                }

                public final t3_2 getUnknownFields() {
                    return this.unknownFields;
                }

                public boolean hasTweaks() {
                    if ((this.bitField0_ & 2) != 0) {
                        return true;
                    }
                    return false;
                }

                public boolean hasType() {
                    if ((this.bitField0_ & 1) != 0) {
                        return true;
                    }
                    return false;
                }

                /**
                 * The type is folded in with field number 1, adding the raw number, and the tweaks
                 * with 2; absent fields are skipped and the result is cached.
                 */
                public int hashCode() {
                    int i = this.memoizedHashCode;
                    if (i != 0) {
                        return i;
                    }
                    int hashCode = getDescriptor().hashCode() + 779;
                    if (hasType()) {
                        hashCode = this.type_ + HashMixer.mix(hashCode, 37, 1, 53);
                    }
                    if (hasTweaks()) {
                        hashCode = getTweaks().hashCode() + HashMixer.mix(hashCode, 37, 2, 53);
                    }
                    int hashCode2 = this.unknownFields.hashCode() + (hashCode * 29);
                    this.memoizedHashCode = hashCode2;
                    return hashCode2;
                }

                /**
                 * This class has no requirement to check, so once past the cache it records 1 and
                 * returns true.
                 */
                public final boolean isInitialized() {
                    byte b = this.memoizedIsInitialized;
                    if (b == 1) {
                        return true;
                    }
                    if (b == 0) {
                        return false;
                    }
                    this.memoizedIsInitialized = (byte) 1;
                    return true;
                }

                public Builder newBuilderForType() {
                    return newBuilder();
                }

                public Object newInstance(GeneratedMessageV3.e_2 unused) {
                    return new StatusSymbol();
                }

                public Builder newBuilderForType(GeneratedMessageV3.b_2 parent) {
                    return new Builder(parent, (AttachmentStorage) null);
                }

                /**
                 * The default instance gives a blank builder.
                 */
                public Builder toBuilder() {
                    if (this == DEFAULT_INSTANCE) {
                        return new Builder((AttachmentStorage) null);
                    }
                    return new Builder((AttachmentStorage) null).mergeFrom(this);
                }

                /**
                 * Writes the type as field 1 and the tweaks as field 2, each only when present,
                 * followed by the unknown fields.
                 */
                public void writeTo(v_2 output) throws IOException {
                    if ((this.bitField0_ & 1) != 0) {
                        output.h(1, this.type_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        output.L1(2, getTweaks());
                    }
                    this.unknownFields.writeTo(output);
                }

                /**
                 * Symbol shapes numbered 0 to 3, with UNRECOGNIZED for any other number found in
                 * type_.
                 */
                public enum StatusSymbolType implements o2_2 {
                    DEFAULT_STATUS_SYMBOL_TYPE(0),
                    CIRCLE(1),
                    SQUARE(2),
                    STAR(3),
                    UNRECOGNIZED(-1);

                    public static final int CIRCLE_VALUE = 1;
                    public static final int DEFAULT_STATUS_SYMBOL_TYPE_VALUE = 0;
                    public static final int SQUARE_VALUE = 2;
                    public static final int STAR_VALUE = 3;
                    /**
                     * Number lookup for the runtime, delegating to forNumber.
                     */
                    private static final x0_2.d_2<StatusSymbolType> internalValueMap = new x0_2.d_2<StatusSymbolType>() {
                        public StatusSymbolType findValueByNumber(int i) {
                            return StatusSymbolType.forNumber(i);
                        }
                    };
                    /**
                     * Cached values() array for valueOf(descriptor).
                     */
                    private static final StatusSymbolType[] VALUES = values();
                    private final int value;

                    private StatusSymbolType(int i) {
                        this.value = i;
                    }

                    /**
                     * Entry at index 0 of a list from StatusSymbol's descriptor, so this enum must
                     * stay first there.
                     */
                    public static final a0_2.e_2 getDescriptor() {
                        return (a0_2.e_2) StatusSymbol.getDescriptor().m().get(0);
                    }

                    public static x0_2.d_2<StatusSymbolType> internalGetValueMap() {
                        return internalValueMap;
                    }

                    /**
                     * Same as forNumber; returns null for unknown numbers.
                     */
                    @Deprecated
                    public static StatusSymbolType valueOf(int i) {
                        return forNumber(i);
                    }

                    public final a0_2.e_2 getDescriptorForType() {
                        return getDescriptor();
                    }

                    /**
                     * UNRECOGNIZED has no wire number, so asking for one throws.
                     */
                    public final int getNumber() {
                        if (this != UNRECOGNIZED) {
                            return this.value;
                        }
                        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                    }

                    /**
                     * Uses the ordinal to index the descriptor's values, which needs the constants
                     * kept in number order with UNRECOGNIZED last.
                     */
                    public final a0_2.f_2 getValueDescriptor() {
                        if (this != UNRECOGNIZED) {
                            return (a0_2.f_2) getDescriptor().n().get(ordinal());
                        }
                        throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
                    }

                    /**
                     * 0 gives DEFAULT_STATUS_SYMBOL_TYPE, 1 CIRCLE, 2 SQUARE and 3 STAR; for
                     * example, 4 or -1 gives null.
                     */
                    public static StatusSymbolType forNumber(int i) {
                        if (i == 0) {
                            return DEFAULT_STATUS_SYMBOL_TYPE;
                        }
                        if (i == 1) {
                            return CIRCLE;
                        }
                        if (i == 2) {
                            return SQUARE;
                        }
                        if (i != 3) {
                            return null;
                        }
                        return STAR;
                    }

                    /**
                     * Rejects descriptors of other enums with IllegalArgumentException.
                     */
                    public static StatusSymbolType valueOf(a0_2.f_2 valueDescriptor) {
                        if (valueDescriptor.d == getDescriptor()) {
                            int i = valueDescriptor.a;
                            if (i == -1) {
                                return UNRECOGNIZED;
                            }
                            return VALUES[i];
                        }
                        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                    }
                }

                /**
                 * Mutable counterpart of StatusSymbol. The type is a plain int, and the tweaks
                 * live in tweaks_ or, once requested, in tweaksBuilder_, never in both.
                 */
                public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StatusSymbolOrBuilder {
                    private int bitField0_;
                    /**
                     * Created lazily. Once set, tweaks_ stays null and reads go through it.
                     */
                    private f3_2<ColorTweaksProtos.ColorTweaks, ColorTweaksProtos.ColorTweaks.Builder, ColorTweaksProtos.ColorTweaksOrBuilder> tweaksBuilder_;
                    private ColorTweaksProtos.ColorTweaks tweaks_;
                    private int type_;

                    /**
                     * Ignores its AttachmentStorage argument and forwards to the private parent
                     * constructor.
                     */
                    public Builder(GeneratedMessageV3.b_2 parent, AttachmentStorage attachmentStorage) {
                        this(parent);
                    }

                    public Builder(AttachmentStorage attachmentStorage) {
                        this();
                    }

                    public final Builder setUnknownFields(t3_2 unknownFieldSet) {
                        return (Builder) super.setUnknownFields(unknownFieldSet);
                    }

                    /**
                     * Seeds the nested builder with the current tweaks and clears tweaks_, so only
                     * one copy exists.
                     */
                    private f3_2<ColorTweaksProtos.ColorTweaks, ColorTweaksProtos.ColorTweaks.Builder, ColorTweaksProtos.ColorTweaksOrBuilder> getTweaksFieldBuilder() {
                        if (this.tweaksBuilder_ == null) {
                            this.tweaksBuilder_ = new f3_2<>(getTweaks(), getParentForChildren(), isClean());
                            this.tweaks_ = null;
                        }
                        return this.tweaksBuilder_;
                    }

                    public static final a0_2.b_2 getDescriptor() {
                        return LabelElementProtos.getStatusSymbolDescriptor();
                    }

                    /**
                     * Creates the tweaks builder eagerly when
                     * GeneratedMessageV3.alwaysUseFieldBuilders is on.
                     */
                    private void maybeForceBuilderInitialization() {
                        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                            getTweaksFieldBuilder();
                        }
                    }

                    public Builder addRepeatedField(a0_2.g_2 field, Object obj) {
                        return (Builder) super.addRepeatedField(field, obj);
                    }

                    /**
                     * build throws when the partial result is not initialized.
                     * StatusSymbol.isInitialized always returns true, so here build always returns
                     * the partial result.
                     */
                    public StatusSymbol build() {
                        StatusSymbol buildPartial = buildPartial();
                        if (buildPartial.isInitialized()) {
                            return buildPartial;
                        }
                        throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                    }

                    /**
                     * The presence word is rebuilt as 1 for the type and 2 for the tweaks, for
                     * example 3 when both are set. The tweaks are taken from the nested builder
                     * when one exists.
                     */
                    public StatusSymbol buildPartial() {
                        int i;
                        StatusSymbol statusSymbol = new StatusSymbol(this, (AttachmentStorage) null);
                        int i2 = this.bitField0_;
                        if ((i2 & 1) != 0) {
                            i = 1;
                        } else {
                            i = 0;
                        }
                        // Copied even without bit 1. The bit alone decides whether the value is
                        // written, compared or hashed.
                        StatusSymbol.setType18(statusSymbol, this.type_);
                        if ((i2 & 2) != 0) {
                            f3_2<ColorTweaksProtos.ColorTweaks, ColorTweaksProtos.ColorTweaks.Builder, ColorTweaksProtos.ColorTweaksOrBuilder> tweaksBuilder = this.tweaksBuilder_;
                            if (tweaksBuilder == null) {
                                StatusSymbol.setTweaks4(statusSymbol, this.tweaks_);
                            } else {
                                StatusSymbol.setTweaks4(statusSymbol, tweaksBuilder.b());
                            }
                            i |= 2;
                        }
                        // The whole presence word is set at once, after all fields are copied.
                        StatusSymbol.setBitField0(statusSymbol, i);
                        onBuilt();
                        return statusSymbol;
                    }

                    public Builder clearField(a0_2.g_2 field) {
                        return (Builder) super.clearField(field);
                    }

                    public Builder clearOneof(a0_2.l_2 oneof) {
                        return (Builder) super.clearOneof(oneof);
                    }

                    public Object clone() throws CloneNotSupportedException {
                        return clone_2();
                    }

                    public StatusSymbol getDefaultInstanceForType() {
                        return StatusSymbol.getDefaultInstance();
                    }

                    public a0_2.b_2 getDescriptorForType() {
                        return LabelElementProtos.getStatusSymbolDescriptor();
                    }

                    public boolean hasTweaks() {
                        if ((this.bitField0_ & 2) != 0) {
                            return true;
                        }
                        return false;
                    }

                    public boolean hasType() {
                        if ((this.bitField0_ & 1) != 0) {
                            return true;
                        }
                        return false;
                    }

                    public GeneratedMessageV3.d_2 internalGetFieldAccessorTable() {
                        GeneratedMessageV3.d_2 statusSymbolFieldAccessorTable = LabelElementProtos.getStatusSymbolFieldAccessorTable();
                        statusSymbolFieldAccessorTable.d(StatusSymbol.class, Builder.class);
                        return statusSymbolFieldAccessorTable;
                    }

                    /**
                     * Always true, because StatusSymbol has no required content.
                     */
                    public final boolean isInitialized() {
                        return true;
                    }

                    public final Builder mergeUnknownFields(t3_2 unknownFieldSet) {
                        return (Builder) super.mergeUnknownFields(unknownFieldSet);
                    }

                    public Builder setField(a0_2.g_2 field, Object obj) {
                        return (Builder) super.setField(field, obj);
                    }

                    public Builder setRepeatedField(a0_2.g_2 field, int i, Object obj) {
                        return (Builder) super.setRepeatedField(field, i, obj);
                    }

                    /**
                     * Parent-attached builder starting at type 0.
                     */
                    private Builder(GeneratedMessageV3.b_2 parent) {
                        super(parent);
                        this.type_ = 0;
                        maybeForceBuilderInitialization();
                    }

                    /**
                     * Resets the type to 0 and clears bit 1 (&= -2), then clears the tweaks
                     * wherever they are held and bit 2 (&= -3, that is ~2).
                     */
                    public Builder clear() {
                        super.clear();
                        this.type_ = 0;
                        this.bitField0_ &= -2;
                        f3_2<ColorTweaksProtos.ColorTweaks, ColorTweaksProtos.ColorTweaks.Builder, ColorTweaksProtos.ColorTweaksOrBuilder> tweaksBuilder = this.tweaksBuilder_;
                        if (tweaksBuilder == null) {
                            this.tweaks_ = null;
                        } else {
                            tweaksBuilder.c();
                        }
                        this.bitField0_ &= -3;
                        return this;
                    }

                    private Builder() {
                        this.type_ = 0;
                        maybeForceBuilderInitialization();
                    }

                    public Builder clone_2() {
                        return (Builder) super.clone_2();
                    }

                    /**
                     * Typed merge for StatusSymbol arguments, generic reflective merge otherwise.
                     */
                    public Builder mergeFrom(Message message) {
                        if (message instanceof StatusSymbol) {
                            return mergeFrom((StatusSymbol) message);
                        }
                        super.mergeFrom(message);
                        return this;
                    }

                    /**
                     * Parses a StatusSymbol and merges it. On failure the partial result is merged
                     * first, so fields already read are kept.
                     */
                    public Builder mergeFrom(t_2 input, k0_2 extensionRegistry) throws IOException {
                        StatusSymbol statusSymbol = null;
                        StatusSymbol statusSymbol2;
                        try {
                            try {
                                statusSymbol2 = (StatusSymbol) StatusSymbol.internalParser().parsePartialFrom(input, extensionRegistry);
                            } catch (com.google.protobuf.y0_2 e) {
                                statusSymbol = (StatusSymbol) e.b();
                                throw e.o();
                            }
                        } catch (Throwable th) {
                            if (statusSymbol != null) {
                                mergeFrom(statusSymbol);
                            }
                            throw th;
                        }
                        if (statusSymbol2 != null) {
                            mergeFrom(statusSymbol2);
                        }
                        return this;
                    }

                    /**
                     * The identity check skips the default instance. The type goes through
                     * setType, the tweaks are merged, and the unknown fields are appended.
                     */
                    public Builder mergeFrom(StatusSymbol statusSymbol) {
                        if (statusSymbol == StatusSymbol.getDefaultInstance()) {
                            return this;
                        }
                        if (statusSymbol.hasType()) {
                            setType(statusSymbol.getType());
                        }
                        if (statusSymbol.hasTweaks()) {
                            mergeTweaks(statusSymbol.getTweaks());
                        }
                        mergeUnknownFields(statusSymbol.unknownFields);
                        onChanged();
                        return this;
                    }

                    /**
                     * Stores the argument outright when there are no tweaks worth merging into
                     * (bit 2 clear, null, or the shared empty ColorTweaks). Otherwise the argument
                     * is merged over a copy of the current tweaks. Bit 2 is set either way.
                     */
                    public Builder mergeTweaks(ColorTweaksProtos.ColorTweaks colorTweaks) {
                        ColorTweaksProtos.ColorTweaks colorTweaks2;
                        f3_2<ColorTweaksProtos.ColorTweaks, ColorTweaksProtos.ColorTweaks.Builder, ColorTweaksProtos.ColorTweaksOrBuilder> tweaksBuilder = this.tweaksBuilder_;
                        if (tweaksBuilder == null) {
                            if ((this.bitField0_ & 2) == 0 || (colorTweaks2 = this.tweaks_) == null || colorTweaks2 == ColorTweaksProtos.ColorTweaks.getDefaultInstance()) {
                                this.tweaks_ = colorTweaks;
                            } else {
                                this.tweaks_ = ColorTweaksProtos.ColorTweaks.newBuilder(this.tweaks_).mergeFrom(colorTweaks).buildPartial();
                            }
                            onChanged();
                        } else {
                            tweaksBuilder.h(colorTweaks);
                        }
                        this.bitField0_ |= 2;
                        return this;
                    }

                    /**
                     * Stores builder.build(), a snapshot, so later edits to the argument builder
                     * are not seen here.
                     */
                    public Builder setTweaks(ColorTweaksProtos.ColorTweaks.Builder builder) {
                        f3_2<ColorTweaksProtos.ColorTweaks, ColorTweaksProtos.ColorTweaks.Builder, ColorTweaksProtos.ColorTweaksOrBuilder> tweaksBuilder = this.tweaksBuilder_;
                        if (tweaksBuilder == null) {
                            this.tweaks_ = builder.build();
                            onChanged();
                        } else {
                            tweaksBuilder.j(builder.build());
                        }
                        this.bitField0_ |= 2;
                        return this;
                    }

                    /**
                     * On the plain path, getClass rejects null; otherwise the value is handed to
                     * the nested builder.
                     */
                    public Builder setTweaks(ColorTweaksProtos.ColorTweaks colorTweaks) {
                        f3_2<ColorTweaksProtos.ColorTweaks, ColorTweaksProtos.ColorTweaks.Builder, ColorTweaksProtos.ColorTweaksOrBuilder> tweaksBuilder = this.tweaksBuilder_;
                        if (tweaksBuilder == null) {
                            colorTweaks.getClass();
                            this.tweaks_ = colorTweaks;
                            onChanged();
                        } else {
                            tweaksBuilder.j(colorTweaks);
                        }
                        this.bitField0_ |= 2;
                        return this;
                    }

                    /**
                     * Accepts any number. For example, after 9, getType reports UNRECOGNIZED while
                     * getTypeValue returns 9.
                     */
                    public Builder setTypeValue(int i) {
                        this.bitField0_ |= 1;
                        this.type_ = i;
                        onChanged();
                        return this;
                    }

                    /**
                     * Removes the tweaks from wherever they are held and clears bit 2 (&= -3).
                     */
                    public Builder clearTweaks() {
                        f3_2<ColorTweaksProtos.ColorTweaks, ColorTweaksProtos.ColorTweaks.Builder, ColorTweaksProtos.ColorTweaksOrBuilder> tweaksBuilder = this.tweaksBuilder_;
                        if (tweaksBuilder == null) {
                            this.tweaks_ = null;
                            onChanged();
                        } else {
                            tweaksBuilder.c();
                        }
                        this.bitField0_ &= -3;
                        return this;
                    }

                    /**
                     * Clears bit 1 and resets the number to 0.
                     */
                    public Builder clearType() {
                        this.bitField0_ &= -2;
                        this.type_ = 0;
                        onChanged();
                        return this;
                    }

                    /**
                     * Marks the tweaks present and returns the nested builder, created from the
                     * current tweaks when absent.
                     */
                    public ColorTweaksProtos.ColorTweaks.Builder getTweaksBuilder() {
                        this.bitField0_ |= 2;
                        onChanged();
                        return (ColorTweaksProtos.ColorTweaks.Builder) getTweaksFieldBuilder().e();
                    }

                    public StatusSymbolType getType() {
                        StatusSymbolType valueOf = StatusSymbolType.valueOf(this.type_);
                        if (valueOf == null) {
                            return StatusSymbolType.UNRECOGNIZED;
                        }
                        return valueOf;
                    }

                    public int getTypeValue() {
                        return this.type_;
                    }

                    /**
                     * The nested builder first, then the stored tweaks, then the empty
                     * ColorTweaks.
                     */
                    public ColorTweaksProtos.ColorTweaks getTweaks() {
                        f3_2<ColorTweaksProtos.ColorTweaks, ColorTweaksProtos.ColorTweaks.Builder, ColorTweaksProtos.ColorTweaksOrBuilder> tweaksBuilder = this.tweaksBuilder_;
                        if (tweaksBuilder != null) {
                            return (ColorTweaksProtos.ColorTweaks) tweaksBuilder.f();
                        }
                        ColorTweaksProtos.ColorTweaks colorTweaks = this.tweaks_;
                        if (colorTweaks == null) {
                            return ColorTweaksProtos.ColorTweaks.getDefaultInstance();
                        }
                        return colorTweaks;
                    }

                    /**
                     * null fails at getClass and UNRECOGNIZED fails at getNumber, so neither one
                     * ever reaches type_ as a number.
                     */
                    public Builder setType(StatusSymbolType statusSymbolType) {
                        statusSymbolType.getClass();
                        this.bitField0_ |= 1;
                        this.type_ = statusSymbolType.getNumber();
                        onChanged();
                        return this;
                    }

                    public ColorTweaksProtos.ColorTweaksOrBuilder getTweaksOrBuilder() {
                        f3_2<ColorTweaksProtos.ColorTweaks, ColorTweaksProtos.ColorTweaks.Builder, ColorTweaksProtos.ColorTweaksOrBuilder> tweaksBuilder = this.tweaksBuilder_;
                        if (tweaksBuilder != null) {
                            return (ColorTweaksProtos.ColorTweaksOrBuilder) tweaksBuilder.g();
                        }
                        ColorTweaksProtos.ColorTweaks colorTweaks = this.tweaks_;
                        if (colorTweaks == null) {
                            return ColorTweaksProtos.ColorTweaks.getDefaultInstance();
                        }
                        return colorTweaks;
                    }
                }

                public StatusSymbol(t_2 input, k0_2 extensionRegistry, AttachmentStorage attachmentStorage) throws com.google.protobuf.y0_2 {
                    this(input, extensionRegistry);
                }

                public StatusSymbol(GeneratedMessageV3.Builder builder, AttachmentStorage attachmentStorage) {
                    this(builder);
                }
            }

            /**
             * Mutable counterpart of StatusLabel. The color and the symbol each live in a plain
             * field or in a lazily created nested builder, and every accessor checks the nested
             * builder first.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StatusLabelOrBuilder {
                private int bitField0_;
                /**
                 * Once created, color_ is null and the color is read and written only through
                 * this.
                 */
                private f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder_;
                private ColorProtos.Color color_;
                /**
                 * Same arrangement for the symbol: while this is non-null, symbol_ stays null.
                 */
                private f3_2<StatusSymbol, StatusSymbol.Builder, StatusSymbolOrBuilder> symbolBuilder_;
                private StatusSymbol symbol_;

                /**
                 * The AttachmentStorage argument is ignored; this forwards to the private parent
                 * constructor.
                 */
                public Builder(GeneratedMessageV3.b_2 parent, AttachmentStorage attachmentStorage) {
                    this(parent);
                }

                public Builder(AttachmentStorage attachmentStorage) {
                    this();
                }

                public final Builder setUnknownFields(t3_2 unknownFieldSet) {
                    return (Builder) super.setUnknownFields(unknownFieldSet);
                }

                /**
                 * Seeds the nested builder with the current color, then sets color_ to null.
                 */
                private f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> getColorFieldBuilder() {
                    if (this.colorBuilder_ == null) {
                        this.colorBuilder_ = new f3_2<>(getColor(), getParentForChildren(), isClean());
                        this.color_ = null;
                    }
                    return this.colorBuilder_;
                }

                /**
                 * Seeds with the current symbol (or the empty StatusSymbol) and sets symbol_ to
                 * null, so the nested builder holds the only copy.
                 */
                private f3_2<StatusSymbol, StatusSymbol.Builder, StatusSymbolOrBuilder> getSymbolFieldBuilder() {
                    if (this.symbolBuilder_ == null) {
                        this.symbolBuilder_ = new f3_2<>(getSymbol(), getParentForChildren(), isClean());
                        this.symbol_ = null;
                    }
                    return this.symbolBuilder_;
                }

                public static final a0_2.b_2 getDescriptor() {
                    return LabelElementProtos.getStatusLabelDescriptor();
                }

                /**
                 * Creates both nested builders up front when alwaysUseFieldBuilders is set.
                 */
                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        getColorFieldBuilder();
                        getSymbolFieldBuilder();
                    }
                }

                public Builder addRepeatedField(a0_2.g_2 field, Object obj) {
                    return (Builder) super.addRepeatedField(field, obj);
                }

                /**
                 * Throws when a present color is not initialized.
                 */
                public StatusLabel build() {
                    StatusLabel buildPartial = buildPartial();
                    if (buildPartial.isInitialized()) {
                        return buildPartial;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                }

                /**
                 * Copies each present field from its nested builder or plain field and builds the
                 * presence word: 1 for color, 2 for symbol, for example 2 when only the symbol is
                 * set.
                 */
                public StatusLabel buildPartial() {
                    int i;
                    StatusLabel statusLabel = new StatusLabel(this, (AttachmentStorage) null);
                    int i2 = this.bitField0_;
                    if ((i2 & 1) != 0) {
                        f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                        if (colorBuilder == null) {
                            StatusLabel.setColor6(statusLabel, this.color_);
                        } else {
                            StatusLabel.setColor6(statusLabel, colorBuilder.b());
                        }
                        i = 1;
                    } else {
                        i = 0;
                    }
                    if ((i2 & 2) != 0) {
                        f3_2<StatusSymbol, StatusSymbol.Builder, StatusSymbolOrBuilder> symbolBuilder = this.symbolBuilder_;
                        if (symbolBuilder == null) {
                            StatusLabel.setSymbol2(statusLabel, this.symbol_);
                        } else {
                            StatusLabel.setSymbol2(statusLabel, symbolBuilder.b());
                        }
                        i |= 2;
                    }
                    // The presence word is written once, after both fields.
                    StatusLabel.setBitField0(statusLabel, i);
                    onBuilt();
                    return statusLabel;
                }

                public Builder clearField(a0_2.g_2 field) {
                    return (Builder) super.clearField(field);
                }

                public Builder clearOneof(a0_2.l_2 oneof) {
                    return (Builder) super.clearOneof(oneof);
                }

                public Object clone() throws CloneNotSupportedException {
                    return clone_2();
                }

                public StatusLabel getDefaultInstanceForType() {
                    return StatusLabel.getDefaultInstance();
                }

                public a0_2.b_2 getDescriptorForType() {
                    return LabelElementProtos.getStatusLabelDescriptor();
                }

                public boolean hasColor() {
                    if ((this.bitField0_ & 1) != 0) {
                        return true;
                    }
                    return false;
                }

                public GeneratedMessageV3.d_2 internalGetFieldAccessorTable() {
                    GeneratedMessageV3.d_2 statusLabelFieldAccessorTable = LabelElementProtos.getStatusLabelFieldAccessorTable();
                    statusLabelFieldAccessorTable.d(StatusLabel.class, Builder.class);
                    return statusLabelFieldAccessorTable;
                }

                /**
                 * Mirrors StatusLabel.isInitialized, where only a present color is checked, but
                 * without caching.
                 */
                public final boolean isInitialized() {
                    if (!hasColor() || getColor().isInitialized()) {
                        return true;
                    }
                    return false;
                }

                public final Builder mergeUnknownFields(t3_2 unknownFieldSet) {
                    return (Builder) super.mergeUnknownFields(unknownFieldSet);
                }

                public Builder setField(a0_2.g_2 field, Object obj) {
                    return (Builder) super.setField(field, obj);
                }

                public Builder setRepeatedField(a0_2.g_2 field, int i, Object obj) {
                    return (Builder) super.setRepeatedField(field, i, obj);
                }

                private Builder(GeneratedMessageV3.b_2 parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                /**
                 * Resets both fields wherever they are held. &= -2 clears bit 1 and &= -3 clears
                 * bit 2.
                 */
                public Builder clear() {
                    super.clear();
                    f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder == null) {
                        this.color_ = null;
                    } else {
                        colorBuilder.c();
                    }
                    this.bitField0_ &= -2;
                    f3_2<StatusSymbol, StatusSymbol.Builder, StatusSymbolOrBuilder> symbolBuilder = this.symbolBuilder_;
                    if (symbolBuilder == null) {
                        this.symbol_ = null;
                    } else {
                        symbolBuilder.c();
                    }
                    this.bitField0_ &= -3;
                    return this;
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                public Builder clone_2() {
                    return (Builder) super.clone_2();
                }

                /**
                 * Typed merge for StatusLabel arguments, generic merge otherwise.
                 */
                public Builder mergeFrom(Message message) {
                    if (message instanceof StatusLabel) {
                        return mergeFrom((StatusLabel) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                /**
                 * Parses, then merges. A partial result from a failed parse is merged before the
                 * exception goes on.
                 */
                public Builder mergeFrom(t_2 input, k0_2 extensionRegistry) throws IOException {
                    StatusLabel statusLabel = null;
                    StatusLabel statusLabel2;
                    try {
                        try {
                            statusLabel2 = (StatusLabel) StatusLabel.internalParser().parsePartialFrom(input, extensionRegistry);
                        } catch (com.google.protobuf.y0_2 e) {
                            statusLabel = (StatusLabel) e.b();
                            throw e.o();
                        }
                    } catch (Throwable th) {
                        if (statusLabel != null) {
                            mergeFrom(statusLabel);
                        }
                        throw th;
                    }
                    if (statusLabel2 != null) {
                        mergeFrom(statusLabel2);
                    }
                    return this;
                }

                /**
                 * Does nothing for the default instance. Otherwise present fields are merged, not
                 * replaced, so a symbol already held keeps the values the argument leaves unset.
                 */
                public Builder mergeFrom(StatusLabel statusLabel) {
                    if (statusLabel == StatusLabel.getDefaultInstance()) {
                        return this;
                    }
                    if (statusLabel.hasColor()) {
                        mergeColor(statusLabel.getColor());
                    }
                    if (statusLabel.hasSymbol()) {
                        mergeSymbol(statusLabel.getSymbol());
                    }
                    mergeUnknownFields(statusLabel.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Replaces when no meaningful color is held, otherwise merges over a copy; bit 1
                 * is set.
                 */
                public Builder mergeColor(ColorProtos.Color color) {
                    ColorProtos.Color color2;
                    f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder == null) {
                        if ((this.bitField0_ & 1) == 0 || (color2 = this.color_) == null || color2 == ColorProtos.Color.getDefaultInstance()) {
                            this.color_ = color;
                        } else {
                            this.color_ = ColorProtos.Color.newBuilder(this.color_).mergeFrom(color).buildPartial();
                        }
                        onChanged();
                    } else {
                        colorBuilder.h(color);
                    }
                    this.bitField0_ |= 1;
                    return this;
                }

                /**
                 * Same rule for the symbol: plain assignment when bit 2 is clear, symbol_ is null,
                 * or it is the shared empty StatusSymbol. Otherwise StatusSymbol.newBuilder copies
                 * the current symbol and the argument is merged over it.
                 */
                public Builder mergeSymbol(StatusSymbol statusSymbol) {
                    StatusSymbol statusSymbol2;
                    f3_2<StatusSymbol, StatusSymbol.Builder, StatusSymbolOrBuilder> symbolBuilder = this.symbolBuilder_;
                    if (symbolBuilder == null) {
                        if ((this.bitField0_ & 2) == 0 || (statusSymbol2 = this.symbol_) == null || statusSymbol2 == StatusSymbol.getDefaultInstance()) {
                            this.symbol_ = statusSymbol;
                        } else {
                            this.symbol_ = StatusSymbol.newBuilder(this.symbol_).mergeFrom(statusSymbol).buildPartial();
                        }
                        onChanged();
                    } else {
                        symbolBuilder.h(statusSymbol);
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Snapshot of the given builder, taken through build.
                 */
                public Builder setColor(ColorProtos.Color.Builder builder) {
                    f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder == null) {
                        this.color_ = builder.build();
                        onChanged();
                    } else {
                        colorBuilder.j(builder.build());
                    }
                    this.bitField0_ |= 1;
                    return this;
                }

                /**
                 * On the plain path, null is rejected before anything changes.
                 */
                public Builder setColor(ColorProtos.Color color) {
                    f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder == null) {
                        color.getClass();
                        this.color_ = color;
                        onChanged();
                    } else {
                        colorBuilder.j(color);
                    }
                    this.bitField0_ |= 1;
                    return this;
                }

                /**
                 * Snapshot of the given symbol builder, taken through build.
                 */
                public Builder setSymbol(StatusSymbol.Builder builder) {
                    f3_2<StatusSymbol, StatusSymbol.Builder, StatusSymbolOrBuilder> symbolBuilder = this.symbolBuilder_;
                    if (symbolBuilder == null) {
                        this.symbol_ = builder.build();
                        onChanged();
                    } else {
                        symbolBuilder.j(builder.build());
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * getClass rejects null; when a nested builder exists, the value goes to it.
                 */
                public Builder setSymbol(StatusSymbol statusSymbol) {
                    f3_2<StatusSymbol, StatusSymbol.Builder, StatusSymbolOrBuilder> symbolBuilder = this.symbolBuilder_;
                    if (symbolBuilder == null) {
                        statusSymbol.getClass();
                        this.symbol_ = statusSymbol;
                        onChanged();
                    } else {
                        symbolBuilder.j(statusSymbol);
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Clears the color and bit 1.
                 */
                public Builder clearColor() {
                    f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder == null) {
                        this.color_ = null;
                        onChanged();
                    } else {
                        colorBuilder.c();
                    }
                    this.bitField0_ &= -2;
                    return this;
                }

                /**
                 * Clears the symbol and bit 2 (&= -3).
                 */
                public Builder clearSymbol() {
                    f3_2<StatusSymbol, StatusSymbol.Builder, StatusSymbolOrBuilder> symbolBuilder = this.symbolBuilder_;
                    if (symbolBuilder == null) {
                        this.symbol_ = null;
                        onChanged();
                    } else {
                        symbolBuilder.c();
                    }
                    this.bitField0_ &= -3;
                    return this;
                }

                /**
                 * Marks the color present and returns the nested color builder.
                 */
                public ColorProtos.Color.Builder getColorBuilder() {
                    this.bitField0_ |= 1;
                    onChanged();
                    return (ColorProtos.Color.Builder) getColorFieldBuilder().e();
                }

                /**
                 * The nested builder first, then color_, then the empty Color.
                 */
                public ColorProtos.Color getColor() {
                    f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder != null) {
                        return (ColorProtos.Color) colorBuilder.f();
                    }
                    ColorProtos.Color color = this.color_;
                    if (color == null) {
                        return ColorProtos.Color.getDefaultInstance();
                    }
                    return color;
                }

                public ColorProtos.ColorOrBuilder getColorOrBuilder() {
                    f3_2<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder != null) {
                        return (ColorProtos.ColorOrBuilder) colorBuilder.g();
                    }
                    ColorProtos.Color color = this.color_;
                    if (color == null) {
                        return ColorProtos.Color.getDefaultInstance();
                    }
                    return color;
                }

                /**
                 * Marks the symbol present and returns the nested StatusSymbol builder, created
                 * from the current symbol on the first call.
                 */
                public StatusSymbol.Builder getSymbolBuilder() {
                    this.bitField0_ |= 2;
                    onChanged();
                    return (StatusSymbol.Builder) getSymbolFieldBuilder().e();
                }

                /**
                 * The nested builder first, then symbol_, then the empty StatusSymbol.
                 */
                public StatusSymbol getSymbol() {
                    f3_2<StatusSymbol, StatusSymbol.Builder, StatusSymbolOrBuilder> symbolBuilder = this.symbolBuilder_;
                    if (symbolBuilder != null) {
                        return (StatusSymbol) symbolBuilder.f();
                    }
                    StatusSymbol statusSymbol = this.symbol_;
                    if (statusSymbol == null) {
                        return StatusSymbol.getDefaultInstance();
                    }
                    return statusSymbol;
                }

                public StatusSymbolOrBuilder getSymbolOrBuilder() {
                    f3_2<StatusSymbol, StatusSymbol.Builder, StatusSymbolOrBuilder> symbolBuilder = this.symbolBuilder_;
                    if (symbolBuilder != null) {
                        return (StatusSymbolOrBuilder) symbolBuilder.g();
                    }
                    StatusSymbol statusSymbol = this.symbol_;
                    if (statusSymbol == null) {
                        return StatusSymbol.getDefaultInstance();
                    }
                    return statusSymbol;
                }

                /**
                 * Bit 2, set by the symbol setters, merges and getSymbolBuilder.
                 */
                public boolean hasSymbol() {
                    if ((this.bitField0_ & 2) != 0) {
                        return true;
                    }
                    return false;
                }
            }

            /**
             * Public forwarding constructor for PARSER; the AttachmentStorage argument is unused.
             */
            public StatusLabel(t_2 input, k0_2 extensionRegistry, AttachmentStorage attachmentStorage) throws com.google.protobuf.y0_2 {
                this(input, extensionRegistry);
            }

            /**
             * Public forwarding constructor for buildPartial; the AttachmentStorage argument is
             * unused.
             */
            public StatusLabel(GeneratedMessageV3.Builder builder, AttachmentStorage attachmentStorage) {
                this(builder);
            }
        }

        /**
         * Mutable counterpart of LabelElement. Type and text are plain fields; bgLabel and
         * statusLabel each live in a plain field or, once a nested builder is requested, in that
         * builder. Its presence bits use the message's values: 1 type, 2 text, 4 bgLabel, 8
         * statusLabel.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LabelElementOrBuilder {
            private f3_2<BGLabel, BGLabel.Builder, BGLabelOrBuilder> bgLabelBuilder_;
            private BGLabel bgLabel_;
            private int bitField0_;
            private f3_2<StatusLabel, StatusLabel.Builder, StatusLabelOrBuilder> statusLabelBuilder_;
            private StatusLabel statusLabel_;
            /**
             * String or ByteString, converted lazily by getText and getTextBytes as in the
             * message.
             */
            private Object text_;
            private int type_;

            public Builder(GeneratedMessageV3.b_2 parent, AttachmentStorage attachmentStorage) {
                this(parent);
            }

            public Builder(AttachmentStorage attachmentStorage) {
                this();
            }

            public final Builder setUnknownFields(t3_2 unknownFieldSet) {
                return (Builder) super.setUnknownFields(unknownFieldSet);
            }

            /**
             * Seeds the nested builder with the current bgLabel and sets bgLabel_ to null.
             */
            private f3_2<BGLabel, BGLabel.Builder, BGLabelOrBuilder> getBgLabelFieldBuilder() {
                if (this.bgLabelBuilder_ == null) {
                    this.bgLabelBuilder_ = new f3_2<>(getBgLabel(), getParentForChildren(), isClean());
                    this.bgLabel_ = null;
                }
                return this.bgLabelBuilder_;
            }

            /**
             * Same for the status label: seeded from getStatusLabel, after which statusLabel_
             * stays null.
             */
            private f3_2<StatusLabel, StatusLabel.Builder, StatusLabelOrBuilder> getStatusLabelFieldBuilder() {
                if (this.statusLabelBuilder_ == null) {
                    this.statusLabelBuilder_ = new f3_2<>(getStatusLabel(), getParentForChildren(), isClean());
                    this.statusLabel_ = null;
                }
                return this.statusLabelBuilder_;
            }

            public static final a0_2.b_2 getDescriptor() {
                return LabelElementProtos.getLabelElementDescriptor();
            }

            /**
             * Creates both sub-label builders eagerly when alwaysUseFieldBuilders is set.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getBgLabelFieldBuilder();
                    getStatusLabelFieldBuilder();
                }
            }

            public Builder addRepeatedField(a0_2.g_2 field, Object obj) {
                return (Builder) super.addRepeatedField(field, obj);
            }

            /**
             * Throws the uninitialized-message exception when a present sub-label fails its own
             * isInitialized.
             */
            public LabelElement build() {
                LabelElement buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            /**
             * Type and text are copied unconditionally, sub-labels only when present, and the
             * presence word is assembled along the way; for example, type plus status label gives
             * 1|8 = 9.
             */
            public LabelElement buildPartial() {
                int i;
                LabelElement labelElement = new LabelElement(this, (AttachmentStorage) null);
                int i2 = this.bitField0_;
                if ((i2 & 1) != 0) {
                    i = 1;
                } else {
                    i = 0;
                }
                // Copied even when bit 1 is clear, so an unset type carries the builder's number,
                // normally 0.
                LabelElement.setType17(labelElement, this.type_);
                if ((i2 & 2) != 0) {
                    i |= 2;
                }
                // Copied raw, String or ByteString, without conversion; presence comes from bit 2
                // alone.
                LabelElement.setText2(labelElement, this.text_);
                if ((i2 & 4) != 0) {
                    f3_2<BGLabel, BGLabel.Builder, BGLabelOrBuilder> bgLabelBuilder = this.bgLabelBuilder_;
                    if (bgLabelBuilder == null) {
                        LabelElement.setBgLabel2(labelElement, this.bgLabel_);
                    } else {
                        LabelElement.setBgLabel2(labelElement, bgLabelBuilder.b());
                    }
                    i |= 4;
                }
                if ((i2 & 8) != 0) {
                    f3_2<StatusLabel, StatusLabel.Builder, StatusLabelOrBuilder> statusLabelBuilder = this.statusLabelBuilder_;
                    if (statusLabelBuilder == null) {
                        LabelElement.setStatusLabel2(labelElement, this.statusLabel_);
                    } else {
                        LabelElement.setStatusLabel2(labelElement, statusLabelBuilder.b());
                    }
                    i |= 8;
                }
                // A single write sets every presence bit of the new message.
                LabelElement.setBitField0(labelElement, i);
                onBuilt();
                return labelElement;
            }

            public Builder clearField(a0_2.g_2 field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(a0_2.l_2 oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Object clone() throws CloneNotSupportedException {
                return clone_2();
            }

            public LabelElement getDefaultInstanceForType() {
                return LabelElement.getDefaultInstance();
            }

            public a0_2.b_2 getDescriptorForType() {
                return LabelElementProtos.getLabelElementDescriptor();
            }

            public boolean hasBgLabel() {
                if ((this.bitField0_ & 4) != 0) {
                    return true;
                }
                return false;
            }

            public boolean hasStatusLabel() {
                if ((this.bitField0_ & 8) != 0) {
                    return true;
                }
                return false;
            }

            public boolean hasText() {
                if ((this.bitField0_ & 2) != 0) {
                    return true;
                }
                return false;
            }

            public boolean hasType() {
                if ((this.bitField0_ & 1) != 0) {
                    return true;
                }
                return false;
            }

            public GeneratedMessageV3.d_2 internalGetFieldAccessorTable() {
                GeneratedMessageV3.d_2 labelElementFieldAccessorTable = LabelElementProtos.getLabelElementFieldAccessorTable();
                labelElementFieldAccessorTable.d(LabelElement.class, Builder.class);
                return labelElementFieldAccessorTable;
            }

            /**
             * Checks the present sub-labels and returns false if either fails its own
             * isInitialized.
             */
            public final boolean isInitialized() {
                if (hasBgLabel() && !getBgLabel().isInitialized()) {
                    return false;
                }
                if (!hasStatusLabel() || getStatusLabel().isInitialized()) {
                    return true;
                }
                return false;
            }

            public final Builder mergeUnknownFields(t3_2 unknownFieldSet) {
                return (Builder) super.mergeUnknownFields(unknownFieldSet);
            }

            public Builder setField(a0_2.g_2 field, Object obj) {
                return (Builder) super.setField(field, obj);
            }

            public Builder setRepeatedField(a0_2.g_2 field, int i, Object obj) {
                return (Builder) super.setRepeatedField(field, i, obj);
            }

            /**
             * Parent-attached builder that starts from type 0 and the literal default text.
             */
            private Builder(GeneratedMessageV3.b_2 parent) {
                super(parent);
                this.type_ = 0;
                this.text_ = "";
                maybeForceBuilderInitialization();
            }

            /**
             * Resets every field and clears the bits one by one. &= -2, -3, -5 and -9 clear bits
             * 1, 2, 4 and 8, since each is the bitwise complement of that bit.
             */
            public Builder clear() {
                super.clear();
                this.type_ = 0;
                this.bitField0_ &= -2;
                this.text_ = "";
                this.bitField0_ &= -3;
                f3_2<BGLabel, BGLabel.Builder, BGLabelOrBuilder> bgLabelBuilder = this.bgLabelBuilder_;
                if (bgLabelBuilder == null) {
                    this.bgLabel_ = null;
                } else {
                    bgLabelBuilder.c();
                }
                this.bitField0_ &= -5;
                f3_2<StatusLabel, StatusLabel.Builder, StatusLabelOrBuilder> statusLabelBuilder = this.statusLabelBuilder_;
                if (statusLabelBuilder == null) {
                    this.statusLabel_ = null;
                } else {
                    statusLabelBuilder.c();
                }
                this.bitField0_ &= -9;
                return this;
            }

            private Builder() {
                this.type_ = 0;
                this.text_ = "";
                maybeForceBuilderInitialization();
            }

            public Builder clone_2() {
                return (Builder) super.clone_2();
            }

            /**
             * Typed merge for LabelElement arguments; other messages go to the generic merge.
             */
            public Builder mergeFrom(Message message) {
                if (message instanceof LabelElement) {
                    return mergeFrom((LabelElement) message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Parses a LabelElement and merges it. A partial result from a failed parse is merged
             * before the exception continues, so fields read up to the error are kept.
             */
            public Builder mergeFrom(t_2 input, k0_2 extensionRegistry) throws IOException {
                LabelElement labelElement = null;
                LabelElement labelElement2;
                try {
                    try {
                        labelElement2 = (LabelElement) LabelElement.internalParser().parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.y0_2 e) {
                        labelElement = (LabelElement) e.b();
                        throw e.o();
                    }
                } catch (Throwable th) {
                    if (labelElement != null) {
                        mergeFrom(labelElement);
                    }
                    throw th;
                }
                if (labelElement2 != null) {
                    mergeFrom(labelElement2);
                }
                return this;
            }

            /**
             * Does nothing for the default instance, by identity. Otherwise the type is set, the
             * text copied raw, the sub-labels merged and the unknown fields appended; fields
             * absent from the argument leave this builder's values untouched.
             */
            public Builder mergeFrom(LabelElement labelElement) {
                if (labelElement == LabelElement.getDefaultInstance()) {
                    return this;
                }
                if (labelElement.hasType()) {
                    setType(labelElement.getType());
                }
                if (labelElement.hasText()) {
                    // The text is copied in its raw stored form through getRawText, with no
                    // conversion on either side.
                    this.bitField0_ |= 2;
                    this.text_ = LabelElement.getRawText(labelElement);
                    onChanged();
                }
                if (labelElement.hasBgLabel()) {
                    mergeBgLabel(labelElement.getBgLabel());
                }
                if (labelElement.hasStatusLabel()) {
                    mergeStatusLabel(labelElement.getStatusLabel());
                }
                mergeUnknownFields(labelElement.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Replaces when nothing meaningful is held (bit 4 clear, null, or the shared empty
             * BGLabel), else merges over a copy through BGLabel.newBuilder. Bit 4 is set either
             * way.
             */
            public Builder mergeBgLabel(BGLabel bGLabel) {
                BGLabel bGLabel2;
                f3_2<BGLabel, BGLabel.Builder, BGLabelOrBuilder> bgLabelBuilder = this.bgLabelBuilder_;
                if (bgLabelBuilder == null) {
                    if ((this.bitField0_ & 4) == 0 || (bGLabel2 = this.bgLabel_) == null || bGLabel2 == BGLabel.getDefaultInstance()) {
                        this.bgLabel_ = bGLabel;
                    } else {
                        this.bgLabel_ = BGLabel.newBuilder(this.bgLabel_).mergeFrom(bGLabel).buildPartial();
                    }
                    onChanged();
                } else {
                    bgLabelBuilder.h(bGLabel);
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Same rule for the status label, using bit 8 and StatusLabel.newBuilder.
             */
            public Builder mergeStatusLabel(StatusLabel statusLabel) {
                StatusLabel statusLabel2;
                f3_2<StatusLabel, StatusLabel.Builder, StatusLabelOrBuilder> statusLabelBuilder = this.statusLabelBuilder_;
                if (statusLabelBuilder == null) {
                    if ((this.bitField0_ & 8) == 0 || (statusLabel2 = this.statusLabel_) == null || statusLabel2 == StatusLabel.getDefaultInstance()) {
                        this.statusLabel_ = statusLabel;
                    } else {
                        this.statusLabel_ = StatusLabel.newBuilder(this.statusLabel_).mergeFrom(statusLabel).buildPartial();
                    }
                    onChanged();
                } else {
                    statusLabelBuilder.h(statusLabel);
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * builder.build() runs first, so if the given builder's result is not initialized, the
             * exception is thrown before this builder changes.
             */
            public Builder setBgLabel(BGLabel.Builder builder) {
                f3_2<BGLabel, BGLabel.Builder, BGLabelOrBuilder> bgLabelBuilder = this.bgLabelBuilder_;
                if (bgLabelBuilder == null) {
                    this.bgLabel_ = builder.build();
                    onChanged();
                } else {
                    bgLabelBuilder.j(builder.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * On the plain path, getClass rejects null before bit 4 is set.
             */
            public Builder setBgLabel(BGLabel bGLabel) {
                f3_2<BGLabel, BGLabel.Builder, BGLabelOrBuilder> bgLabelBuilder = this.bgLabelBuilder_;
                if (bgLabelBuilder == null) {
                    bGLabel.getClass();
                    this.bgLabel_ = bGLabel;
                    onChanged();
                } else {
                    bgLabelBuilder.j(bGLabel);
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * As with setBgLabel, a failing build throws before any state here changes.
             */
            public Builder setStatusLabel(StatusLabel.Builder builder) {
                f3_2<StatusLabel, StatusLabel.Builder, StatusLabelOrBuilder> statusLabelBuilder = this.statusLabelBuilder_;
                if (statusLabelBuilder == null) {
                    this.statusLabel_ = builder.build();
                    onChanged();
                } else {
                    statusLabelBuilder.j(builder.build());
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Null is rejected on the plain path; with a nested builder, the value goes to it.
             */
            public Builder setStatusLabel(StatusLabel statusLabel) {
                f3_2<StatusLabel, StatusLabel.Builder, StatusLabelOrBuilder> statusLabelBuilder = this.statusLabelBuilder_;
                if (statusLabelBuilder == null) {
                    statusLabel.getClass();
                    this.statusLabel_ = statusLabel;
                    onChanged();
                } else {
                    statusLabelBuilder.j(statusLabel);
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * A null argument throws before bit 2 or text_ change.
             */
            public Builder setText(String str) {
                str.getClass();
                this.bitField0_ |= 2;
                this.text_ = str;
                onChanged();
                return this;
            }

            /**
             * The null check and checkByteStringIsUtf8 both run before bit 2 and text_ are
             * written.
             */
            public Builder setTextBytes(ByteString byteString) {
                byteString.getClass();
                com.google.protobuf.a_2.checkByteStringIsUtf8(byteString);
                this.bitField0_ |= 2;
                this.text_ = byteString;
                onChanged();
                return this;
            }

            /**
             * Stores any number and sets bit 1; getType then reports UNRECOGNIZED for numbers
             * outside 0 to 2.
             */
            public Builder setTypeValue(int i) {
                this.bitField0_ |= 1;
                this.type_ = i;
                onChanged();
                return this;
            }

            /**
             * Removes the background label wherever it is held and clears bit 4 (&= -5).
             */
            public Builder clearBgLabel() {
                f3_2<BGLabel, BGLabel.Builder, BGLabelOrBuilder> bgLabelBuilder = this.bgLabelBuilder_;
                if (bgLabelBuilder == null) {
                    this.bgLabel_ = null;
                    onChanged();
                } else {
                    bgLabelBuilder.c();
                }
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Removes the status label and clears bit 8 (&= -9).
             */
            public Builder clearStatusLabel() {
                f3_2<StatusLabel, StatusLabel.Builder, StatusLabelOrBuilder> statusLabelBuilder = this.statusLabelBuilder_;
                if (statusLabelBuilder == null) {
                    this.statusLabel_ = null;
                    onChanged();
                } else {
                    statusLabelBuilder.c();
                }
                this.bitField0_ &= -9;
                return this;
            }

            /**
             * Clears bit 2 and restores the default instance's text, the same value the
             * constructors start with.
             */
            public Builder clearText() {
                this.bitField0_ &= -3;
                this.text_ = LabelElement.getDefaultInstance().getText();
                onChanged();
                return this;
            }

            /**
             * Clears bit 1 and sets the number back to 0.
             */
            public Builder clearType() {
                this.bitField0_ &= -2;
                this.type_ = 0;
                onChanged();
                return this;
            }

            /**
             * Marks the status label present and returns its nested builder, created from the
             * current value if absent.
             */
            public StatusLabel.Builder getStatusLabelBuilder() {
                this.bitField0_ |= 8;
                onChanged();
                return (StatusLabel.Builder) getStatusLabelFieldBuilder().e();
            }

            /**
             * Same caching as the message's getText: a ByteString is replaced by its String form.
             */
            public String getText() {
                Object obj = this.text_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                String str = ((ByteString) obj).z0(x0_2.b);
                this.text_ = str;
                return str;
            }

            /**
             * Marks the background label present and returns its nested builder.
             */
            public BGLabel.Builder getBgLabelBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return (BGLabel.Builder) getBgLabelFieldBuilder().e();
            }

            /**
             * The nested builder first, then bgLabel_, then the empty BGLabel.
             */
            public BGLabel getBgLabel() {
                f3_2<BGLabel, BGLabel.Builder, BGLabelOrBuilder> bgLabelBuilder = this.bgLabelBuilder_;
                if (bgLabelBuilder != null) {
                    return (BGLabel) bgLabelBuilder.f();
                }
                BGLabel bGLabel = this.bgLabel_;
                if (bGLabel == null) {
                    return BGLabel.getDefaultInstance();
                }
                return bGLabel;
            }

            /**
             * UNRECOGNIZED for numbers with no constant, never null.
             */
            public LabelElementType getType() {
                LabelElementType valueOf = LabelElementType.valueOf(this.type_);
                if (valueOf == null) {
                    return LabelElementType.UNRECOGNIZED;
                }
                return valueOf;
            }

            public StatusLabel getStatusLabel() {
                f3_2<StatusLabel, StatusLabel.Builder, StatusLabelOrBuilder> statusLabelBuilder = this.statusLabelBuilder_;
                if (statusLabelBuilder != null) {
                    return (StatusLabel) statusLabelBuilder.f();
                }
                StatusLabel statusLabel = this.statusLabel_;
                if (statusLabel == null) {
                    return StatusLabel.getDefaultInstance();
                }
                return statusLabel;
            }

            /**
             * The reverse caching: a stored String is replaced by its ByteString form.
             */
            public ByteString getTextBytes() {
                Object obj = this.text_;
                if (obj instanceof String) {
                    ByteString bytes = ByteString.E((String) obj);
                    this.text_ = bytes;
                    return bytes;
                }
                return (ByteString) obj;
            }

            public BGLabelOrBuilder getBgLabelOrBuilder() {
                f3_2<BGLabel, BGLabel.Builder, BGLabelOrBuilder> bgLabelBuilder = this.bgLabelBuilder_;
                if (bgLabelBuilder != null) {
                    return (BGLabelOrBuilder) bgLabelBuilder.g();
                }
                BGLabel bGLabel = this.bgLabel_;
                if (bGLabel == null) {
                    return BGLabel.getDefaultInstance();
                }
                return bGLabel;
            }

            public int getTypeValue() {
                return this.type_;
            }

            public StatusLabelOrBuilder getStatusLabelOrBuilder() {
                f3_2<StatusLabel, StatusLabel.Builder, StatusLabelOrBuilder> statusLabelBuilder = this.statusLabelBuilder_;
                if (statusLabelBuilder != null) {
                    return (StatusLabelOrBuilder) statusLabelBuilder.g();
                }
                StatusLabel statusLabel = this.statusLabel_;
                if (statusLabel == null) {
                    return StatusLabel.getDefaultInstance();
                }
                return statusLabel;
            }

            /**
             * null and UNRECOGNIZED are rejected by getClass and getNumber; any other constant
             * stores its number and sets bit 1.
             */
            public Builder setType(LabelElementType labelElementType) {
                labelElementType.getClass();
                this.bitField0_ |= 1;
                this.type_ = labelElementType.getNumber();
                onChanged();
                return this;
            }
        }

        /**
         * Public forwarding constructor used by PARSER; the AttachmentStorage argument is not
         * used.
         */
        public LabelElement(t_2 input, k0_2 extensionRegistry, AttachmentStorage attachmentStorage) throws com.google.protobuf.y0_2 {
            this(input, extensionRegistry);
        }

        /**
         * Public forwarding constructor used by Builder.buildPartial; the AttachmentStorage
         * argument is not used.
         */
        public LabelElement(GeneratedMessageV3.Builder builder, AttachmentStorage attachmentStorage) {
            this(builder);
        }
    }

    /**
     * Descriptor and accessor-table fields for each of the four message types. They are assigned
     * once in the static initializer below and returned by the static getters at the end.
     */
    private static final com.google.protobuf.a0_2.b_2 internal_static_com_zoho_shapes_LabelElement_BGLabel_descriptor;
    private static final GeneratedMessageV3.d_2 internal_static_com_zoho_shapes_LabelElement_BGLabel_fieldAccessorTable;
    private static final com.google.protobuf.a0_2.b_2 internal_static_com_zoho_shapes_LabelElement_StatusLabel_StatusSymbol_descriptor;
    private static final GeneratedMessageV3.d_2 internal_static_com_zoho_shapes_LabelElement_StatusLabel_StatusSymbol_fieldAccessorTable;
    private static final com.google.protobuf.a0_2.b_2 internal_static_com_zoho_shapes_LabelElement_StatusLabel_descriptor;
    private static final GeneratedMessageV3.d_2 internal_static_com_zoho_shapes_LabelElement_StatusLabel_fieldAccessorTable;
    private static final com.google.protobuf.a0_2.b_2 internal_static_com_zoho_shapes_LabelElement_descriptor;
    private static final GeneratedMessageV3.d_2 internal_static_com_zoho_shapes_LabelElement_fieldAccessorTable;
    /**
     * File-level descriptor, built at class load from a string array together with the descriptors
     * of ColorProtos and ColorTweaksProtos, whose types the color and tweaks fields use.
     */
    private static a0_2.h_2 descriptor = a0_2.h_2.A(new String[]{""}, new a0_2.h_2[]{ColorProtos.getDescriptor(), ColorTweaksProtos.getDescriptor()});

    static {
        // Message descriptors are taken by position. The first top-level message is LabelElement;
        // its nested types at indexes 0 and 1 are BGLabel and StatusLabel, and StatusSymbol is the
        // first type nested in StatusLabel. Reordering the descriptor's types would bind the wrong
        // descriptors.
        a0_2.b_2 labelElementDescriptor = (a0_2.b_2) getDescriptor().t().get(0);
        internal_static_com_zoho_shapes_LabelElement_descriptor = labelElementDescriptor;
        // Accessor property names in field-number order (Type, Text, BgLabel, StatusLabel); the
        // table is built against LabelElement's descriptor.
        internal_static_com_zoho_shapes_LabelElement_fieldAccessorTable = new GeneratedMessageV3.d_2(labelElementDescriptor, new String[]{"Type", "Text", "BgLabel", "StatusLabel", "Type", "Text", "BgLabel", "StatusLabel"});
        a0_2.b_2 bgLabelDescriptor = (a0_2.b_2) labelElementDescriptor.q().get(0);
        internal_static_com_zoho_shapes_LabelElement_BGLabel_descriptor = bgLabelDescriptor;
        // BGLabel's table, with its one Color property.
        internal_static_com_zoho_shapes_LabelElement_BGLabel_fieldAccessorTable = new GeneratedMessageV3.d_2(bgLabelDescriptor, new String[]{"Color", "Color"});
        a0_2.b_2 statusLabelDescriptor = (a0_2.b_2) labelElementDescriptor.q().get(1);
        internal_static_com_zoho_shapes_LabelElement_StatusLabel_descriptor = statusLabelDescriptor;
        // StatusLabel's table: Color, then Symbol.
        internal_static_com_zoho_shapes_LabelElement_StatusLabel_fieldAccessorTable = new GeneratedMessageV3.d_2(statusLabelDescriptor, new String[]{"Color", "Symbol", "Color", "Symbol"});
        a0_2.b_2 statusSymbolDescriptor = (a0_2.b_2) statusLabelDescriptor.q().get(0);
        internal_static_com_zoho_shapes_LabelElement_StatusLabel_StatusSymbol_descriptor = statusSymbolDescriptor;
        // StatusSymbol's table: Type, then Tweaks.
        internal_static_com_zoho_shapes_LabelElement_StatusLabel_StatusSymbol_fieldAccessorTable = new GeneratedMessageV3.d_2(statusSymbolDescriptor, new String[]{"Type", "Tweaks", "Type", "Tweaks"});
        // Calling the dependencies' getDescriptor methods makes the JVM initialize those classes,
        // so their descriptors exist before any color or tweaks field of these messages is used.
        ColorProtos.getDescriptor();
        ColorTweaksProtos.getDescriptor();
    }

    /**
     * Returns the value set by the static initializer. BGLabel and its builder call this from
     * getDescriptor and getDescriptorForType.
     */
    public static a0_2.b_2 getBGLabelDescriptor() {
        return internal_static_com_zoho_shapes_LabelElement_BGLabel_descriptor;
    }

    /**
     * Table used by BGLabel and its builder for reflective field access.
     */
    public static GeneratedMessageV3.d_2 getBGLabelFieldAccessorTable() {
        return internal_static_com_zoho_shapes_LabelElement_BGLabel_fieldAccessorTable;
    }

    /**
     * The file descriptor that every message descriptor here was taken from.
     */
    public static a0_2.h_2 getDescriptor() {
        return descriptor;
    }

    /**
     * LabelElement's descriptor; its builder and LabelElementType's descriptor lookup both go
     * through it.
     */
    public static a0_2.b_2 getLabelElementDescriptor() {
        return internal_static_com_zoho_shapes_LabelElement_descriptor;
    }

    /**
     * Accessor table for LabelElement and its builder.
     */
    public static GeneratedMessageV3.d_2 getLabelElementFieldAccessorTable() {
        return internal_static_com_zoho_shapes_LabelElement_fieldAccessorTable;
    }

    /**
     * StatusLabel's descriptor, the parent of StatusSymbol's.
     */
    public static a0_2.b_2 getStatusLabelDescriptor() {
        return internal_static_com_zoho_shapes_LabelElement_StatusLabel_descriptor;
    }

    /**
     * Accessor table for StatusLabel and its builder.
     */
    public static GeneratedMessageV3.d_2 getStatusLabelFieldAccessorTable() {
        return internal_static_com_zoho_shapes_LabelElement_StatusLabel_fieldAccessorTable;
    }

    /**
     * StatusSymbol's descriptor, also the source of StatusSymbolType's descriptor.
     */
    public static a0_2.b_2 getStatusSymbolDescriptor() {
        return internal_static_com_zoho_shapes_LabelElement_StatusLabel_StatusSymbol_descriptor;
    }

    /**
     * Accessor table for StatusSymbol and its builder.
     */
    public static GeneratedMessageV3.d_2 getStatusSymbolFieldAccessorTable() {
        return internal_static_com_zoho_shapes_LabelElement_StatusLabel_StatusSymbol_fieldAccessorTable;
    }
}
