/*
 * Defines two message types for protocol buffers: a custom animation with optional start and end
 * attribute sets plus an ordered list of geometry paths to follow, and a nested attribute set with
 * optional transform, fill, stroke, path and effects sub-messages. Each type is an immutable
 * message with a Builder that collects values and produces messages through build or buildPartial.
 * Bytes enter through the private stream constructor that PARSER invokes, and leave through
 * writeTo, whose byte count getSerializedSize predicts. Presence of each singular field is kept as
 * one bit in bitField0_, separately in message and builder. The static initializer at the end
 * builds the file descriptor and the field accessor tables that every getDescriptor and
 * internalGetFieldAccessorTable call reads.
 */
package com.zoho.shapes;

import hashing.HashCombiner;
import merging.FillMerger;

/**
 * Holds the two message types together with the descriptor state they share; it is never
 * instantiated and only its nested types and static members are used.
 */
public final class CustomAnimationProtos {
    private CustomAnimationProtos() {}

    /**
     * No extensions are declared here, so the registry passed in is left exactly as it was.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * ExtensionRegistry extends ExtensionRegistryLite, so this overload only forwards to the lite
     * version and both calls have the same effect.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by the message and its Builder, so code can read start, end and path
     * values without knowing which of the two it holds; the getters of singular fields return a
     * default instance rather than null when the field is unset.
     */
    public interface CustomAnimationOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        CustomAnimation.CustomAnimationAttributes getAtStart();

        CustomAnimation.CustomAnimationAttributesOrBuilder getAtStartOrBuilder();

        CustomAnimation.CustomAnimationAttributes getByEnd();

        CustomAnimation.CustomAnimationAttributesOrBuilder getByEndOrBuilder();

        /**
         * On the message the index must lie in 0 to getPathToFollowCount() - 1; any other index
         * fails with the list's IndexOutOfBoundsException.
         */
        CustomGeometryProtos.CustomGeometry getPathToFollow(int index);

        int getPathToFollowCount();

        java.util.List<CustomGeometryProtos.CustomGeometry> getPathToFollowList();

        CustomGeometryProtos.CustomGeometryOrBuilder getPathToFollowOrBuilder(int index);

        java.util.List<? extends CustomGeometryProtos.CustomGeometryOrBuilder> getPathToFollowOrBuilderList();

        /**
         * Tells an unset start attribute set apart from one that was set to an empty value, which
         * getAtStart alone can't, since both return an empty message.
         */
        boolean hasAtStart();

        boolean hasByEnd();
    }

    /**
     * Protobuf type {@code com.zoho.shapes.CustomAnimation}
     */
    public static final class CustomAnimation
    extends com.google.protobuf.GeneratedMessageV3
    implements CustomAnimationOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use CustomAnimation.newBuilder() to construct.
        private CustomAnimation(
                com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            // Only the base state such as unknown fields is taken from the builder here;
            // buildPartial assigns atStart_, byEnd_, pathToFollow_ and bitField0_ straight after
            // this constructor returns.
            super(builder);
        }
        /**
         * Used for the default instance and as the starting state of parsing; the list starts as
         * the shared immutable empty list, so getters never see null and the count is 0 until
         * something is added.
         */
        private CustomAnimation() {
            pathToFollow_ = java.util.Collections.emptyList();
        }

        /**
         * Returns a fresh empty message for the library's reflective creation; the parameter is
         * ignored.
         */
        @Override
        public Object newInstance(
                com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new CustomAnimation();
        }

        /**
         * Holds every field read from the wire that matched no case in the parsing switch; writeTo
         * emits them again, so data this type does not know survives a parse and re-serialize
         * round trip.
         */
        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return unknownFields;
        }
        /**
         * Parses one message from the stream by reading tags until readTag returns 0 at end of
         * input, or until parseUnknownField reports an end-group tag. Each tag packs the field
         * number and wire type as number * 8 + type, and type 2 marks a length-delimited
         * sub-message, so 10 is field 1 (atStart), 18 is field 2 (byEnd) and 26 is field 3
         * (pathToFollow). The extension registry must not be null.
         */
        private CustomAnimation(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // The null registry is rejected before any byte is read, so a failed call consumes
            // nothing from the stream.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0x4 marks that pathToFollow_ was replaced by a mutable list while parsing
            int mutable_bitField0_ = 0;
            // Unknown fields gather in a local builder and are frozen only in the finally block,
            // so even a message left unfinished by an error carries everything read up to that
            // point.
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // A singular message field may occur more than once on the wire; a later
                        // occurrence is merged into the earlier one instead of replacing it.
                        // Example: a first record setting only transform and a second setting only
                        // fill leave atStart_ with both transform and fill.
                        case 10: {
                            CustomAnimationAttributes.Builder subBuilder = null;
                            // Bit 0x1 is set only after the first occurrence has been stored, so
                            // on the first pass subBuilder stays null and the parsed message is
                            // kept as read.
                            if (((bitField0_ & 0x00000001) != 0)) {
                                subBuilder = atStart_.toBuilder();
                            }
                            atStart_ = input.readMessage(CustomAnimationAttributes.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(atStart_);
                                atStart_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Field 2 follows the same merge-on-repeat rule as field 1, tracked by bit
                        // 0x2.
                        case 18: {
                            CustomAnimationAttributes.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000002) != 0)) {
                                subBuilder = byEnd_.toBuilder();
                            }
                            byEnd_ = input.readMessage(CustomAnimationAttributes.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(byEnd_);
                                byEnd_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        // Each occurrence appends one geometry in wire order, so three records
                        // with tag 26 give a list of size three; the list is created only on the
                        // first record, so a message with no paths keeps the shared empty list.
                        case 26: {
                            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                                pathToFollow_ = new java.util.ArrayList<CustomGeometryProtos.CustomGeometry>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            pathToFollow_.add(
                                    input.readMessage(CustomGeometryProtos.CustomGeometry.parser(), extensionRegistry));
                            break;
                        }
                        // Any other tag is stored in unknownFields; a false result means an
                        // end-group tag was met, which ends this message's loop.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaching this partly filled message lets a caller such as Builder.mergeFrom
                // recover the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O errors are wrapped so callers handle one exception type, again
                // carrying the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // The finally block runs on success and on failure; the list is wrapped read-only
                // so the finished message can't be changed through it, and only when the parse
                // replaced the shared empty list, which is already immutable.
                if (((mutable_bitField0_ & 0x00000004) != 0)) {
                    pathToFollow_ = java.util.Collections.unmodifiableList(pathToFollow_);
                }
                // Freezing unknown fields and extensions here is what makes the message immutable
                // from this point on, whether or not parsing succeeded.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Reads the descriptor that the outer class's static initializer stored, so it is
         * available once that class has been initialized.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return CustomAnimationProtos.internal_static_com_zoho_shapes_CustomAnimation_descriptor;
        }

        /**
         * Binds the reflective accessors to this message class and its Builder on first use; get,
         * set and has calls made through field descriptors rather than the typed methods all go
         * through this table.
         */
        @Override
        public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return CustomAnimationProtos.internal_static_com_zoho_shapes_CustomAnimation_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CustomAnimation.class, Builder.class);
        }

        /**
         * Read-only view shared by the attribute message and its Builder; each of the five
         * sub-messages has a getter that falls back to its default instance, an OrBuilder getter
         * and a presence check.
         */
        public interface CustomAnimationAttributesOrBuilder extends
                com.google.protobuf.MessageOrBuilder {

            EffectsProtos.Effects getEffects();

            EffectsProtos.EffectsOrBuilder getEffectsOrBuilder();

            FillProtos.Fill getFill();

            FillProtos.FillOrBuilder getFillOrBuilder();

            CustomGeometryProtos.CustomGeometry getPath();

            CustomGeometryProtos.CustomGeometryOrBuilder getPathOrBuilder();

            StrokeProtos.Stroke getStroke();

            StrokeProtos.StrokeOrBuilder getStrokeOrBuilder();

            TransformProtos.Transform getTransform();

            TransformProtos.TransformOrBuilder getTransformOrBuilder();

            boolean hasEffects();

            boolean hasFill();

            boolean hasPath();

            boolean hasStroke();

            boolean hasTransform();
        }

        /**
         * Protobuf type {@code com.zoho.shapes.CustomAnimation.CustomAnimationAttributes}
         */
        public static final class CustomAnimationAttributes
                extends com.google.protobuf.GeneratedMessageV3
                implements CustomAnimationAttributesOrBuilder {
            private static final long serialVersionUID = 0L;
            // Use CustomAnimationAttributes.newBuilder() to construct.
            private CustomAnimationAttributes(
                    com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
                // As with the outer message, only base state comes from the builder; buildPartial
                // fills in the five fields and bitField0_ right after.
                super(builder);
            }
            /**
             * All five fields stay null here; the getters substitute each type's default instance,
             * so a fresh or default message reads as empty rather than null.
             */
            private CustomAnimationAttributes() {
            }

            @Override
            public Object newInstance(
                    com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new CustomAnimationAttributes();
            }

            @Override
            public final com.google.protobuf.UnknownFieldSet
            getUnknownFields() {
                return unknownFields;
            }
            /**
             * Parses the five sub-messages by tag: 10 is field 1 (transform), 18 field 2 (fill),
             * 26 field 3 (stroke), 34 field 4 (path) and 42 field 5 (effects), each wire type 2.
             * Numbering follows field numbers, not the order in which the fields are declared
             * below, where fill comes first. Unknown tags, errors and the finally block behave as
             * in the outer constructor.
             */
            private CustomAnimationAttributes(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                        com.google.protobuf.UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // A repeated transform record is merged into the one already read, so
                            // its fields add to or override the earlier ones instead of discarding
                            // them.
                            case 10: {
                                TransformProtos.Transform.Builder subBuilder = null;
                                if (((bitField0_ & 0x00000001) != 0)) {
                                    subBuilder = transform_.toBuilder();
                                }
                                transform_ = input.readMessage(TransformProtos.Transform.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(transform_);
                                    transform_ = subBuilder.buildPartial();
                                }
                                bitField0_ |= 0x00000001;
                                break;
                            }
                            // Repeated fill records are combined here through
                            // Fill.Builder.mergeFrom, whereas Builder.mergeFill below combines an
                            // existing fill through FillMerger.merge; the two routes are separate
                            // code.
                            case 18: {
                                FillProtos.Fill.Builder subBuilder = null;
                                if (((bitField0_ & 0x00000002) != 0)) {
                                    subBuilder = fill_.toBuilder();
                                }
                                // Fill and stroke are read through their types' PARSER fields,
                                // while the other three sub-messages are read through parser().
                                fill_ = input.readMessage(FillProtos.Fill.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(fill_);
                                    fill_ = subBuilder.buildPartial();
                                }
                                bitField0_ |= 0x00000002;
                                break;
                            }
                            // Stroke uses bit 0x4 for both the merge check and the presence mark.
                            case 26: {
                                StrokeProtos.Stroke.Builder subBuilder = null;
                                if (((bitField0_ & 0x00000004) != 0)) {
                                    subBuilder = stroke_.toBuilder();
                                }
                                stroke_ = input.readMessage(StrokeProtos.Stroke.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(stroke_);
                                    stroke_ = subBuilder.buildPartial();
                                }
                                bitField0_ |= 0x00000004;
                                break;
                            }
                            // Path uses bit 0x8; the same geometry type is used for the outer
                            // message's path list.
                            case 34: {
                                CustomGeometryProtos.CustomGeometry.Builder subBuilder = null;
                                if (((bitField0_ & 0x00000008) != 0)) {
                                    subBuilder = path_.toBuilder();
                                }
                                path_ = input.readMessage(CustomGeometryProtos.CustomGeometry.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(path_);
                                    path_ = subBuilder.buildPartial();
                                }
                                bitField0_ |= 0x00000008;
                                break;
                            }
                            // Effects uses bit 0x10, the highest presence bit of this type.
                            case 42: {
                                EffectsProtos.Effects.Builder subBuilder = null;
                                if (((bitField0_ & 0x00000010) != 0)) {
                                    subBuilder = effects_.toBuilder();
                                }
                                effects_ = input.readMessage(EffectsProtos.Effects.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(effects_);
                                    effects_ = subBuilder.buildPartial();
                                }
                                bitField0_ |= 0x00000010;
                                break;
                            }
                            // Tags other than the five known ones go to unknownFields; an
                            // end-group tag stops the loop.
                            default: {
                                if (!parseUnknownField(
                                        input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch ( com.google.protobuf.InvalidProtocolBufferException  e) {
                    // The partial attribute message travels with the exception so callers can keep
                    // what was parsed.
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    throw new  com.google.protobuf.InvalidProtocolBufferException(
                            e).setUnfinishedMessage(this);
                } finally {
                        // Runs on success and failure alike, freezing what was read so the object
                        // is immutable whichever way the constructor exits.
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                }
            }
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return CustomAnimationProtos.internal_static_com_zoho_shapes_CustomAnimation_CustomAnimationAttributes_descriptor;
            }

            @Override
            public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return CustomAnimationProtos.internal_static_com_zoho_shapes_CustomAnimation_CustomAnimationAttributes_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                CustomAnimationAttributes.class, Builder.class);
            }

            /**
             * Presence bits: 0x1 transform, 0x2 fill, 0x4 stroke, 0x8 path, 0x10 effects, matching
             * field numbers 1 to 5 rather than the declaration order here.
             */
            private int bitField0_;
            /**
             * Field number 2 is the one writeTo passes for fill, and 2 * 8 + 2 = 18 is the tag the
             * parser matches.
             */
            public static final int FILL_FIELD_NUMBER = 2;
            /**
             * Null while unset; getFill and getFillOrBuilder replace null with the default Fill,
             * and hasFill reads the bit rather than this reference.
             */
            private FillProtos.Fill fill_;
            @Override
            public boolean hasFill() {
                return ((bitField0_ & 0x00000002) != 0);
            }
            @Override
            public FillProtos.Fill getFill() {
                // Never returns null, so callers can chain getters without a presence check; use
                // hasFill to tell unset from empty.
                return fill_ == null ? FillProtos.Fill.getDefaultInstance() : fill_;
            }
            @Override
            public FillProtos.FillOrBuilder getFillOrBuilder() {
                return fill_ == null ? FillProtos.Fill.getDefaultInstance() : fill_;
            }

            /**
             * Field number 3, tag 26 on the wire.
             */
            public static final int STROKE_FIELD_NUMBER = 3;
            private StrokeProtos.Stroke stroke_;
            @Override
            public boolean hasStroke() {
                return ((bitField0_ & 0x00000004) != 0);
            }
            @Override
            public StrokeProtos.Stroke getStroke() {
                return stroke_ == null ? StrokeProtos.Stroke.getDefaultInstance() : stroke_;
            }
            @Override
            public StrokeProtos.StrokeOrBuilder getStrokeOrBuilder() {
                return stroke_ == null ? StrokeProtos.Stroke.getDefaultInstance() : stroke_;
            }

            /**
             * Field number 4, tag 34 on the wire.
             */
            public static final int PATH_FIELD_NUMBER = 4;
            private CustomGeometryProtos.CustomGeometry path_;
            @Override
            public boolean hasPath() {
                return ((bitField0_ & 0x00000008) != 0);
            }
            @Override
            public CustomGeometryProtos.CustomGeometry getPath() {
                return path_ == null ? CustomGeometryProtos.CustomGeometry.getDefaultInstance() : path_;
            }
            @Override
            public CustomGeometryProtos.CustomGeometryOrBuilder getPathOrBuilder() {
                return path_ == null ? CustomGeometryProtos.CustomGeometry.getDefaultInstance() : path_;
            }

            /**
             * Field number 1 and tag 10; transform is written first even though it is declared
             * after fill, stroke and path.
             */
            public static final int TRANSFORM_FIELD_NUMBER = 1;
            private TransformProtos.Transform transform_;
            @Override
            public boolean hasTransform() {
                return ((bitField0_ & 0x00000001) != 0);
            }
            @Override
            public TransformProtos.Transform getTransform() {
                return transform_ == null ? TransformProtos.Transform.getDefaultInstance() : transform_;
            }
            @Override
            public TransformProtos.TransformOrBuilder getTransformOrBuilder() {
                return transform_ == null ? TransformProtos.Transform.getDefaultInstance() : transform_;
            }

            /**
             * Field number 5, tag 42 on the wire.
             */
            public static final int EFFECTS_FIELD_NUMBER = 5;
            private EffectsProtos.Effects effects_;
            @Override
            public boolean hasEffects() {
                return ((bitField0_ & 0x00000010) != 0);
            }
            @Override
            public EffectsProtos.Effects getEffects() {
                return effects_ == null ? EffectsProtos.Effects.getDefaultInstance() : effects_;
            }
            @Override
            public EffectsProtos.EffectsOrBuilder getEffectsOrBuilder() {
                return effects_ == null ? EffectsProtos.Effects.getDefaultInstance() : effects_;
            }

            /**
             * Caches the result of isInitialized: -1 means not yet computed, 0 false, 1 true;
             * caching is possible because the message can't change after construction.
             */
            private byte memoizedIsInitialized = -1;
            @Override
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) return true;
                if (isInitialized == 0) return false;

                // Each present sub-message among transform, fill, stroke and effects must itself
                // be initialized; an absent one passes, and the first failure stores 0 so later
                // calls return at once.
                if (hasTransform()) {
                    if (!getTransform().isInitialized()) {
                        memoizedIsInitialized = 0;
                        return false;
                    }
                }
                if (hasFill()) {
                    if (!getFill().isInitialized()) {
                        memoizedIsInitialized = 0;
                        return false;
                    }
                }
                if (hasStroke()) {
                    if (!getStroke().isInitialized()) {
                        memoizedIsInitialized = 0;
                        return false;
                    }
                }
                if (hasEffects()) {
                    if (!getEffects().isInitialized()) {
                        memoizedIsInitialized = 0;
                        return false;
                    }
                }
                memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Emits only present fields, in field-number order 1 to 5, and then the unknown
             * fields. Example: with only fill and effects set, the output is a tag-18 record
             * followed by a tag-42 record.
             */
            @Override
            public void writeTo(com.google.protobuf.CodedOutputStream output)
                    throws java.io.IOException {
                if (((bitField0_ & 0x00000001) != 0)) {
                    output.writeMessage(1, getTransform());
                }
                if (((bitField0_ & 0x00000002) != 0)) {
                    output.writeMessage(2, getFill());
                }
                if (((bitField0_ & 0x00000004) != 0)) {
                    output.writeMessage(3, getStroke());
                }
                if (((bitField0_ & 0x00000008) != 0)) {
                    output.writeMessage(4, getPath());
                }
                if (((bitField0_ & 0x00000010) != 0)) {
                    output.writeMessage(5, getEffects());
                }
                unknownFields.writeTo(output);
            }

            /**
             * Memoized in memoizedSize, which holds -1 until first computed. It must sum exactly
             * the records writeTo emits, so the two methods have to change together. Example: a
             * fill whose own size is 10 bytes costs 1 tag byte for 18, 1 varint byte for the
             * length 10 and the 10 bytes, 12 in all.
             */
            @Override
            public int getSerializedSize() {
                int size = memoizedSize;
                if (size != -1) return size;

                size = 0;
                if (((bitField0_ & 0x00000001) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeMessageSize(1, getTransform());
                }
                if (((bitField0_ & 0x00000002) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeMessageSize(2, getFill());
                }
                if (((bitField0_ & 0x00000004) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeMessageSize(3, getStroke());
                }
                if (((bitField0_ & 0x00000008) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeMessageSize(4, getPath());
                }
                if (((bitField0_ & 0x00000010) != 0)) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeMessageSize(5, getEffects());
                }
                size += unknownFields.getSerializedSize();
                memoizedSize = size;
                return size;
            }

            /**
             * Presence must match before values are compared, so a message whose fill is set to an
             * empty Fill is not equal to one with no fill. Objects of other types are handed to
             * super.equals, and unknown fields must match too.
             */
            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof CustomAnimationAttributes)) {
                    return super.equals(obj);
                }
                CustomAnimationAttributes other = (CustomAnimationAttributes) obj;

                if (hasTransform() != other.hasTransform()) return false;
                if (hasTransform()) {
                    if (!getTransform()
                            .equals(other.getTransform())) return false;
                }
                if (hasFill() != other.hasFill()) return false;
                if (hasFill()) {
                    if (!getFill()
                            .equals(other.getFill())) return false;
                }
                if (hasStroke() != other.hasStroke()) return false;
                if (hasStroke()) {
                    if (!getStroke()
                            .equals(other.getStroke())) return false;
                }
                if (hasPath() != other.hasPath()) return false;
                if (hasPath()) {
                    if (!getPath()
                            .equals(other.getPath())) return false;
                }
                if (hasEffects() != other.hasEffects()) return false;
                if (hasEffects()) {
                    if (!getEffects()
                            .equals(other.getEffects())) return false;
                }
                if (!unknownFields.equals(other.unknownFields)) return false;
                return true;
            }

            /**
             * Memoized in memoizedHashCode, where 0 means not yet computed, so a hash that happens
             * to come out 0 is recomputed on each call. It starts from 41 and the descriptor's
             * hash, folds in each present field's number and value through HashCombiner.combine
             * with 37 and 53, then the unknown fields with factor 29. Only present fields take
             * part, matching equals.
             */
            @Override
            public int hashCode() {
                if (memoizedHashCode != 0) {
                    return memoizedHashCode;
                }
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (hasTransform()) {
                    hash = HashCombiner.combine(hash, 37, TRANSFORM_FIELD_NUMBER, 53) + getTransform().hashCode();
                }
                if (hasFill()) {
                    hash = HashCombiner.combine(hash, 37, FILL_FIELD_NUMBER, 53) + getFill().hashCode();
                }
                if (hasStroke()) {
                    hash = HashCombiner.combine(hash, 37, STROKE_FIELD_NUMBER, 53) + getStroke().hashCode();
                }
                if (hasPath()) {
                    hash = HashCombiner.combine(hash, 37, PATH_FIELD_NUMBER, 53) + getPath().hashCode();
                }
                if (hasEffects()) {
                    hash = HashCombiner.combine(hash, 37, EFFECTS_FIELD_NUMBER, 53) + getEffects().hashCode();
                }
                hash = (29 * hash) + unknownFields.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            /**
             * Every parseFrom and parseDelimitedFrom overload hands its input to PARSER; the
             * byte-based ones throw InvalidProtocolBufferException, and the stream ones pass
             * through parseWithIOException, which rethrows the underlying IOException.
             */
            public static CustomAnimationAttributes parseFrom(java.nio.ByteBuffer data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }
            public static CustomAnimationAttributes parseFrom(
                    java.nio.ByteBuffer data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }
            public static CustomAnimationAttributes parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }
            public static CustomAnimationAttributes parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }
            public static CustomAnimationAttributes parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }
            public static CustomAnimationAttributes parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }
            /**
             * Reads the whole stream as one message, so a stream carrying several messages needs
             * parseDelimitedFrom instead.
             */
            public static CustomAnimationAttributes parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }
            public static CustomAnimationAttributes parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }
            /**
             * Reads a varint length prefix and then exactly that many bytes, so several messages
             * can follow one another on the same stream.
             */
            public static CustomAnimationAttributes parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input);
            }
            public static CustomAnimationAttributes parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageV3
                        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }
            public static CustomAnimationAttributes parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageV3
                        .parseWithIOException(PARSER, input);
            }
            public static CustomAnimationAttributes parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageV3
                        .parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Every way of getting a Builder begins from the default instance, so a new builder
             * starts with nothing set.
             */
            @Override
            public Builder newBuilderForType() { return newBuilder(); }
            public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
            /**
             * Starts empty and merges the prototype in, so the builder begins with the prototype's
             * present fields and unknown fields.
             */
            public static Builder newBuilder(CustomAnimationAttributes prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }
            /**
             * The default instance skips the merge because it has nothing to copy; any other
             * message merges itself into a fresh builder.
             */
            @Override
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE
                        ? new Builder() : new Builder().mergeFrom(this);
            }

            /**
             * Used when this message is edited as part of an enclosing builder; the parent is told
             * about changes so it can invalidate what it has cached.
             */
            @Override
            public Builder newBuilderForType(
                    com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                Builder builder = new Builder(parent);
                return builder;
            }
            /**
             * Protobuf type {@code com.zoho.shapes.CustomAnimation.CustomAnimationAttributes}
             */
            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                    CustomAnimationAttributesOrBuilder {
                /**
                 * Same descriptor as the message, so reflective code can use either the message
                 * class or the Builder.
                 */
                public static final com.google.protobuf.Descriptors.Descriptor
                getDescriptor() {
                    return CustomAnimationProtos.internal_static_com_zoho_shapes_CustomAnimation_CustomAnimationAttributes_descriptor;
                }

                @Override
                public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
                internalGetFieldAccessorTable() {
                    return CustomAnimationProtos.internal_static_com_zoho_shapes_CustomAnimation_CustomAnimationAttributes_fieldAccessorTable
                            .ensureFieldAccessorsInitialized(CustomAnimationAttributes.class, Builder.class);
                }

                // Construct using com.zoho.shapes.CustomAnimationProtos.CustomAnimation.CustomAnimationAttributes.newBuilder()
                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(
                        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }
                /**
                 * When the library flag alwaysUseFieldBuilders is on, every field builder is
                 * created at once; otherwise each is made lazily by the first get*Builder or
                 * get*FieldBuilder call for that field.
                 */
                private void maybeForceBuilderInitialization() {
                    if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                        getTransformFieldBuilder();
                        getFillFieldBuilder();
                        getStrokeFieldBuilder();
                        getPathFieldBuilder();
                        getEffectsFieldBuilder();
                    }
                }
                /**
                 * Resets each field: a plain value is nulled, an existing field builder is cleared
                 * and stays attached, and every presence bit is dropped, so the builder reads like
                 * a new one.
                 */
                @Override
                public Builder clear() {
                    super.clear();
                    if (transformBuilder_ == null) {
                        transform_ = null;
                    } else {
                        transformBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~0x00000001);
                    if (fillBuilder_ == null) {
                        fill_ = null;
                    } else {
                        fillBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~0x00000002);
                    if (strokeBuilder_ == null) {
                        stroke_ = null;
                    } else {
                        strokeBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~0x00000004);
                    if (pathBuilder_ == null) {
                        path_ = null;
                    } else {
                        pathBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~0x00000008);
                    if (effectsBuilder_ == null) {
                        effects_ = null;
                    } else {
                        effectsBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~0x00000010);
                    return this;
                }

                @Override
                public com.google.protobuf.Descriptors.Descriptor
                getDescriptorForType() {
                    return CustomAnimationProtos.internal_static_com_zoho_shapes_CustomAnimation_CustomAnimationAttributes_descriptor;
                }

                @Override
                public CustomAnimationAttributes getDefaultInstanceForType() {
                    return CustomAnimationAttributes.getDefaultInstance();
                }

                /**
                 * Unlike buildPartial, refuses to return a message whose present sub-messages are
                 * not initialized and throws instead.
                 */
                @Override
                public CustomAnimationAttributes build() {
                    CustomAnimationAttributes result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Copies each present field into a new message, taking the field builder's built
                 * value when one exists. Presence bits are copied only for fields actually
                 * present, so an absent field stays null in the result and reads as the default
                 * instance.
                 */
                @Override
                public CustomAnimationAttributes buildPartial() {
                    CustomAnimationAttributes result = new CustomAnimationAttributes(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) != 0)) {
                        if (transformBuilder_ == null) {
                            result.transform_ = transform_;
                        } else {
                            result.transform_ = transformBuilder_.build();
                        }
                        to_bitField0_ |= 0x00000001;
                    }
                    if (((from_bitField0_ & 0x00000002) != 0)) {
                        if (fillBuilder_ == null) {
                            result.fill_ = fill_;
                        } else {
                            result.fill_ = fillBuilder_.build();
                        }
                        to_bitField0_ |= 0x00000002;
                    }
                    if (((from_bitField0_ & 0x00000004) != 0)) {
                        if (strokeBuilder_ == null) {
                            result.stroke_ = stroke_;
                        } else {
                            result.stroke_ = strokeBuilder_.build();
                        }
                        to_bitField0_ |= 0x00000004;
                    }
                    if (((from_bitField0_ & 0x00000008) != 0)) {
                        if (pathBuilder_ == null) {
                            result.path_ = path_;
                        } else {
                            result.path_ = pathBuilder_.build();
                        }
                        to_bitField0_ |= 0x00000008;
                    }
                    if (((from_bitField0_ & 0x00000010) != 0)) {
                        if (effectsBuilder_ == null) {
                            result.effects_ = effects_;
                        } else {
                            result.effects_ = effectsBuilder_.build();
                        }
                        to_bitField0_ |= 0x00000010;
                    }
                    result.bitField0_ = to_bitField0_;
                    onBuilt();
                    return result;
                }

                /**
                 * These overrides only call the base implementation; they narrow the return type
                 * to Builder so calls can be chained.
                 */
                @Override
                public Builder clone() {
                    return super.clone();
                }
                @Override
                public Builder setField(
                        com.google.protobuf.Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.setField(field, value);
                }
                @Override
                public Builder clearField(
                        com.google.protobuf.Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }
                @Override
                public Builder clearOneof(
                        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }
                @Override
                public Builder setRepeatedField(
                        com.google.protobuf.Descriptors.FieldDescriptor field,
                        int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }
                @Override
                public Builder addRepeatedField(
                        com.google.protobuf.Descriptors.FieldDescriptor field,
                        Object value) {
                    return super.addRepeatedField(field, value);
                }
                /**
                 * A message of this exact type takes the typed merge below; any other message goes
                 * to the base class's descriptor-based merge.
                 */
                @Override
                public Builder mergeFrom(com.google.protobuf.Message other) {
                    if (other instanceof CustomAnimationAttributes) {
                        return mergeFrom((CustomAnimationAttributes)other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                /**
                 * Merging the default instance is a no-op. Each field present in other is merged
                 * through its mergeX method, fields absent in other leave this builder untouched,
                 * and other's unknown fields are appended.
                 */
                public Builder mergeFrom(CustomAnimationAttributes other) {
                    if (other == CustomAnimationAttributes.getDefaultInstance()) return this;
                    if (other.hasTransform()) {
                        mergeTransform(other.getTransform());
                    }
                    if (other.hasFill()) {
                        mergeFill(other.getFill());
                    }
                    if (other.hasStroke()) {
                        mergeStroke(other.getStroke());
                    }
                    if (other.hasPath()) {
                        mergePath(other.getPath());
                    }
                    if (other.hasEffects()) {
                        mergeEffects(other.getEffects());
                    }
                    this.mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Same rule as the message's check, but not cached, because a builder can change
                 * between calls.
                 */
                @Override
                public final boolean isInitialized() {
                    if (hasTransform()) {
                        if (!getTransform().isInitialized()) {
                            return false;
                        }
                    }
                    if (hasFill()) {
                        if (!getFill().isInitialized()) {
                            return false;
                        }
                    }
                    if (hasStroke()) {
                        if (!getStroke().isInitialized()) {
                            return false;
                        }
                    }
                    if (hasEffects()) {
                        if (!getEffects().isInitialized()) {
                            return false;
                        }
                    }
                    return true;
                }

                /**
                 * Parses a whole message and merges it in. If parsing fails, the part already
                 * parsed is still merged in the finally block before the exception, unwrapped back
                 * to its I/O cause where there is one, reaches the caller.
                 */
                @Override
                public Builder mergeFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    CustomAnimationAttributes parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsedMessage = (CustomAnimationAttributes) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }
                /**
                 * Presence bits with the same layout as the message: 0x1 transform, 0x2 fill, 0x4
                 * stroke, 0x8 path, 0x10 effects.
                 */
                private int bitField0_;

                /**
                 * At most one of transform_ and transformBuilder_ holds the value; once the field
                 * builder exists, transform_ is nulled and every read and write goes through the
                 * field builder.
                 */
                private TransformProtos.Transform transform_;
                private com.google.protobuf.SingleFieldBuilderV3<
                        TransformProtos.Transform, TransformProtos.Transform.Builder, TransformProtos.TransformOrBuilder> transformBuilder_;
                @Override
                public boolean hasTransform() {
                    return ((bitField0_ & 0x00000001) != 0);
                }
                /**
                 * Reads from whichever holder is active, falling back to the default Transform
                 * while unset.
                 */
                @Override
                public TransformProtos.Transform getTransform() {
                    if (transformBuilder_ == null) {
                        return transform_ == null ? TransformProtos.Transform.getDefaultInstance() : transform_;
                    } else {
                        return transformBuilder_.getMessage();
                    }
                }
                /**
                 * In the plain-value branch a null value is rejected with NullPointerException
                 * before anything changes; either way the presence bit is set.
                 */
                public Builder setTransform(TransformProtos.Transform value) {
                    if (transformBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        transform_ = value;
                        onChanged();
                    } else {
                        transformBuilder_.setMessage(value);
                    }
                    bitField0_ |= 0x00000001;
                    return this;
                }
                /**
                 * The given builder is built immediately, so later changes to builderForValue do
                 * not reach this field.
                 */
                public Builder setTransform(
                        TransformProtos.Transform.Builder builderForValue) {
                    if (transformBuilder_ == null) {
                        transform_ = builderForValue.build();
                        onChanged();
                    } else {
                        transformBuilder_.setMessage(builderForValue.build());
                    }
                    bitField0_ |= 0x00000001;
                    return this;
                }
                /**
                 * If a non-default transform is already present, the value is merged into it
                 * through a temporary builder, so fields set in both take the value's version and
                 * others are kept. Otherwise the value is stored as is. The default check is by
                 * identity, so an empty but distinct Transform counts as existing.
                 */
                public Builder mergeTransform(TransformProtos.Transform value) {
                    if (transformBuilder_ == null) {
                        if (((bitField0_ & 0x00000001) != 0) &&
                                transform_ != null &&
                                transform_ != TransformProtos.Transform.getDefaultInstance()) {
                            transform_ = TransformProtos.Transform.newBuilder(transform_).mergeFrom(value).buildPartial();
                        } else {
                            transform_ = value;
                        }
                        onChanged();
                    } else {
                        transformBuilder_.mergeFrom(value);
                    }
                    bitField0_ |= 0x00000001;
                    return this;
                }
                /**
                 * Drops the value and its presence bit; an existing field builder is cleared
                 * rather than removed.
                 */
                public Builder clearTransform() {
                    if (transformBuilder_ == null) {
                        transform_ = null;
                        onChanged();
                    } else {
                        transformBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~0x00000001);
                    return this;
                }
                /**
                 * Sets the presence bit before handing out the builder, so even if the caller
                 * changes nothing, hasTransform is true and an empty transform is written.
                 */
                public TransformProtos.Transform.Builder getTransformBuilder() {
                    bitField0_ |= 0x00000001;
                    onChanged();
                    return getTransformFieldBuilder().getBuilder();
                }
                /**
                 * Returns the field builder's live view when it exists, so later edits are visible
                 * through the returned object.
                 */
                @Override
                public TransformProtos.TransformOrBuilder getTransformOrBuilder() {
                    if (transformBuilder_ != null) {
                        return transformBuilder_.getMessageOrBuilder();
                    } else {
                        return transform_ == null ?
                                TransformProtos.Transform.getDefaultInstance() : transform_;
                    }
                }
                /**
                 * Created lazily and seeded with the current value, this builder's child-change
                 * parent and its clean state; transform_ is then nulled so the field builder is
                 * the only holder from here on.
                 */
                private com.google.protobuf.SingleFieldBuilderV3<
                        TransformProtos.Transform, TransformProtos.Transform.Builder, TransformProtos.TransformOrBuilder>
                getTransformFieldBuilder() {
                    if (transformBuilder_ == null) {
                        transformBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                                TransformProtos.Transform, TransformProtos.Transform.Builder, TransformProtos.TransformOrBuilder>(
                                getTransform(),
                                getParentForChildren(),
                                isClean());
                        transform_ = null;
                    }
                    return transformBuilder_;
                }

                /**
                 * Same split between plain value and field builder as transform, with presence bit
                 * 0x2.
                 */
                private FillProtos.Fill fill_;
                private com.google.protobuf.SingleFieldBuilderV3<
                        FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder> fillBuilder_;
                @Override
                public boolean hasFill() {
                    return ((bitField0_ & 0x00000002) != 0);
                }
                @Override
                public FillProtos.Fill getFill() {
                    if (fillBuilder_ == null) {
                        return fill_ == null ? FillProtos.Fill.getDefaultInstance() : fill_;
                    } else {
                        return fillBuilder_.getMessage();
                    }
                }
                /**
                 * A null value is rejected in the plain-value branch; the presence bit is set in
                 * both branches.
                 */
                public Builder setFill(FillProtos.Fill value) {
                    if (fillBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        fill_ = value;
                        onChanged();
                    } else {
                        fillBuilder_.setMessage(value);
                    }
                    bitField0_ |= 0x00000002;
                    return this;
                }
                public Builder setFill(
                        FillProtos.Fill.Builder builderForValue) {
                    if (fillBuilder_ == null) {
                        fill_ = builderForValue.build();
                        onChanged();
                    } else {
                        fillBuilder_.setMessage(builderForValue.build());
                    }
                    bitField0_ |= 0x00000002;
                    return this;
                }
                /**
                 * The FillMerger route applies only when no field builder exists and a non-default
                 * fill is present; once getFillBuilder or getFillFieldBuilder has run, merges go
                 * through fillBuilder_.mergeFrom instead. With no fill present, or the default
                 * instance present, the value simply replaces it.
                 */
                public Builder mergeFill(FillProtos.Fill value) {
                    if (fillBuilder_ == null) {
                        if (((bitField0_ & 0x00000002) != 0) &&
                                fill_ != null &&
                                fill_ != FillProtos.Fill.getDefaultInstance()) {
                            // Combines the existing fill with the incoming one
                            fill_ = FillMerger.merge(fill_, value);
                        } else {
                            fill_ = value;
                        }
                        onChanged();
                    } else {
                        fillBuilder_.mergeFrom(value);
                    }
                    bitField0_ |= 0x00000002;
                    return this;
                }
                /**
                 * Clears fill and drops bit 0x2, leaving an existing field builder attached but
                 * empty.
                 */
                public Builder clearFill() {
                    if (fillBuilder_ == null) {
                        fill_ = null;
                        onChanged();
                    } else {
                        fillBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~0x00000002);
                    return this;
                }
                /**
                 * Marks fill present before returning the nested builder, so the field is written
                 * even if the builder is left untouched.
                 */
                public FillProtos.Fill.Builder getFillBuilder() {
                    bitField0_ |= 0x00000002;
                    onChanged();
                    return getFillFieldBuilder().getBuilder();
                }
                @Override
                public FillProtos.FillOrBuilder getFillOrBuilder() {
                    if (fillBuilder_ != null) {
                        return fillBuilder_.getMessageOrBuilder();
                    } else {
                        return fill_ == null ?
                                FillProtos.Fill.getDefaultInstance() : fill_;
                    }
                }
                /**
                 * Seeds the field builder with the current fill, possibly the default instance,
                 * then nulls fill_ so reads go through the builder only.
                 */
                private com.google.protobuf.SingleFieldBuilderV3<
                        FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder>
                getFillFieldBuilder() {
                    if (fillBuilder_ == null) {
                        fillBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                                FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder>(
                                getFill(),
                                getParentForChildren(),
                                isClean());
                        fill_ = null;
                    }
                    return fillBuilder_;
                }

                /**
                 * Stroke pairs a plain value with a lazily made field builder, like transform,
                 * using bit 0x4.
                 */
                private StrokeProtos.Stroke stroke_;
                private com.google.protobuf.SingleFieldBuilderV3<
                        StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> strokeBuilder_;
                @Override
                public boolean hasStroke() {
                    return ((bitField0_ & 0x00000004) != 0);
                }
                @Override
                public StrokeProtos.Stroke getStroke() {
                    if (strokeBuilder_ == null) {
                        return stroke_ == null ? StrokeProtos.Stroke.getDefaultInstance() : stroke_;
                    } else {
                        return strokeBuilder_.getMessage();
                    }
                }
                /**
                 * Null is rejected in the plain branch; the value replaces any earlier stroke
                 * entirely.
                 */
                public Builder setStroke(StrokeProtos.Stroke value) {
                    if (strokeBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        stroke_ = value;
                        onChanged();
                    } else {
                        strokeBuilder_.setMessage(value);
                    }
                    bitField0_ |= 0x00000004;
                    return this;
                }
                public Builder setStroke(
                        StrokeProtos.Stroke.Builder builderForValue) {
                    if (strokeBuilder_ == null) {
                        stroke_ = builderForValue.build();
                        onChanged();
                    } else {
                        strokeBuilder_.setMessage(builderForValue.build());
                    }
                    bitField0_ |= 0x00000004;
                    return this;
                }
                /**
                 * A non-default stroke already present is merged field by field with the value
                 * through a temporary Stroke builder; otherwise the value replaces it.
                 */
                public Builder mergeStroke(StrokeProtos.Stroke value) {
                    if (strokeBuilder_ == null) {
                        if (((bitField0_ & 0x00000004) != 0) &&
                                stroke_ != null &&
                                stroke_ != StrokeProtos.Stroke.getDefaultInstance()) {
                            stroke_ = StrokeProtos.Stroke.newBuilder(stroke_).mergeFrom(value).buildPartial();
                        } else {
                            stroke_ = value;
                        }
                        onChanged();
                    } else {
                        strokeBuilder_.mergeFrom(value);
                    }
                    bitField0_ |= 0x00000004;
                    return this;
                }
                public Builder clearStroke() {
                    if (strokeBuilder_ == null) {
                        stroke_ = null;
                        onChanged();
                    } else {
                        strokeBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~0x00000004);
                    return this;
                }
                /**
                 * Asking for the stroke builder marks stroke present, so an empty stroke is
                 * serialized even if the caller sets nothing.
                 */
                public StrokeProtos.Stroke.Builder getStrokeBuilder() {
                    bitField0_ |= 0x00000004;
                    onChanged();
                    return getStrokeFieldBuilder().getBuilder();
                }
                @Override
                public StrokeProtos.StrokeOrBuilder getStrokeOrBuilder() {
                    if (strokeBuilder_ != null) {
                        return strokeBuilder_.getMessageOrBuilder();
                    } else {
                        return stroke_ == null ?
                                StrokeProtos.Stroke.getDefaultInstance() : stroke_;
                    }
                }
                /**
                 * Once created, this builder holds stroke alone and stroke_ stays null until clear
                 * or a new builder instance.
                 */
                private com.google.protobuf.SingleFieldBuilderV3<
                        StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder>
                getStrokeFieldBuilder() {
                    if (strokeBuilder_ == null) {
                        strokeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                                StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder>(
                                getStroke(),
                                getParentForChildren(),
                                isClean());
                        stroke_ = null;
                    }
                    return strokeBuilder_;
                }

                /**
                 * Path is a single geometry for this attribute set, with presence bit 0x8, held
                 * like the other fields.
                 */
                private CustomGeometryProtos.CustomGeometry path_;
                private com.google.protobuf.SingleFieldBuilderV3<
                        CustomGeometryProtos.CustomGeometry, CustomGeometryProtos.CustomGeometry.Builder, CustomGeometryProtos.CustomGeometryOrBuilder> pathBuilder_;
                @Override
                public boolean hasPath() {
                    return ((bitField0_ & 0x00000008) != 0);
                }
                @Override
                public CustomGeometryProtos.CustomGeometry getPath() {
                    if (pathBuilder_ == null) {
                        return path_ == null ? CustomGeometryProtos.CustomGeometry.getDefaultInstance() : path_;
                    } else {
                        return pathBuilder_.getMessage();
                    }
                }
                public Builder setPath(CustomGeometryProtos.CustomGeometry value) {
                    if (pathBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        path_ = value;
                        onChanged();
                    } else {
                        pathBuilder_.setMessage(value);
                    }
                    bitField0_ |= 0x00000008;
                    return this;
                }
                public Builder setPath(
                        CustomGeometryProtos.CustomGeometry.Builder builderForValue) {
                    if (pathBuilder_ == null) {
                        path_ = builderForValue.build();
                        onChanged();
                    } else {
                        pathBuilder_.setMessage(builderForValue.build());
                    }
                    bitField0_ |= 0x00000008;
                    return this;
                }
                /**
                 * Merges into an existing non-default path through a temporary geometry builder,
                 * otherwise stores the value as is; the presence bit is set in both cases.
                 */
                public Builder mergePath(CustomGeometryProtos.CustomGeometry value) {
                    if (pathBuilder_ == null) {
                        if (((bitField0_ & 0x00000008) != 0) &&
                                path_ != null &&
                                path_ != CustomGeometryProtos.CustomGeometry.getDefaultInstance()) {
                            path_ = CustomGeometryProtos.CustomGeometry.newBuilder(path_).mergeFrom(value).buildPartial();
                        } else {
                            path_ = value;
                        }
                        onChanged();
                    } else {
                        pathBuilder_.mergeFrom(value);
                    }
                    bitField0_ |= 0x00000008;
                    return this;
                }
                public Builder clearPath() {
                    if (pathBuilder_ == null) {
                        path_ = null;
                        onChanged();
                    } else {
                        pathBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~0x00000008);
                    return this;
                }
                /**
                 * Sets bit 0x8 first, so the returned builder's geometry is written even when left
                 * empty.
                 */
                public CustomGeometryProtos.CustomGeometry.Builder getPathBuilder() {
                    bitField0_ |= 0x00000008;
                    onChanged();
                    return getPathFieldBuilder().getBuilder();
                }
                @Override
                public CustomGeometryProtos.CustomGeometryOrBuilder getPathOrBuilder() {
                    if (pathBuilder_ != null) {
                        return pathBuilder_.getMessageOrBuilder();
                    } else {
                        return path_ == null ?
                                CustomGeometryProtos.CustomGeometry.getDefaultInstance() : path_;
                    }
                }
                /**
                 * Seeds the path builder from getPath, then nulls path_ so there is one holder.
                 */
                private com.google.protobuf.SingleFieldBuilderV3<
                        CustomGeometryProtos.CustomGeometry, CustomGeometryProtos.CustomGeometry.Builder, CustomGeometryProtos.CustomGeometryOrBuilder>
                getPathFieldBuilder() {
                    if (pathBuilder_ == null) {
                        pathBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                                CustomGeometryProtos.CustomGeometry, CustomGeometryProtos.CustomGeometry.Builder, CustomGeometryProtos.CustomGeometryOrBuilder>(
                                getPath(),
                                getParentForChildren(),
                                isClean());
                        path_ = null;
                    }
                    return pathBuilder_;
                }

                /**
                 * Effects uses bit 0x10 and the same plain-value and field-builder pairing.
                 */
                private EffectsProtos.Effects effects_;
                private com.google.protobuf.SingleFieldBuilderV3<
                        EffectsProtos.Effects, EffectsProtos.Effects.Builder, EffectsProtos.EffectsOrBuilder> effectsBuilder_;
                @Override
                public boolean hasEffects() {
                    return ((bitField0_ & 0x00000010) != 0);
                }
                @Override
                public EffectsProtos.Effects getEffects() {
                    if (effectsBuilder_ == null) {
                        return effects_ == null ? EffectsProtos.Effects.getDefaultInstance() : effects_;
                    } else {
                        return effectsBuilder_.getMessage();
                    }
                }
                public Builder setEffects(EffectsProtos.Effects value) {
                    if (effectsBuilder_ == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        effects_ = value;
                        onChanged();
                    } else {
                        effectsBuilder_.setMessage(value);
                    }
                    bitField0_ |= 0x00000010;
                    return this;
                }
                public Builder setEffects(
                        EffectsProtos.Effects.Builder builderForValue) {
                    if (effectsBuilder_ == null) {
                        effects_ = builderForValue.build();
                        onChanged();
                    } else {
                        effectsBuilder_.setMessage(builderForValue.build());
                    }
                    bitField0_ |= 0x00000010;
                    return this;
                }
                /**
                 * A present, non-default effects value is merged with the incoming one field by
                 * field; otherwise the incoming value replaces it.
                 */
                public Builder mergeEffects(EffectsProtos.Effects value) {
                    if (effectsBuilder_ == null) {
                        if (((bitField0_ & 0x00000010) != 0) &&
                                effects_ != null &&
                                effects_ != EffectsProtos.Effects.getDefaultInstance()) {
                            effects_ = EffectsProtos.Effects.newBuilder(effects_).mergeFrom(value).buildPartial();
                        } else {
                            effects_ = value;
                        }
                        onChanged();
                    } else {
                        effectsBuilder_.mergeFrom(value);
                    }
                    bitField0_ |= 0x00000010;
                    return this;
                }
                public Builder clearEffects() {
                    if (effectsBuilder_ == null) {
                        effects_ = null;
                        onChanged();
                    } else {
                        effectsBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~0x00000010);
                    return this;
                }
                /**
                 * Marks effects present before returning the nested builder.
                 */
                public EffectsProtos.Effects.Builder getEffectsBuilder() {
                    bitField0_ |= 0x00000010;
                    onChanged();
                    return getEffectsFieldBuilder().getBuilder();
                }
                @Override
                public EffectsProtos.EffectsOrBuilder getEffectsOrBuilder() {
                    if (effectsBuilder_ != null) {
                        return effectsBuilder_.getMessageOrBuilder();
                    } else {
                        return effects_ == null ?
                                EffectsProtos.Effects.getDefaultInstance() : effects_;
                    }
                }
                /**
                 * Seeds the effects builder from getEffects and then nulls effects_.
                 */
                private com.google.protobuf.SingleFieldBuilderV3<
                        EffectsProtos.Effects, EffectsProtos.Effects.Builder, EffectsProtos.EffectsOrBuilder>
                getEffectsFieldBuilder() {
                    if (effectsBuilder_ == null) {
                        effectsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                                EffectsProtos.Effects, EffectsProtos.Effects.Builder, EffectsProtos.EffectsOrBuilder>(
                                getEffects(),
                                getParentForChildren(),
                                isClean());
                        effects_ = null;
                    }
                    return effectsBuilder_;
                }

                /**
                 * Both unknown-field methods only call the base class; they are final so the
                 * Builder type is kept for chaining.
                 */
                @Override
                public final Builder setUnknownFields(
                        final com.google.protobuf.UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(
                        final com.google.protobuf.UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
            }

            /**
             * Shared empty message that toBuilder, newBuilder and mergeFrom compare by identity;
             * it is created once when the class initializes.
             */
            private static final CustomAnimationAttributes DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new CustomAnimationAttributes();
            }

            public static CustomAnimationAttributes getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * parsePartialFrom runs the stream constructor, so its result may carry sub-messages
             * that are not initialized.
             */
            private static final com.google.protobuf.Parser<CustomAnimationAttributes>
                    PARSER = new com.google.protobuf.b_2<CustomAnimationAttributes>(0) {
                @Override
                public CustomAnimationAttributes parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return new CustomAnimationAttributes(input, extensionRegistry);
                }
            };

            /**
             * Exposes the same parser the parseFrom methods use, for code that parses this type as
             * a nested field.
             */
            public static com.google.protobuf.Parser<CustomAnimationAttributes> parser() {
                return PARSER;
            }

            @Override
            public com.google.protobuf.Parser<CustomAnimationAttributes> getParserForType() {
                return PARSER;
            }

            @Override
            public CustomAnimationAttributes getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

        }

        /**
         * Presence bits for the outer message: 0x1 atStart, 0x2 byEnd. The path list has no bit
         * here; whether it has content is its size.
         */
        private int bitField0_;
        /**
         * Field number 1, tag 10, the start attribute set.
         */
        public static final int ATSTART_FIELD_NUMBER = 1;
        private CustomAnimationAttributes atStart_;
        @Override
        public boolean hasAtStart() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public CustomAnimationAttributes getAtStart() {
            return atStart_ == null ? CustomAnimationAttributes.getDefaultInstance() : atStart_;
        }
        @Override
        public CustomAnimationAttributesOrBuilder getAtStartOrBuilder() {
            return atStart_ == null ? CustomAnimationAttributes.getDefaultInstance() : atStart_;
        }

        /**
         * Field number 2, tag 18, the end attribute set.
         */
        public static final int BYEND_FIELD_NUMBER = 2;
        private CustomAnimationAttributes byEnd_;
        @Override
        public boolean hasByEnd() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public CustomAnimationAttributes getByEnd() {
            return byEnd_ == null ? CustomAnimationAttributes.getDefaultInstance() : byEnd_;
        }
        @Override
        public CustomAnimationAttributesOrBuilder getByEndOrBuilder() {
            return byEnd_ == null ? CustomAnimationAttributes.getDefaultInstance() : byEnd_;
        }

        /**
         * Field number 3, tag 26; each element is written as its own record.
         */
        public static final int PATHTOFOLLOW_FIELD_NUMBER = 3;
        /**
         * Never null: either the shared empty list or the list fixed by parsing or by
         * buildPartial.
         */
        private java.util.List<CustomGeometryProtos.CustomGeometry> pathToFollow_;
        /**
         * Returns the stored list itself, not a copy.
         */
        @Override
        public java.util.List<CustomGeometryProtos.CustomGeometry> getPathToFollowList() {
            return pathToFollow_;
        }
        @Override
        public java.util.List<? extends CustomGeometryProtos.CustomGeometryOrBuilder>
        getPathToFollowOrBuilderList() {
            return pathToFollow_;
        }
        /**
         * Zero for a message with no paths; hashCode uses this to decide whether the list
         * contributes.
         */
        @Override
        public int getPathToFollowCount() {
            return pathToFollow_.size();
        }
        @Override
        public CustomGeometryProtos.CustomGeometry getPathToFollow(int index) {
            return pathToFollow_.get(index);
        }
        @Override
        public CustomGeometryProtos.CustomGeometryOrBuilder getPathToFollowOrBuilder(
                int index) {
            return pathToFollow_.get(index);
        }

        /**
         * Memoized like the attribute check: -1 unknown, 0 false, 1 true, and the present start
         * and end attribute sets decide the result.
         */
        private byte memoizedIsInitialized = -1;
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (hasAtStart()) {
                if (!getAtStart().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasByEnd()) {
                if (!getByEnd().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes start, then end, then each path as a separate field-3 record in list order, then
         * unknown fields. Example: two paths give two tag-26 records after any tag-10 and tag-18
         * records.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeMessage(1, getAtStart());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeMessage(2, getByEnd());
            }
            for (int i = 0; i < pathToFollow_.size(); i++) {
                output.writeMessage(3, pathToFollow_.get(i));
            }
            unknownFields.writeTo(output);
        }

        /**
         * Memoized in memoizedSize; each list element adds its own tag, length and body, mirroring
         * writeTo record for record.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, getAtStart());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(2, getByEnd());
            }
            for (int i = 0; i < pathToFollow_.size(); i++) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(3, pathToFollow_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Presence of start and end must match before their values are compared; the lists are
         * compared with List.equals, so they must have the same length and equal elements in the
         * same order. Two empty lists are equal.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CustomAnimation)) {
                return super.equals(obj);
            }
            CustomAnimation other = (CustomAnimation) obj;

            if (hasAtStart() != other.hasAtStart()) return false;
            if (hasAtStart()) {
                if (!getAtStart()
                        .equals(other.getAtStart())) return false;
            }
            if (hasByEnd() != other.hasByEnd()) return false;
            if (hasByEnd()) {
                if (!getByEnd()
                        .equals(other.getByEnd())) return false;
            }
            if (!getPathToFollowList()
                    .equals(other.getPathToFollowList())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * An empty path list contributes nothing, so a message with no paths hashes only by its
         * present start and end sets and unknown fields; memoization uses 0 as not computed, as in
         * the attribute type.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasAtStart()) {
                hash = HashCombiner.combine(hash, 37, ATSTART_FIELD_NUMBER, 53) + getAtStart().hashCode();
            }
            if (hasByEnd()) {
                hash = HashCombiner.combine(hash, 37, BYEND_FIELD_NUMBER, 53) + getByEnd().hashCode();
            }
            if (getPathToFollowCount() > 0) {
                hash = HashCombiner.combine(hash, 37, PATHTOFOLLOW_FIELD_NUMBER, 53) + getPathToFollowList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * All parse overloads delegate to PARSER, so parsing behaviour is set in one place.
         */
        public static CustomAnimation parseFrom(java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static CustomAnimation parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static CustomAnimation parseFrom(com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static CustomAnimation parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static CustomAnimation parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static CustomAnimation parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static CustomAnimation parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static CustomAnimation parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first, allowing several messages one after another in one
         * stream.
         */
        public static CustomAnimation parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static CustomAnimation parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static CustomAnimation parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static CustomAnimation parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts from the default instance, giving an empty builder.
         */
        public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }
        public static Builder newBuilder(CustomAnimation prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * The default instance yields a fresh builder without merging; any other message is merged
         * into one.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * For editing this message inside an enclosing builder that must hear about changes.
         */
        @Override
        public Builder newBuilderForType(
                com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code com.zoho.shapes.CustomAnimation}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                CustomAnimationOrBuilder {
            /**
             * Same descriptor as the message, for reflective access through the Builder.
             */
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return CustomAnimationProtos.internal_static_com_zoho_shapes_CustomAnimation_descriptor;
            }

            @Override
            public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return CustomAnimationProtos.internal_static_com_zoho_shapes_CustomAnimation_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(CustomAnimation.class, Builder.class);
            }

            // Construct using com.zoho.shapes.CustomAnimationProtos.CustomAnimation.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * With the library flag alwaysUseFieldBuilders on, the start, end and list builders
             * are all created up front; otherwise each is made on first need.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getAtStartFieldBuilder();
                    getByEndFieldBuilder();
                    getPathToFollowFieldBuilder();
                }
            }
            /**
             * Clears start and end and drops their bits. For the list, with no field builder it
             * goes back to the shared empty list and bit 0x4 is dropped, so the next edit copies
             * first; with a field builder, that builder is cleared.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (atStartBuilder_ == null) {
                    atStart_ = null;
                } else {
                    atStartBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                if (byEndBuilder_ == null) {
                    byEnd_ = null;
                } else {
                    byEndBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                if (pathToFollowBuilder_ == null) {
                    pathToFollow_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    pathToFollowBuilder_.clear();
                }
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return CustomAnimationProtos.internal_static_com_zoho_shapes_CustomAnimation_descriptor;
            }

            @Override
            public CustomAnimation getDefaultInstanceForType() {
                return CustomAnimation.getDefaultInstance();
            }

            /**
             * Fails with an exception when a present start or end attribute set is not
             * initialized; buildPartial skips that check.
             */
            @Override
            public CustomAnimation build() {
                CustomAnimation result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Hands state to a new message. A present start or end set comes from its field
             * builder when one exists. A mutable list is wrapped read-only and bit 0x4 cleared, so
             * the message and the builder now share it and the builder's next edit copies it first
             * through ensurePathToFollowIsMutable, leaving the message unchanged.
             */
            @Override
            public CustomAnimation buildPartial() {
                CustomAnimation result = new CustomAnimation(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    if (atStartBuilder_ == null) {
                        result.atStart_ = atStart_;
                    } else {
                        result.atStart_ = atStartBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    if (byEndBuilder_ == null) {
                        result.byEnd_ = byEnd_;
                    } else {
                        result.byEnd_ = byEndBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000002;
                }
                if (pathToFollowBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) != 0)) {
                        pathToFollow_ = java.util.Collections.unmodifiableList(pathToFollow_);
                        bitField0_ = (bitField0_ & ~0x00000004);
                    }
                    result.pathToFollow_ = pathToFollow_;
                } else {
                    result.pathToFollow_ = pathToFollowBuilder_.build();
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
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            @Override
            public Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            @Override
            public Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }
            @Override
            public Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            @Override
            public Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }
            /**
             * A CustomAnimation takes the typed merge; other messages go to the base class's
             * descriptor-based merge.
             */
            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof CustomAnimation) {
                    return mergeFrom((CustomAnimation)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges start and end through mergeAtStart and mergeByEnd and appends other's paths
             * after this builder's. Example: this builder holds [a] and other holds [b, c], giving
             * [a, b, c]. When this builder's list is empty it adopts other's list by reference
             * with bit 0x4 cleared, so a later edit copies it rather than altering other.
             */
            public Builder mergeFrom(CustomAnimation other) {
                if (other == CustomAnimation.getDefaultInstance()) return this;
                if (other.hasAtStart()) {
                    mergeAtStart(other.getAtStart());
                }
                if (other.hasByEnd()) {
                    mergeByEnd(other.getByEnd());
                }
                if (pathToFollowBuilder_ == null) {
                    if (!other.pathToFollow_.isEmpty()) {
                        if (pathToFollow_.isEmpty()) {
                            pathToFollow_ = other.pathToFollow_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                        } else {
                            ensurePathToFollowIsMutable();
                            pathToFollow_.addAll(other.pathToFollow_);
                        }
                        onChanged();
                    }
                } else {
                    // With an empty field builder, that builder is disposed and the other list
                    // adopted as for the plain case; a new field builder is made only when
                    // alwaysUseFieldBuilders is on. A non-empty field builder appends other's
                    // paths instead.
                    if (!other.pathToFollow_.isEmpty()) {
                        if (pathToFollowBuilder_.isEmpty()) {
                            pathToFollowBuilder_.dispose();
                            pathToFollowBuilder_ = null;
                            pathToFollow_ = other.pathToFollow_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                            pathToFollowBuilder_ =
                                    com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getPathToFollowFieldBuilder() : null;
                        } else {
                            pathToFollowBuilder_.addAllMessages(other.pathToFollow_);
                        }
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Same rule as the message's check without caching, since the builder may still
             * change.
             */
            @Override
            public final boolean isInitialized() {
                if (hasAtStart()) {
                    if (!getAtStart().isInitialized()) {
                        return false;
                    }
                }
                if (hasByEnd()) {
                    if (!getByEnd().isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses a message and merges it in; on failure the partly parsed message is still
             * merged in the finally block before the error reaches the caller.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                CustomAnimation parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (CustomAnimation) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Bits: 0x1 atStart present, 0x2 byEnd present, 0x4 pathToFollow_ is a list this
             * builder owns and may change in place.
             */
            private int bitField0_;

            /**
             * Either atStart_ or atStartBuilder_ holds the start set, never both; the field
             * builder takes over once created.
             */
            private CustomAnimationAttributes atStart_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    CustomAnimationAttributes, CustomAnimationAttributes.Builder, CustomAnimationAttributesOrBuilder> atStartBuilder_;
            @Override
            public boolean hasAtStart() {
                return ((bitField0_ & 0x00000001) != 0);
            }
            /**
             * Reads from whichever holder is active, with the default attribute set as fallback.
             */
            @Override
            public CustomAnimationAttributes getAtStart() {
                if (atStartBuilder_ == null) {
                    return atStart_ == null ? CustomAnimationAttributes.getDefaultInstance() : atStart_;
                } else {
                    return atStartBuilder_.getMessage();
                }
            }
            /**
             * In the plain branch null is refused with NullPointerException before any state
             * changes.
             */
            public Builder setAtStart(CustomAnimationAttributes value) {
                if (atStartBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    atStart_ = value;
                    onChanged();
                } else {
                    atStartBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * Builds the given builder at once, so later edits to it are not seen here.
             */
            public Builder setAtStart(
                    CustomAnimationAttributes.Builder builderForValue) {
                if (atStartBuilder_ == null) {
                    atStart_ = builderForValue.build();
                    onChanged();
                } else {
                    atStartBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * With a non-default start set present, the value is merged through
             * CustomAnimationAttributes.newBuilder(atStart_).mergeFrom(value), which runs
             * mergeFill and the other mergeX methods. Example: if both sets carry a fill, that
             * inner mergeFill finds the first fill already present and combines the two through
             * FillMerger, unless alwaysUseFieldBuilders makes it use a field builder. Otherwise
             * the value replaces it.
             */
            public Builder mergeAtStart(CustomAnimationAttributes value) {
                if (atStartBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0) &&
                            atStart_ != null &&
                            atStart_ != CustomAnimationAttributes.getDefaultInstance()) {
                        atStart_ = CustomAnimationAttributes.newBuilder(atStart_).mergeFrom(value).buildPartial();
                    } else {
                        atStart_ = value;
                    }
                    onChanged();
                } else {
                    atStartBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }
            /**
             * Drops the start set and its bit, leaving an existing field builder attached but
             * empty.
             */
            public Builder clearAtStart() {
                if (atStartBuilder_ == null) {
                    atStart_ = null;
                    onChanged();
                } else {
                    atStartBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }
            /**
             * Marks the start set present before returning its builder, so it is written even if
             * left empty.
             */
            public CustomAnimationAttributes.Builder getAtStartBuilder() {
                bitField0_ |= 0x00000001;
                onChanged();
                return getAtStartFieldBuilder().getBuilder();
            }
            @Override
            public CustomAnimationAttributesOrBuilder getAtStartOrBuilder() {
                if (atStartBuilder_ != null) {
                    return atStartBuilder_.getMessageOrBuilder();
                } else {
                    return atStart_ == null ?
                            CustomAnimationAttributes.getDefaultInstance() : atStart_;
                }
            }
            /**
             * Seeded with the current start set and this builder as change parent; atStart_ is
             * then nulled so reads go through the field builder.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    CustomAnimationAttributes, CustomAnimationAttributes.Builder, CustomAnimationAttributesOrBuilder>
            getAtStartFieldBuilder() {
                if (atStartBuilder_ == null) {
                    atStartBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            CustomAnimationAttributes, CustomAnimationAttributes.Builder, CustomAnimationAttributesOrBuilder>(
                            getAtStart(),
                            getParentForChildren(),
                            isClean());
                    atStart_ = null;
                }
                return atStartBuilder_;
            }

            /**
             * The end attribute set mirrors the start set with bit 0x2.
             */
            private CustomAnimationAttributes byEnd_;
            private com.google.protobuf.SingleFieldBuilderV3<
                    CustomAnimationAttributes, CustomAnimationAttributes.Builder, CustomAnimationAttributesOrBuilder> byEndBuilder_;
            @Override
            public boolean hasByEnd() {
                return ((bitField0_ & 0x00000002) != 0);
            }
            @Override
            public CustomAnimationAttributes getByEnd() {
                if (byEndBuilder_ == null) {
                    return byEnd_ == null ? CustomAnimationAttributes.getDefaultInstance() : byEnd_;
                } else {
                    return byEndBuilder_.getMessage();
                }
            }
            /**
             * Null is refused in the plain branch; the value replaces any earlier end set
             * entirely.
             */
            public Builder setByEnd(CustomAnimationAttributes value) {
                if (byEndBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    byEnd_ = value;
                    onChanged();
                } else {
                    byEndBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }
            public Builder setByEnd(
                    CustomAnimationAttributes.Builder builderForValue) {
                if (byEndBuilder_ == null) {
                    byEnd_ = builderForValue.build();
                    onChanged();
                } else {
                    byEndBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }
            /**
             * Merges into an existing non-default end set through a temporary attribute builder,
             * which combines nested fields the same way as mergeAtStart; otherwise the value is
             * stored as is.
             */
            public Builder mergeByEnd(CustomAnimationAttributes value) {
                if (byEndBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) != 0) &&
                            byEnd_ != null &&
                            byEnd_ != CustomAnimationAttributes.getDefaultInstance()) {
                        byEnd_ = CustomAnimationAttributes.newBuilder(byEnd_).mergeFrom(value).buildPartial();
                    } else {
                        byEnd_ = value;
                    }
                    onChanged();
                } else {
                    byEndBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }
            public Builder clearByEnd() {
                if (byEndBuilder_ == null) {
                    byEnd_ = null;
                    onChanged();
                } else {
                    byEndBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }
            /**
             * Setting bit 0x2 first means an untouched returned builder still makes hasByEnd true.
             */
            public CustomAnimationAttributes.Builder getByEndBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getByEndFieldBuilder().getBuilder();
            }
            @Override
            public CustomAnimationAttributesOrBuilder getByEndOrBuilder() {
                if (byEndBuilder_ != null) {
                    return byEndBuilder_.getMessageOrBuilder();
                } else {
                    return byEnd_ == null ?
                            CustomAnimationAttributes.getDefaultInstance() : byEnd_;
                }
            }
            /**
             * Seeds the end field builder from getByEnd and nulls byEnd_ afterwards.
             */
            private com.google.protobuf.SingleFieldBuilderV3<
                    CustomAnimationAttributes, CustomAnimationAttributes.Builder, CustomAnimationAttributesOrBuilder>
            getByEndFieldBuilder() {
                if (byEndBuilder_ == null) {
                    byEndBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                            CustomAnimationAttributes, CustomAnimationAttributes.Builder, CustomAnimationAttributesOrBuilder>(
                            getByEnd(),
                            getParentForChildren(),
                            isClean());
                    byEnd_ = null;
                }
                return byEndBuilder_;
            }

            /**
             * Starts as the shared immutable empty list; it may also hold a list borrowed from a
             * message, which is why bit 0x4 must be checked before changing it in place.
             */
            private java.util.List<CustomGeometryProtos.CustomGeometry> pathToFollow_ =
                    java.util.Collections.emptyList();
            /**
             * Copy-on-write: the first change after construction, clear, build or adopting another
             * list copies the current elements into a new ArrayList and sets bit 0x4; later
             * changes reuse that copy.
             */
            private void ensurePathToFollowIsMutable() {
                if (!((bitField0_ & 0x00000004) != 0)) {
                    pathToFollow_ = new java.util.ArrayList<CustomGeometryProtos.CustomGeometry>(pathToFollow_);
                    bitField0_ |= 0x00000004;
                }
            }

            /**
             * When non-null, pathToFollow_ is null and every list operation below is routed to
             * this repeated field builder.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    CustomGeometryProtos.CustomGeometry, CustomGeometryProtos.CustomGeometry.Builder, CustomGeometryProtos.CustomGeometryOrBuilder> pathToFollowBuilder_;

            /**
             * Returns a read-only view of the current list, not a copy; it is tied to the list
             * object held at the time of the call.
             */
            @Override
            public java.util.List<CustomGeometryProtos.CustomGeometry> getPathToFollowList() {
                if (pathToFollowBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(pathToFollow_);
                } else {
                    return pathToFollowBuilder_.getMessageList();
                }
            }
            /**
             * Counts from whichever holder is active, the plain list or the repeated field
             * builder.
             */
            @Override
            public int getPathToFollowCount() {
                if (pathToFollowBuilder_ == null) {
                    return pathToFollow_.size();
                } else {
                    return pathToFollowBuilder_.getCount();
                }
            }
            @Override
            public CustomGeometryProtos.CustomGeometry getPathToFollow(int index) {
                if (pathToFollowBuilder_ == null) {
                    return pathToFollow_.get(index);
                } else {
                    return pathToFollowBuilder_.getMessage(index);
                }
            }
            /**
             * Replaces the element at index, which must be in 0 to count - 1; null is refused in
             * the plain branch before the list is copied.
             */
            public Builder setPathToFollow(
                    int index, CustomGeometryProtos.CustomGeometry value) {
                if (pathToFollowBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePathToFollowIsMutable();
                    pathToFollow_.set(index, value);
                    onChanged();
                } else {
                    pathToFollowBuilder_.setMessage(index, value);
                }
                return this;
            }
            /**
             * The given builder is built at once and stored in place of the element at index.
             */
            public Builder setPathToFollow(
                    int index, CustomGeometryProtos.CustomGeometry.Builder builderForValue) {
                if (pathToFollowBuilder_ == null) {
                    ensurePathToFollowIsMutable();
                    pathToFollow_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    pathToFollowBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * Appends to the end; in the plain branch null is refused before the list is copied.
             */
            public Builder addPathToFollow(CustomGeometryProtos.CustomGeometry value) {
                if (pathToFollowBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePathToFollowIsMutable();
                    pathToFollow_.add(value);
                    onChanged();
                } else {
                    pathToFollowBuilder_.addMessage(value);
                }
                return this;
            }
            /**
             * Inserts at index, which may range from 0 to count inclusive, shifting later elements
             * one place up.
             */
            public Builder addPathToFollow(
                    int index, CustomGeometryProtos.CustomGeometry value) {
                if (pathToFollowBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePathToFollowIsMutable();
                    pathToFollow_.add(index, value);
                    onChanged();
                } else {
                    pathToFollowBuilder_.addMessage(index, value);
                }
                return this;
            }
            /**
             * Builds the given builder and appends the result.
             */
            public Builder addPathToFollow(
                    CustomGeometryProtos.CustomGeometry.Builder builderForValue) {
                if (pathToFollowBuilder_ == null) {
                    ensurePathToFollowIsMutable();
                    pathToFollow_.add(builderForValue.build());
                    onChanged();
                } else {
                    pathToFollowBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * Builds the given builder and inserts the result at index, shifting later elements.
             */
            public Builder addPathToFollow(
                    int index, CustomGeometryProtos.CustomGeometry.Builder builderForValue) {
                if (pathToFollowBuilder_ == null) {
                    ensurePathToFollowIsMutable();
                    pathToFollow_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    pathToFollowBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * Appends every value in iteration order; in the plain branch the library helper adds
             * them to this builder's own mutable copy and rejects null elements.
             */
            public Builder addAllPathToFollow(
                    Iterable<? extends CustomGeometryProtos.CustomGeometry> values) {
                if (pathToFollowBuilder_ == null) {
                    ensurePathToFollowIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, pathToFollow_);
                    onChanged();
                } else {
                    pathToFollowBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * With no field builder, resets to the shared empty list and drops bit 0x4, so no
             * earlier list is changed by later adds.
             */
            public Builder clearPathToFollow() {
                if (pathToFollowBuilder_ == null) {
                    pathToFollow_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                    onChanged();
                } else {
                    pathToFollowBuilder_.clear();
                }
                return this;
            }
            /**
             * Removes the element at index, copying the list first if it is not yet owned.
             */
            public Builder removePathToFollow(int index) {
                if (pathToFollowBuilder_ == null) {
                    ensurePathToFollowIsMutable();
                    pathToFollow_.remove(index);
                    onChanged();
                } else {
                    pathToFollowBuilder_.remove(index);
                }
                return this;
            }
            /**
             * Switches the list to field-builder mode for good and returns a live builder for the
             * element at index.
             */
            public CustomGeometryProtos.CustomGeometry.Builder getPathToFollowBuilder(
                    int index) {
                return getPathToFollowFieldBuilder().getBuilder(index);
            }
            /**
             * Reads from the plain list or the field builder, whichever is active.
             */
            @Override
            public CustomGeometryProtos.CustomGeometryOrBuilder getPathToFollowOrBuilder(
                    int index) {
                if (pathToFollowBuilder_ == null) {
                    return pathToFollow_.get(index);  } else {
                    return pathToFollowBuilder_.getMessageOrBuilder(index);
                }
            }
            /**
             * Returns the field builder's view when it exists, otherwise a read-only view of the
             * plain list.
             */
            @Override
            public java.util.List<? extends CustomGeometryProtos.CustomGeometryOrBuilder>
            getPathToFollowOrBuilderList() {
                if (pathToFollowBuilder_ != null) {
                    return pathToFollowBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(pathToFollow_);
                }
            }
            /**
             * Appends an empty geometry and returns its builder; edits made through it appear in
             * the list when this builder is built.
             */
            public CustomGeometryProtos.CustomGeometry.Builder addPathToFollowBuilder() {
                return getPathToFollowFieldBuilder().addBuilder(
                        CustomGeometryProtos.CustomGeometry.getDefaultInstance());
            }
            /**
             * Inserts an empty geometry at index and returns its builder, shifting later elements.
             */
            public CustomGeometryProtos.CustomGeometry.Builder addPathToFollowBuilder(
                    int index) {
                return getPathToFollowFieldBuilder().addBuilder(
                        index, CustomGeometryProtos.CustomGeometry.getDefaultInstance());
            }
            /**
             * Forces field-builder mode and returns builders for every element.
             */
            public java.util.List<CustomGeometryProtos.CustomGeometry.Builder>
            getPathToFollowBuilderList() {
                return getPathToFollowFieldBuilder().getBuilderList();
            }
            /**
             * Hands the current list to a new repeated field builder together with bit 0x4, which
             * tells it whether the list may be changed in place or must be copied first;
             * pathToFollow_ is then nulled so there is a single holder.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    CustomGeometryProtos.CustomGeometry, CustomGeometryProtos.CustomGeometry.Builder, CustomGeometryProtos.CustomGeometryOrBuilder>
            getPathToFollowFieldBuilder() {
                if (pathToFollowBuilder_ == null) {
                    pathToFollowBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                            CustomGeometryProtos.CustomGeometry, CustomGeometryProtos.CustomGeometry.Builder, CustomGeometryProtos.CustomGeometryOrBuilder>(
                            pathToFollow_,
                            ((bitField0_ & 0x00000004) != 0),
                            getParentForChildren(),
                            isClean());
                    pathToFollow_ = null;
                }
                return pathToFollowBuilder_;
            }

            /**
             * Both unknown-field methods just call the base class, kept final so the Builder type
             * stays for chaining.
             */
            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared empty message; toBuilder and mergeFrom test for it by identity to skip needless
         * work.
         */
        private static final CustomAnimation DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new CustomAnimation();
        }

        public static CustomAnimation getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * parsePartialFrom runs the stream constructor, so the result is not checked for
         * initialization here.
         */
        private static final com.google.protobuf.Parser<CustomAnimation>
                PARSER = new com.google.protobuf.b_2<CustomAnimation>(0) {
            @Override
            public CustomAnimation parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return new CustomAnimation(input, extensionRegistry);
            }
        };

        /**
         * The same parser the parseFrom methods use, for code parsing this type as a nested field.
         */
        public static com.google.protobuf.Parser<CustomAnimation> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<CustomAnimation> getParserForType() {
            return PARSER;
        }

        @Override
        public CustomAnimation getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }
    /**
     * Set once in the static initializer below and read by getDescriptor and
     * internalGetFieldAccessorTable of the outer message.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_zoho_shapes_CustomAnimation_descriptor;
    private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_zoho_shapes_CustomAnimation_fieldAccessorTable;
    /**
     * Descriptor and accessor table of the nested attribute type, set in the same static
     * initializer.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_zoho_shapes_CustomAnimation_CustomAnimationAttributes_descriptor;
    private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_com_zoho_shapes_CustomAnimation_CustomAnimationAttributes_fieldAccessorTable;

    /**
     * Returns the file descriptor for both message types; it is available once this class has been
     * initialized.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static  com.google.protobuf.Descriptors.FileDescriptor
            descriptor;
    static {
        // Builds the file descriptor from its encoded data and the descriptors of fill, stroke,
        // transform, geometry and effects. Each dependency's getDescriptor call makes that class
        // initialize first, so its types can be resolved here.
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                new String[] {""},
                new com.google.protobuf.Descriptors.FileDescriptor[] {
                        FillProtos.getDescriptor(),
                        StrokeProtos.getDescriptor(),
                        TransformProtos.getDescriptor(),
                        CustomGeometryProtos.getDescriptor(),
                        EffectsProtos.getDescriptor(),
                });
        // The outer message is taken as message type 0 of the file and the attribute type as
        // nested type 0 of it; these indices rely on the order in the descriptor data.
        internal_static_com_zoho_shapes_CustomAnimation_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The table maps camel-case field names to the getX, setX and hasX methods found by
        // reflection, which is how descriptor-based access reaches the typed fields.
        internal_static_com_zoho_shapes_CustomAnimation_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_zoho_shapes_CustomAnimation_descriptor,
                new String[] {
                        "AtStart", "ByEnd", "PathToFollow", "AtStart", "ByEnd", });
        internal_static_com_zoho_shapes_CustomAnimation_CustomAnimationAttributes_descriptor =
                internal_static_com_zoho_shapes_CustomAnimation_descriptor.getNestedTypes().get(0);
        // The attribute table names the five fields the same way, so reflective access can reach
        // each typed accessor.
        internal_static_com_zoho_shapes_CustomAnimation_CustomAnimationAttributes_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_zoho_shapes_CustomAnimation_CustomAnimationAttributes_descriptor,
                new String[] {
                        "Transform", "Fill", "Stroke", "Path", "Effects", "Transform", "Fill", "Stroke", "Path", "Effects",
                });
        // The return values are discarded; calling a static method forces each dependency class to
        // run its own static initialization.
        FillProtos.getDescriptor();
        StrokeProtos.getDescriptor();
        TransformProtos.getDescriptor();
        CustomGeometryProtos.getDescriptor();
        EffectsProtos.getDescriptor();
    }
}
