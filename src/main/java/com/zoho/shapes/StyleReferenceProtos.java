/*
 * Defines a protocol buffer message with two optional string fields, a style id (field 1) and a
 * library document id (field 2), along with its builder and static parse entry points. Bytes are
 * read through PARSER, which runs the stream constructor's tag loop, and are written by writeTo.
 * The Builder records values and presence bits, then copies them into a new message in
 * buildPartial through private static accessors. Both string fields are held as either a String or
 * a ByteString, and each is converted lazily the first time it is asked for in the other form. The
 * outer class holds the shared descriptor and field accessor table that the reflective methods of
 * both the message and the builder use.
 */
package com.zoho.shapes;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StyleReferenceProtos {

    /**
     * Static initializers run in textual order, so this field must stay above the ones below that
     * call getDescriptor(), or they would see null.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            new String[]{
                    "",}, new com.google.protobuf.Descriptors.FileDescriptor[]{}
    );
    /**
     * The message descriptor is taken as the first message type of the file descriptor.
     * getStyleReferenceDescriptor and both getDescriptor methods return this same object.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_com_zoho_shapes_StyleReference_descriptor = getDescriptor().getMessageTypes().get(0);
    /**
     * The accessors in this table are not built here; internalGetFieldAccessorTable fills them in
     * on first use through ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_com_zoho_shapes_StyleReference_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_com_zoho_shapes_StyleReference_descriptor, new String[]{
            "StyleId", "LibraryDocId", "StyleId", "LibraryDocId"});

    /**
     * The class only holds statics, so it is never instantiated.
     */
    private StyleReferenceProtos() {
    }

    /**
     * No extensions are declared, so there is nothing to register.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * The cast routes the full registry to the lite overload, so both overloads behave the same
     * way.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.Descriptor getStyleReferenceDescriptor() {
        return internal_static_com_zoho_shapes_StyleReference_descriptor;
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getStyleReferenceFieldAccessorTable() {
        return internal_static_com_zoho_shapes_StyleReference_fieldAccessorTable;
    }

    /**
     * Read access is shared by the message and its Builder, so callers can inspect fields without
     * knowing which of the two they hold.
     */
    public interface StyleReferenceOrBuilder extends com.google.protobuf.MessageOrBuilder {

        String getLibraryDocId();

        ByteString getLibraryDocIdBytes();

        String getStyleId();

        ByteString getStyleIdBytes();

        /**
         * Presence is tracked apart from the value: an unset field still reads as "" from its
         * getter, and only these methods tell the two cases apart.
         */
        boolean hasLibraryDocId();

        boolean hasStyleId();
    }

    /**
     * Instances come from parsing, from Builder.buildPartial, or are DEFAULT_INSTANCE; no public
     * setter exists on the message itself.
     */
    public static final class StyleReference extends GeneratedMessageV3 implements
            StyleReferenceOrBuilder {

        /**
         * Wire tags combine the field number with wire type 2 (length-delimited) as (number << 3)
         * | 2, which is how the parser's cases get 18 for this field and 10 for field 1.
         */
        public static final int LIBRARYDOCID_FIELD_NUMBER = 2;
        public static final int STYLEID_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        /**
         * The default instance holds "" in both fields with no presence bits. toBuilder and
         * mergeFrom compare against it by identity to skip work.
         */
        private static final StyleReference DEFAULT_INSTANCE = new StyleReference();
        /**
         * The parser simply runs the stream constructor; the static parseFrom overloads and
         * Builder.mergeFrom all go through it.
         */
        private static final com.google.protobuf.Parser<StyleReference> PARSER = new
                com.google.protobuf.b_2<StyleReference>(0) {
                    @Override
                    public StyleReference parsePartialFrom(com.google.protobuf.CodedInputStream input,
                                                           com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws
                            com.google.protobuf.InvalidProtocolBufferException {
                        return new StyleReference(input, extensionRegistry);
                    }
                };
        /**
         * The value -1 means not yet computed, 1 means initialized and 0 means not initialized;
         * isInitialized caches its answer here.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Each string field holds either a String or a UTF-8 ByteString. The getters swap the
         * stored form in place, which is why the field is volatile and typed Object.
         */
        private volatile Object styleId_;
        private volatile Object libraryDocId_;
        /**
         * Bit 0x1 marks styleId as present and bit 0x2 marks libraryDocId. getSerializedSize,
         * writeTo, equals and hashCode consult only fields whose bit is set.
         */
        private int bitField0_;

        /**
         * The fields stay unset here; buildPartial assigns them right after, through the write
         * helpers.
         */
        private StyleReference(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Both fields start as "" so that getters never return null, whether or not a value was
         * ever set or parsed.
         */
        private StyleReference() {
            styleId_ = "";
            libraryDocId_ = "";
        }

        /**
         * Parses one message from the stream by reading tags until end of input or a stop signal
         * from parseUnknownField.
         */
        private StyleReference(com.google.protobuf.CodedInputStream input,
                               com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws
                com.google.protobuf.InvalidProtocolBufferException {

            // The defaults are applied first, so a field missing from the input keeps "" with its
            // presence bit clear.
            this();
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Fields this message does not declare are collected here and kept, so reserializing
            // preserves them.
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();

            try {
                boolean done = false;
                while (!done) {
                    // A tag of 0 is returned at end of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Field 1 arrives as tag 10. If it appears twice, the later value
                        // overwrites the earlier one, and the presence bit is set either way.
                        case 10:
                            String value9 = input.Y();
                            bitField0_ = bitField0_ | 0x00000001;
                            styleId_ = value9;
                            break;
                        // Field 2 arrives as tag 18 and follows the same last-one-wins rule.
                        case 18:
                            String value8 = input.Y();
                            bitField0_ = bitField0_ | 0x00000002;
                            libraryDocId_ = value8;
                            break;
                        // Any other tag is passed on to parseUnknownField. A false return from it
                        // stops parsing without raising an error.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception so that Builder.mergeFrom
                // can still merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Plain I/O failures are wrapped so that callers see only
                // InvalidProtocolBufferException from this constructor.
                throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // This runs even on failure, so the unfinished message attached to the exception
                // has its unknown fields set rather than left empty.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static StyleReference getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return StyleReferenceProtos.getStyleReferenceDescriptor();
        }

        public static com.google.protobuf.Parser<StyleReference> parser() {
            return PARSER;
        }

        /**
         * The returned builder is seeded with the prototype's set fields and unknown fields.
         */
        public static StyleReference.Builder newBuilder(StyleReference prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Each call makes sure the shared table's accessors exist before it is returned, so
         * reflective access works no matter which class touches the table first.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {

            GeneratedMessageV3.FieldAccessorTable
                    fieldAccessorTable = StyleReferenceProtos.getStyleReferenceFieldAccessorTable();
            fieldAccessorTable.ensureFieldAccessorsInitialized(
                    StyleReference.class, StyleReference.Builder.class);
            return fieldAccessorTable;
        }

        public static StyleReference.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The delimited form reads a varint length prefix first and then exactly that many bytes,
         * which lets several messages be read back to back from one stream.
         */
        public static StyleReference parseDelimitedFrom(InputStream input) throws
                IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER,
                    input);
        }

        public static StyleReference parseDelimitedFrom(InputStream input,
                                                        com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws
                IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER,
                    input, extensionRegistry);
        }

        /**
         * All the parseFrom overloads delegate to PARSER. The InputStream and CodedInputStream
         * forms go through parseWithIOException so that I/O errors surface as IOException.
         */
        public static StyleReference parseFrom(ByteBuffer data) throws
                com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StyleReference parseFrom(ByteBuffer data,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws
                com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StyleReference parseFrom(ByteString data) throws
                com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StyleReference parseFrom(ByteString data,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws
                com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StyleReference parseFrom(byte[] data) throws
                com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StyleReference parseFrom(byte[] data,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws
                com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StyleReference parseFrom(InputStream input) throws
                IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StyleReference parseFrom(InputStream input,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws
                IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        public static StyleReference parseFrom(com.google.protobuf.CodedInputStream input) throws
                IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StyleReference parseFrom(com.google.protobuf.CodedInputStream input,
                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws
                IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input,
                    extensionRegistry);
        }

        /**
         * Presence is compared before values, so a message whose styleId was explicitly set to ""
         * is not equal to one where styleId is unset, even though getStyleId returns "" for both.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Objects that are not a StyleReference are handed to the superclass comparison.
            if (!(obj instanceof StyleReference)) {
                return super.equals(obj);
            }
            StyleReference other = (StyleReference) obj;

            if (hasStyleId() != other.hasStyleId()) return false;
            if (hasStyleId()) {
                if (!getStyleId()
                        .equals(other.getStyleId())) return false;
            }
            if (hasLibraryDocId() != other.hasLibraryDocId()) return false;
            if (hasLibraryDocId()) {
                if (!getLibraryDocId()
                        .equals(other.getLibraryDocId())) return false;
            }
            // Two messages with identical declared fields still differ if they carry different
            // unknown fields.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * A fresh message with default values is returned, not the shared default instance.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new StyleReference();
        }

        /**
         * A ByteString is decoded as UTF-8 once and the String replaces it, so later calls return
         * the cached String directly.
         */
        @Override
        public String getLibraryDocId() {
            Object ref = libraryDocId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;

                String s = bs.toString(com.google.protobuf.Internal.UTF_8);
                libraryDocId_ = s;
                return s;
            }
        }

        /**
         * This mirrors the String getter: the String is encoded once and the ByteString is cached.
         * The stored form therefore follows whichever getter was called last.
         */
        @Override
        public ByteString getLibraryDocIdBytes() {
            Object ref = libraryDocId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                libraryDocId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public com.google.protobuf.Parser<StyleReference> getParserForType() {
            return PARSER;
        }

        /**
         * The result is cached in memoizedSize, where -1 means not yet computed. For example, a
         * styleId of "ab" alone gives 1 tag byte, 1 length byte and 2 data bytes, so 4.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += GeneratedMessageV3.computeStringSize(1, styleId_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += GeneratedMessageV3.computeStringSize(2, libraryDocId_);
            }
            // Unknown fields are counted because writeTo also emits them, and both methods must
            // agree on the byte count.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public String getStyleId() {
            Object ref = styleId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;

                String s = bs.toString(com.google.protobuf.Internal.UTF_8);
                styleId_ = s;
                return s;
            }
        }

        @Override
        public ByteString getStyleIdBytes() {
            Object ref = styleId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                styleId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasLibraryDocId() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public boolean hasStyleId() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * The hash is cached in memoizedHashCode, and 0 counts as not computed. For each set
         * field, the field number and then the value are mixed in with different multipliers, so
         * equal values in different fields hash differently.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasStyleId()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getStyleId().hashCode();
            }
            if (hasLibraryDocId()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getLibraryDocId()
                        .hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * No field is required, so the first call stores 1 and returns true, and later calls
         * return the cached 1.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public StyleReference.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The parent passed in is notified when the builder changes, which is how an enclosing
         * builder learns that this nested one was edited.
         */
        @Override
        public StyleReference.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new StyleReference.Builder(parent);
        }

        @Override
        public StyleReference getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The default instance has nothing to copy, so its builder skips the merge.
         */
        @Override
        public StyleReference.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new StyleReference.Builder() : new StyleReference.Builder().mergeFrom(this);
        }

        /**
         * Set fields are written in field-number order, followed by the unknown fields, matching
         * exactly what getSerializedSize counts.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws
                IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                GeneratedMessageV3.writeString(output, 1, styleId_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                GeneratedMessageV3.writeString(output, 2, libraryDocId_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * These static helpers give the Builder direct access to the message's private state.
         * mergeFrom reads through them, and buildPartial writes through them.
         */
        private static Object readLibraryDocId(StyleReference instance) {
            return instance.libraryDocId_;
        }

        private static void writeLibraryDocId(StyleReference instance, Object value) {
            instance.libraryDocId_ = value;
        }

        private static Object readStyleId(StyleReference instance) {
            return instance.styleId_;
        }

        private static void writeBitField0(StyleReference instance, int value) {
            instance.bitField0_ = value;
        }

        private static void writeStyleId(StyleReference instance, Object value) {
            instance.styleId_ = value;
        }

        /**
         * The builder is a mutable counterpart to the message. It keeps its own presence bits with
         * the same meaning and the same lazy String/ByteString caching, and it produces messages
         * through build or buildPartial.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<StyleReference.Builder> implements
                StyleReferenceOrBuilder {

            /**
             * The bits have the same meaning as in the message: 0x1 for styleId and 0x2 for
             * libraryDocId.
             */
            private int bitField0_;
            private Object styleId_ = "";

            private Object libraryDocId_ = "";

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * With no message-typed fields there are no nested builders to create, so this does
             * nothing.
             */
            private void maybeForceBuilderInitialization() {
            }

            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return StyleReferenceProtos.getStyleReferenceDescriptor();
            }

            @Override
            public StyleReference.Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field,
                                                           Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * isInitialized always returns true for this message, so build gives the same result
             * as buildPartial.
             */
            @Override
            public StyleReference build() {
                StyleReference result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Both values are copied whether or not their bits are set; only the bits decide
             * presence in the result. A cleared field therefore carries "" with its bit off.
             */
            @Override
            public StyleReference buildPartial() {
                StyleReference result = new StyleReference(this);
                // The result's presence bits are rebuilt bit by bit from the builder's own, so
                // only the two declared bits can ever reach the message.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    to_bitField0_ |= 0x00000001;
                }
                writeStyleId(result, styleId_);
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    to_bitField0_ |= 0x00000002;
                }
                writeLibraryDocId(result, libraryDocId_);
                writeBitField0(result, to_bitField0_);
                // This notifies the builder framework that a message was produced, so a parent
                // builder can track later changes.
                onBuilt();
                return result;
            }

            /**
             * Both fields go back to "" and both presence bits are cleared, after the superclass
             * has reset unknown fields.
             */
            @Override
            public StyleReference.Builder clear() {
                super.clear();
                styleId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                libraryDocId_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            public StyleReference.Builder clearField(com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public StyleReference.Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public StyleReference.Builder clone() {
                return super.clone();
            }

            @Override
            public StyleReference getDefaultInstanceForType() {
                return StyleReference.getDefaultInstance();
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return StyleReferenceProtos.getStyleReferenceDescriptor();
            }

            /**
             * As in the message, a stored ByteString is decoded once and replaced by its String.
             */
            @Override
            public String getLibraryDocId() {
                Object ref = libraryDocId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;

                    String s = bs.toString(com.google.protobuf.Internal.UTF_8);
                    libraryDocId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * The String form is encoded once and replaced by its ByteString.
             */
            @Override
            public ByteString getLibraryDocIdBytes() {
                Object ref = libraryDocId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    libraryDocId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public String getStyleId() {
                Object ref = styleId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;

                    String s = bs.toString(com.google.protobuf.Internal.UTF_8);
                    styleId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getStyleIdBytes() {
                Object ref = styleId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    styleId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            @Override
            public boolean hasLibraryDocId() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            @Override
            public boolean hasStyleId() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {

                GeneratedMessageV3.FieldAccessorTable
                        fieldAccessorTable = StyleReferenceProtos.getStyleReferenceFieldAccessorTable();
                fieldAccessorTable.ensureFieldAccessorsInitialized(
                        StyleReference.class, StyleReference.Builder.class);
                return fieldAccessorTable;
            }

            /**
             * The builder has no required fields to check, so it reports true unconditionally.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Another StyleReference takes the typed path below; any other Message is merged by
             * the superclass through descriptors.
             */
            @Override
            public StyleReference.Builder mergeFrom(Message other) {
                if (other instanceof StyleReference) {
                    return mergeFrom((StyleReference) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only fields set in other are copied, and they overwrite this builder's values. For
             * example, a builder holding styleId "a" merged with a message holding only
             * libraryDocId "x" ends up with both "a" and "x".
             */
            public StyleReference.Builder mergeFrom(StyleReference other) {
                // Merging the default instance would change nothing, so it is skipped by an
                // identity check.
                if (other == StyleReference.getDefaultInstance()) return this;
                if (other.hasStyleId()) {
                    bitField0_ |= 0x00000001;
                    styleId_ = readStyleId(other);
                    onChanged();
                }
                if (other.hasLibraryDocId()) {
                    bitField0_ |= 0x00000002;
                    libraryDocId_ = readLibraryDocId(other);
                    onChanged();
                }
                // Unknown fields from other are merged in, not replaced, so earlier unknown fields
                // survive.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * The stream is parsed into a separate message, which is then merged into this
             * builder. Even when parsing fails, the fields read so far are merged in the finally
             * block before the error is rethrown.
             */
            @Override
            public StyleReference.Builder mergeFrom(com.google.protobuf.CodedInputStream input,
                                                    com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws
                    IOException {
                StyleReference parsedMessage = null;
                try {
                    parsedMessage = StyleReference.PARSER.parsePartialFrom(input,
                            extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (StyleReference) e.getUnfinishedMessage();
                    // The original IOException is unwrapped so that the caller sees the underlying
                    // cause and not the protobuf wrapper.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final StyleReference.Builder mergeUnknownFields(final
                                                                   com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public StyleReference.Builder setField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public StyleReference.Builder setRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field,
                                                           int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public final StyleReference.Builder setUnknownFields(final
                                                                 com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * The bit is cleared and the value reset to the default instance's "", so
             * hasLibraryDocId and getLibraryDocId both match an unset field.
             */
            public StyleReference.Builder clearLibraryDocId() {
                bitField0_ = (bitField0_ & ~0x00000002);
                libraryDocId_ = getDefaultInstance().getLibraryDocId();
                onChanged();
                return this;
            }

            /**
             * This works like clearLibraryDocId but for styleId and bit 0x1.
             */
            public StyleReference.Builder clearStyleId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                styleId_ = getDefaultInstance().getStyleId();
                onChanged();
                return this;
            }

            /**
             * Null is rejected before any state changes; otherwise the value is stored and its
             * presence bit set.
             */
            public StyleReference.Builder setLibraryDocId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                libraryDocId_ = value;
                onChanged();
                return this;
            }

            /**
             * Invalid UTF-8 is rejected before the bit or value changes, so the builder never
             * holds bytes that getLibraryDocId could not decode.
             */
            public StyleReference.Builder setLibraryDocIdBytes(ByteString value) {
                if (value == null) {
                    throw
                            new NullPointerException();
                }
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(
                        value);

                bitField0_ |= 0x00000002;
                libraryDocId_ = value;
                onChanged();
                return this;
            }

            /**
             * This works like setLibraryDocId but for styleId and bit 0x1.
             */
            public StyleReference.Builder setStyleId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                styleId_ = value;
                onChanged();
                return this;
            }

            /**
             * The UTF-8 check runs before the bit and value are touched, keeping the builder
             * unchanged when the bytes are rejected.
             */
            public StyleReference.Builder setStyleIdBytes(ByteString value) {
                if (value == null) {
                    throw
                            new NullPointerException();
                }
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(
                        value);

                bitField0_ |= 0x00000001;
                styleId_ = value;
                onChanged();
                return this;
            }
        }
    }
}
