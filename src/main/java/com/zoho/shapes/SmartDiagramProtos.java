/*
 * Defines protocol buffer messages for a smart diagram record and four nested variant records
 * (process, pyramid, cycle, list). Each record has an immutable message, a mutable Builder and an
 * OrBuilder read interface. Bytes come in through a static PARSER, whose private stream
 * constructor fills fields tag by tag, and go out through writeTo. getSerializedSize, equals and
 * hashCode all key off the same presence bits in bitField0_. Builders collect values, then
 * buildPartial copies the values and their presence bits into a fresh message. Descriptors and
 * field accessor tables are built once in the outer class's static fields, in declaration order,
 * and reflective access goes through them.
 */
package com.zoho.shapes;

import Show.Fields;

import com.google.protobuf.AbstractMessage;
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
import hashing.HashCombiner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder for the descriptor data and the message classes; every member is static and reached
 * through the class name.
 */
public final class SmartDiagramProtos {
    /**
     * Private, so no instance can be created; callers only use the static members.
     */
    private SmartDiagramProtos() {
    }

    /**
     * Adds nothing: none of the shown messages declare extensions, so the registry passed in is
     * returned to the caller unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * The cast picks the ExtensionRegistryLite overload rather than calling this method again, so
     * both entry points end in the same empty body.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by SmartDiagram and its Builder, so code can inspect a finished
     * message or one still under construction through one type. Each hasX pairs with a getX, and
     * getX yields 0 or a default sub-message when hasX is false.
     */
    public interface SmartDiagramOrBuilder extends MessageOrBuilder {
        SmartDiagram.CycleSmartDiagram getCycleSmartDiagram();

        SmartDiagram.CycleSmartDiagramOrBuilder getCycleSmartDiagramOrBuilder();

        SmartDiagram.ListSmartDiagram getListSmartDiagram();

        SmartDiagram.ListSmartDiagramOrBuilder getListSmartDiagramOrBuilder();

        int getMax();

        int getMin();

        SmartDiagram.ProcessSmartDiagram getProcessSmartDiagram();

        SmartDiagram.ProcessSmartDiagramOrBuilder getProcessSmartDiagramOrBuilder();

        SmartDiagram.PyramidSmartDiagram getPyramidSmartDiagram();

        SmartDiagram.PyramidSmartDiagramOrBuilder getPyramidSmartDiagramOrBuilder();

        /**
         * Maps the stored number to an enum constant, giving UNRECOGNIZED when the enum has no
         * constant for it; getSmartDiagramTypeValue returns the stored number unchanged.
         */
        Fields.PresetSmartDiagram.PresetSmartDiagramType getSmartDiagramType();

        int getSmartDiagramTypeValue();

        /**
         * Returns 0 when unset, just as when explicitly set to 0; only hasSteps tells the two
         * apart. The same holds for getMin and getMax.
         */
        int getSteps();

        boolean hasCycleSmartDiagram();

        boolean hasListSmartDiagram();

        boolean hasMax();

        boolean hasMin();

        boolean hasProcessSmartDiagram();

        boolean hasPyramidSmartDiagram();

        boolean hasSmartDiagramType();

        boolean hasSteps();
    }

    /**
     * File descriptor assembled from the serialized descriptor data plus the descriptor of Fields,
     * whose enum types the fields here refer to. It must stay declared first: static initializers
     * run top to bottom, and the next field calls getDescriptor(), which would still return null
     * if this line came later.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[]{Fields.getDescriptor()});
    /**
     * The top-level message type is taken by position 0 in the file descriptor; this index must
     * match the order of message types in the descriptor data.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_SmartDiagram_descriptor = getDescriptor().getMessageTypes().get(0);
    /**
     * Reflection table that links the listed field names to the has, get, set and clear methods of
     * SmartDiagram and its Builder. The names are only resolved to methods later, when
     * internalGetFieldAccessorTable calls ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_SmartDiagram_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_SmartDiagram_descriptor, new String[]{"SmartDiagramType", "Steps", "Min", "Max", "ProcessSmartDiagram", "PyramidSmartDiagram", "CycleSmartDiagram", "ListSmartDiagram", "SmartDiagramType", "Steps", "Min", "Max", "ProcessSmartDiagram", "PyramidSmartDiagram", "CycleSmartDiagram", "ListSmartDiagram"});
    /**
     * Nested types are looked up by position inside the SmartDiagram descriptor: 0 process, 1
     * pyramid, 2 cycle, 3 list. Reordering nested messages in the descriptor data would pair each
     * class with the wrong descriptor.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_SmartDiagram_ProcessSmartDiagram_descriptor = internal_static_com_zoho_shapes_SmartDiagram_descriptor.getNestedTypes().get(0);
    /**
     * Names ProcessSmartDiagramType, Steps and Max, matching the accessor names of
     * ProcessSmartDiagram and its Builder.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_SmartDiagram_ProcessSmartDiagram_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_SmartDiagram_ProcessSmartDiagram_descriptor, new String[]{"ProcessSmartDiagramType", "Steps", "Max", "ProcessSmartDiagramType", "Steps", "Max"});
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_SmartDiagram_PyramidSmartDiagram_descriptor = internal_static_com_zoho_shapes_SmartDiagram_descriptor.getNestedTypes().get(1);
    /**
     * Pyramid, cycle and list each carry a single enum field, so their tables name only that
     * field.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_SmartDiagram_PyramidSmartDiagram_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_SmartDiagram_PyramidSmartDiagram_descriptor, new String[]{"PyramidSmartDiagramType", "PyramidSmartDiagramType"});
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_SmartDiagram_CycleSmartDiagram_descriptor = internal_static_com_zoho_shapes_SmartDiagram_descriptor.getNestedTypes().get(2);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_SmartDiagram_CycleSmartDiagram_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_SmartDiagram_CycleSmartDiagram_descriptor, new String[]{"CycleSmartDiagramType", "CycleSmartDiagramType"});
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_SmartDiagram_ListSmartDiagram_descriptor = internal_static_com_zoho_shapes_SmartDiagram_descriptor.getNestedTypes().get(3);
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_SmartDiagram_ListSmartDiagram_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_zoho_shapes_SmartDiagram_ListSmartDiagram_descriptor, new String[]{"ListSmartDiagramType", "ListSmartDiagramType"});

    static {
        // Touches the dependency's descriptor so that it is initialized.
        Descriptors.FileDescriptor fieldsDescriptor = Fields.descriptor;
    }

    /**
     * Returns the file descriptor built above; message classes reach their own descriptors through
     * the per-message getters below rather than through the private static fields.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Used by SmartDiagram.getDescriptor, the Builder's descriptor methods and hashCode, which
     * seeds every hash with this descriptor's hash.
     */
    public static Descriptors.Descriptor getSmartDiagramDescriptor() {
        return internal_static_com_zoho_shapes_SmartDiagram_descriptor;
    }

    /**
     * Shared by the message and its Builder; each binds it to both classes through
     * ensureFieldAccessorsInitialized before use.
     */
    public static GeneratedMessageV3.FieldAccessorTable getSmartDiagramFieldAccessorTable() {
        return internal_static_com_zoho_shapes_SmartDiagram_fieldAccessorTable;
    }

    /**
     * This getter and the ones after it follow the same pattern for the nested messages, exposing
     * each descriptor and accessor table while the static fields stay private.
     */
    public static Descriptors.Descriptor getProcessSmartDiagramDescriptor() {
        return internal_static_com_zoho_shapes_SmartDiagram_ProcessSmartDiagram_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getProcessSmartDiagramFieldAccessorTable() {
        return internal_static_com_zoho_shapes_SmartDiagram_ProcessSmartDiagram_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getPyramidSmartDiagramDescriptor() {
        return internal_static_com_zoho_shapes_SmartDiagram_PyramidSmartDiagram_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getPyramidSmartDiagramFieldAccessorTable() {
        return internal_static_com_zoho_shapes_SmartDiagram_PyramidSmartDiagram_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getCycleSmartDiagramDescriptor() {
        return internal_static_com_zoho_shapes_SmartDiagram_CycleSmartDiagram_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getCycleSmartDiagramFieldAccessorTable() {
        return internal_static_com_zoho_shapes_SmartDiagram_CycleSmartDiagram_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getListSmartDiagramDescriptor() {
        return internal_static_com_zoho_shapes_SmartDiagram_ListSmartDiagram_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getListSmartDiagramFieldAccessorTable() {
        return internal_static_com_zoho_shapes_SmartDiagram_ListSmartDiagram_fieldAccessorTable;
    }

    /**
     * Immutable message with four int-valued fields (diagram type number, steps, min, max) and
     * four optional sub-messages. Presence is tracked per field in bitField0_, so a field
     * explicitly set to 0 still counts as present and is written, compared and hashed.
     */
    public static final class SmartDiagram extends GeneratedMessageV3 implements SmartDiagramOrBuilder {
        /**
         * Wire field numbers; the parsing constructor's tags are field number × 8 plus wire type,
         * e.g. CYCLESMARTDIAGRAM 7 × 8 + 2 = 58, and writeTo uses these same numbers.
         */
        public static final int CYCLESMARTDIAGRAM_FIELD_NUMBER = 7;
        public static final int LISTSMARTDIAGRAM_FIELD_NUMBER = 8;
        public static final int MAX_FIELD_NUMBER = 5;
        public static final int MIN_FIELD_NUMBER = 4;
        public static final int PROCESSSMARTDIAGRAM_FIELD_NUMBER = 2;
        public static final int PYRAMIDSMARTDIAGRAM_FIELD_NUMBER = 6;
        public static final int SMARTDIAGRAMTYPE_FIELD_NUMBER = 1;
        public static final int STEPS_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        /**
         * Shared empty message: all bits clear, numbers 0, sub-messages null. newBuilder,
         * toBuilder and Builder.mergeFrom compare against it by identity, so it must never be
         * altered.
         */
        private static final SmartDiagram DEFAULT_INSTANCE = new SmartDiagram();
        /**
         * Every static parseFrom overload and Builder.mergeFrom(CodedInputStream) go through this
         * parser, which simply runs the private stream constructor below.
         */
        private static final Parser<SmartDiagram> PARSER = new AbstractParser<SmartDiagram>(0) {
            @Override
            public SmartDiagram parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SmartDiagram(input, extensionRegistry);
            }
        };
        /**
         * Presence bits: 1 type, 2 steps, 4 min, 8 max, 16 process, 32 pyramid, 64 cycle, 128
         * list. The bits do not follow field numbers (process is field 2 but bit 16), so a new
         * field needs a free bit used the same way in parsing, writeTo, getSerializedSize, equals,
         * hashCode and the Builder.
         */
        private int bitField0_;
        /**
         * Null when the field is absent; the getters substitute the nested default instance, so
         * callers never see null.
         */
        private CycleSmartDiagram cycleSmartDiagram_;
        private ListSmartDiagram listSmartDiagram_;
        /**
         * Cache for isInitialized: -1 until the first call, then 1; the shown code never stores 0.
         */
        private byte memoizedIsInitialized;
        private int max_;
        private int min_;
        private ProcessSmartDiagram processSmartDiagram_;
        private PyramidSmartDiagram pyramidSmartDiagram_;
        /**
         * Raw enum number as read or set, kept even when the enum has no constant for it, so such
         * numbers survive a parse and rewrite unchanged.
         */
        private int smartDiagramType_;
        private int steps_;

        /**
         * Used by Builder.buildPartial, which fills in values and bits right after; the base
         * constructor takes over the builder's unknown fields.
         */
        private SmartDiagram(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Creates the empty state used by DEFAULT_INSTANCE, newInstance and the parsing
         * constructor, which starts from it before reading.
         */
        private SmartDiagram() {
            this.memoizedIsInitialized = (byte) -1;
            this.smartDiagramType_ = 0;
        }

        /**
         * Reads tags until tag 0 (end of input) or an end-group tag, filling fields and their
         * presence bits. Tag 8 is field 1 as a varint, 18 is field 2 length-delimited, 24, 32 and
         * 40 are fields 3–5 as varints, and 50, 58 and 66 are fields 6–8 length-delimited. Any
         * other tag, including a known field number with an unexpected wire type, goes to
         * unknownFieldsBuilder.
         */
        private SmartDiagram(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // Fails with NullPointerException at once when no registry is given, before any bytes
            // are consumed.
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            // Each matched branch ends with continue, so the loop reads the next tag; done becomes
            // true only when the input ends or parseUnknownField reports a group end.
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // The number is stored without checking it against the enum, so an
                            // unknown number still sets bit 1 and is written back out later.
                            if (tag == 8) {
                                int rawValue = input.readEnum();
                                this.bitField0_ |= 1;
                                this.smartDiagramType_ = rawValue;
                                continue;
                            }
                            // When field 2 has already appeared, the earlier sub-message becomes a
                            // builder and the newly read one is merged on top, so repeated
                            // occurrences combine. Example: earlier steps 3 max 5, then steps 4
                            // alone, gives steps 4 max 5.
                            if (tag == 18) {
                                ProcessSmartDiagram.Builder subBuilder = null;
                                if ((this.bitField0_ & 16) != 0) {
                                    subBuilder = this.processSmartDiagram_.toBuilder();
                                }
                                this.processSmartDiagram_ = input.readMessage(ProcessSmartDiagram.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.processSmartDiagram_);
                                    this.processSmartDiagram_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 16;
                                continue;
                            }
                            // Scalar fields simply overwrite: if field 3 occurs twice, the last
                            // value read is kept and bit 2 stays set.
                            if (tag == 24) {
                                this.bitField0_ |= 2;
                                this.steps_ = input.readInt32();
                                continue;
                            }
                            if (tag == 32) {
                                this.bitField0_ |= 4;
                                this.min_ = input.readInt32();
                                continue;
                            }
                            if (tag == 40) {
                                this.bitField0_ |= 8;
                                this.max_ = input.readInt32();
                                continue;
                            }
                            // Fields 6, 7 and 8 repeat the merge-on-repeat pattern of field 2,
                            // each with its own bit: 32, 64 and 128.
                            if (tag == 50) {
                                PyramidSmartDiagram.Builder subBuilder = null;
                                if ((this.bitField0_ & 32) != 0) {
                                    subBuilder = this.pyramidSmartDiagram_.toBuilder();
                                }
                                this.pyramidSmartDiagram_ = input.readMessage(PyramidSmartDiagram.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.pyramidSmartDiagram_);
                                    this.pyramidSmartDiagram_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 32;
                                continue;
                            }
                            if (tag == 58) {
                                CycleSmartDiagram.Builder subBuilder = null;
                                if ((this.bitField0_ & 64) != 0) {
                                    subBuilder = this.cycleSmartDiagram_.toBuilder();
                                }
                                this.cycleSmartDiagram_ = input.readMessage(CycleSmartDiagram.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.cycleSmartDiagram_);
                                    this.cycleSmartDiagram_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 64;
                                continue;
                            }
                            if (tag == 66) {
                                ListSmartDiagram.Builder subBuilder = null;
                                if ((this.bitField0_ & 128) != 0) {
                                    subBuilder = this.listSmartDiagram_.toBuilder();
                                }
                                this.listSmartDiagram_ = input.readMessage(ListSmartDiagram.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.listSmartDiagram_);
                                    this.listSmartDiagram_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 128;
                                continue;
                            }
                            // Stores unrecognized or mistyped fields for round-tripping; a false
                            // return signals an end-group tag, which ends the loop just like tag
                            // 0.
                            if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message so callers such as Builder.mergeFrom
                        // can keep the fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Wraps plain stream failures, so every parse failure leaves as
                        // InvalidProtocolBufferException carrying the partial message.
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // Runs on every failure path, so the partial message attached to the exception
                    // still has its unknown fields set and its extensions frozen.
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Success path: the collected unknown fields are frozen into the message, which is
            // immutable from here on.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }

        /**
         * Lets library reflection obtain a fresh empty instance without access to the private
         * constructor.
         */
        @Override
        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SmartDiagram();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SmartDiagramProtos.getSmartDiagramDescriptor();
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = SmartDiagramProtos.getSmartDiagramFieldAccessorTable();
            fieldAccessorTable.ensureFieldAccessorsInitialized(SmartDiagram.class, Builder.class);
            return fieldAccessorTable;
        }

        @Override
        public boolean hasSmartDiagramType() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public Fields.PresetSmartDiagram.PresetSmartDiagramType getSmartDiagramType() {
            Fields.PresetSmartDiagram.PresetSmartDiagramType forNumber = Fields.PresetSmartDiagram.PresetSmartDiagramType.valueOf(this.smartDiagramType_);
            return forNumber == null ? Fields.PresetSmartDiagram.PresetSmartDiagramType.UNRECOGNIZED : forNumber;
        }

        @Override
        public int getSmartDiagramTypeValue() {
            return this.smartDiagramType_;
        }

        @Override
        public boolean hasProcessSmartDiagram() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public ProcessSmartDiagram getProcessSmartDiagram() {
            ProcessSmartDiagram processSmartDiagram = this.processSmartDiagram_;
            return processSmartDiagram == null ? ProcessSmartDiagram.getDefaultInstance() : processSmartDiagram;
        }

        @Override
        public ProcessSmartDiagramOrBuilder getProcessSmartDiagramOrBuilder() {
            ProcessSmartDiagram processSmartDiagram = this.processSmartDiagram_;
            return processSmartDiagram == null ? ProcessSmartDiagram.getDefaultInstance() : processSmartDiagram;
        }

        @Override
        public boolean hasSteps() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public int getSteps() {
            return this.steps_;
        }

        @Override
        public boolean hasMin() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public int getMin() {
            return this.min_;
        }

        @Override
        public boolean hasMax() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public int getMax() {
            return this.max_;
        }

        @Override
        public boolean hasPyramidSmartDiagram() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override
        public PyramidSmartDiagram getPyramidSmartDiagram() {
            PyramidSmartDiagram pyramidSmartDiagram = this.pyramidSmartDiagram_;
            return pyramidSmartDiagram == null ? PyramidSmartDiagram.getDefaultInstance() : pyramidSmartDiagram;
        }

        @Override
        public PyramidSmartDiagramOrBuilder getPyramidSmartDiagramOrBuilder() {
            PyramidSmartDiagram pyramidSmartDiagram = this.pyramidSmartDiagram_;
            return pyramidSmartDiagram == null ? PyramidSmartDiagram.getDefaultInstance() : pyramidSmartDiagram;
        }

        @Override
        public boolean hasCycleSmartDiagram() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override
        public CycleSmartDiagram getCycleSmartDiagram() {
            CycleSmartDiagram cycleSmartDiagram = this.cycleSmartDiagram_;
            return cycleSmartDiagram == null ? CycleSmartDiagram.getDefaultInstance() : cycleSmartDiagram;
        }

        @Override
        public CycleSmartDiagramOrBuilder getCycleSmartDiagramOrBuilder() {
            CycleSmartDiagram cycleSmartDiagram = this.cycleSmartDiagram_;
            return cycleSmartDiagram == null ? CycleSmartDiagram.getDefaultInstance() : cycleSmartDiagram;
        }

        @Override
        public boolean hasListSmartDiagram() {
            return (this.bitField0_ & 128) != 0;
        }

        @Override
        public ListSmartDiagram getListSmartDiagram() {
            ListSmartDiagram listSmartDiagram = this.listSmartDiagram_;
            return listSmartDiagram == null ? ListSmartDiagram.getDefaultInstance() : listSmartDiagram;
        }

        @Override
        public ListSmartDiagramOrBuilder getListSmartDiagramOrBuilder() {
            ListSmartDiagram listSmartDiagram = this.listSmartDiagram_;
            return listSmartDiagram == null ? ListSmartDiagram.getDefaultInstance() : listSmartDiagram;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.smartDiagramType_);
            }
            if ((this.bitField0_ & 16) != 0) {
                // Goes through the getter rather than the field, so a null field with bit 16 set
                // is written as an empty default message instead of reaching writeMessage as null.
                output.writeMessage(2, getProcessSmartDiagram());
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(3, this.steps_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(4, this.min_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(5, this.max_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeMessage(6, getPyramidSmartDiagram());
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeMessage(7, getCycleSmartDiagram());
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeMessage(8, getListSmartDiagram());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int i = 0;
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            if ((this.bitField0_ & 1) != 0) {
                i = CodedOutputStream.computeEnumSize(1, this.smartDiagramType_) + 0;
            }
            if ((this.bitField0_ & 16) != 0) {
                // computeMessageSize counts the tag, the length prefix and the sub-message's own
                // size, which that sub-message caches in turn.
                i += CodedOutputStream.computeMessageSize(2, getProcessSmartDiagram());
            }
            if ((this.bitField0_ & 2) != 0) {
                i += CodedOutputStream.computeInt32Size(3, this.steps_);
            }
            if ((this.bitField0_ & 4) != 0) {
                i += CodedOutputStream.computeInt32Size(4, this.min_);
            }
            if ((this.bitField0_ & 8) != 0) {
                i += CodedOutputStream.computeInt32Size(5, this.max_);
            }
            if ((this.bitField0_ & 32) != 0) {
                i += CodedOutputStream.computeMessageSize(6, getPyramidSmartDiagram());
            }
            if ((this.bitField0_ & 64) != 0) {
                i += CodedOutputStream.computeMessageSize(7, getCycleSmartDiagram());
            }
            if ((this.bitField0_ & 128) != 0) {
                i += CodedOutputStream.computeMessageSize(8, getListSmartDiagram());
            }
            int serializedSize = i + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SmartDiagram)) {
                return super.equals(obj);
            }
            SmartDiagram smartDiagram = (SmartDiagram) obj;
            if (hasSmartDiagramType() != smartDiagram.hasSmartDiagramType()) {
                return false;
            }
            // Compares the raw numbers, so two different unrecognized numbers are unequal even
            // though both read as UNRECOGNIZED.
            if (hasSmartDiagramType() && this.smartDiagramType_ != smartDiagram.smartDiagramType_) {
                return false;
            }
            if (hasSteps() != smartDiagram.hasSteps()) {
                return false;
            }
            if (hasSteps() && getSteps() != smartDiagram.getSteps()) {
                return false;
            }
            if (hasMin() != smartDiagram.hasMin()) {
                return false;
            }
            if (hasMin() && getMin() != smartDiagram.getMin()) {
                return false;
            }
            if (hasMax() != smartDiagram.hasMax()) {
                return false;
            }
            if (hasMax() && getMax() != smartDiagram.getMax()) {
                return false;
            }
            if (hasProcessSmartDiagram() != smartDiagram.hasProcessSmartDiagram()) {
                return false;
            }
            // Sub-messages compare with their own equals, which in turn checks presence, values
            // and unknown fields.
            if (hasProcessSmartDiagram() && !getProcessSmartDiagram().equals(smartDiagram.getProcessSmartDiagram())) {
                return false;
            }
            if (hasPyramidSmartDiagram() != smartDiagram.hasPyramidSmartDiagram()) {
                return false;
            }
            if (hasPyramidSmartDiagram() && !getPyramidSmartDiagram().equals(smartDiagram.getPyramidSmartDiagram())) {
                return false;
            }
            if (hasCycleSmartDiagram() != smartDiagram.hasCycleSmartDiagram()) {
                return false;
            }
            if (hasCycleSmartDiagram() && !getCycleSmartDiagram().equals(smartDiagram.getCycleSmartDiagram())) {
                return false;
            }
            if (hasListSmartDiagram() != smartDiagram.hasListSmartDiagram()) {
                return false;
            }
            // Last field and unknown fields are folded into one condition; both must match for the
            // messages to be equal.
            if ((!hasListSmartDiagram() || getListSmartDiagram().equals(smartDiagram.getListSmartDiagram())) && this.unknownFields.equals(smartDiagram.unknownFields)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = getDescriptor().hashCode() + 779;
            if (hasSmartDiagramType()) {
                // Uses the raw number, so equal unrecognized numbers hash alike, which keeps
                // hashCode consistent with equals.
                hash = HashCombiner.combine(hash, 37, 1, 53) + this.smartDiagramType_;
            }
            if (hasSteps()) {
                hash = HashCombiner.combine(hash, 37, 3, 53) + getSteps();
            }
            if (hasMin()) {
                hash = HashCombiner.combine(hash, 37, 4, 53) + getMin();
            }
            if (hasMax()) {
                hash = HashCombiner.combine(hash, 37, 5, 53) + getMax();
            }
            // Sub-messages are mixed in after the scalars rather than in field-number order;
            // changing the order would change hash values but not which messages are equal.
            if (hasProcessSmartDiagram()) {
                hash = HashCombiner.combine(hash, 37, 2, 53) + getProcessSmartDiagram().hashCode();
            }
            if (hasPyramidSmartDiagram()) {
                hash = HashCombiner.combine(hash, 37, 6, 53) + getPyramidSmartDiagram().hashCode();
            }
            if (hasCycleSmartDiagram()) {
                hash = HashCombiner.combine(hash, 37, 7, 53) + getCycleSmartDiagram().hashCode();
            }
            if (hasListSmartDiagram()) {
                hash = HashCombiner.combine(hash, 37, 8, 53) + getListSmartDiagram().hashCode();
            }
            int hashCode = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode;
            return hashCode;
        }

        /**
         * In-memory inputs (ByteBuffer, ByteString, byte[]) report bad data as
         * InvalidProtocolBufferException. Each input is read as exactly one whole message.
         */
        public static SmartDiagram parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer);
        }

        public static SmartDiagram parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteBuffer, extensionRegistry);
        }

        public static SmartDiagram parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static SmartDiagram parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistry);
        }

        public static SmartDiagram parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static SmartDiagram parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistry);
        }

        /**
         * parseWithIOException unwraps the parser's exception, so a real stream failure reaches
         * the caller as its original IOException. The stream is read to its end as one message.
         */
        public static SmartDiagram parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static SmartDiagram parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then only that many bytes, so several messages can
         * share one stream; returns null when the stream is already at its end.
         */
        public static SmartDiagram parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static SmartDiagram parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        /**
         * The caller's CodedInputStream is read until its end or current limit, so a limit must be
         * pushed beforehand to read only part of it.
         */
        public static SmartDiagram parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SmartDiagram parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * DEFAULT_INSTANCE.toBuilder() takes the identity branch of toBuilder, so this yields a
         * plain empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SmartDiagram smartDiagram) {
            // Copies the given message's present fields into a fresh builder; with every slot
            // empty, sub-messages are stored as given rather than merged.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(smartDiagram);
        }

        @Override
        public Builder toBuilder() {
            // The identity check skips a useless merge for the empty default; any other message is
            // copied into a new builder, leaving this message untouched.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static SmartDiagram getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SmartDiagram> parser() {
            return PARSER;
        }

        @Override
        public Parser<SmartDiagram> getParserForType() {
            return PARSER;
        }

        @Override
        public SmartDiagram getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable counterpart of SmartDiagram, using the same bit table in bitField0_. Scalars
         * live in plain ints. Each sub-message lives either in its plain field or, once a
         * SingleFieldBuilderV3 has been created, only in that field builder, with the plain field
         * null. Setters call onChanged so a parent builder learns of edits.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SmartDiagramOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<CycleSmartDiagram, CycleSmartDiagram.Builder, CycleSmartDiagramOrBuilder> cycleSmartDiagramBuilder_;
            private CycleSmartDiagram cycleSmartDiagram_;
            private SingleFieldBuilderV3<ListSmartDiagram, ListSmartDiagram.Builder, ListSmartDiagramOrBuilder> listSmartDiagramBuilder_;
            private ListSmartDiagram listSmartDiagram_;
            private int max_;
            private int min_;
            private SingleFieldBuilderV3<ProcessSmartDiagram, ProcessSmartDiagram.Builder, ProcessSmartDiagramOrBuilder> processSmartDiagramBuilder_;
            private ProcessSmartDiagram processSmartDiagram_;
            private SingleFieldBuilderV3<PyramidSmartDiagram, PyramidSmartDiagram.Builder, PyramidSmartDiagramOrBuilder> pyramidSmartDiagramBuilder_;
            private PyramidSmartDiagram pyramidSmartDiagram_;
            private int smartDiagramType_;
            private int steps_;

            /**
             * Starts with every bit clear and the type number at 0, matching DEFAULT_INSTANCE.
             */
            private Builder() {
                this.smartDiagramType_ = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.smartDiagramType_ = 0;
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return SmartDiagramProtos.getSmartDiagramDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = SmartDiagramProtos.getSmartDiagramFieldAccessorTable();
                fieldAccessorTable.ensureFieldAccessorsInitialized(SmartDiagram.class, Builder.class);
                return fieldAccessorTable;
            }

            /**
             * alwaysUseFieldBuilders is a library switch; when it is on, all four field builders
             * exist from the start and the plain sub-message fields are never used.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getProcessSmartDiagramFieldBuilder();
                    getPyramidSmartDiagramFieldBuilder();
                    getCycleSmartDiagramFieldBuilder();
                    getListSmartDiagramFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.smartDiagramType_ = 0;
                int i = this.bitField0_ & -2;
                this.steps_ = 0;
                this.min_ = 0;
                this.max_ = 0;
                this.bitField0_ = i & -15;
                SingleFieldBuilderV3<ProcessSmartDiagram, ProcessSmartDiagram.Builder, ProcessSmartDiagramOrBuilder> processSmartDiagramBuilder = this.processSmartDiagramBuilder_;
                if (processSmartDiagramBuilder == null) {
                    this.processSmartDiagram_ = null;
                } else {
                    processSmartDiagramBuilder.clear();
                }
                this.bitField0_ &= -17;
                SingleFieldBuilderV3<PyramidSmartDiagram, PyramidSmartDiagram.Builder, PyramidSmartDiagramOrBuilder> pyramidSmartDiagramBuilder = this.pyramidSmartDiagramBuilder_;
                if (pyramidSmartDiagramBuilder == null) {
                    this.pyramidSmartDiagram_ = null;
                } else {
                    pyramidSmartDiagramBuilder.clear();
                }
                this.bitField0_ &= -33;
                SingleFieldBuilderV3<CycleSmartDiagram, CycleSmartDiagram.Builder, CycleSmartDiagramOrBuilder> cycleSmartDiagramBuilder = this.cycleSmartDiagramBuilder_;
                if (cycleSmartDiagramBuilder == null) {
                    this.cycleSmartDiagram_ = null;
                } else {
                    cycleSmartDiagramBuilder.clear();
                }
                this.bitField0_ &= -65;
                SingleFieldBuilderV3<ListSmartDiagram, ListSmartDiagram.Builder, ListSmartDiagramOrBuilder> listSmartDiagramBuilder = this.listSmartDiagramBuilder_;
                if (listSmartDiagramBuilder == null) {
                    this.listSmartDiagram_ = null;
                } else {
                    listSmartDiagramBuilder.clear();
                }
                this.bitField0_ &= -129;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SmartDiagramProtos.getSmartDiagramDescriptor();
            }

            @Override
            public SmartDiagram getDefaultInstanceForType() {
                return SmartDiagram.getDefaultInstance();
            }

            @Override
            public SmartDiagram build() {
                SmartDiagram buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            @Override
            public SmartDiagram buildPartial() {
                int i;
                SmartDiagram smartDiagram = new SmartDiagram(this);
                int fromBits = this.bitField0_;
                if ((fromBits & 1) != 0) {
                    i = 1;
                } else {
                    i = 0;
                }
                smartDiagram.smartDiagramType_ = this.smartDiagramType_;
                if ((fromBits & 2) != 0) {
                    smartDiagram.steps_ = this.steps_;
                    i |= 2;
                }
                if ((fromBits & 4) != 0) {
                    smartDiagram.min_ = this.min_;
                    i |= 4;
                }
                if ((fromBits & 8) != 0) {
                    smartDiagram.max_ = this.max_;
                    i |= 8;
                }
                if ((fromBits & 16) != 0) {
                    SingleFieldBuilderV3<ProcessSmartDiagram, ProcessSmartDiagram.Builder, ProcessSmartDiagramOrBuilder> processSmartDiagramBuilder = this.processSmartDiagramBuilder_;
                    if (processSmartDiagramBuilder == null) {
                        smartDiagram.processSmartDiagram_ = this.processSmartDiagram_;
                    } else {
                        smartDiagram.processSmartDiagram_ = processSmartDiagramBuilder.build();
                    }
                    i |= 16;
                }
                if ((fromBits & 32) != 0) {
                    SingleFieldBuilderV3<PyramidSmartDiagram, PyramidSmartDiagram.Builder, PyramidSmartDiagramOrBuilder> pyramidSmartDiagramBuilder = this.pyramidSmartDiagramBuilder_;
                    if (pyramidSmartDiagramBuilder == null) {
                        smartDiagram.pyramidSmartDiagram_ = this.pyramidSmartDiagram_;
                    } else {
                        smartDiagram.pyramidSmartDiagram_ = pyramidSmartDiagramBuilder.build();
                    }
                    i |= 32;
                }
                if ((fromBits & 64) != 0) {
                    SingleFieldBuilderV3<CycleSmartDiagram, CycleSmartDiagram.Builder, CycleSmartDiagramOrBuilder> cycleSmartDiagramBuilder = this.cycleSmartDiagramBuilder_;
                    if (cycleSmartDiagramBuilder == null) {
                        smartDiagram.cycleSmartDiagram_ = this.cycleSmartDiagram_;
                    } else {
                        smartDiagram.cycleSmartDiagram_ = cycleSmartDiagramBuilder.build();
                    }
                    i |= 64;
                }
                if ((fromBits & 128) != 0) {
                    SingleFieldBuilderV3<ListSmartDiagram, ListSmartDiagram.Builder, ListSmartDiagramOrBuilder> listSmartDiagramBuilder = this.listSmartDiagramBuilder_;
                    if (listSmartDiagramBuilder == null) {
                        smartDiagram.listSmartDiagram_ = this.listSmartDiagram_;
                    } else {
                        smartDiagram.listSmartDiagram_ = listSmartDiagramBuilder.build();
                    }
                    i |= 128;
                }
                // The message's bits are assigned once, after all values are copied, so its
                // has-methods match exactly the values that were transferred.
                smartDiagram.bitField0_ = i;
                onBuilt();
                return smartDiagram;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object obj) {
                return super.setField(field, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int i, Object obj) {
                return super.setRepeatedField(field, i, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object obj) {
                return super.addRepeatedField(field, obj);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof SmartDiagram) {
                    return mergeFrom((SmartDiagram) message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Overlays the argument's present fields: scalars overwrite, sub-messages merge
             * recursively through the mergeX methods, and unknown fields merge. Example: builder
             * steps 3 min 1 merged with a message holding only steps 5 gives steps 5 min 1. The
             * default instance is skipped by identity because it carries nothing.
             */
            public Builder mergeFrom(SmartDiagram smartDiagram) {
                if (smartDiagram == SmartDiagram.getDefaultInstance()) {
                    return this;
                }
                if (smartDiagram.hasSmartDiagramType()) {
                    setSmartDiagramType(smartDiagram.getSmartDiagramType());
                }
                if (smartDiagram.hasSteps()) {
                    setSteps(smartDiagram.getSteps());
                }
                if (smartDiagram.hasMin()) {
                    setMin(smartDiagram.getMin());
                }
                if (smartDiagram.hasMax()) {
                    setMax(smartDiagram.getMax());
                }
                if (smartDiagram.hasProcessSmartDiagram()) {
                    mergeProcessSmartDiagram(smartDiagram.getProcessSmartDiagram());
                }
                if (smartDiagram.hasPyramidSmartDiagram()) {
                    mergePyramidSmartDiagram(smartDiagram.getPyramidSmartDiagram());
                }
                if (smartDiagram.hasCycleSmartDiagram()) {
                    mergeCycleSmartDiagram(smartDiagram.getCycleSmartDiagram());
                }
                if (smartDiagram.hasListSmartDiagram()) {
                    mergeListSmartDiagram(smartDiagram.getListSmartDiagram());
                }
                mergeUnknownFields(smartDiagram.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SmartDiagram unfinished = null;
                SmartDiagram parsedMessage;
                try {
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        unfinished = (SmartDiagram) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    if (unfinished != null) {
                        mergeFrom(unfinished);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public boolean hasSmartDiagramType() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public Fields.PresetSmartDiagram.PresetSmartDiagramType getSmartDiagramType() {
                Fields.PresetSmartDiagram.PresetSmartDiagramType forNumber = Fields.PresetSmartDiagram.PresetSmartDiagramType.valueOf(this.smartDiagramType_);
                return forNumber == null ? Fields.PresetSmartDiagram.PresetSmartDiagramType.UNRECOGNIZED : forNumber;
            }

            /**
             * getClass throws NullPointerException on a null argument before any state changes;
             * otherwise bit 1 is set and the constant's number stored.
             */
            public Builder setSmartDiagramType(Fields.PresetSmartDiagram.PresetSmartDiagramType presetSmartDiagramType) {
                presetSmartDiagramType.getClass();
                this.bitField0_ |= 1;
                this.smartDiagramType_ = presetSmartDiagramType.getNumber();
                onChanged();
                return this;
            }

            /**
             * Clears bit 1 with mask -2 and resets the number to 0, so the field is left out of
             * writeTo, equals and hashCode.
             */
            public Builder clearSmartDiagramType() {
                this.bitField0_ &= -2;
                this.smartDiagramType_ = 0;
                onChanged();
                return this;
            }

            @Override
            public int getSmartDiagramTypeValue() {
                return this.smartDiagramType_;
            }

            /**
             * Stores any int without checking the enum; a number with no constant reads back as
             * UNRECOGNIZED but is written and compared as given.
             */
            public Builder setSmartDiagramTypeValue(int i) {
                this.bitField0_ |= 1;
                this.smartDiagramType_ = i;
                onChanged();
                return this;
            }

            @Override
            public boolean hasProcessSmartDiagram() {
                return (this.bitField0_ & 16) != 0;
            }

            @Override
            public ProcessSmartDiagram getProcessSmartDiagram() {
                SingleFieldBuilderV3<ProcessSmartDiagram, ProcessSmartDiagram.Builder, ProcessSmartDiagramOrBuilder> processSmartDiagramBuilder = this.processSmartDiagramBuilder_;
                if (processSmartDiagramBuilder == null) {
                    ProcessSmartDiagram processSmartDiagram = this.processSmartDiagram_;
                    return processSmartDiagram == null ? ProcessSmartDiagram.getDefaultInstance() : processSmartDiagram;
                }
                return processSmartDiagramBuilder.getMessage();
            }

            /**
             * Replaces rather than merges, and sets bit 16 either way. Without a field builder a
             * null argument throws NullPointerException via getClass; with one, the message is
             * handed to the field builder.
             */
            public Builder setProcessSmartDiagram(ProcessSmartDiagram processSmartDiagram) {
                SingleFieldBuilderV3<ProcessSmartDiagram, ProcessSmartDiagram.Builder, ProcessSmartDiagramOrBuilder> processSmartDiagramBuilder = this.processSmartDiagramBuilder_;
                if (processSmartDiagramBuilder == null) {
                    processSmartDiagram.getClass();
                    this.processSmartDiagram_ = processSmartDiagram;
                    onChanged();
                } else {
                    processSmartDiagramBuilder.setMessage(processSmartDiagram);
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Builds the given builder immediately, so later edits to that builder do not reach
             * this one.
             */
            public Builder setProcessSmartDiagram(ProcessSmartDiagram.Builder builder) {
                SingleFieldBuilderV3<ProcessSmartDiagram, ProcessSmartDiagram.Builder, ProcessSmartDiagramOrBuilder> processSmartDiagramBuilder = this.processSmartDiagramBuilder_;
                if (processSmartDiagramBuilder == null) {
                    this.processSmartDiagram_ = builder.build();
                    onChanged();
                } else {
                    processSmartDiagramBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * If the field is unset, null or just the default, the argument is stored as is;
             * otherwise it is merged on top of the current value, with the argument's present
             * fields winning. Example: current steps 3 max 5, argument steps 4 only, result steps
             * 4 max 5. Bit 16 is set in every case.
             */
            public Builder mergeProcessSmartDiagram(ProcessSmartDiagram processSmartDiagram) {
                SingleFieldBuilderV3<ProcessSmartDiagram, ProcessSmartDiagram.Builder, ProcessSmartDiagramOrBuilder> processSmartDiagramBuilder = this.processSmartDiagramBuilder_;
                if (processSmartDiagramBuilder == null) {
                    if ((this.bitField0_ & 16) == 0 || this.processSmartDiagram_ == null || this.processSmartDiagram_ == ProcessSmartDiagram.getDefaultInstance()) {
                        this.processSmartDiagram_ = processSmartDiagram;
                    } else {
                        this.processSmartDiagram_ = ProcessSmartDiagram.newBuilder(this.processSmartDiagram_).mergeFrom(processSmartDiagram).buildPartial();
                    }
                    onChanged();
                } else {
                    processSmartDiagramBuilder.mergeFrom(processSmartDiagram);
                }
                this.bitField0_ |= 16;
                return this;
            }

            /**
             * Clears bit 16 with mask -17; a field builder keeps existing but is emptied, so
             * earlier child builders stay attached.
             */
            public Builder clearProcessSmartDiagram() {
                SingleFieldBuilderV3<ProcessSmartDiagram, ProcessSmartDiagram.Builder, ProcessSmartDiagramOrBuilder> processSmartDiagramBuilder = this.processSmartDiagramBuilder_;
                if (processSmartDiagramBuilder == null) {
                    this.processSmartDiagram_ = null;
                    onChanged();
                } else {
                    processSmartDiagramBuilder.clear();
                }
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * Marks the field present before returning, so even an untouched child builder makes
             * the field present and written as an empty message. The first call moves the value
             * into a field builder; edits to the returned builder then show in this builder's
             * getters and in buildPartial.
             */
            public ProcessSmartDiagram.Builder getProcessSmartDiagramBuilder() {
                this.bitField0_ |= 16;
                onChanged();
                return getProcessSmartDiagramFieldBuilder().getBuilder();
            }

            @Override
            public ProcessSmartDiagramOrBuilder getProcessSmartDiagramOrBuilder() {
                SingleFieldBuilderV3<ProcessSmartDiagram, ProcessSmartDiagram.Builder, ProcessSmartDiagramOrBuilder> processSmartDiagramBuilder = this.processSmartDiagramBuilder_;
                if (processSmartDiagramBuilder != null) {
                    return processSmartDiagramBuilder.getMessageOrBuilder();
                }
                ProcessSmartDiagram processSmartDiagram = this.processSmartDiagram_;
                return processSmartDiagram == null ? ProcessSmartDiagram.getDefaultInstance() : processSmartDiagram;
            }

            /**
             * Created lazily from the current value, with this builder as parent and isClean
             * deciding whether changes must be reported upward. The plain field is then nulled,
             * leaving the field builder the only holder of the value.
             */
            private SingleFieldBuilderV3<ProcessSmartDiagram, ProcessSmartDiagram.Builder, ProcessSmartDiagramOrBuilder> getProcessSmartDiagramFieldBuilder() {
                if (this.processSmartDiagramBuilder_ == null) {
                    this.processSmartDiagramBuilder_ = new SingleFieldBuilderV3<>(getProcessSmartDiagram(), getParentForChildren(), isClean());
                    this.processSmartDiagram_ = null;
                }
                return this.processSmartDiagramBuilder_;
            }

            @Override
            public boolean hasSteps() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public int getSteps() {
                return this.steps_;
            }

            /**
             * Sets bit 2 even for 0, so an explicit 0 is still written and counts as present in
             * equals.
             */
            public Builder setSteps(int i) {
                this.bitField0_ |= 2;
                this.steps_ = i;
                onChanged();
                return this;
            }

            /**
             * Mask -3 clears only bit 2; the value returns to 0 and hasSteps becomes false.
             */
            public Builder clearSteps() {
                this.bitField0_ &= -3;
                this.steps_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasMin() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public int getMin() {
                return this.min_;
            }

            /**
             * Any int is accepted, including negatives; nothing here compares min with max or
             * steps.
             */
            public Builder setMin(int i) {
                this.bitField0_ |= 4;
                this.min_ = i;
                onChanged();
                return this;
            }

            /**
             * Mask -5 clears bit 4 only, leaving the other fields' bits untouched.
             */
            public Builder clearMin() {
                this.bitField0_ &= -5;
                this.min_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasMax() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public int getMax() {
                return this.max_;
            }

            /**
             * Sets bit 8; like the other scalar setters it reports the change through onChanged.
             */
            public Builder setMax(int i) {
                this.bitField0_ |= 8;
                this.max_ = i;
                onChanged();
                return this;
            }

            /**
             * Mask -9 clears bit 8 and resets max to 0.
             */
            public Builder clearMax() {
                this.bitField0_ &= -9;
                this.max_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasPyramidSmartDiagram() {
                return (this.bitField0_ & 32) != 0;
            }

            @Override
            public PyramidSmartDiagram getPyramidSmartDiagram() {
                SingleFieldBuilderV3<PyramidSmartDiagram, PyramidSmartDiagram.Builder, PyramidSmartDiagramOrBuilder> pyramidSmartDiagramBuilder = this.pyramidSmartDiagramBuilder_;
                if (pyramidSmartDiagramBuilder == null) {
                    PyramidSmartDiagram pyramidSmartDiagram = this.pyramidSmartDiagram_;
                    return pyramidSmartDiagram == null ? PyramidSmartDiagram.getDefaultInstance() : pyramidSmartDiagram;
                }
                return pyramidSmartDiagramBuilder.getMessage();
            }

            /**
             * Replacement rules match setProcessSmartDiagram, keyed to bit 32.
             */
            public Builder setPyramidSmartDiagram(PyramidSmartDiagram pyramidSmartDiagram) {
                SingleFieldBuilderV3<PyramidSmartDiagram, PyramidSmartDiagram.Builder, PyramidSmartDiagramOrBuilder> pyramidSmartDiagramBuilder = this.pyramidSmartDiagramBuilder_;
                if (pyramidSmartDiagramBuilder == null) {
                    pyramidSmartDiagram.getClass();
                    this.pyramidSmartDiagram_ = pyramidSmartDiagram;
                    onChanged();
                } else {
                    pyramidSmartDiagramBuilder.setMessage(pyramidSmartDiagram);
                }
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * The builder is built at this point; the passed builder stays independent of this
             * one.
             */
            public Builder setPyramidSmartDiagram(PyramidSmartDiagram.Builder builder) {
                SingleFieldBuilderV3<PyramidSmartDiagram, PyramidSmartDiagram.Builder, PyramidSmartDiagramOrBuilder> pyramidSmartDiagramBuilder = this.pyramidSmartDiagramBuilder_;
                if (pyramidSmartDiagramBuilder == null) {
                    this.pyramidSmartDiagram_ = builder.build();
                    onChanged();
                } else {
                    pyramidSmartDiagramBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Merges on top of an existing pyramid value. Example: current type number 1, argument
             * with no type set, result keeps 1, because only present fields overwrite. An empty
             * slot just takes the argument.
             */
            public Builder mergePyramidSmartDiagram(PyramidSmartDiagram pyramidSmartDiagram) {
                SingleFieldBuilderV3<PyramidSmartDiagram, PyramidSmartDiagram.Builder, PyramidSmartDiagramOrBuilder> pyramidSmartDiagramBuilder = this.pyramidSmartDiagramBuilder_;
                if (pyramidSmartDiagramBuilder == null) {
                    if ((this.bitField0_ & 32) == 0 || this.pyramidSmartDiagram_ == null || this.pyramidSmartDiagram_ == PyramidSmartDiagram.getDefaultInstance()) {
                        this.pyramidSmartDiagram_ = pyramidSmartDiagram;
                    } else {
                        this.pyramidSmartDiagram_ = PyramidSmartDiagram.newBuilder(this.pyramidSmartDiagram_).mergeFrom(pyramidSmartDiagram).buildPartial();
                    }
                    onChanged();
                } else {
                    pyramidSmartDiagramBuilder.mergeFrom(pyramidSmartDiagram);
                }
                this.bitField0_ |= 32;
                return this;
            }

            /**
             * Mask -33 clears bit 32, so hasPyramidSmartDiagram becomes false.
             */
            public Builder clearPyramidSmartDiagram() {
                SingleFieldBuilderV3<PyramidSmartDiagram, PyramidSmartDiagram.Builder, PyramidSmartDiagramOrBuilder> pyramidSmartDiagramBuilder = this.pyramidSmartDiagramBuilder_;
                if (pyramidSmartDiagramBuilder == null) {
                    this.pyramidSmartDiagram_ = null;
                    onChanged();
                } else {
                    pyramidSmartDiagramBuilder.clear();
                }
                this.bitField0_ &= -33;
                return this;
            }

            /**
             * Sets bit 32 and switches this field to its field builder on first use, as the
             * process variant does.
             */
            public PyramidSmartDiagram.Builder getPyramidSmartDiagramBuilder() {
                this.bitField0_ |= 32;
                onChanged();
                return getPyramidSmartDiagramFieldBuilder().getBuilder();
            }

            @Override
            public PyramidSmartDiagramOrBuilder getPyramidSmartDiagramOrBuilder() {
                SingleFieldBuilderV3<PyramidSmartDiagram, PyramidSmartDiagram.Builder, PyramidSmartDiagramOrBuilder> pyramidSmartDiagramBuilder = this.pyramidSmartDiagramBuilder_;
                if (pyramidSmartDiagramBuilder != null) {
                    return pyramidSmartDiagramBuilder.getMessageOrBuilder();
                }
                PyramidSmartDiagram pyramidSmartDiagram = this.pyramidSmartDiagram_;
                return pyramidSmartDiagram == null ? PyramidSmartDiagram.getDefaultInstance() : pyramidSmartDiagram;
            }

            /**
             * Seeded with the current pyramid value; the plain field is nulled once the field
             * builder takes over.
             */
            private SingleFieldBuilderV3<PyramidSmartDiagram, PyramidSmartDiagram.Builder, PyramidSmartDiagramOrBuilder> getPyramidSmartDiagramFieldBuilder() {
                if (this.pyramidSmartDiagramBuilder_ == null) {
                    this.pyramidSmartDiagramBuilder_ = new SingleFieldBuilderV3<>(getPyramidSmartDiagram(), getParentForChildren(), isClean());
                    this.pyramidSmartDiagram_ = null;
                }
                return this.pyramidSmartDiagramBuilder_;
            }

            @Override
            public boolean hasCycleSmartDiagram() {
                return (this.bitField0_ & 64) != 0;
            }

            @Override
            public CycleSmartDiagram getCycleSmartDiagram() {
                SingleFieldBuilderV3<CycleSmartDiagram, CycleSmartDiagram.Builder, CycleSmartDiagramOrBuilder> cycleSmartDiagramBuilder = this.cycleSmartDiagramBuilder_;
                if (cycleSmartDiagramBuilder == null) {
                    CycleSmartDiagram cycleSmartDiagram = this.cycleSmartDiagram_;
                    return cycleSmartDiagram == null ? CycleSmartDiagram.getDefaultInstance() : cycleSmartDiagram;
                }
                return cycleSmartDiagramBuilder.getMessage();
            }

            /**
             * Replaces the cycle sub-message and sets bit 64; a null argument fails via getClass
             * when no field builder exists.
             */
            public Builder setCycleSmartDiagram(CycleSmartDiagram cycleSmartDiagram) {
                SingleFieldBuilderV3<CycleSmartDiagram, CycleSmartDiagram.Builder, CycleSmartDiagramOrBuilder> cycleSmartDiagramBuilder = this.cycleSmartDiagramBuilder_;
                if (cycleSmartDiagramBuilder == null) {
                    cycleSmartDiagram.getClass();
                    this.cycleSmartDiagram_ = cycleSmartDiagram;
                    onChanged();
                } else {
                    cycleSmartDiagramBuilder.setMessage(cycleSmartDiagram);
                }
                this.bitField0_ |= 64;
                return this;
            }

            /**
             * Stores a snapshot of the given builder; edits made to it later are not seen here.
             */
            public Builder setCycleSmartDiagram(CycleSmartDiagram.Builder builder) {
                SingleFieldBuilderV3<CycleSmartDiagram, CycleSmartDiagram.Builder, CycleSmartDiagramOrBuilder> cycleSmartDiagramBuilder = this.cycleSmartDiagramBuilder_;
                if (cycleSmartDiagramBuilder == null) {
                    this.cycleSmartDiagram_ = builder.build();
                    onChanged();
                } else {
                    cycleSmartDiagramBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 64;
                return this;
            }

            /**
             * When the cycle slot is empty, the argument object itself is stored; later merges
             * then combine into a copy, since immutable messages are never changed in place.
             */
            public Builder mergeCycleSmartDiagram(CycleSmartDiagram cycleSmartDiagram) {
                SingleFieldBuilderV3<CycleSmartDiagram, CycleSmartDiagram.Builder, CycleSmartDiagramOrBuilder> cycleSmartDiagramBuilder = this.cycleSmartDiagramBuilder_;
                if (cycleSmartDiagramBuilder == null) {
                    if ((this.bitField0_ & 64) == 0 || this.cycleSmartDiagram_ == null || this.cycleSmartDiagram_ == CycleSmartDiagram.getDefaultInstance()) {
                        this.cycleSmartDiagram_ = cycleSmartDiagram;
                    } else {
                        this.cycleSmartDiagram_ = CycleSmartDiagram.newBuilder(this.cycleSmartDiagram_).mergeFrom(cycleSmartDiagram).buildPartial();
                    }
                    onChanged();
                } else {
                    cycleSmartDiagramBuilder.mergeFrom(cycleSmartDiagram);
                }
                this.bitField0_ |= 64;
                return this;
            }

            /**
             * Mask -65 clears bit 64 and empties or drops the cycle value.
             */
            public Builder clearCycleSmartDiagram() {
                SingleFieldBuilderV3<CycleSmartDiagram, CycleSmartDiagram.Builder, CycleSmartDiagramOrBuilder> cycleSmartDiagramBuilder = this.cycleSmartDiagramBuilder_;
                if (cycleSmartDiagramBuilder == null) {
                    this.cycleSmartDiagram_ = null;
                    onChanged();
                } else {
                    cycleSmartDiagramBuilder.clear();
                }
                this.bitField0_ &= -65;
                return this;
            }

            /**
             * The returned child builder stays linked, so its edits mark this builder changed
             * through the parent link.
             */
            public CycleSmartDiagram.Builder getCycleSmartDiagramBuilder() {
                this.bitField0_ |= 64;
                onChanged();
                return getCycleSmartDiagramFieldBuilder().getBuilder();
            }

            @Override
            public CycleSmartDiagramOrBuilder getCycleSmartDiagramOrBuilder() {
                SingleFieldBuilderV3<CycleSmartDiagram, CycleSmartDiagram.Builder, CycleSmartDiagramOrBuilder> cycleSmartDiagramBuilder = this.cycleSmartDiagramBuilder_;
                if (cycleSmartDiagramBuilder != null) {
                    return cycleSmartDiagramBuilder.getMessageOrBuilder();
                }
                CycleSmartDiagram cycleSmartDiagram = this.cycleSmartDiagram_;
                return cycleSmartDiagram == null ? CycleSmartDiagram.getDefaultInstance() : cycleSmartDiagram;
            }

            /**
             * Field builder for the cycle slot; after creation, cycleSmartDiagram_ is no longer
             * read.
             */
            private SingleFieldBuilderV3<CycleSmartDiagram, CycleSmartDiagram.Builder, CycleSmartDiagramOrBuilder> getCycleSmartDiagramFieldBuilder() {
                if (this.cycleSmartDiagramBuilder_ == null) {
                    this.cycleSmartDiagramBuilder_ = new SingleFieldBuilderV3<>(getCycleSmartDiagram(), getParentForChildren(), isClean());
                    this.cycleSmartDiagram_ = null;
                }
                return this.cycleSmartDiagramBuilder_;
            }

            @Override
            public boolean hasListSmartDiagram() {
                return (this.bitField0_ & 128) != 0;
            }

            @Override
            public ListSmartDiagram getListSmartDiagram() {
                SingleFieldBuilderV3<ListSmartDiagram, ListSmartDiagram.Builder, ListSmartDiagramOrBuilder> listSmartDiagramBuilder = this.listSmartDiagramBuilder_;
                if (listSmartDiagramBuilder == null) {
                    ListSmartDiagram listSmartDiagram = this.listSmartDiagram_;
                    return listSmartDiagram == null ? ListSmartDiagram.getDefaultInstance() : listSmartDiagram;
                }
                return listSmartDiagramBuilder.getMessage();
            }

            /**
             * Replaces the list sub-message and sets bit 128; the plain field and the field
             * builder are never both filled.
             */
            public Builder setListSmartDiagram(ListSmartDiagram listSmartDiagram) {
                SingleFieldBuilderV3<ListSmartDiagram, ListSmartDiagram.Builder, ListSmartDiagramOrBuilder> listSmartDiagramBuilder = this.listSmartDiagramBuilder_;
                if (listSmartDiagramBuilder == null) {
                    listSmartDiagram.getClass();
                    this.listSmartDiagram_ = listSmartDiagram;
                    onChanged();
                } else {
                    listSmartDiagramBuilder.setMessage(listSmartDiagram);
                }
                this.bitField0_ |= 128;
                return this;
            }

            /**
             * Builds the given builder now and stores the result; bit 128 is set in every case.
             */
            public Builder setListSmartDiagram(ListSmartDiagram.Builder builder) {
                SingleFieldBuilderV3<ListSmartDiagram, ListSmartDiagram.Builder, ListSmartDiagramOrBuilder> listSmartDiagramBuilder = this.listSmartDiagramBuilder_;
                if (listSmartDiagramBuilder == null) {
                    this.listSmartDiagram_ = builder.build();
                    onChanged();
                } else {
                    listSmartDiagramBuilder.setMessage(builder.build());
                }
                this.bitField0_ |= 128;
                return this;
            }

            /**
             * Merging the default instance into an empty slot still stores it and sets bit 128, so
             * the field becomes present and is written as a zero-length sub-message.
             */
            public Builder mergeListSmartDiagram(ListSmartDiagram listSmartDiagram) {
                SingleFieldBuilderV3<ListSmartDiagram, ListSmartDiagram.Builder, ListSmartDiagramOrBuilder> listSmartDiagramBuilder = this.listSmartDiagramBuilder_;
                if (listSmartDiagramBuilder == null) {
                    if ((this.bitField0_ & 128) == 0 || this.listSmartDiagram_ == null || this.listSmartDiagram_ == ListSmartDiagram.getDefaultInstance()) {
                        this.listSmartDiagram_ = listSmartDiagram;
                    } else {
                        this.listSmartDiagram_ = ListSmartDiagram.newBuilder(this.listSmartDiagram_).mergeFrom(listSmartDiagram).buildPartial();
                    }
                    onChanged();
                } else {
                    listSmartDiagramBuilder.mergeFrom(listSmartDiagram);
                }
                this.bitField0_ |= 128;
                return this;
            }

            /**
             * Mask -129 clears bit 128, the highest bit used by this builder.
             */
            public Builder clearListSmartDiagram() {
                SingleFieldBuilderV3<ListSmartDiagram, ListSmartDiagram.Builder, ListSmartDiagramOrBuilder> listSmartDiagramBuilder = this.listSmartDiagramBuilder_;
                if (listSmartDiagramBuilder == null) {
                    this.listSmartDiagram_ = null;
                    onChanged();
                } else {
                    listSmartDiagramBuilder.clear();
                }
                this.bitField0_ &= -129;
                return this;
            }

            /**
             * Marks the list field present and hands out its child builder, creating the field
             * builder on first call.
             */
            public ListSmartDiagram.Builder getListSmartDiagramBuilder() {
                this.bitField0_ |= 128;
                onChanged();
                return getListSmartDiagramFieldBuilder().getBuilder();
            }

            @Override
            public ListSmartDiagramOrBuilder getListSmartDiagramOrBuilder() {
                SingleFieldBuilderV3<ListSmartDiagram, ListSmartDiagram.Builder, ListSmartDiagramOrBuilder> listSmartDiagramBuilder = this.listSmartDiagramBuilder_;
                if (listSmartDiagramBuilder != null) {
                    return listSmartDiagramBuilder.getMessageOrBuilder();
                }
                ListSmartDiagram listSmartDiagram = this.listSmartDiagram_;
                return listSmartDiagram == null ? ListSmartDiagram.getDefaultInstance() : listSmartDiagram;
            }

            /**
             * Takes the current list value, or the default instance, as the starting message of
             * the new field builder.
             */
            private SingleFieldBuilderV3<ListSmartDiagram, ListSmartDiagram.Builder, ListSmartDiagramOrBuilder> getListSmartDiagramFieldBuilder() {
                if (this.listSmartDiagramBuilder_ == null) {
                    this.listSmartDiagramBuilder_ = new SingleFieldBuilderV3<>(getListSmartDiagram(), getParentForChildren(), isClean());
                    this.listSmartDiagram_ = null;
                }
                return this.listSmartDiagramBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }
        }

        /**
         * Sub-message holding a raw process type number plus steps and max, with presence bits 1
         * type, 2 steps and 4 max. It follows the outer message's layout and life cycle but has no
         * sub-messages, so its builder needs no field builders.
         */
        public static final class ProcessSmartDiagram extends GeneratedMessageV3 implements ProcessSmartDiagramOrBuilder {
            public static final int MAX_FIELD_NUMBER = 3;
            public static final int PROCESSSMARTDIAGRAMTYPE_FIELD_NUMBER = 1;
            public static final int STEPS_FIELD_NUMBER = 2;
            private static final long serialVersionUID = 0;
            private int bitField0_;
            private int max_;
            private byte memoizedIsInitialized;
            /**
             * Raw enum number; getProcessSmartDiagramType maps it to a constant, or to
             * UNRECOGNIZED when the enum lacks it.
             */
            private int processSmartDiagramType_;
            private int steps_;

            /**
             * Used by the Builder's buildPartial; the base constructor takes over the builder's
             * unknown fields.
             */
            private ProcessSmartDiagram(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = (byte) -1;
            }

            /**
             * Empty state shared by DEFAULT_INSTANCE, newInstance and the parsing constructor.
             */
            private ProcessSmartDiagram() {
                this.memoizedIsInitialized = (byte) -1;
                this.processSmartDiagramType_ = 0;
            }

            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new ProcessSmartDiagram();
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                // Reaches the nested descriptor found at position 0 inside SmartDiagram's
                // descriptor.
                return SmartDiagramProtos.getProcessSmartDiagramDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // Binds the process accessor table to this class and its Builder on first use.
                GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = SmartDiagramProtos.getProcessSmartDiagramFieldAccessorTable();
                fieldAccessorTable.ensureFieldAccessorsInitialized(ProcessSmartDiagram.class, Builder.class);
                return fieldAccessorTable;
            }

            @Override
            public boolean hasProcessSmartDiagramType() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public Fields.PresetSmartDiagram.PresetProcessSmartDiagramType getProcessSmartDiagramType() {
                Fields.PresetSmartDiagram.PresetProcessSmartDiagramType forNumber = Fields.PresetSmartDiagram.PresetProcessSmartDiagramType.valueOf(this.processSmartDiagramType_);
                return forNumber == null ? Fields.PresetSmartDiagram.PresetProcessSmartDiagramType.UNRECOGNIZED : forNumber;
            }

            @Override
            public int getProcessSmartDiagramTypeValue() {
                return this.processSmartDiagramType_;
            }

            @Override
            public boolean hasSteps() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public int getSteps() {
                return this.steps_;
            }

            @Override
            public boolean hasMax() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public int getMax() {
                return this.max_;
            }

            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeInt32(1, this.processSmartDiagramType_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeInt32(2, this.steps_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeInt32(3, this.max_);
                }
                this.unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int i = 0;
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                if ((this.bitField0_ & 1) != 0) {
                    i = CodedOutputStream.computeEnumSize(1, this.processSmartDiagramType_) + 0;
                }
                if ((this.bitField0_ & 2) != 0) {
                    i += CodedOutputStream.computeInt32Size(2, this.steps_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    i += CodedOutputStream.computeInt32Size(3, this.max_);
                }
                int serializedSize = i + this.unknownFields.getSerializedSize();
                this.memoizedSize = serializedSize;
                return serializedSize;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof ProcessSmartDiagram)) {
                    return super.equals(obj);
                }
                ProcessSmartDiagram processSmartDiagram = (ProcessSmartDiagram) obj;
                if (hasProcessSmartDiagramType() != processSmartDiagram.hasProcessSmartDiagramType()) {
                    return false;
                }
                if (hasProcessSmartDiagramType() && this.processSmartDiagramType_ != processSmartDiagram.processSmartDiagramType_) {
                    return false;
                }
                if (hasSteps() != processSmartDiagram.hasSteps()) {
                    return false;
                }
                if (hasSteps() && getSteps() != processSmartDiagram.getSteps()) {
                    return false;
                }
                if (hasMax() != processSmartDiagram.hasMax()) {
                    return false;
                }
                if ((!hasMax() || getMax() == processSmartDiagram.getMax()) && this.unknownFields.equals(processSmartDiagram.unknownFields)) {
                    return true;
                }
                return false;
            }

            @Override
            public int hashCode() {
                int i = this.memoizedHashCode;
                if (i != 0) {
                    return i;
                }
                int hash = getDescriptor().hashCode() + 779;
                if (hasProcessSmartDiagramType()) {
                    hash = HashCombiner.combine(hash, 37, 1, 53) + this.processSmartDiagramType_;
                }
                if (hasSteps()) {
                    hash = HashCombiner.combine(hash, 37, 2, 53) + getSteps();
                }
                if (hasMax()) {
                    hash = HashCombiner.combine(hash, 37, 3, 53) + getMax();
                }
                int hashCode = (hash * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hashCode;
                return hashCode;
            }

            /**
             * Parses a standalone process message; inside a SmartDiagram the outer parsing
             * constructor reads it through parser() instead.
             */
            public static ProcessSmartDiagram parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteBuffer);
            }

            public static ProcessSmartDiagram parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteBuffer, extensionRegistry);
            }

            public static ProcessSmartDiagram parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteString);
            }

            public static ProcessSmartDiagram parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteString, extensionRegistry);
            }

            public static ProcessSmartDiagram parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(bytes);
            }

            public static ProcessSmartDiagram parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(bytes, extensionRegistry);
            }

            /**
             * Stream variants unwrap to the original IOException; the delimited forms read one
             * length-prefixed message at a time.
             */
            public static ProcessSmartDiagram parseFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
            }

            public static ProcessSmartDiagram parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
            }

            public static ProcessSmartDiagram parseDelimitedFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
            }

            public static ProcessSmartDiagram parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
            }

            public static ProcessSmartDiagram parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static ProcessSmartDiagram parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder() {
                // Returns an empty Builder, because toBuilder on the default instance skips
                // merging.
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(ProcessSmartDiagram processSmartDiagram) {
                // Fresh builder carrying the given message's present fields and unknown fields.
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(processSmartDiagram);
            }

            @Override
            public Builder toBuilder() {
                // The default instance gets an empty builder; any other instance is copied field
                // by field into a new one.
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
                // Parent-linked builder, used when the outer Builder edits this message through a
                // field builder.
                return new Builder(builderParent);
            }

            public static ProcessSmartDiagram getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<ProcessSmartDiagram> parser() {
                return PARSER;
            }

            @Override
            public Parser<ProcessSmartDiagram> getParserForType() {
                return PARSER;
            }

            @Override
            public ProcessSmartDiagram getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Mutable counterpart with plain int fields and the same bit table as the message.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ProcessSmartDiagramOrBuilder {
                private int bitField0_;
                private int max_;
                private int processSmartDiagramType_;
                private int steps_;

                /**
                 * Starts with every bit clear, matching the default instance.
                 */
                private Builder() {
                    this.processSmartDiagramType_ = 0;
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                    super(builderParent);
                    this.processSmartDiagramType_ = 0;
                    maybeForceBuilderInitialization();
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return SmartDiagramProtos.getProcessSmartDiagramDescriptor();
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = SmartDiagramProtos.getProcessSmartDiagramFieldAccessorTable();
                    fieldAccessorTable.ensureFieldAccessorsInitialized(ProcessSmartDiagram.class, Builder.class);
                    return fieldAccessorTable;
                }

                private void maybeForceBuilderInitialization() {
                    // Only reads the switch; with no sub-message fields there is nothing to
                    // create, so the call has no effect.
                    boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
                }

                @Override
                public Builder clear() {
                    super.clear();
                    this.processSmartDiagramType_ = 0;
                    int i = this.bitField0_ & -2;
                    this.steps_ = 0;
                    this.max_ = 0;
                    this.bitField0_ = i & -7;
                    return this;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return SmartDiagramProtos.getProcessSmartDiagramDescriptor();
                }

                @Override
                public ProcessSmartDiagram getDefaultInstanceForType() {
                    return ProcessSmartDiagram.getDefaultInstance();
                }

                @Override
                public ProcessSmartDiagram build() {
                    ProcessSmartDiagram buildPartial = buildPartial();
                    if (buildPartial.isInitialized()) {
                        return buildPartial;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                }

                @Override
                public ProcessSmartDiagram buildPartial() {
                    int i;
                    ProcessSmartDiagram processSmartDiagram = new ProcessSmartDiagram(this);
                    int fromBits = this.bitField0_;
                    if ((fromBits & 1) != 0) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    processSmartDiagram.processSmartDiagramType_ = this.processSmartDiagramType_;
                    if ((fromBits & 2) != 0) {
                        processSmartDiagram.steps_ = this.steps_;
                        i |= 2;
                    }
                    if ((fromBits & 4) != 0) {
                        processSmartDiagram.max_ = this.max_;
                        i |= 4;
                    }
                    processSmartDiagram.bitField0_ = i;
                    onBuilt();
                    return processSmartDiagram;
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object obj) {
                    return super.setField(field, obj);
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int i, Object obj) {
                    return super.setRepeatedField(field, i, obj);
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object obj) {
                    return super.addRepeatedField(field, obj);
                }

                @Override
                public Builder mergeFrom(Message message) {
                    if (message instanceof ProcessSmartDiagram) {
                        return mergeFrom((ProcessSmartDiagram) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                /**
                 * Overwrites only fields present in the argument. Example: builder steps 2 max 9,
                 * argument max 4 only, result steps 2 max 4. The default instance is skipped by
                 * identity.
                 */
                public Builder mergeFrom(ProcessSmartDiagram processSmartDiagram) {
                    if (processSmartDiagram == ProcessSmartDiagram.getDefaultInstance()) {
                        return this;
                    }
                    if (processSmartDiagram.hasProcessSmartDiagramType()) {
                        setProcessSmartDiagramType(processSmartDiagram.getProcessSmartDiagramType());
                    }
                    if (processSmartDiagram.hasSteps()) {
                        setSteps(processSmartDiagram.getSteps());
                    }
                    if (processSmartDiagram.hasMax()) {
                        setMax(processSmartDiagram.getMax());
                    }
                    mergeUnknownFields(processSmartDiagram.unknownFields);
                    onChanged();
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    ProcessSmartDiagram unfinished = null;
                    ProcessSmartDiagram parsedMessage;
                    try {
                        try {
                            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            unfinished = (ProcessSmartDiagram) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        if (unfinished != null) {
                            mergeFrom(unfinished);
                        }
                        throw th;
                    }
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    return this;
                }

                @Override
                public boolean hasProcessSmartDiagramType() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override
                public Fields.PresetSmartDiagram.PresetProcessSmartDiagramType getProcessSmartDiagramType() {
                    Fields.PresetSmartDiagram.PresetProcessSmartDiagramType forNumber = Fields.PresetSmartDiagram.PresetProcessSmartDiagramType.valueOf(this.processSmartDiagramType_);
                    return forNumber == null ? Fields.PresetSmartDiagram.PresetProcessSmartDiagramType.UNRECOGNIZED : forNumber;
                }

                /**
                 * A null argument throws NullPointerException via getClass before bit 1 is set.
                 */
                public Builder setProcessSmartDiagramType(Fields.PresetSmartDiagram.PresetProcessSmartDiagramType presetProcessSmartDiagramType) {
                    presetProcessSmartDiagramType.getClass();
                    this.bitField0_ |= 1;
                    this.processSmartDiagramType_ = presetProcessSmartDiagramType.getNumber();
                    onChanged();
                    return this;
                }

                /**
                 * Mask -2 clears bit 1 and the number returns to 0.
                 */
                public Builder clearProcessSmartDiagramType() {
                    this.bitField0_ &= -2;
                    this.processSmartDiagramType_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public int getProcessSmartDiagramTypeValue() {
                    return this.processSmartDiagramType_;
                }

                /**
                 * Stores any int unchecked; it is written and compared as given.
                 */
                public Builder setProcessSmartDiagramTypeValue(int i) {
                    this.bitField0_ |= 1;
                    this.processSmartDiagramType_ = i;
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasSteps() {
                    return (this.bitField0_ & 2) != 0;
                }

                @Override
                public int getSteps() {
                    return this.steps_;
                }

                /**
                 * Sets bit 2 even for 0, so an explicit 0 is written.
                 */
                public Builder setSteps(int i) {
                    this.bitField0_ |= 2;
                    this.steps_ = i;
                    onChanged();
                    return this;
                }

                /**
                 * Mask -3 clears bit 2.
                 */
                public Builder clearSteps() {
                    this.bitField0_ &= -3;
                    this.steps_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasMax() {
                    return (this.bitField0_ & 4) != 0;
                }

                @Override
                public int getMax() {
                    return this.max_;
                }

                /**
                 * Sets bit 4; nothing here relates max to steps.
                 */
                public Builder setMax(int i) {
                    this.bitField0_ |= 4;
                    this.max_ = i;
                    onChanged();
                    return this;
                }

                /**
                 * Mask -5 clears bit 4 and resets max to 0.
                 */
                public Builder clearMax() {
                    this.bitField0_ &= -5;
                    this.max_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                    return super.setUnknownFields(unknownFieldSet);
                }

                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                    return super.mergeUnknownFields(unknownFieldSet);
                }
            }

            /**
             * Declared after the Builder, yet set when the class initializes, before any static
             * method here can run.
             */
            private static final ProcessSmartDiagram DEFAULT_INSTANCE = new ProcessSmartDiagram();
            /**
             * Runs the private stream constructor; used by the static parse methods, the Builder's
             * stream merge and the outer message's parser.
             */
            private static final Parser<ProcessSmartDiagram> PARSER = new AbstractParser<ProcessSmartDiagram>(0) {
                @Override
                public ProcessSmartDiagram parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new ProcessSmartDiagram(input, extensionRegistry);
                }
            };

            /**
             * Tags here are 8, 16 and 24: fields 1, 2 and 3, all varints. Unlike the outer
             * message, field 2 is a varint, not a sub-message. Other tags go to the unknown-field
             * set, and the loop ends on tag 0 or a group end.
             */
            private ProcessSmartDiagram(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                // A null registry fails at once with NullPointerException.
                extensionRegistry.getClass();
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 8) {
                                    int rawValue = input.readEnum();
                                    this.bitField0_ |= 1;
                                    this.processSmartDiagramType_ = rawValue;
                                    continue;
                                }
                                if (tag == 16) {
                                    this.bitField0_ |= 2;
                                    // A repeated field 2 overwrites the earlier value; only the
                                    // last steps read is kept.
                                    this.steps_ = input.readInt32();
                                    continue;
                                }
                                if (tag == 24) {
                                    this.bitField0_ |= 4;
                                    this.max_ = input.readInt32();
                                    continue;
                                }
                                // Keeps unrecognized fields; a false return ends parsing, like tag
                                // 0.
                                if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message travels with the exception so a builder
                            // can keep it.
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        // Freezes unknown fields even on failure, so the partial message attached
                        // to the exception is complete as far as it goes.
                        this.unknownFields = unknownFieldsBuilder.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Read view shared by ProcessSmartDiagram and its Builder.
         */
        public interface ProcessSmartDiagramOrBuilder extends MessageOrBuilder {
            int getMax();

            Fields.PresetSmartDiagram.PresetProcessSmartDiagramType getProcessSmartDiagramType();

            int getProcessSmartDiagramTypeValue();

            int getSteps();

            boolean hasMax();

            boolean hasProcessSmartDiagramType();

            boolean hasSteps();
        }

        /**
         * Sub-message with one raw pyramid type number, presence bit 1; absent and present-zero
         * are told apart only by hasPyramidSmartDiagramType.
         */
        public static final class PyramidSmartDiagram extends GeneratedMessageV3 implements PyramidSmartDiagramOrBuilder {
            public static final int PYRAMIDSMARTDIAGRAMTYPE_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0;
            private int bitField0_;
            private byte memoizedIsInitialized;
            /**
             * Raw number; numbers the enum lacks are kept and read as UNRECOGNIZED.
             */
            private int pyramidSmartDiagramType_;

            /**
             * Filled by the Builder's buildPartial right after construction.
             */
            private PyramidSmartDiagram(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = (byte) -1;
            }

            /**
             * Empty state used for DEFAULT_INSTANCE and as the starting point for parsing.
             */
            private PyramidSmartDiagram() {
                this.memoizedIsInitialized = (byte) -1;
                this.pyramidSmartDiagramType_ = 0;
            }

            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new PyramidSmartDiagram();
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                // Descriptor at nested position 1 inside SmartDiagram's descriptor.
                return SmartDiagramProtos.getPyramidSmartDiagramDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = SmartDiagramProtos.getPyramidSmartDiagramFieldAccessorTable();
                fieldAccessorTable.ensureFieldAccessorsInitialized(PyramidSmartDiagram.class, Builder.class);
                return fieldAccessorTable;
            }

            @Override
            public boolean hasPyramidSmartDiagramType() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public Fields.PresetSmartDiagram.PresetPyramidSmartDiagramType getPyramidSmartDiagramType() {
                Fields.PresetSmartDiagram.PresetPyramidSmartDiagramType forNumber = Fields.PresetSmartDiagram.PresetPyramidSmartDiagramType.valueOf(this.pyramidSmartDiagramType_);
                return forNumber == null ? Fields.PresetSmartDiagram.PresetPyramidSmartDiagramType.UNRECOGNIZED : forNumber;
            }

            @Override
            public int getPyramidSmartDiagramTypeValue() {
                return this.pyramidSmartDiagramType_;
            }

            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeInt32(1, this.pyramidSmartDiagramType_);
                }
                this.unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int i = this.memoizedSize;
                if (i != -1) {
                    return i;
                }
                int size = (this.bitField0_ & 1) != 0 ? CodedOutputStream.computeEnumSize(1, this.pyramidSmartDiagramType_) + 0 : 0;
                int serializedSize = size + this.unknownFields.getSerializedSize();
                this.memoizedSize = serializedSize;
                return serializedSize;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof PyramidSmartDiagram)) {
                    return super.equals(obj);
                }
                PyramidSmartDiagram pyramidSmartDiagram = (PyramidSmartDiagram) obj;
                if (hasPyramidSmartDiagramType() != pyramidSmartDiagram.hasPyramidSmartDiagramType()) {
                    return false;
                }
                if ((!hasPyramidSmartDiagramType() || this.pyramidSmartDiagramType_ == pyramidSmartDiagram.pyramidSmartDiagramType_) && this.unknownFields.equals(pyramidSmartDiagram.unknownFields)) {
                    return true;
                }
                return false;
            }

            @Override
            public int hashCode() {
                int i = this.memoizedHashCode;
                if (i != 0) {
                    return i;
                }
                int hash = getDescriptor().hashCode() + 779;
                if (hasPyramidSmartDiagramType()) {
                    hash = HashCombiner.combine(hash, 37, 1, 53) + this.pyramidSmartDiagramType_;
                }
                int hashCode = (hash * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hashCode;
                return hashCode;
            }

            /**
             * Parses one standalone pyramid message; malformed data raises
             * InvalidProtocolBufferException.
             */
            public static PyramidSmartDiagram parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteBuffer);
            }

            public static PyramidSmartDiagram parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteBuffer, extensionRegistry);
            }

            public static PyramidSmartDiagram parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteString);
            }

            public static PyramidSmartDiagram parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteString, extensionRegistry);
            }

            public static PyramidSmartDiagram parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(bytes);
            }

            public static PyramidSmartDiagram parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(bytes, extensionRegistry);
            }

            /**
             * Stream failures surface as their original IOException; delimited forms read one
             * length-prefixed message.
             */
            public static PyramidSmartDiagram parseFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
            }

            public static PyramidSmartDiagram parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
            }

            public static PyramidSmartDiagram parseDelimitedFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
            }

            public static PyramidSmartDiagram parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
            }

            public static PyramidSmartDiagram parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static PyramidSmartDiagram parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder() {
                // Empty builder, as toBuilder skips merging for the default instance.
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(PyramidSmartDiagram pyramidSmartDiagram) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(pyramidSmartDiagram);
            }

            @Override
            public Builder toBuilder() {
                // Copies this message into a new builder unless it is the default instance.
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
                return new Builder(builderParent);
            }

            public static PyramidSmartDiagram getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<PyramidSmartDiagram> parser() {
                return PARSER;
            }

            @Override
            public Parser<PyramidSmartDiagram> getParserForType() {
                return PARSER;
            }

            @Override
            public PyramidSmartDiagram getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Mutable counterpart holding one int and one presence bit.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PyramidSmartDiagramOrBuilder {
                private int bitField0_;
                private int pyramidSmartDiagramType_;

                private Builder() {
                    this.pyramidSmartDiagramType_ = 0;
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                    super(builderParent);
                    this.pyramidSmartDiagramType_ = 0;
                    maybeForceBuilderInitialization();
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return SmartDiagramProtos.getPyramidSmartDiagramDescriptor();
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = SmartDiagramProtos.getPyramidSmartDiagramFieldAccessorTable();
                    fieldAccessorTable.ensureFieldAccessorsInitialized(PyramidSmartDiagram.class, Builder.class);
                    return fieldAccessorTable;
                }

                private void maybeForceBuilderInitialization() {
                    // Reading the switch has no effect; there are no sub-message fields to
                    // prepare.
                    boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
                }

                @Override
                public Builder clear() {
                    super.clear();
                    this.pyramidSmartDiagramType_ = 0;
                    this.bitField0_ &= -2;
                    return this;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return SmartDiagramProtos.getPyramidSmartDiagramDescriptor();
                }

                @Override
                public PyramidSmartDiagram getDefaultInstanceForType() {
                    return PyramidSmartDiagram.getDefaultInstance();
                }

                @Override
                public PyramidSmartDiagram build() {
                    PyramidSmartDiagram buildPartial = buildPartial();
                    if (buildPartial.isInitialized()) {
                        return buildPartial;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                }

                @Override
                public PyramidSmartDiagram buildPartial() {
                    PyramidSmartDiagram pyramidSmartDiagram = new PyramidSmartDiagram(this);
                    int i = (this.bitField0_ & 1) == 0 ? 0 : 1;
                    pyramidSmartDiagram.pyramidSmartDiagramType_ = this.pyramidSmartDiagramType_;
                    pyramidSmartDiagram.bitField0_ = i;
                    onBuilt();
                    return pyramidSmartDiagram;
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object obj) {
                    return super.setField(field, obj);
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int i, Object obj) {
                    return super.setRepeatedField(field, i, obj);
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object obj) {
                    return super.addRepeatedField(field, obj);
                }

                @Override
                public Builder mergeFrom(Message message) {
                    if (message instanceof PyramidSmartDiagram) {
                        return mergeFrom((PyramidSmartDiagram) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                /**
                 * The type overwrites only when present in the argument; unknown fields are merged
                 * in either case.
                 */
                public Builder mergeFrom(PyramidSmartDiagram pyramidSmartDiagram) {
                    if (pyramidSmartDiagram == PyramidSmartDiagram.getDefaultInstance()) {
                        return this;
                    }
                    if (pyramidSmartDiagram.hasPyramidSmartDiagramType()) {
                        setPyramidSmartDiagramType(pyramidSmartDiagram.getPyramidSmartDiagramType());
                    }
                    mergeUnknownFields(pyramidSmartDiagram.unknownFields);
                    onChanged();
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    PyramidSmartDiagram unfinished = null;
                    PyramidSmartDiagram parsedMessage;
                    try {
                        try {
                            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            unfinished = (PyramidSmartDiagram) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        if (unfinished != null) {
                            mergeFrom(unfinished);
                        }
                        throw th;
                    }
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    return this;
                }

                @Override
                public boolean hasPyramidSmartDiagramType() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override
                public Fields.PresetSmartDiagram.PresetPyramidSmartDiagramType getPyramidSmartDiagramType() {
                    Fields.PresetSmartDiagram.PresetPyramidSmartDiagramType forNumber = Fields.PresetSmartDiagram.PresetPyramidSmartDiagramType.valueOf(this.pyramidSmartDiagramType_);
                    return forNumber == null ? Fields.PresetSmartDiagram.PresetPyramidSmartDiagramType.UNRECOGNIZED : forNumber;
                }

                /**
                 * A null argument throws via getClass; otherwise bit 1 is set.
                 */
                public Builder setPyramidSmartDiagramType(Fields.PresetSmartDiagram.PresetPyramidSmartDiagramType presetPyramidSmartDiagramType) {
                    presetPyramidSmartDiagramType.getClass();
                    this.bitField0_ |= 1;
                    this.pyramidSmartDiagramType_ = presetPyramidSmartDiagramType.getNumber();
                    onChanged();
                    return this;
                }

                /**
                 * Mask -2 clears the only presence bit, leaving the builder equal to an empty one
                 * apart from unknown fields.
                 */
                public Builder clearPyramidSmartDiagramType() {
                    this.bitField0_ &= -2;
                    this.pyramidSmartDiagramType_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public int getPyramidSmartDiagramTypeValue() {
                    return this.pyramidSmartDiagramType_;
                }

                /**
                 * Stores any number unchecked, unknown ones included.
                 */
                public Builder setPyramidSmartDiagramTypeValue(int i) {
                    this.bitField0_ |= 1;
                    this.pyramidSmartDiagramType_ = i;
                    onChanged();
                    return this;
                }

                @Override
                public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                    return super.setUnknownFields(unknownFieldSet);
                }

                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                    return super.mergeUnknownFields(unknownFieldSet);
                }
            }

            /**
             * Set when the class initializes, even though it is declared after the Builder.
             */
            private static final PyramidSmartDiagram DEFAULT_INSTANCE = new PyramidSmartDiagram();
            /**
             * Parser used by the static parse methods, the Builder and the outer parsing
             * constructor for field 6.
             */
            private static final Parser<PyramidSmartDiagram> PARSER = new AbstractParser<PyramidSmartDiagram>(0) {
                @Override
                public PyramidSmartDiagram parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new PyramidSmartDiagram(input, extensionRegistry);
                }
            };

            /**
             * Only tag 8 (field 1, varint) is recognized; everything else is kept as an unknown
             * field until tag 0 or a group end.
             */
            private PyramidSmartDiagram(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                // A null registry fails before any reading.
                extensionRegistry.getClass();
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 8) {
                                    int rawValue = input.readEnum();
                                    this.bitField0_ |= 1;
                                    this.pyramidSmartDiagramType_ = rawValue;
                                    continue;
                                }
                                // False means an end-group tag; the loop then ends.
                                if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Partial message attached so a builder can keep the fields read so
                            // far.
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        // Unknown fields are frozen before the exception leaves.
                        this.unknownFields = unknownFieldsBuilder.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Read view shared by PyramidSmartDiagram and its Builder.
         */
        public interface PyramidSmartDiagramOrBuilder extends MessageOrBuilder {
            Fields.PresetSmartDiagram.PresetPyramidSmartDiagramType getPyramidSmartDiagramType();

            int getPyramidSmartDiagramTypeValue();

            boolean hasPyramidSmartDiagramType();
        }

        /**
         * Sub-message with one raw cycle type number and presence bit 1; same layout as the
         * pyramid message, but using its own descriptor at nested position 2.
         */
        public static final class CycleSmartDiagram extends GeneratedMessageV3 implements CycleSmartDiagramOrBuilder {
            public static final int CYCLESMARTDIAGRAMTYPE_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0;
            private int bitField0_;
            /**
             * Raw number, kept even when the enum has no constant for it.
             */
            private int cycleSmartDiagramType_;
            private byte memoizedIsInitialized;

            /**
             * Filled by the Builder's buildPartial after construction.
             */
            private CycleSmartDiagram(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = (byte) -1;
            }

            /**
             * Empty state for the default instance and for parsing.
             */
            private CycleSmartDiagram() {
                this.memoizedIsInitialized = (byte) -1;
                this.cycleSmartDiagramType_ = 0;
            }

            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new CycleSmartDiagram();
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return SmartDiagramProtos.getCycleSmartDiagramDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // Binds the cycle accessor table to this class and its Builder on first use.
                GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = SmartDiagramProtos.getCycleSmartDiagramFieldAccessorTable();
                fieldAccessorTable.ensureFieldAccessorsInitialized(CycleSmartDiagram.class, Builder.class);
                return fieldAccessorTable;
            }

            @Override
            public boolean hasCycleSmartDiagramType() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public Fields.PresetSmartDiagram.PresetCycleSmartDiagramType getCycleSmartDiagramType() {
                Fields.PresetSmartDiagram.PresetCycleSmartDiagramType forNumber = Fields.PresetSmartDiagram.PresetCycleSmartDiagramType.valueOf(this.cycleSmartDiagramType_);
                return forNumber == null ? Fields.PresetSmartDiagram.PresetCycleSmartDiagramType.UNRECOGNIZED : forNumber;
            }

            @Override
            public int getCycleSmartDiagramTypeValue() {
                return this.cycleSmartDiagramType_;
            }

            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeInt32(1, this.cycleSmartDiagramType_);
                }
                this.unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int i = this.memoizedSize;
                if (i != -1) {
                    return i;
                }
                int size = (this.bitField0_ & 1) != 0 ? CodedOutputStream.computeEnumSize(1, this.cycleSmartDiagramType_) + 0 : 0;
                int serializedSize = size + this.unknownFields.getSerializedSize();
                this.memoizedSize = serializedSize;
                return serializedSize;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof CycleSmartDiagram)) {
                    return super.equals(obj);
                }
                CycleSmartDiagram cycleSmartDiagram = (CycleSmartDiagram) obj;
                if (hasCycleSmartDiagramType() != cycleSmartDiagram.hasCycleSmartDiagramType()) {
                    return false;
                }
                if ((!hasCycleSmartDiagramType() || this.cycleSmartDiagramType_ == cycleSmartDiagram.cycleSmartDiagramType_) && this.unknownFields.equals(cycleSmartDiagram.unknownFields)) {
                    return true;
                }
                return false;
            }

            @Override
            public int hashCode() {
                int i = this.memoizedHashCode;
                if (i != 0) {
                    return i;
                }
                int hash = getDescriptor().hashCode() + 779;
                if (hasCycleSmartDiagramType()) {
                    hash = HashCombiner.combine(hash, 37, 1, 53) + this.cycleSmartDiagramType_;
                }
                int hashCode = (hash * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hashCode;
                return hashCode;
            }

            /**
             * One whole cycle message per input; bad bytes raise InvalidProtocolBufferException.
             */
            public static CycleSmartDiagram parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteBuffer);
            }

            public static CycleSmartDiagram parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteBuffer, extensionRegistry);
            }

            public static CycleSmartDiagram parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteString);
            }

            public static CycleSmartDiagram parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteString, extensionRegistry);
            }

            public static CycleSmartDiagram parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(bytes);
            }

            public static CycleSmartDiagram parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(bytes, extensionRegistry);
            }

            public static CycleSmartDiagram parseFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
            }

            public static CycleSmartDiagram parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
            }

            /**
             * Length-prefixed reads let several cycle messages share a stream; returns null at end
             * of stream.
             */
            public static CycleSmartDiagram parseDelimitedFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
            }

            public static CycleSmartDiagram parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
            }

            public static CycleSmartDiagram parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static CycleSmartDiagram parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder() {
                // Returns an empty Builder through the default instance's toBuilder.
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(CycleSmartDiagram cycleSmartDiagram) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(cycleSmartDiagram);
            }

            @Override
            public Builder toBuilder() {
                // Copies this message into a new builder unless it is the shared default.
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
                return new Builder(builderParent);
            }

            public static CycleSmartDiagram getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<CycleSmartDiagram> parser() {
                return PARSER;
            }

            @Override
            public Parser<CycleSmartDiagram> getParserForType() {
                return PARSER;
            }

            @Override
            public CycleSmartDiagram getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Mutable counterpart with one int and one presence bit.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CycleSmartDiagramOrBuilder {
                private int bitField0_;
                private int cycleSmartDiagramType_;

                private Builder() {
                    this.cycleSmartDiagramType_ = 0;
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                    super(builderParent);
                    this.cycleSmartDiagramType_ = 0;
                    maybeForceBuilderInitialization();
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return SmartDiagramProtos.getCycleSmartDiagramDescriptor();
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = SmartDiagramProtos.getCycleSmartDiagramFieldAccessorTable();
                    fieldAccessorTable.ensureFieldAccessorsInitialized(CycleSmartDiagram.class, Builder.class);
                    return fieldAccessorTable;
                }

                private void maybeForceBuilderInitialization() {
                    // Has no effect: with no sub-message fields, there is nothing to create.
                    boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
                }

                @Override
                public Builder clear() {
                    super.clear();
                    this.cycleSmartDiagramType_ = 0;
                    this.bitField0_ &= -2;
                    return this;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return SmartDiagramProtos.getCycleSmartDiagramDescriptor();
                }

                @Override
                public CycleSmartDiagram getDefaultInstanceForType() {
                    return CycleSmartDiagram.getDefaultInstance();
                }

                @Override
                public CycleSmartDiagram build() {
                    CycleSmartDiagram buildPartial = buildPartial();
                    if (buildPartial.isInitialized()) {
                        return buildPartial;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                }

                @Override
                public CycleSmartDiagram buildPartial() {
                    CycleSmartDiagram cycleSmartDiagram = new CycleSmartDiagram(this);
                    int i = (this.bitField0_ & 1) == 0 ? 0 : 1;
                    cycleSmartDiagram.cycleSmartDiagramType_ = this.cycleSmartDiagramType_;
                    cycleSmartDiagram.bitField0_ = i;
                    onBuilt();
                    return cycleSmartDiagram;
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object obj) {
                    return super.setField(field, obj);
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int i, Object obj) {
                    return super.setRepeatedField(field, i, obj);
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object obj) {
                    return super.addRepeatedField(field, obj);
                }

                @Override
                public Builder mergeFrom(Message message) {
                    if (message instanceof CycleSmartDiagram) {
                        return mergeFrom((CycleSmartDiagram) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                /**
                 * An absent type in the argument leaves the builder's type untouched; unknown
                 * fields are merged regardless.
                 */
                public Builder mergeFrom(CycleSmartDiagram cycleSmartDiagram) {
                    if (cycleSmartDiagram == CycleSmartDiagram.getDefaultInstance()) {
                        return this;
                    }
                    if (cycleSmartDiagram.hasCycleSmartDiagramType()) {
                        setCycleSmartDiagramType(cycleSmartDiagram.getCycleSmartDiagramType());
                    }
                    mergeUnknownFields(cycleSmartDiagram.unknownFields);
                    onChanged();
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    CycleSmartDiagram unfinished = null;
                    CycleSmartDiagram parsedMessage;
                    try {
                        try {
                            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            unfinished = (CycleSmartDiagram) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        if (unfinished != null) {
                            mergeFrom(unfinished);
                        }
                        throw th;
                    }
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    return this;
                }

                @Override
                public boolean hasCycleSmartDiagramType() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override
                public Fields.PresetSmartDiagram.PresetCycleSmartDiagramType getCycleSmartDiagramType() {
                    Fields.PresetSmartDiagram.PresetCycleSmartDiagramType forNumber = Fields.PresetSmartDiagram.PresetCycleSmartDiagramType.valueOf(this.cycleSmartDiagramType_);
                    return forNumber == null ? Fields.PresetSmartDiagram.PresetCycleSmartDiagramType.UNRECOGNIZED : forNumber;
                }

                /**
                 * Null is rejected via getClass before any change.
                 */
                public Builder setCycleSmartDiagramType(Fields.PresetSmartDiagram.PresetCycleSmartDiagramType presetCycleSmartDiagramType) {
                    presetCycleSmartDiagramType.getClass();
                    this.bitField0_ |= 1;
                    this.cycleSmartDiagramType_ = presetCycleSmartDiagramType.getNumber();
                    onChanged();
                    return this;
                }

                /**
                 * Mask -2 clears bit 1 and resets the number.
                 */
                public Builder clearCycleSmartDiagramType() {
                    this.bitField0_ &= -2;
                    this.cycleSmartDiagramType_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public int getCycleSmartDiagramTypeValue() {
                    return this.cycleSmartDiagramType_;
                }

                /**
                 * Any int is stored without checking the enum.
                 */
                public Builder setCycleSmartDiagramTypeValue(int i) {
                    this.bitField0_ |= 1;
                    this.cycleSmartDiagramType_ = i;
                    onChanged();
                    return this;
                }

                @Override
                public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                    return super.setUnknownFields(unknownFieldSet);
                }

                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                    return super.mergeUnknownFields(unknownFieldSet);
                }
            }

            /**
             * Set when the class initializes, despite being declared after the Builder.
             */
            private static final CycleSmartDiagram DEFAULT_INSTANCE = new CycleSmartDiagram();
            /**
             * Parser behind the static parse methods and the outer parse of field 7.
             */
            private static final Parser<CycleSmartDiagram> PARSER = new AbstractParser<CycleSmartDiagram>(0) {
                @Override
                public CycleSmartDiagram parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new CycleSmartDiagram(input, extensionRegistry);
                }
            };

            /**
             * Recognizes only tag 8; other tags are kept as unknown fields, and tag 0 or a group
             * end stops the loop.
             */
            private CycleSmartDiagram(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                // Null registry fails immediately.
                extensionRegistry.getClass();
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 8) {
                                    int rawValue = input.readEnum();
                                    this.bitField0_ |= 1;
                                    this.cycleSmartDiagramType_ = rawValue;
                                    continue;
                                }
                                // Keeps unknown data; false ends the loop.
                                if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Exception carries the partly built message.
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        // Unknown fields are frozen even when parsing fails.
                        this.unknownFields = unknownFieldsBuilder.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Read view shared by CycleSmartDiagram and its Builder.
         */
        public interface CycleSmartDiagramOrBuilder extends MessageOrBuilder {
            Fields.PresetSmartDiagram.PresetCycleSmartDiagramType getCycleSmartDiagramType();

            int getCycleSmartDiagramTypeValue();

            boolean hasCycleSmartDiagramType();
        }

        /**
         * Sub-message with one raw list type number and presence bit 1, using the descriptor at
         * nested position 3.
         */
        public static final class ListSmartDiagram extends GeneratedMessageV3 implements ListSmartDiagramOrBuilder {
            public static final int LISTSMARTDIAGRAMTYPE_FIELD_NUMBER = 1;
            private static final long serialVersionUID = 0;
            private int bitField0_;
            /**
             * Raw enum number, kept as read even when unknown to the enum.
             */
            private int listSmartDiagramType_;
            private byte memoizedIsInitialized;

            /**
             * Filled in by the Builder's buildPartial.
             */
            private ListSmartDiagram(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = (byte) -1;
            }

            /**
             * Empty state for the default instance and for parsing.
             */
            private ListSmartDiagram() {
                this.memoizedIsInitialized = (byte) -1;
                this.listSmartDiagramType_ = 0;
            }

            @Override
            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new ListSmartDiagram();
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return SmartDiagramProtos.getListSmartDiagramDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // Binds the list accessor table on first use.
                GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = SmartDiagramProtos.getListSmartDiagramFieldAccessorTable();
                fieldAccessorTable.ensureFieldAccessorsInitialized(ListSmartDiagram.class, Builder.class);
                return fieldAccessorTable;
            }

            @Override
            public boolean hasListSmartDiagramType() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public Fields.PresetSmartDiagram.PresetListSmartDiagramType getListSmartDiagramType() {
                Fields.PresetSmartDiagram.PresetListSmartDiagramType forNumber = Fields.PresetSmartDiagram.PresetListSmartDiagramType.valueOf(this.listSmartDiagramType_);
                return forNumber == null ? Fields.PresetSmartDiagram.PresetListSmartDiagramType.UNRECOGNIZED : forNumber;
            }

            @Override
            public int getListSmartDiagramTypeValue() {
                return this.listSmartDiagramType_;
            }

            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeInt32(1, this.listSmartDiagramType_);
                }
                this.unknownFields.writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int i = this.memoizedSize;
                if (i != -1) {
                    return i;
                }
                int size = (this.bitField0_ & 1) != 0 ? CodedOutputStream.computeEnumSize(1, this.listSmartDiagramType_) + 0 : 0;
                int serializedSize = size + this.unknownFields.getSerializedSize();
                this.memoizedSize = serializedSize;
                return serializedSize;
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof ListSmartDiagram)) {
                    return super.equals(obj);
                }
                ListSmartDiagram listSmartDiagram = (ListSmartDiagram) obj;
                if (hasListSmartDiagramType() != listSmartDiagram.hasListSmartDiagramType()) {
                    return false;
                }
                if ((!hasListSmartDiagramType() || this.listSmartDiagramType_ == listSmartDiagram.listSmartDiagramType_) && this.unknownFields.equals(listSmartDiagram.unknownFields)) {
                    return true;
                }
                return false;
            }

            @Override
            public int hashCode() {
                int i = this.memoizedHashCode;
                if (i != 0) {
                    return i;
                }
                int hash = getDescriptor().hashCode() + 779;
                if (hasListSmartDiagramType()) {
                    hash = HashCombiner.combine(hash, 37, 1, 53) + this.listSmartDiagramType_;
                }
                int hashCode = (hash * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = hashCode;
                return hashCode;
            }

            /**
             * Parses one whole list message from memory.
             */
            public static ListSmartDiagram parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteBuffer);
            }

            public static ListSmartDiagram parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteBuffer, extensionRegistry);
            }

            public static ListSmartDiagram parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteString);
            }

            public static ListSmartDiagram parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(byteString, extensionRegistry);
            }

            public static ListSmartDiagram parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(bytes);
            }

            public static ListSmartDiagram parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(bytes, extensionRegistry);
            }

            /**
             * Stream forms unwrap to the original IOException.
             */
            public static ListSmartDiagram parseFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
            }

            public static ListSmartDiagram parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
            }

            public static ListSmartDiagram parseDelimitedFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
            }

            public static ListSmartDiagram parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
            }

            public static ListSmartDiagram parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static ListSmartDiagram parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder() {
                // Empty Builder obtained through the default instance.
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(ListSmartDiagram listSmartDiagram) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(listSmartDiagram);
            }

            @Override
            public Builder toBuilder() {
                // Copies this message into a new builder unless it is the default instance.
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            @Override
            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
                return new Builder(builderParent);
            }

            public static ListSmartDiagram getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<ListSmartDiagram> parser() {
                return PARSER;
            }

            @Override
            public Parser<ListSmartDiagram> getParserForType() {
                return PARSER;
            }

            @Override
            public ListSmartDiagram getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Mutable counterpart with one int and one presence bit.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ListSmartDiagramOrBuilder {
                private int bitField0_;
                private int listSmartDiagramType_;

                private Builder() {
                    this.listSmartDiagramType_ = 0;
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                    super(builderParent);
                    this.listSmartDiagramType_ = 0;
                    maybeForceBuilderInitialization();
                }

                public static final Descriptors.Descriptor getDescriptor() {
                    return SmartDiagramProtos.getListSmartDiagramDescriptor();
                }

                @Override
                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = SmartDiagramProtos.getListSmartDiagramFieldAccessorTable();
                    fieldAccessorTable.ensureFieldAccessorsInitialized(ListSmartDiagram.class, Builder.class);
                    return fieldAccessorTable;
                }

                private void maybeForceBuilderInitialization() {
                    // No sub-message fields, so reading the switch changes nothing.
                    boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
                }

                @Override
                public Builder clear() {
                    super.clear();
                    this.listSmartDiagramType_ = 0;
                    this.bitField0_ &= -2;
                    return this;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return SmartDiagramProtos.getListSmartDiagramDescriptor();
                }

                @Override
                public ListSmartDiagram getDefaultInstanceForType() {
                    return ListSmartDiagram.getDefaultInstance();
                }

                @Override
                public ListSmartDiagram build() {
                    ListSmartDiagram buildPartial = buildPartial();
                    if (buildPartial.isInitialized()) {
                        return buildPartial;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                }

                @Override
                public ListSmartDiagram buildPartial() {
                    ListSmartDiagram listSmartDiagram = new ListSmartDiagram(this);
                    int i = (this.bitField0_ & 1) == 0 ? 0 : 1;
                    listSmartDiagram.listSmartDiagramType_ = this.listSmartDiagramType_;
                    listSmartDiagram.bitField0_ = i;
                    onBuilt();
                    return listSmartDiagram;
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object obj) {
                    return super.setField(field, obj);
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int i, Object obj) {
                    return super.setRepeatedField(field, i, obj);
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object obj) {
                    return super.addRepeatedField(field, obj);
                }

                @Override
                public Builder mergeFrom(Message message) {
                    if (message instanceof ListSmartDiagram) {
                        return mergeFrom((ListSmartDiagram) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                /**
                 * Skips the default instance by identity; otherwise a present type overwrites and
                 * unknown fields merge.
                 */
                public Builder mergeFrom(ListSmartDiagram listSmartDiagram) {
                    if (listSmartDiagram == ListSmartDiagram.getDefaultInstance()) {
                        return this;
                    }
                    if (listSmartDiagram.hasListSmartDiagramType()) {
                        setListSmartDiagramType(listSmartDiagram.getListSmartDiagramType());
                    }
                    mergeUnknownFields(listSmartDiagram.unknownFields);
                    onChanged();
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    ListSmartDiagram unfinished = null;
                    ListSmartDiagram parsedMessage;
                    try {
                        try {
                            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                        } catch (InvalidProtocolBufferException e) {
                            unfinished = (ListSmartDiagram) e.getUnfinishedMessage();
                            throw e.unwrapIOException();
                        }
                    } catch (Throwable th) {
                        if (unfinished != null) {
                            mergeFrom(unfinished);
                        }
                        throw th;
                    }
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    return this;
                }

                @Override
                public boolean hasListSmartDiagramType() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override
                public Fields.PresetSmartDiagram.PresetListSmartDiagramType getListSmartDiagramType() {
                    Fields.PresetSmartDiagram.PresetListSmartDiagramType forNumber = Fields.PresetSmartDiagram.PresetListSmartDiagramType.valueOf(this.listSmartDiagramType_);
                    return forNumber == null ? Fields.PresetSmartDiagram.PresetListSmartDiagramType.UNRECOGNIZED : forNumber;
                }

                /**
                 * A null argument throws NullPointerException via getClass.
                 */
                public Builder setListSmartDiagramType(Fields.PresetSmartDiagram.PresetListSmartDiagramType presetListSmartDiagramType) {
                    presetListSmartDiagramType.getClass();
                    this.bitField0_ |= 1;
                    this.listSmartDiagramType_ = presetListSmartDiagramType.getNumber();
                    onChanged();
                    return this;
                }

                /**
                 * Mask -2 clears bit 1 and resets the number to 0.
                 */
                public Builder clearListSmartDiagramType() {
                    this.bitField0_ &= -2;
                    this.listSmartDiagramType_ = 0;
                    onChanged();
                    return this;
                }

                @Override
                public int getListSmartDiagramTypeValue() {
                    return this.listSmartDiagramType_;
                }

                /**
                 * Stores any int without checking the enum.
                 */
                public Builder setListSmartDiagramTypeValue(int i) {
                    this.bitField0_ |= 1;
                    this.listSmartDiagramType_ = i;
                    onChanged();
                    return this;
                }

                @Override
                public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                    return super.setUnknownFields(unknownFieldSet);
                }

                @Override
                public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                    return super.mergeUnknownFields(unknownFieldSet);
                }
            }

            /**
             * Set when the class initializes, ahead of any static method call.
             */
            private static final ListSmartDiagram DEFAULT_INSTANCE = new ListSmartDiagram();
            /**
             * Parser behind the static parse methods and the outer parse of field 8.
             */
            private static final Parser<ListSmartDiagram> PARSER = new AbstractParser<ListSmartDiagram>(0) {
                @Override
                public ListSmartDiagram parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new ListSmartDiagram(input, extensionRegistry);
                }
            };

            /**
             * Only tag 8 is a known field; other tags become unknown fields until tag 0 or a group
             * end ends the loop.
             */
            private ListSmartDiagram(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                this();
                // A null registry fails before any reading.
                extensionRegistry.getClass();
                UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 8) {
                                    int rawValue = input.readEnum();
                                    this.bitField0_ |= 1;
                                    this.listSmartDiagramType_ = rawValue;
                                    continue;
                                }
                                // False signals an end-group tag and stops the loop.
                                if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // The partly read message goes with the exception.
                            throw e.setUnfinishedMessage(this);
                        } catch (IOException e) {
                            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                        }
                    } catch (Throwable th) {
                        // Unknown fields are frozen even on the failure path.
                        this.unknownFields = unknownFieldsBuilder.build();
                        makeExtensionsImmutable();
                        throw th;
                    }
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Read view shared by ListSmartDiagram and its Builder.
         */
        public interface ListSmartDiagramOrBuilder extends MessageOrBuilder {
            Fields.PresetSmartDiagram.PresetListSmartDiagramType getListSmartDiagramType();

            int getListSmartDiagramTypeValue();

            boolean hasListSmartDiagramType();
        }
    }
}
