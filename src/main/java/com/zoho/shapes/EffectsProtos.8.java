package com.zoho.shapes;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import qa.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class EffectsProtos {

    public interface EffectsOrBuilder extends MessageOrBuilder {
        Effects.Reflection getReflection();

        Effects.ReflectionOrBuilder getReflectionOrBuilder();

        Effects.Shadow getShadow();

        Effects.ShadowOrBuilder getShadowOrBuilder();

        Effects.Shadow getShadows(int index);

        int getShadowsCount();

        List<Effects.Shadow> getShadowsList();

        Effects.ShadowOrBuilder getShadowsOrBuilder(int index);

        List<? extends Effects.ShadowOrBuilder> getShadowsOrBuilderList();

        boolean hasReflection();

        boolean hasShadow();
    }

    public static final class Effects extends GeneratedMessageV3 implements EffectsOrBuilder {
        private static final Parser<Effects> PARSER = new AbstractParser<Effects>() {
            public Effects parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Effects(input, extensionRegistry);
            }
        };
        /**
         * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        private int bitField0_;

        public static final class Skew extends GeneratedMessageV3 implements SkewOrBuilder {
            public static final int XANGLE_FIELD_NUMBER = 1;
            public static final int YANGLE_FIELD_NUMBER = 2;
            private static final long serialVersionUID = 0;
            private static final Skew DEFAULT_INSTANCE = new Skew();
            private static final Parser<Skew> PARSER = new AbstractParser<Skew>() {
                public Skew parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Skew(input, extensionRegistry);
                }
            };
            /**
             * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true; Skew has no
             * required fields, so it only ever becomes 1.
             */
            private byte memoizedIsInitialized = -1;
            /**
             * Presence bits: 0x1 means xAngle was set, 0x2 means yAngle was set. A field whose bit
             * is clear reads as 0.0f and is neither written nor compared.
             */
            private int bitField0_;
            private float yAngle_;
            private float xAngle_;

            private Skew(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            private Skew() {
            }

            // Reads fields until tag 0; tag 13 is field 1 (xAngle), tag 21 is field 2 (yAngle), both fixed32 floats.
            private Skew(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                // A null registry is rejected up front rather than failing later inside
                // parseUnknownField.
                if (extensionRegistry == null)
                    throw new NullPointerException();
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while (!done) {
                        int tag = input.readTag();

                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 13 is field 1 with wire type 5 (1 << 3 | 5 = 13), so xAngle is
                            // read as a 4-byte fixed32 float; a varint encoding of field 1 (tag 8)
                            // would go to the default branch instead.
                            case 13:
                                bitField0_ |= 1;
                                xAngle_ = input.readFloat();
                                break;
                            // Tag 21 is field 2 with wire type 5 (2 << 3 | 5 = 21); presence bit
                            // 0x2 is set before the read, so hasYAngle stays true even if the read
                            // then throws and the partial message is kept.
                            case 21:
                                bitField0_ |= 2;
                                yAngle_ = input.readFloat();
                                break;
                            default:
                                // Unrecognised tags are kept in unknownFields so they survive a
                                // round trip through writeTo; parseUnknownField returns false only
                                // for an end-group tag, which ends the loop like tag 0.
                                if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                                    break;
                                done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached so callers such as Builder.mergeFrom
                    // can still merge the fields read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    // Runs on success and on failure alike, so even an unfinished message carries
                    // the unknown fields collected so far.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return EffectsProtos.getSkewDescriptor();
            }

            public static Skew getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<Skew> parser() {
                return PARSER;
            }

            public static Skew parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Skew parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Skew parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Skew parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Skew parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Skew parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Skew parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Skew parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Skew parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static Skew parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static Skew parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Skew parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Skew prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public Skew getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * The default instance has no fields or unknown fields to copy, so an empty Builder is
             * equivalent and skips the merge.
             */
            public Builder toBuilder() {
                if (this == DEFAULT_INSTANCE)
                    return new Builder();
                else
                    return (new Builder()).mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder newBuilderForType(BuilderParent parent) {
                return new Builder(parent);
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                FieldAccessorTable table = EffectsProtos.getSkewFieldAccessorTable();
                table.ensureFieldAccessorsInitialized(Skew.class, Builder.class);
                return table;
            }

            public boolean hasXAngle() {
                return (bitField0_ & 0x1) != 0;
            }

            public float getXAngle() {
                return xAngle_;
            }

            public boolean hasYAngle() {
                return (bitField0_ & 0x2) != 0;
            }

            public float getYAngle() {
                return yAngle_;
            }

            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1)
                    return true;
                if (isInitialized == 0)
                    return false;
                // With no required fields every Skew is initialized, so the cache is simply set to
                // 1.
                memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Only fields whose presence bit is set are written, so an explicitly set 0.0f is
             * emitted but an unset field is not; unknown fields go last.
             */
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((bitField0_ & 0x1) != 0)
                    output.writeFloat(1, xAngle_);
                if ((bitField0_ & 0x2) != 0)
                    output.writeFloat(2, yAngle_);
                unknownFields.writeTo(output);
            }

            /**
             * The size is cached in memoizedSize (-1 until computed); this is valid because a
             * built Skew never changes. Each set float costs 5 bytes (1 tag byte + 4 data bytes),
             * so both set with no unknown fields gives 10.
             */
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1)
                    return size;
                size = 0;
                if ((bitField0_ & 0x1) != 0)
                    size += CodedOutputStream.computeFloatSize(1, xAngle_);
                if ((bitField0_ & 0x2) != 0)
                    size += CodedOutputStream.computeFloatSize(2, yAngle_);
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }

            public boolean equals(Object obj) {
                if (obj == this)
                    return true;
                // A non-Skew falls back to the superclass comparison instead of returning false
                // outright.
                if (!(obj instanceof Skew))
                    return super.equals(obj);
                Skew other = (Skew) obj;
                if (hasXAngle() != other.hasXAngle())
                    return false;
                // Floats are compared by bit pattern, so NaN equals NaN with the same bits, while
                // 0.0f and -0.0f differ; this keeps equals consistent with hashCode.
                if (hasXAngle() && (Float.floatToIntBits(getXAngle()) != Float.floatToIntBits(other.getXAngle())))
                    return false;
                if (hasYAngle() != other.hasYAngle())
                    return false;
                if (hasYAngle() && (Float.floatToIntBits(getYAngle()) != Float.floatToIntBits(other.getYAngle())))
                    return false;
                if (!unknownFields.equals(other.unknownFields))
                    return false;
                return true;
            }

            public int hashCode() {
                // A zero value means not yet computed; a hash that really comes out as 0 is
                // recomputed on every call but stays correct.
                int hash = memoizedHashCode;
                if (hash != 0)
                    return hash;
                hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (hasXAngle()) {
                    // The field number is mixed in before the value, so the same angle stored in
                    // xAngle or in yAngle gives different hashes.
                    hash = HashCombiner.combine(hash, 37, 1, 53) + Float.floatToIntBits(getXAngle());
                }
                if (hasYAngle()) {
                    hash = HashCombiner.combine(hash, 37, 2, 53) + Float.floatToIntBits(getYAngle());
                }
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            public Object newInstance(UnusedPrivateParameter unused) {
                return new Skew();
            }

            public Parser<Skew> getParserForType() {
                return PARSER;
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SkewOrBuilder {
                private int bitField0_;
                private float xAngle_;
                private float yAngle_;

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                public static Descriptors.Descriptor getDescriptor() {
                    return EffectsProtos.getSkewDescriptor();
                }

                private void maybeForceBuilderInitialization() {
                    if (alwaysUseFieldBuilders)
                    {
                    }
                }

                public Builder clear() {
                    super.clear();
                    xAngle_ = 0;
                    // Clearing the presence bit as well as the value makes hasXAngle false, so the
                    // field is not written on serialisation.
                    bitField0_ = (bitField0_ & ~0x1);
                    yAngle_ = 0;
                    bitField0_ = (bitField0_ & ~0x2);
                    return this;
                }

                public Descriptors.Descriptor getDescriptorForType() {
                    return EffectsProtos.getSkewDescriptor();
                }

                public Skew getDefaultInstanceForType() {
                    return Skew.getDefaultInstance();
                }

                public Skew build() {
                    Skew result = buildPartial();
                    if (!result.isInitialized())
                        throw newUninitializedMessageException(result);
                    return result;
                }

                /**
                 * Copies only the fields whose presence bit is set into a fresh Skew; the result's
                 * bits mirror the builder's, so unset fields stay unset and read 0.0f.
                 */
                public Skew buildPartial() {
                    Skew result = new Skew(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 0x1) != 0) {
                        result.xAngle_ = xAngle_;
                        to_bitField0_ |= 0x1;
                    }
                    if ((from_bitField0_ & 0x2) != 0) {
                        result.yAngle_ = yAngle_;
                        to_bitField0_ |= 0x2;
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
                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                public FieldAccessorTable internalGetFieldAccessorTable() {
                    FieldAccessorTable table = EffectsProtos.getSkewFieldAccessorTable();
                    table.ensureFieldAccessorsInitialized(Skew.class, Builder.class);
                    return table;
                }

                public boolean hasXAngle() {
                    return (bitField0_ & 0x1) != 0;
                }

                public float getXAngle() {
                    return xAngle_;
                }

                public boolean hasYAngle() {
                    return (bitField0_ & 0x2) != 0;
                }

                public float getYAngle() {
                    return yAngle_;
                }

                public final boolean isInitialized() {
                    return true;
                }

                public Builder mergeFrom(Skew other) {
                    // Merging the default instance changes nothing, so the method returns early
                    // and skips onChanged.
                    if (other == Skew.getDefaultInstance())
                        return this;
                    // Only fields present in other overwrite this builder; an absent field leaves
                    // the builder's current value alone.
                    if (other.hasXAngle())
                        setXAngle(other.getXAngle());
                    if (other.hasYAngle())
                        setYAngle(other.getYAngle());
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    Skew parsedMessage = null;

                    try {
                        // On a parse error the partial message is still merged in the finally
                        // block before the exception goes on, so fields read before the failure
                        // are kept.
                        parsedMessage = (Skew) Skew.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Skew) e.getUnfinishedMessage();
                        // The IOException wrapped by the parser is rethrown as is, so callers see
                        // the original I/O failure.
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null)
                            mergeFrom(parsedMessage);
                    }
                    return this;
                }

                public Builder mergeFrom(Message other) {
                    // Another Skew takes the typed, field-by-field merge; any other message goes
                    // through the reflective merge in the superclass.
                    if (other instanceof Skew)
                        return mergeFrom((Skew) other);
                    else
                        super.mergeFrom(other);
                    return this;
                }

                /**
                 * Setting any value, 0.0f included, marks the field present, so it is serialized
                 * and counted by equals and hashCode.
                 */
                public Builder setXAngle(float value) {
                    bitField0_ |= 0x1;
                    xAngle_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearXAngle() {
                    bitField0_ = (bitField0_ & ~0x1);
                    xAngle_ = 0;
                    onChanged();
                    return this;
                }

                public Builder setYAngle(float value) {
                    bitField0_ |= 0x2;
                    yAngle_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearYAngle() {
                    bitField0_ = (bitField0_ & ~0x2);
                    yAngle_ = 0;
                    onChanged();
                    return this;
                }

                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
            }
        }

        public interface SkewOrBuilder extends MessageOrBuilder {
            float getXAngle();

            float getYAngle();

            boolean hasXAngle();

            boolean hasYAngle();
        }
    }
}
