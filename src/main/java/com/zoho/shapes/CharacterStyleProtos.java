/*
 * Defines a protobuf message, CharacterStyle, that carries up to eight optional text-styling
 * values: a nested font, a size, underline and strike line types, a baseline, a cap variant, a
 * spacing and a nested element category. It also defines the Builder that assembles the message,
 * and the static descriptor state that reflection needs. Whether each field is present is held as
 * one bit of bitField0_, and that bit alone drives parsing, writing, size computation, equality
 * and hashing, so a field explicitly set to zero still counts as present. Data enters the message
 * either through the stream constructor that PARSER calls, or through Builder setters and merges
 * followed by buildPartial. Both the message and the Builder look up the descriptor and accessor
 * table that the outer class creates when it is initialized.
 */
package com.zoho.shapes;

import Show.Fields;
import Show.Fields.PortionField.FontVariant;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.ElementCategoryProtos;

import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer holder for the descriptor, the accessor table and the message type; the private
 * constructor means nothing creates instances of it.
 */
public final class CharacterStyleProtos {
    private CharacterStyleProtos() {
    }

    /**
     * The schema declares no extensions, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Forwards the full registry to the lite overload, so both entry points behave the same.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by CharacterStyle and its Builder, so code that only reads can accept
     * either one. Each hasX reports presence and each getX returns the value, or the zero/default
     * when the field is absent.
     */
    public interface CharacterStyleOrBuilder extends MessageOrBuilder {
        float getBaseline();

        FontVariant getCap();

        int getCapValue();

        ElementCategoryProtos.ElementCategory getCategory();

        ElementCategoryProtos.ElementCategoryOrBuilder getCategoryOrBuilder();

        FontProtos.Font getFont();

        FontProtos.FontOrBuilder getFontOrBuilder();

        float getSize();

        float getSpace();

        LineTypeProtos.LineType getStrike();

        int getStrikeValue();

        LineTypeProtos.LineType getUnderline();

        int getUnderlineValue();

        boolean hasBaseline();

        boolean hasCap();

        boolean hasCategory();

        boolean hasFont();

        boolean hasSize();

        boolean hasSpace();

        boolean hasStrike();

        boolean hasUnderline();
    }

    public static final class CharacterStyle extends GeneratedMessageV3 implements CharacterStyleOrBuilder {
        /**
         * Field numbers as written on the wire. A field number combined with its wire type gives
         * the tag constants that the stream constructor matches, e.g. baseline 5 with wire type 5
         * (32-bit) gives tag 45.
         */
        public static final int BASELINE_FIELD_NUMBER = 5;
        public static final int CAP_FIELD_NUMBER = 6;
        public static final int CATEGORY_FIELD_NUMBER = 8;
        public static final int FONT_FIELD_NUMBER = 1;
        public static final int SIZE_FIELD_NUMBER = 2;
        public static final int SPACE_FIELD_NUMBER = 7;
        public static final int STRIKE_FIELD_NUMBER = 4;
        public static final int UNDERLINE_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        /**
         * Instance with every field absent; getters on it return zeros and default nested
         * messages, and toBuilder/mergeFrom test identity against it to skip work.
         */
        private static final CharacterStyle DEFAULT_INSTANCE = new CharacterStyle();
        /**
         * Parser whose only job is to run the stream constructor, so every parseFrom overload ends
         * up in the same tag loop.
         */
        private static final Parser<CharacterStyle> PARSER = new com.google.protobuf.b_2<CharacterStyle>(0) {
            public CharacterStyle parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new CharacterStyle(input, extensionRegistry);
            }
        };
        private float baseline_;
        /**
         * Presence bits: 1 font, 2 size, 4 underline, 8 strike, 16 baseline, 32 cap, 64 space, 128
         * category. Field number n maps to bit 1 << (n - 1).
         */
        private int bitField0_;
        /**
         * Raw enum number as read or set; it is kept even when no FontVariant constant matches it,
         * and the same holds for underline_ and strike_.
         */
        private int cap_;
        private ElementCategoryProtos.ElementCategory category_;
        private FontProtos.Font font_;
        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
         */
        private byte memoizedIsInitialized;
        private float size_;
        private float space_;
        private int strike_;
        private int underline_;

        /**
         * Used only by Builder.buildPartial, which fills the fields and presence bits right after
         * this call.
         */
        private CharacterStyle(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Enum numbers start at 0 and every presence bit is clear, which is the state the default
         * instance needs.
         */
        private CharacterStyle() {
            this.memoizedIsInitialized = (byte) -1;
            this.underline_ = 0;
            this.strike_ = 0;
            this.cap_ = 0;
        }

        /**
         * Reads tags until the input ends or parseUnknownField declines a tag, storing each known
         * field and setting its presence bit. Anything else is kept in unknownFields, so it is
         * written back out by writeTo.
         */
        private CharacterStyle(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Calling getClass on a null registry throws NullPointerException before any input is
            // read.
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.i();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Each tag encodes field number << 3 | wire type: 10 = font (1,
                        // length-delimited), 21 = size (2, 32-bit), 24/32/48 =
                        // underline/strike/cap (varint), 45/61 = baseline/space (32-bit), 66 =
                        // category (8, length-delimited).
                        int tag = input.Z();
                        // A tag of 0 ends the loop and counts as a normal end of input.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // When font already appeared earlier in the same input, the new
                            // occurrence is merged into the earlier one rather than replacing it,
                            // so repeated font entries combine field by field.
                            FontProtos.Font.Builder subBuilder = (this.bitField0_ & 1) != 0 ? this.font_.toBuilder() : null;
                            this.font_ = input.readMessage(FontProtos.Font.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.font_);
                                this.font_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                        } else if (tag == 21) {
                            // For scalar fields a later occurrence simply overwrites an earlier
                            // one; the bit is set before the value is read.
                            this.bitField0_ |= 2;
                            this.size_ = input.D();
                        } else if (tag == 24) {
                            this.bitField0_ |= 4;
                            // The number is stored without checking that LineType knows it, so
                            // values from newer schemas are preserved.
                            this.underline_ = input.A();
                        } else if (tag == 32) {
                            this.bitField0_ |= 8;
                            this.strike_ = input.A();
                        } else if (tag == 45) {
                            this.bitField0_ |= 16;
                            this.baseline_ = input.D();
                        } else if (tag == 48) {
                            this.bitField0_ |= 32;
                            this.cap_ = input.A();
                        } else if (tag == 61) {
                            this.bitField0_ |= 64;
                            this.space_ = input.D();
                        } else if (tag == 66) {
                            // Same merge-on-repeat rule as font: a second category entry is merged
                            // into the first.
                            ElementCategoryProtos.ElementCategory.Builder subBuilder = (this.bitField0_ & 128) != 0 ? this.category_.toBuilder() : null;
                            this.category_ = input.readMessage(ElementCategoryProtos.ElementCategory.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.category_);
                                this.category_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 128;
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The exception carries this partially filled message, so callers can
                        // inspect what was read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException ioException) {
                        // Plain I/O failures are wrapped as a protocol exception that refers to
                        // this partial message.
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(ioException);
                        exception.a = this;
                        throw exception;
                    }
                } catch (Throwable throwable) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw throwable;
                }
            }
            // Normal completion: the collected unknown fields are frozen into the message.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CharacterStyleProtos.getCharacterStyleDescriptor();
        }

        /**
         * The shared accessor table is bound to the message and Builder classes on first use;
         * later calls find it already initialized.
         */
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = CharacterStyleProtos.getFieldAccessorTable();
            table.ensureFieldAccessorsInitialized(CharacterStyle.class, Builder.class);
            return table;
        }

        /**
         * Used by the library's reflective creation path; returns a message with every field
         * absent.
         */
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new CharacterStyle();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasFont() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Never returns null: when font_ was not set, the Font default instance stands in, so
         * callers must use hasFont to tell absent from empty.
         */
        public FontProtos.Font getFont() {
            FontProtos.Font font = this.font_;
            return font == null ? FontProtos.Font.getDefaultInstance() : font;
        }

        public FontProtos.FontOrBuilder getFontOrBuilder() {
            FontProtos.Font font = this.font_;
            return font == null ? FontProtos.Font.getDefaultInstance() : font;
        }

        public boolean hasSize() {
            return (this.bitField0_ & 2) != 0;
        }

        public float getSize() {
            return this.size_;
        }

        public boolean hasUnderline() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * A number with no matching LineType constant maps to UNRECOGNIZED, while
         * getUnderlineValue still returns the raw number.
         */
        public LineTypeProtos.LineType getUnderline() {
            LineTypeProtos.LineType result = LineTypeProtos.LineType.valueOf(this.underline_);
            return result == null ? LineTypeProtos.LineType.UNRECOGNIZED : result;
        }

        public int getUnderlineValue() {
            return this.underline_;
        }

        public boolean hasStrike() {
            return (this.bitField0_ & 8) != 0;
        }

        public LineTypeProtos.LineType getStrike() {
            LineTypeProtos.LineType result = LineTypeProtos.LineType.valueOf(this.strike_);
            return result == null ? LineTypeProtos.LineType.UNRECOGNIZED : result;
        }

        public int getStrikeValue() {
            return this.strike_;
        }

        public boolean hasBaseline() {
            return (this.bitField0_ & 16) != 0;
        }

        public float getBaseline() {
            return this.baseline_;
        }

        public boolean hasCap() {
            return (this.bitField0_ & 32) != 0;
        }

        /**
         * Same mapping as underline: an unknown cap number reads as FontVariant.UNRECOGNIZED here,
         * but the raw value remains in cap_.
         */
        public FontVariant getCap() {
            FontVariant result = FontVariant.valueOf(this.cap_);
            return result == null ? FontVariant.UNRECOGNIZED : result;
        }

        public int getCapValue() {
            return this.cap_;
        }

        public boolean hasSpace() {
            return (this.bitField0_ & 64) != 0;
        }

        public float getSpace() {
            return this.space_;
        }

        public boolean hasCategory() {
            return (this.bitField0_ & 128) != 0;
        }

        /**
         * Falls back to the ElementCategory default instance when category_ is null, so the result
         * is never null.
         */
        public ElementCategoryProtos.ElementCategory getCategory() {
            ElementCategoryProtos.ElementCategory elementCategory = this.category_;
            return elementCategory == null ? ElementCategoryProtos.ElementCategory.getDefaultInstance() : elementCategory;
        }

        public ElementCategoryProtos.ElementCategoryOrBuilder getCategoryOrBuilder() {
            ElementCategoryProtos.ElementCategory elementCategory = this.category_;
            return elementCategory == null ? ElementCategoryProtos.ElementCategory.getDefaultInstance() : elementCategory;
        }

        /**
         * No field of this message is checked, so the first call stores 1 and returns true; the 0
         * branch is never reached through the code shown.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes only the fields whose bit is set, in ascending field-number order, then appends
         * any unknown fields exactly as they were read. A present size of 0.0f is therefore still
         * written.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.L1(1, getFont());
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeFloat(2, this.size_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.h(3, this.underline_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.h(4, this.strike_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeFloat(5, this.baseline_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.h(6, this.cap_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeFloat(7, this.space_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.L1(8, getCategory());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * The result is cached in memoizedSize, where -1 means not computed yet. It relies on the
         * fields never changing after the message is built.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
                size = 0 + CodedOutputStream.F0(1, getFont());
            }
            if ((this.bitField0_ & 2) != 0) {
                // A present float costs 5 bytes: 1 tag byte plus 4 fixed bytes. For example, font
                // absent and size present gives 5 before the later fields are added.
                size += CodedOutputStream.computeFloatSize(2, this.size_);
            }
            if ((this.bitField0_ & 4) != 0) {
                // Enum values are sized as varints of the raw number, so an unknown number is
                // counted the same way as a known one.
                size += CodedOutputStream.k0(3, this.underline_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputStream.k0(4, this.strike_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputStream.computeFloatSize(5, this.baseline_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputStream.k0(6, this.cap_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputStream.computeFloatSize(7, this.space_);
            }
            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputStream.F0(8, getCategory());
            }
            // Unknown fields count toward the size because writeTo emits them too.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        /**
         * Two messages are equal when, for every field, presence matches and, if present, the
         * values match, and their unknown fields also match. An absent field equals an absent
         * field whatever its stored zero.
         */
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects that are not CharacterStyle are handed to the superclass's comparison.
            if (!(obj instanceof CharacterStyle)) {
                return super.equals(obj);
            }
            boolean result;
            CharacterStyle other = (CharacterStyle) obj;
            if (hasFont() != other.hasFont()) {
                result = false;
            } else if (hasFont() && !getFont().equals(other.getFont())) {
                result = false;
            } else if (hasSize() != other.hasSize()) {
                result = false;
            } else if (hasSize() && Float.floatToIntBits(getSize()) != Float.floatToIntBits(other.getSize())) {
                result = false;
            } else if (hasUnderline() != other.hasUnderline()) {
                result = false;
            } else if (hasUnderline() && this.underline_ != other.underline_) {
                result = false;
            } else if (hasStrike() != other.hasStrike()) {
                result = false;
            } else if (hasStrike() && this.strike_ != other.strike_) {
                result = false;
            } else if (hasBaseline() != other.hasBaseline()) {
                result = false;
            } else if (hasBaseline() && Float.floatToIntBits(getBaseline()) != Float.floatToIntBits(other.getBaseline())) {
                result = false;
            } else if (hasCap() != other.hasCap()) {
                result = false;
            } else if (hasCap() && this.cap_ != other.cap_) {
                result = false;
            } else if (hasSpace() != other.hasSpace()) {
                result = false;
            } else if (hasSpace() && Float.floatToIntBits(getSpace()) != Float.floatToIntBits(other.getSpace())) {
                result = false;
            } else if (hasCategory() != other.hasCategory()) {
                result = false;
            } else if (!hasCategory() || getCategory().equals(other.getCategory())) {
                result = this.unknownFields.equals(other.unknownFields);
            } else {
                result = false;
            }
            return result;
        }

        /**
         * The hash is cached in memoizedHashCode, where 0 means not computed. A present field adds
         * a combine step keyed by its field number (1 to 8) and then adds its value's hash, so
         * absent fields leave no trace.
         */
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            // Starts from the descriptor's hash plus 779, so messages of other types with equal
            // field values tend to hash differently.
            hash = getDescriptor().hashCode() + 779;
            if (hasFont()) {
                hash = HashCombiner.combine(hash, 37, 1, 53) + getFont().hashCode();
            }
            if (hasSize()) {
                // Floats use floatToIntBits here as in equals, keeping hash and equality
                // consistent for NaN and signed zero.
                hash = HashCombiner.combine(hash, 37, 2, 53) + Float.floatToIntBits(getSize());
            }
            if (hasUnderline()) {
                hash = HashCombiner.combine(hash, 37, 3, 53) + this.underline_;
            }
            if (hasStrike()) {
                hash = HashCombiner.combine(hash, 37, 4, 53) + this.strike_;
            }
            if (hasBaseline()) {
                hash = HashCombiner.combine(hash, 37, 5, 53) + Float.floatToIntBits(getBaseline());
            }
            if (hasCap()) {
                hash = HashCombiner.combine(hash, 37, 6, 53) + this.cap_;
            }
            if (hasSpace()) {
                hash = HashCombiner.combine(hash, 37, 7, 53) + Float.floatToIntBits(getSpace());
            }
            if (hasCategory()) {
                hash = HashCombiner.combine(hash, 37, 8, 53) + getCategory().hashCode();
            }
            // Unknown fields are folded in last, matching their part in equals.
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload delegates to PARSER, and so to the stream constructor; a
         * malformed input ends in InvalidProtocolBufferException.
         */
        public static CharacterStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CharacterStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CharacterStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CharacterStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CharacterStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CharacterStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream variants go through the library helper, which lets plain IOException from the
         * stream propagate as is.
         */
        public static CharacterStyle parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CharacterStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then exactly that many bytes, so several messages
         * can share one stream.
         */
        public static CharacterStyle parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CharacterStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CharacterStyle parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CharacterStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance, which gives a Builder with nothing set.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies only the present fields of prototype into a fresh Builder.
         */
        public static Builder newBuilder(CharacterStyle prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance has nothing to copy, so it skips the merge; any other message is
         * merged into a new Builder.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Gives a Builder attached to a parent builder, so edits made through it tell the parent
         * it has changed.
         */
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static CharacterStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CharacterStyle> parser() {
            return PARSER;
        }

        public Parser<CharacterStyle> getParserForType() {
            return PARSER;
        }

        public CharacterStyle getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable counterpart of CharacterStyle: setters write a field and its presence bit,
         * merges combine with earlier values, and buildPartial copies the current state into a new
         * message.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CharacterStyleOrBuilder {
            private float baseline_;
            private int bitField0_;
            /**
             * For each nested message, either the plain value (category_) or the field builder
             * (categoryBuilder_) holds the current value; once the field builder is created,
             * category_ is set to null and no longer used.
             */
            private SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> categoryBuilder_;
            private ElementCategoryProtos.ElementCategory category_;
            private SingleFieldBuilderV3<FontProtos.Font, FontProtos.Font.Builder, FontProtos.FontOrBuilder> fontBuilder_;
            private FontProtos.Font font_;
            private float size_;
            private float space_;
            private int strike_;
            private int underline_;
            private int cap_;

            public static final Descriptors.Descriptor getDescriptor() {
                return CharacterStyleProtos.getCharacterStyleDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = CharacterStyleProtos.getFieldAccessorTable();
                table.ensureFieldAccessorsInitialized(CharacterStyle.class, Builder.class);
                return table;
            }

            /**
             * Enum numbers start at 0, matching the default instance.
             */
            private Builder() {
                this.underline_ = 0;
                this.strike_ = 0;
                this.cap_ = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.underline_ = 0;
                this.strike_ = 0;
                this.cap_ = 0;
                maybeForceBuilderInitialization();
            }

            /**
             * When the library flag alwaysUseFieldBuilders is set, both nested field builders are
             * created at construction instead of on demand.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getFontFieldBuilder();
                    getCategoryFieldBuilder();
                }
            }

            /**
             * Returns every field to its absent state. For nested fields, the field builder is
             * cleared when one exists; otherwise the plain value is nulled.
             */
            public Builder clear() {
                super.clear();
                if (this.fontBuilder_ == null) {
                    this.font_ = null;
                } else {
                    this.fontBuilder_.c();
                }
                // Each mask is the complement of a presence bit: -2 = ~1 clears font, -3 = ~2
                // size, -5 = ~4 underline, and so on up to -129 = ~128 for category.
                this.bitField0_ &= -2;
                this.size_ = 0.0f;
                this.bitField0_ &= -3;
                this.underline_ = 0;
                this.bitField0_ &= -5;
                this.strike_ = 0;
                this.bitField0_ &= -9;
                this.baseline_ = 0.0f;
                this.bitField0_ &= -17;
                this.cap_ = 0;
                this.bitField0_ &= -33;
                this.space_ = 0.0f;
                this.bitField0_ &= -65;
                if (this.categoryBuilder_ == null) {
                    this.category_ = null;
                } else {
                    this.categoryBuilder_.c();
                }
                this.bitField0_ &= -129;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CharacterStyleProtos.getCharacterStyleDescriptor();
            }

            public CharacterStyle getDefaultInstanceForType() {
                return CharacterStyle.getDefaultInstance();
            }

            /**
             * Same as buildPartial followed by the initialization check; since no field is
             * checked, the exception branch is not reached here.
             */
            public CharacterStyle build() {
                CharacterStyle result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Builds a new message from the current state, copying each presence bit from
             * bitField0_ into the message's bitField0_. A nested value comes from the field
             * builder when one exists, otherwise from the plain field.
             */
            public CharacterStyle buildPartial() {
                CharacterStyle result = new CharacterStyle(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    if (this.fontBuilder_ == null) {
                        result.font_ = this.font_;
                    } else {
                        result.font_ = this.fontBuilder_.b();
                    }
                    // The font bit is the first one set, so plain 0 | 1 starts the accumulated
                    // mask.
                    to_bitField0_ = 0 | 1;
                }
                if ((from_bitField0_ & 2) != 0) {
                    result.size_ = this.size_;
                    to_bitField0_ |= 2;
                }
                if ((from_bitField0_ & 4) != 0) {
                    to_bitField0_ |= 4;
                }
                // Enum numbers are copied whether or not their bit is set; an absent enum is still
                // 0 in the Builder, so the message sees the same zero the bit implies.
                result.underline_ = this.underline_;
                if ((from_bitField0_ & 8) != 0) {
                    to_bitField0_ |= 8;
                }
                result.strike_ = this.strike_;
                if ((from_bitField0_ & 16) != 0) {
                    result.baseline_ = this.baseline_;
                    to_bitField0_ |= 16;
                }
                if ((from_bitField0_ & 32) != 0) {
                    to_bitField0_ |= 32;
                }
                result.cap_ = this.cap_;
                if ((from_bitField0_ & 64) != 0) {
                    result.space_ = this.space_;
                    to_bitField0_ |= 64;
                }
                if ((from_bitField0_ & 128) != 0) {
                    if (this.categoryBuilder_ == null) {
                        result.category_ = this.category_;
                    } else {
                        result.category_ = this.categoryBuilder_.b();
                    }
                    to_bitField0_ |= 128;
                }
                // The message's presence bits come only from this accumulated mask, not from what
                // its fields contain.
                result.bitField0_ = to_bitField0_;
                // Tells the library a message was built from this Builder, so nested builders
                // report later changes to it.
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * A CharacterStyle takes the typed path below; any other Message is merged by the
             * library's descriptor-driven code.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof CharacterStyle) {
                    return mergeFrom((CharacterStyle) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Only fields present in other are applied: scalars and enums overwrite, while font
             * and category are merged into any value already here. Merging the default instance
             * returns immediately, because it has nothing present.
             */
            public Builder mergeFrom(CharacterStyle other) {
                if (other == CharacterStyle.getDefaultInstance()) {
                    return this;
                }
                if (other.hasFont()) {
                    mergeFont(other.getFont());
                }
                if (other.hasSize()) {
                    setSize(other.getSize());
                }
                if (other.hasUnderline()) {
                    // Copies the raw number, so an unrecognized underline value survives the merge
                    // unchanged.
                    setUnderlineValue(other.getUnderlineValue());
                }
                if (other.hasStrike()) {
                    setStrikeValue(other.getStrikeValue());
                }
                if (other.hasBaseline()) {
                    setBaseline(other.getBaseline());
                }
                if (other.hasCap()) {
                    setCapValue(other.getCapValue());
                }
                if (other.hasSpace()) {
                    setSpace(other.getSpace());
                }
                if (other.hasCategory()) {
                    mergeCategory(other.getCategory());
                }
                // Unknown fields from other are added to this Builder's own unknown fields.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * The Builder never rejects its state, since the message has no checked fields.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message and merges it in. Whatever parsedMessage holds when the try
             * block exits, including a value taken from the exception, is merged in finally before
             * the exception is rethrown, so fields read before an error are kept.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CharacterStyle parsedMessage = null;
                try {
                    parsedMessage = CharacterStyle.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CharacterStyle) e.b();
                    throw e.o();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasFont() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Reads through the field builder when one exists, otherwise from font_, falling back
             * to the Font default instance when font_ is null.
             */
            public FontProtos.Font getFont() {
                if (this.fontBuilder_ != null) {
                    return this.fontBuilder_.f();
                }
                return this.font_ == null ? FontProtos.Font.getDefaultInstance() : this.font_;
            }

            /**
             * Stores the value and marks font present. With no field builder, a null value throws
             * NullPointerException; with one, the value is handed to it.
             */
            public Builder setFont(FontProtos.Font value) {
                if (this.fontBuilder_ != null) {
                    this.fontBuilder_.j(value);
                } else if (value != null) {
                    this.font_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * builderForValue.build() is called at once, so the stored font is what that call
             * returned at this moment.
             */
            public Builder setFont(FontProtos.Font.Builder builderForValue) {
                if (this.fontBuilder_ == null) {
                    this.font_ = builderForValue.build();
                    onChanged();
                } else {
                    this.fontBuilder_.j(builderForValue.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Combines value with any font already present instead of replacing it. With a field
             * builder in use, the merge is handed to it.
             */
            public Builder mergeFont(FontProtos.Font value) {
                if (this.fontBuilder_ != null) {
                    this.fontBuilder_.h(value);
                } else if ((this.bitField0_ & 1) == 0 || this.font_ == null || this.font_ == FontProtos.Font.getDefaultInstance()) {
                    this.font_ = value;
                    onChanged();
                } else {
                    // Fields set in value override the current font's fields and fields absent in
                    // value keep their current values; e.g. a current font with two fields set,
                    // merged with a value setting only one of them, ends with both set and that
                    // one field taken from value.
                    this.font_ = FontProtos.Font.newBuilder(this.font_).mergeFrom(value).buildPartial();
                    onChanged();
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Clears the bit and drops the stored font, either the plain value or through the
             * field builder.
             */
            public Builder clearFont() {
                if (this.fontBuilder_ == null) {
                    this.font_ = null;
                    onChanged();
                } else {
                    this.fontBuilder_.c();
                }
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Marks font present before returning the nested builder, so a font edited only
             * through it is still written by buildPartial even if it stays empty.
             */
            public FontProtos.Font.Builder getFontBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return (FontProtos.Font.Builder) getFontFieldBuilder().e();
            }

            /**
             * Returns the field builder's view when one exists, otherwise the stored font or its
             * default instance.
             */
            public FontProtos.FontOrBuilder getFontOrBuilder() {
                if (this.fontBuilder_ != null) {
                    return this.fontBuilder_.g();
                }
                return this.font_ == null ? FontProtos.Font.getDefaultInstance() : this.font_;
            }

            /**
             * Creates the field builder on first use, seeded with the current font, and nulls
             * font_ so only the field builder holds the value from then on.
             */
            private SingleFieldBuilderV3<FontProtos.Font, FontProtos.Font.Builder, FontProtos.FontOrBuilder> getFontFieldBuilder() {
                if (this.fontBuilder_ == null) {
                    this.fontBuilder_ = new SingleFieldBuilderV3<>(getFont(), getParentForChildren(), isClean());
                    this.font_ = null;
                }
                return this.fontBuilder_;
            }

            public boolean hasSize() {
                return (this.bitField0_ & 2) != 0;
            }

            public float getSize() {
                return this.size_;
            }

            /**
             * Sets the presence bit even for 0.0f, so an explicit zero is written out and compares
             * unequal to an absent size.
             */
            public Builder setSize(float value) {
                this.bitField0_ |= 2;
                this.size_ = value;
                onChanged();
                return this;
            }

            /**
             * Clearing restores both the bit and the zero value, keeping the absent state
             * identical to a fresh Builder.
             */
            public Builder clearSize() {
                this.bitField0_ &= -3;
                this.size_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasUnderline() {
                return (this.bitField0_ & 4) != 0;
            }

            public LineTypeProtos.LineType getUnderline() {
                LineTypeProtos.LineType result = LineTypeProtos.LineType.valueOf(this.underline_);
                return result == null ? LineTypeProtos.LineType.UNRECOGNIZED : result;
            }

            public int getUnderlineValue() {
                return this.underline_;
            }

            /**
             * Accepts any int without checking it against LineType, so numbers from newer schemas
             * can be set and round-tripped.
             */
            public Builder setUnderlineValue(int value) {
                this.bitField0_ |= 4;
                this.underline_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores the constant's number; null throws NullPointerException before the bit is
             * touched.
             */
            public Builder setUnderline(LineTypeProtos.LineType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.underline_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Resets to absent and 0, the same state clear() leaves for underline.
             */
            public Builder clearUnderline() {
                this.bitField0_ &= -5;
                this.underline_ = 0;
                onChanged();
                return this;
            }

            public boolean hasStrike() {
                return (this.bitField0_ & 8) != 0;
            }

            public LineTypeProtos.LineType getStrike() {
                LineTypeProtos.LineType result = LineTypeProtos.LineType.valueOf(this.strike_);
                return result == null ? LineTypeProtos.LineType.UNRECOGNIZED : result;
            }

            public int getStrikeValue() {
                return this.strike_;
            }

            /**
             * Raw-number setter for strike; like underline, the number is not checked.
             */
            public Builder setStrikeValue(int value) {
                this.bitField0_ |= 8;
                this.strike_ = value;
                onChanged();
                return this;
            }

            public Builder setStrike(LineTypeProtos.LineType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8;
                this.strike_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Resets strike to absent and 0.
             */
            public Builder clearStrike() {
                this.bitField0_ &= -9;
                this.strike_ = 0;
                onChanged();
                return this;
            }

            public boolean hasBaseline() {
                return (this.bitField0_ & 16) != 0;
            }

            public float getBaseline() {
                return this.baseline_;
            }

            /**
             * Marks baseline present for any value, zero included.
             */
            public Builder setBaseline(float value) {
                this.bitField0_ |= 16;
                this.baseline_ = value;
                onChanged();
                return this;
            }

            public Builder clearBaseline() {
                this.bitField0_ &= -17;
                this.baseline_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasCap() {
                return (this.bitField0_ & 32) != 0;
            }

            public FontVariant getCap() {
                FontVariant result = FontVariant.valueOf(this.cap_);
                return result == null ? FontVariant.UNRECOGNIZED : result;
            }

            public int getCapValue() {
                return this.cap_;
            }

            /**
             * Raw cap number, not checked against FontVariant.
             */
            public Builder setCapValue(int value) {
                this.bitField0_ |= 32;
                this.cap_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores the variant's number; a null variant throws NullPointerException.
             */
            public Builder setCap(FontVariant value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 32;
                this.cap_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearCap() {
                this.bitField0_ &= -33;
                this.cap_ = 0;
                onChanged();
                return this;
            }

            public boolean hasSpace() {
                return (this.bitField0_ & 64) != 0;
            }

            public float getSpace() {
                return this.space_;
            }

            /**
             * Marks space present for any value, zero included.
             */
            public Builder setSpace(float value) {
                this.bitField0_ |= 64;
                this.space_ = value;
                onChanged();
                return this;
            }

            public Builder clearSpace() {
                this.bitField0_ &= -65;
                this.space_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasCategory() {
                return (this.bitField0_ & 128) != 0;
            }

            /**
             * Reads the same way as getFont: field builder first, then category_, then the
             * ElementCategory default instance.
             */
            public ElementCategoryProtos.ElementCategory getCategory() {
                if (this.categoryBuilder_ != null) {
                    return this.categoryBuilder_.f();
                }
                return this.category_ == null ? ElementCategoryProtos.ElementCategory.getDefaultInstance() : this.category_;
            }

            /**
             * Mirrors setFont: with no field builder, null throws NullPointerException; otherwise
             * the value goes to the field builder and the category bit is set.
             */
            public Builder setCategory(ElementCategoryProtos.ElementCategory value) {
                if (this.categoryBuilder_ != null) {
                    this.categoryBuilder_.j(value);
                } else if (value != null) {
                    this.category_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 128;
                return this;
            }

            public Builder setCategory(ElementCategoryProtos.ElementCategory.Builder builderForValue) {
                if (this.categoryBuilder_ == null) {
                    this.category_ = builderForValue.build();
                    onChanged();
                } else {
                    this.categoryBuilder_.j(builderForValue.build());
                }
                this.bitField0_ |= 128;
                return this;
            }

            /**
             * Mirrors mergeFont: the value replaces the category when nothing meaningful is
             * present, and otherwise is merged field by field with
             * newBuilder(category_).mergeFrom(value).
             */
            public Builder mergeCategory(ElementCategoryProtos.ElementCategory value) {
                if (this.categoryBuilder_ != null) {
                    this.categoryBuilder_.h(value);
                } else if ((this.bitField0_ & 128) == 0 || this.category_ == null || this.category_ == ElementCategoryProtos.ElementCategory.getDefaultInstance()) {
                    this.category_ = value;
                    onChanged();
                } else {
                    this.category_ = ElementCategoryProtos.ElementCategory.newBuilder(this.category_).mergeFrom(value).buildPartial();
                    onChanged();
                }
                this.bitField0_ |= 128;
                return this;
            }

            /**
             * Drops the category from whichever holder is in use and clears bit 128.
             */
            public Builder clearCategory() {
                if (this.categoryBuilder_ == null) {
                    this.category_ = null;
                    onChanged();
                } else {
                    this.categoryBuilder_.c();
                }
                this.bitField0_ &= -129;
                return this;
            }

            /**
             * Sets bit 128 and signals a change before handing out the nested builder, which
             * switches storage over to categoryBuilder_.
             */
            public ElementCategoryProtos.ElementCategory.Builder getCategoryBuilder() {
                this.bitField0_ |= 128;
                onChanged();
                return (ElementCategoryProtos.ElementCategory.Builder) getCategoryFieldBuilder().e();
            }

            public ElementCategoryProtos.ElementCategoryOrBuilder getCategoryOrBuilder() {
                if (this.categoryBuilder_ != null) {
                    return this.categoryBuilder_.g();
                }
                return this.category_ == null ? ElementCategoryProtos.ElementCategory.getDefaultInstance() : this.category_;
            }

            /**
             * Created on first use from the current category, after which category_ is nulled so
             * the two holders never disagree.
             */
            private SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> getCategoryFieldBuilder() {
                if (this.categoryBuilder_ == null) {
                    this.categoryBuilder_ = new SingleFieldBuilderV3<>(getCategory(), getParentForChildren(), isClean());
                    this.category_ = null;
                }
                return this.categoryBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * File descriptor built from the encoded schema together with its four dependency descriptors.
     * It must be declared before the message descriptor below, because static fields initialize in
     * text order and the next line reads it through getDescriptor().
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[]{FontProtos.getDescriptor(), LineTypeProtos.getDescriptor(), ElementCategoryProtos.getDescriptor(), Fields.descriptor});
    /**
     * The message descriptor is the first element of the list that the file descriptor returns.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_CharacterStyle_descriptor = ((Descriptors.Descriptor) getDescriptor().t().get(0));
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_CharacterStyle_fieldAccessorTable;

    static {
        // Sixteen entries, the eight field names listed twice in field-number order; the accessor
        // table uses them to find the matching getters and setters on the message and Builder.
        String[] fieldNames = new String[]{"Font", "Size", "Underline", "Strike", "Baseline", "Cap", "Space", "Category", "Font", "Size", "Underline", "Strike", "Baseline", "Cap", "Space", "Category"};
        internal_static_com_zoho_shapes_CharacterStyle_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_CharacterStyle_descriptor, fieldNames);
        // These calls load the dependency classes as part of this class's initialization; their
        // results are not used.
        FontProtos.getDescriptor();
        LineTypeProtos.getDescriptor();
        Descriptors.FileDescriptor elementCategoryDescriptor = ElementCategoryProtos.descriptor;
        Descriptors.FileDescriptor fieldsDescriptor = Fields.descriptor;
    }

    /**
     * Returned by both CharacterStyle and its Builder when reflection needs the schema.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static Descriptors.Descriptor getCharacterStyleDescriptor() {
        return internal_static_com_zoho_shapes_CharacterStyle_descriptor;
    }

    /**
     * Shared by message and Builder; each binds it to its classes through
     * ensureFieldAccessorsInitialized before use.
     */
    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_com_zoho_shapes_CharacterStyle_fieldAccessorTable;
    }
}
