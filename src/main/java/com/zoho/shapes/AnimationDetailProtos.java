/*
 * Defines protobuf message types for an animation detail and its nested text-animation variant.
 * The detail holds optional float delay and duration plus optional nested repeat, text-variant and
 * easing messages; the variant holds a category enum, a float delay and a ValueVariant enum. The
 * outer class builds the file descriptor once in its static initializer from four dependency
 * descriptors, then hands the message descriptors and reflection accessor tables to every message
 * and builder. Bytes enter through the static parseFrom overloads, which reach each type's PARSER
 * and streaming constructor; builders collect values, buildPartial copies them into an immutable
 * message, and writeTo writes them back out. Every message and builder records which fields were
 * set in a private bitField0_, and has, equals, hashCode, getSerializedSize and writeTo all read
 * those bits, so a field explicitly set to 0 or to an empty message still counts as present.
 */
package com.zoho.shapes;

import Show.Fields;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import qa.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds only static descriptor state shared by both message types; the JVM runs the static
 * initializer below before any getter here can return, so the getters see the built descriptors
 * and tables.
 */
public final class AnimationDetailProtos {
    /**
     * File-level descriptor assigned in the static initializer and exposed through getDescriptor,
     * the same way this file reads its four dependencies' descriptors when building its own.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * Descriptor of the outer message, taken by position from the built file; AnimationDetail and
     * its Builder return it from their getDescriptor methods.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_AnimationDetail_descriptor;
    /**
     * Reflection table for AnimationDetail; it receives the field names at construction but binds
     * getter and setter methods only when ensureFieldAccessorsInitialized is first called from
     * internalGetFieldAccessorTable.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_AnimationDetail_fieldAccessorTable;
    /**
     * Descriptor of the nested variant message, looked up among the outer descriptor's nested
     * types rather than among the file's top-level messages.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_AnimationDetail_TextAnimationVariant_descriptor;
    /**
     * Reflection table for TextAnimationVariant, bound lazily in the same way as the outer table.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_AnimationDetail_TextAnimationVariant_fieldAccessorTable;

    /**
     * Never instantiated; every member is static.
     */
    private AnimationDetailProtos() {
    }

    /**
     * Adds nothing to the registry, because the body is empty.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * The cast makes the call resolve to the lite overload above instead of to this method again,
     * which would recurse without end.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Both TextAnimationVariant and its Builder route their getDescriptor calls here.
     */
    public static Descriptors.Descriptor getTextAnimationVariantDescriptor() {
        return internal_static_com_zoho_shapes_AnimationDetail_TextAnimationVariant_descriptor;
    }

    /**
     * Returned unbound; callers go through ensureFieldAccessorsInitialized before using it.
     */
    public static GeneratedMessageV3.FieldAccessorTable getTextAnimationVariantFieldAccessorTable() {
        return internal_static_com_zoho_shapes_AnimationDetail_TextAnimationVariant_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getAnimationDetailDescriptor() {
        return internal_static_com_zoho_shapes_AnimationDetail_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getAnimationDetailFieldAccessorTable() {
        return internal_static_com_zoho_shapes_AnimationDetail_fieldAccessorTable;
    }

    /**
     * Returns the descriptor built in the static initializer.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{""};
        // The dependency descriptors must exist before the file is built, because its fields refer
        // to types defined there: TextAnimationCategory and Fields' ValueVariant for the variant's
        // enum fields, AnimationRepeat and AnimationEasing for two of the outer message's fields.
        // Calling getDescriptor on those classes also runs their own static initializers first.
        Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[]{TextAnimationCategoryProtos.getDescriptor(), AnimationRepeatProtos.getDescriptor(), AnimationEasingProtos.getDescriptor(), Fields.getDescriptor()};
        // Parses the descriptor data and links it to the dependencies; the result goes into the
        // static field before anything below reads the message types.
        Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
        descriptor = fileDescriptor;
        // The outer message is looked up by position, index 0 of the top-level message types, so
        // it must stay the first message in the descriptor.
        internal_static_com_zoho_shapes_AnimationDetail_descriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
        // The accessor table derives method names such as getDelay, hasDelay and setDelay from
        // these camel-case names, so they must match the methods declared on AnimationDetail and
        // its Builder.
        String[] detailFieldNames = new String[]{"Delay", "Duration", "Repeat", "TextVariant", "Easing", "Delay", "Duration", "Repeat", "TextVariant", "Easing"};
        internal_static_com_zoho_shapes_AnimationDetail_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_AnimationDetail_descriptor, detailFieldNames);
        // The variant is the first nested type of the outer message, not a top-level type, which
        // is why it is read from getNestedTypes.
        internal_static_com_zoho_shapes_AnimationDetail_TextAnimationVariant_descriptor = (Descriptors.Descriptor) internal_static_com_zoho_shapes_AnimationDetail_descriptor.getNestedTypes().get(0);
        // Names from which the table finds getType, getTypeValue, setDelay, getDelayVariant and
        // the other variant accessors.
        String[] variantFieldNames = new String[]{"Type", "Delay", "DelayVariant", "Type", "Delay", "DelayVariant"};
        internal_static_com_zoho_shapes_AnimationDetail_TextAnimationVariant_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_AnimationDetail_TextAnimationVariant_descriptor, variantFieldNames);
        TextAnimationCategoryProtos.getDescriptor();
        AnimationRepeatProtos.getDescriptor();
        AnimationEasingProtos.getDescriptor();
        Descriptors.FileDescriptor fieldsDescriptor = Fields.descriptor;
    }

    /**
     * Read-only view shared by AnimationDetail and its Builder, so code that only reads can take
     * either; in both implementations the message-typed getters fall back to a default instance
     * instead of returning null.
     */
    public interface AnimationDetailOrBuilder extends MessageOrBuilder {
        float getDelay();

        float getDuration();

        AnimationEasingProtos.AnimationEasing getEasing();

        AnimationEasingProtos.AnimationEasingOrBuilder getEasingOrBuilder();

        AnimationRepeatProtos.AnimationRepeat getRepeat();

        AnimationRepeatProtos.AnimationRepeatOrBuilder getRepeatOrBuilder();

        AnimationDetail.TextAnimationVariant getTextVariant();

        AnimationDetail.TextAnimationVariantOrBuilder getTextVariantOrBuilder();

        /**
         * The has methods are the only way to tell an unset field from one set to 0 or to an empty
         * message, since the getters return the same value in both cases.
         */
        boolean hasDelay();

        boolean hasDuration();

        boolean hasEasing();

        boolean hasRepeat();

        boolean hasTextVariant();
    }

    /**
     * Immutable message; instances come from PARSER, from Builder.buildPartial, or as the shared
     * DEFAULT_INSTANCE, and no shown method changes a field after construction.
     */
    public static final class AnimationDetail extends GeneratedMessageV3 implements AnimationDetailOrBuilder {
        /**
         * Wire field numbers. The constants are declared in name order, but presence bits follow
         * field-number order: delay 1, duration 2, repeat 4, textVariant 8, easing 16.
         */
        public static final int DELAY_FIELD_NUMBER = 1;
        public static final int DURATION_FIELD_NUMBER = 2;
        public static final int EASING_FIELD_NUMBER = 5;
        public static final int REPEAT_FIELD_NUMBER = 3;
        public static final int TEXTVARIANT_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty message with no bits set; toBuilder and the typed mergeFrom compare against
         * it by identity to skip work.
         */
        private static final AnimationDetail DEFAULT_INSTANCE = new AnimationDetail();
        /**
         * Parses by calling the streaming constructor; the partial parse performs no
         * initialization check, and isInitialized on this message checks no fields anyway.
         */
        private static final Parser<AnimationDetail> PARSER = new com.google.protobuf.b_2<AnimationDetail>(0) {
            @Override
            public AnimationDetail parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AnimationDetail(input, extensionRegistry);
            }
        };
        /**
         * Presence bits for the five fields, written only by the parsing constructor and by the
         * builder's buildPartial.
         */
        private int bitField0_;
        /**
         * Stays 0.0f when the delay was never set; hasDelay tells that apart from an explicit 0.
         */
        private float delay_;
        private float duration_;
        /**
         * Null when easing was never set; getEasing and getEasingOrBuilder substitute the default
         * AnimationEasing.
         */
        private AnimationEasingProtos.AnimationEasing easing_;
        /**
         * -1 until isInitialized first runs, then 1; 0 would mean a known failure, which nothing
         * in this class stores.
         */
        private byte memoizedIsInitialized;
        /**
         * Null when repeat was never set; the getters substitute the default AnimationRepeat.
         */
        private AnimationRepeatProtos.AnimationRepeat repeat_;
        /**
         * Null when the variant was never set; the getters substitute TextAnimationVariant's
         * default instance.
         */
        private TextAnimationVariant textVariant_;

        /**
         * Read view shared by TextAnimationVariant and its Builder. Each enum field has two
         * getters: one maps the stored number to an enum constant, and the Value one returns the
         * raw int, so a number the enum lacks is still readable and is written back unchanged.
         */
        public interface TextAnimationVariantOrBuilder extends MessageOrBuilder {
            float getDelay();

            Fields.CommonField.ValueVariant getDelayVariant();

            int getDelayVariantValue();

            TextAnimationCategoryProtos.TextAnimationCategory getType();

            int getTypeValue();

            boolean hasDelay();

            boolean hasDelayVariant();

            boolean hasType();
        }

        /**
         * Parses one complete message from the bytes; malformed input throws
         * InvalidProtocolBufferException. The overloads below differ only in the input source and
         * in whether an extension registry is passed.
         */
        public static AnimationDetail parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (AnimationDetail) PARSER.parseFrom(data);
        }

        public static AnimationDetail parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AnimationDetail) PARSER.parseFrom(data, extensionRegistry);
        }

        public static AnimationDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (AnimationDetail) PARSER.parseFrom(data);
        }

        public static AnimationDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AnimationDetail) PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads go through parseWithIOException, so a failure of the stream itself
         * reaches the caller as the underlying IOException instead of wrapped in
         * InvalidProtocolBufferException.
         */
        public static AnimationDetail parseFrom(InputStream input) throws IOException {
            return (AnimationDetail) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AnimationDetail parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnimationDetail) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * sit back to back on one stream; a stream already at its end yields null rather than an
         * exception.
         */
        public static AnimationDetail parseDelimitedFrom(InputStream input) throws IOException {
            return (AnimationDetail) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AnimationDetail parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnimationDetail) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from the current position of an existing CodedInputStream, up to its end or its
         * current limit.
         */
        public static AnimationDetail parseFrom(CodedInputStream input) throws IOException {
            return (AnimationDetail) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AnimationDetail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (AnimationDetail) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Immutable nested message with a TextAnimationCategory enum as field 1, a float delay as
         * field 2 and a ValueVariant enum as field 3, tracked by presence bits 1, 2 and 4.
         */
        public static final class TextAnimationVariant extends GeneratedMessageV3 implements TextAnimationVariantOrBuilder {
            /**
             * Wire field numbers; the tags matched in the parsing constructor are these shifted
             * left by three plus the wire type, e.g. field 3 as a varint gives 3 << 3 | 0 = 24.
             */
            public static final int DELAYVARIANT_FIELD_NUMBER = 3;
            public static final int DELAY_FIELD_NUMBER = 2;
            public static final int TYPE_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0;
            /**
             * Empty variant with no bits set, returned by getDefaultInstance and by the outer
             * message's getters when its variant is null.
             */
            private static final TextAnimationVariant DEFAULT_INSTANCE = new TextAnimationVariant();
            /**
             * Builds each parsed variant through the streaming constructor, including when the
             * outer constructor reads a nested variant with readMessage.
             */
            private static final Parser<TextAnimationVariant> PARSER = new com.google.protobuf.b_2<TextAnimationVariant>(0) {
                @Override
                public TextAnimationVariant parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new TextAnimationVariant(input, extensionRegistry);
                }
            };
            /**
             * Presence bits: 1 type, 2 delay, 4 delayVariant.
             */
            private int bitField0_;
            /**
             * Raw enum number kept as an int so a value missing from ValueVariant survives a read
             * and a rewrite.
             */
            private int delayVariant_;
            private float delay_;
            private byte memoizedIsInitialized;
            /**
             * Raw TextAnimationCategory number, 0 when unset.
             */
            private int type_;

            /**
             * Parses one complete variant; the overloads below mirror the outer message's,
             * including the IOException unwrapping for streams.
             */
            public static TextAnimationVariant parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return (TextAnimationVariant) PARSER.parseFrom(data);
            }

            public static TextAnimationVariant parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (TextAnimationVariant) PARSER.parseFrom(data, extensionRegistry);
            }

            public static TextAnimationVariant parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (TextAnimationVariant) PARSER.parseFrom(data);
            }

            public static TextAnimationVariant parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (TextAnimationVariant) PARSER.parseFrom(data, extensionRegistry);
            }

            public static TextAnimationVariant parseFrom(InputStream input) throws IOException {
                return (TextAnimationVariant) GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static TextAnimationVariant parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (TextAnimationVariant) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Expects a varint length prefix before the variant's bytes and returns null at end of
             * stream.
             */
            public static TextAnimationVariant parseDelimitedFrom(InputStream input) throws IOException {
                return (TextAnimationVariant) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static TextAnimationVariant parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (TextAnimationVariant) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static TextAnimationVariant parseFrom(CodedInputStream input) throws IOException {
                return (TextAnimationVariant) GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static TextAnimationVariant parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (TextAnimationVariant) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Mutable counterpart of the variant: setters store the value, set its presence bit
             * and call onChanged, and buildPartial copies values and bits into a new message while
             * leaving the builder usable.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<TextAnimationVariant.Builder> implements TextAnimationVariantOrBuilder {
                /**
                 * Same bit layout as the message: 1 type, 2 delay, 4 delayVariant.
                 */
                private int bitField0_;
                private float delay_;
                private int delayVariant_;
                private int type_;

                /**
                 * Static descriptor lookup used for reflection over the builder class.
                 */
                public static final Descriptors.Descriptor getDescriptor() {
                    return AnimationDetailProtos.getTextAnimationVariantDescriptor();
                }

                /**
                 * Enum fields start at 0, the number left in place for an enum that was never set.
                 */
                private Builder() {
                    this.type_ = 0;
                    this.delayVariant_ = 0;
                    maybeForceBuilderInitialization();
                }

                /**
                 * Used when this builder sits inside a parent builder; onChanged then notifies
                 * that parent.
                 */
                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.type_ = 0;
                    this.delayVariant_ = 0;
                    maybeForceBuilderInitialization();
                }

                /**
                 * Has nothing to create, since the variant has no message-typed fields.
                 */
                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        // no message fields to initialize
                    }
                }

                /**
                 * ensureFieldAccessorsInitialized binds the table to the message and builder
                 * classes on its first call; later calls return at once, so every reflective
                 * access can come through here.
                 */
                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable accessorTable = AnimationDetailProtos.getTextAnimationVariantFieldAccessorTable();
                    accessorTable.ensureFieldAccessorsInitialized(TextAnimationVariant.class, TextAnimationVariant.Builder.class);
                    return accessorTable;
                }

                /**
                 * The variant has no required fields, so the check inside build passes.
                 */
                @Override
                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * Resets every field to its zero value and clears its bit: -2, -3 and -5 are ~1,
                 * ~2 and ~4, so bitField0_ 7 becomes 6, then 4, then 0.
                 */
                @Override
                public TextAnimationVariant.Builder clear() {
                    super.clear();
                    this.type_ = 0;
                    this.bitField0_ &= -2;
                    this.delay_ = 0.0f;
                    int bits = this.bitField0_ & (-3);
                    this.delayVariant_ = 0;
                    this.bitField0_ = bits & (-5);
                    return this;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return AnimationDetailProtos.getTextAnimationVariantDescriptor();
                }

                @Override
                public TextAnimationVariant getDefaultInstanceForType() {
                    return TextAnimationVariant.getDefaultInstance();
                }

                /**
                 * Calls buildPartial and then the message's isInitialized; since that checks no
                 * fields, build and buildPartial give the same result here.
                 */
                @Override
                public TextAnimationVariant build() {
                    TextAnimationVariant result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Copies values and translates presence bits. type and delayVariant are copied
                 * whether or not their bits are set, delay only when bit 2 is. Example: type and
                 * delayVariant set gives fromBits 5; toBits starts at 1, skips 2, adds 4, ending
                 * at 5.
                 */
                @Override
                public TextAnimationVariant buildPartial() {
                    TextAnimationVariant textAnimationVariant = new TextAnimationVariant(this);
                    int fromBits = this.bitField0_;
                    int toBits = (fromBits & 1) != 0 ? 1 : 0;
                    textAnimationVariant.type_ = this.type_;
                    if ((fromBits & 2) != 0) {
                        textAnimationVariant.delay_ = this.delay_;
                        toBits |= 2;
                    }
                    if ((fromBits & 4) != 0) {
                        toBits |= 4;
                    }
                    textAnimationVariant.delayVariant_ = this.delayVariant_;
                    textAnimationVariant.bitField0_ = toBits;
                    // Marks the builder as built, so the next change notifies a parent builder
                    // again.
                    onBuilt();
                    return textAnimationVariant;
                }

                @Override
                public Object clone() throws CloneNotSupportedException {
                    return clone_2();
                }

                @Override
                public TextAnimationVariant.Builder clone_2() {
                    return super.clone_2();
                }

                /**
                 * These reflective overrides only narrow the return type to this Builder so calls
                 * can chain; the superclass does the work through the field accessor table.
                 */
                @Override
                public TextAnimationVariant.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                @Override
                public TextAnimationVariant.Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public TextAnimationVariant.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public TextAnimationVariant.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public TextAnimationVariant.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                /**
                 * A message of the same type takes the typed merge below; any other message is
                 * merged reflectively by the superclass through its descriptor.
                 */
                @Override
                public TextAnimationVariant.Builder mergeFrom(Message message) {
                    if (message instanceof TextAnimationVariant) {
                        return mergeFrom((TextAnimationVariant) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                /**
                 * Only fields present in the source overwrite this builder; absent ones leave it
                 * as it is. Example: builder with delay 1.5, source with only type set, leaves
                 * delay at 1.5 and replaces type. The default instance has nothing to merge, so it
                 * returns at once.
                 */
                public TextAnimationVariant.Builder mergeFrom(TextAnimationVariant textAnimationVariant) {
                    if (textAnimationVariant == TextAnimationVariant.getDefaultInstance()) {
                        return this;
                    }
                    if (textAnimationVariant.hasType()) {
                        setType(textAnimationVariant.getType());
                    }
                    if (textAnimationVariant.hasDelay()) {
                        setDelay(textAnimationVariant.getDelay());
                    }
                    if (textAnimationVariant.hasDelayVariant()) {
                        setDelayVariant(textAnimationVariant.getDelayVariant());
                    }
                    // Unknown fields from the source are appended, so data this build does not
                    // recognise passes through merges.
                    mergeUnknownFields(textAnimationVariant.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Parses a whole variant with PARSER and merges it. If parsing fails partway, the
                 * fields read so far, carried on the exception as its unfinished message, are
                 * still merged before the exception is rethrown, so the builder ends up holding
                 * the partial result.
                 */
                @Override
                public TextAnimationVariant.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    TextAnimationVariant partial = null;
                    TextAnimationVariant parsed;
                    try {
                        try {
                            parsed = TextAnimationVariant.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            partial = (TextAnimationVariant) e.getUnfinishedMessage();
                            // Rethrows the IOException that caused the protocol exception when
                            // there is one, otherwise the protocol exception itself.
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable e) {
                        if (partial != null) {
                            mergeFrom(partial);
                        }
                        throw e;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                }

                @Override
                public boolean hasType() {
                    return (this.bitField0_ & 1) != 0;
                }

                /**
                 * Returns the raw number, which may have no TextAnimationCategory constant.
                 */
                @Override
                public int getTypeValue() {
                    return this.type_;
                }

                /**
                 * Stores any int, including numbers the enum lacks; getType then reports
                 * UNRECOGNIZED for them.
                 */
                public TextAnimationVariant.Builder setTypeValue(int value) {
                    this.bitField0_ |= 1;
                    this.type_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * When valueOf yields null for the stored number, UNRECOGNIZED is returned
                 * instead, so callers never get null.
                 */
                @Override
                public TextAnimationCategoryProtos.TextAnimationCategory getType() {
                    TextAnimationCategoryProtos.TextAnimationCategory category = TextAnimationCategoryProtos.TextAnimationCategory.valueOf(this.type_);
                    return category == null ? TextAnimationCategoryProtos.TextAnimationCategory.UNRECOGNIZED : category;
                }

                /**
                 * The getClass call throws NullPointerException for a null argument before any
                 * state changes.
                 */
                public TextAnimationVariant.Builder setType(TextAnimationCategoryProtos.TextAnimationCategory textAnimationCategory) {
                    textAnimationCategory.getClass();
                    this.bitField0_ |= 1;
                    this.type_ = textAnimationCategory.getNumber();
                    onChanged();
                    return this;
                }

                /**
                 * Clears bit 1 and resets the number to 0, so hasType is false and the field is
                 * left out of the next built message's output.
                 */
                public TextAnimationVariant.Builder clearType() {
                    this.bitField0_ &= -2;
                    this.type_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasDelay() {
                    return (this.bitField0_ & 2) != 0;
                }

                @Override
                public float getDelay() {
                    return this.delay_;
                }

                /**
                 * Setting 0.0f still sets bit 2, so the delay is serialized even though it equals
                 * the default.
                 */
                public TextAnimationVariant.Builder setDelay(float value) {
                    this.bitField0_ |= 2;
                    this.delay_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Clears bit 2 with ~2 and restores 0.0f.
                 */
                public TextAnimationVariant.Builder clearDelay() {
                    this.bitField0_ &= -3;
                    this.delay_ = 0.0f;
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasDelayVariant() {
                    return (this.bitField0_ & 4) != 0;
                }

                @Override
                public int getDelayVariantValue() {
                    return this.delayVariant_;
                }

                /**
                 * Accepts numbers outside ValueVariant; getDelayVariant maps them to UNRECOGNIZED.
                 */
                public TextAnimationVariant.Builder setDelayVariantValue(int value) {
                    this.bitField0_ |= 4;
                    this.delayVariant_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Same null-to-UNRECOGNIZED mapping as getType.
                 */
                @Override
                public Fields.CommonField.ValueVariant getDelayVariant() {
                    Fields.CommonField.ValueVariant valueVariant = Fields.CommonField.ValueVariant.valueOf(this.delayVariant_);
                    return valueVariant == null ? Fields.CommonField.ValueVariant.UNRECOGNIZED : valueVariant;
                }

                /**
                 * Null is rejected by the getClass call before the bit is set.
                 */
                public TextAnimationVariant.Builder setDelayVariant(Fields.CommonField.ValueVariant valueVariant) {
                    valueVariant.getClass();
                    this.bitField0_ |= 4;
                    this.delayVariant_ = valueVariant.getNumber();
                    onChanged();
                    return this;
                }

                /**
                 * Clears bit 4 with ~4 and resets the number to 0.
                 */
                public TextAnimationVariant.Builder clearDelayVariant() {
                    this.bitField0_ &= -5;
                    this.delayVariant_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public final TextAnimationVariant.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final TextAnimationVariant.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
            }

            /**
             * Used by buildPartial; the superclass takes the builder's unknown fields, and
             * buildPartial assigns the field values and bits afterwards.
             */
            private TextAnimationVariant(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = (byte) -1;
            }

            /**
             * Used for DEFAULT_INSTANCE and by the parsing constructor, which starts from these
             * zero values.
             */
            private TextAnimationVariant() {
                this.memoizedIsInitialized = (byte) -1;
                this.type_ = 0;
                this.delayVariant_ = 0;
            }

            /**
             * Lets the library create an empty instance without access to the private constructor.
             */
            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new TextAnimationVariant();
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Reads tags until 0 or an end-group tag, storing each known field and setting its
             * bit; a field seen twice keeps its last value. Tags this code does not know go into
             * unknownFieldsBuilder and are written back out unchanged.
             */
            private TextAnimationVariant(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                extensionRegistry.getClass();
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // tag = field number << 3 | wire type; 0 marks the end of input
                            int tag = input.readTag();
                            if (tag != 0) {
                                // 8 is field 1 with wire type 0 (varint): the category number,
                                // stored raw even when the enum lacks it.
                                if (tag == 8) {
                                    int value = input.readEnum();
                                    this.bitField0_ |= 1;
                                    this.type_ = value;
                                    continue;
                                }
                                // 21 is field 2 with wire type 5 (fixed 32-bit): the float delay.
                                if (tag == 21) {
                                    this.bitField0_ |= 2;
                                    this.delay_ = input.readFloat();
                                    continue;
                                }
                                // 24 is field 3 with wire type 0: the ValueVariant number.
                                if (tag == 24) {
                                    int value = input.readEnum();
                                    this.bitField0_ = 4 | this.bitField0_;
                                    this.delayVariant_ = value;
                                    continue;
                                }
                                // Returns false for an end-group tag, which ends the loop just as
                                // tag 0 does; otherwise the field is kept as unknown and reading
                                // continues.
                                if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches this partly filled message to the exception so
                            // Builder.mergeFrom can still merge the fields read so far.
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            // A plain I/O failure is wrapped in the protocol exception type the
                            // constructor declares, with the partial message attached the same
                            // way.
                            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e);
                            exception.unfinishedMessage = this;
                            throw exception;
                        }
                    } catch (Throwable e) {
                        // Even on failure the unknown fields gathered so far are installed before
                        // rethrowing, so the attached unfinished message is complete as far as it
                        // goes.
                        this.unknownFields = unknownFieldsBuilder.build();
                        makeExtensionsImmutable();
                        throw e;
                    }
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }

            /**
             * Static descriptor lookup shared with the builder.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return AnimationDetailProtos.getTextAnimationVariantDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable accessorTable = AnimationDetailProtos.getTextAnimationVariantFieldAccessorTable();
                accessorTable.ensureFieldAccessorsInitialized(TextAnimationVariant.class, TextAnimationVariant.Builder.class);
                return accessorTable;
            }

            @Override
            public boolean hasType() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public int getTypeValue() {
                return this.type_;
            }

            /**
             * A stored number with no matching constant maps to UNRECOGNIZED, while getTypeValue
             * still returns the number itself.
             */
            @Override
            public TextAnimationCategoryProtos.TextAnimationCategory getType() {
                TextAnimationCategoryProtos.TextAnimationCategory category = TextAnimationCategoryProtos.TextAnimationCategory.valueOf(this.type_);
                return category == null ? TextAnimationCategoryProtos.TextAnimationCategory.UNRECOGNIZED : category;
            }

            @Override
            public boolean hasDelay() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public float getDelay() {
                return this.delay_;
            }

            @Override
            public boolean hasDelayVariant() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public int getDelayVariantValue() {
                return this.delayVariant_;
            }

            @Override
            public Fields.CommonField.ValueVariant getDelayVariant() {
                Fields.CommonField.ValueVariant valueVariant = Fields.CommonField.ValueVariant.valueOf(this.delayVariant_);
                return valueVariant == null ? Fields.CommonField.ValueVariant.UNRECOGNIZED : valueVariant;
            }

            /**
             * Caches the result in memoizedIsInitialized; with no required fields, the first call
             * stores 1 and returns true.
             */
            @Override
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
             * Writes only fields whose bits are set, in field-number order, then the unknown
             * fields; getSerializedSize must use the same bits, since callers such as writeMessage
             * size the output from it.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeEnum(1, this.type_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeFloat(2, this.delay_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeEnum(3, this.delayVariant_);
                }
                this.unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                // -1 means not yet computed; caching is possible because no field changes after
                // construction.
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                // The variable accumulates the size of every field. An enum costs one tag byte
                // plus the varint of its number, and a negative number takes ten varint bytes.
                // Example: type 2, delay set and delayVariant 1 give 2 + 5 + 2 = 9 bytes before
                // unknown fields.
                int computeEnumSize = (this.bitField0_ & 1) != 0 ? 0 + CodedOutputStream.computeEnumSize(1, this.type_) : 0;
                if ((this.bitField0_ & 2) != 0) {
                    computeEnumSize += CodedOutputStream.computeFloatSize(2, this.delay_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    computeEnumSize += CodedOutputStream.computeEnumSize(3, this.delayVariant_);
                }
                int serializedSize = computeEnumSize + this.unknownFields.getSerializedSize();
                this.memoizedSize = serializedSize;
                return serializedSize;
            }

            /**
             * Presence must match field by field before values are compared, so an unset delay
             * differs from a delay set to 0. Floats are compared by bit pattern: NaN equals NaN,
             * but 0.0f and -0.0f differ.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof TextAnimationVariant)) {
                    // Objects of another type go to the superclass comparison.
                    return super.equals(obj);
                }
                TextAnimationVariant textAnimationVariant = (TextAnimationVariant) obj;
                if (hasType() != textAnimationVariant.hasType()) {
                    return false;
                }
                if ((hasType() && this.type_ != textAnimationVariant.type_) || hasDelay() != textAnimationVariant.hasDelay()) {
                    return false;
                }
                if ((hasDelay() && Float.floatToIntBits(getDelay()) != Float.floatToIntBits(textAnimationVariant.getDelay())) || hasDelayVariant() != textAnimationVariant.hasDelayVariant()) {
                    return false;
                }
                return (!hasDelayVariant() || this.delayVariant_ == textAnimationVariant.delayVariant_) && this.unknownFields.equals(textAnimationVariant.unknownFields);
            }

            /**
             * Memoized in memoizedHashCode, where 0 means not computed, so a hash that comes out
             * as 0 is recomputed on every call. It starts from the descriptor hash plus 779; for
             * each present field, the running value, 37, the field number and 53 go to
             * HashCombiner.combine and the field's value is added. It uses the same presence bits
             * and float bit patterns as equals, so equal messages hash alike.
             */
            @Override
            public int hashCode() {
                int memoized = this.memoizedHashCode;
                if (memoized != 0) {
                    return memoized;
                }
                int hashCode = getDescriptor().hashCode() + 779;
                if (hasType()) {
                    hashCode = HashCombiner.combine(hashCode, 37, 1, 53) + this.type_;
                }
                if (hasDelay()) {
                    hashCode = HashCombiner.combine(hashCode, 37, 2, 53) + Float.floatToIntBits(getDelay());
                }
                if (hasDelayVariant()) {
                    hashCode = HashCombiner.combine(hashCode, 37, 3, 53) + this.delayVariant_;
                }
                // Unknown fields enter last, so two variants that differ only in unknown data
                // usually hash differently, matching equals.
                int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hashCode2;
                return hashCode2;
            }

            public static TextAnimationVariant parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return (TextAnimationVariant) PARSER.parseFrom(data);
            }

            public static TextAnimationVariant parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (TextAnimationVariant) PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * The same PARSER instance serves every static parseFrom and the outer message's
             * readMessage calls.
             */
            public static Parser<TextAnimationVariant> parser() {
                return PARSER;
            }

            @Override
            public Parser<TextAnimationVariant> getParserForType() {
                return PARSER;
            }

            @Override
            public TextAnimationVariant.Builder newBuilderForType() {
                return newBuilder();
            }

            /**
             * Builds from DEFAULT_INSTANCE.toBuilder(), which returns an empty builder without
             * merging anything.
             */
            public static TextAnimationVariant.Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Starts empty and merges the prototype, so only its present fields and unknown fields
             * are copied in.
             */
            public static TextAnimationVariant.Builder newBuilder(TextAnimationVariant prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * The default instance needs no merge; any other instance is merged into a new
             * builder, which copies its present fields and unknown fields.
             */
            @Override
            public TextAnimationVariant.Builder toBuilder() {
                if (this == DEFAULT_INSTANCE) {
                    return new TextAnimationVariant.Builder();
                }
                return new TextAnimationVariant.Builder().mergeFrom(this);
            }

            /**
             * Creates a builder that reports changes to the given parent.
             */
            @Override
            public TextAnimationVariant.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new TextAnimationVariant.Builder(parent);
            }

            public static TextAnimationVariant getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public TextAnimationVariant getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }

        /**
         * Used by Builder.buildPartial, which assigns the fields and bits after the superclass has
         * taken the builder's unknown fields.
         */
        private AnimationDetail(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Used for DEFAULT_INSTANCE and as the starting point of the parsing constructor.
         */
        private AnimationDetail() {
            this.memoizedIsInitialized = (byte) -1;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AnimationDetail();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Same loop structure as the variant's parsing constructor. A scalar that appears twice
         * keeps its last value, but a nested message that appears twice is merged into the earlier
         * one rather than replaced, as protobuf requires for message fields.
         */
        private AnimationDetail(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // tag = field number << 3 | wire type; 0 marks the end of input
                        int tag = input.readTag();
                        if (tag != 0) {
                            // 13 is field 1 with wire type 5: the float delay.
                            if (tag == 13) {
                                this.bitField0_ |= 1;
                                this.delay_ = input.readFloat();
                                continue;
                            }
                            // 21 is field 2 with wire type 5: the float duration.
                            if (tag == 21) {
                                this.bitField0_ |= 2;
                                this.duration_ = input.readFloat();
                                continue;
                            }
                            // 26 is field 3 with wire type 2 (length-delimited): a nested
                            // AnimationRepeat.
                            if (tag == 26) {
                                AnimationRepeatProtos.AnimationRepeat.Builder builder = null;
                                // If a repeat was already read, a builder of it is kept so the new
                                // occurrence can be merged on top; buildPartial then keeps the
                                // combined value without an initialization check.
                                if ((this.bitField0_ & 4) != 0) {
                                    builder = this.repeat_.toBuilder();
                                }
                                AnimationRepeatProtos.AnimationRepeat animationRepeat = input.readMessage(AnimationRepeatProtos.AnimationRepeat.parser(), extensionRegistry);
                                this.repeat_ = animationRepeat;
                                if (builder != null) {
                                    builder.mergeFrom(animationRepeat);
                                    this.repeat_ = builder.buildPartial();
                                }
                                this.bitField0_ |= 4;
                                continue;
                            }
                            // 34 is field 4 with wire type 2: a nested TextAnimationVariant,
                            // parsed by its own PARSER.
                            if (tag == 34) {
                                TextAnimationVariant.Builder builder2 = null;
                                if ((this.bitField0_ & 8) != 0) {
                                    builder2 = this.textVariant_.toBuilder();
                                }
                                TextAnimationVariant textAnimationVariant = input.readMessage(TextAnimationVariant.parser(), extensionRegistry);
                                this.textVariant_ = textAnimationVariant;
                                if (builder2 != null) {
                                    builder2.mergeFrom(textAnimationVariant);
                                    this.textVariant_ = builder2.buildPartial();
                                }
                                this.bitField0_ |= 8;
                                continue;
                            }
                            // 42 is field 5 with wire type 2: a nested AnimationEasing.
                            if (tag == 42) {
                                AnimationEasingProtos.AnimationEasing.Builder builder3 = null;
                                if ((this.bitField0_ & 16) != 0) {
                                    builder3 = this.easing_.toBuilder();
                                }
                                AnimationEasingProtos.AnimationEasing animationEasing = input.readMessage(AnimationEasingProtos.AnimationEasing.parser(), extensionRegistry);
                                this.easing_ = animationEasing;
                                if (builder3 != null) {
                                    builder3.mergeFrom(animationEasing);
                                    this.easing_ = builder3.buildPartial();
                                }
                                this.bitField0_ |= 16;
                                continue;
                            }
                            // Unknown tags are kept; an end-group tag makes this return false and
                            // ends the loop.
                            if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The outer message, filled as far as parsing got, rides on the exception
                        // for Builder.mergeFrom.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e);
                        exception.unfinishedMessage = this;
                        throw exception;
                    }
                } catch (Throwable e) {
                    // Unknown fields read before the failure are installed before rethrowing.
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AnimationDetailProtos.getAnimationDetailDescriptor();
        }

        /**
         * Binds the outer accessor table on first use and returns it.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable accessorTable = AnimationDetailProtos.getAnimationDetailFieldAccessorTable();
            accessorTable.ensureFieldAccessorsInitialized(AnimationDetail.class, AnimationDetail.Builder.class);
            return accessorTable;
        }

        @Override
        public boolean hasDelay() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public float getDelay() {
            return this.delay_;
        }

        @Override
        public boolean hasDuration() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public float getDuration() {
            return this.duration_;
        }

        @Override
        public boolean hasRepeat() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * Never null: an unset repeat_ reads as the default AnimationRepeat, so hasRepeat is what
         * tells an unset field from an empty one.
         */
        @Override
        public AnimationRepeatProtos.AnimationRepeat getRepeat() {
            AnimationRepeatProtos.AnimationRepeat animationRepeat = this.repeat_;
            return animationRepeat == null ? AnimationRepeatProtos.AnimationRepeat.getDefaultInstance() : animationRepeat;
        }

        /**
         * Returns the same object as getRepeat, since an immutable message serves as its own read
         * view.
         */
        @Override
        public AnimationRepeatProtos.AnimationRepeatOrBuilder getRepeatOrBuilder() {
            AnimationRepeatProtos.AnimationRepeat animationRepeat = this.repeat_;
            return animationRepeat == null ? AnimationRepeatProtos.AnimationRepeat.getDefaultInstance() : animationRepeat;
        }

        @Override
        public boolean hasTextVariant() {
            return (this.bitField0_ & 8) != 0;
        }

        /**
         * Same null-to-default rule as getRepeat, using the variant's DEFAULT_INSTANCE.
         */
        @Override
        public TextAnimationVariant getTextVariant() {
            TextAnimationVariant textAnimationVariant = this.textVariant_;
            return textAnimationVariant == null ? TextAnimationVariant.getDefaultInstance() : textAnimationVariant;
        }

        @Override
        public TextAnimationVariantOrBuilder getTextVariantOrBuilder() {
            TextAnimationVariant textAnimationVariant = this.textVariant_;
            return textAnimationVariant == null ? TextAnimationVariant.getDefaultInstance() : textAnimationVariant;
        }

        @Override
        public boolean hasEasing() {
            return (this.bitField0_ & 16) != 0;
        }

        /**
         * Same null-to-default rule, using the default AnimationEasing.
         */
        @Override
        public AnimationEasingProtos.AnimationEasing getEasing() {
            AnimationEasingProtos.AnimationEasing animationEasing = this.easing_;
            return animationEasing == null ? AnimationEasingProtos.AnimationEasing.getDefaultInstance() : animationEasing;
        }

        @Override
        public AnimationEasingProtos.AnimationEasingOrBuilder getEasingOrBuilder() {
            AnimationEasingProtos.AnimationEasing animationEasing = this.easing_;
            return animationEasing == null ? AnimationEasingProtos.AnimationEasing.getDefaultInstance() : animationEasing;
        }

        /**
         * Memoized like the variant's check; no field is required, so the first call stores 1 and
         * returns true.
         */
        @Override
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
         * Fields are written in field-number order. Each nested message is written
         * length-delimited, as its tag, its size and then its own bytes, with the size taken from
         * that message's getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeFloat(1, this.delay_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeFloat(2, this.duration_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeMessage(3, getRepeat());
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeMessage(4, getTextVariant());
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeMessage(5, getEasing());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not computed; the result is cached because the message does not change
            // after construction.
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            // Each set float costs 5 bytes, one tag byte and four value bytes, so delay and
            // duration alone give 10. A nested message costs a tag byte, its length as a varint
            // and its own size, e.g. 1 + 1 + 3 = 5 for a 3-byte easing.
            int size = (this.bitField0_ & 1) != 0 ? 0 + CodedOutputStream.computeFloatSize(1, this.delay_) : 0;
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputStream.computeFloatSize(2, this.duration_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputStream.computeMessageSize(3, getRepeat());
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputStream.computeMessageSize(4, getTextVariant());
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputStream.computeMessageSize(5, getEasing());
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        /**
         * Presence of each field must match before values are compared; floats go by bit pattern
         * as in the variant, and nested messages by their own equals, so a set-but-empty repeat
         * differs from an unset one.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AnimationDetail)) {
                return super.equals(obj);
            }
            AnimationDetail animationDetail = (AnimationDetail) obj;
            if (hasDelay() != animationDetail.hasDelay()) {
                return false;
            }
            if ((hasDelay() && Float.floatToIntBits(getDelay()) != Float.floatToIntBits(animationDetail.getDelay())) || hasDuration() != animationDetail.hasDuration()) {
                return false;
            }
            if ((hasDuration() && Float.floatToIntBits(getDuration()) != Float.floatToIntBits(animationDetail.getDuration())) || hasRepeat() != animationDetail.hasRepeat()) {
                return false;
            }
            if ((hasRepeat() && !getRepeat().equals(animationDetail.getRepeat())) || hasTextVariant() != animationDetail.hasTextVariant()) {
                return false;
            }
            if ((!hasTextVariant() || getTextVariant().equals(animationDetail.getTextVariant())) && hasEasing() == animationDetail.hasEasing()) {
                return (!hasEasing() || getEasing().equals(animationDetail.getEasing())) && this.unknownFields.equals(animationDetail.unknownFields);
            }
            return false;
        }

        /**
         * Same scheme as the variant's hashCode: descriptor hash plus 779, then one
         * HashCombiner.combine step per present field with the field number 1 to 5, nested
         * messages contributing their own hashCode, and the unknown fields folded in last.
         */
        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasDelay()) {
                hashCode = HashCombiner.combine(hashCode, 37, 1, 53) + Float.floatToIntBits(getDelay());
            }
            if (hasDuration()) {
                hashCode = HashCombiner.combine(hashCode, 37, 2, 53) + Float.floatToIntBits(getDuration());
            }
            if (hasRepeat()) {
                hashCode = HashCombiner.combine(hashCode, 37, 3, 53) + getRepeat().hashCode();
            }
            if (hasTextVariant()) {
                hashCode = HashCombiner.combine(hashCode, 37, 4, 53) + getTextVariant().hashCode();
            }
            if (hasEasing()) {
                hashCode = HashCombiner.combine(hashCode, 37, 5, 53) + getEasing().hashCode();
            }
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        public static AnimationDetail parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (AnimationDetail) PARSER.parseFrom(data);
        }

        public static AnimationDetail parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (AnimationDetail) PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The same PARSER backs every static parseFrom overload and getParserForType.
         */
        public static Parser<AnimationDetail> parser() {
            return PARSER;
        }

        @Override
        public Parser<AnimationDetail> getParserForType() {
            return PARSER;
        }

        @Override
        public AnimationDetail.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builds from the default instance, giving an empty builder with no bits set.
         */
        public static AnimationDetail.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies only the prototype's present fields, merging its nested messages into empty ones.
         */
        public static AnimationDetail.Builder newBuilder(AnimationDetail prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Non-default messages are merged into a fresh builder, so the builder starts with the
         * same presence bits and values.
         */
        @Override
        public AnimationDetail.Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new AnimationDetail.Builder();
            }
            return new AnimationDetail.Builder().mergeFrom(this);
        }

        /**
         * Used when this message is a field of another message's builder; changes here are then
         * reported to that parent.
         */
        @Override
        public AnimationDetail.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new AnimationDetail.Builder(parent);
        }

        /**
         * Mutable builder. Each nested message is held either in its plain field (repeat_,
         * textVariant_, easing_) or, once a nested builder has been asked for, in a
         * SingleFieldBuilderV3; every accessor checks the SingleFieldBuilderV3 first.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<AnimationDetail.Builder> implements AnimationDetailOrBuilder {
            /**
             * Same bit layout as the message: 1 delay, 2 duration, 4 repeat, 8 textVariant, 16
             * easing.
             */
            private int bitField0_;
            private float delay_;
            private float duration_;
            /**
             * Null until getEasingBuilder or forced initialization creates it; from then on it
             * holds the easing value and easing_ is null.
             */
            private SingleFieldBuilderV3<AnimationEasingProtos.AnimationEasing, AnimationEasingProtos.AnimationEasing.Builder, AnimationEasingProtos.AnimationEasingOrBuilder> easingBuilder_;
            private AnimationEasingProtos.AnimationEasing easing_;
            /**
             * Created lazily by getRepeatFieldBuilder; once it exists, repeat_ stays null and this
             * holds the value.
             */
            private SingleFieldBuilderV3<AnimationRepeatProtos.AnimationRepeat, AnimationRepeatProtos.AnimationRepeat.Builder, AnimationRepeatProtos.AnimationRepeatOrBuilder> repeatBuilder_;
            private AnimationRepeatProtos.AnimationRepeat repeat_;
            /**
             * Created lazily by getTextVariantFieldBuilder; once it exists, textVariant_ stays
             * null.
             */
            private SingleFieldBuilderV3<TextAnimationVariant, TextAnimationVariant.Builder, TextAnimationVariantOrBuilder> textVariantBuilder_;
            private TextAnimationVariant textVariant_;

            public static final Descriptors.Descriptor getDescriptor() {
                return AnimationDetailProtos.getAnimationDetailDescriptor();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Used when this builder is nested in a parent, which onChanged then notifies.
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the library's alwaysUseFieldBuilders flag is on, creates all three nested field
             * builders at once, so the field-builder path is taken from the start.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getRepeatFieldBuilder();
                    getTextVariantFieldBuilder();
                    getEasingFieldBuilder();
                }
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable accessorTable = AnimationDetailProtos.getAnimationDetailFieldAccessorTable();
                accessorTable.ensureFieldAccessorsInitialized(AnimationDetail.class, AnimationDetail.Builder.class);
                return accessorTable;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Resets both floats to 0 and each nested field either to null or, when a
             * SingleFieldBuilderV3 exists, through that builder's clear, which keeps the
             * SingleFieldBuilderV3 in place. The masks -2, -3, -5, -9 and -17 are ~1, ~2, ~4, ~8
             * and ~16, so every presence bit ends up clear.
             */
            @Override
            public AnimationDetail.Builder clear() {
                super.clear();
                this.delay_ = 0.0f;
                int bits = this.bitField0_ & (-2);
                this.duration_ = 0.0f;
                this.bitField0_ = bits & (-3);
                SingleFieldBuilderV3<AnimationRepeatProtos.AnimationRepeat, AnimationRepeatProtos.AnimationRepeat.Builder, AnimationRepeatProtos.AnimationRepeatOrBuilder> repeatFieldBuilder = this.repeatBuilder_;
                if (repeatFieldBuilder == null) {
                    this.repeat_ = null;
                } else {
                    repeatFieldBuilder.clear();
                }
                this.bitField0_ &= -5;
                SingleFieldBuilderV3<TextAnimationVariant, TextAnimationVariant.Builder, TextAnimationVariantOrBuilder> textVariantFieldBuilder = this.textVariantBuilder_;
                if (textVariantFieldBuilder == null) {
                    this.textVariant_ = null;
                } else {
                    textVariantFieldBuilder.clear();
                }
                this.bitField0_ &= -9;
                SingleFieldBuilderV3<AnimationEasingProtos.AnimationEasing, AnimationEasingProtos.AnimationEasing.Builder, AnimationEasingProtos.AnimationEasingOrBuilder> easingFieldBuilder = this.easingBuilder_;
                if (easingFieldBuilder == null) {
                    this.easing_ = null;
                } else {
                    easingFieldBuilder.clear();
                }
                this.bitField0_ &= -17;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AnimationDetailProtos.getAnimationDetailDescriptor();
            }

            @Override
            public AnimationDetail getDefaultInstanceForType() {
                return AnimationDetail.getDefaultInstance();
            }

            @Override
            public AnimationDetail build() {
                AnimationDetail result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * For each set bit, the value goes into the new message, a nested one coming from its
             * SingleFieldBuilderV3 when one exists and from the plain field otherwise; unset
             * fields stay null or 0 with their bits clear. Example: fromBits 21 (1 + 4 + 16)
             * copies delay, repeat and easing and gives toBits 21.
             */
            @Override
            public AnimationDetail buildPartial() {
                AnimationDetail animationDetail = new AnimationDetail(this);
                int fromBits = this.bitField0_;
                int toBits;
                if ((fromBits & 1) != 0) {
                    animationDetail.delay_ = this.delay_;
                    toBits = 1;
                } else {
                    toBits = 0;
                }
                if ((fromBits & 2) != 0) {
                    animationDetail.duration_ = this.duration_;
                    toBits |= 2;
                }
                if ((fromBits & 4) != 0) {
                    SingleFieldBuilderV3<AnimationRepeatProtos.AnimationRepeat, AnimationRepeatProtos.AnimationRepeat.Builder, AnimationRepeatProtos.AnimationRepeatOrBuilder> repeatFieldBuilder = this.repeatBuilder_;
                    if (repeatFieldBuilder == null) {
                        animationDetail.repeat_ = this.repeat_;
                    } else {
                        animationDetail.repeat_ = repeatFieldBuilder.build();
                    }
                    toBits |= 4;
                }
                if ((fromBits & 8) != 0) {
                    SingleFieldBuilderV3<TextAnimationVariant, TextAnimationVariant.Builder, TextAnimationVariantOrBuilder> textVariantFieldBuilder = this.textVariantBuilder_;
                    if (textVariantFieldBuilder == null) {
                        animationDetail.textVariant_ = this.textVariant_;
                    } else {
                        animationDetail.textVariant_ = textVariantFieldBuilder.build();
                    }
                    toBits |= 8;
                }
                if ((fromBits & 16) != 0) {
                    SingleFieldBuilderV3<AnimationEasingProtos.AnimationEasing, AnimationEasingProtos.AnimationEasing.Builder, AnimationEasingProtos.AnimationEasingOrBuilder> easingFieldBuilder = this.easingBuilder_;
                    if (easingFieldBuilder == null) {
                        animationDetail.easing_ = this.easing_;
                    } else {
                        animationDetail.easing_ = easingFieldBuilder.build();
                    }
                    toBits |= 16;
                }
                animationDetail.bitField0_ = toBits;
                // Marks the builder as built, so the next change notifies a parent builder again.
                onBuilt();
                return animationDetail;
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return clone_2();
            }

            @Override
            public AnimationDetail.Builder clone_2() {
                return super.clone_2();
            }

            /**
             * These reflective overrides only narrow the return type to this Builder; the
             * superclass does the work through the accessor table.
             */
            @Override
            public AnimationDetail.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public AnimationDetail.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public AnimationDetail.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public AnimationDetail.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public AnimationDetail.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Same-type messages take the typed merge below; other messages are merged
             * reflectively by the superclass.
             */
            @Override
            public AnimationDetail.Builder mergeFrom(Message message) {
                if (message instanceof AnimationDetail) {
                    return mergeFrom((AnimationDetail) message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Present floats in the source overwrite this builder's values; present nested
             * messages are merged into the existing ones through mergeRepeat, mergeTextVariant and
             * mergeEasing, so a source repeat with one field set keeps this builder's other repeat
             * fields. Merging the default instance changes nothing and returns at once.
             */
            public AnimationDetail.Builder mergeFrom(AnimationDetail animationDetail) {
                if (animationDetail == AnimationDetail.getDefaultInstance()) {
                    return this;
                }
                if (animationDetail.hasDelay()) {
                    setDelay(animationDetail.getDelay());
                }
                if (animationDetail.hasDuration()) {
                    setDuration(animationDetail.getDuration());
                }
                if (animationDetail.hasRepeat()) {
                    mergeRepeat(animationDetail.getRepeat());
                }
                if (animationDetail.hasTextVariant()) {
                    mergeTextVariant(animationDetail.getTextVariant());
                }
                if (animationDetail.hasEasing()) {
                    mergeEasing(animationDetail.getEasing());
                }
                mergeUnknownFields(animationDetail.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Parses a whole message with PARSER and merges it; on a parse failure the fields read
             * so far are merged first and the exception is then rethrown, unwrapped to the
             * original IOException when there is one.
             */
            @Override
            public AnimationDetail.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AnimationDetail partial = null;
                AnimationDetail parsed;
                try {
                    try {
                        parsed = AnimationDetail.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        partial = (AnimationDetail) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    if (partial != null) {
                        mergeFrom(partial);
                    }
                    throw e;
                }
                if (parsed != null) {
                    mergeFrom(parsed);
                }
                return this;
            }

            @Override
            public boolean hasDelay() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public float getDelay() {
                return this.delay_;
            }

            /**
             * Setting 0.0f still sets bit 1, so the delay is serialized even though it equals the
             * default.
             */
            public AnimationDetail.Builder setDelay(float value) {
                this.bitField0_ |= 1;
                this.delay_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 1 with ~1 and restores 0.0f.
             */
            public AnimationDetail.Builder clearDelay() {
                this.bitField0_ &= -2;
                this.delay_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDuration() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public float getDuration() {
                return this.duration_;
            }

            /**
             * As with delay, any value including 0 marks the duration present through bit 2.
             */
            public AnimationDetail.Builder setDuration(float value) {
                this.bitField0_ |= 2;
                this.duration_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears bit 2 with ~2 and restores 0.0f.
             */
            public AnimationDetail.Builder clearDuration() {
                this.bitField0_ &= -3;
                this.duration_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasRepeat() {
                return (this.bitField0_ & 4) != 0;
            }

            /**
             * Reads from the SingleFieldBuilderV3 when one exists; otherwise returns repeat_, or
             * the default AnimationRepeat when it is null.
             */
            @Override
            public AnimationRepeatProtos.AnimationRepeat getRepeat() {
                SingleFieldBuilderV3<AnimationRepeatProtos.AnimationRepeat, AnimationRepeatProtos.AnimationRepeat.Builder, AnimationRepeatProtos.AnimationRepeatOrBuilder> repeatFieldBuilder = this.repeatBuilder_;
                if (repeatFieldBuilder == null) {
                    AnimationRepeatProtos.AnimationRepeat animationRepeat = this.repeat_;
                    return animationRepeat == null ? AnimationRepeatProtos.AnimationRepeat.getDefaultInstance() : animationRepeat;
                }
                return repeatFieldBuilder.getMessage();
            }

            /**
             * Replaces the repeat value and sets bit 4. Without a field builder the getClass call
             * rejects null before anything changes; with one, the SingleFieldBuilderV3 takes the
             * message.
             */
            public AnimationDetail.Builder setRepeat(AnimationRepeatProtos.AnimationRepeat animationRepeat) {
                SingleFieldBuilderV3<AnimationRepeatProtos.AnimationRepeat, AnimationRepeatProtos.AnimationRepeat.Builder, AnimationRepeatProtos.AnimationRepeatOrBuilder> repeatFieldBuilder = this.repeatBuilder_;
                if (repeatFieldBuilder == null) {
                    animationRepeat.getClass();
                    this.repeat_ = animationRepeat;
                    onChanged();
                } else {
                    repeatFieldBuilder.setMessage(animationRepeat);
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Builds the given builder now, so later edits to that builder do not reach this one.
             */
            public AnimationDetail.Builder setRepeat(AnimationRepeatProtos.AnimationRepeat.Builder builder) {
                SingleFieldBuilderV3<AnimationRepeatProtos.AnimationRepeat, AnimationRepeatProtos.AnimationRepeat.Builder, AnimationRepeatProtos.AnimationRepeatOrBuilder> repeatFieldBuilder = this.repeatBuilder_;
                if (repeatFieldBuilder == null) {
                    this.repeat_ = builder.build();
                    onChanged();
                } else {
                    repeatFieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * If repeat is set and holds a non-default value, the argument is merged into it field
             * by field as a new message; if repeat is unset or holds the default instance, the
             * argument simply replaces it. Example: current repeat with one field set, argument
             * with another, gives a repeat with both.
             */
            public AnimationDetail.Builder mergeRepeat(AnimationRepeatProtos.AnimationRepeat animationRepeat) {
                SingleFieldBuilderV3<AnimationRepeatProtos.AnimationRepeat, AnimationRepeatProtos.AnimationRepeat.Builder, AnimationRepeatProtos.AnimationRepeatOrBuilder> repeatFieldBuilder = this.repeatBuilder_;
                if (repeatFieldBuilder == null) {
                    if ((this.bitField0_ & 4) != 0) {
                        AnimationRepeatProtos.AnimationRepeat currentRepeat = this.repeat_;
                        if (currentRepeat != null && currentRepeat != AnimationRepeatProtos.AnimationRepeat.getDefaultInstance()) {
                            this.repeat_ = AnimationRepeatProtos.AnimationRepeat.newBuilder(this.repeat_).mergeFrom(animationRepeat).buildPartial();
                        } else {
                            this.repeat_ = animationRepeat;
                        }
                        onChanged();
                    } else {
                        this.repeat_ = animationRepeat;
                        onChanged();
                    }
                } else {
                    repeatFieldBuilder.mergeFrom(animationRepeat);
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Drops the value or clears the SingleFieldBuilderV3, then clears bit 4 with ~4, so
             * the field is absent from the next build.
             */
            public AnimationDetail.Builder clearRepeat() {
                SingleFieldBuilderV3<AnimationRepeatProtos.AnimationRepeat, AnimationRepeatProtos.AnimationRepeat.Builder, AnimationRepeatProtos.AnimationRepeatOrBuilder> repeatFieldBuilder = this.repeatBuilder_;
                if (repeatFieldBuilder == null) {
                    this.repeat_ = null;
                    onChanged();
                } else {
                    repeatFieldBuilder.clear();
                }
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Marks repeat present before returning the nested builder, so it is built and
             * serialized even if the caller changes nothing; creating the field builder moves the
             * current value into it.
             */
            public AnimationRepeatProtos.AnimationRepeat.Builder getRepeatBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return getRepeatFieldBuilder().getBuilder();
            }

            /**
             * Prefers the SingleFieldBuilderV3's live view when one exists, so callers see edits
             * made through getRepeatBuilder.
             */
            @Override
            public AnimationRepeatProtos.AnimationRepeatOrBuilder getRepeatOrBuilder() {
                SingleFieldBuilderV3<AnimationRepeatProtos.AnimationRepeat, AnimationRepeatProtos.AnimationRepeat.Builder, AnimationRepeatProtos.AnimationRepeatOrBuilder> repeatFieldBuilder = this.repeatBuilder_;
                if (repeatFieldBuilder != null) {
                    return repeatFieldBuilder.getMessageOrBuilder();
                }
                AnimationRepeatProtos.AnimationRepeat animationRepeat = this.repeat_;
                return animationRepeat == null ? AnimationRepeatProtos.AnimationRepeat.getDefaultInstance() : animationRepeat;
            }

            /**
             * Created from the current value, the default instance when unset, and linked through
             * getParentForChildren so edits made through it reach this builder's onChanged;
             * repeat_ is then nulled so only the SingleFieldBuilderV3 holds the value.
             */
            private SingleFieldBuilderV3<AnimationRepeatProtos.AnimationRepeat, AnimationRepeatProtos.AnimationRepeat.Builder, AnimationRepeatProtos.AnimationRepeatOrBuilder> getRepeatFieldBuilder() {
                if (this.repeatBuilder_ == null) {
                    this.repeatBuilder_ = new SingleFieldBuilderV3<>(getRepeat(), getParentForChildren(), isClean());
                    this.repeat_ = null;
                }
                return this.repeatBuilder_;
            }

            @Override
            public boolean hasTextVariant() {
                return (this.bitField0_ & 8) != 0;
            }

            /**
             * Same lookup order as getRepeat: field builder first, then textVariant_, then the
             * variant's default instance.
             */
            @Override
            public TextAnimationVariant getTextVariant() {
                SingleFieldBuilderV3<TextAnimationVariant, TextAnimationVariant.Builder, TextAnimationVariantOrBuilder> textVariantFieldBuilder = this.textVariantBuilder_;
                if (textVariantFieldBuilder == null) {
                    TextAnimationVariant textAnimationVariant = this.textVariant_;
                    return textAnimationVariant == null ? TextAnimationVariant.getDefaultInstance() : textAnimationVariant;
                }
                return textVariantFieldBuilder.getMessage();
            }

            /**
             * Replaces the variant and sets bit 8; a null argument is rejected by getClass when no
             * field builder exists.
             */
            public AnimationDetail.Builder setTextVariant(TextAnimationVariant textAnimationVariant) {
                SingleFieldBuilderV3<TextAnimationVariant, TextAnimationVariant.Builder, TextAnimationVariantOrBuilder> textVariantFieldBuilder = this.textVariantBuilder_;
                if (textVariantFieldBuilder == null) {
                    textAnimationVariant.getClass();
                    this.textVariant_ = textAnimationVariant;
                    onChanged();
                } else {
                    textVariantFieldBuilder.setMessage(textAnimationVariant);
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * The variant builder is built at call time; later edits to it are not seen here.
             */
            public AnimationDetail.Builder setTextVariant(TextAnimationVariant.Builder builder) {
                SingleFieldBuilderV3<TextAnimationVariant, TextAnimationVariant.Builder, TextAnimationVariantOrBuilder> textVariantFieldBuilder = this.textVariantBuilder_;
                if (textVariantFieldBuilder == null) {
                    this.textVariant_ = builder.build();
                    onChanged();
                } else {
                    textVariantFieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Merges into an existing non-default variant through the variant builder's typed
             * mergeFrom, where only the argument's present fields overwrite; otherwise the
             * argument replaces the value. Example: current variant with type set, argument with
             * only delay set, gives both.
             */
            public AnimationDetail.Builder mergeTextVariant(TextAnimationVariant textAnimationVariant) {
                SingleFieldBuilderV3<TextAnimationVariant, TextAnimationVariant.Builder, TextAnimationVariantOrBuilder> textVariantFieldBuilder = this.textVariantBuilder_;
                if (textVariantFieldBuilder == null) {
                    if ((this.bitField0_ & 8) != 0) {
                        TextAnimationVariant currentVariant = this.textVariant_;
                        if (currentVariant != null && currentVariant != TextAnimationVariant.getDefaultInstance()) {
                            this.textVariant_ = TextAnimationVariant.newBuilder(this.textVariant_).mergeFrom(textAnimationVariant).buildPartial();
                        } else {
                            this.textVariant_ = textAnimationVariant;
                        }
                        onChanged();
                    } else {
                        this.textVariant_ = textAnimationVariant;
                        onChanged();
                    }
                } else {
                    textVariantFieldBuilder.mergeFrom(textAnimationVariant);
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Clears the value and bit 8 with ~8.
             */
            public AnimationDetail.Builder clearTextVariant() {
                SingleFieldBuilderV3<TextAnimationVariant, TextAnimationVariant.Builder, TextAnimationVariantOrBuilder> textVariantFieldBuilder = this.textVariantBuilder_;
                if (textVariantFieldBuilder == null) {
                    this.textVariant_ = null;
                    onChanged();
                } else {
                    textVariantFieldBuilder.clear();
                }
                this.bitField0_ &= -9;
                return this;
            }

            /**
             * Sets bit 8 first, so the variant counts as present even if the returned builder is
             * never touched.
             */
            public TextAnimationVariant.Builder getTextVariantBuilder() {
                this.bitField0_ |= 8;
                onChanged();
                return getTextVariantFieldBuilder().getBuilder();
            }

            @Override
            public TextAnimationVariantOrBuilder getTextVariantOrBuilder() {
                SingleFieldBuilderV3<TextAnimationVariant, TextAnimationVariant.Builder, TextAnimationVariantOrBuilder> textVariantFieldBuilder = this.textVariantBuilder_;
                if (textVariantFieldBuilder != null) {
                    return textVariantFieldBuilder.getMessageOrBuilder();
                }
                TextAnimationVariant textAnimationVariant = this.textVariant_;
                return textAnimationVariant == null ? TextAnimationVariant.getDefaultInstance() : textAnimationVariant;
            }

            /**
             * Seeds the SingleFieldBuilderV3 from getTextVariant and then nulls textVariant_, as
             * for repeat.
             */
            private SingleFieldBuilderV3<TextAnimationVariant, TextAnimationVariant.Builder, TextAnimationVariantOrBuilder> getTextVariantFieldBuilder() {
                if (this.textVariantBuilder_ == null) {
                    this.textVariantBuilder_ = new SingleFieldBuilderV3<>(getTextVariant(), getParentForChildren(), isClean());
                    this.textVariant_ = null;
                }
                return this.textVariantBuilder_;
            }

            @Override
            public boolean hasEasing() {
                return (this.bitField0_ & 16) != 0;
            }

            /**
             * Field builder first, then easing_, then the default AnimationEasing.
             */
            @Override
            public AnimationEasingProtos.AnimationEasing getEasing() {
                SingleFieldBuilderV3<AnimationEasingProtos.AnimationEasing, AnimationEasingProtos.AnimationEasing.Builder, AnimationEasingProtos.AnimationEasingOrBuilder> easingFieldBuilder = this.easingBuilder_;
                if (easingFieldBuilder == null) {
                    AnimationEasingProtos.AnimationEasing animationEasing = this.easing_;
                    return animationEasing == null ? AnimationEasingProtos.AnimationEasing.getDefaultInstance() : animationEasing;
                }
                return easingFieldBuilder.getMessage();
            }

            /**
             * Replaces the easing and sets bit 16; null is rejected by getClass when no field
             * builder exists.
             */
            public AnimationDetail.Builder setEasing(AnimationEasingProtos.AnimationEasing animationEasing) {
                SingleFieldBuilderV3<AnimationEasingProtos.AnimationEasing, AnimationEasingProtos.AnimationEasing.Builder, AnimationEasingProtos.AnimationEasingOrBuilder> easingFieldBuilder = this.easingBuilder_;
                if (easingFieldBuilder == null) {
                    animationEasing.getClass();
                    this.easing_ = animationEasing;
                    onChanged();
                } else {
                    easingFieldBuilder.setMessage(animationEasing);
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Builds the given builder at call time.
             */
            public AnimationDetail.Builder setEasing(AnimationEasingProtos.AnimationEasing.Builder builder) {
                SingleFieldBuilderV3<AnimationEasingProtos.AnimationEasing, AnimationEasingProtos.AnimationEasing.Builder, AnimationEasingProtos.AnimationEasingOrBuilder> easingFieldBuilder = this.easingBuilder_;
                if (easingFieldBuilder == null) {
                    this.easing_ = builder.build();
                    onChanged();
                } else {
                    easingFieldBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Same merge rule as mergeRepeat: merge into a present, non-default value, otherwise
             * replace; bit 16 is set either way.
             */
            public AnimationDetail.Builder mergeEasing(AnimationEasingProtos.AnimationEasing animationEasing) {
                SingleFieldBuilderV3<AnimationEasingProtos.AnimationEasing, AnimationEasingProtos.AnimationEasing.Builder, AnimationEasingProtos.AnimationEasingOrBuilder> easingFieldBuilder = this.easingBuilder_;
                if (easingFieldBuilder == null) {
                    if ((this.bitField0_ & 16) != 0) {
                        AnimationEasingProtos.AnimationEasing currentEasing = this.easing_;
                        if (currentEasing != null && currentEasing != AnimationEasingProtos.AnimationEasing.getDefaultInstance()) {
                            this.easing_ = AnimationEasingProtos.AnimationEasing.newBuilder(this.easing_).mergeFrom(animationEasing).buildPartial();
                        } else {
                            this.easing_ = animationEasing;
                        }
                        onChanged();
                    } else {
                        this.easing_ = animationEasing;
                        onChanged();
                    }
                } else {
                    easingFieldBuilder.mergeFrom(animationEasing);
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Clears the value and bit 16 with ~16.
             */
            public AnimationDetail.Builder clearEasing() {
                SingleFieldBuilderV3<AnimationEasingProtos.AnimationEasing, AnimationEasingProtos.AnimationEasing.Builder, AnimationEasingProtos.AnimationEasingOrBuilder> easingFieldBuilder = this.easingBuilder_;
                if (easingFieldBuilder == null) {
                    this.easing_ = null;
                    onChanged();
                } else {
                    easingFieldBuilder.clear();
                }
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * Sets bit 16 before handing out the nested builder, so easing is built and serialized
             * even if left unchanged.
             */
            public AnimationEasingProtos.AnimationEasing.Builder getEasingBuilder() {
                this.bitField0_ |= 16;
                onChanged();
                return getEasingFieldBuilder().getBuilder();
            }

            @Override
            public AnimationEasingProtos.AnimationEasingOrBuilder getEasingOrBuilder() {
                SingleFieldBuilderV3<AnimationEasingProtos.AnimationEasing, AnimationEasingProtos.AnimationEasing.Builder, AnimationEasingProtos.AnimationEasingOrBuilder> easingFieldBuilder = this.easingBuilder_;
                if (easingFieldBuilder != null) {
                    return easingFieldBuilder.getMessageOrBuilder();
                }
                AnimationEasingProtos.AnimationEasing animationEasing = this.easing_;
                return animationEasing == null ? AnimationEasingProtos.AnimationEasing.getDefaultInstance() : animationEasing;
            }

            /**
             * Seeds the SingleFieldBuilderV3 from getEasing and nulls easing_, leaving the field
             * builder as the only holder.
             */
            private SingleFieldBuilderV3<AnimationEasingProtos.AnimationEasing, AnimationEasingProtos.AnimationEasing.Builder, AnimationEasingProtos.AnimationEasingOrBuilder> getEasingFieldBuilder() {
                if (this.easingBuilder_ == null) {
                    this.easingBuilder_ = new SingleFieldBuilderV3<>(getEasing(), getParentForChildren(), isClean());
                    this.easing_ = null;
                }
                return this.easingBuilder_;
            }

            @Override
            public final AnimationDetail.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final AnimationDetail.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared empty message; the has methods report false for every field on it.
         */
        public static AnimationDetail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public AnimationDetail getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
