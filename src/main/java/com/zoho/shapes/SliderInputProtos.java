/*
 * Defines two protocol buffer messages for a slider control and the code that builds, reads and
 * writes them. SliderInput holds four optional floats (maximum, minimum, increment, default) and a
 * repeated list of SliderInterval entries. Each SliderInterval pairs an optional float with an
 * optional enum kind. Built messages are immutable: a Builder holds the mutable state, records
 * which optional fields are set in bit masks, and copies those bits into a new message in
 * buildPartial. Bytes enter through the static parseFrom overloads, which go through each PARSER
 * to a private stream-reading constructor, and leave through writeTo, whose size getSerializedSize
 * caches.
 */
package com.zoho.shapes;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the file descriptor plus the descriptor and reflection accessor table for each message.
 * The constructor is private, so the class serves only as a namespace for the nested types and the
 * static lookups.
 */
public final class SliderInputProtos {
    /**
     * Set once in the static block at the end of the class and returned by getDescriptor. Each
     * message descriptor below is read from it by position, so it must be built first.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * The static block fills these four fields. getDescriptor and getDescriptorForType return the
     * descriptors to the messages and their builders. The accessor tables support reflective get
     * and set by field name through internalGetFieldAccessorTable.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_SliderInput_SliderInterval_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_SliderInput_SliderInterval_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_SliderInput_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_SliderInput_fieldAccessorTable;

    /**
     * Immutable slider settings message. Each of the four scalar floats has a presence bit in
     * bitField0_, so an explicit 0.0 is told apart from an unset field even though both read back
     * as 0.0. The intervals list is never null: it starts as an empty list and stays in order.
     */
    public static final class SliderInput extends GeneratedMessageV3 implements SliderInputOrBuilder {
        /**
         * Wire field numbers. writeTo and the parsing constructor use the same numbers. For a
         * float field the tag is the number shifted left three bits and OR'd with wire type 5, so
         * field 5 becomes tag (5 << 3) | 5 = 45.
         */
        public static final int DEFVAL_FIELD_NUMBER = 5;
        public static final int INCREMENTVAL_FIELD_NUMBER = 4;
        public static final int INTERVALS_FIELD_NUMBER = 3;
        public static final int MAXVAL_FIELD_NUMBER = 1;
        public static final int MINVAL_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty instance: every scalar unset and no intervals. Builder.mergeFrom returns
         * early when given this exact object, and toBuilder returns a bare Builder for it without
         * merging.
         */
        private static final SliderInput DEFAULT_INSTANCE = new SliderInput();
        /**
         * Every parseFrom overload, and Builder.mergeFrom(CodedInputStream), goes through this
         * parser to the private stream constructor. The partial form runs no initialization check
         * while reading.
         */
        private static final com.google.protobuf.Parser<SliderInput> PARSER = new com.google.protobuf.AbstractParser<SliderInput>(0) {
            public SliderInput parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return new SliderInput(input, extensionRegistry);
            }
        };
        /**
         * Presence bits of the built message: 1 maxVal, 2 minVal, 4 incrementVal, 8 defVal. The
         * Builder uses a different layout, with bit 4 reserved for the intervals list, so
         * buildPartial shifts the last two bits down when it copies them.
         */
        private int bitField0_;
        private float defVal_;
        private float incrementVal_;
        private List<SliderInterval> intervals_;
        private float maxVal_;
        /**
         * Starts at -1 (not yet checked) and becomes 1 the first time isInitialized runs. A value
         * of 0 would be a cached false result.
         */
        private byte memoizedIsInitialized;
        private float minVal_;

        /**
         * Immutable interval entry with an optional float interval (field 1) and an optional enum
         * type (field 2). type_ keeps the raw wire number, so a number with no enum constant
         * survives a parse and re-serialize cycle. getType reports such a number as UNRECOGNIZED.
         */
        public static final class SliderInterval extends GeneratedMessageV3 implements SliderIntervalOrBuilder {
            public static final int INTERVAL_FIELD_NUMBER = 1;
            public static final int TYPE_FIELD_NUMBER = 2;
            private static final long serialVersionUID = 0;
            /**
             * Empty shared instance: interval unset and type number 0. mergeFrom skips it by
             * identity, and toBuilder returns a bare Builder for it.
             */
            private static final SliderInterval DEFAULT_INSTANCE = new SliderInterval();
            private static final com.google.protobuf.Parser<SliderInterval> PARSER = new com.google.protobuf.AbstractParser<SliderInterval>(0) {
                public SliderInterval parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                    return new SliderInterval(input, extensionRegistry);
                }
            };
            /**
             * Presence bits: 1 for interval, 2 for type. The Builder uses the same layout, so
             * buildPartial carries both bits across unchanged.
             */
            private int bitField0_;
            private float interval_;
            private byte memoizedIsInitialized;
            /**
             * Raw enum number. It is 0 when unset, which is the number of DEFAULT_SLIDE_INTERVAL,
             * so hasType, not this value, tells whether a type was given.
             */
            private int type_;

            /**
             * Mutable staging object for SliderInterval. Each setter sets the field's presence
             * bit, stores the value and calls onChanged so any parent builder learns of the edit.
             * Each build call produces a new immutable message from the current state.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SliderIntervalOrBuilder {
                private int bitField0_;
                private float interval_;
                private int type_;

                /**
                 * type_ is reset to 0 explicitly so a fresh builder matches the default instance.
                 */
                private Builder() {
                    this.type_ = 0;
                    maybeForceBuilderInitialization();
                }

                /**
                 * Used by newBuilderForType(parent) when a parent builder nests this one. The
                 * parent passed to super is the one told about later changes.
                 */
                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.type_ = 0;
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    // This message has no nested message fields to create builders for.
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    }
                }

                /**
                 * Same descriptor the message class returns. It is read from the static field set
                 * up when the outer class initializes.
                 */
                public static final Descriptors.Descriptor getDescriptor() {
                    return SliderInputProtos.internal_static_com_zoho_shapes_SliderInput_SliderInterval_descriptor;
                }

                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                /**
                 * The message's isInitialized only ever stores and returns true, because the type
                 * has no required fields. So build gives the same result as buildPartial, and the
                 * exception branch is not reached for this type.
                 */
                public SliderInterval build() {
                    SliderInterval result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw Builder.newUninitializedMessageException(result);
                }

                /**
                 * Copies the set fields into a new message and sets its presence bits to match.
                 * type_ is copied even when unset because its unset value, 0, equals the message
                 * default. onBuilt then tells the base builder that a message has been produced.
                 */
                public SliderInterval buildPartial() {
                    SliderInterval result = new SliderInterval(this);
                    int from_bitField0_ = this.bitField0_;
                    int to_bitField0_ = 0;
                    // Example: after only setInterval(2.5f), from_bitField0_ is 1. The result gets
                    // interval 2.5 and bits 1, and type stays 0 with hasType false.
                    if ((from_bitField0_ & 1) != 0) {
                        result.interval_ = this.interval_;
                        to_bitField0_ = 0 | 1;
                    }
                    if ((from_bitField0_ & 2) != 0) {
                        to_bitField0_ |= 2;
                    }
                    result.type_ = this.type_;
                    result.bitField0_ = to_bitField0_;
                    onBuilt();
                    return result;
                }

                /**
                 * -2 and -3 are ~1 and ~2 in two's complement, so each AND clears exactly one
                 * presence bit and leaves the other.
                 */
                public Builder clear() {
                    super.clear();
                    this.interval_ = 0.0f;
                    this.bitField0_ &= -2;
                    this.type_ = 0;
                    this.bitField0_ &= -3;
                    return this;
                }

                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                /**
                 * Resets the value to 0.0 along with the bit, so getInterval reads the same as on
                 * a fresh builder.
                 */
                public Builder clearInterval() {
                    this.bitField0_ &= -2;
                    this.interval_ = 0.0f;
                    onChanged();
                    return this;
                }

                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                /**
                 * Clears bit 2 and sets the number back to 0. getType then reads
                 * DEFAULT_SLIDE_INTERVAL, while hasType reads false.
                 */
                public Builder clearType() {
                    this.bitField0_ &= -3;
                    this.type_ = 0;
                    onChanged();
                    return this;
                }

                public Builder clone() {
                    return super.clone();
                }

                public SliderInterval getDefaultInstanceForType() {
                    return SliderInterval.getDefaultInstance();
                }

                public Descriptors.Descriptor getDescriptorForType() {
                    return SliderInputProtos.internal_static_com_zoho_shapes_SliderInput_SliderInterval_descriptor;
                }

                public float getInterval() {
                    return this.interval_;
                }

                /**
                 * Maps the stored number to a constant. A number such as 7 has no constant, so
                 * forNumber returns null and this method returns UNRECOGNIZED instead of null.
                 */
                public SliderIntervalType getType() {
                    SliderIntervalType result = SliderIntervalType.valueOf(this.type_);
                    return result == null ? SliderIntervalType.UNRECOGNIZED : result;
                }

                /**
                 * Returns the stored number even when it has no enum constant, which lets callers
                 * keep values that getType cannot name.
                 */
                public int getTypeValue() {
                    return this.type_;
                }

                public boolean hasInterval() {
                    return (this.bitField0_ & 1) != 0;
                }

                public boolean hasType() {
                    return (this.bitField0_ & 2) != 0;
                }

                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    return SliderInputProtos.internal_static_com_zoho_shapes_SliderInput_SliderInterval_fieldAccessorTable.ensureFieldAccessorsInitialized(SliderInterval.class, Builder.class);
                }

                /**
                 * No field is required, so a builder of this type is always ready to build.
                 */
                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * Parses one whole SliderInterval from input and merges it into this builder. If
                 * parsing fails, the fields read before the failure are still merged in the catch
                 * block before the exception is rethrown, so the builder can end up partly
                 * updated. unwrapIOException rethrows the underlying stream error when the failure
                 * came from I/O rather than from malformed data.
                 */
                public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                    SliderInterval sliderInterval = null;
                    SliderInterval parsedMessage;
                    try {
                        try {
                            parsedMessage = SliderInterval.parser().parsePartialFrom(input, extensionRegistry);
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            sliderInterval = (SliderInterval) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        if (sliderInterval != null) {
                            mergeFrom(sliderInterval);
                        }
                        throw th;
                    }
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    return this;
                }

                /**
                 * A SliderInterval takes the typed path below. Any other Message goes to the base
                 * class, which merges field by field through descriptors.
                 */
                public Builder mergeFrom(Message other) {
                    if (other instanceof SliderInterval) {
                        return mergeFrom((SliderInterval) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                /**
                 * Only fields present in other overwrite this builder's values; unset fields leave
                 * existing values alone. Example: this builder has interval 1.0 and type
                 * MAJOR_INTERVAL, and other has only interval 3.0; the result is interval 3.0 with
                 * type MAJOR_INTERVAL. Unknown fields from other are merged as well.
                 */
                public Builder mergeFrom(SliderInterval other) {
                    if (other == SliderInterval.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasInterval()) {
                        setInterval(other.getInterval());
                    }
                    if (other.hasType()) {
                        setType(other.getType());
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                /**
                 * Accepts any float, including NaN and negative values, and marks the field
                 * present even when the value is 0.0.
                 */
                public Builder setInterval(float value) {
                    this.bitField0_ |= 1;
                    this.interval_ = value;
                    onChanged();
                    return this;
                }

                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                /**
                 * A null value throws NullPointerException before any field changes. To store a
                 * number that has no constant, use setTypeValue.
                 */
                public Builder setType(SliderIntervalType value) {
                    if (value != null) {
                        this.bitField0_ |= 2;
                        this.type_ = value.getNumber();
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }

                /**
                 * Accepts any int, including numbers with no enum constant. getType then reports
                 * UNRECOGNIZED, while getTypeValue and writeTo keep the number as given.
                 */
                public Builder setTypeValue(int value) {
                    this.bitField0_ |= 2;
                    this.type_ = value;
                    onChanged();
                    return this;
                }

                public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }
            }

            /**
             * Interval kinds keyed by wire number. forNumber never returns UNRECOGNIZED; getType
             * returns it for stored numbers that have no constant. It has no wire number and no
             * descriptor entry, so asking for either throws.
             */
            public enum SliderIntervalType implements com.google.protobuf.ProtocolMessageEnum {
                DEFAULT_SLIDE_INTERVAL(0),
                MAJOR_INTERVAL(1),
                MINOR_INTERVAL(2),
                UNRECOGNIZED(-1);
                
                public static final int DEFAULT_SLIDE_INTERVAL_VALUE = 0;
                public static final int MAJOR_INTERVAL_VALUE = 1;
                public static final int MINOR_INTERVAL_VALUE = 2;
                /**
                 * Lets the protobuf runtime turn wire numbers into constants. It delegates to
                 * forNumber, so an unknown number yields null.
                 */
                private static final com.google.protobuf.Internal.EnumLiteMap<SliderIntervalType> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<SliderIntervalType>() {
                    public SliderIntervalType findValueByNumber(int number) {
                        return SliderIntervalType.forNumber(number);
                    }
                };
                /**
                 * Cached once because values() returns a new copy of the array on each call.
                 * valueOf(EnumValueDescriptor) indexes it by descriptor position.
                 */
                private static final SliderIntervalType[] VALUES = values();
                private final int value;

                /**
                 * UNRECOGNIZED has no real number; its -1 is never returned, and an exception is
                 * thrown instead.
                 */
                public final int getNumber() {
                    if (this != UNRECOGNIZED) {
                        return this.value;
                    }
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }

                /**
                 * Uses ordinal() as the index into the descriptor's values. This works only while
                 * the constants are declared in the same order as the descriptor lists them, with
                 * UNRECOGNIZED last and absent from the descriptor.
                 */
                public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                    if (this != UNRECOGNIZED) {
                        return getDescriptor().getValues().get(ordinal());
                    }
                    throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
                }

                public final Descriptors.EnumDescriptor getDescriptorForType() {
                    return getDescriptor();
                }

                /**
                 * This enum is the first enum type nested in SliderInterval's descriptor, hence
                 * index 0.
                 */
                public static final Descriptors.EnumDescriptor getDescriptor() {
                    return SliderInterval.getDescriptor().getEnumTypes().get(0);
                }

                /**
                 * Identical to forNumber: it returns null for an unknown number. The message
                 * getters wrap it so they return UNRECOGNIZED instead.
                 */
                @Deprecated
                public static SliderIntervalType valueOf(int value) {
                    return forNumber(value);
                }

                /**
                 * Example: 0 gives DEFAULT_SLIDE_INTERVAL, 1 gives MAJOR_INTERVAL and 2 gives
                 * MINOR_INTERVAL. Any other number, including -1, gives null rather than
                 * UNRECOGNIZED.
                 */
                public static SliderIntervalType forNumber(int value) {
                    if (value == 0) {
                        return DEFAULT_SLIDE_INTERVAL;
                    }
                    if (value == 1) {
                        return MAJOR_INTERVAL;
                    }
                    if (value != 2) {
                        return null;
                    }
                    return MINOR_INTERVAL;
                }

                public static com.google.protobuf.Internal.EnumLiteMap<SliderIntervalType> internalGetValueMap() {
                    return internalValueMap;
                }

                /**
                 * Rejects a descriptor that belongs to another enum type. An index of -1 maps to
                 * UNRECOGNIZED; otherwise the descriptor at position i maps to VALUES[i].
                 */
                public static SliderIntervalType valueOf(Descriptors.EnumValueDescriptor desc) {
                    if (desc.type == getDescriptor()) {
                        int index = desc.index;
                        if (index == -1) {
                            return UNRECOGNIZED;
                        }
                        return VALUES[index];
                    }
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }

                private SliderIntervalType(int value) {
                    this.value = value;
                }
            }

            /**
             * Called from buildPartial, which fills in the fields and presence bits afterwards.
             * The base constructor takes the builder's unknown fields.
             */
            private SliderInterval(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = (byte) -1;
            }

            /**
             * Starting state for DEFAULT_INSTANCE, newInstance and the parsing constructor: every
             * bit clear and type number 0.
             */
            private SliderInterval() {
                this.memoizedIsInitialized = (byte) -1;
                this.type_ = 0;
            }

            /**
             * Runtime hook that creates blank instances without going through a builder.
             */
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new SliderInterval();
            }

            public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Reads tag and value pairs until tag 0 (end of input) or until parseUnknownField
             * returns false. Tag 13 is field 1 as a 32-bit float ((1 << 3) | 5), and tag 16 is
             * field 2 as a varint ((2 << 3) | 0). Anything else, including field 1 or 2 sent with
             * a different wire type, goes into unknownFields. If a field appears twice, the later
             * value overwrites the earlier one.
             */
            private SliderInterval(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                this();
                // Throws NullPointerException for a null registry before any input is read.
                extensionRegistry.getClass();
                com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 13) {
                                    this.bitField0_ |= 1;
                                    this.interval_ = input.readFloat();
                                } else if (tag != 16) {
                                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    // The number is stored without checking it against the known
                                    // constants, so unknown kinds are preserved.
                                    int rawValue = input.readEnum();
                                    this.bitField0_ |= 2;
                                    this.type_ = rawValue;
                                }
                            } else {
                                done = true;
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // Attaches the partly filled message to the exception, so
                            // Builder.mergeFrom can still merge what was read.
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            // Plain I/O errors are wrapped so callers see a single exception type,
                            // also carrying the unfinished message.
                            throw new com.google.protobuf.InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        // Even on failure, the unknown fields collected so far are frozen into the
                        // message before the exception leaves, so the unfinished message is in a
                        // consistent state.
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return SliderInputProtos.internal_static_com_zoho_shapes_SliderInput_SliderInterval_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SliderInputProtos.internal_static_com_zoho_shapes_SliderInput_SliderInterval_fieldAccessorTable.ensureFieldAccessorsInitialized(SliderInterval.class, Builder.class);
            }

            public boolean hasInterval() {
                return (this.bitField0_ & 1) != 0;
            }

            public float getInterval() {
                return this.interval_;
            }

            public boolean hasType() {
                return (this.bitField0_ & 2) != 0;
            }

            public int getTypeValue() {
                return this.type_;
            }

            public SliderIntervalType getType() {
                SliderIntervalType result = SliderIntervalType.valueOf(this.type_);
                return result == null ? SliderIntervalType.UNRECOGNIZED : result;
            }

            /**
             * With no required fields, the first call caches 1 and every later call returns it
             * directly.
             */
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }

            /**
             * Writes only fields whose presence bit is set, in field-number order, then the
             * unknown fields. An explicit 0.0 interval is written; an unset one is left out.
             */
            public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeFloat(1, this.interval_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeEnum(2, this.type_);
                }
                this.unknownFields.writeTo(output);
            }

            /**
             * Caches the result in memoizedSize, where -1 means not yet computed; the cache holds
             * because the message cannot change. Example: interval set and type MAJOR_INTERVAL
             * gives 1 tag byte plus 4 float bytes = 5, plus 1 tag byte plus 1 varint byte = 2, so
             * 7 bytes before any unknown fields.
             */
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size = 0 + com.google.protobuf.CodedOutputStream.computeFloatSize(1, this.interval_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += com.google.protobuf.CodedOutputStream.computeEnumSize(2, this.type_);
                }
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }

            /**
             * Compares presence first, then values. Floats are compared by bit pattern, so a NaN
             * equals an identical NaN, while 0.0f (bits 0) and -0.0f (bits 0x80000000) differ.
             * Type compares raw numbers, so two unknown numbers must also match.
             */
            public boolean equals(java.lang.Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof SliderInterval)) {
                    return super.equals(obj);
                }
                SliderInterval other = (SliderInterval) obj;
                if (hasInterval() != other.hasInterval()) {
                    return false;
                }
                if ((!hasInterval() || Float.floatToIntBits(getInterval()) == Float.floatToIntBits(other.getInterval())) && hasType() == other.hasType()) {
                    return (!hasType() || this.type_ == other.type_) && this.unknownFields.equals(other.unknownFields);
                } else {
                    return false;
                }
            }

            /**
             * Cached in memoizedHashCode, where 0 means not computed, so a hash that works out to
             * 0 is recomputed on every call. Starts from the descriptor's hash plus 779. Each
             * present field goes through HashCombiner.combine with its field number, and then the
             * field's bits are added. Unknown fields are mixed in last with a factor of 29. Only
             * present fields contribute, matching equals.
             */
            public int hashCode() {
                int i;
                int cachedHash = this.memoizedHashCode;
                if (cachedHash != 0) {
                    return cachedHash;
                }
                int hash = getDescriptor().hashCode() + 779;
                if (hasInterval()) {
                    i = HashCombiner.combine(hash, 37, 1, 53) + Float.floatToIntBits(getInterval());
                } else {
                    i = hash;
                }
                if (hasType()) {
                    i = HashCombiner.combine(i, 37, 2, 53) + this.type_;
                }
                i = (i * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = i;
                return i;
            }

            /**
             * The parseFrom overloads parse one complete message from the whole input. Malformed
             * bytes throw InvalidProtocolBufferException. The stream variants report read failures
             * as IOException.
             */
            public static SliderInterval parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static SliderInterval parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static SliderInterval parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static SliderInterval parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static SliderInterval parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static SliderInterval parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static SliderInterval parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static SliderInterval parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Reads a varint length prefix first and then only that many bytes, so several
             * messages can be read one after another from one stream.
             */
            public static SliderInterval parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static SliderInterval parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static SliderInterval parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static SliderInterval parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Returns an empty builder, the same as the static newBuilder.
             */
            public Builder newBuilderForType() {
                return newBuilder();
            }

            /**
             * DEFAULT_INSTANCE.toBuilder skips the merge, so this yields a bare Builder.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Starts empty and copies only the fields present in prototype, along with its unknown
             * fields.
             */
            public static Builder newBuilder(SliderInterval prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * For any instance other than the default, the fields are copied into a new Builder,
             * and later builder edits leave this message unchanged.
             */
            public Builder toBuilder() {
                if (this == DEFAULT_INSTANCE) {
                    return new Builder();
                }
                return new Builder().mergeFrom(this);
            }

            /**
             * Nested-builder form used by parent builders that edit this message in place.
             */
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static SliderInterval getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public SliderInterval getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * The same parser the static parseFrom overloads use. Nested reads such as readMessage
             * in SliderInput depend on it.
             */
            public static com.google.protobuf.Parser<SliderInterval> parser() {
                return PARSER;
            }

            public com.google.protobuf.Parser<SliderInterval> getParserForType() {
                return PARSER;
            }
        }

        /**
         * Read-only view implemented by both the message and its Builder, so callers can read
         * values without building first.
         */
        public interface SliderIntervalOrBuilder extends com.google.protobuf.MessageOrBuilder {
            float getInterval();

            SliderInterval.SliderIntervalType getType();

            int getTypeValue();

            boolean hasInterval();

            boolean hasType();
        }

        /**
         * Builder for SliderInput. It holds intervals in one of two modes: a plain list in
         * intervals_, or a RepeatedFieldBuilderV3 in intervalsBuilder_ once a nested builder is
         * requested. In the second mode intervals_ is null. Every intervals method checks
         * intervalsBuilder_ first to choose the mode.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SliderInputOrBuilder {
            /**
             * Builder presence bits: 1 maxVal, 2 minVal, 4 "intervals_ is this builder's own
             * mutable copy", 8 incrementVal, 16 defVal.
             */
            private int bitField0_;
            private float defVal_;
            private float incrementVal_;
            /**
             * Starts as the shared empty list, or as a list borrowed from another message by
             * mergeFrom. It may be changed in place only after ensureIntervalsIsMutable has set
             * bit 4.
             */
            private List<SliderInterval> intervals_;
            /**
             * Null until getIntervalsFieldBuilder creates it. After that it stays set, apart from
             * the empty-builder swap in mergeFrom.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> intervalsBuilder_;
            private float maxVal_;
            private float minVal_;

            /**
             * Begins in list mode with the shared empty list; bit 4 is clear, so the first add
             * makes a copy.
             */
            private Builder() {
                this.intervals_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.intervals_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            /**
             * When the runtime's alwaysUseFieldBuilders flag is set, switches to field-builder
             * mode at once. Otherwise the plain list is kept until a nested builder is requested.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getIntervalsFieldBuilder();
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return SliderInputProtos.internal_static_com_zoho_shapes_SliderInput_descriptor;
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * SliderInput has no required fields and its isInitialized only caches true, so this
             * returns the buildPartial result.
             */
            public SliderInput build() {
                SliderInput result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw Builder.newUninitializedMessageException(result);
            }

            /**
             * Moves presence bits from the builder layout to the message layout. Example: with
             * maxVal, incrementVal and defVal set, the builder holds 1|8|16 = 25 and the message
             * receives 1|4|8 = 13.
             */
            public SliderInput buildPartial() {
                SliderInput result = new SliderInput(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    result.maxVal_ = this.maxVal_;
                    to_bitField0_ = 0 | 1;
                }
                if ((from_bitField0_ & 2) != 0) {
                    result.minVal_ = this.minVal_;
                    to_bitField0_ |= 2;
                }
                com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> intervalsBuilder = this.intervalsBuilder_;
                if (intervalsBuilder == null) {
                    // In list mode the list is frozen and bit 4 cleared before it is shared with
                    // the result. A later add on this builder therefore copies the list first
                    // instead of altering the built message.
                    if ((this.bitField0_ & 4) != 0) {
                        this.intervals_ = Collections.unmodifiableList(this.intervals_);
                        this.bitField0_ &= -5;
                    }
                    result.intervals_ = this.intervals_;
                } else {
                    // In field-builder mode the nested builder produces the list of built entries
                    // for the result.
                    result.intervals_ = intervalsBuilder.build();
                }
                if ((from_bitField0_ & 8) != 0) {
                    result.incrementVal_ = this.incrementVal_;
                    to_bitField0_ |= 4;
                }
                if ((from_bitField0_ & 16) != 0) {
                    result.defVal_ = this.defVal_;
                    to_bitField0_ |= 8;
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Each negative mask is the complement of one presence bit (-5 is ~4, -17 is ~16). In
             * field-builder mode the nested builder is emptied but kept, so the builder stays in
             * that mode.
             */
            public Builder clear() {
                super.clear();
                this.maxVal_ = 0.0f;
                this.bitField0_ &= -2;
                this.minVal_ = 0.0f;
                this.bitField0_ &= -3;
                com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> intervalsBuilder = this.intervalsBuilder_;
                if (intervalsBuilder == null) {
                    this.intervals_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else {
                    intervalsBuilder.clear();
                }
                this.incrementVal_ = 0.0f;
                this.bitField0_ &= -9;
                this.defVal_ = 0.0f;
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * Clears bit 16 in the builder layout, which is bit 8 in the message layout.
             */
            public Builder clearDefVal() {
                this.bitField0_ &= -17;
                this.defVal_ = 0.0f;
                onChanged();
                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            /**
             * Clears bit 8 in the builder layout, which is bit 4 in the message layout.
             */
            public Builder clearIncrementVal() {
                this.bitField0_ &= -9;
                this.incrementVal_ = 0.0f;
                onChanged();
                return this;
            }

            /**
             * In list mode the list is replaced rather than cleared in place, because it may still
             * be shared with a built message. Clearing bit 4 makes the next add start a fresh
             * copy.
             */
            public Builder clearIntervals() {
                com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> intervalsBuilder = this.intervalsBuilder_;
                if (intervalsBuilder == null) {
                    this.intervals_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    onChanged();
                } else {
                    intervalsBuilder.clear();
                }
                return this;
            }

            public Builder clearMaxVal() {
                this.bitField0_ &= -2;
                this.maxVal_ = 0.0f;
                onChanged();
                return this;
            }

            public Builder clearMinVal() {
                this.bitField0_ &= -3;
                this.minVal_ = 0.0f;
                onChanged();
                return this;
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder clone() {
                return super.clone();
            }

            public float getDefVal() {
                return this.defVal_;
            }

            public SliderInput getDefaultInstanceForType() {
                return SliderInput.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SliderInputProtos.internal_static_com_zoho_shapes_SliderInput_descriptor;
            }

            public float getIncrementVal() {
                return this.incrementVal_;
            }

            /**
             * Reads from whichever mode is active. An index outside 0 to count - 1 fails as
             * List.get does.
             */
            public SliderInterval getIntervals(int index) {
                com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> intervalsBuilder = this.intervalsBuilder_;
                if (intervalsBuilder == null) {
                    return this.intervals_.get(index);
                }
                return intervalsBuilder.getMessage(index);
            }

            /**
             * Switches this builder to field-builder mode for good and returns a live builder for
             * the entry at that index. Edits to it appear in the next build.
             */
            public SliderInterval.Builder getIntervalsBuilder(int index) {
                return getIntervalsFieldBuilder().getBuilder(index);
            }

            /**
             * Also switches to field-builder mode. The returned builders edit the entries in
             * place.
             */
            public List<SliderInterval.Builder> getIntervalsBuilderList() {
                return getIntervalsFieldBuilder().getBuilderList();
            }

            /**
             * Counts entries in whichever mode is active. Before any change this is 0.
             */
            public int getIntervalsCount() {
                com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> intervalsBuilder = this.intervalsBuilder_;
                if (intervalsBuilder == null) {
                    return this.intervals_.size();
                }
                return intervalsBuilder.getCount();
            }

            /**
             * In list mode returns an unmodifiable view, so callers cannot change the list without
             * going through ensureIntervalsIsMutable.
             */
            public List<SliderInterval> getIntervalsList() {
                com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> intervalsBuilder = this.intervalsBuilder_;
                if (intervalsBuilder == null) {
                    return Collections.unmodifiableList(this.intervals_);
                }
                return intervalsBuilder.getMessageList();
            }

            /**
             * Returns the stored message in list mode, or whatever the nested builder holds for
             * that index, which may be a builder.
             */
            public SliderIntervalOrBuilder getIntervalsOrBuilder(int index) {
                com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> intervalsBuilder = this.intervalsBuilder_;
                if (intervalsBuilder == null) {
                    return this.intervals_.get(index);
                }
                return intervalsBuilder.getMessageOrBuilder(index);
            }

            /**
             * Unmodifiable in list mode, so callers cannot add or remove entries through it.
             */
            public List<? extends SliderIntervalOrBuilder> getIntervalsOrBuilderList() {
                com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> intervalsBuilder = this.intervalsBuilder_;
                if (intervalsBuilder != null) {
                    return intervalsBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.intervals_);
            }

            public float getMaxVal() {
                return this.maxVal_;
            }

            public float getMinVal() {
                return this.minVal_;
            }

            /**
             * Reads bit 16: presence bits in the builder are not at the same positions as in the
             * message.
             */
            public boolean hasDefVal() {
                return (this.bitField0_ & 16) != 0;
            }

            /**
             * Bit 8 here, which buildPartial turns into bit 4 on the message.
             */
            public boolean hasIncrementVal() {
                return (this.bitField0_ & 8) != 0;
            }

            public boolean hasMaxVal() {
                return (this.bitField0_ & 1) != 0;
            }

            public boolean hasMinVal() {
                return (this.bitField0_ & 2) != 0;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SliderInputProtos.internal_static_com_zoho_shapes_SliderInput_fieldAccessorTable.ensureFieldAccessorsInitialized(SliderInput.class, Builder.class);
            }

            /**
             * There are no required fields to check, so this always returns true.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * In list mode the list is first copied if it is shared, and then each element is
             * appended in iteration order.
             */
            public Builder addAllIntervals(Iterable<? extends SliderInterval> values) {
                com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> intervalsBuilder = this.intervalsBuilder_;
                if (intervalsBuilder == null) {
                    ensureIntervalsIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.intervals_);
                    onChanged();
                } else {
                    intervalsBuilder.addAllMessages(values);
                }
                return this;
            }

            /**
             * value.getClass() throws NullPointerException for null before the list changes. The
             * index follows List.add rules and may range from 0 to the current size.
             */
            public Builder addIntervals(int index, SliderInterval value) {
                com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> intervalsBuilder = this.intervalsBuilder_;
                if (intervalsBuilder == null) {
                    value.getClass();
                    ensureIntervalsIsMutable();
                    this.intervals_.add(index, value);
                    onChanged();
                } else {
                    intervalsBuilder.addMessage(index, value);
                }
                return this;
            }

            /**
             * Parses one whole SliderInput and merges it in. On failure, whatever was read before
             * the error, including intervals parsed so far, is merged before the exception is
             * rethrown.
             */
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                SliderInput sliderInput = null;
                SliderInput parsedMessage;
                try {
                    try {
                        parsedMessage = SliderInput.parser().parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        sliderInput = (SliderInput) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (sliderInput != null) {
                        mergeFrom(sliderInput);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            /**
             * A SliderInput takes the typed path below. Other Message types are merged field by
             * field by the base class through descriptors.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof SliderInput) {
                    return mergeFrom((SliderInput) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Scalars present in other overwrite this builder's values. Intervals from other are
             * appended after the existing ones and never replace them. Example: this holds [a] and
             * other holds [b, c], so the result is [a, b, c]. The default instance is skipped by
             * identity because it has nothing set.
             */
            public Builder mergeFrom(SliderInput other) {
                if (other == SliderInput.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMaxVal()) {
                    setMaxVal(other.getMaxVal());
                }
                if (other.hasMinVal()) {
                    setMinVal(other.getMinVal());
                }
                if (this.intervalsBuilder_ == null) {
                    if (!other.intervals_.isEmpty()) {
                        // With an empty list, this builder takes other's list as is and clears bit
                        // 4. No copy is made unless this builder later changes the list.
                        if (this.intervals_.isEmpty()) {
                            this.intervals_ = other.intervals_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureIntervalsIsMutable();
                            this.intervals_.addAll(other.intervals_);
                        }
                        onChanged();
                    }
                } else if (!other.intervals_.isEmpty()) {
                    // An empty nested builder is disposed of and replaced by other's list, so the
                    // same no-copy sharing applies. A new nested builder is created at once only
                    // when alwaysUseFieldBuilders is set.
                    if (this.intervalsBuilder_.isEmpty()) {
                        this.intervalsBuilder_.dispose();
                        this.intervalsBuilder_ = null;
                        this.intervals_ = other.intervals_;
                        this.bitField0_ &= -5;
                        this.intervalsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getIntervalsFieldBuilder() : null;
                    } else {
                        this.intervalsBuilder_.addAllMessages(other.intervals_);
                    }
                }
                if (other.hasIncrementVal()) {
                    setIncrementVal(other.getIncrementVal());
                }
                if (other.hasDefVal()) {
                    setDefVal(other.getDefVal());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            /**
             * Copies a shared list first, then removes the entry; later entries shift down one
             * place.
             */
            public Builder removeIntervals(int index) {
                com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> intervalsBuilder = this.intervalsBuilder_;
                if (intervalsBuilder == null) {
                    ensureIntervalsIsMutable();
                    this.intervals_.remove(index);
                    onChanged();
                } else {
                    intervalsBuilder.remove(index);
                }
                return this;
            }

            /**
             * Marks presence with builder bit 16. A value of 0.0 set here is still written on
             * output.
             */
            public Builder setDefVal(float value) {
                this.bitField0_ |= 16;
                this.defVal_ = value;
                onChanged();
                return this;
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            /**
             * Marks presence with builder bit 8; buildPartial turns it into message bit 4.
             */
            public Builder setIncrementVal(float value) {
                this.bitField0_ |= 8;
                this.incrementVal_ = value;
                onChanged();
                return this;
            }

            /**
             * Replaces an existing entry. The index must be from 0 to count - 1, and a null value
             * throws NullPointerException before the list is copied.
             */
            public Builder setIntervals(int index, SliderInterval value) {
                com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> intervalsBuilder = this.intervalsBuilder_;
                if (intervalsBuilder == null) {
                    value.getClass();
                    ensureIntervalsIsMutable();
                    this.intervals_.set(index, value);
                    onChanged();
                } else {
                    intervalsBuilder.setMessage(index, value);
                }
                return this;
            }

            /**
             * The passed builder is built immediately, so later edits to builderForValue do not
             * change this list.
             */
            public Builder setIntervals(int index, SliderInterval.Builder builderForValue) {
                com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> intervalsBuilder = this.intervalsBuilder_;
                if (intervalsBuilder == null) {
                    ensureIntervalsIsMutable();
                    this.intervals_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    intervalsBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Any float is accepted. No check is made against minVal or defVal.
             */
            public Builder setMaxVal(float value) {
                this.bitField0_ |= 1;
                this.maxVal_ = value;
                onChanged();
                return this;
            }

            /**
             * Any float is accepted. No check is made against maxVal.
             */
            public Builder setMinVal(float value) {
                this.bitField0_ |= 2;
                this.minVal_ = value;
                onChanged();
                return this;
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * Appends to the end. A null value throws NullPointerException in list mode before the
             * list is copied.
             */
            public Builder addIntervals(SliderInterval value) {
                com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> intervalsBuilder = this.intervalsBuilder_;
                if (intervalsBuilder == null) {
                    value.getClass();
                    ensureIntervalsIsMutable();
                    this.intervals_.add(value);
                    onChanged();
                } else {
                    intervalsBuilder.addMessage(value);
                }
                return this;
            }

            /**
             * Builds builderForValue at once and inserts the result at index, shifting later
             * entries up one place.
             */
            public Builder addIntervals(int index, SliderInterval.Builder builderForValue) {
                com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> intervalsBuilder = this.intervalsBuilder_;
                if (intervalsBuilder == null) {
                    ensureIntervalsIsMutable();
                    this.intervals_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    intervalsBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Builds builderForValue at once and appends the result, so later edits to that
             * builder are not seen.
             */
            public Builder addIntervals(SliderInterval.Builder builderForValue) {
                com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> intervalsBuilder = this.intervalsBuilder_;
                if (intervalsBuilder == null) {
                    ensureIntervalsIsMutable();
                    this.intervals_.add(builderForValue.build());
                    onChanged();
                } else {
                    intervalsBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * Appends a new empty entry and returns its live builder. This switches to
             * field-builder mode.
             */
            public SliderInterval.Builder addIntervalsBuilder() {
                return getIntervalsFieldBuilder().addBuilder(SliderInterval.getDefaultInstance());
            }

            /**
             * Inserts a new empty entry at index and returns its live builder, in field-builder
             * mode.
             */
            public SliderInterval.Builder addIntervalsBuilder(int index) {
                return getIntervalsFieldBuilder().addBuilder(index, SliderInterval.getDefaultInstance());
            }

            /**
             * Copy on write. The first change after sharing or building copies the list into a new
             * ArrayList and sets bit 4; later changes reuse that copy.
             */
            private void ensureIntervalsIsMutable() {
                if ((this.bitField0_ & 4) == 0) {
                    this.intervals_ = new ArrayList<>(this.intervals_);
                    this.bitField0_ |= 4;
                }
            }

            /**
             * Hands the current list to a new nested builder, together with bit 4 to say whether
             * the list is already this builder's own copy. Then intervals_ is set to null so
             * nothing reads the old list afterwards.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<SliderInterval, SliderInterval.Builder, SliderIntervalOrBuilder> getIntervalsFieldBuilder() {
                if (this.intervalsBuilder_ == null) {
                    this.intervalsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<>(this.intervals_, (this.bitField0_ & 4) != 0, getParentForChildren(), isClean());
                    this.intervals_ = null;
                }
                return this.intervalsBuilder_;
            }
        }

        /**
         * buildPartial fills in the fields afterwards. The base constructor takes the builder's
         * unknown fields.
         */
        private SliderInput(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Starting state for DEFAULT_INSTANCE and the parsing constructor: no bits set and the
         * shared empty list.
         */
        private SliderInput() {
            this.memoizedIsInitialized = (byte) -1;
            this.intervals_ = Collections.emptyList();
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SliderInput();
        }

        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Tags 13, 21, 37 and 45 are fields 1, 2, 4 and 5 as 32-bit floats ((n << 3) | 5). Tag 26
         * is field 3, length-delimited ((3 << 3) | 2), and holds one SliderInterval. Each interval
         * occurrence is appended, so entries keep their wire order; a scalar that appears twice
         * keeps its last value. Other tags are kept as unknown fields.
         */
        private SliderInput(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // Throws NullPointerException for a null registry before any bytes are read.
            extensionRegistry.getClass();
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
            // Local flag with bit 4 set once intervals_ has been replaced by a fresh ArrayList
            // during this parse. The shared empty list set by this() must never be added to.
            int mutable_bitField0_ = 0;
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 13) {
                                this.bitField0_ |= 1;
                                this.maxVal_ = input.readFloat();
                            } else if (tag == 21) {
                                this.bitField0_ |= 2;
                                this.minVal_ = input.readFloat();
                            } else if (tag == 26) {
                                if ((mutable_bitField0_ & 4) == 0) {
                                    this.intervals_ = new ArrayList<>();
                                    mutable_bitField0_ |= 4;
                                }
                                // readMessage reads the length prefix and parses exactly that many
                                // bytes as a SliderInterval, using the same registry.
                                this.intervals_.add(input.readMessage(SliderInterval.parser(), extensionRegistry));
                            } else if (tag == 37) {
                                // Sets message-layout bit 4, not the builder's bit 8.
                                this.bitField0_ |= 4;
                                this.incrementVal_ = input.readFloat();
                            } else if (tag != 45) {
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                this.bitField0_ |= 8;
                                this.defVal_ = input.readFloat();
                            }
                        } else {
                            done = true;
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Attaches the partly parsed message, with whatever intervals were read,
                        // so Builder.mergeFrom can still merge it.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new com.google.protobuf.InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // The list is frozen even on failure, so the unfinished message attached to
                    // the exception cannot have its list changed.
                    if ((mutable_bitField0_ & 4) != 0) {
                        this.intervals_ = Collections.unmodifiableList(this.intervals_);
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // On success the fresh list is made unmodifiable; if no interval was read, the shared
            // empty list from this() stays in place.
            if ((mutable_bitField0_ & 4) != 0) {
                this.intervals_ = Collections.unmodifiableList(this.intervals_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SliderInputProtos.internal_static_com_zoho_shapes_SliderInput_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SliderInputProtos.internal_static_com_zoho_shapes_SliderInput_fieldAccessorTable.ensureFieldAccessorsInitialized(SliderInput.class, Builder.class);
        }

        public boolean hasMaxVal() {
            return (this.bitField0_ & 1) != 0;
        }

        public float getMaxVal() {
            return this.maxVal_;
        }

        public boolean hasMinVal() {
            return (this.bitField0_ & 2) != 0;
        }

        public float getMinVal() {
            return this.minVal_;
        }

        /**
         * Returns the stored list without another wrapper. The parsing constructor and
         * buildPartial store it unmodifiable or as an empty immutable list.
         */
        public List<SliderInterval> getIntervalsList() {
            return this.intervals_;
        }

        public List<? extends SliderIntervalOrBuilder> getIntervalsOrBuilderList() {
            return this.intervals_;
        }

        public int getIntervalsCount() {
            return this.intervals_.size();
        }

        public SliderInterval getIntervals(int index) {
            return this.intervals_.get(index);
        }

        public SliderIntervalOrBuilder getIntervalsOrBuilder(int index) {
            return this.intervals_.get(index);
        }

        /**
         * Reads message bit 4; the builder tracks the same field in bit 8.
         */
        public boolean hasIncrementVal() {
            return (this.bitField0_ & 4) != 0;
        }

        public float getIncrementVal() {
            return this.incrementVal_;
        }

        /**
         * Reads message bit 8; the builder tracks the same field in bit 16.
         */
        public boolean hasDefVal() {
            return (this.bitField0_ & 8) != 0;
        }

        public float getDefVal() {
            return this.defVal_;
        }

        /**
         * With no required fields, the first call caches 1 and later calls return it.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes fields in number order, and only when present. Each interval becomes its own
         * field-3 entry in list order, prefixed with its length.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeFloat(1, this.maxVal_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeFloat(2, this.minVal_);
            }
            for (int i = 0; i < this.intervals_.size(); i++) {
                output.writeMessage(3, this.intervals_.get(i));
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeFloat(4, this.incrementVal_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeFloat(5, this.defVal_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Cached in memoizedSize, where -1 means not yet computed. Example: maxVal and minVal set
         * plus one 7-byte interval gives 5 + 5 + (1 tag + 1 length + 7) = 19 bytes before unknown
         * fields.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
                size = 0 + com.google.protobuf.CodedOutputStream.computeFloatSize(1, this.maxVal_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeFloatSize(2, this.minVal_);
            }
            for (int i = 0; i < this.intervals_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, this.intervals_.get(i));
            }
            if ((this.bitField0_ & 4) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeFloatSize(4, this.incrementVal_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeFloatSize(5, this.defVal_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        /**
         * Scalars match only when their presence agrees and their bit patterns match, so 0.0f and
         * -0.0f differ. Interval lists are compared with List.equals, element by element, so order
         * matters.
         */
        public boolean equals(java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SliderInput)) {
                return super.equals(obj);
            }
            SliderInput other = (SliderInput) obj;
            if (hasMaxVal() != other.hasMaxVal()) {
                return false;
            }
            if ((hasMaxVal() && Float.floatToIntBits(getMaxVal()) != Float.floatToIntBits(other.getMaxVal())) || hasMinVal() != other.hasMinVal()) {
                return false;
            }
            if ((hasMinVal() && Float.floatToIntBits(getMinVal()) != Float.floatToIntBits(other.getMinVal())) || !getIntervalsList().equals(other.getIntervalsList()) || hasIncrementVal() != other.hasIncrementVal()) {
                return false;
            }
            if ((hasIncrementVal() && Float.floatToIntBits(getIncrementVal()) != Float.floatToIntBits(other.getIncrementVal())) || hasDefVal() != other.hasDefVal()) {
                return false;
            }
            if ((!hasDefVal() || Float.floatToIntBits(getDefVal()) == Float.floatToIntBits(other.getDefVal())) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        /**
         * Cached in memoizedHashCode, where 0 means not yet computed. Each present scalar goes
         * through HashCombiner.combine with its field number, and then its float bits are added.
         * Intervals count only when the list is not empty, matching equals, for which two empty
         * lists are equal.
         */
        public int hashCode() {
            int i;
            int cachedHash = this.memoizedHashCode;
            if (cachedHash != 0) {
                return cachedHash;
            }
            int hash = getDescriptor().hashCode() + 779;
            if (hasMaxVal()) {
                i = HashCombiner.combine(hash, 37, 1, 53) + Float.floatToIntBits(getMaxVal());
            } else {
                i = hash;
            }
            if (hasMinVal()) {
                hash = HashCombiner.combine(i, 37, 2, 53) + Float.floatToIntBits(getMinVal());
            } else {
                hash = i;
            }
            if (getIntervalsCount() > 0) {
                hash = HashCombiner.combine(hash, 37, 3, 53) + getIntervalsList().hashCode();
            }
            if (hasIncrementVal()) {
                hash = HashCombiner.combine(hash, 37, 4, 53) + Float.floatToIntBits(getIncrementVal());
            }
            if (hasDefVal()) {
                hash = HashCombiner.combine(hash, 37, 5, 53) + Float.floatToIntBits(getDefVal());
            }
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        /**
         * The parseFrom overloads parse one complete SliderInput from the whole input. Malformed
         * bytes throw InvalidProtocolBufferException, and stream variants report read failures as
         * IOException.
         */
        public static SliderInput parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SliderInput parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SliderInput parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SliderInput parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SliderInput parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SliderInput parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SliderInput parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SliderInput parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read in turn from one stream.
         */
        public static SliderInput parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SliderInput parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SliderInput parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SliderInput parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Returns an empty builder, the same as the static newBuilder.
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * DEFAULT_INSTANCE.toBuilder skips the merge and returns a bare Builder in list mode.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts empty and takes the prototype's present scalars, its intervals (shared without
         * copying) and its unknown fields.
         */
        public static Builder newBuilder(SliderInput prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * A non-default message is merged into a new Builder. Its immutable intervals list is
         * shared until the builder first changes it.
         */
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        /**
         * Nested-builder form used when a parent builder edits this message in place.
         */
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static SliderInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public SliderInput getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<SliderInput> parser() {
            return PARSER;
        }

        public com.google.protobuf.Parser<SliderInput> getParserForType() {
            return PARSER;
        }
    }

    /**
     * Read-only view implemented by both SliderInput and its Builder, so code can read the slider
     * settings from either one.
     */
    public interface SliderInputOrBuilder extends com.google.protobuf.MessageOrBuilder {
        float getDefVal();

        float getIncrementVal();

        SliderInput.SliderInterval getIntervals(int i);

        int getIntervalsCount();

        List<SliderInput.SliderInterval> getIntervalsList();

        SliderInput.SliderIntervalOrBuilder getIntervalsOrBuilder(int i);

        List<? extends SliderInput.SliderIntervalOrBuilder> getIntervalsOrBuilderList();

        float getMaxVal();

        float getMinVal();

        boolean hasDefVal();

        boolean hasIncrementVal();

        boolean hasMaxVal();

        boolean hasMinVal();
    }

    static {
        // Runs when the outer class initializes. The file descriptor is built from embedded
        // descriptor data with no dependency files. SliderInput is then taken as its first message
        // type and SliderInterval as SliderInput's first nested type, which is why the nested
        // lookup must come after the outer one. The accessor tables receive the camel-case field
        // names for reflective access, and their accessors are bound on first use by
        // ensureFieldAccessorsInitialized.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[0]);
        internal_static_com_zoho_shapes_SliderInput_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_zoho_shapes_SliderInput_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_SliderInput_descriptor, new String[]{"MaxVal", "MinVal", "Intervals", "IncrementVal", "", "MaxVal", "MinVal", "IncrementVal", ""});
        internal_static_com_zoho_shapes_SliderInput_SliderInterval_descriptor = internal_static_com_zoho_shapes_SliderInput_descriptor.getNestedTypes().get(0);
        internal_static_com_zoho_shapes_SliderInput_SliderInterval_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_SliderInput_SliderInterval_descriptor, new String[]{"Interval", "Type", "Interval", "Type"});
    }

    /**
     * No extensions are declared, so nothing is added to the registry.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * The cast selects the lite overload, so both registry kinds get the same treatment.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Private so the holder is never instantiated; it is reached only through its static members.
     */
    private SliderInputProtos() {
    }

    /**
     * Returns the descriptor built in the static block. Every message and enum descriptor in this
     * holder is taken from it.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
