/*
 * Defines a protocol-buffer message of four float edge values (left, top, right and bottom),
 * together with its builder, parser and descriptor wiring. Each field has a presence bit in
 * bitField0_: 0x1 for left, 0x2 for top, 0x4 for right and 0x8 for bottom. Setters, the parsing
 * constructor and mergeFrom set these bits, and the clear methods reset them. The has-methods,
 * writeTo, getSerializedSize, equals and hashCode all read the bits, so a field explicitly set to
 * 0.0 is still written and compared. Builders copy set fields into an Offset in buildPartial, and
 * parsing goes through PARSER, which runs the private stream constructor.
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
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder for the message class, its read interface and the static descriptor state; the private
 * constructor prevents instances.
 */
public final class OffsetProtos {
	  private OffsetProtos() {}

	  /**
	   * Message whose field values and presence bits are only assigned by the parsing constructor
	   * and by Builder.buildPartial, and have no public setters.
	   */
	  public static final class Offset extends
	      GeneratedMessageV3 implements OffsetOrBuilder {
	    public static final int LEFT_FIELD_NUMBER = 1;
	    public static final int TOP_FIELD_NUMBER = 2;
	    public static final int RIGHT_FIELD_NUMBER = 3;
	    public static final int BOTTOM_FIELD_NUMBER = 4;
	    /**
	     * Reads as 0.0 whenever presence bit 0x1 is clear, which is also the value of an unset
	     * field in the default instance.
	     */
	    private float left_;
	    private float top_;
	    private float right_;
	    private float bottom_;
	    
	    private Offset() {
	    }
	    /**
	     * Reads the wire format tag by tag until end of input, filling the float fields and their
	     * presence bits. Tags it does not recognise are kept in unknownFields.
	     */
	    @SuppressWarnings({"unused"})
	    private Offset(
	        CodedInputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws InvalidProtocolBufferException {
	    	this();
	    	// A null registry is rejected before any bytes are consumed.
	    	if (extensionRegistry == null) {
	    		throw new NullPointerException();
	      }
	    	UnknownFieldSet.Builder unknownFields =
	          UnknownFieldSet.newBuilder();
	      try {
	        boolean done = false;
	        // Ends on tag 0, which readTag returns at end of input, or when parseUnknownField
	        // reports an end-group tag.
	        while (!done) {
	          int tag = input.readTag();
	          // tag = (field number << 3) | 5, the wire type of a float
	          switch (tag) {
	            case 0:
	              done = true;
	              break;
	            default: {
	              // Unrecognised fields are copied into unknownFields so that writeTo emits them
	              // again and no data is lost on a round trip.
	              if (!parseUnknownField(
	                  input, unknownFields, extensionRegistry, tag)) {
	                done = true;
	              }
	              break;
	            }

	            // Field 1 (left). Setting bit 0x1 is what lets hasLeft and writeTo see the value,
	            // even when the float read is 0.0.
	            case 13: {
	                bitField0_ |= 0x00000001;
	                left_ = input.readFloat();
	                break;
	              }
	           
	            // Tags 21, 29 and 37 follow the same pattern for fields 2, 3 and 4, with bits 0x2,
	            // 0x4 and 0x8.
	            case 21: {
	              bitField0_ |= 0x00000002;
	              top_ = input.readFloat();
	              break;
	            }
	            case 29: {
	                bitField0_ |= 0x00000004;
	                right_ = input.readFloat();
	                break;
	              }
	            case 37: {
	              bitField0_ |= 0x00000008;
	              bottom_ = input.readFloat();
	              break;
	            }
	          }
	        }
	      } catch (InvalidProtocolBufferException e) {
	        // Attaches the partly filled message so callers such as Builder.mergeFrom can still
	        // recover the fields read before the error.
	        throw e.setUnfinishedMessage(this);
	      } catch (IOException e) {
	        throw new InvalidProtocolBufferException(
	            e).setUnfinishedMessage(this);
	      } finally {
	        // Runs on success and on failure alike, so even an unfinished message carries the
	        // unknown fields collected so far.
	        this.unknownFields = unknownFields.build();
	        makeExtensionsImmutable();
	      }
	    }
	    public static final Descriptors.Descriptor getDescriptor() {
	      return getOffsetDescriptor();
	    }

	    public static Parser<Offset> parser() {
	      return PARSER;
	    }
	    private static final long serialVersionUID = 0L;
	    /**
	     * Shared instance with every presence bit clear and every value 0.0, returned by
	     * getDefaultInstance and used as the base for new builders.
	     */
	    private static final Offset DEFAULT_INSTANCE;
	    static {
	      DEFAULT_INSTANCE = new Offset();
	    }

	    public static Offset getDefaultInstance() {
	      return DEFAULT_INSTANCE;
	    }

	    @Override
	    public Offset getDefaultInstanceForType() {
	      return DEFAULT_INSTANCE;
	    }
	    
	    @SuppressWarnings({"unchecked"})
	    public static final class Builder extends
	        GeneratedMessageV3.Builder<Builder> implements
	        OffsetOrBuilder {
	    	 public static final Descriptors.Descriptor getDescriptor() {
	 	        return getOffsetDescriptor();
	 	    }
		    
	        // Presence bits of the builder, using the same bit layout as the message; buildPartial
	        // copies them across bit by bit.
	        private int bitField0_;
		
		    
		    private float left_ ;
		    public float getLeft() {
		        return left_ ;
		    }
		    @SuppressWarnings("unchecked")
		      
		    public Builder setLeft(float value) {
		        bitField0_ |= 0x00000001;
		        left_  = value;
		        onChanged();
		        return this;
		    }
		    
		    private float top_ ;
		    public float getTop() {
		        return top_ ;
		    }
		    @SuppressWarnings("unchecked")
		      
		    public Builder setTop(float value) {
		        bitField0_ |= 0x00000002;
		        top_  = value;
		        onChanged();
		        return this;
		    }
		    
	         private float right_ ;
		    public float getRight() {
		        return right_ ;
		    }
		    public Builder setRight(float value) {
		        bitField0_ |= 0x00000004;
		        right_  = value;
		        onChanged();
		        return this;
		    }
		    
		    private float bottom_ ;
		    public float getBottom() {
		        return bottom_ ;
		    }
		    @SuppressWarnings("unchecked")
		    public Builder setBottom(float value) {
		        bitField0_ |= 0x00000008;
		        bottom_  = value;
		        onChanged();
		        return this;
		    }
		    
			// Resets both the presence bit and the value, so the built message neither writes
			// bottom nor reports hasBottom.
			public Builder clearBottom() {
		        bitField0_ = (bitField0_ & ~0x00000008);
		        bottom_ =0.0F;
		        onChanged();
		        return this;
		    }
		    public Builder clearLeft() {
		        bitField0_ = (bitField0_ & ~0x00000001);
		        left_ =0.0F;
		        onChanged();
		        return this;
		    }
		    public Builder clearRight() {
		        bitField0_ = (bitField0_ & ~0x00000004);
		        right_ =0.0F;
		        onChanged();
		        return this;
		    }
		    public Builder clearTop() {
		        bitField0_ = (bitField0_ & ~0x00000002);
		        top_ =0.0F;
		        onChanged();
		        return this;
		    }

		    // True only after setBottom or a merge that carried bottom, and false again after
		    // clearBottom or clear.
		    public boolean hasBottom() {
		        return ((bitField0_ & 0x00000008) != 0);
		    }
		    public boolean hasLeft() {
		        return ((bitField0_ & 0x00000001) != 0);
		    }
		    public boolean hasRight() {
		        return ((bitField0_ & 0x00000004) != 0);
		    }
		    public boolean hasTop() {
		        return ((bitField0_ & 0x00000002) != 0);
		    }
		    
	       @Override
	       public Builder clear() {
	            super.clear();
	           left_ =0.0F;
	           bitField0_= (bitField0_ & ~0x0000000F);
	          
	           top_ =0.0F;
	           right_ =0.0F;
	           bottom_ =0.0F;
	            return this;
	        }
		    private Builder() {
		      maybeForceBuilderInitialization();
		    }
		
		    private Builder(
		        GeneratedMessageV3.BuilderParent parent) {
		      super(parent);
		      maybeForceBuilderInitialization();
		    }
		    private void maybeForceBuilderInitialization() {
		      if (GeneratedMessageV3
		              .alwaysUseFieldBuilders) {
		      }
		    }
		    @Override
		    public Descriptors.Descriptor
		        getDescriptorForType() {
		      return getOffsetDescriptor();
		    }

		    @Override
		    public GeneratedMessageV3.FieldAccessorTable
		        internalGetFieldAccessorTable() {
		      return OffsetProtos.internal_static_com_zoho_shapes_Offset_fieldAccessorTable
		          .ensureFieldAccessorsInitialized(Offset.class, Builder.class);
		    }
		
		    @Override
		    public Offset getDefaultInstanceForType() {
		      return getDefaultInstance();
		    }
		
		    @Override
		    public Offset build() {
		    	Offset result = buildPartial();
		      if (!result.isInitialized()) {
		        throw newUninitializedMessageException(result);
		      }
		      return result;
		    }
		
		    @Override
		    public Offset buildPartial() {
		    	Offset result = new Offset(this);
		      int from_bitField0_ = bitField0_;
		      int to_bitField0_ = 0;
		      if (((from_bitField0_ & 0x00000001) != 0)) {
		          result.left_ = left_;
		          to_bitField0_ |= 0x00000001;
		        }
		      if (((from_bitField0_ & 0x00000002) != 0)) {
		          result.top_ = top_;
		          to_bitField0_ |= 0x00000002;
		        }
		      if (((from_bitField0_ & 0x00000004) != 0)) {
		          result.right_ = right_;
		          to_bitField0_ |= 0x00000004;
		        }
		      if (((from_bitField0_ & 0x00000008) != 0)) {
		          result.bottom_ = bottom_;
		          to_bitField0_ |= 0x00000008;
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
		    @Override
		    public Builder mergeFrom(Message other) {
		      if (other instanceof Offset) {
		        return mergeFrom((Offset)other);
		      } else {
		        super.mergeFrom(other);
		        return this;
		      }
		    }

		    // Overwrites only fields present in other: merging {left 1, right 3} into a builder
		    // holding {left 9, top 4} gives left 1, top 4 and right 3.
		    public Builder mergeFrom(Offset other) {
		      // Identity check with the default instance, which has no fields set, so merging it
		      // would change nothing.
		      if (other == getDefaultInstance()) return this;
		      if (other.hasLeft()) {
		          setLeft(other.getLeft());
		        }
		      if (other.hasTop()) {
		          setTop(other.getTop());
		        }
		      if (other.hasRight()) {
		          setRight(other.getRight());
		        }
		      if (other.hasBottom()) {
		          setBottom(other.getBottom());
		        }
		      // Unknown fields are combined rather than replaced, so those from both sides
		      // survive.
		      this.mergeUnknownFields(other.unknownFields);
		      onChanged();
		      return this;
		    }

		    @Override
		    public final boolean isInitialized() {
		      return true;
		    }

		    @Override
		    public Builder mergeFrom(
		        CodedInputStream input,
		        ExtensionRegistryLite extensionRegistry)
		        throws IOException {
		      Offset parsedMessage = null;
		      try {
		        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
		      } catch (InvalidProtocolBufferException e) {
		        parsedMessage = (Offset) e.getUnfinishedMessage();
		        throw e.unwrapIOException();
		      } finally {
		        // Runs even when parsing fails, so fields read before the error are merged before
		        // the exception propagates.
		        if (parsedMessage != null) {
		          mergeFrom(parsedMessage);
		        }
		      }
		      return this;
		    }
	    }


	    public float getBottom() {
	        return bottom_;
	      }

	      public float getLeft() {
	        return left_;
	      }

	    @Override
	    public Parser<Offset> getParserForType() {
	        return PARSER;
	      }
	  	 /**
	  	  * Single parser for every parseFrom variant; each call builds a fresh Offset through the
	  	  * private stream constructor.
	  	  */
	  	 private static final Parser<Offset>
	      PARSER = new com.google.protobuf.b_2<Offset>(0) {
	    @Override
	    public Offset parsePartialFrom(
	    		CodedInputStream input,
	    		ExtensionRegistryLite extensionRegistry)
	        throws InvalidProtocolBufferException {
	      return new Offset(input, extensionRegistry);
	    }
	  };
	  public float getRight() {
	    return right_;
	    }

	      public float getTop() {
	        return top_;
	      }
	    /**
	     * Cache of the initialization check: -1 not yet computed, 1 true, 0 false. Only 1 is ever
	     * stored here.
	     */
	    private byte memoizedIsInitialized = -1;
	  @Override
	  public final boolean isInitialized() {
	        byte isInitialized = memoizedIsInitialized;
	        if (isInitialized == 1) return true;
	        if (isInitialized == 0) return false;

	        memoizedIsInitialized = 1;
	        return true;
	      }
	  @Override
	  public void writeTo(CodedOutputStream output)
	        throws IOException {
	      if (((bitField0_ & 0x00000001) != 0)) {
	          output.writeFloat(1, this.left_);
	        }
	      if (((bitField0_ & 0x00000002) != 0)) {
	          output.writeFloat(2, this.top_);
	        }
	      if (((bitField0_ & 0x00000004) != 0)) {
	          output.writeFloat(3, this.right_);
	        }
	      if (((bitField0_ & 0x00000008) != 0)) {
	          output.writeFloat(4, this.bottom_);
	        }
	      unknownFields.writeTo(output);
	    }
	  @Override
	  public int getSerializedSize() {
	        int size = memoizedSize;
	        if (size != -1) return size;

	        size = 0;
	        if (((bitField0_ & 0x00000001) != 0)) {
	          size += CodedOutputStream
	            .computeFloatSize(1, this.left_);
	        }
	        if (((bitField0_ & 0x00000002) != 0)) {
	          size += CodedOutputStream
	            .computeFloatSize(2, this.top_);
	        }
	        if (((bitField0_ & 0x00000004) != 0)) {
	            size += CodedOutputStream
	            	      .computeFloatSize(3, this.right_);
	        }
	        if (((bitField0_ & 0x00000008) != 0)) {
	            size += CodedOutputStream
	              .computeFloatSize(4, this.bottom_);
	        }
	        size += unknownFields.getSerializedSize();
	        memoizedSize = size;
	        return size;
	    }

	    @Override
	    public boolean equals(final Object obj) {
	        if (obj == this) {
	         return true;
	        }
	        if (!(obj instanceof Offset)) {
	          // Objects that are not Offsets are left to the superclass comparison.
	          return super.equals(obj);
	        }
	        Offset other = (Offset) obj;

	        if (hasLeft() != other.hasLeft()) return false;
	        if (hasLeft()) {
	          // Compares bit patterns rather than using ==, so NaN equals NaN while 0.0 and -0.0
	          // differ, consistent with hashCode.
	          if (Float.floatToIntBits(getLeft())
	              != Float.floatToIntBits(other.getLeft())) return false;
	        }
	        if (hasTop() != other.hasTop()) return false;
	        if (hasTop()) {
	          if (Float.floatToIntBits(getTop())
	              != Float.floatToIntBits(other.getTop())) return false;
	        }
	        if (hasRight() != other.hasRight()) return false;
	        if (hasRight()) {
	          if (Float.floatToIntBits(getRight())
	              != Float.floatToIntBits(other.getRight())) return false;
	        }
	        if (hasBottom() != other.hasBottom()) return false;
	        if (hasBottom()) {
	          if (Float.floatToIntBits(getBottom())
	              != Float.floatToIntBits(other.getBottom())) return false;
	        }
	        if (!unknownFields.equals(other.unknownFields)) return false;
	        return true;
	      }

	      @Override
	      public int hashCode() {
	        // Zero means not yet computed, so a message whose hash really is 0 recomputes it on
	        // every call.
	        if (memoizedHashCode != 0) {
	          return memoizedHashCode;
	        }
	        int hash = 41;
	        hash = (19 * hash) + getDescriptor().hashCode();
	        if (hasLeft()) {
	          hash = (37 * hash) + 1;
	          hash = (53 * hash) + Float.floatToIntBits(
	              getLeft());
	        }
	        if (hasTop()) {
	          hash = (37 * hash) + 2;
	          hash = (53 * hash) + Float.floatToIntBits(
	              getTop());
	        }
	        if (hasRight()) {
	          hash = (37 * hash) + 3;
	          hash = (53 * hash) + Float.floatToIntBits(
	              getRight());
	        }
	        if (hasBottom()) {
	          hash = (37 * hash) + 4;
	          hash = (53 * hash) + Float.floatToIntBits(
	              getBottom());
	        }
	        hash = (29 * hash) + unknownFields.hashCode();
	        memoizedHashCode = hash;
	        return hash;
	      }

	  	  @Override
	  	  public Builder newBuilderForType() { return newBuilder();}
	      @Override
	      public GeneratedMessageV3.FieldAccessorTable
	        internalGetFieldAccessorTable() {
	      return OffsetProtos.internal_static_com_zoho_shapes_Offset_fieldAccessorTable
	          .ensureFieldAccessorsInitialized(Offset.class, Builder.class);
	    }	
	      @Override
	      public Builder newBuilderForType(
	    		  GeneratedMessageV3.BuilderParent parent) {
	      Builder builder = new Builder(parent);
	        return builder;
	      }
	      /**
	       * Starts from an empty builder and merges in the prototype's present fields and unknown
	       * fields.
	       */
	      public static Builder newBuilder(Offset prototype) {
	          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	        }
	        @Override
	        public Builder toBuilder() {
	          return this == DEFAULT_INSTANCE
	              ? new Builder() : new Builder().mergeFrom(this);
	        }
		public static Builder newBuilder() {
	        return DEFAULT_INSTANCE.toBuilder();
	      }
		  /**
		   * Presence bits of the message, assigned by the parsing constructor and by
		   * Builder.buildPartial and read by the has-methods.
		   */
		  private int bitField0_;

		  public boolean hasTop() {
		        return ((bitField0_ & 0x00000002) != 0);
		      }

		  public boolean hasRight() {
		        return ((bitField0_ & 0x00000004) != 0);
		        }

		  public boolean hasBottom() {
		        return ((bitField0_ & 0x00000008) != 0);
		        }

		  public boolean hasLeft() {
		        return ((bitField0_ & 0x00000001) != 0);
		  }

	    @Override
	    public final UnknownFieldSet getUnknownFields() {
	      return this.unknownFields;
	    }

	    @Override
	    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
	      return new Offset();
	    }

	    /**
	     * Used by buildPartial, which then fills in the field values and bits itself.
	     */
	    private Offset(GeneratedMessageV3.Builder<?> builder) {
	      super(builder);
	    }
	   
	  
	    /**
	     * Each parseFrom overload delegates to PARSER, and malformed input surfaces as
	     * InvalidProtocolBufferException.
	     */
	    public static Offset  parseFrom(
	        ByteString data)
	        throws InvalidProtocolBufferException {
	      return PARSER.parseFrom(data);
	    }
	    public static Offset parseFrom(
	        ByteString data,
	        ExtensionRegistryLite extensionRegistry)
	        throws InvalidProtocolBufferException {
	      return PARSER.parseFrom(data, extensionRegistry);
	    }
	    public static Offset parseFrom(byte[] data)
	        throws InvalidProtocolBufferException {
	      return PARSER.parseFrom(data);
	    }
	    public static Offset parseFrom(
	        byte[] data,
	        ExtensionRegistryLite extensionRegistry)
	        throws InvalidProtocolBufferException {
	      return PARSER.parseFrom(data, extensionRegistry);
	    }
	    /**
	     * Stream overloads go through parseWithIOException, which rethrows underlying read errors
	     * as IOException instead of wrapping them.
	     */
	    public static Offset parseFrom(InputStream input)
	        throws IOException {
	      return GeneratedMessageV3
	          .parseWithIOException(PARSER, input);
	    }
	    public static Offset parseFrom(
	        InputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws IOException {
	      return GeneratedMessageV3
	          .parseWithIOException(PARSER, input, extensionRegistry);
	    }
	   
	    
	    public static Offset  parseFrom(
	    		CodedInputStream input)
	        throws IOException {
	      return GeneratedMessageV3
	          .parseWithIOException(PARSER, input);
	    }
	   
	    public static Offset  parseFrom(
	    		CodedInputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws IOException {
	      return GeneratedMessageV3
	          .parseWithIOException(PARSER, input, extensionRegistry);
	    }
		public static Offset parseFrom(ByteBuffer byteBuffer,ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(byteBuffer,extensionRegistry);
		}		
	    /**
	     * Reads a varint length prefix first and then only that many bytes, so several messages
	     * can be read in turn from one stream.
	     */
	    public static Offset  parseDelimitedFrom(InputStream input)
	        throws IOException {
	      return GeneratedMessageV3
	          .parseDelimitedWithIOException(PARSER, input);
	    }
	    public static Offset parseDelimitedFrom(
	        InputStream input,
	        ExtensionRegistryLite extensionRegistry)
	        throws IOException {
	      return GeneratedMessageV3
	          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	    }
		public static Offset parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
			  return PARSER.parseFrom(byteBuffer);
		}
	  }
	  /**
	   * Read view shared by Offset and its Builder. Each getter is paired with a has-method that
	   * reports whether the value was set or only defaults to 0.0.
	   */
	  public interface OffsetOrBuilder extends MessageOrBuilder {
		float getLeft();
		boolean hasLeft();
		float getTop();
		boolean hasTop();
		float getRight();
		boolean hasRight();
		float getBottom();
		boolean hasBottom();
	}
	  /**
	   * Both fields are assigned once in the static initializer; the descriptor getters return
	   * null until it has run.
	   */
	  private static final Descriptors.Descriptor
	    internal_static_com_zoho_shapes_Offset_descriptor;
	  private static final 
	    GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Offset_fieldAccessorTable;

	  public static Descriptors.Descriptor
	      getOffsetDescriptor() {
	    return internal_static_com_zoho_shapes_Offset_descriptor;
	  }

	  public static GeneratedMessageV3.FieldAccessorTable
	      getFieldAccessorTable() {
	    return internal_static_com_zoho_shapes_Offset_fieldAccessorTable;
	  }

	  public static Descriptors.FileDescriptor getDescriptor() {
	    return descriptor;
	  }
	  private static  Descriptors.FileDescriptor
	      descriptor;
	  static {
	  
	    // Builds the file descriptor from the embedded descriptor data, with no dependency files.
	    descriptor = Descriptors.FileDescriptor
	      .internalBuildGeneratedFileFrom(
	          new String[] { "" },
	          new Descriptors.FileDescriptor[0]);
	      
	    // Offset is taken as message type 0 of that file, the same descriptor returned by
	    // Offset.getDescriptor.
	    internal_static_com_zoho_shapes_Offset_descriptor =
	      getDescriptor().getMessageTypes().get(0);
	    // Maps each field name to the matching generated accessors (getLeft, setLeft, hasLeft and
	    // so on), which ensureFieldAccessorsInitialized resolves by reflection on first use.
	    internal_static_com_zoho_shapes_Offset_fieldAccessorTable = new
	      GeneratedMessageV3.FieldAccessorTable(
	        internal_static_com_zoho_shapes_Offset_descriptor,
	        new String[] { "Left", "Top", "Right", "Bottom", "Left", "Top", "Right", "Bottom" });
	  }
	
	/**
	 * Has an empty body, so the registry is left unchanged.
	 */
	public static void registerAllExtensions( ExtensionRegistryLite registry) {
	 }
	 
	/**
	 * Forwards the full registry to the lite overload, which has the same empty effect.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite)registry);
	}
}
