/*
 * Defines the protobuf message types for a smart modifier and the static descriptor state they
 * share. SmartModifier holds an int32 index, a nested SmartModifierValue and an AnimateThyself
 * message. SmartModifierValue holds a ModifierValueType enum and optional ModifierOptions (a float
 * minimum and maximum), NumberValue (a NumberValueType and a float) and DateTimeModifierValue
 * messages. The outer class's static blocks build the file descriptor and resolve each message's
 * descriptor and reflection table by position; every nested class reads them through static
 * getters. Data comes in through the parseFrom overloads, which run each class's parsing
 * constructor via PARSER, or through a Builder, whose buildPartial copies values and presence bits
 * into an immutable message that writeTo, equals and hashCode then read.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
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
import com.zoho.common.DateTimeModifierValueProtos;
import com.zoho.common.ProtoExtensionsProtos;

import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Namespace class for the shared descriptors and the nested message types. The private constructor
 * below means it is never instantiated.
 */
public final class SmartModifierProtos {

    /*Static Variables*/
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_SmartModifier_descriptor;
    /**
     * Each Descriptor here is paired with a FieldAccessorTable that maps field names to reflective
     * accessors. All of them are final and assigned exactly once, in the second static block.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_SmartModifier_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_ModifierOptions_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_ModifierOptions_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_NumberValue_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_NumberValue_fieldAccessorTable;
    /**
     * File-level descriptor. It must be assigned before the second static block runs, because that
     * block reads it through getDescriptor().
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized descriptor data for this file, decoded below together with the dependency
        // descriptors.
        String[] internalDescriptorData = { "" };
        // Calling getDescriptor() on AnimateThyselfProtos and DateTimeModifierValueProtos, and
        // reading ProtoExtensionsProtos.descriptor, forces those classes to initialize before this
        // file's descriptor is linked against them.
        Descriptors.FileDescriptor[] internalDescriptorAssigner = { AnimateThyselfProtos.getDescriptor(),
                DateTimeModifierValueProtos.getDescriptor(), ProtoExtensionsProtos.descriptor };
        // Parses the descriptor data and links it to the dependencies. A failure here surfaces
        // during class initialization, and then no type in this file can be used.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(internalDescriptorData,
                internalDescriptorAssigner);
    }

    // Resolves the message descriptors and their field accessor tables.
    static {
        // Runs after the block above because Java executes static initializers in source order,
        // and getDescriptor() must already return the built file descriptor at this point.
        String[] internalFieldTitles;
        // Message types are fetched by position. Index 0 of the file is SmartModifier, and
        // positions within getNestedTypes() select the nested messages, so these indexes must
        // follow the declaration order in the descriptor.
        internal_static_com_zoho_shapes_SmartModifier_descriptor = getDescriptor().getMessageTypes().get(0);
        internalFieldTitles = new String[] { "ModiferIndex", "Value", "SelfAnimate", "ModiferIndex", "Value", "SelfAnimate" };
        // The accessor table takes the descriptor plus camel-case field names. When first
        // initialized, it uses those names to find the matching get, set and has methods by
        // reflection.
        internal_static_com_zoho_shapes_SmartModifier_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_SmartModifier_descriptor, internalFieldTitles);
        // SmartModifierValue is read as the first nested type of SmartModifier.
        internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_descriptor =
                internal_static_com_zoho_shapes_SmartModifier_descriptor.getNestedTypes().get(0);
        internalFieldTitles = new String[] { "Type", "Options", "Number", "Datetime", "Type", "Options", "Number", "Datetime" };
        internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_descriptor, internalFieldTitles);
        // ModifierOptions and NumberValue are read as nested types 0 and 1 of SmartModifierValue.
        // Swapping them in the descriptor would bind each class to the other's fields.
        internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_ModifierOptions_descriptor =
                internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_descriptor.getNestedTypes().get(0);
        internalFieldTitles = new String[] { "Minimum", "Maximum", "Minimum", "Maximum" };
        internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_ModifierOptions_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_ModifierOptions_descriptor, internalFieldTitles);
        internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_NumberValue_descriptor =
                internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_descriptor.getNestedTypes().get(1);
        internalFieldTitles = new String[] { "Type", "Value", "Type", "Value" };
        internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_NumberValue_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_NumberValue_descriptor, internalFieldTitles);
        // A registry holding ProtoExtensionsProtos.protoExtension is passed to
        // internalUpdateFileDescriptor. Options in this file that use that extension can then be
        // read as typed extension values instead of staying unknown.
        ExtensionRegistry extRegistry = ExtensionRegistry.newInstance();
        extRegistry.add(ProtoExtensionsProtos.protoExtension);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, extRegistry);
        AnimateThyselfProtos.getDescriptor();
        Descriptors.FileDescriptor dateTimeDescriptor = DateTimeModifierValueProtos.descriptor;
        Descriptors.FileDescriptor extensionsDescriptor = ProtoExtensionsProtos.descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {

    }

    /**
     * Forwards the full registry to the lite overload, whose body is empty, so nothing is added.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Private constructor: the class is only a holder for static members and nested types.
     */
    private SmartModifierProtos() {

    }

    /**
     * These getters expose the descriptors and accessor tables resolved in the static block. The
     * nested classes call them from getDescriptor() and internalGetFieldAccessorTable() instead of
     * reading the private fields directly.
     */
    public static Descriptors.Descriptor getModifierOptionsDescriptor() {
        return internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_ModifierOptions_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getModifierOptionsFieldAccessorTable() {
        return internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_ModifierOptions_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getNumberValueDescriptor() {
        return internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_NumberValue_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getNumberValueFieldAccessorTable() {
        return internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_NumberValue_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getSmartModifierValueDescriptor() {
        return internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getSmartModifierValueFieldAccessorTable() {
        return internal_static_com_zoho_shapes_SmartModifier_SmartModifierValue_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getSmartModifierDescriptor() {
        return internal_static_com_zoho_shapes_SmartModifier_descriptor;
    }

    /**
     * Returns the file descriptor built in the first static block. The second static block also
     * reaches the message types through this method.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getSmartModifierFieldAccessorTable() {
        return internal_static_com_zoho_shapes_SmartModifier_fieldAccessorTable;
    }

    /**
     * Immutable message with three optional fields: modiferIndex (int32, field 1), value
     * (SmartModifierValue, field 2) and selfAnimate (AnimateThyself, field 3). Presence is tracked
     * by bits 1, 2 and 4 of bitField0_, so an unset field is distinct from one set to its default.
     * Instances come only from the parsing constructor, a Builder, or the default instance.
     */
    public static final class SmartModifier extends GeneratedMessageV3 implements SmartModifierOrBuilder {
        /**
         * Field numbers on the wire. A tag is the field number shifted left three bits, ORed with
         * the wire type; for example, field 2 as a length-delimited message gives (2 << 3) | 2 =
         * 18.
         */
        public static final int MODIFERINDEX_FIELD_NUMBER = 1;
        public static final int SELFANIMATE_FIELD_NUMBER = 3;
        public static final int VALUE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty message with all presence bits clear and the message fields null, so its
         * getters fall back to defaults. toBuilder and the merge methods compare against it by
         * identity to skip work.
         */
        private static final SmartModifier DEFAULT_INSTANCE = new SmartModifier();
        /**
         * Parser behind every static parseFrom overload. parsePartialFrom only runs the parsing
         * constructor; the library's parseFrom then calls isInitialized on the result, which
         * always passes for this type.
         */
        private static final Parser<SmartModifier> PARSER = new AbstractParser<SmartModifier>() {
            @Override
            public SmartModifier parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SmartModifier(input, extensionRegistry);
            }
        };
        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means initialized. Nothing in
         * the class ever stores 0.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Null until the field is parsed or built. Until then, getSelfAnimate returns the
         * AnimateThyself default instance.
         */
        private AnimateThyselfProtos.AnimateThyself selfAnimate_;
        /**
         * Presence bits: 1 for modiferIndex, 2 for value, 4 for selfAnimate. They are written only
         * by the parsing constructor and by Builder.buildPartial.
         */
        private int bitField0_;
        private SmartModifierValue value_;
        private int modiferIndex_;

        /**
         * Returns a new empty builder, because toBuilder on the default instance skips the merge
         * step.
         */
        public static SmartModifier.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, so several
         * messages can follow each other in one stream. Returns null if the stream is already at
         * its end.
         */
        public static SmartModifier parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        /**
         * Parses the buffer's remaining bytes as one complete message. Malformed data throws
         * InvalidProtocolBufferException.
         */
        public static SmartModifier parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Starts from an empty builder and merges the prototype into it. Set scalars are copied
         * and set message fields are merged, so the builder holds an editable copy while the
         * prototype stays unchanged.
         */
        public static SmartModifier.Builder newBuilder(SmartModifier prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Same as the overload above, but the registry is passed down to the nested readMessage
         * calls for extension lookup.
         */
        public static SmartModifier parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Used by Builder.buildPartial. The base constructor takes the builder's unknown fields,
         * and buildPartial then copies the field values and presence bits in.
         */
        private SmartModifier(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Delimited read as above, with a registry passed to nested parsing.
         */
        public static SmartModifier parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Parses the whole ByteString as a single message.
         */
        public static SmartModifier parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        @Override
        public SmartModifier getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The default instance has nothing to copy, so it gets a bare builder. Any other instance
         * is merged into a new builder, and the message itself is left unchanged.
         */
        @Override
        public SmartModifier.Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new SmartModifier.Builder();
            }
            return new SmartModifier.Builder().mergeFrom(this);
        }

        /**
         * ByteString parse with a registry for nested extension lookup.
         */
        public static SmartModifier parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Ignores this instance's contents and returns an empty builder.
         */
        @Override
        public SmartModifier.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Used for DEFAULT_INSTANCE, for newInstance, and as the first step of the parsing
         * constructor. Every field stays zero or null and all bits stay clear.
         */
        private SmartModifier() {}

        /**
         * Parses a byte array holding exactly one message, with no length prefix.
         */
        public static SmartModifier parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Creates a builder attached to a parent builder, so edits made to it call onChanged on
         * the parent. The library uses this for nested field builders.
         */
        @Override
        public SmartModifier.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new SmartModifier.Builder(parent);
        }

        /**
         * Byte-array parse with a registry for nested extension lookup.
         */
        public static SmartModifier parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        // Reads fields by tag; tags that are not known here are kept in unknownFields.
        private SmartModifier(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from an empty message and fills it from the stream. A null registry is
            // rejected up front because it is handed on to every nested readMessage call.
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Unhandled tags are collected here so that writeTo can emit them again; a parse
            // followed by a write keeps bytes this class does not understand.
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 at the end of the input, or at the limit of an
                        // enclosing length-delimited message, and that skips straight to done.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8. A
                            // later occurrence of the field simply overwrites the earlier value.
                            if (tag == 8) {
                                bitField0_ |= 1;
                                modiferIndex_ = input.readInt32();
                                continue;
                            }
                            // Declared on each pass so that a builder is created only when a
                            // message field appears a second time.
                            AnimateThyselfProtos.AnimateThyself.Builder selfAnimateBuilder = null;
                            SmartModifierValue.Builder valueBuilder = null;
                            // Tag 18 = (2 << 3) | 2: field 2, length-delimited. If the field was
                            // already seen, the new bytes are merged into the old value rather
                            // than replacing it, as the wire format requires for a singular
                            // message field that occurs more than once.
                            if (tag == 18) {
                                if ((bitField0_ & 2) != 0) {
                                    valueBuilder = value_.toBuilder();
                                }
                                // readMessage parses the nested bytes with SmartModifierValue's
                                // own parser, bounded by the length prefix, and passes the
                                // registry on.
                                SmartModifierValue value = value_ = input.readMessage(SmartModifierValue.parser(),
                                        extensionRegistry);
                                if (valueBuilder != null) {
                                    valueBuilder.mergeFrom(value);
                                    // buildPartial is used because the merged value must not be
                                    // rejected by an initialization check in the middle of
                                    // parsing.
                                    value_ = valueBuilder.buildPartial();
                                }
                                bitField0_ |= 2;
                                continue;
                            }
                            // Tag 26 = (3 << 3) | 2: field 3, length-delimited. It is handled like
                            // field 2, including the merge on a repeat.
                            if (tag == 26) {
                                if ((bitField0_ & 4) != 0) {
                                    selfAnimateBuilder = selfAnimate_.toBuilder();
                                }
                                AnimateThyselfProtos.AnimateThyself selfAnimate = selfAnimate_ = input.readMessage(
                                        AnimateThyselfProtos.AnimateThyself.parser(), extensionRegistry);
                                if (selfAnimateBuilder != null) {
                                    selfAnimateBuilder.mergeFrom(selfAnimate);
                                    selfAnimate_ = selfAnimateBuilder.buildPartial();
                                }
                                bitField0_ |= 4;
                                continue;
                            }
                            // Any other tag is stored in the unknown-field set. parseUnknownField
                            // returns false for an end-group tag, which also ends this message.
                            if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        // Reached on tag 0 or on an end-group tag.
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the message parsed so far, so that Builder.mergeFrom can keep
                        // the partial data before rethrowing.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Plain I/O failures are wrapped so parser callers see one exception type,
                        // again carrying the partial message.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                        wrapped.setUnfinishedMessage(this);
                        throw wrapped;
                    }
                } catch (Throwable e) {
                    // Runs on every failure path, so the partial message attached to the exception
                    // has its unknown fields set before it escapes.
                    unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            // On normal completion, the collected unknown fields become the message's immutable
            // set.
            unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        /**
         * Reads the stream to its end as one message, unlike parseDelimitedFrom. I/O errors from
         * the stream reach the caller as IOException.
         */
        public static SmartModifier parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        /**
         * Whole-stream parse with a registry for nested extension lookup.
         */
        public static SmartModifier parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Parses from the stream's current position up to its end or current limit.
         */
        public static SmartModifier parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        /**
         * Same as above, with a registry passed to nested parsing.
         */
        public static SmartModifier parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Shared empty instance; every getter on it returns a zero or default value and every has
         * method returns false.
         */
        public static SmartModifier getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Static access to the descriptor resolved in the outer static block; the enum and
         * reflection code go through it.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return SmartModifierProtos.getSmartModifierDescriptor();
        }

        /**
         * Exposes PARSER so that enclosing messages can parse this type with readMessage.
         */
        public static Parser<SmartModifier> parser() {
            return PARSER;
        }

        /**
         * Compares presence first, then values only for fields both sides have, then unknown
         * fields. So a message with modiferIndex set to 0 is not equal to one where it is unset.
         * Objects of other types fall back to the base class comparison.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SmartModifier)) {
                return super.equals(obj);
            }
            SmartModifier other = (SmartModifier) obj;
            if (hasModiferIndex() != other.hasModiferIndex()) {
                return false;
            }
            if (hasModiferIndex() && getModiferIndex() != other.getModiferIndex()) {
                return false;
            }
            if (hasValue() != other.hasValue()) {
                return false;
            }
            // Nested messages compare with their own equals, which recurses through
            // SmartModifierValue's fields.
            if (hasValue() && !getValue().equals(other.getValue())) {
                return false;
            }
            if (hasSelfAnimate() != other.hasSelfAnimate()) {
                return false;
            }
            if (hasSelfAnimate() && !getSelfAnimate().equals(other.getSelfAnimate())) {
                return false;
            }
            // Unknown fields take part, so two messages that differ only in unrecognized tags are
            // unequal.
            return this.unknownFields.equals(other.unknownFields);
        }

        /**
         * Returns 0 when unset; call hasModiferIndex to tell that apart from an explicit 0.
         */
        @Override
        public int getModiferIndex() {
            return modiferIndex_;
        }

        @Override
        public Parser<SmartModifier> getParserForType() {
            return PARSER;
        }

        /**
         * Never returns null: an unset field yields the AnimateThyself default instance.
         * hasSelfAnimate reports whether the field was actually set.
         */
        @Override
        public AnimateThyselfProtos.AnimateThyself getSelfAnimate() {
            AnimateThyselfProtos.AnimateThyself selfAnimate = this.selfAnimate_;
            return selfAnimate == null ? AnimateThyselfProtos.AnimateThyself.getDefaultInstance() : selfAnimate;
        }

        /**
         * On an immutable message the stored message is its own read view, so this returns the
         * same object as getSelfAnimate.
         */
        @Override
        public AnimateThyselfProtos.AnimateThyselfOrBuilder getSelfAnimateOrBuilder() {
            AnimateThyselfProtos.AnimateThyself selfAnimate = this.selfAnimate_;
            return selfAnimate == null ? AnimateThyselfProtos.AnimateThyself.getDefaultInstance() : selfAnimate;
        }

        /**
         * Computed once and cached in memoizedSize, where -1 means not yet computed; caching holds
         * because the message never changes. Example: modiferIndex 5 alone costs
         * computeInt32Size(1, 5), which is 1 tag byte plus 1 varint byte, or 2 bytes. A negative
         * index is sign-extended to a 10-byte varint, giving 11.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                // A plain assignment is enough because size2 is still 0 here.
                size2 = CodedOutputStream.computeInt32Size(1, this.modiferIndex_);
            }
            if ((this.bitField0_ & 2) != 0) {
                // computeMessageSize counts the tag, the length varint and the nested message's
                // own serialized size.
                size2 += CodedOutputStream.computeMessageSize(2, getValue());
            }
            if ((this.bitField0_ & 4) != 0) {
                size2 += CodedOutputStream.computeMessageSize(3, getSelfAnimate());
            }
            // Unknown fields are written back out by writeTo, so their bytes count as well.
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Null-safe like getSelfAnimate: an unset field yields SmartModifierValue's default
         * instance.
         */
        @Override
        public SmartModifierValue getValue() {
            SmartModifierValue value = this.value_;
            return value == null ? SmartModifierValue.getDefaultInstance() : value;
        }

        /**
         * Returns the stored message itself as the read view, or the default instance when unset.
         */
        @Override
        public SmartModifierValueOrBuilder getValueOrBuilder() {
            SmartModifierValue value = this.value_;
            return value == null ? SmartModifierValue.getDefaultInstance() : value;
        }

        /**
         * Bit 1 of bitField0_ is set only when field 1 was read from the wire or set on a builder.
         */
        @Override
        public boolean hasModiferIndex() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Bit 4 records field 3; the getter alone cannot show presence because it substitutes a
         * default.
         */
        @Override
        public boolean hasSelfAnimate() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * Bit 2 records field 2, read or built.
         */
        @Override
        public boolean hasValue() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Cached in memoizedHashCode, with 0 meaning not computed; a hash that happens to be 0 is
         * recomputed on every call. Starts from the descriptor's hash. For each present field, it
         * passes the running hash, 37, the field number and 53 to HashCombiner.combine and adds
         * the field's hash. Finally it multiplies by 29 and adds the unknown fields' hash. Only
         * present fields contribute, which matches equals.
         */
        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = (19 * 41) + getDescriptor().hashCode();
            if (hasModiferIndex()) {
                hash = HashCombiner.combine(hash, 37, 1, 53) + getModiferIndex();
            }
            if (hasValue()) {
                hash = HashCombiner.combine(hash, 37, 2, 53) + getValue().hashCode();
            }
            if (hasSelfAnimate()) {
                hash = HashCombiner.combine(hash, 37, 3, 53) + getSelfAnimate().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        /**
         * Used by the reflection API (getField, setField and similar).
         * ensureFieldAccessorsInitialized binds the table to the message and builder classes on
         * the first call; later calls find it already bound.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = SmartModifierProtos.getSmartModifierFieldAccessorTable();
            table.ensureFieldAccessorsInitialized(SmartModifier.class, SmartModifier.Builder.class);
            return table;
        }

        /**
         * Checks nothing beyond the cache: the first call stores 1 and every call returns true.
         * build() and the parser still call it, but it never fails for this type.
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
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Called by the library to create an empty instance without going through a builder.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SmartModifier();
        }

        /**
         * Writes present fields in field-number order, then the unknown fields, producing exactly
         * the bytes that getSerializedSize counts. Nested messages are written with their length
         * prefix, which uses their cached sizes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.modiferIndex_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeMessage(2, getValue());
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeMessage(3, getSelfAnimate());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Value carried by a SmartModifier: a ModifierValueType enum (field 1) and three optional
         * messages, options (2), number (3) and datetime (4), tracked by presence bits 1, 2, 4 and
         * 8. Nothing in this class ties the type to which message fields are set; any combination
         * can be present.
         */
        public static final class SmartModifierValue extends GeneratedMessageV3 implements SmartModifierValueOrBuilder {
            /**
             * Field numbers 1 to 4. The tags are 8 for the enum varint and 18, 26 and 34 for the
             * three length-delimited messages.
             */
            public static final int DATETIME_FIELD_NUMBER = 4;
            public static final int NUMBER_FIELD_NUMBER = 3;
            public static final int OPTIONS_FIELD_NUMBER = 2;
            public static final int TYPE_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0L;
            /**
             * Shared empty value: type 0, no message fields, all bits clear.
             */
            private static final SmartModifierValue DEFAULT_INSTANCE = new SmartModifierValue();
            /**
             * Parser used by the parseFrom overloads and by SmartModifier's parsing constructor
             * for field 2.
             */
            private static final Parser<SmartModifierValue> PARSER = new AbstractParser<SmartModifierValue>() {
                @Override
                public SmartModifierValue parsePartialFrom(CodedInputStream input,
                                                           ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new SmartModifierValue(input, extensionRegistry);
                }
            };
            private byte memoizedIsInitialized = -1;
            /**
             * Raw enum number as read from the wire. It is kept even when no ModifierValueType
             * constant matches, so it can be written back unchanged.
             */
            private int type_;
            private DateTimeModifierValueProtos.DateTimeModifierValue datetime_;
            /**
             * Presence bits: 1 for type, 2 for options, 4 for number, 8 for datetime.
             */
            private int bitField0_;
            private NumberValue number_;
            private ModifierOptions options_;

            /**
             * Returns a new empty builder, because the default instance's toBuilder skips merging.
             */
            public static SmartModifierValue.Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Reads one length-prefixed message; returns null at the end of the stream.
             */
            public static SmartModifierValue parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static SmartModifierValue parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            /**
             * New builder holding an editable merged copy of the prototype.
             */
            public static SmartModifierValue.Builder newBuilder(SmartModifierValue prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public static SmartModifierValue parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * Used by Builder.buildPartial, which then fills in the fields and presence bits.
             */
            private SmartModifierValue(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            public static SmartModifierValue parseDelimitedFrom(InputStream input,
                                                                ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static SmartModifierValue parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            @Override
            public SmartModifierValue getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * The default instance yields a bare builder; any other instance is merged into a new
             * one.
             */
            @Override
            public SmartModifierValue.Builder toBuilder() {
                if (this == DEFAULT_INSTANCE) {
                    return new SmartModifierValue.Builder();
                }
                return new SmartModifierValue.Builder().mergeFrom(this);
            }

            public static SmartModifierValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            @Override
            public SmartModifierValue.Builder newBuilderForType() {
                return newBuilder();
            }

            /**
             * type_ starts at 0, which is UNKNOWN_VALUE_TYPE's number.
             */
            private SmartModifierValue() {
                type_ = 0;
            }

            public static SmartModifierValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            @Override
            public SmartModifierValue.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                // Builder tied to a parent builder so its edits propagate through onChanged.
                return new SmartModifierValue.Builder(parent);
            }

            public static SmartModifierValue parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * Reads the whole stream as one message, without a length prefix.
             */
            public static SmartModifierValue parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            // Reads fields by tag; tags that are not known here are kept in unknownFields.
            private SmartModifierValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Same loop as SmartModifier's parsing constructor, over four known tags; a null
                // registry is rejected before any reading.
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 8: field 1, varint. readEnum returns the raw number, which
                                // is stored without checking that a ModifierValueType constant
                                // exists, so unknown numbers are preserved.
                                if (tag == 8) {
                                    int rawType = input.readEnum();
                                    bitField0_ = 1 | bitField0_;
                                    type_ = rawType;
                                    continue;
                                }
                                DateTimeModifierValueProtos.DateTimeModifierValue.Builder datetimeBuilder = null;
                                NumberValue.Builder numberBuilder = null;
                                ModifierOptions.Builder optionsBuilder = null;
                                // Tag 18 = (2 << 3) | 2: options. A second occurrence is merged
                                // field by field into the first, so its minimum or maximum wins
                                // where set and earlier values stay where it leaves them unset.
                                if (tag == 18) {
                                    if ((bitField0_ & 2) != 0) {
                                        optionsBuilder = options_.toBuilder();
                                    }
                                    ModifierOptions options = options_ = input.readMessage(ModifierOptions.parser(),
                                            extensionRegistry);
                                    if (optionsBuilder != null) {
                                        optionsBuilder.mergeFrom(options);
                                        options_ = optionsBuilder.buildPartial();
                                    }
                                    bitField0_ |= 2;
                                    continue;
                                }
                                // Tag 26 = (3 << 3) | 2: number, merged the same way when it
                                // repeats.
                                if (tag == 26) {
                                    if ((bitField0_ & 4) != 0) {
                                        numberBuilder = number_.toBuilder();
                                    }
                                    NumberValue number = number_ = input.readMessage(NumberValue.parser(),
                                            extensionRegistry);
                                    if (numberBuilder != null) {
                                        numberBuilder.mergeFrom(number);
                                        number_ = numberBuilder.buildPartial();
                                    }
                                    bitField0_ |= 4;
                                    continue;
                                }
                                // Tag 34 = (4 << 3) | 2: datetime, parsed with
                                // DateTimeModifierValue's parser and merged when it repeats.
                                if (tag == 34) {
                                    if ((bitField0_ & 8) != 0) {
                                        datetimeBuilder = datetime_.toBuilder();
                                    }
                                    DateTimeModifierValueProtos.DateTimeModifierValue datetime = datetime_ = input.readMessage(
                                            DateTimeModifierValueProtos.DateTimeModifierValue.parser(), extensionRegistry);
                                    if (datetimeBuilder != null) {
                                        datetimeBuilder.mergeFrom(datetime);
                                        datetime_ = datetimeBuilder.buildPartial();
                                    }
                                    bitField0_ |= 8;
                                    continue;
                                }
                                // Other tags go to the unknown-field set; false means an end-group
                                // tag, which ends the message.
                                if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The partially filled value travels with the exception so a builder
                            // merge can keep it.
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                            wrapped.setUnfinishedMessage(this);
                            throw wrapped;
                        }
                    } catch (Throwable e) {
                        // Unknown fields are fixed into the partial message before any failure
                        // propagates.
                        unknownFields = unknownFieldsBuilder.build();
                        makeExtensionsImmutable();
                        throw e;
                    }
                }
                // Normal end: the collected unknown fields become immutable.
                unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }

            public static SmartModifierValue parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static SmartModifierValue parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static SmartModifierValue parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Shared empty value: getType returns UNKNOWN_VALUE_TYPE and every has method returns
             * false.
             */
            public static SmartModifierValue getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Resolves to nested type 0 of SmartModifier in the file descriptor.
             */
            public static final Descriptors.Descriptor getDescriptor() {
                return SmartModifierProtos.getSmartModifierValueDescriptor();
            }

            public static Parser<SmartModifierValue> parser() {
                return PARSER;
            }

            /**
             * The enum is compared by raw number, so two values holding the same unrecognized
             * number are equal even though getType returns UNRECOGNIZED for both. Message fields
             * compare only when both sides have them.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof SmartModifierValue)) {
                    return super.equals(obj);
                }
                SmartModifierValue other = (SmartModifierValue) obj;
                if (hasType() != other.hasType()) {
                    return false;
                }
                if (hasType() && this.type_ != other.type_) {
                    return false;
                }
                if (hasOptions() != other.hasOptions()) {
                    return false;
                }
                if (hasOptions() && !getOptions().equals(other.getOptions())) {
                    return false;
                }
                if (hasNumber() != other.hasNumber()) {
                    return false;
                }
                if (hasNumber() && !getNumber().equals(other.getNumber())) {
                    return false;
                }
                if (hasDatetime() != other.hasDatetime()) {
                    return false;
                }
                if (hasDatetime() && !getDatetime().equals(other.getDatetime())) {
                    return false;
                }
                return this.unknownFields.equals(other.unknownFields);
            }

            /**
             * Returns the DateTimeModifierValue default instance when the field is unset, never
             * null.
             */
            @Override
            public DateTimeModifierValueProtos.DateTimeModifierValue getDatetime() {
                DateTimeModifierValueProtos.DateTimeModifierValue dateTimeModifierValue = this.datetime_;
                return dateTimeModifierValue == null
                        ? DateTimeModifierValueProtos.DateTimeModifierValue.getDefaultInstance() : dateTimeModifierValue;
            }

            @Override
            public DateTimeModifierValueProtos.DateTimeModifierValueOrBuilder getDatetimeOrBuilder() {
                DateTimeModifierValueProtos.DateTimeModifierValue dateTimeModifierValue = this.datetime_;
                return dateTimeModifierValue == null
                        ? DateTimeModifierValueProtos.DateTimeModifierValue.getDefaultInstance() : dateTimeModifierValue;
            }

            /**
             * Falls back to NumberValue's default instance (type WHOLE, value 0.0f) when unset.
             */
            @Override
            public NumberValue getNumber() {
                NumberValue numberValue = this.number_;
                return numberValue == null ? NumberValue.getDefaultInstance() : numberValue;
            }

            @Override
            public NumberValueOrBuilder getNumberOrBuilder() {
                NumberValue numberValue = this.number_;
                return numberValue == null ? NumberValue.getDefaultInstance() : numberValue;
            }

            /**
             * Falls back to ModifierOptions' default instance (both floats 0.0f) when unset.
             */
            @Override
            public ModifierOptions getOptions() {
                ModifierOptions modifierOptions = this.options_;
                return modifierOptions == null ? ModifierOptions.getDefaultInstance() : modifierOptions;
            }

            @Override
            public ModifierOptionsOrBuilder getOptionsOrBuilder() {
                ModifierOptions modifierOptions = this.options_;
                return modifierOptions == null ? ModifierOptions.getDefaultInstance() : modifierOptions;
            }

            @Override
            public Parser<SmartModifierValue> getParserForType() {
                return PARSER;
            }

            /**
             * Cached after the first call. Example: type NUMBER (1) alone is computeEnumSize(1, 1)
             * = 2 bytes. Adding options with both floats set adds 1 tag byte, 1 length byte and 10
             * data bytes, or 12, for 14 in total.
             */
            @Override
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                int size2 = 0;
                if ((this.bitField0_ & 1) != 0) {
                    // computeEnumSize encodes like int32, so a negative raw number takes 10 varint
                    // bytes.
                    size2 = CodedOutputStream.computeEnumSize(1, this.type_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size2 += CodedOutputStream.computeMessageSize(2, getOptions());
                }
                if ((this.bitField0_ & 4) != 0) {
                    size2 += CodedOutputStream.computeMessageSize(3, getNumber());
                }
                if ((this.bitField0_ & 8) != 0) {
                    size2 += CodedOutputStream.computeMessageSize(4, getDatetime());
                }
                int size3 = size2 + this.unknownFields.getSerializedSize();
                this.memoizedSize = size3;
                return size3;
            }

            /**
             * Maps the raw number through forNumber. A number with no constant, such as 7, becomes
             * UNRECOGNIZED while getTypeValue still returns 7.
             */
            @Override
            public ModifierValueType getType() {
                ModifierValueType result = ModifierValueType.valueOf(this.type_);
                return result == null ? ModifierValueType.UNRECOGNIZED : result;
            }

            /**
             * Raw number, including ones with no constant; this is what round-trips through
             * writeTo.
             */
            @Override
            public int getTypeValue() {
                return this.type_;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            @Override
            public boolean hasDatetime() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public boolean hasNumber() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public boolean hasOptions() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public boolean hasType() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Same scheme as SmartModifier.hashCode over fields 1 to 4; the enum contributes its
             * raw number.
             */
            @Override
            public int hashCode() {
                int i = this.memoizedHashCode;
                if (i != 0) {
                    return i;
                }
                int hash = (19 * 41) + getDescriptor().hashCode();
                if (hasType()) {
                    hash = HashCombiner.combine(hash, 37, 1, 53) + this.type_;
                }
                if (hasOptions()) {
                    hash = HashCombiner.combine(hash, 37, 2, 53) + getOptions().hashCode();
                }
                if (hasNumber()) {
                    hash = HashCombiner.combine(hash, 37, 3, 53) + getNumber().hashCode();
                }
                if (hasDatetime()) {
                    hash = HashCombiner.combine(hash, 37, 4, 53) + getDatetime().hashCode();
                }
                int hash2 = (hash * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hash2;
                return hash2;
            }

            /**
             * Binds the SmartModifierValue accessor table on first use for reflective access.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = SmartModifierProtos.getSmartModifierValueFieldAccessorTable();
                table.ensureFieldAccessorsInitialized(SmartModifierValue.class, SmartModifierValue.Builder.class);
                return table;
            }

            /**
             * Checks nothing beyond the cache, so it always returns true.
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
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }

            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new SmartModifierValue();
            }

            /**
             * The enum is written with writeInt32, which gives the same varint bytes that
             * computeEnumSize counts. Fields go out in number order, followed by unknown fields.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeInt32(1, this.type_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeMessage(2, getOptions());
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeMessage(3, getNumber());
                }
                if ((this.bitField0_ & 8) != 0) {
                    output.writeMessage(4, getDatetime());
                }
                this.unknownFields.writeTo(output);
            }

            /**
             * Pair of optional floats, minimum (field 1) and maximum (field 2), with presence bits
             * 1 and 2. Nothing here checks that minimum does not exceed maximum or rejects NaN;
             * both values are stored as given.
             */
            public static final class ModifierOptions extends GeneratedMessageV3 implements ModifierOptionsOrBuilder {
                /**
                 * Both are fixed32 fields, so the tags are (1 << 3) | 5 = 13 and (2 << 3) | 5 =
                 * 21.
                 */
                public static final int MAXIMUM_FIELD_NUMBER = 2;
                public static final int MINIMUM_FIELD_NUMBER = 1;
                private static final long serialVersionUID = 0L;
                private static final ModifierOptions DEFAULT_INSTANCE = new ModifierOptions();
                private static final Parser<ModifierOptions> PARSER = new AbstractParser<ModifierOptions>() {
                    @Override
                    public ModifierOptions parsePartialFrom(CodedInputStream input,
                                                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new ModifierOptions(input, extensionRegistry);
                    }
                };
                private byte memoizedIsInitialized = -1;
                /**
                 * Presence bits: 1 for minimum, 2 for maximum.
                 */
                private int bitField0_;
                private float maximum_;
                private float minimum_;

                /**
                 * Returns a new empty builder.
                 */
                public static ModifierOptions.Builder newBuilder() {
                    return DEFAULT_INSTANCE.toBuilder();
                }

                public static ModifierOptions parseDelimitedFrom(InputStream input) throws IOException {
                    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
                }

                public static ModifierOptions parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                /**
                 * New builder seeded with the prototype's set floats and unknown fields.
                 */
                public static ModifierOptions.Builder newBuilder(ModifierOptions prototype) {
                    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
                }

                public static ModifierOptions parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                private ModifierOptions(GeneratedMessageV3.Builder<?> builder) {
                    super(builder);
                }

                public static ModifierOptions parseDelimitedFrom(InputStream input,
                                                                 ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
                }

                public static ModifierOptions parseFrom(ByteString data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                @Override
                public ModifierOptions getDefaultInstanceForType() {
                    return DEFAULT_INSTANCE;
                }

                @Override
                public ModifierOptions.Builder toBuilder() {
                    // A bare builder for the default instance; otherwise a new builder with this
                    // message merged in.
                    if (this == DEFAULT_INSTANCE) {
                        return new ModifierOptions.Builder();
                    }
                    return new ModifierOptions.Builder().mergeFrom(this);
                }

                public static ModifierOptions parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                @Override
                public ModifierOptions.Builder newBuilderForType() {
                    return newBuilder();
                }

                /**
                 * Both floats start at 0.0f and both bits are clear.
                 */
                private ModifierOptions() {}

                public static ModifierOptions parseFrom(byte[] data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                @Override
                public ModifierOptions.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                    return new ModifierOptions.Builder(parent);
                }

                public static ModifierOptions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                // Reads fields by tag; tags that are not known here are kept in unknownFields.
                private ModifierOptions(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Parses up to two fixed-width floats, each read as exactly four little-endian
                    // bytes. A null registry is rejected first.
                    this();
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 13: minimum. A repeat of the field overwrites the
                                    // earlier value.
                                    if (tag == 13) {
                                        bitField0_ |= 1;
                                        minimum_ = input.readFloat();
                                        continue;
                                    }
                                    // Tag 21: maximum, with the same overwrite rule.
                                    if (tag == 21) {
                                        bitField0_ |= 2;
                                        maximum_ = input.readFloat();
                                        continue;
                                    }
                                    // A float sent with the wrong wire type, such as field 1 as a
                                    // varint (tag 8), does not match 13 and ends up among the
                                    // unknown fields.
                                    if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // The partial options travel with the exception.
                                throw e.setUnfinishedMessage(this);
                            } catch (IOException e) {
                                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                                wrapped.setUnfinishedMessage(this);
                                throw wrapped;
                            }
                        } catch (Throwable e) {
                            // Unknown fields are fixed into the partial message before the error
                            // propagates.
                            unknownFields = unknownFieldsBuilder.build();
                            makeExtensionsImmutable();
                            throw e;
                        }
                    }
                    unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }

                public static ModifierOptions parseFrom(InputStream input) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input);
                }

                public static ModifierOptions parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
                }

                public static ModifierOptions parseFrom(CodedInputStream input) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input);
                }

                public static ModifierOptions parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
                }

                /**
                 * Shared instance with both floats at 0.0f and both bits clear.
                 */
                public static ModifierOptions getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return SmartModifierProtos.getModifierOptionsDescriptor();
                }

                public static Parser<ModifierOptions> parser() {
                    return PARSER;
                }

                /**
                 * Floats compare by floatToIntBits, so NaN equals NaN and 0.0f differs from -0.0f,
                 * unlike ==. hashCode uses the same bits, which keeps the two consistent.
                 */
                @Override
                public boolean equals(Object obj) {
                    if (obj == this) {
                        return true;
                    }
                    if (!(obj instanceof ModifierOptions)) {
                        return super.equals(obj);
                    }
                    ModifierOptions other = (ModifierOptions) obj;
                    if (hasMinimum() != other.hasMinimum()) {
                        return false;
                    }
                    if (hasMinimum() && Float.floatToIntBits(getMinimum()) != Float.floatToIntBits(other.getMinimum())) {
                        return false;
                    }
                    if (hasMaximum() != other.hasMaximum()) {
                        return false;
                    }
                    if (hasMaximum() && Float.floatToIntBits(getMaximum()) != Float.floatToIntBits(other.getMaximum())) {
                        return false;
                    }
                    return this.unknownFields.equals(other.unknownFields);
                }

                /**
                 * Returns 0.0f when unset; check hasMaximum to tell it apart from an explicit
                 * 0.0f.
                 */
                @Override
                public float getMaximum() {
                    return this.maximum_;
                }

                /**
                 * Returns 0.0f when unset; hasMinimum tells the two cases apart.
                 */
                @Override
                public float getMinimum() {
                    return this.minimum_;
                }

                @Override
                public Parser<ModifierOptions> getParserForType() {
                    return PARSER;
                }

                /**
                 * Each present float costs 5 bytes (1 tag byte and 4 data bytes), so both set
                 * gives 10 plus the unknown fields. The result is cached.
                 */
                @Override
                public int getSerializedSize() {
                    int size = this.memoizedSize;
                    if (size != -1) {
                        return size;
                    }
                    int size2 = 0;
                    if ((this.bitField0_ & 1) != 0) {
                        size2 = CodedOutputStream.computeFloatSize(1, this.minimum_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        size2 += CodedOutputStream.computeFloatSize(2, this.maximum_);
                    }
                    int size3 = size2 + this.unknownFields.getSerializedSize();
                    this.memoizedSize = size3;
                    return size3;
                }

                @Override
                public final UnknownFieldSet getUnknownFields() {
                    return this.unknownFields;
                }

                @Override
                public boolean hasMaximum() {
                    return (this.bitField0_ & 2) != 0;
                }

                @Override
                public boolean hasMinimum() {
                    return (this.bitField0_ & 1) != 0;
                }

                /**
                 * Floats are hashed by their raw bits, matching equals; only present fields are
                 * included.
                 */
                @Override
                public int hashCode() {
                    int i = this.memoizedHashCode;
                    if (i != 0) {
                        return i;
                    }
                    int hash = (19 * 41) + getDescriptor().hashCode();
                    if (hasMinimum()) {
                        hash = HashCombiner.combine(hash, 37, 1, 53) + Float.floatToIntBits(getMinimum());
                    }
                    if (hasMaximum()) {
                        hash = HashCombiner.combine(hash, 37, 2, 53) + Float.floatToIntBits(getMaximum());
                    }
                    int hash2 = (hash * 29) + this.unknownFields.hashCode();
                    this.memoizedHashCode = hash2;
                    return hash2;
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = SmartModifierProtos.getModifierOptionsFieldAccessorTable();
                    table.ensureFieldAccessorsInitialized(ModifierOptions.class, ModifierOptions.Builder.class);
                    return table;
                }

                @Override
                public final boolean isInitialized() {
                    byte b = this.memoizedIsInitialized;
                    if (b == 1) {
                        return true;
                    }
                    if (b == 0) {
                        return false;
                    }
                    this.memoizedIsInitialized = (byte) 1;
                    return true;
                }

                @Override
                public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                    return new ModifierOptions();
                }

                /**
                 * Each present float is written as a fixed32, minimum first, followed by any
                 * unknown fields.
                 */
                @Override
                public void writeTo(CodedOutputStream output) throws IOException {
                    if ((this.bitField0_ & 1) != 0) {
                        output.writeFloat(1, this.minimum_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        output.writeFloat(2, this.maximum_);
                    }
                    this.unknownFields.writeTo(output);
                }

                /**
                 * Mutable counterpart of ModifierOptions. Setters mark presence bits and call
                 * onChanged so a parent builder, if there is one, learns of the edit; buildPartial
                 * copies the values into a new message.
                 */
                public static final class Builder extends GeneratedMessageV3.Builder<ModifierOptions.Builder>
                        implements ModifierOptionsOrBuilder {
                    /**
                     * Same bit layout as the message: 1 for minimum, 2 for maximum.
                     */
                    private int bitField0_;
                    private float maximum_;
                    private float minimum_;

                    /**
                     * ModifierOptions has no message fields, so maybeForceBuilderInitialization
                     * has nothing to create.
                     */
                    private Builder() {
                        maybeForceBuilderInitialization();
                    }

                    @Override
                    public ModifierOptions.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                        return super.addRepeatedField(field, value);
                    }

                    /**
                     * Calls buildPartial and then isInitialized, which always returns true for
                     * this type, so build never throws here.
                     */
                    @Override
                    public ModifierOptions build() {
                        ModifierOptions result = buildPartial();
                        if (!result.isInitialized()) {
                            throw AbstractMessage.Builder.newUninitializedMessageException(result);
                        }
                        return result;
                    }

                    /**
                     * Copies only the fields whose bit is set, so an unset field stays 0.0f in the
                     * result, and toBits rebuilds the presence word from scratch. Example: with
                     * only maximum set, fromBits is 2 and toBits goes from 0 to 2. The builder
                     * stays usable afterwards.
                     */
                    @Override
                    public ModifierOptions buildPartial() {
                        ModifierOptions result = new ModifierOptions(this);
                        int fromBits = this.bitField0_;
                        int toBits;
                        if ((fromBits & 1) != 0) {
                            result.minimum_ = minimum_;
                            toBits = 1;
                        } else {
                            toBits = 0;
                        }
                        if ((fromBits & 2) != 0) {
                            result.maximum_ = maximum_;
                            toBits |= 2;
                        }
                        result.bitField0_ = toBits;
                        // onBuilt marks the builder as clean, so the next edit notifies the parent
                        // again through onChanged.
                        onBuilt();
                        return result;
                    }

                    @Override
                    public ModifierOptions.Builder clearField(Descriptors.FieldDescriptor field) {
                        return super.clearField(field);
                    }

                    @Override
                    public ModifierOptions getDefaultInstanceForType() {
                        return ModifierOptions.getDefaultInstance();
                    }

                    @Override
                    public ModifierOptions.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                        return super.setField(field, value);
                    }

                    @Override
                    public ModifierOptions.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index,
                                                                    Object value) {
                        return super.setRepeatedField(field, index, value);
                    }

                    @Override
                    public final ModifierOptions.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                        return super.setUnknownFields(unknownFields);
                    }

                    @Override
                    public ModifierOptions.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                        return super.clearOneof(oneof);
                    }

                    @Override
                    public final ModifierOptions.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                        return super.mergeUnknownFields(unknownFields);
                    }

                    private Builder(GeneratedMessageV3.BuilderParent parent) {
                        super(parent);
                        maybeForceBuilderInitialization();
                    }

                    /**
                     * Resets both floats and both bits; the base call resets the unknown fields.
                     */
                    @Override
                    public ModifierOptions.Builder clear() {
                        super.clear();
                        this.minimum_ = 0.0f;
                        this.maximum_ = 0.0f;
                        // ~3 clears bits 1 and 2 in one step.
                        this.bitField0_ &= ~3;
                        return this;
                    }

                    @Override
                    public ModifierOptions.Builder clone() {
                        return super.clone();
                    }

                    /**
                     * A message of the same type goes through the typed merge below. Any other
                     * message is merged reflectively by the base class, field by field through
                     * descriptors.
                     */
                    @Override
                    public ModifierOptions.Builder mergeFrom(Message other) {
                        if (other instanceof ModifierOptions) {
                            return mergeFrom((ModifierOptions) other);
                        }
                        super.mergeFrom(other);
                        return this;
                    }

                    /**
                     * Merging the default instance does nothing and does not even call onChanged.
                     * Otherwise each field set in other overwrites this builder's value, and
                     * fields unset in other are left alone. Example: builder {min 1, max 5} merged
                     * with {max 9} gives {min 1, max 9}.
                     */
                    public ModifierOptions.Builder mergeFrom(ModifierOptions other) {
                        if (other == ModifierOptions.getDefaultInstance()) {
                            return this;
                        }
                        if (other.hasMinimum()) {
                            setMinimum(other.getMinimum());
                        }
                        if (other.hasMaximum()) {
                            setMaximum(other.getMaximum());
                        }
                        mergeUnknownFields(other.unknownFields);
                        onChanged();
                        return this;
                    }

                    /**
                     * Parses a whole message and merges it in. If parsing fails, whatever was
                     * parsed before the error is merged first and then the exception is rethrown,
                     * so the builder may hold a partial result after a failure.
                     */
                    @Override
                    public ModifierOptions.Builder mergeFrom(CodedInputStream input,
                                                             ExtensionRegistryLite extensionRegistry)
                            throws IOException {
                        ModifierOptions parsedMessage = null;
                        ModifierOptions result;
                        try {
                            try {
                                result = ModifierOptions.PARSER.parsePartialFrom(input, extensionRegistry);
                            } catch (InvalidProtocolBufferException e) {
                                // The parsing constructor attached the half-built message to the
                                // exception.
                                parsedMessage = (ModifierOptions) e.getUnfinishedMessage();
                                // unwrapIOException returns the original IOException if the parse
                                // error wrapped one, and otherwise the
                                // InvalidProtocolBufferException itself.
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e2) {
                            if (parsedMessage != null) {
                                mergeFrom(parsedMessage);
                            }
                            throw e2;
                        }
                        if (result != null) {
                            mergeFrom(result);
                        }
                        return this;
                    }

                    public static final Descriptors.Descriptor getDescriptor() {
                        return SmartModifierProtos.getModifierOptionsDescriptor();
                    }

                    private void maybeForceBuilderInitialization() {
                        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                            // No message fields to create builders for.
                        }
                    }

                    /**
                     * Resets maximum to 0.0f and clears bit 2, so the built message will not
                     * serialize field 2.
                     */
                    public ModifierOptions.Builder clearMaximum() {
                        this.bitField0_ &= ~2;
                        this.maximum_ = 0.0f;
                        onChanged();
                        return this;
                    }

                    /**
                     * Resets minimum to 0.0f and clears bit 1, so field 1 is dropped from output.
                     */
                    public ModifierOptions.Builder clearMinimum() {
                        this.bitField0_ &= ~1;
                        this.minimum_ = 0.0f;
                        onChanged();
                        return this;
                    }

                    @Override
                    public Descriptors.Descriptor getDescriptorForType() {
                        return SmartModifierProtos.getModifierOptionsDescriptor();
                    }

                    /**
                     * Reads the builder's current value, which is 0.0f if it was never set.
                     */
                    @Override
                    public float getMaximum() {
                        return this.maximum_;
                    }

                    @Override
                    public float getMinimum() {
                        return this.minimum_;
                    }

                    @Override
                    public boolean hasMaximum() {
                        return (this.bitField0_ & 2) != 0;
                    }

                    @Override
                    public boolean hasMinimum() {
                        return (this.bitField0_ & 1) != 0;
                    }

                    @Override
                    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                        GeneratedMessageV3.FieldAccessorTable table = SmartModifierProtos.getModifierOptionsFieldAccessorTable();
                        table.ensureFieldAccessorsInitialized(ModifierOptions.class, ModifierOptions.Builder.class);
                        return table;
                    }

                    /**
                     * Nothing is checked, so this always returns true.
                     */
                    @Override
                    public final boolean isInitialized() {
                        return true;
                    }

                    /**
                     * Any float is accepted, including NaN and infinities. Setting 0.0f still
                     * marks the field present, and it will be written.
                     */
                    public ModifierOptions.Builder setMaximum(float value) {
                        this.bitField0_ |= 2;
                        this.maximum_ = value;
                        onChanged();
                        return this;
                    }

                    /**
                     * Marks minimum present even for 0.0f, so the value is serialized.
                     */
                    public ModifierOptions.Builder setMinimum(float value) {
                        this.bitField0_ |= 1;
                        this.minimum_ = value;
                        onChanged();
                        return this;
                    }
                }
            }

            /**
             * A number with a NumberValueType (field 1, enum) and a float value (field 2), with
             * presence bits 1 and 2. The type only labels the number; nothing here scales the
             * value or checks it against the type, so a PERCENTAGE value of 150 is stored as is.
             */
            public static final class NumberValue extends GeneratedMessageV3 implements NumberValueOrBuilder {
                /**
                 * The tags are 8 for the enum varint and (2 << 3) | 5 = 21 for the fixed32 float.
                 */
                public static final int TYPE_FIELD_NUMBER = 1;
                public static final int VALUE_FIELD_NUMBER = 2;
                private static final long serialVersionUID = 0L;
                private static final NumberValue DEFAULT_INSTANCE = new NumberValue();
                private static final Parser<NumberValue> PARSER = new AbstractParser<NumberValue>() {
                    @Override
                    public NumberValue parsePartialFrom(CodedInputStream input,
                                                        ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new NumberValue(input, extensionRegistry);
                    }
                };
                private byte memoizedIsInitialized = -1;
                /**
                 * Raw enum number as read or set, kept even when NumberValueType has no constant
                 * for it.
                 */
                private int type_;
                /**
                 * Presence bits: 1 for type, 2 for value.
                 */
                private int bitField0_;
                private float value_;

                /**
                 * Returns a new empty builder.
                 */
                public static NumberValue.Builder newBuilder() {
                    return DEFAULT_INSTANCE.toBuilder();
                }

                public static NumberValue parseDelimitedFrom(InputStream input) throws IOException {
                    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
                }

                public static NumberValue parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                /**
                 * New builder holding the prototype's set fields.
                 */
                public static NumberValue.Builder newBuilder(NumberValue prototype) {
                    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
                }

                public static NumberValue parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                private NumberValue(GeneratedMessageV3.Builder<?> builder) {
                    super(builder);
                }

                public static NumberValue parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
                }

                public static NumberValue parseFrom(ByteString data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                @Override
                public NumberValue getDefaultInstanceForType() {
                    return DEFAULT_INSTANCE;
                }

                @Override
                public NumberValue.Builder toBuilder() {
                    // A bare builder for the default instance; otherwise a new builder with this
                    // message merged in.
                    if (this == DEFAULT_INSTANCE) {
                        return new NumberValue.Builder();
                    }
                    return new NumberValue.Builder().mergeFrom(this);
                }

                public static NumberValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                @Override
                public NumberValue.Builder newBuilderForType() {
                    return newBuilder();
                }

                /**
                 * 0 is WHOLE's number.
                 */
                private NumberValue() {
                    type_ = 0;
                }

                public static NumberValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data);
                }

                @Override
                public NumberValue.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                    return new NumberValue.Builder(parent);
                }

                public static NumberValue parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return PARSER.parseFrom(data, extensionRegistry);
                }

                public static NumberValue parseFrom(InputStream input) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input);
                }

                // Reads fields by tag; tags that are not known here are kept in unknownFields.
                private NumberValue(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Two known tags: 8 for type and 21 for value. A null registry is rejected
                    // before reading.
                    this();
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // readEnum's raw number is kept even when NumberValueType has
                                    // no constant for it.
                                    if (tag == 8) {
                                        int rawType = input.readEnum();
                                        bitField0_ = 1 | bitField0_;
                                        type_ = rawType;
                                        continue;
                                    }
                                    // Tag 21: value as a four-byte float; a repeat overwrites it.
                                    if (tag == 21) {
                                        bitField0_ |= 2;
                                        value_ = input.readFloat();
                                        continue;
                                    }
                                    // Everything else goes to the unknown fields; an end-group tag
                                    // stops the loop.
                                    if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // The partial number travels with the exception.
                                throw e.setUnfinishedMessage(this);
                            } catch (IOException e) {
                                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                                wrapped.setUnfinishedMessage(this);
                                throw wrapped;
                            }
                        } catch (Throwable e) {
                            // Unknown fields are fixed into the partial message before rethrowing.
                            unknownFields = unknownFieldsBuilder.build();
                            makeExtensionsImmutable();
                            throw e;
                        }
                    }
                    unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }

                public static NumberValue parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
                }

                public static NumberValue parseFrom(CodedInputStream input) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input);
                }

                public static NumberValue parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
                }

                /**
                 * Shared instance: type WHOLE, value 0.0f, no bits set.
                 */
                public static NumberValue getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return SmartModifierProtos.getNumberValueDescriptor();
                }

                public static Parser<NumberValue> parser() {
                    return PARSER;
                }

                /**
                 * type_ is compared by raw number and value by bit pattern through floatToIntBits,
                 * each only when both sides have the field.
                 */
                @Override
                public boolean equals(Object obj) {
                    if (obj == this) {
                        return true;
                    }
                    if (!(obj instanceof NumberValue)) {
                        return super.equals(obj);
                    }
                    NumberValue other = (NumberValue) obj;
                    if (hasType() != other.hasType()) {
                        return false;
                    }
                    if (hasType() && this.type_ != other.type_) {
                        return false;
                    }
                    if (hasValue() != other.hasValue()) {
                        return false;
                    }
                    if (hasValue() && Float.floatToIntBits(getValue()) != Float.floatToIntBits(other.getValue())) {
                        return false;
                    }
                    return this.unknownFields.equals(other.unknownFields);
                }

                @Override
                public Parser<NumberValue> getParserForType() {
                    return PARSER;
                }

                /**
                 * Cached after the first call. Example: type PERCENTAGE (1) and value 50.0f give 2
                 * + 5 = 7 bytes, plus any unknown fields.
                 */
                @Override
                public int getSerializedSize() {
                    int size = this.memoizedSize;
                    if (size != -1) {
                        return size;
                    }
                    int size2 = 0;
                    if ((this.bitField0_ & 1) != 0) {
                        size2 = CodedOutputStream.computeEnumSize(1, this.type_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        size2 += CodedOutputStream.computeFloatSize(2, this.value_);
                    }
                    int size3 = size2 + this.unknownFields.getSerializedSize();
                    this.memoizedSize = size3;
                    return size3;
                }

                /**
                 * Unknown numbers, such as 5, map to UNRECOGNIZED, while getTypeValue still gives
                 * 5.
                 */
                @Override
                public NumberValueType getType() {
                    NumberValueType result = NumberValueType.valueOf(this.type_);
                    return result == null ? NumberValueType.UNRECOGNIZED : result;
                }

                @Override
                public int getTypeValue() {
                    return this.type_;
                }

                @Override
                public final UnknownFieldSet getUnknownFields() {
                    return this.unknownFields;
                }

                /**
                 * Returns 0.0f when unset; hasValue tells the cases apart.
                 */
                @Override
                public float getValue() {
                    return this.value_;
                }

                @Override
                public boolean hasType() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override
                public boolean hasValue() {
                    return (this.bitField0_ & 2) != 0;
                }

                /**
                 * The enum contributes its raw number and the float its bits, each only when
                 * present.
                 */
                @Override
                public int hashCode() {
                    int i = this.memoizedHashCode;
                    if (i != 0) {
                        return i;
                    }
                    int hash = (19 * 41) + getDescriptor().hashCode();
                    if (hasType()) {
                        hash = HashCombiner.combine(hash, 37, 1, 53) + this.type_;
                    }
                    if (hasValue()) {
                        hash = HashCombiner.combine(hash, 37, 2, 53) + Float.floatToIntBits(getValue());
                    }
                    int hash2 = (hash * 29) + this.unknownFields.hashCode();
                    this.memoizedHashCode = hash2;
                    return hash2;
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = SmartModifierProtos.getNumberValueFieldAccessorTable();
                    table.ensureFieldAccessorsInitialized(NumberValue.class, NumberValue.Builder.class);
                    return table;
                }

                @Override
                public final boolean isInitialized() {
                    byte b = this.memoizedIsInitialized;
                    if (b == 1) {
                        return true;
                    }
                    if (b == 0) {
                        return false;
                    }
                    this.memoizedIsInitialized = (byte) 1;
                    return true;
                }

                @Override
                public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                    return new NumberValue();
                }

                /**
                 * type is written as an int32 varint and value as a fixed32, each only when its
                 * bit is set.
                 */
                @Override
                public void writeTo(CodedOutputStream output) throws IOException {
                    if ((this.bitField0_ & 1) != 0) {
                        output.writeInt32(1, this.type_);
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        output.writeFloat(2, this.value_);
                    }
                    this.unknownFields.writeTo(output);
                }

                /**
                 * type_ starts at 0 (WHOLE) and is kept as a raw number so that setTypeValue can
                 * store numbers without a constant.
                 */
                public static final class Builder extends GeneratedMessageV3.Builder<NumberValue.Builder>
                        implements NumberValueOrBuilder {
                    private int bitField0_;
                    private float value_;
                    private int type_ = 0;

                    private Builder() {
                        maybeForceBuilderInitialization();
                    }

                    @Override
                    public NumberValue.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                        return super.addRepeatedField(field, value);
                    }

                    @Override
                    public NumberValue build() {
                        NumberValue result = buildPartial();
                        if (!result.isInitialized()) {
                            throw AbstractMessage.Builder.newUninitializedMessageException(result);
                        }
                        return result;
                    }

                    /**
                     * Unlike the float, type_ is copied whatever bit 1 says. While the bit is
                     * clear, the builder's type_ is 0: only setType and setTypeValue change it and
                     * both set the bit, and clear and clearType reset it.
                     */
                    @Override
                    public NumberValue buildPartial() {
                        NumberValue result = new NumberValue(this);
                        int fromBits = this.bitField0_;
                        int toBits;
                        if ((fromBits & 1) != 0) {
                            toBits = 1;
                        } else {
                            toBits = 0;
                        }
                        result.type_ = type_;
                        if ((fromBits & 2) != 0) {
                            result.value_ = value_;
                            toBits |= 2;
                        }
                        result.bitField0_ = toBits;
                        onBuilt();
                        return result;
                    }

                    @Override
                    public NumberValue.Builder clearField(Descriptors.FieldDescriptor field) {
                        return super.clearField(field);
                    }

                    @Override
                    public NumberValue getDefaultInstanceForType() {
                        return NumberValue.getDefaultInstance();
                    }

                    @Override
                    public NumberValue.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                        return super.setField(field, value);
                    }

                    @Override
                    public NumberValue.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index,
                                                                Object value) {
                        return super.setRepeatedField(field, index, value);
                    }

                    @Override
                    public final NumberValue.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                        return super.setUnknownFields(unknownFields);
                    }

                    @Override
                    public NumberValue.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                        return super.clearOneof(oneof);
                    }

                    @Override
                    public final NumberValue.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                        return super.mergeUnknownFields(unknownFields);
                    }

                    /**
                     * Resets type to 0 (WHOLE), value to 0.0f, and both bits.
                     */
                    @Override
                    public NumberValue.Builder clear() {
                        super.clear();
                        this.type_ = 0;
                        this.value_ = 0.0f;
                        this.bitField0_ &= ~3;
                        return this;
                    }

                    private Builder(GeneratedMessageV3.BuilderParent parent) {
                        super(parent);
                        maybeForceBuilderInitialization();
                    }

                    @Override
                    public NumberValue.Builder clone() {
                        return super.clone();
                    }

                    @Override
                    public NumberValue.Builder mergeFrom(Message other) {
                        if (other instanceof NumberValue) {
                            return mergeFrom((NumberValue) other);
                        }
                        super.mergeFrom(other);
                        return this;
                    }

                    /**
                     * Merging the default instance does nothing. A set type is copied through
                     * setType(other.getType()), which goes through the enum constant, and a set
                     * value overwrites this builder's value.
                     */
                    public NumberValue.Builder mergeFrom(NumberValue other) {
                        if (other == NumberValue.getDefaultInstance()) {
                            return this;
                        }
                        if (other.hasType()) {
                            setType(other.getType());
                        }
                        if (other.hasValue()) {
                            setValue(other.getValue());
                        }
                        mergeUnknownFields(other.unknownFields);
                        onChanged();
                        return this;
                    }

                    /**
                     * Same partial-merge-on-failure behavior as the other builders' stream merges.
                     */
                    @Override
                    public NumberValue.Builder mergeFrom(CodedInputStream input,
                                                         ExtensionRegistryLite extensionRegistry)
                            throws IOException {
                        NumberValue parsedMessage = null;
                        NumberValue result;
                        try {
                            try {
                                result = NumberValue.PARSER.parsePartialFrom(input, extensionRegistry);
                            } catch (InvalidProtocolBufferException e) {
                                parsedMessage = (NumberValue) e.getUnfinishedMessage();
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e2) {
                            if (parsedMessage != null) {
                                mergeFrom(parsedMessage);
                            }
                            throw e2;
                        }
                        if (result != null) {
                            mergeFrom(result);
                        }
                        return this;
                    }

                    public static final Descriptors.Descriptor getDescriptor() {
                        return SmartModifierProtos.getNumberValueDescriptor();
                    }

                    private void maybeForceBuilderInitialization() {
                        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                            // No message fields to create builders for.
                        }
                    }

                    /**
                     * Back to 0 (WHOLE) with bit 1 cleared, so field 1 is no longer written.
                     */
                    public NumberValue.Builder clearType() {
                        this.bitField0_ &= ~1;
                        this.type_ = 0;
                        onChanged();
                        return this;
                    }

                    /**
                     * Back to 0.0f with bit 2 cleared.
                     */
                    public NumberValue.Builder clearValue() {
                        this.bitField0_ &= ~2;
                        this.value_ = 0.0f;
                        onChanged();
                        return this;
                    }

                    @Override
                    public Descriptors.Descriptor getDescriptorForType() {
                        return SmartModifierProtos.getNumberValueDescriptor();
                    }

                    /**
                     * Maps the builder's raw number; numbers without a constant give UNRECOGNIZED.
                     */
                    @Override
                    public NumberValueType getType() {
                        NumberValueType result = NumberValueType.valueOf(this.type_);
                        return result == null ? NumberValueType.UNRECOGNIZED : result;
                    }

                    @Override
                    public int getTypeValue() {
                        return this.type_;
                    }

                    @Override
                    public float getValue() {
                        return this.value_;
                    }

                    @Override
                    public boolean hasType() {
                        return (this.bitField0_ & 1) != 0;
                    }

                    @Override
                    public boolean hasValue() {
                        return (this.bitField0_ & 2) != 0;
                    }

                    @Override
                    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                        GeneratedMessageV3.FieldAccessorTable table = SmartModifierProtos.getNumberValueFieldAccessorTable();
                        table.ensureFieldAccessorsInitialized(NumberValue.class, NumberValue.Builder.class);
                        return table;
                    }

                    /**
                     * Nothing is checked, so this always returns true.
                     */
                    @Override
                    public final boolean isInitialized() {
                        return true;
                    }

                    /**
                     * Stores the constant's number and marks the field present; null throws
                     * NullPointerException.
                     */
                    public NumberValue.Builder setType(NumberValueType value) {
                        if (value != null) {
                            this.bitField0_ |= 1;
                            this.type_ = value.getNumber();
                            onChanged();
                            return this;
                        }
                        throw new NullPointerException();
                    }

                    /**
                     * Stores any int without checking it against NumberValueType, such as 9.
                     * getType then reports UNRECOGNIZED while the number still round-trips on the
                     * wire.
                     */
                    public NumberValue.Builder setTypeValue(int value) {
                        this.bitField0_ |= 1;
                        this.type_ = value;
                        onChanged();
                        return this;
                    }

                    /**
                     * Accepts any float, including NaN; 0.0f still counts as present.
                     */
                    public NumberValue.Builder setValue(float value) {
                        this.bitField0_ |= 2;
                        this.value_ = value;
                        onChanged();
                        return this;
                    }
                }

                /**
                 * Kinds of number: WHOLE = 0, PERCENTAGE = 1, FRACTION = 2. UNRECOGNIZED (-1)
                 * represents any wire number without a constant, and getNumber throws for it.
                 */
                public enum NumberValueType implements ProtocolMessageEnum {
                    WHOLE(0),
                    PERCENTAGE(1),
                    FRACTION(2),
                    UNRECOGNIZED(-1);

                    public static final int FRACTION_VALUE = 2;
                    public static final int PERCENTAGE_VALUE = 1;
                    public static final int WHOLE_VALUE = 0;
                    /**
                     * Lookup the library uses to get a constant from a wire number. It delegates
                     * to forNumber, so unknown numbers give null.
                     */
                    private static final Internal.EnumLiteMap<NumberValueType> internalValueMap = new Internal.EnumLiteMap<NumberValueType>() {
                        @Override
                        public NumberValueType findValueByNumber(int number) {
                            return NumberValueType.forNumber(number);
                        }
                    };
                    /**
                     * values() is taken once. valueOf(EnumValueDescriptor) indexes it by
                     * descriptor position, which relies on the constants being declared in
                     * descriptor order with UNRECOGNIZED last.
                     */
                    private static final NumberValueType[] VALUES = values();
                    private final int value;

                    /**
                     * Same as forNumber: null for numbers without a constant.
                     */
                    @Deprecated
                    public static NumberValueType valueOf(int value) {
                        return forNumber(value);
                    }

                    /**
                     * Rejects a descriptor from another enum type; an index of -1 yields
                     * UNRECOGNIZED.
                     */
                    public static NumberValueType valueOf(Descriptors.EnumValueDescriptor desc) {
                        if (desc.getType() != getDescriptor()) {
                            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                        }
                        int index = desc.getIndex();
                        if (index == -1) {
                            return UNRECOGNIZED;
                        }
                        return VALUES[index];
                    }

                    NumberValueType(int value) {
                        this.value = value;
                    }

                    /**
                     * 0 maps to WHOLE, 1 to PERCENTAGE and 2 to FRACTION; anything else gives
                     * null, not UNRECOGNIZED. Callers such as getType turn the null into
                     * UNRECOGNIZED.
                     */
                    public static NumberValueType forNumber(int value) {
                        if (value != 0) {
                            if (value != 1) {
                                if (value != 2) {
                                    return null;
                                }
                                return FRACTION;
                            }
                            return PERCENTAGE;
                        }
                        return WHOLE;
                    }

                    /**
                     * Reads enum type 0 declared inside NumberValue's descriptor.
                     */
                    public static final Descriptors.EnumDescriptor getDescriptor() {
                        return NumberValue.getDescriptor().getEnumTypes().get(0);
                    }

                    public static Internal.EnumLiteMap<NumberValueType> internalGetValueMap() {
                        return internalValueMap;
                    }

                    @Override
                    public final Descriptors.EnumDescriptor getDescriptorForType() {
                        return getDescriptor();
                    }

                    /**
                     * Throws for UNRECOGNIZED, since -1 is not a real wire value.
                     */
                    @Override
                    public final int getNumber() {
                        if (this == UNRECOGNIZED) {
                            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                        }
                        return this.value;
                    }

                    /**
                     * Looks the descriptor up by ordinal, so the order of the constants must match
                     * the order of the descriptor's values.
                     */
                    @Override
                    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                        if (this == UNRECOGNIZED) {
                            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
                        }
                        return getDescriptor().getValues().get(ordinal());
                    }
                }
            }

            /**
             * Each message field lives in one of two places: the plain field (options_, number_,
             * datetime_) until a nested builder is requested, then inside a SingleFieldBuilderV3.
             * After the switch the plain field is set to null and every accessor goes through the
             * field builder. Presence stays in bitField0_ in both modes.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<SmartModifierValue.Builder>
                    implements SmartModifierValueOrBuilder {
                private int bitField0_;
                private SingleFieldBuilderV3<DateTimeModifierValueProtos.DateTimeModifierValue, DateTimeModifierValueProtos.DateTimeModifierValue.Builder, DateTimeModifierValueProtos.DateTimeModifierValueOrBuilder> datetimeBuilder_;
                private DateTimeModifierValueProtos.DateTimeModifierValue datetime_;
                private SingleFieldBuilderV3<NumberValue, NumberValue.Builder, NumberValueOrBuilder> numberBuilder_;
                private NumberValue number_;
                private SingleFieldBuilderV3<ModifierOptions, ModifierOptions.Builder, ModifierOptionsOrBuilder> optionsBuilder_;
                private ModifierOptions options_;
                /**
                 * Raw enum number, 0 (UNKNOWN_VALUE_TYPE) until set.
                 */
                private int type_ = 0;

                /**
                 * Replaces any previous datetime. Without a field builder, a null value throws
                 * NullPointerException before any change; with one, the value goes to setMessage.
                 * Both paths set bit 8.
                 */
                public SmartModifierValue.Builder setDatetime(DateTimeModifierValueProtos.DateTimeModifierValue value) {
                    SingleFieldBuilderV3<DateTimeModifierValueProtos.DateTimeModifierValue, DateTimeModifierValueProtos.DateTimeModifierValue.Builder, DateTimeModifierValueProtos.DateTimeModifierValueOrBuilder> singleFieldBuilderV3 = this.datetimeBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if (value != null) {
                            this.datetime_ = value;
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

                /**
                 * Same pattern as setDatetime, for number and bit 4.
                 */
                public SmartModifierValue.Builder setNumber(NumberValue value) {
                    SingleFieldBuilderV3<NumberValue, NumberValue.Builder, NumberValueOrBuilder> singleFieldBuilderV3 = this.numberBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if (value != null) {
                            this.number_ = value;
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

                /**
                 * Same pattern as setDatetime, for options and bit 2.
                 */
                public SmartModifierValue.Builder setOptions(ModifierOptions value) {
                    SingleFieldBuilderV3<ModifierOptions, ModifierOptions.Builder, ModifierOptionsOrBuilder> singleFieldBuilderV3 = this.optionsBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if (value != null) {
                            this.options_ = value;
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

                /**
                 * When GeneratedMessageV3.alwaysUseFieldBuilders is on, all three field builders
                 * are created at once.
                 */
                private Builder() {
                    maybeForceBuilderInitialization();
                }

                @Override
                public SmartModifierValue.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                /**
                 * buildPartial followed by an isInitialized check that always passes.
                 */
                @Override
                public SmartModifierValue build() {
                    SmartModifierValue result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * type is copied unconditionally (it is 0 while bit 1 is clear). Each message
                 * field comes from its field builder's build() if one exists, and otherwise from
                 * the plain reference. Example: options edited through getOptionsBuilder and
                 * number set with setNumber give fromBits 6. options then comes from
                 * optionsBuilder_.build() and number from number_, and toBits is 6.
                 */
                @Override
                public SmartModifierValue buildPartial() {
                    SmartModifierValue result = new SmartModifierValue(this);
                    int fromBits = this.bitField0_;
                    int toBits;
                    if ((fromBits & 1) != 0) {
                        toBits = 1;
                    } else {
                        toBits = 0;
                    }
                    result.type_ = type_;
                    if ((fromBits & 2) != 0) {
                        SingleFieldBuilderV3<ModifierOptions, ModifierOptions.Builder, ModifierOptionsOrBuilder> singleFieldBuilderV3 = this.optionsBuilder_;
                        if (singleFieldBuilderV3 == null) {
                            result.options_ = options_;
                        } else {
                            result.options_ = singleFieldBuilderV3.build();
                        }
                        toBits |= 2;
                    }
                    if ((fromBits & 4) != 0) {
                        SingleFieldBuilderV3<NumberValue, NumberValue.Builder, NumberValueOrBuilder> singleFieldBuilderV32 = this.numberBuilder_;
                        if (singleFieldBuilderV32 == null) {
                            result.number_ = number_;
                        } else {
                            result.number_ = singleFieldBuilderV32.build();
                        }
                        toBits |= 4;
                    }
                    if ((fromBits & 8) != 0) {
                        SingleFieldBuilderV3<DateTimeModifierValueProtos.DateTimeModifierValue, DateTimeModifierValueProtos.DateTimeModifierValue.Builder, DateTimeModifierValueProtos.DateTimeModifierValueOrBuilder> singleFieldBuilderV33 = this.datetimeBuilder_;
                        if (singleFieldBuilderV33 == null) {
                            result.datetime_ = datetime_;
                        } else {
                            result.datetime_ = singleFieldBuilderV33.build();
                        }
                        toBits |= 8;
                    }
                    result.bitField0_ = toBits;
                    onBuilt();
                    return result;
                }

                @Override
                public SmartModifierValue.Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public SmartModifierValue getDefaultInstanceForType() {
                    return SmartModifierValue.getDefaultInstance();
                }

                @Override
                public SmartModifierValue.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                @Override
                public SmartModifierValue.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index,
                                                                   Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public final SmartModifierValue.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public SmartModifierValue.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public final SmartModifierValue.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * Resets type and all three message fields and their bits. An existing field
                 * builder is cleared in place and kept rather than replaced.
                 */
                @Override
                public SmartModifierValue.Builder clear() {
                    super.clear();
                    this.type_ = 0;
                    this.bitField0_ &= ~1;
                    SingleFieldBuilderV3<ModifierOptions, ModifierOptions.Builder, ModifierOptionsOrBuilder> singleFieldBuilderV3 = this.optionsBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.options_ = null;
                    } else {
                        singleFieldBuilderV3.clear();
                    }
                    this.bitField0_ &= ~2;
                    SingleFieldBuilderV3<NumberValue, NumberValue.Builder, NumberValueOrBuilder> singleFieldBuilderV32 = this.numberBuilder_;
                    if (singleFieldBuilderV32 == null) {
                        this.number_ = null;
                    } else {
                        singleFieldBuilderV32.clear();
                    }
                    this.bitField0_ &= ~4;
                    SingleFieldBuilderV3<DateTimeModifierValueProtos.DateTimeModifierValue, DateTimeModifierValueProtos.DateTimeModifierValue.Builder, DateTimeModifierValueProtos.DateTimeModifierValueOrBuilder> singleFieldBuilderV33 = this.datetimeBuilder_;
                    if (singleFieldBuilderV33 == null) {
                        this.datetime_ = null;
                    } else {
                        singleFieldBuilderV33.clear();
                    }
                    this.bitField0_ &= ~8;
                    return this;
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                @Override
                public SmartModifierValue.Builder clone() {
                    return super.clone();
                }

                /**
                 * Same-type messages use the typed merge; others are merged reflectively by the
                 * base class.
                 */
                @Override
                public SmartModifierValue.Builder mergeFrom(Message other) {
                    if (other instanceof SmartModifierValue) {
                        return mergeFrom((SmartModifierValue) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                /**
                 * Builds the given builder immediately, so later edits to builderForValue do not
                 * reach this one. Sets bit 8.
                 */
                public SmartModifierValue.Builder setDatetime(DateTimeModifierValueProtos.DateTimeModifierValue.Builder builderForValue) {
                    SingleFieldBuilderV3<DateTimeModifierValueProtos.DateTimeModifierValue, DateTimeModifierValueProtos.DateTimeModifierValue.Builder, DateTimeModifierValueProtos.DateTimeModifierValueOrBuilder> singleFieldBuilderV3 = this.datetimeBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.datetime_ = builderForValue.build();
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(builderForValue.build());
                    }
                    this.bitField0_ |= 8;
                    return this;
                }

                /**
                 * Snapshots builderForValue into number and marks bit 4.
                 */
                public SmartModifierValue.Builder setNumber(NumberValue.Builder builderForValue) {
                    SingleFieldBuilderV3<NumberValue, NumberValue.Builder, NumberValueOrBuilder> singleFieldBuilderV3 = this.numberBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.number_ = builderForValue.build();
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(builderForValue.build());
                    }
                    this.bitField0_ |= 4;
                    return this;
                }

                /**
                 * Snapshots builderForValue into options and marks bit 2.
                 */
                public SmartModifierValue.Builder setOptions(ModifierOptions.Builder builderForValue) {
                    SingleFieldBuilderV3<ModifierOptions, ModifierOptions.Builder, ModifierOptionsOrBuilder> singleFieldBuilderV3 = this.optionsBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.options_ = builderForValue.build();
                        onChanged();
                    } else {
                        singleFieldBuilderV3.setMessage(builderForValue.build());
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Type is overwritten when set in other. Message fields are merged recursively
                 * through mergeOptions, mergeNumber and mergeDatetime, so nested fields that other
                 * leaves unset survive.
                 */
                public SmartModifierValue.Builder mergeFrom(SmartModifierValue other) {
                    if (other == SmartModifierValue.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasType()) {
                        setType(other.getType());
                    }
                    if (other.hasOptions()) {
                        mergeOptions(other.getOptions());
                    }
                    if (other.hasNumber()) {
                        mergeNumber(other.getNumber());
                    }
                    if (other.hasDatetime()) {
                        mergeDatetime(other.getDatetime());
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Parses a full message and merges it; on failure, the partial message is merged
                 * before rethrowing.
                 */
                @Override
                public SmartModifierValue.Builder mergeFrom(CodedInputStream input,
                                                            ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    SmartModifierValue parsedMessage = null;
                    SmartModifierValue result;
                    try {
                        try {
                            result = SmartModifierValue.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            parsedMessage = (SmartModifierValue) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable e2) {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        throw e2;
                    }
                    if (result != null) {
                        mergeFrom(result);
                    }
                    return this;
                }

                /**
                 * Switches datetime to builder mode on first call. The current value, or the
                 * default, seeds the field builder, which reports changes through
                 * getParentForChildren; datetime_ is then nulled so the field builder is the only
                 * holder of the value.
                 */
                private SingleFieldBuilderV3<DateTimeModifierValueProtos.DateTimeModifierValue, DateTimeModifierValueProtos.DateTimeModifierValue.Builder, DateTimeModifierValueProtos.DateTimeModifierValueOrBuilder> getDatetimeFieldBuilder() {
                    if (this.datetimeBuilder_ == null) {
                        this.datetimeBuilder_ = new SingleFieldBuilderV3<>(getDatetime(), getParentForChildren(), isClean());
                        this.datetime_ = null;
                    }
                    return this.datetimeBuilder_;
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return SmartModifierProtos.getSmartModifierValueDescriptor();
                }

                /**
                 * Same lazy switch for number: the current value seeds the field builder and
                 * number_ becomes null.
                 */
                private SingleFieldBuilderV3<NumberValue, NumberValue.Builder, NumberValueOrBuilder> getNumberFieldBuilder() {
                    if (this.numberBuilder_ == null) {
                        this.numberBuilder_ = new SingleFieldBuilderV3<>(getNumber(), getParentForChildren(), isClean());
                        this.number_ = null;
                    }
                    return this.numberBuilder_;
                }

                /**
                 * Same lazy switch for options: the current value seeds the field builder and
                 * options_ becomes null.
                 */
                private SingleFieldBuilderV3<ModifierOptions, ModifierOptions.Builder, ModifierOptionsOrBuilder> getOptionsFieldBuilder() {
                    if (this.optionsBuilder_ == null) {
                        this.optionsBuilder_ = new SingleFieldBuilderV3<>(getOptions(), getParentForChildren(), isClean());
                        this.options_ = null;
                    }
                    return this.optionsBuilder_;
                }

                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        getOptionsFieldBuilder();
                        getNumberFieldBuilder();
                        getDatetimeFieldBuilder();
                    }
                }

                /**
                 * Drops datetime in either storage mode and clears bit 8.
                 */
                public SmartModifierValue.Builder clearDatetime() {
                    SingleFieldBuilderV3<DateTimeModifierValueProtos.DateTimeModifierValue, DateTimeModifierValueProtos.DateTimeModifierValue.Builder, DateTimeModifierValueProtos.DateTimeModifierValueOrBuilder> singleFieldBuilderV3 = this.datetimeBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.datetime_ = null;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.clear();
                    }
                    this.bitField0_ &= ~8;
                    return this;
                }

                /**
                 * Drops number in either storage mode and clears bit 4.
                 */
                public SmartModifierValue.Builder clearNumber() {
                    SingleFieldBuilderV3<NumberValue, NumberValue.Builder, NumberValueOrBuilder> singleFieldBuilderV3 = this.numberBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.number_ = null;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.clear();
                    }
                    this.bitField0_ &= ~4;
                    return this;
                }

                /**
                 * Drops options in either storage mode and clears bit 2.
                 */
                public SmartModifierValue.Builder clearOptions() {
                    SingleFieldBuilderV3<ModifierOptions, ModifierOptions.Builder, ModifierOptionsOrBuilder> singleFieldBuilderV3 = this.optionsBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.options_ = null;
                        onChanged();
                    } else {
                        singleFieldBuilderV3.clear();
                    }
                    this.bitField0_ &= ~2;
                    return this;
                }

                /**
                 * Back to 0 (UNKNOWN_VALUE_TYPE) with bit 1 cleared.
                 */
                public SmartModifierValue.Builder clearType() {
                    this.bitField0_ &= ~1;
                    this.type_ = 0;
                    onChanged();
                    return this;
                }

                /**
                 * Reads from the field builder when one exists, otherwise from datetime_, falling
                 * back to the default instance when that is null; it never returns null.
                 */
                @Override
                public DateTimeModifierValueProtos.DateTimeModifierValue getDatetime() {
                    SingleFieldBuilderV3<DateTimeModifierValueProtos.DateTimeModifierValue, DateTimeModifierValueProtos.DateTimeModifierValue.Builder, DateTimeModifierValueProtos.DateTimeModifierValueOrBuilder> singleFieldBuilderV3 = this.datetimeBuilder_;
                    return singleFieldBuilderV3 == null ? this.datetime_ == null ? DateTimeModifierValueProtos.DateTimeModifierValue.getDefaultInstance() : this.datetime_ : singleFieldBuilderV3.getMessage();
                }

                /**
                 * Marks datetime present before returning the nested builder, so the field is
                 * written even if the caller makes no edits. The returned builder stays linked,
                 * and its changes show up in later buildPartial calls.
                 */
                public DateTimeModifierValueProtos.DateTimeModifierValue.Builder getDatetimeBuilder() {
                    this.bitField0_ |= 8;
                    onChanged();
                    return getDatetimeFieldBuilder().getBuilder();
                }

                @Override
                public DateTimeModifierValueProtos.DateTimeModifierValueOrBuilder getDatetimeOrBuilder() {
                    SingleFieldBuilderV3<DateTimeModifierValueProtos.DateTimeModifierValue, DateTimeModifierValueProtos.DateTimeModifierValue.Builder, DateTimeModifierValueProtos.DateTimeModifierValueOrBuilder> singleFieldBuilderV3 = this.datetimeBuilder_;
                    return singleFieldBuilderV3 != null ? singleFieldBuilderV3.getMessageOrBuilder() : this.datetime_ == null ? DateTimeModifierValueProtos.DateTimeModifierValue.getDefaultInstance() : this.datetime_;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return SmartModifierProtos.getSmartModifierValueDescriptor();
                }

                /**
                 * Two-mode read: field builder if present, else number_, else the default.
                 */
                @Override
                public NumberValue getNumber() {
                    SingleFieldBuilderV3<NumberValue, NumberValue.Builder, NumberValueOrBuilder> singleFieldBuilderV3 = this.numberBuilder_;
                    return singleFieldBuilderV3 == null ? this.number_ == null ? NumberValue.getDefaultInstance() : this.number_ : singleFieldBuilderV3.getMessage();
                }

                /**
                 * Sets bit 4 and switches number to builder mode; edits through the returned
                 * builder flow into this one.
                 */
                public NumberValue.Builder getNumberBuilder() {
                    this.bitField0_ |= 4;
                    onChanged();
                    return getNumberFieldBuilder().getBuilder();
                }

                @Override
                public NumberValueOrBuilder getNumberOrBuilder() {
                    SingleFieldBuilderV3<NumberValue, NumberValue.Builder, NumberValueOrBuilder> singleFieldBuilderV3 = this.numberBuilder_;
                    return singleFieldBuilderV3 != null ? singleFieldBuilderV3.getMessageOrBuilder() : this.number_ == null ? NumberValue.getDefaultInstance() : this.number_;
                }

                /**
                 * Two-mode read: field builder if present, else options_, else the default.
                 */
                @Override
                public ModifierOptions getOptions() {
                    SingleFieldBuilderV3<ModifierOptions, ModifierOptions.Builder, ModifierOptionsOrBuilder> singleFieldBuilderV3 = this.optionsBuilder_;
                    return singleFieldBuilderV3 == null ? this.options_ == null ? ModifierOptions.getDefaultInstance() : this.options_ : singleFieldBuilderV3.getMessage();
                }

                /**
                 * Sets bit 2 and returns a linked nested builder for options.
                 */
                public ModifierOptions.Builder getOptionsBuilder() {
                    this.bitField0_ |= 2;
                    onChanged();
                    return getOptionsFieldBuilder().getBuilder();
                }

                @Override
                public ModifierOptionsOrBuilder getOptionsOrBuilder() {
                    SingleFieldBuilderV3<ModifierOptions, ModifierOptions.Builder, ModifierOptionsOrBuilder> singleFieldBuilderV3 = this.optionsBuilder_;
                    return singleFieldBuilderV3 != null ? singleFieldBuilderV3.getMessageOrBuilder() : this.options_ == null ? ModifierOptions.getDefaultInstance() : this.options_;
                }

                /**
                 * Maps the builder's raw type through forNumber, with UNRECOGNIZED for numbers
                 * without a constant.
                 */
                @Override
                public ModifierValueType getType() {
                    ModifierValueType result = ModifierValueType.valueOf(this.type_);
                    return result == null ? ModifierValueType.UNRECOGNIZED : result;
                }

                @Override
                public int getTypeValue() {
                    return this.type_;
                }

                @Override
                public boolean hasDatetime() {
                    return (this.bitField0_ & 8) != 0;
                }

                @Override
                public boolean hasNumber() {
                    return (this.bitField0_ & 4) != 0;
                }

                @Override
                public boolean hasOptions() {
                    return (this.bitField0_ & 2) != 0;
                }

                @Override
                public boolean hasType() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = SmartModifierProtos.getSmartModifierValueFieldAccessorTable();
                    table.ensureFieldAccessorsInitialized(SmartModifierValue.class, SmartModifierValue.Builder.class);
                    return table;
                }

                /**
                 * Nothing in this builder is checked, so this always returns true.
                 */
                @Override
                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * If datetime is unset, null or still the shared default, the value is taken as
                 * is. Otherwise the two are merged into a new message with buildPartial; with a
                 * field builder, the merge happens inside it. Either way bit 8 is set afterwards,
                 * so merging a default value still marks the field present.
                 */
                public SmartModifierValue.Builder mergeDatetime(DateTimeModifierValueProtos.DateTimeModifierValue value) {
                    SingleFieldBuilderV3<DateTimeModifierValueProtos.DateTimeModifierValue, DateTimeModifierValueProtos.DateTimeModifierValue.Builder, DateTimeModifierValueProtos.DateTimeModifierValueOrBuilder> singleFieldBuilderV3 = this.datetimeBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if ((this.bitField0_ & 8) == 0 || this.datetime_ == null || this.datetime_ == DateTimeModifierValueProtos.DateTimeModifierValue.getDefaultInstance()) {
                            this.datetime_ = value;
                        } else {
                            this.datetime_ = DateTimeModifierValueProtos.DateTimeModifierValue.newBuilder(this.datetime_)
                                    .mergeFrom(value).buildPartial();
                        }
                        onChanged();
                    } else {
                        singleFieldBuilderV3.mergeFrom(value);
                    }
                    this.bitField0_ |= 8;
                    return this;
                }

                /**
                 * Same rule as mergeDatetime. Example: existing {type PERCENTAGE, value 10} merged
                 * with {value 20} gives {type PERCENTAGE, value 20}.
                 */
                public SmartModifierValue.Builder mergeNumber(NumberValue value) {
                    SingleFieldBuilderV3<NumberValue, NumberValue.Builder, NumberValueOrBuilder> singleFieldBuilderV3 = this.numberBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if ((this.bitField0_ & 4) == 0 || this.number_ == null || this.number_ == NumberValue.getDefaultInstance()) {
                            this.number_ = value;
                        } else {
                            this.number_ = NumberValue.newBuilder(this.number_).mergeFrom(value).buildPartial();
                        }
                        onChanged();
                    } else {
                        singleFieldBuilderV3.mergeFrom(value);
                    }
                    this.bitField0_ |= 4;
                    return this;
                }

                /**
                 * Same rule as mergeDatetime. Example: existing {min 0} merged with {max 100}
                 * gives {min 0, max 100}.
                 */
                public SmartModifierValue.Builder mergeOptions(ModifierOptions value) {
                    SingleFieldBuilderV3<ModifierOptions, ModifierOptions.Builder, ModifierOptionsOrBuilder> singleFieldBuilderV3 = this.optionsBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if ((this.bitField0_ & 2) == 0 || this.options_ == null || this.options_ == ModifierOptions.getDefaultInstance()) {
                            this.options_ = value;
                        } else {
                            this.options_ = ModifierOptions.newBuilder(this.options_).mergeFrom(value).buildPartial();
                        }
                        onChanged();
                    } else {
                        singleFieldBuilderV3.mergeFrom(value);
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Stores the constant's number and sets bit 1; null throws NullPointerException.
                 */
                public SmartModifierValue.Builder setType(ModifierValueType value) {
                    if (value != null) {
                        this.bitField0_ |= 1;
                        this.type_ = value.getNumber();
                        onChanged();
                        return this;
                    }
                    throw new NullPointerException();
                }

                /**
                 * No range check: out-of-range numbers are kept and read back as UNRECOGNIZED by
                 * getType.
                 */
                public SmartModifierValue.Builder setTypeValue(int value) {
                    this.bitField0_ |= 1;
                    this.type_ = value;
                    onChanged();
                    return this;
                }
            }

            /**
             * Kind of value a SmartModifierValue carries: UNKNOWN_VALUE_TYPE = 0 (also what an
             * unset field reads as), NUMBER = 1, DATETIME = 2. UNRECOGNIZED (-1) covers wire
             * numbers without a constant.
             */
            public enum ModifierValueType implements ProtocolMessageEnum {
                UNKNOWN_VALUE_TYPE(0),
                NUMBER(1),
                DATETIME(2),
                UNRECOGNIZED(-1);

                public static final int DATETIME_VALUE = 2;
                public static final int NUMBER_VALUE = 1;
                public static final int UNKNOWN_VALUE_TYPE_VALUE = 0;
                /**
                 * Library lookup from a number to a constant; gives null for unknown numbers.
                 */
                private static final Internal.EnumLiteMap<ModifierValueType> internalValueMap = new Internal.EnumLiteMap<ModifierValueType>() {
                    @Override
                    public ModifierValueType findValueByNumber(int number) {
                        return ModifierValueType.forNumber(number);
                    }
                };
                /**
                 * values() is taken once and indexed by descriptor position in
                 * valueOf(EnumValueDescriptor).
                 */
                private static final ModifierValueType[] VALUES = values();
                private final int value;

                @Deprecated
                public static ModifierValueType valueOf(int value) {
                    return forNumber(value);
                }

                /**
                 * Rejects descriptors from other enums; an index of -1 yields UNRECOGNIZED.
                 */
                public static ModifierValueType valueOf(Descriptors.EnumValueDescriptor desc) {
                    if (desc.getType() != getDescriptor()) {
                        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                    }
                    int index = desc.getIndex();
                    if (index == -1) {
                        return UNRECOGNIZED;
                    }
                    return VALUES[index];
                }

                ModifierValueType(int value) {
                    this.value = value;
                }

                /**
                 * Maps 0, 1 and 2 to constants and anything else, such as -1 or 3, to null.
                 */
                public static ModifierValueType forNumber(int value) {
                    if (value != 0) {
                        if (value != 1) {
                            if (value != 2) {
                                return null;
                            }
                            return DATETIME;
                        }
                        return NUMBER;
                    }
                    return UNKNOWN_VALUE_TYPE;
                }

                /**
                 * Reads enum type 0 inside SmartModifierValue's descriptor.
                 */
                public static final Descriptors.EnumDescriptor getDescriptor() {
                    return SmartModifierValue.getDescriptor().getEnumTypes().get(0);
                }

                public static Internal.EnumLiteMap<ModifierValueType> internalGetValueMap() {
                    return internalValueMap;
                }

                @Override
                public final Descriptors.EnumDescriptor getDescriptorForType() {
                    return getDescriptor();
                }

                /**
                 * Throws for UNRECOGNIZED, so that constant cannot be stored through setType.
                 */
                @Override
                public final int getNumber() {
                    if (this == UNRECOGNIZED) {
                        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                    }
                    return this.value;
                }

                /**
                 * Looks the descriptor up by ordinal, which requires declaration order to match
                 * the descriptor.
                 */
                @Override
                public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                    if (this == UNRECOGNIZED) {
                        throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
                    }
                    return getDescriptor().getValues().get(ordinal());
                }
            }

            /**
             * Read-only view shared by NumberValue and its Builder, so code can read either one
             * without building.
             */
            public interface NumberValueOrBuilder extends MessageOrBuilder {
                NumberValue.NumberValueType getType();

                int getTypeValue();

                float getValue();

                boolean hasType();

                boolean hasValue();
            }

            /**
             * Read-only view of the two floats, shared by ModifierOptions and its Builder.
             */
            public interface ModifierOptionsOrBuilder extends MessageOrBuilder {
                float getMaximum();

                float getMinimum();

                boolean hasMaximum();

                boolean hasMinimum();
            }
        }

        /**
         * Same two-mode storage as SmartModifierValue.Builder: value and selfAnimate are held
         * directly until getValueBuilder or getSelfAnimateBuilder switches them to a
         * SingleFieldBuilderV3, while modiferIndex is a plain int. Bits 1, 2 and 4 track presence.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<SmartModifier.Builder>
                implements SmartModifierOrBuilder {
            private int bitField0_;
            private int modiferIndex_;
            private SingleFieldBuilderV3<AnimateThyselfProtos.AnimateThyself, AnimateThyselfProtos.AnimateThyself.Builder, AnimateThyselfProtos.AnimateThyselfOrBuilder> selfAnimateBuilder_;
            private AnimateThyselfProtos.AnimateThyself selfAnimate_;
            private SingleFieldBuilderV3<SmartModifierValue, SmartModifierValue.Builder, SmartModifierValueOrBuilder> valueBuilder_;
            private SmartModifierValue value_;

            /**
             * Replaces selfAnimate. Null throws NullPointerException when no field builder exists,
             * and bit 4 is set afterwards.
             */
            public SmartModifier.Builder setSelfAnimate(AnimateThyselfProtos.AnimateThyself value) {
                SingleFieldBuilderV3<AnimateThyselfProtos.AnimateThyself, AnimateThyselfProtos.AnimateThyself.Builder, AnimateThyselfProtos.AnimateThyselfOrBuilder> singleFieldBuilderV3 = this.selfAnimateBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value != null) {
                        this.selfAnimate_ = value;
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

            /**
             * Replaces value. Null throws NullPointerException when no field builder exists, and
             * bit 2 is set afterwards.
             */
            public SmartModifier.Builder setValue(SmartModifierValue value) {
                SingleFieldBuilderV3<SmartModifierValue, SmartModifierValue.Builder, SmartModifierValueOrBuilder> singleFieldBuilderV3 = this.valueBuilder_;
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

            /**
             * Creates field builders up front only when alwaysUseFieldBuilders is on.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            @Override
            public SmartModifier.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * buildPartial followed by an isInitialized check that always passes here.
             */
            @Override
            public SmartModifier build() {
                SmartModifier result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Example: after setModiferIndex(3) and getValueBuilder().setTypeValue(1), fromBits is
             * 3. The result gets modiferIndex 3 and value from valueBuilder_.build() with type
             * NUMBER, and toBits is 3; selfAnimate stays null.
             */
            @Override
            public SmartModifier buildPartial() {
                SmartModifier result = new SmartModifier(this);
                int fromBits = this.bitField0_;
                int toBits;
                if ((fromBits & 1) != 0) {
                    result.modiferIndex_ = modiferIndex_;
                    toBits = 1;
                } else {
                    toBits = 0;
                }
                if ((fromBits & 2) != 0) {
                    SingleFieldBuilderV3<SmartModifierValue, SmartModifierValue.Builder, SmartModifierValueOrBuilder> singleFieldBuilderV3 = this.valueBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        result.value_ = value_;
                    } else {
                        result.value_ = singleFieldBuilderV3.build();
                    }
                    toBits |= 2;
                }
                if ((fromBits & 4) != 0) {
                    SingleFieldBuilderV3<AnimateThyselfProtos.AnimateThyself, AnimateThyselfProtos.AnimateThyself.Builder, AnimateThyselfProtos.AnimateThyselfOrBuilder> singleFieldBuilderV32 = this.selfAnimateBuilder_;
                    if (singleFieldBuilderV32 == null) {
                        result.selfAnimate_ = selfAnimate_;
                    } else {
                        result.selfAnimate_ = singleFieldBuilderV32.build();
                    }
                    toBits |= 4;
                }
                result.bitField0_ = toBits;
                onBuilt();
                return result;
            }

            @Override
            public SmartModifier.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public SmartModifier getDefaultInstanceForType() {
                return SmartModifier.getDefaultInstance();
            }

            @Override
            public SmartModifier.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public SmartModifier.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public final SmartModifier.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public SmartModifier.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public final SmartModifier.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Resets the index to 0, clears value and selfAnimate in whichever mode they are
             * stored, and clears all three bits.
             */
            @Override
            public SmartModifier.Builder clear() {
                super.clear();
                this.modiferIndex_ = 0;
                this.bitField0_ &= ~1;
                SingleFieldBuilderV3<SmartModifierValue, SmartModifierValue.Builder, SmartModifierValueOrBuilder> singleFieldBuilderV3 = this.valueBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.value_ = null;
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= ~2;
                SingleFieldBuilderV3<AnimateThyselfProtos.AnimateThyself, AnimateThyselfProtos.AnimateThyself.Builder, AnimateThyselfProtos.AnimateThyselfOrBuilder> singleFieldBuilderV32 = this.selfAnimateBuilder_;
                if (singleFieldBuilderV32 == null) {
                    this.selfAnimate_ = null;
                } else {
                    singleFieldBuilderV32.clear();
                }
                this.bitField0_ &= ~4;
                return this;
            }

            @Override
            public SmartModifier.Builder clone() {
                return super.clone();
            }

            /**
             * Typed merge for SmartModifier; other messages are merged reflectively by the base
             * class.
             */
            @Override
            public SmartModifier.Builder mergeFrom(Message other) {
                if (other instanceof SmartModifier) {
                    return mergeFrom((SmartModifier) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Builds builderForValue at once; later edits to it are not seen here. Sets bit 4.
             */
            public SmartModifier.Builder setSelfAnimate(AnimateThyselfProtos.AnimateThyself.Builder builderForValue) {
                SingleFieldBuilderV3<AnimateThyselfProtos.AnimateThyself, AnimateThyselfProtos.AnimateThyself.Builder, AnimateThyselfProtos.AnimateThyselfOrBuilder> singleFieldBuilderV3 = this.selfAnimateBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.selfAnimate_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Builds builderForValue at once and stores the result as value, setting bit 2.
             */
            public SmartModifier.Builder setValue(SmartModifierValue.Builder builderForValue) {
                SingleFieldBuilderV3<SmartModifierValue, SmartModifierValue.Builder, SmartModifierValueOrBuilder> singleFieldBuilderV3 = this.valueBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.value_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * modiferIndex is overwritten when present in other; value and selfAnimate are merged
             * recursively; unknown fields are merged in. The default instance is skipped entirely.
             */
            public SmartModifier.Builder mergeFrom(SmartModifier other) {
                if (other == SmartModifier.getDefaultInstance()) {
                    return this;
                }
                if (other.hasModiferIndex()) {
                    setModiferIndex(other.getModiferIndex());
                }
                if (other.hasValue()) {
                    mergeValue(other.getValue());
                }
                if (other.hasSelfAnimate()) {
                    mergeSelfAnimate(other.getSelfAnimate());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Parses one message and merges it; a failed parse still merges the part read before
             * the error.
             */
            @Override
            public SmartModifier.Builder mergeFrom(CodedInputStream input,
                                                   ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                SmartModifier parsedMessage = null;
                SmartModifier result;
                try {
                    try {
                        result = SmartModifier.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (SmartModifier) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e2) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw e2;
                }
                if (result != null) {
                    mergeFrom(result);
                }
                return this;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return SmartModifierProtos.getSmartModifierDescriptor();
            }

            /**
             * Lazily moves selfAnimate into a field builder seeded with its current value and
             * nulls the plain field.
             */
            private SingleFieldBuilderV3<AnimateThyselfProtos.AnimateThyself, AnimateThyselfProtos.AnimateThyself.Builder, AnimateThyselfProtos.AnimateThyselfOrBuilder> getSelfAnimateFieldBuilder() {
                if (this.selfAnimateBuilder_ == null) {
                    this.selfAnimateBuilder_ = new SingleFieldBuilderV3<>(getSelfAnimate(), getParentForChildren(), isClean());
                    this.selfAnimate_ = null;
                }
                return this.selfAnimateBuilder_;
            }

            /**
             * Lazily moves value into a field builder seeded with its current value and nulls the
             * plain field.
             */
            private SingleFieldBuilderV3<SmartModifierValue, SmartModifierValue.Builder, SmartModifierValueOrBuilder> getValueFieldBuilder() {
                if (this.valueBuilder_ == null) {
                    this.valueBuilder_ = new SingleFieldBuilderV3<>(getValue(), getParentForChildren(), isClean());
                    this.value_ = null;
                }
                return this.valueBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getValueFieldBuilder();
                    getSelfAnimateFieldBuilder();
                }
            }

            /**
             * Back to 0 with bit 1 cleared, so field 1 is not written.
             */
            public SmartModifier.Builder clearModiferIndex() {
                this.bitField0_ &= ~1;
                this.modiferIndex_ = 0;
                onChanged();
                return this;
            }

            /**
             * Drops selfAnimate in either storage mode and clears bit 4.
             */
            public SmartModifier.Builder clearSelfAnimate() {
                SingleFieldBuilderV3<AnimateThyselfProtos.AnimateThyself, AnimateThyselfProtos.AnimateThyself.Builder, AnimateThyselfProtos.AnimateThyselfOrBuilder> singleFieldBuilderV3 = this.selfAnimateBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.selfAnimate_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= ~4;
                return this;
            }

            /**
             * Drops value in either storage mode and clears bit 2.
             */
            public SmartModifier.Builder clearValue() {
                SingleFieldBuilderV3<SmartModifierValue, SmartModifierValue.Builder, SmartModifierValueOrBuilder> singleFieldBuilderV3 = this.valueBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.value_ = null;
                    onChanged();
                } else {
                    singleFieldBuilderV3.clear();
                }
                this.bitField0_ &= ~2;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SmartModifierProtos.getSmartModifierDescriptor();
            }

            /**
             * 0 when never set; hasModiferIndex distinguishes the two cases.
             */
            @Override
            public int getModiferIndex() {
                return this.modiferIndex_;
            }

            /**
             * Two-mode read that never returns null: field builder, else selfAnimate_, else the
             * default.
             */
            @Override
            public AnimateThyselfProtos.AnimateThyself getSelfAnimate() {
                SingleFieldBuilderV3<AnimateThyselfProtos.AnimateThyself, AnimateThyselfProtos.AnimateThyself.Builder, AnimateThyselfProtos.AnimateThyselfOrBuilder> singleFieldBuilderV3 = this.selfAnimateBuilder_;
                return singleFieldBuilderV3 == null ? this.selfAnimate_ == null ? AnimateThyselfProtos.AnimateThyself.getDefaultInstance() : this.selfAnimate_ : singleFieldBuilderV3.getMessage();
            }

            /**
             * Sets bit 4 and returns a nested builder linked to this one.
             */
            public AnimateThyselfProtos.AnimateThyself.Builder getSelfAnimateBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return getSelfAnimateFieldBuilder().getBuilder();
            }

            @Override
            public AnimateThyselfProtos.AnimateThyselfOrBuilder getSelfAnimateOrBuilder() {
                SingleFieldBuilderV3<AnimateThyselfProtos.AnimateThyself, AnimateThyselfProtos.AnimateThyself.Builder, AnimateThyselfProtos.AnimateThyselfOrBuilder> singleFieldBuilderV3 = this.selfAnimateBuilder_;
                return singleFieldBuilderV3 != null ? singleFieldBuilderV3.getMessageOrBuilder() : this.selfAnimate_ == null ? AnimateThyselfProtos.AnimateThyself.getDefaultInstance() : this.selfAnimate_;
            }

            /**
             * Two-mode read that never returns null: field builder, else value_, else the default.
             */
            @Override
            public SmartModifierValue getValue() {
                SingleFieldBuilderV3<SmartModifierValue, SmartModifierValue.Builder, SmartModifierValueOrBuilder> singleFieldBuilderV3 = this.valueBuilder_;
                return singleFieldBuilderV3 == null ? this.value_ == null ? SmartModifierValue.getDefaultInstance() : this.value_ : singleFieldBuilderV3.getMessage();
            }

            /**
             * Example: builder.getValueBuilder().getNumberBuilder().setValue(2.5f) edits the
             * nested number in place. The presence bits at both levels are set along the way, and
             * a later build() picks the value up.
             */
            public SmartModifierValue.Builder getValueBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return getValueFieldBuilder().getBuilder();
            }

            @Override
            public SmartModifierValueOrBuilder getValueOrBuilder() {
                SingleFieldBuilderV3<SmartModifierValue, SmartModifierValue.Builder, SmartModifierValueOrBuilder> singleFieldBuilderV3 = this.valueBuilder_;
                return singleFieldBuilderV3 != null ? singleFieldBuilderV3.getMessageOrBuilder() : this.value_ == null ? SmartModifierValue.getDefaultInstance() : this.value_;
            }

            @Override
            public boolean hasModiferIndex() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public boolean hasSelfAnimate() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public boolean hasValue() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = SmartModifierProtos.getSmartModifierFieldAccessorTable();
                table.ensureFieldAccessorsInitialized(SmartModifier.class, SmartModifier.Builder.class);
                return table;
            }

            /**
             * Nothing is checked, so this always returns true.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * If selfAnimate is unset, null or the shared default, value replaces it; otherwise
             * the two are merged into a new message. Bit 4 is set either way.
             */
            public SmartModifier.Builder mergeSelfAnimate(AnimateThyselfProtos.AnimateThyself value) {
                SingleFieldBuilderV3<AnimateThyselfProtos.AnimateThyself, AnimateThyselfProtos.AnimateThyself.Builder, AnimateThyselfProtos.AnimateThyselfOrBuilder> singleFieldBuilderV3 = this.selfAnimateBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 4) == 0 || this.selfAnimate_ == null || this.selfAnimate_ == AnimateThyselfProtos.AnimateThyself.getDefaultInstance()) {
                        this.selfAnimate_ = value;
                    } else {
                        this.selfAnimate_ = AnimateThyselfProtos.AnimateThyself.newBuilder(this.selfAnimate_)
                                .mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Example: existing value {type NUMBER, number {value 1}} merged with {datetime D}
             * keeps type and number and adds datetime, because the merge goes through
             * SmartModifierValue.Builder.mergeFrom.
             */
            public SmartModifier.Builder mergeValue(SmartModifierValue value) {
                SingleFieldBuilderV3<SmartModifierValue, SmartModifierValue.Builder, SmartModifierValueOrBuilder> singleFieldBuilderV3 = this.valueBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 2) == 0 || this.value_ == null || this.value_ == SmartModifierValue.getDefaultInstance()) {
                        this.value_ = value;
                    } else {
                        this.value_ = SmartModifierValue.newBuilder(this.value_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Any int is accepted, negatives included (they encode as 10-byte varints); 0 is still
             * recorded as present.
             */
            public SmartModifier.Builder setModiferIndex(int value) {
                this.bitField0_ |= 1;
                this.modiferIndex_ = value;
                onChanged();
                return this;
            }
        }

        /**
         * Read interface implemented by SmartModifierValue and its Builder; message getters return
         * defaults rather than null.
         */
        public interface SmartModifierValueOrBuilder extends MessageOrBuilder {
            DateTimeModifierValueProtos.DateTimeModifierValue getDatetime();

            DateTimeModifierValueProtos.DateTimeModifierValueOrBuilder getDatetimeOrBuilder();

            SmartModifierValue.NumberValue getNumber();

            SmartModifierValue.NumberValueOrBuilder getNumberOrBuilder();

            SmartModifierValue.ModifierOptions getOptions();

            SmartModifierValue.ModifierOptionsOrBuilder getOptionsOrBuilder();

            SmartModifierValue.ModifierValueType getType();

            int getTypeValue();

            boolean hasDatetime();

            boolean hasNumber();

            boolean hasOptions();

            boolean hasType();
        }
    }

    /**
     * Read interface implemented by SmartModifier and SmartModifier.Builder. Getters return
     * defaults rather than null for unset message fields, and the has methods report presence.
     */
    public interface SmartModifierOrBuilder extends MessageOrBuilder {
        int getModiferIndex();

        AnimateThyselfProtos.AnimateThyself getSelfAnimate();

        AnimateThyselfProtos.AnimateThyselfOrBuilder getSelfAnimateOrBuilder();

        SmartModifier.SmartModifierValue getValue();

        SmartModifier.SmartModifierValueOrBuilder getValueOrBuilder();

        boolean hasModiferIndex();

        boolean hasSelfAnimate();

        boolean hasValue();
    }
}
