/*
 * Defines the Paragraph protocol-buffer message and its Builder. A Paragraph holds a list of
 * Portion runs, an optional ParaStyle, an optional AnimationData, a list of AnimationData entries,
 * a list of comment id strings, an optional string id and a list of Reaction entries. Bytes come
 * in through PARSER, whose parsePartialFrom runs the stream constructor to fill the fields tag by
 * tag; writeTo and getSerializedSize walk the same fields in field-number order to encode them
 * again. A built message is immutable, so every change goes through the nested Builder, and
 * buildPartial0 translates the builder's presence bits into the message's different bit layout.
 * Class initialization builds the file descriptor from its four dependencies and binds the
 * Paragraph descriptor and accessor table that the reflective methods use.
 */
package com.zoho.shapes;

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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.ReactionProtos;
import com.zoho.common.ReactionProtos.Reaction;
import com.zoho.common.ReactionProtos.ReactionOrBuilder;
import com.zoho.shapes.AnimationDataProtos.AnimationData;
import com.zoho.shapes.AnimationDataProtos.AnimationDataOrBuilder;
import com.zoho.shapes.ParaStyleProtos.ParaStyle;
import com.zoho.shapes.ParaStyleProtos.ParaStyleOrBuilder;
import com.zoho.shapes.PortionProtos.Portion;
import com.zoho.shapes.PortionProtos.PortionOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import hashing.HashCombiner;
import serialization.RepeatedStringSizer;
import serialization.RepeatedStringWriter;

public final class ParagraphProtos {
    /**
     * Descriptor of the Paragraph message type, assigned once in the static block below and
     * returned by getParagraphDescriptor to both Paragraph and Builder.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_Paragraph_descriptor;

    /**
     * Reflection table binding descriptor fields to generated accessors; Paragraph and Builder
     * each finish its setup lazily in internalGetFieldAccessorTable.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Paragraph_fieldAccessorTable;

    /**
     * The file descriptor is built from the embedded descriptor data together with the descriptors
     * of the ParaStyle, Portion, AnimationData and Reaction files, so that fields typed with those
     * messages can resolve to their types.
     */
    private static Descriptors.FileDescriptor descriptor =
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            new String[] {
                ""
            },
            new Descriptors.FileDescriptor[] {
                ParaStyleProtos.getDescriptor(),
                PortionProtos.getDescriptor(),
                AnimationDataProtos.getDescriptor(),
                ReactionProtos.getDescriptor()
            });
    static {
        // The accessor table on the next statement is constructed from this descriptor, so this
        // descriptor must be assigned first; it is element 0 of the list that the file
        // descriptor's t() returns.
        internal_static_com_zoho_shapes_Paragraph_descriptor = getDescriptor().t().get(0);
        // The name array lists the camel-case names the table uses to locate getters and setters
        // on Paragraph and Builder; the order of the array matters to the table.
        internal_static_com_zoho_shapes_Paragraph_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_zoho_shapes_Paragraph_descriptor,
                new String[] {
                    "Portions", "Style", "AnimData", "AnimationDatas", "CommentIds", "", "Reactions", "Style",
                    "AnimData", ""
                });
        // Calling a static method on each dependency class makes Java run that class's static
        // initializer, so the dependency descriptors are ready before any Paragraph is used.
        ParaStyleProtos.getDescriptor();
        PortionProtos.getDescriptor();
        AnimationDataProtos.getDescriptor();
        ReactionProtos.getDescriptor();
    }

    /**
     * Holder class for the message, its builder and the descriptors; it is never instantiated.
     */
    private ParagraphProtos() {
    }

    /**
     * Paragraph declares no extensions, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * ExtensionRegistry is a subclass of ExtensionRegistryLite, so the full registry is handled by
     * the Lite overload.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static Descriptors.Descriptor getParagraphDescriptor() {
        return internal_static_com_zoho_shapes_Paragraph_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getParagraphFieldAccessorTable() {
        return internal_static_com_zoho_shapes_Paragraph_fieldAccessorTable;
    }

    /**
     * Immutable message. Its fields are filled either by the stream constructor during parsing or
     * by Builder.buildPartial; the repeated lists it holds are unmodifiable or shared with a
     * builder that copies a list before editing it, so these lists are never mutated through the
     * message.
     */
    public static final class Paragraph extends GeneratedMessageV3 implements ParagraphOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * Presence bits for the singular fields: 0x1 means style is set, 0x2 means animData is
         * set, 0x4 means id is set. Repeated fields have no bit, and an empty list counts as
         * absent.
         */
        private int bitField0_;

        public static final int PORTIONS_FIELD_NUMBER = 1;

        /**
         * Field 1 Portion runs in wire order. After parsing this is an unmodifiable list, or the
         * shared empty list when no portions were read.
         */
        private List<Portion> portions_;

        public static final int STYLE_FIELD_NUMBER = 2;

        /**
         * Null when unset; getStyle substitutes the default instance, so callers never receive
         * null.
         */
        private ParaStyle style_;

        public static final int ANIMDATA_FIELD_NUMBER = 3;

        private AnimationData animData_;

        public static final int ANIMATIONDATAS_FIELD_NUMBER = 4;

        /**
         * Field 4 AnimationData entries, kept separate from the single animData value in field 3.
         */
        private List<AnimationData> animationDatas_;

        public static final int COMMENTIDS_FIELD_NUMBER = 5;

        /**
         * Comment ids in field 5; the lazy list can hold each element as a String or as raw bytes
         * and converts between the two on access.
         */
        private LazyStringList commentIds_;

        public static final int ID_FIELD_NUMBER = 6;

        /**
         * Holds either a String or a ByteString; getId and getIdBytes replace it with the form
         * they convert to, and the field is volatile so other threads see a fully written
         * reference after such a swap.
         */
        @SuppressWarnings("serial")
        private volatile Object id_;

        public static final int REACTIONS_FIELD_NUMBER = 7;

        /**
         * Field 7 Reaction entries, in the order they appeared on the wire or were added in the
         * builder.
         */
        private List<Reaction> reactions_;

        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Builder path: the superclass constructor takes the builder's unknown fields, and
         * buildPartial assigns the field values after this constructor returns.
         */
        private Paragraph(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Used for DEFAULT_INSTANCE and for newInstance. Each repeated field starts as a shared
         * empty immutable list and id starts as "", so an unset message reads as empty rather than
         * null.
         */
        private Paragraph() {
            portions_ = Collections.emptyList();
            animationDatas_ =
                    Collections.emptyList();
            commentIds_ = LazyStringArrayList.e;
            id_ = "";
            reactions_ = Collections.emptyList();
        }

        /**
         * Parses one message from the stream. Each tag is the field number shifted left by three,
         * combined with wire type 2 for length-delimited data; for example 10 = (1 << 3) | 2 for
         * portions and 58 = (7 << 3) | 2 for reactions. Fields may arrive in any order and may
         * repeat.
         */
        private Paragraph(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any bytes are read, so the stream is left
            // untouched.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Records which repeated lists this parse has replaced with a fresh ArrayList. It
            // reuses the builder's bit layout: 0x1 for portions, 0x8 for animationDatas, 0x10 for
            // commentIds and 0x40 for reactions.
            int mutable_bitField0_ = 0;
            // Collects fields with unrecognized tags so that writeTo can emit them again and the
            // data survives a round trip.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.i();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.Z();
                    switch (tag) {
                        // A tag of 0 ends the loop; it marks the end of the input.
                        case 0:
                            done = true;
                            break;
                        // On the first occurrence the shared empty list is replaced by a new
                        // ArrayList, and later occurrences append to it. Three field-1 records
                        // therefore produce three portions in wire order.
                        case 10:
                        {
                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                portions_ = new ArrayList<Portion>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            portions_.add(
                                    input.readMessage(Portion.parser(), extensionRegistry));
                            break;
                        }
                        // Field 2 is a singular message, but it can occur more than once on the
                        // wire. When a style has already been read, the new value is merged into
                        // the earlier one instead of replacing it, following the protobuf rule for
                        // repeated singular messages.
                        case 18:
                        {
                            ParaStyle.Builder subBuilder = null;
                            if ((bitField0_ & 0x00000001) != 0) {
                                subBuilder = style_.toBuilder();
                            }
                            style_ = input.readMessage(ParaStyle.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(style_);
                                style_ = subBuilder.buildPartial();
                            }
                            // The presence bit is set after the value is stored, so a style that
                            // arrives empty still reads as present.
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Same merge-on-repeat handling as style, for field 3, tracked by presence
                        // bit 0x2.
                        case 26:
                        {
                            AnimationData.Builder subBuilder = null;
                            if ((bitField0_ & 0x00000002) != 0) {
                                subBuilder = animData_.toBuilder();
                            }
                            animData_ = input.readMessage(AnimationData.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(animData_);
                                animData_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        // Field 4 is a repeated message; each record appends one AnimationData
                        // entry, and the list is created on first use just as portions is.
                        case 34:
                        {
                            if ((mutable_bitField0_ & 0x00000008) == 0) {
                                animationDatas_ = new ArrayList<AnimationData>();
                                mutable_bitField0_ |= 0x00000008;
                            }
                            animationDatas_.add(
                                    input.readMessage(AnimationData.parser(), extensionRegistry));
                            break;
                        }
                        // Each field-5 record supplies one string. The lazy list is created on the
                        // first record only, so later ids append to the same list.
                        case 42:
                        {
                            String s = input.Y();
                            if ((mutable_bitField0_ & 0x00000010) == 0) {
                                commentIds_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            commentIds_.add(s);
                            break;
                        }
                        // Field 6 is a plain string, so the last occurrence wins. Bit 0x4 marks
                        // presence even when the string is empty.
                        case 50:
                        {
                            String s = input.Y();
                            bitField0_ |= 0x00000004;
                            id_ = s;
                            break;
                        }
                        // Each field-7 record appends one Reaction; its list is created on first
                        // use and tracked by mutable bit 0x40.
                        case 58:
                        {
                            if ((mutable_bitField0_ & 0x00000040) == 0) {
                                reactions_ = new ArrayList<Reaction>();
                                mutable_bitField0_ |= 0x00000040;
                            }
                            reactions_.add(
                                    input.readMessage(Reaction.parser(), extensionRegistry));
                            break;
                        }
                        // Unrecognized tags are stored in unknownFields. When parseUnknownField
                        // returns false, the loop ends, as it does for an end-group tag.
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partially filled message is attached to the exception so that a caller can
                // recover the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is wrapped in InvalidProtocolBufferException, again
                // carrying the partial message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // This block runs on both success and failure, so even a partial message attached
                // to an exception holds unmodifiable lists. Only the lists this parse created are
                // wrapped; fields that were never read keep the shared empty list.
                if ((mutable_bitField0_ & 0x00000001) != 0) {
                    portions_ = Collections.unmodifiableList(portions_);
                }
                if ((mutable_bitField0_ & 0x00000008) != 0) {
                    animationDatas_ = Collections.unmodifiableList(animationDatas_);
                }
                if ((mutable_bitField0_ & 0x00000010) != 0) {
                    // Produces the fixed form of the comment id list through I(), in the same way
                    // the other repeated fields are wrapped.
                    commentIds_ = commentIds_.I();
                }
                if ((mutable_bitField0_ & 0x00000040) != 0) {
                    reactions_ = Collections.unmodifiableList(reactions_);
                }
                // Unknown fields are built last, after every tag has been consumed or the parse
                // has failed.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Called by the protobuf runtime when it needs a blank instance; it uses the same
         * empty-field constructor as DEFAULT_INSTANCE.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Paragraph();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return ParagraphProtos.getParagraphDescriptor();
        }

        /**
         * ensureFieldAccessorsInitialized is called on every request; it binds the accessors by
         * reflection against Paragraph and Builder, so this table is complete before reflective
         * get and set operations use it.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = ParagraphProtos.getParagraphFieldAccessorTable();
            table.ensureFieldAccessorsInitialized(Paragraph.class,
                    Builder.class);
            return table;
        }

        /**
         * Returns the internal list without a copy. That list is either unmodifiable or shared
         * with a builder that copies it before any edit, so the message's contents cannot change
         * through it.
         */
        @Override
        public List<Portion> getPortionsList() {
            return portions_;
        }

        @Override
        public List<? extends PortionOrBuilder> getPortionsOrBuilderList() {
            return portions_;
        }

        @Override
        public int getPortionsCount() {
            return portions_.size();
        }

        @Override
        public Portion getPortions(int index) {
            return portions_.get(index);
        }

        @Override
        public PortionOrBuilder getPortionsOrBuilder(int index) {
            return portions_.get(index);
        }

        /**
         * Message presence bit 0x1. The builder keeps style presence in bit 0x2 instead, and
         * buildPartial0 maps one to the other.
         */
        @Override
        public boolean hasStyle() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * Returns the default ParaStyle when none is set, so a caller must use hasStyle to tell
         * unset apart from an explicitly empty style.
         */
        @Override
        public ParaStyle getStyle() {
            return style_ == null ? ParaStyle.getDefaultInstance() : style_;
        }

        @Override
        public ParaStyleOrBuilder getStyleOrBuilder() {
            return style_ == null ? ParaStyle.getDefaultInstance() : style_;
        }

        @Override
        public boolean hasAnimData() {
            // Message presence bit 0x2; the builder uses 0x4 for the same field.
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * Falls back to the default AnimationData when unset, just as getStyle does.
         */
        @Override
        public AnimationData getAnimData() {
            return animData_ == null ? AnimationData.getDefaultInstance() : animData_;
        }

        @Override
        public AnimationDataOrBuilder getAnimDataOrBuilder() {
            return animData_ == null ? AnimationData.getDefaultInstance() : animData_;
        }

        @Override
        public List<AnimationData> getAnimationDatasList() {
            return animationDatas_;
        }

        @Override
        public List<? extends AnimationDataOrBuilder> getAnimationDatasOrBuilderList() {
            return animationDatas_;
        }

        @Override
        public int getAnimationDatasCount() {
            return animationDatas_.size();
        }

        @Override
        public AnimationData getAnimationDatas(int index) {
            return animationDatas_.get(index);
        }

        @Override
        public AnimationDataOrBuilder getAnimationDatasOrBuilder(int index) {
            return animationDatas_.get(index);
        }

        /**
         * Returns the stored lazy list itself; after parsing or building it has already been put
         * into its fixed form.
         */
        @Override
        public ProtocolStringList getCommentIdsList() {
            return commentIds_;
        }

        @Override
        public int getCommentIdsCount() {
            return commentIds_.size();
        }

        @Override
        public String getCommentIds(int index) {
            return commentIds_.get(index);
        }

        @Override
        public ByteString getCommentIdsBytes(int index) {
            // Returns element index in byte form through the lazy list's U().
            return commentIds_.U(index);
        }

        @Override
        public boolean hasId() {
            // Message presence bit 0x4. This lets an id explicitly set to "" be told apart from an
            // id that was never set.
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * When id_ still holds bytes from parsing, they are converted to a String once and cached
         * back into id_, so later calls return the String without converting again.
         */
        @Override
        public String getId() {
            Object ref = id_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toString(Internal.b);
                id_ = s;
                return s;
            }
        }

        /**
         * The reverse cache: a String id is encoded as UTF-8 once and id_ then holds the bytes.
         * Both forms carry the same text, so switching between them does not change what getId
         * returns.
         */
        @Override
        public ByteString getIdBytes() {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public List<Reaction> getReactionsList() {
            return reactions_;
        }

        @Override
        public List<? extends ReactionOrBuilder> getReactionsOrBuilderList() {
            return reactions_;
        }

        @Override
        public int getReactionsCount() {
            return reactions_.size();
        }

        @Override
        public Reaction getReactions(int index) {
            return reactions_.get(index);
        }

        @Override
        public ReactionOrBuilder getReactionsOrBuilder(int index) {
            return reactions_.get(index);
        }

        /**
         * Checks every nested message that might carry required fields: each portion, style when
         * present, animData when present, and each animationDatas entry. The first failure caches
         * 0. The result is cached because the message never changes after construction.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            for (int i = 0; i < getPortionsCount(); i++) {
                if (!getPortions(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasStyle()) {
                if (!getStyle().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasAnimData()) {
                if (!getAnimData().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getAnimationDatasCount(); i++) {
                if (!getAnimationDatas(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in ascending field-number order. Each repeated element is written
            // as its own record, so parsing the output rebuilds each list in the same order.
            for (int i = 0; i < portions_.size(); i++) {
                output.L1(1, portions_.get(i));
            }
            // Singular message fields are written only when their presence bit is set; an unset
            // style produces no bytes at all.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.L1(2, getStyle());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.L1(3, getAnimData());
            }
            for (int i = 0; i < animationDatas_.size(); i++) {
                output.L1(4, animationDatas_.get(i));
            }
            // writes element i as field 5 and returns the next index
            for (int i = 0; i < commentIds_.size(); i = RepeatedStringWriter.writeElement(commentIds_, i, output, 5, i, 1)) {
            }
            // The id is written whenever its presence bit is set, even when the string is empty,
            // so hasId survives a round trip.
            if (((bitField0_ & 0x00000004) != 0)) {
                GeneratedMessageV3.writeString(output, 6, id_);
            }
            for (int i = 0; i < reactions_.size(); i++) {
                output.L1(7, reactions_.get(i));
            }
            // Unknown fields are appended last, so data this class did not recognize is kept when
            // the message is written back out.
            unknownFields.writeTo(output);
        }

        /**
         * The size is computed once and stored in memoizedSize, where -1 means not yet computed.
         * Because the message is immutable, the cached size stays valid. The order of terms
         * mirrors writeTo, so the result matches the number of bytes writeTo produces.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < portions_.size(); i++) {
                size +=
                        CodedOutputStream.F0(1, portions_.get(i));
            }
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream.F0(2, getStyle());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += CodedOutputStream.F0(3, getAnimData());
            }
            for (int i = 0; i < animationDatas_.size(); i++) {
                size +=
                        CodedOutputStream.F0(4, animationDatas_.get(i));
            }
            {
                // dataSize collects the encoded sizes of all comment id strings; the per-element
                // tag bytes are added separately below.
                int dataSize = 0;
                // returns dataSize plus the encoded size of element i
                for (int i = 0; i < commentIds_.size(); i++) {
                    dataSize = RepeatedStringSizer.addElementSize(commentIds_, i, dataSize);
                }
                size += dataSize;
                // Adds one tag byte per element. Tag 42 is below 128, so its varint takes one
                // byte; three comment ids add 3 bytes on top of dataSize.
                size += getCommentIdsList().size();
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                // The id size is counted under the same presence test that writeTo uses, so the
                // two stay in agreement.
                size += GeneratedMessageV3.computeStringSize(6,
                        id_);
            }
            for (int i = 0; i < reactions_.size(); i++) {
                size +=
                        CodedOutputStream.F0(7, reactions_.get(i));
            }
            // Unknown fields are counted as well, because writeTo emits them.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares each singular field's presence before its value, so an unset style does not
         * equal a style set to its default. Lists are compared element by element in order, and
         * unknown fields must match too.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // For objects that are not a Paragraph, the comparison is handed to the superclass
            // equals.
            if (!(obj instanceof Paragraph)) {
                return super.equals(obj);
            }
            Paragraph other = (Paragraph) obj;

            if (!getPortionsList().equals(other.getPortionsList())) return false;
            if (hasStyle() != other.hasStyle()) return false;
            if (hasStyle()) {
                if (!getStyle().equals(other.getStyle())) return false;
            }
            if (hasAnimData() != other.hasAnimData()) return false;
            if (hasAnimData()) {
                if (!getAnimData().equals(other.getAnimData())) return false;
            }
            if (!getAnimationDatasList().equals(other.getAnimationDatasList())) return false;
            if (!getCommentIdsList().equals(other.getCommentIdsList())) return false;
            if (hasId() != other.hasId()) return false;
            if (hasId()) {
                if (!getId().equals(other.getId())) return false;
            }
            if (!getReactionsList().equals(other.getReactionsList())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            // A stored value of 0 means not yet computed, so a message whose hash really is 0
            // recomputes it on each call; the result is still the same each time.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts from 41 and mixes in the descriptor's hash, so messages of other types with
            // similar contents hash differently.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // combine(hash, 37, fieldNumber, 53) mixes the field number into the hash
            if (getPortionsCount() > 0) {
                hash = HashCombiner.combine(hash, 37, 1, 53) + getPortionsList().hashCode();
            }
            if (hasStyle()) {
                hash = HashCombiner.combine(hash, 37, 2, 53) + getStyle().hashCode();
            }
            if (hasAnimData()) {
                hash = HashCombiner.combine(hash, 37, 3, 53) + getAnimData().hashCode();
            }
            if (getAnimationDatasCount() > 0) {
                hash = HashCombiner.combine(hash, 37, 4, 53) + getAnimationDatasList().hashCode();
            }
            if (getCommentIdsCount() > 0) {
                hash = HashCombiner.combine(hash, 37, 5, 53) + getCommentIdsList().hashCode();
            }
            if (hasId()) {
                hash = HashCombiner.combine(hash, 37, 6, 53) + getId().hashCode();
            }
            if (getReactionsCount() > 0) {
                hash = HashCombiner.combine(hash, 37, 7, 53) + getReactionsList().hashCode();
            }
            // Unknown fields are mixed in last, using a different multiplier from the field terms.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload delegates to PARSER, which runs the stream constructor and then
         * checks isInitialized, so an incomplete nested message makes the call fail.
         */
        public static Paragraph parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Paragraph parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Paragraph parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Paragraph parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Paragraph parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Paragraph parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The InputStream and CodedInputStream overloads declare IOException, because reading the
         * stream itself can fail, apart from the data being malformed.
         */
        public static Paragraph parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Paragraph parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another on one stream. Returns null when the stream is already at its end.
         */
        public static Paragraph parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Paragraph parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Paragraph parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Paragraph parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Asking DEFAULT_INSTANCE for a builder takes the toBuilder branch that skips merging, so
         * the result is a fresh empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The prototype's fields are merged into a fresh builder. Its lists are adopted as shared
         * lists and are copied only when the builder first edits them.
         */
        public static Builder newBuilder(Paragraph prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Merging the default instance would copy nothing, so that case returns a new builder
            // directly.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Used for nested builders: the parent is notified when this builder changes, so an
         * enclosing builder knows it has changes.
         */
        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable builder. Its bitField0_ mixes two meanings: ownership bits (0x1 portions, 0x8
         * animationDatas, 0x10 commentIds, 0x40 reactions) mean the list is a private ArrayList
         * that can be edited in place, and presence bits (0x2 style, 0x4 animData, 0x20 id) mean
         * the field is set. Each repeated and nested field lives either in its plain field or in
         * its field builder, and creating the field builder nulls the plain field.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                ParagraphOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ParagraphProtos.getParagraphDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = ParagraphProtos.getParagraphFieldAccessorTable();
                table.ensureFieldAccessorsInitialized(Paragraph.class,
                        Builder.class);
                return table;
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
             * When the runtime flag alwaysUseFieldBuilders is set, all five field builders are
             * created up front. The plain list and message fields are then null from the start,
             * and every access goes through the field builders.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getPortionsFieldBuilder();
                    getStyleFieldBuilder();
                    getAnimDataFieldBuilder();
                    getAnimationDatasFieldBuilder();
                    getReactionsFieldBuilder();
                }
            }

            /**
             * Resets every field. Where a field builder exists, the clear goes through it, so
             * attached child builders stay linked to this builder.
             */
            @Override
            public Builder clear() {
                super.clear();
                if (portionsBuilder_ == null) {
                    portions_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    portionsBuilder_.h();
                }
                if (styleBuilder_ == null) {
                    style_ = null;
                } else {
                    styleBuilder_.c();
                }
                // The style presence bit is cleared on both paths, whether or not a field builder
                // exists.
                bitField0_ = (bitField0_ & ~0x00000002);
                if (animDataBuilder_ == null) {
                    animData_ = null;
                } else {
                    animDataBuilder_.c();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                if (animationDatasBuilder_ == null) {
                    animationDatas_ =
                            Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000008);
                } else {
                    animationDatasBuilder_.h();
                }
                commentIds_ = LazyStringArrayList.e;
                id_ = "";
                // The mask 0x30 drops the commentIds ownership bit and the id presence bit
                // together, matching the two resets just above.
                bitField0_ = (bitField0_ & ~0x00000030);
                if (reactionsBuilder_ == null) {
                    reactions_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000040);
                } else {
                    reactionsBuilder_.h();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ParagraphProtos.getParagraphDescriptor();
            }

            @Override
            public Paragraph getDefaultInstanceForType() {
                return Paragraph.getDefaultInstance();
            }

            /**
             * Unlike buildPartial, this throws when any nested message reports it is not
             * initialized, so a message that fails the check never leaves the builder.
             */
            @Override
            public Paragraph build() {
                Paragraph result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Repeated fields are transferred first. That step clears the ownership bits, so a
             * nonzero bitField0_ afterwards means some singular field is present; a builder with
             * only repeated data skips buildPartial0.
             */
            @Override
            public Paragraph buildPartial() {
                Paragraph result = new Paragraph(this);
                buildPartialRepeatedFields(result);
                if (bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            /**
             * Each owned list is frozen and its ownership bit cleared, so the builder and the
             * result share one unmodifiable list. A later edit on the builder calls its
             * ensure...IsMutable method and copies the list first, which leaves the built message
             * unchanged. Lists held in a field builder are taken from that builder instead.
             */
            private void buildPartialRepeatedFields(Paragraph result) {
                if (portionsBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) != 0)) {
                        portions_ = Collections.unmodifiableList(portions_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.portions_ = portions_;
                } else {
                    result.portions_ = portionsBuilder_.g();
                }
                if (animationDatasBuilder_ == null) {
                    if (((bitField0_ & 0x00000008) != 0)) {
                        animationDatas_ =
                                Collections.unmodifiableList(animationDatas_);
                        bitField0_ = (bitField0_ & ~0x00000008);
                    }
                    result.animationDatas_ = animationDatas_;
                } else {
                    result.animationDatas_ = animationDatasBuilder_.g();
                }
                if (((bitField0_ & 0x00000010) != 0)) {
                    commentIds_ = commentIds_.I();
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                result.commentIds_ = commentIds_;
                if (reactionsBuilder_ == null) {
                    if (((bitField0_ & 0x00000040) != 0)) {
                        reactions_ = Collections.unmodifiableList(reactions_);
                        bitField0_ = (bitField0_ & ~0x00000040);
                    }
                    result.reactions_ = reactions_;
                } else {
                    result.reactions_ = reactionsBuilder_.g();
                }
            }

            /**
             * Translates builder presence bits into the message layout: 0x2 becomes 0x1 for style,
             * 0x4 becomes 0x2 for animData, and 0x20 becomes 0x4 for id. For example, a builder
             * value of 0x26 yields 0x7 on the message.
             */
            private void buildPartial0(Paragraph result) {
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    result.style_ = styleBuilder_ == null
                            ? style_ : styleBuilder_.b();
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    result.animData_ = animDataBuilder_ == null
                            ? animData_ : animDataBuilder_.b();
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000020) != 0)) {
                    to_bitField0_ |= 0x00000004;
                }
                // id_ is copied whether or not its bit is set; without the bit, the message still
                // reports hasId false.
                result.id_ = id_;
                // The result comes from the builder constructor with no bits set, so OR-ing the
                // translated bits gives exactly the builder's presence.
                result.bitField0_ |= to_bitField0_;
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
             * A Paragraph takes the typed merge below; any other Message goes through the
             * superclass's reflective merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Paragraph) {
                    return mergeFrom((Paragraph) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merge rules: other's list elements are appended after the existing ones, present
             * singular messages are merged field by field, id is overwritten when other has it,
             * and unknown fields are merged. Merging the default instance is detected by identity
             * and changes nothing.
             */
            public Builder mergeFrom(Paragraph other) {
                if (other == Paragraph.getDefaultInstance()) return this;
                if (portionsBuilder_ == null) {
                    if (!other.portions_.isEmpty()) {
                        // When this builder's list is empty, other's immutable list is adopted
                        // without copying and the ownership bit is cleared. For example, an empty
                        // builder merging a message with three portions holds that same list until
                        // an edit such as addPortions copies it.
                        if (portions_.isEmpty()) {
                            portions_ = other.portions_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensurePortionsIsMutable();
                            portions_.addAll(other.portions_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.portions_.isEmpty()) {
                        // When portionsBuilder_.u() is true, the field builder is discarded after
                        // calling its i(), and other's list is adopted exactly as on the plain
                        // path. The field builder is recreated only under alwaysUseFieldBuilders.
                        // Otherwise other's elements are appended through the field builder.
                        if (portionsBuilder_.u()) {
                            portionsBuilder_.i();
                            portionsBuilder_ = null;
                            portions_ = other.portions_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            portionsBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ? getPortionsFieldBuilder() : null;
                        } else {
                            portionsBuilder_.addAllMessages(other.portions_);
                        }
                    }
                }
                // Only a present style is merged, so an unset style in other never clears or
                // overrides this builder's style.
                if (other.hasStyle()) {
                    mergeStyle(other.getStyle());
                }
                if (other.hasAnimData()) {
                    mergeAnimData(other.getAnimData());
                }
                if (animationDatasBuilder_ == null) {
                    if (!other.animationDatas_.isEmpty()) {
                        if (animationDatas_.isEmpty()) {
                            animationDatas_ = other.animationDatas_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                        } else {
                            ensureAnimationDatasIsMutable();
                            animationDatas_.addAll(other.animationDatas_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.animationDatas_.isEmpty()) {
                        if (animationDatasBuilder_.u()) {
                            animationDatasBuilder_.i();
                            animationDatasBuilder_ = null;
                            animationDatas_ = other.animationDatas_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                            animationDatasBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ? getAnimationDatasFieldBuilder() : null;
                        } else {
                            animationDatasBuilder_.addAllMessages(other.animationDatas_);
                        }
                    }
                }
                // Comment ids follow the same adopt-when-empty, append-otherwise rule as the
                // message lists, clearing ownership bit 0x10 when other's list is adopted.
                if (!other.commentIds_.isEmpty()) {
                    if (commentIds_.isEmpty()) {
                        commentIds_ = other.commentIds_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                    } else {
                        ensureCommentIdsIsMutable();
                        commentIds_.addAll(other.commentIds_);
                    }
                    onChanged();
                }
                if (other.hasId()) {
                    // Copies whichever form, String or ByteString, other currently holds, and sets
                    // builder presence bit 0x20.
                    id_ = other.id_;
                    bitField0_ |= 0x00000020;
                    onChanged();
                }
                if (reactionsBuilder_ == null) {
                    if (!other.reactions_.isEmpty()) {
                        if (reactions_.isEmpty()) {
                            reactions_ = other.reactions_;
                            bitField0_ = (bitField0_ & ~0x00000040);
                        } else {
                            ensureReactionsIsMutable();
                            reactions_.addAll(other.reactions_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.reactions_.isEmpty()) {
                        if (reactionsBuilder_.u()) {
                            reactionsBuilder_.i();
                            reactionsBuilder_ = null;
                            reactions_ = other.reactions_;
                            bitField0_ = (bitField0_ & ~0x00000040);
                            reactionsBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ? getReactionsFieldBuilder() : null;
                        } else {
                            reactionsBuilder_.addAllMessages(other.reactions_);
                        }
                    }
                }
                // Unknown fields are merged at the end, and onChanged notifies any parent builder
                // once the merge is complete.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Runs the same checks as the message version but stores no result, because the
             * builder's contents can still change.
             */
            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < getPortionsCount(); i++) {
                    if (!getPortions(i).isInitialized()) {
                        return false;
                    }
                }
                if (hasStyle()) {
                    if (!getStyle().isInitialized()) {
                        return false;
                    }
                }
                if (hasAnimData()) {
                    if (!getAnimData().isInitialized()) {
                        return false;
                    }
                }
                for (int i = 0; i < getAnimationDatasCount(); i++) {
                    if (!getAnimationDatas(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses a complete message and then merges it. On failure, the catch sets
             * parsedMessage from the exception before throwing, and the finally block still merges
             * any non-null parsedMessage, so the merge happens before the exception leaves this
             * method.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Paragraph parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Paragraph) e.b();
                    throw e.o();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder bit layout, which differs from the message's; see the class comment for
             * which bits mean ownership and which mean presence.
             */
            private int bitField0_;

            /**
             * Starts as the shared empty list with ownership bit 0x1 clear, so the first edit
             * replaces it with a private copy.
             */
            private List<Portion> portions_ = Collections.emptyList();

            /**
             * Copy-on-write: when the list is shared (bit 0x1 clear), it is copied into a new
             * ArrayList and marked as owned. When it is already owned, nothing happens.
             */
            private void ensurePortionsIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    portions_ = new ArrayList<Portion>(portions_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Null until getPortionsFieldBuilder runs. From then on it holds all portions and
             * portions_ stays null.
             */
            private RepeatedFieldBuilderV3<
                    Portion, Portion.Builder, PortionOrBuilder>
                    portionsBuilder_;

            /**
             * Returns an unmodifiable view, so callers cannot change the list without going
             * through the builder methods that call onChanged.
             */
            public List<Portion> getPortionsList() {
                if (portionsBuilder_ == null) {
                    return Collections.unmodifiableList(portions_);
                } else {
                    return portionsBuilder_.q();
                }
            }

            public int getPortionsCount() {
                if (portionsBuilder_ == null) {
                    return portions_.size();
                } else {
                    return portionsBuilder_.n();
                }
            }

            public Portion getPortions(int index) {
                if (portionsBuilder_ == null) {
                    return portions_.get(index);
                } else {
                    return portionsBuilder_.o(index);
                }
            }

            /**
             * Null is rejected only on the plain path; the field-builder path hands the value to
             * x(). An index outside the list throws from List.set.
             */
            public Builder setPortions(
                    int index, Portion value) {
                if (portionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePortionsIsMutable();
                    portions_.set(index, value);
                    onChanged();
                } else {
                    portionsBuilder_.x(index, value);
                }
                return this;
            }

            /**
             * build() is called on the supplied builder, so a nested Portion that is not
             * initialized throws here, before this builder changes.
             */
            public Builder setPortions(
                    int index, Portion.Builder builderForValue) {
                if (portionsBuilder_ == null) {
                    ensurePortionsIsMutable();
                    portions_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    portionsBuilder_.x(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends to the end of the list; null is rejected before the list is copied, so a
             * rejected call leaves the builder as it was.
             */
            public Builder addPortions(Portion value) {
                if (portionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePortionsIsMutable();
                    portions_.add(value);
                    onChanged();
                } else {
                    portionsBuilder_.f(value);
                }
                return this;
            }

            /**
             * Inserts at index and shifts later portions right; index may equal the list size to
             * append.
             */
            public Builder addPortions(
                    int index, Portion value) {
                if (portionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensurePortionsIsMutable();
                    portions_.add(index, value);
                    onChanged();
                } else {
                    portionsBuilder_.e(index, value);
                }
                return this;
            }

            public Builder addPortions(
                    Portion.Builder builderForValue) {
                if (portionsBuilder_ == null) {
                    ensurePortionsIsMutable();
                    portions_.add(builderForValue.build());
                    onChanged();
                } else {
                    portionsBuilder_.f(builderForValue.build());
                }
                return this;
            }

            public Builder addPortions(
                    int index, Portion.Builder builderForValue) {
                if (portionsBuilder_ == null) {
                    ensurePortionsIsMutable();
                    portions_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    portionsBuilder_.e(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Copies the list first if it is shared, then adds the elements through
             * AbstractMessageLite.Builder.addAll, which rejects null elements.
             */
            public Builder addAllPortions(
                    Iterable<? extends Portion> values) {
                if (portionsBuilder_ == null) {
                    ensurePortionsIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, portions_);
                    onChanged();
                } else {
                    portionsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Swaps in the shared empty list instead of clearing in place, because the current
             * list may be shared with a message already built.
             */
            public Builder clearPortions() {
                if (portionsBuilder_ == null) {
                    portions_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    portionsBuilder_.h();
                }
                return this;
            }

            /**
             * Copies the list first if it is shared, so removing an element never changes a
             * message built earlier.
             */
            public Builder removePortions(int index) {
                if (portionsBuilder_ == null) {
                    ensurePortionsIsMutable();
                    portions_.remove(index);
                    onChanged();
                } else {
                    portionsBuilder_.w(index);
                }
                return this;
            }

            /**
             * Calling this moves the field into field-builder mode for the rest of the builder's
             * life.
             */
            public Portion.Builder
            getPortionsBuilder(
                    int index) {
                return getPortionsFieldBuilder().l(index);
            }

            public PortionOrBuilder getPortionsOrBuilder(
                    int index) {
                if (portionsBuilder_ == null) {
                    return portions_.get(index);
                } else {
                    return portionsBuilder_.r(index);
                }
            }

            /**
             * Goes through the field builder when one exists; otherwise returns an unmodifiable
             * view of the plain list.
             */
            public List<? extends PortionOrBuilder>
            getPortionsOrBuilderList() {
                if (portionsBuilder_ != null) {
                    return portionsBuilder_.s();
                } else {
                    return Collections.unmodifiableList(portions_);
                }
            }

            /**
             * Appends a default Portion and returns a builder for editing it in place; this moves
             * the field into field-builder mode.
             */
            public Portion.Builder
            addPortionsBuilder() {
                return getPortionsFieldBuilder().d(
                        Portion.getDefaultInstance());
            }

            public Portion.Builder
            addPortionsBuilder(
                    int index) {
                return getPortionsFieldBuilder().c(
                        index, Portion.getDefaultInstance());
            }

            public List<Portion.Builder>
            getPortionsBuilderList() {
                return getPortionsFieldBuilder().m();
            }

            /**
             * Hands the current list and its ownership flag to a new RepeatedFieldBuilderV3 that
             * reports changes through getParentForChildren, then nulls portions_. Every plain-path
             * method checks portionsBuilder_ first, so none of them touches the nulled list
             * afterwards.
             */
            private RepeatedFieldBuilderV3<
                    Portion, Portion.Builder, PortionOrBuilder>
                    getPortionsFieldBuilder() {
                if (portionsBuilder_ == null) {
                    portionsBuilder_ = new RepeatedFieldBuilderV3<Portion, Portion.Builder, PortionOrBuilder>(
                            portions_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    portions_ = null;
                }
                return portionsBuilder_;
            }

            /**
             * Used only while styleBuilder_ is null. Presence comes from bit 0x2, not from this
             * being non-null, because getStyleFieldBuilder nulls this field while leaving the bit
             * set.
             */
            private ParaStyle style_;

            private SingleFieldBuilderV3<
                    ParaStyle, ParaStyle.Builder, ParaStyleOrBuilder>
                    styleBuilder_;

            /**
             * Builder presence bit 0x2; buildPartial0 maps it to bit 0x1 on the built message.
             */
            public boolean hasStyle() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            /**
             * Reads through the field builder once one exists; otherwise returns the stored style
             * or the default instance.
             */
            public ParaStyle getStyle() {
                if (styleBuilder_ == null) {
                    return style_ == null ? ParaStyle.getDefaultInstance() : style_;
                } else {
                    return styleBuilder_.f();
                }
            }

            /**
             * The presence bit is set on both paths, so hasStyle is true after the call whether or
             * not a field builder exists.
             */
            public Builder setStyle(ParaStyle value) {
                if (styleBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    style_ = value;
                    onChanged();
                } else {
                    styleBuilder_.j(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * Calls build() on the argument, so an uninitialized ParaStyle throws before anything
             * is stored.
             */
            public Builder setStyle(
                    ParaStyle.Builder builderForValue) {
                if (styleBuilder_ == null) {
                    style_ = builderForValue.build();
                    onChanged();
                } else {
                    styleBuilder_.j(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * Merges field by field only when a real, non-default style is already present;
             * otherwise value is stored as given. For example, merging into an unset style keeps
             * the argument object itself.
             */
            public Builder mergeStyle(ParaStyle value) {
                if (styleBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) != 0)
                            && style_ != null
                            && style_ != ParaStyle.getDefaultInstance()) {
                        style_ = ParaStyle.newBuilder(style_).mergeFrom(value).buildPartial();
                    } else {
                        style_ = value;
                    }
                    onChanged();
                } else {
                    styleBuilder_.h(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * Clears both the stored value (or the field builder's value) and presence bit 0x2, so
             * getStyle then returns the default instance.
             */
            public Builder clearStyle() {
                if (styleBuilder_ == null) {
                    style_ = null;
                    onChanged();
                } else {
                    styleBuilder_.c();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Sets the presence bit before returning, so hasStyle becomes true even if the caller
             * never edits the returned builder.
             */
            public ParaStyle.Builder getStyleBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getStyleFieldBuilder().e();
            }

            /**
             * Gives a read-only view without forcing the field into field-builder mode.
             */
            public ParaStyleOrBuilder getStyleOrBuilder() {
                if (styleBuilder_ != null) {
                    return styleBuilder_.g();
                } else {
                    return style_ == null ? ParaStyle.getDefaultInstance() : style_;
                }
            }

            /**
             * Seeds the field builder with getStyle(), which gives the default instance when no
             * style is set, then nulls style_ so that only the field builder holds the value.
             */
            private SingleFieldBuilderV3<
                    ParaStyle, ParaStyle.Builder, ParaStyleOrBuilder>
                    getStyleFieldBuilder() {
                if (styleBuilder_ == null) {
                    styleBuilder_ = new SingleFieldBuilderV3<ParaStyle, ParaStyle.Builder, ParaStyleOrBuilder>(
                            getStyle(),
                            getParentForChildren(),
                            isClean());
                    style_ = null;
                }
                return styleBuilder_;
            }

            /**
             * Used only while animDataBuilder_ is null; presence is tracked by bit 0x4.
             */
            private AnimationData animData_;

            private SingleFieldBuilderV3<
                    AnimationData, AnimationData.Builder, AnimationDataOrBuilder>
                    animDataBuilder_;

            /**
             * Builder presence bit 0x4, which becomes message bit 0x2 in buildPartial0.
             */
            public boolean hasAnimData() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            public AnimationData getAnimData() {
                if (animDataBuilder_ == null) {
                    return animData_ == null ? AnimationData.getDefaultInstance() : animData_;
                } else {
                    return animDataBuilder_.f();
                }
            }

            /**
             * Null is rejected on the plain path; on both paths the presence bit is set
             * afterwards.
             */
            public Builder setAnimData(AnimationData value) {
                if (animDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    animData_ = value;
                    onChanged();
                } else {
                    animDataBuilder_.j(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * Calls build() on the argument, so an uninitialized AnimationData throws before
             * anything is stored.
             */
            public Builder setAnimData(
                    AnimationData.Builder builderForValue) {
                if (animDataBuilder_ == null) {
                    animData_ = builderForValue.build();
                    onChanged();
                } else {
                    animDataBuilder_.j(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * Same merge rule as mergeStyle: a field-by-field merge only into an existing,
             * non-default value; otherwise the argument replaces the stored value.
             */
            public Builder mergeAnimData(AnimationData value) {
                if (animDataBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) != 0)
                            && animData_ != null
                            && animData_ != AnimationData.getDefaultInstance()) {
                        animData_ = AnimationData.newBuilder(animData_).mergeFrom(value).buildPartial();
                    } else {
                        animData_ = value;
                    }
                    onChanged();
                } else {
                    animDataBuilder_.h(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * Clears the stored value and presence bit 0x4; getAnimData then returns the default
             * instance.
             */
            public Builder clearAnimData() {
                if (animDataBuilder_ == null) {
                    animData_ = null;
                    onChanged();
                } else {
                    animDataBuilder_.c();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Marks animData present before returning the nested builder, so hasAnimData is true
             * even if the caller never edits it.
             */
            public AnimationData.Builder getAnimDataBuilder() {
                bitField0_ |= 0x00000004;
                onChanged();
                return getAnimDataFieldBuilder().e();
            }

            public AnimationDataOrBuilder getAnimDataOrBuilder() {
                if (animDataBuilder_ != null) {
                    return animDataBuilder_.g();
                } else {
                    return animData_ == null ? AnimationData.getDefaultInstance() : animData_;
                }
            }

            /**
             * Seeds the field builder with getAnimData(), then nulls animData_ so that only the
             * field builder holds the value.
             */
            private SingleFieldBuilderV3<
                    AnimationData, AnimationData.Builder, AnimationDataOrBuilder>
                    getAnimDataFieldBuilder() {
                if (animDataBuilder_ == null) {
                    animDataBuilder_ = new SingleFieldBuilderV3<AnimationData, AnimationData.Builder, AnimationDataOrBuilder>(
                            getAnimData(),
                            getParentForChildren(),
                            isClean());
                    animData_ = null;
                }
                return animDataBuilder_;
            }

            /**
             * Starts as the shared empty list with ownership bit 0x8 clear, so the first edit
             * copies it.
             */
            private List<AnimationData> animationDatas_ =
                    Collections.emptyList();

            /**
             * Copy-on-write for field 4, keyed on ownership bit 0x8.
             */
            private void ensureAnimationDatasIsMutable() {
                if (!((bitField0_ & 0x00000008) != 0)) {
                    animationDatas_ = new ArrayList<AnimationData>(animationDatas_);
                    bitField0_ |= 0x00000008;
                }
            }

            /**
             * Null until getAnimationDatasFieldBuilder runs; afterwards it holds every entry and
             * animationDatas_ stays null.
             */
            private RepeatedFieldBuilderV3<
                    AnimationData, AnimationData.Builder, AnimationDataOrBuilder>
                    animationDatasBuilder_;

            /**
             * Returns an unmodifiable view of the plain list, or the field builder's list once one
             * exists.
             */
            public List<AnimationData> getAnimationDatasList() {
                if (animationDatasBuilder_ == null) {
                    return Collections.unmodifiableList(animationDatas_);
                } else {
                    return animationDatasBuilder_.q();
                }
            }

            public int getAnimationDatasCount() {
                if (animationDatasBuilder_ == null) {
                    return animationDatas_.size();
                } else {
                    return animationDatasBuilder_.n();
                }
            }

            public AnimationData getAnimationDatas(int index) {
                if (animationDatasBuilder_ == null) {
                    return animationDatas_.get(index);
                } else {
                    return animationDatasBuilder_.o(index);
                }
            }

            /**
             * Null is rejected only on the plain path; an out-of-range index throws from List.set.
             */
            public Builder setAnimationDatas(
                    int index, AnimationData value) {
                if (animationDatasBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAnimationDatasIsMutable();
                    animationDatas_.set(index, value);
                    onChanged();
                } else {
                    animationDatasBuilder_.x(index, value);
                }
                return this;
            }

            public Builder setAnimationDatas(
                    int index, AnimationData.Builder builderForValue) {
                if (animationDatasBuilder_ == null) {
                    ensureAnimationDatasIsMutable();
                    animationDatas_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    animationDatasBuilder_.x(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends an entry, copying the list first if it is still shared with a built message.
             */
            public Builder addAnimationDatas(AnimationData value) {
                if (animationDatasBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAnimationDatasIsMutable();
                    animationDatas_.add(value);
                    onChanged();
                } else {
                    animationDatasBuilder_.f(value);
                }
                return this;
            }

            public Builder addAnimationDatas(
                    int index, AnimationData value) {
                if (animationDatasBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAnimationDatasIsMutable();
                    animationDatas_.add(index, value);
                    onChanged();
                } else {
                    animationDatasBuilder_.e(index, value);
                }
                return this;
            }

            public Builder addAnimationDatas(
                    AnimationData.Builder builderForValue) {
                if (animationDatasBuilder_ == null) {
                    ensureAnimationDatasIsMutable();
                    animationDatas_.add(builderForValue.build());
                    onChanged();
                } else {
                    animationDatasBuilder_.f(builderForValue.build());
                }
                return this;
            }

            public Builder addAnimationDatas(
                    int index, AnimationData.Builder builderForValue) {
                if (animationDatasBuilder_ == null) {
                    ensureAnimationDatasIsMutable();
                    animationDatas_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    animationDatasBuilder_.e(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Copies the list first if it is shared, then appends through
             * AbstractMessageLite.Builder.addAll, which rejects null elements.
             */
            public Builder addAllAnimationDatas(
                    Iterable<? extends AnimationData> values) {
                if (animationDatasBuilder_ == null) {
                    ensureAnimationDatasIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, animationDatas_);
                    onChanged();
                } else {
                    animationDatasBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Replaces the list with the shared empty list rather than clearing it in place, since
             * a built message may still share it.
             */
            public Builder clearAnimationDatas() {
                if (animationDatasBuilder_ == null) {
                    animationDatas_ =
                            Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000008);
                    onChanged();
                } else {
                    animationDatasBuilder_.h();
                }
                return this;
            }

            /**
             * Copies the list first if it is shared, so a removal never reaches a message built
             * earlier.
             */
            public Builder removeAnimationDatas(int index) {
                if (animationDatasBuilder_ == null) {
                    ensureAnimationDatasIsMutable();
                    animationDatas_.remove(index);
                    onChanged();
                } else {
                    animationDatasBuilder_.w(index);
                }
                return this;
            }

            public AnimationData.Builder
            getAnimationDatasBuilder(
                    int index) {
                return getAnimationDatasFieldBuilder().l(index);
            }

            public AnimationDataOrBuilder getAnimationDatasOrBuilder(
                    int index) {
                if (animationDatasBuilder_ == null) {
                    return animationDatas_.get(index);
                } else {
                    return animationDatasBuilder_.r(index);
                }
            }

            public List<? extends AnimationDataOrBuilder>
            getAnimationDatasOrBuilderList() {
                if (animationDatasBuilder_ != null) {
                    return animationDatasBuilder_.s();
                } else {
                    return Collections.unmodifiableList(animationDatas_);
                }
            }

            /**
             * Appends a default AnimationData and returns its builder; this moves field 4 into
             * field-builder mode.
             */
            public AnimationData.Builder
            addAnimationDatasBuilder() {
                return getAnimationDatasFieldBuilder().d(
                        AnimationData.getDefaultInstance());
            }

            public AnimationData.Builder
            addAnimationDatasBuilder(
                    int index) {
                return getAnimationDatasFieldBuilder().c(
                        index, AnimationData.getDefaultInstance());
            }

            public List<AnimationData.Builder>
            getAnimationDatasBuilderList() {
                return getAnimationDatasFieldBuilder().m();
            }

            /**
             * Moves the list and its ownership flag into a RepeatedFieldBuilderV3 linked to this
             * builder, then nulls the plain list.
             */
            private RepeatedFieldBuilderV3<
                    AnimationData, AnimationData.Builder, AnimationDataOrBuilder>
                    getAnimationDatasFieldBuilder() {
                if (animationDatasBuilder_ == null) {
                    animationDatasBuilder_ = new RepeatedFieldBuilderV3<AnimationData, AnimationData.Builder, AnimationDataOrBuilder>(
                            animationDatas_,
                            ((bitField0_ & 0x00000008) != 0),
                            getParentForChildren(),
                            isClean());
                    animationDatas_ = null;
                }
                return animationDatasBuilder_;
            }

            /**
             * Starts as the shared lazy list LazyStringArrayList.e with ownership bit 0x10 clear,
             * so the first edit copies it.
             */
            private LazyStringList commentIds_ = LazyStringArrayList.e;

            /**
             * Copy-on-write: copies the shared list into a new LazyStringArrayList and marks it as
             * owned with bit 0x10.
             */
            private void ensureCommentIdsIsMutable() {
                if (!((bitField0_ & 0x00000010) != 0)) {
                    commentIds_ = new LazyStringArrayList(commentIds_);
                    bitField0_ |= 0x00000010;
                }
            }

            @Override
            public ProtocolStringList
            getCommentIdsList() {
                return commentIds_.I();
            }

            public int getCommentIdsCount() {
                return commentIds_.size();
            }

            public String getCommentIds(int index) {
                return commentIds_.get(index);
            }

            public ByteString
            getCommentIdsBytes(int index) {
                return commentIds_.U(index);
            }

            /**
             * Null is rejected before the list is copied; an out-of-range index throws from
             * List.set.
             */
            public Builder setCommentIds(
                    int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCommentIdsIsMutable();
                commentIds_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * Appends one id, copying the list first if it is still shared with a built message.
             */
            public Builder addCommentIds(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCommentIdsIsMutable();
                commentIds_.add(value);
                onChanged();
                return this;
            }

            /**
             * Copies the list first if it is shared, then appends through
             * AbstractMessageLite.Builder.addAll, which rejects null elements.
             */
            public Builder addAllCommentIds(
                    Iterable<String> values) {
                ensureCommentIdsIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, commentIds_);
                onChanged();
                return this;
            }

            /**
             * Swaps in the shared empty list instead of clearing in place, since the current list
             * may belong to a built message.
             */
            public Builder clearCommentIds() {
                commentIds_ = LazyStringArrayList.e;
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }

            /**
             * Checks that the bytes are valid UTF-8 before storing them, so invalid input throws
             * IllegalArgumentException and the list is left unchanged. The bytes are stored as
             * given and converted to a String when read.
             */
            public Builder addCommentIdsBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);
                ensureCommentIdsIsMutable();
                commentIds_.add(value);
                onChanged();
                return this;
            }

            /**
             * Holds either a String or a ByteString; presence is tracked separately by bit 0x20,
             * so "" can be a value that is explicitly set.
             */
            private Object id_ = "";

            public boolean hasId() {
                return ((bitField0_ & 0x00000020) != 0);
            }

            /**
             * Converts stored bytes to a String once and caches the result in id_, so later calls
             * skip the conversion.
             */
            public String getId() {
                Object ref = id_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toString(Internal.b);
                    id_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes a String id as UTF-8 once and caches the bytes in id_.
             */
            public ByteString getIdBytes() {
                Object ref = id_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Sets presence bit 0x20 even for an empty string, so the built message reports hasId
             * true and writes field 6.
             */
            public Builder setId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                id_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            /**
             * Resets to the default instance's id, which the no-argument constructor sets to "",
             * and clears the presence bit.
             */
            public Builder clearId() {
                id_ = getDefaultInstance().getId();
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
                return this;
            }

            /**
             * Rejects bytes that are not valid UTF-8 before storing them, so an invalid id never
             * reaches the builder.
             */
            public Builder setIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);
                id_ = value;
                bitField0_ |= 0x00000020;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared empty list with ownership bit 0x40 clear, so the first edit
             * copies it.
             */
            private List<Reaction> reactions_ = Collections.emptyList();

            /**
             * Copy-on-write for field 7, keyed on ownership bit 0x40.
             */
            private void ensureReactionsIsMutable() {
                if (!((bitField0_ & 0x00000040) != 0)) {
                    reactions_ = new ArrayList<Reaction>(reactions_);
                    bitField0_ |= 0x00000040;
                }
            }

            /**
             * Null until getReactionsFieldBuilder runs; afterwards it holds every reaction and
             * reactions_ stays null.
             */
            private RepeatedFieldBuilderV3<
                    Reaction, Reaction.Builder, ReactionOrBuilder>
                    reactionsBuilder_;

            /**
             * Returns an unmodifiable view of the plain list, or the field builder's list once one
             * exists.
             */
            public List<Reaction> getReactionsList() {
                if (reactionsBuilder_ == null) {
                    return Collections.unmodifiableList(reactions_);
                } else {
                    return reactionsBuilder_.q();
                }
            }

            public int getReactionsCount() {
                if (reactionsBuilder_ == null) {
                    return reactions_.size();
                } else {
                    return reactionsBuilder_.n();
                }
            }

            public Reaction getReactions(int index) {
                if (reactionsBuilder_ == null) {
                    return reactions_.get(index);
                } else {
                    return reactionsBuilder_.o(index);
                }
            }

            /**
             * Null is rejected only on the plain path; an out-of-range index throws from List.set.
             */
            public Builder setReactions(
                    int index, Reaction value) {
                if (reactionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureReactionsIsMutable();
                    reactions_.set(index, value);
                    onChanged();
                } else {
                    reactionsBuilder_.x(index, value);
                }
                return this;
            }

            /**
             * Calls build() on the argument, so an uninitialized Reaction throws before the list
             * changes.
             */
            public Builder setReactions(
                    int index, Reaction.Builder builderForValue) {
                if (reactionsBuilder_ == null) {
                    ensureReactionsIsMutable();
                    reactions_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    reactionsBuilder_.x(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends a reaction, copying the list first if it is still shared with a built
             * message.
             */
            public Builder addReactions(Reaction value) {
                if (reactionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureReactionsIsMutable();
                    reactions_.add(value);
                    onChanged();
                } else {
                    reactionsBuilder_.f(value);
                }
                return this;
            }

            /**
             * Inserts at index and shifts later reactions right; index may equal the list size to
             * append.
             */
            public Builder addReactions(
                    int index, Reaction value) {
                if (reactionsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureReactionsIsMutable();
                    reactions_.add(index, value);
                    onChanged();
                } else {
                    reactionsBuilder_.e(index, value);
                }
                return this;
            }

            public Builder addReactions(
                    Reaction.Builder builderForValue) {
                if (reactionsBuilder_ == null) {
                    ensureReactionsIsMutable();
                    reactions_.add(builderForValue.build());
                    onChanged();
                } else {
                    reactionsBuilder_.f(builderForValue.build());
                }
                return this;
            }

            public Builder addReactions(
                    int index, Reaction.Builder builderForValue) {
                if (reactionsBuilder_ == null) {
                    ensureReactionsIsMutable();
                    reactions_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    reactionsBuilder_.e(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Copies the list first if it is shared, then appends through
             * AbstractMessageLite.Builder.addAll, which rejects null elements.
             */
            public Builder addAllReactions(
                    Iterable<? extends Reaction> values) {
                if (reactionsBuilder_ == null) {
                    ensureReactionsIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, reactions_);
                    onChanged();
                } else {
                    reactionsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Replaces the list with the shared empty list rather than clearing in place, because
             * a built message may still share it.
             */
            public Builder clearReactions() {
                if (reactionsBuilder_ == null) {
                    reactions_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000040);
                    onChanged();
                } else {
                    reactionsBuilder_.h();
                }
                return this;
            }

            /**
             * Copies the list first if it is shared, so removing an element never changes a
             * message built earlier.
             */
            public Builder removeReactions(int index) {
                if (reactionsBuilder_ == null) {
                    ensureReactionsIsMutable();
                    reactions_.remove(index);
                    onChanged();
                } else {
                    reactionsBuilder_.w(index);
                }
                return this;
            }

            /**
             * Moves the field into field-builder mode and returns a builder for the reaction at
             * index.
             */
            public Reaction.Builder getReactionsBuilder(
                    int index) {
                return getReactionsFieldBuilder().l(index);
            }

            public ReactionOrBuilder getReactionsOrBuilder(
                    int index) {
                if (reactionsBuilder_ == null) {
                    return reactions_.get(index);
                } else {
                    return reactionsBuilder_.r(index);
                }
            }

            public List<? extends ReactionOrBuilder>
            getReactionsOrBuilderList() {
                if (reactionsBuilder_ != null) {
                    return reactionsBuilder_.s();
                } else {
                    return Collections.unmodifiableList(reactions_);
                }
            }

            /**
             * Appends a default Reaction and returns its builder for editing in place.
             */
            public Reaction.Builder addReactionsBuilder() {
                return getReactionsFieldBuilder().d(
                        Reaction.getDefaultInstance());
            }

            public Reaction.Builder addReactionsBuilder(
                    int index) {
                return getReactionsFieldBuilder().c(
                        index, Reaction.getDefaultInstance());
            }

            public List<Reaction.Builder>
            getReactionsBuilderList() {
                return getReactionsFieldBuilder().m();
            }

            /**
             * Moves the list and its ownership flag into a RepeatedFieldBuilderV3 that reports to
             * this builder, then nulls the plain list.
             */
            private RepeatedFieldBuilderV3<
                    Reaction, Reaction.Builder, ReactionOrBuilder>
                    getReactionsFieldBuilder() {
                if (reactionsBuilder_ == null) {
                    reactionsBuilder_ = new RepeatedFieldBuilderV3<Reaction, Reaction.Builder, ReactionOrBuilder>(
                            reactions_,
                            ((bitField0_ & 0x00000040) != 0),
                            getParentForChildren(),
                            isClean());
                    reactions_ = null;
                }
                return reactionsBuilder_;
            }

            /**
             * Overridden only to return Builder, so the call can be chained with the other builder
             * methods.
             */
            @Override
            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared empty message. toBuilder and mergeFrom compare against it by identity to skip
         * work, and getDefaultInstanceForType returns it.
         */
        private static final Paragraph DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Paragraph();
        }

        public static Paragraph getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Shared parser that all parseFrom overloads use. Its parsePartialFrom builds the message
         * through the stream constructor without an isInitialized check; the parseFrom paths add
         * that check.
         */
        private static final Parser<Paragraph>
                PARSER = new com.google.protobuf.b_2<Paragraph>(0) {
            @Override
            public Paragraph parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Paragraph(input, extensionRegistry);
            }
        };

        /**
         * Exposes the same PARSER instance, so containing messages can read embedded Paragraph
         * values with it.
         */
        public static Parser<Paragraph> parser() {
            return PARSER;
        }

        @Override
        public Parser<Paragraph> getParserForType() {
            return PARSER;
        }

        @Override
        public Paragraph getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only accessors shared by Paragraph and its Builder, so code that only reads can accept
     * either a finished message or one still being built.
     */
    public interface ParagraphOrBuilder extends MessageOrBuilder {

        List<Portion> getPortionsList();

        Portion getPortions(int index);

        int getPortionsCount();

        List<? extends PortionOrBuilder> getPortionsOrBuilderList();

        PortionOrBuilder getPortionsOrBuilder(
                int index);

        /**
         * Presence test for style; getStyle alone cannot tell unset apart from an explicitly empty
         * value.
         */
        boolean hasStyle();

        ParaStyle getStyle();

        ParaStyleOrBuilder getStyleOrBuilder();

        boolean hasAnimData();

        AnimationData getAnimData();

        AnimationDataOrBuilder getAnimDataOrBuilder();

        List<AnimationData> getAnimationDatasList();

        AnimationData getAnimationDatas(int index);

        int getAnimationDatasCount();

        List<? extends AnimationDataOrBuilder>
        getAnimationDatasOrBuilderList();

        AnimationDataOrBuilder getAnimationDatasOrBuilder(
                int index);

        /**
         * Declared as List<String>; both implementations return a ProtocolStringList, which also
         * gives access to each element in byte form.
         */
        List<String>
        getCommentIdsList();

        int getCommentIdsCount();

        String getCommentIds(int index);

        ByteString
        getCommentIdsBytes(int index);

        /**
         * Tells an id explicitly set to "" apart from an id that was never set.
         */
        boolean hasId();

        String getId();

        ByteString
        getIdBytes();

        List<Reaction> getReactionsList();

        Reaction getReactions(int index);

        int getReactionsCount();

        List<? extends ReactionOrBuilder> getReactionsOrBuilderList();

        ReactionOrBuilder getReactionsOrBuilder(
                int index);
    }
}
