package com.zoho.shapes;

import Show.Fields;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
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
import java.util.List;

public final class EffectsProtos {

	public interface EffectsOrBuilder extends MessageOrBuilder {

		Effects.Reflection getReflection();

		Effects.ReflectionOrBuilder getReflectionOrBuilder();

		Effects.Shadow getShadow();

		Effects.ShadowOrBuilder getShadowOrBuilder();

		Effects.Shadow getShadows(int index);

		int getShadowsCount();

		List<Effects.Shadow> getShadowsList();

		Effects.ShadowOrBuilder getShadowsOrBuilder(int index);

		List<? extends Effects.ShadowOrBuilder> getShadowsOrBuilderList();

		boolean hasReflection();

		boolean hasShadow();

	}

	public static final class Effects extends GeneratedMessageV3 implements EffectsOrBuilder {

		private static final Parser<Effects> PARSER = new AbstractParser<Effects>() {
			@Override
			public Effects parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				// The trailing null selects the public marker constructor that delegates to the
				// private stream parser.
				return new Effects(input, extensionRegistry, null);
			}
		};

		private byte memoizedIsInitialized = -1;

		private int bitField0_;

		public interface DistanceOrBuilder extends MessageOrBuilder {

			float getAngle();

			float getRadius();

			boolean hasAngle();

			boolean hasRadius();

		}

		public interface ReflectionOrBuilder extends MessageOrBuilder {

			Reflection.Range getAlpha();

			Reflection.RangeOrBuilder getAlphaOrBuilder();

			Distance getDistance();

			DistanceOrBuilder getDistanceOrBuilder();

			boolean getHidden();

			Reflection.Range getPos();

			Reflection.RangeOrBuilder getPosOrBuilder();

			PresetPropsProtos.PresetProps getPreset();

			int getPresetValue();

			ScaleProtos.Scale getScale();

			ScaleProtos.ScaleOrBuilder getScaleOrBuilder();

			Fields.CommonField.UseParentProps getUseParentProps();

			int getUseParentPropsValue();

			boolean hasAlpha();

			boolean hasDistance();

			boolean hasHidden();

			boolean hasPos();

			boolean hasPreset();

			boolean hasScale();

			boolean hasUseParentProps();

		}

		public static final class Distance extends GeneratedMessageV3 implements DistanceOrBuilder {

			private float angle_;

			private float radius_;
			/**
			 * Field numbers are part of the wire format; changing them breaks compatibility with
			 * data already encoded.
			 */
			public static final int ANGLE_FIELD_NUMBER = 2;
			public static final int RADIUS_FIELD_NUMBER = 1;
			private static final long serialVersionUID = 0L;
			private static final Distance DEFAULT_INSTANCE;
			private static final Parser<Distance> PARSER;

			static {
				DEFAULT_INSTANCE = new Distance();
				PARSER = new AbstractParser<Distance>() {
					@Override
					public Distance parsePartialFrom(CodedInputStream input,
							ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
						return new Distance(input, extensionRegistry, null);
					}
				};
			}	// end of static

			private byte memoizedIsInitialized = -1;
			private int bitField0_;

			public Distance(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ConstructorMarker2 marker)
					throws InvalidProtocolBufferException {
				this(input, extensionRegistry);
			}

			public Distance(GeneratedMessageV3.Builder builder, ConstructorMarker2 marker) {
				this(builder);
			}

			private Distance(GeneratedMessageV3.Builder<?> builder) {
				super(builder);
			}

			private Distance(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				this();
				// This forces a NullPointerException early when no registry is passed.
				extensionRegistry.getClass();
				UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet
						.newBuilder();
				boolean seenDone = false;
				try {
					while (!seenDone) {
						int tag = input.readTag();
						switch (tag) {
						// Tag 0 means the input is exhausted or a group ended, so parsing stops
						// here.
						case 0:
							seenDone = true;
							break;
						default:
							// Unrecognized tags are kept in unknownFields so they are written back
							// out unchanged; a false return means an end-group tag, which ends
							// this message.
							if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
								seenDone = true;
							}
							break;
						
						// Tag 13 is field 1 with wire type 5, a fixed 32-bit value: (1 << 3) | 5 =
						// 13. Setting bit 1 before the read lets hasRadius() report presence even
						// when the stored value is 0.0.
						case 13:
							bitField0_ |= 1;
							radius_ = input.readFloat();
							break;
							
						// Tag 21 is field 2 with wire type 5: (2 << 3) | 5 = 21. Bit 2 tracks
						// presence of angle.
						case 21:
							bitField0_ |= 2;
							angle_ = input.readFloat();
							break;
						}
					}
				} catch (InvalidProtocolBufferException e) {
					// The partly built message is attached so callers such as Builder.mergeFrom
					// can still merge the fields read before the failure.
					throw e.setUnfinishedMessage(this);
				} catch (IOException e) {
					throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
				} finally {
					unknownFields = unknownFieldsBuilder.build();
					makeExtensionsImmutable();
				}
			}

			public static Distance.Builder newBuilder() {
				// New builders come from the shared default instance, which returns an empty
				// builder.
				return DEFAULT_INSTANCE.toBuilder();
			}

			public static Distance.Builder newBuilder(Distance prototype) {
				return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
			}

			public static Distance parseDelimitedFrom(InputStream input) throws IOException {
				return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
			}

			public static Distance parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
			}

			public static Distance parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static Distance parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static Distance parseFrom(ByteString data) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static Distance parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static Distance parseFrom(byte[] data) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static Distance parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static Distance parseFrom(InputStream input) throws IOException {
				return GeneratedMessageV3.parseWithIOException(PARSER, input);
			}

			public static Distance parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
			}

			public static Distance parseFrom(CodedInputStream input) throws IOException {
				return GeneratedMessageV3.parseWithIOException(PARSER, input);
			}

			public static Distance parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return EffectsProtos.getDistanceDescriptor();
			}

			public static Distance getDefaultInstance() {
				return DEFAULT_INSTANCE;
			}

			public static Parser<Distance> parser() {
				return PARSER;
			}

			private Distance() {
			}

			@Override
			public boolean equals(final Object obj) {
				if (obj == this) {
					return true;
				}
				if (!(obj instanceof Distance)) {
					return super.equals(obj);
				}
				final Distance other = (Distance) obj;
				// Presence is compared first, so an unset field and a field set to 0.0 are not
				// equal.
				if (hasRadius() != other.hasRadius()) {
					return false;
				}
				if (hasRadius()) {
					// Floats are compared by bit pattern, so NaN equals NaN here, and 0.0 and -0.0
					// count as different values; hashCode uses the same bits so the two stay
					// consistent.
					if (Float.floatToIntBits(getRadius()) != Float.floatToIntBits(other.getRadius())) {
						return false;
					}
				}
				if (hasAngle() != other.hasAngle()) {
					return false;
				}
				if (hasAngle()) {
					if (Float.floatToIntBits(getAngle()) != Float.floatToIntBits(other.getAngle())) {
						return false;
					}
				}
				if (!unknownFields.equals(other.unknownFields)) {
					return false;
				}
				return true;
			}

			@Override
			public Distance getDefaultInstanceForType() {
				return DEFAULT_INSTANCE;
			}

			@Override
			public float getAngle() {
				return angle_;
			}

			@Override
			public Parser<Distance> getParserForType() {
				return PARSER;
			}

			@Override
			public float getRadius() {
				return radius_;
			}

			@Override
			public int getSerializedSize() {
				// The size is cached after the first call; this is only valid because the message
				// is immutable once built.
				int size = memoizedSize;
				if (size != -1) {
					return size;
				}

				int size2 = 0;
				// Only fields whose presence bit is set are counted, matching writeTo exactly.
				// Each float costs 5 bytes, a 1-byte tag plus 4 data bytes, so a message with both
				// fields is 10 bytes plus its unknown fields.
				if ((bitField0_ & 1) != 0) {
					size2 += CodedOutputStream
							.computeFloatSize(1, radius_);
				}
				if ((bitField0_ & 2) != 0) {
					size2 += CodedOutputStream
							.computeFloatSize(2, angle_);
				}
				size2 += unknownFields.getSerializedSize();
				memoizedSize = size2;
				return size2;
			}

			@Override
			public final UnknownFieldSet getUnknownFields() {
				return this.unknownFields;
			}

			@Override
			public boolean hasAngle() {
				return ((bitField0_ & 2) != 0);
			}

			@Override
			public boolean hasRadius() {
				return ((bitField0_ & 1) != 0);
			}

			@Override
			public int hashCode() {
				int hash = memoizedHashCode;
				// Zero means not yet computed, so a hash that really comes out as 0 is recomputed
				// on every call, though the result is the same.
				if (hash != 0) {
					return hash;
				}
				hash = 41;
				hash = (19 * hash) + getDescriptor().hashCode();
				if (hasRadius()) {
					// The field number is mixed in before the value, so a radius and an angle with
					// the same value hash differently.
					hash = (37 * hash) + 1;
					hash = (53 * hash) + Float.floatToIntBits(getRadius());
				}
				if (hasAngle()) {
					hash = (37 * hash) + 2;
					hash = (53 * hash) + Float.floatToIntBits(getAngle());
				}
				hash = (29 * hash) + unknownFields.hashCode();
				memoizedHashCode = hash;
				return hash;
				}

			@Override
			public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return getDistanceFieldAccessorTable().ensureFieldAccessorsInitialized(Distance.class, Builder.class);
			}

			@Override
			public final boolean isInitialized() {
				byte isInitialized = memoizedIsInitialized;
				if (isInitialized == 1) {
					return true;
				}
				if (isInitialized == 0) {
					return false;
				}

				// Distance has no required fields, so it is always initialized; the cached byte
				// only avoids repeating the check.
				memoizedIsInitialized = 1;
				return true;
			}

			@Override
			public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
				return new Distance();
			}

			@Override
			public Builder newBuilderForType() {
				return newBuilder();
			}

			@Override
			public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
				return new Builder(parent, null);
			}

			@Override
			public Builder toBuilder() {
				// The default instance has nothing to copy, so a fresh builder is returned without
				// merging.
				return this == DEFAULT_INSTANCE ? new Builder((ConstructorMarker2) null) : new Builder((ConstructorMarker2) null).mergeFrom(this);
			}

			@Override
			public void writeTo(CodedOutputStream output) throws IOException {
				// Fields are written in field-number order, radius (1) then angle (2), with
				// unknown fields last.
				if ((bitField0_ & 1) != 0) {
					output.writeFloat(1, radius_);
				}
				if ((bitField0_ & 2) != 0) {
					output.writeFloat(2, angle_);
				}
				unknownFields.writeTo(output);
			}

			
			public static final class Builder extends GeneratedMessageV3.Builder<Distance.Builder> implements DistanceOrBuilder {

				private float angle_;

				private int bitField0_;

				private float radius_;

				public Builder(GeneratedMessageV3.BuilderParent parent, ConstructorMarker2 marker) {
					this(parent);
				}

				public Builder(ConstructorMarker2 marker) {
					this();
				}

				private Builder() {
					maybeForceBuilderInitialization();
				}

				private Builder(GeneratedMessageV3.BuilderParent parent) {
					super(parent);
					maybeForceBuilderInitialization();
				}

				@Override
				public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
					return super.addRepeatedField(field, value);
				}

				@Override
				public Distance build() {
					Distance results = buildPartial();
					if (!results.isInitialized()) {
						throw AbstractMessage.Builder.newUninitializedMessageException(results);
					}
					return results;
				}

				@Override
				public Distance buildPartial() {
					Distance result = new Distance(this, null);
					// Only the presence bits that were set in the builder are copied, so a cleared
					// field stays absent in the result even if its value slot holds something.
					int from_bitField0_ = bitField0_;
					int to_bitField0_ = 0;
					if ((from_bitField0_ & 1) != 0) {
						result.radius_ = radius_;
						to_bitField0_ |= 1;
						}
					if ((from_bitField0_ & 2) != 0) {
						result.angle_ = angle_;
						to_bitField0_ |= 2;
						}
					result.bitField0_ = to_bitField0_;
					onBuilt();
					return result;
				}

				@Override
				public Builder clear() {
					super.clear();
					radius_ = 0.0F;
					angle_ = 0.0F;
					// ~3 clears both presence bits (1 for radius, 2 for angle) at once.
					bitField0_ &= ~3;
					return this;
				}

				public Builder clearAngle() {
					// Clearing removes presence, so the field is left out of serialization, and it
					// resets the value to the default.
					bitField0_ &= ~2;
					angle_ = 0.0F;
					onChanged();
					return this;
				}

				@Override
				public Builder clearField(Descriptors.FieldDescriptor field) {
					return super.clearField(field);
				}

				@Override
				public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
					return super.clearOneof(oneof);
				}

				public Builder clearRadius() {
					// Clearing removes presence and resets radius to 0.0.
					bitField0_ &= ~1;
					radius_ = 0.0F;
					onChanged();
					return this;
				}

				@Override
				public Builder clone() {
					return super.clone();
				}

				@Override
				public Distance getDefaultInstanceForType() {
					return Distance.getDefaultInstance();
				}

				@Override
				public float getAngle() {
					return angle_;
				}

				@Override
				public Descriptors.Descriptor getDescriptorForType() {
					return EffectsProtos.getDistanceDescriptor();
				}

				@Override
				public float getRadius() {
					return radius_;
				}

				@Override
				public boolean hasAngle() {
					return ((bitField0_ & 2) != 0);
				}

				@Override
				public boolean hasRadius() {
					return ((bitField0_ & 1) != 0);
				}

				@Override
				public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
					return getDistanceFieldAccessorTable().ensureFieldAccessorsInitialized(
							Distance.class, Builder.class);
				}

				@Override
				public final boolean isInitialized() {
					// With no required fields, a builder can always build.
					return true;
				}

				@Override
				public Builder mergeFrom(Message other) {
					if (other instanceof Distance) {
						return mergeFrom((Distance) other);
						}
					super.mergeFrom(other);
					return this;
					}

				public Builder mergeFrom(Distance other) {
					// Merging the shared default instance changes nothing, so it returns early,
					// skipping onChanged().
					if (other == Distance.getDefaultInstance()) {
						return this;
						}
					// Only fields set in other overwrite this builder; unset fields leave the
					// current values in place.
					if (other.hasRadius()) {
						setRadius(other.getRadius());
						}
					if (other.hasAngle()) {
						setAngle(other.getAngle());
						}
					mergeUnknownFields(other.unknownFields);
					onChanged();
					return this;
				}

				@Override
				public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
					Distance parsedMessage = (Distance) null;
					try {
						parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
						}
					catch (InvalidProtocolBufferException e) {
						// The fields parsed before the error are still merged in the finally
						// block, and then the original IOException is rethrown.
						parsedMessage = (Distance) e.getUnfinishedMessage();
						throw e.unwrapIOException();
						}
					finally {
						// parsedMessage stays null when parsing failed without producing a partial
						// message, so there is nothing to merge.
						if (parsedMessage != null) {
							mergeFrom(parsedMessage);
							}
						}
						return this;
					}

				@Override
				public Builder setField(Descriptors.FieldDescriptor field, Object value) {
					return super.setField(field, value);
				}

				@Override
				public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
					return super.setRepeatedField(field, index, value);
				}

				@Override
				public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
					return super.setUnknownFields(unknownFields);
				}

				@Override
				public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
					return super.mergeUnknownFields(unknownFields);
				}

				public static final Descriptors.Descriptor getDescriptor() {
					return EffectsProtos.getDistanceDescriptor();
				}

				private void maybeForceBuilderInitialization() {
					if (GeneratedMessageV3.alwaysUseFieldBuilders) {
					}
				}

				public Builder setAngle(float value) {
					// Setting any value, 0.0 included, marks angle as present so it is serialized.
					bitField0_ |= 2;
					angle_ = value;
					onChanged();
					return this;
				}

				public Builder setRadius(float value) {
					// Setting any value, 0.0 included, marks radius as present so it is
					// serialized.
					bitField0_ |= 1;
					radius_ = value;
					onChanged();
					return this;
				}
			}

		}

	}

}
