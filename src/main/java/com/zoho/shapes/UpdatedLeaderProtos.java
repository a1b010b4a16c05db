/*
 * Defines the UpdatedLeader protocol buffer message with two optional string fields, a leader id
 * (field 1) and a document id (field 2), along with its builder and parsing entry points. The
 * outer class builds the file descriptor and field accessor table once, at class load. The message
 * and its Builder both reach that state through getLeaderDescriptor and getFieldAccessorTable.
 * Bytes come in through PARSER into a private constructor that reads tagged fields, and go out
 * through writeTo. Each field is stored as either a String or a UTF-8 ByteString and converted
 * lazily, while bit flags in bitField0_ record which fields were explicitly set.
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
import com.google.protobuf.UnknownFieldSet;
import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UpdatedLeaderProtos {
   /**
    * This must stay the first static field: the two fields below read it through getDescriptor
    * during class initialization, and static initializers run in textual order.
    */
   private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[0]);
   /**
    * Message descriptor shared by UpdatedLeader and its Builder through getLeaderDescriptor.
    */
   private static final Descriptors.Descriptor internal_static_com_zoho_shapes_UpdatedLeader_descriptor = (Descriptors.Descriptor)getDescriptor().t().get(0);
   /**
    * Built once in the static block below; the message and the Builder each call
    * ensureFieldAccessorsInitialized on it before reflective field access.
    */
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_UpdatedLeader_fieldAccessorTable;

   static {
      String[] fieldNames = new String[]{"LeaderId", "DocumentId", "LeaderId", "DocumentId"};
      internal_static_com_zoho_shapes_UpdatedLeader_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_UpdatedLeader_descriptor, fieldNames);
   }

   /**
    * Private constructor: the outer class holds only static descriptor state and the nested types.
    */
   private UpdatedLeaderProtos() {
   }

   /**
    * The body is empty, so nothing is registered; the ExtensionRegistry overload widens its
    * argument and forwards here.
    */
   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static Descriptors.Descriptor getLeaderDescriptor() {
      return internal_static_com_zoho_shapes_UpdatedLeader_descriptor;
   }

   public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
      return internal_static_com_zoho_shapes_UpdatedLeader_fieldAccessorTable;
   }

   /**
    * Read-side view shared by the immutable message and its Builder. Each string field has a
    * presence check, a String getter and a ByteString getter that return the same text.
    */
   public interface UpdatedLeaderOrBuilder extends MessageOrBuilder {
      boolean hasLeaderId();

      String getLeaderId();

      ByteString getLeaderIdBytes();

      boolean hasDocumentId();

      String getDocumentId();

      ByteString getDocumentIdBytes();
   }

   /**
    * Message instance whose field text does not change once it is built; only the representation
    * changes, through the lazy String/ByteString caching in the getters and the static raw setters
    * that Builder.buildPartial calls on a fresh result.
    */
   public static final class UpdatedLeader extends GeneratedMessageV3 implements UpdatedLeaderOrBuilder {
      private static final long serialVersionUID = 0L;
      /**
       * Presence flags: bit value 1 marks leaderId_ as set and bit value 2 marks documentId_. The
       * has methods, writeTo, getSerializedSize and equals all read these flags rather than the
       * field values.
       */
      private int bitField0_;
      public static final int LEADERID_FIELD_NUMBER = 1;
      /**
       * Holds either a String or a ByteString with the same text; it is volatile so that the form
       * a getter swaps in on one thread is seen by other threads.
       */
      private volatile Object leaderId_;
      public static final int DOCUMENTID_FIELD_NUMBER = 2;
      /**
       * Same dual String/ByteString storage as leaderId_, governed by presence bit value 2.
       */
      private volatile Object documentId_;
      /**
       * Cache for isInitialized: -1 means not yet computed, 1 means computed as initialized.
       */
      private byte memoizedIsInitialized;
      /**
       * Shared empty instance returned by getDefaultInstance; toBuilder and Builder.mergeFrom
       * compare against it by identity to skip work.
       */
      private static final UpdatedLeader DEFAULT_INSTANCE = new UpdatedLeader();
      /**
       * Parser behind every static parseFrom overload. parsePartialFrom delegates to the
       * stream-reading constructor through its public AccessMarker form, passing a null marker.
       */
      private static final Parser<UpdatedLeader> PARSER = new com.google.protobuf.b_2<UpdatedLeader>(0) {
         public UpdatedLeader parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new UpdatedLeader(input, extensionRegistry, (AccessMarker)null);
         }
      };

      /**
       * Reached from buildPartial through the public AccessMarker constructor. It leaves both
       * fields null and bitField0_ at 0 until buildPartial fills them through the raw setters.
       */
      private UpdatedLeader(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      /**
       * Empty message: both strings start as empty strings and no presence bits are set, so
       * hasLeaderId is false while getLeaderId returns an empty string.
       */
      private UpdatedLeader() {
         this.memoizedIsInitialized = -1;
         this.leaderId_ = "";
         this.documentId_ = "";
      }

      /**
       * Returns a new empty message; the parameter is not read.
       */
      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new UpdatedLeader();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      /**
       * Reads fields until it meets a tag of 0, or an unknown field that parseUnknownField
       * declines. A field repeated in the input keeps its last value: two field-1 entries "a" then
       * "b" leave leaderId_ as "b". A null registry is rejected up front with
       * NullPointerException.
       */
      private UpdatedLeader(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.i();

            boolean done = false;
            try {
               while (!done) {
                  int tag;
                  try {
                     tag = input.Z();
                     String s;
                     // A tag of 0 skips every branch, reaches done = true and ends the loop.
                     if (tag != 0) {
                        // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10.
                        // The value is stored as a String and presence bit value 1 is set.
                        if (tag == 10) {
                           s = input.Y();
                           this.bitField0_ |= 1;
                           this.leaderId_ = s;
                           continue;
                        }

                        // Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18. Presence bit
                        // value 2 is set.
                        if (tag == 18) {
                           s = input.Y();
                           this.bitField0_ |= 2;
                           this.documentId_ = s;
                           continue;
                        }

                        // Any other tag is kept in unknownFields so that writeTo can emit it
                        // again; if parseUnknownField returns false, the loop ends.
                        if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                           continue;
                        }
                     }

                     done = true;
                  } catch (InvalidProtocolBufferException e) {
                     // Attaches this partially filled message to the exception before rethrowing
                     // it.
                     throw e.setUnfinishedMessage(this);
                  } catch (IOException e) {
                     // Any other IOException is rethrown wrapped in an
                     // InvalidProtocolBufferException.
                     InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                     wrapped.a = this;
                     throw wrapped;
                  }
               }
            } finally {
               // This runs on both success and failure, so the unknown fields gathered so far are
               // attached even to a partial message carried by an exception.
               this.unknownFields = unknownFields.build();
               this.makeExtensionsImmutable();
            }

         }
      }

      /**
       * Static descriptor lookup that matches Builder.getDescriptor; both return the outer class's
       * message descriptor.
       */
      public static final Descriptors.Descriptor getDescriptor() {
         return UpdatedLeaderProtos.getLeaderDescriptor();
      }

      /**
       * Binds the shared accessor table to the message and Builder classes before returning it for
       * reflective access; every call returns the same static table.
       */
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         GeneratedMessageV3.FieldAccessorTable table = UpdatedLeaderProtos.getFieldAccessorTable();
         table.ensureFieldAccessorsInitialized(UpdatedLeader.class, Builder.class);
         return table;
      }

      public boolean hasLeaderId() {
         return (this.bitField0_ & 1) != 0;
      }

      /**
       * If the field holds a ByteString, it is decoded once and the field is replaced with the
       * resulting String, so later calls return the cached String without decoding.
       */
      public String getLeaderId() {
         Object ref = this.leaderId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toString(Internal.b);
            this.leaderId_ = s;
            return s;
         }
      }

      /**
       * Inverse of getLeaderId: a String is encoded as UTF-8 once and the ByteString is cached in
       * the field. writeTo and getSerializedSize pass the field on in whichever form it holds.
       */
      public ByteString getLeaderIdBytes() {
         Object ref = this.leaderId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.leaderId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasDocumentId() {
         return (this.bitField0_ & 2) != 0;
      }

      /**
       * Same lazy ByteString-to-String caching as getLeaderId, applied to documentId_.
       */
      public String getDocumentId() {
         Object ref = this.documentId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toString(Internal.b);
            this.documentId_ = s;
            return s;
         }
      }

      /**
       * Same UTF-8 encode-and-cache as getLeaderIdBytes, applied to documentId_.
       */
      public ByteString getDocumentIdBytes() {
         Object ref = this.documentId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.documentId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * No field is checked. The first call finds the cache at -1, stores 1 and returns true;
       * later calls return true from the cache.
       */
      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      /**
       * Writes only the fields whose presence bit is set, in field-number order 1 then 2, followed
       * by any unknown fields kept from parsing. A message with no bits set and no unknown fields
       * writes zero bytes.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) != 0) {
            GeneratedMessageV3.writeString(output, 1, this.leaderId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            GeneratedMessageV3.writeString(output, 2, this.documentId_);
         }

         this.unknownFields.writeTo(output);
      }

      /**
       * Sums the same parts that writeTo emits and caches the total in memoizedSize, where -1
       * means not yet computed. For example, leaderId "ab" alone costs one tag byte, one length
       * byte and two data bytes, 4 in total.
       */
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
               size += GeneratedMessageV3.computeStringSize(1, this.leaderId_);
            }

            if ((this.bitField0_ & 2) != 0) {
               size += GeneratedMessageV3.computeStringSize(2, this.documentId_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      /**
       * Two messages are equal when each field has the same presence and, where present, the same
       * text, and their unknown fields match. Comparing through the getters makes a String-held
       * copy and a ByteString-held copy of the same text equal; an object of another type is
       * handed to super.equals.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof UpdatedLeader)) {
            return super.equals(obj);
         } else {
            UpdatedLeader other = (UpdatedLeader)obj;
            if (this.hasLeaderId() != other.hasLeaderId()) {
               return false;
            } else if (this.hasLeaderId() && !this.getLeaderId().equals(other.getLeaderId())) {
               return false;
            } else if (this.hasDocumentId() != other.hasDocumentId()) {
               return false;
            } else if (this.hasDocumentId() && !this.getDocumentId().equals(other.getDocumentId())) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      /**
       * Cached in memoizedHashCode, where 0 means not yet computed. Starting from 779 plus the
       * descriptor's hash, each present field's number goes to HashCombiner.combine with the
       * running hash, and then its text hash is added. Absent fields contribute nothing, which
       * matches equals.
       */
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            if (this.hasLeaderId()) {
               hash = HashCombiner.combine(hash, 37, 1, 53) + this.getLeaderId().hashCode();
            }

            if (this.hasDocumentId()) {
               hash = HashCombiner.combine(hash, 37, 2, 53) + this.getDocumentId().hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      /**
       * Each parseFrom overload hands its input to PARSER. The ByteBuffer, ByteString and byte[]
       * forms report bad data as InvalidProtocolBufferException, while the stream forms go through
       * parseWithIOException and can raise any IOException.
       */
      public static UpdatedLeader parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (UpdatedLeader)PARSER.parseFrom(data);
      }

      public static UpdatedLeader parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (UpdatedLeader)PARSER.parseFrom(data, extensionRegistry);
      }

      public static UpdatedLeader parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (UpdatedLeader)PARSER.parseFrom(data);
      }

      public static UpdatedLeader parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (UpdatedLeader)PARSER.parseFrom(data, extensionRegistry);
      }

      public static UpdatedLeader parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (UpdatedLeader)PARSER.parseFrom(data);
      }

      public static UpdatedLeader parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (UpdatedLeader)PARSER.parseFrom(data, extensionRegistry);
      }

      public static UpdatedLeader parseFrom(InputStream input) throws IOException {
         return (UpdatedLeader)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static UpdatedLeader parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (UpdatedLeader)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads a length prefix ahead of the message, so several messages can be read one after
       * another from the same stream.
       */
      public static UpdatedLeader parseDelimitedFrom(InputStream input) throws IOException {
         return (UpdatedLeader)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static UpdatedLeader parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (UpdatedLeader)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static UpdatedLeader parseFrom(CodedInputStream input) throws IOException {
         return (UpdatedLeader)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static UpdatedLeader parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (UpdatedLeader)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * Starts from the default instance, so the result is an empty builder; the prototype
       * overload below then merges in the prototype's set fields.
       */
      public static Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Builder newBuilder(UpdatedLeader prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * The default instance has nothing to copy, so it gets a fresh builder without a merge; any
       * other instance is merged into a new builder.
       */
      public Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new Builder((AccessMarker)null) : (new Builder((AccessMarker)null)).mergeFrom(this);
      }

      /**
       * Creates a builder tied to a parent builder; it starts empty rather than copying this
       * message.
       */
      public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         Builder builder = new Builder(parent, (AccessMarker)null);
         return builder;
      }

      /**
       * getDefaultInstanceForType and getParserForType return the same shared DEFAULT_INSTANCE and
       * PARSER as these static methods.
       */
      public static UpdatedLeader getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<UpdatedLeader> parser() {
         return PARSER;
      }

      public Parser<UpdatedLeader> getParserForType() {
         return PARSER;
      }

      public UpdatedLeader getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      /**
       * The marker argument is not read; this public form lets buildPartial reach the private
       * builder constructor.
       */
      public UpdatedLeader(GeneratedMessageV3.Builder builder, AccessMarker marker) {
         this(builder);
      }

      /**
       * Returns the runtime's alwaysUseFieldBuilders flag.
       */
      public static boolean usesFieldBuilders() {
         return GeneratedMessageV3.alwaysUseFieldBuilders;
      }

      /**
       * Throws IllegalArgumentException unless the bytes are valid UTF-8; Builder.setLeaderIdBytes
       * calls it before it stores any bytes.
       */
      public static void checkLeaderIdUtf8(ByteString value) throws IllegalArgumentException {
         AbstractMessageLite.checkByteStringIsUtf8(value);
      }

      public static void checkDocumentIdUtf8(ByteString value) throws IllegalArgumentException {
         AbstractMessageLite.checkByteStringIsUtf8(value);
      }

      /**
       * The raw accessors expose the stored Object, String or ByteString, without converting it,
       * so Builder can copy fields between message and builder in whatever form they are held.
       */
      public static Object rawLeaderId(UpdatedLeader leader) {
         return leader.leaderId_;
      }

      public static void setRawLeaderId(UpdatedLeader leader, Object leaderId) {
         leader.leaderId_ = leaderId;
      }

      public static Object rawDocumentId(UpdatedLeader leader) {
         return leader.documentId_;
      }

      /**
       * Overwrites all presence bits at once; buildPartial calls it with the bits it computed.
       */
      public static void setBitField0(UpdatedLeader leader, int bitField0) {
         leader.bitField0_ = bitField0;
      }

      public static void setRawDocumentId(UpdatedLeader leader, Object documentId) {
         leader.documentId_ = documentId;
      }

      /**
       * Lets Builder.mergeFrom parse a stream with the same PARSER that the static parseFrom
       * methods use.
       */
      public static Parser rawParser() {
         return PARSER;
      }

      /**
       * The marker argument is not read; PARSER uses this public form to reach the private parsing
       * constructor.
       */
      public UpdatedLeader(CodedInputStream input, ExtensionRegistryLite extensionRegistry, AccessMarker marker) throws InvalidProtocolBufferException {
         this(input, extensionRegistry);
      }

      /**
       * Mutable builder whose own bitField0_ and dual-form fields mirror the message. buildPartial
       * copies them into a new UpdatedLeader and does not reset the builder's fields.
       */
      public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements UpdatedLeaderOrBuilder {
         private int bitField0_;
         private Object leaderId_;
         private Object documentId_;

         public static final Descriptors.Descriptor getDescriptor() {
            return UpdatedLeaderProtos.getLeaderDescriptor();
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = UpdatedLeaderProtos.getFieldAccessorTable();
            table.ensureFieldAccessorsInitialized(UpdatedLeader.class, Builder.class);
            return table;
         }

         /**
          * Both constructors start with empty strings and no presence bits, matching the default
          * instance.
          */
         private Builder() {
            this.leaderId_ = "";
            this.documentId_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.leaderId_ = "";
            this.documentId_ = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            UpdatedLeader.usesFieldBuilders();
         }

         /**
          * Resets both fields to empty strings and clears their presence bits. &= -2 clears bit
          * value 1 (-2 is all ones except the lowest bit) and &= -3 clears bit value 2, so bits 3
          * become 2 and then 0.
          */
         public Builder clear() {
            super.clear();
            this.leaderId_ = "";
            this.bitField0_ &= -2;
            this.documentId_ = "";
            this.bitField0_ &= -3;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return UpdatedLeaderProtos.getLeaderDescriptor();
         }

         public UpdatedLeader getDefaultInstanceForType() {
            return UpdatedLeader.getDefaultInstance();
         }

         /**
          * Runs buildPartial and then checks isInitialized on the result; since that check returns
          * true for this message, build returns the result without throwing.
          */
         public UpdatedLeader build() {
            UpdatedLeader result = this.buildPartial();
            if (!result.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Copies both raw field values whether or not their bits are set, but carries over only
          * the set presence bits, so the result's has methods match the builder's. For example,
          * builder bits 2 give a result where only hasDocumentId is true.
          */
         public UpdatedLeader buildPartial() {
            UpdatedLeader result = new UpdatedLeader(this, (AccessMarker)null);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
               to_bitField0_ |= 1;
            }

            UpdatedLeader.setRawLeaderId(result, this.leaderId_);
            if ((from_bitField0_ & 2) != 0) {
               to_bitField0_ |= 2;
            }

            UpdatedLeader.setRawDocumentId(result, this.documentId_);
            UpdatedLeader.setBitField0(result, to_bitField0_);
            this.onBuilt();
            return result;
         }

         public Builder clone_2() {
            return (Builder)super.clone_2();
         }

         public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.setField(field, value);
         }

         public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder)super.clearField(field);
         }

         public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder)super.clearOneof(oneof);
         }

         public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder)super.setRepeatedField(field, index, value);
         }

         public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.addRepeatedField(field, value);
         }

         /**
          * Uses the typed merge when other is an UpdatedLeader; any other message type goes
          * through the base class's reflective merge.
          */
         public Builder mergeFrom(Message other) {
            if (other instanceof UpdatedLeader) {
               return this.mergeFrom((UpdatedLeader)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Each field set in other overwrites the builder's value and sets its bit; fields unset
          * in other are left alone, and unknown fields are merged. For example, a builder holding
          * leader "a" and doc "x" merged with a message holding only leader "b" ends up with
          * leader "b" and doc "x". The default instance is skipped outright because nothing in it
          * is set.
          */
         public Builder mergeFrom(UpdatedLeader other) {
            if (other == UpdatedLeader.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasLeaderId()) {
                  this.bitField0_ |= 1;
                  // Copies the stored form as it is, so a ByteString already held by other is not
                  // decoded here.
                  this.leaderId_ = UpdatedLeader.rawLeaderId(other);
                  this.onChanged();
               }

               if (other.hasDocumentId()) {
                  this.bitField0_ |= 2;
                  this.documentId_ = UpdatedLeader.rawDocumentId(other);
                  this.onChanged();
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         /**
          * Returns true without checking any field.
          */
         public final boolean isInitialized() {
            return true;
         }

         /**
          * Parses a whole message from the stream and merges it into this builder. The finally
          * block merges parsedMessage whenever it is non-null, including on the exception path,
          * where it is taken from the exception before the rethrow.
          */
         public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            UpdatedLeader parsedMessage = null;

            try {
               parsedMessage = (UpdatedLeader)UpdatedLeader.rawParser().parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (UpdatedLeader)e.b();
               throw e.o();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasLeaderId() {
            return (this.bitField0_ & 1) != 0;
         }

         /**
          * Same lazy decode-and-cache as UpdatedLeader.getLeaderId, applied to the builder's own
          * field.
          */
         public String getLeaderId() {
            Object ref = this.leaderId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toString(Internal.b);
               this.leaderId_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getLeaderIdBytes() {
            Object ref = this.leaderId_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.leaderId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         /**
          * Rejects null with NullPointerException; otherwise it stores the String and sets bit
          * value 1, so a later build reports hasLeaderId true even for an empty string.
          */
         public Builder setLeaderId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.leaderId_ = value;
               this.onChanged();
               return this;
            }
         }

         /**
          * Clears bit value 1 and restores the default instance's leader id, which is the empty
          * string.
          */
         public Builder clearLeaderId() {
            this.bitField0_ &= -2;
            this.leaderId_ = UpdatedLeader.getDefaultInstance().getLeaderId();
            this.onChanged();
            return this;
         }

         /**
          * The UTF-8 check runs before anything is stored, so invalid bytes throw
          * IllegalArgumentException and leave the builder unchanged.
          */
         public Builder setLeaderIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               UpdatedLeader.checkLeaderIdUtf8(value);
               this.bitField0_ |= 1;
               this.leaderId_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasDocumentId() {
            return (this.bitField0_ & 2) != 0;
         }

         public String getDocumentId() {
            Object ref = this.documentId_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toString(Internal.b);
               this.documentId_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getDocumentIdBytes() {
            Object ref = this.documentId_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.documentId_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         /**
          * Same rules as setLeaderId, for documentId_ and presence bit value 2.
          */
         public Builder setDocumentId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 2;
               this.documentId_ = value;
               this.onChanged();
               return this;
            }
         }

         /**
          * &= -3 clears bit value 2, and the field goes back to the default instance's empty
          * document id.
          */
         public Builder clearDocumentId() {
            this.bitField0_ &= -3;
            this.documentId_ = UpdatedLeader.getDefaultInstance().getDocumentId();
            this.onChanged();
            return this;
         }

         /**
          * The UTF-8 check runs first, so invalid bytes throw and leave documentId_ and its bit
          * untouched.
          */
         public Builder setDocumentIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               UpdatedLeader.checkDocumentIdUtf8(value);
               this.bitField0_ |= 2;
               this.documentId_ = value;
               this.onChanged();
               return this;
            }
         }

         public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return (Builder)super.setUnknownFields(unknownFields);
         }

         public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return (Builder)super.mergeUnknownFields(unknownFields);
         }

         /**
          * These public forms take a marker that is not read, so the message class can create
          * builders; each delegates to the matching private constructor.
          */
         public Builder(GeneratedMessageV3.BuilderParent parent, AccessMarker marker) {
            this(parent);
         }

         public Builder(AccessMarker marker) {
            this();
         }

         /**
          * Delegates to clone_2, which casts the base class's copy to Builder.
          */
         public Object clone() throws CloneNotSupportedException {
            return this.clone_2();
         }
      }
   }
}
