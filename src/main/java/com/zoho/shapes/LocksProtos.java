/*
 * Defines the wire format and in-memory model for a set of editing locks. A Locks message holds
 * thirty optional boolean flags, at field numbers 1 to 12 and 14 to 31, plus a repeated list of
 * LockedBy entries at field 13; each entry pairs a LockProp number with a locker string. The
 * static block of the outer class builds the descriptors and reflection tables that messages,
 * builders and the enum reach through the static getters. Bytes enter through the static parse
 * methods, whose parser fills fields tag by tag; Builders collect values and freeze them with
 * buildPartial; writeTo and getSerializedSize turn a message back into bytes. One bit per optional
 * field in bitField0_ keeps an explicit false distinct from an unset field in parsing, writing,
 * equality and hashing.
 */
package com.zoho.shapes;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Message;
import com.zoho.common.ProtoExtensionsProtos;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocksProtos {
    /**
     * Assigned once in the static block and returned by getDescriptor. The lookup of message type
     * 0 in that block goes through getDescriptor, so this field must be assigned before that
     * lookup runs.
     */
    private static Descriptors.FileDescriptor descriptor;
    /**
     * Descriptor and accessor table for the nested LockedBy type, then for Locks. Each is set once
     * in the static block and afterwards only read through the static getters below, which the
     * message, builder and enum classes call for descriptor and reflection access.
     */
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_Locks_LockedBy_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Locks_LockedBy_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_zoho_shapes_Locks_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_zoho_shapes_Locks_fieldAccessorTable;

    static {
        String[] descriptorData = {""};
        // The file descriptor is built against the descriptor of ProtoExtensionsProtos. Reading it
        // here makes the JVM initialize that class first, so its descriptor exists before this
        // file's types are linked to it.
        Descriptors.FileDescriptor[] dependencies = {ProtoExtensionsProtos.getDescriptor()};
        Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
        descriptor = fileDescriptor;
        // Order matters here: descriptor was assigned on the previous statement because
        // getDescriptor() only returns the static field, and calling it earlier would dereference
        // null. Message type index 0 is taken as Locks.
        Descriptors.Descriptor locksDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_com_zoho_shapes_Locks_descriptor = locksDescriptor;
        // Pairs the Locks descriptor with property names. ensureFieldAccessorsInitialized later
        // resolves those names reflectively against the get, set, has and clear methods of Locks
        // and Locks.Builder. Renaming one of those public methods therefore breaks reflective
        // calls such as getField and setField, even though direct calls still compile.
        internal_static_com_zoho_shapes_Locks_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(locksDescriptor, new String[]{"NoHandles", "NoAspectChange", "NoArrowHeadChange", "NoRotation", "NoResize", "NoMove", "NoShapeTypeChange", "NoCrop", "NoGroup", "", "NoSelect", "NoModify", "NoFill", "NoStroke", "NoEffects", "NoStyle", "NoTextProps", "NoParaProps", "NoPortionProps", "NoTextBodyProps", "NoShapePropsModify", "NoTextInput", "NoShapePropsModifySansTextOp", "NoBbox", "NoConnectorPoint", "NoParaConnectorPoint", "Nofliph", "", "NoResizeSansTextOp", "NoConnection", "Lockers", "NoHandles", "NoAspectChange", "NoArrowHeadChange", "NoRotation", "NoResize", "NoMove", "NoShapeTypeChange", "NoCrop", "NoGroup", "", "NoSelect", "NoModify", "NoFill", "NoStroke", "NoEffects", "NoStyle", "NoTextProps", "NoParaProps", "NoPortionProps", "NoTextBodyProps", "NoShapePropsModify", "NoTextInput", "NoShapePropsModifySansTextOp", "NoBbox", "NoConnectorPoint", "NoParaConnectorPoint", "Nofliph", "", "NoResizeSansTextOp", "NoConnection"});
        // LockedBy is taken as the first nested type of Locks. Its table names Prop and Locker,
        // which are resolved the same way against LockedBy and LockedBy.Builder when first used.
        Descriptors.Descriptor lockedByDescriptor = (Descriptors.Descriptor) locksDescriptor.getNestedTypes().get(0);
        internal_static_com_zoho_shapes_Locks_LockedBy_descriptor = lockedByDescriptor;
        internal_static_com_zoho_shapes_Locks_LockedBy_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(lockedByDescriptor, new String[]{"Prop", "Locker", "Prop", "Locker"});
        // A fresh registry holding the extension declared in ProtoExtensionsProtos is handed to
        // internalUpdateFileDescriptor. Options in this file that carry that extension are then
        // re-read with it, so they become available as typed values rather than as unknown fields.
        com.google.protobuf.ExtensionRegistry registry = com.google.protobuf.ExtensionRegistry.newInstance();
        registry.add(ProtoExtensionsProtos.protoExtension);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
        Descriptors.FileDescriptor extensionsDescriptor = ProtoExtensionsProtos.descriptor;
    }

    private LocksProtos() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static Descriptors.Descriptor getLockedByDescriptor() {
        return internal_static_com_zoho_shapes_Locks_LockedBy_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getLockedByFieldAccessorTable() {
        return internal_static_com_zoho_shapes_Locks_LockedBy_fieldAccessorTable;
    }

    public static Descriptors.Descriptor getLocksDescriptor() {
        return internal_static_com_zoho_shapes_Locks_descriptor;
    }

    public static GeneratedMessageV3.FieldAccessorTable getLocksFieldAccessorTable() {
        return internal_static_com_zoho_shapes_Locks_fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Passes the full registry on as its lite supertype so that both overloads share one body.
     * That body adds no entries, so calling either overload leaves the registry unchanged.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Message holding the lock flags, unchangeable once constructed. Each boolean has a value slot
     * and a presence bit in bitField0_: getters return the slot, which is false when unset, and
     * has methods test the bit. Instances come from the stream constructor via PARSER or from
     * Builder.buildPartial. Because nothing changes afterwards, the size and hash can be cached
     * the first time they are computed.
     */
    public static final class Locks extends GeneratedMessageV3 implements LocksOrBuilder {
        /**
         * Field numbers as written on the wire. A tag is (number << 3) | wireType, so LOCKERS (13,
         * length-delimited type 2) arrives as tag 106 and NOHANDLES (1, varint type 0) arrives as
         * tag 8 in the parsing switch. The booleans take numbers 1 to 12 and 14 to 31, leaving 13
         * to the repeated field.
         */
        public static final int LOCKERS_FIELD_NUMBER = 13;
        public static final int NOARROWHEADCHANGE_FIELD_NUMBER = 3;
        public static final int NOASPECTCHANGE_FIELD_NUMBER = 2;
        public static final int NOBBOX_FIELD_NUMBER = 25;
        public static final int NOCONNECTION_FIELD_NUMBER = 31;
        public static final int NOCONNECTORPOINT_FIELD_NUMBER = 26;
        public static final int NOCROP_FIELD_NUMBER = 8;
        public static final int NOEFFECTS_FIELD_NUMBER = 16;
        public static final int NOFILL_FIELD_NUMBER = 14;
        public static final int NOFLIPH_FIELD_NUMBER = 28;
        public static final int NOFLIPV_FIELD_NUMBER = 29;
        public static final int NOGROUP_FIELD_NUMBER = 9;
        public static final int NOHANDLES_FIELD_NUMBER = 1;
        public static final int NOMODIFY_FIELD_NUMBER = 12;
        public static final int NOMOVE_FIELD_NUMBER = 6;
        public static final int NOPARACONNECTORPOINT_FIELD_NUMBER = 27;
        public static final int NOPARAPROPS_FIELD_NUMBER = 19;
        public static final int NOPORTIONPROPS_FIELD_NUMBER = 20;
        public static final int NORESIZESANSTEXTOP_FIELD_NUMBER = 30;
        public static final int NORESIZE_FIELD_NUMBER = 5;
        public static final int NOROTATION_FIELD_NUMBER = 4;
        public static final int NOSELECT_FIELD_NUMBER = 11;
        public static final int NOSHAPEPROPSMODIFYSANSTEXTOP_FIELD_NUMBER = 24;
        public static final int NOSHAPEPROPSMODIFY_FIELD_NUMBER = 22;
        public static final int NOSHAPETYPECHANGE_FIELD_NUMBER = 7;
        public static final int NOSTROKE_FIELD_NUMBER = 15;
        public static final int NOSTYLE_FIELD_NUMBER = 17;
        public static final int NOTEXTBODYPROPS_FIELD_NUMBER = 21;
        public static final int NOTEXTINPUT_FIELD_NUMBER = 23;
        public static final int NOTEXTPROPS_FIELD_NUMBER = 18;
        public static final int NOUNGROUP_FIELD_NUMBER = 10;
        /**
         * Shared empty message returned by getDefaultInstance. toBuilder and Builder.mergeFrom
         * compare against it by identity to skip copying. It is made by the no-argument
         * constructor, so its lockers list is the immutable empty list and every presence bit is
         * clear.
         */
        private static final Locks DEFAULT_INSTANCE = new Locks();
        private static final long serialVersionUID = 0;
        /**
         * parsePartialFrom runs the stream constructor. The static parse methods and
         * Builder.mergeFrom(CodedInputStream) all read through this object, so any change to
         * parsing belongs in that constructor.
         */
        private static final com.google.protobuf.Parser<Locks> PARSER = new com.google.protobuf.b_2<Locks>(0) {
            public Locks parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return new Locks(input, extensionRegistry);
            }
        };
        /**
         * Presence bits for the thirty boolean fields. A field numbered n uses bit n-1 for n up to
         * 12 and bit n-2 for n from 14 on, because number 13 is the repeated lockers field, which
         * needs no bit. Example: noBbox is field 25, so bit 23, mask 8388608; noConnection is
         * field 31, bit 29, mask 536870912.
         */
        private int bitField0_;
        /**
         * Repeated field 13, returned as this same object by getLockersList. After parsing it is
         * read-only or the immutable empty list; after buildPartial it is a list the builder
         * copies before changing again.
         */
        private List<LockedBy> lockers_;
        /**
         * -1 means the check has not run yet. isInitialized stores 1 on the first call and reads
         * the stored value on later calls.
         */
        private byte memoizedIsInitialized;
        private boolean noArrowHeadChange_;
        private boolean noAspectChange_;
        private boolean noBbox_;
        private boolean noConnection_;
        private boolean noConnectorPoint_;
        private boolean noCrop_;
        private boolean noEffects_;
        private boolean noFill_;
        private boolean noGroup_;
        private boolean noHandles_;
        private boolean noModify_;
        private boolean noMove_;
        private boolean noParaConnectorPoint_;
        private boolean noParaProps_;
        private boolean noPortionProps_;
        private boolean noResizeSansTextOp_;
        private boolean noResize_;
        private boolean noRotation_;
        private boolean noSelect_;
        private boolean noShapePropsModifySansTextOp_;
        private boolean noShapePropsModify_;
        private boolean noShapeTypeChange_;
        private boolean noStroke_;
        private boolean noStyle_;
        private boolean noTextBodyProps_;
        private boolean noTextInput_;
        private boolean noTextProps_;
        private boolean noUnGroup_;
        private boolean nofliph_;
        private boolean noflipv_;

        /**
         * Reads fields until readTag returns 0 at the end of input, or until an end-group tag
         * stops parseUnknownField. It starts from this(), so lockers_ is the immutable empty list
         * until the first field-13 entry arrives. A boolean tag that occurs twice overwrites the
         * earlier value, so the last one wins, while repeated field-13 entries accumulate in wire
         * order.
         */
        private Locks(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // Throws NullPointerException for a null registry before any byte is consumed, instead
            // of failing later inside a nested LockedBy read.
            extensionRegistry.getClass();
            com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSet.newBuilder();
            boolean done = false;
            // Flag word for this parse only. Bit 30 (1073741824) records that lockers_ has been
            // replaced by a private ArrayList. The first field-13 entry uses it to allocate the
            // list once, and the finally block uses it to decide whether to wrap the list.
            int mutableBitField0 = 0;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Each boolean case sets its presence bit before storing the value, so an
                        // explicit false on the wire is kept as present and written back out. Tag
                        // 8 is field 1 with wire type 0: (1 << 3) | 0.
                        case 8:
                            this.bitField0_ |= 1;
                            this.noHandles_ = input.readBool();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.noAspectChange_ = input.readBool();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.noArrowHeadChange_ = input.readBool();
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.noRotation_ = input.readBool();
                            break;
                        case 40:
                            this.bitField0_ |= 16;
                            this.noResize_ = input.readBool();
                            break;
                        case 48:
                            this.bitField0_ |= 32;
                            this.noMove_ = input.readBool();
                            break;
                        case 56:
                            this.bitField0_ |= 64;
                            this.noShapeTypeChange_ = input.readBool();
                            break;
                        case 64:
                            this.bitField0_ |= 128;
                            this.noCrop_ = input.readBool();
                            break;
                        case 72:
                            this.bitField0_ |= 256;
                            this.noGroup_ = input.readBool();
                            break;
                        case 80:
                            this.bitField0_ |= 512;
                            this.noUnGroup_ = input.readBool();
                            break;
                        case 88:
                            this.bitField0_ |= 1024;
                            this.noSelect_ = input.readBool();
                            break;
                        case 96:
                            this.bitField0_ |= 2048;
                            this.noModify_ = input.readBool();
                            break;
                        // Tag 106 = (13 << 3) | 2, a length-delimited LockedBy. The list is
                        // created only when the first entry arrives, so messages without lockers
                        // keep the shared empty list. Each later entry is appended, preserving the
                        // order of the wire.
                        case 106:
                            if ((mutableBitField0 & 1073741824) == 0) {
                                this.lockers_ = new ArrayList<>();
                                mutableBitField0 |= 1073741824;
                            }
                            this.lockers_.add(input.readMessage(LockedBy.parser(), extensionRegistry));
                            break;
                        case 112:
                            this.bitField0_ |= 4096;
                            this.noFill_ = input.readBool();
                            break;
                        case 120:
                            this.bitField0_ |= 8192;
                            this.noStroke_ = input.readBool();
                            break;
                        // From field 16 on, tags are 128 or more and take two bytes as varints on
                        // the wire. readTag returns the decoded int, so the cases keep the same n
                        // * 8 pattern: here 16 * 8 = 128.
                        case 128:
                            this.bitField0_ |= 16384;
                            this.noEffects_ = input.readBool();
                            break;
                        case 136:
                            this.bitField0_ |= 32768;
                            this.noStyle_ = input.readBool();
                            break;
                        case 144:
                            this.bitField0_ |= 65536;
                            this.noTextProps_ = input.readBool();
                            break;
                        case 152:
                            this.bitField0_ |= 131072;
                            this.noParaProps_ = input.readBool();
                            break;
                        case 160:
                            this.bitField0_ |= 262144;
                            this.noPortionProps_ = input.readBool();
                            break;
                        case 168:
                            this.bitField0_ |= 524288;
                            this.noTextBodyProps_ = input.readBool();
                            break;
                        case 176:
                            this.bitField0_ |= 1048576;
                            this.noShapePropsModify_ = input.readBool();
                            break;
                        case 184:
                            this.bitField0_ |= 2097152;
                            this.noTextInput_ = input.readBool();
                            break;
                        case 192:
                            this.bitField0_ |= 4194304;
                            this.noShapePropsModifySansTextOp_ = input.readBool();
                            break;
                        case 200:
                            this.bitField0_ |= 8388608;
                            this.noBbox_ = input.readBool();
                            break;
                        case 208:
                            this.bitField0_ |= 16777216;
                            this.noConnectorPoint_ = input.readBool();
                            break;
                        case 216:
                            this.bitField0_ |= 33554432;
                            this.noParaConnectorPoint_ = input.readBool();
                            break;
                        case 224:
                            this.bitField0_ |= 67108864;
                            this.nofliph_ = input.readBool();
                            break;
                        case 232:
                            this.bitField0_ |= 134217728;
                            this.noflipv_ = input.readBool();
                            break;
                        case 240:
                            this.bitField0_ |= 268435456;
                            this.noResizeSansTextOp_ = input.readBool();
                            break;
                        case 248:
                            this.bitField0_ |= 536870912;
                            this.noConnection_ = input.readBool();
                            break;
                        // Any other tag goes to parseUnknownField, including a known field number
                        // arriving with an unexpected wire type, because the switch matches whole
                        // tags. Kept fields end up in unknownFields and are written back by
                        // writeTo. A false return means an end-group tag, which ends this message.
                        default:
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The exception carries the partly filled message, so Builder.mergeFrom can still
                // merge the fields read before the failure. Plain IOExceptions are wrapped first
                // so callers see a single exception type with the same attachment.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs after success and after failure alike. A list created during this parse is
                // wrapped read-only, so the message cannot be changed through getLockersList. The
                // unknown fields collected so far are then frozen into the message.
                if ((mutableBitField0 & 1073741824) != 0) {
                    this.lockers_ = Collections.unmodifiableList(this.lockers_);
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Used by Builder.buildPartial, which stores field values into the new object after this
         * constructor returns. The superclass constructor takes over the builder's unknown fields.
         */
        private Locks(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Sets the starting state that the stream constructor builds on: memo flag unset and the
         * immutable empty lockers list, with all booleans false and no presence bits.
         */
        private Locks() {
            this.memoizedIsInitialized = -1;
            this.lockers_ = Collections.emptyList();
        }

        public static Locks getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * The first call initializes LocksProtos, whose static block builds the descriptor
         * returned here, so the descriptor is ready before any reflective use.
         */
        public static Descriptors.Descriptor getDescriptor() {
            return LocksProtos.getLocksDescriptor();
        }

        /**
         * Returns a new empty Builder, because toBuilder on the default instance skips the merge
         * step.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from an empty builder and copies every present field and all lockers of the
         * prototype; fields absent in the prototype stay unset in the builder.
         */
        public static Builder newBuilder(Locks prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static com.google.protobuf.Parser<Locks> parser() {
            return PARSER;
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * be read one after another from one stream. At the end of the stream it returns null
         * rather than throwing.
         */
        public static Locks parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        /**
         * Treats the rest of the stream as one message. Read failures surface as IOException, with
         * malformed data reported as its subclass InvalidProtocolBufferException.
         */
        public static Locks parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Locks parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Locks parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Locks parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
        }

        public static Locks parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
        }

        /**
         * The in-memory overloads go straight to PARSER and report malformed input as
         * InvalidProtocolBufferException only, since there is no stream to fail while reading.
         */
        public static Locks parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
            return (Locks) PARSER.parseFrom(byteBuffer);
        }

        public static Locks parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return (Locks) PARSER.parseFrom(byteBuffer, extensionRegistry);
        }

        public static Locks parseFrom(ByteString byteString) throws com.google.protobuf.InvalidProtocolBufferException {
            return (Locks) PARSER.parseFrom(byteString);
        }

        public static Locks parseFrom(ByteString byteString, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return (Locks) PARSER.parseFrom(byteString, extensionRegistry);
        }

        public static Locks parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return (Locks) PARSER.parseFrom(data);
        }

        public static Locks parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return (Locks) PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Instance-side access to the same PARSER, for code that only holds a message.
         */
        public com.google.protobuf.Parser<Locks> getParserForType() {
            return PARSER;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Locks getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Resolves the reflective accessors on first use. Later calls reuse what was resolved, so
         * this can be called on every reflective access.
         */
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = LocksProtos.getLocksFieldAccessorTable();
            fieldAccessorTable.ensureFieldAccessorsInitialized(Locks.class, Builder.class);
            return fieldAccessorTable;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Locks();
        }

        /**
         * The default instance has nothing to copy and gets an empty builder directly. Any other
         * message is merged into a new builder, which copies the present flags and shares the
         * lockers list until the builder first changes it.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Boolean getters return the stored slot, which is false both when the field was never set
         * and when it was set to false. Use the matching has method to tell these two cases apart.
         */
        public boolean getNoHandles() {
            return this.noHandles_;
        }

        public boolean getNoAspectChange() {
            return this.noAspectChange_;
        }

        public boolean getNoArrowHeadChange() {
            return this.noArrowHeadChange_;
        }

        public boolean getNoRotation() {
            return this.noRotation_;
        }

        public boolean getNoResize() {
            return this.noResize_;
        }

        public boolean getNoMove() {
            return this.noMove_;
        }

        public boolean getNoShapeTypeChange() {
            return this.noShapeTypeChange_;
        }

        public boolean getNoCrop() {
            return this.noCrop_;
        }

        public boolean getNoGroup() {
            return this.noGroup_;
        }

        public boolean getNoUnGroup() {
            return this.noUnGroup_;
        }

        public boolean getNoSelect() {
            return this.noSelect_;
        }

        public boolean getNoModify() {
            return this.noModify_;
        }

        /**
         * The lockers accessors read the list directly, so an index outside 0 to count-1 throws
         * IndexOutOfBoundsException from the list itself.
         */
        public int getLockersCount() {
            return this.lockers_.size();
        }

        public List<LockedBy> getLockersList() {
            return this.lockers_;
        }

        /**
         * Returns the same list object as getLockersList. No conversion is needed because LockedBy
         * implements LockedByOrBuilder.
         */
        public List<? extends LockedByOrBuilder> getLockersOrBuilderList() {
            return this.lockers_;
        }

        public LockedByOrBuilder getLockersOrBuilder(int i) {
            return this.lockers_.get(i);
        }

        public LockedBy getLockers(int i) {
            return this.lockers_.get(i);
        }

        public boolean getNoFill() {
            return this.noFill_;
        }

        public boolean getNoStroke() {
            return this.noStroke_;
        }

        public boolean getNoEffects() {
            return this.noEffects_;
        }

        public boolean getNoStyle() {
            return this.noStyle_;
        }

        public boolean getNoTextProps() {
            return this.noTextProps_;
        }

        public boolean getNoParaProps() {
            return this.noParaProps_;
        }

        public boolean getNoPortionProps() {
            return this.noPortionProps_;
        }

        public boolean getNoTextBodyProps() {
            return this.noTextBodyProps_;
        }

        public boolean getNoShapePropsModify() {
            return this.noShapePropsModify_;
        }

        public boolean getNoTextInput() {
            return this.noTextInput_;
        }

        public boolean getNoShapePropsModifySansTextOp() {
            return this.noShapePropsModifySansTextOp_;
        }

        public boolean getNoBbox() {
            return this.noBbox_;
        }

        public boolean getNoConnectorPoint() {
            return this.noConnectorPoint_;
        }

        public boolean getNoParaConnectorPoint() {
            return this.noParaConnectorPoint_;
        }

        public boolean getNofliph() {
            return this.nofliph_;
        }

        public boolean getNoflipv() {
            return this.noflipv_;
        }

        public boolean getNoResizeSansTextOp() {
            return this.noResizeSansTextOp_;
        }

        public boolean getNoConnection() {
            return this.noConnection_;
        }

        /**
         * Has methods test one presence bit each. For example noArrowHeadChange is field 3, so bit
         * 2, mask 4; noBbox is field 25, so bit 23, mask 8388608.
         */
        public boolean hasNoArrowHeadChange() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasNoAspectChange() {
            return (this.bitField0_ & 2) != 0;
        }

        public boolean hasNoBbox() {
            return (this.bitField0_ & 8388608) != 0;
        }

        public boolean hasNoConnection() {
            return (this.bitField0_ & 536870912) != 0;
        }

        public boolean hasNoConnectorPoint() {
            return (this.bitField0_ & 16777216) != 0;
        }

        public boolean hasNoCrop() {
            return (this.bitField0_ & 128) != 0;
        }

        public boolean hasNoEffects() {
            return (this.bitField0_ & 16384) != 0;
        }

        public boolean hasNoFill() {
            return (this.bitField0_ & 4096) != 0;
        }

        public boolean hasNoGroup() {
            return (this.bitField0_ & 256) != 0;
        }

        public boolean hasNoHandles() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasNoModify() {
            return (this.bitField0_ & 2048) != 0;
        }

        public boolean hasNoMove() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean hasNoParaConnectorPoint() {
            return (this.bitField0_ & 33554432) != 0;
        }

        public boolean hasNoParaProps() {
            return (this.bitField0_ & 131072) != 0;
        }

        public boolean hasNoPortionProps() {
            return (this.bitField0_ & 262144) != 0;
        }

        public boolean hasNoResize() {
            return (this.bitField0_ & 16) != 0;
        }

        public boolean hasNoResizeSansTextOp() {
            return (this.bitField0_ & 268435456) != 0;
        }

        public boolean hasNoRotation() {
            return (this.bitField0_ & 8) != 0;
        }

        public boolean hasNoSelect() {
            return (this.bitField0_ & 1024) != 0;
        }

        public boolean hasNoShapePropsModify() {
            return (this.bitField0_ & 1048576) != 0;
        }

        public boolean hasNoShapePropsModifySansTextOp() {
            return (this.bitField0_ & 4194304) != 0;
        }

        public boolean hasNoShapeTypeChange() {
            return (this.bitField0_ & 64) != 0;
        }

        public boolean hasNoStroke() {
            return (this.bitField0_ & 8192) != 0;
        }

        public boolean hasNoStyle() {
            return (this.bitField0_ & 32768) != 0;
        }

        public boolean hasNoTextBodyProps() {
            return (this.bitField0_ & 524288) != 0;
        }

        public boolean hasNoTextInput() {
            return (this.bitField0_ & 2097152) != 0;
        }

        public boolean hasNoTextProps() {
            return (this.bitField0_ & 65536) != 0;
        }

        public boolean hasNoUnGroup() {
            return (this.bitField0_ & 512) != 0;
        }

        public boolean hasNofliph() {
            return (this.bitField0_ & 67108864) != 0;
        }

        public boolean hasNoflipv() {
            return (this.bitField0_ & 134217728) != 0;
        }

        /**
         * Memoized: -1 means not computed. The first call stores 1 and returns true without
         * looking at any field, and later calls return the stored answer.
         */
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present booleans and every locker in ascending field-number order, with the
         * lockers (13) between noModify (12) and noFill (14), and appends unknown fields last. A
         * present field holding false is still written, as its tag followed by a zero byte. Absent
         * fields produce no bytes at all.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeBool(1, this.noHandles_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeBool(2, this.noAspectChange_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeBool(3, this.noArrowHeadChange_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeBool(4, this.noRotation_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeBool(5, this.noResize_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeBool(6, this.noMove_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeBool(7, this.noShapeTypeChange_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeBool(8, this.noCrop_);
            }
            if ((this.bitField0_ & 256) != 0) {
                output.writeBool(9, this.noGroup_);
            }
            if ((this.bitField0_ & 512) != 0) {
                output.writeBool(10, this.noUnGroup_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                output.writeBool(11, this.noSelect_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                output.writeBool(12, this.noModify_);
            }
            // Each entry is written as tag 106, a length varint and the entry's own bytes. An
            // empty list writes nothing.
            for (int i = 0; i < this.lockers_.size(); i++) {
                output.writeMessage(13, this.lockers_.get(i));
            }
            if ((this.bitField0_ & 4096) != 0) {
                output.writeBool(14, this.noFill_);
            }
            if ((this.bitField0_ & 8192) != 0) {
                output.writeBool(15, this.noStroke_);
            }
            if ((this.bitField0_ & 16384) != 0) {
                output.writeBool(16, this.noEffects_);
            }
            if ((this.bitField0_ & 32768) != 0) {
                output.writeBool(17, this.noStyle_);
            }
            if ((this.bitField0_ & 65536) != 0) {
                output.writeBool(18, this.noTextProps_);
            }
            if ((this.bitField0_ & 131072) != 0) {
                output.writeBool(19, this.noParaProps_);
            }
            if ((this.bitField0_ & 262144) != 0) {
                output.writeBool(20, this.noPortionProps_);
            }
            if ((this.bitField0_ & 524288) != 0) {
                output.writeBool(21, this.noTextBodyProps_);
            }
            if ((this.bitField0_ & 1048576) != 0) {
                output.writeBool(22, this.noShapePropsModify_);
            }
            if ((this.bitField0_ & 2097152) != 0) {
                output.writeBool(23, this.noTextInput_);
            }
            if ((this.bitField0_ & 4194304) != 0) {
                output.writeBool(24, this.noShapePropsModifySansTextOp_);
            }
            if ((this.bitField0_ & 8388608) != 0) {
                output.writeBool(25, this.noBbox_);
            }
            if ((this.bitField0_ & 16777216) != 0) {
                output.writeBool(26, this.noConnectorPoint_);
            }
            if ((this.bitField0_ & 33554432) != 0) {
                output.writeBool(27, this.noParaConnectorPoint_);
            }
            if ((this.bitField0_ & 67108864) != 0) {
                output.writeBool(28, this.nofliph_);
            }
            if ((this.bitField0_ & 134217728) != 0) {
                output.writeBool(29, this.noflipv_);
            }
            if ((this.bitField0_ & 268435456) != 0) {
                output.writeBool(30, this.noResizeSansTextOp_);
            }
            if ((this.bitField0_ & 536870912) != 0) {
                output.writeBool(31, this.noConnection_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Cached in memoizedSize, where -1 means not computed; the cache stays valid because the
         * message never changes after construction. A bool costs its tag plus one byte: 2 bytes
         * for fields 1 to 15, and 3 bytes for fields 16 to 31, whose tags exceed 127. Example:
         * with only noHandles and noBbox set, the size is 2 + 3 = 5.
         */
        public int getSerializedSize() {
            int cached = this.memoizedSize;
            if (cached != -1) {
                return cached;
            }
            int size = (this.bitField0_ & 1) != 0 ? com.google.protobuf.CodedOutputStream.computeBoolSize(1, this.noHandles_) + 0 : 0;
            if ((this.bitField0_ & 2) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(2, this.noAspectChange_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(3, this.noArrowHeadChange_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(4, this.noRotation_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(5, this.noResize_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(6, this.noMove_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(7, this.noShapeTypeChange_);
            }
            if ((this.bitField0_ & 128) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(8, this.noCrop_);
            }
            if ((this.bitField0_ & 256) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(9, this.noGroup_);
            }
            if ((this.bitField0_ & 512) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(10, this.noUnGroup_);
            }
            if ((this.bitField0_ & 1024) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(11, this.noSelect_);
            }
            if ((this.bitField0_ & 2048) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(12, this.noModify_);
            }
            // Each entry adds its tag, its length varint and its own serialized size, which
            // LockedBy caches in turn.
            for (int index = 0; index < this.lockers_.size(); index++) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(13, this.lockers_.get(index));
            }
            if ((this.bitField0_ & 4096) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(14, this.noFill_);
            }
            if ((this.bitField0_ & 8192) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(15, this.noStroke_);
            }
            if ((this.bitField0_ & 16384) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(16, this.noEffects_);
            }
            if ((this.bitField0_ & 32768) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(17, this.noStyle_);
            }
            if ((this.bitField0_ & 65536) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(18, this.noTextProps_);
            }
            if ((this.bitField0_ & 131072) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(19, this.noParaProps_);
            }
            if ((this.bitField0_ & 262144) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(20, this.noPortionProps_);
            }
            if ((this.bitField0_ & 524288) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(21, this.noTextBodyProps_);
            }
            if ((this.bitField0_ & 1048576) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(22, this.noShapePropsModify_);
            }
            if ((this.bitField0_ & 2097152) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(23, this.noTextInput_);
            }
            if ((this.bitField0_ & 4194304) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(24, this.noShapePropsModifySansTextOp_);
            }
            if ((this.bitField0_ & 8388608) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(25, this.noBbox_);
            }
            if ((this.bitField0_ & 16777216) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(26, this.noConnectorPoint_);
            }
            if ((this.bitField0_ & 33554432) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(27, this.noParaConnectorPoint_);
            }
            if ((this.bitField0_ & 67108864) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(28, this.nofliph_);
            }
            if ((this.bitField0_ & 134217728) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(29, this.noflipv_);
            }
            if ((this.bitField0_ & 268435456) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(30, this.noResizeSansTextOp_);
            }
            if ((this.bitField0_ & 536870912) != 0) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(31, this.noConnection_);
            }
            // Unknown fields kept from parsing count toward the size because writeTo emits them as
            // well.
            int serializedSize = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        /**
         * Compares presence first, and compares values only where both sides have the field. A
         * message with noMove explicitly false therefore differs from one with noMove unset, even
         * though both getters return false. Each condition checks one field's value together with
         * the next field's presence. The chain ends with noConnection, then the lockers lists,
         * then the unknown fields.
         */
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // An argument that is not a Locks is handed to the superclass comparison.
            if (!(obj instanceof Locks)) {
                return super.equals(obj);
            }
            Locks locks = (Locks) obj;
            if (hasNoHandles() != locks.hasNoHandles()) {
                return false;
            }
            if ((hasNoHandles() && getNoHandles() != locks.getNoHandles()) || hasNoAspectChange() != locks.hasNoAspectChange()) {
                return false;
            }
            if ((hasNoAspectChange() && getNoAspectChange() != locks.getNoAspectChange()) || hasNoArrowHeadChange() != locks.hasNoArrowHeadChange()) {
                return false;
            }
            if ((hasNoArrowHeadChange() && getNoArrowHeadChange() != locks.getNoArrowHeadChange()) || hasNoRotation() != locks.hasNoRotation()) {
                return false;
            }
            if ((hasNoRotation() && getNoRotation() != locks.getNoRotation()) || hasNoResize() != locks.hasNoResize()) {
                return false;
            }
            if ((hasNoResize() && getNoResize() != locks.getNoResize()) || hasNoMove() != locks.hasNoMove()) {
                return false;
            }
            if ((hasNoMove() && getNoMove() != locks.getNoMove()) || hasNoShapeTypeChange() != locks.hasNoShapeTypeChange()) {
                return false;
            }
            if ((hasNoShapeTypeChange() && getNoShapeTypeChange() != locks.getNoShapeTypeChange()) || hasNoCrop() != locks.hasNoCrop()) {
                return false;
            }
            if ((hasNoCrop() && getNoCrop() != locks.getNoCrop()) || hasNoGroup() != locks.hasNoGroup()) {
                return false;
            }
            if ((hasNoGroup() && getNoGroup() != locks.getNoGroup()) || hasNoUnGroup() != locks.hasNoUnGroup()) {
                return false;
            }
            if ((hasNoUnGroup() && getNoUnGroup() != locks.getNoUnGroup()) || hasNoSelect() != locks.hasNoSelect()) {
                return false;
            }
            if ((hasNoSelect() && getNoSelect() != locks.getNoSelect()) || hasNoModify() != locks.hasNoModify()) {
                return false;
            }
            if ((hasNoModify() && getNoModify() != locks.getNoModify()) || hasNoFill() != locks.hasNoFill()) {
                return false;
            }
            if ((hasNoFill() && getNoFill() != locks.getNoFill()) || hasNoStroke() != locks.hasNoStroke()) {
                return false;
            }
            if ((hasNoStroke() && getNoStroke() != locks.getNoStroke()) || hasNoEffects() != locks.hasNoEffects()) {
                return false;
            }
            if ((hasNoEffects() && getNoEffects() != locks.getNoEffects()) || hasNoStyle() != locks.hasNoStyle()) {
                return false;
            }
            if ((hasNoStyle() && getNoStyle() != locks.getNoStyle()) || hasNoTextProps() != locks.hasNoTextProps()) {
                return false;
            }
            if ((hasNoTextProps() && getNoTextProps() != locks.getNoTextProps()) || hasNoParaProps() != locks.hasNoParaProps()) {
                return false;
            }
            if ((hasNoParaProps() && getNoParaProps() != locks.getNoParaProps()) || hasNoPortionProps() != locks.hasNoPortionProps()) {
                return false;
            }
            if ((hasNoPortionProps() && getNoPortionProps() != locks.getNoPortionProps()) || hasNoTextBodyProps() != locks.hasNoTextBodyProps()) {
                return false;
            }
            if ((hasNoTextBodyProps() && getNoTextBodyProps() != locks.getNoTextBodyProps()) || hasNoShapePropsModify() != locks.hasNoShapePropsModify()) {
                return false;
            }
            if ((hasNoShapePropsModify() && getNoShapePropsModify() != locks.getNoShapePropsModify()) || hasNoTextInput() != locks.hasNoTextInput()) {
                return false;
            }
            if ((hasNoTextInput() && getNoTextInput() != locks.getNoTextInput()) || hasNoShapePropsModifySansTextOp() != locks.hasNoShapePropsModifySansTextOp()) {
                return false;
            }
            if ((hasNoShapePropsModifySansTextOp() && getNoShapePropsModifySansTextOp() != locks.getNoShapePropsModifySansTextOp()) || hasNoBbox() != locks.hasNoBbox()) {
                return false;
            }
            if ((hasNoBbox() && getNoBbox() != locks.getNoBbox()) || hasNoConnectorPoint() != locks.hasNoConnectorPoint()) {
                return false;
            }
            if ((hasNoConnectorPoint() && getNoConnectorPoint() != locks.getNoConnectorPoint()) || hasNoParaConnectorPoint() != locks.hasNoParaConnectorPoint()) {
                return false;
            }
            if ((hasNoParaConnectorPoint() && getNoParaConnectorPoint() != locks.getNoParaConnectorPoint()) || hasNofliph() != locks.hasNofliph()) {
                return false;
            }
            if ((hasNofliph() && getNofliph() != locks.getNofliph()) || hasNoflipv() != locks.hasNoflipv()) {
                return false;
            }
            if ((hasNoflipv() && getNoflipv() != locks.getNoflipv()) || hasNoResizeSansTextOp() != locks.hasNoResizeSansTextOp()) {
                return false;
            }
            if ((hasNoResizeSansTextOp() && getNoResizeSansTextOp() != locks.getNoResizeSansTextOp()) || hasNoConnection() != locks.hasNoConnection()) {
                return false;
            }
            // List equality is ordered and compares the pairs with LockedBy.equals, so the same
            // entries in a different order make the messages unequal.
            return (!hasNoConnection() || getNoConnection() == locks.getNoConnection()) && getLockersList().equals(locks.getLockersList()) && this.unknownFields.equals(locks.unknownFields);
        }

        /**
         * Memoized in memoizedHashCode, where 0 means not computed, so a hash that works out to 0
         * is recomputed on each call. Each present field is mixed in as (h * 37 + fieldNumber) *
         * 53 + valueHash, and hashBoolean gives 1231 for true and 1237 for false. Absent fields
         * leave h untouched, which keeps the hash consistent with equals.
         */
        public int hashCode() {
            int cached = this.memoizedHashCode;
            if (cached != 0) {
                return cached;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            // Example: with only noHandles set to true, h becomes (h0 * 37 + 1) * 53 + 1231, where
            // h0 is the starting value. Int overflow simply wraps around.
            if (hasNoHandles()) {
                hashCode = (((hashCode * 37) + 1) * 53) + com.google.protobuf.Internal.hashBoolean(getNoHandles());
            }
            if (hasNoAspectChange()) {
                hashCode = (((hashCode * 37) + 2) * 53) + com.google.protobuf.Internal.hashBoolean(getNoAspectChange());
            }
            if (hasNoArrowHeadChange()) {
                hashCode = (((hashCode * 37) + 3) * 53) + com.google.protobuf.Internal.hashBoolean(getNoArrowHeadChange());
            }
            if (hasNoRotation()) {
                hashCode = (((hashCode * 37) + 4) * 53) + com.google.protobuf.Internal.hashBoolean(getNoRotation());
            }
            if (hasNoResize()) {
                hashCode = (((hashCode * 37) + 5) * 53) + com.google.protobuf.Internal.hashBoolean(getNoResize());
            }
            if (hasNoMove()) {
                hashCode = (((hashCode * 37) + 6) * 53) + com.google.protobuf.Internal.hashBoolean(getNoMove());
            }
            if (hasNoShapeTypeChange()) {
                hashCode = (((hashCode * 37) + 7) * 53) + com.google.protobuf.Internal.hashBoolean(getNoShapeTypeChange());
            }
            if (hasNoCrop()) {
                hashCode = (((hashCode * 37) + 8) * 53) + com.google.protobuf.Internal.hashBoolean(getNoCrop());
            }
            if (hasNoGroup()) {
                hashCode = (((hashCode * 37) + 9) * 53) + com.google.protobuf.Internal.hashBoolean(getNoGroup());
            }
            if (hasNoUnGroup()) {
                hashCode = (((hashCode * 37) + 10) * 53) + com.google.protobuf.Internal.hashBoolean(getNoUnGroup());
            }
            if (hasNoSelect()) {
                hashCode = (((hashCode * 37) + 11) * 53) + com.google.protobuf.Internal.hashBoolean(getNoSelect());
            }
            if (hasNoModify()) {
                hashCode = (((hashCode * 37) + 12) * 53) + com.google.protobuf.Internal.hashBoolean(getNoModify());
            }
            if (hasNoFill()) {
                hashCode = (((hashCode * 37) + 14) * 53) + com.google.protobuf.Internal.hashBoolean(getNoFill());
            }
            if (hasNoStroke()) {
                hashCode = (((hashCode * 37) + 15) * 53) + com.google.protobuf.Internal.hashBoolean(getNoStroke());
            }
            if (hasNoEffects()) {
                hashCode = (((hashCode * 37) + 16) * 53) + com.google.protobuf.Internal.hashBoolean(getNoEffects());
            }
            if (hasNoStyle()) {
                hashCode = (((hashCode * 37) + 17) * 53) + com.google.protobuf.Internal.hashBoolean(getNoStyle());
            }
            if (hasNoTextProps()) {
                hashCode = (((hashCode * 37) + 18) * 53) + com.google.protobuf.Internal.hashBoolean(getNoTextProps());
            }
            if (hasNoParaProps()) {
                hashCode = (((hashCode * 37) + 19) * 53) + com.google.protobuf.Internal.hashBoolean(getNoParaProps());
            }
            if (hasNoPortionProps()) {
                hashCode = (((hashCode * 37) + 20) * 53) + com.google.protobuf.Internal.hashBoolean(getNoPortionProps());
            }
            if (hasNoTextBodyProps()) {
                hashCode = (((hashCode * 37) + 21) * 53) + com.google.protobuf.Internal.hashBoolean(getNoTextBodyProps());
            }
            if (hasNoShapePropsModify()) {
                hashCode = (((hashCode * 37) + 22) * 53) + com.google.protobuf.Internal.hashBoolean(getNoShapePropsModify());
            }
            if (hasNoTextInput()) {
                hashCode = (((hashCode * 37) + 23) * 53) + com.google.protobuf.Internal.hashBoolean(getNoTextInput());
            }
            if (hasNoShapePropsModifySansTextOp()) {
                hashCode = (((hashCode * 37) + 24) * 53) + com.google.protobuf.Internal.hashBoolean(getNoShapePropsModifySansTextOp());
            }
            if (hasNoBbox()) {
                hashCode = (((hashCode * 37) + 25) * 53) + com.google.protobuf.Internal.hashBoolean(getNoBbox());
            }
            if (hasNoConnectorPoint()) {
                hashCode = (((hashCode * 37) + 26) * 53) + com.google.protobuf.Internal.hashBoolean(getNoConnectorPoint());
            }
            if (hasNoParaConnectorPoint()) {
                hashCode = (((hashCode * 37) + 27) * 53) + com.google.protobuf.Internal.hashBoolean(getNoParaConnectorPoint());
            }
            if (hasNofliph()) {
                hashCode = (((hashCode * 37) + 28) * 53) + com.google.protobuf.Internal.hashBoolean(getNofliph());
            }
            if (hasNoflipv()) {
                hashCode = (((hashCode * 37) + 29) * 53) + com.google.protobuf.Internal.hashBoolean(getNoflipv());
            }
            if (hasNoResizeSansTextOp()) {
                hashCode = (((hashCode * 37) + 30) * 53) + com.google.protobuf.Internal.hashBoolean(getNoResizeSansTextOp());
            }
            if (hasNoConnection()) {
                hashCode = (((hashCode * 37) + 31) * 53) + com.google.protobuf.Internal.hashBoolean(getNoConnection());
            }
            // Lockers are mixed in after all booleans, under their own field number 13. The list
            // hash follows element order just as equals does, and an empty list contributes
            // nothing.
            if (getLockersCount() > 0) {
                hashCode = (((hashCode * 37) + 13) * 53) + getLockersList().hashCode();
            }
            // Unknown fields feed the hash because equals compares them too.
            int result = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        /**
         * Nested message for one lockers entry. prop (field 1) holds a LockProp number kept as a
         * raw int, so numbers without a constant survive a read and write. locker (field 2) holds
         * a UTF-8 string stored either as String or as ByteString. Bits 0 and 1 of bitField0_
         * record their presence.
         */
        public static final class LockedBy extends GeneratedMessageV3 implements LockedByOrBuilder {
            public static final int LOCKER_FIELD_NUMBER = 2;
            public static final int PROP_FIELD_NUMBER = 1;
            /**
             * Compared by identity in toBuilder and Builder.mergeFrom to skip copying. clearLocker
             * also reads its reset value from it.
             */
            private static final LockedBy DEFAULT_INSTANCE = new LockedBy();
            private static final long serialVersionUID = 0;
            /**
             * Used by the Locks stream constructor for every field-13 entry, and by the static
             * parse methods of LockedBy.
             */
            private static final com.google.protobuf.Parser<LockedBy> PARSER = new com.google.protobuf.b_2<LockedBy>(0) {
                public LockedBy parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                    return new LockedBy(input, extensionRegistry);
                }
            };
            private int bitField0_;
            /**
             * Holds either a String or a ByteString. The getters convert on demand and cache the
             * converted form here; volatile makes the swapped reference visible to other threads
             * reading the same message.
             */
            private volatile Object locker_;
            private byte memoizedIsInitialized;
            private int prop_;

            /**
             * Same loop as in Locks. Tag 8 is field 1 as a varint and tag 18 is (2 << 3) | 2, a
             * length-delimited string. A field that occurs twice is overwritten, so the last one
             * wins, and any other tag goes to unknownFields.
             */
            private LockedBy(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                this();
                extensionRegistry.getClass();
                com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = com.google.protobuf.UnknownFieldSet.newBuilder();
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                // readEnum returns the raw number, which is stored without
                                // checking it against LockProp. A value of 40 is kept:
                                // getPropValue returns 40 while getProp reports UNRECOGNIZED.
                                int rawValue = input.readEnum();
                                // Same as |= 1. It marks prop present even when the number read is
                                // 0.
                                this.bitField0_ = 1 | this.bitField0_;
                                this.prop_ = rawValue;
                                break;
                            }
                            case 18: {
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // malformed UTF-8, so a locker that came from parsing decodes
                                // without error in getLocker.
                                String value = input.readStringRequireUtf8();
                                this.bitField0_ |= 2;
                                this.locker_ = value;
                                break;
                            }
                            default:
                                if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    // Runs even when parsing throws, so the partial message attached to the
                    // exception carries the unknown fields read so far.
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                }
            }

            private LockedBy(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
            }

            /**
             * prop_ 0 is the number of HANDLES, so an unset prop reads back as HANDLES from
             * getProp; only hasProp tells the two cases apart.
             */
            private LockedBy() {
                this.memoizedIsInitialized = -1;
                this.prop_ = 0;
                this.locker_ = "";
            }

            public static LockedBy getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Descriptors.Descriptor getDescriptor() {
                return LocksProtos.getLockedByDescriptor();
            }

            /**
             * Returns a new empty builder, because toBuilder on the default instance skips the
             * merge step.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static com.google.protobuf.Parser<LockedBy> parser() {
                return PARSER;
            }

            public static LockedBy parseDelimitedFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
            }

            public static LockedBy parseFrom(InputStream inputStream) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
            }

            public static LockedBy parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistry);
            }

            public static LockedBy parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistry);
            }

            public static LockedBy parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
                return (LockedBy) PARSER.parseFrom(byteBuffer);
            }

            public static LockedBy parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return (LockedBy) PARSER.parseFrom(byteBuffer, extensionRegistry);
            }

            public static LockedBy parseFrom(ByteString byteString) throws com.google.protobuf.InvalidProtocolBufferException {
                return (LockedBy) PARSER.parseFrom(byteString);
            }

            public static LockedBy parseFrom(ByteString byteString, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return (LockedBy) PARSER.parseFrom(byteString, extensionRegistry);
            }

            public static LockedBy parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
                return (LockedBy) PARSER.parseFrom(data);
            }

            public static LockedBy parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
                return (LockedBy) PARSER.parseFrom(data, extensionRegistry);
            }

            public com.google.protobuf.Parser<LockedBy> getParserForType() {
                return PARSER;
            }

            public Builder newBuilderForType() {
                return newBuilder();
            }

            public LockedBy getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable lockedByFieldAccessorTable = LocksProtos.getLockedByFieldAccessorTable();
                lockedByFieldAccessorTable.ensureFieldAccessorsInitialized(LockedBy.class, Builder.class);
                return lockedByFieldAccessorTable;
            }

            public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new LockedBy();
            }

            /**
             * The default instance gets an empty builder directly. Any other entry is merged in,
             * which copies only the fields it has set.
             */
            public Builder toBuilder() {
                return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
            }

            public boolean hasProp() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Maps the stored number through forNumber. A number without a constant yields null
             * there and is reported as UNRECOGNIZED. Example: prop_ 5 gives MOVE, while prop_ 99
             * gives UNRECOGNIZED.
             */
            public LockProp getProp() {
                LockProp valueOf = LockProp.valueOf(this.prop_);
                return valueOf == null ? LockProp.UNRECOGNIZED : valueOf;
            }

            public int getPropValue() {
                return this.prop_;
            }

            public boolean hasLocker() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * After parsing, locker_ holds a ByteString. The first call decodes it as UTF-8 and
             * replaces it with the String, so later calls skip the decoding.
             */
            public String getLocker() {
                Object obj = this.locker_;
                if (obj instanceof String) {
                    return (String) obj;
                }
                ByteString byteString = (ByteString) obj;
                String value = byteString.toString(com.google.protobuf.Internal.UTF_8);
                this.locker_ = value;
                return value;
            }

            /**
             * Reverse of getLocker: a String is encoded once and the ByteString is cached in its
             * place. writeTo and getSerializedSize accept either form.
             */
            public ByteString getLockerBytes() {
                Object obj = this.locker_;
                if (obj instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) obj);
                    this.locker_ = bytes;
                    return bytes;
                }
                return (ByteString) obj;
            }

            /**
             * Memoized like Locks.isInitialized: -1 means unknown, and the first call stores 1 and
             * returns true without inspecting prop or locker.
             */
            public final boolean isInitialized() {
                byte b = this.memoizedIsInitialized;
                if (b == 1) {
                    return true;
                }
                if (b == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            /**
             * prop is written as a varint of the raw number, including numbers that have no
             * LockProp constant. writeString writes whichever form locker_ holds at the time.
             */
            public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeEnum(1, this.prop_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    GeneratedMessageV3.writeString(output, 2, this.locker_);
                }
                this.unknownFields.writeTo(output);
            }

            public int getSerializedSize() {
                int cached = this.memoizedSize;
                if (cached != -1) {
                    return cached;
                }
                // prop costs its one-byte tag plus a varint: 1 byte for numbers 0 to 127, and ten
                // bytes for a negative number. locker costs tag, length and bytes. Unknown fields
                // are added last, and the sum is cached because the entry never changes.
                int size = (this.bitField0_ & 1) != 0 ? com.google.protobuf.CodedOutputStream.computeEnumSize(1, this.prop_) + 0 : 0;
                if ((this.bitField0_ & 2) != 0) {
                    size += GeneratedMessageV3.computeStringSize(2, this.locker_);
                }
                int serializedSize = size + this.unknownFields.getSerializedSize();
                this.memoizedSize = serializedSize;
                return serializedSize;
            }

            /**
             * prop is compared by raw number, so two entries with different unrecognized numbers
             * differ even though getProp returns UNRECOGNIZED for both. locker is compared as
             * decoded strings, so a String and a ByteString holding the same text compare equal.
             */
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof LockedBy)) {
                    return super.equals(obj);
                }
                LockedBy lockedBy = (LockedBy) obj;
                if (hasProp() != lockedBy.hasProp()) {
                    return false;
                }
                if ((hasProp() && this.prop_ != lockedBy.prop_) || hasLocker() != lockedBy.hasLocker()) {
                    return false;
                }
                return (!hasLocker() || getLocker().equals(lockedBy.getLocker())) && this.unknownFields.equals(lockedBy.unknownFields);
            }

            /**
             * Memoized like Locks.hashCode. The raw prop number is added directly rather than
             * through a value hash, and locker contributes its String hashCode. Example with only
             * prop set to 5: (h0 * 37 + 1) * 53 + 5.
             */
            public int hashCode() {
                int cached = this.memoizedHashCode;
                if (cached != 0) {
                    return cached;
                }
                int hashCode = getDescriptor().hashCode() + 779;
                if (hasProp()) {
                    hashCode = (((hashCode * 37) + 1) * 53) + this.prop_;
                }
                if (hasLocker()) {
                    hashCode = (((hashCode * 37) + 2) * 53) + getLocker().hashCode();
                }
                int result = (hashCode * 29) + this.unknownFields.hashCode();
                this.memoizedHashCode = result;
                return result;
            }

            public static LockedBy parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            /**
             * Changeable counterpart of LockedBy with the same two presence bits. buildPartial
             * copies both slots and the set bits into a new LockedBy, so later changes to the
             * builder do not reach entries already built.
             */
            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LockedByOrBuilder {
                private int bitField0_;
                private Object locker_;
                private int prop_;

                private Builder() {
                    this.prop_ = 0;
                    this.locker_ = "";
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.prop_ = 0;
                    this.locker_ = "";
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                }

                public static Descriptors.Descriptor getDescriptor() {
                    return LocksProtos.getLockedByDescriptor();
                }

                public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                    GeneratedMessageV3.FieldAccessorTable lockedByFieldAccessorTable = LocksProtos.getLockedByFieldAccessorTable();
                    lockedByFieldAccessorTable.ensureFieldAccessorsInitialized(LockedBy.class, Builder.class);
                    return lockedByFieldAccessorTable;
                }

                /**
                 * Reports true without checking any field, because LockedBy has nothing whose
                 * absence blocks build.
                 */
                public final boolean isInitialized() {
                    return true;
                }

                /**
                 * -2 is ~1 and -3 is ~2: each clears exactly one presence bit, for prop and then
                 * for locker, and leaves the other bits as they are.
                 */
                public Builder clear() {
                    super.clear();
                    this.prop_ = 0;
                    this.bitField0_ &= -2;
                    this.locker_ = "";
                    this.bitField0_ &= -3;
                    return this;
                }

                public Descriptors.Descriptor getDescriptorForType() {
                    return LocksProtos.getLockedByDescriptor();
                }

                public LockedBy getDefaultInstanceForType() {
                    return LockedBy.getDefaultInstance();
                }

                /**
                 * The object from buildPartial reports itself initialized, so build hands it back
                 * as is.
                 */
                public LockedBy build() {
                    LockedBy buildPartial = buildPartial();
                    if (buildPartial.isInitialized()) {
                        return buildPartial;
                    }
                    throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
                }

                /**
                 * Both values are copied whether set or not, but only the set bits carry over. An
                 * unset field therefore arrives with its default value and reads as absent.
                 * locker_ is passed in whichever form it holds, so no encoding or decoding happens
                 * here.
                 */
                public LockedBy buildPartial() {
                    LockedBy lockedBy = new LockedBy(this);
                    int fromBitField0 = this.bitField0_;
                    int toBitField0 = 0;
                    if ((fromBitField0 & 1) != 0) {
                        toBitField0 = 1;
                    }
                    lockedBy.prop_ = this.prop_;
                    if ((fromBitField0 & 2) != 0) {
                        toBitField0 |= 2;
                    }
                    lockedBy.locker_ = this.locker_;
                    lockedBy.bitField0_ = toBitField0;
                    onBuilt();
                    return lockedBy;
                }

                public Builder clone() {
                    return (Builder) super.clone();
                }

                public Builder setField(Descriptors.FieldDescriptor field, Object obj) {
                    return (Builder) super.setField(field, obj);
                }

                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return (Builder) super.clearField(field);
                }

                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return (Builder) super.clearOneof(oneof);
                }

                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int i, Object obj) {
                    return (Builder) super.setRepeatedField(field, i, obj);
                }

                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object obj) {
                    return (Builder) super.addRepeatedField(field, obj);
                }

                public Builder mergeFrom(Message message) {
                    if (message instanceof LockedBy) {
                        return mergeFrom((LockedBy) message);
                    }
                    super.mergeFrom(message);
                    return this;
                }

                /**
                 * Only fields set in the other entry overwrite this builder, and its locker object
                 * is taken without converting between String and ByteString. The default instance
                 * is skipped by identity, and unknown fields are merged in.
                 */
                public Builder mergeFrom(LockedBy lockedBy) {
                    if (lockedBy == LockedBy.getDefaultInstance()) {
                        return this;
                    }
                    if (lockedBy.hasProp()) {
                        setPropValue(lockedBy.getPropValue());
                    }
                    if (lockedBy.hasLocker()) {
                        this.bitField0_ |= 2;
                        this.locker_ = lockedBy.locker_;
                        onChanged();
                    }
                    mergeUnknownFields(lockedBy.unknownFields);
                    onChanged();
                    return this;
                }

                public boolean hasProp() {
                    return (this.bitField0_ & 1) != 0;
                }

                public LockProp getProp() {
                    LockProp valueOf = LockProp.valueOf(this.prop_);
                    return valueOf == null ? LockProp.UNRECOGNIZED : valueOf;
                }

                public int getPropValue() {
                    return this.prop_;
                }

                /**
                 * Null throws NullPointerException through getClass. UNRECOGNIZED makes getNumber
                 * throw IllegalArgumentException, so only a real constant can be stored this way.
                 */
                public Builder setProp(LockProp lockProp) {
                    lockProp.getClass();
                    this.bitField0_ |= 1;
                    this.prop_ = lockProp.getNumber();
                    onChanged();
                    return this;
                }

                /**
                 * Accepts any int, including numbers without a LockProp constant. Such a number is
                 * written as is, and getProp reads it back as UNRECOGNIZED.
                 */
                public Builder setPropValue(int i) {
                    this.bitField0_ |= 1;
                    this.prop_ = i;
                    onChanged();
                    return this;
                }

                /**
                 * -2 is ~1: only the prop bit is dropped, and prop_ goes back to 0, the number of
                 * HANDLES.
                 */
                public Builder clearProp() {
                    this.bitField0_ &= -2;
                    this.prop_ = 0;
                    onChanged();
                    return this;
                }

                public boolean hasLocker() {
                    return (this.bitField0_ & 2) != 0;
                }

                public String getLocker() {
                    Object obj = this.locker_;
                    if (obj instanceof String) {
                        return (String) obj;
                    }
                    ByteString byteString = (ByteString) obj;
                    String value = byteString.toString(com.google.protobuf.Internal.UTF_8);
                    this.locker_ = value;
                    return value;
                }

                public ByteString getLockerBytes() {
                    Object obj = this.locker_;
                    if (obj instanceof String) {
                        ByteString bytes = ByteString.copyFromUtf8((String) obj);
                        this.locker_ = bytes;
                        return bytes;
                    }
                    return (ByteString) obj;
                }

                /**
                 * Null throws NullPointerException. A String needs no UTF-8 check here, since it
                 * is encoded only in getLockerBytes or on write.
                 */
                public Builder setLocker(String str) {
                    str.getClass();
                    this.bitField0_ |= 2;
                    this.locker_ = str;
                    onChanged();
                    return this;
                }

                /**
                 * Takes the reset value from the default instance and clears bit 1; -3 is ~2.
                 */
                public Builder clearLocker() {
                    this.bitField0_ &= -3;
                    this.locker_ = LockedBy.getDefaultInstance().getLocker();
                    onChanged();
                    return this;
                }

                /**
                 * checkByteStringIsUtf8 throws IllegalArgumentException for malformed bytes, so
                 * bytes accepted here decode without error in getLocker.
                 */
                public Builder setLockerBytes(ByteString byteString) {
                    byteString.getClass();
                    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(byteString);
                    this.bitField0_ |= 2;
                    this.locker_ = byteString;
                    onChanged();
                    return this;
                }

                public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                    return (Builder) super.setUnknownFields(unknownFields);
                }

                public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                    return (Builder) super.mergeUnknownFields(unknownFields);
                }

                /**
                 * Parses a whole LockedBy from the stream and merges it into this builder. If
                 * parsing fails, the part read before the error is still merged in the finally
                 * block and the underlying IO cause is rethrown, so the builder may hold some of
                 * the stream's fields after an exception.
                 */
                public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                    LockedBy parsedMessage = null;
                    try {
                        parsedMessage = (LockedBy) LockedBy.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        parsedMessage = (LockedBy) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }
            }

            public static LockedBy parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static Builder newBuilder(LockedBy lockedBy) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(lockedBy);
            }

            /**
             * Properties a LockedBy entry can name, numbered 0 to 29 in declaration order.
             * UNRECOGNIZED (-1) stands for a number received without a matching constant; it
             * cannot be turned back into a number or a descriptor.
             */
            public enum LockProp implements com.google.protobuf.ProtocolMessageEnum {
                HANDLES(0),
                ASPECT_CHANGE(1),
                ARROW_HEAD_CHANGE(2),
                ROTATION(3),
                RESIZE(4),
                MOVE(5),
                SHAPE_TYPE_CHANGE(6),
                CROP(7),
                GROUP(8),
                UNGROUP(9),
                SELECT(10),
                MODIFY(11),
                FILL(12),
                STROKE(13),
                EFFECTS(14),
                STYLE(15),
                TEXT_PROPS(16),
                PARA_PROPS(17),
                PORTION_PROPS(18),
                TEXTBODY_PROPS(19),
                SHAPE_PROPS(20),
                TEXT_INPUT(21),
                SHAPE_PROPS_MODIFY_SANS_TEXT_OP(22),
                BBOX(23),
                CONNECTOR_POINT(24),
                PARA_CONNECTOR_POINT(25),
                FLIPH(26),
                FLIPV(27),
                RESIZE_SANS_TEXT_OP(28),
                CONNECTION(29),
                UNRECOGNIZED(-1);

                public static final int ARROW_HEAD_CHANGE_VALUE = 2;
                public static final int ASPECT_CHANGE_VALUE = 1;
                public static final int BBOX_VALUE = 23;
                public static final int CONNECTION_VALUE = 29;
                public static final int CONNECTOR_POINT_VALUE = 24;
                public static final int CROP_VALUE = 7;
                public static final int EFFECTS_VALUE = 14;
                public static final int FILL_VALUE = 12;
                public static final int FLIPH_VALUE = 26;
                public static final int FLIPV_VALUE = 27;
                public static final int GROUP_VALUE = 8;
                public static final int HANDLES_VALUE = 0;
                public static final int MODIFY_VALUE = 11;
                public static final int MOVE_VALUE = 5;
                public static final int PARA_CONNECTOR_POINT_VALUE = 25;
                public static final int PARA_PROPS_VALUE = 17;
                public static final int PORTION_PROPS_VALUE = 18;
                public static final int RESIZE_SANS_TEXT_OP_VALUE = 28;
                public static final int RESIZE_VALUE = 4;
                public static final int ROTATION_VALUE = 3;
                public static final int SELECT_VALUE = 10;
                public static final int SHAPE_PROPS_MODIFY_SANS_TEXT_OP_VALUE = 22;
                public static final int SHAPE_PROPS_VALUE = 20;
                public static final int SHAPE_TYPE_CHANGE_VALUE = 6;
                public static final int STROKE_VALUE = 13;
                public static final int STYLE_VALUE = 15;
                public static final int TEXTBODY_PROPS_VALUE = 19;
                public static final int TEXT_INPUT_VALUE = 21;
                public static final int TEXT_PROPS_VALUE = 16;
                public static final int UNGROUP_VALUE = 9;
                /**
                 * Number-to-constant lookup handed to the runtime through internalGetValueMap. It
                 * delegates to forNumber and so returns null for numbers without a constant.
                 */
                private static final com.google.protobuf.Internal.EnumLiteMap<LockProp> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<LockProp>() {
                    public LockProp findValueByNumber(int i) {
                        return LockProp.forNumber(i);
                    }
                };
                /**
                 * Cached result of values(), indexed by descriptor position in
                 * valueOf(EnumValueDescriptor), so each lookup avoids copying the array.
                 */
                private static final LockProp[] VALUES = values();

                private final int value;

                /**
                 * Behaves exactly like forNumber, including the null result for numbers without a
                 * constant.
                 */
                @Deprecated
                public static LockProp valueOf(int i) {
                    return forNumber(i);
                }

                public static Descriptors.EnumDescriptor getDescriptor() {
                    return (Descriptors.EnumDescriptor) LockedBy.getDescriptor().getEnumTypes().get(0);
                }

                LockProp(int value) {
                    this.value = value;
                }

                public static com.google.protobuf.Internal.EnumLiteMap<LockProp> internalGetValueMap() {
                    return internalValueMap;
                }

                /**
                 * Uses ordinal() as the index into the descriptor's values, which relies on the
                 * constants being declared in the order the descriptor lists them. UNRECOGNIZED
                 * has no descriptor entry and throws IllegalStateException.
                 */
                public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                    if (this != UNRECOGNIZED) {
                        return getDescriptor().getValues().get(ordinal());
                    }
                    throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
                }

                public final Descriptors.EnumDescriptor getDescriptorForType() {
                    return getDescriptor();
                }

                /**
                 * Returns null, not UNRECOGNIZED, for numbers outside 0 to 29, including negative
                 * ones. getProp turns that null into UNRECOGNIZED itself.
                 */
                public static LockProp forNumber(int i) {
                    switch (i) {
                        case 0:
                            return HANDLES;
                        case 1:
                            return ASPECT_CHANGE;
                        case 2:
                            return ARROW_HEAD_CHANGE;
                        case 3:
                            return ROTATION;
                        case 4:
                            return RESIZE;
                        case 5:
                            return MOVE;
                        case 6:
                            return SHAPE_TYPE_CHANGE;
                        case 7:
                            return CROP;
                        case 8:
                            return GROUP;
                        case 9:
                            return UNGROUP;
                        case 10:
                            return SELECT;
                        case 11:
                            return MODIFY;
                        case 12:
                            return FILL;
                        case 13:
                            return STROKE;
                        case 14:
                            return EFFECTS;
                        case 15:
                            return STYLE;
                        case 16:
                            return TEXT_PROPS;
                        case 17:
                            return PARA_PROPS;
                        case 18:
                            return PORTION_PROPS;
                        case 19:
                            return TEXTBODY_PROPS;
                        case 20:
                            return SHAPE_PROPS;
                        case 21:
                            return TEXT_INPUT;
                        case 22:
                            return SHAPE_PROPS_MODIFY_SANS_TEXT_OP;
                        case 23:
                            return BBOX;
                        case 24:
                            return CONNECTOR_POINT;
                        case 25:
                            return PARA_CONNECTOR_POINT;
                        case 26:
                            return FLIPH;
                        case 27:
                            return FLIPV;
                        case 28:
                            return RESIZE_SANS_TEXT_OP;
                        case 29:
                            return CONNECTION;
                        default:
                            return null;
                    }
                }

                /**
                 * UNRECOGNIZED throws IllegalArgumentException rather than returning -1, which is
                 * why setProp cannot store it.
                 */
                public final int getNumber() {
                    if (this != UNRECOGNIZED) {
                        return this.value;
                    }
                    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
                }

                /**
                 * Rejects descriptors of any other enum type with IllegalArgumentException. An
                 * index of -1 maps to UNRECOGNIZED; any other index selects the constant from
                 * VALUES.
                 */
                public static LockProp valueOf(Descriptors.EnumValueDescriptor valueDescriptor) {
                    if (valueDescriptor.getType() == getDescriptor()) {
                        int i = valueDescriptor.getIndex();
                        return i == -1 ? UNRECOGNIZED : VALUES[i];
                    }
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
            }
        }

        /**
         * Changeable counterpart of Locks. The booleans mirror the message, with the same presence
         * bits. The lockers are held either in the plain list lockers_ or, once a nested builder
         * is requested, in lockersBuilder_, and only one of the two is in use at a time. Bit 30 of
         * bitField0_ (1073741824) means lockers_ is a private ArrayList this builder may change;
         * when the bit is clear the list may be shared with a message and is copied before its
         * first change.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LocksOrBuilder {
            private int bitField0_;
            /**
             * Null until getLockersFieldBuilder runs. From then on every lockers operation goes
             * through it, and lockers_ is null.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> lockersBuilder_;
            private List<LockedBy> lockers_;
            private boolean noArrowHeadChange_;
            private boolean noAspectChange_;
            private boolean noBbox_;
            private boolean noConnection_;
            private boolean noConnectorPoint_;
            private boolean noCrop_;
            private boolean noEffects_;
            private boolean noFill_;
            private boolean noGroup_;
            private boolean noHandles_;
            private boolean noModify_;
            private boolean noMove_;
            private boolean noParaConnectorPoint_;
            private boolean noParaProps_;
            private boolean noPortionProps_;
            private boolean noResizeSansTextOp_;
            private boolean noResize_;
            private boolean noRotation_;
            private boolean noSelect_;
            private boolean noShapePropsModifySansTextOp_;
            private boolean noShapePropsModify_;
            private boolean noShapeTypeChange_;
            private boolean noStroke_;
            private boolean noStyle_;
            private boolean noTextBodyProps_;
            private boolean noTextInput_;
            private boolean noTextProps_;
            private boolean noUnGroup_;
            private boolean nofliph_;
            private boolean noflipv_;

            private Builder() {
                this.lockers_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.lockers_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            /**
             * alwaysUseFieldBuilders is a library flag. When it is set, the lockers field builder
             * is created here rather than on the first nested-builder request.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getLockersFieldBuilder();
                }
            }

            public static Descriptors.Descriptor getDescriptor() {
                return LocksProtos.getLocksDescriptor();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                GeneratedMessageV3.FieldAccessorTable locksFieldAccessorTable = LocksProtos.getLocksFieldAccessorTable();
                locksFieldAccessorTable.ensureFieldAccessorsInitialized(Locks.class, Builder.class);
                return locksFieldAccessorTable;
            }

            /**
             * Reports true without checking any field, so build never rejects a Locks for missing
             * values.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Resets every flag to false and drops all thirty presence bits by keeping only bits
             * 30 and 31 of the previous word (mask 0xc0000000). Without a field builder, the
             * lockers become the immutable empty list and bit 30 is dropped as well (mask
             * 0x80000000), since that list must be copied before it can change. With a field
             * builder, the field builder empties itself instead.
             */
            public Builder clear() {
                super.clear();
                this.noHandles_ = false;
                int previousBitField0 = this.bitField0_;
                this.noAspectChange_ = false;
                this.noArrowHeadChange_ = false;
                this.noRotation_ = false;
                this.noResize_ = false;
                this.noMove_ = false;
                this.noShapeTypeChange_ = false;
                this.noCrop_ = false;
                this.noGroup_ = false;
                this.noUnGroup_ = false;
                this.noSelect_ = false;
                this.noModify_ = false;
                this.noFill_ = false;
                this.noStroke_ = false;
                this.noEffects_ = false;
                this.noStyle_ = false;
                this.noTextProps_ = false;
                this.noParaProps_ = false;
                this.noPortionProps_ = false;
                this.noTextBodyProps_ = false;
                this.noShapePropsModify_ = false;
                this.noTextInput_ = false;
                this.noShapePropsModifySansTextOp_ = false;
                this.noBbox_ = false;
                this.noConnectorPoint_ = false;
                this.noParaConnectorPoint_ = false;
                this.nofliph_ = false;
                this.noflipv_ = false;
                this.noResizeSansTextOp_ = false;
                this.noConnection_ = false;
                this.bitField0_ = 0xc0000000 & previousBitField0;
                com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> lockersBuilder = this.lockersBuilder_;
                if (lockersBuilder == null) {
                    this.lockers_ = Collections.emptyList();
                    this.bitField0_ = 0x80000000 & previousBitField0;
                } else {
                    lockersBuilder.clear();
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return LocksProtos.getLocksDescriptor();
            }

            public Locks getDefaultInstanceForType() {
                return Locks.getDefaultInstance();
            }

            /**
             * The object from buildPartial reports itself initialized, so build hands it back as
             * is.
             */
            public Locks build() {
                Locks buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
            }

            /**
             * Copies only the present booleans together with their bits; absent ones keep the new
             * message's default false and stay absent. Starting from an empty word and ORing in
             * one mask per present field keeps bit 30 out of the message.
             */
            public Locks buildPartial() {
                Locks locks = new Locks(this);
                int fromBitField0 = this.bitField0_;
                int toBitField0 = 0;
                if ((fromBitField0 & 1) != 0) {
                    locks.noHandles_ = this.noHandles_;
                    toBitField0 = 1;
                }
                if ((fromBitField0 & 2) != 0) {
                    locks.noAspectChange_ = this.noAspectChange_;
                    toBitField0 |= 2;
                }
                if ((fromBitField0 & 4) != 0) {
                    locks.noArrowHeadChange_ = this.noArrowHeadChange_;
                    toBitField0 |= 4;
                }
                if ((fromBitField0 & 8) != 0) {
                    locks.noRotation_ = this.noRotation_;
                    toBitField0 |= 8;
                }
                if ((fromBitField0 & 16) != 0) {
                    locks.noResize_ = this.noResize_;
                    toBitField0 |= 16;
                }
                if ((fromBitField0 & 32) != 0) {
                    locks.noMove_ = this.noMove_;
                    toBitField0 |= 32;
                }
                if ((fromBitField0 & 64) != 0) {
                    locks.noShapeTypeChange_ = this.noShapeTypeChange_;
                    toBitField0 |= 64;
                }
                if ((fromBitField0 & 128) != 0) {
                    locks.noCrop_ = this.noCrop_;
                    toBitField0 |= 128;
                }
                if ((fromBitField0 & 256) != 0) {
                    locks.noGroup_ = this.noGroup_;
                    toBitField0 |= 256;
                }
                if ((fromBitField0 & 512) != 0) {
                    locks.noUnGroup_ = this.noUnGroup_;
                    toBitField0 |= 512;
                }
                if ((fromBitField0 & 1024) != 0) {
                    locks.noSelect_ = this.noSelect_;
                    toBitField0 |= 1024;
                }
                if ((fromBitField0 & 2048) != 0) {
                    locks.noModify_ = this.noModify_;
                    toBitField0 |= 2048;
                }
                if ((fromBitField0 & 4096) != 0) {
                    locks.noFill_ = this.noFill_;
                    toBitField0 |= 4096;
                }
                if ((fromBitField0 & 8192) != 0) {
                    locks.noStroke_ = this.noStroke_;
                    toBitField0 |= 8192;
                }
                if ((fromBitField0 & 16384) != 0) {
                    locks.noEffects_ = this.noEffects_;
                    toBitField0 |= 16384;
                }
                if ((fromBitField0 & 32768) != 0) {
                    locks.noStyle_ = this.noStyle_;
                    toBitField0 |= 32768;
                }
                if ((fromBitField0 & 65536) != 0) {
                    locks.noTextProps_ = this.noTextProps_;
                    toBitField0 |= 65536;
                }
                if ((fromBitField0 & 131072) != 0) {
                    locks.noParaProps_ = this.noParaProps_;
                    toBitField0 |= 131072;
                }
                if ((fromBitField0 & 262144) != 0) {
                    locks.noPortionProps_ = this.noPortionProps_;
                    toBitField0 |= 262144;
                }
                if ((fromBitField0 & 524288) != 0) {
                    locks.noTextBodyProps_ = this.noTextBodyProps_;
                    toBitField0 |= 524288;
                }
                if ((fromBitField0 & 1048576) != 0) {
                    locks.noShapePropsModify_ = this.noShapePropsModify_;
                    toBitField0 |= 1048576;
                }
                if ((fromBitField0 & 2097152) != 0) {
                    locks.noTextInput_ = this.noTextInput_;
                    toBitField0 |= 2097152;
                }
                if ((fromBitField0 & 4194304) != 0) {
                    locks.noShapePropsModifySansTextOp_ = this.noShapePropsModifySansTextOp_;
                    toBitField0 |= 4194304;
                }
                if ((fromBitField0 & 8388608) != 0) {
                    locks.noBbox_ = this.noBbox_;
                    toBitField0 |= 8388608;
                }
                if ((fromBitField0 & 16777216) != 0) {
                    locks.noConnectorPoint_ = this.noConnectorPoint_;
                    toBitField0 |= 16777216;
                }
                if ((fromBitField0 & 33554432) != 0) {
                    locks.noParaConnectorPoint_ = this.noParaConnectorPoint_;
                    toBitField0 |= 33554432;
                }
                if ((fromBitField0 & 67108864) != 0) {
                    locks.nofliph_ = this.nofliph_;
                    toBitField0 |= 67108864;
                }
                if ((fromBitField0 & 134217728) != 0) {
                    locks.noflipv_ = this.noflipv_;
                    toBitField0 |= 134217728;
                }
                if ((fromBitField0 & 268435456) != 0) {
                    locks.noResizeSansTextOp_ = this.noResizeSansTextOp_;
                    toBitField0 |= 268435456;
                }
                if ((fromBitField0 & 536870912) != 0) {
                    locks.noConnection_ = this.noConnection_;
                    toBitField0 |= 536870912;
                }
                com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> lockersBuilder = this.lockersBuilder_;
                if (lockersBuilder == null) {
                    // If this builder owns the list, it is wrapped read-only and bit 30 is
                    // cleared. The message and the builder then share one list, and the builder
                    // copies it before its next change, so later addLockers calls do not reach the
                    // built message.
                    if ((this.bitField0_ & 1073741824) != 0) {
                        this.lockers_ = Collections.unmodifiableList(this.lockers_);
                        this.bitField0_ &= -1073741825;
                    }
                    locks.lockers_ = this.lockers_;
                } else {
                    // In field-builder mode, the field builder produces the list for the message
                    // itself.
                    locks.lockers_ = lockersBuilder.build();
                }
                locks.bitField0_ = toBitField0;
                onBuilt();
                return locks;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object obj) {
                return (Builder) super.setField(field, obj);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int i, Object obj) {
                return (Builder) super.setRepeatedField(field, i, obj);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object obj) {
                return (Builder) super.addRepeatedField(field, obj);
            }

            /**
             * Any other Message type is merged field by field through descriptors by the
             * superclass.
             */
            public Builder mergeFrom(Message message) {
                if (message instanceof Locks) {
                    return mergeFrom((Locks) message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Each boolean set in the other message overwrites this builder's value and sets its
             * bit; absent ones leave the builder alone. Lockers are appended after the existing
             * entries and unknown fields are merged. Example: a builder with two lockers that
             * merges a message with three ends up with five, the original two first.
             */
            public Builder mergeFrom(Locks locks) {
                if (locks == Locks.getDefaultInstance()) {
                    return this;
                }
                if (locks.hasNoHandles()) {
                    setNoHandles(locks.getNoHandles());
                }
                if (locks.hasNoAspectChange()) {
                    setNoAspectChange(locks.getNoAspectChange());
                }
                if (locks.hasNoArrowHeadChange()) {
                    setNoArrowHeadChange(locks.getNoArrowHeadChange());
                }
                if (locks.hasNoRotation()) {
                    setNoRotation(locks.getNoRotation());
                }
                if (locks.hasNoResize()) {
                    setNoResize(locks.getNoResize());
                }
                if (locks.hasNoMove()) {
                    setNoMove(locks.getNoMove());
                }
                if (locks.hasNoShapeTypeChange()) {
                    setNoShapeTypeChange(locks.getNoShapeTypeChange());
                }
                if (locks.hasNoCrop()) {
                    setNoCrop(locks.getNoCrop());
                }
                if (locks.hasNoGroup()) {
                    setNoGroup(locks.getNoGroup());
                }
                if (locks.hasNoUnGroup()) {
                    setNoUnGroup(locks.getNoUnGroup());
                }
                if (locks.hasNoSelect()) {
                    setNoSelect(locks.getNoSelect());
                }
                if (locks.hasNoModify()) {
                    setNoModify(locks.getNoModify());
                }
                if (locks.hasNoFill()) {
                    setNoFill(locks.getNoFill());
                }
                if (locks.hasNoStroke()) {
                    setNoStroke(locks.getNoStroke());
                }
                if (locks.hasNoEffects()) {
                    setNoEffects(locks.getNoEffects());
                }
                if (locks.hasNoStyle()) {
                    setNoStyle(locks.getNoStyle());
                }
                if (locks.hasNoTextProps()) {
                    setNoTextProps(locks.getNoTextProps());
                }
                if (locks.hasNoParaProps()) {
                    setNoParaProps(locks.getNoParaProps());
                }
                if (locks.hasNoPortionProps()) {
                    setNoPortionProps(locks.getNoPortionProps());
                }
                if (locks.hasNoTextBodyProps()) {
                    setNoTextBodyProps(locks.getNoTextBodyProps());
                }
                if (locks.hasNoShapePropsModify()) {
                    setNoShapePropsModify(locks.getNoShapePropsModify());
                }
                if (locks.hasNoTextInput()) {
                    setNoTextInput(locks.getNoTextInput());
                }
                if (locks.hasNoShapePropsModifySansTextOp()) {
                    setNoShapePropsModifySansTextOp(locks.getNoShapePropsModifySansTextOp());
                }
                if (locks.hasNoBbox()) {
                    setNoBbox(locks.getNoBbox());
                }
                if (locks.hasNoConnectorPoint()) {
                    setNoConnectorPoint(locks.getNoConnectorPoint());
                }
                if (locks.hasNoParaConnectorPoint()) {
                    setNoParaConnectorPoint(locks.getNoParaConnectorPoint());
                }
                if (locks.hasNofliph()) {
                    setNofliph(locks.getNofliph());
                }
                if (locks.hasNoflipv()) {
                    setNoflipv(locks.getNoflipv());
                }
                if (locks.hasNoResizeSansTextOp()) {
                    setNoResizeSansTextOp(locks.getNoResizeSansTextOp());
                }
                if (locks.hasNoConnection()) {
                    setNoConnection(locks.getNoConnection());
                }
                // With plain list storage, an empty builder list simply adopts the other message's
                // list and clears bit 30, so nothing is copied until an entry is added. A
                // non-empty list is first made private and then extended with addAll.
                if (this.lockersBuilder_ == null) {
                    if (!locks.lockers_.isEmpty()) {
                        if (this.lockers_.isEmpty()) {
                            this.lockers_ = locks.lockers_;
                            this.bitField0_ &= -1073741825;
                        } else {
                            ensureLockersIsMutable();
                            this.lockers_.addAll(locks.lockers_);
                        }
                        onChanged();
                    }
                } else if (!locks.lockers_.isEmpty()) {
                    // With a field builder that is still empty, the field builder is discarded and
                    // the other list is adopted as in the plain case. A new field builder is made
                    // only when alwaysUseFieldBuilders is set; otherwise the builder returns to
                    // plain list storage.
                    if (this.lockersBuilder_.isEmpty()) {
                        this.lockersBuilder_.dispose();
                        this.lockersBuilder_ = null;
                        this.lockers_ = locks.lockers_;
                        this.bitField0_ &= -1073741825;
                        this.lockersBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getLockersFieldBuilder() : null;
                    } else {
                        this.lockersBuilder_.addAllMessages(locks.lockers_);
                    }
                }
                mergeUnknownFields(locks.unknownFields);
                onChanged();
                return this;
            }

            public boolean hasNoHandles() {
                return (this.bitField0_ & 1) != 0;
            }

            public boolean getNoHandles() {
                return this.noHandles_;
            }

            /**
             * Setters store the value and set the presence bit, so setNoHandles(false) still makes
             * hasNoHandles true and causes field 1 to be written as false.
             */
            public Builder setNoHandles(boolean value) {
                this.noHandles_ = value;
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            /**
             * -2 is ~1, so only bit 0 is cleared. Each clear method uses the complement of its own
             * mask; clearNoMove, for example, uses -33, which is ~32.
             */
            public Builder clearNoHandles() {
                this.bitField0_ &= -2;
                this.noHandles_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoAspectChange() {
                return (this.bitField0_ & 2) != 0;
            }

            public boolean getNoAspectChange() {
                return this.noAspectChange_;
            }

            public Builder setNoAspectChange(boolean value) {
                this.noAspectChange_ = value;
                this.bitField0_ |= 2;
                onChanged();
                return this;
            }

            public Builder clearNoAspectChange() {
                this.bitField0_ &= -3;
                this.noAspectChange_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoArrowHeadChange() {
                return (this.bitField0_ & 4) != 0;
            }

            public boolean getNoArrowHeadChange() {
                return this.noArrowHeadChange_;
            }

            public Builder setNoArrowHeadChange(boolean value) {
                this.noArrowHeadChange_ = value;
                this.bitField0_ |= 4;
                onChanged();
                return this;
            }

            public Builder clearNoArrowHeadChange() {
                this.bitField0_ &= -5;
                this.noArrowHeadChange_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoRotation() {
                return (this.bitField0_ & 8) != 0;
            }

            public boolean getNoRotation() {
                return this.noRotation_;
            }

            public Builder setNoRotation(boolean value) {
                this.noRotation_ = value;
                this.bitField0_ |= 8;
                onChanged();
                return this;
            }

            public Builder clearNoRotation() {
                this.bitField0_ &= -9;
                this.noRotation_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoResize() {
                return (this.bitField0_ & 16) != 0;
            }

            public boolean getNoResize() {
                return this.noResize_;
            }

            public Builder setNoResize(boolean value) {
                this.noResize_ = value;
                this.bitField0_ |= 16;
                onChanged();
                return this;
            }

            public Builder clearNoResize() {
                this.bitField0_ &= -17;
                this.noResize_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoMove() {
                return (this.bitField0_ & 32) != 0;
            }

            public boolean getNoMove() {
                return this.noMove_;
            }

            public Builder setNoMove(boolean value) {
                this.noMove_ = value;
                this.bitField0_ |= 32;
                onChanged();
                return this;
            }

            public Builder clearNoMove() {
                this.bitField0_ &= -33;
                this.noMove_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoShapeTypeChange() {
                return (this.bitField0_ & 64) != 0;
            }

            public boolean getNoShapeTypeChange() {
                return this.noShapeTypeChange_;
            }

            public Builder setNoShapeTypeChange(boolean value) {
                this.noShapeTypeChange_ = value;
                this.bitField0_ |= 64;
                onChanged();
                return this;
            }

            public Builder clearNoShapeTypeChange() {
                this.bitField0_ &= -65;
                this.noShapeTypeChange_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoCrop() {
                return (this.bitField0_ & 128) != 0;
            }

            public boolean getNoCrop() {
                return this.noCrop_;
            }

            public Builder setNoCrop(boolean value) {
                this.noCrop_ = value;
                this.bitField0_ |= 128;
                onChanged();
                return this;
            }

            public Builder clearNoCrop() {
                this.bitField0_ &= -129;
                this.noCrop_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoGroup() {
                return (this.bitField0_ & 256) != 0;
            }

            public boolean getNoGroup() {
                return this.noGroup_;
            }

            public Builder setNoGroup(boolean value) {
                this.noGroup_ = value;
                this.bitField0_ |= 256;
                onChanged();
                return this;
            }

            public Builder clearNoGroup() {
                this.bitField0_ &= -257;
                this.noGroup_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoUnGroup() {
                return (this.bitField0_ & 512) != 0;
            }

            public boolean getNoUnGroup() {
                return this.noUnGroup_;
            }

            public Builder setNoUnGroup(boolean value) {
                this.noUnGroup_ = value;
                this.bitField0_ |= 512;
                onChanged();
                return this;
            }

            public Builder clearNoUnGroup() {
                this.bitField0_ &= -513;
                this.noUnGroup_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoSelect() {
                return (this.bitField0_ & 1024) != 0;
            }

            public boolean getNoSelect() {
                return this.noSelect_;
            }

            public Builder setNoSelect(boolean value) {
                this.noSelect_ = value;
                this.bitField0_ |= 1024;
                onChanged();
                return this;
            }

            public Builder clearNoSelect() {
                this.bitField0_ &= -1025;
                this.noSelect_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoModify() {
                return (this.bitField0_ & 2048) != 0;
            }

            public boolean getNoModify() {
                return this.noModify_;
            }

            public Builder setNoModify(boolean value) {
                this.noModify_ = value;
                this.bitField0_ |= 2048;
                onChanged();
                return this;
            }

            public Builder clearNoModify() {
                this.bitField0_ &= -2049;
                this.noModify_ = false;
                onChanged();
                return this;
            }

            /**
             * Copy-on-write step. While bit 30 is clear, the current list may be the immutable
             * empty list or one shared with a built message, so it is copied into a new ArrayList
             * once and marked as owned. Later calls do nothing until clear, clearLockers,
             * mergeFrom or buildPartial clears the bit again.
             */
            private void ensureLockersIsMutable() {
                if ((this.bitField0_ & 1073741824) == 0) {
                    this.lockers_ = new ArrayList<>(this.lockers_);
                    this.bitField0_ |= 1073741824;
                }
            }

            /**
             * Returns a read-only wrapper around the builder's list, or the field builder's
             * message list, so callers cannot change the builder through the result.
             */
            public List<LockedBy> getLockersList() {
                com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> lockersBuilder = this.lockersBuilder_;
                return lockersBuilder == null ? Collections.unmodifiableList(this.lockers_) : lockersBuilder.getMessageList();
            }

            public int getLockersCount() {
                com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> lockersBuilder = this.lockersBuilder_;
                return lockersBuilder == null ? this.lockers_.size() : lockersBuilder.getCount();
            }

            public LockedBy getLockers(int i) {
                com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> lockersBuilder = this.lockersBuilder_;
                return lockersBuilder == null ? this.lockers_.get(i) : lockersBuilder.getMessage(i);
            }

            /**
             * Replaces an existing entry; the index must be within 0 to count-1, or the list
             * throws IndexOutOfBoundsException. In list mode a null entry is rejected with
             * NullPointerException before the list is touched.
             */
            public Builder setLockers(int i, LockedBy lockedBy) {
                com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> lockersBuilder = this.lockersBuilder_;
                if (lockersBuilder == null) {
                    lockedBy.getClass();
                    ensureLockersIsMutable();
                    this.lockers_.set(i, lockedBy);
                    onChanged();
                } else {
                    lockersBuilder.setMessage(i, lockedBy);
                }
                return this;
            }

            /**
             * The given builder is built at once, so later edits to that builder do not reach this
             * entry.
             */
            public Builder setLockers(int i, LockedBy.Builder builder) {
                com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> lockersBuilder = this.lockersBuilder_;
                if (lockersBuilder == null) {
                    ensureLockersIsMutable();
                    this.lockers_.set(i, builder.build());
                    onChanged();
                } else {
                    lockersBuilder.setMessage(i, builder.build());
                }
                return this;
            }

            /**
             * Appends at the end. In list mode the list is made private first, so a list shared
             * with a built message stays unchanged.
             */
            public Builder addLockers(LockedBy lockedBy) {
                com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> lockersBuilder = this.lockersBuilder_;
                if (lockersBuilder == null) {
                    lockedBy.getClass();
                    ensureLockersIsMutable();
                    this.lockers_.add(lockedBy);
                    onChanged();
                } else {
                    lockersBuilder.addMessage(lockedBy);
                }
                return this;
            }

            public Builder addLockers(int i, LockedBy lockedBy) {
                com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> lockersBuilder = this.lockersBuilder_;
                if (lockersBuilder == null) {
                    lockedBy.getClass();
                    ensureLockersIsMutable();
                    this.lockers_.add(i, lockedBy);
                    onChanged();
                } else {
                    lockersBuilder.addMessage(i, lockedBy);
                }
                return this;
            }

            public Builder addLockers(LockedBy.Builder builder) {
                com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> lockersBuilder = this.lockersBuilder_;
                if (lockersBuilder == null) {
                    ensureLockersIsMutable();
                    this.lockers_.add(builder.build());
                    onChanged();
                } else {
                    lockersBuilder.addMessage(builder.build());
                }
                return this;
            }

            public Builder addLockers(int i, LockedBy.Builder builder) {
                com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> lockersBuilder = this.lockersBuilder_;
                if (lockersBuilder == null) {
                    ensureLockersIsMutable();
                    this.lockers_.add(i, builder.build());
                    onChanged();
                } else {
                    lockersBuilder.addMessage(i, builder.build());
                }
                return this;
            }

            /**
             * Appends every element of the iterable in iteration order, after the list has been
             * made private.
             */
            public Builder addAllLockers(Iterable<? extends LockedBy> iterable) {
                com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> lockersBuilder = this.lockersBuilder_;
                if (lockersBuilder == null) {
                    ensureLockersIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(iterable, this.lockers_);
                    onChanged();
                } else {
                    lockersBuilder.addAllMessages(iterable);
                }
                return this;
            }

            /**
             * Drops all entries. In list mode the list becomes the immutable empty list and
             * ownership bit 30 is cleared, so the next add copies into a fresh ArrayList.
             */
            public Builder clearLockers() {
                com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> lockersBuilder = this.lockersBuilder_;
                if (lockersBuilder == null) {
                    this.lockers_ = Collections.emptyList();
                    this.bitField0_ &= -1073741825;
                    onChanged();
                } else {
                    lockersBuilder.clear();
                }
                return this;
            }

            /**
             * Removes by index and shifts later entries down; an index outside the list throws
             * IndexOutOfBoundsException.
             */
            public Builder removeLockers(int i) {
                com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> lockersBuilder = this.lockersBuilder_;
                if (lockersBuilder == null) {
                    ensureLockersIsMutable();
                    this.lockers_.remove(i);
                    onChanged();
                } else {
                    lockersBuilder.remove(i);
                }
                return this;
            }

            /**
             * Requesting a nested builder switches the lockers to field-builder storage through
             * getLockersFieldBuilder. Changes made through the returned builder show up in the
             * next build.
             */
            public LockedBy.Builder getLockersBuilder(int i) {
                return getLockersFieldBuilder().getBuilder(i);
            }

            public LockedByOrBuilder getLockersOrBuilder(int i) {
                com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> lockersBuilder = this.lockersBuilder_;
                return lockersBuilder == null ? this.lockers_.get(i) : (LockedByOrBuilder) lockersBuilder.getMessageOrBuilder(i);
            }

            public List<? extends LockedByOrBuilder> getLockersOrBuilderList() {
                com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> lockersBuilder = this.lockersBuilder_;
                if (lockersBuilder != null) {
                    return lockersBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.lockers_);
            }

            /**
             * Appends a default LockedBy and returns its builder, so the caller fills the new
             * entry in place.
             */
            public LockedBy.Builder addLockersBuilder() {
                return getLockersFieldBuilder().addBuilder(LockedBy.getDefaultInstance());
            }

            public LockedBy.Builder addLockersBuilder(int i) {
                return getLockersFieldBuilder().addBuilder(i, LockedBy.getDefaultInstance());
            }

            public List<LockedBy.Builder> getLockersBuilderList() {
                return getLockersFieldBuilder().getBuilderList();
            }

            /**
             * Moves the current list into a RepeatedFieldBuilderV3. It passes whether this builder
             * owns the list (bit 30), so a shared list is copied before any change, along with the
             * parent for change notices and the current clean state. lockers_ is then set to null
             * so only one storage is live.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<LockedBy, LockedBy.Builder, LockedByOrBuilder> getLockersFieldBuilder() {
                if (this.lockersBuilder_ == null) {
                    this.lockersBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<>(this.lockers_, (bitField0_ & 1073741824) != 0, getParentForChildren(), isClean());
                    this.lockers_ = null;
                }
                return this.lockersBuilder_;
            }

            public boolean hasNoFill() {
                return (this.bitField0_ & 4096) != 0;
            }

            public boolean getNoFill() {
                return this.noFill_;
            }

            public Builder setNoFill(boolean value) {
                this.noFill_ = value;
                this.bitField0_ |= 4096;
                onChanged();
                return this;
            }

            public Builder clearNoFill() {
                this.bitField0_ &= -4097;
                this.noFill_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoStroke() {
                return (this.bitField0_ & 8192) != 0;
            }

            public boolean getNoStroke() {
                return this.noStroke_;
            }

            public Builder setNoStroke(boolean value) {
                this.noStroke_ = value;
                this.bitField0_ |= 8192;
                onChanged();
                return this;
            }

            public Builder clearNoStroke() {
                this.bitField0_ &= -8193;
                this.noStroke_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoEffects() {
                return (this.bitField0_ & 16384) != 0;
            }

            public boolean getNoEffects() {
                return this.noEffects_;
            }

            public Builder setNoEffects(boolean value) {
                this.noEffects_ = value;
                this.bitField0_ |= 16384;
                onChanged();
                return this;
            }

            public Builder clearNoEffects() {
                this.bitField0_ &= -16385;
                this.noEffects_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoStyle() {
                return (this.bitField0_ & 32768) != 0;
            }

            public boolean getNoStyle() {
                return this.noStyle_;
            }

            public Builder setNoStyle(boolean value) {
                this.noStyle_ = value;
                this.bitField0_ |= 32768;
                onChanged();
                return this;
            }

            public Builder clearNoStyle() {
                this.bitField0_ &= -32769;
                this.noStyle_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoTextProps() {
                return (this.bitField0_ & 65536) != 0;
            }

            public boolean getNoTextProps() {
                return this.noTextProps_;
            }

            public Builder setNoTextProps(boolean value) {
                this.noTextProps_ = value;
                this.bitField0_ |= 65536;
                onChanged();
                return this;
            }

            public Builder clearNoTextProps() {
                this.bitField0_ &= -65537;
                this.noTextProps_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoParaProps() {
                return (this.bitField0_ & 131072) != 0;
            }

            public boolean getNoParaProps() {
                return this.noParaProps_;
            }

            public Builder setNoParaProps(boolean value) {
                this.noParaProps_ = value;
                this.bitField0_ |= 131072;
                onChanged();
                return this;
            }

            public Builder clearNoParaProps() {
                this.bitField0_ &= -131073;
                this.noParaProps_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoPortionProps() {
                return (this.bitField0_ & 262144) != 0;
            }

            public boolean getNoPortionProps() {
                return this.noPortionProps_;
            }

            public Builder setNoPortionProps(boolean value) {
                this.noPortionProps_ = value;
                this.bitField0_ |= 262144;
                onChanged();
                return this;
            }

            public Builder clearNoPortionProps() {
                this.bitField0_ &= -262145;
                this.noPortionProps_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoTextBodyProps() {
                return (this.bitField0_ & 524288) != 0;
            }

            public boolean getNoTextBodyProps() {
                return this.noTextBodyProps_;
            }

            public Builder setNoTextBodyProps(boolean value) {
                this.noTextBodyProps_ = value;
                this.bitField0_ |= 524288;
                onChanged();
                return this;
            }

            public Builder clearNoTextBodyProps() {
                this.bitField0_ &= -524289;
                this.noTextBodyProps_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoShapePropsModify() {
                return (this.bitField0_ & 1048576) != 0;
            }

            public boolean getNoShapePropsModify() {
                return this.noShapePropsModify_;
            }

            public Builder setNoShapePropsModify(boolean value) {
                this.noShapePropsModify_ = value;
                this.bitField0_ |= 1048576;
                onChanged();
                return this;
            }

            public Builder clearNoShapePropsModify() {
                this.bitField0_ &= -1048577;
                this.noShapePropsModify_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoTextInput() {
                return (this.bitField0_ & 2097152) != 0;
            }

            public boolean getNoTextInput() {
                return this.noTextInput_;
            }

            public Builder setNoTextInput(boolean value) {
                this.noTextInput_ = value;
                this.bitField0_ |= 2097152;
                onChanged();
                return this;
            }

            public Builder clearNoTextInput() {
                this.bitField0_ &= -2097153;
                this.noTextInput_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoShapePropsModifySansTextOp() {
                return (this.bitField0_ & 4194304) != 0;
            }

            public boolean getNoShapePropsModifySansTextOp() {
                return this.noShapePropsModifySansTextOp_;
            }

            public Builder setNoShapePropsModifySansTextOp(boolean value) {
                this.noShapePropsModifySansTextOp_ = value;
                this.bitField0_ |= 4194304;
                onChanged();
                return this;
            }

            public Builder clearNoShapePropsModifySansTextOp() {
                this.bitField0_ &= -4194305;
                this.noShapePropsModifySansTextOp_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoBbox() {
                return (this.bitField0_ & 8388608) != 0;
            }

            public boolean getNoBbox() {
                return this.noBbox_;
            }

            public Builder setNoBbox(boolean value) {
                this.noBbox_ = value;
                this.bitField0_ |= 8388608;
                onChanged();
                return this;
            }

            public Builder clearNoBbox() {
                this.bitField0_ &= -8388609;
                this.noBbox_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoConnectorPoint() {
                return (this.bitField0_ & 16777216) != 0;
            }

            public boolean getNoConnectorPoint() {
                return this.noConnectorPoint_;
            }

            public Builder setNoConnectorPoint(boolean value) {
                this.noConnectorPoint_ = value;
                this.bitField0_ |= 16777216;
                onChanged();
                return this;
            }

            public Builder clearNoConnectorPoint() {
                this.bitField0_ &= -16777217;
                this.noConnectorPoint_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoParaConnectorPoint() {
                return (this.bitField0_ & 33554432) != 0;
            }

            public boolean getNoParaConnectorPoint() {
                return this.noParaConnectorPoint_;
            }

            public Builder setNoParaConnectorPoint(boolean value) {
                this.noParaConnectorPoint_ = value;
                this.bitField0_ |= 33554432;
                onChanged();
                return this;
            }

            public Builder clearNoParaConnectorPoint() {
                this.bitField0_ &= -33554433;
                this.noParaConnectorPoint_ = false;
                onChanged();
                return this;
            }

            public boolean hasNofliph() {
                return (this.bitField0_ & 67108864) != 0;
            }

            public boolean getNofliph() {
                return this.nofliph_;
            }

            public Builder setNofliph(boolean value) {
                this.nofliph_ = value;
                this.bitField0_ |= 67108864;
                onChanged();
                return this;
            }

            public Builder clearNofliph() {
                this.bitField0_ &= -67108865;
                this.nofliph_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoflipv() {
                return (this.bitField0_ & 134217728) != 0;
            }

            public boolean getNoflipv() {
                return this.noflipv_;
            }

            public Builder setNoflipv(boolean value) {
                this.noflipv_ = value;
                this.bitField0_ |= 134217728;
                onChanged();
                return this;
            }

            public Builder clearNoflipv() {
                this.bitField0_ &= -134217729;
                this.noflipv_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoResizeSansTextOp() {
                return (this.bitField0_ & 268435456) != 0;
            }

            public boolean getNoResizeSansTextOp() {
                return this.noResizeSansTextOp_;
            }

            public Builder setNoResizeSansTextOp(boolean value) {
                this.noResizeSansTextOp_ = value;
                this.bitField0_ |= 268435456;
                onChanged();
                return this;
            }

            public Builder clearNoResizeSansTextOp() {
                this.bitField0_ &= -268435457;
                this.noResizeSansTextOp_ = false;
                onChanged();
                return this;
            }

            public boolean hasNoConnection() {
                return (this.bitField0_ & 536870912) != 0;
            }

            public boolean getNoConnection() {
                return this.noConnection_;
            }

            public Builder setNoConnection(boolean value) {
                this.noConnection_ = value;
                this.bitField0_ |= 536870912;
                onChanged();
                return this;
            }

            public Builder clearNoConnection() {
                this.bitField0_ &= -536870913;
                this.noConnection_ = false;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(com.google.protobuf.UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            /**
             * Parses a whole Locks from the stream and merges it into this builder. On failure,
             * the part read before the error is still merged in the finally block and the IO cause
             * is rethrown, so the builder may hold some of the stream's fields after an exception.
             */
            public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
                Locks parsedMessage = null;
                try {
                    parsedMessage = (Locks) Locks.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (Locks) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }

        /**
         * Read side shared by LockedBy and its Builder, so code can inspect either one without
         * building first.
         */
        public interface LockedByOrBuilder extends com.google.protobuf.MessageOrBuilder {
            String getLocker();

            ByteString getLockerBytes();

            LockedBy.LockProp getProp();

            int getPropValue();

            boolean hasLocker();

            boolean hasProp();
        }

        /**
         * Creates a builder tied to a parent builder, so that edits made here notify the enclosing
         * builder.
         */
        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }
    }

    /**
     * Read side shared by Locks and Locks.Builder. The has methods report presence, and the get
     * methods return false for absent flags.
     */
    public interface LocksOrBuilder extends com.google.protobuf.MessageOrBuilder {
        Locks.LockedBy getLockers(int index);

        int getLockersCount();

        List<Locks.LockedBy> getLockersList();

        Locks.LockedByOrBuilder getLockersOrBuilder(int index);

        List<? extends Locks.LockedByOrBuilder> getLockersOrBuilderList();

        boolean getNoArrowHeadChange();

        boolean getNoAspectChange();

        boolean getNoBbox();

        boolean getNoConnection();

        boolean getNoConnectorPoint();

        boolean getNoCrop();

        boolean getNoEffects();

        boolean getNoFill();

        boolean getNoGroup();

        boolean getNoHandles();

        boolean getNoModify();

        boolean getNoMove();

        boolean getNoParaConnectorPoint();

        boolean getNoParaProps();

        boolean getNoPortionProps();

        boolean getNoResize();

        boolean getNoResizeSansTextOp();

        boolean getNoRotation();

        boolean getNoSelect();

        boolean getNoShapePropsModify();

        boolean getNoShapePropsModifySansTextOp();

        boolean getNoShapeTypeChange();

        boolean getNoStroke();

        boolean getNoStyle();

        boolean getNoTextBodyProps();

        boolean getNoTextInput();

        boolean getNoTextProps();

        boolean getNoUnGroup();

        boolean getNofliph();

        boolean getNoflipv();

        boolean hasNoArrowHeadChange();

        boolean hasNoAspectChange();

        boolean hasNoBbox();

        boolean hasNoConnection();

        boolean hasNoConnectorPoint();

        boolean hasNoCrop();

        boolean hasNoEffects();

        boolean hasNoFill();

        boolean hasNoGroup();

        boolean hasNoHandles();

        boolean hasNoModify();

        boolean hasNoMove();

        boolean hasNoParaConnectorPoint();

        boolean hasNoParaProps();

        boolean hasNoPortionProps();

        boolean hasNoResize();

        boolean hasNoResizeSansTextOp();

        boolean hasNoRotation();

        boolean hasNoSelect();

        boolean hasNoShapePropsModify();

        boolean hasNoShapePropsModifySansTextOp();

        boolean hasNoShapeTypeChange();

        boolean hasNoStroke();

        boolean hasNoStyle();

        boolean hasNoTextBodyProps();

        boolean hasNoTextInput();

        boolean hasNoTextProps();

        boolean hasNoUnGroup();

        boolean hasNofliph();

        boolean hasNoflipv();
    }
}
