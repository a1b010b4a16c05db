/*
 * Defines a protocol buffer message holding an ordered list of Stroke messages (field 1) and an
 * optional ElementCategory (field 2), together with its parser, its builder and the descriptor
 * data they rely on. A static initializer resolves the file descriptor and the message's field
 * accessor table, which both the message and the builder use for reflective access. Bytes come in
 * through the parseFrom methods, which delegate to PARSER and the private streaming constructor,
 * and go out through writeTo and getSerializedSize. The immutable StrokesStyle and its mutable
 * Builder share one read interface. The builder hands its stroke list to built messages by
 * freezing it and giving up ownership, so later edits copy the list first.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.ElementCategoryProtos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Non-instantiable holder for the file-level descriptor, the StrokesStyle message type and its
 * accessor table; the static initializer fills in these static members when the class is first
 * used.
 */
public final class StrokesStyleProtos {
    /**
     * Descriptor of the StrokesStyle message, taken from the file descriptor during static
     * initialization.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_StrokesStyle_descriptor;

    /**
     * Reflection table that maps descriptor fields to accessor methods; its accessors are bound
     * lazily by ensureFieldAccessorsInitialized on first use.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_StrokesStyle_fieldAccessorTable;

    /**
     * File descriptor built from the embedded serialized descriptor data and linked against the
     * Stroke and ElementCategory file descriptors, so the field types this message refers to can
     * be resolved.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[]{StrokeProtos.getDescriptor(), ElementCategoryProtos.getDescriptor()});

    /**
     * Read-only view shared by the message and its builder, so callers can inspect strokes and
     * category without knowing which of the two they hold.
     */
    public interface StrokesStyleOrBuilder extends MessageOrBuilder {
        ElementCategoryProtos.ElementCategory getCategory();

        ElementCategoryProtos.ElementCategoryOrBuilder getCategoryOrBuilder();

        StrokeProtos.Stroke getStrokes(int i);

        int getStrokesCount();

        List<StrokeProtos.Stroke> getStrokesList();

        StrokeProtos.StrokeOrBuilder getStrokesOrBuilder(int i);

        List<? extends StrokeProtos.StrokeOrBuilder> getStrokesOrBuilderList();

        /**
         * Reports whether a category was set; getCategory returns the default ElementCategory
         * rather than null when this is false.
         */
        boolean hasCategory();
    }

    /**
     * Blocks instantiation; everything here is reached through static members.
     */
    private StrokesStyleProtos() {
    }

    /**
     * No extensions are registered for this file, so this method does nothing.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Widens to the lite overload, which is empty, so a full registry gains nothing either.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Touching the dependency descriptors first forces their classes to initialize, so their
        // types exist before this file's message type is looked up.
        StrokeProtos.getDescriptor();
        ElementCategoryProtos.getDescriptor();
        // Index 0 is used because StrokesStyle is taken as the file's first message type.
        internal_static_com_zoho_shapes_StrokesStyle_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        // The string array gives the camel-case names the accessor table uses to find methods by
        // reflection, such as getStrokesList or hasCategory.
        internal_static_com_zoho_shapes_StrokesStyle_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_StrokesStyle_descriptor, new String[]{"Strokes", "Category", "Category"});
    }

    public static Descriptors.Descriptor getStrokesStyleDescriptor() {
        return internal_static_com_zoho_shapes_StrokesStyle_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getStrokesStyleFieldAccessorTable() {
        return internal_static_com_zoho_shapes_StrokesStyle_fieldAccessorTable;
    }

    /**
     * Immutable message: once built by the parser or by Builder.buildPartial, its fields do not
     * change, apart from the memoized size, hash and initialization results.
     */
    public static final class StrokesStyle extends GeneratedMessageV3 implements StrokesStyleOrBuilder {
        /**
         * Created during class initialization by the no-argument constructor, so it holds the
         * shared empty list and no category.
         */
        private static final StrokesStyle DEFAULT_INSTANCE = new StrokesStyle();
        /**
         * Wire field number of the category; its tag is (2 << 3) | 2 = 18 because the field is
         * length-delimited, which is the value the parsing loop matches.
         */
        public static final int CATEGORY_FIELD_NUMBER = 2;

        /**
         * Stateless parser that builds a message straight from a coded stream through the
         * streaming constructor; all static parseFrom methods route through it.
         */
        private static final Parser<StrokesStyle> PARSER = new AbstractParser<StrokesStyle>() {
            @Override
            public StrokesStyle parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new StrokesStyle(input, extensionRegistry);
            }
        };
        /**
         * Wire field number of strokes; its tag is (1 << 3) | 2 = 10, the other value the parsing
         * loop matches.
         */
        public static final int STROKES_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        /**
         * Bit 1 records that a category was present. Strokes need no presence bit, because an
         * empty list means absent.
         */
        private int bitField0_;
        private ElementCategoryProtos.ElementCategory category_;
        /**
         * Cached result of isInitialized: -1 means not yet computed, 0 means false and 1 means
         * true.
         */
        private byte memoizedIsInitialized;
        /**
         * Unmodifiable once construction finishes: it is the shared empty list, a list wrapped at
         * the end of parsing, or the frozen list handed over by the builder.
         */
        private List<StrokeProtos.Stroke> strokes_;

        /**
         * Used by buildPartial, which then assigns every field directly; strokes_ stays null until
         * it does.
         */
        private StrokesStyle(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Creates an empty message; the parsing constructor also runs it first, so strokes_ starts
         * as the shared empty list.
         */
        private StrokesStyle() {
            this.memoizedIsInitialized = -1;
            this.strokes_ = Collections.emptyList();
        }

        /**
         * Holds fields with unrecognized tags kept from parsing; writeTo writes them back, so
         * unknown data survives a round trip.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until the end of input (tag 0) or until parseUnknownField returns false on an
         * end-group tag. Example: input tagged 10, 10, 18 adds two strokes in order and then sets
         * the category. Unrecognized tags are collected in a local unknown-field set that is
         * attached at the end.
         */
        private StrokesStyle(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // The registry is required even though this message declares no extensions, because
            // nested messages are parsed with it.
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            // Tracks whether strokes_ has been swapped from the shared empty list to a private
            // ArrayList, so the list is allocated only once a stroke is seen.
            boolean mutable_strokes_ = false;
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag != 10) {
                                if (tag != 18) {
                                    if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    // A repeated category tag merges into the category already
                                    // read rather than replacing it. The earlier value's builder
                                    // is captured before the new read overwrites category_.
                                    ElementCategoryProtos.ElementCategory.Builder subBuilder = (this.bitField0_ & 1) != 0 ? this.category_.toBuilder() : null;
                                    this.category_ = input.readMessage(ElementCategoryProtos.ElementCategory.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.category_);
                                        this.category_ = subBuilder.buildPartial();
                                    }
                                    // Presence is set even when the category sub-message is empty,
                                    // so hasCategory stays true after a round trip.
                                    this.bitField0_ |= 1;
                                }
                            } else {
                                if (!mutable_strokes_) {
                                    this.strokes_ = new ArrayList();
                                    mutable_strokes_ = true;
                                }
                                // Strokes are appended in wire order; a parse error inside a
                                // stroke propagates to the handlers below.
                                this.strokes_.add(input.readMessage(StrokeProtos.Stroke.PARSER, extensionRegistry));
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly filled message so callers such as Builder.mergeFrom
                        // can keep what was read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Plain I/O failures are wrapped so every error leaving the parser carries
                        // the unfinished message.
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable e0) {
                    if (mutable_strokes_) {
                        this.strokes_ = Collections.unmodifiableList(this.strokes_);
                    }
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw e0;
                }
            }
            // Freezing the list here is what makes the parsed message immutable; this is skipped
            // when no stroke was seen and the shared empty list is kept.
            if (mutable_strokes_) {
                this.strokes_ = Collections.unmodifiableList(this.strokes_);
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return StrokesStyleProtos.getStrokesStyleDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds the reflective accessors to this class and its Builder the first time
            // reflection is used.
            return StrokesStyleProtos.getStrokesStyleFieldAccessorTable().ensureFieldAccessorsInitialized(StrokesStyle.class, Builder.class);
        }

        @Override
        public List<StrokeProtos.Stroke> getStrokesList() {
            // Returns the internal list directly; it is unmodifiable or the empty list, so callers
            // cannot change the message through it.
            return this.strokes_;
        }

        @Override
        public List<? extends StrokeProtos.StrokeOrBuilder> getStrokesOrBuilderList() {
            return this.strokes_;
        }

        @Override
        public int getStrokesCount() {
            return this.strokes_.size();
        }

        @Override
        public StrokeProtos.Stroke getStrokes(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to getStrokesCount() - 1.
            return this.strokes_.get(index);
        }

        @Override
        public StrokeProtos.StrokeOrBuilder getStrokesOrBuilder(int index) {
            return this.strokes_.get(index);
        }

        @Override
        public boolean hasCategory() {
            // Presence comes from the bit, not from whether category_ is non-null.
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public ElementCategoryProtos.ElementCategory getCategory() {
            ElementCategoryProtos.ElementCategory elementCategory = this.category_;
            // Never returns null: an absent category reads as the default ElementCategory
            // instance.
            return elementCategory == null ? ElementCategoryProtos.ElementCategory.getDefaultInstance() : elementCategory;
        }

        @Override
        public ElementCategoryProtos.ElementCategoryOrBuilder getCategoryOrBuilder() {
            ElementCategoryProtos.ElementCategory elementCategory = this.category_;
            return elementCategory == null ? ElementCategoryProtos.ElementCategory.getDefaultInstance() : elementCategory;
        }

        @Override
        public final boolean isInitialized() {
            // Only the strokes are checked here. The answer can be cached because the message
            // cannot change.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            // Example: with three strokes where the second is uninitialized, the loop stops at
            // index 1, stores 0 and returns false.
            for (int i = 0; i < getStrokesCount(); i++) {
                if (!getStrokes(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes each stroke as field 1 in list order, then the category as field 2 only when
            // it is present, then the unknown fields, so the byte layout matches what
            // getSerializedSize counts.
            for (int i = 0; i < this.strokes_.size(); i++) {
                output.writeMessage(1, this.strokes_.get(i));
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(2, getCategory());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until first computed; because the message is immutable, the
            // cached size stays valid.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i = 0; i < this.strokes_.size(); i++) {
                // computeMessageSize counts the tag, the length prefix and the body of each
                // stroke.
                size2 += CodedOutputStream.computeMessageSize(1, this.strokes_.get(i));
            }
            if ((this.bitField0_ & 1) != 0) {
                size2 += CodedOutputStream.computeMessageSize(2, getCategory());
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StrokesStyle)) {
                return super.equals(obj);
            }
            StrokesStyle other = (StrokesStyle) obj;
            if (!getStrokesList().equals(other.getStrokesList()) || hasCategory() != other.hasCategory()) {
                return false;
            }
            if (hasCategory() && !getCategory().equals(other.getCategory())) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            // Starts from the descriptor hash plus a fixed offset, then mixes in each present
            // field as (hash * 37 + fieldNumber) * 53 + valueHash; an empty stroke list or an
            // absent category adds nothing. The result is cached in memoizedHashCode, where 0
            // means not yet computed, so a real hash of 0 is recomputed on every call.
            int hash = getDescriptor().hashCode() + 779;
            if (getStrokesCount() > 0) {
                hash = (((hash * 37) + 1) * 53) + getStrokesList().hashCode();
            }
            if (hasCategory()) {
                hash = (((hash * 37) + 2) * 53) + getCategory().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        /**
         * Every parseFrom overload runs PARSER, which parses and then checks initialization,
         * throwing if a stroke is uninitialized.
         */
        public static StrokesStyle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StrokesStyle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StrokesStyle parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StrokesStyle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StrokesStyle parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StrokesStyle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream variants go through parseWithIOException, so I/O errors surface as IOException
         * rather than wrapped in a parse exception.
         */
        public static StrokesStyle parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StrokesStyle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes as one message, so
         * several messages can share one stream.
         */
        public static StrokesStyle parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static StrokesStyle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static StrokesStyle parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StrokesStyle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Starting from DEFAULT_INSTANCE gives a fresh, empty builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(StrokesStyle prototype) {
            // Copies the prototype's fields into a fresh builder; the prototype's stroke list is
            // reused until the builder first changes it.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so the merge is skipped.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            // Builder whose changes notify the given parent, used when this message is edited as a
            // nested field of another builder.
            return new Builder(parent);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            // Lets the runtime create instances reflectively; the result is an empty message.
            return new StrokesStyle();
        }

        /**
         * Returns the same parser instance as getParserForType.
         */
        public static Parser<StrokesStyle> parser() {
            return PARSER;
        }

        @Override
        public Parser<StrokesStyle> getParserForType() {
            return PARSER;
        }

        @Override
        public StrokesStyle getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable counterpart of the message. It holds the strokes either in strokes_ or, once a
         * nested builder is requested, in strokesBuilder_, never both at once. The category
         * follows the same split between category_ and categoryBuilder_.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StrokesStyleOrBuilder {
            /**
             * Bit 1 means strokes_ is a private ArrayList owned by this builder that may be
             * changed in place; bit 2 means a category was set. These differ from the message's
             * bits, and buildPartial translates between them.
             */
            private int bitField0_;
            /**
             * Created lazily by getCategoryFieldBuilder; once it is non-null it holds the category
             * and category_ is null.
             */
            private SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> categoryBuilder_;
            private ElementCategoryProtos.ElementCategory category_;
            /**
             * Created lazily by getStrokesFieldBuilder; once it is non-null, strokes_ is null and
             * every stroke access goes through it.
             */
            private RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> strokesBuilder_;
            /**
             * Starts as the shared empty list; ensureStrokesIsMutable copies it before the first
             * in-place change.
             */
            private List<StrokeProtos.Stroke> strokes_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                return StrokesStyleProtos.getStrokesStyleDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return StrokesStyleProtos.getStrokesStyleFieldAccessorTable().ensureFieldAccessorsInitialized(StrokesStyle.class, Builder.class);
            }

            /**
             * Private constructors: builders are obtained through newBuilder, toBuilder or
             * newBuilderForType.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the runtime flag alwaysUseFieldBuilders is set, both nested field builders are
             * created up front, so the plain-list paths are never taken.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getStrokesFieldBuilder();
                    getCategoryFieldBuilder();
                }
            }

            /**
             * Resets both fields through whichever storage is active; clearing bit 1 drops
             * ownership because the empty list is shared.
             */
            @Override
            public Builder clear() {
                super.clear();
                RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> repeatedFieldBuilderV3 = this.strokesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.strokes_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> singleFieldBuilderV3 = this.categoryBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.category_ = null;
                } else {
                    singleFieldBuilderV3.clear();
                }
                // Clears category presence regardless of which storage held the category.
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return StrokesStyleProtos.getStrokesStyleDescriptor();
            }

            @Override
            public StrokesStyle getDefaultInstanceForType() {
                return StrokesStyle.getDefaultInstance();
            }

            @Override
            public StrokesStyle build() {
                // Throws UninitializedMessageException when any stroke is uninitialized;
                // buildPartial skips that check.
                StrokesStyle instance = buildPartial();
                if (instance.isInitialized()) {
                    return instance;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(instance);
            }

            @Override
            public StrokesStyle buildPartial() {
                StrokesStyle result = new StrokesStyle(this);
                int from_bitField0_ = this.bitField0_;
                RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> repeatedFieldBuilderV3 = this.strokesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    // An owned list is frozen and ownership is dropped so the message and the
                    // builder can share it; the builder's next edit goes through
                    // ensureStrokesIsMutable and copies the list first.
                    if ((this.bitField0_ & 1) != 0) {
                        this.strokes_ = Collections.unmodifiableList(this.strokes_);
                        this.bitField0_ &= -2;
                    }
                    result.strokes_ = this.strokes_;
                } else {
                    // With a field builder active, build() produces a fresh immutable list of
                    // built strokes.
                    result.strokes_ = repeatedFieldBuilderV3.build();
                }
                int to_bitField0_ = 0;
                // Builder bit 2 (category set) becomes message bit 1. Example: builder bits 3
                // (owned list and category set) yield message bits 1.
                if ((from_bitField0_ & 2) != 0) {
                    SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> singleFieldBuilderV3 = this.categoryBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        result.category_ = this.category_;
                    } else {
                        result.category_ = singleFieldBuilderV3.build();
                    }
                    to_bitField0_ = 0 | 1;
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            /**
             * These reflective overrides only narrow the return type to Builder; the behavior is
             * the superclass's.
             */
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

            /**
             * Uses the typed merge for a StrokesStyle argument and the reflective superclass merge
             * for any other message type.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof StrokesStyle) {
                    return mergeFrom((StrokesStyle) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(StrokesStyle other) {
                // Merging the default instance changes nothing, so this returns early without
                // calling onChanged.
                if (other == StrokesStyle.getDefaultInstance()) {
                    return this;
                }
                if (this.strokesBuilder_ == null) {
                    if (!other.strokes_.isEmpty()) {
                        // When this builder has no strokes, it reuses the other message's
                        // immutable list and clears ownership instead of copying; otherwise the
                        // list is copied into an owned list and appended to. Example: merging [a,
                        // b] into an empty builder shares [a, b], and merging it into [c] gives
                        // [c, a, b].
                        if (this.strokes_.isEmpty()) {
                            this.strokes_ = other.strokes_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureStrokesIsMutable();
                            this.strokes_.addAll(other.strokes_);
                        }
                        onChanged();
                    }
                } else if (!other.strokes_.isEmpty()) {
                    // An empty field builder is disposed of and replaced by the shared list, the
                    // same shortcut as above; it is recreated right away only when
                    // alwaysUseFieldBuilders is set.
                    if (this.strokesBuilder_.isEmpty()) {
                        this.strokesBuilder_.dispose();
                        this.strokesBuilder_ = null;
                        this.strokes_ = other.strokes_;
                        this.bitField0_ &= -2;
                        this.strokesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getStrokesFieldBuilder() : null;
                    } else {
                        this.strokesBuilder_.addAllMessages(other.strokes_);
                    }
                }
                // The category is merged field by field through mergeCategory rather than
                // replaced.
                if (other.hasCategory()) {
                    mergeCategory(other.getCategory());
                }
                // Unknown fields from the other message are added to this builder's own.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Unlike the message's check, this result is not cached because the builder can
                // still change.
                for (int i = 0; i < getStrokesCount(); i++) {
                    if (!getStrokes(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                StrokesStyle parsedMessage = null;
                StrokesStyle finishedMessage;
                try {
                    try {
                        finishedMessage = StrokesStyle.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (StrokesStyle) e.getUnfinishedMessage();
                        // unwrapIOException rethrows the underlying IOException when an I/O error
                        // caused the parse failure.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e0) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw e0;
                }
                if (finishedMessage != null) {
                    mergeFrom(finishedMessage);
                }
                return this;
            }

            /**
             * Copy-on-write step: copies the current list into a new ArrayList only when this
             * builder does not yet own it, then marks it owned. Each in-place change to strokes_
             * calls this first.
             */
            private void ensureStrokesIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.strokes_ = new ArrayList(this.strokes_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<StrokeProtos.Stroke> getStrokesList() {
                RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> repeatedFieldBuilderV3 = this.strokesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    // Wrapped so callers cannot get around ensureStrokesIsMutable by editing the
                    // returned list.
                    return Collections.unmodifiableList(this.strokes_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getStrokesCount() {
                RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> repeatedFieldBuilderV3 = this.strokesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.strokes_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public StrokeProtos.Stroke getStrokes(int index) {
                RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> repeatedFieldBuilderV3 = this.strokesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.strokes_.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setStrokes(int index, StrokeProtos.Stroke value) {
                RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> repeatedFieldBuilderV3 = this.strokesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    // Null is rejected before the list is touched.
                    Objects.requireNonNull(value);
                    ensureStrokesIsMutable();
                    this.strokes_.set(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, value);
                }
                return this;
            }

            /**
             * Builds builderForValue immediately; later changes to that builder are not seen here.
             */
            public Builder setStrokes(int index, StrokeProtos.Stroke.Builder builderForValue) {
                RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> repeatedFieldBuilderV3 = this.strokesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureStrokesIsMutable();
                    this.strokes_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addStrokes(StrokeProtos.Stroke value) {
                RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> repeatedFieldBuilderV3 = this.strokesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    ensureStrokesIsMutable();
                    this.strokes_.add(value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public Builder addStrokes(int index, StrokeProtos.Stroke value) {
                RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> repeatedFieldBuilderV3 = this.strokesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    ensureStrokesIsMutable();
                    this.strokes_.add(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, value);
                }
                return this;
            }

            public Builder addStrokes(StrokeProtos.Stroke.Builder builderForValue) {
                RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> repeatedFieldBuilderV3 = this.strokesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureStrokesIsMutable();
                    this.strokes_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addStrokes(int index, StrokeProtos.Stroke.Builder builderForValue) {
                RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> repeatedFieldBuilderV3 = this.strokesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureStrokesIsMutable();
                    this.strokes_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllStrokes(Iterable<? extends StrokeProtos.Stroke> values) {
                RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> repeatedFieldBuilderV3 = this.strokesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureStrokesIsMutable();
                    // Values are appended in iteration order to the owned list.
                    AbstractMessageLite.Builder.addAll(values, this.strokes_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearStrokes() {
                RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> repeatedFieldBuilderV3 = this.strokesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    // Replaces the list rather than clearing it, because it may be shared with a
                    // built message; ownership is dropped along with it.
                    this.strokes_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeStrokes(int index) {
                RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> repeatedFieldBuilderV3 = this.strokesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureStrokesIsMutable();
                    // remove(int) shifts later strokes down by one; an out-of-range index throws.
                    this.strokes_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            /**
             * Forces the switch to the field builder, after which strokes_ is null; the returned
             * builder edits that stroke in place within this builder.
             */
            public StrokeProtos.Stroke.Builder getStrokesBuilder(int index) {
                return (StrokeProtos.Stroke.Builder) getStrokesFieldBuilder().getBuilder(index);
            }

            @Override
            public StrokeProtos.StrokeOrBuilder getStrokesOrBuilder(int index) {
                RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> repeatedFieldBuilderV3 = this.strokesBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.strokes_.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends StrokeProtos.StrokeOrBuilder> getStrokesOrBuilderList() {
                RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> repeatedFieldBuilderV3 = this.strokesBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.strokes_);
            }

            public StrokeProtos.Stroke.Builder addStrokesBuilder() {
                // Appends a default Stroke and returns its builder, so a new stroke can be filled
                // in place.
                return (StrokeProtos.Stroke.Builder) getStrokesFieldBuilder().addBuilder(StrokeProtos.Stroke.getDefaultInstance());
            }

            public StrokeProtos.Stroke.Builder addStrokesBuilder(int index) {
                return (StrokeProtos.Stroke.Builder) getStrokesFieldBuilder().addBuilder(index, StrokeProtos.Stroke.getDefaultInstance());
            }

            public List<StrokeProtos.Stroke.Builder> getStrokesBuilderList() {
                return getStrokesFieldBuilder().getBuilderList();
            }

            /**
             * Moves the strokes into a RepeatedFieldBuilderV3 and passes whether the list is
             * owned, so it knows whether it may change the list in place or must copy it. strokes_
             * is then nulled so only the field builder holds the strokes; each accessor above
             * checks strokesBuilder_ first.
             */
            private RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> getStrokesFieldBuilder() {
                if (this.strokesBuilder_ == null) {
                    this.strokesBuilder_ = new RepeatedFieldBuilderV3<>(this.strokes_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.strokes_ = null;
                }
                return this.strokesBuilder_;
            }

            @Override
            public boolean hasCategory() {
                // Builder presence uses bit 2, not the message's bit 1.
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public ElementCategoryProtos.ElementCategory getCategory() {
                SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> singleFieldBuilderV3 = this.categoryBuilder_;
                if (singleFieldBuilderV3 == null) {
                    ElementCategoryProtos.ElementCategory elementCategory = this.category_;
                    return elementCategory == null ? ElementCategoryProtos.ElementCategory.getDefaultInstance() : elementCategory;
                }
                return singleFieldBuilderV3.getMessage();
            }

            /**
             * Replaces any existing category and marks it present; in the plain branch a null
             * value is rejected.
             */
            public Builder setCategory(ElementCategoryProtos.ElementCategory value) {
                SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> singleFieldBuilderV3 = this.categoryBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    this.category_ = value;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder setCategory(ElementCategoryProtos.ElementCategory.Builder builderForValue) {
                SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> singleFieldBuilderV3 = this.categoryBuilder_;
                if (singleFieldBuilderV3 == null) {
                    // Builds builderForValue at once, so later edits to it do not reach this
                    // builder.
                    this.category_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder mergeCategory(ElementCategoryProtos.ElementCategory value) {
                SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> singleFieldBuilderV3 = this.categoryBuilder_;
                if (singleFieldBuilderV3 == null) {
                    ElementCategoryProtos.ElementCategory elementCategory;
                    // Replaces the category outright when none is set, when it is null or when it
                    // is the default instance; otherwise it merges the value's set fields over the
                    // current ones into a new instance. Example: if the current category has field
                    // x set and the value has field y set, the result has both.
                    if ((this.bitField0_ & 2) == 0 || (elementCategory = this.category_) == null || elementCategory == ElementCategoryProtos.ElementCategory.getDefaultInstance()) {
                        this.category_ = value;
                    } else {
                        this.category_ = ElementCategoryProtos.ElementCategory.newBuilder(this.category_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                // Presence is set even when the merged value is empty.
                this.bitField0_ |= 2;
                return this;
            }

            public Builder clearCategory() {
                SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> singleFieldBuilderV3 = this.categoryBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.category_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            public ElementCategoryProtos.ElementCategory.Builder getCategoryBuilder() {
                // Marks the category present before returning the nested builder, so calling this
                // alone makes hasCategory true, and the built message carries a category even if
                // the nested builder is never edited.
                this.bitField0_ |= 2;
                onChanged();
                return (ElementCategoryProtos.ElementCategory.Builder) getCategoryFieldBuilder().getBuilder();
            }

            @Override
            public ElementCategoryProtos.ElementCategoryOrBuilder getCategoryOrBuilder() {
                SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> singleFieldBuilderV3 = this.categoryBuilder_;
                if (singleFieldBuilderV3 != null) {
                    // With a field builder active, this returns its live view, which may be a
                    // builder rather than a built message.
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                ElementCategoryProtos.ElementCategory elementCategory = this.category_;
                return elementCategory == null ? ElementCategoryProtos.ElementCategory.getDefaultInstance() : elementCategory;
            }

            private SingleFieldBuilderV3<ElementCategoryProtos.ElementCategory, ElementCategoryProtos.ElementCategory.Builder, ElementCategoryProtos.ElementCategoryOrBuilder> getCategoryFieldBuilder() {
                if (this.categoryBuilder_ == null) {
                    // Seeds the field builder with the current category, or the default instance
                    // when none is set, then nulls category_ so only the field builder holds it.
                    this.categoryBuilder_ = new SingleFieldBuilderV3<>(getCategory(), getParentForChildren(), isClean());
                    this.category_ = null;
                }
                return this.categoryBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Returns the same object on every call; Builder.mergeFrom compares against it by identity
         * to skip merges that would change nothing.
         */
        public static StrokesStyle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }
}
