/*
 * Defines the picture-adjustment messages for shapes: PictureProperties holds luminance, color
 * mode, color change, preset, alpha, rotation, horizontal and vertical flips, an HSL tweak,
 * highlight, shadow and exposure, with nested Luminance, ColorMode and ColorChange messages. Each
 * message reads itself from a CodedInputStream in a private constructor and records which optional
 * fields arrived in a bitField0_ mask. It writes, sizes, compares and hashes only the fields whose
 * bits are set. Values are changed only through each type's Builder, which keeps its own mask and
 * can move nested values into lazily created field builders. The outer class's static block must
 * run after the file descriptor exists, because it looks up every message descriptor by index.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.ProtoExtensionsProtos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static holder for the descriptor and the message types, never instantiated. Its static state is
 * filled in textual order: the descriptor field initializer runs first, then the static block at
 * the bottom, which reads that descriptor.
 */
public final class PicturePropertiesProtos {
    /**
     * Descriptor and reflection table for each message type. They are final but assigned only in
     * the closing static block, so nothing that reaches them through getDescriptor or
     * internalGetFieldAccessorTable may run before that block has finished.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_PictureProperties_ColorChange_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_PictureProperties_ColorChange_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_PictureProperties_ColorMode_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_PictureProperties_ColorMode_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_PictureProperties_Luminance_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_PictureProperties_Luminance_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_PictureProperties_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_PictureProperties_fieldAccessorTable;
    /**
     * Built from the serialized descriptor argument plus the descriptors of the imported color,
     * preset, HSL and extension types, so those classes are loaded first. Because this initializer
     * precedes the static block textually, that block can read it through getDescriptor().
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[]{ColorProtos.getDescriptor(), PresetPropsProtos.getDescriptor(), HSLTweakProtos.getDescriptor(), ProtoExtensionsProtos.descriptor});

    /**
     * Private so the class serves only as a namespace for static members and nested types.
     */
    private PicturePropertiesProtos() {
    }

    /**
     * Root from which the static block takes the message descriptors; the per-message
     * getDescriptor methods return the values derived from it.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Immutable message with twelve optional fields. Field numbers run 1 to 11 plus 14 for
     * exposure, and presence bits run from 1 for luminance to 2048 for exposure, so exposure takes
     * the twelfth bit even though its field number is 14. Instances come from parsing, from a
     * Builder or from the shared default instance.
     */
    public static final class PictureProperties extends GeneratedMessageV3 implements PicturePropertiesOrBuilder {
        /**
         * Shared empty instance. Getters for unset sub-messages return defaults like this instead
         * of null, and toBuilder and the Builder's mergeFrom compare against it by identity to
         * skip needless work.
         */
        private static final PictureProperties DEFAULT_INSTANCE;
        /**
         * Every parseFrom overload, and every embedding message that reads a PictureProperties
         * field, goes through this parser. Its parsePartialFrom only runs the stream constructor
         * and does not check isInitialized itself.
         */
        private static final Parser<PictureProperties> PARSER = new com.google.protobuf.b_2<PictureProperties>(0) {
            @Override
            public PictureProperties parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PictureProperties(input, extensionRegistry);
            }
        };
        /**
         * Wire field numbers. They are not contiguous: exposure uses 14 and nothing here uses 12
         * or 13. The tag constants in the parsing constructor and the numbers passed in writeTo
         * and getSerializedSize must match these values.
         */
        public static final int ALPHA_FIELD_NUMBER = 5;
        public static final int COLORCHANGE_FIELD_NUMBER = 3;
        public static final int COLORMODE_FIELD_NUMBER = 2;
        public static final int EXPOSURE_FIELD_NUMBER = 14;
        public static final int FLIPH_FIELD_NUMBER = 7;
        public static final int FLIPV_FIELD_NUMBER = 8;
        public static final int HIGHLIGHT_FIELD_NUMBER = 10;
        public static final int HSL_FIELD_NUMBER = 9;
        public static final int LUMINANCE_FIELD_NUMBER = 1;
        public static final int PRESET_FIELD_NUMBER = 4;
        public static final int ROTATE_FIELD_NUMBER = 6;
        public static final int SHADOW_FIELD_NUMBER = 11;
        private static final long serialVersionUID = 0;
        /**
         * Scalar values keep their zero value while unset; only bitField0_ says whether a value
         * was actually given.
         */
        private float alpha_;
        /**
         * Presence mask: 1 luminance, 2 colorMode, 4 colorChange, 8 preset, 16 alpha, 32 rotate,
         * 64 fliph, 128 flipv, 256 hsl, 512 highlight, 1024 shadow, 2048 exposure. Each has-method
         * tests one bit, so a field explicitly set to 0 or false still counts as present and is
         * serialized.
         */
        private int bitField0_;
        private ColorChange colorChange_;
        private ColorMode colorMode_;
        private float exposure_;
        private boolean fliph_;
        private boolean flipv_;
        private float highlight_;
        private HSLTweakProtos.HSLTweak hsl_;
        private Luminance luminance_;
        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized;
        /**
         * Raw enum number as read or set, kept as an int so a number that PresetProps does not
         * define survives a round trip; getPreset maps it to a constant on each call.
         */
        private int preset_;
        private int rotate_;
        private float shadow_;

        static {
            DEFAULT_INSTANCE = new PictureProperties();
        }

        /**
         * Reads tags until tag 0 (end of input), or until parseUnknownField returns false on an
         * end-group tag. A tag is the field number times 8 plus the wire type: 10 is field 1
         * length-delimited, 32 is field 4 varint, 45 is 5*8+5 for the alpha float, and 117 is
         * 14*8+5 for exposure.
         */
        private PictureProperties(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            HSLTweakProtos.HSLTweak.Builder subBuilder;
            ColorChange.Builder subBuilder2;
            ColorMode.Builder subBuilder3;
            Luminance.Builder subBuilder4;
            // The getClass call throws NullPointerException for a null registry before any input
            // is consumed.
            extensionRegistry.getClass();
            // Collects every tag that no branch below claims, so writeTo writes such fields back
            // out and equals and hashCode take them into account.
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // If field 1 occurs more than once, the new occurrence is merged
                                // into the earlier value through a builder rather than replacing
                                // it, as protobuf requires for embedded messages. Fields 2, 3 and
                                // 9 below repeat this pattern.
                                if ((this.bitField0_ & 1) != 0) {
                                    subBuilder4 = this.luminance_.toBuilder();
                                } else {
                                    subBuilder4 = null;
                                }
                                // readMessage reads the length prefix and parses exactly that many
                                // bytes with the nested parser.
                                this.luminance_ = input.readMessage(Luminance.parser(), extensionRegistry);
                                if (subBuilder4 != null) {
                                    subBuilder4.mergeFrom(this.luminance_);
                                    this.luminance_ = subBuilder4.buildPartial();
                                }
                                this.bitField0_ |= 1;
                            } else if (tag == 18) {
                                if ((this.bitField0_ & 2) != 0) {
                                    subBuilder3 = this.colorMode_.toBuilder();
                                } else {
                                    subBuilder3 = null;
                                }
                                this.colorMode_ = input.readMessage(ColorMode.parser(), extensionRegistry);
                                if (subBuilder3 != null) {
                                    subBuilder3.mergeFrom(this.colorMode_);
                                    this.colorMode_ = subBuilder3.buildPartial();
                                }
                                this.bitField0_ |= 2;
                            } else if (tag == 26) {
                                if ((this.bitField0_ & 4) != 0) {
                                    subBuilder2 = this.colorChange_.toBuilder();
                                } else {
                                    subBuilder2 = null;
                                }
                                this.colorChange_ = input.readMessage(ColorChange.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.colorChange_);
                                    this.colorChange_ = subBuilder2.buildPartial();
                                }
                                this.bitField0_ |= 4;
                            } else if (tag == 32) {
                                // The number is stored without checking it against PresetProps, so
                                // unknown enum numbers are kept rather than dropped.
                                int rawValue = input.readEnum();
                                this.bitField0_ |= 8;
                                this.preset_ = rawValue;
                            } else if (tag == 45) {
                                this.bitField0_ |= 16;
                                this.alpha_ = input.readFloat();
                            } else if (tag == 48) {
                                this.bitField0_ |= 32;
                                this.rotate_ = input.readInt32();
                            } else if (tag == 56) {
                                this.bitField0_ |= 64;
                                this.fliph_ = input.readBool();
                            } else if (tag == 64) {
                                this.bitField0_ |= 128;
                                this.flipv_ = input.readBool();
                            } else if (tag == 74) {
                                if ((this.bitField0_ & 256) != 0) {
                                    subBuilder = this.hsl_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                this.hsl_ = input.readMessage(HSLTweakProtos.HSLTweak.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.hsl_);
                                    this.hsl_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 256;
                            } else if (tag == 85) {
                                this.bitField0_ |= 512;
                                this.highlight_ = input.readFloat();
                            } else if (tag == 93) {
                                this.bitField0_ |= 1024;
                                this.shadow_ = input.readFloat();
                            } else if (tag == 117) {
                                this.bitField0_ |= 2048;
                                this.exposure_ = input.readFloat();
                            } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            // Tag 0 means the input ended cleanly at a field boundary.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message so Builder.mergeFrom can still merge
                        // what was read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Other I/O errors are wrapped so this constructor only ever throws
                        // InvalidProtocolBufferException, again carrying the partial message.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2);
                        invalidProtocolBufferException.setUnfinishedMessage(this);
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable th) {
                    // Runs on every failure path, so the partial message attached to the exception
                    // has its unknown fields set and is frozen just like a completed one.
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Normal completion freezes the collected unknown fields; this must happen after the
            // loop, since the builder is still filling while tags are read.
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        /**
         * Parses through parseWithIOException, so stream failures surface as IOException to the
         * caller rather than as InvalidProtocolBufferException.
         */
        public static PictureProperties parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PictureProperties parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Used by Builder.buildPartial, which copies the field values and the presence mask into
         * the instance after this returns.
         */
        private PictureProperties(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Backs DEFAULT_INSTANCE, the parsing constructor and newInstance; every field starts at
         * its zero value with no presence bit set.
         */
        private PictureProperties() {
            this.memoizedIsInitialized = -1;
            this.preset_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            // Returns the set frozen at the end of parsing, or the one carried over from the
            // builder.
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_descriptor;
        }

        /**
         * Binds the reflection table to this class and its Builder the first time it is used, so
         * reflective reads and writes by field descriptor resolve to the accessors here.
         */
        @Override // com.google.protobuf.GeneratedMessageV3
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_fieldAccessorTable;
            table.ensureFieldAccessorsInitialized(PictureProperties.class, Builder.class);
            return table;
        }

        /**
         * Nested message with two optional floats, brightness (field 1, bit 1) and contrast (field
         * 2, bit 2). It contains no sub-messages, so its isInitialized always ends up true.
         */
        public static final class Luminance extends GeneratedMessageV3 implements LuminanceOrBuilder {
            private static final Luminance DEFAULT_INSTANCE;
            /**
             * Shared by Luminance.parseFrom and by PictureProperties parsing, which reads field 1
             * through Luminance.parser().
             */
            private static final Parser<Luminance> PARSER = new com.google.protobuf.b_2<Luminance>(0) {
                @Override
                public Luminance parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Luminance(input, extensionRegistry);
                }
            };
            public static final int BRIGHTNESS_FIELD_NUMBER = 1;
            public static final int CONTRAST_FIELD_NUMBER = 2;
            private static final long serialVersionUID = 0;
            private int bitField0_;
            private float brightness_;
            private float contrast_;
            private byte memoizedIsInitialized;

            static {
                DEFAULT_INSTANCE = new Luminance();
            }

            /**
             * Tags 13 and 21 are fields 1 and 2 with wire type 5, a fixed 32-bit float: 1*8+5 and
             * 2*8+5. Any other tag becomes an unknown field, and repeats of a known tag overwrite,
             * so the last value wins.
             */
            private Luminance(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                // Rejects a null registry with NullPointerException before reading.
                extensionRegistry.getClass();
                UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 13) {
                                    this.bitField0_ |= 1;
                                    this.brightness_ = input.readFloat();
                                } else if (tag == 21) {
                                    this.bitField0_ |= 2;
                                    this.contrast_ = input.readFloat();
                                } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Hands the partly read Luminance to the caller through the exception.
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2);
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw invalidProtocolBufferException;
                        }
                    } catch (Throwable th) {
                        // Freezes unknown fields even on failure so the partial message is
                        // complete in form.
                        this.unknownFields = unknownFields2.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields2.build();
                makeExtensionsImmutable();
            }

            public static Luminance parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Luminance parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Called from Builder.buildPartial, which then fills the values and bitField0_.
             */
            private Luminance(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
            }

            /**
             * Creates an empty Luminance with no bits set, used for the default instance and
             * parsing.
             */
            private Luminance() {
                this.memoizedIsInitialized = -1;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_Luminance_descriptor;
            }

            @Override // com.google.protobuf.GeneratedMessageV3
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_Luminance_fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(Luminance.class, Builder.class);
                return table;
            }

            /**
             * Mutable counterpart of Luminance using the same bit values, 1 for brightness and 2
             * for contrast. Values are copied into a message only at buildPartial.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LuminanceOrBuilder {
                private int bitField0_;
                private float brightness_;
                private float contrast_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_Luminance_descriptor;
                }

                @Override // com.google.protobuf.GeneratedMessageV3.Builder
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_Luminance_fieldAccessorTable;
                    table.ensureFieldAccessorsInitialized(Luminance.class, Builder.class);
                    return table;
                }

                /**
                 * Plain builder with no parent; used by toBuilder and newBuilder.
                 */
                private Builder() {
                    maybeForceBuilderInitialization();
                }

                /**
                 * Builder tied to a parent builder, so onChanged calls can tell that parent its
                 * nested value changed.
                 */
                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    // No message fields, so there are no field builders to create.
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    }
                }

                /**
                 * Resets both values to 0 and drops their bits with complement masks: -2 is ~1 for
                 * brightness and -3 is ~2 for contrast.
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    this.brightness_ = 0.0f;
                    this.bitField0_ &= -2;
                    this.contrast_ = 0.0f;
                    this.bitField0_ &= -3;
                    return this;
                }

                @Override // com.google.protobuf.GeneratedMessageV3.Builder
                public Descriptors.Descriptor getDescriptorForType() {
                    return PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_Luminance_descriptor;
                }

                /**
                 * The default instance is the empty Luminance, which is what an unset luminance
                 * reads as.
                 */
                @Override
                public Luminance getDefaultInstanceForType() {
                    return Luminance.getDefaultInstance();
                }

                /**
                 * Throws the uninitialized-message exception if the result reports false from
                 * isInitialized; Luminance never does, so this always returns.
                 */
                @Override
                public Luminance build() {
                    Luminance result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }

                /**
                 * Copies only fields whose bits are set; the others stay at the zero value the new
                 * instance started with. Example: with only contrast set the builder mask is 2, so
                 * the result gets contrast and mask 2, and hasBrightness returns false.
                 */
                @Override
                public Luminance buildPartial() {
                    Luminance result = new Luminance(this);
                    int to_bitField0_ = 0;
                    if ((this.bitField0_ & 1) != 0) {
                        result.brightness_ = this.brightness_;
                        to_bitField0_ = 0 | 1;
                    }
                    if ((this.bitField0_ & 2) != 0) {
                        result.contrast_ = this.contrast_;
                        to_bitField0_ |= 2;
                    }
                    result.bitField0_ = to_bitField0_;
                    // onBuilt lets the base builder record that a message was built from its
                    // current state.
                    onBuilt();
                    return result;
                }

                /**
                 * Copy of this builder through the superclass; later changes to either do not
                 * reach the other.
                 */
                @Override
                public Builder clone() {
                    return super.clone();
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
                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * A Luminance argument takes the typed merge below; any other Message goes through
                 * the superclass's reflective merge.
                 */
                @Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof Luminance) {
                        return mergeFrom((Luminance) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                /**
                 * Only fields present in other overwrite this builder; absent ones leave the
                 * builder's values alone. Example: this builder has brightness 0.5, other has only
                 * contrast 1.2, and afterwards both are set with those values. The default
                 * instance returns at once without onChanged.
                 */
                public Builder mergeFrom(Luminance other) {
                    if (other == Luminance.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasBrightness()) {
                        setBrightness(other.getBrightness());
                    }
                    if (other.hasContrast()) {
                        setContrast(other.getContrast());
                    }
                    // Unknown fields from other are merged in, not discarded.
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * A builder of a message without nested messages is always complete.
                 */
                @Override
                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * Parses a whole Luminance and merges it. If parsing fails, whatever was read
                 * before the error is merged first and then the underlying exception is rethrown,
                 * so the builder keeps the partial data.
                 */
                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    Luminance parsedMessage = null;
                    Luminance parsedMessage2;
                    try {
                        try {
                            parsedMessage2 = Luminance.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            parsedMessage = (Luminance) e.getUnfinishedMessage();
                            // unwrapIOException rethrows the original IOException when the failure
                            // came from the stream rather than from malformed data.
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        throw th;
                    }
                    // A successful parse is merged like any other Luminance, so present fields
                    // overwrite and absent ones are kept.
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                }

                @Override
                public boolean hasBrightness() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override
                public float getBrightness() {
                    return this.brightness_;
                }

                /**
                 * Sets the presence bit as well as the value, so hasBrightness is true even for
                 * 0.0f; onChanged tells a parent builder, if any, that this value changed.
                 */
                public Builder setBrightness(float value) {
                    this.bitField0_ |= 1;
                    this.brightness_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Clears bit 1 with ~1 and restores the zero value, so the field is neither
                 * written nor compared afterwards.
                 */
                public Builder clearBrightness() {
                    this.bitField0_ &= -2;
                    this.brightness_ = 0.0f;
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasContrast() {
                    return (this.bitField0_ & 2) != 0;
                }

                @Override
                public float getContrast() {
                    return this.contrast_;
                }

                /**
                 * Marks contrast present with bit 2; no range is enforced, so any float including
                 * NaN is accepted.
                 */
                public Builder setContrast(float value) {
                    this.bitField0_ |= 2;
                    this.contrast_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Mask -3 is ~2 and drops only the contrast bit.
                 */
                public Builder clearContrast() {
                    this.bitField0_ &= -3;
                    this.contrast_ = 0.0f;
                    onChanged();
                    return this;
                }
            }

            @Override // com.google.protobuf.GeneratedMessageV3
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new Luminance();
            }

            /**
             * True only when field 1 was read or set, even if its value is 0.0f.
             */
            @Override
            public boolean hasBrightness() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public float getBrightness() {
                return this.brightness_;
            }

            @Override
            public boolean hasContrast() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public float getContrast() {
                return this.contrast_;
            }

            /**
             * There is nothing to check, so the first call stores 1 and every call returns true;
             * the cached 0 branch is never reached for this type.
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
                this.memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Writes the present fields in field-number order, then the unknown fields, so parsing
             * the output back yields an equal message.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeFloat(1, this.brightness_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeFloat(2, this.contrast_);
                }
                this.unknownFields.writeTo(output);
            }

            /**
             * Cached in memoizedSize after the first computation, where -1 means not yet computed.
             * Each present float costs one tag byte plus four value bytes, so both fields with no
             * unknown fields size to 10.
             */
            @Override
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeFloatSize(1, this.brightness_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeFloatSize(2, this.contrast_);
                }
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }

            /**
             * Presence must match before values are compared. Floats are compared by bit pattern,
             * so two NaN values with the same bits are equal while 0.0f and -0.0f are not. A
             * non-Luminance argument falls back to the superclass comparison.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Luminance)) {
                    return super.equals(obj);
                }
                Luminance other = (Luminance) obj;
                if (hasBrightness() != other.hasBrightness()) {
                    return false;
                }
                if (hasBrightness() && Float.floatToIntBits(getBrightness()) != Float.floatToIntBits(other.getBrightness())) {
                    return false;
                }
                if (hasContrast() != other.hasContrast()) {
                    return false;
                }
                if (hasContrast() && Float.floatToIntBits(getContrast()) != Float.floatToIntBits(other.getContrast())) {
                    return false;
                }
                return this.unknownFields.equals(other.unknownFields);
            }

            /**
             * Starts from 19*41 = 779 plus the descriptor hash; for each present field it
             * multiplies by 37, adds the field number, multiplies by 53 and adds the value's bits,
             * so an unset field and a zero-valued one hash differently. A computed 0 is not cached
             * and is recomputed on each call.
             */
            @Override
            public int hashCode() {
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                }
                int hash = (19 * 41) + getDescriptor().hashCode();
                if (hasBrightness()) {
                    hash = (((hash * 37) + 1) * 53) + Float.floatToIntBits(getBrightness());
                }
                if (hasContrast()) {
                    hash = (((hash * 37) + 2) * 53) + Float.floatToIntBits(getContrast());
                }
                hash = (hash * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            /**
             * These overloads call PARSER.parseFrom directly and report malformed or uninitialized
             * input as InvalidProtocolBufferException.
             */
            public static Luminance parseFrom(ByteBuffer data2) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data2);
            }

            public static Luminance parseFrom(ByteBuffer data2, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data2, extensionRegistry);
            }

            public static Luminance parseFrom(ByteString data2) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data2);
            }

            public static Luminance parseFrom(ByteString data2, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data2, extensionRegistry);
            }

            public static Luminance parseFrom(byte[] data2) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data2);
            }

            public static Luminance parseFrom(byte[] data2, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data2, extensionRegistry);
            }

            /**
             * Reads the whole stream as one message; parseDelimitedFrom below first reads a varint
             * length prefix and stops after that many bytes, so several messages can share one
             * stream.
             */
            public static Luminance parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Luminance parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Luminance parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static Luminance parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Starts from the default instance, for which toBuilder returns a plain new Builder.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * Copies the prototype's present fields into a fresh builder by mergeFrom.
             */
            public static Builder newBuilder(Luminance prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder toBuilder() {
                // The default instance has nothing to copy, so it skips the merge.
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                // Used when a Luminance is edited as a nested field, so its changes reach the
                // parent builder.
                return new Builder(parent);
            }

            /**
             * Shared empty instance; comparisons against it are by identity.
             */
            public static Luminance getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<Luminance> parser() {
                return PARSER;
            }

            @Override
            public Parser<Luminance> getParserForType() {
                return PARSER;
            }

            @Override
            public Luminance getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }

        /**
         * Holds the twelve fields plus an optional SingleFieldBuilderV3 for each of the four
         * message fields. A message field lives either in its plain field or in its field builder:
         * creating the field builder moves the value into it and nulls the plain field, and every
         * accessor checks the field builder first.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PicturePropertiesOrBuilder {
            private float alpha_;
            /**
             * Same bit layout as the message: 1 luminance up to 2048 exposure.
             */
            private int bitField0_;
            private SingleFieldBuilderV3<ColorChange, ColorChange.Builder, ColorChangeOrBuilder> colorChangeBuilder_;
            private ColorChange colorChange_;
            private SingleFieldBuilderV3<ColorMode, ColorMode.Builder, ColorModeOrBuilder> colorModeBuilder_;
            private ColorMode colorMode_;
            private float exposure_;
            private boolean fliph_;
            private boolean flipv_;
            private float highlight_;
            private SingleFieldBuilderV3<HSLTweakProtos.HSLTweak, HSLTweakProtos.HSLTweak.Builder, HSLTweakProtos.HSLTweakOrBuilder> hslBuilder_;
            private HSLTweakProtos.HSLTweak hsl_;
            private SingleFieldBuilderV3<Luminance, Luminance.Builder, LuminanceOrBuilder> luminanceBuilder_;
            private Luminance luminance_;
            private int preset_;
            private int rotate_;
            private float shadow_;

            public static final Descriptors.Descriptor getDescriptor() {
                return PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_descriptor;
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(PictureProperties.class, Builder.class);
                return table;
            }

            /**
             * Starts with preset 0 and no bits set, then possibly creates the field builders.
             */
            private Builder() {
                this.preset_ = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.preset_ = 0;
                maybeForceBuilderInitialization();
            }

            /**
             * When alwaysUseFieldBuilders is set, the four message field builders are created up
             * front; otherwise each is created only when a nested builder is first requested.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getLuminanceFieldBuilder();
                    getColorModeFieldBuilder();
                    getColorChangeFieldBuilder();
                    getHslFieldBuilder();
                }
            }

            /**
             * Resets every field and drops its bit with the complement mask: -2 is ~1, -9 is ~8,
             * -257 is ~256 and -2049 is ~2048. A message field that already has a field builder is
             * cleared inside it, because the plain field is null while the field builder holds the
             * value.
             */
            @Override
            public Builder clear() {
                super.clear();
                SingleFieldBuilderV3<Luminance, Luminance.Builder, LuminanceOrBuilder> luminanceFieldBuilder = this.luminanceBuilder_;
                if (luminanceFieldBuilder == null) {
                    this.luminance_ = null;
                } else {
                    luminanceFieldBuilder.clear();
                }
                this.bitField0_ &= -2;
                SingleFieldBuilderV3<ColorMode, ColorMode.Builder, ColorModeOrBuilder> colorModeFieldBuilder = this.colorModeBuilder_;
                if (colorModeFieldBuilder == null) {
                    this.colorMode_ = null;
                } else {
                    colorModeFieldBuilder.clear();
                }
                this.bitField0_ &= -3;
                SingleFieldBuilderV3<ColorChange, ColorChange.Builder, ColorChangeOrBuilder> colorChangeFieldBuilder = this.colorChangeBuilder_;
                if (colorChangeFieldBuilder == null) {
                    this.colorChange_ = null;
                } else {
                    colorChangeFieldBuilder.clear();
                }
                this.bitField0_ &= -5;
                this.preset_ = 0;
                this.bitField0_ &= -9;
                this.alpha_ = 0.0f;
                this.bitField0_ &= -17;
                this.rotate_ = 0;
                this.bitField0_ &= -33;
                this.fliph_ = false;
                this.bitField0_ &= -65;
                this.flipv_ = false;
                this.bitField0_ &= -129;
                SingleFieldBuilderV3<HSLTweakProtos.HSLTweak, HSLTweakProtos.HSLTweak.Builder, HSLTweakProtos.HSLTweakOrBuilder> hslFieldBuilder = this.hslBuilder_;
                if (hslFieldBuilder == null) {
                    this.hsl_ = null;
                } else {
                    hslFieldBuilder.clear();
                }
                this.bitField0_ &= -257;
                this.highlight_ = 0.0f;
                this.bitField0_ &= -513;
                this.shadow_ = 0.0f;
                this.bitField0_ &= -1025;
                this.exposure_ = 0.0f;
                this.bitField0_ &= -2049;
                return this;
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder
            public Descriptors.Descriptor getDescriptorForType() {
                return PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_descriptor;
            }

            @Override
            public PictureProperties getDefaultInstanceForType() {
                return PictureProperties.getDefaultInstance();
            }

            /**
             * Throws when the result's isInitialized is false, which happens when a present
             * colorMode or colorChange is itself not initialized.
             */
            @Override
            public PictureProperties build() {
                PictureProperties result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            /**
             * Copies each present field and its bit into the new message, taking message values
             * from the field builder when one exists. Preset is copied whether or not its bit is
             * set, so an unset preset carries the builder's value, which the constructor, clear
             * and clearPreset all leave at 0.
             */
            @Override
            public PictureProperties buildPartial() {
                PictureProperties result = new PictureProperties(this);
                int to_bitField0_ = 0;
                // The mask is read once so every test below sees the same snapshot.
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    SingleFieldBuilderV3<Luminance, Luminance.Builder, LuminanceOrBuilder> luminanceFieldBuilder = this.luminanceBuilder_;
                    if (luminanceFieldBuilder == null) {
                        result.luminance_ = this.luminance_;
                    } else {
                        // build() on the field builder produces the nested message and may throw
                        // if that value is not initialized.
                        result.luminance_ = luminanceFieldBuilder.build();
                    }
                    to_bitField0_ = 0 | 1;
                }
                if ((from_bitField0_ & 2) != 0) {
                    if (this.colorModeBuilder_ == null) {
                        result.colorMode_ = this.colorMode_;
                    } else {
                        result.colorMode_ = this.colorModeBuilder_.build();
                    }
                    to_bitField0_ |= 2;
                }
                if ((from_bitField0_ & 4) != 0) {
                    if (this.colorChangeBuilder_ == null) {
                        result.colorChange_ = this.colorChange_;
                    } else {
                        result.colorChange_ = this.colorChangeBuilder_.build();
                    }
                    to_bitField0_ |= 4;
                }
                if ((from_bitField0_ & 8) != 0) {
                    to_bitField0_ |= 8;
                }
                result.preset_ = this.preset_;
                if ((from_bitField0_ & 16) != 0) {
                    result.alpha_ = this.alpha_;
                    to_bitField0_ |= 16;
                }
                if ((from_bitField0_ & 32) != 0) {
                    result.rotate_ = this.rotate_;
                    to_bitField0_ |= 32;
                }
                if ((from_bitField0_ & 64) != 0) {
                    result.fliph_ = this.fliph_;
                    to_bitField0_ |= 64;
                }
                if ((from_bitField0_ & 128) != 0) {
                    result.flipv_ = this.flipv_;
                    to_bitField0_ |= 128;
                }
                if ((from_bitField0_ & 256) != 0) {
                    SingleFieldBuilderV3<HSLTweakProtos.HSLTweak, HSLTweakProtos.HSLTweak.Builder, HSLTweakProtos.HSLTweakOrBuilder> hslFieldBuilder = this.hslBuilder_;
                    if (hslFieldBuilder == null) {
                        result.hsl_ = this.hsl_;
                    } else {
                        result.hsl_ = hslFieldBuilder.build();
                    }
                    to_bitField0_ |= 256;
                }
                if ((from_bitField0_ & 512) != 0) {
                    result.highlight_ = this.highlight_;
                    to_bitField0_ |= 512;
                }
                if ((from_bitField0_ & 1024) != 0) {
                    result.shadow_ = this.shadow_;
                    to_bitField0_ |= 1024;
                }
                if ((from_bitField0_ & 2048) != 0) {
                    result.exposure_ = this.exposure_;
                    to_bitField0_ |= 2048;
                }
                // The result's mask has exactly the bits set that were present here.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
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
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            /**
             * A PictureProperties argument takes the typed merge below; other Message types go
             * through the reflective superclass merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PictureProperties) {
                    return mergeFrom((PictureProperties) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Scalars present in other replace this builder's values, while the luminance,
             * colorMode, colorChange and hsl messages are merged field by field through their
             * merge methods. Example: if this builder has luminance brightness 0.5 and other has
             * luminance contrast 1.2, the result keeps both. Merging the default instance returns
             * at once.
             */
            public Builder mergeFrom(PictureProperties other) {
                if (other == PictureProperties.getDefaultInstance()) {
                    return this;
                }
                if (other.hasLuminance()) {
                    mergeLuminance(other.getLuminance());
                }
                if (other.hasColorMode()) {
                    mergeColorMode(other.getColorMode());
                }
                if (other.hasColorChange()) {
                    mergeColorChange(other.getColorChange());
                }
                if (other.hasPreset()) {
                    setPreset(other.getPreset());
                }
                if (other.hasAlpha()) {
                    setAlpha(other.getAlpha());
                }
                if (other.hasRotate()) {
                    setRotate(other.getRotate());
                }
                if (other.hasFliph()) {
                    setFliph(other.getFliph());
                }
                if (other.hasFlipv()) {
                    setFlipv(other.getFlipv());
                }
                if (other.hasHsl()) {
                    mergeHsl(other.getHsl());
                }
                if (other.hasHighlight()) {
                    setHighlight(other.getHighlight());
                }
                if (other.hasShadow()) {
                    setShadow(other.getShadow());
                }
                if (other.hasExposure()) {
                    setExposure(other.getExposure());
                }
                // Unknown fields are appended to this builder's set and then one onChanged is sent
                // for the whole merge.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Checks only the nested colorMode and colorChange, the same two checks the built
             * message makes.
             */
            @Override
            public final boolean isInitialized() {
                if (hasColorMode() && !getColorMode().isInitialized()) {
                    return false;
                }
                if (!hasColorChange() || getColorChange().isInitialized()) {
                    return true;
                }
                return false;
            }

            /**
             * Parses a whole PictureProperties and merges it; on failure the partial message read
             * so far is merged before the underlying exception is rethrown.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PictureProperties parsedMessage = null;
                PictureProperties parsedMessage2;
                try {
                    try {
                        parsedMessage2 = PictureProperties.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (PictureProperties) e.getUnfinishedMessage();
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

            /**
             * Bit 1 marks luminance present, including when it was set to an empty Luminance.
             */
            @Override
            public boolean hasLuminance() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Never returns null: an unset luminance reads as Luminance's default instance, so
             * hasLuminance is the only way to tell absence from an empty value.
             */
            @Override
            public Luminance getLuminance() {
                SingleFieldBuilderV3<Luminance, Luminance.Builder, LuminanceOrBuilder> fieldBuilder = this.luminanceBuilder_;
                if (fieldBuilder == null) {
                    Luminance luminance = this.luminance_;
                    return luminance == null ? Luminance.getDefaultInstance() : luminance;
                }
                return fieldBuilder.getMessage();
            }

            /**
             * On the plain-field path a null value is rejected by getClass with
             * NullPointerException; otherwise the value goes into the field builder. Either way
             * bit 1 is set afterwards.
             */
            public Builder setLuminance(Luminance value) {
                SingleFieldBuilderV3<Luminance, Luminance.Builder, LuminanceOrBuilder> fieldBuilder = this.luminanceBuilder_;
                if (fieldBuilder == null) {
                    value.getClass();
                    this.luminance_ = value;
                    onChanged();
                } else {
                    fieldBuilder.setMessage(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Builds the passed builder at once, so later edits to it do not reach this builder,
             * and a build failure propagates from here.
             */
            public Builder setLuminance(Luminance.Builder builderForValue) {
                SingleFieldBuilderV3<Luminance, Luminance.Builder, LuminanceOrBuilder> fieldBuilder = this.luminanceBuilder_;
                if (fieldBuilder == null) {
                    this.luminance_ = builderForValue.build();
                    onChanged();
                } else {
                    fieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Merges into the existing value only when bit 1 is set and the value is neither null
             * nor the shared default; otherwise the argument simply becomes the field. With a
             * field builder, the merge happens inside it.
             */
            public Builder mergeLuminance(Luminance value) {
                SingleFieldBuilderV3<Luminance, Luminance.Builder, LuminanceOrBuilder> fieldBuilder = this.luminanceBuilder_;
                if (fieldBuilder == null) {
                    Luminance current;
                    if ((this.bitField0_ & 1) != 0 && (current = this.luminance_) != null && current != Luminance.getDefaultInstance()) {
                        // Merges through a temporary builder and buildPartial, so the merged
                        // result is not checked for initialization here.
                        this.luminance_ = Luminance.newBuilder(this.luminance_).mergeFrom(value).buildPartial();
                    } else {
                        this.luminance_ = value;
                    }
                    onChanged();
                } else {
                    fieldBuilder.mergeFrom(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Drops bit 1 with ~1; with a field builder the value is cleared there instead of
             * nulling the plain field.
             */
            public Builder clearLuminance() {
                SingleFieldBuilderV3<Luminance, Luminance.Builder, LuminanceOrBuilder> fieldBuilder = this.luminanceBuilder_;
                if (fieldBuilder == null) {
                    this.luminance_ = null;
                    onChanged();
                } else {
                    fieldBuilder.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Marks luminance present before returning the nested builder, so even an untouched
             * nested builder leaves the field set and it is then written as an empty message. The
             * field builder is created on first call.
             */
            public Luminance.Builder getLuminanceBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return getLuminanceFieldBuilder().getBuilder();
            }

            /**
             * Gives a read-only view without building: the field builder's current message or
             * builder, else the plain value, else the default.
             */
            @Override
            public LuminanceOrBuilder getLuminanceOrBuilder() {
                SingleFieldBuilderV3<Luminance, Luminance.Builder, LuminanceOrBuilder> fieldBuilder = this.luminanceBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.getMessageOrBuilder();
                }
                Luminance luminance = this.luminance_;
                return luminance == null ? Luminance.getDefaultInstance() : luminance;
            }

            /**
             * Seeds a new field builder with the current value or the default, links it to this
             * builder as parent, and nulls the plain field so all later access goes through the
             * field builder.
             */
            private SingleFieldBuilderV3<Luminance, Luminance.Builder, LuminanceOrBuilder> getLuminanceFieldBuilder() {
                if (this.luminanceBuilder_ == null) {
                    this.luminanceBuilder_ = new SingleFieldBuilderV3<>(getLuminance(), getParentForChildren(), isClean());
                    this.luminance_ = null;
                }
                return this.luminanceBuilder_;
            }

            /**
             * Bit 2 marks colorMode present.
             */
            @Override
            public boolean hasColorMode() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * Reads through the field builder when it exists, else the plain value, with
             * ColorMode's default instance in place of null.
             */
            @Override
            public ColorMode getColorMode() {
                SingleFieldBuilderV3<ColorMode, ColorMode.Builder, ColorModeOrBuilder> fieldBuilder = this.colorModeBuilder_;
                if (fieldBuilder == null) {
                    ColorMode colorMode = this.colorMode_;
                    return colorMode == null ? ColorMode.getDefaultInstance() : colorMode;
                }
                return fieldBuilder.getMessage();
            }

            /**
             * Null is rejected on the plain-field path by getClass; bit 2 is set on both paths.
             */
            public Builder setColorMode(ColorMode value) {
                SingleFieldBuilderV3<ColorMode, ColorMode.Builder, ColorModeOrBuilder> fieldBuilder = this.colorModeBuilder_;
                if (fieldBuilder == null) {
                    value.getClass();
                    this.colorMode_ = value;
                    onChanged();
                } else {
                    fieldBuilder.setMessage(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Builds the given ColorMode builder immediately; build can throw if a duotone color
             * is not initialized.
             */
            public Builder setColorMode(ColorMode.Builder builderForValue) {
                SingleFieldBuilderV3<ColorMode, ColorMode.Builder, ColorModeOrBuilder> fieldBuilder = this.colorModeBuilder_;
                if (fieldBuilder == null) {
                    this.colorMode_ = builderForValue.build();
                    onChanged();
                } else {
                    fieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Merges into the present, non-default value; otherwise the argument replaces the
             * field. A ColorMode merge appends duotone colors, so merging twice doubles the list.
             */
            public Builder mergeColorMode(ColorMode value) {
                SingleFieldBuilderV3<ColorMode, ColorMode.Builder, ColorModeOrBuilder> fieldBuilder = this.colorModeBuilder_;
                if (fieldBuilder == null) {
                    ColorMode current;
                    if ((this.bitField0_ & 2) != 0 && (current = this.colorMode_) != null && current != ColorMode.getDefaultInstance()) {
                        this.colorMode_ = ColorMode.newBuilder(this.colorMode_).mergeFrom(value).buildPartial();
                    } else {
                        this.colorMode_ = value;
                    }
                    onChanged();
                } else {
                    fieldBuilder.mergeFrom(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Drops bit 2 with ~2 and empties the field or its field builder.
             */
            public Builder clearColorMode() {
                SingleFieldBuilderV3<ColorMode, ColorMode.Builder, ColorModeOrBuilder> fieldBuilder = this.colorModeBuilder_;
                if (fieldBuilder == null) {
                    this.colorMode_ = null;
                    onChanged();
                } else {
                    fieldBuilder.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Sets bit 2 first, so the field counts as present from the moment its builder is
             * handed out.
             */
            public ColorMode.Builder getColorModeBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return getColorModeFieldBuilder().getBuilder();
            }

            /**
             * Returns a view that does not force the field builder to build.
             */
            @Override
            public ColorModeOrBuilder getColorModeOrBuilder() {
                SingleFieldBuilderV3<ColorMode, ColorMode.Builder, ColorModeOrBuilder> fieldBuilder = this.colorModeBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.getMessageOrBuilder();
                }
                ColorMode colorMode = this.colorMode_;
                return colorMode == null ? ColorMode.getDefaultInstance() : colorMode;
            }

            /**
             * Moves the current ColorMode or its default into a new field builder and nulls the
             * plain field.
             */
            private SingleFieldBuilderV3<ColorMode, ColorMode.Builder, ColorModeOrBuilder> getColorModeFieldBuilder() {
                if (this.colorModeBuilder_ == null) {
                    this.colorModeBuilder_ = new SingleFieldBuilderV3<>(getColorMode(), getParentForChildren(), isClean());
                    this.colorMode_ = null;
                }
                return this.colorModeBuilder_;
            }

            /**
             * Bit 4 marks colorChange present.
             */
            @Override
            public boolean hasColorChange() {
                return (this.bitField0_ & 4) != 0;
            }

            /**
             * Unset reads as ColorChange's default instance, never null.
             */
            @Override
            public ColorChange getColorChange() {
                SingleFieldBuilderV3<ColorChange, ColorChange.Builder, ColorChangeOrBuilder> fieldBuilder = this.colorChangeBuilder_;
                if (fieldBuilder == null) {
                    ColorChange colorChange = this.colorChange_;
                    return colorChange == null ? ColorChange.getDefaultInstance() : colorChange;
                }
                return fieldBuilder.getMessage();
            }

            /**
             * Stores the value and sets bit 4; null is rejected on the plain-field path by
             * getClass.
             */
            public Builder setColorChange(ColorChange value) {
                SingleFieldBuilderV3<ColorChange, ColorChange.Builder, ColorChangeOrBuilder> fieldBuilder = this.colorChangeBuilder_;
                if (fieldBuilder == null) {
                    value.getClass();
                    this.colorChange_ = value;
                    onChanged();
                } else {
                    fieldBuilder.setMessage(value);
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Builds the given ColorChange builder at once, so later edits to that builder are not
             * seen here.
             */
            public Builder setColorChange(ColorChange.Builder builderForValue) {
                SingleFieldBuilderV3<ColorChange, ColorChange.Builder, ColorChangeOrBuilder> fieldBuilder = this.colorChangeBuilder_;
                if (fieldBuilder == null) {
                    this.colorChange_ = builderForValue.build();
                    onChanged();
                } else {
                    fieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Merges into the existing value only when it is present and not the default, so from
             * and to colors of an existing colorChange are themselves merged rather than replaced.
             */
            public Builder mergeColorChange(ColorChange value) {
                SingleFieldBuilderV3<ColorChange, ColorChange.Builder, ColorChangeOrBuilder> fieldBuilder = this.colorChangeBuilder_;
                if (fieldBuilder == null) {
                    ColorChange current;
                    if ((this.bitField0_ & 4) != 0 && (current = this.colorChange_) != null && current != ColorChange.getDefaultInstance()) {
                        this.colorChange_ = ColorChange.newBuilder(this.colorChange_).mergeFrom(value).buildPartial();
                    } else {
                        this.colorChange_ = value;
                    }
                    onChanged();
                } else {
                    fieldBuilder.mergeFrom(value);
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Drops bit 4 with ~4.
             */
            public Builder clearColorChange() {
                SingleFieldBuilderV3<ColorChange, ColorChange.Builder, ColorChangeOrBuilder> fieldBuilder = this.colorChangeBuilder_;
                if (fieldBuilder == null) {
                    this.colorChange_ = null;
                    onChanged();
                } else {
                    fieldBuilder.clear();
                }
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Marks colorChange present and returns its nested builder, creating the field builder
             * on first call.
             */
            public ColorChange.Builder getColorChangeBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return getColorChangeFieldBuilder().getBuilder();
            }

            @Override
            public ColorChangeOrBuilder getColorChangeOrBuilder() {
                SingleFieldBuilderV3<ColorChange, ColorChange.Builder, ColorChangeOrBuilder> fieldBuilder = this.colorChangeBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.getMessageOrBuilder();
                }
                ColorChange colorChange = this.colorChange_;
                return colorChange == null ? ColorChange.getDefaultInstance() : colorChange;
            }

            /**
             * Moves the current ColorChange into a new field builder tied to this one and nulls
             * the plain field.
             */
            private SingleFieldBuilderV3<ColorChange, ColorChange.Builder, ColorChangeOrBuilder> getColorChangeFieldBuilder() {
                if (this.colorChangeBuilder_ == null) {
                    this.colorChangeBuilder_ = new SingleFieldBuilderV3<>(getColorChange(), getParentForChildren(), isClean());
                    this.colorChange_ = null;
                }
                return this.colorChangeBuilder_;
            }

            /**
             * Bit 8 marks preset present; a preset explicitly set to number 0 still counts as
             * present.
             */
            @Override
            public boolean hasPreset() {
                return (this.bitField0_ & 8) != 0;
            }

            /**
             * Raw number, including numbers that PresetProps has no constant for.
             */
            @Override
            public int getPresetValue() {
                return this.preset_;
            }

            /**
             * Accepts any int without checking it against the enum, so getPreset may afterwards
             * return UNRECOGNIZED.
             */
            public Builder setPresetValue(int value) {
                this.bitField0_ |= 8;
                this.preset_ = value;
                onChanged();
                return this;
            }

            /**
             * A null from valueOf for an undefined number is turned into UNRECOGNIZED, so this
             * never returns null.
             */
            @Override
            public PresetPropsProtos.PresetProps getPreset() {
                PresetPropsProtos.PresetProps result = PresetPropsProtos.PresetProps.valueOf(this.preset_);
                return result == null ? PresetPropsProtos.PresetProps.UNRECOGNIZED : result;
            }

            /**
             * Rejects null by getClass, then stores the constant's number and sets bit 8.
             */
            public Builder setPreset(PresetPropsProtos.PresetProps value) {
                value.getClass();
                this.bitField0_ |= 8;
                this.preset_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Drops bit 8 with ~8 and resets the number to 0.
             */
            public Builder clearPreset() {
                this.bitField0_ &= -9;
                this.preset_ = 0;
                onChanged();
                return this;
            }

            /**
             * Bit 16 marks alpha present.
             */
            @Override
            public boolean hasAlpha() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override
            public float getAlpha() {
                return this.alpha_;
            }

            /**
             * Stores any float, including NaN or values outside any expected range; no clamping
             * happens here.
             */
            public Builder setAlpha(float value) {
                this.bitField0_ |= 16;
                this.alpha_ = value;
                onChanged();
                return this;
            }

            /**
             * Drops bit 16 with ~16 and restores 0.0f.
             */
            public Builder clearAlpha() {
                this.bitField0_ &= -17;
                this.alpha_ = 0.0f;
                onChanged();
                return this;
            }

            /**
             * Bit 32 marks rotate present.
             */
            @Override
            public boolean hasRotate() {
                return (this.bitField0_ & 32) != 0;
            }

            @Override
            public int getRotate() {
                return this.rotate_;
            }

            /**
             * Stores the int as given, with no normalization; negative values are written as
             * ten-byte varints.
             */
            public Builder setRotate(int value) {
                this.bitField0_ |= 32;
                this.rotate_ = value;
                onChanged();
                return this;
            }

            /**
             * Drops bit 32 with ~32.
             */
            public Builder clearRotate() {
                this.bitField0_ &= -33;
                this.rotate_ = 0;
                onChanged();
                return this;
            }

            /**
             * Bit 64 marks fliph present, so an explicit false is still serialized.
             */
            @Override
            public boolean hasFliph() {
                return (this.bitField0_ & 64) != 0;
            }

            @Override
            public boolean getFliph() {
                return this.fliph_;
            }

            /**
             * Sets bit 64 and the value; false and unset differ only by the bit.
             */
            public Builder setFliph(boolean value) {
                this.bitField0_ |= 64;
                this.fliph_ = value;
                onChanged();
                return this;
            }

            /**
             * Drops bit 64 with ~64.
             */
            public Builder clearFliph() {
                this.bitField0_ &= -65;
                this.fliph_ = false;
                onChanged();
                return this;
            }

            /**
             * Bit 128 marks flipv present.
             */
            @Override
            public boolean hasFlipv() {
                return (this.bitField0_ & 128) != 0;
            }

            @Override
            public boolean getFlipv() {
                return this.flipv_;
            }

            /**
             * Sets bit 128 and the value.
             */
            public Builder setFlipv(boolean value) {
                this.bitField0_ |= 128;
                this.flipv_ = value;
                onChanged();
                return this;
            }

            /**
             * Drops bit 128 with ~128.
             */
            public Builder clearFlipv() {
                this.bitField0_ &= -129;
                this.flipv_ = false;
                onChanged();
                return this;
            }

            /**
             * Bit 256 marks hsl present.
             */
            @Override
            public boolean hasHsl() {
                return (this.bitField0_ & 256) != 0;
            }

            /**
             * Unset reads as HSLTweak's default instance, never null.
             */
            @Override
            public HSLTweakProtos.HSLTweak getHsl() {
                SingleFieldBuilderV3<HSLTweakProtos.HSLTweak, HSLTweakProtos.HSLTweak.Builder, HSLTweakProtos.HSLTweakOrBuilder> fieldBuilder = this.hslBuilder_;
                if (fieldBuilder == null) {
                    HSLTweakProtos.HSLTweak hslTweak = this.hsl_;
                    return hslTweak == null ? HSLTweakProtos.HSLTweak.getDefaultInstance() : hslTweak;
                }
                return fieldBuilder.getMessage();
            }

            /**
             * Stores the HSL tweak and sets bit 256; null is rejected on the plain-field path by
             * getClass.
             */
            public Builder setHsl(HSLTweakProtos.HSLTweak value) {
                SingleFieldBuilderV3<HSLTweakProtos.HSLTweak, HSLTweakProtos.HSLTweak.Builder, HSLTweakProtos.HSLTweakOrBuilder> fieldBuilder = this.hslBuilder_;
                if (fieldBuilder == null) {
                    value.getClass();
                    this.hsl_ = value;
                    onChanged();
                } else {
                    fieldBuilder.setMessage(value);
                }
                this.bitField0_ |= 256;
                return this;
            }

            /**
             * Builds the passed HSLTweak builder at once.
             */
            public Builder setHsl(HSLTweakProtos.HSLTweak.Builder builderForValue) {
                SingleFieldBuilderV3<HSLTweakProtos.HSLTweak, HSLTweakProtos.HSLTweak.Builder, HSLTweakProtos.HSLTweakOrBuilder> fieldBuilder = this.hslBuilder_;
                if (fieldBuilder == null) {
                    this.hsl_ = builderForValue.build();
                    onChanged();
                } else {
                    fieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 256;
                return this;
            }

            /**
             * Merges into an existing, non-default HSL tweak through its builder; otherwise the
             * argument becomes the field.
             */
            public Builder mergeHsl(HSLTweakProtos.HSLTweak value) {
                SingleFieldBuilderV3<HSLTweakProtos.HSLTweak, HSLTweakProtos.HSLTweak.Builder, HSLTweakProtos.HSLTweakOrBuilder> fieldBuilder = this.hslBuilder_;
                if (fieldBuilder == null) {
                    HSLTweakProtos.HSLTweak current;
                    if ((this.bitField0_ & 256) != 0 && (current = this.hsl_) != null && current != HSLTweakProtos.HSLTweak.getDefaultInstance()) {
                        this.hsl_ = HSLTweakProtos.HSLTweak.newBuilder(this.hsl_).mergeFrom(value).buildPartial();
                    } else {
                        this.hsl_ = value;
                    }
                    onChanged();
                } else {
                    fieldBuilder.mergeFrom(value);
                }
                this.bitField0_ |= 256;
                return this;
            }

            /**
             * Drops bit 256 with ~256.
             */
            public Builder clearHsl() {
                SingleFieldBuilderV3<HSLTweakProtos.HSLTweak, HSLTweakProtos.HSLTweak.Builder, HSLTweakProtos.HSLTweakOrBuilder> fieldBuilder = this.hslBuilder_;
                if (fieldBuilder == null) {
                    this.hsl_ = null;
                    onChanged();
                } else {
                    fieldBuilder.clear();
                }
                this.bitField0_ &= -257;
                return this;
            }

            /**
             * Marks hsl present before returning its nested builder, so an untouched builder still
             * leaves an empty HSL tweak to be written.
             */
            public HSLTweakProtos.HSLTweak.Builder getHslBuilder() {
                this.bitField0_ |= 256;
                onChanged();
                return getHslFieldBuilder().getBuilder();
            }

            @Override
            public HSLTweakProtos.HSLTweakOrBuilder getHslOrBuilder() {
                SingleFieldBuilderV3<HSLTweakProtos.HSLTweak, HSLTweakProtos.HSLTweak.Builder, HSLTweakProtos.HSLTweakOrBuilder> fieldBuilder = this.hslBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.getMessageOrBuilder();
                }
                HSLTweakProtos.HSLTweak hslTweak = this.hsl_;
                return hslTweak == null ? HSLTweakProtos.HSLTweak.getDefaultInstance() : hslTweak;
            }

            /**
             * Moves the current HSL tweak or its default into a new field builder and nulls the
             * plain field.
             */
            private SingleFieldBuilderV3<HSLTweakProtos.HSLTweak, HSLTweakProtos.HSLTweak.Builder, HSLTweakProtos.HSLTweakOrBuilder> getHslFieldBuilder() {
                if (this.hslBuilder_ == null) {
                    this.hslBuilder_ = new SingleFieldBuilderV3<>(getHsl(), getParentForChildren(), isClean());
                    this.hsl_ = null;
                }
                return this.hslBuilder_;
            }

            /**
             * Bit 512 marks highlight present.
             */
            @Override
            public boolean hasHighlight() {
                return (this.bitField0_ & 512) != 0;
            }

            @Override
            public float getHighlight() {
                return this.highlight_;
            }

            /**
             * Sets bit 512 and stores the float unchecked.
             */
            public Builder setHighlight(float value) {
                this.bitField0_ |= 512;
                this.highlight_ = value;
                onChanged();
                return this;
            }

            /**
             * Drops bit 512 with ~512.
             */
            public Builder clearHighlight() {
                this.bitField0_ &= -513;
                this.highlight_ = 0.0f;
                onChanged();
                return this;
            }

            /**
             * Bit 1024 marks shadow present.
             */
            @Override
            public boolean hasShadow() {
                return (this.bitField0_ & 1024) != 0;
            }

            @Override
            public float getShadow() {
                return this.shadow_;
            }

            /**
             * Sets bit 1024 and stores the float unchecked.
             */
            public Builder setShadow(float value) {
                this.bitField0_ |= 1024;
                this.shadow_ = value;
                onChanged();
                return this;
            }

            /**
             * Drops bit 1024 with ~1024.
             */
            public Builder clearShadow() {
                this.bitField0_ &= -1025;
                this.shadow_ = 0.0f;
                onChanged();
                return this;
            }

            /**
             * Bit 2048 marks exposure present, even though its wire field number is 14.
             */
            @Override
            public boolean hasExposure() {
                return (this.bitField0_ & 2048) != 0;
            }

            @Override
            public float getExposure() {
                return this.exposure_;
            }

            /**
             * Sets bit 2048 and stores the float unchecked.
             */
            public Builder setExposure(float value) {
                this.bitField0_ |= 2048;
                this.exposure_ = value;
                onChanged();
                return this;
            }

            /**
             * Drops bit 2048 with ~2048.
             */
            public Builder clearExposure() {
                this.bitField0_ &= -2049;
                this.exposure_ = 0.0f;
                onChanged();
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PictureProperties();
        }

        @Override
        public boolean hasLuminance() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Returns Luminance's default instance for an unset field, so callers never see null.
         */
        @Override
        public Luminance getLuminance() {
            Luminance luminance = this.luminance_;
            return luminance == null ? Luminance.getDefaultInstance() : luminance;
        }

        /**
         * A built message is its own read-only view, so this returns the same object as
         * getLuminance.
         */
        @Override
        public LuminanceOrBuilder getLuminanceOrBuilder() {
            Luminance luminance = this.luminance_;
            return luminance == null ? Luminance.getDefaultInstance() : luminance;
        }

        @Override
        public boolean hasColorMode() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public ColorMode getColorMode() {
            ColorMode colorMode = this.colorMode_;
            return colorMode == null ? ColorMode.getDefaultInstance() : colorMode;
        }

        @Override
        public ColorModeOrBuilder getColorModeOrBuilder() {
            ColorMode colorMode = this.colorMode_;
            return colorMode == null ? ColorMode.getDefaultInstance() : colorMode;
        }

        @Override
        public boolean hasColorChange() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public ColorChange getColorChange() {
            ColorChange colorChange = this.colorChange_;
            return colorChange == null ? ColorChange.getDefaultInstance() : colorChange;
        }

        @Override
        public ColorChangeOrBuilder getColorChangeOrBuilder() {
            ColorChange colorChange = this.colorChange_;
            return colorChange == null ? ColorChange.getDefaultInstance() : colorChange;
        }

        @Override
        public boolean hasPreset() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public int getPresetValue() {
            return this.preset_;
        }

        /**
         * Recomputed on each call from the stored number; an undefined number reads as
         * UNRECOGNIZED.
         */
        @Override
        public PresetPropsProtos.PresetProps getPreset() {
            PresetPropsProtos.PresetProps result = PresetPropsProtos.PresetProps.valueOf(this.preset_);
            return result == null ? PresetPropsProtos.PresetProps.UNRECOGNIZED : result;
        }

        @Override
        public boolean hasAlpha() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public float getAlpha() {
            return this.alpha_;
        }

        @Override
        public boolean hasRotate() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override
        public int getRotate() {
            return this.rotate_;
        }

        @Override
        public boolean hasFliph() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override
        public boolean getFliph() {
            return this.fliph_;
        }

        @Override
        public boolean hasFlipv() {
            return (this.bitField0_ & 128) != 0;
        }

        @Override
        public boolean getFlipv() {
            return this.flipv_;
        }

        @Override
        public boolean hasHsl() {
            return (this.bitField0_ & 256) != 0;
        }

        @Override
        public HSLTweakProtos.HSLTweak getHsl() {
            HSLTweakProtos.HSLTweak hslTweak = this.hsl_;
            return hslTweak == null ? HSLTweakProtos.HSLTweak.getDefaultInstance() : hslTweak;
        }

        @Override
        public HSLTweakProtos.HSLTweakOrBuilder getHslOrBuilder() {
            HSLTweakProtos.HSLTweak hslTweak = this.hsl_;
            return hslTweak == null ? HSLTweakProtos.HSLTweak.getDefaultInstance() : hslTweak;
        }

        @Override
        public boolean hasHighlight() {
            return (this.bitField0_ & 512) != 0;
        }

        @Override
        public float getHighlight() {
            return this.highlight_;
        }

        @Override
        public boolean hasShadow() {
            return (this.bitField0_ & 1024) != 0;
        }

        @Override
        public float getShadow() {
            return this.shadow_;
        }

        @Override
        public boolean hasExposure() {
            return (this.bitField0_ & 2048) != 0;
        }

        @Override
        public float getExposure() {
            return this.exposure_;
        }

        /**
         * Cached in memoizedIsInitialized after the first call. A present colorMode or colorChange
         * that is not initialized makes the whole message uninitialized, which build() and the
         * parseFrom overloads report as an error; luminance and hsl are not checked.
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
            if (hasColorMode() && !getColorMode().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (hasColorChange() && !getColorChange().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in field-number order, 1 through 11 and then 14, followed by the unknown
         * fields. Each nested message is written with a length prefix taken from its own
         * getSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(1, getLuminance());
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeMessage(2, getColorMode());
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeMessage(3, getColorChange());
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(4, this.preset_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeFloat(5, this.alpha_);
            }
            if ((this.bitField0_ & 32) != 0) {
                // Negative rotations take the full ten varint bytes; rotate -90 costs 11 bytes
                // with its tag.
                output.writeInt32(6, this.rotate_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeBool(7, this.fliph_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeBool(8, this.flipv_);
            }
            if ((this.bitField0_ & 256) != 0) {
                output.writeMessage(9, getHsl());
            }
            if ((this.bitField0_ & 512) != 0) {
                output.writeFloat(10, this.highlight_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                output.writeFloat(11, this.shadow_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                output.writeFloat(14, this.exposure_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Cached in memoizedSize. Example: only alpha and fliph set, no unknown fields, gives 5 +
         * 2 = 7 bytes: one tag byte plus four float bytes, and one tag byte plus one bool byte.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
                // computeMessageSize counts the tag, the length prefix and the nested message's
                // own size.
                size += CodedOutputStream.computeMessageSize(1, getLuminance());
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputStream.computeMessageSize(2, getColorMode());
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputStream.computeMessageSize(3, getColorChange());
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputStream.computeEnumSize(4, this.preset_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputStream.computeFloatSize(5, this.alpha_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputStream.computeInt32Size(6, this.rotate_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputStream.computeBoolSize(7, this.fliph_);
            }
            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputStream.computeBoolSize(8, this.flipv_);
            }
            if ((this.bitField0_ & 256) != 0) {
                size += CodedOutputStream.computeMessageSize(9, getHsl());
            }
            if ((this.bitField0_ & 512) != 0) {
                size += CodedOutputStream.computeFloatSize(10, this.highlight_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                size += CodedOutputStream.computeFloatSize(11, this.shadow_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                size += CodedOutputStream.computeFloatSize(14, this.exposure_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        /**
         * Presence must match before values are compared. Nested messages compare with their own
         * equals and floats by bit pattern, and preset compares by raw number, so two different
         * undefined numbers are unequal even though both read as UNRECOGNIZED.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PictureProperties)) {
                return super.equals(obj);
            }
            PictureProperties other = (PictureProperties) obj;
            if (hasLuminance() != other.hasLuminance()) {
                return false;
            }
            if (hasLuminance() && !getLuminance().equals(other.getLuminance())) {
                return false;
            }
            if (hasColorMode() != other.hasColorMode()) {
                return false;
            }
            if (hasColorMode() && !getColorMode().equals(other.getColorMode())) {
                return false;
            }
            if (hasColorChange() != other.hasColorChange()) {
                return false;
            }
            if (hasColorChange() && !getColorChange().equals(other.getColorChange())) {
                return false;
            }
            if (hasPreset() != other.hasPreset()) {
                return false;
            }
            if (hasPreset() && this.preset_ != other.preset_) {
                return false;
            }
            if (hasAlpha() != other.hasAlpha()) {
                return false;
            }
            if (hasAlpha() && Float.floatToIntBits(getAlpha()) != Float.floatToIntBits(other.getAlpha())) {
                return false;
            }
            if (hasRotate() != other.hasRotate()) {
                return false;
            }
            if (hasRotate() && getRotate() != other.getRotate()) {
                return false;
            }
            if (hasFliph() != other.hasFliph()) {
                return false;
            }
            if (hasFliph() && getFliph() != other.getFliph()) {
                return false;
            }
            if (hasFlipv() != other.hasFlipv()) {
                return false;
            }
            if (hasFlipv() && getFlipv() != other.getFlipv()) {
                return false;
            }
            if (hasHsl() != other.hasHsl()) {
                return false;
            }
            if (hasHsl() && !getHsl().equals(other.getHsl())) {
                return false;
            }
            if (hasHighlight() != other.hasHighlight()) {
                return false;
            }
            if (hasHighlight() && Float.floatToIntBits(getHighlight()) != Float.floatToIntBits(other.getHighlight())) {
                return false;
            }
            if (hasShadow() != other.hasShadow()) {
                return false;
            }
            if (hasShadow() && Float.floatToIntBits(getShadow()) != Float.floatToIntBits(other.getShadow())) {
                return false;
            }
            if (hasExposure() != other.hasExposure()) {
                return false;
            }
            if (hasExposure() && Float.floatToIntBits(getExposure()) != Float.floatToIntBits(other.getExposure())) {
                return false;
            }
            return this.unknownFields.equals(other.unknownFields);
        }

        /**
         * Same mixing as Luminance.hashCode, starting from 779 plus the descriptor hash; exposure
         * mixes in 14, its field number, not its bit position. A computed 0 is recomputed on each
         * call.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = (19 * 41) + getDescriptor().hashCode();
            if (hasLuminance()) {
                hash = (((hash * 37) + 1) * 53) + getLuminance().hashCode();
            }
            if (hasColorMode()) {
                hash = (((hash * 37) + 2) * 53) + getColorMode().hashCode();
            }
            if (hasColorChange()) {
                hash = (((hash * 37) + 3) * 53) + getColorChange().hashCode();
            }
            if (hasPreset()) {
                hash = (((hash * 37) + 4) * 53) + this.preset_;
            }
            if (hasAlpha()) {
                hash = (((hash * 37) + 5) * 53) + Float.floatToIntBits(getAlpha());
            }
            if (hasRotate()) {
                hash = (((hash * 37) + 6) * 53) + getRotate();
            }
            if (hasFliph()) {
                // Internal.hashBoolean maps each boolean to a fixed int so flags can be mixed like
                // numbers.
                hash = (((hash * 37) + 7) * 53) + Internal.hashBoolean(getFliph());
            }
            if (hasFlipv()) {
                hash = (((hash * 37) + 8) * 53) + Internal.hashBoolean(getFlipv());
            }
            if (hasHsl()) {
                hash = (((hash * 37) + 9) * 53) + getHsl().hashCode();
            }
            if (hasHighlight()) {
                hash = (((hash * 37) + 10) * 53) + Float.floatToIntBits(getHighlight());
            }
            if (hasShadow()) {
                hash = (((hash * 37) + 11) * 53) + Float.floatToIntBits(getShadow());
            }
            if (hasExposure()) {
                hash = (((hash * 37) + 14) * 53) + Float.floatToIntBits(getExposure());
            }
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        /**
         * Direct PARSER calls; malformed or uninitialized data raises
         * InvalidProtocolBufferException.
         */
        public static PictureProperties parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PictureProperties parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PictureProperties parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PictureProperties parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PictureProperties parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PictureProperties parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads to the end of the stream; use parseDelimitedFrom when several length-prefixed
         * messages share one stream.
         */
        public static PictureProperties parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PictureProperties parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PictureProperties parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PictureProperties parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * For the default instance toBuilder returns a plain new Builder, so this is an empty
         * builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype's present fields into a fresh builder.
         */
        public static Builder newBuilder(PictureProperties prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            // Skips the merge for the default instance since it has nothing to copy.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            // Builder linked to a parent, used when a PictureProperties is edited inside another
            // message's builder.
            return new Builder(parent);
        }

        public static PictureProperties getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PictureProperties> parser() {
            return PARSER;
        }

        @Override
        public Parser<PictureProperties> getParserForType() {
            return PARSER;
        }

        @Override
        public PictureProperties getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Nested message holding two optional colors, from (field 1, bit 1) and to (field 2, bit
         * 2). It is initialized only when each present color is.
         */
        public static final class ColorChange extends GeneratedMessageV3 implements ColorChangeOrBuilder {
            private static final ColorChange DEFAULT_INSTANCE;
            private static final Parser<ColorChange> PARSER = new com.google.protobuf.b_2<ColorChange>(0) {
                @Override
                public ColorChange parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new ColorChange(input, extensionRegistry);
                }
            };
            public static final int FROM_FIELD_NUMBER = 1;
            public static final int TO_FIELD_NUMBER = 2;
            private static final long serialVersionUID = 0;
            private int bitField0_;
            private ColorProtos.Color from_;
            private byte memoizedIsInitialized;
            private ColorProtos.Color to_;

            static {
                DEFAULT_INSTANCE = new ColorChange();
            }

            /**
             * Tags 10 and 18 are fields 1 and 2 with wire type 2, length-delimited. A repeated
             * occurrence of either is merged into the earlier color through a builder instead of
             * replacing it.
             */
            private ColorChange(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                ColorProtos.Color.Builder subBuilder;
                ColorProtos.Color.Builder subBuilder2;
                extensionRegistry.getClass();
                UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 10) {
                                    if ((this.bitField0_ & 1) != 0) {
                                        subBuilder2 = this.from_.toBuilder();
                                    } else {
                                        subBuilder2 = null;
                                    }
                                    // Reads the color through ColorProtos.Color.PARSER directly,
                                    // the same parser a standalone Color parse would use.
                                    this.from_ = input.readMessage(ColorProtos.Color.PARSER, extensionRegistry);
                                    if (subBuilder2 != null) {
                                        subBuilder2.mergeFrom(this.from_);
                                        this.from_ = subBuilder2.buildPartial();
                                    }
                                    this.bitField0_ |= 1;
                                } else if (tag == 18) {
                                    if ((this.bitField0_ & 2) != 0) {
                                        subBuilder = this.to_.toBuilder();
                                    } else {
                                        subBuilder = null;
                                    }
                                    this.to_ = input.readMessage(ColorProtos.Color.PARSER, extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.to_);
                                        this.to_ = subBuilder.buildPartial();
                                    }
                                    this.bitField0_ |= 2;
                                } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partly read ColorChange for the builder to merge.
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2);
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw invalidProtocolBufferException;
                        }
                    } catch (Throwable th) {
                        // Freezes unknown fields on the failure path too.
                        this.unknownFields = unknownFields2.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFields2.build();
                makeExtensionsImmutable();
            }

            public static ColorChange parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static ColorChange parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Called from Builder.buildPartial, which then sets the colors and bitField0_.
             */
            private ColorChange(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
            }

            /**
             * Empty ColorChange for the default instance and the start of parsing.
             */
            private ColorChange() {
                this.memoizedIsInitialized = -1;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_ColorChange_descriptor;
            }

            @Override // com.google.protobuf.GeneratedMessageV3
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_ColorChange_fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(ColorChange.class, Builder.class);
                return table;
            }

            /**
             * Mutable counterpart of ColorChange with the same bits, 1 for from and 2 for to. Each
             * color lives either in its plain field or in its field builder.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ColorChangeOrBuilder {
                private int bitField0_;
                private SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fromBuilder_;
                private ColorProtos.Color from_;
                private SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> toBuilder_;
                private ColorProtos.Color to_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_ColorChange_descriptor;
                }

                @Override // com.google.protobuf.GeneratedMessageV3.Builder
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_ColorChange_fieldAccessorTable;
                    table.ensureFieldAccessorsInitialized(ColorChange.class, Builder.class);
                    return table;
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                /**
                 * Creates both color field builders up front only when alwaysUseFieldBuilders is
                 * set.
                 */
                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        getFromFieldBuilder();
                        getToFieldBuilder();
                    }
                }

                /**
                 * Clears each color, inside its field builder when one exists, and drops the bits
                 * with ~1 and ~2.
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fromFieldBuilder = this.fromBuilder_;
                    if (fromFieldBuilder == null) {
                        this.from_ = null;
                    } else {
                        fromFieldBuilder.clear();
                    }
                    this.bitField0_ &= -2;
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> toFieldBuilder = this.toBuilder_;
                    if (toFieldBuilder == null) {
                        this.to_ = null;
                    } else {
                        toFieldBuilder.clear();
                    }
                    this.bitField0_ &= -3;
                    return this;
                }

                @Override // com.google.protobuf.GeneratedMessageV3.Builder
                public Descriptors.Descriptor getDescriptorForType() {
                    return PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_ColorChange_descriptor;
                }

                @Override
                public ColorChange getDefaultInstanceForType() {
                    return ColorChange.getDefaultInstance();
                }

                /**
                 * Throws when a present from or to color is not initialized.
                 */
                @Override
                public ColorChange build() {
                    ColorChange result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }

                /**
                 * Copies only present colors and their bits, taking each from its field builder
                 * when one exists.
                 */
                @Override
                public ColorChange buildPartial() {
                    ColorChange result = new ColorChange(this);
                    int to_bitField0_ = 0;
                    int from_bitField0_ = this.bitField0_;
                    if ((from_bitField0_ & 1) != 0) {
                        if (this.fromBuilder_ == null) {
                            result.from_ = this.from_;
                        } else {
                            result.from_ = this.fromBuilder_.build();
                        }
                        to_bitField0_ = 0 | 1;
                    }
                    if ((from_bitField0_ & 2) != 0) {
                        if (this.toBuilder_ == null) {
                            result.to_ = this.to_;
                        } else {
                            result.to_ = this.toBuilder_.build();
                        }
                        to_bitField0_ |= 2;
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
                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * A ColorChange argument takes the typed merge below; other messages go through
                 * the reflective superclass merge.
                 */
                @Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof ColorChange) {
                        return mergeFrom((ColorChange) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                /**
                 * mergeFrom(other.getFrom()) resolves to the mergeFrom(ColorProtos.Color)
                 * overload, which merges into the from color only, not into the whole ColorChange;
                 * the to color uses mergeTo. Merging the default instance returns at once.
                 */
                public Builder mergeFrom(ColorChange other) {
                    if (other == ColorChange.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasFrom()) {
                        mergeFrom(other.getFrom());
                    }
                    if (other.hasTo()) {
                        mergeTo(other.getTo());
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Complete only when each present color is initialized.
                 */
                @Override
                public final boolean isInitialized() {
                    if (hasFrom() && !getFrom().isInitialized()) {
                        return false;
                    }
                    if (!hasTo() || getTo().isInitialized()) {
                        return true;
                    }
                    return false;
                }

                /**
                 * Parses a ColorChange and merges it; on failure, the partial result is merged
                 * before the exception is rethrown.
                 */
                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    ColorChange parsedMessage = null;
                    ColorChange parsedMessage2;
                    try {
                        try {
                            parsedMessage2 = ColorChange.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            parsedMessage = (ColorChange) e.getUnfinishedMessage();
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

                /**
                 * Bit 1 marks from present.
                 */
                @Override
                public boolean hasFrom() {
                    return (this.bitField0_ & 1) != 0;
                }

                /**
                 * Reads the field builder's color when it exists, else the plain one, with Color's
                 * default instance for null.
                 */
                @Override
                public ColorProtos.Color getFrom() {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.fromBuilder_;
                    if (fieldBuilder == null) {
                        ColorProtos.Color color = this.from_;
                        return color == null ? ColorProtos.Color.getDefaultInstance() : color;
                    }
                    return fieldBuilder.getMessage();
                }

                /**
                 * Stores the color and sets bit 1; null is rejected on the plain-field path by
                 * getClass.
                 */
                public Builder setFrom(ColorProtos.Color value) {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.fromBuilder_;
                    if (fieldBuilder == null) {
                        value.getClass();
                        this.from_ = value;
                        onChanged();
                    } else {
                        fieldBuilder.setMessage(value);
                    }
                    this.bitField0_ |= 1;
                    return this;
                }

                /**
                 * Builds the given Color builder at once, so later edits to it do not reach this
                 * builder.
                 */
                public Builder setFrom(ColorProtos.Color.Builder builderForValue) {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.fromBuilder_;
                    if (fieldBuilder == null) {
                        this.from_ = builderForValue.build();
                        onChanged();
                    } else {
                        fieldBuilder.setMessage(builderForValue.build());
                    }
                    this.bitField0_ |= 1;
                    return this;
                }

                /**
                 * Takes a Color and acts only on from, despite sharing its name with the
                 * message-level merges; renaming or removing it would change which overload
                 * mergeFrom(ColorChange) calls for the from color. It merges into a present,
                 * non-default color, otherwise replaces it.
                 */
                public Builder mergeFrom(ColorProtos.Color value) {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.fromBuilder_;
                    if (fieldBuilder == null) {
                        ColorProtos.Color current;
                        if ((this.bitField0_ & 1) != 0 && (current = this.from_) != null && current != ColorProtos.Color.getDefaultInstance()) {
                            this.from_ = ColorProtos.Color.newBuilder(this.from_).mergeFrom(value).buildPartial();
                        } else {
                            this.from_ = value;
                        }
                        onChanged();
                    } else {
                        fieldBuilder.mergeFrom(value);
                    }
                    this.bitField0_ |= 1;
                    return this;
                }

                /**
                 * Drops bit 1 with ~1 and empties the field or its field builder.
                 */
                public Builder clearFrom() {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.fromBuilder_;
                    if (fieldBuilder == null) {
                        this.from_ = null;
                        onChanged();
                    } else {
                        fieldBuilder.clear();
                    }
                    this.bitField0_ &= -2;
                    return this;
                }

                /**
                 * Marks from present before handing out its nested builder.
                 */
                public ColorProtos.Color.Builder getFromBuilder() {
                    this.bitField0_ |= 1;
                    onChanged();
                    return getFromFieldBuilder().getBuilder();
                }

                /**
                 * Read-only view that does not build the field builder's value.
                 */
                @Override
                public ColorProtos.ColorOrBuilder getFromOrBuilder() {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.fromBuilder_;
                    if (fieldBuilder != null) {
                        return fieldBuilder.getMessageOrBuilder();
                    }
                    ColorProtos.Color color = this.from_;
                    return color == null ? ColorProtos.Color.getDefaultInstance() : color;
                }

                /**
                 * Moves the current from color into a new field builder and nulls the plain field.
                 */
                private SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> getFromFieldBuilder() {
                    if (this.fromBuilder_ == null) {
                        this.fromBuilder_ = new SingleFieldBuilderV3<>(getFrom(), getParentForChildren(), isClean());
                        this.from_ = null;
                    }
                    return this.fromBuilder_;
                }

                /**
                 * Bit 2 marks to present.
                 */
                @Override
                public boolean hasTo() {
                    return (this.bitField0_ & 2) != 0;
                }

                @Override
                public ColorProtos.Color getTo() {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.toBuilder_;
                    if (fieldBuilder == null) {
                        ColorProtos.Color color = this.to_;
                        return color == null ? ColorProtos.Color.getDefaultInstance() : color;
                    }
                    return fieldBuilder.getMessage();
                }

                /**
                 * Stores the to color and sets bit 2; null is rejected on the plain-field path.
                 */
                public Builder setTo(ColorProtos.Color value) {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.toBuilder_;
                    if (fieldBuilder == null) {
                        value.getClass();
                        this.to_ = value;
                        onChanged();
                    } else {
                        fieldBuilder.setMessage(value);
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Builds the given Color builder immediately.
                 */
                public Builder setTo(ColorProtos.Color.Builder builderForValue) {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.toBuilder_;
                    if (fieldBuilder == null) {
                        this.to_ = builderForValue.build();
                        onChanged();
                    } else {
                        fieldBuilder.setMessage(builderForValue.build());
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Merges into an existing, non-default to color; otherwise the argument becomes
                 * the field.
                 */
                public Builder mergeTo(ColorProtos.Color value) {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.toBuilder_;
                    if (fieldBuilder == null) {
                        ColorProtos.Color current;
                        if ((this.bitField0_ & 2) != 0 && (current = this.to_) != null && current != ColorProtos.Color.getDefaultInstance()) {
                            this.to_ = ColorProtos.Color.newBuilder(this.to_).mergeFrom(value).buildPartial();
                        } else {
                            this.to_ = value;
                        }
                        onChanged();
                    } else {
                        fieldBuilder.mergeFrom(value);
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Drops bit 2 with ~2.
                 */
                public Builder clearTo() {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.toBuilder_;
                    if (fieldBuilder == null) {
                        this.to_ = null;
                        onChanged();
                    } else {
                        fieldBuilder.clear();
                    }
                    this.bitField0_ &= -3;
                    return this;
                }

                /**
                 * Marks to present before returning its nested builder.
                 */
                public ColorProtos.Color.Builder getToBuilder() {
                    this.bitField0_ |= 2;
                    onChanged();
                    return getToFieldBuilder().getBuilder();
                }

                @Override
                public ColorProtos.ColorOrBuilder getToOrBuilder() {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.toBuilder_;
                    if (fieldBuilder != null) {
                        return fieldBuilder.getMessageOrBuilder();
                    }
                    ColorProtos.Color color = this.to_;
                    return color == null ? ColorProtos.Color.getDefaultInstance() : color;
                }

                /**
                 * Moves the current to color into a new field builder and nulls the plain field.
                 */
                private SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> getToFieldBuilder() {
                    if (this.toBuilder_ == null) {
                        this.toBuilder_ = new SingleFieldBuilderV3<>(getTo(), getParentForChildren(), isClean());
                        this.to_ = null;
                    }
                    return this.toBuilder_;
                }
            }

            @Override // com.google.protobuf.GeneratedMessageV3
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new ColorChange();
            }

            @Override
            public boolean hasFrom() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Returns Color's default instance when from is unset, never null.
             */
            @Override
            public ColorProtos.Color getFrom() {
                ColorProtos.Color color = this.from_;
                return color == null ? ColorProtos.Color.getDefaultInstance() : color;
            }

            @Override
            public ColorProtos.ColorOrBuilder getFromOrBuilder() {
                ColorProtos.Color color = this.from_;
                return color == null ? ColorProtos.Color.getDefaultInstance() : color;
            }

            @Override
            public boolean hasTo() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public ColorProtos.Color getTo() {
                ColorProtos.Color color = this.to_;
                return color == null ? ColorProtos.Color.getDefaultInstance() : color;
            }

            @Override
            public ColorProtos.ColorOrBuilder getToOrBuilder() {
                ColorProtos.Color color = this.to_;
                return color == null ? ColorProtos.Color.getDefaultInstance() : color;
            }

            /**
             * Cached like the other messages; a present color that reports uninitialized stores 0
             * and returns false.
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
                if (hasFrom() && !getFrom().isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
                if (hasTo() && !getTo().isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Writes from then to, each with a length prefix, then the unknown fields.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeMessage(1, getFrom());
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeMessage(2, getTo());
                }
                this.unknownFields.writeTo(output);
            }

            /**
             * Cached in memoizedSize; each present color costs its tag, its length prefix and its
             * own serialized size.
             */
            @Override
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeMessageSize(1, getFrom());
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeMessageSize(2, getTo());
                }
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }

            /**
             * Presence must match for each color before the colors themselves are compared with
             * equals.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof ColorChange)) {
                    return super.equals(obj);
                }
                ColorChange other = (ColorChange) obj;
                if (hasFrom() != other.hasFrom()) {
                    return false;
                }
                if (hasFrom() && !getFrom().equals(other.getFrom())) {
                    return false;
                }
                if (hasTo() != other.hasTo()) {
                    return false;
                }
                if (hasTo() && !getTo().equals(other.getTo())) {
                    return false;
                }
                return this.unknownFields.equals(other.unknownFields);
            }

            /**
             * Mixes in field numbers 1 and 2 with each present color's hash, on top of 779 plus
             * the descriptor hash.
             */
            @Override
            public int hashCode() {
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                }
                int hash = (19 * 41) + getDescriptor().hashCode();
                if (hasFrom()) {
                    hash = (((hash * 37) + 1) * 53) + getFrom().hashCode();
                }
                if (hasTo()) {
                    hash = (((hash * 37) + 2) * 53) + getTo().hashCode();
                }
                hash = (hash * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            /**
             * Direct PARSER calls that report bad or uninitialized data as
             * InvalidProtocolBufferException.
             */
            public static ColorChange parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static ColorChange parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static ColorChange parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static ColorChange parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static ColorChange parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static ColorChange parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * Reads the whole stream; parseDelimitedFrom reads one length-prefixed ColorChange.
             */
            public static ColorChange parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static ColorChange parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static ColorChange parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static ColorChange parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Empty builder, since the default instance's toBuilder skips merging.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(ColorChange prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder toBuilder() {
                // The default instance needs no merge.
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static ColorChange getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<ColorChange> parser() {
                return PARSER;
            }

            @Override
            public Parser<ColorChange> getParserForType() {
                return PARSER;
            }

            @Override
            public ColorChange getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }

        /**
         * Nested message with an optional Mode enum (field 1), a repeated list of duotone colors
         * (field 2) and an optional bilevel float (field 3). In the built message bit 1 marks mode
         * and bit 2 marks bilevel; the list has no bit and is simply empty when unset.
         */
        public static final class ColorMode extends GeneratedMessageV3 implements ColorModeOrBuilder {
            private static final ColorMode DEFAULT_INSTANCE;
            private static final Parser<ColorMode> PARSER = new com.google.protobuf.b_2<ColorMode>(0) {
                @Override
                public ColorMode parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new ColorMode(input, extensionRegistry);
                }
            };
            public static final int BILEVEL_FIELD_NUMBER = 3;
            public static final int DUOTONE_FIELD_NUMBER = 2;
            public static final int MODE_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0;
            /**
             * Bilevel value, present only when bit 2 of the message mask is set.
             */
            private float bilevel_;
            private int bitField0_;
            /**
             * Never modified once the message exists: it is either the shared empty list or an
             * unmodifiable list set at the end of parsing or handed over by the builder.
             */
            private List<ColorProtos.Color> duotone_;
            private byte memoizedIsInitialized;
            /**
             * Raw Mode number, kept as an int so undefined numbers are preserved.
             */
            private int mode_;

            static {
                DEFAULT_INSTANCE = new ColorMode();
            }

            /**
             * Tag 8 is field 1 as a varint, 18 is field 2 length-delimited and 29 is 3*8+5 for the
             * float. Bit 2 of mutable_bitField0_ records that duotone_ has been swapped from the
             * shared empty list to a new ArrayList, so the first color allocates it and later ones
             * append in wire order.
             */
            private ColorMode(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                int mutable_bitField0_ = 0;
                extensionRegistry.getClass();
                UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 8) {
                                    int rawValue = input.readEnum();
                                    // Same as setting bit 1; the mode number is stored unchecked.
                                    this.bitField0_ = 1 | this.bitField0_;
                                    this.mode_ = rawValue;
                                } else if (tag == 18) {
                                    if ((mutable_bitField0_ & 2) == 0) {
                                        this.duotone_ = new ArrayList<>();
                                        mutable_bitField0_ |= 2;
                                    }
                                    this.duotone_.add(input.readMessage(ColorProtos.Color.PARSER, extensionRegistry));
                                } else if (tag == 29) {
                                    this.bitField0_ |= 2;
                                    this.bilevel_ = input.readFloat();
                                } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2);
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw invalidProtocolBufferException;
                        }
                    } catch (Throwable th) {
                        // Wrapping on the failure path too keeps the partial message's list
                        // read-only, matching a completed parse.
                        if ((mutable_bitField0_ & 2) != 0) {
                            this.duotone_ = Collections.unmodifiableList(this.duotone_);
                        }
                        this.unknownFields = unknownFields2.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                // Only a list that parsing allocated needs wrapping; the shared empty list is kept
                // as is.
                if ((mutable_bitField0_ & 2) != 0) {
                    this.duotone_ = Collections.unmodifiableList(this.duotone_);
                }
                this.unknownFields = unknownFields2.build();
                makeExtensionsImmutable();
            }

            public static ColorMode parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static ColorMode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Called from Builder.buildPartial, which then sets mode, the list, bilevel and
             * bitField0_.
             */
            private ColorMode(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
            }

            /**
             * Starts with mode 0 and the shared empty list, so getDuotoneList never returns null.
             */
            private ColorMode() {
                this.memoizedIsInitialized = -1;
                this.mode_ = 0;
                this.duotone_ = Collections.emptyList();
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_ColorMode_descriptor;
            }

            @Override // com.google.protobuf.GeneratedMessageV3
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_ColorMode_fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(ColorMode.class, Builder.class);
                return table;
            }

            /**
             * Its mask differs from the message's: bit 1 is mode, bit 2 means duotone_ is a
             * private ArrayList this builder may change, and bit 4 is bilevel. buildPartial
             * translates bit 4 into the message's bit 2.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ColorModeOrBuilder {
                private float bilevel_;
                private int bitField0_;
                /**
                 * Once created, this field builder owns the duotone list and duotone_ is set to
                 * null.
                 */
                private RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> duotoneBuilder_;
                private List<ColorProtos.Color> duotone_;
                private int mode_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_ColorMode_descriptor;
                }

                @Override // com.google.protobuf.GeneratedMessageV3.Builder
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_ColorMode_fieldAccessorTable;
                    table.ensureFieldAccessorsInitialized(ColorMode.class, Builder.class);
                    return table;
                }

                /**
                 * Starts with mode 0 and the shared empty list, which is not owned, so bit 2 is
                 * clear.
                 */
                private Builder() {
                    this.mode_ = 0;
                    this.duotone_ = Collections.emptyList();
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.mode_ = 0;
                    this.duotone_ = Collections.emptyList();
                    maybeForceBuilderInitialization();
                }

                /**
                 * Creates the duotone field builder up front only when alwaysUseFieldBuilders is
                 * set.
                 */
                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        getDuotoneFieldBuilder();
                    }
                }

                /**
                 * On the plain-list path the shared empty list replaces the old one and bit 2 is
                 * dropped, since that list is no longer private; with a field builder its own
                 * clear empties the list. Bilevel's bit 4 is dropped with ~4.
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    this.mode_ = 0;
                    this.bitField0_ &= -2;
                    RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.duotoneBuilder_;
                    if (fieldBuilder == null) {
                        this.duotone_ = Collections.emptyList();
                        this.bitField0_ &= -3;
                    } else {
                        fieldBuilder.clear();
                    }
                    this.bilevel_ = 0.0f;
                    this.bitField0_ &= -5;
                    return this;
                }

                @Override // com.google.protobuf.GeneratedMessageV3.Builder
                public Descriptors.Descriptor getDescriptorForType() {
                    return PicturePropertiesProtos.internal_static_com_zoho_shapes_PictureProperties_ColorMode_descriptor;
                }

                @Override
                public ColorMode getDefaultInstanceForType() {
                    return ColorMode.getDefaultInstance();
                }

                /**
                 * Throws when any duotone color is not initialized.
                 */
                @Override
                public ColorMode build() {
                    ColorMode result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }

                /**
                 * Example: builder mask 1|2|4 = 7 yields message mask 1|2 = 3. Bit 1 passes
                 * straight through, bit 4 becomes 2, and bit 2 is used up by freezing the list.
                 * After freezing, the builder no longer owns a mutable list, so a later add copies
                 * it first instead of changing the built message.
                 */
                @Override
                public ColorMode buildPartial() {
                    ColorMode result = new ColorMode(this);
                    int from_bitField0_ = this.bitField0_;
                    int to_bitField0_ = 0 | (from_bitField0_ & 1);
                    // Mode is copied whether or not its bit is set; the bit itself was copied
                    // above from the builder mask.
                    result.mode_ = this.mode_;
                    if (this.duotoneBuilder_ == null) {
                        if ((this.bitField0_ & 2) != 0) {
                            // The frozen list is shared with the built message, so bit 2 is
                            // cleared to force a copy before this builder changes it again.
                            this.duotone_ = Collections.unmodifiableList(this.duotone_);
                            this.bitField0_ &= -3;
                        }
                        result.duotone_ = this.duotone_;
                    } else {
                        // With a field builder, the list comes from that builder's build, which
                        // builds any nested color builders.
                        result.duotone_ = this.duotoneBuilder_.build();
                    }
                    if ((from_bitField0_ & 4) != 0) {
                        result.bilevel_ = this.bilevel_;
                        to_bitField0_ |= 2;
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
                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * A ColorMode argument takes the typed merge below; other Message types use the
                 * reflective superclass merge.
                 */
                @Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof ColorMode) {
                        return mergeFrom((ColorMode) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                /**
                 * Mode and bilevel from other replace this builder's values when present, while
                 * duotone colors are appended, not replaced. Merging the default instance returns
                 * at once.
                 */
                public Builder mergeFrom(ColorMode other) {
                    if (other == ColorMode.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasMode()) {
                        setMode(other.getMode());
                    }
                    if (this.duotoneBuilder_ == null) {
                        if (!other.duotone_.isEmpty()) {
                            // An empty list here simply adopts other's unmodifiable list and
                            // clears bit 2, so the next change copies it; otherwise this builder's
                            // own list is made mutable and other's colors are appended.
                            if (this.duotone_.isEmpty()) {
                                this.duotone_ = other.duotone_;
                                this.bitField0_ &= -3;
                            } else {
                                ensureDuotoneIsMutable();
                                this.duotone_.addAll(other.duotone_);
                            }
                            onChanged();
                        }
                    } else if (!other.duotone_.isEmpty()) {
                        // An empty field builder is disposed and other's list adopted as the plain
                        // list; a new field builder is recreated at once only when
                        // alwaysUseFieldBuilders is set.
                        if (this.duotoneBuilder_.isEmpty()) {
                            this.duotoneBuilder_.dispose();
                            RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = null;
                            this.duotoneBuilder_ = null;
                            this.duotone_ = other.duotone_;
                            this.bitField0_ &= -3;
                            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                                fieldBuilder = getDuotoneFieldBuilder();
                            }
                            this.duotoneBuilder_ = fieldBuilder;
                        } else {
                            this.duotoneBuilder_.addAllMessages(other.duotone_);
                        }
                    }
                    if (other.hasBilevel()) {
                        setBilevel(other.getBilevel());
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Every duotone color must be initialized; an empty list passes.
                 */
                @Override
                public final boolean isInitialized() {
                    for (int i = 0; i < getDuotoneCount(); i++) {
                        if (!getDuotone(i).isInitialized()) {
                            return false;
                        }
                    }
                    return true;
                }

                /**
                 * Parses a ColorMode and merges it, so duotone colors read from the stream are
                 * appended; on failure the partial message is merged first.
                 */
                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    ColorMode parsedMessage = null;
                    ColorMode parsedMessage2;
                    try {
                        try {
                            parsedMessage2 = ColorMode.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            parsedMessage = (ColorMode) e.getUnfinishedMessage();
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

                /**
                 * Bit 1 marks mode present.
                 */
                @Override
                public boolean hasMode() {
                    return (this.bitField0_ & 1) != 0;
                }

                /**
                 * Raw mode number, including numbers Mode has no constant for.
                 */
                @Override
                public int getModeValue() {
                    return this.mode_;
                }

                /**
                 * Stores any int unchecked, so getMode may then return UNRECOGNIZED.
                 */
                public Builder setModeValue(int value) {
                    this.bitField0_ |= 1;
                    this.mode_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * An undefined number becomes UNRECOGNIZED rather than null.
                 */
                @Override
                public Mode getMode() {
                    Mode result = Mode.valueOf(this.mode_);
                    return result == null ? Mode.UNRECOGNIZED : result;
                }

                /**
                 * Rejects null; passing UNRECOGNIZED throws IllegalArgumentException from
                 * getNumber.
                 */
                public Builder setMode(Mode value) {
                    value.getClass();
                    this.bitField0_ |= 1;
                    this.mode_ = value.getNumber();
                    onChanged();
                    return this;
                }

                /**
                 * Drops bit 1 with ~1 and resets the number to 0.
                 */
                public Builder clearMode() {
                    this.bitField0_ &= -2;
                    this.mode_ = 0;
                    onChanged();
                    return this;
                }

                /**
                 * Copy on write: while bit 2 is clear, duotone_ may be shared with a built message
                 * or be the shared empty list, so the first change copies it into a new ArrayList
                 * and sets bit 2.
                 */
                private void ensureDuotoneIsMutable() {
                    if ((this.bitField0_ & 2) == 0) {
                        this.duotone_ = new ArrayList<>(this.duotone_);
                        this.bitField0_ |= 2;
                    }
                }

                /**
                 * Returns an unmodifiable view of the builder's live list, so it reflects later
                 * changes made through this builder.
                 */
                @Override
                public List<ColorProtos.Color> getDuotoneList() {
                    RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.duotoneBuilder_;
                    if (fieldBuilder == null) {
                        return Collections.unmodifiableList(this.duotone_);
                    }
                    return fieldBuilder.getMessageList();
                }

                /**
                 * Counts from the plain list or the field builder, whichever currently holds the
                 * colors.
                 */
                @Override
                public int getDuotoneCount() {
                    RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.duotoneBuilder_;
                    if (fieldBuilder == null) {
                        return this.duotone_.size();
                    }
                    return fieldBuilder.getCount();
                }

                /**
                 * Throws IndexOutOfBoundsException for an index outside the list.
                 */
                @Override
                public ColorProtos.Color getDuotone(int index) {
                    RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.duotoneBuilder_;
                    if (fieldBuilder == null) {
                        return this.duotone_.get(index);
                    }
                    return fieldBuilder.getMessage(index);
                }

                /**
                 * Replaces one color, copying the list first if it is shared; the index must
                 * already exist.
                 */
                public Builder setDuotone(int index, ColorProtos.Color value) {
                    RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.duotoneBuilder_;
                    if (fieldBuilder == null) {
                        value.getClass();
                        ensureDuotoneIsMutable();
                        this.duotone_.set(index, value);
                        onChanged();
                    } else {
                        fieldBuilder.setMessage(index, value);
                    }
                    return this;
                }

                /**
                 * Builds the given Color builder at once and replaces the color at index.
                 */
                public Builder setDuotone(int index, ColorProtos.Color.Builder builderForValue) {
                    RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.duotoneBuilder_;
                    if (fieldBuilder == null) {
                        ensureDuotoneIsMutable();
                        this.duotone_.set(index, builderForValue.build());
                        onChanged();
                    } else {
                        fieldBuilder.setMessage(index, builderForValue.build());
                    }
                    return this;
                }

                /**
                 * Appends after copying a shared list; null is rejected by getClass on the
                 * plain-list path.
                 */
                public Builder addDuotone(ColorProtos.Color value) {
                    RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.duotoneBuilder_;
                    if (fieldBuilder == null) {
                        value.getClass();
                        ensureDuotoneIsMutable();
                        this.duotone_.add(value);
                        onChanged();
                    } else {
                        fieldBuilder.addMessage(value);
                    }
                    return this;
                }

                /**
                 * Inserts at index, shifting later colors right; index may equal the size to
                 * append.
                 */
                public Builder addDuotone(int index, ColorProtos.Color value) {
                    RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.duotoneBuilder_;
                    if (fieldBuilder == null) {
                        value.getClass();
                        ensureDuotoneIsMutable();
                        this.duotone_.add(index, value);
                        onChanged();
                    } else {
                        fieldBuilder.addMessage(index, value);
                    }
                    return this;
                }

                /**
                 * Builds the given builder immediately and appends the result.
                 */
                public Builder addDuotone(ColorProtos.Color.Builder builderForValue) {
                    RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.duotoneBuilder_;
                    if (fieldBuilder == null) {
                        ensureDuotoneIsMutable();
                        this.duotone_.add(builderForValue.build());
                        onChanged();
                    } else {
                        fieldBuilder.addMessage(builderForValue.build());
                    }
                    return this;
                }

                /**
                 * Builds the given builder and inserts the result at index.
                 */
                public Builder addDuotone(int index, ColorProtos.Color.Builder builderForValue) {
                    RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.duotoneBuilder_;
                    if (fieldBuilder == null) {
                        ensureDuotoneIsMutable();
                        this.duotone_.add(index, builderForValue.build());
                        onChanged();
                    } else {
                        fieldBuilder.addMessage(index, builderForValue.build());
                    }
                    return this;
                }

                /**
                 * Appends every element in iteration order, after making the list private.
                 */
                public Builder addAllDuotone(Iterable<? extends ColorProtos.Color> values) {
                    RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.duotoneBuilder_;
                    if (fieldBuilder == null) {
                        ensureDuotoneIsMutable();
                        AbstractMessageLite.Builder.addAll(values, this.duotone_);
                        onChanged();
                    } else {
                        fieldBuilder.addAllMessages(values);
                    }
                    return this;
                }

                /**
                 * Replaces the list with the shared empty list and drops bit 2, or clears the
                 * field builder.
                 */
                public Builder clearDuotone() {
                    RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.duotoneBuilder_;
                    if (fieldBuilder == null) {
                        this.duotone_ = Collections.emptyList();
                        this.bitField0_ &= -3;
                        onChanged();
                    } else {
                        fieldBuilder.clear();
                    }
                    return this;
                }

                /**
                 * Removes one color, shifting later ones left; the list is copied first if shared.
                 */
                public Builder removeDuotone(int index) {
                    RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.duotoneBuilder_;
                    if (fieldBuilder == null) {
                        ensureDuotoneIsMutable();
                        this.duotone_.remove(index);
                        onChanged();
                    } else {
                        fieldBuilder.remove(index);
                    }
                    return this;
                }

                /**
                 * Moves the list into the field builder permanently and returns an editable
                 * builder for one color.
                 */
                public ColorProtos.Color.Builder getDuotoneBuilder(int index) {
                    return getDuotoneFieldBuilder().getBuilder(index);
                }

                /**
                 * Reads one color or its builder view without building.
                 */
                @Override
                public ColorProtos.ColorOrBuilder getDuotoneOrBuilder(int index) {
                    RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.duotoneBuilder_;
                    if (fieldBuilder == null) {
                        return this.duotone_.get(index);
                    }
                    return fieldBuilder.getMessageOrBuilder(index);
                }

                /**
                 * Returns the field builder's view when one exists, else an unmodifiable view of
                 * the plain list.
                 */
                @Override
                public List<? extends ColorProtos.ColorOrBuilder> getDuotoneOrBuilderList() {
                    RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> fieldBuilder = this.duotoneBuilder_;
                    if (fieldBuilder != null) {
                        return fieldBuilder.getMessageOrBuilderList();
                    }
                    return Collections.unmodifiableList(this.duotone_);
                }

                /**
                 * Appends an empty Color and returns its builder; the list is held by the field
                 * builder from then on.
                 */
                public ColorProtos.Color.Builder addDuotoneBuilder() {
                    return getDuotoneFieldBuilder().addBuilder(ColorProtos.Color.getDefaultInstance());
                }

                /**
                 * Inserts an empty Color at index and returns its builder.
                 */
                public ColorProtos.Color.Builder addDuotoneBuilder(int index) {
                    return getDuotoneFieldBuilder().addBuilder(index, ColorProtos.Color.getDefaultInstance());
                }

                public List<ColorProtos.Color.Builder> getDuotoneBuilderList() {
                    return getDuotoneFieldBuilder().getBuilderList();
                }

                /**
                 * Hands the list to a new field builder, passing bit 2 as whether the list is
                 * already private so the field builder knows whether to copy before changing it,
                 * and then nulls duotone_.
                 */
                private RepeatedFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> getDuotoneFieldBuilder() {
                    if (this.duotoneBuilder_ == null) {
                        this.duotoneBuilder_ = new RepeatedFieldBuilderV3<>(this.duotone_, (this.bitField0_ & 2) != 0, getParentForChildren(), isClean());
                        this.duotone_ = null;
                    }
                    return this.duotoneBuilder_;
                }

                /**
                 * Bit 4 in the builder marks bilevel, not bit 2 as in the built message.
                 */
                @Override
                public boolean hasBilevel() {
                    return (this.bitField0_ & 4) != 0;
                }

                @Override
                public float getBilevel() {
                    return this.bilevel_;
                }

                /**
                 * Sets builder bit 4 and stores the float unchecked.
                 */
                public Builder setBilevel(float value) {
                    this.bitField0_ |= 4;
                    this.bilevel_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Drops bit 4 with ~4 and restores 0.0f.
                 */
                public Builder clearBilevel() {
                    this.bitField0_ &= -5;
                    this.bilevel_ = 0.0f;
                    onChanged();
                    return this;
                }
            }

            /**
             * Numbers 0 to 4 belong to the named constants; UNRECOGNIZED (-1) is what getMode
             * returns for any stored number that none of them carries, and it has neither a number
             * nor a descriptor.
             */
            public enum Mode implements ProtocolMessageEnum {
                NONE(0),
                GRAYSCALE(1),
                BILEVEL(2),
                SEPIA(3),
                DUOTONE(4),
                UNRECOGNIZED(-1);

                public static final int BILEVEL_VALUE = 2;
                public static final int DUOTONE_VALUE = 4;
                public static final int GRAYSCALE_VALUE = 1;
                public static final int NONE_VALUE = 0;
                public static final int SEPIA_VALUE = 3;
                /**
                 * Lookup by number for the protobuf runtime; like forNumber, it yields null for an
                 * undefined number.
                 */
                private static final Internal.EnumLiteMap<Mode> internalValueMap = new Internal.EnumLiteMap<Mode>() {
                    @Override // com.google.protobuf.Internal.EnumLiteMap
                    public Mode findValueByNumber(int number) {
                        return Mode.forNumber(number);
                    }
                };
                /**
                 * Cached constant array indexed by descriptor index in
                 * valueOf(EnumValueDescriptor), so the constants must stay in the same order as
                 * the descriptor's values.
                 */
                private static final Mode[] VALUES = values();
                private final int value;

                /**
                 * UNRECOGNIZED has no wire number, so asking for one throws instead of returning
                 * -1.
                 */
                @Override
                public final int getNumber() {
                    if (this != UNRECOGNIZED) {
                        return this.value;
                    }
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }

                /**
                 * Kept for callers of the older name; it behaves exactly like forNumber.
                 */
                @Deprecated
                public static Mode valueOf(int value2) {
                    return forNumber(value2);
                }

                /**
                 * Returns null for any number outside 0 to 4. Example: 7 gives null, which the
                 * getMode methods turn into UNRECOGNIZED.
                 */
                public static Mode forNumber(int value2) {
                    if (value2 == 0) {
                        return NONE;
                    }
                    if (value2 == 1) {
                        return GRAYSCALE;
                    }
                    if (value2 == 2) {
                        return BILEVEL;
                    }
                    if (value2 == 3) {
                        return SEPIA;
                    }
                    if (value2 != 4) {
                        return null;
                    }
                    return DUOTONE;
                }

                /**
                 * Exposes the number lookup to the protobuf runtime.
                 */
                public static Internal.EnumLiteMap<Mode> internalGetValueMap() {
                    return internalValueMap;
                }

                /**
                 * Uses ordinal() as the index into the descriptor's value list, so constant order
                 * must match that list; UNRECOGNIZED has no entry and throws.
                 */
                @Override
                public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                    if (this != UNRECOGNIZED) {
                        return getDescriptor().getValues().get(ordinal());
                    }
                    throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
                }

                @Override
                public final Descriptors.EnumDescriptor getDescriptorForType() {
                    return getDescriptor();
                }

                /**
                 * Mode is the first enum type declared inside the ColorMode descriptor.
                 */
                public static final Descriptors.EnumDescriptor getDescriptor() {
                    return ColorMode.getDescriptor().getEnumTypes().get(0);
                }

                /**
                 * A descriptor for another enum type is refused with IllegalArgumentException;
                 * index -1 maps to UNRECOGNIZED.
                 */
                public static Mode valueOf(Descriptors.EnumValueDescriptor desc) {
                    if (desc.getType() == getDescriptor()) {
                        int i = desc.getIndex();
                        return i == -1 ? UNRECOGNIZED : VALUES[i];
                    }
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }

                private Mode(int value2) {
                    this.value = value2;
                }
            }

            @Override // com.google.protobuf.GeneratedMessageV3
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new ColorMode();
            }

            @Override
            public boolean hasMode() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public int getModeValue() {
                return this.mode_;
            }

            /**
             * Recomputed from the stored number on each call.
             */
            @Override
            public Mode getMode() {
                Mode result = Mode.valueOf(this.mode_);
                return result == null ? Mode.UNRECOGNIZED : result;
            }

            /**
             * Returns the stored read-only list itself, with no copy.
             */
            @Override
            public List<ColorProtos.Color> getDuotoneList() {
                return this.duotone_;
            }

            @Override
            public List<? extends ColorProtos.ColorOrBuilder> getDuotoneOrBuilderList() {
                return this.duotone_;
            }

            @Override
            public int getDuotoneCount() {
                return this.duotone_.size();
            }

            @Override
            public ColorProtos.Color getDuotone(int index) {
                return this.duotone_.get(index);
            }

            @Override
            public ColorProtos.ColorOrBuilder getDuotoneOrBuilder(int index) {
                return this.duotone_.get(index);
            }

            @Override
            public boolean hasBilevel() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public float getBilevel() {
                return this.bilevel_;
            }

            /**
             * Cached in memoizedIsInitialized; the first duotone color that reports uninitialized
             * stores 0 and returns false, and an empty list counts as initialized.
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
                for (int i = 0; i < getDuotoneCount(); i++) {
                    if (!getDuotone(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Each duotone color is written as its own field-2 entry in list order, between mode
             * and bilevel, followed by the unknown fields.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    // Mode is written as a varint of the stored number, the same bytes an enum
                    // write produces.
                    output.writeInt32(1, this.mode_);
                }
                for (int i = 0; i < this.duotone_.size(); i++) {
                    output.writeMessage(2, this.duotone_.get(i));
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeFloat(3, this.bilevel_);
                }
                this.unknownFields.writeTo(output);
            }

            /**
             * Cached in memoizedSize; every duotone color adds its own tag, length prefix and
             * serialized size.
             */
            @Override
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeEnumSize(1, this.mode_);
                }
                for (int i = 0; i < this.duotone_.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(2, this.duotone_.get(i));
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeFloatSize(3, this.bilevel_);
                }
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }

            /**
             * Mode compares by raw number and bilevel by bit pattern. The duotone lists compare
             * with List.equals, which is order-sensitive, so the same colors in another order are
             * unequal.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof ColorMode)) {
                    return super.equals(obj);
                }
                ColorMode other = (ColorMode) obj;
                if (hasMode() != other.hasMode()) {
                    return false;
                }
                if (hasMode() && this.mode_ != other.mode_) {
                    return false;
                }
                if (!getDuotoneList().equals(other.getDuotoneList())) {
                    return false;
                }
                if (hasBilevel() != other.hasBilevel()) {
                    return false;
                }
                if (hasBilevel() && Float.floatToIntBits(getBilevel()) != Float.floatToIntBits(other.getBilevel())) {
                    return false;
                }
                return this.unknownFields.equals(other.unknownFields);
            }

            /**
             * The duotone list is mixed in only when it is non-empty, using field number 2 and the
             * list's hash.
             */
            @Override
            public int hashCode() {
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                }
                int hash = (19 * 41) + getDescriptor().hashCode();
                if (hasMode()) {
                    hash = (((hash * 37) + 1) * 53) + this.mode_;
                }
                if (getDuotoneCount() > 0) {
                    hash = (((hash * 37) + 2) * 53) + getDuotoneList().hashCode();
                }
                if (hasBilevel()) {
                    hash = (((hash * 37) + 3) * 53) + Float.floatToIntBits(getBilevel());
                }
                hash = (hash * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            /**
             * Direct PARSER calls reporting malformed or uninitialized data as
             * InvalidProtocolBufferException.
             */
            public static ColorMode parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static ColorMode parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static ColorMode parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static ColorMode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static ColorMode parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static ColorMode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * Reads to the end of the stream; the delimited forms read one length-prefixed
             * ColorMode.
             */
            public static ColorMode parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static ColorMode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static ColorMode parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static ColorMode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * An empty builder, since toBuilder on the default instance skips the merge.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(ColorMode prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder toBuilder() {
                // Skips merging for the default instance.
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static ColorMode getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<ColorMode> parser() {
                return PARSER;
            }

            @Override
            public Parser<ColorMode> getParserForType() {
                return PARSER;
            }

            @Override
            public ColorMode getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }

        /**
         * Read-only view shared by ColorMode and its Builder, so code can read either without
         * building a message.
         */
        public interface ColorModeOrBuilder extends MessageOrBuilder {
            float getBilevel();

            ColorProtos.Color getDuotone(int i);

            int getDuotoneCount();

            List<ColorProtos.Color> getDuotoneList();

            ColorProtos.ColorOrBuilder getDuotoneOrBuilder(int i);

            List<? extends ColorProtos.ColorOrBuilder> getDuotoneOrBuilderList();

            ColorMode.Mode getMode();

            int getModeValue();

            boolean hasBilevel();

            boolean hasMode();
        }

        /**
         * Read-only view shared by ColorChange and its Builder.
         */
        public interface ColorChangeOrBuilder extends MessageOrBuilder {
            ColorProtos.Color getFrom();

            ColorProtos.ColorOrBuilder getFromOrBuilder();

            ColorProtos.Color getTo();

            ColorProtos.ColorOrBuilder getToOrBuilder();

            boolean hasFrom();

            boolean hasTo();
        }

        /**
         * Read-only view shared by Luminance and its Builder.
         */
        public interface LuminanceOrBuilder extends MessageOrBuilder {
            float getBrightness();

            float getContrast();

            boolean hasBrightness();

            boolean hasContrast();
        }
    }

    /**
     * Read-only view shared by PictureProperties and its Builder, letting callers read fields from
     * either without building.
     */
    public interface PicturePropertiesOrBuilder extends MessageOrBuilder {
        float getAlpha();

        PictureProperties.ColorChange getColorChange();

        PictureProperties.ColorChangeOrBuilder getColorChangeOrBuilder();

        PictureProperties.ColorMode getColorMode();

        PictureProperties.ColorModeOrBuilder getColorModeOrBuilder();

        float getExposure();

        boolean getFliph();

        boolean getFlipv();

        float getHighlight();

        HSLTweakProtos.HSLTweak getHsl();

        HSLTweakProtos.HSLTweakOrBuilder getHslOrBuilder();

        PictureProperties.Luminance getLuminance();

        PictureProperties.LuminanceOrBuilder getLuminanceOrBuilder();

        PresetPropsProtos.PresetProps getPreset();

        int getPresetValue();

        int getRotate();

        float getShadow();

        boolean hasAlpha();

        boolean hasColorChange();

        boolean hasColorMode();

        boolean hasExposure();

        boolean hasFliph();

        boolean hasFlipv();

        boolean hasHighlight();

        boolean hasHsl();

        boolean hasLuminance();

        boolean hasPreset();

        boolean hasRotate();

        boolean hasShadow();
    }

    /**
     * Registers nothing; the ExtensionRegistry overload only forwards here.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    static {
        // Message type 0 is PictureProperties; its nested types are taken by index as 0 Luminance,
        // 1 ColorMode and 2 ColorChange. That is not the order in which the nested classes appear,
        // so the indices must follow the descriptor.
        internal_static_com_zoho_shapes_PictureProperties_descriptor = getDescriptor().getMessageTypes().get(0);
        // Reflective access resolves accessors by the names in this array for the message and its
        // Builder, so the names must keep their order.
        internal_static_com_zoho_shapes_PictureProperties_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_PictureProperties_descriptor, new String[]{"Luminance", "ColorMode", "ColorChange", "Preset", "Alpha", "Rotate", "Fliph", "", "", "Highlight", "Shadow", "Exposure", "Luminance", "ColorMode", "ColorChange", "Preset", "Alpha", "Rotate", "Fliph", "", "", "Highlight", "Shadow", "Exposure"});
        internal_static_com_zoho_shapes_PictureProperties_Luminance_descriptor = internal_static_com_zoho_shapes_PictureProperties_descriptor.getNestedTypes().get(0);
        // Luminance's table names its two float fields, brightness and contrast.
        internal_static_com_zoho_shapes_PictureProperties_Luminance_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_PictureProperties_Luminance_descriptor, new String[]{"Brightness", "Contrast", "Brightness", "Contrast"});
        internal_static_com_zoho_shapes_PictureProperties_ColorMode_descriptor = internal_static_com_zoho_shapes_PictureProperties_descriptor.getNestedTypes().get(1);
        // ColorMode's table names mode, duotone and bilevel.
        internal_static_com_zoho_shapes_PictureProperties_ColorMode_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_PictureProperties_ColorMode_descriptor, new String[]{"Mode", "Duotone", "Bilevel", "Mode", "Bilevel"});
        internal_static_com_zoho_shapes_PictureProperties_ColorChange_descriptor = internal_static_com_zoho_shapes_PictureProperties_descriptor.getNestedTypes().get(2);
        internal_static_com_zoho_shapes_PictureProperties_ColorChange_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_PictureProperties_ColorChange_descriptor, new String[]{"", "", "", ""});
        // Registers ProtoExtensionsProtos.extension and re-resolves the descriptor against it, so
        // options using that extension can be read through the descriptor.
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(ProtoExtensionsProtos.extension);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        // Touching the dependency descriptors makes their classes initialize before any message
        // here is used.
        ColorProtos.getDescriptor();
        PresetPropsProtos.getDescriptor();
        HSLTweakProtos.getDescriptor();
        Descriptors.FileDescriptor extensionsDescriptor = ProtoExtensionsProtos.descriptor;
    }
}
