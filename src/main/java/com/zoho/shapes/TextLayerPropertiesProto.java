/*
 * Holds a protocol buffer message with repeated Fill and Stroke entries plus optional Effects, a
 * float alpha, Blur, a blend-mode enum number and StyleReferenceDetails, together with its mutable
 * Builder and the static descriptor wiring. The static block builds the file descriptor from its
 * dependency descriptors and the field accessor table used for reflection. Data enters either
 * through the parsing constructor, which turns wire tags into fields, or through the Builder,
 * whose buildPartial copies its state into a new message and remaps the presence bits. The Builder
 * and the message both track presence in an int named bitField0_ but with different bit layouts,
 * so the two must be changed together. Serialization, equals and hashCode read the same presence
 * bits and visit fields in field-number order.
 */
package com.zoho.shapes;

import Show.Fields;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.shapes.BlurProtos.Blur;
import com.zoho.shapes.BlurProtos.BlurOrBuilder;
import com.zoho.shapes.EffectsProtos.Effects;
import com.zoho.shapes.EffectsProtos.EffectsOrBuilder;
import com.zoho.shapes.FillProtos.Fill;
import com.zoho.shapes.FillProtos.FillOrBuilder;
import com.zoho.shapes.StrokeProtos.Stroke;
import com.zoho.shapes.StrokeProtos.StrokeOrBuilder;
import com.zoho.shapes.StyleReferenceDetailsProtos.StyleReferenceDetails;
import com.zoho.shapes.StyleReferenceDetailsProtos.StyleReferenceDetailsOrBuilder;

import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TextLayerPropertiesProto {
    /**
     * Built once in the static block and returned by getDescriptor; message types are looked up
     * from it by index.
     */
    private static FileDescriptor descriptor;
    /**
     * Descriptor of the first message type in the file, shared by the message and its Builder for
     * reflection.
     */
    private static final Descriptor internal_static_com_zoho_shapes_TextLayerProperties_descriptor;
    /**
     * Reflection accessors for the field names given in the static block; each class fills in its
     * accessors lazily through ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_TextLayerProperties_fieldAccessorTable;

    static {
        String[] fileDescriptorTempData = new String[]{""};
        // The dependency descriptors must exist before this file's descriptor is built, because
        // the fields refer to Fill, Stroke, Effects, Blur, StyleReferenceDetails and the BlendMode
        // enum from Fields.
        FileDescriptor[] dependencies = new FileDescriptor[]{FillProtos.getDescriptor(), StrokeProtos.getDescriptor(), EffectsProtos.getDescriptor(), BlurProtos.getDescriptor(), StyleReferenceDetailsProtos.getDescriptor(), Fields.descriptor};
        descriptor = FileDescriptor.internalBuildGeneratedFileFrom(fileDescriptorTempData, dependencies);
        // Index 0 is the only message type that the rest of this class looks up.
        internal_static_com_zoho_shapes_TextLayerProperties_descriptor = getDescriptor().getMessageTypes().get(0);
        // The accessor table maps field names to the getter and setter methods found by reflection
        // on the message and Builder classes.
        internal_static_com_zoho_shapes_TextLayerProperties_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_TextLayerProperties_descriptor, new String[]{"Fills", "Strokes", "Effects", "Alpha", "Blur", "Blend", "StyleRef", "Effects", "Alpha", "Blur", "Blend", "StyleRef"});
        // These calls, and the read on the last line, run only for their side effect of loading
        // each dependency class; their results are discarded.
        FillProtos.getDescriptor();
        StrokeProtos.getDescriptor();
        EffectsProtos.getDescriptor();
        BlurProtos.getDescriptor();
        StyleReferenceDetailsProtos.getDescriptor();
        FileDescriptor fieldsDescriptor = Fields.descriptor;
    }

    /**
     * Read-only view implemented by both the message and its Builder, so code can inspect either
     * one without knowing which it has; the has methods report presence of the singular fields,
     * while fills and strokes are read by index or as lists.
     */
    public interface TextLayerPropertiesOrBuilder extends MessageOrBuilder {
        float getAlpha();

        Fields.ShapeField.BlendMode getBlend();

        int getBlendValue();

        Blur getBlur();

        BlurOrBuilder getBlurOrBuilder();

        Effects getEffects();

        EffectsOrBuilder getEffectsOrBuilder();

        Fill getFills(int i);

        int getFillsCount();

        List<Fill> getFillsList();

        FillOrBuilder getFillsOrBuilder(int i);

        List<? extends FillOrBuilder> getFillsOrBuilderList();

        Stroke getStrokes(int i);

        int getStrokesCount();

        List<Stroke> getStrokesList();

        StrokeOrBuilder getStrokesOrBuilder(int i);

        List<? extends StrokeOrBuilder> getStrokesOrBuilderList();

        StyleReferenceDetails getStyleRef();

        StyleReferenceDetailsOrBuilder getStyleRefOrBuilder();

        boolean hasAlpha();

        boolean hasBlend();

        boolean hasBlur();

        boolean hasEffects();

        boolean hasStyleRef();
    }

    /**
     * Message value; instances come from the parsing constructor or from Builder.buildPartial, and
     * outside the constructors its private fields are written only through the static helpers near
     * the end of the class.
     */
    public static final class TextLayerProperties extends GeneratedMessageV3 implements TextLayerPropertiesOrBuilder {
        /**
         * Field numbers as used on the wire; each matches the number passed in writeTo and
         * getSerializedSize and the tag cases of the parsing constructor, for example field 4 with
         * wire type 5 gives tag 4 * 8 + 5 = 37.
         */
        public static final int ALPHA_FIELD_NUMBER = 4;
        public static final int BLEND_FIELD_NUMBER = 6;
        public static final int BLUR_FIELD_NUMBER = 5;
        public static final int EFFECTS_FIELD_NUMBER = 3;
        public static final int FILLS_FIELD_NUMBER = 1;
        public static final int STROKES_FIELD_NUMBER = 2;
        public static final int STYLEREF_FIELD_NUMBER = 7;
        /**
         * Shared empty instance returned by getDefaultInstance; toBuilder and Builder.mergeFrom
         * compare against it by identity to skip needless work.
         */
        private static final TextLayerProperties DEFAULT_INSTANCE = new TextLayerProperties();
        /**
         * Parser behind every parseFrom overload; it delegates to the parsing constructor and does
         * not itself run the isInitialized check.
         */
        private static final Parser<TextLayerProperties> PARSER = new AbstractParser<TextLayerProperties>() {
            @Override
            public TextLayerProperties parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new TextLayerProperties(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        /**
         * Meaningful only while presence bit 2 is set; it stays 0.0f on the default instance.
         */
        private float alpha_;
        /**
         * Message presence bits: 1 effects, 2 alpha, 4 blur, 8 blend, 16 styleRef. The Builder
         * uses a different layout that reserves its two lowest bits for list ownership.
         */
        private int bitField0_;
        /**
         * Raw enum number, kept even when it has no BlendMode constant so that it can be written
         * back unchanged.
         */
        private int blend_;
        private Blur blur_;
        private Effects effects_;
        /**
         * Starts as the shared empty list; after parsing or building it holds whatever list was
         * handed over, which getFillsList returns as is.
         */
        private List<Fill> fills_;
        /**
         * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized;
        private List<Stroke> strokes_;
        private StyleReferenceDetails styleRef_;

        /**
         * Mutable builder. Each singular message field lives either as a plain value (effects_,
         * blur_, styleRef_) or, once a nested builder is requested, inside a SingleFieldBuilderV3;
         * each repeated field is likewise either a list or a RepeatedFieldBuilderV3. Only one form
         * of a field is in use at a time, and every accessor checks which one before it reads or
         * writes.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TextLayerPropertiesOrBuilder {
            private float alpha_;
            /**
             * Builder bits: 1 means fills_ is a privately owned mutable copy, 2 the same for
             * strokes_, then 4 effects, 8 alpha, 16 blur, 32 blend and 64 styleRef present.
             * buildPartial maps bits 4 to 64 onto the message bits 1 to 16.
             */
            private int bitField0_;
            private SingleFieldBuilderV3<Blur, Blur.Builder, BlurOrBuilder> blurBuilder_;
            private Blur blur_;
            private int blend_;
            private SingleFieldBuilderV3<Effects, Effects.Builder, EffectsOrBuilder> effectsBuilder_;
            private Effects effects_;
            /**
             * Non-null once getFillsFieldBuilder has run; from then on fills_ is null and all
             * fills access goes through this object.
             */
            private RepeatedFieldBuilderV3<Fill, Fill.Builder, FillOrBuilder> fillsBuilder_;
            private List<Fill> fills_;
            private RepeatedFieldBuilderV3<Stroke, Stroke.Builder, StrokeOrBuilder> strokesBuilder_;
            private List<Stroke> strokes_;
            private SingleFieldBuilderV3<StyleReferenceDetails, StyleReferenceDetails.Builder, StyleReferenceDetailsOrBuilder> styleRefBuilder_;
            private StyleReferenceDetails styleRef_;

            /**
             * Same descriptor as the message class, so reflection on a builder and on a built
             * message agrees.
             */
            public static final Descriptor getDescriptor() {
                return TextLayerPropertiesProto.getTextLayerPropertiesDescriptor();
            }

            @Override
            public FieldAccessorTable internalGetFieldAccessorTable() {
                return TextLayerPropertiesProto.getFieldAccessorTable().ensureFieldAccessorsInitialized(TextLayerProperties.class, Builder.class);
            }

            /**
             * Fills and strokes start as the shared immutable empty list with ownership bits 1 and
             * 2 clear, so the first edit copies them into a new ArrayList.
             */
            private Builder() {
                this.fills_ = Collections.emptyList();
                this.strokes_ = Collections.emptyList();
                this.blend_ = 0;
                maybeForceBuilderInitialization();
            }

            /**
             * Builder attached to a parent so that its changes can be reported upward through
             * onChanged; otherwise set up as the no-argument constructor.
             */
            private Builder(BuilderParent parent) {
                super(parent);
                this.fills_ = Collections.emptyList();
                this.strokes_ = Collections.emptyList();
                this.blend_ = 0;
                maybeForceBuilderInitialization();
            }

            /**
             * When GeneratedMessageV3.alwaysUseFieldBuilders is on, switches every message field
             * to its field-builder form up front instead of on first request.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getFillsFieldBuilder();
                    getStrokesFieldBuilder();
                    getEffectsFieldBuilder();
                    getBlurFieldBuilder();
                    getStyleRefFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                if (this.fillsBuilder_ == null) {
                    this.fills_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.fillsBuilder_.clear();
                }
                if (this.strokesBuilder_ == null) {
                    this.strokes_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    this.strokesBuilder_.clear();
                }
                if (this.effectsBuilder_ == null) {
                    this.effects_ = null;
                } else {
                    this.effectsBuilder_.clear();
                }
                this.bitField0_ &= -5;
                this.alpha_ = 0.0f;
                this.bitField0_ &= -9;
                if (this.blurBuilder_ == null) {
                    this.blur_ = null;
                } else {
                    this.blurBuilder_.clear();
                }
                this.bitField0_ &= -17;
                this.blend_ = 0;
                this.bitField0_ &= -33;
                if (this.styleRefBuilder_ == null) {
                    this.styleRef_ = null;
                } else {
                    this.styleRefBuilder_.clear();
                }
                this.bitField0_ &= -65;
                return this;
            }

            @Override
            public Descriptor getDescriptorForType() {
                return TextLayerPropertiesProto.getTextLayerPropertiesDescriptor();
            }

            @Override
            public TextLayerProperties getDefaultInstanceForType() {
                return TextLayerProperties.getDefaultInstance();
            }

            @Override
            public TextLayerProperties build() {
                TextLayerProperties result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public TextLayerProperties buildPartial() {
                TextLayerProperties result = new TextLayerProperties(this);
                // Snapshot of the bits taken before the list handling below clears bits 1 and 2;
                // presence is read from this snapshot.
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if (this.fillsBuilder_ == null) {
                    // A privately owned list is frozen and its ownership bit cleared, so message
                    // and builder may share it; a later builder edit then copies it again through
                    // ensureFillsIsMutable instead of changing the message.
                    if ((this.bitField0_ & 1) != 0) {
                        this.fills_ = Collections.unmodifiableList(this.fills_);
                        this.bitField0_ &= -2;
                    }
                    TextLayerProperties.setFillsOf(result, this.fills_);
                } else {
                    TextLayerProperties.setFillsOf(result, this.fillsBuilder_.build());
                }
                if (this.strokesBuilder_ == null) {
                    // Same handover as for fills, using ownership bit 2.
                    if ((this.bitField0_ & 2) != 0) {
                        this.strokes_ = Collections.unmodifiableList(this.strokes_);
                        this.bitField0_ &= -3;
                    }
                    TextLayerProperties.setStrokesOf(result, this.strokes_);
                } else {
                    TextLayerProperties.setStrokesOf(result, this.strokesBuilder_.build());
                }
                if ((from_bitField0_ & 4) != 0) {
                    if (this.effectsBuilder_ == null) {
                        TextLayerProperties.setEffectsOf(result, this.effects_);
                    } else {
                        TextLayerProperties.setEffectsOf(result, this.effectsBuilder_.build());
                    }
                    // Effects is the first message bit handled, so plain assignment gives the same
                    // result as OR-ing into zero.
                    to_bitField0_ = 0 | 1;
                }
                if ((from_bitField0_ & 8) != 0) {
                    TextLayerProperties.setAlphaOf(result, this.alpha_);
                    to_bitField0_ |= 2;
                }
                if ((from_bitField0_ & 16) != 0) {
                    if (this.blurBuilder_ == null) {
                        TextLayerProperties.setBlurOf(result, this.blur_);
                    } else {
                        TextLayerProperties.setBlurOf(result, this.blurBuilder_.build());
                    }
                    to_bitField0_ |= 4;
                }
                // Only the presence bit depends on the builder bit; the blend number itself is
                // copied unconditionally on the next line, and it is 0 when blend was never set or
                // was cleared.
                if ((from_bitField0_ & 32) != 0) {
                    to_bitField0_ |= 8;
                }
                TextLayerProperties.setBlendValueOf(result, this.blend_);
                if ((from_bitField0_ & 64) != 0) {
                    if (this.styleRefBuilder_ == null) {
                        TextLayerProperties.setStyleRefOf(result, this.styleRef_);
                    } else {
                        TextLayerProperties.setStyleRefOf(result, this.styleRefBuilder_.build());
                    }
                    to_bitField0_ |= 16;
                }
                // Presence bits are stored last, after every field value has been written into the
                // result.
                TextLayerProperties.setBitField0(result, to_bitField0_);
                // Marks the builder as built so that its next change is reported to its parent
                // again, if it has one.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof TextLayerProperties) {
                    return mergeFrom((TextLayerProperties) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Appends the other message's fills and strokes, merges its present message fields
             * into this builder's values, and overwrites alpha and blend only when they are
             * present there; unknown fields are merged as well.
             */
            public Builder mergeFrom(TextLayerProperties other) {
                // Merging the shared default instance would change nothing, so it returns at once.
                if (other == TextLayerProperties.getDefaultInstance()) {
                    return this;
                }
                if (this.fillsBuilder_ == null) {
                    if (!TextLayerProperties.getFillsOf(other).isEmpty()) {
                        // When this builder has no fills yet, it adopts the other message's list
                        // itself without copying and clears ownership bit 1, so the shared list
                        // gets copied before any later change.
                        if (this.fills_.isEmpty()) {
                            this.fills_ = TextLayerProperties.getFillsOf(other);
                            this.bitField0_ &= -2;
                        } else {
                            ensureFillsIsMutable();
                            this.fills_.addAll(TextLayerProperties.getFillsOf(other));
                        }
                        onChanged();
                    }
                } else if (!TextLayerProperties.getFillsOf(other).isEmpty()) {
                    // An empty field builder is discarded and the other message's list adopted
                    // directly, the same no-copy shortcut as above; a new field builder is made
                    // again only when alwaysUseFieldBuilders is on.
                    if (this.fillsBuilder_.isEmpty()) {
                        this.fillsBuilder_.dispose();
                        this.fillsBuilder_ = null;
                        this.fills_ = TextLayerProperties.getFillsOf(other);
                        this.bitField0_ &= -2;
                        this.fillsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getFillsFieldBuilder() : null;
                    } else {
                        // A non-empty field builder keeps its elements and appends the other
                        // message's fills after them.
                        this.fillsBuilder_.addAllMessages(TextLayerProperties.getFillsOf(other));
                    }
                }
                if (this.strokesBuilder_ == null) {
                    if (!TextLayerProperties.getStrokesOf(other).isEmpty()) {
                        if (this.strokes_.isEmpty()) {
                            this.strokes_ = TextLayerProperties.getStrokesOf(other);
                            this.bitField0_ &= -3;
                        } else {
                            ensureStrokesIsMutable();
                            this.strokes_.addAll(TextLayerProperties.getStrokesOf(other));
                        }
                        onChanged();
                    }
                } else if (!TextLayerProperties.getStrokesOf(other).isEmpty()) {
                    if (this.strokesBuilder_.isEmpty()) {
                        this.strokesBuilder_.dispose();
                        this.strokesBuilder_ = null;
                        this.strokes_ = TextLayerProperties.getStrokesOf(other);
                        this.bitField0_ &= -3;
                        this.strokesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getStrokesFieldBuilder() : null;
                    } else {
                        this.strokesBuilder_.addAllMessages(TextLayerProperties.getStrokesOf(other));
                    }
                }
                // Merge rather than replace: a present effects value is combined field by field
                // with the incoming one.
                if (other.hasEffects()) {
                    mergeEffects(other.getEffects());
                }
                if (other.hasAlpha()) {
                    setAlpha(other.getAlpha());
                }
                if (other.hasBlur()) {
                    mergeBlur(other.getBlur());
                }
                if (other.hasBlend()) {
                    setBlend(other.getBlend());
                }
                if (other.hasStyleRef()) {
                    mergeStyleRef(other.getStyleRef());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                int i;
                for (i = 0; i < getFillsCount(); i++) {
                    if (!getFills(i).isInitialized()) {
                        return false;
                    }
                }
                for (i = 0; i < getStrokesCount(); i++) {
                    if (!getStrokes(i).isInitialized()) {
                        return false;
                    }
                }
                if (hasEffects() && !getEffects().isInitialized()) {
                    return false;
                }
                if (!hasBlur() || getBlur().isInitialized()) {
                    return true;
                }
                return false;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                TextLayerProperties parsedMessage = null;
                try {
                    parsedMessage = TextLayerProperties.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TextLayerProperties) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Copy-on-write: while bit 1 is clear fills_ may be the immutable empty list or a list
             * shared with a message, so it is copied into a new ArrayList and the bit set before
             * the first change.
             */
            private void ensureFillsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.fills_ = new ArrayList<>(this.fills_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<Fill> getFillsList() {
                if (this.fillsBuilder_ == null) {
                    return Collections.unmodifiableList(this.fills_);
                }
                return this.fillsBuilder_.getMessageList();
            }

            @Override
            public int getFillsCount() {
                if (this.fillsBuilder_ == null) {
                    return this.fills_.size();
                }
                return this.fillsBuilder_.getCount();
            }

            @Override
            public Fill getFills(int index) {
                if (this.fillsBuilder_ == null) {
                    return this.fills_.get(index);
                }
                return this.fillsBuilder_.getMessage(index);
            }

            /**
             * Replaces the element at index. A null value throws NullPointerException here only in
             * list form; in field-builder form null handling is left to RepeatedFieldBuilderV3.
             */
            public Builder setFills(int index, Fill value) {
                if (this.fillsBuilder_ != null) {
                    this.fillsBuilder_.setMessage(index, value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureFillsIsMutable();
                    this.fills_.set(index, value);
                    onChanged();
                }
                return this;
            }

            /**
             * Builds builderForValue at once, so later changes to that builder do not reach this
             * list.
             */
            public Builder setFills(int index, Fill.Builder builderForValue) {
                if (this.fillsBuilder_ == null) {
                    ensureFillsIsMutable();
                    this.fills_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.fillsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends to the end; the null rule is the same as in setFills.
             */
            public Builder addFills(Fill value) {
                if (this.fillsBuilder_ != null) {
                    this.fillsBuilder_.addMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureFillsIsMutable();
                    this.fills_.add(value);
                    onChanged();
                }
                return this;
            }

            /**
             * Inserts at index and shifts later elements up; an index equal to the count appends.
             */
            public Builder addFills(int index, Fill value) {
                if (this.fillsBuilder_ != null) {
                    this.fillsBuilder_.addMessage(index, value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureFillsIsMutable();
                    this.fills_.add(index, value);
                    onChanged();
                }
                return this;
            }

            public Builder addFills(Fill.Builder builderForValue) {
                if (this.fillsBuilder_ == null) {
                    ensureFillsIsMutable();
                    this.fills_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.fillsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addFills(int index, Fill.Builder builderForValue) {
                if (this.fillsBuilder_ == null) {
                    ensureFillsIsMutable();
                    this.fills_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.fillsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Copies each element of values into the list after making sure the list is privately
             * owned.
             */
            public Builder addAllFills(Iterable<? extends Fill> values) {
                if (this.fillsBuilder_ == null) {
                    ensureFillsIsMutable();
                    Builder.addAll(values, this.fills_);
                    onChanged();
                } else {
                    this.fillsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Drops the list and clears ownership bit 1, so no copy is made until the next change.
             */
            public Builder clearFills() {
                if (this.fillsBuilder_ == null) {
                    this.fills_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    this.fillsBuilder_.clear();
                }
                return this;
            }

            /**
             * Makes the list private first, so removing never alters a list shared with a built
             * message.
             */
            public Builder removeFills(int index) {
                if (this.fillsBuilder_ == null) {
                    ensureFillsIsMutable();
                    this.fills_.remove(index);
                    onChanged();
                } else {
                    this.fillsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches fills to field-builder form for good, so edits to the returned nested
             * builder show up in this builder and in the next build.
             */
            public Fill.Builder getFillsBuilder(int index) {
                return getFillsFieldBuilder().getBuilder(index);
            }

            @Override
            public FillOrBuilder getFillsOrBuilder(int index) {
                if (this.fillsBuilder_ == null) {
                    return this.fills_.get(index);
                }
                return this.fillsBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends FillOrBuilder> getFillsOrBuilderList() {
                if (this.fillsBuilder_ != null) {
                    return this.fillsBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.fills_);
            }

            /**
             * Appends a default Fill and returns its builder for editing in place.
             */
            public Fill.Builder addFillsBuilder() {
                return getFillsFieldBuilder().addBuilder(Fill.getDefaultInstance());
            }

            public Fill.Builder addFillsBuilder(int index) {
                return getFillsFieldBuilder().addBuilder(index, Fill.getDefaultInstance());
            }

            /**
             * Also switches fills to field-builder form; the list returned is backed by that field
             * builder.
             */
            public List<Fill.Builder> getFillsBuilderList() {
                return getFillsFieldBuilder().getBuilderList();
            }

            /**
             * Hands the current list and its ownership flag to a new RepeatedFieldBuilderV3, which
             * copies before changing a list it does not own; fills_ is then set to null so nothing
             * reads the stale list.
             */
            private RepeatedFieldBuilderV3<Fill, Fill.Builder, FillOrBuilder> getFillsFieldBuilder() {
                if (this.fillsBuilder_ == null) {
                    this.fillsBuilder_ = new RepeatedFieldBuilderV3<>(this.fills_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.fills_ = null;
                }
                return this.fillsBuilder_;
            }

            /**
             * Same copy-on-write scheme as ensureFillsIsMutable, using ownership bit 2.
             */
            private void ensureStrokesIsMutable() {
                if ((this.bitField0_ & 2) == 0) {
                    this.strokes_ = new ArrayList<>(this.strokes_);
                    this.bitField0_ |= 2;
                }
            }

            @Override
            public List<Stroke> getStrokesList() {
                if (this.strokesBuilder_ == null) {
                    return Collections.unmodifiableList(this.strokes_);
                }
                return this.strokesBuilder_.getMessageList();
            }

            @Override
            public int getStrokesCount() {
                if (this.strokesBuilder_ == null) {
                    return this.strokes_.size();
                }
                return this.strokesBuilder_.getCount();
            }

            @Override
            public Stroke getStrokes(int index) {
                if (this.strokesBuilder_ == null) {
                    return this.strokes_.get(index);
                }
                return this.strokesBuilder_.getMessage(index);
            }

            /**
             * Replaces the stroke at index; the null rule is the same as in setFills.
             */
            public Builder setStrokes(int index, Stroke value) {
                if (this.strokesBuilder_ != null) {
                    this.strokesBuilder_.setMessage(index, value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureStrokesIsMutable();
                    this.strokes_.set(index, value);
                    onChanged();
                }
                return this;
            }

            public Builder setStrokes(int index, Stroke.Builder builderForValue) {
                if (this.strokesBuilder_ == null) {
                    ensureStrokesIsMutable();
                    this.strokes_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.strokesBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends a stroke; null throws here only in list form.
             */
            public Builder addStrokes(Stroke value) {
                if (this.strokesBuilder_ != null) {
                    this.strokesBuilder_.addMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureStrokesIsMutable();
                    this.strokes_.add(value);
                    onChanged();
                }
                return this;
            }

            public Builder addStrokes(int index, Stroke value) {
                if (this.strokesBuilder_ != null) {
                    this.strokesBuilder_.addMessage(index, value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    ensureStrokesIsMutable();
                    this.strokes_.add(index, value);
                    onChanged();
                }
                return this;
            }

            public Builder addStrokes(Stroke.Builder builderForValue) {
                if (this.strokesBuilder_ == null) {
                    ensureStrokesIsMutable();
                    this.strokes_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.strokesBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addStrokes(int index, Stroke.Builder builderForValue) {
                if (this.strokesBuilder_ == null) {
                    ensureStrokesIsMutable();
                    this.strokes_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.strokesBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Copies each element of values into the privately owned strokes list.
             */
            public Builder addAllStrokes(Iterable<? extends Stroke> values) {
                if (this.strokesBuilder_ == null) {
                    ensureStrokesIsMutable();
                    Builder.addAll(values, this.strokes_);
                    onChanged();
                } else {
                    this.strokesBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Drops the list and clears ownership bit 2 with the mask -3, which is ~2.
             */
            public Builder clearStrokes() {
                if (this.strokesBuilder_ == null) {
                    this.strokes_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    this.strokesBuilder_.clear();
                }
                return this;
            }

            /**
             * Makes the list private first so a list shared with a built message is not changed.
             */
            public Builder removeStrokes(int index) {
                if (this.strokesBuilder_ == null) {
                    ensureStrokesIsMutable();
                    this.strokes_.remove(index);
                    onChanged();
                } else {
                    this.strokesBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches strokes to field-builder form for good, as getFillsBuilder does for fills.
             */
            public Stroke.Builder getStrokesBuilder(int index) {
                return getStrokesFieldBuilder().getBuilder(index);
            }

            @Override
            public StrokeOrBuilder getStrokesOrBuilder(int index) {
                if (this.strokesBuilder_ == null) {
                    return this.strokes_.get(index);
                }
                return this.strokesBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends StrokeOrBuilder> getStrokesOrBuilderList() {
                if (this.strokesBuilder_ != null) {
                    return this.strokesBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.strokes_);
            }

            /**
             * Appends a default Stroke and returns its builder for editing in place.
             */
            public Stroke.Builder addStrokesBuilder() {
                return getStrokesFieldBuilder().addBuilder(Stroke.getDefaultInstance());
            }

            public Stroke.Builder addStrokesBuilder(int index) {
                return getStrokesFieldBuilder().addBuilder(index, Stroke.getDefaultInstance());
            }

            public List<Stroke.Builder> getStrokesBuilderList() {
                return getStrokesFieldBuilder().getBuilderList();
            }

            /**
             * Same switch as getFillsFieldBuilder for strokes, with ownership bit 2.
             */
            private RepeatedFieldBuilderV3<Stroke, Stroke.Builder, StrokeOrBuilder> getStrokesFieldBuilder() {
                if (this.strokesBuilder_ == null) {
                    this.strokesBuilder_ = new RepeatedFieldBuilderV3<>(this.strokes_, (this.bitField0_ & 2) != 0, getParentForChildren(), isClean());
                    this.strokes_ = null;
                }
                return this.strokesBuilder_;
            }

            @Override
            public boolean hasEffects() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public Effects getEffects() {
                if (this.effectsBuilder_ != null) {
                    return this.effectsBuilder_.getMessage();
                }
                return this.effects_ == null ? Effects.getDefaultInstance() : this.effects_;
            }

            /**
             * Sets presence even when the value equals the default instance; null throws in plain
             * form and is left to the field builder otherwise.
             */
            public Builder setEffects(Effects value) {
                if (this.effectsBuilder_ != null) {
                    this.effectsBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.effects_ = value;
                    onChanged();
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Builds builderForValue at once and stores the result; later edits to that builder
             * are not seen here.
             */
            public Builder setEffects(Effects.Builder builderForValue) {
                if (this.effectsBuilder_ == null) {
                    this.effects_ = builderForValue.build();
                    onChanged();
                } else {
                    this.effectsBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * When effects is unset or still the default instance, the incoming value is taken as
             * is; otherwise both are merged, with fields set in value overriding the current ones,
             * and built without validation. Presence is set in every case.
             */
            public Builder mergeEffects(Effects value) {
                if (this.effectsBuilder_ == null) {
                    if ((this.bitField0_ & 4) == 0 || this.effects_ == null || this.effects_ == Effects.getDefaultInstance()) {
                        this.effects_ = value;
                    } else {
                        this.effects_ = Effects.newBuilder(this.effects_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.effectsBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Clears the value and bit 4 with the mask -5, which is ~4.
             */
            public Builder clearEffects() {
                if (this.effectsBuilder_ == null) {
                    this.effects_ = null;
                    onChanged();
                } else {
                    this.effectsBuilder_.clear();
                }
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Marks effects present before handing out the nested builder, so merely asking for it
             * makes hasEffects true and puts effects into the next build even if nothing is
             * edited.
             */
            public Effects.Builder getEffectsBuilder() {
                this.bitField0_ |= 4;
                onChanged();
                return getEffectsFieldBuilder().getBuilder();
            }

            @Override
            public EffectsOrBuilder getEffectsOrBuilder() {
                if (this.effectsBuilder_ != null) {
                    return this.effectsBuilder_.getMessageOrBuilder();
                }
                return this.effects_ == null ? Effects.getDefaultInstance() : this.effects_;
            }

            /**
             * Seeds the field builder with the current value, the default instance when unset, and
             * sets effects_ to null so the field builder holds the only copy.
             */
            private SingleFieldBuilderV3<Effects, Effects.Builder, EffectsOrBuilder> getEffectsFieldBuilder() {
                if (this.effectsBuilder_ == null) {
                    this.effectsBuilder_ = new SingleFieldBuilderV3<>(getEffects(), getParentForChildren(), isClean());
                    this.effects_ = null;
                }
                return this.effectsBuilder_;
            }

            @Override
            public boolean hasAlpha() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public float getAlpha() {
                return this.alpha_;
            }

            /**
             * Any float is accepted, NaN included; presence is bit 8.
             */
            public Builder setAlpha(float value) {
                this.bitField0_ |= 8;
                this.alpha_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to 0.0f and clears bit 8 with the mask -9.
             */
            public Builder clearAlpha() {
                this.bitField0_ &= -9;
                this.alpha_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasBlur() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override
            public Blur getBlur() {
                if (this.blurBuilder_ == null) {
                    return this.blur_ == null ? Blur.getDefaultInstance() : this.blur_;
                } else {
                    return this.blurBuilder_.getMessage();
                }
            }

            /**
             * Same null and presence rules as setEffects, here with bit 16.
             */
            public Builder setBlur(Blur value) {
                if (this.blurBuilder_ != null) {
                    this.blurBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.blur_ = value;
                    onChanged();
                }
                this.bitField0_ |= 16;
                return this;
            }

            public Builder setBlur(Blur.Builder builderForValue) {
                if (this.blurBuilder_ == null) {
                    this.blur_ = builderForValue.build();
                    onChanged();
                } else {
                    this.blurBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Same merge rule as mergeEffects: adopt when unset or default, otherwise merge field
             * by field; presence bit 16 is set either way.
             */
            public Builder mergeBlur(Blur value) {
                if (this.blurBuilder_ == null) {
                    if ((this.bitField0_ & 16) == 0 || this.blur_ == null || this.blur_ == Blur.getDefaultInstance()) {
                        this.blur_ = value;
                    } else {
                        this.blur_ = Blur.newBuilder(this.blur_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.blurBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Clears the value and bit 16 with the mask -17.
             */
            public Builder clearBlur() {
                if (this.blurBuilder_ == null) {
                    this.blur_ = null;
                    onChanged();
                } else {
                    this.blurBuilder_.clear();
                }
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * Like getEffectsBuilder, asking for the nested builder marks blur present.
             */
            public Blur.Builder getBlurBuilder() {
                this.bitField0_ |= 16;
                onChanged();
                return getBlurFieldBuilder().getBuilder();
            }

            @Override
            public BlurOrBuilder getBlurOrBuilder() {
                if (this.blurBuilder_ != null) {
                    return this.blurBuilder_.getMessageOrBuilder();
                }
                return this.blur_ == null ? Blur.getDefaultInstance() : this.blur_;
            }

            /**
             * Seeds the field builder with the current blur or its default and sets blur_ to null.
             */
            private SingleFieldBuilderV3<Blur, Blur.Builder, BlurOrBuilder> getBlurFieldBuilder() {
                if (this.blurBuilder_ == null) {
                    this.blurBuilder_ = new SingleFieldBuilderV3<>(getBlur(), getParentForChildren(), isClean());
                    this.blur_ = null;
                }
                return this.blurBuilder_;
            }

            @Override
            public boolean hasBlend() {
                return (this.bitField0_ & 32) != 0;
            }

            @Override
            public int getBlendValue() {
                return this.blend_;
            }

            /**
             * Accepts any int, even one with no BlendMode constant; getBlend then reports
             * UNRECOGNIZED while getBlendValue returns the number.
             */
            public Builder setBlendValue(int value) {
                this.bitField0_ |= 32;
                this.blend_ = value;
                onChanged();
                return this;
            }

            @Override
            public Fields.ShapeField.BlendMode getBlend() {
                Fields.ShapeField.BlendMode result = Fields.ShapeField.BlendMode.valueOf(this.blend_);
                return result == null ? Fields.ShapeField.BlendMode.UNRECOGNIZED : result;
            }

            /**
             * Stores the constant's number and sets bit 32; a null constant throws before anything
             * changes.
             */
            public Builder setBlend(Fields.ShapeField.BlendMode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 32;
                this.blend_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Resets to number 0 and clears bit 32 with the mask -33.
             */
            public Builder clearBlend() {
                this.bitField0_ &= -33;
                this.blend_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasStyleRef() {
                return (this.bitField0_ & 64) != 0;
            }

            @Override
            public StyleReferenceDetails getStyleRef() {
                if (this.styleRefBuilder_ == null) {
                    return this.styleRef_ == null ? StyleReferenceDetails.getDefaultInstance() : this.styleRef_;
                } else {
                    return this.styleRefBuilder_.getMessage();
                }
            }

            /**
             * Same null and presence rules as setEffects, here with bit 64.
             */
            public Builder setStyleRef(StyleReferenceDetails value) {
                if (this.styleRefBuilder_ != null) {
                    this.styleRefBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.styleRef_ = value;
                    onChanged();
                }
                this.bitField0_ |= 64;
                return this;
            }

            public Builder setStyleRef(StyleReferenceDetails.Builder builderForValue) {
                if (this.styleRefBuilder_ == null) {
                    this.styleRef_ = builderForValue.build();
                    onChanged();
                } else {
                    this.styleRefBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 64;
                return this;
            }

            /**
             * Same merge rule as mergeEffects, with presence bit 64.
             */
            public Builder mergeStyleRef(StyleReferenceDetails value) {
                if (this.styleRefBuilder_ == null) {
                    if ((this.bitField0_ & 64) == 0 || this.styleRef_ == null || this.styleRef_ == StyleReferenceDetails.getDefaultInstance()) {
                        this.styleRef_ = value;
                    } else {
                        this.styleRef_ = StyleReferenceDetails.newBuilder(this.styleRef_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.styleRefBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 64;
                return this;
            }

            /**
             * Clears the value and bit 64 with the mask -65.
             */
            public Builder clearStyleRef() {
                if (this.styleRefBuilder_ == null) {
                    this.styleRef_ = null;
                    onChanged();
                } else {
                    this.styleRefBuilder_.clear();
                }
                this.bitField0_ &= -65;
                return this;
            }

            /**
             * Asking for the nested builder marks styleRef present, as with effects and blur.
             */
            public StyleReferenceDetails.Builder getStyleRefBuilder() {
                this.bitField0_ |= 64;
                onChanged();
                return getStyleRefFieldBuilder().getBuilder();
            }

            @Override
            public StyleReferenceDetailsOrBuilder getStyleRefOrBuilder() {
                if (this.styleRefBuilder_ != null) {
                    return this.styleRefBuilder_.getMessageOrBuilder();
                }
                return this.styleRef_ == null ? StyleReferenceDetails.getDefaultInstance() : this.styleRef_;
            }

            /**
             * Seeds the field builder with the current style reference or its default and sets
             * styleRef_ to null.
             */
            private SingleFieldBuilderV3<StyleReferenceDetails, StyleReferenceDetails.Builder, StyleReferenceDetailsOrBuilder> getStyleRefFieldBuilder() {
                if (this.styleRefBuilder_ == null) {
                    this.styleRefBuilder_ = new SingleFieldBuilderV3<>(getStyleRef(), getParentForChildren(), isClean());
                    this.styleRef_ = null;
                }
                return this.styleRefBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Reads tags until the input ends or an end-group tag appears. Each tag is field number
         * times 8 plus wire type, so 26 is field 3 with wire type 2 (length-delimited) and 48 is
         * field 6 with wire type 0 (varint). Tags not listed here go into the unknown field set,
         * which writeTo emits again.
         */
        private TextLayerProperties(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Starts from the default field values, including the empty lists.
            this();
            // Dereferences the registry so a null one fails at once with NullPointerException.
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            // Local bits: 1 means fills_ has been replaced by a fresh ArrayList during this parse,
            // 2 the same for strokes_; the finally block uses them to freeze only lists created
            // here.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // readTag returns 0 when the input has no more data.
                    if (tag != 0) {
                        if (tag == 10) {
                            // Each occurrence of a repeated field appends one element; the list is
                            // created on the first one.
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.fills_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            this.fills_.add(input.readMessage(Fill.PARSER, extensionRegistry));
                        } else if (tag == 18) {
                            if ((mutable_bitField0_ & 2) == 0) {
                                this.strokes_ = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }
                            this.strokes_.add(input.readMessage(Stroke.PARSER, extensionRegistry));
                        } else if (tag == 26) {
                            Effects.Builder subBuilder = null;
                            // A second occurrence of field 3 is merged into the value read earlier
                            // instead of replacing it, as the wire format requires for singular
                            // message fields; the same pattern is used for blur and styleRef.
                            if ((this.bitField0_ & 1) != 0) {
                                subBuilder = this.effects_.toBuilder();
                            }
                            this.effects_ = input.readMessage(Effects.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.effects_);
                                this.effects_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                        } else if (tag == 37) {
                            // Fixed 32-bit float; a later occurrence overwrites an earlier one.
                            this.bitField0_ |= 2;
                            this.alpha_ = input.readFloat();
                        } else if (tag == 42) {
                            Blur.Builder subBuilder = null;
                            if ((this.bitField0_ & 4) != 0) {
                                subBuilder = this.blur_.toBuilder();
                            }
                            this.blur_ = input.readMessage(Blur.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.blur_);
                                this.blur_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 4;
                        } else if (tag == 48) {
                            // Varint enum; the raw number is stored even if it has no BlendMode
                            // constant. The tag variable is reused to hold it, and the loop reads
                            // a fresh tag next.
                            tag = input.readEnum();
                            this.bitField0_ |= 8;
                            this.blend_ = tag;
                        } else if (tag == 58) {
                            StyleReferenceDetails.Builder subBuilder = null;
                            if ((this.bitField0_ & 16) != 0) {
                                subBuilder = this.styleRef_.toBuilder();
                            }
                            this.styleRef_ = input.readMessage(StyleReferenceDetails.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.styleRef_);
                                this.styleRef_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 16;
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so callers such as
                // Builder.mergeFrom(CodedInputStream) can keep what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                // Other I/O failures are wrapped so that this constructor throws only
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even an unfinished message exposes read-only
                // lists and a built unknown field set.
                if ((mutable_bitField0_ & 1) != 0) {
                    this.fills_ = Collections.unmodifiableList(this.fills_);
                }
                if ((mutable_bitField0_ & 2) != 0) {
                    this.strokes_ = Collections.unmodifiableList(this.strokes_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Used by buildPartial; field values and presence bits are filled in afterwards through
         * the static helpers.
         */
        private TextLayerProperties(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Backs DEFAULT_INSTANCE and the parsing constructor: nothing present, empty lists, blend
         * number 0.
         */
        private TextLayerProperties() {
            this.memoizedIsInitialized = (byte) -1;
            this.fills_ = Collections.emptyList();
            this.strokes_ = Collections.emptyList();
            this.blend_ = 0;
        }

        @Override
        public Object newInstance(UnusedPrivateParameter unused) {
            return new TextLayerProperties();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptor getDescriptor() {
            return TextLayerPropertiesProto.getTextLayerPropertiesDescriptor();
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return TextLayerPropertiesProto.getFieldAccessorTable().ensureFieldAccessorsInitialized(TextLayerProperties.class, Builder.class);
        }

        @Override
        public List<Fill> getFillsList() {
            return this.fills_;
        }

        @Override
        public List<? extends FillOrBuilder> getFillsOrBuilderList() {
            return this.fills_;
        }

        @Override
        public int getFillsCount() {
            return this.fills_.size();
        }

        @Override
        public Fill getFills(int index) {
            return this.fills_.get(index);
        }

        @Override
        public FillOrBuilder getFillsOrBuilder(int index) {
            return this.fills_.get(index);
        }

        @Override
        public List<Stroke> getStrokesList() {
            return this.strokes_;
        }

        @Override
        public List<? extends StrokeOrBuilder> getStrokesOrBuilderList() {
            return this.strokes_;
        }

        @Override
        public int getStrokesCount() {
            return this.strokes_.size();
        }

        @Override
        public Stroke getStrokes(int index) {
            return this.strokes_.get(index);
        }

        @Override
        public StrokeOrBuilder getStrokesOrBuilder(int index) {
            return this.strokes_.get(index);
        }

        @Override
        public boolean hasEffects() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public Effects getEffects() {
            return this.effects_ == null ? Effects.getDefaultInstance() : this.effects_;
        }

        @Override
        public EffectsOrBuilder getEffectsOrBuilder() {
            return this.effects_ == null ? Effects.getDefaultInstance() : this.effects_;
        }

        @Override
        public boolean hasAlpha() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public float getAlpha() {
            return this.alpha_;
        }

        @Override
        public boolean hasBlur() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public Blur getBlur() {
            return this.blur_ == null ? Blur.getDefaultInstance() : this.blur_;
        }

        @Override
        public BlurOrBuilder getBlurOrBuilder() {
            return this.blur_ == null ? Blur.getDefaultInstance() : this.blur_;
        }

        @Override
        public boolean hasBlend() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public int getBlendValue() {
            return this.blend_;
        }

        @Override
        public Fields.ShapeField.BlendMode getBlend() {
            Fields.ShapeField.BlendMode result = Fields.ShapeField.BlendMode.valueOf(this.blend_);
            return result == null ? Fields.ShapeField.BlendMode.UNRECOGNIZED : result;
        }

        @Override
        public boolean hasStyleRef() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public StyleReferenceDetails getStyleRef() {
            return this.styleRef_ == null ? StyleReferenceDetails.getDefaultInstance() : this.styleRef_;
        }

        @Override
        public StyleReferenceDetailsOrBuilder getStyleRefOrBuilder() {
            return this.styleRef_ == null ? StyleReferenceDetails.getDefaultInstance() : this.styleRef_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            for (int i = 0; i < getFillsCount(); i++) {
                if (!getFills(i).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            for (int i = 0; i < getStrokesCount(); i++) {
                if (!getStrokes(i).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            if (hasEffects() && !getEffects().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (hasBlur() && !getBlur().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            int i;
            for (i = 0; i < this.fills_.size(); i++) {
                output.writeMessage(1, this.fills_.get(i));
            }
            for (i = 0; i < this.strokes_.size(); i++) {
                output.writeMessage(2, this.strokes_.get(i));
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(3, getEffects());
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeFloat(4, this.alpha_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeMessage(5, getBlur());
            }
            if ((this.bitField0_ & 8) != 0) {
                // The enum number goes out as an int32 varint, the same encoding the parser reads
                // back with readEnum.
                output.writeInt32(6, this.blend_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeMessage(7, getStyleRef());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            int i;
            for (i = 0; i < this.fills_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, this.fills_.get(i));
            }
            for (i = 0; i < this.strokes_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, this.strokes_.get(i));
            }
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputStream.computeMessageSize(3, getEffects());
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputStream.computeFloatSize(4, this.alpha_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputStream.computeMessageSize(5, getBlur());
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputStream.computeInt32Size(6, this.blend_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputStream.computeMessageSize(7, getStyleRef());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        /**
         * Static accessors the Builder uses to read or replace the private fields directly; they
         * neither copy the list nor touch presence bits.
         */
        public static List getFillsOf(TextLayerProperties properties) {
            return properties.fills_;
        }

        public static void setFillsOf(TextLayerProperties properties, List fills) {
            properties.fills_ = fills;
        }

        public static List getStrokesOf(TextLayerProperties properties) {
            return properties.strokes_;
        }

        public static void setStrokesOf(TextLayerProperties properties, List strokes) {
            properties.strokes_ = strokes;
        }

        /**
         * Singular-field setters; presence is not changed here and must be set separately with
         * setBitField0, as buildPartial does.
         */
        public static void setEffectsOf(TextLayerProperties properties, Effects effects) {
            properties.effects_ = effects;
        }

        public static void setAlphaOf(TextLayerProperties properties, float alpha) {
            properties.alpha_ = alpha;
        }

        public static void setBlurOf(TextLayerProperties properties, Blur blur) {
            properties.blur_ = blur;
        }

        public static void setBlendValueOf(TextLayerProperties properties, int blend) {
            properties.blend_ = blend;
        }

        public static void setStyleRefOf(TextLayerProperties properties, StyleReferenceDetails styleRef) {
            properties.styleRef_ = styleRef;
        }

        /**
         * Overwrites all presence bits at once with the message layout, 1 for effects up to 16 for
         * styleRef.
         */
        public static void setBitField0(TextLayerProperties properties, int bitField0) {
            properties.bitField0_ = bitField0;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TextLayerProperties)) {
                // Objects of other types go to the superclass comparison.
                return super.equals(obj);
            }
            TextLayerProperties other = (TextLayerProperties) obj;
            if (!getFillsList().equals(other.getFillsList())) {
                return false;
            }
            if (!getStrokesList().equals(other.getStrokesList())) {
                return false;
            }
            if (hasEffects() != other.hasEffects()) {
                return false;
            }
            if ((hasEffects() && !getEffects().equals(other.getEffects())) || hasAlpha() != other.hasAlpha()) {
                return false;
            }
            // Alpha is compared by bit pattern: two NaN values with the same bits are equal, while
            // 0.0f and -0.0f differ.
            if ((hasAlpha() && Float.floatToIntBits(getAlpha()) != Float.floatToIntBits(other.getAlpha())) || hasBlur() != other.hasBlur()) {
                return false;
            }
            if ((hasBlur() && !getBlur().equals(other.getBlur())) || hasBlend() != other.hasBlend()) {
                return false;
            }
            // Blend is compared by raw number, so two unrecognized values are equal only when they
            // are the same number.
            if ((hasBlend() && this.blend_ != other.blend_) || hasStyleRef() != other.hasStyleRef()) {
                return false;
            }
            if (hasStyleRef() && !getStyleRef().equals(other.getStyleRef())) {
                return false;
            }
            if (this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            // Seeds the hash with the descriptor's hash code.
            hash = getDescriptor().hashCode() + 779;
            if (getFillsCount() > 0) {
                hash = HashCombiner.combine(hash, 37, 1, 53);
                hash += getFillsList().hashCode();
            }
            if (getStrokesCount() > 0) {
                hash = HashCombiner.combine(hash, 37, 2, 53);
                hash += getStrokesList().hashCode();
            }
            if (hasEffects()) {
                hash = HashCombiner.combine(hash, 37, 3, 53);
                hash += getEffects().hashCode();
            }
            if (hasAlpha()) {
                hash = HashCombiner.combine(hash, 37, 4, 53);
                // Uses the float bit pattern, matching the comparison in equals.
                hash += Float.floatToIntBits(getAlpha());
            }
            if (hasBlur()) {
                hash = HashCombiner.combine(hash, 37, 5, 53);
                hash += getBlur().hashCode();
            }
            if (hasBlend()) {
                hash = HashCombiner.combine(hash, 37, 6, 53);
                hash += this.blend_;
            }
            if (hasStyleRef()) {
                hash = HashCombiner.combine(hash, 37, 7, 53);
                hash += getStyleRef().hashCode();
            }
            // Unknown fields are mixed in last, since equals compares them too.
            hash = (29 * hash) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        /**
         * The byte-based overloads go through PARSER and throw InvalidProtocolBufferException when
         * the data is malformed or the result is not initialized.
         */
        public static TextLayerProperties parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TextLayerProperties parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TextLayerProperties parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TextLayerProperties parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TextLayerProperties parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TextLayerProperties parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads use parseWithIOException so that I/O failures surface as IOException
         * instead of being wrapped.
         */
        public static TextLayerProperties parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TextLayerProperties parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and parses only that many bytes, so several messages
         * can be read one after another from one stream.
         */
        public static TextLayerProperties parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static TextLayerProperties parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TextLayerProperties parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TextLayerProperties parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance, which toBuilder turns into a fresh empty builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Returns a builder pre-filled with the prototype's values through mergeFrom.
         */
        public static Builder newBuilder(TextLayerProperties prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static TextLayerProperties getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TextLayerProperties> parser() {
            return PARSER;
        }

        @Override
        public Parser<TextLayerProperties> getParserForType() {
            return PARSER;
        }

        @Override
        public TextLayerProperties getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Holder of static descriptor state only; it is not instantiated.
     */
    private TextLayerPropertiesProto() {
    }

    /**
     * Adds nothing to the registry, since the body is empty.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Widens the full registry to the lite overload.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Descriptor looked up in the static block; both the message and Builder getDescriptor methods
     * return it.
     */
    public static Descriptor getTextLayerPropertiesDescriptor() {
        return internal_static_com_zoho_shapes_TextLayerProperties_descriptor;
    }

    /**
     * Shared accessor table; callers pass it through ensureFieldAccessorsInitialized before use.
     */
    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_com_zoho_shapes_TextLayerProperties_fieldAccessorTable;
    }

    /**
     * File-level descriptor built from the dependency descriptors in the static block.
     */
    public static FileDescriptor getDescriptor() {
        return descriptor;
    }
}
