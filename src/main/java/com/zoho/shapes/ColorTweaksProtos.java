/*
 * Defines one message type holding three optional floats (shade, tint, alpha) and two optional
 * nested messages (HSL and RGB tweaks), plus the code to read, write, compare and build it. Static
 * initializers build the file descriptor first and then derive the message descriptor and accessor
 * table from it, so their textual order matters. ColorTweaks is immutable once built; Builder
 * collects values, tracks which fields were set in its own bit mask, and buildPartial copies only
 * those fields and bits into a new message through the static setters at the end of ColorTweaks.
 * Parsing goes through PARSER, which calls the stream constructor, and Builder.mergeFrom reuses
 * that path.
 */
package com.zoho.shapes;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.shapes.HSLTweakProtos.HSLTweak;
import com.zoho.shapes.HSLTweakProtos.HSLTweakOrBuilder;
import com.zoho.shapes.RGBTweakProtos.RGBTweak;
import com.zoho.shapes.RGBTweakProtos.RGBTweakOrBuilder;
import util.HashCombiner;

import java.io.IOException;

/**
 * Holder for the descriptor and message classes; it carries no instance state.
 */
public final class ColorTweaksProtos {

	/**
	 * Private so the holder can never be instantiated.
	 */
	private ColorTweaksProtos() {}

	public static Descriptors.FileDescriptor
			getDescriptor() {
		return descriptor;
	}
	/**
	 * Assigned once by the static block below and read by every descriptor lookup in this class.
	 */
	private static Descriptors.FileDescriptor
			descriptor;
	static {
		// The dependency array names the HSL and RGB tweak descriptors so the nested message types
		// can be resolved when this descriptor is built.
		String[] descriptorData = { "" };
		descriptor = Descriptors.FileDescriptor
				.internalBuildGeneratedFileFrom(descriptorData,
						new Descriptors.FileDescriptor[] {
								HSLTweakProtos.getDescriptor(),
								RGBTweakProtos.getDescriptor(),
						});
	}

	public static Descriptors.Descriptor getColorTweaksDescriptor() {
		return internal_static_com_zoho_shapes_ColorTweaks_descriptor;
	}

	public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
		return internal_static_com_zoho_shapes_ColorTweaks_fieldAccessorTable;
	}
	private static final Descriptors.Descriptor internal_static_com_zoho_shapes_ColorTweaks_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_ColorTweaks_fieldAccessorTable;
	static {
		// Java runs static blocks in textual order, so the descriptor built above already exists
		// here; index 0 selects the first message type in the file.
		internal_static_com_zoho_shapes_ColorTweaks_descriptor =
				getDescriptor().getMessageTypes().get(0);
		// The table binds the descriptor's fields to accessor methods by name; it is completed
		// lazily by ensureFieldAccessorsInitialized in internalGetFieldAccessorTable.
		internal_static_com_zoho_shapes_ColorTweaks_fieldAccessorTable =
				new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
						internal_static_com_zoho_shapes_ColorTweaks_descriptor,
						new String[] { "Shade", "Tint", "Alpha", "Hsl", "Rgb",  "Shade", "Tint", "Alpha", "Hsl", "Rgb",  });
		// Calling a static method on each dependency class forces its static initialization to run
		// before this class is used.
		HSLTweakProtos.getDescriptor();
		RGBTweakProtos.getDescriptor();
	}

	/**
	 * Read-only view shared by the message and its Builder, so callers can accept either; each
	 * has-method reports presence separately from the value, since an unset float still reads as
	 * 0.
	 */
	public interface ColorTweaksOrBuilder extends MessageOrBuilder {
		boolean hasShade();
		float getShade();

		boolean hasTint();
		float getTint();

		boolean hasAlpha();
		float getAlpha();

		boolean hasHsl();
		HSLTweak getHsl();
		HSLTweakOrBuilder getHslOrBuilder();

		boolean hasRgb();
		RGBTweak getRgb();
		RGBTweakOrBuilder getRgbOrBuilder();
	}

	/**
	 * Immutable message: bitField0 bit 0 marks shade, bit 1 tint, bit 2 alpha, bit 3 hsl and bit 4
	 * rgb as present.
	 */
	public static final class ColorTweaks extends
			GeneratedMessageV3 implements ColorTweaksOrBuilder {
		private static final long serialVersionUID = 0L;

		/**
		 * Used by Builder.buildPartial, which fills the fields and presence bits afterwards
		 * through the static setters.
		 */
		private ColorTweaks(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		/**
		 * Leaves every float at 0, both sub-messages null and no presence bits set; used for the
		 * default instance and newInstance.
		 */
		private ColorTweaks() {}

		/**
		 * Reads tags until readTag returns 0 or an unknown-field handler asks to stop, storing
		 * each known field and setting its presence bit.
		 */
		private ColorTweaks(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			// The registry is needed for nested readMessage calls, so null is rejected before any
			// input is read.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					// Each tag combines the field number with the wire type
					int tag = input.readTag();
					// Worked tags: 13 is (1 << 3) | 5, field 1 as a fixed 32-bit float; 21 and 29
					// are fields 2 and 3 the same way; 34 is (4 << 3) | 2 and 42 is (5 << 3) | 2,
					// length-delimited nested messages for fields 4 and 5.
					switch (tag) {
						// A zero tag signals end of input.
						case 0:
							done = true;
							break;
						case 13: {
							// If the same float field appears twice, the later value overwrites
							// the earlier one while the bit stays set.
							bitField0 |= (1 << 0);
							shade = input.readFloat();
							break;
						}
						case 21: {
							bitField0 |= (1 << 1);
							tint = input.readFloat();
							break;
						}
						case 29: {
							bitField0 |= (1 << 2);
							alpha = input.readFloat();
							break;
						}
						case 34: {
							// When hsl was already read earlier in the same input, the new
							// occurrence is merged into the old one rather than replacing it, so
							// two partial HSL records combine field by field.
							HSLTweak.Builder subBuilder = null;
							if (((bitField0 & (1 << 3)) == (1 << 3))) {
								subBuilder = hsl.toBuilder();
							}
							hsl = input.readMessage(HSLTweak.parser(), extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(hsl);
								hsl = subBuilder.buildPartial();
							}
							bitField0 |= (1 << 3);
							break;
						}
						case 42: {
							// Same merge-on-repeat handling as hsl, for the RGB sub-message on bit
							// 4.
							RGBTweak.Builder subBuilder = null;
							if (((bitField0 & (1 << 4)) == (1 << 4))) {
								subBuilder = rgb.toBuilder();
							}
							rgb = input.readMessage(RGBTweak.parser(), extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(rgb);
								rgb = subBuilder.buildPartial();
							}
							bitField0 |= (1 << 4);
							break;
						}
						default: {
							// Unrecognized tags are kept in unknownFields so they are written back
							// out by writeTo; a false return ends the loop.
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// The partly filled message is attached to the exception so Builder.mergeFrom can
				// still merge whatever was read before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				// Runs on both success and failure, so unknown fields read so far are always
				// stored on the instance.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		@Override
		public Builder toBuilder() {
			// The default instance has nothing to copy, so it gets a fresh builder without the
			// merge.
			return this == DEFAULT_INSTANCE
					? new Builder() : new Builder().mergeFrom(this);
		}

		/**
		 * Single shared empty instance, returned by getDefaultInstance and used as the fallback
		 * for unset sub-messages.
		 */
		private static final ColorTweaks DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new ColorTweaks();
		}

		public static ColorTweaks getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return getColorTweaksDescriptor();
		}

		private static final com.google.protobuf.Parser<ColorTweaks>
				PARSER = new com.google.protobuf.AbstractParser<ColorTweaks>() {
			@Override
			public ColorTweaks parsePartialFrom(
					CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				return new ColorTweaks(input, extensionRegistry);
			}
		};

		public static com.google.protobuf.Parser<ColorTweaks> parser() {
			return PARSER;
		}

		@Override
		public com.google.protobuf.Parser<ColorTweaks> getParserForType() {
			return PARSER;
		}

		@Override
		public ColorTweaks getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public Object newInstance(UnusedPrivateParameter unused) {
			return new ColorTweaks();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		/**
		 * Field numbers match the numbers used in the parse tags and in writeTo.
		 */
		public static final int SHADE_FIELD_NUMBER = 1;
        private float shade;
        @Override
        public boolean hasShade() {
            // Presence comes only from bit 0, so an explicitly set 0F reports true while an unset
            // field reports false.
            return ((bitField0 & (1 << 0)) == (1 << 0));
        }
        @Override
		public float getShade() {
			
			return shade;
		}

		public static final int TINT_FIELD_NUMBER = 2;
        private float tint;
        @Override
        public boolean hasTint() {
            return ((bitField0 & (1 << 1)) == (1 << 1));
        }

        @Override
		public float getTint() {
			
			return tint;
		}

		public static final int ALPHA_FIELD_NUMBER = 3;
        private float alpha;
        @Override
        public boolean hasAlpha() {
            return ((bitField0 & (1 << 2)) == (1 << 2));
        }

        @Override
		public float getAlpha() {
			
			return alpha;
		}

		public static final int HSL_FIELD_NUMBER = 4;
        private HSLTweak hsl;
        @Override
        public boolean hasHsl() {
            return ((bitField0 & (1 << 3)) == (1 << 3));
        }
        @Override
		public HSLTweak getHsl() {
			// hsl is null when never set; the default HSL instance is returned instead, so callers
			// never receive null.
			return hsl == null ? HSLTweak.getDefaultInstance() : hsl;
		}
		@Override
		public HSLTweakOrBuilder getHslOrBuilder() {
			return hsl == null ? HSLTweak.getDefaultInstance() : hsl;
		}

		public static final int RGB_FIELD_NUMBER = 5;
        private RGBTweak rgb;
        @Override
        public boolean hasRgb() {
            return ((bitField0 & (1 << 4)) == (1 << 4));
        }
        @Override
		public RGBTweak getRgb() {
			return rgb == null ? RGBTweak.getDefaultInstance() : rgb;
		}
		@Override
		public RGBTweakOrBuilder getRgbOrBuilder() {
			return rgb == null ? RGBTweak.getDefaultInstance() : rgb;
		}

		/**
		 * Cache of the initialization check: -1 means not yet computed, 1 true, 0 false.
		 */
		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) return true;
			if (isInitialized == 0) return false;

			// No field here is checked, so the first call stores 1 and every later call returns it
			// from the cache.
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output)
				throws IOException {
			if (((bitField0 & (1 << 0)) == (1 << 0))) {
				output.writeFloat(1, shade);
			}
			if (((bitField0 & (1 << 1)) == (1 << 1))) {
				output.writeFloat(2, tint);
			}
			if (((bitField0 & (1 << 2)) == (1 << 2))) {
				output.writeFloat(3, alpha);
			}
			if (((bitField0 & (1 << 3)) == (1 << 3))) {
				output.writeMessage(4, getHsl());
			}
			if (((bitField0 & (1 << 4)) == (1 << 4))) {
				output.writeMessage(5, getRgb());
			}
			unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			// memoizedSize is -1 until first computed; the size is cached because the message
			// cannot change after it is built.
			int size = memoizedSize;
			if (size != -1) return size;

			size = 0;
			if (((bitField0 & (1 << 0)) == (1 << 0))) {
				// Example: a present shade costs 1 tag byte plus 4 float bytes, so a message with
				// only shade set sizes to 5 when it has no unknown fields.
				size += CodedOutputStream.computeFloatSize(1,shade);
			}
			if (((bitField0 & (1 << 1)) == (1 << 1))) {
				size += CodedOutputStream.computeFloatSize(2,tint);
			}
			if (((bitField0 & (1 << 2)) == (1 << 2))) {
				size += CodedOutputStream.computeFloatSize(3,alpha);
			}
			if (((bitField0 & (1 << 3)) == (1 << 3))) {
				// Nested sizes include the tag and the length prefix as well as the sub-message
				// bytes.
				size += CodedOutputStream.computeMessageSize(4,getHsl());
			}
			if (((bitField0 & (1 << 4)) == (1 << 4))) {
				size += CodedOutputStream.computeMessageSize(5,getRgb());
			}
			size += unknownFields.getSerializedSize();
			return memoizedSize = size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof ColorTweaks)) {
				// Objects of another type are handed to the superclass comparison.
				return super.equals(obj);
			}
			ColorTweaks other = (ColorTweaks) obj;
			
			if (hasShade() != other.hasShade()) return false;
			if (hasShade()) {
				// Comparing raw bits makes NaN equal to a NaN with the same bits and makes 0.0
				// differ from -0.0, keeping equals consistent with hashCode.
				if (Float.floatToIntBits(getShade()) != Float.floatToIntBits(other.getShade())) return false;
			}
			

			
			if (hasTint() != other.hasTint()) return false;
			if (hasTint()) {
				if (Float.floatToIntBits(getTint()) != Float.floatToIntBits(other.getTint())) return false;
			}
			

			
			if (hasAlpha() != other.hasAlpha()) return false;
			if (hasAlpha()) {
				if (Float.floatToIntBits(getAlpha()) != Float.floatToIntBits(other.getAlpha())) return false;
			}
			

			
			if (hasHsl() != other.hasHsl()) return false;
			if (hasHsl()) {
				if (!getHsl().equals(other.getHsl())) return false;
			}
			

			
			if (hasRgb() != other.hasRgb()) return false;
			if (hasRgb()) {
				if (!getRgb().equals(other.getRgb())) return false;
			}
			

			return unknownFields.equals(other.unknownFields);
		}

		@Override
		public int hashCode() {
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			// Starts from the descriptor's hash; each present field then mixes in its field number
			// before adding its value, so equal values in different fields contribute differently.
			int HashCode = getDescriptor().hashCode() + 779;
			
			if (hasShade()) {
			    HashCode = HashCombiner.combine(HashCode, 37, 1, 53);
                // Uses the same float bits as equals, so messages that are equal produce the same
                // hash.
                HashCode = HashCode + Float.floatToIntBits(getShade());
            }
			

			
			if (hasTint()) {
			    HashCode = HashCombiner.combine(HashCode, 37, 2, 53);
                HashCode = HashCode + Float.floatToIntBits(getTint());
            }
			

			
			if (hasAlpha()) {
			    HashCode = HashCombiner.combine(HashCode, 37, 3, 53);
                HashCode = HashCode + Float.floatToIntBits(getAlpha());
            }
			

			
			if (hasHsl()) {
			    HashCode = HashCombiner.combine(HashCode, 37, 4, 53);
                HashCode = HashCode + getHsl().hashCode();
            }
			

			
			if (hasRgb()) {
			    HashCode = HashCombiner.combine(HashCode, 37, 5, 53);
                HashCode = HashCode + getRgb().hashCode();
            }
			
			// Unknown fields are folded in last, matching their final check in equals.
			HashCode = HashCode * 29;
			HashCode = HashCode + unknownFields.hashCode();
			return memoizedHashCode = HashCode;
		}

		/**
		 * The ByteString, byte array and ByteBuffer overloads report malformed data as
		 * InvalidProtocolBufferException straight from PARSER.
		 */
		public static ColorTweaks parseFrom(
				com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ColorTweaks parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ColorTweaks parseFrom(
				byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ColorTweaks parseFrom(
				byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * Stream overloads go through parseWithIOException so read failures surface as plain
		 * IOException rather than being wrapped.
		 */
		public static ColorTweaks parseFrom(java.io.InputStream input) throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input);
		}

		public static ColorTweaks parseFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}

		public static ColorTweaks parseFrom(java.nio.ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(byteBuffer);
		}

		public static ColorTweaks parseFrom(
				java.nio.ByteBuffer byteBuffer,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(byteBuffer, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix first and then parses exactly that many bytes, allowing
		 * several messages in one stream.
		 */
		public static ColorTweaks parseDelimitedFrom(java.io.InputStream input) throws IOException{
			return GeneratedMessageV3
					.parseDelimitedWithIOException(PARSER, input);
		}
		public static ColorTweaks parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input);
		}
		public static ColorTweaks parseFrom(
				CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public Builder newBuilderForType() { return newBuilder(); }
		public static Builder newBuilder() {
			// The default instance's toBuilder returns an empty Builder, so this starts with no
			// fields set.
			return DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(ColorTweaks prototype) {
			// Copies only the fields the prototype has present, through the typed mergeFrom.
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		public static ColorTweaks parseDelimitedFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException {
			return GeneratedMessageV3
					.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public Builder newBuilderForType(
				BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		@Override
		public FieldAccessorTable
		internalGetFieldAccessorTable() {
			// Completes the accessor table on first use for this message and Builder pair.
			return getFieldAccessorTable().ensureFieldAccessorsInitialized(
					ColorTweaks.class, Builder.class);
		}

		/**
		 * Mutable counterpart of ColorTweaks; its bitField0 uses the same bit layout as the
		 * message and is copied into it by buildPartial.
		 */
		public static final class Builder extends
				GeneratedMessageV3.Builder<Builder> implements ColorTweaksOrBuilder {
			private int bitField0;

			public static final Descriptors.Descriptor getDescriptor() {
				return getColorTweaksDescriptor();
			}

			@Override
			public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public FieldAccessorTable
			internalGetFieldAccessorTable() {
				return getFieldAccessorTable().ensureFieldAccessorsInitialized(
						ColorTweaks.class, Builder.class);
			}

			// Construct using ColorTweaks.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(
					BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}
			private void maybeForceBuilderInitialization() {
				// When the runtime flag is on, both nested field builders are created immediately
				// instead of on first request.
				if (com.google.protobuf.GeneratedMessageV3
						.alwaysUseFieldBuilders) {
					getHslFieldBuilder();
					getRgbFieldBuilder();
				}
			}
			@Override
			public Builder clear() {
				// Each value is reset together with its presence bit; an existing nested builder
				// is cleared in place rather than dropped, so builders already handed out stay
				// attached.
				super.clear();
				shade = 0F;
				bitField0 = (bitField0 & ~(1 << 0));
				tint = 0F;
				bitField0 = (bitField0 & ~(1 << 1));
				alpha = 0F;
				bitField0 = (bitField0 & ~(1 << 2));
				if (hslBuilder == null) {
				    hsl = null;
                } else {
                    hslBuilder.clear();
                }
				bitField0 = (bitField0 & ~(1 << 3));
				if (rgbBuilder == null) {
				    rgb = null;
                } else {
                    rgbBuilder.clear();
                }
				bitField0 = (bitField0 & ~(1 << 4));
				return this;
			}

			@Override
			public Descriptors.Descriptor
			getDescriptorForType() {
				return getColorTweaksDescriptor();
			}

			@Override
			public ColorTweaks getDefaultInstanceForType() {
				return ColorTweaks.getDefaultInstance();
			}

			@Override
			public ColorTweaks build() {
				// Unlike buildPartial, this throws if the result fails isInitialized.
				ColorTweaks result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public ColorTweaks buildPartial() {
				ColorTweaks result = new ColorTweaks(this);
				int from_bitField0 = bitField0;
				int to_bitField0 = 0;
				if (((from_bitField0 & (1 << 0)) == (1 << 0))) {
					ColorTweaks.setShade(result, shade);
					to_bitField0 |= (1 << 0);
				}
				if (((from_bitField0 & (1 << 1)) == (1 << 1))) {
					ColorTweaks.setTint(result, tint);
					to_bitField0 |= (1 << 1);
				}
				if (((from_bitField0 & (1 << 2)) == (1 << 2))) {
					ColorTweaks.setAlpha(result, alpha);
					to_bitField0 |= (1 << 2);
				}
				if (((from_bitField0 & (1 << 3)) == (1 << 3))) {
                    // With no nested builder the stored message is used directly; otherwise the
                    // nested builder's current state is built into a message.
                    if (hslBuilder == null) {
                        ColorTweaks.setHsl(result, hsl);
                    } else {
                        ColorTweaks.setHsl(result, hslBuilder.build());
                    }
                    to_bitField0 |= (1 << 3);
                }
				if (((from_bitField0 & (1 << 4)) == (1 << 4))) {
                    if (rgbBuilder == null) {
                        ColorTweaks.setRgb(result, rgb);
                    } else {
                        ColorTweaks.setRgb(result, rgbBuilder.build());
                    }
                    to_bitField0 |= (1 << 4);
                }

				// Presence bits are installed after the values, so the result reports only the
				// fields copied above.
				setBitField0(result, to_bitField0);
				// Lets the base builder note that a message has been produced from its current
				// state.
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
            public Builder mergeFrom(Message other) {
                if (other instanceof ColorTweaks) {
                    return mergeFrom((ColorTweaks)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

			/**
			 * Scalars present in other overwrite this builder's values; present sub-messages are
			 * merged into existing ones; the shared default instance returns at once because it
			 * has nothing set.
			 */
			public Builder mergeFrom(ColorTweaks other) {
				if (other == ColorTweaks.getDefaultInstance()) return this;
				if (other.hasShade()) {
					setShade(other.getShade());
				}
				

				
				if (other.hasTint()) {
					setTint(other.getTint());
				}
				

				
				if (other.hasAlpha()) {
					setAlpha(other.getAlpha());
				}
				

				
				if (other.hasHsl()) {
					mergeHsl(other.getHsl());
				}
				

				
				if (other.hasRgb()) {
					mergeRgb(other.getRgb());
				}
				

				this.mergeUnknownFields(other.unknownFields);
				// Notifies any parent builder once after all fields are merged.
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
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws IOException {
				// On a parse failure the partial message is taken from the exception and still
				// merged in the finally block, so fields read before the error are kept while the
				// error is rethrown.
				ColorTweaks parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					parsedMessage = (ColorTweaks) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			
			/**
			 * Holds the value only; whether it counts as set is recorded in bit 0 of bitField0.
			 */
			private float shade ;
			        
            public boolean hasShade() {
                return ((bitField0 & (1 << 0)) == (1 << 0));
            }
			
			public float getShade() {
				
				return shade;
			}
			/**
			 * Sets the presence bit before storing the value, then notifies the parent through
			 * onChanged.
			 */
			public Builder setShade(float value) {
			    bitField0 = (bitField0 | ( 1 << 0));
			    
			    shade = value;
			    onChanged();
			    return this;
			}
			
            /**
             * Clears the bit and restores 0F, so hasShade becomes false and getShade returns 0.
             */
            public Builder clearShade() {
                bitField0 = (bitField0 & ~(1 << 0));
                
                
                shade = 0F;
                onChanged();
                return this;
            }

			
			private float tint ;
			        
            public boolean hasTint() {
                return ((bitField0 & (1 << 1)) == (1 << 1));
            }
			
			public float getTint() {
				
				return tint;
			}
			/**
			 * Sets bit 1 and stores the tint.
			 */
			public Builder setTint(float value) {
			    bitField0 = (bitField0 | ( 1 << 1));
			    
			    tint = value;
			    onChanged();
			    return this;
			}
			
            /**
             * Clears bit 1 and restores 0F.
             */
            public Builder clearTint() {
                bitField0 = (bitField0 & ~(1 << 1));
                
                
                tint = 0F;
                onChanged();
                return this;
            }

			
			private float alpha ;
			        
            public boolean hasAlpha() {
                return ((bitField0 & (1 << 2)) == (1 << 2));
            }
			
			public float getAlpha() {
				
				return alpha;
			}
			/**
			 * Sets bit 2 and stores the alpha.
			 */
			public Builder setAlpha(float value) {
			    bitField0 = (bitField0 | ( 1 << 2));
			    
			    alpha = value;
			    onChanged();
			    return this;
			}
			
            /**
             * Clears bit 2 and restores 0F.
             */
            public Builder clearAlpha() {
                bitField0 = (bitField0 & ~(1 << 2));
                
                
                alpha = 0F;
                onChanged();
                return this;
            }

			
			/**
			 * The HSL value lives either in hsl or, once getHslFieldBuilder has run, in hslBuilder
			 * with hsl set to null; every accessor below checks hslBuilder first to find the
			 * current value.
			 */
			private HSLTweak hsl ;
			private com.google.protobuf.SingleFieldBuilderV3<
			HSLTweak, HSLTweak.Builder,
					HSLTweakOrBuilder> hslBuilder;
			
            public boolean hasHsl() {
                return ((bitField0 & (1 << 3)) == (1 << 3));
            }
			
			public HSLTweak getHsl() {
				// Once a nested builder exists it holds the current value, so the plain field is
				// not consulted.
				if(hslBuilder != null) {
				    return hslBuilder.getMessage(); 
				}
				return hsl == null ? HSLTweak.getDefaultInstance() : hsl;
			}
			/**
			 * A null value is rejected on the direct path; on the nested-builder path the value is
			 * handed to setMessage, and the presence bit is set either way.
			 */
			public Builder setHsl(HSLTweak value) {
			    if(hslBuilder == null) {
			    	if(value == null) {
			    		throw new NullPointerException();
			    	}
			    	hsl = value;
			    	onChanged();
			    } else {
			    	hslBuilder.setMessage(value);
			    }
			    bitField0 = (bitField0 | ( 1 << 3));
			    return this;
			}
			
			/**
			 * The passed builder is built immediately, so changes made to it afterwards do not
			 * reach this message.
			 */
			public Builder setHsl(HSLTweak.Builder value) {
			    if(hslBuilder == null) {
			    	hsl = value.build();
			    	onChanged();
			    } else {
			    	hslBuilder.setMessage(value.build());
			    }
			    bitField0 = (bitField0 | ( 1 << 3));
			    return this;
			}
			public Builder mergeHsl(HSLTweak value) {
			    // Merges into the current value only when hsl is marked present and is a real
			    // non-default message; otherwise the argument is stored as is, so merging into an
			    // unset field behaves like setting it.
			    if(hslBuilder == null) {
                    if (((bitField0 & (1 << 3)) == (1 << 3)) &&
                        hsl != null &&
                        hsl != HSLTweak.getDefaultInstance()) {
                        this.hsl = HSLTweak.newBuilder(this.hsl).mergeFrom(value).buildPartial();
                    } else {
                        this.hsl = value;
                    }
                    onChanged();
                } else {
                	  hslBuilder.mergeFrom(value);
                }
			    bitField0 = (bitField0 | ( 1 << 3));
			    return this;
			}
			/**
			 * Drops the value or clears the nested builder in place, then clears bit 3.
			 */
			public Builder clearHsl() {
			    if(hslBuilder == null) {
			    	hsl = null;
			    	onChanged();
			    } else {
			    	hslBuilder.clear();
                }
			    bitField0 = (bitField0 & ~(1 << 3));
			    return this;
			}
			
			public HSLTweak.Builder getHslBuilder() {
				// Handing out a mutable builder marks hsl as present even if the caller never
				// changes it.
				bitField0 |=(1 << 3);
				onChanged();
			    return getHslFieldBuilder().getBuilder();
			}
			
			public HSLTweakOrBuilder getHslOrBuilder() {
				// Returns the nested builder's live view when one exists, otherwise the stored or
				// default message.
				if(hslBuilder != null) {
				    return hslBuilder.getMessageOrBuilder();
				}
				return hsl == null ? HSLTweak.getDefaultInstance() : hsl;
			}
			private com.google.protobuf.SingleFieldBuilderV3<
			HSLTweak, HSLTweak.Builder, HSLTweakOrBuilder> 
			getHslFieldBuilder() {
				if (hslBuilder == null) {
				    hslBuilder = new com.google.protobuf.SingleFieldBuilderV3<
					HSLTweak, HSLTweak.Builder, HSLTweakOrBuilder>(
					getHsl(),
					getParentForChildren(),
					isClean());
					hsl = null;
				}
				return hslBuilder;
			}
			/**
			 * Holds RGB the same way hsl holds HSL, with hslBuilder's role played by rgbBuilder
			 * and presence in bit 4.
			 */
			private RGBTweak rgb ;
			private com.google.protobuf.SingleFieldBuilderV3<
			RGBTweak, RGBTweak.Builder,
					RGBTweakOrBuilder> rgbBuilder;
			
            public boolean hasRgb() {
                return ((bitField0 & (1 << 4)) == (1 << 4));
            }
			
			public RGBTweak getRgb() {
				if(rgbBuilder != null) {
				    return rgbBuilder.getMessage(); 
				}
				return rgb == null ? RGBTweak.getDefaultInstance() : rgb;
			}
			/**
			 * Rejects null on the direct path and sets bit 4 on both paths.
			 */
			public Builder setRgb(RGBTweak value) {
			    if(rgbBuilder == null) {
			    	if(value == null) {
			    		throw new NullPointerException();
			    	}
			    	rgb = value;
			    	onChanged();
			    } else {
			    	rgbBuilder.setMessage(value);
			    }
			    bitField0 = (bitField0 | ( 1 << 4));
			    return this;
			}
			
			/**
			 * Builds the passed builder at once; later changes to it are not seen here.
			 */
			public Builder setRgb(RGBTweak.Builder value) {
			    if(rgbBuilder == null) {
			    	rgb = value.build();
			    	onChanged();
			    } else {
			    	rgbBuilder.setMessage(value.build());
			    }
			    bitField0 = (bitField0 | ( 1 << 4));
			    return this;
			}
			public Builder mergeRgb(RGBTweak value) {
			    // As in mergeHsl: merges only into a present, non-default value and otherwise
			    // stores the argument directly.
			    if(rgbBuilder == null) {
                    if (((bitField0 & (1 << 4)) == (1 << 4)) &&
                        rgb != null &&
                        rgb != RGBTweak.getDefaultInstance()) {
                        this.rgb = RGBTweak.newBuilder(this.rgb).mergeFrom(value).buildPartial();
                    } else {
                        this.rgb = value;
                    }
                    onChanged();
                } else {
                	  rgbBuilder.mergeFrom(value);
                }
			    bitField0 = (bitField0 | ( 1 << 4));
			    return this;
			}
			/**
			 * Clears the value or the nested builder and then bit 4.
			 */
			public Builder clearRgb() {
			    if(rgbBuilder == null) {
			    	rgb = null;
			    	onChanged();
			    } else {
			    	rgbBuilder.clear();
                }
			    bitField0 = (bitField0 & ~(1 << 4));
			    return this;
			}
			
			public RGBTweak.Builder getRgbBuilder() {
				// Marks rgb present before handing out the mutable builder.
				bitField0 |=(1 << 4);
				onChanged();
			    return getRgbFieldBuilder().getBuilder();
			}
			
			public RGBTweakOrBuilder getRgbOrBuilder() {
				// Prefers the nested builder's live view over the stored message.
				if(rgbBuilder != null) {
				    return rgbBuilder.getMessageOrBuilder();
				}
				return rgb == null ? RGBTweak.getDefaultInstance() : rgb;
			}
			private com.google.protobuf.SingleFieldBuilderV3<
			RGBTweak, RGBTweak.Builder, RGBTweakOrBuilder> 
			getRgbFieldBuilder() {
				if (rgbBuilder == null) {
				    rgbBuilder = new com.google.protobuf.SingleFieldBuilderV3<
					RGBTweak, RGBTweak.Builder, RGBTweakOrBuilder>(
					getRgb(),
					getParentForChildren(),
					isClean());
					rgb = null;
				}
				return rgbBuilder;
			}
			@Override
			public final Builder setUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final Builder mergeUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}
		}

		/**
		 * Static setters let Builder.buildPartial write the message's private fields after
		 * construction; they do not touch presence bits, which setBitField0 installs separately.
		 */
		public static void setAlpha(ColorTweaks message, float value){
			message.alpha = value;
		}
		public static void setHsl(ColorTweaks message, HSLTweak value) {
			message.hsl = value;
		}
		public static void setRgb(ColorTweaks message, RGBTweak value) {
			message.rgb = value;
		}
		public static void setShade(ColorTweaks message, float value) {
			message.shade = value;
		}
		public static void setTint(ColorTweaks message, float value) {
			message.tint = value;
		}
		/**
		 * Replaces the whole presence mask; buildPartial calls it once, after all values are
		 * copied.
		 */
		public static void setBitField0(ColorTweaks message, int value){
			message.bitField0 = value;
		}
		private int bitField0;
	}

	public static void registerAllExtensions(
			com.google.protobuf.ExtensionRegistryLite registry) {
	}

	/**
	 * Casting to the lite registry routes both overloads through the same method.
	 */
	public static void registerAllExtensions(
			com.google.protobuf.ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}
}
