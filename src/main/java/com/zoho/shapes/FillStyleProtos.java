/*
 * Defines an immutable protocol buffer message that holds an ordered list of FillProtos.Fill
 * entries and an optional ElementCategory, plus a mutable Builder and a parser for it. Incoming
 * bytes go through PARSER into the private stream constructor, which appends each field-1 record
 * to the fill list and merges repeated field-2 records into one category. Builders keep each field
 * either as a plain value or inside a lazily created field builder, never both at once, and
 * buildPartial copies that state into a fresh message. Presence of the category is tracked by bit
 * masks whose meaning differs between message (0x1) and builder (0x2). The outer class's static
 * initializer must run first, because every descriptor and field accessor lookup reads the statics
 * it fills.
 */
package com.zoho.shapes;

public final class FillStyleProtos {
  /**
   * Holder for the message type and its static descriptors; it is never instantiated.
   */
  private FillStyleProtos() {}
  /**
   * Nothing is registered here: no extensions are declared in this code.
   */
  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The cast is required: without it overload resolution would pick this same method again and
   * recurse until the stack overflows.
   */
  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
            (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the immutable message and its Builder, so callers can inspect either
   * one without caring which they hold.
   */
  public interface FillsStyleOrBuilder extends
          com.google.protobuf.MessageOrBuilder {

    java.util.List<com.zoho.shapes.FillProtos.Fill>
    getFillsList();
    com.zoho.shapes.FillProtos.Fill getFills(int index);
    int getFillsCount();
    java.util.List<? extends com.zoho.shapes.FillProtos.FillOrBuilder>
    getFillsOrBuilderList();
    com.zoho.shapes.FillProtos.FillOrBuilder getFillsOrBuilder(
            int index);

    boolean hasCategory();
    com.zoho.common.ElementCategoryProtos.ElementCategory getCategory();
    com.zoho.common.ElementCategoryProtos.ElementCategoryOrBuilder getCategoryOrBuilder();
  }
  /**
   * Immutable once constructed; every getter returns stored state and the memoized size, hash and
   * initialization flags depend on that.
   */
  public  static final class FillsStyle extends
          com.google.protobuf.GeneratedMessageV3 implements
          FillsStyleOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use FillsStyle.newBuilder() to construct.
    private FillsStyle(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Starts with the shared empty list and a null category_; getCategory maps that null to the
     * ElementCategory default instance, so callers never see null.
     */
    private FillsStyle() {
      fills_ = java.util.Collections.emptyList();
    }

    /**
     * Library hook for creating instances reflectively; the parameter type keeps outside code from
     * calling it by accident.
     */
    @Override
    public Object newInstance(
            com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new FillsStyle();
    }

    /**
     * Holds records with unrecognised tags kept during parsing; writeTo writes them back out, so
     * they survive a parse and re-serialize round trip.
     */
    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor reached only through PARSER.parsePartialFrom; it reads records until the
     * loop ends and always freezes the collected state in the finally block, even on error.
     */
    private FillsStyle(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Local bit 0x1 records whether fills_ has been swapped for a fresh ArrayList during this
      // parse, so the list is created at most once and only then wrapped as unmodifiable.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
              com.google.protobuf.UnknownFieldSet.i();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.Z();
          // The default label is written first, but Java matches case labels regardless of order,
          // so tags 10 and 18 still reach their own cases.
          switch (tag) {
            // A tag value of 0 stops the loop with whatever has been read so far.
            case 0:
              done = true;
              break;
            default: {
              // Records with other tags are kept in unknownFields rather than dropped; a false
              // return ends the loop.
              if (!parseUnknownField(
                      input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2. The first such
            // record replaces the shared empty list with a new ArrayList; later ones append, so
            // three records give a three-element list in stream order.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                fills_ = new java.util.ArrayList<com.zoho.shapes.FillProtos.Fill>();
                mutable_bitField0_ |= 0x00000001;
              }
              fills_.add(
                      input.readMessage(com.zoho.shapes.FillProtos.Fill.PARSER, extensionRegistry));
              break;
            }
            // Tag 18 is field 2 length-delimited, (2 << 3) | 2. If a category was already read,
            // the new one is merged into it through a builder instead of replacing it, so fields
            // from both records are kept.
            case 18: {
              com.zoho.common.ElementCategoryProtos.ElementCategory.Builder builder = null;
              if (((bitField0_ & 0x00000001) != 0)) {
                builder = category_.toBuilder();
              }
              category_ = input.readMessage(com.zoho.common.ElementCategoryProtos.ElementCategory.parser(), extensionRegistry);
              if (builder != null) {
                builder.mergeFrom(category_);
                category_ = builder.buildPartial();
              }
              // Presence is set even when the category record carries no fields, so hasCategory
              // reports true after parsing an empty category.
              bitField0_ |= 0x00000001;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception so callers can still reach what
        // was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so a message handed out through setUnfinishedMessage
        // also has a list that cannot be modified.
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          fills_ = java.util.Collections.unmodifiableList(fills_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
      return com.zoho.shapes.FillStyleProtos.internal_static_com_zoho_shapes_FillsStyle_descriptor;
    }

    @Override
    public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
      return com.zoho.shapes.FillStyleProtos.internal_static_com_zoho_shapes_FillsStyle_fieldAccessorTable
              .ensureFieldAccessorsInitialized(com.zoho.shapes.FillStyleProtos.FillsStyle.class, com.zoho.shapes.FillStyleProtos.FillsStyle.Builder.class);
    }

    /**
     * Only bit 0x1 is used on the message: it marks the category as present. The fill list has no
     * presence bit; an empty list means no fills.
     */
    private int bitField0_;
    /**
     * Used by hashCode; writeTo and getSerializedSize write the literal 1, which must stay equal
     * to this value.
     */
    public static final int FILLS_FIELD_NUMBER = 1;
    /**
     * Holds the shared empty list, a list frozen during parsing or buildPartial, or the list a
     * field builder produced; the getters below return it as is.
     */
    private java.util.List<com.zoho.shapes.FillProtos.Fill> fills_;
    public java.util.List<com.zoho.shapes.FillProtos.Fill> getFillsList() {
      return fills_;
    }
    public java.util.List<? extends com.zoho.shapes.FillProtos.FillOrBuilder>
    getFillsOrBuilderList() {
      return fills_;
    }
    /**
     * No fills and an empty list give 0; this count also drives isInitialized.
     */
    public int getFillsCount() {
      return fills_.size();
    }
    /**
     * An index outside 0 to count minus 1 throws IndexOutOfBoundsException from List.get.
     */
    public com.zoho.shapes.FillProtos.Fill getFills(int index) {
      return fills_.get(index);
    }
    public com.zoho.shapes.FillProtos.FillOrBuilder getFillsOrBuilder(
            int index) {
      return fills_.get(index);
    }

    public static final int CATEGORY_FIELD_NUMBER = 2;
    private com.zoho.common.ElementCategoryProtos.ElementCategory category_;
    /**
     * Reads the message-side presence bit, which buildPartial sets from the builder's 0x2 bit.
     */
    public boolean hasCategory() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public com.zoho.common.ElementCategoryProtos.ElementCategory getCategory() {
      return category_ == null ? com.zoho.common.ElementCategoryProtos.ElementCategory.getDefaultInstance() : category_;
    }
    public com.zoho.common.ElementCategoryProtos.ElementCategoryOrBuilder getCategoryOrBuilder() {
      return category_ == null ? com.zoho.common.ElementCategoryProtos.ElementCategory.getDefaultInstance() : category_;
    }

    /**
     * Cache with three states: -1 not yet computed, 0 known false, 1 known true. Caching is valid
     * only because the message cannot change.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Only the fills are checked; the category is not inspected here. The first fill that fails
      // stops the scan and caches 0.
      for (int i = 0; i < getFillsCount(); i++) {
        if (!getFills(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes every fill as field 1 in list order, then the category as field 2 when present, then
     * the unknown fields; getSerializedSize must count exactly these records.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
      for (int i = 0; i < fills_.size(); i++) {
        output.L1(1, fills_.get(i));
      }
      // Decided by the presence bit, not by comparing with the default, so a category that was
      // explicitly set but is empty is still written.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.L1(2, getCategory());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet; it is stored after the first call and
      // returned as is later.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < fills_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
                .F0(1, fills_.get(i));
      }
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
                .F0(2, getCategory());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares fills in order, category presence, the category itself only when present, and the
     * unknown fields; a message whose category is set to the default instance is not equal to one
     * with no category.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof com.zoho.shapes.FillStyleProtos.FillsStyle)) {
        // Objects of other types are handed to the superclass comparison instead of being rejected
        // outright.
        return super.equals(obj);
      }
      com.zoho.shapes.FillStyleProtos.FillsStyle other = (com.zoho.shapes.FillStyleProtos.FillsStyle) obj;

      if (!getFillsList()
              .equals(other.getFillsList())) return false;
      if (hasCategory() != other.hasCategory()) return false;
      if (hasCategory()) {
        if (!getCategory()
                .equals(other.getCategory())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Computed once and cached in memoizedHashCode; 0 is the not-computed marker.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Each step multiplies by a fixed prime and adds one part. With no fills and no category
      // only two parts go in: hash = 29 * (19 * 41 + descriptorHash) + unknownFieldsHash, that is
      // 29 * (779 + descriptorHash) + unknownFieldsHash.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Field numbers are mixed in only for fields that hold data, so an empty list and an absent
      // category leave the hash as if those fields did not exist.
      if (getFillsCount() > 0) {
        hash = (37 * hash) + FILLS_FIELD_NUMBER;
        hash = (53 * hash) + getFillsList().hashCode();
      }
      if (hasCategory()) {
        hash = (37 * hash) + CATEGORY_FIELD_NUMBER;
        hash = (53 * hash) + getCategory().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload passes straight to PARSER; those with an ExtensionRegistryLite let
     * nested messages resolve extensions during the parse.
     */
    public static com.zoho.shapes.FillStyleProtos.FillsStyle parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.zoho.shapes.FillStyleProtos.FillsStyle parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.zoho.shapes.FillStyleProtos.FillsStyle parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.zoho.shapes.FillStyleProtos.FillsStyle parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.zoho.shapes.FillStyleProtos.FillsStyle parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.zoho.shapes.FillStyleProtos.FillsStyle parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads go through parseWithIOException so that plain I/O failures come out as
     * IOException rather than wrapped parser errors.
     */
    public static com.zoho.shapes.FillStyleProtos.FillsStyle parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }
    public static com.zoho.shapes.FillStyleProtos.FillsStyle parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Delimited variants read a length prefix before the message body, which lets several messages
     * be read one after another from one stream.
     */
    public static com.zoho.shapes.FillStyleProtos.FillsStyle parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.zoho.shapes.FillStyleProtos.FillsStyle parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
              .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.zoho.shapes.FillStyleProtos.FillsStyle parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
              .parseWithIOException(PARSER, input);
    }
    public static com.zoho.shapes.FillStyleProtos.FillsStyle parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
              .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starting from DEFAULT_INSTANCE makes toBuilder return a blank Builder with no merge work.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Produces a builder that already holds the prototype's fills, category and unknown fields.
     */
    public static Builder newBuilder(com.zoho.shapes.FillStyleProtos.FillsStyle prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance has nothing to copy, so the merge is skipped for it.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
              ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent is notified when this builder changes, which keeps an enclosing builder's cached
     * state current.
     */
    @Override
    public Builder newBuilderForType(
            com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of FillsStyle. Each field lives either in the plain field (fills_,
     * category_) or in its lazily created field builder; once the field builder exists, the plain
     * field is set to null and every accessor branches on which one is active.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            com.zoho.shapes.FillStyleProtos.FillsStyleOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
        return com.zoho.shapes.FillStyleProtos.internal_static_com_zoho_shapes_FillsStyle_descriptor;
      }

      @Override
      public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return com.zoho.shapes.FillStyleProtos.internal_static_com_zoho_shapes_FillsStyle_fieldAccessorTable
                .ensureFieldAccessorsInitialized(com.zoho.shapes.FillStyleProtos.FillsStyle.class, com.zoho.shapes.FillStyleProtos.FillsStyle.Builder.class);
      }

      // Construct using com.zoho.shapes.FillStyleProtos.FillsStyle.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
              com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library's alwaysUseFieldBuilders flag is set, both field builders are created
       * eagerly, so the plain-field paths are never taken.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getFillsFieldBuilder();
          getCategoryFieldBuilder();
        }
      }
      /**
       * Resets both fields. The category presence bit is cleared after either branch, so
       * hasCategory is false afterwards whichever way the category was stored.
       */
      @Override
      public Builder clear() {
        super.clear();
        if (fillsBuilder_ == null) {
          fills_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          fillsBuilder_.h();
        }
        if (categoryBuilder_ == null) {
          category_ = null;
        } else {
          categoryBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
        return com.zoho.shapes.FillStyleProtos.internal_static_com_zoho_shapes_FillsStyle_descriptor;
      }

      @Override
      public com.zoho.shapes.FillStyleProtos.FillsStyle getDefaultInstanceForType() {
        return com.zoho.shapes.FillStyleProtos.FillsStyle.getDefaultInstance();
      }

      /**
       * Unlike buildPartial, this throws when any fill reports it is not initialized; the category
       * is not checked.
       */
      @Override
      public com.zoho.shapes.FillStyleProtos.FillsStyle build() {
        com.zoho.shapes.FillStyleProtos.FillsStyle result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies builder state into a new message and maps builder bits to message bits. Example:
       * builder bits 0x3 (owned fill list, category set) give from_bitField0_ = 0x3 and result
       * bits 0x1, meaning only category present.
       */
      @Override
      public com.zoho.shapes.FillStyleProtos.FillsStyle buildPartial() {
        com.zoho.shapes.FillStyleProtos.FillsStyle result = new com.zoho.shapes.FillStyleProtos.FillsStyle(this);
        int from_bitField0_ = bitField0_;
        if (fillsBuilder_ == null) {
          // The owned list is frozen and the ownership bit cleared, so the message and builder can
          // share one list; a later edit in the builder copies it first through
          // ensureFillsIsMutable and leaves the built message unchanged.
          if (((bitField0_ & 0x00000001) != 0)) {
            fills_ = java.util.Collections.unmodifiableList(fills_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.fills_ = fills_;
        } else {
          result.fills_ = fillsBuilder_.g();
        }
        int to_bitField0_ = 0;
        // The category is copied only when the builder's 0x2 bit is set; otherwise the result
        // keeps a null category_ and reads as the default.
        if (((from_bitField0_ & 0x00000002) != 0)) {
          if (categoryBuilder_ == null) {
            result.category_ = category_;
          } else {
            result.category_ = categoryBuilder_.b();
          }
          to_bitField0_ |= 0x00000001;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * These overrides only narrow the return type to Builder so that chained calls keep the
       * concrete type.
       */
      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
              com.google.protobuf.Descriptors.FieldDescriptor field,
              Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
              com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
              com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
              com.google.protobuf.Descriptors.FieldDescriptor field,
              int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
              com.google.protobuf.Descriptors.FieldDescriptor field,
              Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * A FillsStyle goes to the typed merge below; any other message goes through the
       * superclass's descriptor-driven merge.
       */
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.zoho.shapes.FillStyleProtos.FillsStyle) {
          return mergeFrom((com.zoho.shapes.FillStyleProtos.FillsStyle)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merging the default instance is a no-op. Fills from other are appended after the existing
       * ones, so own [A] merged with other [B, C] gives [A, B, C]; the category is merged field by
       * field and unknown fields are combined.
       */
      public Builder mergeFrom(com.zoho.shapes.FillStyleProtos.FillsStyle other) {
        if (other == com.zoho.shapes.FillStyleProtos.FillsStyle.getDefaultInstance()) return this;
        if (fillsBuilder_ == null) {
          if (!other.fills_.isEmpty()) {
            // With an empty own list, other's list is taken over without copying; clearing the
            // ownership bit makes the next edit copy it instead of changing other's list.
            if (fills_.isEmpty()) {
              fills_ = other.fills_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureFillsIsMutable();
              fills_.addAll(other.fills_);
            }
            onChanged();
          }
        } else {
          if (!other.fills_.isEmpty()) {
            // When this check passes, the field builder is dropped and other's list is taken over
            // directly; a new field builder is created again only if alwaysUseFieldBuilders is
            // set.
            if (fillsBuilder_.u()) {
              fillsBuilder_.i();
              fillsBuilder_ = null;
              fills_ = other.fills_;
              bitField0_ = (bitField0_ & ~0x00000001);
              fillsBuilder_ =
                      com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                              getFillsFieldBuilder() : null;
            } else {
              fillsBuilder_.addAllMessages(other.fills_);
            }
          }
        }
        if (other.hasCategory()) {
          mergeCategory(other.getCategory());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Not memoized, because the builder can change between calls.
       */
      @Override
      public final boolean isInitialized() {
        for (int i = 0; i < getFillsCount(); i++) {
          if (!getFills(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Parses a whole message first and then merges it into this builder. On failure, the message
       * taken from the exception is merged in the finally block when it is not null, so fields
       * read before the error still land in the builder.
       */
      @Override
      public Builder mergeFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws java.io.IOException {
        com.zoho.shapes.FillStyleProtos.FillsStyle parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (com.zoho.shapes.FillStyleProtos.FillsStyle) e.b();
          throw e.o();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder-side bits: 0x1 means fills_ is a private ArrayList this builder may change in
       * place; 0x2 means the category is set.
       */
      private int bitField0_;

      /**
       * Starts as the shared immutable empty list; it is replaced by a private copy before the
       * first change.
       */
      private java.util.List<com.zoho.shapes.FillProtos.Fill> fills_ =
              java.util.Collections.emptyList();
      /**
       * Copy-on-write guard: with bit 0x1 clear, the current contents are copied into a new
       * ArrayList, so a list shared with a built message or another message is never changed.
       */
      private void ensureFillsIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          fills_ = new java.util.ArrayList<com.zoho.shapes.FillProtos.Fill>(fills_);
          bitField0_ |= 0x00000001;
        }
      }

      /**
       * Null until first needed; once created, fills_ becomes null and all list access must go
       * through this field.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
              com.zoho.shapes.FillProtos.Fill, com.zoho.shapes.FillProtos.Fill.Builder, com.zoho.shapes.FillProtos.FillOrBuilder> fillsBuilder_;

      /**
       * In list mode the result is a read-only view over the builder's list, so later adds through
       * this builder show up in a list obtained earlier.
       */
      public java.util.List<com.zoho.shapes.FillProtos.Fill> getFillsList() {
        if (fillsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(fills_);
        } else {
          return fillsBuilder_.q();
        }
      }
      public int getFillsCount() {
        if (fillsBuilder_ == null) {
          return fills_.size();
        } else {
          return fillsBuilder_.n();
        }
      }
      public com.zoho.shapes.FillProtos.Fill getFills(int index) {
        if (fillsBuilder_ == null) {
          return fills_.get(index);
        } else {
          return fillsBuilder_.o(index);
        }
      }
      /**
       * In list mode null is rejected before any copy is made; the index must already exist, as
       * List.set does not grow the list.
       */
      public Builder setFills(
              int index, com.zoho.shapes.FillProtos.Fill value) {
        if (fillsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFillsIsMutable();
          fills_.set(index, value);
          onChanged();
        } else {
          fillsBuilder_.x(index, value);
        }
        return this;
      }
      public Builder setFills(
              int index, com.zoho.shapes.FillProtos.Fill.Builder builderForValue) {
        if (fillsBuilder_ == null) {
          ensureFillsIsMutable();
          fills_.set(index, builderForValue.build());
          onChanged();
        } else {
          fillsBuilder_.x(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends at the end; in list mode a null value throws before the list is copied.
       */
      public Builder addFills(com.zoho.shapes.FillProtos.Fill value) {
        if (fillsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFillsIsMutable();
          fills_.add(value);
          onChanged();
        } else {
          fillsBuilder_.f(value);
        }
        return this;
      }
      /**
       * Inserts at index and shifts later entries right; index may equal the current count to
       * append.
       */
      public Builder addFills(
              int index, com.zoho.shapes.FillProtos.Fill value) {
        if (fillsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureFillsIsMutable();
          fills_.add(index, value);
          onChanged();
        } else {
          fillsBuilder_.e(index, value);
        }
        return this;
      }
      /**
       * The value is built from the given builder at call time; later changes to that builder do
       * not reach this list.
       */
      public Builder addFills(
              com.zoho.shapes.FillProtos.Fill.Builder builderForValue) {
        if (fillsBuilder_ == null) {
          ensureFillsIsMutable();
          fills_.add(builderForValue.build());
          onChanged();
        } else {
          fillsBuilder_.f(builderForValue.build());
        }
        return this;
      }
      public Builder addFills(
              int index, com.zoho.shapes.FillProtos.Fill.Builder builderForValue) {
        if (fillsBuilder_ == null) {
          ensureFillsIsMutable();
          fills_.add(index, builderForValue.build());
          onChanged();
        } else {
          fillsBuilder_.e(index, builderForValue.build());
        }
        return this;
      }
      /**
       * All elements are added to the owned list in iteration order, after the existing entries.
       */
      public Builder addAllFills(
              Iterable<? extends com.zoho.shapes.FillProtos.Fill> values) {
        if (fillsBuilder_ == null) {
          ensureFillsIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
                  values, fills_);
          onChanged();
        } else {
          fillsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Swaps in the shared empty list and drops ownership instead of clearing in place, because
       * the current list may be shared with a message already built.
       */
      public Builder clearFills() {
        if (fillsBuilder_ == null) {
          fills_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          fillsBuilder_.h();
        }
        return this;
      }
      /**
       * The list is copied first when not owned, so removing from it never changes a list a built
       * message still uses.
       */
      public Builder removeFills(int index) {
        if (fillsBuilder_ == null) {
          ensureFillsIsMutable();
          fills_.remove(index);
          onChanged();
        } else {
          fillsBuilder_.w(index);
        }
        return this;
      }
      /**
       * Calling this switches the fills permanently to field-builder mode for this builder.
       */
      public com.zoho.shapes.FillProtos.Fill.Builder getFillsBuilder(
              int index) {
        return getFillsFieldBuilder().l(index);
      }
      /**
       * Returns the stored Fill in list mode, or what the field builder gives in field-builder
       * mode; either way the result can be read but is not meant for editing.
       */
      public com.zoho.shapes.FillProtos.FillOrBuilder getFillsOrBuilder(
              int index) {
        if (fillsBuilder_ == null) {
          return fills_.get(index); } else {
          return fillsBuilder_.r(index);
        }
      }
      public java.util.List<? extends com.zoho.shapes.FillProtos.FillOrBuilder>
      getFillsOrBuilderList() {
        if (fillsBuilder_ != null) {
          return fillsBuilder_.s();
        } else {
          return java.util.Collections.unmodifiableList(fills_);
        }
      }
      /**
       * Like getFillsBuilder, this forces field-builder mode; the default Fill instance is the
       * value handed to the field builder.
       */
      public com.zoho.shapes.FillProtos.Fill.Builder addFillsBuilder() {
        return getFillsFieldBuilder().d(
                com.zoho.shapes.FillProtos.Fill.getDefaultInstance());
      }
      public com.zoho.shapes.FillProtos.Fill.Builder addFillsBuilder(
              int index) {
        return getFillsFieldBuilder().c(
                index, com.zoho.shapes.FillProtos.Fill.getDefaultInstance());
      }
      public java.util.List<com.zoho.shapes.FillProtos.Fill.Builder>
      getFillsBuilderList() {
        return getFillsFieldBuilder().m();
      }
      /**
       * Created on first use from the current list and a flag saying whether this builder owns it;
       * bitField0_ is read before fills_ is set to null, and that order matters.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
              com.zoho.shapes.FillProtos.Fill, com.zoho.shapes.FillProtos.Fill.Builder, com.zoho.shapes.FillProtos.FillOrBuilder>
      getFillsFieldBuilder() {
        if (fillsBuilder_ == null) {
          fillsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                  com.zoho.shapes.FillProtos.Fill, com.zoho.shapes.FillProtos.Fill.Builder, com.zoho.shapes.FillProtos.FillOrBuilder>(
                  fills_,
                  ((bitField0_ & 0x00000001) != 0),
                  getParentForChildren(),
                  isClean());
          fills_ = null;
        }
        return fillsBuilder_;
      }

      /**
       * Null means no plain value is held; getCategory then returns the ElementCategory default
       * instance.
       */
      private com.zoho.common.ElementCategoryProtos.ElementCategory category_;
      private com.google.protobuf.SingleFieldBuilderV3<
              com.zoho.common.ElementCategoryProtos.ElementCategory, com.zoho.common.ElementCategoryProtos.ElementCategory.Builder, com.zoho.common.ElementCategoryProtos.ElementCategoryOrBuilder> categoryBuilder_;
      public boolean hasCategory() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      public com.zoho.common.ElementCategoryProtos.ElementCategory getCategory() {
        if (categoryBuilder_ == null) {
          return category_ == null ? com.zoho.common.ElementCategoryProtos.ElementCategory.getDefaultInstance() : category_;
        } else {
          return categoryBuilder_.f();
        }
      }
      /**
       * Marks the category present in both branches; in plain mode a null value throws before
       * anything changes.
       */
      public Builder setCategory(com.zoho.common.ElementCategoryProtos.ElementCategory value) {
        if (categoryBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          category_ = value;
          onChanged();
        } else {
          categoryBuilder_.j(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setCategory(
              com.zoho.common.ElementCategoryProtos.ElementCategory.Builder builderForValue) {
        if (categoryBuilder_ == null) {
          category_ = builderForValue.build();
          onChanged();
        } else {
          categoryBuilder_.j(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Merges only when a real category is already set; otherwise value simply replaces it.
       * Example: current category with one field set, merged with a value setting another field,
       * yields a category with both fields set.
       */
      public Builder mergeCategory(com.zoho.common.ElementCategoryProtos.ElementCategory value) {
        if (categoryBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
                  category_ != null &&
                  category_ != com.zoho.common.ElementCategoryProtos.ElementCategory.getDefaultInstance()) {
            category_ = com.zoho.common.ElementCategoryProtos.ElementCategory.newBuilder(category_).mergeFrom(value).buildPartial();
          } else {
            category_ = value;
          }
          onChanged();
        } else {
          categoryBuilder_.h(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Clears the value in whichever mode is active and always clears bit 0x2, so hasCategory
       * becomes false.
       */
      public Builder clearCategory() {
        if (categoryBuilder_ == null) {
          category_ = null;
          onChanged();
        } else {
          categoryBuilder_.c();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * Asking for the builder already sets the presence bit, so hasCategory returns true
       * afterwards even if the returned builder is never touched.
       */
      public com.zoho.common.ElementCategoryProtos.ElementCategory.Builder getCategoryBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getCategoryFieldBuilder().e();
      }
      /**
       * Never returns null; an unset category gives the default instance.
       */
      public com.zoho.common.ElementCategoryProtos.ElementCategoryOrBuilder getCategoryOrBuilder() {
        if (categoryBuilder_ != null) {
          return categoryBuilder_.g();
        } else {
          return category_ == null ?
                  com.zoho.common.ElementCategoryProtos.ElementCategory.getDefaultInstance() : category_;
        }
      }
      /**
       * Seeded with getCategory(), which is the default instance when nothing was set, and
       * category_ is nulled afterwards so only the field builder holds the value.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
              com.zoho.common.ElementCategoryProtos.ElementCategory, com.zoho.common.ElementCategoryProtos.ElementCategory.Builder, com.zoho.common.ElementCategoryProtos.ElementCategoryOrBuilder>
      getCategoryFieldBuilder() {
        if (categoryBuilder_ == null) {
          categoryBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                  com.zoho.common.ElementCategoryProtos.ElementCategory, com.zoho.common.ElementCategoryProtos.ElementCategory.Builder, com.zoho.common.ElementCategoryProtos.ElementCategoryOrBuilder>(
                  getCategory(),
                  getParentForChildren(),
                  isClean());
          category_ = null;
        }
        return categoryBuilder_;
      }
      /**
       * Final overrides that only pass through, fixing the return type to Builder.
       */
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
     * Shared empty message built by the no-arg constructor: no fills and no category; newBuilder,
     * toBuilder and the typed mergeFrom compare against it by identity.
     */
    private static final com.zoho.shapes.FillStyleProtos.FillsStyle DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.zoho.shapes.FillStyleProtos.FillsStyle();
    }

    public static com.zoho.shapes.FillStyleProtos.FillsStyle getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * All parseFrom overloads and Builder.mergeFrom end up here; parsePartialFrom returns the
     * message without checking isInitialized.
     */
    private static final com.google.protobuf.Parser<FillsStyle>
            PARSER = new com.google.protobuf.AbstractParser<FillsStyle>(0) {
      @Override
      public FillsStyle parsePartialFrom(
              com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
        return new FillsStyle(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<FillsStyle> parser() {
      return PARSER;
    }

    /**
     * Same PARSER instance as parser(), exposed through the message interface.
     */
    @Override
    public com.google.protobuf.Parser<FillsStyle> getParserForType() {
      return PARSER;
    }

    @Override
    public com.zoho.shapes.FillStyleProtos.FillsStyle getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Assigned once in the static block below and read by both FillsStyle and its Builder for
   * reflection and field access.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
          internal_static_com_zoho_shapes_FillsStyle_descriptor;
  private static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_FillsStyle_fieldAccessorTable;

  /**
   * File-level descriptor; FillsStyle's own descriptor is taken from it in the static block.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
          descriptor;
  static {
    String[] descriptorData = {
            ""
    };
    // The file descriptor is built against the Fill and ElementCategory file descriptors, which
    // must be ready at this point because the message refers to both types.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[] {
                    com.zoho.shapes.FillProtos.getDescriptor(),
                    com.zoho.common.ElementCategoryProtos.descriptor,
            });
    // The message type at index 0 of this file is taken as FillsStyle's descriptor.
    internal_static_com_zoho_shapes_FillsStyle_descriptor =
            (com.google.protobuf.Descriptors.Descriptor) getDescriptor().t().get(0);
    // Field names given here are matched to the Builder and message accessor methods by the
    // accessor table, so they must keep matching getFills, getCategory and related methods.
    internal_static_com_zoho_shapes_FillsStyle_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_com_zoho_shapes_FillsStyle_descriptor,
            new String[] { "Fills", "Category", "Category"});
    // Touch the dependency descriptors so they are initialized.
    com.zoho.shapes.FillProtos.getDescriptor();
    com.google.protobuf.Descriptors.FileDescriptor elementCategoryDescriptor =
            com.zoho.common.ElementCategoryProtos.descriptor;
  }
}
