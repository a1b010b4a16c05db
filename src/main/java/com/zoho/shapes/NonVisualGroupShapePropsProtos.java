/*
 * Defines a protocol buffer message with three optional sub-message fields, numbered 1, 2 and 3,
 * along with its builder, its parser and its read-only view interface. Bytes enter through the
 * static parseFrom methods, which run PARSER, which in turn runs the private stream constructor.
 * That constructor fills the three fields and records each one's presence as a bit in bitField0_.
 * writeTo and getSerializedSize turn the present fields back into bytes. Builders collect values
 * and copy them into a new message in buildPartial through static setters. Every message and
 * builder reads the descriptor and the accessor table held by the outer class, which its static
 * initialization sets up.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.zoho.common.ProtoExtensionsProtos;
import util.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder for the shared schema objects; it is never instantiated, and callers reach the descriptor
 * and accessor table only through its static getters.
 */
public final class NonVisualGroupShapePropsProtos {
    /**
     * Built first because of Java's textual static-initialization order; the message descriptor on
     * the next line reads it through getDescriptor, so moving this line below that one would leave
     * it null there.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.A(new String[]{""}, new Descriptors.FileDescriptor[]{NonVisualGroupShapeDrawingPropsProtos.getDescriptor(), NonVisualDrawingPropsProtos.getDescriptor(), NonVisualPropsProtos.getDescriptor(), ProtoExtensionsProtos.descriptor});
    /**
     * The descriptor of the only message in this schema, taken as entry 0 of the file descriptor's
     * t() list and shared by the message class and its builder.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_NonVisualGroupShapeProps_descriptor = (Descriptors.Descriptor) getDescriptor().t().get(0);
    /**
     * Assigned once in the static block below, after the message descriptor exists, and handed out
     * by getFieldAccessorTable to every message and builder.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_NonVisualGroupShapeProps_fieldAccessorTable;

    static {
        // Field names given to the accessor table along with the message descriptor; the
        // reflective field access in the library goes through this table.
        String[] fieldNames = {"NvDProps", "", "NvProps", "NvDProps", "", "NvProps"};
        internal_static_com_zoho_shapes_NonVisualGroupShapeProps_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_NonVisualGroupShapeProps_descriptor, fieldNames);
        // The registry gets ProtoExtensionsProtos.protoExtension and is then passed with this
        // file's descriptor to E, so that work happens once when the class loads.
        com.google.protobuf.ExtensionRegistry registry = new com.google.protobuf.ExtensionRegistry();
        registry.k(ProtoExtensionsProtos.protoExtension);
        Descriptors.FileDescriptor.E(NonVisualGroupShapePropsProtos.descriptor, registry);
        // These calls force the dependency classes to initialize, because calling a static method
        // loads its class; their return values are not used.
        NonVisualGroupShapeDrawingPropsProtos.getDescriptor();
        NonVisualDrawingPropsProtos.getDescriptor();
        NonVisualPropsProtos.getDescriptor();
        Descriptors.FileDescriptor extensionsDescriptor = ProtoExtensionsProtos.descriptor;
    }

    /**
     * Has an empty body, so no extensions are added to the registry passed in.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Forwards to the lite overload through an explicit cast, which avoids calling itself
     * recursively.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Private constructor, so only the static members are ever used.
     */
    private NonVisualGroupShapePropsProtos() {
    }

    public static Descriptors.Descriptor getGroupShapePropsDescriptor() {
        return internal_static_com_zoho_shapes_NonVisualGroupShapeProps_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_com_zoho_shapes_NonVisualGroupShapeProps_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Immutable message. Each field is either absent, with its bit clear in bitField0_ and its
     * getter returning the sub-type's default instance, or present. Instances come only from the
     * parser, from a builder, or as the shared default.
     */
    public static final class NonVisualGroupShapeProps extends GeneratedMessageV3 implements NonVisualGroupShapePropsOrBuilder {
        /**
         * Field numbers used when writing to the wire; the parser's tags 10, 18 and 26 come from
         * these numbers, so changing one here means changing the matching tag as well.
         */
        public static final int NVDPROPS_FIELD_NUMBER = 1;
        public static final int NVODPROPS_FIELD_NUMBER = 2;
        public static final int NVPROPS_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty message. newBuilder, toBuilder and the builder's mergeFrom compare against
         * it by identity to take shortcuts.
         */
        private static final NonVisualGroupShapeProps DEFAULT_INSTANCE = new NonVisualGroupShapeProps();
        /**
         * Stateless parser shared by all callers; parsePartialFrom runs the stream constructor,
         * and every static parseFrom overload goes through it.
         */
        private static final com.google.protobuf.Parser<NonVisualGroupShapeProps> PARSER = new com.google.protobuf.b_2<NonVisualGroupShapeProps>(0) {
            @Override
            public NonVisualGroupShapeProps parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return new NonVisualGroupShapeProps(input, extensionRegistry, null);
            }
        };
        /**
         * Presence bits: 1 marks nvDProps_, 2 marks nvODProps_ and 4 marks nvProps_. A field whose
         * bit is clear is ignored by writeTo, getSerializedSize, equals and hashCode.
         */
        private int bitField0_;
        /**
         * Null until set. The getters replace null with the default instance, so read these fields
         * only through their getters.
         */
        private NonVisualDrawingPropsProtos.NonVisualDrawingProps nvDProps_;
        private NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps nvODProps_;
        private NonVisualPropsProtos.NonVisualProps nvProps_;

        public static NonVisualGroupShapeProps getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return NonVisualGroupShapePropsProtos.getGroupShapePropsDescriptor();
        }

        public static com.google.protobuf.Parser<NonVisualGroupShapeProps> parser() {
            return PARSER;
        }

        /**
         * Creates an empty message with all bits clear. It is used for DEFAULT_INSTANCE, for
         * newInstance, and as the starting state of the stream constructor.
         */
        private NonVisualGroupShapeProps() {
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Lets the superclass take the builder's unknown fields. buildPartial then fills the three
         * fields and bitField0_ through the static setters.
         */
        private NonVisualGroupShapeProps(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        // The marker argument only selects this overload for the parser.
        public NonVisualGroupShapeProps(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry, ConnectionState2 marker) throws com.google.protobuf.InvalidProtocolBufferException {
            this(input, extensionRegistry);
        }

        // The marker argument only selects this overload for the builder.
        public NonVisualGroupShapeProps(GeneratedMessageV3.Builder builder, ConnectionState2 marker) {
            this((GeneratedMessageV3.Builder<?>) builder);
        }

        /**
         * Reads tags until it hits tag 0 or a tag that parseUnknownField refuses. Each known field
         * is stored and its presence bit set. Anything not recognized goes into unknownFields, so
         * it is kept and written out again.
         */
        private NonVisualGroupShapeProps(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // Calling getClass on the registry throws NullPointerException at once when it is
            // null, before any input is read.
            extensionRegistry.getClass();
            // Holds the fields this message does not recognize. It is built and stored on both the
            // normal exit and the error exit.
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.i();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.Z();
                        // Tag 0 means no more tags, which ends the loop normally.
                        if (tag != 0) {
                            NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder drawingSubBuilder = null;
                            NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder groupDrawingSubBuilder = null;
                            NonVisualPropsProtos.NonVisualProps.Builder propsSubBuilder;
                            // Tag 10 is field 1 with wire type 2, the length-delimited type. A
                            // protocol buffer tag is the field number shifted left three bits ORed
                            // with the wire type, so (1 << 3) | 2 = 10.
                            if (tag == 10) {
                                // If field 1 was already read earlier in the stream, the earlier
                                // value is turned into a builder and the new value is merged on
                                // top of it. Two occurrences are combined, with the later one
                                // winning where both set a value, rather than the later one
                                // replacing the earlier.
                                if ((this.bitField0_ & 1) != 0) {
                                    drawingSubBuilder = this.nvDProps_.toBuilder();
                                }
                                this.nvDProps_ = input.I(NonVisualDrawingPropsProtos.NonVisualDrawingProps.parser(), extensionRegistry);
                                if (drawingSubBuilder != null) {
                                    drawingSubBuilder.mergeFrom(this.nvDProps_);
                                    this.nvDProps_ = drawingSubBuilder.buildPartial();
                                }
                                this.bitField0_ |= 1;
                            } else if (tag == 18) {
                                if ((this.bitField0_ & 2) != 0) {
                                    groupDrawingSubBuilder = this.nvODProps_.toBuilder();
                                }
                                this.nvODProps_ = input.I(NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.parser(), extensionRegistry);
                                if (groupDrawingSubBuilder != null) {
                                    groupDrawingSubBuilder.mergeFrom(this.nvODProps_);
                                    this.nvODProps_ = groupDrawingSubBuilder.buildPartial();
                                }
                                this.bitField0_ |= 2;
                            } else if (tag == 26) {
                                if ((this.bitField0_ & 4) != 0) {
                                    propsSubBuilder = this.nvProps_.toBuilder();
                                } else {
                                    propsSubBuilder = null;
                                }
                                this.nvProps_ = input.I(NonVisualPropsProtos.NonVisualProps.parser(), extensionRegistry);
                                if (propsSubBuilder != null) {
                                    propsSubBuilder.mergeFrom(this.nvProps_);
                                    this.nvProps_ = propsSubBuilder.buildPartial();
                                }
                                this.bitField0_ |= 4;
                            } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        throw e.l(this);
                    } catch (IOException ioException) {
                        com.google.protobuf.InvalidProtocolBufferException wrapped = new com.google.protobuf.InvalidProtocolBufferException(ioException);
                        wrapped.a = this;
                        throw wrapped;
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Normal exit: store the collected unknown fields and freeze extensions once parsing
            // is finished.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        /**
         * Returns the table shared with the builder, after passing it both the message class and
         * the Builder class.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable d = NonVisualGroupShapePropsProtos.getFieldAccessorTable();
            d.d(NonVisualGroupShapeProps.class, Builder.class);
            return d;
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Presence comes only from bit 1. A field set to an empty sub-message still counts as
         * present.
         */
        @Override
        public boolean hasNvDProps() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Never returns null: an unset field reads as the sub-type's default instance. Use
         * hasNvDProps to tell unset apart from set-to-default.
         */
        @Override
        public NonVisualDrawingPropsProtos.NonVisualDrawingProps getNvDProps() {
            NonVisualDrawingPropsProtos.NonVisualDrawingProps nonVisualDrawingProps = this.nvDProps_;
            return nonVisualDrawingProps == null ? NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance() : nonVisualDrawingProps;
        }

        /**
         * The message is immutable, so the value object itself serves as the read view.
         */
        @Override
        public NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder getNvDPropsOrBuilder() {
            NonVisualDrawingPropsProtos.NonVisualDrawingProps nonVisualDrawingProps = this.nvDProps_;
            return nonVisualDrawingProps == null ? NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance() : nonVisualDrawingProps;
        }

        @Override
        public boolean hasNvODProps() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps getNvODProps() {
            NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps nonVisualGroupShapeDrawingProps = this.nvODProps_;
            return nonVisualGroupShapeDrawingProps == null ? NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.getDefaultInstance() : nonVisualGroupShapeDrawingProps;
        }

        @Override
        public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingPropsOrBuilder getNvODPropsOrBuilder() {
            NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps nonVisualGroupShapeDrawingProps = this.nvODProps_;
            return nonVisualGroupShapeDrawingProps == null ? NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.getDefaultInstance() : nonVisualGroupShapeDrawingProps;
        }

        @Override
        public boolean hasNvProps() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public NonVisualPropsProtos.NonVisualProps getNvProps() {
            NonVisualPropsProtos.NonVisualProps nonVisualProps = this.nvProps_;
            return nonVisualProps == null ? NonVisualPropsProtos.NonVisualProps.getDefaultInstance() : nonVisualProps;
        }

        @Override
        public NonVisualPropsProtos.NonVisualPropsOrBuilder getNvPropsOrBuilder() {
            NonVisualPropsProtos.NonVisualProps nonVisualProps = this.nvProps_;
            return nonVisualProps == null ? NonVisualPropsProtos.NonVisualProps.getDefaultInstance() : nonVisualProps;
        }

        /**
         * Caches the result of isInitialized: -1 means not yet computed, 0 means false and 1 means
         * true. The check is safe to cache because the message cannot change.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * A message is initialized when every present sub-message is initialized. Absent fields
         * are never checked.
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
            // Stops at the first present sub-message that fails and caches 0. For example, with
            // nvDProps present and valid but nvODProps present and failing, the else branch stores
            // 0 and returns false.
            if (hasNvDProps() && !getNvDProps().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasNvODProps() || getNvODProps().isInitialized()) {
                if (hasNvProps() && !getNvProps().isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            } else {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        /**
         * Writes only the present fields, in field-number order 1, 2 and 3, and then the unknown
         * fields. This matches the order getSerializedSize adds up.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.L1(1, getNvDProps());
            }
            if ((this.bitField0_ & 2) != 0) {
                output.L1(2, getNvODProps());
            }
            if ((this.bitField0_ & 4) != 0) {
                output.L1(3, getNvProps());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Caches the size in memoizedSize, where -1 means not computed. The total is each present
         * field's F0 value for its field number, plus the unknown fields' size.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int fieldsSize = 0;
            if ((this.bitField0_ & 1) != 0) {
                fieldsSize = 0 + com.google.protobuf.CodedOutputStream.F0(1, getNvDProps());
            }
            if ((this.bitField0_ & 2) != 0) {
                fieldsSize += com.google.protobuf.CodedOutputStream.F0(2, getNvODProps());
            }
            if ((this.bitField0_ & 4) != 0) {
                fieldsSize += com.google.protobuf.CodedOutputStream.F0(3, getNvProps());
            }
            int totalSize = fieldsSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = totalSize;
            return totalSize;
        }

        /**
         * An object of another type is passed to super.equals. For this type, presence is compared
         * before values, so a field explicitly set to the default instance does not equal the same
         * field left unset. Unknown fields must match too.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof NonVisualGroupShapeProps)) {
                return super.equals(obj);
            }
            NonVisualGroupShapeProps other = (NonVisualGroupShapeProps) obj;
            // The presence check must come first. Without it, an unset field and one set to its
            // default would compare equal, because the getters return the same default instance
            // for both.
            if (hasNvDProps() != other.hasNvDProps()) {
                return false;
            }
            if (hasNvDProps() && !getNvDProps().equals(other.getNvDProps())) {
                return false;
            }
            if (hasNvODProps() != other.hasNvODProps()) {
                return false;
            }
            if (hasNvODProps() && !getNvODProps().equals(other.getNvODProps())) {
                return false;
            }
            if (hasNvProps() != other.hasNvProps()) {
                return false;
            }
            if ((!hasNvProps() || getNvProps().equals(other.getNvProps())) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        /**
         * Caches the result in memoizedHashCode, with 0 meaning not computed, so a hash that works
         * out to 0 is recomputed on each call. Only present fields take part, which agrees with
         * equals.
         */
        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = getDescriptor().hashCode() + 779;
            if (hasNvDProps()) {
                // Each present field runs the running hash through HashCombiner.a together with
                // its field number (1, 2 or 3) and then adds the sub-message's own hash.
                hash = HashCombiner.a(hash, 37, 1, 53) + getNvDProps().hashCode();
            }
            if (hasNvODProps()) {
                hash = HashCombiner.a(hash, 37, 2, 53) + getNvODProps().hashCode();
            }
            if (hasNvProps()) {
                hash = HashCombiner.a(hash, 37, 3, 53) + getNvProps().hashCode();
            }
            // The unknown fields are mixed in last, because equals also compares them.
            int result = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        /**
         * Every overload hands the input to PARSER, optionally with an extension registry for
         * resolving extensions, and returns a complete message.
         */
        public static NonVisualGroupShapeProps parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NonVisualGroupShapeProps parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NonVisualGroupShapeProps parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NonVisualGroupShapeProps parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NonVisualGroupShapeProps parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static NonVisualGroupShapeProps parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads go through GeneratedMessageV3's helpers, which pass a plain IOException
         * through unchanged instead of wrapping it.
         */
        public static NonVisualGroupShapeProps parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NonVisualGroupShapeProps parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Expects a length prefix before the message bytes, so several messages can share one
         * stream.
         */
        public static NonVisualGroupShapeProps parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static NonVisualGroupShapeProps parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static NonVisualGroupShapeProps parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static NonVisualGroupShapeProps parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance, and toBuilder then returns a fresh builder without
         * merging anything.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies only the prototype's present fields and its unknown fields into the new builder.
         */
        public static Builder newBuilder(NonVisualGroupShapeProps prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * For the shared default there is nothing to copy, so merging is skipped. Any other
         * message gives a new builder with this message merged in.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((ConnectionState2) null) : new Builder((ConnectionState2) null).mergeFrom(this);
        }

        /**
         * The new builder is attached to parent, so it can tell a parent builder about changes
         * when it is used as a nested field.
         */
        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent, null);
        }

        @Override
        public com.google.protobuf.Parser<NonVisualGroupShapeProps> getParserForType() {
            return PARSER;
        }

        /**
         * These static setters let buildPartial write the private fields of a message under
         * construction. Any other caller would break immutability, so they are used only during
         * building.
         */
        public static void setBitField0(NonVisualGroupShapeProps message, int bitField0) {
            message.bitField0_ = bitField0;
        }

        public static void setNvDProps4(NonVisualGroupShapeProps message, NonVisualDrawingPropsProtos.NonVisualDrawingProps nvDProps) {
            message.nvDProps_ = nvDProps;
        }

        public static void setNvODProps4(NonVisualGroupShapeProps message, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps nvODProps) {
            message.nvODProps_ = nvODProps;
        }

        public static void setNvProps4(NonVisualGroupShapeProps message, NonVisualPropsProtos.NonVisualProps nvProps) {
            message.nvProps_ = nvProps;
        }

        /**
         * Mutable counterpart of the message. Each field is held either directly in its plain
         * field or, once a nested builder has been requested, in its SingleFieldBuilderV3. The
         * plain field is set to null at that moment, so a value is never in both places.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements NonVisualGroupShapePropsOrBuilder {
            /**
             * Uses the same bit layout as the message, 1, 2 and 4. buildPartial copies these bits
             * so that presence carries over.
             */
            private int bitField0_;
            /**
             * Null until getNvDPropsFieldBuilder creates it. After that, every read and write of
             * field 1 goes through it and nvDProps_ stays null.
             */
            private com.google.protobuf.SingleFieldBuilderV3<NonVisualDrawingPropsProtos.NonVisualDrawingProps, NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder, NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder> nvDPropsBuilder_;
            private NonVisualDrawingPropsProtos.NonVisualDrawingProps nvDProps_;
            private com.google.protobuf.SingleFieldBuilderV3<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingPropsOrBuilder> nvODPropsBuilder_;
            private NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps nvODProps_;
            private com.google.protobuf.SingleFieldBuilderV3<NonVisualPropsProtos.NonVisualProps, NonVisualPropsProtos.NonVisualProps.Builder, NonVisualPropsProtos.NonVisualPropsOrBuilder> nvPropsBuilder_;
            private NonVisualPropsProtos.NonVisualProps nvProps_;

            public static final Descriptors.Descriptor getDescriptor() {
                return NonVisualGroupShapePropsProtos.getGroupShapePropsDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable d = NonVisualGroupShapePropsProtos.getFieldAccessorTable();
                d.d(NonVisualGroupShapeProps.class, Builder.class);
                return d;
            }

            /**
             * When GeneratedMessageV3.alwaysUseFieldBuilders is set, all three nested builders are
             * created straight away.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Public entry used by the message's toBuilder. The marker only picks this overload.
             */
            public Builder(ConnectionState2 marker) {
                this();
            }

            public Builder(GeneratedMessageV3.BuilderParent parent, ConnectionState2 marker) {
                this(parent);
            }

            /**
             * Only creates builders eagerly under the library flag. Otherwise field builders stay
             * lazy and each field lives in its plain field.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getNvDPropsFieldBuilder();
                    getNvODPropsFieldBuilder();
                    getNvPropsFieldBuilder();
                }
            }

            /**
             * Resets each field in whichever form holds it: the plain field becomes null, or the
             * nested builder is told to reset through c(). Then the field's presence bit is
             * cleared.
             */
            @Override
            public Builder clear() {
                super.clear();
                com.google.protobuf.SingleFieldBuilderV3<NonVisualDrawingPropsProtos.NonVisualDrawingProps, NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder, NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder> nvDPropsFieldBuilder = this.nvDPropsBuilder_;
                if (nvDPropsFieldBuilder == null) {
                    this.nvDProps_ = null;
                } else {
                    nvDPropsFieldBuilder.c();
                }
                // -2 is ~1 in two's complement, so this clears only bit 1. Likewise -3 clears bit
                // 2 and -5 clears bit 4.
                this.bitField0_ &= -2;
                com.google.protobuf.SingleFieldBuilderV3<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingPropsOrBuilder> nvODPropsFieldBuilder = this.nvODPropsBuilder_;
                if (nvODPropsFieldBuilder == null) {
                    this.nvODProps_ = null;
                } else {
                    nvODPropsFieldBuilder.c();
                }
                this.bitField0_ &= -3;
                com.google.protobuf.SingleFieldBuilderV3<NonVisualPropsProtos.NonVisualProps, NonVisualPropsProtos.NonVisualProps.Builder, NonVisualPropsProtos.NonVisualPropsOrBuilder> nvPropsFieldBuilder = this.nvPropsBuilder_;
                if (nvPropsFieldBuilder == null) {
                    this.nvProps_ = null;
                } else {
                    nvPropsFieldBuilder.c();
                }
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return NonVisualGroupShapePropsProtos.getGroupShapePropsDescriptor();
            }

            @Override
            public NonVisualGroupShapeProps getDefaultInstanceForType() {
                return NonVisualGroupShapeProps.getDefaultInstance();
            }

            /**
             * Builds the message and then checks it. If any present sub-message is not
             * initialized, it throws instead of returning, while buildPartial returns the message
             * either way.
             */
            @Override
            public NonVisualGroupShapeProps build() {
                NonVisualGroupShapeProps result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            /**
             * Copies each present field into a new message from its plain field or from its nested
             * builder's b(), then builds the message's bitField0_ from only those bits. Absent
             * fields stay null on the result and read as defaults.
             */
            @Override
            public NonVisualGroupShapeProps buildPartial() {
                NonVisualGroupShapeProps result = new NonVisualGroupShapeProps(this, (ConnectionState2) null);
                // Starts from zero and adds only the bits that were copied. For example, builder
                // bits 5 (fields 1 and 3) give a message with bits 1 | 4 = 5.
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    com.google.protobuf.SingleFieldBuilderV3<NonVisualDrawingPropsProtos.NonVisualDrawingProps, NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder, NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder> fieldBuilder = this.nvDPropsBuilder_;
                    if (fieldBuilder == null) {
                        NonVisualGroupShapeProps.setNvDProps4(result, this.nvDProps_);
                    } else {
                        NonVisualGroupShapeProps.setNvDProps4(result, fieldBuilder.b());
                    }
                    to_bitField0_ = 0 | 1;
                }
                if ((from_bitField0_ & 2) != 0) {
                    com.google.protobuf.SingleFieldBuilderV3<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingPropsOrBuilder> fieldBuilder = this.nvODPropsBuilder_;
                    if (fieldBuilder == null) {
                        NonVisualGroupShapeProps.setNvODProps4(result, this.nvODProps_);
                    } else {
                        NonVisualGroupShapeProps.setNvODProps4(result, fieldBuilder.b());
                    }
                    to_bitField0_ |= 2;
                }
                if ((from_bitField0_ & 4) != 0) {
                    com.google.protobuf.SingleFieldBuilderV3<NonVisualPropsProtos.NonVisualProps, NonVisualPropsProtos.NonVisualProps.Builder, NonVisualPropsProtos.NonVisualPropsOrBuilder> fieldBuilder = this.nvPropsBuilder_;
                    if (fieldBuilder == null) {
                        NonVisualGroupShapeProps.setNvProps4(result, this.nvProps_);
                    } else {
                        NonVisualGroupShapeProps.setNvProps4(result, fieldBuilder.b());
                    }
                    to_bitField0_ |= 4;
                }
                // The bits are set after the fields, so the result's hasX calls agree with the
                // values just copied.
                NonVisualGroupShapeProps.setBitField0(result, to_bitField0_);
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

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

            @Override
            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            /**
             * A message of this same type is merged field by field through the typed overload. Any
             * other message falls back to the superclass's descriptor-based merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof NonVisualGroupShapeProps) {
                    return mergeFrom((NonVisualGroupShapeProps) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Returns at once for the shared default. Otherwise each present sub-message is merged
             * into the matching field rather than replacing it, and the unknown fields are
             * appended.
             */
            public Builder mergeFrom(NonVisualGroupShapeProps other) {
                if (other == NonVisualGroupShapeProps.getDefaultInstance()) {
                    return this;
                }
                if (other.hasNvDProps()) {
                    mergeNvDProps(other.getNvDProps());
                }
                if (other.hasNvODProps()) {
                    mergeNvODProps(other.getNvODProps());
                }
                if (other.hasNvProps()) {
                    mergeNvProps(other.getNvProps());
                }
                // Unknown fields from other are merged in, so data this schema does not recognize
                // survives a round trip through a builder.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Same rule as the message's isInitialized, but without caching, because a builder's
             * contents can change between calls.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasNvDProps() || getNvDProps().isInitialized()) {
                    if (!hasNvODProps() || getNvODProps().isInitialized()) {
                        return !hasNvProps() || getNvProps().isInitialized();
                    }
                    return false;
                }
                return false;
            }

            /**
             * Parses a whole message from the stream and merges it into this builder. If parsing
             * fails, the value from e.b() is cast to the message type and merged when it is
             * non-null, so fields read before the error are kept, and then the exception is
             * rethrown.
             */
            @Override
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                NonVisualGroupShapeProps partialMessage = null;
                NonVisualGroupShapeProps parsedMessage;
                try {
                    try {
                        parsedMessage = NonVisualGroupShapeProps.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        partialMessage = (NonVisualGroupShapeProps) e.b();
                        throw e.o();
                    }
                } catch (Throwable th) {
                    if (partialMessage != null) {
                        mergeFrom(partialMessage);
                    }
                    throw th;
                }
                // Merging rather than replacing means fields already in the builder survive unless
                // the parsed message also sets them.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public boolean hasNvDProps() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Reads through the nested builder's f() once one exists. Otherwise it reads the plain
             * field, with null mapped to the default instance.
             */
            @Override
            public NonVisualDrawingPropsProtos.NonVisualDrawingProps getNvDProps() {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualDrawingPropsProtos.NonVisualDrawingProps, NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder, NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder> fieldBuilder = this.nvDPropsBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.f();
                }
                NonVisualDrawingPropsProtos.NonVisualDrawingProps nonVisualDrawingProps = this.nvDProps_;
                return nonVisualDrawingProps == null ? NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance() : nonVisualDrawingProps;
            }

            /**
             * Replaces the field's value and sets bit 1. Without a nested builder the value is
             * stored directly and listeners are notified. With one, the value goes to its j
             * method.
             */
            public Builder setNvDProps(NonVisualDrawingPropsProtos.NonVisualDrawingProps value) {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualDrawingPropsProtos.NonVisualDrawingProps, NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder, NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder> fieldBuilder = this.nvDPropsBuilder_;
                if (fieldBuilder == null) {
                    // Calling getClass on a null value throws NullPointerException, so null cannot
                    // be stored as a present value.
                    value.getClass();
                    this.nvDProps_ = value;
                    onChanged();
                } else {
                    fieldBuilder.j(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Stores the result of builderForValue.build(), so later changes to that builder do
             * not affect this one.
             */
            public Builder setNvDProps(NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder builderForValue) {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualDrawingPropsProtos.NonVisualDrawingProps, NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder, NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder> fieldBuilder = this.nvDPropsBuilder_;
                if (fieldBuilder == null) {
                    this.nvDProps_ = builderForValue.build();
                    onChanged();
                } else {
                    fieldBuilder.j(builderForValue.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Combines value with what is already there. If bit 1 is clear, or the current value
             * is null or the shared default, value is stored as is. Otherwise the old value is
             * copied into a new builder, value is merged on top, and the partial result is stored.
             */
            public Builder mergeNvDProps(NonVisualDrawingPropsProtos.NonVisualDrawingProps value) {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualDrawingPropsProtos.NonVisualDrawingProps, NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder, NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder> fieldBuilder = this.nvDPropsBuilder_;
                if (fieldBuilder == null) {
                    // This shortcut avoids a copy when there is nothing to merge into. For
                    // example, on a fresh builder bit 1 is clear, so value is stored unchanged.
                    if ((this.bitField0_ & 1) == 0 || this.nvDProps_ == null || this.nvDProps_ == NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance()) {
                        this.nvDProps_ = value;
                    } else {
                        this.nvDProps_ = NonVisualDrawingPropsProtos.NonVisualDrawingProps.newBuilder(this.nvDProps_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    fieldBuilder.h(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Resets the value in whichever form holds it and clears bit 1, so hasNvDProps returns
             * false afterwards.
             */
            public Builder clearNvDProps() {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualDrawingPropsProtos.NonVisualDrawingProps, NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder, NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder> fieldBuilder = this.nvDPropsBuilder_;
                if (fieldBuilder == null) {
                    this.nvDProps_ = null;
                    onChanged();
                } else {
                    fieldBuilder.c();
                }
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Bit 1 is set before the nested builder is returned, so the field counts as present
             * even if the caller never changes it. A field reached this way is written out even
             * when empty.
             */
            public NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder getNvDPropsBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return (NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder) getNvDPropsFieldBuilder().e();
            }

            @Override
            public NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder getNvDPropsOrBuilder() {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualDrawingPropsProtos.NonVisualDrawingProps, NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder, NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder> fieldBuilder = this.nvDPropsBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.g();
                }
                NonVisualDrawingPropsProtos.NonVisualDrawingProps nonVisualDrawingProps = this.nvDProps_;
                return nonVisualDrawingProps == null ? NonVisualDrawingPropsProtos.NonVisualDrawingProps.getDefaultInstance() : nonVisualDrawingProps;
            }

            /**
             * Creates the nested builder lazily, seeded with the current value or the default
             * instance, and attaches it to this builder's parent channel.
             */
            private com.google.protobuf.SingleFieldBuilderV3<NonVisualDrawingPropsProtos.NonVisualDrawingProps, NonVisualDrawingPropsProtos.NonVisualDrawingProps.Builder, NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder> getNvDPropsFieldBuilder() {
                if (this.nvDPropsBuilder_ == null) {
                    this.nvDPropsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getNvDProps(), getParentForChildren(), isClean());
                    // Cleared after seeding, because from here on the nested builder alone owns
                    // the value. Setting it to null before the constructor call would seed the
                    // builder with the default instead.
                    this.nvDProps_ = null;
                }
                return this.nvDPropsBuilder_;
            }

            @Override
            public boolean hasNvODProps() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * Field 2 follows the same two-place storage as field 1, with presence bit 2.
             */
            @Override
            public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps getNvODProps() {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingPropsOrBuilder> fieldBuilder = this.nvODPropsBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.f();
                }
                NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps nonVisualGroupShapeDrawingProps = this.nvODProps_;
                return nonVisualGroupShapeDrawingProps == null ? NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.getDefaultInstance() : nonVisualGroupShapeDrawingProps;
            }

            /**
             * Stores or forwards the value and sets bit 2. A null value throws
             * NullPointerException through getClass.
             */
            public Builder setNvODProps(NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps value) {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingPropsOrBuilder> fieldBuilder = this.nvODPropsBuilder_;
                if (fieldBuilder == null) {
                    value.getClass();
                    this.nvODProps_ = value;
                    onChanged();
                } else {
                    fieldBuilder.j(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Builds builderForValue right away and stores the result, so the caller's builder
             * stays independent of this one.
             */
            public Builder setNvODProps(NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder builderForValue) {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingPropsOrBuilder> fieldBuilder = this.nvODPropsBuilder_;
                if (fieldBuilder == null) {
                    this.nvODProps_ = builderForValue.build();
                    onChanged();
                } else {
                    fieldBuilder.j(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Stores value directly when field 2 is unset, null or the shared default. Otherwise
             * it merges value into a copy of the current one.
             */
            public Builder mergeNvODProps(NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps value) {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingPropsOrBuilder> fieldBuilder = this.nvODPropsBuilder_;
                if (fieldBuilder == null) {
                    if ((this.bitField0_ & 2) == 0 || this.nvODProps_ == null || this.nvODProps_ == NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.getDefaultInstance()) {
                        this.nvODProps_ = value;
                    } else {
                        this.nvODProps_ = NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.newBuilder(this.nvODProps_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    fieldBuilder.h(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Resets field 2 in whichever form holds it and clears bit 2, which is what the mask
             * -3 (~2) does.
             */
            public Builder clearNvODProps() {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingPropsOrBuilder> fieldBuilder = this.nvODPropsBuilder_;
                if (fieldBuilder == null) {
                    this.nvODProps_ = null;
                    onChanged();
                } else {
                    fieldBuilder.c();
                }
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Marks field 2 present before handing out its nested builder, so edits made through
             * the returned builder are kept by buildPartial.
             */
            public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder getNvODPropsBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return (NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder) getNvODPropsFieldBuilder().e();
            }

            @Override
            public NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingPropsOrBuilder getNvODPropsOrBuilder() {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingPropsOrBuilder> fieldBuilder = this.nvODPropsBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.g();
                }
                NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps nonVisualGroupShapeDrawingProps = this.nvODProps_;
                return nonVisualGroupShapeDrawingProps == null ? NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.getDefaultInstance() : nonVisualGroupShapeDrawingProps;
            }

            /**
             * Seeds the new nested builder from getNvODProps before setting the plain field to
             * null. Keep this order or the current value would be lost.
             */
            private com.google.protobuf.SingleFieldBuilderV3<NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps.Builder, NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingPropsOrBuilder> getNvODPropsFieldBuilder() {
                if (this.nvODPropsBuilder_ == null) {
                    this.nvODPropsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getNvODProps(), getParentForChildren(), isClean());
                    this.nvODProps_ = null;
                }
                return this.nvODPropsBuilder_;
            }

            @Override
            public boolean hasNvProps() {
                return (this.bitField0_ & 4) != 0;
            }

            /**
             * Field 3 uses presence bit 4 and the same storage rules as the other two fields.
             */
            @Override
            public NonVisualPropsProtos.NonVisualProps getNvProps() {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualPropsProtos.NonVisualProps, NonVisualPropsProtos.NonVisualProps.Builder, NonVisualPropsProtos.NonVisualPropsOrBuilder> fieldBuilder = this.nvPropsBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.f();
                }
                NonVisualPropsProtos.NonVisualProps nonVisualProps = this.nvProps_;
                return nonVisualProps == null ? NonVisualPropsProtos.NonVisualProps.getDefaultInstance() : nonVisualProps;
            }

            /**
             * Stores or forwards value and sets bit 4. A null value throws NullPointerException
             * through getClass.
             */
            public Builder setNvProps(NonVisualPropsProtos.NonVisualProps value) {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualPropsProtos.NonVisualProps, NonVisualPropsProtos.NonVisualProps.Builder, NonVisualPropsProtos.NonVisualPropsOrBuilder> fieldBuilder = this.nvPropsBuilder_;
                if (fieldBuilder == null) {
                    value.getClass();
                    this.nvProps_ = value;
                    onChanged();
                } else {
                    fieldBuilder.j(value);
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Stores builderForValue.build(), which is a separate object from the builder passed
             * in.
             */
            public Builder setNvProps(NonVisualPropsProtos.NonVisualProps.Builder builderForValue) {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualPropsProtos.NonVisualProps, NonVisualPropsProtos.NonVisualProps.Builder, NonVisualPropsProtos.NonVisualPropsOrBuilder> fieldBuilder = this.nvPropsBuilder_;
                if (fieldBuilder == null) {
                    this.nvProps_ = builderForValue.build();
                    onChanged();
                } else {
                    fieldBuilder.j(builderForValue.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Replaces field 3 when it is unset, null or the default. Otherwise the two values are
             * merged, with value's set fields taking priority.
             */
            public Builder mergeNvProps(NonVisualPropsProtos.NonVisualProps value) {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualPropsProtos.NonVisualProps, NonVisualPropsProtos.NonVisualProps.Builder, NonVisualPropsProtos.NonVisualPropsOrBuilder> fieldBuilder = this.nvPropsBuilder_;
                if (fieldBuilder == null) {
                    if ((this.bitField0_ & 4) == 0 || this.nvProps_ == null || this.nvProps_ == NonVisualPropsProtos.NonVisualProps.getDefaultInstance()) {
                        this.nvProps_ = value;
                    } else {
                        this.nvProps_ = NonVisualPropsProtos.NonVisualProps.newBuilder(this.nvProps_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    fieldBuilder.h(value);
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Resets field 3 and clears bit 4 with the mask -5 (~4).
             */
            public Builder clearNvProps() {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualPropsProtos.NonVisualProps, NonVisualPropsProtos.NonVisualProps.Builder, NonVisualPropsProtos.NonVisualPropsOrBuilder> fieldBuilder = this.nvPropsBuilder_;
                if (fieldBuilder == null) {
                    this.nvProps_ = null;
                    onChanged();
                } else {
                    fieldBuilder.c();
                }
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Sets bit 4 and notifies listeners before returning the nested builder, so field 3
             * stays present even if it is left empty.
             */
            public NonVisualPropsProtos.NonVisualProps.Builder getNvPropsBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return (NonVisualPropsProtos.NonVisualProps.Builder) getNvPropsFieldBuilder().e();
            }

            @Override
            public NonVisualPropsProtos.NonVisualPropsOrBuilder getNvPropsOrBuilder() {
                com.google.protobuf.SingleFieldBuilderV3<NonVisualPropsProtos.NonVisualProps, NonVisualPropsProtos.NonVisualProps.Builder, NonVisualPropsProtos.NonVisualPropsOrBuilder> fieldBuilder = this.nvPropsBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.g();
                }
                NonVisualPropsProtos.NonVisualProps nonVisualProps = this.nvProps_;
                return nonVisualProps == null ? NonVisualPropsProtos.NonVisualProps.getDefaultInstance() : nonVisualProps;
            }

            /**
             * Created on first use from the current value, after which nvProps_ stays null and all
             * access to field 3 goes through this builder.
             */
            private com.google.protobuf.SingleFieldBuilderV3<NonVisualPropsProtos.NonVisualProps, NonVisualPropsProtos.NonVisualProps.Builder, NonVisualPropsProtos.NonVisualPropsOrBuilder> getNvPropsFieldBuilder() {
                if (this.nvPropsBuilder_ == null) {
                    this.nvPropsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getNvProps(), getParentForChildren(), isClean());
                    this.nvProps_ = null;
                }
                return this.nvPropsBuilder_;
            }
        }

        /**
         * Used by the library to create new instances. It returns a new empty message, not the
         * shared default.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new NonVisualGroupShapeProps();
        }

        @Override
        public NonVisualGroupShapeProps getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Read-only view shared by the message and its builder, so code that only reads can accept
     * either. The getters never return null, and the has methods report presence.
     */
    public interface NonVisualGroupShapePropsOrBuilder extends com.google.protobuf.MessageOrBuilder {
        NonVisualDrawingPropsProtos.NonVisualDrawingProps getNvDProps();

        NonVisualDrawingPropsProtos.NonVisualDrawingPropsOrBuilder getNvDPropsOrBuilder();

        NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingProps getNvODProps();

        NonVisualGroupShapeDrawingPropsProtos.NonVisualGroupShapeDrawingPropsOrBuilder getNvODPropsOrBuilder();

        NonVisualPropsProtos.NonVisualProps getNvProps();

        NonVisualPropsProtos.NonVisualPropsOrBuilder getNvPropsOrBuilder();

        boolean hasNvDProps();

        boolean hasNvODProps();

        boolean hasNvProps();
    }
}
