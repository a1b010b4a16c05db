/*
 * Defines the protobuf message classes for a shape transform. Transform holds a rotation int, two
 * flip flags, a Dimension and Position, a second Dimension and Position (chDim, chPos), a
 * TransformOrigin, a float angle, and a nested DimensionProperties with optional minDim and
 * maxDim. Data enters either through PARSER, whose parsing constructors read tagged fields from a
 * CodedInputStream, or through a Builder whose setters and merge methods fill a bitField0_
 * presence mask; buildPartial then copies the set fields into a new message through the static
 * assign methods. Built messages write back out with writeTo and getSerializedSize in field-number
 * order, and cache their size, hash and initialization result. The static block at the bottom must
 * have run before any descriptor or accessor-table lookup, because every getDescriptor and
 * internalGetFieldAccessorTable call reads the fields it assigns.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.DimensionProtos;
import com.zoho.common.DimensionProtos.Dimension;
import com.zoho.common.DimensionProtos.DimensionOrBuilder;
import com.zoho.common.PositionProtos;
import com.zoho.common.PositionProtos.Position;
import com.zoho.common.PositionProtos.PositionOrBuilder;
import com.zoho.shapes.TransformOriginProtos.TransformOrigin;
import com.zoho.shapes.TransformOriginProtos.TransformOriginOrBuilder;
import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TransformProtos {
    /**
     * Built once at class load from serialized descriptor data together with the descriptors of
     * the three imported files, so those classes must load first; the static block later reads the
     * message types out of it.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[]{DimensionProtos.getDescriptor(), PositionProtos.getDescriptor(), TransformOriginProtos.getDescriptor()});
    /**
     * The four descriptor and accessor-table fields are assigned only in the static block; the
     * top-level getters return them, and each message's internalGetFieldAccessorTable binds the
     * tables to classes on first use.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_Transform_DimensionProperties_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Transform_DimensionProperties_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_Transform_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Transform_fieldAccessorTable;

    /**
     * Holds only static members and nested types, so the private constructor keeps it from being
     * instantiated.
     */
    private TransformProtos() {
    }

    /**
     * The body is empty, so the given registry is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Forwards to the lite overload by cast, so both registry kinds get the same treatment.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    /**
     * Each instance stores its field values plus bitField0_, where bit 1 marks rotate, 2 fliph, 4
     * flipv, 8 dim, 16 pos, 32 chDim, 64 chPos, 128 origin, 256 rotAngle and 512 dimProps; getters
     * hand back a default when a bit is clear, and the has methods test the bit.
     */
    public static final class Transform extends GeneratedMessageV3 implements TransformOrBuilder {
        /**
         * Wire field numbers; each reappears in writeTo, getSerializedSize and hashCode, and as
         * the high bits of the tags matched by the parsing constructor, e.g. ROTATE 1 gives tag
         * 1<<3|0 = 8 and DIMPROPS 10 gives 10<<3|2 = 82.
         */
        public static final int CHDIM_FIELD_NUMBER = 6;
        public static final int CHPOS_FIELD_NUMBER = 7;
        public static final int DIMPROPS_FIELD_NUMBER = 10;
        public static final int DIM_FIELD_NUMBER = 4;
        public static final int FLIPH_FIELD_NUMBER = 2;
        public static final int FLIPV_FIELD_NUMBER = 3;
        public static final int ORIGIN_FIELD_NUMBER = 8;
        public static final int POS_FIELD_NUMBER = 5;
        public static final int ROTANGLE_FIELD_NUMBER = 9;
        public static final int ROTATE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty message made by the private no-arg constructor; getDefaultInstance returns
         * it, and toBuilder and Builder.mergeFrom compare against it by identity to skip needless
         * work.
         */
        private static final Transform DEFAULT_INSTANCE = new Transform();
        /**
         * Every static parse method ends up here; parsePartialFrom runs the parsing constructor,
         * which reads until end of input and keeps unrecognized fields rather than failing on
         * them.
         */
        private static final Parser<Transform> PARSER = new com.google.protobuf.b_2<Transform>(0) {
            @Override
            public Transform parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Transform(codedInputStream, extensionRegistryLite, null);
            }
        };
        /**
         * Cached isInitialized result: -1 means not yet computed, 0 means false, 1 means true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Presence mask with the bit layout listed on the class; scalars such as rotate_ and
         * fliph_ rely on it too, since a stored 0 or false alone cannot tell an explicit value
         * from an unset one.
         */
        private int bitField0_;
        private Dimension chDim_;
        private Position chPos_;
        private DimensionProperties dimProps_;
        private Dimension dim_;
        private boolean fliph_;
        private boolean flipv_;
        private TransformOrigin origin_;
        private Position pos_;
        private float rotAngle_;
        private int rotate_;
        /**
         * Used for DEFAULT_INSTANCE and as the start of every parse; bitField0_ starts at 0, so
         * every field begins unset.
         */
        private Transform() {
            rotate_ = 0;
        }

        /**
         * Used by buildPartial, which fills the fields afterwards through the static assign
         * methods.
         */
        private Transform(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Nested message with two optional Dimension fields, minDim (field 1, bit 1) and maxDim
         * (field 2, bit 2); it follows the same presence, parse, build and caching rules as
         * Transform and is held by Transform as dimProps.
         */
        public static final class DimensionProperties extends GeneratedMessageV3 implements DimensionPropertiesOrBuilder {
            public static final int MAXDIM_FIELD_NUMBER = 2;
            public static final int MINDIM_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0;
            private static final DimensionProperties DEFAULT_INSTANCE = new DimensionProperties();
            /**
             * Same pattern as Transform's PARSER, running this class's parsing constructor.
             */
            private static final Parser<DimensionProperties> PARSER = new com.google.protobuf.b_2<DimensionProperties>(0) {
                @Override
                public DimensionProperties parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                    return new DimensionProperties(codedInputStream, extensionRegistryLite, null);
                }
            };
            /**
             * Cached isInitialized result, -1 until first computed.
             */
            private byte memoizedIsInitialized = -1;
            /**
             * Presence mask: bit 1 for minDim, bit 2 for maxDim.
             */
            private int bitField0_;
            private Dimension maxDim_;
            private Dimension minDim_;
            private DimensionProperties() {
            }

            private DimensionProperties(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            /**
             * The static parseFrom overloads all delegate to PARSER; byte array, ByteString and
             * ByteBuffer forms throw InvalidProtocolBufferException, while stream forms go through
             * parseWithIOException so plain I/O failures surface as IOException.
             */
            public static DimensionProperties parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteBuffer);
            }

            public static DimensionProperties parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
            }

            /**
             * DEFAULT_INSTANCE.toBuilder() takes its identity branch, so this returns a fresh
             * empty Builder without any merge.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Reads a varint length prefix and then exactly that many bytes, so several messages
             * can follow one another in a stream; per the protobuf library it returns null when
             * the stream is already at its end.
             */
            public static DimensionProperties parseDelimitedFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
            }

            public static Parser<DimensionProperties> parser() {
                return PARSER;
            }

            public static DimensionProperties getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Returns the nested-type descriptor assigned in the static block of TransformProtos.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return TransformProtos.getDimensionPropertiesDescriptor();
            }

            public static DimensionProperties parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(bArr, extensionRegistryLite);
            }

            /**
             * Copies the argument into a fresh builder via mergeFrom, so edits on the builder
             * leave the argument as it was.
             */
            public static Builder newBuilder(DimensionProperties dimensionProperties) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(dimensionProperties);
            }

            /**
             * Static setters that write private fields directly; Builder.buildPartial calls
             * assignMinDim and assignMaxDim for present fields and then assignBitField0 with the
             * matching mask, so values and bits must be written together.
             */
            public static void assignBitField0(DimensionProperties dimensionProperties, int bitField0_) {
                dimensionProperties.bitField0_ = bitField0_;
            }

            public static void assignMinDim(DimensionProperties dimensionProperties, Dimension minDim_) {
                dimensionProperties.minDim_ = minDim_;
            }

            public static void assignMaxDim(DimensionProperties dimensionProperties, Dimension maxDim_) {
                dimensionProperties.maxDim_ = maxDim_;
            }

            /**
             * Same object as parser() but with a raw type, which lets Builder.mergeFrom cast
             * parsePartialFrom's result to DimensionProperties.
             */
            public static Parser rawParser() {
                return PARSER;
            }

            /**
             * Returns the library's global flag; when it is true, both Builder constructors create
             * the nested field builders up front through maybeForceBuilderInitialization.
             */
            public static boolean isAlwaysUseFieldBuilders() {
                return GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            /**
             * Makes a builder attached to a parent builder, used when this message is edited as
             * Transform's dimProps through a SingleFieldBuilderV3.
             */
            @Override
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
                return new Builder(builderParent);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            /**
             * Delimited form with extension lookup; same length-prefix handling as the
             * one-argument overload.
             */
            public static DimensionProperties parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
            }

            @Override
            public Parser<DimensionProperties> getParserForType() {
                return PARSER;
            }

            public static DimensionProperties parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(bArr);
            }

            public static DimensionProperties parseFrom(CodedInputStream codedInputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
            }

            public static DimensionProperties parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteString);
            }

            public static DimensionProperties parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
            }

            public static DimensionProperties parseFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
            }

            public static DimensionProperties parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
            }

            @Override
            public DimensionProperties getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            public static DimensionProperties parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteString, extensionRegistryLite);
            }

            /**
             * Returns a new empty message distinct from DEFAULT_INSTANCE.
             */
            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
                return new DimensionProperties();
            }

            /**
             * Binds the shared accessor table to the message and Builder classes on first call;
             * reflective get and set through descriptors depend on this table.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable dimensionPropertiesFieldAccessorTable = TransformProtos.getDimensionPropertiesFieldAccessorTable();
                dimensionPropertiesFieldAccessorTable.ensureFieldAccessorsInitialized(DimensionProperties.class, Builder.class);
                return dimensionPropertiesFieldAccessorTable;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            @Override
            public Dimension getMinDim() {
                // Never returns null: an unset minDim yields Dimension's default instance, so
                // hasMinDim is the only way to tell absence from an empty value.
                Dimension dimension = this.minDim_;
                return dimension == null ? Dimension.getDefaultInstance() : dimension;
            }

            @Override
            public DimensionOrBuilder getMinDimOrBuilder() {
                // On a built message the stored Dimension itself serves as the read-only view.
                Dimension dimension = this.minDim_;
                return dimension == null ? Dimension.getDefaultInstance() : dimension;
            }

            @Override
            public boolean hasMinDim() {
                // Bit 1 is set by the parser on tag 10 and by buildPartial when the builder had
                // minDim.
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public Dimension getMaxDim() {
                // Same null-to-default rule as getMinDim, for maxDim.
                Dimension dimension = this.maxDim_;
                return dimension == null ? Dimension.getDefaultInstance() : dimension;
            }

            @Override
            public DimensionOrBuilder getMaxDimOrBuilder() {
                Dimension dimension = this.maxDim_;
                return dimension == null ? Dimension.getDefaultInstance() : dimension;
            }

            @Override
            public boolean hasMaxDim() {
                // Bit 2 is set by the parser on tag 18 and by buildPartial when the builder had
                // maxDim.
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public final boolean isInitialized() {
                // No field is checked here, so the first call records 1 and returns true; later
                // calls return the cached value.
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
            public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
                // Writes only present fields in field-number order, each via writeMessage as tag,
                // length and body; unknown fields kept from parsing go last so they survive a
                // parse and write round trip.
                if ((this.bitField0_ & 1) != 0) {
                    codedOutputStream.writeMessage(1, getMinDim());
                }
                if ((this.bitField0_ & 2) != 0) {
                    codedOutputStream.writeMessage(2, getMaxDim());
                }
                this.unknownFields.writeTo(codedOutputStream);
            }

            @Override
            public int getSerializedSize() {
                // memoizedSize is -1 until first computed; later calls return the cached total
                // without walking the fields again.
                int i = this.memoizedSize;
                if (i != -1) {
                    return i;
                }
                int i2 = 0;
                if ((this.bitField0_ & 1) != 0) {
                    // computeMessageSize counts the tag byte, the length varint and the nested
                    // body, e.g. a nested size of 5 gives 1 + 1 + 5 = 7 bytes.
                    i2 = 0 + CodedOutputStream.computeMessageSize(1, getMinDim());
                }
                if ((this.bitField0_ & 2) != 0) {
                    i2 += CodedOutputStream.computeMessageSize(2, getMaxDim());
                }
                // Unknown fields count toward the size because writeTo emits them too.
                int serializedSize = i2 + this.unknownFields.getSerializedSize();
                this.memoizedSize = serializedSize;
                return serializedSize;
            }

            @Override
            public boolean equals(Object obj) {
                // Identity short-circuit first; a non-DimensionProperties argument goes to the
                // superclass comparison.
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof DimensionProperties)) {
                    return super.equals(obj);
                }
                DimensionProperties dimensionProperties = (DimensionProperties) obj;
                // Presence must match before values are compared, so a set-but-empty minDim is not
                // equal to an unset one.
                if (hasMinDim() != dimensionProperties.hasMinDim()) {
                    return false;
                }
                if (!hasMinDim() || getMinDim().equals(dimensionProperties.getMinDim())) {
                    if (hasMaxDim() != dimensionProperties.hasMaxDim()) {
                        return false;
                    }
                    if (!hasMaxDim() || getMaxDim().equals(dimensionProperties.getMaxDim())) {
                        // Unknown fields take part in equality, so two messages with the same
                        // known fields but different leftover bytes compare unequal.
                        if (this.unknownFields.equals(dimensionProperties.unknownFields)) {
                            return true;
                        }
                        return false;
                    }
                }
                return false;
            }

            @Override
            public int hashCode() {
                // memoizedHashCode 0 means not yet computed, so a hash that happens to come out as
                // 0 is recomputed on each call.
                int i = this.memoizedHashCode;
                if (i != 0) {
                    return i;
                }
                // The seed adds 779 to the descriptor hash; for each present field,
                // HashCombiner.combineHash receives the running hash, 37, the field number and 53,
                // and the nested message's hash is added to its result.
                int hashCode = getDescriptor().hashCode() + 779;
                if (hasMinDim()) {
                    hashCode = HashCombiner.combineHash(hashCode, 37, 1, 53) + getMinDim().hashCode();
                }
                if (hasMaxDim()) {
                    hashCode = HashCombiner.combineHash(hashCode, 37, 2, 53) + getMaxDim().hashCode();
                }
                // Unknown fields are mixed in last, after multiplying the running value by 29.
                int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hashCode2;
                return hashCode2;
            }

            @Override
            public Builder toBuilder() {
                // The default instance needs no copying, so an empty Builder is returned directly;
                // any other message is merged into a fresh one.
                if (this == DEFAULT_INSTANCE) {
                    return new Builder();
                }
                return new Builder().mergeFrom(this);
            }

            /**
             * Public path into the private builder constructor for Builder.buildPartial; the
             * marker argument is not read.
             */
            public DimensionProperties(GeneratedMessageV3.Builder builder, ConstructorMarker marker) {
                this(builder);
            }

            /**
             * Public path into the private parsing constructor for PARSER; the marker argument is
             * not read.
             */
            public DimensionProperties(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, ConstructorMarker marker) throws InvalidProtocolBufferException {
                this(codedInputStream, extensionRegistryLite);
            }

            /**
             * Parses one message body from the stream into this instance, merging repeated
             * occurrences of each field and keeping unrecognized tags.
             */
            private DimensionProperties(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                this();
                // A null registry is rejected before any byte is read.
                if (extensionRegistryLite == null) {
                    throw new NullPointerException();
                }
                // Gathers fields whose tags are neither 10 nor 18 so writeTo can emit them again
                // later.
                UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
                boolean z = false;
                while (!z) {
                    try {
                        try {
                            int readTag = codedInputStream.readTag();
                            // readTag returns 0 at end of input, which ends the loop normally.
                            if (readTag == 0) {
                                z = true;
                            } else if (readTag != 10) {
                                if (readTag != 18) {
                                    if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                        z = true;
                                    }
                                } else {
                                    // If maxDim already appeared earlier in the same input, the
                                    // new occurrence is merged into the earlier value instead of
                                    // replacing it: fields set in either survive, and the later
                                    // one wins where both set the same field.
                                    Dimension.Builder builder = null;
                                    if ((this.bitField0_ & 2) != 0) {
                                        builder = this.maxDim_.toBuilder();
                                    }
                                    Dimension dimension = codedInputStream.readMessage(Dimension.parser(), extensionRegistryLite);
                                    this.maxDim_ = dimension;
                                    if (builder != null) {
                                        builder.mergeFrom(dimension);
                                        this.maxDim_ = builder.buildPartial();
                                    }
                                    this.bitField0_ |= 2;
                                }
                            } else {
                                // Same merge-on-repeat handling for minDim under tag 10, setting
                                // bit 1.
                                Dimension.Builder builder2 = null;
                                if ((this.bitField0_ & 1) != 0) {
                                    builder2 = this.minDim_.toBuilder();
                                }
                                Dimension dimension2 = codedInputStream.readMessage(Dimension.parser(), extensionRegistryLite);
                                this.minDim_ = dimension2;
                                if (builder2 != null) {
                                    builder2.mergeFrom(dimension2);
                                    this.minDim_ = builder2.buildPartial();
                                }
                                this.bitField0_ |= 1;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = newBuilder.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                // Normal completion does the same two steps once the loop ends.
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
            }

            /**
             * Each Dimension field lives either in the plain minDim_ or maxDim_ value or, once a
             * nested builder has been requested, in minDimBuilder_ or maxDimBuilder_, never both;
             * every accessor checks the field builder first.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DimensionPropertiesOrBuilder {
                /**
                 * Same bit layout as the message: 1 for minDim, 2 for maxDim.
                 */
                private int bitField0_;
                private SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> maxDimBuilder_;
                private Dimension maxDim_;
                private SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> minDimBuilder_;
                private Dimension minDim_;
                /**
                 * May create both field builders immediately when the library flag is set.
                 */
                private Builder() {
                    maybeForceBuilderInitialization();
                }

                /**
                 * Attaches to a parent builder so that edits here can be reported upward.
                 */
                private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                    super(builderParent);
                    maybeForceBuilderInitialization();
                }

                /**
                 * The marker constructors give code outside Builder a way to reach the private
                 * constructors; the marker is not read.
                 */
                public Builder(GeneratedMessageV3.BuilderParent builderParent, ConstructorMarker marker) {
                    this(builderParent);
                }

                public Builder(ConstructorMarker marker) {
                    this();
                }

                /**
                 * Returns the same descriptor as the message class.
                 */
                public static final Descriptors.Descriptor getDescriptor() {
                    return TransformProtos.getDimensionPropertiesDescriptor();
                }

                /**
                 * Binds the shared accessor table to the message and Builder classes on first
                 * call.
                 */
                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable dimensionPropertiesFieldAccessorTable = TransformProtos.getDimensionPropertiesFieldAccessorTable();
                    dimensionPropertiesFieldAccessorTable.ensureFieldAccessorsInitialized(DimensionProperties.class, Builder.class);
                    return dimensionPropertiesFieldAccessorTable;
                }

                /**
                 * Resets both fields through whichever storage is active and drops their bits (&=
                 * -2 clears bit 1, &= -3 clears bit 2); super.clear also drops unknown fields.
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.minDimBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.minDim_ = null;
                    } else {
                        singleFieldBuilderV3.clear();
                    }
                    this.bitField0_ &= -2;
                    SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV32 = this.maxDimBuilder_;
                    if (singleFieldBuilderV32 == null) {
                        this.maxDim_ = null;
                    } else {
                        singleFieldBuilderV32.clear();
                    }
                    this.bitField0_ &= -3;
                    return this;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return TransformProtos.getDimensionPropertiesDescriptor();
                }

                @Override
                public DimensionProperties getDefaultInstanceForType() {
                    return DimensionProperties.getDefaultInstance();
                }

                /**
                 * Throws UninitializedMessageException only when the built message's isInitialized
                 * is false, which for this message never happens, so build and buildPartial give
                 * the same result here.
                 */
                @Override
                public DimensionProperties build() {
                    DimensionProperties buildPartial = buildPartial();
                    if (!buildPartial.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                    }
                    return buildPartial;
                }

                /**
                 * Creates the message, then for each set bit copies the value, building from the
                 * field builder when one exists, and sets the same bit in a fresh mask; e.g.
                 * bitField0_ 2 copies only maxDim and stores mask 2, leaving minDim null so
                 * getMinDim on the result returns the default.
                 */
                @Override
                public DimensionProperties buildPartial() {
                    DimensionProperties dimensionProperties = new DimensionProperties(this, null);
                    int i = this.bitField0_;
                    int i2 = 0;
                    if ((i & 1) != 0) {
                        SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.minDimBuilder_;
                        if (singleFieldBuilderV3 == null) {
                            DimensionProperties.assignMinDim(dimensionProperties, this.minDim_);
                        } else {
                            DimensionProperties.assignMinDim(dimensionProperties, singleFieldBuilderV3.build());
                        }
                        i2 = 0 | 1;
                    }
                    if ((i & 2) != 0) {
                        SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV32 = this.maxDimBuilder_;
                        if (singleFieldBuilderV32 == null) {
                            DimensionProperties.assignMaxDim(dimensionProperties, this.maxDim_);
                        } else {
                            DimensionProperties.assignMaxDim(dimensionProperties, singleFieldBuilderV32.build());
                        }
                        i2 |= 2;
                    }
                    DimensionProperties.assignBitField0(dimensionProperties, i2);
                    onBuilt();
                    return dimensionProperties;
                }

                /**
                 * Reflective field access: each of these overrides only narrows the return type to
                 * this Builder and defers to the library.
                 */
                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                    return super.addRepeatedField(fieldDescriptor, value);
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                    return super.clearField(fieldDescriptor);
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                    return super.setField(fieldDescriptor, value);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
                    return super.setRepeatedField(fieldDescriptor, index, value);
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                    return super.clearOneof(oneofDescriptor);
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                /**
                 * Takes the typed path for a DimensionProperties and otherwise falls back to the
                 * library's descriptor-based merge.
                 */
                @Override
                public Builder mergeFrom(Message message) {
                    if (message instanceof DimensionProperties) {
                        return mergeFrom((DimensionProperties) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                /**
                 * Merging the shared default instance changes nothing, so it returns at once;
                 * otherwise each present field is merged rather than replaced, and unknown fields
                 * are appended.
                 */
                public Builder mergeFrom(DimensionProperties dimensionProperties) {
                    if (dimensionProperties == DimensionProperties.getDefaultInstance()) {
                        return this;
                    }
                    if (dimensionProperties.hasMinDim()) {
                        mergeMinDim(dimensionProperties.getMinDim());
                    }
                    if (dimensionProperties.hasMaxDim()) {
                        mergeMaxDim(dimensionProperties.getMaxDim());
                    }
                    mergeUnknownFields(dimensionProperties.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * No required fields are checked, so every builder state counts as initialized.
                 */
                @Override
                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * Parses a complete new message first and only then merges it, so nothing is
                 * merged midway through a successful parse.
                 */
                @Override
                public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                    DimensionProperties dimensionProperties = null;
                    DimensionProperties dimensionProperties2;
                    try {
                        try {
                            dimensionProperties2 = (DimensionProperties) DimensionProperties.rawParser().parsePartialFrom(codedInputStream, extensionRegistryLite);
                        } catch (InvalidProtocolBufferException e) {
                            // On failure the partial message read so far is pulled from the
                            // exception and merged in the outer handler, then the underlying
                            // IOException, unwrapped when present, is rethrown.
                            dimensionProperties = (DimensionProperties) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        if (dimensionProperties != null) {
                            mergeFrom(dimensionProperties);
                        }
                        throw th;
                    }
                    if (dimensionProperties2 != null) {
                        mergeFrom(dimensionProperties2);
                    }
                    return this;
                }

                /**
                 * Bit 1 tracks minDim presence in the builder.
                 */
                @Override
                public boolean hasMinDim() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override
                public Dimension getMinDim() {
                    // While a field builder exists it holds the current value and getMessage
                    // returns it; otherwise the stored value or Dimension's default is returned.
                    SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.minDimBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        Dimension dimension = this.minDim_;
                        return dimension == null ? Dimension.getDefaultInstance() : dimension;
                    }
                    return singleFieldBuilderV3.getMessage();
                }

                /**
                 * dimension.getClass() throws NullPointerException for a null argument before the
                 * field is touched; the presence bit is set in both branches.
                 */
                public Builder setMinDim(Dimension dimension) {
                    SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.minDimBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        dimension.getClass();
                        this.minDim_ = dimension;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(dimension);
                    }
                    this.bitField0_ |= 1;
                    return this;
                }

                /**
                 * Builds the passed builder right away, so later edits to that builder do not
                 * reach this one.
                 */
                public Builder setMinDim(Dimension.Builder builder) {
                    SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.minDimBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.minDim_ = builder.build();
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(builder.build());
                    }
                    this.bitField0_ |= 1;
                    return this;
                }

                /**
                 * With no field builder: if minDim is already set to a value other than
                 * Dimension's default instance, the argument is merged into a copy of it;
                 * otherwise, when unset or holding the shared default, the argument simply
                 * replaces it. With a field builder, the merge is delegated to it.
                 */
                public Builder mergeMinDim(Dimension dimension) {
                    SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.minDimBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if ((this.bitField0_ & 1) != 0) {
                            Dimension dimension2 = this.minDim_;
                            if (dimension2 != null && dimension2 != Dimension.getDefaultInstance()) {
                                this.minDim_ = Dimension.newBuilder(this.minDim_).mergeFrom(dimension).buildPartial();
                                onChanged();
                                this.bitField0_ |= 1;
                                return this;
                            }
                        }
                        this.minDim_ = dimension;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.mergeFrom(dimension);
                    }
                    this.bitField0_ |= 1;
                    return this;
                }

                /**
                 * Clears through whichever storage is active and drops bit 1, so buildPartial no
                 * longer copies minDim.
                 */
                public Builder clearMinDim() {
                    SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.minDimBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.minDim_ = null;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.clear();
                    }
                    this.bitField0_ &= -2;
                    return this;
                }

                /**
                 * Marks minDim present before returning the nested builder, so a later build
                 * includes minDim even if the nested builder is never edited.
                 */
                public Dimension.Builder getMinDimBuilder() {
                    this.bitField0_ |= 1;
                    onChanged();
                    return getMinDimFieldBuilder().getBuilder();
                }

                @Override
                public DimensionOrBuilder getMinDimOrBuilder() {
                    SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.minDimBuilder_;
                    if (singleFieldBuilderV3 != null) {
                        return singleFieldBuilderV3.getMessageOrBuilder();
                    }
                    Dimension dimension = this.minDim_;
                    return dimension == null ? Dimension.getDefaultInstance() : dimension;
                }

                /**
                 * Created on first use from the current value (the default if unset) with this
                 * builder as parent and its current clean state; minDim_ is then nulled so the
                 * field builder is the only holder.
                 */
                private SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> getMinDimFieldBuilder() {
                    if (this.minDimBuilder_ == null) {
                        this.minDimBuilder_ = new SingleFieldBuilderV3<>(getMinDim(), getParentForChildren(), isClean());
                        this.minDim_ = null;
                    }
                    return this.minDimBuilder_;
                }

                @Override
                public boolean hasMaxDim() {
                    // Bit 2 tracks maxDim presence in the builder.
                    return (this.bitField0_ & 2) != 0;
                }

                @Override
                public Dimension getMaxDim() {
                    // Same lookup order as getMinDim: field builder first, then stored value, then
                    // Dimension's default.
                    SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.maxDimBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        Dimension dimension = this.maxDim_;
                        return dimension == null ? Dimension.getDefaultInstance() : dimension;
                    }
                    return singleFieldBuilderV3.getMessage();
                }

                /**
                 * Null check through getClass as in setMinDim; sets bit 2.
                 */
                public Builder setMaxDim(Dimension dimension) {
                    SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.maxDimBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        dimension.getClass();
                        this.maxDim_ = dimension;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(dimension);
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Builds the argument immediately, as setMinDim(Builder) does, and sets bit 2.
                 */
                public Builder setMaxDim(Dimension.Builder builder) {
                    SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.maxDimBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.maxDim_ = builder.build();
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(builder.build());
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Same merge rules as mergeMinDim, applied to maxDim and bit 2.
                 */
                public Builder mergeMaxDim(Dimension dimension) {
                    SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.maxDimBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if ((this.bitField0_ & 2) != 0) {
                            Dimension dimension2 = this.maxDim_;
                            if (dimension2 != null && dimension2 != Dimension.getDefaultInstance()) {
                                this.maxDim_ = Dimension.newBuilder(this.maxDim_).mergeFrom(dimension).buildPartial();
                                onChanged();
                                this.bitField0_ |= 2;
                                return this;
                            }
                        }
                        this.maxDim_ = dimension;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.mergeFrom(dimension);
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Clears maxDim through whichever storage is active and drops bit 2 (&= -3).
                 */
                public Builder clearMaxDim() {
                    SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.maxDimBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.maxDim_ = null;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.clear();
                    }
                    this.bitField0_ &= -3;
                    return this;
                }

                /**
                 * Marks maxDim present before returning its nested builder.
                 */
                public Dimension.Builder getMaxDimBuilder() {
                    this.bitField0_ |= 2;
                    onChanged();
                    return getMaxDimFieldBuilder().getBuilder();
                }

                @Override
                public DimensionOrBuilder getMaxDimOrBuilder() {
                    SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.maxDimBuilder_;
                    if (singleFieldBuilderV3 != null) {
                        return singleFieldBuilderV3.getMessageOrBuilder();
                    }
                    Dimension dimension = this.maxDim_;
                    return dimension == null ? Dimension.getDefaultInstance() : dimension;
                }

                /**
                 * Lazily created from the current maxDim; maxDim_ is nulled once the field builder
                 * takes over.
                 */
                private SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> getMaxDimFieldBuilder() {
                    if (this.maxDimBuilder_ == null) {
                        this.maxDimBuilder_ = new SingleFieldBuilderV3<>(getMaxDim(), getParentForChildren(), isClean());
                        this.maxDim_ = null;
                    }
                    return this.maxDimBuilder_;
                }

                @Override
                public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                    return super.setUnknownFields(unknownFieldSet);
                }

                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                    return super.mergeUnknownFields(unknownFieldSet);
                }

                /**
                 * Forces both field builders into existence when the library's always-use flag is
                 * true, so from then on all access goes through them.
                 */
                private void maybeForceBuilderInitialization() {
                    if (DimensionProperties.isAlwaysUseFieldBuilders()) {
                        getMinDimFieldBuilder();
                        getMaxDimFieldBuilder();
                    }
                }
            }
        }

        /**
         * Read-only view shared by DimensionProperties and its Builder, so callers can read either
         * without building first.
         */
        public interface DimensionPropertiesOrBuilder extends MessageOrBuilder {
            Dimension getMaxDim();

            DimensionOrBuilder getMaxDimOrBuilder();

            Dimension getMinDim();

            DimensionOrBuilder getMinDimOrBuilder();

            boolean hasMaxDim();

            boolean hasMinDim();
        }

        /**
         * Scalars sit in plain fields, and each of the six message fields lives in a plain value
         * until its field builder is requested, after which only the field builder holds it;
         * bitField0_ uses the same bit layout as the message.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TransformOrBuilder {
            /**
             * Same bit layout as Transform's mask, 1 for rotate through 512 for dimProps.
             */
            private int bitField0_;
            private SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> chDimBuilder_;
            private Dimension chDim_;
            private SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> chPosBuilder_;
            private Position chPos_;
            private SingleFieldBuilderV3<DimensionProperties, DimensionProperties.Builder, DimensionPropertiesOrBuilder> dimPropsBuilder_;
            private DimensionProperties dimProps_;
            private SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> dimBuilder_;
            private Dimension dim_;
            private boolean fliph_;
            private boolean flipv_;
            private SingleFieldBuilderV3<TransformOrigin, TransformOrigin.Builder, TransformOriginOrBuilder> originBuilder_;
            private TransformOrigin origin_;
            private SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> posBuilder_;
            private Position pos_;
            private float rotAngle_;
            private int rotate_;
            /**
             * May create all six field builders immediately when the library flag is set.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Attaches to a parent builder so that edits here can be reported upward.
             */
            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            /**
             * Marker constructors reach the private ones from outside Builder; the marker is not
             * read.
             */
            public Builder(GeneratedMessageV3.BuilderParent builderParent, ConstructorMarker marker) {
                this(builderParent);
            }

            public Builder(ConstructorMarker marker) {
                this();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return TransformProtos.getTransformDescriptor();
            }

            /**
             * Binds the shared Transform accessor table to the message and Builder classes on
             * first call.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable transformFieldAccessorTable = TransformProtos.getTransformFieldAccessorTable();
                transformFieldAccessorTable.ensureFieldAccessorsInitialized(Transform.class, Builder.class);
                return transformFieldAccessorTable;
            }

            /**
             * Each mask clears bits: -2 is ~1 for rotate, -7 is ~(2|4) for both flips at once,
             * then -9, -17, -33, -65, -129, -257 and -513 clear 8 through 512 in turn; message
             * fields are cleared through whichever storage is active.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.rotate_ = 0;
                int i = this.bitField0_ & -2;
                this.bitField0_ = i;
                this.fliph_ = false;
                this.flipv_ = false;
                this.bitField0_ = i & -7;
                SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.dimBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.dim_ = null;
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -9;
                SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> singleFieldBuilderV32 = this.posBuilder_;
                if (singleFieldBuilderV32 == null) {
                    this.pos_ = null;
                } else {
                    singleFieldBuilderV32.clear();
                }
                this.bitField0_ &= -17;
                SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV33 = this.chDimBuilder_;
                if (singleFieldBuilderV33 == null) {
                    this.chDim_ = null;
                } else {
                    singleFieldBuilderV33.clear();
                }
                this.bitField0_ &= -33;
                SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> singleFieldBuilderV34 = this.chPosBuilder_;
                if (singleFieldBuilderV34 == null) {
                    this.chPos_ = null;
                } else {
                    singleFieldBuilderV34.clear();
                }
                this.bitField0_ &= -65;
                SingleFieldBuilderV3<TransformOrigin, TransformOrigin.Builder, TransformOriginOrBuilder> singleFieldBuilderV35 = this.originBuilder_;
                if (singleFieldBuilderV35 == null) {
                    this.origin_ = null;
                } else {
                    singleFieldBuilderV35.clear();
                }
                this.bitField0_ &= -129;
                this.rotAngle_ = 0.0f;
                this.bitField0_ &= -257;
                SingleFieldBuilderV3<DimensionProperties, DimensionProperties.Builder, DimensionPropertiesOrBuilder> singleFieldBuilderV36 = this.dimPropsBuilder_;
                if (singleFieldBuilderV36 == null) {
                    this.dimProps_ = null;
                } else {
                    singleFieldBuilderV36.clear();
                }
                this.bitField0_ &= -513;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return TransformProtos.getTransformDescriptor();
            }

            @Override
            public Transform getDefaultInstanceForType() {
                return Transform.getDefaultInstance();
            }

            /**
             * Throws when pos or chPos is present but reports itself uninitialized through its own
             * isInitialized.
             */
            @Override
            public Transform build() {
                Transform buildPartial = buildPartial();
                if (!buildPartial.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                }
                return buildPartial;
            }

            /**
             * Copies only fields whose builder bit is set and rebuilds the mask from those same
             * bits, with the rotate bit seeded straight into i2; e.g. a builder mask of 1|16 = 17
             * copies rotate and pos, and the message gets mask 17 with the rest left null, zero or
             * false.
             */
            @Override
            public Transform buildPartial() {
                Transform transform = new Transform(this, null);
                int i = this.bitField0_;
                int i2 = (i & 1) != 0 ? 1 : 0;
                if ((i & 1) != 0) {
                    Transform.assignRotate(transform, this.rotate_);
                }
                if ((i & 2) != 0) {
                    Transform.assignFliph(transform, this.fliph_);
                    i2 |= 2;
                }
                if ((i & 4) != 0) {
                    Transform.assignFlipv(transform, this.flipv_);
                    i2 |= 4;
                }
                if ((i & 8) != 0) {
                    // Where a field builder exists, its build() supplies the value; otherwise the
                    // plain stored value is copied.
                    SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.dimBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        Transform.assignDim(transform, this.dim_);
                    } else {
                        Transform.assignDim(transform, singleFieldBuilderV3.build());
                    }
                    i2 |= 8;
                }
                if ((i & 16) != 0) {
                    SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> singleFieldBuilderV32 = this.posBuilder_;
                    if (singleFieldBuilderV32 == null) {
                        Transform.assignPos(transform, this.pos_);
                    } else {
                        Transform.assignPos(transform, singleFieldBuilderV32.build());
                    }
                    i2 |= 16;
                }
                if ((i & 32) != 0) {
                    SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV33 = this.chDimBuilder_;
                    if (singleFieldBuilderV33 == null) {
                        Transform.assignChDim(transform, this.chDim_);
                    } else {
                        Transform.assignChDim(transform, singleFieldBuilderV33.build());
                    }
                    i2 |= 32;
                }
                if ((i & 64) != 0) {
                    SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> singleFieldBuilderV34 = this.chPosBuilder_;
                    if (singleFieldBuilderV34 == null) {
                        Transform.assignChPos(transform, this.chPos_);
                    } else {
                        Transform.assignChPos(transform, singleFieldBuilderV34.build());
                    }
                    i2 |= 64;
                }
                if ((i & 128) != 0) {
                    SingleFieldBuilderV3<TransformOrigin, TransformOrigin.Builder, TransformOriginOrBuilder> singleFieldBuilderV35 = this.originBuilder_;
                    if (singleFieldBuilderV35 == null) {
                        Transform.assignOrigin(transform, this.origin_);
                    } else {
                        Transform.assignOrigin(transform, singleFieldBuilderV35.build());
                    }
                    i2 |= 128;
                }
                // rotAngle is a plain float, copied without a builder check.
                if ((i & 256) != 0) {
                    Transform.assignRotAngle(transform, this.rotAngle_);
                    i2 |= 256;
                }
                if ((i & 512) != 0) {
                    SingleFieldBuilderV3<DimensionProperties, DimensionProperties.Builder, DimensionPropertiesOrBuilder> singleFieldBuilderV36 = this.dimPropsBuilder_;
                    if (singleFieldBuilderV36 == null) {
                        Transform.assignDimProps(transform, this.dimProps_);
                    } else {
                        Transform.assignDimProps(transform, singleFieldBuilderV36.build());
                    }
                    i2 |= 512;
                }
                // The mask is written after all values, so the message's has methods match exactly
                // the fields just copied.
                Transform.assignBitField0(transform, i2);
                onBuilt();
                return transform;
            }

            /**
             * Reflective field access: these overrides only narrow the return type to this Builder
             * and defer to the library.
             */
            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return super.addRepeatedField(fieldDescriptor, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return super.setField(fieldDescriptor, value);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
                return super.setRepeatedField(fieldDescriptor, index, value);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            /**
             * Takes the typed path for a Transform and otherwise falls back to the library's
             * descriptor-based merge.
             */
            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof Transform) {
                    return mergeFrom((Transform) message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Scalars present in the argument overwrite this builder's values, while message
             * fields present in the argument are merged field by field; fields absent from the
             * argument leave the builder untouched. Merging DEFAULT_INSTANCE returns at once.
             */
            public Builder mergeFrom(Transform transform) {
                if (transform == Transform.getDefaultInstance()) {
                    return this;
                }
                if (transform.hasRotate()) {
                    setRotate(transform.getRotate());
                }
                if (transform.hasFliph()) {
                    setFliph(transform.getFliph());
                }
                if (transform.hasFlipv()) {
                    setFlipv(transform.getFlipv());
                }
                if (transform.hasDim()) {
                    mergeDim(transform.getDim());
                }
                if (transform.hasPos()) {
                    mergePos(transform.getPos());
                }
                if (transform.hasChDim()) {
                    mergeChDim(transform.getChDim());
                }
                if (transform.hasChPos()) {
                    mergeChPos(transform.getChPos());
                }
                if (transform.hasOrigin()) {
                    mergeOrigin(transform.getOrigin());
                }
                if (transform.hasRotAngle()) {
                    setRotAngle(transform.getRotAngle());
                }
                if (transform.hasDimProps()) {
                    mergeDimProps(transform.getDimProps());
                }
                mergeUnknownFields(transform.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Mirrors the message's check without caching: only a present pos or chPos can make it
             * false, judged by that Position's own isInitialized.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasPos() || getPos().isInitialized()) {
                    return !hasChPos() || getChPos().isInitialized();
                }
                return false;
            }

            /**
             * Parses a whole message first and merges it on success; on failure the partial
             * message from the exception is merged and the unwrapped IOException is rethrown.
             */
            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Transform transform = null;
                Transform transform2;
                try {
                    try {
                        transform2 = (Transform) Transform.rawParser().parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        transform = (Transform) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (transform != null) {
                        mergeFrom(transform);
                    }
                    throw th;
                }
                if (transform2 != null) {
                    mergeFrom(transform2);
                }
                return this;
            }

            /**
             * Bit 1 tells an explicit rotate of 0 from an unset one.
             */
            @Override
            public boolean hasRotate() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public int getRotate() {
                return this.rotate_;
            }

            /**
             * Sets bit 1 even for 0, so an explicit 0 is written out and counts in equals.
             */
            public Builder setRotate(int i) {
                this.bitField0_ |= 1;
                this.rotate_ = i;
                onChanged();
                return this;
            }

            /**
             * Resets rotate to 0 and clears bit 1, so the value is no longer written or compared.
             */
            public Builder clearRotate() {
                this.bitField0_ &= -2;
                this.rotate_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFliph() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public boolean getFliph() {
                return this.fliph_;
            }

            /**
             * Sets bit 2 even when z is false, so an explicit false is serialized.
             */
            public Builder setFliph(boolean z) {
                this.bitField0_ |= 2;
                this.fliph_ = z;
                onChanged();
                return this;
            }

            /**
             * Clears bit 2 and resets fliph to false.
             */
            public Builder clearFliph() {
                this.bitField0_ &= -3;
                this.fliph_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFlipv() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public boolean getFlipv() {
                return this.flipv_;
            }

            /**
             * Sets bit 4 even when z is false, so an explicit false is serialized.
             */
            public Builder setFlipv(boolean z) {
                this.bitField0_ |= 4;
                this.flipv_ = z;
                onChanged();
                return this;
            }

            /**
             * Clears bit 4 (&= -5) and resets flipv to false.
             */
            public Builder clearFlipv() {
                this.bitField0_ &= -5;
                this.flipv_ = false;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDim() {
                return (this.bitField0_ & 8) != 0;
            }

            /**
             * Field builder first, then stored value, then Dimension's default; never null.
             */
            @Override
            public Dimension getDim() {
                SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.dimBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Dimension dimension = this.dim_;
                    return dimension == null ? Dimension.getDefaultInstance() : dimension;
                }
                return singleFieldBuilderV3.getMessage();
            }

            /**
             * dimension.getClass() throws NullPointerException for null before storing; bit 8 is
             * set in both branches.
             */
            public Builder setDim(Dimension dimension) {
                SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.dimBuilder_;
                if (singleFieldBuilderV3 == null) {
                    dimension.getClass();
                    this.dim_ = dimension;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(dimension);
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Builds the argument immediately, so later edits to it do not reach this builder.
             */
            public Builder setDim(Dimension.Builder builder) {
                SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.dimBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.dim_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * With no field builder, an existing non-default dim has the argument merged into a
             * copy; an unset dim, or one holding the shared default, is replaced by the argument.
             * With a field builder, the merge is delegated.
             */
            public Builder mergeDim(Dimension dimension) {
                SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.dimBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 8) != 0) {
                        Dimension dimension2 = this.dim_;
                        if (dimension2 != null && dimension2 != Dimension.getDefaultInstance()) {
                            this.dim_ = Dimension.newBuilder(this.dim_).mergeFrom(dimension).buildPartial();
                            onChanged();
                            this.bitField0_ |= 8;
                            return this;
                        }
                    }
                    this.dim_ = dimension;
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(dimension);
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Clears through whichever storage is active and drops bit 8 (&= -9).
             */
            public Builder clearDim() {
                SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.dimBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.dim_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -9;
                return this;
            }

            /**
             * Marks dim present before returning the nested builder, so a later build includes dim
             * even if that builder is never edited.
             */
            public Dimension.Builder getDimBuilder() {
                this.bitField0_ |= 8;
                onChanged();
                return getDimFieldBuilder().getBuilder();
            }

            @Override
            public DimensionOrBuilder getDimOrBuilder() {
                SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.dimBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                Dimension dimension = this.dim_;
                return dimension == null ? Dimension.getDefaultInstance() : dimension;
            }

            /**
             * Created on first use from the current dim with this builder as parent; dim_ is then
             * nulled so the field builder is the only holder.
             */
            private SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> getDimFieldBuilder() {
                if (this.dimBuilder_ == null) {
                    this.dimBuilder_ = new SingleFieldBuilderV3<>(getDim(), getParentForChildren(), isClean());
                    this.dim_ = null;
                }
                return this.dimBuilder_;
            }

            @Override
            public boolean hasPos() {
                // Bit 16 tracks pos; it also decides whether isInitialized checks pos at all.
                return (this.bitField0_ & 16) != 0;
            }

            /**
             * Field builder first, then stored value, then Position's default; never null.
             */
            @Override
            public Position getPos() {
                SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> singleFieldBuilderV3 = this.posBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Position position = this.pos_;
                    return position == null ? Position.getDefaultInstance() : position;
                }
                return singleFieldBuilderV3.getMessage();
            }

            /**
             * Null check through getClass in the plain branch; sets bit 16.
             */
            public Builder setPos(Position position) {
                SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> singleFieldBuilderV3 = this.posBuilder_;
                if (singleFieldBuilderV3 == null) {
                    position.getClass();
                    this.pos_ = position;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(position);
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Builds the argument immediately and stores the result, setting bit 16.
             */
            public Builder setPos(Position.Builder builder) {
                SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> singleFieldBuilderV3 = this.posBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.pos_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Same merge rules as mergeDim: merge into an existing non-default pos, otherwise
             * replace.
             */
            public Builder mergePos(Position position) {
                SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> singleFieldBuilderV3 = this.posBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 16) != 0) {
                        Position position2 = this.pos_;
                        if (position2 != null && position2 != Position.getDefaultInstance()) {
                            this.pos_ = Position.newBuilder(this.pos_).mergeFrom(position).buildPartial();
                            onChanged();
                            this.bitField0_ |= 16;
                            return this;
                        }
                    }
                    this.pos_ = position;
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(position);
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Clears through whichever storage is active and drops bit 16 (&= -17), which also
             * removes pos from the isInitialized check.
             */
            public Builder clearPos() {
                SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> singleFieldBuilderV3 = this.posBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.pos_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * Sets bit 16 first, so the pos being edited is included in the next build and checked
             * by isInitialized.
             */
            public Position.Builder getPosBuilder() {
                this.bitField0_ |= 16;
                onChanged();
                return getPosFieldBuilder().getBuilder();
            }

            @Override
            public PositionOrBuilder getPosOrBuilder() {
                SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> singleFieldBuilderV3 = this.posBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                Position position = this.pos_;
                return position == null ? Position.getDefaultInstance() : position;
            }

            /**
             * Lazily created from the current pos; pos_ is nulled once the field builder takes
             * over.
             */
            private SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> getPosFieldBuilder() {
                if (this.posBuilder_ == null) {
                    this.posBuilder_ = new SingleFieldBuilderV3<>(getPos(), getParentForChildren(), isClean());
                    this.pos_ = null;
                }
                return this.posBuilder_;
            }

            @Override
            public boolean hasChDim() {
                // Bit 32 tracks chDim.
                return (this.bitField0_ & 32) != 0;
            }

            /**
             * Field builder first, then stored value, then Dimension's default.
             */
            @Override
            public Dimension getChDim() {
                SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.chDimBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Dimension dimension = this.chDim_;
                    return dimension == null ? Dimension.getDefaultInstance() : dimension;
                }
                return singleFieldBuilderV3.getMessage();
            }

            /**
             * Null check through getClass in the plain branch; sets bit 32.
             */
            public Builder setChDim(Dimension dimension) {
                SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.chDimBuilder_;
                if (singleFieldBuilderV3 == null) {
                    dimension.getClass();
                    this.chDim_ = dimension;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(dimension);
                }
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Builds the argument immediately and sets bit 32.
             */
            public Builder setChDim(Dimension.Builder builder) {
                SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.chDimBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.chDim_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Merge into an existing non-default chDim, otherwise replace; delegated when a field
             * builder exists.
             */
            public Builder mergeChDim(Dimension dimension) {
                SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.chDimBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 32) != 0) {
                        Dimension dimension2 = this.chDim_;
                        if (dimension2 != null && dimension2 != Dimension.getDefaultInstance()) {
                            this.chDim_ = Dimension.newBuilder(this.chDim_).mergeFrom(dimension).buildPartial();
                            onChanged();
                            this.bitField0_ |= 32;
                            return this;
                        }
                    }
                    this.chDim_ = dimension;
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(dimension);
                }
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Clears chDim and drops bit 32 (&= -33).
             */
            public Builder clearChDim() {
                SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.chDimBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.chDim_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -33;
                return this;
            }

            /**
             * Marks chDim present before returning its nested builder.
             */
            public Dimension.Builder getChDimBuilder() {
                this.bitField0_ |= 32;
                onChanged();
                return getChDimFieldBuilder().getBuilder();
            }

            @Override
            public DimensionOrBuilder getChDimOrBuilder() {
                SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> singleFieldBuilderV3 = this.chDimBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                Dimension dimension = this.chDim_;
                return dimension == null ? Dimension.getDefaultInstance() : dimension;
            }

            /**
             * Lazily created from the current chDim; chDim_ is nulled afterwards.
             */
            private SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> getChDimFieldBuilder() {
                if (this.chDimBuilder_ == null) {
                    this.chDimBuilder_ = new SingleFieldBuilderV3<>(getChDim(), getParentForChildren(), isClean());
                    this.chDim_ = null;
                }
                return this.chDimBuilder_;
            }

            @Override
            public boolean hasChPos() {
                // Bit 64 tracks chPos; like pos it takes part in isInitialized only when set.
                return (this.bitField0_ & 64) != 0;
            }

            /**
             * Field builder first, then stored value, then Position's default.
             */
            @Override
            public Position getChPos() {
                SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> singleFieldBuilderV3 = this.chPosBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Position position = this.chPos_;
                    return position == null ? Position.getDefaultInstance() : position;
                }
                return singleFieldBuilderV3.getMessage();
            }

            /**
             * Null check through getClass in the plain branch; sets bit 64.
             */
            public Builder setChPos(Position position) {
                SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> singleFieldBuilderV3 = this.chPosBuilder_;
                if (singleFieldBuilderV3 == null) {
                    position.getClass();
                    this.chPos_ = position;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(position);
                }
                this.bitField0_ |= 64;
                return this;
            }

            /**
             * Builds the argument immediately and sets bit 64.
             */
            public Builder setChPos(Position.Builder builder) {
                SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> singleFieldBuilderV3 = this.chPosBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.chPos_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 64;
                return this;
            }

            /**
             * Merge into an existing non-default chPos, otherwise replace; delegated when a field
             * builder exists.
             */
            public Builder mergeChPos(Position position) {
                SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> singleFieldBuilderV3 = this.chPosBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 64) != 0) {
                        Position position2 = this.chPos_;
                        if (position2 != null && position2 != Position.getDefaultInstance()) {
                            this.chPos_ = Position.newBuilder(this.chPos_).mergeFrom(position).buildPartial();
                            onChanged();
                            this.bitField0_ |= 64;
                            return this;
                        }
                    }
                    this.chPos_ = position;
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(position);
                }
                this.bitField0_ |= 64;
                return this;
            }

            /**
             * Clears chPos and drops bit 64 (&= -65), removing it from the isInitialized check.
             */
            public Builder clearChPos() {
                SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> singleFieldBuilderV3 = this.chPosBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.chPos_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -65;
                return this;
            }

            /**
             * Marks chPos present before returning its nested builder, so it is built and checked
             * afterwards.
             */
            public Position.Builder getChPosBuilder() {
                this.bitField0_ |= 64;
                onChanged();
                return getChPosFieldBuilder().getBuilder();
            }

            @Override
            public PositionOrBuilder getChPosOrBuilder() {
                SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> singleFieldBuilderV3 = this.chPosBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                Position position = this.chPos_;
                return position == null ? Position.getDefaultInstance() : position;
            }

            /**
             * Lazily created from the current chPos; chPos_ is nulled afterwards.
             */
            private SingleFieldBuilderV3<Position, Position.Builder, PositionOrBuilder> getChPosFieldBuilder() {
                if (this.chPosBuilder_ == null) {
                    this.chPosBuilder_ = new SingleFieldBuilderV3<>(getChPos(), getParentForChildren(), isClean());
                    this.chPos_ = null;
                }
                return this.chPosBuilder_;
            }

            @Override
            public boolean hasOrigin() {
                // Bit 128 tracks origin.
                return (this.bitField0_ & 128) != 0;
            }

            /**
             * Field builder first, then stored value, then TransformOrigin's default.
             */
            @Override
            public TransformOrigin getOrigin() {
                SingleFieldBuilderV3<TransformOrigin, TransformOrigin.Builder, TransformOriginOrBuilder> singleFieldBuilderV3 = this.originBuilder_;
                if (singleFieldBuilderV3 == null) {
                    TransformOrigin transformOrigin = this.origin_;
                    return transformOrigin == null ? TransformOrigin.getDefaultInstance() : transformOrigin;
                }
                return singleFieldBuilderV3.getMessage();
            }

            /**
             * Null check through getClass in the plain branch; sets bit 128.
             */
            public Builder setOrigin(TransformOrigin transformOrigin) {
                SingleFieldBuilderV3<TransformOrigin, TransformOrigin.Builder, TransformOriginOrBuilder> singleFieldBuilderV3 = this.originBuilder_;
                if (singleFieldBuilderV3 == null) {
                    transformOrigin.getClass();
                    this.origin_ = transformOrigin;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(transformOrigin);
                }
                this.bitField0_ |= 128;
                return this;
            }

            /**
             * Builds the argument immediately and sets bit 128.
             */
            public Builder setOrigin(TransformOrigin.Builder builder) {
                SingleFieldBuilderV3<TransformOrigin, TransformOrigin.Builder, TransformOriginOrBuilder> singleFieldBuilderV3 = this.originBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.origin_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 128;
                return this;
            }

            /**
             * Merge into an existing non-default origin, otherwise replace; delegated when a field
             * builder exists.
             */
            public Builder mergeOrigin(TransformOrigin transformOrigin) {
                SingleFieldBuilderV3<TransformOrigin, TransformOrigin.Builder, TransformOriginOrBuilder> singleFieldBuilderV3 = this.originBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 128) != 0) {
                        TransformOrigin transformOrigin2 = this.origin_;
                        if (transformOrigin2 != null && transformOrigin2 != TransformOrigin.getDefaultInstance()) {
                            this.origin_ = TransformOrigin.newBuilder(this.origin_).mergeFrom(transformOrigin).buildPartial();
                            onChanged();
                            this.bitField0_ |= 128;
                            return this;
                        }
                    }
                    this.origin_ = transformOrigin;
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(transformOrigin);
                }
                this.bitField0_ |= 128;
                return this;
            }

            /**
             * Clears origin and drops bit 128 (&= -129).
             */
            public Builder clearOrigin() {
                SingleFieldBuilderV3<TransformOrigin, TransformOrigin.Builder, TransformOriginOrBuilder> singleFieldBuilderV3 = this.originBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.origin_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -129;
                return this;
            }

            /**
             * Marks origin present before returning its nested builder.
             */
            public TransformOrigin.Builder getOriginBuilder() {
                this.bitField0_ |= 128;
                onChanged();
                return getOriginFieldBuilder().getBuilder();
            }

            @Override
            public TransformOriginOrBuilder getOriginOrBuilder() {
                SingleFieldBuilderV3<TransformOrigin, TransformOrigin.Builder, TransformOriginOrBuilder> singleFieldBuilderV3 = this.originBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                TransformOrigin transformOrigin = this.origin_;
                return transformOrigin == null ? TransformOrigin.getDefaultInstance() : transformOrigin;
            }

            /**
             * Lazily created from the current origin; origin_ is nulled afterwards.
             */
            private SingleFieldBuilderV3<TransformOrigin, TransformOrigin.Builder, TransformOriginOrBuilder> getOriginFieldBuilder() {
                if (this.originBuilder_ == null) {
                    this.originBuilder_ = new SingleFieldBuilderV3<>(getOrigin(), getParentForChildren(), isClean());
                    this.origin_ = null;
                }
                return this.originBuilder_;
            }

            @Override
            public boolean hasRotAngle() {
                // Bit 256 tells an explicit 0.0 angle from an unset one.
                return (this.bitField0_ & 256) != 0;
            }

            @Override
            public float getRotAngle() {
                return this.rotAngle_;
            }

            /**
             * Stores any float, NaN included; equals later compares raw bits, so two NaNs with the
             * same bit pattern are equal, while 0.0 and -0.0 are not.
             */
            public Builder setRotAngle(float f) {
                this.bitField0_ |= 256;
                this.rotAngle_ = f;
                onChanged();
                return this;
            }

            /**
             * Clears bit 256 (&= -257) and resets the angle to 0.0.
             */
            public Builder clearRotAngle() {
                this.bitField0_ &= -257;
                this.rotAngle_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDimProps() {
                // Bit 512 tracks dimProps.
                return (this.bitField0_ & 512) != 0;
            }

            /**
             * Field builder first, then stored value, then DimensionProperties' default.
             */
            @Override
            public DimensionProperties getDimProps() {
                SingleFieldBuilderV3<DimensionProperties, DimensionProperties.Builder, DimensionPropertiesOrBuilder> singleFieldBuilderV3 = this.dimPropsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    DimensionProperties dimensionProperties = this.dimProps_;
                    return dimensionProperties == null ? DimensionProperties.getDefaultInstance() : dimensionProperties;
                }
                return singleFieldBuilderV3.getMessage();
            }

            /**
             * Null check through getClass in the plain branch; sets bit 512.
             */
            public Builder setDimProps(DimensionProperties dimensionProperties) {
                SingleFieldBuilderV3<DimensionProperties, DimensionProperties.Builder, DimensionPropertiesOrBuilder> singleFieldBuilderV3 = this.dimPropsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    dimensionProperties.getClass();
                    this.dimProps_ = dimensionProperties;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(dimensionProperties);
                }
                this.bitField0_ |= 512;
                return this;
            }

            /**
             * Builds the argument immediately and sets bit 512.
             */
            public Builder setDimProps(DimensionProperties.Builder builder) {
                SingleFieldBuilderV3<DimensionProperties, DimensionProperties.Builder, DimensionPropertiesOrBuilder> singleFieldBuilderV3 = this.dimPropsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.dimProps_ = builder.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builder.build());
                }
                this.bitField0_ |= 512;
                return this;
            }

            /**
             * Merge into an existing non-default dimProps, otherwise replace; a merge in turn
             * merges minDim and maxDim one by one through DimensionProperties.Builder.mergeFrom.
             */
            public Builder mergeDimProps(DimensionProperties dimensionProperties) {
                SingleFieldBuilderV3<DimensionProperties, DimensionProperties.Builder, DimensionPropertiesOrBuilder> singleFieldBuilderV3 = this.dimPropsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 512) != 0) {
                        DimensionProperties dimensionProperties2 = this.dimProps_;
                        if (dimensionProperties2 != null && dimensionProperties2 != DimensionProperties.getDefaultInstance()) {
                            this.dimProps_ = DimensionProperties.newBuilder(this.dimProps_).mergeFrom(dimensionProperties).buildPartial();
                            onChanged();
                            this.bitField0_ |= 512;
                            return this;
                        }
                    }
                    this.dimProps_ = dimensionProperties;
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(dimensionProperties);
                }
                this.bitField0_ |= 512;
                return this;
            }

            /**
             * Clears dimProps and drops bit 512 (&= -513).
             */
            public Builder clearDimProps() {
                SingleFieldBuilderV3<DimensionProperties, DimensionProperties.Builder, DimensionPropertiesOrBuilder> singleFieldBuilderV3 = this.dimPropsBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.dimProps_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -513;
                return this;
            }

            /**
             * Marks dimProps present before returning its nested builder, whose own minDim and
             * maxDim builders can then be edited in place.
             */
            public DimensionProperties.Builder getDimPropsBuilder() {
                this.bitField0_ |= 512;
                onChanged();
                return getDimPropsFieldBuilder().getBuilder();
            }

            @Override
            public DimensionPropertiesOrBuilder getDimPropsOrBuilder() {
                SingleFieldBuilderV3<DimensionProperties, DimensionProperties.Builder, DimensionPropertiesOrBuilder> singleFieldBuilderV3 = this.dimPropsBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                DimensionProperties dimensionProperties = this.dimProps_;
                return dimensionProperties == null ? DimensionProperties.getDefaultInstance() : dimensionProperties;
            }

            /**
             * Lazily created from the current dimProps; dimProps_ is nulled afterwards.
             */
            private SingleFieldBuilderV3<DimensionProperties, DimensionProperties.Builder, DimensionPropertiesOrBuilder> getDimPropsFieldBuilder() {
                if (this.dimPropsBuilder_ == null) {
                    this.dimPropsBuilder_ = new SingleFieldBuilderV3<>(getDimProps(), getParentForChildren(), isClean());
                    this.dimProps_ = null;
                }
                return this.dimPropsBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            /**
             * Forces all six field builders into existence when the library's always-use flag is
             * true.
             */
            private void maybeForceBuilderInitialization() {
                if (Transform.isAlwaysUseFieldBuilders()) {
                    getDimFieldBuilder();
                    getPosFieldBuilder();
                    getChDimFieldBuilder();
                    getChPosFieldBuilder();
                    getOriginFieldBuilder();
                    getDimPropsFieldBuilder();
                }
            }
        }

        /**
         * Returns a new empty message distinct from DEFAULT_INSTANCE.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new Transform();
        }

        /**
         * Binds the shared accessor table to the message and Builder classes on first call.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable transformFieldAccessorTable = TransformProtos.getTransformFieldAccessorTable();
            transformFieldAccessorTable.ensureFieldAccessorsInitialized(Transform.class, Builder.class);
            return transformFieldAccessorTable;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasRotate() {
            // Bit 1 separates an explicit rotate of 0 from an unset one; getRotate returns 0 in
            // both cases.
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getRotate() {
            return this.rotate_;
        }

        @Override
        public boolean hasFliph() {
            // Bit 2 separates an explicit false from an unset fliph.
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public boolean getFliph() {
            return this.fliph_;
        }

        @Override
        public boolean hasFlipv() {
            // Bit 4 separates an explicit false from an unset flipv.
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public boolean getFlipv() {
            return this.flipv_;
        }

        @Override
        public boolean hasDim() {
            return (this.bitField0_ & 8) != 0;
        }

        /**
         * An unset dim reads as Dimension's default instance, never null.
         */
        @Override
        public Dimension getDim() {
            Dimension dimension = this.dim_;
            return dimension == null ? Dimension.getDefaultInstance() : dimension;
        }

        /**
         * On a built message the stored Dimension is its own read-only view.
         */
        @Override
        public DimensionOrBuilder getDimOrBuilder() {
            Dimension dimension = this.dim_;
            return dimension == null ? Dimension.getDefaultInstance() : dimension;
        }

        @Override
        public boolean hasPos() {
            return (this.bitField0_ & 16) != 0;
        }

        /**
         * An unset pos reads as Position's default instance, never null.
         */
        @Override
        public Position getPos() {
            Position position = this.pos_;
            return position == null ? Position.getDefaultInstance() : position;
        }

        @Override
        public PositionOrBuilder getPosOrBuilder() {
            Position position = this.pos_;
            return position == null ? Position.getDefaultInstance() : position;
        }

        @Override
        public boolean hasChDim() {
            return (this.bitField0_ & 32) != 0;
        }

        /**
         * An unset chDim reads as Dimension's default instance.
         */
        @Override
        public Dimension getChDim() {
            Dimension dimension = this.chDim_;
            return dimension == null ? Dimension.getDefaultInstance() : dimension;
        }

        @Override
        public DimensionOrBuilder getChDimOrBuilder() {
            Dimension dimension = this.chDim_;
            return dimension == null ? Dimension.getDefaultInstance() : dimension;
        }

        @Override
        public boolean hasChPos() {
            return (this.bitField0_ & 64) != 0;
        }

        /**
         * An unset chPos reads as Position's default instance.
         */
        @Override
        public Position getChPos() {
            Position position = this.chPos_;
            return position == null ? Position.getDefaultInstance() : position;
        }

        @Override
        public PositionOrBuilder getChPosOrBuilder() {
            Position position = this.chPos_;
            return position == null ? Position.getDefaultInstance() : position;
        }

        @Override
        public boolean hasOrigin() {
            return (this.bitField0_ & 128) != 0;
        }

        /**
         * An unset origin reads as TransformOrigin's default instance.
         */
        @Override
        public TransformOrigin getOrigin() {
            TransformOrigin transformOrigin = this.origin_;
            return transformOrigin == null ? TransformOrigin.getDefaultInstance() : transformOrigin;
        }

        @Override
        public TransformOriginOrBuilder getOriginOrBuilder() {
            TransformOrigin transformOrigin = this.origin_;
            return transformOrigin == null ? TransformOrigin.getDefaultInstance() : transformOrigin;
        }

        @Override
        public boolean hasRotAngle() {
            // Bit 256 separates an explicit 0.0 angle from an unset one.
            return (this.bitField0_ & 256) != 0;
        }

        @Override
        public float getRotAngle() {
            return this.rotAngle_;
        }

        @Override
        public boolean hasDimProps() {
            return (this.bitField0_ & 512) != 0;
        }

        /**
         * An unset dimProps reads as DimensionProperties' default instance, whose own getters in
         * turn return Dimension defaults.
         */
        @Override
        public DimensionProperties getDimProps() {
            DimensionProperties dimensionProperties = this.dimProps_;
            return dimensionProperties == null ? DimensionProperties.getDefaultInstance() : dimensionProperties;
        }

        @Override
        public DimensionPropertiesOrBuilder getDimPropsOrBuilder() {
            DimensionProperties dimensionProperties = this.dimProps_;
            return dimensionProperties == null ? DimensionProperties.getDefaultInstance() : dimensionProperties;
        }

        /**
         * Cached in memoizedIsInitialized; only pos and chPos are checked, and only when present,
         * each by Position's own isInitialized, so an unset pos or chPos never fails the check.
         */
        @Override
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            if (!hasPos() || getPos().isInitialized()) {
                if (!hasChPos() || getChPos().isInitialized()) {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 0;
            return false;
        }

        /**
         * Writes present fields in field-number order: rotate as a varint, the flips as one-byte
         * bools, rotAngle as a four-byte fixed float, the rest as length-delimited messages, then
         * any unknown fields kept from parsing.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputStream.writeInt32(1, this.rotate_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputStream.writeBool(2, this.fliph_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputStream.writeBool(3, this.flipv_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputStream.writeMessage(4, getDim());
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputStream.writeMessage(5, getPos());
            }
            if ((this.bitField0_ & 32) != 0) {
                codedOutputStream.writeMessage(6, getChDim());
            }
            if ((this.bitField0_ & 64) != 0) {
                codedOutputStream.writeMessage(7, getChPos());
            }
            if ((this.bitField0_ & 128) != 0) {
                codedOutputStream.writeMessage(8, getOrigin());
            }
            if ((this.bitField0_ & 256) != 0) {
                codedOutputStream.writeFloat(9, this.rotAngle_);
            }
            if ((this.bitField0_ & 512) != 0) {
                codedOutputStream.writeMessage(10, getDimProps());
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until first computed; later calls return the cached total.
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                // Example: rotate 90 and fliph true give computeInt32Size 1 + 1 = 2 plus
                // computeBoolSize 1 + 1 = 2, a total of 4 bytes with no unknown fields; a negative
                // rotate such as -90 costs 11 bytes, because int32 negatives are sign-extended to
                // a ten-byte varint.
                i2 = 0 + CodedOutputStream.computeInt32Size(1, this.rotate_);
            }
            if ((this.bitField0_ & 2) != 0) {
                i2 += CodedOutputStream.computeBoolSize(2, this.fliph_);
            }
            if ((this.bitField0_ & 4) != 0) {
                i2 += CodedOutputStream.computeBoolSize(3, this.flipv_);
            }
            if ((this.bitField0_ & 8) != 0) {
                i2 += CodedOutputStream.computeMessageSize(4, getDim());
            }
            if ((this.bitField0_ & 16) != 0) {
                i2 += CodedOutputStream.computeMessageSize(5, getPos());
            }
            if ((this.bitField0_ & 32) != 0) {
                i2 += CodedOutputStream.computeMessageSize(6, getChDim());
            }
            if ((this.bitField0_ & 64) != 0) {
                i2 += CodedOutputStream.computeMessageSize(7, getChPos());
            }
            if ((this.bitField0_ & 128) != 0) {
                i2 += CodedOutputStream.computeMessageSize(8, getOrigin());
            }
            if ((this.bitField0_ & 256) != 0) {
                // A float field always costs 5 bytes: one tag byte plus four value bytes.
                i2 += CodedOutputStream.computeFloatSize(9, this.rotAngle_);
            }
            if ((this.bitField0_ & 512) != 0) {
                i2 += CodedOutputStream.computeMessageSize(10, getDimProps());
            }
            int serializedSize = i2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        /**
         * Identity first, then presence and value field by field in field-number order, then
         * unknown fields; a non-Transform argument goes to the superclass comparison.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Transform)) {
                return super.equals(obj);
            }
            Transform transform = (Transform) obj;
            if (hasRotate() != transform.hasRotate()) {
                return false;
            }
            if (hasRotate() && getRotate() != transform.getRotate()) {
                return false;
            }
            if (hasFliph() != transform.hasFliph()) {
                return false;
            }
            if (hasFliph() && getFliph() != transform.getFliph()) {
                return false;
            }
            if (hasFlipv() != transform.hasFlipv()) {
                return false;
            }
            if (hasFlipv() && getFlipv() != transform.getFlipv()) {
                return false;
            }
            if (hasDim() != transform.hasDim()) {
                return false;
            }
            if (hasDim() && !getDim().equals(transform.getDim())) {
                return false;
            }
            if (hasPos() != transform.hasPos()) {
                return false;
            }
            if (hasPos() && !getPos().equals(transform.getPos())) {
                return false;
            }
            if (hasChDim() != transform.hasChDim()) {
                return false;
            }
            if (hasChDim() && !getChDim().equals(transform.getChDim())) {
                return false;
            }
            if (hasChPos() != transform.hasChPos()) {
                return false;
            }
            if (hasChPos() && !getChPos().equals(transform.getChPos())) {
                return false;
            }
            if (hasOrigin() != transform.hasOrigin()) {
                return false;
            }
            if (hasOrigin() && !getOrigin().equals(transform.getOrigin())) {
                return false;
            }
            if (hasRotAngle() != transform.hasRotAngle()) {
                return false;
            }
            // Floats are compared by raw bits rather than ==, so NaN can equal NaN, and 0.0
            // differs from -0.0, matching the hash below.
            if (hasRotAngle() && Float.floatToIntBits(getRotAngle()) != Float.floatToIntBits(transform.getRotAngle())) {
                return false;
            }
            if (hasDimProps() != transform.hasDimProps()) {
                return false;
            }
            if (!hasDimProps() || getDimProps().equals(transform.getDimProps())) {
                if (this.unknownFields.equals(transform.unknownFields)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // memoizedHashCode 0 means not yet computed, so a hash that comes out as 0 is
            // recomputed each call.
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // Seed is the descriptor hash plus 779; each present field feeds the running hash, 37,
            // its field number and 53 to HashCombiner.combineHash and then adds its own value
            // hash.
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasRotate()) {
                // rotate adds its int value directly, booleans go through Internal.hashBoolean,
                // and rotAngle adds its raw float bits so hashing agrees with equals.
                hashCode = HashCombiner.combineHash(hashCode, 37, 1, 53) + getRotate();
            }
            if (hasFliph()) {
                hashCode = HashCombiner.combineHash(hashCode, 37, 2, 53) + Internal.hashBoolean(getFliph());
            }
            if (hasFlipv()) {
                hashCode = HashCombiner.combineHash(hashCode, 37, 3, 53) + Internal.hashBoolean(getFlipv());
            }
            if (hasDim()) {
                hashCode = HashCombiner.combineHash(hashCode, 37, 4, 53) + getDim().hashCode();
            }
            if (hasPos()) {
                hashCode = HashCombiner.combineHash(hashCode, 37, 5, 53) + getPos().hashCode();
            }
            if (hasChDim()) {
                hashCode = HashCombiner.combineHash(hashCode, 37, 6, 53) + getChDim().hashCode();
            }
            if (hasChPos()) {
                hashCode = HashCombiner.combineHash(hashCode, 37, 7, 53) + getChPos().hashCode();
            }
            if (hasOrigin()) {
                hashCode = HashCombiner.combineHash(hashCode, 37, 8, 53) + getOrigin().hashCode();
            }
            if (hasRotAngle()) {
                hashCode = HashCombiner.combineHash(hashCode, 37, 9, 53) + Float.floatToIntBits(getRotAngle());
            }
            if (hasDimProps()) {
                hashCode = HashCombiner.combineHash(hashCode, 37, 10, 53) + getDimProps().hashCode();
            }
            // Unknown fields are mixed in last, after multiplying the running value by 29.
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        /**
         * Shared empty message; reading it never yields null for any getter.
         */
        public static Transform getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return TransformProtos.getTransformDescriptor();
        }

        /**
         * DEFAULT_INSTANCE.toBuilder() takes its identity branch, so this is an empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Parser<Transform> parser() {
            return PARSER;
        }

        /**
         * Same object as parser() with a raw type, so Builder.mergeFrom can cast its result to
         * Transform.
         */
        public static Parser rawParser() {
            return PARSER;
        }

        /**
         * Returns the library's global flag that makes builders create all field builders up
         * front.
         */
        public static boolean isAlwaysUseFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        /**
         * The static parseFrom overloads delegate to PARSER; byte array and ByteString forms throw
         * InvalidProtocolBufferException, while stream forms go through parseWithIOException so
         * I/O errors surface as IOException.
         */
        public static Transform parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Transform parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Transform parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static Transform parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        public static Transform parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Transform parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Transform parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static Transform parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        /**
         * Static setters writing private fields directly without touching bitField0_;
         * Builder.buildPartial pairs each call with the matching bit in the mask it finally passes
         * to assignBitField0.
         */
        public static void assignRotate(Transform transform, int rotate_) {
            transform.rotate_ = rotate_;
        }

        public static void assignFliph(Transform transform, boolean fliph_) {
            transform.fliph_ = fliph_;
        }

        public static void assignFlipv(Transform transform, boolean flipv_) {
            transform.flipv_ = flipv_;
        }

        public static void assignDim(Transform transform, Dimension dim_) {
            transform.dim_ = dim_;
        }

        public static void assignPos(Transform transform, Position pos_) {
            transform.pos_ = pos_;
        }

        public static void assignChDim(Transform transform, Dimension chDim_) {
            transform.chDim_ = chDim_;
        }

        public static void assignChPos(Transform transform, Position chPos_) {
            transform.chPos_ = chPos_;
        }

        public static void assignOrigin(Transform transform, TransformOrigin origin_) {
            transform.origin_ = origin_;
        }

        public static void assignRotAngle(Transform transform, float rotAngle_) {
            transform.rotAngle_ = rotAngle_;
        }

        public static void assignDimProps(Transform transform, DimensionProperties dimProps_) {
            transform.dimProps_ = dimProps_;
        }

        /**
         * Written last by buildPartial so the has methods reflect exactly the fields copied.
         */
        public static void assignBitField0(Transform transform, int bitField0_) {
            transform.bitField0_ = bitField0_;
        }

        /**
         * Public path into the private parsing constructor for PARSER; the marker argument is not
         * read.
         */
        public Transform(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite, ConstructorMarker marker) throws InvalidProtocolBufferException {
            this(codedInputStream, extensionRegistryLite);
        }

        /**
         * Parses one Transform body into this instance, merging repeated message fields, letting
         * the last scalar win, and keeping unrecognized tags.
         */
        private Transform(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any byte is read.
            if (extensionRegistryLite == null) {
                throw new NullPointerException();
            }
            // Gathers fields with tags the switch does not list so writeTo can emit them again.
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean z = false;
            while (!z) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        // Tags are field number << 3 | wire type: 8, 16 and 24 are fields 1 to 3
                        // as varints; 34, 42, 50, 58, 66 and 82 are fields 4 to 8 and 10
                        // length-delimited; 77 is field 9 as fixed32 (9<<3|5). A known field
                        // arriving with another wire type falls to default and is kept as unknown.
                        switch (readTag) {
                            // readTag returns 0 at end of input, which ends the loop normally.
                            case 0:
                                z = true;
                                break;
                            // A scalar repeated in the input simply overwrites the earlier value,
                            // so the last occurrence wins.
                            case 8:
                                this.bitField0_ |= 1;
                                this.rotate_ = codedInputStream.readInt32();
                                break;
                            case 16:
                                this.bitField0_ |= 2;
                                this.fliph_ = codedInputStream.readBool();
                                break;
                            case 24:
                                this.bitField0_ |= 4;
                                this.flipv_ = codedInputStream.readBool();
                                break;
                            case 34:
                                // If dim appeared earlier in the same input, the new occurrence is
                                // merged into the earlier one rather than replacing it; the same
                                // pattern repeats for pos, chDim, chPos, origin and dimProps
                                // below.
                                Dimension.Builder builder = null;
                                if ((this.bitField0_ & 8) != 0) {
                                    builder = this.dim_.toBuilder();
                                }
                                Dimension dimension = codedInputStream.readMessage(Dimension.parser(), extensionRegistryLite);
                                this.dim_ = dimension;
                                if (builder != null) {
                                    builder.mergeFrom(dimension);
                                    this.dim_ = builder.buildPartial();
                                }
                                this.bitField0_ |= 8;
                                break;
                            case 42:
                                Position.Builder builder2 = null;
                                if ((this.bitField0_ & 16) != 0) {
                                    builder2 = this.pos_.toBuilder();
                                }
                                Position position = codedInputStream.readMessage(Position.parser(), extensionRegistryLite);
                                this.pos_ = position;
                                if (builder2 != null) {
                                    builder2.mergeFrom(position);
                                    this.pos_ = builder2.buildPartial();
                                }
                                this.bitField0_ |= 16;
                                break;
                            case 50:
                                Dimension.Builder builder3 = null;
                                if ((this.bitField0_ & 32) != 0) {
                                    builder3 = this.chDim_.toBuilder();
                                }
                                Dimension dimension2 = codedInputStream.readMessage(Dimension.parser(), extensionRegistryLite);
                                this.chDim_ = dimension2;
                                if (builder3 != null) {
                                    builder3.mergeFrom(dimension2);
                                    this.chDim_ = builder3.buildPartial();
                                }
                                this.bitField0_ |= 32;
                                break;
                            case 58:
                                Position.Builder builder4 = null;
                                if ((this.bitField0_ & 64) != 0) {
                                    builder4 = this.chPos_.toBuilder();
                                }
                                Position position2 = codedInputStream.readMessage(Position.parser(), extensionRegistryLite);
                                this.chPos_ = position2;
                                if (builder4 != null) {
                                    builder4.mergeFrom(position2);
                                    this.chPos_ = builder4.buildPartial();
                                }
                                this.bitField0_ |= 64;
                                break;
                            case 66:
                                TransformOrigin.Builder builder5 = null;
                                if ((this.bitField0_ & 128) != 0) {
                                    builder5 = this.origin_.toBuilder();
                                }
                                TransformOrigin transformOrigin = codedInputStream.readMessage(TransformOrigin.parser(), extensionRegistryLite);
                                this.origin_ = transformOrigin;
                                if (builder5 != null) {
                                    builder5.mergeFrom(transformOrigin);
                                    this.origin_ = builder5.buildPartial();
                                }
                                this.bitField0_ |= 128;
                                break;
                            case 77:
                                // Read as a four-byte little-endian float, per the protobuf
                                // fixed32 encoding.
                                this.bitField0_ |= 256;
                                this.rotAngle_ = codedInputStream.readFloat();
                                break;
                            case 82:
                                DimensionProperties.Builder builder6 = null;
                                if ((this.bitField0_ & 512) != 0) {
                                    builder6 = this.dimProps_.toBuilder();
                                }
                                // Parsed through DimensionProperties.parser(), which runs that
                                // class's own parsing constructor on the nested bytes.
                                DimensionProperties dimensionProperties = codedInputStream.readMessage(DimensionProperties.parser(), extensionRegistryLite);
                                this.dimProps_ = dimensionProperties;
                                if (builder6 != null) {
                                    builder6.mergeFrom(dimensionProperties);
                                    this.dimProps_ = builder6.buildPartial();
                                }
                                this.bitField0_ |= 512;
                                break;
                            // parseUnknownField stores the field in newBuilder and returns false
                            // on an end-group tag, which stops the loop.
                            default:
                                if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                    break;
                                } else {
                                    z = true;
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly filled message so Builder.mergeFrom can keep what
                        // was read before the error; plain IOExceptions are wrapped first.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Runs on every failure path: unknown fields gathered so far are stored and
                    // extensions made immutable before the exception propagates, leaving the
                    // attached partial message fully formed.
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Normal completion performs the same two steps.
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        @Override
        public Parser<Transform> getParserForType() {
            return PARSER;
        }

        @Override
        public Transform getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Builder toBuilder() {
            // The default instance needs no copying, so an empty Builder is returned directly; any
            // other message is merged into a fresh one.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            // Makes a builder attached to a parent builder, used when a Transform is edited as a
            // nested field of another message.
            return new Builder(builderParent);
        }

        /**
         * Public path into the private builder constructor for Builder.buildPartial; the marker
         * argument is not read.
         */
        public Transform(GeneratedMessageV3.Builder builder, ConstructorMarker marker) {
            this(builder);
        }

        /**
         * Copies the argument into a fresh builder via mergeFrom, so edits on the builder leave
         * the argument as it was.
         */
        public static Builder newBuilder(Transform transform) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(transform);
        }

        /**
         * Reads a varint length prefix and then that many bytes; per the protobuf library it
         * returns null when the stream is already at its end.
         */
        public static Transform parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static Transform parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Transform parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static Transform parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }
    }

    /**
     * Read-only view shared by Transform and its Builder, letting callers read presence and values
     * without building first.
     */
    public interface TransformOrBuilder extends MessageOrBuilder {
        Dimension getChDim();

        DimensionOrBuilder getChDimOrBuilder();

        Position getChPos();

        PositionOrBuilder getChPosOrBuilder();

        Dimension getDim();

        DimensionOrBuilder getDimOrBuilder();

        Transform.DimensionProperties getDimProps();

        Transform.DimensionPropertiesOrBuilder getDimPropsOrBuilder();

        boolean getFliph();

        boolean getFlipv();

        TransformOrigin getOrigin();

        TransformOriginOrBuilder getOriginOrBuilder();

        Position getPos();

        PositionOrBuilder getPosOrBuilder();

        float getRotAngle();

        int getRotate();

        boolean hasChDim();

        boolean hasChPos();

        boolean hasDim();

        boolean hasDimProps();

        boolean hasFliph();

        boolean hasFlipv();

        boolean hasOrigin();

        boolean hasPos();

        boolean hasRotAngle();

        boolean hasRotate();
    }

    /**
     * Returns the file descriptor built at class load from serialized data and the three
     * dependency descriptors.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Assigned in the static block; Transform's getDescriptor, its Builder and the hashCode seed
     * all read it.
     */
    public static Descriptors.Descriptor getTransformDescriptor() {
        return internal_static_com_zoho_shapes_Transform_descriptor;
    }

    /**
     * Assigned in the static block and bound to classes lazily by internalGetFieldAccessorTable.
     */
    public static GeneratedMessageV3.FieldAccessorTable getTransformFieldAccessorTable() {
        return internal_static_com_zoho_shapes_Transform_fieldAccessorTable;
    }

    /**
     * Nested-type descriptor of Transform, assigned in the static block.
     */
    public static Descriptors.Descriptor getDimensionPropertiesDescriptor() {
        return internal_static_com_zoho_shapes_Transform_DimensionProperties_descriptor;
    }

    /**
     * Accessor table for DimensionProperties, bound to its classes on first
     * internalGetFieldAccessorTable call.
     */
    public static GeneratedMessageV3.FieldAccessorTable getDimensionPropertiesFieldAccessorTable() {
        return internal_static_com_zoho_shapes_Transform_DimensionProperties_fieldAccessorTable;
    }

    static {
        // Transform is message type 0 of the file, so this lookup depends on the order of types in
        // the serialized descriptor.
        Descriptors.Descriptor descriptor2 = getDescriptor().getMessageTypes().get(0);
        internal_static_com_zoho_shapes_Transform_descriptor = descriptor2;
        GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"Rotate", "Fliph", "", "", "Pos", "", "ChPos", "Origin", "RotAngle", "DimProps", "Rotate", "Fliph", "", "", "Pos", "", "ChPos", "Origin", "RotAngle", "DimProps"});
        internal_static_com_zoho_shapes_Transform_fieldAccessorTable = fieldAccessorTable;
        // DimensionProperties is nested type 0 of Transform, so it must be read after Transform's
        // descriptor is assigned.
        Descriptors.Descriptor descriptor3 = descriptor2.getNestedTypes().get(0);
        internal_static_com_zoho_shapes_Transform_DimensionProperties_descriptor = descriptor3;
        GeneratedMessageV3.FieldAccessorTable fieldAccessorTable2 = new GeneratedMessageV3.FieldAccessorTable(descriptor3, new String[]{"", "", "", ""});
        internal_static_com_zoho_shapes_Transform_DimensionProperties_fieldAccessorTable = fieldAccessorTable2;
        Descriptors.FileDescriptor dimensionDescriptor = DimensionProtos.descriptor;
        Descriptors.FileDescriptor positionDescriptor = PositionProtos.descriptor;
        TransformOriginProtos.getDescriptor();
    }
}
