/*
 * Defines the RGBTweak protocol-buffer message, which holds three repeated lists of Tweak messages
 * named red, green and blue under field numbers 1, 2 and 3, together with the static descriptor
 * state that reflection needs. The static initializer builds the file descriptor with TweakProtos
 * as its dependency, and both the message and its Builder reach that descriptor and the
 * field-accessor table through the static getters here. Bytes enter through PARSER, which runs the
 * private streaming constructor, and leave through writeTo and getSerializedSize. A Builder keeps
 * each colour either as a plain list guarded by a copy-on-write bit or, once a nested builder is
 * requested, as a RepeatedFieldBuilderV3, and buildPartial hands whichever form is live to a new
 * message.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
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
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.TweakProtos;
import com.zoho.common.TweakProtos.Tweak;
import com.zoho.common.TweakProtos.TweakOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.HashCodes;

/**
 * Static holder that cannot be instantiated; all of its state is set once by the static
 * initializer, before any getter can run.
 */
public final class RGBTweakProtos {
    /**
     * Set in the static block; nothing shown here assigns it again after that.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * Taken from index 0 of the file descriptor's message types, so RGBTweak must be the first
     * message type in that descriptor.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_RGBTweak_descriptor;
    /**
     * The names Red, Green and Blue are resolved by the library to the matching get...List style
     * accessors on RGBTweak and its Builder, so they must stay in step with the method names and
     * the field order.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_RGBTweak_fieldAccessorTable;

    /**
     * Shared read-only view implemented by both RGBTweak and RGBTweak.Builder, so code that only
     * reads can accept either; each of the three colours gets the same five accessors: indexed
     * get, count, list, indexed OrBuilder and OrBuilder list.
     */
    public interface RGBTweakOrBuilder extends MessageOrBuilder {
        Tweak getBlue(int i);

        int getBlueCount();

        List<Tweak> getBlueList();

        TweakOrBuilder getBlueOrBuilder(int i);

        List<? extends TweakOrBuilder> getBlueOrBuilderList();

        Tweak getGreen(int i);

        int getGreenCount();

        List<Tweak> getGreenList();

        TweakOrBuilder getGreenOrBuilder(int i);

        List<? extends TweakOrBuilder> getGreenOrBuilderList();

        Tweak getRed(int i);

        int getRedCount();

        List<Tweak> getRedList();

        TweakOrBuilder getRedOrBuilder(int i);

        List<? extends TweakOrBuilder> getRedOrBuilderList();
    }

    static {
        String[] descriptorData = {""};
        Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[1];
        // The Tweak file descriptor is loaded first because RGBTweak's fields refer to the Tweak
        // message type, and the descriptor cannot be built without it.
        dependencies[0] = TweakProtos.getDescriptor();
        // Builds and links the file descriptor from the serialized data and the one dependency;
        // the message-type lookups below depend on this step having run.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
        // Must run after descriptor is assigned, because getDescriptor simply returns that static
        // field.
        internal_static_com_zoho_shapes_RGBTweak_descriptor = getDescriptor().getMessageTypes().get(0);
        // The accessor table is only paired with its classes later, through
        // ensureFieldAccessorsInitialized, the first time reflection asks for it.
        internal_static_com_zoho_shapes_RGBTweak_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_RGBTweak_descriptor, new String[]{"Red", "Green", "Blue"});
        Descriptors.FileDescriptor tweakDescriptor = TweakProtos.descriptor;
    }

    /**
     * Private so the class works only as a namespace for its static members and nested types.
     */
    private RGBTweakProtos() {
    }

    /**
     * The body is empty, so registering with this file adds nothing to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensions) {
    }

    /**
     * The cast picks the lite overload, so both registry kinds end up in the same empty method.
     */
    public static void registerAllExtensions(ExtensionRegistry extensions) {
        registerAllExtensions((ExtensionRegistryLite) extensions);
    }

    /**
     * Returns the message descriptor captured in the static block; RGBTweak.getDescriptor and
     * Builder.getDescriptor both come through here.
     */
    public static Descriptors.Descriptor getRGBTweakDescriptor() {
        return internal_static_com_zoho_shapes_RGBTweak_descriptor;
    }

    /**
     * Returns the shared accessor table; callers bind it to the concrete classes before using it.
     */
    public static GeneratedMessageV3.FieldAccessorTable getRGBTweakFieldAccessorTable() {
        return internal_static_com_zoho_shapes_RGBTweak_fieldAccessorTable;
    }

    /**
     * Returns the file-level descriptor built in the static initializer.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Message with three repeated Tweak fields; its lists are set only by its constructors and by
     * Builder.buildPartial, and every read accessor returns those stored lists without copying
     * them.
     */
    public static final class RGBTweak extends GeneratedMessageV3 implements RGBTweakOrBuilder {
        /**
         * On the wire each entry is a length-delimited record, so its tag is fieldNumber * 8 + 2:
         * blue 3 gives 26, green 2 gives 18 and red 1 gives 10, which are the values the parse
         * constructor matches.
         */
        public static final int BLUE_FIELD_NUMBER = 3;
        public static final int GREEN_FIELD_NUMBER = 2;
        public static final int RED_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty message built with the no-argument constructor, so all three lists are
         * empty; toBuilder and mergeFrom compare against it by identity.
         */
        private static final RGBTweak DEFAULT_INSTANCE = new RGBTweak();
        /**
         * Every parseFrom and parseDelimitedFrom overload, as well as Builder.mergeFrom, ends up
         * in this parser, which runs the streaming constructor below.
         */
        private static final Parser<RGBTweak> PARSER = new AbstractParser<RGBTweak>() {
            @Override
            public RGBTweak parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new RGBTweak(codedInputStream, extensionRegistryLite);
            }
        };
        private List<Tweak> blue_;
        private List<Tweak> green_;
        /**
         * Caches the isInitialized result: -1 means not yet computed and 1 means true.
         */
        private byte memoizedIsInitialized;
        private List<Tweak> red_;

        /**
         * Used only by buildPartial; the three list fields stay null here until buildPartial
         * assigns them right after this call.
         */
        private RGBTweak(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Starts every list as the shared empty list so accessors on the default instance never
         * see null.
         */
        private RGBTweak() {
            this.memoizedIsInitialized = (byte) -1;
            this.red_ = Collections.emptyList();
            this.green_ = Collections.emptyList();
            this.blue_ = Collections.emptyList();
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new RGBTweak();
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tag after tag until the end of the input, sending the three known tags into their
         * lists and anything else into the unknown-field set, then freezes the lists.
         */
        private RGBTweak(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            // Calling getClass throws NullPointerException when the registry is null, before any
            // byte is read.
            extensionRegistryLite.getClass();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            // bits 1, 2 and 4 mark red_, green_ and blue_ as freshly allocated mutable lists
            int mutableBits = 0;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 at the end of the input, which ends the loop through
                        // done = true below.
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Tag 10 is field 1 with wire type 2, so (1 << 3) | 2 = 10, a red
                            // entry.
                            if (readTag == 10) {
                                // The first red entry replaces the shared empty list with a
                                // private ArrayList; bit 1 keeps later red entries from allocating
                                // again.
                                if ((mutableBits & 1) == 0) {
                                    this.red_ = new ArrayList<>();
                                    mutableBits |= 1;
                                }
                                // Each record parses one nested Tweak and appends it, so entries
                                // keep wire order even when interleaved: red, green, red yields a
                                // red list of two and a green list of one.
                                this.red_.add(codedInputStream.readMessage(Tweak.parser(), extensionRegistryLite));
                                continue;
                            }
                            // Tag 18 is (2 << 3) | 2, a green entry; it uses bit 2 of mutableBits.
                            if (readTag == 18) {
                                if ((mutableBits & 2) == 0) {
                                    this.green_ = new ArrayList<>();
                                    mutableBits |= 2;
                                }
                                this.green_.add(codedInputStream.readMessage(Tweak.parser(), extensionRegistryLite));
                                continue;
                            }
                            // Tag 26 is (3 << 3) | 2, a blue entry; it uses bit 4 of mutableBits.
                            if (readTag == 26) {
                                if ((mutableBits & 4) == 0) {
                                    this.blue_ = new ArrayList<>();
                                    mutableBits |= 4;
                                }
                                this.blue_.add(codedInputStream.readMessage(Tweak.parser(), extensionRegistryLite));
                                continue;
                            }
                            // Any other tag, including fields 1 to 3 sent with a different wire
                            // type, is kept in the unknown-field set; a false return ends parsing
                            // just as tag 0 does.
                            if (parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                                continue;
                            }
                        }
                        // Reached on end of input or when parseUnknownField reports a stopping
                        // tag.
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly filled message to the exception so that
                        // Builder.mergeFrom can keep what was read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Other I/O errors are wrapped in the protobuf exception type and carry
                        // the same partly filled message.
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    if ((mutableBits & 1) != 0) {
                        this.red_ = Collections.unmodifiableList(this.red_);
                    }
                    if ((mutableBits & 2) != 0) {
                        this.green_ = Collections.unmodifiableList(this.green_);
                    }
                    if ((mutableBits & 4) != 0) {
                        this.blue_ = Collections.unmodifiableList(this.blue_);
                    }
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            // Normal completion: only lists that were allocated during parsing need wrapping,
            // since untouched ones are still the immutable shared empty list.
            if ((mutableBits & 1) != 0) {
                this.red_ = Collections.unmodifiableList(this.red_);
            }
            if ((mutableBits & 2) != 0) {
                this.green_ = Collections.unmodifiableList(this.green_);
            }
            if ((mutableBits & 4) != 0) {
                this.blue_ = Collections.unmodifiableList(this.blue_);
            }
            // The unknown fields are built once here; writeTo, equals and hashCode all include
            // them.
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        /**
         * Static access to the same descriptor the Builder reports, resolved through the outer
         * class.
         */
        public static Descriptors.Descriptor getDescriptor() {
            return RGBTweakProtos.getRGBTweakDescriptor();
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Pairs the shared table with RGBTweak and Builder on first use; reflective field
            // access goes through the result.
            return RGBTweakProtos.getRGBTweakFieldAccessorTable().ensureFieldAccessorsInitialized(RGBTweak.class, Builder.class);
        }

        /**
         * Returns the stored list itself; after parsing it is an unmodifiable wrapper or the
         * shared empty list, so callers get no copy and cannot change the message through it.
         */
        @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
        public List<Tweak> getRedList() {
            return this.red_;
        }

        /**
         * Same stored list, typed as OrBuilder elements; no copy is made.
         */
        @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
        public List<? extends TweakOrBuilder> getRedOrBuilderList() {
            return this.red_;
        }

        @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
        public int getRedCount() {
            // Zero for a field absent on the wire or never added in a builder.
            return this.red_.size();
        }

        @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
        public Tweak getRed(int i) {
            // Throws IndexOutOfBoundsException unless 0 <= i < getRedCount().
            return this.red_.get(i);
        }

        @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
        public TweakOrBuilder getRedOrBuilder(int i) {
            // The element is a built Tweak, which also serves as its own OrBuilder.
            return this.red_.get(i);
        }

        @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
        public List<Tweak> getGreenList() {
            // Green counterpart of getRedList, returning the stored list with no copy.
            return this.green_;
        }

        @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
        public List<? extends TweakOrBuilder> getGreenOrBuilderList() {
            return this.green_;
        }

        @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
        public int getGreenCount() {
            // Counts entries parsed under tag 18 or set through the builder.
            return this.green_.size();
        }

        @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
        public Tweak getGreen(int i) {
            // Index must be within 0 to getGreenCount() - 1, or the list throws.
            return this.green_.get(i);
        }

        @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
        public TweakOrBuilder getGreenOrBuilder(int i) {
            return this.green_.get(i);
        }

        @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
        public List<Tweak> getBlueList() {
            // Blue counterpart, returning the stored list with no copy.
            return this.blue_;
        }

        @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
        public List<? extends TweakOrBuilder> getBlueOrBuilderList() {
            return this.blue_;
        }

        @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
        public int getBlueCount() {
            // Counts entries parsed under tag 26 or set through the builder.
            return this.blue_.size();
        }

        @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
        public Tweak getBlue(int i) {
            // Index must be within 0 to getBlueCount() - 1, or the list throws.
            return this.blue_.get(i);
        }

        @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
        public TweakOrBuilder getBlueOrBuilder(int i) {
            return this.blue_.get(i);
        }

        @Override // com.google.protobuf.MessageLiteOrBuilder
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override // com.google.protobuf.GeneratedMessageV3, com.google.protobuf.AbstractMessage, com.google.protobuf.MessageLite
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            for (int i = 0; i < this.red_.size(); i++) {
                codedOutputStream.writeMessage(1, this.red_.get(i));
            }
            for (int i = 0; i < this.green_.size(); i++) {
                codedOutputStream.writeMessage(2, this.green_.get(i));
            }
            for (int i = 0; i < this.blue_.size(); i++) {
                codedOutputStream.writeMessage(3, this.blue_.get(i));
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override // com.google.protobuf.GeneratedMessageV3, com.google.protobuf.AbstractMessage, com.google.protobuf.MessageLite
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int total = 0;
            for (int i = 0; i < this.red_.size(); i++) {
                // computeMessageSize counts tag, length prefix and body: a red Tweak whose body is
                // 5 bytes costs 1 tag byte plus 1 length byte plus 5, which is 7.
                total += CodedOutputStream.computeMessageSize(1, this.red_.get(i));
            }
            for (int i = 0; i < this.green_.size(); i++) {
                total += CodedOutputStream.computeMessageSize(2, this.green_.get(i));
            }
            for (int i = 0; i < this.blue_.size(); i++) {
                total += CodedOutputStream.computeMessageSize(3, this.blue_.get(i));
            }
            // The unknown fields are counted too, since writeTo writes them after the known
            // fields.
            int serializedSize = total + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override // com.google.protobuf.AbstractMessage, com.google.protobuf.Message
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RGBTweak)) {
                // Objects of other types fall back to the superclass comparison.
                return super.equals(obj);
            }
            RGBTweak other = (RGBTweak) obj;
            return getRedList().equals(other.getRedList()) && getGreenList().equals(other.getGreenList()) && getBlueList().equals(other.getBlueList()) && this.unknownFields.equals(other.unknownFields);
        }

        @Override // com.google.protobuf.AbstractMessage, com.google.protobuf.Message
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            // The seed includes the descriptor's hash, so a message of another type with the same
            // contents starts from a different value.
            int hash = getDescriptor().hashCode() + 779;
            // Empty lists are skipped, so a message with no red entries hashes the same way
            // whether its list is the shared empty list or a fresh empty one, which matches
            // equals.
            if (getRedCount() > 0) {
                // The field number is passed to HashCodes.combine along with the running hash,
                // before the list's own hash is added.
                hash = HashCodes.combine(hash, 37, 1, 53) + getRedList().hashCode();
            }
            if (getGreenCount() > 0) {
                hash = HashCodes.combine(hash, 37, 2, 53) + getGreenList().hashCode();
            }
            if (getBlueCount() > 0) {
                hash = HashCodes.combine(hash, 37, 3, 53) + getBlueList().hashCode();
            }
            // Unknown fields enter last, which matches equals comparing them too.
            int result = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public static RGBTweak parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            // Each byte-source overload hands straight to PARSER, which runs the streaming
            // constructor.
            return PARSER.parseFrom(byteBuffer);
        }

        public static RGBTweak parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static RGBTweak parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static RGBTweak parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static RGBTweak parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static RGBTweak parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        public static RGBTweak parseFrom(InputStream inputStream) throws IOException {
            // The InputStream and CodedInputStream forms go through parseWithIOException, so a
            // real I/O failure reaches the caller as an IOException rather than as a
            // protocol-buffer parse error.
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static RGBTweak parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static RGBTweak parseDelimitedFrom(InputStream inputStream) throws IOException {
            // The delimited forms read a varint length prefix first, so several messages can sit
            // one after another in a stream; at a clean end of stream they return null instead of
            // a message.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static RGBTweak parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static RGBTweak parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static RGBTweak parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            // A fresh Builder starts empty, just like the default instance.
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Going through the default instance's toBuilder takes the shortcut that skips
            // merging.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RGBTweak rgbTweak) {
            // Copies the argument's lists and unknown fields into a new builder through the typed
            // mergeFrom.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(rgbTweak);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so the merge step is skipped.
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override // com.google.protobuf.GeneratedMessageV3
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            // Builders made with a parent report their changes to that parent, which is used when
            // this message sits inside an enclosing builder.
            return new Builder(builderParent);
        }

        public static RGBTweak getDefaultInstance() {
            // Identity matters: mergeFrom returns early when passed exactly this instance.
            return DEFAULT_INSTANCE;
        }

        public static Parser<RGBTweak> parser() {
            return PARSER;
        }

        @Override
        public Parser<RGBTweak> getParserForType() {
            return PARSER;
        }

        @Override
        public RGBTweak getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder that keeps each colour in one of two forms: a plain list plus an ownership bit
         * in bitField0_, or a RepeatedFieldBuilderV3 after which the plain list field is null;
         * every accessor checks the field builder first.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RGBTweakOrBuilder {
            private RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> blueBuilder_;
            /**
             * Bits 1, 2 and 4 mark red_, green_ and blue_ as private ArrayLists this builder may
             * change in place; a clear bit means the list may be shared or immutable and must be
             * copied before any write.
             */
            private int bitField0_;
            private RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> greenBuilder_;
            private RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> redBuilder_;
            /**
             * Starts as the shared immutable empty list with its ownership bit clear, so the first
             * write copies it.
             */
            private List<Tweak> red_ = Collections.emptyList();
            private List<Tweak> green_ = Collections.emptyList();
            private List<Tweak> blue_ = Collections.emptyList();

            /**
             * This and the overrides below only delegate to the superclass, narrowing the return
             * type to Builder so chained calls keep the concrete type.
             */
            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            public static Descriptors.Descriptor getDescriptor() {
                return RGBTweakProtos.getRGBTweakDescriptor();
            }

            @Override // com.google.protobuf.GeneratedMessageV3.Builder
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RGBTweakProtos.getRGBTweakFieldAccessorTable().ensureFieldAccessorsInitialized(RGBTweak.class, Builder.class);
            }

            private Builder() {
                // When the library flag is set, the three field builders are created at once, so
                // the plain list fields become null from the start.
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // alwaysUseFieldBuilders is a library-wide static flag; by default it is off and
                // the lighter plain-list form is used.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getRedFieldBuilder();
                    getGreenFieldBuilder();
                    getBlueFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                // The superclass clear resets the unknown fields; the colour lists are reset
                // below.
                super.clear();
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> redBuilder = this.redBuilder_;
                // A builder in plain-list mode goes back to the shared empty list and clears bit 1
                // (-2 is ~1), so the old list is no longer treated as owned.
                if (redBuilder == null) {
                    this.red_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    // Builder mode is kept; only its contents are emptied.
                    redBuilder.clear();
                }
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> greenBuilder = this.greenBuilder_;
                if (greenBuilder == null) {
                    this.green_ = Collections.emptyList();
                    // -3 is ~2, clearing the green ownership bit.
                    this.bitField0_ &= -3;
                } else {
                    greenBuilder.clear();
                }
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> blueBuilder = this.blueBuilder_;
                if (blueBuilder == null) {
                    this.blue_ = Collections.emptyList();
                    // -5 is ~4, clearing the blue ownership bit.
                    this.bitField0_ &= -5;
                } else {
                    blueBuilder.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                // Same descriptor as RGBTweak.getDescriptor, taken from the outer class.
                return RGBTweakProtos.getRGBTweakDescriptor();
            }

            @Override
            public RGBTweak getDefaultInstanceForType() {
                return RGBTweak.getDefaultInstance();
            }

            @Override
            public RGBTweak build() {
                // build checks initialization before returning; RGBTweak declares no required
                // fields, so its check passes.
                RGBTweak buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public RGBTweak buildPartial() {
                List<Tweak> redList;
                List<Tweak> greenList;
                List<Tweak> blueList;
                // The message constructor that takes a builder takes the unknown fields from this
                // builder; the lists are filled in below.
                RGBTweak rgbTweak = new RGBTweak(this);
                int bits = this.bitField0_;
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> redBuilder = this.redBuilder_;
                if (redBuilder == null) {
                    // An owned list is wrapped unmodifiable and its bit cleared before the message
                    // takes it, so the builder's next write copies instead of changing the built
                    // message: addRed(a), buildPartial, addRed(b) leaves the message with [a] and
                    // the builder with [a, b].
                    if ((bits & 1) != 0) {
                        this.red_ = Collections.unmodifiableList(this.red_);
                        this.bitField0_ &= -2;
                    }
                    redList = this.red_;
                } else {
                    // In builder mode the field builder produces the list for the message.
                    redList = redBuilder.build();
                }
                rgbTweak.red_ = redList;
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> greenBuilder = this.greenBuilder_;
                if (greenBuilder == null) {
                    // Same freeze-and-release step for green, using bit 2 and the ~2 mask -3.
                    if ((this.bitField0_ & 2) != 0) {
                        this.green_ = Collections.unmodifiableList(this.green_);
                        this.bitField0_ &= -3;
                    }
                    greenList = this.green_;
                } else {
                    greenList = greenBuilder.build();
                }
                rgbTweak.green_ = greenList;
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> blueBuilder = this.blueBuilder_;
                if (blueBuilder == null) {
                    // Same step for blue, using bit 4 and the ~4 mask -5.
                    if ((this.bitField0_ & 4) != 0) {
                        this.blue_ = Collections.unmodifiableList(this.blue_);
                        this.bitField0_ &= -5;
                    }
                    blueList = this.blue_;
                } else {
                    blueList = blueBuilder.build();
                }
                rgbTweak.blue_ = blueList;
                // Tells the base class that a message was built, which affects how later changes
                // are reported to a parent builder.
                onBuilt();
                return rgbTweak;
            }

            @Override
            public Builder mergeFrom(Message message) {
                // A message of this exact type takes the typed field-by-field path; any other
                // Message goes through the superclass's descriptor-based merge.
                if (message instanceof RGBTweak) {
                    return mergeFrom((RGBTweak) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(RGBTweak other) {
                // Merging the default instance changes nothing, so it returns right away without
                // marking the builder changed.
                if (other == RGBTweak.getDefaultInstance()) {
                    return this;
                }
                if (this.redBuilder_ == null) {
                    if (!other.red_.isEmpty()) {
                        // An empty list here simply adopts the other message's list without
                        // copying and clears bit 1, so the adopted list is treated as shared and
                        // copied on the next write.
                        if (this.red_.isEmpty()) {
                            this.red_ = other.red_;
                            this.bitField0_ &= -2;
                        } else {
                            // Otherwise the list is made private and the other entries are
                            // appended after this builder's: red [a] merged with red [b, c] gives
                            // [a, b, c].
                            ensureRedIsMutable();
                            this.red_.addAll(other.red_);
                        }
                        onChanged();
                    }
                } else if (!other.red_.isEmpty()) {
                    // An empty field builder is dropped and the other list adopted directly, then
                    // the field builder is recreated only if the library flag requires it.
                    if (this.redBuilder_.isEmpty()) {
                        this.redBuilder_.dispose();
                        this.redBuilder_ = null;
                        this.red_ = other.red_;
                        this.bitField0_ &= -2;
                        this.redBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getRedFieldBuilder() : null;
                    } else {
                        // A non-empty field builder appends the other message's entries after its
                        // own.
                        this.redBuilder_.addAllMessages(other.red_);
                    }
                }
                // Green follows the same adopt-or-append rule, with bit 2 and mask -3.
                if (this.greenBuilder_ == null) {
                    if (!other.green_.isEmpty()) {
                        if (this.green_.isEmpty()) {
                            this.green_ = other.green_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureGreenIsMutable();
                            this.green_.addAll(other.green_);
                        }
                        onChanged();
                    }
                } else if (!other.green_.isEmpty()) {
                    if (this.greenBuilder_.isEmpty()) {
                        this.greenBuilder_.dispose();
                        this.greenBuilder_ = null;
                        this.green_ = other.green_;
                        this.bitField0_ &= -3;
                        this.greenBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getGreenFieldBuilder() : null;
                    } else {
                        this.greenBuilder_.addAllMessages(other.green_);
                    }
                }
                // Blue follows the same adopt-or-append rule, with bit 4 and mask -5.
                if (this.blueBuilder_ == null) {
                    if (!other.blue_.isEmpty()) {
                        if (this.blue_.isEmpty()) {
                            this.blue_ = other.blue_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureBlueIsMutable();
                            this.blue_.addAll(other.blue_);
                        }
                        onChanged();
                    }
                } else if (!other.blue_.isEmpty()) {
                    if (this.blueBuilder_.isEmpty()) {
                        this.blueBuilder_.dispose();
                        this.blueBuilder_ = null;
                        this.blue_ = other.blue_;
                        this.bitField0_ &= -5;
                        this.blueBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getBlueFieldBuilder() : null;
                    } else {
                        this.blueBuilder_.addAllMessages(other.blue_);
                    }
                }
                // Unknown fields from the other message are merged too, keeping data this schema
                // does not know.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                RGBTweak parsedMessage = null;
                try {
                    // The parse does not check initialization here.
                    parsedMessage = PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    parsedMessage = (RGBTweak) e.getUnfinishedMessage();
                    // unwrapIOException gives back the underlying IOException when the parse error
                    // wraps one, so callers see the original I/O failure.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureRedIsMutable() {
                // Copies the current list into a private ArrayList at most once per ownership
                // period; bit 1 records that the copy has been made.
                if ((this.bitField0_ & 1) == 0) {
                    this.red_ = new ArrayList<>(this.red_);
                    this.bitField0_ |= 1;
                }
            }

            @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
            public List<Tweak> getRedList() {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.redBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.red_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
            public int getRedCount() {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.redBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.red_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
            public Tweak getRed(int i) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.redBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.red_.get(i);
                }
                return repeatedFieldBuilderV3.getMessage(i);
            }

            /**
             * Replaces the entry at index i, which must be within 0 to getRedCount() - 1 or the
             * list throws.
             */
            public Builder setRed(int i, Tweak tweak) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.redBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    // getClass throws NullPointerException for a null tweak before the list is
                    // copied or changed.
                    tweak.getClass();
                    ensureRedIsMutable();
                    this.red_.set(i, tweak);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i, tweak);
                }
                return this;
            }

            /**
             * The nested builder is built right here, so later edits to that builder do not reach
             * this list.
             */
            public Builder setRed(int i, Tweak.Builder builder) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.redBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRedIsMutable();
                    this.red_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i, builder.build());
                }
                return this;
            }

            /**
             * Appends one tweak; a null argument throws NullPointerException before any change.
             */
            public Builder addRed(Tweak tweak) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.redBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    tweak.getClass();
                    ensureRedIsMutable();
                    this.red_.add(tweak);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(tweak);
                }
                return this;
            }

            /**
             * Inserts at index i, shifting later entries up; i may equal getRedCount() to append.
             */
            public Builder addRed(int i, Tweak tweak) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.redBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    tweak.getClass();
                    ensureRedIsMutable();
                    this.red_.add(i, tweak);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i, tweak);
                }
                return this;
            }

            /**
             * Appends a snapshot built from the given builder at call time.
             */
            public Builder addRed(Tweak.Builder builder) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.redBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRedIsMutable();
                    this.red_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builder.build());
                }
                return this;
            }

            /**
             * Inserts a snapshot of the builder at index i, shifting later entries.
             */
            public Builder addRed(int i, Tweak.Builder builder) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.redBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRedIsMutable();
                    this.red_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i, builder.build());
                }
                return this;
            }

            /**
             * Appends every element in iteration order; AbstractMessageLite.Builder.addAll throws
             * NullPointerException on a null element.
             */
            public Builder addAllRed(Iterable<? extends Tweak> iterable) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.redBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRedIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.red_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(iterable);
                }
                return this;
            }

            /**
             * In plain-list mode this returns to the shared empty list and clears bit 1; in
             * builder mode the field builder stays and is emptied.
             */
            public Builder clearRed() {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.redBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.red_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            /**
             * Removes the entry at index i and shifts later entries down.
             */
            public Builder removeRed(int i) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.redBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureRedIsMutable();
                    this.red_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(i);
                }
                return this;
            }

            /**
             * Switches red to builder mode for good; edits made through the returned builder show
             * up in the next buildPartial.
             */
            public Tweak.Builder getRedBuilder(int i) {
                return getRedFieldBuilder().getBuilder(i);
            }

            @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
            public TweakOrBuilder getRedOrBuilder(int i) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.redBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.red_.get(i);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(i);
            }

            @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
            public List<? extends TweakOrBuilder> getRedOrBuilderList() {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.redBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.red_);
            }

            /**
             * Switches to builder mode, appends a default Tweak and returns its builder for
             * in-place editing.
             */
            public Tweak.Builder addRedBuilder() {
                return getRedFieldBuilder().addBuilder(Tweak.getDefaultInstance());
            }

            /**
             * Same as addRedBuilder but inserts at index i.
             */
            public Tweak.Builder addRedBuilder(int i) {
                return getRedFieldBuilder().addBuilder(i, Tweak.getDefaultInstance());
            }

            /**
             * Switches to builder mode and returns the nested builders for every entry.
             */
            public List<Tweak.Builder> getRedBuilderList() {
                return getRedFieldBuilder().getBuilderList();
            }

            /**
             * Hands the current list and its ownership bit to a new RepeatedFieldBuilderV3, then
             * nulls red_ so that only the builder form remains; no call here switches back to
             * plain-list mode except the empty-builder branch of mergeFrom.
             */
            private RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> getRedFieldBuilder() {
                if (this.redBuilder_ == null) {
                    this.redBuilder_ = new RepeatedFieldBuilderV3<>(this.red_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.red_ = null;
                }
                return this.redBuilder_;
            }

            private void ensureGreenIsMutable() {
                // Bit 2 marks green_ as this builder's own ArrayList; the first write copies it
                // once.
                if ((this.bitField0_ & 2) == 0) {
                    this.green_ = new ArrayList<>(this.green_);
                    this.bitField0_ |= 2;
                }
            }

            @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
            public List<Tweak> getGreenList() {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.greenBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.green_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
            public int getGreenCount() {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.greenBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.green_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
            public Tweak getGreen(int i) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.greenBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.green_.get(i);
                }
                return repeatedFieldBuilderV3.getMessage(i);
            }

            /**
             * Replaces a green entry; a null tweak throws before any change.
             */
            public Builder setGreen(int i, Tweak tweak) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.greenBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    tweak.getClass();
                    ensureGreenIsMutable();
                    this.green_.set(i, tweak);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i, tweak);
                }
                return this;
            }

            /**
             * The given builder is built immediately, so later edits to it do not affect this
             * entry.
             */
            public Builder setGreen(int i, Tweak.Builder builder) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.greenBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureGreenIsMutable();
                    this.green_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i, builder.build());
                }
                return this;
            }

            /**
             * Appends to green; a null argument throws NullPointerException first.
             */
            public Builder addGreen(Tweak tweak) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.greenBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    tweak.getClass();
                    ensureGreenIsMutable();
                    this.green_.add(tweak);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(tweak);
                }
                return this;
            }

            /**
             * Inserts into green at index i, which may range from 0 to getGreenCount().
             */
            public Builder addGreen(int i, Tweak tweak) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.greenBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    tweak.getClass();
                    ensureGreenIsMutable();
                    this.green_.add(i, tweak);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i, tweak);
                }
                return this;
            }

            /**
             * Appends a snapshot of the builder built at call time.
             */
            public Builder addGreen(Tweak.Builder builder) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.greenBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureGreenIsMutable();
                    this.green_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builder.build());
                }
                return this;
            }

            /**
             * Inserts a snapshot of the builder at index i.
             */
            public Builder addGreen(int i, Tweak.Builder builder) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.greenBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureGreenIsMutable();
                    this.green_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i, builder.build());
                }
                return this;
            }

            /**
             * Appends all elements in order; a null element throws NullPointerException.
             */
            public Builder addAllGreen(Iterable<? extends Tweak> iterable) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.greenBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureGreenIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.green_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(iterable);
                }
                return this;
            }

            /**
             * Resets green; -3 clears bit 2 so the shared empty list is never written to.
             */
            public Builder clearGreen() {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.greenBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.green_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            /**
             * Removes a green entry and shifts the rest down.
             */
            public Builder removeGreen(int i) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.greenBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureGreenIsMutable();
                    this.green_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(i);
                }
                return this;
            }

            /**
             * Puts green into builder mode and returns the nested builder at index i.
             */
            public Tweak.Builder getGreenBuilder(int i) {
                return getGreenFieldBuilder().getBuilder(i);
            }

            @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
            public TweakOrBuilder getGreenOrBuilder(int i) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.greenBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.green_.get(i);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(i);
            }

            @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
            public List<? extends TweakOrBuilder> getGreenOrBuilderList() {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.greenBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.green_);
            }

            /**
             * Switches green to builder mode and appends an editable default Tweak.
             */
            public Tweak.Builder addGreenBuilder() {
                return getGreenFieldBuilder().addBuilder(Tweak.getDefaultInstance());
            }

            public Tweak.Builder addGreenBuilder(int i) {
                return getGreenFieldBuilder().addBuilder(i, Tweak.getDefaultInstance());
            }

            public List<Tweak.Builder> getGreenBuilderList() {
                return getGreenFieldBuilder().getBuilderList();
            }

            /**
             * Moves green into a RepeatedFieldBuilderV3 together with its ownership bit, then
             * nulls green_ so that only the builder form remains.
             */
            private RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> getGreenFieldBuilder() {
                if (this.greenBuilder_ == null) {
                    this.greenBuilder_ = new RepeatedFieldBuilderV3<>(this.green_, (this.bitField0_ & 2) != 0, getParentForChildren(), isClean());
                    this.green_ = null;
                }
                return this.greenBuilder_;
            }

            private void ensureBlueIsMutable() {
                // Bit 4 marks blue_ as this builder's own ArrayList; the first write copies it
                // once.
                if ((this.bitField0_ & 4) == 0) {
                    this.blue_ = new ArrayList<>(this.blue_);
                    this.bitField0_ |= 4;
                }
            }

            @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
            public List<Tweak> getBlueList() {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.blueBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.blue_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
            public int getBlueCount() {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.blueBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.blue_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
            public Tweak getBlue(int i) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.blueBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.blue_.get(i);
                }
                return repeatedFieldBuilderV3.getMessage(i);
            }

            /**
             * Replaces a blue entry; a null tweak throws before any change.
             */
            public Builder setBlue(int i, Tweak tweak) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.blueBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    tweak.getClass();
                    ensureBlueIsMutable();
                    this.blue_.set(i, tweak);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i, tweak);
                }
                return this;
            }

            /**
             * The given builder is built immediately; later edits to it are not reflected.
             */
            public Builder setBlue(int i, Tweak.Builder builder) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.blueBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureBlueIsMutable();
                    this.blue_.set(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(i, builder.build());
                }
                return this;
            }

            /**
             * Appends to blue; a null argument throws NullPointerException first.
             */
            public Builder addBlue(Tweak tweak) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.blueBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    tweak.getClass();
                    ensureBlueIsMutable();
                    this.blue_.add(tweak);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(tweak);
                }
                return this;
            }

            /**
             * Inserts into blue at index i, which may range from 0 to getBlueCount().
             */
            public Builder addBlue(int i, Tweak tweak) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.blueBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    tweak.getClass();
                    ensureBlueIsMutable();
                    this.blue_.add(i, tweak);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i, tweak);
                }
                return this;
            }

            /**
             * Appends a snapshot of the builder built at call time.
             */
            public Builder addBlue(Tweak.Builder builder) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.blueBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureBlueIsMutable();
                    this.blue_.add(builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builder.build());
                }
                return this;
            }

            /**
             * Inserts a snapshot of the builder at index i.
             */
            public Builder addBlue(int i, Tweak.Builder builder) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.blueBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureBlueIsMutable();
                    this.blue_.add(i, builder.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(i, builder.build());
                }
                return this;
            }

            /**
             * Appends all elements in order; a null element throws NullPointerException.
             */
            public Builder addAllBlue(Iterable<? extends Tweak> iterable) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.blueBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureBlueIsMutable();
                    AbstractMessageLite.Builder.addAll(iterable, this.blue_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(iterable);
                }
                return this;
            }

            /**
             * Resets blue; -5 clears bit 4 so the shared empty list is never written to.
             */
            public Builder clearBlue() {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.blueBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.blue_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            /**
             * Removes a blue entry and shifts the rest down.
             */
            public Builder removeBlue(int i) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.blueBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureBlueIsMutable();
                    this.blue_.remove(i);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(i);
                }
                return this;
            }

            /**
             * Puts blue into builder mode and returns the nested builder at index i.
             */
            public Tweak.Builder getBlueBuilder(int i) {
                return getBlueFieldBuilder().getBuilder(i);
            }

            @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
            public TweakOrBuilder getBlueOrBuilder(int i) {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.blueBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.blue_.get(i);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(i);
            }

            @Override // com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder
            public List<? extends TweakOrBuilder> getBlueOrBuilderList() {
                RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> repeatedFieldBuilderV3 = this.blueBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.blue_);
            }

            /**
             * Switches blue to builder mode and appends an editable default Tweak.
             */
            public Tweak.Builder addBlueBuilder() {
                return getBlueFieldBuilder().addBuilder(Tweak.getDefaultInstance());
            }

            public Tweak.Builder addBlueBuilder(int i) {
                return getBlueFieldBuilder().addBuilder(i, Tweak.getDefaultInstance());
            }

            public List<Tweak.Builder> getBlueBuilderList() {
                return getBlueFieldBuilder().getBuilderList();
            }

            /**
             * Moves blue into a RepeatedFieldBuilderV3 together with its ownership bit, then nulls
             * blue_ so that only the builder form remains.
             */
            private RepeatedFieldBuilderV3<Tweak, Tweak.Builder, TweakOrBuilder> getBlueFieldBuilder() {
                if (this.blueBuilder_ == null) {
                    this.blueBuilder_ = new RepeatedFieldBuilderV3<>(this.blue_, (this.bitField0_ & 4) != 0, getParentForChildren(), isClean());
                    this.blue_ = null;
                }
                return this.blueBuilder_;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }
}
