package com.zoho.shapes;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class DocumentStyleProtos {

    public static final class DocumentStyle extends
            com.google.protobuf.GeneratedMessageV3 implements
            DocumentStyleOrBuilder {
        private ParaStyleProtos.ParaStyle paraStyle_;
        private int bitField0_;

        public interface TextStylePropsOrBuilder extends
                MessageOrBuilder {
            ParaStyleProtos.ParaStyle getParaStyle();

            ParaStyleProtos.ParaStyleOrBuilder getParaStyleOrBuilder();

            PortionPropsProtos.PortionProps getProps();

            PortionPropsProtos.PortionPropsOrBuilder getPropsOrBuilder();

            TextBoxPropsProtos.TextBoxProps getTextboxProps();

            TextBoxPropsProtos.TextBoxPropsOrBuilder getTextboxPropsOrBuilder();

            boolean hasParaStyle();

            boolean hasProps();

            boolean hasTextboxProps();
        }

        public static final class TextStyleProps extends
                com.google.protobuf.GeneratedMessageV3 implements
                TextStylePropsOrBuilder {
            private PortionPropsProtos.PortionProps props_;
            private int bitField0_;
            private ParaStyleProtos.ParaStyle paraStyle_;
            private TextBoxPropsProtos.TextBoxProps textboxProps_;

            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
                    TextStylePropsOrBuilder {

                // Presence bits: 1 = textboxProps, 2 = paraStyle, 4 = props.
                private int bitField0_;

                private SingleFieldBuilderV3<
                        ParaStyleProtos.ParaStyle, ParaStyleProtos.ParaStyle.Builder, ParaStyleProtos.ParaStyleOrBuilder> paraStyleBuilder_;

                private ParaStyleProtos.ParaStyle paraStyle_;

                private SingleFieldBuilderV3<
                        PortionPropsProtos.PortionProps, PortionPropsProtos.PortionProps.Builder, PortionPropsProtos.PortionPropsOrBuilder> propsBuilder_;

                private PortionPropsProtos.PortionProps props_;

                private SingleFieldBuilderV3<
                        TextBoxPropsProtos.TextBoxProps, TextBoxPropsProtos.TextBoxProps.Builder, TextBoxPropsProtos.TextBoxPropsOrBuilder> textboxPropsBuilder_;

                private TextBoxPropsProtos.TextBoxProps textboxProps_;

                @java.lang.Override
                public TextStyleProps buildPartial() {
                    TextStyleProps result = new TextStyleProps(this);
                    // Only the presence bits copied here reach the built message; a field whose
                    // bit is clear is left out even if a value was set earlier and then cleared,
                    // so hasX() on the result matches hasX() on this builder at build time.
                    int fromBitField0_ = bitField0_;
                    int toBitField0_ = 0;
                    if ((fromBitField0_ & 1) != 0) {
                        if (textboxPropsBuilder_ == null) {
                            TextStyleProps.assignTextboxProps(result, textboxProps_);
                        } else {
                            TextStyleProps.assignTextboxProps(result, textboxPropsBuilder_.build());
                        }
                        toBitField0_ |= 1;
                    }
                    if ((fromBitField0_ & 2) != 0) {
                        if (paraStyleBuilder_ == null) {
                            TextStyleProps.assignParaStyle(result, paraStyle_);
                        } else {
                            TextStyleProps.assignParaStyle(result, paraStyleBuilder_.build());
                        }
                        toBitField0_ |= 2;
                    }
                    if ((fromBitField0_ & 4) != 0) {
                        if (propsBuilder_ == null) {
                            TextStyleProps.assignProps(result, props_);
                        } else {
                            TextStyleProps.assignProps(result, propsBuilder_.build());
                        }
                        toBitField0_ |= 4;
                    }
                    TextStyleProps.assignBitField0(result, toBitField0_);
                    onBuilt();
                    return result;
                }

                @java.lang.Override
                public Builder clearField(
                        Descriptors.FieldDescriptor
                                field) {
                    return super.clearField(field);
                }

                @java.lang.Override
                public TextStyleProps getDefaultInstanceForType() {
                    return TextStyleProps.getDefaultInstance();
                }

                @java.lang.Override
                public Builder setField(
                        Descriptors.FieldDescriptor field,
                        java.lang.Object value) {
                    return super.setField(field, value);
                }

                @java.lang.Override
                public Builder setRepeatedField(
                        Descriptors.FieldDescriptor field,
                        int index, java.lang.Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @java.lang.Override
                public final Builder setUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @java.lang.Override
                public Builder clearOneof(
                        Descriptors.OneofDescriptor
                                oneof) {
                    return super.clearOneof(oneof);
                }

                @java.lang.Override
                public final Builder mergeUnknownFields(
                        final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                /**
                 * Each field is reset through whichever holder currently owns it, the nested
                 * builder or the plain field, and then its presence bit is cleared.
                 */
                @java.lang.Override
                public Builder clear() {
                    super.clear();
                    if (textboxPropsBuilder_ == null) {
                        textboxProps_ = null;
                    } else {
                        textboxPropsBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~1);
                    if (paraStyleBuilder_ == null) {
                        paraStyle_ = null;
                    } else {
                        paraStyleBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~2);
                    if (propsBuilder_ == null) {
                        props_ = null;
                    } else {
                        propsBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~4);
                    return this;
                }

                @java.lang.Override
                public Builder clone() {
                    return super.clone();
                }

                /**
                 * Only a TextStyleProps takes the typed merge path; any other Message goes through
                 * the reflective merge in the superclass.
                 */
                @java.lang.Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof TextStyleProps) {
                        return mergeFrom((TextStyleProps)other);
                    } else {
                        super.mergeFrom(other);
                        return this;
                    }
                }

                /**
                 * The passed builder is built at call time, so later changes to builderForValue do
                 * not reach this message.
                 */
                public Builder setParaStyle(
                        ParaStyleProtos.ParaStyle.Builder builderForValue) {
                    if (paraStyleBuilder_ == null) {
                        paraStyle_ = builderForValue.build();
                        onChanged();
                    } else {
                        paraStyleBuilder_.setMessage(builderForValue.build());
                    }
                    // Bit 2 is paraStyle in this builder's presence mask.
                    bitField0_ |= 2;
                    return this;
                }

                /**
                 * builderForValue is built immediately, so later edits to it are not seen here.
                 */
                public Builder setProps(
                        PortionPropsProtos.PortionProps.Builder builderForValue) {
                    if (propsBuilder_ == null) {
                        props_ = builderForValue.build();
                        onChanged();
                    } else {
                        propsBuilder_.setMessage(builderForValue.build());
                    }
                    bitField0_ |= 4;
                    return this;
                }

                /**
                 * builderForValue is built immediately, so later edits to it are not seen here.
                 */
                public Builder setTextboxProps(
                        TextBoxPropsProtos.TextBoxProps.Builder builderForValue) {
                    if (textboxPropsBuilder_ == null) {
                        textboxProps_ = builderForValue.build();
                        onChanged();
                    } else {
                        textboxPropsBuilder_.setMessage(builderForValue.build());
                    }
                    // Bit 1 is textboxProps in this builder's presence mask.
                    bitField0_ |= 1;
                    return this;
                }

                /**
                 * Merging the shared default instance is a no-op and skips onChanged; otherwise
                 * only fields present in other are merged, and unknown fields are appended.
                 */
                public Builder mergeFrom(TextStyleProps other) {
                    if (other == TextStyleProps.getDefaultInstance()) return this;
                    if (other.hasTextboxProps()) {
                        mergeTextboxProps(other.getTextboxProps());
                    }
                    if (other.hasParaStyle()) {
                        mergeParaStyle(other.getParaStyle());
                    }
                    if (other.hasProps()) {
                        mergeProps(other.getProps());
                    }
                    this.mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                @java.lang.Override
                public Builder mergeFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    TextStyleProps parsedMessage = null;
                    try {
                        // If parsing fails partway, the finally block still merges whatever was
                        // read before rethrowing, so this builder may hold a partial message after
                        // an IOException.
                        parsedMessage = (TextStyleProps) TextStyleProps.getParserInstance().parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // The unfinished message is kept so the finally block can merge the fields
                        // read before the error; the caller still sees the exception.
                        parsedMessage = (TextStyleProps) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return DocumentStyleProtos.getTextStylePropsDescriptor();
                }

                /**
                 * Creates the nested field builder on first use and hands the current value to it;
                 * from then on paraStyleBuilder_ owns the value and paraStyle_ stays null, so
                 * every accessor checks the builder first.
                 */
                private SingleFieldBuilderV3<
                        ParaStyleProtos.ParaStyle, ParaStyleProtos.ParaStyle.Builder, ParaStyleProtos.ParaStyleOrBuilder>
                getParaStyleFieldBuilder() {
                    if (paraStyleBuilder_ == null) {
                        paraStyleBuilder_ = new SingleFieldBuilderV3<>(
                                getParaStyle(),
                                getParentForChildren(),
                                isClean());
                        // Cleared so the value lives in one place only; reading paraStyle_ after
                        // this point would return a stale or null value.
                        paraStyle_ = null;
                    }
                    return paraStyleBuilder_;
                }

                /**
                 * Lazily switches props from a plain value to a nested builder; after this,
                 * propsBuilder_ owns the value.
                 */
                private SingleFieldBuilderV3<
                        PortionPropsProtos.PortionProps, PortionPropsProtos.PortionProps.Builder, PortionPropsProtos.PortionPropsOrBuilder>
                getPropsFieldBuilder() {
                    if (propsBuilder_ == null) {
                        propsBuilder_ = new SingleFieldBuilderV3<>(
                                getProps(),
                                getParentForChildren(),
                                isClean());
                        // The builder now holds the value, so the plain field is dropped to avoid
                        // two sources of truth.
                        props_ = null;
                    }
                    return propsBuilder_;
                }

                /**
                 * Lazily switches textboxProps to a nested builder; after this,
                 * textboxPropsBuilder_ owns the value.
                 */
                private SingleFieldBuilderV3<
                        TextBoxPropsProtos.TextBoxProps, TextBoxPropsProtos.TextBoxProps.Builder, TextBoxPropsProtos.TextBoxPropsOrBuilder>
                getTextboxPropsFieldBuilder() {
                    if (textboxPropsBuilder_ == null) {
                        textboxPropsBuilder_ = new SingleFieldBuilderV3<>(
                                getTextboxProps(),
                                getParentForChildren(),
                                isClean());
                        // Dropped because the nested builder now holds the value.
                        textboxProps_ = null;
                    }
                    return textboxPropsBuilder_;
                }

                /**
                 * When field builders are forced, all three nested builders exist from
                 * construction, so the plain value fields are never used on that path.
                 */
                private void maybeForceBuilderInitialization() {
                    if (TextStyleProps.useFieldBuilders()) {
                        getTextboxPropsFieldBuilder();
                        getParaStyleFieldBuilder();
                        getPropsFieldBuilder();
                    }
                }

                /**
                 * The presence bit is cleared in both branches, so hasParaStyle() is false
                 * afterwards even though a nested builder may still exist.
                 */
                public Builder clearParaStyle() {
                    if (paraStyleBuilder_ == null) {
                        paraStyle_ = null;
                        onChanged();
                    } else {
                        paraStyleBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~2);
                    return this;
                }

                /**
                 * Clears the value through whichever holder owns it, then drops bit 4.
                 */
                public Builder clearProps() {
                    if (propsBuilder_ == null) {
                        props_ = null;
                        onChanged();
                    } else {
                        propsBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~4);
                    return this;
                }

                /**
                 * Clears the value through whichever holder owns it, then drops bit 1.
                 */
                public Builder clearTextboxProps() {
                    if (textboxPropsBuilder_ == null) {
                        textboxProps_ = null;
                        onChanged();
                    } else {
                        textboxPropsBuilder_.clear();
                    }
                    bitField0_ = (bitField0_ & ~1);
                    return this;
                }

                @java.lang.Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return DocumentStyleProtos.getTextStylePropsDescriptor();
                }

                /**
                 * Never returns null; an unset field reads as the default instance, so use
                 * hasParaStyle() to tell unset from empty.
                 */
                @java.lang.Override
                public ParaStyleProtos.ParaStyle getParaStyle() {
                    if (paraStyleBuilder_ == null) {
                        return paraStyle_ == null ? ParaStyleProtos.ParaStyle.getDefaultInstance() : paraStyle_;
                    } else {
                        return paraStyleBuilder_.getMessage();
                    }
                }

                /**
                 * Asking for the nested builder marks paraStyle present right away, even if the
                 * caller never changes it, so a later build includes an empty ParaStyle.
                 */
                public ParaStyleProtos.ParaStyle.Builder getParaStyleBuilder() {
                    bitField0_ |= 2;
                    onChanged();
                    return getParaStyleFieldBuilder().getBuilder();
                }

                @java.lang.Override
                public ParaStyleProtos.ParaStyleOrBuilder getParaStyleOrBuilder() {
                    if (paraStyleBuilder_ != null) {
                        return paraStyleBuilder_.getMessageOrBuilder();
                    } else {
                        return paraStyle_ == null ?
                                ParaStyleProtos.ParaStyle.getDefaultInstance() : paraStyle_;
                    }
                }

                /**
                 * Never returns null; an unset field reads as the default instance, so check
                 * hasProps() for presence.
                 */
                @java.lang.Override
                public PortionPropsProtos.PortionProps getProps() {
                    if (propsBuilder_ == null) {
                        return props_ == null ? PortionPropsProtos.PortionProps.getDefaultInstance() : props_;
                    } else {
                        return propsBuilder_.getMessage();
                    }
                }

                /**
                 * Marks props present on access, so the built message carries props even if the
                 * returned builder is left untouched.
                 */
                public PortionPropsProtos.PortionProps.Builder getPropsBuilder() {
                    bitField0_ |= 4;
                    onChanged();
                    return getPropsFieldBuilder().getBuilder();
                }

                @java.lang.Override
                public PortionPropsProtos.PortionPropsOrBuilder getPropsOrBuilder() {
                    if (propsBuilder_ != null) {
                        return propsBuilder_.getMessageOrBuilder();
                    } else {
                        return props_ == null ?
                                PortionPropsProtos.PortionProps.getDefaultInstance() : props_;
                    }
                }

                /**
                 * Never returns null; unset reads as the default instance, so check
                 * hasTextboxProps() for presence.
                 */
                @java.lang.Override
                public TextBoxPropsProtos.TextBoxProps getTextboxProps() {
                    if (textboxPropsBuilder_ == null) {
                        return textboxProps_ == null ? TextBoxPropsProtos.TextBoxProps.getDefaultInstance() : textboxProps_;
                    } else {
                        return textboxPropsBuilder_.getMessage();
                    }
                }

                /**
                 * Marks textboxProps present on access; an untouched builder still yields a
                 * present, default-valued field.
                 */
                public TextBoxPropsProtos.TextBoxProps.Builder getTextboxPropsBuilder() {
                    bitField0_ |= 1;
                    onChanged();
                    return getTextboxPropsFieldBuilder().getBuilder();
                }

                @java.lang.Override
                public TextBoxPropsProtos.TextBoxPropsOrBuilder getTextboxPropsOrBuilder() {
                    if (textboxPropsBuilder_ != null) {
                        return textboxPropsBuilder_.getMessageOrBuilder();
                    } else {
                        return textboxProps_ == null ?
                                TextBoxPropsProtos.TextBoxProps.getDefaultInstance() : textboxProps_;
                    }
                }

                @java.lang.Override
                public boolean hasParaStyle() {
                    return ((bitField0_ & 2) != 0);
                }

                @java.lang.Override
                public boolean hasProps() {
                    return ((bitField0_ & 4) != 0);
                }

                @java.lang.Override
                public boolean hasTextboxProps() {
                    return ((bitField0_ & 1) != 0);
                }

                /**
                 * The accessor table is initialized lazily on first use, before reflection-based
                 * field access.
                 */
                @java.lang.Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable table = DocumentStyleProtos.getTextStylePropsFieldAccessorTable();
                    table.ensureFieldAccessorsInitialized(TextStyleProps.class, TextStyleProps.Builder.class);
                    return table;
                }

                /**
                 * Only present fields are checked; an absent nested message never makes this
                 * builder uninitialized.
                 */
                @java.lang.Override
                public final boolean isInitialized() {
                    if (hasTextboxProps()) {
                        if (!getTextboxProps().isInitialized()) {
                            return false;
                        }
                    }
                    if (hasParaStyle()) {
                        if (!getParaStyle().isInitialized()) {
                            return false;
                        }
                    }
                    return !hasProps() || getProps().isInitialized();
                }

                public Builder mergeParaStyle(ParaStyleProtos.ParaStyle value) {
                    if (paraStyleBuilder_ == null) {
                        // A field-by-field merge happens only when a non-default value is already
                        // present; otherwise the incoming message replaces the field outright,
                        // which skips building a copy.
                        if (((bitField0_ & 2) != 0) &&
                                paraStyle_ != null &&
                                paraStyle_ != ParaStyleProtos.ParaStyle.getDefaultInstance()) {
                            // buildPartial is used so a merge never fails on required fields that
                            // are not set yet; isInitialized reports that later.
                            paraStyle_ =
                                    ParaStyleProtos.ParaStyle.newBuilder(paraStyle_).mergeFrom(value).buildPartial();
                        } else {
                            paraStyle_ = value;
                        }
                        onChanged();
                    } else {
                        paraStyleBuilder_.mergeFrom(value);
                    }
                    // The presence bit is set even when the merged value is the default instance,
                    // so hasParaStyle() turns true after any merge.
                    bitField0_ |= 2;
                    return this;
                }

                public Builder mergeProps(PortionPropsProtos.PortionProps value) {
                    if (propsBuilder_ == null) {
                        // Same rule as mergeParaStyle: merge into an existing non-default value,
                        // otherwise take the incoming value as is.
                        if (((bitField0_ & 4) != 0) &&
                                props_ != null &&
                                props_ != PortionPropsProtos.PortionProps.getDefaultInstance()) {
                            // buildPartial keeps the merge from throwing on uninitialized nested
                            // fields.
                            props_ =
                                    PortionPropsProtos.PortionProps.newBuilder(props_).mergeFrom(value).buildPartial();
                        } else {
                            props_ = value;
                        }
                        onChanged();
                    } else {
                        propsBuilder_.mergeFrom(value);
                    }
                    // As with paraStyle, any merge marks props as present, including a merge of
                    // the default instance.
                    bitField0_ |= 4;
                    return this;
                }
            }
        }
    }
}
