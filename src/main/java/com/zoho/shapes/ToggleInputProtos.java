/*
 * Defines a protocol buffer message with three optional fields: a boolean state (field 1) and two
 * nested DataForState messages, label (field 2) and icon (field 3). Each DataForState holds two
 * optional UTF-8 strings, onState (field 1) and offState (field 2). A static initializer builds
 * the descriptors and field accessor tables, and the messages' reflection methods read them back
 * through static getters. Messages come either from the stream-parsing constructors that each
 * PARSER calls, or from a Builder's buildPartial, which copies builder fields into a fresh message
 * through static assign methods. Field presence is tracked in a bitField0_ mask that the has,
 * write, size, equals and hash methods all consult.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import qa.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Static holder for the descriptor objects of both message types; the private constructor keeps it
 * from being instantiated, so all access goes through the static getters.
 */
public final class ToggleInputProtos {
    /**
     * These descriptor and accessor-table fields are assigned once in the static block and
     * afterwards only read, through the getters below and the messages'
     * internalGetFieldAccessorTable methods.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_ToggleInput_DataForState_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_ToggleInput_DataForState_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_ToggleInput_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_ToggleInput_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {""};
        // The file descriptor is built with an empty dependency array, so no other descriptor file
        // must be loaded before this class initializes.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        // getDescriptor() returns the static field assigned on the previous statement, so this
        // statement must stay after it; element 0 of what t() returns is taken as the ToggleInput
        // message descriptor.
        Descriptors.Descriptor toggleInputDescriptor = getDescriptor().t().get(0);
        internal_static_com_zoho_shapes_ToggleInput_descriptor = toggleInputDescriptor;
        // Accessor names are given in field-number order, State (1), Label (2), Icon (3), matching
        // the field-number constants declared on ToggleInput.
        internal_static_com_zoho_shapes_ToggleInput_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(toggleInputDescriptor, new String[]{"State", "Label", "Icon", "State", "Label", "Icon"});
        // The DataForState descriptor is reached through the ToggleInput descriptor, so the outer
        // descriptor has to be resolved first.
        Descriptors.Descriptor dataForStateDescriptor = toggleInputDescriptor.q().get(0);
        internal_static_com_zoho_shapes_ToggleInput_DataForState_descriptor = dataForStateDescriptor;
        // OnState comes before OffState, matching ONSTATE_FIELD_NUMBER = 1 and
        // OFFSTATE_FIELD_NUMBER = 2.
        internal_static_com_zoho_shapes_ToggleInput_DataForState_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(dataForStateDescriptor, new String[]{"OnState", "OffState", "OnState", "OffState"});
    }

    private ToggleInputProtos() {
    }

    /**
     * No extensions are declared for these messages, so registration leaves the registry
     * unchanged.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        // The cast selects the lite overload, so this call reaches the empty method above rather
        // than calling itself again.
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Returns the nested message descriptor fixed by the static block; DataForState and its
     * Builder call this for their descriptors.
     */
    public static Descriptors.Descriptor getDataForStateDescriptor() {
        return internal_static_com_zoho_shapes_ToggleInput_DataForState_descriptor;
    }

    /**
     * Returns the shared accessor table; callers bind it to concrete classes with
     * ensureFieldAccessorsInitialized before use.
     */
    public static GeneratedMessageV3.FieldAccessorTable getDataForStateFieldAccessorTable() {
        return internal_static_com_zoho_shapes_ToggleInput_DataForState_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getToggleInputDescriptor() {
        return internal_static_com_zoho_shapes_ToggleInput_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getToggleInputFieldAccessorTable() {
        return internal_static_com_zoho_shapes_ToggleInput_fieldAccessorTable;
    }

    /**
     * Also called from inside the static block, which works because the descriptor field is
     * assigned before that call.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Read-only view implemented by both ToggleInput and its Builder, so code that only reads
     * fields can take either one.
     */
    public interface ToggleInputOrBuilder extends com.google.protobuf.MessageOrBuilder {
        ToggleInput.DataForState getIcon();

        ToggleInput.DataForStateOrBuilder getIconOrBuilder();

        ToggleInput.DataForState getLabel();

        ToggleInput.DataForStateOrBuilder getLabelOrBuilder();

        boolean getState();

        boolean hasIcon();

        boolean hasLabel();

        boolean hasState();
    }

    /**
     * Immutable message with an optional boolean and two optional nested messages; instances are
     * made only by the private constructors, reached through PARSER, the Builder or the default
     * instance.
     */
    public static final class ToggleInput extends GeneratedMessageV3 implements ToggleInputOrBuilder {
        /**
         * Field numbers double as the tag numbers used on the wire and in hashCode; changing one
         * breaks compatibility with data already written.
         */
        public static final int ICON_FIELD_NUMBER = 3;
        public static final int LABEL_FIELD_NUMBER = 2;
        public static final int STATE_FIELD_NUMBER = 1;
        /**
         * Empty message with no presence bits set; toBuilder and the builders' mergeFrom compare
         * against it by identity to skip work.
         */
        private static final ToggleInput DEFAULT_INSTANCE = new ToggleInput();
        /**
         * Every parseFrom overload ends up here, and parsePartialFrom builds the message through
         * the stream constructor.
         */
        private static final com.google.protobuf.Parser<ToggleInput> PARSER = new com.google.protobuf.b_2<ToggleInput>(0) {
            @Override
            public ToggleInput parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return new ToggleInput(input, extensionRegistry, null);
            }
        };
        private static final long serialVersionUID = 0;
        private DataForState icon_;
        /**
         * Presence mask: bit 1 means state was set, bit 2 label, bit 4 icon. A field's value is
         * only meaningful while its bit is set.
         */
        private int bitField0_;
        private DataForState label_;
        private boolean state_;
        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means initialized.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Used by Builder.buildPartial, which fills the fields and the presence mask afterwards
         * through the static assign methods.
         */
        private ToggleInput(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Leaves every field at its Java default with no presence bits, which is the state
         * DEFAULT_INSTANCE and newInstance rely on.
         */
        private ToggleInput() {
        }

        /**
         * The tag argument is ignored; this only forwards to the private stream constructor so
         * PARSER can call it.
         */
        public ToggleInput(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry, AccessorTag tag) throws com.google.protobuf.InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        /**
         * Reads tags until a zero tag or until parseUnknownField returns false. Each protobuf tag
         * is the field number shifted left by three, ORed with the wire type, so the three known
         * fields map to the values tested below.
         */
        private ToggleInput(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // A null registry fails here with NullPointerException before any input is consumed.
            Objects.requireNonNull(extensionRegistry);
            // Fields whose tags this message does not know are collected here so that writeTo can
            // emit them again unchanged.
            com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSet.i();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int tag = input.Z();
                        // A zero tag is what ends the loop on normal completion of the input.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            // The presence bit is set even when the value read is false, so
                            // hasState distinguishes an explicit false from an absent field.
                            this.bitField0_ |= 1;
                            this.state_ = input.v();
                        } else if (tag == 18) {
                            DataForState.Builder labelBuilder = null;
                            // If a label appeared earlier in the same input, the new occurrence is
                            // merged into it rather than replacing it, following the protobuf rule
                            // for repeated singular message fields. Example: a first label
                            // carrying onState "a" and a second carrying only offState "b" leave a
                            // label with both strings.
                            if ((this.bitField0_ & 2) != 0) {
                                labelBuilder = this.label_.toBuilder();
                            }
                            DataForState label = input.readMessage(DataForState.parser(), extensionRegistry);
                            this.label_ = label;
                            if (labelBuilder != null) {
                                labelBuilder.mergeFrom(label);
                                // buildPartial is used so the merged value skips the
                                // initialization check during parsing.
                                this.label_ = labelBuilder.buildPartial();
                            }
                            this.bitField0_ |= 2;
                        } else if (tag == 26) {
                            // Icon uses the same merge-on-repeat handling as label, keyed on
                            // presence bit 4.
                            DataForState.Builder iconBuilder = null;
                            if ((this.bitField0_ & 4) != 0) {
                                iconBuilder = this.icon_.toBuilder();
                            }
                            DataForState icon = input.readMessage(DataForState.parser(), extensionRegistry);
                            this.icon_ = icon;
                            if (iconBuilder != null) {
                                iconBuilder.mergeFrom(icon);
                                this.icon_ = iconBuilder.buildPartial();
                            }
                            this.bitField0_ |= 4;
                        } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // The partially filled message is attached to the exception so a caller
                        // such as Builder.mergeFrom can keep the fields read so far.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Any other I/O failure is rethrown as an InvalidProtocolBufferException,
                        // so callers handle a single exception type.
                        com.google.protobuf.InvalidProtocolBufferException wrapped = new com.google.protobuf.InvalidProtocolBufferException(e);
                        wrapped.a = this;
                        throw wrapped;
                    }
                }
            } finally {
                // Runs on success and failure alike, so even a partially parsed message has its
                // unknown fields set before it escapes through an exception.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Compares presence flags first and values only when both sides have the field, then
         * unknown fields. Example: a message with state explicitly false is not equal to one where
         * state was never set, though both getters return false.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ToggleInput)) {
                // Objects of other types fall back to the superclass comparison instead of
                // returning false directly.
                return super.equals(obj);
            }
            ToggleInput toggleInput = (ToggleInput) obj;
            if (hasState() != toggleInput.hasState()) {
                return false;
            }
            if (hasState() && getState() != toggleInput.getState()) {
                return false;
            }
            if (hasLabel() != toggleInput.hasLabel()) {
                return false;
            }
            if (hasLabel() && !getLabel().equals(toggleInput.getLabel())) {
                return false;
            }
            if (hasIcon() != toggleInput.hasIcon()) {
                return false;
            }
            // An icon counts as matching when neither side has one; otherwise the nested messages
            // must be equal, and in both cases the unknown fields must match too.
            return (!hasIcon() || getIcon().equals(toggleInput.getIcon())) && this.unknownFields.equals(toggleInput.unknownFields);
        }

        public static ToggleInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ToggleInputProtos.getToggleInputDescriptor();
        }

        public static com.google.protobuf.Parser<ToggleInput> parser() {
            return PARSER;
        }

        /**
         * Goes through DEFAULT_INSTANCE.toBuilder, which for the default instance hands back a
         * fresh empty Builder with nothing to merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from an empty builder and merges the given message, so present fields are copied
         * and nested ones merged into empty values.
         */
        public static Builder newBuilder(ToggleInput toggleInput) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(toggleInput);
        }

        /**
         * All parseFrom variants delegate to PARSER. The stream-based ones go through
         * parseWithIOException and declare IOException, while the byte-array, ByteString and
         * ByteBuffer ones declare only InvalidProtocolBufferException.
         */
        public static ToggleInput parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static ToggleInput parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static ToggleInput parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ToggleInput parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        // Field access for the builder.
        public static void assignIcon(ToggleInput toggleInput, DataForState icon) {
            // Writes only the field; the presence bit is set separately through assignBitField0,
            // so Builder.buildPartial must call both for the field to be reported as present.
            toggleInput.icon_ = icon;
        }

        public static void assignLabel(ToggleInput toggleInput, DataForState label) {
            // Like assignIcon, this leaves the presence mask untouched.
            toggleInput.label_ = label;
        }

        public static void assignBitField0(ToggleInput toggleInput, int bitField0) {
            // Replaces the whole presence mask at once; buildPartial computes it from the
            // builder's own bits.
            toggleInput.bitField0_ = bitField0;
        }

        public static void assignState(ToggleInput toggleInput, boolean state) {
            toggleInput.state_ = state;
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read one after another from one stream.
         */
        public static ToggleInput parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static ToggleInput parseFrom(byte[] bytes) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static ToggleInput parseFrom(ByteString byteString) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static ToggleInput parseFrom(ByteString byteString, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistry);
        }

        @Override
        public DataForState getIcon() {
            // An unset icon leaves the field null, and the shared empty DataForState is returned
            // instead, so callers never receive null. Use hasIcon to tell an absent icon from an
            // empty one.
            DataForState dataForState = this.icon_;
            return dataForState == null ? DataForState.getDefaultInstance() : dataForState;
        }

        @Override
        public DataForStateOrBuilder getIconOrBuilder() {
            // Returns the same object as getIcon, typed as the read-only interface.
            DataForState dataForState = this.icon_;
            return dataForState == null ? DataForState.getDefaultInstance() : dataForState;
        }

        /**
         * The tag argument is ignored; this forwards to the private builder constructor so
         * Builder.buildPartial can create the message.
         */
        public ToggleInput(GeneratedMessageV3.Builder builder, AccessorTag tag) {
            this(builder);
        }

        @Override
        public DataForState getLabel() {
            // Falls back to the shared empty DataForState when no label was set, just as getIcon
            // does.
            DataForState dataForState = this.label_;
            return dataForState == null ? DataForState.getDefaultInstance() : dataForState;
        }

        @Override
        public DataForStateOrBuilder getLabelOrBuilder() {
            DataForState dataForState = this.label_;
            return dataForState == null ? DataForState.getDefaultInstance() : dataForState;
        }

        @Override
        public boolean getState() {
            // Returns false when the field is absent, since the field keeps its Java default; only
            // hasState shows whether it was set.
            return this.state_;
        }

        public static ToggleInput parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static ToggleInput parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistry);
        }

        public static ToggleInput parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static ToggleInput parseFrom(byte[] bytes, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistry);
        }

        @Override
        public boolean hasIcon() {
            // Tests bit 4, the icon presence bit set while parsing or copied from a builder.
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public boolean hasLabel() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public boolean hasState() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * The hash is memoized in memoizedHashCode, where 0 means not yet computed, so a message
         * whose hash works out to 0 is recomputed on every call. The result is safe to cache
         * because the message is immutable.
         */
        @Override
        public int hashCode() {
            int cached = this.memoizedHashCode;
            if (cached != 0) {
                return cached;
            }
            // Starts from the descriptor's hash plus a fixed offset, so messages of different
            // types with the same field values tend to hash differently.
            int hash = getDescriptor().hashCode() + 779;
            // Each present field folds in its field number and then its value's hash; absent
            // fields add nothing. Example: with only state set, just field number 1 and
            // hashBoolean(state) affect the result, so an explicit false and an absent state hash
            // differently, consistent with equals.
            if (hasState()) {
                hash = HashCombiner.combine(hash, 37, 1, 53) + com.google.protobuf.Internal.hashBoolean(getState());
            }
            if (hasLabel()) {
                hash = HashCombiner.combine(hash, 37, 2, 53) + getLabel().hashCode();
            }
            if (hasIcon()) {
                hash = HashCombiner.combine(hash, 37, 3, 53) + getIcon().hashCode();
            }
            // Unknown fields enter the hash last, matching equals, which also compares them.
            int hashCode = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        /**
         * No field is required, so the first call stores 1 in the cache and the result is true.
         */
        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if (initialized == 1) {
                return true;
            }
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable toggleInputFieldAccessorTable = ToggleInputProtos.getToggleInputFieldAccessorTable();
            toggleInputFieldAccessorTable.ensureFieldAccessorsInitialized(ToggleInput.class, Builder.class);
            return toggleInputFieldAccessorTable;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            // Returns an empty message with no presence bits set.
            return new ToggleInput();
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so a plain new Builder is returned without
            // merging.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeBool(1, this.state_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.L1(2, getLabel());
            }
            if ((this.bitField0_ & 4) != 0) {
                output.L1(3, getIcon());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public com.google.protobuf.Parser<ToggleInput> getParserForType() {
            return PARSER;
        }

        /**
         * Memoized in memoizedSize, where -1 means not yet computed; the result is cached because
         * the message never changes after it is built.
         */
        @Override
        public int getSerializedSize() {
            int cached = this.memoizedSize;
            if (cached != -1) {
                return cached;
            }
            // Each term uses the same presence test as writeTo, so the size matches the bytes
            // writeTo produces. Example: only state set to true gives one tag byte plus one value
            // byte, so 2, plus 0 for an empty unknown-field set.
            int size = (this.bitField0_ & 1) != 0 ? com.google.protobuf.CodedOutputStream.computeBoolSize(1, this.state_) + 0 : 0;
            if ((this.bitField0_ & 2) != 0) {
                size += com.google.protobuf.CodedOutputStream.F0(2, getLabel());
            }
            if ((this.bitField0_ & 4) != 0) {
                size += com.google.protobuf.CodedOutputStream.F0(3, getIcon());
            }
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public ToggleInput getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Read-only view of DataForState, exposing each string both as a String and as its UTF-8
         * bytes.
         */
        public interface DataForStateOrBuilder extends com.google.protobuf.MessageOrBuilder {
            String getOffState();

            ByteString getOffStateBytes();

            String getOnState();

            ByteString getOnStateBytes();

            boolean hasOffState();

            boolean hasOnState();
        }

        /**
         * Message with two optional strings. Each is stored as an Object that holds either a
         * String or a ByteString, and the getters convert between the two forms on demand and
         * cache the result.
         */
        public static final class DataForState extends GeneratedMessageV3 implements DataForStateOrBuilder {
            public static final int OFFSTATE_FIELD_NUMBER = 2;
            public static final int ONSTATE_FIELD_NUMBER = 1;
            /**
             * Empty instance with both strings empty and no presence bits; identity checks against
             * it short-circuit toBuilder and the builder's mergeFrom.
             */
            private static final DataForState DEFAULT_INSTANCE = new DataForState();
            /**
             * Every DataForState parse overload ends here and builds the message through the
             * stream constructor.
             */
            private static final com.google.protobuf.Parser<DataForState> PARSER = new com.google.protobuf.b_2<DataForState>(0) {
                @Override
                public DataForState parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                    return new DataForState(input, extensionRegistry, null);
                }
            };
            private static final long serialVersionUID = 0;
            /**
             * Presence mask: bit 1 means onState was set, bit 2 offState.
             */
            private int bitField0_;
            /**
             * Declared volatile because the getters replace the stored representation in place,
             * and volatile makes the new reference visible to other threads that read the field.
             */
            private volatile Object offState_;
            private volatile Object onState_;
            /**
             * Cache for isInitialized: -1 means not yet computed, 1 means initialized.
             */
            private byte memoizedIsInitialized = -1;

            /**
             * Used by the Builder's buildPartial, which then sets both strings and the mask
             * through the static assign methods.
             */
            private DataForState(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            /**
             * The tag argument is ignored; this forwards to the private builder constructor.
             */
            public DataForState(GeneratedMessageV3.Builder builder, AccessorTag tag) {
                this(builder);
            }

            /**
             * Both strings start empty and no presence bit is set, so the getters return empty
             * strings for absent fields.
             */
            private DataForState() {
                this.onState_ = "";
                this.offState_ = "";
            }

            /**
             * The tag argument is ignored; this lets PARSER reach the private stream constructor.
             */
            public DataForState(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry, AccessorTag tag) throws com.google.protobuf.InvalidProtocolBufferException {
                this(input, extensionRegistry);
            }

            /**
             * Reads tags until a zero tag or until parseUnknownField returns false. Both known
             * fields are length-delimited, field 1 giving tag 10 and field 2 tag 18; for a string
             * field a later occurrence simply replaces an earlier one.
             */
            private DataForState(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                this();
                Objects.requireNonNull(extensionRegistry);
                com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSet.i();
                boolean done = false;
                try {
                    while (!done) {
                        try {
                            int tag = input.Z();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                String onState = input.Y();
                                // The presence bit is set even for an empty string, so hasOnState
                                // reports an explicitly empty value as present.
                                this.bitField0_ |= 1;
                                this.onState_ = onState;
                            } else if (tag == 18) {
                                String offState = input.Y();
                                this.bitField0_ |= 2;
                                this.offState_ = offState;
                            } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // Attaching the partial message lets a caller keep the strings already
                            // read before the failure.
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            // Other I/O failures are rethrown as InvalidProtocolBufferException,
                            // so the caller sees a single exception type.
                            com.google.protobuf.InvalidProtocolBufferException wrapped = new com.google.protobuf.InvalidProtocolBufferException(e);
                            wrapped.a = this;
                            throw wrapped;
                        }
                    }
                } finally {
                    // Runs even when parsing fails, so the partial message still has its unknown
                    // fields set.
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }
            }

            /**
             * Compares presence first and string content only when both sides have the field, then
             * unknown fields. The getters may decode a stored ByteString and cache the String form
             * as a side effect. Example: onState set to an empty string is not equal to onState
             * absent.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof DataForState)) {
                    return super.equals(obj);
                }
                DataForState dataForState = (DataForState) obj;
                if (hasOnState() != dataForState.hasOnState()) {
                    return false;
                }
                if (hasOnState() && !getOnState().equals(dataForState.getOnState())) {
                    return false;
                }
                if (hasOffState() != dataForState.hasOffState()) {
                    return false;
                }
                return (!hasOffState() || getOffState().equals(dataForState.getOffState())) && this.unknownFields.equals(dataForState.unknownFields);
            }

            public static DataForState getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ToggleInputProtos.getDataForStateDescriptor();
            }

            public static com.google.protobuf.Parser<DataForState> parser() {
                return PARSER;
            }

            public static Builder newBuilder() {
                // For the default instance toBuilder returns a fresh Builder, so this yields an
                // empty builder.
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(DataForState dataForState) {
                // Copies every present string from the given message into a new empty builder.
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(dataForState);
            }

            /**
             * All parse overloads delegate to PARSER; the stream-based ones go through
             * parseWithIOException and declare IOException.
             */
            public static DataForState parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(byteBuffer);
            }

            public static DataForState parseFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
            }

            public static DataForState parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            // Field access for the builder.
            public static Object offStateValue(DataForState dataForState) {
                // Returns the raw stored object, either a String or a ByteString, so
                // Builder.mergeFrom can copy it without converting.
                return dataForState.offState_;
            }

            public static Object onStateValue(DataForState dataForState) {
                // Same as offStateValue for the onState field.
                return dataForState.onState_;
            }

            public static void assignOffState(DataForState dataForState, Object offState) {
                // Stores the object as given and leaves the presence mask alone; buildPartial
                // pairs it with assignBitField0.
                dataForState.offState_ = offState;
            }

            public static void assignOnState(DataForState dataForState, Object onState) {
                dataForState.onState_ = onState;
            }

            public static void assignBitField0(DataForState dataForState, int bitField0) {
                // Replaces the whole mask; buildPartial passes only bits 1 and 2.
                dataForState.bitField0_ = bitField0;
            }

            public static DataForState parseDelimitedFrom(InputStream inputStream) throws IOException {
                // Reads a varint length prefix and then that many bytes for one message.
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
            }

            public static DataForState parseFrom(byte[] bytes) throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(bytes);
            }

            public static DataForState parseFrom(ByteString byteString) throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(byteString);
            }

            public static DataForState parseFrom(ByteString byteString, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(byteString, extensionRegistry);
            }

            public static DataForState parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
            }

            public static DataForState parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static DataForState parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
            }

            public static DataForState parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(byteBuffer, extensionRegistry);
            }

            public static DataForState parseFrom(byte[] bytes, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(bytes, extensionRegistry);
            }

            /**
             * When a String is stored, it is encoded as UTF-8 and the ByteString replaces it in
             * the field, so repeated calls reuse the encoding. Example: a two-character ASCII
             * value becomes a 2-byte ByteString, and a later getOffState decodes it back and
             * stores a String again.
             */
            @Override
            public ByteString getOffStateBytes() {
                Object ref = this.offState_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.offState_ = bytes;
                return bytes;
            }

            @Override
            public ByteString getOnStateBytes() {
                // Same lazy UTF-8 encoding and caching as getOffStateBytes, applied to onState.
                Object ref = this.onState_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.onState_ = bytes;
                return bytes;
            }

            @Override
            public boolean hasOffState() {
                // Tests bit 2, the offState presence bit.
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public boolean hasOnState() {
                // Tests bit 1, the onState presence bit.
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Memoized like ToggleInput.hashCode, with 0 meaning not computed. Present strings
             * fold in their field number and String.hashCode, so the String and ByteString forms
             * of the same text hash alike because getOnState and getOffState always return a
             * String.
             */
            @Override
            public int hashCode() {
                int cached = this.memoizedHashCode;
                if (cached != 0) {
                    return cached;
                }
                int hashCode = getDescriptor().hashCode() + 779;
                if (hasOnState()) {
                    hashCode = HashCombiner.combine(hashCode, 37, 1, 53) + getOnState().hashCode();
                }
                if (hasOffState()) {
                    hashCode = HashCombiner.combine(hashCode, 37, 2, 53) + getOffState().hashCode();
                }
                int result = (hashCode * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = result;
                return result;
            }

            @Override
            public final boolean isInitialized() {
                byte initialized = this.memoizedIsInitialized;
                if (initialized == 1) {
                    return true;
                }
                if (initialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                // Creates a builder that reports its changes to the given parent.
                return new Builder(parent, null);
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // Binds the shared table to DataForState and its Builder before reflective access;
                // the call repeats on every access.
                GeneratedMessageV3.FieldAccessorTable dataForStateFieldAccessorTable = ToggleInputProtos.getDataForStateFieldAccessorTable();
                dataForStateFieldAccessorTable.ensureFieldAccessorsInitialized(DataForState.class, Builder.class);
                return dataForStateFieldAccessorTable;
            }

            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                // Returns an empty message with both strings empty and no bits set.
                return new DataForState();
            }

            @Override
            public Builder toBuilder() {
                // The default instance has nothing to copy, so merging is skipped.
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    GeneratedMessageV3.writeString(output, 1, this.onState_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    GeneratedMessageV3.writeString(output, 2, this.offState_);
                }
                this.unknownFields.writeTo(output);
            }

            @Override
            public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            @Override
            public com.google.protobuf.Parser<DataForState> getParserForType() {
                return PARSER;
            }

            @Override
            public int getSerializedSize() {
                int cached = this.memoizedSize;
                if (cached != -1) {
                    return cached;
                }
                int computeStringSize = (this.bitField0_ & 1) != 0 ? GeneratedMessageV3.computeStringSize(1, this.onState_) + 0 : 0;
                if ((this.bitField0_ & 2) != 0) {
                    computeStringSize += GeneratedMessageV3.computeStringSize(2, this.offState_);
                }
                int serializedSize = computeStringSize + this.unknownFields.getSerializedSize();
                this.memoizedSize = serializedSize;
                return serializedSize;
            }

            @Override
            public DataForState getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public String getOffState() {
                // A stored String is returned directly; a ByteString is decoded with toString and
                // the String form replaces it in the field.
                Object ref = this.offState_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString byteString = (ByteString) ref;
                // getClass() on the cast reference throws NullPointerException if the field holds
                // null, before decoding is attempted.
                byteString.getClass();
                String decoded = byteString.toString(com.google.protobuf.Internal.b);
                this.offState_ = decoded;
                return decoded;
            }

            @Override
            public String getOnState() {
                // Same decode-and-cache path as getOffState, applied to onState.
                Object ref = this.onState_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString byteString = (ByteString) ref;
                byteString.getClass();
                String decoded = byteString.toString(com.google.protobuf.Internal.b);
                this.onState_ = decoded;
                return decoded;
            }

            /**
             * Mutable counterpart of DataForState with the same String-or-ByteString fields and
             * presence mask; buildPartial copies both into a new message.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DataForStateOrBuilder {
                private int bitField0_;
                private Object offState_;
                private Object onState_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return ToggleInputProtos.getDataForStateDescriptor();
                }

                private void maybeForceBuilderInitialization() {
                    // DataForState has no nested message fields, so there are no field builders to
                    // create even when alwaysUseFieldBuilders is true.
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        // This message has no nested message fields.
                    }
                }

                /**
                 * These overrides only call the superclass and return this Builder type, so
                 * chained calls keep the concrete type.
                 */
                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * The tag argument is ignored; this forwards to the private parent constructor.
                 */
                public Builder(GeneratedMessageV3.BuilderParent parent, AccessorTag tag) {
                    this(parent);
                }

                /**
                 * Starts with empty strings and no presence bits, the same state as DataForState's
                 * default instance.
                 */
                private Builder() {
                    this.onState_ = "";
                    this.offState_ = "";
                    maybeForceBuilderInitialization();
                }

                public Builder(AccessorTag tag) {
                    this();
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                /**
                 * Registers the parent so that onChanged notifies it when this builder is used as
                 * a nested field builder.
                 */
                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.onState_ = "";
                    this.offState_ = "";
                    maybeForceBuilderInitialization();
                }

                @Override
                public Builder mergeFrom(Message message) {
                    if (message instanceof DataForState) {
                        return mergeFrom((DataForState) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                    DataForState parsedMessage;
                    DataForState unfinishedMessage = null;
                    try {
                        try {
                            parsedMessage = DataForState.PARSER.parsePartialFrom(input, extensionRegistry);
                            if (parsedMessage != null) {
                                mergeFrom(parsedMessage);
                            }
                            return this;
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            unfinishedMessage = (DataForState) e.b();
                            throw e.o();
                        }
                    } catch (Throwable th) {
                        if (unfinishedMessage != null) {
                            mergeFrom(unfinishedMessage);
                        }
                        throw th;
                    }
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return ToggleInputProtos.getDataForStateDescriptor();
                }

                @Override
                public boolean hasOffState() {
                    return (this.bitField0_ & 2) != 0;
                }

                @Override
                public boolean hasOnState() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable dataForStateFieldAccessorTable = ToggleInputProtos.getDataForStateFieldAccessorTable();
                    dataForStateFieldAccessorTable.ensureFieldAccessorsInitialized(DataForState.class, Builder.class);
                    return dataForStateFieldAccessorTable;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public Builder clear() {
                    super.clear();
                    this.onState_ = "";
                    int bitField0 = this.bitField0_;
                    this.offState_ = "";
                    this.bitField0_ = bitField0 & -4;
                    return this;
                }

                public Builder clearOffState() {
                    // Mask -3 clears only bit 2, and the value is reset to the default instance's
                    // offState, which is empty.
                    this.bitField0_ &= -3;
                    this.offState_ = DataForState.getDefaultInstance().getOffState();
                    onChanged();
                    return this;
                }

                public Builder clearOnState() {
                    // Mask -2 clears only bit 1; the value is reset from the default instance.
                    this.bitField0_ &= -2;
                    this.onState_ = DataForState.getDefaultInstance().getOnState();
                    onChanged();
                    return this;
                }

                public Builder setOffState(String value) {
                    // A null value throws before the bit or field changes, so a failed call leaves
                    // the builder untouched.
                    Objects.requireNonNull(value);
                    this.bitField0_ |= 2;
                    this.offState_ = value;
                    onChanged();
                    return this;
                }

                @Override
                public String getOffState() {
                    // Same decode-and-cache logic as the message getter; a ByteString is turned
                    // into a String and kept in the field.
                    Object ref = this.offState_;
                    if (ref instanceof String) {
                        return (String) ref;
                    }
                    ByteString byteString = (ByteString) ref;
                    byteString.getClass();
                    String decoded = byteString.toString(com.google.protobuf.Internal.b);
                    this.offState_ = decoded;
                    return decoded;
                }

                @Override
                public String getOnState() {
                    // Same decode-and-cache logic as getOffState, for onState.
                    Object ref = this.onState_;
                    if (ref instanceof String) {
                        return (String) ref;
                    }
                    ByteString byteString = (ByteString) ref;
                    byteString.getClass();
                    String decoded = byteString.toString(com.google.protobuf.Internal.b);
                    this.onState_ = decoded;
                    return decoded;
                }

                @Override
                public ByteString getOffStateBytes() {
                    // A stored String is encoded as UTF-8 once, and the bytes replace it in the
                    // field.
                    Object ref = this.offState_;
                    if (!(ref instanceof String)) {
                        return (ByteString) ref;
                    }
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.offState_ = bytes;
                    return bytes;
                }

                @Override
                public ByteString getOnStateBytes() {
                    // Same encode-and-cache logic as getOffStateBytes, for onState.
                    Object ref = this.onState_;
                    if (!(ref instanceof String)) {
                        return (ByteString) ref;
                    }
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.onState_ = bytes;
                    return bytes;
                }

                public Builder setOffStateBytes(ByteString byteString) {
                    // Both the null check and the UTF-8 check throw before the field or bit
                    // changes, so an invalid byte sequence is never stored.
                    Objects.requireNonNull(byteString);
                    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.bitField0_ |= 2;
                    this.offState_ = byteString;
                    onChanged();
                    return this;
                }

                public Builder setOnState(String value) {
                    // Rejects null before setting bit 1, keeping the builder consistent when the
                    // call fails.
                    Objects.requireNonNull(value);
                    this.bitField0_ |= 1;
                    this.onState_ = value;
                    onChanged();
                    return this;
                }

                public Builder setOnStateBytes(ByteString byteString) {
                    // Checks for null and valid UTF-8 before storing the bytes and setting bit 1.
                    Objects.requireNonNull(byteString);
                    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.bitField0_ |= 1;
                    this.onState_ = byteString;
                    onChanged();
                    return this;
                }

                /**
                 * Only strings present in the source overwrite this builder's values; absent ones
                 * leave them alone. Example: a builder with onState "x" and offState "y" merged
                 * with a message holding only offState "z" ends with "x" and "z". The raw stored
                 * object is copied, keeping whichever form the source holds.
                 */
                public Builder mergeFrom(DataForState dataForState) {
                    if (dataForState == DataForState.getDefaultInstance()) {
                        return this;
                    }
                    if (dataForState.hasOnState()) {
                        this.bitField0_ |= 1;
                        this.onState_ = DataForState.onStateValue(dataForState);
                        onChanged();
                    }
                    if (dataForState.hasOffState()) {
                        this.bitField0_ |= 2;
                        this.offState_ = DataForState.offStateValue(dataForState);
                        onChanged();
                    }
                    // Unknown fields from the source are combined with this builder's own rather
                    // than replacing them.
                    mergeUnknownFields(dataForState.unknownFields);
                    onChanged();
                    return this;
                }

                @Override
                public DataForState build() {
                    DataForState result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }

                @Override
                public DataForState buildPartial() {
                    DataForState dataForState = new DataForState(this, null);
                    int fromBitField0 = this.bitField0_;
                    int toBitField0 = (fromBitField0 & 1) != 0 ? 1 : 0;
                    DataForState.assignOnState(dataForState, this.onState_);
                    if ((fromBitField0 & 2) != 0) {
                        toBitField0 |= 2;
                    }
                    DataForState.assignOffState(dataForState, this.offState_);
                    DataForState.assignBitField0(dataForState, toBitField0);
                    // onBuilt runs after the message is filled, so the builder's change tracking
                    // starts over from this build.
                    onBuilt();
                    return dataForState;
                }

                @Override
                public DataForState getDefaultInstanceForType() {
                    return DataForState.getDefaultInstance();
                }
            }
        }

        /**
         * Mutable counterpart of ToggleInput. Each nested field lives either as a plain message in
         * label_ or icon_, or inside a SingleFieldBuilderV3 once one is requested; after the field
         * builder exists the plain field is null and every accessor reads through the field
         * builder.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ToggleInputOrBuilder {
            /**
             * Presence mask using the same bits as the message: 1 state, 2 label, 4 icon.
             */
            private int bitField0_;
            private com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> iconBuilder_;
            private DataForState icon_;
            private com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> labelBuilder_;
            private DataForState label_;
            private boolean state_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ToggleInputProtos.getToggleInputDescriptor();
            }

            private com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> getIconFieldBuilder() {
                // Created lazily from the current icon, and only then is icon_ cleared; reversing
                // the two steps would lose the stored value. getParentForChildren lets edits made
                // through the nested builder reach this builder.
                if (this.iconBuilder_ == null) {
                    this.iconBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getIcon(), getParentForChildren(), isClean());
                    this.icon_ = null;
                }
                return this.iconBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> getLabelFieldBuilder() {
                // Same lazy creation as getIconFieldBuilder: it captures the current label before
                // label_ is cleared.
                if (this.labelBuilder_ == null) {
                    this.labelBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getLabel(), getParentForChildren(), isClean());
                    this.label_ = null;
                }
                return this.labelBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                // When alwaysUseFieldBuilders is set, both nested field builders are created up
                // front instead of on first use.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getLabelFieldBuilder();
                    getIconFieldBuilder();
                }
            }

            /**
             * These overrides only call the superclass and return this Builder type for chaining.
             */
            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            /**
             * The tag argument is ignored; this forwards to the private parent constructor.
             */
            public Builder(GeneratedMessageV3.BuilderParent parent, AccessorTag tag) {
                this(parent);
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                // The parent is registered before field builders may be created, so they receive
                // the right parent from getParentForChildren.
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof ToggleInput) {
                    return mergeFrom((ToggleInput) message);
                }
                super.mergeFrom(message);
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            /**
             * The tag argument is ignored; this forwards to the private no-argument constructor.
             */
            public Builder(AccessorTag tag) {
                this();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * With no current icon (bit 4 clear, a null value or the shared default), the given
             * value is taken as it is; otherwise the two are merged field by field. Example: a
             * current icon with onState "a" merged with a value carrying offState "b" gives an
             * icon with both. Once a field builder exists, the merge goes through it.
             */
            public Builder mergeIcon(DataForState value) {
                com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> iconBuilder = this.iconBuilder_;
                if (iconBuilder == null) {
                    DataForState current = this.icon_;
                    if ((this.bitField0_ & 4) == 0 || current == null || current == DataForState.getDefaultInstance()) {
                        this.icon_ = value;
                    } else {
                        this.icon_ = DataForState.newBuilder(current).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    iconBuilder.h(value);
                }
                // The presence bit is set on both paths, so merging even an empty message marks
                // the icon as present.
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Same merge logic as mergeIcon, using bit 2 and the label field or its field builder.
             */
            public Builder mergeLabel(DataForState value) {
                com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> labelBuilder = this.labelBuilder_;
                if (labelBuilder == null) {
                    DataForState current = this.label_;
                    if ((this.bitField0_ & 2) == 0 || current == null || current == DataForState.getDefaultInstance()) {
                        this.label_ = value;
                    } else {
                        this.label_ = DataForState.newBuilder(current).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    labelBuilder.h(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder setState(boolean value) {
                // The bit is set even for false, so an explicit false survives buildPartial and
                // writeTo.
                this.bitField0_ |= 1;
                this.state_ = value;
                onChanged();
                return this;
            }

            /**
             * Replaces the icon outright instead of merging. The null check runs only on the path
             * without a field builder; there a null throws before anything changes.
             */
            public Builder setIcon(DataForState value) {
                com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> iconBuilder = this.iconBuilder_;
                if (iconBuilder == null) {
                    Objects.requireNonNull(value);
                    this.icon_ = value;
                    onChanged();
                } else {
                    iconBuilder.j(value);
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Replaces the label outright; the null check guards the plain-field path before the
             * field is touched.
             */
            public Builder setLabel(DataForState value) {
                com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> labelBuilder = this.labelBuilder_;
                if (labelBuilder == null) {
                    Objects.requireNonNull(value);
                    this.label_ = value;
                    onChanged();
                } else {
                    labelBuilder.j(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * State is overwritten while label and icon are merged into any existing values,
             * following protobuf merge rules. Example: merging a message with only state true into
             * a builder holding a label keeps that label and sets state.
             */
            public Builder mergeFrom(ToggleInput toggleInput) {
                if (toggleInput == ToggleInput.getDefaultInstance()) {
                    return this;
                }
                if (toggleInput.hasState()) {
                    setState(toggleInput.getState());
                }
                if (toggleInput.hasLabel()) {
                    mergeLabel(toggleInput.getLabel());
                }
                if (toggleInput.hasIcon()) {
                    mergeIcon(toggleInput.getIcon());
                }
                mergeUnknownFields(toggleInput.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public boolean hasIcon() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public boolean hasLabel() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public boolean hasState() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                ToggleInput parsedMessage;
                ToggleInput unfinishedMessage = null;
                try {
                    try {
                        parsedMessage = ToggleInput.PARSER.parsePartialFrom(input, extensionRegistry);
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        return this;
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        unfinishedMessage = (ToggleInput) e.b();
                        throw e.o();
                    }
                } catch (Throwable th) {
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw th;
                }
            }

            /**
             * Stores builder.build(), a separate message; later changes to the given builder do
             * not reach this one.
             */
            public Builder setIcon(DataForState.Builder builder) {
                com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> iconBuilder = this.iconBuilder_;
                if (iconBuilder == null) {
                    this.icon_ = builder.build();
                    onChanged();
                } else {
                    iconBuilder.j(builder.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Drops the label from either storage and clears bit 2 with mask -3, leaving state and
             * icon untouched.
             */
            public Builder clearLabel() {
                com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> labelBuilder = this.labelBuilder_;
                if (labelBuilder == null) {
                    this.label_ = null;
                    onChanged();
                } else {
                    labelBuilder.c();
                }
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Like the builder overload of setIcon, this stores a built snapshot and sets bit 2.
             */
            public Builder setLabel(DataForState.Builder builder) {
                com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> labelBuilder = this.labelBuilder_;
                if (labelBuilder == null) {
                    this.label_ = builder.build();
                    onChanged();
                } else {
                    labelBuilder.j(builder.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            @Override
            public ToggleInput getDefaultInstanceForType() {
                return ToggleInput.getDefaultInstance();
            }

            /**
             * Drops the icon and clears bit 4 with mask -5.
             */
            public Builder clearIcon() {
                com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> iconBuilder = this.iconBuilder_;
                if (iconBuilder == null) {
                    this.icon_ = null;
                    onChanged();
                } else {
                    iconBuilder.c();
                }
                this.bitField0_ &= -5;
                return this;
            }

            public Builder clearState() {
                // Mask -2 clears bit 1, and the value goes back to false so a later getState
                // matches an unset field.
                this.bitField0_ &= -2;
                this.state_ = false;
                onChanged();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ToggleInputProtos.getToggleInputDescriptor();
            }

            @Override
            public DataForState getIcon() {
                com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> iconBuilder = this.iconBuilder_;
                if (iconBuilder == null) {
                    DataForState dataForState = this.icon_;
                    return dataForState == null ? DataForState.getDefaultInstance() : dataForState;
                }
                return iconBuilder.f();
            }

            /**
             * Marks the icon present before returning, so editing through the returned builder
             * counts as setting the field even if nothing is changed. It also creates the field
             * builder on first use, after which icon_ stays null.
             */
            public DataForState.Builder getIconBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return (DataForState.Builder) getIconFieldBuilder().e();
            }

            @Override
            public DataForStateOrBuilder getIconOrBuilder() {
                com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> iconBuilder = this.iconBuilder_;
                if (iconBuilder != null) {
                    return iconBuilder.g();
                }
                DataForState dataForState = this.icon_;
                return dataForState == null ? DataForState.getDefaultInstance() : dataForState;
            }

            @Override
            public DataForState getLabel() {
                com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> labelBuilder = this.labelBuilder_;
                if (labelBuilder == null) {
                    DataForState dataForState = this.label_;
                    return dataForState == null ? DataForState.getDefaultInstance() : dataForState;
                }
                return labelBuilder.f();
            }

            /**
             * Marks the label present and moves it into a field builder, as getIconBuilder does
             * for the icon.
             */
            public DataForState.Builder getLabelBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return (DataForState.Builder) getLabelFieldBuilder().e();
            }

            @Override
            public DataForStateOrBuilder getLabelOrBuilder() {
                com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> labelBuilder = this.labelBuilder_;
                if (labelBuilder != null) {
                    return labelBuilder.g();
                }
                DataForState dataForState = this.label_;
                return dataForState == null ? DataForState.getDefaultInstance() : dataForState;
            }

            @Override
            public boolean getState() {
                return this.state_;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable toggleInputFieldAccessorTable = ToggleInputProtos.getToggleInputFieldAccessorTable();
                toggleInputFieldAccessorTable.ensureFieldAccessorsInitialized(ToggleInput.class, Builder.class);
                return toggleInputFieldAccessorTable;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.state_ = false;
                this.bitField0_ &= -2;
                com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> labelBuilder = this.labelBuilder_;
                if (labelBuilder == null) {
                    this.label_ = null;
                } else {
                    labelBuilder.c();
                }
                this.bitField0_ &= -3;
                com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> iconBuilder = this.iconBuilder_;
                if (iconBuilder == null) {
                    this.icon_ = null;
                } else {
                    iconBuilder.c();
                }
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public ToggleInput build() {
                ToggleInput result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public ToggleInput buildPartial() {
                ToggleInput toggleInput = new ToggleInput(this, null);
                int fromBitField0 = this.bitField0_;
                // The mask starts at 1 and drops to 0 when state is unset, which is where bit 1 is
                // decided.
                int toBitField0 = 1;
                if ((fromBitField0 & 1) == 0) {
                    toBitField0 = 0;
                } else {
                    ToggleInput.assignState(toggleInput, this.state_);
                }
                if ((fromBitField0 & 2) != 0) {
                    com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> labelBuilder = this.labelBuilder_;
                    if (labelBuilder == null) {
                        ToggleInput.assignLabel(toggleInput, this.label_);
                    } else {
                        ToggleInput.assignLabel(toggleInput, labelBuilder.b());
                    }
                    toBitField0 |= 2;
                }
                if ((fromBitField0 & 4) != 0) {
                    com.google.protobuf.SingleFieldBuilderV3<DataForState, DataForState.Builder, DataForStateOrBuilder> iconBuilder = this.iconBuilder_;
                    if (iconBuilder == null) {
                        ToggleInput.assignIcon(toggleInput, this.icon_);
                    } else {
                        ToggleInput.assignIcon(toggleInput, iconBuilder.b());
                    }
                    toBitField0 |= 4;
                }
                ToggleInput.assignBitField0(toggleInput, toBitField0);
                // onBuilt runs after the message is filled, so the builder's change tracking
                // starts over from this build.
                onBuilt();
                return toggleInput;
            }
        }
    }
}
