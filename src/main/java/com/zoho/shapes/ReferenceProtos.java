/*
 * Defines a protocol buffer message with three fields, each with its own presence flag: a Ref enum
 * value (THEME, THEMEINDEX or CUSTOM), a nested ColorProtos.Color and an int32 index. The message
 * comes with its Builder and the enum. The outer class builds the file descriptor during static
 * initialization, and the message, builder and enum all reach their descriptors and accessor table
 * through it. Bytes enter through PARSER, which runs the stream constructor to fill the fields and
 * their presence bits; writeTo, getSerializedSize, equals and hashCode then consult the same bits.
 * New messages are assembled in a Builder, whose buildPartial copies fields and bits into a fresh
 * message that is not changed afterwards.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractParser;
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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.ProtoExtensionsProtos;
import qa.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the file-level descriptor state shared by Reference, its Builder and its Ref enum; the
 * constructor is private, so the class is used only through its static members.
 */
public final class ReferenceProtos {

    /**
     * Built once when the class is initialized, with the ColorProtos and ProtoExtensionsProtos
     * descriptors as dependencies so the nested Color field type resolves. The static fields below
     * read it during their own initialization, so it must stay declared first in textual order.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""},
            new Descriptors.FileDescriptor[]{ColorProtos.getDescriptor(), ProtoExtensionsProtos.descriptor});

    /**
     * Registers nothing; the ExtensionRegistry overload below delegates here.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Upcasts so both registry kinds share the single empty implementation.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    private ReferenceProtos() {
    }

    /**
     * Used by Reference, its Builder and the Ref enum to reach the message descriptor.
     */
    public static Descriptors.Descriptor getReferenceDescriptor() {
        return internal_static_com_zoho_shapes_Reference_descriptor;
    }

    /**
     * Takes the first message type of the file descriptor; it depends on descriptor having been
     * initialized earlier in textual order, otherwise getDescriptor would return null here.
     */
    private final static Descriptors.Descriptor internal_static_com_zoho_shapes_Reference_descriptor = getDescriptor().getMessageTypes().get(0);

    public static GeneratedMessageV3.FieldAccessorTable getReferenceFieldAccessorTable() {
        return internal_static_com_zoho_shapes_Reference_fieldAccessorTable;
    }

    /**
     * Maps the descriptor's fields to reflective accessors by name; the table is bound to the
     * concrete classes lazily, through ensureFieldAccessorsInitialized.
     */
    private final static GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Reference_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_Reference_descriptor, new String[]{"Ref", "Color", "Index", "Ref", "Color", "Index"});

    static {
        // Rebuilds the file descriptor against a registry holding the ProtoExtensionsProtos
        // extension, so options that use that extension are resolved as extension fields instead
        // of being kept as unknown fields.
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(ProtoExtensionsProtos.extension);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        ColorProtos.getDescriptor();
        Descriptors.FileDescriptor extensionsDescriptor = ProtoExtensionsProtos.descriptor;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Read-only view shared by Reference and Reference.Builder, so callers can read a built
     * message or a builder in progress through one type. Each has method reports the presence bit,
     * independent of the stored value.
     */
    public interface ReferenceOrBuilder extends MessageOrBuilder {

        boolean hasRef();

        Reference.Ref getRef();

        int getRefValue();

        boolean hasColor();

        ColorProtos.Color getColor();

        ColorProtos.ColorOrBuilder getColorOrBuilder();

        boolean hasIndex();

        int getIndex();
    }

    /**
     * Immutable once built: fields are assigned only by the constructors and by
     * Builder.buildPartial before the instance is returned. Presence of ref, color and index is
     * tracked by bits 1, 2 and 4 of bitField0_.
     */
    public final static class Reference extends GeneratedMessageV3 implements ReferenceOrBuilder {
        /**
         * Used only by Builder.buildPartial, which fills the fields and the presence bits right
         * after this call.
         */
        private Reference(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Used for DEFAULT_INSTANCE, newInstance and the start of parsing; all presence bits stay
         * clear, so every getter returns its zero or default value.
         */
        private Reference() {
            this.ref_ = 0;
        }

        /**
         * Called by the protobuf runtime to create blank instances; the parameter only selects
         * this overload.
         */
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Reference();
        }

        /**
         * Holds fields whose tags the parsing loop did not recognize; writeTo writes them back
         * out, and equals and hashCode include them.
         */
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tag and value pairs until the end of input, setting each field and its presence
         * bit. If the same field appears twice, the later value wins for ref and index, while
         * color is merged.
         */
        private Reference(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // Throws NullPointerException right away if no registry is passed, before any input is
            // read.
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by three, ORed with the wire type;
                    // readTag returns 0 at end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        // 8 is field 1 << 3 | wire type 0 (varint). The raw number is stored even
                        // if Ref has no constant for it, so getRef reports UNRECOGNIZED while
                        // getRefValue keeps the number.
                        case 8: {
                            int rawValue = input.readEnum();
                            bitField0_ |= 1;
                            ref_ = rawValue;
                            break;
                        }
                        // 18 is field 2 << 3 | wire type 2 (length-delimited). When a color was
                        // already read, the new one is merged on top of it, so fields set only in
                        // the first occurrence survive.
                        case 18: {
                            ColorProtos.Color.Builder subBuilder = null;
                            if ((bitField0_ & 2) != 0) {
                                subBuilder = this.color_.toBuilder();
                            }
                            this.color_ = input.readMessage(ColorProtos.Color.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.color_);
                                this.color_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 2;
                            break;
                        }
                        // 24 is field 3 << 3 | wire type 0; the value is read as a signed 32-bit
                        // varint.
                        case 24: {
                            bitField0_ |= 4;
                            index_ = input.readInt32();
                            break;
                        }
                        // Unrecognized tags go into unknownFieldsBuilder; parseUnknownField
                        // returns false for an end-group tag, which ends the loop.
                        default: {
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so callers such as Builder.mergeFrom can
                // still recover what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped, so the constructor throws only
                // InvalidProtocolBufferException.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even a partial message carries the unknown
                // fields read so far.
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }

        }

        public final static Descriptors.Descriptor getDescriptor() {
            return ReferenceProtos.getReferenceDescriptor();
        }

        /**
         * Lazily binds the shared accessor table to this class and its Builder for reflective
         * field access.
         */
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ReferenceProtos.getReferenceFieldAccessorTable().ensureFieldAccessorsInitialized(Reference.class, ReferenceProtos.Reference.Builder.class);
        }

        public int getRefValue() {
            return this.ref_;
        }

        /**
         * Maps the stored number to a constant; a number with no constant, such as 5, gives
         * UNRECOGNIZED rather than null.
         */
        public Ref getRef() {
            Ref ref = Ref.valueOf(this.ref_);
            return ref == null ? Ref.UNRECOGNIZED : ref;
        }

        public boolean hasColor() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Never returns null: an absent color reads as Color's default instance, so use hasColor
         * to tell unset from default.
         */
        public ColorProtos.Color getColor() {
            return this.color_ == null ? ColorProtos.Color.getDefaultInstance() : this.color_;
        }

        public ColorProtos.ColorOrBuilder getColorOrBuilder() {
            return this.color_ == null ? ColorProtos.Color.getDefaultInstance() : this.color_;
        }

        public boolean hasIndex() {
            return (this.bitField0_ & 4) != 0;
        }

        public int getIndex() {
            return this.index_;
        }

        @Override
        public boolean hasRef() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Caches the result in memoizedIsInitialized, where -1 means not yet checked, 0 false and
         * 1 true. Only a present color can make the result false, since ref and index are not
         * checked.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (this.hasColor() && !this.getColor().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes only fields whose presence bit is set, in field-number order 1, 2, 3, then the
         * unknown fields, so an unset field costs no bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.ref_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeMessage(2, this.getColor());
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(3, this.index_);
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * Sums the sizes of the same present fields that writeTo emits and caches the total in
         * memoizedSize, where -1 means not yet computed. The cache stays valid because the message
         * does not change after construction.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                // For example, ref = 2 takes one tag byte and one value byte, adding 2 to the
                // size.
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeEnumSize(1, this.ref_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeMessageSize(2, this.getColor());
                }

                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputStream.computeInt32Size(3, this.index_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Two messages are equal only when each field has the same presence and, where present,
         * the same value, and their unknown fields are equal. Ref is compared as a raw number, so
         * two unrecognized values compare by number.
         */
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Reference)) {
                // Objects that are not a Reference fall back to the base class comparison.
                return super.equals(obj);
            } else {
                Reference other = (Reference) obj;
                if (this.hasRef() != other.hasRef()) {
                    return false;
                } else if (this.hasRef() && this.ref_ != other.ref_) {
                    return false;
                } else if (this.hasColor() != other.hasColor()) {
                    return false;
                } else if (this.hasColor() && !this.getColor().equals(other.getColor())) {
                    return false;
                } else if (this.hasIndex() != other.hasIndex()) {
                    return false;
                } else if (this.hasIndex() && this.getIndex() != other.getIndex()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        /**
         * Caches the result in memoizedHashCode; 0 is treated as not yet computed, so a hash that
         * comes out as 0 is recomputed on each call.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                // Seeds with the descriptor's hash; each present field then adds its field number
                // (1, 2 or 3) and value through HashCombiner.combine, so absent fields leave the
                // hash untouched.
                int hash = 779 + getDescriptor().hashCode();
                if (this.hasRef()) {
                    hash = HashCombiner.combine(hash, 37, 1, 53) + this.ref_;
                }

                if (this.hasColor()) {
                    hash = HashCombiner.combine(hash, 37, 2, 53) + this.getColor().hashCode();
                }

                if (this.hasIndex()) {
                    hash = HashCombiner.combine(hash, 37, 3, 53) + this.getIndex();
                }

                // Unknown fields are folded in last, matching their role in equals.
                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * Every parseFrom overload delegates to PARSER, which builds through the stream
         * constructor and then checks isInitialized; malformed data surfaces as
         * InvalidProtocolBufferException.
         */
        public static Reference parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.zoho.shapes.ReferenceProtos.Reference parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.zoho.shapes.ReferenceProtos.Reference parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.zoho.shapes.ReferenceProtos.Reference parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.zoho.shapes.ReferenceProtos.Reference parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.zoho.shapes.ReferenceProtos.Reference parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The InputStream forms go through parseWithIOException, so stream errors surface as
         * IOException instead of being wrapped.
         */
        public static com.zoho.shapes.ReferenceProtos.Reference parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }


        public static com.zoho.shapes.ReferenceProtos.Reference parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and parses only that many bytes, so several messages
         * can share one stream; returns null when the stream is already at its end.
         */
        public static com.zoho.shapes.ReferenceProtos.Reference parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static com.zoho.shapes.ReferenceProtos.Reference parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static com.zoho.shapes.ReferenceProtos.Reference parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static com.zoho.shapes.ReferenceProtos.Reference parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Reference.Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Starts from the default instance, which toBuilder turns into an empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(com.zoho.shapes.ReferenceProtos.Reference prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance gets a fresh Builder without a merge; any other message is copied
         * in through mergeFrom(Reference).
         */
        public Reference.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Reference.Builder() : (new Reference.Builder()).mergeFrom(this);
        }

        /**
         * Used when this message is nested in another builder, so that changes here notify the
         * parent.
         */
        public Reference.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Reference.Builder(parent);
        }

        public static Reference getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Reference> parser() {
            return PARSER;
        }

        public Parser<Reference> getParserForType() {
            return PARSER;
        }

        public Reference getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Presence bits: 1 for ref, 2 for color, 4 for index.
         */
        private int bitField0_;
        public static final int REF_FIELD_NUMBER = 1;
        /**
         * Raw enum number, kept even when Ref has no constant for it.
         */
        private int ref_;
        public static final int COLOR_FIELD_NUMBER = 2;
        /**
         * Null when unset; the getters substitute Color's default instance.
         */
        private ColorProtos.Color color_;
        public static final int INDEX_FIELD_NUMBER = 3;
        private int index_;
        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;
        private static final Reference DEFAULT_INSTANCE;
        private static final Parser<Reference> PARSER;

        static {
            // DEFAULT_INSTANCE is created before PARSER and has no fields set;
            // mergeFrom(Reference) and toBuilder compare against it by identity.
            DEFAULT_INSTANCE = new Reference();
            // parsePartialFrom skips the initialization check; the parseFrom methods inherited
            // from AbstractParser add it.
            PARSER = new AbstractParser<Reference>() {
                @Override
                public Reference parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Reference(input, extensionRegistry);
                }
            };
        }

        /**
         * Each constant carries its wire number; UNRECOGNIZED has no real number, so getNumber and
         * getValueDescriptor throw for it.
         */
        public enum Ref implements ProtocolMessageEnum {
            THEME(0),
            THEMEINDEX(1),
            CUSTOM(2),
            UNRECOGNIZED(-1);

            public static final int THEME_VALUE = 0;
            public static final int THEMEINDEX_VALUE = 1;
            public static final int CUSTOM_VALUE = 2;
            private static final Internal.EnumLiteMap<com.zoho.shapes.ReferenceProtos.Reference.Ref> internalValueMap = new Internal.EnumLiteMap<com.zoho.shapes.ReferenceProtos.Reference.Ref>() {
                public com.zoho.shapes.ReferenceProtos.Reference.Ref findValueByNumber(int number) {
                    return com.zoho.shapes.ReferenceProtos.Reference.Ref.forNumber(number);
                }
            };
            /**
             * Cached copy of values(), so valueOf(EnumValueDescriptor) indexes into it without
             * allocating a new array on each call.
             */
            private static final com.zoho.shapes.ReferenceProtos.Reference.Ref[] VALUES = values();
            private final int value;

            @Deprecated
            public static com.zoho.shapes.ReferenceProtos.Reference.Ref valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Throws for UNRECOGNIZED so that -1 is never taken for a real number; Builder.setRef
             * stores the value returned here.
             */
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                } else {
                    return this.value;
                }
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
                } else {
                    // Relies on the constant order THEME, THEMEINDEX, CUSTOM matching the
                    // descriptor's value order, so reordering the constants would return the wrong
                    // descriptor.
                    return getDescriptor().getValues().get(this.ordinal());
                }
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public final static Descriptors.EnumDescriptor getDescriptor() {
                return com.zoho.shapes.ReferenceProtos.Reference.getDescriptor().getEnumTypes().get(0);
            }

            public static com.zoho.shapes.ReferenceProtos.Reference.Ref valueOf(Descriptors.EnumValueDescriptor valueDescriptor) {
                if (valueDescriptor.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else {
                   // Index -1 maps to UNRECOGNIZED; otherwise the descriptor index picks the
                   // constant in declaration order, so index 2 gives CUSTOM.
                   return valueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[valueDescriptor.getIndex()];
                }
            }

            private Ref(final int value) {
                this.value = value;
            }

            /**
             * Returns null, not UNRECOGNIZED, for unknown numbers; the message and builder getters
             * turn that null into UNRECOGNIZED. The deprecated valueOf(int) delegates here.
             */
            public static com.zoho.shapes.ReferenceProtos.Reference.Ref forNumber(int value) {
                switch(value) {
                    case 0:
                        return THEME;
                    case 1:
                        return THEMEINDEX;
                    case 2:
                        return CUSTOM;
                    default:
                        return null;
                }
            }

            /**
             * Lets the runtime look up constants by number through forNumber.
             */
            public static Internal.EnumLiteMap<com.zoho.shapes.ReferenceProtos.Reference.Ref> internalGetValueMap() {
                return internalValueMap;
            }

        }

        /**
         * Mutable counterpart of Reference, with its own presence bits in the same layout. The
         * color is held either directly in color_ or, once a nested builder has been requested, in
         * colorBuilder_; getColorFieldBuilder moves it from the first to the second.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Reference.Builder> implements ReferenceOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return ReferenceProtos.getReferenceDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ReferenceProtos.getReferenceFieldAccessorTable().ensureFieldAccessorsInitialized(Reference.class, ReferenceProtos.Reference.Builder.class);
            }

            /**
             * Top-level builder with no parent; ref starts at 0 (THEME), but its presence bit is
             * clear.
             */
            private Builder() {
                this.ref_ = 0;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            /**
             * When the runtime flag alwaysUseFieldBuilders is set, the nested color builder is
             * created up front instead of on first use.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getColorFieldBuilder();
                }

            }

            /**
             * Resets each field and clears its bit. -2, -3 and -5 are the complements of 1, 2 and
             * 4, so bitField0_ = 7 becomes 6, then 4, then 0. A live colorBuilder_ is cleared
             * rather than dropped.
             */
            public Reference.Builder clear() {
                super.clear();
                this.ref_ = 0;
                this.bitField0_ &= -2;
                if (this.colorBuilder_ == null) {
                    this.color_ = null;
                } else {
                    this.colorBuilder_.clear();
                }

                this.bitField0_ &= -3;
                this.index_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ReferenceProtos.getReferenceDescriptor();
            }

            public Reference getDefaultInstanceForType() {
                return Reference.getDefaultInstance();
            }

            /**
             * Like buildPartial, but throws when isInitialized fails, which here can only come
             * from a present but uninitialized color.
             */
            public Reference build() {
                Reference result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies the fields into a new message and carries the presence bits over one by one.
             * ref_ is copied even when its bit is clear; in that case it holds 0, since every path
             * that clears the bit also resets it. The builder stays usable afterwards.
             */
            public Reference buildPartial() {
                Reference result = new Reference(this);
                int fromBitField0 = this.bitField0_;
                int toBitField0 = 0;
                if ((fromBitField0 & 1) != 0) {
                    toBitField0 |= 1;
                }
                result.ref_ = this.ref_;
                if ((fromBitField0 & 2) != 0) {
                    if (this.colorBuilder_ == null) {
                        result.color_ = this.color_;
                    } else {
                        // A nested builder is built here, so its current state is frozen into the
                        // result.
                        result.color_ = this.colorBuilder_.build();
                    }

                    toBitField0 |= 2;
                }

                if ((fromBitField0 & 4) != 0) {
                    result.index_ = this.index_;
                    toBitField0 |= 4;
                }

                result.bitField0_ = toBitField0;
                // Marks the builder clean, so the next change notifies a parent builder, if there
                // is one.
                this.onBuilt();
                return result;
            }

            public Reference.Builder clone() {
                return super.clone();
            }

            public Reference.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Reference.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Reference.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Reference.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Reference.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public final Reference.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Reference.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            /**
             * Messages of this type take the typed path; others go through the base class's
             * reflective field-by-field merge.
             */
            public Reference.Builder mergeFrom(Message other) {
                if (other instanceof com.zoho.shapes.ReferenceProtos.Reference) {
                    return this.mergeFrom((com.zoho.shapes.ReferenceProtos.Reference) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies only the fields present in other: ref and index overwrite, color merges field
             * by field, and unknown fields are merged in. Merging the default instance returns at
             * once.
             */
            public Reference.Builder mergeFrom(Reference other) {
                if (other == DEFAULT_INSTANCE) {
                    return this;
                } else {
                    if (other.hasRef()) {
                        this.setRef(other.getRef());
                    }

                    if (other.hasColor()) {
                        this.mergeColor(other.getColor());
                    }

                    if (other.hasIndex()) {
                        this.setIndex(other.getIndex());
                    }

                    // onChanged lets a parent builder learn that this builder was modified.
                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Unlike the message's check, this one is not cached, since the builder can still
             * change.
             */
            public final boolean isInitialized() {
                return !this.hasColor() || this.getColor().isInitialized();
            }

            /**
             * Parses a whole message from the stream and merges it in. On a parse error, the
             * partly read message is still merged in the finally block before the error is
             * rethrown, so this builder may hold some fields after a failure.
             */
            public Reference.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Reference parsedMessage = null;

                try {
                    parsedMessage = (Reference) Reference.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Reference) e.getUnfinishedMessage();
                    // unwrapIOException rethrows an underlying IOException as itself where there
                    // is one.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public int getRefValue() {
                return this.ref_;
            }

            /**
             * Stores any number, including one that Ref has no constant for, and marks ref
             * present.
             */
            public Reference.Builder setRefValue(int value) {
                this.ref_ = value;
                this.bitField0_ |= 1;
                this.onChanged();
                return this;
            }

            public boolean hasRef() {
                return (this.bitField0_ & 1) != 0;
            }

            public Reference.Ref getRef() {
                Reference.Ref ref = Reference.Ref.valueOf(this.ref_);
                return ref == null ? Reference.Ref.UNRECOGNIZED : ref;
            }

            /**
             * throw null raises NullPointerException, so a null ref is rejected before the builder
             * changes.
             */
            public Reference.Builder setRef(Reference.Ref value) {
                if (value == null) {
                    throw null;
                } else {
                    this.bitField0_ |= 1;
                    this.ref_ = value.getNumber();
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Clears the presence bit and resets the value to 0, so buildPartial copies a zero
             * value.
             */
            public Reference.Builder clearRef() {
                this.bitField0_ &= -2;
                this.ref_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasColor() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * Reads from colorBuilder_ once one exists; otherwise reads color_, substituting the
             * default instance when it is unset.
             */
            public ColorProtos.Color getColor() {
                if (this.colorBuilder_ == null) {
                    return this.color_ == null ? ColorProtos.Color.getDefaultInstance() : this.color_;
                } else {
                    return (ColorProtos.Color) this.colorBuilder_.getMessage();
                }
            }

            /**
             * Replaces the color outright in whichever storage mode is active and marks it
             * present; in direct mode a null value throws NullPointerException.
             */
            public com.zoho.shapes.ReferenceProtos.Reference.Builder setColor(ColorProtos.Color value) {
                if (this.colorBuilder_ == null) {
                    if (value == null) {
                        throw null;
                    }

                    this.color_ = value;
                    this.onChanged();
                } else {
                    this.colorBuilder_.setMessage(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Builds the given builder first, so build's initialization check applies to the value
             * being stored.
             */
            public com.zoho.shapes.ReferenceProtos.Reference.Builder setColor(ColorProtos.Color.Builder builderForValue) {
                if (this.colorBuilder_ == null) {
                    this.color_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.colorBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Merges into any existing color instead of replacing it, and marks color present.
             */
            public com.zoho.shapes.ReferenceProtos.Reference.Builder mergeColor(ColorProtos.Color value) {
                if (this.colorBuilder_ == null) {
                    // Only a present, non-null, non-default color is merged field by field;
                    // otherwise value is stored as is, avoiding a copy when there is nothing to
                    // merge into.
                    if ((this.bitField0_ & 2) != 0 && this.color_ != null && this.color_ != ColorProtos.Color.getDefaultInstance()) {
                        this.color_ = ColorProtos.Color.newBuilder(this.color_).mergeFrom(value).buildPartial();
                    } else {
                        this.color_ = value;
                    }

                    this.onChanged();
                } else {
                    this.colorBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Clears the color in whichever mode is active; an existing SingleFieldBuilderV3 is
             * kept and cleared rather than set to null.
             */
            public com.zoho.shapes.ReferenceProtos.Reference.Builder clearColor() {
                if (this.colorBuilder_ == null) {
                    this.color_ = null;
                    this.onChanged();
                } else {
                    this.colorBuilder_.clear();
                }

                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Marks color present before returning, so obtaining the builder counts as setting the
             * field even if nothing is then changed.
             */
            public ColorProtos.Color.Builder getColorBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return (ColorProtos.Color.Builder) this.getColorFieldBuilder().getBuilder();
            }

            /**
             * Does not force a nested builder: returns the nested builder's current view if one
             * exists, otherwise the stored or default color.
             */
            public ColorProtos.ColorOrBuilder getColorOrBuilder() {
                if (this.colorBuilder_ != null) {
                    return (ColorProtos.ColorOrBuilder) this.colorBuilder_.getMessageOrBuilder();
                } else {
                    return this.color_ == null ? ColorProtos.Color.getDefaultInstance() : this.color_;
                }
            }

            /**
             * Switches to nested-builder mode on first use. The current color, or the default,
             * seeds the SingleFieldBuilderV3, and color_ is nulled so the value lives in only one
             * place.
             */
            private SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> getColorFieldBuilder() {
                if (this.colorBuilder_ == null) {
                    // The parent link and the isClean state let changes made through the nested
                    // builder mark this builder as changed.
                    this.colorBuilder_ = new SingleFieldBuilderV3<>(this.getColor(), this.getParentForChildren(), this.isClean());
                    this.color_ = null;
                }
                return this.colorBuilder_;
            }

            public boolean hasIndex() {
                return (this.bitField0_ & 4) != 0;
            }

            public int getIndex() {
                return this.index_;
            }

            /**
             * Any int32 is accepted; a negative one serializes as a ten-byte varint.
             */
            public com.zoho.shapes.ReferenceProtos.Reference.Builder setIndex(int value) {
                this.bitField0_ |= 4;
                this.index_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Clearing the bit makes hasIndex false, and buildPartial then leaves the index unset
             * in the result.
             */
            public com.zoho.shapes.ReferenceProtos.Reference.Builder clearIndex() {
                this.bitField0_ &= -5;
                this.index_ = 0;
                this.onChanged();
                return this;
            }

            /**
             * Same bit layout as the message: 1 for ref, 2 for color, 4 for index; buildPartial
             * copies it bit by bit.
             */
            private int bitField0_;
            private int ref_;
            private ColorProtos.Color color_;
            /**
             * Null until getColorFieldBuilder runs; from then on color_ stays null and this field
             * holds the color.
             */
            private SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder_;
            private int index_;
        }
    }
}
