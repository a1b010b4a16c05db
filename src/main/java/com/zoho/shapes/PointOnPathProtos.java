/*
 * Defines the wire message PointOnPath, which holds an optional nested PathSegmentIdentifier with
 * two int32 indices and an optional float Distance, together with their builders, parsers and
 * descriptor tables. Bytes come in through the static parseFrom methods, which hand them to each
 * type's PARSER. Its parsing constructor reads tags in a loop and records each field value along
 * with a presence bit. writeTo and getSerializedSize later walk the same bits to produce the
 * output. Builders hold mutable copies, and buildPartial copies only the fields whose bits are set
 * into a fresh message. Descriptors and accessor tables live in static fields filled by the outer
 * class's static block, and both message types and their builders read them through its static
 * getters.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.a0_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds no state of its own: it only groups the two message types and the static descriptor
 * fields, and its private constructor keeps it from being instantiated.
 */
public  final class PointOnPathProtos {
    private PointOnPathProtos() {}
    /**
     * The body is empty, so registering does nothing; the other overload only casts its argument
     * and forwards here.
     */
    public static void registerAllExtensions (
            com.google.protobuf.k0_2 registry) {
    }

    public static void registerAllExtensions (
            com.google.protobuf.i0_2 registry) {
        registerAllExtensions(
                (com.google.protobuf.k0_2) registry);
    }
    /**
     * Read-only view shared by PointOnPath and its Builder, so code that only reads the two fields
     * can accept either one.
     */
    public interface PointOnPathOrBuilder extends
            com.google.protobuf.y1_2 {

        /**
         * <code>.com.zoho.shapes.PointOnPath.PathSegmentIdentifier PathSegmentIdentifier = 2;</code>
         * @return Whether the pathSegmentIdentifier field is set.
         */
        boolean hasPathSegmentIdentifier();
        /**
         * <code>.com.zoho.shapes.PointOnPath.PathSegmentIdentifier PathSegmentIdentifier = 2;</code>
         * @return The pathSegmentIdentifier.
         */
        PointOnPath.PathSegmentIdentifier getPathSegmentIdentifier();
        /**
         * <code>.com.zoho.shapes.PointOnPath.PathSegmentIdentifier PathSegmentIdentifier = 2;</code>
         */
        PointOnPath.PathSegmentIdentifierOrBuilder getPathSegmentIdentifierOrBuilder();

        /**
         * <code>float Distance = 3;</code>
         * @return Whether the distance field is set.
         */
        boolean hasDistance();
        /**
         * <code>float Distance = 3;</code>
         * @return The distance.
         */
        float getDistance();
    }
    /**
     * Protobuf type {@code com.zoho.shapes.PointOnPath}
     */
    public  static final class PointOnPath extends
            GeneratedMessageV3 implements
            PointOnPathOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use PointOnPath.newBuilder() to construct.
        private PointOnPath(GeneratedMessageV3.Builder<?> builder) {
            // Field values are not taken here; Builder.buildPartial writes them straight into this
            // instance's private fields after construction.
            super(builder);
        }
        /**
         * Leaves both presence bits clear and the sub-message null; DEFAULT_INSTANCE, newInstance
         * and the parsing constructor all start from this state.
         */
        private PointOnPath() {
        }

        /**
         * Returns a new empty message on each call and ignores its argument.
         */
        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(
                GeneratedMessageV3.e_2 unused) {
            return new PointOnPath();
        }

        /**
         * Returns the fields that parsing read but did not recognize, kept so that writeTo can
         * emit them again unchanged.
         */
        @Override
        public final com.google.protobuf.t3_2
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Parsing constructor, reached only through PARSER: it reads tags until it gets a tag of 0
         * or parseUnknownField reports false, filling fields and presence bits as it goes.
         */
        private PointOnPath(
                com.google.protobuf.t_2 input,
                com.google.protobuf.k0_2 extensionRegistry)
                throws com.google.protobuf.y0_2 {
            this();
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Unrecognized fields collect in this local builder and are attached to the message in
            // the finally block, so they are present even when parsing stops part-way.
            com.google.protobuf.t3_2.b_2 unknownFields =
                    com.google.protobuf.t3_2.i();
            try {
                boolean done = false;
                while (!done) {
                    // A protobuf tag packs the field number and wire type as (number << 3) | type,
                    // so 18 is field 2 length-delimited and 29 is field 3 as a 32-bit fixed value;
                    // any other tag falls to the default branch.
                    int tag = input.Z();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // If field 2 appeared earlier in the same input, the new sub-message is
                        // merged into the earlier one instead of replacing it. For example,
                        // PathListIndex 1 in the first occurrence and EdgeIndex 4 in the second
                        // give a sub-message holding both values.
                        case 18: {
                            PathSegmentIdentifier.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000001) != 0)) {
                                subBuilder = pathSegmentIdentifier_.toBuilder();
                            }
                            pathSegmentIdentifier_ = input.I(PathSegmentIdentifier.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(pathSegmentIdentifier_);
                                pathSegmentIdentifier_ = subBuilder.buildPartial();
                            }
                            // The presence bit is set even when the sub-message read is empty, so
                            // hasPathSegmentIdentifier still reports true in that case.
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // A repeated field 3 overwrites distance_, so the last value in the input
                        // wins.
                        case 29: {
                            bitField0_ |= 0x00000002;
                            distance_ = input.D();
                            break;
                        }
                        default: {
                            // Unknown tags are kept in unknownFields so that they are written back
                            // out later; a false return ends the loop without raising an error.
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.y0_2 e) {
                // Both catch blocks rethrow as the parser exception type and pass this partly
                // built message along. A plain IOException is first wrapped in that type, so
                // callers handle one checked exception.
                throw e.l(this);
            } catch (IOException e) {
                throw new com.google.protobuf.y0_2(e).l(this);
            } finally {
                // Runs on success and on failure alike, so even a failed parse leaves the message
                // holding the unknown fields read up to that point.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Reads the descriptor that PointOnPathProtos' static block stored; hashCode also mixes
         * its hash into every message hash.
         */
        public static final a0_2.b_2 getDescriptor() {
            return PointOnPathProtos.getPointOnPathDescriptor();
        }

        @Override
        public GeneratedMessageV3.d_2
        internalGetFieldAccessorTable() {
            // The accessor table is a single static object; each call passes this message class
            // and its Builder class to it before returning it.
            GeneratedMessageV3.d_2 table = PointOnPathProtos.getPointOnPathFieldAccessorTable();
            table.d(
                    PointOnPath.class, PointOnPath.Builder.class);
            return table;
        }

        /**
         * Read-only view over the two int32 indices, implemented by both the nested message and
         * its builder.
         */
        public interface PathSegmentIdentifierOrBuilder extends
                com.google.protobuf.y1_2 {

            /**
             * <code>int32 PathListIndex = 1;</code>
             * @return Whether the pathListIndex field is set.
             */
            boolean hasPathListIndex();
            /**
             * <code>int32 PathListIndex = 1;</code>
             * @return The pathListIndex.
             */
            int getPathListIndex();

            /**
             * <code>int32 EdgeIndex = 2;</code>
             * @return Whether the edgeIndex field is set.
             */
            boolean hasEdgeIndex();
            /**
             * <code>int32 EdgeIndex = 2;</code>
             * @return The edgeIndex.
             */
            int getEdgeIndex();
        }
        /**
         * Protobuf type {@code com.zoho.shapes.PointOnPath.PathSegmentIdentifier}
         */
        public  static final class PathSegmentIdentifier extends
                GeneratedMessageV3 implements
                PathSegmentIdentifierOrBuilder {
            private static final long serialVersionUID = 0L;
            // Use PathSegmentIdentifier.newBuilder() to construct.
            private PathSegmentIdentifier(GeneratedMessageV3.Builder<?> builder) {
                // Values are not taken from the builder here; Builder.buildPartial copies them
                // into this instance afterwards.
                super(builder);
            }
            /**
             * Empty instance with both presence bits clear; DEFAULT_INSTANCE and the parsing
             * constructor start from here.
             */
            private PathSegmentIdentifier() {
            }

            @Override
            @SuppressWarnings({"unused"})
            public Object newInstance(
                    GeneratedMessageV3.e_2 unused) {
                return new PathSegmentIdentifier();
            }

            @Override
            public final com.google.protobuf.t3_2
            getUnknownFields() {
                return this.unknownFields;
            }
            /**
             * Reads the nested message's own fields. It runs both for a standalone parse and for
             * each field 2 that PointOnPath's parsing constructor reads through
             * PathSegmentIdentifier.parser().
             */
            private PathSegmentIdentifier(
                    com.google.protobuf.t_2 input,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws com.google.protobuf.y0_2 {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                com.google.protobuf.t3_2.b_2 unknownFields =
                        com.google.protobuf.t3_2.i();
                try {
                    boolean done = false;
                    while (!done) {
                        // Tag 8 is field 1 and tag 16 is field 2, both varints ((number << 3) |
                        // 0); a later occurrence of either field overwrites the earlier value.
                        int tag = input.Z();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0_ |= 0x00000001;
                                pathListIndex_ = input.G();
                                break;
                            }
                            case 16: {
                                bitField0_ |= 0x00000002;
                                edgeIndex_ = input.G();
                                break;
                            }
                            // Same unknown-field handling as in PointOnPath: the field is kept for
                            // re-serialization, and a false return stops reading.
                            default: {
                                if (!parseUnknownField(
                                        input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.y0_2 e) {
                    // On either failure path the partial message goes along with the rethrown
                    // exception, and the finally block still attaches the unknown fields collected
                    // so far.
                    throw e.l(this);
                } catch (IOException e) {
                    throw new com.google.protobuf.y0_2(e).l(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }
            public static final a0_2.b_2 getDescriptor() {
                return PointOnPathProtos.getPathSegmentIdentifierDescriptor();
            }

            @Override
            public GeneratedMessageV3.d_2
            internalGetFieldAccessorTable() {
                GeneratedMessageV3.d_2 table = PointOnPathProtos.getPathSegmentIdentifierFieldAccessorTable();
                table.d(
                        PathSegmentIdentifier.class, PathSegmentIdentifier.Builder.class);
                return table;
            }

            /**
             * Bit 0x1 marks PathListIndex as present and bit 0x2 marks EdgeIndex. Presence is
             * tracked apart from the value, so an explicit 0 counts as set.
             */
            private int bitField0_;
            public static final int PATHLISTINDEX_FIELD_NUMBER = 1;
            /**
             * Holds 0 when unset; only hasPathListIndex tells an unset field apart from an
             * explicit 0.
             */
            private int pathListIndex_;
            /**
             * <code>int32 PathListIndex = 1;</code>
             * @return Whether the pathListIndex field is set.
             */
            @Override
            public boolean hasPathListIndex() {
                return ((bitField0_ & 0x00000001) != 0);
            }
            /**
             * <code>int32 PathListIndex = 1;</code>
             * @return The pathListIndex.
             */
            @Override
            public int getPathListIndex() {
                return pathListIndex_;
            }

            public static final int EDGEINDEX_FIELD_NUMBER = 2;
            private int edgeIndex_;
            /**
             * <code>int32 EdgeIndex = 2;</code>
             * @return Whether the edgeIndex field is set.
             */
            @Override
            public boolean hasEdgeIndex() {
                return ((bitField0_ & 0x00000002) != 0);
            }
            /**
             * <code>int32 EdgeIndex = 2;</code>
             * @return The edgeIndex.
             */
            @Override
            public int getEdgeIndex() {
                return edgeIndex_;
            }

            /**
             * Caches the result of isInitialized: -1 means not yet computed and 1 means true. This
             * type has no required fields, so the first call stores 1 and every call returns true.
             */
            private byte memoizedIsInitialized = -1;
            @Override
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) return true;
                if (isInitialized == 0) return false;

                memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(com.google.protobuf.v_2 output)
                    throws IOException {
                // Writes only fields whose presence bit is set, in field-number order, followed by
                // any unknown fields kept from parsing. A message with no bits set and no unknown
                // fields writes nothing.
                if (((bitField0_ & 0x00000001) != 0)) {
                    output.h(1, pathListIndex_);
                }
                if (((bitField0_ & 0x00000002) != 0)) {
                    output.h(2, edgeIndex_);
                }
                unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                // The size is computed once and cached in memoizedSize, with -1 meaning not yet
                // computed; this relies on the message never changing after it is built.
                int size = memoizedSize;
                if (size != -1) return size;

                size = 0;
                // Uses the same bit tests as writeTo, so the computed size covers exactly the
                // fields that writeTo emits.
                if (((bitField0_ & 0x00000001) != 0)) {
                    size += com.google.protobuf.v_2
                            .w0(1, pathListIndex_);
                }
                if (((bitField0_ & 0x00000002) != 0)) {
                    size += com.google.protobuf.v_2
                            .w0(2, edgeIndex_);
                }
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }

            @Override
            public boolean equals(final Object obj) {
                // A reference to the same object is equal at once; an object of another type is
                // compared by the superclass instead.
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof PathSegmentIdentifier)) {
                    return super.equals(obj);
                }
                PathSegmentIdentifier other = (PathSegmentIdentifier) obj;

                // Presence is compared before values, so an unset field and a field explicitly set
                // to 0 make two messages unequal.
                if (hasPathListIndex() != other.hasPathListIndex()) return false;
                if (hasPathListIndex()) {
                    if (getPathListIndex()
                            != other.getPathListIndex()) return false;
                }
                if (hasEdgeIndex() != other.hasEdgeIndex()) return false;
                if (hasEdgeIndex()) {
                    if (getEdgeIndex()
                            != other.getEdgeIndex()) return false;
                }
                // Unknown fields take part as well, so two messages with equal known fields but
                // different unknown fields are not equal.
                if (!unknownFields.equals(other.unknownFields)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                // A stored 0 means not yet computed, so a hash that happens to come out as 0 is
                // recomputed on every call.
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                // Mixes the descriptor hash, then the number and value of each set field, then the
                // unknown fields. For example, if h is the hash after the descriptor step and only
                // PathListIndex 5 is set, the field step gives 53 * (37 * h + 1) + 5; the
                // unknown-field term is then applied as 29 * hash + unknownFields.hashCode().
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (hasPathListIndex()) {
                    hash = (37 * hash) + PATHLISTINDEX_FIELD_NUMBER;
                    hash = (53 * hash) + getPathListIndex();
                }
                if (hasEdgeIndex()) {
                    hash = (37 * hash) + EDGEINDEX_FIELD_NUMBER;
                    hash = (53 * hash) + getEdgeIndex();
                }
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            /**
             * The ByteBuffer, ByteString and byte[] overloads go straight to PARSER and throw only
             * the parser exception type.
             */
            public static PathSegmentIdentifier parseFrom(
                    ByteBuffer data)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data);
            }
            public static PathSegmentIdentifier parseFrom(
                    ByteBuffer data,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data, extensionRegistry);
            }
            public static PathSegmentIdentifier parseFrom(
                    ByteString data)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data);
            }
            public static PathSegmentIdentifier parseFrom(
                    ByteString data,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data, extensionRegistry);
            }
            public static PathSegmentIdentifier parseFrom(byte[] data)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data);
            }
            public static PathSegmentIdentifier parseFrom(
                    byte[] data,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data, extensionRegistry);
            }
            /**
             * The stream overloads go through parseWithIOException, so read errors reach the
             * caller as IOException.
             */
            public static PathSegmentIdentifier parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }
            public static PathSegmentIdentifier parseFrom(
                    InputStream input,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Reads a length prefix before the message, following protobuf's delimited format, so
             * several messages can be read one after another from a single stream.
             */
            public static PathSegmentIdentifier parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input);
            }

            public static PathSegmentIdentifier parseDelimitedFrom(
                    InputStream input,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }
            public static PathSegmentIdentifier parseFrom(
                    com.google.protobuf.t_2 input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }
            public static PathSegmentIdentifier parseFrom(
                    com.google.protobuf.t_2 input,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * newBuilderForType and newBuilder both start from DEFAULT_INSTANCE, and toBuilder
             * turns that instance into an empty Builder.
             */
            @Override
            public Builder newBuilderForType() { return newBuilder(); }
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            /**
             * Copies the prototype's set fields and unknown fields into a fresh builder; the
             * prototype itself is left unchanged.
             */
            public static Builder newBuilder(PathSegmentIdentifier prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }
            @Override
            public Builder toBuilder() {
                // The default instance has nothing to copy, so it skips the merge and returns a
                // bare Builder.
                return this == DEFAULT_INSTANCE
                        ? new Builder() : new Builder().mergeFrom(this);
            }

            /**
             * Used when this message is edited as a nested field: the builder is created with the
             * given parent passed to the superclass.
             */
            @Override
            public Builder newBuilderForType(
                    GeneratedMessageV3.b_2 parent) {
                Builder builder = new Builder(parent);
                return builder;
            }
            /**
             * Protobuf type {@code com.zoho.shapes.PointOnPath.PathSegmentIdentifier}
             */
            public  static final class Builder extends
                    GeneratedMessageV3.Builder<Builder> implements
                    PathSegmentIdentifierOrBuilder {
                /**
                 * The Builder is the mutable counterpart of PathSegmentIdentifier and keeps its
                 * own copy of the presence bits, which buildPartial transfers into each new
                 * message.
                 */
                public static final a0_2.b_2
                getDescriptor() {
                    return PointOnPathProtos.getPathSegmentIdentifierDescriptor();
                }

                @Override
                public GeneratedMessageV3.d_2
                internalGetFieldAccessorTable() {
                    GeneratedMessageV3.d_2 table = PointOnPathProtos.getPathSegmentIdentifierFieldAccessorTable();
                    table.d(
                            PathSegmentIdentifier.class, Builder.class);
                    return table;
                }

                // Construct using com.zoho.shapes.PointOnPathProtos.PointOnPath.PathSegmentIdentifier.newBuilder()
                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(
                        GeneratedMessageV3.b_2 parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }
                /**
                 * This builder has no nested message fields, so this step does nothing even when
                 * alwaysUseFieldBuilders is set.
                 */
                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    }
                }
                /**
                 * Resets each value to 0 and clears its presence bit, so both has methods return
                 * false afterwards.
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    pathListIndex_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    edgeIndex_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000002);
                    return this;
                }

                @Override
                public a0_2.b_2
                getDescriptorForType() {
                    return PointOnPathProtos.getPathSegmentIdentifierDescriptor();
                }

                @Override
                public PathSegmentIdentifier getDefaultInstanceForType() {
                    return PathSegmentIdentifier.getDefaultInstance();
                }

                /**
                 * isInitialized always returns true for this type, so build never throws here and
                 * gives the same result as buildPartial.
                 */
                @Override
                public PathSegmentIdentifier build() {
                    PathSegmentIdentifier result = buildPartial();
                    if (!result.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(result);
                    }
                    return result;
                }

                @Override
                public PathSegmentIdentifier buildPartial() {
                    PathSegmentIdentifier result = new PathSegmentIdentifier(this);
                    // Presence is copied field by field: a value is transferred only when its bit
                    // is set, so an unset field keeps the message's default of 0 and its has
                    // method reports false.
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) != 0)) {
                        result.pathListIndex_ = pathListIndex_;
                        to_bitField0_ |= 0x00000001;
                    }
                    if (((from_bitField0_ & 0x00000002) != 0)) {
                        result.edgeIndex_ = edgeIndex_;
                        to_bitField0_ |= 0x00000002;
                    }
                    result.bitField0_ = to_bitField0_;
                    onBuilt();
                    return result;
                }

                /**
                 * These overrides only narrow the return type to Builder for chaining; the
                 * superclass does the work.
                 */
                @Override
                public Builder clone() {
                    return super.clone();
                }
                @Override
                public Builder setField(
                        a0_2.g_2 field,
                        Object value) {
                    return super.setField(field, value);
                }
                @Override
                public Builder clearField(
                        a0_2.g_2 field) {
                    return super.clearField(field);
                }
                @Override
                public Builder clearOneof(
                        a0_2.l_2 oneof) {
                    return super.clearOneof(oneof);
                }
                @Override
                public Builder setRepeatedField(
                        a0_2.g_2 field,
                        int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }
                @Override
                public Builder addRepeatedField(
                        a0_2.g_2 field,
                        Object value) {
                    return super.addRepeatedField(field, value);
                }
                @Override
                public Builder mergeFrom(Message other) {
                    // A PathSegmentIdentifier takes the typed merge below; any other Message is
                    // merged by the superclass.
                    if (other instanceof PathSegmentIdentifier) {
                        return mergeFrom((PathSegmentIdentifier)other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                public Builder mergeFrom(PathSegmentIdentifier other) {
                    // Merging the default instance is skipped, since it has no set fields and no
                    // unknown fields.
                    if (other == PathSegmentIdentifier.getDefaultInstance()) return this;
                    // Only set fields overwrite this builder's values. For example, merging
                    // {EdgeIndex 7} into {PathListIndex 2, EdgeIndex 3} gives {PathListIndex 2,
                    // EdgeIndex 7}.
                    if (other.hasPathListIndex()) {
                        setPathListIndex(other.getPathListIndex());
                    }
                    if (other.hasEdgeIndex()) {
                        setEdgeIndex(other.getEdgeIndex());
                    }
                    this.mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * No field is required, so the builder can always be built.
                 */
                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public Builder mergeFrom(
                        com.google.protobuf.t_2 input,
                        com.google.protobuf.k0_2 extensionRegistry)
                        throws IOException {
                    // If parsing fails, the catch assigns parsedMessage from the exception before
                    // rethrowing, and the finally block merges any non-null parsedMessage into
                    // this builder, so fields read before the error are kept.
                    PathSegmentIdentifier parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.y0_2 e) {
                        parsedMessage = (PathSegmentIdentifier) e.b();
                        throw e.o();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }
                /**
                 * The builder's own presence bits, laid out like the message's: 0x1 for
                 * PathListIndex and 0x2 for EdgeIndex.
                 */
                private int bitField0_;

                private int pathListIndex_ ;
                /**
                 * <code>int32 PathListIndex = 1;</code>
                 * @return Whether the pathListIndex field is set.
                 */
                @Override
                public boolean hasPathListIndex() {
                    return ((bitField0_ & 0x00000001) != 0);
                }
                /**
                 * <code>int32 PathListIndex = 1;</code>
                 * @return The pathListIndex.
                 */
                @Override
                public int getPathListIndex() {
                    return pathListIndex_;
                }
                /**
                 * <code>int32 PathListIndex = 1;</code>
                 * @param value The pathListIndex to set.
                 * @return This builder for chaining.
                 */
                public Builder setPathListIndex(int value) {
                    bitField0_ |= 0x00000001;
                    pathListIndex_ = value;
                    onChanged();
                    return this;
                }
                /**
                 * <code>int32 PathListIndex = 1;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearPathListIndex() {
                    // Clearing the bit as well as the value means the field is left out of the
                    // next built message and out of its encoding.
                    bitField0_ = (bitField0_ & ~0x00000001);
                    pathListIndex_ = 0;
                    onChanged();
                    return this;
                }

                private int edgeIndex_ ;
                /**
                 * <code>int32 EdgeIndex = 2;</code>
                 * @return Whether the edgeIndex field is set.
                 */
                @Override
                public boolean hasEdgeIndex() {
                    return ((bitField0_ & 0x00000002) != 0);
                }
                /**
                 * <code>int32 EdgeIndex = 2;</code>
                 * @return The edgeIndex.
                 */
                @Override
                public int getEdgeIndex() {
                    return edgeIndex_;
                }
                /**
                 * <code>int32 EdgeIndex = 2;</code>
                 * @param value The edgeIndex to set.
                 * @return This builder for chaining.
                 */
                public Builder setEdgeIndex(int value) {
                    // As with PathListIndex, the bit is set even for 0, so the value is written
                    // with field number 2.
                    bitField0_ |= 0x00000002;
                    edgeIndex_ = value;
                    onChanged();
                    return this;
                }
                /**
                 * <code>int32 EdgeIndex = 2;</code>
                 * @return This builder for chaining.
                 */
                public Builder clearEdgeIndex() {
                    // Clears the bit and resets the value, so hasEdgeIndex becomes false.
                    bitField0_ = (bitField0_ & ~0x00000002);
                    edgeIndex_ = 0;
                    onChanged();
                    return this;
                }
                /**
                 * Both unknown-field overrides only narrow the return type; the superclass does
                 * the work.
                 */
                @Override
                public final Builder setUnknownFields(
                        final com.google.protobuf.t3_2 unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(
                        final com.google.protobuf.t3_2 unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

            }

            /**
             * Shared empty instance, created once in the static block. getDefaultInstance,
             * toBuilder and both mergeFrom methods compare against it by reference.
             */
            private static final PathSegmentIdentifier DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new PathSegmentIdentifier();
            }

            public static PathSegmentIdentifier getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Each parse builds a new message through the parsing constructor; parsePartialFrom is
             * the single entry point behind all parseFrom overloads and Builder.mergeFrom.
             */
            private static final com.google.protobuf.j2_2<PathSegmentIdentifier>
                    PARSER = new com.google.protobuf.b_2<PathSegmentIdentifier>(0) {
                @Override
                public PathSegmentIdentifier parsePartialFrom(
                        com.google.protobuf.t_2 input,
                        com.google.protobuf.k0_2 extensionRegistry)
                        throws com.google.protobuf.y0_2 {
                    return new PathSegmentIdentifier(input, extensionRegistry);
                }
            };

            /**
             * Exposed so that PointOnPath's parsing constructor can read field 2 with it.
             */
            public static com.google.protobuf.j2_2<PathSegmentIdentifier> parser() {
                return PARSER;
            }

            @Override
            public com.google.protobuf.j2_2<PathSegmentIdentifier> getParserForType() {
                return PARSER;
            }

            @Override
            public PathSegmentIdentifier getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

        }

        /**
         * Bit 0x1 marks PathSegmentIdentifier as present and bit 0x2 marks Distance.
         */
        private int bitField0_;
        public static final int PATHSEGMENTIDENTIFIER_FIELD_NUMBER = 2;
        /**
         * Null until the field is set or parsed; the getters below substitute the default
         * instance, so callers never see null.
         */
        private PathSegmentIdentifier pathSegmentIdentifier_;
        /**
         * <code>.com.zoho.shapes.PointOnPath.PathSegmentIdentifier PathSegmentIdentifier = 2;</code>
         * @return Whether the pathSegmentIdentifier field is set.
         */
        @Override
        public boolean hasPathSegmentIdentifier() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>.com.zoho.shapes.PointOnPath.PathSegmentIdentifier PathSegmentIdentifier = 2;</code>
         * @return The pathSegmentIdentifier.
         */
        @Override
        public PathSegmentIdentifier getPathSegmentIdentifier() {
            // An unset field returns the shared default instance instead of null, so callers can
            // read its indices without a null check; hasPathSegmentIdentifier tells an unset field
            // from an empty one.
            return pathSegmentIdentifier_ == null ? PathSegmentIdentifier.getDefaultInstance() : pathSegmentIdentifier_;
        }
        /**
         * <code>.com.zoho.shapes.PointOnPath.PathSegmentIdentifier PathSegmentIdentifier = 2;</code>
         */
        @Override
        public PathSegmentIdentifierOrBuilder getPathSegmentIdentifierOrBuilder() {
            return pathSegmentIdentifier_ == null ? PathSegmentIdentifier.getDefaultInstance() : pathSegmentIdentifier_;
        }

        public static final int DISTANCE_FIELD_NUMBER = 3;
        /**
         * Holds 0F when unset; hasDistance distinguishes that from an explicit 0.
         */
        private float distance_;
        /**
         * <code>float Distance = 3;</code>
         * @return Whether the distance field is set.
         */
        @Override
        public boolean hasDistance() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>float Distance = 3;</code>
         * @return The distance.
         */
        @Override
        public float getDistance() {
            return distance_;
        }

        /**
         * Same caching as in PathSegmentIdentifier; neither type has required fields, so the
         * result is always true.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.v_2 output)
                throws IOException {
            // Field 2 is written as a nested message, then field 3, then the unknown fields.
            // getPathSegmentIdentifier is used, so a null field is never passed to the output.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.L1(2, getPathSegmentIdentifier());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.J(3, distance_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // Cached the same way as the nested type, with -1 meaning not yet computed; the bit
            // tests match writeTo so the size matches what it writes.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += com.google.protobuf.v_2
                        .F0(2, getPathSegmentIdentifier());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += com.google.protobuf.v_2
                        .q0(3, distance_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PointOnPath)) {
                return super.equals(obj);
            }
            PointOnPath other = (PointOnPath) obj;

            if (hasPathSegmentIdentifier() != other.hasPathSegmentIdentifier()) return false;
            // The nested messages are compared with their own equals, which checks the presence of
            // each index as well as its value.
            if (hasPathSegmentIdentifier()) {
                if (!getPathSegmentIdentifier()
                        .equals(other.getPathSegmentIdentifier())) return false;
            }
            if (hasDistance() != other.hasDistance()) return false;
            if (hasDistance()) {
                // Floats are compared by bit pattern, so two NaN values with the same bits are
                // equal, while 0.0F and -0.0F are not.
                if (Float.floatToIntBits(getDistance())
                        != Float.floatToIntBits(
                        other.getDistance())) return false;
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Same mixing as the nested type: the sub-message contributes its own hashCode and
            // Distance contributes its bit pattern from Float.floatToIntBits, which keeps hashCode
            // consistent with equals.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasPathSegmentIdentifier()) {
                hash = (37 * hash) + PATHSEGMENTIDENTIFIER_FIELD_NUMBER;
                hash = (53 * hash) + getPathSegmentIdentifier().hashCode();
            }
            if (hasDistance()) {
                hash = (37 * hash) + DISTANCE_FIELD_NUMBER;
                hash = (53 * hash) + Float.floatToIntBits(
                        getDistance());
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The ByteBuffer, ByteString and byte[] overloads go straight to PARSER; the stream
         * overloads further down report read errors as IOException.
         */
        public static PointOnPath parseFrom(
                ByteBuffer data)
                throws com.google.protobuf.y0_2 {
            return PARSER.parseFrom(data);
        }
        public static PointOnPath parseFrom(
                ByteBuffer data,
                com.google.protobuf.k0_2 extensionRegistry)
                throws com.google.protobuf.y0_2 {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PointOnPath parseFrom(
                ByteString data)
                throws com.google.protobuf.y0_2 {
            return PARSER.parseFrom(data);
        }
        public static PointOnPath parseFrom(
                ByteString data,
                com.google.protobuf.k0_2 extensionRegistry)
                throws com.google.protobuf.y0_2 {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PointOnPath parseFrom(byte[] data)
                throws com.google.protobuf.y0_2 {
            return PARSER.parseFrom(data);
        }
        public static PointOnPath parseFrom(
                byte[] data,
                com.google.protobuf.k0_2 extensionRegistry)
                throws com.google.protobuf.y0_2 {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static PointOnPath parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static PointOnPath parseFrom(
                InputStream input,
                com.google.protobuf.k0_2 extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a length prefix first, following protobuf's delimited format, so consecutive
         * messages can share one stream.
         */
        public static PointOnPath parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static PointOnPath parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.k0_2 extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static PointOnPath parseFrom(
                com.google.protobuf.t_2 input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static PointOnPath parseFrom(
                com.google.protobuf.t_2 input,
                com.google.protobuf.k0_2 extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Every new builder starts from DEFAULT_INSTANCE; newBuilder(prototype) then merges in the
         * prototype's set fields.
         */
        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(PointOnPath prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it skips the merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.b_2 parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code com.zoho.shapes.PointOnPath}
         */
        public  static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                PointOnPathOrBuilder {
            /**
             * The Builder holds the sub-message either directly in pathSegmentIdentifier_ or, once
             * a nested builder has been requested, in pathSegmentIdentifierBuilder_; every
             * accessor checks which holder is active.
             */
            public static final a0_2.b_2
            getDescriptor() {
                return PointOnPathProtos.getPointOnPathDescriptor();
            }

            @Override
            public GeneratedMessageV3.d_2
            internalGetFieldAccessorTable() {
                GeneratedMessageV3.d_2 table = PointOnPathProtos.getPointOnPathFieldAccessorTable();
                table.d(
                        PointOnPath.class, Builder.class);
                return table;
            }

            // Construct using com.zoho.shapes.PointOnPathProtos.PointOnPath.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When alwaysUseFieldBuilders is set, the nested field builder is created eagerly, so
             * the direct-field branches in the accessors below are not taken.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getPathSegmentIdentifierFieldBuilder();
                }
            }
            /**
             * The nested value is dropped in whichever holder is active, and the mask ~0x3 clears
             * both presence bits in one step.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (pathSegmentIdentifierBuilder_ == null) {
                    pathSegmentIdentifier_ = null;
                } else {
                    pathSegmentIdentifierBuilder_.c();
                }
                distance_ = 0F;
                bitField0_ = (bitField0_ & ~0x00000003);
                return this;
            }

            @Override
            public a0_2.b_2
            getDescriptorForType() {
                return PointOnPathProtos.getPointOnPathDescriptor();
            }

            @Override
            public PointOnPath getDefaultInstanceForType() {
                return PointOnPath.getDefaultInstance();
            }

            /**
             * Never throws for this type, since isInitialized always returns true.
             */
            @Override
            public PointOnPath build() {
                PointOnPath result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies only fields whose bits are set. When a nested field builder exists, the
             * sub-message comes from it instead of pathSegmentIdentifier_, which was set to null
             * when the field builder was created.
             */
            @Override
            public PointOnPath buildPartial() {
                PointOnPath result = new PointOnPath(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    if (pathSegmentIdentifierBuilder_ == null) {
                        result.pathSegmentIdentifier_ = pathSegmentIdentifier_;
                    } else {
                        result.pathSegmentIdentifier_ = pathSegmentIdentifierBuilder_.b();
                    }
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.distance_ = distance_;
                    to_bitField0_ |= 0x00000002;
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
            @Override
            public Builder setField(
                    a0_2.g_2 field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    a0_2.g_2 field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    a0_2.l_2 oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    a0_2.g_2 field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    a0_2.g_2 field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            /**
             * A PointOnPath takes the typed merge below; any other Message is merged by the
             * superclass.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PointOnPath) {
                    return mergeFrom((PointOnPath)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * The sub-message is merged field by field through mergePathSegmentIdentifier, while
             * Distance is overwritten. For example, merging {Distance 2.5, segment {EdgeIndex 3}}
             * into {Distance 1.0, segment {PathListIndex 4}} gives {Distance 2.5, segment
             * {PathListIndex 4, EdgeIndex 3}}.
             */
            public Builder mergeFrom(PointOnPath other) {
                if (other == PointOnPath.getDefaultInstance()) return this;
                if (other.hasPathSegmentIdentifier()) {
                    mergePathSegmentIdentifier(other.getPathSegmentIdentifier());
                }
                if (other.hasDistance()) {
                    setDistance(other.getDistance());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * If parsing fails, the catch assigns parsedMessage from the exception before
             * rethrowing, and the finally block still merges any non-null result, so fields read
             * before the error are kept.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.t_2 input,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws IOException {
                PointOnPath parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.y0_2 e) {
                    parsedMessage = (PointOnPath) e.b();
                    throw e.o();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder presence bits, laid out like PointOnPath's: 0x1 for the sub-message and 0x2
             * for Distance.
             */
            private int bitField0_;

            private PathSegmentIdentifier pathSegmentIdentifier_;
            /**
             * Created lazily by getPathSegmentIdentifierFieldBuilder; once it is non-null it owns
             * the nested value and pathSegmentIdentifier_ stays null.
             */
            private com.google.protobuf.f3_2<
                    PathSegmentIdentifier, PathSegmentIdentifier.Builder, PathSegmentIdentifierOrBuilder> pathSegmentIdentifierBuilder_;
            /**
             * <code>.com.zoho.shapes.PointOnPath.PathSegmentIdentifier PathSegmentIdentifier = 2;</code>
             * @return Whether the pathSegmentIdentifier field is set.
             */
            public boolean hasPathSegmentIdentifier() {
                return ((bitField0_ & 0x00000001) != 0);
            }
            /**
             * <code>.com.zoho.shapes.PointOnPath.PathSegmentIdentifier PathSegmentIdentifier = 2;</code>
             * @return The pathSegmentIdentifier.
             */
            public PathSegmentIdentifier getPathSegmentIdentifier() {
                // Reads from whichever holder is active; when no value is set it returns the
                // default instance, never null.
                if (pathSegmentIdentifierBuilder_ == null) {
                    return pathSegmentIdentifier_ == null ? PathSegmentIdentifier.getDefaultInstance() : pathSegmentIdentifier_;
                } else {
                    return pathSegmentIdentifierBuilder_.f();
                }
            }
            /**
             * <code>.com.zoho.shapes.PointOnPath.PathSegmentIdentifier PathSegmentIdentifier = 2;</code>
             */
            public Builder setPathSegmentIdentifier(PathSegmentIdentifier value) {
                // A null value is rejected here only on the direct path; otherwise the value is
                // handed to the field builder. The presence bit is set in both cases.
                if (pathSegmentIdentifierBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    pathSegmentIdentifier_ = value;
                    onChanged();
                } else {
                    pathSegmentIdentifierBuilder_.j(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <code>.com.zoho.shapes.PointOnPath.PathSegmentIdentifier PathSegmentIdentifier = 2;</code>
             */
            public Builder setPathSegmentIdentifier(
                    PathSegmentIdentifier.Builder builderForValue) {
                // The given builder is built first, so later changes to builderForValue do not
                // reach this field.
                if (pathSegmentIdentifierBuilder_ == null) {
                    pathSegmentIdentifier_ = builderForValue.build();
                    onChanged();
                } else {
                    pathSegmentIdentifierBuilder_.j(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <code>.com.zoho.shapes.PointOnPath.PathSegmentIdentifier PathSegmentIdentifier = 2;</code>
             */
            public Builder mergePathSegmentIdentifier(PathSegmentIdentifier value) {
                if (pathSegmentIdentifierBuilder_ == null) {
                    // When a non-default value is already set, the incoming fields are merged over
                    // a copy of it; otherwise the incoming message replaces it. For example, an
                    // existing {PathListIndex 1} merged with {EdgeIndex 2} gives {PathListIndex 1,
                    // EdgeIndex 2}, while merging into an unset field stores {EdgeIndex 2} as it
                    // is.
                    if (((bitField0_ & 0x00000001) != 0) &&
                            pathSegmentIdentifier_ != null &&
                            pathSegmentIdentifier_ != PathSegmentIdentifier.getDefaultInstance()) {
                        pathSegmentIdentifier_ =
                                PathSegmentIdentifier.newBuilder(pathSegmentIdentifier_)
                                        .mergeFrom(value)
                                        .buildPartial();
                    } else {
                        pathSegmentIdentifier_ = value;
                    }
                    onChanged();
                } else {
                    pathSegmentIdentifierBuilder_.h(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * <code>.com.zoho.shapes.PointOnPath.PathSegmentIdentifier PathSegmentIdentifier = 2;</code>
             */
            public Builder clearPathSegmentIdentifier() {
                // Drops the value in the active holder and clears bit 0x1; if a field builder was
                // created, it stays in use.
                if (pathSegmentIdentifierBuilder_ == null) {
                    pathSegmentIdentifier_ = null;
                    onChanged();
                } else {
                    pathSegmentIdentifierBuilder_.c();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }
            /**
             * <code>.com.zoho.shapes.PointOnPath.PathSegmentIdentifier PathSegmentIdentifier = 2;</code>
             */
            public PathSegmentIdentifier.Builder getPathSegmentIdentifierBuilder() {
                // Marks the field present before returning its builder, so asking for the builder
                // alone makes hasPathSegmentIdentifier true, and the field is written on the next
                // build even if nothing changes. The call also moves this builder onto the
                // field-builder path.
                bitField0_ |= 0x00000001;
                onChanged();
                return getPathSegmentIdentifierFieldBuilder().e();
            }
            /**
             * <code>.com.zoho.shapes.PointOnPath.PathSegmentIdentifier PathSegmentIdentifier = 2;</code>
             */
            public PathSegmentIdentifierOrBuilder getPathSegmentIdentifierOrBuilder() {
                // Returns a read-only view from the active holder without forcing a field builder
                // to be created.
                if (pathSegmentIdentifierBuilder_ != null) {
                    return pathSegmentIdentifierBuilder_.g();
                } else {
                    return pathSegmentIdentifier_ == null ?
                            PathSegmentIdentifier.getDefaultInstance() : pathSegmentIdentifier_;
                }
            }
            /**
             * <code>.com.zoho.shapes.PointOnPath.PathSegmentIdentifier PathSegmentIdentifier = 2;</code>
             */
            private com.google.protobuf.f3_2<
                    PathSegmentIdentifier, PathSegmentIdentifier.Builder, PathSegmentIdentifierOrBuilder>
            getPathSegmentIdentifierFieldBuilder() {
                // Seeds the new field builder with the current value, or with the default
                // instance, and then sets pathSegmentIdentifier_ to null, so from then on the
                // value lives in exactly one place.
                if (pathSegmentIdentifierBuilder_ == null) {
                    pathSegmentIdentifierBuilder_ = new com.google.protobuf.f3_2<
                            PathSegmentIdentifier, PathSegmentIdentifier.Builder, PathSegmentIdentifierOrBuilder>(
                            getPathSegmentIdentifier(),
                            getParentForChildren(),
                            isClean());
                    pathSegmentIdentifier_ = null;
                }
                return pathSegmentIdentifierBuilder_;
            }

            /**
             * Holds 0F when unset; bit 0x2 tells an unset value from an explicit 0.
             */
            private float distance_ ;
            /**
             * <code>float Distance = 3;</code>
             * @return Whether the distance field is set.
             */
            @Override
            public boolean hasDistance() {
                return ((bitField0_ & 0x00000002) != 0);
            }
            /**
             * <code>float Distance = 3;</code>
             * @return The distance.
             */
            @Override
            public float getDistance() {
                return distance_;
            }
            /**
             * <code>float Distance = 3;</code>
             * @param value The distance to set.
             * @return This builder for chaining.
             */
            public Builder setDistance(float value) {
                // Any float, including NaN and 0, sets the presence bit; equals later compares the
                // value by bit pattern.
                bitField0_ |= 0x00000002;
                distance_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>float Distance = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearDistance() {
                // Clears the bit and resets the value, so Distance is left out of the next built
                // message.
                bitField0_ = (bitField0_ & ~0x00000002);
                distance_ = 0F;
                onChanged();
                return this;
            }
            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.t3_2 unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.t3_2 unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }

        /**
         * Shared empty PointOnPath, used as the reference value in toBuilder and mergeFrom and as
         * the starting point of every new builder.
         */
        private static final PointOnPath DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PointOnPath();
        }

        public static PointOnPath getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each parse builds a new PointOnPath through the parsing constructor; every parseFrom
         * overload and Builder.mergeFrom end up here.
         */
        private static final com.google.protobuf.j2_2<PointOnPath>
                PARSER = new com.google.protobuf.b_2<PointOnPath>(0) {
            @Override
            public PointOnPath parsePartialFrom(
                    com.google.protobuf.t_2 input,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws com.google.protobuf.y0_2 {
                return new PointOnPath(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.j2_2<PointOnPath> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.j2_2<PointOnPath> getParserForType() {
            return PARSER;
        }

        @Override
        public PointOnPath getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Filled once by the static block at the bottom. The four getters below only return these
     * fields, and both message types and their builders call those getters for their descriptors
     * and accessor tables.
     */
    private static final a0_2.b_2
            internal_static_com_zoho_shapes_PointOnPath_descriptor;
    private static final
    GeneratedMessageV3.d_2
            internal_static_com_zoho_shapes_PointOnPath_fieldAccessorTable;
    private static final a0_2.b_2
            internal_static_com_zoho_shapes_PointOnPath_PathSegmentIdentifier_descriptor;
    private static final
    GeneratedMessageV3.d_2
            internal_static_com_zoho_shapes_PointOnPath_PathSegmentIdentifier_fieldAccessorTable;

    public static a0_2.b_2 getPathSegmentIdentifierDescriptor() {
        return internal_static_com_zoho_shapes_PointOnPath_PathSegmentIdentifier_descriptor;
    }

    public static GeneratedMessageV3.d_2 getPathSegmentIdentifierFieldAccessorTable() {
        return internal_static_com_zoho_shapes_PointOnPath_PathSegmentIdentifier_fieldAccessorTable;
    }

    public static a0_2.b_2 getPointOnPathDescriptor() {
        return internal_static_com_zoho_shapes_PointOnPath_descriptor;
    }

    public static GeneratedMessageV3.d_2 getPointOnPathFieldAccessorTable() {
        return internal_static_com_zoho_shapes_PointOnPath_fieldAccessorTable;
    }

    public static  a0_2.h_2
    getDescriptor() {
        return descriptor;
    }
    private static  a0_2.h_2
            descriptor;
    static {
        // The file descriptor is built from descriptorData with an empty dependency array. The
        // outer message descriptor is then taken as entry 0 of the file's list, and the nested
        // descriptor as entry 0 of the outer descriptor's list. The order matters, because each
        // later assignment reads a field set by an earlier one.
        String[] descriptorData = {
                ""
        };
        descriptor = a0_2.h_2
                .A(descriptorData,
                        new a0_2.h_2[] {
                        });
        internal_static_com_zoho_shapes_PointOnPath_descriptor =
                getDescriptor().t().get(0);
        // Each accessor table pairs a descriptor with the names of that message's fields.
        internal_static_com_zoho_shapes_PointOnPath_fieldAccessorTable =
                new  GeneratedMessageV3.d_2(
                        internal_static_com_zoho_shapes_PointOnPath_descriptor,
                        new String[] { "PathSegmentIdentifier", "Distance", "PathSegmentIdentifier", "Distance", });
        internal_static_com_zoho_shapes_PointOnPath_PathSegmentIdentifier_descriptor =
                internal_static_com_zoho_shapes_PointOnPath_descriptor.q().get(0);
        internal_static_com_zoho_shapes_PointOnPath_PathSegmentIdentifier_fieldAccessorTable =
                new  GeneratedMessageV3.d_2(
                        internal_static_com_zoho_shapes_PointOnPath_PathSegmentIdentifier_descriptor,
                        new String[] { "PathListIndex", "EdgeIndex", "PathListIndex", "EdgeIndex", });
    }

}
