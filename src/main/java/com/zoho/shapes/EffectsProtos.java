/*
 * Defines protocol-buffer messages for drawing effects: an Effects container with an optional
 * reflection, an optional shadow and a list of shadows, built from nested Reflection, Shadow,
 * Range, Distance, ShadowBlur and Skew messages. Each message is immutable and marks the optional
 * fields it was given as bits in bitField0_. A message comes either from its stream constructor,
 * which reads tags until end of input and keeps tags it does not know, or from its Builder, whose
 * buildPartial copies only the fields whose bits are set. writeTo emits fields in field-number
 * order, and getSerializedSize and hashCode cache their results on the instance.
 */
package com.zoho.shapes;
import Show.Fields;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import util.HashCombiner;
import java.util.ArrayList;
import java.util.Collections;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.AbstractParser;
import qa.HashCombiner;

/**
 * Holds every effect message type as a nested class. The nested classes get their descriptors and
 * field accessor tables through static getters here, such as getShadowDescriptor and
 * getReflectionFieldAccessorTable. Reflective access by FieldDescriptor, such as setField,
 * clearField and the generic mergeFrom(Message), depends on those tables, so each class binds its
 * table to its own message and builder classes before using it.
 */
public final class EffectsProtos {

    /**
     * Read-only view of an Effects value that both the immutable message and its Builder
     * implement. Code that only reads can take either one without building first. The single
     * shadow field and the repeated shadows field are separate, so one value may carry both at
     * once.
     */
    public interface EffectsOrBuilder
    extends
    com.google.protobuf.MessageOrBuilder {

        /**
         * True only when a reflection was set, merged or parsed. getReflection still returns a
         * non-null default Reflection when this is false, so callers must use this method, not a
         * null check, to tell an absent reflection from an empty one.
         */
        boolean hasReflection();

        Effects.Reflection getReflection();

        Effects.ReflectionOrBuilder getReflectionOrBuilder();

        boolean hasShadow();

        Effects.Shadow getShadow();

        Effects.ShadowOrBuilder getShadowOrBuilder();

        /**
         * Elements keep the order in which they were added or parsed. The list may be empty but is
         * never null, because the builder starts from an empty list and clearShadows resets to
         * one.
         */
        java.util.List<Effects.Shadow>
            getShadowsList();

        Effects.Shadow getShadows(int index);

        int getShadowsCount();

        java.util.List<? extends Effects.ShadowOrBuilder>
            getShadowsOrBuilderList();

        Effects.ShadowOrBuilder getShadowsOrBuilder(
                                          int index);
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

        List<Effects.Shadow>
        getShadowsList();

        Effects.Shadow getShadows(int index);

        int getShadowsCount();

        List<? extends Effects.ShadowOrBuilder>
        getShadowsOrBuilderList();

        Effects.ShadowOrBuilder getShadowsOrBuilder(
                int index);

        boolean hasReflection();

        Effects.Reflection getReflection();

        Effects.ReflectionOrBuilder getReflectionOrBuilder();

        boolean hasShadow();

        Effects.Shadow getShadow();

        Effects.ShadowOrBuilder getShadowOrBuilder();
        Effects.Reflection getReflection();

        Effects.ReflectionOrBuilder getReflectionOrBuilder();

        Effects.Shadow getShadow();

        Effects.ShadowOrBuilder getShadowOrBuilder();

        Effects.Shadow getShadows(
            int v);

        int getShadowsCount();

        List<Effects.Shadow> getShadowsList();

        Effects.ShadowOrBuilder getShadowsOrBuilder(
            int v);

        List<? extends Effects.ShadowOrBuilder> getShadowsOrBuilderList();

        boolean hasReflection();

        boolean hasShadow();
        Effects.Reflection getReflection();
        Effects.ReflectionOrBuilder getReflectionOrBuilder();
        Effects.Shadow getShadow();
        Effects.ShadowOrBuilder getShadowOrBuilder();
        Effects.Shadow getShadows(int i);
        int getShadowsCount();
        List<Effects.Shadow> getShadowsList();
        Effects.ShadowOrBuilder getShadowsOrBuilder(int i);
        List<? extends Effects.ShadowOrBuilder> getShadowsOrBuilderList();
        boolean hasReflection();
        boolean hasShadow();

    boolean hasReflection();
    EffectsProtos.Effects.Reflection getReflection();
    EffectsProtos.Effects.ReflectionOrBuilder getReflectionOrBuilder();

    boolean hasShadow();
    EffectsProtos.Effects.Shadow getShadow();
    EffectsProtos.Effects.ShadowOrBuilder getShadowOrBuilder();

   List<EffectsProtos.Effects.Shadow> 
        getShadowsList();
    EffectsProtos.Effects.Shadow getShadows(int index);
    int getShadowsCount();
   List<? extends EffectsProtos.Effects.ShadowOrBuilder> 
        getShadowsOrBuilderList();
    EffectsProtos.Effects.ShadowOrBuilder getShadowsOrBuilder(
        int index);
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

    /**
     * Top-level message holding the effects for one shape. Builder.buildPartial fills reflection_,
     * shadow_ and shadows_ and copies the two presence bits, 0x1 for reflection and 0x2 for
     * shadow. shadows_ has no presence bit: an empty list means no shadows.
     */
    public static final class Effects extends
            GeneratedMessageV3 implements
            EffectsOrBuilder {

        /**
         * Parser used by the static parse helpers. It builds through the stream-reading
         * constructor and passes a null third argument, which only picks that constructor
         * overload.
         */
        private static final com.google.protobuf.Parser<Effects>
                PARSER = new com.google.protobuf.b_2<Effects>(0) {
            @Override
            public Effects parsePartialFrom(com.google.protobuf.CodedInputStream input,
                                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new Effects(input, extensionRegistry, null);
            }
        };

        /**
         * Three-state cache for isInitialized: -1 means not yet checked, 0 means a required part
         * was missing, 1 means the message checked out.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Presence bits for the single message fields: 0x1 reflection, 0x2 shadow. The repeated
         * shadows field needs no bit, since an empty list already means absent.
         */
        private int bitField0_;

        /**
         * Read view shared by Distance and its Builder. On the wire radius is field 1 and angle is
         * field 2, both 32-bit floats. Each has its own has-method, so a stored 0.0 can be told
         * apart from a field that was never supplied.
         */
        public interface DistanceOrBuilder extends com.google.protobuf.MessageOrBuilder {
            float getAngle();

            float getRadius();

            boolean hasAngle();

            boolean hasRadius();
      float getAngle();

      float getRadius();

      boolean hasAngle();

      boolean hasRadius();

            boolean hasRadius();

            float getRadius();

            boolean hasAngle();

            float getAngle();
            float getAngle();

            float getRadius();

            boolean hasAngle();

            boolean hasRadius();
            float getAngle();

            float getRadius();

            boolean hasAngle();

            boolean hasRadius();
            boolean hasAngle();
            float getAngle();
            boolean hasRadius();
            float getRadius();

			float getAngle();

			float getRadius();

			boolean hasAngle();

			boolean hasRadius();

        }

        /**
         * Read view shared by Reflection and its Builder. Message-typed getters never return null;
         * when the field is absent they fall back to the type's default instance. The two enum
         * fields are offered both as raw ints (getPresetValue, getUseParentPropsValue) and as enum
         * constants.
         */
        public interface ReflectionOrBuilder extends com.google.protobuf.MessageOrBuilder {
            Reflection.Range getAlpha();

            Reflection.RangeOrBuilder getAlphaOrBuilder();

            Distance getDistance();

            DistanceOrBuilder getDistanceOrBuilder();

            boolean getHidden();

            Reflection.Range getPos();

            Reflection.RangeOrBuilder getPosOrBuilder();

            PresetPropsProtos.PresetProps getPreset();

            /**
             * Returns the stored number as it is, even one the PresetProps enum does not map. Use
             * it instead of getPreset when an unknown number must survive a round trip.
             */
            int getPresetValue();

            ScaleProtos.Scale getScale();

            ScaleProtos.ScaleOrBuilder getScaleOrBuilder();

            Fields.CommonField.UseParentProps getUseParentProps();

            int getUseParentPropsValue();

            boolean hasAlpha();

            boolean hasDistance();

            boolean hasHidden();

            boolean hasPos();

            boolean hasPreset();

            boolean hasScale();

            boolean hasUseParentProps();
      Reflection.Range getAlpha();

      Reflection.RangeOrBuilder getAlphaOrBuilder();

      Distance getDistance();

      DistanceOrBuilder getDistanceOrBuilder();

      boolean getHidden();

      Reflection.Range getPos();

      Reflection.RangeOrBuilder getPosOrBuilder();

      PresetPropsProtos.PresetProps getPreset();

      int getPresetValue();

      ScaleProtos.Scale getScale();

      ScaleProtos.ScaleOrBuilder getScaleOrBuilder();

      Fields.CommonField.UseParentProps getUseParentProps();

      int getUseParentPropsValue();

      boolean hasAlpha();

      boolean hasDistance();

      boolean hasHidden();

      boolean hasPos();

      boolean hasPreset();

      boolean hasScale();

      boolean hasUseParentProps();

            boolean hasAlpha();

            Reflection.Range getAlpha();

            Reflection.RangeOrBuilder getAlphaOrBuilder();

            boolean hasPos();

            Reflection.Range getPos();

            Reflection.RangeOrBuilder getPosOrBuilder();

            boolean hasDistance();

            Distance getDistance();

            DistanceOrBuilder getDistanceOrBuilder();

            boolean hasScale();

            ScaleProtos.Scale getScale();

            ScaleProtos.ScaleOrBuilder getScaleOrBuilder();

            boolean hasPreset();

            int getPresetValue();

            PresetPropsProtos.PresetProps getPreset();

            boolean hasUseParentProps();

            int getUseParentPropsValue();

            Fields.CommonField.UseParentProps getUseParentProps();

            boolean hasHidden();

            boolean getHidden();
      Reflection.Range getAlpha();

      Reflection.RangeOrBuilder getAlphaOrBuilder();

      Distance getDistance();

      DistanceOrBuilder getDistanceOrBuilder();

      boolean getHidden();

      Reflection.Range getPos();

      Reflection.RangeOrBuilder getPosOrBuilder();

      PresetPropsProtos.PresetProps getPreset();

      int getPresetValue();

      ScaleProtos.Scale getScale();

      ScaleProtos.ScaleOrBuilder getScaleOrBuilder();

      Fields.CommonField.UseParentProps getUseParentProps();

      int getUseParentPropsValue();

      boolean hasAlpha();

      boolean hasDistance();

      boolean hasHidden();

      boolean hasPos();

      boolean hasPreset();

      boolean hasScale();

      boolean hasUseParentProps();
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

			Reflection.Range getAlpha();

			Reflection.RangeOrBuilder getAlphaOrBuilder();

			Distance getDistance();

			DistanceOrBuilder getDistanceOrBuilder();

			boolean getHidden();

			Reflection.Range getPos();

			Reflection.RangeOrBuilder getPosOrBuilder();

			PresetPropsProtos.PresetProps getPreset();

			int getPresetValue();

			ScaleProtos.Scale getScale();

			ScaleProtos.ScaleOrBuilder getScaleOrBuilder();

			Fields.CommonField.UseParentProps getUseParentProps();

			int getUseParentPropsValue();

			boolean hasAlpha();

			boolean hasDistance();

			boolean hasHidden();

			boolean hasPos();

			boolean hasPreset();

			boolean hasScale();

			boolean hasUseParentProps();

        }

        /**
         * Immutable reflection settings. writeTo shows the wire layout: alpha range 1, pos range
         * 2, distance 3, scale 4, preset 5, useParentProps 6 and hidden 7. Presence of each field
         * is tracked in bitField0_, not by null checks.
         */
        public static final class Reflection extends
                GeneratedMessageV3 implements
                ReflectionOrBuilder {
            private byte memoizedIsInitialized = -1;
            private int preset_;
            private int useParentProps_;
            /**
             * Uses the same bit layout as Reflection.Builder.bitField0_. buildPartial sets a bit
             * only when the builder had that field marked present, so an explicit false or zero
             * still counts as present.
             */
            private int bitField0_;
            private boolean hidden_;

            /**
             * Read view of a float range shared by Range and its Builder. st is field 1 and end is
             * field 2, both fixed32 floats, each with its own presence bit.
             */
            public interface RangeOrBuilder extends com.google.protobuf.MessageOrBuilder {
                float getEnd();

                float getSt();

                boolean hasEnd();

                boolean hasSt();
        float getEnd();

        float getSt();

        boolean hasEnd();

        boolean hasSt();

                boolean hasSt();

                float getSt();

                boolean hasEnd();

                float getEnd();

            }

            /**
             * Bit 0x40 is set only when hidden was supplied. An explicit false still sets it, so
             * getHidden returning false cannot by itself tell "not hidden" from "unspecified".
             */
            @Override
            public boolean hasHidden() {
                return (bitField0_ & 0x40) != 0;
            }

            /**
             * Checks bit 0x2, the bit that writeTo also tests before emitting field 2.
             */
            @Override
            public boolean hasPos() {
                return (bitField0_ & 2) != 0;
            }

            /**
             * Checks bit 0x10. The raw preset number is copied into the message even when this bit
             * is clear, so check here before relying on getPresetValue.
             */
            @Override
            public boolean hasPreset() {
                return (bitField0_ & 0x10) != 0;
            }

            @Override
            public boolean hasScale() {
                return (bitField0_ & 8) != 0;
            }

            @Override
            public boolean hasUseParentProps() {
                return (bitField0_ & 0x20) != 0;
            }

            /**
             * Computes the hash once and caches it in memoizedHashCode, where 0 means not yet
             * computed; a real hash of exactly 0 is therefore computed again on every call. Only
             * present fields are folded in, each tagged with its field number, so a message with
             * alpha unset hashes differently from one holding a default alpha.
             */
            @Override
            public int hashCode() {
                int memoizedHashCode = this.memoizedHashCode;
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                // 779 equals 19 * 41, so this seed equals 19 * 41 + descriptor hash, the same
                // start value Skew and Shadow build step by step.
                int hash = getDescriptor().hashCode() + 779;
                if (hasAlpha()) {
                    // Mixes field number 1 into the running hash through HashMixer.mix with the
                    // constants 37 and 53, then adds the nested Range's own hash. Later fields
                    // repeat the same step with their own field numbers.
                    hash = hashing.HashMixer.mix(hash, 37, 1, 53) + getAlpha().hashCode();
                }
                if (hasPos()) {
                    hash = hashing.HashMixer.mix(hash, 37, 2, 53) + getPos().hashCode();
                }
                if (hasDistance()) {
                    hash = hashing.HashMixer.mix(hash, 37, 3, 53) + getDistance().hashCode();
                }
                if (hasScale()) {
                    hash = hashing.HashMixer.mix(hash, 37, 4, 53) + getScale().hashCode();
                }
                if (hasPreset()) {
                    hash = hashing.HashMixer.mix(hash, 37, 5, 53) + preset_;
                }
                if (hasUseParentProps()) {
                    hash = hashing.HashMixer.mix(hash, 37, 6, 53) + useParentProps_;
                }
                // hidden goes in last, through Internal.hashBoolean. Multiplying by 29 and adding
                // the unknown-field hash afterwards makes two messages that differ only in unknown
                // fields hash differently.
                int result = (hasHidden()
                        ? hashing.HashMixer.mix(hash, 37, 7, 53) + com.google.protobuf.Internal.hashBoolean(getHidden())
                        : hash) * 29;
                return this.memoizedHashCode = unknownFields.hashCode() + result;
            }

            /**
             * Binds the shared reflection accessor table to this message and its Builder before
             * returning it. Reflective getField and setField by FieldDescriptor rely on that
             * binding.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = EffectsProtos.getReflectionFieldAccessorTable();
                table.ensureFieldAccessorsInitialized(Reflection.class, Reflection.Builder.class);
                return table;
            }

            /**
             * Reflection has no required fields and does not check its nested messages, so the
             * first call stores 1. Nothing in Reflection ever stores 0, so after the first call
             * this always answers true.
             */
            @Override
            public final boolean isInitialized() {
                byte memoizedIsInitialized = this.memoizedIsInitialized;
                if (memoizedIsInitialized == 1) {
                    return true;
                }
                if (memoizedIsInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Used by the runtime to make a fresh empty instance. The parameter only keeps this
             * overload apart and is unused.
             */
            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new Reflection();
            }

            /**
             * Each of fields 1 to 7 is guarded by its presence bit, so an unset field writes
             * nothing even if its in-memory value is non-default, and a set field is written even
             * when its value is the default. Unknown fields kept from parsing are written back
             * last, so data from newer schemas survives a read-write cycle.
             */
            @Override
            public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                if ((bitField0_ & 1) != 0) {
                    output.L1(1, getAlpha());
                }
                if ((bitField0_ & 2) != 0) {
                    output.L1(2, getPos());
                }
                if ((bitField0_ & 4) != 0) {
                    output.L1(3, getDistance());
                }
                if ((bitField0_ & 8) != 0) {
                    output.L1(4, getScale());
                }
                if ((bitField0_ & 0x10) != 0) {
                    output.h(5, preset_);
                }
                if ((bitField0_ & 0x20) != 0) {
                    output.h(6, useParentProps_);
                }
                if ((bitField0_ & 0x40) != 0) {
                    output.writeBool(7, hidden_);
                }
                unknownFields.writeTo(output);
            }

            /**
             * Immutable pair of optional floats, st (field 1) and end (field 2), used by
             * Reflection for both its alpha and pos fields. Presence is tracked per field, so an
             * explicit 0.0 differs from an absent value in equals, hashCode and writeTo.
             */
            public static final class Range extends GeneratedMessageV3
                    implements RangeOrBuilder {
                public static final int END_FIELD_NUMBER = 2;
                public static final int ST_FIELD_NUMBER = 1;
                private static final long serialVersionUID = 0L;
                /**
                 * Shared empty Range with no bits set and both floats at 0. getAlpha and getPos
                 * return this when the field is absent, and mergeFrom treats it as "nothing to
                 * merge".
                 */
                private static final Range DEFAULT_INSTANCE = new Range();
                /**
                 * Builds Range through the stream constructor below. Parsing can fail midway, so
                 * that constructor attaches the partly read message to the exception for builders
                 * that want to keep it.
                 */
                private static final com.google.protobuf.Parser<Range>
                        PARSER = new com.google.protobuf.b_2<Range>(0) {
                    @Override
                    public Range parsePartialFrom(com.google.protobuf.CodedInputStream input,
                                                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new Range(input, extensionRegistry, null);
                    }
                };
                private byte memoizedIsInitialized = -1;
                private int bitField0_;
                private float end_;
                private float st_;

                /**
                 * Public bridge to the private stream constructor so the parser can reach it. The
                 * marker argument is ignored.
                 */
                public Range(com.google.protobuf.CodedInputStream input,
                             com.google.protobuf.ExtensionRegistryLite extensionRegistry,
                             AccessMarker marker)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    this(input, extensionRegistry);
                }

                /**
                 * Goes through toBuilder on the default instance, which takes the shortcut for
                 * DEFAULT_INSTANCE and returns an empty builder without merging.
                 */
                public static Range.Builder newBuilder() {
                    return DEFAULT_INSTANCE.toBuilder();
                }

                public static Range parseDelimitedFrom(InputStream stream) throws IOException {
                    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream);
                }

                public static Range parseFrom(ByteBuffer buffer)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(buffer);
                }

                /**
                 * Public bridge used by Builder.buildPartial to reach the private builder
                 * constructor. The marker is ignored.
                 */
                public Range(GeneratedMessageV3.Builder builder, AccessMarker marker) {
                    this(builder);
                }

                /**
                 * Starts from an empty builder and merges the given range, so only the fields
                 * present in range end up marked present in the builder.
                 */
                public static Range.Builder newBuilder(Range range) {
                    return DEFAULT_INSTANCE.toBuilder().mergeFrom(range);
                }

                public static Range parseFrom(ByteBuffer buffer,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(buffer, extensionRegistry);
                }

                /**
                 * Passes the builder to GeneratedMessageV3, which takes the builder's unknown
                 * fields. Field values are set afterwards through the static assign helpers.
                 */
                private Range(GeneratedMessageV3.Builder<?> builder) {
                    super(builder);
                }

                public static Range parseDelimitedFrom(InputStream stream,
                                                       com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
                }

                public static Range parseFrom(ByteString string)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(string);
                }

                @Override
                public Range getDefaultInstanceForType() {
                    return DEFAULT_INSTANCE;
                }

                /**
                 * For the default instance there is nothing to merge, so an empty builder is
                 * returned directly; any other instance has its set fields and unknown fields
                 * copied in through mergeFrom.
                 */
                @Override
                public Range.Builder toBuilder() {
                    if (this == DEFAULT_INSTANCE) {
                        return new Range.Builder((AccessMarker) null);
                    }
                    return new Range.Builder((AccessMarker) null).mergeFrom(this);
                }

                public static Range parseFrom(ByteString string,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(string, extensionRegistry);
                }

                @Override
                public Range.Builder newBuilderForType() {
                    return newBuilder();
                }

                /**
                 * Leaves both floats at 0.0 and bitField0_ at 0, which is exactly the default
                 * instance.
                 */
                private Range() {}

                public static Range parseFrom(byte[] bytes)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(bytes);
                }

                @Override
                public Range.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                    return new Range.Builder(parent, null);
                }

                public static Range parseFrom(byte[] bytes,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return PARSER.parseFrom(bytes, extensionRegistry);
                }

                /**
                 * Fills this instance straight from the wire. Tags are read until tag 0 (end of
                 * input) or until parseUnknownField refuses a tag, and a repeated float tag
                 * overwrites the earlier value.
                 */
                private Range(com.google.protobuf.CodedInputStream input,
                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    this();
                    // The registry is rejected up front even though Range has no extensions, so a
                    // null registry fails the same way for every message type.
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder =
                            com.google.protobuf.UnknownFieldSet.newBuilder();
                    // Reads tagged fields until the end of input; unrecognized tags are kept as unknown fields.
                    int done = 0;
                    // Each handled tag ends its branch with continue, which skips the done = 1
                    // assignment below. Only tag 0 or a tag refused by parseUnknownField falls
                    // through and ends the loop.
                    while (done == 0) {
                        try {
                            try {
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 13 is (1 << 3) | 5: field 1, wire type 5 (fixed 32-bit),
                                    // so st is read as a 4-byte float and bit 0x1 is set.
                                    if (tag == 13) {
                                        bitField0_ |= 1;
                                        st_ = input.readFloat();
                                        continue;
                                    }
                                    // Tag 21 is (2 << 3) | 5: field 2 as a fixed 32-bit float,
                                    // stored in end_ with bit 0x2.
                                    if (tag == 21) {
                                        bitField0_ |= 2;
                                        end_ = input.readFloat();
                                        continue;
                                    }
                                    // Any other field number, for example a field added in a later
                                    // schema, is kept in unknownFieldsBuilder so writeTo can emit
                                    // it again.
                                    if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                        continue;
                                    }
                                }
                                done = 1;
                            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                                // The partly filled instance rides on the exception, so
                                // Builder.mergeFrom can still merge the fields read before the bad
                                // bytes.
                                throw e.setUnfinishedMessage(this);
                            } catch (IOException e) {
                                // A plain IOException from the stream is wrapped so callers see
                                // only InvalidProtocolBufferException, still carrying the
                                // unfinished message.
                                com.google.protobuf.InvalidProtocolBufferException exception =
                                        new com.google.protobuf.InvalidProtocolBufferException(e);
                                exception.unfinishedMessage = this;
                                throw exception;
                            }
                        } catch (Throwable e) {
                            unknownFields = unknownFieldsBuilder.build();
                            makeExtensionsImmutable();
                            throw e;
                        }
                    }
                    // Success path: freezes the unknown fields gathered so far. Once this
                    // constructor returns the message is immutable.
                    unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }

                public static Range parseFrom(InputStream stream) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, stream);
                }

                public static Range parseFrom(InputStream stream,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, stream, extensionRegistry);
                }

                public static Range parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input);
                }

                public static Range parseFrom(com.google.protobuf.CodedInputStream input,
                                              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
                }

                /**
                 * Returns the runtime switch that, when on, makes builders create nested field
                 * builders eagerly. Range has no nested messages, so its builder calls this and
                 * ignores the result.
                 */
                public static boolean usesFieldBuildersAlways() {
                    return GeneratedMessageV3.alwaysUseFieldBuilders;
                }

                // Static setters used by Builder.buildPartial to fill in the private state.
                public static void assignBitField0(Range range, int bitField0_) {
                    range.bitField0_ = bitField0_;
                }

                public static void assignEnd(Range range, float end_) {
                    range.end_ = end_;
                }

                public static void assignSt(Range range, float st_) {
                    range.st_ = st_;
                }

                public static com.google.protobuf.Parser internalParser() {
                    return PARSER;
                }

                public static Range getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                /**
                 * Descriptor for Range, supplied by the outer class. hashCode mixes its hash into
                 * every Range hash.
                 */
                public static final Descriptors.Descriptor getDescriptor() {
                    return EffectsProtos.getReflectionRangeDescriptor();
                }

                public static com.google.protobuf.Parser<Range> parser() {
                    return PARSER;
                }

                /**
                 * Fields are compared only when both sides agree on presence: a range with st set
                 * to 0.0 is not equal to one with st unset. Floats are compared by their bit
                 * patterns, so two NaN values with the same bits are equal, while 0.0f (bits 0)
                 * and -0.0f (bits 0x80000000) are not.
                 */
                @Override
                public boolean equals(Object o) {
                    if (o == this) {
                        return true;
                    }
                    // A non-Range argument goes to the generic equals of the base class instead of
                    // being rejected outright.
                    if (!(o instanceof Range)) {
                        return super.equals(o);
                    }
                    Range range = (Range) o;
                    if (hasSt() != range.hasSt()) {
                        return false;
                    }
                    if (hasSt() && Float.floatToIntBits(getSt()) != Float.floatToIntBits(range.getSt())) {
                        return false;
                    }
                    if (hasEnd() != range.hasEnd()) {
                        return false;
                    }
                    if (hasEnd() && Float.floatToIntBits(getEnd()) != Float.floatToIntBits(range.getEnd())) {
                        return false;
                    }
                    // Two ranges with the same known fields still differ if they carried different
                    // unknown fields from parsing.
                    if (!unknownFields.equals(range.unknownFields)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public float getEnd() {
                    return end_;
                }

                @Override
                public com.google.protobuf.Parser<Range> getParserForType() {
                    return PARSER;
                }

                /**
                 * Cached in memoizedSize, where -1 means not yet computed. Each present float
                 * costs a one-byte tag plus four bytes: with st and end both set and no unknown
                 * fields the size is 5 + 5 = 10, and with only end set it is 5.
                 */
                @Override
                public int getSerializedSize() {
                    int memoizedSize = this.memoizedSize;
                    if (memoizedSize != -1) {
                        return memoizedSize;
                    }
                    int size;
                    if ((bitField0_ & 1) != 0) {
                        size = com.google.protobuf.CodedOutputStream.computeFloatSize(1, st_);
                    } else {
                        size = 0;
                    }
                    int total = (bitField0_ & 2) != 0
                            ? size + com.google.protobuf.CodedOutputStream.computeFloatSize(2, end_)
                            : size;
                    return this.memoizedSize = unknownFields.getSerializedSize() + total;
                }

                @Override
                public float getSt() {
                    return st_;
                }

                @Override
                public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
                    return unknownFields;
                }

                @Override
                public boolean hasEnd() {
                    return (bitField0_ & 2) != 0;
                }

                @Override
                public boolean hasSt() {
                    return (bitField0_ & 1) != 0;
                }

                /**
                 * Same scheme as Reflection.hashCode: seed 779 plus the descriptor hash, each
                 * present float folded in by field number with its raw bit pattern, then times 29
                 * plus the unknown-field hash. Caching treats 0 as "not computed".
                 */
                @Override
                public int hashCode() {
                    int memoizedHashCode = this.memoizedHashCode;
                    if (memoizedHashCode != 0) {
                        return memoizedHashCode;
                    }
                    int hash = getDescriptor().hashCode() + 779;
                    if (hasSt()) {
                        hash = hashing.HashMixer.mix(hash, 37, 1, 53) + Float.floatToIntBits(getSt());
                    }
                    int result = (hasEnd()
                            ? hashing.HashMixer.mix(hash, 37, 2, 53) + Float.floatToIntBits(getEnd())
                            : hash) * 29;
                    return this.memoizedHashCode = unknownFields.hashCode() + result;
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = EffectsProtos.getReflectionRangeFieldAccessorTable();
                    table.ensureFieldAccessorsInitialized(Range.class, Range.Builder.class);
                    return table;
                }

                /**
                 * Range has no required fields, so the first call stores 1 and every call after
                 * that returns true.
                 */
                @Override
                public final boolean isInitialized() {
                    byte memoizedIsInitialized = this.memoizedIsInitialized;
                    if (memoizedIsInitialized == 1) {
                        return true;
                    }
                    if (memoizedIsInitialized == 0) {
                        return false;
                    }
                    this.memoizedIsInitialized = 1;
                    return true;
                }

                @Override
                public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                    return new Range();
                }

                /**
                 * Writes st (field 1) before end (field 2), each only if its bit is set, then the
                 * unknown fields. The byte count matches getSerializedSize.
                 */
                @Override
                public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                    if ((bitField0_ & 1) != 0) {
                        output.writeFloat(1, st_);
                    }
                    if ((bitField0_ & 2) != 0) {
                        output.writeFloat(2, end_);
                    }
                    unknownFields.writeTo(output);
                }

                /**
                 * Mutable counterpart of Range. It keeps its own presence bits, 0x1 for st and 0x2
                 * for end, which buildPartial copies into the new message.
                 */
                public static final class Builder extends
                        GeneratedMessageV3.Builder<Range.Builder> implements RangeOrBuilder {
                    private int bitField0_;
                    private float end_;
                    private float st_;

                    /**
                     * Used by newBuilderForType(parent) so that edits to this builder mark the
                     * parent builder as changed. The marker is ignored.
                     */
                    public Builder(GeneratedMessageV3.BuilderParent parent, AccessMarker marker) {
                        this(parent);
                    }

                    /**
                     * Used by toBuilder. The marker is ignored and the builder starts empty.
                     */
                    public Builder(AccessMarker marker) {
                        this();
                    }

                    private Builder() {
                        maybeForceBuilderInitialization();
                    }

                    @Override
                    public Range.Builder addRepeatedField(
                            Descriptors.FieldDescriptor field,
                            Object value) {
                        return super.addRepeatedField(field, value);
                    }

                    /**
                     * Range.isInitialized is always true, so this never throws in practice and
                     * behaves like buildPartial.
                     */
                    @Override
                    public Range build() {
                        Range result = buildPartial();
                        if (!result.isInitialized()) {
                            throw AbstractMessage.Builder.newUninitializedMessageException(result);
                        }
                        return result;
                    }

                    /**
                     * Creates the message, then sets only the present fields and copies their
                     * bits. For example, a builder with only st = 0.5 set gives a Range whose bits
                     * are 1, with st 0.5 and end left at 0.0 even if the builder's end_ held some
                     * other value.
                     */
                    @Override
                    public Range buildPartial() {
                        Range result = new Range(this, null);
                        int bitField0_ = this.bitField0_;
                        int toBitField0;
                        if ((bitField0_ & 1) != 0) {
                            Range.assignSt(result, st_);
                            toBitField0 = 1;
                        } else {
                            toBitField0 = 0;
                        }
                        if ((bitField0_ & 2) != 0) {
                            Range.assignEnd(result, end_);
                            toBitField0 |= 2;
                        }
                        // The bits go in last, so the new Range reports presence exactly as the
                        // builder had it when buildPartial ran.
                        Range.assignBitField0(result, toBitField0);
                        onBuilt();
                        return result;
                    }

                    @Override
                    public Range.Builder clearField(
                            Descriptors.FieldDescriptor field) {
                        return super.clearField(field);
                    }

                    @Override
                    public Range getDefaultInstanceForType() {
                        return Range.getDefaultInstance();
                    }

                    @Override
                    public Range.Builder setField(
                            Descriptors.FieldDescriptor field,
                            Object value) {
                        return super.setField(field, value);
                    }

                    @Override
                    public Range.Builder setRepeatedField(
                            Descriptors.FieldDescriptor field,
                            int index, Object value) {
                        return super.setRepeatedField(field, index, value);
                    }

                    @Override
                    public final Range.Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                        return super.setUnknownFields(unknownFields);
                    }

                    @Override
                    public Range.Builder clearOneof(
                            Descriptors.OneofDescriptor oneof) {
                        return super.clearOneof(oneof);
                    }

                    @Override
                    public final Range.Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                        return super.mergeUnknownFields(unknownFields);
                    }

                    private Builder(GeneratedMessageV3.BuilderParent parent) {
                        super(parent);
                        maybeForceBuilderInitialization();
                    }

                    /**
                     * Resets both values to 0.0 and clears both presence bits with ~3, which is
                     * ...11111100. Unknown fields are cleared by super.clear().
                     */
                    @Override
                    public Range.Builder clear() {
                        super.clear();
                        st_ = 0.0F;
                        int bitField0_ = this.bitField0_;
                        end_ = 0.0F;
                        this.bitField0_ = bitField0_ & ~3;
                        return this;
                    }

                    @Override
                    public Range.Builder clone() {
                        return super.clone();
                    }

                    /**
                     * A Range goes to the typed merge. Any other Message goes to the generic
                     * reflective merge in the base class, which expects the same descriptor.
                     */
                    @Override
                    public Range.Builder mergeFrom(Message other) {
                        if (other instanceof Range) {
                            return mergeFrom((Range) other);
                        }
                        super.mergeFrom(other);
                        return this;
                    }

                    /**
                     * Present fields of other overwrite this builder's values, and absent ones
                     * leave them as they are. For example, a builder with st 1, end 2 merged with
                     * a Range holding only end 5 ends up with st 1, end 5. Merging the default
                     * instance returns early and does not call onChanged.
                     */
                    public Range.Builder mergeFrom(Range other) {
                        if (other == Range.getDefaultInstance()) {
                            return this;
                        }
                        if (other.hasSt()) {
                            setSt(other.getSt());
                        }
                        if (other.hasEnd()) {
                            setEnd(other.getEnd());
                        }
                        mergeUnknownFields(other.unknownFields);
                        onChanged();
                        return this;
                    }

                    /**
                     * Parses a whole Range from the stream, then merges it. If parsing fails, the
                     * fields read before the failure are still merged before the error is
                     * rethrown, so the builder may end up partly updated.
                     */
                    @Override
                    public Range.Builder mergeFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws IOException {
                        Range partialMessage = null;
                        Range parsedMessage;
                        try {
                            try {
                                parsedMessage = (Range) Range.internalParser().parsePartialFrom(input, extensionRegistry);
                            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                                partialMessage = (Range) e.getUnfinishedMessage();
                                // unwrapIOException hands back the original IOException when the
                                // parse failure came from the stream itself, and the parse
                                // exception otherwise.
                                throw e.unwrapIOException();
                            }
                        } catch (Throwable e) {
                            if (partialMessage != null) {
                                mergeFrom(partialMessage);
                            }
                            throw e;
                        }
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                        return this;
                    }

                    public static final Descriptors.Descriptor getDescriptor() {
                        return EffectsProtos.getReflectionRangeDescriptor();
                    }

                    /**
                     * Range has no message-typed fields, so there are no nested builders to
                     * create; the flag read here has no effect.
                     */
                    private void maybeForceBuilderInitialization() {
                        Range.usesFieldBuildersAlways();
                    }

                    /**
                     * Clears bit 0x2 and zeroes the value, so the next build leaves end out of the
                     * wire form.
                     */
                    public Range.Builder clearEnd() {
                        bitField0_ &= ~2;
                        end_ = 0.0F;
                        onChanged();
                        return this;
                    }

                    public Range.Builder clearSt() {
                        bitField0_ &= ~1;
                        st_ = 0.0F;
                        onChanged();
                        return this;
                    }

                    @Override
                    public Descriptors.Descriptor getDescriptorForType() {
                        return EffectsProtos.getReflectionRangeDescriptor();
                    }

                    @Override
                    public float getEnd() {
                        return end_;
                    }

                    @Override
                    public float getSt() {
                        return st_;
                    }

                    @Override
                    public boolean hasEnd() {
                        return (bitField0_ & 2) != 0;
                    }

                    @Override
                    public boolean hasSt() {
                        return (bitField0_ & 1) != 0;
                    }

                    @Override
                    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                        GeneratedMessageV3.FieldAccessorTable table = EffectsProtos.getReflectionRangeFieldAccessorTable();
                        table.ensureFieldAccessorsInitialized(Range.class, Range.Builder.class);
                        return table;
                    }

                    /**
                     * Range has no required fields, so the builder always reports itself
                     * initialized.
                     */
                    @Override
                    public final boolean isInitialized() {
                        return true;
                    }

                    /**
                     * Sets the presence bit even for 0.0, so an explicitly set zero is written to
                     * the wire.
                     */
                    public Range.Builder setEnd(float end_) {
                        bitField0_ |= 2;
                        this.end_ = end_;
                        onChanged();
                        return this;
                    }

                    public Range.Builder setSt(float st_) {
                        bitField0_ |= 1;
                        this.st_ = st_;
                        onChanged();
                        return this;
                    }
                }
            }

      /**
       * Mutable counterpart of Reflection. Each of its four message fields lives either in the
       * plain field (alpha_, pos_, distance_, scale_) or, once its get...Builder method has been
       * called, inside a SingleFieldBuilderV3 that from then on owns the value.
       */
      public static final class Builder extends GeneratedMessageV3.Builder<Reflection.Builder>
          implements ReflectionOrBuilder {
                /**
                 * Null until getAlphaFieldBuilder runs. From then on, every alpha read and write
                 * goes through it and alpha_ stays null.
                 */
                private com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_;
                private Range alpha_;
                private int bitField0_;
                private com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_;
                private Distance distance_;
                private boolean hidden_;
                private com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_;
                private Range pos_;
                private com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_;
                private ScaleProtos.Scale scale_;
                /**
                 * Raw enum number. It starts at 0, which buildPartial copies even when the preset
                 * bit is clear.
                 */
                private int preset_ = 0;
                private int useParentProps_ = 0;

                /**
                 * Used when this builder is nested inside a parent builder, so that edits are
                 * reported upward. The marker is ignored.
                 */
                public Builder(GeneratedMessageV3.BuilderParent parent, AccessMarker marker) {
                    this(parent);
                }
        private com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_;
        private Range alpha_;
        private int bitField0_;
        private com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_;
        private Distance distance_;
        private boolean hidden_;
        private com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_;
        private Range pos_;
        private com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_;
        private ScaleProtos.Scale scale_;
        private int preset_ = 0;
        private int useParentProps_ = 0;

        /**
         * Replaces alpha as a whole rather than merging. Without a field builder a null value is
         * rejected here. Either way bit 0x1 is set afterwards, so a default Range passed in still
         * counts as present.
         */
        public Reflection.Builder setAlpha(Range value) {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_ = this.alphaBuilder_;
          if (alphaBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            this.alpha_ = value;
            onChanged();
          } else {
            alphaBuilder_.setMessage(value);
          }
          bitField0_ |= 1;
          return this;
        }

        /**
         * Same replace-and-mark pattern as setAlpha, for distance with bit 0x4.
         */
        public Reflection.Builder setDistance(Distance value) {
          com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_ = this.distanceBuilder_;
          if (distanceBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            this.distance_ = value;
            onChanged();
          } else {
            distanceBuilder_.setMessage(value);
          }
          bitField0_ |= 4;
          return this;
        }

        /**
         * Replaces pos and sets bit 0x2. Alpha and pos are both Range values but use separate
         * fields and bits.
         */
        public Reflection.Builder setPos(Range value) {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_ = this.posBuilder_;
          if (posBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            this.pos_ = value;
            onChanged();
          } else {
            posBuilder_.setMessage(value);
          }
          bitField0_ |= 2;
          return this;
        }

        /**
         * Replaces scale and sets bit 0x8. A given value is stored as is, without being copied.
         */
        public Reflection.Builder setScale(ScaleProtos.Scale value) {
          com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_ = this.scaleBuilder_;
          if (scaleBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            this.scale_ = value;
            onChanged();
          } else {
            scaleBuilder_.setMessage(value);
          }
          bitField0_ |= 8;
          return this;
        }

        /**
         * Used by Reflection.toBuilder-style callers. The marker is ignored.
         */
        public Builder(ConstructorMarker3 marker) {
          this();
        }

        private Builder() {
          maybeForceBuilderInitialization();
        }

        @Override
        public Reflection.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
          return super.addRepeatedField(field, value);
        }

        /**
         * Reflection.isInitialized always succeeds, so in practice this matches buildPartial.
         */
        @Override
        public Reflection build() {
          Reflection result = buildPartial();
          if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
          }
          return result;
        }

        // Copies the builder's fields into a new message and records which ones were set.
        @Override
        public Reflection buildPartial() {
          Reflection result = new Reflection(this, null);
          int fromBitField0_ = this.bitField0_;
          int toBitField0_;
          // When a field builder exists its build() is used instead of alpha_, so edits made
          // through getAlphaBuilder end up in the result.
          if ((fromBitField0_ & 1) != 0) {
            com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_ = this.alphaBuilder_;
            if (alphaBuilder_ == null) {
              Reflection.assignAlpha(result, alpha_);
            } else {
              Reflection.assignAlpha(result, alphaBuilder_.build());
            }
            toBitField0_ = 1;
          } else {
            toBitField0_ = 0;
          }
          if ((fromBitField0_ & 2) != 0) {
            com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_ = this.posBuilder_;
            if (posBuilder_ == null) {
              Reflection.assignPos(result, pos_);
            } else {
              Reflection.assignPos(result, posBuilder_.build());
            }
            toBitField0_ |= 2;
          }
          if ((fromBitField0_ & 4) != 0) {
            com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_ = this.distanceBuilder_;
            if (distanceBuilder_ == null) {
              Reflection.assignDistance(result, distance_);
            } else {
              Reflection.assignDistance(result, distanceBuilder_.build());
            }
            toBitField0_ |= 4;
          }
          if ((fromBitField0_ & 8) != 0) {
            com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_ = this.scaleBuilder_;
            if (scaleBuilder_ == null) {
              Reflection.assignScale(result, scale_);
            } else {
              Reflection.assignScale(result, scaleBuilder_.build());
            }
            toBitField0_ |= 8;
          }
          // For preset, useParentProps and hidden the bit decides presence. preset_ and
          // useParentProps_ are still copied unconditionally; since clear and the clear methods
          // reset them to 0, an unset enum normally arrives as 0.
          if ((fromBitField0_ & 0x10) != 0) {
            toBitField0_ |= 0x10;
          }
          // Copied even when the preset bit is clear, so getPresetValue on the result shows the
          // builder's raw number while hasPreset reports false.
          Reflection.assignPreset(result, preset_);
          if ((fromBitField0_ & 0x20) != 0) {
            toBitField0_ |= 0x20;
          }
          Reflection.assignUseParentProps(result, useParentProps_);
          if ((fromBitField0_ & 0x40) != 0) {
            Reflection.assignHidden(result, hidden_);
            toBitField0_ |= 0x40;
          }
          // Presence bits are stored last, after all values are in place.
          Reflection.assignBitField(result, toBitField0_);
          onBuilt();
          return result;
        }

        @Override
        public Reflection.Builder clearField(Descriptors.FieldDescriptor field) {
          return super.clearField(field);
        }

        @Override
        public Reflection getDefaultInstanceForType() {
          return Reflection.getDefaultInstance();
        }

        @Override
        public Reflection.Builder setField(Descriptors.FieldDescriptor field, Object value) {
          return super.setField(field, value);
        }

        @Override
        public Reflection.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
          return super.setRepeatedField(field, index, value);
        }

        @Override
        public final Reflection.Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
          return super.setUnknownFields(unknownFields);
        }

        @Override
        public Reflection.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
          return super.clearOneof(oneof);
        }

        @Override
        public final Reflection.Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
          return super.mergeUnknownFields(unknownFields);
        }

        /**
         * Every nested field is cleared through its field builder when one exists; otherwise the
         * plain field is set to null. The final mask ~0x78 clears bits 0x08, 0x10, 0x20 and 0x40,
         * that is scale, preset, useParentProps and hidden, after alpha, pos and distance were
         * cleared one by one.
         */
        @Override
        public Reflection.Builder clear() {
          super.clear();
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_ = this.alphaBuilder_;
          if (alphaBuilder_ == null) {
            alpha_ = null;
          } else {
            alphaBuilder_.clear();
          }
          this.bitField0_ &= ~1;
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_ = this.posBuilder_;
          if (posBuilder_ == null) {
            pos_ = null;
          } else {
            posBuilder_.clear();
          }
          this.bitField0_ &= ~2;
          com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_ = this.distanceBuilder_;
          if (distanceBuilder_ == null) {
            distance_ = null;
          } else {
            distanceBuilder_.clear();
          }
          this.bitField0_ &= ~4;
          com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_ = this.scaleBuilder_;
          if (scaleBuilder_ == null) {
            scale_ = null;
          } else {
            scaleBuilder_.clear();
          }
          int bitField0_ = this.bitField0_;
          preset_ = 0;
          useParentProps_ = 0;
          hidden_ = false;
          this.bitField0_ = bitField0_ & ~0x78;
          return this;
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }

        @Override
        public Reflection.Builder clone() {
          return super.clone();
        }

        /**
         * A Reflection goes to the typed merge below, and any other message type to the reflective
         * merge in the base class.
         */
        @Override
        public Reflection.Builder mergeFrom(Message other) {
          if (other instanceof Reflection) {
            return mergeFrom((Reflection) other);
          }
          super.mergeFrom(other);
          return this;
        }

        /**
         * Builds the given builder right away, so later changes to builderForValue do not reach
         * this builder. The build may throw if that builder is not initialized.
         */
        public Reflection.Builder setAlpha(Range.Builder builderForValue) {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_ = this.alphaBuilder_;
          if (alphaBuilder_ == null) {
            alpha_ = builderForValue.build();
            onChanged();
          } else {
            alphaBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 1;
          return this;
        }

        public Reflection.Builder setDistance(Distance.Builder builderForValue) {
          com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_ = this.distanceBuilder_;
          if (distanceBuilder_ == null) {
            distance_ = builderForValue.build();
            onChanged();
          } else {
            distanceBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 4;
          return this;
        }

        public Reflection.Builder setPos(Range.Builder builderForValue) {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_ = this.posBuilder_;
          if (posBuilder_ == null) {
            pos_ = builderForValue.build();
            onChanged();
          } else {
            posBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 2;
          return this;
        }

        public Reflection.Builder setScale(ScaleProtos.Scale.Builder builderForValue) {
          com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_ = this.scaleBuilder_;
          if (scaleBuilder_ == null) {
            scale_ = builderForValue.build();
            onChanged();
          } else {
            scaleBuilder_.setMessage(builderForValue.build());
          }
          bitField0_ |= 8;
          return this;
        }

        /**
         * Nested messages present in other are merged field by field into what is already here,
         * while enums and hidden are overwritten. For example, if this builder holds pos {st 1}
         * and other holds pos {end 4}, the result is pos {st 1, end 4}. Unknown fields are
         * appended.
         */
        public Reflection.Builder mergeFrom(Reflection other) {
          if (other == Reflection.getDefaultInstance()) {
            return this;
          }
          if (other.hasAlpha()) {
            mergeAlpha(other.getAlpha());
          }
          if (other.hasPos()) {
            mergePos(other.getPos());
          }
          if (other.hasDistance()) {
            mergeDistance(other.getDistance());
          }
          if (other.hasScale()) {
            mergeScale(other.getScale());
          }
          if (other.hasPreset()) {
            setPresetValue(other.getPresetValue());
          }
          if (other.hasUseParentProps()) {
            setUseParentPropsValue(other.getUseParentPropsValue());
          }
          if (other.hasHidden()) {
            setHidden(other.getHidden());
          }
          mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        // Whatever was parsed is merged, also when parsing stops with an error.
        @Override
        public Reflection.Builder mergeFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
          Reflection parsedMessage = null;
          try {
            // parsePartialFrom skips the initialization check, so a message missing required parts
            // still comes back and is merged.
            parsedMessage = (Reflection) Reflection.parserInstance().parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Assigning the unfinished message here lets the finally block merge what was read
            // before the error that is rethrown next.
            parsedMessage = (Reflection) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        /**
         * Creates the field builder lazily, seeded with the current alpha or the default Range.
         * The builder is tied to getParentForChildren so nested edits mark this builder changed,
         * and alpha_ is nulled so the field builder is now the only place alpha lives.
         */
        private com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> getAlphaFieldBuilder() {
          if (alphaBuilder_ == null) {
            alphaBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
                getAlpha(),
                getParentForChildren(),
                isClean());
            alpha_ = null;
          }
          return alphaBuilder_;
        }

        public static final Descriptors.Descriptor getDescriptor() {
          return EffectsProtos.getReflectionDescriptor();
        }

        /**
         * Same lazy hand-over as getAlphaFieldBuilder, for distance. Once this runs, distance_
         * stays null.
         */
        private com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> getDistanceFieldBuilder() {
          if (distanceBuilder_ == null) {
            distanceBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
                getDistance(),
                getParentForChildren(),
                isClean());
            distance_ = null;
          }
          return distanceBuilder_;
        }

        /**
         * Same lazy hand-over for pos. The field builder gets its own Range builder, separate from
         * alpha's.
         */
        private com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> getPosFieldBuilder() {
          if (posBuilder_ == null) {
            posBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
                getPos(),
                getParentForChildren(),
                isClean());
            pos_ = null;
          }
          return posBuilder_;
        }

        /**
         * Same lazy hand-over for scale. Scale reads then go through scaleBuilder_.
         */
        private com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> getScaleFieldBuilder() {
          if (scaleBuilder_ == null) {
            scaleBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
                getScale(),
                getParentForChildren(),
                isClean());
            scale_ = null;
          }
          return scaleBuilder_;
        }

        /**
         * When the runtime asks for eager field builders, all four are created at construction,
         * which moves every nested value into a field builder straight away.
         */
        private void maybeForceBuilderInitialization() {
          if (Reflection.shouldUseFieldBuilders()) {
            getAlphaFieldBuilder();
            getPosFieldBuilder();
            getDistanceFieldBuilder();
            getScaleFieldBuilder();
          }
        }

        /**
         * Clears alpha either way and drops bit 0x1. When a field builder exists it is cleared but
         * kept, so later alpha edits still go through it.
         */
        public Reflection.Builder clearAlpha() {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_ = this.alphaBuilder_;
          if (alphaBuilder_ == null) {
            alpha_ = null;
            onChanged();
          } else {
            alphaBuilder_.clear();
          }
          bitField0_ &= ~1;
          return this;
        }

        public Reflection.Builder clearDistance() {
          com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_ = this.distanceBuilder_;
          if (distanceBuilder_ == null) {
            distance_ = null;
            onChanged();
          } else {
            distanceBuilder_.clear();
          }
          bitField0_ &= ~4;
          return this;
        }

        /**
         * Clears bit 0x40 and resets the value to false, so hidden is left out of the built
         * message.
         */
        public Reflection.Builder clearHidden() {
          bitField0_ &= ~0x40;
          hidden_ = false;
          onChanged();
          return this;
        }

        public Reflection.Builder clearPos() {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_ = this.posBuilder_;
          if (posBuilder_ == null) {
            pos_ = null;
            onChanged();
          } else {
            posBuilder_.clear();
          }
          bitField0_ &= ~2;
          return this;
        }

        /**
         * Clears bit 0x10 and resets the raw number to 0, which is also what buildPartial then
         * copies.
         */
        public Reflection.Builder clearPreset() {
          bitField0_ &= ~0x10;
          preset_ = 0;
          onChanged();
          return this;
        }

        public Reflection.Builder clearScale() {
          com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_ = this.scaleBuilder_;
          if (scaleBuilder_ == null) {
            scale_ = null;
            onChanged();
          } else {
            scaleBuilder_.clear();
          }
          bitField0_ &= ~8;
          return this;
        }

        public Reflection.Builder clearUseParentProps() {
          bitField0_ &= ~0x20;
          useParentProps_ = 0;
          onChanged();
          return this;
        }

        /**
         * Never returns null: with no field builder and no stored value the default Range comes
         * back, so absence must be checked with hasAlpha.
         */
        @Override
        public Range getAlpha() {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_ = this.alphaBuilder_;
          if (alphaBuilder_ == null) {
            Range alpha_ = this.alpha_;
            return alpha_ == null ? Range.getDefaultInstance() : alpha_;
          }
          return alphaBuilder_.getMessage();
        }

        /**
         * Marks alpha present before any edit. Calling this alone therefore makes hasAlpha true
         * and causes an empty alpha to be written.
         */
        public Range.Builder getAlphaBuilder() {
          bitField0_ |= 1;
          onChanged();
          return getAlphaFieldBuilder().getBuilder();
        }

        /**
         * Reads alpha without building it. With a field builder in place this may be the live
         * nested builder, so the returned object can change as edits continue.
         */
        @Override
        public RangeOrBuilder getAlphaOrBuilder() {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> alphaBuilder_ = this.alphaBuilder_;
          if (alphaBuilder_ != null) {
            return alphaBuilder_.getMessageOrBuilder();
          }
          Range alpha_ = this.alpha_;
          return alpha_ == null ? Range.getDefaultInstance() : alpha_;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
          return EffectsProtos.getReflectionDescriptor();
        }

        /**
         * Returns the stored Distance, or its default instance when none is stored, so the result
         * is never null.
         */
        @Override
        public Distance getDistance() {
          com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_ = this.distanceBuilder_;
          if (distanceBuilder_ == null) {
            Distance distance_ = this.distance_;
            return distance_ == null ? Distance.getDefaultInstance() : distance_;
          }
          return distanceBuilder_.getMessage();
        }

        /**
         * Sets bit 0x4 and hands out the nested Distance builder; edits to it flow back through
         * the field builder.
         */
        public Distance.Builder getDistanceBuilder() {
          bitField0_ |= 4;
          onChanged();
          return getDistanceFieldBuilder().getBuilder();
        }

        @Override
        public DistanceOrBuilder getDistanceOrBuilder() {
          com.google.protobuf.SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_ = this.distanceBuilder_;
          if (distanceBuilder_ != null) {
            return distanceBuilder_.getMessageOrBuilder();
          }
          Distance distance_ = this.distance_;
          return distance_ == null ? Distance.getDefaultInstance() : distance_;
        }

        @Override
        public boolean getHidden() {
          return hidden_;
        }

        /**
         * Pos reads never return null; the default Range stands in for an absent value.
         */
        @Override
        public Range getPos() {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_ = this.posBuilder_;
          if (posBuilder_ == null) {
            Range pos_ = this.pos_;
            return pos_ == null ? Range.getDefaultInstance() : pos_;
          }
          return posBuilder_.getMessage();
        }

        /**
         * Marks pos present and switches pos to a field builder for good.
         */
        public Range.Builder getPosBuilder() {
          bitField0_ |= 2;
          onChanged();
          return getPosFieldBuilder().getBuilder();
        }

        @Override
        public RangeOrBuilder getPosOrBuilder() {
          com.google.protobuf.SingleFieldBuilderV3<Range, Range.Builder, RangeOrBuilder> posBuilder_ = this.posBuilder_;
          if (posBuilder_ != null) {
            return posBuilder_.getMessageOrBuilder();
          }
          Range pos_ = this.pos_;
          return pos_ == null ? Range.getDefaultInstance() : pos_;
        }

        /**
         * valueOf yields null for a number the enum does not map, so such values come back as
         * UNRECOGNIZED while getPresetValue still returns the raw number.
         */
        @Override
        public PresetPropsProtos.PresetProps getPreset() {
          PresetPropsProtos.PresetProps result = PresetPropsProtos.PresetProps.valueOf(preset_);
          return result == null ? PresetPropsProtos.PresetProps.UNRECOGNIZED : result;
        }

        @Override
        public int getPresetValue() {
          return preset_;
        }

        @Override
        public ScaleProtos.Scale getScale() {
          com.google.protobuf.SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_ = this.scaleBuilder_;
          if (scaleBuilder_ == null) {
            ScaleProtos.Scale scale_ = this.scale_;
            return scale_ == null ? ScaleProtos.Scale.getDefaultInstance() : scale_;
          }
          return scaleBuilder_.getMessage();
        }

        /**
         * Marks scale present and switches it to a field builder; scale_ is nulled as a side
         * effect.
         */
        public ScaleProtos.Scale.Builder getScaleBuilder() {
          bitField0_ |= 8;
          onChanged();
          return getScaleFieldBuilder().getBuilder();
        }
                // Presence bits: 0x01 alpha, 0x02 pos, 0x04 distance, 0x08 scale,
                // 0x10 preset, 0x20 useParentProps, 0x40 hidden.
                private int bitField0_;
                private Range alpha_;
                private SingleFieldBuilderV3<
                        Range, Range.Builder, RangeOrBuilder> alphaBuilder_;
                private Range pos_;
                private SingleFieldBuilderV3<
                        Range, Range.Builder, RangeOrBuilder> posBuilder_;
                private Distance distance_;
                private SingleFieldBuilderV3<
                        Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_;
                private ScaleProtos.Scale scale_;
                private SingleFieldBuilderV3<
                        ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_;
                private int preset_ = 0;
                private int useParentProps_ = 0;
                private boolean hidden_;

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = EffectsProtos.getReflectionFieldAccessorTable();
                    table.ensureFieldAccessorsInitialized(Reflection.class, Reflection.Builder.class);
                    return table;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public boolean hasAlpha() {
                    return ((bitField0_ & 0x00000001) != 0);
                }

                @Override
                public boolean hasPos() {
                    return ((bitField0_ & 0x00000002) != 0);
                }

                /**
                 * If alpha is already present and not the default Range, the incoming value is
                 * merged into it field by field; otherwise it simply replaces alpha. For example,
                 * a present alpha {st 0.2} merged with {end 0.8} becomes {st 0.2, end 0.8}. With a
                 * field builder in place the value is passed to it instead.
                 */
                public Builder mergeAlpha(Range value) {
                    if (alphaBuilder_ == null) {
                        if (((bitField0_ & 0x00000001) != 0) &&
                                alpha_ != null &&
                                alpha_ !=
                                        Range.getDefaultInstance()) {
                            alpha_ = Range.newBuilder(alpha_).mergeFrom(value).buildPartial();
                        } else {
                            alpha_ = value;
                        }
                        onChanged();
                    } else {
                        alphaBuilder_.h(value);
                    }
                    bitField0_ |= 0x00000001;

                    return this;
                }

                /**
                 * Same merge-or-replace rule as mergeAlpha, applied to pos and bit 0x2.
                 */
                public Builder mergePos(Range value) {
                    if (posBuilder_ == null) {
                        if (((bitField0_ & 0x00000002) != 0) &&
                                pos_ != null &&
                                pos_ !=
                                        Range.getDefaultInstance()) {
                            pos_ = Range.newBuilder(pos_).mergeFrom(value).buildPartial();
                        } else {
                            pos_ = value;
                        }
                        onChanged();
                    } else {
                        posBuilder_.h(value);
                    }
                    bitField0_ |= 0x00000002;

                    return this;
                }

                @Override
                public boolean hasDistance() {
                    return ((bitField0_ & 0x00000004) != 0);
                }

                /**
                 * Merges into an existing non-default Distance field by field, or else replaces
                 * it. Bit 0x4 is set either way.
                 */
                public Builder mergeDistance(Distance value) {
                    if (distanceBuilder_ == null) {
                        if (((bitField0_ & 0x00000004) != 0) &&
                                distance_ != null &&
                                distance_ !=
                                        Distance.getDefaultInstance()) {
                            distance_ = Distance.newBuilder(distance_).mergeFrom(value).buildPartial();
                        } else {
                            distance_ = value;
                        }
                        onChanged();
                    } else {
                        distanceBuilder_.h(value);
                    }
                    bitField0_ |= 0x00000004;

                    return this;
                }

                @Override
                public boolean hasScale() {
                    return ((bitField0_ & 0x00000008) != 0);
                }

                /**
                 * Falls back to the default Scale when there is neither a field builder nor a
                 * stored value, so callers never see null.
                 */
                @Override
                public ScaleProtos.ScaleOrBuilder getScaleOrBuilder() {
                    if (scaleBuilder_ != null) {
                        return scaleBuilder_.g();
                    } else {
                        return scale_ == null ? ScaleProtos.Scale.getDefaultInstance() : scale_;
                    }
                }

                /**
                 * Same merge-or-replace rule for scale. Reflection.Builder.mergeFrom uses it for
                 * incoming scales.
                 */
                public Builder mergeScale(ScaleProtos.Scale value) {
                    if (scaleBuilder_ == null) {
                        if (((bitField0_ & 0x00000008) != 0) &&
                                scale_ != null &&
                                scale_ !=
                                        ScaleProtos.Scale.getDefaultInstance()) {
                            scale_ = ScaleProtos.Scale.newBuilder(scale_).mergeFrom(value).buildPartial();
                        } else {
                            scale_ = value;
                        }
                        onChanged();
                    } else {
                        scaleBuilder_.h(value);
                    }
                    bitField0_ |= 0x00000008;

                    return this;
                }

                @Override
                public boolean hasPreset() {
                    return ((bitField0_ & 0x00000010) != 0);
                }

                /**
                 * Accepts any int, including numbers the PresetProps enum does not define.
                 * getPreset then reports UNRECOGNIZED while the raw number is kept and written.
                 */
                public Builder setPresetValue(int value) {
                    bitField0_ |= 0x00000010;
                    preset_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Rejects null before touching state, then stores the enum's wire number and sets
                 * bit 0x10.
                 */
                public Builder setPreset(PresetPropsProtos.PresetProps value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000010;
                    preset_ = value.getNumber();
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasUseParentProps() {
                    return ((bitField0_ & 0x00000020) != 0);
                }

                @Override
                public int getUseParentPropsValue() {
                    return useParentProps_;
                }

                /**
                 * Stores the raw number as is and sets bit 0x20. mergeFrom uses this so that
                 * unmapped numbers survive merging.
                 */
                public Builder setUseParentPropsValue(int value) {
                    bitField0_ |= 0x00000020;
                    useParentProps_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Maps the stored number through valueOf; a number the enum does not map gives
                 * UNRECOGNIZED instead of null.
                 */
                @Override
                public Fields.CommonField.UseParentProps getUseParentProps() {
                    @SuppressWarnings("deprecation")
                    Fields.CommonField.UseParentProps result = Fields.CommonField.UseParentProps.valueOf(useParentProps_);
                    return result == null ? Fields.CommonField.UseParentProps.UNRECOGNIZED : result;
                }

                /**
                 * Null is rejected; otherwise the enum's wire number is stored with bit 0x20.
                 */
                public Builder setUseParentProps(Fields.CommonField.UseParentProps value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000020;
                    useParentProps_ = value.getNumber();
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasHidden() {
                    return ((bitField0_ & 0x00000040) != 0);
                }

                /**
                 * Sets bit 0x40 even for false, so an explicit hidden = false is written and
                 * survives a round trip.
                 */
                public Builder setHidden(boolean value) {
                    bitField0_ |= 0x00000040;
                    hidden_ = value;
                    onChanged();
                    return this;
                }

      }
      private int preset_;
      private int useParentProps_;
      private int bitField0_;
      private boolean hidden_;
      private ScaleProtos.Scale scale_;
      private Distance distance_;
      private Range pos_;
      private Range alpha_;
            private int bitField0_;
            private Range alpha_;
            private Range pos_;
            private Distance distance_;
            private ScaleProtos.Scale scale_;
            private int preset_;
            private int useParentProps_;
            private boolean hidden_;

        }
    private int bitField0_;
        /**
         * Shared empty Effects. Builder.mergeFrom(Effects) checks against it by identity to skip
         * merging nothing.
         */
        private static final Effects DEFAULT_INSTANCE = new Effects();
        private static final Parser<Effects> PARSER = new com.google.protobuf.b_2<Effects>(0) {
            @Override
            public Effects parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Effects(input, extensionRegistry);
            }
        };
        private int bitField0_;

        /**
         * Read view shared by ShadowBlur and its Builder. radius is field 1, a 32-bit float with
         * its own presence bit.
         */
        public interface ShadowBlurOrBuilder extends com.google.protobuf.MessageOrBuilder {

            boolean hasRadius();

            float getRadius();
            float getRadius();

            boolean hasRadius();
            float getRadius();

            boolean hasRadius();
            boolean hasRadius();
            float getRadius();

        }

        /**
         * Immutable shadow settings. From writeTo: type 1, color 2, distance 3, scale 4, preset 5,
         * skew 6, blur 7, hidden 8 and useParentProps 11. Color is the only field whose nested
         * initialization is checked, in isInitialized.
         */
        public static final class Shadow extends
        com.google.protobuf.GeneratedMessageV3 implements ShadowOrBuilder {
            /**
             * Field numbers jump from 8 to 11, so useParentProps uses tag 88 (11 << 3 | 0) on the
             * wire.
             */
            public static final int BLUR_FIELD_NUMBER = 7;
            public static final int COLOR_FIELD_NUMBER = 2;
            public static final int DISTANCE_FIELD_NUMBER = 3;
            public static final int HIDDEN_FIELD_NUMBER = 8;
            public static final int PRESET_FIELD_NUMBER = 5;
            public static final int SCALE_FIELD_NUMBER = 4;
            public static final int SKEW_FIELD_NUMBER = 6;
            public static final int TYPE_FIELD_NUMBER = 1;
            public static final int USEPARENTPROPS_FIELD_NUMBER = 11;
            private static final long serialVersionUID = 0;
            /**
             * Empty shadow with no bits set and enum numbers at 0. Getters fall back to the
             * defaults of the nested types, not to this instance.
             */
            private static final Shadow DEFAULT_INSTANCE = new Shadow();
            private static final Parser<Shadow> PARSER = new com.google.protobuf.b_2<Shadow>(0) {
                @Override
                public Shadow parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Shadow(input, extensionRegistry);
                }
            };
            /**
             * Three-state isInitialized cache: -1 unknown, 0 failed because color was not
             * initialized, 1 passed.
             */
            private byte memoizedIsInitialized = -1;
            // Presence bits: 0x01 type, 0x02 color, 0x04 distance, 0x08 scale, 0x10 preset,
            // 0x20 skew, 0x40 blur, 0x80 useParentProps, 0x100 hidden.
            private int bitField0_;
            private int type_;
            private ColorProtos.Color color_;
            private Distance distance_;
            private ScaleProtos.Scale scale_;
            private int preset_;
            private Skew skew_;
            private ShadowBlur blur_;
            private int useParentProps_;
            private boolean hidden_;

            private Shadow(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            /**
             * Explicitly starts the three enum numbers at 0, so a shadow with no type, preset or
             * useParentProps supplied still holds 0 in each.
             */
            private Shadow() {
                type_ = 0;
                preset_ = 0;
                useParentProps_ = 0;
            }

            // Reads fields until end of input; tag = (field number << 3) | wire type.
            private Shadow(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                this();
                // A null registry is rejected before any bytes are read.
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.i();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.Z();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1 with varint wire type 0. The raw enum number is
                            // stored without being checked against the enum, and getType maps
                            // unknown numbers to UNRECOGNIZED.
                            case 8: {
                                int rawValue = input.A();
                                bitField0_ |= 0x00000001;
                                type_ = rawValue;
                                break;
                            }
                            // Tag 18 is field 2, length-delimited. If color was already read
                            // earlier in the same input, the new occurrence is merged into the old
                            // one instead of replacing it, as the protobuf format requires for
                            // repeated message fields.
                            case 18: {
                                ColorProtos.Color.Builder subBuilder = null;
                                if (((bitField0_ & 0x00000002) != 0)) {
                                    // The earlier color is turned into a builder before the new
                                    // one is read, so its fields can serve as the base for the
                                    // merge.
                                    subBuilder = color_.toBuilder();
                                }
                                color_ = input.readMessage(ColorProtos.Color.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(color_);
                                    color_ = subBuilder.buildPartial();
                                }
                                bitField0_ |= 0x00000002;
                                break;
                            }
                            // Tag 26 is field 3. A repeated distance in the input merges into the
                            // earlier one the same way color does.
                            case 26: {
                                Distance.Builder subBuilder = null;
                                if (((bitField0_ & 0x00000004) != 0)) {
                                    subBuilder = distance_.toBuilder();
                                }
                                distance_ = input.readMessage(Distance.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(distance_);
                                    distance_ = subBuilder.buildPartial();
                                }
                                bitField0_ |= 0x00000004;
                                break;
                            }
                            // Tag 34 is field 4. Scale occurrences merge like the other nested
                            // messages.
                            case 34: {
                                ScaleProtos.Scale.Builder subBuilder = null;
                                if (((bitField0_ & 0x00000008) != 0)) {
                                    subBuilder = scale_.toBuilder();
                                }
                                scale_ = input.readMessage(ScaleProtos.Scale.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(scale_);
                                    scale_ = subBuilder.buildPartial();
                                }
                                bitField0_ |= 0x00000008;
                                break;
                            }
                            // Tag 40 is field 5, a varint. The preset number is stored raw.
                            case 40: {
                                int rawValue = input.A();
                                bitField0_ |= 0x00000010;
                                preset_ = rawValue;
                                break;
                            }
                            // Tag 50 is field 6. Skew occurrences merge into earlier ones.
                            case 50: {
                                Skew.Builder subBuilder = null;
                                if (((bitField0_ & 0x00000020) != 0)) {
                                    subBuilder = skew_.toBuilder();
                                }
                                skew_ = input.readMessage(Skew.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(skew_);
                                    skew_ = subBuilder.buildPartial();
                                }
                                bitField0_ |= 0x00000020;
                                break;
                            }
                            // Tag 58 is field 7. Blur occurrences merge into earlier ones.
                            case 58: {
                                ShadowBlur.Builder subBuilder = null;
                                if (((bitField0_ & 0x00000040) != 0)) {
                                    subBuilder = blur_.toBuilder();
                                }
                                blur_ = input.readMessage(ShadowBlur.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(blur_);
                                    blur_ = subBuilder.buildPartial();
                                }
                                bitField0_ |= 0x00000040;
                                break;
                            }
                            // Tag 64 is field 8, a varint boolean. Its presence bit is 0x100, not
                            // 0x80, because bit 0x80 was given to useParentProps.
                            case 64: {
                                bitField0_ |= 0x00000100;
                                hidden_ = input.v();
                                break;
                            }
                            // Tag 88 is field 11, a varint. It sets bit 0x80 even though its field
                            // number is higher than hidden's.
                            case 88: {
                                int rawValue = input.A();
                                bitField0_ |= 0x00000080;
                                useParentProps_ = rawValue;
                                break;
                            }
                            // Unrecognized tags are kept as unknown fields. A false return,
                            // meaning the tag cannot be skipped as a field, ends the loop.
                            default: {
                                if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly read shadow so a builder's mergeFrom can keep what was
                    // parsed before the bad bytes.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                    wrapped.a = this;
                    throw wrapped;
                } finally {
                    unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return EffectsProtos.getShadowDescriptor();
            }

            /**
             * Every parseFrom overload hands the data to the same PARSER and differs only in the
             * input type and whether an extension registry is supplied.
             */
            public static Shadow parseFrom(ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Shadow parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Shadow parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Shadow parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Shadow parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Shadow parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            /**
             * The stream variants go through parseWithIOException, which lets a plain IOException
             * from the stream reach the caller as that type.
             */
            public static Shadow parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Shadow parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Reads a length prefix before the message, so several shadows can be read one after
             * another from the same stream.
             */
            public static Shadow parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static Shadow parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static Shadow parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Shadow parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            /**
             * Returns a fresh empty builder by calling toBuilder on the default instance.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            /**
             * An empty builder merged with prototype. Only the fields marked present in prototype
             * are copied.
             */
            public static Builder newBuilder(Shadow prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * The default instance skips the merge; any other shadow has its present fields and
             * unknown fields merged into a new builder.
             */
            @Override
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE
                        ? new Builder() : new Builder().mergeFrom(this);
            }

            /**
             * The returned builder reports its changes to parent, which keeps a builder nested
             * inside an Effects builder in sync.
             */
            @Override
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static Shadow getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<Shadow> parser() {
                return PARSER;
            }

            @Override
            public Shadow getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Presence is compared before values, so a shadow whose type was set to 0 is not equal
             * to one with type unset. Nested messages are compared with their own equals, and
             * enums by raw number, so two unmapped numbers still compare exactly.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Shadow)) {
                    return super.equals(obj);
                }
                Shadow other = (Shadow) obj;

                if (hasType() != other.hasType()) return false;
                if (hasType()) {
                    if (type_ != other.type_) return false;
                }
                if (hasColor() != other.hasColor()) return false;
                if (hasColor()) {
                    if (!getColor().equals(other.getColor())) return false;
                }
                if (hasDistance() != other.hasDistance()) return false;
                if (hasDistance()) {
                    if (!getDistance().equals(other.getDistance())) return false;
                }
                if (hasScale() != other.hasScale()) return false;
                if (hasScale()) {
                    if (!getScale().equals(other.getScale())) return false;
                }
                if (hasPreset() != other.hasPreset()) return false;
                if (hasPreset()) {
                    if (preset_ != other.preset_) return false;
                }
                if (hasSkew() != other.hasSkew()) return false;
                if (hasSkew()) {
                    if (!getSkew().equals(other.getSkew())) return false;
                }
                if (hasBlur() != other.hasBlur()) return false;
                if (hasBlur()) {
                    if (!getBlur().equals(other.getBlur())) return false;
                }
                if (hasUseParentProps() != other.hasUseParentProps()) return false;
                if (hasUseParentProps()) {
                    if (useParentProps_ != other.useParentProps_) return false;
                }
                if (hasHidden() != other.hasHidden()) return false;
                if (hasHidden()) {
                    if (getHidden() != other.getHidden()) return false;
                }
                if (!unknownFields.equals(other.unknownFields)) return false;
                return true;
            }

            /**
             * Returns the default ShadowBlur when blur_ is null; check presence with hasBlur.
             */
            @Override
            public ShadowBlur getBlur() {
                return blur_ == null ? ShadowBlur.getDefaultInstance() : blur_;
            }

            @Override
            public ShadowBlurOrBuilder getBlurOrBuilder() {
                return blur_ == null ? ShadowBlur.getDefaultInstance() : blur_;
            }
            private byte memoizedIsInitialized = (byte) -1;
            private int type_;
            private ColorProtos.Color color_;
            private Distance distance_;
            private ScaleProtos.Scale scale_;
            private int preset_;
            private Skew skew_;
            private ShadowBlur blur_;
            private int useParentProps_;
            private int bitField0_;
            private boolean hidden_;

            /**
             * Never null; an absent skew comes back as Skew's default instance, whose angles are
             * both 0.0.
             */
            public Skew getSkew() {
                return skew_ == null ? Skew.getDefaultInstance() : skew_;
            }

            public SkewOrBuilder getSkewOrBuilder() {
                return skew_ == null ? Skew.getDefaultInstance() : skew_;
            }

            /**
             * Raw type number, kept even when the enum has no constant for it.
             */
            public int getTypeValue() {
                return type_;
            }

            /**
             * Numbers the ShadowType enum does not define come back as UNRECOGNIZED rather than
             * null.
             */
            public Fields.EffectsField.ShadowType getType() {
                Fields.EffectsField.ShadowType result = Fields.EffectsField.ShadowType.valueOf(type_);
                return result == null ? Fields.EffectsField.ShadowType.UNRECOGNIZED : result;
            }

            /**
             * Binds the shared accessor table to Shadow and its Builder before handing it out for
             * reflective access.
             */
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return EffectsProtos.getShadowFieldAccessorTable().ensureFieldAccessorsInitialized(
                        Shadow.class, Builder.class);
            }

            /**
             * Default color stands in for an absent one, so color reads never return null.
             */
            public ColorProtos.Color getColor() {
                return color_ == null ? ColorProtos.Color.getDefaultInstance() : color_;
            }

            public ColorProtos.ColorOrBuilder getColorOrBuilder() {
                return color_ == null ? ColorProtos.Color.getDefaultInstance() : color_;
            }

            public Distance getDistance() {
                return distance_ == null ? Distance.getDefaultInstance() : distance_;
            }

            public DistanceOrBuilder getDistanceOrBuilder() {
                return distance_ == null ? Distance.getDefaultInstance() : distance_;
            }

            public int getPresetValue() {
                return preset_;
            }

            /**
             * Same UNRECOGNIZED fallback as getType, applied to the preset number.
             */
            public PresetPropsProtos.PresetProps getPreset() {
                PresetPropsProtos.PresetProps result = PresetPropsProtos.PresetProps.valueOf(preset_);
                return result == null ? PresetPropsProtos.PresetProps.UNRECOGNIZED : result;
            }

            public ScaleProtos.Scale getScale() {
                return scale_ == null ? ScaleProtos.Scale.getDefaultInstance() : scale_;
            }

            public ScaleProtos.ScaleOrBuilder getScaleOrBuilder() {
                return scale_ == null ? ScaleProtos.Scale.getDefaultInstance() : scale_;
            }

            public boolean getHidden() {
                return hidden_;
            }

            public com.google.protobuf.Parser<Shadow> getParserForType() {
                return PARSER;
            }

            /**
             * Cached in memoizedSize, where -1 means not computed. Fields are sized in the same
             * order and under the same bit checks as writeTo, so the total matches the bytes
             * writeTo produces, unknown fields included.
             */
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) {
                    return size;
                }

                size = 0;
                if (((bitField0_ & 0x00000001) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .k0(1, type_);
                }
                if (((bitField0_ & 0x00000002) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .F0(2, getColor());
                }
                if (((bitField0_ & 0x00000004) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .F0(3, getDistance());
                }
                if (((bitField0_ & 0x00000008) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .F0(4, getScale());
                }
                if (((bitField0_ & 0x00000010) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .k0(5, preset_);
                }
                if (((bitField0_ & 0x00000020) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .F0(6, getSkew());
                }
                if (((bitField0_ & 0x00000040) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .F0(7, getBlur());
                }
                // Bit 0x100 guards field 8 (hidden), and it is sized before bit 0x80 (field 11),
                // following field-number order rather than bit order.
                if (((bitField0_ & 0x00000100) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeBoolSize(8, hidden_);
                }
                if (((bitField0_ & 0x00000080) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .k0(11, useParentProps_);
                }
                size += unknownFields.getSerializedSize();
                return memoizedSize = size;
            }

            public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            public Fields.CommonField.UseParentProps getUseParentProps() {
                Fields.CommonField.UseParentProps result = Fields.CommonField.UseParentProps.valueOf(useParentProps_);
                return result == null ? Fields.CommonField.UseParentProps.UNRECOGNIZED : result;
            }

            public int getUseParentPropsValue() {
                return useParentProps_;
            }

            public boolean hasBlur() {
                return ((bitField0_ & 0x00000040) != 0);
            }

            public boolean hasColor() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            public boolean hasDistance() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            public boolean hasHidden() {
                return ((bitField0_ & 0x00000100) != 0);
            }

            public boolean hasPreset() {
                return ((bitField0_ & 0x00000010) != 0);
            }

            public boolean hasScale() {
                return ((bitField0_ & 0x00000008) != 0);
            }

            public boolean hasSkew() {
                return ((bitField0_ & 0x00000020) != 0);
            }

            public boolean hasType() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            public boolean hasUseParentProps() {
                return ((bitField0_ & 0x00000080) != 0);
            }

            /**
             * Only color is checked: if color is present but reports itself uninitialized, the
             * result is cached as 0 and false is returned. An absent color, or any state of the
             * other fields, passes and is cached as 1.
             */
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                if (hasColor() && !getColor().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
                memoizedIsInitialized = 1;
                return true;
            }

            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new Shadow();
            }

            /**
             * Fields go out in ascending field-number order, so hidden (8, bit 0x100) is written
             * before useParentProps (11, bit 0x80) even though its bit is higher. Unknown fields
             * come last.
             */
            public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                if (((bitField0_ & 0x00000001) != 0)) {
                    output.h(1, type_);
                }
                if (((bitField0_ & 0x00000002) != 0)) {
                    output.L1(2, getColor());
                }
                if (((bitField0_ & 0x00000004) != 0)) {
                    output.L1(3, getDistance());
                }
                if (((bitField0_ & 0x00000008) != 0)) {
                    output.L1(4, getScale());
                }
                if (((bitField0_ & 0x00000010) != 0)) {
                    output.h(5, preset_);
                }
                if (((bitField0_ & 0x00000020) != 0)) {
                    output.L1(6, getSkew());
                }
                if (((bitField0_ & 0x00000040) != 0)) {
                    output.L1(7, getBlur());
                }
                if (((bitField0_ & 0x00000100) != 0)) {
                    output.writeBool(8, hidden_);
                }
                if (((bitField0_ & 0x00000080) != 0)) {
                    output.h(11, useParentProps_);
                }
                unknownFields.writeTo(output);
            }

            /**
             * Cached in memoizedHashCode, with 0 meaning not computed. The seed is 41, then 19 *
             * 41 plus the descriptor hash, followed by each present field folded in by field
             * number through HashCombiner.combine, and finally times 29 plus the unknown-field
             * hash.
             */
            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (hasType()) {
                    hash = HashCombiner.combine(hash, 37, 1, 53) + type_;
                }
                if (hasColor()) {
                    hash = HashCombiner.combine(hash, 37, 2, 53) + getColor().hashCode();
                }
                if (hasDistance()) {
                    hash = HashCombiner.combine(hash, 37, 3, 53) + getDistance().hashCode();
                }
                if (hasScale()) {
                    hash = HashCombiner.combine(hash, 37, 4, 53) + getScale().hashCode();
                }
                if (hasPreset()) {
                    hash = HashCombiner.combine(hash, 37, 5, 53) + preset_;
                }
                if (hasSkew()) {
                    hash = HashCombiner.combine(hash, 37, 6, 53) + getSkew().hashCode();
                }
                if (hasBlur()) {
                    hash = HashCombiner.combine(hash, 37, 7, 53) + getBlur().hashCode();
                }
                // useParentProps (field 11) is mixed in before hidden (field 8). The order is
                // fixed, so equal shadows still hash the same.
                if (hasUseParentProps()) {
                    hash = HashCombiner.combine(hash, 37, 11, 53) + useParentProps_;
                }
                if (hasHidden()) {
                    hash = HashCombiner.combine(hash, 37, 8, 53) + com.google.protobuf.Internal
                            .hashBoolean(getHidden());
                }
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            /**
             * Mutable counterpart of Shadow with the same nine presence bits. Each of its five
             * message fields (color, distance, scale, skew, blur) is held either as a plain value
             * or inside a lazily created SingleFieldBuilderV3.
             */
            public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements ShadowOrBuilder {
                private int type_ = 0;
                private int bitField0_;
                private ColorProtos.Color color_;
                private com.google.protobuf.SingleFieldBuilderV3<
                        ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder_;
                private Distance distance_;
                private com.google.protobuf.SingleFieldBuilderV3<
                        Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_;
                private ScaleProtos.Scale scale_;
                private com.google.protobuf.SingleFieldBuilderV3<
                        ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_;
                private int preset_ = 0;
                private Skew skew_;
                private com.google.protobuf.SingleFieldBuilderV3<
                        Skew, Skew.Builder, SkewOrBuilder> skewBuilder_;
                private ShadowBlur blur_;
                private com.google.protobuf.SingleFieldBuilderV3<
                        ShadowBlur, ShadowBlur.Builder, ShadowBlurOrBuilder> blurBuilder_;
                private int useParentProps_ = 0;
                private boolean hidden_;

                /**
                 * Starts empty, and also creates the field builders straight away when the runtime
                 * asks for that.
                 */
                private Builder() {
                    maybeForceBuilderInitialization();
                }

                /**
                 * Replaces blur as a whole and sets bit 0x40. Without a field builder, null is
                 * rejected.
                 */
                public Builder setBlur(ShadowBlur value) {
                    if (blurBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        blur_ = value;
                        onChanged();
                    } else {
                        blurBuilder_.j(value);
                    }
                    bitField0_ |= 0x00000040;
                    return this;
                }

                /**
                 * Replaces color and sets bit 0x2. A color that is not initialized is accepted
                 * here, but build will later refuse it.
                 */
                public Builder setColor(ColorProtos.Color value) {
                    if (colorBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        color_ = value;
                        onChanged();
                    } else {
                        colorBuilder_.j(value);
                    }
                    bitField0_ |= 0x00000002;
                    return this;
                }

                public Builder setDistance(Distance value) {
                    if (distanceBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        distance_ = value;
                        onChanged();
                    } else {
                        distanceBuilder_.j(value);
                    }
                    bitField0_ |= 0x00000004;
                    return this;
                }

                public Builder setScale(ScaleProtos.Scale value) {
                    if (scaleBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        scale_ = value;
                        onChanged();
                    } else {
                        scaleBuilder_.j(value);
                    }
                    bitField0_ |= 0x00000008;
                    return this;
                }

                public Builder setSkew(Skew value) {
                    if (skewBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        skew_ = value;
                        onChanged();
                    } else {
                        skewBuilder_.j(value);
                    }
                    bitField0_ |= 0x00000020;
                    return this;
                }

                /**
                 * Builds builderForValue right away; later edits to it do not reach this shadow
                 * builder.
                 */
                public Builder setBlur(ShadowBlur.Builder builderForValue) {
                    if (blurBuilder_ == null) {
                        blur_ = builderForValue.build();
                        onChanged();
                    } else {
                        blurBuilder_.j(builderForValue.build());
                    }
                    bitField0_ |= 0x00000040;
                    return this;
                }

                public Builder setColor(ColorProtos.Color.Builder builderForValue) {
                    if (colorBuilder_ == null) {
                        color_ = builderForValue.build();
                        onChanged();
                    } else {
                        colorBuilder_.j(builderForValue.build());
                    }
                    bitField0_ |= 0x00000002;
                    return this;
                }

                public Builder setDistance(Distance.Builder builderForValue) {
                    if (distanceBuilder_ == null) {
                        distance_ = builderForValue.build();
                        onChanged();
                    } else {
                        distanceBuilder_.j(builderForValue.build());
                    }
                    bitField0_ |= 0x00000004;
                    return this;
                }

                public Shadow.Builder addRepeatedField(
                        com.google.protobuf.Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.addRepeatedField(field, value);
                }

                public Shadow.Builder clearField(
                        com.google.protobuf.Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                /**
                 * Throws when color is present and not initialized; an absent color passes.
                 */
                public Shadow build() {
                    Shadow result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public Shadow getDefaultInstanceForType() {
                    return Shadow.getDefaultInstance();
                }

                public Shadow.Builder setField(
                        com.google.protobuf.Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.setField(field, value);
                }

                public Shadow.Builder setRepeatedField(
                        com.google.protobuf.Descriptors.FieldDescriptor field,
                        int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                public final Shadow.Builder setUnknownFields(
                        final com.google.protobuf.UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                public final Shadow.Builder mergeUnknownFields(
                        final com.google.protobuf.UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                /**
                 * Resets every field. Nested fields go through their field builders when those
                 * exist. The bits are cleared in groups: ~0x1, ~0x2, ~0x4, then ~0x18 for scale
                 * and preset, ~0x20 for skew and ~0x1c0 for blur, useParentProps and hidden.
                 */
                public Shadow.Builder clear() {
                    super.clear();
                    type_ = 0;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    if (colorBuilder_ == null) {
                        color_ = null;
                    } else {
                        colorBuilder_.c();
                    }
                    bitField0_ = (bitField0_ & ~0x00000002);
                    if (distanceBuilder_ == null) {
                        distance_ = null;
                    } else {
                        distanceBuilder_.c();
                    }
                    bitField0_ = (bitField0_ & ~0x00000004);
                    if (scaleBuilder_ == null) {
                        scale_ = null;
                    } else {
                        scaleBuilder_.c();
                    }
                    preset_ = 0;
                    // clears the scale and preset bits
                    bitField0_ = (bitField0_ & ~0x00000018);
                    if (skewBuilder_ == null) {
                        skew_ = null;
                    } else {
                        skewBuilder_.c();
                    }
                    bitField0_ = (bitField0_ & ~0x00000020);
                    if (blurBuilder_ == null) {
                        blur_ = null;
                    } else {
                        blurBuilder_.c();
                    }
                    useParentProps_ = 0;
                    hidden_ = false;
                    // clears the blur, useParentProps and hidden bits
                    bitField0_ = (bitField0_ & ~0x000001c0);
                    return this;
                }

                public Shadow.Builder clearOneof(
                        final com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                /**
                 * Copies the present nested messages, taking them from field builders when those
                 * exist, and rebuilds the bits. The three enum numbers are copied whether or not
                 * their bits are set, so an unset enum arrives as whatever raw number the builder
                 * holds, normally 0.
                 */
                public Shadow buildPartial() {
                    Shadow result = new Shadow(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) != 0)) {
                        to_bitField0_ |= 0x00000001;
                    }
                    // Copied before the presence check, like preset and useParentProps below it.
                    Shadow.setType15(result, type_);
                    if (((from_bitField0_ & 0x00000002) != 0)) {
                        if (colorBuilder_ == null) {
                            Shadow.setColor3(result, color_);
                        } else {
                            Shadow.setColor3(result, colorBuilder_.b());
                        }
                        to_bitField0_ |= 0x00000002;
                    }
                    if (((from_bitField0_ & 0x00000004) != 0)) {
                        if (distanceBuilder_ == null) {
                            Shadow.setDistance4(result, distance_);
                        } else {
                            Shadow.setDistance4(result, distanceBuilder_.b());
                        }
                        to_bitField0_ |= 0x00000004;
                    }
                    if (((from_bitField0_ & 0x00000008) != 0)) {
                        if (scaleBuilder_ == null) {
                            Shadow.setScale3(result, scale_);
                        } else {
                            Shadow.setScale3(result, scaleBuilder_.b());
                        }
                        to_bitField0_ |= 0x00000008;
                    }
                    if (((from_bitField0_ & 0x00000010) != 0)) {
                        to_bitField0_ |= 0x00000010;
                    }
                    Shadow.setPreset3(result, preset_);
                    if (((from_bitField0_ & 0x00000020) != 0)) {
                        if (skewBuilder_ == null) {
                            Shadow.setSkew2(result, skew_);
                        } else {
                            Shadow.setSkew2(result, skewBuilder_.b());
                        }
                        to_bitField0_ |= 0x00000020;
                    }
                    if (((from_bitField0_ & 0x00000040) != 0)) {
                        if (blurBuilder_ == null) {
                            Shadow.setBlur2(result, blur_);
                        } else {
                            Shadow.setBlur2(result, blurBuilder_.b());
                        }
                        to_bitField0_ |= 0x00000040;
                    }
                    if (((from_bitField0_ & 0x00000080) != 0)) {
                        to_bitField0_ |= 0x00000080;
                    }
                    Shadow.setUseParentProps3(result, useParentProps_);
                    if (((from_bitField0_ & 0x00000100) != 0)) {
                        Shadow.setHidden4(result, hidden_);
                        to_bitField0_ |= 0x00000100;
                    }
                    // Bits are stored after all values, so the result reports presence exactly as
                    // the builder had it.
                    Shadow.setBitField0(result, to_bitField0_);
                    onBuilt();
                    return result;
                }

                /**
                 * A Shadow goes to the typed merge; other message types take the reflective path
                 * in the base class.
                 */
                public Builder mergeFrom(Message other) {
                    if (other instanceof Shadow) {
                        return mergeFrom((Shadow) other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                public Builder clone() {
                    return super.clone();
                }
                private int bitField0_;
                private SingleFieldBuilderV3<ShadowBlur, ShadowBlur.Builder, ShadowBlurOrBuilder> blurBuilder_;
                private ShadowBlur blur_;
                private SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder_;
                private ColorProtos.Color color_;
                private SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder_;
                private Distance distance_;
                private boolean hidden_;
                private SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder_;
                private ScaleProtos.Scale scale_;
                private SingleFieldBuilderV3<Skew, Skew.Builder, SkewOrBuilder> skewBuilder_;
                private Skew skew_;
                private int type_ = 0;
                private int preset_ = 0;
                private int useParentProps_ = 0;

                /**
                 * Builds the given builder now and stores the result as scale, setting bit 8
                 * (0x8).
                 */
                public Builder setScale(ScaleProtos.Scale.Builder builder) {
                    SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder = this.scaleBuilder_;
                    if (scaleBuilder == null) {
                        this.scale_ = builder.build();
                        onChanged();
                    } else {
                        scaleBuilder.j(builder.build());
                    }
                    this.bitField0_ |= 8;
                    return this;
                }

                /**
                 * Same as setScale(builder) but for skew: 32 is bit 0x20.
                 */
                public Builder setSkew(Skew.Builder builder) {
                    SingleFieldBuilderV3<Skew, Skew.Builder, SkewOrBuilder> skewBuilder = this.skewBuilder_;
                    if (skewBuilder == null) {
                        this.skew_ = builder.build();
                        onChanged();
                    } else {
                        skewBuilder.j(builder.build());
                    }
                    this.bitField0_ |= 32;
                    return this;
                }

                /**
                 * Used by newBuilderForType(parent); edits then mark the parent builder changed.
                 */
                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                /**
                 * Enum fields and hidden present in shadow overwrite this builder's values, while
                 * present nested messages are merged into existing ones. For example, merging a
                 * shadow with only blur {radius 4} into a builder holding type 2 keeps type 2 and
                 * sets blur. The default instance is skipped by identity.
                 */
                public Builder mergeFrom(Shadow shadow) {
                    if (shadow == Shadow.getDefaultInstance()) {
                        return this;
                    }
                    if (shadow.hasType()) {
                        setTypeValue(shadow.getTypeValue());
                    }
                    if (shadow.hasColor()) {
                        mergeColor(shadow.getColor());
                    }
                    if (shadow.hasDistance()) {
                        mergeDistance(shadow.getDistance());
                    }
                    if (shadow.hasScale()) {
                        mergeScale(shadow.getScale());
                    }
                    if (shadow.hasPreset()) {
                        setPresetValue(shadow.getPresetValue());
                    }
                    if (shadow.hasSkew()) {
                        mergeSkew(shadow.getSkew());
                    }
                    if (shadow.hasBlur()) {
                        mergeBlur(shadow.getBlur());
                    }
                    if (shadow.hasUseParentProps()) {
                        setUseParentPropsValue(shadow.getUseParentPropsValue());
                    }
                    if (shadow.hasHidden()) {
                        setHidden(shadow.getHidden());
                    }
                    mergeUnknownFields(shadow.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Parses a full Shadow and merges it. On a parse error the unfinished shadow, if
                 * any, is merged before the error is rethrown, so the builder may be left partly
                 * updated.
                 */
                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    Shadow shadow = null;
                    Shadow parsed;
                    try {
                        try {
                            parsed = (Shadow) Shadow.parserInstance().parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            // keep whatever was read before the failure
                            shadow = (Shadow) e.b();
                            throw e.o();
                        }
                    } catch (Throwable e) {
                        if (shadow != null) {
                            mergeFrom(shadow);
                        }
                        throw e;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                }

                /**
                 * Creates the blur field builder on first use, seeded with the current blur or the
                 * default, and nulls blur_ so only the field builder holds the value from then on.
                 */
                private SingleFieldBuilderV3<ShadowBlur, ShadowBlur.Builder, ShadowBlurOrBuilder> getBlurFieldBuilder() {
                    if (this.blurBuilder_ == null) {
                        this.blurBuilder_ = new SingleFieldBuilderV3<>(getBlur(), getParentForChildren(), isClean());
                        this.blur_ = null;
                    }
                    return this.blurBuilder_;
                }

                /**
                 * Same lazy hand-over for color; color_ is null afterwards.
                 */
                private SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> getColorFieldBuilder() {
                    if (this.colorBuilder_ == null) {
                        this.colorBuilder_ = new SingleFieldBuilderV3<>(getColor(), getParentForChildren(), isClean());
                        this.color_ = null;
                    }
                    return this.colorBuilder_;
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return EffectsProtos.getShadowDescriptor();
                }

                /**
                 * Same lazy hand-over for distance.
                 */
                private SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> getDistanceFieldBuilder() {
                    if (this.distanceBuilder_ == null) {
                        this.distanceBuilder_ = new SingleFieldBuilderV3<>(getDistance(), getParentForChildren(), isClean());
                        this.distance_ = null;
                    }
                    return this.distanceBuilder_;
                }

                /**
                 * Same lazy hand-over for scale.
                 */
                private SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> getScaleFieldBuilder() {
                    if (this.scaleBuilder_ == null) {
                        this.scaleBuilder_ = new SingleFieldBuilderV3<>(getScale(), getParentForChildren(), isClean());
                        this.scale_ = null;
                    }
                    return this.scaleBuilder_;
                }

                /**
                 * Same lazy hand-over for skew.
                 */
                private SingleFieldBuilderV3<Skew, Skew.Builder, SkewOrBuilder> getSkewFieldBuilder() {
                    if (this.skewBuilder_ == null) {
                        this.skewBuilder_ = new SingleFieldBuilderV3<>(getSkew(), getParentForChildren(), isClean());
                        this.skew_ = null;
                    }
                    return this.skewBuilder_;
                }

                /**
                 * When the runtime asks for eager field builders, all five nested fields are moved
                 * into field builders at construction.
                 */
                private void maybeForceBuilderInitialization() {
                    if (Shadow.shouldUseFieldBuilders()) {
                        getColorFieldBuilder();
                        getDistanceFieldBuilder();
                        getScaleFieldBuilder();
                        getSkewFieldBuilder();
                        getBlurFieldBuilder();
                    }
                }

                /**
                 * -65 is ~64, so only bit 0x40 (blur) is cleared and every other presence bit
                 * stays.
                 */
                public Builder clearBlur() {
                    SingleFieldBuilderV3<ShadowBlur, ShadowBlur.Builder, ShadowBlurOrBuilder> blurBuilder = this.blurBuilder_;
                    if (blurBuilder == null) {
                        this.blur_ = null;
                        onChanged();
                    } else {
                        blurBuilder.c();
                    }
                    this.bitField0_ &= -65;
                    return this;
                }

                /**
                 * -3 is ~2 and clears only the color bit. Clearing color also removes the only
                 * field that isInitialized checks.
                 */
                public Builder clearColor() {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder == null) {
                        this.color_ = null;
                        onChanged();
                    } else {
                        colorBuilder.c();
                    }
                    this.bitField0_ &= -3;
                    return this;
                }

                /**
                 * -5 is ~4 and clears only the distance bit.
                 */
                public Builder clearDistance() {
                    SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder = this.distanceBuilder_;
                    if (distanceBuilder == null) {
                        this.distance_ = null;
                        onChanged();
                    } else {
                        distanceBuilder.c();
                    }
                    this.bitField0_ &= -5;
                    return this;
                }

                /**
                 * -257 is ~256 and clears only bit 0x100 (hidden); the value goes back to false.
                 */
                public Builder clearHidden() {
                    this.bitField0_ &= -257;
                    this.hidden_ = false;
                    onChanged();
                    return this;
                }

                /**
                 * -17 is ~16 and clears bit 0x10; the raw preset number goes back to 0.
                 */
                public Builder clearPreset() {
                    this.bitField0_ &= -17;
                    this.preset_ = 0;
                    onChanged();
                    return this;
                }

                /**
                 * -9 is ~8 and clears only the scale bit.
                 */
                public Builder clearScale() {
                    SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder = this.scaleBuilder_;
                    if (scaleBuilder == null) {
                        this.scale_ = null;
                        onChanged();
                    } else {
                        scaleBuilder.c();
                    }
                    this.bitField0_ &= -9;
                    return this;
                }

                /**
                 * -33 is ~32 and clears only the skew bit.
                 */
                public Builder clearSkew() {
                    SingleFieldBuilderV3<Skew, Skew.Builder, SkewOrBuilder> skewBuilder = this.skewBuilder_;
                    if (skewBuilder == null) {
                        this.skew_ = null;
                        onChanged();
                    } else {
                        skewBuilder.c();
                    }
                    this.bitField0_ &= -33;
                    return this;
                }

                /**
                 * -2 is ~1 and clears the type bit; the raw type number goes back to 0.
                 */
                public Builder clearType() {
                    this.bitField0_ &= -2;
                    this.type_ = 0;
                    onChanged();
                    return this;
                }

                /**
                 * -129 is ~128 and clears bit 0x80 (useParentProps); the raw number goes back to
                 * 0.
                 */
                public Builder clearUseParentProps() {
                    this.bitField0_ &= -129;
                    this.useParentProps_ = 0;
                    onChanged();
                    return this;
                }

                /**
                 * Never null: with no field builder and no stored value the default ShadowBlur
                 * comes back.
                 */
                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public ShadowBlur getBlur() {
                    SingleFieldBuilderV3<ShadowBlur, ShadowBlur.Builder, ShadowBlurOrBuilder> blurBuilder = this.blurBuilder_;
                    if (blurBuilder == null) {
                        ShadowBlur shadowBlur = this.blur_;
                        return shadowBlur == null ? ShadowBlur.getDefaultInstance() : shadowBlur;
                    }
                    return blurBuilder.f();
                }

                /**
                 * 64 is bit 0x40. blur becomes present as soon as the nested builder is handed
                 * out, even if it is never edited.
                 */
                public ShadowBlur.Builder getBlurBuilder() {
                    this.bitField0_ |= 64;
                    onChanged();
                    return getBlurFieldBuilder().e();
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public ShadowBlurOrBuilder getBlurOrBuilder() {
                    SingleFieldBuilderV3<ShadowBlur, ShadowBlur.Builder, ShadowBlurOrBuilder> blurBuilder = this.blurBuilder_;
                    if (blurBuilder != null) {
                        return blurBuilder.g();
                    }
                    ShadowBlur shadowBlur = this.blur_;
                    return shadowBlur == null ? ShadowBlur.getDefaultInstance() : shadowBlur;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public ColorProtos.Color getColor() {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder == null) {
                        ColorProtos.Color color = this.color_;
                        return color == null ? ColorProtos.Color.getDefaultInstance() : color;
                    }
                    return colorBuilder.f();
                }

                /**
                 * 2 is the color bit. After this call color is present, and until the returned
                 * builder is filled in, isInitialized depends on that empty color.
                 */
                public ColorProtos.Color.Builder getColorBuilder() {
                    this.bitField0_ |= 2;
                    onChanged();
                    return getColorFieldBuilder().e();
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public ColorProtos.ColorOrBuilder getColorOrBuilder() {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder != null) {
                        return colorBuilder.g();
                    }
                    ColorProtos.Color color = this.color_;
                    return color == null ? ColorProtos.Color.getDefaultInstance() : color;
                }

                @Override // com.google.protobuf.MessageOrBuilder
                public Descriptors.Descriptor getDescriptorForType() {
                    return EffectsProtos.getShadowDescriptor();
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public Distance getDistance() {
                    SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder = this.distanceBuilder_;
                    if (distanceBuilder == null) {
                        Distance distance = this.distance_;
                        return distance == null ? Distance.getDefaultInstance() : distance;
                    }
                    return distanceBuilder.f();
                }

                /**
                 * 4 is the distance bit; the nested builder is handed out after the field builder
                 * takes over distance.
                 */
                public Distance.Builder getDistanceBuilder() {
                    this.bitField0_ |= 4;
                    onChanged();
                    return getDistanceFieldBuilder().e();
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public DistanceOrBuilder getDistanceOrBuilder() {
                    SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder = this.distanceBuilder_;
                    if (distanceBuilder != null) {
                        return distanceBuilder.g();
                    }
                    Distance distance = this.distance_;
                    return distance == null ? Distance.getDefaultInstance() : distance;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean getHidden() {
                    return this.hidden_;
                }

                /**
                 * Returns UNRECOGNIZED when valueOf finds no constant for the stored number.
                 */
                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public PresetPropsProtos.PresetProps getPreset() {
                    PresetPropsProtos.PresetProps val = PresetPropsProtos.PresetProps.valueOf(this.preset_);
                    return val == null ? PresetPropsProtos.PresetProps.UNRECOGNIZED : val;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public int getPresetValue() {
                    return this.preset_;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public ScaleProtos.Scale getScale() {
                    SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder = this.scaleBuilder_;
                    if (scaleBuilder == null) {
                        ScaleProtos.Scale scale = this.scale_;
                        return scale == null ? ScaleProtos.Scale.getDefaultInstance() : scale;
                    }
                    return scaleBuilder.f();
                }

                /**
                 * 8 is the scale bit; scale becomes present and moves into its field builder.
                 */
                public ScaleProtos.Scale.Builder getScaleBuilder() {
                    this.bitField0_ |= 8;
                    onChanged();
                    return getScaleFieldBuilder().e();
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public ScaleProtos.ScaleOrBuilder getScaleOrBuilder() {
                    SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder = this.scaleBuilder_;
                    if (scaleBuilder != null) {
                        return scaleBuilder.g();
                    }
                    ScaleProtos.Scale scale = this.scale_;
                    return scale == null ? ScaleProtos.Scale.getDefaultInstance() : scale;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public Skew getSkew() {
                    SingleFieldBuilderV3<Skew, Skew.Builder, SkewOrBuilder> skewBuilder = this.skewBuilder_;
                    if (skewBuilder == null) {
                        Skew skew = this.skew_;
                        return skew == null ? Skew.getDefaultInstance() : skew;
                    }
                    return skewBuilder.f();
                }

                /**
                 * 32 is the skew bit; skew becomes present and moves into its field builder.
                 */
                public Skew.Builder getSkewBuilder() {
                    this.bitField0_ |= 32;
                    onChanged();
                    return getSkewFieldBuilder().e();
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public SkewOrBuilder getSkewOrBuilder() {
                    SingleFieldBuilderV3<Skew, Skew.Builder, SkewOrBuilder> skewBuilder = this.skewBuilder_;
                    if (skewBuilder != null) {
                        return skewBuilder.g();
                    }
                    Skew skew = this.skew_;
                    return skew == null ? Skew.getDefaultInstance() : skew;
                }

                /**
                 * Returns UNRECOGNIZED for type numbers the enum does not define; getTypeValue
                 * still returns them.
                 */
                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public Fields.EffectsField.ShadowType getType() {
                    Fields.EffectsField.ShadowType val = Fields.EffectsField.ShadowType.valueOf(this.type_);
                    return val == null ? Fields.EffectsField.ShadowType.UNRECOGNIZED : val;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public int getTypeValue() {
                    return this.type_;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public Fields.CommonField.UseParentProps getUseParentProps() {
                    Fields.CommonField.UseParentProps val = Fields.CommonField.UseParentProps.valueOf(this.useParentProps_);
                    return val == null ? Fields.CommonField.UseParentProps.UNRECOGNIZED : val;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public int getUseParentPropsValue() {
                    return this.useParentProps_;
                }

                /**
                 * Same bit masks as the message, written as decimals: 64, 2, 4, 256, 16, 8, 32, 1
                 * and 128.
                 */
                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasBlur() {
                    return (this.bitField0_ & 64) != 0;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasColor() {
                    return (this.bitField0_ & 2) != 0;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasDistance() {
                    return (this.bitField0_ & 4) != 0;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasHidden() {
                    return (this.bitField0_ & 256) != 0;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasPreset() {
                    return (this.bitField0_ & 16) != 0;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasScale() {
                    return (this.bitField0_ & 8) != 0;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasSkew() {
                    return (this.bitField0_ & 32) != 0;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasType() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override // com.zoho.shapes.EffectsProtos.Effects.ShadowOrBuilder
                public boolean hasUseParentProps() {
                    return (this.bitField0_ & 128) != 0;
                }

                @Override // com.google.protobuf.GeneratedMessageV3.Builder
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = EffectsProtos.getShadowFieldAccessorTable();
                    table.ensureFieldAccessorsInitialized(Shadow.class, Builder.class);
                    return table;
                }

                /**
                 * Computed fresh on each call, not cached: false only when color is present and
                 * that color reports itself uninitialized.
                 */
                @Override
                public final boolean isInitialized() {
                    return !hasColor() || getColor().isInitialized();
                }

                /**
                 * Merges into an existing non-default blur field by field; otherwise the incoming
                 * blur replaces it. Bit 64 is set afterwards either way.
                 */
                public Builder mergeBlur(ShadowBlur shadowBlur) {
                    SingleFieldBuilderV3<ShadowBlur, ShadowBlur.Builder, ShadowBlurOrBuilder> blurBuilder = this.blurBuilder_;
                    if (blurBuilder == null) {
                        ShadowBlur shadowBlur2;
                        if ((this.bitField0_ & 64) != 0 && (shadowBlur2 = this.blur_) != null
                                && shadowBlur2 != ShadowBlur.getDefaultInstance()) {
                            this.blur_ = ShadowBlur.newBuilder(this.blur_).mergeFrom(shadowBlur).buildPartial();
                        } else {
                            this.blur_ = shadowBlur;
                        }
                        onChanged();
                    } else {
                        blurBuilder.h(shadowBlur);
                    }
                    this.bitField0_ |= 64;
                    return this;
                }

                /**
                 * Merge-or-replace for color. Merging fields into a color that is not initialized
                 * can fill in the missing parts.
                 */
                public Builder mergeColor(ColorProtos.Color color) {
                    SingleFieldBuilderV3<ColorProtos.Color, ColorProtos.Color.Builder, ColorProtos.ColorOrBuilder> colorBuilder = this.colorBuilder_;
                    if (colorBuilder == null) {
                        ColorProtos.Color color2;
                        if ((this.bitField0_ & 2) != 0 && (color2 = this.color_) != null
                                && color2 != ColorProtos.Color.getDefaultInstance()) {
                            this.color_ = ColorProtos.Color.newBuilder(this.color_).mergeFrom(color).buildPartial();
                        } else {
                            this.color_ = color;
                        }
                        onChanged();
                    } else {
                        colorBuilder.h(color);
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Merge-or-replace for distance. For example, a present distance {radius 2} merged
                 * with {angle 45} becomes {radius 2, angle 45}.
                 */
                public Builder mergeDistance(Distance distance) {
                    SingleFieldBuilderV3<Distance, Distance.Builder, DistanceOrBuilder> distanceBuilder = this.distanceBuilder_;
                    if (distanceBuilder == null) {
                        Distance distance2;
                        if ((this.bitField0_ & 4) != 0 && (distance2 = this.distance_) != null
                                && distance2 != Distance.getDefaultInstance()) {
                            this.distance_ = Distance.newBuilder(this.distance_).mergeFrom(distance).buildPartial();
                        } else {
                            this.distance_ = distance;
                        }
                        onChanged();
                    } else {
                        distanceBuilder.h(distance);
                    }
                    this.bitField0_ |= 4;
                    return this;
                }

                /**
                 * Merge-or-replace for scale, with bit 8.
                 */
                public Builder mergeScale(ScaleProtos.Scale scale) {
                    SingleFieldBuilderV3<ScaleProtos.Scale, ScaleProtos.Scale.Builder, ScaleProtos.ScaleOrBuilder> scaleBuilder = this.scaleBuilder_;
                    if (scaleBuilder == null) {
                        ScaleProtos.Scale scale2;
                        if ((this.bitField0_ & 8) != 0 && (scale2 = this.scale_) != null
                                && scale2 != ScaleProtos.Scale.getDefaultInstance()) {
                            this.scale_ = ScaleProtos.Scale.newBuilder(this.scale_).mergeFrom(scale).buildPartial();
                        } else {
                            this.scale_ = scale;
                        }
                        onChanged();
                    } else {
                        scaleBuilder.h(scale);
                    }
                    this.bitField0_ |= 8;
                    return this;
                }

                /**
                 * Merge-or-replace for skew, with bit 32.
                 */
                public Builder mergeSkew(Skew skew) {
                    SingleFieldBuilderV3<Skew, Skew.Builder, SkewOrBuilder> skewBuilder = this.skewBuilder_;
                    if (skewBuilder == null) {
                        Skew skew2;
                        if ((this.bitField0_ & 32) != 0 && (skew2 = this.skew_) != null
                                && skew2 != Skew.getDefaultInstance()) {
                            this.skew_ = Skew.newBuilder(this.skew_).mergeFrom(skew).buildPartial();
                        } else {
                            this.skew_ = skew;
                        }
                        onChanged();
                    } else {
                        skewBuilder.h(skew);
                    }
                    this.bitField0_ |= 32;
                    return this;
                }
        private int bitField0_;
        private boolean hidden_;
        private int type_ = 0;
        private int preset_ = 0;
        private int useParentProps_ = 0;

        /**
         * Bit 0x100 is set even for false, so an explicit false is written.
         */
        public Shadow.Builder setHidden(boolean value) {
          bitField0_ |= 0x00000100;
          hidden_ = value;
          onChanged();
          return this;
        }

        /**
         * Null is rejected; the enum's wire number is stored and bit 0x10 is set.
         */
        public Shadow.Builder setPreset(PresetPropsProtos.PresetProps value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000010;
          preset_ = value.getNumber();
          onChanged();
          return this;
        }

        /**
         * Stores any int, including unmapped numbers, so merging keeps values this code's enum
         * does not know.
         */
        public Shadow.Builder setPresetValue(int value) {
          bitField0_ |= 0x00000010;
          preset_ = value;
          onChanged();
          return this;
        }

        /**
         * Null is rejected before state changes; bit 0x1 is set and the wire number stored.
         */
        public Shadow.Builder setType(Fields.EffectsField.ShadowType value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000001;
          type_ = value.getNumber();
          onChanged();
          return this;
        }

        /**
         * Raw variant used by mergeFrom; no check against the enum.
         */
        public Shadow.Builder setTypeValue(int value) {
          bitField0_ |= 0x00000001;
          type_ = value;
          onChanged();
          return this;
        }

        /**
         * Null is rejected; bit 0x80 marks useParentProps present.
         */
        public Shadow.Builder setUseParentProps(Fields.CommonField.UseParentProps value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000080;
          useParentProps_ = value.getNumber();
          onChanged();
          return this;
        }

        public Shadow.Builder setUseParentPropsValue(int value) {
          bitField0_ |= 0x00000080;
          useParentProps_ = value;
          onChanged();
          return this;
        }

            }
            private int type_;
            private int preset_;
            private int useParentProps_;
            private int bitField0_;
            private boolean hidden_;
            private ShadowBlur blur_;
            private Skew skew_;
            private ScaleProtos.Scale scale_;
            private Distance distance_;
            private ColorProtos.Color color_;
      private int type_;
      private int preset_;
      private int useParentProps_;
      private int bitField0_;
      private boolean hidden_;

        }
        private static final com.google.protobuf.Parser<Effects> PARSER = new com.google.protobuf.b_2<Effects>(0) {
            public Effects parsePartialFrom(com.google.protobuf.CodedInputStream input,
                                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
                return new Effects(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = (byte) -1;
        private int bitField0_;

        /**
         * Read view shared by Skew and its Builder. xAngle is field 1 and yAngle is field 2, both
         * floats with separate presence bits.
         */
        public interface SkewOrBuilder extends com.google.protobuf.MessageOrBuilder {
            float getXAngle();

            float getYAngle();

            boolean hasXAngle();

            boolean hasYAngle();
            float getXAngle();

            float getYAngle();

            boolean hasXAngle();

            boolean hasYAngle();
            boolean hasXAngle();
            float getXAngle();
            boolean hasYAngle();
            float getYAngle();
            float getXAngle();

            float getYAngle();

            boolean hasXAngle();

            boolean hasYAngle();

        }
        private int bitField0_;

    private int bitField0_;
    /**
     * Null when reflection was never supplied; readers fall back to the default instance and use
     * hasReflection for presence.
     */
    private EffectsProtos.Effects.Reflection reflection_;
    private EffectsProtos.Effects.Shadow shadow_;
    /**
     * Handed over from the builder by buildPartial, which wraps the builder's own mutable list as
     * unmodifiable first.
     */
    private List<EffectsProtos.Effects.Shadow> shadows_;

    /**
     * Mutable counterpart of Effects. Bit 0x1 marks reflection present, bit 0x2 marks shadow
     * present, and bit 0x4 does not mark presence: it records whether shadows_ is this builder's
     * own mutable copy or a list that may be shared.
     */
    public  static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        EffectsProtos.EffectsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return EffectsProtos.getEffectsDescriptor();
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the runtime asks for eager field builders, reflection, shadow and the shadows list
       * are all moved into field builders at construction.
       */
      private void maybeForceBuilderInitialization() {
        if (EffectsProtos.Effects.alwaysUseFieldBuilders) {
          getReflectionFieldBuilder();
          getShadowFieldBuilder();
          getShadowsFieldBuilder();
        }
      }
      /**
       * Without a repeated field builder the list is swapped for an immutable empty list and bit
       * 0x4 is dropped, so a list shared with an earlier built message is never emptied in place.
       */
      @Override
      public Builder clear() {
        super.clear();
        if (reflectionBuilder_ == null) {
          reflection_ = null;
        } else {
          reflectionBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (shadowBuilder_ == null) {
          shadow_ = null;
        } else {
          shadowBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (shadowsBuilder_ == null) {
          shadows_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          shadowsBuilder_.clear();
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return EffectsProtos.getEffectsDescriptor();
      }

      @Override
      public EffectsProtos.Effects getDefaultInstanceForType() {
        return EffectsProtos.Effects.getDefaultInstance();
      }

      /**
       * Throws when the built message reports itself uninitialized; partial results are only
       * available through buildPartial.
       */
      @Override
      public EffectsProtos.Effects build() {
        EffectsProtos.Effects result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the present single fields, taking them from field builders when those exist. The
       * shadows list is handed over rather than copied: an owned list is wrapped as unmodifiable
       * and bit 0x4 cleared, so the next edit to this builder copies the list first and the built
       * message never changes.
       */
      @Override
      public EffectsProtos.Effects buildPartial() {
        EffectsProtos.Effects result = new EffectsProtos.Effects(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          if (reflectionBuilder_ == null) {
            result.reflection_ = reflection_;
          } else {
            result.reflection_ = reflectionBuilder_.build();
          }
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          if (shadowBuilder_ == null) {
            result.shadow_ = shadow_;
          } else {
            result.shadow_ = shadowBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        // The message and the builder now share one unmodifiable list; ensureShadowsIsMutable
        // copies it before any change.
        if (shadowsBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            shadows_ = Collections.unmodifiableList(shadows_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.shadows_ = shadows_;
        } else {
          result.shadows_ = shadowsBuilder_.build();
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
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * An Effects goes to the typed merge; any other message type goes through the reflective
       * merge in the base class.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof EffectsProtos.Effects) {
          return mergeFrom((EffectsProtos.Effects)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Reflection and shadow merge into existing values; shadows from other are appended after
       * this builder's. For example, two existing shadows plus three from other give five, in that
       * order. When this builder's list is empty, other's list is shared as is instead of copied.
       */
      public Builder mergeFrom(EffectsProtos.Effects other) {
        if (other == EffectsProtos.Effects.getDefaultInstance()) return this;
        if (other.hasReflection()) {
          mergeReflection(other.getReflection());
        }
        if (other.hasShadow()) {
          mergeShadow(other.getShadow());
        }
        if (shadowsBuilder_ == null) {
          if (!other.shadows_.isEmpty()) {
            if (shadows_.isEmpty()) {
              shadows_ = other.shadows_;
              // Clearing bit 0x4 marks the adopted list as shared, so any later add copies it
              // first instead of changing other's list.
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureShadowsIsMutable();
              shadows_.addAll(other.shadows_);
            }
            onChanged();
          }
        } else {
          if (!other.shadows_.isEmpty()) {
            // An empty repeated field builder is discarded so other's list can be shared directly.
            // A new one is created only when the runtime asks for eager field builders.
            if (shadowsBuilder_.isEmpty()) {
              shadowsBuilder_.dispose();
              shadowsBuilder_ = null;
              shadows_ = other.shadows_;
              bitField0_ = (bitField0_ & ~0x00000004);
              shadowsBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getShadowsFieldBuilder() : null;
            } else {
              shadowsBuilder_.addAllMessages(other.shadows_);
            }
          }
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Parses an Effects and merges it. On a parse error the unfinished message is merged in the
       * finally block before the error is rethrown.
       */
      @Override
      public Builder mergeFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
        EffectsProtos.Effects parsedMessage = null;
        try {
          parsedMessage = (EffectsProtos.Effects) EffectsProtos.Effects.parser().parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (EffectsProtos.Effects) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private EffectsProtos.Effects.Reflection reflection_ = null;
      private com.google.protobuf.SingleFieldBuilderV3<
          EffectsProtos.Effects.Reflection, EffectsProtos.Effects.Reflection.Builder, EffectsProtos.Effects.ReflectionOrBuilder> reflectionBuilder_;
      /**
       * Returns the field builder's message when one exists, and otherwise the stored value or the
       * default Reflection, so the result is never null.
       */
      public EffectsProtos.Effects.Reflection getReflection() {
        if (reflectionBuilder_ == null) {
          return reflection_ == null ? EffectsProtos.Effects.Reflection.getDefaultInstance() : reflection_;
        } else {
          return reflectionBuilder_.getMessage();
        }
      }
      /**
       * Replaces reflection as a whole. Null is rejected when there is no field builder, and bit
       * 0x1 is set either way.
       */
      public Builder setReflection(EffectsProtos.Effects.Reflection value) {
        if (reflectionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          reflection_ = value;
          onChanged();
        } else {
          reflectionBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Builds builderForValue now, so later changes to it are not seen here.
       */
      public Builder setReflection(
          EffectsProtos.Effects.Reflection.Builder builderForValue) {
        if (reflectionBuilder_ == null) {
          reflection_ = builderForValue.build();
          onChanged();
        } else {
          reflectionBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * Clears the value and drops bit 0x1. An existing field builder is cleared but kept.
       */
      public Builder clearReflection() {
        if (reflectionBuilder_ == null) {
          reflection_ = null;
          onChanged();
        } else {
          reflectionBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * Marks reflection present and hands out the nested builder; the plain reflection_ field
       * becomes null as a side effect.
       */
      public EffectsProtos.Effects.Reflection.Builder getReflectionBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getReflectionFieldBuilder().getBuilder();
      }
      /**
       * Reads without building. With a field builder in place the result may be the live nested
       * builder.
       */
      public EffectsProtos.Effects.ReflectionOrBuilder getReflectionOrBuilder() {
        if (reflectionBuilder_ != null) {
          return reflectionBuilder_.getMessageOrBuilder();
        } else {
          return reflection_ == null ?
              EffectsProtos.Effects.Reflection.getDefaultInstance() : reflection_;
        }
      }
      /**
       * Created on first use and seeded with the current reflection. After that reflection_ stays
       * null and every access goes through the field builder.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          EffectsProtos.Effects.Reflection, EffectsProtos.Effects.Reflection.Builder, EffectsProtos.Effects.ReflectionOrBuilder>
          getReflectionFieldBuilder() {
        if (reflectionBuilder_ == null) {
          reflectionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              EffectsProtos.Effects.Reflection, EffectsProtos.Effects.Reflection.Builder, EffectsProtos.Effects.ReflectionOrBuilder>(
                  getReflection(),
                  getParentForChildren(),
                  isClean());
          reflection_ = null;
        }
        return reflectionBuilder_;
      }

      private EffectsProtos.Effects.Shadow shadow_ = null;
      private com.google.protobuf.SingleFieldBuilderV3<
          EffectsProtos.Effects.Shadow, EffectsProtos.Effects.Shadow.Builder, EffectsProtos.Effects.ShadowOrBuilder> shadowBuilder_;
      /**
       * Never null: the default Shadow stands in when no shadow is stored.
       */
      public EffectsProtos.Effects.Shadow getShadow() {
        if (shadowBuilder_ == null) {
          return shadow_ == null ? EffectsProtos.Effects.Shadow.getDefaultInstance() : shadow_;
        } else {
          return shadowBuilder_.getMessage();
        }
      }
      /**
       * Replaces the single shadow field; the shadows list is not affected.
       */
      public Builder setShadow(EffectsProtos.Effects.Shadow value) {
        if (shadowBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          shadow_ = value;
          onChanged();
        } else {
          shadowBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setShadow(
          EffectsProtos.Effects.Shadow.Builder builderForValue) {
        if (shadowBuilder_ == null) {
          shadow_ = builderForValue.build();
          onChanged();
        } else {
          shadowBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Clears the single shadow and bit 0x2; the shadows list stays as it is.
       */
      public Builder clearShadow() {
        if (shadowBuilder_ == null) {
          shadow_ = null;
          onChanged();
        } else {
          shadowBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * Marks the single shadow present before any edit is made to the returned builder.
       */
      public EffectsProtos.Effects.Shadow.Builder getShadowBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getShadowFieldBuilder().getBuilder();
      }
      public EffectsProtos.Effects.ShadowOrBuilder getShadowOrBuilder() {
        if (shadowBuilder_ != null) {
          return shadowBuilder_.getMessageOrBuilder();
        } else {
          return shadow_ == null ?
              EffectsProtos.Effects.Shadow.getDefaultInstance() : shadow_;
        }
      }
      /**
       * Lazy hand-over for the single shadow; shadow_ is null afterwards.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          EffectsProtos.Effects.Shadow, EffectsProtos.Effects.Shadow.Builder, EffectsProtos.Effects.ShadowOrBuilder>
          getShadowFieldBuilder() {
        if (shadowBuilder_ == null) {
          shadowBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              EffectsProtos.Effects.Shadow, EffectsProtos.Effects.Shadow.Builder, EffectsProtos.Effects.ShadowOrBuilder>(
                  getShadow(),
                  getParentForChildren(),
                  isClean());
          shadow_ = null;
        }
        return shadowBuilder_;
      }

      /**
       * Starts as the shared immutable empty list with bit 0x4 clear, so the first add allocates
       * this builder's own ArrayList.
       */
      private List<EffectsProtos.Effects.Shadow> shadows_ =
        Collections.emptyList();
      // Bit 0x4 of bitField0_ marks shadows_ as this builder's own mutable copy.
      private void ensureShadowsIsMutable() {
        if (!((bitField0_ & 0x00000004) != 0)) {
          // Copying rather than editing in place keeps a list shared with a built message or with
          // another Effects unchanged.
          shadows_ = new ArrayList<EffectsProtos.Effects.Shadow>(shadows_);
          bitField0_ |= 0x00000004;
         }
      }

      /**
       * Null until getShadowsFieldBuilder runs. After that it holds every shadow and shadows_
       * stays null.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          EffectsProtos.Effects.Shadow, EffectsProtos.Effects.Shadow.Builder, EffectsProtos.Effects.ShadowOrBuilder> shadowsBuilder_;

      /**
       * Counts from whichever holder is active: the plain list or the repeated field builder.
       */
      public int getShadowsCount() {
        if (shadowsBuilder_ == null) {
          return shadows_.size();
        } else {
          return shadowsBuilder_.getCount();
        }
      }
      /**
       * With the plain list, an index outside 0 to count-1 throws IndexOutOfBoundsException from
       * List.get.
       */
      public EffectsProtos.Effects.Shadow getShadows(int index) {
        if (shadowsBuilder_ == null) {
          return shadows_.get(index);
        } else {
          return shadowsBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces the element at index, which must already exist. The list is made this builder's
       * own before the write.
       */
      public Builder setShadows(
          int index, EffectsProtos.Effects.Shadow value) {
        if (shadowsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureShadowsIsMutable();
          shadows_.set(index, value);
          onChanged();
        } else {
          shadowsBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setShadows(
          int index, EffectsProtos.Effects.Shadow.Builder builderForValue) {
        if (shadowsBuilder_ == null) {
          ensureShadowsIsMutable();
          shadows_.set(index, builderForValue.build());
          onChanged();
        } else {
          shadowsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends at the end. Null is rejected only on the plain-list path; with a repeated field
       * builder the value is passed to it.
       */
      public Builder addShadows(EffectsProtos.Effects.Shadow value) {
        if (shadowsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureShadowsIsMutable();
          shadows_.add(value);
          onChanged();
        } else {
          shadowsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Inserts at index and shifts later shadows right; index may equal the count to append.
       */
      public Builder addShadows(
          int index, EffectsProtos.Effects.Shadow value) {
        if (shadowsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureShadowsIsMutable();
          shadows_.add(index, value);
          onChanged();
        } else {
          shadowsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * Builds builderForValue right away and appends the result; the builder itself is not kept.
       */
      public Builder addShadows(
          EffectsProtos.Effects.Shadow.Builder builderForValue) {
        if (shadowsBuilder_ == null) {
          ensureShadowsIsMutable();
          shadows_.add(builderForValue.build());
          onChanged();
        } else {
          shadowsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addShadows(
          int index, EffectsProtos.Effects.Shadow.Builder builderForValue) {
        if (shadowsBuilder_ == null) {
          ensureShadowsIsMutable();
          shadows_.add(index, builderForValue.build());
          onChanged();
        } else {
          shadowsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Takes ownership of the list first, then adds every value in iteration order.
       */
      public Builder addAllShadows(
          Iterable<? extends EffectsProtos.Effects.Shadow> values) {
        if (shadowsBuilder_ == null) {
          ensureShadowsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, shadows_);
          onChanged();
        } else {
          shadowsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Swaps in an immutable empty list rather than clearing in place, since the current list may
       * be shared.
       */
      public Builder clearShadows() {
        if (shadowsBuilder_ == null) {
          shadows_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          shadowsBuilder_.clear();
        }
        return this;
      }
      /**
       * Switches the shadows field to a repeated field builder for good and returns the live
       * builder for that element.
       */
      public EffectsProtos.Effects.Shadow.Builder getShadowsBuilder(
          int index) {
        return getShadowsFieldBuilder().getBuilder(index);
      }
      /**
       * Appends a default Shadow and returns its builder. If left untouched, it is written as an
       * empty shadow.
       */
      public EffectsProtos.Effects.Shadow.Builder addShadowsBuilder() {
        return getShadowsFieldBuilder().addBuilder(
            EffectsProtos.Effects.Shadow.getDefaultInstance());
      }
      public EffectsProtos.Effects.Shadow.Builder addShadowsBuilder(
          int index) {
        return getShadowsFieldBuilder().addBuilder(
            index, EffectsProtos.Effects.Shadow.getDefaultInstance());
      }
      /**
       * Returns builders for every element; the shadows field stays in repeated-field-builder mode
       * from then on.
       */
      public List<EffectsProtos.Effects.Shadow.Builder> 
           getShadowsBuilderList() {
        return getShadowsFieldBuilder().getBuilderList();
      }
      /**
       * Seeded with the current list plus whether this builder owns it, so the field builder knows
       * whether it must copy before editing. shadows_ is then nulled.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          EffectsProtos.Effects.Shadow, EffectsProtos.Effects.Shadow.Builder, EffectsProtos.Effects.ShadowOrBuilder> 
          getShadowsFieldBuilder() {
        if (shadowsBuilder_ == null) {
          shadowsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              EffectsProtos.Effects.Shadow, EffectsProtos.Effects.Shadow.Builder, EffectsProtos.Effects.ShadowOrBuilder>(
                  shadows_,
                  ((bitField0_ & 0x00000004) != 0),
                  getParentForChildren(),
                  isClean());
          shadows_ = null;
        }
        return shadowsBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
            private int bitField0_;
            private SingleFieldBuilderV3<Reflection, Reflection.Builder, ReflectionOrBuilder> reflectionBuilder_;
            private Reflection reflection_;
            private SingleFieldBuilderV3<Shadow, Shadow.Builder, ShadowOrBuilder> shadowBuilder_;
            private Shadow shadow_;
            private RepeatedFieldBuilderV3<Shadow, Shadow.Builder, ShadowOrBuilder> shadowsBuilder_;
            private List<Shadow> shadows_ = Collections.EMPTY_LIST;

            /**
             * Returns a read-only view of the plain list, or the repeated field builder's message
             * list; changes go through the add, set and remove methods.
             */
            @Override
            public List<Shadow> getShadowsList() {
                RepeatedFieldBuilderV3<Shadow, Shadow.Builder, ShadowOrBuilder> shadowsBuilder = this.shadowsBuilder_;
                if (shadowsBuilder == null) {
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

            /**
             * 1 is the reflection bit and 2, below, the shadow bit. Neither says anything about
             * the shadows list.
             */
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

            /**
             * Not cached. Fails if the single shadow is present but not initialized, or if any
             * listed shadow is not, which for Shadow means a present color that is not
             * initialized. For example, with three shadows where the second has such a color, the
             * loop stops at index 1 and returns false.
             */
            @Override
            public final boolean isInitialized() {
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

            /**
             * Merges into an existing non-default reflection field by field, otherwise replaces
             * it; with a field builder the value is merged through that builder. Bit 0x1 is set
             * either way.
             */
            public Effects.Builder mergeReflection(Reflection value) {
                SingleFieldBuilderV3<Reflection, Reflection.Builder, ReflectionOrBuilder> reflectionBuilder = this.reflectionBuilder_;
                if (reflectionBuilder == null) {
                    Reflection current;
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
                bitField0_ |= 1;
                return this;
            }

            /**
             * Same merge-or-replace rule for the single shadow, with bit 0x2.
             */
            public Effects.Builder mergeShadow(Shadow value) {
                SingleFieldBuilderV3<Shadow, Shadow.Builder, ShadowOrBuilder> shadowBuilder = this.shadowBuilder_;
                if (shadowBuilder == null) {
                    Shadow current;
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

            /**
             * Removes the element at index and shifts later shadows left. The list is copied first
             * if it is shared.
             */
            public Effects.Builder removeShadows(int index) {
                RepeatedFieldBuilderV3<Shadow, Shadow.Builder, ShadowOrBuilder> shadowsBuilder = this.shadowsBuilder_;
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

        /**
         * Read view shared by Shadow and its Builder. Every message getter falls back to a default
         * instance, and each enum is available raw and mapped.
         */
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

        /**
         * Immutable blur setting with a single optional float, radius (field 1).
         */
        public static final class ShadowBlur extends GeneratedMessageV3 implements ShadowBlurOrBuilder {
            public static final int RADIUS_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0L;
            /**
             * Shared empty blur with radius 0.0 and no presence bit; mergeFrom skips it by
             * identity.
             */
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

            /**
             * Public bridge to the private stream constructor for the parser. The marker is
             * ignored.
             */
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

            /**
             * Public bridge used by Builder.buildPartial. The marker is ignored.
             */
            public ShadowBlur(GeneratedMessageV3.Builder builder, AccessMarker marker) {
                this(builder);
            }

            /**
             * An empty builder merged with blur, so radius is marked present only if it was
             * present in blur.
             */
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

            /**
             * The default instance gets an empty builder without a merge; others copy their radius
             * and unknown fields.
             */
            @Override
            public ShadowBlur.Builder toBuilder() {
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

            /**
             * Reads until tag 0 or a tag parseUnknownField refuses. A repeated radius tag
             * overwrites the earlier value.
             */
            private ShadowBlur(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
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
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Stream errors are wrapped and carry the partly read blur, just like format
                    // errors.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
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
             * Static setters used by Builder.buildPartial to fill the private state. The bits are
             * set after the value.
             */
            public static void setBitField(ShadowBlur blur, int bitField0) {
                blur.bitField0_ = bitField0;
            }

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

            /**
             * A blur with radius set to 0.0 is not equal to one with radius unset. Radii are
             * compared by bit pattern, so 0.0f and -0.0f differ.
             */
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

            /**
             * Cached in memoizedSize, -1 meaning not computed. A present radius adds 5 bytes (a
             * one-byte tag plus four), so a set radius with no unknown fields gives 5, and an
             * empty blur gives 0.
             */
            @Override
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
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

            /**
             * Seed 779 plus the descriptor hash. A present radius is folded in by field number 1
             * with its bit pattern, then the result is multiplied by 29 and the unknown-field hash
             * added. A result of 0 is computed again on each call.
             */
            @Override
            public int hashCode() {
                int hash = this.memoizedHashCode;
                if (hash != 0) {
                    return hash;
                }
                int descriptorHash = getDescriptor().hashCode() + 779;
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

            /**
             * No required fields, so the cache is set to 1 on the first call and every call
             * returns true.
             */
            @Override
            public final boolean isInitialized() {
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

            /**
             * Writes radius only when its bit is set, then the unknown fields, matching
             * getSerializedSize byte for byte.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((bitField0_ & 1) != 0) {
                    output.writeFloat(1, radius_);
                }
                unknownFields.writeTo(output);
            }

            /**
             * Mutable counterpart of ShadowBlur, with one presence bit for radius.
             */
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

                /**
                 * toBitField0 starts at 1 and drops to 0 when radius is unset. For example, a
                 * builder that never had setRadius called gives a blur with bits 0 and radius 0.0.
                 */
                @Override
                public ShadowBlur buildPartial() {
                    ShadowBlur blur = new ShadowBlur(this, null);
                    int fromBitField0 = this.bitField0_;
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

                /**
                 * Resets radius to 0.0, clears bit 0x1 and, through super.clear(), the unknown
                 * fields.
                 */
                @Override
                public ShadowBlur.Builder clear() {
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

                /**
                 * Copies radius only when other has it, so merging a blur without radius keeps
                 * this builder's value.
                 */
                public ShadowBlur.Builder mergeFrom(ShadowBlur other) {
                    if (other == ShadowBlur.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasRadius()) {
                        setRadius(other.getRadius());
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Parses a full blur and merges it. If parsing fails, any partly read blur is
                 * merged before the error is rethrown.
                 */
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

                /**
                 * ShadowBlur has no nested messages; the flag is read and ignored.
                 */
                private void maybeForceBuilderInitialization() {
                    ShadowBlur.useFieldBuilders();
                }

                /**
                 * Clears the bit and resets radius to 0.0, so the built blur omits field 1.
                 */
                public ShadowBlur.Builder clearRadius() {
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

                /**
                 * Sets the bit even for 0.0, so an explicit zero radius is written.
                 */
                public ShadowBlur.Builder setRadius(float radius) {
                    bitField0_ |= 1;
                    this.radius_ = radius;
                    onChanged();
                    return this;
                }
            }
        }
        private static final Parser<Effects> PARSER = new AbstractParser<Effects>() {
            public Effects parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Effects(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private int bitField0_;

        /**
         * Immutable skew with two optional floats: xAngle (field 1) and yAngle (field 2).
         */
        public static final class Skew extends GeneratedMessageV3 implements SkewOrBuilder {
            public static final int XANGLE_FIELD_NUMBER = 1;
            public static final int YANGLE_FIELD_NUMBER = 2;
            private static final long serialVersionUID = 0;
            /**
             * Shared empty skew with both angles at 0.0 and no bits set.
             */
            private static final Skew DEFAULT_INSTANCE = new Skew();
            /**
             * Parses through the stream constructor. AbstractParser's parseFrom variants also
             * check isInitialized, which always passes for Skew.
             */
            private static final Parser<Skew> PARSER = new AbstractParser<Skew>() {
                public Skew parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Skew(input, extensionRegistry);
                }
            };
            private byte memoizedIsInitialized = -1;
            /**
             * Bit 0x1 marks xAngle present, bit 0x2 marks yAngle present.
             */
            private int bitField0_;
            private float yAngle_;
            private float xAngle_;

            private Skew(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            private Skew() {
            }

            // Reads fields until tag 0; tag 13 is field 1 (xAngle), tag 21 is field 2 (yAngle), both fixed32 floats.
            private Skew(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                // The registry must not be null even though Skew has no extensions.
                if (extensionRegistry == null)
                    throw new NullPointerException();
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while (!done) {
                        int tag = input.readTag();

                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 13:
                                bitField0_ |= 1;
                                xAngle_ = input.readFloat();
                                break;
                            case 21:
                                bitField0_ |= 2;
                                yAngle_ = input.readFloat();
                                break;
                            default:
                                // Other tags are kept as unknown fields. A tag that cannot be
                                // skipped ends the loop without an error.
                                if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                                    break;
                                done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly read skew is attached so builders can merge what was read.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return EffectsProtos.getSkewDescriptor();
            }

            public static Skew getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<Skew> parser() {
                return PARSER;
            }

            public static Skew parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Skew parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Skew parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Skew parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Skew parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Skew parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Skew parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Skew parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Skew parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static Skew parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static Skew parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Skew parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Skew prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public Skew getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * The default instance yields an empty builder; any other skew's present angles and
             * unknown fields are merged into a new one.
             */
            public Builder toBuilder() {
                if (this == DEFAULT_INSTANCE)
                    return new Builder();
                else
                    return (new Builder()).mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder newBuilderForType(BuilderParent parent) {
                return new Builder(parent);
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                FieldAccessorTable table = EffectsProtos.getSkewFieldAccessorTable();
                table.ensureFieldAccessorsInitialized(Skew.class, Builder.class);
                return table;
            }

            public boolean hasXAngle() {
                return (bitField0_ & 0x1) != 0;
            }

            public float getXAngle() {
                return xAngle_;
            }

            public boolean hasYAngle() {
                return (bitField0_ & 0x2) != 0;
            }

            public float getYAngle() {
                return yAngle_;
            }

            /**
             * No required fields, so the first call caches 1 and it always answers true.
             */
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1)
                    return true;
                if (isInitialized == 0)
                    return false;
                memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Writes xAngle before yAngle, each only when its bit is set, then the unknown fields.
             */
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((bitField0_ & 0x1) != 0)
                    output.writeFloat(1, xAngle_);
                if ((bitField0_ & 0x2) != 0)
                    output.writeFloat(2, yAngle_);
                unknownFields.writeTo(output);
            }

            /**
             * Cached in memoizedSize. Each present angle adds 5 bytes, so both set with no unknown
             * fields gives 10.
             */
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1)
                    return size;
                size = 0;
                if ((bitField0_ & 0x1) != 0)
                    size += CodedOutputStream.computeFloatSize(1, xAngle_);
                if ((bitField0_ & 0x2) != 0)
                    size += CodedOutputStream.computeFloatSize(2, yAngle_);
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }

            /**
             * Presence must match before values are compared, and angles are compared by float bit
             * pattern, so NaN equals NaN with the same bits while 0.0f and -0.0f differ.
             */
            public boolean equals(Object obj) {
                if (obj == this)
                    return true;
                if (!(obj instanceof Skew))
                    return super.equals(obj);
                Skew other = (Skew) obj;
                if (hasXAngle() != other.hasXAngle())
                    return false;
                if (hasXAngle() && (Float.floatToIntBits(getXAngle()) != Float.floatToIntBits(other.getXAngle())))
                    return false;
                if (hasYAngle() != other.hasYAngle())
                    return false;
                if (hasYAngle() && (Float.floatToIntBits(getYAngle()) != Float.floatToIntBits(other.getYAngle())))
                    return false;
                if (!unknownFields.equals(other.unknownFields))
                    return false;
                return true;
            }

            /**
             * Starts at 41, then 19 * 41 plus the descriptor hash. Each present angle is folded in
             * through HashCombiner.combine with its field number, then the result is multiplied by
             * 29 and the unknown-field hash added. Cached with 0 meaning not computed.
             */
            public int hashCode() {
                int hash = memoizedHashCode;
                if (hash != 0)
                    return hash;
                hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (hasXAngle()) {
                    hash = HashCombiner.combine(hash, 37, 1, 53) + Float.floatToIntBits(getXAngle());
                }
                if (hasYAngle()) {
                    hash = HashCombiner.combine(hash, 37, 2, 53) + Float.floatToIntBits(getYAngle());
                }
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            public Object newInstance(UnusedPrivateParameter unused) {
                return new Skew();
            }

            public Parser<Skew> getParserForType() {
                return PARSER;
            }

            /**
             * Mutable counterpart of Skew with the same two presence bits.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SkewOrBuilder {
                private int bitField0_;
                private float xAngle_;
                private float yAngle_;

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                public static Descriptors.Descriptor getDescriptor() {
                    return EffectsProtos.getSkewDescriptor();
                }

                /**
                 * Skew has no nested messages, so the eager-builder flag leads to nothing.
                 */
                private void maybeForceBuilderInitialization() {
                    if (alwaysUseFieldBuilders)
                    {
                    }
                }

                /**
                 * Resets both angles to 0 and clears bits 0x1 and 0x2; super.clear() drops unknown
                 * fields.
                 */
                public Builder clear() {
                    super.clear();
                    xAngle_ = 0;
                    bitField0_ = (bitField0_ & ~0x1);
                    yAngle_ = 0;
                    bitField0_ = (bitField0_ & ~0x2);
                    return this;
                }

                public Descriptors.Descriptor getDescriptorForType() {
                    return EffectsProtos.getSkewDescriptor();
                }

                public Skew getDefaultInstanceForType() {
                    return Skew.getDefaultInstance();
                }

                public Skew build() {
                    Skew result = buildPartial();
                    if (!result.isInitialized())
                        throw newUninitializedMessageException(result);
                    return result;
                }

                /**
                 * Copies only present angles and their bits. For example, a builder with only
                 * yAngle 15 set gives bits 0x2 and xAngle 0.0.
                 */
                public Skew buildPartial() {
                    Skew result = new Skew(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 0x1) != 0) {
                        result.xAngle_ = xAngle_;
                        to_bitField0_ |= 0x1;
                    }
                    if ((from_bitField0_ & 0x2) != 0) {
                        result.yAngle_ = yAngle_;
                        to_bitField0_ |= 0x2;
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

                public FieldAccessorTable internalGetFieldAccessorTable() {
                    FieldAccessorTable table = EffectsProtos.getSkewFieldAccessorTable();
                    table.ensureFieldAccessorsInitialized(Skew.class, Builder.class);
                    return table;
                }

                public boolean hasXAngle() {
                    return (bitField0_ & 0x1) != 0;
                }

                public float getXAngle() {
                    return xAngle_;
                }

                public boolean hasYAngle() {
                    return (bitField0_ & 0x2) != 0;
                }

                public float getYAngle() {
                    return yAngle_;
                }

                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * Present angles of other overwrite this builder's; absent ones leave them. The
                 * default instance is skipped.
                 */
                public Builder mergeFrom(Skew other) {
                    if (other == Skew.getDefaultInstance())
                        return this;
                    if (other.hasXAngle())
                        setXAngle(other.getXAngle());
                    if (other.hasYAngle())
                        setYAngle(other.getYAngle());
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Parses a whole skew and merges it. On failure the unfinished skew is merged in
                 * the finally block before the error is rethrown.
                 */
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    Skew parsedMessage = null;

                    try {
                        parsedMessage = (Skew) Skew.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Skew) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null)
                            mergeFrom(parsedMessage);
                    }
                    return this;
                }

                public Builder mergeFrom(Message other) {
                    if (other instanceof Skew)
                        return mergeFrom((Skew) other);
                    else
                        super.mergeFrom(other);
                    return this;
                }

                /**
                 * Sets bit 0x1 even for 0, so an explicit zero angle is written.
                 */
                public Builder setXAngle(float value) {
                    bitField0_ |= 0x1;
                    xAngle_ = value;
                    onChanged();
                    return this;
                }

                /**
                 * Clears only bit 0x1 and resets xAngle to 0; yAngle is untouched.
                 */
                public Builder clearXAngle() {
                    bitField0_ = (bitField0_ & ~0x1);
                    xAngle_ = 0;
                    onChanged();
                    return this;
                }

                public Builder setYAngle(float value) {
                    bitField0_ |= 0x2;
                    yAngle_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearYAngle() {
                    bitField0_ = (bitField0_ & ~0x2);
                    yAngle_ = 0;
                    onChanged();
                    return this;
                }

                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
            }
        }

		private static final Parser<Effects> PARSER = new AbstractParser<Effects>() {
			@Override
			public Effects parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new Effects(input, extensionRegistry, null);
			}
		};

		private byte memoizedIsInitialized = -1;

		private int bitField0_;

		/**
		 * Immutable distance with two optional floats: radius (field 1) and angle (field 2). Both
		 * Reflection and Shadow use it.
		 */
		public static final class Distance extends GeneratedMessageV3 implements DistanceOrBuilder {

			private float angle_;

			private float radius_;
			public static final int ANGLE_FIELD_NUMBER = 2;
			public static final int RADIUS_FIELD_NUMBER = 1;
			private static final long serialVersionUID = 0L;
			private static final Distance DEFAULT_INSTANCE;
			private static final Parser<Distance> PARSER;

			static {
				// The default instance is created before the parser within the same static block;
				// both are final and set only here.
				DEFAULT_INSTANCE = new Distance();
				PARSER = new AbstractParser<Distance>() {
					@Override
					public Distance parsePartialFrom(CodedInputStream input,
							ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
						return new Distance(input, extensionRegistry, null);
					}
				};
			}	// end of static

			private byte memoizedIsInitialized = -1;
			private int bitField0_;

			/**
			 * Public bridge to the private stream constructor, used by PARSER. The marker is
			 * ignored.
			 */
			public Distance(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ConstructorMarker2 marker)
					throws InvalidProtocolBufferException {
				this(input, extensionRegistry);
			}

			/**
			 * Public bridge used by Builder.buildPartial. The marker is ignored.
			 */
			public Distance(GeneratedMessageV3.Builder builder, ConstructorMarker2 marker) {
				this(builder);
			}

			private Distance(GeneratedMessageV3.Builder<?> builder) {
				super(builder);
			}

			/**
			 * Reads until tag 0 or a tag that cannot be skipped. A repeated radius or angle tag
			 * overwrites the earlier value.
			 */
			private Distance(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				this();
				// Calling getClass on a null registry throws NullPointerException, so a null
				// registry fails here before any bytes are read.
				extensionRegistry.getClass();
				UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet
						.newBuilder();
				boolean seenDone = false;
				try {
					while (!seenDone) {
						int tag = input.readTag();
						// The default branch comes before the other cases in the source, but a
						// Java switch still sends tags 0, 13 and 21 to their own cases; only other
						// tags reach default.
						switch (tag) {
						case 0:
							seenDone = true;
							break;
						default:
							if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
								seenDone = true;
							}
							break;
						
						// Tag 13 is (1 << 3) | 5: field 1, a fixed 32-bit float, stored as radius
						// with bit 0x1.
						case 13:
							bitField0_ |= 1;
							radius_ = input.readFloat();
							break;
							
						// Tag 21 is (2 << 3) | 5: field 2, stored as angle with bit 0x2.
						case 21:
							bitField0_ |= 2;
							angle_ = input.readFloat();
							break;
						}
					}
				} catch (InvalidProtocolBufferException e) {
					throw e.setUnfinishedMessage(this);
				} catch (IOException e) {
					throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
				} finally {
					unknownFields = unknownFieldsBuilder.build();
					makeExtensionsImmutable();
				}
			}

			public static Distance.Builder newBuilder() {
				return DEFAULT_INSTANCE.toBuilder();
			}

			public static Distance.Builder newBuilder(Distance prototype) {
				return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
			}

			public static Distance parseDelimitedFrom(InputStream input) throws IOException {
				return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
			}

			public static Distance parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
			}

			public static Distance parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static Distance parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static Distance parseFrom(ByteString data) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static Distance parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static Distance parseFrom(byte[] data) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static Distance parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static Distance parseFrom(InputStream input) throws IOException {
				return GeneratedMessageV3.parseWithIOException(PARSER, input);
			}

			public static Distance parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
			}

			public static Distance parseFrom(CodedInputStream input) throws IOException {
				return GeneratedMessageV3.parseWithIOException(PARSER, input);
			}

			public static Distance parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return EffectsProtos.getDistanceDescriptor();
			}

			public static Distance getDefaultInstance() {
				return DEFAULT_INSTANCE;
			}

			public static Parser<Distance> parser() {
				return PARSER;
			}

			private Distance() {
			}

			/**
			 * Radius and angle count only when both sides have them, and are compared by float bit
			 * pattern; unknown fields must match too.
			 */
			@Override
			public boolean equals(final Object obj) {
				if (obj == this) {
					return true;
				}
				if (!(obj instanceof Distance)) {
					return super.equals(obj);
				}
				final Distance other = (Distance) obj;
				if (hasRadius() != other.hasRadius()) {
					return false;
				}
				if (hasRadius()) {
					if (Float.floatToIntBits(getRadius()) != Float.floatToIntBits(other.getRadius())) {
						return false;
					}
				}
				if (hasAngle() != other.hasAngle()) {
					return false;
				}
				if (hasAngle()) {
					if (Float.floatToIntBits(getAngle()) != Float.floatToIntBits(other.getAngle())) {
						return false;
					}
				}
				if (!unknownFields.equals(other.unknownFields)) {
					return false;
				}
				return true;
			}

			@Override
			public Distance getDefaultInstanceForType() {
				return DEFAULT_INSTANCE;
			}

			@Override
			public float getAngle() {
				return angle_;
			}

			@Override
			public Parser<Distance> getParserForType() {
				return PARSER;
			}

			@Override
			public float getRadius() {
				return radius_;
			}

			/**
			 * Cached in memoizedSize. Radius and angle each add 5 bytes when present, so a
			 * distance with only radius set and no unknown fields measures 5.
			 */
			@Override
			public int getSerializedSize() {
				int size = memoizedSize;
				if (size != -1) {
					return size;
				}

				int size2 = 0;
				if ((bitField0_ & 1) != 0) {
					size2 += CodedOutputStream
							.computeFloatSize(1, radius_);
				}
				if ((bitField0_ & 2) != 0) {
					size2 += CodedOutputStream
							.computeFloatSize(2, angle_);
				}
				size2 += unknownFields.getSerializedSize();
				memoizedSize = size2;
				return size2;
			}

			@Override
			public final UnknownFieldSet getUnknownFields() {
				return this.unknownFields;
			}

			@Override
			public boolean hasAngle() {
				return ((bitField0_ & 2) != 0);
			}

			@Override
			public boolean hasRadius() {
				return ((bitField0_ & 1) != 0);
			}

			/**
			 * Starts at 41, then 19 * 41 plus the descriptor hash. A present radius applies hash =
			 * 37 * hash + 1, then hash = 53 * hash + its float bits; angle does the same with
			 * field number 2. For radius 1.0f the added bits are 0x3F800000. The result is
			 * multiplied by 29 and the unknown-field hash added.
			 */
			@Override
			public int hashCode() {
				int hash = memoizedHashCode;
				if (hash != 0) {
					return hash;
				}
				hash = 41;
				hash = (19 * hash) + getDescriptor().hashCode();
				if (hasRadius()) {
					hash = (37 * hash) + 1;
					hash = (53 * hash) + Float.floatToIntBits(getRadius());
				}
				if (hasAngle()) {
					hash = (37 * hash) + 2;
					hash = (53 * hash) + Float.floatToIntBits(getAngle());
				}
				hash = (29 * hash) + unknownFields.hashCode();
				memoizedHashCode = hash;
				return hash;
				}

			@Override
			public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return getDistanceFieldAccessorTable().ensureFieldAccessorsInitialized(Distance.class, Builder.class);
			}

			/**
			 * No required fields; the first call caches 1 and every call returns true.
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

			@Override
			public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
				return new Distance();
			}

			@Override
			public Builder newBuilderForType() {
				return newBuilder();
			}

			@Override
			public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
				return new Builder(parent, null);
			}

			/**
			 * The default instance yields an empty builder; any other distance is merged into a
			 * new one.
			 */
			@Override
			public Builder toBuilder() {
				return this == DEFAULT_INSTANCE ? new Builder((ConstructorMarker2) null) : new Builder((ConstructorMarker2) null).mergeFrom(this);
			}

			/**
			 * Radius (field 1) is written before angle (field 2), each only when its bit is set,
			 * then the unknown fields.
			 */
			@Override
			public void writeTo(CodedOutputStream output) throws IOException {
				if ((bitField0_ & 1) != 0) {
					output.writeFloat(1, radius_);
				}
				if ((bitField0_ & 2) != 0) {
					output.writeFloat(2, angle_);
				}
				unknownFields.writeTo(output);
			}

			
			/**
			 * Mutable counterpart of Distance, with bit 0x1 for radius and 0x2 for angle.
			 */
			public static final class Builder extends GeneratedMessageV3.Builder<Distance.Builder> implements DistanceOrBuilder {

				private float angle_;

				private int bitField0_;

				private float radius_;

				public Builder(GeneratedMessageV3.BuilderParent parent, ConstructorMarker2 marker) {
					this(parent);
				}

				public Builder(ConstructorMarker2 marker) {
					this();
				}

				private Builder() {
					maybeForceBuilderInitialization();
				}

				private Builder(GeneratedMessageV3.BuilderParent parent) {
					super(parent);
					maybeForceBuilderInitialization();
				}

				@Override
				public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
					return super.addRepeatedField(field, value);
				}

				@Override
				public Distance build() {
					Distance results = buildPartial();
					if (!results.isInitialized()) {
						throw AbstractMessage.Builder.newUninitializedMessageException(results);
					}
					return results;
				}

				/**
				 * Copies only present values and their bits. For example, a builder with only
				 * angle 30 set gives bits 2 and radius 0.0.
				 */
				@Override
				public Distance buildPartial() {
					Distance result = new Distance(this, null);
					int from_bitField0_ = bitField0_;
					int to_bitField0_ = 0;
					if ((from_bitField0_ & 1) != 0) {
						result.radius_ = radius_;
						to_bitField0_ |= 1;
						}
					if ((from_bitField0_ & 2) != 0) {
						result.angle_ = angle_;
						to_bitField0_ |= 2;
						}
					result.bitField0_ = to_bitField0_;
					onBuilt();
					return result;
				}

				/**
				 * Resets both values to 0.0 and clears both bits with ~3; super.clear() drops
				 * unknown fields.
				 */
				@Override
				public Builder clear() {
					super.clear();
					radius_ = 0.0F;
					angle_ = 0.0F;
					bitField0_ &= ~3;
					return this;
				}

				/**
				 * Clears only bit 0x2, leaving radius and its bit as they are.
				 */
				public Builder clearAngle() {
					bitField0_ &= ~2;
					angle_ = 0.0F;
					onChanged();
					return this;
				}

				@Override
				public Builder clearField(Descriptors.FieldDescriptor field) {
					return super.clearField(field);
				}

				@Override
				public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
					return super.clearOneof(oneof);
				}

				public Builder clearRadius() {
					bitField0_ &= ~1;
					radius_ = 0.0F;
					onChanged();
					return this;
				}

				@Override
				public Builder clone() {
					return super.clone();
				}

				@Override
				public Distance getDefaultInstanceForType() {
					return Distance.getDefaultInstance();
				}

				@Override
				public float getAngle() {
					return angle_;
				}

				@Override
				public Descriptors.Descriptor getDescriptorForType() {
					return EffectsProtos.getDistanceDescriptor();
				}

				@Override
				public float getRadius() {
					return radius_;
				}

				@Override
				public boolean hasAngle() {
					return ((bitField0_ & 2) != 0);
				}

				@Override
				public boolean hasRadius() {
					return ((bitField0_ & 1) != 0);
				}

				@Override
				public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
					return getDistanceFieldAccessorTable().ensureFieldAccessorsInitialized(
							Distance.class, Builder.class);
				}

				@Override
				public final boolean isInitialized() {
					return true;
				}

				@Override
				public Builder mergeFrom(Message other) {
					if (other instanceof Distance) {
						return mergeFrom((Distance) other);
						}
					super.mergeFrom(other);
					return this;
					}

				/**
				 * Present fields of other overwrite this builder's values; the default instance is
				 * skipped by identity and triggers no onChanged.
				 */
				public Builder mergeFrom(Distance other) {
					if (other == Distance.getDefaultInstance()) {
						return this;
						}
					if (other.hasRadius()) {
						setRadius(other.getRadius());
						}
					if (other.hasAngle()) {
						setAngle(other.getAngle());
						}
					mergeUnknownFields(other.unknownFields);
					onChanged();
					return this;
				}

				/**
				 * Parses a whole distance and merges it. On failure the unfinished distance is
				 * merged in the finally block before the error is rethrown.
				 */
				@Override
				public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
					Distance parsedMessage = (Distance) null;
					try {
						parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
						}
					catch (InvalidProtocolBufferException e) {
						parsedMessage = (Distance) e.getUnfinishedMessage();
						throw e.unwrapIOException();
						}
					finally {
						if (parsedMessage != null) {
							mergeFrom(parsedMessage);
							}
						}
						return this;
					}

				@Override
				public Builder setField(Descriptors.FieldDescriptor field, Object value) {
					return super.setField(field, value);
				}

				@Override
				public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
					return super.setRepeatedField(field, index, value);
				}

				@Override
				public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
					return super.setUnknownFields(unknownFields);
				}

				@Override
				public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
					return super.mergeUnknownFields(unknownFields);
				}

				public static final Descriptors.Descriptor getDescriptor() {
					return EffectsProtos.getDistanceDescriptor();
				}

				/**
				 * Distance has no nested messages, so the eager-builder flag has nothing to
				 * create.
				 */
				private void maybeForceBuilderInitialization() {
					if (GeneratedMessageV3.alwaysUseFieldBuilders) {
					}
				}

				/**
				 * Sets bit 0x2 even for 0.0, so an explicit zero angle is written.
				 */
				public Builder setAngle(float value) {
					bitField0_ |= 2;
					angle_ = value;
					onChanged();
					return this;
				}

				/**
				 * Sets bit 0x1 even for 0.0, so an explicit zero radius is written.
				 */
				public Builder setRadius(float value) {
					bitField0_ |= 1;
					radius_ = value;
					onChanged();
					return this;
				}
			}

		}

    }
}
