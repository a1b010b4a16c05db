/*
 * Defines an immutable protocol-buffer message with four optional sub-message fields (effects,
 * layer blur, masked blur, category) and a mutable Builder that assembles it. Bytes enter through
 * the static parseFrom overloads, which all go through PARSER to the private parsing constructor;
 * that constructor fills the fields and a presence bitmask. Output goes out through writeTo and
 * getSerializedSize, which emit only the fields whose presence bits are set. The Builder keeps its
 * own bitmask and field copies; buildPartial copies them into a fresh message. A static block at
 * the end builds the descriptors that getDescriptor and the reflective accessor table rely on, so
 * it must run before any reflective use.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.zoho.common.ElementCategoryProtos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

@SuppressWarnings({"unchecked", "unused"})
public final class EffectsStyleProtos {
    // The private constructor blocks instantiation; the outer class only holds static members and
    // the nested message types.
    private EffectsStyleProtos() {}
    // No extensions are declared for this message, so registering into a lite registry adds
    // nothing.
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        // Casting to the lite type picks the overload above, so registering into a full registry
        // also adds nothing.
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }
    // Both the immutable message and its Builder implement this interface, so read-only code can
    // take either one without building first.
    public interface EffectsStyleOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>optional .com.zoho.shapes.Effects effects = 1;</code>
         */
        boolean hasEffects();
        /**
         * <code>optional .com.zoho.shapes.Effects effects = 1;</code>
         */
        EffectsProtos.Effects getEffects();
        /**
         * <code>optional .com.zoho.shapes.Effects effects = 1;</code>
         */
        EffectsProtos.EffectsOrBuilder getEffectsOrBuilder();

        /**
         * <code>optional .com.zoho.shapes.Blur layerBlur = 2;</code>
         */
        boolean hasLayerBlur();
        /**
         * <code>optional .com.zoho.shapes.Blur layerBlur = 2;</code>
         */
        BlurProtos.Blur getLayerBlur();
        /**
         * <code>optional .com.zoho.shapes.Blur layerBlur = 2;</code>
         */
        BlurProtos.BlurOrBuilder getLayerBlurOrBuilder();

        /**
         * <code>optional .com.zoho.shapes.Blur maskedBlur = 3;</code>
         */
        boolean hasMaskedBlur();
        /**
         * <code>optional .com.zoho.shapes.Blur maskedBlur = 3;</code>
         */
        BlurProtos.Blur getMaskedBlur();
        /**
         * <code>optional .com.zoho.shapes.Blur maskedBlur = 3;</code>
         */
        BlurProtos.BlurOrBuilder getMaskedBlurOrBuilder();

        /**
         * <code>optional .com.zoho.common.ElementCategory category = 4;</code>
         */
        boolean hasCategory();
        /**
         * <code>optional .com.zoho.common.ElementCategory category = 4;</code>
         */
        ElementCategoryProtos.ElementCategory getCategory();
        /**
         * <code>optional .com.zoho.common.ElementCategory category = 4;</code>
         */
        ElementCategoryProtos.ElementCategoryOrBuilder getCategoryOrBuilder();
    }
    /**
     * Protobuf type {@code com.zoho.shapes.EffectsStyle}
     */
    public  static final class EffectsStyle extends
            com.google.protobuf.GeneratedMessageV3 implements
            EffectsStyleOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use EffectsStyle.newBuilder() to construct.
        private EffectsStyle(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            // Fields are not copied here; Builder.buildPartial assigns them and the presence bits
            // directly after this constructor returns.
            super(builder);
        }
        /**
         * Leaves every field null and bitField0_ at zero, which is the all-unset state used by
         * DEFAULT_INSTANCE and as the starting point for parsing.
         */
        private EffectsStyle() {
        }

        @java.lang.Override
        public Object newInstance(
                UnusedPrivateParameter unused) {
            // The protobuf runtime calls this reflectively when it needs a blank instance of this
            // type.
            return new EffectsStyle();
        }

        @java.lang.Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            // Tags this class does not recognise are kept here during parsing and written back out
            // by writeTo, so unknown data survives a parse and reserialise round trip.
            return this.unknownFields;
        }
        /**
         * Parses one message from the stream, looping over tags until end of input or an end-group
         * tag, so fields may arrive in any order and more than once.
         */
        private EffectsStyle(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any input is read, so no partial state is
            // produced in that case.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects every field whose tag matches no case below; it is frozen into
            // unknownFields in the finally block.
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 once the input is exhausted, which the case below treats
                    // as a normal end of message.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // parseUnknownField stores the field in unknownFields and returns true, or
                        // returns false on an end-group tag, which also stops the loop.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field number 1 shifted left by three bits plus wire type 2
                        // (length-delimited): 1*8+2 = 10.
                        case 10: {
                            EffectsProtos.Effects.Builder subBuilder = null;
                            // If effects was already read earlier in the same input, the new
                            // occurrence is merged into the old one instead of replacing it, as
                            // the wire format requires for a singular message field.
                            if (((bitField0_ & 0x00000001) != 0)) {
                                subBuilder = effects_.toBuilder();
                            }
                            effects_ = input.readMessage(
                                    EffectsProtos.Effects.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(effects_);
                                // buildPartial is used so a sub-message missing required content
                                // does not throw in the middle of parsing; isInitialized can
                                // report it afterwards.
                                effects_ = subBuilder.buildPartial();
                            }
                            // The presence bit is set whether or not a merge took place, so
                            // hasEffects is true after any occurrence of tag 10.
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Tag 18 is field number 2 with wire type 2: 2*8+2 = 18; repeated
                        // occurrences merge as for effects.
                        case 18: {
                            BlurProtos.Blur.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) != 0)) {
                                subBuilder = layerBlur_.toBuilder();
                            }
                            layerBlur_ = input.readMessage(
                                    BlurProtos.Blur.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(layerBlur_);
                                layerBlur_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        // Tag 26 is field number 3 with wire type 2: 3*8+2 = 26; it uses the same
                        // Blur parser as layerBlur but a separate field and bit.
                        case 26: {
                            BlurProtos.Blur.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000004) != 0)) {
                                subBuilder = maskedBlur_.toBuilder();
                            }
                            maskedBlur_ = input.readMessage(
                                    BlurProtos.Blur.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(maskedBlur_);
                                maskedBlur_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        // Tag 34 is field number 4 with wire type 2: 4*8+2 = 34.
                        case 34: {
                            ElementCategoryProtos.ElementCategory.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000008) != 0)) {
                                subBuilder = category_.toBuilder();
                            }
                            category_ = input.readMessage(
                                    ElementCategoryProtos.ElementCategory.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(category_);
                                category_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000008;
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception so a caller, such as
                // Builder.mergeFrom, can keep the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Any other I/O failure is wrapped in the protobuf exception type, again carrying
                // the unfinished message.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so the unfinished message attached to an
                // exception still has its unknown fields frozen and its extensions made immutable.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            // The value is assigned in the outer class's static block, so it is non-null once the
            // outer class has been initialised.
            return EffectsStyleProtos.internal_static_com_zoho_shapes_EffectsStyle_descriptor;
        }

        @java.lang.Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The accessor table binds reflective field access to this class and its Builder on
            // first use; later calls reuse the same binding.
            return EffectsStyleProtos.internal_static_com_zoho_shapes_EffectsStyle_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            EffectsStyle.class, Builder.class);
        }

        /**
         * Presence bitmask: bit 0x1 marks effects, 0x2 layerBlur, 0x4 maskedBlur and 0x8 category;
         * a field counts as set only when its bit is on.
         */
        private int bitField0_;
        /**
         * The field-number constants here and below match the numbers encoded in the parsing tags
         * 10, 18, 26 and 34.
         */
        public static final int EFFECTS_FIELD_NUMBER = 1;
        private EffectsProtos.Effects effects_;
        /**
         * <code>optional .com.zoho.shapes.Effects effects = 1;</code>
         */
        public boolean hasEffects() {
            // Presence comes from the bit, not from a null check on effects_.
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional .com.zoho.shapes.Effects effects = 1;</code>
         */
        public EffectsProtos.Effects getEffects() {
            // Never returns null: an unset field reads as the shared default Effects instance, so
            // callers can read its sub-fields without first calling hasEffects.
            return effects_ == null ? EffectsProtos.Effects.getDefaultInstance() : effects_;
        }
        /**
         * <code>optional .com.zoho.shapes.Effects effects = 1;</code>
         */
        public EffectsProtos.EffectsOrBuilder getEffectsOrBuilder() {
            // The stored message already implements the OrBuilder interface, so the same object or
            // the default instance is returned.
            return effects_ == null ? EffectsProtos.Effects.getDefaultInstance() : effects_;
        }

        public static final int LAYERBLUR_FIELD_NUMBER = 2;
        private BlurProtos.Blur layerBlur_;
        /**
         * <code>optional .com.zoho.shapes.Blur layerBlur = 2;</code>
         */
        public boolean hasLayerBlur() {
            // Presence of layerBlur is bit 0x2 of bitField0_.
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>optional .com.zoho.shapes.Blur layerBlur = 2;</code>
         */
        public BlurProtos.Blur getLayerBlur() {
            // Returns the default Blur instance when unset, so the result is never null.
            return layerBlur_ == null ? BlurProtos.Blur.getDefaultInstance() : layerBlur_;
        }
        /**
         * <code>optional .com.zoho.shapes.Blur layerBlur = 2;</code>
         */
        public BlurProtos.BlurOrBuilder getLayerBlurOrBuilder() {
            return layerBlur_ == null ? BlurProtos.Blur.getDefaultInstance() : layerBlur_;
        }

        public static final int MASKEDBLUR_FIELD_NUMBER = 3;
        private BlurProtos.Blur maskedBlur_;
        /**
         * <code>optional .com.zoho.shapes.Blur maskedBlur = 3;</code>
         */
        public boolean hasMaskedBlur() {
            // Presence of maskedBlur is bit 0x4, separate from layerBlur even though both hold a
            // Blur.
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>optional .com.zoho.shapes.Blur maskedBlur = 3;</code>
         */
        public BlurProtos.Blur getMaskedBlur() {
            // Falls back to the default Blur instance when unset.
            return maskedBlur_ == null ? BlurProtos.Blur.getDefaultInstance() : maskedBlur_;
        }
        /**
         * <code>optional .com.zoho.shapes.Blur maskedBlur = 3;</code>
         */
        public BlurProtos.BlurOrBuilder getMaskedBlurOrBuilder() {
            return maskedBlur_ == null ? BlurProtos.Blur.getDefaultInstance() : maskedBlur_;
        }

        public static final int CATEGORY_FIELD_NUMBER = 4;
        private ElementCategoryProtos.ElementCategory category_;
        /**
         * <code>optional .com.zoho.common.ElementCategory category = 4;</code>
         */
        public boolean hasCategory() {
            // Presence of category is bit 0x8.
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>optional .com.zoho.common.ElementCategory category = 4;</code>
         */
        public ElementCategoryProtos.ElementCategory getCategory() {
            // Falls back to the default ElementCategory instance when unset.
            return category_ == null ? ElementCategoryProtos.ElementCategory.getDefaultInstance() : category_;
        }
        /**
         * <code>optional .com.zoho.common.ElementCategory category = 4;</code>
         */
        public ElementCategoryProtos.ElementCategoryOrBuilder getCategoryOrBuilder() {
            return category_ == null ? ElementCategoryProtos.ElementCategory.getDefaultInstance() : category_;
        }

        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true;
         * caching works because the message never changes after it is built.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Only effects, layerBlur and maskedBlur are checked below, and each only when
            // present; an absent field never makes the result false.
            if (hasEffects()) {
                if (!getEffects().isInitialized()) {
                    // A false result is cached too, so later calls return immediately without
                    // walking the sub-messages again.
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasLayerBlur()) {
                if (!getLayerBlur().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasMaskedBlur()) {
                if (!getMaskedBlur().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the set fields in ascending field-number order and then the unknown fields, so
         * output from one message is stable for a given set of fields.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                // writeMessage emits the tag, a length prefix and the sub-message bytes; the
                // length comes from the sub-message's own getSerializedSize.
                output.writeMessage(1, getEffects());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeMessage(2, getLayerBlur());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.writeMessage(3, getMaskedBlur());
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                output.writeMessage(4, getCategory());
            }
            // Unknown fields go last, after the known fields, regardless of where they appeared in
            // the original input.
            unknownFields.writeTo(output);
        }

        /**
         * memoizedSize starts at -1 in the base class; the first call computes and stores the size
         * and later calls return the stored value.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                // computeMessageSize counts the tag, the length prefix and the sub-message body,
                // matching exactly what writeTo writes for the field.
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, getEffects());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, getLayerBlur());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(3, getMaskedBlur());
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(4, getCategory());
            }
            size += unknownFields.getSerializedSize();
            // Safe to cache only because the message is immutable; a mismatch with writeTo would
            // corrupt length prefixes in an enclosing message.
            memoizedSize = size;
            return size;
        }

        /**
         * Two messages are equal when each field has the same presence on both sides, every
         * present field is equal, and the unknown fields match.
         */
        @java.lang.Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EffectsStyle)) {
                // Objects of another type fall back to the base class comparison rather than
                // returning false directly.
                return super.equals(obj);
            }
            EffectsStyle other = (EffectsStyle) obj;

            // Presence is compared first, so an unset field and a field explicitly set to the
            // default value count as different.
            if (hasEffects() != other.hasEffects()) return false;
            if (hasEffects()) {
                if (!getEffects()
                        .equals(other.getEffects())) return false;
            }
            if (hasLayerBlur() != other.hasLayerBlur()) return false;
            if (hasLayerBlur()) {
                if (!getLayerBlur()
                        .equals(other.getLayerBlur())) return false;
            }
            if (hasMaskedBlur() != other.hasMaskedBlur()) return false;
            if (hasMaskedBlur()) {
                if (!getMaskedBlur()
                        .equals(other.getMaskedBlur())) return false;
            }
            if (hasCategory() != other.hasCategory()) return false;
            if (hasCategory()) {
                if (!getCategory()
                        .equals(other.getCategory())) return false;
            }
            // Unknown fields take part in equality, so messages differing only in unrecognised
            // data are not equal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            // Zero means not yet computed; a hash that really works out to 0 is recomputed on
            // every call but stays correct.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // With no field set the result is 29*(19*41 + d) + u, where d is the descriptor hash
            // and u the unknown-fields hash; each present field adds two mixing steps.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasEffects()) {
                // Mixing in the field number before the value keeps, for example, equal Blur
                // values in layerBlur (2) and maskedBlur (3) from hashing alike.
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getEffects().hashCode();
            }
            if (hasLayerBlur()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getLayerBlur().hashCode();
            }
            if (hasMaskedBlur()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getMaskedBlur().hashCode();
            }
            if (hasCategory()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getCategory().hashCode();
            }
            // Unknown fields are mixed in last, matching their part in equals.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static EffectsStyle parseFrom(
                ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // The ByteBuffer, ByteString and byte-array overloads hand off to PARSER and report
            // bad input as InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }
        public static EffectsStyle parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // The registry overloads pass the registry on to nested message parsers; no extensions
            // of this type exist.
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static EffectsStyle parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static EffectsStyle parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static EffectsStyle parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static EffectsStyle parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static EffectsStyle parseFrom(InputStream input)
                throws IOException {
            // Stream overloads go through parseWithIOException, which rethrows plain I/O failures
            // as IOException instead of the protobuf exception.
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static EffectsStyle parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static EffectsStyle parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length prefix before the message, so several messages can be written
            // back to back on one stream and read one at a time.
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static EffectsStyle parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static EffectsStyle parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            // Reads from a CodedInputStream the caller already owns, leaving its position just
            // after this message.
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static EffectsStyle parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            // Starting from the empty default instance gives a Builder with no fields set.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(EffectsStyle prototype) {
            // The prototype's set fields are merged into an empty Builder, so the result starts as
            // a copy of it.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            // The default instance has nothing to copy, so a plain new Builder skips the merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @java.lang.Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // The parent is notified when this Builder changes, which lets an enclosing builder
            // track edits to a nested one.
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code com.zoho.shapes.EffectsStyle}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                EffectsStyleOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return EffectsStyleProtos.internal_static_com_zoho_shapes_EffectsStyle_descriptor;
            }

            @java.lang.Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                return EffectsStyleProtos.internal_static_com_zoho_shapes_EffectsStyle_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                EffectsStyle.class, Builder.class);
            }

            // Construct using com.zoho.shapes.EffectsStyleProtos.EffectsStyle.newBuilder()
            private Builder() {
                // Builders start with plain field references; nested field builders are created
                // only on demand unless the runtime flag below forces them.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // When the runtime's alwaysUseFieldBuilders flag is on, all four nested field
                // builders are created up front instead of lazily.
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getEffectsFieldBuilder();
                    getLayerBlurFieldBuilder();
                    getMaskedBlurFieldBuilder();
                    getCategoryFieldBuilder();
                }
            }
            /**
             * Resets every field to unset; a field already routed through a nested builder keeps
             * that builder and clears it instead of dropping it.
             */
            public Builder clear() {
                super.clear();
                if (effectsBuilder_ == null) {
                    effects_ = null;
                } else {
                    effectsBuilder_.clear();
                }
                // Clearing the presence bit is needed as well, since hasEffects reads only the bit
                // and not the field value.
                bitField0_ = (bitField0_ & ~0x00000001);
                if (layerBlurBuilder_ == null) {
                    layerBlur_ = null;
                } else {
                    layerBlurBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                if (maskedBlurBuilder_ == null) {
                    maskedBlur_ = null;
                } else {
                    maskedBlurBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                if (categoryBuilder_ == null) {
                    category_ = null;
                } else {
                    categoryBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            @java.lang.Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return EffectsStyleProtos.internal_static_com_zoho_shapes_EffectsStyle_descriptor;
            }

            @java.lang.Override
            public EffectsStyle getDefaultInstanceForType() {
                return EffectsStyle.getDefaultInstance();
            }

            @java.lang.Override
            public EffectsStyle build() {
                // build differs from buildPartial only in throwing when a checked sub-message is
                // uninitialized; the returned message is the same.
                EffectsStyle result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @java.lang.Override
            public EffectsStyle buildPartial() {
                EffectsStyle result = new EffectsStyle(this);
                int from_bitField0_ = bitField0_;
                // Starting from zero means a bit is set on the result only after its field has
                // been copied.
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    if (effectsBuilder_ == null) {
                        result.effects_ = effects_;
                    } else {
                        // A nested builder's value is built at this point, so later edits through
                        // that builder do not change the returned message.
                        result.effects_ = effectsBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    if (layerBlurBuilder_ == null) {
                        result.layerBlur_ = layerBlur_;
                    } else {
                        result.layerBlur_ = layerBlurBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    if (maskedBlurBuilder_ == null) {
                        result.maskedBlur_ = maskedBlur_;
                    } else {
                        result.maskedBlur_ = maskedBlurBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000004;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    if (categoryBuilder_ == null) {
                        result.category_ = category_;
                    } else {
                        result.category_ = categoryBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000008;
                }
                // The result's bits end up equal to the Builder's bits for the four fields.
                result.bitField0_ = to_bitField0_;
                // Marks the Builder as built so that later changes notify the parent again.
                onBuilt();
                return result;
            }

            @java.lang.Override
            public Builder clone() {
                // This override and the field and oneof methods below only narrow the return type
                // to Builder and defer to the base class.
                return super.clone();
            }
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            /**
             * A message of this exact type takes the typed merge below; any other message is
             * merged by the base class through descriptors.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof EffectsStyle) {
                    return mergeFrom((EffectsStyle) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(EffectsStyle other) {
                // Merging the default instance changes nothing, so it returns at once.
                if (other == EffectsStyle.getDefaultInstance()) return this;
                // Only fields set on the other message are merged, and each one is merged into the
                // existing value instead of replacing it.
                if (other.hasEffects()) {
                    mergeEffects(other.getEffects());
                }
                if (other.hasLayerBlur()) {
                    mergeLayerBlur(other.getLayerBlur());
                }
                if (other.hasMaskedBlur()) {
                    mergeMaskedBlur(other.getMaskedBlur());
                }
                if (other.hasCategory()) {
                    mergeCategory(other.getCategory());
                }
                // Unknown fields from the other message are added to this Builder's own unknown
                // fields.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Not cached, because the Builder can change between calls; it checks the same three
             * fields as the message.
             */
            public final boolean isInitialized() {
                if (hasEffects()) {
                    if (!getEffects().isInitialized()) {
                        return false;
                    }
                }
                if (hasLayerBlur()) {
                    if (!getLayerBlur().isInitialized()) {
                        return false;
                    }
                }
                if (hasMaskedBlur()) {
                    if (!getMaskedBlur().isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses a whole message first and then merges it in, so fields already in the Builder
             * merge with the parsed ones instead of being reset.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                EffectsStyle parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // On a parse error the fields read before the failure are recovered from the
                    // exception and still merged in the finally block.
                    parsedMessage = (EffectsStyle) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the error came
                    // from I/O rather than malformed data.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * The Builder's presence bits use the same layout as the message: 0x1 effects, 0x2
             * layerBlur, 0x4 maskedBlur, 0x8 category.
             */
            private int bitField0_;

            private EffectsProtos.Effects effects_;
            /**
             * A field lives either in effects_ or in effectsBuilder_; once the nested builder
             * exists it holds the value and effects_ stays null.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    EffectsProtos.Effects, EffectsProtos.Effects.Builder, EffectsProtos.EffectsOrBuilder> effectsBuilder_;
            /**
             * <code>optional .com.zoho.shapes.Effects effects = 1;</code>
             */
            public boolean hasEffects() {
                return ((bitField0_ & 0x00000001) != 0);
            }
            /**
             * <code>optional .com.zoho.shapes.Effects effects = 1;</code>
             */
            public EffectsProtos.Effects getEffects() {
                // Reads from whichever of the two holders is active, falling back to the default
                // instance when neither has a value.
                if (effectsBuilder_ == null) {
                    return effects_ == null ? EffectsProtos.Effects.getDefaultInstance() : effects_;
                } else {
                    return effectsBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .com.zoho.shapes.Effects effects = 1;</code>
             */
            public Builder setEffects(EffectsProtos.Effects value) {
                if (effectsBuilder_ == null) {
                    // A null value is rejected before the field is touched, so the Builder stays
                    // unchanged.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    effects_ = value;
                    onChanged();
                } else {
                    effectsBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <code>optional .com.zoho.shapes.Effects effects = 1;</code>
             */
            public Builder setEffects(
                    EffectsProtos.Effects.Builder builderForValue) {
                if (effectsBuilder_ == null) {
                    // The supplied builder is built right away, so later edits to it do not reach
                    // this Builder.
                    effects_ = builderForValue.build();
                    onChanged();
                } else {
                    effectsBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <code>optional .com.zoho.shapes.Effects effects = 1;</code>
             */
            public Builder mergeEffects(EffectsProtos.Effects value) {
                // Merges into the current value when one is set and not the default instance;
                // otherwise the incoming value is stored as it is.
                if (effectsBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0) &&
                            effects_ != null &&
                            effects_ != EffectsProtos.Effects.getDefaultInstance()) {
                        // newBuilder(effects_).mergeFrom(value) copies the current value and
                        // overlays the incoming one's set fields, so fields set only in the
                        // current value are kept.
                        effects_ =
                                EffectsProtos.Effects.newBuilder(effects_).mergeFrom(value).buildPartial();
                    } else {
                        effects_ = value;
                    }
                    onChanged();
                } else {
                    // With a nested builder active, the merge is done inside it, so any builder
                    // handed out earlier sees the merged fields.
                    effectsBuilder_.mergeFrom(value);
                }
                // Merging always leaves the field marked present, even when the merged value is
                // empty.
                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <code>optional .com.zoho.shapes.Effects effects = 1;</code>
             */
            public Builder clearEffects() {
                // Drops the plain value, or clears the nested builder while keeping it, and then
                // clears bit 0x1.
                if (effectsBuilder_ == null) {
                    effects_ = null;
                    onChanged();
                } else {
                    effectsBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }
            /**
             * <code>optional .com.zoho.shapes.Effects effects = 1;</code>
             */
            public EffectsProtos.Effects.Builder getEffectsBuilder() {
                // Asking for the nested builder marks effects as present, even if the caller never
                // edits it afterwards.
                bitField0_ |= 0x00000001;
                onChanged();
                return getEffectsFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .com.zoho.shapes.Effects effects = 1;</code>
             */
            public EffectsProtos.EffectsOrBuilder getEffectsOrBuilder() {
                // The nested builder's view reflects edits made through it, which the plain
                // effects_ reference would not.
                if (effectsBuilder_ != null) {
                    return effectsBuilder_.getMessageOrBuilder();
                } else {
                    return effects_ == null ?
                            EffectsProtos.Effects.getDefaultInstance() : effects_;
                }
            }
            /**
             * <code>optional .com.zoho.shapes.Effects effects = 1;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    EffectsProtos.Effects, EffectsProtos.Effects.Builder, EffectsProtos.EffectsOrBuilder>
            getEffectsFieldBuilder() {
                // Created on first use and seeded with the current value; effects_ is then set to
                // null so the builder is the only holder and the two cannot drift apart.
                if (effectsBuilder_ == null) {
                    effectsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            EffectsProtos.Effects, EffectsProtos.Effects.Builder, EffectsProtos.EffectsOrBuilder>(
                            getEffects(),
                            getParentForChildren(),
                            isClean());
                    effects_ = null;
                }
                return effectsBuilder_;
            }

            private BlurProtos.Blur layerBlur_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    BlurProtos.Blur, BlurProtos.Blur.Builder, BlurProtos.BlurOrBuilder> layerBlurBuilder_;
            /**
             * <code>optional .com.zoho.shapes.Blur layerBlur = 2;</code>
             */
            public boolean hasLayerBlur() {
                return ((bitField0_ & 0x00000002) != 0);
            }
            /**
             * <code>optional .com.zoho.shapes.Blur layerBlur = 2;</code>
             */
            public BlurProtos.Blur getLayerBlur() {
                // Reads the nested builder's current message when one exists, otherwise the plain
                // value or the default Blur.
                if (layerBlurBuilder_ == null) {
                    return layerBlur_ == null ? BlurProtos.Blur.getDefaultInstance() : layerBlur_;
                } else {
                    return layerBlurBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .com.zoho.shapes.Blur layerBlur = 2;</code>
             */
            public Builder setLayerBlur(BlurProtos.Blur value) {
                if (layerBlurBuilder_ == null) {
                    // Null is rejected on the plain path before layerBlur_ is changed.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    layerBlur_ = value;
                    onChanged();
                } else {
                    layerBlurBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }
            /**
             * <code>optional .com.zoho.shapes.Blur layerBlur = 2;</code>
             */
            public Builder setLayerBlur(
                    BlurProtos.Blur.Builder builderForValue) {
                if (layerBlurBuilder_ == null) {
                    // The passed builder is built immediately, so it is not linked to this Builder
                    // afterwards.
                    layerBlur_ = builderForValue.build();
                    onChanged();
                } else {
                    layerBlurBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }
            /**
             * <code>optional .com.zoho.shapes.Blur layerBlur = 2;</code>
             */
            public Builder mergeLayerBlur(BlurProtos.Blur value) {
                // Merges field by field into an existing non-default layerBlur; an unset field
                // simply takes the incoming value.
                if (layerBlurBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) != 0) &&
                            layerBlur_ != null &&
                            layerBlur_ != BlurProtos.Blur.getDefaultInstance()) {
                        layerBlur_ =
                                BlurProtos.Blur.newBuilder(layerBlur_).mergeFrom(value).buildPartial();
                    } else {
                        layerBlur_ = value;
                    }
                    onChanged();
                } else {
                    // The nested builder does the merge itself when it is active.
                    layerBlurBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }
            /**
             * <code>optional .com.zoho.shapes.Blur layerBlur = 2;</code>
             */
            public Builder clearLayerBlur() {
                // Clears the value or the nested builder, then bit 0x2, so hasLayerBlur turns
                // false.
                if (layerBlurBuilder_ == null) {
                    layerBlur_ = null;
                    onChanged();
                } else {
                    layerBlurBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }
            /**
             * <code>optional .com.zoho.shapes.Blur layerBlur = 2;</code>
             */
            public BlurProtos.Blur.Builder getLayerBlurBuilder() {
                // Sets bit 0x2 before handing out the nested builder, so layerBlur counts as
                // present from this call on.
                bitField0_ |= 0x00000002;
                onChanged();
                return getLayerBlurFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .com.zoho.shapes.Blur layerBlur = 2;</code>
             */
            public BlurProtos.BlurOrBuilder getLayerBlurOrBuilder() {
                if (layerBlurBuilder_ != null) {
                    return layerBlurBuilder_.getMessageOrBuilder();
                } else {
                    return layerBlur_ == null ?
                            BlurProtos.Blur.getDefaultInstance() : layerBlur_;
                }
            }
            /**
             * <code>optional .com.zoho.shapes.Blur layerBlur = 2;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    BlurProtos.Blur, BlurProtos.Blur.Builder, BlurProtos.BlurOrBuilder>
            getLayerBlurFieldBuilder() {
                // Lazily created from the current layerBlur value; layerBlur_ is nulled so the
                // nested builder becomes the only holder.
                if (layerBlurBuilder_ == null) {
                    layerBlurBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            BlurProtos.Blur, BlurProtos.Blur.Builder, BlurProtos.BlurOrBuilder>(
                            getLayerBlur(),
                            getParentForChildren(),
                            isClean());
                    layerBlur_ = null;
                }
                return layerBlurBuilder_;
            }

            private BlurProtos.Blur maskedBlur_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    BlurProtos.Blur, BlurProtos.Blur.Builder, BlurProtos.BlurOrBuilder> maskedBlurBuilder_;
            /**
             * <code>optional .com.zoho.shapes.Blur maskedBlur = 3;</code>
             */
            public boolean hasMaskedBlur() {
                return ((bitField0_ & 0x00000004) != 0);
            }
            /**
             * <code>optional .com.zoho.shapes.Blur maskedBlur = 3;</code>
             */
            public BlurProtos.Blur getMaskedBlur() {
                // Same two-holder read as layerBlur, but backed by maskedBlur_ and
                // maskedBlurBuilder_.
                if (maskedBlurBuilder_ == null) {
                    return maskedBlur_ == null ? BlurProtos.Blur.getDefaultInstance() : maskedBlur_;
                } else {
                    return maskedBlurBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .com.zoho.shapes.Blur maskedBlur = 3;</code>
             */
            public Builder setMaskedBlur(BlurProtos.Blur value) {
                if (maskedBlurBuilder_ == null) {
                    // Null is refused before maskedBlur_ changes.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    maskedBlur_ = value;
                    onChanged();
                } else {
                    maskedBlurBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }
            /**
             * <code>optional .com.zoho.shapes.Blur maskedBlur = 3;</code>
             */
            public Builder setMaskedBlur(
                    BlurProtos.Blur.Builder builderForValue) {
                if (maskedBlurBuilder_ == null) {
                    // Building the argument here detaches it from this Builder.
                    maskedBlur_ = builderForValue.build();
                    onChanged();
                } else {
                    maskedBlurBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                return this;
            }
            /**
             * <code>optional .com.zoho.shapes.Blur maskedBlur = 3;</code>
             */
            public Builder mergeMaskedBlur(BlurProtos.Blur value) {
                // An existing non-default maskedBlur is merged field by field; otherwise the
                // incoming Blur replaces it.
                if (maskedBlurBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) != 0) &&
                            maskedBlur_ != null &&
                            maskedBlur_ != BlurProtos.Blur.getDefaultInstance()) {
                        maskedBlur_ =
                                BlurProtos.Blur.newBuilder(maskedBlur_).mergeFrom(value).buildPartial();
                    } else {
                        maskedBlur_ = value;
                    }
                    onChanged();
                } else {
                    maskedBlurBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }
            /**
             * <code>optional .com.zoho.shapes.Blur maskedBlur = 3;</code>
             */
            public Builder clearMaskedBlur() {
                // Clears the value or nested builder and then bit 0x4.
                if (maskedBlurBuilder_ == null) {
                    maskedBlur_ = null;
                    onChanged();
                } else {
                    maskedBlurBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }
            /**
             * <code>optional .com.zoho.shapes.Blur maskedBlur = 3;</code>
             */
            public BlurProtos.Blur.Builder getMaskedBlurBuilder() {
                // Marks maskedBlur present and routes later edits through the nested builder.
                bitField0_ |= 0x00000004;
                onChanged();
                return getMaskedBlurFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .com.zoho.shapes.Blur maskedBlur = 3;</code>
             */
            public BlurProtos.BlurOrBuilder getMaskedBlurOrBuilder() {
                if (maskedBlurBuilder_ != null) {
                    return maskedBlurBuilder_.getMessageOrBuilder();
                } else {
                    return maskedBlur_ == null ?
                            BlurProtos.Blur.getDefaultInstance() : maskedBlur_;
                }
            }
            /**
             * <code>optional .com.zoho.shapes.Blur maskedBlur = 3;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    BlurProtos.Blur, BlurProtos.Blur.Builder, BlurProtos.BlurOrBuilder>
            getMaskedBlurFieldBuilder() {
                // On first call moves the current maskedBlur value into a new nested builder and
                // nulls the plain reference.
                if (maskedBlurBuilder_ == null) {
                    maskedBlurBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            BlurProtos.Blur, BlurProtos.Blur.Builder, BlurProtos.BlurOrBuilder>(
                            getMaskedBlur(),
                            getParentForChildren(),
                            isClean());
                    maskedBlur_ = null;
                }
                return maskedBlurBuilder_;
            }

            private ElementCategoryProtos.ElementCategory category_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> categoryBuilder_;
            /**
             * <code>optional .com.zoho.common.ElementCategory category = 4;</code>
             */
            public boolean hasCategory() {
                return ((bitField0_ & 0x00000008) != 0);
            }
            /**
             * <code>optional .com.zoho.common.ElementCategory category = 4;</code>
             */
            public ElementCategoryProtos.ElementCategory getCategory() {
                // Reads the nested builder's message when present, else the plain value or the
                // default ElementCategory.
                if (categoryBuilder_ == null) {
                    return category_ == null ? ElementCategoryProtos.ElementCategory.getDefaultInstance() : category_;
                } else {
                    return categoryBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .com.zoho.common.ElementCategory category = 4;</code>
             */
            public Builder setCategory(ElementCategoryProtos.ElementCategory value) {
                if (categoryBuilder_ == null) {
                    // Null is rejected on the plain path, leaving category_ unchanged.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    category_ = value;
                    onChanged();
                } else {
                    categoryBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000008;
                return this;
            }
            /**
             * <code>optional .com.zoho.common.ElementCategory category = 4;</code>
             */
            public Builder setCategory(
                    ElementCategoryProtos.ElementCategory.Builder builderForValue) {
                if (categoryBuilder_ == null) {
                    // The passed builder's content is built now; edits to it afterwards have no
                    // effect here.
                    category_ = builderForValue.build();
                    onChanged();
                } else {
                    categoryBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000008;
                return this;
            }
            /**
             * <code>optional .com.zoho.common.ElementCategory category = 4;</code>
             */
            public Builder mergeCategory(ElementCategoryProtos.ElementCategory value) {
                // An existing non-default category is merged field by field; an unset or default
                // one is replaced by the incoming value.
                if (categoryBuilder_ == null) {
                    if (((bitField0_ & 0x00000008) != 0) &&
                            category_ != null &&
                            category_ != ElementCategoryProtos.ElementCategory.getDefaultInstance()) {
                        category_ =
                                ElementCategoryProtos.ElementCategory.newBuilder(category_).mergeFrom(value).buildPartial();
                    } else {
                        category_ = value;
                    }
                    onChanged();
                } else {
                    categoryBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000008;
                return this;
            }
            /**
             * <code>optional .com.zoho.common.ElementCategory category = 4;</code>
             */
            public Builder clearCategory() {
                // Clears the value or nested builder and then bit 0x8.
                if (categoryBuilder_ == null) {
                    category_ = null;
                    onChanged();
                } else {
                    categoryBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }
            /**
             * <code>optional .com.zoho.common.ElementCategory category = 4;</code>
             */
            public ElementCategoryProtos.ElementCategory.Builder getCategoryBuilder() {
                // Marks category present before returning the nested builder.
                bitField0_ |= 0x00000008;
                onChanged();
                return getCategoryFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .com.zoho.common.ElementCategory category = 4;</code>
             */
            public ElementCategoryProtos.ElementCategoryOrBuilder getCategoryOrBuilder() {
                if (categoryBuilder_ != null) {
                    return categoryBuilder_.getMessageOrBuilder();
                } else {
                    return category_ == null ?
                            ElementCategoryProtos.ElementCategory.getDefaultInstance() : category_;
                }
            }
            /**
             * <code>optional .com.zoho.common.ElementCategory category = 4;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder>
            getCategoryFieldBuilder() {
                // Moves the current category into a new nested builder on first use and nulls
                // category_.
                if (categoryBuilder_ == null) {
                    categoryBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder>(
                            getCategory(),
                            getParentForChildren(),
                            isClean());
                    category_ = null;
                }
                return categoryBuilder_;
            }
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                // This override and the next only narrow the return type to Builder and make the
                // methods final.
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * The shared all-unset instance: getters of unset fields in other messages return it, and
         * newBuilder starts from it.
         */
        private static final EffectsStyle DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new EffectsStyle();
        }

        public static EffectsStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The parser builds each message through the parsing constructor; the static parseFrom
         * overloads and the stream merge all route through it.
         */
        private static final com.google.protobuf.Parser<EffectsStyle>
                PARSER = new com.google.protobuf.AbstractParser<EffectsStyle>() {
            public EffectsStyle parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // Partial parsing returns whatever was read, without checking isInitialized.
                return new EffectsStyle(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.Parser<EffectsStyle> parser() {
            // Nested message parsing in other types uses this accessor to read an EffectsStyle
            // field.
            return PARSER;
        }

        @java.lang.Override
        public com.google.protobuf.Parser<EffectsStyle> getParserForType() {
            return PARSER;
        }

        public EffectsStyle getDefaultInstanceForType() {
            // Every instance reports the same shared default, regardless of its own contents.
            return DEFAULT_INSTANCE;
        }

    }

    // Set once in the static block below; the message and Builder getDescriptor methods return it.
    private static final Descriptors.Descriptor
            internal_static_com_zoho_shapes_EffectsStyle_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_EffectsStyle_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        // Returns the file-level descriptor built by the static block.
        return descriptor;
    }
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // The file descriptor is built from the passed descriptor data together with the
        // descriptors of the three imported message files, so those must be available first.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(new String[]{""},
                        new Descriptors.FileDescriptor[]{EffectsProtos.getDescriptor(),BlurProtos.getDescriptor(),ElementCategoryProtos.getDescriptor()});
        // The first message type in the file descriptor is taken as EffectsStyle's descriptor.
        internal_static_com_zoho_shapes_EffectsStyle_descriptor = getDescriptor().getMessageTypes().get(0);
        // The property names are used to find the matching getters and setters by reflection for
        // descriptor-based field access.
        internal_static_com_zoho_shapes_EffectsStyle_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_zoho_shapes_EffectsStyle_descriptor,
                new String[]{"Effects","LayerBlur","MaskedBlur","Category","Effects","LayerBlur","MaskedBlur","Category"});
        // Calling each dependency's getDescriptor forces its static initialisation, so the
        // imported types are fully set up.
        EffectsProtos.getDescriptor();
        BlurProtos.getDescriptor();
        ElementCategoryProtos.getDescriptor();
    }
}
