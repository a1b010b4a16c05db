/*
 * Defines RatingInput, a protobuf message with three optional float fields (defVal, maxVal and
 * minVal, field numbers 1 to 3), along with its descriptors, wire parsing, serialization, equality
 * and a mutable Builder. The static initializer builds the file descriptor first, then derives the
 * message descriptor and field accessor table from it. Each field has a presence bit in bitField0_
 * (1, 2, 4). The stream constructor, the Builder setters and buildPartial set these bits, and
 * writeTo, getSerializedSize, equals and hashCode read them, so an unset field is skipped rather
 * than treated as 0. New messages come from a Builder, whose buildPartial copies only the marked
 * fields into a fresh RatingInput.
 */
package com.zoho.shapes;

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
import com.google.protobuf.UnknownFieldSet;
import util.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds only static descriptor state and the nested message types; the private constructor keeps
 * it from being instantiated.
 */
public final class RatingInputProtos {
   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor internal_static_com_zoho_shapes_RatingInput_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_RatingInput_fieldAccessorTable;

   static {
      String[] descriptorData = new String[]{""};
      // The file descriptor must be assigned before the next two lines, because both reach it
      // through getDescriptor(); moving them above this line would make them read null.
      descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
      internal_static_com_zoho_shapes_RatingInput_descriptor = (Descriptors.Descriptor) getDescriptor().t().get(0);
      // The table is created here, but its accessors are bound only when
      // internalGetFieldAccessorTable calls ensureFieldAccessorsInitialized with the message and
      // Builder classes.
      internal_static_com_zoho_shapes_RatingInput_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_RatingInput_descriptor, new String[]{"", "MaxVal", "MinVal", "", "MaxVal", "MinVal"});
   }

   private RatingInputProtos() {
   }

   /**
    * Does nothing, since no extensions are registered here.
    */
   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   /**
    * The upcast sends both registry types down the same path.
    */
   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite) registry);
   }

   public static Descriptors.Descriptor getRatingInputDescriptor() {
      return internal_static_com_zoho_shapes_RatingInput_descriptor;
   }

   public static GeneratedMessageV3.FieldAccessorTable getRatingInputFieldAccessorTable() {
      return internal_static_com_zoho_shapes_RatingInput_fieldAccessorTable;
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * Immutable message value. Instances come from the parser constructor, from
    * Builder.buildPartial, or from DEFAULT_INSTANCE.
    */
   public static final class RatingInput extends GeneratedMessageV3 implements RatingInputProtos.RatingInputOrBuilder {
      private static final long serialVersionUID = 0L;
      /**
       * Presence mask: bit 1 is defVal, 2 is maxVal and 4 is minVal. For example, a message with
       * only maxVal and minVal set holds 6.
       */
      private int bitField0_;
      public static final int DEFVAL_FIELD_NUMBER = 1;
      private float defVal_;
      public static final int MAXVAL_FIELD_NUMBER = 2;
      private float maxVal_;
      public static final int MINVAL_FIELD_NUMBER = 3;
      private float minVal_;
      /**
       * Set to -1 (not yet computed) by both constructors; isInitialized replaces it with 1 on
       * first use.
       */
      private byte memoizedIsInitialized;
      /**
       * All fields are 0.0 and no bits are set. newBuilder, toBuilder and mergeFrom compare
       * against this exact instance.
       */
      private static final RatingInputProtos.RatingInput DEFAULT_INSTANCE = new RatingInputProtos.RatingInput();
      /**
       * Every static parseFrom and Builder.mergeFrom(CodedInputStream) funnels through this
       * parser, which runs the stream-reading constructor.
       */
      private static final Parser<RatingInputProtos.RatingInput> PARSER = new AbstractParser<RatingInputProtos.RatingInput>() {
         public RatingInputProtos.RatingInput parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new RatingInputProtos.RatingInput(input, extensionRegistry);
         }
      };

      /**
       * Leaves the fields and mask at their Java defaults. buildPartial then fills them through
       * the static setters.
       */
      private RatingInput(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      /**
       * All three values start at 0.0 with no presence bits, so every has* method returns false
       * until a field is read or set.
       */
      private RatingInput() {
         this.memoizedIsInitialized = -1;
         this.defVal_ = 0.0F;
         this.maxVal_ = 0.0F;
         this.minVal_ = 0.0F;
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new RatingInputProtos.RatingInput();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      /**
       * Reads fields until the stream ends. If a field number appears twice, the later value
       * overwrites the earlier one and the bit stays set.
       */
      private RatingInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         // A null registry is rejected before any byte is read.
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.i();

            try {
               boolean done = false;

               while(!done) {
                  int tag;
                  // A tag of zero ends the loop.
                  if ((tag = input.Z()) != 0) {
                     // Under the protobuf wire format, tag 13 is field 1 with wire type 5 (a fixed
                     // 32-bit value): (1 << 3) | 5. Likewise 21 is field 2 and 29 is field 3.
                     if (tag == 13) {
                        this.bitField0_ |= 1;
                        this.defVal_ = input.D();
                        continue;
                     }

                     if (tag == 21) {
                        this.bitField0_ |= 2;
                        this.maxVal_ = input.D();
                        continue;
                     }

                     if (tag == 29) {
                        this.bitField0_ |= 4;
                        this.minVal_ = input.D();
                        continue;
                     }

                     // Any other tag is kept in unknownFields so it is written back out later. A
                     // false return stops reading.
                     if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                     }
                     continue;
                  }

                  done = true;
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
               this.unknownFields = unknownFields.build();
               this.makeExtensionsImmutable();
            }
         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return RatingInputProtos.getRatingInputDescriptor();
      }

      /**
       * Binds the accessors before handing the table to reflection-based callers.
       */
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         GeneratedMessageV3.FieldAccessorTable table = RatingInputProtos.getRatingInputFieldAccessorTable();
         table.ensureFieldAccessorsInitialized(RatingInputProtos.RatingInput.class, RatingInputProtos.RatingInput.Builder.class);
         return table;
      }

      /**
       * getDefVal returns 0.0 when unset, so use this to tell an unset field from one explicitly
       * set to 0.0. The same holds for the other two pairs.
       */
      public boolean hasDefVal() {
         return (this.bitField0_ & 1) != 0;
      }

      public float getDefVal() {
         return this.defVal_;
      }

      public boolean hasMaxVal() {
         return (this.bitField0_ & 2) != 0;
      }

      public float getMaxVal() {
         return this.maxVal_;
      }

      public boolean hasMinVal() {
         return (this.bitField0_ & 4) != 0;
      }

      public float getMinVal() {
         return this.minVal_;
      }

      /**
       * The message declares no required fields, so the first call stores 1 and every call returns
       * true.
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
       * Writes fields in number order (1, 2, 3), then the unknown fields. A field explicitly set
       * to 0.0 still has its bit and is still written.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) != 0) {
            output.writeFloat(1, this.defVal_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeFloat(2, this.maxVal_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeFloat(3, this.minVal_);
         }

         this.unknownFields.writeTo(output);
      }

      /**
       * memoizedSize of -1 means not yet computed. Each present float costs 5 bytes (one tag byte
       * plus four data bytes). For example, defVal and minVal set with no unknown fields gives 10.
       */
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
               size += CodedOutputStream.computeFloatSize(1, this.defVal_);
            }

            if ((this.bitField0_ & 2) != 0) {
               size += CodedOutputStream.computeFloatSize(2, this.maxVal_);
            }

            if ((this.bitField0_ & 4) != 0) {
               size += CodedOutputStream.computeFloatSize(3, this.minVal_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      /**
       * Objects of another type fall back to super.equals. Presence must match first, then the
       * values are compared by floatToIntBits, so NaN equals NaN while 0.0 and -0.0 differ.
       * Unknown fields must also match.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof RatingInputProtos.RatingInput)) {
            return super.equals(obj);
         } else {
            RatingInputProtos.RatingInput other = (RatingInputProtos.RatingInput)obj;
            if (this.hasDefVal() != other.hasDefVal()) {
               return false;
            } else if (this.hasDefVal() && Float.floatToIntBits(this.getDefVal()) != Float.floatToIntBits(other.getDefVal())) {
               return false;
            } else if (this.hasMaxVal() != other.hasMaxVal()) {
               return false;
            } else if (this.hasMaxVal() && Float.floatToIntBits(this.getMaxVal()) != Float.floatToIntBits(other.getMaxVal())) {
               return false;
            } else if (this.hasMinVal() != other.hasMinVal()) {
               return false;
            } else if (this.hasMinVal() && Float.floatToIntBits(this.getMinVal()) != Float.floatToIntBits(other.getMinVal())) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      /**
       * A memoized value of 0 means not yet computed, so a hash that really works out to 0 is
       * recomputed on each call. The hash uses the same presence and bit patterns as equals, which
       * keeps the two consistent.
       */
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            // Starts from 779 plus the descriptor hash. Each present field then mixes in its field
            // number via HashCombiner.combine and adds its float bits. Unknown fields come last,
            // after a multiply by 29.
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            if (this.hasDefVal()) {
               hash = HashCombiner.combine(hash, 37, 1, 53);
               hash += Float.floatToIntBits(this.getDefVal());
            }

            if (this.hasMaxVal()) {
               hash = HashCombiner.combine(hash, 37, 2, 53);
               hash += Float.floatToIntBits(this.getMaxVal());
            }

            if (this.hasMinVal()) {
               hash = HashCombiner.combine(hash, 37, 3, 53);
               hash += Float.floatToIntBits(this.getMinVal());
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      /**
       * All byte-source overloads parse through PARSER and raise InvalidProtocolBufferException on
       * malformed input.
       */
      public static RatingInputProtos.RatingInput parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static RatingInputProtos.RatingInput parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static RatingInputProtos.RatingInput parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static RatingInputProtos.RatingInput parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static RatingInputProtos.RatingInput parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static RatingInputProtos.RatingInput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      /**
       * The stream overloads go through parseWithIOException, so I/O failures reach the caller as
       * IOException.
       */
      public static RatingInputProtos.RatingInput parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static RatingInputProtos.RatingInput parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Reads a varint length prefix first and then only that many bytes, which lets several
       * messages share one stream.
       */
      public static RatingInputProtos.RatingInput parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static RatingInputProtos.RatingInput parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static RatingInputProtos.RatingInput parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static RatingInputProtos.RatingInput parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * The default instance yields a fresh, empty Builder.
       */
      public static Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Only the fields set in the prototype are copied; the rest stay unset.
       */
      public static Builder newBuilder(RatingInputProtos.RatingInput prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public Builder toBuilder() {
         // The default instance has nothing to merge, so it takes the plain constructor.
         return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
      }

      /**
       * The parent is notified when this builder changes, which lets it sit inside an enclosing
       * builder.
       */
      public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         Builder builder = new Builder(parent);
         return builder;
      }

      public static RatingInputProtos.RatingInput getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<RatingInputProtos.RatingInput> parser() {
         return PARSER;
      }

      public Parser<RatingInputProtos.RatingInput> getParserForType() {
         return PARSER;
      }

      public RatingInputProtos.RatingInput getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Replaces the whole mask rather than OR-ing into it. buildPartial calls this once, after
       * copying the values.
       */
      public static void setBitField0(RatingInputProtos.RatingInput message, int bitField0) {
         message.bitField0_ = bitField0;
      }

      /**
       * Writes the value directly without touching the presence mask; the caller sets the bit
       * separately through setBitField0.
       */
      public static void setDefValField(RatingInputProtos.RatingInput message, float defVal) {
         message.defVal_ = defVal;
      }

      public static void setMaxValField(RatingInputProtos.RatingInput message, float maxVal) {
         message.maxVal_ = maxVal;
      }

      public static void setMinValField(RatingInputProtos.RatingInput message, float minVal) {
         message.minVal_ = minVal;
      }

      /**
       * Mutable staging copy with its own fields and presence mask. Values are set here, then
       * copied into a new RatingInput by build or buildPartial.
       */
      public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RatingInputProtos.RatingInputOrBuilder {
         private int bitField0_;
         private float defVal_;
         private float maxVal_;
         private float minVal_;

         public static final Descriptors.Descriptor getDescriptor() {
            return RatingInputProtos.getRatingInputDescriptor();
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable table = RatingInputProtos.getRatingInputFieldAccessorTable();
            table.ensureFieldAccessorsInitialized(RatingInputProtos.RatingInput.class, RatingInputProtos.RatingInput.Builder.class);
            return table;
         }

         private Builder() {
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }

         }

         /**
          * Each mask (-2, -3, -5) clears one presence bit. For example, a mask of 7 drops to 6,
          * then 4, then 0, leaving all three fields unset at 0.0.
          */
         public Builder clear() {
            super.clear();
            this.defVal_ = 0.0F;
            this.bitField0_ &= -2;
            this.maxVal_ = 0.0F;
            this.bitField0_ &= -3;
            this.minVal_ = 0.0F;
            this.bitField0_ &= -5;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return RatingInputProtos.getRatingInputDescriptor();
         }

         public RatingInputProtos.RatingInput getDefaultInstanceForType() {
            return RatingInputProtos.RatingInput.getDefaultInstance();
         }

         /**
          * RatingInput.isInitialized has no checks, so the result always passes and build returns
          * what buildPartial returned.
          */
         public RatingInputProtos.RatingInput build() {
            RatingInputProtos.RatingInput result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Copies only the marked fields and their bits. For example, a builder mask of 5 gives a
          * message with defVal and minVal set and a mask of 5.
          */
         public RatingInputProtos.RatingInput buildPartial() {
            RatingInputProtos.RatingInput result = new RatingInputProtos.RatingInput(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
               RatingInputProtos.RatingInput.setDefValField(result, this.defVal_);
               to_bitField0_ |= 1;
            }

            if ((from_bitField0_ & 2) != 0) {
               RatingInputProtos.RatingInput.setMaxValField(result, this.maxVal_);
               to_bitField0_ |= 2;
            }

            if ((from_bitField0_ & 4) != 0) {
               RatingInputProtos.RatingInput.setMinValField(result, this.minVal_);
               to_bitField0_ |= 4;
            }

            RatingInputProtos.RatingInput.setBitField0(result, to_bitField0_);
            // Marks the builder as built so later changes notify its parent again.
            this.onBuilt();
            return result;
         }

         public Builder clone() {
            return super.clone();
         }

         public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         /**
          * A RatingInput takes the typed path below; any other Message is merged field by field
          * through the superclass.
          */
         public Builder mergeFrom(Message other) {
            if (other instanceof RatingInputProtos.RatingInput) {
               return this.mergeFrom((RatingInputProtos.RatingInput)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Merging the default instance changes nothing. Otherwise each field present in other
          * overwrites this builder's value and bit, while absent fields keep their current values,
          * and unknown fields are combined.
          */
         public Builder mergeFrom(RatingInputProtos.RatingInput other) {
            if (other == RatingInputProtos.RatingInput.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasDefVal()) {
                  this.setDefVal(other.getDefVal());
               }

               if (other.hasMaxVal()) {
                  this.setMaxVal(other.getMaxVal());
               }

               if (other.hasMinVal()) {
                  this.setMinVal(other.getMinVal());
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         /**
          * The finally block merges whatever message was obtained before the exception is
          * rethrown, so a partial read can still change this builder.
          */
         public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RatingInputProtos.RatingInput parsedMessage = null;

            try {
               parsedMessage = RatingInputProtos.RatingInput.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (RatingInputProtos.RatingInput)e.b();
               throw e.o();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasDefVal() {
            return (this.bitField0_ & 1) != 0;
         }

         public float getDefVal() {
            return this.defVal_;
         }

         /**
          * Sets the presence bit, so the value is serialized even when it is 0.0. onChanged tells
          * a parent builder.
          */
         public Builder setDefVal(float value) {
            this.bitField0_ |= 1;
            this.defVal_ = value;
            this.onChanged();
            return this;
         }

         /**
          * Clears the bit and resets to 0.0, so the field is left out of buildPartial and writeTo.
          */
         public Builder clearDefVal() {
            this.bitField0_ &= -2;
            this.defVal_ = 0.0F;
            this.onChanged();
            return this;
         }

         public boolean hasMaxVal() {
            return (this.bitField0_ & 2) != 0;
         }

         public float getMaxVal() {
            return this.maxVal_;
         }

         /**
          * Same pattern as setDefVal, using bit 2.
          */
         public Builder setMaxVal(float value) {
            this.bitField0_ |= 2;
            this.maxVal_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearMaxVal() {
            this.bitField0_ &= -3;
            this.maxVal_ = 0.0F;
            this.onChanged();
            return this;
         }

         public boolean hasMinVal() {
            return (this.bitField0_ & 4) != 0;
         }

         public float getMinVal() {
            return this.minVal_;
         }

         /**
          * Same pattern as setDefVal, using bit 4.
          */
         public Builder setMinVal(float value) {
            this.bitField0_ |= 4;
            this.minVal_ = value;
            this.onChanged();
            return this;
         }

         /**
          * The mask -5 clears only bit 4.
          */
         public Builder clearMinVal() {
            this.bitField0_ &= -5;
            this.minVal_ = 0.0F;
            this.onChanged();
            return this;
         }

         /**
          * Replaces the builder's unknown fields; mergeUnknownFields below combines them instead.
          */
         public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }
      }
   }

   /**
    * Shared read-only view, so code can read the three values and their presence from either a
    * RatingInput or its Builder.
    */
   public interface RatingInputOrBuilder extends MessageOrBuilder {
      boolean hasDefVal();

      float getDefVal();

      boolean hasMaxVal();

      float getMaxVal();

      boolean hasMinVal();

      float getMinVal();
   }
}
