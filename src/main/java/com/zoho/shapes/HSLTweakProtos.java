/*
 * Defines a protobuf message type carrying three repeated lists of TweakProtos.Tweak messages,
 * luminance, hue and saturation, as wire fields 1, 2 and 3, along with its builder, parser and
 * descriptor wiring. The outer class's static initializer builds the file descriptor on top of
 * TweakProtos' descriptor. It exposes the message descriptor and field accessor table that both
 * HSLTweak and its Builder use for reflection. Messages come either from the parsing constructor
 * behind PARSER or from Builder.buildPartial, and never change afterwards, which lets them cache
 * their serialized size and hash. A Builder keeps each list either as a plain list guarded by one
 * bit of bitField0_ or, once requested, inside a RepeatedFieldBuilderV3, and sets the plain list
 * to null at that point.
 */
package com.zoho.shapes;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.TweakProtos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the descriptor state and the HSLTweak types; it has no instances, and all of its
 * static state is set up once in the static initializer below.
 */
public final class HSLTweakProtos {

    /**
     * The body is empty, so calling this leaves the registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * The cast to ExtensionRegistryLite selects the other overload instead of recursing into this
     * one, so both overloads end up doing the same thing.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Both HSLTweak.getDescriptor and Builder.getDescriptor route here, and the JVM runs this
     * class's static initializer before the first such call, so the field is set by then.
     */
    public static Descriptors.Descriptor getTweakDescriptor() {
        return internal_static_com_zoho_shapes_HSLTweak_descriptor;
    }

    /**
     * The table returned here is not yet bound to classes; HSLTweak and Builder each call
     * ensureFieldAccessorsInitialized with their own classes before using it.
     */
    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_com_zoho_shapes_HSLTweak_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Message descriptor taken from the file descriptor during static initialization; the accessor
     * table below is built from it.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_HSLTweak_descriptor;
    /**
     * Maps descriptor fields to accessor methods by the names listed in the static initializer,
     * matched by position in field-number order.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_HSLTweak_fieldAccessorTable;
    /**
     * Not final, unlike the two fields above, but this class assigns it only once, in the static
     * initializer.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Builds the file descriptor with TweakProtos' file descriptor as its dependency, which is
        // what lets the repeated fields refer to the Tweak message type; TweakProtos is therefore
        // initialized before this class finishes initializing.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "" },
                new Descriptors.FileDescriptor[] { TweakProtos.getFileDescriptor() });
        // Takes element 0 of the list returned by getDescriptor().t(); this must happen before the
        // accessor table is constructed from it on the next statement.
        internal_static_com_zoho_shapes_HSLTweak_descriptor = getDescriptor().t().get(0);
        // The name array lines up by position with fields 1, 2 and 3, so reordering it would
        // attach accessors to the wrong fields.
        internal_static_com_zoho_shapes_HSLTweak_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_zoho_shapes_HSLTweak_descriptor,
                new String[] { "Luminance", "", "Saturation", });
        Descriptors.FileDescriptor dependency = TweakProtos.descriptor;
    }

    /**
     * Private, so the holder class cannot be instantiated.
     */
    private HSLTweakProtos() {
    }

    /**
     * Read-only view implemented by both the immutable HSLTweak and its Builder, so callers can
     * inspect either through one type; each repeated field offers a list, an indexed getter, a
     * count, and OrBuilder-typed forms of the list and indexed getter.
     */
    public interface HSLTweakOrBuilder extends MessageOrBuilder {

        List<TweakProtos.Tweak> getLuminanceList();

        /**
         * Valid indexes run from 0 to getLuminanceCount() - 1; what happens outside that range
         * depends on the implementing class's underlying list.
         */
        TweakProtos.Tweak getLuminance(int index);

        int getLuminanceCount();

        List<? extends TweakProtos.TweakOrBuilder> getLuminanceOrBuilderList();

        TweakProtos.TweakOrBuilder getLuminanceOrBuilder(int index);

        List<TweakProtos.Tweak> getHueList();

        TweakProtos.Tweak getHue(int index);

        int getHueCount();

        List<? extends TweakProtos.TweakOrBuilder> getHueOrBuilderList();

        TweakProtos.TweakOrBuilder getHueOrBuilder(int index);

        List<TweakProtos.Tweak> getSaturationList();

        TweakProtos.Tweak getSaturation(int index);

        int getSaturationCount();

        List<? extends TweakProtos.TweakOrBuilder> getSaturationOrBuilderList();

        TweakProtos.TweakOrBuilder getSaturationOrBuilder(int index);
    }

    /**
     * Immutable message holding the three Tweak lists plus any unknown fields read from the wire;
     * instances come from PARSER, from Builder.buildPartial, or are the shared DEFAULT_INSTANCE.
     */
    public static final class HSLTweak extends
            GeneratedMessageV3 implements
            HSLTweakOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Used only by Builder.buildPartial, which assigns the three list fields immediately after
         * this constructor returns.
         */
        private HSLTweak(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Starts every list as Collections.emptyList(), so a field with no entries never holds
         * null; DEFAULT_INSTANCE, newInstance and the parsing constructor all start from this
         * state.
         */
        private HSLTweak() {
            luminance_ = Collections.emptyList();
            hue_ = Collections.emptyList();
            saturation_ = Collections.emptyList();
        }

        /**
         * Runtime hook that returns a fresh, empty instance with the same empty-list starting
         * state as DEFAULT_INSTANCE.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new HSLTweak();
        }

        /**
         * The set returned here is also what writeTo, getSerializedSize, equals and hashCode
         * include, so unknown entries affect all four.
         */
        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Parses one message by handling tag after tag until a tag of 0 or until parseUnknownField
         * reports false, and appends each recognised field's embedded Tweak to its list.
         */
        private HSLTweak(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any input is consumed, rather than partway
            // through the stream.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bits 0x1, 0x2 and 0x4 record whether luminance_, hue_ and saturation_ have been
            // replaced by a fresh ArrayList; the finally block uses them to wrap exactly those
            // lists.
            int mutable_bitField0_ = 0;
            // Collects fields with unrecognised tags so that writeTo can emit them again after a
            // parse.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.i();
            try {
                boolean done = false;
                while (!done) {
                    // The switch below decides from this tag value whether the record belongs to
                    // one of the three lists, ends parsing, or is kept as unknown.
                    int tag = input.Z();
                    switch (tag) {
                        // A tag of 0 ends the loop normally, leaving all lists as read so far.
                        case 0:
                            done = true;
                            break;
                        // Although listed first, Java matches switch cases by value, so only tags
                        // other than 0, 10, 18 and 26 reach this branch; a false result from
                        // parseUnknownField stops the loop.
                        default: {
                            if (!parseUnknownField(
                                    input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2. The
                        // first luminance record swaps the shared empty list for an ArrayList and
                        // sets bit 0x1, later ones append, so three field-1 records produce a
                        // three-element list in wire order.
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                luminance_ = new ArrayList<TweakProtos.Tweak>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            luminance_.add(
                                    input.readMessage(TweakProtos.Tweak.parser(), extensionRegistry));
                            break;
                        }
                        // 18 is (2 << 3) | 2, the hue field; it uses the same
                        // first-allocate-then-append steps under bit 0x2.
                        case 18: {
                            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                                hue_ = new ArrayList<TweakProtos.Tweak>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            hue_.add(
                                    input.readMessage(TweakProtos.Tweak.parser(), extensionRegistry));
                            break;
                        }
                        // 26 is (3 << 3) | 2, the saturation field, tracked by bit 0x4.
                        case 26: {
                            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                                saturation_ = new ArrayList<TweakProtos.Tweak>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            saturation_.add(
                                    input.readMessage(TweakProtos.Tweak.parser(), extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception so callers can see what
                // was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is wrapped, so this constructor only ever throws
                // InvalidProtocolBufferException, again with the partial message attached.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partly parsed message ends up
                // with read-only lists; lists that saw no records are still the immutable empty
                // list and need no wrapping.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    luminance_ = Collections.unmodifiableList(luminance_);
                }
                if (((mutable_bitField0_ & 0x00000002) != 0)) {
                    hue_ = Collections.unmodifiableList(hue_);
                }
                if (((mutable_bitField0_ & 0x00000004) != 0)) {
                    saturation_ = Collections.unmodifiableList(saturation_);
                }
                // The unknown-field set is built here, after the loop, so records kept before an
                // error are retained too.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Static so the descriptor can be reached without an instance; it returns the same object
         * as the outer getTweakDescriptor.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return HSLTweakProtos.getTweakDescriptor();
        }

        /**
         * Binds the shared accessor table to HSLTweak and Builder on first use; later calls find
         * it already bound.
         */
        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return HSLTweakProtos.getFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            HSLTweak.class, Builder.class);
        }

        /**
         * The number that appears in wire tag 10 and that hashCode mixes in for this field.
         */
        public static final int LUMINANCE_FIELD_NUMBER = 1;
        /**
         * Assigned only while an instance is being constructed, by the parsing constructor or by
         * buildPartial; nothing in this class changes it afterwards.
         */
        private List<TweakProtos.Tweak> luminance_;

        /**
         * Returns the stored list object itself, not a copy.
         */
        @Override
        public List<TweakProtos.Tweak> getLuminanceList() {
            return luminance_;
        }

        /**
         * The same list object as getLuminanceList, seen through the OrBuilder type.
         */
        @Override
        public List<? extends TweakProtos.TweakOrBuilder>
        getLuminanceOrBuilderList() {
            return luminance_;
        }

        @Override
        public int getLuminanceCount() {
            return luminance_.size();
        }

        /**
         * Valid indexes are 0 to getLuminanceCount() - 1; others make the list's get throw.
         */
        @Override
        public TweakProtos.Tweak getLuminance(int index) {
            return luminance_.get(index);
        }

        @Override
        public TweakProtos.TweakOrBuilder getLuminanceOrBuilder(
                int index) {
            return luminance_.get(index);
        }

        /**
         * Appears in wire tag 18 and in hashCode's mixing step for hue.
         */
        public static final int HUE_FIELD_NUMBER = 2;
        /**
         * Same lifecycle as luminance_: set during construction only.
         */
        private List<TweakProtos.Tweak> hue_;

        @Override
        public List<TweakProtos.Tweak> getHueList() {
            return hue_;
        }

        @Override
        public List<? extends TweakProtos.TweakOrBuilder>
        getHueOrBuilderList() {
            return hue_;
        }

        @Override
        public int getHueCount() {
            return hue_.size();
        }

        @Override
        public TweakProtos.Tweak getHue(int index) {
            return hue_.get(index);
        }

        @Override
        public TweakProtos.TweakOrBuilder getHueOrBuilder(
                int index) {
            return hue_.get(index);
        }

        /**
         * Appears in wire tag 26 and in hashCode's mixing step for saturation.
         */
        public static final int SATURATION_FIELD_NUMBER = 3;
        /**
         * Same lifecycle as luminance_ and hue_.
         */
        private List<TweakProtos.Tweak> saturation_;

        @Override
        public List<TweakProtos.Tweak> getSaturationList() {
            return saturation_;
        }

        @Override
        public List<? extends TweakProtos.TweakOrBuilder>
        getSaturationOrBuilderList() {
            return saturation_;
        }

        @Override
        public int getSaturationCount() {
            return saturation_.size();
        }

        @Override
        public TweakProtos.Tweak getSaturation(int index) {
            return saturation_.get(index);
        }

        @Override
        public TweakProtos.TweakOrBuilder getSaturationOrBuilder(
                int index) {
            return saturation_.get(index);
        }

        /**
         * -1 means not yet computed and 1 means initialized; the only assignment in this class
         * stores 1.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * With no required fields to check, the first call records 1, and every call returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes luminance, hue and saturation entries in that order, passing each element with
         * its field number to output.L1, then appends the stored unknown fields; getSerializedSize
         * must follow the same sequence.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An empty list writes nothing, so the default message serializes to its unknown
            // fields alone.
            for (int i = 0; i < luminance_.size(); i++) {
                output.L1(1, luminance_.get(i));
            }
            for (int i = 0; i < hue_.size(); i++) {
                output.L1(2, hue_.get(i));
            }
            for (int i = 0; i < saturation_.size(); i++) {
                output.L1(3, saturation_.get(i));
            }
            unknownFields.writeTo(output);
        }

        /**
         * Adds up CodedOutputStream.F0 for every element of the three lists with the same field
         * numbers as writeTo, plus the unknown fields, and caches the total.
         */
        @Override
        public int getSerializedSize() {
            // memoizedSize is inherited and holds -1 until the first computation; caching holds up
            // because the message never changes.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < luminance_.size(); i++) {
                size += CodedOutputStream
                        .F0(1, luminance_.get(i));
            }
            for (int i = 0; i < hue_.size(); i++) {
                size += CodedOutputStream
                        .F0(2, hue_.get(i));
            }
            for (int i = 0; i < saturation_.size(); i++) {
                size += CodedOutputStream
                        .F0(3, saturation_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Two HSLTweak values are equal when every list matches element by element in the same
         * order and the unknown fields match; hue [a, b] and hue [b, a] compare unequal.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Arguments that are not HSLTweak are passed to the superclass comparison.
            if (!(obj instanceof HSLTweak)) {
                return super.equals(obj);
            }
            HSLTweak other = (HSLTweak) obj;

            if (!getLuminanceList()
                    .equals(other.getLuminanceList())) return false;
            if (!getHueList()
                    .equals(other.getHueList())) return false;
            if (!getSaturationList()
                    .equals(other.getSaturationList())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Mixes the descriptor, each non-empty list together with its field number, and the
         * unknown fields, then caches the result; an empty list contributes nothing, which matches
         * equals treating two empty lists as equal.
         */
        @Override
        public int hashCode() {
            // 0 marks "not computed", so a hash that happens to come out as 0 is recomputed on
            // every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            // For a message with all three lists empty, the result is 29 * (19 * 41 + d) + u = 29
            // * (779 + d) + u, where d and u are the descriptor and unknown-field hashes.
            hash = (19 * hash) + getDescriptor().hashCode();
            if (getLuminanceCount() > 0) {
                // Mixing in the field number separates fields. The same single list stored under
                // luminance (1) or under hue (2) gives values differing by 53 here, and by 53 * 29
                // = 1537 in the final hash.
                hash = (37 * hash) + LUMINANCE_FIELD_NUMBER;
                hash = (53 * hash) + getLuminanceList().hashCode();
            }
            if (getHueCount() > 0) {
                hash = (37 * hash) + HUE_FIELD_NUMBER;
                hash = (53 * hash) + getHueList().hashCode();
            }
            if (getSaturationCount() > 0) {
                hash = (37 * hash) + SATURATION_FIELD_NUMBER;
                hash = (53 * hash) + getSaturationList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Byte-oriented overloads hand the data straight to PARSER, which reports malformed input
         * as InvalidProtocolBufferException.
         */
        public static HSLTweak parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HSLTweak parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static HSLTweak parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HSLTweak parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static HSLTweak parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static HSLTweak parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads go through parseWithIOException, so failures reading the stream surface
         * as IOException instead of being wrapped.
         */
        public static HSLTweak parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static HSLTweak parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a length prefix before the message, so several messages written one after another
         * on one stream can be read back in turn.
         */
        public static HSLTweak parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static HSLTweak parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * For callers that already hold a CodedInputStream; parsing still ends at a tag of 0, as
         * handled in the parsing constructor.
         */
        public static HSLTweak parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static HSLTweak parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * toBuilder sees DEFAULT_INSTANCE here, so this returns an empty Builder without any merge
         * step.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * mergeFrom on the empty builder adopts the prototype's non-empty lists as shared lists,
         * and copies a list only when the builder later changes it.
         */
        public static Builder newBuilder(HSLTweak prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance holds only empty lists, so a fresh Builder is equivalent; any other
         * message is merged into a new Builder.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Used when this message is being built inside another builder; the parent is handed to
         * the Builder constructor.
         */
        @Override
        public Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of HSLTweak. Each list field lives either in a plain list whose
         * ownership is tracked by one bit of bitField0_, or, after its field builder is first
         * requested, inside a RepeatedFieldBuilderV3, and every accessor checks which form is
         * current.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                HSLTweakOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return HSLTweakProtos.getTweakDescriptor();
            }

            /**
             * The same table the message uses, so reflective access through the builder sees the
             * same field names.
             */
            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return HSLTweakProtos.getFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                HSLTweak.class, Builder.class);
            }

            // Construct using com.zoho.shapes.HSLTweakProtos.HSLTweak.newBuilder()
            private Builder() {
                // New builders start with three empty lists; field builders are created here only
                // when alwaysUseFieldBuilders is set.
                maybeForceBuilderInitialization();
            }

            /**
             * The parent is stored by the superclass, and getParentForChildren later passes it on
             * to any field builder created below.
             */
            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the runtime flag alwaysUseFieldBuilders is on, all three field builders are
             * created up front, so every list starts in the field-builder form.
             */
            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getLuminanceFieldBuilder();
                    getHueFieldBuilder();
                    getSaturationFieldBuilder();
                }
            }

            /**
             * Resets all three lists; a field that already has a field builder keeps it and calls
             * its h() rather than going back to the plain-list form.
             */
            @Override
            public Builder clear() {
                // Resets state held by the superclass, such as unknown fields, before the list
                // fields are handled.
                super.clear();
                if (luminanceBuilder_ == null) {
                    // Going back to the shared immutable empty list also requires clearing the
                    // ownership bit, or a later add would write into Collections.emptyList() and
                    // throw.
                    luminance_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    luminanceBuilder_.h();
                }
                if (hueBuilder_ == null) {
                    hue_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    hueBuilder_.h();
                }
                if (saturationBuilder_ == null) {
                    saturation_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    saturationBuilder_.h();
                }
                return this;
            }

            /**
             * Bits 0x1, 0x2 and 0x4 are set while luminance_, hue_ and saturation_ are ArrayLists
             * owned by this builder; a clear bit means the list may be shared or read-only and
             * must be copied before any change.
             */
            private int bitField0_;

            /**
             * Starts as the shared immutable empty list with bit 0x1 clear, and becomes null once
             * getLuminanceFieldBuilder has run.
             */
            private List<TweakProtos.Tweak> luminance_ =
                    Collections.emptyList();

            /**
             * Copy-on-write step: the first change after sharing copies the list into a new
             * ArrayList and sets bit 0x1, so a list adopted from another message or handed to a
             * built one is never altered in place; later calls do nothing.
             */
            private void ensureLuminanceIsMutable() {
                if (!((bitField0_ & 0x00000001) != 0)) {
                    luminance_ = new ArrayList<TweakProtos.Tweak>(luminance_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Null until getLuminanceFieldBuilder runs; once set, it alone holds the luminance
             * entries.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    TweakProtos.Tweak, TweakProtos.Tweak.Builder, TweakProtos.TweakOrBuilder> luminanceBuilder_;

            /**
             * The plain list is wrapped read-only so callers cannot change it without going
             * through the ownership bit.
             */
            public List<TweakProtos.Tweak> getLuminanceList() {
                if (luminanceBuilder_ == null) {
                    return Collections.unmodifiableList(luminance_);
                } else {
                    return luminanceBuilder_.q();
                }
            }

            public int getLuminanceCount() {
                if (luminanceBuilder_ == null) {
                    return luminance_.size();
                } else {
                    return luminanceBuilder_.n();
                }
            }

            public TweakProtos.Tweak getLuminance(int index) {
                if (luminanceBuilder_ == null) {
                    return luminance_.get(index);
                } else {
                    return luminanceBuilder_.o(index);
                }
            }

            /**
             * Replaces an existing entry, so index must be 0 to count - 1. A null value is
             * rejected explicitly on the plain-list path, while the field-builder path passes the
             * value to x().
             */
            public Builder setLuminance(
                    int index, TweakProtos.Tweak value) {
                if (luminanceBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureLuminanceIsMutable();
                    luminance_.set(index, value);
                    onChanged();
                } else {
                    luminanceBuilder_.x(index, value);
                }
                return this;
            }

            /**
             * Builds builderForValue at once and stores that result, so later edits to
             * builderForValue do not reach this list; a null builderForValue fails at the build()
             * call.
             */
            public Builder setLuminance(
                    int index, TweakProtos.Tweak.Builder builderForValue) {
                if (luminanceBuilder_ == null) {
                    ensureLuminanceIsMutable();
                    luminance_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    luminanceBuilder_.x(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends to the end; on the plain-list path, the first append after sharing triggers
             * the copy in ensureLuminanceIsMutable.
             */
            public Builder addLuminance(TweakProtos.Tweak value) {
                if (luminanceBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureLuminanceIsMutable();
                    luminance_.add(value);
                    onChanged();
                } else {
                    luminanceBuilder_.f(value);
                }
                return this;
            }

            /**
             * Inserts at index and shifts later entries right; index may equal the count, so
             * adding v at 2 into [a, b] gives [a, b, v].
             */
            public Builder addLuminance(
                    int index, TweakProtos.Tweak value) {
                if (luminanceBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureLuminanceIsMutable();
                    luminance_.add(index, value);
                    onChanged();
                } else {
                    luminanceBuilder_.e(index, value);
                }
                return this;
            }

            /**
             * Like the value overload, but stores the result of building builderForValue.
             */
            public Builder addLuminance(
                    TweakProtos.Tweak.Builder builderForValue) {
                if (luminanceBuilder_ == null) {
                    ensureLuminanceIsMutable();
                    luminance_.add(builderForValue.build());
                    onChanged();
                } else {
                    luminanceBuilder_.f(builderForValue.build());
                }
                return this;
            }

            public Builder addLuminance(
                    int index, TweakProtos.Tweak.Builder builderForValue) {
                if (luminanceBuilder_ == null) {
                    ensureLuminanceIsMutable();
                    luminance_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    luminanceBuilder_.e(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends every element of values in iteration order, after the list has been made
             * owned on the plain-list path.
             */
            public Builder addAllLuminance(
                    Iterable<? extends TweakProtos.Tweak> values) {
                if (luminanceBuilder_ == null) {
                    ensureLuminanceIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, luminance_);
                    onChanged();
                } else {
                    luminanceBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Resets only luminance, unlike clear(), and calls onChanged on the plain-list path.
             */
            public Builder clearLuminance() {
                if (luminanceBuilder_ == null) {
                    luminance_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    luminanceBuilder_.h();
                }
                return this;
            }

            /**
             * Removes the entry at index and shifts later ones left, so removing 1 from [a, b, c]
             * leaves [a, c].
             */
            public Builder removeLuminance(int index) {
                if (luminanceBuilder_ == null) {
                    ensureLuminanceIsMutable();
                    luminance_.remove(index);
                    onChanged();
                } else {
                    luminanceBuilder_.w(index);
                }
                return this;
            }

            /**
             * Switches luminance to the field-builder form, after which every luminance accessor
             * goes through luminanceBuilder_.
             */
            public TweakProtos.Tweak.Builder getLuminanceBuilder(
                    int index) {
                return getLuminanceFieldBuilder().l(index);
            }

            /**
             * On the plain-list path this returns the stored message, without creating a field
             * builder just to read.
             */
            public TweakProtos.TweakOrBuilder getLuminanceOrBuilder(
                    int index) {
                if (luminanceBuilder_ == null) {
                    return luminance_.get(index);
                } else {
                    return luminanceBuilder_.r(index);
                }
            }

            /**
             * Read-only on the plain-list path; otherwise returns whatever luminanceBuilder_.s()
             * yields.
             */
            public List<? extends TweakProtos.TweakOrBuilder>
            getLuminanceOrBuilderList() {
                if (luminanceBuilder_ != null) {
                    return luminanceBuilder_.s();
                } else {
                    return Collections.unmodifiableList(luminance_);
                }
            }

            /**
             * Appends an entry seeded from Tweak's default instance and returns a builder for it;
             * this also switches the field to the field-builder form.
             */
            public TweakProtos.Tweak.Builder addLuminanceBuilder() {
                return getLuminanceFieldBuilder().d(
                        TweakProtos.Tweak.getDefaultInstance());
            }

            /**
             * Same as the no-index form, but inserts at index, which may range from 0 to the
             * current count.
             */
            public TweakProtos.Tweak.Builder addLuminanceBuilder(
                    int index) {
                return getLuminanceFieldBuilder().c(
                        index, TweakProtos.Tweak.getDefaultInstance());
            }

            /**
             * Also switches luminance to the field-builder form before returning.
             */
            public List<TweakProtos.Tweak.Builder>
            getLuminanceBuilderList() {
                return getLuminanceFieldBuilder().m();
            }

            /**
             * Creates the field builder lazily from the current list, passing whether that list is
             * owned (bit 0x1), the parent for child notices and the current isClean state.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    TweakProtos.Tweak, TweakProtos.Tweak.Builder, TweakProtos.TweakOrBuilder>
            getLuminanceFieldBuilder() {
                if (luminanceBuilder_ == null) {
                    luminanceBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                            TweakProtos.Tweak, TweakProtos.Tweak.Builder, TweakProtos.TweakOrBuilder>(
                            luminance_,
                            ((bitField0_ & 0x00000001) != 0),
                            getParentForChildren(),
                            isClean());
                    // After this, luminance_ must not be read; every other method tests
                    // luminanceBuilder_ before touching luminance_.
                    luminance_ = null;
                }
                return luminanceBuilder_;
            }

            /**
             * Same scheme as luminance_, with ownership tracked by bit 0x2.
             */
            private List<TweakProtos.Tweak> hue_ =
                    Collections.emptyList();

            /**
             * Copies a shared or read-only hue list into an owned ArrayList before its first
             * change and sets bit 0x2.
             */
            private void ensureHueIsMutable() {
                if (!((bitField0_ & 0x00000002) != 0)) {
                    hue_ = new ArrayList<TweakProtos.Tweak>(hue_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Null until getHueFieldBuilder runs; from then on it alone holds the hue entries.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    TweakProtos.Tweak, TweakProtos.Tweak.Builder, TweakProtos.TweakOrBuilder> hueBuilder_;

            /**
             * Read-only wrapper on the plain-list path, so the ownership bit cannot be bypassed.
             */
            public List<TweakProtos.Tweak> getHueList() {
                if (hueBuilder_ == null) {
                    return Collections.unmodifiableList(hue_);
                } else {
                    return hueBuilder_.q();
                }
            }

            public int getHueCount() {
                if (hueBuilder_ == null) {
                    return hue_.size();
                } else {
                    return hueBuilder_.n();
                }
            }

            public TweakProtos.Tweak getHue(int index) {
                if (hueBuilder_ == null) {
                    return hue_.get(index);
                } else {
                    return hueBuilder_.o(index);
                }
            }

            /**
             * Replaces the entry at index, which must be 0 to count - 1; a null value is rejected
             * on the plain-list path.
             */
            public Builder setHue(
                    int index, TweakProtos.Tweak value) {
                if (hueBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureHueIsMutable();
                    hue_.set(index, value);
                    onChanged();
                } else {
                    hueBuilder_.x(index, value);
                }
                return this;
            }

            /**
             * Stores the result of building builderForValue at the time of the call; later edits
             * to that builder are not seen.
             */
            public Builder setHue(
                    int index, TweakProtos.Tweak.Builder builderForValue) {
                if (hueBuilder_ == null) {
                    ensureHueIsMutable();
                    hue_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    hueBuilder_.x(index, builderForValue.build());
                }
                return this;
            }

            public Builder addHue(TweakProtos.Tweak value) {
                if (hueBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureHueIsMutable();
                    hue_.add(value);
                    onChanged();
                } else {
                    hueBuilder_.f(value);
                }
                return this;
            }

            /**
             * Inserts and shifts later entries right; an index equal to the count appends.
             */
            public Builder addHue(
                    int index, TweakProtos.Tweak value) {
                if (hueBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureHueIsMutable();
                    hue_.add(index, value);
                    onChanged();
                } else {
                    hueBuilder_.e(index, value);
                }
                return this;
            }

            public Builder addHue(
                    TweakProtos.Tweak.Builder builderForValue) {
                if (hueBuilder_ == null) {
                    ensureHueIsMutable();
                    hue_.add(builderForValue.build());
                    onChanged();
                } else {
                    hueBuilder_.f(builderForValue.build());
                }
                return this;
            }

            public Builder addHue(
                    int index, TweakProtos.Tweak.Builder builderForValue) {
                if (hueBuilder_ == null) {
                    ensureHueIsMutable();
                    hue_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    hueBuilder_.e(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends all values in iteration order to the owned hue list or to the field builder.
             */
            public Builder addAllHue(
                    Iterable<? extends TweakProtos.Tweak> values) {
                if (hueBuilder_ == null) {
                    ensureHueIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, hue_);
                    onChanged();
                } else {
                    hueBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Resets only hue, restoring the immutable empty list and clearing bit 0x2 so the next
             * add copies first.
             */
            public Builder clearHue() {
                if (hueBuilder_ == null) {
                    hue_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    hueBuilder_.h();
                }
                return this;
            }

            /**
             * Removes one entry and shifts the rest left.
             */
            public Builder removeHue(int index) {
                if (hueBuilder_ == null) {
                    ensureHueIsMutable();
                    hue_.remove(index);
                    onChanged();
                } else {
                    hueBuilder_.w(index);
                }
                return this;
            }

            /**
             * Switches hue to the field-builder form permanently for this builder, except that
             * mergeFrom may release it.
             */
            public TweakProtos.Tweak.Builder getHueBuilder(
                    int index) {
                return getHueFieldBuilder().l(index);
            }

            public TweakProtos.TweakOrBuilder getHueOrBuilder(
                    int index) {
                if (hueBuilder_ == null) {
                    return hue_.get(index);
                } else {
                    return hueBuilder_.r(index);
                }
            }

            public List<? extends TweakProtos.TweakOrBuilder>
            getHueOrBuilderList() {
                if (hueBuilder_ != null) {
                    return hueBuilder_.s();
                } else {
                    return Collections.unmodifiableList(hue_);
                }
            }

            public TweakProtos.Tweak.Builder addHueBuilder() {
                return getHueFieldBuilder().d(
                        TweakProtos.Tweak.getDefaultInstance());
            }

            public TweakProtos.Tweak.Builder addHueBuilder(
                    int index) {
                return getHueFieldBuilder().c(
                        index, TweakProtos.Tweak.getDefaultInstance());
            }

            public List<TweakProtos.Tweak.Builder>
            getHueBuilderList() {
                return getHueFieldBuilder().m();
            }

            /**
             * Wraps the current hue list, its ownership bit 0x2, the parent and the isClean state
             * in a new field builder, once.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    TweakProtos.Tweak, TweakProtos.Tweak.Builder, TweakProtos.TweakOrBuilder>
            getHueFieldBuilder() {
                if (hueBuilder_ == null) {
                    hueBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                            TweakProtos.Tweak, TweakProtos.Tweak.Builder, TweakProtos.TweakOrBuilder>(
                            hue_,
                            ((bitField0_ & 0x00000002) != 0),
                            getParentForChildren(),
                            isClean());
                    // From here on, hue_ stays null and each hue accessor uses hueBuilder_.
                    hue_ = null;
                }
                return hueBuilder_;
            }

            /**
             * Same scheme again, with ownership tracked by bit 0x4.
             */
            private List<TweakProtos.Tweak> saturation_ =
                    Collections.emptyList();

            /**
             * Copy-on-write for saturation: copies once into an ArrayList and sets bit 0x4.
             */
            private void ensureSaturationIsMutable() {
                if (!((bitField0_ & 0x00000004) != 0)) {
                    saturation_ = new ArrayList<TweakProtos.Tweak>(saturation_);
                    bitField0_ |= 0x00000004;
                }
            }

            /**
             * Null until getSaturationFieldBuilder runs; afterwards it holds the saturation
             * entries.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    TweakProtos.Tweak, TweakProtos.Tweak.Builder, TweakProtos.TweakOrBuilder> saturationBuilder_;

            public List<TweakProtos.Tweak> getSaturationList() {
                if (saturationBuilder_ == null) {
                    return Collections.unmodifiableList(saturation_);
                } else {
                    return saturationBuilder_.q();
                }
            }

            public int getSaturationCount() {
                if (saturationBuilder_ == null) {
                    return saturation_.size();
                } else {
                    return saturationBuilder_.n();
                }
            }

            public TweakProtos.Tweak getSaturation(int index) {
                if (saturationBuilder_ == null) {
                    return saturation_.get(index);
                } else {
                    return saturationBuilder_.o(index);
                }
            }

            /**
             * Replacement needs an existing index from 0 to count - 1; a null value throws
             * NullPointerException on the plain-list path.
             */
            public Builder setSaturation(
                    int index, TweakProtos.Tweak value) {
                if (saturationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSaturationIsMutable();
                    saturation_.set(index, value);
                    onChanged();
                } else {
                    saturationBuilder_.x(index, value);
                }
                return this;
            }

            public Builder setSaturation(
                    int index, TweakProtos.Tweak.Builder builderForValue) {
                if (saturationBuilder_ == null) {
                    ensureSaturationIsMutable();
                    saturation_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    saturationBuilder_.x(index, builderForValue.build());
                }
                return this;
            }

            public Builder addSaturation(TweakProtos.Tweak value) {
                if (saturationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSaturationIsMutable();
                    saturation_.add(value);
                    onChanged();
                } else {
                    saturationBuilder_.f(value);
                }
                return this;
            }

            /**
             * Inserts at index and shifts later entries right; inserting v at 0 into [a] gives [v,
             * a].
             */
            public Builder addSaturation(
                    int index, TweakProtos.Tweak value) {
                if (saturationBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSaturationIsMutable();
                    saturation_.add(index, value);
                    onChanged();
                } else {
                    saturationBuilder_.e(index, value);
                }
                return this;
            }

            public Builder addSaturation(
                    TweakProtos.Tweak.Builder builderForValue) {
                if (saturationBuilder_ == null) {
                    ensureSaturationIsMutable();
                    saturation_.add(builderForValue.build());
                    onChanged();
                } else {
                    saturationBuilder_.f(builderForValue.build());
                }
                return this;
            }

            public Builder addSaturation(
                    int index, TweakProtos.Tweak.Builder builderForValue) {
                if (saturationBuilder_ == null) {
                    ensureSaturationIsMutable();
                    saturation_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    saturationBuilder_.e(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends every value in iteration order, after making the list owned on the
             * plain-list path.
             */
            public Builder addAllSaturation(
                    Iterable<? extends TweakProtos.Tweak> values) {
                if (saturationBuilder_ == null) {
                    ensureSaturationIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, saturation_);
                    onChanged();
                } else {
                    saturationBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Resets only saturation; on the plain-list path it clears bit 0x4 along with
             * restoring the empty list.
             */
            public Builder clearSaturation() {
                if (saturationBuilder_ == null) {
                    saturation_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                    onChanged();
                } else {
                    saturationBuilder_.h();
                }
                return this;
            }

            /**
             * Removes the entry at index; later entries move down by one.
             */
            public Builder removeSaturation(int index) {
                if (saturationBuilder_ == null) {
                    ensureSaturationIsMutable();
                    saturation_.remove(index);
                    onChanged();
                } else {
                    saturationBuilder_.w(index);
                }
                return this;
            }

            /**
             * Switches saturation to the field-builder form, like the luminance and hue
             * counterparts.
             */
            public TweakProtos.Tweak.Builder getSaturationBuilder(
                    int index) {
                return getSaturationFieldBuilder().l(index);
            }

            public TweakProtos.TweakOrBuilder getSaturationOrBuilder(
                    int index) {
                if (saturationBuilder_ == null) {
                    return saturation_.get(index);
                } else {
                    return saturationBuilder_.r(index);
                }
            }

            public List<? extends TweakProtos.TweakOrBuilder>
            getSaturationOrBuilderList() {
                if (saturationBuilder_ != null) {
                    return saturationBuilder_.s();
                } else {
                    return Collections.unmodifiableList(saturation_);
                }
            }

            public TweakProtos.Tweak.Builder addSaturationBuilder() {
                return getSaturationFieldBuilder().d(
                        TweakProtos.Tweak.getDefaultInstance());
            }

            public TweakProtos.Tweak.Builder addSaturationBuilder(
                    int index) {
                return getSaturationFieldBuilder().c(
                        index, TweakProtos.Tweak.getDefaultInstance());
            }

            public List<TweakProtos.Tweak.Builder>
            getSaturationBuilderList() {
                return getSaturationFieldBuilder().m();
            }

            /**
             * Lazily builds the saturation field builder from the current list and bit 0x4, then
             * releases the plain list.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    TweakProtos.Tweak, TweakProtos.Tweak.Builder, TweakProtos.TweakOrBuilder>
            getSaturationFieldBuilder() {
                if (saturationBuilder_ == null) {
                    saturationBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                            TweakProtos.Tweak, TweakProtos.Tweak.Builder, TweakProtos.TweakOrBuilder>(
                            saturation_,
                            ((bitField0_ & 0x00000004) != 0),
                            getParentForChildren(),
                            isClean());
                    // saturation_ is not read again after this; the accessors branch on
                    // saturationBuilder_.
                    saturation_ = null;
                }
                return saturationBuilder_;
            }

            /**
             * Overridden only to narrow the return type to Builder for chaining; the superclass
             * does the work, as it also does for the reflective setters and clearers below.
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

            @Override
            public HSLTweak getDefaultInstanceForType() {
                return HSLTweak.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return HSLTweakProtos.getTweakDescriptor();
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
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

            /**
             * Produces the message through buildPartial and then checks isInitialized on the
             * result before returning it.
             */
            @Override
            public HSLTweak build() {
                HSLTweak result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Creates the message and hands over each list: an owned plain list is made read-only
             * and its bit cleared, while a field-builder list is taken from g().
             */
            @Override
            public HSLTweak buildPartial() {
                // The list fields of result are filled in by the steps that follow.
                HSLTweak result = new HSLTweak(this);
                if (luminanceBuilder_ == null) {
                    // Only an owned ArrayList needs wrapping; a list whose bit is clear is already
                    // shared or read-only and is passed on as is.
                    if (((bitField0_ & 0x00000001) != 0)) {
                        luminance_ = Collections.unmodifiableList(luminance_);
                        // With the bit cleared, the builder and the message share one list. An
                        // addLuminance after build() copies first, so the earlier message keeps
                        // its old entries.
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.luminance_ = luminance_;
                } else {
                    result.luminance_ = luminanceBuilder_.g();
                }
                if (hueBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) != 0)) {
                        hue_ = Collections.unmodifiableList(hue_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.hue_ = hue_;
                } else {
                    result.hue_ = hueBuilder_.g();
                }
                if (saturationBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) != 0)) {
                        saturation_ = Collections.unmodifiableList(saturation_);
                        bitField0_ = (bitField0_ & ~0x00000004);
                    }
                    result.saturation_ = saturation_;
                } else {
                    result.saturation_ = saturationBuilder_.g();
                }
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
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            /**
             * HSLTweak gets the typed merge below; any other Message goes through the superclass's
             * descriptor-driven merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof HSLTweak) {
                    return mergeFrom((HSLTweak) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends other's entries to each list in order and merges its unknown fields; merging
             * the default instance returns at once because it has nothing to add.
             */
            public Builder mergeFrom(HSLTweak other) {
                if (other == HSLTweak.getDefaultInstance()) return this;
                if (luminanceBuilder_ == null) {
                    // An empty source list is skipped, so no copy is made and no change is
                    // signalled for it.
                    if (!other.luminance_.isEmpty()) {
                        // If this list is empty, other's list is adopted without copying and the
                        // bit is cleared to mark it shared, so a later change copies it first.
                        // Otherwise the list is made owned and other's entries go after the
                        // existing ones.
                        if (luminance_.isEmpty()) {
                            luminance_ = other.luminance_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureLuminanceIsMutable();
                            luminance_.addAll(other.luminance_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.luminance_.isEmpty()) {
                        // In the field-builder form, depending on luminanceBuilder_.u(), either
                        // the field builder is released via i() and other's list is adopted as a
                        // shared plain list, or other's messages are appended with addAllMessages.
                        if (luminanceBuilder_.u()) {
                            luminanceBuilder_.i();
                            luminanceBuilder_ = null;
                            luminance_ = other.luminance_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            // After adoption, a field builder is recreated only when
                            // alwaysUseFieldBuilders is set; otherwise luminance stays in
                            // plain-list form.
                            luminanceBuilder_ =
                                    com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getLuminanceFieldBuilder() : null;
                        } else {
                            luminanceBuilder_.addAllMessages(other.luminance_);
                        }
                    }
                }
                // hue follows the same steps as luminance, with bit 0x2.
                if (hueBuilder_ == null) {
                    if (!other.hue_.isEmpty()) {
                        if (hue_.isEmpty()) {
                            hue_ = other.hue_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureHueIsMutable();
                            hue_.addAll(other.hue_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.hue_.isEmpty()) {
                        if (hueBuilder_.u()) {
                            hueBuilder_.i();
                            hueBuilder_ = null;
                            hue_ = other.hue_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            hueBuilder_ =
                                    com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getHueFieldBuilder() : null;
                        } else {
                            hueBuilder_.addAllMessages(other.hue_);
                        }
                    }
                }
                // saturation follows the same steps, with bit 0x4.
                if (saturationBuilder_ == null) {
                    if (!other.saturation_.isEmpty()) {
                        if (saturation_.isEmpty()) {
                            saturation_ = other.saturation_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                        } else {
                            ensureSaturationIsMutable();
                            saturation_.addAll(other.saturation_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.saturation_.isEmpty()) {
                        if (saturationBuilder_.u()) {
                            saturationBuilder_.i();
                            saturationBuilder_ = null;
                            saturation_ = other.saturation_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                            saturationBuilder_ =
                                    com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getSaturationFieldBuilder() : null;
                        } else {
                            saturationBuilder_.addAllMessages(other.saturation_);
                        }
                    }
                }
                // Unknown fields from other are merged after the three known fields, followed by a
                // single change notice for the whole merge.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * With no required fields, every builder state counts as initialized.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole HSLTweak from the stream and merges it in, so parsed entries are
             * appended to the existing lists rather than replacing them.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                HSLTweak parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The value from e.b() is kept so the finally block can still merge it, and
                    // the exception obtained from e.o() is what leaves this method.
                    parsedMessage = (HSLTweak) e.b();
                    throw e.o();
                } finally {
                    // Runs on both paths: on success it merges the parsed message, and on failure
                    // it merges whatever was obtained from the exception, unless that is null.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }

        /**
         * The shared empty message returned by getDefaultInstance and used as the starting point
         * for newBuilder; its static block comes before PARSER, and static initializers run in
         * textual order.
         */
        private static final HSLTweak DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new HSLTweak();
        }

        public static HSLTweak getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * One parser for the whole type: AbstractParser supplies the parseFrom variants on top of
         * parsePartialFrom, which just runs the parsing constructor.
         */
        private static final com.google.protobuf.Parser<HSLTweak>
                PARSER = new com.google.protobuf.AbstractParser<HSLTweak>() {
            @Override
            public HSLTweak parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Each call creates a new message; errors propagate with the partial message the
                // constructor attached.
                return new HSLTweak(input, extensionRegistry);
            }
        };

        /**
         * Exposes the same PARSER instance that every parseFrom overload above uses.
         */
        public static com.google.protobuf.Parser<HSLTweak> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<HSLTweak> getParserForType() {
            return PARSER;
        }

        @Override
        public HSLTweak getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }
}
