/*
 * Defines a protobuf message that holds up to three optional Time values (Date, MaxDate and
 * MinDate). It also provides the message's descriptor lookup, wire parsing and writing, equality
 * and hashing, and a mutable Builder. Bytes come in through the static parseFrom overloads, which
 * all go through the shared PARSER into the stream constructor; that constructor reads tags until
 * input ends and records each field's presence in a bit mask. Serialization, equality and hashing
 * all read the same presence bits, so an unset field and a field set to the default Time are
 * treated differently. The Builder keeps each field either as a plain Time or, once a nested
 * builder is requested, as a SingleFieldBuilderV3, and buildPartial copies whichever form is
 * active into a new message.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractParser;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.zoho.common.TimeProtos;
import hashing.HashCombiner;
import app.ellator.TimeMerger;

import java.io.InputStream;

public final class CalendarInputProtos {

    //region DescriptorsAndAccessor
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(new String[]{""},
                    new Descriptors.FileDescriptor[]{TimeProtos.getDescriptor()});

    /**
     * The message descriptor is taken as the first message type listed by the file descriptor, so
     * this depends on descriptor already being assigned; static initializers run in textual order,
     * which is why this declaration follows it.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_CalendarInput_descriptor = getDescriptor().getMessageTypes().get(0);
    /**
     * Maps the message's fields to accessor names for reflective get and set; the table is bound
     * to the concrete classes lazily, through ensureFieldAccessorsInitialized, on first use by the
     * message or the Builder.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_CalendarInput_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_CalendarInput_descriptor,
                    new String[]{
                            "Date",
                            "MaxDate",
                            "MinDate",
                            "Date",
                            "MaxDate",
                            "MinDate"
                    });

    static {
        // touches the imported file's descriptor
        Descriptors.FileDescriptor timeDescriptor = TimeProtos.descriptor;
    }

    /**
     * Returns the file-level descriptor built during class initialization; the message descriptor
     * used everywhere else is derived from it.
     */
    public static Descriptors.FileDescriptor getDescriptor() { return descriptor; }

    /**
     * Shared by CalendarInput.getDescriptor, Builder.getDescriptor and
     * Builder.getDescriptorForType, so all three return the same Descriptor object.
     */
    public static Descriptors.Descriptor getCalendarInputDescriptor() {
        return internal_static_com_zoho_shapes_CalendarInput_descriptor;
    }

    /**
     * Private so the class is never instantiated; it only carries static descriptor state and the
     * nested message types.
     */
    private CalendarInputProtos() {
    }

    /**
     * CalendarInput and its Builder both call ensureFieldAccessorsInitialized on this single
     * table, so the accessors are set up once and shared rather than per instance.
     */
    public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return internal_static_com_zoho_shapes_CalendarInput_fieldAccessorTable;
    }
    //endregion

    //region ExtensionRegistry
    /**
     * Register Extensions
     *
     * @param registry extension registry
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Only widens the registry type and forwards to the Lite overload, whose body is empty, so
     * neither overload registers anything.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }
    //endregion

    public interface CalendarInputOrBuilder extends MessageOrBuilder {

        /**
         * Both the message and its Builder implement this read side; in both, the getters return
         * the Time default instance when a field is unset, so presence must be tested with the has
         * methods, not by comparing to null.
         */
        TimeProtos.Time getDate();

        /**
         * The OrBuilder variants let a Builder hand out a view of a nested builder without
         * building a Time message first.
         */
        TimeProtos.TimeOrBuilder getDateOrBuilder();

        TimeProtos.Time getMaxDate();

        TimeProtos.TimeOrBuilder getMaxDateOrBuilder();

        TimeProtos.Time getMinDate();

        TimeProtos.TimeOrBuilder getMinDateOrBuilder();

        /**
         * .Time Date = 1;
         */
        boolean hasDate();

        /**
         * .Time MaxDate = 2;
         */
        boolean hasMaxDate();

        /**
         * .Time MinDate = 3;
         */
        boolean hasMinDate();
    }

    /**
     * The built form of the message. Presence of Date, MaxDate and MinDate is held in bitField0_
     * as bits 0x1, 0x2 and 0x4. Those bits, not null checks, decide what is written, counted,
     * compared and hashed.
     */
    public static final class CalendarInput extends GeneratedMessageV3 implements CalendarInputOrBuilder {
        /**
         * A wire tag is the field number shifted left by three, ORed with wire type 2 for an
         * embedded message. So 1, 2 and 3 give the tags 10, 18 and 26 matched in the parsing
         * constructor; for example, 1 << 3 | 2 = 10.
         */
        public static final int DATE_FIELD_NUMBER = 1;
        public static final int MAXDATE_FIELD_NUMBER = 2;
        public static final int MINDATE_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        /**
         * Single shared empty message; toBuilder and Builder.mergeFrom compare against it by
         * reference to skip work.
         */
        private static final CalendarInput DEFAULT_INSTANCE;
        private static final Parser<CalendarInput>
                PARSER;

        static {
            // Created before PARSER in the same static block; it uses the no-argument constructor,
            // so no presence bits are set and all fields stay null.
            DEFAULT_INSTANCE = new CalendarInput();
            // Every parse path ends here: the parser builds each message through the stream
            // constructor, and the public parse methods of AbstractParser add their initialization
            // check on top of parsePartialFrom.
            PARSER = new AbstractParser<CalendarInput>() {
                @Override
                public CalendarInput parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return
                            new CalendarInput(input, extensionRegistry);
                }

            };
        }

        /**
         * Presence bits for the three fields, using the same layout as the Builder's bitField0_,
         * which buildPartial copies into here.
         */
        private int bitField0_;
        private TimeProtos.Time date_;
        private TimeProtos.Time maxDate_;
        private TimeProtos.Time minDate_;
        /**
         * Cache for isInitialized, where -1 means not yet computed and 1 means initialized.
         */
        private byte memoizedIsInitialized = -1;

        //region Constructor
        private CalendarInput(GeneratedMessageV3.Builder<?> builder) {
            // The superclass takes the unknown fields from the builder; buildPartial assigns field
            // values and presence bits after this returns.
            super(builder);
        }

        /**
         * Used for DEFAULT_INSTANCE and newInstance; every getter of such a message yields the
         * Time default.
         */
        private CalendarInput() {
        }

        private CalendarInput(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Reads tags until the stream ends or parseUnknownField reports an end-group tag. A
            // field that occurs more than once is merged with its earlier value rather than
            // replacing it.
            this();
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Collects every tag other than 10, 18 and 26, so unrecognised fields survive a
            // parse-and-write round trip.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Tag 10 is field 1, Date. If Date already appeared earlier in the same
                        // stream, the earlier value is turned into a builder so that the newly
                        // read value is merged into it through Time.Builder.mergeFrom.
                        TimeProtos.Time.Builder dateBuilder_ = null;
                        if (((bitField0_ & 0x00000001) != 0)) {
                            dateBuilder_ = date_.toBuilder();
                        }
                        date_ =
                                input.readMessage(
                                        TimeProtos.Time.parser(),
                                        extensionRegistry);
                        if (dateBuilder_ != null) {
                            dateBuilder_.mergeFrom(date_);
                            date_ = dateBuilder_.buildPartial();
                        }
                        // The bit is set after reading, so hasDate is true even when the embedded
                        // Time was empty.
                        bitField0_ |= 0x00000001;
                    } else if (tag == 18) {
                        // Tag 18 is field 2, MaxDate, with the same merge-on-repeat handling as
                        // Date.
                        TimeProtos.Time.Builder maxDateBuilder_ = null;
                        if (((bitField0_ & 0x00000002) != 0)) {
                            maxDateBuilder_ = maxDate_.toBuilder();
                        }
                        maxDate_ =
                                input.readMessage(
                                        TimeProtos.Time.parser(),
                                        extensionRegistry);
                        if (maxDateBuilder_ != null) {
                            maxDateBuilder_.mergeFrom(maxDate_);
                            maxDate_ = maxDateBuilder_.buildPartial();
                        }
                        bitField0_ |= 0x00000002;
                    } else if (tag == 26) {
                        // Tag 26 is field 3, MinDate, with the same merge-on-repeat handling as
                        // Date.
                        TimeProtos.Time.Builder minDateBuilder_ = null;
                        if (((bitField0_ & 0x00000004) != 0)) {
                            minDateBuilder_ = minDate_.toBuilder();
                        }
                        minDate_ =
                                input.readMessage(
                                        TimeProtos.Time.parser(),
                                        extensionRegistry);
                        if (minDateBuilder_ != null) {
                            minDateBuilder_.mergeFrom(minDate_);
                            minDate_ = minDateBuilder_.buildPartial();
                        }
                        bitField0_ |= 0x00000004;
                    } else {
                        // parseUnknownField stores the field in unknownFields and returns false
                        // only for an end-group tag, which ends this message.
                        if (!parseUnknownField(
                                input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled message so that callers such as Builder.mergeFrom
                // can keep the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are wrapped so that callers of the constructor see only
                // InvalidProtocolBufferException, again carrying the unfinished message.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even an unfinished message has its unknown
                // fields assigned and its extensions made immutable.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * The ByteBuffer, ByteString and byte[] overloads go straight to PARSER, which throws
         * InvalidProtocolBufferException for malformed or truncated input.
         */
        public static CalendarInput parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CalendarInput parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CalendarInput parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CalendarInput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CalendarInput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CalendarInput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The InputStream overloads use parseWithIOException, so a failure of the underlying
         * stream surfaces as its IOException rather than as a protocol exception.
         */
        public static CalendarInput parseFrom(InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CalendarInput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }
        //endregion

        //region DefaultInstance
        public static CalendarInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        //endregion

        //region Parser
        public static CalendarInput parseDelimitedFrom(InputStream input)
                throws java.io.IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can be read in sequence from one stream; it returns null when the stream is already
            // at its end.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CalendarInput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CalendarInput parseFrom(CodedInputStream input)
                throws java.io.IOException {
            // Reads from an already positioned CodedInputStream without a length prefix, consuming
            // until end of input or an end-group tag.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        //endregion

        //region Descriptor
        public static final Descriptors.Descriptor getDescriptor() {
            return CalendarInputProtos.getCalendarInputDescriptor();
        }
        //endregion

        public static CalendarInput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Same as the CodedInputStream overload above, but passes the registry through to the
            // stream constructor, which rejects null.
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // DEFAULT_INSTANCE.toBuilder returns a fresh empty Builder without any merge.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CalendarInput prototype) {
            // Copies only the prototype's present fields, and its unknown fields, into an empty
            // builder through mergeFrom(CalendarInput).
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Parser<CalendarInput> parser() {
            return PARSER;
        }

        //region Getter
        public Parser<CalendarInput> getParserForType() {
            return PARSER;
        }

        @Override
        public CalendarInput getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public TimeProtos.Time getDate() {
            // Never returns null; when Date is unset the Time default instance is returned, so use
            // hasDate to tell unset from set-to-default.
            return date_ == null ? TimeProtos.Time.getDefaultInstance() : date_;
        }

        public TimeProtos.TimeOrBuilder getDateOrBuilder() {
            return date_ == null ? TimeProtos.Time.getDefaultInstance() : date_;
        }

        public TimeProtos.Time getMaxDate() {
            return maxDate_ == null ? TimeProtos.Time.getDefaultInstance() : maxDate_;
        }

        public TimeProtos.TimeOrBuilder getMaxDateOrBuilder() {
            return maxDate_ == null ? TimeProtos.Time.getDefaultInstance() : maxDate_;
        }

        public TimeProtos.Time getMinDate() {
            return minDate_ == null ? TimeProtos.Time.getDefaultInstance() : minDate_;
        }

        public TimeProtos.TimeOrBuilder getMinDateOrBuilder() {
            return minDate_ == null ? TimeProtos.Time.getDefaultInstance() : minDate_;
        }

        public boolean hasDate() {
            // Bit 0x1 is set only by the parsing constructor or copied over by buildPartial, since
            // the message offers no setters.
            return ((bitField0_ & 0x00000001) != 0);
        }

        public boolean hasMaxDate() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        public boolean hasMinDate() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize starts at -1; the message does not change after construction, so the
            // size is computed once and reused.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Only present fields are counted; computeMessageSize includes the tag, the length
            // prefix and the nested message's own size.
            if (((bitField0_ & 0x00000001) != 0)) {
                size += CodedOutputStream.computeMessageSize(1, getDate());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += CodedOutputStream.computeMessageSize(2, getMaxDate());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                size += CodedOutputStream.computeMessageSize(3, getMinDate());
            }
            // Unknown fields are included so that this total matches the bytes writeTo actually
            // emits.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }
        //endregion

        //region CompositeUtils
        @Override
        public boolean equals(final Object obj) {
            // An identity match is equal without comparing fields.
            if (obj == this) {
                return true;
            }
            // Messages of another class go to the superclass comparison instead of the
            // field-by-field checks below.
            if (!(obj instanceof CalendarInput)) {
                return super.equals(obj);
            }
            CalendarInput other = (CalendarInput) obj;

            // Presence must match before values are compared, so a Date set to the default Time on
            // one side and an unset Date on the other are unequal, even though getDate returns
            // equal values for both.
            if (hasDate() != other.hasDate()) return false;
            if (hasDate()) {
                if (!getDate()
                        .equals(other.getDate())) return false;
            }
            if (hasMaxDate() != other.hasMaxDate()) return false;
            if (hasMaxDate()) {
                if (!getMaxDate()
                        .equals(other.getMaxDate())) return false;
            }
            if (hasMinDate() != other.hasMinDate()) return false;
            if (hasMinDate()) {
                if (!getMinDate()
                        .equals(other.getMinDate())) return false;
            }
            // Unknown fields take part in equality, so two messages with the same known fields but
            // different unrecognised data are unequal.
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Shares the one accessor table with the Builder; the first call binds it to both
            // classes.
            return CalendarInputProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(
                            CalendarInput.class, Builder.class);
        }

        @Override
        public int hashCode() {
            // memoizedHashCode 0 means not yet computed, so a hash that actually comes out as 0 is
            // recomputed on every call.
            int size = memoizedHashCode;
            if (size != 0) return size;
            // Starts from the descriptor's hash; each present field then folds its field number in
            // through HashCombiner.combine and adds its value's hash, in field order. Like equals,
            // this looks only at present fields, so equal messages hash alike.
            size = getDescriptor().hashCode() + 779;
            if (hasDate()) {
                size = HashCombiner.combine(size, 37, 1, 53) + getDate().hashCode();
            }
            if (hasMaxDate()) {
                size = HashCombiner.combine(size, 37, 2, 53) + getMaxDate().hashCode();
            }
            if (hasMinDate()) {
                size = HashCombiner.combine(size, 37, 3, 53) + getMinDate().hashCode();
            }
            // Unknown fields are folded in last, matching their part in equals.
            size = (29 * size) + unknownFields.hashCode();
            memoizedHashCode = size;
            return size;
        }
        //endregion

        //region Builder
        @Override
        public final boolean isInitialized() {
            // No required fields are checked: memoizedIsInitialized is only ever set to 1, so this
            // always returns true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public Builder toBuilder() {
            // The default instance has nothing to copy, so it gets a fresh builder without a
            // merge; any other message has its present fields merged in.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType() {
            // Same as the static newBuilder, so it also starts from an empty builder.
            return newBuilder();
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            // The parent is notified through onChanged when the new builder is modified, which
            // lets it serve as a nested builder inside another message's builder.
            return new Builder(parent);
        }

        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            // Returns a new empty message rather than DEFAULT_INSTANCE, for runtime code that
            // needs a distinct instance.
            return new CalendarInput();
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Writes present fields in the order 1, 2, 3 and then the unknown fields, which gives
            // the same byte count that getSerializedSize computes.
            if (((bitField0_ & 0x00000001) != 0)) {
                output.writeMessage(1, getDate());
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                output.writeMessage(2, getMaxDate());
            }
            if (((bitField0_ & 0x00000004) != 0)) {
                output.writeMessage(3, getMinDate());
            }
            unknownFields.writeTo(output);
        }

        /**
         * Mutable builder. Each Time field is held in one of two forms: a plain value (date_) or,
         * once getDateBuilder or alwaysUseFieldBuilders forces it, a SingleFieldBuilderV3
         * (dateBuilder_). Every accessor checks the builder form first.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CalendarInputOrBuilder {

            /**
             * Plain form of Date; set to null as soon as dateBuilder_ is created, so at most one
             * of the two holds the value.
             */
            private TimeProtos.Time date_;
            /**
             * Nested-builder form of Date, created lazily by getDateFieldBuilder and never
             * discarded afterwards; clear only empties it.
             */
            private SingleFieldBuilderV3<TimeProtos.Time, TimeProtos.Time.Builder, TimeProtos.TimeOrBuilder> dateBuilder_;
            private TimeProtos.Time maxDate_;
            private TimeProtos.Time minDate_;
            private SingleFieldBuilderV3<TimeProtos.Time, TimeProtos.Time.Builder, TimeProtos.TimeOrBuilder> maxDateBuilder_;
            private SingleFieldBuilderV3<TimeProtos.Time, TimeProtos.Time.Builder, TimeProtos.TimeOrBuilder> minDateBuilder_;
            /**
             * Presence bits with the message's layout: 0x1 Date, 0x2 MaxDate, 0x4 MinDate.
             */
            private int bitField0_;

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                // The parent receives change notifications from this builder; forced field
                // builders are created up front when the runtime flag asks for them.
                super(parent);
                maybeForceBuilderInitialization();
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return CalendarInputProtos.getCalendarInputDescriptor();
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public CalendarInput build() {
                // build adds an isInitialized check to buildPartial; because
                // CalendarInput.isInitialized always returns true, this never throws here.
                CalendarInput result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public CalendarInput buildPartial() {
                // The builder constructor hands over the unknown fields; only fields whose
                // presence bit is set are then copied, so unset fields stay null in the result and
                // read back as the Time default.
                CalendarInput result = new CalendarInput(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    if (dateBuilder_ == null) {
                        result.date_ = date_;
                    } else {
                        // Builds the nested message from the field builder; the builder keeps its
                        // state, so further edits on this Builder do not change result.
                        result.date_ = dateBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000001;
                }
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    if (maxDateBuilder_ == null) {
                        result.maxDate_ = maxDate_;
                    } else {
                        result.maxDate_ = maxDateBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000002;
                }
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    if (minDateBuilder_ == null) {
                        result.minDate_ = minDate_;
                    } else {
                        result.minDate_ = minDateBuilder_.build();
                    }
                    to_bitField0_ |= 0x00000004;
                }
                result.bitField0_ = to_bitField0_;
                // Tells the runtime that a message has been built from this builder, which affects
                // how later changes are reported to a parent.
                onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                // super.clear drops the unknown fields as well.
                super.clear();
                // In builder form the nested builder is emptied rather than dropped, so a view
                // obtained earlier from getDateBuilder stays attached to this field.
                if (dateBuilder_ == null) {
                    date_ = null;
                } else {
                    dateBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                if (maxDateBuilder_ == null) {
                    maxDate_ = null;
                } else {
                    maxDateBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                if (minDateBuilder_ == null) {
                    minDate_ = null;
                } else {
                    minDateBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Only the plain form calls onChanged here; SingleFieldBuilderV3.clear does its own
             * change notification.
             */
            public Builder clearDate() {
                if (dateBuilder_ == null) {
                    date_ = null;
                    onChanged();
                } else {
                    dateBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            public Builder clearMaxDate() {
                if (maxDateBuilder_ == null) {
                    maxDate_ = null;
                    onChanged();
                } else {
                    maxDateBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clearMinDate() {
                if (minDateBuilder_ == null) {
                    minDate_ = null;
                    onChanged();
                } else {
                    minDateBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public CalendarInput getDefaultInstanceForType() {
                return CalendarInput.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return CalendarInputProtos.getCalendarInputDescriptor();
            }

            public TimeProtos.Time getDate() {
                // In plain form the stored value is returned, or the Time default when unset; in
                // builder form the nested builder's current message is returned.
                if (dateBuilder_ == null) {
                    return date_ == null ? TimeProtos.Time.getDefaultInstance() : date_;
                } else {
                    return dateBuilder_.getMessage();
                }
            }

            /**
             * Marks Date present immediately, even if nothing is then set on the returned builder,
             * and switches the field to builder form for the rest of this Builder's life.
             */
            public TimeProtos.Time.Builder getDateBuilder() {
                bitField0_ |= 0x00000001;
                onChanged();
                return getDateFieldBuilder().getBuilder();
            }

            public TimeProtos.TimeOrBuilder getDateOrBuilder() {
                // In builder form this returns the nested builder's view without building a
                // message; otherwise it falls back to the stored value or the Time default.
                if (dateBuilder_ != null) {
                    return dateBuilder_.getMessageOrBuilder();
                } else {
                    return date_ == null ?
                            TimeProtos.Time.getDefaultInstance() : date_;
                }
            }

            public TimeProtos.Time getMaxDate() {
                if (maxDateBuilder_ == null) {
                    return maxDate_ == null ? TimeProtos.Time.getDefaultInstance() : maxDate_;
                } else {
                    return maxDateBuilder_.getMessage();
                }
            }

            public TimeProtos.Time.Builder getMaxDateBuilder() {
                bitField0_ |= 0x00000002;
                onChanged();
                return getMaxDateFieldBuilder().getBuilder();
            }

            public TimeProtos.TimeOrBuilder getMaxDateOrBuilder() {
                if (maxDateBuilder_ != null) {
                    return maxDateBuilder_.getMessageOrBuilder();
                } else {
                    return maxDate_ == null ?
                            TimeProtos.Time.getDefaultInstance() : maxDate_;
                }
            }

            public TimeProtos.Time getMinDate() {
                if (minDateBuilder_ == null) {
                    return minDate_ == null ? TimeProtos.Time.getDefaultInstance() : minDate_;
                } else {
                    return minDateBuilder_.getMessage();
                }
            }

            public TimeProtos.Time.Builder getMinDateBuilder() {
                bitField0_ |= 0x00000004;
                onChanged();
                return getMinDateFieldBuilder().getBuilder();
            }

            public TimeProtos.TimeOrBuilder getMinDateOrBuilder() {
                if (minDateBuilder_ != null) {
                    return minDateBuilder_.getMessageOrBuilder();
                } else {
                    return minDate_ == null ? TimeProtos.Time.getDefaultInstance() : minDate_;
                }
            }

            public boolean hasDate() {
                // Reflects bit 0x1 only, so it stays true after getDateBuilder even if the nested
                // builder was never modified.
                return ((bitField0_ & 0x00000001) != 0);
            }

            public boolean hasMaxDate() {
                return ((bitField0_ & 0x00000002) != 0);
            }

            public boolean hasMinDate() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            //region Descriptor
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CalendarInputProtos.getFieldAccessorTable().ensureFieldAccessorsInitialized(
                                CalendarInput.class, Builder.class);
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
            //endregion

            //region SetValue

            public final boolean isInitialized() {
                // No field is required, so a Builder is always considered initialized.
                return true;
            }

            /**
             * Null is rejected explicitly in plain form; in builder form the value is passed to
             * setMessage. Either way Date becomes present and replaces any previous value
             * outright, with no merge.
             */
            public Builder setDate(TimeProtos.Time value) {
                if (dateBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    date_ = value;
                    onChanged();
                } else {
                    dateBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * builderForValue is built at once, so later edits to that builder do not reach this
             * one.
             */
            public Builder setDate(
                    TimeProtos.Time.Builder builderForValue) {
                if (dateBuilder_ == null) {
                    date_ = builderForValue.build();
                    onChanged();
                } else {
                    dateBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            public Builder setMaxDate(TimeProtos.Time value) {
                if (maxDateBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    maxDate_ = value;
                    onChanged();
                } else {
                    maxDateBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            public Builder setMaxDate(
                    TimeProtos.Time.Builder builderForValue) {
                if (maxDateBuilder_ == null) {
                    maxDate_ = builderForValue.build();
                    onChanged();
                } else {
                    maxDateBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            public Builder setMinDate(
                    TimeProtos.Time value) {
                if (minDateBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    minDate_ = value;
                    onChanged();
                } else {
                    minDateBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            public Builder setMinDate(
                    TimeProtos.Time.Builder builderForValue) {
                if (minDateBuilder_ == null) {
                    minDate_ = builderForValue.build();
                    onChanged();
                } else {
                    minDateBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }
            //endregion

            //region helper
            private SingleFieldBuilderV3<TimeProtos.Time, TimeProtos.Time.Builder, TimeProtos.TimeOrBuilder> getDateFieldBuilder() {
                // Creates the nested builder on first use, seeded with the current Date (the Time
                // default when unset) and linked to this builder as its parent; date_ is then
                // cleared so the nested builder becomes the only holder of the value.
                if (dateBuilder_ == null) {
                    dateBuilder_ = new SingleFieldBuilderV3<TimeProtos.Time, TimeProtos.Time.Builder, TimeProtos.TimeOrBuilder>(
                            getDate(),
                            getParentForChildren(),
                            isClean());
                    date_ = null;
                }
                return dateBuilder_;
            }

            private SingleFieldBuilderV3<TimeProtos.Time, TimeProtos.Time.Builder, TimeProtos.TimeOrBuilder> getMaxDateFieldBuilder() {
                if (maxDateBuilder_ == null) {
                    maxDateBuilder_ = new SingleFieldBuilderV3<TimeProtos.Time, TimeProtos.Time.Builder, TimeProtos.TimeOrBuilder>(
                            getMaxDate(),
                            getParentForChildren(),
                            isClean());
                    maxDate_ = null;
                }
                return maxDateBuilder_;
            }

            private SingleFieldBuilderV3<TimeProtos.Time, TimeProtos.Time.Builder, TimeProtos.TimeOrBuilder> getMinDateFieldBuilder() {
                if (minDateBuilder_ == null) {
                    minDateBuilder_ = new SingleFieldBuilderV3<TimeProtos.Time, TimeProtos.Time.Builder, TimeProtos.TimeOrBuilder>(
                            getMinDate(),
                            getParentForChildren(),
                            isClean());
                    minDate_ = null;
                }
                return minDateBuilder_;
            }

            @Override
            public Builder clone() {
                // Returns a Builder of this type through the superclass clone.
                return super.clone();
            }

            private void maybeForceBuilderInitialization() {
                // alwaysUseFieldBuilders is a runtime flag; when it is set, all three fields start
                // out in builder form instead of waiting for a getXBuilder call.
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getDateFieldBuilder();
                    getMaxDateFieldBuilder();
                    getMinDateFieldBuilder();
                }
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A CalendarInput goes to the typed merge below; any other Message is merged by
                // the superclass through descriptors.
                if (other instanceof CalendarInput) {
                    return mergeFrom((CalendarInput) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }
            //endregion

            //region merge
            public Builder mergeFrom(CalendarInput other) {
                // The shortcut is by reference only: a different but empty CalendarInput still
                // passes through, merging nothing except unknown fields and still calling
                // onChanged.
                if (other == CalendarInput.getDefaultInstance()) return this;
                // Only fields present in other are merged, so an unset field in other never clears
                // a value here.
                if (other.hasDate()) {
                    mergeDate(other.getDate());
                }
                if (other.hasMaxDate()) {
                    mergeMaxDate(other.getMaxDate());
                }
                if (other.hasMinDate()) {
                    mergeMinDate(other.getMinDate());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // On a parse failure the unfinished message is taken from the exception, and the
                // finally block merges it in before the exception leaves, so this builder keeps
                // every field read before the error.
                CalendarInput parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CalendarInput) e.getUnfinishedMessage();
                    // If the protocol exception wraps an underlying IOException, that IOException
                    // is rethrown instead.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * In plain form, an existing non-default Date is combined with value through
             * TimeMerger.mergeTimes(current, value); otherwise value simply replaces it. For
             * example, on a fresh builder mergeDate(t) stores t, and a second mergeDate(u) then
             * stores mergeTimes(t, u). In builder form the nested builder's mergeFrom is used
             * instead.
             */
            public Builder mergeDate(TimeProtos.Time value) {
                if (dateBuilder_ == null) {
                    // The default-instance test compares references, so a Time that equals the
                    // default but was built separately still goes through mergeTimes.
                    if (((bitField0_ & 0x00000001) != 0)
                            && date_ != null
                            && date_ != TimeProtos.Time.getDefaultInstance()) {
                        date_ = TimeMerger.mergeTimes(date_, value);
                    } else {
                        date_ = value;
                    }
                    onChanged();
                } else {
                    dateBuilder_.mergeFrom(value);
                }
                // Date is marked present after any merge, including a merge of the Time default.
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * Same rules as mergeDate, applied to MaxDate and bit 0x2.
             */
            public Builder mergeMaxDate(TimeProtos.Time value) {
                if (maxDateBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) != 0)
                            && maxDate_ != null
                            && maxDate_ != TimeProtos.Time.getDefaultInstance()) {
                        maxDate_ = TimeMerger.mergeTimes(maxDate_, value);
                    } else {
                        maxDate_ = value;
                    }
                    onChanged();
                } else {
                    maxDateBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000002;
                return this;
            }

            /**
             * Same rules as mergeDate, applied to MinDate and bit 0x4.
             */
            public Builder mergeMinDate(TimeProtos.Time value) {
                if (minDateBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) != 0)
                            && minDate_ != null
                            && minDate_ != TimeProtos.Time.getDefaultInstance()) {
                        minDate_ = TimeMerger.mergeTimes(minDate_, value);
                    } else {
                        minDate_ = value;
                    }
                    onChanged();
                } else {
                    minDateBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }
            //endregion
        }
        //endregion
    }
}
