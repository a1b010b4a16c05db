/*
 * Defines the protocol buffer messages for a style reference record, together with their builders,
 * parsers and descriptors. StyleReferenceDetails holds three optional fields: a ReferStyleFrom
 * enum kept as a raw int, a nested StyleReference message and a nested UseLocalStyle message of
 * ten boolean flags. Bytes reach a message through PARSER, whose stream constructor switches on
 * wire tags, fills private fields through static setters and records each field's presence in a
 * bitField0_ mask. Builders collect values and presence bits, and buildPartial copies both into a
 * new message. writeTo and getSerializedSize emit only the fields whose bits are set, followed by
 * any unknown fields kept from parsing. All of this relies on the static descriptors and accessor
 * tables of the holder class, which its static block builds once before any accessor can return
 * them.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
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
import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Static holder for the file descriptor, both message descriptors and their field accessor tables.
 * The private constructor keeps it from being instantiated, so all of its state is static and
 * shared by the message, builder and enum classes nested inside it.
 */
public final class StyleReferenceDetailsProtos {

    /**
     * Built from the string array with the StyleReferenceProtos file descriptor as its only
     * dependency, so that class is loaded first. The message descriptors below are taken from this
     * one, directly or through the parent message descriptor, and the enum descriptor is taken
     * from the message descriptor.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""},
            new Descriptors.FileDescriptor[]{StyleReferenceProtos.getDescriptor()});
    /**
     * Static initializers run in textual order, so descriptor must already be assigned when
     * getDescriptor() is called here. Moving this field above descriptor would make
     * getDescriptor() return null during class initialization.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_StyleReferenceDetails_descriptor = (Descriptors.Descriptor) getDescriptor()
            .t().get(0);
    /**
     * Left unassigned at declaration because it needs the field-name array that the static block
     * builds; the same holds for the two UseLocalStyle fields after it.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_StyleReferenceDetails_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_StyleReferenceDetails_UseLocalStyle_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_StyleReferenceDetails_UseLocalStyle_fieldAccessorTable;

    static {
        // The accessor table uses these names to find the generated get, has, set and clear
        // methods of each field by reflection. A renamed accessor would leave that lookup without
        // a matching method.
        String[] fieldNames = {"ReferStyle", "DocStyle", "LocalStyle", "ReferStyle", "DocStyle", "LocalStyle"};
        // Only creates the table; it is bound to the message and builder classes later, the first
        // time internalGetFieldAccessorTable calls ensureFieldAccessorsInitialized.
        internal_static_com_zoho_shapes_StyleReferenceDetails_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_StyleReferenceDetails_descriptor,
                fieldNames);
        // The nested descriptor is read from the parent message descriptor at index 0, so it can
        // only be set after the parent descriptor field has its value.
        internal_static_com_zoho_shapes_StyleReferenceDetails_UseLocalStyle_descriptor = (Descriptors.Descriptor) internal_static_com_zoho_shapes_StyleReferenceDetails_descriptor.q()
                .get(0);
        // Flag names follow the field numbers declared in UseLocalStyle: ForFill is 1, ForStroke
        // is 2 and so on up to ForPortionProps, which is 10.
        String[] localStyleFieldNames = {"ForFill", "ForStroke", "ForShadow", "ForBlur", "ForReflection", "ForAlpha", "ForGeom",
                "ForTextBoxProps", "ForParaStyle", "ForPortionProps", "ForFill", "ForStroke", "ForShadow", "ForBlur",
                "ForReflection", "ForAlpha", "ForGeom", "ForTextBoxProps", "ForParaStyle", "ForPortionProps"};
        internal_static_com_zoho_shapes_StyleReferenceDetails_UseLocalStyle_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_StyleReferenceDetails_UseLocalStyle_descriptor,
                localStyleFieldNames);
        // Calling a static method forces StyleReferenceProtos to finish class initialization here.
        // The returned descriptor is discarded.
        StyleReferenceProtos.getDescriptor();
    }

    /**
     * No extensions are declared in these messages, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    /**
     * The cast selects the Lite overload. Without it, overload resolution would pick this same
     * method again, and the call would recurse until the stack overflows.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    private StyleReferenceDetailsProtos() {}

    /**
     * These static accessors let the message, builder and enum classes reach the tables that the
     * static block builds once, instead of each class building its own.
     */
    public static Descriptors.Descriptor getUseLocalStyleDescriptor() {
        return internal_static_com_zoho_shapes_StyleReferenceDetails_UseLocalStyle_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getUseLocalStyleFieldAccessorTable() {
        return internal_static_com_zoho_shapes_StyleReferenceDetails_UseLocalStyle_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getStyleReferenceDetailsDescriptor() {
        return internal_static_com_zoho_shapes_StyleReferenceDetails_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getStyleReferenceDetailsFieldAccessorTable() {
        return internal_static_com_zoho_shapes_StyleReferenceDetails_fieldAccessorTable;
    }

    /**
     * Exposes the file descriptor that the message and enum descriptors are drawn from.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * ReferStyle is field 1, DocStyle is field 2 and LocalStyle is field 3. Presence is tracked in
     * bitField0_ with bit 1 for ReferStyle, bit 2 for DocStyle and bit 4 for LocalStyle. An unset
     * message field is stored as null and read back as the nested type's default instance.
     */
    public static final class StyleReferenceDetails extends GeneratedMessageV3 implements StyleReferenceDetailsOrBuilder {

        /**
         * A wire tag is the field number shifted left three bits, ORed with the wire type.
         * DocStyle (2) is length-delimited (type 2), so it arrives as tag 2 << 3 | 2 = 18.
         */
        public static final int DOCSTYLE_FIELD_NUMBER = 2;
        public static final int LOCALSTYLE_FIELD_NUMBER = 3;
        public static final int REFERSTYLE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty message with no presence bits set. Getters return it in place of null,
         * newBuilder starts from it, and toBuilder and mergeFrom test for it by identity to skip
         * work.
         */
        private static final StyleReferenceDetails DEFAULT_INSTANCE = new StyleReferenceDetails();
        /**
         * Every parseFrom and parseDelimitedFrom overload goes through this parser, which hands
         * the stream to the private stream constructor. Its result can be a partial message.
         */
        private static final Parser<StyleReferenceDetails> PARSER = new AbstractParser<StyleReferenceDetails>(0) {
            @Override
            public StyleReferenceDetails parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new StyleReferenceDetails(input, extensionRegistry);
            }
        };
        /**
         * -1 means not yet computed. isInitialized only ever stores 1 here, because the message
         * has no required fields.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Null until set. getDocStyle substitutes StyleReference's default instance, so
         * hasDocStyle is the only way to tell an unset field from an empty one.
         */
        private StyleReferenceProtos.StyleReference docStyle_;
        private UseLocalStyle localStyle_;
        /**
         * The presence mask, not the stored values, decides what equals, hashCode,
         * getSerializedSize and writeTo look at.
         */
        private int bitField0_;
        /**
         * Raw enum number kept as an int. A number with no ReferStyleFrom constant, such as 7,
         * survives a parse and is written back unchanged.
         */
        private int referStyle_;

        /**
         * Used for DEFAULT_INSTANCE, for newInstance and as the first step of the stream
         * constructor. All bits start clear and both message fields are null.
         */
        private StyleReferenceDetails() {
            referStyle_ = 0;
        }

        /**
         * Loops over tags until tag 0 is seen or parseUnknownField returns false. Each known field
         * is stored through a static setter, and its presence bit is set by hand, because those
         * setters leave bitField0_ untouched.
         */
        private StyleReferenceDetails(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry throws NullPointerException before anything is read.
            Objects.requireNonNull(extensionRegistry);
            // The builder held in unknownFields collects every field this message does not
            // recognize, so it can be written out again later.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.i();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.Z();
                    int rawValue;

                    switch (tag) {
                    // Tag 0 ends the loop; it marks the end of the input.
                    case 0:
                        done = true;
                        break;
                    // Tag 8 = 1 << 3 | 0 is ReferStyle, a varint. The number is stored as read and
                    // is not checked against ReferStyleFrom, so getReferStyle may later report
                    // UNRECOGNIZED.
                    case 8:
                        rawValue = input.A();
                        this.bitField0_ |= 1;
                        StyleReferenceDetails.setReferStyle2(this, rawValue);
                        break;
                    case 18:
                        StyleReferenceProtos.StyleReference.Builder subBuilder = null;

                        // If DocStyle already appeared earlier in the same input, its bit is set
                        // and the earlier value is turned into a builder. The two occurrences are
                        // then merged instead of the later one replacing the earlier.
                        if ((this.bitField0_ & 2) != 0) {
                            subBuilder = this.docStyle_.toBuilder();
                        }

                        StyleReferenceDetails.setDocStyle2(this, (StyleReferenceProtos.StyleReference) input.readMessage(StyleReferenceProtos.StyleReference.parser(), extensionRegistry));
                        if (subBuilder != null) {
                            // The later occurrence is merged into the earlier one: fields set in
                            // the later value overwrite, and fields set only in the earlier value
                            // are kept.
                            subBuilder.mergeFrom(this.docStyle_);
                            StyleReferenceDetails.setDocStyle2(this, subBuilder.buildPartial());
                        }

                        // The bit is set after the merge check, so a first occurrence never takes
                        // the merge path.
                        this.bitField0_ |= 2;
                        break;
                    // Tag 26 = 3 << 3 | 2 is LocalStyle. It follows the same merge-on-repeat rule
                    // as DocStyle, using bit 4.
                    case 26:
                        StyleReferenceDetails.UseLocalStyle.Builder subBuilder1 = null;

                        if ((this.bitField0_ & 4) != 0) {
                            subBuilder1 = this.localStyle_.toBuilder();
                        }

                        StyleReferenceDetails.setLocalStyle2(this, (StyleReferenceDetails.UseLocalStyle) input.readMessage(StyleReferenceDetails.UseLocalStyle.parser(), extensionRegistry));
                        if (subBuilder1 != null) {
                            subBuilder1.mergeFrom(this.localStyle_);
                            StyleReferenceDetails.setLocalStyle2(this, subBuilder1.buildPartial());
                        }

                        this.bitField0_ |= 4;
                        break;
                    // Any other tag goes to the unknown-field set, including a known field number
                    // that arrives with an unexpected wire type, because its tag value then
                    // differs from the cases above.
                    default:
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            // parseUnknownField returning false ends parsing at this tag, just as
                            // tag 0 does.
                            done = true;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException exception) {
                // The partly filled message is attached to the exception so callers can see what
                // was read before the failure.
                throw exception.setUnfinishedMessage(this);
            } catch (IOException exception1) {
                // Other I/O failures are wrapped, so callers of the parser only handle
                // InvalidProtocolBufferException, still with the partial message attached.
                throw (new InvalidProtocolBufferException(exception1)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partial message carries the
                // unknown fields read so far.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        /**
         * Starts from the default instance. toBuilder returns a fresh builder for it without any
         * merge.
         */
        public static StyleReferenceDetails.Builder newBuilder() {
            return StyleReferenceDetails.DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merging copies only the fields whose presence bits are set in prototype. Message fields
         * are merged into the empty builder, which amounts to taking them over.
         */
        public static StyleReferenceDetails.Builder newBuilder(StyleReferenceDetails prototype) {
            return StyleReferenceDetails.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The parseFrom overloads differ only in input type and in whether an extension registry
         * is passed. Buffer, ByteString and byte-array inputs report malformed data as
         * InvalidProtocolBufferException.
         */
        public static StyleReferenceDetails parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (StyleReferenceDetails) StyleReferenceDetails.PARSER.parseFrom(data);
        }

        public static StyleReferenceDetails parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (StyleReferenceDetails) StyleReferenceDetails.PARSER.parseFrom(data, extensionRegistry);
        }

        public static StyleReferenceDetails parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (StyleReferenceDetails) StyleReferenceDetails.PARSER.parseFrom(data);
        }

        public static StyleReferenceDetails parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (StyleReferenceDetails) StyleReferenceDetails.PARSER.parseFrom(data, extensionRegistry);
        }

        public static StyleReferenceDetails parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (StyleReferenceDetails) StyleReferenceDetails.PARSER.parseFrom(data);
        }

        public static StyleReferenceDetails parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (StyleReferenceDetails) StyleReferenceDetails.PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream inputs go through parseWithIOException, so a failure while reading the stream
         * comes back to the caller as an IOException.
         */
        public static StyleReferenceDetails parseFrom(InputStream input) throws IOException {
            return (StyleReferenceDetails) GeneratedMessageV3.parseWithIOException(StyleReferenceDetails.PARSER, input);
        }

        public static StyleReferenceDetails parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (StyleReferenceDetails) GeneratedMessageV3.parseWithIOException(StyleReferenceDetails.PARSER, input, extensionRegistry);
        }

        /**
         * Delimited parsing first reads a varint length prefix and then parses exactly that many
         * bytes, which lets several messages share one stream one after another.
         */
        public static StyleReferenceDetails parseDelimitedFrom(InputStream input) throws IOException {
            return (StyleReferenceDetails) GeneratedMessageV3.parseDelimitedWithIOException(StyleReferenceDetails.PARSER, input);
        }

        public static StyleReferenceDetails parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (StyleReferenceDetails) GeneratedMessageV3.parseDelimitedWithIOException(StyleReferenceDetails.PARSER, input, extensionRegistry);
        }

        public static StyleReferenceDetails parseFrom(CodedInputStream input) throws IOException {
            return (StyleReferenceDetails) GeneratedMessageV3.parseWithIOException(StyleReferenceDetails.PARSER, input);
        }

        public static StyleReferenceDetails parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (StyleReferenceDetails) GeneratedMessageV3.parseWithIOException(StyleReferenceDetails.PARSER, input, extensionRegistry);
        }

        /**
         * Replaces the whole presence mask at once. buildPartial calls it after copying the field
         * values.
         */
        public static void setBitField0(StyleReferenceDetails styleReferenceDetails, int bitField0_) {
            styleReferenceDetails.bitField0_ = bitField0_;
        }

        /**
         * The static setters write the private fields of another instance directly and do not
         * touch bitField0_. A caller that stores a value through them must set the matching bit
         * itself, as the stream constructor and buildPartial do.
         */
        public static void setDocStyle2(StyleReferenceDetails styleReferenceDetails, StyleReferenceProtos.StyleReference docStyle_) {
            styleReferenceDetails.docStyle_ = docStyle_;
        }

        public static void setLocalStyle2(StyleReferenceDetails styleReferenceDetails, StyleReferenceDetails.UseLocalStyle localStyle_) {
            styleReferenceDetails.localStyle_ = localStyle_;
        }

        public static void setReferStyle2(StyleReferenceDetails styleReferenceDetails, int referStyle_) {
            styleReferenceDetails.referStyle_ = referStyle_;
        }

        /**
         * Raw-typed accessor for the same PARSER that parser() returns.
         * Builder.mergeFrom(CodedInputStream) parses through it.
         */
        public static Parser getParserField() {
            return StyleReferenceDetails.PARSER;
        }

        public static StyleReferenceDetails getDefaultInstance() {
            return StyleReferenceDetails.DEFAULT_INSTANCE;
        }

        /**
         * Reads from the holder class. The first static call into the holder runs its static
         * block, so the descriptor is built by the time it is returned.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return StyleReferenceDetailsProtos.getStyleReferenceDetailsDescriptor();
        }

        public static Parser<StyleReferenceDetails> parser() {
            return StyleReferenceDetails.PARSER;
        }

        @Override
        public StyleReferenceDetails getDefaultInstanceForType() {
            return StyleReferenceDetails.DEFAULT_INSTANCE;
        }

        @Override
        public Parser<StyleReferenceDetails> getParserForType() {
            return StyleReferenceDetails.PARSER;
        }

        /**
         * Two instances are equal only when every field has the same presence and, where present,
         * the same value, and their unknown fields match. ReferStyle explicitly set to 0 therefore
         * differs from ReferStyle left unset, even though both read as 0.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof StyleReferenceDetails)) {
                // An object of another class falls back to the base class comparison.
                return super.equals(obj);
            } else {
                StyleReferenceDetails other;

                label70:
                {
                    other = (StyleReferenceDetails) obj;
                    if (this.hasReferStyle() == other.hasReferStyle()) {
                        // Values are compared only when both sides have the field. When neither
                        // does, the stored values are ignored.
                        if (!this.hasReferStyle() || this.referStyle_ == other.referStyle_) {
                            if (this.hasDocStyle() == other.hasDocStyle()) {
                                if (!this.hasDocStyle() || this.getDocStyle().equals(other.getDocStyle())) {
                                    if (this.hasLocalStyle() == other.hasLocalStyle()) {
                                        if (this.hasLocalStyle()) {
                                            if (!this.getLocalStyle().equals(other.getLocalStyle())) {
                                                // Leaving the labeled block skips to the final
                                                // return false.
                                                break label70;
                                            }
                                        }

                                        // Unknown fields count as well, so two messages parsed
                                        // from inputs that differ only in unrecognized fields are
                                        // not equal.
                                        if (this.unknownFields.equals(other.unknownFields)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                return false;
            }
        }

        /**
         * Never null. An unset field reads as StyleReference's default instance, so check
         * hasDocStyle before treating an empty result as set.
         */
        @Override
        public StyleReferenceProtos.StyleReference getDocStyle() {
            return this.docStyle_ == null ? StyleReferenceProtos.StyleReference.getDefaultInstance() : this.docStyle_;
        }

        /**
         * Returns the same object as getDocStyle, since a message holds no nested builder.
         */
        @Override
        public StyleReferenceProtos.StyleReferenceOrBuilder getDocStyleOrBuilder() {
            return this.docStyle_ == null ? StyleReferenceProtos.StyleReference.getDefaultInstance() : this.docStyle_;
        }

        /**
         * Never null. An unset field reads as UseLocalStyle's default instance, whose ten flags
         * all read false.
         */
        @Override
        public StyleReferenceDetails.UseLocalStyle getLocalStyle() {
            return this.localStyle_ == null ? StyleReferenceDetails.UseLocalStyle.getDefaultInstance() : this.localStyle_;
        }

        @Override
        public StyleReferenceDetails.UseLocalStyleOrBuilder getLocalStyleOrBuilder() {
            return this.localStyle_ == null ? StyleReferenceDetails.UseLocalStyle.getDefaultInstance() : this.localStyle_;
        }

        /**
         * valueOf(int) maps 0, 1 and 2 to constants and every other number to null, which is
         * turned into UNRECOGNIZED. For a stored 7, this returns UNRECOGNIZED while
         * getReferStyleValue still returns 7.
         */
        @Override
        public StyleReferenceDetails.ReferStyleFrom getReferStyle() {
            StyleReferenceDetails.ReferStyleFrom result = StyleReferenceDetails.ReferStyleFrom.valueOf(this.referStyle_);

            return result == null ? StyleReferenceDetails.ReferStyleFrom.UNRECOGNIZED : result;
        }

        /**
         * The raw stored number, including one with no matching constant.
         */
        @Override
        public int getReferStyleValue() {
            return this.referStyle_;
        }

        /**
         * The result is cached in memoizedSize, where -1 means not yet computed. Only fields with
         * presence bits count, and the checks mirror writeTo one for one, so the computed size
         * matches the bytes written.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;

            if (size != -1) {
                return size;
            } else {
                int size1 = 0;

                if ((this.bitField0_ & 1) != 0) {
                    // ReferStyle counts whenever its bit is set, even when the value is 0, because
                    // only the bit is checked.
                    size1 += CodedOutputStream.k0(1, this.referStyle_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    size1 += CodedOutputStream.F0(2, this.getDocStyle());
                }

                if ((this.bitField0_ & 4) != 0) {
                    size1 += CodedOutputStream.F0(3, this.getLocalStyle());
                }

                // Unknown fields are included, so a re-serialized message keeps their bytes.
                size1 += this.unknownFields.getSerializedSize();
                // Stored so later calls return at once without recomputing.
                this.memoizedSize = size1;
                return size1;
            }
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * The presence tests read only the mask: 2 for DocStyle, 4 for LocalStyle and 1 for
         * ReferStyle.
         */
        @Override
        public boolean hasDocStyle() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public boolean hasLocalStyle() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public boolean hasReferStyle() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * The hash is cached in memoizedHashCode, where 0 means not computed. A hash that happens
         * to come out as 0 is therefore recomputed on every call.
         */
        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;

            if (i != 0) {
                return i;
            } else {
                byte hash = 41;
                // The seed is 19 * 41 = 779 plus the descriptor's hash, so the message type takes
                // part in every hash value.
                int hash1 = 19 * hash + getDescriptor().hashCode();

                if (this.hasReferStyle()) {
                    // Each present field passes the running hash, 37, its field number and 53 to
                    // HashCombiner, then adds its value. ReferStyle adds its raw number, so stored
                    // values 7 and 8 hash differently even though both read as UNRECOGNIZED.
                    hash1 = HashCombiner.combine(hash1, 37, 1, 53) + this.referStyle_;
                }

                if (this.hasDocStyle()) {
                    // Nested messages add their own hashCode, which follows the same
                    // presence-based scheme in UseLocalStyle.
                    hash1 = HashCombiner.combine(hash1, 37, 2, 53) + this.getDocStyle().hashCode();
                }

                if (this.hasLocalStyle()) {
                    hash1 = HashCombiner.combine(hash1, 37, 3, 53) + this.getLocalStyle().hashCode();
                }

                // Unknown fields are folded in last, with a multiplier of 29.
                hash1 = 29 * hash1 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash1;
                return hash1;
            }
        }

        /**
         * ensureFieldAccessorsInitialized binds the shared table to the message and builder
         * classes. It is called on every request, but the binding itself is done only once.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = StyleReferenceDetailsProtos.getStyleReferenceDetailsFieldAccessorTable();
            table.ensureFieldAccessorsInitialized(StyleReferenceDetails.class, StyleReferenceDetails.Builder.class);
            return table;
        }

        @Override
        public StyleReferenceDetails.Builder newBuilderForType() {
            return StyleReferenceDetails.newBuilder();
        }

        /**
         * Creates a builder that reports its changes to the given parent. This is used when this
         * message is edited as a nested field of another builder.
         */
        @Override
        public StyleReferenceDetails.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new StyleReferenceDetails.Builder(parent);
        }

        /**
         * The default instance has nothing to copy, so it gets a fresh builder without a merge.
         */
        @Override
        public StyleReferenceDetails.Builder toBuilder() {
            return this == StyleReferenceDetails.DEFAULT_INSTANCE ? new StyleReferenceDetails.Builder() : (new StyleReferenceDetails.Builder()).mergeFrom(this);
        }

        /**
         * Writes the present fields in ascending field-number order, then the unknown fields. A
         * field counts if its bit is set, whatever its value, so ReferStyle set to 0 is still
         * written.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.h(1, this.referStyle_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.L1(2, this.getDocStyle());
            }

            if ((this.bitField0_ & 4) != 0) {
                output.L1(3, this.getLocalStyle());
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * No fields are required, so the first call stores 1 and every call returns true. Because
         * only 1 is ever stored, build never throws for this type.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;

            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Gives the base class a fresh empty instance. The argument is not used.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new StyleReferenceDetails();
        }

        /**
         * Used by buildPartial. The base constructor takes the builder's unknown fields, and
         * buildPartial then fills in the values and the presence mask.
         */
        private StyleReferenceDetails(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Nested message of ten optional booleans with field numbers 1 to 10.
         * StyleReferenceDetails stores one of these as its LocalStyle field. Every flag has its
         * own presence bit, so an explicit false can be told apart from an unset flag.
         */
        public static final class UseLocalStyle extends GeneratedMessageV3 implements StyleReferenceDetailsProtos.StyleReferenceDetails.UseLocalStyleOrBuilder {

            /**
             * The wire tag of each flag is its number shifted left three bits with varint wire
             * type 0. ForAlpha (6), for example, is 6 << 3 = 48.
             */
            public static final int FORALPHA_FIELD_NUMBER = 6;
            public static final int FORBLUR_FIELD_NUMBER = 4;
            public static final int FORFILL_FIELD_NUMBER = 1;
            public static final int FORGEOM_FIELD_NUMBER = 7;
            public static final int FORPARASTYLE_FIELD_NUMBER = 9;
            public static final int FORPORTIONPROPS_FIELD_NUMBER = 10;
            public static final int FORREFLECTION_FIELD_NUMBER = 5;
            public static final int FORSHADOW_FIELD_NUMBER = 3;
            public static final int FORSTROKE_FIELD_NUMBER = 2;
            public static final int FORTEXTBOXPROPS_FIELD_NUMBER = 8;
            private static final long serialVersionUID = 0L;
            /**
             * Shared empty instance: every flag is false and no bit is set.
             */
            private static final StyleReferenceDetails.UseLocalStyle DEFAULT_INSTANCE = new StyleReferenceDetails.UseLocalStyle();
            /**
             * The parse entry point for UseLocalStyle, including when it is read as a nested field
             * of StyleReferenceDetails.
             */
            private static final Parser<StyleReferenceDetails.UseLocalStyle> PARSER = new AbstractParser<StyleReferenceDetails.UseLocalStyle>(0) {
                @Override
                public StyleReferenceDetails.UseLocalStyle parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new StyleReferenceDetails.UseLocalStyle(input, extensionRegistry);
                }
            };
            /**
             * -1 until isInitialized first runs, which then stores 1.
             */
            private byte memoizedIsInitialized = -1;
            /**
             * Flag values. Each reads false when unset, so the matching hasFor method is needed to
             * tell unset from an explicit false.
             */
            private boolean forAlpha_;
            private boolean forBlur_;
            private boolean forFill_;
            private boolean forGeom_;
            private boolean forParaStyle_;
            private boolean forPortionProps_;
            private boolean forReflection_;
            private boolean forShadow_;
            private boolean forStroke_;
            private boolean forTextBoxProps_;
            /**
             * The presence bit of field n is 1 << (n - 1): ForFill uses 1, ForGeom (7) uses 64 and
             * ForPortionProps (10) uses 512. The ten bits together make 1023.
             */
            private int bitField0_;

            /**
             * All flags start false and the mask starts at 0.
             */
            private UseLocalStyle() {}

            /**
             * Reads tags until tag 0 or until parseUnknownField returns false. Each recognized
             * flag has its bit set first and its value stored through the matching static setter.
             */
            private UseLocalStyle(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                Objects.requireNonNull(extensionRegistry);
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.i();
                boolean done = false;

                try {
                    while (!done) {
                        int tag = input.Z();
                        switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // The tags run from 8 to 80 in steps of 8: the tag divided by 8 gives the
                        // field number, and the low three bits are wire type 0.
                        case 8:
                            // The presence bit is set here because the static setter does not
                            // touch the mask.
                            this.bitField0_ |= 1;
                            StyleReferenceDetails.UseLocalStyle.setForFill2(this, input.v());
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            StyleReferenceDetails.UseLocalStyle.setForStroke2(this, input.v());
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            StyleReferenceDetails.UseLocalStyle.setForShadow2(this, input.v());
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            StyleReferenceDetails.UseLocalStyle.setForBlur2(this, input.v());
                            break;
                        case 40:
                            this.bitField0_ |= 16;
                            StyleReferenceDetails.UseLocalStyle.setForReflection2(this, input.v());
                            break;
                        case 48:
                            this.bitField0_ |= 32;
                            StyleReferenceDetails.UseLocalStyle.setForAlpha2(this, input.v());
                            break;
                        case 56:
                            this.bitField0_ |= 64;
                            StyleReferenceDetails.UseLocalStyle.setForGeom2(this, input.v());
                            break;
                        case 64:
                            this.bitField0_ |= 128;
                            StyleReferenceDetails.UseLocalStyle.setForTextBoxProps2(this, input.v());
                            break;
                        // 72 / 8 = 9, so this is ForParaStyle, with presence bit 1 << 8 = 256.
                        case 72:
                            this.bitField0_ |= 256;
                            StyleReferenceDetails.UseLocalStyle.setForParaStyle2(this, input.v());
                            break;
                        case 80:
                            this.bitField0_ |= 512;
                            StyleReferenceDetails.UseLocalStyle.setForPortionProps2(this, input.v());
                            break;
                        // Unrecognized tags, including a flag number that arrives with a
                        // non-varint wire type, are kept as unknown fields.
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException exception) {
                    // The partial message travels with the exception so that callers can use what
                    // was read.
                    throw exception.setUnfinishedMessage(this);
                } catch (IOException exception1) {
                    // I/O failures are wrapped into InvalidProtocolBufferException, again carrying
                    // the partial message.
                    throw (new InvalidProtocolBufferException(exception1)).setUnfinishedMessage(this);
                } finally {
                    // Runs whether or not parsing failed, so a partial message still keeps its
                    // unknown fields.
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }

            /**
             * A builder made from the default instance starts empty, because toBuilder skips the
             * merge for it.
             */
            public static StyleReferenceDetails.UseLocalStyle.Builder newBuilder() {
                return StyleReferenceDetails.UseLocalStyle.DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Copies only the flags that prototype has set. Unset flags stay unset in the builder.
             */
            public static StyleReferenceDetails.UseLocalStyle.Builder newBuilder(StyleReferenceDetails.UseLocalStyle prototype) {
                return StyleReferenceDetails.UseLocalStyle.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * These overloads mirror those of the outer message, with UseLocalStyle as the result
             * type. All of them go through PARSER.
             */
            public static StyleReferenceDetails.UseLocalStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return (StyleReferenceDetails.UseLocalStyle) StyleReferenceDetails.UseLocalStyle.PARSER.parseFrom(data);
            }

            public static StyleReferenceDetails.UseLocalStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (StyleReferenceDetails.UseLocalStyle) StyleReferenceDetails.UseLocalStyle.PARSER.parseFrom(data, extensionRegistry);
            }

            public static StyleReferenceDetails.UseLocalStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return (StyleReferenceDetails.UseLocalStyle) StyleReferenceDetails.UseLocalStyle.PARSER.parseFrom(data);
            }

            public static StyleReferenceDetails.UseLocalStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (StyleReferenceDetails.UseLocalStyle) StyleReferenceDetails.UseLocalStyle.PARSER.parseFrom(data, extensionRegistry);
            }

            public static StyleReferenceDetails.UseLocalStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (StyleReferenceDetails.UseLocalStyle) StyleReferenceDetails.UseLocalStyle.PARSER.parseFrom(data);
            }

            public static StyleReferenceDetails.UseLocalStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (StyleReferenceDetails.UseLocalStyle) StyleReferenceDetails.UseLocalStyle.PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * Stream variants use parseWithIOException, so stream read failures reach the caller
             * as IOException.
             */
            public static StyleReferenceDetails.UseLocalStyle parseFrom(InputStream input) throws IOException {
                return (StyleReferenceDetails.UseLocalStyle) GeneratedMessageV3.parseWithIOException(StyleReferenceDetails.UseLocalStyle.PARSER, input);
            }

            public static StyleReferenceDetails.UseLocalStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (StyleReferenceDetails.UseLocalStyle) GeneratedMessageV3.parseWithIOException(StyleReferenceDetails.UseLocalStyle.PARSER, input, extensionRegistry);
            }

            /**
             * Reads a varint length prefix, then parses that many bytes as one UseLocalStyle.
             */
            public static StyleReferenceDetails.UseLocalStyle parseDelimitedFrom(InputStream input) throws IOException {
                return (StyleReferenceDetails.UseLocalStyle) GeneratedMessageV3.parseDelimitedWithIOException(StyleReferenceDetails.UseLocalStyle.PARSER, input);
            }

            public static StyleReferenceDetails.UseLocalStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (StyleReferenceDetails.UseLocalStyle) GeneratedMessageV3.parseDelimitedWithIOException(StyleReferenceDetails.UseLocalStyle.PARSER, input, extensionRegistry);
            }

            public static StyleReferenceDetails.UseLocalStyle parseFrom(CodedInputStream input) throws IOException {
                return (StyleReferenceDetails.UseLocalStyle) GeneratedMessageV3.parseWithIOException(StyleReferenceDetails.UseLocalStyle.PARSER, input);
            }

            public static StyleReferenceDetails.UseLocalStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (StyleReferenceDetails.UseLocalStyle) GeneratedMessageV3.parseWithIOException(StyleReferenceDetails.UseLocalStyle.PARSER, input, extensionRegistry);
            }

            /**
             * Overwrites the whole presence mask. buildPartial calls it once, after the values are
             * copied.
             */
            public static void setBitField0(StyleReferenceDetails.UseLocalStyle useLocalStyle, int bitField0_) {
                useLocalStyle.bitField0_ = bitField0_;
            }

            /**
             * The flag setters store the value only. Whoever calls them must also set the flag's
             * presence bit, or writeTo, equals and hashCode will ignore the value.
             */
            public static void setForAlpha2(StyleReferenceDetails.UseLocalStyle useLocalStyle, boolean forAlpha_) {
                useLocalStyle.forAlpha_ = forAlpha_;
            }

            public static void setForBlur2(StyleReferenceDetails.UseLocalStyle useLocalStyle, boolean forBlur_) {
                useLocalStyle.forBlur_ = forBlur_;
            }

            public static void setForFill2(StyleReferenceDetails.UseLocalStyle useLocalStyle, boolean forFill_) {
                useLocalStyle.forFill_ = forFill_;
            }

            public static void setForGeom2(StyleReferenceDetails.UseLocalStyle useLocalStyle, boolean forGeom_) {
                useLocalStyle.forGeom_ = forGeom_;
            }

            public static void setForParaStyle2(StyleReferenceDetails.UseLocalStyle useLocalStyle, boolean forParaStyle_) {
                useLocalStyle.forParaStyle_ = forParaStyle_;
            }

            public static void setForPortionProps2(StyleReferenceDetails.UseLocalStyle useLocalStyle, boolean forPortionProps_) {
                useLocalStyle.forPortionProps_ = forPortionProps_;
            }

            public static void setForReflection2(StyleReferenceDetails.UseLocalStyle useLocalStyle, boolean forReflection_) {
                useLocalStyle.forReflection_ = forReflection_;
            }

            public static void setForShadow2(StyleReferenceDetails.UseLocalStyle useLocalStyle, boolean forShadow_) {
                useLocalStyle.forShadow_ = forShadow_;
            }

            public static void setForStroke2(StyleReferenceDetails.UseLocalStyle useLocalStyle, boolean forStroke_) {
                useLocalStyle.forStroke_ = forStroke_;
            }

            public static void setForTextBoxProps2(StyleReferenceDetails.UseLocalStyle useLocalStyle, boolean forTextBoxProps_) {
                useLocalStyle.forTextBoxProps_ = forTextBoxProps_;
            }

            /**
             * Raw-typed access to PARSER for Builder.mergeFrom(CodedInputStream).
             */
            public static Parser getParserField() {
                return StyleReferenceDetails.UseLocalStyle.PARSER;
            }

            public static StyleReferenceDetails.UseLocalStyle getDefaultInstance() {
                return StyleReferenceDetails.UseLocalStyle.DEFAULT_INSTANCE;
            }

            /**
             * Read from the holder, whose static block builds this descriptor from the parent
             * message descriptor.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return StyleReferenceDetailsProtos.getUseLocalStyleDescriptor();
            }

            public static Parser<StyleReferenceDetails.UseLocalStyle> parser() {
                return StyleReferenceDetails.UseLocalStyle.PARSER;
            }

            @Override
            public StyleReferenceDetails.UseLocalStyle getDefaultInstanceForType() {
                return StyleReferenceDetails.UseLocalStyle.DEFAULT_INSTANCE;
            }

            @Override
            public Parser<StyleReferenceDetails.UseLocalStyle> getParserForType() {
                return StyleReferenceDetails.UseLocalStyle.PARSER;
            }

            /**
             * Uses the same rule as the outer equals, applied to all ten flags in field-number
             * order: presence first, then the value when both sides have it, then the unknown
             * fields. ForFill set to false on one side and unset on the other makes the two
             * unequal.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                } else if (!(obj instanceof StyleReferenceDetails.UseLocalStyle)) {
                    // Objects of other classes fall back to the base class comparison.
                    return super.equals(obj);
                } else {
                    StyleReferenceDetails.UseLocalStyle other;

                    label179:
                    {
                        other = (StyleReferenceDetails.UseLocalStyle) obj;
                        if (this.hasForFill() == other.hasForFill()) {
                            if (!this.hasForFill() || this.getForFill() == other.getForFill()) {
                                if (this.hasForStroke() == other.hasForStroke()) {
                                    if (!this.hasForStroke() || this.getForStroke() == other.getForStroke()) {
                                        if (this.hasForShadow() == other.hasForShadow()) {
                                            if (!this.hasForShadow() || this.getForShadow() == other.getForShadow()) {
                                                if (this.hasForBlur() == other.hasForBlur()) {
                                                    if (!this.hasForBlur() || this.getForBlur() == other.getForBlur()) {
                                                        if (this.hasForReflection() == other.hasForReflection()) {
                                                            if (!this.hasForReflection() || this.getForReflection() == other.getForReflection()) {
                                                                if (this.hasForAlpha() == other.hasForAlpha()) {
                                                                    if (!this.hasForAlpha() || this.getForAlpha() == other.getForAlpha()) {
                                                                        if (this.hasForGeom() == other.hasForGeom()) {
                                                                            if (!this.hasForGeom() || this.getForGeom() == other.getForGeom()) {
                                                                                if (this.hasForTextBoxProps() == other.hasForTextBoxProps()) {
                                                                                    if (!this.hasForTextBoxProps() || this.getForTextBoxProps() == other.getForTextBoxProps()) {
                                                                                        if (this.hasForParaStyle() == other.hasForParaStyle()) {
                                                                                            if (!this.hasForParaStyle() || this.getForParaStyle() == other.getForParaStyle()) {
                                                                                                if (this.hasForPortionProps() == other.hasForPortionProps()) {
                                                                                                    if (this.hasForPortionProps()) {
                                                                                                        if (this.getForPortionProps() != other.getForPortionProps()) {
                                                                                                            // Leaving the labeled block jumps to return false.
                                                                                                            break label179;
                                                                                                        }
                                                                                                    }

                                                                                                    // Reached only when all ten flags agree, so the
                                                                                                    // unknown fields decide the result.
                                                                                                    if (this.unknownFields.equals(other.unknownFields)) {
                                                                                                        return true;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    return false;
                }
            }

            /**
             * The getters return the stored flag, which is false for any flag never set or parsed.
             */
            @Override
            public boolean getForAlpha() {
                return this.forAlpha_;
            }

            @Override
            public boolean getForBlur() {
                return this.forBlur_;
            }

            @Override
            public boolean getForFill() {
                return this.forFill_;
            }

            @Override
            public boolean getForGeom() {
                return this.forGeom_;
            }

            @Override
            public boolean getForParaStyle() {
                return this.forParaStyle_;
            }

            @Override
            public boolean getForPortionProps() {
                return this.forPortionProps_;
            }

            @Override
            public boolean getForReflection() {
                return this.forReflection_;
            }

            @Override
            public boolean getForShadow() {
                return this.forShadow_;
            }

            @Override
            public boolean getForStroke() {
                return this.forStroke_;
            }

            @Override
            public boolean getForTextBoxProps() {
                return this.forTextBoxProps_;
            }

            /**
             * Uses the same -1 cache as the outer message. Each present flag adds computeBoolSize,
             * which for field numbers up to 15 is one tag byte plus one value byte. All ten flags
             * set gives 20 bytes plus the unknown fields.
             */
            @Override
            public int getSerializedSize() {
                int size = this.memoizedSize;

                if (size != -1) {
                    return size;
                } else {
                    int size1 = 0;

                    if ((this.bitField0_ & 1) != 0) {
                        // A flag counts whenever its bit is set, even when false, matching what
                        // writeTo emits.
                        size1 += CodedOutputStream.computeBoolSize(1, this.forFill_);
                    }

                    if ((this.bitField0_ & 2) != 0) {
                        size1 += CodedOutputStream.computeBoolSize(2, this.forStroke_);
                    }

                    if ((this.bitField0_ & 4) != 0) {
                        size1 += CodedOutputStream.computeBoolSize(3, this.forShadow_);
                    }

                    if ((this.bitField0_ & 8) != 0) {
                        size1 += CodedOutputStream.computeBoolSize(4, this.forBlur_);
                    }

                    if ((this.bitField0_ & 16) != 0) {
                        size1 += CodedOutputStream.computeBoolSize(5, this.forReflection_);
                    }

                    if ((this.bitField0_ & 32) != 0) {
                        size1 += CodedOutputStream.computeBoolSize(6, this.forAlpha_);
                    }

                    if ((this.bitField0_ & 64) != 0) {
                        size1 += CodedOutputStream.computeBoolSize(7, this.forGeom_);
                    }

                    if ((this.bitField0_ & 128) != 0) {
                        size1 += CodedOutputStream.computeBoolSize(8, this.forTextBoxProps_);
                    }

                    if ((this.bitField0_ & 256) != 0) {
                        size1 += CodedOutputStream.computeBoolSize(9, this.forParaStyle_);
                    }

                    if ((this.bitField0_ & 512) != 0) {
                        size1 += CodedOutputStream.computeBoolSize(10, this.forPortionProps_);
                    }

                    // Unknown fields are counted so that re-serialization reproduces them.
                    size1 += this.unknownFields.getSerializedSize();
                    this.memoizedSize = size1;
                    return size1;
                }
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Each hasFor method tests its own power-of-two bit. ForAlpha (field 6) tests 1 << 5 =
             * 32.
             */
            @Override
            public boolean hasForAlpha() {
                return (this.bitField0_ & 32) != 0;
            }

            @Override
            public boolean hasForBlur() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public boolean hasForFill() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public boolean hasForGeom() {
                return (this.bitField0_ & 64) != 0;
            }

            @Override
            public boolean hasForParaStyle() {
                return (this.bitField0_ & 256) != 0;
            }

            @Override
            public boolean hasForPortionProps() {
                return (this.bitField0_ & 512) != 0;
            }

            @Override
            public boolean hasForReflection() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override
            public boolean hasForShadow() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public boolean hasForStroke() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public boolean hasForTextBoxProps() {
                return (this.bitField0_ & 128) != 0;
            }

            /**
             * Cached in memoizedHashCode, with 0 meaning not computed. The seed is 779 plus the
             * descriptor hash, and each present flag mixes in its field number before adding its
             * value.
             */
            @Override
            public int hashCode() {
                int i = this.memoizedHashCode;

                if (i != 0) {
                    return i;
                } else {
                    byte hash = 41;
                    int hash1 = 19 * hash + getDescriptor().hashCode();

                    if (this.hasForFill()) {
                        // Internal.hashBoolean returns 1231 for true and 1237 for false. The value
                        // itself changes the hash, not just the fact that the flag is present.
                        hash1 = HashCombiner.combine(hash1, 37, 1, 53) + Internal.hashBoolean(this.getForFill());
                    }

                    if (this.hasForStroke()) {
                        hash1 = HashCombiner.combine(hash1, 37, 2, 53) + Internal.hashBoolean(this.getForStroke());
                    }

                    if (this.hasForShadow()) {
                        hash1 = HashCombiner.combine(hash1, 37, 3, 53) + Internal.hashBoolean(this.getForShadow());
                    }

                    if (this.hasForBlur()) {
                        hash1 = HashCombiner.combine(hash1, 37, 4, 53) + Internal.hashBoolean(this.getForBlur());
                    }

                    if (this.hasForReflection()) {
                        hash1 = HashCombiner.combine(hash1, 37, 5, 53) + Internal.hashBoolean(this.getForReflection());
                    }

                    if (this.hasForAlpha()) {
                        hash1 = HashCombiner.combine(hash1, 37, 6, 53) + Internal.hashBoolean(this.getForAlpha());
                    }

                    if (this.hasForGeom()) {
                        hash1 = HashCombiner.combine(hash1, 37, 7, 53) + Internal.hashBoolean(this.getForGeom());
                    }

                    if (this.hasForTextBoxProps()) {
                        hash1 = HashCombiner.combine(hash1, 37, 8, 53) + Internal.hashBoolean(this.getForTextBoxProps());
                    }

                    if (this.hasForParaStyle()) {
                        hash1 = HashCombiner.combine(hash1, 37, 9, 53) + Internal.hashBoolean(this.getForParaStyle());
                    }

                    if (this.hasForPortionProps()) {
                        hash1 = HashCombiner.combine(hash1, 37, 10, 53) + Internal.hashBoolean(this.getForPortionProps());
                    }

                    // Unknown fields are folded in last with multiplier 29, and the result is
                    // cached.
                    hash1 = 29 * hash1 + this.unknownFields.hashCode();
                    this.memoizedHashCode = hash1;
                    return hash1;
                }
            }

            /**
             * Binds the UseLocalStyle table to the message and builder classes on the first call.
             * Later calls reuse the binding.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = StyleReferenceDetailsProtos.getUseLocalStyleFieldAccessorTable();
                table.ensureFieldAccessorsInitialized(StyleReferenceDetails.UseLocalStyle.class, StyleReferenceDetails.UseLocalStyle.Builder.class);
                return table;
            }

            @Override
            public StyleReferenceDetails.UseLocalStyle.Builder newBuilderForType() {
                return StyleReferenceDetails.UseLocalStyle.newBuilder();
            }

            @Override
            public StyleReferenceDetails.UseLocalStyle.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                // The returned builder reports its changes to parent, which is how it behaves when
                // edited as LocalStyle inside an outer builder.
                return new StyleReferenceDetails.UseLocalStyle.Builder(parent);
            }

            @Override
            public StyleReferenceDetails.UseLocalStyle.Builder toBuilder() {
                // The default instance has no set flags, so a fresh builder is returned instead of
                // merging nothing.
                return this == StyleReferenceDetails.UseLocalStyle.DEFAULT_INSTANCE ? new StyleReferenceDetails.UseLocalStyle.Builder() : (new StyleReferenceDetails.UseLocalStyle.Builder()).mergeFrom(this);
            }

            /**
             * writeBool emits the tag and a single 0 or 1 byte for each present flag, in
             * field-number order, followed by the unknown fields. An explicit false is therefore
             * still written.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeBool(1, this.forFill_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    output.writeBool(2, this.forStroke_);
                }

                if ((this.bitField0_ & 4) != 0) {
                    output.writeBool(3, this.forShadow_);
                }

                if ((this.bitField0_ & 8) != 0) {
                    output.writeBool(4, this.forBlur_);
                }

                if ((this.bitField0_ & 16) != 0) {
                    output.writeBool(5, this.forReflection_);
                }

                if ((this.bitField0_ & 32) != 0) {
                    output.writeBool(6, this.forAlpha_);
                }

                if ((this.bitField0_ & 64) != 0) {
                    output.writeBool(7, this.forGeom_);
                }

                if ((this.bitField0_ & 128) != 0) {
                    output.writeBool(8, this.forTextBoxProps_);
                }

                if ((this.bitField0_ & 256) != 0) {
                    output.writeBool(9, this.forParaStyle_);
                }

                if ((this.bitField0_ & 512) != 0) {
                    output.writeBool(10, this.forPortionProps_);
                }

                this.unknownFields.writeTo(output);
            }

            /**
             * No required fields, so this stores 1 on the first call and always returns true.
             */
            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;

                if (isInitialized == 1) {
                    return true;
                } else if (isInitialized == 0) {
                    return false;
                } else {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
            }

            /**
             * Fresh empty instance for the base class. The argument is not used.
             */
            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new StyleReferenceDetails.UseLocalStyle();
            }

            /**
             * Used by buildPartial. The base class takes the builder's unknown fields, and the
             * flags and mask are copied in afterwards.
             */
            private UseLocalStyle(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            /**
             * Mutable counterpart of UseLocalStyle, with the same ten flags and bit layout. A
             * setter stores the value and sets the bit, a clear method resets both, and
             * buildPartial copies the set flags and the mask into a new message.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<StyleReferenceDetails.UseLocalStyle.Builder> implements StyleReferenceDetailsProtos.StyleReferenceDetails.UseLocalStyleOrBuilder {

                /**
                 * Same layout as the message: bit 1 << (n - 1) for field n.
                 */
                private int bitField0_;
                private boolean forAlpha_;
                private boolean forBlur_;
                private boolean forFill_;
                private boolean forGeom_;
                private boolean forParaStyle_;
                private boolean forPortionProps_;
                private boolean forReflection_;
                private boolean forShadow_;
                private boolean forStroke_;
                private boolean forTextBoxProps_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return StyleReferenceDetailsProtos.getUseLocalStyleDescriptor();
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = StyleReferenceDetailsProtos.getUseLocalStyleFieldAccessorTable();
                    table.ensureFieldAccessorsInitialized(StyleReferenceDetails.UseLocalStyle.class, StyleReferenceDetails.UseLocalStyle.Builder.class);
                    return table;
                }

                /**
                 * Standalone builder with no parent to notify.
                 */
                private Builder() {
                    super();
                    this.maybeForceBuilderInitialization();
                }

                /**
                 * The parent passed to the base class is told about changes, so edits made through
                 * an outer builder's getLocalStyleBuilder reach that outer builder.
                 */
                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    // This message has no message-typed fields, so there are no nested field builders to create.
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    }

                }

                /**
                 * Resets all ten flags to false. The mask ~1023 removes all ten presence bits, so
                 * every flag reads as unset afterwards.
                 */
                @Override
                public StyleReferenceDetails.UseLocalStyle.Builder clear() {
                    // The base clear also drops any unknown fields held by the builder.
                    super.clear();
                    this.forFill_ = false;
                    this.bitField0_ &= ~1;
                    this.forStroke_ = false;
                    this.forShadow_ = false;
                    this.forBlur_ = false;
                    this.forReflection_ = false;
                    this.forAlpha_ = false;
                    this.forGeom_ = false;
                    this.forTextBoxProps_ = false;
                    this.forParaStyle_ = false;
                    this.forPortionProps_ = false;
                    this.bitField0_ &= ~1023;
                    return this;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return StyleReferenceDetailsProtos.getUseLocalStyleDescriptor();
                }

                @Override
                public StyleReferenceDetails.UseLocalStyle getDefaultInstanceForType() {
                    return StyleReferenceDetails.UseLocalStyle.getDefaultInstance();
                }

                /**
                 * isInitialized always returns true for UseLocalStyle, so this returns the result
                 * of buildPartial; the exception branch is never taken for this type.
                 */
                @Override
                public StyleReferenceDetails.UseLocalStyle build() {
                    StyleReferenceDetails.UseLocalStyle result = this.buildPartial();

                    if (result.isInitialized()) {
                        return result;
                    } else {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                }

                /**
                 * Copies each flag whose bit is set into a fresh message. Unset flags keep the
                 * message's default of false. The collected mask is written last through
                 * setBitField0, so the message reports the same presence as the builder.
                 */
                @Override
                public StyleReferenceDetails.UseLocalStyle buildPartial() {
                    StyleReferenceDetails.UseLocalStyle result = new StyleReferenceDetails.UseLocalStyle(this);
                    int from_bitField0_ = this.bitField0_;
                    // Rebuilt bit by bit rather than copied outright, so only the ten known bits
                    // can reach the message.
                    int to_bitField0_ = 0;

                    if ((from_bitField0_ & 1) != 0) {
                        StyleReferenceDetails.UseLocalStyle.setForFill2(result, this.forFill_);
                        to_bitField0_ |= 1;
                    }

                    if ((from_bitField0_ & 2) != 0) {
                        StyleReferenceDetails.UseLocalStyle.setForStroke2(result, this.forStroke_);
                        to_bitField0_ |= 2;
                    }

                    if ((from_bitField0_ & 4) != 0) {
                        StyleReferenceDetails.UseLocalStyle.setForShadow2(result, this.forShadow_);
                        to_bitField0_ |= 4;
                    }

                    if ((from_bitField0_ & 8) != 0) {
                        StyleReferenceDetails.UseLocalStyle.setForBlur2(result, this.forBlur_);
                        to_bitField0_ |= 8;
                    }

                    if ((from_bitField0_ & 16) != 0) {
                        StyleReferenceDetails.UseLocalStyle.setForReflection2(result, this.forReflection_);
                        to_bitField0_ |= 16;
                    }

                    if ((from_bitField0_ & 32) != 0) {
                        StyleReferenceDetails.UseLocalStyle.setForAlpha2(result, this.forAlpha_);
                        to_bitField0_ |= 32;
                    }

                    if ((from_bitField0_ & 64) != 0) {
                        StyleReferenceDetails.UseLocalStyle.setForGeom2(result, this.forGeom_);
                        to_bitField0_ |= 64;
                    }

                    if ((from_bitField0_ & 128) != 0) {
                        StyleReferenceDetails.UseLocalStyle.setForTextBoxProps2(result, this.forTextBoxProps_);
                        to_bitField0_ |= 128;
                    }

                    if ((from_bitField0_ & 256) != 0) {
                        StyleReferenceDetails.UseLocalStyle.setForParaStyle2(result, this.forParaStyle_);
                        to_bitField0_ |= 256;
                    }

                    if ((from_bitField0_ & 512) != 0) {
                        StyleReferenceDetails.UseLocalStyle.setForPortionProps2(result, this.forPortionProps_);
                        to_bitField0_ |= 512;
                    }

                    StyleReferenceDetails.UseLocalStyle.setBitField0(result, to_bitField0_);
                    // Lets the base builder note that a message was built from its current state.
                    this.onBuilt();
                    return result;
                }

                /**
                 * This override and the ones that follow only narrow the return type of the base
                 * methods to this builder, so calls can be chained.
                 */
                @Override
                public StyleReferenceDetails.UseLocalStyle.Builder clone() {
                    return (StyleReferenceDetails.UseLocalStyle.Builder) super.clone();
                }

                @Override
                public StyleReferenceDetails.UseLocalStyle.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return (StyleReferenceDetails.UseLocalStyle.Builder) super.setField(field, value);
                }

                @Override
                public StyleReferenceDetails.UseLocalStyle.Builder clearField(Descriptors.FieldDescriptor field) {
                    return (StyleReferenceDetails.UseLocalStyle.Builder) super.clearField(field);
                }

                @Override
                public StyleReferenceDetails.UseLocalStyle.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return (StyleReferenceDetails.UseLocalStyle.Builder) super.clearOneof(oneof);
                }

                @Override
                public StyleReferenceDetails.UseLocalStyle.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return (StyleReferenceDetails.UseLocalStyle.Builder) super.setRepeatedField(field, index, value);
                }

                @Override
                public StyleReferenceDetails.UseLocalStyle.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return (StyleReferenceDetails.UseLocalStyle.Builder) super.addRepeatedField(field, value);
                }

                @Override
                public final StyleReferenceDetails.UseLocalStyle.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final StyleReferenceDetails.UseLocalStyle.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * A UseLocalStyle takes the field-by-field merge below. Any other Message goes
                 * through the base class's descriptor-driven merge.
                 */
                @Override
                public StyleReferenceDetails.UseLocalStyle.Builder mergeFrom(Message other) {
                    return other instanceof StyleReferenceDetails.UseLocalStyle ? this.mergeFrom((StyleReferenceDetails.UseLocalStyle) other) : (StyleReferenceDetails.UseLocalStyle.Builder) super.mergeFrom(other);
                }

                /**
                 * Each flag that other has set overwrites this builder's value and sets its bit.
                 * Flags that other leaves unset keep their current state here. If this builder has
                 * ForFill true and other has only ForBlur false, the result has both. The default
                 * instance is checked by identity and returns at once, because it has nothing set.
                 */
                public StyleReferenceDetails.UseLocalStyle.Builder mergeFrom(StyleReferenceDetails.UseLocalStyle other) {
                    if (other == StyleReferenceDetails.UseLocalStyle.getDefaultInstance()) {
                        return this;
                    } else {
                        if (other.hasForFill()) {
                            this.setForFill(other.getForFill());
                        }

                        if (other.hasForStroke()) {
                            this.setForStroke(other.getForStroke());
                        }

                        if (other.hasForShadow()) {
                            this.setForShadow(other.getForShadow());
                        }

                        if (other.hasForBlur()) {
                            this.setForBlur(other.getForBlur());
                        }

                        if (other.hasForReflection()) {
                            this.setForReflection(other.getForReflection());
                        }

                        if (other.hasForAlpha()) {
                            this.setForAlpha(other.getForAlpha());
                        }

                        if (other.hasForGeom()) {
                            this.setForGeom(other.getForGeom());
                        }

                        if (other.hasForTextBoxProps()) {
                            this.setForTextBoxProps(other.getForTextBoxProps());
                        }

                        if (other.hasForParaStyle()) {
                            this.setForParaStyle(other.getForParaStyle());
                        }

                        if (other.hasForPortionProps()) {
                            this.setForPortionProps(other.getForPortionProps());
                        }

                        // Unknown fields from other are added to this builder's own.
                        this.mergeUnknownFields(other.unknownFields);
                        this.onChanged();
                        return this;
                    }
                }

                /**
                 * Nothing is required, so a builder can always be built.
                 */
                @Override
                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * Parses a complete UseLocalStyle from the stream, then merges it into this
                 * builder. If parsing fails, whatever parsedMessage holds when the catch block
                 * rethrows is still merged in the finally block, so flags read before the failure
                 * end up in the builder.
                 */
                @Override
                public StyleReferenceDetails.UseLocalStyle.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    StyleReferenceDetails.UseLocalStyle parsedMessage = null;

                    try {
                        parsedMessage = (StyleReferenceDetails.UseLocalStyle) StyleReferenceDetails.UseLocalStyle.getParserField().parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException exception) {
                        parsedMessage = (StyleReferenceDetails.UseLocalStyle) exception.b();
                        throw exception.o();
                    } finally {
                        if (parsedMessage != null) {
                            this.mergeFrom(parsedMessage);
                        }

                    }

                    return this;
                }

                /**
                 * The builder getters read the builder's own fields, which hold false until set.
                 */
                @Override
                public boolean getForAlpha() {
                    return this.forAlpha_;
                }

                @Override
                public boolean getForBlur() {
                    return this.forBlur_;
                }

                @Override
                public boolean getForFill() {
                    return this.forFill_;
                }

                @Override
                public boolean getForGeom() {
                    return this.forGeom_;
                }

                @Override
                public boolean getForParaStyle() {
                    return this.forParaStyle_;
                }

                @Override
                public boolean getForPortionProps() {
                    return this.forPortionProps_;
                }

                @Override
                public boolean getForReflection() {
                    return this.forReflection_;
                }

                @Override
                public boolean getForShadow() {
                    return this.forShadow_;
                }

                @Override
                public boolean getForStroke() {
                    return this.forStroke_;
                }

                @Override
                public boolean getForTextBoxProps() {
                    return this.forTextBoxProps_;
                }

                /**
                 * The builder presence tests use the same masks as the message, so hasForAlpha
                 * checks 32.
                 */
                @Override
                public boolean hasForAlpha() {
                    return (this.bitField0_ & 32) != 0;
                }

                @Override
                public boolean hasForBlur() {
                    return (this.bitField0_ & 8) != 0;
                }

                @Override
                public boolean hasForFill() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override
                public boolean hasForGeom() {
                    return (this.bitField0_ & 64) != 0;
                }

                @Override
                public boolean hasForParaStyle() {
                    return (this.bitField0_ & 256) != 0;
                }

                @Override
                public boolean hasForPortionProps() {
                    return (this.bitField0_ & 512) != 0;
                }

                @Override
                public boolean hasForReflection() {
                    return (this.bitField0_ & 16) != 0;
                }

                @Override
                public boolean hasForShadow() {
                    return (this.bitField0_ & 4) != 0;
                }

                @Override
                public boolean hasForStroke() {
                    return (this.bitField0_ & 2) != 0;
                }

                @Override
                public boolean hasForTextBoxProps() {
                    return (this.bitField0_ & 128) != 0;
                }

                /**
                 * Each clear method resets one flag to false, removes its bit and reports the
                 * change. clearForAlpha removes bit 32, so the flag is no longer written or
                 * compared.
                 */
                public StyleReferenceDetails.UseLocalStyle.Builder clearForAlpha() {
                    this.bitField0_ &= ~32;
                    this.forAlpha_ = false;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder clearForBlur() {
                    this.bitField0_ &= ~8;
                    this.forBlur_ = false;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder clearForFill() {
                    this.bitField0_ &= ~1;
                    this.forFill_ = false;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder clearForGeom() {
                    this.bitField0_ &= ~64;
                    this.forGeom_ = false;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder clearForParaStyle() {
                    this.bitField0_ &= ~256;
                    this.forParaStyle_ = false;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder clearForPortionProps() {
                    this.bitField0_ &= ~512;
                    this.forPortionProps_ = false;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder clearForReflection() {
                    this.bitField0_ &= ~16;
                    this.forReflection_ = false;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder clearForShadow() {
                    this.bitField0_ &= ~4;
                    this.forShadow_ = false;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder clearForStroke() {
                    this.bitField0_ &= ~2;
                    this.forStroke_ = false;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder clearForTextBoxProps() {
                    this.bitField0_ &= ~128;
                    this.forTextBoxProps_ = false;
                    this.onChanged();
                    return this;
                }

                /**
                 * Setting false still sets the bit. The flag is then written out, and it counts in
                 * equals and hashCode as a present false.
                 */
                public StyleReferenceDetails.UseLocalStyle.Builder setForAlpha(boolean value) {
                    this.forAlpha_ = value;
                    this.bitField0_ |= 32;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder setForBlur(boolean value) {
                    this.forBlur_ = value;
                    this.bitField0_ |= 8;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder setForFill(boolean value) {
                    this.forFill_ = value;
                    this.bitField0_ |= 1;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder setForGeom(boolean value) {
                    this.forGeom_ = value;
                    this.bitField0_ |= 64;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder setForParaStyle(boolean value) {
                    this.forParaStyle_ = value;
                    this.bitField0_ |= 256;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder setForPortionProps(boolean value) {
                    this.forPortionProps_ = value;
                    this.bitField0_ |= 512;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder setForReflection(boolean value) {
                    this.forReflection_ = value;
                    this.bitField0_ |= 16;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder setForShadow(boolean value) {
                    this.forShadow_ = value;
                    this.bitField0_ |= 4;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder setForStroke(boolean value) {
                    this.forStroke_ = value;
                    this.bitField0_ |= 2;
                    this.onChanged();
                    return this;
                }

                public StyleReferenceDetails.UseLocalStyle.Builder setForTextBoxProps(boolean value) {
                    this.forTextBoxProps_ = value;
                    this.bitField0_ |= 128;
                    this.onChanged();
                    return this;
                }
            }
        }

        /**
         * Holds each message field in one of two forms: directly in docStyle_ or localStyle_, or
         * inside a SingleFieldBuilderV3 once one has been created. After the switch, the direct
         * field is null and every read and write goes through the field builder.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<StyleReferenceDetails.Builder> implements StyleReferenceDetailsProtos.StyleReferenceDetailsOrBuilder {

            /**
             * Same bits as the message: 1 for ReferStyle, 2 for DocStyle, 4 for LocalStyle.
             */
            private int bitField0_;
            /**
             * Created on demand by getDocStyleFieldBuilder. Once it is non-null, docStyle_ is no
             * longer used.
             */
            private SingleFieldBuilderV3<StyleReferenceProtos.StyleReference, StyleReferenceProtos.StyleReference.Builder, StyleReferenceProtos.StyleReferenceOrBuilder> docStyleBuilder_;
            private StyleReferenceProtos.StyleReference docStyle_;
            private SingleFieldBuilderV3<StyleReferenceDetails.UseLocalStyle, StyleReferenceDetails.UseLocalStyle.Builder, StyleReferenceDetails.UseLocalStyleOrBuilder> localStyleBuilder_;
            private StyleReferenceDetails.UseLocalStyle localStyle_;
            /**
             * The raw enum number. It is 0 whenever the ReferStyle bit is clear, since every path
             * that clears the bit also resets this value.
             */
            private int referStyle_;

            public static final Descriptors.Descriptor getDescriptor() {
                return StyleReferenceDetailsProtos.getStyleReferenceDetailsDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = StyleReferenceDetailsProtos.getStyleReferenceDetailsFieldAccessorTable();
                table.ensureFieldAccessorsInitialized(StyleReferenceDetails.class, StyleReferenceDetails.Builder.class);
                return table;
            }

            /**
             * ReferStyle starts at 0 with its bit clear, and both message fields start null.
             */
            private Builder() {
                super();
                this.referStyle_ = 0;
                this.maybeForceBuilderInitialization();
            }

            /**
             * A builder created through newBuilderForType(parent) reports its changes to that
             * parent.
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.referStyle_ = 0;
                this.maybeForceBuilderInitialization();
            }

            /**
             * When the base class's alwaysUseFieldBuilders flag is on, both nested field builders
             * are created up front. Any value already held directly moves into them.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getDocStyleFieldBuilder();
                    this.getLocalStyleFieldBuilder();
                }

            }

            /**
             * Resets each field in whichever form currently holds it, then drops its bit. Field
             * builders that already exist are kept rather than discarded.
             */
            @Override
            public StyleReferenceDetails.Builder clear() {
                super.clear();
                this.referStyle_ = 0;
                this.bitField0_ &= ~1;
                if (this.docStyleBuilder_ == null) {
                    this.docStyle_ = null;
                } else {
                    this.docStyleBuilder_.c();
                }

                this.bitField0_ &= ~2;
                if (this.localStyleBuilder_ == null) {
                    this.localStyle_ = null;
                } else {
                    this.localStyleBuilder_.c();
                }

                this.bitField0_ &= ~4;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return StyleReferenceDetailsProtos.getStyleReferenceDetailsDescriptor();
            }

            @Override
            public StyleReferenceDetails getDefaultInstanceForType() {
                return StyleReferenceDetails.getDefaultInstance();
            }

            @Override
            public StyleReferenceDetails build() {
                // isInitialized always returns true for StyleReferenceDetails, so this returns the
                // buildPartial result directly.
                StyleReferenceDetails result = this.buildPartial();

                if (result.isInitialized()) {
                    return result;
                } else {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
            }

            /**
             * Copies referStyle_ whether or not its bit is set. Because the value is 0 whenever
             * the bit is clear, an unset ReferStyle still yields 0 in the message. Each message
             * field comes from the form that currently holds it, and the mask is written last.
             */
            @Override
            public StyleReferenceDetails buildPartial() {
                StyleReferenceDetails result = new StyleReferenceDetails(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;

                if ((from_bitField0_ & 1) != 0) {
                    // to_bitField0_ is still 0 at this point, so this just sets bit 1.
                    to_bitField0_ = 0 | 1;
                }

                StyleReferenceDetails.setReferStyle2(result, this.referStyle_);
                if ((from_bitField0_ & 2) != 0) {
                    // Without a field builder the stored value is passed through as is; otherwise
                    // the value is taken from docStyleBuilder_.
                    if (this.docStyleBuilder_ == null) {
                        StyleReferenceDetails.setDocStyle2(result, this.docStyle_);
                    } else {
                        StyleReferenceDetails.setDocStyle2(result, this.docStyleBuilder_.b());
                    }

                    to_bitField0_ |= 2;
                }

                if ((from_bitField0_ & 4) != 0) {
                    if (this.localStyleBuilder_ == null) {
                        StyleReferenceDetails.setLocalStyle2(result, this.localStyle_);
                    } else {
                        StyleReferenceDetails.setLocalStyle2(result, this.localStyleBuilder_.b());
                    }

                    to_bitField0_ |= 4;
                }

                // The mask is copied after the values, so the new message reports the same
                // presence as the builder.
                StyleReferenceDetails.setBitField0(result, to_bitField0_);
                this.onBuilt();
                return result;
            }

            /**
             * The overrides from here on only narrow the base return types to this builder, so
             * calls can be chained.
             */
            @Override
            public StyleReferenceDetails.Builder clone() {
                return (StyleReferenceDetails.Builder) super.clone();
            }

            @Override
            public StyleReferenceDetails.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (StyleReferenceDetails.Builder) super.setField(field, value);
            }

            @Override
            public StyleReferenceDetails.Builder clearField(Descriptors.FieldDescriptor field) {
                return (StyleReferenceDetails.Builder) super.clearField(field);
            }

            @Override
            public StyleReferenceDetails.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (StyleReferenceDetails.Builder) super.clearOneof(oneof);
            }

            @Override
            public StyleReferenceDetails.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (StyleReferenceDetails.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public StyleReferenceDetails.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (StyleReferenceDetails.Builder) super.addRepeatedField(field, value);
            }

            @Override
            public final StyleReferenceDetails.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final StyleReferenceDetails.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public StyleReferenceDetails.Builder mergeFrom(Message other) {
                // Messages of this type take the field-aware merge below. Other Message types use
                // the base class's descriptor-driven merge.
                return other instanceof StyleReferenceDetails ? this.mergeFrom((StyleReferenceDetails) other) : (StyleReferenceDetails.Builder) super.mergeFrom(other);
            }

            /**
             * ReferStyle is overwritten when other has it, while DocStyle and LocalStyle are
             * merged into any existing value rather than replaced. Fields that other leaves unset
             * stay as they are. The default instance returns at once, since it has nothing set.
             */
            public StyleReferenceDetails.Builder mergeFrom(StyleReferenceDetails other) {
                if (other == StyleReferenceDetails.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasReferStyle()) {
                        this.setReferStyle(other.getReferStyle());
                    }

                    if (other.hasDocStyle()) {
                        this.mergeDocStyle(other.getDocStyle());
                    }

                    if (other.hasLocalStyle()) {
                        this.mergeLocalStyle(other.getLocalStyle());
                    }

                    // Unknown fields from other are appended to this builder's own.
                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole StyleReferenceDetails, then merges it in. If parsing fails, whatever
             * parsedMessage holds when the catch block rethrows is still merged in the finally
             * block before the exception propagates.
             */
            @Override
            public StyleReferenceDetails.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                StyleReferenceDetails parsedMessage = null;

                try {
                    parsedMessage = (StyleReferenceDetails) StyleReferenceDetails.getParserField().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException exception) {
                    parsedMessage = (StyleReferenceDetails) exception.b();
                    throw exception.o();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * Seeds the field builder with the current value, which is the default instance when
             * unset, along with the parent used for change notifications. docStyle_ is then set to
             * null so the two forms never hold separate copies.
             */
            private SingleFieldBuilderV3<StyleReferenceProtos.StyleReference, StyleReferenceProtos.StyleReference.Builder, StyleReferenceProtos.StyleReferenceOrBuilder> getDocStyleFieldBuilder() {
                if (this.docStyleBuilder_ == null) {
                    this.docStyleBuilder_ = new SingleFieldBuilderV3<>(this.getDocStyle(), this.getParentForChildren(), this.isClean());
                    this.docStyle_ = null;
                }

                return this.docStyleBuilder_;
            }

            /**
             * Same switch for LocalStyle: once the field builder exists, localStyle_ stays null
             * and reads go through the builder.
             */
            private SingleFieldBuilderV3<StyleReferenceDetails.UseLocalStyle, StyleReferenceDetails.UseLocalStyle.Builder, StyleReferenceDetails.UseLocalStyleOrBuilder> getLocalStyleFieldBuilder() {
                if (this.localStyleBuilder_ == null) {
                    this.localStyleBuilder_ = new SingleFieldBuilderV3<>(this.getLocalStyle(), this.getParentForChildren(), this.isClean());
                    this.localStyle_ = null;
                }

                return this.localStyleBuilder_;
            }

            /**
             * Empties the field in whichever form holds it and drops bit 2, so the next
             * buildPartial leaves DocStyle unset.
             */
            public StyleReferenceDetails.Builder clearDocStyle() {
                if (this.docStyleBuilder_ == null) {
                    this.docStyle_ = null;
                    this.onChanged();
                } else {
                    this.docStyleBuilder_.c();
                }

                this.bitField0_ &= ~2;
                return this;
            }

            /**
             * Same as clearDocStyle, but for LocalStyle and bit 4.
             */
            public StyleReferenceDetails.Builder clearLocalStyle() {
                if (this.localStyleBuilder_ == null) {
                    this.localStyle_ = null;
                    this.onChanged();
                } else {
                    this.localStyleBuilder_.c();
                }

                this.bitField0_ &= ~4;
                return this;
            }

            /**
             * Resets both the bit and the value, keeping the rule that an unset ReferStyle holds
             * 0.
             */
            public StyleReferenceDetails.Builder clearReferStyle() {
                this.bitField0_ &= ~1;
                this.referStyle_ = 0;
                this.onChanged();
                return this;
            }

            /**
             * In field-builder mode docStyle_ is null, so the value has to come from
             * docStyleBuilder_. Otherwise an unset field reads as the default instance.
             */
            @Override
            public StyleReferenceProtos.StyleReference getDocStyle() {
                if (this.docStyleBuilder_ == null) {
                    return this.docStyle_ == null ? StyleReferenceProtos.StyleReference.getDefaultInstance() : this.docStyle_;
                }

                return this.docStyleBuilder_.f();
            }

            /**
             * Marks DocStyle present before returning the nested builder, so the field counts as
             * set even if the caller makes no edits. It also moves DocStyle into field-builder
             * mode for the rest of this builder's life.
             */
            public StyleReferenceProtos.StyleReference.Builder getDocStyleBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return (StyleReferenceProtos.StyleReference.Builder) this.getDocStyleFieldBuilder().e();
            }

            /**
             * Reads through the field builder when one exists, since docStyle_ is null in that
             * mode.
             */
            @Override
            public StyleReferenceProtos.StyleReferenceOrBuilder getDocStyleOrBuilder() {
                if (this.docStyleBuilder_ != null) {
                    return this.docStyleBuilder_.g();
                }

                return this.docStyle_ == null ? StyleReferenceProtos.StyleReference.getDefaultInstance() : this.docStyle_;
            }

            /**
             * Mirrors getDocStyle: the field builder is used when present, and otherwise null
             * reads as UseLocalStyle's default instance.
             */
            @Override
            public StyleReferenceDetails.UseLocalStyle getLocalStyle() {
                if (this.localStyleBuilder_ == null) {
                    return this.localStyle_ == null ? StyleReferenceDetails.UseLocalStyle.getDefaultInstance() : this.localStyle_;
                }

                return this.localStyleBuilder_.f();
            }

            /**
             * Sets bit 4 and switches LocalStyle to field-builder mode before returning the nested
             * builder. Flags set on that builder then appear in the next build.
             */
            public StyleReferenceDetails.UseLocalStyle.Builder getLocalStyleBuilder() {
                this.bitField0_ |= 4;
                this.onChanged();
                return (StyleReferenceDetails.UseLocalStyle.Builder) this.getLocalStyleFieldBuilder().e();
            }

            /**
             * Reads through the field builder when one exists, because localStyle_ is null in that
             * mode.
             */
            @Override
            public StyleReferenceDetails.UseLocalStyleOrBuilder getLocalStyleOrBuilder() {
                if (this.localStyleBuilder_ != null) {
                    return this.localStyleBuilder_.g();
                }

                return this.localStyle_ == null ? StyleReferenceDetails.UseLocalStyle.getDefaultInstance() : this.localStyle_;
            }

            /**
             * Maps the raw number as the message does. Numbers other than 0, 1 and 2 come back as
             * UNRECOGNIZED.
             */
            @Override
            public StyleReferenceDetails.ReferStyleFrom getReferStyle() {
                StyleReferenceDetails.ReferStyleFrom result = StyleReferenceDetails.ReferStyleFrom.valueOf(this.referStyle_);

                return result == null ? StyleReferenceDetails.ReferStyleFrom.UNRECOGNIZED : result;
            }

            @Override
            public int getReferStyleValue() {
                return this.referStyle_;
            }

            /**
             * Presence is read from the mask only, never inferred from whether docStyle_ is null.
             */
            @Override
            public boolean hasDocStyle() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public boolean hasLocalStyle() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public boolean hasReferStyle() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Without a field builder, if a DocStyle other than the default instance is already
             * present, value is merged into a copy of it, and fields set in value win. Otherwise
             * value replaces it outright; for example, when the field was unset or held the
             * default instance. In both cases bit 2 ends up set.
             */
            public StyleReferenceDetails.Builder mergeDocStyle(StyleReferenceProtos.StyleReference value) {
                if (this.docStyleBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 0 && this.docStyle_ != null
                            && this.docStyle_ != StyleReferenceProtos.StyleReference.getDefaultInstance()) {
                        this.docStyle_ = StyleReferenceProtos.StyleReference.newBuilder(this.docStyle_).mergeFrom(value).buildPartial();
                    } else {
                        this.docStyle_ = value;
                    }

                    this.onChanged();
                } else {
                    this.docStyleBuilder_.h(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Follows the same rules as mergeDocStyle. An existing LocalStyle with ForFill true,
             * merged with a value that sets only ForBlur false, gives a LocalStyle with both flags
             * present.
             */
            public StyleReferenceDetails.Builder mergeLocalStyle(StyleReferenceDetails.UseLocalStyle value) {
                if (this.localStyleBuilder_ == null) {
                    if ((this.bitField0_ & 4) != 0 && this.localStyle_ != null
                            && this.localStyle_ != StyleReferenceDetails.UseLocalStyle.getDefaultInstance()) {
                        this.localStyle_ = StyleReferenceDetails.UseLocalStyle.newBuilder(this.localStyle_).mergeFrom(value).buildPartial();
                    } else {
                        this.localStyle_ = value;
                    }

                    this.onChanged();
                } else {
                    this.localStyleBuilder_.h(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Replaces the current DocStyle instead of merging. Without a field builder, a null
             * value throws NullPointerException before anything changes.
             */
            public StyleReferenceDetails.Builder setDocStyle(StyleReferenceProtos.StyleReference value) {
                if (this.docStyleBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.docStyle_ = value;
                    this.onChanged();
                } else {
                    this.docStyleBuilder_.j(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Calls build() on the given builder, so that builder's checks run and its state at
             * this moment is stored. Later edits to builderForValue do not show up here.
             */
            public StyleReferenceDetails.Builder setDocStyle(StyleReferenceProtos.StyleReference.Builder builderForValue) {
                if (this.docStyleBuilder_ == null) {
                    this.docStyle_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.docStyleBuilder_.j(builderForValue.build());
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Replaces LocalStyle outright and sets bit 4. Without a field builder, a null value
             * throws NullPointerException.
             */
            public StyleReferenceDetails.Builder setLocalStyle(StyleReferenceDetails.UseLocalStyle value) {
                if (this.localStyleBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.localStyle_ = value;
                    this.onChanged();
                } else {
                    this.localStyleBuilder_.j(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Stores the result of builderForValue.build(), so later changes to that builder are
             * not seen.
             */
            public StyleReferenceDetails.Builder setLocalStyle(StyleReferenceDetails.UseLocalStyle.Builder builderForValue) {
                if (this.localStyleBuilder_ == null) {
                    this.localStyle_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.localStyleBuilder_.j(builderForValue.build());
                }

                this.bitField0_ |= 4;
                return this;
            }

            /**
             * A null value throws NullPointerException. UNRECOGNIZED makes getNumber throw
             * IllegalArgumentException, so only 0, 1 or 2 can be stored through this method.
             */
            public StyleReferenceDetails.Builder setReferStyle(StyleReferenceDetails.ReferStyleFrom value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.referStyle_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Accepts any int without checking. A stored 5 is written out as 5, and getReferStyle
             * then returns UNRECOGNIZED.
             */
            public StyleReferenceDetails.Builder setReferStyleValue(int value) {
                this.referStyle_ = value;
                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }
        }

        /**
         * Values 0, 1 and 2 are the known numbers. UNRECOGNIZED stands for any other number read
         * from data and has neither a number nor a descriptor of its own.
         */
        public static enum ReferStyleFrom implements ProtocolMessageEnum {

            /**
             * The declaration order must match the order of values in the enum descriptor, because
             * getValueDescriptor looks them up by ordinal.
             */
            UNKNOWN_REFERENCE(0), DOCUMENT_STYLE(1), LOCAL_STYLE(2), UNRECOGNIZED(-1);

            public static final int DOCUMENT_STYLE_VALUE = 1;
            public static final int LOCAL_STYLE_VALUE = 2;
            public static final int UNKNOWN_REFERENCE_VALUE = 0;
            /**
             * Number-to-constant lookup handed to the base library. Like forNumber, it returns
             * null for numbers other than 0 to 2.
             */
            private static final Internal.EnumLiteMap<StyleReferenceDetails.ReferStyleFrom> internalValueMap = new Internal.EnumLiteMap<StyleReferenceDetails.ReferStyleFrom>() {
                @Override
                public StyleReferenceDetails.ReferStyleFrom findValueByNumber(int number) {
                    return StyleReferenceDetails.ReferStyleFrom.forNumber(number);
                }
            };
            /**
             * Cached because values() returns a new array on every call.
             * valueOf(EnumValueDescriptor) indexes into it.
             */
            private static final StyleReferenceDetails.ReferStyleFrom[] VALUES = values();
            private final int value;

            /**
             * Deprecated alias that simply forwards to forNumber.
             */
            @Deprecated
            public static StyleReferenceDetails.ReferStyleFrom valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null, not UNRECOGNIZED, for any number other than 0, 1 or 2. Callers such as
             * getReferStyle turn that null into UNRECOGNIZED.
             */
            public static StyleReferenceDetails.ReferStyleFrom forNumber(int value) {
                switch (value) {
                case 0:
                    return StyleReferenceDetails.ReferStyleFrom.UNKNOWN_REFERENCE;
                case 1:
                    return StyleReferenceDetails.ReferStyleFrom.DOCUMENT_STYLE;
                case 2:
                    return StyleReferenceDetails.ReferStyleFrom.LOCAL_STYLE;
                default:
                    return null;
                }
            }

            public static Internal.EnumLiteMap<StyleReferenceDetails.ReferStyleFrom> internalGetValueMap() {
                return StyleReferenceDetails.ReferStyleFrom.internalValueMap;
            }

            /**
             * Throws IllegalArgumentException when the descriptor comparison fails. Otherwise
             * desc.a of -1 gives UNRECOGNIZED, and any other value selects a constant from VALUES
             * by position.
             */
            public static StyleReferenceDetails.ReferStyleFrom valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.d != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else {
                    return desc.a == -1 ? StyleReferenceDetails.ReferStyleFrom.UNRECOGNIZED : StyleReferenceDetails.ReferStyleFrom.VALUES[desc.a];
                }
            }

            /**
             * Taken at index 0 from the StyleReferenceDetails descriptor, so it is available only
             * once the holder's static block has built that descriptor.
             */
            public static final Descriptors.EnumDescriptor getDescriptor() {
                return (Descriptors.EnumDescriptor) StyleReferenceDetails.getDescriptor().m().get(0);
            }

            /**
             * UNRECOGNIZED has no descriptor entry and throws IllegalStateException. The others
             * are looked up by ordinal, so LOCAL_STYLE uses position 2.
             */
            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                if (this == StyleReferenceDetails.ReferStyleFrom.UNRECOGNIZED) {
                    throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
                } else {
                    return (Descriptors.EnumValueDescriptor) getDescriptor().n().get(this.ordinal());
                }
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * Throws IllegalArgumentException for UNRECOGNIZED, which is why setReferStyle rejects
             * it. The other constants return 0, 1 or 2.
             */
            @Override
            public final int getNumber() {
                if (this == StyleReferenceDetails.ReferStyleFrom.UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                } else {
                    return this.value;
                }
            }

            private ReferStyleFrom(int value) {
                this.value = value;
            }
        }

        /**
         * Read-only view implemented by both UseLocalStyle and its Builder, so code can read flags
         * from either without building first. Every getFor method has a hasFor partner that tells
         * an explicit false apart from an unset flag.
         */
        public interface UseLocalStyleOrBuilder extends MessageOrBuilder {

            boolean getForAlpha();

            boolean getForBlur();

            boolean getForFill();

            boolean getForGeom();

            boolean getForParaStyle();

            boolean getForPortionProps();

            boolean getForReflection();

            boolean getForShadow();

            boolean getForStroke();

            boolean getForTextBoxProps();

            boolean hasForAlpha();

            boolean hasForBlur();

            boolean hasForFill();

            boolean hasForGeom();

            boolean hasForParaStyle();

            boolean hasForPortionProps();

            boolean hasForReflection();

            boolean hasForShadow();

            boolean hasForStroke();

            boolean hasForTextBoxProps();
        }
    }

    /**
     * Read-only view implemented by both StyleReferenceDetails and its Builder. getReferStyleValue
     * exposes the raw number behind getReferStyle, and each hasX method reports presence from the
     * mask.
     */
    public interface StyleReferenceDetailsOrBuilder extends MessageOrBuilder {

        StyleReferenceProtos.StyleReference getDocStyle();

        StyleReferenceProtos.StyleReferenceOrBuilder getDocStyleOrBuilder();

        StyleReferenceDetails.UseLocalStyle getLocalStyle();

        StyleReferenceDetails.UseLocalStyleOrBuilder getLocalStyleOrBuilder();

        StyleReferenceDetails.ReferStyleFrom getReferStyle();

        int getReferStyleValue();

        boolean hasDocStyle();

        boolean hasLocalStyle();

        boolean hasReferStyle();
    }
}
