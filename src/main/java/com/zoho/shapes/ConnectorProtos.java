/*
 * Defines an immutable protocol buffer message that holds three optional sub-messages (non-visual
 * connector properties, properties and a theme reference) and an ordered list of text bodies,
 * together with its mutable builder and a read-only interface that both implement. A static block
 * builds the file descriptor and the reflection table once, and the message and builder both read
 * these through getDescriptor and internalGetFieldAccessorTable. Parsing runs through PARSER into
 * a private constructor that reads tagged fields from a CodedInputStream. Building runs the other
 * way: Builder collects values and buildPartial copies them into a new message. Messages cache
 * their initialization check, serialized size and hash, which is possible only because they never
 * change after construction.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.ProtoExtensionsProtos;
import hashing.HashCombiner;
import protomerge.MessageFieldMerger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConnectorProtos {
  private ConnectorProtos() {}

  /**
   * Widens the registry to the lite overload below, whose body is empty, so registering through
   * either overload adds nothing to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Descriptor of the Connector message type. It is assigned once in the static block, and both
   * Connector.getDescriptor and Builder.getDescriptor return it.
   */
  private static final Descriptors.Descriptor
    internal_static_com_zoho_shapes_Connector_descriptor;
  /**
   * Reflection table that maps field names to accessor methods. It is bound to the Connector and
   * Builder classes lazily by ensureFieldAccessorsInitialized on first reflective use.
   */
  private static final 
    GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Connector_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Runs once at class load. descriptorData is combined with the dependency file descriptors so
    // that the message types of the four sub-message fields, which live in other files, can be
    // resolved.
    String[] descriptorData = {
      ""
    };
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(
        descriptorData, new Descriptors.FileDescriptor[] {
          NonVisualConnectorPropsProtos.getDescriptor(),
          PropertiesProtos.getDescriptor(),
          ThemeReferenceProtos.getDescriptor(),
          TextBodyProtos.getDescriptor(),
          com.zoho.common.ProtoExtensionsProtos.descriptor,
        });
    // get(0) takes the first message type of this file. If another message type were placed ahead
    // of Connector, this would bind the wrong descriptor.
    internal_static_com_zoho_shapes_Connector_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each name is turned into reflective accessor lookups on Connector and Builder; for example
    // "Props" leads to getProps, setProps and hasProps.
    internal_static_com_zoho_shapes_Connector_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_zoho_shapes_Connector_descriptor,
        new String[] { "NvOProps", "Props", "ThemeRef", "TextBodies", "NvOProps", "Props", "ThemeRef", });
    // Re-reads the descriptor's options with the extension from ProtoExtensionsProtos registered,
    // so that options using that extension appear as typed extension values.
    ExtensionRegistry registry =
        ExtensionRegistry.newInstance();
    registry.add(
      com.zoho.common.ProtoExtensionsProtos.protoExtension);
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor,
            registry);
    // Calling each dependency's getDescriptor forces that class's static initialization to run
    // before this class is used.
    NonVisualConnectorPropsProtos.getDescriptor();
    PropertiesProtos.getDescriptor();
    ThemeReferenceProtos.getDescriptor();
    TextBodyProtos.getDescriptor();
    Descriptors.FileDescriptor protoExtensionsDescriptor = com.zoho.common.ProtoExtensionsProtos.descriptor;
  }

  /**
   * bitField0_ holds the presence bits: 0x1 for nvOProps, 0x2 for props and 0x4 for themeRef.
   * textBodies_ has no presence bit; an absent list is simply empty.
   */
  public  static final class Connector extends
      GeneratedMessageV3
      implements ConnectorOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use Connector.newBuilder() to construct.
    private Connector(GeneratedMessageV3.Builder<?> builder) {
      // Used only by Builder.buildPartial. The field values are copied in afterwards by
      // buildPartialRepeatedFields and buildPartial0.
      super(builder);
    }
    private Connector() {
      // Gives textBodies_ a non-null empty list so that the count and list getters work on the
      // default instance and on messages with no text bodies.
      textBodies_ = Collections.emptyList();
    }

    /**
     * Parsing constructor, reached only through PARSER.parsePartialFrom. It reads tags until end
     * of input and fills the fields directly, because the message is still private to this
     * constructor.
     */
    private Connector(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Local to this parse. Bit 0x8 is set once textBodies_ has been replaced with this parse's
      // own ArrayList, so the finally block knows whether to wrap it.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type, and all four fields are length-delimited
          // (wire type 2). That gives field 1 = 8+2 = 10, field 2 = 18, field 3 = 26 and field 4 =
          // 34. readTag returns 0 at end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // When field 1 occurs more than once in the input, the new value is merged into the
              // earlier one instead of replacing it. The earlier value is turned into a builder,
              // the new one is parsed and merged in, and buildPartial keeps the result even if it
              // is incomplete.
              NonVisualConnectorPropsProtos.NonVisualConnectorProps.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) != 0)) {
                subBuilder = nvOProps_.toBuilder();
              }
              nvOProps_ = input.readMessage(
                  NonVisualConnectorPropsProtos.NonVisualConnectorProps.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(nvOProps_);
                nvOProps_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 18: {
              // Same merge-on-repeat rule as field 1, applied to the properties sub-message.
              PropertiesProtos.Properties.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = props_.toBuilder();
              }
              props_ = input.readMessage(
                  PropertiesProtos.Properties.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(props_);
                props_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 26: {
              // Same merge-on-repeat rule as field 1, applied to the theme reference sub-message.
              ThemeReferenceProtos.ThemeReference.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) != 0)) {
                subBuilder = themeRef_.toBuilder();
              }
              themeRef_ = input.readMessage(
                  ThemeReferenceProtos.ThemeReference.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(themeRef_);
                themeRef_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            case 34: {
              // The first text body swaps the shared empty list for a fresh ArrayList. Later ones
              // are appended in wire order, so duplicate entries are all kept.
              if (!((mutable_bitField0_ & 0x00000008) != 0)) {
                textBodies_ = new ArrayList<TextBodyProtos.TextBody>();
                mutable_bitField0_ |= 0x00000008;
              }
              textBodies_.add(
                  input.readMessage(TextBodyProtos.TextBody.parser(), extensionRegistry));
              break;
            }
            default: {
              // Unrecognised tags are kept in unknownFields, so writeTo emits them again. A false
              // return ends the loop.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly parsed message to the exception, so
        // Builder.mergeFrom(CodedInputStream) can still merge the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are wrapped into the protocol exception type and also carry the
        // unfinished message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even an unfinished message ends up with an
        // unmodifiable list and a built unknown-field set.
        if (((mutable_bitField0_ & 0x00000008) != 0)) {
          textBodies_ = Collections.unmodifiableList(textBodies_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      // Returns a fresh empty message whose state matches the default instance.
      return new Connector();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ConnectorProtos.internal_static_com_zoho_shapes_Connector_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the shared reflection table to this class pair the first time it is needed. Later
      // calls return the same table.
      return ConnectorProtos.internal_static_com_zoho_shapes_Connector_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Connector.class, Connector.Builder.class);
    }

    private int bitField0_;
    public static final int NVOPROPS_FIELD_NUMBER = 1;
    private NonVisualConnectorPropsProtos.NonVisualConnectorProps nvOProps_;
    /**
     * @return Whether the nvOProps field is set.
     */
    @Override
    public boolean hasNvOProps() {
      // Presence comes only from the bit. A field set to an empty sub-message still counts as
      // present.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The nvOProps.
     */
    @Override
    public NonVisualConnectorPropsProtos.NonVisualConnectorProps getNvOProps() {
      // Never returns null. An unset field yields the default instance, so callers must use
      // hasNvOProps to tell an absent field from an empty one.
      return nvOProps_ == null ? NonVisualConnectorPropsProtos.NonVisualConnectorProps.getDefaultInstance() : nvOProps_;
    }
    @Override
    public NonVisualConnectorPropsProtos.NonVisualConnectorPropsOrBuilder getNvOPropsOrBuilder() {
      return nvOProps_ == null ? NonVisualConnectorPropsProtos.NonVisualConnectorProps.getDefaultInstance() : nvOProps_;
    }

    public static final int PROPS_FIELD_NUMBER = 2;
    private PropertiesProtos.Properties props_;
    /**
     * @return Whether the props field is set.
     */
    @Override
    public boolean hasProps() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The props.
     */
    @Override
    public PropertiesProtos.Properties getProps() {
      // Same rule as getNvOProps: an unset field yields the default Properties rather than null.
      return props_ == null ? PropertiesProtos.Properties.getDefaultInstance() : props_;
    }
    @Override
    public PropertiesProtos.PropertiesOrBuilder getPropsOrBuilder() {
      return props_ == null ? PropertiesProtos.Properties.getDefaultInstance() : props_;
    }

    public static final int THEMEREF_FIELD_NUMBER = 3;
    private ThemeReferenceProtos.ThemeReference themeRef_;
    /**
     * @return Whether the themeRef field is set.
     */
    @Override
    public boolean hasThemeRef() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The themeRef.
     */
    @Override
    public ThemeReferenceProtos.ThemeReference getThemeRef() {
      // Same rule as getNvOProps: an unset field yields the default ThemeReference rather than
      // null.
      return themeRef_ == null ? ThemeReferenceProtos.ThemeReference.getDefaultInstance() : themeRef_;
    }
    @Override
    public ThemeReferenceProtos.ThemeReferenceOrBuilder getThemeRefOrBuilder() {
      return themeRef_ == null ? ThemeReferenceProtos.ThemeReference.getDefaultInstance() : themeRef_;
    }

    public static final int TEXTBODIES_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private List<TextBodyProtos.TextBody> textBodies_;
    @Override
    public List<TextBodyProtos.TextBody> getTextBodiesList() {
      // Returns the internal list itself, with no copy, in the same order as it was parsed or
      // built.
      return textBodies_;
    }
    @Override
    public List<? extends TextBodyProtos.TextBodyOrBuilder>
        getTextBodiesOrBuilderList() {
      return textBodies_;
    }
    @Override
    public int getTextBodiesCount() {
      return textBodies_.size();
    }
    @Override
    public TextBodyProtos.TextBody getTextBodies(int index) {
      // Index must be in 0..getTextBodiesCount()-1; List.get throws IndexOutOfBoundsException
      // otherwise.
      return textBodies_.get(index);
    }
    @Override
    public TextBodyProtos.TextBodyOrBuilder getTextBodiesOrBuilder(
        int index) {
      return textBodies_.get(index);
    }

    /**
     * -1 means not yet checked, 0 means known incomplete and 1 means known complete. Caching the
     * answer is possible because the message cannot change after construction.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Only sub-messages that are present are checked, so an unset field never makes the message
      // incomplete. Every text body is checked, and the first incomplete one stops the scan.
      if (hasNvOProps()) {
        if (!getNvOProps().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasProps()) {
        if (!getProps().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasThemeRef()) {
        if (!getThemeRef().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getTextBodiesCount(); i++) {
        if (!getTextBodies(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending field number and unknown fields last. A present but empty
      // sub-message is still written, as its tag followed by a zero length.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getNvOProps());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getProps());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeMessage(3, getThemeRef());
      }
      // Every text body is written under field 4 in list order, which the parsing constructor
      // reads back in the same order.
      for (int i = 0; i < textBodies_.size(); i++) {
        output.writeMessage(4, textBodies_.get(i));
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1, meaning not computed. Example: a message with only an empty
      // nvOProps set costs computeMessageSize(1, empty) = 1 tag byte + 1 length byte = 2, and with
      // no unknown fields the cached size is 2.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(1, getNvOProps());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(2, getProps());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(3, getThemeRef());
      }
      for (int i = 0; i < textBodies_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, textBodies_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Presence is compared before values, so an unset field and a field set to an empty
      // sub-message are not equal. The text body lists are compared in order. An object that is
      // not a Connector is handed to the superclass.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Connector)) {
        return super.equals(obj);
      }
      Connector other = (Connector) obj;

      if (hasNvOProps() != other.hasNvOProps()) return false;
      if (hasNvOProps()) {
        if (!getNvOProps()
            .equals(other.getNvOProps())) return false;
      }
      if (hasProps() != other.hasProps()) return false;
      if (hasProps()) {
        if (!getProps()
            .equals(other.getProps())) return false;
      }
      if (hasThemeRef() != other.hasThemeRef()) return false;
      if (hasThemeRef()) {
        if (!getThemeRef()
            .equals(other.getThemeRef())) return false;
      }
      if (!getTextBodiesList()
          .equals(other.getTextBodiesList())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed, so a hash that happens to come out as 0 is recomputed on every
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // The hash is seeded from 41 and the descriptor. Each present field is folded in with its
      // field number through HashCombiner.combine plus that value's own hash, and unknown fields
      // come last. Only present fields and a non-empty list contribute, which matches how equals
      // ignores absent fields.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasNvOProps()) {
        hash = HashCombiner.combine(hash, 37, NVOPROPS_FIELD_NUMBER, 53) + getNvOProps().hashCode();
      }
      if (hasProps()) {
        hash = HashCombiner.combine(hash, 37, PROPS_FIELD_NUMBER, 53) + getProps().hashCode();
      }
      if (hasThemeRef()) {
        hash = HashCombiner.combine(hash, 37, THEMEREF_FIELD_NUMBER, 53) + getThemeRef().hashCode();
      }
      if (getTextBodiesCount() > 0) {
        hash = HashCombiner.combine(hash, 37, TEXTBODIES_FIELD_NUMBER, 53) + getTextBodiesList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The parseFrom overloads for ByteBuffer, ByteString and byte arrays go straight to PARSER and
     * report failures as InvalidProtocolBufferException.
     */
    public static Connector parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Connector parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite
        extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Connector parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Connector parseFrom(
        ByteString data,
        ExtensionRegistryLite
        extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Connector parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Connector parseFrom(
        byte[] data,
        ExtensionRegistryLite
        extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads go through parseWithIOException, so a plain I/O failure from the stream
     * reaches the caller as an IOException.
     */
    public static Connector parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Connector parseFrom(
        InputStream input,
        ExtensionRegistryLite
        extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, which lets several messages
     * be read one after another from the same stream.
     */
    public static Connector parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static Connector parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite
        extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Connector parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Connector parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite
        extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // DEFAULT_INSTANCE.toBuilder takes the this == DEFAULT_INSTANCE branch, so this returns a
      // fresh empty Builder without running a merge.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Connector prototype) {
      // Starts from an empty builder and copies in every present field and every text body of
      // prototype.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance skips the merge because it has nothing to copy. Any other instance is
      // copied field by field through mergeFrom.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      // A builder created with a parent reports its changes to that parent, which lets a nested
      // builder mark the enclosing builder as changed.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of Connector. Each singular field is held either as a plain message in
     * its field_ variable or, once its get...FieldBuilder has run, inside a SingleFieldBuilderV3,
     * after which field_ is null and every access goes through that builder. The list works the
     * same way with RepeatedFieldBuilderV3. The builder's bitField0_ uses 0x1 to 0x4 for presence,
     * and 0x8 to mark that textBodies_ is an ArrayList this builder owns and may change in place.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder>
         implements ConnectorOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ConnectorProtos.internal_static_com_zoho_shapes_Connector_descriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ConnectorProtos.internal_static_com_zoho_shapes_Connector_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Connector.class, Connector.Builder.class);
      }

      // Construct using Connector.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When the shared alwaysUseFieldBuilders flag is set, all four field builders are created
        // at once instead of on first use.
        if (Connector.alwaysUseFieldBuilders) {
          getNvOPropsFieldBuilder();
          getPropsFieldBuilder();
          getThemeRefFieldBuilder();
          getTextBodiesFieldBuilder();
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        // Each singular field is reset in whichever mode it is in, and its presence bit is
        // cleared.
        if (nvOPropsBuilder_ == null) {
          nvOProps_ = null;
        } else {
          nvOPropsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        if (propsBuilder_ == null) {
          props_ = null;
        } else {
          propsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (themeRefBuilder_ == null) {
          themeRef_ = null;
        } else {
          themeRefBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        // In list-builder mode the builder is cleared in place. Bit 0x8 then only matters again if
        // the builder is replaced by a plain list.
        if (textBodiesBuilder_ == null) {
          textBodies_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
        } else {
          textBodiesBuilder_.clear();
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ConnectorProtos.internal_static_com_zoho_shapes_Connector_descriptor;
      }

      @Override
      public Connector getDefaultInstanceForType() {
        return Connector.getDefaultInstance();
      }

      @Override
      public Connector build() {
        Connector result = buildPartial();
        // Unlike buildPartial, this throws when any present sub-message or any text body is
        // incomplete.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Connector buildPartial() {
        // The list is handled first, and the singular fields are copied only when some bit is set.
        // A builder with nothing set therefore yields a message with no presence bits.
        Connector result = new Connector(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * The builder's own ArrayList is wrapped as unmodifiable and handed to the message, and bit
       * 0x8 is cleared. A later edit in the builder then copies the list first instead of changing
       * the list the built message holds.
       */
      private void buildPartialRepeatedFields(Connector result) {
        if (textBodiesBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0)) {
            textBodies_ = Collections.unmodifiableList(textBodies_);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          result.textBodies_ = textBodies_;
        } else {
          result.textBodies_ = textBodiesBuilder_.build();
        }
      }

      /**
       * Copies only the present fields and gathers their bits into to_bitField0_, which can only
       * receive 0x1, 0x2 or 0x4. Builder-only bit 0x8 never reaches the message.
       */
      private void buildPartial0(Connector result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.nvOProps_ = nvOPropsBuilder_ == null
              ? nvOProps_
              : nvOPropsBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.props_ = propsBuilder_ == null
              ? props_
              : propsBuilder_.build();
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.themeRef_ = themeRefBuilder_ == null
              ? themeRef_
              : themeRefBuilder_.build();
          to_bitField0_ |= 0x00000004;
        }
        result.bitField0_ |= to_bitField0_;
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
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }
      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // A Connector takes the typed merge below. Any other message type goes through the
        // superclass's descriptor-based merge.
        if (other instanceof Connector) {
          return mergeFrom((Connector)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Connector other) {
        // Merging the default instance changes nothing, so it returns early without raising a
        // change notification.
        if (other == Connector.getDefaultInstance()) return this;
        // Present singular fields are merged into this builder's values through the merge...
        // methods. Absent ones leave this builder's values as they are.
        if (other.hasNvOProps()) {
          mergeNvOProps(other.getNvOProps());
        }
        if (other.hasProps()) {
          mergeProps(other.getProps());
        }
        if (other.hasThemeRef()) {
          mergeThemeRef(other.getThemeRef());
        }
        // Text bodies from other are appended after this builder's own.
        if (textBodiesBuilder_ == null) {
          if (!other.textBodies_.isEmpty()) {
            // When this builder has no text bodies, it adopts other's list without copying and
            // clears bit 0x8, so the first later edit copies the list instead of changing other's
            // list.
            if (textBodies_.isEmpty()) {
              textBodies_ = other.textBodies_;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              ensureTextBodiesIsMutable();
              textBodies_.addAll(other.textBodies_);
            }
            onChanged();
          }
        } else {
          if (!other.textBodies_.isEmpty()) {
            // An empty list builder is discarded in favour of adopting other's list. A new list
            // builder is created again only if alwaysUseFieldBuilders demands it.
            if (textBodiesBuilder_.isEmpty()) {
              textBodiesBuilder_.dispose();
              textBodiesBuilder_ = null;
              textBodies_ = other.textBodies_;
              bitField0_ = (bitField0_ & ~0x00000008);
              textBodiesBuilder_ = 
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getTextBodiesFieldBuilder() : null;
            } else {
              textBodiesBuilder_.addAllMessages(other.textBodies_);
            }
          }
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Same checks as Connector.isInitialized but without caching, because the builder's
        // contents can change between calls.
        if (hasNvOProps()) {
          if (!getNvOProps().isInitialized()) {
            return false;
          }
        }
        if (hasProps()) {
          if (!getProps().isInitialized()) {
            return false;
          }
        }
        if (hasThemeRef()) {
          if (!getThemeRef().isInitialized()) {
            return false;
          }
        }
        for (int i = 0; i < getTextBodiesCount(); i++) {
          if (!getTextBodies(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite
              extensionRegistry)
          throws IOException {
        Connector parsedMessage = null;
        try {
          // Parses a separate message and merges it in, instead of writing into this builder's
          // fields directly.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse failure the unfinished message is taken from the exception and merged by
          // the finally block before the exception is rethrown. Fields read before the error
          // therefore stay in the builder.
          parsedMessage = (Connector) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * 0x1 to 0x4 are presence bits, and 0x8 means textBodies_ is this builder's own mutable
       * ArrayList.
       */
      private int bitField0_;

      private NonVisualConnectorPropsProtos.NonVisualConnectorProps nvOProps_;
      private SingleFieldBuilderV3<
          NonVisualConnectorPropsProtos.NonVisualConnectorProps, NonVisualConnectorPropsProtos.NonVisualConnectorProps.Builder, NonVisualConnectorPropsProtos.NonVisualConnectorPropsOrBuilder> nvOPropsBuilder_;
      /**
       * @return Whether the nvOProps field is set.
       */
      public boolean hasNvOProps() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * @return The nvOProps.
       */
      public NonVisualConnectorPropsProtos.NonVisualConnectorProps getNvOProps() {
        // Reads from whichever mode the field is in, and returns the default instance when the
        // field was never set in plain mode.
        if (nvOPropsBuilder_ == null) {
          return nvOProps_ == null ? NonVisualConnectorPropsProtos.NonVisualConnectorProps.getDefaultInstance() : nvOProps_;
        } else {
          return nvOPropsBuilder_.getMessage();
        }
      }
      public Builder setNvOProps(NonVisualConnectorPropsProtos.NonVisualConnectorProps value) {
        if (nvOPropsBuilder_ == null) {
          // In plain mode a null value throws before any state changes.
          if (value == null) {
            throw new NullPointerException();
          }
          nvOProps_ = value;
          onChanged();
        } else {
          nvOPropsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setNvOProps(
          NonVisualConnectorPropsProtos.NonVisualConnectorProps.Builder builderForValue) {
        if (nvOPropsBuilder_ == null) {
          // Calls build on the given builder, so an incomplete nested message throws here and the
          // field stays unchanged.
          nvOProps_ = builderForValue.build();
          onChanged();
        } else {
          nvOPropsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      /**
       * When a non-default value is already present, the new value is merged into it through a
       * fresh builder, and buildPartial keeps the result even if incomplete. When the field is
       * unset or holds the default instance, value simply replaces it. The field is marked present
       * in both cases.
       */
      public Builder mergeNvOProps(NonVisualConnectorPropsProtos.NonVisualConnectorProps value) {
        if (nvOPropsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0) &&
            nvOProps_ != null &&
            nvOProps_ != NonVisualConnectorPropsProtos.NonVisualConnectorProps.getDefaultInstance()) {
            nvOProps_ =
              NonVisualConnectorPropsProtos.NonVisualConnectorProps.newBuilder(nvOProps_).mergeFrom(value).buildPartial();
          } else {
            nvOProps_ = value;
          }
          onChanged();
        } else {
          nvOPropsBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearNvOProps() {
        if (nvOPropsBuilder_ == null) {
          nvOProps_ = null;
          onChanged();
        } else {
          nvOPropsBuilder_.clear();
        }
        // The presence bit is cleared after the value, so hasNvOProps returns false from then on
        // in either mode.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      /**
       * Marks the field present even if the returned builder is never edited, and switches this
       * field to field-builder mode for the rest of the builder's life.
       */
      public NonVisualConnectorPropsProtos.NonVisualConnectorProps.Builder getNvOPropsBuilder() {
        bitField0_ |= 0x00000001;
        onChanged();
        return getNvOPropsFieldBuilder().getBuilder();
      }
      public NonVisualConnectorPropsProtos.NonVisualConnectorPropsOrBuilder getNvOPropsOrBuilder() {
        if (nvOPropsBuilder_ != null) {
          return nvOPropsBuilder_.getMessageOrBuilder();
        } else {
          return nvOProps_ == null ?
              NonVisualConnectorPropsProtos.NonVisualConnectorProps.getDefaultInstance() : nvOProps_;
        }
      }
      private SingleFieldBuilderV3<
          NonVisualConnectorPropsProtos.NonVisualConnectorProps, NonVisualConnectorPropsProtos.NonVisualConnectorProps.Builder, NonVisualConnectorPropsProtos.NonVisualConnectorPropsOrBuilder> 
          getNvOPropsFieldBuilder() {
        // The first call seeds the field builder with the current value (or the default), this
        // builder as parent for change notices, and the current clean state. nvOProps_ is then
        // nulled so the field builder is the only holder of the value.
        if (nvOPropsBuilder_ == null) {
          nvOPropsBuilder_ = new SingleFieldBuilderV3<
              NonVisualConnectorPropsProtos.NonVisualConnectorProps, NonVisualConnectorPropsProtos.NonVisualConnectorProps.Builder, NonVisualConnectorPropsProtos.NonVisualConnectorPropsOrBuilder>(
                  getNvOProps(),
                  getParentForChildren(),
                  isClean());
          nvOProps_ = null;
        }
        return nvOPropsBuilder_;
      }

      private PropertiesProtos.Properties props_;
      private SingleFieldBuilderV3<
          PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder> propsBuilder_;
      /**
       * @return Whether the props field is set.
       */
      public boolean hasProps() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * @return The props.
       */
      public PropertiesProtos.Properties getProps() {
        if (propsBuilder_ == null) {
          return props_ == null ? PropertiesProtos.Properties.getDefaultInstance() : props_;
        } else {
          return propsBuilder_.getMessage();
        }
      }
      /**
       * Same plain-mode null check and presence marking as setNvOProps.
       */
      public Builder setProps(PropertiesProtos.Properties value) {
        if (propsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          props_ = value;
          onChanged();
        } else {
          propsBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder setProps(
          PropertiesProtos.Properties.Builder builderForValue) {
        if (propsBuilder_ == null) {
          props_ = builderForValue.build();
          onChanged();
        } else {
          propsBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Unlike the other two singular fields, an existing non-default properties value is combined
       * with value through MessageFieldMerger.merge rather than through a builder merge. An unset
       * or default value is replaced outright, and in field-builder mode the field builder's
       * mergeFrom is used.
       */
      public Builder mergeProps(PropertiesProtos.Properties value) {
        if (propsBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
            props_ != null &&
            props_ != PropertiesProtos.Properties.getDefaultInstance()) {
            props_ = MessageFieldMerger.merge(props_, value);
          } else {
            props_ = value;
          }
          onChanged();
        } else {
          propsBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearProps() {
        if (propsBuilder_ == null) {
          props_ = null;
          onChanged();
        } else {
          propsBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      /**
       * Marks props present and switches it to field-builder mode, as getNvOPropsBuilder does for
       * nvOProps.
       */
      public PropertiesProtos.Properties.Builder getPropsBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getPropsFieldBuilder().getBuilder();
      }
      public PropertiesProtos.PropertiesOrBuilder getPropsOrBuilder() {
        if (propsBuilder_ != null) {
          return propsBuilder_.getMessageOrBuilder();
        } else {
          return props_ == null ?
              PropertiesProtos.Properties.getDefaultInstance() : props_;
        }
      }
      /**
       * Creates the properties field builder once, seeded with the current value, then nulls
       * props_ so the field builder owns the value.
       */
      private SingleFieldBuilderV3<
          PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder> 
          getPropsFieldBuilder() {
        if (propsBuilder_ == null) {
          propsBuilder_ = new SingleFieldBuilderV3<
              PropertiesProtos.Properties, PropertiesProtos.Properties.Builder, PropertiesProtos.PropertiesOrBuilder>(
                  getProps(),
                  getParentForChildren(),
                  isClean());
          props_ = null;
        }
        return propsBuilder_;
      }

      private ThemeReferenceProtos.ThemeReference themeRef_;
      private SingleFieldBuilderV3<
          ThemeReferenceProtos.ThemeReference, ThemeReferenceProtos.ThemeReference.Builder, ThemeReferenceProtos.ThemeReferenceOrBuilder> themeRefBuilder_;
      /**
       * @return Whether the themeRef field is set.
       */
      public boolean hasThemeRef() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * @return The themeRef.
       */
      public ThemeReferenceProtos.ThemeReference getThemeRef() {
        if (themeRefBuilder_ == null) {
          return themeRef_ == null ? ThemeReferenceProtos.ThemeReference.getDefaultInstance() : themeRef_;
        } else {
          return themeRefBuilder_.getMessage();
        }
      }
      public Builder setThemeRef(ThemeReferenceProtos.ThemeReference value) {
        if (themeRefBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          themeRef_ = value;
          onChanged();
        } else {
          themeRefBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder setThemeRef(
          ThemeReferenceProtos.ThemeReference.Builder builderForValue) {
        if (themeRefBuilder_ == null) {
          themeRef_ = builderForValue.build();
          onChanged();
        } else {
          themeRefBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      /**
       * Same merge rule as mergeNvOProps: an existing non-default value is merged through a
       * builder, and otherwise value replaces it.
       */
      public Builder mergeThemeRef(ThemeReferenceProtos.ThemeReference value) {
        if (themeRefBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
            themeRef_ != null &&
            themeRef_ != ThemeReferenceProtos.ThemeReference.getDefaultInstance()) {
            themeRef_ =
              ThemeReferenceProtos.ThemeReference.newBuilder(themeRef_).mergeFrom(value).buildPartial();
          } else {
            themeRef_ = value;
          }
          onChanged();
        } else {
          themeRefBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }
      public Builder clearThemeRef() {
        if (themeRefBuilder_ == null) {
          themeRef_ = null;
          onChanged();
        } else {
          themeRefBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      /**
       * Marks themeRef present and switches it to field-builder mode for the rest of the builder's
       * life.
       */
      public ThemeReferenceProtos.ThemeReference.Builder getThemeRefBuilder() {
        bitField0_ |= 0x00000004;
        onChanged();
        return getThemeRefFieldBuilder().getBuilder();
      }
      public ThemeReferenceProtos.ThemeReferenceOrBuilder getThemeRefOrBuilder() {
        if (themeRefBuilder_ != null) {
          return themeRefBuilder_.getMessageOrBuilder();
        } else {
          return themeRef_ == null ?
              ThemeReferenceProtos.ThemeReference.getDefaultInstance() : themeRef_;
        }
      }
      private SingleFieldBuilderV3<
          ThemeReferenceProtos.ThemeReference, ThemeReferenceProtos.ThemeReference.Builder, ThemeReferenceProtos.ThemeReferenceOrBuilder> 
          getThemeRefFieldBuilder() {
        // Creates the theme reference field builder once, seeded with the current value, then
        // nulls themeRef_ so the field builder owns the value.
        if (themeRefBuilder_ == null) {
          themeRefBuilder_ = new SingleFieldBuilderV3<
              ThemeReferenceProtos.ThemeReference, ThemeReferenceProtos.ThemeReference.Builder, ThemeReferenceProtos.ThemeReferenceOrBuilder>(
                  getThemeRef(),
                  getParentForChildren(),
                  isClean());
          themeRef_ = null;
        }
        return themeRefBuilder_;
      }

      /**
       * Starts as the shared immutable empty list with bit 0x8 clear, so nothing is allocated
       * until the first edit.
       */
      private List<TextBodyProtos.TextBody> textBodies_ =
        Collections.emptyList();
      /**
       * Copy-on-write step for every edit in plain mode. For example, after mergeFrom has adopted
       * another message's two-element list, the first addTextBodies copies both elements into a
       * new ArrayList, sets 0x8 and appends a third, leaving the other message's list at two
       * elements.
       */
      private void ensureTextBodiesIsMutable() {
        if (!((bitField0_ & 0x00000008) != 0)) {
          textBodies_ = new ArrayList<TextBodyProtos.TextBody>(textBodies_);
          bitField0_ |= 0x00000008;
         }
      }

      /**
       * Set only after getTextBodiesFieldBuilder has run. From then on textBodies_ is null and
       * every list method uses this builder.
       */
      private RepeatedFieldBuilderV3<
          TextBodyProtos.TextBody, TextBodyProtos.TextBody.Builder, TextBodyProtos.TextBodyOrBuilder> textBodiesBuilder_;

      public List<TextBodyProtos.TextBody> getTextBodiesList() {
        if (textBodiesBuilder_ == null) {
          // An unmodifiable view, so callers cannot change the builder's list through the returned
          // value.
          return Collections.unmodifiableList(textBodies_);
        } else {
          return textBodiesBuilder_.getMessageList();
        }
      }
      public int getTextBodiesCount() {
        if (textBodiesBuilder_ == null) {
          return textBodies_.size();
        } else {
          return textBodiesBuilder_.getCount();
        }
      }
      public TextBodyProtos.TextBody getTextBodies(int index) {
        if (textBodiesBuilder_ == null) {
          return textBodies_.get(index);
        } else {
          return textBodiesBuilder_.getMessage(index);
        }
      }
      /**
       * index must already exist: List.set throws IndexOutOfBoundsException for an index outside
       * 0..count-1. A null value throws in plain mode before the list is copied.
       */
      public Builder setTextBodies(
          int index, TextBodyProtos.TextBody value) {
        if (textBodiesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTextBodiesIsMutable();
          textBodies_.set(index, value);
          onChanged();
        } else {
          textBodiesBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * Calls build on the given builder, so an incomplete text body throws here and the list is
       * unchanged.
       */
      public Builder setTextBodies(
          int index, TextBodyProtos.TextBody.Builder builderForValue) {
        if (textBodiesBuilder_ == null) {
          ensureTextBodiesIsMutable();
          textBodies_.set(index, builderForValue.build());
          onChanged();
        } else {
          textBodiesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends to the end. In plain mode a null value throws before the list is copied.
       */
      public Builder addTextBodies(TextBodyProtos.TextBody value) {
        if (textBodiesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTextBodiesIsMutable();
          textBodies_.add(value);
          onChanged();
        } else {
          textBodiesBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Inserts at index and shifts later elements right. An index outside 0..count throws from
       * List.add.
       */
      public Builder addTextBodies(
          int index, TextBodyProtos.TextBody value) {
        if (textBodiesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTextBodiesIsMutable();
          textBodies_.add(index, value);
          onChanged();
        } else {
          textBodiesBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addTextBodies(
          TextBodyProtos.TextBody.Builder builderForValue) {
        if (textBodiesBuilder_ == null) {
          ensureTextBodiesIsMutable();
          textBodies_.add(builderForValue.build());
          onChanged();
        } else {
          textBodiesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addTextBodies(
          int index, TextBodyProtos.TextBody.Builder builderForValue) {
        if (textBodiesBuilder_ == null) {
          ensureTextBodiesIsMutable();
          textBodies_.add(index, builderForValue.build());
          onChanged();
        } else {
          textBodiesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends all values in iteration order after making the list owned by this builder.
       */
      public Builder addAllTextBodies(
          Iterable<? extends TextBodyProtos.TextBody> values) {
        if (textBodiesBuilder_ == null) {
          ensureTextBodiesIsMutable();
          AbstractMessageLite.Builder
              .addAll(values, textBodies_);
          onChanged();
        } else {
          textBodiesBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearTextBodies() {
        if (textBodiesBuilder_ == null) {
          // Goes back to the shared empty list and clears 0x8, so the next add allocates a new
          // ArrayList.
          textBodies_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
          onChanged();
        } else {
          textBodiesBuilder_.clear();
        }
        return this;
      }
      /**
       * Removes the element at index and shifts later elements left. Even a removal first makes
       * the list owned by this builder.
       */
      public Builder removeTextBodies(int index) {
        if (textBodiesBuilder_ == null) {
          ensureTextBodiesIsMutable();
          textBodies_.remove(index);
          onChanged();
        } else {
          textBodiesBuilder_.remove(index);
        }
        return this;
      }
      public TextBodyProtos.TextBody.Builder getTextBodiesBuilder(
          int index) {
        // Switches the whole list to list-builder mode, and returns a builder whose later edits
        // change the element at index.
        return getTextBodiesFieldBuilder().getBuilder(index);
      }
      public TextBodyProtos.TextBodyOrBuilder getTextBodiesOrBuilder(
          int index) {
        if (textBodiesBuilder_ == null) {
          return textBodies_.get(index);  } else {
          return textBodiesBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends TextBodyProtos.TextBodyOrBuilder>
           getTextBodiesOrBuilderList() {
        if (textBodiesBuilder_ != null) {
          return textBodiesBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(textBodies_);
        }
      }
      /**
       * Appends a default text body right away and returns its builder, so the new element stays
       * in the list even if it is never edited.
       */
      public TextBodyProtos.TextBody.Builder addTextBodiesBuilder() {
        return getTextBodiesFieldBuilder().addBuilder(
            TextBodyProtos.TextBody.getDefaultInstance());
      }
      public TextBodyProtos.TextBody.Builder addTextBodiesBuilder(
          int index) {
        return getTextBodiesFieldBuilder().addBuilder(
            index, TextBodyProtos.TextBody.getDefaultInstance());
      }
      public List<TextBodyProtos.TextBody.Builder>
           getTextBodiesBuilderList() {
        return getTextBodiesFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilderV3<
          TextBodyProtos.TextBody, TextBodyProtos.TextBody.Builder, TextBodyProtos.TextBodyOrBuilder> 
          getTextBodiesFieldBuilder() {
        // Hands the current list to the new list builder, together with bit 0x8 telling it whether
        // this builder owns that list, then nulls textBodies_ so the list builder is the only
        // holder.
        if (textBodiesBuilder_ == null) {
          textBodiesBuilder_ = new RepeatedFieldBuilderV3<
              TextBodyProtos.TextBody, TextBodyProtos.TextBody.Builder, TextBodyProtos.TextBodyOrBuilder>(
                  textBodies_,
                  ((bitField0_ & 0x00000008) != 0),
                  getParentForChildren(),
                  isClean());
          textBodies_ = null;
        }
        return textBodiesBuilder_;
      }
    }

    /**
     * Empty message with no presence bits and an empty list. It is used by getters for unset
     * fields, by newBuilder, and as the marker for the early return in mergeFrom.
     */
    private static final Connector DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Connector();
    }

    public static Connector getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom builds through the parsing constructor and does no completeness check of
     * its own.
     */
    private static final Parser<Connector>
        PARSER = new com.google.protobuf.b_2<Connector>(0) {
      @Override
      public Connector parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Connector(input, extensionRegistry);
      }
    };

    /**
     * The same parser instance is returned here and by getParserForType, and is used by every
     * static parseFrom method.
     */
    public static Parser<Connector> parser() {
      return PARSER;
    }

    @Override
    public Parser<Connector> getParserForType() {
      return PARSER;
    }

    @Override
    public Connector getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Read-only view shared by Connector and its Builder, so code that only reads the four fields
   * can accept either. On a Builder the answers reflect its current, still-changing state.
   */
  public interface ConnectorOrBuilder extends
      MessageOrBuilder {

    /**
     * @return Whether the nvOProps field is set.
     */
    boolean hasNvOProps();
    /**
     * @return The nvOProps.
     */
    NonVisualConnectorPropsProtos.NonVisualConnectorProps getNvOProps();
    NonVisualConnectorPropsProtos.NonVisualConnectorPropsOrBuilder getNvOPropsOrBuilder();

    /**
     * @return Whether the props field is set.
     */
    boolean hasProps();
    /**
     * @return The props.
     */
    PropertiesProtos.Properties getProps();
    PropertiesProtos.PropertiesOrBuilder getPropsOrBuilder();

    /**
     * @return Whether the themeRef field is set.
     */
    boolean hasThemeRef();
    /**
     * @return The themeRef.
     */
    ThemeReferenceProtos.ThemeReference getThemeRef();
    ThemeReferenceProtos.ThemeReferenceOrBuilder getThemeRefOrBuilder();

    List<TextBodyProtos.TextBody> 
        getTextBodiesList();
    TextBodyProtos.TextBody getTextBodies(int index);
    int getTextBodiesCount();
    List<? extends TextBodyProtos.TextBodyOrBuilder> 
        getTextBodiesOrBuilderList();
    TextBodyProtos.TextBodyOrBuilder getTextBodiesOrBuilder(
        int index);
  }
}
