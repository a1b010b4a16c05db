/*
 * Defines a protocol buffer message with one optional enum field, type, holding NONE, PLAY or
 * STOP, plus the descriptor plumbing that reflection needs. The static initializer builds the file
 * descriptor, the message descriptor and a field accessor table, and both the message and its
 * Builder hand out that table. Bytes come in through PARSER, whose parsePartialFrom runs the
 * stream constructor, and go out through writeTo and getSerializedSize. A Builder keeps its own
 * bitField0_ and type_ and copies them into a fresh message in buildPartial through the static
 * setters setBitField0 and setType19. Bit 0 of bitField0_ records whether type is present, in the
 * message and the builder alike.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MediaAnimationProtos {

    /**
     * Not final because the static block below assigns it; the other two fields are final and are
     * also set once there.
     */
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor
            internal_static_com_zoho_shapes_MediaAnimation_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_zoho_shapes_MediaAnimation_fieldAccessorTable;

    /**
     * The class only holds nested types and static state, so the private constructor blocks
     * instances.
     */
    private MediaAnimationProtos() {
    }

    /**
     * The body is empty because no extensions are declared. The ExtensionRegistry overload below
     * casts to the Lite type, so both forms end up here.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static Descriptors.Descriptor getMediaAnimationDescriptor() {
        return internal_static_com_zoho_shapes_MediaAnimation_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_com_zoho_shapes_MediaAnimation_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] fieldArray = {"Type", "Type"};

        // The static block runs once at class load. descriptor must be assigned first because the
        // next two steps read it through getDescriptor(), and every reflective use of
        // MediaAnimation depends on these three fields.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[0]);

        internal_static_com_zoho_shapes_MediaAnimation_descriptor = getDescriptor().t().get(0);

        // The table is created unbound; internalGetFieldAccessorTable in the message and in the
        // Builder binds it to their classes on first use.
        internal_static_com_zoho_shapes_MediaAnimation_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_MediaAnimation_descriptor, fieldArray);
    }

    /**
     * Read-only view implemented by both MediaAnimation and its Builder, so code can read type
     * from either one without building first.
     */
    public interface MediaAnimationOrBuilder extends com.google.protobuf.MessageOrBuilder
    {

        /**
         * <code>optional .com.zoho.shapes.MediaAnimation.MediaAnimationType type = 1;</code>
         *
         * @return Whether the type field is set.
         */
        boolean hasType();

        /**
         * <code>optional .com.zoho.shapes.MediaAnimation.MediaAnimationType type = 1;</code>
         *
         * @return The type.
         */
        MediaAnimation.MediaAnimationType getType();

        /**
         * <code>optional .com.zoho.shapes.MediaAnimation.MediaAnimationType type = 1;</code>
         *
         * @return The enum numeric value on the wire for type.
         */
        int getTypeValue();
    }

    /**
     * Immutable message holding the optional type; instances come from the parsing constructor,
     * the no-arg constructor or Builder.buildPartial.
     */
    public static final class MediaAnimation extends GeneratedMessageV3 implements MediaAnimationOrBuilder {

        /**
         * Field number 1 is also what the parser's case 8 encodes: (1 << 3) | 0, field 1 with the
         * varint wire type.
         */
        public static final int TYPE_FIELD_NUMBER = 1;

        private static final long serialVersionUID = 0L;

        public static MediaAnimation getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        /**
         * Shared empty instance with type_ 0 and no presence bit, so hasType() is false; toBuilder
         * and Builder.mergeFrom both check for it by identity.
         */
        private static final MediaAnimation DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new MediaAnimation();
        }

        /**
         * One parser instance serves every parseFrom overload and Builder.mergeFrom;
         * parsePartialFrom only runs the stream constructor.
         */
        private static final
                com.google.protobuf.Parser<MediaAnimation> PARSER =
                new com.google.protobuf.b_2<MediaAnimation>(0) {
                    @Override
                    public MediaAnimation parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new MediaAnimation(input, extensionRegistry);
                    }
                };

        /**
         * -1 means not yet computed; isInitialized stores 1 here on its first call.
         */
        private byte memoizedIsInitialized = -1;

        public static com.google.protobuf.Parser<MediaAnimation> parser() {
            return PARSER;
        }

        /**
         * The ByteBuffer, ByteString and byte-array overloads report malformed input as
         * InvalidProtocolBufferException straight from PARSER.
         */
        public static MediaAnimation parseFrom(java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MediaAnimation parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MediaAnimation parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MediaAnimation parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MediaAnimation parseFrom(
                byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MediaAnimation parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream overloads go through parseWithIOException, so read failures surface as
         * IOException.
         */
        public static MediaAnimation parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MediaAnimation parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MediaAnimation parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MediaAnimation parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The delimited variants first read a varint length prefix, which lets several messages be
         * read back to back from one stream.
         */
        public static MediaAnimation parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static MediaAnimation parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Both start from DEFAULT_INSTANCE.toBuilder(), which gives a fresh empty Builder; the
         * second then copies a set type and the unknown fields from prototype.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(MediaAnimation prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Used by buildPartial, which fills in the fields afterwards through setType19 and
         * setBitField0.
         */
        private MediaAnimation(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Reads tags until tag 0, or until parseUnknownField declines one; other unknown tags are
         * kept in unknownFields so they survive re-serialization. A null extensionRegistry is
         * rejected before any input is read.
         */
        private MediaAnimation(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.i();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.Z();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 with varint wire type. The raw number is stored without
                        // checking, so an unlisted value such as 7 is kept: getType later reports
                        // UNRECOGNIZED while getTypeValue returns 7.
                        case 8:
                            int rawValue = input.A();
                            bitField0_ |= 0x00000001;
                            type_ = rawValue;
                            break;
                        default:
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.l(this);
            } catch (IOException e) {
                // Any other I/O failure is wrapped in an InvalidProtocolBufferException, and this
                // partly filled message is assigned to its a field before the throw.
                com.google.protobuf.InvalidProtocolBufferException exception =
                        new com.google.protobuf.InvalidProtocolBufferException(e);
                exception.a = this;
                throw exception;
            } finally {
                // Runs on success and on failure alike, so even a message that travels with an
                // exception has its unknown fields set and its extensions frozen.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Shortcut to the outer class's descriptor, which the static block sets.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return getMediaAnimationDescriptor();
        }

        /**
         * Binds the shared accessor table to the message and Builder classes before returning it;
         * reflective get and set calls rely on that binding.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = getFieldAccessorTable();
            table.ensureFieldAccessorsInitialized(MediaAnimation.class, Builder.class);
            return table;
        }

        /**
         * Protobuf enum {@code com.zoho.shapes.MediaAnimation.MediaAnimationType}
         */
        public enum MediaAnimationType
                implements com.google.protobuf.ProtocolMessageEnum {
            /**
             * <code>NONE = 0;</code>
             */
            NONE(0),
            /**
             * <code>PLAY = 1;</code>
             */
            PLAY(1),
            /**
             * <code>STOP = 2;</code>
             */
            STOP(2),
            /**
             * UNRECOGNIZED stands for any wire number not listed above; it has no valid number or
             * descriptor of its own.
             */
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>NONE = 0;</code>
             */
            public static final int NONE_VALUE = 0;
            /**
             * <code>PLAY = 1;</code>
             */
            public static final int PLAY_VALUE = 1;
            /**
             * <code>STOP = 2;</code>
             */
            public static final int STOP_VALUE = 2;


            /**
             * Throws for UNRECOGNIZED, so Builder.setType(UNRECOGNIZED) fails here instead of
             * storing -1.
             */
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static MediaAnimationType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static MediaAnimationType forNumber(int value) {
                // Returns null for any number outside 0 to 2; getType, through valueOf, turns that
                // null into UNRECOGNIZED.
                switch (value) {
                    case 0:
                        return NONE;
                    case 1:
                        return PLAY;
                    case 2:
                        return STOP;
                    default:
                        return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<MediaAnimationType>
            internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Lookup object returned by internalGetValueMap; it maps numbers exactly as forNumber
             * does, including null for unknown ones.
             */
            private static final com.google.protobuf.Internal.EnumLiteMap<
                            MediaAnimationType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap< MediaAnimationType>() {
                        @Override
                        public MediaAnimationType findValueByNumber(int number) {
                            return MediaAnimationType.forNumber(number);
                        }
                    };

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalStateException(
                            "Can't get the descriptor of an unrecognized enum value.");
                }
                // The lookup is by ordinal(), so NONE, PLAY and STOP must stay in the same order
                // as the enum descriptor's values; UNRECOGNIZED, declared last, is kept out by the
                // check above.
                return getDescriptor().n().get(ordinal());
            }
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                // Taken at index 0 from the message descriptor, so it only works once the outer
                // static block has run.
                return MediaAnimation.getDescriptor().m().get(0);
            }

            /**
             * Cached because values() returns a new array copy on each call.
             */
            private static final MediaAnimationType[] VALUES = values();

            public static MediaAnimationType valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                // A descriptor from another enum type is refused. An a of -1 gives UNRECOGNIZED,
                // and any other a indexes VALUES directly.
                if (desc.d != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                if (desc.a == -1) {
                    return UNRECOGNIZED;
                }
                return VALUES[desc.a];
            }

            private final int value;

            private MediaAnimationType(int value) {
                this.value = value;
            }
        }

        /**
         * Bit 0 (0x1) records whether type was set or parsed; type_ holds the raw wire number even
         * when that number names no constant.
         */
        private int bitField0_;
        private int type_;
        /**
         * <code>optional .com.zoho.shapes.MediaAnimation.MediaAnimationType type = 1;</code>
         * @return Whether the type field is set.
         */
        @Override public boolean hasType() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional .com.zoho.shapes.MediaAnimation.MediaAnimationType type = 1;</code>
         * @return The type.
         */
        @Override public MediaAnimationType getType() {
            // Unknown numbers map to UNRECOGNIZED instead of null, e.g. a type_ of 9 gives
            // UNRECOGNIZED.
            MediaAnimationType result = MediaAnimationType.valueOf(type_);
            return result == null ? MediaAnimationType.UNRECOGNIZED : result;
        }

        /**
         * <code>optional .com.zoho.shapes.MediaAnimation.MediaAnimationType type = 1;</code>
         * @return The enum numeric value on the wire for type.
         */
        @Override public int getTypeValue() {
            return type_;
        }

        /**
         * Static setters that write straight into a message's private fields; buildPartial uses
         * them to copy the Builder's presence bits and type number into the new message.
         */
        public static void setBitField0(MediaAnimation builder3, int progressValue) {
            builder3.bitField0_ = progressValue;
        }

        public static void setType19(MediaAnimation builder3, int progressValue) {
            builder3.type_ = progressValue;
        }

        /**
         * Returns a fresh empty message, with type_ 0 and no bits set, when GeneratedMessageV3
         * needs a new instance.
         */
        @Override
        public Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new MediaAnimation();
        }
        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
        private MediaAnimation() {
            type_ = 0;
        }

        /**
         * No field is required, so the first call stores 1 and every later call returns true from
         * the cache.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Field 1 is passed to the stream only while its presence bit is set, so an unset type
         * adds nothing; unknown fields follow so they round-trip.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream progressValue)
                throws IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                progressValue.h(1, type_);
            }
            unknownFields.writeTo(progressValue);
        }

        @Override
        public int getSerializedSize() {
            // The size is computed once and cached, with -1 meaning not yet computed. It counts
            // field 1 only when set, plus the unknown fields, which matches what writeTo emits.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .k0(1, type_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Objects that are not a MediaAnimation go to the superclass comparison. Otherwise
         * presence must match, type_ must match when set (it is ignored when unset), and unknown
         * fields must match.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MediaAnimation)) {
                return super.equals(obj);
            }
            MediaAnimation other = (MediaAnimation) obj;

            if (hasType() != other.hasType()) return false;
            if (hasType()) {
                if (this.type_ != other.type_) {
                    return false;
                }
            }
            return unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            // 0 means not computed, so a hash that happens to equal 0 is recomputed on each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts at 779 and adds the descriptor's hash. type_ is folded in through
            // HashCombiner only when set; the result is then multiplied by 29 and the unknown
            // fields' hash is added.
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            if (hasType()) {
                hash = HashCombiner.combine(hash, 37, 1, 53) + type_;
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }

        @Override
        public MediaAnimation getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The default instance gets a plain new Builder; any other message is copied in through
         * mergeFrom.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * The builder is attached to parent, which onChanged notifies whenever this builder is
         * modified.
         */
        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public com.google.protobuf.Parser<MediaAnimation> getParserForType() {
            return PARSER;
        }

        /**
         * Mutable counterpart of the message: setters set bit 0 and store the number, and build or
         * buildPartial copy that state into a new immutable MediaAnimation.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                MediaAnimationOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return MediaAnimationProtos.internal_static_com_zoho_shapes_MediaAnimation_descriptor;
            }

            /**
             * Same binding as the message's version, but read directly from the outer class's
             * field.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table =
                        MediaAnimationProtos.internal_static_com_zoho_shapes_MediaAnimation_fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(MediaAnimation.class, Builder.class);
                return table;
            }

            // Construct using com.zoho.shapes.MediaAnimationProtos.MediaAnimation.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * There are no nested message fields, so nothing needs creating even when
             * alwaysUseFieldBuilders is set.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            /**
             * After super.clear(), resets type_ to 0 and drops its presence bit, so hasType() is
             * false afterwards.
             */
            @Override
            public Builder clear() {
                super.clear();
                type_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return MediaAnimationProtos.internal_static_com_zoho_shapes_MediaAnimation_descriptor;
            }

            @Override
            public MediaAnimation getDefaultInstanceForType() {
                return MediaAnimation.getDefaultInstance();
            }

            /**
             * Wraps buildPartial and throws if the result reports itself uninitialized; with no
             * required fields, that check passes.
             */
            @Override
            public MediaAnimation build() {
                MediaAnimation progressValue = buildPartial();
                if (!progressValue.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(progressValue);
                }
                return progressValue;
            }

            /**
             * Only bit 0 is copied into the new bit set, while type_ is copied whether set or not;
             * after clearType, for instance, it passes 0 with no bit. onBuilt then lets the
             * superclass note that the builder was built.
             */
            @Override
            public MediaAnimation buildPartial() {
                MediaAnimation result = new MediaAnimation(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    to_bitField0_ |= 0x00000001;
                }
                setType19(result, type_);
                setBitField0(result, to_bitField0_);
                onBuilt();
                return result;
            }

                /**
                 * The builder's own presence bits, separate from any message it was merged from.
                 */
                private int bitField0_;

                private int type_ = 0;
                /**
                 * <code>optional .com.zoho.shapes.MediaAnimation.MediaAnimationType type = 1;</code>
                 * @return Whether the type field is set.
                 */
                @Override public boolean hasType() {
                    return ((bitField0_ & 0x00000001) != 0);
                }
                /**
                 * <code>optional .com.zoho.shapes.MediaAnimation.MediaAnimationType type = 1;</code>
                 * @return The type.
                 */
                @Override
                public MediaAnimationType getType() {
                    MediaAnimationType result = MediaAnimationType.valueOf(type_);
                    return result == null ? MediaAnimationType.UNRECOGNIZED : result;
                }
                /**
                 * <code>optional .com.zoho.shapes.MediaAnimation.MediaAnimationType type = 1;</code>
                 * @param value The type to set.
                 * @return This builder for chaining.
                 */
                public Builder setType(MediaAnimationType value) {
                    // Null is rejected, and UNRECOGNIZED fails inside getNumber with
                    // IllegalArgumentException, so only NONE, PLAY or STOP get stored here.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000001;
                    type_ = value.getNumber();
                    onChanged();
                    return this;
                }
                /**
                 * <code>optional .com.zoho.shapes.MediaAnimation.MediaAnimationType type = 1;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearType() {
                    // Dropping the presence bit means a message built later omits field 1 in
                    // writeTo.
                    bitField0_ = (bitField0_ & ~0x00000001);
                    type_ = 0;
                    onChanged();
                    return this;
                }

            /**
             * <code>optional .com.zoho.shapes.MediaAnimation.MediaAnimationType type = 1;</code>
             * @return The enum numeric value on the wire for type.
             */
            @Override
            public int getTypeValue() {
                return type_;
            }

            /**
             * <code>optional .com.zoho.shapes.MediaAnimation.MediaAnimationType type = 1;</code>
             * @param value The enum numeric value on the wire for type to set.
             * @return This builder for chaining.
             */
            public Builder setTypeValue(int value) {
                // Accepts any int without checking: 5, for example, sets the bit, is read back by
                // getType as UNRECOGNIZED, and is still serialized as 5.
                bitField0_ |= 0x00000001;
                type_ = value;
                onChanged();
                return this;
            }

            /**
             * Always true because the message has no required fields.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * These overrides only narrow the superclass return types to MediaAnimation.Builder so
             * calls can be chained.
             */
            @Override
            public MediaAnimation.Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public MediaAnimation.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (MediaAnimation.Builder) super.setField(field, value);
            }

            @Override
            public MediaAnimation.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (MediaAnimation.Builder) super.clearField(field);
            }

            @Override
            public MediaAnimation.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (MediaAnimation.Builder) super.clearOneof(oneof);
            }

            @Override
            public MediaAnimation.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (MediaAnimation.Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public MediaAnimation.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (MediaAnimation.Builder) super.addRepeatedField(field, value);
            }

            /**
             * A MediaAnimation goes to the typed merge below; any other Message is merged field by
             * field by the superclass.
             */
            @Override
            public MediaAnimation.Builder mergeFrom(Message other) {
                if (other instanceof MediaAnimation) {
                    return mergeFrom((MediaAnimation)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merging the default instance changes nothing. A set type in other overwrites this
             * builder's type, an unset one leaves it alone, and unknown fields are combined.
             */
            public MediaAnimation.Builder mergeFrom(MediaAnimation other) {
                if (other == MediaAnimation.getDefaultInstance()) return this;
                if (other.hasType()) {
                    setTypeValue(other.getTypeValue());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Parses a message from input and merges it. The finally block merges any non-null
             * parsedMessage, including one taken from the exception through e.b(), before the
             * exception propagates.
             */
            @Override
            public MediaAnimation.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                MediaAnimation parsedMessage = null;
                try {
                    parsedMessage = MediaAnimation.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (MediaAnimation) e.b();
                    throw e.o();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Final overrides that forward to the superclass and fix the return type to Builder.
             */
            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

    }
}
