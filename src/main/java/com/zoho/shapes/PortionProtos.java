/*
 * Defines the Portion protocol buffer message, its nested CharacterBox message, the PortionType
 * enum and a Builder for each message, all bound to descriptors built once during static
 * initialization. A Portion holds a string t, a type number, optional TextField, PortionProps and
 * PortionStyle submessages, an ordered list of CharacterBox entries and a string id. Each
 * CharacterBox holds a glyph index, a Position, a Dimension and a character string. Bytes come in
 * through the parseFrom methods, which run a tag-by-tag loop in a private constructor, and go out
 * through writeTo, whose layout getSerializedSize must match exactly. Messages have no setters, so
 * a change means copying into a Builder, editing it and calling build or buildPartial, which turns
 * the builder's presence bits into the message's.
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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.DimensionProtos;
import com.zoho.common.PositionProtos;
import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PortionProtos {
	/**
	 * Built once when the class initializes, from the string array and the descriptors of the five
	 * files this one depends on. Every descriptor and accessor table below reads from it, so it
	 * must stay the first static field.
	 */
	private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
			new String[]{""},
			new Descriptors.FileDescriptor[]{PortionPropsProtos.getDescriptor(), TextFieldProtos.getDescriptor(),
					PositionProtos.descriptor, DimensionProtos.descriptor, PortionStyleProtos.getDescriptor()});

	/**
	 * Static initializers run in textual order, so this reads the file descriptor assigned just
	 * above. Portion is the entry at index 0, and the static block derives the CharacterBox
	 * descriptor from this value.
	 */
	private static final Descriptors.Descriptor internal_static_com_zoho_shapes_Portion_descriptor = (Descriptors.Descriptor) getDescriptor().t()
			.get(0);
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Portion_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_com_zoho_shapes_Portion_CharacterBox_descriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Portion_CharacterBox_fieldAccessorTable;

	static {
		// Names handed to the accessor table. The table resolves them against the Portion and
		// Portion.Builder classes the first time internalGetFieldAccessorTable calls
		// ensureFieldAccessorsInitialized, and that is what makes reflective field access work.
		String[] portionFieldNames = {"", "Type", "Field", "Props", "ChBoxes", "", "PortionStyle", "", "Type", "Field",
				"Props", "", "PortionStyle"};
		internal_static_com_zoho_shapes_Portion_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_com_zoho_shapes_Portion_descriptor, portionFieldNames);
		// CharacterBox is nested inside Portion, so its descriptor is taken from the Portion
		// descriptor rather than from the file descriptor. It can only be read once the Portion
		// descriptor has been assigned.
		internal_static_com_zoho_shapes_Portion_CharacterBox_descriptor = (Descriptors.Descriptor) internal_static_com_zoho_shapes_Portion_descriptor
				.q().get(0);
		String[] characterBoxFieldNames = {"GlyphIndex", "Pos", "", "Character", "GlyphIndex", "Pos", "", "Character"};
		internal_static_com_zoho_shapes_Portion_CharacterBox_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
				internal_static_com_zoho_shapes_Portion_CharacterBox_descriptor, characterBoxFieldNames);
		// Calling a static method or reading a static field forces that dependency class to
		// initialize, so its descriptor exists before any Portion message is used. Reading into
		// the two locals triggers the same initialization.
		PortionPropsProtos.getDescriptor();
		TextFieldProtos.getDescriptor();
		Descriptors.FileDescriptor positionDescriptor = PositionProtos.descriptor;
		Descriptors.FileDescriptor dimensionDescriptor = DimensionProtos.descriptor;
		PortionStyleProtos.getDescriptor();
	}

	/**
	 * Portion declares no extensions, so this registers nothing.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	/**
	 * ExtensionRegistry extends ExtensionRegistryLite, so the cast picks the Lite overload instead
	 * of calling this method again.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
		registerAllExtensions((ExtensionRegistryLite) registry);
	}

	/**
	 * Only static members live here, and nothing creates an instance.
	 */
	private PortionProtos() {
	}

	public static Descriptors.Descriptor getCharacterBoxDescriptor() {
		return internal_static_com_zoho_shapes_Portion_CharacterBox_descriptor;
	}

	/**
	 * Returned as it is. The message and builder classes call ensureFieldAccessorsInitialized
	 * themselves before they use it.
	 */
	public static GeneratedMessageV3.FieldAccessorTable getCharacterBoxFieldAccessorTable() {
		return internal_static_com_zoho_shapes_Portion_CharacterBox_fieldAccessorTable;
	}

	public static Descriptors.Descriptor getPortionDescriptor() {
		return internal_static_com_zoho_shapes_Portion_descriptor;
	}

	public static GeneratedMessageV3.FieldAccessorTable getPortionFieldAccessorTable() {
		return internal_static_com_zoho_shapes_Portion_fieldAccessorTable;
	}

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * Fields are assigned only by the stream constructor or by Builder.buildPartial, and no public
	 * method changes them afterwards. That is why the size, hash and initialization results can be
	 * memoized. Presence of each optional field is a bit in bitField0_, while chBoxes has no bit
	 * and is judged by its list.
	 */
	public static final class Portion extends GeneratedMessageV3 implements PortionOrBuilder {
		/**
		 * Wire field numbers. Each tag in the parse loop is the field number shifted left by
		 * three, plus the wire type; for CHBOXES, 5<<3|2 gives 42.
		 */
		public static final int CHBOXES_FIELD_NUMBER = 5;
		public static final int FIELD_FIELD_NUMBER = 3;
		public static final int ID_FIELD_NUMBER = 6;
		public static final int PORTIONSTYLE_FIELD_NUMBER = 7;
		public static final int PROPS_FIELD_NUMBER = 4;
		public static final int TYPE_FIELD_NUMBER = 2;
		public static final int T_FIELD_NUMBER = 1;
		private static final long serialVersionUID = 0;
		/**
		 * Shared empty message with every presence bit 0. getDefaultInstance returns it, toBuilder
		 * recognizes it to skip copying, and mergeFrom treats it as a no-op.
		 */
		private static final Portion DEFAULT_INSTANCE = new Portion();
		/**
		 * Every parseFrom overload, and Builder.mergeFrom(CodedInputStream), goes through this
		 * parser. Its parsePartialFrom simply runs the stream constructor.
		 */
		private static final Parser<Portion> PARSER = new com.google.protobuf.b_2<Portion>(0) {
			@Override
			public Portion parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new Portion(input, extensionRegistry);
			}
		};
		/**
		 * CharacterBox entries in wire order. The list starts as the shared Collections.emptyList.
		 * During parsing it is swapped for an ArrayList, which is wrapped unmodifiable when
		 * parsing ends.
		 */
		private List<CharacterBox> chBoxes_;
		/**
		 * Holds either a String or a ByteString. getId and getIdBytes convert on demand and store
		 * the converted form back, so whichever form was asked for last is the one kept.
		 */
		private volatile Object id_;
		private PortionStyleProtos.PortionStyle portionStyle_;
		/**
		 * Presence bits: 1 t, 2 type, 4 field, 8 props, 16 id, 32 portionStyle. The Builder uses a
		 * different layout, and buildPartial maps between the two.
		 */
		private int bitField0_;
		private PortionPropsProtos.PortionProps props_;
		private TextFieldProtos.TextField field_;
		/**
		 * Tri-state cache for isInitialized: -1 means not computed yet, 1 means initialized, 0
		 * means not initialized.
		 */
		private byte memoizedIsInitialized;
		/**
		 * Same String-or-ByteString scheme as id_, read through getT and getTBytes.
		 */
		private volatile Object t_;
		/**
		 * The raw enum number exactly as read or set. It is kept even when it matches no
		 * PortionType constant, so it round-trips through writeTo unchanged.
		 */
		private int type_;

		/**
		 * Used only by Builder.buildPartial, which then assigns every field and the presence bits
		 * directly.
		 */
		private Portion(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
		}

		/**
		 * Sets the values the getters report for absent fields: empty strings, type 0 (FIELD,
		 * according to forNumber) and an empty list.
		 */
		private Portion() {
			this.memoizedIsInitialized = -1;
			this.t_ = "";
			this.type_ = 0;
			this.chBoxes_ = Collections.emptyList();
			this.id_ = "";
		}

		/**
		 * Lets the base class create an empty Portion even though the no-argument constructor is
		 * private.
		 */
		@Override
		public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new Portion();
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		/**
		 * Reads tag-value pairs until it meets a zero tag or parseUnknownField returns false,
		 * storing each value and setting its presence bit. Tags that match no known field go into
		 * the unknown-field set, so writeTo emits them again.
		 */
		private Portion(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this();
			// A null registry is rejected before any input is consumed.
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			// Local flags kept apart from bitField0_. Here bit 16 means chBoxes_ has already been
			// replaced by a fresh ArrayList, whereas bit 16 in bitField0_ means id is present.
			int mutable_bitField0_ = 0;
			UnknownFieldSet.Builder mutableBuilder = UnknownFieldSet.i();
			boolean isDone = false;
			while (!isDone) {
				try {
					try {
						int tag = input.Z();
						if (tag == 0) {
							isDone = true;
						} else if (tag == 10) {
							String s = input.Y();
							this.bitField0_ |= 1;
							this.t_ = s;
						} else if (tag == 16) {
							int rawValue = input.A();
							this.bitField0_ |= 2;
							this.type_ = rawValue;
						} else if (tag == 26) {
							TextFieldProtos.TextField.Builder subBuilder = null;
							if ((this.bitField0_ & 4) != 0) {
								subBuilder = this.field_.toBuilder();
							}
							this.field_ = input.readMessage(TextFieldProtos.TextField.parser(), extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(this.field_);
								this.field_ = subBuilder.buildPartial();
							}
							this.bitField0_ |= 4;
						} else if (tag == 34) {
							PortionPropsProtos.PortionProps.Builder subBuilder2 = null;
							if ((this.bitField0_ & 8) != 0) {
								subBuilder2 = this.props_.toBuilder();
							}
							this.props_ = input.readMessage(PortionPropsProtos.PortionProps.parser(), extensionRegistry);
							if (subBuilder2 != null) {
								subBuilder2.mergeFrom(this.props_);
								this.props_ = subBuilder2.buildPartial();
							}
							this.bitField0_ |= 8;
						} else if (tag == 42) {
							if ((mutable_bitField0_ & 16) == 0) {
								this.chBoxes_ = new ArrayList<>();
								mutable_bitField0_ |= 16;
							}
							this.chBoxes_.add(input.readMessage(CharacterBox.parser(), extensionRegistry));
						} else if (tag == 50) {
							String s = input.Y();
							this.bitField0_ |= 16;
							this.id_ = s;
						} else if (tag == 58) {
							PortionStyleProtos.PortionStyle.Builder subBuilder3 = null;
							if ((this.bitField0_ & 32) != 0) {
								subBuilder3 = this.portionStyle_.toBuilder();
							}
							this.portionStyle_ = input.readMessage(PortionStyleProtos.PortionStyle.parser(), extensionRegistry);
							if (subBuilder3 != null) {
								subBuilder3.mergeFrom(this.portionStyle_);
								this.portionStyle_ = subBuilder3.buildPartial();
							}
							this.bitField0_ |= 32;
						} else if (!parseUnknownField(input, mutableBuilder, extensionRegistry, tag)) {
							isDone = true;
						}
					} catch (InvalidProtocolBufferException e) {
						throw e.setUnfinishedMessage(this);
					} catch (IOException e2) {
						throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
					}
				} catch (Throwable th) {
					if ((mutable_bitField0_ & 16) != 0) {
						this.chBoxes_ = Collections.unmodifiableList(this.chBoxes_);
					}
					this.unknownFields = mutableBuilder.build();
					makeExtensionsImmutable();
					throw th;
				}
			}
			// The list is frozen only if parsing created it; otherwise chBoxes_ is still the
			// shared empty list.
			if ((mutable_bitField0_ & 16) != 0) {
				this.chBoxes_ = Collections.unmodifiableList(this.chBoxes_);
			}
			this.unknownFields = mutableBuilder.build();
			makeExtensionsImmutable();
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return PortionProtos.getPortionDescriptor();
		}

		/**
		 * ensureFieldAccessorsInitialized resolves the accessor methods on first use. Calling it
		 * every time means reflective access works whichever path reaches the table first.
		 */
		@Override
		public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			GeneratedMessageV3.FieldAccessorTable table = PortionProtos.getPortionFieldAccessorTable();
			table.ensureFieldAccessorsInitialized(Portion.class, Portion.Builder.class);
			return table;
		}

		@Override
		public boolean hasT() {
			return (this.bitField0_ & 1) != 0;
		}

		/**
		 * A ByteString from the wire is decoded on the first call and the String is stored back in
		 * t_, so later calls return it without decoding again.
		 */
		@Override
		public String getT() {
			Object ref = this.t_;
			if (ref instanceof String) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toString(Internal.b);
			this.t_ = s;
			return s;
		}

		/**
		 * The reverse of getT: a String is encoded to UTF-8 once and the ByteString is cached for
		 * later serialization or byte access.
		 */
		@Override
		public ByteString getTBytes() {
			Object ref = this.t_;
			if (!(ref instanceof String)) {
				return (ByteString) ref;
			}
			ByteString b = ByteString.copyFromUtf8((String) ref);
			this.t_ = b;
			return b;
		}

		@Override
		public boolean hasType() {
			return (this.bitField0_ & 2) != 0;
		}

		@Override
		public int getTypeValue() {
			return this.type_;
		}

		/**
		 * Unknown numbers become UNRECOGNIZED, while getTypeValue still returns the raw value. For
		 * example, type_ 5 makes forNumber return null, so this method returns UNRECOGNIZED and
		 * getTypeValue returns 5.
		 */
		@Override
		public PortionType getType() {
			PortionType result = PortionType.valueOf(this.type_);
			return result == null ? PortionType.UNRECOGNIZED : result;
		}

		@Override
		public boolean hasField() {
			return (this.bitField0_ & 4) != 0;
		}

		/**
		 * Never returns null. An absent field reads as TextField's default instance, so only
		 * hasField can tell absence from an empty value.
		 */
		@Override
		public TextFieldProtos.TextField getField() {
			TextFieldProtos.TextField textField = this.field_;
			if (textField == null) {
				return TextFieldProtos.TextField.getDefaultInstance();
			}
			return textField;
		}

		@Override
		public TextFieldProtos.TextFieldOrBuilder getFieldOrBuilder() {
			TextFieldProtos.TextField textField = this.field_;
			if (textField == null) {
				return TextFieldProtos.TextField.getDefaultInstance();
			}
			return textField;
		}

		@Override
		public boolean hasProps() {
			return (this.bitField0_ & 8) != 0;
		}

		/**
		 * Like getField, an absent props reads as the PortionProps default instance rather than
		 * null.
		 */
		@Override
		public PortionPropsProtos.PortionProps getProps() {
			PortionPropsProtos.PortionProps portionProps = this.props_;
			if (portionProps == null) {
				return PortionPropsProtos.PortionProps.getDefaultInstance();
			}
			return portionProps;
		}

		@Override
		public PortionPropsProtos.PortionPropsOrBuilder getPropsOrBuilder() {
			PortionPropsProtos.PortionProps portionProps = this.props_;
			if (portionProps == null) {
				return PortionPropsProtos.PortionProps.getDefaultInstance();
			}
			return portionProps;
		}

		/**
		 * Returns the stored list without copying, so callers must not try to modify it.
		 */
		@Override
		public List<CharacterBox> getChBoxesList() {
			return this.chBoxes_;
		}

		@Override
		public List<? extends CharacterBoxOrBuilder> getChBoxesOrBuilderList() {
			return this.chBoxes_;
		}

		@Override
		public int getChBoxesCount() {
			return this.chBoxes_.size();
		}

		/**
		 * Throws IndexOutOfBoundsException for an index outside 0 to getChBoxesCount()-1.
		 */
		@Override
		public CharacterBox getChBoxes(int index) {
			return this.chBoxes_.get(index);
		}

		@Override
		public CharacterBoxOrBuilder getChBoxesOrBuilder(int index) {
			return this.chBoxes_.get(index);
		}

		@Override
		public boolean hasId() {
			return (this.bitField0_ & 16) != 0;
		}

		/**
		 * Decodes and caches like getT. An absent id reads as the empty string set by the
		 * constructor.
		 */
		@Override
		public String getId() {
			Object ref = this.id_;
			if (ref instanceof String) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toString(Internal.b);
			this.id_ = s;
			return s;
		}

		@Override
		public ByteString getIdBytes() {
			Object ref = this.id_;
			if (!(ref instanceof String)) {
				return (ByteString) ref;
			}
			ByteString b = ByteString.copyFromUtf8((String) ref);
			this.id_ = b;
			return b;
		}

		@Override
		public boolean hasPortionStyle() {
			return (this.bitField0_ & 32) != 0;
		}

		/**
		 * An absent portionStyle reads as the PortionStyle default instance, and hasPortionStyle
		 * is what separates the two cases.
		 */
		@Override
		public PortionStyleProtos.PortionStyle getPortionStyle() {
			PortionStyleProtos.PortionStyle portionStyle = this.portionStyle_;
			if (portionStyle == null) {
				return PortionStyleProtos.PortionStyle.getDefaultInstance();
			}
			return portionStyle;
		}

		@Override
		public PortionStyleProtos.PortionStyleOrBuilder getPortionStyleOrBuilder() {
			PortionStyleProtos.PortionStyle portionStyle = this.portionStyle_;
			if (portionStyle == null) {
				return PortionStyleProtos.PortionStyle.getDefaultInstance();
			}
			return portionStyle;
		}

		/**
		 * Only submessages can make a Portion uninitialized. props, each CharacterBox and
		 * portionStyle are checked in that order, and the first failure stores 0. For example,
		 * with three boxes where box 1 fails, the loop returns false at i = 1 and never checks
		 * portionStyle. Caching holds because the message does not change after construction.
		 */
		@Override
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			if (hasProps() && !getProps().isInitialized()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			for (int i = 0; i < getChBoxesCount(); i++) {
				if (!getChBoxes(i).isInitialized()) {
					this.memoizedIsInitialized = 0;
					return false;
				}
			}
			if (hasPortionStyle() && !getPortionStyle().isInitialized()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Writes present fields in ascending field-number order, then the unknown fields. Each
		 * CharacterBox is written as its own field-5 entry, so an empty list writes nothing.
		 * getSerializedSize must count exactly what is written here.
		 */
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			if ((this.bitField0_ & 1) != 0) {
				// writeString accepts either form held in t_, so the cached String or ByteString
				// is written without forcing a conversion.
				GeneratedMessageV3.writeString(output, 1, this.t_);
			}
			if ((this.bitField0_ & 2) != 0) {
				output.h(2, this.type_);
			}
			if ((this.bitField0_ & 4) != 0) {
				output.L1(3, getField());
			}
			if ((this.bitField0_ & 8) != 0) {
				output.L1(4, getProps());
			}
			for (int i = 0; i < this.chBoxes_.size(); i++) {
				output.L1(5, this.chBoxes_.get(i));
			}
			if ((this.bitField0_ & 16) != 0) {
				GeneratedMessageV3.writeString(output, 6, this.id_);
			}
			if ((this.bitField0_ & 32) != 0) {
				output.L1(7, getPortionStyle());
			}
			this.unknownFields.writeTo(output);
		}

		/**
		 * memoizedSize is -1 until the first call, and the sum is cached after that. The method
		 * adds the same fields, under the same conditions, as writeTo, plus the unknown fields.
		 */
		@Override
		public int getSerializedSize() {
			int size = this.memoizedSize;
			if (size != -1) {
				return size;
			}
			int size2 = 0;
			if ((this.bitField0_ & 1) != 0) {
				size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.t_);
			}
			if ((this.bitField0_ & 2) != 0) {
				size2 += CodedOutputStream.k0(2, this.type_);
			}
			if ((this.bitField0_ & 4) != 0) {
				size2 += CodedOutputStream.F0(3, getField());
			}
			if ((this.bitField0_ & 8) != 0) {
				size2 += CodedOutputStream.F0(4, getProps());
			}
			// Each entry is counted as a separate field-5 record, matching the per-entry writes in
			// writeTo.
			for (int i = 0; i < this.chBoxes_.size(); i++) {
				size2 += CodedOutputStream.F0(5, this.chBoxes_.get(i));
			}
			if ((this.bitField0_ & 16) != 0) {
				size2 += GeneratedMessageV3.computeStringSize(6, this.id_);
			}
			if ((this.bitField0_ & 32) != 0) {
				size2 += CodedOutputStream.F0(7, getPortionStyle());
			}
			int size3 = size2 + this.unknownFields.getSerializedSize();
			this.memoizedSize = size3;
			return size3;
		}

		/**
		 * Two Portions are equal only when every field has the same presence and, where present,
		 * the same value, the CharacterBox lists match element by element, and the unknown fields
		 * match. An argument that is not a Portion is passed to super.equals.
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Portion)) {
				return super.equals(obj);
			}
			Portion other = (Portion) obj;
			if (hasT() != other.hasT()) {
				return false;
			}
			if ((hasT() && !getT().equals(other.getT())) || hasType() != other.hasType()) {
				return false;
			}
			// Compares raw numbers, so two unrecognized types with different numbers are unequal
			// even though getType returns UNRECOGNIZED for both.
			if ((hasType() && this.type_ != other.type_) || hasField() != other.hasField()) {
				return false;
			}
			if ((hasField() && !getField().equals(other.getField())) || hasProps() != other.hasProps()) {
				return false;
			}
			if ((hasProps() && !getProps().equals(other.getProps())) || !getChBoxesList().equals(other.getChBoxesList()) || hasId() != other.hasId()) {
				return false;
			}
			if ((hasId() && !getId().equals(other.getId())) || hasPortionStyle() != other.hasPortionStyle()) {
				return false;
			}
			if (hasPortionStyle() && !getPortionStyle().equals(other.getPortionStyle())) {
				return false;
			}
			return this.unknownFields.equals(other.unknownFields);
		}

		/**
		 * Memoized in memoizedHashCode, where 0 means not computed yet. The hash starts at 779
		 * plus the descriptor's hash. Each present field passes the running hash, 37, its field
		 * number and 53 to HashCombiner.combine and then adds the value's hash. At the end the
		 * total is multiplied by 29 and the unknown fields' hash is added. Fields are skipped
		 * under the same conditions equals treats as absent, so equal messages get equal hashes.
		 */
		@Override
		public int hashCode() {
			int hash = this.memoizedHashCode;
			if (hash != 0) {
				return hash;
			}
			int hash2 = 779 + getDescriptor().hashCode();
			if (hasT()) {
				hash2 = HashCombiner.combine(hash2, 37, 1, 53) + getT().hashCode();
			}
			if (hasType()) {
				// Adds the raw number, in line with equals comparing type_ directly.
				hash2 = HashCombiner.combine(hash2, 37, 2, 53) + this.type_;
			}
			if (hasField()) {
				hash2 = HashCombiner.combine(hash2, 37, 3, 53) + getField().hashCode();
			}
			if (hasProps()) {
				hash2 = HashCombiner.combine(hash2, 37, 4, 53) + getProps().hashCode();
			}
			// An empty list contributes nothing, which agrees with equals treating any two empty
			// lists as equal.
			if (getChBoxesCount() > 0) {
				hash2 = HashCombiner.combine(hash2, 37, 5, 53) + getChBoxesList().hashCode();
			}
			if (hasId()) {
				hash2 = HashCombiner.combine(hash2, 37, 6, 53) + getId().hashCode();
			}
			if (hasPortionStyle()) {
				hash2 = HashCombiner.combine(hash2, 37, 7, 53) + getPortionStyle().hashCode();
			}
			int hash3 = (hash2 * 29) + this.unknownFields.hashCode();
			this.memoizedHashCode = hash3;
			return hash3;
		}

		/**
		 * Each byte-source overload hands its input straight to PARSER, optionally with a
		 * registry, and the parser runs the stream constructor.
		 */
		public static Portion parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Portion parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Portion parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Portion parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Portion parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Portion parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * Reads through parseWithIOException, so a stream failure reaches the caller as an
		 * IOException.
		 */
		public static Portion parseFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static Portion parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Expects a varint length prefix before the message bytes, so several messages can be read
		 * one after another from one stream.
		 */
		public static Portion parseDelimitedFrom(InputStream input) throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static Portion parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static Portion parseFrom(CodedInputStream input) throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static Portion parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public Portion.Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Goes through DEFAULT_INSTANCE.toBuilder, which returns a fresh empty builder.
		 */
		public static Portion.Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Starts empty and merges the prototype, so only the prototype's present fields and list
		 * entries are copied.
		 */
		public static Portion.Builder newBuilder(Portion prototype) {
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		/**
		 * The default instance has nothing to copy, so it skips mergeFrom. Any other message is
		 * copied into the new builder by mergeFrom(Portion).
		 */
		@Override
		public Portion.Builder toBuilder() {
			if (this == DEFAULT_INSTANCE) {
				return new Portion.Builder();
			}
			return new Portion.Builder().mergeFrom(this);
		}

		/**
		 * Creates a builder nested under a parent builder, which is notified whenever this builder
		 * changes.
		 */
		@Override
		public Portion.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return new Portion.Builder(parent);
		}

		public static Portion getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Parser<Portion> parser() {
			return PARSER;
		}

		@Override
		public Parser<Portion> getParserForType() {
			return PARSER;
		}

		@Override
		public Portion getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Presence bits are 1 glyphIndex, 2 pos, 4 dim and 8 character. Unlike Portion, its
		 * Builder uses the same bit layout, so buildPartial copies the bits one to one.
		 */
		public static final class CharacterBox extends GeneratedMessageV3 implements CharacterBoxOrBuilder {
			/**
			 * Field numbers. The parse tags are 8, 18, 26 and 34: the number shifted left by
			 * three, plus wire type 0 for the glyph index and 2 for the other three.
			 */
			public static final int CHARACTER_FIELD_NUMBER = 4;
			public static final int DIM_FIELD_NUMBER = 3;
			public static final int GLYPHINDEX_FIELD_NUMBER = 1;
			public static final int POS_FIELD_NUMBER = 2;
			private static final long serialVersionUID = 0;
			private static final CharacterBox DEFAULT_INSTANCE = new CharacterBox();
			private static final Parser<CharacterBox> PARSER = new com.google.protobuf.b_2<CharacterBox>(0) {
				@Override
				public CharacterBox parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws InvalidProtocolBufferException {
					return new CharacterBox(input, extensionRegistry);
				}
			};
			/**
			 * Holds either a String or a ByteString; getCharacter and getCharacterBytes convert it
			 * and cache the result here.
			 */
			private volatile Object character_;
			private int bitField0_;
			private DimensionProtos.Dimension dim_;
			private PositionProtos.Position pos_;
			/**
			 * Same tri-state cache as in Portion: -1 not computed, 1 initialized, 0 not
			 * initialized.
			 */
			private byte memoizedIsInitialized;
			private int glyphIndex_;

			private CharacterBox(GeneratedMessageV3.Builder<?> builder) {
				super(builder);
				this.memoizedIsInitialized = -1;
			}

			/**
			 * Only character_ needs an explicit default. glyphIndex_ starts at Java's 0 and pos_
			 * and dim_ at null, which the getters turn into default instances.
			 */
			private CharacterBox() {
				this.memoizedIsInitialized = -1;
				this.character_ = "";
			}

			@Override
			public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
				return new CharacterBox();
			}

			@Override
			public final UnknownFieldSet getUnknownFields() {
				return this.unknownFields;
			}

			/**
			 * Same loop shape as Portion's stream constructor. With no repeated field there is no
			 * list to freeze, so only the unknown fields are finalized, both on normal exit and on
			 * failure.
			 */
			private CharacterBox(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				this();
				if (extensionRegistry == null) {
					throw new NullPointerException();
				}
				UnknownFieldSet.Builder mutableBuilder = UnknownFieldSet.i();
				boolean isDone = false;
				while (!isDone) {
					try {
						try {
							int tag = input.Z();
							if (tag == 0) {
								isDone = true;
							} else if (tag == 8) {
								this.bitField0_ |= 1;
								this.glyphIndex_ = input.G();
							} else if (tag == 18) {
								PositionProtos.Position.Builder subBuilder = null;
								if ((this.bitField0_ & 2) != 0) {
									subBuilder = this.pos_.toBuilder();
								}
								this.pos_ = input.readMessage(PositionProtos.Position.parser(), extensionRegistry);
								if (subBuilder != null) {
									subBuilder.mergeFrom(this.pos_);
									this.pos_ = subBuilder.buildPartial();
								}
								this.bitField0_ |= 2;
							} else if (tag == 26) {
								DimensionProtos.Dimension.Builder subBuilder2 = null;
								if ((this.bitField0_ & 4) != 0) {
									subBuilder2 = this.dim_.toBuilder();
								}
								this.dim_ = input.readMessage(DimensionProtos.Dimension.parser(), extensionRegistry);
								if (subBuilder2 != null) {
									subBuilder2.mergeFrom(this.dim_);
									this.dim_ = subBuilder2.buildPartial();
								}
								this.bitField0_ |= 4;
							} else if (tag == 34) {
								String s = input.Y();
								this.bitField0_ |= 8;
								this.character_ = s;
							} else if (!parseUnknownField(input, mutableBuilder, extensionRegistry, tag)) {
								isDone = true;
							}
						} catch (InvalidProtocolBufferException e) {
							throw e.setUnfinishedMessage(this);
						} catch (IOException e2) {
							throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
						}
					} catch (Throwable th) {
						this.unknownFields = mutableBuilder.build();
						makeExtensionsImmutable();
						throw th;
					}
				}
				this.unknownFields = mutableBuilder.build();
				makeExtensionsImmutable();
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return PortionProtos.getCharacterBoxDescriptor();
			}

			@Override
			public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				GeneratedMessageV3.FieldAccessorTable table = PortionProtos.getCharacterBoxFieldAccessorTable();
				table.ensureFieldAccessorsInitialized(CharacterBox.class, CharacterBox.Builder.class);
				return table;
			}

			@Override
			public boolean hasGlyphIndex() {
				return (this.bitField0_ & 1) != 0;
			}

			@Override
			public int getGlyphIndex() {
				return this.glyphIndex_;
			}

			@Override
			public boolean hasPos() {
				return (this.bitField0_ & 2) != 0;
			}

			/**
			 * An absent pos reads as Position's default instance; hasPos separates that from an
			 * explicitly empty one.
			 */
			@Override
			public PositionProtos.Position getPos() {
				PositionProtos.Position position = this.pos_;
				if (position == null) {
					return PositionProtos.Position.getDefaultInstance();
				}
				return position;
			}

			@Override
			public PositionProtos.PositionOrBuilder getPosOrBuilder() {
				PositionProtos.Position position = this.pos_;
				if (position == null) {
					return PositionProtos.Position.getDefaultInstance();
				}
				return position;
			}

			@Override
			public boolean hasDim() {
				return (this.bitField0_ & 4) != 0;
			}

			/**
			 * An absent dim reads as Dimension's default instance, so check hasDim when absence
			 * matters.
			 */
			@Override
			public DimensionProtos.Dimension getDim() {
				DimensionProtos.Dimension dimension = this.dim_;
				if (dimension == null) {
					return DimensionProtos.Dimension.getDefaultInstance();
				}
				return dimension;
			}

			@Override
			public DimensionProtos.DimensionOrBuilder getDimOrBuilder() {
				DimensionProtos.Dimension dimension = this.dim_;
				if (dimension == null) {
					return DimensionProtos.Dimension.getDefaultInstance();
				}
				return dimension;
			}

			@Override
			public boolean hasCharacter() {
				return (this.bitField0_ & 8) != 0;
			}

			/**
			 * Decodes a ByteString once and caches the String back into character_.
			 */
			@Override
			public String getCharacter() {
				Object ref = this.character_;
				if (ref instanceof String) {
					return (String) ref;
				}
				ByteString bs = (ByteString) ref;
				String s = bs.toString(Internal.b);
				this.character_ = s;
				return s;
			}

			@Override
			public ByteString getCharacterBytes() {
				Object ref = this.character_;
				if (!(ref instanceof String)) {
					return (ByteString) ref;
				}
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.character_ = b;
				return b;
			}

			/**
			 * Only pos can make a CharacterBox uninitialized; dim is not checked. The answer is
			 * cached as 1 or 0 after the first call.
			 */
			@Override
			public final boolean isInitialized() {
				byte isInitialized = this.memoizedIsInitialized;
				if (isInitialized == 1) {
					return true;
				}
				if (isInitialized == 0) {
					return false;
				}
				if (!hasPos() || getPos().isInitialized()) {
					this.memoizedIsInitialized = 1;
					return true;
				}
				this.memoizedIsInitialized = 0;
				return false;
			}

			/**
			 * Writes fields 1 to 4 in order, each only if its bit is set, then the unknown fields.
			 * getSerializedSize mirrors these conditions.
			 */
			@Override
			public void writeTo(CodedOutputStream output) throws IOException {
				if ((this.bitField0_ & 1) != 0) {
					output.h(1, this.glyphIndex_);
				}
				if ((this.bitField0_ & 2) != 0) {
					output.L1(2, getPos());
				}
				if ((this.bitField0_ & 4) != 0) {
					output.L1(3, getDim());
				}
				if ((this.bitField0_ & 8) != 0) {
					GeneratedMessageV3.writeString(output, 4, this.character_);
				}
				this.unknownFields.writeTo(output);
			}

			/**
			 * Memoized with -1 meaning not computed. It sums the same four conditional fields as
			 * writeTo, plus the unknown fields.
			 */
			@Override
			public int getSerializedSize() {
				int size = this.memoizedSize;
				if (size != -1) {
					return size;
				}
				int size2 = 0;
				if ((this.bitField0_ & 1) != 0) {
					size2 = 0 + CodedOutputStream.w0(1, this.glyphIndex_);
				}
				if ((this.bitField0_ & 2) != 0) {
					size2 += CodedOutputStream.F0(2, getPos());
				}
				if ((this.bitField0_ & 4) != 0) {
					size2 += CodedOutputStream.F0(3, getDim());
				}
				if ((this.bitField0_ & 8) != 0) {
					size2 += GeneratedMessageV3.computeStringSize(4, this.character_);
				}
				int size3 = size2 + this.unknownFields.getSerializedSize();
				this.memoizedSize = size3;
				return size3;
			}

			/**
			 * Compares presence and then value for each of the four fields, then the unknown
			 * fields. Any other type is passed to super.equals.
			 */
			@Override
			public boolean equals(Object obj) {
				if (obj == this) {
					return true;
				}
				if (!(obj instanceof CharacterBox)) {
					return super.equals(obj);
				}
				CharacterBox other = (CharacterBox) obj;
				if (hasGlyphIndex() != other.hasGlyphIndex()) {
					return false;
				}
				if ((hasGlyphIndex() && getGlyphIndex() != other.getGlyphIndex()) || hasPos() != other.hasPos()) {
					return false;
				}
				if ((hasPos() && !getPos().equals(other.getPos())) || hasDim() != other.hasDim()) {
					return false;
				}
				if ((hasDim() && !getDim().equals(other.getDim())) || hasCharacter() != other.hasCharacter()) {
					return false;
				}
				if (hasCharacter() && !getCharacter().equals(other.getCharacter())) {
					return false;
				}
				return this.unknownFields.equals(other.unknownFields);
			}

			/**
			 * Same scheme as Portion.hashCode with field numbers 1 to 4, and the glyph index adds
			 * its int value directly. A computed hash of 0 is not cached, since 0 marks the
			 * uncomputed state.
			 */
			@Override
			public int hashCode() {
				int hash = this.memoizedHashCode;
				if (hash != 0) {
					return hash;
				}
				int hash2 = 779 + getDescriptor().hashCode();
				if (hasGlyphIndex()) {
					hash2 = HashCombiner.combine(hash2, 37, 1, 53) + getGlyphIndex();
				}
				if (hasPos()) {
					hash2 = HashCombiner.combine(hash2, 37, 2, 53) + getPos().hashCode();
				}
				if (hasDim()) {
					hash2 = HashCombiner.combine(hash2, 37, 3, 53) + getDim().hashCode();
				}
				if (hasCharacter()) {
					hash2 = HashCombiner.combine(hash2, 37, 4, 53) + getCharacter().hashCode();
				}
				int hash3 = (hash2 * 29) + this.unknownFields.hashCode();
				this.memoizedHashCode = hash3;
				return hash3;
			}

			/**
			 * Each parse overload delegates to PARSER or to the stream helpers, exactly like
			 * Portion's.
			 */
			public static CharacterBox parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static CharacterBox parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static CharacterBox parseFrom(ByteString data) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static CharacterBox parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static CharacterBox parseFrom(byte[] data) throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data);
			}

			public static CharacterBox parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return PARSER.parseFrom(data, extensionRegistry);
			}

			public static CharacterBox parseFrom(InputStream input) throws IOException {
				return GeneratedMessageV3.parseWithIOException(PARSER, input);
			}

			public static CharacterBox parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
			}

			public static CharacterBox parseDelimitedFrom(InputStream input) throws IOException {
				return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
			}

			public static CharacterBox parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
			}

			public static CharacterBox parseFrom(CodedInputStream input) throws IOException {
				return GeneratedMessageV3.parseWithIOException(PARSER, input);
			}

			public static CharacterBox parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
			}

			@Override
			public CharacterBox.Builder newBuilderForType() {
				return newBuilder();
			}

			public static CharacterBox.Builder newBuilder() {
				return DEFAULT_INSTANCE.toBuilder();
			}

			public static CharacterBox.Builder newBuilder(CharacterBox prototype) {
				return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
			}

			/**
			 * The default instance returns a fresh builder without merging; any other message is
			 * merged field by field into one.
			 */
			@Override
			public CharacterBox.Builder toBuilder() {
				if (this == DEFAULT_INSTANCE) {
					return new CharacterBox.Builder();
				}
				return new CharacterBox.Builder().mergeFrom(this);
			}

			@Override
			public CharacterBox.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
				return new CharacterBox.Builder(parent);
			}

			public static CharacterBox getDefaultInstance() {
				return DEFAULT_INSTANCE;
			}

			public static Parser<CharacterBox> parser() {
				return PARSER;
			}

			@Override
			public Parser<CharacterBox> getParserForType() {
				return PARSER;
			}

			@Override
			public CharacterBox getDefaultInstanceForType() {
				return DEFAULT_INSTANCE;
			}

			/**
			 * Mutable counterpart of CharacterBox. pos and dim each live either in the plain field
			 * or, once a nested builder is requested, in a SingleFieldBuilderV3, never in both.
			 * Creating the nested builder moves the value into it and nulls the plain field, and
			 * every accessor checks the nested builder first.
			 */
			public static final class Builder extends GeneratedMessageV3.Builder<CharacterBox.Builder> implements CharacterBoxOrBuilder {
				/**
				 * Same bit layout as the message: 1 glyphIndex, 2 pos, 4 dim, 8 character.
				 */
				private int bitField0_;
				private Object character_;
				private SingleFieldBuilderV3<DimensionProtos.Dimension, DimensionProtos.Dimension.Builder, DimensionProtos.DimensionOrBuilder> dimBuilder_;
				private DimensionProtos.Dimension dim_;
				private int glyphIndex_;
				private SingleFieldBuilderV3<PositionProtos.Position, PositionProtos.Position.Builder, PositionProtos.PositionOrBuilder> posBuilder_;
				private PositionProtos.Position pos_;

				public static final Descriptors.Descriptor getDescriptor() {
					return PortionProtos.getCharacterBoxDescriptor();
				}

				@Override
				public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
					GeneratedMessageV3.FieldAccessorTable table = PortionProtos.getCharacterBoxFieldAccessorTable();
					table.ensureFieldAccessorsInitialized(CharacterBox.class, CharacterBox.Builder.class);
					return table;
				}

				/**
				 * character_ starts as the empty string so an unset builder reads the same as the
				 * default message.
				 */
				private Builder() {
					this.character_ = "";
					maybeForceBuilderInitialization();
				}

				/**
				 * Same defaults, but changes are reported to the parent builder.
				 */
				private Builder(GeneratedMessageV3.BuilderParent parent) {
					super(parent);
					this.character_ = "";
					maybeForceBuilderInitialization();
				}

				/**
				 * When the library flag alwaysUseFieldBuilders is set, both nested builders are
				 * created at once. Otherwise they appear only when first requested, for example by
				 * getPosBuilder.
				 */
				private void maybeForceBuilderInitialization() {
					if (GeneratedMessageV3.alwaysUseFieldBuilders) {
						getPosFieldBuilder();
						getDimFieldBuilder();
					}
				}

				/**
				 * Resets every field to its default and clears all four bits. Nested builders that
				 * exist are cleared in place rather than dropped, so the builder stays in nested
				 * mode.
				 */
				@Override
				public CharacterBox.Builder clear() {
					super.clear();
					this.glyphIndex_ = 0;
					// -2 is ~1, so this clears only the glyphIndex bit.
					this.bitField0_ &= -2;
					if (this.posBuilder_ == null) {
						this.pos_ = null;
					} else {
						this.posBuilder_.c();
					}
					// -3 is ~2, clearing the pos bit.
					this.bitField0_ &= -3;
					if (this.dimBuilder_ == null) {
						this.dim_ = null;
					} else {
						this.dimBuilder_.c();
					}
					this.character_ = "";
					// -13 is ~12, so this single mask clears both bit 4 (dim) and bit 8
					// (character).
					this.bitField0_ &= -13;
					return this;
				}

				@Override
				public Descriptors.Descriptor getDescriptorForType() {
					return PortionProtos.getCharacterBoxDescriptor();
				}

				@Override
				public CharacterBox getDefaultInstanceForType() {
					return CharacterBox.getDefaultInstance();
				}

				/**
				 * When pos is present but not initialized, this throws the exception from
				 * newUninitializedMessageException; buildPartial does not check.
				 */
				@Override
				public CharacterBox build() {
					CharacterBox result = buildPartial();
					if (result.isInitialized()) {
						return result;
					}
					throw AbstractMessage.Builder.newUninitializedMessageException(result);
				}

				/**
				 * Copies each present field into a new message and rebuilds the bits from scratch,
				 * so a value left behind in a cleared field is ignored. For example, builder bits
				 * 1|8 = 9 copy glyphIndex and mark character, giving result bits 9 while pos and
				 * dim stay null.
				 */
				@Override
				public CharacterBox buildPartial() {
					CharacterBox result = new CharacterBox(this);
					int from_bitField0_ = this.bitField0_;
					int to_bitField0_ = 0;
					if ((from_bitField0_ & 1) != 0) {
						result.glyphIndex_ = this.glyphIndex_;
						to_bitField0_ = 0 | 1;
					}
					if ((from_bitField0_ & 2) != 0) {
						if (this.posBuilder_ == null) {
							result.pos_ = this.pos_;
						} else {
							// In nested-builder mode the value comes from posBuilder_, because
							// pos_ is null in that mode.
							result.pos_ = this.posBuilder_.b();
						}
						to_bitField0_ |= 2;
					}
					if ((from_bitField0_ & 4) != 0) {
						if (this.dimBuilder_ == null) {
							result.dim_ = this.dim_;
						} else {
							result.dim_ = this.dimBuilder_.b();
						}
						to_bitField0_ |= 4;
					}
					if ((from_bitField0_ & 8) != 0) {
						to_bitField0_ |= 8;
					}
					// character_ is copied even when absent. hasCharacter still reports false in
					// that case because bit 8 is not set.
					result.character_ = this.character_;
					result.bitField0_ = to_bitField0_;
					onBuilt();
					return result;
				}

				/**
				 * This override and the ones below only narrow the return type to
				 * CharacterBox.Builder for chaining; the behaviour is the base class's.
				 */
				@Override
				public CharacterBox.Builder clone() {
					return super.clone();
				}

				@Override
				public CharacterBox.Builder setField(Descriptors.FieldDescriptor field, Object value) {
					return super.setField(field, value);
				}

				@Override
				public CharacterBox.Builder clearField(Descriptors.FieldDescriptor field) {
					return super.clearField(field);
				}

				@Override
				public CharacterBox.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
					return super.clearOneof(oneof);
				}

				@Override
				public CharacterBox.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
					return super.setRepeatedField(field, index, value);
				}

				@Override
				public CharacterBox.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
					return super.addRepeatedField(field, value);
				}

				@Override
				public final CharacterBox.Builder setUnknownFields(UnknownFieldSet unknownFields) {
					return super.setUnknownFields(unknownFields);
				}

				@Override
				public final CharacterBox.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
					return super.mergeUnknownFields(unknownFields);
				}

				/**
				 * A CharacterBox argument takes the typed merge. Any other Message goes through
				 * the base class's reflective merge.
				 */
				@Override
				public CharacterBox.Builder mergeFrom(Message other) {
					if (other instanceof CharacterBox) {
						return mergeFrom((CharacterBox) other);
					}
					super.mergeFrom(other);
					return this;
				}

				/**
				 * Merging the default instance is a no-op. Otherwise glyphIndex and character are
				 * overwritten, pos and dim merge recursively, and unknown fields are merged in.
				 */
				public CharacterBox.Builder mergeFrom(CharacterBox other) {
					if (other == CharacterBox.getDefaultInstance()) {
						return this;
					}
					if (other.hasGlyphIndex()) {
						setGlyphIndex(other.getGlyphIndex());
					}
					if (other.hasPos()) {
						mergePos(other.getPos());
					}
					if (other.hasDim()) {
						mergeDim(other.getDim());
					}
					if (other.hasCharacter()) {
						this.bitField0_ |= 8;
						// Copies the raw String or ByteString from other, so no conversion happens
						// during the merge.
						this.character_ = other.character_;
						onChanged();
					}
					mergeUnknownFields(other.unknownFields);
					onChanged();
					return this;
				}

				/**
				 * Not cached, because the builder can still change between calls.
				 */
				@Override
				public final boolean isInitialized() {
					return !hasPos() || getPos().isInitialized();
				}

				/**
				 * Parses a whole CharacterBox from the stream and merges it. If parsing fails, the
				 * finally block still merges parsedMessage when it was assigned, and then the
				 * exception thrown in the catch block propagates.
				 */
				@Override
				public CharacterBox.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
						throws IOException {
					CharacterBox parsedMessage = null;
					try {
						parsedMessage = CharacterBox.PARSER.parsePartialFrom(input, extensionRegistry);
					} catch (InvalidProtocolBufferException e) {
						parsedMessage = (CharacterBox) e.b();
						throw e.o();
					} finally {
						if (parsedMessage != null) {
							mergeFrom(parsedMessage);
						}
					}
					return this;
				}

				@Override
				public boolean hasGlyphIndex() {
					return (this.bitField0_ & 1) != 0;
				}

				@Override
				public int getGlyphIndex() {
					return this.glyphIndex_;
				}

				/**
				 * Any int is accepted, 0 included, and the field is still marked present.
				 */
				public CharacterBox.Builder setGlyphIndex(int value) {
					this.bitField0_ |= 1;
					this.glyphIndex_ = value;
					onChanged();
					return this;
				}

				/**
				 * Clears the bit and resets the value to 0, so hasGlyphIndex becomes false.
				 */
				public CharacterBox.Builder clearGlyphIndex() {
					this.bitField0_ &= -2;
					this.glyphIndex_ = 0;
					onChanged();
					return this;
				}

				@Override
				public boolean hasPos() {
					return (this.bitField0_ & 2) != 0;
				}

				/**
				 * Reads from the nested builder when one exists. Otherwise it returns pos_, or the
				 * default instance when pos_ is null.
				 */
				@Override
				public PositionProtos.Position getPos() {
					if (this.posBuilder_ == null) {
						PositionProtos.Position position = this.pos_;
						if (position == null) {
							return PositionProtos.Position.getDefaultInstance();
						}
						return position;
					}
					return this.posBuilder_.f();
				}

				/**
				 * Without a nested builder, null is rejected with NullPointerException; with one,
				 * the value goes to posBuilder_. Either way bit 2 is set.
				 */
				public CharacterBox.Builder setPos(PositionProtos.Position value) {
					if (this.posBuilder_ != null) {
						this.posBuilder_.j(value);
					} else if (value != null) {
						this.pos_ = value;
						onChanged();
					} else {
						throw new NullPointerException();
					}
					this.bitField0_ |= 2;
					return this;
				}

				/**
				 * builderForValue is built immediately, so later changes to that builder are not
				 * seen here.
				 */
				public CharacterBox.Builder setPos(PositionProtos.Position.Builder builderForValue) {
					if (this.posBuilder_ == null) {
						this.pos_ = builderForValue.build();
						onChanged();
					} else {
						this.posBuilder_.j(builderForValue.build());
					}
					this.bitField0_ |= 2;
					return this;
				}

				/**
				 * When pos is absent, null or the default instance, value simply becomes pos.
				 * Otherwise the two are merged into a new Position, with the fields set in value
				 * overriding those already held.
				 */
				public CharacterBox.Builder mergePos(PositionProtos.Position value) {
					if (this.posBuilder_ == null) {
						if ((this.bitField0_ & 2) == 0 || this.pos_ == null || this.pos_ == PositionProtos.Position.getDefaultInstance()) {
							this.pos_ = value;
						} else {
							this.pos_ = PositionProtos.Position.newBuilder(this.pos_).mergeFrom(value).buildPartial();
						}
						onChanged();
					} else {
						this.posBuilder_.h(value);
					}
					this.bitField0_ |= 2;
					return this;
				}

				/**
				 * Drops the value, or clears the nested builder in place, and clears bit 2.
				 */
				public CharacterBox.Builder clearPos() {
					if (this.posBuilder_ == null) {
						this.pos_ = null;
						onChanged();
					} else {
						this.posBuilder_.c();
					}
					this.bitField0_ &= -3;
					return this;
				}

				/**
				 * Marks pos present as soon as the builder is requested, even if the caller never
				 * changes it. It also switches pos into nested-builder mode for the rest of this
				 * builder's life.
				 */
				public PositionProtos.Position.Builder getPosBuilder() {
					this.bitField0_ |= 2;
					onChanged();
					return (PositionProtos.Position.Builder) getPosFieldBuilder().e();
				}

				/**
				 * Returns a live view from the nested builder when there is one, so reads reflect
				 * edits made through getPosBuilder.
				 */
				@Override
				public PositionProtos.PositionOrBuilder getPosOrBuilder() {
					if (this.posBuilder_ != null) {
						return this.posBuilder_.g();
					}
					PositionProtos.Position position = this.pos_;
					if (position == null) {
						return PositionProtos.Position.getDefaultInstance();
					}
					return position;
				}

				/**
				 * Seeds the nested builder with the current pos, or its default instance, then
				 * nulls pos_ so the nested builder is the only holder of the value.
				 */
				private SingleFieldBuilderV3<PositionProtos.Position, PositionProtos.Position.Builder, PositionProtos.PositionOrBuilder> getPosFieldBuilder() {
					if (this.posBuilder_ == null) {
						this.posBuilder_ = new SingleFieldBuilderV3<>(getPos(), getParentForChildren(), isClean());
						this.pos_ = null;
					}
					return this.posBuilder_;
				}

				@Override
				public boolean hasDim() {
					return (this.bitField0_ & 4) != 0;
				}

				/**
				 * dim follows the same plain-field or nested-builder scheme as pos, with presence
				 * under bit 4.
				 */
				@Override
				public DimensionProtos.Dimension getDim() {
					if (this.dimBuilder_ == null) {
						DimensionProtos.Dimension dimension = this.dim_;
						if (dimension == null) {
							return DimensionProtos.Dimension.getDefaultInstance();
						}
						return dimension;
					}
					return this.dimBuilder_.f();
				}

				/**
				 * A null value is rejected unless a nested builder exists. Bit 4 is set in both
				 * cases.
				 */
				public CharacterBox.Builder setDim(DimensionProtos.Dimension value) {
					if (this.dimBuilder_ != null) {
						this.dimBuilder_.j(value);
					} else if (value != null) {
						this.dim_ = value;
						onChanged();
					} else {
						throw new NullPointerException();
					}
					this.bitField0_ |= 4;
					return this;
				}

				public CharacterBox.Builder setDim(DimensionProtos.Dimension.Builder builderForValue) {
					if (this.dimBuilder_ == null) {
						this.dim_ = builderForValue.build();
						onChanged();
					} else {
						this.dimBuilder_.j(builderForValue.build());
					}
					this.bitField0_ |= 4;
					return this;
				}

				/**
				 * Replaces an absent, null or default dim outright; otherwise merges value into
				 * the existing Dimension.
				 */
				public CharacterBox.Builder mergeDim(DimensionProtos.Dimension value) {
					if (this.dimBuilder_ == null) {
						if ((this.bitField0_ & 4) == 0 || this.dim_ == null || this.dim_ == DimensionProtos.Dimension.getDefaultInstance()) {
							this.dim_ = value;
						} else {
							this.dim_ = DimensionProtos.Dimension.newBuilder(this.dim_).mergeFrom(value).buildPartial();
						}
						onChanged();
					} else {
						this.dimBuilder_.h(value);
					}
					this.bitField0_ |= 4;
					return this;
				}

				/**
				 * Clears dim and bit 4. A nested builder, if any, is cleared but kept.
				 */
				public CharacterBox.Builder clearDim() {
					if (this.dimBuilder_ == null) {
						this.dim_ = null;
						onChanged();
					} else {
						this.dimBuilder_.c();
					}
					this.bitField0_ &= -5;
					return this;
				}

				/**
				 * Marks dim present immediately and switches it into nested-builder mode.
				 */
				public DimensionProtos.Dimension.Builder getDimBuilder() {
					this.bitField0_ |= 4;
					onChanged();
					return (DimensionProtos.Dimension.Builder) getDimFieldBuilder().e();
				}

				@Override
				public DimensionProtos.DimensionOrBuilder getDimOrBuilder() {
					if (this.dimBuilder_ != null) {
						return this.dimBuilder_.g();
					}
					DimensionProtos.Dimension dimension = this.dim_;
					if (dimension == null) {
						return DimensionProtos.Dimension.getDefaultInstance();
					}
					return dimension;
				}

				/**
				 * Moves the current dim into a new nested builder and nulls dim_, so only the
				 * nested builder holds it from then on.
				 */
				private SingleFieldBuilderV3<DimensionProtos.Dimension, DimensionProtos.Dimension.Builder, DimensionProtos.DimensionOrBuilder> getDimFieldBuilder() {
					if (this.dimBuilder_ == null) {
						this.dimBuilder_ = new SingleFieldBuilderV3<>(getDim(), getParentForChildren(), isClean());
						this.dim_ = null;
					}
					return this.dimBuilder_;
				}

				@Override
				public boolean hasCharacter() {
					return (this.bitField0_ & 8) != 0;
				}

				@Override
				public String getCharacter() {
					Object ref = this.character_;
					if (ref instanceof String) {
						return (String) ref;
					}
					ByteString bs = (ByteString) ref;
					String s = bs.toString(Internal.b);
					this.character_ = s;
					return s;
				}

				@Override
				public ByteString getCharacterBytes() {
					Object ref = this.character_;
					if (!(ref instanceof String)) {
						return (ByteString) ref;
					}
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.character_ = b;
					return b;
				}

				/**
				 * null is rejected; an empty string is accepted and still marks the field present.
				 */
				public CharacterBox.Builder setCharacter(String value) {
					if (value != null) {
						this.bitField0_ |= 8;
						this.character_ = value;
						onChanged();
						return this;
					}
					throw new NullPointerException();
				}

				/**
				 * Restores the default instance's value rather than a literal, keeping the
				 * builder's default the same as the message's.
				 */
				public CharacterBox.Builder clearCharacter() {
					this.bitField0_ &= -9;
					this.character_ = CharacterBox.getDefaultInstance().getCharacter();
					onChanged();
					return this;
				}

				/**
				 * checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 before anything is
				 * stored, so getCharacter can decode them later.
				 */
				public CharacterBox.Builder setCharacterBytes(ByteString value) {
					if (value != null) {
						CharacterBox.checkByteStringIsUtf8(value);
						this.bitField0_ |= 8;
						this.character_ = value;
						onChanged();
						return this;
					}
					throw new NullPointerException();
				}
			}
		}

		/**
		 * Mutable counterpart of Portion. Each submessage, and the CharacterBox list, can switch
		 * into a nested field-builder mode. In that mode the plain field is null and every
		 * accessor goes through the field builder.
		 */
		public static final class Builder extends GeneratedMessageV3.Builder<Portion.Builder> implements PortionOrBuilder {
			/**
			 * Builder presence bits differ from the message's: 1 t, 2 type, 4 field, 8 props, 16
			 * means chBoxes_ is a private ArrayList this builder may modify, 32 id, 64
			 * portionStyle.
			 */
			private int bitField0_;
			private RepeatedFieldBuilderV3<CharacterBox, CharacterBox.Builder, CharacterBoxOrBuilder> chBoxesBuilder_;
			private List<CharacterBox> chBoxes_;
			private SingleFieldBuilderV3<TextFieldProtos.TextField, TextFieldProtos.TextField.Builder, TextFieldProtos.TextFieldOrBuilder> fieldBuilder_;
			private TextFieldProtos.TextField field_;
			private Object id_;
			private SingleFieldBuilderV3<PortionStyleProtos.PortionStyle, PortionStyleProtos.PortionStyle.Builder, PortionStyleProtos.PortionStyleOrBuilder> portionStyleBuilder_;
			private PortionStyleProtos.PortionStyle portionStyle_;
			private SingleFieldBuilderV3<PortionPropsProtos.PortionProps, PortionPropsProtos.PortionProps.Builder, PortionPropsProtos.PortionPropsOrBuilder> propsBuilder_;
			private PortionPropsProtos.PortionProps props_;
			private Object t_;
			private int type_;

			public static final Descriptors.Descriptor getDescriptor() {
				return PortionProtos.getPortionDescriptor();
			}

			@Override
			public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				GeneratedMessageV3.FieldAccessorTable table = PortionProtos.getPortionFieldAccessorTable();
				table.ensureFieldAccessorsInitialized(Portion.class, Portion.Builder.class);
				return table;
			}

			/**
			 * Starts from the same defaults as the message: empty strings, type 0 and the shared
			 * empty list, which the builder does not own.
			 */
			private Builder() {
				this.t_ = "";
				this.type_ = 0;
				this.chBoxes_ = Collections.emptyList();
				this.id_ = "";
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				this.t_ = "";
				this.type_ = 0;
				this.chBoxes_ = Collections.emptyList();
				this.id_ = "";
				maybeForceBuilderInitialization();
			}

			/**
			 * With alwaysUseFieldBuilders set, all four nested builders are created at once;
			 * otherwise each appears on first request.
			 */
			private void maybeForceBuilderInitialization() {
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
					getFieldFieldBuilder();
					getPropsFieldBuilder();
					getChBoxesFieldBuilder();
					getPortionStyleFieldBuilder();
				}
			}

			/**
			 * Resets every field and bit, clearing any nested builders in place. In plain-list
			 * mode, -17 (~16) also drops ownership of the list, so the next edit makes a fresh
			 * ArrayList instead of touching the shared empty list.
			 */
			@Override
			public Portion.Builder clear() {
				super.clear();
				this.t_ = "";
				this.bitField0_ &= -2;
				this.type_ = 0;
				this.bitField0_ &= -3;
				if (this.fieldBuilder_ == null) {
					this.field_ = null;
				} else {
					this.fieldBuilder_.c();
				}
				this.bitField0_ &= -5;
				if (this.propsBuilder_ == null) {
					this.props_ = null;
				} else {
					this.propsBuilder_.c();
				}
				this.bitField0_ &= -9;
				if (this.chBoxesBuilder_ == null) {
					this.chBoxes_ = Collections.emptyList();
					this.bitField0_ &= -17;
				} else {
					this.chBoxesBuilder_.h();
				}
				this.id_ = "";
				this.bitField0_ &= -33;
				if (this.portionStyleBuilder_ == null) {
					this.portionStyle_ = null;
				} else {
					this.portionStyleBuilder_.c();
				}
				this.bitField0_ &= -65;
				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return PortionProtos.getPortionDescriptor();
			}

			@Override
			public Portion getDefaultInstanceForType() {
				return Portion.getDefaultInstance();
			}

			/**
			 * Throws when props, any CharacterBox or portionStyle fails isInitialized.
			 * buildPartial skips that check.
			 */
			@Override
			public Portion build() {
				Portion result = buildPartial();
				if (result.isInitialized()) {
					return result;
				}
				throw AbstractMessage.Builder.newUninitializedMessageException(result);
			}

			/**
			 * Copies present fields into a new Portion and remaps the presence bits. Builder bits
			 * 32 (id) and 64 (portionStyle) become message bits 16 and 32, and builder bit 16 has
			 * no counterpart in the message. For example, builder bits 1|32|64 = 97 give message
			 * bits 1|16|32 = 49.
			 */
			@Override
			public Portion buildPartial() {
				Portion result = new Portion(this);
				int from_bitField0_ = this.bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 1) != 0) {
					to_bitField0_ = 0 | 1;
				}
				// t_, type_ and id_ are copied unconditionally, and presence comes only from the
				// bits.
				result.t_ = this.t_;
				if ((from_bitField0_ & 2) != 0) {
					to_bitField0_ |= 2;
				}
				result.type_ = this.type_;
				if ((from_bitField0_ & 4) != 0) {
					if (this.fieldBuilder_ == null) {
						result.field_ = this.field_;
					} else {
						result.field_ = this.fieldBuilder_.b();
					}
					to_bitField0_ |= 4;
				}
				if ((from_bitField0_ & 8) != 0) {
					if (this.propsBuilder_ == null) {
						result.props_ = this.props_;
					} else {
						result.props_ = this.propsBuilder_.b();
					}
					to_bitField0_ |= 8;
				}
				// Hands the list to the message by reference. If the builder owned it, the list is
				// wrapped unmodifiable and ownership is dropped, so a later add in this builder
				// copies it through ensureChBoxesIsMutable first instead of changing the built
				// message.
				if (this.chBoxesBuilder_ == null) {
					if ((this.bitField0_ & 16) != 0) {
						this.chBoxes_ = Collections.unmodifiableList(this.chBoxes_);
						this.bitField0_ &= -17;
					}
					result.chBoxes_ = this.chBoxes_;
				} else {
					result.chBoxes_ = this.chBoxesBuilder_.g();
				}
				if ((from_bitField0_ & 32) != 0) {
					to_bitField0_ |= 16;
				}
				result.id_ = this.id_;
				if ((from_bitField0_ & 64) != 0) {
					if (this.portionStyleBuilder_ == null) {
						result.portionStyle_ = this.portionStyle_;
					} else {
						result.portionStyle_ = this.portionStyleBuilder_.b();
					}
					to_bitField0_ |= 32;
				}
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			/**
			 * This override and the ones below only narrow return types for chaining; the
			 * behaviour is the base class's.
			 */
			@Override
			public Portion.Builder clone() {
				return super.clone();
			}

			@Override
			public Portion.Builder setField(Descriptors.FieldDescriptor field, Object value) {
				return super.setField(field, value);
			}

			@Override
			public Portion.Builder clearField(Descriptors.FieldDescriptor field) {
				return super.clearField(field);
			}

			@Override
			public Portion.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
				return super.clearOneof(oneof);
			}

			@Override
			public Portion.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public Portion.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public final Portion.Builder setUnknownFields(UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final Portion.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

			/**
			 * A Portion argument takes the typed merge; any other Message goes through the base
			 * class's reflective merge.
			 */
			@Override
			public Portion.Builder mergeFrom(Message other) {
				if (other instanceof Portion) {
					return mergeFrom((Portion) other);
				}
				super.mergeFrom(other);
				return this;
			}

			/**
			 * Merging the default instance is a no-op. Otherwise t, type and id from other
			 * overwrite, the three submessages merge recursively, CharacterBox entries are
			 * appended after the existing ones, and unknown fields are merged in.
			 */
			public Portion.Builder mergeFrom(Portion other) {
				if (other == Portion.getDefaultInstance()) {
					return this;
				}
				if (other.hasT()) {
					this.bitField0_ |= 1;
					// Copies the raw String or ByteString, so the merge triggers no conversion.
					this.t_ = other.t_;
					onChanged();
				}
				if (other.hasType()) {
					setType(other.getType());
				}
				if (other.hasField()) {
					mergeField(other.getField());
				}
				if (other.hasProps()) {
					mergeProps(other.getProps());
				}
				// In plain-list mode an empty list adopts other's list by reference without taking
				// ownership, while a non-empty one is copied first and then extended. For example,
				// merging 2 boxes into a builder holding 3 gives 5, with the existing 3 first.
				if (this.chBoxesBuilder_ == null) {
					if (!other.chBoxes_.isEmpty()) {
						if (this.chBoxes_.isEmpty()) {
							this.chBoxes_ = other.chBoxes_;
							this.bitField0_ &= -17;
						} else {
							ensureChBoxesIsMutable();
							this.chBoxes_.addAll(other.chBoxes_);
						}
						onChanged();
					}
				} else if (!other.chBoxes_.isEmpty()) {
					if (this.chBoxesBuilder_.u()) {
						this.chBoxesBuilder_.i();
						this.chBoxesBuilder_ = null;
						this.chBoxes_ = other.chBoxes_;
						this.bitField0_ &= -17;
						this.chBoxesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getChBoxesFieldBuilder() : null;
					} else {
						this.chBoxesBuilder_.addAllMessages(other.chBoxes_);
					}
				}
				if (other.hasId()) {
					this.bitField0_ |= 32;
					this.id_ = other.id_;
					onChanged();
				}
				if (other.hasPortionStyle()) {
					mergePortionStyle(other.getPortionStyle());
				}
				mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			/**
			 * Recomputed on every call, checking the same submessages in the same order as
			 * Portion.isInitialized.
			 */
			@Override
			public final boolean isInitialized() {
				if (hasProps() && !getProps().isInitialized()) {
					return false;
				}
				for (int i = 0; i < getChBoxesCount(); i++) {
					if (!getChBoxes(i).isInitialized()) {
						return false;
					}
				}
				return !hasPortionStyle() || getPortionStyle().isInitialized();
			}

			/**
			 * Parses a whole Portion and merges it. If parsing fails, parsedMessage is still
			 * merged in the finally block when it was assigned, before the exception propagates.
			 */
			@Override
			public Portion.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException {
				Portion parsedMessage = null;
				try {
					parsedMessage = Portion.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (Portion) e.b();
					throw e.o();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public boolean hasT() {
				return (this.bitField0_ & 1) != 0;
			}

			/**
			 * Decodes a ByteString once and caches the String back into t_.
			 */
			@Override
			public String getT() {
				Object ref = this.t_;
				if (ref instanceof String) {
					return (String) ref;
				}
				ByteString bs = (ByteString) ref;
				String s = bs.toString(Internal.b);
				this.t_ = s;
				return s;
			}

			@Override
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
			 * null is rejected with NullPointerException; an empty string is accepted and sets bit
			 * 1.
			 */
			public Portion.Builder setT(String value) {
				if (value != null) {
					this.bitField0_ |= 1;
					this.t_ = value;
					onChanged();
					return this;
				}
				throw new NullPointerException();
			}

			/**
			 * Resets t to the default instance's value and clears bit 1.
			 */
			public Portion.Builder clearT() {
				this.bitField0_ &= -2;
				this.t_ = Portion.getDefaultInstance().getT();
				onChanged();
				return this;
			}

			/**
			 * Bytes that are not valid UTF-8 are rejected before anything is stored.
			 */
			public Portion.Builder setTBytes(ByteString value) {
				if (value != null) {
					Portion.checkByteStringIsUtf8(value);
					this.bitField0_ |= 1;
					this.t_ = value;
					onChanged();
					return this;
				}
				throw new NullPointerException();
			}

			@Override
			public boolean hasType() {
				return (this.bitField0_ & 2) != 0;
			}

			@Override
			public int getTypeValue() {
				return this.type_;
			}

			/**
			 * Stores any int without validation. getType later reports UNRECOGNIZED for numbers
			 * other than 0, 1 and 2.
			 */
			public Portion.Builder setTypeValue(int value) {
				this.bitField0_ |= 2;
				this.type_ = value;
				onChanged();
				return this;
			}

			@Override
			public PortionType getType() {
				PortionType result = PortionType.valueOf(this.type_);
				return result == null ? PortionType.UNRECOGNIZED : result;
			}

			/**
			 * Uses getNumber, which throws IllegalArgumentException for UNRECOGNIZED, so only
			 * FIELD, LINEBREAK or TAB can be set this way.
			 */
			public Portion.Builder setType(PortionType value) {
				if (value != null) {
					this.bitField0_ |= 2;
					this.type_ = value.getNumber();
					onChanged();
					return this;
				}
				throw new NullPointerException();
			}

			/**
			 * Resets to 0 and clears bit 2, so hasType becomes false even though getType then
			 * reads FIELD.
			 */
			public Portion.Builder clearType() {
				this.bitField0_ &= -3;
				this.type_ = 0;
				onChanged();
				return this;
			}

			@Override
			public boolean hasField() {
				return (this.bitField0_ & 4) != 0;
			}

			/**
			 * In nested mode the value comes from fieldBuilder_. Otherwise it is field_, or the
			 * default instance when that is null.
			 */
			@Override
			public TextFieldProtos.TextField getField() {
				if (this.fieldBuilder_ == null) {
					TextFieldProtos.TextField textField = this.field_;
					if (textField == null) {
						return TextFieldProtos.TextField.getDefaultInstance();
					}
					return textField;
				}
				return this.fieldBuilder_.f();
			}

			/**
			 * A null value throws unless a nested builder exists; bit 4 is set in both cases.
			 */
			public Portion.Builder setField(TextFieldProtos.TextField value) {
				if (this.fieldBuilder_ != null) {
					this.fieldBuilder_.j(value);
				} else if (value != null) {
					this.field_ = value;
					onChanged();
				} else {
					throw new NullPointerException();
				}
				this.bitField0_ |= 4;
				return this;
			}

			public Portion.Builder setField(TextFieldProtos.TextField.Builder builderForValue) {
				if (this.fieldBuilder_ == null) {
					this.field_ = builderForValue.build();
					onChanged();
				} else {
					this.fieldBuilder_.j(builderForValue.build());
				}
				this.bitField0_ |= 4;
				return this;
			}

			/**
			 * An absent, null or default field is replaced outright. Otherwise value is merged
			 * into a new TextField built from the current one.
			 */
			public Portion.Builder mergeField(TextFieldProtos.TextField value) {
				if (this.fieldBuilder_ == null) {
					if ((this.bitField0_ & 4) == 0 || this.field_ == null || this.field_ == TextFieldProtos.TextField.getDefaultInstance()) {
						this.field_ = value;
					} else {
						this.field_ = TextFieldProtos.TextField.newBuilder(this.field_).mergeFrom(value).buildPartial();
					}
					onChanged();
				} else {
					this.fieldBuilder_.h(value);
				}
				this.bitField0_ |= 4;
				return this;
			}

			public Portion.Builder clearField() {
				if (this.fieldBuilder_ == null) {
					this.field_ = null;
					onChanged();
				} else {
					this.fieldBuilder_.c();
				}
				this.bitField0_ &= -5;
				return this;
			}

			/**
			 * Marks field present at once and switches it into nested-builder mode for good.
			 */
			public TextFieldProtos.TextField.Builder getFieldBuilder() {
				this.bitField0_ |= 4;
				onChanged();
				return (TextFieldProtos.TextField.Builder) getFieldFieldBuilder().e();
			}

			@Override
			public TextFieldProtos.TextFieldOrBuilder getFieldOrBuilder() {
				if (this.fieldBuilder_ != null) {
					return this.fieldBuilder_.g();
				}
				TextFieldProtos.TextField textField = this.field_;
				if (textField == null) {
					return TextFieldProtos.TextField.getDefaultInstance();
				}
				return textField;
			}

			/**
			 * Moves the current value into the nested builder and nulls field_, so only the nested
			 * builder holds it afterwards.
			 */
			private SingleFieldBuilderV3<TextFieldProtos.TextField, TextFieldProtos.TextField.Builder, TextFieldProtos.TextFieldOrBuilder> getFieldFieldBuilder() {
				if (this.fieldBuilder_ == null) {
					this.fieldBuilder_ = new SingleFieldBuilderV3<>(getField(), getParentForChildren(), isClean());
					this.field_ = null;
				}
				return this.fieldBuilder_;
			}

			@Override
			public boolean hasProps() {
				return (this.bitField0_ & 8) != 0;
			}

			/**
			 * props follows the same plain-field or nested-builder scheme as field, with presence
			 * under bit 8.
			 */
			@Override
			public PortionPropsProtos.PortionProps getProps() {
				if (this.propsBuilder_ == null) {
					PortionPropsProtos.PortionProps portionProps = this.props_;
					if (portionProps == null) {
						return PortionPropsProtos.PortionProps.getDefaultInstance();
					}
					return portionProps;
				}
				return this.propsBuilder_.f();
			}

			public Portion.Builder setProps(PortionPropsProtos.PortionProps value) {
				if (this.propsBuilder_ != null) {
					this.propsBuilder_.j(value);
				} else if (value != null) {
					this.props_ = value;
					onChanged();
				} else {
					throw new NullPointerException();
				}
				this.bitField0_ |= 8;
				return this;
			}

			public Portion.Builder setProps(PortionPropsProtos.PortionProps.Builder builderForValue) {
				if (this.propsBuilder_ == null) {
					this.props_ = builderForValue.build();
					onChanged();
				} else {
					this.propsBuilder_.j(builderForValue.build());
				}
				this.bitField0_ |= 8;
				return this;
			}

			/**
			 * An absent, null or default props is replaced; otherwise value is merged into the
			 * existing one.
			 */
			public Portion.Builder mergeProps(PortionPropsProtos.PortionProps value) {
				if (this.propsBuilder_ == null) {
					if ((this.bitField0_ & 8) == 0 || this.props_ == null || this.props_ == PortionPropsProtos.PortionProps.getDefaultInstance()) {
						this.props_ = value;
					} else {
						this.props_ = PortionPropsProtos.PortionProps.newBuilder(this.props_).mergeFrom(value).buildPartial();
					}
					onChanged();
				} else {
					this.propsBuilder_.h(value);
				}
				this.bitField0_ |= 8;
				return this;
			}

			public Portion.Builder clearProps() {
				if (this.propsBuilder_ == null) {
					this.props_ = null;
					onChanged();
				} else {
					this.propsBuilder_.c();
				}
				this.bitField0_ &= -9;
				return this;
			}

			/**
			 * Sets bit 8 immediately, even if the returned builder is never changed.
			 */
			public PortionPropsProtos.PortionProps.Builder getPropsBuilder() {
				this.bitField0_ |= 8;
				onChanged();
				return (PortionPropsProtos.PortionProps.Builder) getPropsFieldBuilder().e();
			}

			@Override
			public PortionPropsProtos.PortionPropsOrBuilder getPropsOrBuilder() {
				if (this.propsBuilder_ != null) {
					return this.propsBuilder_.g();
				}
				PortionPropsProtos.PortionProps portionProps = this.props_;
				if (portionProps == null) {
					return PortionPropsProtos.PortionProps.getDefaultInstance();
				}
				return portionProps;
			}

			private SingleFieldBuilderV3<PortionPropsProtos.PortionProps, PortionPropsProtos.PortionProps.Builder, PortionPropsProtos.PortionPropsOrBuilder> getPropsFieldBuilder() {
				if (this.propsBuilder_ == null) {
					this.propsBuilder_ = new SingleFieldBuilderV3<>(getProps(), getParentForChildren(), isClean());
					this.props_ = null;
				}
				return this.propsBuilder_;
			}

			/**
			 * Copy-on-write guard. The first change after the list was shared (the empty list,
			 * another message's list, or one handed to a built message) copies it into a new
			 * ArrayList and sets bit 16; later changes reuse that copy.
			 */
			private void ensureChBoxesIsMutable() {
				if ((this.bitField0_ & 16) == 0) {
					this.chBoxes_ = new ArrayList<>(this.chBoxes_);
					this.bitField0_ |= 16;
				}
			}

			/**
			 * Plain-list mode returns an unmodifiable view, so callers cannot change the list
			 * outside the bit 16 ownership tracking.
			 */
			@Override
			public List<CharacterBox> getChBoxesList() {
				if (this.chBoxesBuilder_ == null) {
					return Collections.unmodifiableList(this.chBoxes_);
				}
				return this.chBoxesBuilder_.q();
			}

			@Override
			public int getChBoxesCount() {
				// Counts whichever store is active: the plain list or the field builder.
				if (this.chBoxesBuilder_ == null) {
					return this.chBoxes_.size();
				}
				return this.chBoxesBuilder_.n();
			}

			@Override
			public CharacterBox getChBoxes(int index) {
				if (this.chBoxesBuilder_ == null) {
					return this.chBoxes_.get(index);
				}
				return this.chBoxesBuilder_.o(index);
			}

			/**
			 * Replaces the entry at an existing index. A null value is rejected in plain-list
			 * mode.
			 */
			public Portion.Builder setChBoxes(int index, CharacterBox value) {
				if (this.chBoxesBuilder_ != null) {
					this.chBoxesBuilder_.x(index, value);
				} else if (value != null) {
					ensureChBoxesIsMutable();
					this.chBoxes_.set(index, value);
					onChanged();
				} else {
					throw new NullPointerException();
				}
				return this;
			}

			public Portion.Builder setChBoxes(int index, CharacterBox.Builder builderForValue) {
				if (this.chBoxesBuilder_ == null) {
					ensureChBoxesIsMutable();
					this.chBoxes_.set(index, builderForValue.build());
					onChanged();
				} else {
					this.chBoxesBuilder_.x(index, builderForValue.build());
				}
				return this;
			}

			/**
			 * Appends at the end. In plain-list mode it first takes ownership of the list, and it
			 * rejects null.
			 */
			public Portion.Builder addChBoxes(CharacterBox value) {
				if (this.chBoxesBuilder_ != null) {
					this.chBoxesBuilder_.f(value);
				} else if (value != null) {
					ensureChBoxesIsMutable();
					this.chBoxes_.add(value);
					onChanged();
				} else {
					throw new NullPointerException();
				}
				return this;
			}

			/**
			 * index may equal the current count, in which case the entry is appended.
			 */
			public Portion.Builder addChBoxes(int index, CharacterBox value) {
				if (this.chBoxesBuilder_ != null) {
					this.chBoxesBuilder_.e(index, value);
				} else if (value != null) {
					ensureChBoxesIsMutable();
					this.chBoxes_.add(index, value);
					onChanged();
				} else {
					throw new NullPointerException();
				}
				return this;
			}

			/**
			 * The given builder is built immediately, and the result is appended.
			 */
			public Portion.Builder addChBoxes(CharacterBox.Builder builderForValue) {
				if (this.chBoxesBuilder_ == null) {
					ensureChBoxesIsMutable();
					this.chBoxes_.add(builderForValue.build());
					onChanged();
				} else {
					this.chBoxesBuilder_.f(builderForValue.build());
				}
				return this;
			}

			public Portion.Builder addChBoxes(int index, CharacterBox.Builder builderForValue) {
				if (this.chBoxesBuilder_ == null) {
					ensureChBoxesIsMutable();
					this.chBoxes_.add(index, builderForValue.build());
					onChanged();
				} else {
					this.chBoxesBuilder_.e(index, builderForValue.build());
				}
				return this;
			}

			/**
			 * Appends every value in iteration order after taking ownership of the list.
			 */
			public Portion.Builder addAllChBoxes(Iterable<? extends CharacterBox> values) {
				if (this.chBoxesBuilder_ == null) {
					ensureChBoxesIsMutable();
					AbstractMessageLite.Builder.addAll(values, this.chBoxes_);
					onChanged();
				} else {
					this.chBoxesBuilder_.addAllMessages(values);
				}
				return this;
			}

			/**
			 * In plain-list mode this returns to the shared empty list and drops ownership.
			 */
			public Portion.Builder clearChBoxes() {
				if (this.chBoxesBuilder_ == null) {
					this.chBoxes_ = Collections.emptyList();
					this.bitField0_ &= -17;
					onChanged();
				} else {
					this.chBoxesBuilder_.h();
				}
				return this;
			}

			/**
			 * Removes the entry at index, shifting later entries down by one.
			 */
			public Portion.Builder removeChBoxes(int index) {
				if (this.chBoxesBuilder_ == null) {
					ensureChBoxesIsMutable();
					this.chBoxes_.remove(index);
					onChanged();
				} else {
					this.chBoxesBuilder_.w(index);
				}
				return this;
			}

			/**
			 * Switches the list into field-builder mode if it is not already, then returns the
			 * builder for the entry at index.
			 */
			public CharacterBox.Builder getChBoxesBuilder(int index) {
				return (CharacterBox.Builder) getChBoxesFieldBuilder().l(index);
			}

			@Override
			public CharacterBoxOrBuilder getChBoxesOrBuilder(int index) {
				if (this.chBoxesBuilder_ == null) {
					return this.chBoxes_.get(index);
				}
				return this.chBoxesBuilder_.r(index);
			}

			@Override
			public List<? extends CharacterBoxOrBuilder> getChBoxesOrBuilderList() {
				if (this.chBoxesBuilder_ != null) {
					return this.chBoxesBuilder_.s();
				}
				return Collections.unmodifiableList(this.chBoxes_);
			}

			/**
			 * Appends a new entry that starts from CharacterBox's default instance and returns its
			 * builder.
			 */
			public CharacterBox.Builder addChBoxesBuilder() {
				return (CharacterBox.Builder) getChBoxesFieldBuilder().d(CharacterBox.getDefaultInstance());
			}

			public CharacterBox.Builder addChBoxesBuilder(int index) {
				return (CharacterBox.Builder) getChBoxesFieldBuilder().c(index, CharacterBox.getDefaultInstance());
			}

			public List<CharacterBox.Builder> getChBoxesBuilderList() {
				return getChBoxesFieldBuilder().m();
			}

			/**
			 * Gives the current list to the field builder together with whether this builder owns
			 * it (bit 16), then nulls chBoxes_ so the field builder is the only holder.
			 */
			private RepeatedFieldBuilderV3<CharacterBox, CharacterBox.Builder, CharacterBoxOrBuilder> getChBoxesFieldBuilder() {
				if (this.chBoxesBuilder_ == null) {
					this.chBoxesBuilder_ = new RepeatedFieldBuilderV3<>(this.chBoxes_, (this.bitField0_ & 16) != 0, getParentForChildren(), isClean());
					this.chBoxes_ = null;
				}
				return this.chBoxesBuilder_;
			}

			@Override
			public boolean hasId() {
				return (this.bitField0_ & 32) != 0;
			}

			/**
			 * Decodes and caches like getT. An absent id reads as the empty string.
			 */
			@Override
			public String getId() {
				Object ref = this.id_;
				if (ref instanceof String) {
					return (String) ref;
				}
				ByteString bs = (ByteString) ref;
				String s = bs.toString(Internal.b);
				this.id_ = s;
				return s;
			}

			@Override
			public ByteString getIdBytes() {
				Object ref = this.id_;
				if (!(ref instanceof String)) {
					return (ByteString) ref;
				}
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.id_ = b;
				return b;
			}

			/**
			 * Sets builder bit 32, which buildPartial maps to message bit 16.
			 */
			public Portion.Builder setId(String value) {
				if (value != null) {
					this.bitField0_ |= 32;
					this.id_ = value;
					onChanged();
					return this;
				}
				throw new NullPointerException();
			}

			/**
			 * Resets id to the default instance's value and clears bit 32.
			 */
			public Portion.Builder clearId() {
				this.bitField0_ &= -33;
				this.id_ = Portion.getDefaultInstance().getId();
				onChanged();
				return this;
			}

			/**
			 * Rejects bytes that are not valid UTF-8 before storing them.
			 */
			public Portion.Builder setIdBytes(ByteString value) {
				if (value != null) {
					Portion.checkByteStringIsUtf8(value);
					this.bitField0_ |= 32;
					this.id_ = value;
					onChanged();
					return this;
				}
				throw new NullPointerException();
			}

			/**
			 * Bit 64 in the builder; buildPartial maps it to message bit 32.
			 */
			@Override
			public boolean hasPortionStyle() {
				return (this.bitField0_ & 64) != 0;
			}

			@Override
			public PortionStyleProtos.PortionStyle getPortionStyle() {
				if (this.portionStyleBuilder_ == null) {
					PortionStyleProtos.PortionStyle portionStyle = this.portionStyle_;
					if (portionStyle == null) {
						return PortionStyleProtos.PortionStyle.getDefaultInstance();
					}
					return portionStyle;
				}
				return this.portionStyleBuilder_.f();
			}

			/**
			 * A null value throws unless a nested builder exists; bit 64 is set in both cases.
			 */
			public Portion.Builder setPortionStyle(PortionStyleProtos.PortionStyle value) {
				if (this.portionStyleBuilder_ != null) {
					this.portionStyleBuilder_.j(value);
				} else if (value != null) {
					this.portionStyle_ = value;
					onChanged();
				} else {
					throw new NullPointerException();
				}
				this.bitField0_ |= 64;
				return this;
			}

			public Portion.Builder setPortionStyle(PortionStyleProtos.PortionStyle.Builder builderForValue) {
				if (this.portionStyleBuilder_ == null) {
					this.portionStyle_ = builderForValue.build();
					onChanged();
				} else {
					this.portionStyleBuilder_.j(builderForValue.build());
				}
				this.bitField0_ |= 64;
				return this;
			}

			/**
			 * An absent, null or default portionStyle is replaced outright; otherwise value is
			 * merged into the existing one.
			 */
			public Portion.Builder mergePortionStyle(PortionStyleProtos.PortionStyle value) {
				if (this.portionStyleBuilder_ == null) {
					if ((this.bitField0_ & 64) == 0 || this.portionStyle_ == null || this.portionStyle_ == PortionStyleProtos.PortionStyle.getDefaultInstance()) {
						this.portionStyle_ = value;
					} else {
						this.portionStyle_ = PortionStyleProtos.PortionStyle.newBuilder(this.portionStyle_).mergeFrom(value).buildPartial();
					}
					onChanged();
				} else {
					this.portionStyleBuilder_.h(value);
				}
				this.bitField0_ |= 64;
				return this;
			}

			/**
			 * Drops the value, or clears the nested builder in place, and clears bit 64.
			 */
			public Portion.Builder clearPortionStyle() {
				if (this.portionStyleBuilder_ == null) {
					this.portionStyle_ = null;
					onChanged();
				} else {
					this.portionStyleBuilder_.c();
				}
				this.bitField0_ &= -65;
				return this;
			}

			/**
			 * Marks portionStyle present at once and switches it into nested-builder mode.
			 */
			public PortionStyleProtos.PortionStyle.Builder getPortionStyleBuilder() {
				this.bitField0_ |= 64;
				onChanged();
				return (PortionStyleProtos.PortionStyle.Builder) getPortionStyleFieldBuilder().e();
			}

			@Override
			public PortionStyleProtos.PortionStyleOrBuilder getPortionStyleOrBuilder() {
				if (this.portionStyleBuilder_ != null) {
					return this.portionStyleBuilder_.g();
				}
				PortionStyleProtos.PortionStyle portionStyle = this.portionStyle_;
				if (portionStyle == null) {
					return PortionStyleProtos.PortionStyle.getDefaultInstance();
				}
				return portionStyle;
			}

			/**
			 * Moves the current value into a new nested builder and nulls portionStyle_, leaving
			 * the nested builder as the only holder.
			 */
			private SingleFieldBuilderV3<PortionStyleProtos.PortionStyle, PortionStyleProtos.PortionStyle.Builder, PortionStyleProtos.PortionStyleOrBuilder> getPortionStyleFieldBuilder() {
				if (this.portionStyleBuilder_ == null) {
					this.portionStyleBuilder_ = new SingleFieldBuilderV3<>(getPortionStyle(), getParentForChildren(), isClean());
					this.portionStyle_ = null;
				}
				return this.portionStyleBuilder_;
			}
		}

		/**
		 * Values for the type field. UNRECOGNIZED (-1) is what getType returns for numbers outside
		 * 0 to 2, and it has no number or descriptor of its own.
		 */
		public enum PortionType implements ProtocolMessageEnum {
			FIELD(0),
			LINEBREAK(1),
			TAB(2),
			UNRECOGNIZED(-1);

			public static final int FIELD_VALUE = 0;
			public static final int LINEBREAK_VALUE = 1;
			public static final int TAB_VALUE = 2;
			private static final Internal.EnumLiteMap<PortionType> internalValueMap;
			/**
			 * Cached copy of values(), because each values() call returns a new array.
			 * valueOf(EnumValueDescriptor) indexes it.
			 */
			private static final PortionType[] VALUES;
			private final int value;

			/**
			 * Same result as forNumber, including null for unknown numbers.
			 */
			@Deprecated
			public static PortionType valueOf(int number) {
				return forNumber(number);
			}

			/**
			 * Throws IllegalArgumentException when desc.d is not this enum's descriptor. Otherwise
			 * a desc.a of -1 yields UNRECOGNIZED, and any other value indexes VALUES.
			 */
			public static PortionType valueOf(Descriptors.EnumValueDescriptor desc) {
				if (desc.d != getDescriptor()) {
					throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
				} else if (desc.a == -1) {
					return UNRECOGNIZED;
				} else {
					return VALUES[desc.a];
				}
			}

			/**
			 * Returns null, not UNRECOGNIZED, for any other number; getType turns that null into
			 * UNRECOGNIZED. For example, forNumber(3) is null.
			 */
			public static PortionType forNumber(int number) {
				if (number == 0) {
					return FIELD;
				}
				if (number == 1) {
					return LINEBREAK;
				}
				if (number != 2) {
					return null;
				}
				return TAB;
			}

			public static Internal.EnumLiteMap<PortionType> internalGetValueMap() {
				return internalValueMap;
			}

			/**
			 * Throws for UNRECOGNIZED, since -1 is not a real wire value.
			 */
			@Override
			public final int getNumber() {
				if (this != UNRECOGNIZED) {
					return this.value;
				}
				throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
			}

			/**
			 * Indexes getDescriptor().n() by ordinal(), so reordering the constants would change
			 * which entry each one gets.
			 */
			@Override
			public final Descriptors.EnumValueDescriptor getValueDescriptor() {
				if (this != UNRECOGNIZED) {
					return (Descriptors.EnumValueDescriptor) getDescriptor().n().get(ordinal());
				}
				throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
			}

			@Override
			public final Descriptors.EnumDescriptor getDescriptorForType() {
				return getDescriptor();
			}

			public static final Descriptors.EnumDescriptor getDescriptor() {
				return (Descriptors.EnumDescriptor) Portion.getDescriptor().m().get(0);
			}

			PortionType(int value) {
				this.value = value;
			}

			static {
				// Number-to-constant lookup used by the library. It delegates to forNumber so both
				// lookups agree.
				internalValueMap = new Internal.EnumLiteMap<PortionType>() {
					@Override
					public PortionType findValueByNumber(int number) {
						return PortionType.forNumber(number);
					}
				};
				VALUES = values();
			}
		}

		/**
		 * Read view shared by CharacterBox and its Builder, so code can inspect either one without
		 * building a message.
		 */
		public interface CharacterBoxOrBuilder extends MessageOrBuilder {
			String getCharacter();

			ByteString getCharacterBytes();

			DimensionProtos.Dimension getDim();

			DimensionProtos.DimensionOrBuilder getDimOrBuilder();

			int getGlyphIndex();

			PositionProtos.Position getPos();

			PositionProtos.PositionOrBuilder getPosOrBuilder();

			boolean hasCharacter();

			boolean hasDim();

			boolean hasGlyphIndex();

			boolean hasPos();
		}
	}

	/**
	 * Read view shared by Portion and Portion.Builder, so callers can read fields from a message
	 * or from a builder in progress through one type.
	 */
	public interface PortionOrBuilder extends MessageOrBuilder {
		Portion.CharacterBox getChBoxes(int i);

		int getChBoxesCount();

		List<Portion.CharacterBox> getChBoxesList();

		Portion.CharacterBoxOrBuilder getChBoxesOrBuilder(int i);

		List<? extends Portion.CharacterBoxOrBuilder> getChBoxesOrBuilderList();

		TextFieldProtos.TextField getField();

		TextFieldProtos.TextFieldOrBuilder getFieldOrBuilder();

		String getId();

		ByteString getIdBytes();

		PortionStyleProtos.PortionStyle getPortionStyle();

		PortionStyleProtos.PortionStyleOrBuilder getPortionStyleOrBuilder();

		PortionPropsProtos.PortionProps getProps();

		PortionPropsProtos.PortionPropsOrBuilder getPropsOrBuilder();

		String getT();

		ByteString getTBytes();

		Portion.PortionType getType();

		int getTypeValue();

		boolean hasField();

		boolean hasId();

		boolean hasPortionStyle();

		boolean hasProps();

		boolean hasT();

		boolean hasType();
	}
}
