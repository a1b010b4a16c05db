/*
 * Holds a protobuf message, StepperInput, with four optional float fields (defVal, maxVal, minVal,
 * incermentVal) and its Builder, plus the file descriptor and accessor table that reflective
 * protobuf calls use. Values are set on a Builder, and buildPartial copies only the fields whose
 * presence bits are set into a new message. A message is turned into bytes by
 * writeTo/getSerializedSize and read back through PARSER, which calls the private stream-reading
 * constructor. Presence is tracked by one int of bit flags per object, and equals, hashCode and
 * serialization all depend on it. The static initializers must run in order: descriptor, then
 * message descriptor, then accessor table.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Static holder for the descriptor objects and the StepperInput message type; it has no instances.
 */
public final class StepperInputProtos {
    /**
     * No extensions are declared, so nothing is added to the registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Delegates to the lite overload so both registry types get the same, empty, registration.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Message descriptor shared by StepperInput.getDescriptor and the Builder's
     * getDescriptor/getDescriptorForType, so both sides report the same type.
     */
    public static Descriptor getStepperInputDescriptor() {
        return StepperInputProtos.internal_static_com_zoho_shapes_StepperInput_descriptor;
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return StepperInputProtos.descriptor;
    }

    /**
     * Shared accessor table used by both the message and the Builder; callers run
     * ensureFieldAccessorsInitialized on it before any reflective field access.
     */
    public static FieldAccessorTable
    getFieldAccessorTable() {
        return StepperInputProtos.internal_static_com_zoho_shapes_StepperInput_fieldAccessorTable;
    }

    static {
        descriptor = FileDescriptor
                .internalBuildGeneratedFileFrom(
                        new java.lang.String[]{""},
                        new FileDescriptor[]{});
        // The message descriptor is taken as the first message type of the file descriptor built
        // above.
        internal_static_com_zoho_shapes_StepperInput_descriptor = getDescriptor()
                .getMessageTypes().get(0);
        // Links the message descriptor to accessor names; the reflective accessors themselves are
        // bound later, on the first ensureFieldAccessorsInitialized call.
        internal_static_com_zoho_shapes_StepperInput_fieldAccessorTable = new GeneratedMessageV3
                .FieldAccessorTable(
                StepperInputProtos.internal_static_com_zoho_shapes_StepperInput_descriptor,
                new java.lang.String[]{"", "MaxVal", "MinVal", "IncermentVal", "", "MaxVal", "MinVal", "IncermentVal"});
    }

    /**
     * Assigned once, in the static block above.
     */
    private static final Descriptor internal_static_com_zoho_shapes_StepperInput_descriptor;

    /**
     * Assigned only in the static block and read through getDescriptor().
     */
    private static Descriptors.FileDescriptor descriptor;

    private static final FieldAccessorTable internal_static_com_zoho_shapes_StepperInput_fieldAccessorTable;

    /**
     * Private so the holder class cannot be instantiated.
     */
    private StepperInputProtos() {
    }

    /**
     * Read-only view shared by the message and its Builder, so code can read values from either
     * without caring which one it has.
     */
    public interface StepperInputOrBuilder extends MessageOrBuilder {

        float getDefVal();

        float getMaxVal();

        float getMinVal();

        float getIncermentVal();

        /**
         * Each has* method reports whether the field was set, separately from its value: a field
         * set explicitly to 0.0 reports true, while an unset field also reads 0.0 but reports
         * false.
         */
        boolean hasDefVal();

        boolean hasMaxVal();

        boolean hasMinVal();

        boolean hasIncermentVal();
    }

    /**
     * Message with four optional floats; an instance is filled by Builder.buildPartial or by the
     * parsing constructor, and the static setters below write directly into its fields.
     */
    public static final class StepperInput extends GeneratedMessageV3
            implements StepperInputOrBuilder {
        private final static long serialVersionUID = 0L;
        private final static StepperInput DEFAULT_INSTANCE;
        /**
         * Field numbers used in writeTo and getSerializedSize; with the fixed 32-bit wire type 5,
         * each becomes the tag (number << 3) | 5, e.g. 1 gives 13 and 4 gives 37, which are the
         * case labels in the parsing constructor.
         */
        public final static int DEFVAL_FIELD_NUMBER = 1;
        public final static int MAXVAL_FIELD_NUMBER = 2;
        public final static int MINVAL_FIELD_NUMBER = 3;
        public final static int INCERMENTVAL_FIELD_NUMBER = 4;
        private final static Parser<StepperInput> PARSER;

        /**
         * Presence bits: 0x1 defVal, 0x2 maxVal, 0x4 minVal, 0x8 incermentVal; a value is written,
         * compared or hashed only when its bit is set.
         */
        private int bitField0_;

        /**
         * Float fields default to 0.0, which is what the getters return when the matching bit is
         * clear.
         */
        private float defVal_;

        private float maxVal_;

        private float minVal_;

        private float incermentVal_;

        /**
         * Cache for isInitialized: -1 not yet computed, 1 true, 0 false.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Used by buildPartial; the new message starts empty and the Builder then copies set
         * fields and the bit mask into it through the static setters.
         */
        private StepperInput(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Empty message with no bits set; used for DEFAULT_INSTANCE and newInstance.
         */
        private StepperInput() {
        }

        /**
         * Reads tags until end of input or an end-group tag, filling fields and bits; fields
         * outside 1–4 are kept in unknownFields so writeTo can emit them again.
         */
        private StepperInput(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop through case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 13 is field 1 with wire type 5, (1 << 3) | 5. The bit is set before
                        // the float is read, so if readFloat fails, the unfinished message reports
                        // defVal as present with value 0.0.
                        case 13: {

                            bitField0_ |= 0x00000001;
                            defVal_ = input.readFloat();
                            break;
                        }
                        // Tag 21 = (2 << 3) | 5, field maxVal.
                        case 21: {

                            bitField0_ |= 0x00000002;
                            maxVal_ = input.readFloat();
                            break;
                        }
                        // Tag 29 = (3 << 3) | 5, field minVal.
                        case 29: {

                            bitField0_ |= 0x00000004;
                            minVal_ = input.readFloat();
                            break;
                        }
                        // Tag 37 = (4 << 3) | 5, field incermentVal. A field that repeats in the
                        // input keeps its last value.
                        case 37: {

                            bitField0_ |= 0x00000008;
                            incermentVal_ = input.readFloat();
                            break;
                        }
                        // Any other tag, including a known field number with the wrong wire type,
                        // goes to the unknown-field set.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                // parseUnknownField returns false for an end-group tag, which ends
                                // this message.
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partially read message so that callers such as Builder.mergeFrom
                // can recover fields already read.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Plain I/O errors are wrapped so the constructor throws only
                // InvalidProtocolBufferException, still with the partial message attached.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even an unfinished message has its unknown
                // fields set and is never left with a half-built set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptor getDescriptor() {
            return StepperInputProtos.getStepperInputDescriptor();
        }

        /**
         * Shared empty instance; newBuilder, toBuilder and mergeFrom compare against it by
         * identity.
         */
        public static StepperInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<StepperInput> parser() {
            return PARSER;
        }

        /**
         * Each parseFrom overload for in-memory data goes through PARSER and throws
         * InvalidProtocolBufferException on malformed bytes.
         */
        public static StepperInput parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StepperInput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StepperInput parseFrom(
                com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StepperInput parseFrom(
                com.google.protobuf.ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StepperInput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StepperInput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream overloads use parseWithIOException, which rethrows an underlying I/O failure
         * as IOException rather than as a protocol exception.
         */
        public static StepperInput parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static StepperInput parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read one after another from one stream.
         */
        public static StepperInput parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static StepperInput parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static StepperInput parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static StepperInput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * toBuilder on the default instance returns a fresh, empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from an empty Builder and merges the prototype, so only the prototype's set
         * fields and unknown fields are copied.
         */
        public static Builder newBuilder(
                StepperInput prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Parser<StepperInput> getParserForType() {
            return PARSER;
        }

        @Override
        public StepperInput getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Builder toBuilder() {
            // The default instance skips the merge because it has nothing to copy; any other
            // instance copies its set fields into the new Builder.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * These static setters write straight into a message's fields without touching other
         * state; buildPartial uses them. A value written without its bit in bitField0_ is neither
         * serialized nor compared.
         */
        public static void setBitField0(StepperInput instance, int value) {
            instance.bitField0_ = value;
        }

        public static void setDefVal4(StepperInput instance, float value) {
            instance.defVal_ = value;
        }

        public static void setMaxVal4(StepperInput instance, float value) {
            instance.maxVal_ = value;
        }

        public static void setMinVal4(StepperInput instance, float value) {
            instance.minVal_ = value;
        }

        public static void setIncermentVal2(StepperInput instance, float value) {
            instance.incermentVal_ = value;
        }

        static {
            // The default instance must exist before any newBuilder call, and PARSER wires
            // parsePartialFrom to the stream-reading constructor.
            DEFAULT_INSTANCE = new StepperInput();
            PARSER = new AbstractParser<StepperInput>() {
                @Override
                public StepperInput parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new StepperInput(input, extensionRegistry);
                }
            };
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the reflective accessors to this class and its Builder on first use; later
            // calls return the same table.
            FieldAccessorTable table = StepperInputProtos.getFieldAccessorTable();
            table.ensureFieldAccessorsInitialized(StepperInput.class, Builder.class);
            return table;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so nothing is checked: the first call caches 1 and every call
            // returns true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public boolean hasDefVal() {
            // Tests presence bit 0x1; the other has* methods test 0x2, 0x4 and 0x8 the same way.
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public boolean hasMaxVal() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public boolean hasMinVal() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public Object newInstance(UnusedPrivateParameter unused) {
            return new StepperInput();
        }

        @Override
        public Builder newBuilderForType(
                BuilderParent parent) {
            // A Builder created with a parent passes its changes on to that parent through
            // onChanged.
            return new Builder(parent);
        }

        @Override
        public boolean hasIncermentVal() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public float getDefVal() {
            // Returns the stored value even when hasDefVal is false, which is 0.0 unless a static
            // setter wrote it.
            return defVal_;
        }

        @Override
        public float getMaxVal() {
            return maxVal_;
        }

        @Override
        public float getMinVal() {
            return minVal_;
        }

        @Override
        public float getIncermentVal() {
            return incermentVal_;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fields are written in number order, and only those with their bit set, so an
            // explicit 0.0 is written while an absent field is not. Unknown fields follow.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeFloat(1, defVal_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeFloat(2, maxVal_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.writeFloat(3, minVal_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                output.writeFloat(4, incermentVal_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until the first computation, after which the cached size is
            // returned unchanged.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                // Each float field costs one tag byte plus four data bytes, since the field
                // numbers are below 16; with all four set and no unknown fields the total is 4 × 5
                // = 20.
                size += CodedOutputStream
                        .computeFloatSize(1, defVal_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += CodedOutputStream
                        .computeFloatSize(2, maxVal_);
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += CodedOutputStream
                        .computeFloatSize(3, minVal_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size += CodedOutputStream
                        .computeFloatSize(4, incermentVal_);
            }
            // Unknown fields count toward the size, matching what writeTo emits.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Same reference is equal; an object of another type is left to the superclass
            // comparison.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StepperInput)) {
                return super.equals(obj);
            }
            StepperInput other = (StepperInput) obj;

            // Presence must match first, so a message with maxVal set to 0.0 is not equal to one
            // with maxVal unset, even though both getters return 0.0.
            if (hasDefVal() != other.hasDefVal()) {
                return false;
            }
            if (hasDefVal()) {
                // Compares bit patterns, not ==, so NaN equals NaN, while 0.0f (bits 0) and -0.0f
                // (bits 0x80000000) are different.
                if (Float.floatToIntBits(getDefVal())
                        != Float.floatToIntBits(
                        other.getDefVal())) {
                    return false;
                }
            }
            if (hasMaxVal() != other.hasMaxVal()) {
                return false;
            }
            if (hasMaxVal()) {
                if (Float.floatToIntBits(getMaxVal())
                        != Float.floatToIntBits(
                        other.getMaxVal())) {
                    return false;
                }
            }
            if (hasMinVal() != other.hasMinVal()) {
                return false;
            }
            if (hasMinVal()) {
                if (Float.floatToIntBits(getMinVal())
                        != Float.floatToIntBits(
                        other.getMinVal())) {
                    return false;
                }
            }
            if (hasIncermentVal() != other.hasIncermentVal()) {
                return false;
            }
            if (hasIncermentVal()) {
                if (Float.floatToIntBits(getIncermentVal())
                        != Float.floatToIntBits(
                        other.getIncermentVal())) {
                    return false;
                }
            }
            // Unknown fields must also match, so two messages with the same four values but
            // different unknown data are unequal.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not computed; a hash that really works out to 0 is computed again on every
            // call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts from the descriptor's hash, then for each present field mixes in its number
            // (times 37) and its float bits (times 53), so hashing agrees with equals and ignores
            // absent fields.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasDefVal()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + Float.floatToIntBits(
                        getDefVal());
            }
            if (hasMaxVal()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + Float.floatToIntBits(
                        getMaxVal());
            }
            if (hasMinVal()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + Float.floatToIntBits(
                        getMinVal());
            }
            if (hasIncermentVal()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + Float.floatToIntBits(
                        getIncermentVal());
            }
            // Unknown fields are mixed in last, as they take part in equals.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public StepperInput.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Mutable counterpart of StepperInput; setters set a presence bit and value, and
         * buildPartial copies both into a new message.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<
                Builder> implements StepperInputOrBuilder {
            /**
             * Uses the same bit layout as the message: 0x1 defVal, 0x2 maxVal, 0x4 minVal, 0x8
             * incermentVal.
             */
            private int bitField0_;

            private float defVal_;

            private float maxVal_;

            private float minVal_;

            private float incermentVal_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Used when this Builder is nested under a parent, which is told about changes through
             * onChanged.
             */
            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptor getDescriptor() {
                return StepperInputProtos.getStepperInputDescriptor();
            }

            @Override
            public Descriptor getDescriptorForType() {
                return StepperInputProtos.getStepperInputDescriptor();
            }

            @Override
            public FieldAccessorTable
            internalGetFieldAccessorTable() {
                FieldAccessorTable table = StepperInputProtos.getFieldAccessorTable();
                // Same table and binding as the message's method, so reflective
                // setField/clearField calls work on the Builder.
                table.ensureFieldAccessorsInitialized(StepperInput.class, Builder.class);
                return table;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            @Override
            public StepperInput.Builder clear() {
                // Resets each value to 0.0 and clears its bit, so every has* method returns false
                // afterwards.
                super.clear();
                defVal_ = 0.0F;
                bitField0_ = (bitField0_ & ~0x00000001);
                maxVal_ = 0.0F;
                bitField0_ = (bitField0_ & ~0x00000002);
                minVal_ = 0.0F;
                bitField0_ = (bitField0_ & ~0x00000004);
                incermentVal_ = 0.0F;
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            @Override
            public StepperInput getDefaultInstanceForType() {
                return StepperInput.getDefaultInstance();
            }

            @Override
            public StepperInput build() {
                // With no required fields, isInitialized is always true, so build returns what
                // buildPartial returns.
                StepperInput result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public StepperInput buildPartial() {
                // Only fields whose bit is set are copied, and the result's bit mask is rebuilt
                // from those bits; unset fields keep the new message's 0.0 defaults.
                StepperInput result = new StepperInput(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    StepperInput.setDefVal4(result, defVal_);
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    StepperInput.setMaxVal4(result, maxVal_);
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    StepperInput.setMinVal4(result, minVal_);
                    to_bitField0_ |= 0x00000004;
                }
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    StepperInput.setIncermentVal2(result, incermentVal_);
                    to_bitField0_ |= 0x00000008;
                }
                // The mask is stored last, after all values have been copied.
                StepperInput.setBitField0(result, to_bitField0_);
                // Marks the Builder as built so the runtime can decide how later changes reach a
                // parent.
                onBuilt();
                return result;
            }

            @Override
            public StepperInput.Builder clone() {
                return super.clone();
            }

            /**
             * The reflective overrides below only narrow the return type and delegate to
             * GeneratedMessageV3.Builder.
             */
            @Override
            public StepperInput.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public StepperInput.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public StepperInput.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public StepperInput.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public StepperInput.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public boolean hasDefVal() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            @Override
            public boolean hasMaxVal() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            @Override
            public boolean hasMinVal() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            @Override
            public StepperInput.Builder mergeFrom(
                    Message other) {
                // A StepperInput uses the typed merge below; any other message is merged
                // reflectively by the superclass.
                if (other instanceof StepperInput) {
                    return mergeFrom((StepperInput) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public StepperInput.Builder mergeFrom(StepperInput other) {
                // Merging the default instance changes nothing, so it returns early without
                // calling onChanged.
                if (other == StepperInput.getDefaultInstance()) {
                    return this;
                }
                // Only fields set in other overwrite this Builder: with maxVal 10 here and other
                // having maxVal 5 and no minVal, the result has maxVal 5 and minVal unchanged.
                if (other.hasDefVal()) {
                    setDefVal(other.getDefVal());
                }
                if (other.hasMaxVal()) {
                    setMaxVal(other.getMaxVal());
                }
                if (other.hasMinVal()) {
                    setMinVal(other.getMinVal());
                }
                if (other.hasIncermentVal()) {
                    setIncermentVal(other.getIncermentVal());
                }
                // Unknown fields from other are added to this Builder's own; onChanged then
                // notifies any parent.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // No required fields, so a Builder is complete whatever is set.
                return true;
            }

            @Override
            public StepperInput.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                StepperInput parsedMessage = null;
                try {
                    // Parses a whole message first and merges it afterwards, in the finally block.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On failure the partially read message is still merged in finally, so fields
                    // read before the error reach this Builder before the exception is rethrown.
                    parsedMessage = (StepperInput) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException if the protocol
                    // exception wraps one.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public float getDefVal() {
                return defVal_;
            }

            /**
             * Sets the bit as well as the value, so even 0.0 counts as present and is serialized.
             */
            public Builder setDefVal(float value) {
                bitField0_ |= 0x00000001;
                defVal_ = value;
                onChanged();
                return this;
            }

            /**
             * Clearing resets the value to 0.0 and removes presence, so the field is no longer
             * written or compared.
             */
            public Builder clearDefVal() {
                bitField0_ = (bitField0_ & ~0x00000001);
                defVal_ = 0.0F;
                onChanged();
                return this;
            }

            @Override
            public float getMaxVal() {
                return maxVal_;
            }

            /**
             * Same pattern as setDefVal, with bit 0x2.
             */
            public Builder setMaxVal(float value) {
                bitField0_ |= 0x00000002;
                maxVal_ = value;
                onChanged();
                return this;
            }

            public Builder clearMaxVal() {
                bitField0_ = (bitField0_ & ~0x00000002);
                maxVal_ = 0.0F;
                onChanged();
                return this;
            }

            @Override
            public float getMinVal() {
                return minVal_;
            }

            /**
             * Same pattern as setDefVal, with bit 0x4.
             */
            public Builder setMinVal(float value) {
                bitField0_ |= 0x00000004;
                minVal_ = value;
                onChanged();
                return this;
            }

            public Builder clearMinVal() {
                bitField0_ = (bitField0_ & ~0x00000004);
                minVal_ = 0.0F;
                onChanged();
                return this;
            }

            @Override
            public boolean hasIncermentVal() {
                return ((bitField0_ & 0x00000008) != 0);
            }

            @Override
            public float getIncermentVal() {
                return incermentVal_;
            }

            /**
             * Same pattern as setDefVal, with bit 0x8.
             */
            public Builder setIncermentVal(float value) {
                bitField0_ |= 0x00000008;
                incermentVal_ = value;
                onChanged();
                return this;
            }

            public Builder clearIncermentVal() {
                bitField0_ = (bitField0_ & ~0x00000008);
                incermentVal_ = 0.0F;
                onChanged();
                return this;
            }

            /**
             * Final overrides that only narrow the return type of the superclass unknown-field
             * methods.
             */
            @Override
            public final StepperInput.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final StepperInput.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
