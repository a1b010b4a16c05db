/*
 * Defines the protobuf message AnimationRepeat, which holds an optional repeat type enum (field 1)
 * and an optional int32 repeat count (field 2), along with its Builder, its enum and the static
 * descriptor setup. Bytes are read by the private parsing constructor, which PARSER and the static
 * parseFrom overloads reach. They are written by writeTo, whose size getSerializedSize predicts
 * and caches. Presence of each field is tracked by bits 1 and 2 of bitField0_ in both the message
 * and the Builder, and buildPartial copies values and bits from builder to message through the
 * package-private assign helpers. The static block must run before any descriptor or reflection
 * call, since getDescriptor and the accessor table read the fields it sets.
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
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.ProtoExtensionsProtos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AnimationRepeatProtos {
    /**
     * Set once in the static block; the message and enum descriptor lookups lead back to this
     * field or to the two fields below.
     */
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_AnimationRepeat_descriptor;
    /**
     * Maps the message and Builder classes to the descriptor's fields by the camel-case names
     * given in the static block, so that reflective get and set calls work.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_AnimationRepeat_fieldAccessorTable;

    public static final class AnimationRepeat extends GeneratedMessageV3 implements AnimationRepeatOrBuilder {
        public static final int REPEATCOUNT_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty message returned by getDefaultInstance; toBuilder and Builder.mergeFrom
         * compare against it by identity to skip copying.
         */
        private static final AnimationRepeat DEFAULT_INSTANCE = new AnimationRepeat();
        /**
         * Parses without checking initialization; the static parseFrom helpers go through this
         * parser, and on bad input the thrown exception carries the partly read message.
         */
        private static final Parser<AnimationRepeat> PARSER = new AbstractParser<AnimationRepeat>() {
            @Override
            public AnimationRepeat parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new AnimationRepeat(codedInputStream, extensionRegistryLite, null);
            }
        };
        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means initialized, 0 means not.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Presence bits: 1 means type was set and 2 means repeatCount was set; a field whose bit
         * is clear is not written, hashed or compared.
         */
        private int bitField0_;
        private int repeatCount_;
        /**
         * Raw enum number kept as an int, so numbers outside the known constants survive a parse
         * and re-serialize unchanged.
         */
        private int type_;

        /**
         * Values arrive afterwards from Builder.buildPartial through the assign helpers; the
         * superclass constructor takes the builder's unknown fields.
         */
        private AnimationRepeat(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Returns a builder preloaded with the given message's present fields and unknown fields.
         */
        public static Builder newBuilder(AnimationRepeat animationRepeat) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(animationRepeat);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow each other in one stream.
         */
        public static AnimationRepeat parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static AnimationRepeat parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        /**
         * Package-private setters that let Builder.buildPartial fill a new message, since the
         * fields themselves are private.
         */
        static void assignRepeatCount(AnimationRepeat animationRepeat, int value) {
            animationRepeat.repeatCount_ = value;
        }

        static void assignType(AnimationRepeat animationRepeat, int value) {
            animationRepeat.type_ = value;
        }

        static void assignBitField0(AnimationRepeat animationRepeat, int value) {
            animationRepeat.bitField0_ = value;
        }

        public static AnimationRepeat getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AnimationRepeatProtos.getAnimationRepeatDescriptor();
        }

        public static Parser<AnimationRepeat> parser() {
            return PARSER;
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            // A builder created with a parent reports its changes to that parent, which is how it
            // works when nested inside another message's builder.
            return new Builder(builderParent, (AccessMarker) null);
        }

        public static AnimationRepeat parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static AnimationRepeat parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        /**
         * Two messages are equal when the same fields are present, present fields hold equal
         * values and the unknown fields match; a value in an absent field is ignored, and objects
         * of another type are left to the superclass comparison.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AnimationRepeat)) {
                return super.equals(obj);
            }
            AnimationRepeat animationRepeat = (AnimationRepeat) obj;
            if (hasType() != animationRepeat.hasType()) {
                return false;
            }
            if (hasType() && this.type_ != animationRepeat.type_) {
                return false;
            }
            if (hasRepeatCount() != animationRepeat.hasRepeatCount()) {
                return false;
            }
            // Reached once repeatCount presence agrees on both sides; the count is compared only
            // when present, and then the unknown fields decide.
            if (!hasRepeatCount() || getRepeatCount() == animationRepeat.getRepeatCount()) {
                return this.unknownFields.equals(animationRepeat.unknownFields);
            }
            return false;
        }

        @Override
        public AnimationRepeat getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<AnimationRepeat> getParserForType() {
            return PARSER;
        }

        @Override
        public int getRepeatCount() {
            return this.repeatCount_;
        }

        @Override
        public int getSerializedSize() {
            // A memoizedSize of -1 means not yet computed; the message does not change after
            // construction, so the first result is reused.
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            // Example: type 1 and repeatCount 3 each take one tag byte plus one varint byte, so
            // the total is 4 bytes plus any unknown fields.
            int computeEnumSize = (this.bitField0_ & 1) != 0 ? 0 + CodedOutputStream.computeEnumSize(1, this.type_) : 0;
            if ((this.bitField0_ & 2) != 0) {
                computeEnumSize += CodedOutputStream.computeInt32Size(2, this.repeatCount_);
            }
            int serializedSize = computeEnumSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public AnimationRepeatType getType() {
            // A stored number outside 0 to 2, such as 7, gives UNRECOGNIZED here while
            // getTypeValue still returns 7.
            AnimationRepeatType valueOf = AnimationRepeatType.valueOf(this.type_);
            return valueOf == null ? AnimationRepeatType.UNRECOGNIZED : valueOf;
        }

        @Override
        public int getTypeValue() {
            return this.type_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasRepeatCount() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public boolean hasType() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed, so a hash that works out to exactly 0 is recomputed on
            // each call.
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // Each present field mixes in its field number times 37 and its value times 53, so the
            // same value in different fields hashes differently; absent fields add nothing, in
            // line with equals.
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasType()) {
                hashCode = (((hashCode * 37) + 1) * 53) + this.type_;
            }
            if (hasRepeatCount()) {
                hashCode = (((hashCode * 37) + 2) * 53) + getRepeatCount();
            }
            int combinedHashCode = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = combinedHashCode;
            return combinedHashCode;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable animationRepeatFieldAccessorTable = AnimationRepeatProtos.getAnimationRepeatFieldAccessorTable();
            // Binds the reflection accessors to the message and Builder classes on first use;
            // later calls return the same table.
            animationRepeatFieldAccessorTable.ensureFieldAccessorsInitialized(AnimationRepeat.class, Builder.class);
            return animationRepeatFieldAccessorTable;
        }

        @Override
        public final boolean isInitialized() {
            // No field is checked, so the first call stores 1 and returns true, and later calls
            // return the stored result.
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new AnimationRepeat();
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fields are written in field-number order, each only when its presence bit is set,
            // followed by any unknown fields kept from parsing.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputStream.writeEnum(1, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputStream.writeEnum(2, this.repeatCount_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Starting state for the default instance and for parsing: type_ 0 is NEXTCLICK and
         * repeatCount_ stays 0.
         */
        private AnimationRepeat() {
            this.type_ = 0;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it gets a blank builder.
            return this == DEFAULT_INSTANCE ? new Builder((AccessMarker) null) : new Builder((AccessMarker) null).mergeFrom(this);
        }

        public static AnimationRepeat parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        private AnimationRepeat(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            // Fails with a NullPointerException when the registry is null.
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag is the field number shifted left by three plus the wire type: 8 is
                        // field 1 as a varint, 16 is field 2 as a varint, and 0 means the input
                        // has ended.
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                // The number is stored without checking it against the known enum
                                // constants.
                                int readEnum = codedInputStream.readEnum();
                                this.bitField0_ |= 1;
                                this.type_ = readEnum;
                                continue;
                            }
                            if (readTag == 16) {
                                this.bitField0_ |= 2;
                                this.repeatCount_ = codedInputStream.readInt32();
                                continue;
                            }
                            // Fields this message does not declare go into the unknown-field set;
                            // a false result, such as an end-group tag, stops the loop.
                            if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message so a caller such as Builder.mergeFrom
                        // can keep what was read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException ioException) {
                        throw new InvalidProtocolBufferException(ioException).setUnfinishedMessage(this);
                    }
                } catch (Throwable throwable) {
                    // The unknown fields are attached even on failure, so the partial message
                    // carried by the exception holds everything read so far.
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw throwable;
                }
            }
            // Normal end of input: the collected unknown fields are frozen into the message.
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public static AnimationRepeat parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static AnimationRepeat parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static AnimationRepeat parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static AnimationRepeat parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static AnimationRepeat parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static AnimationRepeat parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static AnimationRepeat parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AnimationRepeatOrBuilder {
            private int bitField0_;
            private int repeatCount_;
            private int type_ = 0;

            /**
             * Public constructors ignore the marker argument and forward to the private
             * constructors.
             */
            public Builder(GeneratedMessageV3.BuilderParent builderParent, AccessMarker marker) {
                this(builderParent);
            }

            public Builder(AccessMarker marker) {
                this();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public AnimationRepeat build() {
                // Checks isInitialized, which tests no fields, and then returns the same object
                // that buildPartial produced.
                AnimationRepeat buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public AnimationRepeat buildPartial() {
                // Copies the builder's int values and presence bits into a new message, so later
                // builder changes do not reach the built message.
                AnimationRepeat animationRepeat = new AnimationRepeat(this, (AccessMarker) null);
                int fromBitField0 = this.bitField0_;
                // Bit 1 is carried over as is; type_ is copied even when that bit is clear, in
                // which case it holds 0 from the field default or from clear.
                int toBitField0 = (fromBitField0 & 1) != 0 ? 0 | 1 : 0;
                AnimationRepeat.assignType(animationRepeat, this.type_);
                // repeatCount_ is copied only when set, so an unset count stays 0 in the message.
                if ((fromBitField0 & 2) != 0) {
                    AnimationRepeat.assignRepeatCount(animationRepeat, this.repeatCount_);
                    toBitField0 |= 2;
                }
                AnimationRepeat.assignBitField0(animationRepeat, toBitField0);
                onBuilt();
                return animationRepeat;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public AnimationRepeat getDefaultInstanceForType() {
                return AnimationRepeat.getDefaultInstance();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public Builder clear() {
                // -2 and -3 are the masks ~1 and ~2; they clear the type and repeatCount presence
                // bits after each value is reset to 0.
                super.clear();
                this.type_ = 0;
                this.bitField0_ &= -2;
                this.repeatCount_ = 0;
                this.bitField0_ &= -3;
                return this;
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder mergeFrom(Message message) {
                // A message of this same type takes the typed merge below; any other message goes
                // to the generic, descriptor-driven merge.
                if (message instanceof AnimationRepeat) {
                    return mergeFrom((AnimationRepeat) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder setRepeatCount(int value) {
                // Setting any value, 0 included, marks the field present, so it is then written,
                // hashed and compared.
                this.bitField0_ |= 2;
                this.repeatCount_ = value;
                onChanged();
                return this;
            }

            public Builder setType(AnimationRepeatType animationRepeatType) {
                // A null enum fails here with a NullPointerException before any state changes.
                animationRepeatType.getClass();
                this.bitField0_ |= 1;
                // getNumber throws for UNRECOGNIZED, so that constant cannot be set here;
                // setTypeValue takes a raw number instead.
                this.type_ = animationRepeatType.getNumber();
                onChanged();
                return this;
            }

            /**
             * Accepts any number, including ones outside the enum, which getType then reports as
             * UNRECOGNIZED.
             */
            public Builder setTypeValue(int value) {
                this.bitField0_ |= 1;
                this.type_ = value;
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                // On a parse error the partly read message is merged before the rethrow, so the
                // builder keeps the fields read before the failure.
                AnimationRepeat unfinishedMessage = null;
                AnimationRepeat parsedMessage;
                try {
                    try {
                        parsedMessage = AnimationRepeat.parser().parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (AnimationRepeat) e.getUnfinishedMessage();
                        // Rethrows the underlying IOException itself when the parse error wraps
                        // one.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw throwable;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            public Builder mergeFrom(AnimationRepeat animationRepeat) {
                // Present fields in the source overwrite this builder's values, absent ones leave
                // them as they are, and the source's unknown fields are added to the builder's
                // own.
                if (animationRepeat == AnimationRepeat.getDefaultInstance()) {
                    return this;
                }
                if (animationRepeat.hasType()) {
                    setType(animationRepeat.getType());
                }
                if (animationRepeat.hasRepeatCount()) {
                    setRepeatCount(animationRepeat.getRepeatCount());
                }
                mergeUnknownFields(animationRepeat.unknownFields);
                onChanged();
                return this;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return AnimationRepeatProtos.getAnimationRepeatDescriptor();
            }

            public Builder clearRepeatCount() {
                this.bitField0_ &= -3;
                this.repeatCount_ = 0;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.bitField0_ &= -2;
                this.type_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AnimationRepeatProtos.getAnimationRepeatDescriptor();
            }

            @Override
            public int getRepeatCount() {
                return this.repeatCount_;
            }

            @Override
            public AnimationRepeatType getType() {
                AnimationRepeatType valueOf = AnimationRepeatType.valueOf(this.type_);
                return valueOf == null ? AnimationRepeatType.UNRECOGNIZED : valueOf;
            }

            @Override
            public int getTypeValue() {
                return this.type_;
            }

            @Override
            public boolean hasRepeatCount() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public boolean hasType() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable animationRepeatFieldAccessorTable = AnimationRepeatProtos.getAnimationRepeatFieldAccessorTable();
                animationRepeatFieldAccessorTable.ensureFieldAccessorsInitialized(AnimationRepeat.class, Builder.class);
                return animationRepeatFieldAccessorTable;
            }

            /**
             * Returns true without any check, matching the message's isInitialized.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = AnimationRepeat.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
        }

        public enum AnimationRepeatType implements ProtocolMessageEnum {
            NEXTCLICK(0),
            NEXTSLIDE(1),
            REPEATCOUNT(2),
            UNRECOGNIZED(-1);

            /**
             * Lets the protobuf runtime turn wire numbers into constants through forNumber.
             */
            private static final Internal.EnumLiteMap<AnimationRepeatType> internalValueMap = new Internal.EnumLiteMap<AnimationRepeatType>() {
                @Override
                public AnimationRepeatType findValueByNumber(int number) {
                    return AnimationRepeatType.forNumber(number);
                }
            };
            /**
             * Cached copy of values(), indexed in valueOf by the descriptor's value index.
             */
            private static final AnimationRepeatType[] VALUES = values();
            public static final int NEXTCLICK_VALUE = 0;
            public static final int NEXTSLIDE_VALUE = 1;
            public static final int REPEATCOUNT_VALUE = 2;
            private final int value;

            private AnimationRepeatType(int i) {
                this.value = i;
            }

            /**
             * Returns null rather than UNRECOGNIZED for any number other than 0, 1 or 2; getType
             * in the message and the Builder turns that null into UNRECOGNIZED.
             */
            public static AnimationRepeatType forNumber(int i) {
                if (i == 0) {
                    return NEXTCLICK;
                }
                if (i == 1) {
                    return NEXTSLIDE;
                }
                if (i != 2) {
                    return null;
                }
                return REPEATCOUNT;
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                // The repeat type is the first enum nested in the message descriptor.
                return (Descriptors.EnumDescriptor) AnimationRepeat.getDescriptor().getEnumTypes().get(0);
            }

            public static Internal.EnumLiteMap<AnimationRepeatType> internalGetValueMap() {
                return internalValueMap;
            }

            @Deprecated
            public static AnimationRepeatType valueOf(int i) {
                return forNumber(i);
            }

            public static AnimationRepeatType valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
                if (enumValueDescriptor.getType() == getDescriptor()) {
                    // An index of -1 marks a value that the descriptor does not list; any other
                    // index must match the declaration order of the constants.
                    return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[enumValueDescriptor.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            @Override
            public final int getNumber() {
                // UNRECOGNIZED stands for any number outside the known set, so it has no single
                // number to report.
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                if (this != UNRECOGNIZED) {
                    // Uses the ordinal as the index, which relies on the constants being declared
                    // in the same order as the descriptor's values.
                    return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
                }
                throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
            }
        }

        /**
         * Entry point used by PARSER; the marker argument is ignored and the private parsing
         * constructor does the work.
         */
        public AnimationRepeat(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, AccessMarker marker) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        /**
         * Entry point used by Builder.buildPartial; the marker argument is ignored.
         */
        public AnimationRepeat(GeneratedMessageV3.Builder builder, AccessMarker marker) {
            this((GeneratedMessageV3.Builder<?>) builder);
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so callers can read fields from either
     * without building.
     */
    public interface AnimationRepeatOrBuilder extends MessageOrBuilder {
        int getRepeatCount();

        AnimationRepeat.AnimationRepeatType getType();

        int getTypeValue();

        boolean hasRepeatCount();

        boolean hasType();
    }

    static {
        // Builds the file descriptor with ProtoExtensionsProtos as its dependency, so that class
        // is initialized first.
        Descriptors.FileDescriptor build = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[]{ProtoExtensionsProtos.getFileDescriptor()});
        descriptor = build;
        // The message is the first type declared in the file descriptor.
        Descriptors.Descriptor messageDescriptor = (Descriptors.Descriptor) build.getMessageTypes().get(0);
        internal_static_com_zoho_shapes_AnimationRepeat_descriptor = messageDescriptor;
        // Camel-case names from which the generated getters and setters, such as getType and
        // setRepeatCount, are found by reflection.
        internal_static_com_zoho_shapes_AnimationRepeat_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, new String[]{"Type", "RepeatCount", "Type", "RepeatCount"});
        // Registers the shared extension and re-reads the descriptor's options with it, so custom
        // options defined by that extension can be read from the descriptors.
        ExtensionRegistry newInstance = ExtensionRegistry.newInstance();
        newInstance.add(ProtoExtensionsProtos.extension);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, newInstance);
        Descriptors.FileDescriptor protoExtensionsDescriptor = ProtoExtensionsProtos.fileDescriptor;
    }

    private AnimationRepeatProtos() {
    }

    public static Descriptors.Descriptor getAnimationRepeatDescriptor() {
        return internal_static_com_zoho_shapes_AnimationRepeat_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getAnimationRepeatFieldAccessorTable() {
        return internal_static_com_zoho_shapes_AnimationRepeat_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    /**
     * Empty, so calling it adds no extensions to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }
}
