/*
 * Defines a protocol-buffer message for a stroke marker, with three required enum fields (type,
 * width, height), an optional enum position and an optional nested Scale message. Bytes enter
 * through PARSER, which calls the private stream constructor; that constructor fills the fields
 * and sets one presence bit in bitField0_ for each field it reads. Callers build values through
 * Marker.Builder, whose buildPartial copies its fields into a new Marker through the static
 * assign* setters. writeTo and getSerializedSize send them back out in field-number order. The
 * static descriptor must exist before the accessor table is built, and the Marker and Builder
 * getters read it through getMarkerDescriptor and getMarkerFieldAccessorTable.
 */
package com.zoho.shapes;

import Show.Fields;
import Show.Fields.StrokeField;
import Show.Fields.StrokeField.MarkerType;
import Show.Fields.StrokeField.Size;
import Show.Fields.StrokeField.StrokePosition;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.shapes.ScaleProtos.Scale;
import com.zoho.shapes.ScaleProtos.ScaleOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MarkerProtos {
    /**
     * Built from the definition strings plus the Fields and ScaleProtos file descriptors it
     * depends on. Java runs static initializers in textual order, and the two fields below call
     * getDescriptor(), so this one must stay first.
     */
    private static FileDescriptor descriptor = FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new FileDescriptor[]{Fields.getDescriptor(), ScaleProtos.getDescriptor()});
    /**
     * Marker is the message type at index 0 in this file descriptor.
     */
    private static final Descriptor internal_static_com_zoho_shapes_Marker_descriptor = (Descriptor) getDescriptor().getMessageTypes().get(0);
    /**
     * The names must match, in order, the message's fields as the descriptor lists them. The
     * accessor table uses them to find getType, setWidth and the other accessors for reflective
     * get and set calls.
     */
    private static final FieldAccessorTable internal_static_com_zoho_shapes_Marker_fieldAccessorTable = new FieldAccessorTable(internal_static_com_zoho_shapes_Marker_descriptor, new String[]{"Type", "Width", "Height", "Position", "Scale"});

    /**
     * Read-only view shared by the immutable Marker and its Builder. Each getter returns a
     * fallback when its field is unset, so only the matching hasX tells a stored value apart from
     * that fallback.
     */
    public interface MarkerOrBuilder extends MessageOrBuilder {
        StrokeField.Size getHeight();

        StrokePosition getPosition();

        Scale getScale();

        ScaleOrBuilder getScaleOrBuilder();

        MarkerType getType();

        StrokeField.Size getWidth();

        boolean hasHeight();

        boolean hasPosition();

        boolean hasScale();

        boolean hasType();

        boolean hasWidth();
    }

    /**
     * Immutable message. Presence lives in bitField0_: bit 1 for type, 2 for width, 4 for height,
     * 8 for position and 16 for scale. Equality, hashing, serialization and the required-field
     * check all consult these bits rather than the raw values.
     */
    public static final class Marker extends GeneratedMessageV3 implements MarkerOrBuilder {
        /**
         * The wire tag of each field is its number shifted left by three and OR'd with the wire
         * type. For example, height (3) as a varint gives 3 << 3 = 24, the tag the parsing
         * constructor checks.
         */
        public static final int HEIGHT_FIELD_NUMBER = 3;
        public static final int POSITION_FIELD_NUMBER = 4;
        public static final int SCALE_FIELD_NUMBER = 5;
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int WIDTH_FIELD_NUMBER = 2;
        /**
         * Shared instance with no presence bits set. newBuilder starts from it, and
         * mergeFrom(Marker) returns early when handed it.
         */
        private static final Marker DEFAULT_INSTANCE = new Marker();
        @Deprecated
        public static final Parser<Marker> PARSER = new AbstractParser<Marker>() {
            public Marker parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Marker(input, extensionRegistry, (AudioOutput) null);
            }
        };
        private static final long serialVersionUID = 0;
        /**
         * Presence bits, laid out as described on the class. Only the parsing constructor and
         * assignBitField0 write it.
         */
        private int bitField0_;
        private int height_;
        /**
         * Caches isInitialized: -1 means not yet computed, 0 means false and 1 means true. Caching
         * is sound because a built Marker never changes.
         */
        private byte memoizedIsInitialized;
        private int position_;
        private Scale scale_;
        private int type_;
        private int width_;

        /**
         * Leaves the value fields at zero. buildPartial fills them right after through the assign*
         * setters.
         */
        private Marker(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Forwards to the private builder constructor. The extra argument is ignored.
         */
        public Marker(GeneratedMessageV3.Builder builder, AudioOutput unused) {
            this(builder);
        }

        public Marker(CodedInputStream input, ExtensionRegistryLite extensionRegistry, AudioOutput unused) throws InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        /**
         * Sets the same defaults as Builder: type 1, width and height 2, position 0. No presence
         * bit is set, so every hasX returns false.
         */
        private Marker() {
            this.memoizedIsInitialized = -1;
            this.type_ = 1;
            this.width_ = 2;
            this.height_ = 2;
            this.position_ = 0;
        }

        /**
         * GeneratedMessageV3 calls this when it needs a blank instance of this type.
         */
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Marker();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Marker(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is refused before any reading, so the nested Scale parse never
            // receives one.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop normally.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        int rawValue = input.readEnum();
                        if (MarkerType.valueOf(rawValue) == null) {
                            unknownFields.mergeVarintField(1, rawValue);
                        } else {
                            this.bitField0_ |= 1;
                            this.type_ = rawValue;
                        }
                    } else if (tag == 16) {
                        int rawValue2 = input.readEnum();
                        if (Size.valueOf(rawValue2) == null) {
                            unknownFields.mergeVarintField(2, rawValue2);
                        } else {
                            this.bitField0_ |= 2;
                            this.width_ = rawValue2;
                        }
                    } else if (tag == 24) {
                        int rawValue3 = input.readEnum();
                        if (Size.valueOf(rawValue3) == null) {
                            unknownFields.mergeVarintField(3, rawValue3);
                        } else {
                            this.bitField0_ |= 4;
                            this.height_ = rawValue3;
                        }
                    } else if (tag == 32) {
                        int rawValue4 = input.readEnum();
                        if (StrokePosition.valueOf(rawValue4) == null) {
                            unknownFields.mergeVarintField(4, rawValue4);
                        } else {
                            this.bitField0_ |= 8;
                            this.position_ = rawValue4;
                        }
                    } else if (tag == 42) {
                        Scale.Builder subBuilder = null;
                        if ((this.bitField0_ & 16) != 0) {
                            subBuilder = this.scale_.toBuilder();
                        }
                        Scale scale = (Scale) input.readMessage(Scale.parser(), extensionRegistry);
                        this.scale_ = scale;
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(scale);
                            this.scale_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 16;
                    } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message, so a caller can still recover the fields
                // read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                // Any other I/O failure is wrapped so callers see one exception type, with the
                // partial message attached as well.
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so the unfinished message handed out above also
                // carries its unknown fields.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptor getDescriptor() {
            return MarkerProtos.getMarkerDescriptor();
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return MarkerProtos.getMarkerFieldAccessorTable().ensureFieldAccessorsInitialized(Marker.class, Builder.class);
        }

        public boolean hasType() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Unset returns the constructor default (number 1). NONE is returned only when the stored
         * number matches no MarkerType, which assignType can cause because it stores any int.
         */
        public MarkerType getType() {
            MarkerType result = MarkerType.valueOf(this.type_);
            return result == null ? MarkerType.NONE : result;
        }

        public boolean hasWidth() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Falls back to MEDIUM only for a stored number Size does not know. Unset returns whatever
         * Size number 2 is.
         */
        public Size getWidth() {
            Size result = Size.valueOf(this.width_);
            return result == null ? Size.MEDIUM : result;
        }

        public boolean hasHeight() {
            return (this.bitField0_ & 4) != 0;
        }

        public Size getHeight() {
            Size result = Size.valueOf(this.height_);
            return result == null ? Size.MEDIUM : result;
        }

        public boolean hasPosition() {
            return (this.bitField0_ & 8) != 0;
        }

        /**
         * Falls back to UNKNOWN_POSITION for an unknown stored number. Unset returns the constant
         * for number 0.
         */
        public StrokePosition getPosition() {
            StrokePosition result = StrokePosition.valueOf(this.position_);
            return result == null ? StrokePosition.UNKNOWN_POSITION : result;
        }

        public boolean hasScale() {
            return (this.bitField0_ & 16) != 0;
        }

        /**
         * Never returns null. An absent scale reads as Scale's default instance, so use hasScale
         * to tell absence apart.
         */
        public Scale getScale() {
            Scale scale = this.scale_;
            return scale == null ? Scale.getDefaultInstance() : scale;
        }

        public ScaleOrBuilder getScaleOrBuilder() {
            Scale scale = this.scale_;
            return scale == null ? Scale.getDefaultInstance() : scale;
        }

        /**
         * Type, width and height are required, while position and scale may be absent. The first
         * missing required field fixes the cached result at 0, and later calls skip the checks.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasType()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasWidth()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasHeight()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes only the fields whose presence bit is set, in field-number order, then the
         * unknown fields. This lets unknown enum numbers kept by the parser round-trip. writeInt32
         * produces the same varint that writeEnum would for these numbers.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.width_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(3, this.height_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(4, this.position_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeMessage(5, getScale());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Must add up exactly the same fields as writeTo, or length-prefixed output such as a
         * nested or delimited write goes wrong. A memoized value of -1 means the size has not been
         * computed yet.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            // Starts at zero. Each present field adds its tag-plus-value size, and the unknown
            // fields' size is added once at the end.
            int size2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size2 += CodedOutputStream.computeInt32Size(2, this.width_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size2 += CodedOutputStream.computeInt32Size(3, this.height_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size2 += CodedOutputStream.computeInt32Size(4, this.position_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size2 += CodedOutputStream.computeMessageSize(5, getScale());
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        /**
         * Compares presence first and values only for present fields. For example, a marker with
         * width set to number 2 does not equal one with width unset, even though both store 2.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Marker)) {
                // Any other object falls through to the reflective comparison in the superclass.
                return super.equals(obj);
            }
            Marker other = (Marker) obj;
            if (hasType() != other.hasType()) {
                return false;
            }
            if ((hasType() && this.type_ != other.type_) || hasWidth() != other.hasWidth()) {
                return false;
            }
            if ((hasWidth() && this.width_ != other.width_) || hasHeight() != other.hasHeight()) {
                return false;
            }
            if ((hasHeight() && this.height_ != other.height_) || hasPosition() != other.hasPosition()) {
                return false;
            }
            if ((hasPosition() && this.position_ != other.position_) || hasScale() != other.hasScale()) {
                return false;
            }
            // By this point all presence flags match. Scale is compared only when present, and
            // unknown fields always decide the final answer.
            if (!hasScale() || getScale().equals(other.getScale())) {
                return this.unknownFields.equals(other.unknownFields);
            }
            return false;
        }

        /**
         * Mixes in only present fields, matching equals, so equal markers hash alike. The result
         * is cached in memoizedHashCode, where 0 counts as not yet computed.
         */
        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = getDescriptor().hashCode() + 779;
            if (hasType()) {
                hash = hashing.HashCodes.combine(hash, 37, 1, 53) + this.type_;
            }
            if (hasWidth()) {
                hash = hashing.HashCodes.combine(hash, 37, 2, 53) + this.width_;
            }
            if (hasHeight()) {
                hash = hashing.HashCodes.combine(hash, 37, 3, 53) + this.height_;
            }
            if (hasPosition()) {
                hash = hashing.HashCodes.combine(hash, 37, 4, 53) + this.position_;
            }
            // The running hash is multiplied by 29 after the last field, and then the unknown
            // fields' hash is added.
            int hash2 = (hasScale() ? hashing.HashCodes.combine(hash, 37, 5, 53) + getScale().hashCode() : hash) * 29;
            return this.memoizedHashCode = this.unknownFields.hashCode() + hash2;
        }

        /**
         * Each parseFrom overload hands its input to PARSER. The byte-based forms report bad data
         * as InvalidProtocolBufferException, and missing required fields are rejected in the same
         * way.
         */
        public static Marker parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Marker) PARSER.parseFrom(data);
        }

        public static Marker parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Marker) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Marker parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Marker) PARSER.parseFrom(data);
        }

        public static Marker parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Marker) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Marker parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Marker) PARSER.parseFrom(data);
        }

        public static Marker parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Marker) PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream forms go through parseWithIOException, which lets plain I/O errors from the
         * stream surface as IOException.
         */
        public static Marker parseFrom(InputStream input) throws IOException {
            return (Marker) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Marker parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Marker) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then that many bytes, so several markers can sit
         * back to back on one stream. It returns null when the stream is already at its end.
         */
        public static Marker parseDelimitedFrom(InputStream input) throws IOException {
            return (Marker) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Marker parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Marker) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Marker parseFrom(CodedInputStream input) throws IOException {
            return (Marker) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Marker parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Marker) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * A fresh builder holds the constructor defaults with no fields marked present.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Marker prototype) {
            // Starts empty and copies in every field present in prototype, merging scale as
            // mergeFrom(Marker) does.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            // The default instance has nothing to copy, so it skips the merge.
            return this == DEFAULT_INSTANCE ? new Builder((AudioOutput) null) : new Builder((AudioOutput) null).mergeFrom(this);
        }

        /**
         * The parent is notified when this builder changes. It is used when a Marker is edited
         * inside an enclosing message's builder.
         */
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, (AudioOutput) null);
        }

        public static Marker getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Marker> parser() {
            return PARSER;
        }

        public Parser<Marker> getParserForType() {
            return PARSER;
        }

        public Marker getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * When GeneratedMessageV3's flag is set, builders create their nested scale builder
         * eagerly.
         */
        public static boolean useFieldBuilders() {
            return GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        /**
         * Mutable counterpart of Marker with the same bit layout in its own bitField0_. Scale is
         * held either in scale_ or, once created, in scaleBuilder_. After getScaleFieldBuilder
         * runs, scale_ stays null, so every scale accessor checks scaleBuilder_ first.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MarkerOrBuilder {
            private int bitField0_;
            private int height_;
            private int position_;
            private SingleFieldBuilderV3<Scale, Scale.Builder, ScaleOrBuilder> scaleBuilder_;
            private Scale scale_;
            private int type_;
            private int width_;

            public static final Descriptor getDescriptor() {
                return MarkerProtos.getMarkerDescriptor();
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return MarkerProtos.getMarkerFieldAccessorTable().ensureFieldAccessorsInitialized(Marker.class, Builder.class);
            }

            /**
             * Uses the same defaults as Marker's no-arg constructor so that an unset field reads
             * the same on both.
             */
            private Builder() {
                this.type_ = 1;
                this.width_ = 2;
                this.height_ = 2;
                this.position_ = 0;
                maybeForceBuilderInitialization();
            }

            public Builder(AudioOutput unused) {
                this();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.type_ = 1;
                this.width_ = 2;
                this.height_ = 2;
                this.position_ = 0;
                maybeForceBuilderInitialization();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, AudioOutput unused) {
                this(parent);
            }

            /**
             * Creates the scale field builder up front when the flag described at useFieldBuilders
             * is on. Otherwise it is made lazily on first use.
             */
            private void maybeForceBuilderInitialization() {
                if (Marker.useFieldBuilders()) {
                    getScaleFieldBuilder();
                }
            }

            /**
             * Resets the scalar values to the constructor defaults. Scale is dropped from
             * whichever holder currently owns it.
             */
            public Builder clear() {
                super.clear();
                this.type_ = 1;
                this.bitField0_ &= -2;
                this.width_ = 2;
                this.height_ = 2;
                this.position_ = 0;
                this.bitField0_ &= -13;
                SingleFieldBuilderV3<Scale, Scale.Builder, ScaleOrBuilder> singleFieldBuilderV3 = this.scaleBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.scale_ = null;
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -17;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return MarkerProtos.getMarkerDescriptor();
            }

            public Marker getDefaultInstanceForType() {
                return Marker.getDefaultInstance();
            }

            /**
             * Throws the exception from newUninitializedMessageException when type, width or
             * height is missing. Use buildPartial to get the message without that check.
             */
            public Marker build() {
                Marker result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies every scalar value whether or not it is present, but copies presence bits
             * only for fields that are set. For example, after only setWidth, to_bitField0_ ends
             * as 2: result.type_ is still 1, yet hasType is false.
             */
            public Marker buildPartial() {
                Marker result = new Marker((GeneratedMessageV3.Builder) this, (AudioOutput) null);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    to_bitField0_ = 0 | 1;
                }
                Marker.assignType(result, this.type_);
                if ((from_bitField0_ & 2) != 0) {
                    to_bitField0_ |= 2;
                }
                Marker.assignWidth(result, this.width_);
                if ((from_bitField0_ & 4) != 0) {
                    to_bitField0_ |= 4;
                }
                Marker.assignHeight(result, this.height_);
                if ((from_bitField0_ & 8) != 0) {
                    to_bitField0_ |= 8;
                }
                Marker.assignPosition(result, this.position_);
                // Scale is copied only when present. It is taken from the field builder when one
                // exists, because scale_ is null in that case.
                if ((from_bitField0_ & 16) != 0) {
                    SingleFieldBuilderV3<Scale, Scale.Builder, ScaleOrBuilder> singleFieldBuilderV3 = this.scaleBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        Marker.assignScale(result, this.scale_);
                    } else {
                        Marker.assignScale(result, singleFieldBuilderV3.build());
                    }
                    to_bitField0_ |= 16;
                }
                // The bits go in after all the values. onBuilt then tells the parent, if any, that
                // this builder produced a message.
                Marker.assignBitField0(result, to_bitField0_);
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Another Marker takes the typed path below. Any other message type uses the
             * superclass's reflective merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof Marker) {
                    return mergeFrom((Marker) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Fields present in other overwrite the scalars here, while scale merges field by
             * field. Fields absent in other leave this builder untouched. For example, merging a
             * marker with only height set changes just height and its bit.
             */
            public Builder mergeFrom(Marker other) {
                if (other == Marker.getDefaultInstance()) {
                    return this;
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasWidth()) {
                    setWidth(other.getWidth());
                }
                if (other.hasHeight()) {
                    setHeight(other.getHeight());
                }
                if (other.hasPosition()) {
                    setPosition(other.getPosition());
                }
                if (other.hasScale()) {
                    mergeScale(other.getScale());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Applies the same required-field rule as Marker.isInitialized. The result is not
             * cached, since the builder can still change.
             */
            public final boolean isInitialized() {
                if (!hasType()) {
                    return false;
                }
                if (!hasWidth()) {
                    return false;
                }
                if (hasHeight()) {
                    return true;
                }
                return false;
            }

            /**
             * Parses into a separate Marker, which is merged in afterwards. Fields already in this
             * builder survive unless the input sets them.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Marker parsedMessage = null;
                try {
                    parsedMessage = (Marker) Marker.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Marker) e.getUnfinishedMessage();
                    // unwrapIOException returns the underlying IOException when the failure came
                    // from the stream. The merge in finally still runs first.
                    throw e.unwrapIOException();
                } finally {
                    // Keep whatever was parsed, even when parsing failed part way.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasType() {
                return (this.bitField0_ & 1) != 0;
            }

            public MarkerType getType() {
                MarkerType result = MarkerType.valueOf(this.type_);
                return result == null ? MarkerType.NONE : result;
            }

            /**
             * A null value reaches throw null, which raises NullPointerException and leaves the
             * builder unchanged. Otherwise the enum's number is stored and the presence bit set.
             */
            public Builder setType(MarkerType value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.type_ = value.getNumber();
                    onChanged();
                    return this;
                }
                throw null;
            }

            /**
             * Restores the default number 1 and clears bit 1, so getType reads as unset again.
             */
            public Builder clearType() {
                this.bitField0_ &= -2;
                this.type_ = 1;
                onChanged();
                return this;
            }

            public boolean hasWidth() {
                return (this.bitField0_ & 2) != 0;
            }

            public Size getWidth() {
                Size result = Size.valueOf(this.width_);
                return result == null ? Size.MEDIUM : result;
            }

            /**
             * Width, height and position follow the same pattern: reject null, store the enum
             * number, set the bit and notify.
             */
            public Builder setWidth(Size value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.width_ = value.getNumber();
                    onChanged();
                    return this;
                }
                throw null;
            }

            /**
             * Masks -3, -5 and -9 are the complements of bits 2, 4 and 8. Each clear drops only
             * its own presence bit.
             */
            public Builder clearWidth() {
                this.bitField0_ &= -3;
                this.width_ = 2;
                onChanged();
                return this;
            }

            public boolean hasHeight() {
                return (this.bitField0_ & 4) != 0;
            }

            public Size getHeight() {
                Size result = Size.valueOf(this.height_);
                return result == null ? Size.MEDIUM : result;
            }

            public Builder setHeight(Size value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.height_ = value.getNumber();
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearHeight() {
                this.bitField0_ &= -5;
                this.height_ = 2;
                onChanged();
                return this;
            }

            public boolean hasPosition() {
                return (this.bitField0_ & 8) != 0;
            }

            public StrokePosition getPosition() {
                StrokePosition result = StrokePosition.valueOf(this.position_);
                return result == null ? StrokePosition.UNKNOWN_POSITION : result;
            }

            public Builder setPosition(StrokePosition value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.position_ = value.getNumber();
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearPosition() {
                this.bitField0_ &= -9;
                this.position_ = 0;
                onChanged();
                return this;
            }

            public boolean hasScale() {
                return (this.bitField0_ & 16) != 0;
            }

            /**
             * Reads from the field builder once one exists, since scale_ is then null. Otherwise
             * an absent scale reads as the default instance.
             */
            public Scale getScale() {
                SingleFieldBuilderV3<Scale, Scale.Builder, ScaleOrBuilder> singleFieldBuilderV3 = this.scaleBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return (Scale) singleFieldBuilderV3.getMessage();
                }
                Scale scale = this.scale_;
                return scale == null ? Scale.getDefaultInstance() : scale;
            }

            /**
             * Without a field builder, null is rejected with NullPointerException. With one, the
             * value is handed to setMessage. Either way bit 16 marks scale present.
             */
            public Builder setScale(Scale value) {
                SingleFieldBuilderV3<Scale, Scale.Builder, ScaleOrBuilder> singleFieldBuilderV3 = this.scaleBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.scale_ = value;
                        onChanged();
                    } else {
                        throw null;
                    }
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Builds builderForValue at once, so later edits to that builder do not show up here.
             */
            public Builder setScale(Scale.Builder builderForValue) {
                SingleFieldBuilderV3<Scale, Scale.Builder, ScaleOrBuilder> singleFieldBuilderV3 = this.scaleBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.scale_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * When no scale is present, or the current one is the default instance, value simply
             * replaces it. Otherwise value's set fields are merged over the current scale into a
             * new Scale. For example, merging a Scale that sets one field changes only that field.
             */
            public Builder mergeScale(Scale value) {
                Scale scale;
                SingleFieldBuilderV3<Scale, Scale.Builder, ScaleOrBuilder> singleFieldBuilderV3 = this.scaleBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 16) == 0 || (scale = this.scale_) == null || scale == Scale.getDefaultInstance()) {
                        this.scale_ = value;
                    } else {
                        this.scale_ = Scale.newBuilder(this.scale_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Drops the scale from whichever holder owns it and clears bit 16.
             */
            public Builder clearScale() {
                SingleFieldBuilderV3<Scale, Scale.Builder, ScaleOrBuilder> singleFieldBuilderV3 = this.scaleBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.scale_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * Marks scale present even if the caller never edits the returned builder, so the
             * built message then carries a scale, at least the default one.
             */
            public Scale.Builder getScaleBuilder() {
                this.bitField0_ |= 16;
                onChanged();
                return getScaleFieldBuilder().getBuilder();
            }

            /**
             * Returns the live builder view when a field builder exists, so reads reflect unsaved
             * edits to it.
             */
            public ScaleOrBuilder getScaleOrBuilder() {
                SingleFieldBuilderV3<Scale, Scale.Builder, ScaleOrBuilder> singleFieldBuilderV3 = this.scaleBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return (ScaleOrBuilder) singleFieldBuilderV3.getMessageOrBuilder();
                }
                Scale scale = this.scale_;
                return scale == null ? Scale.getDefaultInstance() : scale;
            }

            /**
             * Creates the field builder lazily, seeded with the current scale. getScale() is
             * evaluated before scale_ is nulled, which keeps the value. From then on the field
             * builder is the only holder.
             */
            private SingleFieldBuilderV3<Scale, Scale.Builder, ScaleOrBuilder> getScaleFieldBuilder() {
                if (this.scaleBuilder_ == null) {
                    SingleFieldBuilderV3<Scale, Scale.Builder, ScaleOrBuilder> singleFieldBuilderV3 = new SingleFieldBuilderV3<>(getScale(), getParentForChildren(), isClean());
                    this.scaleBuilder_ = singleFieldBuilderV3;
                    this.scale_ = null;
                }
                return this.scaleBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        // Field setters used by Builder.buildPartial.
        public static void assignBitField0(Marker marker, int bitField0) {
            marker.bitField0_ = bitField0;
        }

        public static void assignType(Marker marker, int type) {
            // The assign* setters store any value as given, with none of the Builder setters' null
            // or enum checks. Only buildPartial calls them.
            marker.type_ = type;
        }

        public static void assignWidth(Marker marker, int width) {
            marker.width_ = width;
        }

        public static void assignHeight(Marker marker, int height) {
            marker.height_ = height;
        }

        public static void assignPosition(Marker marker, int position) {
            marker.position_ = position;
        }

        public static void assignScale(Marker marker, Scale scale) {
            marker.scale_ = scale;
        }
    }

    /**
     * The message declares no extensions, so there is nothing to register.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Forwards to the lite overload, which is empty.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Holder class with only static members, so it is never instantiated.
     */
    private MarkerProtos() {
    }

    public static Descriptor getMarkerDescriptor() {
        return internal_static_com_zoho_shapes_Marker_descriptor;
    }

    public static FieldAccessorTable getMarkerFieldAccessorTable() {
        return internal_static_com_zoho_shapes_Marker_fieldAccessorTable;
    }

    static {
        // Touches both dependency classes so their descriptors are loaded. This block runs after
        // the static fields above, in textual order.
        FileDescriptor fieldsDescriptor = Fields.descriptor;
        ScaleProtos.getDescriptor();
    }

    /**
     * Returns the file descriptor assigned first among the static fields.
     */
    public static FileDescriptor getDescriptor() {
        return descriptor;
    }
}
