package com.zoho.shapes;

import Show.Fields;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class EffectsProtos {

    public interface EffectsOrBuilder extends MessageOrBuilder {
        Effects.Reflection getReflection();

        Effects.ReflectionOrBuilder getReflectionOrBuilder();

        Effects.Shadow getShadow();

        Effects.ShadowOrBuilder getShadowOrBuilder();

        Effects.Shadow getShadows(int index);

        int getShadowsCount();

        List<Effects.Shadow> getShadowsList();

        Effects.ShadowOrBuilder getShadowsOrBuilder(int index);

        List<? extends Effects.ShadowOrBuilder> getShadowsOrBuilderList();

        boolean hasReflection();

        boolean hasShadow();
    }

    public static final class Effects extends GeneratedMessageV3 implements EffectsOrBuilder {
        /**
         * PARSER builds each message through the stream constructor, which throws on malformed
         * input with the partial message attached.
         */
        private static final Parser<Effects> PARSER = new com.google.protobuf.b_2<Effects>(0) {
            @Override
            public Effects parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Effects(input, extensionRegistry, null);
            }
        };
        private byte memoizedIsInitialized = -1;
        private List<Shadow> shadows_;
        private Shadow shadow_;
        private int bitField0_;
        private Reflection reflection_;

        public interface ReflectionOrBuilder extends MessageOrBuilder {
            boolean hasHidden();
            boolean getHidden();
            boolean hasUseParentProps();
            Fields.CommonField.UseParentProps getUseParentProps();
            int getUseParentPropsValue();
            boolean hasPreset();
            PresetPropsProtos.PresetProps getPreset();
            int getPresetValue();
            boolean hasScale();
            ScaleProtos.Scale getScale();
            ScaleProtos.ScaleOrBuilder getScaleOrBuilder();
            boolean hasPos();
            Effects.Reflection.Range getPos();
            Effects.Reflection.RangeOrBuilder getPosOrBuilder();
            boolean hasAlpha();
            Effects.Reflection.Range getAlpha();
            Effects.Reflection.RangeOrBuilder getAlphaOrBuilder();
            boolean hasDistance();
            Effects.Distance getDistance();
            Effects.DistanceOrBuilder getDistanceOrBuilder();
        }

        public interface ShadowOrBuilder extends MessageOrBuilder {
            boolean hasHidden();
            boolean getHidden();
            boolean hasUseParentProps();
            Fields.CommonField.UseParentProps getUseParentProps();
            int getUseParentPropsValue();
            boolean hasPreset();
            PresetPropsProtos.PresetProps getPreset();
            int getPresetValue();
            boolean hasType();
            Fields.EffectsField.ShadowType getType();
            int getTypeValue();
            boolean hasColor();
            ColorProtos.Color getColor();
            ColorProtos.ColorOrBuilder getColorOrBuilder();
            boolean hasScale();
            ScaleProtos.Scale getScale();
            ScaleProtos.ScaleOrBuilder getScaleOrBuilder();
            boolean hasDistance();
            Effects.Distance getDistance();
            Effects.DistanceOrBuilder getDistanceOrBuilder();
            boolean hasSkew();
            Effects.Skew getSkew();
            Effects.SkewOrBuilder getSkewOrBuilder();
            boolean hasBlur();
            Effects.ShadowBlur getBlur();
            Effects.ShadowBlurOrBuilder getBlurOrBuilder();
        }

        public interface DistanceOrBuilder extends MessageOrBuilder {
            boolean hasAngle();
            float getAngle();
            boolean hasRadius();
            float getRadius();
        }

        public interface SkewOrBuilder extends MessageOrBuilder {
            boolean hasXAngle();
            float getXAngle();
            boolean hasYAngle();
            float getYAngle();
        }

        public interface ShadowBlurOrBuilder extends MessageOrBuilder {
            boolean hasRadius();
            float getRadius();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Effects.Builder>
                implements EffectsOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<Reflection, Reflection.Builder, ReflectionOrBuilder> reflectionBuilder_;
            private Reflection reflection_;
            private SingleFieldBuilderV3<Shadow, Shadow.Builder, ShadowOrBuilder> shadowBuilder_;
            private Shadow shadow_;
            private RepeatedFieldBuilderV3<Shadow, Shadow.Builder, ShadowOrBuilder> shadowsBuilder_;
            private List<Shadow> shadows_ = Collections.EMPTY_LIST;

            @Override
            public List<Shadow> getShadowsList() {
                // Once a repeated field builder exists it holds the shadows, and the plain list is
                // no longer used.
                RepeatedFieldBuilderV3<Shadow, Shadow.Builder, ShadowOrBuilder> shadowsBuilder = this.shadowsBuilder_;
                if (shadowsBuilder == null) {
                    // The plain list is wrapped as unmodifiable so callers cannot change the
                    // builder's state without going through onChanged.
                    return Collections.unmodifiableList(shadows_);
                }
                return shadowsBuilder.getMessageList();
            }

            @Override
            public ShadowOrBuilder getShadowsOrBuilder(int index) {
                RepeatedFieldBuilderV3<Shadow, Shadow.Builder, ShadowOrBuilder> shadowsBuilder = this.shadowsBuilder_;
                if (shadowsBuilder == null) {
                    return shadows_.get(index);
                }
                return shadowsBuilder.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends ShadowOrBuilder> getShadowsOrBuilderList() {
                RepeatedFieldBuilderV3<Shadow, Shadow.Builder, ShadowOrBuilder> shadowsBuilder = this.shadowsBuilder_;
                if (shadowsBuilder != null) {
                    return shadowsBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(shadows_);
            }

            @Override
            public boolean hasReflection() {
                return (bitField0_ & 1) != 0;
            }

            @Override
            public boolean hasShadow() {
                return (bitField0_ & 2) != 0;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = EffectsProtos.getEffectsFieldAccessorTable();
                table.ensureFieldAccessorsInitialized(Effects.class, Effects.Builder.class);
                return table;
            }

            @Override
            public final boolean isInitialized() {
                // An Effects message is initialized only when the single shadow, if set, and every
                // entry in shadows are initialized. Reflection is not checked here.
                if (hasShadow() && !getShadow().isInitialized()) {
                    return false;
                }
                for (int i = 0; i < getShadowsCount(); i++) {
                    if (!getShadows(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public Effects.Builder mergeReflection(Reflection value) {
                SingleFieldBuilderV3<Reflection, Reflection.Builder, ReflectionOrBuilder> reflectionBuilder = this.reflectionBuilder_;
                if (reflectionBuilder == null) {
                    Reflection current;
                    // The existing reflection is merged field by field only when one is already
                    // set and is not the default instance. Otherwise value replaces it outright.
                    if ((bitField0_ & 1) != 0 && (current = this.reflection_) != null
                            && current != Reflection.getDefaultInstance()) {
                        this.reflection_ = Reflection.newBuilder(this.reflection_).mergeFrom(value).buildPartial();
                    } else {
                        this.reflection_ = value;
                    }
                    onChanged();
                } else {
                    reflectionBuilder.mergeFrom(value);
                }
                // The presence bit is set even when the builder path was taken, so hasReflection()
                // is true after any merge.
                bitField0_ |= 1;
                return this;
            }

            public Effects.Builder mergeShadow(Shadow value) {
                SingleFieldBuilderV3<Shadow, Shadow.Builder, ShadowOrBuilder> shadowBuilder = this.shadowBuilder_;
                if (shadowBuilder == null) {
                    Shadow current;
                    // This follows the same rule as mergeReflection: merge into an existing
                    // non-default shadow, otherwise take value as it is.
                    if ((bitField0_ & 2) != 0 && (current = this.shadow_) != null
                            && current != Shadow.getDefaultInstance()) {
                        this.shadow_ = Shadow.newBuilder(this.shadow_).mergeFrom(value).buildPartial();
                    } else {
                        this.shadow_ = value;
                    }
                    onChanged();
                } else {
                    shadowBuilder.mergeFrom(value);
                }
                bitField0_ |= 2;
                return this;
            }

            public Effects.Builder removeShadows(int index) {
                RepeatedFieldBuilderV3<Shadow, Shadow.Builder, ShadowOrBuilder> shadowsBuilder = this.shadowsBuilder_;
                // Without a field builder the plain list is copied first by
                // ensureShadowsIsMutable, because it may be the shared empty list or an immutable
                // list. An index out of range throws from List.remove.
                if (shadowsBuilder == null) {
                    ensureShadowsIsMutable();
                    shadows_.remove(index);
                    onChanged();
                    return this;
                }
                shadowsBuilder.remove(index);
                return this;
            }
        }

        public static final class ShadowBlur extends GeneratedMessageV3 implements ShadowBlurOrBuilder {
            public static final int RADIUS_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0L;
            private static final ShadowBlur DEFAULT_INSTANCE = new ShadowBlur();
            private static final Parser<ShadowBlur> PARSER = new com.google.protobuf.b_2<ShadowBlur>(0) {
                @Override
                public ShadowBlur parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new ShadowBlur(input, extensionRegistry, null);
                }
            };
            private byte memoizedIsInitialized = -1;
            private int bitField0_;
            private float radius_;

            public ShadowBlur(CodedInputStream input, ExtensionRegistryLite extensionRegistry, AccessMarker marker)
                    throws InvalidProtocolBufferException {
                this(input, extensionRegistry);
            }

            public static ShadowBlur.Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static ShadowBlur parseDelimitedFrom(InputStream stream) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream);
            }

            public static ShadowBlur parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(buffer);
            }

            public ShadowBlur(GeneratedMessageV3.Builder builder, AccessMarker marker) {
                this(builder);
            }

            public static ShadowBlur.Builder newBuilder(ShadowBlur blur) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(blur);
            }

            public static ShadowBlur parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(buffer, extensionRegistry);
            }

            private ShadowBlur(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            public static ShadowBlur parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
            }

            public static ShadowBlur parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            @Override
            public ShadowBlur getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            @Override
            public ShadowBlur.Builder toBuilder() {
                // The default instance has nothing to copy, so merging from it is skipped. Every
                // other instance starts an empty builder and copies its fields in.
                if (this == DEFAULT_INSTANCE) {
                    return new ShadowBlur.Builder((AccessMarker) null);
                }
                return new ShadowBlur.Builder((AccessMarker) null).mergeFrom(this);
            }

            public static ShadowBlur parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            @Override
            public ShadowBlur.Builder newBuilderForType() {
                return newBuilder();
            }

            private ShadowBlur() {}

            public static ShadowBlur parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            @Override
            public ShadowBlur.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new ShadowBlur.Builder(parent, null);
            }

            public static ShadowBlur parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            private ShadowBlur(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                this();
                // The registry must not be null even though this message declares no extensions.
                // Passing null fails fast with a NullPointerException before any byte is read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                // Parsing reads tags until the stream ends, marked by a zero tag, or until
                // parseUnknownField returns false, which happens on an end-group tag. Any field
                // number other than 1 is kept in the unknown field set rather than dropped, so it
                // is written back out unchanged by writeTo.
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 13) {
                            // field 1 (radius), fixed32 wire type
                            bitField0_ |= 1;
                            radius_ = input.readFloat();
                        } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // On failure the partly filled message is attached to the exception, so
                    // Builder.mergeFrom can still merge the fields read before the bad byte.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    // This runs in finally so the unknown fields gathered so far are frozen into
                    // the message even when parsing throws. That keeps the unfinished message
                    // attached to the exception consistent.
                    unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }
            }

            public static ShadowBlur parseFrom(InputStream stream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, stream);
            }

            public static ShadowBlur parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, stream, extensionRegistry);
            }

            public static ShadowBlur parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static ShadowBlur parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static boolean useFieldBuilders() {
                return GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            /**
             * This writes the presence bits directly and skips the builder. Only buildPartial
             * should call it, and only before the message is shared.
             */
            public static void setBitField(ShadowBlur blur, int bitField0) {
                blur.bitField0_ = bitField0;
            }

            /**
             * This sets the stored radius without touching the presence bits, so setBitField must
             * also be called for hasRadius() to report it.
             */
            public static void setRadiusValue(ShadowBlur blur, float radius) {
                blur.radius_ = radius;
            }

            public static Parser rawParser() {
                return PARSER;
            }

            public static ShadowBlur getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return EffectsProtos.getShadowBlurDescriptor();
            }

            public static Parser<ShadowBlur> parser() {
                return PARSER;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof ShadowBlur)) {
                    return super.equals(obj);
                }
                ShadowBlur other = (ShadowBlur) obj;
                if (hasRadius() != other.hasRadius()) {
                    return false;
                }
                // Radius values are compared by their bit patterns, not with ==. As a result two
                // NaN radii count as equal, while 0.0 and -0.0 count as different, which matches
                // what hashCode mixes in.
                if (hasRadius() && Float.floatToIntBits(getRadius()) != Float.floatToIntBits(other.getRadius())) {
                    return false;
                }
                if (!unknownFields.equals(other.unknownFields)) {
                    return false;
                }
                return true;
            }

            @Override
            public Parser<ShadowBlur> getParserForType() {
                return PARSER;
            }

            @Override
            public float getRadius() {
                return radius_;
            }

            @Override
            public int getSerializedSize() {
                // The size is cached in memoizedSize, and -1 means not yet computed. This is only
                // sound because the message is immutable after buildPartial. The static
                // setBitField and setRadiusValue setters bypass this rule, so they must not be
                // used once the size or hash has been read.
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                // Radius is counted only when its presence bit is set, so an explicitly set 0.0 is
                // still written. A float field costs 5 bytes: 1 byte for tag 13 plus 4 bytes of
                // payload.
                int fieldsSize = (bitField0_ & 1) != 0 ? CodedOutputStream.computeFloatSize(1, radius_) : 0;
                return this.memoizedSize = unknownFields.getSerializedSize() + fieldsSize;
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            @Override
            public boolean hasRadius() {
                return (bitField0_ & 1) != 0;
            }

            @Override
            public int hashCode() {
                // The hash is cached in memoizedHashCode, and zero means not yet computed. A hash
                // that really comes out as zero is recomputed on every call, which costs time but
                // never gives a wrong value.
                int hash = this.memoizedHashCode;
                if (hash != 0) {
                    return hash;
                }
                int descriptorHash = getDescriptor().hashCode() + 779;
                // Radius is mixed into the hash only when it is present. This keeps hashCode
                // consistent with equals, which also ignores radius when it is absent.
                int combined = (hasRadius()
                        ? helpers.HashCombiner.combine(descriptorHash, 37, 1, 53) + Float.floatToIntBits(getRadius())
                        : descriptorHash) * 29;
                return this.memoizedHashCode = unknownFields.hashCode() + combined;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = EffectsProtos.getShadowBlurFieldAccessorTable();
                table.ensureFieldAccessorsInitialized(ShadowBlur.class, ShadowBlur.Builder.class);
                return table;
            }

            @Override
            public final boolean isInitialized() {
                // The memoized state is -1 before the first check. ShadowBlur has no required
                // fields, so the check always ends up true.
                byte initialized = this.memoizedIsInitialized;
                if (initialized == 1) {
                    return true;
                }
                if (initialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new ShadowBlur();
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((bitField0_ & 1) != 0) {
                    output.writeFloat(1, radius_);
                }
                unknownFields.writeTo(output);
            }

            public static final class Builder extends GeneratedMessageV3.Builder<ShadowBlur.Builder>
                    implements ShadowBlurOrBuilder {
                private int bitField0_;
                private float radius_;

                public Builder(GeneratedMessageV3.BuilderParent parent, AccessMarker marker) {
                    this(parent);
                }

                public Builder(AccessMarker marker) {
                    this();
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                @Override
                public ShadowBlur.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                @Override
                public ShadowBlur build() {
                    ShadowBlur blur = buildPartial();
                    if (!blur.isInitialized()) {
                        throw AbstractMessage.Builder.newUninitializedMessageException(blur);
                    }
                    return blur;
                }

                @Override
                public ShadowBlur buildPartial() {
                    ShadowBlur blur = new ShadowBlur(this, null);
                    int fromBitField0 = this.bitField0_;
                    // The presence bit is copied only when radius was set on the builder.
                    // Otherwise the built message reports hasRadius() as false, even though
                    // radius_ keeps its 0.0 default.
                    int toBitField0 = 1;
                    if ((fromBitField0 & 1) != 0) {
                        ShadowBlur.setRadiusValue(blur, radius_);
                    } else {
                        toBitField0 = 0;
                    }
                    ShadowBlur.setBitField(blur, toBitField0);
                    onBuilt();
                    return blur;
                }

                @Override
                public ShadowBlur.Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public ShadowBlur getDefaultInstanceForType() {
                    return ShadowBlur.getDefaultInstance();
                }

                @Override
                public ShadowBlur.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                @Override
                public ShadowBlur.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public final ShadowBlur.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public ShadowBlur.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public final ShadowBlur.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                @Override
                public ShadowBlur.Builder clear() {
                    // The radius value and its presence bit are reset together, so hasRadius() and
                    // getRadius() cannot drift apart.
                    super.clear();
                    radius_ = 0.0F;
                    bitField0_ &= ~1;
                    return this;
                }

                @Override
                public ShadowBlur.Builder clone() {
                    return super.clone();
                }

                @Override
                public ShadowBlur.Builder mergeFrom(Message message) {
                    if (message instanceof ShadowBlur) {
                        return mergeFrom((ShadowBlur) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                public ShadowBlur.Builder mergeFrom(ShadowBlur other) {
                    // Merging the shared default instance is a no-op and skips onChanged, so
                    // parent builders are not marked dirty.
                    if (other == ShadowBlur.getDefaultInstance()) {
                        return this;
                    }
                    // Only a radius that is present overwrites this builder's value. An absent
                    // radius in other leaves the current value alone.
                    if (other.hasRadius()) {
                        setRadius(other.getRadius());
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                @Override
                public ShadowBlur.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    ShadowBlur unfinished = null;
                    ShadowBlur parsed;
                    try {
                        try {
                            parsed = (ShadowBlur) ShadowBlur.rawParser().parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            unfinished = (ShadowBlur) e.getUnfinishedMessage();
                            // The underlying IOException is rethrown when there is one, so callers
                            // see the original I/O failure rather than a wrapped protocol error.
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable e) {
                        // keep whatever was read before the failure
                        if (unfinished != null) {
                            mergeFrom(unfinished);
                        }
                        throw e;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return EffectsProtos.getShadowBlurDescriptor();
                }

                private void maybeForceBuilderInitialization() {
                    ShadowBlur.useFieldBuilders();
                }

                public ShadowBlur.Builder clearRadius() {
                    // Clearing drops the presence bit, so the field is left out of the output. A
                    // radius set to 0.0 is different, because it is still written.
                    bitField0_ &= ~1;
                    radius_ = 0.0F;
                    onChanged();
                    return this;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return EffectsProtos.getShadowBlurDescriptor();
                }

                @Override
                public float getRadius() {
                    return radius_;
                }

                @Override
                public boolean hasRadius() {
                    return (bitField0_ & 1) != 0;
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = EffectsProtos.getShadowBlurFieldAccessorTable();
                    table.ensureFieldAccessorsInitialized(ShadowBlur.class, ShadowBlur.Builder.class);
                    return table;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                public ShadowBlur.Builder setRadius(float radius) {
                    bitField0_ |= 1;
                    this.radius_ = radius;
                    onChanged();
                    return this;
                }
            }
        }
    }
}
