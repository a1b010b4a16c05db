/*
 * Defines the protobuf message Picture, which groups five optional sub-messages: non-visual
 * picture props, a picture value, a crop offset, picture properties and general properties. It
 * also holds the Picture Builder and the file-level descriptor setup. The static block builds the
 * file descriptor and the field accessor table used by the reflective protobuf APIs, so it runs
 * before any Picture is parsed or built. Bytes come in through the parsing constructor, reached
 * via PARSER and the parseFrom helpers, and go out through writeTo, with a bitmask recording which
 * fields are present. A Builder collects fields either directly or through lazily created nested
 * field builders, and buildPartial copies them into an immutable Picture.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.ProtoExtensionsProtos;
import com.zoho.shapes.NonVisualPicturePropsProtos.NonVisualPictureProps;
import com.zoho.shapes.NonVisualPicturePropsProtos.NonVisualPicturePropsOrBuilder;
import com.zoho.shapes.OffsetProtos.Offset;
import com.zoho.shapes.OffsetProtos.OffsetOrBuilder;
import com.zoho.shapes.PicturePropertiesProtos.PictureProperties;
import com.zoho.shapes.PicturePropertiesProtos.PicturePropertiesOrBuilder;
import com.zoho.shapes.PictureValueProtos.PictureValue;
import com.zoho.shapes.PictureValueProtos.PictureValueOrBuilder;
import com.zoho.shapes.PropertiesProtos.Properties;
import com.zoho.shapes.PropertiesProtos.PropertiesOrBuilder;
import util.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PictureProtos {
    /**
     * The file descriptor is built when the class loads, from embedded descriptor data plus the
     * descriptors listed in the array. Calling each dependency's getDescriptor() here forces those
     * classes to initialize first, so their types can be resolved while this descriptor is built.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[]{OffsetProtos.getDescriptor(), PicturePropertiesProtos.getDescriptor(), PictureValueProtos.getDescriptor(), PropertiesProtos.getDescriptor(), NonVisualPicturePropsProtos.getDescriptor(), ProtoExtensionsProtos.meetingType});
    /**
     * Static fields initialize in textual order, so the descriptor above already exists when
     * Picture is taken from it as message type index 0 of this file.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_Picture_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Picture_fieldAccessorTable;

    static {
        // The table pairs the Picture descriptor with camel-case property names. Protobuf derives
        // reflective accessor names such as getNvOProps, hasNvOProps and setNvOProps from these
        // names, so they must match the methods declared on Picture and its Builder.
        internal_static_com_zoho_shapes_Picture_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_Picture_descriptor, new String[]{"NvOProps", "Value", "Crop", "PictureProps", "Props", "NvOProps", "Value", "Crop", "PictureProps", "Props"});
        // A fresh registry holding the single extension from ProtoExtensionsProtos lets
        // internalUpdateFileDescriptor re-read this file's options, so custom options defined by
        // that extension appear as typed values rather than unknown fields.
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(ProtoExtensionsProtos.extension);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        // These repeated getDescriptor calls make sure every dependency class has finished
        // initializing once this class has.
        OffsetProtos.getDescriptor();
        PicturePropertiesProtos.getDescriptor();
        PictureValueProtos.getDescriptor();
        PropertiesProtos.getDescriptor();
        NonVisualPicturePropsProtos.getDescriptor();
        FileDescriptor fileDescriptor = ProtoExtensionsProtos.meetingType;
    }

    /**
     * Private constructor: the class only groups static descriptor state and nested types and is
     * never instantiated.
     */
    private PictureProtos() {
    }

    /**
     * Forwards to the Lite overload. That overload has an empty body, so registering through
     * either entry point leaves the registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Shared by Picture.getDescriptor, Builder.getDescriptor and Builder.getDescriptorForType, so
     * all of them return the same descriptor object.
     */
    public static Descriptor getInternalPictureDescriptor() {
        return internal_static_com_zoho_shapes_Picture_descriptor;
    }

    /**
     * Returns the shared table without initializing it. Callers in Picture and Builder call
     * ensureFieldAccessorsInitialized before using it.
     */
    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_com_zoho_shapes_Picture_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Read-only view shared by the immutable Picture and its Builder. Each getX returns the
     * default instance rather than null when the field is unset, so presence must be tested with
     * hasX, not by comparing with null.
     */
    public interface PictureOrBuilder extends MessageOrBuilder {
        NonVisualPictureProps getNvOProps();

        NonVisualPicturePropsOrBuilder getNvOPropsOrBuilder();

        boolean hasNvOProps();

        PictureValue getValue();

        PictureValueOrBuilder getValueOrBuilder();

        boolean hasValue();

        Offset getCrop();

        OffsetOrBuilder getCropOrBuilder();

        boolean hasCrop();

        PictureProperties getPictureProps();

        PicturePropertiesOrBuilder getPicturePropsOrBuilder();

        boolean hasPictureProps();

        Properties getProps();

        PropertiesOrBuilder getPropsOrBuilder();

        boolean hasProps();
    }

    /**
     * Immutable message with five optional message fields. The bits of bitField0_ record which
     * fields were explicitly set, so a field set to an empty sub-message is still serialized and
     * still reported by hasX.
     */
    public static final class Picture extends GeneratedMessageV3 implements PictureOrBuilder {
        /**
         * Field numbers as they appear on the wire; the constants are declared alphabetically
         * rather than by number. Writing uses them in ascending order: nvOProps 1, value 2, crop
         * 3, pictureProps 4, props 5.
         */
        public static final int CROP_FIELD_NUMBER = 3;
        public static final int NVOPROPS_FIELD_NUMBER = 1;
        public static final int PICTUREPROPS_FIELD_NUMBER = 4;
        public static final int PROPS_FIELD_NUMBER = 5;
        public static final int VALUE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty Picture with no bits set. newBuilder starts from it, and toBuilder and
         * mergeFrom test for it by identity to skip needless copying.
         */
        private static final Picture DEFAULT_INSTANCE = new Picture();
        /**
         * Delegates to the parsing constructor. parsePartialFrom does not check isInitialized; the
         * parseFrom helpers of AbstractParser perform that check after parsing and throw if a
         * required nested field is missing.
         */
        private static final Parser<Picture> PARSER = new AbstractParser<Picture>() {
            @Override
            public Picture parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Picture(input, extensionRegistry);
            }
        };
        /**
         * Caches the isInitialized result: -1 not yet computed, 0 false, 1 true. Caching is valid
         * because a built Picture never changes.
         */
        private byte memoizedIsInitialized;
        private PropertiesProtos.Properties props_;
        /**
         * Presence bits: 1 nvOProps, 2 value, 4 crop, 8 pictureProps, 16 props. For example, a
         * message with only crop and props set has bitField0_ = 4 | 16 = 20.
         */
        private int bitField0_;
        private PicturePropertiesProtos.PictureProperties pictureProps_;
        private OffsetProtos.Offset crop_;
        private PictureValueProtos.PictureValue value_;
        private NonVisualPicturePropsProtos.NonVisualPictureProps nvOProps_;

        /**
         * Used by Builder.buildPartial. The superclass copies the builder's unknown fields, and
         * buildPartial assigns the message fields and the presence bits afterwards.
         */
        private Picture(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private Picture() {
            this.memoizedIsInitialized = -1;
        }

        /**
         * Reads tag/value pairs until end of input or an end-group tag. Recognized fields go into
         * the message fields, and all other tags are kept in unknownFields so they are written
         * back out unchanged.
         */
        private Picture(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Tags are (field number << 3) | 2 for the length-delimited message fields
                        int tag = input.readTag();
                        // readTag returns 0 at end of input, which ends the loop normally.
                        if (tag != 0) {
                            // For example, 10 = (1 << 3) | 2 selects field 1, nvOProps.
                            if (tag == 10) {
                                NonVisualPicturePropsProtos.NonVisualPictureProps.Builder subBuilder = null;
                                // If this field already appeared earlier in the stream, the new
                                // occurrence is merged into the old one instead of replacing it.
                                // For two crop records, the fields set in the second override
                                // those of the first, and the fields set only in the first are
                                // kept.
                                if ((this.bitField0_ & 1) != 0) {
                                    subBuilder = this.nvOProps_.toBuilder();
                                }
                                this.nvOProps_ = input.readMessage(NonVisualPicturePropsProtos.NonVisualPictureProps.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.nvOProps_);
                                    this.nvOProps_ = subBuilder.buildPartial();
                                }
                                // The bit is set after the read succeeds, so a failed readMessage
                                // leaves the field marked absent in the unfinished message.
                                this.bitField0_ |= 1;
                            } else if (tag == 18) {
                                PictureValueProtos.PictureValue.Builder subBuilder2 = null;
                                if ((this.bitField0_ & 2) != 0) {
                                    subBuilder2 = this.value_.toBuilder();
                                }
                                this.value_ = input.readMessage(PictureValueProtos.PictureValue.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.value_);
                                    this.value_ = subBuilder2.buildPartial();
                                }
                                this.bitField0_ |= 2;
                            } else if (tag == 26) {
                                OffsetProtos.Offset.Builder subBuilder3 = null;
                                if ((this.bitField0_ & 4) != 0) {
                                    subBuilder3 = this.crop_.toBuilder();
                                }
                                this.crop_ = input.readMessage(OffsetProtos.Offset.parser(), extensionRegistry);
                                if (subBuilder3 != null) {
                                    subBuilder3.mergeFrom(this.crop_);
                                    this.crop_ = subBuilder3.buildPartial();
                                }
                                this.bitField0_ |= 4;
                            } else if (tag == 34) {
                                PicturePropertiesProtos.PictureProperties.Builder subBuilder4 = null;
                                if ((this.bitField0_ & 8) != 0) {
                                    subBuilder4 = this.pictureProps_.toBuilder();
                                }
                                this.pictureProps_ = input.readMessage(PicturePropertiesProtos.PictureProperties.parser(), extensionRegistry);
                                if (subBuilder4 != null) {
                                    subBuilder4.mergeFrom(this.pictureProps_);
                                    this.pictureProps_ = subBuilder4.buildPartial();
                                }
                                this.bitField0_ |= 8;
                            } else if (tag == 42) {
                                PropertiesProtos.Properties.Builder subBuilder5 = null;
                                if ((this.bitField0_ & 16) != 0) {
                                    subBuilder5 = this.props_.toBuilder();
                                }
                                this.props_ = input.readMessage(PropertiesProtos.Properties.parser(), extensionRegistry);
                                if (subBuilder5 != null) {
                                    subBuilder5.mergeFrom(this.props_);
                                    this.props_ = subBuilder5.buildPartial();
                                }
                                this.bitField0_ |= 16;
                            } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this partially filled message lets Builder.mergeFrom recover
                        // the fields that were read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Plain I/O failures are wrapped so every parse failure reaches callers as
                        // InvalidProtocolBufferException carrying the unfinished message.
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Normal completion: the collected unknown fields become part of the immutable
            // message.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }


        public static final Descriptor getDescriptor() {
            return PictureProtos.getInternalPictureDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = PictureProtos.getFieldAccessorTable();
            fieldAccessorTable.ensureFieldAccessorsInitialized(Picture.class, Builder.class);
            return fieldAccessorTable;
        }

        public static Picture getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Picture> parser() {
            return PARSER;
        }

        /**
         * parseWithIOException unwraps the IOException inside an InvalidProtocolBufferException,
         * so stream failures reach the caller as their original type.
         */
        public static Picture parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Picture parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Byte-array, ByteString and ByteBuffer inputs go straight to PARSER and fail only with
         * InvalidProtocolBufferException, including when a required nested field is missing.
         */
        public static Picture parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Picture parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Picture parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Picture parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Picture parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Picture parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several Pictures
         * can be read one after another from one stream.
         */
        public static Picture parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Picture parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Picture parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Picture parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        /**
         * Starts from the default instance, which toBuilder turns into an empty Builder without a
         * merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies into a fresh Builder only the fields that are present in prototype, plus its
         * unknown fields.
         */
        public static Builder newBuilder(Picture prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The identity check skips a pointless merge from the empty default instance.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            // Used when this Picture is edited as a child of another builder. The parent is told
            // of changes through onChanged.
            return new Builder(parent);
        }


        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(1, getNvOProps());
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeMessage(2, getValue());
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeMessage(3, getCrop());
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeMessage(4, getPictureProps());
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeMessage(5, getProps());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1, so the size is computed on the first call and reused
            // afterwards. This is valid because the message is immutable.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                // computeMessageSize includes the tag, the length varint and the body. For
                // example, a 10-byte NonVisualPictureProps costs 1 + 1 + 10 = 12 bytes.
                size2 = 0 + CodedOutputStream.computeMessageSize(1, getNvOProps());
            }
            if ((this.bitField0_ & 2) != 0) {
                size2 += CodedOutputStream.computeMessageSize(2, getValue());
            }
            if ((this.bitField0_ & 4) != 0) {
                size2 += CodedOutputStream.computeMessageSize(3, getCrop());
            }
            if ((this.bitField0_ & 8) != 0) {
                size2 += CodedOutputStream.computeMessageSize(4, getPictureProps());
            }
            if ((this.bitField0_ & 16) != 0) {
                size2 += CodedOutputStream.computeMessageSize(5, getProps());
            }
            // Unknown fields count toward the size because writeTo emits them too.
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Picture)) {
                // A non-Picture argument falls back to the superclass comparison rather than
                // returning false directly.
                return super.equals(other);
            }
            Picture other2 = (Picture) other;
            if (hasNvOProps() != other2.hasNvOProps()) {
                return false;
            }
            if (hasNvOProps() && !getNvOProps().equals(other2.getNvOProps())) {
                return false;
            }
            if (hasValue() != other2.hasValue()) {
                return false;
            }
            if (hasValue() && !getValue().equals(other2.getValue())) {
                return false;
            }
            if (hasCrop() != other2.hasCrop()) {
                return false;
            }
            if (hasCrop() && !getCrop().equals(other2.getCrop())) {
                return false;
            }
            if (hasPictureProps() != other2.hasPictureProps()) {
                return false;
            }
            if (hasPictureProps() && !getPictureProps().equals(other2.getPictureProps())) {
                return false;
            }
            if (hasProps() != other2.hasProps()) {
                return false;
            }
            // Last field: when props matches or is absent on both sides, the result depends only
            // on the unknown fields.
            if (!hasProps() || getProps().equals(other2.getProps())) {
                return this.unknownFields.equals(other2.unknownFields);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A stored value of 0 means not yet computed. A hash that really comes out as 0 is
            // recomputed on every call but stays correct.
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // Seeding with the descriptor's hash keeps messages of different types with the same
            // contents apart.
            int hash = getDescriptor().hashCode() + 779;
            if (hasNvOProps()) {
                // Each present field mixes its field number into the hash before adding the
                // sub-message hash, so the same sub-message under a different field number changes
                // the result. Absent fields contribute nothing, which matches equals.
                hash = HashCombiner.combine(hash, 37, 1, 53);
                hash += getNvOProps().hashCode();
            }
            if (hasValue()) {
                hash = HashCombiner.combine(hash, 37, 2, 53);
                hash += getValue().hashCode();
            }
            if (hasCrop()) {
                hash = HashCombiner.combine(hash, 37, 3, 53);
                hash += getCrop().hashCode();
            }
            if (hasPictureProps()) {
                hash = HashCombiner.combine(hash, 37, 4, 53);
                hash += getPictureProps().hashCode();
            }
            if (hasProps()) {
                hash = HashCombiner.combine(hash, 37, 5, 53);
                hash += getProps().hashCode();
            }
            // Unknown fields are folded in last, so two messages that differ only in unknown data
            // hash differently, just as equals treats them as different.
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        @Override
        public boolean hasNvOProps() {
            // Presence comes from the bit, not from nvOProps_ being non-null.
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public NonVisualPictureProps getNvOProps() {
            NonVisualPictureProps nonVisualPictureProps = this.nvOProps_;
            // Never returns null. An unset field reads as the empty default instance, so callers
            // can chain getters without checks.
            return nonVisualPictureProps == null ? NonVisualPictureProps.getDefaultInstance() : nonVisualPictureProps;
        }

        @Override
        public NonVisualPicturePropsOrBuilder getNvOPropsOrBuilder() {
            NonVisualPictureProps nonVisualPictureProps = this.nvOProps_;
            return nonVisualPictureProps == null ? NonVisualPictureProps.getDefaultInstance() : nonVisualPictureProps;
        }

        @Override
        public boolean hasValue() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public PictureValue getValue() {
            PictureValue pictureValue = this.value_;
            return pictureValue == null ? PictureValue.getDefaultInstance() : pictureValue;
        }

        @Override
        public PictureValueOrBuilder getValueOrBuilder() {
            PictureValue pictureValue = this.value_;
            return pictureValue == null ? PictureValue.getDefaultInstance() : pictureValue;
        }

        @Override
        public boolean hasCrop() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public Offset getCrop() {
            Offset offset = this.crop_;
            return offset == null ? Offset.getDefaultInstance() : offset;
        }

        @Override
        public OffsetOrBuilder getCropOrBuilder() {
            Offset offset = this.crop_;
            return offset == null ? Offset.getDefaultInstance() : offset;
        }

        @Override
        public boolean hasPictureProps() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public PictureProperties getPictureProps() {
            PictureProperties pictureProperties = this.pictureProps_;
            return pictureProperties == null ? PictureProperties.getDefaultInstance() : pictureProperties;
        }

        @Override
        public PicturePropertiesOrBuilder getPicturePropsOrBuilder() {
            PictureProperties pictureProperties = this.pictureProps_;
            return pictureProperties == null ? PictureProperties.getDefaultInstance() : pictureProperties;
        }

        @Override
        public boolean hasProps() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public Properties getProps() {
            Properties properties = this.props_;
            return properties == null ? Properties.getDefaultInstance() : properties;
        }

        @Override
        public PropertiesOrBuilder getPropsOrBuilder() {
            Properties properties = this.props_;
            return properties == null ? Properties.getDefaultInstance() : properties;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            // A false result is cached as 0, so later calls return immediately.
            if (hasNvOProps() && !getNvOProps().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (hasPictureProps() && !getPictureProps().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasProps() || getProps().isInitialized()) {
                this.memoizedIsInitialized = 1;
                return true;
            } else {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        @Override
        public Picture getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<Picture> getParserForType() {
            return PARSER;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Picture();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Mutable counterpart of Picture. Each sub-message lives either in its plain field or,
         * once a nested builder has been requested, in a SingleFieldBuilderV3. Only one of the two
         * holds the value at a time, and bitField0_ uses the same bits as the message.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PictureOrBuilder {
            private int bitField0_;
            /**
             * Each field builder is created lazily by its getXFieldBuilder method. Once it exists
             * it owns the value, and the matching plain field stays null.
             */
            private SingleFieldBuilderV3<NonVisualPictureProps, NonVisualPictureProps.Builder, NonVisualPicturePropsOrBuilder> nvOPropsBuilder_;
            private NonVisualPictureProps nvOProps_;
            private SingleFieldBuilderV3<PictureProperties, PictureProperties.Builder, PicturePropertiesOrBuilder> picturePropsBuilder_;
            private PictureProperties pictureProps_;
            private SingleFieldBuilderV3<Properties, Properties.Builder, PropertiesOrBuilder> propsBuilder_;
            private Properties props_;
            private SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> valueBuilder_;
            private PictureValue value_;
            private SingleFieldBuilderV3<Offset, Offset.Builder, OffsetOrBuilder> cropBuilder_;
            private Offset crop_;

            private Builder() {
                // Creates field builders eagerly only when the global runtime flag asks for it;
                // otherwise they appear on first use.
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }


            public static final Descriptor getDescriptor() {
                return PictureProtos.getInternalPictureDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = PictureProtos.getFieldAccessorTable();
                fieldAccessorTable.ensureFieldAccessorsInitialized(Picture.class, Builder.class);
                return fieldAccessorTable;
            }


            private void maybeForceBuilderInitialization() {
                // With the flag set, all five nested field builders are created up front, so every
                // later edit goes through them.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getNvOPropsFieldBuilder();
                    getValueFieldBuilder();
                    getCropFieldBuilder();
                    getPicturePropsFieldBuilder();
                    getPropsFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                SingleFieldBuilderV3<NonVisualPictureProps, NonVisualPictureProps.Builder, NonVisualPicturePropsOrBuilder> singleFieldBuilderV3 = this.nvOPropsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.nvOProps_ = null;
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -2;
                SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> singleFieldBuilderV32 = this.valueBuilder_;
                if (singleFieldBuilderV32 == null) {
                    this.value_ = null;
                } else {
                    singleFieldBuilderV32.clear();
                }
                this.bitField0_ &= -3;
                SingleFieldBuilderV3<Offset, Offset.Builder, OffsetOrBuilder> singleFieldBuilderV33 = this.cropBuilder_;
                if (singleFieldBuilderV33 == null) {
                    this.crop_ = null;
                } else {
                    singleFieldBuilderV33.clear();
                }
                this.bitField0_ &= -5;
                SingleFieldBuilderV3<PictureProperties, PictureProperties.Builder, PicturePropertiesOrBuilder> singleFieldBuilderV34 = this.picturePropsBuilder_;
                if (singleFieldBuilderV34 == null) {
                    this.pictureProps_ = null;
                } else {
                    singleFieldBuilderV34.clear();
                }
                this.bitField0_ &= -9;
                SingleFieldBuilderV3<Properties, Properties.Builder, PropertiesOrBuilder> singleFieldBuilderV35 = this.propsBuilder_;
                if (singleFieldBuilderV35 == null) {
                    this.props_ = null;
                } else {
                    singleFieldBuilderV35.clear();
                }
                this.bitField0_ &= -17;
                return this;
            }


            @Override
            public Descriptor getDescriptorForType() {
                return PictureProtos.getInternalPictureDescriptor();
            }

            @Override
            public Picture getDefaultInstanceForType() {
                return Picture.getDefaultInstance();
            }

            @Override
            public Picture build() {
                Picture result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public Picture buildPartial() {
                Picture result = new Picture(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    SingleFieldBuilderV3<NonVisualPictureProps, NonVisualPictureProps.Builder, NonVisualPicturePropsOrBuilder> singleFieldBuilderV3 = this.nvOPropsBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        result.nvOProps_ = this.nvOProps_;
                    } else {
                        // Building the nested builder's message also leaves that builder usable,
                        // so the Builder can keep being edited after this Picture is produced.
                        result.nvOProps_ = singleFieldBuilderV3.build();
                    }
                    to_bitField0_ = 0 | 1;
                }
                if ((from_bitField0_ & 2) != 0) {
                    SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> singleFieldBuilderV32 = this.valueBuilder_;
                    if (singleFieldBuilderV32 == null) {
                        result.value_ = this.value_;
                    } else {
                        result.value_ = singleFieldBuilderV32.build();
                    }
                    to_bitField0_ |= 2;
                }
                if ((from_bitField0_ & 4) != 0) {
                    SingleFieldBuilderV3<Offset, Offset.Builder, OffsetOrBuilder> singleFieldBuilderV33 = this.cropBuilder_;
                    if (singleFieldBuilderV33 == null) {
                        result.crop_ = this.crop_;
                    } else {
                        result.crop_ = singleFieldBuilderV33.build();
                    }
                    to_bitField0_ |= 4;
                }
                if ((from_bitField0_ & 8) != 0) {
                    SingleFieldBuilderV3<PictureProperties, PictureProperties.Builder, PicturePropertiesOrBuilder> singleFieldBuilderV34 = this.picturePropsBuilder_;
                    if (singleFieldBuilderV34 == null) {
                        result.pictureProps_ = this.pictureProps_;
                    } else {
                        result.pictureProps_ = singleFieldBuilderV34.build();
                    }
                    to_bitField0_ |= 8;
                }
                if ((from_bitField0_ & 16) != 0) {
                    SingleFieldBuilderV3<Properties, Properties.Builder, PropertiesOrBuilder> singleFieldBuilderV35 = this.propsBuilder_;
                    if (singleFieldBuilderV35 == null) {
                        result.props_ = this.props_;
                    } else {
                        result.props_ = singleFieldBuilderV35.build();
                    }
                    to_bitField0_ |= 16;
                }
                // For example, from_bitField0_ = 6 (value and crop) yields to_bitField0_ = 2 | 4 =
                // 6, with the other three fields left null.
                result.bitField0_ = to_bitField0_;
                // onBuilt marks this builder clean, so the next change notifies a parent builder
                // again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }


            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Picture) {
                    return mergeFrom((Picture) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Picture other) {
                // Merging the default instance is skipped by identity, since it carries no fields.
                if (other == Picture.getDefaultInstance()) {
                    return this;
                }
                // Only present fields are merged, each through its mergeX method. Fields absent in
                // other never clear values already in this builder.
                if (other.hasNvOProps()) {
                    mergeNvOProps(other.getNvOProps());
                }
                if (other.hasValue()) {
                    mergeValue(other.getValue());
                }
                if (other.hasCrop()) {
                    mergeCrop(other.getCrop());
                }
                if (other.hasPictureProps()) {
                    mergePictureProps(other.getPictureProps());
                }
                if (other.hasProps()) {
                    mergeProps(other.getProps());
                }
                // Unknown fields from other are added to this builder's own, so they survive into
                // the built message.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (hasNvOProps() && !getNvOProps().isInitialized()) {
                    return false;
                }
                if (hasPictureProps() && !getPictureProps().isInitialized()) {
                    return false;
                }
                if (!hasProps() || getProps().isInitialized()) {
                    return true;
                }
                return false;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Picture parsedMessage = null;
                Picture parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (Picture) PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException rethrows the original IOException when the parse
                        // failure was caused by the stream itself.
                        parsedMessage = (Picture) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            @Override
            public boolean hasNvOProps() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public NonVisualPictureProps getNvOProps() {
                SingleFieldBuilderV3<NonVisualPictureProps, NonVisualPictureProps.Builder, NonVisualPicturePropsOrBuilder> singleFieldBuilderV3 = this.nvOPropsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    NonVisualPictureProps nonVisualPictureProps = this.nvOProps_;
                    return nonVisualPictureProps == null ? NonVisualPictureProps.getDefaultInstance() : nonVisualPictureProps;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setNvOProps(NonVisualPictureProps value) {
                // Without a nested builder, null is rejected. Otherwise the value goes to the
                // existing nested builder, which then owns it. Either way the presence bit is set.
                SingleFieldBuilderV3<NonVisualPictureProps, NonVisualPictureProps.Builder, NonVisualPicturePropsOrBuilder> singleFieldBuilderV3 = this.nvOPropsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.nvOProps_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setNvOProps(NonVisualPictureProps.Builder builderForValue) {
                // Calls build() on the given builder, which throws if that nested message is
                // uninitialized; later edits to builderForValue do not reach this field.
                SingleFieldBuilderV3<NonVisualPictureProps, NonVisualPictureProps.Builder, NonVisualPicturePropsOrBuilder> singleFieldBuilderV3 = this.nvOPropsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.nvOProps_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder mergeNvOProps(NonVisualPictureProps value) {
                // Replaces the field when it is unset, null or the default instance. Otherwise it
                // merges field by field: if the current value has a name set and value has only an
                // id set, the result keeps both.
                NonVisualPictureProps nonVisualPictureProps;
                SingleFieldBuilderV3<NonVisualPictureProps, NonVisualPictureProps.Builder, NonVisualPicturePropsOrBuilder> singleFieldBuilderV3 = this.nvOPropsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 1) == 0 || (nonVisualPictureProps = this.nvOProps_) == null || nonVisualPictureProps == NonVisualPictureProps.getDefaultInstance()) {
                        this.nvOProps_ = value;
                    } else {
                        this.nvOProps_ = NonVisualPictureProps.newBuilder(this.nvOProps_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder clearNvOProps() {
                // After clearing, getNvOProps returns the default instance and hasNvOProps is
                // false.
                SingleFieldBuilderV3<NonVisualPictureProps, NonVisualPictureProps.Builder, NonVisualPicturePropsOrBuilder> singleFieldBuilderV3 = this.nvOPropsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.nvOProps_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            public NonVisualPictureProps.Builder getNvOPropsBuilder() {
                // Sets the presence bit before any edit, so requesting this builder alone makes
                // hasNvOProps true and writes the field as an empty message.
                this.bitField0_ |= 1;
                onChanged();
                return getNvOPropsFieldBuilder().getBuilder();
            }

            @Override
            public NonVisualPicturePropsOrBuilder getNvOPropsOrBuilder() {
                SingleFieldBuilderV3<NonVisualPictureProps, NonVisualPictureProps.Builder, NonVisualPicturePropsOrBuilder> singleFieldBuilderV3 = this.nvOPropsBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                NonVisualPictureProps nonVisualPictureProps = this.nvOProps_;
                return nonVisualPictureProps == null ? NonVisualPictureProps.getDefaultInstance() : nonVisualPictureProps;
            }

            private SingleFieldBuilderV3<NonVisualPictureProps, NonVisualPictureProps.Builder, NonVisualPicturePropsOrBuilder> getNvOPropsFieldBuilder() {
                // Seeds the new field builder with the current value, or the default instance, and
                // this builder's parent link. The plain field is then nulled so the field builder
                // becomes the only holder of the value.
                if (this.nvOPropsBuilder_ == null) {
                    this.nvOPropsBuilder_ = new SingleFieldBuilderV3<>(getNvOProps(), getParentForChildren(), isClean());
                    this.nvOProps_ = null;
                }
                return this.nvOPropsBuilder_;
            }

            @Override
            public boolean hasValue() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public PictureValue getValue() {
                SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> singleFieldBuilderV3 = this.valueBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PictureValue pictureValue = this.value_;
                    return pictureValue == null ? PictureValue.getDefaultInstance() : pictureValue;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setValue(PictureValue value) {
                // Sets presence bit 2. A null argument throws only when no nested builder exists
                // yet.
                SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> singleFieldBuilderV3 = this.valueBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.value_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder setValue(PictureValue.Builder builderForValue) {
                SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> singleFieldBuilderV3 = this.valueBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.value_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder mergeValue(PictureValue value) {
                // When value is already set and is not the default instance, the incoming
                // PictureValue is merged into it instead of replacing it. Because the field
                // builder holds the value once created, the plain-field branch applies only before
                // getValueBuilder or getValueFieldBuilder has been called.
                PictureValue pictureValue;
                SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> singleFieldBuilderV3 = this.valueBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 2) == 0 || (pictureValue = this.value_) == null || pictureValue == PictureValue.getDefaultInstance()) {
                        this.value_ = value;
                    } else {
                        this.value_ = PictureValue.newBuilder(this.value_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder clearValue() {
                // Clears presence bit 2 using the mask -3; the field then reads as the default
                // instance.
                SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> singleFieldBuilderV3 = this.valueBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.value_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            public PictureValue.Builder getValueBuilder() {
                // Marks value present and returns a live nested builder. Edits made through it
                // appear in later getValue and buildPartial calls.
                this.bitField0_ |= 2;
                onChanged();
                return getValueFieldBuilder().getBuilder();
            }

            @Override
            public PictureValueOrBuilder getValueOrBuilder() {
                SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> singleFieldBuilderV3 = this.valueBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                PictureValue pictureValue = this.value_;
                return pictureValue == null ? PictureValue.getDefaultInstance() : pictureValue;
            }

            private SingleFieldBuilderV3<PictureValue, PictureValue.Builder, PictureValueOrBuilder> getValueFieldBuilder() {
                // Created at most once. Later calls return the same field builder, so the value
                // never moves back to the plain field.
                if (this.valueBuilder_ == null) {
                    this.valueBuilder_ = new SingleFieldBuilderV3<>(getValue(), getParentForChildren(), isClean());
                    this.value_ = null;
                }
                return this.valueBuilder_;
            }

            @Override
            public boolean hasCrop() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public Offset getCrop() {
                SingleFieldBuilderV3<Offset, Offset.Builder, OffsetOrBuilder> singleFieldBuilderV3 = this.cropBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Offset offset = this.crop_;
                    return offset == null ? Offset.getDefaultInstance() : offset;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setCrop(Offset value) {
                // Sets presence bit 4, which makes writeTo emit field 3 even if the Offset is
                // empty.
                SingleFieldBuilderV3<Offset, Offset.Builder, OffsetOrBuilder> singleFieldBuilderV3 = this.cropBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.crop_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder setCrop(Offset.Builder builderForValue) {
                // The Offset is built immediately, so the stored value is a snapshot of
                // builderForValue at this moment.
                SingleFieldBuilderV3<Offset, Offset.Builder, OffsetOrBuilder> singleFieldBuilderV3 = this.cropBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.crop_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder mergeCrop(Offset value) {
                // Same three-way test as the other merges. For example, merging into an unset crop
                // simply stores value, while merging into a set non-default crop combines the two
                // Offsets field by field.
                Offset offset;
                SingleFieldBuilderV3<Offset, Offset.Builder, OffsetOrBuilder> singleFieldBuilderV3 = this.cropBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 4) == 0 || (offset = this.crop_) == null || offset == Offset.getDefaultInstance()) {
                        this.crop_ = value;
                    } else {
                        this.crop_ = Offset.newBuilder(this.crop_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                this.bitField0_ |= 4;
                return this;
            }

            public Builder clearCrop() {
                // Clears presence bit 4 through the mask -5 and drops the value from whichever
                // holder has it.
                SingleFieldBuilderV3<Offset, Offset.Builder, OffsetOrBuilder> singleFieldBuilderV3 = this.cropBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.crop_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -5;
                return this;
            }

            public Offset.Builder getCropBuilder() {
                // Sets bit 4 before handing out the nested Offset builder, so crop counts as
                // present from this point on.
                this.bitField0_ |= 4;
                onChanged();
                return getCropFieldBuilder().getBuilder();
            }

            @Override
            public OffsetOrBuilder getCropOrBuilder() {
                SingleFieldBuilderV3<Offset, Offset.Builder, OffsetOrBuilder> singleFieldBuilderV3 = this.cropBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                Offset offset = this.crop_;
                return offset == null ? Offset.getDefaultInstance() : offset;
            }

            private SingleFieldBuilderV3<Offset, Offset.Builder, OffsetOrBuilder> getCropFieldBuilder() {
                // Lazy creation moves ownership of crop into the field builder and nulls crop_.
                if (this.cropBuilder_ == null) {
                    this.cropBuilder_ = new SingleFieldBuilderV3<>(getCrop(), getParentForChildren(), isClean());
                    this.crop_ = null;
                }
                return this.cropBuilder_;
            }

            @Override
            public boolean hasPictureProps() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public PictureProperties getPictureProps() {
                SingleFieldBuilderV3<PictureProperties, PictureProperties.Builder, PicturePropertiesOrBuilder> singleFieldBuilderV3 = this.picturePropsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    PictureProperties pictureProperties = this.pictureProps_;
                    return pictureProperties == null ? PictureProperties.getDefaultInstance() : pictureProperties;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setPictureProps(PictureProperties value) {
                // Sets presence bit 8. Storing an uninitialized PictureProperties is allowed here,
                // but build() will later reject it.
                SingleFieldBuilderV3<PictureProperties, PictureProperties.Builder, PicturePropertiesOrBuilder> singleFieldBuilderV3 = this.picturePropsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.pictureProps_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.bitField0_ |= 8;
                return this;
            }

            public Builder setPictureProps(PictureProperties.Builder builderForValue) {
                SingleFieldBuilderV3<PictureProperties, PictureProperties.Builder, PicturePropertiesOrBuilder> singleFieldBuilderV3 = this.picturePropsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.pictureProps_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 8;
                return this;
            }

            public Builder mergePictureProps(PictureProperties value) {
                // Merges into an existing non-default value with buildPartial, so an uninitialized
                // result is kept without an error until build() or isInitialized inspects it.
                PictureProperties pictureProperties;
                SingleFieldBuilderV3<PictureProperties, PictureProperties.Builder, PicturePropertiesOrBuilder> singleFieldBuilderV3 = this.picturePropsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 8) == 0 || (pictureProperties = this.pictureProps_) == null || pictureProperties == PictureProperties.getDefaultInstance()) {
                        this.pictureProps_ = value;
                    } else {
                        this.pictureProps_ = PictureProperties.newBuilder(this.pictureProps_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                this.bitField0_ |= 8;
                return this;
            }

            public Builder clearPictureProps() {
                // Clears bit 8 through the mask -9. An absent pictureProps never makes the message
                // uninitialized.
                SingleFieldBuilderV3<PictureProperties, PictureProperties.Builder, PicturePropertiesOrBuilder> singleFieldBuilderV3 = this.picturePropsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.pictureProps_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -9;
                return this;
            }

            public PictureProperties.Builder getPicturePropsBuilder() {
                // Sets bit 8 and returns a nested builder whose edits feed into later buildPartial
                // calls.
                this.bitField0_ |= 8;
                onChanged();
                return getPicturePropsFieldBuilder().getBuilder();
            }

            @Override
            public PicturePropertiesOrBuilder getPicturePropsOrBuilder() {
                SingleFieldBuilderV3<PictureProperties, PictureProperties.Builder, PicturePropertiesOrBuilder> singleFieldBuilderV3 = this.picturePropsBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                PictureProperties pictureProperties = this.pictureProps_;
                return pictureProperties == null ? PictureProperties.getDefaultInstance() : pictureProperties;
            }

            private SingleFieldBuilderV3<PictureProperties, PictureProperties.Builder, PicturePropertiesOrBuilder> getPicturePropsFieldBuilder() {
                // Created once with the current value. From then on getPictureProps reads through
                // this field builder.
                if (this.picturePropsBuilder_ == null) {
                    this.picturePropsBuilder_ = new SingleFieldBuilderV3<>(getPictureProps(), getParentForChildren(), isClean());
                    this.pictureProps_ = null;
                }
                return this.picturePropsBuilder_;
            }

            @Override
            public boolean hasProps() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override
            public Properties getProps() {
                SingleFieldBuilderV3<Properties, Properties.Builder, PropertiesOrBuilder> singleFieldBuilderV3 = this.propsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Properties properties = this.props_;
                    return properties == null ? Properties.getDefaultInstance() : properties;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setProps(Properties value) {
                // Sets presence bit 16. Without a nested builder a null value throws before the
                // bit is changed.
                SingleFieldBuilderV3<Properties, Properties.Builder, PropertiesOrBuilder> singleFieldBuilderV3 = this.propsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.props_ = value;
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.bitField0_ |= 16;
                return this;
            }

            public Builder setProps(Properties.Builder builderForValue) {
                SingleFieldBuilderV3<Properties, Properties.Builder, PropertiesOrBuilder> singleFieldBuilderV3 = this.propsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.props_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 16;
                return this;
            }

            public Builder mergeProps(Properties value) {
                // For example, with bit 16 clear the incoming Properties is stored as is. With bit
                // 16 set and a non-default value, the two are merged into a new Properties.
                Properties properties;
                SingleFieldBuilderV3<Properties, Properties.Builder, PropertiesOrBuilder> singleFieldBuilderV3 = this.propsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 16) == 0 || (properties = this.props_) == null || properties == Properties.getDefaultInstance()) {
                        this.props_ = value;
                    } else {
                        this.props_ = Properties.newBuilder(this.props_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                this.bitField0_ |= 16;
                return this;
            }

            public Builder clearProps() {
                // Clears bit 16 through the mask -17; other presence bits are left untouched.
                SingleFieldBuilderV3<Properties, Properties.Builder, PropertiesOrBuilder> singleFieldBuilderV3 = this.propsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.props_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -17;
                return this;
            }

            public Properties.Builder getPropsBuilder() {
                // Sets bit 16 and triggers onChanged before creating the nested builder, so a
                // parent builder is notified even if the returned builder is never edited.
                this.bitField0_ |= 16;
                onChanged();
                return getPropsFieldBuilder().getBuilder();
            }

            @Override
            public PropertiesOrBuilder getPropsOrBuilder() {
                SingleFieldBuilderV3<Properties, Properties.Builder, PropertiesOrBuilder> singleFieldBuilderV3 = this.propsBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                Properties properties = this.props_;
                return properties == null ? Properties.getDefaultInstance() : properties;
            }

            private SingleFieldBuilderV3<Properties, Properties.Builder, PropertiesOrBuilder> getPropsFieldBuilder() {
                // Once created, the field builder holds props and props_ stays null until clear()
                // or build runs again through the field builder.
                if (this.propsBuilder_ == null) {
                    this.propsBuilder_ = new SingleFieldBuilderV3<>(getProps(), getParentForChildren(), isClean());
                    this.props_ = null;
                }
                return this.propsBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
