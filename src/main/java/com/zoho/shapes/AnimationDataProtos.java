/*
 * Defines a protocol buffer message, AnimationData, with its mutable Builder, its AnimationVariant
 * enum and the static descriptor setup. The message holds two strings, a raw enum number and seven
 * nested animation messages. Each of the ten fields has its own presence bit in bitField0_, and
 * that bit, not the stored value, decides what the has-methods report and what is written,
 * compared and hashed. Data enters through PARSER, whose stream constructor reads tags into the
 * fields, or through Builder, whose setters and merges fill fields that buildPartial copies into a
 * new message. The static block at the end fills the descriptor fields that getDescriptor and
 * internalGetFieldAccessorTable read, so it has to finish before either is used.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.zoho.common.ProtoExtensionsProtos;

import hashing.HashCombiner;

import java.io.IOException;

/**
 * Holder class with no instances; its static block builds the file descriptor that both the
 * message and its enum reach through getDescriptor.
 */
public final class AnimationDataProtos
{
	/**
	 * Private so the holder is used only through its static members.
	 */
	private AnimationDataProtos()
	{
	}

	/**
	 * Protobuf type {@code com.zoho.shapes.AnimationData}
	 */
	public static final class AnimationData extends GeneratedMessageV3 implements AnimationDataOrBuilder
	{
		/**
		 * Protobuf enum {@code com.zoho.shapes.AnimationData.AnimationVariant}
		 */
		public enum AnimationVariant implements com.google.protobuf.ProtocolMessageEnum
		{
			/**
			 * <code>ENTRY = 0;</code>
			 */
			ENTRY(0),
			/**
			 * <code>EXIT = 1;</code>
			 */
			EXIT(1),
			/**
			 * <code>EMPHASIS = 2;</code>
			 */
			EMPHASIS(2),
			/**
			 * <code>PATH = 3;</code>
			 */
			PATH(3),
			/**
			 * <code>MEDIA = 4;</code>
			 */
			MEDIA(4),
			/**
			 * Stands for a wire number outside 0 to 4; getVariant returns it when the stored raw
			 * value has no constant, while getNumber and getValueDescriptor refuse it, so it can
			 * be read but not turned back into a number.
			 */
			UNRECOGNIZED(-1),
			;

			/**
			 * <code>ENTRY = 0;</code>
			 */
			public static final int ENTRY_VALUE = 0;
			/**
			 * <code>EXIT = 1;</code>
			 */
			public static final int EXIT_VALUE = 1;
			/**
			 * <code>EMPHASIS = 2;</code>
			 */
			public static final int EMPHASIS_VALUE = 2;
			/**
			 * <code>PATH = 3;</code>
			 */
			public static final int PATH_VALUE = 3;
			/**
			 * <code>MEDIA = 4;</code>
			 */
			public static final int MEDIA_VALUE = 4;


			/**
			 * Returns the wire number given to the constant's constructor, e.g. 4 for MEDIA;
			 * UNRECOGNIZED has no number to give and throws instead.
			 */
			public final int getNumber()
			{
				if (this == UNRECOGNIZED)
				{
					throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
				}
				return value;
			}

			/**
			 * @param value The numeric wire value of the corresponding enum entry.
			 * @return The enum associated with the given numeric wire value.
			 * @deprecated Use {@link #forNumber(int)} instead.
			 */
			@java.lang.Deprecated
			public static AnimationVariant valueOf(int value)
			{
				// Kept for older callers and gives exactly the result of forNumber, including null
				// for numbers with no constant.
				return forNumber(value);
			}

			/**
			 * @param value The numeric wire value of the corresponding enum entry.
			 * @return The enum associated with the given numeric wire value.
			 */
			public static AnimationVariant forNumber(int value)
			{
				// Maps each known wire number to its constant; any other number, such as 5 or -1,
				// yields null rather than UNRECOGNIZED, so callers must handle null themselves, as
				// getVariant does.
				switch (value)
				{
					case 0: return ENTRY;
					case 1: return EXIT;
					case 2: return EMPHASIS;
					case 3: return PATH;
					case 4: return MEDIA;
					default: return null;
				}
			}

			/**
			 * Exposes the number-to-constant lookup as an EnumLiteMap, for code that needs that
			 * interface rather than this enum's static methods.
			 */
			public static com.google.protobuf.Internal.EnumLiteMap<AnimationVariant>
			internalGetValueMap()
			{
				return internalValueMap;
			}

			/**
			 * Single shared adapter whose findValueByNumber forwards to forNumber, so it also
			 * returns null for unknown numbers.
			 */
			private static final com.google.protobuf.Internal.EnumLiteMap<AnimationVariant> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<AnimationVariant>()
			{
				@java.lang.Override
				public AnimationVariant findValueByNumber(int number)
				{
					return AnimationVariant.forNumber(number);
				}
			};

			/**
			 * Indexes the list reached from getDescriptor by ordinal(), so the declaration order
			 * of the constants is part of the contract; moving a constant would shift which entry
			 * it gets.
			 */
			public final Descriptors.EnumValueDescriptor getValueDescriptor()
			{
				if (this == UNRECOGNIZED)
				{
					throw new java.lang.IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
				}
				return getDescriptor().n().get(ordinal());
			}

			public final Descriptors.EnumDescriptor getDescriptorForType()
			{
				return getDescriptor();
			}

			/**
			 * Resolves through AnimationData's descriptor, taking index 0 of the list reached from
			 * it, so the outer static block must have run first.
			 */
			public static final Descriptors.EnumDescriptor
			getDescriptor()
			{
				return AnimationData.getDescriptor().m().get(0);
			}

			/**
			 * Cached because values() returns a fresh array copy on each call;
			 * valueOf(EnumValueDescriptor) indexes this array.
			 */
			private static final AnimationVariant[] VALUES = values();

			/**
			 * Converts a descriptor back into a constant: one belonging to another enum type
			 * throws, a tested value of -1 gives UNRECOGNIZED, and any other value is used as an
			 * index into VALUES.
			 */
			public static AnimationVariant valueOf(Descriptors.EnumValueDescriptor desc)
			{
				if (desc.d != getDescriptor())
				{
					throw new java.lang.IllegalArgumentException("EnumValueDescriptor is not for this type.");
				}
				if (desc.a == -1)
				{
					return UNRECOGNIZED;
				}
				return VALUES[desc.a];
			}

			/**
			 * Wire number set by the constructor; UNRECOGNIZED stores -1 here, but getNumber
			 * throws for it instead of returning -1.
			 */
			private final int value;



			private AnimationVariant(int value)
			{
				this.value = value;
			}
		}

		private static final long serialVersionUID = 0L;

		/**
		 * Field numbers as used on the wire; each field's presence bit is 1 shifted left by
		 * (number - 1), e.g. field 8, parentId, uses 0x80 and field 10, media, uses 0x200.
		 */
		public static final int ID_FIELD_NUMBER = 1;

		/**
		 * Holds either a String or a ByteString; the getters swap it to whichever form was last
		 * asked for, and volatile makes the swapped reference visible to other threads reading the
		 * same message.
		 */
		private volatile java.lang.Object id_ = "";
		public static final int VARIANT_FIELD_NUMBER = 2;

		/**
		 * Raw wire number rather than a constant, so numbers unknown to AnimationVariant survive
		 * parsing and are written out again unchanged.
		 */
		private int variant_ = 0;
		public static final int ENTRY_FIELD_NUMBER = 3;

		/**
		 * Null until parsed or built; the getters substitute the default instance, so an unset
		 * entry and a set default read alike, and only hasEntry, bit 0x4, tells them apart.
		 */
		private DisplayAnimationProtos.DisplayAnimation entry_;
		public static final int EXIT_FIELD_NUMBER = 4;

		private DisplayAnimationProtos.DisplayAnimation exit_;
		public static final int EMPHASIS_FIELD_NUMBER = 5;

		private StyleAnimationProtos.StyleAnimation emphasis_;
		public static final int TRIGGER_FIELD_NUMBER = 6;

		private AnimationTriggerProtos.AnimationTrigger trigger_;
		public static final int DETAIL_FIELD_NUMBER = 7;

		private AnimationDetailProtos.AnimationDetail detail_;
		public static final int PARENTID_FIELD_NUMBER = 8;

		/**
		 * Same String-or-ByteString scheme as id_.
		 */
		private volatile java.lang.Object parentId_ = "";
		public static final int PATH_FIELD_NUMBER = 9;

		private PathAnimationProtos.PathAnimation path_;
		public static final int MEDIA_FIELD_NUMBER = 10;

		private MediaAnimationProtos.MediaAnimation media_;

		/**
		 * Presence bits for all ten fields, from 0x1 for id up to 0x200 for media; in this class
		 * it is assigned by buildPartial and by the parsing constructor.
		 */
		private int bitField0_;

		/**
		 * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
		 */
		private byte memoizedIsInitialized = -1;

		/**
		 * Used by Builder.buildPartial, which then assigns every field and the presence bits
		 * directly on the new object.
		 */
		private AnimationData(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}
		/**
		 * Used for DEFAULT_INSTANCE and newInstance, and as the first step of the parsing
		 * constructor, so those messages start from the same defaults.
		 */
		private AnimationData() {
			id_ = "";
			variant_ = 0;
			parentId_ = "";
		}

		/**
		 * Lets library code obtain a blank message through the no-arg constructor.
		 */
		@java.lang.Override
		public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused)
		{
			return new AnimationData();
		}

		@java.lang.Override
		public final com.google.protobuf.UnknownFieldSet getUnknownFields()
		{
			return unknownFields;
		}

		/**
		 * Reads the outer static field that the static block at the end of the file assigns.
		 */
		public static final Descriptors.Descriptor
		getDescriptor()
		{
			return AnimationDataProtos.internal_static_com_zoho_shapes_AnimationData_descriptor;
		}

		/**
		 * <code>optional .com.zoho.shapes.AnimationData.AnimationVariant variant = 2;</code>
		 *
		 * @return Whether the variant field is set.
		 */
		public boolean hasVariant()
		{
			// Tests bit 0x2, so a variant explicitly set to ENTRY, number 0, reports as set while
			// an untouched one, also 0, does not.
			return ((bitField0_ & 0x00000002) != 0);
		}

		/**
		 * Returns the raw number even when no constant matches it; a parsed 9 stays 9 here.
		 */
		public int getVariantValue()
		{
			return variant_;
		}

		/**
		 * <code>optional .com.zoho.shapes.AnimationData.AnimationVariant variant = 2;</code>
		 *
		 * @return The variant.
		 */

		public AnimationVariant getVariant()
		{
			// Uses the deprecated valueOf(int), which behaves as forNumber; a null result, such as
			// for raw 9, is turned into UNRECOGNIZED so callers get a constant.
			AnimationVariant result = AnimationVariant.valueOf(variant_);
			return result == null ? AnimationVariant.UNRECOGNIZED : result;
		}

		/**
		 * <code>optional string id = 1;</code>
		 *
		 * @return Whether the id field is set.
		 */
		public boolean hasId()
		{
			return ((bitField0_ & 0x00000001) != 0);
		}

		/**
		 * Hands out the shared table after ensureFieldAccessorsInitialized binds it to this class
		 * and Builder for reflective field access.
		 */
		@java.lang.Override
		public GeneratedMessageV3.FieldAccessorTable
		internalGetFieldAccessorTable()
		{
			return AnimationDataProtos.internal_static_com_zoho_shapes_AnimationData_fieldAccessorTable.ensureFieldAccessorsInitialized(AnimationData.class, AnimationData.Builder.class);
		}

		/**
		 * <code>optional string id = 1;</code>
		 *
		 * @return The id.
		 */

		public java.lang.String getId()
		{
			// If id_ still holds bytes from parsing, they are decoded once and the String replaces
			// them, so later calls return the cached String without decoding again.
			java.lang.Object ref = id_;
			if (ref instanceof java.lang.String)
			{
				return (java.lang.String) ref;
			} else
			{
				ByteString bs = (ByteString) ref;
				java.lang.String s = bs.toString(com.google.protobuf.Internal.b);
				id_ = s;
				return s;
			}
		}

		/**
		 * <code>optional string id = 1;</code>
		 *
		 * @return The bytes for id.
		 */
		public ByteString
		getIdBytes()
		{
			// The reverse cache: a stored String is encoded as UTF-8 once and the ByteString
			// replaces it in id_, so alternating getId and getIdBytes calls flip the stored form.
			java.lang.Object ref = id_;
			if (ref instanceof java.lang.String)
			{
				ByteString b = ByteString.copyFromUtf8((java.lang.String) ref);
				id_ = b;
				return b;
			} else
			{
				return (ByteString) ref;
			}
		}

		/**
		 * <code>optional .com.zoho.shapes.DisplayAnimation entry = 3;</code>
		 *
		 * @return Whether the entry field is set.
		 */
		public boolean hasEntry()
		{
			return ((bitField0_ & 0x00000004) != 0);
		}

		/**
		 * <code>optional .com.zoho.shapes.DisplayAnimation entry = 3;</code>
		 *
		 * @return The entry.
		 */

		public DisplayAnimationProtos.DisplayAnimation getEntry()
		{
			// Returns the default instance for an unset entry so callers need no null check; use
			// hasEntry to learn whether it was set.
			return entry_ == null ? DisplayAnimationProtos.DisplayAnimation.getDefaultInstance() : entry_;
		}

		/**
		 * <code>optional .com.zoho.shapes.DisplayAnimation entry = 3;</code>
		 */
		public DisplayAnimationProtos.DisplayAnimationOrBuilder getEntryOrBuilder()
		{
			// A built message has no nested builder, so this returns the same object as getEntry.
			return entry_ == null ? DisplayAnimationProtos.DisplayAnimation.getDefaultInstance() : entry_;
		}

		/**
		 * <code>optional .com.zoho.shapes.DisplayAnimation exit = 4;</code>
		 *
		 * @return Whether the exit field is set.
		 */
		public boolean hasExit()
		{
			// Tests bit 0x8; exit shares the DisplayAnimation type with entry, but the two are
			// independent fields with their own bits.
			return ((bitField0_ & 0x00000008) != 0);
		}

		/**
		 * <code>optional .com.zoho.shapes.DisplayAnimation exit = 4;</code>
		 *
		 * @return The exit.
		 */

		public DisplayAnimationProtos.DisplayAnimation getExit()
		{
			// Same null-to-default rule as getEntry.
			return exit_ == null ? DisplayAnimationProtos.DisplayAnimation.getDefaultInstance() : exit_;
		}

		/**
		 * <code>optional .com.zoho.shapes.DisplayAnimation exit = 4;</code>
		 */
		public DisplayAnimationProtos.DisplayAnimationOrBuilder getExitOrBuilder()
		{
			return exit_ == null ? DisplayAnimationProtos.DisplayAnimation.getDefaultInstance() : exit_;
		}

		/**
		 * <code>optional .com.zoho.shapes.StyleAnimation emphasis = 5;</code>
		 *
		 * @return Whether the emphasis field is set.
		 */
		public boolean hasEmphasis()
		{
			// Tests bit 0x10; emphasis is the one nested field that isInitialized inspects.
			return ((bitField0_ & 0x00000010) != 0);
		}

		/**
		 * <code>optional .com.zoho.shapes.StyleAnimation emphasis = 5;</code>
		 *
		 * @return The emphasis.
		 */

		public StyleAnimationProtos.StyleAnimation getEmphasis()
		{
			return emphasis_ == null ? StyleAnimationProtos.StyleAnimation.getDefaultInstance() : emphasis_;
		}

		/**
		 * <code>optional .com.zoho.shapes.StyleAnimation emphasis = 5;</code>
		 */
		public StyleAnimationProtos.StyleAnimationOrBuilder getEmphasisOrBuilder()
		{
			return emphasis_ == null ? StyleAnimationProtos.StyleAnimation.getDefaultInstance() : emphasis_;
		}

		/**
		 * <code>optional .com.zoho.shapes.AnimationTrigger trigger = 6;</code>
		 *
		 * @return Whether the trigger field is set.
		 */
		public boolean hasTrigger()
		{
			// Tests bit 0x20 for trigger, field 6.
			return ((bitField0_ & 0x00000020) != 0);
		}

		/**
		 * <code>optional .com.zoho.shapes.AnimationTrigger trigger = 6;</code>
		 *
		 * @return The trigger.
		 */

		public AnimationTriggerProtos.AnimationTrigger getTrigger()
		{
			return trigger_ == null ? AnimationTriggerProtos.AnimationTrigger.getDefaultInstance() : trigger_;
		}

		/**
		 * <code>optional .com.zoho.shapes.AnimationTrigger trigger = 6;</code>
		 */
		public AnimationTriggerProtos.AnimationTriggerOrBuilder getTriggerOrBuilder()
		{
			return trigger_ == null ? AnimationTriggerProtos.AnimationTrigger.getDefaultInstance() : trigger_;
		}

		/**
		 * <code>optional .com.zoho.shapes.AnimationDetail detail = 7;</code>
		 *
		 * @return Whether the detail field is set.
		 */
		public boolean hasDetail()
		{
			// Tests bit 0x40 for detail, field 7.
			return ((bitField0_ & 0x00000040) != 0);
		}

		/**
		 * <code>optional .com.zoho.shapes.AnimationDetail detail = 7;</code>
		 *
		 * @return The detail.
		 */

		public AnimationDetailProtos.AnimationDetail getDetail()
		{
			return detail_ == null ? AnimationDetailProtos.AnimationDetail.getDefaultInstance() : detail_;
		}

		/**
		 * <code>optional .com.zoho.shapes.AnimationDetail detail = 7;</code>
		 */
		public AnimationDetailProtos.AnimationDetailOrBuilder getDetailOrBuilder()
		{
			return detail_ == null ? AnimationDetailProtos.AnimationDetail.getDefaultInstance() : detail_;
		}

		/**
		 * <code>optional string parentId = 8;</code>
		 *
		 * @return Whether the parentId field is set.
		 */
		public boolean hasParentId()
		{
			// Tests bit 0x80 for parentId, field 8.
			return ((bitField0_ & 0x00000080) != 0);
		}

		/**
		 * <code>optional string parentId = 8;</code>
		 *
		 * @return The parentId.
		 */

		public java.lang.String getParentId()
		{
			// Decodes and caches parentId_ the same way getId handles id_.
			java.lang.Object ref = parentId_;
			if (ref instanceof java.lang.String)
			{
				return (java.lang.String) ref;
			} else
			{
				ByteString bs = (ByteString) ref;
				java.lang.String s = bs.toString(com.google.protobuf.Internal.b);
				parentId_ = s;
				return s;
			}
		}

		/**
		 * <code>optional string parentId = 8;</code>
		 *
		 * @return The bytes for parentId.
		 */
		public ByteString
		getParentIdBytes()
		{
			java.lang.Object ref = parentId_;
			if (ref instanceof java.lang.String)
			{
				ByteString b = ByteString.copyFromUtf8((java.lang.String) ref);
				parentId_ = b;
				return b;
			} else
			{
				return (ByteString) ref;
			}
		}

		/**
		 * <code>optional .com.zoho.shapes.PathAnimation path = 9;</code>
		 *
		 * @return Whether the path field is set.
		 */
		public boolean hasPath()
		{
			// Tests bit 0x100 for path, field 9.
			return ((bitField0_ & 0x00000100) != 0);
		}

		/**
		 * <code>optional .com.zoho.shapes.PathAnimation path = 9;</code>
		 *
		 * @return The path.
		 */

		public PathAnimationProtos.PathAnimation getPath()
		{
			return path_ == null ? PathAnimationProtos.PathAnimation.getDefaultInstance() : path_;
		}

		/**
		 * <code>optional .com.zoho.shapes.PathAnimation path = 9;</code>
		 */
		public PathAnimationProtos.PathAnimationOrBuilder getPathOrBuilder()
		{
			return path_ == null ? PathAnimationProtos.PathAnimation.getDefaultInstance() : path_;
		}

		/**
		 * <code>optional .com.zoho.shapes.MediaAnimation media = 10;</code>
		 *
		 * @return Whether the media field is set.
		 */
		public boolean hasMedia()
		{
			// Tests bit 0x200 for media, field 10, the highest bit in use.
			return ((bitField0_ & 0x00000200) != 0);
		}

		/**
		 * <code>optional .com.zoho.shapes.MediaAnimation media = 10;</code>
		 *
		 * @return The media.
		 */

		public MediaAnimationProtos.MediaAnimation getMedia()
		{
			return media_ == null ? MediaAnimationProtos.MediaAnimation.getDefaultInstance() : media_;
		}

		/**
		 * <code>optional .com.zoho.shapes.MediaAnimation media = 10;</code>
		 */
		public MediaAnimationProtos.MediaAnimationOrBuilder getMediaOrBuilder()
		{
			return media_ == null ? MediaAnimationProtos.MediaAnimation.getDefaultInstance() : media_;
		}

		/**
		 * Only emphasis is checked: when bit 0x10 is set and the nested message reports itself
		 * uninitialized, this message is too, and the other nine fields play no part. The answer
		 * is stored in memoizedIsInitialized so later calls skip the nested check.
		 */
		@java.lang.Override
		public final boolean isInitialized()
		{
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) return true;
			if (isInitialized == 0) return false;

			if (hasEmphasis())
			{
				if (!getEmphasis().isInitialized())
				{
					memoizedIsInitialized = 0;
					return false;
				}
			}
			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Writes only the fields whose presence bit is set, in ascending field number, then the
		 * unknown fields kept from parsing; the bytes it produces must match getSerializedSize, so
		 * the two methods have to change together.
		 */
		@java.lang.Override
		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException
		{
			if (((bitField0_ & 0x00000001) != 0))
			{
				// writeString accepts id_ in either stored form, so writing does not force a
				// decode.
				GeneratedMessageV3.writeString(output, 1, id_);
			}
			if (((bitField0_ & 0x00000002) != 0))
			{
				// The raw variant number is written, so an unrecognized value read in goes back
				// out unchanged.
				output.h(2, variant_);
			}
			if (((bitField0_ & 0x00000004) != 0))
			{
				output.L1(3, getEntry());
			}
			if (((bitField0_ & 0x00000008) != 0))
			{
				output.L1(4, getExit());
			}
			if (((bitField0_ & 0x00000010) != 0))
			{
				output.L1(5, getEmphasis());
			}
			if (((bitField0_ & 0x00000020) != 0))
			{
				output.L1(6, getTrigger());
			}
			if (((bitField0_ & 0x00000040) != 0))
			{
				output.L1(7, getDetail());
			}
			if (((bitField0_ & 0x00000080) != 0))
			{
				GeneratedMessageV3.writeString(output, 8, parentId_);
			}
			if (((bitField0_ & 0x00000100) != 0))
			{
				output.L1(9, getPath());
			}
			if (((bitField0_ & 0x00000200) != 0))
			{
				output.L1(10, getMedia());
			}
			// Unknown fields go after all known ones, which lets data this class does not
			// understand pass through a read and write.
			unknownFields.writeTo(output);
		}

		/**
		 * Caches the total in memoizedSize, with -1 meaning not yet computed; the fields are fixed
		 * after construction, so the cached value stays valid.
		 */
		@java.lang.Override
		public int getSerializedSize()
		{
			int size = memoizedSize;
			if (size != -1) return size;

			size = 0;
			if (((bitField0_ & 0x00000001) != 0))
			{
				// computeStringSize accepts the String or ByteString form, matching what writeTo
				// writes for field 1.
				size += GeneratedMessageV3.computeStringSize(1, id_);
			}
			if (((bitField0_ & 0x00000002) != 0))
			{
				size += com.google.protobuf.CodedOutputStream
						.k0(2, variant_);
			}
			if (((bitField0_ & 0x00000004) != 0))
			{
				size += com.google.protobuf.CodedOutputStream
						.F0(3, getEntry());
			}
			if (((bitField0_ & 0x00000008) != 0))
			{
				size += com.google.protobuf.CodedOutputStream
						.F0(4, getExit());
			}
			if (((bitField0_ & 0x00000010) != 0))
			{
				size += com.google.protobuf.CodedOutputStream
						.F0(5, getEmphasis());
			}
			if (((bitField0_ & 0x00000020) != 0))
			{
				size += com.google.protobuf.CodedOutputStream
						.F0(6, getTrigger());
			}
			if (((bitField0_ & 0x00000040) != 0))
			{
				size += com.google.protobuf.CodedOutputStream
						.F0(7, getDetail());
			}
			if (((bitField0_ & 0x00000080) != 0))
			{
				size += GeneratedMessageV3.computeStringSize(8, parentId_);
			}
			if (((bitField0_ & 0x00000100) != 0))
			{
				size += com.google.protobuf.CodedOutputStream
						.F0(9, getPath());
			}
			if (((bitField0_ & 0x00000200) != 0))
			{
				size += com.google.protobuf.CodedOutputStream
						.F0(10, getMedia());
			}
			// Unknown fields are counted so the size covers writeTo's trailing output.
			size += unknownFields.getSerializedSize();
			memoizedSize = size;
			return size;
		}

		/**
		 * Two messages are equal when every field has the same presence and, where set, the same
		 * value, and their unknown fields match; values of unset fields are not compared. An
		 * object of another type is handed to super.equals.
		 */
		@java.lang.Override
		public boolean equals(final java.lang.Object obj)
		{
			if (obj == this)
			{
				return true;
			}
			if (!(obj instanceof AnimationData))
			{
				return super.equals(obj);
			}
			AnimationData other = (AnimationData) obj;

			if (hasId() != other.hasId()) return false;
			if (hasId())
			{
				// Compares decoded Strings, which may convert and cache id_ on either message as a
				// side effect.
				if (!getId()
						.equals(other.getId())) return false;
			}
			if (hasVariant() != other.hasVariant()) return false;
			if (hasVariant())
			{
				// Compares raw numbers, so two different unrecognized numbers such as 7 and 8 are
				// unequal even though both read as UNRECOGNIZED.
				if (variant_ != other.variant_) return false;
			}
			if (hasEntry() != other.hasEntry()) return false;
			if (hasEntry())
			{
				// Nested messages are compared with their own equals, so a mismatch deep inside
				// entry makes the whole comparison false.
				if (!getEntry()
						.equals(other.getEntry())) return false;
			}
			if (hasExit() != other.hasExit()) return false;
			if (hasExit())
			{
				if (!getExit()
						.equals(other.getExit())) return false;
			}
			if (hasEmphasis() != other.hasEmphasis()) return false;
			if (hasEmphasis())
			{
				if (!getEmphasis()
						.equals(other.getEmphasis())) return false;
			}
			if (hasTrigger() != other.hasTrigger()) return false;
			if (hasTrigger())
			{
				if (!getTrigger()
						.equals(other.getTrigger())) return false;
			}
			if (hasDetail() != other.hasDetail()) return false;
			if (hasDetail())
			{
				if (!getDetail()
						.equals(other.getDetail())) return false;
			}
			if (hasParentId() != other.hasParentId()) return false;
			if (hasParentId())
			{
				if (!getParentId()
						.equals(other.getParentId())) return false;
			}
			if (hasPath() != other.hasPath()) return false;
			if (hasPath())
			{
				if (!getPath()
						.equals(other.getPath())) return false;
			}
			if (hasMedia() != other.hasMedia()) return false;
			if (hasMedia())
			{
				if (!getMedia()
						.equals(other.getMedia())) return false;
			}
			// Unknown fields take part, so two messages that differ only in unparsed extra data
			// are unequal.
			if (!unknownFields.equals(other.unknownFields)) return false;
			return true;
		}

		/**
		 * Kept consistent with equals by mixing in only set fields, each together with its field
		 * number, and then the unknown fields; the result is stored in memoizedHashCode, where 0
		 * is read as not yet computed.
		 */
		@java.lang.Override
		public int hashCode()
		{
			if (memoizedHashCode != 0)
			{
				return memoizedHashCode;
			}
			int hash = 41;
			// Mixes in the descriptor's hash so the message type takes part in the result.
			hash = (19 * hash) + getDescriptor().hashCode();
			if (hasId())
			{
				// HashCombiner.combine receives the running hash, 37, the field number 1 and 53,
				// and the field value's own hash is added to what it returns; the later fields
				// repeat this with their own numbers.
				hash = HashCombiner.combine(hash, 37, 1, 53) + getId()
						.hashCode();
			}
			if (hasVariant())
			{
				// The raw variant number is added directly, matching equals, which also compares
				// raw numbers.
				hash = HashCombiner.combine(hash, 37, 2, 53) + variant_;
			}
			if (hasEntry())
			{
				hash = HashCombiner.combine(hash, 37, 3, 53) + getEntry()
						.hashCode();
			}
			if (hasExit())
			{
				hash = HashCombiner.combine(hash, 37, 4, 53) + getExit()
						.hashCode();
			}
			if (hasEmphasis())
			{
				hash = HashCombiner.combine(hash, 37, 5, 53) + getEmphasis()
						.hashCode();
			}
			if (hasTrigger())
			{
				hash = HashCombiner.combine(hash, 37, 6, 53) + getTrigger()
						.hashCode();
			}
			if (hasDetail())
			{
				hash = HashCombiner.combine(hash, 37, 7, 53) + getDetail()
						.hashCode();
			}
			if (hasParentId())
			{
				hash = HashCombiner.combine(hash, 37, 8, 53) + getParentId()
						.hashCode();
			}
			if (hasPath())
			{
				hash = HashCombiner.combine(hash, 37, 9, 53) + getPath()
						.hashCode();
			}
			if (hasMedia())
			{
				hash = HashCombiner.combine(hash, 37, 10, 53) + getMedia()
						.hashCode();
			}
			// Unknown fields come last with multiplier 29, mirroring their part in equals.
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		/**
		 * Every parseFrom overload hands its input to PARSER, which builds the message through the
		 * private stream constructor and rejects results that fail isInitialized; malformed input
		 * raises InvalidProtocolBufferException.
		 */
		public static AnimationData parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}

		/**
		 * The registry is passed on to nested message parsing; the stream constructor throws
		 * NullPointerException if it is null.
		 */
		public static AnimationData parseFrom(
				java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static AnimationData parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}

		public static AnimationData parseFrom(
				ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static AnimationData parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data);
		}

		public static AnimationData parseFrom(
				byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * parseWithIOException lets failures of the underlying stream surface as IOException
		 * rather than only as the protobuf parse exception.
		 */
		public static AnimationData parseFrom(java.io.InputStream input)
				throws java.io.IOException
		{
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input);
		}

		public static AnimationData parseFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException
		{
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix first and parses only that many bytes, so several messages
		 * can follow one another in one stream; at end of stream the result is null.
		 */
		public static AnimationData parseDelimitedFrom(java.io.InputStream input)
				throws java.io.IOException
		{
			return GeneratedMessageV3
					.parseDelimitedWithIOException(PARSER, input);
		}

		public static AnimationData parseDelimitedFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException
		{
			return GeneratedMessageV3
					.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * For callers that already hold a CodedInputStream, e.g. when reading several values from
		 * one buffer.
		 */
		public static AnimationData parseFrom(
				com.google.protobuf.CodedInputStream input)
				throws java.io.IOException
		{
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input);
		}

		public static AnimationData parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws java.io.IOException
		{
			return GeneratedMessageV3
					.parseWithIOException(PARSER, input, extensionRegistry);
		}

		@java.lang.Override
		public Builder newBuilderForType()
		{
			return newBuilder();
		}

		/**
		 * Starts from DEFAULT_INSTANCE, whose toBuilder returns an empty Builder without merging
		 * anything.
		 */
		public static Builder newBuilder()
		{
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Copies prototype's set fields into a fresh builder through mergeFrom, so fields unset in
		 * prototype stay unset.
		 */
		public static Builder newBuilder(AnimationData prototype)
		{
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@java.lang.Override
		public Builder toBuilder()
		{
			// Skips mergeFrom for the default instance, which has no set fields to copy; any other
			// message has its set fields merged in.
			return this == DEFAULT_INSTANCE
					? new Builder() : new Builder().mergeFrom(this);
		}

		/**
		 * Used when this message is nested in another builder; parent is passed to the new Builder
		 * so that builder's changes can be reported upward.
		 */
		@java.lang.Override
		public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
		{
			return new Builder(parent);
		}

		/**
		 * Protobuf type {@code com.zoho.shapes.AnimationData}
		 */
		public static final class Builder
				extends GeneratedMessageV3.Builder<AnimationData.Builder>
				implements AnimationDataOrBuilder
		{
			/**
			 * Builder's own presence bits, with the same layout as the message's; buildPartial
			 * translates them into the result.
			 */
			private int bitField0_;

			/**
			 * String or ByteString as in the message; mergeFrom copies the other message's stored
			 * form as it is.
			 */
			private Object id_ = "";
			private int variant_ = 0;
			/**
			 * Created lazily by getEntryFieldBuilder; once it exists it holds the entry value and
			 * entry_ is set to null, which is why each entry accessor first checks which of the
			 * two is in use.
			 */
			private com.google.protobuf.SingleFieldBuilderV3<
					DisplayAnimationProtos.DisplayAnimation, DisplayAnimationProtos.DisplayAnimation.Builder, DisplayAnimationProtos.DisplayAnimationOrBuilder> entryBuilder_;

			private com.google.protobuf.SingleFieldBuilderV3<
					DisplayAnimationProtos.DisplayAnimation, DisplayAnimationProtos.DisplayAnimation.Builder, DisplayAnimationProtos.DisplayAnimationOrBuilder> exitBuilder_;

			private com.google.protobuf.SingleFieldBuilderV3<
					StyleAnimationProtos.StyleAnimation, StyleAnimationProtos.StyleAnimation.Builder, StyleAnimationProtos.StyleAnimationOrBuilder> emphasisBuilder_;

			private com.google.protobuf.SingleFieldBuilderV3<
					AnimationTriggerProtos.AnimationTrigger, AnimationTriggerProtos.AnimationTrigger.Builder, AnimationTriggerProtos.AnimationTriggerOrBuilder> triggerBuilder_;

			private com.google.protobuf.SingleFieldBuilderV3<
					AnimationDetailProtos.AnimationDetail, AnimationDetailProtos.AnimationDetail.Builder, AnimationDetailProtos.AnimationDetailOrBuilder> detailBuilder_;

			private Object parentId_ = "";
			private com.google.protobuf.SingleFieldBuilderV3<
					PathAnimationProtos.PathAnimation, PathAnimationProtos.PathAnimation.Builder, PathAnimationProtos.PathAnimationOrBuilder> pathBuilder_;

			private com.google.protobuf.SingleFieldBuilderV3<
					MediaAnimationProtos.MediaAnimation, MediaAnimationProtos.MediaAnimation.Builder, MediaAnimationProtos.MediaAnimationOrBuilder> mediaBuilder_;

			/**
			 * Plain values used while the matching field builder is null; each is set to null when
			 * its field builder is created.
			 */
			private DisplayAnimationProtos.DisplayAnimation entry_;
			private DisplayAnimationProtos.DisplayAnimation exit_;
			private StyleAnimationProtos.StyleAnimation emphasis_;
			private AnimationTriggerProtos.AnimationTrigger trigger_;
			private AnimationDetailProtos.AnimationDetail detail_;
			private PathAnimationProtos.PathAnimation path_;
			private MediaAnimationProtos.MediaAnimation media_;

			/**
			 * Same descriptor as the message class, reachable without an instance.
			 */
			public static final Descriptors.Descriptor
			getDescriptor()
			{
				return AnimationDataProtos.internal_static_com_zoho_shapes_AnimationData_descriptor;
			}

			@java.lang.Override
			public GeneratedMessageV3.FieldAccessorTable
			internalGetFieldAccessorTable()
			{
				return AnimationDataProtos.internal_static_com_zoho_shapes_AnimationData_fieldAccessorTable.ensureFieldAccessorsInitialized(AnimationData.class, AnimationData.Builder.class);
			}

			/**
			 * Both constructors run maybeForceBuilderInitialization, so the flag check applies to
			 * top-level and nested builders alike.
			 */
			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent)
			{
				// Registers parent so onChanged calls on this builder can be passed upward.
				super(parent);
				maybeForceBuilderInitialization();
			}

			/**
			 * When the library flag alwaysUseFieldBuilders is set, creates all seven nested field
			 * builders up front instead of on first use; with the flag off nothing happens here.
			 */
			private void maybeForceBuilderInitialization()
			{
				if (GeneratedMessageV3.alwaysUseFieldBuilders)
				{
					getEntryFieldBuilder();
					getExitFieldBuilder();
					getEmphasisFieldBuilder();
					getTriggerFieldBuilder();
					getDetailFieldBuilder();
					getPathFieldBuilder();
					getMediaFieldBuilder();
				}
			}

			/**
			 * Resets every field to its default and clears all ten presence bits; for a nested
			 * field it works on the field builder if one exists and otherwise nulls the plain
			 * value, keeping the ownership rule described at entryBuilder_.
			 */
			@java.lang.Override
			public Builder clear()
			{
				super.clear();
				id_ = "";
				bitField0_ = (bitField0_ & ~0x00000001);
				variant_ = 0;
				bitField0_ = (bitField0_ & ~0x00000002);
				if (entryBuilder_ == null)
				{
					entry_ = null;
				} else
				{
					entryBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000004);
				if (exitBuilder_ == null)
				{
					exit_ = null;
				} else
				{
					exitBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000008);
				if (emphasisBuilder_ == null)
				{
					emphasis_ = null;
				} else
				{
					emphasisBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000010);
				if (triggerBuilder_ == null)
				{
					trigger_ = null;
				} else
				{
					triggerBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000020);
				if (detailBuilder_ == null)
				{
					detail_ = null;
				} else
				{
					detailBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000040);
				parentId_ = "";
				bitField0_ = (bitField0_ & ~0x00000080);
				if (pathBuilder_ == null)
				{
					path_ = null;
				} else
				{
					pathBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000100);
				if (mediaBuilder_ == null)
				{
					media_ = null;
				} else
				{
					mediaBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000200);
				return this;
			}

			@java.lang.Override
			public Descriptors.Descriptor
			getDescriptorForType()
			{
				return AnimationDataProtos.internal_static_com_zoho_shapes_AnimationData_descriptor;
			}

			/**
			 * Tells generic builder code which default message belongs to this builder.
			 */
			@java.lang.Override
			public AnimationData getDefaultInstanceForType()
			{
				return AnimationData.getDefaultInstance();
			}

			/**
			 * Throws when isInitialized fails, which depends only on emphasis; buildPartial
			 * returns the message without that check.
			 */
			@java.lang.Override
			public AnimationData build()
			{
				AnimationData result = buildPartial();
				if (!result.isInitialized())
				{
					throw AbstractMessage.Builder.newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Creates the message through the builder constructor and fills it here; the builder
			 * itself is left usable afterwards.
			 */
			@java.lang.Override
			public AnimationData buildPartial()
			{
				AnimationData result = new AnimationData(this);
				// from_ and to_ use the same bit positions, so to_bitField0_ ends up equal to the
				// set bits; e.g. with only id and path set, from is 0x101 and to becomes 0x101.
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) != 0))
				{
					to_bitField0_ |= 0x00000001;
				}
				// id_ is copied even when its bit is clear; the bit copied just above is what
				// makes hasId false in that case.
				result.id_ = id_;
				if (((from_bitField0_ & 0x00000002) != 0))
				{
					to_bitField0_ |= 0x00000002;
				}
				result.variant_ = variant_;
				if (((from_bitField0_ & 0x00000004) != 0))
				{
					// A set nested value comes from the field builder when one exists, otherwise
					// from the plain field; when the bit is clear nothing is copied and the
					// result's field stays null, so its getter returns the default instance.
					if (entryBuilder_ == null)
					{
						result.entry_ = entry_;
					} else
					{
						result.entry_ = entryBuilder_.b();
					}
					to_bitField0_ |= 0x00000004;
				}
				if (((from_bitField0_ & 0x00000008) != 0))
				{
					if (exitBuilder_ == null)
					{
						result.exit_ = exit_;
					} else
					{
						result.exit_ = exitBuilder_.b();
					}
					to_bitField0_ |= 0x00000008;
				}
				if (((from_bitField0_ & 0x00000010) != 0))
				{
					if (emphasisBuilder_ == null)
					{
						result.emphasis_ = emphasis_;
					} else
					{
						result.emphasis_ = emphasisBuilder_.b();
					}
					to_bitField0_ |= 0x00000010;
				}
				if (((from_bitField0_ & 0x00000020) != 0))
				{
					if (triggerBuilder_ == null)
					{
						result.trigger_ = trigger_;
					} else
					{
						result.trigger_ = triggerBuilder_.b();
					}
					to_bitField0_ |= 0x00000020;
				}
				if (((from_bitField0_ & 0x00000040) != 0))
				{
					if (detailBuilder_ == null)
					{
						result.detail_ = detail_;
					} else
					{
						result.detail_ = detailBuilder_.b();
					}
					to_bitField0_ |= 0x00000040;
				}
				if (((from_bitField0_ & 0x00000080) != 0))
				{
					to_bitField0_ |= 0x00000080;
				}
				// Like id_, parentId_ is copied whatever its bit says.
				result.parentId_ = parentId_;
				if (((from_bitField0_ & 0x00000100) != 0))
				{
					if (pathBuilder_ == null)
					{
						result.path_ = path_;
					} else
					{
						result.path_ = pathBuilder_.b();
					}
					to_bitField0_ |= 0x00000100;
				}
				if (((from_bitField0_ & 0x00000200) != 0))
				{
					if (mediaBuilder_ == null)
					{
						result.media_ = media_;
					} else
					{
						result.media_ = mediaBuilder_.b();
					}
					to_bitField0_ |= 0x00000200;
				}
				// The bits are assigned after all fields, so the result reports exactly the fields
				// this builder marked present.
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			@java.lang.Override
			public Builder clone()
			{
				return super.clone();
			}

			/**
			 * These overrides call straight through to the superclass and only narrow the return
			 * type to Builder, so chained calls keep the concrete type.
			 */
			@java.lang.Override
			public Builder setField(
					Descriptors.FieldDescriptor field,
					java.lang.Object value)
			{
				return super.setField(field, value);
			}

			@java.lang.Override
			public Builder clearField(
					Descriptors.FieldDescriptor field)
			{
				return super.clearField(field);
			}

			@java.lang.Override
			public Builder clearOneof(
					Descriptors.OneofDescriptor oneof)
			{
				return super.clearOneof(oneof);
			}

			@java.lang.Override
			public Builder setRepeatedField(
					Descriptors.FieldDescriptor field,
					int index, java.lang.Object value)
			{
				return super.setRepeatedField(field, index, value);
			}

			@java.lang.Override
			public Builder addRepeatedField(
					Descriptors.FieldDescriptor field,
					java.lang.Object value)
			{
				return super.addRepeatedField(field, value);
			}

			/**
			 * AnimationData input takes the typed merge below; any other Message goes to the
			 * superclass's generic merge.
			 */
			@java.lang.Override
			public Builder mergeFrom(Message other)
			{
				if (other instanceof AnimationData)
				{
					return mergeFrom((AnimationData) other);
				} else
				{
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Overlays other's set fields onto this builder: strings and variant replace current
			 * values, nested messages merge into existing ones and unknown fields are merged;
			 * fields unset in other are left untouched.
			 */
			public Builder mergeFrom(AnimationData other)
			{
				// The default instance has no set fields, so it is skipped by an identity check.
				if (other == AnimationData.getDefaultInstance()) return this;
				if (other.hasId())
				{
					bitField0_ |= 0x00000001;
					// Copies the stored reference without decoding, so bytes stay bytes until
					// getId is called.
					id_ = other.id_;
					onChanged();
				}
				if (other.hasVariant())
				{
					// Goes through setVariantValue with the raw number, so an unrecognized value
					// from other is kept.
					setVariantValue(other.getVariantValue());
				}
				if (other.hasEntry())
				{
					// Merges rather than replaces: if this builder already has an entry, the set
					// fields of other's entry are laid over it.
					mergeEntry(other.getEntry());
				}
				if (other.hasExit())
				{
					mergeExit(other.getExit());
				}
				if (other.hasEmphasis())
				{
					mergeEmphasis(other.getEmphasis());
				}
				if (other.hasTrigger())
				{
					mergeTrigger(other.getTrigger());
				}
				if (other.hasDetail())
				{
					mergeDetail(other.getDetail());
				}
				if (other.hasParentId())
				{
					bitField0_ |= 0x00000080;
					// Copies parentId_ in its stored form, as for id_ above.
					parentId_ = other.parentId_;
					onChanged();
				}
				if (other.hasPath())
				{
					mergePath(other.getPath());
				}
				if (other.hasMedia())
				{
					mergeMedia(other.getMedia());
				}
				mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			/**
			 * Parses a complete message with PARSER and merges it into this builder, so repeated
			 * calls combine input rather than replace it.
			 */
			@java.lang.Override
			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws IOException
			{
				AnimationData parsedMessage = null;
				try
				{
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e)
				{
					parsedMessage = (AnimationData) e.b();
					throw e.o();
				} finally
				{
					// The merge sits in finally so that a message obtained in the catch block is
					// merged before the exception propagates.
					if (parsedMessage != null)
					{
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationData.AnimationVariant variant = 2;</code>
			 *
			 * @return Whether the variant field is set.
			 */
			public boolean hasVariant()
			{
				return ((bitField0_ & 0x00000002) != 0);
			}

			public int getVariantValue()
			{
				return variant_;
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationData.AnimationVariant variant = 2;</code>
			 *
			 * @return The variant.
			 */

			public AnimationVariant getVariant()
			{
				// Same raw-number-to-constant mapping as the message's getVariant.
				AnimationVariant result = AnimationVariant.valueOf(variant_);
				return result == null ? AnimationVariant.UNRECOGNIZED : result;
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationData.AnimationVariant variant = 2;</code>
			 *
			 * @param value The enum numeric value on the wire for variant to set.
			 * @return This builder for chaining.
			 */
			public Builder setVariantValue(int value)
			{
				// Accepts any int, including numbers with no constant; getVariant then reports
				// UNRECOGNIZED, e.g. for 6.
				variant_ = value;
				bitField0_ |= 0x00000002;
				onChanged();
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationData.AnimationVariant variant = 2;</code>
			 *
			 * @param value The variant to set.
			 * @return This builder for chaining.
			 */

			public Builder setVariant(AnimationVariant value)
			{
				// null throws NullPointerException, and UNRECOGNIZED throws from getNumber because
				// it has no wire number.
				if (value == null)
				{
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				variant_ = value.getNumber();
				onChanged();
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationData.AnimationVariant variant = 2;</code>
			 *
			 * @return This builder for chaining.
			 */
			public Builder clearVariant()
			{
				// Clears bit 0x2 and resets the raw number to 0, so hasVariant becomes false and
				// the field is not written.
				bitField0_ = (bitField0_ & ~0x00000002);
				variant_ = 0;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string id = 1;</code>
			 *
			 * @return Whether the id field is set.
			 */
			public boolean hasId()
			{
				return ((bitField0_ & 0x00000001) != 0);
			}

			/**
			 * <code>optional string id = 1;</code>
			 *
			 * @return The id.
			 */

			public String getId()
			{
				// Decodes and caches bytes the same way the message's getId does.
				Object ref = id_;
				if (!(ref instanceof String))
				{
					ByteString bs = (ByteString) ref;
					String s = bs.toString(com.google.protobuf.Internal.b);
					id_ = s;
					return s;
				} else
				{
					return (String) ref;
				}
			}

			/**
			 * <code>optional string id = 1;</code>
			 *
			 * @return The bytes for id.
			 */
			public ByteString
			getIdBytes()
			{
				Object ref = id_;
				if (ref instanceof String)
				{
					ByteString b = ByteString.copyFromUtf8((String) ref);
					id_ = b;
					return b;
				} else
				{
					return (ByteString) ref;
				}
			}

			/**
			 * <code>optional string id = 1;</code>
			 *
			 * @param value The id to set.
			 * @return This builder for chaining.
			 */
			public Builder setId(String value)
			{
				// null throws NullPointerException; any other String is stored and marks id
				// present, even when it equals the default.
				if (value == null) throw new NullPointerException();

				id_ = value;
				bitField0_ |= 0x00000001;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string id = 1;</code>
			 *
			 * @return This builder for chaining.
			 */
			public Builder clearId()
			{
				// Takes the default instance's id as the reset value and clears bit 0x1.
				id_ = getDefaultInstance().getId();
				bitField0_ = (bitField0_ & ~0x00000001);
				onChanged();
				return this;
			}

			/**
			 * <code>optional string id = 1;</code>
			 *
			 * @param value The bytes for id to set.
			 * @return This builder for chaining.
			 */
			public Builder setIdBytes(
					ByteString value)
			{
				if (value == null) throw new NullPointerException();

				// checkByteStringIsUtf8 rejects bytes that are not valid UTF-8, so a later getId
				// can decode what was stored.
				checkByteStringIsUtf8(value);
				id_ = value;
				bitField0_ |= 0x00000001;
				onChanged();
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation entry = 3;</code>
			 *
			 * @return Whether the entry field is set.
			 */
			public boolean hasEntry()
			{
				return ((bitField0_ & 0x00000004) != 0);
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation entry = 3;</code>
			 *
			 * @return The entry.
			 */

			public DisplayAnimationProtos.DisplayAnimation getEntry()
			{
				// Reads from the field builder when one exists, otherwise the plain value or the
				// default instance.
				if (entryBuilder_ == null)
				{
					return entry_ == null ? DisplayAnimationProtos.DisplayAnimation.getDefaultInstance() : entry_;
				} else
				{
					return entryBuilder_.f();
				}
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation entry = 3;</code>
			 */
			public Builder setEntry(DisplayAnimationProtos.DisplayAnimation value)
			{
				// With no field builder, null throws NullPointerException and the value is stored;
				// otherwise the value goes to the field builder. In both branches bit 0x4 is set
				// afterwards.
				if (entryBuilder_ == null)
				{
					if (value == null)
					{
						throw new NullPointerException();
					}
					entry_ = value;
					onChanged();
				} else
				{
					entryBuilder_.j(value);
				}
				bitField0_ |= 0x00000004;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation entry = 3;</code>
			 */
			public Builder setEntry(
					DisplayAnimationProtos.DisplayAnimation.Builder builderForValue)
			{
				// Calls build() on builderForValue right away, so the stored value is that result
				// and not the builder.
				if (entryBuilder_ == null)
				{
					entry_ = builderForValue.build();
					onChanged();
				} else
				{
					entryBuilder_.j(builderForValue.build());
				}
				bitField0_ |= 0x00000004;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation entry = 3;</code>
			 */
			public Builder mergeEntry(DisplayAnimationProtos.DisplayAnimation value)
			{
				// Merges into the existing entry only when bit 0x4 is set and entry_ is a
				// non-null, non-default message; in every other case value replaces it. For
				// example, merging into an unset entry stores value itself, not a copy.
				if (entryBuilder_ == null)
				{
					if (((bitField0_ & 0x00000004) != 0)
							&& entry_ != null
							&& entry_ != DisplayAnimationProtos.DisplayAnimation.getDefaultInstance())
					{
						// newBuilder(entry_).mergeFrom(value) lays value's set fields over the
						// current ones, and buildPartial skips the initialization check, so
						// partial nested data is accepted here.
						entry_ = DisplayAnimationProtos.DisplayAnimation
								.newBuilder(entry_).mergeFrom(value).buildPartial();
					} else
					{
						entry_ = value;
					}
					onChanged();
				} else
				{
					entryBuilder_.h(value);
				}
				bitField0_ |= 0x00000004;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation entry = 3;</code>
			 */
			public Builder clearEntry()
			{
				// Clears bit 0x4 whichever holder is in use, so hasEntry turns false.
				if (entryBuilder_ == null)
				{
					entry_ = null;
					onChanged();
				} else
				{
					entryBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000004);
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation entry = 3;</code>
			 */

			public DisplayAnimationProtos.DisplayAnimation.Builder getEntryBuilder()
			{
				// Marks entry present before returning the nested builder, so merely asking for it
				// makes hasEntry true and makes buildPartial copy the nested value.
				bitField0_ |= 0x00000004;
				onChanged();
				return getEntryFieldBuilder().e();
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation entry = 3;</code>
			 */

			public DisplayAnimationProtos.DisplayAnimationOrBuilder getEntryOrBuilder()
			{
				// Uses the field builder when it exists, without creating one; otherwise returns
				// the plain value or the default instance.
				if (entryBuilder_ != null)
				{
					return entryBuilder_.g();
				} else
				{
					return entry_ == null
							? DisplayAnimationProtos.DisplayAnimation.getDefaultInstance() : entry_;
				}
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation entry = 3;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<
					DisplayAnimationProtos.DisplayAnimation, DisplayAnimationProtos.DisplayAnimation.Builder, DisplayAnimationProtos.DisplayAnimationOrBuilder>
			getEntryFieldBuilder()
			{
				// Creates the field builder once, seeded with the current entry or the default,
				// the parent for change notices and isClean(); entry_ is then nulled so the field
				// builder is the only holder of the value.
				if (entryBuilder_ == null)
				{
					entryBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
							DisplayAnimationProtos.DisplayAnimation, DisplayAnimationProtos.DisplayAnimation.Builder, DisplayAnimationProtos.DisplayAnimationOrBuilder>(
							getEntry(),
							getParentForChildren(),
							isClean());
					entry_ = null;
				}
				return entryBuilder_;
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation exit = 4;</code>
			 *
			 * @return Whether the exit field is set.
			 */
			public boolean hasExit()
			{
				return ((bitField0_ & 0x00000008) != 0);
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation exit = 4;</code>
			 *
			 * @return The exit.
			 */

			public DisplayAnimationProtos.DisplayAnimation getExit()
			{
				// Same two-holder lookup as getEntry, for exit.
				if (exitBuilder_ == null)
				{
					return exit_ == null ? DisplayAnimationProtos.DisplayAnimation.getDefaultInstance() : exit_;
				} else
				{
					return exitBuilder_.f();
				}
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation exit = 4;</code>
			 */
			public Builder setExit(DisplayAnimationProtos.DisplayAnimation value)
			{
				// Same rules as setEntry, with bit 0x8.
				if (exitBuilder_ == null)
				{
					if (value == null)
					{
						throw new NullPointerException();
					}
					exit_ = value;
					onChanged();
				} else
				{
					exitBuilder_.j(value);
				}
				bitField0_ |= 0x00000008;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation exit = 4;</code>
			 */
			public Builder setExit(
					DisplayAnimationProtos.DisplayAnimation.Builder builderForValue)
			{
				if (exitBuilder_ == null)
				{
					exit_ = builderForValue.build();
					onChanged();
				} else
				{
					exitBuilder_.j(builderForValue.build());
				}
				bitField0_ |= 0x00000008;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation exit = 4;</code>
			 */
			public Builder mergeExit(DisplayAnimationProtos.DisplayAnimation value)
			{
				// Same merge-or-replace rule as mergeEntry, tested on bit 0x8 and exit_.
				if (exitBuilder_ == null)
				{
					if (((bitField0_ & 0x00000008) != 0)
							&& exit_ != null
							&& exit_ != DisplayAnimationProtos.DisplayAnimation.getDefaultInstance())
					{
						exit_ = DisplayAnimationProtos.DisplayAnimation
								.newBuilder(exit_).mergeFrom(value).buildPartial();
					} else
					{
						exit_ = value;
					}
					onChanged();
				} else
				{
					exitBuilder_.h(value);
				}
				bitField0_ |= 0x00000008;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation exit = 4;</code>
			 */
			public Builder clearExit()
			{
				if (exitBuilder_ == null)
				{
					exit_ = null;
					onChanged();
				} else
				{
					exitBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000008);
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation exit = 4;</code>
			 */

			public DisplayAnimationProtos.DisplayAnimation.Builder getExitBuilder()
			{
				// As with getEntryBuilder, asking for the nested builder marks exit present.
				bitField0_ |= 0x00000008;
				onChanged();
				return getExitFieldBuilder().e();
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation exit = 4;</code>
			 */

			public DisplayAnimationProtos.DisplayAnimationOrBuilder getExitOrBuilder()
			{
				if (exitBuilder_ != null)
				{
					return exitBuilder_.g();
				} else
				{
					return exit_ == null
							? DisplayAnimationProtos.DisplayAnimation.getDefaultInstance() : exit_;
				}
			}

			/**
			 * <code>optional .com.zoho.shapes.DisplayAnimation exit = 4;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<
					DisplayAnimationProtos.DisplayAnimation, DisplayAnimationProtos.DisplayAnimation.Builder, DisplayAnimationProtos.DisplayAnimationOrBuilder>
			getExitFieldBuilder()
			{
				// Creates exitBuilder_ once and nulls exit_, as getEntryFieldBuilder does for
				// entry.
				if (exitBuilder_ == null)
				{
					exitBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
							DisplayAnimationProtos.DisplayAnimation, DisplayAnimationProtos.DisplayAnimation.Builder, DisplayAnimationProtos.DisplayAnimationOrBuilder>(
							getExit(),
							getParentForChildren(),
							isClean());
					exit_ = null;
				}
				return exitBuilder_;
			}

			/**
			 * <code>optional .com.zoho.shapes.StyleAnimation emphasis = 5;</code>
			 *
			 * @return Whether the emphasis field is set.
			 */
			public boolean hasEmphasis()
			{
				return ((bitField0_ & 0x00000010) != 0);
			}

			/**
			 * <code>optional .com.zoho.shapes.StyleAnimation emphasis = 5;</code>
			 *
			 * @return The emphasis.
			 */

			public StyleAnimationProtos.StyleAnimation getEmphasis()
			{
				// Same two-holder lookup for emphasis, the field that isInitialized checks.
				if (emphasisBuilder_ == null)
				{
					return emphasis_ == null ? StyleAnimationProtos.StyleAnimation.getDefaultInstance() : emphasis_;
				} else
				{
					return emphasisBuilder_.f();
				}
			}

			/**
			 * <code>optional .com.zoho.shapes.StyleAnimation emphasis = 5;</code>
			 */
			public Builder setEmphasis(StyleAnimationProtos.StyleAnimation value)
			{
				// Same rules as setEntry, with bit 0x10; once set, emphasis is what build's
				// initialization check looks at.
				if (emphasisBuilder_ == null)
				{
					if (value == null)
					{
						throw new NullPointerException();
					}
					emphasis_ = value;
					onChanged();
				} else
				{
					emphasisBuilder_.j(value);
				}
				bitField0_ |= 0x00000010;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.StyleAnimation emphasis = 5;</code>
			 */
			public Builder setEmphasis(
					StyleAnimationProtos.StyleAnimation.Builder builderForValue)
			{
				if (emphasisBuilder_ == null)
				{
					emphasis_ = builderForValue.build();
					onChanged();
				} else
				{
					emphasisBuilder_.j(builderForValue.build());
				}
				bitField0_ |= 0x00000010;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.StyleAnimation emphasis = 5;</code>
			 */
			public Builder mergeEmphasis(StyleAnimationProtos.StyleAnimation value)
			{
				// Merge-or-replace on bit 0x10; a merged result built with buildPartial can still
				// fail the check in build.
				if (emphasisBuilder_ == null)
				{
					if (((bitField0_ & 0x00000010) != 0)
							&& emphasis_ != null
							&& emphasis_ != StyleAnimationProtos.StyleAnimation.getDefaultInstance())
					{
						emphasis_ = StyleAnimationProtos.StyleAnimation
								.newBuilder(emphasis_).mergeFrom(value).buildPartial();
					} else
					{
						emphasis_ = value;
					}
					onChanged();
				} else
				{
					emphasisBuilder_.h(value);
				}
				bitField0_ |= 0x00000010;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.StyleAnimation emphasis = 5;</code>
			 */
			public Builder clearEmphasis()
			{
				if (emphasisBuilder_ == null)
				{
					emphasis_ = null;
					onChanged();
				} else
				{
					emphasisBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000010);
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.StyleAnimation emphasis = 5;</code>
			 */

			public StyleAnimationProtos.StyleAnimation.Builder getEmphasisBuilder()
			{
				// Marks emphasis present, so an untouched nested builder obtained here takes part
				// in isInitialized.
				bitField0_ |= 0x00000010;
				onChanged();
				return getEmphasisFieldBuilder().e();
			}

			/**
			 * <code>optional .com.zoho.shapes.StyleAnimation emphasis = 5;</code>
			 */

			public StyleAnimationProtos.StyleAnimationOrBuilder getEmphasisOrBuilder()
			{
				if (emphasisBuilder_ != null)
				{
					return emphasisBuilder_.g();
				} else
				{
					return emphasis_ == null
							? StyleAnimationProtos.StyleAnimation.getDefaultInstance() : emphasis_;
				}
			}

			/**
			 * <code>optional .com.zoho.shapes.StyleAnimation emphasis = 5;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<
					StyleAnimationProtos.StyleAnimation, StyleAnimationProtos.StyleAnimation.Builder, StyleAnimationProtos.StyleAnimationOrBuilder>
			getEmphasisFieldBuilder()
			{
				// Creates emphasisBuilder_ once and nulls emphasis_.
				if (emphasisBuilder_ == null)
				{
					emphasisBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
							StyleAnimationProtos.StyleAnimation, StyleAnimationProtos.StyleAnimation.Builder, StyleAnimationProtos.StyleAnimationOrBuilder>(
							getEmphasis(),
							getParentForChildren(),
							isClean());
					emphasis_ = null;
				}
				return emphasisBuilder_;
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationTrigger trigger = 6;</code>
			 *
			 * @return Whether the trigger field is set.
			 */
			public boolean hasTrigger()
			{
				return ((bitField0_ & 0x00000020) != 0);
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationTrigger trigger = 6;</code>
			 *
			 * @return The trigger.
			 */

			public AnimationTriggerProtos.AnimationTrigger getTrigger()
			{
				if (triggerBuilder_ == null)
				{
					return trigger_ == null ? AnimationTriggerProtos.AnimationTrigger.getDefaultInstance() : trigger_;
				} else
				{
					return triggerBuilder_.f();
				}
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationTrigger trigger = 6;</code>
			 */
			public Builder setTrigger(AnimationTriggerProtos.AnimationTrigger value)
			{
				// Same rules as setEntry, with bit 0x20 for trigger.
				if (triggerBuilder_ == null)
				{
					if (value == null)
					{
						throw new NullPointerException();
					}
					trigger_ = value;
					onChanged();
				} else
				{
					triggerBuilder_.j(value);
				}
				bitField0_ |= 0x00000020;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationTrigger trigger = 6;</code>
			 */
			public Builder setTrigger(
					AnimationTriggerProtos.AnimationTrigger.Builder builderForValue)
			{
				if (triggerBuilder_ == null)
				{
					trigger_ = builderForValue.build();
					onChanged();
				} else
				{
					triggerBuilder_.j(builderForValue.build());
				}
				bitField0_ |= 0x00000020;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationTrigger trigger = 6;</code>
			 */
			public Builder mergeTrigger(AnimationTriggerProtos.AnimationTrigger value)
			{
				// Merge-or-replace rule for trigger on bit 0x20.
				if (triggerBuilder_ == null)
				{
					if (((bitField0_ & 0x00000020) != 0)
							&& trigger_ != null
							&& trigger_ != AnimationTriggerProtos.AnimationTrigger.getDefaultInstance())
					{
						trigger_ = AnimationTriggerProtos.AnimationTrigger
								.newBuilder(trigger_).mergeFrom(value).buildPartial();
					} else
					{
						trigger_ = value;
					}
					onChanged();
				} else
				{
					triggerBuilder_.h(value);
				}
				bitField0_ |= 0x00000020;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationTrigger trigger = 6;</code>
			 */
			public Builder clearTrigger()
			{
				if (triggerBuilder_ == null)
				{
					trigger_ = null;
					onChanged();
				} else
				{
					triggerBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000020);
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationTrigger trigger = 6;</code>
			 */

			public AnimationTriggerProtos.AnimationTrigger.Builder getTriggerBuilder()
			{
				// Marks trigger present before handing out the nested builder.
				bitField0_ |= 0x00000020;
				onChanged();
				return getTriggerFieldBuilder().e();
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationTrigger trigger = 6;</code>
			 */

			public AnimationTriggerProtos.AnimationTriggerOrBuilder getTriggerOrBuilder()
			{
				if (triggerBuilder_ != null)
				{
					return triggerBuilder_.g();
				} else
				{
					return trigger_ == null
							? AnimationTriggerProtos.AnimationTrigger.getDefaultInstance() : trigger_;
				}
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationTrigger trigger = 6;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<
					AnimationTriggerProtos.AnimationTrigger, AnimationTriggerProtos.AnimationTrigger.Builder, AnimationTriggerProtos.AnimationTriggerOrBuilder>
			getTriggerFieldBuilder()
			{
				// Creates triggerBuilder_ once and nulls trigger_.
				if (triggerBuilder_ == null)
				{
					triggerBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
							AnimationTriggerProtos.AnimationTrigger, AnimationTriggerProtos.AnimationTrigger.Builder, AnimationTriggerProtos.AnimationTriggerOrBuilder>(
							getTrigger(),
							getParentForChildren(),
							isClean());
					trigger_ = null;
				}
				return triggerBuilder_;
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationDetail detail = 7;</code>
			 *
			 * @return Whether the detail field is set.
			 */
			public boolean hasDetail()
			{
				return ((bitField0_ & 0x00000040) != 0);
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationDetail detail = 7;</code>
			 *
			 * @return The detail.
			 */

			public AnimationDetailProtos.AnimationDetail getDetail()
			{
				if (detailBuilder_ == null)
				{
					return detail_ == null ? AnimationDetailProtos.AnimationDetail.getDefaultInstance() : detail_;
				} else
				{
					return detailBuilder_.f();
				}
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationDetail detail = 7;</code>
			 */
			public Builder setDetail(AnimationDetailProtos.AnimationDetail value)
			{
				// Same rules as setEntry, with bit 0x40 for detail.
				if (detailBuilder_ == null)
				{
					if (value == null)
					{
						throw new NullPointerException();
					}
					detail_ = value;
					onChanged();
				} else
				{
					detailBuilder_.j(value);
				}
				bitField0_ |= 0x00000040;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationDetail detail = 7;</code>
			 */
			public Builder setDetail(
					AnimationDetailProtos.AnimationDetail.Builder builderForValue)
			{
				if (detailBuilder_ == null)
				{
					detail_ = builderForValue.build();
					onChanged();
				} else
				{
					detailBuilder_.j(builderForValue.build());
				}
				bitField0_ |= 0x00000040;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationDetail detail = 7;</code>
			 */
			public Builder mergeDetail(AnimationDetailProtos.AnimationDetail value)
			{
				// Merge-or-replace rule for detail on bit 0x40.
				if (detailBuilder_ == null)
				{
					if (((bitField0_ & 0x00000040) != 0)
							&& detail_ != null
							&& detail_ != AnimationDetailProtos.AnimationDetail.getDefaultInstance())
					{
						detail_ = AnimationDetailProtos.AnimationDetail
								.newBuilder(detail_).mergeFrom(value).buildPartial();
					} else
					{
						detail_ = value;
					}
					onChanged();
				} else
				{
					detailBuilder_.h(value);
				}
				bitField0_ |= 0x00000040;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationDetail detail = 7;</code>
			 */
			public Builder clearDetail()
			{
				if (detailBuilder_ == null)
				{
					detail_ = null;
					onChanged();
				} else
				{
					detailBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000040);
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationDetail detail = 7;</code>
			 */

			public AnimationDetailProtos.AnimationDetail.Builder getDetailBuilder()
			{
				// Marks detail present before handing out the nested builder.
				bitField0_ |= 0x00000040;
				onChanged();
				return getDetailFieldBuilder().e();
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationDetail detail = 7;</code>
			 */

			public AnimationDetailProtos.AnimationDetailOrBuilder getDetailOrBuilder()
			{
				if (detailBuilder_ != null)
				{
					return detailBuilder_.g();
				} else
				{
					return detail_ == null
							? AnimationDetailProtos.AnimationDetail.getDefaultInstance() : detail_;
				}
			}

			/**
			 * <code>optional .com.zoho.shapes.AnimationDetail detail = 7;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<
					AnimationDetailProtos.AnimationDetail, AnimationDetailProtos.AnimationDetail.Builder, AnimationDetailProtos.AnimationDetailOrBuilder>
			getDetailFieldBuilder()
			{
				// Creates detailBuilder_ once and nulls detail_.
				if (detailBuilder_ == null)
				{
					detailBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
							AnimationDetailProtos.AnimationDetail, AnimationDetailProtos.AnimationDetail.Builder, AnimationDetailProtos.AnimationDetailOrBuilder>(
							getDetail(),
							getParentForChildren(),
							isClean());
					detail_ = null;
				}
				return detailBuilder_;
			}

			/**
			 * <code>optional string parentId = 8;</code>
			 *
			 * @return Whether the parentId field is set.
			 */
			public boolean hasParentId()
			{
				return ((bitField0_ & 0x00000080) != 0);
			}

			/**
			 * <code>optional string parentId = 8;</code>
			 *
			 * @return The parentId.
			 */

			public String getParentId()
			{
				// Decodes and caches bytes the same way as getId.
				Object ref = parentId_;
				if (!(ref instanceof String))
				{
					ByteString bs = (ByteString) ref;
					String s = bs.toString(com.google.protobuf.Internal.b);
					parentId_ = s;
					return s;
				} else
				{
					return (String) ref;
				}
			}

			/**
			 * <code>optional string parentId = 8;</code>
			 *
			 * @return The bytes for parentId.
			 */
			public ByteString
			getParentIdBytes()
			{
				Object ref = parentId_;
				if (ref instanceof String)
				{
					ByteString b = ByteString.copyFromUtf8((String) ref);
					parentId_ = b;
					return b;
				} else
				{
					return (ByteString) ref;
				}
			}

			/**
			 * <code>optional string parentId = 8;</code>
			 *
			 * @param value The parentId to set.
			 * @return This builder for chaining.
			 */
			public Builder setParentId(String value)
			{
				// null throws NullPointerException; any other String marks parentId present.
				if (value == null) throw new NullPointerException();

				parentId_ = value;
				bitField0_ |= 0x00000080;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string parentId = 8;</code>
			 *
			 * @return This builder for chaining.
			 */
			public Builder clearParentId()
			{
				// Takes the default instance's parentId as the reset value and clears bit 0x80.
				parentId_ = getDefaultInstance().getParentId();
				bitField0_ = (bitField0_ & ~0x00000080);
				onChanged();
				return this;
			}

			/**
			 * <code>optional string parentId = 8;</code>
			 *
			 * @param value The bytes for parentId to set.
			 * @return This builder for chaining.
			 */
			public Builder setParentIdBytes(
					ByteString value)
			{
				if (value == null) throw new NullPointerException();

				// Rejects bytes that are not valid UTF-8 before they are stored.
				checkByteStringIsUtf8(value);
				parentId_ = value;
				bitField0_ |= 0x00000080;
				onChanged();
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.PathAnimation path = 9;</code>
			 *
			 * @return Whether the path field is set.
			 */
			public boolean hasPath()
			{
				return ((bitField0_ & 0x00000100) != 0);
			}

			/**
			 * <code>optional .com.zoho.shapes.PathAnimation path = 9;</code>
			 *
			 * @return The path.
			 */

			public PathAnimationProtos.PathAnimation getPath()
			{
				if (pathBuilder_ == null)
				{
					return path_ == null ? PathAnimationProtos.PathAnimation.getDefaultInstance() : path_;
				} else
				{
					return pathBuilder_.f();
				}
			}

			/**
			 * <code>optional .com.zoho.shapes.PathAnimation path = 9;</code>
			 */
			public Builder setPath(PathAnimationProtos.PathAnimation value)
			{
				// Same rules as setEntry, with bit 0x100 for path.
				if (pathBuilder_ == null)
				{
					if (value == null)
					{
						throw new NullPointerException();
					}
					path_ = value;
					onChanged();
				} else
				{
					pathBuilder_.j(value);
				}
				bitField0_ |= 0x00000100;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.PathAnimation path = 9;</code>
			 */
			public Builder setPath(
					PathAnimationProtos.PathAnimation.Builder builderForValue)
			{
				if (pathBuilder_ == null)
				{
					path_ = builderForValue.build();
					onChanged();
				} else
				{
					pathBuilder_.j(builderForValue.build());
				}
				bitField0_ |= 0x00000100;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.PathAnimation path = 9;</code>
			 */
			public Builder mergePath(PathAnimationProtos.PathAnimation value)
			{
				// Merge-or-replace rule for path on bit 0x100.
				if (pathBuilder_ == null)
				{
					if (((bitField0_ & 0x00000100) != 0)
							&& path_ != null
							&& path_ != PathAnimationProtos.PathAnimation.getDefaultInstance())
					{
						path_ = PathAnimationProtos.PathAnimation
								.newBuilder(path_).mergeFrom(value).buildPartial();
					} else
					{
						path_ = value;
					}
					onChanged();
				} else
				{
					pathBuilder_.h(value);
				}
				bitField0_ |= 0x00000100;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.PathAnimation path = 9;</code>
			 */
			public Builder clearPath()
			{
				if (pathBuilder_ == null)
				{
					path_ = null;
					onChanged();
				} else
				{
					pathBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000100);
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.PathAnimation path = 9;</code>
			 */

			public PathAnimationProtos.PathAnimation.Builder getPathBuilder()
			{
				// Marks path present before handing out the nested builder.
				bitField0_ |= 0x00000100;
				onChanged();
				return getPathFieldBuilder().e();
			}

			/**
			 * <code>optional .com.zoho.shapes.PathAnimation path = 9;</code>
			 */

			public PathAnimationProtos.PathAnimationOrBuilder getPathOrBuilder()
			{
				if (pathBuilder_ != null)
				{
					return pathBuilder_.g();
				} else
				{
					return path_ == null
							? PathAnimationProtos.PathAnimation.getDefaultInstance() : path_;
				}
			}

			/**
			 * <code>optional .com.zoho.shapes.PathAnimation path = 9;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<
					PathAnimationProtos.PathAnimation, PathAnimationProtos.PathAnimation.Builder, PathAnimationProtos.PathAnimationOrBuilder>
			getPathFieldBuilder()
			{
				// Creates pathBuilder_ once and nulls path_.
				if (pathBuilder_ == null)
				{
					pathBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
							PathAnimationProtos.PathAnimation, PathAnimationProtos.PathAnimation.Builder, PathAnimationProtos.PathAnimationOrBuilder>(
							getPath(),
							getParentForChildren(),
							isClean());
					path_ = null;
				}
				return pathBuilder_;
			}

			/**
			 * <code>optional .com.zoho.shapes.MediaAnimation media = 10;</code>
			 *
			 * @return Whether the media field is set.
			 */
			public boolean hasMedia()
			{
				return ((bitField0_ & 0x00000200) != 0);
			}

			/**
			 * <code>optional .com.zoho.shapes.MediaAnimation media = 10;</code>
			 *
			 * @return The media.
			 */

			public MediaAnimationProtos.MediaAnimation getMedia()
			{
				if (mediaBuilder_ == null)
				{
					return media_ == null ? MediaAnimationProtos.MediaAnimation.getDefaultInstance() : media_;
				} else
				{
					return mediaBuilder_.f();
				}
			}

			/**
			 * <code>optional .com.zoho.shapes.MediaAnimation media = 10;</code>
			 */
			public Builder setMedia(MediaAnimationProtos.MediaAnimation value)
			{
				// Same rules as setEntry, with bit 0x200 for media.
				if (mediaBuilder_ == null)
				{
					if (value == null)
					{
						throw new NullPointerException();
					}
					media_ = value;
					onChanged();
				} else
				{
					mediaBuilder_.j(value);
				}
				bitField0_ |= 0x00000200;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.MediaAnimation media = 10;</code>
			 */
			public Builder setMedia(
					MediaAnimationProtos.MediaAnimation.Builder builderForValue)
			{
				if (mediaBuilder_ == null)
				{
					media_ = builderForValue.build();
					onChanged();
				} else
				{
					mediaBuilder_.j(builderForValue.build());
				}
				bitField0_ |= 0x00000200;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.MediaAnimation media = 10;</code>
			 */
			public Builder mergeMedia(MediaAnimationProtos.MediaAnimation value)
			{
				// Merge-or-replace rule for media on bit 0x200.
				if (mediaBuilder_ == null)
				{
					if (((bitField0_ & 0x00000200) != 0)
							&& media_ != null
							&& media_ != MediaAnimationProtos.MediaAnimation.getDefaultInstance())
					{
						media_ = MediaAnimationProtos.MediaAnimation
								.newBuilder(media_).mergeFrom(value).buildPartial();
					} else
					{
						media_ = value;
					}
					onChanged();
				} else
				{
					mediaBuilder_.h(value);
				}
				bitField0_ |= 0x00000200;
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.MediaAnimation media = 10;</code>
			 */
			public Builder clearMedia()
			{
				if (mediaBuilder_ == null)
				{
					media_ = null;
					onChanged();
				} else
				{
					mediaBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000200);
				return this;
			}

			/**
			 * <code>optional .com.zoho.shapes.MediaAnimation media = 10;</code>
			 */

			public MediaAnimationProtos.MediaAnimation.Builder getMediaBuilder()
			{
				// Marks media present before handing out the nested builder.
				bitField0_ |= 0x00000200;
				onChanged();
				return getMediaFieldBuilder().e();
			}

			/**
			 * <code>optional .com.zoho.shapes.MediaAnimation media = 10;</code>
			 */

			public MediaAnimationProtos.MediaAnimationOrBuilder getMediaOrBuilder()
			{
				if (mediaBuilder_ != null)
				{
					return mediaBuilder_.g();
				} else
				{
					return media_ == null
							? MediaAnimationProtos.MediaAnimation.getDefaultInstance() : media_;
				}
			}

			/**
			 * <code>optional .com.zoho.shapes.MediaAnimation media = 10;</code>
			 */
			private com.google.protobuf.SingleFieldBuilderV3<
					MediaAnimationProtos.MediaAnimation, MediaAnimationProtos.MediaAnimation.Builder, MediaAnimationProtos.MediaAnimationOrBuilder>
			getMediaFieldBuilder()
			{
				// Creates mediaBuilder_ once and nulls media_.
				if (mediaBuilder_ == null)
				{
					mediaBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
							MediaAnimationProtos.MediaAnimation, MediaAnimationProtos.MediaAnimation.Builder, MediaAnimationProtos.MediaAnimationOrBuilder>(
							getMedia(),
							getParentForChildren(),
							isClean());
					media_ = null;
				}
				return mediaBuilder_;
			}

			/**
			 * Unlike the message version this is not memoized, because a builder's contents can
			 * change between calls; like it, it checks only a set emphasis.
			 */
			@java.lang.Override
			public final boolean isInitialized()
			{
				if (hasEmphasis())
				{
					if (!getEmphasis()
							.isInitialized())
					{
						return false;
					}
				}
				return true;
			}

			/**
			 * Both overrides only narrow the return type to Builder.
			 */
			@java.lang.Override
			public final Builder setUnknownFields(
					final com.google.protobuf.UnknownFieldSet unknownFields)
			{
				return super.setUnknownFields(unknownFields);
			}

			@java.lang.Override
			public final Builder mergeUnknownFields(
					final com.google.protobuf.UnknownFieldSet unknownFields)
			{
				return super.mergeUnknownFields(unknownFields);
			}
		}

		/**
		 * Shared message from the no-arg constructor; newBuilder starts from it and mergeFrom
		 * skips it by identity.
		 */
		private static final AnimationData DEFAULT_INSTANCE;
		static
		{
			DEFAULT_INSTANCE = new AnimationData();
		}

		/**
		 * Returns the shared instance; getters of other messages holding an AnimationData field
		 * may hand it out in place of null.
		 */
		public static AnimationData getDefaultInstance()
		{
			return DEFAULT_INSTANCE;
		}

		/**
		 * Shared parser; parsePartialFrom builds through the stream constructor without the
		 * initialization check, which parseFrom adds on top.
		 */
		private static final com.google.protobuf.Parser<AnimationData>
				PARSER = new com.google.protobuf.AbstractParser<AnimationData>(0)
		{
			@java.lang.Override
			public AnimationData parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException
			{
				return new AnimationData(input, extensionRegistry);
			}
		};

		/**
		 * Public access to the same parser instance used by the parseFrom overloads.
		 */
		public static com.google.protobuf.Parser<AnimationData> parser()
		{
			return PARSER;
		}

		@java.lang.Override
		public com.google.protobuf.Parser<AnimationData> getParserForType()
		{
			return PARSER;
		}

		@java.lang.Override
		public AnimationData getDefaultInstanceForType()
		{
			return DEFAULT_INSTANCE;
		}

		/**
		 * Reads tags until tag 0 or an end-group tag, storing each known field and setting its
		 * bit, while unknown tags go into unknownFields; the finally block stores the unknown
		 * fields collected even when parsing fails part way.
		 */
		private AnimationData(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException
		{
			this();
			// Checked up front because the nested readMessage calls pass the registry on.
			if (extensionRegistry == null)
			{
				throw new NullPointerException();
			}
			com.google.protobuf.UnknownFieldSet.Builder unknownFields =
					com.google.protobuf.UnknownFieldSet.i();
			try
			{
				boolean done = false;
				while (!done)
				{
					// Each case value is a tag, the field number times 8 plus the wire type: 10 is
					// field 1 with type 2, length-delimited, 16 is field 2 with type 0, varint,
					// and 82 is field 10 with type 2.
					int tag = input.Z();
					switch (tag)
					{
						// Tag 0 ends the loop; no field is numbered 0.
						case 0:
							done = true;
							break;
						case 10:
						{
							// A later occurrence of field 1 overwrites the earlier value, so for
							// strings the last one wins.
							java.lang.String s = input.Y();
							bitField0_ |= 0x00000001;
							id_ = s;
							break;
						} // case 10
						case 16:
						{
							// Stored without checking against the enum, so unknown numbers stay
							// available through getVariantValue.
							int rawValue = input.A();
							variant_ = rawValue;
							bitField0_ |= 0x00000002;
							break;
						} // case 16
						case 26:
						{
							DisplayAnimationProtos.DisplayAnimation.Builder subBuilder = null;
							// If entry was already seen, the new occurrence is merged into the
							// earlier one instead of replacing it, following the protobuf rule
							// that repeated nested fields combine; e.g. two entry records that
							// each set a different field yield one entry with both.
							if (((bitField0_ & 0x00000004) != 0))
							{
								subBuilder = entry_.toBuilder();
							}
							entry_ = input.readMessage(
									DisplayAnimationProtos.DisplayAnimation.parser(), extensionRegistry);
							if (subBuilder != null)
							{
								subBuilder.mergeFrom(entry_);
								entry_ = subBuilder.buildPartial();
							}
							bitField0_ |= 0x00000004;
							break;
						} // case 26
						case 34:
						{
							DisplayAnimationProtos.DisplayAnimation.Builder subBuilder = null;
							if (((bitField0_ & 0x00000008) != 0))
							{
								subBuilder = exit_.toBuilder();
							}
							exit_ = input.readMessage(
									DisplayAnimationProtos.DisplayAnimation.parser(), extensionRegistry);
							if (subBuilder != null)
							{
								subBuilder.mergeFrom(exit_);
								exit_ = subBuilder.buildPartial();
							}
							bitField0_ |= 0x00000008;
							break;
						} // case 34
						case 42:
						{
							StyleAnimationProtos.StyleAnimation.Builder subBuilder = null;
							if (((bitField0_ & 0x00000010) != 0))
							{
								subBuilder = emphasis_.toBuilder();
							}
							emphasis_ = input.readMessage(
									StyleAnimationProtos.StyleAnimation.parser(), extensionRegistry);
							if (subBuilder != null)
							{
								subBuilder.mergeFrom(emphasis_);
								emphasis_ = subBuilder.buildPartial();
							}
							bitField0_ |= 0x00000010;
							break;
						} // case 42
						case 50:
						{
							AnimationTriggerProtos.AnimationTrigger.Builder subBuilder = null;
							if (((bitField0_ & 0x00000020) != 0))
							{
								subBuilder = trigger_.toBuilder();
							}
							trigger_ = input.readMessage(
									AnimationTriggerProtos.AnimationTrigger.parser(), extensionRegistry);
							if (subBuilder != null)
							{
								subBuilder.mergeFrom(trigger_);
								trigger_ = subBuilder.buildPartial();
							}
							bitField0_ |= 0x00000020;
							break;
						} // case 50
						case 58:
						{
							AnimationDetailProtos.AnimationDetail.Builder subBuilder = null;
							if (((bitField0_ & 0x00000040) != 0))
							{
								subBuilder = detail_.toBuilder();
							}
							detail_ = input.readMessage(
									AnimationDetailProtos.AnimationDetail.parser(), extensionRegistry);
							if (subBuilder != null)
							{
								subBuilder.mergeFrom(detail_);
								detail_ = subBuilder.buildPartial();
							}
							bitField0_ |= 0x00000040;
							break;
						} // case 58
						case 66:
						{
							// Like id, the last parentId read wins.
							java.lang.String s = input.Y();
							bitField0_ |= 0x00000080;
							parentId_ = s;
							break;
						} // case 66
						case 74:
						{
							PathAnimationProtos.PathAnimation.Builder subBuilder = null;
							if (((bitField0_ & 0x00000100) != 0))
							{
								subBuilder = path_.toBuilder();
							}
							path_ = input.readMessage(
									PathAnimationProtos.PathAnimation.parser(), extensionRegistry);
							if (subBuilder != null)
							{
								subBuilder.mergeFrom(path_);
								path_ = subBuilder.buildPartial();
							}
							bitField0_ |= 0x00000100;
							break;
						} // case 74
						case 82:
						{
							MediaAnimationProtos.MediaAnimation.Builder subBuilder = null;
							if (((bitField0_ & 0x00000200) != 0))
							{
								subBuilder = media_.toBuilder();
							}
							media_ = input.readMessage(
									MediaAnimationProtos.MediaAnimation.parser(), extensionRegistry);
							if (subBuilder != null)
							{
								subBuilder.mergeFrom(media_);
								media_ = subBuilder.buildPartial();
							}
							bitField0_ |= 0x00000200;
							break;
						} // case 82
						default:
						{
							// parseUnknownField keeps an unknown tag in unknownFields so writeTo
							// emits it again; a false result means an end-group tag, which ends
							// this message.
							if (!parseUnknownField(
									input, unknownFields, extensionRegistry, tag))
							{
								done = true; // was an endgroup tag
							}
							break;
						} // default:
					} // switch (tag)
				} // while (!done)
			} catch (com.google.protobuf.InvalidProtocolBufferException e)
			{
				// Attaches the partly filled message to the exception so callers can see what was
				// read before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e)
			{
				// Other IO failures are wrapped in InvalidProtocolBufferException, the one
				// exception type this constructor declares.
				throw new com.google.protobuf.InvalidProtocolBufferException(
						e).setUnfinishedMessage(this);
			} finally
			{
				// Runs on success and failure alike, so even a partial message has its unknown
				// fields set.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
	}

	/**
	 * Read-only view implemented by both AnimationData and its Builder, so code can read fields
	 * from either without building first.
	 */
	public interface AnimationDataOrBuilder extends
			com.google.protobuf.MessageOrBuilder
	{

		/**
		 * <code>optional .com.zoho.shapes.AnimationData.AnimationVariant variant = 2;</code>
		 *
		 * @return Whether the variant field is set.
		 */
		boolean hasVariant();

		/**
		 * <code>optional .com.zoho.shapes.AnimationData.AnimationVariant variant = 2;</code>
		 *
		 * @return The variant.
		 */
		AnimationData.AnimationVariant getVariant();

		/**
		 * <code>optional .com.zoho.shapes.AnimationData.AnimationVariant variant = 2;</code>
		 *
		 * @return The enum numeric value on the wire for variant.
		 */
		int getVariantValue();

		/**
		 * <code>optional string id = 1;</code>
		 *
		 * @return Whether the id field is set.
		 */
		boolean hasId();

		/**
		 * <code>optional string id = 1;</code>
		 *
		 * @return The id.
		 */
		String getId();

		/**
		 * <code>optional string id = 1;</code>
		 *
		 * @return The bytes for id.
		 */
		ByteString
		getIdBytes();

		/**
		 * <code>optional .com.zoho.shapes.DisplayAnimation entry = 3;</code>
		 *
		 * @return Whether the entry field is set.
		 */
		boolean hasEntry();

		/**
		 * <code>optional .com.zoho.shapes.DisplayAnimation entry = 3;</code>
		 *
		 * @return The entry.
		 */
		DisplayAnimationProtos.DisplayAnimation getEntry();

		/**
		 * <code>optional .com.zoho.shapes.DisplayAnimation entry = 3;</code>
		 */
		DisplayAnimationProtos.DisplayAnimationOrBuilder getEntryOrBuilder();

		/**
		 * <code>optional .com.zoho.shapes.DisplayAnimation exit = 4;</code>
		 *
		 * @return Whether the exit field is set.
		 */
		boolean hasExit();

		/**
		 * <code>optional .com.zoho.shapes.DisplayAnimation exit = 4;</code>
		 *
		 * @return The exit.
		 */
		DisplayAnimationProtos.DisplayAnimation getExit();

		/**
		 * <code>optional .com.zoho.shapes.DisplayAnimation exit = 4;</code>
		 */
		DisplayAnimationProtos.DisplayAnimationOrBuilder getExitOrBuilder();

		/**
		 * <code>optional .com.zoho.shapes.StyleAnimation emphasis = 5;</code>
		 *
		 * @return Whether the emphasis field is set.
		 */
		boolean hasEmphasis();

		/**
		 * <code>optional .com.zoho.shapes.StyleAnimation emphasis = 5;</code>
		 *
		 * @return The emphasis.
		 */
		StyleAnimationProtos.StyleAnimation getEmphasis();

		/**
		 * <code>optional .com.zoho.shapes.StyleAnimation emphasis = 5;</code>
		 */
		StyleAnimationProtos.StyleAnimationOrBuilder getEmphasisOrBuilder();

		/**
		 * <code>optional .com.zoho.shapes.AnimationTrigger trigger = 6;</code>
		 *
		 * @return Whether the trigger field is set.
		 */
		boolean hasTrigger();

		/**
		 * <code>optional .com.zoho.shapes.AnimationTrigger trigger = 6;</code>
		 *
		 * @return The trigger.
		 */
		AnimationTriggerProtos.AnimationTrigger getTrigger();

		/**
		 * <code>optional .com.zoho.shapes.AnimationTrigger trigger = 6;</code>
		 */
		AnimationTriggerProtos.AnimationTriggerOrBuilder getTriggerOrBuilder();

		/**
		 * <code>optional .com.zoho.shapes.AnimationDetail detail = 7;</code>
		 *
		 * @return Whether the detail field is set.
		 */
		boolean hasDetail();

		/**
		 * <code>optional .com.zoho.shapes.AnimationDetail detail = 7;</code>
		 *
		 * @return The detail.
		 */
		AnimationDetailProtos.AnimationDetail getDetail();

		/**
		 * <code>optional .com.zoho.shapes.AnimationDetail detail = 7;</code>
		 */
		AnimationDetailProtos.AnimationDetailOrBuilder getDetailOrBuilder();

		/**
		 * <code>optional string parentId = 8;</code>
		 *
		 * @return Whether the parentId field is set.
		 */
		boolean hasParentId();

		/**
		 * <code>optional string parentId = 8;</code>
		 *
		 * @return The parentId.
		 */
		String getParentId();

		/**
		 * <code>optional string parentId = 8;</code>
		 *
		 * @return The bytes for parentId.
		 */
		ByteString
		getParentIdBytes();

		/**
		 * <code>optional .com.zoho.shapes.PathAnimation path = 9;</code>
		 *
		 * @return Whether the path field is set.
		 */
		boolean hasPath();

		/**
		 * <code>optional .com.zoho.shapes.PathAnimation path = 9;</code>
		 *
		 * @return The path.
		 */
		PathAnimationProtos.PathAnimation getPath();

		/**
		 * <code>optional .com.zoho.shapes.PathAnimation path = 9;</code>
		 */
		PathAnimationProtos.PathAnimationOrBuilder getPathOrBuilder();

		/**
		 * <code>optional .com.zoho.shapes.MediaAnimation media = 10;</code>
		 *
		 * @return Whether the media field is set.
		 */
		boolean hasMedia();

		/**
		 * <code>optional .com.zoho.shapes.MediaAnimation media = 10;</code>
		 *
		 * @return The media.
		 */
		MediaAnimationProtos.MediaAnimation getMedia();

		/**
		 * <code>optional .com.zoho.shapes.MediaAnimation media = 10;</code>
		 */
		MediaAnimationProtos.MediaAnimationOrBuilder getMediaOrBuilder();
	}

	/**
	 * Assigned once in the static block below and read by getDescriptor and
	 * internalGetFieldAccessorTable in both the message and the Builder.
	 */
	private static final Descriptors.Descriptor
			internal_static_com_zoho_shapes_AnimationData_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable
			internal_static_com_zoho_shapes_AnimationData_fieldAccessorTable;

	/**
	 * Returns the file descriptor built in the static block.
	 */
	public static Descriptors.FileDescriptor
	getDescriptor()
	{
		return descriptor;
	}

	private static Descriptors.FileDescriptor
			descriptor;
	/**
	 * Builds the file descriptor from the serialized data and the listed dependency descriptors,
	 * then derives the message descriptor and accessor table, then registers the jpAnimationData
	 * extension; calling each dependency's getDescriptor() inside the array forces those classes
	 * to initialize first.
	 */
	static
	{
		String[] descriptorData = {
				""
		}; descriptor = Descriptors.FileDescriptor
				.internalBuildGeneratedFileFrom(
						descriptorData,
						new Descriptors.FileDescriptor[]{
								DisplayAnimationProtos.getDescriptor(),
								StyleAnimationProtos.getDescriptor(),
								AnimationTriggerProtos.getDescriptor(),
								AnimationDetailProtos.getDescriptor(),
								PathAnimationProtos.getDescriptor(),
								MediaAnimationProtos.getDescriptor(),
								ProtoExtensionsProtos.descriptor
						});
		// Takes the entry at index 0 of a list reached from the file descriptor; AnimationData's
		// descriptor, and through it the enum's, come from here.
		internal_static_com_zoho_shapes_AnimationData_descriptor =
				getDescriptor().t().get(0);
		// The name list lets ensureFieldAccessorsInitialized find accessor methods by name, e.g.
		// Variant leads to getVariant and setVariant on the message and Builder.
		internal_static_com_zoho_shapes_AnimationData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_com_zoho_shapes_AnimationData_descriptor,
				new String[]{"", "Variant", "Entry", "Exit", "Emphasis", "Trigger", "Detail", "ParentId", "Path", "Media",
						"", "Variant", "Entry", "Exit", "Emphasis", "Trigger", "Detail", "ParentId", "Path", "Media",});
		// A registry holding the jpAnimationData extension is passed to
		// internalUpdateFileDescriptor, so options in this file's descriptor are re-read with that
		// extension known.
		com.google.protobuf.ExtensionRegistry registry = new com.google.protobuf.ExtensionRegistry();
		registry.add(ProtoExtensionsProtos.jpAnimationData);
		Descriptors.FileDescriptor
				.internalUpdateFileDescriptor(
						descriptor, registry);
		DisplayAnimationProtos.getDescriptor();
		StyleAnimationProtos.getDescriptor();
		AnimationTriggerProtos.getDescriptor();
		AnimationDetailProtos.getDescriptor();
		PathAnimationProtos.getDescriptor();
		MediaAnimationProtos.getDescriptor();
		// Touches the extensions file so that it is initialized as well.
		Descriptors.FileDescriptor extensionsDescriptor = ProtoExtensionsProtos.descriptor;
	}

	/**
	 * Forwards to the ExtensionRegistryLite overload.
	 */
	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
		registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
	}

	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry)
	{
	}
}
