/*
 * Defines the FontReference protocol buffer message, which pairs a font reference enum value
 * (field 1) with an optional Color message (field 2), along with its Builder, parser and
 * descriptor lookups. The static initializer at the bottom builds the file descriptor from its
 * dependencies and keeps the message descriptor and reflection accessor table; getDescriptor and
 * internalGetFieldAccessorTable on both the message and the Builder hand these out. Instances come
 * either from Builder.buildPartial or build, which copy the builder's fields and presence bits
 * into a new message, or from PARSER, which runs the private stream-reading constructor. Presence
 * of each field is tracked in bitField0_, bit value 1 for ref and bit value 2 for color, and that
 * mask drives hasRef and hasColor, serialization, equality and hashing alike.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.zoho.common.ProtoExtensionsProtos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class FontReferenceProtos {
    /**
     * Assigned only by the static initializer below and read through getDescriptor.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;
    /**
     * Descriptor of the FontReference message type, taken from the file descriptor built in the
     * static block.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_FontReference_descriptor;
    /**
     * Reflection accessor table for FontReference; its accessors are bound to the concrete classes
     * lazily, by ensureFieldAccessorsInitialized on first use.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_FontReference_fieldAccessorTable;

    private FontReferenceProtos() {
    }

    /**
     * Adds nothing to the registry; the ExtensionRegistry overload below routes here, so both
     * overloads do nothing.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by FontReference and its Builder, so callers can inspect either one
     * without building.
     */
    public interface FontReferenceOrBuilder extends com.google.protobuf.MessageOrBuilder {
        ColorProtos.Color getColor();

        ColorProtos.ColorOrBuilder getColorOrBuilder();

        FontRefProtos.FontRef getRef();

        /**
         * Raw enum number as stored, including numbers that have no FontRef constant; getRef maps
         * those to UNRECOGNIZED.
         */
        int getRefValue();

        boolean hasColor();

        boolean hasRef();
    }

    public static final class FontReference extends com.google.protobuf.GeneratedMessageV3 implements FontReferenceOrBuilder {
        /**
         * Wire field numbers: ref is field 1 and color is field 2, which is why the parser matches
         * tag 8 (1<<3 with varint type 0) and tag 18 (2<<3 with length-delimited type 2).
         */
        public static final int COLOR_FIELD_NUMBER = 2;
        public static final int REF_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private ColorProtos.Color color_;
        /**
         * Presence mask, with bit value 1 meaning ref was set and bit value 2 meaning color was
         * set; inside the message only buildPartial and the parsing constructor write it.
         */
        private int bitField0_;
        /**
         * Cached isInitialized result: -1 means not yet computed, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized;
        /**
         * Kept as a raw int rather than the enum, so a number with no matching constant is still
         * available through getRefValue.
         */
        private int ref_;
        /**
         * Shared empty instance; toBuilder and Builder.mergeFrom compare against it by identity to
         * skip needless copying.
         */
        private static final FontReference DEFAULT_INSTANCE = new FontReference();
        /**
         * Creates each parsed message by running the private stream-reading constructor below.
         */
        private static final com.google.protobuf.Parser<FontReference> PARSER = new com.google.protobuf.b_2<FontReference>(0) {
            @Override
            public FontReference parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return new FontReference(input, extensionRegistry);
            }
        };

        /**
         * Used by Builder.buildPartial, which copies its fields and presence bits in after
         * super(builder) returns.
         */
        private FontReference(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Builds the empty state used by DEFAULT_INSTANCE, by newInstance and, through this(), by
         * the parsing constructor.
         */
        private FontReference() {
            this.memoizedIsInitialized = (byte) -1;
            this.ref_ = 0;
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new FontReference();
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FontReferenceProtos.getFontReferenceDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = FontReferenceProtos.getFontReferenceFieldAccessorTable();
            // Binds the reflective accessors to FontReference and Builder the first time any
            // caller asks for the table.
            table.ensureFieldAccessorsInitialized(FontReference.class, Builder.class);
            return table;
        }

        @Override
        public boolean hasRef() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getRefValue() {
            return this.ref_;
        }

        @Override
        public FontRefProtos.FontRef getRef() {
            // When no constant has this number, valueOf yields null here and callers get
            // UNRECOGNIZED instead; getRefValue still returns the raw number.
            FontRefProtos.FontRef result = FontRefProtos.FontRef.valueOf(this.ref_);
            return result == null ? FontRefProtos.FontRef.UNRECOGNIZED : result;
        }

        @Override
        public boolean hasColor() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public ColorProtos.Color getColor() {
            // An unset color reads as the Color default instance, never null; use hasColor to tell
            // an unset color from an empty one.
            return this.color_ == null ? ColorProtos.Color.getDefaultInstance() : this.color_;
        }

        @Override
        public ColorProtos.ColorOrBuilder getColorOrBuilder() {
            return this.color_ == null ? ColorProtos.Color.getDefaultInstance() : this.color_;
        }

        @Override
        public final boolean isInitialized() {
            // Only the nested color can make this message uninitialized, and the answer is cached
            // so the check runs once per instance.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (hasColor() && !getColor().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            // Fields are written in field-number order and only when their presence bit is set,
            // followed by any unknown fields kept from parsing.
            if ((this.bitField0_ & 1) != 0) {
                output.h(1, this.ref_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.L1(2, getColor());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // A memoizedSize of -1 means not yet computed; the total is cached because nothing in
            // this class changes the message after it is created.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                size2 = 0 + com.google.protobuf.CodedOutputStream.k0(1, this.ref_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size2 += com.google.protobuf.CodedOutputStream.F0(2, getColor());
            }
            // Unknown fields count toward the size so that it matches what writeTo emits.
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // A message of another type is handed to the generic base comparison rather than
            // rejected outright.
            if (!(obj instanceof FontReference)) {
                return super.equals(obj);
            }
            FontReference other = (FontReference) obj;
            // Presence must match first: a ref explicitly set to 0 and an unset ref are unequal
            // even though both read back as 0.
            if (hasRef() != other.hasRef()) {
                return false;
            }
            if (hasRef() && this.ref_ != other.ref_) {
                return false;
            }
            if (hasColor() != other.hasColor()) {
                return false;
            }
            // Color is compared only when both sides have it; the unknown fields must also match
            // for the messages to be equal.
            if (!hasColor() || getColor().equals(other.getColor())) {
                return this.unknownFields.equals(other.unknownFields);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Zero means not yet computed, so a real hash that happens to be 0 is simply
            // recomputed on every call.
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            // Each present field mixes in its field number and then its value; with only ref set
            // the result is (((seed*37)+1)*53+ref_)*29 plus the unknown-fields hash, so messages
            // that differ only in presence hash differently.
            int hash2 = getDescriptor().hashCode() + 779;
            if (hasRef()) {
                hash2 = (((hash2 * 37) + 1) * 53) + this.ref_;
            }
            if (hasColor()) {
                hash2 = (((hash2 * 37) + 2) * 53) + getColor().hashCode();
            }
            int hash3 = (hash2 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        /**
         * All parseFrom overloads delegate to PARSER; the InputStream and CodedInputStream forms
         * go through parseWithIOException so that stream failures surface as IOException.
         */
        public static FontReference parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FontReference parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FontReference parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FontReference parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FontReference parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FontReference parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The delimited form reads a varint length prefix first, so several messages can be read
         * back to back from one stream.
         */
        public static FontReference parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static FontReference parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FontReference parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FontReference parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static FontReference parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static FontReference parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Goes through toBuilder, which for the default instance hands back an empty Builder
            // without any merge.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(FontReference prototype) {
            // Starts empty and merges the prototype, so only the prototype's present fields are
            // copied.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            // This builder is tied to a parent builder, so edits are reported to the enclosing
            // message's builder.
            return new Builder(parent);
        }

        /**
         * Mutable counterpart holding ref_, the color and its own presence mask; the color lives
         * in color_ until getColorFieldBuilder runs and in colorBuilder_ from then on, never in
         * both.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements FontReferenceOrBuilder {
            private com.google.protobuf.SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder_;
            private ColorProtos.Color color_;
            private int bitField0_;
            private int ref_;

            public static final Descriptors.Descriptor getDescriptor() {
                return FontReferenceProtos.getFontReferenceDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = FontReferenceProtos.getFontReferenceFieldAccessorTable();
                table.ensureFieldAccessorsInitialized(FontReference.class, Builder.class);
                return table;
            }

            private Builder() {
                this.ref_ = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.ref_ = 0;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // alwaysUseFieldBuilders is a library switch; when it is on, the nested color
                // builder is created eagerly.
                if (FontReference.alwaysUseFieldBuilders) {
                    getColorFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.ref_ = 0;
                // Masking with -2 clears bit value 1 (ref) and masking with -3 below clears bit
                // value 2 (color), leaving all other bits untouched.
                this.bitField0_ &= -2;
                // Once the nested builder exists, the color is cleared through it instead, since
                // color_ is no longer used.
                if (this.colorBuilder_ == null) {
                    this.color_ = null;
                } else {
                    this.colorBuilder_.c();
                }
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return FontReferenceProtos.getFontReferenceDescriptor();
            }

            @Override
            public FontReference getDefaultInstanceForType() {
                return FontReference.getDefaultInstance();
            }

            @Override
            public FontReference build() {
                // build differs from buildPartial only in rejecting a result whose nested color is
                // uninitialized, through the library's uninitialized-message exception.
                FontReference result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            @Override
            public FontReference buildPartial() {
                FontReference result = new FontReference(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                // Presence bits are copied one by one; ref_ is copied even when unset, and in this
                // builder an unset ref is always 0 because clear and clearRef zero it together
                // with the bit.
                if ((from_bitField0_ & 1) != 0) {
                    to_bitField0_ |= 1;
                }
                result.ref_ = this.ref_;
                if ((from_bitField0_ & 2) != 0) {
                    // Takes the color from whichever holder is in use, color_ or the nested
                    // builder.
                    if (this.colorBuilder_ == null) {
                        result.color_ = this.color_;
                    } else {
                        result.color_ = this.colorBuilder_.b();
                    }
                    to_bitField0_ |= 2;
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Same-type messages take the field-by-field merge below; any other message goes
                // through the reflective base merge.
                if (other instanceof FontReference) {
                    return mergeFrom((FontReference) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(FontReference other) {
                // Merging the shared default instance changes nothing, so the method returns
                // before onChanged runs.
                if (other == FontReference.getDefaultInstance()) {
                    return this;
                }
                if (other.hasRef()) {
                    // The scalar ref overwrites the current value, while color below is merged
                    // field by field into any color already present.
                    setRefValue(other.getRefValue());
                }
                if (other.hasColor()) {
                    mergeColor(other.getColor());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                FontReference parsedMessage = null;
                try {
                    // Whatever parsedMessage holds when the try ends, on the failure path as well,
                    // is merged in by the finally block before the exception leaves this method.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    parsedMessage = (FontReference) e.b();
                    throw e.o();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasRef() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public int getRefValue() {
                return this.ref_;
            }

            public Builder setRefValue(int value) {
                // Any int is accepted, including numbers with no FontRef constant; getRef then
                // reports UNRECOGNIZED.
                this.bitField0_ |= 1;
                this.ref_ = value;
                onChanged();
                return this;
            }

            @Override
            public FontRefProtos.FontRef getRef() {
                FontRefProtos.FontRef result = FontRefProtos.FontRef.valueOf(this.ref_);
                return result == null ? FontRefProtos.FontRef.UNRECOGNIZED : result;
            }

            public Builder setRef(FontRefProtos.FontRef value) {
                // A null enum is rejected, whereas setRefValue takes any raw number.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.ref_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearRef() {
                // Unsetting means clearing the bit and putting the value back to 0, which matches
                // what buildPartial copies.
                this.bitField0_ &= -2;
                this.ref_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasColor() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public ColorProtos.Color getColor() {
                // Reads from color_ until the nested builder exists; after that the builder is the
                // only holder.
                if (this.colorBuilder_ == null) {
                    return this.color_ == null ? ColorProtos.Color.getDefaultInstance() : this.color_;
                } else {
                    return this.colorBuilder_.f();
                }
            }

            public Builder setColor(ColorProtos.Color value) {
                com.google.protobuf.SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                if (colorBuilder == null) {
                    // Null is rejected before the value is stored in color_.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.color_ = value;
                    onChanged();
                } else {
                    colorBuilder.j(value);
                }
                // Presence is set on both paths, so hasColor is true afterwards even for a
                // default-valued color.
                this.bitField0_ |= 2;
                return this;
            }

            public Builder setColor(ColorProtos.Color.Builder builderForValue) {
                com.google.protobuf.SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                if (colorBuilder == null) {
                    // build() on the passed builder throws if that color is uninitialized, before
                    // anything in this builder changes.
                    this.color_ = builderForValue.build();
                    onChanged();
                } else {
                    colorBuilder.j(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder mergeColor(ColorProtos.Color value) {
                com.google.protobuf.SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                if (colorBuilder == null) {
                    // Merges into the existing color only when one is present and non-default;
                    // with no color set, or the default instance stored, value replaces it
                    // outright, since merging into an empty message yields the same fields.
                    if ((this.bitField0_ & 2) != 0 && this.color_ != null && this.color_ != ColorProtos.Color.getDefaultInstance()) {
                        this.color_ = ColorProtos.Color.newBuilder(this.color_).mergeFrom(value).buildPartial();
                    } else {
                        this.color_ = value;
                    }
                    onChanged();
                } else {
                    colorBuilder.h(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder clearColor() {
                com.google.protobuf.SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                if (colorBuilder == null) {
                    this.color_ = null;
                    onChanged();
                } else {
                    colorBuilder.c();
                }
                this.bitField0_ &= -3;
                return this;
            }

            public ColorProtos.Color.Builder getColorBuilder() {
                // Asking for the nested builder marks color as present and moves storage to
                // colorBuilder_ for the rest of this builder's life, since nothing here sets
                // colorBuilder_ back to null.
                this.bitField0_ |= 2;
                onChanged();
                return (ColorProtos.Color.Builder) getColorFieldBuilder().e();
            }

            @Override
            public ColorProtos.ColorOrBuilder getColorOrBuilder() {
                if (this.colorBuilder_ != null) {
                    return this.colorBuilder_.g();
                }
                return this.color_ == null ? ColorProtos.Color.getDefaultInstance() : this.color_;
            }

            /**
             * Lazily creates the nested builder seeded with the current color, or the default
             * instance when none is set, then drops color_ so the value has only one holder.
             */
            private com.google.protobuf.SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> getColorFieldBuilder() {
                if (this.colorBuilder_ == null) {
                    this.colorBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(getColor(), getParentForChildren(), isClean());
                    this.color_ = null;
                }
                return this.colorBuilder_;
            }

            @Override
            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        public static FontReference getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<FontReference> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<FontReference> getParserForType() {
            return PARSER;
        }

        @Override
        public FontReference getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Starts from defaults through this() and reads tag by tag until it reaches tag 0 or
         * parseUnknownField reports the end of the message.
         */
        private FontReference(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            // Fields with unrecognized tags are collected here and attached to the message, so
            // they are kept rather than dropped.
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.i();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.Z();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                int rawValue = input.A();
                                // The raw number is stored as it is, even when FontRef has no
                                // constant for it.
                                this.bitField0_ |= 1;
                                this.ref_ = rawValue;
                                break;
                            case 18:
                                ColorProtos.Color.Builder subBuilder = null;
                                // A second color field in the same input is merged onto the first
                                // rather than replacing it; a first occurrence carrying one Color
                                // field and a later one carrying another yield a color with both.
                                if ((this.bitField0_ & 2) != 0) {
                                    subBuilder = this.color_.toBuilder();
                                }
                                this.color_ = (ColorProtos.Color) input.readMessage(ColorProtos.Color.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.color_);
                                    this.color_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 2;
                                break;
                            default:
                                // parseUnknownField returns false on an end-group tag, which ends
                                // this message.
                                if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    break;
                                } else {
                                    done = true;
                                    break;
                                }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // Attaches the partly filled message to the exception so a caller can
                        // still recover what was read.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Plain I/O failures are wrapped in the protobuf exception type, with the
                        // same partial message attached.
                        throw new com.google.protobuf.InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Unknown fields gathered so far are still attached before rethrowing, so the
                    // partial message is complete up to the point of failure.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Normal end of input takes the same finishing steps as the failure path above.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Static accessors that the message and its Builder use to reach their descriptor and
     * reflection table.
     */
    public static Descriptors.Descriptor getFontReferenceDescriptor() {
        return internal_static_com_zoho_shapes_FontReference_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getFontReferenceFieldAccessorTable() {
        return internal_static_com_zoho_shapes_FontReference_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // Builds the file descriptor against its three dependency descriptors; reading them here
        // forces those dependency classes to initialize first.
        Descriptors.FileDescriptor file = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[]{FontRefProtos.getDescriptor(), ColorProtos.getDescriptor(), ProtoExtensionsProtos.descriptor});
        FontReferenceProtos.descriptor = file;
        Descriptors.Descriptor messageType = (Descriptors.Descriptor) file.t().get(0);
        internal_static_com_zoho_shapes_FontReference_descriptor = messageType;
        // Reflection table keyed by the message's property names and used by the library's generic
        // field access.
        internal_static_com_zoho_shapes_FontReference_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageType, new String[]{"Ref", "Color", "Ref", "Color"});
        com.google.protobuf.ExtensionRegistry registry = new com.google.protobuf.ExtensionRegistry();
        registry.k(ProtoExtensionsProtos.extension);
        // Re-resolves the file's options against the registry prepared just above, to which
        // ProtoExtensionsProtos.extension was passed.
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        FontRefProtos.getDescriptor();
        ColorProtos.getDescriptor();
        Descriptors.FileDescriptor extensionsDescriptor = ProtoExtensionsProtos.descriptor;
    }
}
