/*
 * Defines a protocol-buffer message, Font, with an enum reference, two FontFamily messages
 * (fontFamily and symbol), a repeated FontStyle list and an optional string id, together with its
 * immutable message class and mutable Builder. FontProtos holds the file descriptor and field
 * accessor table that Font and Builder both resolve against. A Builder collects values, sometimes
 * inside lazily created nested field builders, and buildPartial copies them into a new Font
 * through the static setters at the end of Font. Parsing runs through PARSER into a constructor
 * that reads tags from a CodedInputStream, and writeTo and getSerializedSize walk the same fields
 * in the same order, memoizing the size.
 */
package com.zoho.shapes;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.zoho.common.FontFamilyProtos;
import com.zoho.common.FontStyleProtos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds file-level descriptor state only; its single constructor is private, so it is never
 * instantiated.
 */
public final class FontProtos {

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * The body is empty, so neither overload adds anything to the registry passed in.
	 */
	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite extensionRegistry) {

	}

	/**
	 * Upcasts so the full-registry overload shares the Lite overload's empty body.
	 */
	public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry extensionRegistry) {
		registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) extensionRegistry);
	}

	private FontProtos() {
	}

	/**
	 * Built once during class initialization from the serialized data array and the three
	 * dependency descriptors, whose getDescriptor calls initialize those classes before this
	 * descriptor is built.
	 */
	private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] { "", },
			new Descriptors.FileDescriptor[] {
					FontRefProtos.getDescriptor(),
					FontFamilyProtos.getDescriptor(),
					FontStyleProtos.getDescriptor(),
		});
	private static final Descriptors.Descriptor internal_static_com_zoho_shapes_Font_descriptor = getDescriptor().t()
			.get(0);
	/**
	 * Links field names to reflective accessors; the table is completed lazily by
	 * ensureFieldAccessorsInitialized, which Font and Builder call, not here.
	 */
	private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Font_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
			internal_static_com_zoho_shapes_Font_descriptor, new String[] { "Ref", "FontFamily", "Symbol", "Styles", "EmbeddedFontId", "Ref", "FontFamily", "Symbol", "EmbeddedFontId", });

	static {
		// Touches each dependency's descriptor so those classes are initialized whenever this one
		// is.
		FontRefProtos.getDescriptor();
		FontFamilyProtos.getDescriptor();
		FontStyleProtos.getDescriptor();
	}
	/**
	 * Font.getDescriptor, Builder.getDescriptor and Builder.getDescriptorForType all return this
	 * one cached instance.
	 */
	public static Descriptors.Descriptor getFontDescriptor() {
		return internal_static_com_zoho_shapes_Font_descriptor;
	}

	public static GeneratedMessageV3.FieldAccessorTable getFontFieldAccessorTable() {
		return internal_static_com_zoho_shapes_Font_fieldAccessorTable;
	}

	/**
	 * Read-only view implemented by both the immutable Font and its Builder, so callers can read
	 * either through the same getters.
	 */
	public interface FontOrBuilder extends
			com.google.protobuf.MessageOrBuilder {
		boolean hasRef();

		FontRefProtos.FontRef getRef();

		int getRefValue();

		boolean hasFontFamily();

		FontFamilyProtos.FontFamily getFontFamily();

		FontFamilyProtos.FontFamilyOrBuilder getFontFamilyOrBuilder();

		boolean hasSymbol();

		FontFamilyProtos.FontFamily getSymbol();

		FontFamilyProtos.FontFamilyOrBuilder getSymbolOrBuilder();

		List<FontStyleProtos.FontStyle> getStylesList();

		FontStyleProtos.FontStyle getStyles(int index);

		int getStylesCount();

		List<? extends FontStyleProtos.FontStyleOrBuilder> getStylesOrBuilderList();

		FontStyleProtos.FontStyleOrBuilder getStylesOrBuilder(
				int index);

		boolean hasEmbeddedFontId();

		String getEmbeddedFontId();

		ByteString getEmbeddedFontIdBytes();
	}

	/**
	 * Immutable message: every field is set once, by the parsing constructor or by
	 * Builder.buildPartial through the static setters below, and bitField0_ records which optional
	 * fields were set.
	 */
	public static final class Font extends GeneratedMessageV3 implements
			FontOrBuilder {
		private static final long serialVersionUID = 0L;
		/**
		 * Message presence bits are 0x01 ref, 0x02 fontFamily, 0x04 symbol, 0x08 embeddedFontId;
		 * the Builder uses 0x08 for styles ownership and 0x10 for embeddedFontId, and buildPartial
		 * translates between the two layouts.
		 */
		private int bitField0_;
		public static final int REF_FIELD_NUMBER = 1;
		/**
		 * Raw enum number kept as an int, so numbers with no FontRef constant survive a parse and
		 * rewrite unchanged.
		 */
		private int ref_;

		public static final Descriptors.Descriptor getDescriptor() {
			return FontProtos.getFontDescriptor();
		}

		/**
		 * Resolves accessors for both Font and Builder on first use, so reflection works through
		 * either class.
		 */
		@Override
		public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return FontProtos
					.getFontFieldAccessorTable()
					.ensureFieldAccessorsInitialized(Font.class, Builder.class);
		}

		@Override
		public boolean hasRef() {
			return ((bitField0_ & 0x00000001) != 0);
		}

		@Override
		public FontRefProtos.FontRef getRef() {
			// When valueOf yields null for a number FontRef has no constant for, this returns
			// UNRECOGNIZED while getRefValue still returns the raw number.
			FontRefProtos.FontRef result = FontRefProtos.FontRef.valueOf(ref_);
			return result == null ? FontRefProtos.FontRef.UNRECOGNIZED : result;
		}

		@Override
		public int getRefValue() {
			return ref_;
		}

		public static final int FONTFAMILY_FIELD_NUMBER = 2;
		private FontFamilyProtos.FontFamily fontFamily_;

		@Override
		public boolean hasFontFamily() {
			return ((bitField0_ & 0x00000002) != 0);
		}

		@Override
		public FontFamilyProtos.FontFamily getFontFamily() {
			// An unset field reads as the shared default FontFamily instead of null; hasFontFamily
			// is the only way to tell the two apart.
			return fontFamily_ == null ? FontFamilyProtos.FontFamily.getDefaultInstance() : fontFamily_;
		}

		@Override
		public FontFamilyProtos.FontFamilyOrBuilder getFontFamilyOrBuilder() {
			return fontFamily_ == null ? FontFamilyProtos.FontFamily.getDefaultInstance() : fontFamily_;
		}

		public static final int SYMBOL_FIELD_NUMBER = 3;
		private FontFamilyProtos.FontFamily symbol_;

		@Override
		public boolean hasSymbol() {
			return ((bitField0_ & 0x00000004) != 0);
		}

		@Override
		public FontFamilyProtos.FontFamily getSymbol() {
			return symbol_ == null ? FontFamilyProtos.FontFamily.getDefaultInstance() : symbol_;
		}

		@Override
		public FontFamilyProtos.FontFamilyOrBuilder getSymbolOrBuilder() {
			return symbol_ == null ? FontFamilyProtos.FontFamily.getDefaultInstance() : symbol_;
		}

		public static final int STYLES_FIELD_NUMBER = 4;
		/**
		 * Set to an empty list by the no-arg constructor; the getters below return this list
		 * itself without copying.
		 */
		private List<FontStyleProtos.FontStyle> styles_;

		@Override
		public List<FontStyleProtos.FontStyle> getStylesList() {
			return styles_;
		}

		@Override
		public List<? extends FontStyleProtos.FontStyleOrBuilder> getStylesOrBuilderList() {
			return styles_;
		}

		@Override
		public int getStylesCount() {
			// A list of zero elements means styles was absent; the repeated field has no presence
			// bit of its own.
			return styles_.size();
		}

		@Override
		public FontStyleProtos.FontStyle getStyles(int index) {
			return styles_.get(index);
		}

		@Override
		public FontStyleProtos.FontStyleOrBuilder getStylesOrBuilder(
				int index) {
			return styles_.get(index);
		}

		public static final int EMBEDDEDFONTID_FIELD_NUMBER = 5;
		/**
		 * Holds either a String or a ByteString; each getter converts on demand and caches the
		 * converted form back here, and volatile makes that cached form visible across threads.
		 */
		private volatile Object embeddedFontId_;

		@Override
		public boolean hasEmbeddedFontId() {
			return ((bitField0_ & 0x00000008) != 0);
		}

		@Override
		public String getEmbeddedFontId() {
			// A ByteString is decoded once and the String replaces it, so later calls take the
			// first branch.
			Object ref = embeddedFontId_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toString(com.google.protobuf.Internal.b);
				embeddedFontId_ = s;
				return s;
			}
		}

		@Override
		public ByteString getEmbeddedFontIdBytes() {
			// Encodes a String as UTF-8 once and caches the bytes, so repeated calls return the
			// same ByteString.
			Object ref = embeddedFontId_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				embeddedFontId_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true.
		 */
		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			// No field is checked here, so the first call records true and every later call
			// returns it from the cache.
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws IOException {
			// Fields go out in field-number order and only when their presence bit is set; an
			// empty styles list writes nothing, and unknown fields kept from parsing are appended
			// last so they are not lost.
			if (((bitField0_ & 0x00000001) != 0)) {
				output.h(1, ref_);
			}
			if (((bitField0_ & 0x00000002) != 0)) {
				output.L1(2, getFontFamily());
			}
			if (((bitField0_ & 0x00000004) != 0)) {
				output.L1(3, getSymbol());
			}
			for (int i = 0; i < styles_.size(); i++) {
				output.L1(4, styles_.get(i));
			}
			if (((bitField0_ & 0x00000008) != 0)) {
				GeneratedMessageV3.writeString(output, 5, embeddedFontId_);
			}
			unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			// memoizedSize is -1 until the first computation; the message does not change
			// afterwards, so the cached sum stays valid.
			int size = memoizedSize;
			if (size != -1)
				return size;

			// Sums exactly what writeTo emits under the same presence checks, so a change to one
			// method must be mirrored in the other.
			size = 0;
			if (((bitField0_ & 0x00000001) != 0)) {
				size += com.google.protobuf.CodedOutputStream.k0(1, ref_);
			}
			if (((bitField0_ & 0x00000002) != 0)) {
				size += com.google.protobuf.CodedOutputStream.F0(2, getFontFamily());
			}
			if (((bitField0_ & 0x00000004) != 0)) {
				size += com.google.protobuf.CodedOutputStream.F0(3, getSymbol());
			}
			for (int i = 0; i < styles_.size(); i++) {
				size += com.google.protobuf.CodedOutputStream.F0(4, styles_.get(i));
			}
			if (((bitField0_ & 0x00000008) != 0)) {
				size += GeneratedMessageV3.computeStringSize(5, embeddedFontId_);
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
			// Objects that are not a Font fall back to the inherited comparison.
			if (!(obj instanceof Font)) {
				return super.equals(obj);
			}
			Font other = (Font) obj;

			// Presence must match before values are compared, so a Font with ref unset and one
			// with ref explicitly set to 0 are unequal.
			if (hasRef() != other.hasRef())
				return false;
			if (hasRef()) {
				if (ref_ != other.ref_)
					return false;
			}
			if (hasFontFamily() != other.hasFontFamily())
				return false;
			if (hasFontFamily()) {
				if (!getFontFamily().equals(other.getFontFamily()))
					return false;
			}
			if (hasSymbol() != other.hasSymbol())
				return false;
			if (hasSymbol()) {
				if (!getSymbol().equals(other.getSymbol()))
					return false;
			}
			// Styles are compared as whole lists, element by element and in order.
			if (!getStylesList().equals(other.getStylesList()))
				return false;
			if (hasEmbeddedFontId() != other.hasEmbeddedFontId())
				return false;
			if (hasEmbeddedFontId()) {
				if (!getEmbeddedFontId()
						.equals(other.getEmbeddedFontId()))
					return false;
			}
			if (!unknownFields.equals(other.unknownFields))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			// 0 marks an uncomputed hash; a hash that happens to equal 0 is simply recomputed on
			// each call with the same result.
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			// Starts from 41 and mixes in the descriptor; each present field then passes its field
			// number, 1 to 5, to HashCombiner.combine before its value's hash is added, and styles
			// counts as present only when non-empty.
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			if (hasRef()) {
				hash = hashing.HashCombiner.combine(hash, 37, 1, 53);
				hash += ref_;
			}
			if (hasFontFamily()) {
				hash = hashing.HashCombiner.combine(hash, 37, 2, 53);
				hash += getFontFamily().hashCode();
			}
			if (hasSymbol()) {
				hash = hashing.HashCombiner.combine(hash, 37, 3, 53);
				hash += getSymbol().hashCode();
			}
			if (getStylesCount() > 0) {
				hash = hashing.HashCombiner.combine(hash, 37, 4, 53);
				hash += getStylesList().hashCode();
			}
			if (hasEmbeddedFontId()) {
				hash = hashing.HashCombiner.combine(hash, 37, 5, 53);
				hash += getEmbeddedFontId().hashCode();
			}
			// Unknown fields go in last, so two messages differing only in unknown fields usually
			// hash differently, matching equals.
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		/**
		 * The in-memory forms report malformed data as InvalidProtocolBufferException; the stream
		 * forms below go through parseWithIOException and can also throw plain IOException from
		 * the stream.
		 */
		public static Font parseFrom(ByteBuffer data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Font parseFrom(
				ByteBuffer data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Font parseFrom(ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Font parseFrom(ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Font parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Font parseFrom(byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Font parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static Font parseFrom(
				InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		/**
		 * Reads a length prefix before the message, so several Font messages can be read one after
		 * another from one stream.
		 */
		public static Font parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
		}

		public static Font parseDelimitedFrom(
				InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
		}

		public static Font parseFrom(
				com.google.protobuf.CodedInputStream input)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input);
		}

		public static Font parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Goes through the default instance's toBuilder, which returns a fresh Builder without
		 * merging anything.
		 */
		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static Builder newBuilder(Font prototype) {
			// Starts from an empty Builder and merges the prototype, so only fields set in the
			// prototype are copied.
			return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			// The default instance has nothing set, so the merge is skipped for it.
			return this == DEFAULT_INSTANCE
					? new Builder()
					: new Builder().mergeFrom(this);
		}

		@Override
		public Builder newBuilderForType(
				GeneratedMessageV3.BuilderParent parent) {
			// Used when Font is edited as a field of an enclosing builder; the parent is handed to
			// the superclass constructor.
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Mutable counterpart of Font: each message-typed field lives either in its plain field
		 * or, once its field builder exists, inside that field builder with the plain field null,
		 * and every accessor checks which one holds the value.
		 */
		public static final class Builder extends
				GeneratedMessageV3.Builder<Builder> implements
				FontOrBuilder {
			public static final Descriptors.Descriptor getDescriptor() {
				return FontProtos.getFontDescriptor();
			}

			@Override
			public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return FontProtos
						.getFontFieldAccessorTable()
						.ensureFieldAccessorsInitialized(Font.class, Builder.class);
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
				// When alwaysUseFieldBuilders is set, all three field builders are created up
				// front, so the plain fields are not used for them at all.
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
					getFontFamilyFieldBuilder();
					getSymbolFieldBuilder();
					getStylesFieldBuilder();
				}
			}

			@Override
			public Builder clear() {
				super.clear();
				// Resets every field to its default and clears its presence bit; nested field
				// builders are kept and cleared in place rather than discarded.
				ref_ = 0;
				bitField0_ = (bitField0_ & ~0x00000001);
				if (fontFamilyBuilder_ == null) {
					fontFamily_ = null;
				} else {
					fontFamilyBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000002);
				if (symbolBuilder_ == null) {
					symbol_ = null;
				} else {
					symbolBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000004);
				if (stylesBuilder_ == null) {
					// Going back to the shared empty list also drops ownership bit 0x08, so the
					// next edit copies into a new ArrayList.
					styles_ = Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000008);
				} else {
					stylesBuilder_.h();
				}
				embeddedFontId_ = "";
				bitField0_ = (bitField0_ & ~0x00000010);
				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return FontProtos.getFontDescriptor();
			}

			@Override
			public Font getDefaultInstanceForType() {
				return Font.getDefaultInstance();
			}

			@Override
			public Font build() {
				Font result = buildPartial();
				// Font.isInitialized always returns true, so this check never throws for a Font.
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public Font buildPartial() {
				// Copies the builder's values into a new Font without an initialization check and
				// translates presence bits: 0x01, 0x02 and 0x04 carry over unchanged, and the
				// builder's 0x10 becomes the message's 0x08.
				Font result = new Font(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) != 0)) {
					to_bitField0_ |= 0x00000001;
				}
				// ref_ is copied even when unset; only to_bitField0_ decides presence, so an unset
				// ref reads as absent whatever number is stored.
				Font.setRefOf(result, ref_);
				if (((from_bitField0_ & 0x00000002) != 0)) {
					if (fontFamilyBuilder_ == null) {
						Font.setFontFamilyOf(result, fontFamily_);
					} else {
						Font.setFontFamilyOf(result, fontFamilyBuilder_.b());
					}
					to_bitField0_ |= 0x00000002;
				}
				if (((from_bitField0_ & 0x00000004) != 0)) {
					if (symbolBuilder_ == null) {
						Font.setSymbolOf(result, symbol_);
					} else {
						Font.setSymbolOf(result, symbolBuilder_.b());
					}
					to_bitField0_ |= 0x00000004;
				}
				if (stylesBuilder_ == null) {
					if (((bitField0_ & 0x00000008) != 0)) {
						// The built Font now shares this list, so it is frozen and ownership
						// dropped; a later edit on this builder copies first and cannot reach into
						// the built message.
						styles_ = Collections.unmodifiableList(styles_);
						bitField0_ = (bitField0_ & ~0x00000008);
					}
					Font.setStylesOf(result, styles_);
				} else {
					Font.setStylesOf(result, stylesBuilder_.g());
				}
				// Example: builder bits 0x13 (ref, fontFamily, embeddedFontId) produce message
				// bits 0x01 | 0x02 | 0x08 = 0x0B.
				if (((from_bitField0_ & 0x00000010) != 0)) {
					to_bitField0_ |= 0x00000008;
				}
				Font.setEmbeddedFontIdOf(result, embeddedFontId_);
				Font.setBitField0(result, to_bitField0_);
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
					Descriptors.FieldDescriptor field, int index, Object value) {
				return super.setRepeatedField(field, index, value);
			}

			@Override
			public Builder addRepeatedField(
					Descriptors.FieldDescriptor field,
					Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public Builder mergeFrom(Message other) {
				// A Font takes the typed path below; any other Message goes through the
				// superclass's descriptor-based merge.
				if (other instanceof Font) {
					return mergeFrom((Font) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(Font other) {
				// Merging the default instance changes nothing, so it returns at once without
				// calling onChanged.
				if (other == Font.getDefaultInstance())
					return this;
				// Singular fields are taken from other only when set there; the two message fields
				// merge into existing values rather than replacing them.
				if (other.hasRef()) {
					setRef(other.getRef());
				}
				if (other.hasFontFamily()) {
					mergeFontFamily(other.getFontFamily());
				}
				if (other.hasSymbol()) {
					mergeSymbol(other.getSymbol());
				}
				if (stylesBuilder_ == null) {
					// With no field builder, an empty local list shares other's list instead of
					// copying it, and clearing the ownership bit makes the next edit copy it; a
					// non-empty local list gets other's elements appended to a mutable copy.
					if (!Font.getStylesOf(other).isEmpty()) {
						if (styles_.isEmpty()) {
							styles_ = Font.getStylesOf(other);
							bitField0_ = (bitField0_ & ~0x00000008);
						} else {
							ensureStylesIsMutable();
							styles_.addAll(Font.getStylesOf(other));
						}
						onChanged();
					}
				} else {
					if (!Font.getStylesOf(other).isEmpty()) {
						// With a field builder, stylesBuilder_.u() selects between dropping the
						// field builder to share other's list, recreating it only if
						// alwaysUseFieldBuilders is set, and appending other's elements through
						// addAllMessages.
						if (stylesBuilder_.u()) {
							stylesBuilder_.i();
							stylesBuilder_ = null;
							styles_ = Font.getStylesOf(other);
							bitField0_ = (bitField0_ & ~0x00000008);
							stylesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getStylesFieldBuilder()
									: null;
						} else {
							stylesBuilder_.addAllMessages(Font.getStylesOf(other));
						}
					}
				}
				if (other.hasEmbeddedFontId()) {
					bitField0_ |= 0x00000010;
					// Taken in whatever form other holds it, String or ByteString, with no
					// conversion.
					embeddedFontId_ = Font.getEmbeddedFontIdOf(other);
					onChanged();
				}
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
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws IOException {
				// Parses a whole Font first and then merges it; on a parse error the partly read
				// message is still merged in the finally block before the exception, unwrapped to
				// its IOException cause where there is one, propagates, so the builder keeps every
				// field read before the failure.
				Font parsedMessage = null;
				try {
					parsedMessage = (Font) Font.getParserField().parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					parsedMessage = (Font) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Builder presence bits: 0x01 ref, 0x02 fontFamily, 0x04 symbol, 0x08 styles_ is a
			 * private mutable list this builder may edit, 0x10 embeddedFontId.
			 */
			private int bitField0_;

			private int ref_ = 0;

			@Override
			public boolean hasRef() {
				return ((bitField0_ & 0x00000001) != 0);
			}

			@Override
			public FontRefProtos.FontRef getRef() {
				FontRefProtos.FontRef result = FontRefProtos.FontRef.valueOf(ref_);
				return result == null ? FontRefProtos.FontRef.UNRECOGNIZED : result;
			}

			@Override
			public int getRefValue() {
				return ref_;
			}

			/**
			 * Stores the constant's number and rejects null; setRefValue instead takes any int,
			 * after which getRef returns UNRECOGNIZED when no constant matches.
			 */
			public Builder setRef(
					FontRefProtos.FontRef value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				ref_ = value.getNumber();
				onChanged();
				return this;
			}

			public Builder setRefValue(int value) {
				bitField0_ |= 0x00000001;
				ref_ = value;
				onChanged();
				return this;
			}

			public Builder clearRef() {
				bitField0_ = (bitField0_ & ~0x00000001);
				ref_ = 0;
				onChanged();
				return this;
			}

			private FontFamilyProtos.FontFamily fontFamily_;
			/**
			 * Created lazily by getFontFamilyFieldBuilder; once non-null it owns the value and
			 * fontFamily_ stays null.
			 */
			private com.google.protobuf.SingleFieldBuilderV3<FontFamilyProtos.FontFamily, FontFamilyProtos.FontFamily.Builder, FontFamilyProtos.FontFamilyOrBuilder> fontFamilyBuilder_;

			@Override
			public boolean hasFontFamily() {
				return ((bitField0_ & 0x00000002) != 0);
			}

			@Override
			public FontFamilyProtos.FontFamily getFontFamily() {
				if (fontFamilyBuilder_ == null) {
					return fontFamily_ == null ? FontFamilyProtos.FontFamily.getDefaultInstance() : fontFamily_;
				} else {
					return fontFamilyBuilder_.f();
				}
			}

			public Builder setFontFamily(
					FontFamilyProtos.FontFamily value) {
				if (fontFamilyBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					fontFamily_ = value;
					onChanged();
				} else {
					fontFamilyBuilder_.j(value);
				}
				bitField0_ |= 0x00000002;
				return this;
			}

			public Builder setFontFamily(
					FontFamilyProtos.FontFamily.Builder builderForValue) {
				if (fontFamilyBuilder_ == null) {
					// builderForValue is built at call time, so later edits to that builder do not
					// reach this one.
					fontFamily_ = builderForValue.build();
					onChanged();
				} else {
					fontFamilyBuilder_.j(builderForValue.build());
				}
				bitField0_ |= 0x00000002;
				return this;
			}

			public Builder mergeFontFamily(
					FontFamilyProtos.FontFamily value) {
				if (fontFamilyBuilder_ == null) {
					// Merges field by field only when a non-default value is already set;
					// otherwise value simply replaces it, so merging F into an unset fontFamily
					// stores F itself.
					if (((bitField0_ & 0x00000002) != 0)
							&& fontFamily_ != null
							&& fontFamily_ != FontFamilyProtos.FontFamily.getDefaultInstance()) {
						fontFamily_ = FontFamilyProtos.FontFamily.newBuilder(fontFamily_)
								.mergeFrom(value).buildPartial();
					} else {
						fontFamily_ = value;
					}
					onChanged();
				} else {
					fontFamilyBuilder_.h(value);
				}
				bitField0_ |= 0x00000002;
				return this;
			}

			public Builder clearFontFamily() {
				if (fontFamilyBuilder_ == null) {
					fontFamily_ = null;
					onChanged();
				} else {
					fontFamilyBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000002);
				return this;
			}

			public FontFamilyProtos.FontFamily.Builder getFontFamilyBuilder() {
				// Marks the field present before handing out the nested builder, so buildPartial
				// includes it even if nothing is edited through that builder.
				bitField0_ |= 0x00000002;
				onChanged();
				return getFontFamilyFieldBuilder().e();
			}

			@Override
			public FontFamilyProtos.FontFamilyOrBuilder getFontFamilyOrBuilder() {
				if (fontFamilyBuilder_ != null) {
					return fontFamilyBuilder_.g();
				} else {
					return fontFamily_ == null ? FontFamilyProtos.FontFamily.getDefaultInstance() : fontFamily_;
				}
			}

			private com.google.protobuf.SingleFieldBuilderV3<FontFamilyProtos.FontFamily, FontFamilyProtos.FontFamily.Builder, FontFamilyProtos.FontFamilyOrBuilder> getFontFamilyFieldBuilder() {
				// getFontFamily() is read while fontFamilyBuilder_ is still null, so it returns
				// the plain value; only afterwards is fontFamily_ cleared, and swapping these
				// steps would lose the current value.
				if (fontFamilyBuilder_ == null) {
					fontFamilyBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
							getFontFamily(),
							getParentForChildren(),
							isClean());
					fontFamily_ = null;
				}
				return fontFamilyBuilder_;
			}

			/**
			 * Same storage scheme as fontFamily, using presence bit 0x04.
			 */
			private FontFamilyProtos.FontFamily symbol_;
			private com.google.protobuf.SingleFieldBuilderV3<FontFamilyProtos.FontFamily, FontFamilyProtos.FontFamily.Builder, FontFamilyProtos.FontFamilyOrBuilder> symbolBuilder_;

			@Override
			public boolean hasSymbol() {
				return ((bitField0_ & 0x00000004) != 0);
			}

			@Override
			public FontFamilyProtos.FontFamily getSymbol() {
				if (symbolBuilder_ == null) {
					return symbol_ == null ? FontFamilyProtos.FontFamily.getDefaultInstance() : symbol_;
				} else {
					return symbolBuilder_.f();
				}
			}

			public Builder setSymbol(
					FontFamilyProtos.FontFamily value) {
				if (symbolBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					symbol_ = value;
					onChanged();
				} else {
					symbolBuilder_.j(value);
				}
				bitField0_ |= 0x00000004;
				return this;
			}

			public Builder setSymbol(
					FontFamilyProtos.FontFamily.Builder builderForValue) {
				if (symbolBuilder_ == null) {
					symbol_ = builderForValue.build();
					onChanged();
				} else {
					symbolBuilder_.j(builderForValue.build());
				}
				bitField0_ |= 0x00000004;
				return this;
			}

			public Builder mergeSymbol(
					FontFamilyProtos.FontFamily value) {
				if (symbolBuilder_ == null) {
					// Same rule as mergeFontFamily: an existing non-default value is merged into,
					// anything else is replaced.
					if (((bitField0_ & 0x00000004) != 0)
							&& symbol_ != null
							&& symbol_ != FontFamilyProtos.FontFamily.getDefaultInstance()) {
						symbol_ = FontFamilyProtos.FontFamily.newBuilder(symbol_)
								.mergeFrom(value).buildPartial();
					} else {
						symbol_ = value;
					}
					onChanged();
				} else {
					symbolBuilder_.h(value);
				}
				bitField0_ |= 0x00000004;
				return this;
			}

			public Builder clearSymbol() {
				if (symbolBuilder_ == null) {
					symbol_ = null;
					onChanged();
				} else {
					symbolBuilder_.c();
				}
				bitField0_ = (bitField0_ & ~0x00000004);
				return this;
			}

			public FontFamilyProtos.FontFamily.Builder getSymbolBuilder() {
				bitField0_ |= 0x00000004;
				onChanged();
				return getSymbolFieldBuilder().e();
			}

			@Override
			public FontFamilyProtos.FontFamilyOrBuilder getSymbolOrBuilder() {
				if (symbolBuilder_ != null) {
					return symbolBuilder_.g();
				} else {
					return symbol_ == null ? FontFamilyProtos.FontFamily.getDefaultInstance() : symbol_;
				}
			}

			private com.google.protobuf.SingleFieldBuilderV3<FontFamilyProtos.FontFamily, FontFamilyProtos.FontFamily.Builder, FontFamilyProtos.FontFamilyOrBuilder> getSymbolFieldBuilder() {
				// Same ordering as getFontFamilyFieldBuilder: getSymbol() must run before symbol_
				// is cleared.
				if (symbolBuilder_ == null) {
					symbolBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<>(
							getSymbol(),
							getParentForChildren(),
							isClean());
					symbol_ = null;
				}
				return symbolBuilder_;
			}

			/**
			 * Starts as the shared immutable empty list, with bit 0x08 clear until
			 * ensureStylesIsMutable copies it.
			 */
			private List<FontStyleProtos.FontStyle> styles_ = Collections.emptyList();

			/**
			 * Copy-on-write: the first edit after construction, after sharing another message's
			 * list or after buildPartial copies into an ArrayList this builder owns; later edits
			 * reuse it while the bit stays set.
			 */
			private void ensureStylesIsMutable() {
				if (!((bitField0_ & 0x00000008) != 0)) {
					styles_ = new ArrayList<>(styles_);
					bitField0_ |= 0x00000008;
				}
			}

			/**
			 * Created by getStylesFieldBuilder; once non-null it owns the elements and styles_ is
			 * null, so every styles method branches on it.
			 */
			private com.google.protobuf.RepeatedFieldBuilderV3<FontStyleProtos.FontStyle, FontStyleProtos.FontStyle.Builder, FontStyleProtos.FontStyleOrBuilder> stylesBuilder_;

			@Override
			public List<FontStyleProtos.FontStyle> getStylesList() {
				if (stylesBuilder_ == null) {
					// Wrapped so callers cannot edit the builder's list without going through the
					// ownership bit.
					return Collections.unmodifiableList(styles_);
				} else {
					return stylesBuilder_.q();
				}
			}

			@Override
			public int getStylesCount() {
				if (stylesBuilder_ == null) {
					return styles_.size();
				} else {
					return stylesBuilder_.n();
				}
			}

			@Override
			public FontStyleProtos.FontStyle getStyles(int index) {
				if (stylesBuilder_ == null) {
					return styles_.get(index);
				} else {
					return stylesBuilder_.o(index);
				}
			}

			public Builder setStyles(
					int index, FontStyleProtos.FontStyle value) {
				if (stylesBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureStylesIsMutable();
					// index must lie within the current list, since List.set throws
					// IndexOutOfBoundsException otherwise.
					styles_.set(index, value);
					onChanged();
				} else {
					stylesBuilder_.x(index, value);
				}
				return this;
			}

			public Builder setStyles(
					int index, FontStyleProtos.FontStyle.Builder builderForValue) {
				if (stylesBuilder_ == null) {
					ensureStylesIsMutable();
					styles_.set(index, builderForValue.build());
					onChanged();
				} else {
					stylesBuilder_.x(index, builderForValue.build());
				}
				return this;
			}

			public Builder addStyles(FontStyleProtos.FontStyle value) {
				if (stylesBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureStylesIsMutable();
					styles_.add(value);
					onChanged();
				} else {
					stylesBuilder_.f(value);
				}
				return this;
			}

			public Builder addStyles(
					int index, FontStyleProtos.FontStyle value) {
				if (stylesBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureStylesIsMutable();
					styles_.add(index, value);
					onChanged();
				} else {
					stylesBuilder_.e(index, value);
				}
				return this;
			}

			public Builder addStyles(
					FontStyleProtos.FontStyle.Builder builderForValue) {
				if (stylesBuilder_ == null) {
					ensureStylesIsMutable();
					styles_.add(builderForValue.build());
					onChanged();
				} else {
					stylesBuilder_.f(builderForValue.build());
				}
				return this;
			}

			public Builder addStyles(
					int index, FontStyleProtos.FontStyle.Builder builderForValue) {
				if (stylesBuilder_ == null) {
					ensureStylesIsMutable();
					styles_.add(index, builderForValue.build());
					onChanged();
				} else {
					stylesBuilder_.e(index, builderForValue.build());
				}
				return this;
			}

			public Builder addAllStyles(
					Iterable<? extends FontStyleProtos.FontStyle> values) {
				if (stylesBuilder_ == null) {
					ensureStylesIsMutable();
					// The list is made mutable first so AbstractMessageLite.Builder.addAll can
					// append into it.
					com.google.protobuf.AbstractMessageLite.Builder.addAll(
							values, styles_);
					onChanged();
				} else {
					stylesBuilder_.addAllMessages(values);
				}
				return this;
			}

			public Builder clearStyles() {
				if (stylesBuilder_ == null) {
					// Swaps in the shared empty list and drops ownership rather than clearing in
					// place, so a list already shared with a built Font is left untouched.
					styles_ = Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000008);
					onChanged();
				} else {
					stylesBuilder_.h();
				}
				return this;
			}

			public Builder removeStyles(int index) {
				if (stylesBuilder_ == null) {
					ensureStylesIsMutable();
					styles_.remove(index);
					onChanged();
				} else {
					stylesBuilder_.w(index);
				}
				return this;
			}

			public FontStyleProtos.FontStyle.Builder getStylesBuilder(
					int index) {
				// Forces the field builder into existence, so all later styles access goes through
				// it.
				return getStylesFieldBuilder().l(index);
			}

			@Override
			public FontStyleProtos.FontStyleOrBuilder getStylesOrBuilder(
					int index) {
				if (stylesBuilder_ == null) {
					return styles_.get(index);
				} else {
					return stylesBuilder_.r(index);
				}
			}

			@Override
			public List<? extends FontStyleProtos.FontStyleOrBuilder> getStylesOrBuilderList() {
				if (stylesBuilder_ != null) {
					return stylesBuilder_.s();
				} else {
					return Collections.unmodifiableList(styles_);
				}
			}

			public FontStyleProtos.FontStyle.Builder addStylesBuilder() {
				// Appends a default FontStyle and returns its builder, creating the field builder
				// if needed.
				return getStylesFieldBuilder().d(
						FontStyleProtos.FontStyle.getDefaultInstance());
			}

			public FontStyleProtos.FontStyle.Builder addStylesBuilder(
					int index) {
				return getStylesFieldBuilder().c(
						index, FontStyleProtos.FontStyle.getDefaultInstance());
			}

			public List<FontStyleProtos.FontStyle.Builder> getStylesBuilderList() {
				return getStylesFieldBuilder().m();
			}

			private com.google.protobuf.RepeatedFieldBuilderV3<FontStyleProtos.FontStyle, FontStyleProtos.FontStyle.Builder, FontStyleProtos.FontStyleOrBuilder> getStylesFieldBuilder() {
				if (stylesBuilder_ == null) {
					// Hands styles_ and whether this builder owns it to the new field builder,
					// then nulls styles_ so the elements have exactly one holder.
					stylesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<>(
							styles_,
							((bitField0_ & 0x00000008) != 0),
							getParentForChildren(),
							isClean());
					styles_ = null;
				}
				return stylesBuilder_;
			}

			/**
			 * String or ByteString, converted on demand as in Font; starts with bit 0x10 clear.
			 */
			private Object embeddedFontId_ = "";

			@Override
			public boolean hasEmbeddedFontId() {
				return ((bitField0_ & 0x00000010) != 0);
			}

			@Override
			public String getEmbeddedFontId() {
				Object ref = embeddedFontId_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toString(com.google.protobuf.Internal.b);
					embeddedFontId_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			@Override
			public ByteString getEmbeddedFontIdBytes() {
				Object ref = embeddedFontId_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8(
							(String) ref);
					embeddedFontId_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public Builder setEmbeddedFontId(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000010;
				embeddedFontId_ = value;
				onChanged();
				return this;
			}

			public Builder clearEmbeddedFontId() {
				bitField0_ = (bitField0_ & ~0x00000010);
				// Restores the default instance's value, which Font's no-arg constructor sets, and
				// clears presence.
				embeddedFontId_ = getDefaultInstance().getEmbeddedFontId();
				onChanged();
				return this;
			}

			public Builder setEmbeddedFontIdBytes(
					ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Throws when the bytes are not valid UTF-8, so getEmbeddedFontId can decode
				// whatever is stored.
				com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
				bitField0_ |= 0x00000010;
				embeddedFontId_ = value;
				onChanged();
				return this;
			}

			@Override
			public final Builder setUnknownFields(
					final com.google.protobuf.UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final Builder mergeUnknownFields(
					final com.google.protobuf.UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}

		}

		/**
		 * Built with the no-arg constructor, so no presence bit is set; toBuilder and mergeFrom
		 * compare against this exact object by identity.
		 */
		private static final Font DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new Font();
		}

		public static Font getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Each parse builds a Font through the stream-reading constructor; every parseFrom
		 * overload and Builder.mergeFrom reach it.
		 */
		private static final com.google.protobuf.Parser<Font> PARSER = new com.google.protobuf.AbstractParser<Font>() {
			@Override
			public Font parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				return new Font(input, extensionRegistry);
			}
		};

		public static com.google.protobuf.Parser<Font> parser() {
			return PARSER;
		}

		/**
		 * Raw Parser type, which is why Builder.mergeFrom casts the parsed result to Font.
		 */
		public static com.google.protobuf.Parser getParserField() {
			return PARSER;
		}

		@Override
		public com.google.protobuf.Parser<Font> getParserForType() {
			return PARSER;
		}

		@Override
		public Font getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		private Font(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// this() sets the defaults first, so fields absent from the input keep them.
			this();
			if (extensionRegistry == null) {
				throw new NullPointerException();
			}
			com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
			boolean done = false;
			// Tracks only whether styles_ was replaced by a new ArrayList during this parse, kept
			// apart from the presence bits.
			int mutable_bitField0_ = 0;
			try {
				while (!done) {
					int tag = input.Z();
					// Tags are field number << 3 | wire type: 8 is field 1 as a varint, and 18,
					// 26, 34 and 42 are fields 2 to 5 as length-delimited data; a tag of 0 ends
					// the loop, and other tags go to parseUnknownField, which stops parsing when
					// it returns false.
					switch (tag) {
						case 0:
							done = true;
							break;
						default: {
							if (!parseUnknownField(
									input, unknownFields, extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						case 8: {
							int rawValue = input.A();
							bitField0_ |= 0x00000001;
							ref_ = rawValue;
							break;
						}
						case 18: {
							// A repeated occurrence of field 2 merges into the earlier value
							// instead of replacing it, so sub-fields set only in the first
							// occurrence survive.
							FontFamilyProtos.FontFamily.Builder subBuilder = null;
							if (((bitField0_ & 0x00000002) != 0)) {
								subBuilder = fontFamily_.toBuilder();
							}
							fontFamily_ = input.readMessage(
									FontFamilyProtos.FontFamily.parser(), extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(fontFamily_);
								fontFamily_ = subBuilder.buildPartial();
							}
							bitField0_ |= 0x00000002;
							break;
						}
						case 26: {
							FontFamilyProtos.FontFamily.Builder subBuilder = null;
							if (((bitField0_ & 0x00000004) != 0)) {
								subBuilder = symbol_.toBuilder();
							}
							symbol_ = input.readMessage(
									FontFamilyProtos.FontFamily.parser(), extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(symbol_);
								symbol_ = subBuilder.buildPartial();
							}
							bitField0_ |= 0x00000004;
							break;
						}
						case 34: {
							// The first style allocates a fresh ArrayList in place of the empty
							// list from this(); later styles append to it.
							if (!((mutable_bitField0_ & 0x00000008) != 0)) {
								styles_ = new ArrayList<>();
								mutable_bitField0_ |= 0x00000008;
							}
							styles_.add(
									input.readMessage(FontStyleProtos.FontStyle.parser(), extensionRegistry));
							break;
						}
						case 42: {
							String s = input.Y();
							bitField0_ |= 0x00000008;
							embeddedFontId_ = s;
							break;
						}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// Attaching this lets callers recover the fields read before the error.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				// Runs on success and failure alike, so even an unfinished message carries an
				// unmodifiable styles list and the unknown fields gathered so far.
				if (((mutable_bitField0_ & 0x00000008) != 0)) {
					styles_ = Collections.unmodifiableList(styles_);
				}
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		private Font(
				GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		/**
		 * Every field starts at its default with no presence bit set; both the default instance
		 * and the parsing constructor begin here.
		 */
		private Font() {
			ref_ = 0;
			styles_ = Collections.emptyList();
			embeddedFontId_ = "";
		}

		@Override
		@SuppressWarnings({ "unused" })
		public Object newInstance(
				GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new Font();
		}

		@Override
		public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		/**
		 * Writes the private field directly without touching bitField0_; buildPartial calls these
		 * setters and then sets presence once through setBitField0.
		 */
		public static void setRefOf(Font messageType, int value) {
			messageType.ref_ = value;
		}

		public static void setFontFamilyOf(Font messageType, FontFamilyProtos.FontFamily value) {
			messageType.fontFamily_ = value;
		}

		public static void setSymbolOf(Font messageType, FontFamilyProtos.FontFamily value) {
			messageType.symbol_ = value;
		}

		public static void setStylesOf(Font messageType, List value) {
			messageType.styles_ = value;
		}

		public static void setEmbeddedFontIdOf(Font messageType, Object value) {
			messageType.embeddedFontId_ = value;
		}

		public static void setBitField0(Font messageType, int value) {
			messageType.bitField0_ = value;
		}

		/**
		 * Returns the list itself, which Builder.mergeFrom then shares instead of copying.
		 */
		public static List getStylesOf(Font messageType) {
			return messageType.styles_;
		}

		/**
		 * Returns the raw String or ByteString with no conversion.
		 */
		public static Object getEmbeddedFontIdOf(Font messageType) {
			return messageType.embeddedFontId_;
		}
	}
}
