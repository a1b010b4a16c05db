/*
 * Defines three protocol buffer message types, each with a builder. StringReference holds a
 * formula string, one StrCache, a repeated StringCache list and a datafieldId string. StrCache
 * holds a repeated string list, and StringCache holds a string, an AnimateElement and a
 * datafieldId. The static parseFrom overloads pass input to each type's PARSER, whose private
 * stream constructor reads tags into an immutable instance. Builders from newBuilder or toBuilder
 * record presence in bit masks and copy values into a new message in buildPartial. The static
 * descriptors at the end must be initialized in declaration order.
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import hashutil.HashStep;
import protoutil.RepeatedStringSize;
import protoutil.RepeatedStringWriter;

public final class StringReferenceProtos {
    /**
     * Read-only view implemented by both StringReference and its Builder, so code that only reads
     * fields can accept either. The has methods report presence for the three singular fields. The
     * repeated stringCache list has no presence flag, only a count, so an empty list and an absent
     * list look the same.
     */
    public interface StringReferenceOrBuilder extends MessageOrBuilder {
        String getDatafieldId();

        ByteString getDatafieldIdBytes();

        String getFormula();

        ByteString getFormulaBytes();

        /**
         * Both implementations return the StrCache default instance rather than null when the
         * field is unset. Use hasStrCache to tell an empty StrCache that was set apart from one
         * that was never set.
         */
        StringReference.StrCache getStrCache();

        StringReference.StrCacheOrBuilder getStrCacheOrBuilder();

        StringReference.StringCache getStringCache(int i);

        int getStringCacheCount();

        List<StringReference.StringCache> getStringCacheList();

        StringReference.StringCacheOrBuilder getStringCacheOrBuilder(int i);

        List<? extends StringReference.StringCacheOrBuilder> getStringCacheOrBuilderList();

        /**
         * Presence is separate from value: a formula set to the default value still reports true
         * here, and writeTo then emits it.
         */
        boolean hasDatafieldId();

        boolean hasFormula();

        boolean hasStrCache();
    }

    /**
     * Immutable once built or parsed. The only writes after construction are the String/ByteString
     * swaps in the string accessors and the memoized initialized, size and hash values, and each
     * of these can be recomputed from the fields.
     */
    public static final class StringReference extends GeneratedMessageV3 implements StringReferenceOrBuilder {
        /**
         * Wire field numbers, which differ from the declaration order used here; writeTo and
         * getSerializedSize walk the fields by number, so formula comes first and datafieldId
         * last.
         */
        public static final int DATAFIELDID_FIELD_NUMBER = 4;
        public static final int FORMULA_FIELD_NUMBER = 1;
        public static final int STRCACHE_FIELD_NUMBER = 2;
        public static final int STRINGCACHE_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        /**
         * Shared instance with nothing set. newBuilder starts from it, and mergeFrom and toBuilder
         * compare against it by identity to skip work.
         */
        private static final StringReference DEFAULT_INSTANCE = new StringReference();
        /**
         * Every static parseFrom and Builder.mergeFrom(CodedInputStream) go through this parser.
         * parsePartialFrom builds without the isInitialized check; the AbstractParser parseFrom
         * variants run that check afterwards and throw when it fails.
         */
        private static final Parser<StringReference> PARSER = new AbstractParser<StringReference>() {
            @Override
            public StringReference parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new StringReference(input, extensionRegistry);
            }
        };
        /**
         * Presence bits in the message: 1 is formula, 2 is strCache and 4 is datafieldId. The
         * Builder uses a different layout, in which 4 marks list ownership and 8 is datafieldId,
         * and buildPartial translates between the two.
         */
        private int bitField0_;
        /**
         * Holds either a String or a UTF-8 ByteString. It is volatile because the accessors may
         * replace one form with the other after construction, and both forms are valid for
         * writeTo.
         */
        private volatile Object datafieldId_;
        private volatile Object formula_;
        /**
         * Memo for isInitialized: -1 means not computed yet, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized;
        /**
         * Null when the field was never set or parsed. getStrCache substitutes the default
         * instance, so presence is read from bit 2 and not from a null check.
         */
        private StrCache strCache_;
        /**
         * Either the shared empty list or an unmodifiable wrapper set by the stream constructor or
         * by buildPartial; it is not changed in place after construction.
         */
        private List<StringCache> stringCache_;

        /**
         * Used only by Builder.buildPartial, which assigns every field directly afterwards. The
         * super call takes the builder's unknown fields.
         */
        private StringReference(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Default values for an empty message. The stream constructor calls this first, so any
         * field missing from the input keeps these values.
         */
        private StringReference() {
            this.memoizedIsInitialized = -1;
            this.formula_ = "";
            this.stringCache_ = Collections.emptyList();
            this.datafieldId_ = "";
        }

        /**
         * Hook that the GeneratedMessageV3 base calls to get a fresh empty message instead of the
         * shared default instance.
         */
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new StringReference();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses one message from the stream. Each pass reads a tag, which is the field number
         * times 8 plus the wire type; for example 34 is field 4 with wire type 2, a
         * length-delimited value. Tag 0 means end of input. Unrecognised tags are kept in
         * unknownFields so that writeTo emits them again.
         */
        private StringReference(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected before any byte is read, even though only the nested
            // message fields would pass it on.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            // Tracks whether stringCache_ has been replaced by a private ArrayList. Until the
            // first entry arrives, it still points at the shared immutable empty list, which must
            // not be written to.
            boolean stringCacheMutable = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // bytes that are not valid UTF-8, so a parsed formula_ holds a
                                // String.
                                String value = input.readStringRequireUtf8();
                                // A later tag-10 record overwrites an earlier one, so the last
                                // formula in the input wins.
                                this.bitField0_ |= 1;
                                this.formula_ = value;
                                continue;
                            }
                            if (tag == 18) {
                                StrCache.Builder subBuilder;
                                // If StrCache already appeared earlier in the input, the new
                                // record is merged into the earlier one instead of replacing it.
                                // For example, two tag-18 records holding one string each give a
                                // StrCache with both strings, in input order.
                                if ((this.bitField0_ & 2) != 0) {
                                    subBuilder = this.strCache_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                this.strCache_ = input.readMessage(StrCache.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.strCache_);
                                    this.strCache_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 2;
                                continue;
                            }
                            if (tag == 26) {
                                if (!stringCacheMutable) {
                                    this.stringCache_ = new ArrayList<>();
                                    stringCacheMutable = true;
                                }
                                // Each tag-26 record appends one element, so input order is kept
                                // and entries are never merged with each other.
                                this.stringCache_.add(input.readMessage(StringCache.parser(), extensionRegistry));
                                continue;
                            }
                            if (tag == 34) {
                                String value = input.readStringRequireUtf8();
                                this.bitField0_ |= 4;
                                this.datafieldId_ = value;
                                continue;
                            }
                            // parseUnknownField returns false for an end-group tag, which ends
                            // this message in the same way as tag 0.
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e2);
                        exception.unfinishedMessage = this;
                        throw exception;
                    }
                } catch (Throwable th) {
                    if (stringCacheMutable) {
                        this.stringCache_ = Collections.unmodifiableList(this.stringCache_);
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Normal completion freezes the list and unknown fields in the same way as the failure
            // path.
            if (stringCacheMutable) {
                this.stringCache_ = Collections.unmodifiableList(this.stringCache_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return StringReferenceProtos.internal_static_com_zoho_shapes_StringReference_descriptor;
        }

        /**
         * Returns the reflection table after binding its accessors to this class and Builder; the
         * binding happens once, on first use.
         */
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = StringReferenceProtos.internal_static_com_zoho_shapes_StringReference_fieldAccessorTable;
            table.ensureFieldAccessorsInitialized(StringReference.class, Builder.class);
            return table;
        }

        public boolean hasFormula() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * The field holds a ByteString when the message was built from a builder given
         * setFormulaBytes. The first String read decodes it and stores the String, so later calls
         * skip the decode.
         */
        public String getFormula() {
            Object ref = this.formula_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toString(Internal.UTF_8);
            this.formula_ = s;
            return s;
        }

        /**
         * Reverse of getFormula: it encodes a stored String once and keeps the resulting
         * ByteString in its place.
         */
        public ByteString getFormulaBytes() {
            Object ref = this.formula_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.formula_ = b;
            return b;
        }

        public boolean hasStrCache() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Never returns null; an unset field yields the shared StrCache default instance.
         */
        public StrCache getStrCache() {
            StrCache strCache = this.strCache_;
            return strCache == null ? StrCache.getDefaultInstance() : strCache;
        }

        public StrCacheOrBuilder getStrCacheOrBuilder() {
            StrCache strCache = this.strCache_;
            return strCache == null ? StrCache.getDefaultInstance() : strCache;
        }

        /**
         * Returns the internal list itself. The constructor and buildPartial store it as an
         * unmodifiable list, so callers cannot change the message through it.
         */
        public List<StringCache> getStringCacheList() {
            return this.stringCache_;
        }

        public List<? extends StringCacheOrBuilder> getStringCacheOrBuilderList() {
            return this.stringCache_;
        }

        public int getStringCacheCount() {
            return this.stringCache_.size();
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside the range 0 to count minus one.
         */
        public StringCache getStringCache(int index) {
            return this.stringCache_.get(index);
        }

        public StringCacheOrBuilder getStringCacheOrBuilder(int index) {
            return this.stringCache_.get(index);
        }

        /**
         * Reads message bit 4, although the Builder keeps the same presence in bit 8.
         */
        public boolean hasDatafieldId() {
            return (this.bitField0_ & 4) != 0;
        }

        public String getDatafieldId() {
            Object ref = this.datafieldId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toString(Internal.UTF_8);
            this.datafieldId_ = s;
            return s;
        }

        public ByteString getDatafieldIdBytes() {
            Object ref = this.datafieldId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.datafieldId_ = b;
            return b;
        }

        /**
         * Only the nested StringCache entries can fail this check. The answer is memoized either
         * way, which is sound because the message cannot change afterwards.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            for (int i = 0; i < getStringCacheCount(); i++) {
                if (!getStringCache(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the fields in field-number order and then the preserved unknown fields. A
         * singular field is written only when its presence bit is set, so an explicitly set
         * default formula is emitted while an unset one is not.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                // writeString accepts formula_ in either its String or its ByteString form.
                GeneratedMessageV3.writeString(output, 1, this.formula_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeMessage(2, getStrCache());
            }
            for (int i = 0; i < this.stringCache_.size(); i++) {
                output.writeMessage(3, this.stringCache_.get(i));
            }
            if ((this.bitField0_ & 4) != 0) {
                GeneratedMessageV3.writeString(output, 4, this.datafieldId_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Must count exactly what writeTo emits, field by field, and caches the result in
         * memoizedSize, where -1 means not computed. For example, a three-character ASCII formula
         * alone costs 1 tag byte, 1 length byte and 3 data bytes, 5 in total.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                // A plain assignment is enough here because size2 is still zero.
                size2 = GeneratedMessageV3.computeStringSize(1, this.formula_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size2 += CodedOutputStream.computeMessageSize(2, getStrCache());
            }
            // Each entry counts its own tag, length prefix and body, matching the separate
            // writeMessage call for each entry in writeTo.
            for (int i = 0; i < this.stringCache_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(3, this.stringCache_.get(i));
            }
            if ((this.bitField0_ & 4) != 0) {
                size2 += GeneratedMessageV3.computeStringSize(4, this.datafieldId_);
            }
            // Unknown fields are counted last because writeTo also writes them last.
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        /**
         * Two messages are equal when they agree on the presence of each singular field, on the
         * value of each present field, on the stringCache list element by element and on unknown
         * fields. An absent field and a field set to its default value compare unequal.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof StringReference)) {
                // Any other type goes to the base implementation, which compares descriptors and
                // fields through reflection.
                return super.equals(obj);
            }
            StringReference other = (StringReference) obj;
            if (hasFormula() != other.hasFormula()) {
                return false;
            }
            if ((hasFormula() && !getFormula().equals(other.getFormula())) || hasStrCache() != other.hasStrCache()) {
                return false;
            }
            if ((hasStrCache() && !getStrCache().equals(other.getStrCache())) || !getStringCacheList().equals(other.getStringCacheList()) || hasDatafieldId() != other.hasDatafieldId()) {
                return false;
            }
            if ((!hasDatafieldId() || getDatafieldId().equals(other.getDatafieldId())) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        /**
         * Memoized in memoizedHashCode, where 0 means not computed, so a hash that happens to come
         * out as 0 is recomputed on every call. Fields take part only when present, as in equals,
         * so equal messages get equal hashes.
         */
        public int hashCode() {
            int memoizedHash = this.memoizedHashCode;
            if (memoizedHash != 0) {
                return memoizedHash;
            }
            // Seeding with the descriptor's hash keeps messages of different types apart even when
            // their field values match.
            int hash = getDescriptor().hashCode() + 779;
            // each present field mixes its field number into the hash before its value
            if (hasFormula()) {
                hash = HashStep.mix(hash, 37, 1, 53) + getFormula().hashCode();
            }
            if (hasStrCache()) {
                hash = HashStep.mix(hash, 37, 2, 53) + getStrCache().hashCode();
            }
            // The repeated list has no presence bit, so emptiness decides whether it takes part in
            // the hash.
            if (getStringCacheCount() > 0) {
                hash = HashStep.mix(hash, 37, 3, 53) + getStringCacheList().hashCode();
            }
            if (hasDatafieldId()) {
                hash = HashStep.mix(hash, 37, 4, 53) + getDatafieldId().hashCode();
            }
            // Unknown fields are mixed in last, so messages that differ only in unrecognised input
            // still differ in their hash input.
            int hash4 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash4;
            return hash4;
        }

        /**
         * The parseFrom variants check isInitialized after parsing and throw
         * InvalidProtocolBufferException when a StringCache entry holds an animation that fails
         * its own check.
         */
        public static StringReference parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StringReference parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StringReference parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StringReference parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static StringReference parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static StringReference parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream variants turn the exception back into the original IOException when the cause
         * was an I/O failure, which is why they declare IOException.
         */
        public static StringReference parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StringReference parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another on a single stream. Returns null when the stream is already at its
         * end.
         */
        public static StringReference parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static StringReference parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Lets a caller read this message out of a larger CodedInputStream it already holds, for
         * example after reading its own tags.
         */
        public static StringReference parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static StringReference parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance, for which toBuilder returns a fresh empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype's present fields into a fresh builder and leaves the prototype
         * untouched.
         */
        public static Builder newBuilder(StringReference prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance has nothing to copy, so it gets a plain new Builder; mergeFrom
         * would return at once for it anyway.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Creates a builder that is the child of a parent builder, so its edits reach the parent
         * through onChanged.
         */
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Mutable counterpart of StringReference. Every setter marks presence and calls onChanged,
         * so a parent builder learns of the edit.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StringReferenceOrBuilder {
            /**
             * Builder presence bits: 1 is formula, 2 is strCache, 4 means stringCache_ is a
             * private mutable copy and 8 is datafieldId.
             */
            private int bitField0_;
            private Object datafieldId_;
            private Object formula_;
            /**
             * Once this field builder exists it owns the StrCache value and strCache_ is set to
             * null, so each accessor checks the field builder first.
             */
            private SingleFieldBuilderV3<StrCache, StrCache.Builder, StrCacheOrBuilder> strCacheBuilder_;
            private StrCache strCache_;
            /**
             * Owns the list in the same way once created; stringCache_ is then null and must not
             * be read.
             */
            private RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> stringCacheBuilder_;
            /**
             * Before a list builder exists, this holds the shared empty list, a list borrowed from
             * another message, or a private ArrayList when bit 4 is set. Only the private
             * ArrayList may be changed.
             */
            private List<StringCache> stringCache_;

            public static final Descriptors.Descriptor getDescriptor() {
                return StringReferenceProtos.internal_static_com_zoho_shapes_StringReference_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = StringReferenceProtos.internal_static_com_zoho_shapes_StringReference_fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(StringReference.class, Builder.class);
                return table;
            }

            private Builder() {
                this.formula_ = "";
                this.stringCache_ = Collections.emptyList();
                this.datafieldId_ = "";
                // Creates the nested field builders eagerly only when the library flag asks for
                // it; otherwise each appears the first time it is needed.
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.formula_ = "";
                this.stringCache_ = Collections.emptyList();
                this.datafieldId_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getStrCacheFieldBuilder();
                    getStringCacheFieldBuilder();
                }
            }

            /**
             * Returns every field to its default and clears every presence bit. A field builder
             * already in use is cleared in place instead of dropped, so nested builders handed out
             * earlier stay attached.
             */
            public Builder clear() {
                super.clear();
                this.formula_ = "";
                // -2 has every bit set except the value 1, so this clears only the formula bit.
                // Likewise -3, -5 and -9 below clear bits 2, 4 and 8.
                this.bitField0_ &= -2;
                SingleFieldBuilderV3<StrCache, StrCache.Builder, StrCacheOrBuilder> fieldBuilder = this.strCacheBuilder_;
                if (fieldBuilder == null) {
                    this.strCache_ = null;
                } else {
                    fieldBuilder.clear();
                }
                this.bitField0_ &= -3;
                RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> listBuilder = this.stringCacheBuilder_;
                // Going back to the shared empty list also requires clearing bit 4; otherwise a
                // later add would write into the immutable list.
                if (listBuilder == null) {
                    this.stringCache_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else {
                    listBuilder.clear();
                }
                this.datafieldId_ = "";
                this.bitField0_ &= -9;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return StringReferenceProtos.internal_static_com_zoho_shapes_StringReference_descriptor;
            }

            public StringReference getDefaultInstanceForType() {
                return StringReference.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when any StringCache entry fails its check;
             * buildPartial skips that check.
             */
            public StringReference build() {
                StringReference result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }

            /**
             * Copies the values into a new message and translates the presence bits: builder bit 1
             * becomes message bit 1, 2 becomes 2 and 8 becomes 4. Builder bit 4 only marks list
             * ownership and is not copied. For example, builder bits 11 (formula, strCache,
             * datafieldId) give message bits 7.
             */
            public StringReference buildPartial() {
                StringReference result = new StringReference(this);
                int fromBitField0 = this.bitField0_;
                int toBitField0 = 0;
                if ((fromBitField0 & 1) != 0) {
                    toBitField0 = 1;
                }
                // Copied whether or not the bit is set; without the bit the value is the default
                // and the message's hasFormula reports false.
                result.formula_ = this.formula_;
                if ((fromBitField0 & 2) != 0) {
                    SingleFieldBuilderV3<StrCache, StrCache.Builder, StrCacheOrBuilder> fieldBuilder = this.strCacheBuilder_;
                    if (fieldBuilder == null) {
                        result.strCache_ = this.strCache_;
                    } else {
                        // The StrCache comes from the field builder when one exists, because
                        // strCache_ is null in that case.
                        result.strCache_ = fieldBuilder.build();
                    }
                    toBitField0 |= 2;
                }
                RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> listBuilder = this.stringCacheBuilder_;
                if (listBuilder == null) {
                    // Freezes the list and gives up ownership, so the message and the builder
                    // share one unmodifiable list. The next builder edit copies it first through
                    // ensureStringCacheIsMutable, so the built message never changes.
                    if ((this.bitField0_ & 4) != 0) {
                        this.stringCache_ = Collections.unmodifiableList(this.stringCache_);
                        this.bitField0_ &= -5;
                    }
                    result.stringCache_ = this.stringCache_;
                } else {
                    result.stringCache_ = listBuilder.build();
                }
                if ((fromBitField0 & 8) != 0) {
                    toBitField0 |= 4;
                }
                result.datafieldId_ = this.datafieldId_;
                result.bitField0_ = toBitField0;
                // Marks the builder clean, so that its next change notifies the parent again.
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * These overrides only narrow the return type to Builder so calls can be chained; the
             * base class does the work through the accessor table.
             */
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            /**
             * A StringReference takes the typed path below. Any other Message is merged
             * reflectively by the base class, which requires a matching descriptor.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof StringReference) {
                    return mergeFrom((StringReference) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * String fields present in other replace the values here, StrCache is merged field by
             * field, stringCache entries are appended after the existing ones, and unknown fields
             * are merged.
             */
            public Builder mergeFrom(StringReference other) {
                // The default instance has nothing set, so it returns without calling onChanged.
                if (other == StringReference.getDefaultInstance()) {
                    return this;
                }
                if (other.hasFormula()) {
                    this.bitField0_ |= 1;
                    // Copies the raw field, which may be a String or a ByteString, so no
                    // conversion takes place.
                    this.formula_ = other.formula_;
                    onChanged();
                }
                if (other.hasStrCache()) {
                    mergeStrCache(other.getStrCache());
                }
                if (this.stringCacheBuilder_ == null) {
                    if (!other.stringCache_.isEmpty()) {
                        // When this builder has no entries yet, it borrows other's unmodifiable
                        // list instead of copying it and clears bit 4, so the first later edit
                        // copies the list.
                        if (this.stringCache_.isEmpty()) {
                            this.stringCache_ = other.stringCache_;
                            this.bitField0_ &= -5;
                        } else {
                            // Otherwise the local list is made private first and other's entries
                            // go after the existing ones. For example, local [a] merged with other
                            // [b, c] gives [a, b, c].
                            ensureStringCacheIsMutable();
                            this.stringCache_.addAll(other.stringCache_);
                        }
                        onChanged();
                    }
                } else if (!other.stringCache_.isEmpty()) {
                    // An empty list builder is discarded so that the borrowed list can be used
                    // directly, as in the plain path. A new list builder is created only when the
                    // library flag forces field builders.
                    if (this.stringCacheBuilder_.isEmpty()) {
                        this.stringCacheBuilder_.dispose();
                        this.stringCacheBuilder_ = null;
                        this.stringCache_ = other.stringCache_;
                        this.bitField0_ &= -5;
                        this.stringCacheBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getStringCacheFieldBuilder() : null;
                    } else {
                        this.stringCacheBuilder_.addAllMessages(other.stringCache_);
                    }
                }
                if (other.hasDatafieldId()) {
                    // In the builder, datafieldId presence is bit 8.
                    this.bitField0_ |= 8;
                    this.datafieldId_ = other.datafieldId_;
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Recomputed on every call because a builder can still change, so no memo is kept.
             */
            public final boolean isInitialized() {
                for (int i = 0; i < getStringCacheCount(); i++) {
                    if (!getStringCache(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses a StringReference from the stream and merges it in. If parsing fails,
             * whatever was read before the failure is merged first and the exception is then
             * rethrown, so this builder can be left partly updated.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                StringReference parsedMessage = null;
                StringReference parsedMessage2;
                try {
                    try {
                        parsedMessage2 = StringReference.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (StringReference) e.getUnfinishedMessage();
                        // unwrapIOException rethrows the original IOException when the failure
                        // came from I/O rather than from malformed data.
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

            public boolean hasFormula() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Uses the same lazy String/ByteString swap as the message, on a field that is not
             * volatile.
             */
            public String getFormula() {
                Object ref = this.formula_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toString(Internal.UTF_8);
                this.formula_ = s;
                return s;
            }

            /**
             * Encodes a stored String once and keeps the ByteString; buildPartial passes whichever
             * form is stored to the message.
             */
            public ByteString getFormulaBytes() {
                Object ref = this.formula_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.formula_ = b;
                return b;
            }

            /**
             * throw null raises NullPointerException, so a null value leaves both the field and
             * bit 1 unchanged.
             */
            public Builder setFormula(String value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.formula_ = value;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public Builder clearFormula() {
                this.bitField0_ &= -2;
                // Takes the default instance's value instead of a literal, so the two cannot drift
                // apart.
                this.formula_ = StringReference.getDefaultInstance().getFormula();
                onChanged();
                return this;
            }

            /**
             * checkByteStringIsUtf8 throws IllegalArgumentException on invalid UTF-8 before
             * anything is stored, so a later getFormula decode never meets bad bytes.
             */
            public Builder setFormulaBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.bitField0_ |= 1;
                    this.formula_ = value;
                    onChanged();
                    return this;
                }
                throw null;
            }

            public boolean hasStrCache() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * Reads from the field builder when it exists, because strCache_ is null once
             * getStrCacheFieldBuilder has run.
             */
            public StrCache getStrCache() {
                SingleFieldBuilderV3<StrCache, StrCache.Builder, StrCacheOrBuilder> fieldBuilder = this.strCacheBuilder_;
                if (fieldBuilder == null) {
                    StrCache strCache = this.strCache_;
                    return strCache == null ? StrCache.getDefaultInstance() : strCache;
                }
                return fieldBuilder.getMessage();
            }

            /**
             * Bit 2 is set only after the value is stored. A null value on the plain path throws
             * NullPointerException before the bit changes.
             */
            public Builder setStrCache(StrCache value) {
                SingleFieldBuilderV3<StrCache, StrCache.Builder, StrCacheOrBuilder> fieldBuilder = this.strCacheBuilder_;
                if (fieldBuilder == null) {
                    if (value != null) {
                        this.strCache_ = value;
                        onChanged();
                    } else {
                        throw null;
                    }
                } else {
                    fieldBuilder.setMessage(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Builds the given builder immediately, so later edits to builderForValue do not reach
             * this field.
             */
            public Builder setStrCache(StrCache.Builder builderForValue) {
                SingleFieldBuilderV3<StrCache, StrCache.Builder, StrCacheOrBuilder> fieldBuilder = this.strCacheBuilder_;
                if (fieldBuilder == null) {
                    this.strCache_ = builderForValue.build();
                    onChanged();
                } else {
                    fieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Merges into a value already present. When the field is unset, null or the shared
             * default, the given value is stored as it is, because merging into an empty StrCache
             * would give the same result.
             */
            public Builder mergeStrCache(StrCache value) {
                SingleFieldBuilderV3<StrCache, StrCache.Builder, StrCacheOrBuilder> fieldBuilder = this.strCacheBuilder_;
                if (fieldBuilder == null) {
                    StrCache strCache = this.strCache_;
                    if ((this.bitField0_ & 2) == 0 || strCache == null || strCache == StrCache.getDefaultInstance()) {
                        this.strCache_ = value;
                    } else {
                        // The stored StrCache is immutable, so the merge goes through a temporary
                        // builder, and buildPartial suffices because StrCache has nothing to
                        // check.
                        this.strCache_ = StrCache.newBuilder(strCache).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    fieldBuilder.mergeFrom(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Clears bit 2 as well as the value; a field builder in use is cleared in place.
             */
            public Builder clearStrCache() {
                SingleFieldBuilderV3<StrCache, StrCache.Builder, StrCacheOrBuilder> fieldBuilder = this.strCacheBuilder_;
                if (fieldBuilder == null) {
                    this.strCache_ = null;
                    onChanged();
                } else {
                    fieldBuilder.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Switches this field to field-builder mode for good and marks it present even if the
             * returned builder is never edited. After this call, hasStrCache is true and
             * buildPartial emits at least an empty StrCache.
             */
            public StrCache.Builder getStrCacheBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return getStrCacheFieldBuilder().getBuilder();
            }

            /**
             * With a field builder in use, the result may be the nested builder itself, which
             * keeps changing as it is edited.
             */
            public StrCacheOrBuilder getStrCacheOrBuilder() {
                SingleFieldBuilderV3<StrCache, StrCache.Builder, StrCacheOrBuilder> fieldBuilder = this.strCacheBuilder_;
                if (fieldBuilder != null) {
                    return fieldBuilder.getMessageOrBuilder();
                }
                StrCache strCache = this.strCache_;
                return strCache == null ? StrCache.getDefaultInstance() : strCache;
            }

            /**
             * Creates the field builder on first use, seeded with the current value, and then
             * nulls strCache_ so the field has a single owner. The builder's clean state is passed
             * along for change notification.
             */
            private SingleFieldBuilderV3<StrCache, StrCache.Builder, StrCacheOrBuilder> getStrCacheFieldBuilder() {
                if (this.strCacheBuilder_ == null) {
                    SingleFieldBuilderV3<StrCache, StrCache.Builder, StrCacheOrBuilder> fieldBuilder = new SingleFieldBuilderV3<>(getStrCache(), getParentForChildren(), isClean());
                    this.strCacheBuilder_ = fieldBuilder;
                    this.strCache_ = null;
                }
                return this.strCacheBuilder_;
            }

            /**
             * Copy-on-write: the first edit after borrowing, building or clearing copies the list
             * into a private ArrayList and sets bit 4, and later edits reuse that copy.
             */
            private void ensureStringCacheIsMutable() {
                if ((this.bitField0_ & 4) == 0) {
                    this.stringCache_ = new ArrayList<>(this.stringCache_);
                    this.bitField0_ |= 4;
                }
            }

            /**
             * Returns a read-only view even of the builder's own list, so callers cannot bypass
             * ensureStringCacheIsMutable.
             */
            public List<StringCache> getStringCacheList() {
                RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> listBuilder = this.stringCacheBuilder_;
                if (listBuilder == null) {
                    return Collections.unmodifiableList(this.stringCache_);
                }
                return listBuilder.getMessageList();
            }

            /**
             * Counts through whichever of the two holders currently owns the list.
             */
            public int getStringCacheCount() {
                RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> listBuilder = this.stringCacheBuilder_;
                if (listBuilder == null) {
                    return this.stringCache_.size();
                }
                return listBuilder.getCount();
            }

            public StringCache getStringCache(int index) {
                RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> listBuilder = this.stringCacheBuilder_;
                if (listBuilder == null) {
                    return this.stringCache_.get(index);
                }
                return listBuilder.getMessage(index);
            }

            /**
             * Replaces the entry at index. A null value throws before the list is copied, and an
             * out-of-range index throws IndexOutOfBoundsException after the copy.
             */
            public Builder setStringCache(int index, StringCache value) {
                RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> listBuilder = this.stringCacheBuilder_;
                if (listBuilder == null) {
                    if (value != null) {
                        ensureStringCacheIsMutable();
                        this.stringCache_.set(index, value);
                        onChanged();
                    } else {
                        throw null;
                    }
                } else {
                    listBuilder.setMessage(index, value);
                }
                return this;
            }

            /**
             * If builderForValue fails its initialized check, build() throws and nothing is
             * stored, although the list may already have been copied.
             */
            public Builder setStringCache(int index, StringCache.Builder builderForValue) {
                RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> listBuilder = this.stringCacheBuilder_;
                if (listBuilder == null) {
                    ensureStringCacheIsMutable();
                    this.stringCache_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    listBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends at the end; a null value throws NullPointerException before the list is
             * copied.
             */
            public Builder addStringCache(StringCache value) {
                RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> listBuilder = this.stringCacheBuilder_;
                if (listBuilder == null) {
                    if (value != null) {
                        ensureStringCacheIsMutable();
                        this.stringCache_.add(value);
                        onChanged();
                    } else {
                        throw null;
                    }
                } else {
                    listBuilder.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts at index and shifts later entries to the right; an index equal to the count
             * appends. For example, inserting x at 1 in [a, b] gives [a, x, b].
             */
            public Builder addStringCache(int index, StringCache value) {
                RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> listBuilder = this.stringCacheBuilder_;
                if (listBuilder == null) {
                    if (value != null) {
                        ensureStringCacheIsMutable();
                        this.stringCache_.add(index, value);
                        onChanged();
                    } else {
                        throw null;
                    }
                } else {
                    listBuilder.addMessage(index, value);
                }
                return this;
            }

            /**
             * Builds the given builder at once, so its later edits are not seen, and its build
             * check can throw UninitializedMessageException.
             */
            public Builder addStringCache(StringCache.Builder builderForValue) {
                RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> listBuilder = this.stringCacheBuilder_;
                if (listBuilder == null) {
                    ensureStringCacheIsMutable();
                    this.stringCache_.add(builderForValue.build());
                    onChanged();
                } else {
                    listBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addStringCache(int index, StringCache.Builder builderForValue) {
                RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> listBuilder = this.stringCacheBuilder_;
                if (listBuilder == null) {
                    ensureStringCacheIsMutable();
                    this.stringCache_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    listBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Makes the list private and then adds every value. AbstractMessageLite.Builder.addAll
             * rejects a null element with NullPointerException.
             */
            public Builder addAllStringCache(Iterable<? extends StringCache> values) {
                RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> listBuilder = this.stringCacheBuilder_;
                if (listBuilder == null) {
                    ensureStringCacheIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.stringCache_);
                    onChanged();
                } else {
                    listBuilder.addAllMessages(values);
                }
                return this;
            }

            /**
             * Goes back to the shared empty list and clears bit 4, so the next add copies first.
             */
            public Builder clearStringCache() {
                RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> listBuilder = this.stringCacheBuilder_;
                if (listBuilder == null) {
                    this.stringCache_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    onChanged();
                } else {
                    listBuilder.clear();
                }
                return this;
            }

            /**
             * Removes the entry and shifts later entries to the left; an out-of-range index throws
             * IndexOutOfBoundsException.
             */
            public Builder removeStringCache(int index) {
                RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> listBuilder = this.stringCacheBuilder_;
                if (listBuilder == null) {
                    ensureStringCacheIsMutable();
                    this.stringCache_.remove(index);
                    onChanged();
                } else {
                    listBuilder.remove(index);
                }
                return this;
            }

            /**
             * Moves the whole list into builder mode, and from then on the plain accessors read
             * through the list builder.
             */
            public StringCache.Builder getStringCacheBuilder(int index) {
                return getStringCacheFieldBuilder().getBuilder(index);
            }

            /**
             * Returns either the stored message or, in builder mode, possibly a live nested
             * builder.
             */
            public StringCacheOrBuilder getStringCacheOrBuilder(int index) {
                RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> listBuilder = this.stringCacheBuilder_;
                if (listBuilder == null) {
                    return this.stringCache_.get(index);
                }
                return listBuilder.getMessageOrBuilder(index);
            }

            public List<? extends StringCacheOrBuilder> getStringCacheOrBuilderList() {
                RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> listBuilder = this.stringCacheBuilder_;
                if (listBuilder != null) {
                    return listBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.stringCache_);
            }

            /**
             * Appends an empty StringCache and returns its builder. Edits to it show up in this
             * builder's list and in the next build.
             */
            public StringCache.Builder addStringCacheBuilder() {
                return getStringCacheFieldBuilder().addBuilder(StringCache.getDefaultInstance());
            }

            public StringCache.Builder addStringCacheBuilder(int index) {
                return getStringCacheFieldBuilder().addBuilder(index, StringCache.getDefaultInstance());
            }

            /**
             * Forces builder mode and returns one nested builder per entry, in list order.
             */
            public List<StringCache.Builder> getStringCacheBuilderList() {
                return getStringCacheFieldBuilder().getBuilderList();
            }

            /**
             * Creates the list builder around the current list and tells it, through bit 4,
             * whether the list is already private, so it knows whether to copy before its first
             * change. stringCache_ is then nulled.
             */
            private RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> getStringCacheFieldBuilder() {
                if (this.stringCacheBuilder_ == null) {
                    RepeatedFieldBuilderV3<StringCache, StringCache.Builder, StringCacheOrBuilder> listBuilder = new RepeatedFieldBuilderV3<>(this.stringCache_, (this.bitField0_ & 4) != 0, getParentForChildren(), isClean());
                    this.stringCacheBuilder_ = listBuilder;
                    this.stringCache_ = null;
                }
                return this.stringCacheBuilder_;
            }

            /**
             * Bit 8 rather than 4, because bit 4 marks list ownership in this builder.
             */
            public boolean hasDatafieldId() {
                return (this.bitField0_ & 8) != 0;
            }

            /**
             * Same lazy decode-and-cache as getFormula, applied to datafieldId_.
             */
            public String getDatafieldId() {
                Object ref = this.datafieldId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toString(Internal.UTF_8);
                this.datafieldId_ = s;
                return s;
            }

            public ByteString getDatafieldIdBytes() {
                Object ref = this.datafieldId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.datafieldId_ = b;
                return b;
            }

            /**
             * A null value throws NullPointerException and leaves bit 8 unset.
             */
            public Builder setDatafieldId(String value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.datafieldId_ = value;
                    onChanged();
                    return this;
                }
                throw null;
            }

            /**
             * Clears bit 8 and takes the default instance's value.
             */
            public Builder clearDatafieldId() {
                this.bitField0_ &= -9;
                this.datafieldId_ = StringReference.getDefaultInstance().getDatafieldId();
                onChanged();
                return this;
            }

            /**
             * Checks UTF-8 as setFormulaBytes does, then stores the bytes without decoding them
             * and sets bit 8.
             */
            public Builder setDatafieldIdBytes(ByteString value) {
                if (value != null) {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.bitField0_ |= 8;
                    this.datafieldId_ = value;
                    onChanged();
                    return this;
                }
                throw null;
            }
        }

        /**
         * The shared instance with nothing set; mergeFrom and toBuilder compare against it by
         * identity.
         */
        public static StringReference getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * parsePartialFrom on this parser skips the initialized check; its parseFrom methods
         * perform it.
         */
        public static Parser<StringReference> parser() {
            return PARSER;
        }

        public Parser<StringReference> getParserForType() {
            return PARSER;
        }

        public StringReference getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Message with a single repeated string field, number 1, and no presence bits. Its builder
         * uses bit 1 only to mark its list as a private mutable copy.
         */
        public static final class StrCache extends GeneratedMessageV3 implements StrCacheOrBuilder {
            public static final int T_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0;
            private static final StrCache DEFAULT_INSTANCE = new StrCache();
            private static final Parser<StrCache> PARSER = new AbstractParser<StrCache>() {
                @Override
                public StrCache parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new StrCache(input, extensionRegistry);
                }
            };
            private byte memoizedIsInitialized;
            /**
             * LazyStringList keeps each element as a String or a ByteString. After construction it
             * holds the shared empty list or an unmodifiable view.
             */
            private LazyStringList tList_;

            private StrCache(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
            }

            /**
             * LazyStringArrayList.EMPTY is shared and immutable, so the parser replaces it before
             * its first add.
             */
            private StrCache() {
                this.memoizedIsInitialized = -1;
                this.tList_ = LazyStringArrayList.EMPTY;
            }

            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new StrCache();
            }

            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Reads tag-10 records, field 1 with wire type 2, each appending one string in input
             * order. Other tags go to unknownFields, and tag 0 ends the loop.
             */
            private StrCache(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                boolean tListMutable = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 10) {
                                    String value = input.readStringRequireUtf8();
                                    // The shared EMPTY list cannot be written, so the first entry
                                    // swaps in a private LazyStringArrayList.
                                    if (!tListMutable) {
                                        this.tList_ = new LazyStringArrayList();
                                        tListMutable = true;
                                    }
                                    this.tList_.add(value);
                                    continue;
                                }
                                if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e2);
                            exception.unfinishedMessage = this;
                            throw exception;
                        }
                    } catch (Throwable th) {
                        // Freezes the list even on failure, so the partial message attached to the
                        // exception cannot be changed.
                        if (tListMutable) {
                            this.tList_ = this.tList_.getUnmodifiableView();
                        }
                        this.unknownFields = unknownFields.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                if (tListMutable) {
                    this.tList_ = this.tList_.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return StringReferenceProtos.internal_static_com_zoho_shapes_StringReference_StrCache_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = StringReferenceProtos.internal_static_com_zoho_shapes_StringReference_StrCache_fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(StrCache.class, Builder.class);
                return table;
            }

            /**
             * Returns the internal list, which is unmodifiable after construction or build.
             */
            public ProtocolStringList getTList() {
                return this.tList_;
            }

            public int getTCount() {
                return this.tList_.size();
            }

            /**
             * Returns the element at index as a String; an index outside the list throws
             * IndexOutOfBoundsException.
             */
            public String getT(int index) {
                return this.tList_.get(index);
            }

            public ByteString getTBytes(int index) {
                return this.tList_.getByteString(index);
            }

            /**
             * Returns true unless the memo holds 0, and the memo is only ever set to 1 here,
             * because StrCache has no message fields to check.
             */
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

            public void writeTo(CodedOutputStream output) throws IOException {
                // the helper writes entry i as field 1 and returns the index of the next entry
                for (int i = 0; i < this.tList_.size(); i = RepeatedStringWriter.writeAndAdvance(this.tList_, i, output, 1, i, 1)) {
                }
                // Unknown fields follow the list entries, matching the order counted in
                // getSerializedSize.
                this.unknownFields.writeTo(output);
            }

            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                int dataSize = 0;
                // dataSize is threaded through RepeatedStringSize.accumulate, which receives the
                // running total and the entry index and returns the new total.
                for (int i = 0; i < this.tList_.size(); i++) {
                    dataSize = RepeatedStringSize.accumulate(this.tList_, i, dataSize);
                }
                // Adds one byte per entry for the tag, because the tag for field 1 with wire type
                // 2 is 10 and fits in one byte. For example, two entries add 2 bytes on top of
                // dataSize.
                int size2 = getTList().size() + dataSize;
                int size3 = this.unknownFields.getSerializedSize() + size2;
                this.memoizedSize = size3;
                return size3;
            }

            /**
             * Equal when the string lists match element by element and the unknown fields match.
             */
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof StrCache)) {
                    return super.equals(obj);
                }
                StrCache other = (StrCache) obj;
                if (getTList().equals(other.getTList()) && this.unknownFields.equals(other.unknownFields)) {
                    return true;
                }
                return false;
            }

            /**
             * Memoized like StringReference.hashCode, with 0 meaning not computed.
             */
            public int hashCode() {
                int memoizedHash = this.memoizedHashCode;
                if (memoizedHash != 0) {
                    return memoizedHash;
                }
                int hash = getDescriptor().hashCode() + 779;
                // a non-empty list mixes its field number into the hash before its value
                if (getTCount() > 0) {
                    hash = HashStep.mix(hash, 37, 1, 53) + getTList().hashCode();
                }
                int hash2 = (hash * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hash2;
                return hash2;
            }

            /**
             * All parseFrom variants pass through PARSER and the stream constructor, followed by
             * the initialized check, which StrCache always passes.
             */
            public static StrCache parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static StrCache parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static StrCache parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static StrCache parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static StrCache parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static StrCache parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static StrCache parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static StrCache parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static StrCache parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static StrCache parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static StrCache parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static StrCache parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public Builder newBuilderForType() {
                return newBuilder();
            }

            /**
             * Each new builder starts from the default instance's empty list.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(StrCache prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * The default instance gives a plain new Builder, since it has no entries to copy.
             */
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            /**
             * Builder whose only state is the list and bit 1.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StrCacheOrBuilder {
                /**
                 * Bit 1 means tList_ is a private LazyStringArrayList that this builder may
                 * change; without it, the list is shared and must be copied first.
                 */
                private int bitField0_;
                private LazyStringList tList_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return StringReferenceProtos.internal_static_com_zoho_shapes_StringReference_StrCache_descriptor;
                }

                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = StringReferenceProtos.internal_static_com_zoho_shapes_StringReference_StrCache_fieldAccessorTable;
                    table.ensureFieldAccessorsInitialized(StrCache.class, Builder.class);
                    return table;
                }

                private Builder() {
                    this.tList_ = LazyStringArrayList.EMPTY;
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.tList_ = LazyStringArrayList.EMPTY;
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        // no message fields to create builders for
                    }
                }

                /**
                 * Goes back to the shared empty list and clears bit 1, so the next add copies
                 * first.
                 */
                public Builder clear() {
                    super.clear();
                    this.tList_ = LazyStringArrayList.EMPTY;
                    this.bitField0_ &= -2;
                    return this;
                }

                public Descriptors.Descriptor getDescriptorForType() {
                    return StringReferenceProtos.internal_static_com_zoho_shapes_StringReference_StrCache_descriptor;
                }

                public StrCache getDefaultInstanceForType() {
                    return StrCache.getDefaultInstance();
                }

                public StrCache build() {
                    StrCache result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }

                /**
                 * Freezes the list into an unmodifiable view shared with the built message and
                 * clears bit 1, so a later edit copies the list instead of changing the built
                 * StrCache.
                 */
                public StrCache buildPartial() {
                    StrCache result = new StrCache(this);
                    if ((this.bitField0_ & 1) != 0) {
                        this.tList_ = this.tList_.getUnmodifiableView();
                        this.bitField0_ &= -2;
                    }
                    result.tList_ = this.tList_;
                    onBuilt();
                    return result;
                }

                public Builder clone() {
                    return (Builder) super.clone();
                }

                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return (Builder) super.setField(field, value);
                }

                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return (Builder) super.clearField(field);
                }

                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return (Builder) super.clearOneof(oneof);
                }

                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return (Builder) super.setRepeatedField(field, index, value);
                }

                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return (Builder) super.addRepeatedField(field, value);
                }

                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                public Builder mergeFrom(Message other) {
                    if (other instanceof StrCache) {
                        return mergeFrom((StrCache) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                /**
                 * Appends other's strings after the existing ones. When this list is empty, it
                 * borrows other's list and clears bit 1, so the list is copied before any edit.
                 * For example, [x] merged with [y, z] gives [x, y, z].
                 */
                public Builder mergeFrom(StrCache other) {
                    if (other == StrCache.getDefaultInstance()) {
                        return this;
                    }
                    if (!other.tList_.isEmpty()) {
                        if (this.tList_.isEmpty()) {
                            this.tList_ = other.tList_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureTIsMutable();
                            this.tList_.addAll(other.tList_);
                        }
                        onChanged();
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Returns true on every call because no field of StrCache can be uninitialized.
                 */
                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * On failure, merges what was read before rethrowing, as
                 * StringReference.Builder.mergeFrom(CodedInputStream) does.
                 */
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    StrCache parsedMessage = null;
                    StrCache parsedMessage2;
                    try {
                        try {
                            parsedMessage2 = StrCache.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            parsedMessage = (StrCache) e.getUnfinishedMessage();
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
                 * Copies the current list into a new LazyStringArrayList and sets bit 1. Later
                 * edits reuse that copy until buildPartial or clearT gives it up.
                 */
                private void ensureTIsMutable() {
                    if ((this.bitField0_ & 1) == 0) {
                        this.tList_ = new LazyStringArrayList(this.tList_);
                        this.bitField0_ |= 1;
                    }
                }

                /**
                 * Returns a read-only view so callers cannot bypass ensureTIsMutable.
                 */
                public ProtocolStringList getTList() {
                    return this.tList_.getUnmodifiableView();
                }

                public int getTCount() {
                    return this.tList_.size();
                }

                public String getT(int index) {
                    return this.tList_.get(index);
                }

                public ByteString getTBytes(int index) {
                    return this.tList_.getByteString(index);
                }

                /**
                 * Replaces the string at index. A null value throws NullPointerException before
                 * anything changes.
                 */
                public Builder setT(int index, String value) {
                    if (value != null) {
                        ensureTIsMutable();
                        this.tList_.set(index, value);
                        onChanged();
                        return this;
                    }
                    throw null;
                }

                /**
                 * Appends at the end after making the list private. A null value throws before the
                 * copy.
                 */
                public Builder addT(String value) {
                    if (value != null) {
                        ensureTIsMutable();
                        this.tList_.add(value);
                        onChanged();
                        return this;
                    }
                    throw null;
                }

                /**
                 * Makes the list private first, then adds every value.
                 * AbstractMessageLite.Builder.addAll rejects null elements with
                 * NullPointerException.
                 */
                public Builder addAllT(Iterable<String> values) {
                    ensureTIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.tList_);
                    onChanged();
                    return this;
                }

                /**
                 * Unlike the other setters, this clears bit 1 together with the list, so the
                 * shared EMPTY list is never written.
                 */
                public Builder clearT() {
                    this.tList_ = LazyStringArrayList.EMPTY;
                    this.bitField0_ &= -2;
                    onChanged();
                    return this;
                }

                /**
                 * Checks UTF-8 and then stores the bytes as they are, so a later read that decodes
                 * the element never meets invalid input.
                 */
                public Builder addTBytes(ByteString value) {
                    if (value != null) {
                        AbstractMessageLite.checkByteStringIsUtf8(value);
                        ensureTIsMutable();
                        this.tList_.add(value);
                        onChanged();
                        return this;
                    }
                    throw null;
                }
            }

            public static StrCache getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<StrCache> parser() {
                return PARSER;
            }

            public Parser<StrCache> getParserForType() {
                return PARSER;
            }

            public StrCache getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }

        /**
         * Message with three singular fields, each tracked by a presence bit: 1 for field 1, 2 for
         * animation (field 2) and 4 for datafieldId (field 3). Unlike StringReference, its builder
         * uses the same bit layout.
         */
        public static final class StringCache extends GeneratedMessageV3 implements StringCacheOrBuilder {
            public static final int ANIMATION_FIELD_NUMBER = 2;
            public static final int DATAFIELDID_FIELD_NUMBER = 3;
            public static final int T_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0;
            private static final StringCache DEFAULT_INSTANCE = new StringCache();
            private static final Parser<StringCache> PARSER = new AbstractParser<StringCache>() {
                @Override
                public StringCache parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new StringCache(input, extensionRegistry);
                }
            };
            /**
             * Null until set or parsed; getAnimation substitutes the AnimateElement default
             * instance.
             */
            private AnimateElementProtos.AnimateElement animation_;
            private int bitField0_;
            private volatile Object datafieldId_;
            private byte memoizedIsInitialized;
            /**
             * Holds a String or a ByteString for field 1 and is swapped lazily, like datafieldId_.
             */
            private volatile Object t_;

            private StringCache(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
            }

            private StringCache() {
                this.memoizedIsInitialized = -1;
                this.t_ = "";
                this.datafieldId_ = "";
            }

            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new StringCache();
            }

            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            /**
             * Uses the same tag loop as StringReference. Tags 10 (field 1) and 26 (field 3) are
             * UTF-8 strings where the last record wins, and repeated tag-18 records merge into one
             * AnimateElement. There is no list to freeze, so the failure path only builds the
             * unknown fields.
             */
            private StringCache(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 10) {
                                    String value = input.readStringRequireUtf8();
                                    this.bitField0_ |= 1;
                                    this.t_ = value;
                                    continue;
                                }
                                if (tag == 18) {
                                    AnimateElementProtos.AnimateElement.Builder subBuilder;
                                    // Bit 2 tells whether an earlier animation record exists that
                                    // this one must be merged with.
                                    if ((this.bitField0_ & 2) != 0) {
                                        subBuilder = this.animation_.toBuilder();
                                    } else {
                                        subBuilder = null;
                                    }
                                    this.animation_ = input.readMessage(AnimateElementProtos.AnimateElement.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.animation_);
                                        this.animation_ = subBuilder.buildPartial();
                                    }
                                    this.bitField0_ |= 2;
                                    continue;
                                }
                                if (tag == 26) {
                                    String value = input.readStringRequireUtf8();
                                    this.bitField0_ |= 4;
                                    this.datafieldId_ = value;
                                    continue;
                                }
                                if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e2) {
                            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e2);
                            exception.unfinishedMessage = this;
                            throw exception;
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

            public static final Descriptors.Descriptor getDescriptor() {
                return StringReferenceProtos.internal_static_com_zoho_shapes_StringReference_StringCache_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable table = StringReferenceProtos.internal_static_com_zoho_shapes_StringReference_StringCache_fieldAccessorTable;
                table.ensureFieldAccessorsInitialized(StringCache.class, Builder.class);
                return table;
            }

            public boolean hasT() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Decodes a stored ByteString once and keeps the String, as getFormula does.
             */
            public String getT() {
                Object ref = this.t_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toString(Internal.UTF_8);
                this.t_ = s;
                return s;
            }

            public ByteString getTBytes() {
                Object ref = this.t_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.t_ = b;
                return b;
            }

            public boolean hasAnimation() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * Never null; an unset animation reads as the AnimateElement default instance.
             */
            public AnimateElementProtos.AnimateElement getAnimation() {
                AnimateElementProtos.AnimateElement animation = this.animation_;
                return animation == null ? AnimateElementProtos.AnimateElement.getDefaultInstance() : animation;
            }

            public AnimateElementProtos.AnimateElementOrBuilder getAnimationOrBuilder() {
                AnimateElementProtos.AnimateElement animation = this.animation_;
                return animation == null ? AnimateElementProtos.AnimateElement.getDefaultInstance() : animation;
            }

            public boolean hasDatafieldId() {
                return (this.bitField0_ & 4) != 0;
            }

            public String getDatafieldId() {
                Object ref = this.datafieldId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toString(Internal.UTF_8);
                this.datafieldId_ = s;
                return s;
            }

            public ByteString getDatafieldIdBytes() {
                Object ref = this.datafieldId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.datafieldId_ = b;
                return b;
            }

            /**
             * Passes unless an animation is present and fails its own check, which AnimateElement
             * defines. The outcome is memoized.
             */
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                if (!hasAnimation() || getAnimation().isInitialized()) {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
                this.memoizedIsInitialized = 0;
                return false;
            }

            /**
             * Writes fields 1, 2 and 3 in that order, then the unknown fields; each field is
             * written only when its presence bit is set.
             */
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    GeneratedMessageV3.writeString(output, 1, this.t_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeMessage(2, getAnimation());
                }
                if ((this.bitField0_ & 4) != 0) {
                    GeneratedMessageV3.writeString(output, 3, this.datafieldId_);
                }
                this.unknownFields.writeTo(output);
            }

            /**
             * Mirrors writeTo field by field and caches the total in memoizedSize, where -1 means
             * not computed.
             */
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                int size2 = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size2 = GeneratedMessageV3.computeStringSize(1, this.t_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size2 += CodedOutputStream.computeMessageSize(2, getAnimation());
                }
                if ((this.bitField0_ & 4) != 0) {
                    size2 += GeneratedMessageV3.computeStringSize(3, this.datafieldId_);
                }
                int size3 = size2 + this.unknownFields.getSerializedSize();
                this.memoizedSize = size3;
                return size3;
            }

            /**
             * Same rule as StringReference.equals: presence must match, present values must be
             * equal, and unknown fields must match.
             */
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof StringCache)) {
                    return super.equals(obj);
                }
                StringCache other = (StringCache) obj;
                if (hasT() != other.hasT()) {
                    return false;
                }
                if ((hasT() && !getT().equals(other.getT())) || hasAnimation() != other.hasAnimation()) {
                    return false;
                }
                if ((hasAnimation() && !getAnimation().equals(other.getAnimation())) || hasDatafieldId() != other.hasDatafieldId()) {
                    return false;
                }
                if ((!hasDatafieldId() || getDatafieldId().equals(other.getDatafieldId())) && this.unknownFields.equals(other.unknownFields)) {
                    return true;
                }
                return false;
            }

            /**
             * Memoized with 0 meaning not computed; fields take part only when present, so equal
             * messages hash alike.
             */
            public int hashCode() {
                int memoizedHash = this.memoizedHashCode;
                if (memoizedHash != 0) {
                    return memoizedHash;
                }
                int hash = getDescriptor().hashCode() + 779;
                // each present field mixes its field number into the hash before its value
                if (hasT()) {
                    hash = HashStep.mix(hash, 37, 1, 53) + getT().hashCode();
                }
                if (hasAnimation()) {
                    hash = HashStep.mix(hash, 37, 2, 53) + getAnimation().hashCode();
                }
                if (hasDatafieldId()) {
                    hash = HashStep.mix(hash, 37, 3, 53) + getDatafieldId().hashCode();
                }
                int hash4 = (hash * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hash4;
                return hash4;
            }

            /**
             * These variants parse through PARSER and then run the initialized check, which fails
             * only on an animation that is not initialized.
             */
            public static StringCache parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static StringCache parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static StringCache parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static StringCache parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static StringCache parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static StringCache parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static StringCache parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static StringCache parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static StringCache parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static StringCache parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static StringCache parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static StringCache parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(StringCache prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * The default instance gives a plain new Builder; any other instance is copied by
             * mergeFrom.
             */
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            /**
             * Keeps animation either as a plain value or in a field builder, with the same rules
             * as strCache in StringReference.Builder.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StringCacheOrBuilder {
                private SingleFieldBuilderV3<AnimateElementProtos.AnimateElement, AnimateElementProtos.AnimateElement.Builder, AnimateElementProtos.AnimateElementOrBuilder> animationBuilder_;
                private AnimateElementProtos.AnimateElement animation_;
                private int bitField0_;
                private Object datafieldId_;
                private Object t_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return StringReferenceProtos.internal_static_com_zoho_shapes_StringReference_StringCache_descriptor;
                }

                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = StringReferenceProtos.internal_static_com_zoho_shapes_StringReference_StringCache_fieldAccessorTable;
                    table.ensureFieldAccessorsInitialized(StringCache.class, Builder.class);
                    return table;
                }

                private Builder() {
                    this.t_ = "";
                    this.datafieldId_ = "";
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.t_ = "";
                    this.datafieldId_ = "";
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                        getAnimationFieldBuilder();
                    }
                }

                /**
                 * -2, -3 and -5 clear bits 1, 2 and 4, one for each field.
                 */
                public Builder clear() {
                    super.clear();
                    this.t_ = "";
                    this.bitField0_ &= -2;
                    SingleFieldBuilderV3<AnimateElementProtos.AnimateElement, AnimateElementProtos.AnimateElement.Builder, AnimateElementProtos.AnimateElementOrBuilder> fieldBuilder = this.animationBuilder_;
                    if (fieldBuilder == null) {
                        this.animation_ = null;
                    } else {
                        fieldBuilder.clear();
                    }
                    this.bitField0_ &= -3;
                    this.datafieldId_ = "";
                    this.bitField0_ &= -5;
                    return this;
                }

                public Descriptors.Descriptor getDescriptorForType() {
                    return StringReferenceProtos.internal_static_com_zoho_shapes_StringReference_StringCache_descriptor;
                }

                public StringCache getDefaultInstanceForType() {
                    return StringCache.getDefaultInstance();
                }

                public StringCache build() {
                    StringCache result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }

                /**
                 * Copies the values and carries bits 1, 2 and 4 over unchanged, because builder
                 * and message use one layout here.
                 */
                public StringCache buildPartial() {
                    StringCache result = new StringCache(this);
                    int fromBitField0 = this.bitField0_;
                    int toBitField0 = 0;
                    if ((fromBitField0 & 1) != 0) {
                        toBitField0 = 1;
                    }
                    result.t_ = this.t_;
                    if ((fromBitField0 & 2) != 0) {
                        SingleFieldBuilderV3<AnimateElementProtos.AnimateElement, AnimateElementProtos.AnimateElement.Builder, AnimateElementProtos.AnimateElementOrBuilder> fieldBuilder = this.animationBuilder_;
                        if (fieldBuilder == null) {
                            result.animation_ = this.animation_;
                        } else {
                            // Takes the AnimateElement from the field builder, because animation_
                            // is null once that builder exists.
                            result.animation_ = fieldBuilder.build();
                        }
                        toBitField0 |= 2;
                    }
                    if ((fromBitField0 & 4) != 0) {
                        toBitField0 |= 4;
                    }
                    result.datafieldId_ = this.datafieldId_;
                    result.bitField0_ = toBitField0;
                    onBuilt();
                    return result;
                }

                public Builder clone() {
                    return (Builder) super.clone();
                }

                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return (Builder) super.setField(field, value);
                }

                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return (Builder) super.clearField(field);
                }

                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return (Builder) super.clearOneof(oneof);
                }

                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return (Builder) super.setRepeatedField(field, index, value);
                }

                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return (Builder) super.addRepeatedField(field, value);
                }

                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                public Builder mergeFrom(Message other) {
                    if (other instanceof StringCache) {
                        return mergeFrom((StringCache) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                /**
                 * Values present in other replace the ones here; animation goes through
                 * mergeAnimation and is combined rather than replaced.
                 */
                public Builder mergeFrom(StringCache other) {
                    if (other == StringCache.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasT()) {
                        this.bitField0_ |= 1;
                        this.t_ = other.t_;
                        onChanged();
                    }
                    // mergeAnimation stores other's animation directly when this builder has none
                    // yet.
                    if (other.hasAnimation()) {
                        mergeAnimation(other.getAnimation());
                    }
                    if (other.hasDatafieldId()) {
                        this.bitField0_ |= 4;
                        this.datafieldId_ = other.datafieldId_;
                        onChanged();
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                /**
                 * Recomputed on every call; only a present animation can fail the check.
                 */
                public final boolean isInitialized() {
                    return !hasAnimation() || getAnimation().isInitialized();
                }

                /**
                 * On failure, merges what was read before rethrowing, as the other builders'
                 * stream mergeFrom methods do.
                 */
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    StringCache parsedMessage = null;
                    StringCache parsedMessage2;
                    try {
                        try {
                            parsedMessage2 = StringCache.PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            parsedMessage = (StringCache) e.getUnfinishedMessage();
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

                public boolean hasT() {
                    return (this.bitField0_ & 1) != 0;
                }

                public String getT() {
                    Object ref = this.t_;
                    if (ref instanceof String) {
                        return (String) ref;
                    }
                    ByteString bs = (ByteString) ref;
                    String s = bs.toString(Internal.UTF_8);
                    this.t_ = s;
                    return s;
                }

                public ByteString getTBytes() {
                    Object ref = this.t_;
                    if (!(ref instanceof String)) {
                        return (ByteString) ref;
                    }
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.t_ = b;
                    return b;
                }

                /**
                 * A null value throws NullPointerException and leaves both the field and bit 1
                 * unchanged.
                 */
                public Builder setT(String value) {
                    if (value != null) {
                        this.bitField0_ |= 1;
                        this.t_ = value;
                        onChanged();
                        return this;
                    }
                    throw null;
                }

                /**
                 * Clears bit 1 and takes the default instance's value.
                 */
                public Builder clearT() {
                    this.bitField0_ &= -2;
                    this.t_ = StringCache.getDefaultInstance().getT();
                    onChanged();
                    return this;
                }

                /**
                 * Rejects invalid UTF-8 with IllegalArgumentException before anything is stored.
                 */
                public Builder setTBytes(ByteString value) {
                    if (value != null) {
                        AbstractMessageLite.checkByteStringIsUtf8(value);
                        this.bitField0_ |= 1;
                        this.t_ = value;
                        onChanged();
                        return this;
                    }
                    throw null;
                }

                public boolean hasAnimation() {
                    return (this.bitField0_ & 2) != 0;
                }

                /**
                 * Reads from the field builder when it exists, because animation_ is null after
                 * getAnimationFieldBuilder.
                 */
                public AnimateElementProtos.AnimateElement getAnimation() {
                    SingleFieldBuilderV3<AnimateElementProtos.AnimateElement, AnimateElementProtos.AnimateElement.Builder, AnimateElementProtos.AnimateElementOrBuilder> fieldBuilder = this.animationBuilder_;
                    if (fieldBuilder == null) {
                        AnimateElementProtos.AnimateElement animation = this.animation_;
                        return animation == null ? AnimateElementProtos.AnimateElement.getDefaultInstance() : animation;
                    }
                    return fieldBuilder.getMessage();
                }

                /**
                 * Sets bit 2 only after the value is stored. A null value on the plain path throws
                 * first.
                 */
                public Builder setAnimation(AnimateElementProtos.AnimateElement value) {
                    SingleFieldBuilderV3<AnimateElementProtos.AnimateElement, AnimateElementProtos.AnimateElement.Builder, AnimateElementProtos.AnimateElementOrBuilder> fieldBuilder = this.animationBuilder_;
                    if (fieldBuilder == null) {
                        if (value != null) {
                            this.animation_ = value;
                            onChanged();
                        } else {
                            throw null;
                        }
                    } else {
                        fieldBuilder.setMessage(value);
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Builds builderForValue at once, so its later edits are not seen here.
                 */
                public Builder setAnimation(AnimateElementProtos.AnimateElement.Builder builderForValue) {
                    SingleFieldBuilderV3<AnimateElementProtos.AnimateElement, AnimateElementProtos.AnimateElement.Builder, AnimateElementProtos.AnimateElementOrBuilder> fieldBuilder = this.animationBuilder_;
                    if (fieldBuilder == null) {
                        this.animation_ = builderForValue.build();
                        onChanged();
                    } else {
                        fieldBuilder.setMessage(builderForValue.build());
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Merges into an existing animation. If none is present, or it is null or the
                 * shared default, the value is stored as it is; for example, with no animation
                 * set, mergeAnimation(x) leaves exactly x.
                 */
                public Builder mergeAnimation(AnimateElementProtos.AnimateElement value) {
                    SingleFieldBuilderV3<AnimateElementProtos.AnimateElement, AnimateElementProtos.AnimateElement.Builder, AnimateElementProtos.AnimateElementOrBuilder> fieldBuilder = this.animationBuilder_;
                    if (fieldBuilder == null) {
                        AnimateElementProtos.AnimateElement animation = this.animation_;
                        if ((this.bitField0_ & 2) == 0 || animation == null || animation == AnimateElementProtos.AnimateElement.getDefaultInstance()) {
                            this.animation_ = value;
                        } else {
                            // The merge result comes from buildPartial, so it is not checked here;
                            // build() on this builder still checks it through isInitialized.
                            this.animation_ = AnimateElementProtos.AnimateElement.newBuilder(animation).mergeFrom(value).buildPartial();
                        }
                        onChanged();
                    } else {
                        fieldBuilder.mergeFrom(value);
                    }
                    this.bitField0_ |= 2;
                    return this;
                }

                /**
                 * Clears bit 2 as well as the value; a field builder in use is cleared in place.
                 */
                public Builder clearAnimation() {
                    SingleFieldBuilderV3<AnimateElementProtos.AnimateElement, AnimateElementProtos.AnimateElement.Builder, AnimateElementProtos.AnimateElementOrBuilder> fieldBuilder = this.animationBuilder_;
                    if (fieldBuilder == null) {
                        this.animation_ = null;
                        onChanged();
                    } else {
                        fieldBuilder.clear();
                    }
                    this.bitField0_ &= -3;
                    return this;
                }

                /**
                 * Marks animation present and moves it into field-builder mode, even if the
                 * returned builder is never edited.
                 */
                public AnimateElementProtos.AnimateElement.Builder getAnimationBuilder() {
                    this.bitField0_ |= 2;
                    onChanged();
                    return getAnimationFieldBuilder().getBuilder();
                }

                /**
                 * In field-builder mode this may return the live nested builder, which keeps
                 * changing as it is edited.
                 */
                public AnimateElementProtos.AnimateElementOrBuilder getAnimationOrBuilder() {
                    SingleFieldBuilderV3<AnimateElementProtos.AnimateElement, AnimateElementProtos.AnimateElement.Builder, AnimateElementProtos.AnimateElementOrBuilder> fieldBuilder = this.animationBuilder_;
                    if (fieldBuilder != null) {
                        return fieldBuilder.getMessageOrBuilder();
                    }
                    AnimateElementProtos.AnimateElement animation = this.animation_;
                    return animation == null ? AnimateElementProtos.AnimateElement.getDefaultInstance() : animation;
                }

                /**
                 * Creates the field builder on first use, seeded with the current animation, then
                 * nulls animation_ so the field builder is the single owner.
                 */
                private SingleFieldBuilderV3<AnimateElementProtos.AnimateElement, AnimateElementProtos.AnimateElement.Builder, AnimateElementProtos.AnimateElementOrBuilder> getAnimationFieldBuilder() {
                    if (this.animationBuilder_ == null) {
                        SingleFieldBuilderV3<AnimateElementProtos.AnimateElement, AnimateElementProtos.AnimateElement.Builder, AnimateElementProtos.AnimateElementOrBuilder> fieldBuilder = new SingleFieldBuilderV3<>(getAnimation(), getParentForChildren(), isClean());
                        this.animationBuilder_ = fieldBuilder;
                        this.animation_ = null;
                    }
                    return this.animationBuilder_;
                }

                public boolean hasDatafieldId() {
                    return (this.bitField0_ & 4) != 0;
                }

                /**
                 * Decodes a stored ByteString once and keeps the String.
                 */
                public String getDatafieldId() {
                    Object ref = this.datafieldId_;
                    if (ref instanceof String) {
                        return (String) ref;
                    }
                    ByteString bs = (ByteString) ref;
                    String s = bs.toString(Internal.UTF_8);
                    this.datafieldId_ = s;
                    return s;
                }

                public ByteString getDatafieldIdBytes() {
                    Object ref = this.datafieldId_;
                    if (!(ref instanceof String)) {
                        return (ByteString) ref;
                    }
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.datafieldId_ = b;
                    return b;
                }

                /**
                 * A null value throws NullPointerException and leaves bit 4 unset.
                 */
                public Builder setDatafieldId(String value) {
                    if (value != null) {
                        this.bitField0_ |= 4;
                        this.datafieldId_ = value;
                        onChanged();
                        return this;
                    }
                    throw null;
                }

                /**
                 * Clears bit 4 and takes the default instance's value.
                 */
                public Builder clearDatafieldId() {
                    this.bitField0_ &= -5;
                    this.datafieldId_ = StringCache.getDefaultInstance().getDatafieldId();
                    onChanged();
                    return this;
                }

                public Builder setDatafieldIdBytes(ByteString value) {
                    if (value != null) {
                        AbstractMessageLite.checkByteStringIsUtf8(value);
                        this.bitField0_ |= 4;
                        this.datafieldId_ = value;
                        onChanged();
                        return this;
                    }
                    throw null;
                }
            }

            /**
             * The shared instance with nothing set; mergeFrom and toBuilder compare against it by
             * identity.
             */
            public static StringCache getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * parsePartialFrom on this parser skips the initialized check, which the parseFrom
             * variants run.
             */
            public static Parser<StringCache> parser() {
                return PARSER;
            }

            public Parser<StringCache> getParserForType() {
                return PARSER;
            }

            public StringCache getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }

        /**
         * Read view shared by StringCache and its Builder; the three has methods report the
         * presence of its singular fields.
         */
        public interface StringCacheOrBuilder extends MessageOrBuilder {
            AnimateElementProtos.AnimateElement getAnimation();

            AnimateElementProtos.AnimateElementOrBuilder getAnimationOrBuilder();

            String getDatafieldId();

            ByteString getDatafieldIdBytes();

            String getT();

            ByteString getTBytes();

            boolean hasAnimation();

            boolean hasDatafieldId();

            boolean hasT();
        }

        /**
         * Read view shared by StrCache and its Builder; both implementations return a list that
         * callers cannot change.
         */
        public interface StrCacheOrBuilder extends MessageOrBuilder {
            String getT(int i);

            ByteString getTBytes(int i);

            int getTCount();

            List<String> getTList();
        }
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * The cast selects the ExtensionRegistryLite overload; without it this method would call
     * itself.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Public accessors for the static descriptors and accessor tables set up at the end of this
     * class.
     */
    public static Descriptors.Descriptor getStringReferenceDescriptor() {
        return internal_static_com_zoho_shapes_StringReference_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getStringReferenceFieldAccessorTable() {
        return internal_static_com_zoho_shapes_StringReference_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getStrCacheDescriptor() {
        return internal_static_com_zoho_shapes_StringReference_StrCache_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getStrCacheFieldAccessorTable() {
        return internal_static_com_zoho_shapes_StringReference_StrCache_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getStringCacheDescriptor() {
        return internal_static_com_zoho_shapes_StringReference_StringCache_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getStringCacheFieldAccessorTable() {
        return internal_static_com_zoho_shapes_StringReference_StringCache_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Private constructor, since the class holds only static members and nested types.
     */
    private StringReferenceProtos() {
    }

    /**
     * Must be initialized first, because the descriptor fields below read it through
     * getDescriptor(). Java runs static initializers in textual order, so moving this line below
     * them would leave those lookups with null. The AnimateElementProtos descriptor is passed as a
     * dependency so that AnimateElement fields resolve.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[]{AnimateElementProtos.getDescriptor()});
    /**
     * StringReference is message type 0 of the file descriptor; its accessor table supports
     * reflective access through setField and the other descriptor-based methods.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_StringReference_descriptor = ((Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0));
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_StringReference_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_StringReference_descriptor, new String[]{"Formula", "StrCache", "StringCache", "DatafieldId", "Formula", "StrCache", "DatafieldId"});
    /**
     * StrCache is nested type 0 of StringReference and StringCache is nested type 1; these indexes
     * must match the order in the file descriptor.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_StringReference_StrCache_descriptor = ((Descriptors.Descriptor) internal_static_com_zoho_shapes_StringReference_descriptor.getNestedTypes().get(0));
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_StringReference_StrCache_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_StringReference_StrCache_descriptor, new String[]{""});
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_StringReference_StringCache_descriptor = ((Descriptors.Descriptor) internal_static_com_zoho_shapes_StringReference_descriptor.getNestedTypes().get(1));
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_StringReference_StringCache_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_StringReference_StringCache_descriptor, new String[]{"", "Animation", "DatafieldId", "", "Animation", "DatafieldId"});

    static {
        // Touches the dependency's descriptor once more during this class's static initialization,
        // after all the fields above have been set.
        AnimateElementProtos.getDescriptor();
    }
}
