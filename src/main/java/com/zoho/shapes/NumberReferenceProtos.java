/*
 * Defines a protocol-buffer message, NumberReference, with two nested messages, NumCache and
 * NumberCache, along with the descriptors and field accessor tables they depend on. Each message
 * is immutable once created. Instances come either from a private parsing constructor, reached
 * through PARSER and the parseFrom overloads, or from a Builder whose buildPartial copies its
 * fields and translates its presence bits into the message's bitField0_. NumberReference holds a
 * formula string, an optional NumCache, a repeated list of NumberCache, a code string, a
 * datafieldId string and a NumberFormat. The static block at the end must run before any
 * descriptor or accessor table is read, and it relies on descriptor being set earlier in textual
 * order. Serialized size, hash code and the initialization check are computed on first use and
 * memoized on each instance.
 */
package com.zoho.shapes;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.a0_2;
import com.zoho.common.NumberFormatProtos;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Cannot be instantiated. Its static state is the file descriptor plus one descriptor and one
 * accessor table per message, all set by static initializers that Java runs in textual order.
 */
public final class NumberReferenceProtos {

    /**
     * Assigned before the static block at the end of the class, which calls getDescriptor(); Java
     * runs static initializers top to bottom, so moving this field below that block would leave it
     * null there. The array passed alongside the one-element String array holds the descriptors of
     * AnimateElementProtos and NumberFormatProtos, whose message types appear as fields of
     * NumberCache and NumberReference.
     */
    private static a0_2.h_2 descriptor = a0_2.h_2.A(
            new String[]{""},
            new a0_2.h_2[]{
                    AnimateElementProtos.getDescriptor(),
                    NumberFormatProtos.getDescriptor()});


    /**
     * Private so the class serves only as a holder for static members and nested message types.
     */
    private NumberReferenceProtos() {
    }

    public static void registerAllExtensions(com.google.protobuf.k0_2 registry) {
    }

    /**
     * Casts the registry to k0_2 and forwards, so both registry types run the same body.
     */
    public static void registerAllExtensions(com.google.protobuf.i0_2 registry) {
        registerAllExtensions((com.google.protobuf.k0_2) registry);
    }

    /**
     * Returns the value assigned during class initialization; the nested getDescriptor methods
     * read per-message descriptors that the static block derives from it.
     */
    public static a0_2.h_2 getDescriptor() {
        return descriptor;
    }

    /**
     * Read-only view shared by NumberReference and its Builder, so code that only reads can accept
     * either one. In both implementations shown, each has method tests a bit in bitField0_ rather
     * than comparing the value with a default.
     */
    public interface NumberReferenceOrBuilder extends
            // @@protoc_insertion_point(interface_extends:com.zoho.shapes.NumberReference)
            com.google.protobuf.y1_2 {

        boolean hasFormula();

        /**
         * Returns the formula as a String; getFormulaBytes returns the same value as a ByteString,
         * and implementations cache whichever form was requested last.
         */
        String getFormula();

        com.google.protobuf.ByteString
        getFormulaBytes();

        /**
         * True only when numCache was set or parsed; getNumCache still returns a non-null default
         * when this is false.
         */
        boolean hasNumCache();

        NumberReference.NumCache getNumCache();

        NumberReference.NumCacheOrBuilder getNumCacheOrBuilder();

        /**
         * Has no presence method of its own; an empty list is the absent state, and
         * getNumberCacheCount gives its size.
         */
        java.util.List<NumberReference.NumberCache>
        getNumberCacheList();

        NumberReference.NumberCache getNumberCache(int index);

        int getNumberCacheCount();

        java.util.List<? extends NumberReference.NumberCacheOrBuilder>
        getNumberCacheOrBuilderList();

        NumberReference.NumberCacheOrBuilder getNumberCacheOrBuilder(
                int index);

        /**
         * Code is field 4 of NumberReference, unlike NumCache (field 1) and NumberCache (field 5),
         * which also have a code field.
         */
        boolean hasCode();

        String getCode();

        com.google.protobuf.ByteString
        getCodeBytes();

        boolean hasDatafieldId();

        String getDatafieldId();

        com.google.protobuf.ByteString
        getDatafieldIdBytes();

        /**
         * The NumberFormat type comes from NumberFormatProtos; getNumberFormat returns that type's
         * default instance when this is false.
         */
        boolean hasNumberFormat();

        NumberFormatProtos.NumberFormat getNumberFormat();

        NumberFormatProtos.NumberFormatOrBuilder getNumberFormatOrBuilder();
    }

    /**
     * Protobuf type {@code com.zoho.shapes.NumberReference}
     */
    public static final class NumberReference extends
            com.google.protobuf.GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:com.zoho.shapes.NumberReference)
            NumberReferenceOrBuilder {

        /**
         * Read view for NumCache: an optional code string plus a float list n. The list has no
         * presence bit, so an empty list counts as absent.
         */
        public interface NumCacheOrBuilder extends
                // @@protoc_insertion_point(interface_extends:com.zoho.shapes.NumberReference.NumCache)
                com.google.protobuf.y1_2 {

            boolean hasCode();

            String getCode();

            com.google.protobuf.ByteString
            getCodeBytes();

            /**
             * Returns boxed Float values through the List interface; getN(index) reads one element
             * as a primitive float through getFloat instead.
             */
            java.util.List<Float> getNList();

            int getNCount();

            float getN(int index);
        }

        /**
         * Protobuf type {@code com.zoho.shapes.NumberReference.NumCache}
         */
        public static final class NumCache extends
                com.google.protobuf.GeneratedMessageV3 implements
                // @@protoc_insertion_point(message_implements:com.zoho.shapes.NumberReference.NumCache)
                NumCacheOrBuilder {
            private static final long serialVersionUID = 0L;

            /**
             * Used by Builder.buildPartial, which assigns code_, n_ and bitField0_ on the new
             * object after this returns. nMemoizedSerializedSize starts at -1 and is overwritten
             * by getSerializedSize before writeTo reads it.
             */
            private NumCache(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.nMemoizedSerializedSize = -1;
            }

            /**
             * Backs DEFAULT_INSTANCE and the parsing constructor. code_ starts at the constructor
             * default and n_ at emptyFloatList(), so the getters never see null.
             */
            private NumCache() {
                this.nMemoizedSerializedSize = -1;
                code_ = "";
                n_ = emptyFloatList();
            }

            /**
             * Returns a fresh NumCache in the default state and ignores its argument.
             */
            @Override
            @SuppressWarnings({"unused"})
            public Object newInstance(
                    GeneratedMessageV3.e_2 unused) {
                return new NumCache();
            }

            /**
             * Holds the fields the parsing constructor could not match. writeTo and
             * getSerializedSize include them, so they survive a parse-and-write round trip.
             */
            @Override
            public final com.google.protobuf.t3_2
            getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Reads fields from input until it sees tag 0 or parseUnknownField returns false. Tags
             * follow protobuf's rule of field number times eight plus wire type: 10 is field 1 as
             * a length-delimited string (1*8+2), 18 is field 2 in packed form (2*8+2), and 21 is
             * field 2 as a single 32-bit float (2*8+5).
             */
            private NumCache(
                    com.google.protobuf.t_2 input,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws com.google.protobuf.y0_2 {
                this();
                // A null registry is rejected before any input is read, so the caller gets a
                // NullPointerException and no partly filled message.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                // Bit 0x2 of this local records whether this parse has already created its own
                // float list. It is separate from bitField0_, which only records whether code is
                // present.
                int mutable_bitField0_ = 0;
                com.google.protobuf.t3_2.b_2 unknownFields =
                        com.google.protobuf.t3_2.i();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.Z();
                        switch (tag) {
                            // Protobuf field numbers start at 1, so tag 0 cannot belong to any
                            // field and ends the loop.
                            case 0:
                                done = true;
                                break;
                            // The has-bit is set whenever field 1 appears, even if the string read
                            // is empty, so hasCode() tells an explicit empty code apart from a
                            // missing one. A second occurrence replaces the first, so the last
                            // value on the wire wins.
                            case 10: {
                                String s = input.Y();
                                bitField0_ |= 0x00000001;
                                code_ = s;
                                break;
                            }
                            // The list is created only on the first occurrence of field 2 and only
                            // when g() is positive. Because of the 0x2 guard, later occurrences
                            // reuse the same list instead of replacing it, so floats split across
                            // several packed chunks are not lost.
                            case 18: {
                                // packed encoding: read floats up to the pushed limit
                                int limit = input.u(input.O());
                                if (!((mutable_bitField0_ & 0x00000002) != 0) && input.g() > 0) {
                                    n_ = newFloatList();
                                    mutable_bitField0_ |= 0x00000002;
                                }
                                while (input.g() > 0) {
                                    n_.K(input.D());
                                }
                                input.t(limit);
                                break;
                            }
                            // A single unpacked float for field 2, which protobuf parsers also
                            // accept for a packed repeated field. It shares the 0x2 guard with the
                            // packed case, so a stream that mixes both forms feeds one list.
                            case 21: {
                                if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                                    n_ = newFloatList();
                                    mutable_bitField0_ |= 0x00000002;
                                }
                                n_.K(input.D());
                                break;
                            }
                            // Any other tag, including a field this class does not declare, goes
                            // to parseUnknownField. A false result ends parsing without raising an
                            // error.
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
                    // Both catch paths pass this to l(...) before throwing. Plain IOExceptions are
                    // first wrapped in a new y0_2, so this constructor throws only y0_2.
                    throw e.l(this);
                } catch (IOException e) {
                    throw new com.google.protobuf.y0_2(
                            e).l(this);
                } finally {
                    // The finally block runs whether parsing ends normally or by exception. n_.N()
                    // is applied only when this parse created its own list; if field 2 never
                    // appeared, n_ is still the emptyFloatList() set by the no-arg constructor.
                    if (((mutable_bitField0_ & 0x00000002) != 0)) {
                        n_.N();
                    }
                    // unknownFields is built even after a failure, so the object's fields are
                    // fully assigned however parsing stopped.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            /**
             * Reads a static field of the outer class. The first access triggers the outer class's
             * static initialization if it has not already run.
             */
            public static final a0_2.b_2
            getDescriptor() {
                return NumberReferenceProtos.internal_static_com_zoho_shapes_NumberReference_NumCache_descriptor;
            }

            /**
             * Calls d(...) on the shared table with NumCache and its Builder on every call before
             * returning it. The same table object is returned each time.
             */
            @Override
            public GeneratedMessageV3.d_2
            internalGetFieldAccessorTable() {
                GeneratedMessageV3.d_2 table =
                        NumberReferenceProtos.internal_static_com_zoho_shapes_NumberReference_NumCache_fieldAccessorTable;
                table.d(
                        NumCache.class,
                        NumCache.Builder.class);
                return table;
            }

            /**
             * Only bit 0x1 (code present) is used in the built message. The float list has no bit
             * and is judged by its size.
             */
            private int bitField0_;
            public static final int CODE_FIELD_NUMBER = 1;
            /**
             * Holds either a String or a ByteString. The getters convert between the two on demand
             * and store the converted form back, which is why the field is volatile.
             */
            private volatile Object code_;

            public boolean hasCode() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            /**
             * If the field still holds bytes, z0 decodes them once and the String replaces the
             * bytes, so later calls return the cached String. When code is absent the constructor
             * default is returned; use hasCode() to tell absence from a set value.
             */
            public String getCode() {
                Object ref = code_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.z0(com.google.protobuf.x0_2.b);
                    code_ = s;
                    return s;
                }
            }

            /**
             * Mirrors getCode: ByteString.E turns a String into a ByteString, which replaces the
             * stored String. The field therefore holds whichever form was asked for last, and
             * alternating getCode and getCodeBytes converts on every call.
             */
            public com.google.protobuf.ByteString
            getCodeBytes() {
                Object ref = code_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.E((String) ref);
                    code_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * Field 2 is the number behind tags 18 (packed) and 21 (single float) in the parsing
             * constructor.
             */
            public static final int N_FIELD_NUMBER = 2;
            /**
             * Not changed after construction; writeTo, getSerializedSize, equals and hashCode all
             * read it directly.
             */
            private com.google.protobuf.x0_2.f_2 n_;

            /**
             * Returns the internal list itself, not a copy. In a built message it is either
             * emptyFloatList() or the list on which N() was called during parsing or building.
             */
            public java.util.List<Float>
            getNList() {
                return n_;
            }

            /**
             * Zero for both an absent and an explicitly empty list; the wire format does not
             * distinguish the two.
             */
            public int getNCount() {
                return n_.size();
            }

            /**
             * Reads through getFloat, avoiding the boxing that getNList().get(index) would
             * involve.
             */
            public float getN(int index) {
                return n_.getFloat(index);
            }

            /**
             * Byte count of the packed float data alone, 4 per float with no tag or length prefix.
             * getSerializedSize sets it and writeTo emits it after tag 18. Example: 3 floats give
             * 12.
             */
            private int nMemoizedSerializedSize;

            /**
             * -1 means not yet computed, 0 false and 1 true. Caching is valid because the message
             * never changes after construction.
             */
            private byte memoizedIsInitialized = -1;

            /**
             * NumCache declares no field that can be uninitialized, so the first evaluation stores
             * 1 and every call returns true.
             */
            @Override
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }

                memoizedIsInitialized = 1;
                return true;
            }

            /**
             * getSerializedSize must run first because it fills nMemoizedSerializedSize, the
             * length written after tag 18. Without that call, a fresh instance would still hold
             * the -1 set by its constructor.
             */
            @Override
            public void writeTo(com.google.protobuf.v_2 output)
                    throws IOException {
                getSerializedSize();
                // Wire order is code, then the packed floats, then unknown fields, the same order
                // in which getSerializedSize counts them.
                if (((bitField0_ & 0x00000001) != 0)) {
                    GeneratedMessageV3.writeString(output, 1, this.code_);
                }
                // An empty list writes no header at all, so an empty n and an absent n produce
                // identical bytes.
                if (getNList().size() > 0) {
                    output.h2(18);
                    output.h2(nMemoizedSerializedSize);
                }
                // Each float goes to E1 with no per-element tag; the header written above covers
                // the whole block.
                for (int i = 0; i < n_.size(); i++) {
                    output.E1(n_.getFloat(i));
                }
                // Unknown fields kept from parsing are written last, after the known fields.
                unknownFields.writeTo(output);
            }

            /**
             * A memoizedSize of -1 means not computed. Once computed, the value is cached on the
             * instance, which is valid because the message is immutable.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) {
                    return size;
                }

                size = 0;
                if (((bitField0_ & 0x00000001) != 0)) {
                    size += GeneratedMessageV3.computeStringSize(1, this.code_);
                }
                {
                    // Worked example for three floats: dataSize = 4*3 = 12. The non-empty list
                    // then adds 1 byte for tag 18 plus the value x0 returns for 12; protobuf
                    // encodes a length of 12 as a one-byte varint, so the field totals 14 bytes.
                    int dataSize = 0;
                    dataSize = 4 * getNList().size();
                    size += dataSize;
                    if (!getNList().isEmpty()) {
                        size += 1;
                        size += com.google.protobuf.v_2
                                .x0(dataSize);
                    }
                    // Stored even for an empty list, as 0, but writeTo skips the header in that
                    // case, so the 0 is never written.
                    nMemoizedSerializedSize = dataSize;
                }
                // Unknown fields count toward the total so that writeTo, which emits them, and
                // this size agree.
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }

            /**
             * Presence of code is compared before its value, so a message with code explicitly set
             * to the default and one without code are unequal. Unknown fields must also match.
             */
            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                // A non-NumCache argument is handed to the superclass comparison instead of
                // returning false outright.
                if (!(obj instanceof NumCache)) {
                    return super.equals(obj);
                }
                NumCache other = (NumCache) obj;

                if (hasCode() != other.hasCode()) return false;
                if (hasCode()) {
                    if (!getCode()
                            .equals(other.getCode())) return false;
                }
                // The float lists are compared as whole lists, so order and length both matter.
                if (!getNList()
                        .equals(other.getNList())) return false;
                if (!unknownFields.equals(other.unknownFields)) return false;
                return true;
            }

            /**
             * A memoizedHashCode of 0 means not yet computed, so a hash that really comes out as 0
             * is recomputed on every call. The seed 41 and multipliers 19, 37, 53 and 29 mix in
             * the descriptor, each present field's number and value, and the unknown fields.
             */
            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (hasCode()) {
                    hash = (37 * hash) + CODE_FIELD_NUMBER;
                    hash = (53 * hash) + getCode().hashCode();
                }
                // The list contributes only when non-empty, which matches equals: two empty lists
                // are equal and must hash the same.
                if (getNCount() > 0) {
                    hash = (37 * hash) + N_FIELD_NUMBER;
                    hash = (53 * hash) + getNList().hashCode();
                }
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            /**
             * Every parseFrom variant delegates to PARSER, which ends in the private parsing
             * constructor. The byte-based forms throw y0_2 on malformed input.
             */
            public static NumCache parseFrom(
                    java.nio.ByteBuffer data)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data);
            }

            public static NumCache parseFrom(
                    java.nio.ByteBuffer data,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static NumCache parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data);
            }

            public static NumCache parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static NumCache parseFrom(byte[] data)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data);
            }

            public static NumCache parseFrom(
                    byte[] data,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * The InputStream and t_2 forms go through parseWithIOException and declare
             * IOException, so stream failures reach the caller as IOException.
             */
            public static NumCache parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            public static NumCache parseFrom(
                    InputStream input,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Expects a length prefix before the message, so several messages can be read one
             * after another from a single stream.
             */
            public static NumCache parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input);
            }

            public static NumCache parseDelimitedFrom(
                    InputStream input,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static NumCache parseFrom(
                    com.google.protobuf.t_2 input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            public static NumCache parseFrom(
                    com.google.protobuf.t_2 input,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            /**
             * Starts from DEFAULT_INSTANCE; toBuilder returns a plain new Builder for it and skips
             * merging an empty message.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Equivalent to newBuilder() followed by mergeFrom(prototype), so only fields present
             * in prototype are copied.
             */
            public static Builder newBuilder(NumCache prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Any instance other than the default is copied into the new Builder through
             * mergeFrom, which copies only fields marked present.
             */
            @Override
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE
                        ? new Builder() : new Builder().mergeFrom(this);
            }

            /**
             * Used when a NumCache is edited as a field inside another builder; the parent goes to
             * the Builder's superclass constructor.
             */
            @Override
            public Builder newBuilderForType(
                    GeneratedMessageV3.b_2 parent) {
                Builder builder = new Builder(parent);
                return builder;
            }

            /**
             * Protobuf type {@code com.zoho.shapes.NumberReference.NumCache}
             */
            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                    // @@protoc_insertion_point(builder_implements:com.zoho.shapes.NumberReference.NumCache)
                    NumCacheOrBuilder {
                public static final a0_2.b_2
                getDescriptor() {
                    return NumberReferenceProtos.internal_static_com_zoho_shapes_NumberReference_NumCache_descriptor;
                }

                @Override
                public GeneratedMessageV3.d_2
                internalGetFieldAccessorTable() {
                    GeneratedMessageV3.d_2 table =
                            NumberReferenceProtos.internal_static_com_zoho_shapes_NumberReference_NumCache_fieldAccessorTable;
                    table.d(
                            NumCache.class,
                            NumCache.Builder.class);
                    return table;
                }

                // Construct using NumberReferenceProtos.NumberReference.NumCache.newBuilder()
                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(
                        GeneratedMessageV3.b_2 parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3
                            .alwaysUseFieldBuilders) {
                    }
                }

                /**
                 * Restores the default state: code_ goes back to its default with bit 0x1 off, and
                 * n_ goes back to the shared empty list with bit 0x2 (list owned) off. The next
                 * addN or setN will therefore copy before writing.
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    code_ = "";
                    bitField0_ = (bitField0_ & ~0x00000001);
                    n_ = emptyFloatList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    return this;
                }

                @Override
                public a0_2.b_2
                getDescriptorForType() {
                    return NumberReferenceProtos.internal_static_com_zoho_shapes_NumberReference_NumCache_descriptor;
                }

                @Override
                public NumCache getDefaultInstanceForType() {
                    return NumCache.getDefaultInstance();
                }

                /**
                 * Same as buildPartial, except it throws newUninitializedMessageException when the
                 * result fails isInitialized. For NumCache that check always passes.
                 */
                @Override
                public NumCache build() {
                    NumCache result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Builder bit 0x1 maps to the message's bit 0x1. Bit 0x2 exists only in the
                 * builder and means it owns a mutable list; after n_.N() the bit is cleared, so
                 * the result and the builder share the list and any later write must go through
                 * ensureNIsMutable, which copies first.
                 */
                @Override
                public NumCache buildPartial() {
                    NumCache result = new NumCache(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) != 0)) {
                        to_bitField0_ |= 0x00000001;
                    }
                    // code_ is copied even when unset; presence is decided by to_bitField0_, not
                    // by the value.
                    result.code_ = code_;
                    if (((bitField0_ & 0x00000002) != 0)) {
                        n_.N();
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.n_ = n_;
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
                 * A NumCache goes to the typed merge; any other message type falls back to the
                 * superclass's descriptor-based merge.
                 */
                @Override
                public Builder mergeFrom(com.google.protobuf.Message other) {
                    if (other instanceof NumCache) {
                        return mergeFrom((NumCache) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                /**
                 * Merging the default instance does nothing. A code present in other overwrites
                 * this one, and float lists are concatenated with other's values after this
                 * builder's. Example: builder [1, 2] merged with other [3] gives [1, 2, 3].
                 */
                public Builder mergeFrom(NumCache other) {
                    if (other == NumCache.getDefaultInstance()) return this;
                    if (other.hasCode()) {
                        bitField0_ |= 0x00000001;
                        code_ = other.code_;
                        onChanged();
                    }
                    if (!other.n_.isEmpty()) {
                        // When this list is empty, other's list is adopted by reference and the
                        // owned bit is cleared, so the copy happens only if a later write needs
                        // it.
                        if (n_.isEmpty()) {
                            n_ = other.n_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureNIsMutable();
                            n_.addAll(other.n_);
                        }
                        onChanged();
                    }
                    // Unknown fields from other are merged in as well, so they are not lost when
                    // combining messages.
                    this.mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Unconditionally true, since no NumCache field can be uninitialized.
                 */
                @Override
                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * Parses a whole NumCache first and then merges it into this builder. On a parse
                 * error, finally runs before the exception leaves the method, so whatever e.b()
                 * returned is merged before e.o() is thrown.
                 */
                @Override
                public Builder mergeFrom(
                        com.google.protobuf.t_2 input,
                        com.google.protobuf.k0_2 extensionRegistry)
                        throws IOException {
                    NumCache parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.y0_2 e) {
                        parsedMessage = (NumCache) e.b();
                        throw e.o();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                /**
                 * Same bit layout as the message for code (0x1), plus bit 0x2 marking that n_ is a
                 * private copy this builder may change.
                 */
                private int bitField0_;

                /**
                 * Holds a String or a ByteString, converted on demand like the message field;
                 * unlike that field it is not volatile.
                 */
                private Object code_ = "";

                public boolean hasCode() {
                    return ((bitField0_ & 0x00000001) != 0);
                }

                /**
                 * Decodes stored bytes through z0 once and caches the String, the same scheme the
                 * message uses.
                 */
                public String getCode() {
                    Object ref = code_;
                    if (!(ref instanceof String)) {
                        com.google.protobuf.ByteString bs =
                                (com.google.protobuf.ByteString) ref;
                        String s = bs.z0(com.google.protobuf.x0_2.b);
                        code_ = s;
                        return s;
                    } else {
                        return (String) ref;
                    }
                }

                public com.google.protobuf.ByteString
                getCodeBytes() {
                    Object ref = code_;
                    if (ref instanceof String) {
                        com.google.protobuf.ByteString b =
                                com.google.protobuf.ByteString.E((String) ref);
                        code_ = b;
                        return b;
                    } else {
                        return (com.google.protobuf.ByteString) ref;
                    }
                }

                /**
                 * Rejects null with NullPointerException. An empty string is accepted and still
                 * marks code present.
                 */
                public Builder setCode(
                        String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000001;
                    code_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Clears the presence bit and restores the default instance's value, so after this
                 * call getCode() equals getDefaultInstance().getCode().
                 */
                public Builder clearCode() {
                    bitField0_ = (bitField0_ & ~0x00000001);
                    code_ = getDefaultInstance().getCode();
                    onChanged();
                    return this;
                }

                /**
                 * checkByteStringIsUtf8 runs before the bytes are stored, so bytes failing that
                 * check never reach code_ and a later getCode() has nothing invalid to decode.
                 */
                public Builder setCodeBytes(
                        com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    checkByteStringIsUtf8(value);
                    bitField0_ |= 0x00000001;
                    code_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Starts as the shared empty list. Bit 0x2 records whether n_ is a private mutable
                 * copy this builder may write to.
                 */
                private com.google.protobuf.x0_2.f_2 n_ = emptyFloatList();

                /**
                 * The first write after construction, clear, buildPartial or an adopting merge
                 * replaces n_ with mutableCopy(n_) and sets bit 0x2. Until the bit is cleared
                 * again, later writes go straight to n_.
                 */
                private void ensureNIsMutable() {
                    if (!((bitField0_ & 0x00000002) != 0)) {
                        n_ = mutableCopy(n_);
                        bitField0_ |= 0x00000002;
                    }
                }

                /**
                 * While the builder owns the list, callers get an unmodifiable wrapper so they
                 * cannot change it behind the builder. The wrapper is a live view: later addN
                 * calls on the same list show through it, but a clearN swaps in another list and
                 * leaves the view on the old contents.
                 */
                public java.util.List<Float>
                getNList() {
                    return ((bitField0_ & 0x00000002) != 0) ? Collections.unmodifiableList(n_) : n_;
                }

                /**
                 * Reads the size directly whichever list n_ currently refers to.
                 */
                public int getNCount() {
                    return n_.size();
                }

                public float getN(int index) {
                    return n_.getFloat(index);
                }

                /**
                 * Ensures the builder owns its list before passing index and value to q, so a list
                 * shared with a built message is never modified.
                 */
                public Builder setN(
                        int index, float value) {
                    ensureNIsMutable();
                    n_.q(index, value);
                    onChanged();
                    return this;
                }

                /**
                 * Appends through K after ensureNIsMutable, so values added after a buildPartial
                 * do not reach the message already built.
                 */
                public Builder addN(float value) {
                    ensureNIsMutable();
                    n_.K(value);
                    onChanged();
                    return this;
                }

                /**
                 * Makes the list private, then hands the iterable to a_3.addAll.
                 */
                public Builder addAllN(
                        Iterable<? extends Float> values) {
                    ensureNIsMutable();
                    com.google.protobuf.a_2.a_3.addAll(
                            values, n_);
                    onChanged();
                    return this;
                }

                /**
                 * Drops the list instead of emptying it in place, because the current list may be
                 * shared with a built message or with the message it was adopted from.
                 */
                public Builder clearN() {
                    n_ = emptyFloatList();
                    bitField0_ = (bitField0_ & ~0x00000002);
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


                // @@protoc_insertion_point(builder_scope:com.zoho.shapes.NumberReference.NumCache)
            }

            // @@protoc_insertion_point(class_scope:com.zoho.shapes.NumberReference.NumCache)
            private static final NumCache DEFAULT_INSTANCE;

            static {
                // Created with the no-arg constructor, so every field is absent and n is empty.
                // toBuilder and both mergeFrom methods compare against this exact object with ==.
                DEFAULT_INSTANCE = new NumCache();
            }

            /**
             * Returns the single shared instance; it is what getNumCache on NumberReference
             * returns when numCache is absent.
             */
            public static NumCache getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Every parse entry point for NumCache reaches the private parsing constructor through
             * this object.
             */
            private static final com.google.protobuf.j2_2<NumCache>
                    PARSER = new com.google.protobuf.b_2<NumCache>() {
                @Override
                public NumCache parsePartialFrom(
                        com.google.protobuf.t_2 input,
                        com.google.protobuf.k0_2 extensionRegistry)
                        throws com.google.protobuf.y0_2 {
                    return new NumCache(input, extensionRegistry);
                }
            };

            public static com.google.protobuf.j2_2<NumCache> parser() {
                return PARSER;
            }

            @Override
            public com.google.protobuf.j2_2<NumCache> getParserForType() {
                return PARSER;
            }

            @Override
            public NumCache getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

        }

        /**
         * Read view for NumberCache: a single float n, an AnimateElement, a datafieldId string, a
         * NumberFormat and a code string, each with its own presence check.
         */
        public interface NumberCacheOrBuilder extends
                // @@protoc_insertion_point(interface_extends:com.zoho.shapes.NumberReference.NumberCache)
                com.google.protobuf.y1_2 {

            boolean hasN();

            float getN();

            boolean hasAnimation();

            AnimateElementProtos.AnimateElement getAnimation();

            AnimateElementProtos.AnimateElementOrBuilder getAnimationOrBuilder();

            boolean hasDatafieldId();

            String getDatafieldId();

            com.google.protobuf.ByteString
            getDatafieldIdBytes();

            boolean hasNumberFormat();

            NumberFormatProtos.NumberFormat getNumberFormat();

            NumberFormatProtos.NumberFormatOrBuilder getNumberFormatOrBuilder();

            boolean hasCode();

            String getCode();

            com.google.protobuf.ByteString
            getCodeBytes();
        }

        /**
         * Protobuf type {@code com.zoho.shapes.NumberReference.NumberCache}
         */
        public static final class NumberCache extends
                com.google.protobuf.GeneratedMessageV3 implements
                // @@protoc_insertion_point(message_implements:com.zoho.shapes.NumberReference.NumberCache)
                NumberCacheOrBuilder {
            private static final long serialVersionUID = 0L;

            /**
             * Leaves fields at their Java defaults, including null strings. buildPartial assigns
             * datafieldId_ and code_ unconditionally, which is what keeps the string getters from
             * seeing null.
             */
            private NumberCache(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            /**
             * Only the two strings need explicit defaults. n_ starts at 0 and the message
             * references at null, which the getters map to default instances.
             */
            private NumberCache() {
                datafieldId_ = "";
                code_ = "";
            }

            @Override
            @SuppressWarnings({"unused"})
            public Object newInstance(
                    GeneratedMessageV3.e_2 unused) {
                return new NumberCache();
            }

            @Override
            public final com.google.protobuf.t3_2
            getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Tags handled: 13 is field 1 as a 32-bit float (1*8+5); 18, 26, 34 and 42 are fields
             * 2 to 5, all length-delimited (field*8+2): animation, datafieldId, numberFormat and
             * code.
             */
            private NumberCache(
                    com.google.protobuf.t_2 input,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws com.google.protobuf.y0_2 {
                this();
                // The null check precedes any read, as in the other parsing constructors.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                // Collects fields with unrecognised tags; it is sealed in the finally block
                // whether or not parsing succeeds.
                com.google.protobuf.t3_2.b_2 unknownFields =
                        com.google.protobuf.t3_2.i();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.Z();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // A repeated tag 13 overwrites n_, so the last float on the wire wins,
                            // as protobuf specifies for singular scalar fields.
                            case 13: {
                                bitField0_ |= 0x00000001;
                                n_ = input.D();
                                break;
                            }
                            // If animation already appeared in this stream, the new occurrence is
                            // merged into the earlier one through a sub-builder instead of
                            // replacing it, following protobuf's rule for repeated singular
                            // message fields. Example: a first occurrence setting one
                            // AnimateElement field and a second setting another yield an animation
                            // with both.
                            case 18: {
                                AnimateElementProtos.AnimateElement.Builder subBuilder = null;
                                if (((bitField0_ & 0x00000002) != 0)) {
                                    subBuilder = animation_.toBuilder();
                                }
                                // The nested message is read with AnimateElement's own parser and
                                // the same extension registry.
                                animation_ = input.I(AnimateElementProtos.AnimateElement.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(animation_);
                                    animation_ = subBuilder.buildPartial();
                                }
                                bitField0_ |= 0x00000002;
                                break;
                            }
                            // A repeated datafieldId occurrence replaces the earlier string rather
                            // than merging.
                            case 26: {
                                String s = input.Y();
                                bitField0_ |= 0x00000004;
                                datafieldId_ = s;
                                break;
                            }
                            // Same merge-on-repeat rule as animation, keyed on bit 0x8.
                            case 34: {
                                NumberFormatProtos.NumberFormat.Builder subBuilder = null;
                                if (((bitField0_ & 0x00000008) != 0)) {
                                    subBuilder = numberFormat_.toBuilder();
                                }
                                numberFormat_ = input.I(NumberFormatProtos.NumberFormat.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(numberFormat_);
                                    numberFormat_ = subBuilder.buildPartial();
                                }
                                bitField0_ |= 0x00000008;
                                break;
                            }
                            // Code here is field 5, so its tag is 5*8+2 = 42 and its bit is 0x10.
                            case 42: {
                                String s = input.Y();
                                bitField0_ |= 0x00000010;
                                code_ = s;
                                break;
                            }
                            // Unrecognised tags are stored in unknownFields; a false return from
                            // parseUnknownField ends the loop without an error.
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
                    // Parse errors get this attached through l(...), and other IOExceptions are
                    // wrapped in y0_2 the same way.
                    throw e.l(this);
                } catch (IOException e) {
                    throw new com.google.protobuf.y0_2(
                            e).l(this);
                } finally {
                    // There are no repeated fields, so the finally block only seals unknownFields
                    // and calls makeExtensionsImmutable.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            /**
             * Reads the descriptor set by the outer class's static block.
             */
            public static final a0_2.b_2
            getDescriptor() {
                return NumberReferenceProtos.internal_static_com_zoho_shapes_NumberReference_NumberCache_descriptor;
            }

            @Override
            public GeneratedMessageV3.d_2
            internalGetFieldAccessorTable() {
                GeneratedMessageV3.d_2 table =
                        NumberReferenceProtos.internal_static_com_zoho_shapes_NumberReference_NumberCache_fieldAccessorTable;
                table.d(
                        NumberCache.class,
                        NumberCache.Builder.class);
                return table;
            }

            /**
             * Bits: 0x1 n, 0x2 animation, 0x4 datafieldId, 0x8 numberFormat, 0x10 code. The
             * Builder uses the same layout, so buildPartial copies these bits one to one.
             */
            private int bitField0_;
            public static final int N_FIELD_NUMBER = 1;
            /**
             * 0 when absent; only hasN() tells an explicit 0 from a missing value.
             */
            private float n_;

            public boolean hasN() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            /**
             * Returns 0 when the field is absent.
             */
            public float getN() {
                return n_;
            }

            public static final int ANIMATION_FIELD_NUMBER = 2;
            /**
             * Null when absent; the getters substitute AnimateElement's default instance.
             */
            private AnimateElementProtos.AnimateElement animation_;

            public boolean hasAnimation() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            /**
             * Never returns null: when animation_ is null, AnimateElement's default instance
             * stands in while hasAnimation() stays false.
             */
            public AnimateElementProtos.AnimateElement getAnimation() {
                return animation_ == null ? AnimateElementProtos.AnimateElement.getDefaultInstance() : animation_;
            }

            /**
             * Returns the same object as getAnimation; on an immutable message there is no
             * separate builder to expose.
             */
            public AnimateElementProtos.AnimateElementOrBuilder getAnimationOrBuilder() {
                return animation_ == null ? AnimateElementProtos.AnimateElement.getDefaultInstance() : animation_;
            }

            public static final int DATAFIELDID_FIELD_NUMBER = 3;
            /**
             * String or ByteString, converted lazily and cached back, hence volatile.
             */
            private volatile Object datafieldId_;

            public boolean hasDatafieldId() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            /**
             * Decodes stored bytes once through z0 and caches the resulting String for later
             * calls.
             */
            public String getDatafieldId() {
                Object ref = datafieldId_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.z0(com.google.protobuf.x0_2.b);
                    datafieldId_ = s;
                    return s;
                }
            }

            public com.google.protobuf.ByteString
            getDatafieldIdBytes() {
                Object ref = datafieldId_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.E((String) ref);
                    datafieldId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            public static final int NUMBERFORMAT_FIELD_NUMBER = 4;
            /**
             * Null when absent; NumberFormat's default instance is returned in its place.
             */
            private NumberFormatProtos.NumberFormat numberFormat_;

            public boolean hasNumberFormat() {
                return ((bitField0_ & 0x00000008) != 0);
            }

            public NumberFormatProtos.NumberFormat getNumberFormat() {
                // Non-null even when absent; check hasNumberFormat() first when presence matters.
                return numberFormat_ == null ? NumberFormatProtos.NumberFormat.getDefaultInstance() : numberFormat_;
            }

            public NumberFormatProtos.NumberFormatOrBuilder getNumberFormatOrBuilder() {
                return numberFormat_ == null ? NumberFormatProtos.NumberFormat.getDefaultInstance() : numberFormat_;
            }

            public static final int CODE_FIELD_NUMBER = 5;
            /**
             * Same String-or-ByteString scheme as datafieldId_; its presence bit is 0x10.
             */
            private volatile Object code_;

            public boolean hasCode() {
                return ((bitField0_ & 0x00000010) != 0);
            }

            /**
             * Decodes stored bytes once and caches the String, like the other string getters.
             */
            public String getCode() {
                Object ref = code_;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.z0(com.google.protobuf.x0_2.b);
                    code_ = s;
                    return s;
                }
            }

            public com.google.protobuf.ByteString
            getCodeBytes() {
                Object ref = code_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.E((String) ref);
                    code_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * -1 unknown, 0 false, 1 true; set on the first isInitialized call.
             */
            private byte memoizedIsInitialized = -1;

            /**
             * Only a present animation is checked; numberFormat and the scalar fields are not
             * consulted. A false result is stored as 0 and returned on later calls without
             * checking again.
             */
            @Override
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }

                // An absent animation passes even though getAnimation() would return a default
                // instance.
                if (hasAnimation()) {
                    if (!getAnimation().isInitialized()) {
                        memoizedIsInitialized = 0;
                        return false;
                    }
                }
                memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Writes fields in number order 1 to 5, each only when its bit is set, then unknown
             * fields. There is no packed data here, so unlike NumCache no earlier
             * getSerializedSize call is needed.
             */
            @Override
            public void writeTo(com.google.protobuf.v_2 output)
                    throws IOException {
                if (((bitField0_ & 0x00000001) != 0)) {
                    // Field 1 is written as a float; a present n of 0 is still written because
                    // presence comes from the bit, not the value.
                    output.J(1, this.n_);
                }
                if (((bitField0_ & 0x00000002) != 0)) {
                    // Uses getAnimation(), which cannot be null once bit 0x2 is set, because every
                    // path that sets the bit also stores a message.
                    output.L1(2, getAnimation());
                }
                if (((bitField0_ & 0x00000004) != 0)) {
                    GeneratedMessageV3.writeString(output, 3, this.datafieldId_);
                }
                if (((bitField0_ & 0x00000008) != 0)) {
                    output.L1(4, getNumberFormat());
                }
                if (((bitField0_ & 0x00000010) != 0)) {
                    GeneratedMessageV3.writeString(output, 5, this.code_);
                }
                unknownFields.writeTo(output);
            }

            /**
             * Sums the sizes of present fields plus unknown fields and caches the result in
             * memoizedSize, with -1 meaning not yet computed.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) {
                    return size;
                }

                size = 0;
                // Under protobuf's encoding a present n costs 5 bytes: one tag byte (13) plus four
                // data bytes.
                if (((bitField0_ & 0x00000001) != 0)) {
                    size += com.google.protobuf.v_2
                            .q0(1, this.n_);
                }
                if (((bitField0_ & 0x00000002) != 0)) {
                    size += com.google.protobuf.v_2
                            .F0(2, getAnimation());
                }
                if (((bitField0_ & 0x00000004) != 0)) {
                    size += GeneratedMessageV3.computeStringSize(3, this.datafieldId_);
                }
                if (((bitField0_ & 0x00000008) != 0)) {
                    size += com.google.protobuf.v_2
                            .F0(4, getNumberFormat());
                }
                if (((bitField0_ & 0x00000010) != 0)) {
                    size += GeneratedMessageV3.computeStringSize(5, this.code_);
                }
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }

            /**
             * Compares presence first and then value for each of the five fields, then unknown
             * fields.
             */
            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof NumberCache)) {
                    return super.equals(obj);
                }
                NumberCache other = (NumberCache) obj;

                // n is compared through Float.floatToIntBits, so two NaN values with the same bits
                // are equal while 0.0f and -0.0f are not. hashCode hashes the same bits, so the
                // two methods stay consistent.
                if (hasN() != other.hasN()) return false;
                if (hasN()) {
                    if (Float.floatToIntBits(getN())
                            != Float.floatToIntBits(
                            other.getN())) return false;
                }
                if (hasAnimation() != other.hasAnimation()) return false;
                if (hasAnimation()) {
                    if (!getAnimation()
                            .equals(other.getAnimation())) return false;
                }
                if (hasDatafieldId() != other.hasDatafieldId()) return false;
                if (hasDatafieldId()) {
                    if (!getDatafieldId()
                            .equals(other.getDatafieldId())) return false;
                }
                if (hasNumberFormat() != other.hasNumberFormat()) return false;
                if (hasNumberFormat()) {
                    if (!getNumberFormat()
                            .equals(other.getNumberFormat())) return false;
                }
                if (hasCode() != other.hasCode()) return false;
                if (hasCode()) {
                    if (!getCode()
                            .equals(other.getCode())) return false;
                }
                if (!unknownFields.equals(other.unknownFields)) return false;
                return true;
            }

            /**
             * Each present field adds 37*hash plus its field number and then 53*hash plus its
             * value's hash, so the same value in two different fields hashes differently.
             */
            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                // Hashes the float's bit pattern, matching the floatToIntBits comparison in
                // equals.
                if (hasN()) {
                    hash = (37 * hash) + N_FIELD_NUMBER;
                    hash = (53 * hash) + Float.floatToIntBits(
                            getN());
                }
                if (hasAnimation()) {
                    hash = (37 * hash) + ANIMATION_FIELD_NUMBER;
                    hash = (53 * hash) + getAnimation().hashCode();
                }
                if (hasDatafieldId()) {
                    hash = (37 * hash) + DATAFIELDID_FIELD_NUMBER;
                    hash = (53 * hash) + getDatafieldId().hashCode();
                }
                if (hasNumberFormat()) {
                    hash = (37 * hash) + NUMBERFORMAT_FIELD_NUMBER;
                    hash = (53 * hash) + getNumberFormat().hashCode();
                }
                if (hasCode()) {
                    hash = (37 * hash) + CODE_FIELD_NUMBER;
                    hash = (53 * hash) + getCode().hashCode();
                }
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            /**
             * Every parse entry point funnels into PARSER and the parsing constructor.
             */
            public static NumberCache parseFrom(
                    java.nio.ByteBuffer data)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data);
            }

            public static NumberCache parseFrom(
                    java.nio.ByteBuffer data,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static NumberCache parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data);
            }

            public static NumberCache parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static NumberCache parseFrom(byte[] data)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data);
            }

            public static NumberCache parseFrom(
                    byte[] data,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws com.google.protobuf.y0_2 {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static NumberCache parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            public static NumberCache parseFrom(
                    InputStream input,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static NumberCache parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input);
            }

            public static NumberCache parseDelimitedFrom(
                    InputStream input,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static NumberCache parseFrom(
                    com.google.protobuf.t_2 input)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }

            public static NumberCache parseFrom(
                    com.google.protobuf.t_2 input,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            /**
             * Starts from the default instance, for which toBuilder skips merging.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Copies only the fields present in prototype; nested messages are merged through
             * mergeAnimation and mergeNumberFormat.
             */
            public static Builder newBuilder(NumberCache prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * A non-default message is copied into the new Builder through mergeFrom.
             */
            @Override
            public Builder toBuilder() {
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
             * Protobuf type {@code com.zoho.shapes.NumberReference.NumberCache}
             */
            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                    // @@protoc_insertion_point(builder_implements:com.zoho.shapes.NumberReference.NumberCache)
                    NumberCacheOrBuilder {
                public static final a0_2.b_2
                getDescriptor() {
                    return NumberReferenceProtos.internal_static_com_zoho_shapes_NumberReference_NumberCache_descriptor;
                }

                @Override
                public GeneratedMessageV3.d_2
                internalGetFieldAccessorTable() {
                    GeneratedMessageV3.d_2 table =
                            NumberReferenceProtos.internal_static_com_zoho_shapes_NumberReference_NumberCache_fieldAccessorTable;
                    table.d(
                            NumberCache.class,
                            NumberCache.Builder.class);
                    return table;
                }

                // Construct using NumberReferenceProtos.NumberReference.NumberCache.newBuilder()
                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(
                        GeneratedMessageV3.b_2 parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                /**
                 * When GeneratedMessageV3.alwaysUseFieldBuilders is set, both nested field
                 * builders are created up front; otherwise they are created only when
                 * getAnimationBuilder or getNumberFormatBuilder is called.
                 */
                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3
                            .alwaysUseFieldBuilders) {
                        getAnimationFieldBuilder();
                        getNumberFormatFieldBuilder();
                    }
                }

                /**
                 * Resets every field and clears all five presence bits. A nested field that
                 * already has a field builder is reset through c() and the builder is kept.
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    n_ = 0F;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    // Once animationBuilder_ exists, animation_ is no longer used, so clearing
                    // must go through the builder.
                    if (animationBuilder_ == null) {
                        animation_ = null;
                    } else {
                        animationBuilder_.c();
                    }
                    bitField0_ = (bitField0_ & ~0x00000002);
                    datafieldId_ = "";
                    bitField0_ = (bitField0_ & ~0x00000004);
                    if (numberFormatBuilder_ == null) {
                        numberFormat_ = null;
                    } else {
                        numberFormatBuilder_.c();
                    }
                    bitField0_ = (bitField0_ & ~0x00000008);
                    code_ = "";
                    bitField0_ = (bitField0_ & ~0x00000010);
                    return this;
                }

                @Override
                public a0_2.b_2
                getDescriptorForType() {
                    return NumberReferenceProtos.internal_static_com_zoho_shapes_NumberReference_NumberCache_descriptor;
                }

                @Override
                public NumberCache getDefaultInstanceForType() {
                    return NumberCache.getDefaultInstance();
                }

                /**
                 * Throws when a present animation is not initialized. buildPartial never checks
                 * this.
                 */
                @Override
                public NumberCache build() {
                    NumberCache result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Nested messages come from animationBuilder_.b() or numberFormatBuilder_.b() when
                 * those builders exist, and from the plain references otherwise. After a field
                 * builder is created the plain reference is null, so reading it instead would drop
                 * the field.
                 */
                @Override
                public NumberCache buildPartial() {
                    NumberCache result = new NumberCache(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) != 0)) {
                        result.n_ = n_;
                        to_bitField0_ |= 0x00000001;
                    }
                    // The result's animation_ stays null when bit 0x2 is clear, and getAnimation()
                    // then returns the default instance.
                    if (((from_bitField0_ & 0x00000002) != 0)) {
                        if (animationBuilder_ == null) {
                            result.animation_ = animation_;
                        } else {
                            result.animation_ = animationBuilder_.b();
                        }
                        to_bitField0_ |= 0x00000002;
                    }
                    if (((from_bitField0_ & 0x00000004) != 0)) {
                        to_bitField0_ |= 0x00000004;
                    }
                    // Copied regardless of presence; the bit alone decides what hasDatafieldId()
                    // reports on the result.
                    result.datafieldId_ = datafieldId_;
                    if (((from_bitField0_ & 0x00000008) != 0)) {
                        if (numberFormatBuilder_ == null) {
                            result.numberFormat_ = numberFormat_;
                        } else {
                            result.numberFormat_ = numberFormatBuilder_.b();
                        }
                        to_bitField0_ |= 0x00000008;
                    }
                    if (((from_bitField0_ & 0x00000010) != 0)) {
                        to_bitField0_ |= 0x00000010;
                    }
                    // Copied unconditionally like datafieldId_, which also keeps the result's
                    // code_ from staying null.
                    result.code_ = code_;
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
                 * NumberCache goes to the typed merge; other types use the superclass's
                 * descriptor-based merge.
                 */
                @Override
                public Builder mergeFrom(com.google.protobuf.Message other) {
                    if (other instanceof NumberCache) {
                        return mergeFrom((NumberCache) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                /**
                 * Returns at once for the default instance. Scalars and strings present in other
                 * overwrite this builder's values; animation and numberFormat are merged field by
                 * field, then unknown fields are merged.
                 */
                public Builder mergeFrom(NumberCache other) {
                    if (other == NumberCache.getDefaultInstance()) return this;
                    // setN also marks n present, so merging an explicit 0 from other sets hasN()
                    // here.
                    if (other.hasN()) {
                        setN(other.getN());
                    }
                    // Merging combines the two AnimateElement values rather than replacing this
                    // builder's animation.
                    if (other.hasAnimation()) {
                        mergeAnimation(other.getAnimation());
                    }
                    if (other.hasDatafieldId()) {
                        bitField0_ |= 0x00000004;
                        datafieldId_ = other.datafieldId_;
                        onChanged();
                    }
                    if (other.hasNumberFormat()) {
                        mergeNumberFormat(other.getNumberFormat());
                    }
                    if (other.hasCode()) {
                        bitField0_ |= 0x00000010;
                        code_ = other.code_;
                        onChanged();
                    }
                    this.mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Not memoized, unlike the message's version, because a builder can still change
                 * between calls.
                 */
                @Override
                public final boolean isInitialized() {
                    if (hasAnimation()) {
                        if (!getAnimation().isInitialized()) {
                            return false;
                        }
                    }
                    return true;
                }

                /**
                 * Parses a whole NumberCache and merges it. On failure, finally still merges
                 * whatever e.b() produced before e.o() is thrown.
                 */
                @Override
                public Builder mergeFrom(
                        com.google.protobuf.t_2 input,
                        com.google.protobuf.k0_2 extensionRegistry)
                        throws IOException {
                    NumberCache parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.y0_2 e) {
                        parsedMessage = (NumberCache) e.b();
                        throw e.o();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                /**
                 * Same five-bit layout as the message's bitField0_.
                 */
                private int bitField0_;

                /**
                 * Holds the value only; whether it counts as set is decided by bit 0x1.
                 */
                private float n_;

                public boolean hasN() {
                    return ((bitField0_ & 0x00000001) != 0);
                }

                public float getN() {
                    return n_;
                }

                /**
                 * Any float, including NaN or 0, is stored and marks n present.
                 */
                public Builder setN(float value) {
                    bitField0_ |= 0x00000001;
                    n_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Resets n_ to 0 and clears the bit, so the value no longer reaches the wire.
                 */
                public Builder clearN() {
                    bitField0_ = (bitField0_ & ~0x00000001);
                    n_ = 0F;
                    onChanged();
                    return this;
                }

                /**
                 * Live only while animationBuilder_ is null. getAnimationFieldBuilder moves its
                 * value into the builder and nulls it, which is why every accessor checks
                 * animationBuilder_ first.
                 */
                private AnimateElementProtos.AnimateElement animation_;
                private com.google.protobuf.f3_2<
                        AnimateElementProtos.AnimateElement, AnimateElementProtos.AnimateElement.Builder, AnimateElementProtos.AnimateElementOrBuilder> animationBuilder_;

                public boolean hasAnimation() {
                    return ((bitField0_ & 0x00000002) != 0);
                }

                /**
                 * Reads from the field builder through f() once it exists; otherwise returns
                 * animation_ or the default instance.
                 */
                public AnimateElementProtos.AnimateElement getAnimation() {
                    if (animationBuilder_ == null) {
                        return animation_ == null ? AnimateElementProtos.AnimateElement.getDefaultInstance() : animation_;
                    } else {
                        return animationBuilder_.f();
                    }
                }

                /**
                 * Null is rejected only on the plain path; once animationBuilder_ exists, the
                 * value is passed to its j method. The presence bit is set on both paths.
                 */
                public Builder setAnimation(AnimateElementProtos.AnimateElement value) {
                    if (animationBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        animation_ = value;
                        onChanged();
                    } else {
                        animationBuilder_.j(value);
                    }
                    bitField0_ |= 0x00000002;
                    return this;
                }

                /**
                 * Calls build() on the given builder immediately, so later changes to that builder
                 * do not reach this field.
                 */
                public Builder setAnimation(
                        AnimateElementProtos.AnimateElement.Builder builderForValue) {
                    if (animationBuilder_ == null) {
                        animation_ = builderForValue.build();
                        onChanged();
                    } else {
                        animationBuilder_.j(builderForValue.build());
                    }
                    bitField0_ |= 0x00000002;
                    return this;
                }

                /**
                 * Merges only when animation is already present and is neither null nor the
                 * default instance; otherwise value replaces it. Example: after clearAnimation,
                 * mergeAnimation(x) stores x itself.
                 */
                public Builder mergeAnimation(AnimateElementProtos.AnimateElement value) {
                    if (animationBuilder_ == null) {
                        if (((bitField0_ & 0x00000002) != 0) &&
                                animation_ != null &&
                                animation_ != AnimateElementProtos.AnimateElement.getDefaultInstance()) {
                            animation_ =
                                    AnimateElementProtos.AnimateElement.newBuilder(animation_).mergeFrom(value).buildPartial();
                        } else {
                            animation_ = value;
                        }
                        onChanged();
                    } else {
                        animationBuilder_.h(value);
                    }
                    bitField0_ |= 0x00000002;
                    return this;
                }

                /**
                 * Clears through the field builder when one exists, so an enclosing builder that
                 * holds it sees the change.
                 */
                public Builder clearAnimation() {
                    if (animationBuilder_ == null) {
                        animation_ = null;
                        onChanged();
                    } else {
                        animationBuilder_.c();
                    }
                    bitField0_ = (bitField0_ & ~0x00000002);
                    return this;
                }

                /**
                 * Marks animation present before returning the nested builder. Merely calling this
                 * makes hasAnimation() true, and buildPartial will include the field even if
                 * nothing is set on the returned builder.
                 */
                public AnimateElementProtos.AnimateElement.Builder getAnimationBuilder() {
                    bitField0_ |= 0x00000002;
                    onChanged();
                    return getAnimationFieldBuilder().e();
                }

                /**
                 * Prefers the field builder's g() view when one exists, so callers see edits made
                 * through getAnimationBuilder.
                 */
                public AnimateElementProtos.AnimateElementOrBuilder getAnimationOrBuilder() {
                    if (animationBuilder_ != null) {
                        return animationBuilder_.g();
                    } else {
                        return animation_ == null ?
                                AnimateElementProtos.AnimateElement.getDefaultInstance() : animation_;
                    }
                }

                /**
                 * Created lazily from the current value, getParentForChildren() and isClean().
                 * After this, animationBuilder_ holds the field for the rest of the builder's
                 * life, including across clear(), which resets it through c().
                 */
                private com.google.protobuf.f3_2<
                        AnimateElementProtos.AnimateElement, AnimateElementProtos.AnimateElement.Builder, AnimateElementProtos.AnimateElementOrBuilder>
                getAnimationFieldBuilder() {
                    if (animationBuilder_ == null) {
                        animationBuilder_ = new com.google.protobuf.f3_2<
                                AnimateElementProtos.AnimateElement, AnimateElementProtos.AnimateElement.Builder, AnimateElementProtos.AnimateElementOrBuilder>(
                                getAnimation(),
                                getParentForChildren(),
                                isClean());
                        // Nulled so that only one of animation_ and animationBuilder_ carries the
                        // value.
                        animation_ = null;
                    }
                    return animationBuilder_;
                }

                /**
                 * String or ByteString; converted on demand by the getters below.
                 */
                private Object datafieldId_ = "";

                public boolean hasDatafieldId() {
                    return ((bitField0_ & 0x00000004) != 0);
                }

                /**
                 * Decodes stored bytes once through z0 and keeps the String for later calls.
                 */
                public String getDatafieldId() {
                    Object ref = datafieldId_;
                    if (!(ref instanceof String)) {
                        com.google.protobuf.ByteString bs =
                                (com.google.protobuf.ByteString) ref;
                        String s = bs.z0(com.google.protobuf.x0_2.b);
                        datafieldId_ = s;
                        return s;
                    } else {
                        return (String) ref;
                    }
                }

                public com.google.protobuf.ByteString
                getDatafieldIdBytes() {
                    Object ref = datafieldId_;
                    if (ref instanceof String) {
                        com.google.protobuf.ByteString b =
                                com.google.protobuf.ByteString.E((String) ref);
                        datafieldId_ = b;
                        return b;
                    } else {
                        return (com.google.protobuf.ByteString) ref;
                    }
                }

                /**
                 * Null is rejected; an empty string is accepted and sets bit 0x4.
                 */
                public Builder setDatafieldId(
                        String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000004;
                    datafieldId_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Restores the default instance's value and clears the bit, so the field is not
                 * written.
                 */
                public Builder clearDatafieldId() {
                    bitField0_ = (bitField0_ & ~0x00000004);
                    datafieldId_ = getDefaultInstance().getDatafieldId();
                    onChanged();
                    return this;
                }

                /**
                 * The bytes must pass checkByteStringIsUtf8 before they are stored.
                 */
                public Builder setDatafieldIdBytes(
                        com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    checkByteStringIsUtf8(value);
                    bitField0_ |= 0x00000004;
                    datafieldId_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Same scheme as animation_: live only while numberFormatBuilder_ is null.
                 */
                private NumberFormatProtos.NumberFormat numberFormat_;
                private com.google.protobuf.f3_2<
                        NumberFormatProtos.NumberFormat, NumberFormatProtos.NumberFormat.Builder, NumberFormatProtos.NumberFormatOrBuilder> numberFormatBuilder_;

                public boolean hasNumberFormat() {
                    return ((bitField0_ & 0x00000008) != 0);
                }

                /**
                 * Prefers the field builder's current value; otherwise returns numberFormat_ or
                 * the default instance.
                 */
                public NumberFormatProtos.NumberFormat getNumberFormat() {
                    if (numberFormatBuilder_ == null) {
                        return numberFormat_ == null ? NumberFormatProtos.NumberFormat.getDefaultInstance() : numberFormat_;
                    } else {
                        return numberFormatBuilder_.f();
                    }
                }

                /**
                 * Null is rejected on the plain path only; bit 0x8 is set on both paths.
                 */
                public Builder setNumberFormat(NumberFormatProtos.NumberFormat value) {
                    if (numberFormatBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        numberFormat_ = value;
                        onChanged();
                    } else {
                        numberFormatBuilder_.j(value);
                    }
                    bitField0_ |= 0x00000008;
                    return this;
                }

                public Builder setNumberFormat(
                        NumberFormatProtos.NumberFormat.Builder builderForValue) {
                    if (numberFormatBuilder_ == null) {
                        numberFormat_ = builderForValue.build();
                        onChanged();
                    } else {
                        numberFormatBuilder_.j(builderForValue.build());
                    }
                    bitField0_ |= 0x00000008;
                    return this;
                }

                /**
                 * Same rule as mergeAnimation: a present, non-default value is merged with value,
                 * and anything else is replaced by value outright.
                 */
                public Builder mergeNumberFormat(NumberFormatProtos.NumberFormat value) {
                    if (numberFormatBuilder_ == null) {
                        if (((bitField0_ & 0x00000008) != 0) &&
                                numberFormat_ != null &&
                                numberFormat_ != NumberFormatProtos.NumberFormat.getDefaultInstance()) {
                            numberFormat_ =
                                    NumberFormatProtos.NumberFormat.newBuilder(numberFormat_).mergeFrom(value).buildPartial();
                        } else {
                            numberFormat_ = value;
                        }
                        onChanged();
                    } else {
                        numberFormatBuilder_.h(value);
                    }
                    bitField0_ |= 0x00000008;
                    return this;
                }

                /**
                 * Clears through the field builder when one exists, otherwise nulls the plain
                 * reference.
                 */
                public Builder clearNumberFormat() {
                    if (numberFormatBuilder_ == null) {
                        numberFormat_ = null;
                        onChanged();
                    } else {
                        numberFormatBuilder_.c();
                    }
                    bitField0_ = (bitField0_ & ~0x00000008);
                    return this;
                }

                /**
                 * Sets bit 0x8 first, so the field counts as present even if the returned builder
                 * is never touched.
                 */
                public NumberFormatProtos.NumberFormat.Builder getNumberFormatBuilder() {
                    bitField0_ |= 0x00000008;
                    onChanged();
                    return getNumberFormatFieldBuilder().e();
                }

                public NumberFormatProtos.NumberFormatOrBuilder getNumberFormatOrBuilder() {
                    if (numberFormatBuilder_ != null) {
                        return numberFormatBuilder_.g();
                    } else {
                        return numberFormat_ == null ?
                                NumberFormatProtos.NumberFormat.getDefaultInstance() : numberFormat_;
                    }
                }

                /**
                 * After creation, numberFormat_ is nulled and all access goes through
                 * numberFormatBuilder_.
                 */
                private com.google.protobuf.f3_2<
                        NumberFormatProtos.NumberFormat, NumberFormatProtos.NumberFormat.Builder, NumberFormatProtos.NumberFormatOrBuilder>
                getNumberFormatFieldBuilder() {
                    if (numberFormatBuilder_ == null) {
                        numberFormatBuilder_ = new com.google.protobuf.f3_2<
                                NumberFormatProtos.NumberFormat, NumberFormatProtos.NumberFormat.Builder, NumberFormatProtos.NumberFormatOrBuilder>(
                                getNumberFormat(),
                                getParentForChildren(),
                                isClean());
                        numberFormat_ = null;
                    }
                    return numberFormatBuilder_;
                }

                /**
                 * Code for NumberCache, field 5, bit 0x10.
                 */
                private Object code_ = "";

                public boolean hasCode() {
                    return ((bitField0_ & 0x00000010) != 0);
                }

                public String getCode() {
                    Object ref = code_;
                    if (!(ref instanceof String)) {
                        com.google.protobuf.ByteString bs =
                                (com.google.protobuf.ByteString) ref;
                        String s = bs.z0(com.google.protobuf.x0_2.b);
                        code_ = s;
                        return s;
                    } else {
                        return (String) ref;
                    }
                }

                public com.google.protobuf.ByteString
                getCodeBytes() {
                    Object ref = code_;
                    if (ref instanceof String) {
                        com.google.protobuf.ByteString b =
                                com.google.protobuf.ByteString.E((String) ref);
                        code_ = b;
                        return b;
                    } else {
                        return (com.google.protobuf.ByteString) ref;
                    }
                }

                /**
                 * Null is rejected; any other string sets bit 0x10.
                 */
                public Builder setCode(
                        String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000010;
                    code_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Restores the default instance's code and clears bit 0x10.
                 */
                public Builder clearCode() {
                    bitField0_ = (bitField0_ & ~0x00000010);
                    code_ = getDefaultInstance().getCode();
                    onChanged();
                    return this;
                }

                /**
                 * Validated with checkByteStringIsUtf8 before it is stored.
                 */
                public Builder setCodeBytes(
                        com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    checkByteStringIsUtf8(value);
                    bitField0_ |= 0x00000010;
                    code_ = value;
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


                // @@protoc_insertion_point(builder_scope:com.zoho.shapes.NumberReference.NumberCache)
            }

            // @@protoc_insertion_point(class_scope:com.zoho.shapes.NumberReference.NumberCache)
            private static final NumberCache DEFAULT_INSTANCE;

            static {
                // All five fields are absent; mergeFrom and toBuilder test for this exact object.
                DEFAULT_INSTANCE = new NumberCache();
            }

            public static NumberCache getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Every parse entry point for NumberCache reaches the parsing constructor through this
             * object.
             */
            private static final com.google.protobuf.j2_2<NumberCache>
                    PARSER = new com.google.protobuf.b_2<NumberCache>() {
                @Override
                public NumberCache parsePartialFrom(
                        com.google.protobuf.t_2 input,
                        com.google.protobuf.k0_2 extensionRegistry)
                        throws com.google.protobuf.y0_2 {
                    return new NumberCache(input, extensionRegistry);
                }
            };

            public static com.google.protobuf.j2_2<NumberCache> parser() {
                return PARSER;
            }

            @Override
            public com.google.protobuf.j2_2<NumberCache> getParserForType() {
                return PARSER;
            }

            @Override
            public NumberCache getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

        }

        private static final long serialVersionUID = 0L;

        /**
         * The caller, buildPartial, assigns every field afterwards, including the strings, which
         * stay null until then.
         */
        private NumberReference(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * numberCache_ starts as Collections.emptyList(), which is immutable, so the parser must
         * swap in its own ArrayList before adding to it.
         */
        private NumberReference() {
            formula_ = "";
            numberCache_ = Collections.emptyList();
            code_ = "";
            datafieldId_ = "";
        }

        @Override
        @SuppressWarnings({"unused"})
        public Object newInstance(
                GeneratedMessageV3.e_2 unused) {
            return new NumberReference();
        }

        @Override
        public final com.google.protobuf.t3_2
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Tags 10, 18, 26, 34, 42 and 50 are fields 1 to 6, all length-delimited (field*8+2):
         * formula, numCache, one NumberCache element per occurrence, code, datafieldId and
         * numberFormat.
         */
        private NumberReference(
                com.google.protobuf.t_2 input,
                com.google.protobuf.k0_2 extensionRegistry)
                throws com.google.protobuf.y0_2 {
            this();
            // A null registry fails before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0x4 of this local tracks whether the numberCache list has been created. It is
            // unrelated to bit 0x4 of bitField0_, which marks code.
            int mutable_bitField0_ = 0;
            com.google.protobuf.t3_2.b_2 unknownFields =
                    com.google.protobuf.t3_2.i();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.Z();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // The last formula on the wire wins; the has-bit is set even for an empty
                        // string.
                        case 10: {
                            String s = input.Y();
                            bitField0_ |= 0x00000001;
                            formula_ = s;
                            break;
                        }
                        // A repeated numCache merges into the earlier one through
                        // NumCache.Builder, so code from one occurrence and floats from another
                        // both survive.
                        case 18: {
                            NumCache.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) != 0)) {
                                subBuilder = numCache_.toBuilder();
                            }
                            numCache_ = input.I(NumCache.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(numCache_);
                                numCache_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        // Each tag 26 carries one whole NumberCache, and elements are kept in wire
                        // order. Example: three occurrences give a list of size 3 even if other
                        // fields sit between them in the stream.
                        case 26: {
                            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                                numberCache_ = new ArrayList<NumberCache>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            numberCache_.add(
                                    input.I(NumberCache.parser(), extensionRegistry));
                            break;
                        }
                        // Code is field 4 here, so its has-bit in the message is 0x4.
                        case 34: {
                            String s = input.Y();
                            bitField0_ |= 0x00000004;
                            code_ = s;
                            break;
                        }
                        // datafieldId is field 5 here (tag 42), the reverse of NumberCache, where
                        // it is field 3 and code is field 5.
                        case 42: {
                            String s = input.Y();
                            bitField0_ |= 0x00000008;
                            datafieldId_ = s;
                            break;
                        }
                        // Same merge-on-repeat rule as numCache, keyed on bit 0x10.
                        case 50: {
                            NumberFormatProtos.NumberFormat.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000010) != 0)) {
                                subBuilder = numberFormat_.toBuilder();
                            }
                            numberFormat_ = input.I(NumberFormatProtos.NumberFormat.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(numberFormat_);
                                numberFormat_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000010;
                            break;
                        }
                        // Unrecognised tags are kept in unknownFields; a false return stops the
                        // loop.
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
                // Errors get this attached through l(...), and plain IOExceptions are wrapped in
                // y0_2.
                throw e.l(this);
            } catch (IOException e) {
                throw new com.google.protobuf.y0_2(
                        e).l(this);
            } finally {
                // The list is wrapped unmodifiable in finally, so it is sealed whether parsing
                // ends normally or by exception. If field 3 never appeared, the emptyList()
                // default stays.
                if (((mutable_bitField0_ & 0x00000004) != 0)) {
                    numberCache_ = Collections.unmodifiableList(numberCache_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Reads the descriptor set by the outer class's static block.
         */
        public static final a0_2.b_2
        getDescriptor() {
            return NumberReferenceProtos.internal_static_com_zoho_shapes_NumberReference_descriptor;
        }

        @Override
        public GeneratedMessageV3.d_2
        internalGetFieldAccessorTable() {
            GeneratedMessageV3.d_2 table =
                    NumberReferenceProtos.internal_static_com_zoho_shapes_NumberReference_fieldAccessorTable;
            table.d(
                    NumberReference.class,
                    Builder.class);
            return table;
        }

        /**
         * Bits: 0x1 formula, 0x2 numCache, 0x4 code, 0x8 datafieldId, 0x10 numberFormat.
         * numberCache has no bit; its size stands for presence. From code onward the Builder's
         * bits are shifted up by one position (see its buildPartial).
         */
        private int bitField0_;
        public static final int FORMULA_FIELD_NUMBER = 1;
        /**
         * String or ByteString, converted lazily by the getters below, hence volatile.
         */
        private volatile Object formula_;

        public boolean hasFormula() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * Decodes stored bytes once through z0 and caches the String; returns the constructor
         * default when formula is absent.
         */
        public String getFormula() {
            Object ref = formula_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.z0(com.google.protobuf.x0_2.b);
                formula_ = s;
                return s;
            }
        }

        /**
         * Encodes the String through ByteString.E and caches the bytes; alternating calls with
         * getFormula convert each time.
         */
        public com.google.protobuf.ByteString
        getFormulaBytes() {
            Object ref = formula_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.E((String) ref);
                formula_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int NUMCACHE_FIELD_NUMBER = 2;
        /**
         * Null when absent; getNumCache substitutes NumCache's default instance.
         */
        private NumCache numCache_;

        public boolean hasNumCache() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * Never null, so callers can read through it without checking hasNumCache() first.
         */
        public NumCache getNumCache() {
            return numCache_ == null ? NumCache.getDefaultInstance() : numCache_;
        }

        public NumCacheOrBuilder getNumCacheOrBuilder() {
            return numCache_ == null ? NumCache.getDefaultInstance() : numCache_;
        }

        public static final int NUMBERCACHE_FIELD_NUMBER = 3;
        /**
         * Returned directly by the list getters. The parser and the plain buildPartial path store
         * only unmodifiable or empty immutable lists here.
         */
        private List<NumberCache> numberCache_;

        /**
         * Returns the stored list without copying; it cannot be modified through this reference.
         */
        public java.util.List<NumberCache> getNumberCacheList() {
            return numberCache_;
        }

        public java.util.List<? extends NumberCacheOrBuilder>
        getNumberCacheOrBuilderList() {
            return numberCache_;
        }

        /**
         * Zero both when field 3 never appeared and when it was built empty.
         */
        public int getNumberCacheCount() {
            return numberCache_.size();
        }

        public NumberCache getNumberCache(int index) {
            return numberCache_.get(index);
        }

        public NumberCacheOrBuilder getNumberCacheOrBuilder(
                int index) {
            return numberCache_.get(index);
        }

        public static final int CODE_FIELD_NUMBER = 4;
        /**
         * Code of NumberReference, field 4, presence bit 0x4.
         */
        private volatile Object code_;

        public boolean hasCode() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        public String getCode() {
            Object ref = code_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.z0(com.google.protobuf.x0_2.b);
                code_ = s;
                return s;
            }
        }

        public com.google.protobuf.ByteString
        getCodeBytes() {
            Object ref = code_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.E((String) ref);
                code_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int DATAFIELDID_FIELD_NUMBER = 5;
        /**
         * Field 5, presence bit 0x8; converted between String and ByteString on demand.
         */
        private volatile Object datafieldId_;

        public boolean hasDatafieldId() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        public String getDatafieldId() {
            Object ref = datafieldId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.z0(com.google.protobuf.x0_2.b);
                datafieldId_ = s;
                return s;
            }
        }

        public com.google.protobuf.ByteString
        getDatafieldIdBytes() {
            Object ref = datafieldId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.E((String) ref);
                datafieldId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int NUMBERFORMAT_FIELD_NUMBER = 6;
        /**
         * Null when absent; the getters substitute NumberFormat's default instance.
         */
        private NumberFormatProtos.NumberFormat numberFormat_;

        public boolean hasNumberFormat() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        public NumberFormatProtos.NumberFormat getNumberFormat() {
            return numberFormat_ == null ? NumberFormatProtos.NumberFormat.getDefaultInstance() : numberFormat_;
        }

        public NumberFormatProtos.NumberFormatOrBuilder getNumberFormatOrBuilder() {
            return numberFormat_ == null ? NumberFormatProtos.NumberFormat.getDefaultInstance() : numberFormat_;
        }

        /**
         * -1 unknown, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Checks each NumberCache in order and stops at the first that fails, storing 0; an empty
         * list passes and stores 1.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // getNumberCacheCount is re-read on each pass, which is cheap since the list cannot
            // change.
            for (int i = 0; i < getNumberCacheCount(); i++) {
                if (!getNumberCache(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes formula, numCache, every numberCache element, code, datafieldId and numberFormat
         * in field-number order, then unknown fields.
         */
        @Override
        public void writeTo(com.google.protobuf.v_2 output)
                throws IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                GeneratedMessageV3.writeString(output, 1, this.formula_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.L1(2, getNumCache());
            }
            // Each element becomes its own field-3 entry in list order, mirroring how the parser
            // adds one element per tag 26.
            for (int i = 0; i < numberCache_.size(); i++) {
                output.L1(3, numberCache_.get(i));
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                GeneratedMessageV3.writeString(output, 4, this.code_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                GeneratedMessageV3.writeString(output, 5, this.datafieldId_);
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                output.L1(6, getNumberFormat());
            }
            // Unknown fields are appended after all known fields.
            unknownFields.writeTo(output);
        }

        /**
         * Sums the present fields, each list element and the unknown fields, then caches the
         * result in memoizedSize.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += GeneratedMessageV3.computeStringSize(1, this.formula_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += com.google.protobuf.v_2
                        .F0(2, getNumCache());
            }
            // One field-3 entry per element, so the size grows with the list length.
            for (int i = 0; i < numberCache_.size(); i++) {
                size += com.google.protobuf.v_2
                        .F0(3, numberCache_.get(i));
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += GeneratedMessageV3.computeStringSize(4, this.code_);
            }
            if (((bitField0_ & 0x00000008) != 0)) {
                size += GeneratedMessageV3.computeStringSize(5, this.datafieldId_);
            }
            if (((bitField0_ & 0x00000010) != 0)) {
                size += com.google.protobuf.v_2
                        .F0(6, getNumberFormat());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares presence and then value for each optional field, and compares the lists with
         * List.equals.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof NumberReference)) {
                return super.equals(obj);
            }
            NumberReference other = (NumberReference) obj;

            if (hasFormula() != other.hasFormula()) return false;
            if (hasFormula()) {
                if (!getFormula()
                        .equals(other.getFormula())) return false;
            }
            if (hasNumCache() != other.hasNumCache()) return false;
            if (hasNumCache()) {
                if (!getNumCache()
                        .equals(other.getNumCache())) return false;
            }
            // Order matters: lists [a, b] and [b, a] are unequal.
            if (!getNumberCacheList()
                    .equals(other.getNumberCacheList())) return false;
            if (hasCode() != other.hasCode()) return false;
            if (hasCode()) {
                if (!getCode()
                        .equals(other.getCode())) return false;
            }
            if (hasDatafieldId() != other.hasDatafieldId()) return false;
            if (hasDatafieldId()) {
                if (!getDatafieldId()
                        .equals(other.getDatafieldId())) return false;
            }
            if (hasNumberFormat() != other.hasNumberFormat()) return false;
            if (hasNumberFormat()) {
                if (!getNumberFormat()
                        .equals(other.getNumberFormat())) return false;
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Memoized in memoizedHashCode; a zero result is recomputed on each call.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasFormula()) {
                hash = (37 * hash) + FORMULA_FIELD_NUMBER;
                hash = (53 * hash) + getFormula().hashCode();
            }
            if (hasNumCache()) {
                hash = (37 * hash) + NUMCACHE_FIELD_NUMBER;
                hash = (53 * hash) + getNumCache().hashCode();
            }
            // An empty list adds nothing, which matches equals treating two empty lists as equal.
            if (getNumberCacheCount() > 0) {
                hash = (37 * hash) + NUMBERCACHE_FIELD_NUMBER;
                hash = (53 * hash) + getNumberCacheList().hashCode();
            }
            if (hasCode()) {
                hash = (37 * hash) + CODE_FIELD_NUMBER;
                hash = (53 * hash) + getCode().hashCode();
            }
            if (hasDatafieldId()) {
                hash = (37 * hash) + DATAFIELDID_FIELD_NUMBER;
                hash = (53 * hash) + getDatafieldId().hashCode();
            }
            if (hasNumberFormat()) {
                hash = (37 * hash) + NUMBERFORMAT_FIELD_NUMBER;
                hash = (53 * hash) + getNumberFormat().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Byte, buffer and stream variants all delegate to PARSER and the parsing constructor.
         */
        public static NumberReference parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.y0_2 {
            return PARSER.parseFrom(data);
        }

        public static NumberReference parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.k0_2 extensionRegistry)
                throws com.google.protobuf.y0_2 {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NumberReference parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.y0_2 {
            return PARSER.parseFrom(data);
        }

        public static NumberReference parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.k0_2 extensionRegistry)
                throws com.google.protobuf.y0_2 {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NumberReference parseFrom(byte[] data)
                throws com.google.protobuf.y0_2 {
            return PARSER.parseFrom(data);
        }

        public static NumberReference parseFrom(
                byte[] data,
                com.google.protobuf.k0_2 extensionRegistry)
                throws com.google.protobuf.y0_2 {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static NumberReference parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static NumberReference parseFrom(
                InputStream input,
                com.google.protobuf.k0_2 extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a length prefix first, so consecutive messages in one stream can be read in turn.
         */
        public static NumberReference parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static NumberReference parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.k0_2 extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static NumberReference parseFrom(
                com.google.protobuf.t_2 input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static NumberReference parseFrom(
                com.google.protobuf.t_2 input,
                com.google.protobuf.k0_2 extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from DEFAULT_INSTANCE, for which toBuilder skips merging.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies only fields present in prototype; nested messages merge and list elements are
         * appended.
         */
        public static Builder newBuilder(NumberReference prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Any other instance is copied into the fresh Builder through mergeFrom.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * The parent goes to the Builder's superclass constructor for editing inside an enclosing
         * builder.
         */
        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.b_2 parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code com.zoho.shapes.NumberReference}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:com.zoho.shapes.NumberReference)
                NumberReferenceOrBuilder {
            public static final a0_2.b_2
            getDescriptor() {
                return NumberReferenceProtos.internal_static_com_zoho_shapes_NumberReference_descriptor;
            }

            @Override
            public GeneratedMessageV3.d_2
            internalGetFieldAccessorTable() {
                GeneratedMessageV3.d_2 table =
                        NumberReferenceProtos.internal_static_com_zoho_shapes_NumberReference_fieldAccessorTable;
                table.d(
                        NumberReference.class,
                        Builder.class);
                return table;
            }

            // Construct using NumberReferenceProtos.NumberReference.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * With alwaysUseFieldBuilders set, all three field builders, including the list
             * builder, are created at construction.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    getNumCacheFieldBuilder();
                    getNumberCacheFieldBuilder();
                    getNumberFormatFieldBuilder();
                }
            }

            /**
             * Builder bits differ from the message's: here 0x4 means the numberCache list is
             * owned, 0x8 is code, 0x10 datafieldId and 0x20 numberFormat. All are cleared.
             */
            @Override
            public Builder clear() {
                super.clear();
                formula_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                if (numCacheBuilder_ == null) {
                    numCache_ = null;
                } else {
                    numCacheBuilder_.c();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                // Without a list builder, a fresh empty list replaces the old one and the owned
                // bit is cleared. Otherwise the list builder is emptied through h() and bit 0x4 is
                // left as it is.
                if (numberCacheBuilder_ == null) {
                    numberCache_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    numberCacheBuilder_.h();
                }
                code_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                datafieldId_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                if (numberFormatBuilder_ == null) {
                    numberFormat_ = null;
                } else {
                    numberFormatBuilder_.c();
                }
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            @Override
            public a0_2.b_2
            getDescriptorForType() {
                return NumberReferenceProtos.internal_static_com_zoho_shapes_NumberReference_descriptor;
            }

            @Override
            public NumberReference getDefaultInstanceForType() {
                return NumberReference.getDefaultInstance();
            }

            /**
             * Throws when any NumberCache element fails isInitialized; buildPartial skips that
             * check.
             */
            @Override
            public NumberReference build() {
                NumberReference result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Translates builder bits to message bits: 0x1 and 0x2 pass through, 0x8 becomes 0x4,
             * 0x10 becomes 0x8 and 0x20 becomes 0x10, because the message has no bit for the list.
             * Example: a builder with formula and numberFormat set has bits 0x21 and produces a
             * message with bits 0x11.
             */
            @Override
            public NumberReference buildPartial() {
                NumberReference result = new NumberReference(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    to_bitField0_ |= 0x00000001;
                }
                // formula_ is copied even when unset; to_bitField0_ alone decides whether the
                // result reports it.
                result.formula_ = formula_;
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    if (numCacheBuilder_ == null) {
                        result.numCache_ = numCache_;
                    } else {
                        result.numCache_ = numCacheBuilder_.b();
                    }
                    to_bitField0_ |= 0x00000002;
                }
                // On the plain path, an owned ArrayList is wrapped unmodifiable and the owned bit
                // cleared before the result shares it. The next builder write therefore copies the
                // list instead of altering the built message.
                if (numberCacheBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) != 0)) {
                        numberCache_ = Collections.unmodifiableList(numberCache_);
                        bitField0_ = (bitField0_ & ~0x00000004);
                    }
                    result.numberCache_ = numberCache_;
                } else {
                    // With a list builder, the result's list comes from its g() method.
                    result.numberCache_ = numberCacheBuilder_.g();
                }
                // Builder bit 0x8 (code) becomes message bit 0x4.
                if (((from_bitField0_ & 0x00000008) != 0)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.code_ = code_;
                if (((from_bitField0_ & 0x00000010) != 0)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.datafieldId_ = datafieldId_;
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    if (numberFormatBuilder_ == null) {
                        result.numberFormat_ = numberFormat_;
                    } else {
                        result.numberFormat_ = numberFormatBuilder_.b();
                    }
                    to_bitField0_ |= 0x00000010;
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
             * A NumberReference goes to the typed merge; anything else uses the superclass's
             * descriptor-based merge.
             */
            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof NumberReference) {
                    return mergeFrom((NumberReference) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Returns at once for the default instance. Present strings overwrite, numCache and
             * numberFormat merge field by field, and numberCache elements are appended after this
             * builder's own.
             */
            public Builder mergeFrom(NumberReference other) {
                if (other == NumberReference.getDefaultInstance()) return this;
                if (other.hasFormula()) {
                    bitField0_ |= 0x00000001;
                    formula_ = other.formula_;
                    onChanged();
                }
                // mergeNumCache combines nested fields, so a numCache already in the builder keeps
                // what other does not set.
                if (other.hasNumCache()) {
                    mergeNumCache(other.getNumCache());
                }
                // Plain-list path: adopt other's list when ours is empty, otherwise copy on write
                // and append. Example: ours [a] and other's [b, c] give [a, b, c].
                if (numberCacheBuilder_ == null) {
                    if (!other.numberCache_.isEmpty()) {
                        // Adopting by reference clears the owned bit, so a later add copies the
                        // adopted list before changing it.
                        if (numberCache_.isEmpty()) {
                            numberCache_ = other.numberCache_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                        } else {
                            ensureNumberCacheIsMutable();
                            numberCache_.addAll(other.numberCache_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.numberCache_.isEmpty()) {
                        // When u() is true, the list builder is discarded after i() and other's
                        // list is adopted as on the plain path. A new list builder is recreated at
                        // once only if alwaysUseFieldBuilders is set.
                        if (numberCacheBuilder_.u()) {
                            numberCacheBuilder_.i();
                            numberCacheBuilder_ = null;
                            numberCache_ = other.numberCache_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                            numberCacheBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getNumberCacheFieldBuilder() : null;
                        } else {
                            // Otherwise other's elements are passed to the existing list builder
                            // through b().
                            numberCacheBuilder_.b(other.numberCache_);
                        }
                    }
                }
                // Builder bit 0x8 is code here, whereas in the message code is bit 0x4.
                if (other.hasCode()) {
                    bitField0_ |= 0x00000008;
                    code_ = other.code_;
                    onChanged();
                }
                if (other.hasDatafieldId()) {
                    bitField0_ |= 0x00000010;
                    datafieldId_ = other.datafieldId_;
                    onChanged();
                }
                if (other.hasNumberFormat()) {
                    mergeNumberFormat(other.getNumberFormat());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Checks every element, whether stored in numberCache_ or in the list builder, because
             * getNumberCacheCount and getNumberCache consult both. Not memoized.
             */
            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < getNumberCacheCount(); i++) {
                    if (!getNumberCache(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses a whole NumberReference and merges it. On failure, finally merges whatever
             * e.b() produced before e.o() is thrown.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.t_2 input,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws IOException {
                NumberReference parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.y0_2 e) {
                    parsedMessage = (NumberReference) e.b();
                    throw e.o();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Six bits, one more than the message, because 0x4 marks ownership of the numberCache
             * list.
             */
            private int bitField0_;

            /**
             * String or ByteString; the getters convert and cache on demand.
             */
            private Object formula_ = "";

            public boolean hasFormula() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            public String getFormula() {
                Object ref = formula_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.z0(com.google.protobuf.x0_2.b);
                    formula_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.ByteString
            getFormulaBytes() {
                Object ref = formula_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.E((String) ref);
                    formula_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * Null is rejected; any string, including an empty one, sets bit 0x1.
             */
            public Builder setFormula(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                formula_ = value;
                onChanged();
                return this;
            }

            /**
             * Restores the default instance's formula and clears bit 0x1.
             */
            public Builder clearFormula() {
                bitField0_ = (bitField0_ & ~0x00000001);
                formula_ = getDefaultInstance().getFormula();
                onChanged();
                return this;
            }

            /**
             * Bytes must pass checkByteStringIsUtf8 before they are stored.
             */
            public Builder setFormulaBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                bitField0_ |= 0x00000001;
                formula_ = value;
                onChanged();
                return this;
            }

            /**
             * Live only while numCacheBuilder_ is null; getNumCacheFieldBuilder nulls it when the
             * builder is created.
             */
            private NumCache numCache_;
            private com.google.protobuf.f3_2<
                    NumCache, NumCache.Builder, NumCacheOrBuilder> numCacheBuilder_;

            public boolean hasNumCache() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            /**
             * Reads the field builder's value through f() once it exists.
             */
            public NumCache getNumCache() {
                if (numCacheBuilder_ == null) {
                    return numCache_ == null ? NumCache.getDefaultInstance() : numCache_;
                } else {
                    return numCacheBuilder_.f();
                }
            }

            /**
             * Null is rejected on the plain path; bit 0x2 is set on both paths.
             */
            public Builder setNumCache(NumCache value) {
                if (numCacheBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    numCache_ = value;
                    onChanged();
                } else {
                    numCacheBuilder_.j(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * builderForValue is built immediately, so later edits to it do not reach this field.
             */
            public Builder setNumCache(
                    NumCache.Builder builderForValue) {
                if (numCacheBuilder_ == null) {
                    numCache_ = builderForValue.build();
                    onChanged();
                } else {
                    numCacheBuilder_.j(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * Merges only into a present, non-default numCache; otherwise value replaces it.
             * Example: existing numCache with code "x" and no floats, merged with one holding
             * floats [1, 2] and no code, gives code "x" and floats [1, 2].
             */
            public Builder mergeNumCache(NumCache value) {
                if (numCacheBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) != 0) &&
                            numCache_ != null &&
                            numCache_ != NumCache.getDefaultInstance()) {
                        numCache_ =
                                NumCache.newBuilder(numCache_).mergeFrom(value).buildPartial();
                    } else {
                        numCache_ = value;
                    }
                    onChanged();
                } else {
                    numCacheBuilder_.h(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * Clears through the field builder when present, so an enclosing builder sees the
             * change, then clears bit 0x2.
             */
            public Builder clearNumCache() {
                if (numCacheBuilder_ == null) {
                    numCache_ = null;
                    onChanged();
                } else {
                    numCacheBuilder_.c();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Sets bit 0x2 before returning the nested builder, so numCache counts as present from
             * then on.
             */
            public NumCache.Builder getNumCacheBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getNumCacheFieldBuilder().e();
            }

            /**
             * Returns the field builder's g() view when one exists, so edits made through
             * getNumCacheBuilder are visible.
             */
            public NumCacheOrBuilder getNumCacheOrBuilder() {
                if (numCacheBuilder_ != null) {
                    return numCacheBuilder_.g();
                } else {
                    return numCache_ == null ?
                            NumCache.getDefaultInstance() : numCache_;
                }
            }

            /**
             * Created lazily from the current value; afterwards numCache_ is null and all access
             * goes through numCacheBuilder_.
             */
            private com.google.protobuf.f3_2<
                    NumCache, NumCache.Builder, NumCacheOrBuilder>
            getNumCacheFieldBuilder() {
                if (numCacheBuilder_ == null) {
                    numCacheBuilder_ = new com.google.protobuf.f3_2<
                            NumCache, NumCache.Builder, NumCacheOrBuilder>(
                            getNumCache(),
                            getParentForChildren(),
                            isClean());
                    numCache_ = null;
                }
                return numCacheBuilder_;
            }

            /**
             * Starts as the shared immutable empty list. Bit 0x4 records when it has been replaced
             * by an ArrayList this builder may change.
             */
            private List<NumberCache> numberCache_ =
                    Collections.emptyList();

            /**
             * Copies the current contents into a new ArrayList the first time a write needs it, so
             * a list adopted from another message or shared with a built one is never written
             * through.
             */
            private void ensureNumberCacheIsMutable() {
                if (!((bitField0_ & 0x00000004) != 0)) {
                    numberCache_ = new ArrayList<NumberCache>(numberCache_);
                    bitField0_ |= 0x00000004;
                }
            }

            /**
             * Null until an element builder is requested or alwaysUseFieldBuilders is set. Once it
             * exists, numberCache_ is null and every list method below routes through it.
             */
            private com.google.protobuf.t2_2<
                    NumberCache, NumberCache.Builder, NumberCacheOrBuilder> numberCacheBuilder_;

            /**
             * The plain-path wrapper is a live view of the current list object: later adds to the
             * same owned ArrayList appear in it, but a copy on write or clearNumberCache swaps the
             * list and leaves the view on the old contents.
             */
            public java.util.List<NumberCache> getNumberCacheList() {
                if (numberCacheBuilder_ == null) {
                    return Collections.unmodifiableList(numberCache_);
                } else {
                    return numberCacheBuilder_.q();
                }
            }

            /**
             * Reads from whichever of numberCache_ or numberCacheBuilder_ currently holds the
             * list.
             */
            public int getNumberCacheCount() {
                if (numberCacheBuilder_ == null) {
                    return numberCache_.size();
                } else {
                    return numberCacheBuilder_.n();
                }
            }

            /**
             * On the plain path an out-of-range index throws from List.get.
             */
            public NumberCache getNumberCache(int index) {
                if (numberCacheBuilder_ == null) {
                    return numberCache_.get(index);
                } else {
                    return numberCacheBuilder_.o(index);
                }
            }

            /**
             * Replaces an existing element; on the plain path ArrayList.set throws
             * IndexOutOfBoundsException if index is not already in the list.
             */
            public Builder setNumberCache(
                    int index, NumberCache value) {
                if (numberCacheBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNumberCacheIsMutable();
                    numberCache_.set(index, value);
                    onChanged();
                } else {
                    numberCacheBuilder_.x(index, value);
                }
                return this;
            }

            /**
             * The element is built before being stored, so NumberCache.build() throws if it fails
             * isInitialized.
             */
            public Builder setNumberCache(
                    int index, NumberCache.Builder builderForValue) {
                if (numberCacheBuilder_ == null) {
                    ensureNumberCacheIsMutable();
                    numberCache_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    numberCacheBuilder_.x(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Null is rejected on the plain path; the value is appended after the list is made
             * private.
             */
            public Builder addNumberCache(NumberCache value) {
                if (numberCacheBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNumberCacheIsMutable();
                    numberCache_.add(value);
                    onChanged();
                } else {
                    numberCacheBuilder_.f(value);
                }
                return this;
            }

            /**
             * On the plain path, ArrayList.add(index, value) accepts index equal to the size,
             * which appends, and shifts later elements right.
             */
            public Builder addNumberCache(
                    int index, NumberCache value) {
                if (numberCacheBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureNumberCacheIsMutable();
                    numberCache_.add(index, value);
                    onChanged();
                } else {
                    numberCacheBuilder_.e(index, value);
                }
                return this;
            }

            /**
             * Builds the element immediately; NumberCache.build() throws when a present animation
             * is not initialized.
             */
            public Builder addNumberCache(
                    NumberCache.Builder builderForValue) {
                if (numberCacheBuilder_ == null) {
                    ensureNumberCacheIsMutable();
                    numberCache_.add(builderForValue.build());
                    onChanged();
                } else {
                    numberCacheBuilder_.f(builderForValue.build());
                }
                return this;
            }

            public Builder addNumberCache(
                    int index, NumberCache.Builder builderForValue) {
                if (numberCacheBuilder_ == null) {
                    ensureNumberCacheIsMutable();
                    numberCache_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    numberCacheBuilder_.e(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Makes the list private, then hands values to a_3.addAll on the plain path or to the
             * list builder's b() otherwise.
             */
            public Builder addAllNumberCache(
                    Iterable<? extends NumberCache> values) {
                if (numberCacheBuilder_ == null) {
                    ensureNumberCacheIsMutable();
                    com.google.protobuf.a_2.a_3.addAll(
                            values, numberCache_);
                    onChanged();
                } else {
                    numberCacheBuilder_.b(values);
                }
                return this;
            }

            /**
             * Swaps in a fresh empty list instead of clearing in place, since the old list may be
             * shared with a message built earlier.
             */
            public Builder clearNumberCache() {
                if (numberCacheBuilder_ == null) {
                    numberCache_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                    onChanged();
                } else {
                    numberCacheBuilder_.h();
                }
                return this;
            }

            /**
             * On the plain path the list is copied first if it is shared, so removal never affects
             * a built message.
             */
            public Builder removeNumberCache(int index) {
                if (numberCacheBuilder_ == null) {
                    ensureNumberCacheIsMutable();
                    numberCache_.remove(index);
                    onChanged();
                } else {
                    numberCacheBuilder_.w(index);
                }
                return this;
            }

            /**
             * Forces creation of the list builder; from then on numberCache_ is null and all list
             * access goes through numberCacheBuilder_.
             */
            public NumberCache.Builder getNumberCacheBuilder(
                    int index) {
                return getNumberCacheFieldBuilder().l(index);
            }

            /**
             * Plain path returns the stored element; otherwise the list builder's r(index).
             */
            public NumberCacheOrBuilder getNumberCacheOrBuilder(
                    int index) {
                if (numberCacheBuilder_ == null) {
                    return numberCache_.get(index);
                } else {
                    return numberCacheBuilder_.r(index);
                }
            }

            /**
             * Uses the list builder's s() view when it exists, otherwise an unmodifiable wrapper
             * of numberCache_.
             */
            public java.util.List<? extends NumberCacheOrBuilder>
            getNumberCacheOrBuilderList() {
                if (numberCacheBuilder_ != null) {
                    return numberCacheBuilder_.s();
                } else {
                    return Collections.unmodifiableList(numberCache_);
                }
            }

            /**
             * Appends a default NumberCache through the list builder and returns a builder for it;
             * the list grows by one immediately.
             */
            public NumberCache.Builder addNumberCacheBuilder() {
                return getNumberCacheFieldBuilder().d(
                        NumberCache.getDefaultInstance());
            }

            /**
             * Inserts a default NumberCache at index through the list builder.
             */
            public NumberCache.Builder addNumberCacheBuilder(
                    int index) {
                return getNumberCacheFieldBuilder().c(
                        index, NumberCache.getDefaultInstance());
            }

            /**
             * Forces the list builder into existence like the other builder accessors.
             */
            public java.util.List<NumberCache.Builder>
            getNumberCacheBuilderList() {
                return getNumberCacheFieldBuilder().m();
            }

            /**
             * Hands t2_2 the current list and whether this builder owns it, then nulls
             * numberCache_ so only one place holds the list.
             */
            private com.google.protobuf.t2_2<
                    NumberCache, NumberCache.Builder, NumberCacheOrBuilder>
            getNumberCacheFieldBuilder() {
                if (numberCacheBuilder_ == null) {
                    numberCacheBuilder_ = new com.google.protobuf.t2_2<
                            NumberCache, NumberCache.Builder, NumberCacheOrBuilder>(
                            numberCache_,
                            ((bitField0_ & 0x00000004) != 0),
                            getParentForChildren(),
                            isClean());
                    numberCache_ = null;
                }
                return numberCacheBuilder_;
            }

            /**
             * Code of the builder, tracked by bit 0x8, which buildPartial maps to message bit 0x4.
             */
            private Object code_ = "";

            public boolean hasCode() {
                return ((bitField0_ & 0x00000008) != 0);
            }

            public String getCode() {
                Object ref = code_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.z0(com.google.protobuf.x0_2.b);
                    code_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.ByteString
            getCodeBytes() {
                Object ref = code_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.E((String) ref);
                    code_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * Null is rejected; sets builder bit 0x8.
             */
            public Builder setCode(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                code_ = value;
                onChanged();
                return this;
            }

            /**
             * Restores the default instance's code and clears bit 0x8.
             */
            public Builder clearCode() {
                bitField0_ = (bitField0_ & ~0x00000008);
                code_ = getDefaultInstance().getCode();
                onChanged();
                return this;
            }

            public Builder setCodeBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                bitField0_ |= 0x00000008;
                code_ = value;
                onChanged();
                return this;
            }

            /**
             * datafieldId of the builder, tracked by bit 0x10, which becomes message bit 0x8.
             */
            private Object datafieldId_ = "";

            public boolean hasDatafieldId() {
                return ((bitField0_ & 0x00000010) != 0);
            }

            public String getDatafieldId() {
                Object ref = datafieldId_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.z0(com.google.protobuf.x0_2.b);
                    datafieldId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public com.google.protobuf.ByteString
            getDatafieldIdBytes() {
                Object ref = datafieldId_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.E((String) ref);
                    datafieldId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * Null is rejected; sets builder bit 0x10.
             */
            public Builder setDatafieldId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                datafieldId_ = value;
                onChanged();
                return this;
            }

            public Builder clearDatafieldId() {
                bitField0_ = (bitField0_ & ~0x00000010);
                datafieldId_ = getDefaultInstance().getDatafieldId();
                onChanged();
                return this;
            }

            public Builder setDatafieldIdBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                bitField0_ |= 0x00000010;
                datafieldId_ = value;
                onChanged();
                return this;
            }

            /**
             * Same scheme as numCache_: live only while numberFormatBuilder_ is null; presence is
             * builder bit 0x20.
             */
            private NumberFormatProtos.NumberFormat numberFormat_;
            private com.google.protobuf.f3_2<
                    NumberFormatProtos.NumberFormat, NumberFormatProtos.NumberFormat.Builder, NumberFormatProtos.NumberFormatOrBuilder> numberFormatBuilder_;

            public boolean hasNumberFormat() {
                return ((bitField0_ & 0x00000020) != 0);
            }

            public NumberFormatProtos.NumberFormat getNumberFormat() {
                if (numberFormatBuilder_ == null) {
                    return numberFormat_ == null ? NumberFormatProtos.NumberFormat.getDefaultInstance() : numberFormat_;
                } else {
                    return numberFormatBuilder_.f();
                }
            }

            /**
             * Null is rejected on the plain path; bit 0x20 is set on both paths.
             */
            public Builder setNumberFormat(NumberFormatProtos.NumberFormat value) {
                if (numberFormatBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    numberFormat_ = value;
                    onChanged();
                } else {
                    numberFormatBuilder_.j(value);
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            public Builder setNumberFormat(
                    NumberFormatProtos.NumberFormat.Builder builderForValue) {
                if (numberFormatBuilder_ == null) {
                    numberFormat_ = builderForValue.build();
                    onChanged();
                } else {
                    numberFormatBuilder_.j(builderForValue.build());
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            /**
             * Merges into a present, non-default numberFormat; otherwise value is stored as is.
             */
            public Builder mergeNumberFormat(NumberFormatProtos.NumberFormat value) {
                if (numberFormatBuilder_ == null) {
                    if (((bitField0_ & 0x00000020) != 0) &&
                            numberFormat_ != null &&
                            numberFormat_ != NumberFormatProtos.NumberFormat.getDefaultInstance()) {
                        numberFormat_ =
                                NumberFormatProtos.NumberFormat.newBuilder(numberFormat_).mergeFrom(value).buildPartial();
                    } else {
                        numberFormat_ = value;
                    }
                    onChanged();
                } else {
                    numberFormatBuilder_.h(value);
                }
                bitField0_ |= 0x00000020;
                return this;
            }

            /**
             * Clears through the field builder when present, then clears bit 0x20.
             */
            public Builder clearNumberFormat() {
                if (numberFormatBuilder_ == null) {
                    numberFormat_ = null;
                    onChanged();
                } else {
                    numberFormatBuilder_.c();
                }
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            /**
             * Sets bit 0x20 before returning the nested builder, so the field counts as present
             * even if it is never edited.
             */
            public NumberFormatProtos.NumberFormat.Builder getNumberFormatBuilder() {
                bitField0_ |= 0x00000020;
                onChanged();
                return getNumberFormatFieldBuilder().e();
            }

            public NumberFormatProtos.NumberFormatOrBuilder getNumberFormatOrBuilder() {
                if (numberFormatBuilder_ != null) {
                    return numberFormatBuilder_.g();
                } else {
                    return numberFormat_ == null ?
                            NumberFormatProtos.NumberFormat.getDefaultInstance() : numberFormat_;
                }
            }

            /**
             * Created lazily; afterwards numberFormat_ is null and numberFormatBuilder_ holds the
             * field.
             */
            private com.google.protobuf.f3_2<
                    NumberFormatProtos.NumberFormat, NumberFormatProtos.NumberFormat.Builder, NumberFormatProtos.NumberFormatOrBuilder>
            getNumberFormatFieldBuilder() {
                if (numberFormatBuilder_ == null) {
                    numberFormatBuilder_ = new com.google.protobuf.f3_2<
                            NumberFormatProtos.NumberFormat, NumberFormatProtos.NumberFormat.Builder, NumberFormatProtos.NumberFormatOrBuilder>(
                            getNumberFormat(),
                            getParentForChildren(),
                            isClean());
                    numberFormat_ = null;
                }
                return numberFormatBuilder_;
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


            // @@protoc_insertion_point(builder_scope:com.zoho.shapes.NumberReference)
        }

        // @@protoc_insertion_point(class_scope:com.zoho.shapes.NumberReference)
        private static final NumberReference DEFAULT_INSTANCE;

        static {
            // Every field is absent and the list is empty; toBuilder and mergeFrom compare against
            // this exact object.
            DEFAULT_INSTANCE = new NumberReference();
        }

        public static NumberReference getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Every NumberReference parse entry point reaches the parsing constructor through this
         * object.
         */
        private static final com.google.protobuf.j2_2<NumberReference>
                PARSER = new com.google.protobuf.b_2<NumberReference>() {
            @Override
            public NumberReference parsePartialFrom(
                    com.google.protobuf.t_2 input,
                    com.google.protobuf.k0_2 extensionRegistry)
                    throws com.google.protobuf.y0_2 {
                return new NumberReference(input, extensionRegistry);
            }
        };

        /**
         * Exposes PARSER, which other messages use to read an embedded NumberReference.
         */
        public static com.google.protobuf.j2_2<NumberReference> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.j2_2<NumberReference> getParserForType() {
            return PARSER;
        }

        @Override
        public NumberReference getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Descriptors and accessor tables for the three messages, assigned once in the static block
     * below. The nested classes read them through their getDescriptor and
     * internalGetFieldAccessorTable methods.
     */
    private static final com.google.protobuf.GeneratedMessageV3.d_2
            internal_static_com_zoho_shapes_NumberReference_fieldAccessorTable;
    private static final a0_2.b_2
            internal_static_com_zoho_shapes_NumberReference_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.d_2
            internal_static_com_zoho_shapes_NumberReference_NumCache_fieldAccessorTable;
    private static final a0_2.b_2
            internal_static_com_zoho_shapes_NumberReference_NumCache_descriptor;
    private static final com.google.protobuf.GeneratedMessageV3.d_2
            internal_static_com_zoho_shapes_NumberReference_NumberCache_fieldAccessorTable;
    private static final a0_2.b_2
            internal_static_com_zoho_shapes_NumberReference_NumberCache_descriptor;

    static {
        // NumberReference's descriptor is entry 0 of getDescriptor().t(); it must be set before
        // the nested descriptors, which are read from it.
        internal_static_com_zoho_shapes_NumberReference_descriptor =
                (a0_2.b_2) getDescriptor().t().get(0);
        // Each accessor table pairs a descriptor with a name array; the instance methods call
        // d(...) on it with the message and builder classes before use.
        internal_static_com_zoho_shapes_NumberReference_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.d_2(
                internal_static_com_zoho_shapes_NumberReference_descriptor,
                new String[]{"Formula", "NumCache", "NumberCache", "Code", "DatafieldId", "NumberFormat", "Formula",
                        "NumCache", "Code", "DatafieldId", "NumberFormat"});
        // NumCache is entry 0 of the NumberReference descriptor's q() list, and NumberCache is
        // entry 1; using the other index would give each class the wrong descriptor.
        internal_static_com_zoho_shapes_NumberReference_NumCache_descriptor =
                (a0_2.b_2) internal_static_com_zoho_shapes_NumberReference_descriptor.q().get(0);
        internal_static_com_zoho_shapes_NumberReference_NumCache_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.d_2(
                internal_static_com_zoho_shapes_NumberReference_NumCache_descriptor,
                new String[]{"Code", "", "Code"});
        // Entry 1 of the same q() list, read only after the NumberReference descriptor is
        // assigned.
        internal_static_com_zoho_shapes_NumberReference_NumberCache_descriptor =
                (a0_2.b_2) internal_static_com_zoho_shapes_NumberReference_descriptor.q().get(1);
        internal_static_com_zoho_shapes_NumberReference_NumberCache_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.d_2(
                internal_static_com_zoho_shapes_NumberReference_NumberCache_descriptor,
                new String[]{"", "Animation", "DatafieldId", "NumberFormat", "Code", "", "Animation", "DatafieldId",
                        "NumberFormat", "Code"});
        // Calling the dependency getDescriptor methods ensures AnimateElementProtos and
        // NumberFormatProtos are initialized by the time this block finishes.
        AnimateElementProtos.getDescriptor();
        NumberFormatProtos.getDescriptor();
    }
}
