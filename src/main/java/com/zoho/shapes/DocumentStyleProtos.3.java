package com.zoho.shapes;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class DocumentStyleProtos  {
  public  static final class DocumentStyle extends
      GeneratedMessageV3 implements
      DocumentStyleOrBuilder {
    /**
     * A single shared empty instance backs getDefaultInstance() and is the starting point for
     * every new builder.
     */
    private static final DocumentStyle DEFAULT_INSTANCE = new DocumentStyle();
    private byte memoizedIsInitialized = -1;
    private volatile Object id_;
    private volatile Object name_;
    private int type_;
    private volatile Object versionId_;
    private ParaStyleProtos.ParaStyle paraStyle_;
    private int bitField0_;

    public  static final class TextStyleProps extends
        GeneratedMessageV3 implements
        TextStylePropsOrBuilder {
    private static final long serialVersionUID = 0L;
      private static final TextStyleProps DEFAULT_INSTANCE = new TextStyleProps();
      /**
       * Every static parseFrom overload routes through this parser, which in turn calls the
       * parsing constructor.
       */
      private static final com.google.protobuf.Parser<TextStyleProps> PARSER =
          new com.google.protobuf.AbstractParser<TextStyleProps>() {
            @Override
            public TextStyleProps parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
              return new TextStyleProps(input, extensionRegistry);
            }
          };

      // Use TextStyleProps.newBuilder() to construct.
      private TextStyleProps(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }
      private TextStyleProps() {
      }

      @Override
      @SuppressWarnings({"unused"})
      public Object newInstance(
          UnusedPrivateParameter unused) {
        return new TextStyleProps();
      }

      @Override
      public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
        return this.unknownFields;
      }
      private TextStyleProps(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        this();
        // A null registry is rejected up front so nested readMessage calls never see it.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
            com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 means the input is exhausted, which ends the message normally.
              case 0:
                done = true;
                break;
              default: {
                // Unrecognised tags are kept in unknownFields so they survive a parse and
                // re-serialise round trip; a false return means an end-group tag ended this
                // message.
                if (!parseUnknownField(
                    input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); tags 18 and 26 follow the same
              // rule for fields 2 and 3.
              case 10: {
                TextBoxPropsProtos.TextBoxProps.Builder subBuilder = null;
                if (((bitField0_ & 0x00000001) != 0)) {
                  // A second occurrence of field 1 in the same stream is merged into the earlier
                  // value rather than replacing it, matching protobuf's rule for repeated singular
                  // message fields.
                  subBuilder = textboxProps_.toBuilder();
                }
                textboxProps_ = input.readMessage(TextBoxPropsProtos.TextBoxProps.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(textboxProps_);
                  textboxProps_ = subBuilder.buildPartial();
                }

                bitField0_ |= 0x00000001;
                break;
              }
              case 18: {
                ParaStyleProtos.ParaStyle.Builder subBuilder = null;
                if (((bitField0_ & 0x00000002) != 0)) {
                  subBuilder = paraStyle_.toBuilder();
                }
                paraStyle_ = input.readMessage(ParaStyleProtos.ParaStyle.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(paraStyle_);
                  paraStyle_ = subBuilder.buildPartial();
                }

                bitField0_ |= 0x00000002;
                break;
              }
              case 26: {
                PortionPropsProtos.PortionProps.Builder subBuilder = null;
                if (((bitField0_ & 0x00000004) != 0)) {
                  subBuilder = props_.toBuilder();
                }
                props_ = input.readMessage(PortionPropsProtos.PortionProps.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(props_);
                  props_ = subBuilder.buildPartial();
                }

                bitField0_ |= 0x00000004;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Attaching this half-built message lets a caller inspect whatever fields were decoded
          // before the error.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(
              e).setUnfinishedMessage(this);
        } finally {
          // Runs even when parsing fails, so the partial message handed back through
          // setUnfinishedMessage still carries the unknown fields read so far.
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        return DocumentStyleProtos.getTextStylePropsDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable table = DocumentStyleProtos.getTextStylePropsFieldAccessorTable();
        table.ensureFieldAccessorsInitialized(
            TextStyleProps.class, TextStyleProps.Builder.class);
        return table;
      }

      private int bitField0_;
      public static final int TEXTBOXPROPS_FIELD_NUMBER = 1;
      private TextBoxPropsProtos.TextBoxProps textboxProps_;
      /**
       * @return Whether the textboxProps field is set.
       */
      @Override
      public boolean hasTextboxProps() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * @return The textboxProps.
       */
      @Override
      public TextBoxPropsProtos.TextBoxProps getTextboxProps() {
        // The field stays null until it is parsed or set; getters substitute the default instance,
        // so callers never receive null.
        return textboxProps_ == null ? TextBoxPropsProtos.TextBoxProps.getDefaultInstance() : textboxProps_;
      }
      @Override
      public TextBoxPropsProtos.TextBoxPropsOrBuilder getTextboxPropsOrBuilder() {
        return textboxProps_ == null ? TextBoxPropsProtos.TextBoxProps.getDefaultInstance() : textboxProps_;
      }

      public static final int PARASTYLE_FIELD_NUMBER = 2;
      private ParaStyleProtos.ParaStyle paraStyle_;
      /**
       * @return Whether the paraStyle field is set.
       */
      @Override
      public boolean hasParaStyle() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * @return The paraStyle.
       */
      @Override
      public ParaStyleProtos.ParaStyle getParaStyle() {
        return paraStyle_ == null ? ParaStyleProtos.ParaStyle.getDefaultInstance() : paraStyle_;
      }
      @Override
      public ParaStyleProtos.ParaStyleOrBuilder getParaStyleOrBuilder() {
        return paraStyle_ == null ? ParaStyleProtos.ParaStyle.getDefaultInstance() : paraStyle_;
      }

      public static final int PROPS_FIELD_NUMBER = 3;
      private PortionPropsProtos.PortionProps props_;
      /**
       * @return Whether the props field is set.
       */
      @Override
      public boolean hasProps() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * @return The props.
       */
      @Override
      public PortionPropsProtos.PortionProps getProps() {
        return props_ == null ? PortionPropsProtos.PortionProps.getDefaultInstance() : props_;
      }
      @Override
      public PortionPropsProtos.PortionPropsOrBuilder getPropsOrBuilder() {
        return props_ == null ? PortionPropsProtos.PortionProps.getDefaultInstance() : props_;
      }

      private byte memoizedIsInitialized = -1;
      @Override
      public final boolean isInitialized() {
        // The result is cached as a tri-state byte: -1 not yet computed, 0 false, 1 true. The
        // cache is sound only because a built message never changes.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Only fields that are present are checked; an absent sub-message never makes this message
        // uninitialized.
        if (hasTextboxProps()) {
          if (!getTextboxProps().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        if (hasParaStyle()) {
          if (!getParaStyle().isInitialized()) {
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
        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws IOException {
        // Fields are written in ascending field-number order, and only when their presence bit is
        // set, so an unset field adds no bytes.
        if (((bitField0_ & 0x00000001) != 0)) {
          output.writeMessage(1, getTextboxProps());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          output.writeMessage(2, getParaStyle());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
          output.writeMessage(3, getProps());
        }
        // Unknown fields go last, after all known fields, so data from newer schemas is passed
        // through unchanged.
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        // memoizedSize starts at -1, so -1 means not yet computed. A message's size can
        // legitimately be 0, so 0 cannot serve as that marker.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getTextboxProps());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getParaStyle());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
          size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getProps());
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
        if (!(obj instanceof TextStyleProps)) {
          // A non-TextStyleProps argument falls back to the superclass comparison instead of
          // returning false outright.
          return super.equals(obj);
        }
        TextStyleProps other = (TextStyleProps) obj;

        // Presence is compared before values, so a field explicitly set to its default differs
        // from one never set.
        if (hasTextboxProps() != other.hasTextboxProps()) return false;
        if (hasTextboxProps()) {
          if (!getTextboxProps()
              .equals(other.getTextboxProps())) return false;
        }
        if (hasParaStyle() != other.hasParaStyle()) return false;
        if (hasParaStyle()) {
          if (!getParaStyle()
              .equals(other.getParaStyle())) return false;
        }
        if (hasProps() != other.hasProps()) return false;
        if (hasProps()) {
          if (!getProps()
              .equals(other.getProps())) return false;
        }
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
      }

      @Override
      public int hashCode() {
        // 0 marks an uncomputed hash; a message whose hash really comes out as 0 is simply
        // recomputed on each call.
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        // Mixing in the descriptor's hash keeps message types with identical field contents from
        // hashing alike.
        int hash = 779;
        hash += getDescriptor().hashCode();
        if (hasTextboxProps()) {
          // Each present field folds in its field number before its value, so equal values in
          // different fields give different hashes.
          hash = HashCombiner.combine(hash, 37, 1, 53) + getTextboxProps().hashCode();
        }
        if (hasParaStyle()) {
          hash = HashCombiner.combine(hash, 37, 2, 53) + getParaStyle().hashCode();
        }
        if (hasProps()) {
          hash = HashCombiner.combine(hash, 37, 3, 53) + getProps().hashCode();
        }
        // Unknown fields take part in the hash just as they do in equals, keeping the two
        // consistent.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      public static TextStyleProps parseFrom(ByteBuffer buffer)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(buffer);
      }
      public static TextStyleProps parseFrom(
          ByteBuffer buffer,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(buffer, extensionRegistry);
      }
      public static TextStyleProps parseFrom(ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static TextStyleProps parseFrom(
          ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static TextStyleProps parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static TextStyleProps parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static TextStyleProps parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }
      public static TextStyleProps parseFrom(
          InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }
      public static TextStyleProps parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }
      public static TextStyleProps parseDelimitedFrom(
          InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static TextStyleProps parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }
      public static TextStyleProps parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public TextStyleProps.Builder newBuilderForType() { return newBuilder(); }
      public static TextStyleProps.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static TextStyleProps.Builder newBuilder(TextStyleProps prototype) {
        // Merging into a builder started from the default instance copies only fields that are
        // present in the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @Override
      public TextStyleProps.Builder toBuilder() {
        // The shared default instance has nothing to copy, so a fresh builder is returned without
        // a merge.
        if (this == DEFAULT_INSTANCE) {
          return new TextStyleProps.Builder();
        }
        return new TextStyleProps.Builder().mergeFrom(this);
      }

      @Override
      public TextStyleProps.Builder newBuilderForType(
          GeneratedMessageV3.BuilderParent parent) {
        return new TextStyleProps.Builder(parent);
      }

      public static TextStyleProps getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static com.google.protobuf.Parser<TextStyleProps> parser() {
        return PARSER;
      }

      @Override
      public com.google.protobuf.Parser<TextStyleProps> getParserForType() {
        return PARSER;
      }

      @Override
      public TextStyleProps getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          TextStylePropsOrBuilder {
        private int bitField0_;
        private com.google.protobuf.SingleFieldBuilderV3<
            ParaStyleProtos.ParaStyle, ParaStyleProtos.ParaStyle.Builder, ParaStyleProtos.ParaStyleOrBuilder> paraStyleBuilder_;
        private ParaStyleProtos.ParaStyle paraStyle_;
        private com.google.protobuf.SingleFieldBuilderV3<
            PortionPropsProtos.PortionProps, PortionPropsProtos.PortionProps.Builder, PortionPropsProtos.PortionPropsOrBuilder> propsBuilder_;
        private PortionPropsProtos.PortionProps props_;
        private com.google.protobuf.SingleFieldBuilderV3<
            TextBoxPropsProtos.TextBoxProps, TextBoxPropsProtos.TextBoxProps.Builder, TextBoxPropsProtos.TextBoxPropsOrBuilder> textboxPropsBuilder_;
        private TextBoxPropsProtos.TextBoxProps textboxProps_;

        // Construct using com.zoho.shapes.DocumentStyleProtos.DocumentStyle.TextStyleProps.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        public Builder setParaStyle(ParaStyleProtos.ParaStyle value) {
          // Once a nested field builder exists, it owns the value; the plain field is bypassed and
          // the value goes through setMessage.
          if (paraStyleBuilder_ == null) {
            // Null is rejected because absence is expressed by the presence bit, never by a null
            // value.
            if (value == null) {
              throw new NullPointerException();
            }
            paraStyle_ = value;
            onChanged();
          } else {
            paraStyleBuilder_.setMessage(value);
          }
          // The presence bit is set on both branches, so hasParaStyle() reports true after any
          // successful set.
          bitField0_ |= 0x00000002;
          return this;
        }

        public Builder setProps(PortionPropsProtos.PortionProps value) {
          if (propsBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            props_ = value;
            onChanged();
          } else {
            propsBuilder_.setMessage(value);
          }
          bitField0_ |= 0x00000004;
          return this;
        }

        public Builder setTextboxProps(TextBoxPropsProtos.TextBoxProps value) {
          if (textboxPropsBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            textboxProps_ = value;
            onChanged();
          } else {
            textboxPropsBuilder_.setMessage(value);
          }
          // Bit 0x1 belongs to textboxProps, matching its use in the parser and in writeTo.
          bitField0_ |= 0x00000001;
          return this;
        }

        @Override
        public Builder addRepeatedField(
            Descriptors.FieldDescriptor field, Object value) {
          return super.addRepeatedField(field, value);
        }

        @Override
        public TextStyleProps build() {
          // build() adds the initialization check on top of buildPartial(), so a message with an
          // uninitialized present sub-message is rejected here but not by buildPartial().
          TextStyleProps result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

      }

    }

    public interface TextStylePropsOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

      /**
       * @return Whether the textboxProps field is set.
       */
      boolean hasTextboxProps();
      /**
       * @return The textboxProps.
       */
      TextBoxPropsProtos.TextBoxProps getTextboxProps();
      TextBoxPropsProtos.TextBoxPropsOrBuilder getTextboxPropsOrBuilder();

      /**
       * @return Whether the paraStyle field is set.
       */
      boolean hasParaStyle();
      /**
       * @return The paraStyle.
       */
      ParaStyleProtos.ParaStyle getParaStyle();
      ParaStyleProtos.ParaStyleOrBuilder getParaStyleOrBuilder();

      /**
       * @return Whether the props field is set.
       */
      boolean hasProps();
      /**
       * @return The props.
       */
      PortionPropsProtos.PortionProps getProps();
      PortionPropsProtos.PortionPropsOrBuilder getPropsOrBuilder();
    }

    /**
     * Each field is written only when its bit in bitField0_ is set, bits 0x1 through 0x800
     * standing for fields 1 through 12 in order.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        // writeString accepts the field whether it currently holds a String or a ByteString.
        GeneratedMessageV3.writeString(output, 1, id_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        GeneratedMessageV3.writeString(output, 2, name_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        // The enum is written as its stored int, so numbers this code does not know are kept as
        // they are.
        output.writeEnum(3, type_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeMessage(4, getLayerPropsStyle());
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeMessage(5, getTextPropsStyle());
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.writeMessage(6, getFillStyle());
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        GeneratedMessageV3.writeString(output, 7, versionId_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        output.writeMessage(8, getLayerStyle());
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        output.writeMessage(9, getFillsStyle());
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        output.writeMessage(10, getStrokesStyle());
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        output.writeMessage(11, getEffectsStyle());
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        output.writeMessage(12, getParaStyle());
      }
      // Unknown fields from parsing are appended after field 12, so bytes this schema does not
      // recognise are not lost.
      unknownFields.writeTo(output);
    }
  }

}
