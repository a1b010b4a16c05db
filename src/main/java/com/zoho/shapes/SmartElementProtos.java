/*
 * Defines the protobuf message SmartElement, which holds one optional enum field: the smart shape
 * geometry type at field number 1. It also provides the message's builder, parser and descriptor
 * wiring. The static block looks up the message descriptor and builds the reflection accessor
 * table that both the message and its Builder use. Bytes are decoded by the private stream
 * constructor behind PARSER and encoded back by writeTo and getSerializedSize. Both sides track
 * presence of the field in bit 0 of bitField0_. SmartElement exposes no setters, so all changes go
 * through Builder, whose buildPartial copies its state into a new message.
 */
package com.zoho.shapes;

import Show.Fields;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import hashing.HashCombiner;

public final class SmartElementProtos {
    /**
     * Descriptor of the message type, set once in the static block and returned by
     * SmartElement.getDescriptor and by the Builder.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_SmartElement_descriptor;
    /**
     * Reflection accessor table shared by the message and its Builder. Its accessors are bound on
     * demand in internalGetFieldAccessorTable.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_SmartElement_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[]{Fields.getDescriptor()});

    static {
        // Takes the first message type of the file descriptor as SmartElement's descriptor.
        Descriptors.Descriptor messageDescriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_zoho_shapes_SmartElement_descriptor = messageDescriptor;
        String[] fieldNames = {"SmartElementType", "SmartElementType"};
        internal_static_com_zoho_shapes_SmartElement_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, fieldNames);
        Descriptors.FileDescriptor fieldsDescriptor = Fields.descriptor;
    }

    private SmartElementProtos() {
    }

    /**
     * No extensions are registered, so this does nothing. The ExtensionRegistry overload simply
     * forwards here.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class SmartElement extends GeneratedMessageV3 implements SmartElementOrBuilder {
        /**
         * Field number 1 is the one the parser matches as tag 8 and the one writeTo emits.
         */
        public static final int SMARTELEMENTTYPE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty message with no field set and type value 0. It is returned by
         * getDefaultInstance and is the starting point of newBuilder.
         */
        private static final SmartElement DEFAULT_INSTANCE = new SmartElement();
        /**
         * Every parseFrom overload goes through this parser, which builds the message with the
         * stream constructor.
         */
        private static final Parser<SmartElement> PARSER = new AbstractParser<SmartElement>() {
            @Override
            public SmartElement parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new SmartElement(codedInputStream, extensionRegistryLite);
            }
        };
        /**
         * Bit 0 (value 1) records whether smartElementType_ was set or parsed. No other bit of
         * this field is used.
         */
        private int bitField0_;
        /**
         * Cache for isInitialized: -1 means not yet checked and 1 means the check passed.
         */
        private byte memoizedIsInitialized;
        /**
         * Raw enum number, kept as an int so a number without a matching constant is still stored
         * and written back unchanged.
         */
        private int smartElementType_;

        private SmartElement(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private SmartElement() {
            this.memoizedIsInitialized = -1;
            this.smartElementType_ = 0;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SmartElement();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tag/value pairs until tag 0 marks the end of input or parseUnknownField returns
         * false. Tag 8 is (field 1 << 3) | wire type 0, the varint enum. Any other tag goes into
         * the unknown-field set. A repeated field 1 overwrites the earlier value, so the last one
         * wins.
         */
        private SmartElement(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistryLite != null) {
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag != 0) {
                                if (readTag == 8) {
                                    int readEnum = codedInputStream.readEnum();
                                    this.bitField0_ |= 1;
                                    this.smartElementType_ = readEnum;
                                    continue;
                                } else if (parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches this partly filled message to the exception so callers such
                            // as Builder.mergeFrom can keep what was read before the error.
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            // Plain I/O errors are wrapped the same way, so callers only have to
                            // handle InvalidProtocolBufferException.
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable t) {
                        this.unknownFields = unknownFieldsBuilder.build();
                        makeExtensionsImmutable();
                        throw t;
                    }
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
                return;
            }
            // A null extension registry is rejected with NullPointerException before any byte is
            // read.
            throw new NullPointerException();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SmartElementProtos.internal_static_com_zoho_shapes_SmartElement_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SmartElementProtos.internal_static_com_zoho_shapes_SmartElement_fieldAccessorTable.ensureFieldAccessorsInitialized(SmartElement.class, Builder.class);
        }

        @Override
        public boolean hasSmartElementType() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getSmartElementTypeValue() {
            return this.smartElementType_;
        }

        @Override
        public Fields.GeometryField.PresetSmartShapeGeometry getSmartElementType() {
            // valueOf returns null for a number with no constant, for example one stored through
            // setSmartElementTypeValue. That case is mapped to UNRECOGNIZED, while
            // getSmartElementTypeValue still returns the raw number.
            Fields.GeometryField.PresetSmartShapeGeometry forNumber = Fields.GeometryField.PresetSmartShapeGeometry.valueOf(this.smartElementType_);
            return forNumber == null ? Fields.GeometryField.PresetSmartShapeGeometry.UNRECOGNIZED : forNumber;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so the check can only pass. The result is cached on the first
            // call.
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // The field is written only when its presence bit is set. An explicitly set 0 is
            // therefore written, while an unset field adds no bytes. Unknown fields are appended
            // after it.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputStream.writeEnum(1, this.smartElementType_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize stays -1 until computed, and the size is then cached. This is valid
            // because the message has no setters.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int fieldsSize = 0;
            if ((this.bitField0_ & 1) != 0) {
                // For example, type number 3 takes one tag byte plus one varint byte, giving 2
                // before any unknown-field bytes are added.
                fieldsSize = 0 + CodedOutputStream.computeEnumSize(1, this.smartElementType_);
            }
            int serializedSize = fieldsSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof SmartElement)) {
                // Objects that are not a SmartElement fall back to the superclass comparison.
                return super.equals(other);
            }
            SmartElement smartElement = (SmartElement) other;
            // Presence must match first, so a set 0 and an unset field are not equal even though
            // both read as 0.
            if (hasSmartElementType() != smartElement.hasSmartElementType()) {
                return false;
            }
            return (!hasSmartElementType() || this.smartElementType_ == smartElement.smartElementType_) && this.unknownFields.equals(smartElement.unknownFields);
        }

        @Override
        public int hashCode() {
            // A value of 0 means the hash has not been computed yet. The result is then cached.
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasSmartElementType()) {
                // Only a present field contributes its raw value, which matches equals ignoring
                // the value of an unset field.
                hashCode = HashCombiner.combine(hashCode, 37, 1, 53) + this.smartElementType_;
            }
            int result = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public static SmartElement parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (SmartElement) PARSER.parseFrom(byteBuffer);
        }

        public static SmartElement parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (SmartElement) PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static SmartElement parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (SmartElement) PARSER.parseFrom(byteString);
        }

        public static SmartElement parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (SmartElement) PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static SmartElement parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (SmartElement) PARSER.parseFrom(data);
        }

        public static SmartElement parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (SmartElement) PARSER.parseFrom(data, extensionRegistryLite);
        }

        /**
         * The InputStream and CodedInputStream forms go through parseWithIOException, so plain I/O
         * errors surface as IOException rather than being wrapped.
         */
        public static SmartElement parseFrom(InputStream inputStream) throws IOException {
            return (SmartElement) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static SmartElement parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (SmartElement) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        /**
         * Reads a varint length prefix first and then only that many bytes, so several messages
         * can be read one after another from one stream.
         */
        public static SmartElement parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (SmartElement) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static SmartElement parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (SmartElement) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static SmartElement parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (SmartElement) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static SmartElement parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (SmartElement) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Starts from the default instance, whose toBuilder skips the merge and hands back an
            // empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SmartElement smartElement) {
            // Copies the given message's set field and unknown fields into a fresh Builder.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(smartElement);
        }

        @Override
        public Builder toBuilder() {
            // There is nothing to copy from the default instance, so the merge is skipped.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static SmartElement getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SmartElement> parser() {
            return PARSER;
        }

        @Override
        public Parser<SmartElement> getParserForType() {
            return PARSER;
        }

        @Override
        public SmartElement getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable counterpart of SmartElement with the same presence bit. build and buildPartial
         * copy its state into a new message.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SmartElementOrBuilder {
            private int bitField0_;
            private int smartElementType_ = 0;

            public static final Descriptors.Descriptor getDescriptor() {
                return SmartElementProtos.internal_static_com_zoho_shapes_SmartElement_descriptor;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SmartElementProtos.internal_static_com_zoho_shapes_SmartElement_fieldAccessorTable.ensureFieldAccessorsInitialized(SmartElement.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.smartElementType_ = 0;
                // -2 has every bit set except bit 0, so this clears only the presence flag.
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SmartElementProtos.internal_static_com_zoho_shapes_SmartElement_descriptor;
            }

            @Override
            public SmartElement getDefaultInstanceForType() {
                return SmartElement.getDefaultInstance();
            }

            @Override
            public SmartElement build() {
                // Differs from buildPartial only by the isInitialized check. That check always
                // passes, because neither the message nor the Builder has a required field.
                SmartElement buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public SmartElement buildPartial() {
                SmartElement smartElement = new SmartElement(this);
                int bits = this.bitField0_;
                // Only the presence bit is carried over: bits 1 gives resultBits 1, and bits 0
                // gives 0.
                int resultBits = (bits & 1) == 0 ? 0 : 1;
                smartElement.smartElementType_ = this.smartElementType_;
                smartElement.bitField0_ = resultBits;
                onBuilt();
                return smartElement;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return (Builder) super.setField(fieldDescriptor, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder) super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder) super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
                return (Builder) super.setRepeatedField(fieldDescriptor, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return (Builder) super.addRepeatedField(fieldDescriptor, value);
            }

            @Override
            public Builder mergeFrom(Message message) {
                // Another SmartElement takes the typed merge below. Any other message is merged by
                // the library through reflection.
                if (message instanceof SmartElement) {
                    return mergeFrom((SmartElement) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(SmartElement smartElement) {
                // Merging the default instance changes nothing, so onChanged is not fired.
                if (smartElement == SmartElement.getDefaultInstance()) {
                    return this;
                }
                // Only a field that is present in the source overwrites this builder's value. An
                // unset source field leaves the builder's value as it is.
                if (smartElement.hasSmartElementType()) {
                    setSmartElementType(smartElement.getSmartElementType());
                }
                mergeUnknownFields(smartElement.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                SmartElement smartElement = null;
                SmartElement parsed;
                try {
                    try {
                        // A whole message is parsed first and then merged, so the builder changes
                        // only after a successful parse or, on failure, by the part read before
                        // the error.
                        parsed = (SmartElement) SmartElement.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        // Recovers the partly parsed message attached by the stream constructor.
                        // If the failure wrapped an IOException, that underlying exception is
                        // rethrown.
                        smartElement = (SmartElement) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable t) {
                    // Fields read before the failure are merged into the builder before the
                    // exception propagates.
                    if (smartElement != null) {
                        mergeFrom(smartElement);
                    }
                    throw t;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            @Override
            public boolean hasSmartElementType() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public int getSmartElementTypeValue() {
                return this.smartElementType_;
            }

            /**
             * Accepts any int and marks the field present. A number with no enum constant reads
             * back as UNRECOGNIZED from getSmartElementType.
             */
            public Builder setSmartElementTypeValue(int value) {
                this.bitField0_ |= 1;
                this.smartElementType_ = value;
                onChanged();
                return this;
            }

            @Override
            public Fields.GeometryField.PresetSmartShapeGeometry getSmartElementType() {
                Fields.GeometryField.PresetSmartShapeGeometry forNumber = Fields.GeometryField.PresetSmartShapeGeometry.valueOf(this.smartElementType_);
                return forNumber == null ? Fields.GeometryField.PresetSmartShapeGeometry.UNRECOGNIZED : forNumber;
            }

            public Builder setSmartElementType(Fields.GeometryField.PresetSmartShapeGeometry presetSmartShapeGeometry) {
                // Null is rejected with NullPointerException. Otherwise the constant's number is
                // stored and the field is marked present.
                if (presetSmartShapeGeometry != null) {
                    this.bitField0_ |= 1;
                    this.smartElementType_ = presetSmartShapeGeometry.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Returns the field to the unset state: presence bit cleared and value 0, the same as
             * in a fresh Builder.
             */
            public Builder clearSmartElementType() {
                this.bitField0_ &= -2;
                this.smartElementType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    /**
     * Read view shared by SmartElement and its Builder, so callers can read the type from either
     * one.
     */
    public interface SmartElementOrBuilder extends MessageOrBuilder {
        Fields.GeometryField.PresetSmartShapeGeometry getSmartElementType();

        int getSmartElementTypeValue();

        boolean hasSmartElementType();
    }
}
