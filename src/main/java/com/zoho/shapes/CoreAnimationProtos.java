/*
 * Defines the CoreAnimation protobuf message, which has an optional string id, two optional floats
 * (delay and duration) and two optional nested messages (custom and easing), along with its
 * builder, parser and descriptor wiring. The outer static initializer builds the file descriptor
 * on top of the two dependency descriptors, then a field accessor table that both the message and
 * its Builder return for reflective access. Bytes come in through the parseFrom overloads, which
 * pass through PARSER into the private stream constructor, and go out through writeTo and
 * getSerializedSize. Each field's presence is kept in a bitmask, and the Builder edits its own
 * copies of the fields until buildPartial copies them into a new message.
 */
package com.zoho.shapes;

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
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder class that is never instantiated. Its static state is filled once, during class
 * initialization, and is then only read through the three static getters at the bottom.
 */
public final class CoreAnimationProtos {

	/**
	 * Message descriptor for CoreAnimation, taken from the file descriptor in the static block.
	 * Both CoreAnimation.getDescriptor and Builder.getDescriptor return it.
	 */
	private static Descriptor internal_static_com_zoho_shapes_CoreAnimation_descriptor;
	/**
	 * Reflection table used by GeneratedMessageV3 to map descriptor fields onto the generated
	 * accessors of CoreAnimation and its Builder.
	 */
	private static FieldAccessorTable internal_static_com_zoho_shapes_CoreAnimation_fieldAccessorTable;
	private static FileDescriptor descriptor;

	static {
		String[] descriptorData = { "" };
		// The dependency descriptors have to exist before this file's descriptor is built, because
		// the custom and easing fields refer to message types declared in them.
		FileDescriptor[] dependencies = new FileDescriptor[] { CustomAnimationProtos.getDescriptor(),
				AnimationEasingProtos.getDescriptor(), };
		descriptor = FileDescriptor.A(descriptorData, dependencies);
		// The message descriptor is the first entry of the list read from the file descriptor.
		// getCoreAnimationDescriptor depends on this assignment happening before either table is
		// used.
		internal_static_com_zoho_shapes_CoreAnimation_descriptor = getDescriptor().t().get(0);
		// The table is built here without class bindings. internalGetFieldAccessorTable binds it
		// to CoreAnimation and Builder on each call.
		internal_static_com_zoho_shapes_CoreAnimation_fieldAccessorTable = new FieldAccessorTable(
				internal_static_com_zoho_shapes_CoreAnimation_descriptor,
				new String[] { "", "Delay", "Duration", "Custom", "Easing", "", "Delay", "Duration", "Custom",
						"Easing", });
		CustomAnimationProtos.getDescriptor();
		AnimationEasingProtos.getDescriptor();
	}

	private CoreAnimationProtos() {
	}

	/**
	 * The body is empty because no extensions are registered.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {

	}

	/**
	 * Forwards to the lite overload, so registering with a full registry has the same effect as
	 * registering with a lite one.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	/**
	 * Read-only view shared by the message and its Builder. Code that only reads can accept either
	 * one, and a nested builder can be returned where a message is expected.
	 */
	public interface CoreAnimationOrBuilder extends MessageOrBuilder {
		boolean hasId();
		
		String getId();
		
		ByteString getIdBytes();
		
		boolean hasDelay();
		
		float getDelay();
		
		boolean hasDuration();
		
		float getDuration();
		
		boolean hasCustom();
		
		CustomAnimationProtos.CustomAnimation getCustom();
		
		CustomAnimationProtos.CustomAnimationOrBuilder getCustomOrBuilder();
		
		boolean hasEasing();

		
		AnimationEasingProtos.AnimationEasing getEasing();
		
		AnimationEasingProtos.AnimationEasingOrBuilder getEasingOrBuilder();
	}

	/**
	 * Immutable-by-convention message. Its fields are assigned only by the stream constructor or
	 * by Builder.buildPartial, and callers read them through has/get pairs.
	 */
	public static final class CoreAnimation extends GeneratedMessageV3 implements CoreAnimationOrBuilder {

		private static final long serialVersionUID = 0L;
		/**
		 * Presence bits: 0x1 id, 0x2 delay, 0x4 duration, 0x8 custom, 0x10 easing. A field counts
		 * as present only if its bit is set, so a delay explicitly set to 0 differs from an absent
		 * delay in hasDelay, equals, hashCode and serialization.
		 */
		private int bitField0_;
		public static final int ID_FIELD_NUMBER = 1;
		/**
		 * Holds either a String or a ByteString. The getters convert between the two forms on
		 * demand and store the result back, so each conversion happens at most once per form
		 * switch. The field is volatile so that other threads see that cached swap.
		 */
		private volatile Object id_;
		public static final int DELAY_FIELD_NUMBER = 2;
		private float delay_;
		public static final int DURATION_FIELD_NUMBER = 3;
		private float duration_;
		public static final int CUSTOM_FIELD_NUMBER = 4;
		private CustomAnimationProtos.CustomAnimation custom_;
		public static final int EASING_FIELD_NUMBER = 5;
		private AnimationEasingProtos.AnimationEasing easing_;
		/**
		 * Tri-state cache for isInitialized: -1 means not yet computed, 0 means false and 1 means
		 * true.
		 */
		private byte memoizedIsInitialized = -1;

		/**
		 * Used by Builder.buildPartial. The parent constructor receives the builder, and the field
		 * values are then assigned by buildPartial itself.
		 */
		private CoreAnimation(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		/**
		 * The id starts as the empty string, so getId never returns null. Every other field is
		 * left at its Java default, with no presence bit set.
		 */
		private CoreAnimation() {
			id_ = "";
		}

		@Override
		public Object newInstance(UnusedPrivateParameter unused) {
			return new CoreAnimation();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		/**
		 * Parses one message from the stream. It loops over tags until a zero tag or a stop signal
		 * from unknown-field handling, assigns each known field and sets its presence bit. Any
		 * other tag is kept in the unknown field set, so it survives a later writeTo.
		 */
		private CoreAnimation(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			// A null registry is rejected before any input is read.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					// The case labels are protobuf wire tags, field number shifted left by three
					// ORed with the wire type. For example 10 = 1<<3|2 for the length-delimited
					// id, 21 = 2<<3|5 for the 32-bit delay, and 42 = 5<<3|2 for easing.
					int tag = input.Z();
					switch (tag) {
					case 0:
						done = true;
						break;
					// If the id appears more than once, the last occurrence wins, because each one
					// overwrites id_.
					case 10: {
						String s = input.Y();
						bitField0_ |= 0x00000001;
						id_ = s;
						break;
					}
					// Tag 21 covers the delay and tag 29 the duration, both 32-bit floats. As with
					// the id, a repeated float field keeps the last value read.
					case 21: {
						bitField0_ |= 0x00000002;
						delay_ = input.D();
						break;
					}
					case 29: {
						bitField0_ |= 0x00000004;
						duration_ = input.D();
						break;
					}
					case 34: {
						CustomAnimationProtos.CustomAnimation.Builder subBuilder = null;
						// When custom has already been read earlier in the same input, the earlier
						// value is turned into a builder so that it can be combined with the new
						// one instead of being replaced.
						if (((bitField0_ & 0x00000008) != 0)) {
							subBuilder = custom_.toBuilder();
						}
						custom_ = input.I(CustomAnimationProtos.CustomAnimation.parser(), extensionRegistry);
						// Merging the new value over the earlier one follows protobuf rules for a
						// repeated singular message field. Fields set in the later occurrence
						// override the earlier ones, and fields it lacks are kept.
						if (subBuilder != null) {
							subBuilder.mergeFrom(custom_);
							custom_ = subBuilder.buildPartial();
						}
						bitField0_ |= 0x00000008;
						break;
					}
					case 42: {
						// Same merge-on-repeat handling as custom, using presence bit 0x10 for
						// easing.
						AnimationEasingProtos.AnimationEasing.Builder subBuilder = null;
						if (((bitField0_ & 0x00000010) != 0)) {
							subBuilder = easing_.toBuilder();
						}
						easing_ = input.I(AnimationEasingProtos.AnimationEasing.parser(), extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(easing_);
							easing_ = subBuilder.buildPartial();
						}
						bitField0_ |= 0x00000010;
						break;
					}
					default: {
						// Unknown tags are collected into unknownFields. A false return ends the
						// loop early, the same way tag 0 does.
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.l(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).l(this);
			} finally {
				// This runs even when parsing throws, so the partly read message handed along with
				// the exception still has its unknown fields and frozen extensions.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final Descriptor getDescriptor() {
			return CoreAnimationProtos.getCoreAnimationDescriptor();
		}

		@Override
		public FieldAccessorTable internalGetFieldAccessorTable() {
			// Binds the shared accessor table to this message class and its Builder before
			// returning it.
			return CoreAnimationProtos.getFieldAccessorTable().d(CoreAnimation.class, Builder.class);
		}

		@Override
		public boolean hasId() {
			return ((bitField0_ & 0x00000001) != 0);
		}

		@Override
		public String getId() {
			// When id_ still holds bytes from the wire, they are decoded once and the resulting
			// String replaces them, so later calls take the fast String branch.
			Object ref = id_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.z0(Internal.b);
				id_ = s;
				return s;
			}
		}

		@Override
		public ByteString getIdBytes() {
			// The reverse of getId. A cached String is encoded once and the bytes are stored back
			// in id_, which writeTo and getSerializedSize can then reuse.
			Object ref = id_;
			if (ref instanceof String) {
				ByteString b = ByteString.E((String) ref);
				id_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		@Override
		public boolean hasDelay() {
			return ((bitField0_ & 0x00000002) != 0);
		}

		@Override
		public float getDelay() {
			return delay_;
		}

		@Override
		public boolean hasDuration() {
			return ((bitField0_ & 0x00000004) != 0);
		}

		@Override
		public float getDuration() {
			return duration_;
		}

		@Override
		public boolean hasCustom() {
			return ((bitField0_ & 0x00000008) != 0);
		}

		@Override
		public CustomAnimationProtos.CustomAnimation getCustom() {
			// A missing custom reads as the shared default instance rather than null. Use
			// hasCustom to tell an absent field from a default-valued one.
			return custom_ == null ? CustomAnimationProtos.CustomAnimation.getDefaultInstance() : custom_;
		}

		@Override
		public CustomAnimationProtos.CustomAnimationOrBuilder getCustomOrBuilder() {
			return custom_ == null ? CustomAnimationProtos.CustomAnimation.getDefaultInstance() : custom_;
		}

		@Override
		public boolean hasEasing() {
			return ((bitField0_ & 0x00000010) != 0);
		}

		@Override
		public AnimationEasingProtos.AnimationEasing getEasing() {
			return easing_ == null ? AnimationEasingProtos.AnimationEasing.getDefaultInstance() : easing_;
		}

		@Override
		public AnimationEasingProtos.AnimationEasingOrBuilder getEasingOrBuilder() {
			return easing_ == null ? AnimationEasingProtos.AnimationEasing.getDefaultInstance() : easing_;
		}

		@Override
		public final boolean isInitialized() {
			// The result is cached because nested checks can be costly and the message does not
			// change after construction.
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			// Only the custom sub-message is checked. Easing and the scalar fields never make this
			// message uninitialized.
			if (hasCustom()) {
				if (!getCustom().isInitialized()) {
					memoizedIsInitialized = 0;
					return false;
				}
			}
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Fields are written in ascending field-number order, and only the ones whose presence
			// bit is set. An empty message writes nothing except its unknown fields.
			if (((bitField0_ & 0x00000001) != 0)) {
				GeneratedMessageV3.writeString(output, 1, id_);
			}
			if (((bitField0_ & 0x00000002) != 0)) {
				output.J(2, delay_);
			}
			if (((bitField0_ & 0x00000004) != 0)) {
				output.J(3, duration_);
			}
			if (((bitField0_ & 0x00000008) != 0)) {
				output.L1(4, getCustom());
			}
			if (((bitField0_ & 0x00000010) != 0)) {
				output.L1(5, getEasing());
			}
			// Unknown fields go last, so tags kept from parsing are emitted again unchanged.
			unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			// memoizedSize is -1 until the first call. After that the cached total is returned
			// without walking the fields again.
			int size = memoizedSize;
			if (size != -1)
				return size;

			size = 0;
			if (((bitField0_ & 0x00000001) != 0)) {
				size += GeneratedMessageV3.computeStringSize(1, id_);
			}
			if (((bitField0_ & 0x00000002) != 0)) {
				// Under the protobuf wire format, a present float field with a number below 16
				// takes five bytes: one tag byte and four data bytes. A message with only delay
				// and duration set therefore measures 10 bytes plus its unknown fields.
				size += CodedOutputStream.q0(2, delay_);
			}
			if (((bitField0_ & 0x00000004) != 0)) {
				size += CodedOutputStream.q0(3, duration_);
			}
			if (((bitField0_ & 0x00000008) != 0)) {
				size += CodedOutputStream.F0(4, getCustom());
			}
			if (((bitField0_ & 0x00000010) != 0)) {
				size += CodedOutputStream.F0(5, getEasing());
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
			if (!(obj instanceof CoreAnimation)) {
				// For an object that is not a CoreAnimation, the result comes from the parent
				// class's comparison.
				return super.equals(obj);
			}
			CoreAnimation other = (CoreAnimation) obj;

			if (hasId() != other.hasId())
				return false;
			if (hasId()) {
				if (!getId().equals(other.getId()))
					return false;
			}
			if (hasDelay() != other.hasDelay())
				return false;
			if (hasDelay()) {
				// Floats are compared by bit pattern, so two NaN delays are equal, while 0.0 and
				// -0.0 are not equal.
				if (Float.floatToIntBits(getDelay()) != Float.floatToIntBits(other.getDelay()))
					return false;
			}
			if (hasDuration() != other.hasDuration())
				return false;
			if (hasDuration()) {
				if (Float.floatToIntBits(getDuration()) != Float.floatToIntBits(other.getDuration()))
					return false;
			}
			if (hasCustom() != other.hasCustom())
				return false;
			if (hasCustom()) {
				if (!getCustom().equals(other.getCustom()))
					return false;
			}
			if (hasEasing() != other.hasEasing())
				return false;
			if (hasEasing()) {
				if (!getEasing().equals(other.getEasing()))
					return false;
			}
			if (!unknownFields.equals(other.unknownFields))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			// Zero doubles as the "not computed" marker. A hash that happens to come out as zero
			// is recomputed on every call.
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			// Each present field mixes in its field number and its value. For example, with only
			// delay set: hash = 41, then 19*41 + descriptorHash, then 37*that + 2, then 53*that +
			// floatToIntBits(delay), and finally 29*that + unknownFields hash.
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			if (hasId()) {
				hash = (37 * hash) + ID_FIELD_NUMBER;
				hash = (53 * hash) + getId().hashCode();
			}
			if (hasDelay()) {
				hash = (37 * hash) + DELAY_FIELD_NUMBER;
				hash = (53 * hash) + Float.floatToIntBits(getDelay());
			}
			if (hasDuration()) {
				hash = (37 * hash) + DURATION_FIELD_NUMBER;
				hash = (53 * hash) + Float.floatToIntBits(getDuration());
			}
			if (hasCustom()) {
				hash = (37 * hash) + CUSTOM_FIELD_NUMBER;
				hash = (53 * hash) + getCustom().hashCode();
			}
			if (hasEasing()) {
				hash = (37 * hash) + EASING_FIELD_NUMBER;
				hash = (53 * hash) + getEasing().hashCode();
			}
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		/**
		 * Every byte-based overload goes straight to PARSER and reports bad data as
		 * InvalidProtocolBufferException.
		 */
		public static CoreAnimation parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static CoreAnimation parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static CoreAnimation parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static CoreAnimation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static CoreAnimation parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static CoreAnimation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * The stream overloads go through parseWithIOException, so genuine I/O failures reach the
		 * caller as IOException.
		 */
		public static CoreAnimation parseFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static CoreAnimation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * The delimited variants expect a length prefix before the message bytes, which allows
		 * several messages to be read one after another from a single stream.
		 */
		public static CoreAnimation parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static CoreAnimation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static CoreAnimation parseFrom(CodedInputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static CoreAnimation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder() {
			// Starting from the default instance returns a fresh, empty Builder through
			// toBuilder's shortcut.
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(CoreAnimation prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			// The default instance has nothing to copy, so it skips the merge. Any other message
			// is merged field by field into a new Builder.
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}

		@Override
		public Builder newBuilderForType(BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Mutable counterpart of CoreAnimation, with its own bitField0_ using the same bit layout.
		 * For custom and easing, a sub-message value lives in either the plain field or the lazily
		 * created nested builder, and never in both.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<Builder>
				implements CoreAnimationOrBuilder {
			public static final Descriptor getDescriptor() {
				return CoreAnimationProtos.getCoreAnimationDescriptor();
			}

			@Override
			public FieldAccessorTable internalGetFieldAccessorTable() {
				return CoreAnimationProtos.getFieldAccessorTable().d(CoreAnimation.class, Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			/**
			 * When the runtime flag is set, both nested builders are created up front. Otherwise
			 * they are created only on first use.
			 */
			private void maybeForceBuilderInitialization() {
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
					getCustomFieldBuilder();
					getEasingFieldBuilder();
				}
			}

			@Override
			public Builder clear() {
				// Every field is reset to its default and its presence bit cleared. An existing
				// nested builder is reset, not dropped, so references handed out earlier stay
				// attached to this Builder.
				super.clear();
				id_ = "";
				bitField0_ = (bitField0_ & ~0x00000001);
				delay_ = 0F;
				bitField0_ = (bitField0_ & ~0x00000002);
				duration_ = 0F;
				bitField0_ = (bitField0_ & ~0x00000004);
				if (customBuilder_ == null) {
					custom_ = null;
				} else {
					customBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000008);
				if (easingBuilder_ == null) {
					easing_ = null;
				} else {
					easingBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000010);
				return this;
			}

			@Override
			public Descriptor getDescriptorForType() {
				return CoreAnimationProtos.getCoreAnimationDescriptor();
			}

			@Override
			public CoreAnimation getDefaultInstanceForType() {
				return CoreAnimation.getDefaultInstance();
			}

			@Override
			public CoreAnimation build() {
				// Builds first and checks afterwards, so an uninitialized custom sub-message
				// produces an exception that names the result.
				CoreAnimation result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public CoreAnimation buildPartial() {
				// Copies the Builder's fields into a new message without checking initialization.
				// The result's bitField0_ is rebuilt so that it holds only the presence bits seen
				// here.
				CoreAnimation result = new CoreAnimation(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) != 0)) {
					to_bitField0_ |= 0x00000001;
				}
				// id_ is copied even when its bit is clear. That is harmless, because readers go
				// by hasId and writeTo skips the field without the bit.
				result.id_ = id_;
				if (((from_bitField0_ & 0x00000002) != 0)) {
					result.delay_ = delay_;
					to_bitField0_ |= 0x00000002;
				}
				if (((from_bitField0_ & 0x00000004) != 0)) {
					result.duration_ = duration_;
					to_bitField0_ |= 0x00000004;
				}
				if (((from_bitField0_ & 0x00000008) != 0)) {
					if (customBuilder_ == null) {
						result.custom_ = custom_;
					} else {
						result.custom_ = customBuilder_.b();
					}
					to_bitField0_ |= 0x00000008;
				}
				if (((from_bitField0_ & 0x00000010) != 0)) {
					if (easingBuilder_ == null) {
						result.easing_ = easing_;
					} else {
						result.easing_ = easingBuilder_.b();
					}
					to_bitField0_ |= 0x00000010;
				}
				// The presence bits are assigned last, after every value has been copied over.
				result.bitField0_ = to_bitField0_;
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
				// A CoreAnimation takes the typed merge below. Any other Message falls back to the
				// reflective descriptor-based merge in the parent class.
				if (other instanceof CoreAnimation) {
					return mergeFrom((CoreAnimation) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(CoreAnimation other) {
				// Merging the default instance has no effect, so it returns at once.
				if (other == CoreAnimation.getDefaultInstance())
					return this;
				if (other.hasId()) {
					bitField0_ |= 0x00000001;
					// The raw id_ object is copied as it is, which keeps a ByteString form without
					// decoding it.
					id_ = other.id_;
					onChanged();
				}
				if (other.hasDelay()) {
					setDelay(other.getDelay());
				}
				if (other.hasDuration()) {
					setDuration(other.getDuration());
				}
				if (other.hasCustom()) {
					// Sub-messages are merged into any existing value, not swapped in, while
					// scalars present in other simply overwrite.
					mergeCustom(other.getCustom());
				}
				if (other.hasEasing()) {
					mergeEasing(other.getEasing());
				}
				this.mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				// Unlike the message's isInitialized, this is not cached, because the Builder can
				// change between calls.
				if (hasCustom()) {
					if (!getCustom().isInitialized()) {
						return false;
					}
				}
				return true;
			}

			@Override
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				CoreAnimation parsedMessage = null;
				try {
					// parsePartialFrom does not check initialization. The finally block merges
					// whatever was read, even when an exception is thrown, so on malformed input
					// the Builder keeps the fields that were parsed before the error.
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (CoreAnimation) e.b();
					throw e.o();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Builder-side presence bits, with the same layout as the message's bitField0_.
			 */
			private int bitField0_;
			private Object id_ = "";

			public boolean hasId() {
				return ((bitField0_ & 0x00000001) != 0);
			}

			public String getId() {
				Object ref = id_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.z0(Internal.b);
					id_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getIdBytes() {
				Object ref = id_;
				if (ref instanceof String) {
					ByteString b = ByteString.E((String) ref);
					id_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public Builder setId(String value) {
				// A null id is rejected. To remove the id, use clearId, which also clears the
				// presence bit.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				id_ = value;
				onChanged();
				return this;
			}

			public Builder clearId() {
				bitField0_ = (bitField0_ & ~0x00000001);
				// The id is reset to the default instance's value and marked absent.
				id_ = getDefaultInstance().getId();
				onChanged();
				return this;
			}

			public Builder setIdBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Bytes that are not valid UTF-8 are rejected before anything is stored, so getId
				// can always decode the value.
				checkByteStringIsUtf8(value);
				bitField0_ |= 0x00000001;
				id_ = value;
				onChanged();
				return this;
			}

			private float delay_;

			public boolean hasDelay() {
				return ((bitField0_ & 0x00000002) != 0);
			}

			public float getDelay() {
				return delay_;
			}

			/**
			 * Any float is accepted, including NaN and negative values. Setting the field marks it
			 * present even when the value is 0.
			 */
			public Builder setDelay(float value) {
				bitField0_ |= 0x00000002;
				delay_ = value;
				onChanged();
				return this;
			}

			public Builder clearDelay() {
				bitField0_ = (bitField0_ & ~0x00000002);
				delay_ = 0F;
				onChanged();
				return this;
			}

			private float duration_;

			public boolean hasDuration() {
				return ((bitField0_ & 0x00000004) != 0);
			}

			public float getDuration() {
				return duration_;
			}

			public Builder setDuration(float value) {
				bitField0_ |= 0x00000004;
				duration_ = value;
				onChanged();
				return this;
			}

			public Builder clearDuration() {
				bitField0_ = (bitField0_ & ~0x00000004);
				duration_ = 0F;
				onChanged();
				return this;
			}

			private CustomAnimationProtos.CustomAnimation custom_;
			private SingleFieldBuilderV3<
					CustomAnimationProtos.CustomAnimation, CustomAnimationProtos.CustomAnimation.Builder, CustomAnimationProtos.CustomAnimationOrBuilder> customBuilder_;

			public boolean hasCustom() {
				return ((bitField0_ & 0x00000008) != 0);
			}

			public CustomAnimationProtos.CustomAnimation getCustom() {
				if (customBuilder_ == null) {
					return custom_ == null ? CustomAnimationProtos.CustomAnimation.getDefaultInstance() : custom_;
				} else {
					return customBuilder_.f();
				}
			}

			/**
			 * With no nested builder yet, a null value throws and the message is stored directly.
			 * Otherwise the value is handed to the nested builder, and in both cases the presence
			 * bit is set.
			 */
			public Builder setCustom(CustomAnimationProtos.CustomAnimation value) {
				if (customBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					custom_ = value;
					onChanged();
				} else {
					customBuilder_.j(value);
				}
				bitField0_ |= 0x00000008;
				return this;
			}

			/**
			 * Builds builderForValue at this point, so later edits to that builder do not reach
			 * this one.
			 */
			public Builder setCustom(CustomAnimationProtos.CustomAnimation.Builder builderForValue) {
				if (customBuilder_ == null) {
					custom_ = builderForValue.build();
					onChanged();
				} else {
					customBuilder_.j(builderForValue.build());
				}
				bitField0_ |= 0x00000008;
				return this;
			}

			public Builder mergeCustom(CustomAnimationProtos.CustomAnimation value) {
				if (customBuilder_ == null) {
					// A merge happens only when a real, non-default custom is already present. In
					// every other case the incoming value simply becomes the field.
					if (((bitField0_ & 0x00000008) != 0) && custom_ != null && custom_ != CustomAnimationProtos.CustomAnimation
									.getDefaultInstance()) {
						custom_ = CustomAnimationProtos.CustomAnimation.newBuilder(custom_).mergeFrom(value).buildPartial();
					} else {
						custom_ = value;
					}
					onChanged();
				} else {
					customBuilder_.h(value);
				}
				bitField0_ |= 0x00000008;
				return this;
			}

			/**
			 * Dropping the value and clearing bit 0x8 makes hasCustom false, and getCustom then
			 * returns the default instance.
			 */
			public Builder clearCustom() {
				if (customBuilder_ == null) {
					custom_ = null;
					onChanged();
				} else {
					customBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000008);
				return this;
			}

			/**
			 * Asking for the nested builder already marks custom as present, even if the caller
			 * never changes it.
			 */
			public CustomAnimationProtos.CustomAnimation.Builder getCustomBuilder() {
				bitField0_ |= 0x00000008;
				onChanged();
				return getCustomFieldBuilder().e();
			}

			public CustomAnimationProtos.CustomAnimationOrBuilder getCustomOrBuilder() {
				if (customBuilder_ != null) {
					return customBuilder_.g();
				} else {
					return custom_ == null ? CustomAnimationProtos.CustomAnimation.getDefaultInstance() : custom_;
				}
			}

			/**
			 * Creates the nested builder on first use, seeded with the current custom value.
			 * custom_ is then nulled so that the nested builder is the only holder of the value
			 * from this point on.
			 */
			private SingleFieldBuilderV3<
					CustomAnimationProtos.CustomAnimation, CustomAnimationProtos.CustomAnimation.Builder, CustomAnimationProtos.CustomAnimationOrBuilder> getCustomFieldBuilder() {
				if (customBuilder_ == null) {
					customBuilder_ = new SingleFieldBuilderV3<CustomAnimationProtos.CustomAnimation, CustomAnimationProtos.CustomAnimation.Builder, CustomAnimationProtos.CustomAnimationOrBuilder>(
							getCustom(), getParentForChildren(), isClean());
					custom_ = null;
				}
				return customBuilder_;
			}

			private AnimationEasingProtos.AnimationEasing easing_;
			private SingleFieldBuilderV3<
					AnimationEasingProtos.AnimationEasing, AnimationEasingProtos.AnimationEasing.Builder, AnimationEasingProtos.AnimationEasingOrBuilder> easingBuilder_;

			public boolean hasEasing() {
				return ((bitField0_ & 0x00000010) != 0);
			}

			public AnimationEasingProtos.AnimationEasing getEasing() {
				if (easingBuilder_ == null) {
					return easing_ == null ? AnimationEasingProtos.AnimationEasing.getDefaultInstance() : easing_;
				} else {
					return easingBuilder_.f();
				}
			}

			public Builder setEasing(AnimationEasingProtos.AnimationEasing value) {
				if (easingBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					easing_ = value;
					onChanged();
				} else {
					easingBuilder_.j(value);
				}
				bitField0_ |= 0x00000010;
				return this;
			}

			public Builder setEasing(AnimationEasingProtos.AnimationEasing.Builder builderForValue) {
				if (easingBuilder_ == null) {
					easing_ = builderForValue.build();
					onChanged();
				} else {
					easingBuilder_.j(builderForValue.build());
				}
				bitField0_ |= 0x00000010;
				return this;
			}

			/**
			 * Same rules as mergeCustom. A present, non-default easing is merged with value, and
			 * otherwise value replaces it. The presence bit is always set.
			 */
			public Builder mergeEasing(AnimationEasingProtos.AnimationEasing value) {
				if (easingBuilder_ == null) {
					if (((bitField0_ & 0x00000010) != 0) && easing_ != null && easing_ != AnimationEasingProtos.AnimationEasing.getDefaultInstance()) {
						easing_ = AnimationEasingProtos.AnimationEasing.newBuilder(easing_).mergeFrom(value).buildPartial();
					} else {
						easing_ = value;
					}
					onChanged();
				} else {
					easingBuilder_.h(value);
				}
				bitField0_ |= 0x00000010;
				return this;
			}

			public Builder clearEasing() {
				if (easingBuilder_ == null) {
					easing_ = null;
					onChanged();
				} else {
					easingBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000010);
				return this;
			}

			/**
			 * As with getCustomBuilder, calling this sets presence bit 0x10 before returning the
			 * nested builder.
			 */
			public AnimationEasingProtos.AnimationEasing.Builder getEasingBuilder() {
				bitField0_ |= 0x00000010;
				onChanged();
				return getEasingFieldBuilder().e();
			}

			public AnimationEasingProtos.AnimationEasingOrBuilder getEasingOrBuilder() {
				if (easingBuilder_ != null) {
					return easingBuilder_.g();
				} else {
					return easing_ == null ? AnimationEasingProtos.AnimationEasing.getDefaultInstance() : easing_;
				}
			}

			/**
			 * On first use, takes ownership of the current easing value and clears easing_, which
			 * keeps the invariant that only one of the two holds the value.
			 */
			private SingleFieldBuilderV3<
					AnimationEasingProtos.AnimationEasing, AnimationEasingProtos.AnimationEasing.Builder, AnimationEasingProtos.AnimationEasingOrBuilder> getEasingFieldBuilder() {
				if (easingBuilder_ == null) {
					easingBuilder_ = new SingleFieldBuilderV3<AnimationEasingProtos.AnimationEasing, AnimationEasingProtos.AnimationEasing.Builder, AnimationEasingProtos.AnimationEasingOrBuilder>(
							getEasing(), getParentForChildren(), isClean());
					easing_ = null;
				}
				return easingBuilder_;
			}

			@Override
			public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

		}

		/**
		 * The shared empty message. Getters return it for absent fields, and toBuilder compares
		 * against it by identity.
		 */
		private static final CoreAnimation DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new CoreAnimation();
		}

		public static CoreAnimation getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Every parseFrom overload ends up here, and each parse builds a new message through the
		 * stream constructor.
		 */
		private static final Parser<CoreAnimation> PARSER = new com.google.protobuf.b_2<CoreAnimation>(0) {
			@Override
			public CoreAnimation parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new CoreAnimation(input, extensionRegistry);
			}
		};

		public static Parser<CoreAnimation> parser() {
			return PARSER;
		}

		@Override
		public Parser<CoreAnimation> getParserForType() {
			return PARSER;
		}

		@Override
		public CoreAnimation getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}
	}

	/**
	 * Returns the message descriptor assigned in the outer static block.
	 */
	public static Descriptor getCoreAnimationDescriptor() {
		return internal_static_com_zoho_shapes_CoreAnimation_descriptor;
	}

	public static FieldAccessorTable getFieldAccessorTable() {
		return internal_static_com_zoho_shapes_CoreAnimation_fieldAccessorTable;
	}

	/**
	 * Returns the file descriptor built in the static block. Other files list it as a dependency
	 * when building their own descriptors.
	 */
	public static FileDescriptor getDescriptor() {
		return descriptor;
	}
}
