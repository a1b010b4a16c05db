/*
 * Defines the Color protocol-buffer message, its nested HSBModel message, two enums, builders for
 * both messages and the static descriptors that reflection over them relies on. Bytes enter
 * through a PARSER, whose parsePartialFrom calls a private stream constructor that decodes tags
 * into fields and presence bits. writeTo and getSerializedSize turn those same fields and bits
 * back into bytes. A Builder holds a mutable copy of the fields, and buildPartial copies them into
 * a new message while remapping the builder's presence bits onto the message's own bit layout.
 * Color requires its type field, and static initialization must run in the order written because
 * HSBModel's descriptor is looked up through Color's.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.z_2;
import com.zoho.shapes.ColorTweaksProtos.ColorTweaks;
import com.zoho.shapes.ColorTweaksProtos.ColorTweaksOrBuilder;

import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ColorProtos {
    /**
     * File descriptor built once at class load from serialized descriptor data, with
     * ColorTweaksProtos' descriptor listed as a dependency because Color has a ColorTweaks field;
     * every descriptor below is read out of this object.
     */
    private static FileDescriptor descriptor = FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new FileDescriptor[]{ColorTweaksProtos.getDescriptor()});
    /**
     * Final but assigned only in the static block at the end of the class, after Color's
     * descriptor already exists, because it is looked up as a nested type of Color.
     */
    private static final Descriptor internal_static_com_zoho_shapes_Color_HSBModel_descriptor;
    private static final FieldAccessorTable internal_static_com_zoho_shapes_Color_HSBModel_fieldAccessorTable;
    /**
     * Initialized here rather than in the static block, because static initializers run in textual
     * order and this one must run before the static block reads it; index 0 selects the first
     * message type declared in the file descriptor.
     */
    private static final Descriptor internal_static_com_zoho_shapes_Color_descriptor = ((Descriptor) getDescriptor().getMessageTypes().get(0));
    private static final FieldAccessorTable internal_static_com_zoho_shapes_Color_fieldAccessorTable;

    /**
     * Immutable message with fields type (1), rgb (2), tweaks (3), colorModelRep (4) and hsb (5);
     * instances come from the parsing constructor or from Builder.buildPartial and are never
     * changed afterwards, apart from memoized values.
     */
    public static final class Color extends GeneratedMessageV3 implements ColorOrBuilder {
        /**
         * Field numbers as they appear on the wire; the parsing constructor derives its case
         * labels from them, e.g. field 5 sent length-delimited gives tag (5 << 3) | 2 = 42.
         */
        public static final int COLORMODELREP_FIELD_NUMBER = 4;
        public static final int HSB_FIELD_NUMBER = 5;
        public static final int RGB_FIELD_NUMBER = 2;
        public static final int TWEAKS_FIELD_NUMBER = 3;
        public static final int TYPE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty instance; toBuilder, Builder.mergeFrom and getDefaultInstance compare
         * against it by identity, so it must stay the single default object.
         */
        private static final Color DEFAULT_INSTANCE = new Color();
        @Deprecated
        public static final Parser<Color> PARSER = new AbstractParser<Color>() {
            public Color parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Color(input, extensionRegistry);
            }
        };
        /**
         * Presence bits of the message: 1 type, 2 tweaks, 4 colorModelRep, 8 hsb; rgb has no bit
         * and counts as present only when its list is non-empty, and the Builder numbers its bits
         * differently.
         */
        private int bitField0_;
        /**
         * Raw enum number rather than the enum constant, so any number the parser accepted is
         * stored as read; getColorModelRep maps it back.
         */
        private int colorModelRep_;
        /**
         * Null means never set; getHsb and getHsbOrBuilder then return HSBModel's default instance
         * instead of null.
         */
        private HSBModel hsb_;
        /**
         * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized;
        /**
         * Made immutable at the end of parsing or by Builder.buildPartial, so the same list can be
         * shared between a message and a builder.
         */
        private Internal.IntList rgb_;
        private ColorTweaks tweaks_;
        /**
         * Raw number of a ColorReference; the constructors set 1 without setting the presence bit,
         * so an unset type still reads as BG1.
         */
        private int type_;

        /**
         * Nested message with three optional floats, hue (1), saturation (2) and brightness (3),
         * each sent as a 4-byte fixed32 value; presence is tracked per field, so a field set to
         * 0.0f still differs from an unset one.
         */
        public static final class HSBModel extends GeneratedMessageV3 implements HSBModelOrBuilder {
            public static final int BRIGHTNESS_FIELD_NUMBER = 3;
            public static final int HUE_FIELD_NUMBER = 1;
            public static final int SATURATION_FIELD_NUMBER = 2;
            private static final long serialVersionUID = 0;
            private static final HSBModel DEFAULT_INSTANCE = new HSBModel();
            @Deprecated
            public static final Parser<HSBModel> PARSER = new AbstractParser<HSBModel>() {
                public HSBModel parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new HSBModel(input, extensionRegistry);
                }
            };
            /**
             * Presence bits: 1 hue, 2 saturation, 4 brightness; both the message and its Builder
             * use the same positions.
             */
            private int bitField0_;
            private float brightness_;
            private float hue_;
            private byte memoizedIsInitialized;
            private float saturation_;

            /**
             * Used by Builder.buildPartial, which fills the fields and bits right after this
             * constructor returns.
             */
            private HSBModel(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = (byte) -1;
            }

            /**
             * Leaves all floats at 0.0f with no presence bits set; used for DEFAULT_INSTANCE and
             * newInstance.
             */
            private HSBModel() {
                this.memoizedIsInitialized = (byte) -1;
            }

            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Reads tags until end of input or an end-group tag; a float tag is (field << 3) | 5,
             * so hue is 13, saturation 21 and brightness 29, and a later copy of the same field
             * overwrites the earlier value.
             */
            private HSBModel(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                // A null registry is rejected before any byte is read, so no partly filled message
                // is ever produced for it.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 is what readTag returns at the end of the input, which
                                // ends the loop normally.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 13 = (1 << 3) | 5, field 1 with the fixed32 wire type; the
                                // bit is set before the read, so a read that fails still leaves
                                // hasHue true on the unfinished message.
                                case 13:
                                    this.bitField0_ |= 1;
                                    this.hue_ = input.readFloat();
                                    break;
                                case 21:
                                    this.bitField0_ |= 2;
                                    this.saturation_ = input.readFloat();
                                    break;
                                case 29:
                                    this.bitField0_ |= 4;
                                    this.brightness_ = input.readFloat();
                                    break;
                                // Tags for unknown fields are stored in unknownFields so they are
                                // written back out by writeTo; parseUnknownField returns false on
                                // an end-group tag, which stops the loop.
                                default:
                                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                        break;
                                    } else {
                                        done = true;
                                        break;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches this partly filled message so Builder.mergeFrom can still
                            // recover the fields read before the error.
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            // Plain IO failures are wrapped so every error leaving the constructor
                            // is an InvalidProtocolBufferException carrying the unfinished
                            // message.
                            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }

            /**
             * Each parseFrom overload hands the bytes to PARSER, which throws
             * InvalidProtocolBufferException on malformed input; unlike parsePartialFrom, these
             * overloads also check isInitialized, which HSBModel always passes.
             */
            public static HSBModel parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return (HSBModel) PARSER.parseFrom(data);
            }

            public static HSBModel parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (HSBModel) PARSER.parseFrom(data, extensionRegistry);
            }

            public static HSBModel parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return (HSBModel) PARSER.parseFrom(data);
            }

            public static HSBModel parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (HSBModel) PARSER.parseFrom(data, extensionRegistry);
            }

            public static HSBModel parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return (HSBModel) PARSER.parseFrom(data);
            }

            public static HSBModel parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return (HSBModel) PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * The stream forms go through parseWithIOException so that read errors surface as
             * IOException rather than being wrapped.
             */
            public static HSBModel parseFrom(InputStream input) throws IOException {
                return (HSBModel) GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static HSBModel parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (HSBModel) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static HSBModel parseFrom(CodedInputStream input) throws IOException {
                return (HSBModel) GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static HSBModel parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (HSBModel) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Reads a varint length prefix and then exactly that many bytes, so several messages
             * can be read one after another from one stream.
             */
            public static HSBModel parseDelimitedFrom(InputStream input) throws IOException {
                return (HSBModel) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static HSBModel parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return (HSBModel) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public Builder newBuilderForType() {
                return newBuilder();
            }

            /**
             * toBuilder on DEFAULT_INSTANCE takes the identity shortcut, so this yields an empty
             * builder without any merging.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Copies only the fields the prototype has set, via Builder.mergeFrom.
             */
            public static Builder newBuilder(HSBModel prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * The default instance has nothing to copy, so a fresh builder is enough; any other
             * instance is merged field by field.
             */
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            /**
             * The parent is told about changes through onChanged, which is how a nested HSBModel
             * builder reports edits to an enclosing Color builder.
             */
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static Descriptor getDescriptor() {
                return ColorProtos.internal_static_com_zoho_shapes_Color_HSBModel_descriptor;
            }

            /**
             * ensureFieldAccessorsInitialized binds the shared table to the message and builder
             * classes; reflective calls such as setField go through it.
             */
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return ColorProtos.internal_static_com_zoho_shapes_Color_HSBModel_fieldAccessorTable.ensureFieldAccessorsInitialized(HSBModel.class, Builder.class);
            }

            /**
             * True only when bit 1 is set; getHue alone cannot tell an explicit 0.0f from an unset
             * hue.
             */
            public boolean hasHue() {
                return (this.bitField0_ & 1) != 0;
            }

            public float getHue() {
                return this.hue_;
            }

            public boolean hasSaturation() {
                return (this.bitField0_ & 2) != 0;
            }

            public float getSaturation() {
                return this.saturation_;
            }

            public boolean hasBrightness() {
                return (this.bitField0_ & 4) != 0;
            }

            public float getBrightness() {
                return this.brightness_;
            }

            /**
             * HSBModel has no required fields, so the first call stores 1 and every call returns
             * true; the cache only skips repeat work.
             */
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == (byte) 1) {
                    return true;
                }
                if (isInitialized == (byte) 0) {
                    return false;
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }

            /**
             * Writes only fields whose presence bit is set, in field-number order, then any
             * unknown fields; a hue explicitly set to 0.0f is still written.
             */
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeFloat(1, this.hue_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeFloat(2, this.saturation_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeFloat(3, this.brightness_);
                }
                this.unknownFields.writeTo(output);
            }

            /**
             * Cached in memoizedSize, with -1 meaning not yet computed; each set float costs 1 tag
             * byte plus 4 data bytes, so all three set give 15 bytes plus unknown fields.
             */
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size = 0 + CodedOutputStream.computeFloatSize(1, this.hue_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeFloatSize(2, this.saturation_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputStream.computeFloatSize(3, this.brightness_);
                }
                int size2 = size + this.unknownFields.getSerializedSize();
                this.memoizedSize = size2;
                return size2;
            }

            /**
             * Two HSBModels are equal only when the same fields are set with the same bit patterns
             * and their unknown fields match; other message types are left to the superclass.
             */
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof HSBModel)) {
                    return super.equals(obj);
                }
                HSBModel other = (HSBModel) obj;
                if (hasHue() != other.hasHue()) {
                    return false;
                }
                // floatToIntBits compares bit patterns, so NaN equals NaN while 0.0f and -0.0f are
                // unequal; hashCode uses the same bits so the two methods stay consistent.
                if (hasHue() && Float.floatToIntBits(getHue()) != Float.floatToIntBits(other.getHue())) {
                    return false;
                }
                if (hasSaturation() != other.hasSaturation()) {
                    return false;
                }
                if (hasSaturation() && Float.floatToIntBits(getSaturation()) != Float.floatToIntBits(other.getSaturation())) {
                    return false;
                }
                if (hasBrightness() != other.hasBrightness()) {
                    return false;
                }
                if ((hasBrightness() && Float.floatToIntBits(getBrightness()) != Float.floatToIntBits(other.getBrightness())) || !this.unknownFields.equals(other.unknownFields)) {
                    return false;
                }
                return true;
            }

            /**
             * Cached in memoizedHashCode with 0 as the not-computed marker, so a hash that happens
             * to come out as 0 is recomputed on every call.
             */
            public int hashCode() {
                int hash = this.memoizedHashCode;
                if (hash != 0) {
                    return hash;
                }
                // Starts from the descriptor's hash plus 779; each set field then passes 37, its
                // field number and 53 to HashCombiner.combine and adds its float bits, so unset
                // fields leave the hash alone.
                hash = getDescriptor().hashCode() + 779;
                if (hasHue()) {
                    hash = HashCombiner.combine(hash, 37, 1, 53) + Float.floatToIntBits(getHue());
                }
                if (hasSaturation()) {
                    hash = HashCombiner.combine(hash, 37, 2, 53) + Float.floatToIntBits(getSaturation());
                }
                if (hasBrightness()) {
                    hash = HashCombiner.combine(hash, 37, 3, 53) + Float.floatToIntBits(getBrightness());
                }
                // Unknown fields enter last, mirroring equals, which also compares them.
                hash = (hash * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            /**
             * Gives the reflective base class a new empty instance without going through a
             * builder.
             */
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new HSBModel();
            }

            public HSBModel getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Mutable counterpart of HSBModel; it keeps its own copies of the three floats and the
             * same bit layout, and buildPartial copies them into a new message.
             */
            public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements HSBModelOrBuilder {
                private int bitField0_;
                private float brightness_;
                private float hue_;
                private float saturation_;

                public static Descriptor getDescriptor() {
                    return ColorProtos.internal_static_com_zoho_shapes_Color_HSBModel_descriptor;
                }

                public FieldAccessorTable internalGetFieldAccessorTable() {
                    return ColorProtos.internal_static_com_zoho_shapes_Color_HSBModel_fieldAccessorTable.ensureFieldAccessorsInitialized(HSBModel.class, Builder.class);
                }

                /**
                 * Used by HSBModel.toBuilder and newBuilder; it has no parent, so onChanged
                 * notifies nobody.
                 */
                private Builder() {
                    maybeForceBuilderInitialization();
                }

                /**
                 * Used when the builder is nested inside another builder, so its edits mark the
                 * parent as changed.
                 */
                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        // no message fields to prepare builders for
                    }
                }

                /**
                 * Each float goes back to 0.0f and its bit is cleared: -2, -3 and -5 are the masks
                 * ~1, ~2 and ~4.
                 */
                public Builder clear() {
                    super.clear();
                    this.hue_ = 0.0f;
                    this.bitField0_ &= -2;
                    this.saturation_ = 0.0f;
                    this.bitField0_ &= -3;
                    this.brightness_ = 0.0f;
                    this.bitField0_ &= -5;
                    return this;
                }

                public Descriptor getDescriptorForType() {
                    return ColorProtos.internal_static_com_zoho_shapes_Color_HSBModel_descriptor;
                }

                public HSBModel getDefaultInstanceForType() {
                    return HSBModel.getDefaultInstance();
                }

                /**
                 * Throws through newUninitializedMessageException when the result is not
                 * initialized; for HSBModel isInitialized is always true, so build and
                 * buildPartial give the same result.
                 */
                public HSBModel build() {
                    HSBModel result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }

                /**
                 * Copies only fields whose bit is set; an unset field stays 0.0f in the result,
                 * and since the bit positions match, the bits carry over one for one, e.g. builder
                 * bits 5 give message bits 5.
                 */
                public HSBModel buildPartial() {
                    HSBModel result = new HSBModel(this);
                    int from_bitField0_ = this.bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 1) != 0) {
                        result.hue_ = this.hue_;
                        to_bitField0_ = 0 | 1;
                    }
                    if ((from_bitField0_ & 2) != 0) {
                        result.saturation_ = this.saturation_;
                        to_bitField0_ |= 2;
                    }
                    if ((from_bitField0_ & 4) != 0) {
                        result.brightness_ = this.brightness_;
                        to_bitField0_ |= 4;
                    }
                    result.bitField0_ = to_bitField0_;
                    // onBuilt tells the builder machinery that a message has been produced from
                    // the current state.
                    onBuilt();
                    return result;
                }

                public Builder clone() {
                    return (Builder) super.clone();
                }

                public Builder setField(FieldDescriptor field, Object value) {
                    return (Builder) super.setField(field, value);
                }

                public Builder clearField(FieldDescriptor field) {
                    return (Builder) super.clearField(field);
                }

                public Builder clearOneof(OneofDescriptor oneof) {
                    return (Builder) super.clearOneof(oneof);
                }

                public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                    return (Builder) super.setRepeatedField(field, index, value);
                }

                public Builder addRepeatedField(FieldDescriptor field, Object value) {
                    return (Builder) super.addRepeatedField(field, value);
                }

                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return (Builder) super.setUnknownFields(unknownFields);
                }

                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return (Builder) super.mergeUnknownFields(unknownFields);
                }

                /**
                 * Another HSBModel takes the typed path; any other Message is merged reflectively
                 * by the superclass.
                 */
                public Builder mergeFrom(Message other) {
                    if (other instanceof HSBModel) {
                        return mergeFrom((HSBModel) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                /**
                 * Set fields in other overwrite this builder's values, unset ones leave it
                 * untouched, and other's unknown fields are merged in; merging the default
                 * instance returns at once without calling onChanged.
                 */
                public Builder mergeFrom(HSBModel other) {
                    if (other == HSBModel.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasHue()) {
                        setHue(other.getHue());
                    }
                    if (other.hasSaturation()) {
                        setSaturation(other.getSaturation());
                    }
                    if (other.hasBrightness()) {
                        setBrightness(other.getBrightness());
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * On a parse error the partly read message is merged before the exception is
                 * rethrown, so fields read up to the failure stay in this builder;
                 * unwrapIOException rethrows the underlying IOException when there is one.
                 */
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    HSBModel parsedMessage = null;
                    HSBModel parsedMessage2;
                    try {
                        try {
                            parsedMessage2 = (HSBModel) HSBModel.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            parsedMessage = (HSBModel) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        throw th;
                    }
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                }

                public boolean hasHue() {
                    return (this.bitField0_ & 1) != 0;
                }

                public float getHue() {
                    return this.hue_;
                }

                /**
                 * Sets the presence bit along with the value, so setHue(0.0f) makes hasHue true;
                 * onChanged notifies any parent builder.
                 */
                public Builder setHue(float value) {
                    this.bitField0_ |= 1;
                    this.hue_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Clears bit 1 with the mask -2 (~1) and resets the value, so hasHue is false and
                 * getHue returns 0.0f.
                 */
                public Builder clearHue() {
                    this.bitField0_ &= -2;
                    this.hue_ = 0.0f;
                    onChanged();
                    return this;
                }

                public boolean hasSaturation() {
                    return (this.bitField0_ & 2) != 0;
                }

                public float getSaturation() {
                    return this.saturation_;
                }

                /**
                 * Same pattern as setHue, on bit 2.
                 */
                public Builder setSaturation(float value) {
                    this.bitField0_ |= 2;
                    this.saturation_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearSaturation() {
                    this.bitField0_ &= -3;
                    this.saturation_ = 0.0f;
                    onChanged();
                    return this;
                }

                public boolean hasBrightness() {
                    return (this.bitField0_ & 4) != 0;
                }

                public float getBrightness() {
                    return this.brightness_;
                }

                /**
                 * Same pattern as setHue, on bit 4.
                 */
                public Builder setBrightness(float value) {
                    this.bitField0_ |= 4;
                    this.brightness_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearBrightness() {
                    this.bitField0_ &= -5;
                    this.brightness_ = 0.0f;
                    onChanged();
                    return this;
                }
            }

            public static HSBModel getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<HSBModel> parser() {
                return PARSER;
            }

            public Parser<HSBModel> getParserForType() {
                return PARSER;
            }
        }

        /**
         * Implemented by both HSBModel and its Builder, so read-only callers such as
         * Color.getHsbOrBuilder can accept either one without copying.
         */
        public interface HSBModelOrBuilder extends MessageOrBuilder {
            float getBrightness();

            float getHue();

            float getSaturation();

            boolean hasBrightness();

            boolean hasHue();

            boolean hasSaturation();
        }

        /**
         * Mutable counterpart of Color whose bits differ from the message's: 1 type, 2 rgb list is
         * privately owned and mutable, 4 tweaks, 8 colorModelRep, 16 hsb.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements ColorOrBuilder {
            private int bitField0_;
            /**
             * Created lazily by getHsbFieldBuilder; once it exists it owns the hsb value and hsb_
             * stays null, so every hsb accessor checks it first.
             */
            private SingleFieldBuilderV3<HSBModel, HSBModel.Builder, HSBModelOrBuilder> hsbBuilder_;
            private HSBModel hsb_;
            /**
             * Same lazy ownership rule as hsbBuilder_, for the tweaks field.
             */
            private SingleFieldBuilderV3<ColorTweaks, ColorTweaks.Builder, ColorTweaksOrBuilder> tweaksBuilder_;
            private ColorTweaks tweaks_;
            /**
             * Starts at 1, matching Color's default constructor, so getType on a new builder
             * returns BG1 even though hasType is false.
             */
            private int type_ = 1;
            private Internal.IntList rgb_;
            private int colorModelRep_ = 0;

            public static Descriptor getDescriptor() {
                return ColorProtos.internal_static_com_zoho_shapes_Color_descriptor;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return ColorProtos.internal_static_com_zoho_shapes_Color_fieldAccessorTable.ensureFieldAccessorsInitialized(Color.class, Builder.class);
            }

            /**
             * Starts with the shared empty list; bit 2 is clear, so the first edit copies it
             * through ensureRgbIsMutable.
             */
            private Builder() {
                this.rgb_ = GeneratedMessageV3.emptyIntList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.rgb_ = GeneratedMessageV3.emptyIntList();
                maybeForceBuilderInitialization();
            }

            /**
             * When the library flag alwaysUseFieldBuilders is on, both nested field builders are
             * created at once instead of on first use.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getTweaksFieldBuilder();
                    getHsbFieldBuilder();
                }
            }

            /**
             * Returns every field to the state of a new builder: type 1, shared empty rgb,
             * colorModelRep 0, nested messages unset; the masks -2, -3, -5, -9 and -17 clear bits
             * 1, 2, 4, 8 and 16.
             */
            public Builder clear() {
                super.clear();
                this.type_ = 1;
                this.bitField0_ &= -2;
                this.rgb_ = GeneratedMessageV3.emptyIntList();
                this.bitField0_ &= -3;
                // An existing nested builder is cleared in place rather than dropped, so a builder
                // handed out earlier by getTweaksBuilder stays attached.
                if (this.tweaksBuilder_ == null) {
                    this.tweaks_ = null;
                } else {
                    this.tweaksBuilder_.clear();
                }
                this.bitField0_ &= -5;
                this.colorModelRep_ = 0;
                this.bitField0_ &= -9;
                if (this.hsbBuilder_ == null) {
                    this.hsb_ = null;
                } else {
                    this.hsbBuilder_.clear();
                }
                this.bitField0_ &= -17;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return ColorProtos.internal_static_com_zoho_shapes_Color_descriptor;
            }

            public Color getDefaultInstanceForType() {
                return Color.getDefaultInstance();
            }

            /**
             * Throws through newUninitializedMessageException when type was never set, since type
             * is Color's only required field.
             */
            public Color build() {
                Color result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            /**
             * Remaps builder bits to message bits: type 1→1, tweaks 4→2, colorModelRep 8→4, hsb
             * 16→8, while bit 2 only tracks rgb ownership; e.g. builder bits 1|4|16 = 21 become
             * message bits 1|2|8 = 11.
             */
            public Color buildPartial() {
                Color result = new Color(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    to_bitField0_ = 1;
                }
                // The raw value is copied even when unset, so the result keeps the builder's
                // default of 1; hasType on the result depends only on the bit.
                result.type_ = this.type_;
                // Freezes the list and gives up ownership, so the message and this builder can
                // share it; a later add on this builder copies first instead of changing the built
                // message.
                if ((this.bitField0_ & 2) != 0) {
                    this.rgb_.makeImmutable();
                    this.bitField0_ &= -3;
                }
                result.rgb_ = this.rgb_;
                if ((from_bitField0_ & 4) != 0) {
                    if (this.tweaksBuilder_ == null) {
                        result.tweaks_ = this.tweaks_;
                    } else {
                        // When a nested builder exists it holds the current value, so the message
                        // is built from it rather than from tweaks_, which is null in that mode.
                        result.tweaks_ = (ColorTweaks) this.tweaksBuilder_.build();
                    }
                    to_bitField0_ |= 2;
                }
                if ((from_bitField0_ & 8) != 0) {
                    to_bitField0_ |= 4;
                }
                result.colorModelRep_ = this.colorModelRep_;
                if ((from_bitField0_ & 16) != 0) {
                    if (this.hsbBuilder_ == null) {
                        result.hsb_ = this.hsb_;
                    } else {
                        result.hsb_ = (HSBModel) this.hsbBuilder_.build();
                    }
                    to_bitField0_ |= 8;
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            /**
             * A Color takes the typed path; any other Message is merged reflectively by the
             * superclass.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof Color) {
                    return mergeFrom((Color) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Scalar and enum fields that are set in other overwrite this builder's, rgb entries
             * are appended, and the nested messages are merged field by field.
             */
            public Builder mergeFrom(Color other) {
                if (other == Color.getDefaultInstance()) {
                    return this;
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                // Appends rather than replaces: with [1, 2] here and [3] in other the result is
                // [1, 2, 3], and an empty rgb in other changes nothing.
                if (!other.rgb_.isEmpty()) {
                    if (this.rgb_.isEmpty()) {
                        // Shares other's immutable list instead of copying it; bit 2 is cleared so
                        // that the next write copies it first through ensureRgbIsMutable.
                        this.rgb_ = other.rgb_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureRgbIsMutable();
                        this.rgb_.addAll(other.rgb_);
                    }
                    onChanged();
                }
                if (other.hasTweaks()) {
                    mergeTweaks(other.getTweaks());
                }
                if (other.hasColorModelRep()) {
                    setColorModelRep(other.getColorModelRep());
                }
                if (other.hasHsb()) {
                    mergeHsb(other.getHsb());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Only the required type is checked; nested tweaks and hsb are not consulted here.
             */
            public final boolean isInitialized() {
                if (hasType()) {
                    return true;
                }
                return false;
            }

            /**
             * Same recovery rule as HSBModel's builder: a partly parsed Color is merged before the
             * error is rethrown, so fields read up to the failure stay in this builder.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Color parsedMessage = null;
                Color parsedMessage2;
                try {
                    try {
                        parsedMessage2 = (Color) Color.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Color) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage2 != null) {
                    mergeFrom(parsedMessage2);
                }
                return this;
            }

            public boolean hasType() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * A raw number with no matching constant falls back to BG1, so this never returns
             * null.
             */
            public ColorReference getType() {
                ColorReference result = ColorReference.valueOf(this.type_);
                return result == null ? ColorReference.BG1 : result;
            }

            /**
             * Stores the constant's number and sets bit 1, which is what lets build succeed.
             */
            public Builder setType(ColorReference value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.type_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Resets the raw value to 1 and clears bit 1, so getType still returns BG1 but build
             * throws until type is set again.
             */
            public Builder clearType() {
                this.bitField0_ &= -2;
                this.type_ = 1;
                onChanged();
                return this;
            }

            /**
             * Copy-on-write: while bit 2 is clear the list may be shared with a message or be the
             * shared empty list, so it is copied once before the first change.
             */
            private void ensureRgbIsMutable() {
                if ((this.bitField0_ & 2) == 0) {
                    this.rgb_ = GeneratedMessageV3.mutableCopy(this.rgb_);
                    this.bitField0_ |= 2;
                }
            }

            /**
             * An owned list is wrapped unmodifiable so callers cannot bypass onChanged; a list
             * this builder does not own is returned as it is, since the builder never changes it.
             */
            public List<Integer> getRgbList() {
                return (this.bitField0_ & 2) != 0 ? Collections.unmodifiableList(this.rgb_) : this.rgb_;
            }

            public int getRgbCount() {
                return this.rgb_.size();
            }

            public int getRgb(int index) {
                return this.rgb_.getInt(index);
            }

            /**
             * Goes through ensureRgbIsMutable first so a list shared with a built message is never
             * written to.
             */
            public Builder setRgb(int index, int value) {
                ensureRgbIsMutable();
                this.rgb_.setInt(index, value);
                onChanged();
                return this;
            }

            public Builder addRgb(int value) {
                ensureRgbIsMutable();
                this.rgb_.addInt(value);
                onChanged();
                return this;
            }

            /**
             * Copies every element of values onto the end of the owned list, then calls onChanged
             * once.
             */
            public Builder addAllRgb(Iterable<? extends Integer> values) {
                ensureRgbIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.rgb_);
                onChanged();
                return this;
            }

            /**
             * Swaps back to the shared empty list and gives up ownership instead of clearing in
             * place, because the current list may be shared with a built message.
             */
            public Builder clearRgb() {
                this.rgb_ = GeneratedMessageV3.emptyIntList();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public boolean hasTweaks() {
                return (this.bitField0_ & 4) != 0;
            }

            /**
             * Three sources in order: the nested builder when it exists, otherwise tweaks_,
             * otherwise the default ColorTweaks instance, so the result is never null.
             */
            public ColorTweaks getTweaks() {
                if (this.tweaksBuilder_ == null) {
                    return this.tweaks_ == null ? ColorTweaks.getDefaultInstance() : this.tweaks_;
                } else {
                    return (ColorTweaks) this.tweaksBuilder_.getMessage();
                }
            }

            /**
             * Replaces any previous value whole; without a nested builder a null value throws
             * before the bit is set, and with one the value goes through setMessage.
             */
            public Builder setTweaks(ColorTweaks value) {
                if (this.tweaksBuilder_ != null) {
                    this.tweaksBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.tweaks_ = value;
                    onChanged();
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Builds the given builder immediately, so later edits to that builder do not reach
             * this one.
             */
            public Builder setTweaks(ColorTweaks.Builder builderForValue) {
                if (this.tweaksBuilder_ == null) {
                    this.tweaks_ = builderForValue.build();
                    onChanged();
                } else {
                    this.tweaksBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * When tweaks is unset, null or the default instance, value simply replaces it;
             * otherwise the two are merged, so fields set in value win and the rest of the
             * existing tweaks is kept.
             */
            public Builder mergeTweaks(ColorTweaks value) {
                if (this.tweaksBuilder_ == null) {
                    if ((this.bitField0_ & 4) == 0 || this.tweaks_ == null || this.tweaks_ == ColorTweaks.getDefaultInstance()) {
                        this.tweaks_ = value;
                    } else {
                        // Merge through a temporary builder; buildPartial is used so that missing
                        // required fields in ColorTweaks do not throw here.
                        this.tweaks_ = ColorTweaks.newBuilder(this.tweaks_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.tweaksBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Without a nested builder the value is dropped; with one it is cleared in place, and
             * either way bit 4 is cleared so hasTweaks turns false.
             */
            public Builder clearTweaks() {
                if (this.tweaksBuilder_ == null) {
                    this.tweaks_ = null;
                    onChanged();
                } else {
                    this.tweaksBuilder_.clear();
                }
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Marks tweaks as set even if the caller never edits it, and moves this builder into
             * nested-builder mode for tweaks for the rest of its life.
             */
            public ColorTweaks.Builder getTweaksBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return (ColorTweaks.Builder) getTweaksFieldBuilder().getBuilder();
            }

            /**
             * Returns a view without building a copy: the nested builder itself, or the stored
             * message or default instance.
             */
            public ColorTweaksOrBuilder getTweaksOrBuilder() {
                if (this.tweaksBuilder_ != null) {
                    return (ColorTweaksOrBuilder) this.tweaksBuilder_.getMessageOrBuilder();
                }
                return this.tweaks_ == null ? ColorTweaks.getDefaultInstance() : this.tweaks_;
            }

            /**
             * On first use hands the current value, default instance included, to a new
             * SingleFieldBuilderV3 and nulls tweaks_, so from then on the field builder is the
             * only owner.
             */
            private SingleFieldBuilderV3<ColorTweaks, ColorTweaks.Builder, ColorTweaksOrBuilder> getTweaksFieldBuilder() {
                if (this.tweaksBuilder_ == null) {
                    this.tweaksBuilder_ = new SingleFieldBuilderV3<>(getTweaks(), getParentForChildren(), isClean());
                    this.tweaks_ = null;
                }
                return this.tweaksBuilder_;
            }

            public boolean hasColorModelRep() {
                return (this.bitField0_ & 8) != 0;
            }

            /**
             * Unknown raw numbers fall back to DEFAULT_COLOR_MODEL, so this never returns null.
             */
            public ColorModelRepresentation getColorModelRep() {
                ColorModelRepresentation result = ColorModelRepresentation.valueOf(this.colorModelRep_);
                return result == null ? ColorModelRepresentation.DEFAULT_COLOR_MODEL : result;
            }

            /**
             * Stores the constant's number and sets bit 8, which buildPartial maps to message bit
             * 4.
             */
            public Builder setColorModelRep(ColorModelRepresentation value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8;
                this.colorModelRep_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Clears bit 8 with -9 (~8) and resets to 0, so getColorModelRep returns
             * DEFAULT_COLOR_MODEL and hasColorModelRep is false.
             */
            public Builder clearColorModelRep() {
                this.bitField0_ &= -9;
                this.colorModelRep_ = 0;
                onChanged();
                return this;
            }

            public boolean hasHsb() {
                return (this.bitField0_ & 16) != 0;
            }

            /**
             * Same lookup order as getTweaks: nested builder, then hsb_, then HSBModel's default
             * instance.
             */
            public HSBModel getHsb() {
                if (this.hsbBuilder_ == null) {
                    return this.hsb_ == null ? HSBModel.getDefaultInstance() : this.hsb_;
                } else {
                    return (HSBModel) this.hsbBuilder_.getMessage();
                }
            }

            /**
             * Same rules as setTweaks, on bit 16.
             */
            public Builder setHsb(HSBModel value) {
                if (this.hsbBuilder_ != null) {
                    this.hsbBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.hsb_ = value;
                    onChanged();
                }
                this.bitField0_ |= 16;
                return this;
            }

            public Builder setHsb(HSBModel.Builder builderForValue) {
                if (this.hsbBuilder_ == null) {
                    this.hsb_ = builderForValue.build();
                    onChanged();
                } else {
                    this.hsbBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Same rule as mergeTweaks: replaces an unset or default hsb, otherwise the incoming
             * hue, saturation and brightness that are set overwrite the existing ones and the
             * others are kept.
             */
            public Builder mergeHsb(HSBModel value) {
                if (this.hsbBuilder_ == null) {
                    if ((this.bitField0_ & 16) == 0 || this.hsb_ == null || this.hsb_ == HSBModel.getDefaultInstance()) {
                        this.hsb_ = value;
                    } else {
                        this.hsb_ = HSBModel.newBuilder(this.hsb_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.hsbBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Same rules as clearTweaks; -17 is the mask ~16.
             */
            public Builder clearHsb() {
                if (this.hsbBuilder_ == null) {
                    this.hsb_ = null;
                    onChanged();
                } else {
                    this.hsbBuilder_.clear();
                }
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * Sets bit 16 and switches hsb into nested-builder mode for good, so edits on the
             * returned builder show up in the next build.
             */
            public HSBModel.Builder getHsbBuilder() {
                this.bitField0_ |= 16;
                onChanged();
                return (HSBModel.Builder) getHsbFieldBuilder().getBuilder();
            }

            public HSBModelOrBuilder getHsbOrBuilder() {
                if (this.hsbBuilder_ != null) {
                    return (HSBModelOrBuilder) this.hsbBuilder_.getMessageOrBuilder();
                }
                return this.hsb_ == null ? HSBModel.getDefaultInstance() : this.hsb_;
            }

            /**
             * Moves the current hsb value into a new SingleFieldBuilderV3 and nulls hsb_, so later
             * reads go through the field builder.
             */
            private SingleFieldBuilderV3<HSBModel, HSBModel.Builder, HSBModelOrBuilder> getHsbFieldBuilder() {
                if (this.hsbBuilder_ == null) {
                    this.hsbBuilder_ = new SingleFieldBuilderV3<>(getHsb(), getParentForChildren(), isClean());
                    this.hsb_ = null;
                }
                return this.hsbBuilder_;
            }
        }

        /**
         * Enum for field 4; numbers 0, 1 and 2 match the ordinals, which getValueDescriptor relies
         * on because it indexes the descriptor's values by ordinal.
         */
        public enum ColorModelRepresentation implements ProtocolMessageEnum {
            DEFAULT_COLOR_MODEL(0),
            RGB(1),
            HSB(2);
            
            public static final int DEFAULT_COLOR_MODEL_VALUE = 0;
            public static final int HSB_VALUE = 2;
            public static final int RGB_VALUE = 1;
            /**
             * Cached copy of values() so valueOf(EnumValueDescriptor) can index it without
             * allocating a new array each time.
             */
            private static final ColorModelRepresentation[] VALUES = values();
            /**
             * Lookup object the library uses to turn raw numbers into constants; it delegates to
             * forNumber, so unknown numbers map to null.
             */
            private static final EnumLiteMap<ColorModelRepresentation> internalValueMap = new EnumLiteMap<ColorModelRepresentation>() {
                public ColorModelRepresentation findValueByNumber(int number) {
                    return ColorModelRepresentation.forNumber(number);
                }
            };
            private final int value;

            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static ColorModelRepresentation valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null for any number outside 0 to 2; Color's getters replace that null with
             * DEFAULT_COLOR_MODEL, and the parser keeps such numbers as unknown fields.
             */
            public static ColorModelRepresentation forNumber(int value) {
                switch (value) {
                    case 0:
                        return DEFAULT_COLOR_MODEL;
                    case 1:
                        return RGB;
                    case 2:
                        return HSB;
                    default:
                        return null;
                }
            }

            public static EnumLiteMap<ColorModelRepresentation> internalGetValueMap() {
                return internalValueMap;
            }

            public final EnumValueDescriptor getValueDescriptor() {
                return (EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }

            public final EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * Index 1 because this enum is the second enum type declared inside Color's
             * descriptor; ColorReference is at index 0.
             */
            public static final EnumDescriptor getDescriptor() {
                return (EnumDescriptor) Color.getDescriptor().getEnumTypes().get(1);
            }

            /**
             * A descriptor from another enum type throws IllegalArgumentException; otherwise the
             * descriptor's index selects the constant.
             */
            public static ColorModelRepresentation valueOf(EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private ColorModelRepresentation(int value) {
                this.value = value;
            }
        }

        /**
         * Enum for field 1; each constant's number equals its ordinal, 0 through 15, so
         * ordinal-based descriptor lookups line up with the numbers.
         */
        public enum ColorReference implements ProtocolMessageEnum {
            HOLDER(0),
            BG1(1),
            TX1(2),
            BG2(3),
            TX2(4),
            A1(5),
            A2(6),
            A3(7),
            A4(8),
            A5(9),
            A6(10),
            HLINK(11),
            FOLLOWHLINK(12),
            CUSTOM(13),
            LT1(14),
            DK1(15);
            
            public static final int A1_VALUE = 5;
            public static final int A2_VALUE = 6;
            public static final int A3_VALUE = 7;
            public static final int A4_VALUE = 8;
            public static final int A5_VALUE = 9;
            public static final int A6_VALUE = 10;
            public static final int BG1_VALUE = 1;
            public static final int BG2_VALUE = 3;
            public static final int CUSTOM_VALUE = 13;
            public static final int DK1_VALUE = 15;
            public static final int FOLLOWHLINK_VALUE = 12;
            public static final int HLINK_VALUE = 11;
            public static final int HOLDER_VALUE = 0;
            public static final int LT1_VALUE = 14;
            public static final int TX1_VALUE = 2;
            public static final int TX2_VALUE = 4;
            /**
             * Cached copy of values(), indexed by valueOf(EnumValueDescriptor).
             */
            private static final ColorReference[] VALUES = values();
            private static final EnumLiteMap<ColorReference> internalValueMap = new EnumLiteMap<ColorReference>() {
                public ColorReference findValueByNumber(int number) {
                    return ColorReference.forNumber(number);
                }
            };
            private final int value;

            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static ColorReference valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null for any number outside 0 to 15; the parser then keeps the number as an
             * unknown field and the getters fall back to BG1.
             */
            public static ColorReference forNumber(int value) {
                switch (value) {
                    case 0:
                        return HOLDER;
                    case 1:
                        return BG1;
                    case 2:
                        return TX1;
                    case 3:
                        return BG2;
                    case 4:
                        return TX2;
                    case 5:
                        return A1;
                    case 6:
                        return A2;
                    case 7:
                        return A3;
                    case 8:
                        return A4;
                    case 9:
                        return A5;
                    case 10:
                        return A6;
                    case 11:
                        return HLINK;
                    case 12:
                        return FOLLOWHLINK;
                    case 13:
                        return CUSTOM;
                    case 14:
                        return LT1;
                    case 15:
                        return DK1;
                    default:
                        return null;
                }
            }

            public static EnumLiteMap<ColorReference> internalGetValueMap() {
                return internalValueMap;
            }

            public final EnumValueDescriptor getValueDescriptor() {
                return (EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }

            public final EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * Index 0: the first enum type declared inside Color's descriptor.
             */
            public static final EnumDescriptor getDescriptor() {
                return (EnumDescriptor) Color.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Rejects descriptors of other enum types with IllegalArgumentException; for this type
             * the descriptor's index picks the constant.
             */
            public static ColorReference valueOf(EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private ColorReference(int value) {
                this.value = value;
            }
        }

        public static Color getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptor getDescriptor() {
            return ColorProtos.internal_static_com_zoho_shapes_Color_descriptor;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return ColorProtos.internal_static_com_zoho_shapes_Color_fieldAccessorTable.ensureFieldAccessorsInitialized(Color.class, Builder.class);
        }

        public boolean hasType() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Same fallback as the builder: an unrecognized raw number reads as BG1.
         */
        public ColorReference getType() {
            ColorReference result = ColorReference.valueOf(this.type_);
            return result == null ? ColorReference.BG1 : result;
        }

        /**
         * Returned directly without wrapping, since the list was made immutable when the message
         * was parsed or built.
         */
        public List<Integer> getRgbList() {
            return this.rgb_;
        }

        public int getRgbCount() {
            return this.rgb_.size();
        }

        public int getRgb(int index) {
            return this.rgb_.getInt(index);
        }

        public boolean hasTweaks() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Never null: an unset tweaks reads as ColorTweaks' default instance, so use hasTweaks to
         * tell the two apart.
         */
        public ColorTweaks getTweaks() {
            return this.tweaks_ == null ? ColorTweaks.getDefaultInstance() : this.tweaks_;
        }

        public ColorTweaksOrBuilder getTweaksOrBuilder() {
            return this.tweaks_ == null ? ColorTweaks.getDefaultInstance() : this.tweaks_;
        }

        public boolean hasColorModelRep() {
            return (this.bitField0_ & 4) != 0;
        }

        public ColorModelRepresentation getColorModelRep() {
            ColorModelRepresentation result = ColorModelRepresentation.valueOf(this.colorModelRep_);
            return result == null ? ColorModelRepresentation.DEFAULT_COLOR_MODEL : result;
        }

        public boolean hasHsb() {
            return (this.bitField0_ & 8) != 0;
        }

        public HSBModel getHsb() {
            return this.hsb_ == null ? HSBModel.getDefaultInstance() : this.hsb_;
        }

        public HSBModelOrBuilder getHsbOrBuilder() {
            return this.hsb_ == null ? HSBModel.getDefaultInstance() : this.hsb_;
        }

        /**
         * Memoizes the check in memoizedIsInitialized; the answer depends only on hasType, so a
         * parsed message without field 1 stores 0 and keeps returning false.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            if (hasType()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }

        /**
         * Writes fields in number order, then unknown fields; rgb entries go out unpacked, one tag
         * 16 per entry, even though the parser also accepts the packed form.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            int i;
            // Only a set type is written; the default raw value 1 held by an unset type is never
            // sent.
            if ((this.bitField0_ & 1) != 0) {
                output.writeEnum(1, this.type_);
            }
            int i2 = 0;
            // Entries are written through writeEnum, so each value is a varint; a negative entry
            // takes 10 bytes on the wire.
            while (i2 < this.rgb_.size()) {
                i = i2 + 1;
                output.writeEnum(2, this.rgb_.getInt(i2));
                i2 = i;
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeMessage(3, getTweaks());
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeEnum(4, this.colorModelRep_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeMessage(5, getHsb());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Must count exactly what writeTo writes; the result is cached in memoizedSize with -1
         * meaning not yet computed, so it is safe to keep only because the message never changes.
         */
        public int getSerializedSize() {
            int dataSize;
            int i;
            int i2 = this.memoizedSize;
            if (i2 != -1) {
                return i2;
            }
            i2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                // An enum field costs one tag byte plus its varint, e.g. type BG1 (1) under field
                // 1 takes 2 bytes.
                i2 = 0 + CodedOutputStream.computeEnumSize(1, this.type_);
            }
            dataSize = 0;
            for (i = 0; i < this.rgb_.size(); i++) {
                dataSize = z_2.a(this.rgb_, i, dataSize);
            }
            // one tag byte per unpacked rgb entry
            i2 = (i2 + dataSize) + getRgbList().size();
            // A nested message is counted as tag, length prefix and its own serialized size.
            if ((this.bitField0_ & 2) != 0) {
                i2 += CodedOutputStream.computeMessageSize(3, getTweaks());
            }
            if ((this.bitField0_ & 4) != 0) {
                i2 += CodedOutputStream.computeEnumSize(4, this.colorModelRep_);
            }
            if ((this.bitField0_ & 8) != 0) {
                i2 += CodedOutputStream.computeMessageSize(5, getHsb());
            }
            i2 += this.unknownFields.getSerializedSize();
            this.memoizedSize = i2;
            return i2;
        }

        /**
         * Enums are compared by raw number and rgb by list contents, so two empty rgb lists match;
         * other message types are left to the superclass.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Color)) {
                return super.equals(obj);
            }
            Color other = (Color) obj;
            if (hasType() != other.hasType()) {
                return false;
            }
            // Raw numbers are compared, not constants, so two numbers that both read as BG1
            // through the fallback still count as different.
            if (hasType() && this.type_ != other.type_) {
                return false;
            }
            if (!getRgbList().equals(other.getRgbList())) {
                return false;
            }
            if (hasTweaks() != other.hasTweaks()) {
                return false;
            }
            if (hasTweaks() && !getTweaks().equals(other.getTweaks())) {
                return false;
            }
            if (hasColorModelRep() != other.hasColorModelRep()) {
                return false;
            }
            if (hasColorModelRep() && this.colorModelRep_ != other.colorModelRep_) {
                return false;
            }
            if (hasHsb() != other.hasHsb()) {
                return false;
            }
            // Unknown fields take part, so messages that differ only in fields this code does not
            // know are unequal.
            if ((hasHsb() && !getHsb().equals(other.getHsb())) || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        /**
         * Uses the same start value and combining steps as HSBModel.hashCode; rgb is mixed in only
         * when non-empty, matching equals, which treats all empty lists alike.
         */
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = getDescriptor().hashCode() + 779;
            if (hasType()) {
                hash = HashCombiner.combine(hash, 37, 1, 53) + this.type_;
            }
            if (getRgbCount() > 0) {
                hash = HashCombiner.combine(hash, 37, 2, 53) + getRgbList().hashCode();
            }
            if (hasTweaks()) {
                hash = HashCombiner.combine(hash, 37, 3, 53) + getTweaks().hashCode();
            }
            if (hasColorModelRep()) {
                hash = HashCombiner.combine(hash, 37, 4, 53) + this.colorModelRep_;
            }
            if (hasHsb()) {
                hash = HashCombiner.combine(hash, 37, 5, 53) + getHsb().hashCode();
            }
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        /**
         * Each parseFrom overload delegates to PARSER, which throws InvalidProtocolBufferException
         * when the bytes are malformed or the required type is missing.
         */
        public static Color parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Color) PARSER.parseFrom(data);
        }

        public static Color parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Color) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Color parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Color) PARSER.parseFrom(data);
        }

        public static Color parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Color) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Color parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Color) PARSER.parseFrom(data);
        }

        public static Color parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Color) PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream forms go through parseWithIOException so that read errors surface as IOException
         * instead of being wrapped.
         */
        public static Color parseFrom(InputStream input) throws IOException {
            return (Color) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Color parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Color) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Color parseFrom(CodedInputStream input) throws IOException {
            return (Color) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Color parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Color) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, for streams holding
         * several Colors one after another.
         */
        public static Color parseDelimitedFrom(InputStream input) throws IOException {
            return (Color) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Color parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Color) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * toBuilder on DEFAULT_INSTANCE takes the identity shortcut and returns an empty builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies only what the prototype has set; rgb is shared rather than copied until the
         * builder first changes it.
         */
        public static Builder newBuilder(Color prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Non-default instances are copied through Builder.mergeFrom, which shares the immutable
         * rgb list.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Fields and presence bits are filled in by Builder.buildPartial right after this
         * constructor returns.
         */
        private Color(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Defaults: type 1, empty shared rgb list, colorModelRep 0 and no presence bits, so the
         * default instance reads as BG1 but isInitialized is false.
         */
        private Color() {
            this.memoizedIsInitialized = (byte) -1;
            this.type_ = 1;
            this.rgb_ = emptyIntList();
            this.colorModelRep_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until end of input or an end-group tag; a field that appears again replaces
         * scalars, appends to rgb and merges nested messages, the usual protobuf rule for repeated
         * occurrences.
         */
        private Color(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Local flag, separate from the message bits: bit 2 records whether rgb has been
            // swapped for a fresh mutable list during this parse, so it is frozen exactly once at
            // the end.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readEnum;
                        int rawValue;
                        int tag = input.readTag();
                        HSBModel.Builder hsbSubBuilder;
                        ColorTweaks.Builder tweaksSubBuilder;
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 = field 1 as a varint; a number with no ColorReference
                            // constant is kept as an unknown varint under field 1, so it survives
                            // writeTo while hasType stays false.
                            case 8:
                                readEnum = input.readEnum();
                                if (ColorReference.valueOf(readEnum) != null) {
                                    this.bitField0_ |= 1;
                                    this.type_ = readEnum;
                                    break;
                                } else {
                                    unknownFields.mergeVarintField(1, readEnum);
                                    break;
                                }
                            // Tag 16 = field 2 unpacked, one value per tag; the first value
                            // replaces the shared empty list with a fresh mutable one.
                            case 16:
                                if ((mutable_bitField0_ & 2) == 0) {
                                    this.rgb_ = GeneratedMessageV3.newIntList();
                                    mutable_bitField0_ |= 2;
                                }
                                this.rgb_.addInt(input.readInt32());
                                break;
                            // Tag 18 = field 2 packed: a varint byte length followed by values
                            // back to back; pushLimit stops readInt32 at the end of that run and
                            // popLimit restores the outer limit.
                            case 18:
                                readEnum = input.readRawVarint32();
                                rawValue = input.pushLimit(readEnum);
                                // A fresh list is created only if the run holds data, so a
                                // zero-length packed run leaves the shared empty list in place.
                                if ((mutable_bitField0_ & 2) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.rgb_ = GeneratedMessageV3.newIntList();
                                    mutable_bitField0_ |= 2;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    this.rgb_.addInt(input.readInt32());
                                }
                                input.popLimit(rawValue);
                                break;
                            // Tag 26 = field 3 length-delimited; when tweaks was already read, the
                            // new copy is merged onto the old one, so fields from both occurrences
                            // survive.
                            case 26:
                                tweaksSubBuilder = null;
                                if ((this.bitField0_ & 2) != 0) {
                                    tweaksSubBuilder = this.tweaks_.toBuilder();
                                }
                                this.tweaks_ = (ColorTweaks) input.readMessage(ColorTweaks.parser(), extensionRegistry);
                                if (tweaksSubBuilder != null) {
                                    tweaksSubBuilder.mergeFrom(this.tweaks_);
                                    this.tweaks_ = tweaksSubBuilder.buildPartial();
                                }
                                this.bitField0_ |= 2;
                                break;
                            // Tag 32 = field 4 as a varint; numbers outside 0 to 2 go to unknown
                            // fields under field 4 instead of being stored.
                            case 32:
                                readEnum = input.readEnum();
                                if (ColorModelRepresentation.valueOf(readEnum) != null) {
                                    this.bitField0_ |= 4;
                                    this.colorModelRep_ = readEnum;
                                    break;
                                } else {
                                    unknownFields.mergeVarintField(4, readEnum);
                                    break;
                                }
                            // Tag 42 = field 5 length-delimited; a repeated hsb is merged onto the
                            // earlier one, so later floats overwrite and missing ones are kept.
                            case 42:
                                hsbSubBuilder = null;
                                if ((this.bitField0_ & 8) != 0) {
                                    hsbSubBuilder = this.hsb_.toBuilder();
                                }
                                this.hsb_ = (HSBModel) input.readMessage(HSBModel.PARSER, extensionRegistry);
                                if (hsbSubBuilder != null) {
                                    hsbSubBuilder.mergeFrom(this.hsb_);
                                    this.hsb_ = hsbSubBuilder.buildPartial();
                                }
                                this.bitField0_ |= 8;
                                break;
                            // Other tags are kept in unknownFields and written back by writeTo;
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message.
                            default:
                                if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    break;
                                } else {
                                    done = true;
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly filled message so a builder's mergeFrom can keep
                        // the fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField0_ & 2) != 0) {
                        this.rgb_.makeImmutable();
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // The normal path freezes rgb as well, which lets getRgbList return it unwrapped and
            // lets builders share it.
            if ((mutable_bitField0_ & 2) != 0) {
                this.rgb_.makeImmutable();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        /**
         * Gives the reflective base class a new empty Color with the same defaults as
         * DEFAULT_INSTANCE.
         */
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Color();
        }

        public static Parser<Color> parser() {
            return PARSER;
        }

        public Color getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<Color> getParserForType() {
            return PARSER;
        }
    }

    /**
     * Implemented by both Color and Color.Builder, so code that only reads fields can take either
     * without building a message.
     */
    public interface ColorOrBuilder extends MessageOrBuilder {
        Color.ColorModelRepresentation getColorModelRep();

        Color.HSBModel getHsb();

        Color.HSBModelOrBuilder getHsbOrBuilder();

        int getRgb(int i);

        int getRgbCount();

        List<Integer> getRgbList();

        ColorTweaks getTweaks();

        ColorTweaksOrBuilder getTweaksOrBuilder();

        Color.ColorReference getType();

        boolean hasColorModelRep();

        boolean hasHsb();

        boolean hasTweaks();

        boolean hasType();
    }

    /**
     * The body is empty, so calling it adds nothing to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Forwards to the Lite overload, which adds nothing.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Returns the same descriptor as HSBModel.getDescriptor.
     */
    public static Descriptor getHsbDescriptor() {
        return internal_static_com_zoho_shapes_Color_HSBModel_descriptor;
    }

    public static FieldAccessorTable getHsbFieldAccessorTable() {
        return internal_static_com_zoho_shapes_Color_HSBModel_fieldAccessorTable;
    }

    /**
     * Returns the same descriptor as Color.getDescriptor.
     */
    public static Descriptor getColorDescriptor() {
        return internal_static_com_zoho_shapes_Color_descriptor;
    }

    public static FieldAccessorTable getColorFieldAccessorTable() {
        return internal_static_com_zoho_shapes_Color_fieldAccessorTable;
    }

    /**
     * The file descriptor built at class load; Color's descriptor is its first message type.
     */
    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Private so the holder class cannot be instantiated; all of its members are static or nested
     * types.
     */
    private ColorProtos() {
    }

    static {
        // Runs after the field initializers above, so Color's descriptor already exists; HSBModel
        // is its first nested type.
        internal_static_com_zoho_shapes_Color_HSBModel_descriptor = (Descriptor) internal_static_com_zoho_shapes_Color_descriptor.getNestedTypes().get(0);
        // Each accessor table pairs a descriptor with one name string per field, in field order;
        // ensureFieldAccessorsInitialized later binds these to the message and builder classes.
        internal_static_com_zoho_shapes_Color_HSBModel_fieldAccessorTable = new FieldAccessorTable(internal_static_com_zoho_shapes_Color_HSBModel_descriptor, new String[]{"", "Saturation", "Brightness"});
        internal_static_com_zoho_shapes_Color_fieldAccessorTable = new FieldAccessorTable(internal_static_com_zoho_shapes_Color_descriptor, new String[]{"Type", "Rgb", "Tweaks", "ColorModelRep", ""});
        // Forces ColorTweaksProtos to finish its own static setup, so the ColorTweaks type
        // referenced by field 3 is ready before Color is used.
        ColorTweaksProtos.getDescriptor();
    }
}
