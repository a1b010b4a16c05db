package com.zoho.shapes;

import Show.Fields;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class EffectsProtos {

    public static interface EffectsOrBuilder extends com.google.protobuf.MessageOrBuilder {

        boolean hasReflection();

        Effects.Reflection getReflection();

        Effects.ReflectionOrBuilder getReflectionOrBuilder();

        boolean hasShadow();

        Effects.Shadow getShadow();

        Effects.ShadowOrBuilder getShadowOrBuilder();

        java.util.List<Effects.Shadow>
            getShadowsList();

        Effects.Shadow getShadows(int index);

        int getShadowsCount();

        java.util.List<? extends Effects.ShadowOrBuilder>
            getShadowsOrBuilderList();

        Effects.ShadowOrBuilder getShadowsOrBuilder(
                                          int index);
    }

    public static final class Effects extends GeneratedMessageV3 implements EffectsOrBuilder {

        /**
         * Each parse creates a new Effects from the stream; failures come out as
         * InvalidProtocolBufferException.
         */
        private static final com.google.protobuf.Parser<Effects>
                PARSER = new com.google.protobuf.b_2<Effects>(0) {
            @Override
            public Effects parsePartialFrom(com.google.protobuf.CodedInputStream input,
                                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Effects(input, extensionRegistry, null);
            }
        };

        /**
         * -1 means not yet checked, 1 means initialized, 0 means not initialized.
         */
        private byte memoizedIsInitialized = -1;
        private int bitField0_;

        public interface DistanceOrBuilder extends com.google.protobuf.MessageOrBuilder {
            float getAngle();

            float getRadius();

            boolean hasAngle();

            boolean hasRadius();
        }

        public interface ReflectionOrBuilder extends com.google.protobuf.MessageOrBuilder {
            Reflection.Range getAlpha();

            Reflection.RangeOrBuilder getAlphaOrBuilder();

            Distance getDistance();

            DistanceOrBuilder getDistanceOrBuilder();

            boolean getHidden();

            Reflection.Range getPos();

            Reflection.RangeOrBuilder getPosOrBuilder();

            PresetPropsProtos.PresetProps getPreset();

            int getPresetValue();

            ScaleProtos.Scale getScale();

            ScaleProtos.ScaleOrBuilder getScaleOrBuilder();

            Fields.CommonField.UseParentProps getUseParentProps();

            int getUseParentPropsValue();

            boolean hasAlpha();

            boolean hasDistance();

            boolean hasHidden();

            boolean hasPos();

            boolean hasPreset();

            boolean hasScale();

            boolean hasUseParentProps();
        }

        public static final class Reflection extends GeneratedMessageV3 implements ReflectionOrBuilder {
            private byte memoizedIsInitialized = -1;
            private int preset_;
            private int useParentProps_;
            private int bitField0_;
            private boolean hidden_;

            public interface RangeOrBuilder extends com.google.protobuf.MessageOrBuilder {
                float getEnd();

                float getSt();

                boolean hasEnd();

                boolean hasSt();
            }

            /**
             * Presence bits for Reflection run 1 through 0x40 in field order: alpha, pos,
             * distance, scale, preset, useParentProps, hidden. So hidden is bit 0x40, or 64.
             */
            @Override
            public boolean hasHidden() {
                return (bitField0_ & 0x40) != 0;
            }

            @Override
            public boolean hasPos() {
                return (bitField0_ & 2) != 0;
            }

            @Override
            public boolean hasPreset() {
                return (bitField0_ & 0x10) != 0;
            }

            @Override
            public boolean hasScale() {
                return (bitField0_ & 8) != 0;
            }

            @Override
            public boolean hasUseParentProps() {
                return (bitField0_ & 0x20) != 0;
            }

            @Override
            public int hashCode() {
                int memoizedHashCode = this.memoizedHashCode;
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                // Only present fields join the hash, each mixed with its field number from 1 to 7.
                // hidden is mixed last and the total is multiplied by 29 before the unknown fields
                // are added.
                int hash = getDescriptor().hashCode() + 779;
                if (hasAlpha()) {
                    hash = hashing.HashMixer.mix(hash, 37, 1, 53) + getAlpha().hashCode();
                }
                if (hasPos()) {
                    hash = hashing.HashMixer.mix(hash, 37, 2, 53) + getPos().hashCode();
                }
                if (hasDistance()) {
                    hash = hashing.HashMixer.mix(hash, 37, 3, 53) + getDistance().hashCode();
                }
                if (hasScale()) {
                    hash = hashing.HashMixer.mix(hash, 37, 4, 53) + getScale().hashCode();
                }
                if (hasPreset()) {
                    // Enum fields hash by their raw number, so a value this code does not
                    // recognize still hashes steadily.
                    hash = hashing.HashMixer.mix(hash, 37, 5, 53) + preset_;
                }
                if (hasUseParentProps()) {
                    hash = hashing.HashMixer.mix(hash, 37, 6, 53) + useParentProps_;
                }
                int result = (hasHidden()
                        ? hashing.HashMixer.mix(hash, 37, 7, 53) + com.google.protobuf.Internal.hashBoolean(getHidden())
                        : hash) * 29;
                return this.memoizedHashCode = unknownFields.hashCode() + result;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = EffectsProtos.getReflectionFieldAccessorTable();
                table.ensureFieldAccessorsInitialized(Reflection.class, Reflection.Builder.class);
                return table;
            }

            @Override
            public final boolean isInitialized() {
                // Reflection has no required fields, so after the first call this always returns
                // true from the memo.
                byte memoizedIsInitialized = this.memoizedIsInitialized;
                if (memoizedIsInitialized == 1) {
                    return true;
                }
                if (memoizedIsInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new Reflection();
            }

            @Override
            public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                // Writes go in field-number order and only for fields whose presence bit is set.
                // An unset message field writes nothing at all, not an empty message.
                if ((bitField0_ & 1) != 0) {
                    output.L1(1, getAlpha());
                }
                if ((bitField0_ & 2) != 0) {
                    output.L1(2, getPos());
                }
                if ((bitField0_ & 4) != 0) {
                    output.L1(3, getDistance());
                }
                if ((bitField0_ & 8) != 0) {
                    output.L1(4, getScale());
                }
                // The raw int is written, so an enum number not known here is kept as is when
                // written again.
                if ((bitField0_ & 0x10) != 0) {
                    output.h(5, preset_);
                }
                if ((bitField0_ & 0x20) != 0) {
                    output.h(6, useParentProps_);
                }
                if ((bitField0_ & 0x40) != 0) {
                    output.writeBool(7, hidden_);
                }
                // Unknown fields always come last so unrecognized data read earlier is preserved.
                unknownFields.writeTo(output);
            }

            public static final class Range extends GeneratedMessageV3
                    implements RangeOrBuilder {
                public static final int END_FIELD_NUMBER = 2;
                public static final int ST_FIELD_NUMBER = 1;
                private static final long serialVersionUID = 0L;
                /**
                 * The shared default instance has no fields set. toBuilder and mergeFrom compare
                 * against it by identity.
                 */
                private static final Range DEFAULT_INSTANCE = new Range();
                private static final com.google.protobuf.Parser<Range>
                        PARSER = new com.google.protobuf.b_2<Range>(0) {
                    @Override
                    public Range parsePartialFrom(com.google.protobuf.CodedInputStream input,
                                                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new Range(input, extensionRegistry, null);
                    }
                };
                private byte memoizedIsInitialized = -1;
                private int bitField0_;
                private float end_;
                private float st_;

                /**
                 * This public constructor only forwards to the private parser constructor; the
                 * marker argument is ignored.
                 */
                public Range(com.google.protobuf.CodedInputStream input,
                             com.google.protobuf.ExtensionRegistryLite extensionRegistry,
                             AccessMarker marker)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    this(input, extensionRegistry);
                }

                public static Range.Builder newBuilder() {
                    // Builders start from the default instance, which toBuilder turns into an
                    // empty builder without copying.
                    return DEFAULT_INSTANCE.toBuilder();
                }

                public static Range parseDelimitedFrom(InputStream stream) throws IOException {
                    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream);
                }

                public static Range parseFrom(ByteBuffer buffer)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(buffer);
                }

                /**
                 * The marker is ignored; this exists so buildPartial can reach the private builder
                 * constructor.
                 */
                public Range(GeneratedMessageV3.Builder builder, AccessMarker marker) {
                    this(builder);
                }

                public static Range.Builder newBuilder(Range range) {
                    // The new builder starts empty and takes only the fields present in range.
                    return DEFAULT_INSTANCE.toBuilder().mergeFrom(range);
                }

                public static Range parseFrom(ByteBuffer buffer,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(buffer, extensionRegistry);
                }

                private Range(GeneratedMessageV3.Builder<?> builder) {
                    super(builder);
                }

                public static Range parseDelimitedFrom(InputStream stream,
                                                       com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
                }

                public static Range parseFrom(ByteString string)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(string);
                }

                @Override
                public Range getDefaultInstanceForType() {
                    return DEFAULT_INSTANCE;
                }

                @Override
                public Range.Builder toBuilder() {
                    // The default instance has nothing to merge, so it gets an empty builder and
                    // skips the copy.
                    if (this == DEFAULT_INSTANCE) {
                        return new Range.Builder((AccessMarker) null);
                    }
                    return new Range.Builder((AccessMarker) null).mergeFrom(this);
                }

                public static Range parseFrom(ByteString string,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(string, extensionRegistry);
                }

                @Override
                public Range.Builder newBuilderForType() {
                    return newBuilder();
                }

                private Range() {}

                public static Range parseFrom(byte[] bytes)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(bytes);
                }

                @Override
                public Range.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                    // A builder with a parent reports its changes to that parent, so edits to a
                    // nested Range reach the enclosing builder.
                    return new Range.Builder(parent, null);
                }

                public static Range parseFrom(byte[] bytes,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(bytes, extensionRegistry);
                }

                private Range(com.google.protobuf.CodedInputStream input,
                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    this();
                    // A null registry is rejected up front rather than partway through reading
                    // unknown fields.
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder =
                            com.google.protobuf.UnknownFieldSet.newBuilder();
                    // Reads tagged fields until the end of input; unrecognized tags are kept as unknown fields.
                    int done = 0;
                    while (done == 0) {
                        try {
                            try {
                                int tag = input.readTag();
                                // A tag of 0 means the input is exhausted, so the loop ends. It
                                // also ends when parseUnknownField returns false, which stops
                                // reading at that tag.
                                if (tag != 0) {
                                    // Tag 13 is field 1 with wire type 5 (fixed32), since (1 << 3)
                                    // | 5 = 13; a float sent under any other wire type for field 1
                                    // falls through to the unknown-field path instead of filling
                                    // st_.
                                    if (tag == 13) {
                                        // The presence bit is set before the read, so a float that
                                        // fails to read still leaves hasSt true on the unfinished
                                        // message carried by the exception.
                                        bitField0_ |= 1;
                                        st_ = input.readFloat();
                                        continue;
                                    }
                                    // Tag 21 is field 2 with wire type 5, since (2 << 3) | 5 = 21;
                                    // this keeps end_ tied to END_FIELD_NUMBER.
                                    if (tag == 21) {
                                        bitField0_ |= 2;
                                        end_ = input.readFloat();
                                        continue;
                                    }
                                    if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                                // The partly filled message rides on the exception, so a Builder's
                                // mergeFrom can merge the fields read before the failure.
                                throw e.setUnfinishedMessage(this);
                            } catch (IOException e) {
                                // Plain IO failures are wrapped so every read error reaches
                                // callers as InvalidProtocolBufferException carrying the partial
                                // message.
                                com.google.protobuf.InvalidProtocolBufferException exception =
                                        new com.google.protobuf.InvalidProtocolBufferException(e);
                                exception.unfinishedMessage = this;
                                throw exception;
                            }
                        } catch (Throwable e) {
                            unknownFields = unknownFieldsBuilder.build();
                            makeExtensionsImmutable();
                            throw e;
                        }
                    }
                    unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }

                public static Range parseFrom(InputStream stream) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, stream);
                }

                public static Range parseFrom(InputStream stream,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, stream, extensionRegistry);
                }

                public static Range parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input);
                }

                public static Range parseFrom(com.google.protobuf.CodedInputStream input,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
                }

                public static boolean usesFieldBuildersAlways() {
                    return GeneratedMessageV3.alwaysUseFieldBuilders;
                }

                // Static setters used by Builder.buildPartial to fill in the private state.
                public static void assignBitField0(Range range, int bitField0_) {
                    range.bitField0_ = bitField0_;
                }

                public static void assignEnd(Range range, float end_) {
                    range.end_ = end_;
                }

                public static void assignSt(Range range, float st_) {
                    range.st_ = st_;
                }

                public static com.google.protobuf.Parser internalParser() {
                    return PARSER;
                }

                public static Range getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return EffectsProtos.getReflectionRangeDescriptor();
                }

                public static com.google.protobuf.Parser<Range> parser() {
                    return PARSER;
                }

                @Override
                public boolean equals(Object o) {
                    if (o == this) {
                        return true;
                    }
                    if (!(o instanceof Range)) {
                        // A non-Range object is handed to the superclass comparison instead of
                        // returning false.
                        return super.equals(o);
                    }
                    Range range = (Range) o;
                    // Presence is compared before values, so a field explicitly set to 0.0 is not
                    // equal to an unset one.
                    if (hasSt() != range.hasSt()) {
                        return false;
                    }
                    // Floats are compared by their bit patterns, so NaN equals NaN and 0.0 differs
                    // from -0.0. This matches hashCode, which also hashes floatToIntBits.
                    if (hasSt() && Float.floatToIntBits(getSt()) != Float.floatToIntBits(range.getSt())) {
                        return false;
                    }
                    if (hasEnd() != range.hasEnd()) {
                        return false;
                    }
                    if (hasEnd() && Float.floatToIntBits(getEnd()) != Float.floatToIntBits(range.getEnd())) {
                        return false;
                    }
                    if (!unknownFields.equals(range.unknownFields)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public float getEnd() {
                    return end_;
                }

                @Override
                public com.google.protobuf.Parser<Range> getParserForType() {
                    return PARSER;
                }

                @Override
                public int getSerializedSize() {
                    // A memoized size of -1 means not yet computed. The message is immutable once
                    // built, so the cached size stays valid.
                    int memoizedSize = this.memoizedSize;
                    if (memoizedSize != -1) {
                        return memoizedSize;
                    }
                    int size;
                    if ((bitField0_ & 1) != 0) {
                        // Each present float costs a one-byte tag plus four bytes, so a Range with
                        // both fields set has 10 bytes plus its unknown fields.
                        size = com.google.protobuf.CodedOutputStream.computeFloatSize(1, st_);
                    } else {
                        size = 0;
                    }
                    // End is added only when its presence bit is set, matching what writeTo emits.
                    int total = (bitField0_ & 2) != 0
                            ? size + com.google.protobuf.CodedOutputStream.computeFloatSize(2, end_)
                            : size;
                    return this.memoizedSize = unknownFields.getSerializedSize() + total;
                }

                @Override
                public float getSt() {
                    return st_;
                }

                @Override
                public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
                    return unknownFields;
                }

                @Override
                public boolean hasEnd() {
                    return (bitField0_ & 2) != 0;
                }

                @Override
                public boolean hasSt() {
                    return (bitField0_ & 1) != 0;
                }

                @Override
                public int hashCode() {
                    // A hash of 0 counts as not yet computed, so a message whose hash really is 0
                    // recomputes it on every call.
                    int memoizedHashCode = this.memoizedHashCode;
                    if (memoizedHashCode != 0) {
                        return memoizedHashCode;
                    }
                    // Each present field is mixed in with its field number, so equal values in
                    // different fields give different hashes. Unset fields add nothing.
                    int hash = getDescriptor().hashCode() + 779;
                    if (hasSt()) {
                        hash = hashing.HashMixer.mix(hash, 37, 1, 53) + Float.floatToIntBits(getSt());
                    }
                    int result = (hasEnd()
                            ? hashing.HashMixer.mix(hash, 37, 2, 53) + Float.floatToIntBits(getEnd())
                            : hash) * 29;
                    // Unknown fields are part of the hash, just as equals compares them.
                    return this.memoizedHashCode = unknownFields.hashCode() + result;
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = EffectsProtos.getReflectionRangeFieldAccessorTable();
                    table.ensureFieldAccessorsInitialized(Range.class, Range.Builder.class);
                    return table;
                }

                @Override
                public final boolean isInitialized() {
                    // The memo is -1 until first checked. With no required fields the answer is
                    // always true, and it is cached as 1.
                    byte memoizedIsInitialized = this.memoizedIsInitialized;
                    if (memoizedIsInitialized == 1) {
                        return true;
                    }
                    if (memoizedIsInitialized == 0) {
                        return false;
                    }
                    this.memoizedIsInitialized = 1;
                    return true;
                }

                @Override
                public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                    return new Range();
                }

                @Override
                public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                    // Fields are written in field-number order and only when present, followed by
                    // the unknown fields, so parsing and rewriting keeps unrecognized data.
                    if ((bitField0_ & 1) != 0) {
                        output.writeFloat(1, st_);
                    }
                    if ((bitField0_ & 2) != 0) {
                        output.writeFloat(2, end_);
                    }
                    unknownFields.writeTo(output);
                }

                public static final class Builder extends
                        GeneratedMessageV3.Builder<Range.Builder> implements RangeOrBuilder {
                    private int bitField0_;
                    private float end_;
                    private float st_;

                    public Builder(GeneratedMessageV3.BuilderParent parent, AccessMarker marker) {
                        this(parent);
                    }

                    public Builder(AccessMarker marker) {
                        this();
                    }

                    private Builder() {
                        maybeForceBuilderInitialization();
                    }

                    @Override
                    public Range.Builder addRepeatedField(
                            Descriptors.FieldDescriptor field,
                            Object value) {
                        return super.addRepeatedField(field, value);
                    }

                    @Override
                    public Range build() {
                        Range result = buildPartial();
                        // Range has no required fields, so this check never throws for Range.
                        // build and buildPartial give the same result here.
                        if (!result.isInitialized()) {
                            throw AbstractMessage.Builder.newUninitializedMessageException(result);
                        }
                        return result;
                    }

                    @Override
                    public Range buildPartial() {
                        Range result = new Range(this, null);
                        // Only fields whose presence bit is set in the builder are copied, and the
                        // result gets a fresh mask holding just those bits. With only st set, the
                        // mask is 1 and end_ stays 0.0F with hasEnd false.
                        int bitField0_ = this.bitField0_;
                        int toBitField0;
                        if ((bitField0_ & 1) != 0) {
                            Range.assignSt(result, st_);
                            toBitField0 = 1;
                        } else {
                            toBitField0 = 0;
                        }
                        if ((bitField0_ & 2) != 0) {
                            Range.assignEnd(result, end_);
                            toBitField0 |= 2;
                        }
                        // The mask is assigned last, after the values, so has-checks on the result
                        // match exactly the values copied.
                        Range.assignBitField0(result, toBitField0);
                        onBuilt();
                        return result;
                    }

                    @Override
                    public Range.Builder clearField(
                            Descriptors.FieldDescriptor field) {
                        return super.clearField(field);
                    }

                    @Override
                    public Range getDefaultInstanceForType() {
                        return Range.getDefaultInstance();
                    }

                    @Override
                    public Range.Builder setField(
                            Descriptors.FieldDescriptor field,
                            Object value) {
                        return super.setField(field, value);
                    }

                    @Override
                    public Range.Builder setRepeatedField(
                            Descriptors.FieldDescriptor field,
                            int index, Object value) {
                        return super.setRepeatedField(field, index, value);
                    }

                    @Override
                    public final Range.Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                        return super.setUnknownFields(unknownFields);
                    }

                    @Override
                    public Range.Builder clearOneof(
                            Descriptors.OneofDescriptor oneof) {
                        return super.clearOneof(oneof);
                    }

                    @Override
                    public final Range.Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                        return super.mergeUnknownFields(unknownFields);
                    }

                    private Builder(GeneratedMessageV3.BuilderParent parent) {
                        super(parent);
                        maybeForceBuilderInitialization();
                    }

                    @Override
                    public Range.Builder clear() {
                        super.clear();
                        st_ = 0.0F;
                        int bitField0_ = this.bitField0_;
                        end_ = 0.0F;
                        // Clearing with ~3 drops only bits 1 (st) and 2 (end). Any higher bits in
                        // the builder's mask are left untouched.
                        this.bitField0_ = bitField0_ & ~3;
                        return this;
                    }

                    @Override
                    public Range.Builder clone() {
                        return super.clone();
                    }

                    @Override
                    public Range.Builder mergeFrom(Message other) {
                        // A Range goes through the typed merge; any other Message uses the
                        // descriptor-based merge in the superclass.
                        if (other instanceof Range) {
                            return mergeFrom((Range) other);
                        }
                        super.mergeFrom(other);
                        return this;
                    }

                    public Range.Builder mergeFrom(Range other) {
                        // Merging the shared default instance changes nothing, so it returns early
                        // without calling onChanged.
                        if (other == Range.getDefaultInstance()) {
                            return this;
                        }
                        // Only fields present in other overwrite this builder. An absent field in
                        // other never clears a value already set here.
                        if (other.hasSt()) {
                            setSt(other.getSt());
                        }
                        if (other.hasEnd()) {
                            setEnd(other.getEnd());
                        }
                        // Unknown fields are merged, not replaced, so unknown data from both sides
                        // is kept.
                        mergeUnknownFields(other.unknownFields);
                        onChanged();
                        return this;
                    }

                    @Override
                    public Range.Builder mergeFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws IOException {
                        // The catch stores the unfinished message before rethrowing, so fields
                        // decoded before a failure are still merged into this builder, and then
                        // the original error is thrown.
                        Range partialMessage = null;
                        Range parsedMessage;
                        try {
                            try {
                                parsedMessage = (Range) Range.internalParser().parsePartialFrom(input, extensionRegistry);
                            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                                partialMessage = (Range) e.getUnfinishedMessage();
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            if (partialMessage != null) {
                                mergeFrom(partialMessage);
                            }
                            throw e;
                        }
                        // On success the whole parsed message is merged through mergeFrom(Range),
                        // with the same rule that only present fields overwrite.
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        return this;
                    }

                    public static final Descriptors.Descriptor getDescriptor() {
                        return EffectsProtos.getReflectionRangeDescriptor();
                    }

                    private void maybeForceBuilderInitialization() {
                        Range.usesFieldBuildersAlways();
                    }

                    /**
                     * Clearing resets both the presence bit and the value, so getEnd returns 0.0F
                     * and hasEnd is false afterwards.
                     */
                    public Range.Builder clearEnd() {
                        bitField0_ &= ~2;
                        end_ = 0.0F;
                        onChanged();
                        return this;
                    }

                    /**
                     * As with clearEnd, the value returns to 0.0F and the st bit is dropped.
                     */
                    public Range.Builder clearSt() {
                        bitField0_ &= ~1;
                        st_ = 0.0F;
                        onChanged();
                        return this;
                    }

                    @Override
                    public Descriptors.Descriptor getDescriptorForType() {
                        return EffectsProtos.getReflectionRangeDescriptor();
                    }

                    @Override
                    public float getEnd() {
                        return end_;
                    }

                    @Override
                    public float getSt() {
                        return st_;
                    }

                    @Override
                    public boolean hasEnd() {
                        return (bitField0_ & 2) != 0;
                    }

                    @Override
                    public boolean hasSt() {
                        return (bitField0_ & 1) != 0;
                    }

                    @Override
                    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                        GeneratedMessageV3.FieldAccessorTable table = EffectsProtos.getReflectionRangeFieldAccessorTable();
                        table.ensureFieldAccessorsInitialized(Range.class, Range.Builder.class);
                        return table;
                    }

                    @Override
                    public final boolean isInitialized() {
                        return true;
                    }

                    /**
                     * Setting always marks the field present, even for 0.0F, so an explicit zero
                     * is serialized and counts in equals.
                     */
                    public Range.Builder setEnd(float end_) {
                        bitField0_ |= 2;
                        this.end_ = end_;
                        onChanged();
                        return this;
                    }

                    /**
                     * Any float is accepted, including NaN and infinities; no range is enforced
                     * here.
                     */
                    public Range.Builder setSt(float st_) {
                        bitField0_ |= 1;
                        this.st_ = st_;
                        onChanged();
                        return this;
                    }
                }
            }

            public static final class Builder extends
                    GeneratedMessageV3.Builder<Reflection.Builder> implements ReflectionOrBuilder {
                /**
                 * Each message field is held either as a plain value or through its field builder
                 * once one is made; the plain value is used until then.
                 */
                private com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_;
                private Range alpha_;
                private int bitField0_;
                private com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_;
                private Distance distance_;
                private boolean hidden_;
                private com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_;
                private Range pos_;
                private com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_;
                private ScaleProtos.Scale scale_;
                /**
                 * Enum fields start at 0 in the builder, which is what the getters return while
                 * the field is unset.
                 */
                private int preset_ = 0;
                private int useParentProps_ = 0;

                public Builder(GeneratedMessageV3.BuilderParent parent, AccessMarker marker) {
                    this(parent);
                }
            }
        }
    }
}
