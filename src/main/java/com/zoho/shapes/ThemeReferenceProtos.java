/*
 * Holds one protocol buffer message type, ThemeReference, with up to four optional fields: two
 * Reference sub-messages, one FontReference sub-message and a boolean flag, plus any fields the
 * parser did not recognise. The outer class builds the file descriptor and the field accessor
 * table once in its static initializer, and both the immutable message and its Builder read them
 * from there. Bytes come in through PARSER, which calls the private parsing constructor, and go
 * out through writeTo, sized by getSerializedSize. One bit per field in bitField0_ records
 * presence, and reading, writing, copying, comparing and hashing all test that bit before touching
 * the value.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.google.protobuf.a0_2;
import com.google.protobuf.f3_2;
import com.google.protobuf.i0_2;
import com.google.protobuf.j2_2;
import com.google.protobuf.k0_2;
import com.google.protobuf.t3_2;
import com.google.protobuf.t_2;
import com.google.protobuf.v_2;
import com.google.protobuf.x0_2;
import com.google.protobuf.y0_2;
import com.google.protobuf.y1_2;
import com.zoho.shapes.FontReferenceProtos.FontReference;
import com.zoho.shapes.FontReferenceProtos.FontReferenceOrBuilder;
import com.zoho.shapes.ReferenceProtos.Reference;
import com.zoho.shapes.ReferenceProtos.ReferenceOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Container for static descriptor state and the nested message, builder and interface types; the
 * private constructor keeps it from being instantiated.
 */
public final class ThemeReferenceProtos {
    /**
     * Assigned once in the static initializer and returned unchanged by getDescriptor afterwards.
     */
    private static a0_2.h_2 descriptor;
    /**
     * Descriptor of the ThemeReference message itself, shared by ThemeReference.getDescriptor,
     * Builder.getDescriptor and Builder.getDescriptorForType.
     */
    private static final a0_2.b_2 internal_static_com_zoho_shapes_ThemeReference_descriptor;
    /**
     * Binds the message descriptor to the named accessors so GeneratedMessageV3 can reach the
     * fields reflectively; internalGetFieldAccessorTable on the message and on the Builder both
     * return this one shared instance.
     */
    private static final GeneratedMessageV3.d_2 internal_static_com_zoho_shapes_ThemeReference_fieldAccessorTable;

    private ThemeReferenceProtos() {
    }

    /**
     * The message declares no extensions, so the body stays empty.
     */
    public static void registerAllExtensions(k0_2 registry) {
    }

    /**
     * Casts the i0_2 registry to k0_2 and forwards, so both registry types end in the same empty
     * method.
     */
    public static void registerAllExtensions(i0_2 registry) {
        registerAllExtensions((k0_2) registry);
    }

    public static a0_2.h_2 getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{""};
        // ReferenceProtos and FontReferenceProtos descriptors are passed as dependencies because
        // ThemeReference's fields have Reference and FontReference types; calling their static
        // getDescriptor also forces those classes to initialise before this one finishes.
        descriptor = a0_2.h_2.A(descriptorData, new a0_2.h_2[]{ReferenceProtos.getDescriptor(), FontReferenceProtos.getDescriptor()});
        // ThemeReference's descriptor is taken as element 0 of the list that getDescriptor().t()
        // returns.
        internal_static_com_zoho_shapes_ThemeReference_descriptor = (a0_2.b_2) getDescriptor().t().get(0);
        // The names in this array correspond to the FillRef, StrokeRef, FontRef and UseBGFill
        // accessors defined on the message and its Builder.
        internal_static_com_zoho_shapes_ThemeReference_fieldAccessorTable = new GeneratedMessageV3.d_2(internal_static_com_zoho_shapes_ThemeReference_descriptor, new String[]{"FillRef", "StrokeRef", "FontRef", "UseBGFill", "FillRef", "StrokeRef", "FontRef", "UseBGFill"});
        ReferenceProtos.getDescriptor();
        FontReferenceProtos.getDescriptor();
    }

    /**
     * Immutable message value: its fields are assigned only by the parsing constructor or by
     * Builder.buildPartial, and never change afterwards, which is what lets the size, hash and
     * initialisation results be cached.
     */
    public static final class ThemeReference extends GeneratedMessageV3 implements ThemeReferenceOrBuilder {
        /**
         * Has every presence bit clear, so all getters return defaults; toBuilder and
         * Builder.mergeFrom recognise it by identity to skip copying.
         */
        private static final ThemeReference DEFAULT_INSTANCE = new ThemeReference();
        /**
         * Every parseFrom overload and Builder.mergeFrom(t_2, k0_2) route through this parser,
         * whose parsePartialFrom simply runs the parsing constructor.
         */
        private static final j2_2<ThemeReference> PARSER = new com.google.protobuf.b_2<ThemeReference>(0) {
            public ThemeReference parsePartialFrom(t_2 input, k0_2 extensionRegistry) throws y0_2 {
                return new ThemeReference(input, extensionRegistry);
            }
        };
        /**
         * These numbers are the ones writeTo emits and the parser's case values are derived from.
         */
        public static final int FILLREF_FIELD_NUMBER = 1;
        public static final int STROKEREF_FIELD_NUMBER = 2;
        public static final int FONTREF_FIELD_NUMBER = 3;
        public static final int USEBGFILL_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        /**
         * Presence bits: 1 for fillRef_, 2 for strokeRef_, 4 for fontRef_, 8 for useBGFill_. For
         * example, a message with only fillRef and useBGFill present holds 1 + 8 = 9.
         */
        private int bitField0_;
        /**
         * Stays null while absent; the getters substitute Reference.getDefaultInstance so callers
         * never receive null.
         */
        private Reference fillRef_;
        private Reference strokeRef_;
        private FontReference fontRef_;
        /**
         * Defaults to false; only bit 8 tells an explicit false apart from an absent flag.
         */
        private boolean useBGFill_;
        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
         */
        private byte memoizedIsInitialized;

        /**
         * Used by Builder.buildPartial, which assigns the fields and bits right after this
         * returns.
         */
        private ThemeReference(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Leaves every field absent; used for DEFAULT_INSTANCE, newInstance and as the start of
         * the parsing constructor.
         */
        private ThemeReference() {
            this.memoizedIsInitialized = -1;
        }

        /**
         * The argument is ignored; a fresh empty message is returned each time.
         */
        public Object newInstance(GeneratedMessageV3.e_2 unused) {
            return new ThemeReference();
        }

        public final t3_2 getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads fields until the value switched on is 0 or parseUnknownField returns false, then
         * freezes the unknown fields. A null extensionRegistry is rejected with
         * NullPointerException before anything is read.
         */
        private ThemeReference(t_2 input, k0_2 extensionRegistry) throws y0_2 {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                // Collects every field whose tag matches none of the cases, so writeTo can emit it
                // again and such data survives a parse and re-serialise round trip.
                t3_2.b_2 unknownFieldsBuilder = t3_2.i();
                boolean done = false;

                while(!done) {
                    try {
                        while(!done) {
                            // Case values follow the protobuf tag rule, field number times eight
                            // plus wire type: fillRef 1*8+2 = 10, strokeRef 2*8+2 = 18, fontRef
                            // 3*8+2 = 26 (length-delimited), useBGFill 4*8+0 = 32 (varint).
                            int tag = input.Z();
                            Reference.Builder subBuilder;
                            switch(tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    subBuilder = null;
                                    // When field 1 appears again in the same input, the new value
                                    // is merged into the earlier one through a builder rather than
                                    // replacing it, as protobuf requires for repeated occurrences
                                    // of a singular message field.
                                    if ((this.bitField0_ & 1) != 0) {
                                        subBuilder = this.fillRef_.toBuilder();
                                    }

                                    this.fillRef_ = (Reference)input.I(Reference.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.fillRef_);
                                        this.fillRef_ = subBuilder.buildPartial();
                                    }

                                    // The bit is set only after the sub-message read returns, so a
                                    // read that throws leaves fillRef absent.
                                    this.bitField0_ |= 1;
                                    break;
                                case 18:
                                    subBuilder = null;
                                    // Same merge-on-repeat handling as field 1, keyed on bit 2.
                                    if ((this.bitField0_ & 2) != 0) {
                                        subBuilder = this.strokeRef_.toBuilder();
                                    }

                                    this.strokeRef_ = (Reference)input.I(Reference.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.strokeRef_);
                                        this.strokeRef_ = subBuilder.buildPartial();
                                    }

                                    this.bitField0_ |= 2;
                                    break;
                                case 26:
                                    FontReference.Builder fontSubBuilder = null;
                                    // Same merge-on-repeat handling, keyed on bit 4 and using a
                                    // FontReference builder.
                                    if ((this.bitField0_ & 4) != 0) {
                                        fontSubBuilder = this.fontRef_.toBuilder();
                                    }

                                    this.fontRef_ = (FontReference)input.I(FontReference.parser(), extensionRegistry);
                                    if (fontSubBuilder != null) {
                                        fontSubBuilder.mergeFrom(this.fontRef_);
                                        this.fontRef_ = fontSubBuilder.buildPartial();
                                    }

                                    this.bitField0_ |= 4;
                                    break;
                                // A scalar has no merge step: each later occurrence overwrites the
                                // earlier value, so the last one read wins.
                                case 32:
                                    this.bitField0_ |= 8;
                                    this.useBGFill_ = input.v();
                                    break;
                                default:
                                    // A false result ends parsing the same way a 0 value does;
                                    // otherwise the field has been stored in unknownFieldsBuilder.
                                    if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                        done = true;
                                    }
                            }
                        }
                    } catch (y0_2 e) {
                        // Before rethrowing, e.l receives this partly filled message.
                        throw e.l(this);
                    } catch (IOException ioException) {
                        // A plain IOException is wrapped in y0_2 so callers see the same exception
                        // type as for malformed input.
                        throw (new y0_2(ioException)).l(this);
                    } finally {
                        // Runs on success and on failure, so unknownFields is assigned even for a
                        // message abandoned midway.
                        this.unknownFields = unknownFieldsBuilder.build();
                        this.makeExtensionsImmutable();
                    }
                }

            }
        }

        public static final a0_2.b_2 getDescriptor() {
            return ThemeReferenceProtos.internal_static_com_zoho_shapes_ThemeReference_descriptor;
        }

        public GeneratedMessageV3.d_2 internalGetFieldAccessorTable() {
            GeneratedMessageV3.d_2 table = ThemeReferenceProtos.internal_static_com_zoho_shapes_ThemeReference_fieldAccessorTable;
            // The table is given the message and Builder classes on every call before being
            // returned.
            table.d(ThemeReference.class, Builder.class);
            return table;
        }

        public boolean hasFillRef() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Never returns null: an absent field yields Reference.getDefaultInstance, so use
         * hasFillRef to tell absence from an empty value.
         */
        public Reference getFillRef() {
            return this.fillRef_ == null ? Reference.getDefaultInstance() : this.fillRef_;
        }

        public ReferenceOrBuilder getFillRefOrBuilder() {
            return this.fillRef_ == null ? Reference.getDefaultInstance() : this.fillRef_;
        }

        public boolean hasStrokeRef() {
            return (this.bitField0_ & 2) != 0;
        }

        public Reference getStrokeRef() {
            return this.strokeRef_ == null ? Reference.getDefaultInstance() : this.strokeRef_;
        }

        public ReferenceOrBuilder getStrokeRefOrBuilder() {
            return this.strokeRef_ == null ? Reference.getDefaultInstance() : this.strokeRef_;
        }

        public boolean hasFontRef() {
            return (this.bitField0_ & 4) != 0;
        }

        public FontReference getFontRef() {
            return this.fontRef_ == null ? FontReference.getDefaultInstance() : this.fontRef_;
        }

        public FontReferenceOrBuilder getFontRefOrBuilder() {
            return this.fontRef_ == null ? FontReference.getDefaultInstance() : this.fontRef_;
        }

        public boolean hasUseBGFill() {
            return (this.bitField0_ & 8) != 0;
        }

        /**
         * Returns false when the flag is absent; combine with hasUseBGFill when that difference
         * matters.
         */
        public boolean getUseBGFill() {
            return this.useBGFill_;
        }

        /**
         * Only present sub-messages are checked, and useBGFill carries no requirement; for
         * example, a message with no fields at all is initialised. Any definite result is cached
         * in memoizedIsInitialized, so the checks run at most once per message.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (this.hasFillRef() && !this.getFillRef().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasStrokeRef() && !this.getStrokeRef().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (this.hasFontRef() && !this.getFontRef().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes the present fields in ascending field number, then the unknown fields. It must
         * stay in step with getSerializedSize, which counts exactly the same fields under the same
         * bit tests.
         */
        public void writeTo(v_2 output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.L1(1, this.getFillRef());
            }

            if ((this.bitField0_ & 2) != 0) {
                output.L1(2, this.getStrokeRef());
            }

            if ((this.bitField0_ & 4) != 0) {
                output.L1(3, this.getFontRef());
            }

            if ((this.bitField0_ & 8) != 0) {
                output.p(4, this.useBGFill_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // A value of -1 means not yet computed; caching holds because the fields never change
            // after construction.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += v_2.F0(1, this.getFillRef());
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += v_2.F0(2, this.getStrokeRef());
                }

                if ((this.bitField0_ & 4) != 0) {
                    size += v_2.F0(3, this.getFontRef());
                }

                if ((this.bitField0_ & 8) != 0) {
                    size += v_2.a0(4, this.useBGFill_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Presence is compared before value, so a message whose useBGFill is explicitly false
         * differs from one where it is absent, even though both getters return false. Objects of
         * other types go to super.equals, and unknown fields must also match.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ThemeReference)) {
                return super.equals(obj);
            } else {
                ThemeReference other = (ThemeReference)obj;
                if (this.hasFillRef() != other.hasFillRef()) {
                    return false;
                } else if (this.hasFillRef() && !this.getFillRef().equals(other.getFillRef())) {
                    return false;
                } else if (this.hasStrokeRef() != other.hasStrokeRef()) {
                    return false;
                } else if (this.hasStrokeRef() && !this.getStrokeRef().equals(other.getStrokeRef())) {
                    return false;
                } else if (this.hasFontRef() != other.hasFontRef()) {
                    return false;
                } else if (this.hasFontRef() && !this.getFontRef().equals(other.getFontRef())) {
                    return false;
                } else if (this.hasUseBGFill() != other.hasUseBGFill()) {
                    return false;
                } else if (this.hasUseBGFill() && this.getUseBGFill() != other.getUseBGFill()) {
                    return false;
                } else {
                    return this.unknownFields.equals(other.unknownFields);
                }
            }
        }

        public int hashCode() {
            // A stored 0 means not yet computed, so a hash that happens to come out as 0 is
            // recomputed on each call.
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                // Starts at 41 and mixes in the descriptor's hash; then, for each present field,
                // it applies 37*hash + field number and 53*hash + the value's hash, so equal
                // values in different fields contribute differently. Unknown fields are mixed in
                // last with factor 29.
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasFillRef()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getFillRef().hashCode();
                }

                if (this.hasStrokeRef()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.getStrokeRef().hashCode();
                }

                if (this.hasFontRef()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.getFontRef().hashCode();
                }

                if (this.hasUseBGFill()) {
                    hash = 37 * hash + 4;
                    // The boolean enters the hash through x0_2.k.
                    hash = 53 * hash + x0_2.k(this.getUseBGFill());
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * The ByteBuffer, ByteString and byte[] forms declare only y0_2; the InputStream and t_2
         * forms go through GeneratedMessageV3.parseWithIOException and declare IOException.
         */
        public static ThemeReference parseFrom(ByteBuffer data) throws y0_2 {
            return (ThemeReference)PARSER.parseFrom(data);
        }

        public static ThemeReference parseFrom(ByteBuffer data, k0_2 extensionRegistry) throws y0_2 {
            return (ThemeReference)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ThemeReference parseFrom(ByteString data) throws y0_2 {
            return (ThemeReference)PARSER.parseFrom(data);
        }

        public static ThemeReference parseFrom(ByteString data, k0_2 extensionRegistry) throws y0_2 {
            return (ThemeReference)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ThemeReference parseFrom(byte[] data) throws y0_2 {
            return (ThemeReference)PARSER.parseFrom(data);
        }

        public static ThemeReference parseFrom(byte[] data, k0_2 extensionRegistry) throws y0_2 {
            return (ThemeReference)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ThemeReference parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ThemeReference parseFrom(InputStream input, k0_2 extensionRegistry) throws IOException {
            return (ThemeReference)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The delimited forms read a length prefix first, so several messages can follow one
         * another on the same stream.
         */
        public static ThemeReference parseDelimitedFrom(InputStream input) throws IOException {
            return (ThemeReference)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ThemeReference parseDelimitedFrom(InputStream input, k0_2 extensionRegistry) throws IOException {
            return (ThemeReference)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ThemeReference parseFrom(t_2 input) throws IOException {
            return (ThemeReference)GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ThemeReference parseFrom(t_2 input, k0_2 extensionRegistry) throws IOException {
            return (ThemeReference)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * DEFAULT_INSTANCE.toBuilder takes its shortcut, so this returns an empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ThemeReference prototype) {
            // Starts from an empty Builder and merges the prototype's present fields into it.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            // The default instance has nothing to copy, so a bare Builder is returned without
            // running mergeFrom.
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        /**
         * The parent is handed to the Builder's superclass, which uses it for nested-builder
         * change tracking.
         */
        public Builder newBuilderForType(GeneratedMessageV3.b_2 parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static ThemeReference getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static j2_2<ThemeReference> parser() {
            return PARSER;
        }

        public j2_2<ThemeReference> getParserForType() {
            return PARSER;
        }

        public ThemeReference getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each sub-message field is held in one of two forms: as a plain value in fillRef_
         * (likewise strokeRef_, fontRef_) or, once its field builder has been created, inside
         * fillRefBuilder_ with the plain field set to null. Every accessor checks which form is
         * active. bitField0_ uses the same bit layout as the message.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ThemeReferenceOrBuilder {
            private int bitField0_;
            private Reference fillRef_;
            private f3_2<Reference, Reference.Builder, ReferenceOrBuilder> fillRefBuilder_;
            private Reference strokeRef_;
            private f3_2<Reference, Reference.Builder, ReferenceOrBuilder> strokeRefBuilder_;
            private FontReference fontRef_;
            private f3_2<FontReference, FontReference.Builder, FontReferenceOrBuilder> fontRefBuilder_;
            private boolean useBGFill_;

            public static final a0_2.b_2 getDescriptor() {
                return ThemeReferenceProtos.internal_static_com_zoho_shapes_ThemeReference_descriptor;
            }

            public GeneratedMessageV3.d_2 internalGetFieldAccessorTable() {
                GeneratedMessageV3.d_2 table = ThemeReferenceProtos.internal_static_com_zoho_shapes_ThemeReference_fieldAccessorTable;
                table.d(ThemeReference.class, ThemeReference.Builder.class);
                return table;
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.b_2 parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            /**
             * When GeneratedMessageV3.alwaysUseFieldBuilders is set, all three holders are created
             * up front, so the plain fields are never used from then on.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    this.getFillRefFieldBuilder();
                    this.getStrokeRefFieldBuilder();
                    this.getFontRefFieldBuilder();
                }

            }

            /**
             * Resets each sub-message in whichever form holds it and clears its bit. Each mask
             * clears exactly one bit: -2 is ~1, -3 is ~2, -5 is ~4, -9 is ~8; for example 15 & -3
             * gives 13.
             */
            public Builder clear() {
                super.clear();
                if (this.fillRefBuilder_ == null) {
                    this.fillRef_ = null;
                } else {
                    this.fillRefBuilder_.c();
                }

                this.bitField0_ &= -2;
                if (this.strokeRefBuilder_ == null) {
                    this.strokeRef_ = null;
                } else {
                    this.strokeRefBuilder_.c();
                }

                this.bitField0_ &= -3;
                if (this.fontRefBuilder_ == null) {
                    this.fontRef_ = null;
                } else {
                    this.fontRefBuilder_.c();
                }

                this.bitField0_ &= -5;
                this.useBGFill_ = false;
                this.bitField0_ &= -9;
                return this;
            }

            public a0_2.b_2 getDescriptorForType() {
                return ThemeReferenceProtos.internal_static_com_zoho_shapes_ThemeReference_descriptor;
            }

            public ThemeReference getDefaultInstanceForType() {
                return ThemeReference.getDefaultInstance();
            }

            /**
             * Unlike buildPartial, this throws when a present sub-message reports itself
             * uninitialised.
             */
            public ThemeReference build() {
                ThemeReference result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies only fields whose bit is set; absent ones stay null in the result, and the
             * result's bits are rebuilt from the same tests. The Builder keeps its own state, and
             * onBuilt is called before returning.
             */
            public ThemeReference buildPartial() {
                ThemeReference result = new ThemeReference(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    if (this.fillRefBuilder_ == null) {
                        result.fillRef_ = this.fillRef_;
                    } else {
                        result.fillRef_ = (Reference)this.fillRefBuilder_.b();
                    }

                    to_bitField0_ |= 1;
                }

                if ((from_bitField0_ & 2) != 0) {
                    if (this.strokeRefBuilder_ == null) {
                        result.strokeRef_ = this.strokeRef_;
                    } else {
                        result.strokeRef_ = (Reference)this.strokeRefBuilder_.b();
                    }

                    to_bitField0_ |= 2;
                }

                if ((from_bitField0_ & 4) != 0) {
                    if (this.fontRefBuilder_ == null) {
                        result.fontRef_ = this.fontRef_;
                    } else {
                        result.fontRef_ = (FontReference)this.fontRefBuilder_.b();
                    }

                    to_bitField0_ |= 4;
                }

                if ((from_bitField0_ & 8) != 0) {
                    result.useBGFill_ = this.useBGFill_;
                    to_bitField0_ |= 8;
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public Object clone() throws CloneNotSupportedException {
                return this.clone_2();
            }

            public Builder clone_2() {
                return (Builder)super.clone_2();
            }

            public Builder setField(a0_2.g_2 field, Object value) {
                return (Builder)super.setField(field, value);
            }

            public Builder clearField(a0_2.g_2 field) {
                return (Builder)super.clearField(field);
            }

            public Builder clearOneof(a0_2.l_2 oneof) {
                return (Builder)super.clearOneof(oneof);
            }

            public Builder setRepeatedField(a0_2.g_2 field, int index, Object value) {
                return (Builder)super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(a0_2.g_2 field, Object value) {
                return (Builder)super.addRepeatedField(field, value);
            }

            /**
             * A ThemeReference takes the typed merge below; any other Message goes through the
             * superclass's reflective merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof ThemeReference) {
                    return this.mergeFrom((ThemeReference)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Sub-messages present in other are merged recursively through the merge methods, and
             * the flag is overwritten only when other has it set, so absent fields in other never
             * erase values here. The default instance is returned from at once, since it has
             * nothing present.
             */
            public Builder mergeFrom(ThemeReference other) {
                if (other == ThemeReference.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasFillRef()) {
                        this.mergeFillRef(other.getFillRef());
                    }

                    if (other.hasStrokeRef()) {
                        this.mergeStrokeRef(other.getStrokeRef());
                    }

                    if (other.hasFontRef()) {
                        this.mergeFontRef(other.getFontRef());
                    }

                    if (other.hasUseBGFill()) {
                        this.setUseBGFill(other.getUseBGFill());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Unlike the message, the result is not cached, because the Builder's state can change
             * between calls.
             */
            public final boolean isInitialized() {
                if (this.hasFillRef() && !this.getFillRef().isInitialized()) {
                    return false;
                } else if (this.hasStrokeRef() && !this.getStrokeRef().isInitialized()) {
                    return false;
                } else {
                    return !this.hasFontRef() || this.getFontRef().isInitialized();
                }
            }

            /**
             * Parses a full message, then merges it in. If parsing throws, whatever e.b() yields
             * is kept and, when non-null, merged by the finally block before the exception from
             * e.o() propagates, so the Builder may hold partial data after a failure.
             */
            public Builder mergeFrom(t_2 input, k0_2 extensionRegistry) throws IOException {
                ThemeReference parsedMessage = null;

                try {
                    parsedMessage = (ThemeReference)ThemeReference.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (y0_2 e) {
                    parsedMessage = (ThemeReference)e.b();
                    throw e.o();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasFillRef() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Reads from whichever storage is active, returning the default instance when nothing
             * is stored.
             */
            public Reference getFillRef() {
                if (this.fillRefBuilder_ == null) {
                    return this.fillRef_ == null ? Reference.getDefaultInstance() : this.fillRef_;
                } else {
                    return (Reference)this.fillRefBuilder_.f();
                }
            }

            /**
             * Null is rejected here only on the plain-field path; once the holder exists, the
             * value is passed straight to fillRefBuilder_.j.
             */
            public Builder setFillRef(Reference value) {
                if (this.fillRefBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.fillRef_ = value;
                    this.onChanged();
                } else {
                    this.fillRefBuilder_.j(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * builderForValue.build() runs at call time, so later edits to builderForValue are not
             * seen by this Builder.
             */
            public Builder setFillRef(Reference.Builder builderForValue) {
                if (this.fillRefBuilder_ == null) {
                    this.fillRef_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.fillRefBuilder_.j(builderForValue.build());
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * If a non-default fillRef is already present, value is merged into a copy of it field
             * by field; otherwise value replaces whatever is stored. For example, when hasFillRef
             * is false, value is kept as given, without copying.
             */
            public Builder mergeFillRef(Reference value) {
                if (this.fillRefBuilder_ == null) {
                    if ((this.bitField0_ & 1) != 0 && this.fillRef_ != null && this.fillRef_ != Reference.getDefaultInstance()) {
                        this.fillRef_ = Reference.newBuilder(this.fillRef_).mergeFrom(value).buildPartial();
                    } else {
                        this.fillRef_ = value;
                    }

                    this.onChanged();
                } else {
                    this.fillRefBuilder_.h(value);
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Clears the value in whichever form holds it and clears bit 1.
             */
            public Builder clearFillRef() {
                if (this.fillRefBuilder_ == null) {
                    this.fillRef_ = null;
                    this.onChanged();
                } else {
                    this.fillRefBuilder_.c();
                }

                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Sets bit 1 even before any edit, so once this is called the field counts as present
             * and writeTo will emit it, even if the returned builder is never changed.
             */
            public Reference.Builder getFillRefBuilder() {
                this.bitField0_ |= 1;
                this.onChanged();
                return (Reference.Builder)this.getFillRefFieldBuilder().e();
            }

            public ReferenceOrBuilder getFillRefOrBuilder() {
                if (this.fillRefBuilder_ != null) {
                    return (ReferenceOrBuilder)this.fillRefBuilder_.g();
                } else {
                    return this.fillRef_ == null ? Reference.getDefaultInstance() : this.fillRef_;
                }
            }

            /**
             * Creates the holder lazily, seeded with the current value, and nulls fillRef_ so the
             * holder is the only copy from then on.
             */
            private f3_2<Reference, Reference.Builder, ReferenceOrBuilder> getFillRefFieldBuilder() {
                if (this.fillRefBuilder_ == null) {
                    this.fillRefBuilder_ = new f3_2(this.getFillRef(), this.getParentForChildren(), this.isClean());
                    this.fillRef_ = null;
                }

                return this.fillRefBuilder_;
            }

            public boolean hasStrokeRef() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * Same two-form lookup as getFillRef, for strokeRef.
             */
            public Reference getStrokeRef() {
                if (this.strokeRefBuilder_ == null) {
                    return this.strokeRef_ == null ? Reference.getDefaultInstance() : this.strokeRef_;
                } else {
                    return (Reference)this.strokeRefBuilder_.f();
                }
            }

            /**
             * Same null rule as setFillRef, marking bit 2.
             */
            public Builder setStrokeRef(Reference value) {
                if (this.strokeRefBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.strokeRef_ = value;
                    this.onChanged();
                } else {
                    this.strokeRefBuilder_.j(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            public Builder setStrokeRef(Reference.Builder builderForValue) {
                if (this.strokeRefBuilder_ == null) {
                    this.strokeRef_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.strokeRefBuilder_.j(builderForValue.build());
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Same merge-or-replace rule as mergeFillRef, applied to strokeRef under bit 2.
             */
            public Builder mergeStrokeRef(Reference value) {
                if (this.strokeRefBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 0 && this.strokeRef_ != null && this.strokeRef_ != Reference.getDefaultInstance()) {
                        this.strokeRef_ = Reference.newBuilder(this.strokeRef_).mergeFrom(value).buildPartial();
                    } else {
                        this.strokeRef_ = value;
                    }

                    this.onChanged();
                } else {
                    this.strokeRefBuilder_.h(value);
                }

                this.bitField0_ |= 2;
                return this;
            }

            public Builder clearStrokeRef() {
                if (this.strokeRefBuilder_ == null) {
                    this.strokeRef_ = null;
                    this.onChanged();
                } else {
                    this.strokeRefBuilder_.c();
                }

                this.bitField0_ &= -3;
                return this;
            }

            /**
             * As with getFillRefBuilder, calling this alone marks strokeRef present.
             */
            public Reference.Builder getStrokeRefBuilder() {
                this.bitField0_ |= 2;
                this.onChanged();
                return (Reference.Builder)this.getStrokeRefFieldBuilder().e();
            }

            public ReferenceOrBuilder getStrokeRefOrBuilder() {
                if (this.strokeRefBuilder_ != null) {
                    return (ReferenceOrBuilder)this.strokeRefBuilder_.g();
                } else {
                    return this.strokeRef_ == null ? Reference.getDefaultInstance() : this.strokeRef_;
                }
            }

            /**
             * Lazily moves strokeRef into its holder and nulls the plain field.
             */
            private f3_2<Reference, Reference.Builder, ReferenceOrBuilder> getStrokeRefFieldBuilder() {
                if (this.strokeRefBuilder_ == null) {
                    this.strokeRefBuilder_ = new f3_2(this.getStrokeRef(), this.getParentForChildren(), this.isClean());
                    this.strokeRef_ = null;
                }

                return this.strokeRefBuilder_;
            }

            public boolean hasFontRef() {
                return (this.bitField0_ & 4) != 0;
            }

            public FontReference getFontRef() {
                if (this.fontRefBuilder_ == null) {
                    return this.fontRef_ == null ? FontReference.getDefaultInstance() : this.fontRef_;
                } else {
                    return (FontReference)this.fontRefBuilder_.f();
                }
            }

            /**
             * Same null rule as setFillRef, marking bit 4.
             */
            public Builder setFontRef(FontReference value) {
                if (this.fontRefBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.fontRef_ = value;
                    this.onChanged();
                } else {
                    this.fontRefBuilder_.j(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            public Builder setFontRef(FontReference.Builder builderForValue) {
                if (this.fontRefBuilder_ == null) {
                    this.fontRef_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.fontRefBuilder_.j(builderForValue.build());
                }

                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Same merge-or-replace rule as mergeFillRef, using FontReference and bit 4.
             */
            public Builder mergeFontRef(FontReference value) {
                if (this.fontRefBuilder_ == null) {
                    if ((this.bitField0_ & 4) != 0 && this.fontRef_ != null && this.fontRef_ != FontReference.getDefaultInstance()) {
                        this.fontRef_ = FontReference.newBuilder(this.fontRef_).mergeFrom(value).buildPartial();
                    } else {
                        this.fontRef_ = value;
                    }

                    this.onChanged();
                } else {
                    this.fontRefBuilder_.h(value);
                }

                this.bitField0_ |= 4;
                return this;
            }

            public Builder clearFontRef() {
                if (this.fontRefBuilder_ == null) {
                    this.fontRef_ = null;
                    this.onChanged();
                } else {
                    this.fontRefBuilder_.c();
                }

                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Calling this alone marks fontRef present.
             */
            public FontReference.Builder getFontRefBuilder() {
                this.bitField0_ |= 4;
                this.onChanged();
                return (FontReference.Builder)this.getFontRefFieldBuilder().e();
            }

            public FontReferenceOrBuilder getFontRefOrBuilder() {
                if (this.fontRefBuilder_ != null) {
                    return (FontReferenceOrBuilder)this.fontRefBuilder_.g();
                } else {
                    return this.fontRef_ == null ? FontReference.getDefaultInstance() : this.fontRef_;
                }
            }

            /**
             * Lazily moves fontRef into its holder and nulls the plain field.
             */
            private f3_2<FontReference, FontReference.Builder, FontReferenceOrBuilder> getFontRefFieldBuilder() {
                if (this.fontRefBuilder_ == null) {
                    this.fontRefBuilder_ = new f3_2(this.getFontRef(), this.getParentForChildren(), this.isClean());
                    this.fontRef_ = null;
                }

                return this.fontRefBuilder_;
            }

            public boolean hasUseBGFill() {
                return (this.bitField0_ & 8) != 0;
            }

            public boolean getUseBGFill() {
                return this.useBGFill_;
            }

            /**
             * Sets bit 8 even when value is false, so an explicit false is still written by
             * writeTo and compared by equals.
             */
            public Builder setUseBGFill(boolean value) {
                this.bitField0_ |= 8;
                this.useBGFill_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Clears both the bit and the value, returning the flag to its absent default.
             */
            public Builder clearUseBGFill() {
                this.bitField0_ &= -9;
                this.useBGFill_ = false;
                this.onChanged();
                return this;
            }

            /**
             * Replaces the unknown fields outright, whereas mergeUnknownFields combines them with
             * those already held; both only narrow the return type for chaining.
             */
            public final Builder setUnknownFields(t3_2 unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(t3_2 unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read-only view implemented by both ThemeReference and its Builder, so code that only reads
     * fields can accept either one.
     */
    public interface ThemeReferenceOrBuilder extends y1_2 {
        boolean hasFillRef();

        Reference getFillRef();

        ReferenceOrBuilder getFillRefOrBuilder();

        boolean hasStrokeRef();

        Reference getStrokeRef();

        ReferenceOrBuilder getStrokeRefOrBuilder();

        boolean hasFontRef();

        FontReference getFontRef();

        FontReferenceOrBuilder getFontRefOrBuilder();

        boolean hasUseBGFill();

        boolean getUseBGFill();
    }
}
