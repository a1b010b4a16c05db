/*
 * Defines the Background protocol-buffer message, which groups an optional reference, a single
 * fill, a use-shape-fill flag, ordered lists of fills and strokes, an offset and a layer style,
 * together with its Builder and the descriptors behind reflection. Bytes come in through the
 * static parseFrom overloads, which all reach PARSER and the private streaming constructor, and go
 * out through writeTo, whose field order matches getSerializedSize. A built message is not changed
 * afterwards: edits go through Builder, whose buildPartial copies values into a fresh Background
 * through the public static setters and remaps the builder's presence bits onto the message's. In
 * the builder, each nested field is held either as a plain value or in a lazily created field
 * builder, and creating the field builder sets the plain value to null. The static initializer has
 * to run before any descriptor or accessor-table lookup, and it initializes the five dependency
 * descriptor classes as well.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the Background message type, its builder, its read-only interface and the file-level
 * descriptor state; it has only static members and a private constructor, so it is never
 * instantiated.
 */
public final class BackgroundProtos
{
    /**
     * Message descriptor for Background, taken from the file descriptor in the static initializer;
     * getBackgroundDescriptor hands it to both the message and the builder.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_Background_descriptor;
    /**
     * Reflection table that maps descriptor fields to the generated accessors; it is created with
     * the field names and bound to the Background and Builder classes on first use in
     * internalGetFieldAccessorTable.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Background_fieldAccessorTable;
    /**
     * File-level descriptor, assigned once in the static initializer and returned by
     * getDescriptor; other generated files that import this one would read it from there.
     */
    private static Descriptors.FileDescriptor descriptor;

    /**
     * Immutable Background message: presence of each singular field is tracked in bitField0_,
     * absent singular messages are stored as null and reported through default instances, and the
     * two repeated fields are held as lists that are not changed once the message is built.
     */
    public static final class Background extends com.google.protobuf.GeneratedMessageV3 implements BackgroundOrBuilder
    {
        /**
         * Wire field numbers, which feed the tag arithmetic: a tag is (number << 3) | wire type,
         * so bgRef as a length-delimited message (wire type 2) is tagged 10 and useShapeFill as a
         * varint (wire type 0) is tagged 24.
         */
        public static final int BGREF_FIELD_NUMBER = 1;
        public static final int FILLS_FIELD_NUMBER = 4;
        public static final int FILL_FIELD_NUMBER = 2;
        public static final int LAYERSTYLE_FIELD_NUMBER = 7;
        public static final int OFFSET_FIELD_NUMBER = 6;
        public static final int STROKES_FIELD_NUMBER = 5;
        public static final int USESHAPEFILL_FIELD_NUMBER = 3;
        /**
         * Fixed serialization id for Java serialization of the message class.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty message: its fields are all absent and both lists are empty, and toBuilder
         * and mergeFrom compare against it by reference to skip work.
         */
        private static final Background DEFAULT_INSTANCE = new Background();
        /**
         * Parser used by every static parse method and by Builder.mergeFrom; it builds the message
         * through the streaming constructor and leaves the required-field check to callers such as
         * parseFrom.
         */
        private static final com.google.protobuf.Parser<Background> PARSER = new com.google.protobuf.AbstractParser<Background>()
        {
            public Background parsePartialFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException
            {
                return new Background(input, extensionRegistry);
            }
        };
        /**
         * Presence bits of the message: 0x01 bgRef, 0x02 fill, 0x04 useShapeFill, 0x08 offset,
         * 0x10 layerStyle; the lists carry no bit because an empty list means absent.
         */
        private int bitField0_;
        /**
         * Null when bgRef was never read or set; getBgRef substitutes the Reference default
         * instance, so presence must be checked with hasBgRef.
         */
        private ReferenceProtos.Reference             bgRef_;
        private FillProtos.Fill                       fill_;
        /**
         * Holds false both when the flag is absent and when it was explicitly false; only bit 0x04
         * tells the two apart.
         */
        private boolean                               useShapeFill_;
        /**
         * Empty list by default; after parsing it is wrapped unmodifiable, and after buildPartial
         * it is whichever list the builder handed over.
         */
        private List<FillProtos.Fill>                 fills_;
        private List<StrokeProtos.Stroke>             strokes_;
        private OffsetProtos.Offset                   offset_;
        private LayerStyleProtos.LayerStyle           layerStyle_;
        /**
         * Cached result of isInitialized: -1 means not yet computed, 0 false, 1 true; the message
         * cannot change after building, so the cache never goes stale.
         */
        private byte                                  memoizedIsInitialized = -1;

        /**
         * Starts both repeated fields as the shared empty list so list getters never return null;
         * the streaming constructor calls this first.
         */
        private Background()
        {
            strokes_ = fills_ = Collections.EMPTY_LIST;
        }

        /**
         * Used only by buildPartial; the base class takes the builder's unknown fields, and
         * buildPartial fills in the rest through the static setters.
         */
        private Background(GeneratedMessageV3.Builder<?> builder)
        {
            super(builder);
        }

        // Reads fields tag by tag until the end of input; unrecognised tags are kept as unknown fields.
        private Background(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException
        {
            // Runs the no-arg constructor so that a list which never appears in the input is still
            // the empty list rather than null.
            this();
            // A null registry is rejected before reading anything, so no partial message exists in
            // this case.
            if (extensionRegistry == null)
            {
                throw new NullPointerException();
            }
            // Gathers fields whose numbers this type does not know, so that they are written back
            // out unchanged by writeTo.
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
            // Local bits for the lists only: 0x08 means fills_ has been replaced by a fresh
            // ArrayList, 0x10 the same for strokes_; they decide what the finally block wraps.
            int mutable_bitField0_ = 0;

            try
            {
                boolean done = false;
                while (!done)
                {
                    // readTag returns 0 at the end of the input, which is the normal way the loop
                    // stops.
                    final int tag = input.readTag();

                    if (tag != 0)
                    {
                        // Each tag below is (field number << 3) | wire type: 10 = 1<<3|2 bgRef, 18
                        // fill, 24 = 3<<3|0 useShapeFill, 34 fills, 42 strokes, 50 offset, 58 =
                        // 7<<3|2 layerStyle.
                        if (tag != 10)
                        {
                            if (tag != 18)
                            {
                                if (tag != 24)
                                {
                                    if (tag != 34)
                                    {
                                        if (tag != 42)
                                        {
                                            if (tag != 50)
                                            {
                                                if (tag != 58)
                                                {
                                                    // parseUnknownField stores the field in
                                                    // unknownFields and returns false only for an
                                                    // end-group tag, which ends this message.
                                                    if (!parseUnknownField(input, unknownFields,
                                                        extensionRegistry, tag)
                                                    )
                                                    {
                                                        done = true;
                                                    }
                                                }
                                                else
                                                {
                                                    // If layerStyle already appeared earlier in the same
                                                    // input, the new occurrence is merged into the
                                                    // earlier one instead of replacing it, following
                                                    // protobuf's rule for repeated singular messages.
                                                    LayerStyleProtos.LayerStyle.Builder subBuilder = null;
                                                    if ((bitField0_ & 0x00000010) != 0)
                                                    {
                                                        subBuilder = layerStyle_.toBuilder();
                                                    }
                                                    layerStyle_ = input.readMessage(LayerStyleProtos.LayerStyle.parser(),
                                                        extensionRegistry);
                                                    if (subBuilder != null)
                                                    {
                                                        subBuilder.mergeFrom(layerStyle_);
                                                        layerStyle_ = subBuilder.buildPartial();
                                                    }
                                                    // The presence bit is set after the read, so the
                                                    // earlier value is visible to the merge check above
                                                    // only from the second occurrence on.
                                                    bitField0_ = bitField0_ | 0x00000010;
                                                }
                                            }
                                            else
                                            {
                                                // Same merge-on-repeat handling as layerStyle, using
                                                // the offset presence bit 0x08.
                                                OffsetProtos.Offset.Builder subBuilder = null;
                                                if ((bitField0_ & 0x00000008) != 0)
                                                {
                                                    subBuilder = offset_.toBuilder();
                                                }
                                                offset_ = input.readMessage(OffsetProtos.Offset.parser(),
                                                    extensionRegistry);
                                                if (subBuilder != null)
                                                {
                                                    subBuilder.mergeFrom(offset_);
                                                    offset_ = subBuilder.buildPartial();
                                                }
                                                bitField0_ = bitField0_ | 0x00000008;
                                            }
                                        }
                                        else
                                        {
                                            // On the first strokes element, a mutable ArrayList
                                            // replaces the shared empty list; later elements
                                            // append to it in wire order.
                                            if (!((mutable_bitField0_ & 0x00000010) != 0))
                                            {
                                                strokes_ = new ArrayList<StrokeProtos.Stroke>();
                                                mutable_bitField0_ = mutable_bitField0_ | 0x00000010;
                                            }
                                            strokes_.add(
                                                input.readMessage(StrokeProtos.Stroke.PARSER,
                                                    extensionRegistry));
                                        }
                                    }
                                    else
                                    {
                                        // Same lazy list creation for fills, keyed by local bit
                                        // 0x08, which is unrelated to the offset presence bit with
                                        // the same value.
                                        if (!((mutable_bitField0_ & 0x00000008) != 0))
                                        {
                                            fills_ = new ArrayList<FillProtos.Fill>();
                                            mutable_bitField0_ = mutable_bitField0_ | 0x00000008;
                                        }
                                        fills_.add(
                                            input.readMessage(FillProtos.Fill.PARSER,
                                                extensionRegistry));
                                    }
                                }
                                else
                                {
                                    // Tag 24 is a varint; readBool treats any non-zero value as
                                    // true.
                                    bitField0_ = bitField0_ | 0x00000004;
                                    useShapeFill_ = input.readBool();
                                }
                            }
                            else
                            {
                                // Fill uses its PARSER field directly; a repeated fill occurrence
                                // merges into the previous one as with the other singular
                                // messages.
                                FillProtos.Fill.Builder subBuilder = null;
                                if ((bitField0_ & 0x00000002) != 0)
                                {
                                    subBuilder = fill_.toBuilder();
                                }
                                fill_ = input.readMessage(FillProtos.Fill.PARSER,
                                    extensionRegistry);
                                if (subBuilder != null)
                                {
                                    subBuilder.mergeFrom(fill_);
                                    fill_ = subBuilder.buildPartial();
                                }
                                bitField0_ = bitField0_ | 0x00000002;
                            }
                        }
                        else
                        {
                            // Field 1: a second bgRef in the same input is merged into the first
                            // through a Reference builder.
                            ReferenceProtos.Reference.Builder subBuilder = null;
                            if ((bitField0_ & 0x00000001) != 0)
                            {
                                subBuilder = bgRef_.toBuilder();
                            }
                            bgRef_ = input.readMessage(ReferenceProtos.Reference.parser(),
                                extensionRegistry);
                            if (subBuilder != null)
                            {
                                subBuilder.mergeFrom(bgRef_);
                                bgRef_ = subBuilder.buildPartial();
                            }
                            bitField0_ = bitField0_ | 0x00000001;
                        }
                    }
                    else
                    {
                        done = true;
                    }
                }
            }
            catch (com.google.protobuf.InvalidProtocolBufferException e)
            {
                // The partially filled message is attached so that callers such as
                // Builder.mergeFrom can still keep what was read before the error.
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e)
            {
                // Plain I/O failures are wrapped so that the parser reports one exception type,
                // also carrying the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
            }
            finally
            {
                // Runs on success and failure alike, so the partial message attached to an
                // exception also has unmodifiable lists and built unknown fields.
                if ((mutable_bitField0_ & 0x00000008) != 0)
                {
                    fills_ = Collections.unmodifiableList(fills_);
                }
                if ((mutable_bitField0_ & 0x00000010) != 0)
                {
                    strokes_ = Collections.unmodifiableList(strokes_);
                }
                // Unknown fields are frozen only here, after the last tag, because
                // parseUnknownField keeps adding to the builder until then.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Because toBuilder returns a plain new Builder for DEFAULT_INSTANCE, this yields an empty
         * builder without a merge pass.
         */
        public static Builder newBuilder()
        {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts empty and merges the prototype, so the prototype's present fields and list
         * elements are copied into the new builder.
         */
        public static Builder newBuilder(Background prototype)
        {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        // Static accessors used by the Builder to read and fill in a message's fields.
        public static List fillsOf(Background background)
        {
            return background.fills_;
        }

        public static List strokesOf(Background background)
        {
            return background.strokes_;
        }

        /**
         * Like the other setters below, this writes the private field directly with no null check;
         * buildPartial is the caller in this file.
         */
        public static void setBgRef2(Background background, ReferenceProtos.Reference bgRef_)
        {
            background.bgRef_ = bgRef_;
        }

        /**
         * Replaces the whole presence word at once; buildPartial passes the remapped bits after
         * all the field values have been set.
         */
        public static void setBitField0(Background background, int bitField0_)
        {
            background.bitField0_ = bitField0_;
        }

        public static void setFill2(Background background, FillProtos.Fill fill_)
        {
            background.fill_ = fill_;
        }

        /**
         * Installs the given list as is; buildPartial passes either an unmodifiable list or one
         * taken from another message.
         */
        public static void setFills2(Background background, List fills_)
        {
            background.fills_ = fills_;
        }

        public static void setLayerStyle2(Background background, LayerStyleProtos.LayerStyle layerStyle_)
        {
            background.layerStyle_ = layerStyle_;
        }

        public static void setOffset2(Background background, OffsetProtos.Offset offset_)
        {
            background.offset_ = offset_;
        }

        public static void setStrokes2(Background background, List strokes_)
        {
            background.strokes_ = strokes_;
        }

        public static void setUseShapeFill2(Background background, boolean useShapeFill_)
        {
            background.useShapeFill_ = useShapeFill_;
        }

        /**
         * Raw-typed variant of parser(), used by Builder.mergeFrom when it parses a stream.
         */
        public static com.google.protobuf.Parser getParser()
        {
            return PARSER;
        }

        /**
         * Reads the static descriptor, so it depends on the BackgroundProtos static initializer
         * having run.
         */
        public static final Descriptors.Descriptor getDescriptor()
        {
            return BackgroundProtos.getBackgroundDescriptor();
        }

        public static Background getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<Background> parser()
        {
            return PARSER;
        }

        /**
         * Reads a varint length prefix and then that many bytes, which allows several messages to
         * follow each other on one stream.
         */
        public static Background parseDelimitedFrom(InputStream input)
            throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Background parseDelimitedFrom(InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The byte-array, ByteString and ByteBuffer overloads parse one complete message and throw
         * InvalidProtocolBufferException for malformed input or missing required sub-fields.
         */
        public static Background parseFrom(ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static Background parseFrom(ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Background parseFrom(ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static Background parseFrom(ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Background parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static Background parseFrom(byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream overloads go through parseWithIOException, so I/O failures reach the caller as
         * IOException instead of a wrapped protocol exception.
         */
        public static Background parseFrom(InputStream input)
            throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Background parseFrom(InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Background parseFrom(CodedInputStream input)
            throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Background parseFrom(CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Compares presence first and then value for each singular field, because an absent field
         * and a present field holding the default value are different messages.
         */
        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            // An object that is not a Background goes to the inherited descriptor-based comparison
            // instead of returning false directly.
            if (!(obj instanceof Background))
            {
                return super.equals(obj);
            }
            Background other = (Background) obj;

            if (hasBgRef() != other.hasBgRef())
            {
                return false;
            }
            if (hasBgRef() && !getBgRef().equals(other.getBgRef()))
            {
                return false;
            }
            if (hasFill() != other.hasFill())
            {
                return false;
            }
            if (hasFill() && !getFill().equals(other.getFill()))
            {
                return false;
            }
            if (hasUseShapeFill() != other.hasUseShapeFill())
            {
                return false;
            }
            // The flag value is compared only when both sides have it, since an absent flag reads
            // as false and would otherwise match an explicit false.
            if (hasUseShapeFill())
            {
                if (getUseShapeFill() != other.getUseShapeFill())
                {
                    return false;
                }
            }
            // Lists are compared element by element in order, so the same fills in a different
            // order make the messages unequal.
            if (getFillsList()
                .equals(other.getFillsList()) == false)
            {
                return false;
            }
            if (getStrokesList()
                .equals(other.getStrokesList()) == false)
            {
                return false;
            }
            if (hasOffset() != other.hasOffset())
            {
                return false;
            }
            if (hasOffset() && !getOffset().equals(other.getOffset()))
            {
                return false;
            }
            if (hasLayerStyle() != other.hasLayerStyle())
            {
                return false;
            }
            if (hasLayerStyle() && !getLayerStyle().equals(other.getLayerStyle()))
            {
                return false;
            }
            // Unknown fields count too: two messages read from inputs that differ only in
            // unrecognised fields are not equal.
            if (!unknownFields.equals(other.unknownFields))
            {
                return false;
            }
            return true;
        }

        /**
         * Returns the shared empty message, the same object getDefaultInstance returns.
         */
        public Background getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * Never returns null: an absent bgRef reads as the Reference default instance, so use
         * hasBgRef to tell absent from empty.
         */
        public ReferenceProtos.Reference getBgRef()
        {
            return bgRef_ == null ? ReferenceProtos.Reference.getDefaultInstance() : bgRef_;
        }

        /**
         * The message itself implements the OrBuilder interface, so this returns the same object
         * as getBgRef.
         */
        public ReferenceProtos.ReferenceOrBuilder getBgRefOrBuilder()
        {
            return bgRef_ == null ? ReferenceProtos.Reference.getDefaultInstance() : bgRef_;
        }

        /**
         * Returns the Fill default instance when fill is absent, so the singular fill and the
         * fills list stay separate fields.
         */
        public FillProtos.Fill getFill()
        {
            return fill_ == null ? FillProtos.Fill.getDefaultInstance() : fill_;
        }

        public FillProtos.FillOrBuilder getFillOrBuilder()
        {
            return fill_ == null ? FillProtos.Fill.getDefaultInstance() : fill_;
        }

        /**
         * Index is checked by the list, so an index outside 0 to getFillsCount() - 1 throws
         * IndexOutOfBoundsException.
         */
        public FillProtos.Fill getFills(int index)
        {
            return fills_.get(index);
        }

        public int getFillsCount()
        {
            return fills_.size();
        }

        /**
         * Returns the internal list itself without copying; for a parsed message it is
         * unmodifiable or the shared empty list.
         */
        public List<FillProtos.Fill> getFillsList()
        {
            return fills_;
        }

        public FillProtos.FillOrBuilder getFillsOrBuilder(int index)
        {
            return fills_.get(index);
        }

        public List<? extends FillProtos.FillOrBuilder> getFillsOrBuilderList()
        {
            return fills_;
        }

        /**
         * Same default substitution as the other singular messages: absence is visible only
         * through hasLayerStyle.
         */
        public LayerStyleProtos.LayerStyle getLayerStyle()
        {
            return layerStyle_ == null ? LayerStyleProtos.LayerStyle.getDefaultInstance() : layerStyle_;
        }

        public LayerStyleProtos.LayerStyleOrBuilder getLayerStyleOrBuilder()
        {
            return layerStyle_ == null ? LayerStyleProtos.LayerStyle.getDefaultInstance() : layerStyle_;
        }

        /**
         * Returns the Offset default instance when offset is absent; offset presence is bit 0x08
         * in this class.
         */
        public OffsetProtos.Offset getOffset()
        {
            return offset_ == null ? OffsetProtos.Offset.getDefaultInstance() : offset_;
        }

        public OffsetProtos.OffsetOrBuilder getOffsetOrBuilder()
        {
            return offset_ == null ? OffsetProtos.Offset.getDefaultInstance() : offset_;
        }

        public com.google.protobuf.Parser<Background> getParserForType()
        {
            return PARSER;
        }

        /**
         * Sums the encoded length of each present field plus unknown fields and caches it in
         * memoizedSize, which starts at -1; writeMessage asks for nested sizes while writing, so
         * the cache saves repeated work.
         */
        public int getSerializedSize()
        {
            int size = memoizedSize;
            if (size != -1)
            {
                return size;
            }
            size = 0;
            // Only fields whose presence bit is set add to the size, matching the checks in
            // writeTo so that the two agree byte for byte.
            if ((bitField0_ & 0x00000001) != 0)
            {
                size += CodedOutputStream.computeMessageSize(1, getBgRef());
            }
            if ((bitField0_ & 0x00000002) != 0)
            {
                size += CodedOutputStream.computeMessageSize(2, getFill());
            }
            if ((bitField0_ & 0x00000004) != 0)
            {
                // A bool field costs one tag byte and one value byte, so useShapeFill adds 2 to
                // the size whenever its bit is set, even for false.
                size += CodedOutputStream.computeBoolSize(3, useShapeFill_);
            }
            // Each list element is sized as a separate field-4 entry, so three fills add three
            // tag-plus-length-plus-body amounts.
            for (int i = 0; i < fills_.size(); i++)
            {
                size += CodedOutputStream.computeMessageSize(4, (fills_.get(i)));
            }
            for (int i = 0; i < strokes_.size(); i++)
            {
                size += CodedOutputStream.computeMessageSize(5, (strokes_.get(i)));
            }
            if ((bitField0_ & 0x00000008) != 0)
            {
                size += CodedOutputStream.computeMessageSize(6, getOffset());
            }
            if ((bitField0_ & 0x00000010) != 0)
            {
                size += CodedOutputStream.computeMessageSize(7, getLayerStyle());
            }
            // Unknown fields are written after the known ones, so their bytes are added last.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Bounds are checked by the list, as with getFills.
         */
        public StrokeProtos.Stroke getStrokes(int index)
        {
            return strokes_.get(index);
        }

        public int getStrokesCount()
        {
            return strokes_.size();
        }

        /**
         * Returns the internal strokes list without copying.
         */
        public List<StrokeProtos.Stroke> getStrokesList()
        {
            return strokes_;
        }

        public StrokeProtos.StrokeOrBuilder getStrokesOrBuilder(int index)
        {
            return strokes_.get(index);
        }

        public List<? extends StrokeProtos.StrokeOrBuilder> getStrokesOrBuilderList()
        {
            return strokes_;
        }

        public final com.google.protobuf.UnknownFieldSet getUnknownFields()
        {
            return unknownFields;
        }

        /**
         * Returns false both when unset and when set to false; see hasUseShapeFill.
         */
        public boolean getUseShapeFill()
        {
            return useShapeFill_;
        }

        /**
         * Presence bits match those set by the streaming constructor and by buildPartial: 0x01,
         * 0x02, 0x04, 0x08 for offset, 0x10 for layerStyle.
         */
        public boolean hasBgRef()
        {
            return (bitField0_ & 0x00000001) != 0;
        }

        public boolean hasFill()
        {
            return (bitField0_ & 0x00000002) != 0;
        }

        public boolean hasLayerStyle()
        {
            return (bitField0_ & 0x00000010) != 0;
        }

        public boolean hasOffset()
        {
            return (bitField0_ & 0x00000008) != 0;
        }

        public boolean hasUseShapeFill()
        {
            return (bitField0_ & 0x00000004) != 0;
        }

        /**
         * Mixes the descriptor, each present field's number and value, and the unknown fields; the
         * result is cached in memoizedHashCode, where 0 means not computed yet.
         */
        public int hashCode()
        {
            if (memoizedHashCode != 0)
            {
                return memoizedHashCode;
            }
            // Starting at 41 and seeding with the descriptor hash keeps an empty Background from
            // hashing the same as an empty message of another type.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasBgRef())
            {
                // Each present field adds 37 times the running hash plus its field number, then 53
                // times that plus its value hash, so the same value under a different field
                // changes the result.
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getBgRef().hashCode();
            }
            if (hasFill())
            {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getFill().hashCode();
            }
            if (hasUseShapeFill())
            {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                    getUseShapeFill());
            }
            // Lists are hashed only when non-empty, which agrees with equals treating an empty
            // list as absent.
            if (getFillsCount() > 0)
            {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getFillsList().hashCode();
            }
            if (getStrokesCount() > 0)
            {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + getStrokesList().hashCode();
            }
            if (hasOffset())
            {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + getOffset().hashCode();
            }
            if (hasLayerStyle())
            {
                hash = (37 * hash) + 7;
                hash = (53 * hash) + getLayerStyle().hashCode();
            }
            // Unknown fields take part because equals compares them as well.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Binds the shared accessor table to the message and builder classes on first call; later
         * calls find it already bound.
         */
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
        {
            GeneratedMessageV3.FieldAccessorTable accessorTable = BackgroundProtos.getBackgroundFieldAccessorTable();
            accessorTable.ensureFieldAccessorsInitialized(
                Background.class,
                Builder.class);
            return accessorTable;
        }

        /**
         * Checks nested messages for required fields, in this order: bgRef, fill, each fills
         * element, each strokes element, then layerStyle; the answer is cached in
         * memoizedIsInitialized.
         */
        public final boolean isInitialized()
        {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
            {
                return true;
            }
            if (isInitialized == 0)
            {
                return false;
            }
            // Absent singular fields are skipped, so an empty Background is always initialized.
            if (hasBgRef() && !getBgRef().isInitialized())
            {
                memoizedIsInitialized = 0;
                return false;
            }
            if (hasFill() && !getFill().isInitialized())
            {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getFillsCount(); i++)
            {
                if (!getFills(i).isInitialized())
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getStrokesCount(); i++)
            {
                if (!getStrokes(i).isInitialized())
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (hasLayerStyle() && !getLayerStyle().isInitialized())
            {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Used by the base class's reflective creation; returns a fresh empty message rather than
         * the shared default.
         */
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused)
        {
            return new Background();
        }

        public Builder newBuilderForType()
        {
            return newBuilder();
        }

        /**
         * For the default instance a new Builder is already equal to it, so the merge is skipped;
         * any other message is copied into the builder by mergeFrom.
         */
        public Builder toBuilder()
        {
            return this == DEFAULT_INSTANCE ? new Builder()
                : new Builder().mergeFrom(this);
        }

        /**
         * The parent is notified when the new builder changes, which is how nested builders mark
         * their owners as dirty.
         */
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
        {
            return new Builder(parent);
        }

        /**
         * Writes each present field in field-number order, then the lists element by element, then
         * unknown fields; the order must match getSerializedSize because callers size a buffer
         * before writing.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException
        {
            if ((bitField0_ & 0x00000001) != 0)
            {
                output.writeMessage(1, getBgRef());
            }
            if ((bitField0_ & 0x00000002) != 0)
            {
                output.writeMessage(2, getFill());
            }
            if ((bitField0_ & 0x00000004) != 0)
            {
                output.writeBool(3, useShapeFill_);
            }
            // Fills go out as separate field-4 entries in list order, which the streaming
            // constructor reads back in the same order.
            for (int i = 0; i < fills_.size(); i++)
            {
                output.writeMessage(4, (fills_.get(i)));
            }
            for (int i = 0; i < strokes_.size(); i++)
            {
                output.writeMessage(5, (strokes_.get(i)));
            }
            if ((bitField0_ & 0x00000008) != 0)
            {
                output.writeMessage(6, getOffset());
            }
            if ((bitField0_ & 0x00000010) != 0)
            {
                output.writeMessage(7, getLayerStyle());
            }
            // Unknown fields go out last, after all known fields.
            unknownFields.writeTo(output);
        }

        /**
         * Mutable builder for Background: each singular message lives in a plain field until a
         * nested builder is requested, and each list is shared until it is first changed and then
         * copied.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements BackgroundOrBuilder
        {
            /**
             * Builder bits differ from the message's: 0x01 bgRef, 0x02 fill, 0x04 useShapeFill,
             * 0x08 fills_ is a private mutable copy, 0x10 the same for strokes_, 0x20 offset, 0x40
             * layerStyle.
             */
            private int bitField0_;
            /**
             * Created only when element builders are requested or alwaysUseFieldBuilders is on;
             * from then on it holds the list and fills_ is null.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder> fillsBuilder_;
            private com.google.protobuf.RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> strokesBuilder_;
            /**
             * Null until getBgRefBuilder or forced initialization; once created it owns the value
             * and bgRef_ is set to null.
             */
            private com.google.protobuf.SingleFieldBuilderV3<ReferenceProtos.Reference, ReferenceProtos.Reference.Builder, ReferenceProtos.ReferenceOrBuilder> bgRefBuilder_;
            /**
             * Plain value of bgRef while no field builder exists; null means not set.
             */
            private ReferenceProtos.Reference                   bgRef_;
            private com.google.protobuf.SingleFieldBuilderV3<FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder> fillBuilder_;
            private FillProtos.Fill                             fill_;
            private boolean                                     useShapeFill_;
            /**
             * Starts as the shared empty list; bit 0x08 says whether it is a private ArrayList
             * that can be changed in place.
             */
            private List<FillProtos.Fill>                       fills_   = Collections.EMPTY_LIST;
            private List<StrokeProtos.Stroke>                   strokes_ = Collections.EMPTY_LIST;
            private com.google.protobuf.SingleFieldBuilderV3<OffsetProtos.Offset, OffsetProtos.Offset.Builder, OffsetProtos.OffsetOrBuilder> offsetBuilder_;
            private OffsetProtos.Offset offset_;
            private com.google.protobuf.SingleFieldBuilderV3<LayerStyleProtos.LayerStyle,
                LayerStyleProtos.LayerStyle.Builder,
                LayerStyleProtos.LayerStyleOrBuilder> layerStyleBuilder_;
            private LayerStyleProtos.LayerStyle layerStyle_;

            /**
             * Forces field builders only when alwaysUseFieldBuilders is set; otherwise every field
             * stays in plain mode.
             */
            private Builder()
            {
                maybeForceBuilderInitialization();
            }

            /**
             * The parent is used by field builders created later through getParentForChildren.
             */
            private Builder(GeneratedMessageV3.BuilderParent parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Same static descriptor the message returns, read from BackgroundProtos.
             */
            public static final Descriptors.Descriptor getDescriptor()
            {
                return BackgroundProtos.getBackgroundDescriptor();
            }

            /**
             * In plain mode the list is first copied if it is shared and then all values are
             * appended; in field-builder mode the repeated builder takes them.
             */
            public Builder addAllFills(Iterable<? extends FillProtos.Fill> values)
            {
                com.google.protobuf.RepeatedFieldBuilderV3<FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder> fillsBuilder_ = this.fillsBuilder_;
                if (fillsBuilder_ == null)
                {
                    ensureFillsIsMutable();
                    // AbstractMessageLite.Builder.addAll appends each value in iteration order to
                    // the now-private list.
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(values, fills_);
                    onChanged();
                }
                else
                {
                    fillsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Same two modes as addAllFills, applied to strokes.
             */
            public Builder addAllStrokes(Iterable<? extends StrokeProtos.Stroke> values)
            {
                com.google.protobuf.RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> strokesBuilder_ = this.strokesBuilder_;
                if (strokesBuilder_ == null)
                {
                    ensureStrokesIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(values, strokes_);
                    onChanged();
                }
                else
                {
                    strokesBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * The null check applies only in plain mode; the index follows List.add rules, so it
             * may equal the current size to append.
             */
            public Builder addFills(int index, FillProtos.Fill value)
            {
                com.google.protobuf.RepeatedFieldBuilderV3<FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder> fillsBuilder_ = this.fillsBuilder_;
                if (fillsBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    ensureFillsIsMutable();
                    fills_.add(index, value);
                    onChanged();
                }
                else
                {
                    fillsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * The given builder is built at once, so later changes to builderForValue do not reach
             * this list.
             */
            public Builder addFills(int index, FillProtos.Fill.Builder builderForValue)
            {
                com.google.protobuf.RepeatedFieldBuilderV3<FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder> fillsBuilder_ = this.fillsBuilder_;
                if (fillsBuilder_ == null)
                {
                    ensureFillsIsMutable();
                    fills_.add(index, builderForValue.build());
                    onChanged();
                }
                else
                {
                    fillsBuilder_.addMessage(index, builderForValue.build());

                }
                return this;
            }

            /**
             * Appends one fill after copying a shared list, so the message that list came from is
             * not affected.
             */
            public Builder addFills(FillProtos.Fill value)
            {
                com.google.protobuf.RepeatedFieldBuilderV3<FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder> fillsBuilder_ = this.fillsBuilder_;
                if (fillsBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    ensureFillsIsMutable();
                    fills_.add(value);
                    onChanged();
                }
                else
                {
                    fillsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Switches fills to field-builder mode for good and appends a builder seeded with the
             * Fill default; edits to the returned builder show up in this builder's list.
             */
            public FillProtos.Fill.Builder addFillsBuilder()
            {
                return (FillProtos.Fill.Builder) getFillsFieldBuilder()
                    .addBuilder(
                        FillProtos.Fill.getDefaultInstance());
            }

            /**
             * Same as addFillsBuilder but inserts at the index, shifting later elements.
             */
            public FillProtos.Fill.Builder addFillsBuilder(int index)
            {
                return (FillProtos.Fill.Builder) getFillsFieldBuilder()
                    .addBuilder(
                        index,
                        FillProtos.Fill.getDefaultInstance());
            }

            public Builder addFills(FillProtos.Fill.Builder builderForValue)
            {
                com.google.protobuf.RepeatedFieldBuilderV3<FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder> fillsBuilder_ = this.fillsBuilder_;
                if (fillsBuilder_ == null)
                {
                    ensureFillsIsMutable();
                    fills_.add(builderForValue.build());
                    onChanged();
                }
                else
                {
                    fillsBuilder_.addMessage(builderForValue.build());

                }
                return this;
            }

            /**
             * Reflective entry point, left to the base class, which uses the accessor table.
             */
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
            {
                return super.addRepeatedField(field, value);
            }

            /**
             * Stroke additions mirror the fill ones: null rejected in plain mode, shared list
             * copied before the insert.
             */
            public Builder addStrokes(int index, StrokeProtos.Stroke value)
            {
                com.google.protobuf.RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> strokesBuilder_ = this.strokesBuilder_;
                if (strokesBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    ensureStrokesIsMutable();
                    strokes_.add(index, value);
                    onChanged();
                }
                else
                {
                    strokesBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addStrokes(int index, StrokeProtos.Stroke.Builder builderForValue)
            {
                com.google.protobuf.RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> strokesBuilder_ = this.strokesBuilder_;
                if (strokesBuilder_ == null)
                {
                    ensureStrokesIsMutable();
                    strokes_.add(index, builderForValue.build());
                    onChanged();
                }
                else
                {
                    strokesBuilder_.addMessage(index, builderForValue.build());

                }
                return this;
            }

            public Builder addStrokes(StrokeProtos.Stroke value)
            {
                com.google.protobuf.RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> strokesBuilder_ = this.strokesBuilder_;
                if (strokesBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    ensureStrokesIsMutable();
                    strokes_.add(value);
                    onChanged();
                }
                else
                {
                    strokesBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Switches strokes to field-builder mode and appends an editable element builder
             * seeded with the Stroke default.
             */
            public StrokeProtos.Stroke.Builder addStrokesBuilder()
            {
                return (StrokeProtos.Stroke.Builder) getStrokesFieldBuilder()
                    .addBuilder(
                        StrokeProtos.Stroke.getDefaultInstance());
            }

            public StrokeProtos.Stroke.Builder addStrokesBuilder(int index)
            {
                return (StrokeProtos.Stroke.Builder) getStrokesFieldBuilder()
                    .addBuilder(
                        index,
                        StrokeProtos.Stroke.getDefaultInstance());
            }

            public Builder addStrokes(StrokeProtos.Stroke.Builder builderForValue)
            {
                com.google.protobuf.RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> strokesBuilder_ = this.strokesBuilder_;
                if (strokesBuilder_ == null)
                {
                    ensureStrokesIsMutable();
                    strokes_.add(builderForValue.build());
                    onChanged();
                }
                else
                {
                    strokesBuilder_.addMessage(builderForValue.build());

                }
                return this;
            }

            /**
             * Like buildPartial, but throws when a nested message is missing required fields.
             */
            public Background build()
            {
                Background result = buildPartial();
                if (!result.isInitialized())
                {
                    throw AbstractMessage.Builder.newUninitializedMessageException(
                        result);
                }
                return result;
            }

            /**
             * Copies each present singular field from its plain value or its field builder into a
             * new Background, then hands the lists over and writes the remapped presence bits
             * last.
             */
            public Background buildPartial()
            {
                Background result = new Background(this);
                // Presence comes from a snapshot of the bits, while the list branches below read
                // and clear the live bits, because they change builder state.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // Builder bits 0x01, 0x02 and 0x04 map to the same message bits; offset and
                // layerStyle shift, so builder bits 0x21 become message bits 0x09.
                if ((from_bitField0_ & 0x00000001) != 0)
                {
                    if (bgRefBuilder_ == null)
                    {
                        Background.setBgRef2(result, bgRef_);
                    }
                    else
                    {
                        Background.setBgRef2(result, bgRefBuilder_.build());
                    }
                    to_bitField0_ |= 0x00000001;
                }
                if ((from_bitField0_ & 0x00000002) != 0)
                {
                    if (fillBuilder_ == null)
                    {
                        Background.setFill2(result, fill_);
                    }
                    else
                    {
                        Background.setFill2(result, fillBuilder_.build());
                    }
                    to_bitField0_ |= 0x00000002;
                }
                if ((from_bitField0_ & 0x00000004) != 0)
                {
                    Background.setUseShapeFill2(result, useShapeFill_);
                    to_bitField0_ |= 0x00000004;
                }
                // The list is frozen and shared with the message; clearing bit 0x08 makes the next
                // builder change copy it first, so the built message never sees later edits.
                if (fillsBuilder_ == null)
                {
                    if ((bitField0_ & 0x00000008) != 0)
                    {
                        fills_ = Collections.unmodifiableList(fills_);
                        bitField0_ = bitField0_ & ~0x00000008;
                    }
                    Background.setFills2(result, fills_);
                }
                else
                {
                    Background.setFills2(result, fillsBuilder_.build());
                }
                if (strokesBuilder_ == null)
                {
                    if ((bitField0_ & 0x00000010) != 0)
                    {
                        strokes_ = Collections.unmodifiableList(strokes_);
                        bitField0_ = bitField0_ & ~0x00000010;
                    }
                    Background.setStrokes2(result, strokes_);
                }
                else
                {
                    Background.setStrokes2(result, strokesBuilder_.build());
                }
                // Builder bit 0x20 for offset becomes message bit 0x08.
                if ((from_bitField0_ & 0x00000020) != 0)
                {
                    if (offsetBuilder_ == null)
                    {
                        Background.setOffset2(result, offset_);
                    }
                    else
                    {
                        // Same static setter as the other branches, reached without the class
                        // prefix because it is inside Background.
                        setOffset2(result, offsetBuilder_.build());
                    }
                    to_bitField0_ |= 0x00000008;
                }
                // Builder bit 0x40 for layerStyle becomes message bit 0x10.
                if ((from_bitField0_ & 0x00000040) != 0)
                {
                    if (layerStyleBuilder_ == null)
                    {
                        Background.setLayerStyle2(result, layerStyle_);
                    }
                    else
                    {
                        Background.setLayerStyle2(result, layerStyleBuilder_.build());
                    }
                    to_bitField0_ |= 0x00000010;
                }
                // Presence is written after the field values, so the message reports only fields
                // that were copied above.
                Background.setBitField0(result, to_bitField0_);
                // Lets the base class know a message was built from the current state, so parent
                // builders are notified of later changes.
                onBuilt();
                return result;
            }

            /**
             * Resets every field to absent; in field-builder mode the nested builders are cleared
             * rather than discarded, so builders already handed out stay attached.
             */
            public Builder clear()
            {
                // The base class clears unknown fields before the generated fields are reset.
                super.clear();
                if (bgRefBuilder_ == null)
                {
                    bgRef_ = null;
                }
                else
                {
                    bgRefBuilder_.clear();
                }
                bitField0_ = bitField0_ & ~0x00000001;
                if (fillBuilder_ == null)
                {
                    fill_ = null;
                }
                else
                {
                    fillBuilder_.clear();
                }
                bitField0_ = bitField0_ & ~0x00000002;
                useShapeFill_ = false;
                bitField0_ = bitField0_ & ~0x00000004;
                // In plain mode the list reverts to the shared empty list and is no longer marked
                // private.
                if (fillsBuilder_ == null)
                {
                    this.fills_ = Collections.EMPTY_LIST;
                    bitField0_ = bitField0_ & ~0x00000008;
                }
                else
                {
                    fillsBuilder_.clear();
                }
                if (strokesBuilder_ == null)
                {
                    strokes_ = Collections.EMPTY_LIST;
                    bitField0_ = bitField0_ & ~0x00000010;
                }
                else
                {
                    strokesBuilder_.clear();
                }
                if (offsetBuilder_ == null)
                {
                    offset_ = null;
                }
                else
                {
                    offsetBuilder_.clear();
                }
                bitField0_ = bitField0_ & ~0x00000020;
                if (layerStyleBuilder_ == null)
                {
                    layerStyle_ = null;
                }
                else
                {
                    layerStyleBuilder_.clear();
                }
                bitField0_ = bitField0_ & ~0x00000040;
                return this;
            }

            /**
             * Clears the value and the presence bit; in field-builder mode the builder's clear
             * notifies the parent itself.
             */
            public Builder clearBgRef()
            {
                if (bgRefBuilder_ == null)
                {
                    bgRef_ = null;
                    onChanged();
                }
                else
                {
                    bgRefBuilder_.clear();
                }
                bitField0_ = bitField0_ & ~0x00000001;
                return this;
            }

            /**
             * Reflective clear, left to the base class.
             */
            public Builder clearField(Descriptors.FieldDescriptor field)
            {
                return super.clearField(field);
            }

            public Builder clearFill()
            {
                if (fillBuilder_ == null)
                {
                    fill_ = null;
                    onChanged();
                }
                else
                {
                    fillBuilder_.clear();
                }
                bitField0_ = bitField0_ & ~0x00000002;
                return this;
            }

            /**
             * Resets fills to the shared empty list without touching the singular fill field.
             */
            public Builder clearFills()
            {
                if (fillsBuilder_ == null)
                {
                    fills_ = Collections.EMPTY_LIST;
                    bitField0_ = bitField0_ & ~0x00000008;
                    onChanged();
                }
                else
                {
                    fillsBuilder_.clear();
                }
                return this;
            }

            /**
             * Clears layerStyle and its builder bit 0x40.
             */
            public Builder clearLayerStyle()
            {
                if (layerStyleBuilder_ == null)
                {
                    layerStyle_ = null;
                    onChanged();
                }
                else
                {
                    layerStyleBuilder_.clear();
                }
                bitField0_ = bitField0_ & ~0x00000040;
                return this;
            }

            /**
             * Clears offset and its builder bit 0x20.
             */
            public Builder clearOffset()
            {
                if (offsetBuilder_ == null)
                {
                    offset_ = null;
                    onChanged();
                }
                else
                {
                    offsetBuilder_.clear();
                }
                bitField0_ = bitField0_ & ~0x00000020;
                return this;
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof)
            {
                return super.clearOneof(oneof);
            }

            /**
             * Resets strokes to the shared empty list, or clears the repeated builder.
             */
            public Builder clearStrokes()
            {
                if (strokesBuilder_ == null)
                {
                    strokes_ = Collections.EMPTY_LIST;
                    bitField0_ = bitField0_ & ~0x00000010;
                    onChanged();
                }
                else
                {
                    strokesBuilder_.clear();
                }
                return this;
            }

            /**
             * Marks the flag absent and resets it to false, so a later build reports
             * hasUseShapeFill as false.
             */
            public Builder clearUseShapeFill()
            {
                bitField0_ = bitField0_ & ~0x00000004;
                useShapeFill_ = false;
                onChanged();
                return this;
            }

            /**
             * Delegates to the base class clone.
             */
            public Builder clone()
            {
                return super.clone();
            }

            public Background getDefaultInstanceForType()
            {
                return DEFAULT_INSTANCE;
            }

            /**
             * Returns the plain value, a default instance when unset, or the field builder's
             * current message.
             */
            public ReferenceProtos.Reference getBgRef()
            {
                if (bgRefBuilder_ == null)
                {
                    return bgRef_ == null ? ReferenceProtos.Reference.getDefaultInstance()
                        : bgRef_;
                }
                else
                {
                    return bgRefBuilder_.getMessage();
                }
            }

            /**
             * Marks bgRef present before returning, so a nested builder that is never edited still
             * yields a present, empty bgRef on build.
             */
            public ReferenceProtos.Reference.Builder getBgRefBuilder()
            {
                bitField0_ = bitField0_ | 0x00000001;
                onChanged();
                return (ReferenceProtos.Reference.Builder) getBgRefFieldBuilder().getBuilder();
            }

            /**
             * Returns the live nested builder when one exists, so the caller sees edits in
             * progress without building.
             */
            public ReferenceProtos.ReferenceOrBuilder getBgRefOrBuilder()
            {
                if (bgRefBuilder_ != null)
                {
                    return bgRefBuilder_.getMessageOrBuilder();
                }
                else
                {
                    return bgRef_ == null ? ReferenceProtos.Reference.getDefaultInstance()
                        : bgRef_;
                }
            }

            public Descriptors.Descriptor getDescriptorForType()
            {
                return BackgroundProtos.getBackgroundDescriptor();
            }

            /**
             * Same lookup as getBgRef, for the singular fill field.
             */
            public FillProtos.Fill getFill()
            {
                if (fillBuilder_ == null)
                {
                    return fill_ == null ? FillProtos.Fill.getDefaultInstance()
                        : fill_;
                }
                else
                {
                    return fillBuilder_.getMessage();
                }
            }

            /**
             * Marks fill present and switches it to field-builder mode permanently.
             */
            public FillProtos.Fill.Builder getFillBuilder()
            {
                bitField0_ = bitField0_ | 0x00000002;
                onChanged();
                return (FillProtos.Fill.Builder) getFillFieldBuilder().getBuilder();
            }

            public FillProtos.FillOrBuilder getFillOrBuilder()
            {
                if (fillBuilder_ != null)
                {
                    return fillBuilder_.getMessageOrBuilder();
                }
                else
                {
                    return fill_ == null ? FillProtos.Fill.getDefaultInstance()
                        : fill_;
                }
            }

            /**
             * Reads from the plain list or the repeated builder depending on mode; the index is
             * bounds-checked either way.
             */
            public FillProtos.Fill getFills(int index)
            {
                if (fillsBuilder_ == null)
                {
                    return fills_.get(index);
                }
                else
                {
                    return fillsBuilder_.getMessage(index);
                }
            }

            /**
             * Switches fills to field-builder mode and returns the builder for an existing
             * element.
             */
            public FillProtos.Fill.Builder getFillsBuilder(int index)
            {
                return (FillProtos.Fill.Builder) getFillsFieldBuilder()
                    .getBuilder(
                        index);
            }

            /**
             * Returns the repeated builder's list of element builders; this also switches to
             * field-builder mode.
             */
            public List<FillProtos.Fill.Builder> getFillsBuilderList()
            {
                return getFillsFieldBuilder().getBuilderList();
            }

            /**
             * Counts from whichever store currently owns the list.
             */
            public int getFillsCount()
            {
                if (fillsBuilder_ == null)
                {
                    return fills_.size();
                }
                else
                {
                    return fillsBuilder_.getCount();
                }
            }

            /**
             * In plain mode returns an unmodifiable view over fills_, so callers cannot change the
             * list behind the builder's copy-on-write bit.
             */
            public List<FillProtos.Fill> getFillsList()
            {
                if (fillsBuilder_ == null)
                {
                    return Collections.unmodifiableList(
                        fills_);
                }
                else
                {
                    return fillsBuilder_.getMessageList();
                }
            }

            public FillProtos.FillOrBuilder getFillsOrBuilder(int index)
            {
                if (fillsBuilder_ == null)
                {
                    return fills_.get(index);
                }
                else
                {
                    return fillsBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * Returns element builders where they exist, otherwise the same unmodifiable view of
             * messages.
             */
            public List<? extends FillProtos.FillOrBuilder> getFillsOrBuilderList()
            {
                if (fillsBuilder_ != null)
                {
                    return fillsBuilder_.getMessageOrBuilderList();
                }
                else
                {
                    return Collections.unmodifiableList(
                        fills_);
                }
            }

            /**
             * Same lookup pattern as the other singular fields, for layerStyle.
             */
            public LayerStyleProtos.LayerStyle getLayerStyle()
            {
                if (layerStyleBuilder_ == null)
                {
                    return layerStyle_ == null ? LayerStyleProtos.LayerStyle.getDefaultInstance()
                        : layerStyle_;
                }
                else
                {
                    return layerStyleBuilder_.getMessage();
                }
            }

            /**
             * Marks layerStyle present under builder bit 0x40 and switches it to field-builder
             * mode.
             */
            public LayerStyleProtos.LayerStyle.Builder getLayerStyleBuilder()
            {
                bitField0_ = bitField0_ | 0x00000040;
                onChanged();
                return (LayerStyleProtos.LayerStyle.Builder) getLayerStyleFieldBuilder().getBuilder();
            }

            public LayerStyleProtos.LayerStyleOrBuilder getLayerStyleOrBuilder()
            {
                if (layerStyleBuilder_ != null)
                {
                    return layerStyleBuilder_.getMessageOrBuilder();
                }
                else
                {
                    return layerStyle_ == null ? LayerStyleProtos.LayerStyle.getDefaultInstance()
                        : layerStyle_;
                }
            }

            /**
             * Same lookup pattern, for offset.
             */
            public OffsetProtos.Offset getOffset()
            {
                if (offsetBuilder_ == null)
                {
                    return offset_ == null ? OffsetProtos.Offset.getDefaultInstance()
                        : offset_;
                }
                else
                {
                    return offsetBuilder_.getMessage();
                }
            }

            /**
             * Marks offset present under builder bit 0x20 and switches it to field-builder mode.
             */
            public OffsetProtos.Offset.Builder getOffsetBuilder()
            {
                bitField0_ = bitField0_ | 0x00000020;
                onChanged();
                return (OffsetProtos.Offset.Builder) getOffsetFieldBuilder().getBuilder();
            }

            public OffsetProtos.OffsetOrBuilder getOffsetOrBuilder()
            {
                if (offsetBuilder_ != null)
                {
                    return offsetBuilder_.getMessageOrBuilder();
                }
                else
                {
                    return offset_ == null ? OffsetProtos.Offset.getDefaultInstance()
                        : offset_;
                }
            }

            /**
             * Stroke reads mirror the fill reads in both modes.
             */
            public StrokeProtos.Stroke getStrokes(int index)
            {
                if (strokesBuilder_ == null)
                {
                    return strokes_.get(index);
                }
                else
                {
                    return strokesBuilder_.getMessage(index);
                }
            }

            /**
             * Switches strokes to field-builder mode and returns the builder for an existing
             * element.
             */
            public StrokeProtos.Stroke.Builder getStrokesBuilder(int index)
            {
                return (StrokeProtos.Stroke.Builder) getStrokesFieldBuilder()
                    .getBuilder(
                        index);
            }

            public List<StrokeProtos.Stroke.Builder> getStrokesBuilderList()
            {
                return getStrokesFieldBuilder().getBuilderList();
            }

            public int getStrokesCount()
            {
                if (strokesBuilder_ == null)
                {
                    return strokes_.size();
                }
                else
                {
                    return strokesBuilder_.getCount();
                }
            }

            /**
             * Plain mode returns an unmodifiable view of strokes_.
             */
            public List<StrokeProtos.Stroke> getStrokesList()
            {
                if (strokesBuilder_ == null)
                {
                    return Collections.unmodifiableList(
                        strokes_);
                }
                else
                {
                    return strokesBuilder_.getMessageList();
                }
            }

            public StrokeProtos.StrokeOrBuilder getStrokesOrBuilder(int index)
            {
                if (strokesBuilder_ == null)
                {
                    return strokes_.get(index);
                }
                else
                {
                    return strokesBuilder_.getMessageOrBuilder(index);
                }
            }

            public List<? extends StrokeProtos.StrokeOrBuilder> getStrokesOrBuilderList()
            {
                if (strokesBuilder_ != null)
                {
                    return strokesBuilder_.getMessageOrBuilderList();
                }
                else
                {
                    return Collections.unmodifiableList(
                        strokes_);
                }
            }

            /**
             * Returns false when unset; see hasUseShapeFill.
             */
            public boolean getUseShapeFill()
            {
                return useShapeFill_;
            }

            public boolean hasBgRef()
            {
                return (bitField0_ & 0x00000001) != 0;
            }

            public boolean hasFill()
            {
                return (bitField0_ & 0x00000002) != 0;
            }

            /**
             * The builder uses 0x40 for layerStyle, unlike the message's 0x10.
             */
            public boolean hasLayerStyle()
            {
                return (bitField0_ & 0x00000040) != 0;
            }

            /**
             * The builder uses 0x20 for offset, unlike the message's 0x08.
             */
            public boolean hasOffset()
            {
                return (bitField0_ & 0x00000020) != 0;
            }

            public boolean hasUseShapeFill()
            {
                return (bitField0_ & 0x00000004) != 0;
            }

            /**
             * Same table as the message uses, bound to the same two classes.
             */
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
            {
                GeneratedMessageV3.FieldAccessorTable accessorTable = BackgroundProtos.getBackgroundFieldAccessorTable();
                accessorTable.ensureFieldAccessorsInitialized(
                    Background.class,
                    Builder.class);
                return accessorTable;
            }

            /**
             * Same checks as the message's isInitialized but recomputed on every call, because the
             * builder can change.
             */
            public final boolean isInitialized()
            {
                if (hasBgRef() && !getBgRef().isInitialized())
                {
                    return false;
                }
                if (hasFill() && !getFill().isInitialized())
                {
                    return false;
                }
                for (int i = 0; i < getFillsCount(); i++)
                {
                    if (!getFills(i).isInitialized())
                    {
                        return false;
                    }
                }
                for (int i = 0; i < getStrokesCount(); i++)
                {
                    if (!getStrokes(i).isInitialized())
                    {
                        return false;
                    }
                }
                if (hasLayerStyle() && !getLayerStyle().isInitialized())
                {
                    return false;
                }
                return true;
            }

            /**
             * Merges into an existing non-default bgRef field by field; otherwise the value simply
             * replaces it. Either way bgRef becomes present.
             */
            public Builder mergeBgRef(ReferenceProtos.Reference value)
            {
                if (bgRefBuilder_ == null)
                {
                    // The check against the default instance is by reference, so merging into the
                    // shared empty Reference is just an assignment.
                    if (((bitField0_ & 0x00000001) != 0) && (bgRef_ != null) && (bgRef_ != ReferenceProtos.Reference
                        .getDefaultInstance()))
                    {
                        bgRef_ = ReferenceProtos.Reference.newBuilder(bgRef_)
                            .mergeFrom(value)
                            .buildPartial();
                    }
                    else
                    {
                        bgRef_ = value;
                    }
                    onChanged();
                }
                else
                {
                    bgRefBuilder_.mergeFrom(value);
                }
                bitField0_ = bitField0_ | 0x00000001;
                return this;
            }

            /**
             * Same merge rule as mergeBgRef, except that an existing non-default fill is combined
             * through FillMerger.merge instead of a Fill builder.
             */
            public Builder mergeFill(FillProtos.Fill value)
            {
                if (fillBuilder_ == null)
                {
                    if (((bitField0_ & 0x00000002) != 0) && (fill_ != null) && (fill_ != FillProtos.Fill.getDefaultInstance()))
                    {
                        fill_ = helpers.FillMerger.merge(fill_, value);
                    }
                    else
                    {
                        fill_ = value;
                    }
                    onChanged();
                }
                else
                {
                    fillBuilder_.mergeFrom(value);
                }
                bitField0_ = bitField0_ | 0x00000002;
                return this;
            }

            /**
             * A Background is merged field by field; any other message type goes to the base
             * class's reflective merge.
             */
            public Builder mergeFrom(Message other)
            {
                if (other instanceof Background)
                {
                    return mergeFrom((Background) other);
                }
                else
                {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Singular messages are merged, the flag is overwritten when the source has it, lists
             * are appended, and unknown fields are merged last.
             */
            public Builder mergeFrom(Background other)
            {
                // Merging the shared empty message changes nothing, so it returns without marking
                // the builder changed.
                if (other == DEFAULT_INSTANCE)
                {
                    return this;
                }
                if (other.hasBgRef())
                {
                    mergeBgRef(other.getBgRef());
                }
                if (other.hasFill())
                {
                    mergeFill(other.getFill());
                }
                // A scalar has no merge step: the source value, even false, replaces the current
                // one.
                if (other.hasUseShapeFill())
                {
                    setUseShapeFill(other.getUseShapeFill());
                }
                if (fillsBuilder_ == null)
                {
                    if (!fillsOf(other).isEmpty())
                    {
                        // When this list is empty, the source's list is adopted without copying
                        // and marked shared, so the first later change copies it.
                        if (this.fills_.isEmpty())
                        {
                            this.fills_ = fillsOf(other);
                            bitField0_ = bitField0_ & ~0x00000008;
                        }
                        else
                        {
                            // Otherwise the current list is made private and the source elements
                            // are appended after the existing ones.
                            ensureFillsIsMutable();
                            fills_.addAll(fillsOf(other));
                        }
                        onChanged();
                    }
                }
                else
                {
                    if (!fillsOf(other).isEmpty())
                    {
                        // An empty repeated builder is dropped so the source list can be adopted
                        // cheaply; it is recreated only when alwaysUseFieldBuilders requires it.
                        if (fillsBuilder_.isEmpty())
                        {
                            fillsBuilder_.dispose();
                            fillsBuilder_ = null;
                            fills_ = fillsOf(other);
                            bitField0_ = bitField0_ & ~0x00000008;
                            // Recreating the builder here hands it the adopted list and sets
                            // fills_ back to null.
                            fillsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getFillsFieldBuilder()
                                : null;
                        }
                        else
                        {
                            fillsBuilder_.addAllMessages(fillsOf(other));
                        }
                    }
                }
                if (strokesBuilder_ == null)
                {
                    if (!strokesOf(other).isEmpty())
                    {
                        if (strokes_.isEmpty())
                        {
                            strokes_ = strokesOf(other);
                            bitField0_ = bitField0_ & ~0x00000010;
                        }
                        else
                        {
                            ensureStrokesIsMutable();
                            strokes_.addAll(strokesOf(other));
                        }
                        onChanged();
                    }
                }
                else
                {
                    if (!strokesOf(other).isEmpty())
                    {
                        if (strokesBuilder_.isEmpty())
                        {
                            strokesBuilder_.dispose();
                            strokesBuilder_ = null;
                            strokes_ = strokesOf(other);
                            bitField0_ = bitField0_ & ~0x00000010;
                            strokesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getStrokesFieldBuilder()
                                : null;
                        }
                        else
                        {
                            strokesBuilder_.addAllMessages(strokesOf(other));
                        }
                    }
                }
                if (other.hasOffset())
                {
                    mergeOffset(other.getOffset());
                }
                if (other.hasLayerStyle())
                {
                    mergeLayerStyle(other.getLayerStyle());
                }
                // Unknown fields from the source are merged in after all known fields.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Parses a whole Background from the stream first and then merges it, so a successful
             * parse is never half applied.
             */
            public Builder mergeFrom(CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException
            {
                Background parsedMessage = null;
                try
                {
                    parsedMessage = (Background) Background.getParser()
                        .parsePartialFrom(input, extensionRegistry);
                }
                catch (com.google.protobuf.InvalidProtocolBufferException e)
                {
                    // On a parse error, whatever was read before the failure is kept in
                    // parsedMessage, then the exception is rethrown with its I/O cause unwrapped.
                    parsedMessage = (Background) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally
                {
                    // Runs for success and failure, so fields parsed before an error are merged
                    // into this builder.
                    if (parsedMessage != null)
                    {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Merges into an existing non-default layerStyle through a LayerStyle builder, or
             * replaces it, and marks builder bit 0x40.
             */
            public Builder mergeLayerStyle(LayerStyleProtos.LayerStyle value)
            {
                if (layerStyleBuilder_ == null)
                {
                    if (((bitField0_ & 0x00000040) != 0) && (layerStyle_ != null) && (layerStyle_ != LayerStyleProtos.LayerStyle
                        .getDefaultInstance()))
                    {
                        layerStyle_ = LayerStyleProtos.LayerStyle.newBuilder(layerStyle_)
                            .mergeFrom(value)
                            .buildPartial();
                    }
                    else
                    {
                        layerStyle_ = value;
                    }
                    onChanged();
                }
                else
                {
                    layerStyleBuilder_.mergeFrom(value);
                }
                bitField0_ = bitField0_ | 0x00000040;
                return this;
            }

            /**
             * Same merge rule for offset, marking builder bit 0x20.
             */
            public Builder mergeOffset(OffsetProtos.Offset value)
            {
                if (offsetBuilder_ == null)
                {
                    if (((bitField0_ & 0x00000020) != 0) && (offset_ != null) && (offset_ != OffsetProtos.Offset
                        .getDefaultInstance()))
                    {
                        offset_ = OffsetProtos.Offset.newBuilder(offset_)
                            .mergeFrom(value)
                            .buildPartial();
                    }
                    else
                    {
                        offset_ = value;
                    }
                    onChanged();
                }
                else
                {
                    offsetBuilder_.mergeFrom(value);
                }
                bitField0_ = bitField0_ | 0x00000020;
                return this;
            }

            /**
             * Merges with any unknown fields already present rather than replacing them.
             */
            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields)
            {
                return super.mergeUnknownFields(unknownFields);
            }

            /**
             * Copies a shared list before removing, so the message it came from keeps all its
             * elements.
             */
            public Builder removeFills(int index)
            {
                com.google.protobuf.RepeatedFieldBuilderV3<FillProtos.Fill, FillProtos.Fill.Builder, com.zoho.shapes.FillProtos.FillOrBuilder> fillsBuilder_ = this.fillsBuilder_;
                if (fillsBuilder_ == null)
                {
                    ensureFillsIsMutable();
                    fills_.remove(index);
                    onChanged();
                }
                else
                {
                    fillsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Same copy-before-remove rule for strokes.
             */
            public Builder removeStrokes(int index)
            {
                com.google.protobuf.RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> strokesBuilder_ = this.strokesBuilder_;
                if (strokesBuilder_ == null)
                {
                    ensureStrokesIsMutable();
                    strokes_.remove(index);
                    onChanged();
                }
                else
                {
                    strokesBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Replaces bgRef outright; a null value is rejected in plain mode before anything
             * changes.
             */
            public Builder setBgRef(ReferenceProtos.Reference value)
            {
                com.google.protobuf.SingleFieldBuilderV3<ReferenceProtos.Reference, ReferenceProtos.Reference.Builder, ReferenceProtos.ReferenceOrBuilder> bgRefBuilder_ = this.bgRefBuilder_;
                if (bgRefBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    bgRef_ = value;
                    onChanged();
                }
                else
                {
                    bgRefBuilder_.setMessage(value);
                }
                bitField0_ = bitField0_ | 0x00000001;
                return this;
            }

            /**
             * Builds the given builder immediately, so later edits to builderForValue are not seen
             * here.
             */
            public Builder setBgRef(ReferenceProtos.Reference.Builder builderForValue)
            {
                com.google.protobuf.SingleFieldBuilderV3<ReferenceProtos.Reference, ReferenceProtos.Reference.Builder, ReferenceProtos.ReferenceOrBuilder> bgRefBuilder_ = this.bgRefBuilder_;
                if (bgRefBuilder_ == null)
                {
                    bgRef_ = builderForValue.build();
                    onChanged();
                }
                else
                {
                    bgRefBuilder_.setMessage(builderForValue.build());

                }
                bitField0_ = bitField0_ | 0x00000001;
                return this;
            }

            /**
             * Reflective setter, left to the base class.
             */
            public Builder setField(Descriptors.FieldDescriptor field, Object value)
            {
                return super.setField(field, value);
            }

            /**
             * Replaces the singular fill outright; the fills list is a separate field and is not
             * affected.
             */
            public Builder setFill(FillProtos.Fill value)
            {
                com.google.protobuf.SingleFieldBuilderV3<FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder> fillBuilder_ = this.fillBuilder_;
                if (fillBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    fill_ = value;
                    onChanged();
                }
                else
                {
                    fillBuilder_.setMessage(value);
                }
                bitField0_ = bitField0_ | 0x00000002;
                return this;
            }

            public Builder setFill(FillProtos.Fill.Builder builderForValue)
            {
                com.google.protobuf.SingleFieldBuilderV3<FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder> fillBuilder_ = this.fillBuilder_;
                if (fillBuilder_ == null)
                {
                    fill_ = builderForValue.build();
                    onChanged();
                }
                else
                {
                    fillBuilder_.setMessage(builderForValue.build());

                }
                bitField0_ = bitField0_ | 0x00000002;
                return this;
            }

            /**
             * Replaces one element in place after copying a shared list; the index must name an
             * existing element.
             */
            public Builder setFills(int index, FillProtos.Fill value)
            {
                com.google.protobuf.RepeatedFieldBuilderV3<FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder> fillsBuilder_ = this.fillsBuilder_;
                if (fillsBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    ensureFillsIsMutable();
                    fills_.set(index, value);
                    onChanged();
                }
                else
                {
                    fillsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setFills(int index, FillProtos.Fill.Builder builderForValue)
            {
                com.google.protobuf.RepeatedFieldBuilderV3<FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder> fillsBuilder_ = this.fillsBuilder_;
                if (fillsBuilder_ == null)
                {
                    ensureFillsIsMutable();
                    fills_.set(index, builderForValue.build());
                    onChanged();
                }
                else
                {
                    fillsBuilder_.setMessage(index, builderForValue.build());

                }
                return this;
            }

            /**
             * Replaces layerStyle and marks builder bit 0x40.
             */
            public Builder setLayerStyle(LayerStyleProtos.LayerStyle value)
            {
                com.google.protobuf.SingleFieldBuilderV3<LayerStyleProtos.LayerStyle, LayerStyleProtos.LayerStyle.Builder, LayerStyleProtos.LayerStyleOrBuilder> layerStyleBuilder_ = this.layerStyleBuilder_;
                if (layerStyleBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    layerStyle_ = value;
                    onChanged();
                }
                else
                {
                    layerStyleBuilder_.setMessage(value);
                }
                bitField0_ = bitField0_ | 0x00000040;
                return this;
            }

            public Builder setLayerStyle(LayerStyleProtos.LayerStyle.Builder builderForValue)
            {
                com.google.protobuf.SingleFieldBuilderV3<com.zoho.shapes.LayerStyleProtos.LayerStyle,
                    LayerStyleProtos.LayerStyle.Builder,
                    com.zoho.shapes.LayerStyleProtos.LayerStyleOrBuilder> layerStyleBuilder_ = this.layerStyleBuilder_;
                if (layerStyleBuilder_ == null)
                {
                    layerStyle_ = builderForValue.build();
                    onChanged();
                }
                else
                {
                    layerStyleBuilder_.setMessage(builderForValue.build());

                }
                bitField0_ = bitField0_ | 0x00000040;
                return this;
            }

            /**
             * Replaces offset and marks builder bit 0x20.
             */
            public Builder setOffset(OffsetProtos.Offset value)
            {
                com.google.protobuf.SingleFieldBuilderV3<OffsetProtos.Offset, OffsetProtos.Offset.Builder, OffsetProtos.OffsetOrBuilder> offsetBuilder_ = this.offsetBuilder_;
                if (offsetBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    offset_ = value;
                    onChanged();
                }
                else
                {
                    offsetBuilder_.setMessage(value);
                }
                bitField0_ = bitField0_ | 0x00000020;
                return this;
            }

            public Builder setOffset(OffsetProtos.Offset.Builder builderForValue)
            {
                com.google.protobuf.SingleFieldBuilderV3<com.zoho.shapes.OffsetProtos.Offset,
                    OffsetProtos.Offset.Builder,
                    OffsetProtos.OffsetOrBuilder> offsetBuilder_ = this.offsetBuilder_;
                if (offsetBuilder_ == null)
                {
                    offset_ = builderForValue.build();
                    onChanged();
                }
                else
                {
                    offsetBuilder_.setMessage(builderForValue.build());

                }
                bitField0_ = bitField0_ | 0x00000020;
                return this;
            }

            /**
             * Reflective indexed setter, left to the base class.
             */
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value)
            {
                return super.setRepeatedField(field, index, value);
            }

            /**
             * Replaces one stroke after copying a shared list.
             */
            public Builder setStrokes(int index, StrokeProtos.Stroke value)
            {
                com.google.protobuf.RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> strokesBuilder_ = this.strokesBuilder_;
                if (strokesBuilder_ == null)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    ensureStrokesIsMutable();
                    strokes_.set(index, value);
                    onChanged();
                }
                else
                {
                    strokesBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setStrokes(int index, StrokeProtos.Stroke.Builder builderForValue)
            {
                com.google.protobuf.RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder> strokesBuilder_ = this.strokesBuilder_;
                if (strokesBuilder_ == null)
                {
                    ensureStrokesIsMutable();
                    strokes_.set(index, builderForValue.build());
                    onChanged();
                }
                else
                {
                    strokesBuilder_.setMessage(index, builderForValue.build());

                }
                return this;
            }

            /**
             * Marks the flag present even when value is false, so it will be written to the wire.
             */
            public Builder setUseShapeFill(boolean value)
            {
                bitField0_ = bitField0_ | 0x00000004;
                useShapeFill_ = value;
                onChanged();
                return this;
            }

            /**
             * Replaces all unknown fields at once.
             */
            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields)
            {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * Copy-on-write step: the first change after adopting or building copies fills_ into a
             * private ArrayList and sets bit 0x08; later changes edit that copy in place.
             */
            private void ensureFillsIsMutable()
            {
                if (!((bitField0_ & 0x00000008) != 0))
                {
                    fills_ = new ArrayList<FillProtos.Fill>(fills_);
                    bitField0_ = bitField0_ | 0x00000008;
                }
            }

            /**
             * Same copy-on-write step for strokes, using bit 0x10.
             */
            private void ensureStrokesIsMutable()
            {
                if (!((bitField0_ & 0x00000010) != 0))
                {
                    strokes_ = new ArrayList<StrokeProtos.Stroke>(strokes_);
                    bitField0_ = bitField0_ | 0x00000010;
                }
            }

            /**
             * Creates the bgRef field builder from the current value on first call and nulls
             * bgRef_, so from then on the field builder is the only place the value lives.
             */
            private com.google.protobuf.SingleFieldBuilderV3<ReferenceProtos.Reference, ReferenceProtos.Reference.Builder, ReferenceProtos.ReferenceOrBuilder> getBgRefFieldBuilder()
            {
                if (bgRefBuilder_ == null)
                {
                    bgRefBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ReferenceProtos.Reference, ReferenceProtos.Reference.Builder, ReferenceProtos.ReferenceOrBuilder>(
                        getBgRef(), getParentForChildren(), isClean());
                    bgRef_ = null;
                }
                return bgRefBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<com.zoho.shapes.FillProtos.Fill,
                com.zoho.shapes.FillProtos.Fill.Builder,
                com.zoho.shapes.FillProtos.FillOrBuilder> getFillFieldBuilder()
            {
                if (fillBuilder_ == null)
                {
                    fillBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<FillProtos.Fill, FillProtos.Fill.Builder, FillProtos.FillOrBuilder>(
                        getFill(), getParentForChildren(), isClean());
                    fill_ = null;
                }
                return fillBuilder_;
            }

            /**
             * The repeated builder receives the current list together with whether it is already
             * private, so it can avoid copying a list it owns.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<com.zoho.shapes.FillProtos.Fill,
                com.zoho.shapes.FillProtos.Fill.Builder,
                com.zoho.shapes.FillProtos.FillOrBuilder> getFillsFieldBuilder()
            {
                if (fillsBuilder_ == null)
                {
                    fillsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<FillProtos.Fill, FillProtos.Fill.Builder, com.zoho.shapes.FillProtos.FillOrBuilder>(
                        fills_, ((bitField0_ & 0x00000008) != 0), getParentForChildren(),
                        isClean());
                    // From here on fills_ stays null while the repeated builder exists; every fill
                    // accessor checks fillsBuilder_ first.
                    fills_ = null;
                }
                return fillsBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<com.zoho.shapes.LayerStyleProtos.LayerStyle,
                com.zoho.shapes.LayerStyleProtos.LayerStyle.Builder,
                com.zoho.shapes.LayerStyleProtos.LayerStyleOrBuilder> getLayerStyleFieldBuilder()
            {
                if (layerStyleBuilder_ == null)
                {
                    layerStyleBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<LayerStyleProtos.LayerStyle, LayerStyleProtos.LayerStyle.Builder, LayerStyleProtos.LayerStyleOrBuilder>(
                        getLayerStyle(), getParentForChildren(), isClean());
                    layerStyle_ = null;
                }
                return layerStyleBuilder_;
            }

            private com.google.protobuf.SingleFieldBuilderV3<com.zoho.shapes.OffsetProtos.Offset,
                com.zoho.shapes.OffsetProtos.Offset.Builder,
                com.zoho.shapes.OffsetProtos.OffsetOrBuilder> getOffsetFieldBuilder()
            {
                if (offsetBuilder_ == null)
                {
                    offsetBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<OffsetProtos.Offset, OffsetProtos.Offset.Builder, OffsetProtos.OffsetOrBuilder>(
                        getOffset(), getParentForChildren(), isClean());
                    offset_ = null;
                }
                return offsetBuilder_;
            }

            private com.google.protobuf.RepeatedFieldBuilderV3<com.zoho.shapes.StrokeProtos.Stroke,
                com.zoho.shapes.StrokeProtos.Stroke.Builder,
                com.zoho.shapes.StrokeProtos.StrokeOrBuilder> getStrokesFieldBuilder()
            {
                if (strokesBuilder_ == null)
                {
                    strokesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<StrokeProtos.Stroke, StrokeProtos.Stroke.Builder, StrokeProtos.StrokeOrBuilder>(
                        strokes_, ((bitField0_ & 0x00000010) != 0), getParentForChildren(),
                        isClean());
                    strokes_ = null;
                }
                return strokesBuilder_;
            }

            /**
             * When alwaysUseFieldBuilders is set, all six field builders are created at once, so
             * every access goes through them from the start.
             */
            private void maybeForceBuilderInitialization()
            {
                if (GeneratedMessageV3.alwaysUseFieldBuilders)
                {
                    getBgRefFieldBuilder();
                    getFillFieldBuilder();
                    getFillsFieldBuilder();
                    getStrokesFieldBuilder();
                    getOffsetFieldBuilder();
                    getLayerStyleFieldBuilder();
                }
            }
        }
    }

    /**
     * Read-only view shared by Background and its Builder, so code can read either one without
     * building first.
     */
    public interface BackgroundOrBuilder extends com.google.protobuf.MessageOrBuilder
    {
        ReferenceProtos.Reference getBgRef();

        ReferenceProtos.ReferenceOrBuilder getBgRefOrBuilder();

        FillProtos.Fill getFill();

        FillProtos.FillOrBuilder getFillOrBuilder();

        FillProtos.Fill getFills(int index);

        int getFillsCount();

        List<FillProtos.Fill> getFillsList();

        FillProtos.FillOrBuilder getFillsOrBuilder(int index);

        List<? extends FillProtos.FillOrBuilder> getFillsOrBuilderList();

        LayerStyleProtos.LayerStyle getLayerStyle();

        LayerStyleProtos.LayerStyleOrBuilder getLayerStyleOrBuilder();

        OffsetProtos.Offset getOffset();

        OffsetProtos.OffsetOrBuilder getOffsetOrBuilder();

        StrokeProtos.Stroke getStrokes(int index);

        int getStrokesCount();

        List<StrokeProtos.Stroke> getStrokesList();

        StrokeProtos.StrokeOrBuilder getStrokesOrBuilder(int index);

        List<? extends StrokeProtos.StrokeOrBuilder> getStrokesOrBuilderList();

        boolean getUseShapeFill();

        boolean hasBgRef();

        boolean hasFill();

        boolean hasLayerStyle();

        boolean hasOffset();

        boolean hasUseShapeFill();
    }

    /**
     * Runs when BackgroundProtos is first initialized and builds the file descriptor from the
     * embedded data and the five dependency descriptors; the descriptor and accessor-table fields
     * depend on it.
     */
    static
    {
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {""}, new Descriptors.FileDescriptor[]
                {FillProtos.getDescriptor(), ReferenceProtos.getDescriptor(),
                        StrokeProtos.getDescriptor(),
                        OffsetProtos.getDescriptor(), LayerStyleProtos.getDescriptor()}
        );
        // Background is taken as the first message type in the file descriptor.
        internal_static_com_zoho_shapes_Background_descriptor = getDescriptor().getMessageTypes()
                .get(0);
        // The accessor table resolves accessors by these camel-case field names when it is first
        // bound.
        internal_static_com_zoho_shapes_Background_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_zoho_shapes_Background_descriptor, new String[]{"BgRef", "Fill", "UseShapeFill", "Fills", "Strokes", "Offset", "LayerStyle", "BgRef", "Fill", "UseShapeFill", "Offset", "LayerStyle"});
        // Calls each dependency's getDescriptor so those descriptor classes are initialized with
        // this one.
        FillProtos.getDescriptor();
        ReferenceProtos.getDescriptor();
        StrokeProtos.getDescriptor();
        OffsetProtos.getDescriptor();
        LayerStyleProtos.getDescriptor();
    }

    /**
     * Shared by Background.getDescriptor, Builder.getDescriptor and Builder.getDescriptorForType.
     */
    public static Descriptors.Descriptor getBackgroundDescriptor()
    {
        return internal_static_com_zoho_shapes_Background_descriptor;
    }

    /**
     * Returned unbound; the internalGetFieldAccessorTable methods bind it to the two classes
     * before use.
     */
    public static GeneratedMessageV3.FieldAccessorTable getBackgroundFieldAccessorTable()
    {
        return internal_static_com_zoho_shapes_Background_fieldAccessorTable;
    }


    /**
     * Private so the holder class cannot be instantiated.
     */
    private BackgroundProtos()
    {
    }

    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    /**
     * This file declares no extensions, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(
        com.google.protobuf.ExtensionRegistryLite registry)
    {
    }

    /**
     * The full registry is passed on to the lite overload, which adds nothing.
     */
    public static void registerAllExtensions(
        ExtensionRegistry registry)
    {
        registerAllExtensions(
            (com.google.protobuf.ExtensionRegistryLite) registry);
    }

}
